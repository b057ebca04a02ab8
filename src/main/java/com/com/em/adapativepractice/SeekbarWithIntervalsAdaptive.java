package com.com.em.adapativepractice;

import android.content.Context;
import android.util.AttributeSet;

import com.com.em.TestEng.SeekbarWithIntervals;

/**
 * The 0 to 9 answer seek bar of the adaptive practice screen.
 */
public class SeekbarWithIntervalsAdaptive extends SeekbarWithIntervals {

	public SeekbarWithIntervalsAdaptive(Context context) {
		super(context);
	}

	public SeekbarWithIntervalsAdaptive(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
