/*
 * Binds subject models to rows that show a name and an icon, choosing the icon by looking up the
 * model's rack type id in the session's rack-type map. Types named topic or concept get fixed
 * icons. Anything else, including a failed lookup, gets a drawable found by turning the subject
 * name into a resource name, with the app logo as fallback. Rows slide in from the left once each,
 * starting after the position given to the constructor.
 */
package com.com.em.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.SubjectModel;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class ImprovementAreaAdapter extends RecyclerView.Adapter<ImprovementAreaAdapter.ViewHolder> {

	private ArrayList<SubjectModel> al_subsubject_chapter_Topic;
	private Context context;
	private int lastPosition = -1;
	public byte screenCode;
	public int rackTypeId;
	String selectedService = "";
	public String rackTypeName;

	public ImprovementAreaAdapter(ArrayList<SubjectModel> al_subsubject_chapter_Topic, Context context, int lastPosition) {
		Log.e("ImprovementAreaAdapter", "SubjectsAdapter ::Const");
		this.al_subsubject_chapter_Topic = al_subsubject_chapter_Topic;
		this.context = context;
		// Rows at or below this starting value never animate. With 3, rows 0 to 3 appear still and
		// row 4 is the first to slide in.
		this.lastPosition = lastPosition;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.e("ImprovementAreaAdapter", "SubjectsAdapter ::onCreateViewHolder");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.improvement_row_view, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		Log.e("ImprovementAreaAdapter", "SubjectsAdapter ::onBindViewHolder");
		final SubjectModel subjectModel = al_subsubject_chapter_Topic.get(position);
		LogEm.e("ImprovementAreaAdapter","::::::::::::::::::::::Totaln Size::::::::::"+al_subsubject_chapter_Topic.size());
		holder.subject_name.setText(subjectModel.getmName());

		// * *****To set the image Wrt Screen view. ,,*,

		try {
			selectedService = GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(subjectModel.getmRank_type_id()));
			// The map value is lowercased and then compared ignoring case, so 'Topic' and 'TOPIC'
			// both match.
			if (selectedService.toLowerCase().equalsIgnoreCase("topic")) {
				holder.subject_icon.setImageResource(R.drawable.topic);

			} else if (selectedService.toLowerCase().equalsIgnoreCase("concept")) {
				holder.subject_icon.setImageResource(R.drawable.concept_icon);

			} else {
				setProgressImage(subjectModel.getmName(), holder.subject_icon);
			}

		} catch (Exception e) {
			// if selected service is null then load subject icons.
			setProgressImage(subjectModel.getmName(), holder.subject_icon);

		}
		// end.

		setAnimation(holder.row_container, position);
	}

	public void setProgressImage(String sub_Name, ImageView subject_icon) {
		// Only the first of 2, 3 or 1 found in the name is spelled out, checked in that order, and
		// every occurrence of that digit is replaced. 'Maths-2' becomes 'maths-two'; the first
		// regex keeps the dash and the second turns it into an underscore, giving 'maths_two'.
		// 'Class 1 and 2' becomes 'class_1_and_two'.
		String subNameX = sub_Name.toLowerCase();
		if (subNameX.contains("2")) {
			subNameX = subNameX.replace("2", "two");
		} else if (subNameX.contains("3")) {
			subNameX = subNameX.replace("3", "three");
		} else if (subNameX.contains("1")) {
			subNameX = subNameX.replace("1", "one");
		}
		subNameX = subNameX.replaceAll("[^a-zA-Z0-9.-]", "_");
		subNameX = subNameX.replaceAll("-", "_");
		Log.e("ImprovementAreaAdapter", "Sub NameX After 1919: " + subNameX + "\n");
		int resId = getResourceId(subNameX, "drawable", context.getPackageName());
		// getIdentifier returns 0 when no drawable has that name, and getResourceId returns -1 if
		// the lookup throws; both fall back to the logo.
		if (resId != -1 && resId != 0) {
			subject_icon.setImageResource(resId);
		} else {
			subject_icon.setImageResource(R.drawable.logo);
		}
	}


	@Override
	public int getItemCount() {
		Log.e("ImprovementAreaAdapter", "getItemCount  " + al_subsubject_chapter_Topic.size());
		return al_subsubject_chapter_Topic.size();
	}

	private void setAnimation(View viewToAnimate, int position) {
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
		try {
			return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public LinearLayout row_container;
		public ImageView subject_icon;
		public TextView subject_name;

		public ViewHolder(View view) {
			super(view);

			subject_name = (TextView) view.findViewById(com.mellaren.sun.mivinex.R.id.sub_sub_chap_name);
			row_container = (LinearLayout) view.findViewById(R.id.rel_subject_background);
			subject_icon = (ImageView) view.findViewById(com.mellaren.sun.mivinex.R.id.chapter_topic_icon);
		}
	}

	public SubjectModel getItem(int position) {
		return al_subsubject_chapter_Topic.get(position);
	}
}
