/*
 * Shows a list of weekly tests, or school adaptive tests when the global
 * PPUConstants.isSchoolAdaptiveTest flag is set. Each row's buttons and labels come from its
 * attempt status id, so the same item can offer taking, resuming or a report. Taps fan out to
 * GetTestData for taking a test, to a report activity, or to a chapter-syllabus dialog, and those
 * tasks call back into this adapter through the interfaces it implements. Weekly test starts first
 * pass a subscription and free-count check built from shared preferences and PPUConstants globals.
 * The adaptive flag is read both when holders are created and when they are bound, so it must not
 * change while one adapter instance is in use. Fields such as subjectName, testName,
 * nextWeekStartDate and pref are written by tap handlers and read later by callbacks and dialogs,
 * so the last tap decides what those see.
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
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;
import com.torvirix.tasks.TestEngineListener;
import com.torvirix.utils.UtilsFunction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides binding rows, the adapter passes itself as the listener to GetChapterCovered,
 * GetTestData and GetSamplePaperDashboardTask. That is why it carries the callback methods further
 * down: onSuccess, submitTest, endTest, itemListener and redirectReport.
 */
public class AdapterWeeklyTestList extends RecyclerView.Adapter<AdapterWeeklyTestList.MyViewHolder> implements SuccessResponseDialog, TestEngineListener, GetSamplePaperDashboardTask.GetResponseWithPosition {

    /**
     * The rows shown. The reference passed in is stored as is, and each row is read again by
     * position inside click listeners, so the list must not be reordered or shrunk without
     * notifying the adapter.
     */
    private ArrayList<AttemptedTest> live_test;

    private Context mContext;
    WeeklyTestListFragment weeklyTestListFragment;
    /**
     * total_practice_test_taken is parsed with Integer.parseInt in startWeeklyTest whenever it is
     * non-null and non-empty, so any non-empty value must be a whole number.
     */
    String allowed_test_count = "0", message = "", total_test_taken = "0", total_practice_test_taken = "0";
    /**
     * Stays null until startWeeklyTest or startAdaptiveTest assigns it. getAssignedData and
     * weeklyTaketestAttempted read it without assigning it first, so they depend on one of those
     * having run.
     */
    private SharedPreferences pref;
    /**
     * Reassigned each time a MyViewHolder is constructed; it always points at the same preferences
     * obtained from mContext.
     */
    private SharedPreferences sharedPrefrences;

    /**
     * subjectName is set when the info icon or a weekly take-test button is tapped. It is then
     * read by GetTestData calls and by the chapter dialog in weeklyTaketestAttempted.
     */
    private String subjectName = "";
    private String subjectId = "";
    /**
     * Filled from the tapped row in startWeeklyTest and shown as the next test date in
     * weeklyTaketestAttempted. It is empty if that dialog opens before any weekly test tap.
     */
    private String nextWeekStartDate = "";

    /**
     * Set by the info icon tap and used by onSuccess as the title of the syllabus data, so it
     * reflects the most recently tapped row.
     */
    private String testName = "";
    int viewPagerPos;
/**************************************************************************
 Purpose     : Adapter Constructor is use to initiate value of variable
 Parameters  : String total_practice_test_taken, Context mContext, ArrayList<AttemptedTest> live_test,
 String allowed_test_count, String message, WeeklyTestListFragment weeklyTestListFragment,
 String subjectId, int viewPagerPos, String total_test_taken
 *************************************************************************/
    public AdapterWeeklyTestList(String total_practice_test_taken, Context mContext, ArrayList<AttemptedTest> live_test, String allowed_test_count, String message, WeeklyTestListFragment weeklyTestListFragment, String subjectId,int viewPagerPos,String total_test_taken) {
        // The list and context are kept as given, not copied; later changes the caller makes to
        // the list show up here after a notify call.
        this.total_practice_test_taken = total_practice_test_taken;
        this.live_test = live_test;
        this.allowed_test_count = allowed_test_count;
        this.message = message;
        this.mContext = mContext;
        this.weeklyTestListFragment = weeklyTestListFragment;
        this.subjectId = subjectId;
        this.total_test_taken = total_test_taken;
        this.viewPagerPos=viewPagerPos;
    }

/*********************************************************************************
 Purpose     : This method use for set Layout on view
 Parameters  : ViewGroup parent, int viewType
 ReturnType  : MyViewHolder
**********************************************************************************/

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen from the global adaptive flag when the holder is created. Both
        // layouts must contain every id MyViewHolder looks up, including li_adaptive, because the
        // holder calls setVisibility on that view in both modes.
        View itemView;
        if (PPUConstants.isSchoolAdaptiveTest) {
         itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_adaptive_test_list, parent, false);
        }else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_weekly_test_list, parent, false);
        }
        return new MyViewHolder(itemView);
    }

/*********************************************************************************
 Purpose     : This method use for set data on view
 Parameters  : MyViewHolder holder, final int position
 ReturnType  : void
**********************************************************************************/

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Holders are recycled, and viewAnalysis makes this date line visible. Hiding it first
        // keeps a reused holder from showing a date that belongs to another row.
        holder.tvDateTime.setVisibility(View.GONE);
        // The countdown from an earlier binding is cancelled. Otherwise its onFinish could later
        // re-enable the take button of a holder that now shows a different row.
        if (holder.startTimer != null) {
            holder.startTimer.cancel();
            holder.startTimer = null;
        }
        try {
            // Status "1" shows the take-test button. In adaptive mode startAdaptiveTestTimer also
            // decides whether the button can be pressed yet, based on the paper start time.
            if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("1")) {
                holder.take_test.setVisibility(View.VISIBLE);
                holder.rel_take.setVisibility(View.VISIBLE);
                holder.rel_analysis.setVisibility(View.GONE);
                holder.take_test.setText(Constants.take_tests);
                holder.tvCancelled.setVisibility(View.GONE);
                if (PPUConstants.isSchoolAdaptiveTest) {
                    startAdaptiveTestTimer(position, holder);
                }
            } else if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("2")) {
                holder.take_test.setVisibility(View.VISIBLE);
                holder.rel_take.setVisibility(View.VISIBLE);
                holder.rel_analysis.setVisibility(View.GONE);
                holder.take_test.setText("Resume Test");
                holder.take_test.setAlpha(1f);
                holder.take_test.setEnabled(true);
                holder.tvCancelled.setVisibility(View.GONE);
                if (PPUConstants.isSchoolAdaptiveTest) {
                    holder.tvTestStatus.setText(Constants.live_now_adaptive);
                    holder.tvTestStatus.setTextColor(mContext.getResources().getColor(R.color.adaptive_live));
                }
            }  else {
                holder.take_test.setVisibility(View.GONE);
                if (PPUConstants.isSchoolAdaptiveTest) {
                    // Status "3" shows the score analysis plus the paper's date window in the
                    // status line.
                    if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("3")) {
                        holder.tvCancelled.setVisibility(View.GONE);
                        viewAnalysis(holder, position);
                        setDateIndicator(holder, position);
                    } else if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("4")) {
                        holder.take_test.setVisibility(View.VISIBLE);
                        holder.rel_take.setVisibility(View.VISIBLE);
                        holder.rel_analysis.setVisibility(View.GONE);
                        holder.tvCancelled.setVisibility(View.GONE);
                        startAdaptiveReportTimer(position, holder);
                        setDateIndicator(holder, position);
                    } else if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("6")) {

                        holder.take_test.setVisibility(View.VISIBLE);
                        holder.rel_take.setVisibility(View.VISIBLE);
                        holder.rel_analysis.setVisibility(View.GONE);
                        holder.tvCancelled.setVisibility(View.GONE);
                        holder.take_test.setText("Not Attempted");
                        holder.take_test.setAlpha(0.5f);
                        setDateIndicator(holder, position);
                    } else {
                        holder.take_test.setVisibility(View.GONE);
                        holder.rel_take.setVisibility(View.VISIBLE);
                        holder.rel_analysis.setVisibility(View.GONE);
                        holder.tvCancelled.setVisibility(View.VISIBLE);
                        holder.tvViewAnalysis.setVisibility(View.GONE);
                        setDateIndicator(holder, position);
                    }
                } else {
                    viewAnalysis(holder, position);
                }
            }
            // Guards the listeners below. With an empty list this method is not called, since
            // getItemCount returns 0.
            if (live_test.size() > 0) {
                if (live_test.get(position).getPaper_name() != null) {
                    holder.tvchapterName.setText(live_test.get(position).getPaper_name());
                    holder.tvchapterName.setSelected(true);
                }
                // Records the row's subject and paper names for onSuccess, sets the global
                // full-syllabus flag, and requests the paper's syllabus with this adapter as the
                // callback. The count argument is "36" in adaptive mode and "10" otherwise.
                holder.icInfo.setOnClickListener(view -> {
                    subjectName = live_test.get(position).getSubject_test_name();
                    testName = live_test.get(position).getPaper_name();
                    String count = PPUConstants.isSchoolAdaptiveTest ? "36" : "10";
                    PPUConstants.IsFullSyllabusCvered = live_test.get(position).getIs_paper_full_syllabus();
                    new GetChapterCovered(mContext, this, live_test.get(position).getPaper_id(), "get_paper_wise_syllabus", count, "");
                    UtilCommon.logFireBaseEvents(mContext, "paper_syllabus_icon", "", "", "");

                });

                // Adaptive rows go straight to the test engine. Weekly rows first pass the
                // subscription and free-count checks in startWeeklyTest.
                holder.take_test.setOnClickListener(view -> {
                    if (PPUConstants.isSchoolAdaptiveTest) {
                        startAdaptiveTest(position);
                    } else {
                        startWeeklyTest(position, holder);
                    }
                });

                // Adaptive reports open an activity directly, so the network is checked here
                // first. Weekly reports first fetch sample-paper data, and the report opens from
                // itemListener.
                holder.tvViewAnalysis.setOnClickListener(view -> {
                    if (PPUConstants.isSchoolAdaptiveTest) {
                        if (Check_Connection.checkingMyNetworkConncetion(mContext)) {
                            startAdaptiveReport(position);
                        } else {
                            Toast.makeText(mContext, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        startNonAdaptiveReport(position);
                    }
                    UtilCommon.logFireBaseEvents(mContext, "view_analysis_weekly_test", "", "", "");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Compares the paper start time with the current time, both converted to milliseconds by
     * Global_Date.dateToMillis. For example, 30 seconds before the start the status line is
     * hidden, the button is dimmed and disabled, and a 30000 ms countdown re-enables it. At or
     * after the start the row is live straight away.
     */
    private void startAdaptiveTestTimer(int position, MyViewHolder holder) {
        try {
            long startTime = Global_Date.dateToMillis(live_test.get(position).getPaper_start_time());
            long currentTime = Global_Date.dateToMillis(getCurrentDateTime());
            holder.tvTestStatus.setText(Constants.live_now_adaptive);
            holder.tvTestStatus.setTextColor(mContext.getResources().getColor(R.color.adaptive_live));
            if (currentTime < startTime) {
                holder.tvTestStatus.setVisibility(View.GONE);
                holder.take_test.setAlpha(0.5f);
                holder.take_test.setEnabled(false);
                // The timer is stored on the holder so the next onBindViewHolder can cancel it.
                // Its length is the gap to the start time.
                holder.startTimer = new CountDownTimer(startTime - currentTime, 1000) {
                    @Override
                    public void onFinish() {
                        holder.tvTestStatus.setVisibility(View.VISIBLE);
                        holder.take_test.setAlpha(1f);
                        holder.take_test.setEnabled(true);
                    }

                    // Ticks arrive every 1000 ms but do nothing; only onFinish changes the row.
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                }.start();
            } else {
                holder.tvTestStatus.setVisibility(View.VISIBLE);
                holder.take_test.setAlpha(1f);
                holder.take_test.setEnabled(true);
            }

        } catch (Exception e) {
            // If either time string cannot be parsed, the row keeps whatever enabled state and
            // visibility it had before this call.
            LogEm.e("DEBUG_EXCEPTION", e.getMessage());
        }

    }

    /**
     * Before the paper end time the take button reads "Report Awaited"; from the end time on, the
     * analysis link replaces it. This is checked only at bind time, so the row changes only when
     * it is bound again.
     */
    private void startAdaptiveReportTimer(int position, MyViewHolder holder) {
        try {
            long endTime = Global_Date.dateToMillis(live_test.get(position).getPaper_end_time());
            long currentTime = Global_Date.dateToMillis(getCurrentDateTime());
            if (currentTime < endTime) {
                holder.take_test.setText("Report Awaited");
            } else {
                holder.tvViewAnalysis.setVisibility(View.VISIBLE);
                holder.take_test.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            LogEm.e("DEBUG_EXCEPTION", e.getMessage());
        }

    }

    private void startNonAdaptiveReport(int position) {
        // The row position is handed to the task so that itemListener, which it calls back, knows
        // which row's report to open.
        new GetSamplePaperDashboardTask(mContext, subjectId, this, true, position).execute();
    }

    /**
     * Decides whether a weekly test may start, opens GetTestData through getAssignedData when it
     * may, and otherwise shows an upsell. Resuming status "2" needs any one of: active-package
     * flag "1", twenty_four_subscription equal to 1, or Util.CheckSubscriptionStatus true. A fresh
     * start needs the stricter checks below.
     */
    private void startWeeklyTest(int position, MyViewHolder holder) {
        // pref must be assigned here because getAssignedData reads the user id and name from it.
        pref= SharedPrefrences.getPreferences(mContext);
        SharedPreferences myPref1 = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
        System.out.println("subscription_ststus " + myPref1.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));

        String board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        String class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        // This local subjectId, from the session bean, hides the adapter field and is used only
        // for the subscription check. getAssignedData still sends the field given to the
        // constructor.
        String subjectId = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id();

        subjectName = live_test.get(position).getSubject_test_name();
        nextWeekStartDate = live_test.get(position).getNextStartDate();
        if (live_test.get(position).getAttempt_status_id().equalsIgnoreCase("2")) {
            if (Objects.requireNonNull(myPref1.getString(PPUConstants.ISACTIVEPACKAGE, "")).equals("1")
                    || PPUConstants.twenty_four_subscription == 1 || Util.CheckSubscriptionStatus(subjectId, class_id, board_id, mContext)) {
                getAssignedData(live_test.get(position).getAssign_auto_id(),position,holder);
            } else {
                // Users for whom PPUConstants.IsGtsUser is true get GlobalDialog's GTS dialog;
                // everyone else gets the freemium bottom sheet.
                if (PPUConstants.IsGtsUser(mContext)) {
                    new GlobalDialog().GtsDialog(mContext);
                } else {
                    SharedPreferences preferences = SharedPrefrences.getPreferences(mContext);
                    String hey = Constants.hey;
                    String username = preferences.getString(PPUConstants.USERNAME, "");
                    String message = Constants.freemiumMsg13;
                    openmsgDlg("Please subscribe to our package to access more exciting features.", 1);
                }
            }
        } else {
            // A fresh start passes when twenty_four_subscription is 1, or when
            // Util.CheckSubscriptionStatus is true and both SUBSCRIPTION_STATUS and
            // isSubscribePackActive equal "1".
            if (PPUConstants.twenty_four_subscription == 1 || (Util.CheckSubscriptionStatus(subjectId, class_id, board_id, mContext) && myPref1.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equalsIgnoreCase("1") && myPref1.getString(PPUConstants.isSubscribePackActive, "").equalsIgnoreCase("1"))) {
                try {
                    UtilCommon.logFireBaseEvents(mContext, "take_weekly_test", "", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Even after the check above passes, a user whose WEEKLY_TEST_TAKEN_COUNT is above
                // FREE_COUNT is blocked if none of the three subscription preferences equals "1".
                // For example, twenty_four_subscription 1 with count 3, free count 2 and all three
                // preferences empty still shows the upsell.
                if (PPUConstants.WEEKLY_TEST_TAKEN_COUNT > PPUConstants.FREE_COUNT &&
                        !myPref1.getString(PPUConstants.ISACTIVEPACKAGE, "").equals("1") &&
                        !myPref1.getString(PPUConstants.isSubscribePackActive, "").equals("1") &&
                        !myPref1.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equals("1")) {
                    if (PPUConstants.IsGtsUser(mContext)) {
                        new GlobalDialog().GtsDialog(mContext);
                    } else {
                        SharedPreferences preferences = SharedPrefrences.getPreferences(mContext);
                        String hey = Constants.hey;
                        String username = preferences.getString(PPUConstants.USERNAME, "");
                        String message = Constants.freemiumMsg13;
                        openmsgDlg("Please subscribe to our package to access more exciting features.", 1);
                    }
                } else {
                    getAssignedData(live_test.get(position).getAssign_auto_id(),position,holder);
                }
            } else {
                 // Users who fail the subscription check may still start while their practice
                 // count is at most 1. For example, "2" shows the upsell, while "1", "0", null or
                 // "" lead to getAssignedData.
                 if (total_practice_test_taken != null && total_practice_test_taken.length()>0 && Integer.parseInt(total_practice_test_taken)>1){
                    if (PPUConstants.IsGtsUser(mContext)) {
                        new GlobalDialog().GtsDialog(mContext);
                    } else {
                        SharedPreferences preferences = SharedPrefrences.getPreferences(mContext);
                        String hey = Constants.hey;
                        String username = preferences.getString(PPUConstants.USERNAME, "");
                        String message = Constants.freemiumMsg13;
                        openmsgDlg("Please subscribe to our package to access more exciting features.", 1);
                    }
                } else {
                    getAssignedData(live_test.get(position).getAssign_auto_id(),position,holder);
                }
            }
        }
    }

    /**
     * Starts an adaptive test through GetTestData: status "1" uses FIRST_ATTEMPT_ADAPTIVE_MODE and
     * status "2" uses SECOND_ATTEMPT_ADAPTIVE_MODE. The global PPUConstants.viewPagerPos is
     * passed, not this adapter's viewPagerPos field.
     */
    private void startAdaptiveTest(int position) {
        pref = SharedPrefrences.getPreferences(mContext);
        String user_id = pref.getString(PPUConstants.USERID, "");
        String user_name = pref.getString(PPUConstants.USERNAME, "");
        if (live_test.get(position).getAttempt_status_id().equals("1")) {
            GetTestData getTestData = new GetTestData(mContext, PPUConstants.WEEKLY_TEST_URL_V2, PPUConstants.DEPLOYMENT_MODE, PPUConstants.IRT_DOMAIN, live_test.get(position).getAssign_auto_id(), user_id, user_name, "2", TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE, PPUConstants.viewPagerPos, this, subjectId, subjectName, "slc_adaptive");
            getTestData.execute();
        } else if (live_test.get(position).getAttempt_status_id().equals("2")) {
            GetTestData getTestData = new GetTestData(mContext, PPUConstants.WEEKLY_TEST_URL_V2, PPUConstants.DEPLOYMENT_MODE, PPUConstants.IRT_DOMAIN, live_test.get(position).getAssign_auto_id(), user_id, user_name, "2", TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE, PPUConstants.viewPagerPos, this, subjectId, subjectName, "slc_adaptive");
            getTestData.execute();
        } else if (live_test.get(position).getAttempt_status_id().equals("4")) {

        }
        // Logged for every tap, including statuses that start no test.
        UtilCommon.logFireBaseEvents(mContext, "take_adaptive_test", "", "", "");

    }

    /**
     * The two global chapter counters are set to zero before the report opens. Both ids must be
     * numeric strings, or Integer.parseInt throws out of the click handler.
     */
    private void startAdaptiveReport(int position) {
        PPUConstants.selectedEfficiencyChaptersCount = 0;
        PPUConstants.selectedPerformanceChaptersCount = 0;
        Intent intent = new Intent(mContext, AdaptiveTestReportActivity.class);
        intent.putExtra("AUTO_ASSIGN_ID", Integer.parseInt(live_test.get(position).getAssign_auto_id()));
        intent.putExtra("PAPER_ID", Integer.parseInt(live_test.get(position).getPaper_id()));
        mContext.startActivity(intent);
        UtilCommon.logFireBaseEvents(mContext, "view_analysis_adaptive_test", "", "", "");

    }

    /**
     * Only in adaptive mode does this replace the status line with the start-to-end window from
     * Global_Date.ModifiedUpcomingDateForCAFoundation, rendered as HTML. The colour is set even if
     * formatting failed, overriding the live colour a recycled holder may carry.
     */
    private void setDateIndicator(MyViewHolder holder, int position) {
        if (PPUConstants.isSchoolAdaptiveTest) {
            try {
                holder.tvTestStatus.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundation(live_test.get(position).getPaper_start_time(), live_test.get(position).getPaper_end_time())));

            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tvTestStatus.setTextColor(mContext.getResources().getColor(R.color.board_paper));
        }
    }

    /**
     * Switches the row to its result view: the analysis link, the attempt date line, and a
     * progress bar holding the whole-number percentage of marks over total marks.
     */
    private void viewAnalysis(MyViewHolder holder, int position) {
        holder.tvViewAnalysis.setText(Constants.view_analysis);
        holder.tvViewAnalysis.setVisibility(View.VISIBLE);
        holder.rel_take.setVisibility(View.GONE);
        holder.rel_analysis.setVisibility(View.VISIBLE);
        holder.tvDateTime.setVisibility(View.VISIBLE);
        // Becomes "" when either attempt time cannot be parsed, so the line is then visible but
        // blank.
        String dateTime = getAttemptedDateTime(live_test.get(position).getPaper_attampted_start_time(), live_test.get(position).getPaper_attampted_end_time());
        holder.tvDateTime.setText(dateTime);
        try {
            // Marks may arrive as decimals and are truncated: "45.5" becomes 45. A string that
            // Float rejects is tried again with Integer.parseInt, and if that also throws, the
            // outer catch leaves the bar unchanged.
            int marks = 0;
            if (live_test.get(position).getMarks_obtained() != null && live_test.get(position).getMarks_obtained().length() > 0) {
                String temp = "0";
                try {
                    temp = live_test.get(position).getMarks_obtained();
                    marks = (int) Float.parseFloat(temp);
                } catch (Exception e) {
                    e.printStackTrace();
                    marks = Integer.parseInt(temp);
                }
            }
            int total = 0;
            if (live_test.get(position).getTotal_marks() != null && live_test.get(position).getTotal_marks().length() > 0) {
                total = Integer.parseInt(live_test.get(position).getTotal_marks());
            }
            // Integer arithmetic truncates, and a zero or missing total gives 0%. For example,
            // marks 45 and total 60 give 4500 / 60 = 75, shown as "75%"; marks 2 of 3 give 66.
            int result = 0;
            if (total != 0) {
                result = (marks * 100) / total;
            }
            holder.progressBar.setProgress(result);
            holder.tvProgress.setText(result + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/*********************************************************************************
 Purpose     : This method use for get Size of variable or a list
 Parameters  : None
 ReturnType  : int
**********************************************************************************/

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return (live_test != null && live_test.size() > 0) ? live_test.size() : 0;
    }

/*********************************************************************************
 Purpose     : it is used to initialise view using id
**********************************************************************************/

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image_icon;
        TextView tvTestStatus;
        TextView tvchapterName;
        ImageView icInfo;
        ProgressBar progressBar;
        TextView tvDateTime;
        TextView take_test, tvViewAnalysis, tvProgress, tvCancelled;
        RelativeLayout rel_take, rel_analysis;
        /**
         * Owned by the holder so that each rebinding can cancel the previous countdown. It is null
         * when no countdown is pending.
         */
        CountDownTimer startTimer;

        /**
         * Looks up the views once and applies the mode-specific icons, using the adaptive flag as
         * it is when the holder is built. The adaptive block li_adaptive is only shown or hidden
         * and is not kept as a field.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTestStatus = itemView.findViewById(R.id.tvTestStatus);
            tvchapterName = itemView.findViewById(R.id.tvchapterName);
            icInfo = itemView.findViewById(R.id.icInfo);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            take_test = itemView.findViewById(R.id.take_test);
            tvCancelled = itemView.findViewById(R.id.tv_cancelled);
            tvProgress = itemView.findViewById(R.id.tvProgress);
            progressBar = itemView.findViewById(R.id.progressBar);
            LinearLayout llAdaptive = itemView.findViewById(R.id.li_adaptive);
            tvViewAnalysis = itemView.findViewById(R.id.tvViewAnalysis);
            image_icon = itemView.findViewById(R.id.image_icon);
            if (PPUConstants.isSchoolAdaptiveTest) {
                image_icon.setImageResource(R.drawable.ic_adaptive_test);
                icInfo.setImageResource(R.drawable.ic_adaptive_info);
                tvTestStatus.setVisibility(View.VISIBLE);
                llAdaptive.setVisibility(View.VISIBLE);
            } else {
                image_icon.setImageResource(R.drawable.ic_weekly_test);
                tvTestStatus.setVisibility(View.GONE);
                tvCancelled.setVisibility(View.GONE);
                llAdaptive.setVisibility(View.GONE);
            }
            rel_take = itemView.findViewById(R.id.rel_take);
            rel_analysis = itemView.findViewById(R.id.rel_analysis);
            sharedPrefrences = SharedPrefrences.getPreferences(mContext);
            // All four text views get font family 3 from GenericFontManager.
            GenericFontManager.setFontFamily(mContext, tvTestStatus, 3);
            GenericFontManager.setFontFamily(mContext, tvchapterName, 3);
            GenericFontManager.setFontFamily(mContext, take_test, 3);
            GenericFontManager.setFontFamily(mContext, tvViewAnalysis, 3);
        }
    }

    /**
     * Starts the weekly test engine for the row, or shows a toast when offline. Status "2" uses
     * SECOND_ATTEMPT_RESUME_MODE and every other status uses FIRST_ATTEMPT_RESUME_MODE, both
     * tagged "weekly_dashboard" with isPending false. The assign id is read from the row again
     * rather than from the parameter.
     */
    private void getAssignedData(String assign_auto_id, int position, MyViewHolder holder) {
        if (new InternetStatus(mContext).isConnectingToInternet()) {
            // Relies on pref having been set by startWeeklyTest, its only caller here.
            String user_id =pref.getString(PPUConstants.USERID,"");
            String user_name = pref.getString(PPUConstants.USERNAME,"");
            Boolean isPending = false;
            if(live_test.get(position).getAttempt_status_id().equalsIgnoreCase("2")){
                GetTestData getTestData= new GetTestData(mContext,PPUConstants.WEEKLY_TEST_URL_V2,PPUConstants.DEPLOYMENT_MODE,PPUConstants.IRT_DOMAIN,live_test.get(position).getAssign_auto_id(),user_id,user_name,"2",TestEngineMode.SECOND_ATTEMPT_RESUME_MODE, PPUConstants.viewPagerPos,this,subjectId,subjectName,"weekly_dashboard",isPending);
                getTestData.execute();
            }else {
                GetTestData getTestData = new GetTestData(mContext, PPUConstants.WEEKLY_TEST_URL_V2, PPUConstants.DEPLOYMENT_MODE, PPUConstants.IRT_DOMAIN, live_test.get(position).getAssign_auto_id(), user_id, user_name, "2", TestEngineMode.FIRST_ATTEMPT_RESUME_MODE, PPUConstants.viewPagerPos, this, subjectId, subjectName,"weekly_dashboard",isPending);
                getTestData.execute();

           }
        } else {
            Toast.makeText(mContext, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback passed as this to GetChapterCovered from the info icon. It turns the
     * chapters_covered array into chapter and topic models titled with testName, then opens the
     * syllabus dialog.
     */
    @Override
    public void onSuccess(String SuccessResponse) {
        ArrayList<ModelChapterCovered> modelChapterCoveredsList = new ArrayList<>();
        ArrayList<ModelChapterList> modellist = new ArrayList<>();
        try {
            JSONObject jsonobject = new JSONObject(SuccessResponse);
            // optJSONArray returns null when the key is absent; the dialog still opens, with an
            // empty list.
            JSONArray jsonArray = jsonobject.optJSONArray("chapters_covered");
            ModelChapterCovered modelChapterCovered = new ModelChapterCovered();
            modelChapterCovered.setSubject_name(testName);
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ArrayList<String> chapterList = new ArrayList<>();
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getJSONArray throws when a chapter has no topic array; the inner catch
                        // logs it and skips only that chapter.
                        JSONArray chapter = jsonObject.getJSONArray("topic");
                        ModelChapterList model = new ModelChapterList();
                        model.setChapter_name(jsonObject.optString("container_name"));

                        if (chapter != null && chapter.length() > 0) {
                            for (int j = 0; j < chapter.length(); j++) {
                                chapterList.add(chapter.getJSONObject(j).optString("container_name"));
                            }
                        }
                        model.setTopiclist(chapterList);
                        modellist.add(model);
                        // One ModelChapterCovered is reused for the whole response, and its
                        // chapter list grows with each chapter added.
                        modelChapterCovered.setChapterLists(modellist);
                        modelChapterCoveredsList.add(modelChapterCovered);
                    } catch (Exception e) {
                        LogEm.e("EM", e.getMessage());
                    }
                }
            }
            chapterCovered(modelChapterCoveredsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Test engine callback; only logs an analytics event named for the current mode.
     */
    @Override
    public void submitTest() {
        if (PPUConstants.isSchoolAdaptiveTest) {
            UtilCommon.logFireBaseEvents(mContext, "submit_adaptive_test", "", "", "");
        } else {
            UtilCommon.logFireBaseEvents(mContext, "submit_weekly_test", "", "", "");
        }
    }

    /**
     * Test engine callback; only logs an analytics event named for the current mode.
     */
    @Override
    public void endTest() {
        if (PPUConstants.isSchoolAdaptiveTest) {
            UtilCommon.logFireBaseEvents(mContext, "end_adaptive_test", "", "", "");
        } else {
            UtilCommon.logFireBaseEvents(mContext, "end_weekly_test", "", "", "");
        }
    }

    /**
     * Builds and shows the syllabus dialog: a vertical RecyclerView driven by
     * AdapterWeeklyChapterCovered, a mode-specific title, and a close icon. Any failure, such as a
     * missing view id, is logged and no dialog appears.
     */
    private void chapterCovered(ArrayList<ModelChapterCovered> modelChapterCoveredArrayList) {
        try {
            Dialog instruction_dialog;

            // Tablets, as detected by UtilsFunction.isTabletDevice, get the tablet dialog style.
            if (UtilsFunction.isTabletDevice(mContext)) {
                instruction_dialog = new Dialog(mContext, R.style.Instruction_Dialog_tab);
            } else {
                instruction_dialog = new Dialog(mContext, R.style.Instruction_Dialog);
            }
            instruction_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (instruction_dialog != null && instruction_dialog.getWindow() != null) {
                // A transparent window background leaves the layout's own background as the only
                // visible frame.
                instruction_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            LayoutInflater li = LayoutInflater.from(mContext);
            View dialogView = li.inflate(R.layout.dialog_weekly_chapters_covered, null);
            instruction_dialog.getWindow().setGravity(Gravity.CENTER);
            instruction_dialog.setContentView(dialogView);
            TextView title = instruction_dialog.findViewById(R.id.title);
            GenericFontManager.setFontFamily(mContext, title, 2);
            if (PPUConstants.isSchoolAdaptiveTest) {
                title.setText("Topics Covered");
                UtilCommon.logFireBaseEvents(mContext, "paper_syllabus_icon", "", "", "");
            } else {
                title.setText("Syllabus Covered");
            }
            RecyclerView rv_chapter_list = instruction_dialog.findViewById(R.id.rv_chapter_list);
            rv_chapter_list.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL,
                    false);
            rv_chapter_list.setLayoutManager(manager);
            rv_chapter_list.setItemAnimator(new DefaultItemAnimator());
            // A final copy is needed so the anonymous close listener can reference the dialog.
            final Dialog finalInstruction_dialog = instruction_dialog;
            ImageView cross_icon = instruction_dialog.findViewById(R.id.cross_icon);
            cross_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finalInstruction_dialog != null && finalInstruction_dialog.isShowing()) {
                        finalInstruction_dialog.dismiss();
                    }
                }
            });
            AdapterWeeklyChapterCovered adapterWeeklyChapterCovered = new AdapterWeeklyChapterCovered(mContext, modelChapterCoveredArrayList, "");
            rv_chapter_list.setAdapter(adapterWeeklyChapterCovered);
            // Gravity is set again after show so the window stays centred once it is displayed.
            if (!instruction_dialog.isShowing()) {
                instruction_dialog.show();
                instruction_dialog.getWindow().setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        }
    }

    /**
     * Shows the freemium bottom sheet with the given message. It offers a purchase link to
     * Buy_Pager, and a video link that appears only when Singleton.Service_url is non-empty.
     * Tablets get their own style, image handling and an 800 by 700 window. The callingFrom
     * argument does not change anything.
     */
    private void openmsgDlg(String message, int callingFrom) {
        final BottomSheetDialog bottomSheetDialog;
        if (Device_info.isTablet(mContext)) {
            bottomSheetDialog = new BottomSheetDialog(mContext,R.style.BottomSheetDialog);
        } else {
            bottomSheetDialog = new BottomSheetDialog(mContext);
        }
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.setContentView(R.layout.dialog_freemium_model);

        ImageView imgcircle = bottomSheetDialog.findViewById(R.id.circle_img);

        if (Device_info.isTablet(mContext)) {
            // Only tablets with screenInches above 8 get the image scaled down through resize;
            // other tablets use it as the view background instead.
            if (BaseActivity_Dashboard.screenInches > 6.5 && BaseActivity_Dashboard.screenInches > 8) {
                imgcircle.setImageResource(0);
                imgcircle.setImageDrawable(resize(mContext.getResources().getDrawable(R.drawable.ic_weekly_freemium_tablet), mContext));
            } else {
                imgcircle.setBackgroundResource(R.drawable.ic_weekly_freemium_tablet);
            }
        } else {
            imgcircle.setImageResource(R.drawable.ic_weekly_freemium);
        }

        final ImageView img_cancel = bottomSheetDialog.findViewById(R.id.img_cancel);
        final TextView txtRevised = bottomSheetDialog.findViewById(R.id.txt_revised);
        final TextView txtNCERT = bottomSheetDialog.findViewById(R.id.txt_NCERT);
        final TextView txtPrevious = bottomSheetDialog.findViewById(R.id.txt_previous);
        final TextView txtPlaylist = bottomSheetDialog.findViewById(R.id.txt_Playlist);
        final TextView txtExtra = bottomSheetDialog.findViewById(R.id.txt_Extra);

        // Of the optional lines, the extra line is shown and the previous-papers and playlist
        // lines are hidden; each is null-checked because the layout may not contain it.
        if (txtExtra != null) {
            txtExtra.setVisibility(View.VISIBLE);
        }
        if (txtPrevious != null) {
            txtPrevious.setVisibility(View.GONE);
        }
        if (txtPlaylist != null) {
            txtPlaylist.setVisibility(View.GONE);
        }

        if (txtExtra != null) {
            txtExtra.setText(Constants.freemiumMsg11);
        }

        if (txtRevised != null) {
            txtRevised.setText(Constants.freemiummsg7);
        }

        if (txtNCERT != null) {
            txtNCERT.setText(Constants.freemiummsg8);
        }

        txtNCERT.setVisibility(View.GONE);
        TextView show_txt1 = bottomSheetDialog.findViewById(R.id.show_txt1);
        // This text is fixed and does not depend on the user's real test counts.
        show_txt1.setText("2 out of 2 tests taken per day.");

        TextView show_txt = bottomSheetDialog.findViewById(R.id.show_txt);
        show_txt.setText(message);
        show_txt.setVisibility(View.VISIBLE);
        show_txt1.setVisibility(View.VISIBLE);
        if (txtRevised != null) {
            // The revised-video link is shown only when a service URL exists, matching the check
            // in its click handler.
            if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("")) {
                txtRevised.setVisibility(View.VISIBLE);
            } else {
                txtRevised.setVisibility(View.GONE);
            }
        } else {
            txtRevised.setVisibility(View.GONE);
        }

        // Closes the sheet before opening the purchase screen.
        txtExtra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                Intent intent = new Intent(mContext, Buy_Pager.class);
                mContext.startActivity(intent);
            }
        });

        txtRevised.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (!Singleton.Service_url.equalsIgnoreCase("")) {
                        // Any picture-in-picture player is stopped through Utils before a new
                        // player starts.
                        Utils.stopMainVideoPlayerinPip(mContext);

                        // PPUConstants.Exoplayer2 chooses between the two player activities; both
                        // receive the same extras.
                        if (PPUConstants.Exoplayer2) {
                            // Intent extras are keyed by name, so the second "content_id" replaces
                            // the 3, and the player receives Singleton.Service_content_id.
                            Intent intent1 = new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", Singleton.Service_content_id)
                                    .putExtra("which_screen_lpt", "new_learn_flow")
                                    .putExtra("service_id", Singleton.Service_id)
                                    .putExtra("icon_color", Singleton.Service_icon_color)
                                    .putExtra("anim_service_id", Singleton.Service_id)
                                    .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                    .putExtra("content_type", 3);
                            mContext.startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(Singleton.Service_url))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", Singleton.Service_content_id)
                                    .putExtra("which_screen_lpt", "new_learn_flow")
                                    .putExtra("service_id", Singleton.Service_id)
                                    .putExtra("icon_color", Singleton.Service_icon_color)
                                    .putExtra("anim_service_id", Singleton.Service_id)
                                    .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                    .putExtra("content_type", 3);
                            mContext.startActivity(intent1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not a video was started, so the sheet closes on every tap.
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        img_cancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        // Tablet sheets get a fixed 800 by 700 pixel window, centred.
        if (Device_info.isTablet(mContext)) {
            bottomSheetDialog.getWindow().setLayout(800, 700);
            bottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        }
        bottomSheetDialog.show();
        // Utils.maintainFreemiumShowCount is called after show, so it runs each time the sheet
        // opens.
        Utils.maintainFreemiumShowCount(mContext);
    }


    /**
     * Shows the weekly limit dialog with the next test date taken from nextWeekStartDate. Yes
     * saves the selected subject and opens the chapter screen; no just closes the dialog. It reads
     * pref and nextWeekStartDate, so startWeeklyTest must have run first.
     */
    public void weeklyTaketestAttempted() {
        try {

            Dialog instruction_dialog;
            if (Device_info.isTablet(mContext)) {
                instruction_dialog = new Dialog(mContext, R.style.Instruction_Dialog_tab2);
        } else {
                instruction_dialog = new Dialog(mContext, R.style.Instruction_Dialog);
            }
            instruction_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (instruction_dialog != null && instruction_dialog.getWindow() != null) {
                instruction_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            LayoutInflater li = LayoutInflater.from(mContext);
            View dialogView = li.inflate(R.layout.dialog_weekly_take_test, null);
            instruction_dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            instruction_dialog.getWindow().setGravity(Gravity.CENTER);
            instruction_dialog.setContentView(dialogView);
            TextView et_msg1 = instruction_dialog.findViewById(R.id.tv_msg1);
            TextView et_msg2 = instruction_dialog.findViewById(R.id.tv_msg2);
            // pref is not assigned here; if it is still null, the exception is caught and only
            // logged.
            String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");

            String msg1 = "You can attempt only two test in a week.";
            // Board id "180" gets the one-test wording; every other board gets the two-test
            // wording.
            if (boardId.equalsIgnoreCase("180")) {
                msg1 = "You can attempt only one test in a week.";
            }
            String msg2 = "We recommend you to practice for the next Weekly Test, coming up on " + (Global_Date.parseDateformate(nextWeekStartDate) + ".");


            // The same date suffix is passed separately with the full message to
            // Utils.spannableStringBuilder.
            String date = (Global_Date.parseDateformate(nextWeekStartDate) + ".");
            et_msg1.setText(msg1);

            et_msg2.setText(Utils.spannableStringBuilder(mContext, msg2, date));

            final Dialog finalInstruction_dialog = instruction_dialog;
            TextView btn_yes = instruction_dialog.findViewById(R.id.yes);
            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The subject name and id come from the session's selected subject, while
                    // PPUConstants.Indo_SubjectName and the intent use the row's subjectName.
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                    editor.putString(PPUConstants.USER_SUBJECT_NAME, GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_name());
                    PPUConstants.Indo_SubjectName = subjectName;
                    editor.putString(PPUConstants.USER_SUBJECT_ID, GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id());
                    editor.apply();

                    // Tablets open the tab variant of the chapter screen; both receive the same
                    // extras.
                    if (Device_info.isTablet(mContext)) {
                        Intent intent = new Intent(mContext, Indo_Activity_Chapter_tab.class);
                        intent.putExtra("SUBJECT_NAME", subjectName);
                        intent.putExtra("Img URL", "");
                        intent.putExtra("Video_count", "");
                        intent.putExtra("Img Color", mContext.getResources().getColor(R.color.colorPrimary));
                        mContext.startActivity(intent);
                } else {
                        Intent intent = new Intent(mContext, Indo_Activity_Chapter.class);
                        intent.putExtra("Img URL", "");
                        intent.putExtra("SUBJECT_NAME", subjectName);
                        intent.putExtra("Video_count", "");
                        intent.putExtra("Img Color", mContext.getResources().getColor(R.color.colorPrimary));
                        mContext.startActivity(intent);
                    }

                    // The host activity is finished after navigation, so mContext must be an
                    // Activity or the cast fails inside the click handler.
                    finalInstruction_dialog.dismiss();
                    ((Activity) mContext).finish();


                }
            });
            TextView btn_no = instruction_dialog.findViewById(R.id.no);
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finalInstruction_dialog.dismiss();
                }
            });
            if (!instruction_dialog.isShowing()) {
                instruction_dialog.show();
            }
        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        }

    }

    /**
     * Scales a bitmap drawable to 80% of its width and 70% of its height without filtering; a 500
     * by 400 image becomes 400 by 280. The drawable must be a BitmapDrawable, or the cast throws.
     */
    private Drawable resize(Drawable image, Context context) {
        Bitmap scaledBitmap;
        Bitmap b = ((BitmapDrawable) image).getBitmap();
        double sizeInDP2 = b.getWidth() * 0.8;
        double sizeInDP3 = b.getHeight() * .7;
        scaledBitmap = Bitmap.createScaledBitmap(b, (int) sizeInDP2, (int) sizeInDP3, false);
        return new BitmapDrawable(context.getResources(), scaledBitmap);
    }

    /**
     * Left empty; weekly reports are opened from itemListener instead.
     */
    @Override
    public void redirectReport(String testReportURL, int position) {

    }

    /**
     * Callback from the GetSamplePaperDashboardTask started in startNonAdaptiveReport, with that
     * row's position. It always opens WeeklyTestReportsActivity for the row and clears the two
     * global mode flags first.
     */
    @Override
    public void itemListener(String response, int position) {
        boolean isSamplePaperPresent = false;
        PPUConstants.isSchoolAtHomeMode = false;
        PPUConstants.isFoundationMode = false;
        Intent intent = new Intent(mContext, WeeklyTestReportsActivity.class);
        intent.putExtra("week_auto_id", live_test.get(position).getAssign_auto_id());
        intent.putExtra("which_module", "weekly_test");
        intent.putExtra("from", "weekly_test");
        intent.putExtra("paper_name", live_test.get(position).getPaper_name());

        // isSamplePaperPresent becomes true only when the message is "success" and subject_data
        // has at least one entry. A null, empty or malformed response still opens the report, with
        // false.
        if (response != null && !response.isEmpty()) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);
                if (jsonObject.optString("message").equalsIgnoreCase("success")) {
                    SamplePaperSubject samplePaperSubject = new SamplePaperSubject();
                    samplePaperSubject.setSubject_name(jsonObject.optString("subject_name"));
                    samplePaperSubject.setSubject_id(jsonObject.optString("subject_id"));
                    if (jsonObject.has("subject_data")) {
                        JSONArray jSubjectDataArray = jsonObject.getJSONArray("subject_data");
                        if (jSubjectDataArray != null && jSubjectDataArray.length() > 0) {
                            isSamplePaperPresent = true;

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra("isSamplePaperPresent", isSamplePaperPresent);
        mContext.startActivity(intent);
    }

    /**
     * The two-argument success callback is left empty; the syllabus is handled by the one-argument
     * onSuccess.
     */
    @Override
    public void onSuccess(String SuccessResponse, String message) {

    }

    /**
     * Formats the device's current time as "yyyy-MM-dd HH:mm:ss" in the default locale, so the
     * current time passes through the same Global_Date.dateToMillis call as the paper times.
     */
    public String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Turns two "yyyy-MM-dd HH:mm:ss" attempt times into "dd MMM, yyyy(hh:mm a to hh:mm a)", with
     * the date taken from the start time. If any conversion throws, it returns "".
     */
    private String getAttemptedDateTime(String strAttemptedStartDate, String attemptedEndDate) {
        String attemptedDateTime = "";
        try {

            String stringDateFormat = "yyyy-MM-dd HH:mm:ss";
            String displayStringDate = DateUtility.getCurrentTimeUsingDate(strAttemptedStartDate, stringDateFormat, "dd MMM, yyyy");
            String stringTimeFormat = "hh:mm a";
            String displayStringStartTime = DateUtility.getCurrentTimeUsingDate(strAttemptedStartDate, stringDateFormat, stringTimeFormat);
            String displayTestendTime = DateUtility.getCurrentTimeUsingDate(attemptedEndDate, stringDateFormat, stringTimeFormat);
            attemptedDateTime = displayStringDate + "(" + displayStringStartTime + " to " + displayTestendTime + ")";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return attemptedDateTime;
    }

    /**
     * Always returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing into the Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }

}
