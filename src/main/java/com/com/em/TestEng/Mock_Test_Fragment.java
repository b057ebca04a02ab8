/*
 * Shows one tab of a mock-test analysis: a two-column grid of per-chapter result rows and the
 * summed totals for a single list of Question_Details. setData stores the list and a tab index in
 * the fragment arguments, and onCreate reads them back. onCreateView inflates the layout and calls
 * inItView, which either installs the adapter or shows an empty message chosen by the tab index.
 * inItView then adds up every row's counts into the five summary TextViews. The inner adapter
 * binds one chapter's counts to each row.
 */
package com.com.em.TestEng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class Mock_Test_Fragment extends Fragment{
	TextView msg_txt;
	RecyclerView recyclerView;
	 RecyclerView.LayoutManager mLayoutManager;

	ArrayList<Question_Details> arrobjAllQuestions ;
	AdapterRightQuestions adapter;
	/**
	 * Read from the arguments that setData fills. Only 0 and 1 have their own empty messages;
	 * any other value shows the skipped one.
	 */
	int posClick=-1;
	/**
	 * Running totals, recomputed from the list on each inItView call.
	 */
	private int totalQuestion =  0;
	private int correct_answer = 0;
	private int wrong_answer = 0;
	private int skip_question = 0;
	int totalP = 0;

	private TextView totalQ,totalC,totalW,totalS,totalScore;

	View rootView;

	@Override
	@SuppressWarnings("unchecked")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireArguments throws IllegalStateException when no arguments were set, so setData
		// must be called before the fragment is added. The list is read back through Serializable,
		// so the Question_Details elements must serialize.
		arrobjAllQuestions = (ArrayList<Question_Details>) requireArguments().getSerializable("arrobjAllQuestions");
		// getInt returns 0 when the key is missing, which would show the correct-answers empty
		// message.
		posClick = requireArguments().getInt("posClick");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.mock_test_fragment, container,
				false);

		// inItView reads the list and posClick that setData kept in the arguments, so a fragment
		// the system recreates shows them again.
		inItView();
		return rootView;
	}

	public void inItView(){
		recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
		msg_txt = (TextView)rootView.findViewById(R.id.msg_txt);
		totalQ = (TextView)rootView.findViewById(R.id.totalQ);
		totalC = (TextView)rootView.findViewById(R.id.totalC);
		totalW = (TextView)rootView.findViewById(R.id.totalW);
		totalS = (TextView)rootView.findViewById(R.id.totalS);
		totalScore = (TextView)rootView.findViewById(R.id.totalScore);

		// Only the last layout manager set takes effect, so rows are laid out in a two-column
		// grid.
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(mLayoutManager);
		GridLayoutManager gaggeredGridLayoutManager = new GridLayoutManager(getActivity(), 2);
		recyclerView.setLayoutManager(gaggeredGridLayoutManager);
		System.out.println("ERRRORRRRRRRRRR right ");
		// A null list and an empty list are handled the same way: the grid is hidden and only the
		// message shows.
		if(arrobjAllQuestions!=null && arrobjAllQuestions.size() >0){
			adapter = new AdapterRightQuestions(R.layout.mock_test_row, getActivity(), arrobjAllQuestions);
			recyclerView.setAdapter(adapter);
		}else{
			recyclerView.setVisibility(View.GONE);
			msg_txt.setVisibility(View.VISIBLE);
			if(posClick ==0)
				msg_txt.setText("No Correct Answer.");
			else if(posClick ==1)
				msg_txt.setText("No Wrong Answer.");
			else
				msg_txt.setText("No Skipped Answer.");
		}
		// The counters are reset first, so a second inItView call (for example after the view is
		// recreated) does not add to the previous totals.
		totalQuestion =  0;
		correct_answer = 0;
		wrong_answer = 0;
		skip_question = 0;
		totalP = 0;

		// The totals cover only this tab's list, not the whole test. For example, chapters with
		// getTotalRight values 3 and 2 give a correct_answer of 5.
		if(arrobjAllQuestions!=null && arrobjAllQuestions.size() > 0){
			for(int i=0;i<arrobjAllQuestions.size();i++){
				totalQuestion = totalQuestion + arrobjAllQuestions.get(i).getChapterCount();
				correct_answer = correct_answer + arrobjAllQuestions.get(i).getTotalRight();
				wrong_answer = wrong_answer + arrobjAllQuestions.get(i).getTotalWrong();
				skip_question = skip_question + arrobjAllQuestions.get(i).getTotalSkip();

				totalP = totalP + arrobjAllQuestions.get(i).getTotalMarks();
			}
		}

		// Each int is turned into a String before setText. Passing an int directly would be taken
		// as a string resource id.
		totalQ.setText(""+totalQuestion);
		totalC.setText(""+correct_answer);
		totalW.setText(""+wrong_answer);
		totalS.setText(""+skip_question);
		totalScore.setText(""+totalP);
	}

	/**
	 * Keeps only the list and posClick, in the arguments; the count and score arguments are dropped.
	 */
	public void setData(ArrayList<Question_Details> arrobjAllQuestions,int posClick,int totalQuestion,int correctAnswer,int wrongAnswer,int skipQuestion,float totalP){
		Bundle args = new Bundle();
		args.putSerializable("arrobjAllQuestions", arrobjAllQuestions);
		args.putInt("posClick", posClick);
		setArguments(args);
	}



	/**
	 * A non-static inner class, so it keeps a reference to the fragment.
	 */
	public class AdapterRightQuestions extends RecyclerView.Adapter<AdapterRightQuestions.ViewHolder> {

		ArrayList<Question_Details> arrobjAllQuestions ;

		ArrayList<String> list;

		private int rowLayout;
		private Context mContext;
		int lastPosition = -1;
		int height = 0;
		int width =0;
		private String[] values;
		private Intent intent;
		public class ViewHolder extends RecyclerView.ViewHolder {

			private TextView chapter_name,txt_total_question,txt_currect_answer,txt_wrong_answer,txt_skiped_answer,txt_score;


			public ViewHolder(View v) {
				super(v);
				chapter_name = (TextView)v.findViewById(R.id.chapter_name);
				txt_total_question = (TextView)v.findViewById(R.id.txt_total_question);
				txt_currect_answer = (TextView)v.findViewById(R.id.txt_currect_answer);
				txt_wrong_answer = (TextView)v.findViewById(R.id.txt_wrong_answer);
				txt_skiped_answer = (TextView)v.findViewById(R.id.txt_skiped_answer);
				txt_score = (TextView)v.findViewById(R.id.txt_score);

			}

		}

		public AdapterRightQuestions(int rowLayout, Context context, ArrayList<Question_Details> arrobjAllQuestions) {
			this.rowLayout = rowLayout;
			this.mContext = context;
			this.arrobjAllQuestions  = arrobjAllQuestions;
		}

		@Override
		public AdapterRightQuestions.ViewHolder onCreateViewHolder(ViewGroup parent,
																   int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(
					rowLayout, parent, false);

			return new ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(AdapterRightQuestions.ViewHolder holder,
									 final int position) {

			// One row per list element, showing that chapter's own counts rather than the fragment
			// totals.
			Question_Details objQ = arrobjAllQuestions.get(position);

			LogEm.e("EM", ":::::::::Chapter Count:::::::::::" + objQ.getChapterCount());
			holder.chapter_name.setText(objQ.getChapter_name());
			holder.txt_total_question.setText(""+objQ.getChapterCount());
			holder.txt_currect_answer.setText(""+objQ.getTotalRight());
			holder.txt_wrong_answer.setText(""+objQ.getTotalWrong());
			holder.txt_skiped_answer.setText(""+objQ.getTotalSkip());
			holder.txt_score.setText(""+objQ.getTotalMarks());
			lastPosition = position;
		}

		@Override
		public int getItemCount() {
			// Only ever built with a non-empty list, so this returns the list size.
			return arrobjAllQuestions.size() > 0 ? arrobjAllQuestions.size() : 0;
		}
		/**
		 * Starts the slide-in animation only for a position above lastPosition, then raises
		 * lastPosition so that row does not animate again.
		 */
		private void setAnimation(View viewToAnimate, int position)
		{
			// If the bound view wasn't previously displayed on screen, it's animated
			if (position > lastPosition)
			{
				Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
				viewToAnimate.startAnimation(animation);
				lastPosition = position;
			}
		}
	}

	/**
	 * Maps "1" to "4" onto "A" to "D"; any other text falls back to "A", so "3" gives "C" and "5"
	 * gives "A". A null argument throws NullPointerException.
	 */
	public String getOption(String corOpt)
	{
		if (corOpt.equalsIgnoreCase("1"))
		{
			return "A";
		}
		else if (corOpt.equalsIgnoreCase("2"))
		{
			return "B";
		}
		else if (corOpt.equalsIgnoreCase("3"))
		{
			return "C";
		}
		else if (corOpt.equalsIgnoreCase("4"))
		{
			return "D";
		}
		return "A";
	}


}
