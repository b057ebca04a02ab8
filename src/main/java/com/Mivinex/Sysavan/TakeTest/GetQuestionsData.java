/*
 * Fetches the question data for one test over HTTP and then opens the test screen, either directly
 * or after an instruction dialog. onPreExecute must run first because it loads the user, board and
 * class ids from shared preferences. doInBackground then uses fromWhichScreen to choose a request:
 * it builds a JSON body, adds an MD5 checksum made from those ids, and posts it to
 * CUSTOM_TEST_BASE_URL. The branch it takes sets one or more is* flags, and onPostExecute and the
 * dialog methods read those flags to decide what to show and which intent extras to send. The raw
 * response reaches TakeTestActivity through the static questiondata field, not through the intent.
 */
package com.Mivinex.Sysavan.TakeTest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GetQuestionsData extends AsyncTask<String, Void, String> {


    /**
     * Shared hand-off slot read by TakeTestActivity. Every path that starts that activity first
     * writes the response here. Because the field is static, the last task to write it wins.
     */
    public static String questiondata = "";
    /**
     * Chooses between the difficulty-wise action and the plain custom-test action in
     * getCustomTest. The same action name goes into both the checksum and the payload.
     */
    public boolean isCustomDifficultyLevel;
    /**
     * These flags are set only inside doInBackground's branches and are never reset. They carry
     * the chosen test kind to onPostExecute and to the dialogs, which read them on the UI thread
     * after the background work has finished.
     */
    private boolean isMockType;
    private boolean isWeeklyTest;
    private boolean isPreviousTest;
    private boolean isPredefinedTest;
    private boolean isParentTest;
    private boolean isCustomTest;
    private boolean isChapterTest;
    private boolean isCrashCourseWeeklyTest;
    private boolean isTopicWise;
    /**
     * Passed to TakeTestActivity as the TEST_SERVICE_TYPE extra. It stays null on the branches
     * that never assign it.
     */
    private String testServiceType;
    /**
     * Raw server reply. It starts as "", so if no branch of doInBackground matches, the task
     * returns an empty string.
     */
    private String resultt = "";
    private String serviceId;
    /**
     * Defaults to "" so that the predefined and parent payloads still carry an auto_assign_id key
     * when the constructor did not set one.
     */
    private String autoAssignId = "";
    private String difficultyLevelId;
    private String chapterName;
    private Context context;
    private SharedPreferences pref;
    private String title = "";
    private String titleText = "";
    private boolean isRandom;
    /**
     * Sent as test_time in the custom-test request.
     */
    private String customizeTime;
    /**
     * Sent unchanged as rack_info in the custom-test request.
     */
    private JSONArray rackInfoArray;
    /**
     * Stays 0 when the chosen constructor does not set it. Its value selects the branches in
     * doInBackground and onPostExecute and is also sent as course_flag.
     */
    private int courseTypeId;
    private String boardId, classId, userId;
    /**
     * Compared case-insensitively in doInBackground and onPostExecute. It must be non-null,
     * because equalsIgnoreCase is called on it directly.
     */
    private String fromWhichScreen;
    /**
     * Created in onPreExecute and hidden in onPostExecute's finally block, but only if it is
     * showing at that point.
     */
    private Dialog progress;

    private String paperId;
    private String paper_mode;
    private String subjectName;
    private String chapterId;


    /**
     * paperYear is appended to the previous-paper dialog title and also sent as the
     * PREVIOUS_PAPER_YEAR extra.
     */
    private String paperSet, paperYear;

    /**
     * True only for the two live-lecture constructors. It keeps those instances out of the
     * application-code branch in doInBackground, so "topic_live_lec" can reach
     * getRecordedTopicTest.
     */
    private boolean isTopicLiveLec;

    /**
     * Used as both the dialog title and the chapter_name extra for the live-lecture test.
     */
    private String liveLectTopicName;

    /**
     * Live-lecture constructor. courseTypeId stays 0 and serviceId stays null.
     */
    public GetQuestionsData(Context context, String topicName, String fromWhichScreen, String paperId) {
        this.isTopicLiveLec = true;
        this.context = context;
        this.liveLectTopicName = topicName;
        this.fromWhichScreen = fromWhichScreen;
        this.paperId = paperId;
    }

    /**
     * Live-lecture constructor that also records the course type.
     */
    public GetQuestionsData(Context context, String topicName, String fromWhichScreen, String paperId, int courseTypeId) {
        this.isTopicLiveLec = true;
        this.context = context;
        this.liveLectTopicName = topicName;
        this.fromWhichScreen = fromWhichScreen;
        this.paperId = paperId;
        this.courseTypeId = courseTypeId;
    }


    /**
     * Used for paper-id based tests such as predefined and parent tests. autoAssignId is later
     * sent as auto_assign_id and passed on as mock_auto_assign_id.
     */
    public GetQuestionsData(Context context, String fromWhichScreen, String paperId, String serviceId, String autoAssignId) {
        this.context = context;
        this.serviceId = serviceId;
        this.autoAssignId = autoAssignId;
        this.fromWhichScreen = fromWhichScreen;
        this.paperId = paperId;
    }


    /**
     * Chapter and previous-paper constructor. courseTypeId stays 0, so the previous-paper dialog
     * sets no subtitle and course_flag is sent as 0.
     */
    public GetQuestionsData(Context context, String fromWhichScreen,
                            String serviceId, String chapterId,
                            String subjectName, String chapterName,
                            String paperId, String paperYear, String paperSet) {
        this.context = context;
        this.fromWhichScreen = fromWhichScreen;
        this.serviceId = serviceId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.subjectName = subjectName;
        this.paperId = paperId;
        this.paperSet = paperSet;
        this.paperYear = paperYear;
    }

    /**
     * Same as the previous constructor, with the course type stored in courseTypeId.
     */
    public GetQuestionsData(Context context, String fromWhichScreen, String serviceId, String chapterId, String subjectName, String chapterName, String paperId, String paperYear, String paperSet, int courseId) {
        this.context = context;
        this.fromWhichScreen = fromWhichScreen;
        this.serviceId = serviceId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.subjectName = subjectName;
        this.paperId = paperId;
        this.paperSet = paperSet;
        this.paperYear = paperYear;
        this.courseTypeId = courseId;
    }


    // for custom test
    public GetQuestionsData(Context context, String fromWhichScreen,
                            String serviceId, String customizeTime, String difficultyLevelId,
                            JSONArray rackInfoArray, boolean isRandom, boolean isCustomDifficultyLevel) {
        // Custom-test inputs. paperId stays null and courseTypeId stays 0, so the request sends
        // course_flag 0.
        this.context = context;
        this.serviceId = serviceId;
        this.fromWhichScreen = fromWhichScreen;
        this.customizeTime = customizeTime;
        this.isRandom = isRandom;
        this.isCustomDifficultyLevel = isCustomDifficultyLevel;
        this.difficultyLevelId = difficultyLevelId;
        this.rackInfoArray = rackInfoArray;
    }


    /**
     * Runs on the UI thread before doInBackground. Every checksum built later depends on the three
     * ids read here, and pref is kept so that the weekly request, the NEET dialog and the Firebase
     * logging can reuse it.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //Getting preferences values from Shared preference
        pref = SharedPrefrences.getPreferences(context);
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        userId = pref.getString(PPUConstants.USERID, "");
        // The progress dialog is only created when there is a context. onPostExecute handles a
        // null progress.
        if (context != null) {
            progress = Util.CustomIndoProgress(context);
        }

    }

    /**
     * Dispatches on fromWhichScreen. The named screens are tested first. Any other value falls
     * into the APPLICATION_CODE 5 branch when its condition holds, and "topic_live_lec" is reached
     * only when that branch is skipped. The params argument is not read. The method returns
     * whatever ended up in resultt.
     */
    @Override
    protected String doInBackground(String... params) {

        try {
            if (fromWhichScreen.equalsIgnoreCase("mock_test")) {
                getMainMockTest();
            } else if (fromWhichScreen.equalsIgnoreCase("Previous_Paper")) {
                getPreviousPaperTest();
            } else if (fromWhichScreen.equalsIgnoreCase("PRE_DEFINED_TEST")) {
                getPredefinedTest();
            } else if (fromWhichScreen.equalsIgnoreCase("PARENT_TEST")) {
                getParentTest();
            } else if (fromWhichScreen.equalsIgnoreCase("CUSTOM_TEST")) {
                getCustomTest();
            } else if (fromWhichScreen.equalsIgnoreCase("Weekly_Test_Advance") || fromWhichScreen.equalsIgnoreCase("Crash_course_Weekly_Test")) {
                if (fromWhichScreen.equalsIgnoreCase("Crash_course_Weekly_Test"))
                    isCrashCourseWeeklyTest = true;
                getWeeklyTest();
            } else if (PPUConstants.APPLICATION_CODE == 5 && (courseTypeId == 2 || courseTypeId == 4 || courseTypeId == 5) && !isTopicLiveLec) {

                // Mock_Test_Advance is treated as a mock test, so onPostExecute takes its mock
                // branch.
                if (fromWhichScreen.equalsIgnoreCase("Mock_Test_Advance")) {

                    isMockType = true;
                    testServiceType = "mock_test";

                    // Courses 4 and 5 first fetch only the instructions. onPostExecute then shows
                    // paperTestDialogForNEET, whose start button fetches the questions with the
                    // paper_id from this reply. Course 2 fetches the question detail directly, and
                    // the activity is then opened without a dialog.
                    if (courseTypeId == 4 || courseTypeId == 5) {

                        // The fields are joined with colons in a fixed order, upper-cased, then
                        // hashed. For example, user "7", board "3", class "11" and course 4 give
                        // "7:2:3:11:MOCK_TEST_INSTRUCTIONS:13:4:" followed by the salt and the
                        // key. Changing any value or the order changes the hash.
                        String checksum = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + boardId + ":" + classId + ":" + "mock_test_instructions" + ":" + "13" + ":" + courseTypeId + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER").toUpperCase());

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("user_id", userId);
                        jsonObject.put("student_type", "2");
                        jsonObject.put("board_id", boardId);
                        jsonObject.put("class_id", classId);
                        jsonObject.put("course_flag", courseTypeId);
                        jsonObject.put("action", "mock_test_instructions");
                        jsonObject.put("paper_type", "13");
                        jsonObject.put("checksum", checksum);

                        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);

                    } else
                        resultt = WebUtils.getPostResponce(testJsonObject("mock_test_detail", "13").toString(), PPUConstants.CUSTOM_TEST_BASE_URL);
                } else {
                    // Every other screen name here counts as a chapter test. Only the single and
                    // multiple chapter variants are marked topic-wise.
                    isChapterTest = true;
                    if (fromWhichScreen.equalsIgnoreCase("Single_Chapter_Test")) {
                        isTopicWise = true;
                        testServiceType = "single_chapter_test";
                    } else if (fromWhichScreen.equalsIgnoreCase("Multiple_Chapter_Test")) {
                        isTopicWise = true;
                        testServiceType = "multiple_chapter_test";
                    } else
                        testServiceType = "mock_test";
                    // chapterId must be a non-null, comma-separated list of integers, such as
                    // "12,15", which becomes [12,15]. A non-numeric piece throws
                    // NumberFormatException, and the JSONException handler below does not catch
                    // it.
                    String[] tempId = chapterId.split(",");
                    JSONArray ids = new JSONArray();
                    for (String s : tempId) {
                        ids.put(Integer.parseInt(s));
                    }
                    // The checksum uses the raw chapterId text, e.g. "12,15", rather than the
                    // parsed array. It includes serviceId but not the board or class id.
                    String checksum = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + "get_chapter_test_questions" + ":" + chapterId + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER").toUpperCase());

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("student_id", userId);
                    jsonObject.put("container_id", ids);
                    // student_type is sent as the integer 2, while the checksum text uses the
                    // string "2".
                    jsonObject.put("student_type", Integer.parseInt("2"));
                    jsonObject.put("service_id", serviceId);
                    jsonObject.put("action", "get_chapter_test_questions");
                    jsonObject.put("checksum", checksum);

                    resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);
                }
            } else if (fromWhichScreen.equalsIgnoreCase("topic_live_lec")) {
                getRecordedTopicTest();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultt;

    }

    ////Custom Test

    private void getCustomTest() throws JSONException {

        // Custom-test request. The checksum and the payload must name the same action, so both are
        // chosen from isCustomDifficultyLevel.
        String checksum;
        isCustomTest = true;
        if (isCustomDifficultyLevel) {

            // Checksum layout: user, "2", board, class, action, serviceId, then salt and key. The
            // test settings in the body are not part of the hash.
            checksum = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + boardId + ":" + classId + ":" + "custom_test_topic_difficulty_wise_questions" + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER").toUpperCase());

        } else {

            checksum = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + boardId + ":" + classId + ":" + "custom_test_question_data" + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER").toUpperCase());
        }
        if (fromWhichScreen.equalsIgnoreCase("PARENT_TEST")) {
            paper_mode = "2";
        } else
            paper_mode = "1";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("student_type", Integer.parseInt("2"));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("course_flag", courseTypeId);
        jsonObject.put("service_id", serviceId);
        jsonObject.put("paper_mode", paper_mode);
        if (isCustomDifficultyLevel) {

            jsonObject.put("action", "custom_test_topic_difficulty_wise_questions");
        } else {

            jsonObject.put("action", "custom_test_question_data");
        }
        // app_name and platform are fixed strings and are not included in the checksum.
        jsonObject.put("app_name", "Learning App");
        jsonObject.put("platform", "Android");
        jsonObject.put("rack_info", rackInfoArray);
        jsonObject.put("test_time", customizeTime);
        // The random_ques_flag key is only present when random ordering was requested. Otherwise
        // it is left out entirely rather than sent as 0.
        if (isRandom) {
            jsonObject.put("random_ques_flag", 1);
        }
        // Sent even when it is null. In that case org.json's put removes the key, so the key is
        // absent from the body.
        jsonObject.put("difficulty_master_id", difficultyLevelId);
        jsonObject.put("checksum", checksum);

        Log.e("custem_q_data", String.valueOf(jsonObject));
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);

    }

    /**
     * Predefined-test request. The checksum covers paperId and serviceId but not autoAssignId or
     * the course, even though both of those are sent in the body.
     */
    private void getPredefinedTest() throws JSONException {

        isPredefinedTest = true;
        String checksum = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + boardId + ":" + classId + ":" + "getCustomTestByPaperId" + ":" + paperId + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER").toUpperCase());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("student_type", Integer.parseInt("2"));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("action", "getCustomTestByPaperId");
        jsonObject.put("paper_id", paperId);
        jsonObject.put("course_flag", courseTypeId);
        jsonObject.put("service_id", serviceId);
        jsonObject.put("auto_assign_id", autoAssignId);
        jsonObject.put("checksum", checksum);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);

    }

    /**
     * Sends exactly the same request as getPredefinedTest. Only the flag set here differs, and it
     * later changes the dialog title and the intent extra.
     */
    private void getParentTest() throws JSONException {
        isParentTest = true;
        String checksum = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + boardId + ":" + classId + ":" + "getCustomTestByPaperId" + ":" + paperId + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER").toUpperCase());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("student_type", Integer.parseInt("2"));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("action", "getCustomTestByPaperId");
        jsonObject.put("paper_id", paperId);
        jsonObject.put("course_flag", courseTypeId);
        jsonObject.put("service_id", serviceId);
        jsonObject.put("auto_assign_id", autoAssignId);
        jsonObject.put("checksum", checksum);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);

    }

    /**
     * Live-lecture test request. It uses paper type 16 in both the checksum and the body, together
     * with paperId.
     */
    private void getRecordedTopicTest() throws JSONException {
        String checksum = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + boardId + ":" + classId + ":" + "live_lecture_test_detail" + ":" + "16" + ":" + paperId + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER").toUpperCase());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("student_type", Integer.parseInt("2"));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("action", "live_lecture_test_detail");
        jsonObject.put("paper_type", Integer.parseInt("16"));
        jsonObject.put("paper_id", paperId);
        jsonObject.put("checksum", checksum);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);

    }

    /**
     * Weekly-test request. serviceId is sent as assign_auto_id and also comes first in the
     * checksum text. The user id is read from preferences again, using the same key as userId.
     */
    private void getWeeklyTest() throws JSONException {

        isWeeklyTest = true;
        //Weekly Test
        String checksumKey = serviceId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + "take_test_detail" + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER";
        String checksum = WebUtils.getMD5EncryptedString(checksumKey.toUpperCase());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("assign_auto_id", serviceId);
        jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
        jsonObject.put("student_type", Integer.parseInt("2"));
        // student_name is sent in the body but is not part of the checksum.
        jsonObject.put("student_name", pref.getString(PPUConstants.USERNAME, ""));
        jsonObject.put("action", "take_test_detail");
        jsonObject.put("checksum", checksum);

        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);


    }

    /**
     * Previous-year paper request. It uses the shared body and checksum builder with paper type
     * 15.
     */
    private void getPreviousPaperTest() {

        isPreviousTest = true;
        testServiceType = "past_year_paper_ques";

        resultt = WebUtils.getPostResponce(testJsonObject("previous_year_paper_detail", "15").toString(), PPUConstants.CUSTOM_TEST_BASE_URL);
    }

    /**
     * Plain mock-test request. It uses the shared builder with paper type 13, the same type used
     * on the advanced mock-detail path.
     */
    private void getMainMockTest() {

        isMockType = true;
        testServiceType = "mock_test";
        resultt = WebUtils.getPostResponce(testJsonObject("mock_test_detail", "13").toString(), PPUConstants.CUSTOM_TEST_BASE_URL);
    }


    /**
     * Runs on the UI thread with the string doInBackground returned, which is the same value as
     * resultt. A single test-kind branch runs, chosen by the flags in order. Any exception is
     * printed, and the progress dialog is still hidden in the finally block.
     */
    @Override
    protected void onPostExecute(final String questiondata) {
        super.onPostExecute(questiondata);

        try {
            if (isMockType) {
                // Course 4 always gets the NEET instruction dialog. Course 5 gets it only from
                // Mock_Test_Advance. A "mock_test" screen with course 5 goes to the direct launch
                // below instead.
                if (courseTypeId == 4 || (courseTypeId == 5 && fromWhichScreen.equalsIgnoreCase("Mock_Test_Advance"))) {
                    String status = "";
                    String message = "";

                    // If the reply is not JSON or has no status, status stays "" and neither
                    // branch below runs, so no dialog appears.
                    try {
                        status = new JSONObject(questiondata).getString("status");
                        message = new JSONObject(questiondata).optString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The dialog receives resultt, which holds the same instruction reply.
                    if (status.equalsIgnoreCase("1")) {

                        paperTestDialogForNEET(context, resultt, serviceId);
                    } else if (status.equalsIgnoreCase("0") && (message != null && !message.equalsIgnoreCase(""))) {

                    }

                } else {
                    // Direct launch for mock tests: the reply goes into the static slot before
                    // TakeTestActivity starts. Only course 2 also finishes the current screen,
                    // which requires the context to be an Activity.
                    GetQuestionsData.questiondata = questiondata;
                    Intent intent = new Intent(context, TakeTestActivity.class);
                    intent.putExtra("is_mock_test", isMockType);
                    intent.putExtra("Service_Id_Practice_Test", serviceId);
                    intent.putExtra(PPUConstants.TEST_SERVICE_TYPE, testServiceType);
                    intent.putExtra("courseId", String.valueOf(courseTypeId));

                    intent.putExtra("fromWhichScreen", fromWhichScreen);
                    context.startActivity(intent);
                    if (courseTypeId == 2) {
                        ((Activity) context).finish();
                    }
                }
            } else if (fromWhichScreen.equalsIgnoreCase("topic_live_lec")) {
                // An empty or null reply does nothing. Otherwise the test opens with
                // assign_auto_id from the reply as its service id, and the host Activity is
                // finished.
                if (resultt != null && !resultt.isEmpty()) {
                    title = liveLectTopicName;
                    GetQuestionsData.questiondata = resultt;
                    Intent intent = new Intent(this.context, TakeTestActivity.class);
                    try {
                        intent.putExtra("Service_Id_Practice_Test", new JSONObject(questiondata).optString("assign_auto_id"));
                        intent.putExtra("chapter_name", liveLectTopicName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("is_topic_live_lec", true);
                    intent.putExtra(PPUConstants.TITLE, title);
                    intent.putExtra("fromWhichScreen", fromWhichScreen);
                    this.context.startActivity(intent);
                    ((Activity) this.context).finish();
                }
            } else if (isPreviousTest || isWeeklyTest) {

                // The dialog is shown unless status is exactly "0". A reply with no status field
                // yields "" from optString, so the dialog still opens.
                try {
                    if (!new JSONObject(resultt).optString("status").equalsIgnoreCase("0"))
                        paperTestDialog(context, resultt, serviceId, chapterId, testServiceType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else if (isPredefinedTest) {
                //It is Pre defined Test
                preDefinedTestInstructionDialog(context, resultt);
            } else if (isParentTest) {
                //It is Parent assign Test
                preDefinedTestInstructionDialog(context, resultt);
            } else if (isCustomTest) {
                //It is Custom Test
                JSONObject jsonObject = null;
                // The static slot is filled before validation, so it holds even a rejected reply.
                GetQuestionsData.questiondata = resultt;
                try {
                    jsonObject = new JSONObject(questiondata);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty reply, or one that does not parse as JSON, produces a generic toast
                // instead of a dialog.
                if (questiondata.equalsIgnoreCase("") || jsonObject == null) {
                    Toast.makeText(context, "Insufficient Question!", Toast.LENGTH_SHORT).show();
                } else if (jsonObject.optString("status").equalsIgnoreCase("0")) {

                    if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                        String message = jsonObject.optString("message");
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                } else {

                    // Any status other than "0" counts as success and opens the instruction
                    // dialog.
                    preDefinedTestInstructionDialog(context, resultt);
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Hiding the progress dialog in finally ensures it also goes away after an exception.
            if (progress != null && progress.isShowing()) {

                Util.hideProgressDialog(progress);
            }
        }
    }


    /**
     * Shared checksum: user, "2", board, class, action, paper type, paperId, course, salt and key
     * are joined with colons, upper-cased, then hashed with MD5. For example, paper type "15",
     * paperId "40" and course 1 give "...:PREVIOUS_YEAR_PAPER_DETAIL:15:40:1:...". A null paperId
     * is written into the text as "NULL".
     */
    private String testCheckSum(String action, String paperType) {
        String checkSumText = userId + ":" + "2" + ":" + boardId + ":" + classId + ":" + action + ":" + paperType + ":" + paperId + ":" + courseTypeId + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER";
        String checksum = WebUtils.getMD5EncryptedString(checkSumText.toUpperCase());
        return checksum;
    }

    /**
     * Builds the body that matches testCheckSum, field for field. paperType must be numeric,
     * because Integer.parseInt throws NumberFormatException and only JSONException is caught here.
     * A JSON error returns a partly filled object.
     */
    private JSONObject testJsonObject(String action, String paperType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("student_type", Integer.parseInt("2"));
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", classId);
            jsonObject.put("course_flag", courseTypeId);
            jsonObject.put("action", action);
            jsonObject.put("paper_type", Integer.parseInt(paperType));
            jsonObject.put("paper_id", paperId);
            jsonObject.put("checksum", testCheckSum(action, paperType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Instruction dialog for previous-paper and weekly tests. It reads the duration, question
     * count and instructions from the reply, sets the title from the flags, and starts
     * TakeTestActivity from its start button without finishing the current screen.
     */
    public void paperTestDialog(final Context context, final String response, final String serviceId, final String containerId, String testServiceType) {

        final Dialog dialog;
        // Tablets get a different dialog style. The phone style is shared with the other dialogs.
        if (isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(context, R.style.Instruction_Dialog);

        }
        // The transparent window background lets the rounded layout show without the default
        // dialog frame behind it.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.instruction_dialog_iit_chapter_test_layout, null);

        ImageView banner_icon = (ImageView) dialogView.findViewById(R.id.banner_icon);
        banner_icon.setImageResource(R.drawable.create_your_test_popup_icon);
        final TextView txt_title = (TextView) dialogView.findViewById(R.id.txt_title);
        final TextView txt_sub_subject = (TextView) dialogView.findViewById(R.id.txt_sub_subject);
        final TextView txt_min = (TextView) dialogView.findViewById(R.id.txt_min);
        final TextView txt_total_questions = (TextView) dialogView.findViewById(R.id.txt_total_questions);
        final HtmlTextView tx_instructions = (HtmlTextView) dialogView.findViewById(R.id.tx_instructions);
        TextView txt_question = (TextView) dialogView.findViewById(R.id.txt_question);
        TextView txt_minutes = (TextView) dialogView.findViewById(R.id.txt_minutes);
        TextView instruction_text = (TextView) dialogView.findViewById(R.id.instruction_text);
        TextView start_test = (TextView) dialogView.findViewById(R.id.start_test);
        final ImageView cancel = (ImageView) dialogView.findViewById(R.id.cancel);
        TextView txt_skipped = (TextView) dialogView.findViewById(R.id.txt_skipped);
        TextView txt_attempted = (TextView) dialogView.findViewById(R.id.txt_attempted);
        TextView txt_active = (TextView) dialogView.findViewById(R.id.txt_active);
        TextView txt_not_visited = (TextView) dialogView.findViewById(R.id.txt_not_visited);
        TextView txt_txt_mark_for_review = (TextView) dialogView.findViewById(R.id.txt_txt_mark_for_review);
        TextView txt_save_mark_for_review = (TextView) dialogView.findViewById(R.id.txt_save_mark_for_review);


        // Label texts come from Constants rather than string resources.
        txt_skipped.setText(Constants.skipped);
        txt_attempted.setText(Constants.attempted);
        txt_active.setText(Constants.active);
        txt_not_visited.setText(Constants.not_visited);
        txt_txt_mark_for_review.setText(Constants.mark_for_review);
        txt_save_mark_for_review.setText(Constants.save_for_for_review);
        start_test.setText(Constants.start_createtest);
        txt_question.setText(Constants.question_text);
        txt_minutes.setText(Constants.minutes_text);
        instruction_text.setText(Constants.instruction_text);


        GenericFontManager.setFontFamily(context, txt_title, 1);
        GenericFontManager.setFontFamily(context, instruction_text, 1);
        GenericFontManager.setFontFamily(context, txt_sub_subject, 2);
        GenericFontManager.setFontFamily(context, txt_total_questions, 1);
        GenericFontManager.setFontFamily(context, txt_min, 2);
        GenericFontManager.setFontFamily(context, tx_instructions, 2);
        GenericFontManager.setFontFamily(context, start_test, 2);
        GenericFontManager.setFontFamily(context, txt_question, 3);
        GenericFontManager.setFontFamily(context, txt_minutes, 3);
        GenericFontManager.setFontFamily(context, txt_attempted, 3);
        GenericFontManager.setFontFamily(context, txt_skipped, 3);
        GenericFontManager.setFontFamily(context, txt_active, 3);
        GenericFontManager.setFontFamily(context, txt_not_visited, 3);
        GenericFontManager.setFontFamily(context, txt_txt_mark_for_review, 3);
        GenericFontManager.setFontFamily(context, txt_save_mark_for_review, 3);


        String paperTime = "";
        try {

            // Previous and weekly replies nest the duration inside paperJson. If paperJson is
            // missing, optJSONObject returns null and the resulting NullPointerException escapes
            // this JSONException handler. onPostExecute's catch then swallows it, and no dialog
            // appears.
            if (isPreviousTest || isWeeklyTest) { // previous paper or weekly test
                paperTime = new JSONObject(response).optJSONObject("paperJson").optString("timeDuration");
            } else {
                paperTime = new JSONObject(response).optString("timeDuration");
            }

            // When per-subject configuration is present, only the first key the iterator yields is
            // used for the question count and the instructions.
            if (new JSONObject(response).has("service_config_instructions")) {
                if (new JSONObject(response).has("service_config_instructions")) {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("service_config_instructions");
                    Iterator<String> iterator = jsonObject.keys();
                    if (iterator.hasNext()) {
                        JSONObject mainSubject = jsonObject.getJSONObject((iterator.next()));
                        if (mainSubject.has("no_of_questions"))
                            txt_total_questions.setText(mainSubject.optString("no_of_questions"));
                        if (mainSubject.has("comm_instruction"))
                            tx_instructions.setHtml(mainSubject.optString("comm_instruction"), new HtmlResImageGetter(tx_instructions));

                    }
                } else {
                    txt_total_questions.setText(new JSONObject(response).optString("total_no_ques") != null ? new JSONObject(response).optString("total_no_ques") : "");
                    tx_instructions.setHtml(new JSONObject(response).optString("instruction") != null ? new JSONObject(response).optString("instruction") : "", new HtmlResImageGetter(tx_instructions));
                }
            } else if (new JSONObject(response).has("paperJson")) {
                // The question count is the size of paperJson.data; for example, 90 entries show
                // "90". A missing instruction1 makes getString throw, and the error is caught
                // here.
                JSONArray jsonArray = new JSONObject(response).optJSONObject("paperJson").optJSONArray("data");
                txt_total_questions.setText("" + jsonArray.length());
                tx_instructions.setHtml(new JSONObject(response).optJSONObject("paperJson").getString("instruction1") != null ? new JSONObject(response).optJSONObject("paperJson").getString("instruction1") : "", new HtmlResImageGetter(tx_instructions));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Set after the try block, so a duration read before a later JSON error still appears.
        txt_min.setText(paperTime);


        if (isPreviousTest) {
            // The title is the previous-papers label followed directly by paperYear, with no
            // separator. A null paperYear shows as "null".
            txt_title.setText(Constants.previous_year_papers_tittle + paperYear);
            banner_icon.setImageResource(R.drawable.nd_prev_dialog_icon);

            // Only courses 1, 2 and 4 get a subtitle. Any other course keeps the layout's default
            // text.
            if (courseTypeId == 1) {

                txt_sub_subject.setText(Constants.jee_main);
            } else if (courseTypeId == 2) {
                txt_sub_subject.setText(Constants.jee_advanced);
            } else if (courseTypeId == 4) {

                txt_sub_subject.setText(Constants.neet);
            }
        } else if (isWeeklyTest) {

            banner_icon.setImageResource(R.drawable.create_your_test_popup_icon);
            // The weekly title comes from subjectName, which only the chapter constructors set.
            txt_title.setText(subjectName);
            txt_sub_subject.setText("");

        }
        // The dialog cannot be cancelled, so the cancel icon and the start button are the only
        // ways to close it.
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animZoomOutIn = AnimationUtils.loadAnimation(context, R.anim.zoom_out_in);
                cancel.startAnimation(animZoomOutIn);
                // The zoom animation starts, but the dialog is dismissed right away without
                // waiting for it to finish.
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        //Start_Test_Code;
        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Animation animZoomOutIn = AnimationUtils.loadAnimation(context, R.anim.zoom_out_in);
                    start_test.startAnimation(animZoomOutIn);
                    if (dialog.isShowing())
                        dialog.dismiss();

                    // The captured reply is stored again at click time, because another task may
                    // have replaced the static value since the dialog opened.
                    GetQuestionsData.questiondata = response;
                    Intent intent = new Intent(context, TakeTestActivity.class);
                    intent.putExtra("is_mock_test", isMockType);
                    if (isPreviousTest) { // if test is previous Paper Test
                        intent.putExtra("PREVIOUS_PAPER_YEAR", paperYear);
                        intent.putExtra("is_previous_test", isPreviousTest);
                        intent.putExtra("courseId", String.valueOf(courseTypeId));
                    } else if (isWeeklyTest) {
                        intent.putExtra("IS_WEEKLY_TEST", isWeeklyTest);
                        intent.putExtra("CRASH_COURSE_WEEKLY_TEST", isCrashCourseWeeklyTest);
                    }
                    intent.putExtra("Service_Id_Practice_Test", serviceId);
                    // The container id is the chapterId given to the constructor, so it is null
                    // for constructors that do not set it.
                    intent.putExtra("Container_Id_Practice_Test", containerId);
                    intent.putExtra(PPUConstants.TEST_SERVICE_TYPE, testServiceType);
                    intent.putExtra("fromWhichScreen", fromWhichScreen);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //Neet

    public void paperTestDialogForNEET(final Context context, final String response, final String serviceId) {

        // NEET-style mock dialog. It shows data from the instruction reply. Its start button sends
        // a second request for the questions, and TakeTestActivity opens only when that reply
        // arrives.
        final Dialog dialog;
        if (isTablet(context)) {
            // Uses the plain tablet style, unlike the tab2 style used by the other two dialogs.
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab);
        } else {
            dialog = new Dialog(context, R.style.Instruction_Dialog);

        }
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.instruction_dialog_iit_chapter_test_layout, null);

        ImageView banner_icon = (ImageView) dialogView.findViewById(R.id.banner_icon);
        banner_icon.setImageResource(R.drawable.nd_ic_mock_test);
        final TextView txt_title = (TextView) dialogView.findViewById(R.id.txt_title);
        final TextView txt_sub_subject = (TextView) dialogView.findViewById(R.id.txt_sub_subject);
        final TextView txt_min = (TextView) dialogView.findViewById(R.id.txt_min);
        final TextView txt_total_questions = (TextView) dialogView.findViewById(R.id.txt_total_questions);
        final HtmlTextView tx_instructions = (HtmlTextView) dialogView.findViewById(R.id.tx_instructions);
        TextView txt_question = (TextView) dialogView.findViewById(R.id.txt_question);
        TextView txt_minutes = (TextView) dialogView.findViewById(R.id.txt_minutes);
        final TextView start_test = (TextView) dialogView.findViewById(R.id.start_test);
        final ImageView cancel = (ImageView) dialogView.findViewById(R.id.cancel);
        TextView txt_skipped = (TextView) dialogView.findViewById(R.id.txt_skipped);
        TextView txt_attempted = (TextView) dialogView.findViewById(R.id.txt_attempted);
        TextView txt_active = (TextView) dialogView.findViewById(R.id.txt_active);
        TextView txt_not_visited = (TextView) dialogView.findViewById(R.id.txt_not_visited);
        TextView txt_txt_mark_for_review = (TextView) dialogView.findViewById(R.id.txt_txt_mark_for_review);
        TextView txt_save_mark_for_review = (TextView) dialogView.findViewById(R.id.txt_save_mark_for_review);


        txt_skipped.setText(Constants.skipped);
        txt_attempted.setText(Constants.attempted);
        txt_active.setText(Constants.active);
        txt_not_visited.setText(Constants.not_visited);
        txt_txt_mark_for_review.setText(Constants.mark_for_review);
        txt_save_mark_for_review.setText(Constants.save_for_for_review);
        start_test.setText(Constants.start);
        txt_question.setText(Constants.question_text);
        txt_minutes.setText(Constants.minutes_text);
        tx_instructions.setText(Constants.instruction_text);

        GenericFontManager.setFontFamily(context, txt_title, 1);
        GenericFontManager.setFontFamily(context, txt_sub_subject, 2);
        GenericFontManager.setFontFamily(context, txt_total_questions, 2);
        GenericFontManager.setFontFamily(context, txt_min, 2);
        GenericFontManager.setFontFamily(context, tx_instructions, 2);
        GenericFontManager.setFontFamily(context, start_test, 2);
        GenericFontManager.setFontFamily(context, txt_question, 3);
        GenericFontManager.setFontFamily(context, txt_minutes, 3);
        GenericFontManager.setFontFamily(context, txt_attempted, 3);
        GenericFontManager.setFontFamily(context, txt_skipped, 3);
        GenericFontManager.setFontFamily(context, txt_active, 3);
        GenericFontManager.setFontFamily(context, txt_not_visited, 3);
        GenericFontManager.setFontFamily(context, txt_txt_mark_for_review, 3);
        GenericFontManager.setFontFamily(context, txt_save_mark_for_review, 3);
        String paperIdNeet = "";
        String maxTime = "";
        String totalQuestions = "";
        String instruction = "";
        try {

            // If mock_test_paper is missing, all four values stay "". The dialog still opens, and
            // the later request then sends an empty paper_id.
            JSONObject mockTestPaper = new JSONObject(response).getJSONObject("mock_test_paper");
            maxTime = mockTestPaper.optString("max_time");
            totalQuestions = mockTestPaper.optString("total_questions");
            instruction = mockTestPaper.optString("instruction");
            paperIdNeet = mockTestPaper.optString("paper_id");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        txt_total_questions.setText(totalQuestions);
        tx_instructions.setText(instruction);
        // The HTML rendering replaces the plain text set on the line above.
        tx_instructions.setHtml(instruction == null ? "" : instruction, new HtmlResImageGetter(tx_instructions));

        txt_min.setText(maxTime);


        // INVISIBLE hides the subtitle but still reserves its space in the layout.
        txt_sub_subject.setVisibility(View.INVISIBLE);

        txt_title.setText(Constants.mock_test_neet);

        banner_icon.setImageResource(R.drawable.nd_prev_dialog_icon);

        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animZoomOutIn = AnimationUtils.loadAnimation(context, R.anim.zoom_out_in);
                cancel.startAnimation(animZoomOutIn);
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        // A final copy is needed because the anonymous listener below captures this local value.
        final String finalPaperId = paperIdNeet;
        //Start_Test_Code;
        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Animation animZoomOutIn = AnimationUtils.loadAnimation(context, R.anim.zoom_out_in);
                    start_test.startAnimation(animZoomOutIn);
                    if (dialog.isShowing())
                        dialog.dismiss();

                    // fetch the mock test questions, then open the test screen
                    new GetDataFromPostAPI(context, PPUConstants.CUSTOM_TEST_BASE_URL, new GetDataFromPostAPIListener() {
                        @Override
                        public String returnJSONStringToPost() {
                            // This has the same layout as testCheckSum but uses the paper_id from
                            // the instruction reply. The ids are read from preferences at click
                            // time rather than taken from the fields.
                            String checksum = WebUtils.getMD5EncryptedString((pref.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + "mock_test_detail" + ":" + "13" + ":" + finalPaperId + ":" + courseTypeId + ":" + PPUConstants.SALT_EMSCC + ":" + "APP_AUTH_KEY_PLACEHOLDER").toUpperCase());
                            Log.e("checksum", checksum);
                            JSONObject tempValue = new JSONObject();
                            try {
                                tempValue.put("user_id", pref.getString(PPUConstants.USERID, ""));
                                tempValue.put("student_type", Integer.parseInt("2"));
                                tempValue.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
                                tempValue.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
                                tempValue.put("course_flag", courseTypeId);
                                tempValue.put("action", "mock_test_detail");
                                tempValue.put("paper_type", 13);
                                tempValue.put("paper_id", finalPaperId);
                                tempValue.put("checksum", checksum);
                                Log.i("tempValue", tempValue.toString());
                            } catch (Exception ignored) {
                            }
                            return tempValue.toString();
                        }

                        @Override
                        public void onPostExecute(String response) {
                            // Here title is still its initial "", because only the live-lecture
                            // path assigns it.
                            GetQuestionsData.questiondata = response;
                            // The launch is skipped if the context is gone by the time the reply
                            // arrives.
                            if (context != null) {
                                Intent intent = new Intent(context, TakeTestActivity.class);
                                intent.putExtra("is_mock_test", true);
                                intent.putExtra("is_topic_wise_test", false);
                                intent.putExtra("Service_Id_Practice_Test", serviceId);
                                intent.putExtra(PPUConstants.TITLE, title);
                                intent.putExtra("fromWhichScreen", fromWhichScreen);
                                context.startActivity(intent);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Shared instruction dialog for predefined, parent and custom tests. It logs an analytics
     * event when it opens, fills the duration, question count and instructions from paperJson, and
     * its start button launches the test and finishes the current Activity.
     */
    public void preDefinedTestInstructionDialog(Context context, final String response) {

        UtilCommon.logFireBaseEvents(context, pref, "create_your_test_time", "", "", "");

        String paperTime = "";
        String noOfQuestion = "";
        String instruction = "";
        try {
            // Without paperJson, all three values stay "" and the dialog shows empty fields.
            JSONObject jsonObject = new JSONObject(response).optJSONObject("paperJson");
            if (jsonObject != null) {
                paperTime = jsonObject.optString("timeDuration");
                // The instruction key is built from the first paper language. For example,
                // language_id "1" reads "instruction1". A missing paperLanguage array throws after
                // the duration has already been read.
                instruction = jsonObject.optString("instruction" + jsonObject.getJSONArray("paperLanguage").optJSONObject(0).optString("language_id"));
                // The question count is the size of the data array. If that array is missing,
                // optJSONArray returns null and the NullPointerException is not caught here.
                noOfQuestion = "" + jsonObject.optJSONArray("data").length();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Dialog dialog;
        if (isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(context, R.style.Instruction_Dialog);

        }
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.instruction_dialog_iit_chapter_test_layout, null);

        ImageView banner_icon = (ImageView) dialogView.findViewById(R.id.banner_icon);
        banner_icon.setImageResource(R.drawable.create_your_test_popup_icon);
        final TextView txt_title = (TextView) dialogView.findViewById(R.id.txt_title);
        final TextView txt_sub_subject = (TextView) dialogView.findViewById(R.id.txt_sub_subject);
        final TextView txt_min = (TextView) dialogView.findViewById(R.id.txt_min);
        final TextView txt_total_questions = (TextView) dialogView.findViewById(R.id.txt_total_questions);
        final HtmlTextView tx_instructions = (HtmlTextView) dialogView.findViewById(R.id.tx_instructions);
        TextView txt_question = (TextView) dialogView.findViewById(R.id.txt_question);
        TextView txt_minutes = (TextView) dialogView.findViewById(R.id.txt_minutes);
        TextView instruction_text = (TextView) dialogView.findViewById(R.id.instruction_text);
        TextView start_test = (TextView) dialogView.findViewById(R.id.start_test);
        final ImageView cancel = (ImageView) dialogView.findViewById(R.id.cancel);
        TextView txt_skipped = (TextView) dialogView.findViewById(R.id.txt_skipped);
        TextView txt_attempted = (TextView) dialogView.findViewById(R.id.txt_attempted);
        TextView txt_active = (TextView) dialogView.findViewById(R.id.txt_active);
        TextView txt_not_visited = (TextView) dialogView.findViewById(R.id.txt_not_visited);
        TextView txt_txt_mark_for_review = (TextView) dialogView.findViewById(R.id.txt_txt_mark_for_review);
        TextView txt_save_mark_for_review = (TextView) dialogView.findViewById(R.id.txt_save_mark_for_review);


        GenericFontManager.setFontFamily(context, txt_title, 2);
        GenericFontManager.setFontFamily(context, instruction_text, 2);
        GenericFontManager.setFontFamily(context, txt_sub_subject, 2);
        GenericFontManager.setFontFamily(context, txt_total_questions, 1);
        GenericFontManager.setFontFamily(context, txt_min, 1);
        GenericFontManager.setFontFamily(context, tx_instructions, 2);
        GenericFontManager.setFontFamily(context, start_test, 2);
        GenericFontManager.setFontFamily(context, txt_question, 3);
        GenericFontManager.setFontFamily(context, txt_minutes, 3);
        GenericFontManager.setFontFamily(context, txt_attempted, 3);
        GenericFontManager.setFontFamily(context, txt_skipped, 3);
        GenericFontManager.setFontFamily(context, txt_active, 3);
        GenericFontManager.setFontFamily(context, txt_not_visited, 3);
        GenericFontManager.setFontFamily(context, txt_txt_mark_for_review, 3);
        GenericFontManager.setFontFamily(context, txt_save_mark_for_review, 3);


        // The skipped label here uses Constants.skipped_, not the skipped constant used by the
        // other dialogs.
        txt_skipped.setText(Constants.skipped_);
        txt_attempted.setText(Constants.attempted);
        txt_active.setText(Constants.active);
        txt_not_visited.setText(Constants.not_visited);
        txt_txt_mark_for_review.setText(Constants.mark_for_review);
        txt_save_mark_for_review.setText(Constants.save_for_for_review);
        start_test.setText(Constants.start_test);
        txt_question.setText(Constants.question_text);
        txt_minutes.setText(Constants.minutes_text);
        instruction_text.setText(Constants.instruction_text);

        txt_min.setText(paperTime);
        txt_total_questions.setText(noOfQuestion);

        tx_instructions.setText(instruction);
        tx_instructions.setHtml(instruction == null ? "" : instruction, new HtmlResImageGetter(tx_instructions));

        // The title follows the same flag priority as onPostExecute, and the subtitle is always
        // cleared.
        if (isPredefinedTest) {
            txt_title.setText(Constants.predefined_text);
        } else if (isParentTest) {
            txt_title.setText(Constants.parent_assigned_test);
        } else if (isCustomTest) {
            txt_title.setText(Constants.my_text);
        }
        txt_sub_subject.setText("");


        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animZoomOutIn = AnimationUtils.loadAnimation(context, R.anim.zoom_out_in);
                cancel.startAnimation(animZoomOutIn);
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        //Start_Test_Code;
        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Two analytics events are logged before the dialog closes and the test
                    // starts.
                    UtilCommon.logFireBaseEvents(context, pref, "create_your_test_start_test", "", "", "");
                    UtilCommon.logFireBaseEvents(context, pref, "Start_test", "", "", "");

                    Animation animZoomOutIn = AnimationUtils.loadAnimation(context, R.anim.zoom_out_in);
                    start_test.startAnimation(animZoomOutIn);
                    if (dialog.isShowing())
                        dialog.dismiss();

                    GetQuestionsData.questiondata = response;
                    Intent intent = null;
                    // onPostExecute calls this dialog only after setting one of these three flags,
                    // so on those paths one of the branches creates the intent.
                    if (isPredefinedTest) { // if test is Predefined Test
                        intent = new Intent(context, TakeTestActivity.class);
                        intent.putExtra("is_predefined_test", isPredefinedTest);
                        intent.putExtra("mock_auto_assign_id", autoAssignId);

                    } else if (isParentTest) {
                        intent = new Intent(context, TakeTestActivity.class);
                        intent.putExtra("is_parent_test", isParentTest);
                        intent.putExtra("mock_auto_assign_id", autoAssignId);

                    } else if (isCustomTest) {
                        intent = new Intent(context, TakeTestActivity.class);
                        intent.putExtra("is_custom_test", isCustomTest);

                    }

                    intent.putExtra("fromWhichScreen", fromWhichScreen);
                    // The context is cast to Activity and finished, so the caller must pass an
                    // Activity.
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Masks the screen-size bits of the configuration. Both the xlarge size, which Configuration
     * defines as 4, and the large size count as tablets.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

}
