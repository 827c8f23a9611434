/*
 * Two style resource ids kept in a shared static array, whose elements can still be changed by any
 * caller.
 */
package app.ads;

public final class AdStyleIds {
    public static final int[] styleIds = {2130903510, 2130903511};
}
