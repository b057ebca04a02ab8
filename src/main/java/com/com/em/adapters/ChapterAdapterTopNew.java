/*
 * Binds SubjectModel entries into rows of chapterselection_subject_row_view_top_new. Each row
 * pairs the subject name, a coloured background and a name-derived icon with two progress
 * displays. Each bind reads test and syllabus progress from the second entry of the subject's
 * progress report into the adapter's fields. The test value is drawn on a FitChart ranging 0 to
 * 100, and the syllabus value goes to setProgressBar, which tints the bar in the subject colour
 * and animates the bar and a percentage label up from zero. The row at position 1 hands its
 * container to the owning SubjectUnitFragment, and rows slide in only when a position beyond every
 * earlier one is bound.
 */
package com.com.em.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.OtherGraph.FitChart;
import com.com.em.OtherGraph.FitChartValue;
import com.com.em.OtherGraph.ProgressBarAnimation;
import com.com.em.api.fragments.SubjectUnitFragment;
import com.com.em.bean.ProgressMapperBean;
import com.com.em.bean.SubjectModel;
import com.com.em.util.Constants_Hindi;

import java.util.ArrayList;
import java.util.Collection;

public class ChapterAdapterTopNew extends RecyclerView.Adapter<com.com.em.adapters.ChapterAdapterTopNew.ViewHolder> {

	private ArrayList<SubjectModel> al_BoardClassSubjectBean;
	private Context context;
	public byte screenCode;

	/**
	 * Highest position animated so far; -1 lets position 0 animate on the first bind.
	 */
	private int lastPosition = -1;
	/**
	 * Fragment that receives the container of the row bound at position 1.
	 */
	private SubjectUnitFragment subjetcunitfrg;
	/**
	 * Kept as fields across binds. When a row's progress can't be read, both are reset to 0
	 * for that row.
	 */
	private int subjectProgressCircle=0;
	private int subjectProgressBar=0;

	public ChapterAdapterTopNew(ArrayList<SubjectModel> al_BoardClassSubjectBean, Context context, SubjectUnitFragment subjetcunitfrg) {
		Log.e("EM", "SubjectsAdapter ::Const");
		this.al_BoardClassSubjectBean = al_BoardClassSubjectBean;
		this.context = context;
		this.screenCode = screenCode;
		this.subjetcunitfrg = subjetcunitfrg;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public TextView subject_name;
		public FitChart fitChart;
		public LinearLayout row_container;
		public LinearLayout rel_class_row;
		private ProgressBar unitProgress;
		public ImageView subject_icon;
		private TextView txtPercentage;

		public ViewHolder(View view) {
			super(view);
			subject_name = (TextView) view.findViewById(R.id.sub_name);
			fitChart = (FitChart) view.findViewById(R.id.fitChart);
			row_container = (LinearLayout) view.findViewById(R.id.rel_subject_background);
			rel_class_row = (LinearLayout) view.findViewById(com.android.em.process.R.id.rel_class_row);
			unitProgress = (ProgressBar) view.findViewById(R.id.unitProgress);
			subject_icon = (ImageView) view.findViewById(R.id.sub_icon);
			txtPercentage = (TextView) view.findViewById(R.id.txtPercentage);
		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapterselection_subject_row_view_top_new, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		Log.e("EM", "SubjectsAdapter ::onBindViewHolder");
		SubjectModel subjectModel = al_BoardClassSubjectBean.get(position);
		// Reset before reading so that a row without usable progress shows 0 instead of the values
		// left by the previous bind.
		subjectProgressCircle = 0;
		subjectProgressBar = 0;
		try {
			// Index 1 is the second report entry. A null report, a list shorter than two, or an
			// entry of another type throws, and the empty catch swallows it, leaving both values
			// at 0.
			subjectProgressCircle = ((ProgressMapperBean) subjectModel.getProgressReport().get(1)).getTestProgress();
			subjectProgressBar = ((ProgressMapperBean) subjectModel.getProgressReport().get(1)).getSyllabusProgress();
		}catch(Exception ex){
		}
		float value_to_fill = subjectProgressCircle;
		viewHolder.subject_name.setText(subjectModel.getmName());
		// getmCode must be a colour string Color.parseColor accepts, such as "#3F51B5"; otherwise
		// the bind throws here.
		viewHolder.row_container.setBackgroundColor(Color.parseColor(subjectModel.getmCode()));

		// Runs on every bind of position 1, so the fragment is handed whichever recycled holder's
		// container backs that row at the time.
		if(position == 1) subjetcunitfrg.getParentView(viewHolder.row_container);

		Log.e("EM", "Sub NameX Before: " + subjectModel.getmName().toLowerCase());

		// Lowercased first, so the plain equals branches below match only constants written in
		// lowercase.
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

		// Characters other than letters, digits, dots and hyphens become underscores, then hyphens
		// do too, e.g. "social science" becomes "social_science".
		subName = subName.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
		Log.e("EM", "Sub NameX After 1515: " + subName + "\n");

		int id = getResourceId(subName, "drawable", context.getPackageName());
		// Both -1 and an id of 0 from a missing drawable fall back to default_icon.
		if (id != -1 && id != 0) {
			viewHolder.subject_icon.setImageResource(id);
		} else {
			viewHolder.subject_icon.setImageResource(R.drawable.default_icon);
		}

		// With a range of 0 to 100, the test progress reads as a percentage, e.g. a value of 40
		// fills 40 of the 100.
		viewHolder.fitChart.setMinValue(0f);
		viewHolder.fitChart.setMaxValue(100f);
		Resources res = context.getResources();
		Collection<FitChartValue> values = new ArrayList<>();
		// The chart gets a single value coloured chart_value_4.
		values.add(new FitChartValue(value_to_fill, res.getColor(R.color.chart_value_4)));
		viewHolder.fitChart.setValues(values);

		setProgressBar(Color.parseColor(subjectModel.getmCode()), viewHolder.unitProgress, viewHolder.txtPercentage,subjectProgressBar);


		setAnimation(viewHolder.row_container, position);
	}

	/**
	 * Tints the bar's two layers and animates the bar and textView from 0 to subjectProgressBar,
	 * the syllabus value set by the current bind. The progress drawable must be a LayerDrawable
	 * with at least two layers, or the cast or getDrawable(1) throws.
	 */
	public void setProgressBar(int SubColor, ProgressBar unitProgress,final TextView textView, int syllabusprogreess){


		LayerDrawable ld = (LayerDrawable)unitProgress.getProgressDrawable();

		final Drawable backgroundDrawable =  ld.getDrawable(0);
		final Drawable primaryDrawable =  ld.getDrawable(1);
		// SRC_IN keeps each layer's shape but replaces its colour, so the track turns white and
		// the filled part takes the subject colour.
		backgroundDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
		primaryDrawable.setColorFilter(SubColor, PorterDuff.Mode.SRC_IN);

		ProgressBarAnimation anim = new ProgressBarAnimation(unitProgress, 0, subjectProgressBar);
		// The bar fills over 1000 ms while the label counts over 1500 ms, so the text reaches its
		// final value after the bar.
		anim.setDuration(1000);
		unitProgress.startAnimation(anim);
		animateTextView(0, subjectProgressBar, textView);
	}

	/**
	 * Counts textView from initialValue to finalValue over 1500 ms and writes each integer step
	 * with a percent sign, e.g. 0 to 40 shows "0%" up through "40%".
	 */
	public void animateTextView(int initialValue, int finalValue,final TextView textView) {

		ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
		valueAnimator.setDuration(1500);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				textView.setText(valueAnimator.getAnimatedValue().toString()+"%");
			}
		});
		valueAnimator.start();
	}

	@Override
	public int getItemCount() {
		Log.e("EM", "ChapterAdapterTopNew ::getItemCount  " + al_BoardClassSubjectBean.size());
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

			// lastPosition only grows, so rows rebound while scrolling back do not slide in again.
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
	 * Reads the backing list directly; a position outside it throws IndexOutOfBoundsException.
	 */
	public SubjectModel getItem(int position) {
		return al_BoardClassSubjectBean.get(position);
	}
}
