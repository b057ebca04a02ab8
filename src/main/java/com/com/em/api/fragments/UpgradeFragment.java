/*
 * Shows a two-page ViewPager under a SlidingTabLayout whose tab titles come from Constants. The
 * pages are supplied by Adapter_Home, and the tab strip is linked to the pager after the pager
 * gets its adapter.
 */
package com.com.em.api.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.Adapter_Home;
import com.com.em.util.Constants;
import com.com.slider.SlidingTabLayout;

public class UpgradeFragment extends Fragment
{
	private Adapter_Home mAdapter;
	private ViewPager viewPager;
	private SlidingTabLayout tabs;
	private CharSequence Titles[] = {Constants.txt_msg_renew , Constants.txt_msg_deactivation};
	/**
	 * Must match the length of Titles, since both are passed to the adapter together.
	 */
	private int Numboftabs =2;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
	}
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Writes this screen's code, 15, into the shared static Constants.SCREEN_CODE.
		Constants.SCREEN_CODE=15;
		
		View v = inflater.inflate(R.layout.upgrade_fragment, container, false);
		viewPager = (ViewPager)v.findViewById(R.id.pager);
		
		// The adapter uses the activity's support fragment manager, not this fragment's child
		// manager.
		mAdapter = new Adapter_Home(getActivity().getSupportFragmentManager(),Titles,Numboftabs);
		
		viewPager.setAdapter(mAdapter);
		tabs = (SlidingTabLayout) v.findViewById(R.id.tabs);
		tabs.setDistributeEvenly(true);
		tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			
			@Override
			public int getIndicatorColor(int position) {
				return getResources().getColor(com.android.em.process.R.color.tabsScrollColor_package);
			}
		});
		
		// Sets white as the selected indicator colour after the colorizer has been installed.
		tabs.setSelectedIndicatorColors(Color.parseColor("#FFFFFF"));
		tabs.setViewPager(viewPager);
		
		return v;
		
		
	}
	
	public void onResume()
	{
		super.onResume();
	}
}
