/*
 * Binds SubjectModel entries into rows of subjectrowview_select_chapter, setting each row's
 * subject name and a background colour parsed from the entry's code string. onBindViewHolder also
 * lowercases the name and maps a smaller set of known subject names onto fixed drawable-style
 * names. It then rewrites the result into letters, digits, dots and underscores and logs it.
 * getResourceId looks up a resource id by name, type and package.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.SubjectModel;
import com.com.em.util.Constants_Hindi;

import java.util.ArrayList;

public class ChapterSelectionHorizontalSubjectAdapter extends RecyclerView.Adapter<ChapterSelectionHorizontalSubjectAdapter.ViewHolder> {

	private ArrayList<SubjectModel> al_BoardClassSubjectBean;
	private Context context;
	private int lastPosition = -1;

	public ChapterSelectionHorizontalSubjectAdapter(ArrayList<SubjectModel> al_BoardClassSubjectBean, Context context) {
		Log.e("ChapterSelection", "SubjectsAdapter ::Const");
		this.al_BoardClassSubjectBean = al_BoardClassSubjectBean;
		this.context = context;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public TextView subject_name;
		public RelativeLayout row_container;

		public ViewHolder(View view) {
			super(view);
			Log.e("ChapterSelection", "SubjectsAdapter ::ViewHolder  ");
			subject_name = (TextView) view.findViewById(R.id.sub_name);
			row_container = (RelativeLayout) view.findViewById(R.id.rel_subject_background);
		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.e("ChapterSelection", "SubjectsAdapter ::onCreateViewHolder");
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subjectrowview_select_chapter, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		Log.e("ChapterSelection", "SubjectsAdapter ::onBindViewHolder");
		SubjectModel subjectModel = al_BoardClassSubjectBean.get(position);

		viewHolder.subject_name.setText(subjectModel.getmName());
		// getmCode must hold a colour string that Color.parseColor accepts, such as "#4CAF50"; any
		// other value throws and the bind fails.
		viewHolder.row_container.setBackgroundColor(Color.parseColor(subjectModel.getmCode()));

		Log.e("ChapterSelection", "Sub NameX Before: " + subjectModel.getmName().toLowerCase());

		// Lowercased before matching, so the plain equals branches match only constants written in
		// lowercase, while the equalsIgnoreCase branches match either case.
		String subName = subjectModel.getmName().toLowerCase();

		// Map subject names to their drawable resource names
		if(Constants_Hindi.Sanskrit1.equalsIgnoreCase(subName)||Constants_Hindi.Sanskrit2.equalsIgnoreCase(subName)||Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(subName)){
			subName = "sanskrit";
		}else if(Constants_Hindi.HindiVyakaran.equalsIgnoreCase(subName)){
			subName = "hindivyakran";
		}else if("Sociology: Indian Society".equalsIgnoreCase(subName)){
			subName = "sociologyindiansociety";
		}else if(Constants_Hindi.HindSahityA.equals((subName)) || Constants_Hindi.HindSahityB.equals((subName))){
			subName = "hindi_a";
		}else if(Constants_Hindi.SanskritSahity.equals((subName))){
			subName = "sanskritsahity";
		}else if(Constants_Hindi.enviromental_science.equalsIgnoreCase(subName)){
			subName = "environmental_science";
		}

		// Characters other than letters, digits, dots and hyphens become underscores, then hyphens
		// do too, e.g. "business-studies 2" becomes "business_studies_2".
		subName = subName.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
		Log.e("ChapterSelection", "Sub NameX After 1313: " + subName + "\n");
	}

	@Override
	public int getItemCount() {
		Log.e("ChapterSelection", "SubjectsAdapter ::getItemCount  " + al_BoardClassSubjectBean.size());
		return al_BoardClassSubjectBean.size();
	}

	/**
	 * Returns the id from getIdentifier, which is 0 when no resource has that name and type, or -1
	 * if the lookup throws.
	 */
	public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
		try {
			return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
