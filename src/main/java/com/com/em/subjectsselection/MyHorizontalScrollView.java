/*
 * A HorizontalScrollView that reports every scroll position change to a single registered
 * listener, and can tell whether its content is wider than the view itself.
 */
package com.com.em.subjectsselection;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
	
	/**
	 * Callback that receives the view that scrolled, so the listener can read its scroll position.
	 */
	public interface OnScrollListener {
		public void onScrollChanged(MyHorizontalScrollView myScrollView);
	}

	private OnScrollListener mScrollListener;
	protected final int borderWidth = 4; 

	
	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	
	/**
	 * The listener is called after the superclass has handled the change, so the view's new scroll
	 * position is already visible to it.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mScrollListener != null)
			mScrollListener.onScrollChanged(this);
	}
	
	/**
	 * True only when the content is wider than the view. For example, a range of 1200 against a
	 * width of 800 gives true.
	 */
	public boolean isScrollPossible() {
		return (computeHorizontalScrollRange() > getWidth());
	}
	
	/**
	 * Only one listener is kept. Setting a new one replaces the old, and passing null stops the
	 * callbacks.
	 */
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	}
	
}
