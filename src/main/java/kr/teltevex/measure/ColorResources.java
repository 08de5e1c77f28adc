/*
 * Fifteen int constants filling every value from 2131427328 to 2131427342 exactly once, declared
 * in no sorted order. Each value is 2131427328 plus the hexadecimal suffix of its name, for
 * example 0x0d = 13 giving 2131427341.
 */
package kr.teltevex.measure;

public final class ColorResources {
	public static final int color_7f0b0001 = 2131427329;
	public static final int color_7f0b0002 = 2131427330;
	public static final int color_7f0b0006 = 2131427334;
	public static final int color_7f0b0004 = 2131427332;
	public static final int color_7f0b0005 = 2131427333;
	public static final int color_7f0b0003 = 2131427331;
	public static final int color_7f0b0007 = 2131427335;
	/**
	 * Lowest value, offset zero, equal to 2131427328.
	 */
	public static final int color_7f0b0000 = 2131427328;
	public static final int color_7f0b000d = 2131427341;
	public static final int color_7f0b000e = 2131427342;
	public static final int color_7f0b000a = 2131427338;
	public static final int color_7f0b0008 = 2131427336;
	public static final int color_7f0b0009 = 2131427337;
	public static final int color_7f0b000c = 2131427340;
	public static final int color_7f0b000b = 2131427339;
}
