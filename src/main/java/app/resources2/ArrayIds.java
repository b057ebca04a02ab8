package app.resources2;

/**
 * The string arrays of the lecture-capture settings.
 */
public final class ArrayIds {
    public static final int downloadQualities = R.array.array_ids_download_qualities;
}
