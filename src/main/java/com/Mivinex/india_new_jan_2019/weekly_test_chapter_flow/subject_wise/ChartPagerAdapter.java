/*
 * Pager adapter that supplies one chart fragment per tab, choosing the fragment type by mode. The
 * four-argument constructor leaves mode at 0 and serves ChartFragment pages built from a
 * QuestionWiseAnalysi list. The five-argument constructor sets mode and, when it is 1, serves
 * SubjectChartFragment pages built from a QuestionWiseAnalysi_ list. Each page receives its tab
 * position and the same shared list.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.QuestionWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.QuestionWiseAnalysi_;

import java.util.ArrayList;

public class ChartPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount returns this unchecked, but getItem only builds positions 0 to 2. The tab count
     * must therefore be at most 3, or getItem returns null for the extra positions.
     */
    private int numOfTabs;
    private Context context;
    private ArrayList<QuestionWiseAnalysi> getQuestionWiseAnalysis;
    private ArrayList<QuestionWiseAnalysi_> getQuestionWiseAnalysis_;
    /**
     * Defaults to 0, so the four-argument constructor always selects the ChartFragment branch.
     */
    int mode = 0;

    public ChartPagerAdapter(FragmentManager fm, int NumOfTabs, Context mContext, ArrayList<QuestionWiseAnalysi> getQuestionWiseAnalysis) {
        super(fm);
        this.numOfTabs = NumOfTabs;
        this.context = mContext;
        this.getQuestionWiseAnalysis = getQuestionWiseAnalysis;
    }

    /**
     * In this constructor the QuestionWiseAnalysi list stays null. A mode other than 0 or 1 makes
     * getItem return null for every position.
     */
    public ChartPagerAdapter(FragmentManager fm, int NumOfTabs, Context mContext, ArrayList<QuestionWiseAnalysi_> getQuestionWiseAnalysis_, int mode) {

        super(fm);
        this.numOfTabs = NumOfTabs;
        this.context = mContext;
        this.getQuestionWiseAnalysis_ = getQuestionWiseAnalysis_;
        this.mode = mode;
    }

    @Override
    public Fragment getItem(int i) {
        // Each branch passes the list held for that mode; the list belonging to the other
        // constructor is null and is never read here.
        if (mode == 0) {
            switch (i) {
                case 0:
                    return ChartFragment.newInstance(0, getQuestionWiseAnalysis);
                case 1:
                    return ChartFragment.newInstance(1, getQuestionWiseAnalysis);
                case 2:
                    return ChartFragment.newInstance(2, getQuestionWiseAnalysis);
                default:
                    return null;
            }
        } else if (mode == 1) {
            switch (i) {
                case 0:
                    return SubjectChartFragment.newInstance(0, getQuestionWiseAnalysis_);
                case 1:
                    return SubjectChartFragment.newInstance(1, getQuestionWiseAnalysis_);
                case 2:
                    return SubjectChartFragment.newInstance(2, getQuestionWiseAnalysis_);
                default:
                    return null;
            }
        }

        return null;

    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
