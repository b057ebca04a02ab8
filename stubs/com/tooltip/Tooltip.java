/*
 * Replacement for the Tooltip library (package com.tooltip, served by no registry here): a popup
 * with a text in a rounded box, with an arrow pointing at its anchor view, placed below it (or on
 * the side given by setGravity); a cancelable one closes on a touch outside it.
 */
package com.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    private final PopupWindow popup;

    private Tooltip(Builder b) {
        Context context = b.anchor.getContext();
        TextView text = new TextView(context);
        text.setText(b.text);
        text.setTextColor(b.textColor);
        if (b.typeface != null) text.setTypeface(b.typeface);
        int pad = (int) b.padding;
        text.setPadding(pad, pad, pad, pad);
        GradientDrawable box = new GradientDrawable();
        box.setColor(b.backgroundColor);
        box.setCornerRadius(b.cornerRadius);
        text.setBackground(box);

        boolean vertical = b.gravity == Gravity.TOP || b.gravity == Gravity.BOTTOM;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        boolean arrowFirst = b.gravity == Gravity.BOTTOM || b.gravity == Gravity.END || b.gravity == Gravity.RIGHT;
        if (b.arrowEnabled && arrowFirst) content.addView(new Arrow(context, b.gravity, b.backgroundColor));
        content.addView(text);
        if (b.arrowEnabled && !arrowFirst) content.addView(new Arrow(context, b.gravity, b.backgroundColor));

        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(b.cancelable);
        popup.setFocusable(b.cancelable);

        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] at = new int[2];
        b.anchor.getLocationOnScreen(at);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int cx = at[0] + b.anchor.getWidth() / 2, cy = at[1] + b.anchor.getHeight() / 2;
        int x, y;
        if (b.gravity == Gravity.TOP) { x = cx - w / 2; y = at[1] - h; }
        else if (b.gravity == Gravity.START || b.gravity == Gravity.LEFT) { x = at[0] - w; y = cy - h / 2; }
        else if (b.gravity == Gravity.END || b.gravity == Gravity.RIGHT) { x = at[0] + b.anchor.getWidth(); y = cy - h / 2; }
        else { x = cx - w / 2; y = at[1] + b.anchor.getHeight(); }
        popup.showAtLocation(b.anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    /** A triangle in the box's colour, pointing away from the box towards the anchor. */
    private static final class Arrow extends View {
        private final int gravity;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context, int gravity, int color) {
            super(context);
            this.gravity = gravity;
            paint.setColor(color);
            int size = (int) (12 * context.getResources().getDisplayMetrics().density);
            setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            path.reset();
            if (gravity == Gravity.TOP) { path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h); }
            else if (gravity == Gravity.START || gravity == Gravity.LEFT) { path.moveTo(0, 0); path.lineTo(0, h); path.lineTo(w, h / 2); }
            else if (gravity == Gravity.END || gravity == Gravity.RIGHT) { path.moveTo(w, 0); path.lineTo(w, h); path.lineTo(0, h / 2); }
            else { path.moveTo(0, h); path.lineTo(w, h); path.lineTo(w / 2, 0); }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static final class Builder {
        private final View anchor;
        private CharSequence text;
        private float cornerRadius, padding;
        private boolean cancelable, arrowEnabled;
        private int textColor = 0xffffffff, backgroundColor = 0xff000000;
        private int gravity = Gravity.BOTTOM;
        private Typeface typeface;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setArrowEnabled(boolean enabled) {
            arrowEnabled = enabled;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Tooltip show() {
            return new Tooltip(this);
        }
    }
}
