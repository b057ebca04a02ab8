/*
 * Fetches adaptive-test questions for a service and chapter on a background thread and hands them
 * to TextActivity. onPreExecute reads preferences and builds the progress dialog. doInBackground
 * signs the request with an MD5 checksum over the user's stored ids, the request values and a
 * salt, then loads the question list from the mcqquestionlist URL. onPostExecute hides the
 * progress dialog and, for a usable list, sets a first-time flag and calls loadQuizData.
 * showAdaptiveInstructionDialog is a separate entry point that shows instructions and, on Start,
 * opens MCT_AdaptiveTest_For_Reports_Module with the fetched list, so it needs a finished run of
 * this task first.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.app.Activity;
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

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.mct.MCT_AdaptiveTest_For_Reports_Module;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

public class ChatBotQuizAsync extends AsyncTask<String, Void, String> {
    /**
     * Filled by doInBackground and read by onPostExecute and by the Start button of
     * showAdaptiveInstructionDialog, so the dialog only has questions once this task has finished.
     */
    public ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    SharedPreferences pref;
    TextActivity textActivity;
    private String chapter_id = "";
    Dialog progressDialog;
    /**
     * Overwritten on each Start tap: true when the list holds 20 or more questions.
     */
    private boolean isIRT = true;
    Context mContext;
    private String sma_title;
    private String serviceId, worksheetServiceId;

    private String subscriptionSubjects;
    public ChatBotQuizAsync(Context context,TextActivity activity) {
        mContext = context;
        textActivity = activity;
    }

    public void setAllData(){
    }

    @Override
    protected void onPreExecute() {
        // Setting an empty list here, before the background work starts, means an early failure in
        // doInBackground leaves an empty list rather than null.
        array_list_main = new ArrayList<>();
        // pref is read in doInBackground, onPostExecute and the dialog, and all of them depend on
        // this assignment having run first.
        pref = SharedPrefrences.getPreferences(mContext);
        progressDialog = Util.CustomIndoProgress(mContext);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        try {

            // Expects execute(serviceId, chapterId). With fewer than two arguments the index
            // throws, the catch prints the exception, and the empty list makes onPostExecute skip
            // loading.
            serviceId = params[0];
            chapter_id = params[1];

            String test_service_type = "multiple";
            String level = "1";
            String ver = "mct_question_list";
            String apikey = "YOUR_API_KEY";
            String checksumString = "";

            // The checksum input joins board id, user id, session id, service id, chapter id,
            // level, test type, version name, api key and SALT with ':' in that order. Changing
            // any value or the order changes the MD5 sent as checksum. Missing preferences add
            // empty strings, so an absent board and user start the input with "::".
            checksumString = pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USERID, "") + ":" +
                    pref.getString(PPUConstants.SESSION_ID, "") + ":" + serviceId + ":" + chapter_id + ":" + level + ":" + test_service_type
                    + ":" + ver + ":" + apikey + ":" + PPUConstants.SALT;

            String checksum = WebUtils.getMD5EncryptedString(checksumString);

            // In the query, "test" carries test_service_type ("multiple") and "test_service_type"
            // carries ver.
            String url = PPUConstants.Fetch_domainname(mContext) + "mcqquestionlist?" + "board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&user_id=" + pref.getString(PPUConstants.USERID, "")
                    + "&session_id=" + pref.getString(PPUConstants.SESSION_ID, "") + "&service_id=" + serviceId
                    + "&container_id=" + chapter_id + "&level=" + level + "&test=" + test_service_type + "&test_service_type=" + ver + "&apikey=" + apikey + "&checksum=" + checksum;

            array_list_main = new ArrayList<>();

            // Replaces the list built one line above with whatever getAdaptiveTestData returns for
            // this URL.
            array_list_main = new Model_For_Adaptive_Question_Data().getAdaptiveTestData(url, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns null; results reach onPostExecute through array_list_main instead.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        try {
            // The progress dialog is hidden first, so it goes away whether or not any questions
            // came back.
            Util.hideProgressDialog(progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (array_list_main != null & array_list_main.size() > 0) {

            // Data is handed over only when the first question has a non-empty duration; otherwise
            // the task ends without calling TextActivity.
            if (array_list_main != null && array_list_main.get(0).getTimeDuration().length() > 0) {

                SharedPreferences.Editor edit = SharedPrefrences.setPreferences(mContext);
                // The first-time flag is committed as 1 before loadQuizData runs, and the log line
                // below reads it back.
                edit.putInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 1);
                edit.commit();
                textActivity.loadQuizData(array_list_main);
                System.out.println("IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE 0 " + pref.getInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 0));

            }

        }
        super.onPostExecute(s);
    }

    /**
     * Shows the instruction dialog with the given question count and duration as plain text. The
     * serviceId parameter, not the field, is what gets passed to the test screen.
     */
    public void showAdaptiveInstructionDialog(String duration, String totalQuestion, final String serviceId) {
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_adaptive_instruction_layout);
            dialog.setCanceledOnTouchOutside(false);
            final TextView text = dialog.findViewById(R.id.question_txt);
            final TextView des_txt = dialog.findViewById(R.id.txt_description);
            final TextView minutes_txt = dialog.findViewById(R.id.minutes_txt);
            TextView header_txt = dialog.findViewById(R.id.test_heading_txt);
            header_txt.setText("Instruction");

            final TextView txt_questions = dialog.findViewById(R.id.text_questions);
            final TextView txt_minutes = dialog.findViewById(R.id.text_minutes);

            txt_questions.setText(Constants.questions);
            txt_minutes.setText(Constants.minuts);

            des_txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            des_txt.setText("60% is the minimum marks that must be obtained.");
            dialog.findViewById(R.id.txt_description1).setVisibility(View.GONE);
            dialog.findViewById(R.id.txt_description2).setVisibility(View.GONE);
            text.setText(totalQuestion);
            minutes_txt.setText(duration);
            Button OK = (Button) dialog.findViewById(R.id.btn_OK);
            OK.setText(Constants.start_caps);
            Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            cancel.setText(Constants.txt_msg_cancel);

            OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A logging failure is only printed. The return below is reached only if
                        // printing itself throws, so normally the test still starts.
                        UtilCommon.logFireBaseEvents(mContext, pref, "test_adaptive_start", subscriptionSubjects, worksheetServiceId, sma_title);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                    

                    try {
                        // IRT mode needs more than 19 questions: 20 gives true, while 19, an empty
                        // list or a null list gives false. Both branches pass the same extras
                        // apart from this flag.
                        isIRT = array_list_main != null && array_list_main.size() > 19;
                        if (isIRT) {

                            Intent intent_Test_Instruction = new Intent(mContext, MCT_AdaptiveTest_For_Reports_Module.class);
                            intent_Test_Instruction.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            intent_Test_Instruction.putExtra("chapter_name", array_list_main.get(0).getTitle());
                            intent_Test_Instruction.putExtra("service_id", serviceId);
                            intent_Test_Instruction.putExtra("isIRT", true);
                            intent_Test_Instruction.putExtra("AllData", array_list_main);
                            // mContext must be an Activity, since it is cast to one to set the
                            // transition and finish the current screen.
                            mContext.startActivity(intent_Test_Instruction);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            ((Activity)mContext).finish();
                        } else {
                            Intent intent_Test_Instruction = new Intent(mContext, MCT_AdaptiveTest_For_Reports_Module.class);
                            intent_Test_Instruction.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            intent_Test_Instruction.putExtra("chapter_name", array_list_main.get(0).getTitle());
                            intent_Test_Instruction.putExtra("service_id", serviceId);
                            intent_Test_Instruction.putExtra("isIRT", false);
                            intent_Test_Instruction.putExtra("AllData", array_list_main);
                            mContext.startActivity(intent_Test_Instruction);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            ((Activity)mContext).finish();

                        }
                        // If anything above throws, for example get(0) on an empty list, the
                        // exception is printed and the dialog stays open.
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shows the dialog only if it is not already visible.
            if (!dialog.isShowing()) {
                dialog.show();

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
