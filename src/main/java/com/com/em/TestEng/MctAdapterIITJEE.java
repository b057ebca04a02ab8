package com.com.em.TestEng;

import android.app.Activity;

import com.com.em.adapters.MctAdapter;
import com.com.em.bean.McqBean;

import java.util.ArrayList;

/**
 * The chapter checklist of a multi-chapter test: MctAdapter's list with the chapter at the given
 * position (the one the student is in) checked at the start instead of the first.
 */
public class MctAdapterIITJEE extends MctAdapter {

	public MctAdapterIITJEE(ArrayList<McqBean> chapters, Activity activity, int selectedPosition) {
		super(chapters, activity);
		int[] indexes = getIndexes();
		if (selectedPosition >= 0 && selectedPosition < indexes.length) {
			for (int pos = 0; pos < indexes.length; pos++) {
				indexes[pos] = pos == selectedPosition ? 1 : 0;
			}
		}
	}
}
