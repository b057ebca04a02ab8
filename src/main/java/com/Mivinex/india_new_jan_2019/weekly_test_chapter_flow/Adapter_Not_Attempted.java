/*
 * Lists a user's weekly tests that have not been attempted in a RecyclerView and drives the flow
 * from a row's take-test button to the question screen. A click passes subscription and free-count
 * gates. getAssignedData then checks connectivity and runs GetQuestions, which posts a signed
 * request for the paper on a background thread. When the reply carries no status field,
 * onPostExecute derives the end time and remaining milliseconds and opens the instruction dialog:
 * exit on phones, exit2 on tablets. That dialog's Start button launches WeeklyObjectvieQuestion
 * with the paper details as extras. Much of the behaviour is steered by static flags in
 * PPUConstants and by preferences that the view holder loads into the shared sharedPrefrences
 * field.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.InstructAdapterWeekly;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.WeeklyObjectvieQuestion;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.GlobalDialog;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Rows come from live_test. The context passed in must be a Weekly_TakentTest for the badge calls
 * in onBindViewHolder and an AppCompatActivity for the session dialog in GetQuestions. Row taps
 * that open a bottom sheet are handed to the In_Not_Attempted callback.
 */
public class Adapter_Not_Attempted extends RecyclerView.Adapter<Adapter_Not_Attempted.MyViewHolder> {

    /**
     * Held by reference rather than copied, so changes the caller makes to this list are seen on
     * the next bind and by GetQuestions when it reads the row's paper fields by position.
     */
    private ArrayList<AttemptedTest> live_test;
    /**
     * Kept as text and parsed with Integer.parseInt on every permitted take-test click. A value of
     * zero or below blocks the paper request and shows message as a toast instead.
     */
    String allowed_test_count = "0";
    /**
     * Text shown as a short toast whenever allowed_test_count is not positive at click time.
     */
    String message = "";

    private Context mContext;
    private SharedPreferences pref;
    In_Not_Attempted m_in_not_attempted;
    /**
     * Assigned in every MyViewHolder constructor rather than in the adapter constructor, so it is
     * non-null only once at least one row holder exists. The click handlers and GetQuestions read
     * the user id, user name and plan flags from it.
     */
    SharedPreferences sharedPrefrences;

    /**
     * Passed unchanged to each analytics event this adapter logs, both for the take-test button
     * and for the Start button in the instruction dialogs.
     */
    private String worksheetServiceId, sma_title, subscriptionSubjects;

    public Adapter_Not_Attempted(Context mContext, ArrayList<AttemptedTest> live_test, String allowed_test_counts, String msg, In_Not_Attempted in_not_attempted) {
        this.live_test = live_test;
        this.allowed_test_count = allowed_test_counts;

        this.message = msg;
        this.mContext = mContext;
        this.m_in_not_attempted = in_not_attempted;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView test_name, chapter_name;
        public TextView progress;
        TextView take_test;
        CardView li_bg;
        PieChart piechart_progress;
        ImageView image_icon;

        /**
         * Besides finding the row views, each new holder reloads the default preferences into the
         * adapter-wide sharedPrefrences field and applies font styles: style 1 to the progress
         * text and style 3 to the name, chapter and button texts.
         */
        public MyViewHolder(View view) {
            super(view);
            test_name = view.findViewById(R.id.test_name);
            chapter_name = view.findViewById(R.id.chapter_name);
            take_test = view.findViewById(R.id.take_test);
            li_bg = view.findViewById(R.id.li_bg);
            sharedPrefrences = SharedPrefrences.getPreferences(mContext);
            piechart_progress = view.findViewById(R.id.piechart_progress);
            progress = view.findViewById(R.id.progress);

            GenericFontManager.setFontFamily(mContext, progress, 1);
            GenericFontManager.setFontFamily(mContext, test_name, 3);
            GenericFontManager.setFontFamily(mContext, chapter_name, 3);
            GenericFontManager.setFontFamily(mContext, take_test, 3);
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the device's default time zone. It uses
     * the same pattern as millisfromdate, so a round trip through both gives back the same
     * wall-clock text. A new formatter is built on each call, so this static method keeps no
     * shared formatter state.
     */
    public static String datefrommillis(long milliSeconds) {

        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        Date date = new Date();
        date.setTime(milliSeconds);
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        String dateString = formatter.format(date);
        return dateString;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row view to
        // its parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.in_not_attempted_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {


            holder.take_test.setText(Constants.take_tests);

            // With an empty list getItemCount returns 0, so binding only happens when at least one
            // item exists; the empty branch just guards the lookups below.
            if (live_test.size() <= 0) {

            } else {

                // The literal text "null" is treated like a missing name. In each of these cases
                // setText is skipped, so a recycled holder keeps whatever name it showed before.
                if (live_test.get(position).getPaper_name() != null &&
                        !live_test.get(position).getPaper_name().equalsIgnoreCase("null") &&
                        live_test.get(position).getPaper_name().length() > 0) {
                    holder.test_name.setText(live_test.get(position).getPaper_name());
                }

                if (live_test.get(position).getChapter_list() != null) {
                    holder.chapter_name.setText(live_test.get(position).getChapter_list());

                    // Selecting the TextView is what lets a marquee-ellipsized view scroll a long
                    // chapter list; without it the text stays truncated.
                    holder.chapter_name.setSelected(true);
                }

                // Test type "03" hides the button and clears the host tab badge. Otherwise the
                // button shows only in live mode, and other modes clear the badge with a different
                // third flag. A context that is not a Weekly_TakentTest throws ClassCastException
                // here, which the outer catch prints, leaving the click listeners for this row
                // unset.
                if (PPUConstants.test_type_id_message.equalsIgnoreCase("03")) {
                    holder.take_test.setVisibility(View.GONE);
                    ((Weekly_TakentTest) mContext).setTabBadge("", false, false);
                } else {
                    if (PPUConstants.from_l_v_n.equalsIgnoreCase("live")) {
                        holder.take_test.setVisibility(View.VISIBLE);
                    } else {
                        holder.take_test.setVisibility(View.GONE);
                        ((Weekly_TakentTest) mContext).setTabBadge("", false, true);
                    }
                }

                // Preferences are read at click time rather than at bind time, so a subscription
                // change made after the row was bound is still honoured.
                holder.take_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        SharedPreferences spSubsInfo = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
                        pref = SharedPrefrences.getPreferences(mContext);
                        System.out.println("subscription_ststus" + spSubsInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                        String subscritionStatus = spSubsInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "");

                        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                        String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
                        String subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
                        // Access is granted when the 24-hour subscription flag is 1, the freemium
                        // model is off (0), or the board, class and subject subscription check
                        // passes. If none of these holds, the click does nothing at all.
                        if (PPUConstants.twenty_four_subscription == 1 || PPUConstants.FREEMIUM_MODEl == 0 || Util.CheckSubscriptionStatus(subjectId, classId, boardId, mContext)) {

                            // Only live mode can request a paper. The analytics call is wrapped on
                            // its own, so a logging failure cannot stop the request that follows.
                            if (PPUConstants.from_l_v_n.equalsIgnoreCase("live")) {
                                try {
                                    UtilCommon.logFireBaseEvents(mContext, sharedPrefrences, PPUConstants.FIREBASE_TAKETEST_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The free testing package, or an SP_IS_EMSCC_USER flag of 1,
                                // skips the weekly free-count limit and goes straight to the
                                // allowed-count check.
                                if (PPUConstants.FREE_PACKAGE_FOR_TESTING == 1 || sharedPrefrences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0) == 1) {
                                    if (Integer.parseInt(allowed_test_count) > 0) {
                                        getAssignedData(live_test.get(position).getAssign_auto_id(), position, holder);
                                    } else {
                                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // The trial-expired dialog appears only when all three hold:
                                    // tests taken exceed FREE_COUNT, ISACTIVEPACKAGE is not "1",
                                    // and SUBSCRIPTION_STATUS in the default preferences is not
                                    // "1". For example, with FREE_COUNT 2, a user with neither
                                    // flag set who has taken 3 tests sees the dialog. With 2
                                    // taken, the allowed-count check runs instead.
                                    if ((PPUConstants.WEEKLY_TEST_TAKEN_COUNT > PPUConstants.FREE_COUNT) &&
                                            !(sharedPrefrences.getString(PPUConstants.ISACTIVEPACKAGE, "").equals("1")) &&
                                            !(sharedPrefrences.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equals("1"))) {
                                        Daiolog_Subscription.ShowDailog_forAssessment(mContext, Constants.trial_pkg_expired, 0);
                                    } else {
                                        if (Integer.parseInt(allowed_test_count) > 0) {
                                            getAssignedData(live_test.get(position).getAssign_auto_id(), position, holder);
                                        } else {
                                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }

                            // This check runs in the same click after the live block above. A
                            // positive weekly freemium count shows a prompt: the GTS dialog for
                            // GTS users, or otherwise the upgrade sheet from openmsgDlg greeting
                            // the user by name. A count of zero or less repeats the live-mode
                            // gating in this branch.
                            if (PPUConstants.weeklyfreemiumcount > 0) {
                                if (PPUConstants.IsGtsUser(mContext)) {
                                    new GlobalDialog().GtsDialog(mContext);
                                } else {
                                    SharedPreferences pref = SharedPrefrences.getPreferences(mContext);
                                    openmsgDlg(Constants.hey + " " + pref.getString(PPUConstants.USERNAME, "") + Constants.freemiumMsg13, 1);
                                }
                            } else {
                                if (PPUConstants.from_l_v_n.equalsIgnoreCase("live")) {
                                    try {
                                        UtilCommon.logFireBaseEvents(mContext, sharedPrefrences, PPUConstants.FIREBASE_TAKETEST_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (PPUConstants.FREE_PACKAGE_FOR_TESTING == 1 || sharedPrefrences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0) == 1) {
                                        if (Integer.parseInt(allowed_test_count) > 0) {
                                            getAssignedData(live_test.get(position).getAssign_auto_id(), position, holder);
                                        } else {
                                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        if ((PPUConstants.WEEKLY_TEST_TAKEN_COUNT > PPUConstants.FREE_COUNT) &&
                                                !(sharedPrefrences.getString(PPUConstants.ISACTIVEPACKAGE, "").equals("1")) &&
                                                !(sharedPrefrences.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equals("1"))) {
                                            Daiolog_Subscription.ShowDailog_forAssessment(mContext, Constants.trial_pkg_expired, 0);
                                        } else {
                                            if (Integer.parseInt(allowed_test_count) > 0) {
                                                getAssignedData(live_test.get(position).getAssign_auto_id(), position, holder);
                                            } else {
                                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                            }

                        }


                    }
                });

                // Row taps open the host's bottom sheet for test type "03" and in every mode other
                // than live. In live mode the tap is ignored, and only the take-test button acts.
                holder.li_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PPUConstants.test_type_id_message.equalsIgnoreCase("03")) {

                            m_in_not_attempted.openBottomSheet();
                        } else {
                            if (PPUConstants.from_l_v_n.equalsIgnoreCase("live")) {

                            } else {
                                m_in_not_attempted.openBottomSheet();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, so the adapter can be attached before
        // any data exists.
        if (live_test != null && live_test.size() > 0) {
            return live_test.size();

        } else {
            return 0;
        }
    }


    /**
     * The position and holder travel with the task, so the reply can read that row's paper fields
     * and grey out that row's button. Without a connection only a toast is shown and no task
     * starts.
     */
    private void getAssignedData(String autoId, final int pos, MyViewHolder holder) {

        InternetStatus internetStatus = new InternetStatus(mContext);
        try {
            if (internetStatus.isConnectingToInternet()) {
                new GetQuestions(autoId, pos, holder).execute();
            } else {
                Toast.makeText(mContext, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A raw AsyncTask. onPreExecute runs on the UI thread to show the progress dialog and pick the
     * endpoint, doInBackground posts the request, and onPostExecute reads the result from the
     * jobj1 field rather than from its argument.
     */
    private class GetQuestions extends AsyncTask {
        Dialog dialog;
        /**
         * Post fields in fixed order: assign id, user id, the constant "2", the hash, and the user
         * name.
         */
        String[] data = new String[0];

        /**
         * Stays null if the request throws. onPostExecute then hits NullPointerExceptions that its
         * try blocks catch, so no dialog opens.
         */
        JSONObject jobj1;
        String Request = "";
        String auto_id = "";
        int pos = -1;
        MyViewHolder customViewHolder;

        GetQuestions(String autoId, int pos, MyViewHolder holder) {
            this.auto_id = autoId;
            this.customViewHolder = holder;
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                dialog = Util.CustomIndoProgress(mContext);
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

                String paperID = auto_id;
                // Request signature: MD5 of the upper-cased, colon-joined fields
                String concatenatedString = paperID + ":" + sharedPrefrences.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + "take_test_detail" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_REQUEST_SALT";
                // Upper-casing is applied after joining, so the hash covers the whole joined
                // string in upper case, ids and both salts included. Changing any field here also
                // changes the hash the server compares against.
                String myhash = WebUtils.getMD5EncryptedString(concatenatedString.toUpperCase());
                // The user id appears both inside the hashed string and as a plain field. The
                // constant "2" is likewise sent as a field and also hashed, so the two must stay
                // equal.
                data = new String[]{auto_id, sharedPrefrences.getString(PPUConstants.USERID, ""), "2", myhash, sharedPrefrences.getString(PPUConstants.USERNAME, "")};
                jobj1 = new HttpConnector(Request).postQuestion_data(mContext, Request, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the same object kept in jobj1, or null when the request failed.
            return jobj1;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // optString returns "" for a missing key, so status stays "" when the reply has no
            // status field. It also stays "" when jobj1 is null, since the resulting exception is
            // caught before assignment.
            String status = "";
            try {
                status = jobj1.optString("status");
                // Status "5" shows the slow-connection toast and "1" is only logged. Status "0"
                // with session_out "0" opens the session dialog when sessions are enabled.
                if (status.equals("5")) {
                    Toast.makeText(mContext, Constants.we_are_expecting_slow_internett, Toast.LENGTH_LONG).show();
                } else {
                    if (status.equals("1")) {
                        Log.e("Adapter_not_attmpted", "status is 1-- session timeout");
                    }
                    if (status.equalsIgnoreCase("0")) {
                        if (jobj1.has("session_out")) {
                            if (jobj1.optString("session_out").equals("0")) {

                                if (PPUConstants.SESSION_ENABLED) {
                                    // SESSION_POP_UP_SHOWN is a static flag, so once it is set
                                    // this code opens no further session dialog while it stays
                                    // true. The cast requires the context to be an
                                    // AppCompatActivity.
                                    if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                                        SessionFragment dialog = new SessionFragment();
                                        dialog.setCancelable(false);
                                        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), dialog.getTag());
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                // Only a reply with no status field is treated as a paper. Any status value,
                // including "0", "1" and "5", skips the instruction dialog.
                if (status.equals("")) {
                    String ins1 = jobj1.optString("instruction");
                    // End time is the server's currentTime plus the paper duration in minutes. For
                    // a duration of "30" the offset is 30 × 60 × 1000 = 1,800,000 ms, so
                    // remainTime becomes "1800000". The product uses int arithmetic, which is
                    // exact up to 35,791 minutes. A non-numeric duration throws, and the catch
                    // below only hides the progress dialog.
                    String endTime = datefrommillis(millisfromdate(jobj1.optString("currentTime")) + Integer.parseInt(live_test.get(pos).getPaper_duration()) * 60 * 1000);
                    String remainTime = findRemainingTime(endTime, jobj1.optString("currentTime"));

                    // If currentTime fails to parse, millisfromdate yields 0 and findRemainingTime
                    // returns "", so the remaining time passed on is "0".
                    if (remainTime == null || remainTime.equalsIgnoreCase("")) {
                        remainTime = "0";
                    }


                    // Tablets get the transparent weekly_instruction_layout dialog from exit2;
                    // phones get the full-screen snap_instruction_dialog from exit. Both receive
                    // the same twelve arguments.
                    if (Device_info.isTablet(mContext)) {
                        exit2(mContext, live_test.get(pos).getPaper_name(), live_test.get(pos).getAssign_auto_id(), jobj1.optString("currentTime"), live_test.get(pos).getPaper_duration(), jobj1.toString(), ins1, remainTime, live_test.get(pos).getPaper_id(), live_test.get(pos).getPaper_start_time(), endTime, customViewHolder);
                    } else {
                        exit(mContext, live_test.get(pos).getPaper_name(), live_test.get(pos).getAssign_auto_id(), jobj1.optString("currentTime"), live_test.get(pos).getPaper_duration(), jobj1.toString(), ins1, remainTime, live_test.get(pos).getPaper_id(), live_test.get(pos).getPaper_start_time(), endTime, customViewHolder);
                    }


                }


                // Util.hideProgressDialog is called on both the normal and the exception path, so
                // a failed reply still reaches the spinner cleanup.
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
                Util.hideProgressDialog(dialog);
            }

        }
    }

    /**
     * Parses text in the same pattern and default time zone that datefrommillis writes.
     * Unparseable text prints the stack trace and returns 0 rather than throwing.
     */
    public long millisfromdate(String datevalue) {

        String dateFormat = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Date d1 = null;
        try {
            d1 = formatter.parse(datevalue);
            long milliseconds = d1.getTime();

            System.out.println("Date in milli :: " + milliseconds);
            return milliseconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0l;
    }

    /**
     * Builds the phone instruction dialog. It is a full-screen, light-theme dialog that cannot be
     * closed by touching outside. It lists the instruction lines, shows the minutes and question
     * count, and on Start launches the question screen. Any exception while building it is
     * printed, and the dialog is not shown.
     */
    public void exit(final Context context, final String paper_name, final String assign_auto_id, final String student_start_test_time, final String duration_time, final String response, String description, String remain_time, final String paper_id, String paper_start_time, final String paper_stop_time, final MyViewHolder customViewHolder) {
        try {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.snap_instruction_dialog);
            dialog.setCanceledOnTouchOutside(false);
            TextView txt_heading = dialog.findViewById(R.id.test_heading_txt);
            HtmlTextView description1 = dialog.findViewById(R.id.txt_description1);

            RecyclerView recyclerView = dialog.findViewById(R.id.rv_instruct);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            ArrayList<String> list1 = new ArrayList<>();
            String line = "'" + System.getProperty("line.separator") + "'";
            // Splits the instruction text into list rows. For example, "A<br/>B\r\n\nC" becomes
            // "A\nB\n\nC", then the pieces A, B, "" and C; the empty piece is dropped, leaving
            // three rows. Only the exact lower-case "<br/>" is treated as a break.
            String[] lines = description.replaceAll("<br/>", "\n").replaceAll("\r", "").split("\n");
            for (int i = 0; i < lines.length; i++) {
                if (!lines[i].equalsIgnoreCase("")) {
                    list1.add(lines[i]);
                }
            }
            InstructAdapterWeekly adapter = new InstructAdapterWeekly(context, list1, "questionaire");
            recyclerView.setAdapter(adapter);

            // Stored in a shared static field each time the dialog is built, before the user
            // presses Start. A cancelled dialog therefore still leaves this paper there.
            PPUConstants.WEEKLY_PAPER = response;

            TextView question_txt = dialog.findViewById(R.id.question_txt);
            // findallQuestions returns "minutes-count", which the two split calls below separate
            // into the minutes and question labels.
            String total = findallQuestions(new JSONObject(response));
            TextView text_questions = dialog.findViewById(R.id.text_questions);
            TextView text_minutes = dialog.findViewById(R.id.text_minutes);
            TextView minutes_txt = dialog.findViewById(R.id.minutes_txt);

            // A malformed total leaves the labels unchanged after an index error. For "-0" the
            // minutes label becomes empty and the question label "0".
            try {
                minutes_txt.setText(total.split("-")[0]);
                question_txt.setText(total.split("-")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Button btn_ok = (Button) dialog.findViewById(R.id.btn_buy);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btn_ok.setText(Constants.start);
            btn_cancel.setText(Constants.cancel);

            text_questions.setText(Constants.question);
            text_minutes.setText(Constants.minutes);

            txt_heading.setText(Constants.instructions);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        UtilCommon.logFireBaseEvents(mContext, sharedPrefrences, PPUConstants.FIREBASE_STARTTEST_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Greys out and disables this row's take-test button before launching, so
                        // the same holder cannot start a second request from this row.
                        customViewHolder.take_test.setTextColor(mContext.getResources().getColor(R.color.grey_400));
                        customViewHolder.take_test.setClickable(false);
                        customViewHolder.take_test.setEnabled(false);
                        // time_remaining carries milliseconds as text, allowed_time the row's
                        // duration string in minutes, and paper_stop_time the end time derived in
                        // onPostExecute rather than a server field.
                        Intent ins = new Intent(context, WeeklyObjectvieQuestion.class);
                        ins.putExtra("assign_auto_id", assign_auto_id);
                        ins.putExtra("student_start_test_time", student_start_test_time);
                        ins.putExtra("allowed_time", duration_time);
                        ins.putExtra("time_remaining", remain_time);
                        ins.putExtra("paper_name", paper_name);
                        ins.putExtra("paper_id", paper_id);
                        ins.putExtra("paper_start_time", paper_start_time);
                        ins.putExtra("paper_stop_time", paper_stop_time);
                        context.startActivity(ins);
                        dialog.dismiss();
                        dialog.cancel();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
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
     * Tablet variant of exit. It builds a dialog with a transparent window background, uses
     * weekly_instruction_layout, and takes its buttons and labels from different view ids. The
     * Start and Cancel behaviour matches the phone dialog.
     */
    public void exit2(final Context context, final String paper_name, final String assign_auto_id, final String student_start_test_time, final String duration_time, final String response, String description, String remain_time, final String paper_id, String paper_start_time, final String paper_stop_time, final MyViewHolder customViewHolder) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // getWindow can be null before the dialog is attached, hence the guard before setting
            // the transparent background.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.weekly_instruction_layout);
            dialog.setCanceledOnTouchOutside(false);
            TextView txt_heading = dialog.findViewById(R.id.test_heading_txt);
            HtmlTextView description_txt = dialog.findViewById(R.id.txt_description);
            HtmlTextView description1 = dialog.findViewById(R.id.txt_description1);
            // The HTML render here is replaced later in this method, when description_txt receives
            // the fixed scoring note; the instruction lines still appear in the list below.
            description_txt.setHtml(description, new HtmlResImageGetter(description_txt));
            RecyclerView recyclerView = dialog.findViewById(R.id.rv_instruct);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            ArrayList<String> list1 = new ArrayList<>();
            String line = "'" + System.getProperty("line.separator") + "'";
            String[] lines = description.replaceAll("<br/>", "\n").replaceAll("\r", "").split("\n");
            for (int i = 0; i < lines.length; i++) {
                if (!lines[i].equalsIgnoreCase("")) {
                    list1.add(lines[i]);
                }
            }
            InstructAdapterWeekly adapter = new InstructAdapterWeekly(context, list1, "questionaire");
            recyclerView.setAdapter(adapter);

            PPUConstants.WEEKLY_PAPER = response;

            String total = findallQuestions(new JSONObject(response));
            TextView question_txt = dialog.findViewById(R.id.question_txt);
            TextView text_questions = dialog.findViewById(R.id.tv_question);
            TextView text_minutes = dialog.findViewById(R.id.tv_minutes);
            TextView minutes_txt = dialog.findViewById(R.id.minutes_txt);

            try {
                minutes_txt.setText(total.split("-")[0]);
                question_txt.setText(total.split("-")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Button btn_ok = (Button) dialog.findViewById(R.id.btn_OK);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btn_ok.setText(Constants.start);
            btn_cancel.setText(Constants.cancel);

            text_questions.setText(Constants.question);
            text_minutes.setText(Constants.minutes);

            // These two setText calls run after setHtml, so both description views end up showing
            // the fixed positive and negative scoring notes.
            description_txt.setText(Constants.you_will_score_plus_four);
            description1.setText(Constants.there_will_negative_marks);

            txt_heading.setText(Constants.instructions);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        UtilCommon.logFireBaseEvents(mContext, sharedPrefrences, PPUConstants.FIREBASE_STARTTEST_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        customViewHolder.take_test.setTextColor(mContext.getResources().getColor(R.color.grey_400));
                        customViewHolder.take_test.setClickable(false);
                        customViewHolder.take_test.setEnabled(false);

                        Intent ins = new Intent(context, WeeklyObjectvieQuestion.class);
                        ins.putExtra("assign_auto_id", assign_auto_id);
                        ins.putExtra("student_start_test_time", student_start_test_time);
                        ins.putExtra("allowed_time", duration_time);
                        ins.putExtra("time_remaining", remain_time);
                        ins.putExtra("paper_name", paper_name);
                        ins.putExtra("paper_id", paper_id);
                        ins.putExtra("paper_start_time", paper_start_time);
                        ins.putExtra("paper_stop_time", paper_stop_time);
                        context.startActivity(ins);
                        dialog.dismiss();
                        dialog.cancel();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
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
     * Returns end minus current in milliseconds as a decimal string, which is negative if the end
     * is earlier. Any parse failure returns "", which the caller turns into "0".
     */
    private String findRemainingTime(String enddTime, String currentTime) {
        String totaltime = "";


        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

            Date date1 = sdf.parse(enddTime);
            Date date2 = sdf.parse(currentTime);

            long difference = date1.getTime() - date2.getTime();
            totaltime = "" + difference;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totaltime;
    }

    /**
     * Produces "max_time-questionCount" from the paperJson object inside the reply. The caller
     * splits on "-", so the minutes come first and the summed count second.
     */
    private String findallQuestions(JSONObject paperJson) {

        String min = "";
        int question_count = 0;
        JSONArray sectionList;
        JSONArray questionArray;
        try {
            if (paperJson != null) {

                JSONObject paper = paperJson.optJSONObject("paperJson");
                if (paper != null) {


                    // optJSONObject returns null when quesdata is missing, and the next call then
                    // throws. The catch logs the message, and the method returns "-0" because
                    // neither total was updated.
                    min = paper.optJSONObject("quesdata").optString("max_time");
                    sectionList = paper.optJSONArray("sectionList");
                    if (sectionList != null) {
                        if (sectionList.length() > 0) {
                            // Counts are summed over every section, and a section whose
                            // questionArray is missing or empty adds nothing. Sections of 10, 5
                            // and 0 questions with max_time "30" give "30-15". A section entry
                            // that is not an object throws, and the count so far is returned.
                            for (int i = 0; i < sectionList.length(); i++) {
                                questionArray = sectionList.getJSONObject(i).optJSONArray("questionArray");
                                if (questionArray != null) {
                                    if (questionArray.length() > 0) {

                                        question_count = question_count + questionArray.length();

                                    }
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogEm.e("EM", ex.getMessage());
        }

        return min + "-" + question_count;
    }

    /**
     * Shows the freemium upgrade bottom sheet with msg as its main line. Tablets get the
     * BottomSheetDialog style and, below, a fixed centred window; phones use the default sheet.
     * Utils.maintainFreemiumShowCount is called after each showing.
     */
    private void openmsgDlg(String msg, int from) {

        final Dialog dialog;
        if (Device_info.isTablet(mContext)) {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView circle_img = dialog.findViewById(R.id.circle_img);
        if (circle_img != null) {
            // Tablets set the tablet artwork as the background while phones set the phone artwork
            // as the image source, so each layout draws it differently.
            if (Device_info.isTablet(mContext)) {
                circle_img.setBackgroundResource(R.drawable.ic_weekly_freemium_tablet);
            } else {
                circle_img.setImageResource(R.drawable.ic_weekly_freemium);
            }
        }
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = dialog.findViewById(R.id.txt_revised);
        TextView txt_ncert = dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = dialog.findViewById(R.id.txt_previous);
        TextView txt_playlist = dialog.findViewById(R.id.txt_Playlist);

        TextView txt_extra = dialog.findViewById(R.id.txt_Extra);
        // The extra link leads to Buy_Pager. The previous-paper and playlist links are hidden, and
        // the NCERT text is set but then hidden as well.
        if (txt_extra != null) {
            txt_extra.setVisibility(View.VISIBLE);
        }

        if (txt_previous != null) txt_previous.setVisibility(View.GONE);
        if (txt_playlist != null) txt_playlist.setVisibility(View.GONE);

        if (txt_extra != null) txt_extra.setText(Constants.freemiumMsg11);
        if (txt_revised != null) txt_revised.setText(Constants.freemiummsg7);
        if (txt_ncert != null) txt_ncert.setText(Constants.freemiummsg8);
        txt_ncert.setVisibility(View.GONE);
        TextView show_txt1 = dialog.findViewById(R.id.show_txt1);
        show_txt1.setText(Constants.freemiumMsg10);

        final TextView show_txt = dialog.findViewById(R.id.show_txt);
        show_txt.setText(msg);
        show_txt.setVisibility(View.VISIBLE);
        show_txt1.setVisibility(View.VISIBLE);
        // The revised-video link is visible only when Singleton.Service_url holds non-empty text.
        if (txt_revised != null) {
            if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("")) {
                txt_revised.setVisibility(View.VISIBLE);

            } else {
                txt_revised.setVisibility(View.GONE);

            }
        }


        // Dismisses the sheet before opening the purchase screen, so returning from Buy_Pager does
        // not show it again.
        txt_extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, Buy_Pager.class);
                mContext.startActivity(intent);
            }
        });

        txt_revised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Stops any picture-in-picture player first, then picks the player screen by
                    // the Exoplayer2 flag. putExtra with a repeated key replaces the earlier
                    // value, so content_id ends up as Singleton.Service_content_id. The sheet is
                    // dismissed whether or not a video starts.
                    if (!Singleton.Service_url.equalsIgnoreCase("")) {
                        Utils.stopMainVideoPlayerinPip(mContext);
                        if (PPUConstants.Exoplayer2) {
                            Intent intent = new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id)
                                    .putExtra("which_screen_lpt", "new_learn_flow")
                                    .putExtra("service_id", Singleton.Service_id)
                                    .putExtra("icon_color", Singleton.Service_icon_color)
                                    .putExtra("anim_service_id", Singleton.Service_id)
                                    .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                    .putExtra("content_type", 3);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id)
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
                dialog.dismiss();
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // setLayout takes pixel sizes, applied after setContentView and before show so the tablet
        // sheet opens at 800 by 600 in the centre.
        if (Device_info.isTablet(mContext)) {
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(android.view.Gravity.CENTER);
        }
        dialog.show();

        Utils.maintainFreemiumShowCount(mContext);
    }
}
