/*
 * Creates one WeeklyTestListFragment page for each W_Test_Detail. Each page gets that entry's
 * subject name and id and the same viewpagerPos. The page title is also the subject name. A null
 * or empty list gives zero pages, so getItem and getPageTitle are not reached.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class In_Weekly_Test_Pager_new extends FragmentPagerAdapter {

    private ArrayList<W_Test_Detail> test_details;
    private int viewpagerPos;

    public In_Weekly_Test_Pager_new(FragmentManager fragmentManager, ArrayList<W_Test_Detail> details, int viewPagerPosition) {
        super(fragmentManager);
        this.test_details = details;
        this.viewpagerPos = viewPagerPosition;
    }


    @Override
    public Fragment getItem(int position) {

        // With FragmentPagerAdapter, getItem is called only when no fragment exists yet for a
        // position, so the page built here is reused afterwards.
        return new WeeklyTestListFragment(test_details.get(position).getSubject_name(), test_details.get(position).getSubject_id(), viewpagerPos);
    }

    @Override
    public int getCount() {
        // Guards against a null list, which getItem and getPageTitle do not check themselves.
        return (test_details != null && test_details.size() > 0) ? test_details.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return test_details.get(position).getSubject_name();
    }


}
