/*
 * Shows one expandable card per previous-year paper group and turns taps on the card's three
 * actions into activity launches. Binding sets the title, the expand state and four click
 * listeners, each of which reads the group at the position captured at bind time. The take-test
 * action converts the group's "H:M:S" time to minutes and opens IITJEETakeTestActivity. The two
 * view actions rebuild the shared bean list with a single bean and pass it to
 * startPaperTypeService, differing only in the answer-visibility string.
 */
package com.com.em.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.TestEng.IITJEETakeTestActivity;
import com.com.em.api.model.PreviousYearGroupModel;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.emannotate.DisplayPaperTypeListing;
import com.com.em.emannotate.DisplayPaperTypeService;

import java.util.ArrayList;

public class Adapter_PreviousYearPaper extends RecyclerView.Adapter<Adapter_PreviousYearPaper.MyViewHolder> {
	private Context context;
	private ArrayList<PreviousYearGroupModel> groups;
	private ExpandableListView exp;
	/**
	 * Holds the caller's list reference rather than a copy, so the clear-and-add done on each view
	 * tap changes the caller's list too.
	 */
	ArrayList<PaperMasterBean> arrPaperMasterBeans;

	public Adapter_PreviousYearPaper(Context context, ArrayList<PreviousYearGroupModel> groups,
			ArrayList<PaperMasterBean> arrPaperMasterBeans) {
		this.context = context;
		this.groups = groups;
		this.arrPaperMasterBeans = arrPaperMasterBeans;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false);

		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		String group_name = groups.get(position).getYear_name();
		holder.title.setText(group_name);
		holder.cardView.setCardElevation(3.0f);

		// Holders are recycled, so every bind resets the expand state: row 0 opens with an up
		// arrow and every other row closes with a down arrow, which also drops any expansion the
		// user made by tapping.
		if (position == 0) {
			if (holder.rel.getVisibility() == View.GONE) {
				holder.rel.setVisibility(View.VISIBLE);
				holder.arrow.setImageResource(R.drawable.arrow_up);
			}
		} else {
			if (holder.rel.getVisibility() == View.VISIBLE) {
				holder.rel.setVisibility(View.GONE);
				holder.arrow.setImageResource(R.drawable.arrow_down);
			}
		}
		// Each listener uses the position passed to this bind, not the holder's current adapter
		// position.
		holder.li_take_test.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A time that can't be parsed arrives here as -1 and is sent to the activity
				// unchanged.
				final int time = parseTimeToMinutes(groups.get(position).getMax_time());
				Intent intent = new Intent(context, IITJEETakeTestActivity.class);
				intent.putExtra("pyp_paper_id", groups.get(position).getPaper_id());
				intent.putExtra("pyp_paper_name", groups.get(position).getYear_name());
				intent.putExtra("pyp_time", time);
				intent.putExtra("instruction_hide", "instruction_hide");
				context.startActivity(intent);
			}
		});
		holder.li_view_solved_paper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing first means that, for a non-null list, it holds exactly one bean when
				// startPaperTypeService reads element 0.
				if (null != arrPaperMasterBeans && arrPaperMasterBeans.size() > 0)
					arrPaperMasterBeans.clear();
				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				// Setting this flag to true makes startPaperTypeService take its
				// DisplayPaperTypeService branch.
				objPaperMasterBean.setSingleLevelFound(true);
				objPaperMasterBean.setPaper_id(groups.get(position).getPaper_id());
				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmLangType("English");
				objPaperServiceDetailBean.setmService_Name(groups.get(position).getYear_name());

				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				arrPaperMasterBeans.add(objPaperMasterBean);
				// Here "view_answer_visible" is passed; the view-paper listener below builds the
				// same bean but passes "view_answer_not_visible".
				startPaperTypeService(arrPaperMasterBeans, "view_answer_visible");
			}
		});
		holder.li_view_paper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != arrPaperMasterBeans && arrPaperMasterBeans.size() > 0)
					arrPaperMasterBeans.clear();
				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				objPaperMasterBean.setSingleLevelFound(true);
				objPaperMasterBean.setPaper_id(groups.get(position).getPaper_id());
				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmLangType("English");
				objPaperServiceDetailBean.setmService_Name(groups.get(position).getYear_name());
				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				arrPaperMasterBeans.add(objPaperMasterBean);
				startPaperTypeService(arrPaperMasterBeans, "view_answer_not_visible");
			}
		});

		// Tapping the header flips the body between shown and hidden and swaps the arrow to match.
		holder.rel_parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (holder.rel.getVisibility() == View.GONE) {
					holder.rel.setVisibility(View.VISIBLE);
					holder.arrow.setImageResource(R.drawable.arrow_up);
				} else {
					holder.rel.setVisibility(View.GONE);
					holder.arrow.setImageResource(R.drawable.arrow_down);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// The row count comes straight from groups, so groups must not be null.
		return groups.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView title;
		public ImageView arrow;
		public LinearLayout li_view_paper, li_view_solved_paper, li_take_test;
		public RelativeLayout rel, rel_parent;
		public CardView cardView;

		public MyViewHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.group_name);
			rel = (RelativeLayout) view.findViewById(R.id.rel);
			arrow = (ImageView) view.findViewById(R.id.arrow_indicator);
			li_view_paper = (LinearLayout) view.findViewById(R.id.li_view_paper);
			li_view_solved_paper = (LinearLayout) view.findViewById(R.id.li_view_solved_paper);
			li_take_test = (LinearLayout) view.findViewById(R.id.li_take_test);
			rel_parent = (RelativeLayout) view.findViewById(R.id.rel_parent);
			cardView = (CardView) view.findViewById(R.id.main_rel);
		}
	}

	/**
	 * Only element 0 of the list is read. Its single-level flag picks DisplayPaperTypeService
	 * (true) or DisplayPaperTypeListing (false), and either way that bean is bundled under "data".
	 * An empty list makes get(0) throw; the catch prints the trace and no activity starts.
	 */
	private void startPaperTypeService(ArrayList<PaperMasterBean> arrPaperMasterBeansLocal,
			String mSelectServiceType) {
		try {

			Intent pPowerPointIntent = null;
			Bundle objPPUPaperBundle = new Bundle();

			if (!arrPaperMasterBeansLocal.get(0).isSingleLevelFound()) {
				pPowerPointIntent = new Intent(context, DisplayPaperTypeListing.class);
				objPPUPaperBundle.putSerializable("data", arrPaperMasterBeansLocal.get(0));
			} else {
				pPowerPointIntent = new Intent(context, DisplayPaperTypeService.class);
				objPPUPaperBundle.putSerializable("data", arrPaperMasterBeansLocal.get(0));
			}
			// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
			// Activity, and SINGLE_TOP reuses a matching activity already at the top of the task.
			pPowerPointIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			pPowerPointIntent.putExtra("bundle", objPPUPaperBundle);
			pPowerPointIntent.putExtra("isViewAnswerVisible", mSelectServiceType);
			context.startActivity(pPowerPointIntent);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * Reads "H:M:S" as hours*60 + minutes + seconds/60. For "01:30:45" that is 60 + 30 + 0.75 =
	 * 90.75, which returns 90.
	 */
	public int parseTimeToMinutes(String time) {
		double minutes = 0;
		try {
			String[] split = time.split(":");

			minutes += Double.parseDouble(split[0]) * 60;
			minutes += Double.parseDouble(split[1]);
			minutes += (Double.parseDouble(split[2]) / 60);
		} catch (Exception e) {
			// A null time, fewer than three parts or a non-numeric part all end up here and yield
			// -1.
			return -1;
		}

		// The int cast drops the fractional minutes from the seconds part, so any seconds under 60
		// add nothing.
		return (int) minutes;
	}

}
