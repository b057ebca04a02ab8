/*
 * Fetches a test paper from the server in the background, turns the JSON reply into a
 * TestEngineModel and opens TestEngineActivity with it. onPreExecute shows a progress dialog,
 * doInBackground posts a checksum-signed request to one of two endpoints chosen by which_module,
 * and onPostExecute hides the dialog and picks a parser from the engine mode and module. First
 * attempts go through a StartTestDialog before the test starts. Resume modes first fetch saved
 * progress through GetResumeTestData and merge it into the parsed model. The constructors also
 * write shared static state: developmentMode and the base URLs in TestEngineConstants.
 */
package com.torvirix.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.torvirix.R;
import com.torvirix.StartTestDialog;
import com.torvirix.TestEngineActivity;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.OptionsModel;
import com.torvirix.models.PaperJsonModel;
import com.torvirix.models.PaperLanguageModel;
import com.torvirix.models.QuestionCategoriesModel;
import com.torvirix.models.TestEngineModel;
import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.CustomProgressBar;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AsyncTask with no input whose result is the raw server response body, handed from
 * doInBackground to onPostExecute on the main thread. As with any AsyncTask, an instance can be
 * executed only once.
 */
public class GetTestData extends AsyncTask<Void, Void, String> {

    /**
     * Used for the progress dialog, string resources, toasts and starting the activity. startTest
     * casts it to Activity for modules other than emat_test, so callers on that path must pass an
     * Activity.
     */
    private Context context;
    /**
     * Static, so every construction overwrites it for all instances, and the most recently
     * constructed task decides its value.
     */
    public static int developmentMode = 0;

    /**
     * Sent in the request and in the checksum. startTest later replaces it with the assign_auto_id
     * from the parsed model when that value is non-empty.
     */
    private String assignAutoId;
    private String studentId;
    private String studentName;
    private String studentType;
    private String subjectId = "";
    private String subjectName = "";
    /**
     * Created in onPreExecute and dismissed first thing in onPostExecute, before any parsing or
     * toast.
     */
    private Dialog progress;
    private TestEngineMode engineMode;
    private int viewpagerPos;
    /**
     * Chooses the endpoint, payload, parser and whether the caller is finished. emat_test is the
     * only value compared against; every other value takes the general path. It must be non-null,
     * because equals is called on it.
     */
    private String which_module = "";
    /**
     * Only forwarded to StartTestDialog. It stays false for the constructors that do not take it.
     */
    private Boolean isFullSyllabus = false;
    private TestEngineListener testEngineListener;

    /**
     * This field and the three below are set only by the emat constructor. boardId, classId and
     * paperType feed the emat payload and checksum, and paperEndTime feeds parseResumeTestData.
     */
    private String boardId;
    private String classId;
    private String paperType;
    /**
     * Expected in yyyy-MM-dd HH:mm:ss form, because parseResumeTestData passes it to dateToMillis;
     * null or empty converts to 0.
     */
    private String paperEndTime;

    /**
     * General constructor for non-emat tests. It leaves boardId, classId, paperType and
     * paperEndTime null, and those fields are read only on the emat path.
     */
    public GetTestData(Context context, String baseUrl, int developmentMode, String goToSchoolBaseUrl,
                       String assignAutoId, String studentId, String studentName, String studentType,
                       TestEngineMode testEngineMode, int viewpagerPos, TestEngineListener testEngineListener,
                       String subject_id, String subject_name, String which_module) {
        this.context = context;
        GetTestData.developmentMode = developmentMode;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentType = studentType;
        this.engineMode = testEngineMode;
        this.viewpagerPos = viewpagerPos;
        this.subjectId = subject_id;
        this.subjectName = subject_name;
        this.which_module = which_module;
        this.testEngineListener = testEngineListener;

        // A null or empty URL keeps the current static value. A non-empty one replaces it for
        // every later reader of TestEngineConstants, not just this task.
        if (baseUrl != null && baseUrl.length() > 0)
            TestEngineConstants.BASE_URL = baseUrl;
        if (goToSchoolBaseUrl != null && goToSchoolBaseUrl.length() > 0)
            TestEngineConstants.GO_TO_SCHOOL_DOMAIN = goToSchoolBaseUrl;
    }

    /**
     * Same as the constructor above, plus isFullSyllabus, which is handed to StartTestDialog when
     * a first attempt is shown.
     */
    public GetTestData(Context context, String baseUrl, int developmentMode, String goToSchoolBaseUrl,
                       String assignAutoId, String studentId, String studentName, String studentType,
                       TestEngineMode testEngineMode, int viewpagerPos, TestEngineListener testEngineListener,
                       String subject_id, String subject_name, String which_module, Boolean isFullSyllabus) {
        this.context = context;
        GetTestData.developmentMode = developmentMode;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentType = studentType;
        this.engineMode = testEngineMode;
        this.viewpagerPos = viewpagerPos;
        this.subjectId = subject_id;
        this.subjectName = subject_name;
        this.isFullSyllabus = isFullSyllabus;
        this.which_module = which_module;
        this.testEngineListener = testEngineListener;

        if (baseUrl != null && baseUrl.length() > 0)
            TestEngineConstants.BASE_URL = baseUrl;
        if (goToSchoolBaseUrl != null && goToSchoolBaseUrl.length() > 0)
            TestEngineConstants.GO_TO_SCHOOL_DOMAIN = goToSchoolBaseUrl;
    }

    /**
     * Constructor for the emat_test flow. It supplies board, class, paper type and paper end time,
     * and leaves viewpagerPos at 0, subjectId and subjectName empty, isFullSyllabus false and
     * GO_TO_SCHOOL_DOMAIN unchanged.
     */
    public GetTestData(Context context, String baseUrl, int developmentMode, String assignAutoId, String studentId,
                       String studentName, String boardId, String classId, String studentType, String paperType,
                       TestEngineMode testEngineMode, String paperEndTime, String which_module) {
        this.context = context;
        GetTestData.developmentMode = developmentMode;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentName = studentName;
        this.boardId = boardId;
        this.classId = classId;
        this.studentType = studentType;
        this.paperType = paperType;
        this.engineMode = testEngineMode;
        this.which_module = which_module;
        this.paperEndTime = paperEndTime;

        if (baseUrl != null && baseUrl.length() > 0)
            TestEngineConstants.BASE_URL = baseUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before the network call; the dialog is kept so onPostExecute can
        // hide it.
        progress = CustomProgressBar.showProgress(context);
    }

    @Override
    protected String doInBackground(Void... params) {
        String responseStr = "";
        if (which_module.equals("emat_test")) {
            responseStr = NetworkConnection.hitAPI(createEMATJsonToPost("take_test_detail").toString(),
                    TestEngineConstants.BASE_URL + "/emat-test");
        } else {
            responseStr = NetworkConnection.hitAPI(createJsonToPost("take_test_detail").toString(),
                    TestEngineConstants.BASE_URL + "/take_test_detail");
        }
        return responseStr;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (progress != null)
            CustomProgressBar.hideProgress(progress);

        try {
            // If s is not a JSON object, the JSONException below is printed and a toast is
            // shown. No activity is started.
            JSONObject jsonObject = new JSONObject(s);
            String status = jsonObject.optString("status");
            TestEngineModel testEngineModel = null;

            // optString never returns null, so the status check comes down to the comparison with
            // "0".
            if (status != null && status.equals("0")) {
                String message = jsonObject.optString("message");

                // Falls back to a generic text when the server sends an empty or missing message.
                if (message != null && message.length() > 0)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();

            } else {
                // Both adaptive modes use the adaptive parser whatever which_module holds.
                if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE || engineMode ==
                        TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
                    testEngineModel = parseAdaptiveData(s);
                    // Copied into a separate local because the lambdas below need an effectively
                    // final variable, and testEngineModel is reassigned.
                    TestEngineModel model = testEngineModel;
                    // A second adaptive attempt skips the start dialog. Saved progress is fetched
                    // first, and the test starts from the callback with the merged model.
                    if (engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
                        Log.e("DEBUG_ENGINE_MODE","resume adaptive");
                        new GetResumeTestData(context, assignAutoId,
                                studentId, engineMode, which_module, resumeTestDataResponse -> {
                            startTest(parseResumeAdaptiveTestData(resumeTestDataResponse, model));
                        });
                    } else {
                        Log.e("DEBUG_ENGINE_MODE","first adaptive");
                        // First adaptive attempt: the test starts only when the dialog invokes the
                        // callback.
                        StartTestDialog dialog = new StartTestDialog();
                        dialog.showStartTestDialog(isFullSyllabus, context, model,
                                engineMode, () -> startTest(model));
                    }
                } else {
                    // For non-adaptive modes, emat papers use the same flat JSON layout as
                    // adaptive ones, while other modules use the sectioned weekly layout.
                    if (engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE) {
                        if (which_module.equals("emat_test")) {
                            testEngineModel = parseAdaptiveData(s);
                        } else {
                            testEngineModel = parseWeeklyData(s);
                        }
                        Log.e("DEBUG_ENGINE_MODE","resume non adaptive");
                        TestEngineModel model = testEngineModel;
                        // Resume path. parseResumeTestData can return null for an empty resume
                        // response or, on emat, when the paper end time has passed; startTest then
                        // opens nothing.
                        new GetResumeTestData(context, assignAutoId,
                                studentId, engineMode, which_module, resumeTestDataResponse -> {
                            startTest(parseResumeTestData(resumeTestDataResponse, model));
                        });
                    } else {
                        // Any other mode, such as FIRST_ATTEMPT_RESUME_MODE, is handled as a first
                        // attempt and goes through the start dialog.
                        Log.e("DEBUG_ENGINE_MODE","first non  adaptive");
                        if (which_module.equals("emat_test")) {
                            testEngineModel = parseAdaptiveData(s);
                        } else {
                            testEngineModel = parseWeeklyData(s);
                        }
                        TestEngineModel model = testEngineModel;
                        StartTestDialog dialog = new StartTestDialog();
                        dialog.showStartTestDialog(isFullSyllabus, context, model,
                                engineMode, () -> startTest(model));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens TestEngineActivity with the parsed model, the student details, the mode and the
     * display data as extras. A null model comes only from parseResumeTestData, and then nothing
     * is started; a toast is shown only for emat_test.
     */
    private void startTest(TestEngineModel testEngineModel) {
        if (testEngineModel != null) {
            // An empty or missing assign_auto_id in the response keeps the id passed to the
            // constructor. Otherwise the field itself is overwritten, not just the extra.
            if (testEngineModel.getAssign_auto_id() != null && testEngineModel.getAssign_auto_id()
                    .length() > 0) {
                assignAutoId = testEngineModel.getAssign_auto_id();
            }
            Intent intent = new Intent(context, TestEngineActivity.class);
            // The model and the engine mode go in as single extras, so their types must be
            // accepted by an Intent.putExtra overload.
            intent.putExtra("data_model_key", testEngineModel);
            intent.putExtra("auto_assign_id_Key", assignAutoId);
            intent.putExtra("student_id_key", studentId);
            intent.putExtra("student_name_key", studentName);
            intent.putExtra("student_type_key", studentType);
            intent.putExtra("engine_mode_key", engineMode);
            intent.putExtra("pager_pos", viewpagerPos);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("subjectName", subjectName);
            intent.putExtra("which_module", which_module);
            context.startActivity(intent);
            // For other modules the launching screen is closed after the activity starts; the cast
            // fails unless context is an Activity.
            if (!which_module.equals("emat_test")) // to block dismiss for emat_test testcase
                ((Activity) context).finish();
        } else {
            if (which_module.equals("emat_test"))
                Toast.makeText(context, "Paper Time has finished!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the payload for the general endpoint. Key names come from string resources, so the
     * wire names are defined there. The subjective-paper, proctoring and timezone fields are the
     * same fixed values on every request. If a JSONException occurs, filling stops and the partly
     * filled object is still returned and posted.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.student_id), studentId);
            jsonObject.put(context.getString(R.string.student_name), studentName);
            jsonObject.put(context.getString(R.string.student_type), studentType);
            jsonObject.put(context.getString(R.string.action), action);
            // The app_name field is added only for the two adaptive modes.
            if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE ||
                    engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE)
                jsonObject.put("app_name", "Learning App");

            jsonObject.put(context.getString(R.string.is_subjective_paper_supported), "0");
            jsonObject.put(context.getString(R.string.is_proctoring_enabled), "1");
            jsonObject.put(context.getString(R.string.timezone), "Asia/Kolkata");
            // The digest covers only assignAutoId, studentId, studentType and action, not the
            // other fields put into this object.
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the emat payload. The student id goes under the user_id key, and no student name,
     * assign id or timezone is sent. A JSONException leaves a partly filled object, as in
     * createJsonToPost.
     */
    private JSONObject createEMATJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(context.getString(R.string.user_id), studentId);
            jsonObject.put(context.getString(R.string.student_type), studentType);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.paper_type), paperType);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createEMATChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Joins assignAutoId, studentId, studentType and action with colons, appends a fixed suffix,
     * uppercases the whole string and hashes it with NetworkConnection.checkSumMD5. For example,
     * a1, s9, x and take_test_detail give A1:S9:X:TAKE_TEST_DETAIL: followed by the uppercased
     * suffix. A null field is concatenated as null and becomes NULL. Changing any field, the order
     * or the case changes the digest.
     */
    private String createChecksum(String action) {
        String checkSumParams = assignAutoId + ":" + studentId + ":" + studentType + ":" + action
                + ":YOUR_CHECKSUM_KEY";
        String checkSumString = NetworkConnection.checkSumMD5(checkSumParams.toUpperCase());

        return checkSumString;
    }

    /**
     * Same scheme for emat, over studentId, studentType, boardId, classId, action and paperType in
     * that order, so action comes before paperType here even though the payload puts paper_type
     * first.
     */
    private String createEMATChecksum(String action) {
        String checkSumParams = studentId + ":" + studentType + ":" + boardId + ":" + classId
                + ":" + action + ":" + paperType + ":YOUR_CHECKSUM_KEY";
        String checkSumString = NetworkConnection.checkSumMD5(checkSumParams.toUpperCase());

        return checkSumString;
    }

    /**
     * Parses the sectioned layout. paperJson.quesdata holds the time, instruction and paper name,
     * and the questions sit under sectionList, questionArray, numberOfQnaRows and questions. Every
     * question found is flattened into one list in document order, and empty or missing arrays at
     * any of these levels are skipped. paperJson and quesdata must exist, because they are used
     * without null checks.
     */
    private TestEngineModel parseWeeklyData(String response) throws JSONException {
        TestEngineModel testEngineModel = new TestEngineModel();
        List<ModernDataModel> modernDataModelListFinal = new ArrayList<>();


        JSONObject jsonObject = new JSONObject(response);
        testEngineModel.setStatus(jsonObject.optString("status"));
        testEngineModel.setAssign_auto_id(jsonObject.optString("assign_auto_id"));
        testEngineModel.setPaper_id(jsonObject.optString("paper_id"));
        testEngineModel.setCurrentTime(jsonObject.optString("currentTime"));
        testEngineModel.setBankPoEngine(jsonObject.optString("bankPoEngine"));
        testEngineModel.setPaperAttemptedTime(jsonObject.optString("paper_attempted_time"));


        PaperJsonModel paperJsonModel = new PaperJsonModel();
        JSONObject paperJsonObject = jsonObject.optJSONObject("paperJson");
        JSONObject quesDataObj = paperJsonObject.optJSONObject("quesdata");
        String time = quesDataObj.optString("max_time");
        // max_time is read as minutes and must be an integer string; Integer.parseInt throws
        // NumberFormatException for an empty or non-numeric value. For example, 45 becomes
        // 2,700,000 ms.
        long timeL = Integer.parseInt(time);
        timeL = TimeUnit.MINUTES.toMillis(timeL);
        paperJsonModel.setTimeDuration(timeL);
        paperJsonModel.setInstruction(quesDataObj.optString("instruction"));
        paperJsonModel.setTitle(quesDataObj.optString("paper_name"));

        JSONArray sectionArray;
        JSONObject sectionJsonObj;
        JSONArray questionArray;
        JSONObject questionArrayJsonObj;

        // The PaperJsonModel is attached only inside this branch, so for a response without
        // sectionList this method sets no paper data on the returned model.
        if (paperJsonObject.has("sectionList")) {
            sectionArray = paperJsonObject.optJSONArray("sectionList");
            if (sectionArray != null && sectionArray.length() > 0) {
                for (int i = 0; i < sectionArray.length(); i++) {
                    sectionJsonObj = sectionArray.optJSONObject(i);
                    questionArray = sectionJsonObj.optJSONArray("questionArray");
                    if (questionArray != null && questionArray.length() > 0) {
                        for (int j = 0; j < questionArray.length(); j++) {
                            questionArrayJsonObj = questionArray.optJSONObject(j);
                            JSONArray modernDataQuestionArray = questionArrayJsonObj.optJSONArray(
                                    "numberOfQnaRows");
                            if (modernDataQuestionArray != null && modernDataQuestionArray.length() > 0) {
                                for (int k = 0; k < modernDataQuestionArray.length(); k++) {
                                    JSONObject mdQuestObj = modernDataQuestionArray.optJSONObject(k);
                                    JSONArray allQuestionArray = mdQuestObj.optJSONArray("questions");
                                    if (allQuestionArray != null && allQuestionArray.length() > 0) {
                                        for (int l = 0; l < allQuestionArray.length(); l++) {
                                            JSONObject questionObject = allQuestionArray.optJSONObject(l);
                                            JSONObject qnaDataObj = questionObject.optJSONObject("qnaData");
                                            ModernDataModel modernDataModel = new ModernDataModel();
                                            JSONObject qnaObjQuestionObj = qnaDataObj.optJSONObject("questiondata");
                                            modernDataModel.setDbtype(qnaObjQuestionObj.optString("dbtype"));
                                            modernDataModel.setQuestionId(qnaObjQuestionObj.optString("questionid"));
                                            // The index comes from the questionArray position j.
                                            // It restarts at 1 in each section, and every question
                                            // under the same questionArray entry gets the same
                                            // number: two questions in a section's first entry
                                            // both get 1.
                                            modernDataModel.setQuestionIndex(String.valueOf(j + 1));
                                            modernDataModel.setQuestionMarks(qnaObjQuestionObj.optString("questionmarks"));
                                            modernDataModel.setExplanatation(qnaObjQuestionObj.optString("explanatation"));
                                            modernDataModel.setQuestion(qnaObjQuestionObj.optString("question"));
                                            modernDataModel.setQuestionState(QuestionState.QUESTION_NOT_VISITED);

                                            // rightanswerdata is optional. If it lacks a
                                            // rightanswer object, the resulting
                                            // NullPointerException is caught and printed, and the
                                            // right-answer fields stay unset.
                                            JSONObject rightAnsObject = questionObject.optJSONObject("rightanswerdata");
                                            if (rightAnsObject != null && rightAnsObject.length() > 0) {
                                                try {
                                                    modernDataModel.setRightOptionId(rightAnsObject.optJSONObject("rightanswer")
                                                            .optString("answerid"));
                                                    modernDataModel.setRightOptionText(rightAnsObject.optJSONObject("rightanswer")
                                                            .optString("answer"));
                                                    modernDataModel.setRightOptionOrder(rightAnsObject.optJSONObject("rightanswer")
                                                            .optString("order"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // optiondata is read without a null check, and only
                                            // the options array of its first element is used.
                                            JSONArray optionsDataArray = questionObject.optJSONArray("optiondata");
                                            JSONArray optionsArray = optionsDataArray.optJSONObject(0)
                                                    .optJSONArray("options");
                                            JSONObject optionJsonObj;
                                            // Stays null when there are no options; the resume
                                            // parsers check for null before looping over options.
                                            List<OptionsModel> optionArrayList = null;
                                            if (optionsArray != null && optionsArray.length() > 0) {
                                                optionArrayList = new ArrayList<>();
                                                for (int m = 0; m < optionsArray.length(); m++) {
                                                    optionJsonObj = optionsArray.optJSONObject(m);
                                                    OptionsModel optionModel = new OptionsModel();
                                                    optionModel.setOptionId(optionJsonObj.optString("optionid"));
                                                    optionModel.setOptionText1(optionJsonObj.optString("optiontext"));
                                                    optionModel.setAnswerOrder(optionJsonObj.optString("answerOrder"));
                                                    optionArrayList.add(optionModel);
                                                }
                                            }
                                            modernDataModel.setOptions(optionArrayList);
                                            modernDataModelListFinal.add(modernDataModel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The total is the count of the flattened list, not a value read from the response.
            paperJsonModel.setTotalQuestion("" + modernDataModelListFinal.size());
            paperJsonModel.setDataList(modernDataModelListFinal);
            testEngineModel.setPaperJsonModel(paperJsonModel);
        }
        return testEngineModel;
    }

    /**
     * Parses the flat layout used by adaptive and emat papers: top-level status, ids and times,
     * then paperJson with metadata, languages, question categories and a data array of questions
     * with options. The stored time duration is the remaining time computed below, not the raw
     * timeDuration.
     */
    public TestEngineModel parseAdaptiveData(String response) throws JSONException {
        TestEngineModel testEngineModel;
        testEngineModel = new TestEngineModel();
        JSONObject jsonObject = new JSONObject(response);
        testEngineModel.setStatus(jsonObject.optString("status"));
        testEngineModel.setAssign_auto_id(jsonObject.optString("assign_auto_id"));
        testEngineModel.setPaper_id(jsonObject.optString("paper_id"));
        testEngineModel.setCurrentTime(jsonObject.optString("currentTime"));
        testEngineModel.setBankPoEngine(jsonObject.optString("bankPoEngine"));
        testEngineModel.setPaperAttemptedTime(jsonObject.optString("paper_attempted_time"));


        // paperJson must be present. Only the timing block is inside a try, so a missing object
        // still fails at the first metadata read after it.
        JSONObject paperJsonObject = jsonObject.optJSONObject("paperJson");
        // remaining time is the paper duration minus time already spent, capped by the paper end time
        long remainingTime = 0;
        try {
            long duration = UtilsFunction.convertMinToMilliSec(
                    paperJsonObject.optString("timeDuration"));

            long currentTimeMillis = UtilsFunction.dateToMillis(jsonObject.optString("currentTime"));
            long paperStartTimeMillis = UtilsFunction.dateToMillis(jsonObject.optString("paper_start_time"));
            long paperEndTimeMillis = UtilsFunction.dateToMillis(jsonObject.optString("paper_end_time"));

            long paperAttemptedTime = UtilsFunction.dateToMillis(jsonObject.optString(
                    "paper_attempted_time"));
            long diff;
            // A paper_attempted_time that converts to 0 counts as no time spent, so the full
            // duration is still available.
            if (paperAttemptedTime == 0)
                diff = 0;
            else
                diff = currentTimeMillis - paperAttemptedTime;
            // Example: a 60-minute duration gives 3,600,000 ms. An attempt started 20 minutes
            // before currentTime gives a diff of 1,200,000 and a remainingTime of 2,400,000. If
            // paper_end_time is only 10 minutes after currentTime, current plus remaining passes
            // it and remainingTime becomes 600,000. When diff reaches the duration, remainingTime
            // stays 0.
            if (diff < duration) {
                remainingTime = duration - diff;
                if (currentTimeMillis + remainingTime >= paperEndTimeMillis) {
                    // The cap applies only to an end time that converts to a positive value.
                    // Otherwise the duration-based value is kept.
                    if (paperEndTimeMillis > 0) {
                        remainingTime = paperEndTimeMillis - currentTimeMillis;
                        Log.e("DIFF_DEBUG_CASE_2", "" + remainingTime);
                    }
                } else
                    Log.e("DIFF_DEBUG_CASE_1", "" + remainingTime);
            } else
                Log.e("DIFF_DEBUG_CASE_EXIT", "" + remainingTime);

        } catch (Exception ex) {
            // Any failure in the conversions is logged and leaves remainingTime as last set, which
            // is 0 if the failure came before the subtraction.
            Log.e("DIFF_DEBUG", "" + ex.getMessage());
        }

        PaperJsonModel paperJsonModel = new PaperJsonModel();
        paperJsonModel.setUser(paperJsonObject.optString("user"));
        paperJsonModel.setServices(paperJsonObject.optString("services"));
        String time = paperJsonObject.optString("timeDuration");
        long timeL = remainingTime;
        // Stores 0 when the paper time is used up or the timing block failed.
        paperJsonModel.setTimeDuration(timeL);
        paperJsonModel.setTitle(paperJsonObject.optString("title"));
        paperJsonModel.setEndtest(paperJsonObject.optString("endtest"));
        paperJsonModel.setReset(paperJsonObject.optString("reset"));
        paperJsonModel.setReview(paperJsonObject.optString("review"));
        paperJsonModel.setTimeout(paperJsonObject.optString("timeout"));
        paperJsonModel.setRightAnswer(paperJsonObject.optString("rightAnswer"));
        paperJsonModel.setTimeTaken(paperJsonObject.optString("timeTaken"));
        paperJsonModel.setTimeRemaining(paperJsonObject.optString("timeRemaining"));
        paperJsonModel.setMaxMarks(paperJsonObject.optString("maxMarks"));
        paperJsonModel.setShowReport(paperJsonObject.optString("showReport"));
        paperJsonModel.setJeePaperId(paperJsonObject.optString("jeePaperId"));
        paperJsonModel.setNegativeMarking(paperJsonObject.optString("negativeMarking"));
        paperJsonModel.setBoardCourse(paperJsonObject.optString("boardCourse"));
        paperJsonModel.setIsSubSection(paperJsonObject.optString("isSubSection"));
        paperJsonModel.setPaperService(paperJsonObject.optString("paperService"));
        paperJsonModel.setPaperSet(paperJsonObject.optString("paperSet"));
        paperJsonModel.setPaperYear(paperJsonObject.optString("paperYear"));
        paperJsonModel.setInstruction(paperJsonObject.optString("instruction1"));
        paperJsonModel.setIsAdaptiveTest(paperJsonObject.optString("isAdaptiveTest"));
        // This value may be replaced below by a top-level total_question.
        paperJsonModel.setTotalQuestion(paperJsonObject.optString("total_question"));

        // language wise data
        JSONArray paperLanguageArray = paperJsonObject.optJSONArray("paperLanguage");
        // Stays null when paperLanguage is missing or empty; optLong gives 0 for a missing
        // language_id.
        List<PaperLanguageModel> paperLanguageList = null;
        if (paperLanguageArray != null && paperLanguageArray.length() > 0) {
            paperLanguageList = new ArrayList<>();
            for (int j = 0; j < paperLanguageArray.length(); j++) {
                JSONObject paperLanguageObj = paperLanguageArray.optJSONObject(j);
                PaperLanguageModel languageModel = new PaperLanguageModel();
                languageModel.setLanguage_id(paperLanguageObj.optLong("language_id"));
                languageModel.setLanguage_name(paperLanguageObj.optString("language_name"));
                paperLanguageList.add(languageModel);
            }
        }

        paperJsonModel.setPaperLanguageList(paperLanguageList);

        // question categories
        JSONArray questionCategoriesArray = paperJsonObject.optJSONArray("questioncategories");
        JSONObject questionCategoriesObj;
        // Stays null when questioncategories is missing or empty. Every category field is copied
        // as a string.
        List<QuestionCategoriesModel> questionCategoriesModelList = null;
        if (questionCategoriesArray != null && questionCategoriesArray.length() > 0) {
            questionCategoriesModelList = new ArrayList<>();
            for (int i = 0; i < questionCategoriesArray.length(); i++) {
                questionCategoriesObj = questionCategoriesArray.optJSONObject(i);
                QuestionCategoriesModel categoriesModel = new QuestionCategoriesModel();
                categoriesModel.setCategoryId(questionCategoriesObj.optString("categoryId"));
                categoriesModel.setCategoryName(questionCategoriesObj.optString("categoryName"));
                categoriesModel.setCategoryTime(questionCategoriesObj.optString("categoryTime"));
                categoriesModel.setCategoryTotalQuestion(questionCategoriesObj.optString("categoryTotalQuestion"));
                categoriesModel.setCategoryInstruction(questionCategoriesObj.optString("categoryInstruction"));
                categoriesModel.setCategoryTotalMarks(questionCategoriesObj.optString("categoryTotalMarks"));
                categoriesModel.setCategoryIsBound(questionCategoriesObj.optString("categoryIsBound"));
                categoriesModel.setCategoryDisableSectionChange(questionCategoriesObj.optString(
                        "categoryDisableSectionChange"));
                questionCategoriesModelList.add(categoriesModel);
            }
        }
        paperJsonModel.setQuestionCategoriesList(questionCategoriesModelList);

        // Each entry must hold a questionData object, which is read without a null check. Indexes
        // run 1, 2, 3 in array order, unlike the weekly parser's per-section numbering.
        JSONArray dataArray = paperJsonObject.optJSONArray("data");
        JSONObject dataObj;
        JSONObject questionDataObj;
        JSONObject optionDataObj;
        JSONArray optionsArray;

        List<ModernDataModel> modernDataModelList = null;
        // Stays null when data is missing or empty, and setDataList stores that null.
        if (dataArray != null && dataArray.length() > 0) {
            modernDataModelList = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                ModernDataModel dataModel = new ModernDataModel();

                dataObj = dataArray.optJSONObject(i);
                questionDataObj = dataObj.optJSONObject("questionData");
                dataModel.setQuestionIndex(String.valueOf(i + 1));
                dataModel.setParentQuestionFlag(questionDataObj.optString("parentQuestionFlag"));
                dataModel.setQuestionId(questionDataObj.optString("questionId"));
                dataModel.setQuestionTime(questionDataObj.optLong("questionTime"));
                dataModel.setQuestionType(questionDataObj.optString("questionType"));
                dataModel.setQuestionTypeId(questionDataObj.optString("questionTypeId"));
                dataModel.setQuestionMarks(questionDataObj.optString("questionMarks"));
                dataModel.setNegativeMarks(questionDataObj.optString("negativeMarks"));
                dataModel.setPartialMarks(questionDataObj.optString("partialMarks"));
                dataModel.setQuestionCategoryId(questionDataObj.optString("questionCategoryId"));
                dataModel.setQuestionCategoryName(questionDataObj.optString("questionCategoryName"));
                dataModel.setDifficultyMasterId(questionDataObj.optString("difficultyMasterId"));
                dataModel.setQuestionServiceId(questionDataObj.optString("questionServiceId"));
                dataModel.setQuestionTemplateId(questionDataObj.optString("questionTemplateId"));
                dataModel.setQuestion(questionDataObj.optString("question1"));
                dataModel.setQStatus(questionDataObj.optString("qStatus"));
                dataModel.setSubSubjectName(questionDataObj.optString("subSubjectName"));
                dataModel.setDbtype(questionDataObj.optString("dbtype"));
                dataModel.setStudentCategoryId(questionDataObj.optString("studentCategoryId"));
                dataModel.setQuestionSubjectId(questionDataObj.optString("questionSubjectId"));
                dataModel.setQuestionSubjectName(questionDataObj.optString("questionSubjectName"));
                dataModel.setQuestionChapterId(questionDataObj.optString("questionChapterId"));
                dataModel.setQuestionChapterName(questionDataObj.optString("questionChapterName"));
                dataModel.setQuestionTopicId(questionDataObj.optString("questionTopicId"));
                dataModel.setQuestionTopicName(questionDataObj.optString("questionTopicName"));
                dataModel.setQuestionState(QuestionState.QUESTION_NOT_VISITED);

                optionDataObj = dataObj.optJSONObject("optionData");
                // Without optionData, setOptions is not called, so the model keeps whatever
                // options value it starts with. With an empty or missing options array, options is
                // set to null.
                if (optionDataObj != null && optionDataObj.length() > 0) {
                    optionsArray = optionDataObj.optJSONArray("options");
                    JSONObject optionJsonObj;
                    List<OptionsModel> optionArrayList = null;
                    if (optionsArray != null && optionsArray.length() > 0) {
                        optionArrayList = new ArrayList<>();
                        for (int j = 0; j < optionsArray.length(); j++) {
                            optionJsonObj = optionsArray.optJSONObject(j);
                            OptionsModel optionModel = new OptionsModel();
                            optionModel.setOptionId(optionJsonObj.optString("optionId"));
                            optionModel.setOptionText1(optionJsonObj.optString("optionText1"));
                            optionModel.setAnswerOrder(optionJsonObj.optString("answerOrder"));
                            optionArrayList.add(optionModel);
                        }
                    }
                    dataModel.setOptions(optionArrayList);
                }
                modernDataModelList.add(dataModel);
            }
        }
        // rightAnsDetails is stored as its JSON text rather than parsed into models.
        if (paperJsonObject.optJSONObject("rightAnsDetails") != null)
            paperJsonModel.setRightAnswerObject(paperJsonObject.optJSONObject(
                    "rightAnsDetails").toString());

        // A top-level total_question takes precedence over the one read from paperJson.
        if (jsonObject.has("total_question"))
            paperJsonModel.setTotalQuestion(jsonObject.optString("total_question"));

        paperJsonModel.setDataList(modernDataModelList);
        testEngineModel.setPaperJsonModel(paperJsonModel);
        return testEngineModel;
    }

    /**
     * Merges saved progress into a freshly parsed non-adaptive model and returns that same object.
     * A null or empty response returns null. A status other than 1 returns the model unchanged. A
     * JSONException or ParseException is printed, and the model is returned with whatever was
     * applied before the failure.
     */
    private TestEngineModel parseResumeTestData(String resumeTestDataResponse,
                                                TestEngineModel testEngineModel) {

        try {
            if (resumeTestDataResponse != null && resumeTestDataResponse.length() > 0) {
                JSONObject jsonObj = null;
                jsonObj = new JSONObject(resumeTestDataResponse);
                String status = jsonObj.optString("status");
                if (status.equalsIgnoreCase("1")) {
                    long lastRemainingTime = jsonObj.optLong("last_remaining_time");

                    if (which_module.equals("emat_test")) {
                        //if engineMode is emat and paperEndTime is after current time then only return testEngineModel
                        long timeDiff = dateToMillis(paperEndTime) - dateToMillis(testEngineModel.getCurrentTime());
                        if (timeDiff <= 0)
                            return null;
                        else
                            testEngineModel.getPaperJsonModel().setTimeDuration(timeDiff);
                    } else
                        testEngineModel.getPaperJsonModel().setTimeDuration(lastRemainingTime);

                    // getString throws JSONException when the key is missing, and parseInt needs
                    // an integer string.
                    int lastAttemptedQuestion = Integer.parseInt(jsonObj.getString("last_attempted_question"));
                    testEngineModel.getPaperJsonModel().setLastQuestionIndex(lastAttemptedQuestion);

                    JSONArray questionArray = jsonObj.optJSONArray("attempted_question_data");
                    JSONObject questionObj;

                    if (questionArray != null && questionArray.length() > 0) {
                        for (int i = 0; i < questionArray.length(); i++) {
                            questionObj = questionArray.optJSONObject(i);
                            String id = questionObj.optString("_id");
                            String createdOn = questionObj.optString("created_on");
                            String questionId = questionObj.optString("question_id");
                            String questionIndex = questionObj.optString("question_index");
                            String optionId = questionObj.optString("option_id");
                            String attemptTime = questionObj.optString("attempt_time_sec");
                            // Each attempted entry scans the whole data list, matching on
                            // question_id, so every question with that id is updated.
                            for (ModernDataModel dataModel : testEngineModel.getPaperJsonModel().getDataList()) {
                                if (questionId.equals(dataModel.getQuestionId())) {
                                    // A recorded attempt time marks the question skipped first. A
                                    // matching option below then changes it to attempted, so
                                    // within this method a question ends attempted only when its
                                    // saved option is found. A non-empty attempt time must parse
                                    // as a long.
                                    if (!attemptTime.equals("")) {
                                        dataModel.setUserTakeQuestionTime(Long.parseLong(attemptTime));
                                        dataModel.setQuestionState(QuestionState.QUESTION_SKIPPED);
                                    }
                                    // getOptions() may be null for a matched question. The
                                    // parsers leave it null when a question has no options.
                                    for (int k = 0; dataModel.getOptions() != null && k < dataModel.getOptions().size(); k++) {
                                        if (optionId.equals(dataModel.getOptions().get(k).getOptionId())) {
                                            // Stores the option's position in the list, not its
                                            // id: a match on the third option stores 2.
                                            dataModel.setSetSelectAnswerId(k);
                                            dataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                return null;
            }
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
        return testEngineModel;
    }


    /**
     * Rebuilds adaptive progress. Questions already attempted are collected in the order the
     * server lists them and renumbered from 1, and the server's next question is appended last.
     * The result goes to setTempDataListForAdaptiveCase, and the full data list stays in place.
     * The given model is returned in every case, including an empty response or a printed
     * JSONException.
     */
    private TestEngineModel parseResumeAdaptiveTestData(String resumeTestDataResponse,
                                                        TestEngineModel testEngineModel) {

        try {
            if (resumeTestDataResponse != null && resumeTestDataResponse.length() > 0) {
                JSONObject jsonObj = new JSONObject(resumeTestDataResponse);
                String status = jsonObj.optString("status");
                String nextQuestionId = "";
                List<ModernDataModel> tempDataList = new ArrayList<>();
                if (status.equalsIgnoreCase("1")) {
                    long lastRemainingTime = jsonObj.optLong("last_remaining_time");
                    // Only resume modes take the saved remaining time. onPostExecute calls this
                    // method for SECOND_ATTEMPT_ADAPTIVE_MODE, so on that call the duration from
                    // parseAdaptiveData is kept.
                    if (engineMode == TestEngineMode.FIRST_ATTEMPT_RESUME_MODE ||
                            engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE)
                        testEngineModel.getPaperJsonModel().setTimeDuration(lastRemainingTime);

                    int lastAttemptedQuestion = Integer.parseInt(jsonObj.getString("last_attempted_question"));
                    testEngineModel.getPaperJsonModel().setLastQuestionIndex(lastAttemptedQuestion);
                    // next_question_id is required, because getString throws JSONException without
                    // it.
                    testEngineModel.getPaperJsonModel().setNextQuestionId(jsonObj.getString("next_question_id"));
                    nextQuestionId = jsonObj.getString("next_question_id");

                    JSONArray questionArray = jsonObj.optJSONArray("attempted_question_data");
                    JSONObject questionObj;

                    if (questionArray != null && questionArray.length() > 0) {
                        for (int i = 0; i < questionArray.length(); i++) {
                            questionObj = questionArray.optJSONObject(i);
                            String id = questionObj.optString("_id");
                            String createdOn = questionObj.optString("created_on");
                            String questionId = questionObj.optString("question_id");
                            String questionIndex = questionObj.optString("question_index");
                            String optionId = questionObj.optString("option_id");
                            String attemptTime = questionObj.optString("attempt_time_sec");
                            for (ModernDataModel dataModel : testEngineModel.getPaperJsonModel().getDataList()) {
                                if (questionId.equals(dataModel.getQuestionId())) {
                                    // Every matched entry is marked attempted whether or not an
                                    // option matches, and its attempt_time_sec must parse as a
                                    // long, since there is no empty check here.
                                    dataModel.setUserTakeQuestionTime(Long.parseLong(attemptTime));
                                    // The new index is the entry's position in
                                    // attempted_question_data plus one, replacing the index set by
                                    // parseAdaptiveData.
                                    dataModel.setQuestionIndex(String.valueOf(i + 1));
                                    dataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                                    tempDataList.add(dataModel);
                                    for (int k = 0; dataModel.getOptions() != null && k < dataModel.getOptions().size(); k++) {
                                        if (optionId.equals(dataModel.getOptions().get(k).getOptionId())) {
                                            dataModel.setSetSelectAnswerId(k);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs even when status is not 1. nextQuestionId is then empty, so only a question
                // with an empty id would be appended. Example: three attempted entries get indexes
                // 1 to 3, and the next question gets 4.
                for (ModernDataModel dataModel : testEngineModel.getPaperJsonModel().getDataList()) {
                    if (nextQuestionId.equals(dataModel.getQuestionId())) {
                        dataModel.setQuestionIndex(String.valueOf(tempDataList.size() + 1));
                        tempDataList.add(dataModel);
                    }
                }
                testEngineModel.getPaperJsonModel().setTempDataListForAdaptiveCase(tempDataList);
                Log.e("", "" + tempDataList.size());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return testEngineModel;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the device's default time zone and locale and returns epoch
     * milliseconds; null or empty gives 0. A string that does not begin with that pattern throws
     * ParseException. A new SimpleDateFormat is created on each call.
     */
    public static long dateToMillis(String dateTime) throws ParseException {
        if (dateTime == null || dateTime.isEmpty())
            return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = sdf.parse(dateTime);
        long millis = date.getTime();
        return millis;
    }

    /**
     * Callback type with one method that takes the raw resume response string.
     */
    public interface ServerResponseListener {
        void resumeTestResponse(String response);
    }
}
