/*
 * View that forces itself to a square. onMeasure takes the size from the width spec and sets the
 * height to the same value at a 1:1 ratio, both as EXACTLY.
 */
package com.Mivinex.Play_hub.Activity.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SquareView extends View {

    private int mAspectRatioWidth;
    private int mAspectRatioHeight;

    public SquareView(Context context) {
        super(context);
        init(context);
    }

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SquareView(Context context, AttributeSet attrs, int defStyle) {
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
        // A 480-pixel width gives a 480-pixel height, whatever height the parent offered.
        int originalHeight = mAspectRatioHeight * originalWidth / mAspectRatioWidth;
        super.onMeasure(MeasureSpec.makeMeasureSpec(originalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.EXACTLY));
    }

}
