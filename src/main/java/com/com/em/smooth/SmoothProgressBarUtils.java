package com.com.em.smooth;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

/**
 * Helpers for the smooth progress bar.
 */
public final class SmoothProgressBarUtils {

	private SmoothProgressBarUtils() {
	}

	/**
	 * A drawable of equal-width stripes of the given colours, drawn as lines of the given width
	 * (the bar's background).
	 */
	public static Drawable generateDrawableWithColors(int[] colors, float strokeWidth) {
		if (colors == null || colors.length == 0) {
			return null;
		}
		return new ShapeDrawable(new ColorsShape(strokeWidth, colors));
	}
}
