package com.com.em.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Makes a view that uses wrap_content take its size again after its content changed (rows shown
 * or hidden, a page loaded into a web view), since a view that was measured once keeps that size.
 */
public class LayoutWrapContentUpdater {

    /**
     * Measures the view again within its parent's width, with an unbounded height, fixes the new
     * height when its layout asks for wrap_content, and requests a new layout pass.
     */
    public static void wrapContentAgain(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        int width = parent instanceof View ? ((View) parent).getWidth() : view.getWidth();
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(),
                    view.getTop() + view.getMeasuredHeight());
        }
        view.requestLayout();
    }
}
