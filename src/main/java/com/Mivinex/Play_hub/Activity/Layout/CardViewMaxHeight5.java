/*
 * CardView whose height is capped at maxH through an AT_MOST spec. setupMaxHeight sets that cap to
 * the screen height / 6.5 and also sets a minimum height of screen height / 13.
 */
package com.Mivinex.Play_hub.Activity.Layout;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBase;
import com.Mivinex.Sysavan.Utils;

public class CardViewMaxHeight5 extends CardView {
    public CardViewMaxHeight5(Context context) {
        super(context);
    }

    public CardViewMaxHeight5(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CardViewMaxHeight5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupMaxHeight(ActivityBase argActivityBase) {
        Point ds = Utils.getScreenSize(argActivityBase);
        // For a 1300-pixel screen this gives a cap of 200 and a minimum of 100.
        maxH = Math.round(ds.y / 6.5f);
        setMinimumHeight(Math.round(ds.y / 13f));
    }

    int maxH;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The parent's height spec is discarded entirely, so the cap applies even when the parent
        // offers an exact height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
