package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Indo_Adaptive_Test_IRT extends AppCompatActivity implements View.OnClickListener, InstructionDialog {

    WebView webview1;


    int qstn_nu,lst_qust_nu;


    public static HashMap<String,String> your_answer_id=new HashMap<>();

    public static HashMap<String,String> question_id=new HashMap<>();

    public static HashMap<String,String> timer_taken_per_qstn=new HashMap<>();

    public static HashMap<String, Model_For_Adaptive_Question_Data> questionMap;

    Model_For_Adaptive_Question_Data current_ques_model;
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
    public static HashMap<String,Integer> questionResponseStatusMap = new HashMap<String, Integer>();
    public static int total_question=0;

    private Dialog dialog;

    PackageInfo pInfo;

    SharedPreferences pref_user;

    private HashMap<String, Model_For_Adaptive_Question_Data> hashMapArrayList;
    private String currentQuestionId;
    /**
     * Current question number which is visible to ui.
     **/
    private int currentQuestionNo = 0;


    RelativeLayout rlMCQTestOverlayLayout;

    private String chapterName;

    int dummy_timer;

    private int currentQuestionPosition;

    /**
     * Current position which is visible to ui.
     **/
    private int currenPosition;

    String result_submit;

    private int totalTimeTakes;


    private class GetNextQuestionTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(Indo_Adaptive_Test_IRT.this);
        }

        @Override
        protected JSONObject doInBackground(Void... params) {

            String req_checksum = "";
            try {

                 String check = pref_user.getString(PPUConstants.USERID, "") +//USER_ID
                        ":" + "android" + //platform
                        ":" + "Learning App" + //App Name
                        ":" + Singleton.getInstance().set_id + //SET ID
                        ":" + currentQuestionId + //current_question
                        ":" + String.valueOf(questionResponseStatusMap.get(currentQuestionId)) + //user_response
                        ":" + "ADAPTIVE_CHECKSUM_SALT_PLACEHOLDER";

                req_checksum = WebUtils.getMD5EncryptedString(check);

                Log.e("checksum Adaptive ", req_checksum);


                JSONObject postTestJson = new JSONObject();

                postTestJson.put("user_id", pref_user.getString(PPUConstants.USERID, ""));
                postTestJson.put("platform", "android");
                postTestJson.put("app_name", "Learning App");
                postTestJson.put("test_id", Singleton.getInstance().set_id);
                postTestJson.put("current_question", Integer.parseInt(currentQuestionId));
                postTestJson.put("user_response", questionResponseStatusMap.get(currentQuestionId));
                postTestJson.put("checksum", req_checksum);

                String endUrl = PPUConstants.IRTTESTURL;
                LogEm.e("EM",":::::::::::::Question Submitted:::::::::::"+ currentQuestionPosition);

                return new Model_For_Adaptive_Question_Data().getNextQuestionId(Indo_Adaptive_Test_IRT.this, endUrl, postTestJson);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            try {
                if (result != null) {
                    if (currentQuestionPosition == 10) {
                        Util.hideProgressDialog(dialog);
                        showSubmitIndiaDialog("Submit Test");
                    }
                    else {
                        if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                                int time_taken = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                                timer_taken_per_qstn.put("" + qstn_nu, "" + time_taken);
                            } else {
                                timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                            }

                            dummy_timer = 0;
                            questionsList.get(qstn_nu - 1).setTimeDuration(timer_taken_per_qstn.get(String.valueOf(qstn_nu - 1)));

                        }
                        String current_question_Difficulty = result.getString("current_question_difficulty");
                        questionsList.get(questionsList.size() - 1).setDifficulty_category(current_question_Difficulty);
                        String Question_Id = result.getString("next_question_id");
                        currentQuestionId = Question_Id;
                        if (PPUConstants.isAvoidUnableTOCommunicat) {
                            hashMapArrayList.remove(currentQuestionId);
                        }
                        currentQuestionNo++;
                        qstn_nu++;
                        current_ques_model = questionMap.get(currentQuestionId);
                        questionsList.add(current_ques_model);

                        webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context), ConvertHtml.Indo_setQuestion( currentQuestionNo, current_ques_model.getQuestion(), "", Integer.parseInt(current_ques_model.getList_option_data().get(0).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(1).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(2).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(3).getOptionid()), Integer.parseInt(current_ques_model.getAnswerid()), current_ques_model.getList_option_data().get(0).getOptiontext(), current_ques_model.getList_option_data().get(1).getOptiontext(), current_ques_model.getList_option_data().get(2).getOptiontext(), current_ques_model.getList_option_data().get(3).getOptiontext(), current_ques_model.getQuestionmarks()), "text/html", "UTF-8", "");
                        question_id.put("" + qstn_nu, current_ques_model.getQuestionid());
                        handleLevelIndicator();
                        if (total_question > 0) {
                            if (currentQuestionPosition < total_question) {
                                currenPosition++;
                                currentQuestionPosition++;
                                setQuestionsPositions(currentQuestionPosition);
                            }
                        }
                        Util.hideProgressDialog(dialog);
                    }

                } else {
                    Util.hideProgressDialog(dialog);
                    if (PPUConstants.isAvoidUnableTOCommunicat) {
                        JSONObject jobjStaticResp = new JSONObject();
                        String next_qId="";
                        String QUES_DIFFICULTY="";
                        for (Iterator<String> iter = hashMapArrayList.keySet().iterator(); iter.hasNext(); ) {
                            String key = iter.next();
                            System.out.println(key);

                            Model_For_Adaptive_Question_Data modelData = hashMapArrayList.get(key);
                            next_qId = modelData.getQuestionid();
                            QUES_DIFFICULTY = modelData.getDifficulty_category();
                            hashMapArrayList.remove(key);
                            break;
                        }
                        // Removing current Question from Map and setting that to current question.
                   nextQuestionRequested(QUES_DIFFICULTY,next_qId);

                } else {


                        new AlertDialog.Builder(Indo_Adaptive_Test_IRT.this).setTitle("Something Went Wrong").setMessage("Unable to Communicate" + " with Server").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Re-Enable the next button
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toggleNextButton(true);
                                }
                            });
                        }
                    }).show();

                }
            }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class SubmitTask extends AsyncTask<String, Void, String> {
        String media_type="",dup_media_type="";
        @Override
        protected String doInBackground(String... params) {

            JSONArray jArray = new JSONArray();

            if (chapterName.equalsIgnoreCase("")) {
                chapterName = "title";
            }
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String timeTaken = formatTime(totalTimeTakes);
            String testType = "single";
            String apikey = WebUtils.getMD5EncryptedString(pref_user.getString(PPUConstants.USERID,"")+":"+Singleton.getInstance().set_id+":"+"MCQ"+":"+testType+":"+"20"+":"+timeTaken+":"+"1"+":"+"API_KEY_PLACEHOLDER"+":"+PPUConstants.SALT);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", pref_user.getString(PPUConstants.USERID, ""));
                jsonObject.put("is_new_app", "1");
                jsonObject.put("title", chapterName);
                jsonObject.put("setID", Singleton.getInstance().set_id);
                jsonObject.put("Services", "MCQ");
                jsonObject.put("service_id", getIntent().getExtras().getString("service_id"));
                jsonObject.put("learning_mode", PPUConstants.LEARNING_MODE);
                jsonObject.put("testType", testType);
                jsonObject.put("timeDuration", "20");
                jsonObject.put("timeTaken", timeTaken);
                jsonObject.put("level","1");
                jsonObject.put("app_version", pInfo.versionName);
                jsonObject.put("product_name", PPUConstants.app_tag_name);
                jsonObject.put("os","android");
                jsonObject.put("os_version", Build.VERSION.RELEASE);
                jsonObject.put("apikey", "API_KEY_PLACEHOLDER");
                jsonObject.put("checksum", apikey);


                for(int i = 0; i < 10; i++){

                    if(timer_taken_per_qstn.get(String.valueOf(i)) != null) {

                        jArray.put(i, timer_taken_per_qstn.get(String.valueOf(i)));

                    }

                    else
                        jArray.put(i, "0");

                }
                jsonObject.putOpt("timeTakenPerQuestion", jArray);
                JSONArray jsonArrayOption;
                JSONArray userArray = new JSONArray();

                for (int i1 = 0; i1 < question_id.size(); i1++) {
                    JSONObject userObj = new JSONObject();
                    userObj.put("questionid", question_id.get(""+ (i1 + 1)));

                    jsonArrayOption = new JSONArray();
                    String option =your_answer_id.containsKey(""+(i1+1))?your_answer_id.get(""+(i1+1)):"";

                    jsonArrayOption.put(0,option);
                    userObj.put("answerIds", jsonArrayOption);
                    userObj.put("questionmarks", "1");

                    userArray.put(userObj);
                }

                jsonObject.put("userData", userArray);


                System.out.println("mcq_json" + jsonObject.toString());
                result_submit = WebUtils.getPostResponse(Indo_Adaptive_Test_IRT.this, jsonObject, PPUConstants.Fetch_Prefixdomainname(Indo_Adaptive_Test_IRT.this) + "api/v1.0/adaptivetest", "Assessment Module", "Assessment Page");
                System.out.println("Adaptive8888888");
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(Indo_Adaptive_Test_IRT.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result1) {
            try {
                if (result_submit != null) {
                    JSONObject jsonObject = new JSONObject(result_submit);
                    String msg = jsonObject.getString("message");
                    if (msg.equalsIgnoreCase("success")) {
                        Intent intent = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                        intent.putExtra("chapter_name", chapterName);
                        intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                        intent.putExtra("Total_Question", total_question);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        finish();


                    } else {
                        Intent i = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                        i.putExtra("chapter_name", chapterName);
                        i.putExtra("Not_Attempt_Question", lst_qust_nu);
                        i.putExtra("Total_Question", total_question);
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        finish();


                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result1);
        }
    }

    private void nextQuestionRequested(String QUES_DIFFICULTY,String next_qId) {
        if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                int time_taken = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                timer_taken_per_qstn.put("" + qstn_nu, "" + time_taken);
            } else {
                timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
            }

            dummy_timer = 0;
            questionsList.get(qstn_nu - 1).setTimeDuration(timer_taken_per_qstn.get(String.valueOf(qstn_nu - 1)));

        }
        questionsList.get(questionsList.size() - 1).setDifficulty_category(QUES_DIFFICULTY);
        currentQuestionId = next_qId;
        if (PPUConstants.isAvoidUnableTOCommunicat) {
            hashMapArrayList.remove(currentQuestionId);
        }
        currentQuestionNo++;
        qstn_nu++;
        current_ques_model = questionMap.get(currentQuestionId);
        questionsList.add(current_ques_model);
        webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context), ConvertHtml.Indo_setQuestion( currentQuestionNo, current_ques_model.getQuestion(), "", Integer.parseInt(current_ques_model.getList_option_data().get(0).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(1).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(2).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(3).getOptionid()), Integer.parseInt(current_ques_model.getAnswerid()), current_ques_model.getList_option_data().get(0).getOptiontext(), current_ques_model.getList_option_data().get(1).getOptiontext(), current_ques_model.getList_option_data().get(2).getOptiontext(), current_ques_model.getList_option_data().get(3).getOptiontext(), current_ques_model.getQuestionmarks()), "text/html", "UTF-8", "");
        question_id.put("" + qstn_nu, current_ques_model.getQuestionid());

        handleLevelIndicator();

        if (total_question > 0) {
            if (currentQuestionPosition < total_question) {
                currenPosition++;
                currentQuestionPosition++;
                setQuestionsPositions(currentQuestionPosition);
            }
        }
    }

    public static final String formatTime(long seconds) {
        final long hours = seconds / 3600;
        final long minutes = (seconds % 3600) / 60;
        final long secs = seconds % 60;
        final String time = String.format("%02d:%02d:%02d", hours, minutes,
                secs);
        return time;
    }

}
