/*
 * Applies a font face from the app's assets to a TextView, choosing bold, semi bold or regular
 * from a style number. setFontFamily takes the face name from a string resource, but only when the
 * shared ConstantsTestEngine.languageCode_new is "01" or "02", and then setTypeface loads it.
 */
package com.torvirix.managers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.torvirix.ConstantsTestEngine;
import com.torvirix.R;

public class GenericFontManager {
    // style: 1 = bold, 2 = semi bold, anything else = regular
    public static void setFontFamily(Context context, TextView tv, int style) {
        // Any style that matches neither bold constant falls to default and gets the regular face,
        // including zero and negative numbers.
        switch (style) {
            case ConstantsTestEngine.TEXT_TYPE_BOLD: {
                // The language code is read at call time, so it must be set beforehand; with any
                // other code the view keeps its current face.
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                    }
                }
                break;
            }
            case ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD: {
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                    }
                }
                break;
            }
            default: {
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                    }
                }
            }
        }
    }

    private static void setTypeface(Context context, TextView tv, String fontFileName) {
        // The resource string holds only a base name, which becomes font/<name>.ttf under assets
        // and is loaded fresh on every call.
        Typeface style = Typeface.createFromAsset(context.getAssets(), "font/" + fontFileName + ".ttf");
        tv.setTypeface(style);
    }
}
