package app.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application context of the lecture-capture code, set once by init() from the host
 * Application. It also owns the one Volley request queue and image loader every request goes
 * through.
 */
public class AppContext extends ContextWrapper {

    private static AppContext instance;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private LruCache<String, Bitmap> imageCache;

    private AppContext(Application application) {
        super(application);
    }

    /**
     * A later call replaces the instance, so the last Application handed in wins.
     */
    public static synchronized void init(Application application) {
        instance = new AppContext(application);
    }

    /**
     * Null until init() has run.
     */
    public static AppContext getInstance() {
        return instance;
    }

    /**
     * The same instance as getInstance(), under the name most screens use.
     */
    public static AppContext get() {
        return instance;
    }

    /**
     * The same instance again, under the name the profile screen uses for the image loader and
     * its cache.
     */
    public static AppContext getGraph() {
        return instance;
    }

    /**
     * The Application given to init(), or null before it.
     */
    public static Application getApplication() {
        return instance != null ? (Application) instance.getBaseContext() : null;
    }

    /**
     * The Application given to init(), or null before it.
     */
    public static Context getContext() {
        return instance != null ? instance.getBaseContext() : null;
    }

    private synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getBaseContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }

    public <T> void addRequest(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Images are kept in memory, up to 1/8 of the heap, keyed by the loader's cache key.
     */
    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            final LruCache<String, Bitmap> cache = getCache();
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    /**
     * The image loader's memory cache.
     */
    public synchronized LruCache<String, Bitmap> getCache() {
        if (imageCache == null) {
            imageCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };
        }
        return imageCache;
    }
}
