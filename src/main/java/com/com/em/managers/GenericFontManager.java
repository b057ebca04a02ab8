/*
 * Applies one of three asset fonts to a TextView, taking the weight from an int and acting only
 * when the shared language code PPUConstants.languageCode_new is "01" or "02". The font name for
 * the chosen weight comes from a string resource, and the private helper turns that name into an
 * asset path. Text size is left alone; only the typeface can change.
 */
package com.com.em.managers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;

public class GenericFontManager {

    public static void setFontFamily(Context c, TextView mTv, int sizee) {
        // Weight choice: 1 gives bold, 2 gives semibold, and every other value, including 0 and
        // negatives, gives regular. In GenericFontManagerHandler the same value 2 means regular
        // instead.
        switch (sizee) {
            case 1:
                // Switching on a String throws NullPointerException if the language code is null.
                // Codes "03" and "04", like any unlisted code, leave the current typeface in
                // place.
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTv, c.getResources().getString(R.string.font_bold));
                        break;
                    case "02":
                        setTypeface(c, mTv, c.getResources().getString(R.string.font_bold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            case 2:
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTv, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "02":
                        setTypeface(c, mTv, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            default:
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTv, c.getResources().getString(R.string.font_regular));
                        break;
                    case "02":
                        setTypeface(c, mTv, c.getResources().getString(R.string.font_regular));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
        }

    }

    private static void setTypeface(Context context, TextView mTextView, String fontName) {
        // A resource value of "Name" gives the asset path font/Name.ttf.
        mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + fontName + ".ttf"));
    }
}
