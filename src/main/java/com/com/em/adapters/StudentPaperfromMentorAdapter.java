/*
 * RecyclerView adapter for a student answering a mentor's question paper, one MentorQuestionBean
 * per row. Each bind numbers the question, shows its text with escaped markup removed and its
 * marks, and fills the answer box from the bean. Each keystroke in the answer box reports the row
 * position and full text to the StudentTakeTestMentorPaper listener. Every row keeps its own
 * TextWatcher, removed before the answer text is set and replaced afterwards, so recycled rows
 * never report edits under another row's position.
 */
package com.com.em.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.api.fragments.MentorDetailsFragment;
import com.com.em.bean.MentorQuestionBean;
import com.com.em.emannotate.StudentTakeTestMentorPaper;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class StudentPaperfromMentorAdapter extends RecyclerView.Adapter<StudentPaperfromMentorAdapter.ViewHolder> {

	private ArrayList<MentorQuestionBean> mentorDetails;
	private Context context;

	/**
	 * Receives every change to any row's answer text, keyed by row position.
	 */
	private StudentTakeTestMentorPaper mListener;

	MentorDetailsFragment mnAdapter;

	private int lastPosition = -1;
	public int dataPosition = -1;

	public StudentPaperfromMentorAdapter(ArrayList<MentorQuestionBean> mentorDetails, Context context, StudentTakeTestMentorPaper mListener2) {
		this.mentorDetails = mentorDetails;
		this.context = context;
		this.mListener = mListener2;
	}

	@Override
	public int getItemCount() {
		// A null list makes size throw; the catch turns that into 0 rows.
		try{
			return mentorDetails.size();
		}
		catch (Exception e){
			return 0;
		}
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
		final MentorQuestionBean obj = mentorDetails.get(position);

		// Strip escaped HTML markup from the question text; "&amp;" is decoded to "&"
		String value = StringUtils.replaceEach(obj.getQuestion(),
				new String[] { "&amp;", "p&gt;", "&lt;", "&gt;", "/p&gt;" },
				new String[] { "&", "", "", "", "" });

		// Numbering is 1-based: position 0 shows "Q 1".
		viewHolder.questionNo.setText("Q "+(position+1));
		// value comes from a single replaceEach pass; for example "&lt;p&gt;Hi &amp; yo&lt;/p&gt;"
		// becomes "Hi & yo", and since nothing is rescanned "&amp;lt;" ends up as "&lt;".
		viewHolder.paperQuestion.setText(value);
		// Example: 5 marks shows "5 Marks".
		viewHolder.paperMarks.setText(obj.getMarks() + " Marks") ;

		// A recycled row still has the watcher from its last bind; left attached, the setText
		// below would report this row's answer under the old position, and watchers would pile up.
		if (viewHolder.answerWatcher != null) {
			viewHolder.paperAnswer.removeTextChangedListener(viewHolder.answerWatcher);
		}
		// The text is set while no watcher is attached, so filling in a saved answer is not
		// reported as an edit; a null answer shows an empty box.
		viewHolder.paperAnswer.setText(obj.getAnswer() == null ? "" : obj.getAnswer());
		// A new watcher is made on each bind so it captures this bind's position.
		viewHolder.answerWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Fires on every change with the whole current text, not just the typed
				// characters.
				mListener.onPaperAttemptPositionandText(position, s.toString()) ;

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		viewHolder.paperAnswer.addTextChangedListener(viewHolder.answerWatcher);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.student_take_paper_row , parent, false);

		ViewHolder ret = new ViewHolder(itemView);
		return ret;
	}


	private void setAnimation(View viewToAnimate, int position) {
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context,
					android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}





	/**
	 * answerWatcher keeps the watcher added at the last bind so the next bind can remove it before
	 * reusing the row.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView questionNo, paperQuestion, questionAns, paperMarks;
		public LinearLayout topLinearLayout;
		public EditText paperAnswer;
		public TextWatcher answerWatcher;

		public ViewHolder(View view) {
			super(view);
			questionNo = (TextView) view.findViewById(R.id.questionNo);
			paperQuestion = (TextView) view.findViewById(R.id.paperQuestion);
			questionAns = (TextView) view.findViewById(R.id.questionAns);
			topLinearLayout = (LinearLayout) view.findViewById(R.id.topLinearLayout);
			paperAnswer = (EditText) view.findViewById(R.id.paperAnswer);
			paperMarks = (TextView) view.findViewById(R.id.paperMarks);

		}
	}

	
}
