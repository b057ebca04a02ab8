/*
 * Supplies one ScheduleListFragment page for each milestone in a pager; the tab count and the
 * title pattern are fixed when the adapter is built.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.india_new_jan_2019.snap.model.Milestone;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page count; milestoneList needs at least this many entries, because get throws for a
     * position at or beyond its size.
     */
    int mNumOfTabs;
    Fragment fragment = null;
    private List<Milestone> milestoneList;

    public ViewPagerAdapter(FragmentManager fm, List<Milestone> milestoneList, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.milestoneList = milestoneList;
    }

    @Override
    public Fragment getItem(int position) {
        // For a position from 0 to mNumOfTabs-1, a new fragment is built from the matching
        // milestone. Any other position returns the fragment stored by the previous call, or null
        // before the first call.
        for (int i = 0; i < mNumOfTabs; i++) {
            if (i == position) {
                fragment = ScheduleListFragment.newInstance(milestoneList.get(position));
                break;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles count from one: position 0 gives "Milestone 1".
        return "Milestone " + (position + 1);
    }
}
