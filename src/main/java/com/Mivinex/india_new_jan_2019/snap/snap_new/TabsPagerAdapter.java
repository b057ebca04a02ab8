package com.Mivinex.india_new_jan_2019.snap.snap_new;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The six pages of the SNAAP boarding, one per dot: the parent e-mail step (page 1), the entry
 * test report (page 3) and the calendar step (page 4) each have their page; pages 0, 2 and 5 show
 * the plain boarding page.
 */
public class TabsPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGES = 6;

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new SecondFragment();
            case 3:
                return new Fourfragment();
            case 4:
                return new SeventhFragment();
            default:
                return new SixFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGES;
    }
}
