/*
 * Adapter that fills a RecyclerView with one row per assessment component (an
 * InstatntChapterTest). Each row gets an icon, a lock overlay driven by static PPUConstants flags,
 * a date range and up to two countdowns. onBindViewHolder picks the row's kind from its component
 * name or id and works out the remaining window from the item's server current time and end date.
 * It then branches on start_timer_sec: show a start countdown that hands over to a join countdown,
 * show the join countdown at once, or ask the server through manageUserPaperAttemptedStatus. That
 * request's body comes from upcomingWeeklyTestJsonToPost, signed by createChecksum. The
 * constructor casts the Context to Activity, so the adapter must be built with an Activity.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.eyse.InstantTestReport;
import com.Mivinex.india_new_jan_2019.go_to_school.AssessmentTestListActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.InstatntChapterTest;
import com.Mivinex.india_new_jan_2019.go_to_school.PracticeSubjectListActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.instant_test.InstantTestActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binding is stateless per row: every visibility and text a branch depends on is set again on each
 * bind, because recycled holders keep whatever the previous item left on them.
 */
public class AdapterAssessmentTest extends RecyclerView.Adapter<AdapterAssessmentTest.MyViewHolder> {

    /**
     * Held by reference rather than copied, so later changes made by the caller are what
     * getItemCount and onBindViewHolder read by position.
     */
    private ArrayList<InstatntChapterTest> allClasses;
    private Context mContext;
    /**
     * Used only to build the request body and the checksum string; a null value is written into
     * the checksum as the text "null", which becomes "NULL" after upper-casing.
     */
    String user_id, board_id, class_id;
    /**
     * Forwarded unchanged as the "subject_list" extra, and only to InstantTestActivity.
     */
    private String subjectList;
    /**
     * Stays null if the package lookup fails, and upcomingWeeklyTestJsonToPost then leaves out
     * both app_version and platform_type.
     */
    private PackageInfo pInfo;
    /**
     * Passed as an extra under the key PPUConstants.ModuleMode to every list or test screen the
     * row opens; the report screen does not receive it.
     */
    private int ModuleMode;

    /**
     * Screen width in pixels, read once in the constructor from the default display.
     */
    int width;

    /**
     * Screen height in pixels, captured together with width.
     */
    int height;
    SharedPreferences pref;

    /**
     * mContext must be an Activity or the cast below throws ClassCastException; the list and ids
     * are stored as given without checks.
     */
    public AdapterAssessmentTest(Context mContext, ArrayList<InstatntChapterTest> allClasses, String user_id, String board_id, String class_id, String subjectList, int moduleMode) {
        this.allClasses = allClasses;
        this.mContext = mContext;
        this.user_id = user_id;
        this.board_id = board_id;
        this.class_id = class_id;
        this.subjectList = subjectList;
        ModuleMode = moduleMode;

        // The display size is read once here, so a later rotation is not reflected in width and
        // height.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        pref = SharedPrefrences.getPreferences(mContext);
        // Looks up this app's own package so its versionName can be sent with each request; on
        // NameNotFoundException the stack trace is printed and pInfo stays null.
        try {
            pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's views once so binding avoids repeated lookups. Its own onClick does
     * nothing; the real click handlers are attached to rel_weekly_test and rel_Report in
     * onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout startTestTimeLayout;
        RelativeLayout leftTestTimeLayout;
        LinearLayout testAttemptTextLayout;

        LinearLayout dateAnnounceSoonLayout;
        ImageView comp_icon_image_include, img_new_tag;
        private FrameLayout frame_lock;
        private LinearLayout linear_test_inner;
        LinearLayout li_lock;
        TextView tv_testName, weekly_test_paper_name, txtTime;

        TextView txt_left_to_join, date_to_be_announced, txt_weekly_test_attempted, tv_ViewReport, paper_time_text;
        RelativeLayout rel_Report;
        RelativeLayout rel_weekly_test;
        CountdownView left_test_countdown, start_test_countdown;
        LinearLayout linearTextPaperLayout;
        TextView tvDaateFor, test_is, tv_live_now;
        LinearLayout linearTestLive;

        public MyViewHolder(View view) {
            super(view);

            startTestTimeLayout = view.findViewById(R.id.start_test_time_layout);
            leftTestTimeLayout = view.findViewById(R.id.left_test_time_layout);
            testAttemptTextLayout = view.findViewById(R.id.test_attempt_text_layout);
            dateAnnounceSoonLayout = view.findViewById(R.id.date_announce_soon_layout);
            comp_icon_image_include = view.findViewById(R.id.comp_icon_image_include);
            img_new_tag = view.findViewById(R.id.img_new_tag);
            frame_lock = view.findViewById(R.id.frame_lock);
            linear_test_inner = view.findViewById(R.id.linear_test_inner);
            li_lock = view.findViewById(R.id.li_lock);
            tv_testName = view.findViewById(R.id.tv_testName);
            weekly_test_paper_name = view.findViewById(R.id.weekly_test_paper_name);
            txtTime = view.findViewById(R.id.txtTime);

            txt_left_to_join = view.findViewById(R.id.txt_left_to_join);
            date_to_be_announced = view.findViewById(R.id.date_to_be_announced);
            txt_weekly_test_attempted = view.findViewById(R.id.txt_weekly_test_attempted);
            tv_ViewReport = view.findViewById(R.id.tv_ViewReport);
            paper_time_text = view.findViewById(R.id.paper_time_text);
            rel_Report = view.findViewById(R.id.rel_Report);
            rel_weekly_test = view.findViewById(R.id.rel_weekly_test);

            left_test_countdown = view.findViewById(R.id.left_test_countdown);
            start_test_countdown = view.findViewById(R.id.start_test_countdown);
            linearTextPaperLayout = view.findViewById(R.id.linearTextPaperLayout);

            tvDaateFor = view.findViewById(R.id.date_for);
            test_is = view.findViewById(R.id.test_is);
            tv_live_now = view.findViewById(R.id.tv_live_now);
            linearTestLive = view.findViewById(R.id.linearTestLive);


            // Selected state is set only here and never cleared during binding, so it carries over
            // to every item this holder later shows.
            weekly_test_paper_name.setSelected(true);
            paper_time_text.setSelected(true);
            startTestTimeLayout.setSelected(true);
            leftTestTimeLayout.setSelected(true);


            // The title uses font style 2 and the other texts use 3; the numbers are passed
            // straight to GenericFontManager.
            GenericFontManager.setFontFamily(mContext, tv_testName, 2);
            GenericFontManager.setFontFamily(mContext, weekly_test_paper_name, 3);
            GenericFontManager.setFontFamily(mContext, txtTime, 3);
            GenericFontManager.setFontFamily(mContext, txt_left_to_join, 3);
            GenericFontManager.setFontFamily(mContext, date_to_be_announced, 3);
            GenericFontManager.setFontFamily(mContext, txt_weekly_test_attempted, 3);
            GenericFontManager.setFontFamily(mContext, tv_ViewReport, 3);
            GenericFontManager.setFontFamily(mContext, paper_time_text, 3);

        }

        /**
         * Called from onViewDetachedFromWindow so an animation still running on a row that scrolls
         * off does not carry on into its next use.
         */
        public void clearAnimation() {
            itemView.clearAnimation();
        }

        @Override
        public void onClick(View v) {

        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return allClasses != null ? allClasses.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        InstatntChapterTest instatntChapterTest = allClasses.get(position);


        // An item counts as Instant Test if either the name matches case-insensitively or the id
        // is "38"; getComponent_name must be non-null here or this throws.
        if (instatntChapterTest.getComponent_name().equalsIgnoreCase("Instant Test") || instatntChapterTest.getComponent_id().equalsIgnoreCase("38")) {

            //--------------Instant Test-----------------
            holder.comp_icon_image_include.setImageResource(R.drawable.assessment_icon_one_1);

            // Each kind is unlocked only when its own flag equals "1". The flag is read at bind
            // time, so changing it later has no effect until the rows are bound again.
            if (PPUConstants.isGtsInstantTestActive.equalsIgnoreCase("1")) {
                holder.linear_test_inner.setAlpha(1.0f);
                holder.li_lock.setVisibility(View.GONE);
            } else {
                // Locked rows are dimmed to 30% opacity and show li_lock; both branches set both
                // values so a recycled row never keeps the other state.
                holder.linear_test_inner.setAlpha(0.3f);
                holder.li_lock.setVisibility(View.VISIBLE);
            }
        } else {
            // Chapter Test is matched by name only. Any item that is neither Instant nor Chapter
            // Test falls through to the practice-test flag.
            if (instatntChapterTest.getComponent_name().equalsIgnoreCase("Chapter Test")) {
                //--------------Chapter Test-----------------
                holder.comp_icon_image_include.setImageResource(R.drawable.assessment_icon_two_1);

                if (PPUConstants.isGtsChapterTestActive.equalsIgnoreCase("1")) {
                    holder.linear_test_inner.setAlpha(1.0f);
                    holder.li_lock.setVisibility(View.GONE);

                } else {
                    holder.linear_test_inner.setAlpha(0.3f);
                    holder.li_lock.setVisibility(View.VISIBLE);

                }
            } else {
                //--------------Practice Paper-----------------
                if (PPUConstants.isGtsPracticeTestActive.equalsIgnoreCase("1")) {
                    holder.linear_test_inner.setAlpha(1.0f);
                    holder.li_lock.setVisibility(View.GONE);
                } else {
                    holder.linear_test_inner.setAlpha(0.3f);
                    holder.li_lock.setVisibility(View.VISIBLE);
                }
            }
        }


        // The date line and live marker appear only when both dates are non-null and non-empty. On
        // ParseException the text view keeps whatever text it showed before.
        if (instatntChapterTest.getStart_date() != null && instatntChapterTest.getEnd_date() != null && !instatntChapterTest.getStart_date().isEmpty() && !instatntChapterTest.getEnd_date().isEmpty()) {
            holder.paper_time_text.setVisibility(View.VISIBLE);
            holder.linearTestLive.setVisibility(View.VISIBLE);
            try {
                holder.paper_time_text.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundation(instatntChapterTest.getStart_date(), instatntChapterTest.getEnd_date())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {

            holder.paper_time_text.setVisibility(View.GONE);

            holder.linearTestLive.setVisibility(View.GONE);
        }

        // Only an empty paper name takes this branch; a null paper name goes to the else branch
        // below, where a non-"6" item passes the null to setText.
        if (instatntChapterTest.getPaper_name() != null && instatntChapterTest.getPaper_name().equalsIgnoreCase("")) {

            holder.weekly_test_paper_name.setText(instatntChapterTest.getComponent_name());
            holder.tv_testName.setText(instatntChapterTest.getComponent_name());

            // Id "6" marks a practice test in both branches: icon three, a fixed title, no
            // countdowns and the fixed preparedness line instead of a date.
            if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                holder.comp_icon_image_include.setImageResource(R.drawable.assessment_icon_three_1);
                holder.weekly_test_paper_name.setText("Practice Test");
                holder.tv_testName.setText("Practice Test");

                holder.start_test_countdown.setVisibility(View.GONE);
                holder.left_test_countdown.setVisibility(View.GONE);
                holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                holder.txt_weekly_test_attempted.setText("Assess your subject specific preparedness");
                holder.testAttemptTextLayout.setVisibility(View.VISIBLE);
                holder.img_new_tag.setVisibility(View.GONE);
                holder.linearTextPaperLayout.setVisibility(View.GONE);

                holder.linearTestLive.setVisibility(View.GONE);
            }

        } else {
            // Reached with a non-empty or null paper name; the id "6" handling repeats the
            // empty-name case.
            if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                holder.comp_icon_image_include.setImageResource(R.drawable.assessment_icon_three_1);
                holder.weekly_test_paper_name.setText("Practice Test");
                holder.tv_testName.setText("Practice Test");
                holder.start_test_countdown.setVisibility(View.GONE);
                holder.left_test_countdown.setVisibility(View.GONE);
                holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                holder.txt_weekly_test_attempted.setText("Assess your subject specific preparedness");
                holder.testAttemptTextLayout.setVisibility(View.VISIBLE);
                holder.img_new_tag.setVisibility(View.GONE);
                holder.linearTextPaperLayout.setVisibility(View.GONE);

                holder.linearTestLive.setVisibility(View.GONE);

            } else {
                // Non-practice rows show the paper name in white on a transparent background and
                // the date-announce layout. The start_timer_sec switch below can hide that layout
                // again.
                holder.weekly_test_paper_name.setText(instatntChapterTest.getPaper_name());
                holder.weekly_test_paper_name.setTextColor(Color.WHITE);
                holder.weekly_test_paper_name.setBackgroundColor(Color.TRANSPARENT);
                holder.tvDaateFor.setVisibility(View.GONE);
                holder.tv_testName.setText(instatntChapterTest.getComponent_name());
                holder.start_test_countdown.setVisibility(View.GONE);
                holder.left_test_countdown.setVisibility(View.GONE);
                holder.dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
            }
        }


        // This is the remaining window in milliseconds: the end date minus the server-supplied
        // current time, both parsed by Global_Date.millisfromdate. For example, a current time of
        // 10:00:00 and an end of 10:45:00 give 2,700,000. It stays 0 when the current time is
        // missing or the end date is missing or empty, and it goes negative once the end date is
        // past.
        long different_between_currentTime_and_graceTime = 0;

        // The window is computed only when the current time is present; otherwise it stays 0 and
        // every countdown below starts from 0 or less.
        if (instatntChapterTest.getCurrentTime() != null && !instatntChapterTest.getCurrentTime().isEmpty() && !instatntChapterTest.getCurrentTime().equalsIgnoreCase("")) {


            // Both this and the end date go through the same Global_Date.millisfromdate, so the
            // difference is independent of the format as long as both strings share it.
            long currentLeftTestTime = Global_Date.millisfromdate(instatntChapterTest.getCurrentTime());

            if (instatntChapterTest.getEnd_date() != null && !instatntChapterTest.getEnd_date().equalsIgnoreCase("")) {
                long graceTime = Global_Date.millisfromdate(instatntChapterTest.getEnd_date());

                different_between_currentTime_and_graceTime = graceTime - currentLeftTestTime;
            }
        }

        // Copied into a final local so the countdown-end lambdas below can capture it.
        final long reaminngTime = different_between_currentTime_and_graceTime;

        // start_timer_sec must be non-null: a switch on a null String throws NullPointerException.
        switch (instatntChapterTest.getStart_timer_sec()) {
            // No start timer, either empty or "-1": the row's final state comes from the server
            // check, which may run asynchronously.
            case "":
            case "-1":

                manageUserPaperAttemptedStatus(different_between_currentTime_and_graceTime, holder, instatntChapterTest);

                break;
            // In this case left_test_countdown is shown and started for the remaining window.
            case "0":
                holder.startTestTimeLayout.setVisibility(View.GONE);
                holder.leftTestTimeLayout.setVisibility(View.VISIBLE);
                holder.txt_left_to_join.setText(Constants.left_to_join_txt);
                holder.paper_time_text.setVisibility(View.VISIBLE);
                holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                holder.testAttemptTextLayout.setVisibility(View.GONE);
                holder.left_test_countdown.setVisibility(View.VISIBLE);
                holder.left_test_countdown.start(reaminngTime);

                break;

            // Any other value is taken as seconds until start and must parse as a long, or
            // NumberFormatException escapes the bind; 600 becomes a 600000 ms countdown.
            default:

                holder.startTestTimeLayout.setVisibility(View.VISIBLE);
                holder.txtTime.setText(Constants.starts_in + ": ");
                holder.testAttemptTextLayout.setVisibility(View.GONE);
                holder.leftTestTimeLayout.setVisibility(View.GONE);
                holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                holder.start_test_countdown.setVisibility(View.VISIBLE);

                holder.linearTestLive.setVisibility(View.GONE);

                // The string is parsed again inside the end listener below. Both parses give the
                // same value because the item is captured, not re-read by position.
                holder.start_test_countdown.start(Long.parseLong(instatntChapterTest.getStart_timer_sec()) * 1000);

                // When the start countdown ends, the row switches to the join countdown. That
                // countdown runs for reaminngTime less the wait before the start, so a 600 s
                // start timer with a 2,700,000 ms window shows 35 minutes to join after the 10
                // minutes have passed. When the join
                // countdown also ends, the row shows the date-to-be-announced layout and drops the
                // name's compound drawables.
                holder.start_test_countdown.setOnCountdownEndListener(cv -> {
                    // Runs when the start countdown reaches zero. Because it captures this holder,
                    // a holder rebound before then still receives the change unless the new bind
                    // replaces this listener.
                    holder.startTestTimeLayout.setVisibility(View.GONE);
                    holder.testAttemptTextLayout.setVisibility(View.GONE);
                    holder.leftTestTimeLayout.setVisibility(View.VISIBLE);
                    holder.txt_left_to_join.setText(Constants.left_to_join_txt);
                    holder.left_test_countdown.start(reaminngTime - Long.parseLong(instatntChapterTest.getStart_timer_sec()) * 1000);
                    // Registered only after the join countdown is started, so its end fires once
                    // the shortened window has also run out.
                    holder.left_test_countdown.setOnCountdownEndListener(cv1 -> {
                        holder.leftTestTimeLayout.setVisibility(View.GONE);
                        holder.testAttemptTextLayout.setVisibility(View.GONE);
                        holder.dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                        holder.weekly_test_paper_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    });
                });
        }


        // A new listener is set on every bind and replaces the previous one, so clicks always act
        // on the item currently bound.
        holder.rel_weekly_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogEm.d("EM", " AdapterAssessmentTest Component name " + instatntChapterTest.getComponent_name());
                LogEm.d("EM", " AdapterAssessmentTest Component Id " + instatntChapterTest.getComponent_id());

                // isInstantTest is set to true even when the row is locked; navigation happens
                // only when the instant flag is "1".
                if (instatntChapterTest.getComponent_name().equalsIgnoreCase("Instant Test") || instatntChapterTest.getComponent_id().equalsIgnoreCase("38")) {

                    PPUConstants.isInstantTest = true;
                    if (PPUConstants.isGtsInstantTestActive.equalsIgnoreCase("1")) {
                        UtilCommon.logFireBaseEvents(mContext, "go_to_school_visited_weekly_test", "", "", "");
                        // Here id "6" can only occur with a name of "Instant Test", since id "38"
                        // fails this test; such a row opens the practice subject list.
                        if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                            Intent intent = new Intent(mContext, PracticeSubjectListActivity.class);
                            intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                            intent.putExtra("instant_test", true);
                            intent.putExtra("test_name", instatntChapterTest.getComponent_name());
                            intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                            LogEm.d("EM", " AdapterAssessmentTest  Redirected  PracticeSubjectListActivity.class");
                            mContext.startActivity(intent);
                        } else {
                            // showNewChapter_Instant_Test chooses between InstantTestActivity,
                            // which also gets subject_id and subject_list, and
                            // AssessmentTestListActivity.
                            PPUConstants.isInstantChapterTest = true;
                            if (PPUConstants.showNewChapter_Instant_Test) {
                                Intent intent = new Intent(mContext, InstantTestActivity.class);
                                intent.putExtra(PPUConstants.ModuleMode, ModuleMode);

                                intent.putExtra("instant_test", true);
                                intent.putExtra("test_name", instatntChapterTest.getComponent_name());
                                intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                                intent.putExtra("subject_id", instatntChapterTest.getSubjectId());
                                intent.putExtra("subject_list", subjectList);
                                LogEm.d("EM", " AdapterAssessmentTest  Redirected  InstantTestActivity.class");
                                mContext.startActivity(intent);

                            } else {
                                Intent intent = new Intent(mContext, AssessmentTestListActivity.class);
                                intent.putExtra("test_name", instatntChapterTest.getComponent_name());
                                intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                                intent.putExtra("instant_test", true);
                                intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                                LogEm.d("EM", " AdapterAssessmentTest  Redirected  AssessmentTestListActivity.class");
                                mContext.startActivity(intent);
                            }
                        }
                    }

                } else {


                    // The Chapter Test path mirrors the instant one but clears isInstantTest and
                    // isInstantChapterTest. Its "instant_test" extra is false only when it opens
                    // InstantTestActivity; the other two targets still get true.
                    if (instatntChapterTest.getComponent_name().equalsIgnoreCase("Chapter Test")) {
                        PPUConstants.isInstantTest = false;
                        if (PPUConstants.isGtsChapterTestActive.equalsIgnoreCase("1")) {
                            UtilCommon.logFireBaseEvents(mContext, "go_to_school_visited_weekly_test", "", "", "");
                            if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                                Intent intent = new Intent(mContext, PracticeSubjectListActivity.class);
                                intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                                intent.putExtra("instant_test", true);
                                intent.putExtra("test_name", instatntChapterTest.getComponent_name());
                                intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                                LogEm.d("EM", " AdapterAssessmentTest  Redirected  PracticeSubjectListActivity.class");
                                mContext.startActivity(intent);
                            } else {
                                PPUConstants.isInstantChapterTest = false;
                                if (PPUConstants.showNewChapter_Instant_Test) {
                                    Intent intent = new Intent(mContext, InstantTestActivity.class);
                                    intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                                    intent.putExtra("instant_test", false);

                                    intent.putExtra("test_name", instatntChapterTest.getComponent_name());
                                    intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                                    intent.putExtra("subject_id", instatntChapterTest.getSubjectId());
                                    intent.putExtra("subject_list", subjectList);
                                    LogEm.d("EM", " AdapterAssessmentTest  Redirected  InstantTestActivity.class");
                                    mContext.startActivity(intent);

                                } else {
                                    Intent intent = new Intent(mContext, AssessmentTestListActivity.class);
                                    intent.putExtra("test_name", instatntChapterTest.getComponent_name());
                                    intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                                    intent.putExtra("instant_test", true);
                                    intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                                    LogEm.d("EM", " AdapterAssessmentTest  Redirected  AssessmentTestListActivity.class");
                                    mContext.startActivity(intent);
                                }
                            }
                        }

                    } else {

                        // Practice rows never open InstantTestActivity. The non-"6" path opens
                        // AssessmentTestListActivity without a "test_name" extra.
                        PPUConstants.isInstantTest = false;
                        if (PPUConstants.isGtsPracticeTestActive.equalsIgnoreCase("1")) {
                            UtilCommon.logFireBaseEvents(mContext, "go_to_school_visited_weekly_test", "", "", "");

                            if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                                Intent intent = new Intent(mContext, PracticeSubjectListActivity.class);
                                intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                                intent.putExtra("instant_test", true);
                                intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                                intent.putExtra("test_name", instatntChapterTest.getComponent_name());
                                LogEm.d("EM", " AdapterAssessmentTest  Redirected  PracticeSubjectListActivity.class");
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, AssessmentTestListActivity.class);
                                intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                                intent.putExtra("instant_test", true);
                                intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                                LogEm.d("EM", " AdapterAssessmentTest  Redirected  AssessmentTestListActivity.class");
                                mContext.startActivity(intent);

                            }

                        }

                    }
                }

            }
        });


        // The report link shows only when the submitted count parses to more than 0 and the id is
        // not "6"; a value of "Null" in any case counts as missing. For example, "3" on id "12"
        // shows it and "0" hides it.
        try {
            if (instatntChapterTest.getTotal_test_submitted() != null && !instatntChapterTest.getTotal_test_submitted().equalsIgnoreCase("Null") && !instatntChapterTest.getTotal_test_submitted().isEmpty()) {
                if (Integer.parseInt(instatntChapterTest.getTotal_test_submitted()) > 0) {
                    if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                        holder.rel_Report.setVisibility(View.GONE);
                    } else {
                        holder.rel_Report.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.rel_Report.setVisibility(View.GONE);
                }
            } else {
                holder.rel_Report.setVisibility(View.GONE);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The report opens InstantTestReport with paper_id set to the component id, checked
        // against the same per-kind active flag as the row click.
        holder.rel_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instatntChapterTest.getComponent_name().equalsIgnoreCase("Instant Test") || instatntChapterTest.getComponent_id().equalsIgnoreCase("38")) {
                    if (PPUConstants.isGtsInstantTestActive.equalsIgnoreCase("1")) {
                        Intent intent = new Intent(mContext, InstantTestReport.class);
                        intent.putExtra("is_school_at_home", false);
                        intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                        mContext.startActivity(intent);
                    }
                } else {
                    if (instatntChapterTest.getComponent_name().equalsIgnoreCase("Chapter Test")) {
                        if (PPUConstants.isGtsChapterTestActive.equalsIgnoreCase("1")) {
                            Intent intent = new Intent(mContext, InstantTestReport.class);
                            intent.putExtra("is_school_at_home", false);
                            intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                            mContext.startActivity(intent);
                        }
                    } else {
                        if (PPUConstants.isGtsPracticeTestActive.equalsIgnoreCase("1")) {
                            Intent intent = new Intent(mContext, InstantTestReport.class);
                            intent.putExtra("is_school_at_home", false);
                            intent.putExtra("paper_id", instatntChapterTest.getComponent_id());
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving it to the RecyclerView to attach.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_assessmettest_list, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * gracetime is the remaining window in milliseconds from onBindViewHolder. When offline, only
     * a toast is shown and the row's views stay as the bind left them.
     */
    private void manageUserPaperAttemptedStatus(long gracetime, MyViewHolder holder, InstatntChapterTest instatntChapterTest) {

        if (Check_Connection.checkingMyNetworkConncetion(mContext)) {

            // getTestEntry_EndTime must be non-null. "-1" skips the request and settles the row at
            // once: practice rows show the preparedness line, others the date-announce layout.
            if (instatntChapterTest.getTestEntry_EndTime().equalsIgnoreCase("-1")) {
                holder.startTestTimeLayout.setVisibility(View.GONE);
                holder.leftTestTimeLayout.setVisibility(View.GONE);

                holder.weekly_test_paper_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                    holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                    holder.txt_weekly_test_attempted.setText("Assess your subject specific preparedness");
                    holder.testAttemptTextLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.testAttemptTextLayout.setVisibility(View.GONE);
                    holder.dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // The listener both supplies the request body through returnJSONStringToPost and
                // receives the response in onPostExecute, which works on the holder captured here.
                new GetDataFromPostAPI(mContext, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        // Both arms yield the component id, so paper_type always equals it.
                        String paperType = instatntChapterTest.getComponent_id().equalsIgnoreCase("6") ? "6" : instatntChapterTest.getComponent_id();
                        return upcomingWeeklyTestJsonToPost("school_upcoming_paper_list", paperType).toString();
                    }

                    @Override
                    public void onPostExecute(String resultFromPost) {
                        // By the time the response arrives the holder may show another item or
                        // none at all. The identity check against the list entry at its current
                        // position drops stale responses so they cannot overwrite another row.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION || allClasses.get(pos) != instatntChapterTest) {
                            return;
                        }
                        // A null or empty response changes nothing.
                        if (resultFromPost != null && !resultFromPost.isEmpty()) {
                            try {

                                LogEm.d("UPCOMING_LIST_DATA", resultFromPost);

                                JSONObject jsonObject = new JSONObject(resultFromPost);
                                String status = jsonObject.optString("status");
                                // Set before branching, so once the JSON has parsed the join label
                                // is in place even for rows that end up hiding it.
                                holder.txt_left_to_join.setText(Constants.left_to_join_txt);
                                // Status "0" means no upcoming paper. Every timing layout is
                                // hidden and the row shows the preparedness line for id "6" or the
                                // attempted text otherwise.
                                if (status.equalsIgnoreCase("0")) {

                                    if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                                        holder.startTestTimeLayout.setVisibility(View.GONE);
                                        holder.leftTestTimeLayout.setVisibility(View.GONE);
                                        holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                        holder.paper_time_text.setVisibility(View.GONE);
                                        holder.txt_weekly_test_attempted.setText("Assess your subject specific preparedness");
                                        holder.testAttemptTextLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.startTestTimeLayout.setVisibility(View.GONE);
                                        holder.leftTestTimeLayout.setVisibility(View.GONE);
                                        holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                        holder.paper_time_text.setVisibility(View.GONE);
                                        holder.txt_weekly_test_attempted.setText(Constants.test_attemted_txt);
                                        holder.testAttemptTextLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {

                                    // Only the first upcoming entry is checked. Its paper_name
                                    // must equal the item's paper name, ignoring case, for the
                                    // join countdown to start.
                                    JSONArray upcomingPaperList = jsonObject.optJSONArray("upcoming_test");
                                    if (upcomingPaperList != null && upcomingPaperList.length() > 0) {


                                        JSONObject paperDetail = upcomingPaperList.optJSONObject(0);

                                        String paperName = paperDetail.optString("paper_name");

                                        if (paperName.equalsIgnoreCase(instatntChapterTest.getPaper_name())) {
                                            holder.startTestTimeLayout.setVisibility(View.GONE);
                                            holder.leftTestTimeLayout.setVisibility(View.VISIBLE);
                                            holder.txt_left_to_join.setText(Constants.left_to_join_txt);
                                            holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                            holder.paper_time_text.setVisibility(View.VISIBLE);
                                            holder.testAttemptTextLayout.setVisibility(View.GONE);

                                            // The countdown runs for the full window from the
                                            // bind, measured from the item's server current time
                                            // rather than from when this response arrived.
                                            holder.left_test_countdown.start(gracetime);
                                            holder.left_test_countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                                @Override
                                                public void onEnd(CountdownView cv) {
                                                    holder.startTestTimeLayout.setVisibility(View.GONE);
                                                    holder.leftTestTimeLayout.setVisibility(View.GONE);
                                                    holder.testAttemptTextLayout.setVisibility(View.GONE);
                                                    holder.dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                                    holder.paper_time_text.setVisibility(View.GONE);
                                                    holder.weekly_test_paper_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                }
                                            });

                                        } else {

                                            // A different first paper means this item's paper is
                                            // not the upcoming one, so the row shows the completed
                                            // state, or the preparedness line for id "6".
                                            if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                                                holder.txt_weekly_test_attempted.setText("Assess your subject specific preparedness");
                                                holder.testAttemptTextLayout.setVisibility(View.VISIBLE);
                                                holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                                holder.paper_time_text.setVisibility(View.GONE);

                                                holder.leftTestTimeLayout.setVisibility(View.GONE);
                                            } else {
                                                holder.txt_weekly_test_attempted.setText(Constants.test_attemted_txt);
                                                holder.testAttemptTextLayout.setVisibility(View.VISIBLE);
                                                holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                                holder.paper_time_text.setVisibility(View.GONE);

                                                holder.leftTestTimeLayout.setVisibility(View.GONE);
                                            }

                                        }
                                    } else {

                                        // A missing or empty upcoming_test array with a non-zero
                                        // status is treated the same as status "0".
                                        if (instatntChapterTest.getComponent_id().equalsIgnoreCase("6")) {
                                            holder.startTestTimeLayout.setVisibility(View.GONE);
                                            holder.txt_weekly_test_attempted.setText("Assess your subject specific preparedness");
                                            holder.testAttemptTextLayout.setVisibility(View.VISIBLE);
                                            holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                            holder.paper_time_text.setVisibility(View.GONE);

                                            holder.leftTestTimeLayout.setVisibility(View.GONE);
                                        } else {
                                            holder.startTestTimeLayout.setVisibility(View.GONE);
                                            holder.txt_weekly_test_attempted.setText(Constants.test_attemted_txt);
                                            holder.testAttemptTextLayout.setVisibility(View.VISIBLE);
                                            holder.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                            holder.paper_time_text.setVisibility(View.GONE);
                                            holder.leftTestTimeLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
            }

        } else {
            // The message and the value 5 are passed straight to Custom_Toast; no retry is
            // scheduled, so the row updates only on a later bind.
            Custom_Toast.sucess_pop_up(mContext, Constants.internetNotAvailable, 5);
        }

    }

    /**
     * On a JSONException the stack trace is printed and the object is returned with whatever keys
     * were put before the failure, checksum possibly missing.
     */
    protected JSONObject upcomingWeeklyTestJsonToPost(String action, String component_id) {
        JSONObject ParambList = new JSONObject();
        try {
            ParambList.put("user_id", user_id);
            // Fixed at "2", matching the literal 2 that createChecksum places second in its
            // string.
            ParambList.put("student_type", "2");
            ParambList.put("board_id", board_id);
            ParambList.put("class_id", class_id);
            ParambList.put("action", action);
            // School, section id and section name come from static PPUConstants fields, so they
            // reflect whatever values those fields hold when the body is built.
            ParambList.put("school_id", PPUConstants.School_id);
            ParambList.put("section_id", PPUConstants.Section_id);
            ParambList.put("section_name", PPUConstants.Student_section);

            ParambList.put("paper_type", component_id);
            ParambList.put("is_subjective_paper_supported", "1");
            // app_version and platform_type are added together or not at all, depending on whether
            // the package lookup succeeded.
            if (pInfo != null) {
                ParambList.put("app_version", pInfo.versionName);
                ParambList.put("platform_type", "android");
            }


            // Built from the same action and component_id as the body, so the checksum and the
            // body's action and paper_type always agree.
            ParambList.put("checksum", createChecksum(action, component_id));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ParambList;
    }

    /**
     * Joins user_id, the literal 2, board_id, class_id, action, paperType,
     * PPUConstants.SALT_EMSCC_DASHBOARD and a fixed trailing literal with colons. The whole string
     * is upper-cased, then hashed through WebUtils.getMD5EncryptedString. For example, user "u1",
     * board "b", class "c", action school_upcoming_paper_list and type "6" give
     * "U1:2:B:C:SCHOOL_UPCOMING_PAPER_LIST:6:" followed by the two salts before hashing. Changing
     * the order, separator or casing changes the digest.
     */
    private String createChecksum(String action, String paperType) {
        String checksumData = user_id + ":2:" + board_id + ":" + class_id + ":" + action + ":" + paperType + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_SALT_PLACEHOLDER";
        // Upper-casing comes before hashing, so ids that differ only in letter case produce the
        // same checksum.
        String checksum = checksumData.toUpperCase();
        checksum = WebUtils.getMD5EncryptedString(checksum);
        return checksum;
    }
}
