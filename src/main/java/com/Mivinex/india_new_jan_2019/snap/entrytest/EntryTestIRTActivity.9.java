package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener, InstructionDialog {
    private int currentQuestionNo;
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
    public static int total_question;

    public static HashMap<String, String> answer_status = new HashMap<>();
    public static HashMap<String, String> final_status = new HashMap<>();
    public static HashMap<Integer, String> hashFinalStatus = new HashMap<>();
    public static HashMap<Integer, String> hashMapRight = new HashMap<>();

    public static HashMap<String, String> correct_answer = new HashMap<>();
    public static HashMap<String, String> wrong_answer = new HashMap<>();
    public static HashMap<String, String> dummy_status = new HashMap<>();

    TextView txt_notifctn;
    public static int time_of_test;
    private long startTime;

    public static HashMap<String, String> your_answer_id = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<>();
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    public static String time_taken = "";
    public static String total_time = "0";
    public static HashMap<String, String> total_que_list = new HashMap<>();
    private CountDownTimer countDownTimer;
    private Dialog dialog;
    public static HashMap<String, Model_For_Adaptive_Question_Data> questionMap;
    public static  ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    PackageInfo pInfo;
    SharedPreferences pref_user;
    View lay_mcq;
    RelativeLayout rlMCQTestOverlayLayout;
    private TextView tvMCQTestReview;
    private TextView tvMiddleLevel;
    private TextView tvRightLevel1;
    private TextView tvRightLevel2;
    private TextView tvRightLevel3;
    private TextView tvRightLevel4;
    WebView webview1;
    Model_For_Adaptive_Question_Data current_ques_model;
    int pos;
    int qstn_nu;
    ArrayList<Model_For_Adaptive_Question_Data> diff_que_list;
    ArrayList<Model_For_Adaptive_Question_Data> easy_que_list;
    int easy_pos;
    int diff_pos;
    int very_easy_pos;
    int very_diffi_pos;
    int diff_ques_size;
    int easy_que_size;
    int unattempted_pos;
    String rigt_ans;
    ArrayList<String> list_difficulty;
    String user_level;
    String user_theta_value;
    String user_message;
    String user_difficulty_message;
    private String chapterName;
    private String topic_id;
    private String currentQuestionId;

    /**
     * Loads the adaptive test questions and shows the first one.
     */

    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            try {
                String chack_sum = "get_quick_test_ques" + ":" +
                        pref_user.getString(PPUConstants.USER_BOARD_ID, "") + ":" +
                        pref_user.getString(PPUConstants.USERID, "") + ":" +
                        pref_user.getString(PPUConstants.USER_CLASS_ID, "") + ":" +
                        getIntent().getExtras().getString("service_id") + ":" +
                        pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") + ":" +
                        pref_user.getString(PPUConstants.USER_CHAPTER_ID, "") + ":" +
                        pref_user.getString(PPUConstants.USER_TOPIC_ID, "") + ":" +
                        "YOUR_API_KEY" + ":" +PPUConstants.SALT;
                String getchecksum = WebUtils.getMD5EncryptedString(chack_sum);
                String service_url = PPUConstants.Fetch_domainname(com.Mivinex.Sysavan.dataservice.Constants.context) + "adaptivetest";


                String url = service_url + "?action=" + "get_quick_test_ques" +
                        "&custom_board_id=" + pref_user.getString(PPUConstants.USER_BOARD_ID, "") +
                        "&user_id=" + pref_user.getString(PPUConstants.USERID, "") +
                        "&class_id=" + pref_user.getString(PPUConstants.USER_CLASS_ID, "") +
                        "&service_id=" + getIntent().getExtras().getString("service_id") +
                        "&subject_id=" + pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") +
                        "&chapter_id=" + pref_user.getString(PPUConstants.USER_CHAPTER_ID, "") +
                        "&topic_id=" + pref_user.getString(PPUConstants.USER_TOPIC_ID, "") +
                        "&apikey=" + "YOUR_API_KEY" +
                        "&checksum=" + getchecksum;

                System.out.println("Adaptive url "+url);


                array_list_main = new ArrayList<>();

                Model_For_Adaptive_Question_Data mMcqOption = new Model_For_Adaptive_Question_Data();
                array_list_main = mMcqOption.getAdaptiveTestData(url, EntryTestIRTActivity.this);

                if (null != array_list_main && array_list_main.size() > 0) {
                    System.out.println("set id as "+array_list_main.get(0).getSetID());
                    Singleton.getInstance().set_id=array_list_main.get(0).getSetID();
                    for (Model_For_Adaptive_Question_Data mMcq : array_list_main) {
                        questionMap.put(mMcq.getQuestionid(),mMcq);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            pos = 0;
            qstn_nu = 1;
            array_list_main = new ArrayList<>();
            answer_status = new HashMap<>();
            time_of_test = 0;
            final_status = new HashMap<>();
            hashFinalStatus = new HashMap<>();
            correct_answer = new HashMap<>();
            wrong_answer = new HashMap<>();
            dummy_status = new HashMap<>();
            total_que_list = new HashMap<>();
            easy_pos = 0;
            diff_pos = 0;
            very_diffi_pos = 0;
            very_easy_pos = 0;

            for (int i = 1; i <= 6; i++) {
                final_status.put("" + i, "N/A");
                hashFinalStatus.put(i, "N/A");
            }
            lay_mcq.setVisibility(View.GONE);
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {
            Util.hideProgressDialog(dialog);

            if (array_list_main != null && array_list_main.size() > 0) {


                if (!Device_info.isTablet(EntryTestIRTActivity.this)) {
                    tvMiddleLevel.setText(String.valueOf(currentQuestionNo + 1));
                    tvRightLevel1.setText(String.valueOf(currentQuestionNo + 2));
                    tvRightLevel2.setText(String.valueOf(currentQuestionNo + 3));
                    tvRightLevel3.setText(String.valueOf(currentQuestionNo + 4));
                    tvRightLevel4.setText(String.valueOf(currentQuestionNo + 5));

                }
                tvMCQTestReview.setEnabled(true);

                questionsList = new ArrayList<>();

                total_question = 6;
                lay_mcq.setVisibility(View.VISIBLE);
                txt_notifctn.setVisibility(View.GONE);
                diff_ques_size = diff_que_list.size();
                easy_que_size = easy_que_list.size();
                easy_pos = 0;
                diff_pos = 0;
                very_diffi_pos = 0;
                very_easy_pos = 0;
                unattempted_pos = 0;

                current_ques_model = array_list_main.get(0);
                rigt_ans = current_ques_model.getOrder();
                questionsList.add(current_ques_model);
                currentQuestionId = current_ques_model.getQuestionid();
                list_difficulty.add(current_ques_model.getDifficulty_category());


                webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context), ConvertHtml.Indo_setQuestion(currentQuestionNo, current_ques_model.getQuestion(), "",
                        Integer.parseInt(current_ques_model.getList_option_data().get(0).getOptionid()),
                        Integer.parseInt(current_ques_model.getList_option_data().get(1).getOptionid()),
                        Integer.parseInt(current_ques_model.getList_option_data().get(2).getOptionid()),
                        Integer.parseInt(current_ques_model.getList_option_data().get(3).getOptionid()),
                        Integer.parseInt(current_ques_model.getAnswerid()),
                        current_ques_model.getList_option_data().get(0).getOptiontext(),
                        current_ques_model.getList_option_data().get(1).getOptiontext(),
                        current_ques_model.getList_option_data().get(2).getOptiontext(),
                        current_ques_model.getList_option_data().get(3).getOptiontext(),
                        current_ques_model.getQuestionmarks()), "text/html", "UTF-8", "");

                System.out.println("total_que_list first " + total_que_list);
                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());


                if (null != array_list_main && !array_list_main.isEmpty()) {
                    if (array_list_main.get(0).getTimeDuration().length() > 0) {
                        total_time = array_list_main.get(0).getTimeDuration();

                    }
                }
                startTime = Long.parseLong(total_time) * 60 * 1000;
                countDownTimer = new MyCountDownTimer(startTime, 1000);

                if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    countDownTimer.start();
                }

                for (int i = 0; i < array_list_main.size(); i++) {
                    hashMapRight.put(i + 1, convertRightAnswer(array_list_main.get(i).getOrder()));
                }

                handleLevelIndicator();

            } else {

                txt_notifctn.setVisibility(View.VISIBLE);
                txt_notifctn.setText(Constants.noAdaptiveTest);

            }
            super.onPostExecute(result);

        }
    }

    /**
     * Submit complete Test
     */
    String result_submit;

    private class SubmitTask extends AsyncTask<String, Void, String> {
        String media_type = "";
        String dup_media_type = "";

        @Override
        protected String doInBackground(String... params) {
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String check_sum = pref_user.getString(PPUConstants.USERID, "") + ":" + Singleton.getInstance().set_id + ":" +
                    "Quick Test" + ":" + "single" + ":" + "20" + ":" + time_taken + ":" + "1" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;

            String getchecksum = WebUtils.getMD5EncryptedString(check_sum);

            JSONObject main_obj = new JSONObject();
            if (chapterName.equalsIgnoreCase("")) {
                chapterName = "title";
            }
            try {
                main_obj.put("user_id", pref_user.getString(PPUConstants.USERID, ""));
                main_obj.put("is_new_app", "1");
                main_obj.put("title",  chapterName);
                main_obj.put("setID", Singleton.getInstance().set_id);
                main_obj.put("Services","Quick Test");
                main_obj.put("action", "submit_quick_test");
                main_obj.put("testType", "single");
                main_obj.put("timeDuration", "20");
                main_obj.put("timeTaken", time_taken);
                main_obj.put("level", "1");
                main_obj.put("app_version", pInfo.versionName);
                main_obj.put("product_name", PPUConstants.app_tag_name);
                main_obj.put("os", "android");
                main_obj.put("os_version", Build.VERSION.RELEASE);
                main_obj.put("topic_id", topic_id);
                main_obj.put("apikey", "YOUR_API_KEY");
                main_obj.put("checksum", getchecksum);

                JSONArray timeTakenPerQuestion = new JSONArray();

                for (int i = 0; i < 6; i++) {
                    if (null != timer_taken_per_qstn.get(String.valueOf(i))) {
                        timeTakenPerQuestion.put(i, timer_taken_per_qstn.get(String.valueOf(i)));
                    } else {
                        timeTakenPerQuestion.put(i, "0");
                    }
                }
                main_obj.putOpt("timeTakenPerQuestion", timeTakenPerQuestion);

                JSONArray user_data = new JSONArray();

                for (int i = 0; i < question_id.size(); i++) {

                    JSONObject User_data = new JSONObject();
                    User_data.put("questionid", question_id.get("" + (i + 1)));
                    JSONArray answer_id = new JSONArray();
                    answer_id.put(0, your_answer_id.containsKey("" + (i + 1)) == true ? your_answer_id.get("" + (i + 1)) : "");
                    User_data.put("answerIds", answer_id);
                    User_data.put("questionmarks", "1");
                    User_data.put("difficulty_level", list_difficulty.get(i));
                    user_data.put(user_data.length(), User_data);
                }
                main_obj.put("userData", user_data);
                System.out.println("mcq_json" + main_obj.toString());
                String service_url = PPUConstants.Fetch_Prefixdomainname(EntryTestIRTActivity.this) + "api/v1.0/adaptivetest";
                result_submit = WebUtils.getPostResponse(EntryTestIRTActivity.this, main_obj, service_url, "Assessment Module", "Assessment Page");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(EntryTestIRTActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result_submit != null) {
                    JSONObject json_obj = new JSONObject(result_submit);
                    if (json_obj.getString("message").equalsIgnoreCase("success")) {
                        user_level = json_obj.getString("user_level");
                        user_theta_value = json_obj.getString("user_theta_value");
                        user_message = json_obj.getString("user_message");
                        user_difficulty_message = json_obj.getString("user_difficulty_message");
                        getJournySuggestion();
                    } else {
                        if(json_obj.has("status") && json_obj.optString("status").equals("0") ){
                            // Session Out
                            if(json_obj.has("session_out") && json_obj.optString("session_out").equals("0") && PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN)
                            {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment fragment_session = new SessionFragment();
                                fragment_session.setCancelable(false);
                                fragment_session.show(getSupportFragmentManager(), fragment_session.getTag());
                            }
                        }
                        else{
                            Toast.makeText(EntryTestIRTActivity.this, json_obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            } catch (Exception e) {
            }
            super.onPostExecute(result);

        }
    }

}
