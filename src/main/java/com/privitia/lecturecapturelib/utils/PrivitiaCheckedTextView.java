/*
 * CheckedTextView that loads the font resource SingleIds.rootViewId during construction and sets
 * it as its typeface, so list rows using it share the app font.
 */
package com.privitia.lecturecapturelib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.res.ResourcesCompat;

import app.resources2.SingleIds;

/**
 * CheckedTextView which extends the appCompatCheckedTextView.
 */
public class PrivitiaCheckedTextView extends androidx.appcompat.widget.AppCompatCheckedTextView {
    public PrivitiaCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    //to apply the app font.
    private void applyFont() {
        // The two-argument constructor is the only one declared, so the font is applied whenever
        // the view is inflated from XML.
        Typeface boldTypeface = ResourcesCompat.getFont(getContext(), SingleIds.rootViewId);
        setTypeface(boldTypeface);

    }
}
