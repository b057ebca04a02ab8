package com.com.em.smooth;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * An indeterminate line: segments of the given colours run from left to right over the optional
 * background drawable while it is running. A progressive stop lets the segments on screen run
 * out before it stops.
 */
public class SmoothProgressDrawable extends Drawable implements Animatable {

	private static final long FRAME_DURATION = 1000 / 60;
	private static final float SPEED = 0.02f;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int[] mColors;
	private final int mSectionsCount;
	private final float mStrokeWidth;
	private Drawable mBackgroundDrawable;
	private boolean mRunning;
	private boolean mStopping;
	private float mOffset;
	private float mStopOffset;

	private final Runnable mUpdater = new Runnable() {
		@Override
		public void run() {
			mOffset += SPEED;
			if (mStopping && mOffset - mStopOffset >= 1f) {
				stop();
				return;
			}
			scheduleSelf(mUpdater, SystemClock.uptimeMillis() + FRAME_DURATION);
			invalidateSelf();
		}
	};

	public SmoothProgressDrawable(int[] colors, int sectionsCount, float strokeWidth) {
		mColors = colors;
		mSectionsCount = Math.max(1, sectionsCount);
		mStrokeWidth = strokeWidth;
		mPaint.setStrokeWidth(strokeWidth);
		mPaint.setStyle(Paint.Style.STROKE);
	}

	public float getStrokeWidth() {
		return mStrokeWidth;
	}

	public void setBackgroundDrawable(Drawable backgroundDrawable) {
		mBackgroundDrawable = backgroundDrawable;
		invalidateSelf();
	}

	public void progressiveStart() {
		mStopping = false;
		start();
	}

	public void progressiveStop() {
		if (mRunning && !mStopping) {
			mStopping = true;
			mStopOffset = mOffset;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		if (mBackgroundDrawable != null) {
			mBackgroundDrawable.setBounds(bounds);
			mBackgroundDrawable.draw(canvas);
		}
		if (!mRunning || mColors == null || mColors.length == 0) {
			return;
		}
		float width = bounds.width();
		float y = bounds.centerY();
		float section = width / mSectionsCount;
		for (int i = 0; i <= mSectionsCount; i++) {
			float start = ((i + mOffset * mSectionsCount) % (mSectionsCount + 1)) * section + bounds.left;
			if (mStopping && i + mOffset * mSectionsCount - mStopOffset * mSectionsCount >= mSectionsCount) {
				continue;
			}
			mPaint.setColor(mColors[i % mColors.length]);
			canvas.drawLine(start, y, Math.min(start + section * 0.8f, bounds.right), y, mPaint);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		mPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		mPaint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSPARENT;
	}

	@Override
	public void start() {
		if (mRunning) {
			return;
		}
		mRunning = true;
		mOffset = 0;
		scheduleSelf(mUpdater, SystemClock.uptimeMillis() + FRAME_DURATION);
		invalidateSelf();
	}

	@Override
	public void stop() {
		mRunning = false;
		mStopping = false;
		unscheduleSelf(mUpdater);
		invalidateSelf();
	}

	@Override
	public boolean isRunning() {
		return mRunning;
	}
}
