/*
 * Nine int constants whose values climb by one in declaration order, from 2131034112 to
 * 2131034120.
 */
package kr.teltevex.measure;

public final class ArrayResources {
	public static final int array_7f050000 = 2131034112;
	public static final int array_7f050001 = 2131034113;
	public static final int array_7f050002 = 2131034114;
	public static final int array_7f050003 = 2131034115;
	public static final int array_7f050004 = 2131034116;
	public static final int array_7f050005 = 2131034117;
	public static final int array_7f050006 = 2131034118;
	public static final int array_7f050007 = 2131034119;
	/**
	 * Highest value: 2131034112 + 8 = 2131034120.
	 */
	public static final int array_7f050008 = 2131034120;
}
