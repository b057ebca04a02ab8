package app.resources2;

/**
 * Collection of resource identifiers (layouts).
 */
@SuppressWarnings("unused")
public final class LayoutIds {
    /**
     * This is a compile-time constant, so callers copy its value; recompile them after any change.
     */
    public static final int mainLayout = 2130903042;
}
