package com.em.extramarksplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

/**
 * This class ResizeSurfaceView adjusts the size of the surface view to fit
 * the video for the current orientation of the device.
 * 
 */
public class ResizeSurfaceView extends SurfaceView {
	private final static int MARGIN_DP = 0;

	/*
	 * Constructor to initialize the class members
	 */
	public ResizeSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/*
	 * Constructor to initialize the class members
	 */
	public ResizeSurfaceView(Context context) {
		super(context);
	}

	/**
	 * This method invoked to adjust the variables of the surface view on the
	 * basis of the orientation change of the device.
	 * 
	 * @param width
	 * @param height
	 * @param vWidth
	 * @param vHeight
	 */
	public void adjustSize(int width, int height, int vWidth, int vHeight) {
		// A zero or negative video size leaves the layout and visibility unchanged.
		if (vWidth > 0 && vHeight > 0) {
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
			int windowWidth = metrics.widthPixels;
			int windowHeight = metrics.heightPixels;
			// MARGIN_DP is 0, so the margin is always 0 pixels.
			int margin = (int) (MARGIN_DP * getContext().getResources().getDisplayMetrics().density);

			float videoAspect = 0;
			// The ratio is width/height in portrait and height/width in landscape. For example, a
			// 1920x1080 video gives about 1.78 in portrait and 0.5625 in landscape.
			if (windowWidth < windowHeight) {
				videoAspect = (float) vWidth / (float) vHeight;
			}
			else {
				videoAspect = (float) vHeight / (float) vWidth;
			}

			// A square window matches neither branch, so the current params are applied unchanged.
			if (windowWidth < windowHeight) {
				// Portrait Orientation
				if (vWidth > vHeight) {
					// video is landscape
					if (width / videoAspect > height) {
						layoutParams.height = height;
						layoutParams.width = (int) (height * videoAspect);
					}
					else {
						// Fits to width. For example, width 1080 with aspect 1.78 gives a height
						// of about 607.
						layoutParams.height = (int) (width / videoAspect);
						layoutParams.width = width;
					}
				}
				else if (vWidth <= vHeight) {
					// video is portrait
					// fill height
					if (height * videoAspect > width) {
						layoutParams.height = (int) (width / videoAspect);
						layoutParams.width = width;
					}
					else {
						layoutParams.height = height;
						layoutParams.width = (int) (height * videoAspect);
					}
				}
			} else if (windowWidth > windowHeight) {
				// Landscape Orientation
				if (vWidth > vHeight) {
					// video is landscape
					if (windowWidth * videoAspect > windowHeight) {
						// fill height
						// set height and set with accordingly
						layoutParams.height = windowHeight - margin;
						// Dividing by height/width scales up. For example, 1080 / 0.5625 gives
						// 1920.
						layoutParams.width = (int) (layoutParams.height / videoAspect);
					}
					else {
						// fill width
						layoutParams.height = (int) (windowWidth * videoAspect);
						layoutParams.width = windowWidth;
					}
				}
				else if (vWidth < vHeight) {
					// video is portrait
					layoutParams.height = windowHeight - margin;
					layoutParams.width = (int) (windowHeight / videoAspect);
				} else {
					layoutParams.height = windowHeight - margin;
					layoutParams.width = layoutParams.height;
				}
			}

			setLayoutParams(layoutParams);
			// The buffer keeps the video's own size, and the layout params scale it on screen.
			getHolder().setFixedSize(vWidth, vHeight);
			setVisibility(View.VISIBLE);
		}
	}
}
