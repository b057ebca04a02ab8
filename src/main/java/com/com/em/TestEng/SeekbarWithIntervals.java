package com.com.em.TestEng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

/**
 * A seek bar with a label over each of its stops (the answer of a 0 to 9 question: stop 0 is "no
 * answer", stop i + 1 is digit i). Its progress is the index of the chosen stop.
 */
public class SeekbarWithIntervals extends LinearLayout {

	private final LinearLayout intervalsRow;
	private final SeekBar seekBar;

	public SeekbarWithIntervals(Context context) {
		this(context, null);
	}

	public SeekbarWithIntervals(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		intervalsRow = new LinearLayout(context);
		intervalsRow.setOrientation(HORIZONTAL);
		addView(intervalsRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		seekBar = new SeekBar(context);
		addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** One stop per interval, labelled with it. */
	public void setIntervals(List<String> intervals) {
		intervalsRow.removeAllViews();
		for (String interval : intervals) {
			TextView label = new TextView(getContext());
			label.setText(interval);
			label.setGravity(Gravity.CENTER);
			intervalsRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		seekBar.setMax(Math.max(0, intervals.size() - 1));
	}

	public void setProgress(int progress) {
		seekBar.setProgress(progress);
	}

	public int getProgress() {
		return seekBar.getProgress();
	}
}
