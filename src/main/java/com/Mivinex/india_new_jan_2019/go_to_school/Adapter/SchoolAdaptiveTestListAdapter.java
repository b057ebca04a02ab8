/*
 * Shows a list of school adaptive tests as cards and lets the student start a test or review one.
 * Each card's state comes from its model: an upcoming test counts down to its start, then runs a
 * join window, then shows as missed; status 3 shows a score ring and opens the report screen;
 * status 4 and any other status show a text badge. All countdowns are measured against the single
 * currentTime string given at construction, so the adapter keeps no clock of its own. Tapping an
 * enabled take-test button runs GetQuestions, whose reply feeds exit or exit2. Those fill the
 * static allQuestions list and questions_number_total, which the instruction dialog's start button
 * then reads to choose between the IRT and non-IRT test screens.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.Mivinex.Sysavan.Assesment.Final_Question;
import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.Assesment.OptionData;
import com.Mivinex.Sysavan.Assesment.Questiondata;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircularRoundedProgress.CircularProgressIndicator;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.GTSAdaptiveTestNonIrt;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.go_to_school.adaptive_irt.IrtModelTakeTestActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.InstructAdapterWeekly;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class SchoolAdaptiveTestListAdapter extends RecyclerView.Adapter<SchoolAdaptiveTestListAdapter.CustomViewHolder> {

    /**
     * Questions parsed from the most recently fetched paper. parseData clears and refills it, and
     * the start buttons compare its size with the paper's stated question count. Because it is
     * static, it keeps the last paper for any reader until the next fetch replaces it.
     */
    public static ArrayList<Final_Question> allQuestions = new ArrayList<>();
    /**
     * Card models, kept by reference. A null or empty list makes getItemCount return 0.
     */
    private ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels;
    /**
     * Reference time string, parsed by Global_Date.millisfromdate, against which every card's
     * countdown is computed. It does not advance, so each countdown reflects the moment of
     * binding.
     */
    private String currentTime;
    private Context ctx;
    /**
     * Supplies the user id and user name sent with each question request.
     */
    private SharedPreferences sharedPrefrences;
    /**
     * Total question count as text. findallQuestions writes it and the start buttons parse it. It
     * stays "" until a paper is fetched, so parsing it earlier throws, and the listener's catch
     * absorbs that.
     */
    private String questions_number_total = "";


    /**
     * Stores the list reference and loads the shared preferences once for all later requests.
     */
    public SchoolAdaptiveTestListAdapter(Context ctx, ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels, String currentTime) {
        this.ctx = ctx;
        this.upcomingPreviousPaperModels = upcomingPreviousPaperModels;
        this.currentTime = currentTime;
        this.sharedPrefrences = SharedPrefrences.getPreferences(ctx);
    }


    @Override
    public SchoolAdaptiveTestListAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_adaptive_test_list_item_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // All binding work is delegated to onBindViewHolderAdvanceWork.
        onBindViewHolderAdvanceWork(holder, position);
    }

    /**
     * Sets up one of four card layouts for the model at position: upcoming, attempted (status id
     * 3), status id 4, or not attempted. It then installs a single click listener that acts on the
     * action button's current label.
     */
    private void onBindViewHolderAdvanceWork(final CustomViewHolder holder, final int position) {
        holder.txt_action.setSelected(true);
        // Upcoming branch: history views are hidden and the take-test button starts disabled. The
        // timers below enable it at the start time.
        if (upcomingPreviousPaperModels.get(position).isUpcoming()) {
            holder.ll_reports.setVisibility(View.GONE);
            holder.ll_upcomingmissed.setVisibility(View.GONE);
            holder.ll_upcominggrace.setVisibility(View.GONE);
            holder.txt_start_in.setText(Constants.starts_in + ": ");
            holder.ll_upcoming.setVisibility(View.VISIBLE);
            holder.ll_history.setVisibility(View.GONE);
            holder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
            holder.ll_testdetail.setWeightSum(1.0f);
            holder.txt_action.setVisibility(View.VISIBLE);
            holder.txt_action.setClickable(false);
            holder.txt_action.setEnabled(false);
            holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
            holder.txt_action.setText(Constants.take_test);
            holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            holder.progress_weeklytest.setVisibility(View.GONE);
            holder.ll_progress.setVisibility(View.GONE);
            holder.img_testicon.setVisibility(View.VISIBLE);
            holder.img_testicon.setImageResource(R.drawable.ic_school_adaptive_icon);
            holder.txt_timmings.setText("");

            // If the start or end time fails to parse, the timing text keeps its earlier value and
            // the error is only printed.
            try {
                holder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundation(upcomingPreviousPaperModels.get(position).getPaper_start_time(), upcomingPreviousPaperModels.get(position).getPaper_end_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // All three values are epoch milliseconds, so their differences are durations. For
            // example, now 09:50, start 10:00 and end 10:30 give time_to_start 600,000 and
            // grace_time_left 2,400,000.
            long current_time = Global_Date.millisfromdate(currentTime);
            long upcoming_starttime = Global_Date.millisfromdate(upcomingPreviousPaperModels.get(position).getPaper_start_time());
            long upcoming_endtime = Global_Date.millisfromdate(upcomingPreviousPaperModels.get(position).getPaper_end_time());
            final long time_to_start = upcoming_starttime - current_time;
            final long grace_time_left = upcoming_endtime - current_time;

            // Before the start, the card counts down to the start, then runs the join window, then
            // shows the test as missed.
            if (current_time <= upcoming_starttime) {
                LogEm.e("EM", "Exam Time On Time Counter - 1");


                // 86,400,000 ms is 24 hours. Below that, the countdown is reconfigured to show
                // day, hour, minute and second fields with no milliseconds.
                if (time_to_start < 86400000) {
                    DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
                    dynamicConfigBuilder
                            .setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    holder.countdownview.dynamicShow(dynamicConfigBuilder.build());

                }
                // Counts down time_to_start milliseconds. It is 0 when the current time equals the
                // start time exactly.
                holder.countdownview.start(time_to_start); // Millisecond
                if (time_to_start < 86400000) {
                    DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
                    dynamicConfigBuilder
                            .setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    holder.countdownview.dynamicShow(dynamicConfigBuilder.build());

                }
                // When the wait ends, the card switches in place to the joinable state, matching
                // the branch for an already-started test.
                holder.countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // A category name that is present and not blank replaces the paper name
                        // once the test opens.
                        if (upcomingPreviousPaperModels.get(position).getCategoryName() != null && !upcomingPreviousPaperModels.get(position).getCategoryName().trim().equalsIgnoreCase("")) {
                            holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getCategoryName());
                        }
                        holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
                        holder.txt_action.setClickable(true);
                        holder.txt_action.setEnabled(true);
                        holder.ll_upcoming.setVisibility(View.GONE);
                        holder.tv_time_left.setText(Constants.left_to_join_txt);
                        holder.ll_upcominggrace.setVisibility(View.VISIBLE);
                        // The join window is measured from start to end because this listener
                        // fires at the start time. For a test from 10:00 to 10:30 that is
                        // 1,800,000 ms.
                        holder.countdownview_grace.start(upcoming_endtime - upcoming_starttime);
                        // At the end of the window, the button is disabled again and the
                        // missed-test label is shown.
                        holder.countdownview_grace.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
                                holder.ll_upcoming.setVisibility(View.GONE);
                                holder.ll_upcominggrace.setVisibility(View.GONE);
                                holder.txt_miss_test.setText(Constants.missed_test_txt);
                                holder.ll_upcomingmissed.setVisibility(View.VISIBLE);
                                holder.txt_action.setClickable(false);
                                holder.txt_action.setEnabled(false);
                            }
                        });
                    }
                });
            } else {
                // Started but not yet ended: the test is joinable now, and the grace countdown
                // runs for the time that remains.
                if (current_time <= upcoming_endtime) {
                    if (upcomingPreviousPaperModels.get(position).getCategoryName() != null && !upcomingPreviousPaperModels.get(position).getCategoryName().trim().equalsIgnoreCase("")) {
                        holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getCategoryName());
                    }
                    holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
                    holder.txt_action.setClickable(true);
                    holder.txt_action.setEnabled(true);
                    holder.ll_upcoming.setVisibility(View.GONE);
                    holder.tv_time_left.setText(Constants.left_to_join_txt);
                    holder.ll_upcominggrace.setVisibility(View.VISIBLE);

                    // Uses the same 24-hour threshold as the start countdown.
                    if (grace_time_left < 86400000) {
                        DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
                        dynamicConfigBuilder
                                .setShowDay(true)
                                .setShowHour(true)
                                .setShowMinute(true)
                                .setShowSecond(true)
                                .setShowMillisecond(false);
                        holder.countdownview_grace.dynamicShow(dynamicConfigBuilder.build());
                    }
                    // For example, now 10:10 with an end of 10:30 starts a 1,200,000 ms countdown.
                    holder.countdownview_grace.start(grace_time_left);
                    holder.countdownview_grace.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
                            holder.ll_upcoming.setVisibility(View.GONE);
                            holder.ll_upcominggrace.setVisibility(View.GONE);
                            holder.txt_miss_test.setText(Constants.missed_test_txt);
                            holder.ll_upcomingmissed.setVisibility(View.VISIBLE);
                            holder.txt_action.setClickable(false);
                            holder.txt_action.setEnabled(false);
                        }
                    });
                } else {
                    // Past the end time, the test shows as missed with a disabled button.
                    holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
                    holder.ll_upcoming.setVisibility(View.GONE);
                    holder.ll_upcominggrace.setVisibility(View.GONE);
                    holder.txt_miss_test.setText(Constants.missed_test_txt);
                    holder.ll_upcomingmissed.setVisibility(View.VISIBLE);
                    holder.txt_action.setClickable(false);
                    holder.txt_action.setEnabled(false);
                }
            }
        } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 3) {
            // Status id 3 means attempted: the card shows the score ring and an analyze button.
            holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
            holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            holder.txt_action.setVisibility(View.VISIBLE);
            holder.txt_action.setText(Constants.analyze);
            holder.img_testicon.setVisibility(View.GONE);
            holder.progress_weeklytest.setVisibility(View.VISIBLE);
            holder.ll_progress.setVisibility(View.VISIBLE);
            holder.ll_upcomingtimmings.setVisibility(View.GONE);
            holder.ll_reports.setVisibility(View.GONE);
            holder.ll_history.setVisibility(View.VISIBLE);
            holder.ll_upcomingmissed.setVisibility(View.GONE);
            holder.ll_upcominggrace.setVisibility(View.GONE);
            holder.ll_upcoming.setVisibility(View.GONE);
            holder.ll_testdetail.setWeightSum(1.0f);
            // The ring is scaled 0 to 100, so the percentage computed below maps onto it directly.
            holder.progress_weeklytest.setMaxProgress(100);
            holder.progress_weeklytest.setProgressStrokeWidthDp(5);
            holder.progress_weeklytest.setDotWidthDp(0);
            // The date is shown only when a start time is present.
            if (upcomingPreviousPaperModels.get(position).getPaper_start_time() != null && !upcomingPreviousPaperModels.get(position).getPaper_start_time().isEmpty()) {
                holder.txt_timmings.setText(Html.fromHtml(Global_Date.ModifiedDate(upcomingPreviousPaperModels.get(position).getPaper_start_time())));
            }

            // marks is read as "scored/total". Strings that start with "-" are skipped and leave
            // progress at 0. So are strings that contain at least two letters and end with a
            // letter, such as "NA".
            String marks = upcomingPreviousPaperModels.get(position).getMarKs();
            float progress = 0.0f;
            if (marks != null && !marks.isEmpty() && !marks.startsWith("-") && !Pattern.matches(".*[a-zA-Z]+.*[a-zA-Z]", marks)) {
                // Only an exact two-part split is used. "18/25" gives 18 * 100 / 25 = 72.0. The
                // division is done in double, so a total of 0 yields infinity or NaN rather than
                // an exception.
                String[] score = marks.split("/");
                if (score != null && score.length == 2) {
                    progress = (float) ((Double.valueOf(score[0]) * 100) / Double.valueOf(score[1]));
                }
            }

            // A zero score hides the ring's end dot and shows "0".
            if (progress == 0.0) {
                holder.progress_weeklytest.setCurrentProgress(0);
                holder.progress_weeklytest.setDotWidthDp(0);
                holder.txt_progress.setText("0");
            } else {
                holder.progress_weeklytest.setCurrentProgress(progress);
                holder.progress_weeklytest.setDotWidthDp(5);
                // Rounding applies only to the label; the ring keeps the fractional value, so 72.4
                // shows as 72.
                int intProgress = Math.round(progress);
                holder.txt_progress.setText(intProgress + "");
            }

        } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 4) {
            // Status id 4: the badge shows the server's attempt_status text, or the
            // under-evaluation label when that text is null or empty.
            holder.ll_upcomingtimmings.setVisibility(View.GONE);
            holder.ll_reports.setVisibility(View.GONE);
            holder.ll_upcomingmissed.setVisibility(View.GONE);
            holder.ll_upcominggrace.setVisibility(View.GONE);
            holder.ll_upcoming.setVisibility(View.GONE);
            holder.ll_history.setVisibility(View.VISIBLE);
            holder.ll_testdetail.setWeightSum(1.0f);
            holder.txt_action.setVisibility(View.VISIBLE);
            holder.txt_action.setBackgroundResource(R.drawable.circular_notattempted);
            if (upcomingPreviousPaperModels.get(position).getAttempt_status() != null && !upcomingPreviousPaperModels.get(position).getAttempt_status().isEmpty()) {
                holder.txt_action.setText(upcomingPreviousPaperModels.get(position).getAttempt_status());
            } else {
                holder.txt_action.setText(Constants.under_evaluation);
            }
            holder.txt_action.setTextColor(Color.parseColor("#000000"));
            holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            holder.img_testicon.setVisibility(View.VISIBLE);
            holder.img_testicon.setImageResource(R.drawable.nd_not_attempted_question_icon);
            holder.ll_progress.setVisibility(View.GONE);
            if (upcomingPreviousPaperModels.get(position).getPaper_start_time() != null && !upcomingPreviousPaperModels.get(position).getPaper_start_time().isEmpty()) {
                holder.txt_timmings.setText(Html.fromHtml(Global_Date.ModifiedDate(upcomingPreviousPaperModels.get(position).getPaper_start_time())));
            }

        } else {
            // Any other status id is shown as not attempted, with a grey-bordered badge.
            holder.ll_upcomingtimmings.setVisibility(View.GONE);
            holder.ll_reports.setVisibility(View.GONE);
            holder.ll_upcomingmissed.setVisibility(View.GONE);
            holder.ll_upcominggrace.setVisibility(View.GONE);
            holder.ll_upcoming.setVisibility(View.GONE);
            holder.ll_history.setVisibility(View.VISIBLE);
            holder.ll_testdetail.setWeightSum(1.0f);
            holder.txt_action.setVisibility(View.VISIBLE);
            holder.txt_action.setBackgroundResource(R.drawable.border_dark_greynew);
            holder.txt_action.setText(Constants.not_attempted);
            holder.txt_action.setTextColor(Color.parseColor("#000000"));
            holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            holder.img_testicon.setVisibility(View.VISIBLE);
            holder.img_testicon.setImageResource(R.drawable.nd_not_attempted_question_icon);
            holder.ll_progress.setVisibility(View.GONE);
            if (upcomingPreviousPaperModels.get(position).getPaper_start_time() != null && !upcomingPreviousPaperModels.get(position).getPaper_start_time().isEmpty()) {
                // The formatted date is checked for null or empty before it is rendered as HTML.
                String word = Global_Date.ModifiedDate(upcomingPreviousPaperModels.get(position).getPaper_start_time());
                if (word != null && !word.isEmpty()) {
                    holder.txt_timmings.setText(Html.fromHtml(word));
                }
            }
        }
        // One listener serves every state and dispatches on the button's current label, so only
        // the take-test and analyze labels do anything. A disabled upcoming button delivers no
        // clicks.
        holder.txt_action.setOnClickListener(v -> {
            if (holder.txt_action.getText().equals(Constants.take_test)) {
                // Starts fetching the paper by its assign id. The position and holder are passed
                // through to GetQuestions.
                getAssignedData(String.valueOf(upcomingPreviousPaperModels.get(position).getAssign_auto_id()), position, holder);
            } else if (holder.txt_action.getText().equals(Constants.analyze)) {
                // Opening the report needs a network connection; without one, a toast is shown.
                if (Check_Connection.checkingMyNetworkConncetion(ctx)) {
                    // The chapter selection counters in PPUConstants are reset before the report
                    // screen opens.
                    PPUConstants.selectedEfficiencyChaptersCount = 0;
                    PPUConstants.selectedPerformanceChaptersCount = 0;
                    Intent analysisIntent = new Intent(ctx, AdaptiveTestReportActivity.class);
                    analysisIntent.putExtra("AUTO_ASSIGN_ID", upcomingPreviousPaperModels.get(position).getAssign_auto_id());
                    analysisIntent.putExtra("PAPER_ID", upcomingPreviousPaperModels.get(position).getPaper_id());
                    ctx.startActivity(analysisIntent);
                } else {
                    Toast.makeText(ctx, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Checks connectivity through InternetStatus and, when connected, runs a new GetQuestions
     * task; otherwise it shows a toast. Any exception from the check is printed and swallowed.
     */
    private void getAssignedData(String test_id, int pos, CustomViewHolder customViewHolder) {

        InternetStatus isStatus = new InternetStatus(ctx);
        try {
            if (isStatus.isConnectingToInternet()) {
                new GetQuestions(test_id, pos, customViewHolder).execute();
            } else {
                Toast.makeText(ctx, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return (null != upcomingPreviousPaperModels && upcomingPreviousPaperModels.size() > 0 ? upcomingPreviousPaperModels.size() : 0);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone into epoch milliseconds. It
     * returns 0 when parsing fails. GetQuestions uses it on the server's currentTime.
     */
    public long millisfromdate(String dateString) {
        long millisecond = 0;
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date mDate = sdf.parse(dateString);
            millisecond = mDate.getTime();
            System.out.println("Date in milli :: " + millisecond);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millisecond;
    }

    /**
     * Inverse of millisfromdate, using the same pattern and default time zone, so a round trip
     * keeps the value to the second.
     */
    public static String datefrommillis(long millis) {
        Date date = new Date();
        date.setTime(millis);
        String dateformat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(dateformat);

        return sdf.format(date);
    }

    /**
     * Returns endtime minus currenttime in milliseconds as a decimal string, or "" if either
     * string fails to parse. The pattern uses kk, which is hours 1 to 24. For example, "2019-01-01
     * 10:45:00" minus "2019-01-01 10:00:00" gives "2700000".
     */
    private String findRemainingTime(String endtime, final String currenttime) {

        String remainingtime = "";
        try {
            Date endTime = null;
            Date currentTime;
            String pattern = "yyyy-MM-dd kk:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            endTime = sdf.parse(endtime);
            currentTime = sdf.parse(currenttime);
            remainingtime = (endTime.getTime() - currentTime.getTime()) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return remainingtime;

    }


    /**
     * Holds the views of one card. onBindViewHolderAdvanceWork switches them between the upcoming,
     * attempted and badge layouts.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView txt_weeklytestname, tv_time_left,txt_action, txt_timmings, txt_progress, txt_reports, txt_start_in, txt_miss_test, txt_upcomingtimmings;
        LinearLayout ll_weeklytestdetails, ll_testdetail, ll_progress, ll_upcoming, ll_upcominggrace, ll_upcomingmissed, ll_history, ll_reports, ll_upcomingtimmings;
        ImageView img_testicon;
        CircularProgressIndicator progress_weeklytest;
        CountdownView countdownview, countdownview_grace;
        RelativeLayout rl_weeklytestround;
        View seperator_line_view;

        /**
         * To hold the data to be displayed in the RecyclerView item
         *
         * @param view the inflated item view
         */
        CustomViewHolder(View view) {
            super(view);
            txt_weeklytestname = (TextView) view.findViewById(R.id.txt_weekly_test_name);
            tv_time_left=view.findViewById(R.id.tv_time_left);
            // The selected state is set once here for the name and the upcoming timing text, and
            // binding does not reset it.
            txt_weeklytestname.setSelected(true);
            txt_action = (TextView) view.findViewById(R.id.txt_action);
            txt_timmings = (TextView) view.findViewById(R.id.txt_timmings);
            txt_progress = (TextView) view.findViewById(R.id.txt_progress);
            txt_reports = (TextView) view.findViewById(R.id.txt_reports);
            txt_upcomingtimmings = (TextView) view.findViewById(R.id.txt_upcoming_timings);
            txt_upcomingtimmings.setSelected(true);
            ll_weeklytestdetails = (LinearLayout) view.findViewById(R.id.ll_weeklytestdetails);
            ll_testdetail = (LinearLayout) view.findViewById(R.id.ll_testdetail);
            ll_progress = (LinearLayout) view.findViewById(R.id.ll_progress);
            ll_upcoming = (LinearLayout) view.findViewById(R.id.ll_upcoming);
            ll_upcominggrace = (LinearLayout) view.findViewById(R.id.ll_upcominggrace);
            txt_miss_test = (TextView) view.findViewById(R.id.txt_miss_test);
            ll_upcomingmissed = (LinearLayout) view.findViewById(R.id.ll_upcomingmissed);
            ll_history = (LinearLayout) view.findViewById(R.id.ll_history);
            ll_reports = (LinearLayout) view.findViewById(R.id.ll_reports);
            ll_upcomingtimmings = (LinearLayout) view.findViewById(R.id.ll_upcoming_timings);
            img_testicon = (ImageView) view.findViewById(R.id.img_testicon);
            progress_weeklytest = (CircularProgressIndicator) view.findViewById(R.id.progress_weeklytest);
            countdownview = (CountdownView) view.findViewById(R.id.countdownview);
            countdownview_grace = (CountdownView) view.findViewById(R.id.countdownview_grace);
            rl_weeklytestround = (RelativeLayout) view.findViewById(R.id.rl_weeklytestround);
            seperator_line_view = view.findViewById(R.id.seperator_line_view);
            txt_start_in = (TextView) view.findViewById(R.id.txt_start_in);

            // Fonts are applied once per holder, using GenericFontManager style codes 2 and 3.
            GenericFontManager.setFontFamily(ctx, tv_time_left, 3);
            GenericFontManager.setFontFamily(ctx, txt_action, 2);
            GenericFontManager.setFontFamily(ctx, txt_timmings, 2);
            GenericFontManager.setFontFamily(ctx, txt_progress, 2);
            GenericFontManager.setFontFamily(ctx, txt_reports, 3);
            GenericFontManager.setFontFamily(ctx, txt_start_in, 3);
            GenericFontManager.setFontFamily(ctx, txt_miss_test, 3);
            GenericFontManager.setFontFamily(ctx, txt_upcomingtimmings, 3);
            GenericFontManager.setFontFamily(ctx, txt_weeklytestname, 2);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. Countdown listeners and styles from one test's binding therefore never reach
        // another test's card.
        return position;
    }

    /**
     * Fetches one test paper in the background. onPreExecute creates the progress dialog and picks
     * the URL. doInBackground posts the keyed request. onPostExecute handles the reply status and,
     * on status "1", opens the instruction dialog for the card at pos.
     */
    private class GetQuestions extends AsyncTask {

        /**
         * Request fields, in the order the connector posts them.
         */
        String[] data = new String[0];
        Dialog dialog;
        String Request = "";
        String auto_id = "";
        /**
         * Server reply. It stays null if the request throws, which makes onPostExecute's reads
         * fail into its catch blocks.
         */
        JSONObject jobj1;
        /**
         * Adapter position whose model supplies the name, duration, ids and start time for the
         * dialog.
         */
        int pos = -1;
        CustomViewHolder customViewHolder;

        GetQuestions(String auto_id, int pos, CustomViewHolder customViewHolder) {
            this.auto_id = auto_id;
            this.customViewHolder = customViewHolder;
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog handle is kept so onPostExecute can hide it.
                dialog = Util.CustomIndoProgress(ctx);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Request = PPUConstants.WEEKLY_TEST_URL_V2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {

            try {

                // The key joins, with colons, the assign id, the user id, the fixed "2" and
                // "take_test_detail", and two further strings. The result is upper-cased and
                // passed through WebUtils.getMD5EncryptedString. The same user id and "2" are also
                // sent as separate fields.
                String keyString = auto_id +
                        ":" + sharedPrefrences.getString(PPUConstants.USERID, "") +
                        ":" + "2" +
                        ":" + "take_test_detail" +
                        ":" + PPUConstants.SALT_EMSCC_DASHBOARD +
                        ":" + "YOUR_REQUEST_SALT";
                keyString = keyString.toUpperCase();
                keyString = WebUtils.getMD5EncryptedString(keyString);
                // Field order: assign id, user id, "2", key, user name.
                data = new String[]{
                        auto_id,
                        sharedPrefrences.getString(PPUConstants.USERID, ""),
                        "2",
                        keyString,
                        sharedPrefrences.getString(PPUConstants.USERNAME, "")
                };

                HttpConnector userDataOp = new HttpConnector(Request);
                // Any exception is printed and leaves jobj1 unchanged.
                jobj1 = userDataOp.postQuestion_dataGTs(ctx, Request, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jobj1;
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            String status = "";
            try {

                // First pass over statuses that need only a message. A null reply throws here, is
                // caught, and leaves status as "", so the second block does nothing.
                status = jobj1.optString("status");
                if (status.equals("5")) {
                    Toast.makeText(ctx, Constants.we_are_expecting_slow_internett, Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    // Status "1" is only logged in this pass; the second block below acts on it.
                    Log.e("Adapter_not_attmpted", "status is 1-- session timeout");
                } else if (status.equalsIgnoreCase("0") && jobj1.has("session_out") && jobj1.optString("session_out").equals("0")) {
                    // Status "0" with session_out "0" shows a non-cancelable session dialog, but
                    // only when sessions are enabled and the static SESSION_POP_UP_SHOWN flag is
                    // still false. ctx must be an AppCompatActivity for the cast to succeed.
                    if (PPUConstants.SESSION_ENABLED) {
                        if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment sessionFragment = new SessionFragment();
                            sessionFragment.setCancelable(false);
                            sessionFragment.show(((AppCompatActivity) ctx).getSupportFragmentManager(), sessionFragment.getTag());

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                if (status.equals("1")) {


                    // Instruction HTML comes from paperJson.instruction1.
                    String instruction = jobj1.optJSONObject("paperJson").optString("instruction1");
                    // Converts the duration from minutes to milliseconds as text; 45 minutes gives
                    // "2700000".
                    String string_timeout_millis = upcomingPreviousPaperModels.get(pos).getPaper_duration() * 60 * 1000 + "";
                    // End instant = server currentTime + duration. If currentTime fails to parse,
                    // millisfromdate returns 0 and the end lands at the epoch plus the duration.
                    long timeout_end_millis = millisfromdate(jobj1.optString("currentTime")) + Integer.parseInt(string_timeout_millis);
                    String date_of_timeout = datefrommillis(timeout_end_millis);
                    // Time left is the formatted end minus currentTime, which equals the duration
                    // when both parse. An empty result falls back to "0".
                    String timeleft_at_start = findRemainingTime(date_of_timeout, jobj1.optString("currentTime"));
                    if (timeleft_at_start == null || timeleft_at_start.equalsIgnoreCase("")) {
                        timeleft_at_start = "0";
                    }
                    // Tablets get exit2's transparent dialog and phones get exit's full-screen
                    // dialog. Both receive the same arguments.
                    if (Device_info.isTablet(ctx)) {
                        exit2(ctx, upcomingPreviousPaperModels.get(pos).getPaper_name(), upcomingPreviousPaperModels.get(pos).getAssign_auto_id(), jobj1.optString("currentTime"), upcomingPreviousPaperModels.get(pos).getPaper_duration(), jobj1.toString(), instruction, timeleft_at_start, upcomingPreviousPaperModels.get(pos).getPaper_id(), upcomingPreviousPaperModels.get(pos).getPaper_start_time(), date_of_timeout);
                    } else {
                        exit(ctx, upcomingPreviousPaperModels.get(pos).getPaper_name(), upcomingPreviousPaperModels.get(pos).getAssign_auto_id(), jobj1.optString("currentTime"), upcomingPreviousPaperModels.get(pos).getPaper_duration(), jobj1.toString(), instruction, timeleft_at_start, upcomingPreviousPaperModels.get(pos).getPaper_id(), upcomingPreviousPaperModels.get(pos).getPaper_start_time(), date_of_timeout);
                    }
                }
                // The progress dialog is hidden after the instruction dialog is built, or straight
                // away for any other status.
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds and shows the tablet instruction dialog. It splits instructionsHtml into list rows
     * and keeps the raw paper JSON in PPUConstants.ADAPTIVE_PAPER_TEST. It reads the duration and
     * question count through findallQuestions, fills allQuestions through parseData, and wires the
     * start and cancel buttons. An exception before the final show is printed, and no dialog
     * appears.
     */
    public void exit2(final Context _mContext, final String title, final int ID, final String student_start_test_time, int time, String paperJsonStr, String instructionsHtml, String time_remaining, final int paper_id, final String paper_start_time, String paper_stop_time) {
        try {
            final int time_final = time;
            final Dialog dialog = new Dialog(_mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.weekly_instruction_layout);
            // Outside taps do not close the dialog; only the start and cancel buttons do.
            dialog.setCanceledOnTouchOutside(false);

            HtmlTextView txt_description;
            HtmlTextView txt_description1;

            TextView ins_heading_txt = (TextView) dialog.findViewById(R.id.test_heading_txt);
            txt_description = (HtmlTextView) dialog.findViewById(R.id.txt_description);
            txt_description1 = (HtmlTextView) dialog.findViewById(R.id.txt_description1);
            txt_description.setHtml(instructionsHtml, new HtmlResImageGetter(txt_description));

            RecyclerView rv_instruct = (RecyclerView) dialog.findViewById(R.id.rv_instruct);
            rv_instruct.setLayoutManager(new LinearLayoutManager(_mContext, LinearLayoutManager.VERTICAL, false));
            rv_instruct.setItemAnimator(new DefaultItemAnimator());

            ArrayList<String> listInstruct = new ArrayList<>();

            String line_separator = System.getProperty("line.separator");

            // Lines are split at "<br/>" and at newlines, carriage returns are removed, and empty
            // lines are dropped, so "Read<br/>Answer\r\n" yields ["Read", "Answer"]. Only the
            // exact "<br/>" form is split.
            instructionsHtml = instructionsHtml.replaceAll("<br/>", "\n");
            instructionsHtml = instructionsHtml.replaceAll("\r", "");

            String str[] = instructionsHtml.split("\n");
            for (int i = 0; i < str.length; i++) {
                if (!str[i].equalsIgnoreCase("")) {
                    listInstruct.add(str[i]);
                }
            }

            // Each kept line becomes one row of the instruction list.
            InstructAdapterWeekly instructAdapter = new InstructAdapterWeekly(_mContext, listInstruct, "questionaire");

            rv_instruct.setAdapter(instructAdapter);

            // The raw paper JSON is kept in a static PPUConstants field, where any class can read
            // it.
            PPUConstants.ADAPTIVE_PAPER_TEST = paperJsonStr;
            // Must run before the start tap because it sets questions_number_total. It returns
            // "duration-total".
            String time_total = findallQuestions(new JSONObject(paperJsonStr));
            JSONObject questions_json = new JSONObject(paperJsonStr);

            //To convert the json body of question to allQuestions data structure
            parseData(questions_json);


            TextView txt_time_duration = (TextView) dialog.findViewById(R.id.question_txt);
            TextView text_time_duration = (TextView) dialog.findViewById(R.id.tv_question);
            TextView tv_minutes = (TextView) dialog.findViewById(R.id.tv_minutes);
            TextView tv_no_question = (TextView) dialog.findViewById(R.id.minutes_txt);

            try {
                // "45-20" puts 45 in the minutes_txt view and 20 in the question_txt view. An
                // empty duration gives "-20", which still splits into two parts.
                tv_no_question.setText(time_total.split("-")[0]);
                txt_time_duration.setText(time_total.split("-")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Button btn_ok = (Button) dialog.findViewById(R.id.btn_OK);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

            btn_ok.setText(Constants.start);
            btn_cancel.setText(Constants.cancel);
            text_time_duration.setText(Constants.question);
            tv_minutes.setText(Constants.minutes);
            txt_description.setText(Constants.you_will_score_plus_four);
            txt_description1.setText(Constants.there_will_negative_marks);
            ins_heading_txt.setText(Constants.instructions);

            // Start chooses the test screen by comparing how many questions were parsed with the
            // stated total.
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int totalQuestions = Integer.parseInt(questions_number_total);
                        // The threshold is 2 × total − total / 2 with integer division: a total of
                        // 10 needs 15 parsed questions, and a total of 7 needs 14 − 3 = 11. If
                        // enough were parsed, IrtModelTakeTestActivity opens with no extras.
                        int min_questions_required = 2 * totalQuestions - totalQuestions / 2;
                        if (SchoolAdaptiveTestListAdapter.allQuestions.size() >= min_questions_required) {
                            Intent intent = new Intent(ctx, IrtModelTakeTestActivity.class);
                            ctx.startActivity(intent);
                            dialog.dismiss();
                            dialog.cancel();
                        } else {
                            // Otherwise GTSAdaptiveTestNonIrt receives ids and timings as extras.
                            // Here the assign id is sent as a String, while exit sends it as an
                            // int.
                            Intent intent = new Intent(_mContext, GTSAdaptiveTestNonIrt.class);
                            intent.putExtra("assign_auto_id", "" + ID);
                            intent.putExtra("student_start_test_time", student_start_test_time);
                            intent.putExtra("allowed_time", time_final);
                            intent.putExtra("time_remaining", time_remaining);
                            intent.putExtra("paper_name", title);
                            intent.putExtra("paper_id", paper_id);
                            intent.putExtra("paper_start_time", paper_start_time);
                            intent.putExtra("paper_stop_time", paper_stop_time);
                            _mContext.startActivity(intent);
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    } catch (Exception e) {
                        // A non-numeric total makes parseInt throw. The exception is printed and
                        // the dialog stays open.
                        e.printStackTrace();
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Phone counterpart of exit2, using a full-screen light theme and the snap_instruction_dialog
     * layout without an HTML description. Lines are split, the JSON is stored, questions are
     * parsed and the buttons are wired the same way.
     */
    public void exit(final Context _mContext, final String title, final int ID, final String student_start_test_time, int time, String paperJsonStr, String instructionsHtml, String time_remaining, final int paper_id, final String paper_start_time, String paper_stop_time) {
        try {
            final int time_final = time;
            final Dialog dialog = new Dialog(_mContext, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.snap_instruction_dialog);
            dialog.setCanceledOnTouchOutside(false);

            HtmlTextView txt_description1;

            TextView ins_heading_txt = (TextView) dialog.findViewById(R.id.test_heading_txt);
            txt_description1 = (HtmlTextView) dialog.findViewById(R.id.txt_description1);

            RecyclerView rv_instruct = (RecyclerView) dialog.findViewById(R.id.rv_instruct);
            rv_instruct.setLayoutManager(new LinearLayoutManager(_mContext, LinearLayoutManager.VERTICAL, false));
            rv_instruct.setItemAnimator(new DefaultItemAnimator());

            ArrayList<String> listInstruct = new ArrayList<>();

            String line_separator = System.getProperty("line.separator");

            instructionsHtml = instructionsHtml.replaceAll("<br/>", "\n");
            instructionsHtml = instructionsHtml.replaceAll("\r", "");

            String str[] = instructionsHtml.split("\n");
            for (int i = 0; i < str.length; i++) {
                if (!str[i].equalsIgnoreCase("")) {
                    listInstruct.add(str[i]);
                }
            }

            InstructAdapterWeekly instructAdapter = new InstructAdapterWeekly(_mContext, listInstruct, "questionaire");

            rv_instruct.setAdapter(instructAdapter);

            // As in exit2, the raw JSON is stored statically and the questions are parsed before
            // the summary texts are filled.
            PPUConstants.ADAPTIVE_PAPER_TEST = paperJsonStr;
            JSONObject questions_json = new JSONObject(paperJsonStr);

            //To convert the json body of question to allQuestions data structure
            parseData(questions_json);

            TextView txt_time_duration = (TextView) dialog.findViewById(R.id.question_txt);
            // Sets questions_number_total, which the start button needs.
            String time_total = findallQuestions(new JSONObject(paperJsonStr));
            TextView text_time_duration_1 = (TextView) dialog.findViewById(R.id.text_questions);
            TextView minutes_text_1 = (TextView) dialog.findViewById(R.id.text_minutes);
            TextView minutes_txt_1 = (TextView) dialog.findViewById(R.id.minutes_txt);

            try {
                // Splits "duration-total" the same way as exit2.
                minutes_txt_1.setText(time_total.split("-")[0]);
                txt_time_duration.setText(time_total.split("-")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Button btn_ok = (Button) dialog.findViewById(R.id.btn_buy);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

            btn_ok.setText(Constants.start);
            btn_cancel.setText(Constants.cancel);
            text_time_duration_1.setText(Constants.question);
            minutes_text_1.setText(Constants.minutes);
            ins_heading_txt.setText(Constants.instructions);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int totalQuestions = Integer.parseInt(questions_number_total);
                        // Same threshold as exit2; for example, a total of 20 needs 30 parsed
                        // questions.
                        int min_questions_required = 2 * totalQuestions - totalQuestions / 2;
                        if (SchoolAdaptiveTestListAdapter.allQuestions.size() >= min_questions_required) {
                            Intent intent = new Intent(ctx, IrtModelTakeTestActivity.class);
                            ctx.startActivity(intent);
                            dialog.dismiss();
                            dialog.cancel();
                        } else {
                            Intent intent = new Intent(_mContext, GTSAdaptiveTestNonIrt.class);
                            // In this path the assign id is sent as an int.
                            intent.putExtra("assign_auto_id", ID);
                            intent.putExtra("student_start_test_time", student_start_test_time);
                            intent.putExtra("allowed_time", time_final);
                            intent.putExtra("time_remaining", time_remaining);
                            intent.putExtra("paper_name", title);
                            intent.putExtra("paper_id", paper_id);
                            intent.putExtra("paper_start_time", paper_start_time);
                            intent.putExtra("paper_stop_time", paper_stop_time);
                            _mContext.startActivity(intent);
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads paperJson.timeDuration and total_question, stores the count in questions_number_total,
     * and returns "duration-count". If paperJson is missing, the caught exception leaves duration
     * as "" and the count unchanged, giving "-" followed by the previous count.
     */
    private String findallQuestions(JSONObject main_obj) {

        String duration = "";
        if (main_obj != null) try {
            JSONObject paperJson = null;

            paperJson = main_obj.optJSONObject("paperJson");

            duration = paperJson.optString("timeDuration");
            questions_number_total = paperJson.optString("total_question");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return duration + "-" + questions_number_total;
    }

    /**
     * Rebuilds allQuestions from paperJson.data. Each entry's questionData supplies the id, type,
     * marks, text and explanation, and its optionData.options supplies the option ids and texts.
     * The list is cleared first. If an entry lacks questionData or options, the exception stops
     * the loop, and the questions added before it remain.
     */
    private void parseData(JSONObject main_obj) {

        allQuestions.clear();
        if (main_obj != null) try {
            JSONObject paperJson;
            JSONArray questions_array;

            paperJson = main_obj.optJSONObject("paperJson");

            questions_array = paperJson.optJSONArray("data");

            if (questions_array != null && questions_array.length() > 0) {

                for (int i = 0; i < questions_array.length(); i++) {

                    JSONObject dataObject = questions_array.optJSONObject(i);

                    JSONObject questionDataObject = dataObject.optJSONObject("questionData");

                    Questiondata questiondata = new Questiondata();
                    questiondata.setQuestionid(questionDataObject.optString("questionId"));
                    questiondata.setQuestiontype(questionDataObject.optString("questionType"));
                    questiondata.setQuestionmarks(questionDataObject.optString("questionMarks"));
                    questiondata.setQuestion(questionDataObject.optString("question1"));
                    questiondata.setExplanatation(questionDataObject.optString("explanatation1"));
                    // -1 means no option has been chosen yet.
                    questiondata.setSelectedOtion(-1);

                    JSONObject optjsonObject = dataObject.optJSONObject("optionData");
                    JSONArray optionarray = optjsonObject.optJSONArray("options");

                    ArrayList<OptionData> arrayListoptionData = new ArrayList<>();
                    for (int j = 0; j < optionarray.length(); j++) {
                        OptionData optionData = new OptionData();
                        // Each option element is cast to JSONObject, so a non-object element
                        // throws and ends parsing.
                        JSONObject optionDataObject = (JSONObject) optionarray.opt(j);

                        optionData.setOptionId(optionDataObject.optString("optionId"));
                        optionData.setOptionText(optionDataObject.optString("optionText1"));
                        arrayListoptionData.add(optionData);

                    }

                    // Pairs the question with its options and appends the pair in server order.
                    Final_Question final_question = new Final_Question();
                    final_question.questiondata = questiondata;
                    final_question.arrayListoptionData = arrayListoptionData;

                    allQuestions.add(final_question);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
