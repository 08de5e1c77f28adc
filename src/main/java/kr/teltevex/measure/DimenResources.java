/*
 * Six int constants covering 2131361792 through 2131361797 with no gap; each value in hex matches
 * its name's suffix, as 0x7f0a0004 = 2131361796.
 */
package kr.teltevex.measure;

public final class DimenResources {
	public static final int dimen_7f0a0000 = 2131361792;
	public static final int dimen_7f0a0002 = 2131361794;
	public static final int dimen_7f0a0004 = 2131361796;
	public static final int dimen_7f0a0005 = 2131361797;
	public static final int dimen_7f0a0003 = 2131361795;
	public static final int dimen_7f0a0001 = 2131361793;
}
