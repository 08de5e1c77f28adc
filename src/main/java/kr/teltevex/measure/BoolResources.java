/*
 * Two int constants, 2131296257 and 2131296256, consecutive values declared in descending order.
 */
package kr.teltevex.measure;

public final class BoolResources {
	public static final int bool_7f090001 = 2131296257;
	public static final int bool_7f090000 = 2131296256;
}
