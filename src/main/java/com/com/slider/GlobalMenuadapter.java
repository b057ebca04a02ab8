package com.com.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The service menu of the sliding drawer: a header row per group (service position -2) followed
 * by its services; the service on screen (its id is the clicked service id) is highlighted. Items
 * are the drawer's FlyingSliderServices entries.
 */
public class GlobalMenuadapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<MultiDirectionSlidingDrawer.FlyingSliderServices> services;
	private final int clickedServiceId;

	public GlobalMenuadapter(Context context, ArrayList<MultiDirectionSlidingDrawer.FlyingSliderServices> services,
			int clickedServiceId) {
		this.context = context;
		this.services = services;
		this.clickedServiceId = clickedServiceId;
	}

	@Override
	public int getCount() {
		return services == null ? 0 : services.size();
	}

	@Override
	public Object getItem(int position) {
		return services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		MultiDirectionSlidingDrawer.FlyingSliderServices item = services.get(position);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
		boolean header = item.getClicked_service_pos() == -2;
		row.setText(header ? item.getClicked_group_name() : item.getClicked_service_name());
		row.setTypeface(header ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		row.setPadding(header ? padding : padding * 2, padding, padding, padding);
		boolean current = !header && item.getClicked_service_id() == clickedServiceId;
		row.setTextColor(current ? Color.WHITE : Color.DKGRAY);
		row.setBackgroundColor(header ? Color.parseColor("#E0E0E0") : current ? Color.parseColor("#3F51B5") : Color.TRANSPARENT);
		return row;
	}
}
