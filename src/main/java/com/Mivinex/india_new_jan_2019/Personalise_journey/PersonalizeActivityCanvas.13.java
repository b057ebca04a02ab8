package com.Mivinex.india_new_jan_2019.Personalise_journey;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.personalizedjourney.PersonlisedQuickTest;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {
    private PackageInfo pInfo;
    /**
     * Static, so it is shared by every instance. Dialog and test-launch code index into it by
     * position.
     */
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    private String subjectId = "";
    private String getChapterId = "";
    private String getBoardId = "";
    private String getClassId = "";
    private String getUserId = "";
    private String getUserName = "";
    private String getClassName = "";
    private String getSubjectName = "";
    private String getLeafName = "";
    private String getSelectedChapterId = "";
    private String getBoardName = "";
    private int alexMovePos = 2;
    private String isIRT = "";
    private int last_pos = 0;
    private int new_poss_quick = 0;

    /**
     * Shows the info dialog for a journey item. The first matching test wins, so a type match
     * outranks a later code match. type and code must be non-null, since both are compared
     * directly. position is only read for "Conceptual Learning" and must then be a valid index
     * into personalizedModelArrayList.
     */
    private void openServiceDescription( final String type, Context context, int position, final String code) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_journey_msg);

        TextView txtMsg = (TextView) dialog.findViewById(R.id.txt_msg);
        TextView txt_name = (TextView) dialog.findViewById(R.id.txt_name);
        txt_name.setText(""+ getUserName);
        // Items whose is_content_vfx is exactly "1" get the video message. A null or any other
        // value gets the animation message.
        if (type.equalsIgnoreCase("Conceptual Learning")) {
            if(personalizedModelArrayList.get(position).getIs_content_vfx() != null && personalizedModelArrayList.get(position).getIs_content_vfx().equals("1")){
                txtMsg.setText(Constants.capturing_video_better_understanding);
            }else{
                txtMsg.setText(Constants.engaging_animation_video);
            }
        } else if (type.equalsIgnoreCase("Fun with knowlly") || type.equalsIgnoreCase("Just A Minute") ||code.equalsIgnoreCase("2288")) {
            txtMsg.setText(Constants.insightful_content);
        }else if (type.equalsIgnoreCase("Knowlly's Lingo")) {
            txtMsg.setText(Constants.enhancing_word_power);
        }else if (type.equalsIgnoreCase("Lesson") || code.equalsIgnoreCase("24482")) {
            txtMsg.setText(Constants.visually_appealing_modules);

        }else if (type.equalsIgnoreCase("MCQ") || code.equalsIgnoreCase("25325")) {
            txtMsg.setText(Constants.objective_question_access);

        }else if (type.equalsIgnoreCase("Mind Map") || code.equalsIgnoreCase("24923")) {
            txtMsg.setText(Constants.graphical_representation);
        }else if (type.equalsIgnoreCase("NCERT SOLUTIONS") || code.equalsIgnoreCase("25356")) {
            txtMsg.setText(Constants.precise_meaning_ful);

        }else if(type.equalsIgnoreCase(""))
            txtMsg.setText(Constants.chapterwise_question_answer);
        else if(type.equalsIgnoreCase("Quick Test")){
            txtMsg.setText(Constants.a_measurment_tool);
        }else if(type.equalsIgnoreCase("Think & Share")){
            txtMsg.setText(Constants.creative_task_based);
        }else{
            txtMsg.setText(Constants.learn_lesson_through);

        }



        // An exception while showing is only printed, and the dialog then stays hidden.
        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is set before showing, so the session pop-up appears at most once while the static
     * flag stays true. The fragment cannot be cancelled by the user.
     */
    private void showSessionView() {
        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
            PPUConstants.SESSION_POP_UP_SHOWN = true;
            SessionFragment sessionFragment = new SessionFragment();
            sessionFragment.setCancelable(false);
            sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
        }
    }


    /**
     * Posts an "ncert_solution_pdf" log entry with board, class, subject and chapter names. It
     * returns the server response, or "" when building the JSON fails.
     */
    private class synchTimeToServer extends AsyncTask<String, String, String> {
        PackageInfo pInfo;
        String responseData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                JSONObject paramsObj = new JSONObject();
                paramsObj.put("board", getBoardName);
                paramsObj.put("class", getClassName);
                paramsObj.put("subject", Singleton.getInstance().video_subject_name);
                paramsObj.put("chapter", getLeafName);

                // The checksum is the MD5 of user id, api key and salt joined by ':'. The same
                // user id and api key are sent in the body.
                String Input_For_Checksum = getUserId + ":" + "API_KEY_PLACEHOLDER" + ":" + PPUConstants.SALT;
                Log.e("Em", "::::::Checksum Data 1:::::::" + Input_For_Checksum);
                Input_For_Checksum = Util.md5(Input_For_Checksum);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", getUserId);
                jsonObject.put("app_type", "Learning App");
                jsonObject.put("platform_type", "android");
                jsonObject.put("log_type", "ncert_solution_pdf");
                jsonObject.put("checksum", Input_For_Checksum);
                jsonObject.put("apikey", "API_KEY_PLACEHOLDER");
                jsonObject.put("reports_data", paramsObj);
                Log.e("Em", "::::::::::::::Json Data 1::::::::::" + jsonObject);
                new HttpConnectorSendJsonDataLatest(PPUConstants.Latest_DOMAIN_NAME + "api/v1.0/userlogstatus");
                responseData = HttpConnectorSendJsonDataLatest.postData(jsonObject, PersonalizeActivityCanvas.this);
                Log.e("Em", "::::::::::::MasteryModel Data:::::::::::" + responseData);

                return responseData;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("ContentValues", "onPostExecute: synchTimeToServer ");
            super.onPostExecute(result);
        }
    }


    /**
     * Fetches the chapter's test content list into model_test. It always returns null, and a
     * failure only prints the exception and leaves model_test unchanged.
     */
    private class DownloadTask_Test extends AsyncTask<String, Void, String> {
            String media_type ="";
            String dup_media_type ="";
        @Override
        protected String doInBackground(String... arg0) {
            try {
                // The raised priority stays on the shared background worker thread after this task
                // ends.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                // Form encoding decodes '+' in a query string to a space. So the URL's media_type
                // and the space-joined value in the checksum name the same four types.
                media_type ="video+html+pdf+webview";
                dup_media_type ="video html pdf webview";

                // The checksum fields follow the query order: board, class, subject, chapter,
                // cache 0, the empty type, user, bookmarks 0, is_login 1, media type, api key,
                // salt. The "::" holds the empty type.
                String Input_For_Checksum = getBoardId+":" + getClassId + ":" + subjectId + ":" + getChapterId + ":0::" +
                         getUserId + ":0:1:" + dup_media_type +":" + "API_KEY_PLACEHOLDER" + ":" + PPUConstants.SALT;

                Input_For_Checksum = com.Mivinex.Sysavan.Utility.WebUtils.getMD5EncryptedString(Input_For_Checksum);
                // The content list is served from the v1.1 path, so the version segment of the
                // configured domain is swapped.
                String url = PPUConstants.Fetch_domainname(PersonalizeActivityCanvas.this).
                        replace("/api/v1.0/", "/api/v1.1/")+
                        "filecontentlist" +
                        "?board_id=" + getBoardId +
                        "&class_id=" + getClassId +
                        "&subject_id=" + subjectId +
                        "&chapter_id=" + getChapterId +
                        "&cache_id=0"+
                        "&apikey=" + "API_KEY_PLACEHOLDER" +
                        "&media_type="+media_type+
                        "&type="+
                        "&user_id="+ getUserId +
                        "&bookmarks_data=0&is_login=1&service_type=test"+
                        "&checksum=" + Input_For_Checksum+
                        "&personalized_topic_status=1"+
                        "&app_version="+pInfo.versionName;
                Log.e("test_url", "test url:::::::::::"+url);
                model_test = new Model_Lpt_Updated().fetchPLT_LIST(url, PersonalizeActivityCanvas.this);
                Log.e("list_data", "test_response:::::::"+String.valueOf(model_test));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    private ArrayList<Model_Lpt_Updated> model_test = new ArrayList<>();

    private SharedPreferences pref;

    /**
     * Loads quick-test questions for the service id in params[0]. At least one parameter is
     * required. On success it opens PersonlisedQuickTest.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        Dialog progressDialog ;
        private String serviceId;
        @Override
        protected String doInBackground(String... params) {
            try {
                serviceId = params[0];

                // The checksum starts with the action name and puts the values in this order:
                // board, user, class, service, subject, getSelectedChapterId, getChapterId, api
                // key, salt. The URL sends getSelectedChapterId as chapter_id and getChapterId as
                // topic_id.
                String Input_checksum = "get_quick_test_ques:" + getBoardId + ":" + getUserId + ":" + getClassId + ":" + serviceId + ":" + subjectId + ":" + getSelectedChapterId + ":" + getChapterId + ":" + "API_KEY_PLACEHOLDER" + ":" + PPUConstants.SALT;
                Input_checksum = WebUtils.getMD5EncryptedString(Input_checksum);

                String DownloadUrl = PPUConstants.Fetch_domainname(PersonalizeActivityCanvas.this) + "adaptivetest?action=get_quick_test_ques&custom_board_id=" +
                        getBoardId +
                        "&user_id=" + getUserId +
                        "&class_id=" + getClassId +
                        "&service_id=" + serviceId +
                        "&subject_id=" + subjectId +
                        "&chapter_id=" + getSelectedChapterId +
                        "&topic_id=" + getChapterId +
                        "&apikey=" + "API_KEY_PLACEHOLDER" +
                        "&checksum=" + Input_checksum;
                System.out.println("Adaptive url " + DownloadUrl);
                array_list_main = new ArrayList<>();
                array_list_main = new Model_For_Adaptive_Question_Data().getAdaptiveTestData(DownloadUrl, PersonalizeActivityCanvas.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public ArrayList<Model_For_Adaptive_Question_Data> array_list_main;

        @Override
        protected void onPreExecute() {
            // Starts each run with an empty list, so onPostExecute never sees data from an earlier
            // run.
            array_list_main = new ArrayList<>();

            try{
                progressDialog = Util.CustomIndoProgress(PersonalizeActivityCanvas.this);
            }catch (Exception e){
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {

            Log.e("ContentValues", "onPostExecute: DownloadTask ");
            if (((array_list_main != null) &
                    (array_list_main.size() > 0))) {
                if(array_list_main!=null){
                    // The rest only runs when the first question carries a non-empty time
                    // duration. Otherwise no screen is opened.
                    if(array_list_main.get(0).getTimeDuration().length() > 0){

                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        try{
                            Util.hideProgressDialog(progressDialog);
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        String timeForAdativeTest = array_list_main.get(0).getTimeDuration();
                        String noOfQuestionForAdativeTest = String.valueOf(array_list_main.size());
                        SharedPreferences.Editor editor2 = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                        // Marks the adaptive test page as visited before the test screen opens.
                        editor2.putInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 1);
                        editor2.commit();

                        // The saved journey state moves to "show_quicktest" only when it was
                        // "second_time" and new_poss_quick has reached alexMovePos (2 by default).
                        // Every other case resets it to "first_time". pref must be set before this
                        // runs.
                        if (pref.getString("", "").equalsIgnoreCase("second_time") && !pref.getString("", "").equalsIgnoreCase("") && !pref.getString("", "").equalsIgnoreCase("show_quicktest")) {

                            if (new_poss_quick >= alexMovePos) {
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                editor.putString("", "show_quicktest");
                                editor.commit();
                            } else {
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                editor.putString("", "first_time");
                                editor.commit();
                            }

                        } else {
                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                            editor.putString("", "first_time");
                            editor.commit();
                        }

                        // Twelve or more questions mark the test as "IRT"; eleven or fewer send an
                        // empty isIRT. Both branches open the same screen with the same other
                        // extras.
                        if (array_list_main != null && array_list_main.size() > 11) {
                            isIRT = "IRT";
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, PersonlisedQuickTest.class);
                            intent.putExtra("subject_name", getSubjectName);
                            // last_pos must be a valid index into the static list when the
                            // response arrives.
                            intent.putExtra("chapter_name", personalizedModelArrayList.get(last_pos).getTopic_name());
                            intent.putExtra("position", last_pos);
                            intent.putExtra("isIRT", isIRT);
                            intent.putExtra("topic_id", personalizedModelArrayList.get(last_pos).getTopic_id());
                            intent.putExtra("service_id", serviceId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            System.out.println("IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE 0 " + pref.getInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 0));
                        } else {
                            isIRT = "";
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, PersonlisedQuickTest.class);
                            intent.putExtra("subject_name", getSubjectName);
                            intent.putExtra("chapter_name", personalizedModelArrayList.get(last_pos).getTopic_name());
                            intent.putExtra("position", last_pos);
                            intent.putExtra("isIRT", isIRT);
                            intent.putExtra("topic_id", personalizedModelArrayList.get(last_pos).getTopic_id());
                            intent.putExtra("service_id", serviceId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            System.out.println("IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE 0 " + pref.getInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 0));
                        }

                    }
                }
            }
            super.onPostExecute(result);
        }
    }
}
