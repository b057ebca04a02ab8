/*
 * Requests a subject's practice-paper list and delivers it to a WeeklyUpcommingPaperList listener
 * as UpcomingPreviousPaperModel entries. The constructor reads user, board and class ids from
 * shared preferences and starts the request at once, so creating the object is what triggers the
 * network call. GetDataFromPostAPI asks createJsonToPost for the body, which carries the checksum
 * from createChecksum. It hands the reply to onPostExecuteWorkUpcoming, which only parses through
 * addPreviousPaperModels when the reply has a status and a non-empty practice_test array. The
 * parsed entries collect in the shared upcomingPreviousPaperModels field before the listener is
 * called.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.OverallrankModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.PreviousPaperListModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.PreviousTestModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPaperListModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingTestModel;
import com.com.em.util.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPracticePaperList {

    private String board_id;
    private String class_id;
    private String user_id;
    private String paperType;
    private String subject_id;
    /**
     * Server time string from the last parsed response, passed to the listener with the list;
     * empty if the response had no currentTime.
     */
    private String currentTime;
    private Context context;
    private WeeklyUpcommingPaperList weeklyUpcommingPaperList;

    /**
     * The context must be able to show toasts and pop-ups, since offline and parse failures are
     * reported through it rather than to the listener.
     */
    public GetPracticePaperList(Context context,String paperType,String subject_id, WeeklyUpcommingPaperList weeklyUpcommingPaperList){
        this.context = context;
        this.paperType = paperType;
        this.subject_id = subject_id;
        this.weeklyUpcommingPaperList = weeklyUpcommingPaperList;
        SharedPreferences Spgetpreferences = SharedPrefrences.getPreferences(context);
        user_id = Spgetpreferences.getString(PPUConstants.USERID, "");
        board_id = Spgetpreferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = Spgetpreferences.getString(PPUConstants.USER_CLASS_ID, "");
        getUpcomingPaper();
    }

    private void getUpcomingPaper() {
        // When offline only a long toast is shown and the listener is never called.
        if (Check_Connection.checkingMyNetworkConncetion(context)) {
            // The anonymous listener supplies the request body on demand and receives the reply
            // string, so the body is built from the fields as they stand when GetDataFromPostAPI
            // asks for it.
            new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("school_subject_paper_list").toString();
                }

                @Override
                public void onPostExecute(String s) {
                    try {
                        // A reply that is not valid JSON shows the generic error pop-up and never
                        // reaches the listener.
                        onPostExecuteWorkUpcoming(new JSONObject(s));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Custom_Toast.sucess_pop_up(context, Constants.something_went_wrong, 5);
                    }
                }

            });
        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the first true mode flag is used, in the order go-to-school, school-at-home,
     * foundation, bridge course. If two are set the earlier wins, and if none is set the
     * school_id, section_id and section_name keys are left out entirely.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject request = new JSONObject();
        try {
            request.put("user_id", user_id);
            request.put("student_type", "2");
            request.put("board_id", board_id);
            request.put("class_id", class_id);
            request.put("action", action);
            request.put("subject_id", subject_id);
            if (PPUConstants.isGoToSchoolMode) {
                request.put("school_id", PPUConstants.School_id);
                request.put("section_id", PPUConstants.Section_id);
                request.put("section_name", PPUConstants.Student_section);
            } else if (PPUConstants.isSchoolAtHomeMode) {
                request.put("school_id", PPUConstants.school_at_home_school_id);
                request.put("section_id", PPUConstants.school_at_home_section_id);
                request.put("section_name", PPUConstants.school_at_home_section_name);
            } else if (PPUConstants.isFoundationMode) {
                request.put("school_id", PPUConstants.foundation_school_id);
                request.put("section_id", PPUConstants.foundation_section_id);
                request.put("section_name", PPUConstants.foundation_section_name);
            }  else if (PPUConstants.isBridgeCourseMode) {
                request.put("school_id", PPUConstants.bridge_school_id);
                request.put("section_id", PPUConstants.bridge_section_id);
                request.put("section_name", PPUConstants.bridge_section_name);
            }
            // Always declares subjective-paper support. Like paper_type, it lies outside the
            // school block, so it is sent in every mode.
            request.put("is_subjective_paper_supported","1");
            request.put("paper_type", paperType);
            // The checksum is built from the same action string as the body; passing different
            // actions to the two would make the server reject the request.
            request.put("checksum", createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;

    }

    private String createChecksum(String action) {
        // Student type "2" is hard-coded here and in the body, so change both together. With user
        // "12", board "3", class "7", paper type "6" and subject "45" the action list request
        // hashes "12:2:3:7:SCHOOL_SUBJECT_PAPER_LIST:6:45:" followed by the uppercased salt parts.
        String checksum = user_id + ":2:" + board_id + ":" + class_id + ":" + action + ":" + paperType + ":"+subject_id+":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT";
        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }

    private void onPostExecuteWorkUpcoming(JSONObject response) {
        // Only the presence of "status" is checked, not its value. A reply with status but no or
        // an empty practice_test array does nothing: no pop-up and no listener call.
        if (response.has("status")) {
            if (response.has("practice_test")) {
                JSONArray jsonArray = response.optJSONArray("practice_test");
                if (jsonArray.length() > 0) {
                    addPreviousPaperModels(response);
                }
            }
        } else {
            Custom_Toast.sucess_pop_up(context, Constants.something_went_wrong, 5);
        }
    }

    /**
     * Shared by both parsing methods: addUpcomingPaperModels clears it first, while
     * addPreviousPaperModels only appends to it.
     */
    private ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels = new ArrayList<>();

    private void addUpcomingPaperModels(JSONObject response) {
        upcomingPreviousPaperModels.clear();
        JSONArray jsonArray = response.optJSONArray("practice_test");
        ArrayList<UpcomingTestModel> upcomingTestModels = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            UpcomingTestModel upcomingTestModel = new UpcomingTestModel();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            upcomingTestModel.setAttempt_status(jsonObject.optInt("attempt_status"));
            upcomingTestModel.setAssign_auto_id(jsonObject.optInt("assign_auto_id"));
            upcomingTestModel.setPaper_id(jsonObject.optInt("paper_id"));
            upcomingTestModel.setPaper_duration(jsonObject.optInt("paper_duration"));
            upcomingTestModel.setPaper_question_count(jsonObject.optInt("paper_question_count"));
            upcomingTestModel.setPaper_name(jsonObject.optString("paper_name"));
            upcomingTestModel.setPaper_start_time(jsonObject.optString("paper_start_time"));
            upcomingTestModel.setPaper_end_time(jsonObject.optString("paper_end_time"));
            upcomingTestModel.setPaper_assign_time(jsonObject.optString("paper_assign_time"));
            upcomingTestModel.setSubjectTestName(jsonObject.optString("subject_test_name"));
            upcomingTestModel.setIsAdaptiveTest(jsonObject.optString("isAdaptiveTest"));
            upcomingTestModel.setIs_subjective_type(jsonObject.optString("is_subjective_type"));
            upcomingTestModel.setIs_ques_time_bound(jsonObject.optString("is_ques_time_bound"));
            upcomingTestModels.add(upcomingTestModel);
            Collections.reverse(upcomingTestModels);
            upcomingPreviousPaperModels.add(new UpcomingPreviousPaperModel(upcomingTestModel));
        }
        currentTime = response.optString("currentTime");
        UpcomingPaperListModel upcomingPaperListModel = new UpcomingPaperListModel();
        upcomingPaperListModel.setStatus(response.optInt("status"));
        upcomingPaperListModel.setCurrentTime(currentTime);
        upcomingPaperListModel.setUpcomingTestModels(upcomingTestModels);
        // The listener receives the shared list itself and the server time string; with a null
        // listener the parsed results are discarded.
        if (weeklyUpcommingPaperList != null) {
            weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels, currentTime);
        }

    }

    /**
     * Turns each practice_test entry into a PreviousTestModel and wraps it in an
     * UpcomingPreviousPaperModel whose flag marks attempt status ids 1 and 2. The overall-rank
     * model is left at its defaults.
     */
    private void addPreviousPaperModels(JSONObject response) {
        PreviousTestModel previousTestModel;
        OverallrankModel overallrankModel = new OverallrankModel();
        JSONArray jsonArray = response.optJSONArray("practice_test");
        ArrayList<PreviousTestModel> previousTestModels = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            previousTestModel = new PreviousTestModel();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            previousTestModel.setAssign_auto_id(jsonObject.optInt("assign_auto_id"));
            previousTestModel.setPaper_id(jsonObject.optInt("paper_id"));
            previousTestModel.setPaper_name(jsonObject.optString("paper_name"));
            previousTestModel.setCategory_id(jsonObject.optInt("category_id"));
            previousTestModel.setCategory_name(jsonObject.optString("category_name"));
            previousTestModel.setUser_paper_start_time(jsonObject.optString("user_paper_start_time"));
            previousTestModel.setUser_paper_end_time(jsonObject.optString("user_paper_end_time"));
            previousTestModel.setPaper_start_time(jsonObject.optString("paper_start_time"));
            previousTestModel.setPaper_end_time(jsonObject.optString("paper_end_time"));
            previousTestModel.setPaper_duration(jsonObject.optInt("paper_duration"));
            previousTestModel.setAttempt_status(jsonObject.optString("attempt_status"));
            previousTestModel.setAttempt_status_id(jsonObject.optInt("attempt_status_id"));
            previousTestModel.setMarks(jsonObject.optString("marks"));
            previousTestModel.setReport_display_time(jsonObject.optInt("report_display_time"));
            previousTestModel.setSubjectTestName(jsonObject.optString("subject_test_name"));
            previousTestModel.setIs_subjective_type(jsonObject.optString("is_subjective_type"));
            previousTestModel.setIs_ques_time_bound(jsonObject.optString("is_ques_time_bound"));
            previousTestModel.setIsProctoringEnabled(jsonObject.optString("is_proctoring_enabled")); // TakeTestAsynTask reads it (null: NPE)
            if (response.has("currentTime")) {
                long currentTime = millisfromdate(response.optString("currentTime"));
                long reportTime = millisfromdate(previousTestModel.getPaper_end_time());
                long hour = 60 * 60 * 1000;
                int displayHours = previousTestModel.getReport_display_time();
                long reportDisplay = hour * displayHours;
                long reportDisplayTimeInMillis = reportTime + reportDisplay;

            }
            previousTestModels.add(previousTestModel);

            // optString turns a numeric id into text, so 2 and "2" both give "2" and set the flag
            // to true; 3 gives false, and an absent id gives "" and also false.
            if (jsonObject.optString("attempt_status_id").equalsIgnoreCase("1")||jsonObject.optString("attempt_status_id").equalsIgnoreCase("2") ) {
                upcomingPreviousPaperModels.add(new UpcomingPreviousPaperModel(previousTestModel, true));
            } else {

                upcomingPreviousPaperModels.add(new UpcomingPreviousPaperModel(previousTestModel, false));
            }
            // For "Attempted" entries, in any letter case, the shown start and end become the
            // user's own times; otherwise they are reset to the scheduled times set above.
            if (jsonObject.optString("attempt_status").equalsIgnoreCase("Attempted")) {
                previousTestModel.setPaper_start_time(jsonObject.optString("user_paper_start_time"));
                previousTestModel.setPaper_end_time(jsonObject.optString("user_paper_end_time"));
            } else {
                previousTestModel.setPaper_start_time(jsonObject.optString("paper_start_time"));
                previousTestModel.setPaper_end_time(jsonObject.optString("paper_end_time"));
            }
        }
        // optString yields "" when the server sent no currentTime, and that empty string is what
        // the listener then receives.
        currentTime = response.optString("currentTime");
        PreviousPaperListModel previousPaperListModel = new PreviousPaperListModel();
        previousPaperListModel.setStatus(response.optInt("status"));
        previousPaperListModel.setCurrentTime(currentTime);
        previousPaperListModel.setPreviousTestModels(previousTestModels);
        previousPaperListModel.setOverallrank(overallrankModel);
        if (weeklyUpcommingPaperList != null) {
            weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels, currentTime);
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and locale; text that fails
     * to parse is logged and yields 0.
     */
    private long millisfromdate(String Date) {
        long unixtimestamp = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = formatter.parse(Date);
            long timeInMilliseconds = date.getTime();
            unixtimestamp = timeInMilliseconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return unixtimestamp;
    }
}
