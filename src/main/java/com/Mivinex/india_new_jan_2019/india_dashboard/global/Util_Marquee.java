/*
 * Makes a TextView a single-line marquee that scrolls five times; setSelected(true) starts
 * scrolling without needing focus.
 */
package com.Mivinex.india_new_jan_2019.india_dashboard.global;

import android.text.TextUtils;
import android.widget.TextView;

public class Util_Marquee {

    public static void setMarQuee(TextView textView) {
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setLines(1);
        textView.setSingleLine(true);
        textView.setMarqueeRepeatLimit(5);
        textView.setSelected(true);
    }

}
