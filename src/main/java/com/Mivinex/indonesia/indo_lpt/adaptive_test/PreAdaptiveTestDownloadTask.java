/*
 * Fetches adaptive-test questions for the board, class, subject, chapter and topic saved in
 * preferences, then offers an instruction dialog that starts the test. onPreExecute reads the
 * preferences and builds the progress dialog on the UI thread. doInBackground takes the service id
 * as its first parameter, signs and sends the request, and stores the parsed questions in
 * array_list_main. onPostExecute hides the progress dialog and, when the first question carries a
 * time duration, sets a preference flag and calls showAdaptiveInstructionDialog. Its Start button
 * hands the question list, names and service id to one of two test activities, chosen by the list
 * size.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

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
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

public class PreAdaptiveTestDownloadTask extends AsyncTask<String, Void, String>{

    Context mContext;
    SharedPreferences pref;
    private String serviceId;
    /**
     * Recomputed from the list size on each Start tap, so this initial true is never what decides
     * which activity opens.
     */
    private boolean isIRT = true;
    /**
     * Written on the background thread and read in onPostExecute and the Start listener. AsyncTask
     * runs doInBackground to completion before onPostExecute, so the read sees the finished list.
     * It is empty after a failed fetch, or null if the parser returns null.
     */
    public ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    Dialog progressDialog;
    private String subscriptionSubjects, worksheetServiceId, sma_title;

    /**
     * mContext must be an Activity, because the Start listener casts it to one for the slide
     * transition.
     */
    public PreAdaptiveTestDownloadTask(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    protected void onPreExecute() {
        array_list_main = new ArrayList<Model_For_Adaptive_Question_Data>();
        // Read once here on the UI thread, so doInBackground, onPostExecute and the dialog all
        // share this one reference.
        pref = SharedPrefrences.getPreferences(mContext);
        // Built before the work starts. onPostExecute hides it on every outcome.
        progressDialog = Util.CustomIndoProgress(mContext);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // params[0] is the service id. Calling execute with no arguments throws here; the
            // exception is caught and the list stays empty.
            serviceId = params[0];
            // MD5 of the seven ids sent in the query, in the same order, then the API key and
            // SALT, all joined by colons. A missing preference becomes an empty segment: board
            // "3", user "7" and no class id give "3:7::" at the start. A field added to the query
            // needs its matching place here.
            String check_sum = WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" +
                    pref.getString(PPUConstants.USERID, "")+ ":" +
                    pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" +
                    serviceId + ":" +
                    pref.getString(PPUConstants.USER_SUBJECT_ID, "") + ":" +
                    pref.getString(PPUConstants.USER_CHAPTER_ID, "") + ":" +
                    pref.getString(PPUConstants.USER_TOPIC_ID, "") + ":" +
                    "YOUR_API_KEY" + ":" +
                    PPUConstants.SALT);

            // Query values are appended as read from preferences, with the checksum as the last
            // parameter.
            String URL_FOR_ADAPTIVETEST = PPUConstants.Fetch_domainname(mContext) +
                    "adaptivetest?" +
                    "custom_board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") +
                    "&user_id=" + pref.getString(PPUConstants.USERID, "") +
                    "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") +
                    "&service_id=" + serviceId +
                    "&subject_id=" + pref.getString(PPUConstants.USER_SUBJECT_ID, "") +
                    "&chapter_id=" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") +
                    "&topic_id=" + pref.getString(PPUConstants.USER_TOPIC_ID, "") +
                    "&apikey=" + "YOUR_API_KEY" +
                    "&checksum=" + check_sum;

            // Reset before the fetch. If getAdaptiveTestData throws, onPostExecute then sees an
            // empty list and shows no dialog.
            array_list_main = new ArrayList<Model_For_Adaptive_Question_Data>();

            array_list_main = new Model_For_Adaptive_Question_Data().getAdaptiveTestData(URL_FOR_ADAPTIVETEST, mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is unused; onPostExecute reads array_list_main instead.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            // Hidden before any check, so it also disappears after an empty or failed fetch.
            Util.hideProgressDialog(progressDialog);
            if (array_list_main != null && array_list_main.size() > 0) {
                // The dialog is offered only when the first question's time duration is non-empty.
                // A null duration throws, the exception is caught, and nothing is shown.
                if (array_list_main != null && array_list_main.get(0).getTimeDuration().length() > 0) {

                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                    // commit writes synchronously rather than in the background, so the println
                    // below reads back 1.
                    editor.putInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 1);
                    editor.commit();
                    // The minutes and question counts shown are fixed strings, not values taken
                    // from the fetched list.
                    showAdaptiveInstructionDialog("20" , "10", serviceId);
                    System.out.println("IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE 0 " +pref.getInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 0));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(result);
    }

    /**
     * Builds a dialog with no title and a transparent background that ignores touches outside it,
     * fills its labels from Constants and the two counts, and wires Start and Cancel. The
     * serviceId parameter is final so the listener can capture it, and it shadows the field of the
     * same name.
     */
    public void showAdaptiveInstructionDialog(String minutes, String questions, final String serviceId){
        try{

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_adaptive_instruction_layout);
            dialog.setCanceledOnTouchOutside(false);
            TextView txt_question = (TextView)dialog.findViewById(R.id.question_txt);
            TextView txt_minuts = (TextView)dialog.findViewById(R.id.minutes_txt);
            TextView txt_adaptive_heading = (TextView)dialog.findViewById(R.id.test_heading_txt);
            TextView txt_questions = (TextView)dialog.findViewById(R.id.text_questions);
            TextView txt_min = (TextView)dialog.findViewById(R.id.text_minutes);

            TextView txtdes = (TextView)dialog.findViewById(R.id.txt_description);
            TextView txtdes1 = (TextView)dialog.findViewById(R.id.txt_description1);
            TextView txtdes2 = (TextView)dialog.findViewById(R.id.txt_description2);

            txt_adaptive_heading.setText(Constants.emAdaptive);
            txt_questions.setText(Constants.questions);
            txt_min.setText(Constants.minuts);
            txtdes.setText(Constants.adaptiveInstruction1);
            txtdes1.setText(Constants.adaptiveInstruction2);
            txtdes2.setText(Constants.adaptiveInstruction3);

            txt_question.setText(questions);
            txt_minuts.setText(minutes);

            Button btn_start = (Button)dialog.findViewById(R.id.btn_OK);
            btn_start.setText(Constants.start_caps);
            Button btn_cancel = (Button)dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setText(Constants.txt_msg_cancel);

            btn_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An analytics failure is swallowed, so it cannot stop the test from
                        // starting.
                        UtilCommon.logFireBaseEvents(mContext, pref, "test_adaptive_start", subscriptionSubjects, worksheetServiceId, sma_title);
                    }catch (Exception e){

                    }
                    try{
                        // More than 19 questions selects the IRT activity: 20 fetched items give
                        // isIRT true and open Indo_Adaptive_Test_IRT, while 19 items open
                        // Indo_Adaptive_Test. Both branches pass the same extras.
                        isIRT = array_list_main != null && array_list_main.size() > 19 ;
                        if(isIRT){
                            Intent intent = new Intent(mContext, Indo_Adaptive_Test_IRT.class);
                            intent.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            intent.putExtra("chapter_name", pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                            intent.putExtra("service_id", serviceId);
                            // The ArrayList goes through putExtra's Serializable overload, so the
                            // intent grows with the number of questions.
                            intent.putExtra("AllData", array_list_main);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                        else {
                            Intent intent = new Intent(mContext, Indo_Adaptive_Test.class);
                            intent.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            intent.putExtra("chapter_name", pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                            intent.putExtra("service_id", serviceId);
                            intent.putExtra("AllData", array_list_main);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                        // Dismissed only after the activity starts. If startActivity or the
                        // Activity cast throws, the dialog stays open.
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            if (!dialog.isShowing())
                dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
