/*
 * Draws a bar chart of per-subject usage and average score for the signed-in user's class, four
 * subjects at a time. The subject list comes either from the list already held by
 * ProgressPagerReport or from FetchData, which asks the server to fill the local database and then
 * reads it back. PostOnUi sets the first window and the legend slots, GenrateChart builds the
 * chart for a window, and onClick slides that window. The window is held in the shared fields
 * start and end, so each page step depends on the values the previous draw left behind.
 */
package com.com.em.api.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_ProgressReportGraph;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.emannotate.ProgressPagerReport;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Fragment that owns the progress graph and acts as the click listener for both paging arrows.
 */
public class Fragment_Graph_Report extends Fragment implements View.OnClickListener {
    View rootView;
    SharedPreferences pref;
    MyDataBaseManager_PPU dbHelper;
    Context context;
    BarChart chart;
    /**
     * Identifiers read from preferences in initView and sent as query parameters by FetchData;
     * is_new_app and report_type are fixed values sent with every request.
     */
    String class_id = "", board_id = "", user_id = "", chapter_id = "", is_new_app = "1",report_type="all";
    TextView percent_txt, back_arrow, forwrd_arrow, check_text, msg_txt;
    LinearLayout graph_layout, lay_us_score, lay_score_four, lay_score_three, lay_score_two, lay_score_one;
    /**
     * Chart entries, data sets, colours and x labels are rebuilt from scratch by each GenrateChart
     * call, so nothing from an earlier page carries over.
     */
    ArrayList<BarEntry> bar_entry_usage = null;
    ArrayList<BarEntry> bar_entry_score = null;
    ArrayList<BarDataSet> dataSets = null;
    ArrayList<String> colors = null;
    ArrayList<String> xAxis;
    /**
     * Holds the aggregate score of the last subject in the drawn window, shown in percent_txt.
     */
    String aggregate_score = "";

    /**
     * Subjects in display order; it is replaced wholesale by initView or FetchData rather than
     * appended to.
     */
    ArrayList<Model_ProgressReportGraph> model_progressReportGraphs = new ArrayList<>();
    /**
     * start is the first index drawn and end is one past the last, so a window of 0 and 4 covers
     * items 0 to 3.
     */
    int start= 0, end=0, model_progressReportGraphs_size=0;
    boolean isListEmpty = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new PreventScreenCapture(getActivity());
        rootView = inflater.inflate(R.layout.progress_graph, null);
        initView();
        return rootView;
    }


    /**
     * Binds views, loads the user's ids from preferences, wires the arrows and then either draws
     * at once or starts a fetch.
     */
    private void initView() {
        context = getActivity();
        percent_txt = (TextView) rootView.findViewById(R.id.percent_txt);
        back_arrow = (TextView) rootView.findViewById(R.id.back_arrow);
        forwrd_arrow = (TextView) rootView.findViewById(R.id.forwrd_arrow);
        check_text = (TextView) rootView.findViewById(R.id.check_text);
        msg_txt = (TextView) rootView.findViewById(R.id.msg_txt);
        chart = (BarChart) rootView.findViewById(R.id.bargraph);
        pref = SharedPrefrences.getPreferences(getActivity());
        graph_layout = (LinearLayout) rootView.findViewById(R.id.graph_layout);
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        user_id = pref.getString(PPUConstants.USERID, "");
        chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
        dbHelper = new MyDataBaseManager_PPU(getContext());
        back_arrow.setOnClickListener(this);
        forwrd_arrow.setOnClickListener(this);
        // Back is hidden on the first page; forward starts visible and PostOnUi hides it again
        // when everything fits on one page.
        back_arrow.setVisibility(View.GONE);
        forwrd_arrow.setVisibility(View.VISIBLE);
        lay_us_score = (LinearLayout) rootView.findViewById(R.id.lay_us_score);
        lay_score_four = (LinearLayout) rootView.findViewById(R.id.lay_score_four);
        lay_score_three = (LinearLayout) rootView.findViewById(R.id.lay_score_three);
        lay_score_two = (LinearLayout) rootView.findViewById(R.id.lay_score_two);
        lay_score_one = (LinearLayout) rootView.findViewById(R.id.lay_score_one);
        // The string resource is wrapped in literal quotes before being embedded in the prompt
        // sentence, which is then parsed as HTML.
        String blue = "\"" +  context.getString(R.string.test_string) + "\"";
        String text = "Check " + " " + blue + " to know your improvement areas";
        check_text.setText(Html.fromHtml(text));
        // The list already held by ProgressPagerReport is reused only when it has items. Otherwise
        // the list is fetched, and drawn once it arrives.
        if (ProgressPagerReport.list_progressReportGraphs!=null && ProgressPagerReport.list_progressReportGraphs.size()>0){
            model_progressReportGraphs = ProgressPagerReport.list_progressReportGraphs;
        }

        if (model_progressReportGraphs.size()>0){
            model_progressReportGraphs_size = model_progressReportGraphs.size();
        }
        if (model_progressReportGraphs_size>0){
           PostOnUi();
        } else {
            new FetchData().execute();
        }
    }

    /**
     * Chooses the first window and how many legend slots to show, then draws it; with no subjects
     * the graph area is hidden and a message is shown. Any exception here is swallowed, leaving
     * the view as it was.
     */
    private void PostOnUi() {
        try {
            if (model_progressReportGraphs != null & model_progressReportGraphs.size() > 0) {
                graph_layout.setVisibility(View.VISIBLE);
                lay_us_score.setVisibility(View.VISIBLE);
                // More than four subjects means paging: the first page is items 0 to 3 and the
                // forward arrow left visible by initView stays on.
                if (model_progressReportGraphs.size() > 4) {
                    start=0;
                    end=4;
                    lay_us_score.setWeightSum(4);
                    lay_score_four.setVisibility(View.VISIBLE);
                    lay_score_three.setVisibility(View.VISIBLE);
                    lay_score_two.setVisibility(View.VISIBLE);
                    lay_score_one.setVisibility(View.VISIBLE);
                } else {
                    start =0;
                    end = model_progressReportGraphs.size();
                    forwrd_arrow.setVisibility(View.GONE);
                    back_arrow.setVisibility(View.GONE);
                    if (model_progressReportGraphs.size() == 1) {
                        lay_us_score.setWeightSum(1);
                        lay_score_four.setVisibility(View.GONE);
                        lay_score_three.setVisibility(View.GONE);
                        lay_score_two.setVisibility(View.GONE);
                        lay_score_one.setVisibility(View.VISIBLE);
                    } else if (model_progressReportGraphs.size() == 2) {
                        lay_us_score.setWeightSum(2);
                        lay_score_four.setVisibility(View.GONE);
                        lay_score_three.setVisibility(View.GONE);
                        lay_score_two.setVisibility(View.VISIBLE);
                        lay_score_one.setVisibility(View.VISIBLE);
                    } else if (model_progressReportGraphs.size() == 3) {
                        lay_us_score.setWeightSum(3);
                        lay_score_four.setVisibility(View.GONE);
                        lay_score_three.setVisibility(View.VISIBLE);
                        lay_score_two.setVisibility(View.VISIBLE);
                        lay_score_one.setVisibility(View.VISIBLE);
                    } else if (model_progressReportGraphs.size()==4){
                        lay_us_score.setWeightSum(4);
                        lay_score_four.setVisibility(View.VISIBLE);
                        lay_score_three.setVisibility(View.VISIBLE);
                        lay_score_two.setVisibility(View.VISIBLE);
                        lay_score_one.setVisibility(View.VISIBLE);
                    }
                }

                GenrateChart(start,end);
            } else {
                graph_layout.setVisibility(View.GONE);
                msg_txt.setText("Sorry, no data found.");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the two grouped data sets for items start to end minus 1 and hands them to the chart.
     * j restarts at 0 so the entries line up with positions in the new label list, not with list
     * indexes. Any parse failure drops out to the empty catch and the chart keeps its previous
     * data.
     */
    private void GenrateChart(int start, int end) {
        try {
            String[] str_colors;
            System.out.println("START "+start+" END "+end);
            xAxis = new ArrayList<>();
            bar_entry_score = new ArrayList<>();
            bar_entry_usage = new ArrayList<>();

            colors = new ArrayList<String>();
            for (int i=start,j=0;i<end; i++,j++) {
                String name = "";
                // Multi-word subject names are cut to their first word plus an ellipsis so labels
                // fit, for example Social Science becomes Social...
                if (model_progressReportGraphs.get(i).getSubject_name().contains(" ")) {
                    name = model_progressReportGraphs.get(i).getSubject_name().split(" ")[0] + "...";
                } else {
                    name = model_progressReportGraphs.get(i).getSubject_name();
                }
                xAxis.add(name);
                // Usage and average score arrive as strings and are parsed here; a value that is
                // not a number throws and stops the whole draw.
                BarEntry bar_entry_score1 = new BarEntry(Float.parseFloat(model_progressReportGraphs.get(i).getUsage()), j);
                bar_entry_usage.add(bar_entry_score1);

                BarEntry bar_entry_usage1 = new BarEntry(Float.parseFloat(model_progressReportGraphs.get(i).getAverage_score()), j);
                bar_entry_score.add(bar_entry_usage1);

                // Each subject carries its own colour string, which tints only that subject's
                // score bar.
                colors.add(model_progressReportGraphs.get(i).getColor());
                System.out.println("MODEL PROGRSS Colors " + colors.size());
                // Overwritten on every pass, so the value shown is the one from the last subject
                // in the window.
                aggregate_score = model_progressReportGraphs.get(i).getAggregate_score();
            }

            str_colors = colors.toArray(new String[colors.size()]);

            int[] int_color = new int[str_colors.length];

            for (int i = 0; i < str_colors.length; i++) {
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // read, which also abandons the draw.
                int_color[i] = Color.parseColor(str_colors[i]);
                System.out.println("MODEL  Colors " + int_color[i]);
            }

            System.out.println("MODEL  Colors " + int_color.length);
            percent_txt.setText(aggregate_score + "%.");
            // Usage bars are all one grey, while score bars take the per-subject colours, so the
            // two sets can be told apart without a legend.
            BarDataSet barDataSet1 = new BarDataSet(bar_entry_usage, "Usage");
            barDataSet1.setColor(Color.parseColor("#C8C8C8"));
            barDataSet1.setBarSpacePercent(-10f);
            barDataSet1.setLabel("Usage");
            barDataSet1.setDrawValues(true);
            barDataSet1.setBarShadowColor(Color.parseColor("#F0F0F0"));


            BarDataSet barDataSet2 = new BarDataSet(bar_entry_score, "Score");
            barDataSet2.setColors(int_color);
            barDataSet2.setBarSpacePercent(-10f);
            barDataSet2.setLabel("Score");
            barDataSet2.setDrawValues(true);
            barDataSet2.setBarShadowColor(Color.parseColor("#F0F0F0"));

            dataSets = new ArrayList<BarDataSet>();
            dataSets.add(barDataSet1);
            dataSets.add(barDataSet2);
            // Both data sets share the same x labels, so each label gets a usage bar and a score
            // bar side by side.
            BarData data = new BarData(xAxis, dataSets);
            data.setDrawValues(false);
            // Fewer than four groups get wider spacing so a short page does not crowd into one
            // side of the chart.
            if (xAxis.size()<4){
                data.setGroupSpace(400f);
            }else {
                data.setGroupSpace(150f);
            }

            // The left axis is pinned to 0 to 100 and the right axis is turned off, so every page
            // shares one percentage scale whatever its values.
            YAxis rightAxis = chart.getAxisLeft();
            chart.getAxisRight().setEnabled(false);
            rightAxis.setAxisMaxValue(100f);
            rightAxis.setAxisMinValue(0f);
            rightAxis.setLabelCount(10);
            rightAxis.setAxisLineColor(Color.parseColor("#EEEEEE"));
            rightAxis.setGridColor(Color.parseColor("#EEEEEE"));
            rightAxis.setValueFormatter(new MyYAxisValueFormatter());

            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            chart.getXAxis().setSpaceBetweenLabels(-10);
            chart.getXAxis().setDrawGridLines(false);
            chart.getXAxis().setAdjustXLabels(true);
            chart.getXAxis().setTextSize(8f);
            chart.getXAxis().setAxisLineColor(Color.parseColor("#EEEEEE"));
            chart.getXAxis().setValues(xAxis);

            chart.setDrawValueAboveBar(false);
            chart.setDrawBarShadow(true);

            chart.setVisibleYRange(100f, YAxis.AxisDependency.LEFT);
            chart.setDrawGridBackground(false);
            chart.setDrawingCacheEnabled(false);
            chart.setDescription("");
            // Touch and drag are off; the arrows are the only way to move between subjects.
            chart.setTouchEnabled(false);
            chart.setDragEnabled(false);

            // Data is set only after all axis settings, then the chart animates in over two
            // seconds on both axes.
            chart.setData(data);
            chart.animateXY(2000, 2000);
            chart.getLegend().setEnabled(false);
        }catch (Exception e){

        }
    }



    /**
     * Moves the window one page back or forward, updates arrow visibility and legend slots, and
     * redraws.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_arrow:
                // The single ampersand evaluates both sides, so the size call runs even when the
                // list reference is checked first.
                if (model_progressReportGraphs != null & model_progressReportGraphs.size() > 0) {
                    // The expression reduces to start > 4. With ten subjects and pages 0-4, 4-8,
                    // 8-10, going back from start 8 gives 4-8 with both arrows shown, and going
                    // back from start 4 lands in the else branch.
                    if ((model_progressReportGraphs.size()-(model_progressReportGraphs.size()-start))>4){
                        back_arrow.setVisibility(View.VISIBLE);
                        forwrd_arrow.setVisibility(View.VISIBLE);
                        end=start;
                        start=end-4;
                        lay_us_score.setWeightSum(4);
                        lay_score_four.setVisibility(View.VISIBLE);
                        lay_score_three.setVisibility(View.VISIBLE);
                        lay_score_two.setVisibility(View.VISIBLE);
                        lay_score_one.setVisibility(View.VISIBLE);

                    }else {
                        // Returning to the first page hides back; end takes the old start, so from
                        // start 4 the window becomes 0 to 4 with four slots.
                        back_arrow.setVisibility(View.GONE);
                        forwrd_arrow.setVisibility(View.VISIBLE);
                        end=start;
                        start=0;
                        if (end==1){
                            lay_us_score.setWeightSum(1);
                            lay_score_four.setVisibility(View.GONE);
                            lay_score_three.setVisibility(View.GONE);
                            lay_score_two.setVisibility(View.GONE);
                            lay_score_one.setVisibility(View.VISIBLE);
                        }else if (end==2){
                            lay_us_score.setWeightSum(2);
                            lay_score_four.setVisibility(View.GONE);
                            lay_score_three.setVisibility(View.GONE);
                            lay_score_two.setVisibility(View.VISIBLE);
                            lay_score_one.setVisibility(View.VISIBLE);
                        }else if (end==3){
                            lay_us_score.setWeightSum(3);
                            lay_score_four.setVisibility(View.GONE);
                            lay_score_three.setVisibility(View.VISIBLE);
                            lay_score_two.setVisibility(View.VISIBLE);
                            lay_score_one.setVisibility(View.VISIBLE);
                        }else if (end==4){
                            lay_us_score.setWeightSum(4);
                            lay_score_four.setVisibility(View.VISIBLE);
                            lay_score_three.setVisibility(View.VISIBLE);
                            lay_score_two.setVisibility(View.VISIBLE);
                            lay_score_one.setVisibility(View.VISIBLE);
                        }
                    }

                    GenrateChart(start,end);
                }

                break;
            case R.id.forwrd_arrow:

                if (model_progressReportGraphs != null & model_progressReportGraphs.size() > 0) {
                        // More than four subjects left after end means another full page follows,
                        // so forward stays visible.
                        if (model_progressReportGraphs.size()-end > 4) {
                            start=end;
                            end=end+4;
                            forwrd_arrow.setVisibility(View.VISIBLE);
                            back_arrow.setVisibility(View.VISIBLE);
                            lay_us_score.setWeightSum(4);
                            lay_score_four.setVisibility(View.VISIBLE);
                            lay_score_three.setVisibility(View.VISIBLE);
                            lay_score_two.setVisibility(View.VISIBLE);
                            lay_score_one.setVisibility(View.VISIBLE);
                        } else {
                            start=end;
                            end=model_progressReportGraphs.size();
                            forwrd_arrow.setVisibility(View.GONE);
                            back_arrow.setVisibility(View.VISIBLE);
                            if (model_progressReportGraphs.size()-start==1) {
                                lay_us_score.setWeightSum(1);
                                lay_score_four.setVisibility(View.GONE);
                                lay_score_three.setVisibility(View.GONE);
                                lay_score_two.setVisibility(View.GONE);
                                lay_score_one.setVisibility(View.VISIBLE);
                            } else if (model_progressReportGraphs.size()-start == 2) {
                                lay_us_score.setWeightSum(2);
                                lay_score_four.setVisibility(View.GONE);
                                lay_score_three.setVisibility(View.GONE);
                                lay_score_two.setVisibility(View.VISIBLE);
                                lay_score_one.setVisibility(View.VISIBLE);
                            } else if (model_progressReportGraphs.size()-start == 3) {
                                lay_us_score.setWeightSum(3);
                                lay_score_four.setVisibility(View.GONE);
                                lay_score_three.setVisibility(View.VISIBLE);
                                lay_score_two.setVisibility(View.VISIBLE);
                                lay_score_one.setVisibility(View.VISIBLE);
                            } else if (model_progressReportGraphs.size()-start==4){
                                lay_us_score.setWeightSum(4);
                                lay_score_four.setVisibility(View.VISIBLE);
                                lay_score_three.setVisibility(View.VISIBLE);
                                lay_score_two.setVisibility(View.VISIBLE);
                                lay_score_one.setVisibility(View.VISIBLE);
                            }
                        }

                        GenrateChart(start,end);

                } else {
                    Toast.makeText(getActivity(), "Please wait to load data", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * Loads the subject list off the UI thread and draws it once loading is done.
     */
    private class FetchData extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The old list is replaced first, so the fragment holds an empty list while the
            // request runs.
            model_progressReportGraphs = new ArrayList<>();
            // The checksum is the MD5 string of the user, board and class ids, the API key and the
            // salt joined by colons, and is sent with the request.
            String checksom = WebUtils.getMD5EncryptedString(user_id + ":" + board_id + ":" + class_id + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
            String endpoint = PPUConstants.Fetch_domainname(getActivity()) + "subjectwiseprogressreport";
            String url = endpoint + "?user_id=" + user_id + "&class_id=" + class_id +
                    "&is_new_app=" + is_new_app + "&report_type=" + report_type + "&apikey=YOUR_API_KEY&board_id=" + board_id + "&checksum=" + checksom;
            // Only the endpoint is logged so the key and checksum stay out of the log
            Log.e("Progress Report URL", endpoint);
            Model_ProgressReportGraph progressReportGraph= new Model_ProgressReportGraph();
            // The server response is handed to the model, then the list is read back from the
            // local database for this user and class, so the chart shows what the database holds
            // after the fetch.
            progressReportGraph.fetchListForGraph( url, getActivity(), user_id, class_id);
            model_progressReportGraphs = FetachDataByDataBase.getModelList_progressReportGraphs(getActivity(), user_id, class_id);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread after the background work, which is why the view updates happen in
         * PostOnUi from here.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            PostOnUi();
        }
    }


    /**
     * Formats y-axis labels as whole numbers with thousands grouping; with the axis capped at 100
     * only plain integers appear.
     */
    public class MyYAxisValueFormatter implements ValueFormatter {

        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            // The pattern has no fraction digits, so values are rounded to an integer using
            // DecimalFormat's default half-even rounding, for example 42.6 becomes 43.
            mFormat = new DecimalFormat("###,###,##0");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }
    }
}
