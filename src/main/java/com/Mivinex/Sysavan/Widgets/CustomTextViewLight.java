/*
 * A text view that applies the light font from the app's assets when it is created from a layout.
 */
package com.Mivinex.Sysavan.Widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.Mivinex.Sysavan.R;

public class CustomTextViewLight extends androidx.appcompat.widget.AppCompatTextView {

    public CustomTextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CustomTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextViewLight(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        // The one-argument constructor passes null, so views built in code keep the default
        // typeface; only the XML constructors get the font.
        if (attrs!=null) {

            String fontBold = getResources().getString(R.string.font_light);
            // The asset path comes from a string resource, so a value of X loads font/X.ttf, and
            // each instance creates its own Typeface.
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/" + fontBold + ".ttf");
            setTypeface(tf);
        }
    }
}
