package com.privitia.lecturecapturelib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import app.resources2.SingleIds;

/**
 * This is just to provide the app font to Textview.
 *
 * Now you can provide font just by calling the PrivitiaTextView instead of textView.
 *
 */
public class PrivitiaTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * Unlike the other widgets, this one also has a Context-only constructor, so it can be created
     * in code; both constructors apply the same font.
     */
    public PrivitiaTextView(Context context) {
        super (context);
        applyFont ();
    }

    public PrivitiaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    //to apply the app font.
    private void applyFont() {
        Typeface boldTypeface = ResourcesCompat.getFont(getContext(), SingleIds.rootViewId);
        setTypeface(boldTypeface);

    }
}
