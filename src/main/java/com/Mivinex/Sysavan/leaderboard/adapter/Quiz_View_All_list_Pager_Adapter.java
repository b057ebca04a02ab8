package com.Mivinex.Sysavan.leaderboard.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.leaderboard.fragment.Quiz_View_All_List_Pager_Fragment;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_leaderboard_Summary;

import java.lang.ref.WeakReference;

/**
 * Three-page pager for the quiz leaderboard, same period order as the global pager but with no
 * status string.
 */
public class Quiz_View_All_list_Pager_Adapter extends FragmentStatePagerAdapter {

	private Context _mContext;
	Model_Quiz_leaderboard_Summary modelQuizLeaderboardSummary;

	private int NumbOfTabs = 3;

	private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

	// Build a Constructor and assign the passed Values to appropriate values in
	// the class
	public Quiz_View_All_list_Pager_Adapter(FragmentManager fm, Context context,
			Model_Quiz_leaderboard_Summary modelLibChapterQuiz) {
		super(fm);
		if (context != null) {
			_mContext = context;
			this.modelQuizLeaderboardSummary = modelLibChapterQuiz;
		}
	}

	// This method return the fragment for the every position in the View Pager
	@Override
	public Fragment getItem(int position) {

		// 0 is today, 1 this week, 2 last week; other positions return null and are never
		// requested while getCount is 3.
		switch (position) {
		case 0:
			return Quiz_View_All_List_Pager_Fragment.newInstance(modelQuizLeaderboardSummary.getTodayRankList(),
					"Today");

		case 1:
			return Quiz_View_All_List_Pager_Fragment.newInstance(modelQuizLeaderboardSummary.getThisWeekRankList(),
					"This Week");

		case 2:
			return Quiz_View_All_List_Pager_Fragment.newInstance(modelQuizLeaderboardSummary.getLastWeekRankList(),
					"Last Week");

		default:
			break;
		}
		return null;
	}

	// This method return the Number of tabs for the tabs Strip
	@Override
	public int getCount() {
		// Keep equal to the number of cases in getItem.
		return NumbOfTabs;
	}

}
