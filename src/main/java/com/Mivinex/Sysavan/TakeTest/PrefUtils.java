package com.Mivinex.Sysavan.TakeTest;

import android.content.Context;

/**
 * The string preferences of a test screen (com.com.em.util.PrefUtils), bound to the screen's
 * context.
 */
public class PrefUtils extends com.com.em.util.PrefUtils {

    private final Context context;

    public PrefUtils(Context context) {
        this.context = context;
    }
}
