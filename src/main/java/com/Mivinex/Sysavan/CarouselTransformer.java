/*
 * Gives ViewPager pages a carousel look: a page shrinks and is pulled toward the centre as its
 * centre moves away from the pager's centre. Elevation tracks the scale, so the centred page sits
 * highest. The pager is taken from the first page's parent and kept for later calls.
 */
package com.Mivinex.Sysavan;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class CarouselTransformer implements ViewPager.PageTransformer {


    private int maxTranslateOffsetX;
    private ViewPager viewPager;
    public CarouselTransformer(Context context) {

        // 180dp converted to pixels; this is the horizontal pull applied at an offsetRate of 1.
        maxTranslateOffsetX = dp2px(context, 180);
    }

    @Override
    public void transformPage(View page, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) page.getParent();
        }

        // Offset of the page centre from the pager centre, scaled relative to the pager width
        float offsetRate =(float) ((page.getLeft() - viewPager.getScrollX() + page.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2)) * 0.38f / viewPager.getMeasuredWidth();
        // For example, a page whose centre is one full pager width to the right gives offsetRate
        // 0.38, scale 0.62 and translationX of -0.38 times maxTranslateOffsetX.
        float scaleFactor = 1 - Math.abs(offsetRate);
        if (scaleFactor > 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setElevation(page, scaleFactor);
        }
    }

    private int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        return (int) (dipValue * scale + 0.5f);
    }
}
