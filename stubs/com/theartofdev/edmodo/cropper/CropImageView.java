/*
 * Replacement for Android-Image-Cropper's CropImageView (served by no registry here): shows a
 * picture fitted in the view with a crop window over it, which the user moves by dragging inside
 * it and resizes by dragging a corner; getCroppedImage cuts that window out of the picture.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    private static final float INITIAL_PADDING = 0.1f;   // the first window leaves 10% of each side
    private static final float MIN_SIZE = 40f;           // px of the picture

    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();
    private Bitmap bitmap;
    private final RectF crop = new RectF();               // in the picture's pixels
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private float aspectRatio;                            // width / height of the window; 0 free
    private int handle;                                   // 0 none, 1..4 corners clockwise from top left, 5 move
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3f);
        shade.setColor(0x99000000);
    }

    void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /** Keeps the window at this width / height ratio (0 lets it take any shape). */
    void setFixedAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        crop.set(w * INITIAL_PADDING, h * INITIAL_PADDING, w * (1 - INITIAL_PADDING), h * (1 - INITIAL_PADDING));
        if (aspectRatio > 0) {   // the largest window of that shape, centred
            float cw = Math.min(crop.width(), crop.height() * aspectRatio), ch = cw / aspectRatio;
            crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        }
        requestLayout();
        invalidate();
    }

    Bitmap getCroppedImage() {
        int left = Math.round(crop.left), top = Math.round(crop.top);
        int width = Math.min(Math.round(crop.width()), bitmap.getWidth() - left);
        int height = Math.min(Math.round(crop.height()), bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap == null) return;
        toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, w, h),
                Matrix.ScaleToFit.CENTER);
        toView.invert(toImage);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, toView, null);
        RectF r = new RectF();
        toView.mapRect(r, crop);
        canvas.drawRect(0, 0, getWidth(), r.top, shade);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, r.top, r.left, r.bottom, shade);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shade);
        canvas.drawRect(r, border);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && handle != 0)) {
            for (int i = 1; i < 3; i++) {   // the rule of thirds
                float x = r.left + r.width() * i / 3, y = r.top + r.height() * i / 3;
                canvas.drawLine(x, r.top, x, r.bottom, border);
                canvas.drawLine(r.left, y, r.right, y, border);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float[] p = {event.getX(), event.getY()};
        toImage.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = handleAt(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                drag(p[0] - lastX, p[1] - lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle = 0;
                break;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }

    private int handleAt(float x, float y) {
        float reach = Math.max(MIN_SIZE, toImage.mapRadius(24 * getResources().getDisplayMetrics().density));
        float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) return i + 1;
        }
        return crop.contains(x, y) ? 5 : 0;
    }

    private void drag(float dx, float dy) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (handle == 5) {
            dx = Math.max(-crop.left, Math.min(dx, w - crop.right));
            dy = Math.max(-crop.top, Math.min(dy, h - crop.bottom));
            crop.offset(dx, dy);
            return;
        }
        if (handle == 1 || handle == 4) crop.left = Math.max(0, Math.min(crop.left + dx, crop.right - MIN_SIZE));
        if (handle == 2 || handle == 3) crop.right = Math.min(w, Math.max(crop.right + dx, crop.left + MIN_SIZE));
        if (handle == 1 || handle == 2) crop.top = Math.max(0, Math.min(crop.top + dy, crop.bottom - MIN_SIZE));
        if (handle == 3 || handle == 4) crop.bottom = Math.min(h, Math.max(crop.bottom + dy, crop.top + MIN_SIZE));
        if (aspectRatio > 0) {   // the height follows the width, from the corner that stays
            float ch = crop.width() / aspectRatio;
            float room = handle <= 2 ? crop.bottom : h - crop.top;
            if (ch > room) {
                ch = room;
                float cw = ch * aspectRatio;
                if (handle == 1 || handle == 4) crop.left = crop.right - cw;
                else crop.right = crop.left + cw;
            }
            if (handle <= 2) crop.top = crop.bottom - ch;
            else crop.bottom = crop.top + ch;
        }
    }
}
