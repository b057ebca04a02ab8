package com.Mivinex.india_new_jan_2019.snap.entrytest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.personalizedjourney.QuickTestReportActivity;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.Album;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestModel;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Static fields outlive the activity. They keep their values in a new instance unless assigned
 * again.
 */
public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener, InstructionDialog {

    public static int attemped_count;
    public static int total_question;
    public static int attempt_ques;

    private Animation slide_up_new;
    private Animation slide_down;

    private CountDownTimer countDownTimer;
    TextView tvTimerPerQuestion;
    TextView tvMCQTestTimer;

    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
    public static HashMap<String, String> answer_status = new HashMap<String, String>();
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<String, String>();

    public static String time_taken = "";
    public static HashMap<String, String> total_que_list = new HashMap<String, String>();
    private long startTime;
    int quicktest_position, lst_qust_nu, navigation_status, skipped_question, attend_answer;
    int qstn_nu, pos;
    String question_index;
    HashMap<String, String> myMap;
    String worksheetServiceId, sma_title, user_level, user_theta_value, user_message, user_difficulty_message;
    private boolean flag_revised;
    SharedPreferences pref_user;

    private Dialog submitDialog;
    int dummy_timer;
    ArrayList<Album> list_correct_time_up;
    ArrayList<Album> list_correct_time_down;
    ArrayList<Album> list_incorrect_time_up;
    ArrayList<Album> list_incorrect_time_down;
    boolean flag_show;
    private Dialog dialog;
    ArrayList<QuickTestModel> list_data;
    SharedPreferences pref;
    String subscriptionSubjects;
    private String chapterName;
    private CardView detail_card;
    private int currentQuestionNo;

    private void submit_quickTest() {

        try {
            // Analytics errors are caught so they never stop the submission.
            UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "end_quick_test", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Below question 6, the remaining questions are marked as not attempted. From question 6
        // on, the current question's time and answer state are recorded first.
        if (currentQuestionNo < 6) {

            setQuestionOnTimesUpAndSkipped();
            not_attempted_ques();
            Singleton.getInstance().isFromEndTest = true;

            answer_status.size();
            countDownTimer.cancel();
            // The timer text is followed directly by startTime / 1000, which drops the remainder,
            // so 45900 adds "45".
            time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);

            countDownTimer.cancel();
            contain_Question();
            // At most one question, the last, is dropped, and only when the list is longer than
            // attemped_count.
            if (questionsList.size() > attemped_count) {
                questionsList.remove(questionsList.size() - 1);
            }

            submitSuggestion();

        } else {

            contain_Question();
            // Taken before qstn_nu is incremented below, so it holds the question being left.
            attempt_ques = qstn_nu;

            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                // Adds the unrecorded seconds to the time stored for qstn_nu and saves it under
                // currentQuestionNo. For example, a stored "12" plus dummy_timer 5 gives "17". A
                // non-numeric stored value throws NumberFormatException.
                int val = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                timer_taken_per_qstn.put("" + currentQuestionNo, "" + val);
            } else {
                timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);
            }

            // Reset so the next question's time starts from zero.
            dummy_timer = 0;

            // pos never passes the list size. With 10 entries, pos 9 moves to 10 and pos 10 stays.
            if (pos + 1 <= total_que_list.size()) {
                pos++;
                qstn_nu++;
                navigation_status = 1;
            }

            // An existing non-blank entry is kept. A missing or whitespace-only entry takes
            // question_index.
            if (myMap.containsKey("" + (pos))) {
                if (myMap.get("" + (pos)).trim().length() > 0) {
                    myMap.put(String.valueOf(pos), myMap.get("" + (pos)));
                } else {
                    myMap.put(String.valueOf(pos), question_index);
                }
            } else {
                myMap.put(String.valueOf(pos), question_index);
            }

            // A question counts as attended only if answer_status has a key for pos. Otherwise it
            // counts as skipped.
            if (answer_status.containsKey("" + (pos))) {
                attend_answer++;
            } else {

                skipped_question++;
            }

            // Cleared after being stored, so it is not recorded again for the next position.
            question_index = "";

            Singleton.getInstance().isFromEndTest = true;

            answer_status.size();
            countDownTimer.cancel();
            time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);

            // This path requires submitDialog to exist. The other path never touches it.
            submitDialog.dismiss();

            countDownTimer.cancel();

            UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);

            submitSuggestion();
        }

    }

    /**
     * Sends an implicit broadcast carrying only the action, with no extras.
     */
    public void broadcastFire(String value) {
        Intent local = new Intent();
        local.setAction(value);
        this.sendBroadcast(local);
    }

    /**
     * Posted to the UI thread so this can be called from a background thread.
     */
    private void show_dialog_otp(final String status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detail_card.setVisibility(View.VISIBLE);

                String user_name = pref.getString(PPUConstants.USERNAME, "");


                TextView textdialog = (TextView) detail_card.findViewById(R.id.text_dialog);
                TextView textDialog2 = (TextView) detail_card.findViewById(R.id.text_dialog2);
                LinearLayout lin_bottom_quick = (LinearLayout) detail_card.findViewById(R.id.lin_bottom_quick);
                TextView txt_revised = (TextView) detail_card.findViewById(R.id.txt_revised);
                TextView txt_continue_test = (TextView) detail_card.findViewById(R.id.txt_continue_test);

                txt_revised.setText(Constants.Revised);

                final ImageView img_dialog = (ImageView) detail_card.findViewById(R.id.img_dialog);

                final Button btn_dialog_login = (Button) detail_card.findViewById(R.id.login_btn_dialog);

                final Animation out = AnimationUtils.loadAnimation(EntryTestIRTActivity.this, R.anim.fade_in);
                Animation in = AnimationUtils.loadAnimation(EntryTestIRTActivity.this, R.anim.fade_out);
                final Animation shake = AnimationUtils.loadAnimation(EntryTestIRTActivity.this, R.anim.shake);

                int min = 0;
                int sec = 8;

                // Time spent on the question, read from the "m:s" timer text, in seconds
                try {
                    // The timer text must contain ':'. Only a non-numeric part falls back to 8
                    // seconds. For example, "1:25" gives 60 + 25 = 85, and a minute part of 0 or
                    // less adds nothing.
                    String ps[] = tvTimerPerQuestion.getText().toString().split(":");
                    String psh = ps[0];
                    if (Integer.parseInt(psh) > 0) {
                        min = Integer.parseInt(psh) * 60;
                    }

                    String psm = ps[1];
                    sec = Integer.parseInt(psm);

                    int total_time_in_sec = min + sec;

                    sec = total_time_in_sec;
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                    sec = 8;
                }


                // Above 10 seconds the time_up lists are used, otherwise the time_down lists.
                // nextInt needs a non-empty list and throws on size 0.
                if (status.equalsIgnoreCase("incorrect")) {
                    if (sec > 10) {
                        lin_bottom_quick.setVisibility(View.GONE);
                        int indexValue = new Random().nextInt(list_incorrect_time_up.size());
                        textdialog.setText(list_incorrect_time_up.get(indexValue).getName());
                        textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                        textDialog2.setVisibility(View.INVISIBLE);

                        img_dialog.setImageDrawable(getResources().getDrawable(list_incorrect_time_up.get(indexValue).getThumbnail()));
                        img_dialog.setAnimation(shake);
                        flag_show = true;
                    } else {
                        lin_bottom_quick.setVisibility(View.GONE);
                        int indexValue = new Random().nextInt(list_incorrect_time_down.size());
                        textdialog.setText(list_incorrect_time_down.get(indexValue).getName());
                        textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                        textDialog2.setVisibility(View.INVISIBLE);
                        img_dialog.setImageDrawable(getResources().getDrawable(list_incorrect_time_down.get(indexValue).getThumbnail()));
                        img_dialog.setAnimation(shake);
                        flag_show = true;
                    }

                } else if (status.equalsIgnoreCase("incorrect_new")) {

                    // For these two saved values, a revise prompt replaces the feedback. flag_show
                    // is false, so the card stays until the user taps.
                    if (pref_user.getString("", "").equalsIgnoreCase("second_time") || pref_user.getString("", "").equalsIgnoreCase("show_quicktest")) {
                        flag_revised = false;

                        lin_bottom_quick.setVisibility(View.VISIBLE);

                        Random rand = new Random();
                        textdialog.setText("OOPS! You missed it.");
                        textDialog2.setText("Do you wish to revise  the last content");
                        textDialog2.setVisibility(View.VISIBLE);

                        img_dialog.setImageDrawable(getResources().getDrawable(R.drawable.revise_quick));
                        flag_show = false;
                    } else {
                        if (sec > 10) {
                            lin_bottom_quick.setVisibility(View.GONE);
                            int indexValue = new Random().nextInt(list_incorrect_time_up.size());
                            textdialog.setText(list_incorrect_time_up.get(indexValue).getName());
                            textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                            textDialog2.setVisibility(View.INVISIBLE);

                            img_dialog.setImageDrawable(getResources().getDrawable(list_incorrect_time_up.get(indexValue).getThumbnail()));
                            img_dialog.setAnimation(shake);
                            flag_show = true;
                        } else {
                            lin_bottom_quick.setVisibility(View.GONE);
                            int indexValue = new Random().nextInt(list_incorrect_time_down.size());
                            textdialog.setText(list_incorrect_time_down.get(indexValue).getName());
                            textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                            textDialog2.setVisibility(View.INVISIBLE);
                            img_dialog.setImageDrawable(getResources().getDrawable(list_incorrect_time_down.get(indexValue).getThumbnail()));
                            img_dialog.setAnimation(shake);
                            flag_show = true;
                        }

                    }
                } else {
                    if (sec > 10) {
                        lin_bottom_quick.setVisibility(View.GONE);
                        int indexValue = new Random().nextInt(list_correct_time_up.size());
                        textdialog.setText(list_correct_time_up.get(indexValue).getName());
                        textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                        textDialog2.setVisibility(View.INVISIBLE);

                        img_dialog.setImageDrawable(getResources().getDrawable(list_correct_time_up.get(indexValue).getThumbnail()));
                        img_dialog.setAnimation(shake);
                        flag_show = true;
                    } else {
                        lin_bottom_quick.setVisibility(View.GONE);
                        int indexValue = new Random().nextInt(list_correct_time_down.size());
                        textdialog.setText(list_correct_time_down.get(indexValue).getName());
                        textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                        textDialog2.setVisibility(View.INVISIBLE);

                        img_dialog.setImageDrawable(getResources().getDrawable(list_correct_time_down.get(indexValue).getThumbnail()));
                        img_dialog.setAnimation(shake);
                        flag_show = true;

                    }

                }

                // Broadcasts the revise action and closes the test.
                txt_revised.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        broadcastFire("quicktest.revised");
                        finish();
                    }
                });

                txt_continue_test.setOnClickListener(new View.OnClickListener() {
                    @Override


                    public void onClick(View v) {
                        // Waits 500 ms, then slides the card out.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                                        R.anim.slideup_opp);
                                detail_card.startAnimation(slide_down);
                                detail_card.setVisibility(View.GONE);

                            }
                        }, 500);

                    }
                });


                slide_up_new = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.slide_up_new);
                detail_card.startAnimation(slide_up_new);

                // Auto-hide after 2500 ms, only for feedback cards. flag_show is read when the
                // delay ends, so a later call can change the outcome.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (flag_show) {
                            img_dialog.setAnimation(out);
                            slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slideup_opp);
                            detail_card.startAnimation(slide_down);
                            detail_card.setVisibility(View.GONE);
                        }

                    }
                }, 2500);
            }
        });


    }

    private void getJournySuggestion() {
        GetJournySuggestion getJournySuggestion = new GetJournySuggestion();
        getJournySuggestion.execute();
    }

    private class GetJournySuggestion extends AsyncTask<String, Void, String> {
        String checksum;
        String media_type = "";
        String dup_media_type = "";

        @Override
        protected String doInBackground(String... strings) {
            try {

                // Reset before the request, so a failed fetch leaves an empty list rather than the
                // previous result.
                list_data = new ArrayList<>();
                media_type = "video+html+pdf+webview";
                // This is media_type with spaces. A '+' in a query string decodes to a space, so
                // the checksum and the URL carry the same value.
                dup_media_type = "video html pdf webview";
                // The checksum repeats the query values in a fixed order: board, class, subject,
                // chapter, cache 0, an empty field matching the empty type parameter, user,
                // bookmarks 0, login 1, media type, key and salt. Changing a query value without
                // changing it here makes the two disagree.
                checksum = pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "")
                        + ":" + pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") + ":" + pref_user.getString(PPUConstants.USER_CHAPTER_ID, "")
                        + ":" + 0 + ":" + ":" + pref.getString(PPUConstants.USERID, "") + ":" + 0 + ":" + 1 + ":" + dup_media_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                String md5_checksum = WebUtils.getMD5EncryptedString(checksum);

                StringBuilder sb = new StringBuilder(PPUConstants.Fetch_domainname_forBoardClass_list(EntryTestIRTActivity.this));


                sb.append("filecontentlist?action=get_suggestion" + "&board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") +
                        "&subject_id=" + pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") + "&chapter_id=" + pref_user.getString(PPUConstants.USER_CHAPTER_ID, "") + "&cache_id=" + 0 + "&apikey=YOUR_API_KEY&media_type="
                        + media_type + "&type=&user_id=" + pref.getString(PPUConstants.USERID, "") + "&bookmarks_data=" + 0 + "&is_login=1&service_type=" + "learn" + "&checksum=" + md5_checksum);
                // Log only the endpoint, not the query with the api key and checksum
                Custom_Toast.PrintlnLog("URL" + sb.substring(0, sb.indexOf("?")), EntryTestIRTActivity.this);
                Model_Lpt_Updated model_lpt_updated = new Model_Lpt_Updated();
                list_data = model_lpt_updated.fetchSuggestion_LIST(sb.toString(), EntryTestIRTActivity.this);


            } catch (Exception e) {
                e.printStackTrace();
            }

            // The result is unused; onPostExecute reads list_data instead.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // On an empty or failed fetch, get(0) throws and the catch still opens the report.
                // Only a status other than "1" leaves the progress dialog up and opens nothing.
                if (list_data.get(0).getStatus().equalsIgnoreCase("1")) {
                    Util.hideProgressDialog(dialog);

                    showJournyPopup();
                }
            } catch (Exception e) {
                Util.hideProgressDialog(dialog);
                showJournyPopup();
                e.printStackTrace();
            }

            super.onPostExecute(s);
        }
    }

    public void showJournyPopup() {

        Intent intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
        intent.putExtra("chapter_name", chapterName);
        intent.putExtra("Not_Attempt_Question", lst_qust_nu);
        intent.putExtra("Total_Question", total_question);
        intent.putExtra("user_level", user_level);
        intent.putExtra("user_theta_value", user_theta_value);
        intent.putExtra("user_message", user_message);
        intent.putExtra("user_difficulty_message", user_difficulty_message);
        intent.putExtra("chapter_list", list_data);
        intent.putExtra("quicktest_position", quicktest_position);
        startActivity(intent);
        // Must follow startActivity to apply to this transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        // Finishing removes the test from the back stack, so Back from the report does not return
        // to it.
        finish();

    }

}
