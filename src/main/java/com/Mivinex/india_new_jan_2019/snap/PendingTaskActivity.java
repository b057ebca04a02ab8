/*
 * Shows the student's pending mentor tasks with the same request and parsing flow as the
 * assigned-task screen, but sends task_type "02" and binds an AdapterPending. onCreate finds and
 * styles the views and loads preferences. If the network is up it starts DownloadTask, otherwise
 * it shows a toast. DownloadTask reads the ids from preferences, posts a checksummed JSON body in
 * the background, parses the reply into AssignedWorksheetModel items, and on the UI thread shows
 * either the list or rl_oops. A reply with status "0" and session_out "0" opens the session pop-up
 * unless the shared flag is already set.
 */
package com.Mivinex.india_new_jan_2019.snap;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.sma.models.AssignedWorksheetModel;
import com.Mivinex.Sysavan.sma.models.FileDetailWorksheetAssigned;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingTaskActivity extends AppCompatActivity {

    /**
     * tvMCQTestTitle is a field here because setFont also styles it.
     */
    TextView tvMCQTestTitle, tvSubjectName, tv_whoops, tv_nohomework;
    private RecyclerView rv_recycler;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by init; DownloadTask.onPreExecute reads the ids from it, so init must run before
     * apiCall.
     */
    private SharedPreferences pref;
    /**
     * Null until DownloadTask starts, then an empty list, then the parsed result; in this class
     * setAdapter is called only from onPostExecute, after the field holds that result.
     */
    private ArrayList<AssignedWorksheetModel> assignedWorksheetList;
    /**
     * Working file list for the assignment being parsed; a new list is assigned for each
     * assignment and stored in its model, so afterwards the field points at the last one.
     */
    private ArrayList<FileDetailWorksheetAssigned> fileDetails = null;
    RelativeLayout rl_oops;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_paper);
        // setId must run before setFont, which styles the found views, and init before apiCall,
        // whose task reads preferences in onPreExecute. If any step throws, the exception is
        // printed and the later steps are skipped.
        try {
            new PreventScreenCapture(this);
            Util.setOrientation(this);
            setId();
            setFont();
            init();
            apiCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        pref = SharedPrefrences.getPreferences(this);
    }

    private void apiCall() {
        if (Check_Connection.isNetworkConnected(this)) {
            // execute() calls onPreExecute synchronously on this UI thread, and onPostExecute
            // later fills the list; no adapter is set before then.
            new DownloadTask().execute();

        } else {
            Toast.makeText(this, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
        }
    }

    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), tvSubjectName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_whoops, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tv_nohomework, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 2);
    }

    private void setId() {
        rv_recycler = findViewById(R.id.rv_recycler);
        rl_oops = findViewById(R.id.rl_oops);
        tv_whoops = findViewById(R.id.tv_whoops);
        tv_nohomework = findViewById(R.id.tv_nohomework);
        tvMCQTestTitle = findViewById(R.id.tvMCQTestTitle);
        tvMCQTestTitle.setText("Pending Task");
        tvSubjectName = findViewById(R.id.tvSubjectName);
        tvSubjectName.setVisibility(View.GONE);
        ImageView ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);
        ivIndoMCQBack.setOnClickListener(v -> finish());
    }

    public void setAdapter(){
        // Tablets get a two-column grid; GridLayoutManager extends LinearLayoutManager, so either
        // manager fits the field.
        if (Device_info.isTablet(PendingTaskActivity.this)) {
            linearLayoutManager = new GridLayoutManager(PendingTaskActivity.this, 2, RecyclerView.VERTICAL, false);
            rv_recycler.setLayoutManager(linearLayoutManager);
        } else {
            linearLayoutManager = new LinearLayoutManager(PendingTaskActivity.this, RecyclerView.VERTICAL, false);
            rv_recycler.setLayoutManager(linearLayoutManager);
        }
        rv_recycler.setNestedScrollingEnabled(false);
        // A new adapter is made on every call and bound to the list object currently in the field.
        AdapterPending adapterPending = new AdapterPending(PendingTaskActivity.this, assignedWorksheetList);
        rv_recycler.setAdapter(adapterPending);
    }

    /**
     * Builds the POST body; student_type "2" and the action are the literals folded into the
     * checksum, while task_type, language and subject list are sent unhashed.
     */
    public JSONObject smaAssignedWorksheetPostData(String checkSum, String user_id, String board_id, String class_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", "2");
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("action", "mentor_assigned_task");
            jsonObject.put("language_code", PPUConstants.languageCode_new);
            // "02" selects pending tasks; AssignTaskActivity sends "01" on the same action and
            // URL.
            jsonObject.put("task_type", "02");
            jsonObject.put("user_subject_list", PPUConstants.user_subect_list);
            jsonObject.put("checksum", checkSum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /*to print the JSONObject in console for debugging, if required*/
        System.out.println("Worksheet JSONObject : " + jsonObject);

        return jsonObject;
    }

    //This method is about to show session out pop .......................................
    private void showSessionView() {
        // SESSION_POP_UP_SHOWN is a shared static flag set before showing, so while it stays true
        // no second non-cancelable pop-up opens.
        if(PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN){
            PPUConstants.SESSION_POP_UP_SHOWN = true;
            SessionFragment sessionFragment = new SessionFragment();
            sessionFragment.setCancelable(false);
            sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
        }
    }
    //This method is about to bind data in an array list and return to doInBackground Method ................................
    private ArrayList<AssignedWorksheetModel> getAssignedWorksheetList(String jsonString) {
        // A local list that shadows the field; a null reply, malformed JSON, or an exception
        // partway through returns the items parsed so far, so a bad third assignment yields two
        // items.
        ArrayList<AssignedWorksheetModel> assignedWorksheetList = new ArrayList<>();
        if (jsonString != null) {
            try {
                JSONObject mainJson = new JSONObject(jsonString);
                // The object must be non-empty, so {} yields no items. Within it, status "0" is a
                // failure reply that adds none, and any other or missing status goes to parsing.
                if (mainJson.length() > 0) {
                    if (mainJson.has("status") && mainJson.optString("status").equals("0")) {
                        if(mainJson.has("session_out")) {
                            String sessionOut = mainJson.optString("session_out");
                            if (sessionOut.equalsIgnoreCase("0")) {
                                showSessionView();
                            }
                        }
                    } else {
                        // optJSONArray returns null when assignments is missing or is not an
                        // array, which leaves the list empty.
                        JSONArray assignmentsJsonArray = mainJson.optJSONArray("assignments");
                        if (assignmentsJsonArray != null) {
                            for (int i = 0; i < assignmentsJsonArray.length(); i++) {
                                // optString gives "" for a missing key; a non-object entry makes
                                // this null, and the next optString throws, which ends parsing at
                                // that index.
                                JSONObject assignmentJSONObject = assignmentsJsonArray.optJSONObject(i);
                                String assign_auto_id = assignmentJSONObject.optString("assign_auto_id");
                                String title = assignmentJSONObject.optString("title");
                                String assign_date = assignmentJSONObject.optString("assign_date");
                                String start_date = assignmentJSONObject.optString("start_date");
                                String end_date = assignmentJSONObject.optString("end_date");
                                String subject_name = assignmentJSONObject.optString("subject_name");
                                String subject_id = assignmentJSONObject.optString("subject_id");
                                // each assignment gets its own file list
                                fileDetails = new ArrayList<>();
                                if (assignmentJSONObject.has("file_detail")) {
                                    // getJSONArray throws if file_detail is not an array, ending
                                    // parsing through the outer catch; an empty array gives this
                                    // assignment an empty file list.
                                    JSONArray jsonArray = assignmentJSONObject.getJSONArray("file_detail");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {

                                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                                            FileDetailWorksheetAssigned fileDetailWorksheetAssigned = new FileDetailWorksheetAssigned();
                                            fileDetailWorksheetAssigned.setDownloadUrl(jsonObject.optString("download_url"));
                                            fileDetailWorksheetAssigned.setMediaType(jsonObject.optString("media_type"));
                                            fileDetails.add(fileDetailWorksheetAssigned);
                                        }
                                    }
                                }

                                // Unlike the assigned-task parser, assignment_name and
                                // assignment_type are not read here, and their setters are not
                                // called.
                                AssignedWorksheetModel assignedWorksheetModel = new AssignedWorksheetModel();
                                assignedWorksheetModel.setAssignAutoId(assign_auto_id);
                                assignedWorksheetModel.setTitle(title);
                                assignedWorksheetModel.setAssignDate(assign_date);
                                assignedWorksheetModel.setStartDate(start_date);
                                assignedWorksheetModel.setEndDate(end_date);
                                assignedWorksheetModel.setSubject_id(subject_id);
                                assignedWorksheetModel.setSubject_name(subject_name);
                                assignedWorksheetModel.setFileDetail(fileDetails);
                                assignedWorksheetList.add(assignedWorksheetModel);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return assignedWorksheetList;
    }

    private class DownloadTask extends AsyncTask<String, Void, ArrayList<AssignedWorksheetModel>> {
        /**
         * The dialog belongs to this task, created in onPreExecute and hidden in onPostExecute; it
         * stays null if creation throws.
         */
        Dialog dialog;
        /**
         * Copied from preferences on the UI thread in onPreExecute, with "" when a key is unset,
         * and read by doInBackground.
         */
        String uId = "";
        String boardId = "";
        String classId = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(PendingTaskActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            uId = pref.getString(PPUConstants.USERID, "");
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            // Each run starts from an empty list, so if doInBackground throws before assigning,
            // onPostExecute sees no items.
            assignedWorksheetList = new ArrayList<AssignedWorksheetModel>();
        }

        @Override
        protected ArrayList<AssignedWorksheetModel> doInBackground(String... params) {
            try {
                // The same colon-joined string as the assigned-task screen, since task_type is not
                // part of it; ids 15, 3 and 9 give "15:2:3:9:mentor_assigned_task:" plus the
                // salts, uppercased before MD5.
                String checkResult = uId + ":" + 2 + ":" + boardId + ":" + classId+ ":"+"mentor_assigned_task" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_CHECKSUM_SALT" + "";
                String checkSum = WebUtils.getMD5EncryptedString(checkResult.toUpperCase());
                Log.e("checksum", checkSum);
                String weeklyTestUrl = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", weeklyTestUrl);
                JSONObject jsonObject = smaAssignedWorksheetPostData(checkSum, uId, boardId, classId);
                Log.e("assigned_worksheet", "Assigned Post Request" + jsonObject);
                // The reply string goes straight to the parser, which returns an empty list when
                // it is null.
                String result = WebUtils.getPostResponce_dup(PendingTaskActivity.this, jsonObject, weeklyTestUrl);
                assignedWorksheetList = getAssignedWorksheetList(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the field, so onPostExecute's argument and the list that setAdapter reads
            // are the same object.
            return assignedWorksheetList;
        }

        @Override
        protected void onPostExecute(ArrayList<AssignedWorksheetModel> assignedWorksheetModelArrayList) {
            super.onPostExecute(assignedWorksheetModelArrayList);
            // The dialog is hidden before the views are switched, whether or not any items
            // arrived.
            Util.hideProgressDialog(dialog);
            try {
                // A null or empty result shows rl_oops and hides the list; otherwise the list is
                // shown and its adapter built.
                if (assignedWorksheetModelArrayList!=null && assignedWorksheetModelArrayList.size() > 0) {
                    rl_oops.setVisibility(View.GONE);
                    rv_recycler.setVisibility(View.VISIBLE);
                    setAdapter();
                } else {
                    rl_oops.setVisibility(View.VISIBLE);
                    rv_recycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
