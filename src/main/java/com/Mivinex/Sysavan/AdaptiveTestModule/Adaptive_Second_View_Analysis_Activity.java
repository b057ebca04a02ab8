/*
 * Loads one adaptive-test report from the server and shows it as a score summary, a pie chart and
 * a grid of numbered question circles. onCreate sets the layout, and IntView binds the views,
 * hides the result panels and, when a network connection exists, starts the
 * Download_Adaptive_Answer_data task. That task builds a checksummed request in the background and
 * stores the parsed report in arrayList. Back on the main thread it fills the text views, calls
 * set to draw the pie and average speed, and builds the question-order maps used by the grid
 * adapter. Tapping a result row or a pie slice records a category index in Singleton before
 * opening AdaptiveTest_Result. The tabular tab swaps the list to a four-column grid whose cells
 * open an explanation dialog.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Fragment.AdaptiveTest_Result;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.PieHelper;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity registers itself as the click listener for the back button, the three result rows
 * and both tabs, so all of those clicks arrive in onClick.
 */
public class Adaptive_Second_View_Analysis_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The progress dialog is shown in onPreExecute and hidden in onPostExecute of the download
     * task.
     */
    private Dialog dialog;
    private TextView tab_tabular_view, tab_chart_view, score_txt, timetaken_txt;
    ImageView button_back;
    TextView txt_accuracy, txt_wrong_answer, txt_skip, txt_right_answer, avg_speed, attemted_count, title_counter, text_performance;
    PieView pieView;
    LinearLayout linear1, linear1_view, lay_performance_show, lay_tablur_view;
    ArrayList<Model_For_Adaptive_Test_Analysis> arrayList;
    private TextView show_mess_free;
    View view_tabular,view_chart;
    RelativeLayout lay_pie, lay_row_right, lay_row_wrong, lay_row_skipped,lay_pie_color;
    CoordinatorLayout main_content;
    /**
     * These three lists are filled in onPostExecute from the first report element. They are public
     * static so they can be read outside this instance, and they stay null until a download
     * returns data.
     */
    public static ArrayList<Model_For_Adaptive_Que_Data> right_answer_data;
    public static ArrayList<Model_For_Adaptive_Que_Data> wrong_answer_data;
    public static ArrayList<Model_For_Adaptive_Que_Data> skipped_answer_data;
    SharedPreferences pref_user;
    /**
     * Static guard for pie taps. A tap opens the result screen only while this is 0, and that tap
     * raises it to 1. Nothing in this class sets it back, so the value lasts across instances in
     * the same process.
     */
    public static int view_val_chart;
    private int width, height;
    /**
     * Maps each question order, as a string from "1" upward, to that question's data. It is built
     * by hash_map_total_question, and the grid adapter reads it for both its count and its cells,
     * so it must be filled before the tabular tab is used.
     */
    HashMap<String, Model_For_Adaptive_Que_Data> hashMap;
    /**
     * Uses the same keys as hashMap, each mapped to a one-letter status: r for right, w for wrong,
     * s for skipped.
     */
    HashMap<String, String> hash_for_que_status;
    private TextView chapter_name;
    /**
     * These hold the split of the time taken in seconds and are set in onPostExecute when the
     * report gives a plain number.
     */
    int numberOfSeconds;
    int numberOfMinutes;
    int numberOfHours;
 /**
  * Maps each drawn pie slice index to a result category: 0 right, 1 wrong, 2 skipped. It is needed
  * because set leaves out empty categories, which shifts slice positions. Example: 6 right, 0
  * wrong and 4 skipped give two slices, right then skipped, and this list holds 0 then 2.
  */
 private ArrayList<Integer> chart_pos=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        // The metrics object must be filled from the display before width and height are read from
        // it.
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
    }

    /**
     * Binds every view, wires the click listeners and sets the waiting state: pie, legend and
     * summary panels hidden, message view shown. It must run after setContentView, because each
     * findViewById resolves against that layout.
     */
    private void IntView() {
        pref_user = SharedPrefrences.getPreferences(Adaptive_Second_View_Analysis_Activity.this);
        chapter_name = (TextView) findViewById(R.id.chapter_name);
        avg_speed = (TextView) findViewById(R.id.avg_speed);
        txt_accuracy = (TextView) findViewById(R.id.txt_accuracy);
        txt_right_answer = (TextView) findViewById(R.id.txt_right_answer);
        txt_wrong_answer = (TextView) findViewById(R.id.txt_wrong_answer);
        txt_skip = (TextView) findViewById(R.id.txt_skip);
        attemted_count = (TextView) findViewById(R.id.attemted_count);
        show_mess_free=(TextView) findViewById(R.id.show_mess_free);
        pieView = (PieView) findViewById(R.id.pie_container);
        button_back = (ImageView) findViewById(R.id.button_back);
        tab_tabular_view = (TextView) findViewById(R.id.tab_tabular_view);
        timetaken_txt = (TextView) findViewById(R.id.timetaken_txt);
        tab_chart_view = (TextView) findViewById(R.id.tab_chart_view);
        score_txt = (TextView) findViewById(R.id.score_txt);
        lay_tablur_view = (LinearLayout) findViewById(R.id.lay_tablur_view);
        linear1_view = (LinearLayout) findViewById(R.id.linear1_view);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        lay_pie_color=(RelativeLayout)findViewById(R.id.lay_pie_color);
        lay_pie = (RelativeLayout) findViewById(R.id.lay_pie);

        lay_performance_show = (LinearLayout) findViewById(R.id.lay_performance_show);
        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        view_tabular=findViewById(R.id.view_tabular);
        view_chart=findViewById(R.id.view_chart);
        title_counter = (TextView) findViewById(R.id.title);
        text_performance = (TextView) findViewById(R.id.text_performance);
        // The recycler starts as a plain vertical list; the tabular tab later replaces this with a
        // grid manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        main_content =(CoordinatorLayout) findViewById(R.id.main_content);
        text_performance.setVisibility(View.GONE);
        lay_row_right = (RelativeLayout) findViewById(R.id.lay_row_right);
        lay_row_wrong = (RelativeLayout) findViewById(R.id.lay_row_wrong);
        lay_row_skipped = (RelativeLayout) findViewById(R.id.lay_row_skipped);

        lay_row_right.setOnClickListener(this);
        lay_row_wrong.setOnClickListener(this);
        lay_row_skipped.setOnClickListener(this);

        tab_tabular_view.setOnClickListener(this);
        tab_chart_view.setOnClickListener(this);
        button_back.setOnClickListener(this);

        lay_pie_color.setVisibility(View.GONE);
        pieView.setVisibility(View.GONE);
        show_mess_free.setVisibility(View.VISIBLE);

        lay_performance_show.setVisibility(View.GONE);
        linear1.setVisibility(View.GONE);
        linear1_view.setVisibility(View.GONE);
        // The download starts only when a connection exists. Otherwise the message view shows the
        // no-internet text and the result panels stay hidden.
        try {
            if (Check_Connection.checkingMyNetworkConncetion(Adaptive_Second_View_Analysis_Activity.this)) {
                new Download_Adaptive_Answer_data().execute();
            } else {
                lay_performance_show.setVisibility(View.GONE);
                lay_pie_color.setVisibility(View.GONE);
                linear1.setVisibility(View.GONE);
                linear1_view.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(PPUConstants.errtitle_internet_not_available);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Each row case writes its category into Singleton chart_index (0 right, 1 wrong, 2
        // skipped) before starting AdaptiveTest_Result, so that screen can read which list to
        // show. The WHICH_SCREEN extra marks where it was opened from.
        Intent intent;
        switch (v.getId()) {
            case R.id.button_back:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.lay_row_right:
                Singleton.getInstance().chart_index = 0;
                intent = new Intent(Adaptive_Second_View_Analysis_Activity.this, AdaptiveTest_Result.class);
                intent.putExtra("WHICH_SCREEN", "ViewAnalysis");
                Adaptive_Second_View_Analysis_Activity.this.startActivity(intent);
                break;

            case R.id.lay_row_wrong:
                Singleton.getInstance().chart_index = 1;
                intent = new Intent(Adaptive_Second_View_Analysis_Activity.this, AdaptiveTest_Result.class);
                intent.putExtra("WHICH_SCREEN", "ViewAnalysis");
                Adaptive_Second_View_Analysis_Activity.this.startActivity(intent);
                break;
            case R.id.lay_row_skipped:
                Singleton.getInstance().chart_index = 2;
                intent = new Intent(Adaptive_Second_View_Analysis_Activity.this, AdaptiveTest_Result.class);
                intent.putExtra("WHICH_SCREEN", "ViewAnalysis");
                Adaptive_Second_View_Analysis_Activity.this.startActivity(intent);
                break;
            // Switches to the grid view. It hides the pie parts, shows the tabular container and
            // sets a new adapter on each tap. That adapter reads hashMap, so this case relies on a
            // finished download.
            case R.id.tab_tabular_view:
                lay_tablur_view.setVisibility(View.VISIBLE);
                lay_pie_color.setVisibility(View.GONE);
                lay_pie.setVisibility(View.GONE);
                text_performance.setVisibility(View.GONE);
                Adapter_For_Adaptive_Test_Analysis mAdapter = new Adapter_For_Adaptive_Test_Analysis(Adaptive_Second_View_Analysis_Activity.this, R.layout.adaptive_gridview);
                RecyclerView.LayoutManager mLayoutManager;
                // Four columns filled vertically row by row, so questions 1 to 4 form the first
                // row, 5 to 8 the second, and so on.
                mLayoutManager = new GridLayoutManager(Adaptive_Second_View_Analysis_Activity.this, 4, LinearLayoutManager.VERTICAL, false);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.setAdapter(mAdapter);
                // The colored underline marks the active tab; the chart case swaps the two colors
                // back.
                view_tabular.setBackgroundColor(Color.parseColor("#3f51b5"));
                view_chart.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            // Restores the chart state. The recycler keeps its grid adapter, but its container is
            // hidden.
            case R.id.tab_chart_view:
                view_chart.setBackgroundColor(Color.parseColor("#3f51b5"));
                view_tabular.setBackgroundColor(Color.parseColor("#ffffff"));
                lay_tablur_view.setVisibility(View.GONE);
                lay_pie_color.setVisibility(View.VISIBLE);
                lay_pie.setVisibility(View.VISIBLE);
                text_performance.setVisibility(View.GONE);
                lay_performance_show.setVisibility(View.VISIBLE);
                break;
        }
    }
DisplayMetrics metrics;


    /**
     * Runs the report request off the main thread. Results pass through the arrayList field rather
     * than the String result, which is always null.
     */
    public class Download_Adaptive_Answer_data extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(Adaptive_Second_View_Analysis_Activity.this);
        }

        @Override
        protected String doInBackground(String... s) {
            String url = null;
            try {

                // The checksum is the MD5 of the same ids joined by colons, in the order of the
                // query parameters, followed by the action name, the api key and
                // PPUConstants.SALT. Changing any field or its order changes the digest sent with
                // the request.
                String checksum = WebUtils.getMD5EncryptedString(pref_user.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref_user.getString(PPUConstants.USERID, "") + ":" +
                        pref_user.getString(PPUConstants.USER_CLASS_ID, "") + ":" + getIntent().getExtras().getString("service_id") + ":" + pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") + ":" +
                        pref_user.getString(PPUConstants.USER_CHAPTER_ID, "") + ":" + pref_user.getString(PPUConstants.USER_TOPIC_ID, "") + ":" + getIntent().getExtras().getString("set_id") + "" + ":adaptive_test_report:" +
                        "YOUR_API_KEY:" + PPUConstants.SALT);
                Log.e("checksum Adaptive ", "" + checksum);


                // The query parameters carry the same values as the checksum, plus the action and
                // api key, with the checksum appended last.
                url = PPUConstants.Fetch_domainname(Adaptive_Second_View_Analysis_Activity.this) + "adaptivetest?custom_board_id=" + pref_user.getString(PPUConstants.USER_BOARD_ID, "") +
                        "&user_id=" + pref_user.getString(PPUConstants.USERID, "") + "&class_id=" + pref_user.getString(PPUConstants.USER_CLASS_ID, "") +
                        "&service_id=" + getIntent().getExtras().getString("service_id") + "&subject_id=" + pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") +
                        "&chapter_id=" + pref_user.getString(PPUConstants.USER_CHAPTER_ID, "") + "&topic_id=" + pref_user.getString(PPUConstants.USER_TOPIC_ID, "") +
                        "&set_id=" + getIntent().getExtras().getString("set_id") + "" + "&action=adaptive_test_report&apikey=YOUR_API_KEY&checksum=" + checksum;

                System.out.println("Adaptive Answer_data url " + url);
                arrayList = new ArrayList<>();
                // Parsing is delegated to Model_For_Adaptive_Test_Analysis; only element 0 of the
                // returned list is used afterwards.
                arrayList = new Model_For_Adaptive_Test_Analysis().getAdaptive_Answer_Data(url, Adaptive_Second_View_Analysis_Activity.this);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Util.hideProgressDialog(dialog);
            // A non-empty list is the only case that shows results. Element 0 carries the right,
            // wrong and skipped question lists, the time taken and the chapter name.
            if (arrayList != null && arrayList.size() > 0) {
                lay_pie_color.setVisibility(View.VISIBLE);
                pieView.setVisibility(View.VISIBLE);

                lay_performance_show.setVisibility(View.VISIBLE);
                linear1.setVisibility(View.VISIBLE);
                linear1_view.setVisibility(View.VISIBLE);
                show_mess_free.setVisibility(View.GONE);
                // The static lists end up pointing at the lists held by element 0; the new
                // ArrayLists made just before are replaced at once.
                right_answer_data = new ArrayList<>();
                wrong_answer_data = new ArrayList<>();
                skipped_answer_data = new ArrayList<>();
                right_answer_data = arrayList.get(0).getRight_answer_data();
                wrong_answer_data = arrayList.get(0).getWrong_answer_data();
                skipped_answer_data = arrayList.get(0).getSkipped_answer_data();
                System.out.println("Adaptive arraylist size " + arrayList.size() + " , " + arrayList.get(0).getSkipped_answer_data().size());
                System.out.println("Adaptive arraylist size all" + arrayList.get(0).getRight_answer_data().size() + "," + arrayList.get(0).getWrong_answer_data().size() + "," +
                        arrayList.get(0).getUser_time_taken());
                // The time taken arrives in one of two forms. If it already contains TIME TAKEN it
                // is shown as given; otherwise it is a number of seconds formatted here.
                if (arrayList.get(0).getUser_time_taken().contains("TIME TAKEN")) {
                    timetaken_txt.setText(arrayList.get(0).getUser_time_taken());
                } else {
                    if(arrayList.get(0).getUser_time_taken().length()>0){
                        // time taken is given in seconds
                        int time_taken=arrayList.get(0).getUser_time_taken().contains("null")?0:Integer.parseInt(arrayList.get(0).getUser_time_taken());
                        // A value containing null counts as 0 seconds. Example: 125 gives 0 hours,
                        // 2 minutes and 5 seconds, shown as TIME TAKEN with 2M:5S on the next
                        // line.
                        numberOfHours = (time_taken % 86400) / 3600;
                        numberOfMinutes = ((time_taken % 86400) % 3600) / 60;
                        numberOfSeconds = ((time_taken % 86400) % 3600) % 60;
                        timetaken_txt.setText("TIME TAKEN " + "\n" + numberOfMinutes + "M" + ":" + numberOfSeconds + "S");
                    }else{
                        timetaken_txt.setText("TIME TAKEN " + "\n" +"0M"+ ":" + "0S");
                    }

                }
                // Scores are out of a fixed 10 questions, so the score is just the count of right
                // answers.
                score_txt.setText("YOUR SCORED " + "\n" + arrayList.get(0).getRight_answer_data().size() + "/10");
                double val_acc;
                // Example: 7 right gives 0.7, which shows as 70.0 % because the double is printed
                // without formatting.
                val_acc = (double) arrayList.get(0).getRight_answer_data().size() / 10;
                System.out.println("accuaracy" + val_acc);
                txt_accuracy.setText((val_acc * 100) + " %");
                txt_right_answer.setText("Right" + "\n" + arrayList.get(0).getRight_answer_data().size());
                txt_wrong_answer.setText("Wrong" + "\n" + arrayList.get(0).getWrong_answer_data().size());
                // The attempted count is right plus wrong only; skipped questions are left out.
                int tot_att = arrayList.get(0).getRight_answer_data().size() + arrayList.get(0).getWrong_answer_data().size();
                attemted_count.setText(tot_att + "");
                chapter_name.setText(arrayList.get(0).getChapter_name());
                set(pieView);
                // This builds hashMap and, as a side effect, hash_for_que_status; the grid adapter
                // needs both before the tabular tab is opened.
                hashMap = hash_map_total_question(arrayList);
                System.out.println("HASHMAPPPPP " + hashMap);
            } else {
                // No data or a failed request: the result panels are hidden and the no-result text
                // is shown.
                lay_pie_color.setVisibility(View.GONE);
                pieView.setVisibility(View.GONE);

                lay_performance_show.setVisibility(View.GONE);
                linear1.setVisibility(View.GONE);
                linear1_view.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(PPUConstants.no_result_fount);
            }
        }
    }

    /**
     * The same recycler holds the list set in IntView and the grid set by the tabular tab.
     */
    private RecyclerView mRecyclerView;

    /**
     * Adapter for the tabular grid. It creates one cell per entry in hashMap, and adapter position
     * p shows question p+1.
     */
    public class Adapter_For_Adaptive_Test_Analysis extends RecyclerView.Adapter<Adapter_For_Adaptive_Test_Analysis.MyViewHolder> {
        int layout;
        Context context;


        public Adapter_For_Adaptive_Test_Analysis(Context context, int layout) {
            this.layout = layout;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            int val_po = position + 1;
            System.out.println("hasMap hashMap1 " + hashMap.get(val_po + ""));
            System.out.println("hasMap hash_for_que_status " + hash_for_que_status.get(val_po + ""));
            if (hashMap.containsKey(val_po + "")) {
                System.out.println("hasMap hlk " + hash_for_que_status.get(val_po + "") + "  " + getOption(hashMap.get(val_po + "").getAnswer_order()));

                if (hash_for_que_status.get(val_po + "").equalsIgnoreCase("r")) {
                    holder.txt_question_nu.setText(val_po + ". " + getOption(hashMap.get(val_po + "").getAnswer_order()));
                    holder.lay_row.setBackgroundResource(R.drawable.circle_green);
                } else if (hash_for_que_status.get(val_po + "").equalsIgnoreCase("w")) {

                    holder.txt_question_nu.setText(val_po + ". " + getOption(hashMap.get(val_po + "").getAnswer_order()));

                    holder.lay_row.setBackgroundResource(R.drawable.circle_red);
                } else if (hash_for_que_status.get(val_po + "").equalsIgnoreCase("s")) {

                    holder.txt_question_nu.setText(val_po + ". " + getOption(hashMap.get(val_po + "").getAnswer_order()));
                    holder.lay_row.setBackgroundResource(R.drawable.circle_orange);
                }
            }
            // The zero-based position is stored as the tag so the click listener, set once per
            // holder, can tell which question the recycled cell now shows.
            holder.lay_row.setTag(position);

        }

        @Override
        public int getItemCount() {
            int countVal = 0;
            if (hashMap.size() > 0) {

                countVal = hashMap.size();
            }
            System.out.println("hasMap " + countVal);
            return countVal;
        }

        /**
         * Holds one grid cell. Its click listener is attached once here and reads the cell's tag
         * at click time.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_question_nu;
            LinearLayout lay_row;

            public MyViewHolder(final View view) {
                super(view);
                txt_question_nu = (TextView) view.findViewById(R.id.txt_question_nu);
                lay_row = (LinearLayout) view.findViewById(R.id.lay_row);
                lay_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tag holds the zero-based position set in onBindViewHolder, and
                        // adding 1 gives the question-order key. The dialog gets the question, the
                        // right answer, the explanation, the user's answer in two argument
                        // positions, and the r/w/s status.
                        int val = Integer.parseInt(v.getTag().toString());
                        int que_order = val + 1;
                        Explaination_test_Analysis_Dialog obj = new Explaination_test_Analysis_Dialog();
                        obj.ShowDailog(context, hashMap.get(que_order + "").getUser_answer(), que_order, hashMap.get(que_order + "").getQuestion(), hashMap.get(que_order + "").getRight_answer(),
                                hashMap.get(que_order + "").getExplanation(), hashMap.get(que_order + "").getUser_answer(), hash_for_que_status.get(que_order + ""));
                    }
                });
            }
        }
    }

    /**
     * Builds the pie from counts out of 10 and writes the skipped count and the average time per
     * attempted question. Only categories with a count above 0 become slices, each weighted by
     * count times 10, so the weights sum to 100 whenever right plus wrong is at most 10. chart_pos
     * records which category each slice stands for.
     */
    private void set(PieView mPie) {
        ArrayList<PieHelper> pieHelperArrayList = new ArrayList<>();

        if (arrayList.get(0).getRight_answer_data().size() > 0) {
            pieHelperArrayList.add(new PieHelper(arrayList.get(0).getRight_answer_data().size() * 10, Color.parseColor("#37ca57")));
           chart_pos.add(0);
        }
        if (arrayList.get(0).getWrong_answer_data().size() > 0) {
            pieHelperArrayList.add(new PieHelper(arrayList.get(0).getWrong_answer_data().size() * 10, Color.parseColor("#E35879")));
            chart_pos.add(1);
        }
        // The skipped count is derived from the fixed total of 10, not from the skipped list.
        // Example: 6 right and 3 wrong give 1 skipped, shown in txt_skip.
        int skipped = 10 - (arrayList.get(0).getRight_answer_data().size() + arrayList.get(0).getWrong_answer_data().size());
        txt_skip.setText("Skipped" + "\n" + skipped);
        if (skipped > 0) {
            pieHelperArrayList.add(new PieHelper(skipped * 10, Color.parseColor("#adbdca")));
             chart_pos.add(2);
        }
        System.out.println("numberOfquestion" + arrayList.get(0).getRight_answer_data().size() + "," + arrayList.get(0).getWrong_answer_data().size() + "," + arrayList.get(0).getUser_time_taken());
        // Average speed divides the time by attempted questions only, meaning right plus wrong.
        int total_question = arrayList.get(0).getRight_answer_data().size() + arrayList.get(0).getWrong_answer_data().size();
        int total_time_taken = 0;
        // The time is parsed back to seconds from either form handled in onPostExecute. Example:
        // TIME TAKEN, a newline, then 2M:30S loses its prefix; the part before the colon, 2M,
        // gives 2 and the part after, 30S, gives 30, for 150 in total. A plain number is read as
        // seconds, and a value containing null stays 0.
        if (arrayList.get(0).getUser_time_taken().length() > 0) {
            if (arrayList.get(0).getUser_time_taken().contains("TIME TAKEN \n")) {
                String time_taken = arrayList.get(0).getUser_time_taken().replace("TIME TAKEN \n", "");
                String minutes = time_taken.substring(0, time_taken.indexOf(":"));
                int val_minutes = (minutes.endsWith("M")) ? Integer.parseInt(minutes.replace("M", "")) : Integer.parseInt(minutes);
                String seconds = time_taken.substring(time_taken.indexOf(":") + 1);
                int val_sec = (seconds.endsWith("S")) ? Integer.parseInt(seconds.replace("S", "")) : Integer.parseInt(seconds);
                total_time_taken = val_minutes * 60 + val_sec;
            } else {
                if (!arrayList.get(0).getUser_time_taken().contains("null")) {
                    total_time_taken = Integer.parseInt(arrayList.get(0).getUser_time_taken());
                }
            }
        }

        // Slices are passed to setDate in the same order as chart_pos, so the index reported by a
        // click finds the matching category.
        mPie.setDate(pieHelperArrayList);
        mPie.setOnPieClickListener(new PieView.OnPieClickListener() {
            @Override
            public void onPieClick(int val_chart) {
   System.out.println(" val chart " +val_chart);
                // Only the first pie tap while view_val_chart is 0 opens the result screen. The
                // tapped slice's category, not its index, goes into chart_index.
                if(view_val_chart==0) {
                    Singleton.getInstance().chart_index = chart_pos.get(val_chart);
                    view_val_chart=view_val_chart+1;
                    Intent intent;
                    intent = new Intent(Adaptive_Second_View_Analysis_Activity.this, AdaptiveTest_Result.class);
                    intent.putExtra("WHICH_SCREEN", "ViewAnalysis");
                    Adaptive_Second_View_Analysis_Activity.this.startActivity(intent);
                }
            }
        });


        // With zero attempted questions the average is 0 instead of a division by zero. Example:
        // 150 seconds over 6 attempted gives 25.0, truncated to 25 and shown as 0M:25S /Q. Hours
        // are split off first, so the minute figure stays below 60.
        float avg = total_question > 0 ? (float) total_time_taken / total_question : 0;
        int rem = (int) avg;
        int dayy = rem % (24 * 3600);
        int hours = dayy / 3600;
        dayy %= 3600;
        int minutes = dayy / 60;
        dayy %= 60;
        int seconds = dayy;
        System.out.println("avg_sppet" + avg);
        avg_speed.setText(minutes + "M:" + seconds + "S" + " /Q");

    }

    /**
     * Merges the right, wrong and skipped lists into one map keyed by question order, and rebuilds
     * the hash_for_que_status field with the matching status letters. Lists are added in the order
     * right, wrong, skipped, so if one order appears in two lists, the later list's entry and
     * status replace the earlier ones.
     */
    public HashMap<String, Model_For_Adaptive_Que_Data> hash_map_total_question(ArrayList<Model_For_Adaptive_Test_Analysis> arrayList) {
        HashMap<String, Model_For_Adaptive_Que_Data> hashMap1 = new HashMap<>();
        hash_for_que_status = new HashMap<>();
        if (arrayList.get(0).getRight_answer_data().size() > 0 && arrayList.get(0).getRight_answer_data() != null) {
            // Each loop stores the same question object under its question order in the returned
            // map and the status letter under that order in the status map.
            for (int i = 0; i < arrayList.get(0).getRight_answer_data().size(); i++) {
                hashMap1.put(arrayList.get(0).getRight_answer_data().get(i).getQuestion_order(), arrayList.get(0).getRight_answer_data().get(i));
                hash_for_que_status.put(arrayList.get(0).getRight_answer_data().get(i).getQuestion_order(), "r");
            }
        }
        if (arrayList.get(0).getWrong_answer_data().size() > 0 && arrayList.get(0).getWrong_answer_data() != null) {
            for (int i = 0; i < arrayList.get(0).getWrong_answer_data().size(); i++) {
                hashMap1.put(arrayList.get(0).getWrong_answer_data().get(i).getQuestion_order(), arrayList.get(0).getWrong_answer_data().get(i));
                hash_for_que_status.put(arrayList.get(0).getWrong_answer_data().get(i).getQuestion_order(), "w");
            }
        }
        if (arrayList.get(0).getSkipped_answer_data().size() > 0 && arrayList.get(0).getSkipped_answer_data() != null) {
            for (int i = 0; i < arrayList.get(0).getSkipped_answer_data().size(); i++) {
                hashMap1.put(arrayList.get(0).getSkipped_answer_data().get(i).getQuestion_order(), arrayList.get(0).getSkipped_answer_data().get(i));
                hash_for_que_status.put(arrayList.get(0).getSkipped_answer_data().get(i).getQuestion_order(), "s");
            }
        }
        System.out.println("HASHMAPPPPP hashMap1 " + hash_for_que_status);
        return hashMap1;
    }

    /**
     * Maps answer order "1" to "4" onto the letters A to D; any other value falls back to A.
     */
    public String getOption(String ans) {
        String val = "A";
        if (ans.equalsIgnoreCase("1")) {
            val = "A";
        } else if (ans.equalsIgnoreCase("2")) {
            val = "B";
        } else if (ans.equalsIgnoreCase("3")) {
            val = "C";
        } else if (ans.equalsIgnoreCase("4")) {
            val = "D";
        } else {
            val = "A";
        }
        return val;
    }
}
