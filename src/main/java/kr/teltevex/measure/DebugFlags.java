package kr.teltevex.measure;

/**
 * Flags for debugging aids.
 */
public final class DebugFlags {
  /** Master switch for debugging code. */
  public static final boolean ENABLED = false;
}
