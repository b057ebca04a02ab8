/*
 * Binds a list of weekly or adaptive test papers to RecyclerView rows and sends each row's taps to
 * starting, resuming or reviewing a test. onBindViewHolder picks a row state from the paper's
 * attempt status string and the global adaptive flag. It then wires the info, take-test and
 * analysis taps to helpers that check subscription and free-use counts before launching
 * GetTestData, AdaptiveTestReportActivity or a sample-paper query. The adapter is also the
 * callback for these tasks: onSuccess builds the syllabus dialog, itemListener opens the weekly
 * report, and submitTest and endTest log analytics events. Several fields, such as pref,
 * subjectName, testName and nextWeekStartDate, are filled by one tap handler and read by a later
 * dialog or callback, so the order of calls matters.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcel;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterCovered;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterList;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SamplePaperSubject;
import com.Mivinex.india_new_jan_2019.sample_paper.Task.GetSamplePaperDashboardTask;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.AttemptedTest;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyTestListFragment;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyTestReportsActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.task.GetChapterCovered;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.GlobalDialog;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;
import com.torvirix.tasks.TestEngineListener;
import com.torvirix.utils.UtilsFunction;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterFullSyllabusTestList extends RecyclerView.Adapter<AdapterFullSyllabusTestList.MyViewHolder> implements SuccessResponseDialog,TestEngineListener, GetSamplePaperDashboardTask.GetResponseWithPosition {
    /**
     * allowed_test_count holds a numeric string. The subscribed path starts a test only when it
     * parses to a value above zero; otherwise it shows the weekly-limit dialog.
     */
    String allowed_test_count = "0", message = "";
    /**
     * Holds the caller's list by reference, so changes the caller makes show up at the next bind.
     * Every position used by the handlers must be a valid index into it.
     */
    private ArrayList<AttemptedTest> live_test;
    private Context mContext;
    /**
     * Assigned only inside startWeeklyTest and startAdaptiveTest. getAssignedData, openmsgDlg and
     * weeklyTaketestAttempted read it, so they rely on one of those having run first.
     */
    private SharedPreferences pref;
    int status = 0, allowed_testAttempted = 0;
    WeeklyTestListFragment weeklyTestListFragment;
    int viewPagerPos = 0;
    private Handler handler = new Handler();
    /**
     * subjectName is overwritten by the info tap and by startWeeklyTest with the tapped row's
     * subject name. The test-data task and the chapter screen launch read it later.
     */
    private String subjectName = "", subjectId = "";
    /**
     * Filled in the MyViewHolder constructor, so it is set once any row has been created.
     * startWeeklyTest reads the testing-user flag from it.
     */
    private SharedPreferences sharedPrefrences;
    private String subscriptionSubjects;
    private String sma_title;
    /**
     * Copied from the tapped row in startWeeklyTest and shown, reformatted, in the weekly-limit
     * dialog.
     */
    private String nextWeekStartDate = "";
    /**
     * testName is set by the info tap and becomes the heading of the syllabus model built in
     * onSuccess. total_test_taken is a numeric string compared with the free-user limit.
     */
    private String testName = "",total_test_taken="0";

    private String worksheetServiceId;

    /**
     * Stores the caller's values as given, with no parsing or checks. A non-numeric count string
     * therefore fails only later, when a tap parses it.
     */
    public AdapterFullSyllabusTestList(Context context, ArrayList<AttemptedTest> live_test,
                                       String allowed_test_count, String message,
                                       WeeklyTestListFragment weeklyTestListFragment,
                                       String subjectId, int viewPagerPos,String total_test_taken) {

        this.live_test = live_test;
        this.allowed_test_count = allowed_test_count;
        this.message = message;
        this.mContext = context;
        this.weeklyTestListFragment = weeklyTestListFragment;
        this.subjectId=subjectId;
        this.total_test_taken=total_test_taken;
        this.viewPagerPos = viewPagerPos;
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Any
     * exception is swallowed and the empty string is returned.
     */
    public static String datefrommillis(long timestamp) {
        String date = "";
        try {
            Date dateObj = new Date();

            dateObj.setTime(timestamp);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = dateFormat.format(dateObj);
        } catch (Exception e) {

        }
        return date;
    }

    @NonNull
    @Override
    public AdapterFullSyllabusTestList.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_test_full_syllabus_list, parent, false);
        return new AdapterFullSyllabusTestList.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFullSyllabusTestList.MyViewHolder holder, int position) {

        // Holders are recycled, so a countdown started for an earlier row is cancelled here.
        // Otherwise its onFinish would later re-enable the take-test button of whatever row now
        // uses this holder.
        if (holder.adaptiveTimer != null) holder.adaptiveTimer.cancel();
        // Hidden by default. Only viewAnalysis makes the attempt date line visible again, so every
        // other branch leaves it hidden.
        holder.tvDateTime.setVisibility(View.GONE);
        try {
            // Status "1" shows the take-test button with the standard label. In adaptive mode
            // startAdaptiveTestTimer may still dim and disable it until the paper's start time.
            if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("1")) {
                holder.ivNewIcon.setVisibility(View.VISIBLE);
                holder.take_test.setVisibility(View.VISIBLE);
                holder.rel_take.setVisibility(View.VISIBLE);
                holder.rel_analysis.setVisibility(View.GONE);
                holder.take_test.setText(Constants.take_tests);
                holder.take_test.setAlpha(1.0f);
                holder.take_test.setEnabled(true);
                holder.tvCancelled.setVisibility(View.GONE);
                if (PPUConstants.isSchoolAdaptiveTest) {
                    startAdaptiveTestTimer(position, holder);
                }

            } else if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("2")) {
                // Status "2" shows the same button relabelled "Resume Test", enabled. Adaptive
                // rows also show the live-now text in the live colour.
                holder.ivNewIcon.setVisibility(View.VISIBLE);
                holder.take_test.setVisibility(View.VISIBLE);
                holder.rel_take.setVisibility(View.VISIBLE);
                holder.rel_analysis.setVisibility(View.GONE);
                holder.take_test.setText("Resume Test");
                holder.take_test.setAlpha(1.0f);
                holder.take_test.setEnabled(true);
                holder.tvCancelled.setVisibility(View.GONE);
                if (PPUConstants.isSchoolAdaptiveTest) {
                    holder.tvTestStatus.setText(Constants.live_now_adaptive);
                    holder.tvTestStatus.setTextColor(mContext.getResources().getColor(R.color.adaptive_live));
                }

            } else {
                // Any other status hides the button and the badge; what replaces them depends on
                // adaptive mode.
                holder.ivNewIcon.setVisibility(View.GONE);
                holder.take_test.setVisibility(View.GONE);

                if (PPUConstants.isSchoolAdaptiveTest) {
                    // Adaptive status "3" shows the score panel plus the paper's date window.
                    if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("3")) {
                        holder.tvCancelled.setVisibility(View.GONE);
                        viewAnalysis(holder, position);
                        setDateIndicator(holder, position);
                    } else if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("4")) {
                        // Status "4" keeps the take-test area visible. startAdaptiveReportTimer
                        // then either labels the button "Report Awaited" or swaps it for the
                        // analysis link, depending on whether the paper's end time has passed.
                        holder.ivNewIcon.setVisibility(View.VISIBLE);
                        holder.take_test.setVisibility(View.VISIBLE);
                        holder.rel_take.setVisibility(View.VISIBLE);
                        holder.rel_analysis.setVisibility(View.GONE);
                        holder.tvCancelled.setVisibility(View.GONE);
                        startAdaptiveReportTimer(position, holder);
                        setDateIndicator(holder, position);
                    } else if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("6")) { //not attempted
                        // Status "6" shows a dimmed "Not Attempted" button. The button is not
                        // disabled here, so a tap still reaches startAdaptiveTest, which starts
                        // nothing for this status.
                        holder.ivNewIcon.setVisibility(View.VISIBLE);
                        holder.take_test.setVisibility(View.VISIBLE);
                        holder.rel_take.setVisibility(View.VISIBLE);
                        holder.rel_analysis.setVisibility(View.GONE);
                        holder.tvCancelled.setVisibility(View.GONE);
                        holder.take_test.setText("Not Attempted");
                        holder.take_test.setAlpha(0.5f);
                        setDateIndicator(holder, position);
                    } else {
                        // Every remaining adaptive status shows only the cancelled label, with
                        // neither button nor analysis link.
                        holder.ivNewIcon.setVisibility(View.GONE);
                        holder.take_test.setVisibility(View.GONE);
                        holder.rel_take.setVisibility(View.VISIBLE);
                        holder.rel_analysis.setVisibility(View.GONE);
                        holder.tvCancelled.setVisibility(View.VISIBLE);
                        holder.tvViewAnalysis.setVisibility(View.GONE);
                        setDateIndicator(holder, position);
                    }
                } else {
                    // Outside adaptive mode, every status other than "1" and "2" shows the score
                    // panel.
                    viewAnalysis(holder, position);
                }
            }
            if (live_test.size() > 0) {
                // A null paper name leaves whatever title a recycled holder last showed.
                if (live_test.get(position).getPaper_name() != null)
                {
                holder.tvchapterName.setText(live_test.get(position).getPaper_name());
                holder.tvchapterName.setSelected(true);
                }

                // The listeners capture the position from this bind, so they act on that index
                // until the row is bound again.
                holder.icInfo.setOnClickListener( view -> {
                        subjectName = live_test.get(position).getSubject_test_name();
                        testName = live_test.get(position).getPaper_name();
                        String paperId = live_test.get(position).getPaper_id();
                        // Asks for the paper's syllabus, requesting 36 entries for adaptive papers
                        // and 10 otherwise. The adapter is passed to GetChapterCovered as its
                        // listener; onSuccess below turns a chapters_covered response into the
                        // dialog. testName, saved above, becomes that dialog's model heading.
                        String url = "get_paper_wise_syllabus";
                        String count="10";
                        if(PPUConstants.isSchoolAdaptiveTest){
                            count="36";
                        }
                        // Publishes the tapped paper's full-syllabus flag through a global before
                        // the request is made.
                        PPUConstants.IsFullSyllabusCvered = live_test.get(position).getIs_paper_full_syllabus();

                        GetChapterCovered getChapterListTask = new GetChapterCovered(mContext,this, paperId, url,count,"");
                    UtilCommon.logFireBaseEvents(mContext, "paper_syllabus_icon","","","");
                });
                holder.take_test.setOnClickListener( view -> {
                        // Adaptive papers go straight to the test engine. Weekly papers first pass
                        // the subscription and free-limit checks in startWeeklyTest.
                        if(PPUConstants.isSchoolAdaptiveTest){
                            startAdaptiveTest(position);
                        } else {
                            startWeeklyTest(position, holder);
                        }

                });

                holder.tvViewAnalysis.setOnClickListener( view -> {
                        // Adaptive reports open only with a network connection; otherwise a long
                        // toast is shown. Weekly reports go through startNonAdaptiveReport's
                        // sample-paper query first.
                        if(PPUConstants.isSchoolAdaptiveTest){
                            if(Check_Connection.checkingMyNetworkConncetion(mContext))
                            {
                                startAdaptiveReport(position);
                            }
                            else {
                                Toast.makeText(mContext,PPUConstants.errtitle_internet_not_available,Toast.LENGTH_LONG).show();
                            }
                        } else {
                            startNonAdaptiveReport(position);
                        }

                    // Logged on every analysis tap, including the offline case.
                    UtilCommon.logFireBaseEvents(mContext, "view_analysis_weekly_test","","","");
                });

            }


        } catch (Exception e) {
            // Any exception while binding is printed, and the row is left partly bound.
            e.printStackTrace();
        }


    }

    /**
     * Compares the paper's start time with now, both converted by Global_Date.dateToMillis. The
     * current time is first formatted by getCurrentDateTime so both sides go through the same
     * parser.
     */
    private void startAdaptiveTestTimer(int position, MyViewHolder holder) {
        try {
            long start = Global_Date.dateToMillis(live_test.get(position).getPaper_start_time());
            long currentStamp = Global_Date.dateToMillis(getCurrentDateTime());
            holder.tvTestStatus.setText(Constants.live_now_adaptive);
            holder.tvTestStatus.setTextColor(mContext.getResources().getColor(R.color.adaptive_live));
            // Before the start, the status text is hidden, the button is dimmed and disabled, and
            // a one-shot countdown re-enables them at the start. Example: start 10:00:00 and now
            // 09:58:30 give a 90000 ms timer. onTick does nothing; only onFinish matters.
            if(currentStamp<start) {
                holder.tvTestStatus.setVisibility(View.GONE);
                holder.take_test.setAlpha(0.5f);
                holder.take_test.setEnabled(false);
                // Saved on the holder so the next bind of this holder can cancel it.
                holder.adaptiveTimer = new CountDownTimer(start - currentStamp, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }
                    public void onFinish() {
                        holder.tvTestStatus.setVisibility(View.VISIBLE);
                        holder.take_test.setAlpha(1.0f);
                        holder.take_test.setEnabled(true);
                    }
                }.start();
            } else {
                // At or after the start time, the row is live at once.
                holder.tvTestStatus.setVisibility(View.VISIBLE);
                holder.take_test.setAlpha(1.0f);
                holder.take_test.setEnabled(true);
            }
        } catch (Exception e) {
            // A parse failure is only logged, leaving whatever state the bind set before this
            // call.
            LogEm.e("DEBUG_EXCEPTION", e.getMessage());
        }
    }

    /**
     * No timer runs here. The end time is checked once per bind, so the label changes only when
     * the row is bound again. Example: end 11:00:00 and now 10:30:00 give "Report Awaited"; at
     * 11:05:00 the analysis link shows and the button hides.
     */
    private void startAdaptiveReportTimer(int position, MyViewHolder holder) {
        try {
            long end = Global_Date.dateToMillis(live_test.get(position).getPaper_end_time());
            long currentStamp = Global_Date.dateToMillis(getCurrentDateTime());
            if(currentStamp<end) {
                holder.take_test.setText("Report Awaited");
            } else {
                holder.tvViewAnalysis.setVisibility(View.VISIBLE);
                holder.take_test.setVisibility(View.GONE);
                holder.ivNewIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogEm.e("DEBUG_EXCEPTION", e.getMessage());
        }
    }

    private void startNonAdaptiveReport(int position) {
        // Queries sample-paper data for the adapter's subjectId, passing this adapter and the row
        // position, so the position-aware callback can find the row again.
        GetSamplePaperDashboardTask getASamplePaperDashboardTask = new GetSamplePaperDashboardTask(mContext, subjectId, this, true, position);
        getASamplePaperDashboardTask.execute();
    }

    /**
     * Weekly-test gate: chooses between starting the test, the weekly-limit dialog, the
     * GlobalDialog prompt and the free-limit sheet. It uses subscription prefs and attempt counts,
     * and sets pref, subjectName and nextWeekStartDate for the later steps.
     */
    private void startWeeklyTest(int position, MyViewHolder holder) {

        pref = SharedPrefrences.getPreferences(mContext);
        SharedPreferences sharedPrefrences_subscriptionInfo = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
        System.out.println("subscription_ststus " + sharedPrefrences_subscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
        String userBoardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        String userClassId = pref.getString(PPUConstants.USER_CLASS_ID, "");

        // Subject id of the session's selected subject, used for the subscription check instead of
        // the adapter's subjectId.
        final String s_subjectid = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id();
        subjectName = live_test.get(position).getSubject_test_name();
        nextWeekStartDate = live_test.get(position).getNextStartDate();

        // A resume (status "2") is allowed when any of these holds: the active-package pref is
        // "1", twenty_four_subscription is 1, or Util.CheckSubscriptionStatus passes for the
        // user's board and class. Otherwise GTS users get GlobalDialog's dialog and others the
        // free-limit sheet.
        if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("2")) {
            if (sharedPrefrences_subscriptionInfo.getString(PPUConstants.ISACTIVEPACKAGE, "").equals("1") || PPUConstants.twenty_four_subscription == 1 || Util.CheckSubscriptionStatus(s_subjectid, userClassId, userBoardId, mContext)) {
                getAssignedData(live_test.get(position).getAssign_auto_id(), position, holder);
            } else {
                if (PPUConstants.IsGtsUser(mContext)) {
                    GlobalDialog gobalDialog = new GlobalDialog();
                    gobalDialog.GtsDialog(mContext);
                } else {
                    String message = Constants.hey + pref.getString(PPUConstants.USERNAME, "") + "! "
                            + Constants.freemiumMsg13;
                    String board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
                    // ICSE boards get the two-test message and any other board the one-test
                    // message. The board name defaults to the empty string when unset.
                    if (Objects.requireNonNull(board_name).equalsIgnoreCase("ICSE")) {
                        openmsgDlg("Being a free user, you cannot take more than 2 Weekly Test.", 1);
                    } else {
                        openmsgDlg("Being a free user, you cannot take more than 1 Weekly Test.", 1);
                    }
                }
            }
        } else {
            // A new attempt counts as subscribed when twenty_four_subscription is 1. It also
            // counts when the subject check passes and both the subscription-status and
            // pack-active prefs are "1".
            if (PPUConstants.twenty_four_subscription == 1 || (Util.CheckSubscriptionStatus(s_subjectid, userClassId, userBoardId, mContext) && sharedPrefrences_subscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equalsIgnoreCase("1") && sharedPrefrences_subscriptionInfo.getString(PPUConstants.isSubscribePackActive, "").equalsIgnoreCase("1"))) {
                try {
                    UtilCommon.logFireBaseEvents(mContext,"take_weekly_test","","","");
                } catch(Exception e) {
                    e.printStackTrace();
                }
                // Testing or flagged users skip the taken-count check. sharedPrefrences is set by
                // the view holder constructor, which has run for any row whose button can be
                // tapped.
                if (PPUConstants.FREE_PACKAGE_FOR_TESTING == 1 || sharedPrefrences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0) == 1) { //testing
                    // Example: "2" starts the test; "0" or "" shows the weekly-limit dialog; a
                    // non-numeric string makes parseInt throw NumberFormatException.
                    if (allowed_test_count != null && allowed_test_count.length() > 0 && Integer.parseInt(allowed_test_count) > 0) {
                        getAssignedData(live_test.get(position).getAssign_auto_id(), position, holder);
                    } else {
                        weeklyTaketestAttempted();
                    }
                } else {
                    // Blocks when the global taken count exceeds FREE_COUNT and neither the
                    // active-package pref nor the subscription-status pref is "1".
                    if (PPUConstants.WEEKLY_TEST_TAKEN_COUNT > PPUConstants.FREE_COUNT && !sharedPrefrences_subscriptionInfo.getString(PPUConstants.ISACTIVEPACKAGE, "").equals("1") && !sharedPrefrences_subscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equals("1")) { //Already taken test
                        if (PPUConstants.IsGtsUser(mContext)) {
                            GlobalDialog gobalDialog = new GlobalDialog();
                            gobalDialog.GtsDialog(mContext);
                        } else {
                            String message = Constants.hey + pref.getString(PPUConstants.USERNAME, "") + "! "
                                    + Constants.freemiumMsg13;
                            String board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
                            if (Objects.requireNonNull(board_name).equalsIgnoreCase("ICSE")) {
                                openmsgDlg("Being a free user, you cannot take more than 2 Weekly Test.", 1);
                            } else {
                                openmsgDlg("Being a free user, you cannot take more than 1 Weekly Test.", 1);
                            }
                        }
                    } else {
                        if (allowed_test_count != null && allowed_test_count.length() > 0 && Integer.parseInt(allowed_test_count) > 0) {
                            getAssignedData(live_test.get(position).getAssign_auto_id(), position, holder);
                        } else {
                            weeklyTaketestAttempted();
                        }

                    }

                }
            } else {
                // Free user: ICSE allows up to one earlier test, other boards none. Example:
                // total_test_taken "1" blocks a non-ICSE user but lets an ICSE user start; "2"
                // blocks both.
                String board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
                boolean hasTestTaken = false;
                if (Objects.requireNonNull(board_name).equalsIgnoreCase("ICSE")) {
                    if (total_test_taken != null && total_test_taken.length() > 0 && Integer.parseInt(total_test_taken) > 1) {
                        hasTestTaken=true;
                    }
                } else {
                    if (total_test_taken != null && total_test_taken.length() > 0 && Integer.parseInt(total_test_taken) > 0) {
                        hasTestTaken=true;
                    }
                }
                if(hasTestTaken) {
                    if (PPUConstants.IsGtsUser(mContext)) {
                        GlobalDialog gobalDialog = new GlobalDialog();
                        gobalDialog.GtsDialog(mContext);
                    } else {
                        String message = Constants.hey + pref.getString(PPUConstants.USERNAME, "") + "! "
                                + Constants.freemiumMsg13;
                        if (board_name.equalsIgnoreCase("ICSE")) {
                            openmsgDlg("Being a free user, you cannot take more than 2 Weekly Test.", 1);
                        } else {
                            openmsgDlg("Being a free user, you cannot take more than 1 Weekly Test.", 1);
                        }
                    }
                } else {
                    // Under the free limit, the test starts through getAssignedData with the row's
                    // assign id.
                    getAssignedData(live_test.get(position).getAssign_auto_id(), position, holder);
                }
            }
        }

    }

    /**
     * Starts an adaptive paper with no subscription checks. Status "1" opens a first attempt and
     * "2" a second attempt, both tagged "slc_adaptive". Any other status starts nothing, but the
     * event below is still logged.
     */
    private void startAdaptiveTest(int position) {
        // Also refreshes the shared pref field that later dialogs read.
        pref = SharedPrefrences.getPreferences(mContext);
        String userId = pref.getString(PPUConstants.USERID, "");
        String userName = pref.getString(PPUConstants.USERNAME, "");

        if(live_test.get(position).getAttempt_status_id().equals("1")) {
            GetTestData testData = new GetTestData(mContext, PPUConstants.WEEKLY_TEST_URL_V2, PPUConstants.DEPLOYMENT_MODE,
                    PPUConstants.IRT_DOMAIN, live_test.get(position).getAssign_auto_id(),
                    userId, userName, "2", TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE, PPUConstants.viewPagerPos, this,subjectId, subjectName,"slc_adaptive");

            testData.execute();
        } else if(live_test.get(position).getAttempt_status_id().equals("2")) {
            GetTestData testData = new GetTestData(mContext, PPUConstants.WEEKLY_TEST_URL_V2, PPUConstants.DEPLOYMENT_MODE,
                    PPUConstants.IRT_DOMAIN, live_test.get(position).getAssign_auto_id(),
                    userId, userName, "2", TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE, PPUConstants.viewPagerPos, this,subjectId, subjectName,"slc_adaptive");

            testData.execute();
        } else if(live_test.get(position).getAttempt_status_id().equals("4")) {

        }

        UtilCommon.logFireBaseEvents(mContext,"take_adaptive_test","","","");
    }

    /**
     * Resets the two global chapter counters to zero before opening the adaptive report. Both ids
     * are sent as ints, so each must be a numeric string or parseInt throws NumberFormatException.
     */
    private void startAdaptiveReport(int position) {
        PPUConstants.selectedEfficiencyChaptersCount = 0;
        PPUConstants.selectedPerformanceChaptersCount = 0;
        Intent analysisIntent = new Intent(mContext, AdaptiveTestReportActivity.class);
        analysisIntent.putExtra("AUTO_ASSIGN_ID", Integer.parseInt(live_test.get(position).getAssign_auto_id()));
        analysisIntent.putExtra("PAPER_ID", Integer.parseInt(live_test.get(position).getPaper_id()));
        mContext.startActivity(analysisIntent);
        UtilCommon.logFireBaseEvents(mContext,"view_analysis_adaptive_test","","","");
    }

    /**
     * Adaptive mode only: shows the paper's start and end window as HTML from Global_Date. If
     * formatting throws, the old text stays but the colour is still applied.
     */
    private void setDateIndicator(MyViewHolder holder, int position) {
        if(PPUConstants.isSchoolAdaptiveTest) {
            try {
                holder.tvTestStatus.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundation(live_test.get(position).getPaper_start_time(), live_test.get(position).getPaper_end_time())));
            } catch(ParseException pe) {
                pe.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
            holder.tvTestStatus.setTextColor(mContext.getResources().getColor(R.color.board_paper));
        }
    }

    /**
     * Switches the row to its score panel with the attempt date and times. It then fills the
     * progress bar with the score as a whole percentage.
     */
    private void viewAnalysis(MyViewHolder holder, int position) {
        holder.tvViewAnalysis.setText(Constants.view_analysis);
        holder.tvViewAnalysis.setVisibility(View.VISIBLE);
        holder.rel_take.setVisibility(View.GONE);
        holder.rel_analysis.setVisibility(View.VISIBLE);
        holder.tvDateTime.setVisibility(View.VISIBLE);
        String time = getAttemptedDateTime(live_test.get(position).getPaper_attampted_start_time(), live_test.get(position).getPaper_attampted_end_time());
        holder.tvDateTime.setText(time);

        try {
            int marksOB = 0, totalMarks = 0;
            if (live_test.get(position).getMarks_obtained() != null && live_test.get(position).getMarks_obtained().length() > 0) {
                String top_val = "0";
                try {
                    top_val = live_test.get(position).getMarks_obtained();
                    // Float parsing comes first so decimal marks work, and the cast truncates. The
                    // Integer.parseInt fallback runs only after Float parsing failed. If it throws
                    // too, control reaches the outer catch and the progress bar keeps its old
                    // value.
                    marksOB = (int) Float.parseFloat(top_val);
                } catch (Exception e) {
                    e.printStackTrace();
                    marksOB = Integer.parseInt(top_val);
                }
            }
            if (live_test.get(position).getTotal_marks() != null && live_test.get(position).getTotal_marks().length() > 0) {
                totalMarks = Integer.parseInt(live_test.get(position).getTotal_marks());
            }
            int due_marks = 0;
            if (totalMarks != 0) {
                // Integer division rounds the percentage down. Example: marks "37.5" and total
                // "50" give 37 * 100 / 50 = 74, shown as "74%". A missing or zero total leaves 0%.
                due_marks = (marksOB * 100) / totalMarks;
            }
            holder.progressBar.setProgress(due_marks);
            holder.tvProgress.setText(due_marks + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Equals the list size, which is 0 for an empty list.
        return live_test.size() > 0 ? live_test.size() : 0;

    }

    /**
     * Starts or resumes a weekly paper through GetTestData when online. Status "2" uses the
     * second-attempt resume mode and any other status the first-attempt resume mode, both tagged
     * "weekly_dashboard". pref must already be assigned, which startWeeklyTest does before calling
     * here.
     */
    private void getAssignedData(String week_auto_id, int position, MyViewHolder holder) {
        InternetStatus internetStatus = new InternetStatus(mContext);
        if (internetStatus.isConnectingToInternet()) {
            String userId = pref.getString(PPUConstants.USERID, "");
            String userName = pref.getString(PPUConstants.USERNAME, "");


            if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("2")) {
                    GetTestData testData = new GetTestData(mContext, PPUConstants.WEEKLY_TEST_URL_V2, PPUConstants.DEPLOYMENT_MODE,
                            PPUConstants.IRT_DOMAIN, live_test.get(position).getAssign_auto_id(),
                            userId, userName, "2", TestEngineMode.SECOND_ATTEMPT_RESUME_MODE, PPUConstants.viewPagerPos, this,subjectId, subjectName,"weekly_dashboard",true);

                    testData.execute();
            } else {
                    GetTestData testData = new GetTestData(mContext, PPUConstants.WEEKLY_TEST_URL_V2, PPUConstants.DEPLOYMENT_MODE,
                            PPUConstants.IRT_DOMAIN, live_test.get(position).getAssign_auto_id(),
                            userId, userName, "2", TestEngineMode.FIRST_ATTEMPT_RESUME_MODE, PPUConstants.viewPagerPos, this, subjectId, subjectName,"weekly_dashboard",true);

                    testData.execute();
            }

        } else {
            // Offline: a short toast is shown and nothing starts.
            Toast.makeText(mContext, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone to epoch milliseconds. An unparsable
     * string is printed and 0 is returned.
     */
    public long millisfromdate(String datetime) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        Date date;
        long timeInMilliseconds = 0;
        try {
            date = formatter.parse(datetime);
            timeInMilliseconds = date.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

    /**
     * Returns remainingtime minus starttime in milliseconds, as a decimal string. Both are parsed
     * with the "kk" hour field, which runs 1 to 24. Example: a value at 11:00:00 minus one at
     * 10:00:00 on the same day gives "3600000". If either fails to parse, the result is "".
     */
    private String findRemainingTime(String remainingtime, String starttime) {
        Date startValue = null;
        String Resultant_string = "";


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

        try {
            startValue = sdf.parse(remainingtime);
            Date endtime_date = sdf.parse(starttime);
            Resultant_string = startValue.getTime() - endtime_date.getTime() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Resultant_string;
    }

    /**
     * Builds the syllabus dialog data from the chapters_covered array. Each chapter contributes
     * its container_name plus its topics' container_name values. Malformed JSON or a missing array
     * returns without showing a dialog.
     */
    @Override
    public void onSuccess(String message) {

        ArrayList<ModelChapterList> chapterList = new ArrayList<>();
        ArrayList<ModelChapterCovered> chapterListCovered = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        JSONArray getConchaptersCovered = jsonObject.optJSONArray("chapters_covered");
        if (getConchaptersCovered == null) return;

        // One model, headed with testName from the info tap, holds the shared chapterList. It is
        // added to chapterListCovered once per parsed chapter, so the list holds that same object
        // as many times as chapters parsed.
        ModelChapterCovered modelChapterCovered = new ModelChapterCovered();
        modelChapterCovered.setSubject_name(testName);

        for (int i = 0; i < getConchaptersCovered.length(); i++) {
            ArrayList<String> topicList = new ArrayList<>();
            try {
                JSONObject obj = getConchaptersCovered.getJSONObject(i);
                // A chapter without a topic array throws here and is skipped; chapters already
                // parsed stay in the list.
                JSONArray topic = obj.getJSONArray("topic");
                ModelChapterList modelChapterList = new ModelChapterList();
                modelChapterList.setChapter_name(obj.optString("container_name"));
                for (int j = 0; j < topic.length(); j++) {
                    String chapterName = topic.getJSONObject(j).optString("container_name");
                    topicList.add(chapterName);
                }
                modelChapterList.setTopiclist(topicList);
                chapterList.add(modelChapterList);
                modelChapterCovered.setChapterLists(chapterList);
                chapterListCovered.add(modelChapterCovered);
            } catch (JSONException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called even when no chapter parsed, in which case the dialog shows an empty list.
        chapterCovered(chapterListCovered);
    }

    /**
     * Test-engine callback that logs a submit event, named adaptive or weekly by the global flag
     * at call time.
     */
    @Override
    public void submitTest() {
        if(PPUConstants.isSchoolAdaptiveTest) {
            UtilCommon.logFireBaseEvents(mContext, "submit_adaptive_test","","","");
        } else {
            UtilCommon.logFireBaseEvents(mContext, "submit_weekly_test","","","");

        }
    }

    /**
     * Logs the end event under the adaptive or weekly name, chosen by the global flag at call
     * time.
     */
    @Override
    public void endTest() {
        if(PPUConstants.isSchoolAdaptiveTest) {
            UtilCommon.logFireBaseEvents(mContext,"end_adaptive_test","","","");

        } else {
            UtilCommon.logFireBaseEvents(mContext, "end_weekly_test","","","");

        }
    }

    /**
     * Shows a centred dialog listing the covered chapters through AdapterWeeklyChapterCovered,
     * with a separate style on tablets. The title depends on adaptive mode. Any exception is
     * logged and no dialog appears.
     */
    private void chapterCovered(ArrayList<ModelChapterCovered> chapterCoveredModel) {
        Dialog dialog = null;
        try {
            if (UtilsFunction.isTabletDevice(mContext)) {
                dialog = new Dialog(mContext, R.style.Instruction_Dialog_tab2);
            } else {
                dialog = new Dialog(mContext, R.style.Instruction_Dialog);
            }
            // Must come before setContentView, because Android rejects window features requested
            // after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (dialog.getWindow() != null) {
                // A transparent window background lets the layout's own shape show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View dialogView;
            dialogView = inflater.inflate(R.layout.dialog_weekly_chapters_covered, null);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setContentView(dialogView);
            TextView textView = (TextView) dialog.findViewById(R.id.title);
            GenericFontManager.setFontFamily(mContext,textView,2);
            if(PPUConstants.isSchoolAdaptiveTest) {
                textView.setText("Topics Covered");
                // In adaptive mode the syllabus event is logged a second time, after the one from
                // the info tap.
                UtilCommon.logFireBaseEvents(mContext,"paper_syllabus_icon","","","");
            } else {
                textView.setText("Syllabus Covered");
            }

            RecyclerView mRvChapters_recyclerview = (RecyclerView) dialog.findViewById(R.id.rv_chapter_list);
            mRvChapters_recyclerview.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mRvChapters_recyclerview.setLayoutManager(mLayoutManager);
            mRvChapters_recyclerview.setItemAnimator(new DefaultItemAnimator());

            final Dialog finalDialog = dialog;
            ImageView iv_cancel_img = (ImageView) dialog.findViewById(R.id.cross_icon);
            iv_cancel_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();
                }
            });

            // The close icon and this list are wired before show, so the dialog is complete when
            // it appears.
            mRvChapters_recyclerview.setAdapter(new AdapterWeeklyChapterCovered(mContext, chapterCoveredModel, ""));

            if (!dialog.isShowing()) {
                dialog.show();
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
        } catch (Exception ex) {
            LogEm.e("ContentValues", ex.getMessage());
        }
    }

    /**
     * Bottom sheet telling a free user the weekly limit is reached, with upgrade and video
     * options. It reads pref for the board name, so pref must already be set; the message is shown
     * as passed in.
     */
    private void openmsgDlg(String message, int msg_name) {

        BottomSheetDialog dialog = Device_info.isTablet(mContext)?new
                BottomSheetDialog(mContext, R.style.BottomSheetDialog):new
                BottomSheetDialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

            if (Device_info.isTablet(mContext)) {
                // Tablet art: above 8 inches, the drawable is shrunk by resize and set as the
                // image. At 8 inches or less it is used as the background instead.
                if (BaseActivity_Dashboard.screenInches > 6.5) {
                    if (BaseActivity_Dashboard.screenInches > 8) {
                        circle_img.setImageResource(0);
                        circle_img.setImageDrawable(resize(mContext.getResources().getDrawable(R.drawable.ic_weekly_freemium_tablet), mContext));
                    } else {
                        circle_img.setBackgroundResource(R.drawable.ic_weekly_freemium_tablet);
                    }
                } else {
                    circle_img.setBackgroundResource(R.drawable.ic_weekly_freemium_tablet);
                }

            } else {
                circle_img.setImageResource(R.drawable.ic_weekly_freemium);
            }

        ImageView iv_cancel_img = dialog.findViewById(R.id.img_cancel);
        TextView revisedTxt = dialog.findViewById(R.id.txt_revised);
        TextView ncertTxt = dialog.findViewById(R.id.txt_NCERT);
        TextView previousTxt = dialog.findViewById(R.id.txt_previous);
        TextView playListtxt = dialog.findViewById(R.id.txt_Playlist);
        TextView extraTxt = dialog.findViewById(R.id.txt_Extra);

        // These null checks allow views missing from the layout. Later lines use revisedTxt,
        // ncertTxt, extraTxt, show_txt1 and show_txt without checks, so the layout must contain
        // them.
        if (extraTxt != null) extraTxt.setVisibility(View.VISIBLE);
        if (previousTxt != null) previousTxt.setVisibility(View.GONE);
        if (playListtxt != null) playListtxt.setVisibility(View.GONE);

        if (extraTxt != null) extraTxt.setText(Constants.freemiumMsg11);
        if (revisedTxt != null) revisedTxt.setText(Constants.freemiummsg7);
        if (ncertTxt != null) ncertTxt.setText(Constants.freemiummsg8);
        ncertTxt.setVisibility(View.GONE);
        TextView show_txt1 = dialog.findViewById(R.id.show_txt1);
        String board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        // ICSE shows "2 out of 2" and any other board "1 out of 1".
        if (board_name.equalsIgnoreCase("ICSE")) {
            show_txt1.setText("2 out of 2 Weekly Test taken this session!");
        } else {
            show_txt1.setText("1 out of 1 Weekly Test taken this session!");
        }

        TextView show_txt = dialog.findViewById(R.id.show_txt);

        show_txt.setText(message);
        show_txt.setVisibility(View.VISIBLE);
        show_txt1.setVisibility(View.VISIBLE);

        // The video option appears only when Singleton.Service_url holds a non-empty string.
        if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("") && Singleton.Service_url.length() > 0) {
            revisedTxt.setVisibility(View.VISIBLE);
        } else {
            revisedTxt.setVisibility(View.GONE);
        }

        // The upgrade tap closes the sheet and opens Buy_Pager.
        extraTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent targetBuyPager = new Intent(mContext, Buy_Pager.class);
                mContext.startActivity(targetBuyPager);
            }
        });

        revisedTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Stops any picture-in-picture player first, then opens the player chosen by
                    // PPUConstants.Exoplayer2. Intent extras are keyed by name, so the second
                    // "content_id" replaces the first and the player receives
                    // Singleton.Service_content_id.
                    if (!Singleton.Service_url.equalsIgnoreCase("")) {
                        Utils.stopMainVideoPlayerinPip(mContext);
                        if (PPUConstants.Exoplayer2) {
                            Intent intent = new Intent(mContext, VideoPlayerForDetail.class)
                                    .setData(Uri.parse(Singleton.Service_url))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", Singleton.Service_content_id)
                                    .putExtra("which_screen_lpt", "new_learn_flow")
                                    .putExtra("service_id", Singleton.Service_id)
                                    .putExtra("icon_color", Singleton.Service_icon_color)
                                    .putExtra("anim_service_id", Singleton.Service_id)
                                    .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                    .putExtra("content_type", 3);

                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, VideoPlayerForDetailOld.class)
                                    .setData(Uri.parse(Singleton.Service_url))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", Singleton.Service_content_id)
                                    .putExtra("which_screen_lpt", "new_learn_flow")
                                    .putExtra("service_id", Singleton.Service_id)
                                    .putExtra("icon_color", Singleton.Service_icon_color)
                                    .putExtra("anim_service_id", Singleton.Service_id)
                                    .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                    .putExtra("content_type", 3);

                            mContext.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The sheet is dismissed after this tap even when launching the player failed.
                dialog.dismiss();
            }
        });
        iv_cancel_img.setOnClickListener(v -> dialog.dismiss());

        if (Device_info.isTablet(mContext)) {
            // Tablets get a fixed 800 by 700 pixel window, centred.
            dialog.getWindow().setLayout(800, 700);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        // Runs after show, once for each sheet displayed.
        Utils.maintainFreemiumShowCount(mContext);
    }

    /**
     * Shown when the weekly allowance is used up. It states the weekly attempt limit and the next
     * test date, and offers to open the subject's chapter screen. It reads pref and
     * nextWeekStartDate, both set by startWeeklyTest.
     */
    public void weeklyTaketestAttempted() {

        Dialog dialog = null;
        try {

            if (Device_info.isTablet(mContext)) {
                dialog = new Dialog(mContext, R.style.Instruction_Dialog_tab2);
            } else {
                dialog = new Dialog(mContext, R.style.Instruction_Dialog);
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View dialogView;
            dialogView = inflater.inflate(R.layout.dialog_weekly_take_test, null);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setContentView(dialogView);

            TextView tv_msg1 = (TextView) dialog.findViewById(R.id.tv_msg1);
            TextView tv_msg2 = (TextView) dialog.findViewById(R.id.tv_msg2);


            String board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
            // CBSE users see the one-test message and any other board the two-test message.
            String msg1 = "You can attempt only two test in a week.";
            if (board_name.equalsIgnoreCase("CBSE")) {
                msg1 = "You can attempt only one test in a week.";
            }


            String msg2 = "We recommend you to practice for the next Weekly Test, coming up on " + Global_Date.parseDateformate(nextWeekStartDate)+".";
            // The same formatted date plus a full stop, passed to Utils.spannableStringBuilder as
            // the part of msg2 to style.
            String maxWord = Global_Date.parseDateformate(nextWeekStartDate)+".";

            tv_msg1.setText(msg1);
            tv_msg2.setText(Utils.spannableStringBuilder(mContext, msg2, maxWord));

            Dialog finalDialog = dialog;
            TextView yes = (TextView) dialog.findViewById(R.id.yes);
            yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String subject_icon = "";
                    String subject_color = "";

                    // Look up the selected subject's icon and color
                    try {
                        LicenseDbManager mLicenseDbManager_subject = new LicenseDbManager(mContext);
                        mLicenseDbManager_subject.openDatabase();
                        // Matches the adapter's subjectId against the subjects stored for the
                        // user's board and class. The first match supplies the icon and colour;
                        // any failure leaves both empty.
                        ArrayList<ModelSubjectList> getAllsubject_list = mLicenseDbManager_subject.getSubjectModels(pref.getString(PPUConstants.USER_BOARD_ID, ""), pref.getString(PPUConstants.USER_CLASS_ID, ""));

                        if (getAllsubject_list != null && getAllsubject_list.size() > 0) {

                            for (int i = 0; i < getAllsubject_list.size(); i++) {

                                if (subjectId.equalsIgnoreCase(getAllsubject_list.get(i).getSubject_id())) {
                                    subject_icon = getAllsubject_list.get(i).getIcon();
                                    subject_color = getAllsubject_list.get(i).getColor();
                                    break;
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Saves the session's selected subject as the current subject before the
                    // chapter screen opens. PPUConstants.Indo_SubjectName gets the tapped row's
                    // name instead.
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                    editor.putString(PPUConstants.USER_SUBJECT_NAME,
                            GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_name());
                    PPUConstants.Indo_SubjectName = subjectName;
                    editor.putString(PPUConstants.USER_SUBJECT_ID,
                            GlobalAppClass.studentObjSessionBean.
                                    getSelected_subject_details().getSubject_id());
                    editor.apply();

                    if (Device_info.isTablet(mContext)) {
                        Intent intent = new Intent(mContext,
                                Indo_Activity_Chapter_tab.class);
                        intent.putExtra("SUBJECT_NAME", subjectName);
                        intent.putExtra("Img URL", subject_icon);
                        intent.putExtra("Video_count", "");
                        // The colour is passed only when one was found, and Color.parseColor needs
                        // a form such as "#RRGGBB".
                        if (!subject_color.isEmpty()) intent.putExtra("Img Color", Color.parseColor(subject_color));
                        mContext.startActivity(intent);

                    } else {
                        Intent intent = new Intent(mContext,
                                Indo_Activity_Chapter.class);
                        intent.putExtra("Img URL", subject_icon);
                        intent.putExtra("SUBJECT_NAME", subjectName);
                        intent.putExtra("Video_count", "");
                        if (!subject_color.isEmpty()) intent.putExtra("Img Color", Color.parseColor(subject_color));
                        mContext.startActivity(intent);
                    }
                    // The hosting screen is then finished, which casts mContext to Activity, so
                    // this adapter must be created with an Activity context.
                    finalDialog.dismiss();
                    ((Activity) mContext).finish();
                }
            });
            // "No" only closes the dialog.
            TextView no = (TextView) dialog.findViewById(R.id.no);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();

                }
            });

            if (!dialog.isShowing()) {
                dialog.show();

            }

        } catch (Exception ex) {
            // Any failure while building the dialog is logged, and no dialog is shown.
            LogEm.e("ContentValues", ex.getMessage());

        }
    }

    /**
     * Scales a bitmap drawable to 80% of its width and 70% of its height; for example, 1000 by 800
     * becomes 800 by 560. The image must be a BitmapDrawable or the cast throws.
     */
    private Drawable resize(Drawable image, Context mContext) {
        Bitmap b = ((BitmapDrawable) image).getBitmap();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, (int) (b.getWidth() * 0.8), (int) (b.getHeight() * 0.7), false);
        return new BitmapDrawable(mContext.getResources(), bitmapResized);
    }

    /**
     * Opens the weekly report for the row at position after clearing two global mode flags.
     * isSamplePaperPresent is true only when the response's message is "success" and subject_data
     * is a non-empty array. A null, empty or malformed response leaves it false.
     */
    @Override
    public void itemListener(String jsonString, int position) {
        Intent intent = new Intent(mContext,WeeklyTestReportsActivity.class);
        PPUConstants.isFoundationMode = false;
        PPUConstants.isSchoolAtHomeMode = false;
        intent.putExtra("week_auto_id", live_test.get(position).getAssign_auto_id());
        intent.putExtra("which_module", "weekly_test");
        intent.putExtra("from","weekly_test");
        intent.putExtra("paper_name",live_test.get(position).getPaper_name());

        boolean isSamplePaperPresent = false;

        if (jsonString != null && !jsonString.isEmpty()) {
            try {
                JSONObject responseObject = new JSONObject(jsonString);
                String message = responseObject.optString("message");
                if (message.equalsIgnoreCase("success")) {
                    SamplePaperSubject samplePaperSubject = new SamplePaperSubject();
                    String susbjectName = responseObject.optString("subject_name");
                    String susbjectId = responseObject.optString("subject_id");
                    samplePaperSubject.setSubject_name(susbjectName);
                    samplePaperSubject.setSubject_id(susbjectId);
                    if (responseObject.has("subject_data")) {
                        JSONArray subjectArray = responseObject.getJSONArray("subject_data");
                        if (subjectArray != null && subjectArray.length() > 0) {
                            isSamplePaperPresent = true;
                        } else {
                            isSamplePaperPresent = false;
                        }
                    } else {
                        isSamplePaperPresent = false;
                    }
                }
            } catch (JSONException jsonex) {
                jsonex.printStackTrace();
            }
        }
        intent.putExtra("isSamplePaperPresent", isSamplePaperPresent);
        mContext.startActivity(intent);
    }

    /**
     * Current time as "yyyy-MM-dd HH:mm:ss" in the device's default time zone and locale.
     */
    public String getCurrentDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Builds "<date>(<start> to <end>)". The date is the start's "dd MMM, yyyy"; a start at 10:00
     * and an end at 10:45 add "(10:00 AM to 10:45 AM)". Any failure yields "".
     */
    private String getAttemptedDateTime(String start, String end) {
        String dateTime = "";
        try {
            String date = DateUtility.getCurrentTimeUsingDate(start, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy");
            String startTime = DateUtility.getCurrentTimeUsingDate(start, "yyyy-MM-dd HH:mm:ss", "hh:mm a");
            String endTime = DateUtility.getCurrentTimeUsingDate(end, "yyyy-MM-dd HH:mm:ss", "hh:mm a");
            dateTime = date + "(" + startTime + " to " + endTime + ")";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Required by an implemented interface; reports no special parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Interface callback that takes no action in this adapter.
     */
    @Override
    public void onSuccess(String response, String type) {
    }

    @Override
    public void redirectReport(String response, int position) {
    }

    /**
     * Interface method that writes nothing to the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Holds one row's views plus its optional adaptive countdown. Adaptive or weekly icons and
     * visibility are fixed when the holder is created, from the global flag at that moment.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestStatus;
        TextView tvchapterName;
        ImageView icInfo;
        TextView tvDateTime;
        TextView take_test;
        ImageView ivNewIcon;
        TextView tvCancelled;
        TextView tvProgress;
        ProgressBar progressBar;
        private LinearLayout li_adaptive;
        TextView tvViewAnalysis;
        ImageView image_icon;
        RelativeLayout rel_take;
        RelativeLayout rel_analysis;
        /**
         * Set by startAdaptiveTestTimer and cancelled at the start of each bind.
         */
        CountDownTimer adaptiveTimer;

        public MyViewHolder(View view) {
            super(view);
            tvTestStatus = (TextView) view.findViewById(R.id.tvTestStatus);
            tvchapterName = (TextView) view.findViewById(R.id.tvchapterName);
            icInfo = (ImageView) view.findViewById(R.id.icInfo);
            tvDateTime = (TextView) view.findViewById(R.id.tvDateTime);
            take_test = (TextView) view.findViewById(R.id.take_test);
            ivNewIcon = (ImageView) view.findViewById(R.id.ivNewIcon);
            tvCancelled = (TextView) view.findViewById(R.id.tv_cancelled);
            tvProgress = (TextView) view.findViewById(R.id.tvProgress);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            li_adaptive = (LinearLayout) view.findViewById(R.id.li_adaptive);
            tvViewAnalysis = (TextView) view.findViewById(R.id.tvViewAnalysis);
            image_icon = (ImageView) view.findViewById(R.id.image_icon);
            if (PPUConstants.isSchoolAdaptiveTest) {
                image_icon.setImageResource(R.drawable.ic_adaptive_test);
                icInfo.setImageResource(R.drawable.ic_adaptive_info);
                tvTestStatus.setVisibility(View.VISIBLE);
                li_adaptive.setVisibility(View.VISIBLE);
            } else {
                image_icon.setImageResource(R.drawable.ic_weekly_test);
                tvTestStatus.setVisibility(View.GONE);
                tvCancelled.setVisibility(View.GONE);
                li_adaptive.setVisibility(View.GONE);
            }
            rel_take = (RelativeLayout) view.findViewById(R.id.rel_take);
            rel_analysis = (RelativeLayout) view.findViewById(R.id.rel_analysis);
            // Also fills the adapter's sharedPrefrences field, which startWeeklyTest relies on.
            sharedPrefrences = SharedPrefrences.getPreferences(mContext);
            GenericFontManager.setFontFamily(mContext, tvTestStatus, 3);
            GenericFontManager.setFontFamily(mContext, tvchapterName, 3);
            GenericFontManager.setFontFamily(mContext, take_test, 3);
            GenericFontManager.setFontFamily(mContext, tvViewAnalysis, 3);
        }
    }

}
