/*
 * Holds a single theme id as an inlined compile-time int constant.
 */
package app.resources2;

public final class ThemeIds {
    public static final int themeIdA = 2132082694;
}
