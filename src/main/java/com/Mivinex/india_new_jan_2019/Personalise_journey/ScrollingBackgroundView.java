package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Parallax backdrop of the journey screen: its background picture is repeated top to bottom and
 * moves with scrollBy without end, so it can follow the journey's scroll at its own pace.
 */
public class ScrollingBackgroundView extends View {

    private Drawable tile;

    public ScrollingBackgroundView(Context context) {
        this(context, null);
    }

    public ScrollingBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tile = getBackground();
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tile == null || getHeight() == 0) {
            return;
        }
        int tileHeight = tile.getIntrinsicHeight() > 0 ? tile.getIntrinsicHeight() : getHeight();
        // The content is scrolled by getScrollY(); tiles start at the last tile edge above it.
        int top = getScrollY() - Math.floorMod(getScrollY(), tileHeight);
        for (int y = top; y < getScrollY() + getHeight(); y += tileHeight) {
            tile.setBounds(getScrollX(), y, getScrollX() + getWidth(), y + tileHeight);
            tile.draw(canvas);
        }
    }
}
