/*
 * Downloads the question set for a chapter in the background and opens the adaptive test screen
 * with it. onPreExecute loads preferences and shows a progress dialog. doInBackground takes the
 * service id and chapter id, builds a checksummed GET URL from the stored user, board, class and
 * subject ids, and fills array_list_main through GetSetGoDataModel.getSetGoData. onPostExecute
 * hides the dialog and starts GetSetGo_AdaptiveTest_For_Reports_Module with the list, or shows a
 * retry toast when nothing came back. showAdaptiveInstructionDialog shows instructions and
 * launches the same screen, using the list and chapter id left in the fields. mContext must be an
 * Activity, since it is cast to one.
 */
package com.Mivinex.india_new_jan_2019.GetSetGo;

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

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.GetSetGo.Model.GetSetGoDataModel;
import com.Mivinex.india_new_jan_2019.mct.InstructMctAdapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

public class PreAdaptivTestDownloadTaskMCT_GetSetGo extends
        AsyncTask<String, Void, String> {
    private String chapter_id = "";
    private String freemium_count = "";
    private Context mContext;
    private Dialog progressDialog;
    private String serviceId, isFromMCTORReports;
    SharedPreferences pref;
    private boolean isIRT = true;
    String yourString = "";
    ArrayList<String> stringList = new ArrayList<>();
    /**
     * Carries the downloaded questions from doInBackground to onPostExecute and to the instruction
     * dialog; the task's String result is always null.
     */
    public ArrayList<GetSetGoDataModel> array_list_main;
    private String paperId;
    private String paperName;
    private String subjectName;
    private String subjectId;
    private String totalQuestion;
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;

    /**
     * The context must be an Activity; both launch paths cast it to call overridePendingTransition
     * and finish.
     */
    public PreAdaptivTestDownloadTaskMCT_GetSetGo(Context c) {
        mContext = c;
    }

    @Override
    protected void onPreExecute() {
        // Starts each run with an empty list, so a failed download leads to the retry toast
        // instead of stale questions.
        array_list_main = new ArrayList<>();
        pref = SharedPrefrences.getPreferences(mContext);
        try {
            // If creating the dialog throws, progressDialog stays null and onPostExecute then
            // skips both the toast and the navigation.
            progressDialog = Util.CustomIndoProgress(mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // Needs at least two arguments, service id then chapter id. With fewer, the index
            // error is caught, the list stays empty and the retry toast is shown.
            serviceId = params[0];
            chapter_id = params[1];

            // Joins board, class, subject and chapter ids with ":", then two empty segments and
            // the api key and SALT. For board "1", class "2", subject "3" and chapter "4" it
            // starts "1:2:3:4:::". Missing preferences become empty segments.
            String checksumString = pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + pref.getString(PPUConstants.USER_SUBJECT_ID, "") + ":" + chapter_id + ":" + ":" + ":" + "YOUR_API_KEY"
                    + ":" + PPUConstants.SALT;

            String md5 = WebUtils.getMD5EncryptedString(checksumString);
            Log.e("checksum GetSetGo ", md5);

                // Values are concatenated without URL encoding, so ids containing "&", "=" or
                // spaces would change the query.
                String url = PPUConstants.Fetch_domainname(mContext) + "questionanswer?action=get_set_go&user_id=" + pref.getString(PPUConstants.USERID, "")
                        + "&board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id="
                        + pref.getString(PPUConstants.USER_CLASS_ID, "")
                        + "&subject_id=" + pref.getString(PPUConstants.USER_SUBJECT_ID, "") + "&chapter_id=" + chapter_id + "&service_id=" + serviceId +
                        "&start=&offset=&apikey=YOUR_API_KEY"
                        + "&checksum=" + md5;

                System.out.println("GetSetGo question url " + url);
                Log.e("GetSetGo question url", url);
                array_list_main = new ArrayList<>();
                // getSetGoData may leave this null; onPostExecute checks for both null and empty.
                array_list_main = new GetSetGoDataModel().getSetGoData(url, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            // All handling, including the retry toast, runs only when a progress dialog was
            // created in onPreExecute.
            if (progressDialog != null) {
                Util.hideProgressDialog(progressDialog);

                // super is called before the early return so the base handling still runs once.
                if (array_list_main == null || array_list_main.isEmpty()) {
                    Toast.makeText(mContext, Constants.sorry_try_again, Toast.LENGTH_SHORT).show();
                    super.onPostExecute(result);
                    return;
                }

                Intent intent = new Intent(mContext, GetSetGo_AdaptiveTest_For_Reports_Module.class);
                intent.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                // The screen's chapter name comes from the first question's title, so the list
                // must not be empty here.
                intent.putExtra("chapter_name", array_list_main.get(0).getTitle());
                intent.putExtra("service_id", serviceId);
                intent.putExtra("chapterId", chapter_id);
                // The list is sent through the Serializable overload, so each GetSetGoDataModel
                // must be serializable for the intent to be delivered.
                intent.putExtra("AllData", array_list_main);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(result);
    }

    public void showAdaptiveInstructionDialog(String minutesText, String questionText,
                                              final String serviceId, String yourString) {
        try {
            final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_mct_instruction_layout);

            dialog.setCanceledOnTouchOutside(false);
            RecyclerView rvInstruction = (RecyclerView) dialog.findViewById(R.id.rv_instruction);
            TextView tv_heading = (TextView) dialog.findViewById(R.id.question_txt);
            TextView txt_description = (TextView) dialog.findViewById(R.id.txt_description);
            TextView tv_heading1 = (TextView) dialog.findViewById(R.id.minutes_txt);
            TextView tv_wishes = (TextView) dialog.findViewById(R.id.test_heading_txt);
            tv_wishes.setText(Constants.text_instruction);

            TextView text_questions = (TextView) dialog.findViewById(R.id.text_questions);
            text_questions.setText(Constants.questions);
            TextView text_minutes = (TextView) dialog.findViewById(R.id.text_minutes);
            text_minutes.setText(Constants.minuts);

            GenericFontManager.setFontFamily(mContext, tv_wishes, 1);

            GenericFontManager.setFontFamily(mContext, tv_heading, 1);
            GenericFontManager.setFontFamily(mContext, text_questions, 1);
            GenericFontManager.setFontFamily(mContext, tv_heading1, 1);
            GenericFontManager.setFontFamily(mContext, text_minutes, 1);
            stringList = new ArrayList<>();
            System.getProperty("line.separator");
            this.yourString = yourString;
            // Turns "<br>" into line breaks and keeps each non-empty line as one instruction. For
            // example, "Read<br><br>Answer" splits into "Read", "" and "Answer", giving two items.
            // A null yourString throws here and the outer catch skips showing the dialog.
            this.yourString = yourString.replaceAll("<br>", "\n");
            // one instruction line per non-empty entry
            String[] splited = this.yourString.split("\n");
            for (int i = 0; i < splited.length; i++) {
                if (!splited[i].equalsIgnoreCase("")) {
                    stringList.add(splited[i]);
                }
            }

            rvInstruction.setNestedScrollingEnabled(false);
            rvInstruction.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvInstruction.setItemAnimator(new DefaultItemAnimator());
            InstructMctAdapter instructionListAdapter = new InstructMctAdapter(mContext, stringList);
            rvInstruction.setAdapter(instructionListAdapter);
            rvInstruction.invalidate();
            tv_heading.setText(questionText);
            tv_heading1.setText(minutesText);
            TextView txt_next = (TextView) dialog.findViewById(R.id.txt_next);
            txt_next.setText(Constants.start_test);

            GenericFontManager.setFontFamily(mContext, txt_next, 2);

            LinearLayout li_continue = (LinearLayout) dialog.findViewById(R.id.li_continue);
            li_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Failures in event logging are swallowed so they cannot stop the test
                        // from starting.
                        UtilCommon.logFireBaseEvents(mContext, pref, "test_adaptive_start", subscriptionSubjects,
                                worksheetServiceId, sma_title);
                    } catch (Exception e) {

                    }
                    try {
                        isIRT = array_list_main != null && array_list_main.size() > 19 ? true : false;
                        Intent intent = new Intent(mContext, GetSetGo_AdaptiveTest_For_Reports_Module.class);
                        intent.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                        // If the download left the list null or empty, this throws, the catch
                        // prints it, nothing starts and the dialog stays open.
                        intent.putExtra("chapter_name", array_list_main.get(0).getTitle());
                        intent.putExtra("service_id", serviceId);
                        intent.putExtra("freemium_count", freemium_count);
                        intent.putExtra("chapterId", chapter_id);
                        intent.putExtra("AllData", array_list_main);
                        intent.putExtra("isIRT", false);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(
                                R.anim.slide_in, R.anim.slide_out);
                        // Dismissing the dialog and finishing the current activity wait one second
                        // after the new screen is started.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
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
            // Avoids calling show on a dialog that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
