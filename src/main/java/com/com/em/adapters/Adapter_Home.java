package com.com.em.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.com.em.api.fragments.Fragment_Deactivation;
import com.com.em.api.fragments.Fragment_Renew;
import com.com.em.api.fragments.Fragment_SyncUpdate;

/**
 * Three fixed pages in order: renew, deactivation and sync update.
 */
public class Adapter_Home extends FragmentStatePagerAdapter {

    private CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    private int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created
    private Context mContext;

    /**
     * With a null fm, Titles stays null and the count stays 0, so no pages are shown.
     */
    public Adapter_Home(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabsumb) {
        super(fm);
        if (fm != null) {
            this.Titles = mTitles;
            this.NumbOfTabs = mNumbOfTabsumb;
        }
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Fragment_Renew();
            case 1:
                return new Fragment_Deactivation();
            case 2:
                return new Fragment_SyncUpdate();
        }
        // Positions above 2 yield no fragment, so the tab count must not exceed 3. Titles needs
        // one entry per tab.
        return null;
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }


}
