package com.com.em.smooth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate progress bar drawn by a SmoothProgressDrawable, started and stopped
 * progressively.
 */
public class SmoothProgressBar extends ProgressBar {

	private static final int[] DEFAULT_COLORS = {Color.parseColor("#33B5E5"), Color.parseColor("#AA66CC"),
			Color.parseColor("#99CC00"), Color.parseColor("#FFBB33")};

	public SmoothProgressBar(Context context) {
		this(context, null);
	}

	public SmoothProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}

	public SmoothProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
		setIndeterminateDrawable(new SmoothProgressDrawable(DEFAULT_COLORS, 4, strokeWidth));
		setIndeterminate(true);
	}

	private SmoothProgressDrawable checkIndeterminateDrawable() {
		Drawable drawable = getIndeterminateDrawable();
		if (!(drawable instanceof SmoothProgressDrawable)) {
			throw new RuntimeException("The drawable is not a SmoothProgressDrawable");
		}
		return (SmoothProgressDrawable) drawable;
	}

	public void setSmoothProgressDrawableBackgroundDrawable(Drawable drawable) {
		checkIndeterminateDrawable().setBackgroundDrawable(drawable);
	}

	public void progressiveStart() {
		checkIndeterminateDrawable().progressiveStart();
	}

	public void progressiveStop() {
		checkIndeterminateDrawable().progressiveStop();
	}
}
