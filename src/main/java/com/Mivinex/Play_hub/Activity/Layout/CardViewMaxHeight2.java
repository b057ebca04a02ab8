/*
 * CardView whose height is capped at maxH through an AT_MOST spec. setupMaxHeight sets maxH to the
 * screen height divided by 2.5, rounded, so a 2000-pixel screen gives 800.
 */
package com.Mivinex.Play_hub.Activity.Layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBase;
import com.Mivinex.Sysavan.Utils;

public class CardViewMaxHeight2 extends CardView {
    public CardViewMaxHeight2(Context context) {
        super(context);
    }

    public CardViewMaxHeight2(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CardViewMaxHeight2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupMaxHeight(ActivityBase argActivityBase){
        maxH=Math.round(Utils.getScreenSize(argActivityBase).y/2.5f);
    }

    /**
     * Stays 0 until setupMaxHeight runs, so a measure pass before that limits the card to zero
     * height.
     */
    int maxH;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
