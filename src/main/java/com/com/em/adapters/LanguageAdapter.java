/*
 * Shows a list of entries, each row showing a bean's subject name, and marks one row as chosen.
 * The chosen row is the one whose position equals lastPosition, which is set from the constructor.
 * That row gets the tick and orange text, while every other row hides the tick and gets a white
 * background and grey text.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.SchedulerCalenderBean;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

	private ArrayList<SchedulerCalenderBean> al_BoardClassSubjectBean;
	private Context context;
	private int lastPosition = -1;
	public byte screenCode;

	public LanguageAdapter(ArrayList<SchedulerCalenderBean> al_BoardClassSubjectBean, Context context, int lastPosition) {
		Log.e("EM", "SubjectsAdapter ::Const");
		this.al_BoardClassSubjectBean = al_BoardClassSubjectBean;
		this.context = context;
		this.lastPosition = lastPosition;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_row_view_tab, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		Log.e("EM", "SubjectsAdapter ::onBindViewHolder::::::::Position::::" + position + "::::::::::Select Pos::::" + lastPosition);
		final SchedulerCalenderBean schedulerCalenderBean = al_BoardClassSubjectBean.get(position);
		holder.schedule_name.setText(schedulerCalenderBean.getSubjectName());

		// With lastPosition 2, only row 2 shows the tick; passing -1 leaves every row unmarked.
		// The chosen branch does not reset the background, so a recycled row keeps the white it
		// was given when last unchosen.
		if (lastPosition == position) {
			holder.ivTick.setVisibility(View.VISIBLE);
			holder.schedule_name.setTextColor(Color.parseColor("#FE8E53"));
		} else {
			holder.ivTick.setVisibility(View.GONE);
			holder.schedule_name.setBackgroundColor(Color.parseColor("#FFFFFF"));
			holder.schedule_name.setTextColor(Color.parseColor("#848484"));
		}

	}


	@Override
	public int getItemCount() {
		Log.e("EM", "LanguageAdapter ::getItemCount  " + al_BoardClassSubjectBean.size());
		return al_BoardClassSubjectBean.size();
	}

	private void setAnimation(View viewToAnimate, int position) {
		// This shares lastPosition with the highlight in onBindViewHolder, so calling it would
		// also move which row is marked as chosen.
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
		try {
			// getIdentifier returns 0 for a name with no matching resource; -1 means the lookup
			// itself threw.
			return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public RelativeLayout row_container;
		public TextView schedule_name;
		public TextView schedule_date;
		private ImageView ivTick;

		public ViewHolder(View view) {
			super(view);

			schedule_name = (TextView) view.findViewById(R.id.sch_name);
			row_container = (RelativeLayout) view.findViewById(com.android.em.process.R.id.rel_class_row);
			// ivTick is private but still reachable from onBindViewHolder, because the holder is
			// nested inside the adapter.
			ivTick = (ImageView) view.findViewById(R.id.iv_tick);
		}
	}
}
