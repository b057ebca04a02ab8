package com.galmenix.em.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

/** Extend from SurfaceView and implement the ability to resize */
public class ResizeSurfaceView extends SurfaceView
{
    /** Provide any margin around the view in dp */
    private static final int MARGIN_DP = 0;

    /** Instantiate the view with the defined constructor */
    public ResizeSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Instantiate the view with the defined constructor */
    public ResizeSurfaceView(Context context)
    {
        super(context);
    }

    /** Set the max width and height the surface can be resized to, the image dimensions */
    public void adjustSize(int maxWidth, int maxHeight, int captureWidth, int captureHeight)
    {
        if (captureWidth > 0 && captureHeight > 0)
        {
            // Get the current layout params of the view
            ViewGroup.LayoutParams LayoutParams = this.getLayoutParams();

            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            /** Convert the dp margin to pixels */
            final int pixelMargin =
                    (int) (MARGIN_DP * getContext().getResources().getDisplayMetrics().density);

            float aspectRatio = 0f;

            if (screenWidth < screenHeight) {
                aspectRatio = (float) captureWidth / (float) captureHeight;
            } else {
                aspectRatio = (float) captureHeight / (float) captureWidth;
            }

            if(screenWidth<screenHeight){
                if (captureWidth > captureHeight) {
                    // It's not scaling with the width, so need to know the height scale
                    float heightScale = maxWidth / aspectRatio;

                    // Check to see if the max height is not exceeded
                    if (heightScale > maxHeight) {
                        LayoutParams.height = maxHeight;
                        LayoutParams.width = (int) (maxHeight * aspectRatio);
                    } else {
                        LayoutParams.height = (int) heightScale;
                        LayoutParams.width = maxWidth;
                    }
                } else if (captureWidth <= captureHeight) {
                    // It's scaling with the height, so need to know the width scale
                    float widthScale = maxHeight * aspectRatio;

                    // Check to see if the max width is not exceeded
                    if (widthScale > maxWidth) {
                        LayoutParams.height = (int) (maxWidth / aspectRatio);
                        LayoutParams.width = maxWidth;
                    } else {
                        LayoutParams.height = maxHeight;
                        LayoutParams.width = (int) widthScale;
                    }
                }
            }else if(screenWidth>screenHeight){

                if (captureWidth > captureHeight) {
                    // It's not scaling with the width, so need to know the height scale
                    float heightScale = screenWidth * aspectRatio;

                    // Compare the scaled height against the screen height
                    if (heightScale > screenHeight - pixelMargin) {
                        LayoutParams.height = screenHeight-pixelMargin;
                        LayoutParams.width = (int) (LayoutParams.height / aspectRatio);
                    } else {
                        LayoutParams.height = (int) heightScale;
                        LayoutParams.width = screenWidth;
                    }
                } else if (captureWidth < captureHeight) {
                    LayoutParams.width = (int) ((screenHeight-pixelMargin) / aspectRatio);
                    LayoutParams.height = screenHeight-pixelMargin;
                } else {
                    LayoutParams.height = screenHeight-pixelMargin;
                    LayoutParams.width =LayoutParams.height;
                }
            }

            // Set the params back after resize
            this.setLayoutParams(LayoutParams);
            this.getHolder().setFixedSize(captureWidth, captureHeight);
            this.setVisibility(View.VISIBLE);
        }
    }
}
