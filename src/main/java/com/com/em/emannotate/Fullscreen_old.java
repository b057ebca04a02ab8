/*
 * Shows a web page's custom view, such as fullscreen video, on top of the host activity.
 * onShowCustomView wraps the view in a black holder added to the window's decor view, saves the
 * current orientation and switches to fullscreen landscape. onHideCustomView removes the holder,
 * restores the orientation and notifies the saved callback. Both steps also set static flags on
 * DisplayFileTypeService.
 */
package com.com.em.emannotate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public class Fullscreen_old extends WebChromeClient {
    	protected   Activity fActivity = null;		//Activity that uses the video player
		private View fViewCustom;
		private FrameLayout fView;
		private FrameLayout fContainer;
		private WebChromeClient.CustomViewCallback fViewCustomCallBack;
		private int fOOrientation;
		private static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    public Fullscreen_old(Activity activity )
		
	    {
	        fActivity = activity;
	    }
	    @SuppressLint("SourceLockedOrientationActivity")
	    @Override
		public void onShowCustomView( View view, int requestedOrientation, CustomViewCallback callback) 
		{
	    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
	            // Only one custom view is kept; a second request is refused at once by telling its
	            // callback the view is hidden.
	            if (fViewCustom != null) {
	                callback.onCustomViewHidden();
	                return;
	            }
	            // Saved before setFullscreen forces landscape, so hiding can restore it.
	            fOOrientation = fActivity.getRequestedOrientation();
	            FrameLayout frame = (FrameLayout) fActivity.getWindow().getDecorView();

	            fContainer = new FullscreenHolder(fActivity);
	            fContainer.addView(view, COVER_SCREEN_PARAMS);
	            frame.addView(fContainer, COVER_SCREEN_PARAMS);

	            fViewCustom = view;
	            setFullscreen(true);
	            DisplayFileTypeService.isfullscreenebaled=true;
	            fViewCustomCallBack = callback;
	        }
	        super.onShowCustomView(view, requestedOrientation, callback);
		}

		@Override
		public void onHideCustomView() {
			DisplayFileTypeService.isfullscreenebaled=false;
			if (fViewCustom == null)
				return;
			// Runs before fViewCustom is cleared, so setFullscreen resets UI visibility on the
			// custom view itself.
			setFullscreen(false);
			FrameLayout frame = (FrameLayout) fActivity.getWindow().getDecorView();
			frame.removeView(fContainer);
			fContainer = null;
			fViewCustom = null;
			fViewCustomCallBack.onCustomViewHidden();
		}
		private static class FullscreenHolder extends FrameLayout {
	        public FullscreenHolder(Context ctx) {
	            super(ctx);
	            
	            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
	        }
	        
	        @Override
	        public boolean onTouchEvent(MotionEvent evt) {
	            // Consumes every touch so taps never reach the page underneath.
	            return true;
	        }
	    }
		@SuppressLint("SourceLockedOrientationActivity")
		private void setFullscreen(boolean enabled) 
		{
			android.view.Window win = fActivity.getWindow();
			// Set both when entering and when leaving fullscreen.
			DisplayFileTypeService.onbackpressvideo=true;
			WindowManager.LayoutParams winParams = win.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
			// Entering full screen forces landscape; leaving it restores the saved orientation.
			fActivity.setRequestedOrientation(enabled ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : fOOrientation);
            // Entering adds FLAG_FULLSCREEN with a bitwise OR; leaving clears only that bit and
            // keeps the other window flags.
            if (enabled) {
            	winParams.flags |= bits;
            } 
            else 
            {
            	winParams.flags &= ~bits;
                if (fViewCustom != null) {
                    fViewCustom.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else {
                    fView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
			win.setAttributes(winParams);
		}
}
