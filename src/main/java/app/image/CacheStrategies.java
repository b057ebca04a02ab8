package app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How Glide keeps the pictures of the lecture-capture screens on disk: avatars and covers as it
 * sees fit, thumbnails (which change on the server) not at all, slide images in their original
 * form so a slide reloads at any size.
 */
public final class CacheStrategies {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy IMAGE = DiskCacheStrategy.NONE;
    public static final DiskCacheStrategy SLIDE_IMAGES = DiskCacheStrategy.DATA;

    private CacheStrategies() {
    }
}
