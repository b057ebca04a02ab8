/*
 * Runs a one-time callback for each given view after its next global layout, through a single
 * static listener shared by every call. The listener must be set before layout happens, since
 * onGlobalLayout calls it directly.
 */
package com.Mivinex.india_new_jan_2019.snap.canvasview;

import android.view.View;
import android.view.ViewTreeObserver;

public class GlobalLayoutUtil {

    private static IOnViewReady listener;

    public static IOnViewReady getListener() {
        return listener;
    }

    public static void setListener(IOnViewReady listener) {
        GlobalLayoutUtil.listener = listener;
    }

    public static void setGlobalLayoutListener(final View... views) {

        for (final View view : views) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the observer first makes the callback fire once per view.
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    listener.onViewReady(view);
                }
            });
        }
    }

    public interface IOnViewReady {

        public void onViewReady(View view);
    }

}
