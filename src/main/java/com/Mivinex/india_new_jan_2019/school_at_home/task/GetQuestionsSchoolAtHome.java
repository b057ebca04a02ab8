/*
 * Fetches a paper's questions from the server in the background, then shows a start-instructions
 * dialog and, on Start, opens the matching question screen. onPreExecute picks the URL from
 * isFromPNGModule and isTodayQuestion. doInBackground posts user fields read from shared
 * preferences plus a digest, and keeps the JSON reply in jobj1. onPostExecute derives the stop
 * time and remaining milliseconds, then calls exit on phones or exit2 on tablets. For PNG papers
 * Start opens PngQuizActivity directly; otherwise the inner StatusUpdate task posts to the server
 * first and then routes to a subjective or objective question activity.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Assesment.QuestionActivity_new;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.sma.models.AssignedWorksheetModel;
import com.Mivinex.Sysavan.sma.models.HomeworkModel;
import com.Mivinex.india_new_jan_2019.png_quiz.QuizLetsGo;
import com.Mivinex.india_new_jan_2019.png_quiz.questionaire.PngQuizActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.InstructAdapterWeekly;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Uses the raw AsyncTask type, so doInBackground receives and returns Object; onPostExecute
 * ignores its argument and reads the jobj1 field instead.
 */
public class GetQuestionsSchoolAtHome extends AsyncTask {

    /**
     * Server reply written by doInBackground and read by onPostExecute; it stays null when the
     * request throws, which onPostExecute reports with a toast.
     */
    private JSONObject jobj1;
    /**
     * Endpoint chosen in onPreExecute; it has to be set before doInBackground runs, which
     * AsyncTask's call order provides.
     */
    private String Request = "";
    private Context mContext;
    /**
     * Progress dialog created in onPreExecute and hidden at the end of onPostExecute, on the
     * normal path and in its catch.
     */
    private Dialog dialog;
    private SharedPreferences sharedPrefrences;
    /**
     * Assignment id sent in the request, passed on as the assign_auto_id extra and used again by
     * PrepareRequestHit.
     */
    private String auto_id = "";
    /**
     * "homework" selects upcomingPreviousPaperModels and any other value selects
     * assignedWorksheetModel; the PNG branches of onPostExecute do not consult it.
     */
    private String from = "";

    /**
     * Index into whichever model list from selects; it is also forwarded as the pos extra to the
     * question activity.
     */
    private int pos = -1;
    private ArrayList<HomeworkModel> upcomingPreviousPaperModels;
    private ArrayList<AssignedWorksheetModel> assignedWorksheetModel;
    private boolean isFromPNGModule;
    /**
     * Compared case-insensitively with "today" to choose between the today's-question and
     * previous-question endpoints and request fields.
     */
    private String isTodayQuestion = "";

    /**
     * Homework constructor: fills upcomingPreviousPaperModels and leaves assignedWorksheetModel
     * null, so on the non-PNG path from has to equal "homework".
     */
    public GetQuestionsSchoolAtHome(Context mContext, int pos, String assignAutoid, ArrayList<HomeworkModel> upcomingPreviousPaperModels, boolean isFromPNGModule, String isTodayQuestion, String from) {
        auto_id = assignAutoid;
        this.from = from;
        this.pos = pos;
        this.mContext = mContext;
        this.isTodayQuestion = isTodayQuestion;
        sharedPrefrences = SharedPrefrences.getPreferences(mContext);
        this.upcomingPreviousPaperModels = upcomingPreviousPaperModels;
        this.isFromPNGModule = isFromPNGModule;
    }

    /**
     * Worksheet constructor, with pos and the id in swapped order: fills only
     * assignedWorksheetModel, so on the non-PNG path from must not be "homework", or the null list
     * throws inside onPostExecute's catch.
     */
    public GetQuestionsSchoolAtHome(Context mContext, String assignAutoid, int pos, ArrayList<AssignedWorksheetModel> assignedWorksheetModel, boolean isFromPNGModule, String isTodayQuestion, String from) {
        auto_id = assignAutoid;
        this.pos = pos;
        this.from = from;
        this.mContext = mContext;
        this.isTodayQuestion = isTodayQuestion;
        sharedPrefrences = SharedPrefrences.getPreferences(mContext);
        this.assignedWorksheetModel = assignedWorksheetModel;
        this.isFromPNGModule = isFromPNGModule;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone with the same pattern
     * millisfromdate parses, so the two round-trip; returns an empty string if formatting throws.
     */
    private String datefrommillis(long milliSeconds)
    {
        try {
        // Create a DateFormatter object for displaying date in specified format.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Date object holding the given time in milliseconds.
            Date date=  new Date();
            date.setTime(milliSeconds);
          return formatter.format(date);
        } catch (Exception e){
            LogEm.e("Em",e.getMessage());
            return "";
        }
    }

    /**
     * Runs on the UI thread before doInBackground: stores the progress dialog and picks the URL.
     * PNG URLs are PPUConstants.EPL_TEST_URL plus a fixed path; other papers use
     * WEEKLY_TEST_URL_V2.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            dialog = Util.CustomIndoProgress(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (isFromPNGModule) {
                // The literal comes first, so a null isTodayQuestion selects the previous-question
                // URL instead of throwing.
                if ("today".equalsIgnoreCase(isTodayQuestion))
                    Request = PPUConstants.EPL_TEST_URL + "api/v1.0/customsubjectapi/epl_todays_question";
                else
                    Request = PPUConstants.EPL_TEST_URL + "api/v1.0/customsubjectapi/epl_previous_question";
            } else
                Request = PPUConstants.WEEKLY_TEST_URL_V2;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs off the UI thread. Each branch joins fields with colons, uppercases the string, passes
     * it through WebUtils.getMD5EncryptedString and posts the result alongside the plain fields;
     * any exception leaves jobj1 null.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        try {

            if (isFromPNGModule) {
                // Unlike onPreExecute, this call throws on a null isTodayQuestion; the catch then
                // leaves jobj1 null and onPostExecute shows the error toast.
                if (isTodayQuestion.equalsIgnoreCase("today")) {
                    // Digest input for today's question: auto_id, user id, board id, class id,
                    // action name, PPUConstants.SALT_EMSCC_DASHBOARD and a fixed key, with each
                    // missing preference read as an empty string.
                    String s = auto_id + ":" + sharedPrefrences.getString(PPUConstants.USERID, "") + ":" + sharedPrefrences.getString(PPUConstants.USER_BOARD_ID, "") + ":" + sharedPrefrences.getString(PPUConstants.USER_CLASS_ID, "") + ":" +"epl_todays_question" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_KEY_PLACEHOLDER";
                    String md5EncryptedString = WebUtils.getMD5EncryptedString(s.toUpperCase());
                    // Posted fields in order: auto_id, user id, board id, class id, action name,
                    // the digest and user name; postQuestionEpl also receives isTodayQuestion.
                    String Str[] = {auto_id, sharedPrefrences.getString(PPUConstants.USERID, ""), sharedPrefrences.getString(PPUConstants.USER_BOARD_ID, ""), sharedPrefrences.getString(PPUConstants.USER_CLASS_ID, ""), "epl_todays_question", md5EncryptedString, sharedPrefrences.getString(PPUConstants.USERNAME, "")};
                    jobj1 = new HttpConnector(Request).postQuestionEpl(mContext, Request, Str, isTodayQuestion);
                } else {
                    // For previous questions the digest input begins at the user id, while the
                    // posted array below still leads with auto_id.
                    String s = sharedPrefrences.getString(PPUConstants.USERID, "") + ":" + sharedPrefrences.getString(PPUConstants.USER_BOARD_ID, "") + ":" + sharedPrefrences.getString(PPUConstants.USER_CLASS_ID, "") + ":" +"epl_previous_question" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_KEY_PLACEHOLDER";
                    String md5EncryptedString = WebUtils.getMD5EncryptedString(s.toUpperCase());
                    String Str[] = {auto_id,sharedPrefrences.getString(PPUConstants.USERID, ""), sharedPrefrences.getString(PPUConstants.USER_BOARD_ID, ""), sharedPrefrences.getString(PPUConstants.USER_CLASS_ID, ""),"epl_previous_question" , md5EncryptedString, sharedPrefrences.getString(PPUConstants.USERNAME, "")};
                    jobj1 = new HttpConnector(Request).postQuestionEpl(mContext, Request, Str, isTodayQuestion);
                }
            } else {

                // Non-PNG path: digest over auto_id, user id, the fixed "2", the action name
                // take_test_detail, the salt and the key. The posted array carries auto_id, user
                // id, "2", the digest and user name via postQuestion_data.
                String s = auto_id + ":" + sharedPrefrences.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + "take_test_detail" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_KEY_PLACEHOLDER";
                String md5EncryptedString = WebUtils.getMD5EncryptedString(s.toUpperCase());
                String Str[] = {auto_id, sharedPrefrences.getString(PPUConstants.USERID, ""), "2", md5EncryptedString, sharedPrefrences.getString(PPUConstants.USERNAME, "")};
                jobj1 = new HttpConnector(Request).postQuestion_data(mContext, Request, Str);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj1;
    }

    /**
     * Runs on the UI thread after doInBackground. It reacts to the status field, but whatever the
     * status, control falls through into the dialog setup as long as jobj1 is non-null.
     */
    @Override
    protected void onPostExecute(Object o) {
        try {
            if (jobj1 != null) {

                if (jobj1.has("status")) {
                    String status = jobj1.optString("status");
                    // Status "5" shows a slow-connection toast; status "1" is only logged.
                    if (status.equals("5")) {

                        Toast.makeText(mContext, Constants.we_are_expecting_slow_internett, Toast.LENGTH_LONG).show();
                    } else if (status.equals("1")) {
                        LogEm.e("Adapter_not_attmpted" , "status is 1-- session timeout");
                    } else if (status.equalsIgnoreCase("0")) {
                        // Status "0" shows the non-cancelable SessionFragment at most once per
                        // process while SESSION_ENABLED is set; the static flag is raised before
                        // showing so later tasks skip it. The cast throws if mContext is not an
                        // AppCompatActivity.
                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment fragment = new SessionFragment();
                            fragment.setCancelable(false);
                            fragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), fragment.getTag());
                        }
                    }
                }


                // optString yields an empty string when the key is missing, so instruction is
                // never null.
                String instruction = jobj1.optString("instruction");

                // Server's current time in milliseconds, or 0 if currentTime is missing or does
                // not match yyyy-MM-dd HH:mm:ss.
                long startTimeInmilli = millisfromdate(jobj1.optString("currentTime"));

                long addTimeInMilli = 0;
                // Durations are minutes converted to milliseconds: a PNG_PAPER_DURATION of "30"
                // gives 30 * 60000 = 1,800,000. An empty string gives 0. A null or non-numeric
                // value makes parseInt throw into the outer catch, which hides the dialog and
                // shows an error toast.
                if (isFromPNGModule) {
                    addTimeInMilli = ("").equalsIgnoreCase(PPUConstants.PNG_PAPER_DURATION)?0:(Integer.parseInt(PPUConstants.PNG_PAPER_DURATION) * 60000);
                    // subjectname_weekly is a static field; every run overwrites it with the
                    // current paper's title.
                    PPUConstants.subjectname_weekly = PPUConstants.PNG_PAPER_NAME;

                } else if (from.equalsIgnoreCase("homework")) {
                    // Duration from the selected homework row at pos; a pos out of range throws
                    // into the outer catch.
                    addTimeInMilli = Integer.parseInt(String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_duration())) * 60000;
                    PPUConstants.subjectname_weekly = upcomingPreviousPaperModels.get(pos).getTitle();

                } else {

                    addTimeInMilli = Integer.parseInt(String.valueOf(assignedWorksheetModel.get(pos).getPaper_duration())) * 60000;
                    PPUConstants.subjectname_weekly = assignedWorksheetModel.get(pos).getTitle();
                }
                // Stop time is the server start plus the allowed duration. For a currentTime of
                // 10:00:00 and 30 minutes, paper_stop_time is 10:30:00 on the same day.
                long duration = addTimeInMilli + startTimeInmilli;
               String paper_stop_time = datefrommillis(duration);

                // The stop time is derived from currentTime, so when both parse the result equals
                // the duration itself: "1800000" in the example above, a decimal string of
                // milliseconds.
                String time_remaining = findRemainingTime(paper_stop_time , jobj1.optString("currentTime"));

                // Missing or unparseable times yield an empty string, which is replaced by "0" so
                // the next screen still receives a number.
                if (time_remaining == null || time_remaining.equalsIgnoreCase("") || time_remaining.isEmpty()){
                    time_remaining= "0";
                }
                // Tablets get exit2's layout and phones get exit. The PNG branch reads every paper
                // detail from PPUConstants statics; the others read the selected model row.
                if (isFromPNGModule) {

                    if (Device_info.isTablet(mContext)){
                        exit2(mContext, PPUConstants.PNG_PAPER_NAME, String.valueOf(PPUConstants.PNG_AUTO_ID), jobj1.optString("currentTime"), String.valueOf(PPUConstants.PNG_PAPER_DURATION), jobj1.toString(), instruction, time_remaining, String.valueOf(PPUConstants.PNG_PAPER_ID), PPUConstants.PNG_PAPER_START_TIME, paper_stop_time);
                    }else {
                        exit(mContext, PPUConstants.PNG_PAPER_NAME, String.valueOf(PPUConstants.PNG_AUTO_ID), jobj1.optString("currentTime"), String.valueOf(PPUConstants.PNG_PAPER_DURATION), jobj1.toString(), instruction, time_remaining, String.valueOf(PPUConstants.PNG_PAPER_ID), PPUConstants.PNG_PAPER_START_TIME, paper_stop_time);
                    }

                } else {
                    if (Device_info.isTablet(mContext)){
                        if (from.equalsIgnoreCase("homework")) {
                            exit2(mContext, upcomingPreviousPaperModels.get(pos).getTitle(), String.valueOf(upcomingPreviousPaperModels.get(pos).getAssignAutoId()), jobj1.optString("currentTime"), String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_duration()), jobj1.toString(), instruction, time_remaining, upcomingPreviousPaperModels.get(pos).getPaper_id(), upcomingPreviousPaperModels.get(pos).getStartDate(), paper_stop_time);
                        } else {
                            exit2(mContext, assignedWorksheetModel.get(pos).getTitle(), String.valueOf(assignedWorksheetModel.get(pos).getAssignAutoId()), jobj1.optString("currentTime"), String.valueOf(assignedWorksheetModel.get(pos).getPaper_duration()), jobj1.toString(), instruction, time_remaining, assignedWorksheetModel.get(pos).getPaper_id(), assignedWorksheetModel.get(pos).getStartDate(), paper_stop_time);
                        }
                    }else {
                        if (from.equalsIgnoreCase("homework")) {
                            exit(mContext, upcomingPreviousPaperModels.get(pos).getTitle(), String.valueOf(upcomingPreviousPaperModels.get(pos).getAssignAutoId()), jobj1.optString("currentTime"), String.valueOf(upcomingPreviousPaperModels.get(pos).getPaper_duration()), jobj1.toString(), instruction, time_remaining, upcomingPreviousPaperModels.get(pos).getPaper_id(), upcomingPreviousPaperModels.get(pos).getStartDate(), paper_stop_time);
                        } else {
                            exit(mContext, assignedWorksheetModel.get(pos).getTitle(), String.valueOf(assignedWorksheetModel.get(pos).getAssignAutoId()), jobj1.optString("currentTime"), String.valueOf(assignedWorksheetModel.get(pos).getPaper_duration()), jobj1.toString(), instruction, time_remaining, assignedWorksheetModel.get(pos).getPaper_id(), assignedWorksheetModel.get(pos).getStartDate(), paper_stop_time);
                        }
                    }
                }
            } else if (mContext != null) {
                // No reply was stored: show an error toast, guarded so a null context does not
                // throw.
                Toast.makeText(mContext, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            // Reached on both the reply and no-reply paths; if an exception occurs, the catch
            // hides the dialog instead.
            Util.hideProgressDialog(dialog);
        } catch (Exception e) {
            Util.hideProgressDialog(dialog);
            LogEm.e("EM", e.getMessage());
            if (mContext != null) {
                Toast.makeText(mContext, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Phone instruction dialog. It splits the instruction into list rows, shows minutes and
     * question count from findallQuestions, stores the reply in PPUConstants.WEEKLY_PAPER and
     * wires Start and Cancel. Any exception is printed, and no dialog appears.
     */
    public void exit(final Context context, final String title, final String assignAutoId, final String student_start_test_time, final String time, final String paperJson, final String instruction, final String time_remaining, final String paper_id, final String paper_start_time, final String paper_stop_time) {
        try {
            // Theme_Light with no title gives a full-screen light dialog; PNG papers use the quiz
            // instruction layout.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (isFromPNGModule) {
                dialog.setContentView(R.layout.png_quiz_instruction);
            } else {
                dialog.setContentView(R.layout.snap_instruction_dialog);
            }

            // Touches outside do not close it; only Cancel or a Start path dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            TextView tv_description = (TextView) dialog.findViewById(R.id.test_heading_txt);
            String data = instruction;
            RecyclerView rvInstruction = (RecyclerView) dialog.findViewById(R.id.rv_instruct);
            rvInstruction.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rvInstruction.setItemAnimator(new DefaultItemAnimator());
            ArrayList<String> arrData = new ArrayList();
            // Converts <br/> to line feeds, drops carriage returns and keeps the non-empty lines.
            // For example "Read carefully<br/><br/>No calculators" gives two rows, and the empty
            // middle line is dropped. Text with no line break becomes one row; an empty
            // instruction gives an empty list.
            if (data != null && !data.isEmpty()) {
                data = data.replaceAll("<br/>", "\n");
                data = data.replaceAll("\r", "");

                if (data != null && data.contains("\n")) {
                    String[] arr = data.split("\n");
                    if (arr != null && arr.length > 0) {
                        for (String s : arr) {
                            if (s != null && !s.equalsIgnoreCase("") && !s.isEmpty()) {
                                arrData.add(s);
                            }
                        }
                    }
                }else {
                    arrData.add(data);
                }
            }

            InstructAdapterWeekly instructAdapterWeekly = new InstructAdapterWeekly(context, arrData, "questionaire");
            rvInstruction.setAdapter(instructAdapterWeekly);

            // Static copy of the full reply, kept beyond this dialog's lifetime and set before
            // Start can be pressed.
            PPUConstants.WEEKLY_PAPER = paperJson;

            TextView question_txt = (TextView) dialog.findViewById(R.id.question_txt);
            // The string came from jobj1.toString(), so it parses back into an object.
            String string = findallQuestions(new JSONObject(paperJson));
            TextView text_questions = (TextView) dialog.findViewById(R.id.text_questions);
            TextView text_minutes = (TextView) dialog.findViewById(R.id.text_minutes);
            TextView minutes_txt = (TextView) dialog.findViewById(R.id.minutes_txt);
            // findallQuestions returns "minutes-count": index 0 fills the minutes field and index
            // 1 the question count. The inner catch keeps a malformed result from stopping the
            // dialog.
            try {
                minutes_txt.setText(string.split("-")[0]);
                question_txt.setText(string.split("-")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Button btn_buy = (Button) dialog.findViewById(R.id.btn_buy);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

            // The PNG start label is a fixed English string; other papers use Constants.start.
            if (isFromPNGModule) {
                btn_buy.setText("Start Quiz");
            } else {
                btn_buy.setText(Constants.start);
            }

            btn_cancel.setText(Constants.cancel);
            text_questions.setText(Constants.question);
            text_minutes.setText(Constants.minutes);
            tv_description.setText(Constants.instructions);
            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // PNG quiz: opens PngQuizActivity at once with no status request, then
                        // dismisses the dialog and finishes the host, which must be a QuizLetsGo.
                        // Otherwise the cast throws after the new activity has started, and the
                        // exception is only printed.
                        if (isFromPNGModule) {
                            Intent intent = new Intent(mContext, PngQuizActivity.class);
                            intent.putExtra("assign_auto_id", auto_id);
                            intent.putExtra("student_start_test_time", student_start_test_time);
                            intent.putExtra("allowed_time", time);
                            intent.putExtra("time_remaining", time_remaining);
                            intent.putExtra("paper_name", title);
                            intent.putExtra("paper_id", paper_id);
                            intent.putExtra("paper_start_time", paper_start_time);
                            intent.putExtra("paper_stop_time", paper_stop_time);
                            mContext.startActivity(intent);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ((QuizLetsGo) mContext).finish();
                        } else {
                            // Other papers: StatusUpdate posts to the server and then opens the
                            // question activity. It receives this dialog so it can dismiss it once
                            // that activity starts.
                            new StatusUpdate(auto_id, student_start_test_time, time, time_remaining, title, paper_id, paper_start_time, paper_stop_time, dialog).execute(new JSONObject[0]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btn_cancel.setOnClickListener(v -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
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
     * Tablet counterpart of exit, using a transparent-background window and
     * weekly_instruction_layout. The instruction is also handed to an HtmlTextView, with drawable
     * resources resolved by HtmlResImageGetter. Unlike exit, the Start label is Constants.start
     * for every paper, and the two description fields get fixed Constants strings.
     */
    private void exit2(Context context, final String title, final String assignAutoId, final String student_start_test_time, final String time, final String paperJson, final String instruction, final String time_remaining, final String paper_id, final String paper_start_time, final String paper_stop_time) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.weekly_instruction_layout);

            dialog.setCanceledOnTouchOutside(false);
            TextView tv_description = (TextView) dialog.findViewById(R.id.test_heading_txt);
            HtmlTextView txt_description = (HtmlTextView) dialog.findViewById(R.id.txt_description);
            HtmlTextView txt_description1 = (HtmlTextView) dialog.findViewById(R.id.txt_description1);
            txt_description.setHtml(instruction, new HtmlResImageGetter(txt_description));

            RecyclerView rvInstruction = (RecyclerView) dialog.findViewById(R.id.rv_instruct);
            rvInstruction.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rvInstruction.setItemAnimator(new DefaultItemAnimator());
            rvInstruction.setNestedScrollingEnabled(false);
            ArrayList<String> arrData = new ArrayList();

            System.getProperty("line.separator");
            String data = instruction;

            // Same splitting as exit: <br/> and line feeds separate rows, carriage returns are
            // removed and empty rows are skipped.
            if (data != null && !data.isEmpty()) {
                data = data.replaceAll("<br/>", "\n");
                data = data.replaceAll("\r", "");

                if (data != null && data.contains("\n")) {
                    String[] arr = data.split("\n");
                    if (arr != null && arr.length > 0) {
                        for (String s : arr) {
                            if (s != null && !s.equalsIgnoreCase("") && !s.isEmpty()) {
                                arrData.add(s);
                            }
                        }
                    }
                }else {
                    arrData.add(data);
                }
            }

            InstructAdapterWeekly adapter = new InstructAdapterWeekly(context, arrData, "questionaire");
            rvInstruction.setAdapter(adapter);

            // Stored in the same static as in exit, before the dialog is shown.
            PPUConstants.WEEKLY_PAPER = paperJson;


            // Parsed from jobj1.toString(); the "minutes-count" result is split below the same way
            // as in exit.
            String string = findallQuestions(new JSONObject(paperJson));

            TextView question_txt = (TextView) dialog.findViewById(R.id.question_txt);
            TextView tv_question = (TextView) dialog.findViewById(R.id.tv_question);
            TextView tv_minutes = (TextView) dialog.findViewById(R.id.tv_minutes);
            TextView minutes_txt = (TextView) dialog.findViewById(R.id.minutes_txt);
            try {
                minutes_txt.setText(string.split("-")[0]);
                question_txt.setText(string.split("-")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Button btn_Ok = (Button) dialog.findViewById(R.id.btn_OK);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

            btn_Ok.setText(Constants.start);
            btn_cancel.setText(Constants.cancel);
            tv_question.setText(Constants.question);
            tv_minutes.setText(Constants.minutes);

            txt_description.setText(Constants.you_will_score_plus_four);
            txt_description1.setText(Constants.there_will_negative_marks);
            tv_description.setText(Constants.instructions);
            btn_Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        // Same two outcomes as exit's Start button: a direct PngQuizActivity
                        // launch for PNG papers, otherwise StatusUpdate.
                        if (isFromPNGModule) {
                            Intent intent = new Intent(mContext, PngQuizActivity.class);
                            intent.putExtra("assign_auto_id", auto_id);
                            intent.putExtra("student_start_test_time", student_start_test_time);
                            intent.putExtra("allowed_time", time);
                            intent.putExtra("time_remaining", time_remaining);
                            intent.putExtra("paper_name", title);
                            intent.putExtra("paper_id", paper_id);
                            intent.putExtra("paper_start_time", paper_start_time);
                            intent.putExtra("paper_stop_time", paper_stop_time);
                            mContext.startActivity(intent);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ((QuizLetsGo) mContext).finish();
                        } else {
                            new StatusUpdate(auto_id, student_start_test_time, time, time_remaining, title, paper_id, paper_start_time, paper_stop_time, dialog).execute(new JSONObject[0]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Cancel only closes the dialog; the reply stays in PPUConstants.WEEKLY_PAPER.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                    }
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
     * Reads paperJson.quesdata.max_time from the reply and sums the lengths of every questionArray
     * under paperJson.sectionList, returning "max_time-total". For example, max_time "30" with
     * sections of 10 and 5 questions gives "30-15". A missing paperJson, or a missing quesdata
     * (requireNonNull throws and is caught), gives "-0". A section without questionArray adds
     * nothing.
     */
    private String findallQuestions(JSONObject paperJson) {
        String sectionCount = "";
        int jj = 0;
        try {
            if (paperJson != null) {
                JSONObject paperJs = paperJson.optJSONObject("paperJson");
                if (paperJs != null) {
                    sectionCount = Objects.requireNonNull(paperJs.optJSONObject("quesdata")).optString("max_time");
                    JSONArray sectionList = paperJs.optJSONArray("sectionList");

                    if (sectionList != null && sectionList.length() > 0) {
                        for (int i = 0; i < sectionList.length(); i++) {
                            JSONArray questionArray = sectionList.getJSONObject(i).optJSONArray("questionArray");
                            if (questionArray != null && questionArray.length() > 0) {
                                jj = jj + questionArray.length();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionCount + "-" + jj;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the device's default time zone and returns epoch milliseconds.
     * Null, empty or unparseable input returns 0 rather than throwing.
     */
    public long millisfromdate(String date1)
    {
        if (date1 != null && !date1.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long timeInMilliseconds = 0;
            try {
                Date date = simpleDateFormat.parse(date1);
                if (date != null) {
                    timeInMilliseconds = date.getTime();
                    LogEm.println("Date in milli :: " + timeInMilliseconds);
                    return timeInMilliseconds;
                }
            } catch (ParseException e) {
                LogEm.e("EM", e.getMessage());
            }
        }
        return 0;
    }

    /**
     * Returns endTime minus startTime in milliseconds as a decimal string, negative if endTime is
     * earlier. Both strings must be non-empty and parse; otherwise the result is an empty string.
     */
    private String findRemainingTime(String endTime, String startTime)
    {
        String remainingTime = "";
        if (endTime != null && !endTime.isEmpty() && startTime != null  && !startTime.isEmpty()) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                Date date1 = dateFormat.parse(endTime);
                Date date2 = dateFormat.parse(startTime);
                if (date1!= null && date2!= null) {
                    long difference = date1.getTime() - date2.getTime();
                    remainingTime = remainingTime + difference;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return remainingTime;
    }
    /**
     * Second request for non-PNG papers, started by the Start button: posts the user id to
     * WEEKLY_TEST_URL_V2, then opens the question screen. It holds the launch values it forwards
     * as extras, and reads from, pos and the model lists from the outer task.
     */
    private class StatusUpdate extends AsyncTask<JSONObject, Void,Integer> {
        private String auto_id;
        private String student_start_test_time;
        private String time;
        private String time_remaining;
        private String title;
        private String paper_id;
        private String paper_start_time;
        private String paper_stop_time;
        /**
         * Progress dialog for this request, separate from the outer task's dialog.
         */
        Dialog pdialog;
        private JSONObject jobj_upcoming;
        String[] data = new String[]{};
        String Request_Upcoming = "";
        /**
         * Instruction dialog from exit or exit2, dismissed after the next activity is started.
         */
        private Dialog dialog;

        public StatusUpdate(String auto_id, String student_start_test_time, String time, String time_remaining, String title, String paper_id, String paper_start_time, String paper_stop_time, Dialog dialog) {
            this.auto_id = auto_id;
            this.student_start_test_time = student_start_test_time;
            this.time = time;
            this.time_remaining = time_remaining;
            this.title = title;
            this.paper_id = paper_id;
            this.paper_start_time = paper_start_time;
            this.paper_stop_time = paper_stop_time;
            this.dialog = dialog;
        }

        /**
         * Runs on the UI thread before doInBackground: shows its own progress dialog and sets the
         * URL that doInBackground reads.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                pdialog = Util.CustomIndoProgress(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Request_Upcoming = PPUConstants.WEEKLY_TEST_URL_V2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns 0 in every case, and onPostExecute opens the next screen without checking the
         * post's outcome.
         */
        @Override
        protected Integer doInBackground(JSONObject... jsonObjects) {
            try {
                // Only the user id goes into the data array; PrepareRequestHit adds the outer
                // task's auto_id.
                data = new String[]{sharedPrefrences.getString(PPUConstants.USERID, "")};

                jobj_upcoming = PrepareRequestHit(data, Request_Upcoming);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Picks the target activity from the selected row, forwards the launch values as extras
         * and starts it; any exception only hides the progress dialog.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            try {
                Intent intent;
                String is_subjective_type, is_ques_time_bound, assignedDate;
                // Reads the same list and pos as the outer onPostExecute did.
                if (from.equalsIgnoreCase("homework")) {
                    is_subjective_type = upcomingPreviousPaperModels.get(pos).getIs_subjective_type();
                    is_ques_time_bound = upcomingPreviousPaperModels.get(pos).getIs_ques_time_bound();
                    assignedDate=upcomingPreviousPaperModels.get(pos).getAssignDate();
                } else {
                    is_subjective_type = assignedWorksheetModel.get(pos).getIs_subjective_type();
                    is_ques_time_bound = assignedWorksheetModel.get(pos).getIs_ques_time_bound();
                    assignedDate=  assignedWorksheetModel.get(pos).getAssignDate();
                }
                // is_subjective_type "2" routes to QuestionActivity_new and any other value to
                // WeeklyObjectvieQuestion. A null value throws, and the catch hides the progress
                // dialog without navigating.
                if (is_subjective_type.equalsIgnoreCase("2")) {
                    intent = new Intent(mContext, QuestionActivity_new.class);
                    LogEm.e("EM", " GetQuestionsSchoolAtHome Redirection QuestionActivity_new ");
                } else {
                    intent = new Intent(mContext, WeeklyObjectvieQuestion.class);
                    LogEm.e("EM", " GetQuestionsSchoolAtHome Redirection WeeklyObjectvieQuestion ");
                }
                // time_remaining is the millisecond string computed in the outer onPostExecute,
                // and allowed_time is the paper duration in minutes.
                intent.putExtra("assign_auto_id", auto_id);
                intent.putExtra("student_start_test_time", student_start_test_time);
                intent.putExtra("allowed_time", time);
                intent.putExtra("time_remaining", time_remaining);
                intent.putExtra("from", from);
                intent.putExtra("paper_name", title);
                intent.putExtra("paper_id", paper_id);
                intent.putExtra("paper_start_time", paper_start_time);
                intent.putExtra("paper_stop_time", paper_stop_time);
                intent.putExtra("pos", pos);
                intent.putExtra("assignedDate", assignedDate);
                intent.putExtra("is_subjective_type", is_subjective_type);
                intent.putExtra("is_ques_time_bound", is_ques_time_bound);

                // The instruction dialog is dismissed only after startActivity, so it stays
                // visible while the request runs.
                mContext.startActivity(intent);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog.cancel();
                }
                Util.hideProgressDialog(pdialog);
            } catch (Exception e) {
                e.printStackTrace();
                LogEm.e("EM", e.getMessage());
                Util.hideProgressDialog(pdialog);
            }
        }
    }
    /**
     * Runs on StatusUpdate's background thread: posts data with the outer auto_id through
     * HttpConnector.postAssesmentStatusUpdate, passing null as its fourth argument, and returns
     * null if the call throws.
     */
    private JSONObject PrepareRequestHit(String[] data, String Url){
        JSONObject jobj=null;
        try {
            jobj = new HttpConnector(Url).postAssesmentStatusUpdate(mContext, Url, data, null, auto_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }
}
