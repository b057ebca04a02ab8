/*
 * Shows a scrollable review of a finished test, one row per entry in the shared
 * MCT_Report_SingleTon response map, with the question rendered in a WebView, the chosen option
 * letter and the chosen answer's HTML. All question and answer data is read from that singleton at
 * bind and click time, so it must be filled before this activity starts. The intent only picks the
 * header: the MCT review title with the chapter line hidden, or, when from_reports is true, the
 * test review title with the subject name. Tapping a row looks its question up again in the
 * singleton by row position and opens an Explanation_dailog for it.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.MCT_Report_SingleTon;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class MCTReviewActivity_IRT extends Activity {
	TextView question;
	ImageView button_back;
	TextView title;
	TextView chapter_name_text;
	/**
	 * Replaced with a new list on every row click and filled with the first four option texts
	 * passed to the dialog.
	 */
	public ArrayList<String> option_text = new ArrayList<>();
	private String subjectNameForSLC;
	private String paperName;
	private boolean isFromReportOrMCT;

    RecyclerView recycler_list_view;
	int btn_pos;
	ArrayList<String> question_list = new ArrayList<String>();
	HashMap<String, String> total_que_hashMap = new HashMap<String, String>();

	Context context;
	Model_For_Adaptive_Question_Data easy_que_model;

	/**
	 * Keyed by the 1-based question number as a string; supplies the answer text for answered rows
	 * in the click handler.
	 */
	private HashMap<String, String> hash_map_final = new HashMap<>();

	SharedPreferences pref_user;
	MyDataBaseManager_PPU dbhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        this.setContentView(R.layout.adaptive_review_layout_irt);
        new PreventScreenCapture(this);
        initView();
	}

	private void initView() {

		context = this;

		dbhelper = new MyDataBaseManager_PPU(this);
		pref_user = SharedPrefrences.getPreferences(this);
		// The field now refers to the singleton's own map object, so later changes to final_status
		// are seen here.
		hash_map_final = MCT_Report_SingleTon.getInstance().final_status;
		title = (TextView) this.findViewById(R.id.title);
        button_back = (ImageView) findViewById(R.id.button_back);
		chapter_name_text = (TextView) findViewById(R.id.chapter_name_text);
		Intent intent = getIntent();
		isFromReportOrMCT = intent.getBooleanExtra("from_reports", false);
		// from_reports defaults to false when the extra is absent, which selects the MCT header
		// branch.
		if (!isFromReportOrMCT) {

			chapter_name_text.setVisibility(View.GONE);
			Bundle mBundle = intent.getExtras();
			title.setText(Constants.Review_mct);
			// Guards against an intent with no extras or no chapter_name key, leaving the text
			// unset.
			if (mBundle != null && mBundle.containsKey("chapter_name")) {
				chapter_name_text
						.setText(getIntent().getExtras().getString("chapter_name"));
			}
		} else {
			subjectNameForSLC = getIntent().getStringExtra("KEY_SCHOOL_TESTS_SUBJECT_NAME");
			paperName = getIntent().getStringExtra("KEY_SCHOOL_TESTS_NAME");
			title.setText(Constants.txt_review_test);
			chapter_name_text.setText(subjectNameForSLC);
		}

		TextView tv_questions = (TextView) this.findViewById(R.id.heading_question);
		tv_questions.setText(Constants.questions);
		TextView tv_yourans = (TextView) this.findViewById(R.id.heading_answer);
		tv_yourans.setText(Constants.txt_youranswer);

		recycler_list_view = (RecyclerView) findViewById(R.id.recycler_list_view);
		// The question-number header is looked up only on tablets, so the question field stays
		// null on other devices.
		if (Device_info.isTablet(this)) {
			question = (TextView) this.findViewById(R.id.question);
			question.setText(Constants.txt_q_no);
		}
		recycler_list_view.setLayoutManager(new LinearLayoutManager(this));

		recycler_list_view.setItemAnimator(new DefaultItemAnimator());

		System.out.println("hashMap " + MCT_Report_SingleTon.getInstance().total_que_list.size() + " " +
				MCT_Report_SingleTon.getInstance().total_que_list.get("2"));

        Adapter_review adapter_review = new Adapter_review(R.layout.inflater_adaptive_review_row, this);
        recycler_list_view.setAdapter(adapter_review);

        // Leaves with the same slide-out animation as the back key.
        button_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });
    }

	/**
	 * Maps "1" to "4" onto A to D, comparing case-insensitively; any other value, including "-1"
	 * or "5", falls back to "A". For example, a stored response 3 becomes "3" and then "C". A null
	 * id throws a NullPointerException.
	 */
	public String getOption(String id){
		if(id.equalsIgnoreCase("1")){
			return "A";
		}else if(id.equalsIgnoreCase("2")){
			return "B";
		}else if(id.equalsIgnoreCase("3")){
			return "C";
		}else if(id.equalsIgnoreCase("4")){
			return "D";
		}else{
			return "A";
		}
	}

	/**
	 * Calling overridePendingTransition after finish replaces the default exit animation with the
	 * slide.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * Row count, question HTML and answers all come from MCT_Report_SingleTon; the row position is
	 * the 0-based key into questionResponseMap and questionsList, and position + 1 is the string
	 * key into your_answer and final_status.
	 */
	public class Adapter_review extends RecyclerView.Adapter<Adapter_review.ViewHolder> {
		private String[] values;
		ArrayList<String> list;
		private int rowLayout;
		private Context mContext;
		/**
		 * Highest position bound so far; starting at -1 makes row 0 animate on first bind.
		 */
		int lastPosition = -1;
		private Intent intent;

		public class ViewHolder extends RecyclerView.ViewHolder {

			public TextView question_no_txt;
			WebView webViewQuestion;
			public TextView question_txt;
			public TextView your_ans_txt;
			/**
			 * These four values are overwritten from the clicked question's model before the
			 * dialog is built.
			 */
			String order = "3";
			String explanation = "xmnfglf";
			String question = "dfkjghl/k";
			String ur_ans = "F",your_answer_txt="";
			LinearLayout lay_row;
			WebView webViewAnswer;
			Model_For_Adaptive_Question_Data easy_que_model;

			/**
			 * Both WebViews get the same setup: JavaScript on, no cache, transparent background
			 * and hidden scroll bars.
			 */
			public ViewHolder(View itemView) {

				super(itemView);

				question_no_txt = (TextView) itemView.findViewById(R.id.question_no_txt);
				webViewQuestion = (WebView) itemView.findViewById(R.id.webViewQuestion);
				question_txt = (TextView) itemView.findViewById(R.id.question_txt);
				your_ans_txt = (TextView) itemView.findViewById(R.id.your_ans_txt);
				lay_row = (LinearLayout) itemView.findViewById(R.id.lay_row);

				webViewQuestion=(WebView)itemView.findViewById(R.id.webViewQuestion);
				webViewQuestion.setWebChromeClient(new WebChromeClient());
				WebSettings webSettings =  webViewQuestion.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

				// Hardware layers are used from KitKat up and software layers below it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					webViewQuestion.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				} else {
					webViewQuestion.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				}
				webViewQuestion.requestFocus();
				webViewQuestion.setClickable(true);
				webViewQuestion.setFocusableInTouchMode(true);
				webViewQuestion.setFocusable(true);
				webViewQuestion.setScrollbarFadingEnabled(true);
				webViewQuestion.setVerticalScrollBarEnabled(false);
				webViewQuestion.setHorizontalScrollBarEnabled(false);
				webViewQuestion.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
				webViewQuestion.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
				// A transparent background lets the row's own background show behind the rendered
				// HTML.
				webViewQuestion.setBackgroundColor(getResources().getColor(R.color.md__transparent));

				webViewAnswer=(WebView)itemView.findViewById(R.id.webViewAnswer);
				webViewAnswer.setWebChromeClient(new WebChromeClient());
				WebSettings settings =  webViewAnswer.getSettings();
				settings.setJavaScriptEnabled(true);
				settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					webViewAnswer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				} else {
					webViewAnswer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				}
				webViewAnswer.requestFocus();
				webViewAnswer.setClickable(true);
				webViewAnswer.setFocusableInTouchMode(true);
				webViewAnswer.setFocusable(true);
				webViewAnswer.setScrollbarFadingEnabled(true);
				webViewAnswer.setVerticalScrollBarEnabled(false);
				webViewAnswer.setHorizontalScrollBarEnabled(false);
				webViewAnswer.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
				webViewAnswer.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
				webViewAnswer.setBackgroundColor(getResources().getColor(R.color.md__transparent));

				// Tapping a row opens the explanation dialog for that question
				lay_row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The tag is the Integer position set in onBindViewHolder, so this is the
						// 0-based row index.
						int clicked_row = Integer.parseInt(view.getTag().toString());

						String ur_ans = "";
						// Three cases: no recorded response gives "N/A", a response of -1 gives
						// "Skipped", and otherwise the text comes from final_status under the
						// 1-based key, e.g. row 0 reads key "1".
						if(MCT_Report_SingleTon.getInstance().questionResponseMap.containsKey(clicked_row)) {
							if (MCT_Report_SingleTon.getInstance().questionResponseMap.get(clicked_row) == -1) {
								ur_ans = "Skipped";
							} else {
								ur_ans = hash_map_final.get("" + (clicked_row + 1));
								your_answer_txt = "" + Html.fromHtml(MCT_Report_SingleTon.getInstance().
										your_answer.get("" + (clicked_row + 1)));
							}
						} else {
							ur_ans = "N/A";
						}

						// The dialog is built only when at least one response is recorded and
						// questionsList reaches this row.
						if (MCT_Report_SingleTon.getInstance().questionResponseMap != null
								&& MCT_Report_SingleTon.getInstance().questionResponseMap.size() > 0
								&& MCT_Report_SingleTon.getInstance().questionsList.size() > clicked_row) {

						easy_que_model = new Model_For_Adaptive_Question_Data();
						easy_que_model = MCT_Report_SingleTon.getInstance().questionsList.get(clicked_row);
						// The model's order value is mapped to a letter through getOption, e.g.
						// "2" gives "B".
						order = getOption(easy_que_model.getOrder());
						question = easy_que_model.getQuestion();
						explanation = easy_que_model.getExplanatation();
						MCTReviewActivity_IRT.this.option_text = new ArrayList<>();
						// Assumes the option list holds at least four entries; only the first four
						// are passed on.
						option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
						option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
						option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
						option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
							// The dialog receives the row's answer text, question, options,
							// explanation, order letter and the 1-based question number.
							Explanation_dailog explanation_dailog = new Explanation_dailog(mContext, ur_ans,"", question, option_text,
									"title", explanation, order, "" + (clicked_row + 1), "Review");
						}
					}
				});

			}

			/**
			 * Called from onViewDetachedFromWindow so a recycled row does not carry an unfinished
			 * slide-in.
			 */
			public void clearAnimation() {
				itemView.clearAnimation();
			}
		}

		/**
		 * rowLayout is inflated for every row; mContext is used for animations, the WebView base
		 * URL and the dialog.
		 */
		public Adapter_review(int layoutid, Context mContext) {
			this.rowLayout = layoutid;
			this.mContext = mContext;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
			ViewHolder vh = new ViewHolder(layoutView);
			return vh;
		}

		@Override
		public void onBindViewHolder(ViewHolder viewHolder, int position) {

			// Without a recorded response or a matching questionsList entry, the question WebView
			// is left unchanged.
			if (MCT_Report_SingleTon.getInstance().questionResponseMap != null
					&& MCT_Report_SingleTon.getInstance().questionResponseMap.size() > 0) {
				if (MCT_Report_SingleTon.getInstance().questionsList.size() > position) {
					viewHolder.webViewQuestion.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext),
							ConvertHtml.getReviewQuestion(MCT_Report_SingleTon.getInstance().questionsList.get(position).getQuestion(), mContext),
							"text/html", "UTF-8", "");
				}
			}
			viewHolder.question_no_txt.setText(String.valueOf(position+1));
			// A response of -1 or no entry shows "Skipped" with the answer WebView hidden;
			// otherwise the letter and the answer HTML are shown. For example, position 4 with
			// response 2 shows "B" and loads your_answer key "5".
			if (MCT_Report_SingleTon.getInstance().questionResponseMap.containsKey(position)) {
				if (MCT_Report_SingleTon.getInstance().questionResponseMap.get(position) == -1) {
					viewHolder.webViewAnswer.setVisibility(View.GONE);
					viewHolder.your_ans_txt.setVisibility(View.VISIBLE);
					String skipped = "<font color='#3363C0'>Skipped</font>";
					viewHolder.your_ans_txt.setText(Html.fromHtml(skipped));
				} else {
					viewHolder.webViewAnswer.setVisibility(View.VISIBLE);
					viewHolder.your_ans_txt.setVisibility(View.VISIBLE);
					String answer = "<font color='#3363C0'>" + Html.fromHtml(getOption(
							"" + MCT_Report_SingleTon.getInstance().questionResponseMap.get(position))) + "</font>";
					viewHolder.your_ans_txt.setText(Html.fromHtml(answer));

					viewHolder.webViewAnswer.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext),
							ConvertHtml.getReviewQuestion(MCT_Report_SingleTon.getInstance()
									.your_answer.get("" + (position + 1)), mContext), "text/html", "UTF-8", "");
				}
			} else {
				viewHolder.webViewAnswer.setVisibility(View.GONE);
				viewHolder.your_ans_txt.setVisibility(View.VISIBLE);
				String skipped = "<font color='#3363C0'>Skipped</font>";
				viewHolder.your_ans_txt.setText(Html.fromHtml(skipped));
			}

			// Read back by the row click listener to find which question was tapped.
			viewHolder.lay_row.setTag(position);
			setAnimation(viewHolder.itemView, position);
			// Set even when no animation ran. After scrolling back up to position 3 from 10,
			// lastPosition becomes 3, so binding position 4 again animates it.
			lastPosition = position;
		}

		/**
		 * Slides a row in only when its position is past every position bound before it.
		 */
		private void setAnimation(View viewToAnimate, int position) {
			if (position > lastPosition) {
				Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
				viewToAnimate.startAnimation(animation);
				lastPosition = position;
			}
		}

		/**
		 * One row per recorded response, so the list length follows questionResponseMap rather
		 * than questionsList.
		 */
		@Override
		public int getItemCount() {
			return MCT_Report_SingleTon.getInstance().questionResponseMap.size();
		}

		@Override
		public void onViewDetachedFromWindow(ViewHolder holder) {
			holder.clearAnimation();
		}
	}

}
