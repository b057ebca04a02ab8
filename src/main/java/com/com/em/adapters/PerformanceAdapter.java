/*
 * Builds list rows from two parallel string arrays: titles set the row count, and values fill the
 * second column. Row 0 is a header showing the bold, centred title, with layout_first_id hidden or
 * shown according to the constructor flag. Every other row shows a title and its value. Rows reuse
 * views through a ViewHolder stored as the view's tag.
 */
package com.com.em.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;

public class PerformanceAdapter extends BaseAdapter
{
	private Activity activity;
	private LayoutInflater inflater = null;
	/**
	 * Indexed in step with textValuesArray; because getCount uses textArray, textValuesArray needs
	 * at least as many entries.
	 */
	String textArray[] = null;
	String textValuesArray[] = null;
	private int selectedPos;
	
	boolean headerDisable = false;
	public PerformanceAdapter(Activity a, String[] titles, String[] values, boolean headerDisale) 
	{
		this.activity = a;
		textArray = titles;
		textValuesArray = values;
		this.headerDisable = headerDisale;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() 
	{
		return textArray.length;
	}

	@Override
	public Object getItem(int position) 
	{
		return position;
	}

	/**
	 * Only redraws the list; the argument is not stored.
	 */
	public void setSelectedPosition(int position) 
	{
	    notifyDataSetChanged();
	}
	
	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View vi = convertView;
		final ViewHolder holder;
		// A new row is inflated and its holder tagged only when there is no view to reuse; a
		// recycled view gets its holder back from the tag.
		if(convertView==null)
		{
			vi = inflater.inflate(R.layout.singlerow, null);
			holder = new ViewHolder();
			holder.name = (TextView)vi.findViewById(com.ebs.android.sdk.R.id.txtTitle);
			holder.values = (TextView)vi.findViewById(R.id.txtValues);
			holder.txtTitle1 = (TextView)vi.findViewById(R.id.txtTitle1);
			holder.layout_first_id = (LinearLayout)vi.findViewById(R.id.layout_first_id);
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)vi.getTag();
		}
		
		if(position == 0)
		{
			// With the flag set, the header shows txtTitle1 alone and hides layout_first_id;
			// without it, layout_first_id stays visible and the title gets a fixed dark colour.
			if(headerDisable)
			{
				holder.txtTitle1.setVisibility(View.VISIBLE);
				holder.txtTitle1.setText(textArray[position]);
				holder.txtTitle1.setTextSize(18);
				holder.txtTitle1.setPadding(5, 0, 0, 0);
				holder.txtTitle1.setGravity(Gravity.CENTER_HORIZONTAL);
				holder.txtTitle1.setTypeface(null, Typeface.BOLD);
				holder.name.setVisibility(View.GONE);
				holder.values.setVisibility(View.GONE);
				holder.layout_first_id.setVisibility(View.GONE);
			}
			else
			{
				holder.txtTitle1.setVisibility(View.VISIBLE);
				holder.layout_first_id.setVisibility(View.VISIBLE);
				holder.txtTitle1.setText(textArray[position]);
				holder.txtTitle1.setTextSize(18);
				holder.txtTitle1.setPadding(5, 0, 0, 0);
				holder.txtTitle1.setGravity(Gravity.CENTER_HORIZONTAL);
				holder.txtTitle1.setTypeface(null, Typeface.BOLD);
				holder.txtTitle1.setTextColor(Color.parseColor("#242c59"));
				holder.name.setVisibility(View.GONE);
				holder.values.setVisibility(View.GONE);
			}
			
			// The cast needs layout_first_id's parent to be a RelativeLayout. Heights are in
			// pixels: 58 when the header title contains "Understanding", otherwise 40, applied in
			// both header modes.
			RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) holder.layout_first_id.getLayoutParams();
			if(textArray[position].contains("Understanding"))
				parms.height = 58;
			else
				parms.height = 40;
			holder.layout_first_id.setLayoutParams(parms);
		}
		else
		{
			// Each visibility is set again because a recycled header view would otherwise keep its
			// title shown and its value fields hidden.
			holder.name.setVisibility(View.VISIBLE);
			holder.layout_first_id.setVisibility(View.GONE);
			holder.values.setVisibility(View.VISIBLE);
			holder.name.setText(textArray[position]);
			holder.name.setTextSize(18);
			holder.name.setPadding(5, 0, 0, 0);
			holder.txtTitle1.setVisibility(View.GONE);
			holder.values.setText(textValuesArray[position]);
			holder.values.setTextSize(18);
			holder.values.setPadding(0, 0, 0, 5);
		}
		return vi;
	}
	
	/**
	 * Holds a row's views so getView does not search the layout each time a view is reused.
	 */
	public class ViewHolder
	{
		public TextView name, values,txtTitle1;
		public LinearLayout layout_first_id;
	}
}
