/*
 * Feeds a RecyclerView with a summary header followed by rows of recent adaptive-test attempts.
 * Position 0 shows a line chart of up to five average scores, plus totals computed over every
 * attempt. Each later position shows one attempt with its relative time, or a "View More"
 * placeholder that expands the list to the remaining attempts when tapped. arrayList holds every
 * attempt, arrayList_five is the visible prefix and demo_five_graph_list is the charted prefix;
 * get_last_five_item rebuilds the last two from the constructor and from updateListAdaptive.
 * Binding the header fills the parallel string lists through make_line_graph before
 * calculate_all_avg_fun reads them, and row taps open a screen for the tapped attempt's set id.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Adapter_New_Second_Adaptive extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder; any
     * other value would leave the holder null.
     */
    private static final int TYPE_LINE_GRAPH = 1;
    private static final int TYPE_VIEW_ANALYSIS = 3;
    /**
     * Parallel string lists, one entry per attempt in arrayList order, filled by seperate_list_fun
     * and summed by calculate_all_avg_fun.
     */
    ArrayList<String> total_ques_list=new ArrayList<>();
    ArrayList<String> answer_ques_list=new ArrayList<>();
    ArrayList<String> avg_score_list =new ArrayList<>();
    ArrayList<String> avg_speed_per_que_list =new ArrayList<>();
    SharedPreferences pref_user;
    private Activity activity;
    /**
     * arrayList_five drives the rows and may end with a "View More" placeholder, while
     * demo_five_graph_list holds only real attempts for the chart; arrayList_demo is declared but
     * not assigned here.
     */
    ArrayList<Model_For_Recent_Attempted_Adaptive_Test> arrayList,arrayList_five=new ArrayList<>(),arrayList_demo, demo_five_graph_list=new ArrayList<>();
    /**
     * Running totals that calculate_all_avg_fun resets to zero and then recomputes on every header
     * bind.
     */
    int accuracy=0,total_answer_que_sum=0,total_que_sum=0,avg_percent_sum=0,avg_speed_per_que_sum=0;
    String service_id;
    RecyclerView recyclerView;
   /**
    * view_more_pos_click keeps the adapter position of the tapped "View More" row for the range
    * notification; arr_five_size is the preview length that decides whether a placeholder is added
    * and where expansion starts.
    */
   int view_more_pos_click,arr_five_size=5;


    public Adapter_New_Second_Adaptive(Context context, ArrayList<Model_For_Recent_Attempted_Adaptive_Test> arrayList_recent, String service_id_adaptivte_second, RecyclerView recyclerview) {
        activity = (Activity) context;
        arrayList = arrayList_recent;
        service_id=service_id_adaptivte_second;
        recyclerView=recyclerview;
        pref_user = SharedPrefrences.getPreferences(context);
        // With an empty list the preview lists stay empty, so getItemCount returns 0 and not even
        // the header is shown.
        if(arrayList_recent.size()>0 && arrayList_recent!=null){
            get_last_five_item();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v1;

            // viewType comes only from getItemViewType, so only these two layouts are ever
            // inflated.
            switch (viewType) {
                case TYPE_LINE_GRAPH:

                    v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_graph, parent, false);
                    viewHolder = new MyViewHolderZeroPos(v1);
                    break;
                case TYPE_VIEW_ANALYSIS:
                    v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adaptive_second_dapter_row, parent, false);
                    viewHolder = new MyViewHolder(v1);
                    break;
            }



        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() == TYPE_LINE_GRAPH ){
            final MyViewHolderZeroPos myHolder=(MyViewHolderZeroPos)holder;
            // Order matters: make_line_graph calls seperate_list_fun, which fills the lists that
            // calculate_all_avg_fun sums on the next line; swapping the two calls would sum the
            // lists from the previous bind.
            make_line_graph(myHolder.mChart);
            calculate_all_avg_fun(); //for averaging calculation, according to the graph report
            // Accuracy is answered over total across all attempts, e.g. 45 answered of 60 gives
            // 0.75 and then 75 %. When the total is 0 this is 0.0/0.0, giving NaN, and math turns
            // NaN into 0.
            double accuracy=(double)total_answer_que_sum / (double) total_que_sum;
            System.out.println("accuaracy"+accuracy);
            accuracy = (accuracy * 100);
            // Average score is the sum of the integer average scores divided by the attempt count,
            // e.g. scores 70, 80 and 95 give 245 / 3 = 81.67, shown as 82 %.
            double average_percent = (double) avg_percent_sum / (double) arrayList.size();
            if(String.valueOf(average_percent).length()>0){
                average_percent=average_percent;
            }else{
                average_percent=0;
            }
           int percent_value= math((float)average_percent);
           myHolder.score_txt.setText(percent_value + " %");

            int total_ques=arrayList.size();
            // Seconds per question is the total of the parsed time values divided by the number of
            // attempts, e.g. 90 + 150 seconds over 2 attempts gives 120 Sec/Q.
            float avg_sppet=(float)avg_speed_per_que_sum / total_ques;
            System.out.println("avg_sppet"+avg_sppet);
            int avg_sppet_int=math(avg_sppet);
            myHolder.avg_speed_txt.setText(avg_sppet_int + " Sec/Q");

            int accuracy_int=math((float)accuracy);
            myHolder.accuracy_txt.setText(accuracy_int + " %");

            // The attempt count uses the full arrayList, not the preview, so it stays the same
            // whether or not the list has been expanded.
            myHolder.attempt_txt.setText(arrayList.size()+"");
            System.out.println("Avg_list accuracy "+accuracy+"  "+total_answer_que_sum+"    "+avg_sppet+"  "+average_percent+"%");

        } else if (holder.getItemViewType() == TYPE_VIEW_ANALYSIS) {
          // Adapter position 0 is the header, so one is subtracted to index arrayList_five. Its
          // prefix matches arrayList, which lets the same index be used for arrayList below.
          position = position - 1;
            // Rows are numbered downward from the attempt count, e.g. with 8 attempts index 0 is
            // labelled "Adaptive Test 8" and index 4 is labelled "Adaptive Test 4".
            int set_count = arrayList.size() - position;
            // The placeholder is recognised only by its total_question text, so a real attempt
            // whose total_question were "View More" would be drawn as the expand row.
            if (arrayList_five.get(position).getTotal_question().equals("View More")) {
                final MyViewHolder myHolder1 = (MyViewHolder) holder;
                myHolder1.liner_layout_for_zero_pos.setVisibility(View.GONE);
                myHolder1.lnr_layout_main.setVisibility(View.GONE);
                myHolder1.whole_lnr_layout.setVisibility(View.GONE);
                myHolder1.view_more_layout.setVisibility(View.VISIBLE);
            } else {
                final MyViewHolder myHolder1 = (MyViewHolder) holder;
                myHolder1.liner_layout_for_zero_pos.setVisibility(View.GONE);
                myHolder1.lnr_layout_main.setVisibility(View.VISIBLE);
                myHolder1.whole_lnr_layout.setVisibility(View.VISIBLE);
                myHolder1.view_more_layout.setVisibility(View.GONE);
                myHolder1.adaptive_test_txt.setText("Adaptive Test " + set_count);
                System.out.println("date " + set_count);

                // The placeholder has an empty date and never reaches this branch; real rows with
                // an empty date keep whatever time text the recycled view last showed.
                if (arrayList.get(position).getSet_date_added().length() > 0) {
                    String time = gettimediffinMillsec(arrayList.get(position).getSet_date_added());
                    System.out.println("Time in " + time);
                    myHolder1.time_txt.setText(time);
                }

                myHolder1.view_analysis_btn.setText("VIEW ANALYSIS");

            }

            final MyViewHolder myHolderPos = (MyViewHolder) holder;

            // Tags store the adapter position, which onClick parses back and decrements to index
            // arrayList and arrayList_five. They must be reset on every bind because holders are
            // recycled.
            myHolderPos.whole_lnr_layout.setTag(position + 1);
            myHolderPos.view_analysis_btn.setTag(position + 1);
            myHolderPos.view_more_layout.setTag(position + 1);
        }

    }

    private ArrayList<String> setXAxisValues(){
        ArrayList<String> xVals = new ArrayList<String>();

        // More than five entries means a placeholder was added or the list was expanded. Labels
        // then run over the last five attempt numbers, e.g. 8 attempts give "4" to "8"; otherwise
        // they run from "1" to the preview size.
        if(arrayList_five.size()>5){
            int array_size=arrayList.size();
            int value_of_demo=array_size-5;
            int value_to_5_less=array_size;
            for(int i = value_of_demo;i < value_to_5_less;i++){
                xVals.add((i+1) +"");
                System.out.println("Avg_list xval>5  , "+(i+1));
            }
        }else{
            for(int i = 0;i < arrayList_five.size() ;i++){
                xVals.add((i+1) +"");
                System.out.println("Avg_list xval<5  , "+(i+1));
            }
        }

        return xVals;
    }

    /**
     * Builds one entry per charted attempt, walking demo_five_graph_list from its last element
     * back to its first, so the last attempt in the list gets x index 0.
     */
    private ArrayList<Entry> setYAxisValues(){

        ArrayList<Entry> yVals = new ArrayList<Entry>();
        int j=0;
        if(demo_five_graph_list.size()>0){
            if (demo_five_graph_list != null) {
                for(int i=demo_five_graph_list.size()-1;i>=0;i--){
                    String value=demo_five_graph_list.get(i).getAverage_score().toString();
                    if(value==null){
                        value="0";
                    }
                    // The average score must be a numeric string; Float.parseFloat throws on an
                    // empty or non-numeric value.
                    float val = Float.parseFloat(value);
                    yVals.add(new Entry(val, j++));
                    System.out.println("Avg_list yval>5 "+demo_five_graph_list.get(i).getAverage_score()+" , "+j);
                }
            }

        }
        return yVals;
    }

    /**
     * Fills the chart data first, then styles the chart; touch, drag and scale are all off, so the
     * chart is display only.
     */
    public void make_line_graph(LineChart mChart) {

        seperate_list_fun();
        setData(mChart);
        //make graph

        mChart.setDescription("");
        mChart.setNoDataTextDescription("You need to provide data for the chart.");

        // disable touch gestures
        mChart.setTouchEnabled(false);

        // disable scaling and dragging
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.parseColor("#848484"));
        xAxis.setAvoidFirstLastClipping(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines


        // The left axis is fixed at 0 to 100 with five labels, so scores outside that range fall
        // outside the plotted area.
        leftAxis.setAxisMaxValue(100f);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setLabelCount(5);//number of Y axis labels
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#848484"));
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        mChart.setBackgroundColor(Color.parseColor("#F9F9F9"));

        // The grid background is disabled on the next lines, so these colour values have no
        // visible effect while it stays off.
        mChart.setGridBackgroundColor(128);
        mChart.setBorderColor(255);
        mChart.setDrawGridBackground(false);

        // Animates both axes over two seconds each time the header is bound, including rebinds
        // triggered by notifyDataSetChanged.
        mChart.animateXY(2000, 2000);

        mChart.getLegend().setEnabled(false);
        mChart.invalidate();

    }

    /**
     * Pairs the x labels with the y entries in one data set. The label count can exceed the entry
     * count once the list has been expanded, because entries come only from the first five
     * attempts.
     */
    private void setData(LineChart mChart) {

        ArrayList<String> xVals = setXAxisValues();
        ArrayList<Entry> yVals = setYAxisValues();
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
        set1.setDrawValues(false);
        set1.setColor(Color.parseColor("#5A83CF"));
        set1.setCircleColor(Color.BLACK);
        set1.setDrawCircles(true);
        set1.setLineWidth(1f);
        set1.setCircleSize(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        // A fill alpha of 0 makes the enabled fill invisible, leaving only the line and its solid
        // black circles.
        set1.setFillAlpha(0);
        set1.setFillColor(Color.parseColor("#F9F9F9"));

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);

        // set data
        mChart.setData(data);
    }

    @Override
    public int getItemCount() {

        // One extra item for the header when there is at least one attempt; with none, the whole
        // list, header included, is empty.
        int count = (arrayList_five.size()>0)? arrayList_five.size()+1 : 0;
        System.out.println("Count " + count);
        return count;

    }

    /**
     * Rounds to the nearest int, but exact halves round down, e.g. 72.4 gives 72 and 72.6 gives
     * 73, while 72.5 becomes 73.0 with a zero fraction and falls back to (int)72.5, which is 72.
     * NaN gives 0. Because the fraction is below 1, taking it modulo 2 does not change it.
     */
    public static int math(float average_percent) {
        int r_t = 0;
        float value = average_percent + (float) 0.5;
        int intValue = (int) value;
        float var_r = value - intValue;
        float var_res = var_r % 2;
        if (var_res == 0) r_t = (int) average_percent;
        else r_t = intValue;

        return r_t;
    }

    /**
     * Rebuilds both preview lists from arrayList. With more than arr_five_size attempts it copies
     * the first five into both lists and appends a placeholder to arrayList_five only, giving six
     * rows plus the header; otherwise it copies every attempt into both lists.
     */
    public void get_last_five_item(){
         arrayList_five=new ArrayList<>();
         demo_five_graph_list=new ArrayList<>();
        if(arrayList.size()>arr_five_size){
            if(arrayList.size()>0){
                if(arrayList!=null){
                    for(int j=0;j<(5+1);j++){
                        if(j==5){
                            // Every field of the placeholder is set to an empty string so that row
                            // code reading it does not meet nulls; only total_question carries the
                            // marker text.
                            Model_For_Recent_Attempted_Adaptive_Test test=new Model_For_Recent_Attempted_Adaptive_Test();
                            test.setTotal_question("View More");
                            test.setSet_date_added("");
                            test.setQuiz_set_chapter_id("");
                            test.setSet_id("");
                            test.setUser_time_taken("");
                            test.setSubject_id("");
                            test.setAverage_score("");
                            test.setAnswered_question("");
                            arrayList_five.add(test);
                        }else{
                            arrayList_five.add(arrayList.get(j));
                            demo_five_graph_list.add(arrayList.get(j));
                        }
                    }
                }
            }
        }else{
            if(arrayList.size()>0){
                if(arrayList!=null){
                    for(int j=0;j<arrayList.size();j++){
                        arrayList_five.add(arrayList.get(j));
                        demo_five_graph_list.add(arrayList.get(j));
                    }
                }
            }
        }
    }
    /**
     * Appends each attempt from index arr_five_size onward and scrolls to the newest. It relies on
     * removeAt having just taken the placeholder away, which leaves arrayList_five indices aligned
     * with arrayList.
     */
    public void get_data_more_than_five( ) throws InterruptedException {
        for (int i = arr_five_size; i < arrayList.size(); i++) {
            int last_index_length;

            // Computed before the add: the new size + 1 gives the item count including the header,
            // so scrolling to last_index_length - 1 reaches the just-added row. For example, with
            // 5 preview rows, adding index 5 gives 7 items and a scroll to position 6.
            last_index_length=arrayList_five.size()+2;
            arrayList_five.add(arrayList.get(i));
            notifyItemRangeChanged(view_more_pos_click,last_index_length);
            recyclerView.scrollToPosition(last_index_length-1);

        }
    }

    /**
     * The position indexes arrayList_five, not the adapter, so callers subtract the header first.
     * The full refresh rebinds every row.
     */
    public void removeAt(int position) {
        arrayList_five.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the source list and service id and rebuilds the preview from the first five again.
     * Both branches call get_last_five_item, so an empty list also clears the preview and hides
     * the whole list.
     */
    public void updateListAdaptive(ArrayList<Model_For_Recent_Attempted_Adaptive_Test> list_of_questions, String service_id_adaptive_new) {
        arrayList = list_of_questions;
        service_id = service_id_adaptive_new;
        if(arrayList.size()>0){
            if(arrayList!=null){
                get_last_five_item();
            }
        }else{
            get_last_five_item();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Both timestamps use the yyyy-MM-dd HH:mm:ss pattern, the current time being formatted and
     * then parsed again so that sub-second parts drop out. Parse errors are printed rather than
     * rethrown.
     */
    public static String gettimediffinMillsec(final String set_date_added_new) {
        String time_in;
        String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = dateFormat.parse(set_date_added_new);
            d2 = dateFormat.parse(currentDateTimeString);
            System.out.println("Time in d1 d2 : " + d1 + " seconds. " + d2);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        //in milliseconds
        long diff = d2.getTime() - d1.getTime();

        // Each unit is taken from the full difference modulo the next larger unit, e.g. 3,725,000
        // ms gives 1 hour, 2 minutes and 5 seconds.
        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000) % 7;
        // The week, month and year parts are only logged; the returned text uses hours, minutes
        // and seconds alone.
        long diffWeeek = diff / (7 * 24 * 60 * 60 * 1000) % 4;
        // divisor is the length of an average month in milliseconds
        long diffMonths = (long) (diff / 2.6279999994240003E09 % 12.0);
        long diffYears = diff / (365L * 24 * 60 * 60 * 1000);


        System.out.println("Time in seconds: " + diffSeconds + " seconds.");
        System.out.println("Time in minutes: " + diffMinutes + " minutes.");
        System.out.println("Time in hours: " + diffHours + " hours.");
        System.out.println("Time in days: " + diffDays + " Days.");
        System.out.println("Time in week: " + diffWeeek + " Weeks.");
        System.out.println("Time in Months: " + diffMonths + " Months.");
        System.out.println("Time in Years: " + diffYears + " Years.");

        StringBuffer sb = new StringBuffer("");
        // Less than a full day gives relative text such as "1 Hour 2 Min 5 Sec Ago", skipping zero
        // parts. Otherwise the first ten characters of the input, its yyyy-MM-dd date, are
        // returned.
        if (diff / (24 * 60 * 60 * 1000) == 0) {
            if (diffHours > 0) {
                sb.append(diffHours);
                sb.append(" Hour ");
            }

            if (diffMinutes > 0) {
                sb.append(diffMinutes);
                sb.append(" Min ");
            }

            if (diffSeconds > 0) {
                sb.append(diffSeconds);
                sb.append(" Sec ");
            }
            // When every part is zero, including a stored time slightly in the future where the
            // parts are negative, the text falls back to "1 Sec Ago".
            if ((sb.toString().length()) > 0) {
            } else {
                sb.append(1);
                sb.append(" Sec ");
            }

            time_in = (sb.toString()) + " Ago";
        } else {
            time_in = set_date_added_new.substring(0, 10);
        }

        System.out.println("Time in total_time_question "+ time_in);

        return time_in;
    }

    /**
     * Copies four fields from every attempt, not only the previewed five, so header statistics
     * cover the full history while the chart covers at most five attempts. Both branches do the
     * same copying.
     */
    public void seperate_list_fun(){
        total_ques_list =new ArrayList<>();
        answer_ques_list=new ArrayList<>();
        avg_score_list=new ArrayList<>();
        avg_speed_per_que_list=new ArrayList<>();

        if(arrayList.size()>5){
            for (int i = 0; i < arrayList.size(); i++) {
                    total_ques_list.add(arrayList.get(i).getTotal_question());
                    answer_ques_list.add(arrayList.get(i).getAnswered_question());
                    avg_score_list.add(arrayList.get(i).getAverage_score());
                    avg_speed_per_que_list.add(arrayList.get(i).getUser_time_taken());
            }
        }else{
            for (int i = 0; i < arrayList.size(); i++) {
                    total_ques_list.add(arrayList.get(i).getTotal_question());
                    answer_ques_list.add(arrayList.get(i).getAnswered_question());
                    avg_score_list.add(arrayList.get(i).getAverage_score());
                    avg_speed_per_que_list.add(arrayList.get(i).getUser_time_taken());
            }
        }

    }

    /**
     * Must run after seperate_list_fun, and recomputes the sums from scratch each time. Answered,
     * total and score entries must be integer strings, because Integer.parseInt throws on anything
     * else.
     */
    public void calculate_all_avg_fun(){
        total_answer_que_sum=0;total_que_sum=0;avg_percent_sum=0;avg_speed_per_que_sum=0;

        if(answer_ques_list.size()>0&&answer_ques_list!=null){
            for(int i=0;i<answer_ques_list.size();i++){
                total_answer_que_sum=total_answer_que_sum+Integer.parseInt(answer_ques_list.get(i));
                System.out.println("Avg_list ans "+total_answer_que_sum);
            }
        }
        if(total_ques_list.size()>0&&total_ques_list!=null){
            for(int i=0;i<total_ques_list.size();i++){
                total_que_sum=total_que_sum+Integer.parseInt(total_ques_list.get(i));
                System.out.println("Avg_list total que "+total_que_sum);
            }
        }
        if(avg_score_list.size()>0&&avg_score_list!=null){
            for(int i=0;i<avg_score_list.size();i++){
                avg_percent_sum=avg_percent_sum+Integer.parseInt(avg_score_list.get(i));
                System.out.println("Avg_list avg prcnt "+avg_percent_sum);
            }
        }
        if(avg_speed_per_que_list.size()>0&&avg_speed_per_que_list!=null){
            int min_sec_sum=0;
            for(int i=0;i<avg_speed_per_que_list.size();i++){
                // Blank time entries are skipped and add nothing to the sum, although the divisor
                // in onBindViewHolder still counts their attempts.
                if (!avg_speed_per_que_list.get(i).trim().equals("")){
                // Handles a labelled value such as "TIME TAKEN \n2M 30S": the label is stripped,
                // the first two characters give the minutes and everything from index 3 on gives
                // the seconds, so "2M" becomes 2 and "30S" becomes 30, for 150 seconds.
                // Single-digit minutes and a space at index 2 are assumed.
                if(avg_speed_per_que_list.get(i).contains("TIME TAKEN \n")){
                    String time = avg_speed_per_que_list.get(i).replace("TIME TAKEN \n", "");
                    String min=time.substring(0,2);
                    System.out.println("avg_speed_per_que_sum min "+min);
                    if (min.endsWith("M")){
                        min=min.replace("M","");
                        System.out.println("avg_speed_per_que_sum min r "+min);
                    }
                    String sec=time.substring(3,time.length());
                    System.out.println("avg_speed_per_que_sum sec "+sec);
                    if (sec.endsWith("S")){
                        sec=sec.replace("S","");
                        System.out.println("avg_speed_per_que_sum sec r"+sec);
                    }
                    min_sec_sum=Integer.parseInt(min)*60+Integer.parseInt(sec);
                    System.out.println("avg_speed_per_que_sum " +time+" M "+min+" S "+sec+" min_sec_sum "+min_sec_sum);
                }else{
                    System.out.println("min_sec_sum "+ avg_speed_per_que_list.get(i));
                    if(avg_speed_per_que_list.get(i).length()>0 && avg_speed_per_que_list.get(i)!=null){
                        // Handles "mm:ss" text, e.g. "01:30" gives 90 seconds. Text without a
                        // colon is taken as plain seconds, and text containing "null" counts as 0.
                        if(avg_speed_per_que_list.get(i).contains(":")){
                            String[] min_sec=avg_speed_per_que_list.get(i).split(":");
                            min_sec_sum=Integer.parseInt(min_sec[0])*60+Integer.parseInt(min_sec[1]);
                        }else{
                            String value=avg_speed_per_que_list.get(i);
                            if(!value.contains("null")){
                                min_sec_sum=Integer.parseInt(value);
                            }else{
                                min_sec_sum=0;
                            }
                        }

                    }else{
                        min_sec_sum=0;
                    }
                }
                avg_speed_per_que_sum=avg_speed_per_que_sum+min_sec_sum;
                }
            }
        }
    }

    /**
     * Holds one attempt row or the expand row, chosen in onBindViewHolder by toggling visibility.
     * Clicks are resolved through the position tag set at bind time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView adaptive_test_txt, adaptive_test_txt1, time_txt, view_analysis_btn;
        LinearLayout liner_layout_for_zero_pos, lnr_layout_main, whole_lnr_layout, view_more_layout;

        public MyViewHolder(final View v) {
            super(v);
            adaptive_test_txt = (TextView) v.findViewById(R.id.adaptive_test_txt);
            adaptive_test_txt1 = (TextView) v.findViewById(R.id.adaptive_test_txt1);
            time_txt = (TextView) v.findViewById(R.id.time_txt);
            view_analysis_btn = (TextView) v.findViewById(R.id.view_analysis_btn);
            liner_layout_for_zero_pos = (LinearLayout) v.findViewById(R.id.liner_layout_for_zero_pos);
            lnr_layout_main = (LinearLayout) v.findViewById(R.id.lnr_layout_main);
            whole_lnr_layout = (LinearLayout) v.findViewById(R.id.whole_lnr_layout);
            view_more_layout = (LinearLayout) v.findViewById(R.id.view_more_layout);

            // Starts hidden so a fresh holder shows no expand row until onBindViewHolder decides
            // which layout is visible.
            view_more_layout.setVisibility(View.GONE);


            view_analysis_btn.setOnClickListener(this);
            view_more_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The tag is the adapter position set in onBindViewHolder; a view clicked before it
            // has been bound would have no tag to parse.
            int view_pos = Integer.parseInt(v.getTag().toString());
            System.out.println("view pos " + view_pos);

            int id = v.getId();
            switch (id) {
                case R.id.view_analysis_btn:
                   // onBindViewHolder always sets the button text to "VIEW ANALYSIS", so the else
                   // branch is the one taken for rows bound here. The other branch starts the
                   // assessment screen and finishes this activity.
                   if(view_analysis_btn.getText().toString().equals("TAKE TEST")){
                       Intent intent_4 = new Intent(activity, Adaptive_LaodAssessment_new.class);
                       // Chapter id and name come from shared preferences and default to an empty
                       // string, while the service id comes from the adapter field.
                       intent_4.putExtra("chapter_id", pref_user.getString(PPUConstants.USER_CHAPTER_ID, ""));
                       intent_4.putExtra("service_id", service_id);
                       intent_4.putExtra("chapter_name", pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                       activity.startActivity(intent_4);
                       activity.finish();
                       activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                   }else{
                       Intent intent = new Intent(activity, Adaptive_Second_View_Analysis_Activity.class);
                       intent.putExtra("chapter_id", pref_user.getString(PPUConstants.USER_CHAPTER_ID, ""));
                       intent.putExtra("service_id", service_id);
                       intent.putExtra("chapter_name", pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                       // The tag minus 1 indexes arrayList directly, which works because the
                       // visible rows are a prefix of arrayList in the same order.
                       intent.putExtra("set_id", arrayList.get(view_pos - 1).getSet_id());
                       activity.startActivity(intent);
                   }
                    break;
                case R.id.view_more_layout:

                    // Saved so get_data_more_than_five can notify from the position the
                    // placeholder occupied. Removing the placeholder first keeps the appended
                    // attempts at their arrayList indices.
                    view_more_pos_click = view_pos;
                    removeAt(view_pos-1);
                    try {
                        get_data_more_than_five();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }



                    break;

            }
        }
    }

    /**
     * Holds the header views; the chart and the four statistic texts are filled in
     * onBindViewHolder.
     */
    public class MyViewHolderZeroPos extends RecyclerView.ViewHolder {
        private LineChart mChart;
        TextView score_txt,avg_speed_txt,accuracy_txt,attempt_txt,report_txt;
        public MyViewHolderZeroPos(final View view_zero) {
            super(view_zero);
            score_txt = (TextView) view_zero.findViewById(R.id.score_txt);
            attempt_txt = (TextView)view_zero. findViewById(R.id.attempt_txt);
            avg_speed_txt = (TextView) view_zero.findViewById(R.id.avg_speed_txt);
            accuracy_txt = (TextView) view_zero.findViewById(R.id.accuracy_txt);
            mChart = (LineChart)view_zero.  findViewById(R.id.linechart);
            report_txt = (TextView) view_zero.findViewById(R.id.report_txt);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int view_type;
        // Only position 0 shows the chart header; every other position is an attempt row or the
        // expand row.
        view_type = (position > 0) ? TYPE_VIEW_ANALYSIS : TYPE_LINE_GRAPH;
        return view_type;
    }

    public class MyYAxisValueFormatter implements ValueFormatter {
        private DecimalFormat mFormat;
        public MyYAxisValueFormatter() {
            // Formats axis values with no decimals and with group separators, e.g. 80.0 becomes
            // "80".
            mFormat = new DecimalFormat("###,###,##0");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }
    }
}
