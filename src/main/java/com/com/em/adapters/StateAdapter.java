/*
 * BaseAdapter for a spinner that lists the description of each StateBean in the given list.
 * getView inflates the state_spinner row only when no recycled view is given, storing a Holder as
 * the view's tag so reused rows skip the lookup. Each row's text is set to black, 15 sp, cut off
 * with an ellipsis at the end.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.ProfileBean;
import com.com.em.bean.StateBean;
import com.com.em.licensingservice.services.LicenseDbManager;

import java.util.ArrayList;

public class StateAdapter extends BaseAdapter {

	Context context;
	LayoutInflater layoutInflator;
	/**
	 * Reassigned on every getView call and used only within that call.
	 */
	private Holder holder;
	ArrayList<StateBean> adapt_list;
	ArrayList<ProfileBean> listread;
	ArrayList<ProfileBean> listtoreadinfo;
	ArrayList<String> list;
	ProfileBean profilebean;
	LicenseDbManager licensedbmanager;

	/**
	 * The resourceId argument is not read; rows always use the state_spinner layout.
	 */
	public StateAdapter(Context context, int resourceId,
			ArrayList<StateBean> adapt_info) {
		this.context = context;
		this.adapt_list = adapt_info;
		layoutInflator = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {

		return adapt_list.size();
	}

	@Override
	public Object getItem(int pos) {

		return adapt_list.get(pos);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	// it returns child view
	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int int_position, View view, ViewGroup parent) {

		holder = null;

		// A new row is inflated and tagged with its holder; a recycled row gets its holder back
		// from the tag.
		if (view == null) {
			holder = new Holder();
			view = (ViewGroup) layoutInflator.inflate(
					R.layout.state_spinner, parent, false);

			holder.txtSpinnerValue = (TextView) view
					.findViewById(R.id.text_state_spinner);
			view.setTag(holder);

		} else {
			holder = (Holder) view.getTag();
		}

		// If setting the text or style throws, the stack trace is printed and the view is returned
		// with whatever it last showed.
		try {

			holder.txtSpinnerValue.setText(adapt_list.get(int_position)
					.getDescription());
			holder.txtSpinnerValue.setTextColor(Color.BLACK);
			holder.txtSpinnerValue.setTextSize(15);
			// Long descriptions are cut at the end with an ellipsis instead of wrapping.
			holder.txtSpinnerValue.setEllipsize(TruncateAt.END);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * Holds the row's text view so it is looked up once per inflated row.
	 */
	static class Holder {

		private TextView txtSpinnerValue;

	}
}
