/*
 * Supplies a fixed three-page pager of answer-key lists. Page 0 shows right answers, page 1 wrong
 * answers and page 2 skipped ones. Each page is a new WeeklyNewAnswerKeyFragment that receives its
 * list and a flag equal to its position; the fragment uses that flag to choose its empty-list
 * message.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest.Adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.india_new_jan_2019.AssesmentTest.Model.WeeklyNewAnswerKeyModel;
import com.Mivinex.india_new_jan_2019.AssesmentTest.WeeklyNewAnswerKeyFragment;

import java.util.ArrayList;

public class WeeklyAnswerKeyViewPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<WeeklyNewAnswerKeyModel> mRightAnswerList;
    private final ArrayList<WeeklyNewAnswerKeyModel> mSkippedAnswerList;
    private final ArrayList<WeeklyNewAnswerKeyModel> mWrongAnswerList;

    /**
     * The constructor takes the lists in the order right, wrong, skipped, which differs from the
     * order the fields are declared in.
     */
    public WeeklyAnswerKeyViewPagerAdapter(FragmentManager fm, ArrayList<WeeklyNewAnswerKeyModel> rightAnswerList,
                                           ArrayList<WeeklyNewAnswerKeyModel> wrongAnswerList, ArrayList<WeeklyNewAnswerKeyModel> skippedAnswerList) {
        super(fm);
        mRightAnswerList = rightAnswerList;
        mSkippedAnswerList = skippedAnswerList;
        mWrongAnswerList = wrongAnswerList;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("sizelist", "position " + position);
        // Each flag passed here must equal its page position, because the fragment maps flags 0, 1
        // and 2 to the right, wrong and skipped messages.
        if (position == 0) {
            return WeeklyNewAnswerKeyFragment.newInstance(mRightAnswerList, 0);
        } else if (position == 1) {
            return WeeklyNewAnswerKeyFragment.newInstance(mWrongAnswerList, 1);
        } else if (position == 2) {
            return WeeklyNewAnswerKeyFragment.newInstance(mSkippedAnswerList, 2);
        }

        // Returned for any position outside 0–2. The pager never asks for one, because getCount
        // returns 3.
        return null;
    }

    @Override
    public int getCount() {
        // This count must stay equal to the number of branches in getItem.
        return 3;
    }

}
