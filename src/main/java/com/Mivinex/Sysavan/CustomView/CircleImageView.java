package com.Mivinex.Sysavan.CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round image (profile and friend pictures), the served de.hdodenhof CircleImageView
 * under the name the screens use.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
