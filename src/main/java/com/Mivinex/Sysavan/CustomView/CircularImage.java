package com.Mivinex.Sysavan.CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round icon (subject and suggestion icons), the served de.hdodenhof CircleImageView under the
 * name the screens use.
 */
public class CircularImage extends de.hdodenhof.circleimageview.CircleImageView {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
