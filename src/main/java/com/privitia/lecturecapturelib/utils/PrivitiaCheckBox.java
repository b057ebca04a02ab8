/*
 * Checkbox that sets its typeface to the font resource SingleIds.rootViewId during construction,
 * so every XML-inflated instance uses the app font.
 */
package com.privitia.lecturecapturelib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import app.resources2.SingleIds;

/**
 * Checkbox which extends appCompatCheckBox.
 */
public class PrivitiaCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
    public PrivitiaCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    //to apply the app font.
    private void applyFont() {
        // The font is set only once, in the constructor, so a later setTypeface call by other code
        // replaces it.
        Typeface boldTypeface = ResourcesCompat.getFont(getContext(), SingleIds.rootViewId);
        setTypeface(boldTypeface);

    }
}
