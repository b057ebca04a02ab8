/*
 * Binds a list of recently taken tests into rows showing subject, chapter, icon, a tinted progress
 * bar for the aggregate score, and two tappable texts. Each bind tags both texts with the row
 * position, and the holder's shared click handler reads that tag to find the row. The retake text
 * writes chapter data to preferences and the Singleton, then opens Indo_Activity_LPT. The
 * analytics text opens TestScore with the set id. Rows slide in only the first time a position
 * above any earlier one is bound.
 */
package com.com.em.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Recently_Test;
import com.Mivinex.Sysavan.Module_ProgressReport.TestScore;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Widgets.CircleImage_ZeroBorder;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_Recent_Test extends RecyclerView.Adapter<Adapter_Recent_Test.MyViewHolder> {

	private Context mContext;
	ArrayList<Model_Recently_Test> list_data;
	/**
	 * Highest position animated so far; starting at -1 lets row 0 animate.
	 */
	int lastPosition = -1;
	/**
	 * The default generator maps the same key to the same color, so a given chapter name always
	 * gets the same color.
	 */
	ColorGenerator generator;
	SharedPreferences pref;
	SetImage setAssest;

	public Adapter_Recent_Test(Context mContext, ArrayList<Model_Recently_Test> list_data) {
		this.mContext = mContext;
		this.list_data = list_data;
		pref = SharedPrefrences.getPreferences(mContext);
		setAssest = new SetImage();
		generator = ColorGenerator.DEFAULT;

	}

	@Override
	public int getItemCount() {
		// A null list shows no rows instead of throwing.
		return list_data != null ? list_data.size() : 0;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {

		holder.txt_name.setText(list_data.get(position).getSubject_name());
		holder.ful_chapter.setText(list_data.get(position).getChapter_name());

		if (list_data.get(position).getIcon() != null && list_data.get(position).getIcon().length() > 0) {
			Picasso.with(mContext).load(list_data.get(position).getIcon()).placeholder(R.drawable.background)
					.error(R.drawable.background).into(holder.user_pic_editor);
		} else {
			// With no icon, any pending Picasso load for this recycled view is cancelled so an
			// earlier row's image can't arrive late; the placeholder is then set directly.
			Picasso.with(mContext).cancelRequest(holder.user_pic_editor);
			holder.user_pic_editor.setImageResource(R.drawable.background);
		}
		holder.txt_retake_test.setText(list_data.get(position).getDynamic_link());

		// The dynamic link must not be null here. INVISIBLE hides the text but keeps its space, so
		// the row layout stays the same with or without a link.
		if (list_data.get(position).getDynamic_link().length() > 0) {
			holder.txt_retake_test.setVisibility(View.VISIBLE);
		} else {
			holder.txt_retake_test.setVisibility(View.INVISIBLE);
		}
		// A non-empty aggregate score must parse as an integer; for example, "75" sets progress 75. The
		// icon color must be a string that Color.parseColor accepts, or it throws.
		String score = list_data.get(position).getAgregate_score();
		holder.seekBar_learn.setProgress(score != null && score.length() > 0 ? Integer.valueOf(score) : 0);
		holder.seekBar_learn.getProgressDrawable().setColorFilter(
				Color.parseColor(list_data.get(position).getIcon_color()), PorterDuff.Mode.SRC_IN);

		holder.seekBar_learn.setScaleY(1f);

		holder.user_back.setImageDrawable(setAssest.getRandomColorDrawable(list_data.get(position).getSubject_name(),
				list_data.get(position).getIcon_color()));

		// When the score is empty the label is left as it was, so a recycled row keeps whatever
		// text it had before.
		if (list_data.get(position).getAgregate_score() != null && list_data.get(position).getAgregate_score().length() > 0) {
			holder.text_aggress.setText("Aggregate "+list_data.get(position).getAgregate_score() + "%");
		}
		// The tags carry the bound position to the shared onClick, which parses it back with
		// toString.
		holder.txt_retake_test.setTag(position);
		holder.txt_test_anaylics.setTag(position);
		setAnimation(holder.itemView, position);

	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_recent_taken_test, parent,
				false);

		return new MyViewHolder(itemView);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		ImageView user_back;
		CircleImage_ZeroBorder user_pic_editor;
		TextView txt_name, ful_chapter, text_aggress, txt_retake_test, txt_test_anaylics;
		ProgressBar seekBar_learn;
		CardView cardview1;

		public MyViewHolder(View itemView) {
			super(itemView);

			user_back = (ImageView) itemView.findViewById(R.id.user_back);
			user_pic_editor = (CircleImage_ZeroBorder) itemView.findViewById(R.id.user_pic_editor);
			txt_name = (TextView) itemView.findViewById(R.id.txt_name);
			ful_chapter = (TextView) itemView.findViewById(R.id.text_watched_video);
			text_aggress = (TextView) itemView.findViewById(R.id.text_aggress);
			txt_retake_test = (TextView) itemView.findViewById(R.id.txt_retake_test);
			txt_test_anaylics = (TextView) itemView.findViewById(R.id.txt_test_anaylics);
			seekBar_learn = (ProgressBar) itemView.findViewById(R.id.seekBar_learn);

			txt_retake_test.setOnClickListener(this);
			txt_test_anaylics.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The tag set in onBindViewHolder gives the list index of the tapped row.
			int pointer = Integer.parseInt(v.getTag().toString());
			Intent intent_subchapter;
			if (v.getId() == R.id.txt_retake_test) {
				// The shared Singleton list is cleared and refilled so it holds exactly "1", "2",
				// "3" before the activity starts.
				Singleton.getInstance().arr_lpt_frgmnt.clear();
				Singleton.getInstance().arr_lpt_frgmnt.add("1");
				Singleton.getInstance().arr_lpt_frgmnt.add("2");
				Singleton.getInstance().arr_lpt_frgmnt.add("3");
				SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
				editor.putString(PPUConstants.USER_CHAPTER_ID, list_data.get(pointer).getChapter_id());
				editor.putString(PPUConstants.USER_CHAPTER_NAME, list_data.get(pointer).getChapter_name());
				editor.putString(PPUConstants.USER_SUBJECT_NAME, list_data.get(pointer).getSubject_name());
				// commit() writes synchronously, so the chapter id, chapter name and subject name
				// are stored before startActivity runs.
				editor.commit();

				Singleton.getInstance().Current_pos = 2;
				Singleton.getInstance().dup_current_pos = 2;

				intent_subchapter = new Intent(mContext, Indo_Activity_LPT.class);
				// The chapter's generated color int goes into the intent as a string through the +
				// "" concatenation, and the same int is kept in the Singleton.
				intent_subchapter.putExtra("Img Color", generator.getColor(list_data.get(pointer).getChapter_name()) + "");
				Singleton.getInstance().theme_color = generator.getColor(list_data.get(pointer).getChapter_name());
				intent_subchapter.putExtra("chapter_id", list_data.get(pointer).getChapter_id());
				intent_subchapter.putExtra("chapter_title", list_data.get(pointer).getChapter_name());

			} else {
				intent_subchapter = new Intent(mContext, TestScore.class);
				intent_subchapter.putExtra("set_id", list_data.get(pointer).getSet_id());
			}

			// The cast in the next call requires mContext to be an Activity; any other context
			// throws a ClassCastException after the activity has already been started.
			mContext.startActivity(intent_subchapter);
			((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		}
	}

	/**
	 * Only positions above lastPosition animate. Binding 0, 1, 2 animates each row, but scrolling
	 * back and rebinding 1 does not, because lastPosition is already 2.
	 */
	private void setAnimation(View viewToAnimate, int position) {
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}
}
