/*
 * Draws a horizontal line across the shape split into equal segments, one per colour in the array,
 * each stroked at mid-height with the stored stroke width. The caller's Paint is changed: its
 * stroke width and its last colour stay set after drawing.
 */
package com.com.em.smooth;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class ColorsShape extends Shape {
	
	private float mStrokeWidth;
	private int[] mColors;
	
	public ColorsShape(float strokeWidth, int[] colors) {
		super();
		mStrokeWidth = strokeWidth;
		mColors = colors;
	}
	
	public float getStrokeWidth() {
		return mStrokeWidth;
	}
	
	public void setStrokeWidth(float strokeWidth) {
		this.mStrokeWidth = strokeWidth;
	}
	
	public int[] getColors() {
		return mColors;
	}
	
	public void setColors(int[] colors) {
		this.mColors = colors;
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Each colour gets an equal fraction of the width. With 4 colours, step is 0.25, so
		// segment k spans 0.25·k to 0.25·(k+1) of getWidth(). An empty array draws nothing because
		// the loop never runs.
		float step = 1.0f / mColors.length;
		paint.setStrokeWidth(mStrokeWidth);

		int k = 0;
		for (int color : mColors) {
			paint.setColor(color);
			canvas.drawLine(step * k * getWidth(), getHeight() / 2.0f, (k + 1) * step * getWidth(), getHeight() / 2.0f, paint);
			k++;
		}
	}
}
