/*
 * Replacement for ExoPlayer 1.x's SubtitleView (served by no registry here): a TextView that shows
 * the caption text in a CaptionStyleCompat; its text size is in pixels, as in the library.
 */
package com.google.android.exoplayer.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class SubtitleView extends TextView {

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    public void setStyle(CaptionStyleCompat style) {
        setTextColor(style.foregroundColor);
        setBackgroundColor(Color.alpha(style.windowColor) != 0 ? style.windowColor : style.backgroundColor);
        setShadowLayer(style.edgeType == CaptionStyleCompat.EDGE_TYPE_NONE ? 0 : 2, 0, 0, style.edgeColor);
        setTypeface(style.typeface == null ? Typeface.DEFAULT : style.typeface);
    }

    @Override
    public void setTextSize(float textSizePx) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }
}
