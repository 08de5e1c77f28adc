/*
 * Fifty-five int compile-time constants that together fill every value from 2131230720 to
 * 2131230774 exactly once, declared in no sorted order. Each value is 2131230720 plus the
 * hexadecimal suffix of its name. As static final primitives their values are copied into reading
 * classes when those compile, so changing one means recompiling every class that reads it.
 */
package kr.teltevex.measure;

public final class StringResources {

	/**
	 * First declared is offset 0x17 = 23, so 2131230720 + 23 = 2131230743; the lower offsets
	 * appear further down.
	 */
	public static final int string_7f080017 = 2131230743;
	public static final int string_7f080018 = 2131230744;
	public static final int string_7f08001b = 2131230747;
	public static final int string_7f08001c = 2131230748;
	public static final int string_7f080019 = 2131230745;
	public static final int string_7f08001a = 2131230746;
	/**
	 * Offsets 0x2f through 0x32 step by one here, 2131230767 to 2131230770.
	 */
	public static final int string_7f08002f = 2131230767;
	public static final int string_7f080030 = 2131230768;
	public static final int string_7f080031 = 2131230769;
	public static final int string_7f080032 = 2131230770;
	public static final int string_7f08002c = 2131230764;
	public static final int string_7f080025 = 2131230757;
	public static final int string_7f080009 = 2131230729;
	/**
	 * Lowest value, offset zero, equal to 2131230720; offsets 0x01 to 0x08 follow below in mixed
	 * order.
	 */
	public static final int string_7f080000 = 2131230720;
	public static final int string_7f080002 = 2131230722;
	public static final int string_7f080003 = 2131230723;
	public static final int string_7f080001 = 2131230721;
	public static final int string_7f080008 = 2131230728;
	public static final int string_7f080004 = 2131230724;
	public static final int string_7f080006 = 2131230726;
	public static final int string_7f080007 = 2131230727;
	public static final int string_7f080005 = 2131230725;
	public static final int string_7f080033 = 2131230771;
	public static final int string_7f080034 = 2131230772;
	public static final int string_7f080021 = 2131230753;
	public static final int string_7f080024 = 2131230756;
	public static final int string_7f080026 = 2131230758;
	public static final int string_7f080027 = 2131230759;
	public static final int string_7f080020 = 2131230752;
	public static final int string_7f080028 = 2131230760;
	public static final int string_7f080029 = 2131230761;
	public static final int string_7f08001d = 2131230749;
	public static final int string_7f08001e = 2131230750;
	public static final int string_7f08002a = 2131230762;
	public static final int string_7f08002b = 2131230763;
	public static final int string_7f08002d = 2131230765;
	public static final int string_7f08002e = 2131230766;
	public static final int string_7f08001f = 2131230751;
	/**
	 * Offsets 0x0a to 0x10 are grouped from here, with 0x0f declared first and 0x10 out of
	 * sequence.
	 */
	public static final int string_7f08000f = 2131230735;
	public static final int string_7f08000a = 2131230730;
	public static final int string_7f080010 = 2131230736;
	public static final int string_7f08000c = 2131230732;
	public static final int string_7f08000b = 2131230731;
	public static final int string_7f08000e = 2131230734;
	public static final int string_7f08000d = 2131230733;
	/**
	 * These four count down, 0x14 to 0x11, that is 2131230740 to 2131230737.
	 */
	public static final int string_7f080014 = 2131230740;
	public static final int string_7f080013 = 2131230739;
	public static final int string_7f080012 = 2131230738;
	public static final int string_7f080011 = 2131230737;
	public static final int string_7f080015 = 2131230741;
	public static final int string_7f080016 = 2131230742;
	public static final int string_7f080035 = 2131230773;
	/**
	 * Offset 0x36 = 54 gives 2131230774, the highest value; the two constants below it have the
	 * lower offsets 0x22 and 0x23.
	 */
	public static final int string_7f080036 = 2131230774;
	public static final int string_7f080022 = 2131230754;
	/**
	 * Last declared, offset 0x23 = 35; with it all 55 offsets from 0x00 to 0x36 are used, so any
	 * new value in 2131230720..2131230774 would repeat one.
	 */
	public static final int string_7f080023 = 2131230755;
}
