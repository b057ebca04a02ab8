/*
 * Replacement for ImageTransitionLibrary's TransitionImageView (served by no registry here): an
 * ImageView whose corners are rounded by a fraction of its shorter side, 0 square to 1 circle, so
 * a shared-element transition can turn a round thumbnail into a square picture
 * (ImageTransitionUtil).
 */
package com.appeaser.imagetransitionlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class TransitionImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float rounding;

    public TransitionImageView(Context context) {
        super(context);
    }

    public TransitionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setRounding(float rounding) {
        this.rounding = rounding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rounding > 0) {
            float radius = rounding * Math.min(getWidth(), getHeight()) / 2f;
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
