/*
 * Loads a test paper for one entry of a paper list on a background thread, turns the JSON reply
 * into a test engine model and opens the question screen. onPreExecute shows a progress dialog and
 * copies the chosen entry into a shared ProctoringDataModelResponse. doInBackground signs and
 * posts the request. onPostExecute parses instructions, server time, remaining time and questions,
 * then either fetches resume data or shows an instruction dialog. Both paths end in
 * resumeActivity, which stores the model in shared preferences and passes the other values as
 * intent extras. Each stage writes to the same response object, so the stages must run in this
 * order.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.proctoring.model.ProctoringDataModelResponse;
import com.Mivinex.india_new_jan_2019.AssesmentTest.QuestionSubjectiveObjectiveActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.instant_test.adapter.InstantTestInstructionAdapter;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.gson.Gson;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.OptionsModel;
import com.torvirix.models.PaperJsonModel;
import com.torvirix.models.TestEngineModel;
import com.torvirix.utils.UtilsFunction;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A raw AsyncTask whose result is the reply JSONObject. onPostExecute reads the mJsonObject field
 * rather than its parameter, so the two must stay the same object.
 */
public class TakeTestAsynTask extends AsyncTask {

    /**
     * Progress dialog created in onPreExecute. onPostExecute hides it on every branch, and
     * resumeActivity hides it again if it is still showing.
     */
    private Dialog dialog;
    /**
     * Collects every value handed to the question screen. Each stage fills in part of it: paper
     * fields first, then the proctoring flag, then instructions and times, then the teacher and
     * subject from parsing.
     */
    private ProctoringDataModelResponse mProctoringDataModelResponse;
    /**
     * Reply from the paper request. It stays null if the post throws JSONException, and
     * onPostExecute then only hides the progress dialog.
     */
    private JSONObject mJsonObject;


    /**
     * Index into mUpcomingPreviousPaperModels. It must be a valid index, because onPreExecute,
     * doInBackground and onPostExecute all read that entry with get.
     */
    private int mPostion;
    private Context ctx;
    private ArrayList<UpcomingPreviousPaperModel> mUpcomingPreviousPaperModels;
    /**
     * Assign id of the paper. It is the first field of the signed string, the first request
     * parameter, and the id later used to fetch resume data.
     */
    private String mAutoiId = "";
    /**
     * Stays null unless the selected paper's proctoring flag is exactly "1". It is sent as the
     * last request parameter either way.
     */
    private String mIsProctoring;
    /**
     * mPref is used to read the user id and name. editor is used only in resumeActivity, to store
     * the serialized test engine model.
     */
    private SharedPreferences mPref;
    private SharedPreferences.Editor editor;
    private String paper_type;
    /**
     * Module name. It decides whether the resume path applies, which banner the dialog shows, and
     * it is forwarded to the question screen.
     */
    private String test_module_name;
    /**
     * Not read here; it is passed unchanged to the question screen as the ModuleMode extra.
     */
    private int ModuleMode;

    /**
     * Only stores its arguments and opens the preferences. No network or UI work happens until the
     * task is executed.
     */
    public TakeTestAsynTask(Context ctx, int postion, String autoid, ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels, String moduleName, String paper_type, int ModuleMode) {
        this.ctx = ctx;
        this.editor = SharedPrefrences.setPreferences(ctx);
        this.mPref = SharedPrefrences.getPreferences(ctx);
        this.mAutoiId = autoid;
        this.mPostion = postion;
        this.ModuleMode = ModuleMode;
        this.test_module_name = moduleName;
        this.paper_type = paper_type;
        this.mUpcomingPreviousPaperModels = upcomingPreviousPaperModels;
    }

    /**
     * Runs on the UI thread before doInBackground. It copies the chosen paper's fields, so
     * everything doInBackground and onPostExecute need is in place before they run.
     */
    @Override
    protected void onPreExecute() {
        dialog = Util.CustomIndoProgress(ctx);
        mProctoringDataModelResponse = new ProctoringDataModelResponse();
        // Student type "2" is the same value placed in the request signature and in the third
        // request parameter.
        mProctoringDataModelResponse.setStudenType("2");
        mProctoringDataModelResponse.setStudentName(mPref.getString(PPUConstants.USERNAME, ""));
        mProctoringDataModelResponse.setStudentId(mPref.getString(PPUConstants.USERID, ""));
        // onPostExecute compares this attempt status with 2 to decide whether to resume an earlier
        // attempt.
        mProctoringDataModelResponse.setAttemptStatusId(mUpcomingPreviousPaperModels.get(mPostion).getAttempt_status_id());
        mProctoringDataModelResponse.setAssignAutoId(mAutoiId);
        mProctoringDataModelResponse.setPaperName(mUpcomingPreviousPaperModels.get(mPostion).getPaper_name());
        // This duration is shown as the timer text in the instruction dialog, unless practice mode
        // replaces it with the paper's max_time.
        mProctoringDataModelResponse.setPaperDurationTime(mUpcomingPreviousPaperModels.get(mPostion).getPaper_duration());
        mProctoringDataModelResponse.setPaperStartTime(mUpcomingPreviousPaperModels.get(mPostion).getPaper_start_time());
        // The end time is not used from this copy. onPostExecute reads it from the list entry
        // again to work out the remaining time.
        mProctoringDataModelResponse.setPaperEndTime(mUpcomingPreviousPaperModels.get(mPostion).getPaper_end_time());
        mProctoringDataModelResponse.setPaperId(mUpcomingPreviousPaperModels.get(mPostion).getPaper_id());
        mProctoringDataModelResponse.setPosition(mPostion);
        mProctoringDataModelResponse.setIsSubjectiveType(mUpcomingPreviousPaperModels.get(mPostion).getIs_subjective_type());
        mProctoringDataModelResponse.setIsQuestionTimeBound(mUpcomingPreviousPaperModels.get(mPostion).getIs_ques_time_bound());
        super.onPreExecute();
    }

    /**
     * Builds the request signature, sets the proctoring flag and posts the request on the worker
     * thread.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        // Joins the fields with colons. With assign id "15" and user id "7" the string starts
        // "15:7:2:take_test_detail:" and ends with the dashboard salt constant.
        String purely = mAutoiId + ":" + mPref.getString(PPUConstants.USERID, "") + ":" + 2 + ":" + "take_test_detail" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD;
        // Appends the literal suffix, uppercases the whole string and hashes it with WebUtils' MD5
        // helper. The server presumably rebuilds the same string, so any change to the field order
        // or case changes the signature.
        String secure = WebUtils.getMD5EncryptedString((purely + ":" + "REQUEST_SIGNATURE_SALT").toUpperCase());
        // Only the exact string "1" enables proctoring. It is recorded both in the field sent with
        // the request and in the response object.
        if (mUpcomingPreviousPaperModels.get(mPostion).getIsProctoringEnabled().equals("1")) {
            mIsProctoring = "1";
            mProctoringDataModelResponse.setIsProctoring("1");
        }
        // The order is assign id, user id, student type, signature, user name and proctoring flag.
        // The signature is built from the first three of these.
        String param[] = {mAutoiId, mPref.getString(PPUConstants.USERID, ""), "2", secure, mPref.getString(PPUConstants.USERNAME, ""), mIsProctoring};
        try {
            // A JSONException from the post is only printed, which leaves mJsonObject null.
            mJsonObject = new HttpConnector(PPUConstants.WEEKLY_TEST_URL_V2).postQuestion_data(ctx, PPUConstants.WEEKLY_TEST_URL_V2, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /**
     * Runs on the UI thread with the reply. It fills in the remaining response fields, parses the
     * paper and chooses between the resume path and the instruction dialog.
     */
    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (mJsonObject != null) {
            // Keeps the raw reply in a static string. startTestDialog parses it again to count
            // questions and read max_time.
            PPUConstants.WEEKLY_PAPER = mJsonObject.toString();
            if (mJsonObject.has("instruction")) {
                String dcc = mJsonObject.optString("instruction");
                ArrayList<String> instructionList = new ArrayList<>();
                // Turns both break-tag spellings and carriage returns into newlines. For example,
                // "Read<br/>Answer\r\n" becomes "Read\nAnswer\n\n", which splits into "Read" and
                // "Answer".
                String instruction = dcc.replaceAll("<br/>", "\n");
                instruction = instruction.replaceAll("\r", "\n");
                instruction = instruction.replaceAll("<br />", "\n");
                // Text with no newline is kept as a single item, even if it is empty.
                if (instruction.contains("\n")) {
                    String multiLineFyt[] = instruction.split("\n");
                    if (multiLineFyt != null && multiLineFyt.length > 0) {
                        for (String multi : multiLineFyt) {
                            // Skips the empty pieces that consecutive breaks leave between two
                            // newlines.
                            if (!multi.equalsIgnoreCase("")) {
                                instructionList.add(multi);
                            }
                        }
                    }

                } else {
                    instructionList.add(instruction);
                }
                mProctoringDataModelResponse.setInstructionList(instructionList);
            }
            // Stays empty when the reply has no currentTime. The empty string is still passed to
            // dateToMillis below.
            String currentTimer = "";
            if (mJsonObject.has("currentTime")) {
                currentTimer = mJsonObject.optString("currentTime");
                mProctoringDataModelResponse.setCurrentTime(currentTimer);
            }

            // Stays -1 when either date fails to parse. That -1 is then stored as the remaining
            // time.
            long diffTime = -1;
            try {
                long exTime = Global_Date.dateToMillis(mUpcomingPreviousPaperModels.get(mPostion).getPaper_end_time());
                long current = Global_Date.dateToMillis(currentTimer);
                // Milliseconds left until the paper's end time, measured by the server's clock.
                // For example, an end time of 10:30 and a current time of 10:00 give 1,800,000.
                diffTime = (exTime - current);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Must be set before parseWeeklyData, which caps the paper duration at this value.
            mProctoringDataModelResponse.setRemainingTimer(diffTime);
            // The progress dialog is hidden before parsing, so the resume request below runs
            // without it.
            Util.hideProgressDialog(dialog);
            try {
                // Parsing also records the teacher id, subject id and subject name on the shared
                // response object.
                mTestEngineModel = parseWeeklyData(mJsonObject.toString());
                mProctoringDataModelResponse.setTestEngineModel(mTestEngineModel);
                // Only a second attempt (status 2) in a module whose name contains "Instant" or
                // "Chapter" skips the instruction dialog. The match is case-sensitive.
                if (mProctoringDataModelResponse.getAttemptStatusId() == 2 && (test_module_name.contains("Instant") || test_module_name.contains("Chapter"))) {
                    // The callback receives the resume reply as a string. It merges that reply
                    // into the parsed model, keeps the result in the mTestEngineModel field as
                    // well, and opens the question screen.
                    new GetTestResumeDataTask(ctx, String.valueOf(mProctoringDataModelResponse.getAssignAutoId()), mPref.getString(PPUConstants.USERID, ""), TestEngineMode.SECOND_ATTEMPT_RESUME_MODE, test_module_name, result -> {
                        mProctoringDataModelResponse.setLunchMode(TestEngineMode.SECOND_ATTEMPT_RESUME_MODE);
                        mProctoringDataModelResponse.setTestEngineModel(mTestEngineModel = parseResumeTestData(result, mTestEngineModel));
                        resumeActivity(mProctoringDataModelResponse);
                    });
                } else {

                    // Every other paper starts in first-attempt mode. It shows the instruction
                    // dialog first, and the start button there opens the question screen.
                    mProctoringDataModelResponse.setLunchMode(TestEngineMode.FIRST_ATTEMPT_RESUME_MODE);
                    startTestDialog(mProctoringDataModelResponse, test_module_name);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No reply: the progress dialog is closed and nothing else happens.
            Util.hideProgressDialog(dialog);
        }
    }


    /**
     * Builds and shows the instruction dialog. Any exception while building it is logged by its
     * message, and the dialog is then not shown.
     */
    private void startTestDialog(ProctoringDataModelResponse proctoringDataModelResponse, String module_name) {
        try {
            Dialog testInstructionDialog;
            // Tablets and phones use different dialog styles.
            if (UtilsFunction.isTabletDevice(ctx)) {
                testInstructionDialog = new Dialog(ctx, R.style.TabLayoutDialog);
            } else {
                testInstructionDialog = new Dialog(ctx, R.style.MobileDialog);
            }
            testInstructionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own shape show.
            if (testInstructionDialog.getWindow() != null) {
                testInstructionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            testInstructionDialog.setContentView(R.layout.dialog_instant_test_instruction);
            ArrayList<String> instructionList;
            instructionList = proctoringDataModelResponse.getInstructionList();
            proctoringDataModelResponse.getPaperEndTime();
            ImageView bannerImage = testInstructionDialog.findViewById(R.id.banner_icon);
            TextView paperName = testInstructionDialog.findViewById(R.id.txt_title);
            TextView startTest = testInstructionDialog.findViewById(R.id.start_test);
            TextView txt_total_questions = testInstructionDialog.findViewById(R.id.txt_total_questions);
            TextView timerTest = testInstructionDialog.findViewById(R.id.txt_min);
            RecyclerView rvInstruction = testInstructionDialog.findViewById(R.id.rv_instruction);
            paperName.setText(proctoringDataModelResponse.getPaperName());
            InstantTestInstructionAdapter instructionAdapter = new InstantTestInstructionAdapter(ctx);
            rvInstruction.setLayoutManager(new LinearLayoutManager(ctx));
            rvInstruction.setAdapter(instructionAdapter);
            // The list is whatever onPostExecute stored, and it is only set when the reply had an
            // instruction key.
            instructionAdapter.updtateList(instructionList);
            timerTest.setText(proctoringDataModelResponse.getPaperDurationTime() + "");
            String totalQuestion = "";
            // The weekly module needs an exact, case-insensitive match. Any other name containing
            // "Chapter" gets the chapter icon, and everything else gets the default icon.
            if (module_name.equalsIgnoreCase(PPUConstants.ModuleWeeklyPaper))
                bannerImage.setImageResource(R.drawable.nd_national_level_weekly_header_icon);
            else if (module_name.contains("Chapter"))
                bannerImage.setImageResource(R.drawable.chapter_icon);
            else bannerImage.setImageResource(R.drawable.assessment_icon_one_1);
            try {
                // Parses the static copy of the reply again. The result has the form
                // "maxTime-count".
                totalQuestion = findallQuestions(new JSONObject(PPUConstants.WEEKLY_PAPER));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Takes the part after the first dash. For example, "30-25" shows "25".
            txt_total_questions.setText(totalQuestion.split("-")[1]);
            // In practice mode the timer text is replaced with the paper's max_time, the part
            // before the dash.
            if (PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
                try {
                    timerTest.setText(totalQuestion.split("-")[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Dismisses the dialog, then launches the question screen with the response as filled
            // in so far.
            startTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (testInstructionDialog != null && testInstructionDialog.isShowing()) {
                        testInstructionDialog.dismiss();
                    }

                    resumeActivity(proctoringDataModelResponse);
                }
            });
            ImageView cross = testInstructionDialog.findViewById(R.id.cross_icon);
            // Closing only dismisses the dialog, so the task ends without opening the question
            // screen.
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (testInstructionDialog != null && testInstructionDialog.isShowing()) {
                        testInstructionDialog.dismiss();
                    }

                }
            });
            testInstructionDialog.show();
            // Gravity is set after show, when the window exists.
            testInstructionDialog.getWindow().setGravity(Gravity.CENTER);
        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        }
    }

    /**
     * Opens the question screen. It is reached either from the instruction dialog's start button
     * or from the resume callback.
     */
    private void resumeActivity(ProctoringDataModelResponse proctoringDataModelResponse) {
        // On the resume path the progress dialog was already hidden in onPostExecute. This check
        // only closes it if it is still showing.
        if (dialog != null && dialog.isShowing())
            Util.hideProgressDialog(dialog);
        Intent intent = new Intent(ctx, QuestionSubjectiveObjectiveActivity.class);
        // The test engine model travels only through the "TestEngineModel" preference as Gson
        // JSON; no intent extra carries it. apply updates the in-memory preferences at once and
        // writes to disk later.
        String modelResponse = new Gson().toJson(proctoringDataModelResponse.getTestEngineModel());
        editor.putString("TestEngineModel", modelResponse);
        editor.apply();
        intent.putExtra("auto_assign_id_Key", proctoringDataModelResponse.getAssignAutoId());
        intent.putExtra("student_id_key", proctoringDataModelResponse.getStudentId());
        intent.putExtra("student_name_key", proctoringDataModelResponse.getStudentName());
        intent.putExtra("student_type_key", proctoringDataModelResponse.getStudenType());
        intent.putExtra("engine_mode_key", proctoringDataModelResponse.getLunchMode());
        intent.putExtra("IS_PROCTORING_TYPE_KEY", proctoringDataModelResponse.getIsProctoring());
        intent.putExtra("IS_SUBJECTIVE_TYPE_KEY", proctoringDataModelResponse.getIsSubjectiveType());
        // Remaining time in milliseconds, or -1 if the dates failed to parse.
        intent.putExtra("IS_REMAINING_TIME_KEY", proctoringDataModelResponse.getRemainingTimer());
        intent.putExtra("IS_CURRENT_TIME", proctoringDataModelResponse.getCurrentTime());
        intent.putExtra("IS_QUESTION_TIME_BOUND", proctoringDataModelResponse.getIsQuestionTimeBound());
        // The teacher id and subject fields are set by parseWeeklyData from quesdata. They stay
        // unset if parsing stopped before reaching them.
        intent.putExtra("TEACHER_ID", proctoringDataModelResponse.getTeacherId());
        intent.putExtra("subjectId", proctoringDataModelResponse.getSubjectId());
        intent.putExtra("subjectName", proctoringDataModelResponse.getSubjectName());
        intent.putExtra(PPUConstants.ModulePaperName, test_module_name);
        intent.putExtra("paper_type", paper_type);
        intent.putExtra("ModuleMode", ModuleMode);
        ctx.startActivity(intent);
    }

    /**
     * Returns max_time and the question count joined by a dash. If paperJson or sectionList is
     * missing, the count is 0; with no paperJson at all the result is "-0".
     */
    private String findallQuestions(JSONObject jsonObject) {
        int totalAllQuestion = 0;
        String testDuration = "";
        if (jsonObject != null) {
            try {
                JSONObject jsonObject1 = jsonObject.optJSONObject("paperJson");
                if (jsonObject1 == null) {
                    return testDuration + "-" + totalAllQuestion;
                }
                JSONObject mQuestionJsonObject = jsonObject1.optJSONObject("quesdata");
                // If quesdata is absent, the exception is caught below and the duration stays
                // empty.
                testDuration = mQuestionJsonObject.optString("max_time");
                JSONArray sectionArray = jsonObject1.optJSONArray("sectionList");
                if (sectionArray == null) {
                    return testDuration + "-" + totalAllQuestion;
                }
                // Adds up the number of questionArray entries in each section. For example,
                // sections with 10 and 15 entries with max_time "30" give "30-25".
                for (int i = 0; i < sectionArray.length(); i++) {
                    JSONObject objectArray = sectionArray.getJSONObject(i);
                    JSONArray questionArray = objectArray.optJSONArray("questionArray");

                    if (questionArray != null && questionArray.length() > 0) {
                        // This counts questionArray entries, not the flattened questions built by
                        // parseWeeklyData, so the shown total can differ from the engine's total.
                        totalAllQuestion = totalAllQuestion + questionArray.length();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return testDuration + "-" + totalAllQuestion;
    }

    /**
     * Parsed model, assigned in onPostExecute and replaced by the merged model in the resume
     * callback.
     */
    TestEngineModel mTestEngineModel;

    /**
     * Builds the test engine model by flattening sections, question entries, rows and questions
     * into one list of ModernDataModel. It also records the teacher, subject and capped duration
     * on the shared response object.
     */
    private TestEngineModel parseWeeklyData(String response) throws JSONException {
        TestEngineModel mWeeklyModel = new TestEngineModel();
        PaperJsonModel mPaperJsonModel;
        ModernDataModel movedModel;
        List<OptionsModel> allOptionsList;
        List<ModernDataModel> allquestion = new ArrayList<>();
        JSONObject jsonobject = new JSONObject(response);
        mWeeklyModel.setStatus(jsonobject.optString("status"));
        mWeeklyModel.setAssign_auto_id(jsonobject.optString("assign_auto_id"));
        mWeeklyModel.setPaper_id(jsonobject.optString("paper_id"));
        mWeeklyModel.setCurrentTime(jsonobject.optString("currentTime"));
        mWeeklyModel.setBankPoEngine(jsonobject.optString("bankPoEngine"));
        mWeeklyModel.setPaperAttemptedTime(jsonobject.optString("paper_attempted_time"));
        mPaperJsonModel = new PaperJsonModel();
        JSONObject mPaperJson = jsonobject.optJSONObject("paperJson");
        if (mPaperJson == null) {
            // Throws so that onPostExecute's catch skips both launch paths.
            throw new JSONException("paperJson missing");
        }
        JSONObject mQuesJson = mPaperJson.optJSONObject("quesdata");
        String timeDuration = mQuesJson.optString("max_time");
        // The quesdata user_id is kept as the teacher id sent to the question screen.
        if (mQuesJson.has("user_id")) {
            mProctoringDataModelResponse.setTeacherId(mQuesJson.optString("user_id"));
        }
        // max_time is in minutes. For example, "30" becomes 1,800,000 milliseconds.
        long longTimeDuration=TimeUnit.MINUTES.toMillis(Integer.parseInt(timeDuration));
        // The smaller of max time and remaining time wins. With max time 1,800,000 and 600,000
        // left until the paper ends, the duration is 600,000.
        if (mProctoringDataModelResponse.getRemainingTimer()>(longTimeDuration)){
            mPaperJsonModel.setTimeDuration(longTimeDuration);
        }else {
            mPaperJsonModel.setTimeDuration(mProctoringDataModelResponse.getRemainingTimer());
        }
        String subjectId = mQuesJson.optString("subjectID");
        String SubjectName = mQuesJson.optString("subject_name");
        mProctoringDataModelResponse.setSubjectId(subjectId);
        mProctoringDataModelResponse.setSubjectName(SubjectName);
        mPaperJsonModel.setInstruction(mQuesJson.optString("instruction"));
        mPaperJsonModel.setTitle(mQuesJson.optString("paper_name"));
        // Without sectionList, no PaperJsonModel is attached, and the returned model has no paper
        // data.
        if (mPaperJson.has("sectionList")) {
            JSONArray sectionListArray = mPaperJson.optJSONArray("sectionList");
            if (sectionListArray != null && sectionListArray.length() > 0) {
                for (int j = 0; j < sectionListArray.length(); j++) {
                    JSONObject jsonObject = sectionListArray.optJSONObject(j);
                    JSONArray questionArray = jsonObject.optJSONArray("questionArray");
                    if (questionArray != null && questionArray.length() > 0) {
                        for (int i = 0; i < questionArray.length(); i++) {
                            JSONObject mquestionJsonObject = questionArray.optJSONObject(i);
                            // Pattern "4" holds paragraph questions. Each child question becomes
                            // its own entry that carries the parent's paragraph text.
                            if (mquestionJsonObject.has("patternName") && mquestionJsonObject.optString("patternName") != null && !mquestionJsonObject.optString("patternName").isEmpty() && mquestionJsonObject.optString("patternName").equalsIgnoreCase("4")) {
                                // This instance is replaced for every question before it is used.
                                movedModel = new ModernDataModel();
                                movedModel.setPatternName(mquestionJsonObject.optString("patternName"));
                                JSONArray numberOfQnaRows = mquestionJsonObject.optJSONArray("numberOfQnaRows");
                                if (numberOfQnaRows != null && numberOfQnaRows.length() > 0) {
                                    for (int numberOfJson = 0; numberOfJson < numberOfQnaRows.length(); numberOfJson++) {
                                        JSONObject mEachnumberOfQnaRows = numberOfQnaRows.optJSONObject(numberOfJson);
                                        JSONArray mquestionsArray = mEachnumberOfQnaRows.optJSONArray("questions");
                                        if (mquestionsArray != null && mquestionsArray.length() > 0) {
                                            for (int mquestionsArrayIndex = 0; mquestionsArrayIndex < mquestionsArray.length(); mquestionsArrayIndex++) {
                                                // The index comes from the outer entry position.
                                                // Every question built from entry i, including all
                                                // its children, gets index i + 1; for example, i = 2
                                                // gives "3".
                                                int mQuestionId = i + 1;
                                                movedModel = new ModernDataModel();
                                                movedModel.setPatternName(mquestionJsonObject.optString("patternName"));
                                                JSONObject mQuestionObject = mquestionsArray.optJSONObject(mquestionsArrayIndex);
                                                JSONObject mQnaData = mQuestionObject.optJSONObject("qnaData");
                                                if (mQnaData != null) {
                                                    JSONObject mQuestionData = mQnaData.optJSONObject("questiondata");
                                                    if (mQuestionData != null) {
                                                        movedModel.setParagraphText(mQuestionData.optString("question"));
                                                    }
                                                }
                                                // When children exist, only the children are added
                                                // and the paragraph itself is not. Without children,
                                                // the paragraph-only model is added below.
                                                JSONArray mChildQuestion = mQuestionObject.optJSONArray("childQuestion");
                                                if (mChildQuestion != null && mChildQuestion.length() > 0) {
                                                    for (int d = 0; d < mChildQuestion.length(); d++) {
                                                        JSONObject mChild = mChildQuestion.optJSONObject(d);
                                                        if (mChild != null) {
                                                            movedModel = new ModernDataModel();
                                                            movedModel.setPatternName(mquestionJsonObject.optString("patternName"));
                                                            // Copies the parent paragraph text into each child,
                                                            // so the paragraph shows alongside every child
                                                            // question.
                                                            if (mQnaData != null && mQnaData.optJSONObject("questiondata") != null) {
                                                                movedModel.setParagraphText(mQnaData.optJSONObject("questiondata").optString("question"));
                                                            }
                                                            JSONObject qnaData = mChild.optJSONObject("qnaData");
                                                            JSONObject questionData = qnaData.optJSONObject("questiondata");
                                                            movedModel.setDbtype(questionData.optString("dbtype"));
                                                            movedModel.setQuestionId(questionData.optString("questionid"));
                                                            movedModel.setQuestionIndex(String.valueOf(mQuestionId));
                                                            movedModel.setQuestionType(questionData.optString("questiontype"));
                                                            movedModel.setQuestionTime(questionData.optLong("questiontime"));
                                                            movedModel.setQuestionMarks(questionData.optString("questionmarks"));
                                                            movedModel.setExplanatation(questionData.optString("explanatation"));
                                                            movedModel.setQuestion(questionData.optString("question"));
                                                            movedModel.setQuestionState(QuestionState.QUESTION_NOT_VISITED);
                                                            // A failure while reading the right answer is
                                                            // printed, and the right-answer fields are left
                                                            // unset.
                                                            JSONObject mRighanswerData = mChild.optJSONObject("rightanswerdata");
                                                            if (mRighanswerData != null && mRighanswerData.length() > 0) {
                                                                try {
                                                                    movedModel.setRightOptionId(mRighanswerData.optJSONObject("rightanswer").optString("answerid"));
                                                                    movedModel.setRightOptionText(mRighanswerData.optJSONObject("rightanswer").optString("answer"));
                                                                    movedModel.setRightOptionOrder(mRighanswerData.optJSONObject("rightanswer").optString("order"));
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }
                                                            JSONArray mOptionDataArry = mChild.optJSONArray("optiondata");
                                                            if (mOptionDataArry != null && mOptionDataArry.length() > 0) {
                                                                // Only the first optiondata element supplies
                                                                // options.
                                                                JSONObject mOptionData = mOptionDataArry.optJSONObject(0);
                                                                JSONArray optionsArray = mOptionData.optJSONArray("options");
                                                                if (optionsArray != null && optionsArray.length() > 0) {
                                                                    allOptionsList = new ArrayList<>();
                                                                    for (int l = 0; l < optionsArray.length(); l++) {
                                                                        JSONObject oPtionJSon = optionsArray.optJSONObject(l);
                                                                        OptionsModel mOptionsModel = new OptionsModel();
                                                                        mOptionsModel.setOptionId(oPtionJSon.optString("optionid"));
                                                                        mOptionsModel.setOptionText1(oPtionJSon.optString("optiontext"));
                                                                        mOptionsModel.setAnswerOrder(oPtionJSon.optString("answerOrder"));
                                                                        allOptionsList.add(mOptionsModel);
                                                                    }
                                                                } else {
                                                                    // No options gives a null list rather than an empty
                                                                    // one. The resume merge checks for null only on
                                                                    // subjective papers.
                                                                    allOptionsList = null;
                                                                }
                                                            } else {
                                                                allOptionsList = null;
                                                            }
                                                            movedModel.setOptions(allOptionsList);
                                                            allquestion.add(movedModel);
                                                        }
                                                    }
                                                } else {
                                                    // A paragraph with no child questions is added
                                                    // carrying only its pattern name and text.
                                                    allquestion.add(movedModel);
                                                }

                                            }
                                        }
                                    }
                                }
                            } else {//pattern name missing or not 4


                                // For every pattern other than "4", each question in each row
                                // becomes one entry with empty paragraph text.
                                movedModel = new ModernDataModel();
                                movedModel.setPatternName(mquestionJsonObject.optString("patternName"));
                                movedModel.setParagraphText("");
                                JSONArray numberOfQnaRows = mquestionJsonObject.optJSONArray("numberOfQnaRows");
                                if (numberOfQnaRows != null && numberOfQnaRows.length() > 0) {
                                    for (int numberOfJson = 0; numberOfJson < numberOfQnaRows.length(); numberOfJson++) {
                                        JSONObject mEachnumberOfQnaRows = numberOfQnaRows.optJSONObject(numberOfJson);
                                        JSONArray mquestionsArray = mEachnumberOfQnaRows.optJSONArray("questions");
                                        if (mquestionsArray != null && mquestionsArray.length() > 0) {
                                            for (int mquestionsArrayIndex = 0; mquestionsArrayIndex < mquestionsArray.length(); mquestionsArrayIndex++) {
                                                movedModel = new ModernDataModel();
                                                movedModel.setPatternName(mquestionJsonObject.optString("patternName"));
                                                movedModel.setParagraphText("");
                                                JSONObject mQuestionObject = mquestionsArray.optJSONObject(mquestionsArrayIndex);
                                                JSONObject mQnaData = mQuestionObject.optJSONObject("qnaData");
                                                JSONObject mQuestionData = mQnaData.optJSONObject("questiondata");
                                                movedModel.setDbtype(mQuestionData.optString("dbtype"));
                                                movedModel.setQuestionId(mQuestionData.optString("questionid"));
                                                // As with pattern "4", all questions from entry i
                                                // share index i + 1.
                                                movedModel.setQuestionIndex(String.valueOf(i + 1));
                                                movedModel.setQuestionType(mQuestionData.optString("questiontype"));
                                                movedModel.setQuestionTime(mQuestionData.optLong("questiontime"));
                                                movedModel.setQuestionMarks(mQuestionData.optString("questionmarks"));
                                                movedModel.setExplanatation(mQuestionData.optString("explanatation"));
                                                movedModel.setQuestion(mQuestionData.optString("question"));
                                                movedModel.setQuestionState(QuestionState.QUESTION_NOT_VISITED);
                                                // Same right-answer handling as the child questions:
                                                // failures are printed and the fields are left
                                                // unset.
                                                JSONObject mRightAnswerData = mQuestionObject.optJSONObject("rightanswerdata");
                                                if (mRightAnswerData != null && mRightAnswerData.length() > 0) {
                                                    try {
                                                        movedModel.setRightOptionId(mRightAnswerData.optJSONObject("rightanswer").optString("answerid"));
                                                        movedModel.setRightOptionText(mRightAnswerData.optJSONObject("rightanswer").optString("answer"));
                                                        movedModel.setRightOptionOrder(mRightAnswerData.optJSONObject("rightanswer").optString("order"));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                                JSONArray mOptionDataArry = mQuestionObject.optJSONArray("optiondata");
                                                if (mOptionDataArry != null && mOptionDataArry.length() > 0) {
                                                    // Only the first optiondata element supplies
                                                    // options, and null is stored when there are none.
                                                    JSONObject mOptionData = mOptionDataArry.optJSONObject(0);
                                                    JSONArray optionsArray = mOptionData.optJSONArray("options");
                                                    if (optionsArray != null && optionsArray.length() > 0) {
                                                        allOptionsList = new ArrayList<>();
                                                        for (int l = 0; l < optionsArray.length(); l++) {
                                                            JSONObject oPtionJSon = optionsArray.optJSONObject(l);
                                                            OptionsModel mOptionsModel = new OptionsModel();
                                                            mOptionsModel.setOptionId(oPtionJSon.optString("optionid"));
                                                            mOptionsModel.setOptionText1(oPtionJSon.optString("optiontext"));
                                                            mOptionsModel.setAnswerOrder(oPtionJSon.optString("answerOrder"));
                                                            allOptionsList.add(mOptionsModel);
                                                        }
                                                    } else {
                                                        allOptionsList = null;
                                                    }
                                                } else {
                                                    allOptionsList = null;
                                                }
                                                movedModel.setOptions(allOptionsList);
                                                allquestion.add(movedModel);

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
            // The total is the size of the flattened list, so it counts every child and row
            // question.
            mPaperJsonModel.setTotalQuestion(allquestion.size() + "");
            mPaperJsonModel.setDataList(allquestion);
            mWeeklyModel.setPaperJsonModel(mPaperJsonModel);
        }
        return mWeeklyModel;
    }

    /**
     * Merges a saved attempt into the parsed model: remaining time, last question, time spent and
     * chosen options. An empty or null reply returns null. A status other than "1" returns the
     * model unchanged, and a JSONException returns the model as updated up to that point.
     */
    private TestEngineModel parseResumeTestData(String ResponseString, TestEngineModel mModel) {
        if (ResponseString != null && ResponseString.length() > 0) {
            try {
                long duration_milisecond = mModel.getPaperJsonModel().getTimeDuration();
                JSONObject jsonobject = new JSONObject(ResponseString);
                String statusString = jsonobject.optString("status");
                if (statusString.equalsIgnoreCase("1")) {

                    // If last_remaining_time is absent, mExtraTime stays 0, so any positive
                    // remaining time gives a duration of 0.
                    long mExtraTime = 0;
                    if (jsonobject.has("last_remaining_time")) {
                        mExtraTime = jsonobject.optLong("last_remaining_time");
                    }
                    /**
                     * Use the smaller of the saved remaining time and the time left until the paper ends.
                     */

                    if (mProctoringDataModelResponse.getRemainingTimer() > (mExtraTime)){
                        // For example, a saved time of 300,000 with 900,000 left until the paper
                        // ends gives 300,000.
                        mModel.getPaperJsonModel().setTimeDuration(mExtraTime);
                    }else {
                        mModel.getPaperJsonModel().setTimeDuration(mProctoringDataModelResponse.getRemainingTimer());
                    }
                    // The question to resume at. While it is below the list size it is advanced by
                    // one: with 20 questions, 5 becomes 6, but 20 stays 20.
                    int lastQuestion = 0;
                    if (jsonobject.has("last_attempted_question")) {
                        lastQuestion = Integer.parseInt(jsonobject.getString("last_attempted_question"));
                    }
                    Log.d("lastQuestion", "lastQuestion " + lastQuestion);
                    if (lastQuestion < mModel.getPaperJsonModel().getDataList().size()) {
                        mModel.getPaperJsonModel().setLastQuestionIndex(lastQuestion + 1);
                    } else {
                        mModel.getPaperJsonModel().setLastQuestionIndex(lastQuestion);
                    }
                    // Each attempt record is matched to models by question id, so every model with
                    // that id is updated.
                    JSONArray questionResumeDataArray = jsonobject.optJSONArray("attempted_question_data");
                    if (questionResumeDataArray != null && questionResumeDataArray.length() > 0) {
                        Log.d("questionIndex", "length " + questionResumeDataArray.length());
                        for (int j = 0; j < questionResumeDataArray.length(); j++) {
                            JSONObject questionObject = questionResumeDataArray.optJSONObject(j);

                            String attemptedName = questionObject.optString("created_on");
                            String questionId = questionObject.optString("question_id");
                            String questionIndex = questionObject.optString("question_index");
                            String optionId = questionObject.optString("option_id");
                            String timeSec = questionObject.optString("attempt_time_sec");

                            for (ModernDataModel mquestionModel : mModel.getPaperJsonModel().getDataList()) {
                                if (questionId.equals(mquestionModel.getQuestionId())) {
                                    // An empty or "0" time leaves the time and state untouched.
                                    // Any other value marks the question skipped, and a matching
                                    // option below upgrades it to attempted.
                                    if (!timeSec.equals("") && !timeSec.equals("0")) {
                                        Log.d("questionIndex", "mSubjectiveQuestionIndex" + Integer.parseInt(mquestionModel.getQuestionIndex()) + " " + j + " " + timeSec);
                                        mquestionModel.setUserTakeQuestionTime(Long.parseLong(timeSec));
                                        // The question is complete once the time spent reaches its
                                        // limit. For example, 45 seconds against a 60-second limit
                                        // is not complete; 60 is.
                                        if (Long.parseLong(timeSec) >= (mquestionModel.getQuestionTime())) {
                                            mquestionModel.setQuestionTimeComplete(true);
                                        } else {
                                            mquestionModel.setQuestionTimeComplete(false);
                                        }

                                        mquestionModel.setQuestionState(QuestionState.QUESTION_SKIPPED);
                                        duration_milisecond = duration_milisecond - Long.parseLong(timeSec) * 1000;
                                    }

                                    // Subjective papers check every question's options and allow a
                                    // null option list. Objective papers check options only for
                                    // question type "2".
                                    if (mProctoringDataModelResponse.getIsSubjectiveType().equals("1")) {
                                        for (int k = 0; mquestionModel.getOptions() != null && k < mquestionModel.getOptions().size(); k++) {
                                            if (optionId.equals(mquestionModel.getOptions().get(k).getOptionId())) {
                                                // Stores the option's position, not its id. With
                                                // option ids a, b and c and a saved option_id of b,
                                                // the stored value is 1.
                                                mquestionModel.setSetSelectAnswerId(k);
                                                mquestionModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                                            }
                                        }

                                    } else {
                                        //for objective
                                        if (mquestionModel.getQuestionType().equals("2")) {
                                            for (int k = 0; k < mquestionModel.getOptions().size(); k++) {
                                                if (optionId.equals(mquestionModel.getOptions().get(k).getOptionId())) {
                                                    mquestionModel.setSetSelectAnswerId(k);
                                                    mquestionModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                                                }
                                            }
                                        }
                                    }
                                    // The server's question_index replaces the index assigned
                                    // during parsing.
                                    mquestionModel.setQuestionIndex(questionIndex);
                                }
                            }
                        }
                    }
                }
                return mModel;
            } catch (JSONException e) {
                e.printStackTrace();
                return mModel;
            }
        }
        // A null return replaces the response's model with null in the resume callback.
        return null;
    }
}
