package com.com.em.showcase.other;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A dimmed layer over the whole screen with a hole (circle or rounded rectangle) around the view
 * it explains, or around a given rectangle, showing a title or a custom view. It goes away on a
 * touch when closeOnTouch is set, or when hide() is called (by a button of the custom view).
 */
public class FancyShowCaseView extends FrameLayout {

    private final Activity activity;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF focusRect = new RectF();
    private String title;
    private View focusView;
    private FocusShape focusShape = FocusShape.CIRCLE;
    private int roundRectRadius;
    private int customViewRes;
    private OnViewInflateListener viewInflateListener;
    private boolean closeOnTouch = true;
    private RectF fixedFocusRect;
    private Runnable dismissListener;

    private FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        dimPaint.setColor(Color.parseColor("#CC000000"));
    }

    void setDismissListener(Runnable dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            return;
        }
        if (customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(customViewRes, this, false);
            addView(custom);
            if (viewInflateListener != null) {
                viewInflateListener.onViewInflated(custom);
            }
        } else if (title != null) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setGravity(Gravity.CENTER);
            addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            if (dismissListener != null) {
                dismissListener.run();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closeOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fixedFocusRect != null) {
            focusRect.set(fixedFocusRect);
        } else if (focusView != null) {
            int[] onScreen = new int[2];
            int[] mine = new int[2];
            focusView.getLocationInWindow(onScreen);
            getLocationInWindow(mine);
            float left = onScreen[0] - mine[0];
            float top = onScreen[1] - mine[1];
            focusRect.set(left, top, left + focusView.getWidth(), top + focusView.getHeight());
        } else {
            focusRect.setEmpty();
        }
        Path path = new Path();
        if (!focusRect.isEmpty()) {
            if (focusShape == FocusShape.CIRCLE) {
                float radius = (float) Math.hypot(focusRect.width(), focusRect.height()) / 2;
                path.addCircle(focusRect.centerX(), focusRect.centerY(), radius, Path.Direction.CW);
            } else {
                path.addRoundRect(focusRect, roundRectRadius, roundRectRadius, Path.Direction.CW);
            }
        }
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, dimPaint);
        super.onDraw(canvas);
    }

    /** Builds a showcase for an activity. */
    public static class Builder {
        private final FancyShowCaseView view;

        public Builder(Activity activity) {
            view = new FancyShowCaseView(activity);
        }

        public Builder title(String title) {
            view.title = title;
            return this;
        }

        public Builder focusOn(View focusView) {
            view.focusView = focusView;
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            view.focusShape = focusShape;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            view.roundRectRadius = radius;
            return this;
        }

        /** A hole at (x, y), the centre, of the given width and height instead of a view's. */
        public Builder focusRectAtPosition(int x, int y, int width, int height) {
            view.fixedFocusRect = new RectF(x - width / 2f, y - height / 2f, x + width / 2f, y + height / 2f);
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            view.customViewRes = layoutResource;
            view.viewInflateListener = listener;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            view.closeOnTouch = closeOnTouch;
            return this;
        }

        public FancyShowCaseView build() {
            return view;
        }
    }
}
