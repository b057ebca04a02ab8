/*
 * Radio button that sets the font resource SingleIds.rootViewId as its typeface in its
 * constructor, so radio groups built from XML use the app font.
 */
package com.privitia.lecturecapturelib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import app.resources2.SingleIds;

/**
 *  RadioButton which extends AppCompatRadioButton.
 */
public class PrivitiaRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {
    public PrivitiaRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    //to apply the app font.
    private void applyFont() {
        // Runs right after the superclass constructor, so the font replaces any typeface set
        // through XML attributes.
        Typeface boldTypeface = ResourcesCompat.getFont(getContext(), SingleIds.rootViewId);
        setTypeface(boldTypeface);

    }
}
