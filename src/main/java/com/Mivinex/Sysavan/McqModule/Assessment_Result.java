/*
 * Shows the outcome of a finished multiple-choice assessment, reading answers, timings and
 * question data from static state on LoadAssessment and flags on the Singleton. onCreate locks the
 * orientation, then IntView computes the correct, wrong, skipped and not-attempted counts, fills
 * the score, time and performance texts, updates the stored rating counter and starts a result
 * upload through GenrateMcq_Result. set then feeds those counts into the pie chart. The tab clicks
 * switch between the chart and a RecyclerView table whose rows open a per-question explanation
 * dialog, and leaving the screen writes the level percentage and pass flags onto the Singleton
 * before finishing.
 */
package com.Mivinex.Sysavan.McqModule;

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
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.CustomView.PieHelper;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.PieDetailsItem;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.amplitude.api.Amplitude;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Assessment_Result extends Activity implements View.OnClickListener {

    ImageView button_back;
    PieView pieView;
    CoordinatorLayout main_content;

    TextView title_counter,text_performance;

    private RecyclerView mRecyclerView;

    private DisplayMetrics metrics;
    private int height;
    private int width;

    View view_tabular, view_chart;
    LinearLayout lay_performance_show;

    public static int val = 0;

    LinearLayout lay_tablur_view;
    RelativeLayout lay_pie, lay_pie_color;

    private TextView tab_tabular_view, tab_chart_view,score_txt,timetaken_txt;

    private ProgressBar progressbar_one_one_free;

    private TextView show_mess_free;

    SharedPreferences pref_user;
    /**
     * Counts are computed once in IntView and reused by set for the pie slices and by both back
     * handlers for the level percentage.
     */
    int wrong_answer = 0, correct_answer = 0, skip_question = 0, not_attempt_ques = 0, attend_question = 0;
    public ArrayList<String> option_text = new ArrayList<String>();
    int numberOfHours, numberOfMinutes, numberOfSeconds;
    List<PieDetailsItem> piedata = new ArrayList<PieDetailsItem>(0);
    int index_pai = 333;

    int btn_pos;

    /**
     * After IntView this refers to the same map object as LoadAssessment.final_status, keyed by
     * the 1-based question number as a string; the table reads each row's recorded answer from it.
     */
    private HashMap<String, String> hash_map_final = new HashMap<String, String>();
    /**
     * Kept so onBackPressed can poll the sync status of the upload started in IntView.
     */
    GenrateMcq_Result mcq_result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets are locked to landscape and other devices to portrait before any layout is set.
        if(Device_info.isTablet(Assessment_Result.this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        new PreventScreenCapture(Assessment_Result.this);

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        if (width == 480) {
            setContentView(R.layout.assessment_chart);
        } else {
            setContentView(R.layout.assessment_chart);
        }

        // IntView must run first: it finds pieView and computes the counts that set draws, so
        // swapping the two calls would hand set a null view and zero counts.
        IntView();
        set(pieView );

        pieView.setOnPieClickListener(new PieView.OnPieClickListener() {
            @Override
            public void onPieClick(int pos) {
            }
        });
    }

    private void IntView() {

        // time_of_test is split as seconds with whole days dropped: 3725 gives 1 hour, 2 minutes
        // and 5 seconds, later shown as 62M:5S because hours are folded into minutes.
        numberOfHours = (LoadAssessment.time_of_test % 86400) / 3600;
        numberOfMinutes = ((LoadAssessment.time_of_test % 86400) % 3600) / 60;
        numberOfSeconds = ((LoadAssessment.time_of_test % 86400) % 3600) % 60;

        pref_user = SharedPrefrences.getPreferences(this);
        hash_map_final = LoadAssessment.final_status;
        wrong_answer = LoadAssessment.wrong_answer.size();

        System.out.println("wrong_answer" + LoadAssessment.wrong_answer);
        System.out.println("correct_answer" + LoadAssessment.correct_answer);

        correct_answer = LoadAssessment.correct_answer.size();

        // attend_question counts entries in answer_status, the same collection whose size drives
        // the skipped count below.
        attend_question = LoadAssessment.answer_status.size();
        
        int not_attempt = 0;
        int total = 0;
        // When the intent carries no extras both values stay 0, which makes not_attempt_ques 0.
        Bundle scr_intent = getIntent().getExtras();
        if (scr_intent != null) {
            not_attempt = scr_intent.getInt("Not_Attempt_Question");
            total = scr_intent.getInt("Total_Question");
            System.out.println("not_attempt_ques total_qq = "+attend_question);
            System.out.println("not_attempt_ques22222222qq = "+not_attempt);
        }
        // Worked number: Total_Question 10 and Not_Attempt_Question 8 give 2.
        not_attempt_ques = total - not_attempt;

        // The end-test flag is consumed and cleared here so a later result screen takes the else
        // path; that path assumes 10 questions, so 7 entries in answer_status give 3 skipped.
        if (Singleton.getInstance().isFromEndTest) {
            skip_question = not_attempt - LoadAssessment.answer_status.size();
            Singleton.getInstance().isFromEndTest = false;
        } else {
            skip_question = 10 - LoadAssessment.answer_status.size();
        }

        pieView = findViewById(R.id.pie_container);

        button_back = findViewById(R.id.button_back);
        tab_tabular_view = findViewById(R.id.tab_tabular_view);
        timetaken_txt = findViewById(R.id.timetaken_txt);
        tab_chart_view = findViewById(R.id.tab_chart_view);
        score_txt = findViewById(R.id.score_txt);
        lay_tablur_view = findViewById(R.id.lay_tablur_view);
        lay_pie_color = findViewById(R.id.lay_pie_color);
        lay_pie = findViewById(R.id.lay_pie);
        lay_performance_show = findViewById(R.id.lay_performance_show);
        mRecyclerView = findViewById(R.id.list);
        view_tabular = findViewById(R.id.view_tabular);
        view_chart = findViewById(R.id.view_chart);
        title_counter = findViewById(R.id.title);
        text_performance = findViewById(R.id.text_performance);
        // The list gets a vertical layout now, but its adapter is only attached when the tabular
        // tab is tapped.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        main_content = findViewById(R.id.main_content);
        tab_tabular_view.setOnClickListener(this);
        tab_chart_view.setOnClickListener(this);
        button_back.setOnClickListener(this);
        // The title shows the level string held on the Singleton, which also decides the
        // completion message below.
        title_counter.setText("My Performance Level-"+Singleton.getInstance().mcq_level);

        // The score line is filled only when the first question set has at least one question;
        // otherwise the layout's own text stays.
        if(LoadAssessment.array_list.size()>0 && LoadAssessment.array_list.get(0).getList_data().size()>0) {
            score_txt.setText("YOU SCORED \n" + correct_answer + "/" + LoadAssessment.array_list.get(0).getList_data().size());
        }
        timetaken_txt.setText("TIME TAKEN \n" + (numberOfHours * 60 + numberOfMinutes)+"M:"+numberOfSeconds+"S");

        // Six or more correct answers pass the level, and level "3" gets the all-levels-completed
        // message. Only a pass touches the stored rating counter.
        if (correct_answer>=6) {
            if(Singleton.getInstance().mcq_level.equalsIgnoreCase("3")) {
                Singleton.getInstance().isPassedLevel = true;
                text_performance.setText("Your Performance is excellent. You have completed all levels.");
            }else{
                Singleton.getInstance().isPassedLevel = true;
                text_performance.setText("Your Performance is excellent. Please continue to the next level.");
            }
            // The counter is stored as a string. A non-blank value is parsed, the Play Store
            // rating prompt is shown when it reads 2, and it is then incremented, so the prompt
            // comes on the third pass after the one that created it at 0. A non-numeric stored
            // value makes Integer.valueOf throw NumberFormatException.
            if (pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "") != null && pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "").trim().length()>0){
                int testcount = 0;
                testcount = Integer.valueOf(pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, ""));
                if(testcount == 2)
                    new SubmitPlaystore_Rating(Assessment_Result.this, pref_user.getString(PPUConstants.USERID, ""));
                testcount++;
                SharedPreferences.Editor edittt = SharedPrefrences.setPreferences(Assessment_Result.this);
                edittt.putString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "" + testcount);
                edittt.commit();
            }else{
                int testcount = 0;
                SharedPreferences.Editor edittt = SharedPrefrences.setPreferences(Assessment_Result.this);
                edittt.putString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "" + testcount);
                edittt.commit();
            }
        } else {
            // The failure message goes through Html.fromHtml so the inline font tag renders the
            // word bold and green; isPassedLevel is left untouched on this path.
            String s = "Your performance needs "+"<b><font color='#37CA57'>improvement </font></b>.";
            text_performance.setText(Html.fromHtml(s + " Please retake the test."));
        }

        // Starts the upload with the user, the chapter from the intent, the displayed time text,
        // question ids, chosen answer ids, board and class. The time argument is the formatted
        // string, so timetaken_txt must be set before this call.
        mcq_result = new GenrateMcq_Result();
        mcq_result.GenrateMcq_Result_value(Assessment_Result.this, pref_user.getString(PPUConstants.USERID, ""), getIntent().getStringExtra("chapter_name"), timetaken_txt.getText().toString(), "",
                LoadAssessment.question_id, LoadAssessment.your_answer_id, pref_user.getString(PPUConstants.USER_BOARD_ID, ""),
                pref_user.getString(PPUConstants.USER_CLASS_ID, ""), "mcq");
    }

    private void set(PieView pieView) {

        // Each slice value is a count times a multiplier: 20 for a five-question set, else 10, so
        // the slices total 100 when the four counts add up to the question count. Example: 3
        // correct and 2 wrong of 5 give slices 60 and 40.
        int i = 10;
        if(LoadAssessment.array_list.size()>0 && LoadAssessment.array_list.get(0).getList_data().size() == 5) {
            i = 20;
        }else{
            i=10;
        }

        ArrayList<PieHelper> n = new ArrayList<PieHelper>();

        // Zero-count categories are left out so the chart gets no empty slices. Slices are added
        // in the order correct, wrong, skipped, not attempted, each with its own fixed colour.
        if (correct_answer>0) {
            n.add(new PieHelper(correct_answer * i, Color.parseColor("#37CA57")));
        }

        if (wrong_answer>0) {
            n.add(new PieHelper(wrong_answer * i, Color.parseColor("#E35879")));
        }

        if (skip_question>0) {
            n.add(new PieHelper(skip_question * i, Color.parseColor("#ADBDCA")));
        }

        if (not_attempt_ques>0) {
            n.add(new PieHelper(not_attempt_ques * i, Color.parseColor("#27465A")));
        }

        pieView.setDate(n);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_tabular_view:
                // Drawable-based tab styling is applied only on tablets; on phones only the
                // underline views below change colour.
                if(Device_info.isTablet(Assessment_Result.this)){
                    tab_tabular_view.setBackgroundResource(R.drawable.btn_review_bg_selected);
                    tab_tabular_view.setTextColor(Color.parseColor("#FFFFFF"));
                    tab_chart_view.setBackgroundResource(R.drawable.btn_review_bg);
                    tab_chart_view.setTextColor(Color.parseColor("#000000"));
                }

                // Tabular mode hides the pie layouts and performance text and attaches a fresh
                // adapter on every tap, which resets lastPosition so the rows slide in again.
                lay_tablur_view.setVisibility(View.VISIBLE);
                lay_pie_color.setVisibility(View.GONE);
                lay_pie.setVisibility(View.GONE);
                lay_performance_show.setVisibility(View.GONE);
                text_performance.setVisibility(View.GONE);
                Adapter_taublarview adapter_t = new Adapter_taublarview(R.layout.inflt_tabular_view, Assessment_Result.this);
                mRecyclerView.setAdapter(adapter_t);
                view_tabular.setBackgroundColor(Color.parseColor("#3F51B5"));
                view_chart.setBackgroundColor(Color.parseColor("#FFFFFF"));

                break;
            case R.id.tab_chart_view:
                if(Device_info.isTablet(Assessment_Result.this)){
                    tab_chart_view.setBackgroundResource(R.drawable.btn_review_bg_selected);
                    tab_chart_view.setTextColor(Color.parseColor("#FFFFFF"));
                    tab_tabular_view.setBackgroundResource(R.drawable.btn_review_bg);
                    tab_tabular_view.setTextColor(Color.parseColor("#000000"));
                }
                // Chart mode only restores visibility; the adapter stays attached to the hidden
                // list.
                lay_tablur_view.setVisibility(View.GONE);
                lay_pie_color.setVisibility(View.VISIBLE);
                lay_pie.setVisibility(View.VISIBLE);
                text_performance.setVisibility(View.VISIBLE);
                lay_performance_show.setVisibility(View.VISIBLE);
                view_chart.setBackgroundColor(Color.parseColor("#3F51B5"));
                view_tabular.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;

            case R.id.button_back:
                // A pass stores the percentage as correct count times 10 (7 correct gives 70) and
                // marks the return as coming from a passed result. isPassedLevel is cleared in
                // both branches so it cannot carry into the next attempt. Unlike the back key,
                // this button finishes without checking upload sync.
                if (Singleton.getInstance().isPassedLevel){
                    int count = correct_answer;
                    Singleton.getInstance().mcq_level_percentage = count * 10;
                    Singleton.getInstance().isFromAssessmentResult = true;
                    Singleton.getInstance().isPassedLevel = false;
                }else{
                    Singleton.getInstance().mcq_level_percentage = 0;
                    Singleton.getInstance().isFromAssessmentResult = false;
                    Singleton.getInstance().isPassedLevel = false;
                }
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
        }
    }

    /**
     * Maps the correct-option order "1" to "4" onto letters A to D. Any other string yields "A",
     * and a null order throws because equalsIgnoreCase is called on it.
     */
    public String getOption(String order) {
        String pos = "A";

        if (order.equalsIgnoreCase("1")) {
            pos = "A";
        } else if (order.equalsIgnoreCase("2")) {
            pos = "B";
        } else if (order.equalsIgnoreCase("3")) {
            pos = "C";
        } else if (order.equalsIgnoreCase("4")) {
            pos = "D";
        }
        return pos;
    }

    /**
     * Renders one row per question of the first question set. Rows read everything from
     * LoadAssessment and hash_map_final rather than from constructor arguments; only the row
     * layout and the context are stored.
     */
    public class Adapter_taublarview extends RecyclerView.Adapter<Adapter_taublarview.ViewHolder> {
        private Intent intent;
        private Context mContext;
        private int rowLayout;
        private String[] values;
        int lastPosition = -1;

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView txt_question_nu;
            public TextView txt_your_ans;
            public TextView txt_correct_ans;
            public TextView txt_time_taken;
            LinearLayout lay_row;

            public ViewHolder(View v) {
                super(v);
                txt_question_nu = v.findViewById(R.id.txt_question_nu);
                txt_your_ans = v.findViewById(R.id.txt_your_ans);
                txt_correct_ans = v.findViewById(R.id.txt_correct_ans);
                txt_time_taken = v.findViewById(R.id.txt_time_taken);
                lay_row = v.findViewById(R.id.lay_row);
                // Each row opens an explanation dialog for its question, and the position comes
                // from the tag set in onBindViewHolder.
                lay_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final int itemPosition = Integer.parseInt(v.getTag().toString());
                        int a = itemPosition + 1;
                        String youtAns = "N/A";
                        // Same answer rules as the row binding: a recorded N/A becomes Skipped,
                        // and a question missing from your_answer_pos is N/A.
                        if (LoadAssessment.your_answer_pos.containsKey(a + "")) {

                            if (hash_map_final.get(a + "").equalsIgnoreCase("N/A")) {
                                youtAns = "Skipped";
                            } else {
                                youtAns = hash_map_final.get(a + "");
                            }

                        } else {
                            youtAns = "N/A";
                        }

                        // Exactly the first four options are read, so every question needs at
                        // least four options or get throws IndexOutOfBoundsException.
                        option_text = new ArrayList<>();

                        option_text.add(LoadAssessment.array_list.get(0).getList_data().get(itemPosition).getList_option_data().get(0).getOptiontext());
                        option_text.add(LoadAssessment.array_list.get(0).getList_data().get(itemPosition).getList_option_data().get(1).getOptiontext());
                        option_text.add(LoadAssessment.array_list.get(0).getList_data().get(itemPosition).getList_option_data().get(2).getOptiontext());
                        option_text.add(LoadAssessment.array_list.get(0).getList_data().get(itemPosition).getList_option_data().get(3).getOptiontext());
                        String explanation = LoadAssessment.array_list.get(0).getList_data().get(itemPosition).getExplanatation();
                        String your_answer = youtAns;
                        String question = LoadAssessment.array_list.get(0).getList_data().get(itemPosition).getQuestion();
                        String title = LoadAssessment.array_list.get(0).getTitle();
                        // The dialog gets the correct answer as a letter through getOption.
                        String correct = LoadAssessment.array_list.get(0).getList_data().get(itemPosition).getOrder();
                        String correctAns = getOption(correct);
                        String question_no = a + "";
                        new Explanation_dailog(mContext, your_answer, "", question, option_text, title, explanation, correctAns, question_no, "");
                    }
                });
            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }
        }

        public Adapter_taublarview(int rowLayout, Context mContext) {
            this.rowLayout = rowLayout;
            this.mContext = mContext;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent,
                    false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            // The maps are keyed by the 1-based question number as a string, so position 0 looks
            // up "1".
            int a = position + 1;
            holder.txt_question_nu.setText("" + a);

            // The correct letter is set only when a question set is loaded; otherwise the row
            // keeps its layout text.
            if (LoadAssessment.array_list.size()>0) {
                holder.txt_correct_ans.setText(getOption(LoadAssessment.array_list.get(0).getList_data().get(position).getOrder()));
            }

            System.out.println(LoadAssessment.timer_taken_per_qstn);
            System.out.println("pos" + a);

            // Recorded timings get an "s" suffix, and unrecorded ones show "--".
            if (LoadAssessment.timer_taken_per_qstn.containsKey(a + "")) {
                String tiime = LoadAssessment.timer_taken_per_qstn.get(a + "") + "s";
                holder.txt_time_taken.setText(tiime);
            } else {
                holder.txt_time_taken.setText("--");
            }
            // The colour is first chosen by comparing the recorded answer with the correct letter,
            // green on a match and pink otherwise; the block below may then override both text and
            // colour.
            holder.txt_your_ans.setText(hash_map_final.get(a + ""));
            if (holder.txt_your_ans.getText().toString().trim().equalsIgnoreCase(holder.txt_correct_ans.getText().toString().trim())){
                holder.txt_your_ans.setTextColor(Color.parseColor("#39CA59"));
            }else{
                holder.txt_your_ans.setTextColor(Color.parseColor("#F3818E"));
            }

            System.out.println("your_answer_pos" + LoadAssessment.your_answer_pos);

            // Questions present in your_answer_pos were reached: a recorded N/A shows a grey
            // Skipped, and anything else keeps the recorded answer and its match colour. Questions
            // never reached show a dark N/A.
            if (LoadAssessment.your_answer_pos.containsKey(a + "")) {

                if (hash_map_final.get(a + "").equalsIgnoreCase("N/A")) {
                    holder.txt_your_ans.setTextColor(Color.parseColor("#ADBDCA"));
                    holder.txt_your_ans.setText("Skipped");
                } else {
                    holder.txt_your_ans.setText(hash_map_final.get(a + ""));
                }
            } else {
                holder.txt_your_ans.setTextColor(Color.parseColor("#27465A"));
                holder.txt_your_ans.setText("N/A");
            }

            // Even positions, starting with the first row, get the grey band.
            if (position % 2 == 1) {
                holder.lay_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.lay_row.setBackgroundColor(Color.parseColor("#E0E5E9"));
            }

            // The tag carries the position so the click listener created in ViewHolder knows which
            // question was tapped.
            holder.lay_row.setTag(position);

            setAnimation(holder.itemView, position);
            lastPosition = Math.max(lastPosition, position);
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the first question set, or 0 when none is loaded.
            if (LoadAssessment.array_list.size()>0) {
                return LoadAssessment.array_list.get(0).getList_data().size();
            }
            return 0;
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            // Clearing on detach stops a running slide-in from continuing on a view that is about
            // to be recycled.
            holder.clearAnimation();
        }

        /**
         * lastPosition holds the highest position already animated, so scrolling back up does not
         * replay the slide-in. It resets only when a new adapter is created.
         */
        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                // If the bound view wasn't previously displayed on screen, it's animated
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Offline, or with no upload started, the key acts as a normal back. Online, it finishes
        // only once GetSyncStatus returns a non-empty string; until then a toast asks the user to
        // wait.
        if (Check_Connection.checkingMyNetworkConncetion(Assessment_Result.this)) {
            if (mcq_result != null) {
                String status = mcq_result.GetSyncStatus();
                if (status.length() > 0) {
                    // Same percentage and flag handling as the on-screen back button, so 7 correct
                    // again stores 70.
                    if (Singleton.getInstance().isPassedLevel){
                        System.out.println("MCQ RESULT11 " + status+" if condition  "+Singleton.getInstance().mcq_level_percentage);
                        int count = correct_answer;
                        Singleton.getInstance().mcq_level_percentage = count * 10;
                        Singleton.getInstance().isFromAssessmentResult = true;
                        Singleton.getInstance().isPassedLevel = false;
                    }else{
                        System.out.println("MCQ RESULT11 " + status+" else condition");
                        Singleton.getInstance().mcq_level_percentage = 0;
                        Singleton.getInstance().isFromAssessmentResult = false;
                        Singleton.getInstance().isPassedLevel = false;
                    }
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    Custom_Toast.showCustomAlert("Please wait until data sync to server.", Assessment_Result.this, main_content);
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The SELECT_CONTENT event is logged once, after collection is enabled and the Amplitude
        // user id is set.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Assessment Result Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        // pref_user is set in IntView during onCreate, which runs before onResume, so it is
        // already assigned here.
        Amplitude.getInstance().setUserId(pref_user.getString(PPUConstants.USERID, ""));
        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        GlobalAppClass.getInstance().trackScreenView("Assessment Result Screen");
    }
}
