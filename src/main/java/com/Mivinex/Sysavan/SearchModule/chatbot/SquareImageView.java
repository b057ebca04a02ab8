/*
 * Image view that clips everything it draws to a rounded rectangle covering the whole view, with
 * an 18-pixel corner radius. All three constructors call init, so the reusable Path exists before
 * the first draw.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    private float radius = 18.0f;
    private Path path;
    private RectF rect;

    public SquareImageView(Context context) {
        super(context);
        init();
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is rebuilt from the current size on every draw, so resizes are picked up.
        // The clip must be set before super.onDraw so the image is drawn inside it.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
