/*
 * Shows the outcome of an adaptive test: a score out of 10, the time taken, a pie chart of correct
 * and wrong answers, and a table with one numbered row per question. Every figure is read from
 * static fields of Adaptive_LaodAssessment_new at creation, so that screen must have filled them
 * first. IntView sets the counts and views and must run before set, which builds the pie. Creation
 * also updates a stored attempt counter that can trigger a rating prompt, and it submits the
 * result through GenrateMcq_Result. Two tab buttons then switch between the chart panel and the
 * table panel.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.PieHelper;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.McqModule.GenrateMcq_Result;
import com.Mivinex.Sysavan.Models.PieDetailsItem;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the result of an adaptive test as a pie chart and a table.
 *
 */
public class Adaptive_Result_Activity extends Activity implements
		View.OnClickListener {

	ImageView button_back;
	CoordinatorLayout main_content;
	PieView pieView;
	List<PieDetailsItem> piedata = new ArrayList<PieDetailsItem>(0);
	private TextView tab_chart_view,score_txt,tab_tabular_view,timetaken_txt;
	private ProgressBar progressbar_one_one_free;
	private RecyclerView mRecyclerView;
	public  ArrayList<String> option_text = new ArrayList<String>();
	private TextView show_mess_free;
	/**
	 * Replaced in IntView by the assessment's final_status map; its size sets how many table rows
	 * the adapter reports.
	 */
	private HashMap<String, String> hash_map_final = new HashMap<String, String>();
	GenrateMcq_Result mcq_result;
	LinearLayout lay_tablur_view,lay_performance_show;
	RelativeLayout lay_pie_color,lay_pie;
	Context cn;
	SharedPreferences pref_user;
	View view_tabular,view_chart;
	TextView title_counter,text_performance;
	/**
	 * Split in IntView from the test's total seconds.
	 */
	int numberOfHours, numberOfMinutes, numberOfSeconds;
	/**
	 * These counts come from the sizes of the assessment's collections. Each one becomes a pie
	 * slice only when it is above zero.
	 */
	int correct_answer ;
	int wrong_answer ;
	int skip_question ;
	int not_attempt_ques ;
	int attend_question;
	private int width, height;
	int btn_pos;
	
	DisplayMetrics metrics;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tablets are locked to landscape and phones to portrait.
		if (Device_info.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		new PreventScreenCapture(this);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;

		if (width == 480) {
			setContentView(R.layout.adaptive_result_chart);
		} else {
			setContentView(R.layout.adaptive_result_chart);
		}
		// Order matters: IntView assigns pieView and the answer counts that set reads.
		IntView();
		set(pieView);
	}
	private void IntView() {
		cn = this;
		// The modulo by 86400 drops whole days. For example, 90000 s becomes 3600 s, which gives 1
		// h, 0 m and 0 s.
		int hours = (Adaptive_LaodAssessment_new.time_of_test % 86400 / 3600);
		int minutes = (Adaptive_LaodAssessment_new.time_of_test % 86400) % 3600
				/ 60;
		int seconds = (Adaptive_LaodAssessment_new.time_of_test % 86400) % 3600 % 60;

		numberOfHours = hours;
		numberOfMinutes = minutes;
		numberOfSeconds = seconds;

		pref_user = SharedPrefrences.getPreferences(this);
		hash_map_final = Adaptive_LaodAssessment_new.final_status;

		// The wrong and correct counts are the sizes of the assessment's answer collections, and
		// the attempted count is the size of answer_status.
		wrong_answer = Adaptive_LaodAssessment_new.wrong_answer.size();
		System.out.println("wrong_answer"+Adaptive_LaodAssessment_new.wrong_answer);
		System.out.println("correct_answer"+Adaptive_LaodAssessment_new.correct_answer);
		correct_answer = Adaptive_LaodAssessment_new.correct_answer.size();
		attend_question = Adaptive_LaodAssessment_new.answer_status.size();

		pieView = (PieView) findViewById(R.id.pie_container);

		button_back = (ImageView) findViewById(R.id.button_back);
		tab_tabular_view = (TextView) findViewById(R.id.tab_tabular_view);
		timetaken_txt = (TextView) findViewById(R.id.timetaken_txt);
		tab_chart_view = (TextView) findViewById(R.id.tab_chart_view);
		score_txt = (TextView) findViewById(R.id.score_txt);
		lay_tablur_view = (LinearLayout) findViewById(R.id.lay_tablur_view);
		lay_pie_color = (RelativeLayout) findViewById(R.id.lay_pie_color);
		lay_pie = (RelativeLayout) findViewById(R.id.lay_pie);
		lay_performance_show = (LinearLayout) findViewById(R.id.lay_performance_show);

		mRecyclerView = (RecyclerView) findViewById(R.id.list);
		view_tabular= findViewById(R.id.view_tabular);
		view_chart= findViewById(R.id.view_chart);
		title_counter= (TextView)findViewById(R.id.title);
		text_performance= (TextView)findViewById(R.id.text_performance);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		// The adapter reads hash_map_final for its row count, which is why that map is assigned
		// earlier in this method.
		mRecyclerView.setAdapter(new Adapter_taublarview(R.layout.inflt_tabular_view, this));
		main_content = (CoordinatorLayout) findViewById(R.id.main_content);
		
		tab_tabular_view.setOnClickListener(this);
		tab_chart_view.setOnClickListener(this);
		button_back.setOnClickListener(this);
		title_counter.setText("My Performance Level-"+Singleton.getInstance().mcq_level);


		// The denominator is fixed at 10, whatever the number of rows in hash_map_final.
		score_txt.setText("YOUR SCORED \n"+correct_answer+"/10");
		// Hours are folded into minutes, so 3725 s displays as "62M:5S".
		timetaken_txt.setText("TIME TAKEN \n"+(numberOfHours*60+numberOfMinutes)+"M:"+numberOfSeconds+"S");

		// A pass needs 6 or more correct answers. Only a pass touches the stored counter; a fail
		// only sets the retake message.
		if(correct_answer>=6) {
			int count=0;
			if (pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "") != null
					&& pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "").trim().length() >0)
			{

			
				// The stored value must be a decimal integer string, or valueOf throws. Traced
				// from an empty store: the first pass writes "0" without incrementing, and later
				// passes write "1" and then "2". The pass that reads 2 creates the rating prompt
				// and writes "3", so later passes never read 2 again.
				count=  Integer.valueOf(pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, ""));
				if(count==2)
				{

					new SubmitPlaystore_Rating(Adaptive_Result_Activity.this, pref_user.getString(PPUConstants.USERID, ""));
				}
				count++;

			}
			SharedPreferences.Editor editor = SharedPrefrences.setPreferences(Adaptive_Result_Activity.this);
			editor.putString(PPUConstants.RATING_ATTEMPT_TEST_COUNT,""+count);
			editor.commit();
		}else{

			// The word "improvement" is shown in bold green through the HTML markup.
			String rate = "<font color='#37CA57'>improvement </font>";
			String strHtml = "Your performance needs "+"<b>"+rate+"</b>."+" Please retake the test.";
			text_performance.setText(Html.fromHtml(strHtml));
		}
		mcq_result = new GenrateMcq_Result();
		// Submits the user id, the "chapter_name" intent extra (getExtras must not be null) and
		// the time text exactly as displayed, label included. It also passes the question ids, the
		// chosen answer ids and the board and class ids, with empty strings in the two remaining
		// slots.
		mcq_result.GenrateMcq_Result_value(cn, pref_user.getString(PPUConstants.USERID, ""),
				getIntent().getExtras().getString("chapter_name"), timetaken_txt.getText().toString(), "",
				Adaptive_LaodAssessment_new.question_id, Adaptive_LaodAssessment_new.your_answer_id,
				pref_user.getString(PPUConstants.USER_BOARD_ID, ""),
				pref_user.getString(PPUConstants.USER_CLASS_ID, ""), "");

	}
	private void set(PieView pieView2) {


		// Each slice value is its count times 10, so 7 correct and 3 wrong give slices of 70 and
		// 30. Zero counts add no slice, so each colour stays with its category.
		ArrayList<PieHelper> mPieHelperArrayList = new ArrayList<PieHelper>();
		if(correct_answer>0)
		mPieHelperArrayList.add(new PieHelper(correct_answer*10, Color.parseColor("#37CA57")));
		if(wrong_answer>0)
		mPieHelperArrayList.add(new PieHelper(wrong_answer*10, Color.parseColor("#E35879")));
		if(skip_question>0)
		mPieHelperArrayList.add(new PieHelper(skip_question*10, Color.parseColor("#ADBDCA")));
		if(not_attempt_ques>0)
		mPieHelperArrayList.add(new PieHelper(not_attempt_ques*10, Color.parseColor("#27465A")));

		pieView2.setDate(mPieHelperArrayList);

		pieView2.setOnPieClickListener(new PieView.OnPieClickListener() {
			@Override
			public void onPieClick(int pos) {

			}
		});

		pieView2.selectedPie(2);
	}

	@Override
	public void onClick(View view) {
		// The two tabs are mutually exclusive: each one shows its own panels, hides the other's,
		// and moves the blue underline to itself.
		switch (view.getId()) {
		case R.id.tab_chart_view:
			
			tab_chart_view.setBackgroundResource(R.drawable.btn_review_bg_selected);
			tab_chart_view.setTextColor(Color.parseColor("#FFFFFF"));
			tab_tabular_view.setBackgroundResource(R.drawable.btn_review_bg);
			tab_tabular_view.setTextColor(Color.parseColor("#000000"));
			lay_tablur_view.setVisibility(View.GONE);
			lay_pie_color.setVisibility(View.VISIBLE);
			lay_pie.setVisibility(View.VISIBLE);
			text_performance.setVisibility(View.VISIBLE);
			lay_performance_show.setVisibility(View.VISIBLE);
			view_chart.setBackgroundColor(Color.parseColor("#3F51B5"));
			view_tabular.setBackgroundColor(Color.parseColor("#FFFFFF"));

			break;
		
		case R.id.tab_tabular_view:
			
			tab_tabular_view.setBackgroundResource(R.drawable.btn_review_bg_selected);
			tab_tabular_view.setTextColor(Color.parseColor("#FFFFFF"));
			tab_chart_view.setBackgroundResource(R.drawable.btn_review_bg);
			tab_chart_view.setTextColor(Color.parseColor("#000000"));
			lay_tablur_view.setVisibility(View.VISIBLE);
			lay_pie_color.setVisibility(View.GONE);
			lay_pie.setVisibility(View.GONE);
			lay_performance_show.setVisibility(View.GONE);
			text_performance.setVisibility(View.GONE);
			view_tabular.setBackgroundColor(Color.parseColor("#3F51B5"));
			view_chart.setBackgroundColor(Color.parseColor("#FFFFFF"));

			break;

		// Closes the screen with the same slide animation that the dialogs use.
		case R.id.button_back:
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
			break;

		}
		
	}
	/**
	 * Maps "1" through "4" to the letters "A" through "D". Any other string, such as "0" or "5",
	 * yields "A".
	 */
	public String getOption(String time) {

		String optional_value = "";
		if (time.equalsIgnoreCase("1")) {
			optional_value = "A";
		} else if (time.equalsIgnoreCase("2")) {
			optional_value = "B";
		} else if (time.equalsIgnoreCase("3")) {
			optional_value = "C";
		} else if (time.equalsIgnoreCase("4")) {
			optional_value = "D";
		}else{
			optional_value = "A";
		}

		return optional_value;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * Binds only the 1-based question number to each row. The other text views in the row keep
	 * whatever the inflated layout holds.
	 */
	public class Adapter_taublarview extends RecyclerView.Adapter<Adapter_taublarview.ViewHolder> {

		private int rowLayout;
		private Context mContext;
		private Intent intent;
		private String[] values;
		/**
		 * Starting at -1 lets row 0 animate on its first bind.
		 */
		int lastPosition = -1;

		public Adapter_taublarview(int rowLayout, Context mContext) {

			this.rowLayout = rowLayout;
			this.mContext = mContext;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(
					rowLayout, parent, false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			// Rows are numbered from 1, so position 0 shows "1".
			int k = position+1;
			holder.txt_question_nu.setText(""+k );
			System.out.println("pos"+k);
			// The position is kept as the row's tag so the click listener can read it back with
			// parseInt.
			holder.lay_row.setTag(position);
			setAnimation(holder.itemView, position);
			// Keeps the highest position bound so far, so scrolling back to earlier rows does not
			// replay their slide-in.
			lastPosition = Math.max(lastPosition, position);

		}

		@Override
		public int getItemCount() {
			return hash_map_final.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public TextView txt_question_nu,txt_your_ans,txt_correct_ans,txt_time_taken;
			LinearLayout lay_row;

			public ViewHolder(View itemView) {
				super(itemView);

				txt_question_nu = (TextView) itemView
						.findViewById(R.id.txt_question_nu);
				txt_your_ans = (TextView) itemView
						.findViewById(R.id.txt_your_ans);
				txt_correct_ans = (TextView) itemView
						.findViewById(R.id.txt_correct_ans);
				txt_time_taken = (TextView) itemView
						.findViewById(R.id.txt_time_taken);

				lay_row = (LinearLayout) itemView
						.findViewById(R.id.lay_row);
				lay_row.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Integer.parseInt(v.getTag().toString());

					}
				});

			}

			public void clearAnimation() {
				itemView.clearAnimation();
			}

		}
		@Override
		public void onViewDetachedFromWindow(ViewHolder holder) {
			// Stops any running slide-in when a row leaves the window, so a recycled view does not
			// carry a half-finished animation.
			holder.clearAnimation();
		}

		/**
		 * A row animates only if its position is above the furthest one bound.
		 */
		private void setAnimation(View viewToAnimate, int position) {
			if (position > lastPosition) {

				Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
				viewToAnimate.startAnimation(animation);
				lastPosition = position;
			}
		}
	}
}
