package types;

/**
 * The kind of a backpack file, from its mime type: what the download is filed as.
 */
public enum MediaCategory {
    IMAGE, VIDEO, DOC
}
