/*
 * Sets both the text size and the font face of a TextView from a single style number between 1 and
 * 21, which covers a ladder of seven sizes, each offered in three weights. setFontFamily applies
 * the size for any known style, then applies a face only when the shared
 * ConstantsTestEngine.languageCode_new is "01" or "02", passing the face name from a string
 * resource to setTypeface. setTypeface turns that name into an asset path and loads it. Numbers
 * outside 1 to 21 leave the view untouched.
 */
package com.torvirix.managers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.torvirix.ConstantsTestEngine;
import com.torvirix.R;

public class GenericFontManagerHandler {
    // Each group of three styles shares a text size and uses bold, regular and semi bold in turn
    public static void setFontFamily(Context context, TextView tv, int style) {
        // The style number encodes both values: the size is 24 minus 2 times ((style - 1) / 3) in
        // integer division, and (style - 1) % 3 picks the face. For style 14, (14 - 1) / 3 = 4
        // gives 24 - 8 = 16, and (14 - 1) % 3 = 1 gives the second face, regular, which matches
        // case 14 below.
        switch (style) {
            // Styles 1 to 3 form the largest group, since (style - 1) / 3 is 0 for each of them.
            case 1: {
                // setTextSize with a plain number uses scaled pixels, so this is 24sp and it grows
                // with the user's font scale setting.
                tv.setTextSize(24);
                // The size is already set before this check, so for codes other than "01" or "02"
                // the view still changes size but keeps its current typeface; a null code makes
                // the string switch throw NullPointerException.
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                    }
                }
                break;
            }
            case 2: {
                tv.setTextSize(24);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                    }
                }
                break;
            }
            case 3: {
                tv.setTextSize(24);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                    }
                }
                break;
            }
            // Styles 4 to 6: (4 - 1) / 3 = 1, so the size is 24 - 2 = 22.
            case 4: {
                tv.setTextSize(22);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                    }
                }
                break;
            }
            // Style 5: (5 - 1) % 3 = 1 selects the regular face at size 22.
            case 5: {
                tv.setTextSize(22);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                    }
                }
                break;
            }
            case 6: {
                tv.setTextSize(22);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                    }
                }
                break;
            }
            // Styles 7 to 9: (7 - 1) / 3 = 2 gives 24 - 4 = 20, and style 9 has (9 - 1) % 3 = 2,
            // the semi bold slot.
            case 7: {
                tv.setTextSize(20);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                    }
                }
                break;
            }
            case 8: {
                tv.setTextSize(20);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                    }
                }
                break;
            }
            case 9: {
                tv.setTextSize(20);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                    }
                }
                break;
            }
            // Styles 10 to 12 step down to 18, two units below the previous group, as each group
            // does.
            case 10: {
                tv.setTextSize(18);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                    }
                }
                break;
            }
            case 11: {
                tv.setTextSize(18);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                    }
                }
                break;
            }
            // Style 12 is last in its triple, so (12 - 1) % 3 = 2 and it takes the semi bold face.
            case 12: {
                tv.setTextSize(18);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                    }
                }
                break;
            }
            // Styles 13 to 15: (13 - 1) / 3 = 4, so the size is 24 - 8 = 16.
            case 13: {
                tv.setTextSize(16);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                    }
                }
                break;
            }
            case 14: {
                tv.setTextSize(16);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                    }
                }
                break;
            }
            case 15: {
                tv.setTextSize(16);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                    }
                }
                break;
            }
            // Styles 16 to 18: (16 - 1) / 3 = 5, so the size is 24 - 10 = 14.
            case 16: {
                tv.setTextSize(14);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                    }
                }
                break;
            }
            case 17: {
                tv.setTextSize(14);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                    }
                }
                break;
            }
            case 18: {
                tv.setTextSize(14);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                    }
                }
                break;
            }
            // Styles 19 to 21 are the smallest group at 24 - 12 = 12. Style 21 is the highest
            // number handled, and any larger value, like zero or a negative number, matches no
            // case, so neither size nor face changes.
            case 19: {
                tv.setTextSize(12);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                    }
                }
                break;
            }
            case 20: {
                tv.setTextSize(12);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                    }
                }
                break;
            }
            case 21: {
                tv.setTextSize(12);
                switch (ConstantsTestEngine.languageCode_new) {
                    case "01":
                    case "02": {
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                    }
                }
                break;
            }
        }
    }

    private static void setTypeface(Context context, TextView tv, String fontFileName) {
        // The resource string holds only a base name, which is wrapped as font/<name>.ttf and
        // looked up under the app's assets folder. A new Typeface is loaded on every call, even
        // when the same style repeats.
        Typeface style = Typeface.createFromAsset(context.getAssets(), "font/" + fontFileName + ".ttf");
        tv.setTypeface(style);
    }
}
