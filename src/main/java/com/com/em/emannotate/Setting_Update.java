package com.com.em.emannotate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.Adapter_Home;
import com.com.em.util.Constants;
import com.com.slider.SlidingTabLayout;

/**
 * Settings screen with three tabs in a ViewPager. The tab titles come from Constants.
 */
public class Setting_Update extends FragmentActivity{

	private Adapter_Home mAdapter;
	private ViewPager viewPager;
	private SlidingTabLayout tabs;
	private CharSequence Titles[]={Constants.renew,Constants.txt_msg_deactivation,Constants.sync};
	/**
	 * Must equal the length of Titles; the adapter receives both.
	 */
	private int Numboftabs =3; 
	Context _mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_update);
		_mContext = Setting_Update.this;
		IntvIew();
	}

	private void IntvIew() {
		viewPager = (ViewPager) findViewById(R.id.pager);
		mAdapter = new Adapter_Home(getSupportFragmentManager(),Titles,Numboftabs);
		viewPager.setAdapter(mAdapter);

		// Assiging the Sliding Tab Layout View
		tabs = (SlidingTabLayout) findViewById(R.id.tabs);
		// Tabs share the width evenly instead of scrolling.
		tabs.setDistributeEvenly(true); // To make the Tabs Fixed set this true, This makes the tabs Space Evenly in Available width
		// Setting Custom Color for the Scroll bar indicator of the Tab View
		tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				return getResources().getColor(com.android.em.process.R.color.tabsScrollColor_package);
			}
		});
		tabs.setSelectedIndicatorColors(Color.parseColor("#FFFFFF"));

		// Setting the ViewPager For the SlidingTabsLayout
		tabs.setViewPager(viewPager);
	}
}
