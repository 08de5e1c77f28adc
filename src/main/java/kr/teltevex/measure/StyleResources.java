/*
 * Ninety-six int compile-time constants that together fill every value from 2131492864 to
 * 2131492959 exactly once, in an order that jumps around. Each value is 2131492864 plus its name's
 * hexadecimal suffix. Blank lines separate the later declarations but change nothing, and because
 * the values are static final primitives they are copied into the classes that read them when
 * those classes compile.
 */
package kr.teltevex.measure;

public final class StyleResources {
	/**
	 * First declared, offset 0x36 = 54, so 2131492864 + 54 = 2131492918.
	 */
	public static final int style_7f0c0036 = 2131492918;
	public static final int style_7f0c0035 = 2131492917;
	public static final int style_7f0c0027 = 2131492903;
	public static final int style_7f0c0026 = 2131492902;
	public static final int style_7f0c0037 = 2131492919;
	public static final int style_7f0c0002 = 2131492866;
	public static final int style_7f0c0003 = 2131492867;
	public static final int style_7f0c003b = 2131492923;
	public static final int style_7f0c003a = 2131492922;
	public static final int style_7f0c002a = 2131492906;
	public static final int style_7f0c002b = 2131492907;
	public static final int style_7f0c0032 = 2131492914;
	public static final int style_7f0c0038 = 2131492920;
	public static final int style_7f0c002e = 2131492910;
	public static final int style_7f0c002c = 2131492908;
	/**
	 * Lowest value in the class, offset zero, equal to 2131492864 itself.
	 */
	public static final int style_7f0c0000 = 2131492864;
	public static final int style_7f0c0030 = 2131492912;
	public static final int style_7f0c002d = 2131492909;
	public static final int style_7f0c0028 = 2131492904;
	public static final int style_7f0c002f = 2131492911;
	public static final int style_7f0c0004 = 2131492868;
	public static final int style_7f0c0005 = 2131492869;
	public static final int style_7f0c0033 = 2131492915;
	/**
	 * Offsets 0x3d to 0x3f are declared here as 0x3e, 0x3d, 0x3f, that is 2131492926, 2131492925
	 * and 2131492927.
	 */
	public static final int style_7f0c003e = 2131492926;
	public static final int style_7f0c003d = 2131492925;
	public static final int style_7f0c003f = 2131492927;

	/**
	 * From here on each constant is followed by a blank line; offset 0x44 = 68 gives 2131492932.
	 */
	public static final int style_7f0c0044 = 2131492932;

	public static final int style_7f0c0040 = 2131492928;

	public static final int style_7f0c0046 = 2131492934;

	public static final int style_7f0c0041 = 2131492929;

	public static final int style_7f0c0042 = 2131492930;

	public static final int style_7f0c0043 = 2131492931;

	public static final int style_7f0c0047 = 2131492935;

	public static final int style_7f0c0034 = 2131492916;

	public static final int style_7f0c0039 = 2131492921;

	public static final int style_7f0c0045 = 2131492933;

	public static final int style_7f0c0029 = 2131492905;

	public static final int style_7f0c0031 = 2131492913;

	public static final int style_7f0c0001 = 2131492865;

	public static final int style_7f0c0006 = 2131492870;

	public static final int style_7f0c0007 = 2131492871;

	/**
	 * Offset 0x5e = 94 gives 2131492958, the second-highest value; only 0x5f, declared further
	 * down, is larger.
	 */
	public static final int style_7f0c005e = 2131492958;

	public static final int style_7f0c0016 = 2131492886;

	public static final int style_7f0c0051 = 2131492945;

	public static final int style_7f0c0052 = 2131492946;

	public static final int style_7f0c0012 = 2131492882;

	public static final int style_7f0c0017 = 2131492887;

	public static final int style_7f0c0018 = 2131492888;

	public static final int style_7f0c0057 = 2131492951;

	public static final int style_7f0c0055 = 2131492949;

	public static final int style_7f0c0056 = 2131492950;

	public static final int style_7f0c004f = 2131492943;

	public static final int style_7f0c001a = 2131492890;

	public static final int style_7f0c0020 = 2131492896;

	public static final int style_7f0c0019 = 2131492889;

	public static final int style_7f0c003c = 2131492924;

	public static final int style_7f0c0059 = 2131492953;

	public static final int style_7f0c001b = 2131492891;

	public static final int style_7f0c0049 = 2131492937;

	public static final int style_7f0c004c = 2131492940;

	/**
	 * Consecutive pair: 0x0d and 0x0e give 2131492877 and 2131492878.
	 */
	public static final int style_7f0c000d = 2131492877;

	public static final int style_7f0c000e = 2131492878;

	public static final int style_7f0c0021 = 2131492897;

	public static final int style_7f0c0009 = 2131492873;

	public static final int style_7f0c0048 = 2131492936;

	public static final int style_7f0c0054 = 2131492948;

	public static final int style_7f0c0053 = 2131492947;

	public static final int style_7f0c004b = 2131492939;

	public static final int style_7f0c004e = 2131492942;

	public static final int style_7f0c0050 = 2131492944;

	/**
	 * Offsets 0x5c and 0x5b count down here, 2131492956 then 2131492955.
	 */
	public static final int style_7f0c005c = 2131492956;

	public static final int style_7f0c005b = 2131492955;

	public static final int style_7f0c001e = 2131492894;

	public static final int style_7f0c0014 = 2131492884;

	public static final int style_7f0c001c = 2131492892;

	public static final int style_7f0c0008 = 2131492872;

	public static final int style_7f0c000a = 2131492874;

	public static final int style_7f0c0058 = 2131492952;

	public static final int style_7f0c000f = 2131492879;

	public static final int style_7f0c0010 = 2131492880;

	public static final int style_7f0c000b = 2131492875;

	public static final int style_7f0c0013 = 2131492883;

	/**
	 * Offsets 0x22, 0x23 and 0x24 step by one, giving 2131492898 to 2131492900.
	 */
	public static final int style_7f0c0022 = 2131492898;

	public static final int style_7f0c0023 = 2131492899;

	public static final int style_7f0c0024 = 2131492900;

	public static final int style_7f0c001d = 2131492893;

	public static final int style_7f0c005a = 2131492954;

	public static final int style_7f0c0011 = 2131492881;

	public static final int style_7f0c001f = 2131492895;

	public static final int style_7f0c000c = 2131492876;

	public static final int style_7f0c005d = 2131492957;

	/**
	 * Highest value, 0x5f = 95 above the base, giving 2131492959; all 96 offsets up to and
	 * including it are taken, so a new value inside 2131492864..2131492959 would duplicate one.
	 */
	public static final int style_7f0c005f = 2131492959;

	public static final int style_7f0c004a = 2131492938;

	public static final int style_7f0c004d = 2131492941;

	public static final int style_7f0c0025 = 2131492901;

	/**
	 * Last declared: offset 0x15 = 21, so 2131492864 + 21 = 2131492885.
	 */
	public static final int style_7f0c0015 = 2131492885;

}
