/*
 * Feeds a ViewPager three answer-key tabs in the fixed order right, wrong, skipped. Each tab is a
 * report fragment built from its status string and the matching question list.
 * FragmentStatePagerAdapter creates these fragments on demand and may destroy and recreate them as
 * the user pages away.
 */
package com.Mivinex.india_new_jan_2019.instant_test.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.india_new_jan_2019.instant_test.fragment.InstantChapterTestAnswerKeyReportFragment;
import com.Mivinex.indonesia.report.bean.All;

import java.util.List;

public class InstantChapterTestPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Fixed at three to match the three cases handled in getItem.
     */
    private int COUNT = 3;
    private List<All> right, wrong, skipped;

    public InstantChapterTestPagerAdapter(FragmentManager fm, List<All> right, List<All> wrong, List<All> skipped) {
        super(fm);
        this.right = right;
        this.wrong = wrong;
        this.skipped = skipped;

    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new InstantChapterTestAnswerKeyReportFragment( "right",right);
            case 1:
                return new InstantChapterTestAnswerKeyReportFragment( "wrong",wrong);
            case 2:
                return new InstantChapterTestAnswerKeyReportFragment( "skipped",skipped);
        }

        // Only reached for positions outside 0 to 2, which the pager does not request while
        // getCount returns three.
        return null;
    }

    @Override
    public int getCount() {
        return COUNT;
    }
}
