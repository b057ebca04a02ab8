package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * An image the user can pinch, double-tap and drag to zoom, up to the largest zoom set with
 * setMaxZoom.
 */
public class TouchImageView extends PhotoView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxZoom(float maxZoom) {
        setMaximumScale(maxZoom);
    }
}
