/*
 * Fetches a student's upcoming and previous test papers from the weekly-test endpoint in two
 * chained POST requests, then hands one merged list to a WeeklyUpcommingPaperList callback. The
 * constructor reads the user, board and class ids from shared preferences and starts the upcoming
 * request right away. That request's response handler moves on to the previous-paper request
 * whether or not the parse succeeded. Both requests build their body with createJsonToPost and
 * share two fields: upcomingPreviousPaperModels, which gets upcoming entries first and previous
 * ones appended after, and currentTime. The callback is fired only from the previous-paper path,
 * so with no network at either step it never fires.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.OverallrankModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.PreviousPaperListModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.PreviousTestModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.RankpercentileObjectModel;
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

import static com.Mivinex.Sysavan.Constants.PPUConstants.SALT_EMSCC_DASHBOARD;
import static com.Mivinex.Sysavan.Constants.PPUConstants.School_id;
import static com.Mivinex.Sysavan.Constants.PPUConstants.Section_id;
import static com.Mivinex.Sysavan.Constants.PPUConstants.Student_section;
import static com.Mivinex.Sysavan.Constants.PPUConstants.WEEKLY_TEST_URL_V2;
import static com.Mivinex.Sysavan.Constants.PPUConstants.bridge_school_id;
import static com.Mivinex.Sysavan.Constants.PPUConstants.bridge_section_id;
import static com.Mivinex.Sysavan.Constants.PPUConstants.bridge_section_name;
import static com.Mivinex.Sysavan.Constants.PPUConstants.foundation_school_id;
import static com.Mivinex.Sysavan.Constants.PPUConstants.foundation_section_id;
import static com.Mivinex.Sysavan.Constants.PPUConstants.foundation_section_name;
import static com.Mivinex.Sysavan.Constants.PPUConstants.isBridgeCourseMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.isFoundationMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.isGoToSchoolMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.isSchoolAtHomeMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.school_at_home_school_id;
import static com.Mivinex.Sysavan.Constants.PPUConstants.school_at_home_section_id;
import static com.Mivinex.Sysavan.Constants.PPUConstants.school_at_home_section_name;
import static com.Mivinex.Sysavan.Utility.WebUtils.getMD5EncryptedString;

public class GetUpcommingPaperList {

    /**
     * Used for network checks, toasts, preferences and the package lookup, and handed to each
     * request.
     */
    private Context context;
    /**
     * Preference values default to an empty string when unset, and are then sent and hashed into
     * the checksum as empty.
     */
    private String user_id;
    private String class_id;
    private String board_id;
    /**
     * Stays null if the package lookup fails, and then app_version and platform_type are left out
     * of the request body.
     */
    private PackageInfo pInfo;
    private String paperType;
    private String mSubjectId;
    /**
     * When true, subject_id is added both to the request body and to the checksum string, so the
     * two stay in step.
     */
    private boolean isUsedSubjectId;
    /**
     * Merged result shared by both responses: it is cleared when upcoming tests are parsed,
     * previous tests are appended after them, and the whole list goes to the callback.
     */
    private ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels = new ArrayList<>();
    private WeeklyUpcommingPaperList weeklyUpcommingPaperList;
    /**
     * Holds the server's currentTime from the latest parsed response, so the callback still gets
     * the upcoming response's value if the previous-paper response fails to parse.
     */
    private String currentTime;
    /**
     * Used only to save the teacher_id of parsed upcoming tests.
     */
    private SharedPreferences.Editor editor;

    /**
     * Constructing the object is enough to start both network calls, so callers should not call
     * anything else to trigger them.
     */
    public GetUpcommingPaperList(Context context, String paperTypes, WeeklyUpcommingPaperList weeklyUpcommingPaperList, String mSubjectIds, boolean isUsedSubjectsIds) {

        this.context = context;
        this.paperType = paperTypes;
        this.mSubjectId = mSubjectIds;
        this.isUsedSubjectId = isUsedSubjectsIds;
        this.weeklyUpcommingPaperList = weeklyUpcommingPaperList;

        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        user_id = prefs.getString(PPUConstants.USERID, "");
        board_id = prefs.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = prefs.getString(PPUConstants.USER_CLASS_ID, "");
        editor = SharedPrefrences.setPreferences(context);
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs last, after all fields are set, because the request body and checksum read them.
        getUpcomingPaper();

    }

    /**
     * With no network, this shows a toast and returns, so the previous-paper request never runs
     * and the callback is never invoked.
     */
    private void getUpcomingPaper() {
        if (Check_Connection.checkingMyNetworkConncetion(context))
            new GetDataFromPostAPI(context, WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("school_upcoming_paper_list").toString();
                }

                @Override
                public void onPostExecute(String response) {
                    // Both the success path and the JSONException path go on to getPreviousPaper,
                    // so a bad upcoming response still yields the previous papers.
                    try {
                        onPostExecuteWorkUpcoming(new JSONObject(response));
                        getPreviousPaper();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getPreviousPaper();
                    }
                }
            });
        else
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the body shared by both list requests, where only the action differs. A JSONException
     * is only printed, so the caller gets whatever keys were added before it.
     */
    private JSONObject createJsonToPost(String varficationType) {
        JSONObject jsonObject = new JSONObject();
        try {
            //these values are same for previous and upcomming Paper API call.
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", "2");
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("action", varficationType);
            
            
            // The mode flags are checked in order and the first true one supplies school, section
            // id and section name; if none is true, these three keys are omitted.
            if (isGoToSchoolMode) {
                jsonObject.put("school_id", School_id);
                jsonObject.put("section_id", Section_id);
                jsonObject.put("section_name",Student_section);
            }else  if(isSchoolAtHomeMode){
                jsonObject.put("school_id", school_at_home_school_id);
                jsonObject.put("section_id", school_at_home_section_id);
                jsonObject.put("section_name",school_at_home_section_name);
            }else if(isFoundationMode){
                jsonObject.put("school_id", foundation_school_id);
                jsonObject.put("section_id", foundation_section_id);
                jsonObject.put("section_name",foundation_section_name);
            }
            else if(isBridgeCourseMode){
                jsonObject.put("school_id", bridge_school_id);
                jsonObject.put("section_id", bridge_section_id);
                jsonObject.put("section_name",bridge_section_name);
            }
            
            jsonObject.put("is_subjective_paper_supported", "1");

            jsonObject.put("paper_type", paperType);

            if (isUsedSubjectId) {
                jsonObject.put("subject_id", mSubjectId);
            }

            if (pInfo != null) {
                jsonObject.put("app_version", pInfo.versionName);
                jsonObject.put("platform_type", "android");

            }

            // Added last, after all the fields it mirrors are in place.
            jsonObject.put("checksum", createChecksum(varficationType));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Joins user id, the fixed student type "2", board, class, action, paper type, the optional
     * subject id and the two salt values with colons, upper-cases the whole string, then
     * MD5-hashes it. For example, user "12", board "3", class "7", action
     * "school_upcoming_paper_list" and paper type "1" give a string that starts
     * "12:2:3:7:SCHOOL_UPCOMING_PAPER_LIST:1:", so the action is hashed in upper case even though
     * it is sent in lower case.
     */
    private String createChecksum(String verificationAction) {
        if (isUsedSubjectId) {
            return getMD5EncryptedString((user_id + ":" + "2" + ":" + board_id + ":" + class_id + ":" + verificationAction + ":" + paperType +":"+ mSubjectId + ":" + SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT").toUpperCase());
        } else {
            return getMD5EncryptedString((user_id + ":" + "2" + ":" + board_id + ":" + class_id + ":" + verificationAction + ":" + paperType + ":" + SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT").toUpperCase());

        }
    }

    /**
     * Only checks that a status key is present, not its value. If upcoming_test is absent or
     * empty, the shared list is left as it was.
     */
    private void onPostExecuteWorkUpcoming(JSONObject json) {

        if (json.has("status")) {

            if (json.has("upcoming_test") && json.optJSONArray("upcoming_test").length()>0) {
                addUpcomingPaperModels(json);
            }
        } else {
            // A missing status shows an error pop-up, but the caller still moves on to the
            // previous-paper request.
            Custom_Toast.sucess_pop_up(context, Constants.something_went_wrong, 5);
        }
    }

    /**
     * Clearing first makes upcoming tests the start of the merged list, ahead of the previous
     * tests appended later.
     */
    private void addUpcomingPaperModels(JSONObject json) {
        upcomingPreviousPaperModels.clear();
        JSONArray upcomingTestArray = json.optJSONArray("upcoming_test");
        ArrayList<UpcomingTestModel> upcomingTestModels = new ArrayList<>();
        if (upcomingTestArray != null && upcomingTestArray.length() > 0) {
            for (int i = 0; i < upcomingTestArray.length(); i++) {
                UpcomingTestModel upcomingTestModel = new UpcomingTestModel();
                JSONObject upcomingTestJson = upcomingTestArray.optJSONObject(i);
                upcomingTestModel.setAttempt_status(upcomingTestJson.optInt("attempt_status"));
                upcomingTestModel.setAttempt_status_id(upcomingTestJson.optString("attempt_status_id"));
                upcomingTestModel.setAssign_auto_id(upcomingTestJson.optInt("assign_auto_id"));
                upcomingTestModel.setPaper_id(upcomingTestJson.optInt("paper_id"));
                upcomingTestModel.setTeacher_id(upcomingTestJson.optString("teacher_id"));
                // Each test that carries teacher_id overwrites the stored value, so after the loop
                // the preference holds the teacher id of the last such test.
                if (upcomingTestJson.has("teacher_id")) {
                    editor.putString("teacher_id", upcomingTestJson.optString("teacher_id"));
                    editor.apply();
                }
                upcomingTestModel.setPaper_duration(upcomingTestJson.optInt("paper_duration"));
                upcomingTestModel.setPaper_question_count(upcomingTestJson.optInt("paper_question_count"));
                upcomingTestModel.setPaper_name(upcomingTestJson.optString("paper_name"));
                upcomingTestModel.setPaper_start_time(upcomingTestJson.optString("paper_start_time"));
                upcomingTestModel.setPaper_end_time(upcomingTestJson.optString("paper_end_time"));
                upcomingTestModel.setPaper_assign_time(upcomingTestJson.optString("paper_assign_time"));
                upcomingTestModel.setSubjectTestName(upcomingTestJson.optString("subject_test_name"));
                upcomingTestModel.setIsAdaptiveTest(upcomingTestJson.optString("isAdaptiveTest"));
                upcomingTestModel.setIs_subjective_type(upcomingTestJson.optString("is_subjective_type"));
                upcomingTestModel.setIs_ques_time_bound(upcomingTestJson.optString("is_ques_time_bound"));
                upcomingTestModel.setIsProctoringEnabled(upcomingTestJson.optString("is_proctoring_enabled"));
                upcomingTestModels.add(upcomingTestModel);
                Collections.reverse(upcomingTestModels);

                upcomingPreviousPaperModels.add(new UpcomingPreviousPaperModel(upcomingTestModel));
            }
        }
        // optString gives an empty string when currentTime is missing, and that empty value
        // replaces any earlier one.
        currentTime = json.optString("currentTime");
        UpcomingPaperListModel upcomingPaperListModel = new UpcomingPaperListModel();
        upcomingPaperListModel.setStatus(json.optInt("status"));
        upcomingPaperListModel.setCurrentTime(currentTime);
        upcomingPaperListModel.setUpcomingTestModels(upcomingTestModels);

    }

    /**
     * With no network, this shows a pop-up and the callback is not invoked, so the upcoming
     * results already parsed are not delivered.
     */
    private void getPreviousPaper() {
        if (Check_Connection.checkingMyNetworkConncetion(context))
            new GetDataFromPostAPI(context, WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("school_previous_paper_list").toString();
                }

                @Override
                public void onPostExecute(String response) {
                    try {
                        // Any exception, not only JSONException, falls back to delivering whatever
                        // was collected so far, together with the currentTime from the upcoming
                        // response.
                        onPostExecuteWorkPrevious(new JSONObject(response));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (weeklyUpcommingPaperList != null)
                            weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels, currentTime);
                    }

                }
            });
        else
            Custom_Toast.sucess_pop_up(context, Constants.internetNotAvailable, 5);
    }

    /**
     * Status 1 with a non-empty previous_test array parses the previous papers, which then deliver
     * the list themselves. Status 1 without previous tests, or status 0, delivers the
     * upcoming-only list. A missing status or any other value delivers nothing.
     */
    private void onPostExecuteWorkPrevious(JSONObject json) {
        if (json.has("status")) {
            if (json.optInt("status") == 1) {

                if (json.has("previous_test") && json.optJSONArray("previous_test").length()>0) {
                    addPreviousPaperModels(json);
                } else if (weeklyUpcommingPaperList != null) {
                    weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels, currentTime);
                }

            } else if (json.optInt("status") == 0) {
                if (weeklyUpcommingPaperList != null)
                    weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels, currentTime);
            }
        }
    }

    /**
     * Appends every previous test to the shared list after the upcoming ones, builds the
     * overall-rank data, then calls the callback once at the end.
     */
    private void addPreviousPaperModels(JSONObject json) {
        int flag = 0;
        OverallrankModel overallrankModel = new OverallrankModel();
        JSONArray previousTestArray = json.optJSONArray("previous_test");
        ArrayList<PreviousTestModel> previousTestModels = new ArrayList<>();
        if (previousTestArray != null && previousTestArray.length() > 0) {
            for (int i = 0; i < previousTestArray.length(); i++) {
                PreviousTestModel previousTestModel = new PreviousTestModel();
                JSONObject previousTestJson = previousTestArray.optJSONObject(i);
                previousTestModel.setAssign_auto_id(previousTestJson.optInt("assign_auto_id"));
                previousTestModel.setPaper_id(previousTestJson.optInt("paper_id"));
                previousTestModel.setPaper_name(previousTestJson.optString("paper_name"));
                previousTestModel.setCategory_id(previousTestJson.optInt("category_id"));
                previousTestModel.setCategory_name(previousTestJson.optString("category_name"));
                previousTestModel.setUser_paper_start_time(previousTestJson.optString("user_paper_start_time"));
                previousTestModel.setUser_paper_end_time(previousTestJson.optString("user_paper_end_time"));
                // These start and end times are provisional: the attempt_status check below always
                // replaces them.
                previousTestModel.setPaper_start_time(previousTestJson.optString("user_paper_start_time"));
                previousTestModel.setPaper_end_time(previousTestJson.optString("user_paper_end_time"));
                previousTestModel.setPaper_duration(previousTestJson.optInt("paper_duration"));
                previousTestModel.setAttempt_status(previousTestJson.optString("attempt_status"));
                previousTestModel.setAttempt_status_id(previousTestJson.optInt("attempt_status_id"));
                previousTestModel.setMarks(previousTestJson.optString("marks"));
                previousTestModel.setReport_display_time(previousTestJson.optInt("report_display_time"));
                previousTestModel.setSubjectTestName(previousTestJson.optString("subject_test_name"));
                previousTestModel.setIs_subjective_type(previousTestJson.optString("is_subjective_type"));
                previousTestModel.setIs_ques_time_bound(previousTestJson.optString("is_ques_time_bound"));
                // Tests marked "Attempted" (case-insensitive) show the user's own start and end
                // times. Every other status shows the paper's scheduled window.
                if (previousTestJson.optString("attempt_status").equalsIgnoreCase("Attempted")) {
                    previousTestModel.setPaper_start_time(previousTestJson.optString("user_paper_start_time"));
                    previousTestModel.setPaper_end_time(previousTestJson.optString("user_paper_end_time"));
                } else {
                    previousTestModel.setPaper_start_time(previousTestJson.optString("paper_start_time"));
                    previousTestModel.setPaper_end_time(previousTestJson.optString("paper_end_time"));
                }
                previousTestModel.setIsProctoringEnabled(previousTestJson.optString("is_proctoring_enabled"));
                if (json.has("currentTime")) {
                    if (millisfromdate(json.optString("currentTime")) <= millisfromdate(previousTestModel.getPaper_end_time()) + (previousTestModel.getReport_display_time() * 60 * 1000) && flag == 0) {
                        flag = 1;
                    }


                }
                // add to arrayList
                previousTestModels.add(previousTestModel);
                upcomingPreviousPaperModels.add(new UpcomingPreviousPaperModel(previousTestModel));

            }
        }
        // Without an overallrank object, the rank model stays the empty default created at the top
        // of this method.
        JSONObject overallrankJson = null;
        if (json.has("overallrank")) {
            overallrankJson = json.optJSONObject("overallrank");
        }

        if (overallrankJson != null) {
            String message = overallrankJson.optString("message");
            String rank = overallrankJson.optString("rank");

            JSONArray overallRankpercentiles = overallrankJson.optJSONArray("rankpercentile");

            ArrayList<RankpercentileObjectModel> overAllrankPercentileModel = new ArrayList<>();
            if (overallRankpercentiles != null && overallRankpercentiles.length() > 0) {
                for (int j = 0; j < overallRankpercentiles.length(); j++) {
                    JSONObject overallRankPercentilesObject = overallRankpercentiles.optJSONObject(j);
                    String percentile = overallRankPercentilesObject.optString("percentile");
                    String paper_name = overallRankPercentilesObject.optString("paper_name");
                    RankpercentileObjectModel rankpercentileObjectModel = new RankpercentileObjectModel(percentile, paper_name);
                    overAllrankPercentileModel.add(rankpercentileObjectModel);
                }
            }
            overallrankModel = new OverallrankModel(rank, message, overAllrankPercentileModel);
        }

        // Taken from the previous-paper response, so it replaces the upcoming response's time that
        // the callback would otherwise get.
        currentTime = json.optString("currentTime");
        PreviousPaperListModel previousPaperListModel = new PreviousPaperListModel();
        previousPaperListModel.setStatus(json.optInt("status"));
        previousPaperListModel.setCurrentTime(currentTime);
        previousPaperListModel.setPreviousTestModels(previousTestModels);
        previousPaperListModel.setOverallrank(overallrankModel);
        if (weeklyUpcommingPaperList != null)
            weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels, currentTime);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default locale and time zone. An unparseable
     * string returns 0.
     */
    private long millisfromdate(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date d = null;
        long milliSeconds = 0;

        try {
            d = f.parse(date);
            milliSeconds = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliSeconds;
    }
}
