/*
 * Synchronises the user's planner schedules between the local database and a remote schedules
 * endpoint, on a background thread. doInBackground first loads the user, class, board and
 * class-name values from shared preferences into fields, and then runs three steps in a fixed
 * order. Locally edited schedules are posted first, then the full server list is pulled and each
 * entry is inserted or updated locally, and finally new local schedules are posted. After each
 * post, a response with status "1" marks every uuid in its data array as synced. The database
 * managers are the only state these steps share.
 */
package com.Mivinex.Sysavan.Tasks;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.EMTestPrepDBManager;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.EMTestPrepExamModel;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes no parameters and always yields an empty String; onPreExecute and onPostExecute do
 * nothing, so the only effects are the database writes and the network calls.
 */
public class SyncPlannerDataOnServer extends AsyncTask<Void, String, String> {
    SharedPreferences pref;
    /**
     * userId and boardId stay empty strings until doInBackground reads them, so calling the public
     * sync methods without running the task sends empty ids.
     */
    private String userId = "";
    private String classId = "", boardId = "", parent_id = "", parent = "", className = "", boardName = "";
    private ProgressDialog progress;
    private EMTestPrepExamModel paper;
    private Context context;
    private boolean ifDownloadFailed;
    private int paper_type;
    public static boolean isEBookDownloading;
    /**
     * Each sync method replaces this with a freshly opened manager, so it holds whichever manager
     * was created last.
     */
    private EMTestPrepDBManager emTestPrepDBManager;
    private File file;
    private String nativePath;
    private boolean cancel_download;

    /**
     * The context is kept for reading preferences and for constructing every database manager.
     */
    public SyncPlannerDataOnServer(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(Void... params) {
        pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        className = pref.getString(PPUConstants.USER_CLASS_NAME, "");

        // Local edits are posted before the pull, because the pull overwrites matching local rows
        // and resets is_row_updated to 0. New local schedules are posted last. An exception that
        // escapes one step skips the steps after it and is discarded here.
        try {
            updateSyncCalenderData();
            getScheduleFromServer();
            syncCalenderData();
        } catch (Exception e) {

        }

        return "";
    }

    @Override
    protected void onPostExecute(String result) {
    }

    /**
     * Posts the JSON built by getNewScheduleDataForSync for this user and board. A null or empty
     * object means nothing is sent.
     */
    public void syncCalenderData() {
        emTestPrepDBManager = new EMTestPrepDBManager(context);
        emTestPrepDBManager.openDatabase();
        JSONObject jsonObject = null;


        jsonObject = emTestPrepDBManager.getNewScheduleDataForSync(userId, boardId);
        if (jsonObject != null && jsonObject.length() > 0) {
            Log.e("EM", ":::::::::::Calender Sync Data:::::::" + jsonObject);
            try {
                HttpConnector createCheckListConn = new HttpConnector(PPUConstants.SERVER_NAME + "/api/v1.1/schedules");
                JSONObject result = null;


                // If this returns null, result.toString() below throws inside the inner try, which
                // prints the error, so no row is marked synced and the rows can be sent again on
                // the next run.
                result = createCheckListConn.postDataJson(jsonObject);


                Log.e("EM", "Schedule Sync Json::::" + result);
                if (jsonObject != null && jsonObject.length() > 0) {

                    try {

                        JSONObject jdata = new JSONObject(result.toString());

                        // A missing status, message or data key throws JSONException and is
                        // caught. The data array is read as text and parsed again below.
                        String status = jdata.getString("status");
                        String message = jdata.getString("message");
                        String arr = jdata.getString("data");
                        String listOfUUID = arr.toString();

                        // For example, {"status":"1","data":[{"uuid":"a"},{"uuid":"b"}]} sets
                        // is_row_sync to 1 on rows a and b. Any other status leaves every row as
                        // it was.
                        if (status.equalsIgnoreCase("1")) {
                            JSONArray jsonArray = new JSONArray(listOfUUID);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String uuid = jsonObject1.getString("uuid");
                                ContentValues values = new ContentValues();
                                values.put("is_row_sync", 1);
                                emTestPrepDBManager = new EMTestPrepDBManager(context);
                                emTestPrepDBManager.openDatabase();
                                emTestPrepDBManager.updateScheduleAfterSync(values,uuid);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Downloads every schedule for the user and writes each one into the local table, updating
     * rows whose uuid already exists and inserting the rest.
     */
    public void getScheduleFromServer() {
        emTestPrepDBManager = new EMTestPrepDBManager(context);
        emTestPrepDBManager.openDatabase();

        // The max uuid is only logged; the query below always asks for all schedules.
        Log.e("EM","::::::::Max UUID::::::::"+emTestPrepDBManager.getMaxUUID());

        String key;
        // The checksum hashes "userId:YOUR_API_KEY:salt"; for userId 42 the hashed text is
        // "42:YOUR_API_KEY:" followed by PPUConstants.SALT_NAME.
        String mdKey = userId + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME;
        key = WebUtils.getMD5EncryptedString(mdKey);
        String url = PPUConstants.SERVER_NAME + "/api/v1.1/schedules" + "?user_id=" + userId + "&apiKey=" + "YOUR_API_KEY" + "&checksum=" + key + "&uuid=all";

        HttpConnector createCheckListConn = new HttpConnector(url);
        String result = createCheckListConn.fetchData(context);
        // A null or empty response skips parsing, and only the log line at the end runs.
        if (result != null && result.length() > 0) {
            try {
                String arr = null;
                // A JSONException from any entry, such as a missing key, stops the loop. Entries
                // written before it stay in the database.
                JSONObject jdata = new JSONObject(result);
                arr = jdata.getString("data");
                JSONArray jarray = new JSONArray(arr.toString());
                int fileLength = jarray.length();

                Log.e("EM",":::::::Get Schedule Lenth:::::::::"+String.valueOf(fileLength));

                ContentValues values =null;


                for(int i = 0; i< fileLength; i++){
                    // The plan date is only used in the insert branch's log line.
                    String unique_chk=jarray.getJSONObject(i).getString("planDate");
                    values=new ContentValues();

                    EMTestPrepDBManager emTestPrepDBManagerID = new EMTestPrepDBManager(context);
                    emTestPrepDBManagerID.openDatabase();
                    int uuid_chk= emTestPrepDBManagerID.getIsUuidAvailable(jarray.getJSONObject(i).getString("uuid").toString());

                    // Existing schedule: update it; otherwise insert a new one
                    if(uuid_chk==1){

                        // createdOn is a nested object, and only its date field is stored.
                        values.put("created_on",jarray.getJSONObject(i).getJSONObject("createdOn").getString("date"));
                        values.put("is_completed",jarray.getJSONObject(i).getString("isCompleted"));
                        values.put("is_reminded",jarray.getJSONObject(i).getString("isReminded"));
                        values.put("is_started",jarray.getJSONObject(i).getString("isStarted"));
                        values.put("plan_date",jarray.getJSONObject(i).getString("planDate"));
                        values.put("end_date",jarray.getJSONObject(i).getString("endDate"));
                        values.put("node_id",0);
                        values.put(PPUConstants.USER_ID,jarray.getJSONObject(i).getString("userId"));
                        values.put("package_usage_id",jarray.getJSONObject(i).getString("containerId"));

                        values.put("lesson_name",jarray.getJSONObject(i).getString("lessonName"));
                        // Custom schedules get rack id -1. For other types, a rackId that is not
                        // an integer throws NumberFormatException here, which is not caught in
                        // this method and ends the whole task in doInBackground.
                        if (jarray.getJSONObject(i).getString("type").equalsIgnoreCase("custom")){
                            values.put("subject_rack_id",-1);
                        }else {
                            values.put("subject_rack_id",Integer.parseInt(jarray.getJSONObject(i).getJSONObject("resourceRack").getString("rackId")));
                        }
                        values.put("type",jarray.getJSONObject(i).getString("type"));
                        values.put("status",jarray.getJSONObject(i).getString("status"));

                        try {
                            // Times are cut to hours and minutes, so "09:30:00" becomes "09:30". A
                            // missing key or a value without a colon throws, and both time columns
                            // are left out of the values.
                            String[] newPlanTime = jarray.getJSONObject(i).getString("plan_time").split(":");
                            String[] newEndTime = jarray.getJSONObject(i).getString("end_time").split(":");
                            values.put("plan_time",  newPlanTime[0] + ":" + newPlanTime[1]);
                            values.put("end_time",  newEndTime[0] + ":" + newEndTime[1]);
                        } catch (Exception e) {
                        }
                        // Pulled rows are stored as already synced and not locally modified.
                        values.put("is_row_sync",1);
                        values.put("is_row_updated",0);
                        values.put("modified_on",jarray.getJSONObject(i).getString("modifiedOn"));
                        values.put("license_id",0);
                        values.put("subject_id",jarray.getJSONObject(i).getString("subjectId"));
                        values.put("subject_name",jarray.getJSONObject(i).getString("subjectName"));
                        // Holds the device's current epoch milliseconds at import time, not a
                        // value from the server.
                        values.put("for_google_calender",System.currentTimeMillis());

                        EMTestPrepDBManager updateSyncDB = null;
                        updateSyncDB = new EMTestPrepDBManager(context);
                        updateSyncDB.openDatabase();
                        // The server uuid selects the row to update, so the uuid column itself is
                        // not put into the values.
                        updateSyncDB.updateScheduleAfterSync(values,jarray.getJSONObject(i).getString("uuid"));

                    }else{

                        values.put("created_on",jarray.getJSONObject(i).getJSONObject("createdOn").getString("date"));
                        values.put("is_completed",jarray.getJSONObject(i).getString("isCompleted"));
                        values.put("is_reminded",jarray.getJSONObject(i).getString("isReminded"));
                        values.put("is_started",jarray.getJSONObject(i).getString("isStarted"));
                        values.put("plan_date",jarray.getJSONObject(i).getString("planDate"));
                        values.put("end_date",jarray.getJSONObject(i).getString("endDate"));
                        values.put("node_id",0);
                        values.put(PPUConstants.USER_ID,jarray.getJSONObject(i).getString("userId"));
                        values.put("package_usage_id",jarray.getJSONObject(i).getString("containerId"));

                        values.put("lesson_name",jarray.getJSONObject(i).getString("lessonName"));

                        if (jarray.getJSONObject(i).getString("type").equalsIgnoreCase("custom")){
                            values.put("subject_rack_id",-1);
                        }else{
                            // Unlike the update branch, a bad rackId here just leaves
                            // subject_rack_id out of the inserted values.
                            try{
                                values.put("subject_rack_id",Integer.parseInt(jarray.getJSONObject(i).getJSONObject("resourceRack").getString("rackId")));
                            }catch (Exception e){

                            }
                        }
                        values.put("type",jarray.getJSONObject(i).getString("type"));
                        values.put("status",jarray.getJSONObject(i).getString("status"));

                        try {
                            String[] newPlanTime = jarray.getJSONObject(i).getString("plan_time").split(":");
                            String[] newEndTime = jarray.getJSONObject(i).getString("end_time").split(":");
                            values.put("plan_time",  newPlanTime[0] + ":" + newPlanTime[1]);
                            values.put("end_time",  newEndTime[0] + ":" + newEndTime[1]);
                        } catch (Exception e) {
                        }

                        values.put("is_row_sync",1);
                        values.put("is_row_updated",0);
                        values.put("modified_on",jarray.getJSONObject(i).getString("modifiedOn"));
                        // New rows carry the server uuid so that later pulls find them through
                        // getIsUuidAvailable and take the update branch.
                        values.put("uuid", jarray.getJSONObject(i).getString("uuid"));
                        values.put("license_id",0);
                        values.put("subject_id",jarray.getJSONObject(i).getString("subjectId"));
                        values.put("subject_name",jarray.getJSONObject(i).getString("subjectName"));
                        values.put("for_google_calender",System.currentTimeMillis());

                        Log.e("New val",String.valueOf(unique_chk));

                        // An insert failure is discarded, and the loop goes on with the next
                        // entry.
                        try{
                            EMTestPrepDBManager insertScheduleDb = new EMTestPrepDBManager(context);
                            insertScheduleDb.openDatabase();
                            boolean isInseredSchedule=insertScheduleDb.insertSchedule(values);
                            Log.e("Em",":::::::::::::Schedule Insert Schedule Status::::::::"+isInseredSchedule);
                        }catch (Exception e){
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.e("EM", "::::::::::::Get SCHedule Data::::::::" + result);
    }

    /**
     * Posts schedules returned by getUpdateScheduleDataForSync to the same endpoint as the other
     * steps. Every exception, including a null response, is swallowed, so unconfirmed rows are
     * left for a later run.
     */
    public void updateSyncCalenderData() {
        emTestPrepDBManager = new EMTestPrepDBManager(context);
        emTestPrepDBManager.openDatabase();

        JSONObject jsonObject = null;
        jsonObject = emTestPrepDBManager.getUpdateScheduleDataForSync(userId, boardId);
        if (jsonObject != null && jsonObject.length() > 0) {
            Log.e("EM", ":::::::::::Calender Sync Data:::::::" + jsonObject);
            try {
                HttpConnector createCheckListConn = new HttpConnector(PPUConstants.SERVER_NAME + "/api/v1.1/schedules");
                JSONObject result = null;
                result = createCheckListConn.postDataJson(jsonObject);
                Log.e("EM", "Schedule Sync Json::::" + result);
                if (jsonObject != null && jsonObject.length() > 0) {


                    JSONObject jdata = new JSONObject(result.toString());


                    String status = jdata.getString("status");
                    String message = jdata.getString("message");
                    String arr = jdata.getString("data");
                    String listOfUUID = arr.toString();

                    if (status.equalsIgnoreCase("1")) {
                        JSONArray jsonArray = new JSONArray(listOfUUID);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String uuid = jsonObject1.getString("uuid");
                            ContentValues values = new ContentValues();
                            values.put("is_row_sync", 1);
                            // Unlike the new-schedule push, confirmed edited rows also get status
                            // set to 1.
                            values.put("status", 1);
                            emTestPrepDBManager = new EMTestPrepDBManager(context);
                            emTestPrepDBManager.openDatabase();
                            emTestPrepDBManager.updateScheduleAfterSync(values, uuid);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}
