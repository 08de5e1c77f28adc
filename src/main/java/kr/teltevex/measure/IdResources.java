/*
 * Six int constants covering 2131558400 through 2131558405 once each, declared out of value order.
 */
package kr.teltevex.measure;

public final class IdResources {
	public static final int id_7f0d0000 = 2131558400;
	public static final int id_7f0d0004 = 2131558404;
	public static final int id_7f0d0002 = 2131558402;
	public static final int id_7f0d0001 = 2131558401;
	public static final int id_7f0d0005 = 2131558405;
	public static final int id_7f0d0003 = 2131558403;
}
