/*
 * Declares 136 compile-time int constants that together fill every value from 2130771968 to
 * 2130772103 exactly once, in an order not sorted by value. Each value equals 2130771968 plus the
 * hexadecimal suffix of its name, so the suffix is the value written in hex. Because they are
 * static final primitives, Java copies the values into any class that reads them when that class
 * is compiled, so a changed value takes effect there only after recompiling it.
 */
package kr.teltevex.measure;

public final class AttrResources {

	/**
	 * Worked example of the value rule: suffix 0x34 is 52, and 2130771968 + 52 = 2130772020.
	 */
	public static final int attr_7f010034 = 2130772020;
	public static final int attr_7f010035 = 2130772021;
	public static final int attr_7f010033 = 2130772019;
	public static final int attr_7f010031 = 2130772017;
	public static final int attr_7f010030 = 2130772016;
	public static final int attr_7f01002d = 2130772013;
	public static final int attr_7f01002c = 2130772012;
	public static final int attr_7f01002e = 2130772014;
	public static final int attr_7f010032 = 2130772018;
	/**
	 * The jump from 0x32 to 0x60 is only in declaration order; the offsets between them are
	 * declared further down, and reordering lines changes no value.
	 */
	public static final int attr_7f010060 = 2130772064;
	public static final int attr_7f01005f = 2130772063;
	public static final int attr_7f010036 = 2130772022;
	public static final int attr_7f010037 = 2130772023;
	public static final int attr_7f01003a = 2130772026;
	public static final int attr_7f010039 = 2130772025;
	public static final int attr_7f01003c = 2130772028;
	public static final int attr_7f01003e = 2130772030;
	public static final int attr_7f01003d = 2130772029;
	public static final int attr_7f01003b = 2130772027;
	public static final int attr_7f010038 = 2130772024;
	public static final int attr_7f01002f = 2130772015;
	public static final int attr_7f010065 = 2130772069;
	public static final int attr_7f01006d = 2130772077;
	public static final int attr_7f01006c = 2130772076;
	/**
	 * Lowest value in the class, offset 0, equal to 2130771968 itself; the other 135 constants all
	 * sit above it.
	 */
	public static final int attr_7f010000 = 2130771968;
	public static final int attr_7f010001 = 2130771969;
	public static final int attr_7f010002 = 2130771970;
	public static final int attr_7f010016 = 2130771990;
	public static final int attr_7f010028 = 2130772008;
	public static final int attr_7f010029 = 2130772009;
	public static final int attr_7f010075 = 2130772085;
	public static final int attr_7f01003f = 2130772031;
	public static final int attr_7f01001d = 2130771997;
	public static final int attr_7f01001a = 2130771994;
	public static final int attr_7f01001c = 2130771996;
	public static final int attr_7f01001b = 2130771995;
	/**
	 * This constant and the four below step by one, 0x07 to 0x0b, giving 2130771975 through
	 * 2130771979.
	 */
	public static final int attr_7f010007 = 2130771975;
	public static final int attr_7f010008 = 2130771976;
	public static final int attr_7f010009 = 2130771977;
	public static final int attr_7f01000a = 2130771978;
	public static final int attr_7f01000b = 2130771979;
	public static final int attr_7f010005 = 2130771973;
	public static final int attr_7f010076 = 2130772086;
	public static final int attr_7f010070 = 2130772080;
	public static final int attr_7f01002b = 2130772011;
	public static final int attr_7f01005e = 2130772062;
	public static final int attr_7f01006e = 2130772078;
	public static final int attr_7f010062 = 2130772066;
	public static final int attr_7f010064 = 2130772068;
	public static final int attr_7f010017 = 2130771991;
	/**
	 * Offset 0x85 is 133, so 2130771968 + 133 = 2130772101, the third-highest value, below 0x86
	 * and 0x87.
	 */
	public static final int attr_7f010085 = 2130772101;
	public static final int attr_7f010019 = 2130771993;
	public static final int attr_7f010018 = 2130771992;
	public static final int attr_7f01007f = 2130772095;
	public static final int attr_7f01002a = 2130772010;
	public static final int attr_7f010061 = 2130772065;
	public static final int attr_7f010077 = 2130772087;
	public static final int attr_7f01007d = 2130772093;
	public static final int attr_7f010073 = 2130772083;
	public static final int attr_7f010086 = 2130772102;
	public static final int attr_7f010004 = 2130771972;
	public static final int attr_7f010003 = 2130771971;
	public static final int attr_7f010079 = 2130772089;
	public static final int attr_7f010084 = 2130772100;
	public static final int attr_7f010080 = 2130772096;
	public static final int attr_7f010082 = 2130772098;
	public static final int attr_7f01007b = 2130772091;
	public static final int attr_7f01007c = 2130772092;
	public static final int attr_7f01006b = 2130772075;
	public static final int attr_7f010058 = 2130772056;
	public static final int attr_7f010059 = 2130772057;
	public static final int attr_7f01005a = 2130772058;
	public static final int attr_7f01000c = 2130771980;
	public static final int attr_7f010074 = 2130772084;
	public static final int attr_7f010006 = 2130771974;
	/**
	 * Offsets 0x1e through 0x24 are declared here out of order, but all seven values from
	 * 2130771998 to 2130772004 are present with none missing.
	 */
	public static final int attr_7f010020 = 2130772000;
	public static final int attr_7f010022 = 2130772002;
	public static final int attr_7f010021 = 2130772001;
	public static final int attr_7f01001f = 2130771999;
	public static final int attr_7f010024 = 2130772004;
	public static final int attr_7f010023 = 2130772003;
	public static final int attr_7f01001e = 2130771998;
	public static final int attr_7f01006f = 2130772079;
	public static final int attr_7f010063 = 2130772067;
	public static final int attr_7f010083 = 2130772099;
	public static final int attr_7f01007a = 2130772090;
	public static final int attr_7f010078 = 2130772088;
	/**
	 * Highest value, 0x87 = 135 above the base, giving 2130772103; since every offset from 0 to
	 * 135 is taken, any new constant inside 2130771968..2130772103 would repeat an existing value.
	 */
	public static final int attr_7f010087 = 2130772103;
	/**
	 * The eleven constants from here down cover offsets 0x4a to 0x55 except 0x54, which is
	 * declared further below.
	 */
	public static final int attr_7f01004a = 2130772042;
	public static final int attr_7f01004b = 2130772043;
	public static final int attr_7f010055 = 2130772053;
	public static final int attr_7f01004c = 2130772044;
	public static final int attr_7f010050 = 2130772048;
	public static final int attr_7f010051 = 2130772049;
	public static final int attr_7f01004d = 2130772045;
	public static final int attr_7f01004e = 2130772046;
	public static final int attr_7f010052 = 2130772050;
	public static final int attr_7f010053 = 2130772051;
	public static final int attr_7f01004f = 2130772047;
	public static final int attr_7f010040 = 2130772032;
	public static final int attr_7f010049 = 2130772041;
	public static final int attr_7f010048 = 2130772040;
	public static final int attr_7f010072 = 2130772082;
	public static final int attr_7f010027 = 2130772007;
	public static final int attr_7f010042 = 2130772034;
	public static final int attr_7f01005b = 2130772059;
	public static final int attr_7f010057 = 2130772055;
	public static final int attr_7f010056 = 2130772054;
	public static final int attr_7f010044 = 2130772036;
	public static final int attr_7f010043 = 2130772035;
	public static final int attr_7f010045 = 2130772037;
	public static final int attr_7f010046 = 2130772038;
	public static final int attr_7f010047 = 2130772039;
	public static final int attr_7f010054 = 2130772052;
	public static final int attr_7f010071 = 2130772081;
	public static final int attr_7f010026 = 2130772006;
	/**
	 * Offsets 0x0d to 0x13 are declared together below with 0x15 (2130771989) placed among them;
	 * 0x14 fills the remaining gap as the last constant.
	 */
	public static final int attr_7f01000d = 2130771981;
	public static final int attr_7f010015 = 2130771989;
	public static final int attr_7f01000e = 2130771982;
	public static final int attr_7f01000f = 2130771983;
	public static final int attr_7f010010 = 2130771984;
	public static final int attr_7f010011 = 2130771985;
	public static final int attr_7f010012 = 2130771986;
	public static final int attr_7f010013 = 2130771987;
	public static final int attr_7f01007e = 2130772094;
	/**
	 * Offsets 0x67 to 0x69 step by one here, 2130772071 to 2130772073, with 0x81 following out of
	 * sequence.
	 */
	public static final int attr_7f010067 = 2130772071;
	public static final int attr_7f010068 = 2130772072;
	public static final int attr_7f010069 = 2130772073;
	public static final int attr_7f010081 = 2130772097;
	public static final int attr_7f010041 = 2130772033;
	public static final int attr_7f01005c = 2130772060;
	public static final int attr_7f01005d = 2130772061;
	public static final int attr_7f010066 = 2130772070;
	public static final int attr_7f01006a = 2130772074;
	public static final int attr_7f010025 = 2130772005;
	/**
	 * Last declared but not the largest: offset 0x14 is 20, so 2130771968 + 20 = 2130771988.
	 */
	public static final int attr_7f010014 = 2130771988;
}
