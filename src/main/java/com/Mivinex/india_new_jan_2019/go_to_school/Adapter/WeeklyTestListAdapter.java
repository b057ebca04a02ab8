/*
 * Binds a list of UpcomingPreviousPaperModel tests to RecyclerView rows and routes taps on each
 * row's action label. Each bind puts the item into one of four states: upcoming (isUpcoming),
 * attempt status 3, attempt status 4, or any other status. It then shows that state's views, texts
 * and icons, and bridge-course mode picks its own layout, colours and drawables. Upcoming rows
 * compare start and end times with a reference "now", taken from the device clock or from the
 * constructor's date string plus the updateScreenTime offset, and drive the two countdown views
 * from it. The click listener chooses its action from the label text that binding set, then opens
 * a report screen or starts a test through TakeTestAsynTask or GetQuestions, writing several
 * static PPUConstants fields along the way.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircularRoundedProgress.CircularProgressIndicator;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Task.TakeTestAsynTask;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetQuestions;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Weekly_Test_WiseAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.SubjectiveQuestionReportActivity;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Settings are fixed at construction except seconds, which updateScreenTime can change. Each later
 * bind reads its current value.
 */
public class WeeklyTestListAdapter extends RecyclerView.Adapter<WeeklyTestListAdapter.CustomViewHolder>{

    /**
     * The field holds the caller's list, not a copy. Binding writes each row's time-to-start back
     * into these models, and the same list is handed to both test tasks.
     */
    private ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels;
    private Context ctx;
    /**
     * Compared against the PPUConstants mode values to choose the layout, drawables, colours,
     * fonts, the bridge "View Analysis" label and the analytics event names.
     */
    private int ModuleMode;
    /**
     * Date string parsed by Global_Date.millisfromdate as the base of the reference time. It is
     * used only while seconds is nonzero.
     */
    private String current_time;
    /**
     * Set by updateScreenTime and added as is to the millisecond value of current_time. While it
     * is 0, binding uses System.currentTimeMillis instead.
     */
    private long seconds =0;
    /**
     * When true, rows with status 3 get the Constants.Checked label instead of an analysis label.
     * The old test flow also records the test type as instant.
     */
    private boolean instant_test;
    /**
     * Compared with "6" to pick practice-test routing and the fromAssessment marker. It is also
     * passed to the date formatters and to both test tasks.
     */
    private String paper_id;
    /**
     * Passed to both test tasks and sent as the "from" extra to report screens. The exception is
     * the analysis branch when paper_id is "6", which sends PPUConstants.ModulePracticeTest
     * instead.
     */
    private String test_module_name;

    /**
     * The date argument becomes current_time. Because seconds starts at 0, rows bound before any
     * updateScreenTime call measure time against the device clock.
     */
    public WeeklyTestListAdapter(Context ctx, ArrayList<UpcomingPreviousPaperModel> result, String date, int ModuleMode,boolean instant_test,String paper_id, String test_module_name) {
        this.ctx = ctx;
        this.upcomingPreviousPaperModels = result;
        this.ModuleMode = ModuleMode;
        this.instant_test = instant_test;
        this.paper_id=paper_id;
        this.test_module_name = test_module_name;
        this.current_time=date;
        LogEm.e("EM","WeeklyTestListAdapter paper_id "+paper_id);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bridge_item_layout, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weekly_test_list_item_layout, viewGroup, false);
        }
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
            // Binding is delegated, and the position i is captured by the countdown and click
            // listeners set there.
            onBindViewHolderAdvanceWork(customViewHolder, i);
    }

    /**
     * Sets every state-dependent view for the item at position i and installs the countdown and
     * click listeners. The listeners call upcomingPreviousPaperModels.get(i) again when they fire,
     * so they see whatever model sits at that index at that moment.
     */
    private void onBindViewHolderAdvanceWork(final CustomViewHolder customViewHolder, final int i) {
        // Puts the label in the selected state, which lets a TextView with marquee ellipsizing
        // scroll its text.
        customViewHolder.txt_action.setSelected(true);
        // Keeps this holder out of the recycle pool, so a running countdown and its end listeners
        // stay with the row they were set up for.
        customViewHolder.setIsRecyclable(false);
        if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
            customViewHolder.seperator_line_view.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        // isUpcoming is checked before any attempt status, so an upcoming item with status 3 or 4
        // still shows as upcoming.
        if (upcomingPreviousPaperModels.get(i).isUpcoming()) {
            customViewHolder.tvUnderEvaluation.setVisibility(View.GONE);
            customViewHolder.ll_reports.setVisibility(View.GONE);
            customViewHolder.ll_upcomingmissed.setVisibility(View.GONE);
            customViewHolder.ll_upcominggrace.setVisibility(View.GONE);
            customViewHolder.txt_start_in.setText(Constants.starts_in+": ");
            customViewHolder.ll_upcoming.setVisibility(View.VISIBLE);
            customViewHolder.ll_history.setVisibility(View.GONE);
            customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            // The action starts disabled. Only a countdown reaching the start time, or the
            // in-window case below, enables it.
            customViewHolder.txt_action.setClickable(false);
            customViewHolder.txt_action.setEnabled(false);

            if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                customViewHolder.txt_action.setBackgroundResource(R.drawable.bridge_action_bg_disable);
            }
            else
            {
                customViewHolder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
            }
            // Status 2 shows the resume label and any other status the take-test label. The click
            // listener runs the same steps for both.
            if (upcomingPreviousPaperModels.get(i).getAttempt_status_id() == 2) {
                customViewHolder.txt_action.setText(Constants.resume_test);
            } else {
                customViewHolder.txt_action.setText(Constants.take_test);
            }
            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(i).getPaper_name());
            customViewHolder.progress_weeklytest.setVisibility(View.GONE);
            customViewHolder.ll_progress.setVisibility(View.GONE);
            customViewHolder.img_testicon.setVisibility(View.VISIBLE);
            if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                customViewHolder.img_testicon.setImageResource(R.drawable.ic_bridge_not_attempted);
            }
            else
            {
                customViewHolder.img_testicon.setImageResource(R.drawable.ic_school_adaptive_icon);
            }

            customViewHolder.txt_timmings.setText("");
            // If the date strings fail to parse, the stack trace is printed and the
            // upcoming-timings text keeps its previous content.
            try{
                customViewHolder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundationlatest(upcomingPreviousPaperModels.get(i).getPaper_start_time(),upcomingPreviousPaperModels.get(i).getPaper_end_time(),paper_id)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Start and end times become epoch milliseconds. milliscurrent is the one reference
            // time used by all three timing cases below.
            long millis_timetable = Global_Date.millisfromdate(upcomingPreviousPaperModels.get(i).getPaper_start_time());
            long milliscurrent = 0;
            // A zero offset means updateScreenTime has not supplied one, so the device clock is
            // used. Otherwise the constructor's date plus the offset is used, through
            // addSecToCurrentTime.
            if (seconds == 0)
                milliscurrent = System.currentTimeMillis();
            else
                milliscurrent = addSecToCurrentTime(current_time, seconds);

            long millis_Grace_Time = Global_Date.millisfromdate(upcomingPreviousPaperModels.get(i).getPaper_end_time());
            // Both differences turn negative once their time has passed. Example: with now 09:50,
            // start 10:00 and end 10:30, milli_wanttostart is 600,000 ms and Grace_Time is
            // 2,400,000 ms.
            final long milli_wanttostart = millis_timetable - milliscurrent;
            final long Grace_Time = millis_Grace_Time - milliscurrent;
            final long oldmillis_wanttostart = milli_wanttostart;
            final long currenttime_oldmillis_wanttostart = milliscurrent;
            // Saved on the shared model object. The value is negative when the start time has
            // already passed.
            upcomingPreviousPaperModels.get(i).setRemaining_time(oldmillis_wanttostart);

            // Three cases follow: before the start, count down to it; between start and end, count
            // down the join window; after the end, show the missed state. An item exactly at its
            // start time takes the first case with a zero countdown.
            if (milliscurrent <= millis_timetable) {
                LogEm.e("EM","Exam Time On Time Counter - 1");
                // 86400000 is one day in milliseconds. For waits shorter than that, the countdown
                // is set to show days, hours, minutes and seconds but not milliseconds.
                if (milli_wanttostart < 86400000) {
                    DynamicConfig.Builder builder=new DynamicConfig.Builder();
                    builder.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    customViewHolder.countdownview.dynamicShow(builder.build());
                }



                // Stops any countdown still running on this view so the new start value replaces
                // it.
                if (customViewHolder.countdownview != null) {
                    customViewHolder.countdownview.stop();
                }

                customViewHolder.countdownview.start(milli_wanttostart);
                if (milli_wanttostart < 86400000) {
                    DynamicConfig.Builder builder=new DynamicConfig.Builder();
                    builder.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    customViewHolder.countdownview.dynamicShow(builder.build());
                }

                // Every 1000 ms, logs the reference time captured at bind. This listener does not
                // change what is displayed.
                customViewHolder.countdownview.setOnCountdownIntervalListener(1000, (cv, remainTime) -> LogEm.d("currenttime:::", currenttime_oldmillis_wanttostart + ""));
                // When the start countdown ends, the test opens and the grace countdown begins
                customViewHolder.countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // A non-blank category name replaces the paper name once the test opens. A
                        // null, empty or whitespace-only name keeps the paper name.
                        if (upcomingPreviousPaperModels.get(i).getCategoryName()!= null && !upcomingPreviousPaperModels.get(i).getCategoryName().trim().equalsIgnoreCase("")){
                            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(i).getCategoryName());
                        }

                        if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                            customViewHolder.txt_action.setBackgroundResource(R.drawable.bridge_action_bg);
                        }
                        else
                        {
                            customViewHolder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
                        }
                        // Enabling the action here lets a row that reaches its start time while on
                        // screen accept taps without being rebound.
                        customViewHolder.txt_action.setClickable(true);
                        customViewHolder.txt_action.setEnabled(true);
                        customViewHolder.ll_upcoming.setVisibility(View.GONE);
                        customViewHolder.tv_time_left.setText(Constants.left_to_join_txt);
                        customViewHolder.ll_upcominggrace.setVisibility(View.VISIBLE);
                        // The start countdown has just reached the start time, so the time left
                        // is the end minus the start.
                        customViewHolder.countdownview_grace.start(millis_Grace_Time - millis_timetable);
                        // When the join window also runs out, the row switches to the missed state
                        // and the action is disabled again.
                        customViewHolder.countdownview_grace.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                                    customViewHolder.txt_action.setBackgroundResource(R.drawable.bridge_action_bg_disable);
                                }
                                else
                                {
                                    customViewHolder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
                                }
                                customViewHolder.ll_upcoming.setVisibility(View.GONE);
                                customViewHolder.ll_upcominggrace.setVisibility(View.GONE);
                                customViewHolder.txt_miss_test.setText(Constants.missed_test_txt);
                                customViewHolder.ll_upcomingmissed.setVisibility(View.VISIBLE);
                                customViewHolder.txt_action.setClickable(false);
                                customViewHolder.txt_action.setEnabled(false);

                            }
                        });
                    }
                });
            } else if (milliscurrent <= millis_Grace_Time) {

                // Reached when the start has passed but the end has not. Example: at 10:10 with
                // start 10:00 and end 10:30, the row opens directly in the join state with
                // 1,200,000 ms left.
                if (upcomingPreviousPaperModels.get(i).getCategoryName()!= null && !upcomingPreviousPaperModels.get(i).getCategoryName().trim().equalsIgnoreCase("")){
                    customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(i).getCategoryName());
                }

                if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                    customViewHolder.txt_action.setBackgroundResource(R.drawable.bridge_action_bg);
                }
                else
                {
                    customViewHolder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
                }
                customViewHolder.txt_action.setClickable(true);
                customViewHolder.txt_action.setEnabled(true);
                customViewHolder.ll_upcoming.setVisibility(View.GONE);
                customViewHolder.tv_time_left.setText(Constants.left_to_join_txt);
                customViewHolder.ll_upcominggrace.setVisibility(View.VISIBLE);


                // Same one-day threshold as the start countdown, applied to the time left until
                // the end.
                if (Grace_Time < 86400000) {
                    DynamicConfig.Builder builder=new DynamicConfig.Builder();
                    builder.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    customViewHolder.countdownview_grace.dynamicShow(builder.build());
                }

                // Stops any earlier countdown on the grace view before starting it with the time
                // left to the end.
                if (customViewHolder.countdownview_grace != null) {
                    customViewHolder.countdownview_grace.stop();
                }

                customViewHolder.countdownview_grace.start(Grace_Time);
                // Same missed-state switch as when the start countdown runs into the end of its
                // window.
                customViewHolder.countdownview_grace.setOnCountdownEndListener(cv -> {
                    if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                        customViewHolder.txt_action.setBackgroundResource(R.drawable.bridge_action_bg_disable);
                    }
                    else
                    {
                        customViewHolder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
                    }
                    customViewHolder.ll_upcoming.setVisibility(View.GONE);
                    customViewHolder.ll_upcominggrace.setVisibility(View.GONE);
                    customViewHolder.txt_miss_test.setText(Constants.missed_test_txt);
                    customViewHolder.ll_upcomingmissed.setVisibility(View.VISIBLE);
                    customViewHolder.txt_action.setClickable(false);
                    customViewHolder.txt_action.setEnabled(false);
                });

            } else {
                // Past the end time. The row shows the missed state with the action disabled, and
                // no countdown is started.
                if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                    customViewHolder.txt_action.setBackgroundResource(R.drawable.bridge_action_bg_disable);
                }
                else
                {
                    customViewHolder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
                }
                customViewHolder.ll_upcoming.setVisibility(View.GONE);
                customViewHolder.ll_upcominggrace.setVisibility(View.GONE);
                customViewHolder.txt_miss_test.setText(Constants.missed_test_txt);
                customViewHolder.ll_upcomingmissed.setVisibility(View.VISIBLE);
                customViewHolder.txt_action.setClickable(false);
                customViewHolder.txt_action.setEnabled(false);
            }
            customViewHolder.tv_time_left.setVisibility(View.GONE);
            customViewHolder.countdownview_grace.setVisibility(View.GONE);

        } else if (upcomingPreviousPaperModels.get(i).getAttempt_status_id() == 3) {

            // Rows with status 3 show a score ring and an analysis or checked action instead of
            // the test icon.
            customViewHolder.tvUnderEvaluation.setVisibility(View.GONE);
            if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                customViewHolder.txt_action.setBackgroundResource(R.drawable.bridge_action_bg);
            }
            else
            {
                customViewHolder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
            }
            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(i).getPaper_name());
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            // The label chosen here is what the click listener later matches to pick the report
            // screen.
            if (instant_test) {
                customViewHolder.txt_action.setText(Constants.Checked);
            } else  {
                if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                    // The click listener compares against this exact literal, so both places must
                    // change together.
                    customViewHolder.txt_action.setText("View Analysis");
                }
                else
                {
                    customViewHolder.txt_action.setText(Constants.analyze);
                }
            }
            customViewHolder.img_testicon.setVisibility(View.GONE);
            customViewHolder.progress_weeklytest.setVisibility(View.VISIBLE);
            customViewHolder.ll_progress.setVisibility(View.VISIBLE);
            if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                // Only bridge mode overrides the ring colour; other modes keep the colour from the
                // layout.
                customViewHolder.progress_weeklytest.setProgressColor(Color.parseColor("#2B84C6"));
            }
            customViewHolder.ll_upcomingtimmings.setVisibility(View.GONE);
            customViewHolder.ll_reports.setVisibility(View.GONE);
            if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                // Bridge mode hides the history block that other modes show for status 3.
                customViewHolder.ll_history.setVisibility(View.GONE);
            }
            else {
                customViewHolder.ll_history.setVisibility(View.VISIBLE);
            }
            customViewHolder.ll_upcomingmissed.setVisibility(View.GONE);
            customViewHolder.ll_upcominggrace.setVisibility(View.GONE);
            customViewHolder.ll_upcoming.setVisibility(View.GONE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            // The ring runs from 0 to 100, so the percentage computed below maps straight onto it.
            customViewHolder.progress_weeklytest.setMaxProgress(100);
            customViewHolder.progress_weeklytest.setProgressStrokeWidthDp(5);
            customViewHolder.progress_weeklytest.setDotWidthDp(0);
            try {
                // The timing row was hidden above and is shown again only when this formatting
                // succeeds. A ParseException leaves it hidden.
                customViewHolder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundationattempter(upcomingPreviousPaperModels.get(i).getPaper_start_time(),upcomingPreviousPaperModels.get(i).getPaper_end_time(),paper_id)));
                customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
                customViewHolder.txt_upcomingtimmings.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Marks come as "obtained/total"; convert to a percentage
            String data = upcomingPreviousPaperModels.get(i).getMarKs();
            // Example: "45/60" gives 45 * 100 / 60 = 75.0, shown as 75. "7/9" gives about 77.78,
            // shown as 78 after rounding.
            float divideVal=0;
            // A percentage is computed only for text that is non-null, non-empty, does not start
            // with "-", holds "/", and does not fully match the letter pattern. That pattern matches whole
            // strings that end in a letter and contain at least two letters, such as "NA". Any
            // skipped text leaves divideVal at 0.
            if(data!=null&&!data.isEmpty()&&!data.startsWith("-")&&data.contains("/")&&!Pattern.matches(".*[a-zA-Z]+.*[a-zA-Z]", data)){
                String[] datain= data.split("/");
                 divideVal = (float) ((Double.valueOf(datain[0]) *100.0f / Double.valueOf(datain[1])));
            }
            // A score of exactly 0, or any text that was skipped, shows "0" with the ring empty
            // and no end dot.
            if (divideVal == 0) {
                customViewHolder.progress_weeklytest.setCurrentProgress(0);
                customViewHolder.progress_weeklytest.setDotWidthDp(0);
                customViewHolder.txt_progress.setText("0");
            } else {
                customViewHolder.progress_weeklytest.setCurrentProgress(divideVal);
                // A nonzero score draws a 5 dp dot at the end of the ring arc.
                customViewHolder.progress_weeklytest.setDotWidthDp(5);
                long roundValue = Math.round(divideVal);
                customViewHolder.txt_progress.setText(roundValue+"");
            }
        }
        else if (upcomingPreviousPaperModels.get(i).getAttempt_status_id() == 4) {

            // Rows with status 4 hide every other block and show the evaluation message with a
            // status label.
            customViewHolder.ll_upcomingtimmings.setVisibility(View.GONE);
            customViewHolder.ll_reports.setVisibility(View.GONE);
            customViewHolder.ll_upcomingmissed.setVisibility(View.GONE);
            customViewHolder.ll_upcominggrace.setVisibility(View.GONE);
            customViewHolder.ll_upcoming.setVisibility(View.GONE);
            customViewHolder.ll_history.setVisibility(View.GONE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            customViewHolder.tvUnderEvaluation.setVisibility(View.VISIBLE);
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            // "Under Evaluation", "Result Awaited" and "Results Awaited" (any case) all map to the
            // report-awaited label. Any other non-empty status is shown as it is, and a null or
            // empty status also gets the report-awaited label.
            if (upcomingPreviousPaperModels.get(i).getAttempt_status()!= null && !upcomingPreviousPaperModels.get(i).getAttempt_status().isEmpty()){
                if(upcomingPreviousPaperModels.get(i).getAttempt_status().equalsIgnoreCase("Under Evaluation") || upcomingPreviousPaperModels.get(i).getAttempt_status().equalsIgnoreCase("Result Awaited") || upcomingPreviousPaperModels.get(i).getAttempt_status().equalsIgnoreCase("Results Awaited")){
                    customViewHolder.txt_action.setText(Constants.report_awaited);
                }
                else {
                    customViewHolder.txt_action.setText(upcomingPreviousPaperModels.get(i).getAttempt_status());
                }}
            else{
                customViewHolder.txt_action.setText(Constants.report_awaited);
            }
            if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                customViewHolder.txt_action.setBackgroundResource(R.drawable.rect_evaluation_bridge_bg);
            }
            else
            {
                customViewHolder.txt_action.setBackgroundResource(R.drawable.rect_evaluation_bg);
            }
            // Black text on the evaluation background. The label has no branch in the click
            // listener unless it happens to equal one of the matched constants.
            customViewHolder.txt_action.setTextColor(Color.parseColor("#000000"));
            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(i).getPaper_name());
            customViewHolder.img_testicon.setVisibility(View.VISIBLE);
            if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                customViewHolder.img_testicon.setImageResource(R.drawable.ic_bridge_not_attempted);
            }
            else
            {
                customViewHolder.img_testicon.setImageResource(R.drawable.nd_not_attempted_question_icon);
            }
            customViewHolder.ll_progress.setVisibility(View.GONE);
            try {
                // As with status 3, the timing row is made visible only if formatting succeeds.
                customViewHolder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundationlatest(upcomingPreviousPaperModels.get(i).getPaper_start_time(),upcomingPreviousPaperModels.get(i).getPaper_end_time(),paper_id)));
                customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
                customViewHolder.txt_upcomingtimmings.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try{
                // Builds the message from the paper end time. Any exception is printed, and the
                // message text is left unchanged.
                customViewHolder.tvUnderEvaluation.setText("Test report will be available at "+Global_Date.getTimeFormat(upcomingPreviousPaperModels.get(i).getPaper_end_time()));
            }catch (Exception e){e.printStackTrace();}


        } else {
            // Any status id other than 3 or 4 on a non-upcoming item falls here and is shown as
            // not attempted, with its start date in txt_timmings.
            customViewHolder.tvUnderEvaluation.setVisibility(View.GONE);
            customViewHolder.ll_upcomingtimmings.setVisibility(View.GONE);
            customViewHolder.ll_reports.setVisibility(View.GONE);
            customViewHolder.ll_upcomingmissed.setVisibility(View.GONE);
            customViewHolder.ll_upcominggrace.setVisibility(View.GONE);
            customViewHolder.ll_upcoming.setVisibility(View.GONE);
            customViewHolder.ll_history.setVisibility(View.VISIBLE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                // Bridge mode keeps the layout's background and only sets the text colour. Other
                // modes set both.
                customViewHolder.txt_action.setTextColor(Color.parseColor("#333333"));
            }
            else
            {
                customViewHolder.txt_action.setBackgroundResource(R.drawable.border_dark_greynew);
                customViewHolder.txt_action.setTextColor(Color.parseColor("#000000"));
            }
            customViewHolder.txt_action.setText(Constants.not_attempted);
            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(i).getPaper_name());
            customViewHolder.img_testicon.setVisibility(View.VISIBLE);
            if(ModuleMode== PPUConstants.BridgeCourseModuleMode) {
                customViewHolder.img_testicon.setImageResource(R.drawable.ic_bridge_not_attempted);
            }
            else
            {
                customViewHolder.img_testicon.setImageResource(R.drawable.nd_not_attempted_question_icon);
            }
            customViewHolder.ll_progress.setVisibility(View.GONE);
            // Uses ModifiedDate on the start time only, with no try block, unlike the other
            // formatters.
            customViewHolder.txt_timmings.setText(Html.fromHtml(Global_Date.ModifiedDate(upcomingPreviousPaperModels.get(i).getPaper_start_time())));
        }


        // The action is chosen from the label text set during binding, not from the model. The
        // label constants and these comparisons must therefore stay in step. A label that matches
        // none of them does nothing on tap.
        customViewHolder.txt_action.setOnClickListener(v -> {

            if (customViewHolder.txt_action.getText().equals(Constants.take_test)) {

                // Analytics events are logged only for the school-at-home and go-to-school modes.
                // Other modes log nothing here.
                if(ModuleMode== PPUConstants.SchoolAtHomeModuleMode){
                    UtilCommon.logFireBaseEvents(ctx,"school_at_home_take_test","","","");
                }else if(ModuleMode== PPUConstants.GoToSchoolModuleMode){
                    UtilCommon.logFireBaseEvents(ctx,"go_to_school_take_test","","","");
                }

                // PPUConstants.showNewTestFlow is a global switch. When it is set, the tap goes to
                // TakeTestAsynTask. Otherwise the static test-type fields are set and
                // getAssignedData fetches the questions.
                if(PPUConstants.showNewTestFlow){
                    onTakeTest(i, String.valueOf(upcomingPreviousPaperModels.get(i).getAssign_auto_id()), upcomingPreviousPaperModels);
                }else{

                    if(instant_test){
                        // These are static fields, so their values outlast this tap. The instant
                        // branch leaves isInstantTest as it was.
                        PPUConstants.Assessment_Test_Type="instant";
                    }else{
                        PPUConstants.Assessment_Test_Type="other";
                        PPUConstants.isInstantTest=false;
                    }

                    getAssignedData(String.valueOf(upcomingPreviousPaperModels.get(i).getAssign_auto_id()), i, customViewHolder,paper_id);
                }

            }else if (customViewHolder.txt_action.getText().equals(Constants.resume_test)) {

                // Resume runs the same steps as take test, including the same analytics event
                // names and the same task.
                if(ModuleMode== PPUConstants.SchoolAtHomeModuleMode){
                    UtilCommon.logFireBaseEvents(ctx,"school_at_home_take_test","","","");
                }else if(ModuleMode== PPUConstants.GoToSchoolModuleMode){
                    UtilCommon.logFireBaseEvents(ctx,"go_to_school_take_test","","","");
                }

                if(PPUConstants.showNewTestFlow){
                    onTakeTest(i, String.valueOf(upcomingPreviousPaperModels.get(i).getAssign_auto_id()), upcomingPreviousPaperModels);
                }else{

                    if(instant_test){
                        PPUConstants.Assessment_Test_Type="instant";
                    }else{
                        PPUConstants.Assessment_Test_Type="other";
                        PPUConstants.isInstantTest=false;
                    }

                    getAssignedData(String.valueOf(upcomingPreviousPaperModels.get(i).getAssign_auto_id()), i, customViewHolder,paper_id);
                }

            } else if (customViewHolder.txt_action.getText().equals(Constants.analyze) || customViewHolder.txt_action.getText().equals("View Analysis")) {

                // Opening any report needs a network connection. Without one, a long toast is
                // shown and no screen opens.
                if (Check_Connection.checkingMyNetworkConncetion(ctx)) {
                    if (instant_test) {
                        // For instant tests, analysis opens the answer-key screen without checking
                        // the subjective type.
                        Intent intent = new Intent(ctx, AnswerKeyIndoActivity.class);
                        intent.putExtra("which_module", "weekly_test");
                        intent.putExtra("weekly_test_id", upcomingPreviousPaperModels.get(i).getAssign_auto_id());
                        ctx.startActivity(intent);

                    } else {

                        // Subjective type "2" opens the subjective report. Any other value opens
                        // the test-wise analysis screen.
                        if(upcomingPreviousPaperModels.get(i).getIs_subjective_type().equalsIgnoreCase("2")){

                            if(ModuleMode== PPUConstants.SchoolAtHomeModuleMode){
                                UtilCommon.logFireBaseEvents(ctx,"school_at_home_view_analysis","","","");
                            }else if(ModuleMode== PPUConstants.GoToSchoolModuleMode){
                                UtilCommon.logFireBaseEvents(ctx,"go_to_school_view_analysis","","","");
                            }
                            // Paper id "6" sends PPUConstants.ModulePracticeTest as the "from"
                            // extra, and other papers send test_module_name. The two intents carry
                            // the same extras otherwise.
                            if (paper_id.equalsIgnoreCase("6")) {
                                LogEm.e("EM", "Redirection to SubjectiveQuestionReportActivity");
                                Intent intent = new Intent(ctx, SubjectiveQuestionReportActivity.class);
                                intent.putExtra("weekly_test_id", String.valueOf(upcomingPreviousPaperModels.get(i).getAssign_auto_id()));
                                intent.putExtra("from", PPUConstants.ModulePracticeTest);
                                ctx.startActivity(intent);
                            }else {
                                LogEm.e("EM", "Redirection to SubjectiveQuestionReportActivity");
                                Intent intent = new Intent(ctx, SubjectiveQuestionReportActivity.class);
                                intent.putExtra("from", test_module_name);
                                intent.putExtra("weekly_test_id", String.valueOf(upcomingPreviousPaperModels.get(i).getAssign_auto_id()));
                                ctx.startActivity(intent);
                            }

                        }
                        else{
                            Intent intent;
                            if(ModuleMode== PPUConstants.SchoolAtHomeModuleMode){
                                UtilCommon.logFireBaseEvents(ctx,"school_at_home_view_analysis","","","");
                            }else if(ModuleMode== PPUConstants.GoToSchoolModuleMode){
                                UtilCommon.logFireBaseEvents(ctx,"go_to_school_view_analysis","","","");
                            }
                            // Both intents carry the new-flow flag, proctoring settings, the
                            // assignment id and the paper name. They differ only in the "from"
                            // extra.
                            if (paper_id.equalsIgnoreCase("6")) {
                                LogEm.e("EM", "Redirection to Weekly_Test_WiseAnalysis");
                                intent = new Intent(ctx, Weekly_Test_WiseAnalysis.class);
                                intent.putExtra("IsFromNewWeeklyFlow", true);
                                intent.putExtra("isFromGtsProctoring", false);
                                intent.putExtra("is_proctoring_enabled", upcomingPreviousPaperModels.get(i).getIsProctoringEnabled());
                                intent.putExtra("week_auto_id", String.valueOf(upcomingPreviousPaperModels.get(i).getAssign_auto_id()));
                                intent.putExtra("paper_name", String.valueOf(upcomingPreviousPaperModels.get(i).getPaper_name()));
                                intent.putExtra("from", PPUConstants.ModulePracticeTest);
                                ctx.startActivity(intent);
                            }else {
                                LogEm.e("EM", "Redirection to Weekly_Test_WiseAnalysis");
                                intent = new Intent(ctx, Weekly_Test_WiseAnalysis.class);
                                intent.putExtra("IsFromNewWeeklyFlow", true);
                                intent.putExtra("isFromGtsProctoring", false);
                                intent.putExtra("is_proctoring_enabled", upcomingPreviousPaperModels.get(i).getIsProctoringEnabled());
                                intent.putExtra("week_auto_id", String.valueOf(upcomingPreviousPaperModels.get(i).getAssign_auto_id()));
                                intent.putExtra("paper_name", String.valueOf(upcomingPreviousPaperModels.get(i).getPaper_name()));
                                intent.putExtra("from", test_module_name);
                                ctx.startActivity(intent);
                            }
                        }
                    }

                }else{
                    Toast.makeText(ctx, PPUConstants.errtitle_internet_not_available,Toast.LENGTH_LONG).show();
                }

            } else if (customViewHolder.txt_action.getText().equals(Constants.checked)) {
                // This branch also requires a connection and splits on the subjective type. The
                // non-subjective case adds the paper id extra.
                if (Check_Connection.checkingMyNetworkConncetion(ctx)) {

                    if(upcomingPreviousPaperModels.get(i).getIs_subjective_type().equalsIgnoreCase("2")){
                        Intent intent = new Intent(ctx, SubjectiveQuestionReportActivity.class);
                        intent.putExtra("weekly_test_id", String.valueOf(upcomingPreviousPaperModels.get(i).getAssign_auto_id()));
                        intent.putExtra("from", test_module_name);
                        ctx.startActivity(intent);
                    }else {
                        Intent intent = new Intent(ctx, AnswerKeyIndoActivity.class);
                        intent.putExtra("which_module", "weekly_test");
                        intent.putExtra("weekly_test_id", "" + upcomingPreviousPaperModels.get(i).getAssign_auto_id());
                        intent.putExtra("paper_id", paper_id);
                        ctx.startActivity(intent);
                    }

                }else{
                    Toast.makeText(ctx, PPUConstants.errtitle_internet_not_available,Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Checks connectivity through InternetStatus, sets the static fromAssessment marker from
     * paper_id, then runs GetQuestions with the row's id, position, holder and the shared list.
     * Any exception is printed, and the tap has no further effect.
     */
    private void getAssignedData(String id, int pos, CustomViewHolder customViewHolder, String paperId) {
            InternetStatus internetStatus = new InternetStatus(ctx);
            try {
                if (internetStatus.isConnectingToInternet()) {
                    // The caller passes the paper_id field as paperId, so this check and the value
                    // handed to GetQuestions agree.
                    if (paper_id.equalsIgnoreCase("6")) {
                        PPUConstants.fromAssessment = "practice";
                    }else {
                        PPUConstants.fromAssessment = "other";
                    }
                    new GetQuestions(ctx, id, pos, customViewHolder, upcomingPreviousPaperModels, false, "", null,paperId,test_module_name).execute();
                } else {
                    // With no connection, a short toast is shown and no task starts.
                    Toast.makeText(ctx, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * The id is the position, so ids follow the row's place in the list rather than the item it
     * shows.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Each position becomes its own view type, so RecyclerView never hands one position's holder
     * to a different position.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }
    /**
     * A null or empty list gives a count of 0, so no row is bound.
     */
    @Override
    public int getItemCount() {
        return (null != upcomingPreviousPaperModels && upcomingPreviousPaperModels.size() > 0 ? upcomingPreviousPaperModels.size() : 0);
    }

    /**
     * An inner (non-static) class, so it can read the adapter's ModuleMode and ctx while setting
     * fonts.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView txt_weeklytestname, tv_time_left;
        TextView txt_action, txt_timmings,txt_progress,txt_reports,txt_upcomingtimmings;
        LinearLayout ll_weeklytestdetails;
        LinearLayout ll_testdetail,ll_progress,ll_upcoming,ll_upcominggrace,ll_upcomingmissed,ll_history,ll_reports,ll_upcomingtimmings;
        CircularProgressIndicator progress_weeklytest;
        RelativeLayout rl_weeklytestround;
        View seperator_line_view;
        CountdownView countdownview,countdownview_grace;
        ImageView img_testicon;
        TextView txt_start_in,txt_miss_test,tvUnderEvaluation;

        CustomViewHolder(View view) {
            super(view);
            tvUnderEvaluation = (TextView) view.findViewById(R.id.tvUnderEvaluation);
            txt_weeklytestname = (TextView) view.findViewById(R.id.txt_weekly_test_name);
            tv_time_left = (TextView) view.findViewById(R.id.tv_time_left);
            // The selected state lets the name scroll if the layout uses marquee ellipsizing. This
            // is set once here, not on each bind.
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

            // Font families are applied only outside bridge mode. Bridge rows keep the fonts from
            // their layout.
            if(ModuleMode!= PPUConstants.BridgeCourseModuleMode) {
                GenericFontManager.setFontFamily(ctx, tv_time_left, 3);
                GenericFontManager.setFontFamily(ctx, txt_action, 2);
                GenericFontManager.setFontFamily(ctx, txt_timmings, 2);
                GenericFontManager.setFontFamily(ctx, txt_progress, 2);
                GenericFontManager.setFontFamily(ctx, txt_reports, 3);
                GenericFontManager.setFontFamily(ctx, txt_start_in, 3);
                GenericFontManager.setFontFamily(ctx, txt_miss_test, 3);
                GenericFontManager.setFontFamily(ctx, txt_upcomingtimmings, 2);
            }

        }
    }
    /**
     * Starts a new TakeTestAsynTask on every call, passing the position, assignment id, list,
     * module name, paper id and mode.
     */
    private void onTakeTest(int i, String assign_auto_id, ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels) {
        new TakeTestAsynTask(ctx, i, assign_auto_id,upcomingPreviousPaperModels,test_module_name,paper_id,ModuleMode).execute();
    }
    /**
     * Stores the offset used by later binds. Rows already bound keep their running countdowns
     * until they are bound again.
     */
    public void updateScreenTime(long milliseconds){
        this.seconds=milliseconds;
    }
    /**
     * Parses curdate to epoch milliseconds and adds the stored offset plus 1000. Example: a parsed
     * 1,000,000 ms with offset 5,000 gives 1,006,000 ms.
     */
    private long addSecToCurrentTime(String curdate, long seconds){
        long millisecond = Global_Date.millisfromdate(curdate);
        long millisecond_new = millisecond+seconds+1000;
        return millisecond_new;

    }
}
