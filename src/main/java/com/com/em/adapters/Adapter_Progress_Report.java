package com.com.em.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.com.em.api.fragments.Fragement_Study_Progress;
import com.com.em.api.fragments.Fragment_Graph_Report;
import com.com.em.api.fragments.Fragment_Performance_Report;

/**
 * A pager with three fixed pages: study progress, graph report and performance report.
 */
public class Adapter_Progress_Report extends FragmentPagerAdapter {
	private CharSequence Titles[]; // This will Store the Titles of the Tabs
									// which are Going to be passed when
									// ViewPagerAdapter is created
	private int NumbOfTabs; // Store the number of tabs, this will also be
							// passed when the ViewPagerAdapter is created

	// Build a Constructor and assign the passed Values to the instance values
	public Adapter_Progress_Report(FragmentManager fm, Context mContext, CharSequence mTitles[], int mNumbOfTabs) {
		super(fm);

		// With a null context, Titles stays null and the count stays 0, so the pager shows no
		// pages.
		if (mContext != null) {
			this.Titles = mTitles;
			this.NumbOfTabs = mNumbOfTabs;
		}
	}

	// This method return the fragment for the every position in the View Pager
	@Override
	public  Fragment getItem(int position) {

		Fragment mFragment = null;

		// Positions past 2 yield null. The tab count must not exceed 3, and Titles needs at least
		// that many entries.
		switch (position) {
			case 0:
				mFragment = new Fragement_Study_Progress();
				break;

			case 1:
				mFragment = new Fragment_Graph_Report();
				break;

			case 2:
				mFragment = new Fragment_Performance_Report();
				break;

			default:
				break;
		}

		return mFragment;
	}

	// This method return the titles for the Tabs in the Tab Strip
	@Override
	public CharSequence getPageTitle(int position) {
		return Titles[position];
	}

	// This method return the Number of tabs for the tabs Strip
	@Override
	public int getCount() {
		return NumbOfTabs;
	}
}
