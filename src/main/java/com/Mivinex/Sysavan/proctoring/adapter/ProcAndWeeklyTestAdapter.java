/*
 * Feeds a RecyclerView of test papers and picks each row's look from the model's upcoming flag and
 * attempt status. It also wires the row's action button, info icon and proctoring edit icon. For
 * an upcoming paper, binding runs a per-row clock: a countdown to the start, an in-place switch to
 * a live state, then a countdown to the end that disables the button. A tap on the action button
 * is dispatched on the button's current text, so the label set during binding decides whether it
 * starts a test through OnItemClickListener, opens an analysis screen or opens an answer key. The
 * info icon stores the paper name in mTsetName and starts a syllabus request with this adapter as
 * its SuccessResponseDialog; onSuccess(String) parses chapters from a response and shows them in a
 * dialog. Static PPUConstants fields are written on the way to starting a test.
 */
package com.Mivinex.Sysavan.proctoring.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircularRoundedProgress.CircularProgressIndicator;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterCovered;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterList;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.Sysavan.proctoring.ProctoringRegistrationProcessActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Weekly_Test_WiseAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.AdapterWeeklyChapterCovered;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.SubjectiveQuestionReportActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.task.GetChapterCovered;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcAndWeeklyTestAdapter extends RecyclerView.Adapter<ProcAndWeeklyTestAdapter.CustomViewHolder> implements SuccessResponseDialog {

    /**
     * Rows are bound by position, and the click and countdown listeners read this list again at
     * the position captured during binding, so changing its items changes what a later tap or
     * countdown end acts on.
     */
    private ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels;
    private Context ctx;
    /**
     * Compared only with PPUConstants.SchoolAtHomeModuleMode and GoToSchoolModuleMode to pick an
     * analytics event name; any other value logs no event on take-test or view-analysis taps.
     */
    private int mModuleMode;
    private String currentTime, ModulePaperName;
    /**
     * Name of the paper whose info icon was tapped last; written before the syllabus request and
     * read in onSuccess(String) as the subject name shown in the chapter dialog.
     */
    private String mTsetName;
    /**
     * The value "6" (compared ignoring case) sets the analysis screen's "from" extra to
     * "practice_test" and PPUConstants.fromAssessment to "practice"; the value is also passed to
     * the date formatting and to the answer key screen.
     */
    private String mPaperId;
    /**
     * Selects the instant-test path: attempted rows get the Constants.Checked label, view analysis
     * opens the answer key, and taking a test sets Assessment_Test_Type to "instant".
     */
    private boolean mInstanTest;
    /**
     * Receives take and resume taps only after the proctoring and connectivity checks pass; it
     * must be non-null by the time such a tap reaches getAssignedData.
     */
    OnItemClickListener mOnItemClickListener;
    /**
     * Read only for the PROCTORING_STATE key, which gates both the proctoring alert strip and taps
     * on proctored papers.
     */
    SharedPreferences pref;

    /**
     * Stores its arguments as given; mTsetName starts empty until an info icon is tapped, and the
     * preferences are resolved once here rather than on each bind.
     */
    public ProcAndWeeklyTestAdapter(Context ctx, ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels, String currentTime, int ModuleMode, boolean mInstanTest, String mPaperId, String ModulePaperName, OnItemClickListener mOnItemClickListener) {
        this.mTsetName = "";
        this.ctx = ctx;
        this.upcomingPreviousPaperModels = upcomingPreviousPaperModels;
        this.currentTime = currentTime;
        this.mModuleMode = ModuleMode;
        this.mInstanTest = mInstanTest;
        this.mPaperId = mPaperId;
        this.ModulePaperName = ModulePaperName;
        this.mOnItemClickListener = mOnItemClickListener;
        this.pref = SharedPrefrences.getPreferences(ctx);
    }

    /**
     * Single callback through which the hosting screen loads and starts the assigned test; it
     * receives the row view, the position, the assign id as a string and the whole paper list.
     */
    public interface OnItemClickListener {
        public void onTakeTest(View view, int position, String Assignid, ArrayList<UpcomingPreviousPaperModel> assignedList);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.proc_test_custom_layout, viewGroup, false);
        CustomViewHolder customViewHolder = new CustomViewHolder(itemView);

        return customViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, final int position) {
        onBindViewHolderAdvanceWork(customViewHolder, position);
    }

    private void onBindViewHolderAdvanceWork(final CustomViewHolder customViewHolder, final int position) {
        // Selecting the action text lets a marquee ellipsize, if the layout sets one, scroll a
        // long label.
        customViewHolder.txt_action.setSelected(true);
        // The proctoring badge uses INVISIBLE rather than GONE, so the row keeps its spacing with
        // or without the badge.
        if (upcomingPreviousPaperModels.get(position).getIsProctoringEnabled().equals("1")) {
            customViewHolder.mIvProctoring.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.mIvProctoring.setVisibility(View.INVISIBLE);
        }

        // Upcoming rows cover three windows: before start, live until the end, and past the end.
        // Other rows are chosen by attempt status in the order 3, 4, then anything else as not
        // attempted.
        if (upcomingPreviousPaperModels.get(position).isUpcoming()) {
            customViewHolder.txt_start_in.setText(Constants.starts_in + ": ");
            customViewHolder.ll_upcoming.setVisibility(View.VISIBLE);
            customViewHolder.ll_history.setVisibility(View.GONE);
            customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            // The button starts disabled here; only the end of the start countdown or the live
            // window below enables it again.
            customViewHolder.txt_action.setClickable(false);
            customViewHolder.txt_action.setEnabled(false);
            customViewHolder.txt_action.setBackgroundResource(R.drawable.gradient_filled_btn_bg);
            // Status 2 labels the button as resume with orange styling and status 1 as take test;
            // the click handler later compares against these exact texts.
            if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 2) {
                customViewHolder.txt_action.setText(ctx.getString(R.string.resume_test));
                customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner);
                customViewHolder.txt_action.setTextColor(ctx.getResources().getColor(R.color.color_FF8000));
            } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 1) {
                customViewHolder.txt_action.setText(Constants.take_test);
                customViewHolder.txt_action.setTextColor(ctx.getResources().getColor(R.color.white));
            }
            if (upcomingPreviousPaperModels.get(position).getIsProctoringEnabled().equals("1")) {
                // For a proctored paper the alert stays visible until the stored PROCTORING_STATE
                // is exactly "2"; a missing key reads as empty and shows it.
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
            customViewHolder.img_testicon.setImageResource(R.drawable.ic_dummy_proc_weekly_test_icon);
            // Cleared so history timing text from an earlier bind of this row does not linger in
            // the upcoming state.
            customViewHolder.txt_timmings.setText("");
            try {
                // The formatted dates are rendered as HTML; on a ParseException the timing text is
                // left as it was and binding continues.
                customViewHolder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundationlatest(upcomingPreviousPaperModels.get(position).getPaper_start_time(), upcomingPreviousPaperModels.get(position).getPaper_end_time(), mPaperId)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A fresh reading of the device clock, separate from the currentTime field, so each
            // bind measures the windows against now.
            long currentTime = System.currentTimeMillis();
            long StartTimeinMillis = Global_Date.millisfromdate(upcomingPreviousPaperModels.get(position).getPaper_start_time());
            long EndTimeinMillis = Global_Date.millisfromdate(upcomingPreviousPaperModels.get(position).getPaper_end_time());

            // diff is the time to the start and remaining_time the time to the end, both in
            // milliseconds; a start 90 minutes ahead gives diff 5,400,000.
            long diff = StartTimeinMillis - currentTime;
            final long remaining_time = EndTimeinMillis - currentTime;

            // A clock reading equal to the start time still takes the countdown branch rather than
            // the live one.
            if (currentTime <= StartTimeinMillis) {
                // Under one day (86,400,000 ms) the countdown is reconfigured to show days through
                // seconds without milliseconds; diff 5,400,000 qualifies, while three days
                // (259,200,000) keeps the layout's own configuration.
                if (diff < 24 * 60 * 60 * 1000) {
                    DynamicConfig.Builder builder = new DynamicConfig.Builder();
                    builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                    DynamicConfig dynamicConfig = builder.build();
                    customViewHolder.countdownview.dynamicShow(dynamicConfig);
                }
                customViewHolder.countdownview.start(diff);
                // Half alpha marks the disabled button while it waits for the start.
                customViewHolder.txt_action.setAlpha(.5f);
                // When the start countdown ends, the row switches to its live state in place and
                // starts the end countdown with the time then left until the end.
                customViewHolder.countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // Once the test is live, a non-blank category name replaces the paper
                        // name.
                        if (upcomingPreviousPaperModels.get(position).getCategoryName() != null && !upcomingPreviousPaperModels.get(position).getCategoryName().trim().equalsIgnoreCase("")) {
                            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getCategoryName());
                        }
                        customViewHolder.txt_action.setBackgroundResource(R.drawable.gradient_filled_btn_bg);
                        customViewHolder.txt_action.setAlpha(1f);
                        customViewHolder.txt_action.setClickable(true);
                        customViewHolder.txt_action.setEnabled(true);
                        customViewHolder.ll_upcoming.setVisibility(View.GONE);
                        customViewHolder.mTvTextIsLiveNow.setVisibility(View.VISIBLE);
                        customViewHolder.ll_upcomingtimmings.setVisibility(View.GONE);
                        // No day-limit reconfiguration is applied to this end countdown, unlike
                        // the live branch below.
                        customViewHolder.countdownview_grace.start(EndTimeinMillis - System.currentTimeMillis());
                        customViewHolder.countdownview_grace.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                // After the end the button gets the disabled background and stops
                                // accepting taps.
                                customViewHolder.txt_action.setBackgroundResource(R.drawable.and_proc_weekly_test_action_bg_disable);
                                customViewHolder.ll_upcoming.setVisibility(View.GONE);
                                customViewHolder.txt_action.setClickable(false);
                                customViewHolder.txt_action.setEnabled(false);
                            }
                        });
                    }
                });
            } else {
                // Between start and end inclusive, the row binds straight into the live state with
                // a countdown to the end.
                if (currentTime <= EndTimeinMillis) {
                    if (upcomingPreviousPaperModels.get(position).getCategoryName() != null && !upcomingPreviousPaperModels.get(position).getCategoryName().trim().equalsIgnoreCase("")) {
                        customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getCategoryName());
                    }
                    if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 2) {
                        customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner);
                        customViewHolder.txt_action.setTextColor(ctx.getResources().getColor(R.color.color_FF8000));
                    } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 1) {
                        customViewHolder.txt_action.setBackgroundResource(R.drawable.gradient_filled_btn_bg);
                        customViewHolder.txt_action.setTextColor(ctx.getResources().getColor(R.color.white));
                    }
                    customViewHolder.txt_action.setClickable(true);
                    customViewHolder.txt_action.setEnabled(true);
                    customViewHolder.ll_upcoming.setVisibility(View.GONE);
                    customViewHolder.ll_upcomingtimmings.setVisibility(View.GONE);
                    customViewHolder.mTvTextIsLiveNow.setVisibility(View.VISIBLE);
                    // The same one-day limit applies to the end countdown; two hours left
                    // (7,200,000 ms) gets the days-to-seconds display.
                    if (remaining_time < 24 * 60 * 60 * 1000) {
                        DynamicConfig.Builder builder = new DynamicConfig.Builder();
                        builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                        DynamicConfig dynamicConfig = builder.build();
                        customViewHolder.countdownview_grace.dynamicShow(dynamicConfig);
                    }
                    customViewHolder.countdownview_grace.start(remaining_time);
                    customViewHolder.countdownview_grace.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            customViewHolder.txt_action.setBackgroundResource(R.drawable.and_proc_weekly_test_action_bg_disable);
                            customViewHolder.ll_upcoming.setVisibility(View.GONE);
                            // Unlike the end reached through the start countdown, this end also
                            // shows the timing line again and hides the live label.
                            customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
                            customViewHolder.mTvTextIsLiveNow.setVisibility(View.GONE);
                            customViewHolder.txt_action.setClickable(false);
                            customViewHolder.txt_action.setEnabled(false);
                        }
                    });
                } else {
                    // Past the end, the button is disabled and no countdown runs.
                    customViewHolder.txt_action.setBackgroundResource(R.drawable.and_proc_weekly_test_action_bg_disable);
                    customViewHolder.ll_upcoming.setVisibility(View.GONE);
                    customViewHolder.txt_action.setClickable(false);
                    customViewHolder.txt_action.setEnabled(false);
                }
            }

        } else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 3) {
            customViewHolder.txt_action.setBackgroundResource(R.drawable.gradient_filled_btn_bg);
            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            // Instant tests label an attempted paper with Constants.Checked and others with the
            // view-analysis string; the click handler dispatches on these labels.
            if (mInstanTest) {
                customViewHolder.txt_action.setText(Constants.Checked);
            } else {
                customViewHolder.txt_action.setText(R.string.view_analysis_small);
            }
            customViewHolder.img_testicon.setVisibility(View.GONE);
            customViewHolder.progress_weeklytest.setVisibility(View.VISIBLE);
            customViewHolder.ll_progress.setVisibility(View.VISIBLE);
            customViewHolder.ll_upcoming.setVisibility(View.GONE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            // A maximum of 100 matches the percentage computed from the marks below.
            customViewHolder.progress_weeklytest.setMaxProgress(100);
            customViewHolder.progress_weeklytest.setProgressStrokeWidthDp(5);
            customViewHolder.progress_weeklytest.setDotWidthDp(0);
            try {
                customViewHolder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundationattempter(upcomingPreviousPaperModels.get(position).getPaper_start_time(), upcomingPreviousPaperModels.get(position).getPaper_end_time(), mPaperId)));
                customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            float currentProgress = 0f;
            String marKs = upcomingPreviousPaperModels.get(position).getMarKs();
            // Marks are parsed only when non-empty, not starting with "-", containing "/", and not
            // matching the pattern, which matches text holding at least two letters and ending in
            // a letter; "Absent" therefore stays at 0.
            if (marKs != null && !marKs.isEmpty() && !marKs.startsWith("-") && marKs.contains("/") && !Pattern.matches(".*[a-zA-Z]+.*[a-zA-Z]", marKs)) {
                // marks come as "scored/total"
                String[] markaaray = marKs.split("/");
                // Percentage of scored over total; "45/60" gives 45 * 100 / 60 = 75.0.
                currentProgress = (float) ((Double.valueOf(markaaray[0]) * 100) / Double.valueOf(markaaray[1]));
            }
            // Zero, which includes every skipped marks text, draws an empty ring with no dot and
            // the label 0.
            if (currentProgress == 0) {
                customViewHolder.progress_weeklytest.setCurrentProgress(0f);
                customViewHolder.progress_weeklytest.setDotWidthDp(0);
                customViewHolder.txt_progress.setText("" + 0);
            } else {
                customViewHolder.progress_weeklytest.setCurrentProgress(currentProgress);
                customViewHolder.progress_weeklytest.setDotWidthDp(5);
                // The label is rounded to the nearest whole percent, so 66.666 shows 67 while the
                // ring gets the exact value.
                int roundOfProgress = Math.round(currentProgress);
                customViewHolder.txt_progress.setText(roundOfProgress + "");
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
            customViewHolder.img_testicon.setImageResource(R.drawable.ic_dummy_proc_weekly_test_icon);
            customViewHolder.ll_progress.setVisibility(View.GONE);
            try {
                customViewHolder.txt_upcomingtimmings.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundationlatest(upcomingPreviousPaperModels.get(position).getPaper_start_time(), upcomingPreviousPaperModels.get(position).getPaper_end_time(), mPaperId)));
                customViewHolder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else { /*Not Attempted Case */
            customViewHolder.ll_upcomingtimmings.setVisibility(View.GONE);
            customViewHolder.ll_upcoming.setVisibility(View.GONE);
            customViewHolder.ll_history.setVisibility(View.VISIBLE);
            customViewHolder.ll_testdetail.setWeightSum(1);
            customViewHolder.txt_action.setVisibility(View.VISIBLE);
            customViewHolder.txt_action.setBackgroundResource(R.drawable.round_btn_orange_corner);
            customViewHolder.txt_action.setText(com.com.em.util.Constants.not_attempted);
            customViewHolder.txt_action.setTextColor(Color.parseColor("#FF8000"));
            customViewHolder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            customViewHolder.img_testicon.setVisibility(View.VISIBLE);
            customViewHolder.img_testicon.setImageResource(R.drawable.ic_proc_not_attempted_icon);
            customViewHolder.ll_progress.setVisibility(View.GONE);
            // ModifiedDate receives only the start time here, and its result is rendered as HTML
            // in the history timing field.
            customViewHolder.txt_timmings.setText(Html.fromHtml(Global_Date.ModifiedDate(upcomingPreviousPaperModels.get(position).getPaper_start_time())));
        }

        /* Paper Information ................ */
        customViewHolder.mIvTestAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is stored before the request because onSuccess(String) reads it to
                // title the parsed chapter list.
                mTsetName = upcomingPreviousPaperModels.get(position).getPaper_name();
                String PaperId = String.valueOf(upcomingPreviousPaperModels.get(position).getPaper_id());
                /* Api Call */
                new GetChapterCovered(ctx, ProcAndWeeklyTestAdapter.this, PaperId, "get_paper_wise_syllabus", "10", "");
                // Logs the same analytics event that chapterCovered logs again for school adaptive
                // tests.
                UtilCommon.logFireBaseEvents(ctx, "paper_syllabus_icon", "", "", "");
            }
        });

        // The edit icon opens the proctoring registration screen whatever state the row is in.
        customViewHolder.mIvProcEdit.setOnClickListener(view-> {
            Intent intent = new Intent(ctx, ProctoringRegistrationProcessActivity.class);
            ctx.startActivity(intent);
        });

        // The tap is dispatched on the button's displayed text, so the label set during binding
        // decides the action; a label matching none of the branches does nothing.
        customViewHolder.txt_action.setOnClickListener(view-> {
            if (customViewHolder.txt_action.getText().equals(Constants.take_test) ||
                    customViewHolder.txt_action.getText().equals(ctx.getResources().getString(R.string.resume_test))) {
                // A proctored paper starts only when PROCTORING_STATE is "2"; otherwise a long
                // toast with proc_edit_alert_text is shown and nothing starts.
                if(upcomingPreviousPaperModels.get(position).getIsProctoringEnabled().equalsIgnoreCase("1")) {
                    if (!Objects.equals(pref.getString("PROCTORING_STATE", ""), "2")) {
                        Toast.makeText(ctx, R.string.proc_edit_alert_text, Toast.LENGTH_LONG).show();
                    } else {
                        if (mModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                            UtilCommon.logFireBaseEvents(ctx, "school_at_home_take_test", "", "", "");
                        } else if (mModuleMode == PPUConstants.GoToSchoolModuleMode) {
                            UtilCommon.logFireBaseEvents(ctx, "go_to_school_take_test", "", "", "");
                        }
                        // The instant path leaves PPUConstants.isInstantTest as it was, while the
                        // other path sets it to false.
                        if (mInstanTest) {
                            PPUConstants.Assessment_Test_Type = "instant";
                        } else {
                            PPUConstants.Assessment_Test_Type = "other";
                            PPUConstants.isInstantTest = false;
                        }
                        // The assign id, not the paper id, identifies the assigned test handed to
                        // the listener.
                        String Assignid = String.valueOf(upcomingPreviousPaperModels.get(position).getAssign_auto_id());
                        getAssignedData(Assignid, position, customViewHolder);
                    }
                } else {
                    // Unproctored papers skip the preference check but otherwise follow the same
                    // steps as the proctored branch.
                    if (mModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                        UtilCommon.logFireBaseEvents(ctx, "school_at_home_take_test", "", "", "");
                    } else if (mModuleMode == PPUConstants.GoToSchoolModuleMode) {
                        UtilCommon.logFireBaseEvents(ctx, "go_to_school_take_test", "", "", "");
                    }
                    if (mInstanTest) {
                        PPUConstants.Assessment_Test_Type = "instant";
                    } else {
                        PPUConstants.Assessment_Test_Type = "other";
                        PPUConstants.isInstantTest = false;
                    }
                    String Assignid = String.valueOf(upcomingPreviousPaperModels.get(position).getAssign_auto_id());
                    getAssignedData(Assignid, position, customViewHolder);
                }
            } else if (customViewHolder.txt_action.getText().equals(ctx.getString(R.string.view_analysis_small))) {
                // Opening analysis requires a network connection; when offline, a long toast is
                // shown instead.
                if (Check_Connection.checkingMyNetworkConncetion(ctx)) {
                    if (mInstanTest) {
                        Intent mIntent = new Intent(ctx, AnswerKeyIndoActivity.class);
                        mIntent.putExtra("which_module", "weekly_test");
                        mIntent.putExtra("weekly_test_id", upcomingPreviousPaperModels.get(position).getAssign_auto_id());
                        ctx.startActivity(mIntent);
                    } else {
                        if (mModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                            UtilCommon.logFireBaseEvents(ctx, "school_at_home_view_analysis", "", "", "");
                        } else if (mModuleMode == PPUConstants.GoToSchoolModuleMode) {
                            UtilCommon.logFireBaseEvents(ctx, "go_to_school_view_analysis", "", "", "");
                        }
                        // Paper id "6" changes only the "from" extra to "practice_test"; every
                        // other extra is the same in both branches.
                        if (mPaperId.equalsIgnoreCase("6")) {
                            Intent NewMiniTestIntent = new Intent(ctx, Weekly_Test_WiseAnalysis.class);
                            NewMiniTestIntent.putExtra("week_auto_id", String.valueOf(upcomingPreviousPaperModels.get(position).getAssign_auto_id()));
                            NewMiniTestIntent.putExtra("from", "practice_test");
                            NewMiniTestIntent.putExtra("IsFromNewWeeklyFlow", false);
                            NewMiniTestIntent.putExtra("isFromGtsProctoring", true);
                            NewMiniTestIntent.putExtra("is_proctoring_enabled", String.valueOf(upcomingPreviousPaperModels.get(position).getIsProctoringEnabled()));
                            NewMiniTestIntent.putExtra("paper_name", upcomingPreviousPaperModels.get(position).getPaper_name());
                            // The transition call casts ctx to Activity, so the adapter must be
                            // built with an Activity context for this path.
                            ctx.startActivity(NewMiniTestIntent);
                            ((Activity) ctx).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else {
                            Intent NewMiniTestIntent = new Intent(ctx, Weekly_Test_WiseAnalysis.class);
                            NewMiniTestIntent.putExtra("week_auto_id", String.valueOf(upcomingPreviousPaperModels.get(position).getAssign_auto_id()));
                            NewMiniTestIntent.putExtra("from", ModulePaperName);
                            NewMiniTestIntent.putExtra("IsFromNewWeeklyFlow", false);
                            NewMiniTestIntent.putExtra("isFromGtsProctoring", true);
                            NewMiniTestIntent.putExtra("is_proctoring_enabled", String.valueOf(upcomingPreviousPaperModels.get(position).getIsProctoringEnabled()));
                            NewMiniTestIntent.putExtra("paper_name", upcomingPreviousPaperModels.get(position).getPaper_name());
                            ctx.startActivity(NewMiniTestIntent);
                            ((Activity) ctx).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                    }

                } else {
                    Toast.makeText(ctx, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                }
            } else if (customViewHolder.txt_action.getText().equals(Constants.checked)) {
                if (Check_Connection.checkingMyNetworkConncetion(ctx)) {
                    // Subjective type "2" opens the subjective report; other papers open the
                    // answer key, which also receives mPaperId.
                    if (upcomingPreviousPaperModels.get(position).getIs_subjective_type().equalsIgnoreCase("2")) {
                        Intent Subjective_Report_Intent = new Intent(ctx, SubjectiveQuestionReportActivity.class);
                        Subjective_Report_Intent.putExtra("weekly_test_id", String.valueOf(upcomingPreviousPaperModels.get(position).getAssign_auto_id()));
                        Subjective_Report_Intent.putExtra("from", ModulePaperName);
                        ctx.startActivity(Subjective_Report_Intent);
                    } else {
                        Intent weeklyTestIntent = new Intent(ctx, AnswerKeyIndoActivity.class);
                        weeklyTestIntent.putExtra("which_module", "weekly_test");
                        weeklyTestIntent.putExtra("weekly_test_id", "" + upcomingPreviousPaperModels.get(position).getAssign_auto_id());
                        weeklyTestIntent.putExtra("mPaperId", mPaperId);
                        ctx.startActivity(weeklyTestIntent);
                    }
                } else {
                    Toast.makeText(ctx, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Last gate before a test starts: it checks connectivity through InternetStatus, records
     * PPUConstants.fromAssessment as "practice" for paper id "6" or "other" otherwise, then hands
     * the row to the listener. When offline, it shows a short toast. Any exception, including one
     * thrown by the listener, is caught and printed rather than propagated.
     */
    private void getAssignedData(String Assignid, int position, CustomViewHolder customViewHolder) {
        // check Internet connection start
        InternetStatus internetStatus = new InternetStatus(ctx);
        try {

            if (internetStatus.isConnectingToInternet()) {
                // Both branches call the listener with the same arguments; only the static
                // fromAssessment value differs.
                if (mPaperId.equalsIgnoreCase("6")) {
                    PPUConstants.fromAssessment = "practice";
                    /* Get Assigned Test Data */
                    mOnItemClickListener.onTakeTest(customViewHolder.itemView, position, Assignid, upcomingPreviousPaperModels);
                } else {
                    PPUConstants.fromAssessment = "other";
                    /* Get Assigned Test Data */
                    mOnItemClickListener.onTakeTest(customViewHolder.itemView, position, Assignid, upcomingPreviousPaperModels);
                }
            } else {
                Toast.makeText(ctx, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // check Internet connection End
    }


    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        if (upcomingPreviousPaperModels != null && upcomingPreviousPaperModels.size() > 0) {
            return upcomingPreviousPaperModels.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onSuccess(String response, String module_type) {

    }

    @Override
    public void onSuccess(String response) {
        JSONObject responseobj = null;
        ArrayList<ModelChapterCovered> chapterCovered = new ArrayList<>();
        ArrayList<ModelChapterList> chapterLists = new ArrayList<>();
        ArrayList<String> topicCovered = new ArrayList<>();
        ModelChapterList modelChapterList;
        try {
            responseobj = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // optJSONArray yields null rather than throwing when the key is absent or holds a
        // non-array value.
        JSONArray jsonArray = responseobj.optJSONArray("chapters_covered");
        if (jsonArray == null) {
            return;
        }
        // One covered object is shared by all chapters, so the dialog shows a single subject
        // section.
        ModelChapterCovered covered = new ModelChapterCovered();
        covered.setSubject_name(mTsetName);
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A chapter without a "topic" array throws here, and the catch below skips just
                // that chapter.
                JSONArray TopicArray = jsonObject.getJSONArray("topic");
                modelChapterList = new ModelChapterList();
                modelChapterList.setChapter_name(jsonObject.optString("container_name"));
                // A fresh topic list per chapter keeps chapters from sharing topics.
                topicCovered = new ArrayList<>();
                for (int j = 0; j < TopicArray.length(); j++) {
                    JSONObject TopicObject = TopicArray.getJSONObject(j);
                    String topicName = TopicObject.optString("container_name");
                    topicCovered.add(topicName);
                }
                modelChapterList.setTopiclist(topicCovered);
                chapterLists.add(modelChapterList);

                covered.setChapterLists(chapterLists);
                // The same covered object is offered on every pass; the contains check adds it
                // only the first time.
                if (!chapterCovered.contains(covered)) {
                    chapterCovered.add(covered);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached even when no chapter parsed, in which case the dialog opens with an empty list.
        chapterCovered(chapterCovered);
    }

    /**
     * Shows the chapters in a centered dialog with a transparent background and its own vertical
     * RecyclerView. Any exception while building it is logged through LogEm instead of thrown.
     */
    private void chapterCovered(ArrayList<ModelChapterCovered> chapterCovered) {

        try {
            final Dialog dialog = new Dialog(ctx, R.style.MobileDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.setContentView(R.layout.dialog_weekly_chapters_covered);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
            // The title depends on the static PPUConstants.isSchoolAdaptiveTest flag, and only the
            // topic variant logs the analytics event here.
            if (PPUConstants.isSchoolAdaptiveTest) {
                tvTitle.setText("Topic Covered");
                UtilCommon.logFireBaseEvents(ctx, "paper_syllabus_icon", "", "", "");
            } else {
                tvTitle.setText("Chapter Covered");
            }
            RecyclerView recChapter = (RecyclerView) dialog.findViewById(R.id.rv_chapter_list);
            recChapter.setNestedScrollingEnabled(false);
            recChapter.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.VERTICAL, false));
            recChapter.setItemAnimator(new DefaultItemAnimator());
            ImageView iv_cros_icon=(ImageView)dialog.findViewById(R.id.cross_icon);
            iv_cros_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The chapter adapter receives the list built in onSuccess(String) and an empty string
            // as its third argument.
            AdapterWeeklyChapterCovered chapterCoveredAdapter = new AdapterWeeklyChapterCovered(ctx, chapterCovered,"");
            recChapter.setAdapter(chapterCoveredAdapter);
            // The dialog is shown only when it is not already visible, and its gravity is applied
            // after show.
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder only ever returns to the
        // position it was created for.
        return position;
    }

    /**
     * Holds the row's views, looked up once at creation; mIvTestAbout, mIvProcEdit and txt_action
     * get their listeners during binding.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_weeklytestround;
        LinearLayout ll_weeklytestdetails, ll_testdetail, ll_progress, ll_upcoming, ll_history, ll_upcomingtimmings, ll_upcominggrace;
        TextView txt_weeklytestname, txt_action, txt_timmings, txt_progress, txt_reports, txt_upcomingtimmings, txt_start_in;
        ImageView img_testicon, mIvTestAbout,mIvProctoring,mIvProcEdit;
        CountdownView countdownview, countdownview_grace;
        CircularProgressIndicator progress_weeklytest;
        TextView mTvTextIsLiveNow;
        LinearLayout mllProcAlert;

        /**
         * Selecting the name and the upcoming timing text lets a marquee ellipsize, if the layout
         * sets one, scroll long values.
         */
        CustomViewHolder(View view) {
            super(view);
            mIvTestAbout = view.findViewById(R.id.iv_test_about);
            mTvTextIsLiveNow = view.findViewById(R.id.tv_text_is_live_now);
            mllProcAlert = view.findViewById(R.id.ll_proc_alert);
            mIvProcEdit = view.findViewById(R.id.iv_proc_edit);
            mIvProctoring=view.findViewById(R.id.iv_proctoring);
            txt_weeklytestname = view.findViewById(R.id.txt_weekly_test_name);
            txt_weeklytestname.setSelected(true);
            txt_action = view.findViewById(R.id.txt_action);
            txt_timmings = view.findViewById(R.id.txt_timmings);
            txt_progress = view.findViewById(R.id.txt_progress);
            txt_reports = view.findViewById(R.id.txt_reports);
            txt_upcomingtimmings = view.findViewById(R.id.txt_upcoming_timings);
            txt_upcomingtimmings.setSelected(true);
            ll_weeklytestdetails = view.findViewById(R.id.ll_weeklytestdetails);
            ll_testdetail = view.findViewById(R.id.ll_testdetail);
            ll_progress = view.findViewById(R.id.ll_progress);
            ll_upcoming = view.findViewById(R.id.ll_upcoming);
            ll_history = view.findViewById(R.id.ll_history);
            ll_upcomingtimmings = view.findViewById(R.id.ll_upcoming_timings);
            img_testicon = view.findViewById(R.id.img_testicon);
            progress_weeklytest = view.findViewById(R.id.progress_weeklytest);
            countdownview = view.findViewById(R.id.countdownview);
            countdownview_grace = view.findViewById(R.id.countdownview_grace);
            rl_weeklytestround = view.findViewById(R.id.rl_weeklytestround);
            txt_start_in = view.findViewById(R.id.txt_start_in);

        }

    }
}
