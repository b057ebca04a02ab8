/*
 * Extends the horizontal scroll view so that one registered listener is told after each scroll
 * change, and so that callers can ask whether the content is wider than the view.
 */
package com.mellaren.sun.mivinex;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

	protected final int borderWidth = 4;
	/**
	 * There is a single listener slot. Setting a new listener replaces the old one, and null stops
	 * notifications.
	 */
	private OnScrollListener mScrollListener;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass handling runs before the listener is called.
		super.onScrollChanged(l, t, oldl, oldt);

		if (mScrollListener != null) {
			mScrollListener.onScrollChanged(this);
		}
	}

	public boolean isScrollPossible() {
		// Returns true only when the scroll range is strictly greater than the view width. For
		// example, a range of 1200 and a width of 1080 gives true, and equal values give false.
		int scrollable_width = computeHorizontalScrollRange();
		int scrollview_width = getWidth();
		if (scrollable_width > scrollview_width) {
			return true;
		} else {
			return false;
		}
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.mScrollListener = listener;
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public static interface OnScrollListener {
		public void onScrollChanged(MyHorizontalScrollView myHorizontalScrollView);
	}
}
