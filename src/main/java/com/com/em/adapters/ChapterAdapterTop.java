/*
 * Binds a list of SubjectModel entries into rows of chapterselection_subject_row_view_top. Each
 * row shows the subject name on a background coloured from the entry's code string, plus an icon
 * found by name among the app's drawables. onBindViewHolder lowercases the name, maps a set of
 * known subject names onto fixed drawable names, and rewrites the result into a resource-safe
 * form. It then resolves that name through getResourceId and falls back to default_icon. Rows
 * slide in from the left only when a position beyond every earlier one is bound, which
 * lastPosition tracks.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.SubjectModel;
import com.com.em.util.Constants_Hindi;

import java.util.ArrayList;

public class ChapterAdapterTop extends RecyclerView.Adapter<com.com.em.adapters.ChapterAdapterTop.ViewHolder> {

	private ArrayList<SubjectModel> al_BoardClassSubjectBean;
	private Context context;
	public byte screenCode;

	/**
	 * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
	 */
	private int lastPosition = -1;

	public ChapterAdapterTop(ArrayList<SubjectModel> al_BoardClassSubjectBean, Context context) {
		Log.e("EM", "SubjectsAdapter ::Const");
		this.al_BoardClassSubjectBean = al_BoardClassSubjectBean;
		this.context = context;
		this.screenCode = screenCode;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public TextView subject_name;
		public LinearLayout row_container;
		public ImageView subject_icon;

		public ViewHolder(View view) {
			super(view);
			subject_name = (TextView) view.findViewById(R.id.sub_name);
			row_container = (LinearLayout) view.findViewById(R.id.rel_subject_background);
			subject_icon = (ImageView) view.findViewById(R.id.sub_icon);
		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapterselection_subject_row_view_top, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		Log.e("EM", "SubjectsAdapter ::onBindViewHolder");
		SubjectModel subjectModel = al_BoardClassSubjectBean.get(position);

		viewHolder.subject_name.setText(subjectModel.getmName());
		// getmCode must return a colour string that Color.parseColor accepts, such as "#FF5722";
		// any other value throws IllegalArgumentException and the bind fails.
		viewHolder.row_container.setBackgroundColor(Color.parseColor(subjectModel.getmCode()));

		Log.e("EM", "Sub NameX Before: " + subjectModel.getmName().toLowerCase());

		// The name is lowercased before matching, so the branches using plain equals match only a
		// constant written in lowercase, while the equalsIgnoreCase branches match either case.
		String subName = subjectModel.getmName().toLowerCase();

		// Map subject names to their drawable resource names
		if(Constants_Hindi.Sanskrit1.equalsIgnoreCase(subName)||Constants_Hindi.Sanskrit2.equalsIgnoreCase(subName)||Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(subName)){
			subName = "sanskrit";
		}else if(Constants_Hindi.HindiVyakaran.equalsIgnoreCase(subName)){
			subName = "hindivyakran";
		}else if("Sociology: Indian Society".equalsIgnoreCase(subName)){
			subName = "sociologyindiansociety";
		}else if(Constants_Hindi.hindhiVyaA.equalsIgnoreCase(subName)||Constants_Hindi.hindiVyaB.equalsIgnoreCase(subName)||Constants_Hindi.hindiA.equalsIgnoreCase(subName)||Constants_Hindi.hindiB.equalsIgnoreCase(subName)||Constants_Hindi.hindiVyaBN.equalsIgnoreCase(subName)){
			subName = "hindi";
		}else if(Constants_Hindi.HindSahityA.equals((subName)) || Constants_Hindi.HindSahityB.equals((subName))){
			subName = "hindi_a";
		}else if(Constants_Hindi.SanskritSahity.equals((subName))){
			subName = "sanskritsahity";
		}else if(Constants_Hindi.science.equals(subName)){
			subName = "science";
		}else if(Constants_Hindi.socialscience.equals(subName)){
			subName = "social_science";
		}else if(Constants_Hindi.match.equals(subName)){
			subName = "maths";
		}else if(Constants_Hindi.enviromental_science.equalsIgnoreCase(subName)){
			subName = "environmental_science";
		}

		// Any character other than a letter, digit, dot or hyphen becomes an underscore, and then
		// hyphens do too, so "physics-ii part 1" becomes "physics_ii_part_1".
		subName = subName.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
		Log.e("EM", "Sub NameX After 1717: " + subName + "\n");

		// getIdentifier gives 0 when no drawable has this name, and getResourceId gives -1 if the
		// lookup throws; both cases end in default_icon below.
		int id = getResourceId(subName, "drawable", context.getPackageName());

		if (id != -1) {
			if (id != 0) {
				viewHolder.subject_icon.setImageResource(id);
			} else {
				viewHolder.subject_icon.setImageResource(R.drawable.default_icon);
			}
		} else {
			viewHolder.subject_icon.setImageResource(R.drawable.default_icon);
		}

		setAnimation(viewHolder.row_container, position);
	}

	@Override
	public int getItemCount() {
		Log.e("EM", "ChapterAdapterTop ::getItemCount  " + al_BoardClassSubjectBean.size());
		return al_BoardClassSubjectBean.size();
	}

	/**
	 * Here is the key method to apply the animation
	 */
	private void setAnimation(View viewToAnimate, int position) {
		// If the bound view wasn't previously displayed on screen, it's animated
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);

			// lastPosition only grows, so rebinding an earlier row while scrolling back skips the
			// slide-in, e.g. position 2 after positions 0 to 5 were shown.
			lastPosition = position;
		}
	}

	/**
	 * Returns the id for the given name, type and package, 0 when none exists, or -1 if the lookup
	 * throws.
	 */
	public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
		try {
			return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Reads the backing list directly; a position outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public SubjectModel getItem(int position) {
		return al_BoardClassSubjectBean.get(position);
	}
}
