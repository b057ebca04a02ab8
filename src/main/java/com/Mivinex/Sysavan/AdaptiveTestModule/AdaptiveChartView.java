/*
 * Shows the outcome of an adaptive test: the score out of 10, accuracy, total time, average time
 * per question, a pie chart of right, wrong and skipped answers, and a tabular grid of
 * per-question results. All counts and answers come from static collections on
 * Adaptive_LaodAssessment_new and flags on Singleton, which the test screens fill before this
 * activity starts. onCreate runs IntView, which computes counts, binds views and submits the
 * result through GenrateMcq_Result, then set, which builds the pie slices. Tapping a slice or a
 * summary row stores a category index in Singleton.chart_index and opens AdaptiveTest_Result.
 * Leaving the screen clears time_of_test, then either finishes or opens Adaptive_Second_Activity.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Fragment.AdaptiveTest_Result;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.CustomView.PieHelper;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.McqModule.GenrateMcq_Result;
import com.Mivinex.Sysavan.Models.PieDetailsItem;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.amplitude.api.Amplitude;
import com.com.em.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdaptiveChartView extends Activity implements View.OnClickListener {


    LinearLayout lay_performance_show;
    PieView pieView;
    /**
     * Maps a pie slice position to a category index (0 right, 1 wrong, 2 skipped). Slices are
     * added only for categories with a nonzero count, so positions can differ from categories. For
     * example, with no wrong answers the slices are right and skipped, chart_pos is [0, 2], and
     * tapping slice 1 selects category 2.
     */
    private ArrayList<Integer> chart_pos = new ArrayList<>();
    RelativeLayout lay_pie, lay_pie_color;
    TextView txt_accuracy, avg_speed, txt_wrong_answer, title_counter, txt_right_answer, attemted_count, txt_skip;
    LinearLayout lay_tablur_view;
    ImageView button_back;
    private TextView tab_tabular_view;
    private TextView tab_chart_view;
    DisplayMetrics metrics;
    int btn_pos;
    /**
     * Filled in IntView from the sizes of static collections on Adaptive_LaodAssessment_new;
     * skip_question depends on which path led to this screen.
     */
    int wrong_answer, correct_answer, attend_question, skip_question;
    private TextView score_txt, timetaken_txt, chapter_name;
    TextView text_performance;
    SharedPreferences pref_user;
    RelativeLayout lay_row_right, lay_row_wrong, lay_row_skipped;
    private RecyclerView mRecyclerView;
    private ProgressBar progressbar_one_one_free;
    private TextView show_mess_free;
    View view_tabular, view_chart;
    /**
     * The time parts come from time_of_test, in seconds. not_attempt_ques is Total_Question minus
     * Not_Attempt_Question from the intent extras, and set adds it to the skipped count.
     */
    int numberOfHours, numberOfMinutes, numberOfSeconds, not_attempt_ques;
    public ArrayList<String> option_text = new ArrayList<>();
    List<PieDetailsItem> piedata = new ArrayList<>(0);
    CoordinatorLayout main_content;
    private int width;
    private int height;

    /**
     * After IntView this holds the same map object as Adaptive_LaodAssessment_new.final_status. It
     * is keyed by the 1-based question number as a string, and a value of "N/A" marks a question
     * recorded without an answer.
     */
    private HashMap<String, String> hash_map_final = new HashMap<>();
    GenrateMcq_Result mcq_result;

    /**
     * Gates the pie-slice tap so that only the first tap opens the result screen. It is static, so
     * its value outlives this activity instance, and nothing in this class sets it back to 0.
     */
    public static int val_chart = 0;

    /**
     * IntView must run before set, because set reads pieView and the answer counts that IntView
     * assigns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(AdaptiveChartView.this);
        new PreventScreenCapture(AdaptiveChartView.this);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        if (width == 480) {
            setContentView(R.layout.adaptive_result_chart);
        } else {
            setContentView(R.layout.adaptive_result_chart);
        }
        IntView();
        set(pieView);

    }


    private void IntView() {
        // Splits time_of_test into hours, minutes and seconds after wrapping it to one day. For
        // example, 3725 seconds gives 1 h, 2 min and 5 s. Only minutes and seconds reach the text,
        // so that example is shown as "2M:5S".
        numberOfHours = (Adaptive_LaodAssessment_new.time_of_test % (3600 * 24)) / 3600;
        numberOfMinutes = ((Adaptive_LaodAssessment_new.time_of_test % (3600 * 24)) % 3600) / 60;
        numberOfSeconds = ((Adaptive_LaodAssessment_new.time_of_test % (3600 * 24)) % 3600) % 60;
        pref_user = SharedPrefrences.getPreferences(AdaptiveChartView.this);

        chapter_name = (TextView) findViewById(R.id.chapter_name);
        hash_map_final = Adaptive_LaodAssessment_new.final_status;
        // Wrong and right counts are the sizes of the static collections the test screen filled;
        // attend_question counts entries in answer_status.
        wrong_answer = Adaptive_LaodAssessment_new.wrong_answer.size();
        System.out.println("wrong_answer" + Adaptive_LaodAssessment_new.wrong_answer);
        System.out.println("correct_answer" + Adaptive_LaodAssessment_new.correct_answer);
        correct_answer = Adaptive_LaodAssessment_new.correct_answer.size();
        attend_question = Adaptive_LaodAssessment_new.answer_status.size();
        avg_speed = (TextView) findViewById(R.id.avg_speed);
        txt_accuracy = (TextView) findViewById(R.id.txt_accuracy);
        txt_right_answer = (TextView) findViewById(R.id.txt_right_answer);
        txt_wrong_answer = (TextView) findViewById(R.id.txt_wrong_answer);
        txt_skip = (TextView) findViewById(R.id.txt_skip);
        attemted_count = (TextView) findViewById(R.id.attemted_count);
        lay_row_right = (RelativeLayout) findViewById(R.id.lay_row_right);
        lay_row_wrong = (RelativeLayout) findViewById(R.id.lay_row_wrong);
        lay_row_skipped = (RelativeLayout) findViewById(R.id.lay_row_skipped);
        lay_row_right.setOnClickListener(this);
        lay_row_wrong.setOnClickListener(this);
        lay_row_skipped.setOnClickListener(this);


        int not_attempt_question = 0, total_qq = 0;
        // Without extras, both values stay 0, which makes not_attempt_ques 0.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            not_attempt_question = b.getInt("Not_Attempt_Question");
            total_qq = b.getInt("Total_Question");

            System.out.println("not_attempt_ques total_qq = " + attend_question);
            System.out.println("not_attempt_ques22222222qq = " + not_attempt_question);


        }
        // For example, Total_Question 10 and Not_Attempt_Question 8 give 2, which set adds to the
        // skipped figure.
        not_attempt_ques = total_qq - not_attempt_question;
        System.out.println("not_attempt_ques==" + not_attempt_ques + "," + total_qq + "," + not_attempt_question);
        // When the test ended early, the skip count is Not_Attempt_Question minus the answered
        // count; otherwise it is 10 minus the answered count, so 7 answers give 3. The flag is
        // cleared here, so a later visit takes the second path unless it is set again.
        if (Singleton.getInstance().isFromEndTest == true) {
            System.out.println("shivn==" + Adaptive_LaodAssessment_new.answer_status);
            skip_question = not_attempt_question - Adaptive_LaodAssessment_new.answer_status.size();
            Singleton.getInstance().isFromEndTest = false;
        } else {
            int skip = 10 - Adaptive_LaodAssessment_new.answer_status.size();
            System.out.println("shivn==" + Adaptive_LaodAssessment_new.answer_status);
            skip_question = skip;
        }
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
        view_tabular = findViewById(R.id.view_tabular);
        view_chart = findViewById(R.id.view_chart);
        title_counter = (TextView) findViewById(R.id.title);
        text_performance = (TextView) findViewById(R.id.text_performance);


        // The list starts with a linear layout and no adapter; the tabular tab replaces the layout
        // with a 4-column grid and attaches the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AdaptiveChartView.this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        main_content = (CoordinatorLayout) findViewById(R.id.main_content);


        tab_tabular_view.setOnClickListener(this);
        tab_chart_view.setOnClickListener(this);
        button_back.setOnClickListener(this);
        // The score is always shown out of a fixed 10, and the time shows minutes and seconds
        // only.
        score_txt.setText("YOU SCORED \n" + correct_answer + "/10");
        timetaken_txt.setText("TIME TAKEN \n" + numberOfMinutes + "M:" + numberOfSeconds + "S");

        // Six or more correct answers pass and set Singleton.isPassedLevel; at mcq_level "3" the
        // message says all levels are done. The failing branch leaves isPassedLevel as it was.
        if (correct_answer >= 6) {
            if (Singleton.getInstance().mcq_level.equalsIgnoreCase("3")) {
                Singleton.getInstance().isPassedLevel = true;
                text_performance.setText("Your Performance is excellent. You have completed all levels.");
            } else {
                Singleton.getInstance().isPassedLevel = true;
                text_performance.setText("Your Performance is excellent. Please continue to the next level.");
            }
        } else {
            // Html.fromHtml renders the word "improvement" in bold green.
            String improve_text = "Your performance needs " + "<b><font color='#37CA57'>improvement </font></b>.";
            improve_text += " Please retake the test.";
            text_performance.setText(Html.fromHtml(improve_text));
        }


        // Accuracy is the correct count over a fixed 10, scaled to a percentage as a double, so 7
        // correct gives 0.7 and shows "70.0 %".
        double qq = correct_answer;
        double tt = qq / 10;
        System.out.println("accuaracy" + tt);
        txt_accuracy.setText((tt * 100) + " %");
        txt_right_answer.setText("Right\n" + correct_answer);
        txt_wrong_answer.setText("Wrong\n" + wrong_answer);
        // The attempted figure counts right plus wrong answers only; skipped ones are left out.
        int val = correct_answer + wrong_answer;
        attemted_count.setText("" + val);

        // Submits this attempt through GenrateMcq_Result with the user id, the "chapter_name"
        // extra, the total seconds, the question ids, the chosen answer ids, the board and class
        // ids and the type "adaptive". Reading the chapter name here requires the launching intent
        // to carry extras.
        mcq_result = new GenrateMcq_Result();
        mcq_result.GenrateMcq_Result_value(AdaptiveChartView.this, pref_user.getString(PPUConstants.USERID, ""), getIntent().getExtras().getString("chapter_name"), "" + Adaptive_LaodAssessment_new.time_of_test, "", Adaptive_LaodAssessment_new.question_id, Adaptive_LaodAssessment_new.your_answer_id, pref_user.getString(PPUConstants.USER_BOARD_ID, ""), pref_user.getString(PPUConstants.USER_CLASS_ID, ""), "adaptive");

        // The header shows the chapter name stored in preferences, not the one passed in the
        // intent.
        chapter_name.setText(pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""));


    }


    /**
     * Builds one slice for each category with a nonzero count, in the order right, wrong, skipped,
     * and records each slice's category in chart_pos in the same order. Each slice gets its count
     * times 10 and a fixed colour.
     */
    private void set(final PieView pieView) {

        ArrayList<PieHelper> list = new ArrayList<>();

        if (correct_answer > 0) {
            chart_pos.add(0);
            list.add(new PieHelper(correct_answer * 10, Color.parseColor("#37CA57")));
            pieView.setTag(0);

        }
        if (wrong_answer > 0) {
            list.add(new PieHelper(wrong_answer * 10, Color.parseColor("#E35879")));
            pieView.setTag(1);
            chart_pos.add(1);
        }
        // The skipped figure adds skip_question and not_attempt_ques. For example, 3 and 2 give 5,
        // which draws a slice with value 50. The label is written even when the total is 0, but
        // the slice appears only when it is above 0.
        int skip_question_qq = skip_question + not_attempt_ques;
        System.out.println("rish" + skip_question + "," + not_attempt_ques);
        txt_skip.setText("Skipped\n" + skip_question_qq);
        if (skip_question_qq > 0) {

            list.add(new PieHelper(skip_question_qq * 10, Color.parseColor("#ADBDCA")));
            pieView.setTag(2);
            chart_pos.add(2);
        }
        pieView.setDate(list);
        pieView.setOnPieClickListener(new PieView.OnPieClickListener() {
            @Override
            public void onPieClick(int position) {
                // The tap proceeds only while val_chart is 0 and a slice list exists. chart_pos
                // turns the tapped slice position into the category index that AdaptiveTest_Result
                // reads from Singleton.
                if (val_chart == 0) {
                    if (chart_pos != null && chart_pos.size() > 0) {
                        if (position >= 0) {
                            Singleton.getInstance().chart_index = chart_pos.get(position);
                            val_chart += 1;

                            Intent intnet = new Intent(AdaptiveChartView.this, AdaptiveTest_Result.class);
                            intnet.putExtra("WHICH_SCREEN", "Test");
                            startActivity(intnet);
                        }
                    }
                }
            }
        });

        System.out.println("numberOfSeconds" + numberOfSeconds + "," + correct_answer + "," + wrong_answer + "," + skip_question);
        int val1 = correct_answer + wrong_answer;
        // Average seconds per attempted question, truncated to whole seconds. 300 seconds over 4
        // attempts gives 75, shown as "1M:15S /Q". With no attempts the average is taken as 0.
        float avg_speed_float = val1 > 0 ? Adaptive_LaodAssessment_new.time_of_test / (float) val1 : 0f;

        // The average is truncated to whole seconds before being split, in the same way as the
        // total time.
        int avg_speed_int = (int) avg_speed_float;
        int numberOfHours_till = (avg_speed_int % (3600 * 24)) / 3600;
        int numberOfMinutes_till = ((avg_speed_int % (3600 * 24)) % 3600) / 60;
        int numberOfSeconds_till = ((avg_speed_int % (3600 * 24)) % 3600) % 60;
        System.out.println("avg_sppet" + avg_speed_float);
        avg_speed.setText(numberOfMinutes_till + "M:" + numberOfSeconds_till + "S" + " /Q");
    }


    @Override
    public void onClick(View v) {
        // Handles the two tabs, the back button and the three summary rows, telling them apart by
        // view id.
        switch (v.getId()) {
            case R.id.tab_tabular_view:
                System.out.println("blue" + hash_map_final);
                System.out.println("blue" + correct_answer);

                // The tabular tab hides the chart views and the performance text, then builds a
                // new adapter and 4-column grid on every tap. The underline of the selected tab
                // turns blue and the other turns white.
                lay_tablur_view.setVisibility(View.VISIBLE);
                lay_pie_color.setVisibility(View.GONE);
                lay_pie.setVisibility(View.GONE);
                text_performance.setVisibility(View.GONE);
                Adapter_taublarview adapter_assessment = new Adapter_taublarview(R.layout.adaptive_gridview, AdaptiveChartView.this);
                GridLayoutManager llm = new GridLayoutManager(AdaptiveChartView.this, 4, LinearLayout.VERTICAL, false);
                mRecyclerView.setLayoutManager(llm);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.setAdapter(adapter_assessment);
                view_tabular.setBackgroundColor(Color.parseColor("#3F51B5"));
                view_chart.setBackgroundColor(Color.parseColor("#FFFFFF"));

                break;

            case R.id.tab_chart_view:
                // The chart tab shows the chart views again. The grid adapter stays attached, but
                // its container is hidden.
                lay_tablur_view.setVisibility(View.GONE);
                lay_pie_color.setVisibility(View.VISIBLE);
                lay_pie.setVisibility(View.VISIBLE);
                text_performance.setVisibility(View.VISIBLE);
                lay_performance_show.setVisibility(View.VISIBLE);


                view_chart.setBackgroundColor(Color.parseColor("#3F51B5"));
                view_tabular.setBackgroundColor(Color.parseColor("#FFFFFF"));

                break;
            case R.id.button_back:
                // time_of_test is cleared before leaving in both branches. When
                // isAdaptive_taken_isZero is set, the next activity opens with the chapter id,
                // service id, name and IS_FROM_ADAPTIVE_TEST, and the flag is cleared after
                // starting it.
                Adaptive_LaodAssessment_new.time_of_test = 0;
                if (Singleton.getInstance().isAdaptive_taken_isZero) {
                    Intent inent = new Intent(AdaptiveChartView.this, Adaptive_Second_Activity.class);
                    inent.putExtra("chapter_id", pref_user.getString(PPUConstants.USER_CHAPTER_ID, ""));
                    inent.putExtra("service_id", Singleton.getInstance().test_Service_Id);
                    inent.putExtra("chapter_name", pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                    inent.putExtra("IS_FROM_ADAPTIVE_TEST", true);
                    startActivity(inent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    Singleton.getInstance().isAdaptive_taken_isZero = false;
                } else {
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                break;
            case R.id.lay_row_right:
                // The summary rows pass fixed category indices 0, 1 and 2 directly, unlike pie
                // taps, which go through chart_pos and the val_chart gate.
                Singleton.getInstance().chart_index = 0;

                Intent intnet2 = new Intent(AdaptiveChartView.this, AdaptiveTest_Result.class);
                intnet2.putExtra("WHICH_SCREEN", "Test");
                startActivity(intnet2);
                break;
            case R.id.lay_row_wrong:
                Singleton.getInstance().chart_index = 1;

                Intent intnet3 = new Intent(AdaptiveChartView.this, AdaptiveTest_Result.class);
                intnet3.putExtra("WHICH_SCREEN", "Test");
                startActivity(intnet3);
                break;
            case R.id.lay_row_skipped:
                Singleton.getInstance().chart_index = 2;

                Intent intnet4 = new Intent(AdaptiveChartView.this, AdaptiveTest_Result.class);
                intnet4.putExtra("WHICH_SCREEN", "Test");
                startActivity(intnet4);
                break;

        }
    }

    /**
     * Maps "1" to "4" to "A" to "D" case-insensitively; any other value falls back to "A", and a
     * null val throws NullPointerException.
     */
    public String getOption(String val) {
        if (val.equalsIgnoreCase("1")) {
            return "A";
        } else if (val.equalsIgnoreCase("2")) {
            return "B";
        } else if (val.equalsIgnoreCase("3")) {
            return "C";
        } else if (val.equalsIgnoreCase("4")) {
            return "D";
        } else {
            return "A";
        }
    }


    /**
     * Renders one cell per entry in total_que_list. Grid position p corresponds to key p + 1 in
     * the string-keyed maps and to index p in array_list_main.
     */
    public class Adapter_taublarview extends RecyclerView.Adapter<Adapter_taublarview.ViewHolder> {
        private String[] values;
        private Intent intent;
        private int rowLayout;
        private Context mContext;
        /**
         * The highest position animated so far, so a cell slides in only the first time its
         * position is reached while scrolling forward.
         */
        int lastPosition = -1;

        public Adapter_taublarview(int layout, Context context) {
            this.rowLayout = layout;
            this.mContext = context;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // create a new view
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(rowLayout, viewGroup, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holdder, int p) {

            // Maps such as total_que_list and hash_map_final are keyed by 1-based numbers as
            // strings, so position 0 reads key "1".
            int position = p + 1;
            Model_For_Adaptive_Question_Data easy_que_model = null;
            if (Adaptive_LaodAssessment_new.total_que_list != null && Adaptive_LaodAssessment_new.total_que_list.size() > 0) {

                String hashMap_item = Adaptive_LaodAssessment_new.total_que_list.get("" + position);
                System.out.println("hashMap item " + hashMap_item);
                // The first two characters of the entry are the question id, and a marker
                // substring chooses the lookup. Markers are tested in order: "Ve", "easy", "diff",
                // "Vd", then the unattempted table, so the first match wins and the "Ve"/"Vd"
                // tests are case-sensitive.
                String que_id = hashMap_item.substring(0, 2);
                if (Adaptive_LaodAssessment_new.total_que_list.get("" + position).contains("Ve")) {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.get_Very_Easy_Que_data(mContext, que_id.trim(), "");
                    System.out.println("hashMap item ve " + easy_que_model.getQuestion());


                } else if (Adaptive_LaodAssessment_new.total_que_list.get("" + position).contains("easy")) {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.getEasy_Que_data(mContext, que_id.trim(), "");
                    System.out.println("hashMap item easy " + easy_que_model.getQuestion());
                } else if (Adaptive_LaodAssessment_new.total_que_list.get("" + position).contains("diff")) {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.getDifficult_Que_data(mContext, que_id.trim(), "");
                    System.out.println("hashMap item diff " + easy_que_model.getQuestion());
                } else if (Adaptive_LaodAssessment_new.total_que_list.get("" + position).contains("Vd")) {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.get_Very_Difficult_Que_data(mContext, que_id.trim(), "");
                    System.out.println("hashMap item vd " + easy_que_model.getQuestion());

                } else {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.get_Unattempted_Que_data(mContext, que_id.trim(), "");
                    System.out.println("hashMap item vd " + easy_que_model.getQuestion());


                }
            }

            // The cell shows the number and the recorded answer. It turns green when that answer
            // equals the correct option letter, which getOption derives from the model's order,
            // and red otherwise.
            holdder.txt_question_nu.setText(position + ". " + hash_map_final.get("" + position));
            if (hash_map_final.get("" + position).trim().equalsIgnoreCase(getOption(easy_que_model.getOrder()))) {
                holdder.lay_row.setBackgroundResource(R.drawable.circle_green);
            } else {
                holdder.lay_row.setBackgroundResource(R.drawable.circle_red);
            }
            // A recorded "N/A", or no entry in your_answer_pos at all, makes the cell orange and
            // shows the correct letter from array_list_main instead of the recorded answer.
            if (Adaptive_LaodAssessment_new.your_answer_pos.containsKey("" + position)) {
                if (hash_map_final.get("" + position).equalsIgnoreCase("N/A")) {
                    holdder.lay_row.setBackgroundResource(R.drawable.circle_orange);
                    holdder.txt_question_nu.setText(position + ". " + getOption(Adaptive_LaodAssessment_new.array_list_main.get(p).getOrder()));
                }
            } else {
                holdder.txt_question_nu.setText(position + ". " + getOption(Adaptive_LaodAssessment_new.array_list_main.get(p).getOrder()));
                holdder.lay_row.setBackgroundResource(R.drawable.circle_orange);

            }
            // The 0-based position is stored as the tag so the row's click listener can find its
            // question.
            holdder.lay_row.setTag(p);
            setAnimation(holdder.itemView, p);
            lastPosition = p;

        }

        /**
         * The count follows total_que_list, so the grid has exactly as many cells as that map has
         * entries.
         */
        @Override
        public int getItemCount() {
            return Adaptive_LaodAssessment_new.total_que_list.size();
        }

        /**
         * Stops a running slide-in when a cell leaves the window, so a recycled view does not
         * carry the animation into its new position.
         */
        @Override
        public void onViewDetachedFromWindow(final ViewHolder holder) {
            holder.clearAnimation();
        }

        /**
         * Animates only positions past lastPosition. Scrolling back to earlier cells shows them
         * without animation.
         */
        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * These fields are overwritten on each tap before the dialog opens. If total_que_list
             * is empty, the dialog receives the field initializers instead.
             */
            String order = "3";
            String explanation = "xmnfglf";
            String question = "dfkjghl/k";
            String ur_ans = "F";
            public TextView txt_question_nu;
            LinearLayout lay_row;
            String your_answer_txt = "";
            Model_For_Adaptive_Question_Data easy_que_model;

            public ViewHolder(View itemView) {
                super(itemView);
                txt_question_nu = (TextView) itemView.findViewById(R.id.txt_question_nu);
                lay_row = (LinearLayout) itemView.findViewById(R.id.lay_row);
                lay_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // explanation_txt stays "N/A" when no answer is recorded for the question,
                        // becomes "Skipped" when the recorded value is "N/A", and otherwise holds
                        // the recorded answer.
                        String explanation_txt = "N/A";

                        String title = "title";
                        // The tag is the 0-based grid position; adding 1 gives the key used by the
                        // answer maps.
                        int pos = Integer.parseInt(view.getTag().toString());
                        pos += 1;
                        if (Adaptive_LaodAssessment_new.your_answer_pos.containsKey("" + pos)) {
                            if (hash_map_final.get("" + pos).equalsIgnoreCase("N/A")) {
                                explanation_txt = "Skipped";


                            } else {
                                explanation_txt = hash_map_final.get("" + pos);
                                // your_answer_txt holds the chosen answer's text with its HTML
                                // markup rendered to plain characters.
                                your_answer_txt = "" + Html.fromHtml(Adaptive_LaodAssessment_new.your_answer.get("" + pos));

                            }
                        }


                        if (Adaptive_LaodAssessment_new.total_que_list != null && Adaptive_LaodAssessment_new.total_que_list.size() > 0) {

                            String hashMap_item = Adaptive_LaodAssessment_new.total_que_list.get("" + pos);
                            System.out.println("hashMap item " + hashMap_item);
                            String que_id = hashMap_item.substring(0, 2);
                            // Uses the same marker dispatch as onBindViewHolder. Each branch
                            // copies the correct letter, the question, the explanation and the
                            // first four option texts into fields for the dialog, so every
                            // question must have at least four options.
                            if (Adaptive_LaodAssessment_new.total_que_list.get("" + pos).contains("Ve")) {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.get_Very_Easy_Que_data(mContext, que_id.trim(), "");
                                System.out.println("hashMap item ve " + easy_que_model.getQuestion());


                                order = getOption(easy_que_model.getOrder());
                                question = easy_que_model.getQuestion();
                                explanation = easy_que_model.getExplanatation();
                                // option_text is the outer activity's field, replaced with a new
                                // list on every tap.
                                option_text = new ArrayList<String>();
                                option_text.add((easy_que_model.getList_option_data().get(0)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(1)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(2)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(3)).getOptiontext());
                            } else if (Adaptive_LaodAssessment_new.total_que_list.get("" + pos).contains("easy")) {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.getEasy_Que_data(mContext, que_id.trim(), "");
                                System.out.println("hashMap item easy " + easy_que_model.getQuestion());
                                order = getOption(easy_que_model.getOrder());
                                question = easy_que_model.getQuestion();
                                explanation = easy_que_model.getExplanatation();
                                option_text = new ArrayList<String>();
                                option_text.add((easy_que_model.getList_option_data().get(0)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(1)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(2)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(3)).getOptiontext());
                            } else if (Adaptive_LaodAssessment_new.total_que_list.get("" + pos).contains("diff")) {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.getDifficult_Que_data(mContext, que_id.trim(), "");
                                System.out.println("hashMap item diff " + easy_que_model.getQuestion());
                                order = getOption(easy_que_model.getOrder());
                                question = easy_que_model.getQuestion();
                                explanation = easy_que_model.getExplanatation();
                                option_text = new ArrayList<String>();
                                option_text.add((easy_que_model.getList_option_data().get(0)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(1)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(2)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(3)).getOptiontext());
                            } else if (Adaptive_LaodAssessment_new.total_que_list.get("" + pos).contains("Vd")) {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.get_Very_Difficult_Que_data(mContext, que_id.trim(), "");
                                System.out.println("hashMap item vd " + easy_que_model.getQuestion());
                                order = getOption(easy_que_model.getOrder());
                                question = easy_que_model.getQuestion();
                                explanation = easy_que_model.getExplanatation();
                                option_text = new ArrayList<String>();
                                option_text.add((easy_que_model.getList_option_data().get(0)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(1)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(2)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(3)).getOptiontext());


                            } else {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.get_Unattempted_Que_data(mContext, que_id.trim(), "");
                                System.out.println("hashMap item vd " + easy_que_model.getQuestion());
                                order = getOption(easy_que_model.getOrder());
                                question = easy_que_model.getQuestion();
                                explanation = easy_que_model.getExplanatation();
                                option_text = new ArrayList<String>();
                                option_text.add((easy_que_model.getList_option_data().get(0)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(1)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(2)).getOptiontext());
                                option_text.add((easy_que_model.getList_option_data().get(3)).getOptiontext());

                            }

                        }

                        // Opens the explanation dialog with the status text, question, option
                        // texts, explanation, correct letter, 1-based number and the source tag
                        // "chart".
                        new Explanation_dailog(mContext, explanation_txt, "", question, option_text, title, explanation, order, pos + "", "chart");

                    }
                });


            }

            public void clearAnimation() {
                this.itemView.clearAnimation();
            }
        }
    }

    /**
     * Matches the back button, but also forwards "MCQ_CHAPTER_NAME", which requires the launching
     * intent to carry extras.
     */
    @Override
    public void onBackPressed() {
        if (Singleton.getInstance().isAdaptive_taken_isZero) {
            Intent inent = new Intent(AdaptiveChartView.this, Adaptive_Second_Activity.class);
            inent.putExtra("chapter_id", pref_user.getString(PPUConstants.USER_CHAPTER_ID, ""));
            inent.putExtra("service_id", Singleton.getInstance().test_Service_Id);
            inent.putExtra("chapter_name", pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""));
            // Unlike the back button, this path also forwards "MCQ_CHAPTER_NAME" from this
            // screen's extras. Here time_of_test is cleared on both paths.
            inent.putExtra("MCQ_CHAPTER_NAME", getIntent().getExtras().getString("chapter_name"));
            Adaptive_LaodAssessment_new.time_of_test = 0;
            inent.putExtra("IS_FROM_ADAPTIVE_TEST", true);
            startActivity(inent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            Singleton.getInstance().isAdaptive_taken_isZero = false;
        } else {
            Adaptive_LaodAssessment_new.time_of_test = 0;
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * On every resume, enables Firebase analytics collection, logs a SELECT_CONTENT event for this
     * screen, tracks the screen view and sets the Amplitude user id. pref_user is assigned in
     * IntView during onCreate, so it is already set by the time onResume runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bmap = new Bundle();
        bmap.putString(FirebaseAnalytics.Param.ITEM_NAME, "Assessment Result Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bmap);
        GlobalAppClass.getInstance().trackScreenView("Assessment Result Screen");
        Amplitude.getInstance().setUserId(pref_user.getString(PPUConstants.USERID, ""));
    }

}
