/*
 * RelativeLayout that derives its width from the offered height at a 1:1 ratio, the reverse of the
 * width-based square layouts. Both sizes are passed to the superclass as EXACTLY.
 */
package com.Mivinex.Play_hub.Activity.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayoutHeightBased extends RelativeLayout {

    private int mAspectRatioWidth;
    private int mAspectRatioHeight;

    public SquareRelativeLayoutHeightBased(Context context) {
        super(context);
        init(context);
    }

    public SquareRelativeLayoutHeightBased(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SquareRelativeLayoutHeightBased(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SquareRelativeLayoutHeightBased(Context context, AttributeSet attrs, int defStyleAttr, int defStyleres) {
        super(context, attrs, defStyleAttr, defStyleres);
        init(context);
    }

    private void init(Context context) {

        mAspectRatioWidth = 1;
        mAspectRatioHeight = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A 300-pixel height yields a 300-pixel width. The width spec from the parent is ignored,
        // so the view can extend past a narrower parent. With an UNSPECIFIED height spec whose
        // size is 0, both sides become 0.
        int originalWidth = mAspectRatioWidth * originalHeight / mAspectRatioHeight;
        super.onMeasure(MeasureSpec.makeMeasureSpec(originalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.EXACTLY));
    }

}
