/*
 * Holds four style ids as compile-time int constants, which Java inlines into callers.
 */
package app.resources2;

public final class StyleIds {
    public static final int styleIdA = 2131951626;
    public static final int styleIdB = 2131951900;
    public static final int styleIdC = 2131951904;
    public static final int styleIdD = 2131951985;
}
