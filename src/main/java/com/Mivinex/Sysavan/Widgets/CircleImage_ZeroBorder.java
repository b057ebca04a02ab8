package com.Mivinex.Sysavan.Widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image without a border, the served de.hdodenhof CircleImageView (whose border width is 0
 * unless set) under the name the screens use.
 */
public class CircleImage_ZeroBorder extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImage_ZeroBorder(Context context) {
        super(context);
    }

    public CircleImage_ZeroBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImage_ZeroBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
