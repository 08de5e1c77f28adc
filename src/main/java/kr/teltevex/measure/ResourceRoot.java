/*
 * Declares an empty final class with no declared members, which cannot be subclassed.
 */
package kr.teltevex.measure;

public final class ResourceRoot
{
}
