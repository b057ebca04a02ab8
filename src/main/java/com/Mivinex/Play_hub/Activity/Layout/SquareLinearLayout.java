/*
 * LinearLayout that forces a 1:1 shape. onMeasure takes the size from the width spec, derives the
 * height from it with the ratio set in init, and passes both to the superclass as EXACTLY.
 */
package com.Mivinex.Play_hub.Activity.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

    private int mAspectRatioWidth;
    private int mAspectRatioHeight;

    public SquareLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        mAspectRatioWidth = 1;
        mAspectRatioHeight = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math gives height = 1 * width / 1, so a 480-pixel width measures 480 by 480. The
        // parent's height spec is ignored, so the layout may overflow a shorter parent.
        int originalHeight = mAspectRatioHeight * originalWidth / mAspectRatioWidth;
        super.onMeasure(MeasureSpec.makeMeasureSpec(originalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.EXACTLY));
    }

}
