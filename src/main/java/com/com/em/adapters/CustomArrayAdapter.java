/*
 * Supplies spinner rows that show the description of each BeanProfile in black 15-unit text, cut
 * off with an ellipsis at the end. Only the context and list arguments of the constructor are
 * used. Rows are recycled through a Holder kept in each view's tag.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.BeanProfile;
import com.com.em.bean.ProfileBean;
import com.com.em.licensingservice.services.LicenseDbManager;

import java.util.ArrayList;

public class CustomArrayAdapter extends BaseAdapter
{
	ArrayList<ProfileBean> listtoreadinfo;
	ArrayList<ProfileBean> listread;
	ArrayList<BeanProfile> adapt_list;
	ArrayList<String> list;
	Context context;
	LayoutInflater layoutInflator;
	ProfileBean profilebean;
	LicenseDbManager licensedbmanager;
	private Holder holder;

	/***
	 * 
	 * Constructor.
	 */
	public CustomArrayAdapter(Context ctx, int resource,
			ArrayList<BeanProfile> list)
	{
		this.context = ctx;
		this.adapt_list = list;
		layoutInflator = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return adapt_list.size();
	}

	@Override
	public Object getItem(int pos)
	{
		return adapt_list.get(pos);
	}

	@Override
	public long getItemId(int pos)
	{
		return pos;
	}

	@Override
	public View getView(int position, View view, ViewGroup parentView)
	{
		// holder is a field that is reset on every call, then set from either a new row or a
		// recycled one.
		holder = null;
		if (view == null)
		{
			holder = new Holder();
			// Inflated against the parent with attachToRoot false, so the layout parameters from
			// the XML apply while the adapter view adds the row itself.
			view = (ViewGroup) layoutInflator.inflate(
					R.layout.profile_spinner_text, parentView, false);
			holder.txtSpinnerValue = (TextView) view
					.findViewById(R.id.text_profile_spinner);
			view.setTag(holder);
		} else
		{
			holder = (Holder) view.getTag();
		}

		try
		{
			holder.txtSpinnerValue.setText(adapt_list.get(position)
					.getDescription());
			holder.txtSpinnerValue.setTextColor(Color.BLACK);
			// A plain float size is read as scaled pixels (sp).
			holder.txtSpinnerValue.setTextSize(15);
			holder.txtSpinnerValue.setEllipsize(TextUtils.TruncateAt.END);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * 
	 * <p>
	 * This class implements the UI components and holds its reference.
	 * </p>
	 */

	static class Holder
	{
		private TextView txtSpinnerValue;
	}
}
