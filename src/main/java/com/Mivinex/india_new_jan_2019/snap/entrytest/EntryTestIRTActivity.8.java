package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener, InstructionDialog {
    WebView webview1;
    SharedPreferences pref_user;
    private Dialog dialog;
    private int currenPosition;
    private int currentQuestionNo;
    private String currentQuestionId;
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
    public static HashMap<String, Model_For_Adaptive_Question_Data> questionMap;
    public static int total_question;
    public static HashMap<String, String> question_id = new HashMap<>();
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    public static HashMap<String, Integer> questionResponseStatusMap = new HashMap<>();
    Model_For_Adaptive_Question_Data current_ques_model;
    int qstn_nu;
    TextView tvQuestionno;
    ArrayList<String> list_difficulty;
    int dummy_timer;
    private TextView tvMCQNextProblem;
    private int currentQuestionPosition;
    RelativeLayout rlMCQTestOverlayLayout;

    private class GetNextQuestionTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(EntryTestIRTActivity.this);
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            try {
                // Checksum over the request fields followed by the shared salt
                String tempCheckSum = String.valueOf(pref_user.getString(PPUConstants.USERID, "")) + ":" + "android" + ":" + "Learning App" + ":" + String.valueOf(Singleton.getInstance().set_id) + ":" +
                        "" + currentQuestionId + ":" + questionResponseStatusMap.get(currentQuestionId) + ":" + "YOUR_CHECKSUM_SALT";
                String checkSum = WebUtils.getMD5EncryptedString(tempCheckSum);
                Log.e("checksum Adaptive ", String.valueOf(checkSum));
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("user_id", pref_user.getString(PPUConstants.USERID, ""));
                postDataParams.put("platform", "android");
                postDataParams.put("app_name", "Learning App");
                postDataParams.put("test_id", Singleton.getInstance().set_id);
                postDataParams.put("current_question", Integer.parseInt(currentQuestionId));
                postDataParams.put("user_response", questionResponseStatusMap.get(currentQuestionId));
                postDataParams.put("checksum", checkSum);

                Log.e("pj post", ":" + postDataParams);
                String PERSONALIZED_URL = PPUConstants.IRTTESTURL;
                Log.e("personalized Url:::", "::" + PERSONALIZED_URL);
                return new Model_For_Adaptive_Question_Data().getNextQuestionId(EntryTestIRTActivity.this, PERSONALIZED_URL, postDataParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            try {
                if (jsonObject != null) {
                    if (currentQuestionPosition == 6) {
                        Util.hideProgressDialog(dialog);
                        submit_quickTest();
                    } else {
                        if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                            if (EntryTestIRTActivity.timer_taken_per_qstn.containsKey("" + (qstn_nu))) {
                                int temp = Integer.valueOf(EntryTestIRTActivity.timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                                EntryTestIRTActivity.timer_taken_per_qstn.put("" + (qstn_nu), "" + temp);
                            } else {
                                EntryTestIRTActivity.timer_taken_per_qstn.put("" + (qstn_nu), "" + dummy_timer);
                            }
                            dummy_timer = 0;
                            EntryTestIRTActivity.questionsList.get(((qstn_nu) - 1)).setTimeDuration(EntryTestIRTActivity.timer_taken_per_qstn.get(String.valueOf((qstn_nu) - 1)));
                        }
                        EntryTestIRTActivity.questionsList.get(EntryTestIRTActivity.questionsList.size() - 1).setDifficulty_category(jsonObject.getString("current_question_difficulty"));
                        list_difficulty.add(jsonObject.getString("current_question_difficulty"));
                        currentQuestionId = jsonObject.getString("next_question_id");
                        currentQuestionNo++;
                        qstn_nu++;
                        current_ques_model = EntryTestIRTActivity.questionMap.get(currentQuestionId);
                        EntryTestIRTActivity.questionsList.add(current_ques_model);
                        webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context),
                                ConvertHtml.Indo_setQuestion(currentQuestionNo,
                                        current_ques_model.getQuestion(), "",
                                        Integer.parseInt(current_ques_model.getList_option_data().get(0).getOptionid()),
                                        Integer.parseInt(current_ques_model.getList_option_data().get(1).getOptionid()),
                                        Integer.parseInt(current_ques_model.getList_option_data().get(2).getOptionid()),
                                        Integer.parseInt(current_ques_model.getList_option_data().get(3).getOptionid()),
                                        Integer.parseInt(current_ques_model.getAnswerid()),
                                        current_ques_model.getList_option_data().get(0).getOptiontext(),
                                        current_ques_model.getList_option_data().get(1).getOptiontext(),
                                        current_ques_model.getList_option_data().get(2).getOptiontext(),
                                        current_ques_model.getList_option_data().get(3).getOptiontext(), current_ques_model.getQuestionmarks()), "text/html", "UTF-8", "");
                        handleLevelIndicator();

                        if (EntryTestIRTActivity.total_question > 0) {
                            if (currentQuestionPosition < EntryTestIRTActivity.total_question) {
                                currenPosition = (currenPosition + 1);
                                currentQuestionPosition = (currentQuestionPosition + 1);
                                setQuestionsPositions(currentQuestionPosition);
                            }

                        }
                        if (currentQuestionPosition == 6) {
                            tvMCQNextProblem.setText("Submit");
                        } else {
                            tvMCQNextProblem.setText("Next Question");
                        }
                        question_id.put("" + qstn_nu, current_ques_model.getQuestionid());
                        tvQuestionno.setText(currentQuestionPosition + "/6");
                        Util.hideProgressDialog(dialog);
                    }
                } else {
                    Util.hideProgressDialog(dialog);
                    new AlertDialog.Builder(EntryTestIRTActivity.this)
                            .setTitle("Something Went Wrong")
                            .setMessage("Unable to Communicate with Server")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toggleNextButton(true);
                                        }
                                    });
                                }
                            })
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
