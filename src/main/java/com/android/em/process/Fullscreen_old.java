package com.android.em.process;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * WebChromeClient that shows a page's custom view, such as HTML5 video, over the whole activity
 * window and forces landscape.
 */
public class Fullscreen_old extends WebChromeClient {

	/** The Constant COVER_SCREEN_PARAMS. */
	private static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

	/** The o orientation. */
	private int fOOrientation;

	/** The f view custom callback. */
	private CustomViewCallback fViewCustomCallBack;

	/** The f view. */
	private FrameLayout fView;

	/** The f container. */
	private FrameLayout fContainer;

	/** The f view custom. */
	private View fViewCustom;

	/**
	 * Instantiates a new full screen.
	 * 
	 * @param activ
	 *            the activ
	 */
	public Fullscreen_old(Activity activ) {
		fActivity = activ;
	}

	/** The f activity. */
	protected Activity fActivity = null;

	/**
	 * On show custom view.
	 * 
	 * @param view
	 *            the view
	 * @param requestedOrientation
	 *            the requested orientation
	 * @param callback
	 *            the callback
	 * @see android.webkit.WebChromeClient#onShowCustomView(android.view.View,
	 *      int, android.webkit.WebChromeClient.CustomViewCallback)
	 */
	@Override
	public void onShowCustomView(final View view,
			final int requestedOrientation, final CustomViewCallback callback) {
		// if a view already exists then immediately terminate the new one
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
		if (fViewCustom != null) {
			callback.onCustomViewHidden();
			return;
		}

		fOOrientation = fActivity.getRequestedOrientation();
		final FrameLayout decor = (FrameLayout) fActivity.getWindow()
				.getDecorView();

		// The holder is black and consumes touches, so touches never reach the page underneath.
		fContainer = new FullscreenHolder(fActivity);
		fContainer.addView(view, COVER_SCREEN_PARAMS);
		decor.addView(fContainer, COVER_SCREEN_PARAMS);
		fViewCustom = view;
		setFullscreen(true);
		HtmlPlayer.isfullscreenebaled = true;
		fViewCustomCallBack = callback;
		}
		// Reached on pre-FROYO devices and after a successful show; the early return skips it.
		super.onShowCustomView(view, requestedOrientation, callback);
	}

	/**
	 * On hide custom view.
	 *
	 * @see android.webkit.WebChromeClient#onHideCustomView()
	 */
	@Override
	public void onHideCustomView() {
		// Cleared even when no custom view is showing.
		HtmlPlayer.isfullscreenebaled = false;
		if (fViewCustom == null) {
			return;
		}

		// Must run before fViewCustom is nulled so setFullscreen resets the custom view's system
		// UI instead of fView.
		setFullscreen(false);
		final FrameLayout decor = (FrameLayout) fActivity.getWindow()
				.getDecorView();
		decor.removeView(fContainer);
		fContainer = null;
		fViewCustom = null;
		// The callback is told only after the holder has left the decor view.
		fViewCustomCallBack.onCustomViewHidden();

	}

	/**
	 * Sets the fullscreen.
	 *
	 * @param enabled
	 *            the enabled
	 */
	private void setFullscreen(boolean enabled) {
		// Both paths set onbackpressvideo; enabling requests landscape, disabling restores the saved
		// orientation.
		final Window win = fActivity.getWindow();
		HtmlPlayer.onbackpressvideo = true;
		final WindowManager.LayoutParams winParams = win.getAttributes();
		fActivity.setRequestedOrientation(enabled ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : fOOrientation);
		
		// Only FLAG_FULLSCREEN is toggled; other window flags are kept, and setAttributes applies
		// the edited copy.
		final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		if (enabled) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
			if (fViewCustom != null) {
				fViewCustom.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			} else {
				fView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}
		win.setAttributes(winParams);
	}

	/**
	 * The Class FullscreenHolder.
	 */
	private static class FullscreenHolder extends FrameLayout {

		/**
		 * Instantiates a new full screen holder.
		 *
		 * @param ctx
		 *            the ctx
		 */
		public FullscreenHolder(Context ctx) {
			super(ctx);
			setBackgroundColor(ctx.getResources().getColor(
					android.R.color.black));
		}

		/**
		 * On touch event.
		 *
		 * @param evt
		 *            the evt
		 * @return true, if successful
		 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
		 */
		@Override
		public boolean onTouchEvent(final MotionEvent evt) {
			// Returns true so touches no child handles are consumed here.
			return true;
		}
	}

}
