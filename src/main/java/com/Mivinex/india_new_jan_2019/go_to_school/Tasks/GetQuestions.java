/*
 * Fetches a test paper from the server in the background, shows an instruction dialog with its
 * question count and time, and on Start opens the screen that runs the test. Two flows share the
 * class: when isFromPNGModule is set it posts to the today's-question or previous-question
 * endpoint, and otherwise to the weekly test endpoint for the paper at pos in the list.
 * onPreExecute picks the URL into Request, doInBackground stores the reply in jobj1, and
 * onPostExecute reads jobj1 to work out times, then calls exit2 on tablets or exit on phones. For
 * weekly papers the Start button runs the inner StatusUpdate task, which posts a status update and
 * then opens the question activity. State is also shared through static PPUConstants fields such
 * as WEEKLY_PAPER, fromAssessment, isInstantTest and the PNG paper fields, which callers must set
 * before execute.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Assesment.QuestionActivity_new;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.epl.activity.EplQuizActivity;
import com.Mivinex.india_new_jan_2019.epl.activity.EplResultActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.WeeklyTestListAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.InstructAdapterWeekly;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.ResumeTestData;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.WeeklyObjectvieQuestion;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Raw AsyncTask: the params passed to execute are ignored, and the result is the same jobj1 object
 * that onPostExecute reads from the field rather than from its argument.
 */
public class GetQuestions extends AsyncTask {

    /**
     * Chooses the flow in every method: the endpoint, the hash inputs, how time is derived, the
     * dialog layout and what the Start button launches.
     */
    private boolean isFromPNGModule;
    private Context mContext;
    private SharedPreferences sharedPrefrences;
    private WeeklyTestListAdapter.CustomViewHolder customViewHolder;
    private ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels;
    /**
     * Index into upcomingPreviousPaperModels. Only the weekly path reads the list, so on the PNG
     * path the list and pos are never touched; on the weekly path pos must be a valid index or get
     * throws and the step is lost in a catch.
     */
    private int pos = -1;
    /**
     * Filled in onPreExecute on the UI thread before doInBackground posts to it.
     */
    private String Request = "";
    /**
     * Compared case-insensitively with "today"; any other value, empty included, selects the
     * previous-question endpoint.
     */
    private String isTodayQuestion = "";
    private String auto_id = "";
    private Dialog dialog;
    /**
     * Server reply, written in doInBackground and read by onPostExecute, exit and exit2; exit and
     * exit2 read the PNG counts from this field rather than from their jobj11 parameter.
     */
    private JSONObject jobj1;
    /**
     * When not null, the PNG Start button hands the test details to this listener instead of
     * launching EplQuizActivity itself.
     */
    private EplResultActivity.EplStartTestListener listener;
    private String PaperTypeID;
    private String test_module_name;

    /**
     * Stores the arguments only; no network work happens until execute. test_module_name is later
     * sent as the "from" extra and PaperTypeID is passed on to the question screen.
     */
    public GetQuestions(Context mContext, String auto_id, int pos, WeeklyTestListAdapter.CustomViewHolder customViewHolder, ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModelsGlobal, boolean isFromPNGModule, String isTodayQuestion, EplResultActivity.EplStartTestListener eplStartTestListener, String PaperTypeID, String test_module_name) {
        this.auto_id = auto_id;
        this.customViewHolder = customViewHolder;
        this.pos = pos;
        this.mContext = mContext;
        // Preferences supply the user id, board id, class id and user name for the request body
        // and hash in doInBackground and StatusUpdate.
        sharedPrefrences = SharedPrefrences.getPreferences(mContext);
        this.upcomingPreviousPaperModels = upcomingPreviousPaperModelsGlobal;
        this.isFromPNGModule = isFromPNGModule;
        this.isTodayQuestion = isTodayQuestion;
        this.listener = eplStartTestListener;
        this.PaperTypeID = PaperTypeID;
        this.test_module_name = test_module_name;
        LogEm.e("EM", "GetQuestions PaperTypeID " + PaperTypeID);
        LogEm.e("EM", "GetQuestions test_name " + test_module_name);
    }

    /**
     * Formats epoch millis in the default time zone using the same pattern millisfromdate parses,
     * so the two round-trip; for example millisfromdate("2020-01-01 10:00:00") + 1800000 comes
     * back as "2020-01-01 10:30:00". Any failure yields "".
     */
    private String datefrommillis(long millis) {
        try {
            Date date = new Date();
            date.setTime(millis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            LogEm.e("Em", e.getMessage());
            return "";
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // A failure here is swallowed and leaves dialog null, which is later passed to
            // Util.hideProgressDialog.
            dialog = Util.CustomIndoProgress(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Three endpoints: the PNG flow picks today's or previous questions from
            // isTodayQuestion, and every other call uses the weekly test URL.
            if (isFromPNGModule) {//Condition : check is call from PNG module all test button callled
                if (isTodayQuestion.equalsIgnoreCase("today")) {
                    Request = PPUConstants.EPL_TEST_URL + "api/v1.0/customsubjectapi/epl_todays_question";//Todays question

                } else {
                    Request = PPUConstants.EPL_TEST_URL + "api/v1.0/customsubjectapi/epl_previous_question";//Previous question

                }
            } else {
                Request = PPUConstants.WEEKLY_TEST_URL_V2;//Normal weekly test

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            //-------------------------------------Condition : check is call from PNG module all test button callled
            if (isFromPNGModule) {
                if (isTodayQuestion.equalsIgnoreCase("today")) {
                    // Request key: the colon-joined string is uppercased and MD5-hashed, then sent
                    // next to the plain values. For today's question the hash covers auto_id, user
                    // id, board id, class id and the action name.
                    String taken_time = auto_id + ":" + sharedPrefrences.getString(PPUConstants.USERID, "") + ":" + sharedPrefrences.getString(PPUConstants.USER_BOARD_ID, "") + ":" + sharedPrefrences.getString(PPUConstants.USER_CLASS_ID, "") + ":epl_todays_question:" +
                            PPUConstants.SALT_EMSCC_DASHBOARD + ":SALT_PLACEHOLDER";
                    String finalKeyTaken = WebUtils.getMD5EncryptedString(taken_time.toUpperCase());
                    // Values are passed by position in the array, so their order is part of the
                    // request; the action name here matches the one inside the hash.
                    String[] data = new String[]{
                            auto_id, sharedPrefrences.getString(PPUConstants.USERID, ""), sharedPrefrences.getString(PPUConstants.USER_BOARD_ID, ""), sharedPrefrences.getString(PPUConstants.USER_CLASS_ID, ""), "epl_todays_question", finalKeyTaken, sharedPrefrences.getString(PPUConstants.USERNAME, "")};
                    jobj1 = new HttpConnector(Request).postQuestionEpl(mContext, Request, data, isTodayQuestion);

                } else {
                    // The previous-question hash leaves auto_id out, although auto_id is still
                    // sent as the first value of the data array.
                    String taken_time = sharedPrefrences.getString(PPUConstants.USERID, "") + ":" + sharedPrefrences.getString(PPUConstants.USER_BOARD_ID, "") + ":" +
                            sharedPrefrences.getString(PPUConstants.USER_CLASS_ID, "") + ":epl_previous_question:" +
                            PPUConstants.SALT_EMSCC_DASHBOARD + ":SALT_PLACEHOLDER";
                    String finalKeyTaken = WebUtils.getMD5EncryptedString(taken_time.toUpperCase());
                    String[] data = new String[]{
                            auto_id, sharedPrefrences.getString(PPUConstants.USERID, ""), sharedPrefrences.getString(PPUConstants.USER_BOARD_ID, ""), sharedPrefrences.getString(PPUConstants.USER_CLASS_ID, ""), "epl_previous_question", finalKeyTaken, sharedPrefrences.getString(PPUConstants.USERNAME, "")};
                    jobj1 = new HttpConnector(Request).postQuestionEpl(mContext, Request, data, isTodayQuestion);

                }
            } else {
                //----------------------Normal weekly test-----------
                String taken_time = auto_id + ":" + sharedPrefrences.getString(PPUConstants.USERID, "") + ":2:"
                        + "take_test_detail:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":SALT_PLACEHOLDER";
                // Weekly hash covers auto_id, user id, the literal 2 and the action name; the same
                // literal 2 is sent as the third data value.
                String finalKeyTaken = WebUtils.getMD5EncryptedString(taken_time.toUpperCase());
                // Sent as "1" only when the paper's proctoring flag is exactly "1"; null or any
                // other value sends "".
                String is_proctoring = "";
                if (upcomingPreviousPaperModels.get(pos).getIsProctoringEnabled() != null) {
                    if (upcomingPreviousPaperModels.get(pos).getIsProctoringEnabled().equals("1")) {
                        is_proctoring = "1";
                    }
                }
                String[] data = new String[]{
                        auto_id, sharedPrefrences.getString(PPUConstants.USERID, ""), "2", finalKeyTaken, sharedPrefrences.getString(PPUConstants.USERNAME, ""), is_proctoring};
                // Weekly requests go through postQuestion_data with a six-value array, whereas
                // both PNG requests use postQuestionEpl with seven values plus isTodayQuestion.
                jobj1 = new HttpConnector(Request).postQuestion_data(mContext, Request, data);
            }
            // If the post returned null, this print throws, the catch swallows it and the method
            // returns null, which onPostExecute reports as "something went wrong".
            System.out.println(Request + "::::" + jobj1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj1;
    }

    @Override
    protected void onPostExecute(Object o) {
        try {
            try {
                // Status codes only produce a toast for 5 or a log line for 1; the flow below
                // still runs with the same jobj1 whatever the status is.
                if (jobj1 != null && jobj1.has("status")) {
                    String status = jobj1.optString("status");
                    if (status.equals("5")) {
                        Toast.makeText(mContext, Constants.we_are_expecting_slow_internett, Toast.LENGTH_LONG).show();
                    } else if (status.equals("1")) {
                        Log.e("Adapter_not_attmpted", "status is 1-- session timeout");
                    } else if (status.equalsIgnoreCase("0")) {

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null reply shows a short error toast and skips everything else, but the progress
            // dialog is still hidden below.
            if (jobj1 == null) {
                Toast.makeText(mContext, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            } else {
                String instruction = jobj1.optString("instruction");
                long timetoconvert_durationmillis;
                if (isFromPNGModule) {
                    // PNG time comes from the reply: "5" minutes becomes 5 * 60000 = 300000 ms. An
                    // empty or non-numeric value throws, the outer catch hides the progress
                    // dialog, and no instruction dialog appears.
                    timetoconvert_durationmillis = Long.parseLong(jobj1.optString("total_time_in_min")) * 60000;//Extracting timme
                } else {
                    // Weekly time comes from the list item instead, for example a duration of 30
                    // becomes 1800000 ms; the paper name is also copied into a static for the test
                    // screens.
                    timetoconvert_durationmillis = Integer.parseInt(String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_duration())) * 60000;//Extracting timme
                    PPUConstants.subjectname_weekly = upcomingPreviousPaperModels.get(pos).getPaper_name();
                }
                String endtestdatetime = "", remaining_test_time = null;
                if (!isFromPNGModule) {
                    // End time = server currentTime + duration, e.g. "2020-01-01 10:00:00" +
                    // 1800000 gives "2020-01-01 10:30:00". If currentTime does not parse,
                    // millisfromdate gives 0, so the end falls near the epoch.
                    endtestdatetime = datefrommillis(millisfromdate(jobj1.optString("currentTime")) + timetoconvert_durationmillis);
                    // Re-parses both strings and subtracts, so with a readable currentTime the
                    // result is the duration again as text, here "1800000"; a parse failure gives
                    // "", which the next check turns into "0".
                    remaining_test_time = findRemainingTime(endtestdatetime, jobj1.optString("currentTime"));
                    if (remaining_test_time == null || remaining_test_time.equalsIgnoreCase("") || remaining_test_time.isEmpty()) {
                        remaining_test_time = "0";
                    }
                }
                // Stays -1 on the PNG path, in practice mode, when a time is missing or when
                // parsing fails; exit then shows it as 0 minutes, because -1 / 1000 is 0 in
                // integer division.
                long paperTimeLeft = -1;
                // Outside practice mode the dialog shows time left until the paper's scheduled end
                // rather than the paper duration.
                if (!isFromPNGModule && !PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
                    String currentTime = jobj1.optString("currentTime");
                    String paperStopTime = upcomingPreviousPaperModels.get(pos).getPaper_end_time();

                    // optString never returns null, so an absent currentTime arrives as "" and is
                    // caught by the empty checks.
                    if (paperStopTime != null && currentTime != null && !currentTime.equals("") && !paperStopTime.equals("")) {
                        try {
                            long endTimeInLong = Global_Date.dateToMillis(paperStopTime);
                            long currentTimeInLong = Global_Date.dateToMillis(currentTime);
                            paperTimeLeft = endTimeInLong - currentTimeInLong;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // On the PNG path paper name, ids and start time come from static PPUConstants PNG
                // fields rather than from the list, and remaining_test_time is still null.
                if (isFromPNGModule) {
                    if (Device_info.isTablet(mContext)) {
                        exit2(mContext, PPUConstants.PNG_PAPER_NAME, String.valueOf(PPUConstants.PNG_AUTO_ID), jobj1.optString("currentTime"), String.valueOf(timetoconvert_durationmillis), jobj1.toString(), instruction, remaining_test_time, String.valueOf(PPUConstants.PNG_PAPER_ID), PPUConstants.PNG_PAPER_START_TIME, endtestdatetime, null, paperTimeLeft, PaperTypeID);
                    } else {
                        exit(mContext, PPUConstants.PNG_PAPER_NAME, String.valueOf(PPUConstants.PNG_AUTO_ID), jobj1.optString("currentTime"), String.valueOf(timetoconvert_durationmillis), jobj1.toString(), instruction, remaining_test_time, String.valueOf(PPUConstants.PNG_PAPER_ID), PPUConstants.PNG_PAPER_START_TIME, endtestdatetime, null, paperTimeLeft, PaperTypeID);
                    }
                } else {
                    if (Device_info.isTablet(mContext)) {
                        exit2(mContext, upcomingPreviousPaperModels.get(pos).getPaper_name(), String.valueOf(upcomingPreviousPaperModels.get(pos).getAssign_auto_id()), jobj1.optString("currentTime"), String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_duration()), jobj1.toString(), instruction, remaining_test_time, String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_id()), upcomingPreviousPaperModels.get(pos).getPaper_start_time(), endtestdatetime, customViewHolder, paperTimeLeft, PaperTypeID);
                    } else {
                        // On phones, a paper whose attempt status id is 2 skips the instruction
                        // dialog and goes to ResumeTestData; tablets always show the dialog.
                        if (upcomingPreviousPaperModels.get(pos).getAttempt_status_id() == 2) {
                            // Stored before ResumeTestData is built, since exit, which normally
                            // stores the paper, is not called on this path.
                            PPUConstants.WEEKLY_PAPER = jobj1.toString();
                            // Only the request name differs between instant and chapter tests; all
                            // other arguments are the same.
                            if (PPUConstants.isInstantTest) {
                                new ResumeTestData(mContext, "instant_test_get_question_status", auto_id, sharedPrefrences.getString(PPUConstants.USERID, ""), jobj1.optString("currentTime"), String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_duration()), remaining_test_time, String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_id()), upcomingPreviousPaperModels.get(pos).getPaper_start_time(), endtestdatetime, paperTimeLeft, PaperTypeID);
                            } else
                                new ResumeTestData(mContext, "chapter_test_get_question_status", auto_id, sharedPrefrences.getString(PPUConstants.USERID, ""), jobj1.optString("currentTime"), String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_duration()), remaining_test_time, String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_id()), upcomingPreviousPaperModels.get(pos).getPaper_start_time(), endtestdatetime, paperTimeLeft, PaperTypeID);

                        } else {
                            exit(mContext, upcomingPreviousPaperModels.get(pos).getPaper_name(), String.valueOf(upcomingPreviousPaperModels.get(pos).getAssign_auto_id()), jobj1.optString("currentTime"), String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_duration()), jobj1.toString(), instruction, remaining_test_time, String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_id()), upcomingPreviousPaperModels.get(pos).getPaper_start_time(), endtestdatetime, customViewHolder, paperTimeLeft, PaperTypeID);
                        }
                    }
                }
            }
            // Reached after every branch that does not throw, so the progress dialog closes before
            // or as the instruction dialog shows.
            Util.hideProgressDialog(dialog);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
            Util.hideProgressDialog(dialog);
        }
    }

    /**
     * Phone version of the instruction dialog. It splits the instruction text into list rows,
     * fills in question and time counts, and wires Start to either the PNG quiz or a StatusUpdate.
     * It is public while exit2 is private.
     */
    public void exit(final Context mContext, String paper_name, final String auto_id, final String currenttime, final String allowed_time, final String jobj11, String instruction, final String remaining_test_time, final String paper_id, final String weekly_test_start_time, final String weekly_test_end_date, WeeklyTestListAdapter.CustomViewHolder customViewHolder, Long paperTimeLeft, String PaperTypeID) {
        try {
            // Theme_Light gives a full-screen light dialog; the PNG and weekly flows use different
            // layouts, but both must contain the view ids looked up below.
            final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (isFromPNGModule) {
                dialog.setContentView(R.layout.png_quiz_instruction);
            } else {
                dialog.setContentView(R.layout.snap_instruction_dialog);
            }
            // Outside touches do not close it; only Cancel, Start or the back key can.
            dialog.setCanceledOnTouchOutside(false);

            TextView headingTextView = (TextView) dialog.findViewById(R.id.test_heading_txt);
            RecyclerView instructionRv = (RecyclerView) dialog.findViewById(R.id.rv_instruct);
            instructionRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            instructionRv.setItemAnimator(new DefaultItemAnimator());
            instructionRv.setNestedScrollingEnabled(false);
            ArrayList<String> listinstruct_to_show = new ArrayList<>();
            // Instruction text becomes list rows: "<br/>" becomes a newline, carriage returns are
            // dropped, and empty pieces are skipped. For example "A<br/>\r\nB" turns into
            // "A\n\nB", which splits to A, "" and B, and only A and B are kept.
            if (instruction != null && !instruction.isEmpty()) {
                instruction = instruction.replaceAll("<br/>", "\n");
                instruction = instruction.replaceAll("\r", "");
                if (instruction.contains("\n")) {
                    String[] removedempty1 = instruction.split("\n");
                    if (removedempty1 != null && removedempty1.length > 0) {
                        for (int i = 0; i < removedempty1.length; i++) {
                            if (removedempty1[i] != null && !removedempty1[i].equalsIgnoreCase("") && !removedempty1[i].isEmpty()) {
                                listinstruct_to_show.add(removedempty1[i]);
                            }
                        }
                    }
                } else {
                    listinstruct_to_show.add(instruction);
                }
            }

            InstructAdapterWeekly instructadapter = new InstructAdapterWeekly(mContext, listinstruct_to_show,"questionaire");
            instructionRv.setAdapter(instructadapter);
            // The full reply is stored globally so the question screens opened later can read the
            // paper from it.
            PPUConstants.WEEKLY_PAPER = jobj11;
            TextView question_txt = (TextView) dialog.findViewById(R.id.question_txt);
            TextView text_questions = (TextView) dialog.findViewById(R.id.text_questions);
            TextView text_minutes = (TextView) dialog.findViewById(R.id.text_minutes);
            TextView minutes_txt = (TextView) dialog.findViewById(R.id.minutes_txt);
            try {
                if (isFromPNGModule) {
                    // Counts below 10 get a leading zero: "7" shows as "07" with the plural label,
                    // "1" as "01" with the singular label, and "12" stays "12". An empty value
                    // leaves the layout defaults untouched.
                    if (!jobj1.optString("total_question").equalsIgnoreCase("")) {
                        if (Integer.parseInt(jobj1.optString("total_question")) < 10) {
                            question_txt.setText("0" + jobj1.optString("total_question"));
                            if (Integer.parseInt(jobj1.optString("total_question")) <= 1) {
                                text_questions.setText(Constants.question);
                            } else {
                                text_questions.setText(Constants.questions);
                            }
                        } else {
                            question_txt.setText(jobj1.optString("total_question"));
                            text_questions.setText(Constants.questions);
                        }
                    }
                    if (!jobj1.optString("total_time_in_min").equalsIgnoreCase("")) {
                        if (Integer.parseInt(jobj1.optString("total_time_in_min")) < 10) {
                            minutes_txt.setText("0" + jobj1.optString("total_time_in_min"));
                            if (Integer.parseInt(jobj1.optString("total_time_in_min")) <= 1) {
                                text_minutes.setText(Constants.minute);
                            } else {
                                text_minutes.setText(Constants.minutes);
                            }
                        } else {
                            minutes_txt.setText(jobj1.optString("total_time_in_min"));
                            text_minutes.setText(Constants.minutes);
                        }
                    }
                    UtilCommon.logFireBaseEvents(mContext, null, "click_instruction_question_of_the_day", "", "", "");
                } else {
                    // findallQuestions returns "minutes-count", e.g. "30-25", so index 1 is the
                    // question count shown here.
                    JSONObject instructJson = new JSONObject(jobj11);
                    String totalQuesTime = findallQuestions(instructJson);
                    question_txt.setText(totalQuesTime.split("-")[1]);
                    if (PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
                        try {
                            minutes_txt.setText(totalQuesTime.split("-")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Milliseconds to minutes and seconds, e.g. 1805000 gives 30 and 5, shown
                        // as "30 : 5", while 1800000 shows just "30". Any parse error in this
                        // block is logged and the dialog is still shown.
                        long min = paperTimeLeft / 1000 / 60;
                        long sec = paperTimeLeft / 1000 % 60;
                        if (sec > 0) {
                            minutes_txt.setText(min + " : " + sec);
                        } else {
                            minutes_txt.setText("" + min);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Button ok = (Button) dialog.findViewById(R.id.btn_buy);
            Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            // The PNG layout keeps its own OK button text, and only the weekly flow relabels it.
            if (!isFromPNGModule) {
                ok.setText(Constants.start);
            }
            cancel.setText(Constants.cancel);

            headingTextView.setText(Constants.instructions);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // PNG Start: a listener takes over when set, and otherwise EplQuizActivity
                        // is launched directly with the test details as extras; either way this
                        // dialog is dismissed.
                        if (isFromPNGModule) {
                            if (listener != null) {
                                listener.onCompleteDialog(GetQuestions.this.auto_id, currenttime, allowed_time, isTodayQuestion, paper_name, paper_id, weekly_test_start_time, weekly_test_end_date);
                                dialog.dismiss();
                            } else {
                                Intent intent = new Intent(mContext, EplQuizActivity.class);
                                intent.putExtra("assign_auto_id", GetQuestions.this.auto_id);
                                intent.putExtra("student_start_test_time", currenttime);
                                intent.putExtra("allowed_time", allowed_time);
                                intent.putExtra("time_remaining", allowed_time);
                                intent.putExtra("isTodayQuestion", isTodayQuestion);
                                intent.putExtra("paper_name", paper_name);
                                intent.putExtra("paper_id", paper_id);
                                intent.putExtra("paper_start_time", weekly_test_start_time);
                                intent.putExtra("paper_stop_time", weekly_test_end_date);
                                mContext.startActivity(intent);//Starting the actual test for png module
                                UtilCommon.logFireBaseEvents(mContext, null, "click_instruction_lets_play_button", "", "", "");
                                dialog.dismiss();
                            }
                        } else {
                            // Weekly Start: the dialog is passed to StatusUpdate and stays open
                            // until that task has launched the question activity.
                            new StatusUpdate(GetQuestions.this.auto_id, currenttime, allowed_time, remaining_test_time, paper_name, paper_id, weekly_test_start_time, weekly_test_end_date, dialog, paperTimeLeft, PaperTypeID).execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Closing only; no test is started and nothing is sent.
            cancel.setOnClickListener(v -> {
                dialog.dismiss();// negative task
                dialog.cancel();// negative task
            });

            // The PNG flow shows the dialog only when a paper string was passed, while the weekly
            // flow always shows it.
            if (!dialog.isShowing()) {
                if (isFromPNGModule) {
                    if (jobj11 != null && jobj11.length() > 0) {
                        dialog.show();
                    }
                } else {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns 0 on a ParseException, so
     * callers get epoch-based values instead of an error.
     */
    public long millisfromdate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = dateFormat.parse(date);
            System.out.println("Date in milli :: " + date1.getTime());
            return date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns end minus current in milliseconds as a string, or "" if either string fails to
     * parse.
     */
    private String findRemainingTime(String endtime, String curr) {
        String remainingtime = "";
        try {
            // Uses kk, the 1 to 24 hour field, while the other date helpers in this class use HH.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

            Date enddatetime;
            enddatetime = format.parse(endtime);

            Date currentdatetime = format.parse(curr);

            remainingtime = (enddatetime.getTime() - currentdatetime.getTime()) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return remainingtime;
    }

    /**
     * Tablet version of the instruction dialog with a transparent window and its own layout ids.
     * Unlike exit, an error while filling the counts returns early, so no dialog is shown at all.
     */
    private void exit2(final Context _mContext, String paper_name, final String auto_id, final String currenttime, final String allowed_time, final String jobj11, String instruction, final String remaining_test_time, final String paper_id, final String weekly_test_start_time, final String weekly_test_end_date, WeeklyTestListAdapter.CustomViewHolder customViewHolder, Long paperTimeLeft, String PaperTypeID) {

        try {
            final Dialog dialog = new Dialog(_mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // getWindow can be null before the dialog is attached, hence the check before setting
            // the transparent background.
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.weekly_instruction_layout);
            dialog.setCanceledOnTouchOutside(false);

            TextView headingTextView = (TextView) dialog.findViewById(R.id.test_heading_txt);
            HtmlTextView instructionTxt = (HtmlTextView) dialog.findViewById(R.id.txt_description);
            HtmlTextView instructionTxt1 = (HtmlTextView) dialog.findViewById(R.id.txt_description1);
            // Renders the HTML instruction into the first text view; setText further down replaces
            // this content with a fixed string.
            instructionTxt.setHtml(instruction, new HtmlResImageGetter(instructionTxt));
            RecyclerView instructionRv = (RecyclerView) dialog.findViewById(R.id.rv_instruct);
            instructionRv.setLayoutManager(new LinearLayoutManager(_mContext, LinearLayoutManager.VERTICAL, false));
            instructionRv.setItemAnimator(new DefaultItemAnimator());
            ArrayList<String> listinstruct_to_show = new ArrayList<>();
            String your_delimiter = System.getProperty("line.separator");
            if (instruction != null && !instruction.isEmpty()) {
                instruction = instruction.replaceAll("<br/>", "\n");
                instruction = instruction.replaceAll("\r", "");
                if (instruction.contains("\n")) {
                    String[] removedempty1 = instruction.split("\n");
                    if (removedempty1 != null && removedempty1.length > 0) {
                        for (int i = 0; i < removedempty1.length; i++) {
                            if (removedempty1[i] != null && !removedempty1[i].equalsIgnoreCase("") && !removedempty1[i].isEmpty()) {
                                listinstruct_to_show.add(removedempty1[i]);
                            }
                        }
                    }
                } else {
                    listinstruct_to_show.add(instruction);
                }
            }

            InstructAdapterWeekly instructadapter = new InstructAdapterWeekly(_mContext, listinstruct_to_show,"questionaire");
            instructionRv.setAdapter(instructadapter);
            // Stored globally for the question screens, as in exit.
            PPUConstants.WEEKLY_PAPER = jobj11;
            TextView question_txt = (TextView) dialog.findViewById(R.id.question_txt);
            TextView text_questions = (TextView) dialog.findViewById(R.id.tv_question);
            TextView text_minutes = (TextView) dialog.findViewById(R.id.tv_minutes);
            TextView minutes_txt = (TextView) dialog.findViewById(R.id.minutes_txt);
            try {
                if (isFromPNGModule) {
                    if (!jobj1.optString("total_question").equalsIgnoreCase("")) {
                        if (Integer.parseInt(jobj1.optString("total_question")) < 10) {
                            question_txt.setText("0" + jobj1.optString("total_question"));
                            if (Integer.parseInt(jobj1.optString("total_question")) <= 1) {
                                text_questions.setText(Constants.question);
                            } else {
                                text_questions.setText(Constants.questions);
                            }
                        } else {
                            question_txt.setText(jobj1.optString("total_question"));
                            text_questions.setText(Constants.questions);
                        }
                    }
                    if (!jobj1.optString("total_time_in_min").equalsIgnoreCase("")) {
                        if (Integer.parseInt(jobj1.optString("total_time_in_min")) < 10) {
                            minutes_txt.setText("0" + jobj1.optString("total_time_in_min"));
                            if (Integer.parseInt(jobj1.optString("total_time_in_min")) <= 1) {
                                text_minutes.setText(Constants.minute);
                            } else {
                                text_minutes.setText(Constants.minutes);
                            }
                        } else {
                            minutes_txt.setText(jobj1.optString("total_time_in_min"));
                            text_minutes.setText(Constants.minutes);
                        }
                    }
                    // As in exit, the PNG path hands off to the listener when there is one, and
                    // otherwise launches EplQuizActivity.
                    UtilCommon.logFireBaseEvents(mContext, null, "click_instruction_question_of_the_day", "", "", "");
                } else {
                    // Parsing and counting have their own catch, so a bad paper still leaves the
                    // time label to be filled; totalQuesTime then stays "" and split gives a
                    // single-item array.
                    JSONObject instructJson = null;
                    String totalQuesTime = "";
                    try {
                        instructJson = new JSONObject(jobj11);
                        totalQuesTime = findallQuestions(instructJson);
                        question_txt.setText(totalQuesTime.split("-")[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
                        try {
                            minutes_txt.setText(totalQuesTime.split("-")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        long min = paperTimeLeft / 1000 / 60;
                        long sec = paperTimeLeft / 1000 % 60;
                        if (sec > 0) {
                            minutes_txt.setText(min + " : " + sec);
                        } else {
                            minutes_txt.setText("" + min);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while filling the labels abandons the dialog without showing it.
                return;
            }

            Button ok = (Button) dialog.findViewById(R.id.btn_OK);
            Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            ok.setText(Constants.start);
            cancel.setText(Constants.cancel);
            // Both description views end with fixed strings, so the instruction text is seen only
            // in the list.
            instructionTxt.setText(Constants.you_will_score_plus_four);
            instructionTxt1.setText(Constants.there_will_negative_marks);
            headingTextView.setText(Constants.instructions);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same three-way choice as exit: listener, direct PNG launch, or
                        // StatusUpdate for weekly papers. Here the PNG intent carries
                        // remaining_test_time as "time_remaining".
                        if (isFromPNGModule && listener != null) {
                            listener.onCompleteDialog(GetQuestions.this.auto_id, currenttime, allowed_time, isTodayQuestion, paper_name, paper_id, weekly_test_start_time, weekly_test_end_date);
                            dialog.dismiss();
                        } else if (isFromPNGModule) {
                            final Intent intent = new Intent(mContext, EplQuizActivity.class);
                            intent.putExtra("assign_auto_id", GetQuestions.this.auto_id);
                            intent.putExtra("student_start_test_time", currenttime);
                            intent.putExtra("allowed_time", allowed_time);
                            intent.putExtra("time_remaining", remaining_test_time);
                            intent.putExtra("isTodayQuestion", isTodayQuestion);
                            intent.putExtra("paper_name", paper_name);
                            intent.putExtra("paper_id", paper_id);
                            intent.putExtra("paper_start_time", weekly_test_start_time);
                            intent.putExtra("paper_stop_time", weekly_test_end_date);
                            mContext.startActivity(intent);
                            UtilCommon.logFireBaseEvents(mContext, null, "click_instruction_lets_play_button", "", "", "");
                            dialog.dismiss();
                            if (_mContext instanceof EplResultActivity) {
                                ((Activity) _mContext).finish();
                            } else if (mContext instanceof EplResultActivity) {
                                ((Activity) _mContext).finish();
                            }
                        } else {
                            // As in exit, the dialog is handed to StatusUpdate, which dismisses it
                            // only after launching the question activity.
                            new StatusUpdate(GetQuestions.this.auto_id, currenttime, allowed_time, remaining_test_time, paper_name, paper_id, weekly_test_start_time, weekly_test_end_date, dialog, paperTimeLeft, PaperTypeID).execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();// negative task
                    dialog.cancel();// negative task
                }
            });

            // Same show rule as exit: PNG needs a non-empty paper string, and weekly always shows.
            if (!dialog.isShowing()) {
                if (isFromPNGModule) {
                    if (jobj11 != null && jobj11.length() > 0) {
                        dialog.show();
                    }
                } else {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads paperJson.quesdata.max_time and adds up questionArray lengths over every sectionList
     * entry. For example two sections with 10 and 15 questions and max_time 30 give "30-25". A
     * missing paperJson gives "-0".
     */
    private String findallQuestions(JSONObject jobj11) {
        String minutes = "";
        int questionCount = 0;
        try {
            if (jobj11 != null) {
                JSONObject paperJsonObj = jobj11.optJSONObject("paperJson");
                if (paperJsonObj != null) {
                    // A missing quesdata throws here, and the catch returns "" minutes with a
                    // count of 0, because the loop has not yet run.
                    minutes = paperJsonObj.optJSONObject("quesdata").optString("max_time");
                    JSONArray sectionArr = paperJsonObj.optJSONArray("sectionList");
                    if (sectionArr != null && sectionArr.length() > 0) {
                        for (int i = 0; i < sectionArr.length(); i++) {
                            // Sections without a questionArray, or with an empty one, add nothing
                            // to the count.
                            JSONArray questionArr = sectionArr.getJSONObject(i).optJSONArray("questionArray");
                            if (questionArr != null && questionArr.length() > 0) {
                                questionCount = questionCount + questionArr.length();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        return minutes + "-" + questionCount;
    }

    /**
     * Runs after the weekly Start button: it posts the user id as a status update, then opens the
     * question screen whatever the reply was. It reads pos, the model list and test_module_name
     * from the outer task.
     */
    private class StatusUpdate extends AsyncTask<JSONObject, Void, Integer> {
        Dialog pdialog;
        String[] data = new String[0];
        private String auto_id = "";
        private String student_start_test_time = "";
        private String time = "";
        private String time_remaining = "";
        private String paper_name = "";
        private String paper_id;
        private String paper_start_time;
        private String paper_stop_time;
        private Dialog dialog1;
        private JSONObject jobj_upcoming;
        private JSONObject jobj_history;
        /**
         * Boxed Long, passed to the intent as PAPER_LEFT_TIME; outside practice mode it is the
         * value worked out in onPostExecute, or -1 when that failed.
         */
        private Long paperLeftTime = 0L;
        String Request_Upcoming = "";
        private String PaperTypeID;

        /**
         * Carries the values chosen in the dialog; time is the paper's allowed time and dialog1 is
         * the instruction dialog to close after launch.
         */
        public StatusUpdate(String auto_id, String student_start_test_time, String time, String time_remaining, String paper_name, String paper_id, String paper_start_time, String paper_stop_time, Dialog dialog, Long paperTimeLeft, String PaperTypeID) {
            this.auto_id = auto_id;
            this.student_start_test_time = student_start_test_time;
            this.time = time;
            this.time_remaining = time_remaining;
            this.paper_name = paper_name;
            this.paper_id = paper_id;
            this.paper_start_time = paper_start_time;
            this.paper_stop_time = paper_stop_time;
            this.dialog1 = dialog;
            this.paperLeftTime = paperTimeLeft;
            this.PaperTypeID = PaperTypeID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Its own progress dialog, separate from the outer task's, closed in
                // onPostExecute.
                pdialog = Util.CustomIndoProgress(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Same weekly URL that GetQuestions used to fetch the paper.
                Request_Upcoming = PPUConstants.WEEKLY_TEST_URL_V2;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Integer doInBackground(JSONObject... params) {
            try {
                // Only the user id is sent; PrepareRequestHit adds auto_id from the outer task.
                data = new String[]{
                        sharedPrefrences.getString(PPUConstants.USERID, "")
                };
                // The reply is kept in jobj_upcoming but onPostExecute does not read it, so a
                // failed post still leads to the test launch.
                jobj_upcoming = PrepareRequestHit(data, Request_Upcoming, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always 0; onPostExecute does not branch on it.
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            try {
                LogEm.e("EM", " GetQuestions " + upcomingPreviousPaperModels.get(pos).getIs_subjective_type());
                Intent intent = null;
                // Only "2" opens QuestionActivity_new, and every other value, including a missing
                // one, opens WeeklyObjectvieQuestion.
                if ("2".equalsIgnoreCase(upcomingPreviousPaperModels.get(pos).getIs_subjective_type())) {
                    intent = new Intent(mContext, QuestionActivity_new.class);
                    LogEm.e("EM", " GetQuestions Redirection QuestionActivity_new ");
                }else{
                    intent = new Intent(mContext, WeeklyObjectvieQuestion.class);
                    LogEm.e("EM", " GetQuestions Redirection WeeklyObjectvieQuestion ");
                }
                // Extras read by the question screen. time_remaining is the "0"-defaulted value
                // from onPostExecute, and paper_name comes straight from the list item.
                intent.putExtra("assign_auto_id", auto_id);
                intent.putExtra("from", test_module_name);
                intent.putExtra("student_start_test_time", student_start_test_time);
                intent.putExtra("allowed_time", time);
                intent.putExtra("time_remaining", time_remaining);
                intent.putExtra("PaperTypeID", PaperTypeID);
                intent.putExtra("paper_name", upcomingPreviousPaperModels.get(pos).getPaper_name());
                // PAPER_LEFT_TIME is left out in practice mode, where no scheduled end applies.
                if(!PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
                    intent.putExtra("PAPER_LEFT_TIME", paperLeftTime);
                }
                intent.putExtra("paper_id", paper_id);
                intent.putExtra("paper_start_time", paper_start_time);
                intent.putExtra("paper_stop_time", paper_stop_time);
                intent.putExtra("is_subjective_type", upcomingPreviousPaperModels.get(pos).getIs_subjective_type());
                intent.putExtra("is_ques_time_bound", upcomingPreviousPaperModels.get(pos).getIs_ques_time_bound());
                // The activity starts before the dialog is closed, so the instruction dialog stays
                // up until the next screen opens.
                mContext.startActivity(intent);
                // dismiss already closes the dialog; cancel runs afterwards as well.
                if (dialog1 != null) {
                    dialog1.dismiss();
                    dialog1.cancel();
                }
                Util.hideProgressDialog(pdialog);
            } catch (Exception e) {
                e.printStackTrace();
                Util.hideProgressDialog(pdialog);
            }
        }
    }

    /**
     * Wraps the status-update post and returns its JSON reply, or null when the call throws; it
     * always sends the outer task's auto_id.
     */
    private JSONObject PrepareRequestHit(String[] data, String Request, int requestfor) {
        JSONObject jobj = null;
        try {
            // The fourth argument is passed as null.
            jobj = new HttpConnector(Request).postAssesmentStatusUpdate(mContext, Request, data, null, auto_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }
}
