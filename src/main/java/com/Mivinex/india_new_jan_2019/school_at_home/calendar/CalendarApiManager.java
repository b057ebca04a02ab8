/*
 * Sends two calendar requests to the server in the background and hands the parsed replies to a
 * listener the caller supplies. Each public hit method creates an AsyncTask. On a worker thread,
 * the task asks the shared instance to build a JSON body from the module mode and the user ids in
 * shared preferences, then posts it to PPUConstants.WEEKLY_TEST_URL_V2. Back on the main thread,
 * the task parses the reply with Gson into a response model and passes it on. A failure to parse
 * the reply or to start the task reaches the listener as null.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchScheduleResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.GetSchedulesByDateRangeResponse;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarApiManager {
    /**
     * Created on the first getInstance call and then reused. The class holds no other state, so
     * the instance mainly gives the tasks a way to reach the private request builders.
     */
    private static CalendarApiManager instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static CalendarApiManager getInstance()
    {
        if(instance!=null)
        {
            return instance;
        }
        else
        {
            synchronized (CalendarApiManager.class)
            {
                instance = new CalendarApiManager();
            }
            return instance;
        }
    }

    private CalendarApiManager()
    {}
    
    /**
     * dayIndexYear and dayIndexMonth go into the request unchanged. The Context is held through a
     * WeakReference so the pending task does not keep it alive. Call this on the main thread, as
     * AsyncTask requires. If building or starting the task throws, the listener receives null
     * immediately on the calling thread.
     */
    public void hitGetBatchScheduleApi(Context context, CalendarApiListener calendarApiListener, String dayIndexYear,
                                       String dayIndexMonth, int moduleMode) {
        try {
            HitBatchScheduleApiAsyncTask hitBatchScheduleApiAsyncTask = new
                    HitBatchScheduleApiAsyncTask(new WeakReference<Context>(context), calendarApiListener, dayIndexYear,
                    dayIndexMonth, moduleMode);
            hitBatchScheduleApiAsyncTask.execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            calendarApiListener.handleBatchScheduleApiResponse(null);
        }
    }
    
    /**
     * A static nested class, so it holds no hidden reference to an enclosing object. Its only link
     * to the caller's Context is the weak reference.
     */
    private static class HitBatchScheduleApiAsyncTask extends AsyncTask<Void, Void, String> {

        private WeakReference<Context> context;
        private CalendarApiListener calendarApiListener;
        private String dayIndexYear;
        private String dayIndexMonth;
        private int moduleMode;

        HitBatchScheduleApiAsyncTask(WeakReference<Context> applicationContext, CalendarApiListener calendarApiListener,
                                     String dayIndexYear, String dayIndexMonth, int moduleMode)
        {
            this.context = applicationContext;
            this.calendarApiListener = calendarApiListener;
            this.dayIndexYear = dayIndexYear;
            this.dayIndexMonth = dayIndexMonth;
            this.moduleMode = moduleMode;
        }
        @Override
        protected String doInBackground(Void... params) {

            // context.get() returns null once the Context has been garbage-collected, and that
            // null is passed straight into the request builder and the post call.
            JSONObject jsonObject = CalendarApiManager.getInstance().prepareBatchScheduleRequestJsonObject(context.get(), dayIndexYear, dayIndexMonth, moduleMode);
            String url = PPUConstants.WEEKLY_TEST_URL_V2;
            System.out.println("Caleder URL:::::"+url);
            System.out.println("Caleder json:::::"+jsonObject);

            // Blocking network call, which is allowed here because doInBackground runs on a worker
            // thread. The returned string, which may be null, is handed to onPostExecute.
            String responseString = WebUtils.getPostResponce_dup(context.get(), jsonObject, url);

            return responseString;
        }

        @Override
        protected void onPostExecute(String responseString) {
            super.onPostExecute(responseString);
            try {
                Gson gson = new Gson();
                BatchScheduleResponse batchScheduleResponse = gson.fromJson(responseString, BatchScheduleResponse
                        .class);
                calendarApiListener.handleBatchScheduleApiResponse(batchScheduleResponse);
            }
            catch (Exception e)
            {
                calendarApiListener.handleBatchScheduleApiResponse(null);
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Picks the school and section ids from the module mode. Any mode not listed here,
     * EMIModuleMode included, leaves both as empty strings in the request.
     */
    private JSONObject prepareBatchScheduleRequestJsonObject(Context context, String dayIndexYear, String dayIndexMonth
            , int moduleMode)
    {
        String school_id = "";
        String section_id = "";

        if(moduleMode == PPUConstants.SchoolAtHomeModuleMode)
        {
            school_id = PPUConstants.school_at_home_school_id;
            section_id = PPUConstants.school_at_home_section_id;
        }
        else if(moduleMode == PPUConstants.FoundationModuleMode)
        {
            school_id = PPUConstants.foundation_school_id;
            section_id = PPUConstants.foundation_section_id;
        }
        else if(moduleMode == PPUConstants.BridgeCourseModuleMode)
        {
            school_id = PPUConstants.bridge_school_id;
            section_id = PPUConstants.bridge_section_id;
        }

        // The user, board and class ids come from shared preferences and default to empty strings
        // when nothing is stored. The request and checksum are still built in that case.
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        String userId = prefs.getString(PPUConstants.USERID, "");
        String boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = prefs.getString(PPUConstants.USER_CLASS_ID, "");

        String action = "get_batch_schedule";
        String salt = PPUConstants.SALT_EMSCC_DASHBOARD;
        String apiKey = "API_KEY_PLACEHOLDER";
        // The checksum input joins the user, board and class ids, the action, the salt and the key
        // with colons, then upper-cases the whole string. For example, ids 42, 3 and 7 give a
        // string that starts 42:3:7:GET_BATCH_SCHEDULE:. The school, section and day-index fields
        // are not part of the checksum.
        String finaString = userId + ":" +boardId + ":" + classId + ":" + action + ":" +salt + ":" + apiKey;
        String outputString = finaString.toUpperCase();
        String checksumString = WebUtils.getMD5EncryptedString(outputString);


        JSONObject obj = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number. With literal keys and
        // string values the catch is not reached, and the object comes back fully filled.
        try {
            obj.put("user_id", userId);
            obj.put("board_id", boardId);
            obj.put("class_id", classId);
            obj.put("section_id", section_id);
            obj.put("school_id", school_id);
            obj.put("day_index_year", dayIndexYear);
            obj.put("day_index_month", dayIndexMonth);
            obj.put("action", "get_batch_schedule");
            obj.put("api_version", "1");
            obj.put("apikey", "API_KEY_PLACEHOLDER");
            obj.put("checksum", checksumString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("get_batch_schedule JSONObject : " +obj);
        return obj;
    }

    /**
     * scheduleDate is sent unchanged as schedule_date. If building or starting the task throws,
     * the listener receives null immediately through handleSchedulesByDateRangeApiResponse.
     */
    public void hitSchedulesByDateRangeApi(Context context, CalendarApiListener calendarApiListener, String scheduleDate,
                                       int moduleMode) {
        try {
            HitSchedulesByDateRangeApiAsyncTask hitSchedulesByDateRangeApiAsyncTask = new
                    HitSchedulesByDateRangeApiAsyncTask(new WeakReference<Context>(context), calendarApiListener,
                    scheduleDate, moduleMode);
            hitSchedulesByDateRangeApiAsyncTask.execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            calendarApiListener.handleSchedulesByDateRangeApiResponse(null);
        }
    }

    /**
     * Follows the same flow as HitBatchScheduleApiAsyncTask, but builds the date-range request and
     * parses the reply into GetSchedulesByDateRangeResponse.
     */
    private static class HitSchedulesByDateRangeApiAsyncTask extends AsyncTask<Void, Void, String> {

        private WeakReference<Context> context;
        private CalendarApiListener calendarApiListener;
        private String scheduleDate;
        private int moduleMode;

        HitSchedulesByDateRangeApiAsyncTask(WeakReference<Context> applicationContext, CalendarApiListener
                calendarApiListener, String scheduleDate, int moduleMode)
        {
            this.context = applicationContext;
            this.calendarApiListener = calendarApiListener;
            this.scheduleDate = scheduleDate;
            this.moduleMode = moduleMode;
        }
        @Override
        protected String doInBackground(Void... params) {

            JSONObject jsonObject = CalendarApiManager.getInstance().
                    prepareSchedulesByDateRangeRequestJsonObject(context.get(), scheduleDate, moduleMode);
            String url = PPUConstants.WEEKLY_TEST_URL_V2;
            System.out.println("Caleder URL:::::"+url);
            System.out.println("Caleder json:::::"+jsonObject);

            String responseString = WebUtils.getPostResponce_dup(context.get(), jsonObject, url);

            return responseString;
        }

        @Override
        protected void onPostExecute(String responseString) {
            super.onPostExecute(responseString);
            try {
                Gson gson = new Gson();
                GetSchedulesByDateRangeResponse getSchedulesByDateRangeResponse = gson.fromJson(responseString,
                        GetSchedulesByDateRangeResponse.class);
                calendarApiListener.handleSchedulesByDateRangeApiResponse(getSchedulesByDateRangeResponse);
            }
            catch (Exception e)
            {
                calendarApiListener.handleSchedulesByDateRangeApiResponse(null);
                e.printStackTrace();
            }
        }
    }

    /**
     * Also sends a section_name. Unlike the batch builder, this one maps EMIModuleMode to the same
     * school id, section id and section name as SchoolAtHomeModuleMode. Other unlisted modes leave
     * all three empty.
     */
    private JSONObject prepareSchedulesByDateRangeRequestJsonObject(Context context, String scheduleDate, int moduleMode)
    {
        String school_id = "";
        String section_id = "";
        String section_name = "";

        if(moduleMode == PPUConstants.SchoolAtHomeModuleMode)
        {
            // Logs an analytics event only in school-at-home mode, before the body is built. The
            // EMI branch below uses the same ids but logs nothing.
            UtilCommon.logFireBaseEvents(context, "school_at_home_schedule", "", "", "");
            school_id = PPUConstants.school_at_home_school_id;
            section_id = PPUConstants.school_at_home_section_id;
            section_name = PPUConstants.school_at_home_section_name;
        }
        else if(moduleMode == PPUConstants.FoundationModuleMode)
        {
            school_id = PPUConstants.foundation_school_id;
            section_id = PPUConstants.foundation_section_id;
            section_name = PPUConstants.foundation_section_name;
        }
        else if(moduleMode == PPUConstants.BridgeCourseModuleMode)
        {
            school_id = PPUConstants.bridge_school_id;
            section_id = PPUConstants.bridge_section_id;
            section_name = PPUConstants.bridge_section_name;
        }
        else if(moduleMode == PPUConstants.EMIModuleMode)
        {
            school_id = PPUConstants.school_at_home_school_id;
            section_id = PPUConstants.school_at_home_section_id;
            section_name = PPUConstants.school_at_home_section_name;
        }

        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        String userId = prefs.getString(PPUConstants.USERID, "");
        String boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = prefs.getString(PPUConstants.USER_CLASS_ID, "");

        String student_type = "2";
        String action = "get_schedules_by_date_range";
        String salt = PPUConstants.SALT_EMSCC_DASHBOARD;
        String apiKey = "API_KEY_PLACEHOLDER";
        // Uses the same scheme as the batch checksum, with student_type inserted after the user
        // id. For example, ids 42, 3 and 7 give 42:2:3:7:GET_SCHEDULES_BY_DATE_RANGE:, followed by
        // the upper-cased salt and key.
        String finaString = userId + ":" + student_type + ":" +boardId + ":" + classId + ":" + action + ":" +salt +
                ":" + apiKey;
        String outputString = finaString.toUpperCase();
        String checksumString = WebUtils.getMD5EncryptedString(outputString);


        // This body has no apikey or api_version fields, unlike the batch request, so the key
        // appears only inside the checksum.
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", userId);
            obj.put("student_type", student_type);
            obj.put("board_id", boardId);
            obj.put("class_id", classId);
            obj.put("school_id", school_id);
            obj.put("section_id", section_id);
            obj.put("section_name", section_name);
            obj.put("video_category", "1");
            obj.put("schedule_date", scheduleDate);
            obj.put("action", action);
            obj.put("checksum", checksumString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("get_schedules_by_date_range JSONObject : " +obj);
        return obj;
    }

    /**
     * Implemented by the caller. Each method receives the parsed model, or null when parsing or
     * starting the request failed. Calls made from onPostExecute arrive on the main thread.
     */
    public interface CalendarApiListener
    {
        void handleBatchScheduleApiResponse(BatchScheduleResponse batchScheduleResponse);
        void handleSchedulesByDateRangeApiResponse(GetSchedulesByDateRangeResponse getSchedulesByDateRangeResponse);
    }


}
