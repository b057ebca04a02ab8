/*
 * Binds a list of test papers into rows of the instant_test_item layout and turns each row's
 * action button into the way a test is started or its result is opened. A row's look comes first
 * from isUpcoming(), and otherwise from the attempt status id: 3 for attempted, 4 for report
 * awaited, 5 for cancelled, and anything else for not attempted. Upcoming rows chain two countdown
 * views: the first runs until the paper's start time, then the grace view runs until its end time,
 * and the button is usable only between them. A button click is routed by the label shown on it,
 * either to getAssignedData and the listener's onTakeTest or to a report or answer-key activity.
 * Tapping the info icon starts GetChapterCovered with this adapter as its callback. onSuccess then
 * parses the syllabus, using the paper name saved in mTsetName, and hands it to viewSyllabus.
 */
package com.Mivinex.india_new_jan_2019.instant_test.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterCovered;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterList;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.instant_test.NewIstantTestWiseReportActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.task.GetChapterCovered;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.com.em.util.Constants;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing SuccessResponseDialog is what lets GetChapterCovered call back into onSuccess with
 * the syllabus response. The adapter never builds its own network result.
 */
public class InstantTestAdapter extends RecyclerView.Adapter<InstantTestAdapter.CustomViewHolder> implements SuccessResponseDialog {

    /**
     * Written by the info-icon click and read later in onSuccess as the subject name. A second tap
     * before the first response arrives overwrites it, so the earlier response is labelled with
     * the later paper's name.
     */
    private String mTsetName = "";
    /**
     * Host callback passed in through the constructor. onTakeTest, onSuccess and getAssignedData
     * call it without a null check, so it must be non-null.
     */
    OnItemClickListener mOnItemClickListener;

    /**
     * Caches every view a row needs so binding does no lookups. Which of these views are shown
     * depends on the branch chosen in onBindViewHolderAdvanceWork.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_upcominggrace;
        ImageView mIvTestAbout;
        TextView mTvTextIsLiveNow;
        LinearLayout mllProcAlert;
        ImageView mIvProcEdit;
        RelativeLayout rel_analysis;
        TextView txt_weeklytestname;
        ProgressBar progress_weeklytest;
        TextView txt_progress;
        TextView txt_action;
        TextView txt_timmings;
        TextView txt_reports;
        TextView txt_upcomingtimmings;
        LinearLayout ll_weeklytestdetails;
        LinearLayout ll_testdetail;
        LinearLayout ll_progress;
        LinearLayout ll_upcoming;
        LinearLayout ll_history;
        LinearLayout ll_upcomingtimmings;
        ImageView img_testicon;
        CountdownView countdownview;
        CountdownView countdownview_grace;
        RelativeLayout rl_weeklytestround;
        TextView txt_start_in;


        /**
         * Each findViewById runs once per holder. A missing id in instant_test_item yields null,
         * and the setSelected calls below would then throw right away.
         */
        CustomViewHolder(View view) {
            super(view);

            this.mIvTestAbout = (ImageView) view.findViewById(R.id.iv_test_about);
            mTvTextIsLiveNow = (TextView) view.findViewById(R.id.tv_text_is_live_now);
            mllProcAlert = (LinearLayout) view.findViewById(R.id.ll_proc_alert);
            mIvProcEdit = (ImageView) view.findViewById(R.id.iv_proc_edit);
            this.rel_analysis = (RelativeLayout) view.findViewById(R.id.rel_analysis);
            this.txt_weeklytestname = (TextView) view.findViewById(R.id.txt_weekly_test_name);
            this.progress_weeklytest = (ProgressBar) view.findViewById(R.id.progressBar);
            this.txt_progress = (TextView) view.findViewById(R.id.tvProgress);
            // Marking the name view as selected lets a TextView run a marquee if its layout asks
            // for one; an unselected view does not scroll.
            this.txt_weeklytestname.setSelected(true);
            this.txt_action = (TextView) view.findViewById(R.id.txt_action);
            this.txt_timmings = (TextView) view.findViewById(R.id.txt_timmings);
            this.txt_reports = (TextView) view.findViewById(R.id.txt_reports);
            this.txt_upcomingtimmings = (TextView) view.findViewById(R.id.txt_upcoming_timings);
            this.txt_upcomingtimmings.setSelected(true);
            this.ll_weeklytestdetails = (LinearLayout) view.findViewById(R.id.ll_weeklytestdetails);
            this.ll_testdetail = (LinearLayout) view.findViewById(R.id.ll_testdetail);
            this.ll_progress = (LinearLayout) view.findViewById(R.id.ll_progress);
            this.ll_upcoming = (LinearLayout) view.findViewById(R.id.ll_upcoming);
            this.ll_history = (LinearLayout) view.findViewById(R.id.ll_history);
            this.ll_upcomingtimmings = (LinearLayout) view.findViewById(R.id.ll_upcoming_timings);
            this.img_testicon = (ImageView) view.findViewById(R.id.img_testicon);
            this.countdownview = (CountdownView) view.findViewById(R.id.countdownview);
            this.countdownview_grace = (CountdownView) view.findViewById(R.id.countdownview_grace);
            this.rl_weeklytestround = (RelativeLayout) view.findViewById(R.id.rl_weeklytestround);
            this.txt_start_in = (TextView) view.findViewById(R.id.txt_start_in);

        }
    }

    /**
     * Held by reference, not copied, so rows read the caller's current list each time they are
     * bound. Positions captured by the click and countdown listeners index into this same list.
     */
    private ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels;
    private Context ctx;
    private String currentTime;
    private int mModuleMode;
    private boolean mInstanTest;
    /**
     * Passed to the Global_Date formatters and the report intents. The value "6", compared
     * ignoring case, also makes getAssignedData mark the attempt as practice.
     */
    private String mPaperId;
    /**
     * Read during binding for the stored "PROCTORING_STATE" flag, which decides whether the
     * proctoring alert shows.
     */
    SharedPreferences pref;

    /**
     * Stores its arguments and opens the app's shared preferences once, so binding does not fetch
     * them per row.
     */
    public InstantTestAdapter(Context ctx, ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels
            , String currentTime, int mModuleMode, boolean mInstanTest, String mPaperId, OnItemClickListener onItemClickListener) {
        this.ctx = ctx;
        this.upcomingPreviousPaperModels = upcomingPreviousPaperModels;
        this.currentTime = currentTime;
        this.mModuleMode = mModuleMode;
        this.mInstanTest = mInstanTest;
        this.mPaperId = mPaperId;
        mOnItemClickListener = onItemClickListener;

        pref = SharedPrefrences.getPreferences(ctx);
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView reuses holders only
     * within a type, so a holder, along with the countdown listeners attached to it, is rebound
     * only to the same index. The cost is one inflated view per row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.instant_test_item, viewGroup, false);
        CustomViewHolder customViewHolder = new CustomViewHolder(view);
        return customViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int position) {
        onBindViewHolderAdvanceWork(customViewHolder, position);
    }

    /**
     * The branch order matters. isUpcoming() is tested before any status id, so an upcoming paper
     * with status 3 still gets the countdown layout. Each branch sets only the views it names, and
     * the rest keep whatever this holder last showed.
     */
    private void onBindViewHolderAdvanceWork(CustomViewHolder customViewHolder, int position) {
        customViewHolder.txt_action.setSelected(true);

        // An upcoming paper shows the start countdown area and hides the history area. The button
        // starts disabled and is switched on by the time checks further down.
        if (upcomingPreviousPaperModels.get(position).isUpcoming()) {
            customViewHolder.txt_start_in.setText(Constants.starts_in + ": ");
            customViewHolder.ll_upcoming.setVisibility(View.VISIBLE);
            customViewHolder.ll_history.setVisibility(View.GONE);

            customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);

            customViewHolder.ll_testdetail.setWeightSum(1);
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            // Both clickable and enabled are turned off here. The countdown callbacks and the
            // inside-window branch set both back on, so a tap does nothing until the start time
            // passes.
            customViewHolder.txt_action.setClickable(false);
            customViewHolder.txt_action.setEnabled(false);
            customViewHolder.txt_action.setBackgroundResource(com.torvirix.R.drawable.gradient_filled_btn_bg);
            // Status 2 labels the button resume and status 1 labels it take test. Any other status
            // leaves whatever text the view already had. The click handler compares this text to
            // choose its action, so these exact strings decide whether a tap starts the test.
            if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 2) {
                customViewHolder.txt_action.setText(ctx.getString(R.string.resume_test));
                customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner);
                customViewHolder.txt_action.setTextColor(ctx.getResources().getColor(R.color.color_FF8000));
            } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 1) {
                customViewHolder.txt_action.setText(Constants.take_test);
                customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner);
                customViewHolder.txt_action.setTextColor(ctx.getResources().getColor(R.color.color_FF8000));
            }

            // The alert appears for a paper whose proctoring flag is "1" unless the stored
            // PROCTORING_STATE is exactly "2". A missing key reads as "" and so also shows the
            // alert. The flag must be non-null because equals is called on it.
            if (upcomingPreviousPaperModels.get(position).getIsProctoringEnabled().equals("1")) {
                if (!Objects.equals(pref.getString("PROCTORING_STATE", ""), "2")) {
                    customViewHolder.mllProcAlert.setVisibility(View.VISIBLE);
                } else {
                    customViewHolder.mllProcAlert.setVisibility(View.GONE);
                }
            } else {
                customViewHolder.mllProcAlert.setVisibility(View.GONE);
            }

            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            customViewHolder.progress_weeklytest.setVisibility(View.GONE);
            customViewHolder.ll_progress.setVisibility(View.GONE);

            customViewHolder.img_testicon.setVisibility(View.VISIBLE);
            customViewHolder.rel_analysis.setVisibility(View.GONE);
            customViewHolder.img_testicon.setImageResource(R.drawable.ic_dummy_proc_weekly_test_icon);

            // The plain timing view is cleared because upcoming rows show their dates in
            // txt_upcomingtimmings instead.
            customViewHolder.txt_timmings.setText("");
            // If the formatter throws ParseException, the stack trace is printed and the text view
            // keeps its previous content.
            try {
                customViewHolder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.
                        ModifiedUpcomingDateForCAFoundationlatest(upcomingPreviousPaperModels.get(position).getPaper_start_time(),
                                upcomingPreviousPaperModels.get(position).getPaper_end_time(), mPaperId)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // This local clock reading hides the currentTime field. The three branches below
            // compare it with the start and end times: before start, inside the window, or after
            // the end.
            long currentTime = System.currentTimeMillis();
            long st = Global_Date.millisfromdate(upcomingPreviousPaperModels.get(position).getPaper_start_time());
            long et = Global_Date.millisfromdate(upcomingPreviousPaperModels.get(position).getPaper_end_time());

            // Worked example: start at 10:00, end at 11:00, now 09:30. That gives timewidgetTime =
            // 1,800,000 ms (30 minutes) and gracetimewidgetTime = 5,400,000 ms (90 minutes), so
            // the first branch runs.
            long timewidgetTime = st - currentTime;
            long gracetimewidgetTime = et - currentTime;
            if (currentTime <= st) {
                //if starttime is greater than current time
                if (timewidgetTime < (24 * 60 * 60 * 1000)) {
                    DynamicConfig.Builder builder = new DynamicConfig.Builder();
                    builder.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    customViewHolder.countdownview.dynamicShow(builder.build());
                }
                customViewHolder.countdownview.start(timewidgetTime);
                // Half opacity marks the button as not yet usable while the start countdown runs.
                customViewHolder.txt_action.setAlpha(0.5f);
                // When the start countdown reaches zero, the row switches to the open state in
                // place. It shows the category name if one is set, enables the button, hides the
                // upcoming area and starts the grace countdown, all without rebinding.
                customViewHolder.countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView countdownView) {


                        // A category name that is null, empty or only spaces leaves the paper name
                        // in place.
                        if (upcomingPreviousPaperModels.get(position).getCategoryName() != null && !upcomingPreviousPaperModels.get(position).getCategoryName().trim().equalsIgnoreCase("")) {
                            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getCategoryName());
                        }

                        customViewHolder.txt_action.setBackgroundResource(com.torvirix.R.drawable.gradient_filled_btn_bg);
                        customViewHolder.txt_action.setAlpha(1.0f);
                        customViewHolder.txt_action.setClickable(true);
                        customViewHolder.txt_action.setEnabled(true);
                        customViewHolder.ll_upcoming.setVisibility(View.GONE);

                        // This counts down the time then left until the end.
                        customViewHolder.countdownview_grace.start(et - System.currentTimeMillis());
                        // When the grace countdown ends, the button goes back to the faded,
                        // disabled look. The remaining time was measured at the moment the first
                        // countdown ended, so both countdowns together span start to end.
                        customViewHolder.countdownview_grace.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView countdownView) {
                                customViewHolder.txt_action.setTextColor(Color.parseColor("#ffcc99"));
                                customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner_disable);
                                customViewHolder.ll_upcoming.setVisibility(View.GONE);
                                customViewHolder.txt_action.setClickable(false);
                                customViewHolder.txt_action.setEnabled(false);
                            }
                        });

                    }
                });

            } else if (currentTime <= et) {
                if (upcomingPreviousPaperModels.get(position).getCategoryName() != null && !upcomingPreviousPaperModels.get(position).getCategoryName().trim().equalsIgnoreCase("")) {
                    customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getCategoryName());
                }
                // Status 2 and status 1 get the same orange style. Their labels were already set
                // above, and those labels decide what the click does.
                if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 2) {
                    customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner);
                    customViewHolder.txt_action.setTextColor(ctx.getResources().getColor(R.color.color_FF8000));
                } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 1) {
                    customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner);
                    customViewHolder.txt_action.setTextColor(ctx.getResources().getColor(R.color.color_FF8000));
                }

                customViewHolder.txt_action.setClickable(true);
                customViewHolder.txt_action.setEnabled(true);
                customViewHolder.ll_upcoming.setVisibility(View.GONE);
                customViewHolder.ll_upcomingtimmings.setVisibility(View.GONE);
                customViewHolder.mTvTextIsLiveNow.setVisibility(View.VISIBLE);

                // The same one-day rule as the start countdown, applied to the time left until the
                // end.
                if (gracetimewidgetTime < (24 * 60 * 60 * 1000)) {
                    DynamicConfig.Builder builder = new DynamicConfig.Builder();
                    builder.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    customViewHolder.countdownview_grace.dynamicShow(builder.build());
                }

                customViewHolder.countdownview_grace.start(gracetimewidgetTime);
                // At the end time, the live label is hidden, the timing text is restored and the
                // button is disabled.
                customViewHolder.countdownview_grace.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView countdownView) {
                        customViewHolder.txt_action.setTextColor(Color.parseColor("#ffcc99"));
                        customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner_disable);
                        customViewHolder.ll_upcoming.setVisibility(View.GONE);
                        customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
                        customViewHolder.mTvTextIsLiveNow.setVisibility(View.GONE);
                        customViewHolder.txt_action.setClickable(false);
                        customViewHolder.txt_action.setEnabled(false);

                    }
                });


            } else {
                customViewHolder.txt_action.setTextColor(Color.parseColor("#ffcc99"));
                customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner_disable);
                customViewHolder.ll_upcoming.setVisibility(View.GONE);
                customViewHolder.txt_action.setClickable(false);
                customViewHolder.txt_action.setEnabled(false);
            }


        } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 3) {


            // Attempted rows swap the test icon for the score area, with its progress bar and
            // percentage text.
            customViewHolder.txt_action.setBackgroundResource(com.torvirix.R.drawable.gradient_filled_btn_bg);

            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            if (mInstanTest) {
                customViewHolder.txt_action.setText(Constants.Checked);
            } else {
                customViewHolder.txt_action.setText(R.string.view_analysis_small);
            }

            customViewHolder.img_testicon.setVisibility(View.GONE);
            customViewHolder.progress_weeklytest.setVisibility(View.VISIBLE);
            customViewHolder.rel_analysis.setVisibility(View.VISIBLE);
            customViewHolder.ll_progress.setVisibility(View.GONE);
            customViewHolder.ll_upcoming.setVisibility(View.GONE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            // If ParseException is thrown, the stack trace is printed and the timings row keeps
            // its earlier visibility.
            try {
                customViewHolder.txt_upcomingtimmings.setText("Attempted Date: " + Html.fromHtml(Global_Date.
                        ModifiedUpcomingDateForCAFoundationattempter(upcomingPreviousPaperModels.get(position).getPaper_start_time(),
                                upcomingPreviousPaperModels.get(position).getPaper_end_time(), mPaperId)));
                customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            float percentage = 0f;
            String marks = upcomingPreviousPaperModels.get(position).getMarKs();
            // Parsing expects "obtained/total". For example, "15/20" gives 15 * 100 / 20 = 75.0,
            // which is shown as 75%. The value is skipped if it is null, empty, starts with "-" or
            // lacks "/", or if the whole string has at least two letters and ends in a letter.
            // Anything else that has non-numeric parts throws here uncaught. A total of "0" gives
            // Infinity.
            if (marks != null && (!marks.isEmpty()) && (!marks.startsWith("-")) && marks.contains("/") && (!Pattern.matches(".*[a-zA-Z]+.*[a-zA-Z]", marks))) {
                String[] ratio = marks.split("/");
                percentage = (float) (Double.valueOf(ratio[0]) * 100.0 / Double.valueOf(ratio[1]));
            }

            // A zero percentage, including marks that were skipped by the check above, shows "0%"
            // and leaves the progress bar unchanged. Otherwise the value is rounded: 66.67 becomes
            // 67, which sets the bar and the text to 67%.
            if ((percentage == 0)) {
                customViewHolder.txt_progress.setText("0%");
            } else {
                int progress = Math.round(percentage);
                customViewHolder.progress_weeklytest.setProgress(progress);
                customViewHolder.txt_progress.setText(progress + "%");
            }

        } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 4) {
            customViewHolder.ll_upcoming.setVisibility(View.GONE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            customViewHolder.txt_action.setText(R.string.report_awaited);
            customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner);
            customViewHolder.txt_action.setTextColor(Color.parseColor("#FF8000"));

            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            customViewHolder.img_testicon.setVisibility(View.VISIBLE);
            customViewHolder.rel_analysis.setVisibility(View.GONE);
            customViewHolder.img_testicon.setImageResource(R.drawable.ic_dummy_proc_weekly_test_icon);
            customViewHolder.ll_progress.setVisibility(View.GONE);
            try {
                customViewHolder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.
                        ModifiedUpcomingDateForCAFoundationlatest(upcomingPreviousPaperModels.get(position).getPaper_start_time(),
                                upcomingPreviousPaperModels.get(position).getPaper_end_time(), mPaperId)));
                customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 5) {
            customViewHolder.ll_upcoming.setVisibility(View.GONE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            customViewHolder.txt_action.setText(R.string.cancelled);
            customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_red_corner);
            customViewHolder.txt_action.setTextColor(Color.parseColor("#FF0B00"));

            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            customViewHolder.img_testicon.setVisibility(View.VISIBLE);
            customViewHolder.img_testicon.setImageResource(R.drawable.ic_dummy_proc_weekly_test_icon);
            customViewHolder.ll_progress.setVisibility(View.GONE);
            try {
                customViewHolder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.
                        ModifiedUpcomingDateForCAFoundationlatest(upcomingPreviousPaperModels.get(position).getPaper_start_time(),
                                upcomingPreviousPaperModels.get(position).getPaper_end_time(), mPaperId)));
                customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            //not Attempted
            customViewHolder.ll_upcomingtimmings.setVisibility(View.GONE);
            customViewHolder.ll_upcoming.setVisibility(View.GONE);
            customViewHolder.ll_history.setVisibility(View.VISIBLE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner);
            customViewHolder.txt_action.setText(Constants.not_attempted);
            customViewHolder.txt_action.setTextColor(Color.parseColor("#FF8000"));

            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            customViewHolder.img_testicon.setVisibility(View.VISIBLE);
            customViewHolder.rel_analysis.setVisibility(View.GONE);
            customViewHolder.img_testicon.setImageResource(R.drawable.ic_dummy_proc_weekly_test_icon);
            customViewHolder.ll_progress.setVisibility(View.GONE);

            // ModifiedDate is called here without the ParseException handling used by the other
            // formatter calls.
            customViewHolder.txt_timmings.setText(Html.fromHtml(Global_Date.
                    ModifiedDate(upcomingPreviousPaperModels.get(position).getPaper_start_time())));
        }

        // The tap saves the paper name for onSuccess, then creates GetChapterCovered with this
        // adapter as its callback. The result comes back through onSuccess(String), not through
        // this listener.
        customViewHolder.mIvTestAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTsetName = upcomingPreviousPaperModels.get(position).getPaper_name();
                new GetChapterCovered(ctx, InstantTestAdapter.this, String.valueOf(upcomingPreviousPaperModels.get(position).getPaper_id()),
                        "get_paper_wise_syllabus", "10", "");

            }
        });

        // The action is chosen by comparing the button's current text with the label strings set
        // during binding. Changing a label in one place without the other breaks the matching
        // case.
        customViewHolder.txt_action.setOnClickListener(view -> {
            if (customViewHolder.txt_action.getText().equals(Constants.take_test)
                    || customViewHolder.txt_action.getText().equals(ctx.getResources().getString(R.string.resume_test))) {
                // These are static fields on PPUConstants and are read by other screens. When
                // mInstanTest is true, isInstantTest is left as it already was.
                if (mInstanTest) {
                    PPUConstants.Assessment_Test_Type = "instant";
                } else {
                    PPUConstants.Assessment_Test_Type = "other";
                    PPUConstants.isInstantTest = false;
                }

                getAssignedData(String.valueOf(upcomingPreviousPaperModels.get(position).getAssign_auto_id()),
                        position, customViewHolder);

            } else if (customViewHolder.txt_action.getText().equals(ctx.getString(R.string.view_analysis_small))) {
                // A connectivity check runs first. Without a connection, a toast appears and no
                // screen is opened.
                if (Check_Connection.checkingMyNetworkConncetion(ctx)) {
                    Intent i = new Intent(ctx, NewIstantTestWiseReportActivity.class);
                    i.putExtra("auto_instant_id", String.valueOf(upcomingPreviousPaperModels.get(position).
                            getAssign_auto_id()));
                    i.putExtra("paper_type", mPaperId);
                    i.putExtra("paper_name", upcomingPreviousPaperModels.get(position).getPaper_name());
                    ctx.startActivity(i);
                } else {
                    Toast.makeText(ctx, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                }
            } else if (customViewHolder.txt_action.getText().equals(Constants.checked)) {
                if (Check_Connection.checkingMyNetworkConncetion(ctx)) {
                    Intent i = new Intent(ctx, AnswerKeyIndoActivity.class);
                    i.putExtra("which_module", "weekly_test");
                    i.putExtra("weekly_test_id", "" + upcomingPreviousPaperModels.get(position).getAssign_auto_id());
                    i.putExtra("mPaperId", mPaperId);
                    ctx.startActivity(i);
                } else {
                    Toast.makeText(ctx, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Checks connectivity, records the assessment origin in PPUConstants.fromAssessment and then
     * calls onTakeTest. Both branches pass the same arguments, so "practice" versus "other" is the
     * only difference. Any exception, such as a null mPaperId or a null listener, is printed and
     * swallowed, and then nothing happens.
     */
    private void getAssignedData(String autoInstantId, int position, CustomViewHolder customViewHolder) {
        InternetStatus internetStatus = new InternetStatus(ctx);
        try {
            if (internetStatus.isConnectingToInternet()) {
                if (mPaperId.equalsIgnoreCase("6")) {
                    PPUConstants.fromAssessment = "practice";
                    mOnItemClickListener.onTakeTest(customViewHolder.itemView, position,
                            autoInstantId,
                            upcomingPreviousPaperModels);
                } else {
                    PPUConstants.fromAssessment = "other";
                    mOnItemClickListener.onTakeTest(customViewHolder.itemView, position,
                            autoInstantId,
                            upcomingPreviousPaperModels);
                }
            } else {
                Toast.makeText(ctx, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (null != upcomingPreviousPaperModels && upcomingPreviousPaperModels.size() > 0 ? upcomingPreviousPaperModels.size() : 0);
    }

    /**
     * Parses the syllabus response into chapters and their topic names. Invalid JSON leaves
     * mJsonObjects null, which gives an empty list. A chapter without a "topic" array throws
     * JSONException, which is caught so the loop moves on to the next chapter. viewSyllabus is
     * called in every case, even with an empty list.
     */
    @Override
    public void onSuccess(String object) {
        ArrayList<ModelChapterCovered> modelChapterCovereds = new ArrayList<>();
        ArrayList<ModelChapterList> modelChapterLists = new ArrayList<>();

        JSONObject mJsonObjects = null;
        try {
            mJsonObjects = new JSONObject(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray array = mJsonObjects != null ? mJsonObjects.optJSONArray("chapters_covered") : null;
        // One ModelChapterCovered holds every chapter. It is added to the result once per parsed
        // chapter, so two chapters give two references to the same object, each holding both
        // chapters.
        ModelChapterCovered modelChapterCovered = new ModelChapterCovered();
        modelChapterCovered.setSubject_name(mTsetName);
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject jsonObject = array.getJSONObject(i);

                    JSONArray topic = jsonObject.getJSONArray("topic");
                    ModelChapterList modelChapterList = new ModelChapterList();
                    modelChapterList.setChapter_name(jsonObject.optString("container_name"));
                    ArrayList<String> topicList = new ArrayList<>();
                    for (int j = 0; j < topic.length(); j++) {
                        JSONObject object1 = topic.getJSONObject(j);
                        // Topic and chapter names are both read from the "container_name" key.
                        // optString returns "" when the key is missing, so a missing name does not
                        // drop the entry.
                        topicList.add(object1.optString("container_name"));
                    }
                    modelChapterList.setTopiclist(topicList);
                    modelChapterLists.add(modelChapterList);
                    modelChapterCovered.setChapterLists(modelChapterLists);
                    modelChapterCovereds.add(modelChapterCovered);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mOnItemClickListener.viewSyllabus(modelChapterCovereds);
    }

    /**
     * The second SuccessResponseDialog callback has nothing to do in this adapter and is left
     * empty.
     */
    @Override
    public void onSuccess(String totalItems, String totalPages) {

    }

    /**
     * Implemented by the host screen. onTakeTest receives the tapped row's view, its position, the
     * assign auto id as a string and the whole list. viewSyllabus receives the parsed syllabus.
     */
    public interface OnItemClickListener {
        void onTakeTest(View view, int position, String autoInstantId, ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels);

        void viewSyllabus(ArrayList<ModelChapterCovered> modelChapterCovereds);

    }
}
