/*
 * Abstract touch listener that passes presses on a TextView's right compound drawable to
 * onDrawableTouch; the drawable is captured once in the constructor from index 2 of
 * getCompoundDrawables(), and a view without one never triggers the callback.
 */
package com.Mivinex.Sysavan.Fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public abstract class RightDrawableOnTouchListener implements View.OnTouchListener
{
	Drawable drawable;
	private int fuzz = 10;

	public RightDrawableOnTouchListener(TextView keywordEditText) {
		super();
		final Drawable[] drawables = keywordEditText.getCompoundDrawables();
		if (drawables != null && drawables.length == 4)
			this.drawable = drawables[2];
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
			final int x = (int) event.getX();
			final int y = (int) event.getY();
			final Rect bounds = drawable.getBounds();
			// The hit box allows 10 px of slack on each side: for width 300, drawable width 40 and
			// right padding 8, x must lie from 250 to 302; a miss returns false, so the touch is
			// not consumed.
			if (x >= (v.getWidth() - bounds.width() - fuzz)
					&& x <= (v.getWidth() - v.getPaddingRight() + fuzz)
					&& y >= (v.getPaddingTop() - fuzz)
					&& y <= ((v.getHeight() - v.getPaddingBottom()) + fuzz)) {
				return onDrawableTouch(event);
			}
		}
		return false;
	}

	public abstract boolean onDrawableTouch(final MotionEvent event);
}
