package com.com.em.gsgservice;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tabs over a pager of views: one tab per entry of the map (its key is the tab's title, its view
 * the page), in the map's order. Tapping a tab or swiping selects a page; the selected tab is
 * highlighted and its index is the current selected tab.
 */
public class ViewPagerIndicatorView extends LinearLayout {

	private final LinearLayout tabRow;
	private final ViewPager viewPager;
	private final List<TextView> tabs = new ArrayList<>();
	private int current_selected_tab = 0;

	public ViewPagerIndicatorView(Context context) {
		this(context, null);
	}

	public ViewPagerIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		tabRow = new LinearLayout(context);
		tabRow.setOrientation(HORIZONTAL);
		addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		viewPager = new ViewPager(context);
		viewPager.setId(View.generateViewId());
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
	}

	public void setupLayout(Map<String, View> pages) {
		tabRow.removeAllViews();
		tabs.clear();
		final List<View> views = new ArrayList<>(pages.values());
		int index = 0;
		for (String title : pages.keySet()) {
			TextView tab = new TextView(getContext());
			tab.setText(title);
			tab.setGravity(Gravity.CENTER);
			int pad = (int) (10 * getResources().getDisplayMetrics().density);
			tab.setPadding(pad, pad, pad, pad);
			final int position = index++;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			tabs.add(tab);
		}
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
				return view == object;
			}

			@NonNull
			@Override
			public Object instantiateItem(@NonNull ViewGroup container, int position) {
				View page = views.get(position);
				if (page.getParent() == null) {
					container.addView(page);
				}
				return page;
			}

			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
				container.removeView((View) object);
			}
		});
		selectTab(0);
	}

	private void selectTab(int position) {
		current_selected_tab = position;
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setTextColor(i == position ? Color.WHITE : Color.LTGRAY);
			tabs.get(i).setBackgroundColor(i == position ? Color.parseColor("#3F51B5") : Color.parseColor("#7986CB"));
		}
	}

	public int getCurrent_selected_tab() {
		return current_selected_tab;
	}
}
