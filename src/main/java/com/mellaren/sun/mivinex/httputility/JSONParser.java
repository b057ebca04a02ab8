/*
 * Turns JSON replies from the server into local database changes and into status/message lists for
 * callers. The parse...APIResponse methods confirm an upload: when the reply reports success, they
 * pass rows held in SyncUtility's static lists (schedules, notifications, reports, quiz sets) to a
 * data source that updates those rows, so the lists must be filled before the reply is parsed. The
 * parse...SchemaData methods work the other way: they build metadata or bean objects from
 * downloaded rows, mark them as synced, and write them through a data source, with
 * parseReportSchemaData passing each section to a private process method. Most database calls use
 * LoliPopCommentDataSource when Utility.Osname() returns 1 and CommentsDataSource otherwise, while
 * several process methods write only through CommentsDataSource. Callers get "0" with a success
 * message, or "1" with "Server Error" after a failure.
 */
package com.mellaren.sun.mivinex.httputility;

import android.content.Context;
import android.util.Log;

import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.AnswerBean;
import com.mellaren.sun.mivinex.db.beans.ContainerDetailBean;
import com.mellaren.sun.mivinex.db.beans.DashboardGroupBean;
import com.mellaren.sun.mivinex.db.beans.MappedDashboardGroupBean;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.db.beans.QuestionAnswerBean;
import com.mellaren.sun.mivinex.db.beans.QuestionsBean;
import com.mellaren.sun.mivinex.db.beans.QuizAnsBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuestionBean;
import com.mellaren.sun.mivinex.db.beans.RackNameBean;
import com.mellaren.sun.mivinex.db.beans.RackTypeBean;
import com.mellaren.sun.mivinex.db.beans.ResourceRackBean;
import com.mellaren.sun.mivinex.db.beans.ServiceBean;
import com.mellaren.sun.mivinex.db.beans.UserBean;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * An instance holds only its Context and builds a new data source for each database call instead
 * of keeping one open. The state shared between uploading and confirming lives in SyncUtility's
 * static lists, not here, so any instance with a valid context can parse any reply.
 */
public class JSONParser {

    /**
     * Used only to build data sources. The resource-rack writer thread also reads it after its
     * method has returned, so the context stays reachable until that thread ends.
     */
    private Context context;

    /**
     * The context is stored as given and not checked here. A null context only fails later, when a
     * data source is built from it.
     */
    public JSONParser(Context context) {
        this.context = context;
    }

    /**
     * This method accepts the response from the server and parses the data
     * into a status and a message.
     *
     * @param response
     * @return list of [status, message]
     */

    // Returns the array list of string which holds the status and the message...
    public ArrayList<String> parseAddScheduleReponse(String response) {
        // Unlike the other parse methods, the status returned here is the server's own "output"
        // value rather than a fixed "0", and the message is also the server's.
        ArrayList<String> result = new ArrayList<String>();

        try {

            // getBytes() encodes with the platform default charset and the bytes are decoded as
            // UTF-8; on Android, where the default is UTF-8, the text is unchanged. A null
            // response throws NullPointerException here, which the catch turns into the error
            // pair.
            JSONObject obj = new JSONObject(new String(response.getBytes(), "UTF-8"));
            JSONArray dataArray = obj.getJSONArray("data");
            // Only the first element of "data" is read. An empty or missing array throws
            // JSONException and gives "1" / "Server Error". For example,
            // {"data":[{"output":"0","message":"Added"}]} gives ["0", "Added"].
            obj = dataArray.getJSONObject(0);
            result.add(obj.getString("output")); // Adding the status in the array list...
            result.add(obj.getString("message"));// Adding the message in the array list...
        } catch (Exception ex) {
            // The catch takes every Exception type, not only JSON errors, so a bad reply never
            // throws out of this method.
            ex.printStackTrace();
            result.add("1");// Adding the server error status in the array list...
            result.add("Server Error");// Adding the Server error message in the array list...
        }

        return result;// Returning the array list...
    }

    // Returns the array list of string which holds the status and the message...
    public ArrayList<String> parseUpdateScheduleReponse(String response) {
        // Success is reported only when the top-level "output" string equals "true", ignoring
        // case. {"output":"TRUE","message":"Saved"} gives ["0", "Saved"], while "false", a missing
        // key or unparseable text all fall through to the error pair below.
        ArrayList<String> result = new ArrayList<String>();

        try {
            JSONObject obj = new JSONObject(new String(response.getBytes(), "UTF-8"));
            if (obj.getString("output").equalsIgnoreCase("true")) {
                result.add("0");// Adding the status in the array list...
                result.add(obj.getString("message"));// Adding the message in the array list...
                // Returning here skips the error entries added after the try block.
                return result;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached on every path except success: when output is anything other than "true", and
        // after a caught exception.
        result.add("1");// Adding the server error status in the array list...
        result.add("Server Error");// Adding the Server error message in the array list...

        return result;// Returning the array list...
    }

    // Returns the array list of string which holds the status and the message...
    public ArrayList<String> parseScheduleAPIResponse(String jsonResult) {
        // The reply must contain "status", "message" and "data". A missing key throws before any
        // database work, and the catch returns the error pair.
        ArrayList<String> result = new ArrayList<String>();
        try {
            JSONObject obj = new JSONObject(new String(jsonResult.getBytes(), "UTF-8"));
            String status = obj.getString("status");
            String mesg = obj.getString("message");
            // Android's getString converts values that are not strings, so an array or object
            // under "data" arrives here as its JSON text, and updateScheduleTable passes that text
            // on without parsing it.
            String dataArray = obj.getString("data").toString();
            // Only status "1" updates the local rows. Any other status still leads to "0" /
            // "Success" below, so the returned pair means the reply was readable, not that the
            // server accepted the upload.
            if (status.equalsIgnoreCase("1")) {
                updateScheduleTable(dataArray);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

            result.add("1");// Adding the server error status in the array list...
            result.add("Server Error");// Adding the Server error message in the array list...
            return result;
        }

        // Reached after any readable reply, whether or not the status matched "1".
        result.add("0");// Adding the status in the array list...
        result.add("Success");// Adding the message in the array list...

        return result;// Returning the array list...
    }

    // Returns the array list of string which holds the status and the message...
    public ArrayList<String> parseNoteAPIResponse(String jsonResult) {
        // Reads the same three keys and calls the same updateScheduleTable as
        // parseScheduleAPIResponse, so the rows it updates are the ones in SyncUtility.schedules,
        // with the same "0" / "Success" result for any readable reply.
        ArrayList<String> result = new ArrayList<String>();
        try {
            JSONObject obj = new JSONObject(new String(jsonResult.getBytes(), "UTF-8"));
            String status = obj.getString("status");
            String mesg = obj.getString("message");
            String dataArray = obj.getString("data").toString();
            // Status "1" is matched ignoring case, just as in parseScheduleAPIResponse.
            if (status.equalsIgnoreCase("1")) {
                updateScheduleTable(dataArray);
            }


        } catch (Exception ex) {
            ex.printStackTrace();

            result.add("1");// Adding the server error status in the array list...
            result.add("Server Error");// Adding the Server error message in the array list...
            return result;
        }

        result.add("0");// Adding the status in the array list...
        result.add("Success");// Adding the message in the array list...

        return result;// Returning the array list...
    }

    // Returns the array list of string which holds the status and the message...
    public ArrayList<String> parseNotificationAPIResponse(String jsonResult) {
        // Success here is signalled by "output" equal to "true" (any case), not by "status". Both
        // "output" and "message" must exist, or the error pair is returned and no rows are
        // updated.
        ArrayList<String> result = new ArrayList<String>();
        try {
            JSONObject obj = new JSONObject(new String(jsonResult.getBytes(), "UTF-8"));
            String status = obj.getString("output");
            String mesg = obj.getString("message");
            if (status.equalsIgnoreCase("true")) {
                // The reply's data is not passed on: the rows updated are exactly those already
                // held in SyncUtility.notificationArrayList.
                updateNotificationTable();
            }

        } catch (Exception ex) {
            ex.printStackTrace();

            result.add("1");// Adding the server error status in the array list...
            result.add("Server Error");// Adding the Server error message in the array list...
            return result;
        }

        result.add("0");// Adding the status in the array list...
        result.add("Success");// Adding the message in the array list...

        return result;// Returning the array list...
    }

    // Returns the array list of string which holds the status and the message...
    public ArrayList<String> parseReportAPIResponse(String jsonResult) {
        // The reply carries two separate sections, "progress_report" and "quizReport", each with
        // its own output flag. A flag of "1" or "true" (any case) marks the matching local rows as
        // synced.
        ArrayList<String> result = new ArrayList<String>();
        try {
            JSONObject obj = new JSONObject(new String(jsonResult.getBytes(), "UTF-8"));
            // getJSONObject throws when the key is absent, so a reply without "progress_report"
            // goes straight to the error pair and the quiz section is never read.
            JSONObject dataObject = obj.getJSONObject("progress_report");
            if (dataObject != null) {
                // optString gives an empty string for a missing flag. That matches neither "1" nor
                // "true", so no update is made; "message", however, is required and throws if
                // absent.
                String status = dataObject.optString("output_progress_report");
                String mesg = dataObject.getString("message");
                if (status.equalsIgnoreCase("1") || status.equalsIgnoreCase("true")) {
                    // Updating the progress report table...
                    updateReportTable();
                }
            }

            // The progress update above has already run when this lookup happens. A missing
            // "quizReport" therefore returns the error pair even though progress rows were already
            // marked.
            JSONObject quizReportObj = obj.getJSONObject("quizReport");
            if (quizReportObj != null) {
                // Same rule as the progress section: the flag is optional, the message is
                // required, and only "1" or "true" triggers updateQuizTable.
                String status = quizReportObj.optString("output_quiz_report");
                String mesg = quizReportObj.getString("message");
                if (status.equalsIgnoreCase("1") || status.equalsIgnoreCase("true")) {
                    updateQuizTable();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();

            result.add("1");// Adding the server error status in the array list...
            result.add("Server Error");// Adding the Server error message in the array list...
            return result;
        }

        result.add("0");// Adding the status in the array list...
        result.add("Success");// Adding the message in the array list...

        return result;// Returning the array list...
    }


    /**
     * Updates the sync status of the pending schedules with the server data.
     *
     * @param value
     */
    private void updateScheduleTable(String value) {

        // Does nothing when SyncUtility.schedules is null or empty, so the caller must have filled
        // it with the uploaded schedules before the reply arrives. The server's data text goes in
        // as the last argument and an empty string as the middle one.
        if (SyncUtility.schedules != null && SyncUtility.schedules.size() > 0) {

            Log.e("Em", "::::::::::::::Parse Data::::::::::" + value);

            // Utility.Osname() returning 1 selects LoliPopCommentDataSource; any other value
            // selects CommentsDataSource. Both expose the same update method, and a new instance
            // is built for this call.
            if (1 == Utility.Osname()) {
                new LoliPopCommentDataSource(this.context).updatedScheduleDataAfterSync(SyncUtility.schedules, "", value);
            } else {
                new CommentsDataSource(this.context).updatedScheduleDataAfterSync(SyncUtility.schedules, "", value);
            }


        }
    }

    /**
     * Makes the same call as updateScheduleTable on SyncUtility.schedules, but with empty strings
     * in place of the server data.
     */
    private void updateSNotificationTable() {

        if (SyncUtility.schedules != null && SyncUtility.schedules.size() > 0) {

            if (1 == Utility.Osname()) {
                new LoliPopCommentDataSource(this.context).updatedScheduleDataAfterSync(SyncUtility.schedules, "", "");
            } else {
                new CommentsDataSource(this.context).updatedScheduleDataAfterSync(SyncUtility.schedules, "", "");
            }


        }
    }

    /**
     * this method to change the sync status of notification row...
     */
    private void updateNotificationTable() {
        // The static notification list is passed whole; it is neither copied nor cleared here. The
        // null-or-empty guard means a reply that arrives when nothing was uploaded changes
        // nothing.
        if (SyncUtility.notificationArrayList != null && SyncUtility.notificationArrayList.size() > 0) {

            if (1 == Utility.Osname()) {
                new LoliPopCommentDataSource(this.context).updatedNotificationDataAfterSync(SyncUtility.notificationArrayList);
            } else {
                new CommentsDataSource(this.context).updatedNotificationDataAfterSync(SyncUtility.notificationArrayList);
            }

        }
    }

    /**
     * this method to change the sync status of report row...
     */
    private void updateReportTable() {
        // Same guard and data-source choice as the other update methods, applied to
        // SyncUtility.reportArrayList.
        if (SyncUtility.reportArrayList != null && SyncUtility.reportArrayList.size() > 0) {

            if (1 == Utility.Osname()) {
                new LoliPopCommentDataSource(this.context).updateReportDataAfterSync(SyncUtility.reportArrayList);
            } else {
                new CommentsDataSource(this.context).updateReportDataAfterSync(SyncUtility.reportArrayList);
            }

        }
    }

    /***
     * this method to change the sync status of quiz set row...
     */
    private void updateQuizTable() {
        // Same pattern again for SyncUtility.quizSetArrayList, which parseReportAPIResponse
        // reaches only after the progress section has been handled.
        if (SyncUtility.quizSetArrayList != null && SyncUtility.quizSetArrayList.size() > 0) {

            if (1 == Utility.Osname()) {
                new LoliPopCommentDataSource(this.context).updateQuizDataAfterSync(SyncUtility.quizSetArrayList);
            } else {
                new CommentsDataSource(this.context).updateQuizDataAfterSync(SyncUtility.quizSetArrayList);
            }

        }
    }


    /**
     * this method to parse the data which comes from the schedule update api
     *
     * @param resultString [ string value received from the server in JSON format]
     * @return status and message of the schedule update api response
     */
    //Start parsing Schedule data

    public ArrayList<String> parseScheduleSchemaData(String resultString) {

        // The result list is filled only at the end: with "0" / "Success", or with "1" / "Server
        // Error" after a JSONException.
        ArrayList<String> result = new ArrayList<String>();

        // Collects every parsed schedule. Each is flagged with isRowSync "1" because it came from
        // the server.
        ArrayList<ScheduleMetadata> scheduleMetadatas = new ArrayList<ScheduleMetadata>();


        try {
            // nextValue reads only the first JSON value, which tells whether the reply is an
            // object with the rows under "data" or a bare array of rows. Any other top-level
            // value, such as a number or a string, matches neither branch, and the method reports
            // success without storing anything.
            Object json = new JSONTokener(resultString).nextValue();

            if (json instanceof JSONObject) {

                // getString turns the "data" array into its JSON text, which is then parsed again
                // as an array. A "data" value that is not an array throws JSONException and gives
                // the error pair.
                String dataa = new JSONObject(resultString).getString("data").toString();

                JSONArray dataArray = new JSONArray(dataa);
                int lenth = dataArray.length();

                Log.e("Lenth", String.valueOf(lenth));

                for (int i = 0; i < lenth; i++) {

                    ScheduleMetadata scheduleMetadata = new ScheduleMetadata();


                    // Each required field is read with getString, so one missing key in any row
                    // throws JSONException and ends the whole parse with the error pair.
                    scheduleMetadata.setPlanID(dataArray.getJSONObject(i).getString("planId"));
                    // createdOn is a nested object, and only its "date" member is kept.
                    scheduleMetadata.setCreatedOn(dataArray.getJSONObject(i).getJSONObject("createdOn").getString("date"));
                    scheduleMetadata.setModifiedOn(dataArray.getJSONObject(i).getString("modifiedOn"));
                    scheduleMetadata.setIsCompleted(dataArray.getJSONObject(i).getString("isCompleted"));
                    scheduleMetadata.setIsReminded(dataArray.getJSONObject(i).getString("isReminded"));
                    scheduleMetadata.setIsStarted(dataArray.getJSONObject(i).getString("isStarted"));
                    scheduleMetadata.setAssignType(dataArray.getJSONObject(i).getString("assignType"));
                    scheduleMetadata.setStartDate(dataArray.getJSONObject(i).getString("planDate"));
                    scheduleMetadata.setEndDate(dataArray.getJSONObject(i).getString("endDate"));
                    scheduleMetadata.setUserID(dataArray.getJSONObject(i).getString("userId"));
                    scheduleMetadata.setPackageUsageId(dataArray.getJSONObject(i).getString("containerId"));
                    scheduleMetadata.setEvent(dataArray.getJSONObject(i).getString("lessonName"));

                    scheduleMetadata.setScheduleFor(dataArray.getJSONObject(i).getString("type"));

                    // Rows of type "custom" (any case) have no rack and get -1. Every other type
                    // must carry resourceRack.rackId as a numeric string: Integer.parseInt throws
                    // NumberFormatException, which the JSONException handler below does not catch,
                    // so it reaches the caller.
                    if (dataArray.getJSONObject(i).getString("type").equalsIgnoreCase("custom")) {

                        scheduleMetadata.setSubject_rack_id(-1);

                    } else {
                        scheduleMetadata.setSubject_rack_id(Integer.parseInt(dataArray.getJSONObject(i).getJSONObject("resourceRack").getString("rackId")));
                    }

                    String uuId = dataArray.getJSONObject(i).getString("uuid");

                    scheduleMetadata.setUuid(dataArray.getJSONObject(i).getString("uuid"));

                    try {
                        // Times are cut to hours and minutes: "09:30:00" splits into
                        // ["09","30","00"] and becomes "09:30". A missing key, or a value without
                        // a colon such as "0930", throws inside this inner try and is ignored, so
                        // neither start nor end time is set for that row.
                        String pTime[] = dataArray.getJSONObject(i).getString("plan_time").split(":");
                        String eTime[] = dataArray.getJSONObject(i).getString("end_time").split(":");

                        String strStartTime = pTime[0] + ":" + pTime[1];
                        String strEndime = eTime[0] + ":" + eTime[1];

                        scheduleMetadata.setStartTime(strStartTime);
                        scheduleMetadata.setEndTime(strEndime);

                    } catch (Exception e) {
                    }

                    scheduleMetadata.setStatus(dataArray.getJSONObject(i).getString("status"));
                    // Marks the row as already in sync with the server, so it is not treated as a
                    // pending upload.
                    scheduleMetadata.setIsRowSync("1");

                    scheduleMetadatas.add(scheduleMetadata);


                    Log.e("New val", String.valueOf(dataArray.getJSONObject(i).getString("planDate")));

                    try {

                        long updateStatus = 0;

                        if (1 == Utility.Osname()) {
                            updateStatus = new LoliPopCommentDataSource(this.context).insertintScheduleDataInDB(scheduleMetadatas);
                        } else {
                            updateStatus = new CommentsDataSource(this.context).insertintScheduleDataInDB(scheduleMetadatas);
                        }


                        Log.e("Em", ":::::::::::::Schedule Insert update Status::::::::" + updateStatus);

                    } catch (Exception e) {

                    }


                }

            } else if (json instanceof JSONArray) {


                // Bare-array form: the whole reply is the list of rows, and each row is read with
                // the same getString rules as in the object form.
                JSONArray dataArray = new JSONArray(resultString);
                int lenth = dataArray.length();

                Log.e("Lenth", String.valueOf(lenth));

                for (int i = 0; i < lenth; i++) {

                    ScheduleMetadata scheduleMetadata = new ScheduleMetadata();


                    scheduleMetadata.setPlanID(dataArray.getJSONObject(i).getString("planId"));
                    scheduleMetadata.setCreatedOn(dataArray.getJSONObject(i).getJSONObject("createdOn").getString("date"));
                    scheduleMetadata.setModifiedOn(dataArray.getJSONObject(i).getString("modifiedOn"));
                    scheduleMetadata.setIsCompleted(dataArray.getJSONObject(i).getString("isCompleted"));
                    scheduleMetadata.setIsReminded(dataArray.getJSONObject(i).getString("isReminded"));
                    scheduleMetadata.setIsStarted(dataArray.getJSONObject(i).getString("isStarted"));
                    scheduleMetadata.setStartDate(dataArray.getJSONObject(i).getString("planDate"));
                    scheduleMetadata.setEndDate(dataArray.getJSONObject(i).getString("endDate"));
                    scheduleMetadata.setUserID(dataArray.getJSONObject(i).getString("userId"));
                    scheduleMetadata.setPackageUsageId(dataArray.getJSONObject(i).getString("containerId"));
                    scheduleMetadata.setEvent(dataArray.getJSONObject(i).getString("lessonName"));

                    scheduleMetadata.setScheduleFor(dataArray.getJSONObject(i).getString("type"));

                    // Same custom-versus-rack rule as the object form: "custom" gives -1, and any
                    // other type needs a numeric rackId.
                    if (dataArray.getJSONObject(i).getString("type").equalsIgnoreCase("custom")) {

                        scheduleMetadata.setSubject_rack_id(-1);
                    } else {
                        scheduleMetadata.setSubject_rack_id(Integer.parseInt(dataArray.getJSONObject(i).getJSONObject("resourceRack").getString("rackId")));
                    }

                    String uuId = dataArray.getJSONObject(i).getString("uuid");

                    scheduleMetadata.setUuid(dataArray.getJSONObject(i).getString("uuid"));

                    try {
                        // Same hour-and-minute trimming as above, and a bad time is again skipped
                        // silently.
                        String pTime[] = dataArray.getJSONObject(i).getString("plan_time").split(":");
                        String eTime[] = dataArray.getJSONObject(i).getString("end_time").split(":");

                        String strStartTime = pTime[0] + ":" + pTime[1];
                        String strEndime = eTime[0] + ":" + eTime[1];

                        scheduleMetadata.setStartTime(strStartTime);
                        scheduleMetadata.setEndTime(strEndime);

                    } catch (Exception e) {
                    }

                    scheduleMetadata.setStatus(dataArray.getJSONObject(i).getString("status"));
                    scheduleMetadata.setIsRowSync("1");

                    scheduleMetadatas.add(scheduleMetadata);


                    Log.e("New val", String.valueOf(dataArray.getJSONObject(i).getString("planDate")));


                }

                // In this branch all rows are inserted in one call after the loop, and only when
                // at least one was parsed. An empty array writes nothing and still returns
                // success.
                if (scheduleMetadatas.size() > 0) {
                    // Database errors are caught here and not passed on, so the caller still gets
                    // "0" / "Success" when the insert throws.
                    try {

                        long updateStatus = 0;

                        if (1 == Utility.Osname()) {
                            updateStatus = new LoliPopCommentDataSource(this.context).insertintScheduleDataInDB(scheduleMetadatas);
                        } else {
                            updateStatus = new CommentsDataSource(this.context).insertintScheduleDataInDB(scheduleMetadatas);
                        }


                        Log.e("Em", ":::::::::::::Schedule Insert update Status::::::::" + updateStatus);

                    } catch (Exception e) {

                    }
                }
            }


        } catch (JSONException e) {
            // Only JSONException reaches this handler. Other runtime exceptions from the parse go
            // up to the caller.
            e.printStackTrace();

            result.add("1");// Adding the server error status in the array list...
            result.add("Server Error");// Adding the Server error message in the array list...
            return result;
        }

        // A JSONException stops parsing partway and returns the error pair above; rows inserted
        // before it stay in the database.
        result.add("0");// Adding the status in the array list...
        result.add("Success");// Adding the message in the array list...
        return result;

    }

    //end parsing schedule data

    // Returns the array list of string which holds the status and the message...
    public ArrayList<String> parseNotificationSchemaData(String scheduleResponse) {

        // Parsing and storing are separate. Every notification is parsed inside the try, and the
        // database is touched only after all of them succeed, so one bad row stores nothing and
        // returns the error pair.
        ArrayList<String> result = new ArrayList<String>();
        ArrayList<SchProTestNotificationMetaData> notificationMetaDatas = new ArrayList<SchProTestNotificationMetaData>();
        try {
            JSONObject object = new JSONObject(new String(scheduleResponse.getBytes(), "UTF-8"));
            // Rows sit under _embedded.notifications. A missing wrapper object or array throws and
            // gives the error pair.
            JSONArray embedded = object.getJSONObject("_embedded").getJSONArray("notifications");
            for (int i = 0; i < embedded.length(); i++) {
                JSONObject obj = embedded.getJSONObject(i);
                SchProTestNotificationMetaData schProTestNotificationMetaData = new SchProTestNotificationMetaData();
                schProTestNotificationMetaData.setNotificationId(obj.getString("notification_id"));
                schProTestNotificationMetaData.setNotificationText(obj.getString("notification_text"));
                schProTestNotificationMetaData.setUserId(obj.getString("userid"));
                schProTestNotificationMetaData.setTypeId(obj.getString("type_id"));
                // Downloaded notifications are stored as already synced.
                schProTestNotificationMetaData.setIsRowSync("1");
                schProTestNotificationMetaData.setNotificationStatus(obj.getString("notification_status"));
                schProTestNotificationMetaData.setCreatedDate(obj.getString("created_date"));
                schProTestNotificationMetaData.setNotificationUuid(obj.getString("notification_uuid"));
                notificationMetaDatas.add(schProTestNotificationMetaData);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

            result.add("1");// Adding the server error status in the array list...
            result.add("Server Error");// Adding the Server error message in the array list...

            return result;
        }

        // An empty notifications array skips the database but still reports success. Both
        // data-source types receive the list together with the flag true.
        if (notificationMetaDatas.size() > 0) {

            if (1 == Utility.Osname()) {
                new LoliPopCommentDataSource(this.context).syncSeverNotificationsToLocalDB(notificationMetaDatas, true);
            } else {
                new CommentsDataSource(this.context).syncSeverNotificationsToLocalDB(notificationMetaDatas, true);
            }

        }

        result.add("0");// Adding the status in the array list...
        result.add("Success");// Adding the message in the array list...
        return result;
    }

    /**
     * Each element of the "response" array must carry all five sections. They are written in a
     * fixed order, each through its own process method: progress report, quiz set chapters,
     * chapter questions, quiz answers, then quiz set.
     */
    public ArrayList<String> parseReportSchemaData(String reportResponse) {
        ArrayList<String> result = new ArrayList<String>();

        try {
            JSONObject obj = new JSONObject(new String(reportResponse.getBytes(), "UTF-8"));
            JSONArray dataArray = obj.getJSONArray("response");
            int lenth = dataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject dataObj = dataArray.getJSONObject(i);
                // The process methods catch their own parse errors and just return, so a bad row
                // drops only that section. getJSONObject here, however, throws when a section key
                // is absent, which stops the loop and returns the error pair while the sections
                // and elements already written stay in the database.
                processProgressReportData(dataObj.getJSONObject("progress_report"));
                processQuizSetChapterData(dataObj.getJSONObject("quiz_set_chapter"));
                processQuizSetChapterQuesData(dataObj.getJSONObject("quiz_set_chapter_ques"));
                processQuizAnsData(dataObj.getJSONObject("quiz_ans"));
                processQuizSetData(dataObj.getJSONObject("quiz_set"));
            }

        } catch (Exception ex) {
            // Also reached for a reply with no "response" array, or with an element that is not an
            // object.
            ex.printStackTrace();

            result.add("1");// Adding the server error status in the array list...
            result.add("Server Error");// Adding the Server error message in the array list...

            return result;
        }

        result.add("0");// Adding the status in the array list...
        result.add("Success");// Adding the message in the array list...
        return result;
    }

    /**
     * this method parses the user data
     *
     * @param userObj
     */
    private void processUserData(JSONObject userObj) {
        // Reads one user object under "data" into a UserBean and writes it through syncUserTable.
        // Most JSON keys match the field names, except "postalcode" and "city", which go to
        // postalCode and otherCity.
        UserBean userInfoBean = new UserBean();
        try {
            JSONObject userInfoObj = userObj.getJSONObject("data");
            userInfoBean.userId = userInfoObj.getString("user_id");
            userInfoBean.userName = userInfoObj.getString("username");
            userInfoBean.email = userInfoObj.getString("email");
            userInfoBean.displayName = userInfoObj.getString("display_name");
            userInfoBean.password = userInfoObj.getString("password");
            userInfoBean.stateId = userInfoObj.getString("state_id");
            userInfoBean.gender = userInfoObj.getString("gender");
            userInfoBean.postalCode = userInfoObj.getString("postalcode");
            userInfoBean.userTypeId = userInfoObj.getString("user_type_id");
            userInfoBean.phone = userInfoObj.getString("phone");
            userInfoBean.otherCity = userInfoObj.getString("city");
            userInfoBean.countryId = userInfoObj.getString("country_id");
            userInfoBean.boardId = userInfoObj.getString("board_id");
            userInfoBean.classId = userInfoObj.getString("class_id");
            userInfoBean.userPhoto = userInfoObj.getString("user_photo");
            userInfoBean.dob = userInfoObj.getString("dob");
            userInfoBean.schooleName = userInfoObj.getString("school_name");
            userInfoBean.productType = userInfoObj.getString("product_type");
            userInfoBean.parentId = userInfoObj.getString("parent_id");
            userInfoBean.age = userInfoObj.getString("age");
            userInfoBean.address = userInfoObj.getString("address");
            userInfoBean.userStatus = userInfoObj.getString("user_status");
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        // Same LoliPop/Comments choice as the rest of the file, with open() called before the sync
        // and close() after it on both paths.
        if (1 == Utility.Osname()) {
            LoliPopCommentDataSource dataSource = new LoliPopCommentDataSource(this.context);
            dataSource.open();
            dataSource.syncUserTable(userInfoBean);
            dataSource.close();
        } else {
            CommentsDataSource dataSource = new CommentsDataSource(this.context);
            dataSource.open();
            dataSource.syncUserTable(userInfoBean);
            dataSource.close();
        }

    }

    /**
     * This method parse the rack type data
     *
     * @param rackObj
     */
    private void processRackTypeData(JSONObject rackObj) {

        // Builds RackTypeBean rows from the "data" array and writes them only through
        // CommentsDataSource, without the Utility.Osname() check used elsewhere.
        ArrayList<RackTypeBean> rackTypeBeans = new ArrayList<RackTypeBean>();
        try {
            JSONArray rackArray = rackObj.getJSONArray("data");
            // An empty array returns before any bean is built or the database is opened. A missing
            // "data" key throws JSONException instead, and the catch below also turns that into a
            // silent return.
            if (null == rackArray || rackArray.length() == 0) {
                return;
            }
            int lenth = rackArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject rackTypeObj = rackArray.getJSONObject(i);
                RackTypeBean rackTypeBean = new RackTypeBean();
                rackTypeBean.rackTypeId = rackTypeObj.getString("rack_type_id");
                rackTypeBean.typeName = rackTypeObj.getString("type_name");
                rackTypeBeans.add(rackTypeBean);
            }

        } catch (Exception ex) {
            // Parse errors are printed and end the method, so one malformed row means none of the
            // rows are written. The caller learns nothing of the failure.
            ex.printStackTrace();
            return;
        }

        // Reaching here with an empty list is not possible once the early return above has run,
        // but the check keeps the database untouched if it were.
        if (rackTypeBeans.size() > 0) {
            CommentsDataSource dataSource = new CommentsDataSource(this.context);
            dataSource.open();
            dataSource.syncRackTypeTable(rackTypeBeans);
            dataSource.close();
        }
    }

    /**
     * This method parse rack name data
     *
     * @param rackNameObj
     */
    private void processRackNameData(JSONObject rackNameObj) {

        // Same pattern as processRackTypeData: all rows are parsed first, then a single
        // syncRackNameTable call through CommentsDataSource, and nothing is written if any row is
        // malformed.
        ArrayList<RackNameBean> rackNameBeans = new ArrayList<RackNameBean>();
        try {
            JSONArray rackArray = rackNameObj.getJSONArray("data");
            if (null == rackArray || rackArray.length() == 0) {
                return;
            }
            int lenth = rackArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject rackNameRowObj = rackArray.getJSONObject(i);
                RackNameBean rackNameBean = new RackNameBean();
                rackNameBean.rackNameID = rackNameRowObj.getString("rack_name_id");
                rackNameBean.name = rackNameRowObj.getString("name");
                rackNameBeans.add(rackNameBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (rackNameBeans.size() > 0) {
            CommentsDataSource dataSource = new CommentsDataSource(this.context);
            dataSource.open();
            dataSource.syncRackNameTable(rackNameBeans);
            dataSource.close();
        }
    }

    /***
     * This method parise the container detail data
     *
     * @param containerInfoObj
     */
    private void processContainerDetailsData(JSONObject containerInfoObj) {

        // Each row copies rack_id, col_key and value as strings, without conversion. The
        // all-or-nothing parse and the single CommentsDataSource write follow the rack-type
        // pattern.
        ArrayList<ContainerDetailBean> containerDetailBeans = new ArrayList<ContainerDetailBean>();
        try {
            JSONArray containerArray = containerInfoObj.getJSONArray("data");
            if (null == containerArray || containerArray.length() == 0) {
                return;
            }
            int lenth = containerArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject containerDetailRowObj = containerArray.getJSONObject(i);
                ContainerDetailBean containerDetailBean = new ContainerDetailBean();
                containerDetailBean.rackID = containerDetailRowObj.getString("rack_id");
                containerDetailBean.colKey = containerDetailRowObj.getString("col_key");
                containerDetailBean.value = containerDetailRowObj.getString("value");
                containerDetailBeans.add(containerDetailBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (containerDetailBeans.size() > 0) {
            CommentsDataSource dataSource = new CommentsDataSource(this.context);
            dataSource.open();
            dataSource.syncContainerDetailsTable(containerDetailBeans);
            dataSource.close();
        }
    }

    /**
     * Unlike the other process methods, this one checks the database once per row before building
     * the batch, to find whether that row's uuid is already stored.
     */
    private void processQuizSetData(JSONObject quizSetDataObj) {


        ArrayList<QuizSetBean> quizSetBeans = new ArrayList<QuizSetBean>();
        try {
            JSONArray quizSetDataArray = quizSetDataObj.getJSONArray("data");
            if (null == quizSetDataArray || quizSetDataArray.length() == 0) {
                return;
            }

            int lenth = quizSetDataArray.length();
            for (int i = 0; i < lenth; i++) {

                JSONObject quizSetDataRowObj = quizSetDataArray.getJSONObject(i);
                QuizSetBean quizSetBean = new QuizSetBean();

                String uuidStatus;

                // A data source is opened and closed for every row, so a reply with n quiz sets
                // makes n lookups plus one final sync. A missing "uuid" throws JSONException here
                // and ends the method without writing anything.
                if (1 == Utility.Osname()) {

                    LoliPopCommentDataSource objLoli = new LoliPopCommentDataSource(this.context);
                    objLoli.open();
                    uuidStatus = objLoli.getInservalueForduplicate(quizSetDataRowObj.getString("uuid"));
                    Log.e("Em ", ":::::::::::::::::::Uuid Status on databbbbbbbbbbbb::::::::::::::::if 1 meanse no update::::::::::" + uuidStatus);
                    objLoli.close();
                } else {
                    CommentsDataSource objDb = new CommentsDataSource(this.context);
                    objDb.open();
                    uuidStatus = objDb.getInservalueForduplicate(quizSetDataRowObj.getString("uuid"));
                    Log.e("Em ", ":::::::::::::::::::Uuid Status on data::::::::::::::::if 1 meanse no update::::::::::" + uuidStatus);
                    objDb.close();
                }

                // Only the exact string "0" from getInservalueForduplicate gives isUpdate "0"; any
                // other value, including null, gives "1". For example, a returned "1" sets
                // isUpdate to "1".
                if ("0".equals(uuidStatus)) {
                    quizSetBean.isUpdate = "0";
                } else {
                    quizSetBean.isUpdate = "1";
                }

                quizSetBean.setID = quizSetDataRowObj.getString("set_id");
                quizSetBean.uuid = quizSetDataRowObj.getString("uuid");
                quizSetBean.userId = quizSetDataRowObj.getString("user_id");
                quizSetBean.levelId = quizSetDataRowObj.getString("level_id");
                quizSetBean.testType = quizSetDataRowObj.getString("test_type");
                quizSetBean.service_id = quizSetDataRowObj.getString("service_id");
                quizSetBean.totalQues = quizSetDataRowObj.getString("total_ques");
                // set_time, user_time_taken, set_user_response and subject_id are optional and
                // default to empty strings through optString. The other fields are required, and
                // any one of them missing ends the method.
                quizSetBean.setTime = quizSetDataRowObj.optString("set_time");
                quizSetBean.userTimetaken = quizSetDataRowObj.optString("user_time_taken");
                quizSetBean.setUserResponse = quizSetDataRowObj.optString("set_user_response");
                quizSetBean.setSubjectId(quizSetDataRowObj.optString("subject_id"));
                quizSetBean.setDateAdded = quizSetDataRowObj.getString("set_date_added");
                quizSetBean.setStatus = quizSetDataRowObj.getString("set_status");
                // Downloaded quiz sets are stored as already synced.
                quizSetBean.isRowSync = "1";
                quizSetBeans.add(quizSetBean);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (quizSetBeans.size() > 0) {


            // All rows go to syncQuizSetTable in one call, through the same data-source type used
            // for the per-row lookups above.
            if (1 == Utility.Osname()) {

                LoliPopCommentDataSource objLoli = new LoliPopCommentDataSource(this.context);
                objLoli.open();
                objLoli.syncQuizSetTable(quizSetBeans);
                objLoli.close();
            } else {
                CommentsDataSource objDb = new CommentsDataSource(this.context);
                objDb.open();
                objDb.syncQuizSetTable(quizSetBeans);
                objDb.close();
            }

        }
    }

    private void processQuesData(JSONObject quesObj) {

        // Keeps only question_id and the knowledge_and_understanding and skill_and_application
        // values from each row, and writes them through CommentsDataSource alone.
        ArrayList<QuestionsBean> quesBeans = new ArrayList<QuestionsBean>();
        try {
            JSONArray quesDataArray = quesObj.getJSONArray("data");
            if (null == quesDataArray || quesDataArray.length() == 0) {
                return;
            }
            int lenth = quesDataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject quesDataRowObj = quesDataArray.getJSONObject(i);
                QuestionsBean quesBean = new QuestionsBean();
                quesBean.questionId = quesDataRowObj.getString("question_id");
                quesBean.knowledgeAndUnderstanding = quesDataRowObj.getString("knowledge_and_understanding");
                quesBean.skillAndApplication = quesDataRowObj.getString("skill_and_application");
                quesBeans.add(quesBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (quesBeans.size() > 0) {
            CommentsDataSource commentsDataSource = new CommentsDataSource(this.context);
            commentsDataSource.open();
            commentsDataSource.syncQuestionTable(quesBeans);
            commentsDataSource.close();
        }
    }

    private void processAnsData(JSONObject ansObj) {

        // Every answer field, answer_order included, is kept as the string the server sent and is
        // not converted to a number.
        ArrayList<AnswerBean> answerBeans = new ArrayList<AnswerBean>();
        try {
            JSONArray ansDataArray = ansObj.getJSONArray("data");
            if (null == ansDataArray || ansDataArray.length() == 0) {
                return;
            }
            int lenth = ansDataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject ansDataRowObj = ansDataArray.getJSONObject(i);
                AnswerBean answerBean = new AnswerBean();
                answerBean.answerId = ansDataRowObj.getString("answer_id");
                answerBean.questionId = ansDataRowObj.getString("question_id");
                answerBean.ansType = ansDataRowObj.getString("ans_type");
                answerBean.ansOrder = ansDataRowObj.getString("answer_order");
                answerBean.creationDate = ansDataRowObj.getString("creation_date");
                answerBean.updationDate = ansDataRowObj.getString("updation_date");
                answerBeans.add(answerBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (answerBeans.size() > 0) {
            CommentsDataSource commentsDataSource = new CommentsDataSource(this.context);
            commentsDataSource.open();
            commentsDataSource.syncAnsTable(answerBeans);
            commentsDataSource.close();
        }
    }

    private void processQuesAnsData(JSONObject quesAnsObj) {

        // Each row holds question_answer_id, question_id and answer_id, copied as strings. It
        // follows the same all-or-nothing parse and single CommentsDataSource write.
        ArrayList<QuestionAnswerBean> quesAnsBeans = new ArrayList<QuestionAnswerBean>();
        try {
            JSONArray quesAnsDataArray = quesAnsObj.getJSONArray("data");
            if (null == quesAnsDataArray || quesAnsDataArray.length() == 0) {
                return;
            }
            int lenth = quesAnsDataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject quesAnsDataRowObj = quesAnsDataArray.getJSONObject(i);
                QuestionAnswerBean quesAnsBean = new QuestionAnswerBean();
                quesAnsBean.questionAnswerId = quesAnsDataRowObj.getString("question_answer_id");
                quesAnsBean.questionId = quesAnsDataRowObj.getString("question_id");
                quesAnsBean.answerId = quesAnsDataRowObj.getString("answer_id");
                quesAnsBeans.add(quesAnsBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (quesAnsBeans.size() > 0) {
            CommentsDataSource commentsDataSource = new CommentsDataSource(this.context);
            commentsDataSource.open();
            commentsDataSource.syncQuesAnsTable(quesAnsBeans);
            commentsDataSource.close();
        }
    }

    private void processQuizAnsData(JSONObject quizAnsObj) {

        // Rows are keyed by quiz_set_chapter_ques_id, the same id processQuizSetChapterQuesData
        // stores. parseReportSchemaData writes chapter questions before these answers for each
        // element.
        ArrayList<QuizAnsBean> quizAnsBeans = new ArrayList<QuizAnsBean>();
        try {
            JSONArray quizAnsDataArray = quizAnsObj.getJSONArray("data");
            if (null == quizAnsDataArray || quizAnsDataArray.length() == 0) {
                return;
            }
            int lenth = quizAnsDataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject quizAnsDataRowObj = quizAnsDataArray.getJSONObject(i);
                QuizAnsBean quizAnsBean = new QuizAnsBean();
                quizAnsBean.quizSetChapterQuesId = quizAnsDataRowObj.getString("quiz_set_chapter_ques_id");
                quizAnsBean.userAns = quizAnsDataRowObj.getString("user_ans");
                quizAnsBean.ansStatus = quizAnsDataRowObj.getString("ans_status");
                quizAnsBeans.add(quizAnsBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (quizAnsBeans.size() > 0) {


            // Chooses the data source by Utility.Osname() like the quiz-set writer, and opens and
            // closes it around a single sync call.
            if (1 == Utility.Osname()) {

                LoliPopCommentDataSource objLoli = new LoliPopCommentDataSource(this.context);
                objLoli.open();
                objLoli.syncQuizAnsTable(quizAnsBeans);
                objLoli.close();
            } else {
                CommentsDataSource objDb = new CommentsDataSource(this.context);
                objDb.open();
                objDb.syncQuizAnsTable(quizAnsBeans);
                objDb.close();
            }

        }
    }

    private void processQuizSetChapterQuesData(JSONObject quizSetChapterQuesObj) {

        // Each row ties a quiz_set_chapter_id to a question_id. In parseReportSchemaData these
        // rows are written after the chapters they name, within the same response element.
        ArrayList<QuizSetChapterQuestionBean> quizSetChapterQuestionBeans = new ArrayList<QuizSetChapterQuestionBean>();
        try {
            JSONArray quizSetChapterQuesDataArray = quizSetChapterQuesObj.getJSONArray("data");
            if (null == quizSetChapterQuesDataArray || quizSetChapterQuesDataArray.length() == 0) {
                return;
            }
            int lenth = quizSetChapterQuesDataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject quizSetChapterQuesDataRowObj = quizSetChapterQuesDataArray.getJSONObject(i);
                QuizSetChapterQuestionBean quizSetChapterQuestionBean = new QuizSetChapterQuestionBean();
                quizSetChapterQuestionBean.quizSetChapterQuesId = quizSetChapterQuesDataRowObj.getString("quiz_set_chapter_ques_id");
                quizSetChapterQuestionBean.quizSetChapterId = quizSetChapterQuesDataRowObj.getString("quiz_set_chapter_id");
                quizSetChapterQuestionBean.questionId = quizSetChapterQuesDataRowObj.getString("question_id");
                quizSetChapterQuestionBeans.add(quizSetChapterQuestionBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (quizSetChapterQuestionBeans.size() > 0) {

            if (1 == Utility.Osname()) {

                LoliPopCommentDataSource objLoli = new LoliPopCommentDataSource(this.context);
                objLoli.open();
                objLoli.syncQuizSetChapterQuesTable(quizSetChapterQuestionBeans);
                objLoli.close();


            } else {
                CommentsDataSource objDb = new CommentsDataSource(this.context);
                objDb.open();
                objDb.syncQuizSetChapterQuesTable(quizSetChapterQuestionBeans);
                objDb.close();

            }

        }
    }

    private void processQuizSetChapterData(JSONObject quizSetChapterObj) {

        // The JSON key "board_classs_subject_chapter_id" is read exactly as spelled. Changing the
        // spelling would make every row throw JSONException and nothing would be written.
        ArrayList<QuizSetChapterBean> quizSetChapterBeans = new ArrayList<QuizSetChapterBean>();
        try {
            JSONArray quizSetChapterDataArray = quizSetChapterObj.getJSONArray("data");
            if (null == quizSetChapterDataArray || quizSetChapterDataArray.length() == 0) {
                return;
            }
            int lenth = quizSetChapterDataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject quizSetChapterDataRowObj = quizSetChapterDataArray.getJSONObject(i);
                QuizSetChapterBean quizSetChapterBean = new QuizSetChapterBean();
                quizSetChapterBean.quizSetChapterId = quizSetChapterDataRowObj.getString("quiz_set_chapter_id");
                quizSetChapterBean.setId = quizSetChapterDataRowObj.getString("set_id");
                quizSetChapterBean.boardClassSubjectChapterId = quizSetChapterDataRowObj.getString("board_classs_subject_chapter_id");
                quizSetChapterBeans.add(quizSetChapterBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (quizSetChapterBeans.size() > 0) {

            if (1 == Utility.Osname()) {

                LoliPopCommentDataSource objLoli = new LoliPopCommentDataSource(this.context);
                objLoli.open();
                objLoli.syncQuizSetChapterTable(quizSetChapterBeans);
                objLoli.close();

            } else {
                CommentsDataSource objDb = new CommentsDataSource(this.context);
                objDb.open();
                objDb.syncQuizSetChapterTable(quizSetChapterBeans);
                objDb.close();
            }

        }
    }

    private void processDashboardGroupData(JSONObject dashBoardGroupObj) {

        // Each row copies dashboard_group_id, group_name and the created and modified dates as
        // strings, written through CommentsDataSource only.
        ArrayList<DashboardGroupBean> dashboardGroupBeans = new ArrayList<DashboardGroupBean>();
        try {
            JSONArray dashboardGroupArray = dashBoardGroupObj.getJSONArray("data");
            if (null == dashboardGroupArray || dashboardGroupArray.length() == 0) {
                return;
            }
            int lenth = dashboardGroupArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject dashboardGroupRowObj = dashboardGroupArray.getJSONObject(i);
                DashboardGroupBean dashboardGroupBean = new DashboardGroupBean();
                dashboardGroupBean.dashboardGroupID = dashboardGroupRowObj.getString("dashboard_group_id");
                dashboardGroupBean.groupName = dashboardGroupRowObj.getString("group_name");
                dashboardGroupBean.createdDate = dashboardGroupRowObj.getString("created_date");
                dashboardGroupBean.modifiedDate = dashboardGroupRowObj.getString("modified_date");
                dashboardGroupBeans.add(dashboardGroupBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (dashboardGroupBeans.size() > 0) {
            CommentsDataSource commentsDataSource = new CommentsDataSource(this.context);
            commentsDataSource.open();
            commentsDataSource.syncDashboardGroupTable(dashboardGroupBeans);
            commentsDataSource.close();
        }
    }

    private void processMappedDashboardGroupData(JSONObject mappedDashboardGroupObj) {

        // Each row pairs a dashboard_group_id with a service_id, plus created and modified dates.
        // It uses the same all-or-nothing parse and single write as the other
        // CommentsDataSource-only methods.
        ArrayList<MappedDashboardGroupBean> mappedDashboardGroupBeans = new ArrayList<MappedDashboardGroupBean>();
        try {
            JSONArray mappedDashboardGroupDataArray = mappedDashboardGroupObj.getJSONArray("data");
            if (null == mappedDashboardGroupDataArray || mappedDashboardGroupDataArray.length() == 0) {
                return;
            }
            int lenth = mappedDashboardGroupDataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject mappedDashboardGroupRowObj = mappedDashboardGroupDataArray.getJSONObject(i);
                MappedDashboardGroupBean mappedDashboardGroupBean = new MappedDashboardGroupBean();
                mappedDashboardGroupBean.dashboardGroupID = mappedDashboardGroupRowObj.getString("dashboard_group_id");
                mappedDashboardGroupBean.serviceId = mappedDashboardGroupRowObj.getString("service_id");
                mappedDashboardGroupBean.createdDate = mappedDashboardGroupRowObj.getString("created_date");
                mappedDashboardGroupBean.modifiedDate = mappedDashboardGroupRowObj.getString("modified_date");
                mappedDashboardGroupBeans.add(mappedDashboardGroupBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (mappedDashboardGroupBeans.size() > 0) {
            CommentsDataSource commentsDataSource = new CommentsDataSource(this.context);
            commentsDataSource.open();
            commentsDataSource.syncMappedDashboardGroupTable(mappedDashboardGroupBeans);
            commentsDataSource.close();
        }
    }

    private void processServiceData(JSONObject serviceObj) {

        // Each row copies service_id, service_name and the creation and update dates. A missing
        // field in any row means no service is written.
        ArrayList<ServiceBean> serviceBeans = new ArrayList<ServiceBean>();
        try {
            JSONArray serviceDataArray = serviceObj.getJSONArray("data");
            if (null == serviceDataArray || serviceDataArray.length() == 0) {
                return;
            }
            int lenth = serviceDataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject serviceDataRowObj = serviceDataArray.getJSONObject(i);
                ServiceBean serviceBean = new ServiceBean();
                serviceBean.serviceID = serviceDataRowObj.getString("service_id");
                serviceBean.serviceName = serviceDataRowObj.getString("service_name");
                serviceBean.creationDate = serviceDataRowObj.getString("creation_date");
                serviceBean.updationDate = serviceDataRowObj.getString("updation_date");
                serviceBeans.add(serviceBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (serviceBeans.size() > 0) {
            CommentsDataSource commentsDataSource = new CommentsDataSource(this.context);
            commentsDataSource.open();
            commentsDataSource.syncServiceTable(serviceBeans);
            commentsDataSource.close();
        }
    }

    private void processProgressReportData(JSONObject progressReportObj) {

        // Builds ProgressReportBean rows, all fields required, and writes them through the data
        // source chosen by Utility.Osname().
        ArrayList<ProgressReportBean> progressReportBeans = new ArrayList<ProgressReportBean>();
        try {
            JSONArray progressReportObjArray = progressReportObj.getJSONArray("data");
            if (null == progressReportObjArray || progressReportObjArray.length() == 0) {
                return;
            }
            int lenth = progressReportObjArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject progressReportObjRowObj = progressReportObjArray.getJSONObject(i);
                ProgressReportBean progressReportBean = new ProgressReportBean();

                progressReportBean.boardContainerID = progressReportObjRowObj.getString("board_container_id");
                progressReportBean.boardServiceId = progressReportObjRowObj.getString("board_service_id");
                progressReportBean.userId = progressReportObjRowObj.getString("user_id");
                progressReportBean.totalTime = progressReportObjRowObj.getString("total_time");
                progressReportBean.totalSittings = progressReportObjRowObj.getString("total_sittings");
                progressReportBean.createdDate = progressReportObjRowObj.getString("created_date");
                progressReportBean.modifiedDate = progressReportObjRowObj.getString("modified_date");
                progressReportBean.uuId = progressReportObjRowObj.getString("uuid");
                // Marked as synced since the row came from the server. The uuid is kept alongside
                // the other ids, all as strings.
                progressReportBean.isRowSync = "1";

                progressReportBeans.add(progressReportBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (progressReportBeans.size() > 0) {

            // Unlike most process methods, database errors here are caught and printed, so a
            // failing sync does not reach parseReportSchemaData and the remaining sections are
            // still processed.
            try {

                if (1 == Utility.Osname()) {

                    LoliPopCommentDataSource commentsDataSource = new LoliPopCommentDataSource(this.context);
                    commentsDataSource.open();
                    // The LoliPop variant takes an extra empty-string argument after the same list
                    // and true flag that CommentsDataSource receives.
                    commentsDataSource.syncProgressReportTable(progressReportBeans, true, "");
                    commentsDataSource.close();

                } else {
                    CommentsDataSource commentsDataSource = new CommentsDataSource(this.context);
                    commentsDataSource.open();
                    commentsDataSource.syncProgressReportTable(progressReportBeans, true);
                    commentsDataSource.close();
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }

    private void procressResourceRackData(JSONObject resourceRackObj) {

        // final lets the anonymous Runnable below capture the list. Nothing changes it after the
        // thread starts.
        final ArrayList<ResourceRackBean> resourceRackList = new ArrayList<ResourceRackBean>();
        try {
            JSONArray resourceRackDataArray = resourceRackObj.getJSONArray("data");
            if (null == resourceRackDataArray || resourceRackDataArray.length() == 0) {
                return;
            }
            int lenth = resourceRackDataArray.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject resourceRackDataRowObj = resourceRackDataArray.getJSONObject(i);
                ResourceRackBean resourceRackBean = new ResourceRackBean();
                resourceRackBean.rackID = resourceRackDataRowObj.getString("rack_id");
                resourceRackBean.rackTypeID = resourceRackDataRowObj.getString("rack_type_id");
                resourceRackBean.rackContainerID = resourceRackDataRowObj.getString("rack_container_id");
                resourceRackBean.rackNameID = resourceRackDataRowObj.getString("rack_name_id");
                resourceRackBean.order = resourceRackDataRowObj.getString("order");
                resourceRackBean.status = resourceRackDataRowObj.getString("status");
                resourceRackBean.userID = resourceRackDataRowObj.getString("user_id");
                resourceRackBean.timeStamp = resourceRackDataRowObj.getString("timestamp");

                resourceRackList.add(resourceRackBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        // As in the other process methods, the list is non-empty only when every row parsed.
        if (resourceRackList.size() > 0) {
            // Writes the resource racks to the database off the calling thread
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // JSONParser.this.context reaches the outer instance's field, so the thread
                    // keeps the parser and its context reachable until the write finishes.
                    CommentsDataSource commentsDataSource = new CommentsDataSource(JSONParser.this.context);
                    commentsDataSource.open();
                    commentsDataSource.syncResourceRackTable(resourceRackList);
                    commentsDataSource.close();

                }
            });
            // The method returns as soon as the thread starts; nothing waits for or checks the
            // write, so callers cannot tell when, or whether, the racks were stored.
            thread.start();
        }
    }
}
