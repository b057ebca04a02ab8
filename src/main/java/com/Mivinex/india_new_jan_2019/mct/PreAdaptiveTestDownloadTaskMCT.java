/*
 * Downloads the question list for an adaptive test in the background and then either shows an
 * instruction dialog or opens the test screen directly. onPreExecute loads the shared preferences
 * and the progress dialog that doInBackground and onPostExecute rely on. doInBackground builds one
 * of two signed URLs, depending on whether the call comes from reports, and stores the parsed
 * questions in array_list_main. onPostExecute reads that list to decide where to go next. The
 * instruction dialog and openMCTAdaptiveTestActivity both pass the same list, service and chapter
 * ids onward, and both cast the context to Activity to animate and finish it.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * The single String result of the task is always null; the outcome is carried in array_list_main
 * and in the fields filled from the execute() arguments. Expected arguments are serviceId,
 * chapterId, freemium_count, paperId and a reports flag. When the flag is "1", four more follow:
 * subjectId, subjectName, paperName and totalQuestion.
 */
public class PreAdaptiveTestDownloadTaskMCT extends AsyncTask<String, Void, String> {

    /**
     * Used for preferences, the dialogs, the toast and starting activities. The dialog button and
     * openMCTAdaptiveTestActivity cast it to Activity, so callers must pass an Activity.
     */
    private Context mContext;
    public PreAdaptiveTestDownloadTaskMCT(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * The progress dialog.
     */
    private Dialog progressDialog = null;

    /**
     * The downloaded question data.
     */
    public ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    /**
     * Assigned in onPreExecute and read by every later step, including the dialog's click
     * listener.
     */
    SharedPreferences pref;

    private String serviceId, chapterId = "";
    private String sma_title;
    private String freemium_count = "";
    private String subscriptionSubjects, worksheetServiceId;
    private boolean isIRT = true;

    /**
     * Reports flag from the fifth argument: "1" takes the reports URL and adds the report extras,
     * "0" shows the instruction dialog, and any other value in onPostExecute opens the test
     * directly.
     */
    private String isFromMCTORReports;
    private String subjectId, subjectName, paperName, paperId, totalQuestion;

    @Override
    protected void onPreExecute() {
        // Starts with an empty list so onPostExecute can call isEmpty even when the download
        // throws before it assigns a result.
        array_list_main = new ArrayList<Model_For_Adaptive_Question_Data>();
        pref = SharedPrefrences.getPreferences(mContext);

        // A failure to create the progress dialog is only logged; onPostExecute then skips hiding
        // it because it stays null.
        try {
            progressDialog = Util.CustomIndoProgress(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... param) {
        String url = null;

        try {
            serviceId = param[0];
            chapterId = param[1];
            freemium_count = param[2];
            paperId = param[3];
            isFromMCTORReports = param[4];

            // Indexes 5 to 8 are read only in the reports case, so callers outside reports may
            // pass just five arguments.
            if (isFromMCTORReports!=null && isFromMCTORReports.equals("1")) {
                subjectId = param[5];
                subjectName = param[6];
                paperName = param[7];
                totalQuestion=param[8];
            }


            if(isFromMCTORReports.equals("1")){
                // this action is used to fetch questions for adaptive test for reports
                String action_for_adaptive_test = PPUConstants.ACTION_FOR_START_TEST_REPORT;
                String apikey = "YOUR_API_KEY";
                String salt = PPUConstants.SALT;
                String option = ":";

                // Generating checksum
                String strforchecksum = action_for_adaptive_test
                        + option
                        + paperId + option
                        + serviceId + option
                        + pref.getString(PPUConstants.USERID, "")
                        + option
                        + pref.getString(PPUConstants.USER_BOARD_ID, "")
                        + option
                        + pref.getString(PPUConstants.USER_CLASS_ID, "")
                        + option + apikey + option + salt;
                String checksumValue = WebUtils.getMD5EncryptedString(strforchecksum);
                Log.e("checksum Adaptive ", checksumValue);
                String checksum = "&checksum=" + checksumValue;

                // Query parameters repeat the checksum inputs except the salt, so every value
                // added here must also be added to strforchecksum.
                url = PPUConstants
                        .Fetch_domainname(mContext)
                        + "getdashboarddata?"
                        + "action="
                        + action_for_adaptive_test
                        + "&paper_id="
                        + paperId
                        + "&service_id="
                        + serviceId
                        + "&user_id="
                        + pref.getString(PPUConstants.USERID,"")
                        + "&board_id="
                        + pref.getString(PPUConstants.USER_BOARD_ID, "")
                        + "&class_id="
                        + pref.getString(PPUConstants.USER_CLASS_ID, "")
                        + "&apikey="
                        + apikey
                        + checksum;
                System.out.println("Adaptive url " + url);
                Log.e("Adaptive url", url);


            }else {
                // fetches the question list for the adaptive test
                String apikey = "YOUR_API_KEY";
                String salt = PPUConstants.SALT;
                String option = ":";
                String test = "multiple";
                String mct_question_list = "mct_question_list";

                // Generating checksum
                String strforchecksum = pref.getString(PPUConstants.USER_BOARD_ID, "")
                        + option
                        + pref.getString(PPUConstants.USERID, "")
                        + option
                        + pref.getString(PPUConstants.SESSION_ID, "")
                        + option
                        + serviceId + option + chapterId + option + "1" + option
                        + test + option + mct_question_list + option + apikey
                        + option + salt;
                String checksumValue = WebUtils.getMD5EncryptedString(strforchecksum);
                Log.e("checksum Adaptive ", checksumValue);
                String checksum = "&checksum=" + checksumValue;

                url = PPUConstants
                        .Fetch_domainname(mContext)
                        + "mcqquestionlist?"
                        + "board_id="
                        + pref.getString(PPUConstants.USER_BOARD_ID, "")
                        + "&user_id="
                        + pref.getString(PPUConstants.USERID, "")
                        + "&session_id="
                        + pref.getString(PPUConstants.SESSION_ID, "")
                        + "&service_id="
                        + serviceId
                        + "&container_id="
                        + chapterId
                        + "&level=" + "1" + "&test=" + test
                        + "&test_service_type=" + mct_question_list
                        + "&apikey=" + apikey + checksum;
                System.out.println("Adaptive url " + url);
                Log.e("Adaptive url", url);

            }

            array_list_main = new ArrayList<Model_For_Adaptive_Question_Data>();

            // The result replaces the list created just above. Any exception is swallowed here, so
            // the UI thread only sees whatever list is left.
            array_list_main = new Model_For_Adaptive_Question_Data()
                    .getAdaptiveTestData(url, mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        try {

            // Dismisses the progress dialog before any toast or navigation. Errors while hiding it
            // are logged and do not stop the rest of this method.
            if (progressDialog != null) {
                Util.hideProgressDialog(progressDialog);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (array_list_main.isEmpty()) {
            Toast.makeText(mContext, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
        }

        // Navigation continues only when at least one question came back and the first one has a
        // non-empty time duration. Otherwise the user sees only the error toast, if the list was
        // empty, and stays on the current screen.
        if (array_list_main != null & array_list_main.size() > 0
                && array_list_main != null
                && array_list_main.get(0).getTimeDuration().length() > 0) {

            if(isFromMCTORReports.equals("0")){
                // Marks the adaptive test page as seen by storing 1. commit writes synchronously,
                // so the println below reads back the new value.
                SharedPreferences.Editor editor1 = SharedPrefrences.setPreferences(mContext);
                editor1.putInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE,
                        1);
                editor1.commit();
                // Twenty or more questions count as IRT. For example, 25 questions give isIRT true
                // and the dialog shows 10 questions and 20 minutes. With 12 questions, it shows 12
                // and the first question's time duration.
                isIRT = array_list_main != null
                        && array_list_main.size() > 19;
                if (isIRT) {
                    // Arguments are in the order time, questions, so "20" is shown as minutes and
                    // "10" as the question count.
                    showAdaptiveInstructionDialog("20", "10", serviceId,array_list_main
                            .get(0).getInstructions());
                } else {
                    showAdaptiveInstructionDialog(array_list_main.get(0)
                            .getTimeDuration(), array_list_main.size() + "", serviceId,array_list_main
                            .get(0).getInstructions());
                }
                System.out
                        .println("IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE 0 "
                                + pref
                                .getInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE,
                                        0));
            }else {
                openMCTAdaptiveTestActivity();
            }

        }

        super.onPostExecute(result);
    }

    /**
     * Holds the instruction text and its non-empty lines from the latest dialog; both are rebuilt
     * each time the dialog is shown.
     */
    String yourString = "";
    ArrayList<String> stringList = new ArrayList<>();

    /**
     * Builds a full-screen, untitled instruction dialog that does not close on an outside touch.
     * The start button logs an analytics event, opens the test and, after 1000 ms, dismisses the
     * dialog and finishes the host Activity. Any exception during setup is only logged, and the
     * dialog is then not shown.
     */
    public void showAdaptiveInstructionDialog(final String time,
                                              final String questions, final String serviceId,String instruction) {
        try {
            Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_mct_instruction_layout);
            dialog.setCanceledOnTouchOutside(false);

            RecyclerView rv_instruction = (RecyclerView) dialog.findViewById(R.id.rv_instruction);
            TextView question_txt = (TextView) dialog.findViewById(R.id.question_txt);
            TextView txt_description = (TextView) dialog.findViewById(R.id.txt_description);
            TextView minutes_txt = (TextView) dialog.findViewById(R.id.minutes_txt);
            TextView test_heading_txt = (TextView) dialog.findViewById(R.id.test_heading_txt);
            test_heading_txt.setText(Constants.text_instruction);
            TextView text_questions = (TextView) dialog.findViewById(R.id.text_questions);
            text_questions.setText(Constants.questions);
            TextView text_minutes = (TextView) dialog.findViewById(R.id.text_minutes);
            text_minutes.setText(Constants.minuts);
            GenericFontManager.setFontFamily(mContext, test_heading_txt, 1);
            GenericFontManager.setFontFamily(mContext, question_txt, 1);
            GenericFontManager.setFontFamily(mContext, text_questions, 1);
            GenericFontManager.setFontFamily(mContext, minutes_txt, 1);
            GenericFontManager.setFontFamily(mContext, text_minutes, 1);

            stringList = new ArrayList<>();
            String newLine = System.getProperty("line.separator");
            yourString = instruction;
            // "<br>" tags become line breaks, then blank pieces are dropped. For example,
            // "Read<br><br>Answer all" gives the two rows "Read" and "Answer all".
            yourString = yourString.replaceAll("<br>", "\n");
            String[] newString = yourString.split("\n");
            for (int i = 0; i < newString.length; i++) {
                if (!newString[i].equalsIgnoreCase(""))
                    stringList.add(newString[i]);
            }
            rv_instruction.setNestedScrollingEnabled(false);
            rv_instruction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rv_instruction.setItemAnimator(new DefaultItemAnimator());
            // Each non-empty instruction line becomes one row; nested scrolling is off so the list
            // scrolls with the dialog layout.
            rv_instruction.setAdapter(new InstructMctAdapter(mContext, stringList));
            rv_instruction.invalidate();

            question_txt.setText(questions);
            minutes_txt.setText(time);

            TextView txt_next = (TextView) dialog.findViewById(R.id.txt_next);
            txt_next.setText(Constants.start_test);
            GenericFontManager.setFontFamily(mContext, txt_next, 2);

            LinearLayout li_continue = (LinearLayout) dialog.findViewById(R.id.li_continue);
            li_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Analytics errors are ignored so that a failed log never blocks starting
                        // the test.
                        UtilCommon.logFireBaseEvents(mContext, pref, "test_adaptive_start", subscriptionSubjects, worksheetServiceId, sma_title);
                    } catch (Exception ignored) {
                    }

                    try {
                        // The count is recomputed from the list at click time, with the same rule
                        // of 20 or more questions as onPostExecute.
                        isIRT = array_list_main != null
                                && array_list_main.size() > 19;
                        if (isIRT) {
                            openMCTAdaptiveTestActivity();
                        } else {
                            // With fewer than 20 questions, the test is still opened with isIRT
                            // set to true. It also sets needMoreQueIRT and passes the shown
                            // question count as TOTAL_NUMBER_OF_QUESTION, but adds no report
                            // extras.
                            Intent intent = new Intent(
                                    mContext, MCT_AdaptiveTest_For_Reports_Module.class);
                            intent.putExtra(
                                    "subject_name",
                                    pref.getString(
                                            PPUConstants.USER_SUBJECT_NAME,
                                            ""));
                            intent.putExtra(
                                    "chapter_name",
                                    array_list_main.get(0)
                                            .getTitle());
                            intent.putExtra("service_id", serviceId);
                            intent.putExtra("freemium_count",
                                    freemium_count);
                            intent.putExtra("chapterId", chapterId);
                            intent.putExtra("AllData",
                                    array_list_main);
                            intent.putExtra("isIRT", true);
                            intent.putExtra("needMoreQueIRT", true);
                            intent.putExtra("TOTAL_NUMBER_OF_QUESTION", questions);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(
                                    R.anim.slide_in, R.anim.slide_out);
                        }
                        // The delay lets the new activity start before the dialog is dismissed and
                        // the current Activity is finished.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                ((Activity) mContext).finish();
                            }
                        }, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the adaptive test screen with the downloaded list as the "AllData" extra; ArrayList
     * goes in as a Serializable. It reads element 0 for the chapter name, so it requires a
     * non-empty list.
     */
    private void openMCTAdaptiveTestActivity() {
        Intent intent = new Intent(mContext,
                MCT_AdaptiveTest_For_Reports_Module.class);
        intent.putExtra("subject_name",
                pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
        intent.putExtra("chapter_name", array_list_main.get(0).getTitle());
        intent.putExtra("service_id",
                serviceId);
        intent.putExtra("freemium_count",
                freemium_count);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("AllData",
                array_list_main);

        // Report details are added only for the reports flag. The paper id key ends with a space,
        // so the receiving screen must read it with that exact string.
        if(isFromMCTORReports.equals("1")){
            intent.putExtra("from_reports", true);
            intent.putExtra("KEY_SCHOOL_TESTS_SUBJECT_NAME", subjectName);
            intent.putExtra("KEY_SCHOOL_TESTS_NAME", paperName);
            intent.putExtra("KEY_SCHOOL_TESTS_ID ", paperId);
            intent.putExtra("KEY_SCHOOL_TESTS_SUBJECT_CODE", subjectId);
            intent.putExtra("TOTAL_NUMBER_OF_QUESTION", totalQuestion);
        }

        intent.putExtra("isIRT", true);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(
                R.anim.slide_in, R.anim.slide_out);
    }

}
