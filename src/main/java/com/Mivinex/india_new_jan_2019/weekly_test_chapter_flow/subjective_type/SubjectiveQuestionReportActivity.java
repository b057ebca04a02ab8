/*
 * Shows a per-question result analysis for one test. The activity reads the launching intent's
 * "from" label and "weekly_test_id" extra, then posts them with a checksum to the test service on
 * a background task. The task parses each returned question into a row model in the shared
 * rightList. Once it completes, setDataPopulate binds that list to the RecyclerView, or closes the
 * screen when nothing was parsed.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Adapter.WeeklySubjectiveQuestionSupportedAdapter;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Model.WeeklyNewAnswerKeyModel;
import com.Mivinex.indonesia.report.bean.AttemptedImage;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectiveQuestionReportActivity extends AppCompatActivity implements View.OnClickListener {


  /**
   * Written only by parse_question_data on the background thread and read by setDataPopulate after
   * the task completes, so the list is full before it is shown.
   */
  private List<WeeklyNewAnswerKeyModel> rightList=new ArrayList<>();
  /**
   * Shared between the task's onPreExecute, which creates it, and onPostExecute, which hides it.
   */
  Dialog dialog;
  private RecyclerView recycler_last_seen;
  private RelativeLayout mRlHeader;
  /**
   * Holds the raw "from" extra until init replaces a null with "", so later contains and
   * equalsIgnoreCase calls can run on it.
   */
  private String from;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(getIntent() != null){
      from = getIntent().getStringExtra("from");
    }
    try{
      // Layout, init and the task start all run inside this try, so an exception anywhere here is
      // only logged and the activity stays open.
      setContentView(R.layout.weekly_report_list);
      new PreventScreenCapture(this);
      Util.setOrientation(this);
      Util.setStatusBarTranslucent(this);
      init();
      // Without a connection only a toast is shown and no task runs, so the list stays empty and
      // setDataPopulate is never reached.
      if(Check_Connection.isNetworkConnected(this)){
        new GetWeeklyTestQuestionWaseDetails().execute();}else{
        Toast toast = Toast.makeText(this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG);
        toast.show();
      }
      // Flags are tested in this order and the first true one picks the header background; with
      // none set, the weekly gradient is used.
      if(PPUConstants.isGoToSchoolMode || PPUConstants.isSchoolAtHomeMode){
        mRlHeader.setBackgroundResource(com.torvirix.R.drawable.orange_toolbar_gradient);
      }else if(PPUConstants.isFoundationMode){
        mRlHeader.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
      }else if(PPUConstants.isBridgeCourseMode){
        mRlHeader.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
      }
      else{
        mRlHeader.setBackgroundResource(com.torvirix.R.drawable.linear_gradient_drawable_weekly);
      }

    }catch (Exception e){
      e.printStackTrace();
    }
  }

  private void init(){
    recycler_last_seen=findViewById(R.id.recycler_last_seen);
    mRlHeader=findViewById(R.id.header_view);
    TextView unit_name_header=findViewById(R.id.unit_name_header);
    // init runs before the task starts, so this default is in place when doInBackground compares
    // from.
    if(from==null){
      from="";
    }
    // The checks are case-sensitive and the first match wins: for example, "Chapter homework" gets
    // the chapter title, and a label matching none of the five keys gets the weekly title.
    unit_name_header.setText(from.contains("Chapter")?"Chapter Test Result Analysis":
        from.contains("Instant")?"Instant Test Result Analysis":
            from.contains("Practice")?"Practice Test Result Analysis":
                from.contains("homework")? Constants.homework_result_analysis:
                    from.contains("worksheet")? Constants.worksheet_result_analysis:Constants.weekly_test_result_analysis);
    ImageView backbtn=findViewById(R.id.back_button);
    backbtn.setOnClickListener(this);

  }

  ////////////////////////tsk for get analysis report////////////////////////////////
  class GetWeeklyTestQuestionWaseDetails extends AsyncTask<String, Void, String> {
    SharedPreferences prefrences;

    /**
     * Stays "" when the intent has no "weekly_test_id" extra, and that empty value is then both
     * sent and hashed.
     */
    String testIds = "";

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Preferences and the test id are read here on the UI thread, before doInBackground needs
      // them.
      prefrences= SharedPrefrences.getPreferences(SubjectiveQuestionReportActivity.this);
      dialog = Util.CustomIndoProgress(SubjectiveQuestionReportActivity.this);
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
        if (extras.containsKey("weekly_test_id")) {
          testIds = extras.getString("weekly_test_id");
        }
      }
    }

    @Override
    protected String doInBackground(String... voids) {
      try {
        String paper_type;
        String user_id = prefrences.getString(PPUConstants.USERID, "");
        // Matching ignores case, so "Practice_Test" also gives paper type "6"; every other label,
        // including "", gives "10".
        if(from.equalsIgnoreCase("practice_test")) {
          paper_type = "6";
        }else{
          paper_type="10";
        }
        JSONObject jsonObject = new JSONObject();
        LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);
        // The hashed string joins the test id, user id, student type, action and paper type, in
        // the same values as the body fields below, then the two salt values, all with colons,
        // uppercased before hashing. For example, test "12" and user "7" start it as
        // "12:7:2:QUESTION_WISE_ANALYSIS:10:".
        String checksum = WebUtils.getMD5EncryptedString((testIds + ":" + prefrences.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + "question_wise_analysis" + ":" + paper_type + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_SALT_PLACEHOLDER").toUpperCase());
        Log.e("weekly checkSum ", checksum);
        try {
          jsonObject.put("weeklytest_Id", testIds);
          jsonObject.put("user_id", user_id);
          jsonObject.put("student_type", "2");
          jsonObject.put("action", "question_wise_analysis");
          jsonObject.put("paper_type",paper_type);
          jsonObject.put("checksum", checksum);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        String url=PPUConstants.WEEKLY_TEST_URL_V2;
        Log.e("weekly url ", url);
        // Any exception from the request or the logging lands in the outer catch, leaving
        // rightList empty so the screen closes in onPostExecute.
        String response = WebUtils.getPostResponce_dup(SubjectiveQuestionReportActivity.this, jsonObject, url);
        Log.e("weekly response11 ", response);
        parse_question_data(response);
        Log.e("weekly jsonObject ", "" + jsonObject);

      } catch (Exception e) {
        e.printStackTrace();
      }
      // The result is always null; the parsed data reaches the UI only through rightList.
      return null;
    }

    @Override
    protected void onPostExecute(String result) {
      super.onPostExecute(result);
      try {
        // Runs on the UI thread after doInBackground returns, so the dialog is dismissed before
        // the list is bound or the activity finishes.
        Util.hideProgressDialog(dialog);
        setDataPopulate();
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }

    /**
     * Turns the JSON response into one WeeklyNewAnswerKeyModel per entry of
     * "question_wise_detail", each tagged with the top-level subject name. Optional keys are
     * copied only when present, so absent ones leave the model's own defaults.
     */
    void parse_question_data(String response) {
      // A null or empty response adds nothing, which later makes setDataPopulate finish the
      // activity.
      if (response != null && response.length() > 0) {
        try {
          JSONObject json = new JSONObject(response);
            // A status of exactly "0" adds no rows; a missing status or any other value goes on to
            // parse the questions.
            if (json.has("status") && json.optString("status").equals("0")) {
              // Status of webservice response..
            } else {
              String subject_name = json.optString("subject_name");
              JSONArray array_question = json.optJSONArray("question_wise_detail");
              if (array_question != null && array_question.length() > 0) {
                for (int i = 0; i < array_question.length(); i++) {
                  JSONObject jsonQuestion = array_question.optJSONObject(i);
                  WeeklyNewAnswerKeyModel answer = new WeeklyNewAnswerKeyModel();
                  answer.setSubject_name(subject_name);
                  answer.setQuestion_number(jsonQuestion.optString("question_number"));
                  if(jsonQuestion.has("question_type_master_id")) {
                    answer.setQuestion_type_master_id(jsonQuestion.optString("question_type_master_id"));
                  }
                  if(jsonQuestion.has("question_marks")) {
                    answer.setQuestion_marks(jsonQuestion.optString("question_marks"));
                  }
                  if(jsonQuestion.has("question")) {
                    answer.setQuestion(jsonQuestion.optString("question"));
                  }
                  if(jsonQuestion.has("explanatation")) {
                    answer.setTeacher_explanatation(jsonQuestion.optString("explanatation"));
                  }
                  if(jsonQuestion.has("parent_pattern_name")) {
                    answer.setParent_pattern_name(jsonQuestion.optString("parent_pattern_name"));
                  }
                  if(jsonQuestion.has("parent_question")) {
                    answer.setParent_question(jsonQuestion.optString("parent_question"));
                  }
                  // When "optiondata" is missing or not an object, only the attempted option
                  // fields get the "NA"/"NA"/"0" placeholders; the right option fields are left
                  // unset.
                  JSONObject json_option = jsonQuestion.optJSONObject("optiondata");
                  if (json_option!=null){
                    // The placeholders here apply only when the "right_option" key is absent; a
                    // present key whose value is not an object sets nothing.
                    if (json_option.has("right_option")) {
                      JSONObject json_right_option = json_option.optJSONObject("right_option");
                      if(json_right_option!=null) {
                        answer.setRightoptionid(json_right_option.optString("optionid"));
                        answer.setRightoptiontext(json_right_option.optString("optiontext"));
                        answer.setRightorder(json_right_option.optString("order"));
                      }
                    }
                    else{
                      answer.setRightoptionid("NA");
                      answer.setRightoptiontext("NA");
                      answer.setRightorder("0");
                    }
                    if(json_option.has("attempted_text")) {
                      answer.setAttempted_text(json_option.optString("attempted_text"));
                    }
                    if(json_option.has("attempted_image")) {
                      // The non-empty string check passes over a value of "", and optJSONArray
                      // then yields null for any non-array value, so only a non-empty array builds
                      // the image list.
                      if(!json_option.optString("attempted_image").equalsIgnoreCase("")){
                        JSONArray attempted_image_array = json_option.optJSONArray("attempted_image");
                        if(attempted_image_array!=null && attempted_image_array.length()>0){
                          ArrayList<AttemptedImage> attemptedimageArraylist=new ArrayList<>();
                          for (int j = 0; j <attempted_image_array.length() ; j++) {
                            // getJSONObject throws when an entry is not an object, which ends the
                            // whole parse in the outer catch. Questions already added stay in
                            // rightList, and this question is dropped.
                            JSONObject jsonImageObject = attempted_image_array.getJSONObject(j);
                            AttemptedImage attemptedImage=new AttemptedImage();
                            // Entries without "img_path" are skipped, so the list can be shorter
                            // than the array or even empty.
                            if(jsonImageObject.has("img_path")) {
                              attemptedImage.setImg_path(jsonImageObject.optString("img_path"));
                              attemptedimageArraylist.add(attemptedImage);
                            }
                          }
                          answer.setAttemptedImageArrayList(attemptedimageArraylist);
                        }
                      }

                    }
                    // Unlike attempted_image there is no empty-string check, since optJSONArray
                    // alone rejects non-array values.
                    if(json_option.has("teacher_desc_image")) {

                        JSONArray teacher_desc_image_array = json_option.optJSONArray("teacher_desc_image");
                        if(teacher_desc_image_array!=null && teacher_desc_image_array.length()>0){
                          ArrayList<AttemptedImage> attemptedimageArraylist=new ArrayList<>();
                          for (int j = 0; j <teacher_desc_image_array.length() ; j++) {
                            JSONObject jsonImageObject = teacher_desc_image_array.getJSONObject(j);
                            AttemptedImage attemptedImage=new AttemptedImage();
                            if(jsonImageObject.has("img_path")) {
                              attemptedImage.setImg_path(jsonImageObject.optString("img_path"));
                              attemptedimageArraylist.add(attemptedImage);
                            }
                          }
                          answer.setTeacher_desc_imageArraylist(attemptedimageArraylist);
                        }


                    }

                    if(json_option.has("teacher_desc_text")) {
                      answer.setTeacher_desc_text(json_option.optString("teacher_desc_text"));
                    }
                    // The attempted option fields are set only when this key holds an object;
                    // otherwise they keep their earlier values.
                    if (json_option.has("attempted_option")) {
                      JSONObject json_attempted_option = json_option.optJSONObject("attempted_option");
                      if(json_attempted_option!=null) {
                        answer.setAttemptedoptionid(json_attempted_option.optString("optionid"));
                        answer.setAttemptedoptiontext(json_attempted_option.optString("optiontext"));
                        answer.setAttemptedorder(json_attempted_option.optString("order"));
                      }
                    }
                  }
                  else{
                    answer.setAttemptedoptionid("NA");
                    answer.setAttemptedoptiontext("NA");
                    answer.setAttemptedorder("0");
                  }
                  if(jsonQuestion.has("container_name")) {
                    answer.setContainer_name(jsonQuestion.optString("container_name"));
                  }
                  if(jsonQuestion.has("container_id")) {
                    answer.setContainer_id(jsonQuestion.optString("container_id"));
                  }
                  if(jsonQuestion.has("mark_obtain")) {
                    answer.setMark_obtain(jsonQuestion.optString("mark_obtain"));
                  }
                  if(jsonQuestion.has("taken_time")) {
                    answer.setTimeTaken(jsonQuestion.optString("taken_time"));
                  }
                  // Always set; optString gives "" when "question_status" is absent.
                  answer.setStatus(jsonQuestion.optString("question_status"));
                  // Rows keep the order of the response array.
                  rightList.add(answer);
                }
              }
            }
        } catch (Exception e) {
          // Logs only the message, and rows parsed before the failure stay in the list.
          LogEm.e("EM",e.getMessage());
        }
      }
    }
  }
  /**
   * Runs on the UI thread from onPostExecute once parsing has finished.
   */
  private void setDataPopulate() {
    // One or more rows build a vertical list on a single adapter. Nested scrolling is turned off
    // so the RecyclerView does not take scroll gestures from an enclosing scroll parent.
    if(rightList!=null && rightList.size()>0){
      WeeklySubjectiveQuestionSupportedAdapter answerKeyListAdapter=new WeeklySubjectiveQuestionSupportedAdapter(SubjectiveQuestionReportActivity.this,rightList);
      LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
      recycler_last_seen.setLayoutManager(mLayoutManager);
      recycler_last_seen.setItemAnimator(new DefaultItemAnimator());
      recycler_last_seen.setAdapter(answerKeyListAdapter);
      recycler_last_seen.setNestedScrollingEnabled(false);
    }else{
      // An empty list, whether from a failed request, a "0" status or no questions, closes the
      // screen without a message.
      finish();
    }

  }

  @Override
  public void onClick(View view) {
    // The back button is the only view registered with this listener in init.
    if(view.getId()==R.id.back_button){
      finish();
    }
  }
}
