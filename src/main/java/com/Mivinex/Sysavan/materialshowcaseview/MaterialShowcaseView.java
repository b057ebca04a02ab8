package com.Mivinex.Sysavan.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A full-screen overlay that dims the window except for a circle around one target view, with an
 * explanatory text and a dismiss button. Tapping the dismiss button (or anywhere, when there is no
 * button) removes it and tells the listener and the sequence it belongs to.
 */
public class MaterialShowcaseView extends FrameLayout implements View.OnClickListener {
    private static final String PREFS_NAME = "material_showcaseview_prefs";
    private static final String STATUS = "status_";

    /** How the showcase was closed. */
    public enum DismissedType {
        BUTTON_CLICKED, OUTSIDE_CLICKED
    }

    private View target;
    private CharSequence contentText = "";
    private CharSequence dismissText;
    private boolean useAutoRadius = true;
    private boolean rectangleShape;
    private boolean rectangleFullWidth;
    private IShowcaseListener listener;
    private ShowcaseConfig config = new ShowcaseConfig();
    private TextView contentView, dismissView;
    private Bitmap bitmap;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];
    MaterialShowcaseSequence sequence;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        content.setPadding(padding, padding, padding, padding);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        dismissView = new TextView(context);
        dismissView.setTextColor(Color.WHITE);
        dismissView.setPadding(padding, padding / 2, padding, padding / 2);
        dismissView.setOnClickListener(this);
        content.addView(contentView);
        content.addView(dismissView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(this);
    }

    /** Marks the showcase (or sequence) of this id as not yet shown, or as already shown. */
    public static void resetSingleUse(Context context, String showcaseID, boolean fired) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(STATUS + showcaseID, fired).apply();
    }

    static boolean hasFired(Context context, String showcaseID) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(STATUS + showcaseID, false);
    }

    void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    /** Runs the action on the activity's main thread after the delay (ms). */
    void postDelayedOnWindow(Activity activity, Runnable action, long delay) {
        activity.getWindow().getDecorView().postDelayed(action, delay);
    }

    void show(Activity activity) {
        contentView.setText(contentText);
        contentView.setTextSize(config.contentTextSize);
        dismissView.setText(dismissText);
        dismissView.setTextSize(config.buttonTextSize);
        dismissView.setVisibility(dismissText == null ? GONE : VISIBLE);
        if (config.typeface != null) {
            contentView.setTypeface(config.typeface);
            dismissView.setTypeface(config.typeface);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShowcaseDisplayed(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas mask = new Canvas(bitmap);
        mask.drawColor(config.maskColor);
        if (target != null && target.getWidth() > 0) {
            target.getLocationInWindow(targetLocation);
            getLocationInWindow(ownLocation);
            float cx = targetLocation[0] - ownLocation[0] + target.getWidth() / 2f;
            float cy = targetLocation[1] - ownLocation[1] + target.getHeight() / 2f;
            if (rectangleShape) {
                float left = rectangleFullWidth ? 0 : cx - target.getWidth() / 2f;
                float right = rectangleFullWidth ? getWidth() : cx + target.getWidth() / 2f;
                mask.drawRect(left, cy - target.getHeight() / 2f, right, cy + target.getHeight() / 2f, erasePaint);
            } else {
                float radius = useAutoRadius ? Math.max(target.getWidth(), target.getHeight()) / 2f + 10 : 200;
                mask.drawCircle(cx, cy, radius, erasePaint);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public void onClick(View view) {
        if (view == this && dismissText != null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (listener != null) {
            listener.onShowcaseDismissed(this, view == this ? DismissedType.OUTSIDE_CLICKED : DismissedType.BUTTON_CLICKED);
        }
        if (sequence != null) {
            sequence.onItemDismissed();
        }
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentText = text;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            showcaseView.dismissText = text;
            return this;
        }

        public Builder setUseAutoRadius(boolean useAutoRadius) {
            showcaseView.useAutoRadius = useAutoRadius;
            return this;
        }

        /** A rectangle around the target instead of a circle, across the whole width if fullWidth. */
        public Builder withRectangleShape(boolean fullWidth) {
            showcaseView.rectangleShape = true;
            showcaseView.rectangleFullWidth = fullWidth;
            return this;
        }

        public Builder withCircleShape() {
            showcaseView.rectangleShape = false;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            showcaseView.listener = listener;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }
    }
}
