/*
 * Button that replaces its typeface with the font resource SingleIds.rootViewId as soon as it is
 * inflated from XML.
 */
package com.privitia.lecturecapturelib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import app.resources2.SingleIds;

public class PrivitiaButton extends androidx.appcompat.widget.AppCompatButton {
    public PrivitiaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    //to apply the app font.
    private void applyFont() {
        // ResourcesCompat.getFont loads the font synchronously, so the text uses the app font from
        // its first draw.
        Typeface boldTypeface = ResourcesCompat.getFont(getContext(), SingleIds.rootViewId);
        setTypeface(boldTypeface);

    }
}
