/*
 * RelativeLayout whose height is derived from the width it is offered. Both sizes are then passed
 * to the superclass as EXACTLY. init picks the ratio once at construction, so the shape does not
 * change afterwards.
 */
package com.Mivinex.Play_hub.Activity.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.Mivinex.Sysavan.Utility.Device_info;

public class SquareRelativeLayout extends RelativeLayout {

    private int mAspectRatioWidth;
    private int mAspectRatioHeight;

    public SquareRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleres) {
        super(context, attrs, defStyleAttr, defStyleres);
        init(context);
    }

    private void init(Context context) {
        // On a tablet the width ratio is 3, so the height is a third of the width. Otherwise it is
        // 1, which gives a square.
        if (Device_info.isTablet(context)) {
            mAspectRatioWidth = 3;
        } else {
            mAspectRatioWidth = 1;
        }
        mAspectRatioHeight = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division truncates: a 1000-pixel width on a tablet gives a height of 333, and on
        // a phone it gives 1000.
        int originalHeight = mAspectRatioHeight * originalWidth / mAspectRatioWidth;
        super.onMeasure(MeasureSpec.makeMeasureSpec(originalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.EXACTLY));
    }

}
