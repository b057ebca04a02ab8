package com.Mivinex.Sysavan.leaderboard.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.leaderboard.fragment.Global_View_All_List_Pager_Fragment;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Global_Summary;

import java.lang.ref.WeakReference;

/**
 * Pager of three rank-list pages for the global leaderboard, all built from one summary model and
 * one status string.
 */
public class Global_View_All_list_Pager_Adapter
		extends FragmentStatePagerAdapter {

	private Context _mContext;
	String global_status;
	Model_Quiz_Global_Summary modelQuizGlobalSummary;

	private int NumbOfTabs = 3;

	private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

	// Build a Constructor and assign the passed Values to appropriate values in
	// the class
	public Global_View_All_list_Pager_Adapter(FragmentManager fm, Context context,
			Model_Quiz_Global_Summary modelLibChapterQuiz, String global_status) {
		super(fm);
		if (context != null) {
			_mContext = context;
			this.global_status = global_status;
			this.modelQuizGlobalSummary = modelLibChapterQuiz;
		}
	}

	// This method return the fragment for the every position in the View Pager
	@Override
	public Fragment getItem(int position) {
		// Position picks the period: 0 is today, 1 this week, 2 last week, and the label passed
		// along names the page. Other positions return null, which getCount's fixed 3 keeps out of
		// reach.
		switch (position) {
		case 0:
			return Global_View_All_List_Pager_Fragment.newInstance(modelQuizGlobalSummary.getTodayRankList(),
					global_status, "Today");

		case 1:
			return Global_View_All_List_Pager_Fragment.newInstance(modelQuizGlobalSummary.getThisWeekRankList(),
					global_status, "This Week");

		case 2:
			return Global_View_All_List_Pager_Fragment.newInstance(modelQuizGlobalSummary.getLastWeekRankList(),
					global_status, "Last Week");

		default:
			break;
		}
		return null;
	}

	// This method return the Number of tabs for the tabs Strip

	@Override
	public int getCount() {
		// Must equal the number of cases handled in getItem.
		return NumbOfTabs;
	}
}
