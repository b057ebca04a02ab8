package app.resources2;

/**
 * Collection of resource identifiers (top-level views).
 */
@SuppressWarnings("unused")
public final class SingleIds {
    /**
     * This is a compile-time constant, so callers copy its value; recompile them after any change.
     */
    public static final int rootViewId = 2131296256;
}
