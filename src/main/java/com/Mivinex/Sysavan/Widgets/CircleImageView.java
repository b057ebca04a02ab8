package com.Mivinex.Sysavan.Widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image (chat avatars, package icons), the served de.hdodenhof CircleImageView under the
 * name the screens use.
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
