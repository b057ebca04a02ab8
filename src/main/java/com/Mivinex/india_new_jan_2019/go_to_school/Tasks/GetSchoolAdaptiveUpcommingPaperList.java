/*
 * Fetches a student's upcoming and then previous school-adaptive papers from the weekly test
 * endpoint, and hands one combined list to a WeeklyUpcommingPaperList callback. The constructor
 * reads the user, board and class ids from shared preferences and starts the upcoming request at
 * once. Parsing that reply fills upcomingPreviousPaperModels and currentTime. Only after it
 * returns is the previous-paper request sent; its entries are appended to the same list, which is
 * then delivered together with currentTime. Both requests build their body and MD5 checksum
 * through createJsonToPost, so they differ only in the action string.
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

public class GetSchoolAdaptiveUpcommingPaperList {

    /**
     * Used for preferences, connectivity checks, toasts and both API calls, so it must stay valid
     * until the second reply arrives.
     */
    private Context context;

    /**
     * paperType goes out as paper_type and is also hashed into the checksum. currentTime holds the
     * value from whichever reply was parsed last, and stays null if neither reply had entries to
     * parse.
     */
    private String paperType, user_id, board_id, class_id, currentTime;


    /**
     * Selects whether school_id, section_id and section_name come from the school-at-home
     * constants or from the student's own school constants.
     */
    private boolean is_school_at_home;

    /**
     * Shared by both replies: upcoming entries fill it first, previous entries are appended after
     * them, and the list itself is what the callback receives.
     */
    private ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels = new ArrayList<>();

    /**
     * May be null; every delivery checks it first, so a null listener just means no result is
     * reported.
     */
    private WeeklyUpcommingPaperList weeklyUpcommingPaperList;

    /**
     * Construction alone starts the network work, so callers make no further call. A preference
     * that is missing is sent as an empty string.
     */
    public GetSchoolAdaptiveUpcommingPaperList(Context context, String paperType,
                                               WeeklyUpcommingPaperList weeklyUpcommingPaperList
            , boolean is_school_at_home) {
        this.context = context;
        this.paperType = paperType;
        this.weeklyUpcommingPaperList = weeklyUpcommingPaperList;
        this.is_school_at_home = is_school_at_home;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        getUpcomingPaper();
    }

    /**
     * When offline, only a toast is shown; neither request is made and the callback is never
     * invoked.
     */
    private void getUpcomingPaper() {
        if (Check_Connection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context,
                    PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // This action string is also part of the checksum, so the body and the
                    // checksum always agree on it.
                    return createJsonToPost("school_adaptive_upcoming_papers").toString();
                }


                @Override
                public void onPostExecute(String s) {
                    try {
                        JSONObject response = new JSONObject(s);
                        onPostExecuteWorkUpcoming(response);
                        // Previous papers are requested only after the upcoming response parses,
                        // so upcoming entries always come first in the combined list. If that
                        // response is not valid JSON, the catch still fetches them.
                        getPreviousPaper();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getPreviousPaper();
                    }
                }
            });
        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * student_type is fixed at "2", matching the "2" hashed in createChecksum. If a put throws,
     * the partly filled object is still returned and posted.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", "2");
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("action", action);
            if (is_school_at_home) {
                jsonObject.put("school_id", PPUConstants.school_at_home_school_id);
                jsonObject.put("section_id", PPUConstants.school_at_home_section_id);
                jsonObject.put("section_name", PPUConstants.school_at_home_section_name);
            } else {
                jsonObject.put("school_id", PPUConstants.School_id);
                jsonObject.put("section_id", PPUConstants.Section_id);
                jsonObject.put("section_name", PPUConstants.Student_section);
            }
            jsonObject.put("paper_type", paperType);
            // The checksum covers user, board, class, action and paper type, but not the school or
            // section fields.
            jsonObject.put("checksum", createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Joins user_id, "2", board_id, class_id, action, paperType, the salt and a fixed suffix with
     * colons, uppercases the whole string, then takes its MD5. For user "u1", board "b", class
     * "c", action "school_adaptive_upcoming_papers" and paperType "x", the string starts
     * "U1:2:B:C:SCHOOL_ADAPTIVE_UPCOMING_PAPERS:X:".
     */
    private String createChecksum(String action) {
        String checksum = user_id + ":" + "2" + ":"
                + board_id + ":" + class_id + ":" + action + ":" + paperType + ":"
                + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_SECRET_PLACEHOLDER";
        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }

    /**
     * Only checks that a status key is present, not its value. Entries are parsed only when
     * upcoming_test has at least one element; an empty array leaves the shared list and
     * currentTime untouched.
     */
    private void onPostExecuteWorkUpcoming(JSONObject s) {
        if (s.has("status")) {
            if (s.has("upcoming_test") && s.optJSONArray("upcoming_test").length() > 0) {
                addUpcomingPaperModels(s);
            }
        } else {
            Custom_Toast.sucess_pop_up(context, Constants.something_went_wrong, 5);
        }
    }


    /**
     * Clears the shared list so the upcoming entries sit at its head. Each array element becomes
     * one UpcomingTestModel, and a missing key falls back to the opt defaults of 0 or "".
     */
    private void addUpcomingPaperModels(JSONObject s) {
        upcomingPreviousPaperModels.clear();
        JSONArray upcoming_test = s.optJSONArray("upcoming_test");
        ArrayList<UpcomingTestModel> upcomingTestModels = new ArrayList<>();
        for (int i = 0; i < upcoming_test.length(); i++) {
            UpcomingTestModel upcomingTestModel = new UpcomingTestModel();
            JSONObject jsonObject = upcoming_test.optJSONObject(i);
            upcomingTestModel.setAttempt_status(jsonObject.optInt("attempt_status"));
            upcomingTestModel.setAttempt_status_id(jsonObject.optString("attempt_status_id"));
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
            // The shared list receives entries in server order, one wrapper per element.
            upcomingPreviousPaperModels.add(new UpcomingPreviousPaperModel(upcomingTestModel));
        }
        // Records the upcoming reply's server time, which the previous reply replaces if it has
        // entries.
        currentTime = s.optString("currentTime");
        UpcomingPaperListModel upcomingPaperListModel = new UpcomingPaperListModel();
        upcomingPaperListModel.setStatus(s.optInt("status"));
        upcomingPaperListModel.setCurrentTime(currentTime);
        upcomingPaperListModel.setUpcomingTestModels(upcomingTestModels);
    }

    /**
     * Second step of the chain, also run when the upcoming reply failed to parse. Offline here
     * gives a Custom_Toast pop-up, and any parse or runtime failure shows the generic error pop-up
     * with no callback.
     */
    private void getPreviousPaper() {
        if (Check_Connection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2,
                    new GetDataFromPostAPIListener() {
                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost("school_adaptive_previous_papers").toString();
                        }

                        @Override
                        public void onPostExecute(String s) {
                            try {
                                JSONObject response = new JSONObject(s);
                                onPostExecuteWorkPrevious(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Custom_Toast.sucess_pop_up(context, Constants.something_went_wrong, 5);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Custom_Toast.sucess_pop_up(context, Constants.something_went_wrong, 5);
                            }
                        }
                    });
        } else {
            Custom_Toast.sucess_pop_up(context, Constants.internetNotAvailable, 5);
        }
    }

    /**
     * A status of 0 delivers the upcoming-only list. A status of 1 delivers through
     * addPreviousPaperModels, or the upcoming-only list when previous_test is empty. Any other status or a
     * missing status also yields no callback.
     */
    private void onPostExecuteWorkPrevious(JSONObject s) {
        if (s.has("status")) {
            if (s.optInt("status") == 1) {
                if (s.has("previous_test") && s.optJSONArray("previous_test").length() > 0) {
                    addPreviousPaperModels(s);
                } else if (weeklyUpcommingPaperList != null) {
                    weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels,
                            currentTime);
                }
            } else if (s.optInt("status") == 0) {
                if (weeklyUpcommingPaperList != null) {
                    weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels,
                            currentTime);
                }
            }
        }
    }

    /**
     * Turns each previous_test element into a PreviousTestModel and appends it after the upcoming
     * entries in the shared list. The callback then fires once, after the loop and the rank
     * parsing.
     */
    private void addPreviousPaperModels(JSONObject s) {
        OverallrankModel overallrankModel = new OverallrankModel();
        JSONArray previous_test = s.optJSONArray("previous_test");
        ArrayList<PreviousTestModel> previousTestModels = new ArrayList<>();
        boolean isReportVisible = false;
        for (int i = 0; i < previous_test.length(); i++) {
            PreviousTestModel testModel = new PreviousTestModel();
            JSONObject jsonObject = previous_test.optJSONObject(i);
            testModel.setAssign_auto_id(jsonObject.optInt("assign_auto_id"));
            testModel.setPaper_id(jsonObject.optInt("paper_id"));
            testModel.setPaper_name(jsonObject.optString("paper_name"));
            testModel.setCategory_id(jsonObject.optInt("category_id"));
            testModel.setCategory_name(jsonObject.optString("category_name"));
            testModel.setUser_paper_start_time(jsonObject.optString("user_paper_start_time"));
            testModel.setUser_paper_end_time(jsonObject.optString("user_paper_end_time"));
            testModel.setPaper_start_time(jsonObject.optString("paper_start_time"));
            testModel.setPaper_end_time(jsonObject.optString("paper_end_time"));
            testModel.setPaper_duration(jsonObject.optInt("paper_duration"));
            testModel.setAttempt_status(jsonObject.optString("attempt_status"));
            testModel.setAttempt_status_id(jsonObject.optInt("attempt_status_id"));
            testModel.setMarks(jsonObject.optString("marks"));
            testModel.setReport_display_time(jsonObject.optInt("report_display_time"));
            testModel.setSubjectTestName(jsonObject.optString("subject_test_name"));
            testModel.setIs_subjective_type(jsonObject.optString("is_subjective_type"));
            testModel.setIs_ques_time_bound(jsonObject.optString("is_ques_time_bound"));
            // The report window is checked only when the reply carries currentTime. Both times are
            // parsed with millisfromdate, so an unparseable value counts as 0 ms.
            if (s.has("currentTime")) {
                long time_left_paper_end = millisfromdate(s.optString("currentTime"));
                long PaperEndDate = millisfromdate(testModel.getPaper_end_time());
                // report_display_time is in minutes after the paper end time
                if (time_left_paper_end <=
                        PaperEndDate + (testModel.getReport_display_time() * 1 * 60 * 1000)) {
                    if (!isReportVisible) {
                        isReportVisible = true;
                    }
                }
            }
            previousTestModels.add(testModel);
            upcomingPreviousPaperModels.add(new UpcomingPreviousPaperModel(testModel));
        }

        // overallrank is optional. Without it, or when it is not an object, the
        // default-constructed OverallrankModel is kept. Percentile entries that lack keys yield
        // empty strings.
        if (s.has("overallrank")) {
            JSONObject overallrankObject = s.optJSONObject("overallrank");
            if (overallrankObject != null) {
                String message = overallrankObject.optString("message");
                String rank = overallrankObject.optString("rank");
                JSONArray rankpercentile = overallrankObject.optJSONArray("rankpercentile");
                ArrayList<RankpercentileObjectModel> rankpercentileObjectModels = new ArrayList<>();
                if (rankpercentile != null) {
                    if (rankpercentile.length() > 0) {
                        for (int j = 0; j < rankpercentile.length(); j++) {
                            JSONObject jsonObject = rankpercentile.optJSONObject(j);
                            String rankpercentiles = jsonObject.optString("percentile");
                            String paper_name = jsonObject.optString("paper_name");
                            rankpercentileObjectModels.add(new RankpercentileObjectModel(rankpercentiles,
                                    paper_name));
                        }
                    }
                }
                overallrankModel = new OverallrankModel(rank, message, rankpercentileObjectModels);
            }
        }

        // Replaces any upcoming currentTime with this reply's value, which is the one handed to
        // the callback.
        currentTime = s.optString("currentTime");
        PreviousPaperListModel previousPaperListModel = new PreviousPaperListModel();
        previousPaperListModel.setStatus(s.optInt("status"));
        previousPaperListModel.setCurrentTime(currentTime);
        previousPaperListModel.setPreviousTestModels(previousTestModels);
        previousPaperListModel.setOverallrank(overallrankModel);
        // Delivers the upcoming and previous entries together, in that order.
        if (weeklyUpcommingPaperList != null) {
            weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels,
                    currentTime);
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default locale and time zone and returns epoch
     * milliseconds. On a ParseException it returns 0, which puts that time far in the past for any
     * comparison.
     */
    private long millisfromdate(String paper_end_time) {
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault());
        Date mDate = null;
        try {
            mDate = dateFormat.parse(paper_end_time);
            long timeInMilliseconds = mDate.getTime();
            return timeInMilliseconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
