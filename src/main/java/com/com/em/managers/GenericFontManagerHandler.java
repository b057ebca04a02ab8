/*
 * Sets both the text size and the font weight of a TextView from a single heading-type code from 1
 * to 21. The codes form seven groups of three. The group fixes the size, which steps down by 2
 * from 24 to 12, and the position inside the group picks bold, regular or semibold. The size is
 * applied for any language code, but the typeface is swapped only when the shared
 * PPUConstants.languageCode_new is "01" or "02". The private helper turns a string-resource font
 * name into an asset path.
 */
package com.com.em.managers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;

public class GenericFontManagerHandler {
    /**
     * For a code t, the size is 24 - 2*((t-1)/3) sp with integer division, and the weight index is
     * (t-1)%3, where 0 is bold, 1 is regular and 2 is semibold. For t = 14 that gives 24 - 2*4 =
     * 16 sp and index 13%3 = 1, so regular.
     */
    public static void setFontFamily(Context c, TextView mTextView, int requiredHeadingType) {

        // There is no default branch, so 0, negatives and values above 21 match nothing and leave
        // both the size and the typeface of the TextView unchanged.
        switch (requiredHeadingType) {
            // Code 1 opens the 24 sp group and takes its first slot: (1-1)%3 = 0 gives bold.
            case 1:
                // setTextSize(float) reads the value in scale-independent pixels, so 24 here
                // scales with the user's font-size setting.
                mTextView.setTextSize(24);
                // The size is set before this switch runs, so codes "03" and "04" still get the
                // new size but keep their old typeface. A null language code throws
                // NullPointerException at this point, after the size has already changed.
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        // "01" and "02" have identical bodies in every group, so both load the
                        // same face.
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 2 is the middle of the 24 sp group: (2-1)%3 = 1 gives regular. The order here
            // is bold, regular, semibold, unlike GenericFontManager, where 2 means semibold.
            case 2:
                mTextView.setTextSize(24);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 3 closes the 24 sp group with semibold, since (3-1)%3 = 2.
            case 3:
                mTextView.setTextSize(24);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 4 starts the second group: (4-1)/3 = 1, so the size drops to 24 - 2 = 22 sp,
            // and the weight is bold.
            case 4:
                mTextView.setTextSize(22);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 5 gives 22 sp with regular, the same weight as codes 2, 8, 11 and onward in
            // steps of three.
            case 5:
                mTextView.setTextSize(22);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 6 closes the 22 sp group with semibold: (6-1)%3 = 2.
            case 6:
                mTextView.setTextSize(22);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 7 begins the third group: (7-1)/3 = 2 gives 24 - 4 = 20 sp, in bold.
            case 7:
                mTextView.setTextSize(20);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 8 gives 20 sp with regular, index (8-1)%3 = 1.
            case 8:
                mTextView.setTextSize(20);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 9 gives 20 sp with semibold and ends the third group.
            case 9:
                mTextView.setTextSize(20);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 10: (10-1)/3 = 3 gives 24 - 6 = 18 sp, with bold.
            case 10:
                mTextView.setTextSize(18);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 11 gives 18 sp with regular: (11-1)%3 = 1.
            case 11:
                mTextView.setTextSize(18);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 12 gives 18 sp with semibold and ends the fourth group.
            case 12:
                mTextView.setTextSize(18);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 13 opens the fifth group: (13-1)/3 = 4 gives 16 sp, in bold.
            case 13:
                mTextView.setTextSize(16);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 14 gives 16 sp with regular, the worked example on the method.
            case 14:
                mTextView.setTextSize(16);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 15 gives 16 sp with semibold: (15-1)%3 = 2.
            case 15:
                mTextView.setTextSize(16);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 16 opens the sixth group: 24 - 2*5 = 14 sp, in bold.
            case 16:
                mTextView.setTextSize(14);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 17 gives 14 sp with regular.
            case 17:
                mTextView.setTextSize(14);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 18 gives 14 sp with semibold and ends the sixth group.
            case 18:
                mTextView.setTextSize(14);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 19 opens the last group: (19-1)/3 = 6 gives 24 - 12 = 12 sp, the smallest size
            // set here, in bold.
            case 19:
                mTextView.setTextSize(12);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_bold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 20 gives 12 sp with regular.
            case 20:
                mTextView.setTextSize(12);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_regular));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
            // Code 21 is the highest code handled, giving 12 sp with semibold. Code 22 would start
            // an eighth group, but no case exists for it.
            case 21:
                mTextView.setTextSize(12);
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "02":
                        setTypeface(c, mTextView, c.getResources().getString(R.string.font_semibold));
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                }
                break;
        }

    }

    /**
     * The resource value becomes the path font/<name>.ttf under the app's assets, so "Name" loads
     * font/Name.ttf. That file must exist in the packaged assets for Typeface.createFromAsset to
     * load it.
     */
    private static void setTypeface(Context context, TextView mTextView, String fontName) {
        mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + fontName + ".ttf"));
    }
}
