package com.com.em.showcase.other;

import android.view.View;

/**
 * Told when a showcase has inflated its custom view, to fill it in and wire its buttons.
 */
public interface OnViewInflateListener {
    void onViewInflated(View view);
}
