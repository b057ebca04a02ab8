/*
 * Lists a subject's upcoming proctored tests and starts the one the user taps. A list load starts
 * GetUpcommingPaperList, whose callback builds the adapter and then fetches employee details. A
 * take-test click copies the tapped row into mProctoringDataModelResponse and runs
 * TakeDataResponse. That task posts to the weekly test URL, reads instructions, proctoring
 * settings and the time left, parses the paper, and merges saved progress when the attempt status
 * is 2. It then opens ProctoringInstructionActivity, either directly or through a dialog that
 * checks internet and camera when proctoring is on. A broadcast can start a 15-second loop that
 * polls a face-check service and records the outcome in shared preferences.
 */
package com.Mivinex.Sysavan.proctoring.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.CheckModelResponse;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.proctoring.GetSubjectiveResumeData;
import com.Mivinex.Sysavan.proctoring.ProctoringInstructionActivity;
import com.Mivinex.Sysavan.proctoring.WeeklyTestListingProctoringActivity;
import com.Mivinex.Sysavan.proctoring.adapter.ProcAndWeeklyTestAdapter;
import com.Mivinex.Sysavan.proctoring.helpers.ProctoringTestDataPreferences;
import com.Mivinex.Sysavan.proctoring.model.GetEmpData;
import com.Mivinex.Sysavan.proctoring.model.GetEmpDetailsResponse;
import com.Mivinex.Sysavan.proctoring.model.ProctoringDataModelResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetUpcommingPaperList;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.WeeklyUpcommingPaperList;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.OptionsModel;
import com.torvirix.models.PaperJsonModel;
import com.torvirix.models.SubjectiveSingleQuestionDataModel;
import com.torvirix.models.TestEngineModel;
import com.torvirix.tasks.GetResumeTestData;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the callback for four sources: the paper list loader, the host activity's notification
 * click, the adapter's take-test click and the employee-data loader.
 */
public class ProctoringtTakeTestFragment extends Fragment implements WeeklyUpcommingPaperList, WeeklyTestListingProctoringActivity.NotifiClickListener, ProcAndWeeklyTestAdapter.OnItemClickListener, GetEmpData.Response {
    private View mRootView;
    /**
     * Rebuilt on each take-test click, then filled in turn by onTakeTest, TakeDataResponse,
     * parseWeeklyData and parseResumeTestData, and finally handed to the next screen through
     * ProctoringTestDataPreferences.
     */
    private ProctoringDataModelResponse mProctoringDataModelResponse;
    /**
     * The list handed in by the last take-test click; mPostion indexes into it, and later steps
     * read the tapped row's end time and proctoring flag from it.
     */
    private ArrayList<UpcomingPreviousPaperModel> mUpcomingPreviousPaperModels;
    private RecyclerView mRvProcTest;
    private ProcAndWeeklyTestAdapter mProcAndWeeklyTestAdapter;
    TestEngineModel mTestEngineModel;
    /**
     * Written by doInBackground on the worker thread and read back by onPostExecute on the main
     * thread.
     */
    private JSONObject mJsonObject;
    /**
     * progressDailaog belongs to checkModelResponse and dialog to TakeDataResponse, so one can be
     * hidden without closing the other.
     */
    private Dialog progressDailaog, dialog;
    /**
     * Created once on the first showing and reused afterwards; each later showing rebinds its
     * views and listeners.
     */
    private Dialog mSystemVarifiedDialogBox;
    private MyViewUpdateReceiver mMyViewUpdateReceiver;
    /**
     * Set only when a list load starts; getEmpDetails does nothing until it is set, and the
     * offline toast in the dialog uses it.
     */
    private Context mContext;
    /**
     * Picasso keeps only a weak reference to a Target, so each pending image target is held here
     * until onBitmapLoaded or onBitmapFailed removes it.
     */
    private final List<Target> mImageTargets = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            callGetUpcommingTestListApi();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_proctoringt_take_test, container, false);
        // Must run after mRootView is inflated, because initView looks up the RecyclerView inside
        // it.
        initView();
        // A visibility change that arrived before the fragment resumed was skipped by
        // setUserVisibleHint, so the first load for an already visible fragment happens here.
        if (getUserVisibleHint()) {
            callGetUpcommingTestListApi();
        }
        return mRootView;
    }

    /**
     * mSubjectId stays "" and ModulePaperName stays null when the fragment gets no arguments.
     */
    String mSubjectId = "", ModulePaperName;

    /**
     * Reads the subject and paper name arguments, registers with the host activity for
     * notification clicks, loads the preferences and editor used by every later step, finds the
     * list view and registers the update receiver.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSubjectId = bundle.getString(PPUConstants.SUBJECT_ID);
            ModulePaperName = bundle.getString(PPUConstants.ModulePaperName);
        }
        LogEm.d("ProctoringtTakeTestFragment ", " mSubjectId " + mSubjectId);
        LogEm.d("ProctoringtTakeTestFragment ", " ModulePaperName " + ModulePaperName);
        // Registered through a static method of the host activity; a later notification click
        // reaches onNotifiClickListener, which reloads the list.
        WeeklyTestListingProctoringActivity.setOnNotifiListerner(this);
        mPref = SharedPrefrences.getPreferences(getActivity());
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // call assumes an attached fragment.
        editor = SharedPrefrences.setPreferences(requireActivity());
        mRvProcTest = mRootView.findViewById(R.id.rv_proc_test);
        // The receiver is registered on the host activity and removed in onDestroy. Its filter
        // holds the weekly listing update action and the custom UI update action.
        doMyViewUpdateReceiverRegister();
    }

    private void doMyViewUpdateReceiverRegister() {
        // Both actions feed MyViewUpdateReceiver: the listing action reloads the list and the
        // UI-update action starts the face-check polling loop.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android_weekly_test_listing_update_action");
        filter.addAction(PPUConstants.CUSTOM_UI_UPDATE_INTENT_FILTER);
        mMyViewUpdateReceiver = new MyViewUpdateReceiver();
        // Registration is skipped when no activity is attached; the receiver object is still
        // created and stored.
        if (getActivity() != null) {
            getActivity().registerReceiver(mMyViewUpdateReceiver, filter);
        }
    }

    /**
     * Records the activity as mContext and starts the list loader with the activity's static paper
     * id, this fragment as callback and the subject id. The result comes back through
     * getUpCommingPaperList.
     */
    private void callGetUpcommingTestListApi() {
        mContext = getActivity();
        new GetUpcommingPaperList(getActivity(), WeeklyTestListingProctoringActivity.mPaperId, this, mSubjectId, true);
    }

    /**
     * Replaces the adapter on every reload instead of updating the old one, then fetches employee
     * details, so each list load also refreshes the stored profile picture.
     */
    private void setUpRecyclerView(ArrayList<UpcomingPreviousPaperModel> mUpcomingList, String moduleName, int mModuleMode, boolean mInstantTest, String mPaperId) {
        mProcAndWeeklyTestAdapter = new ProcAndWeeklyTestAdapter(getActivity(), mUpcomingList, moduleName, mModuleMode, mInstantTest, mPaperId, ModulePaperName, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvProcTest.setLayoutManager(layoutManager);
        mRvProcTest.setAdapter(mProcAndWeeklyTestAdapter);
        getEmpDetails();
    }

    @Override
    public void onNotifiClickListener(int position) {
        callGetUpcommingTestListApi();
    }

    @Override
    public void getUpCommingPaperList(ArrayList<UpcomingPreviousPaperModel> mUpcomingList, String moduleName) {
        setUpRecyclerView(mUpcomingList, moduleName, WeeklyTestListingProctoringActivity.mModuleMode,
                WeeklyTestListingProctoringActivity.mInstantTest, WeeklyTestListingProctoringActivity.mPaperId);
    }

    /**
     * Builds the request from the teacher id in preferences ("" when absent) and the school id.
     * The checksum is the MD5 of action, employee code, school id, API key and salt joined by
     * colons. For example, employee "T1" and school "5" hash "get_emp_details:T1:5:" followed by
     * the key and salt. Nothing is sent while mContext is null.
     */
    private void getEmpDetails() {
        String action = "get_emp_details";
        String emp_code = mPref.getString("teacher_id", "");
        String school_id = PPUConstants.School_id;
        String apiKey = "YOUR_EMP_API_KEY";
        String checksum = WebUtils.getMD5EncryptedString(action + ":" + emp_code + ":" + school_id + ":" + apiKey + ":" + PPUConstants.EMP_SALT);
        if (mContext != null) {
            new GetEmpData(mContext, action, checksum, emp_code, school_id, apiKey, this);
        }
    }

    SharedPreferences mPref;
    SharedPreferences.Editor editor;

    @Override
    public void onResponse(String res) {
        Gson gson = new Gson();
        try {
            JSONObject root = new JSONObject(res);
            GetEmpDetailsResponse mGetEmpDetailsResponseModel = gson.fromJson(root.toString(), GetEmpDetailsResponse.class);

            // The stored picture is overwritten only when the reply carries one, so a reply
            // without it keeps the earlier value.
            if (null != mGetEmpDetailsResponseModel.getFacultyProfilePic()) {
                Log.d("getEmpDetails", " " + mGetEmpDetailsResponseModel.getFacultyProfilePic());
                editor.putString("EMP_PROFILE_IMAGE", mGetEmpDetailsResponseModel.getFacultyProfilePic());
                editor.apply();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject prepareEmpDetailsRequest(String emp_code, String school_id) throws JSONException {
        JSONObject mParam = new JSONObject();
        String checkSum = WebUtils.getMD5EncryptedString("get_emp_details" + ":" + emp_code + ":" + school_id + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
        mParam.put("action", "get_emp_details");
        mParam.put("emp_code", emp_code);
        mParam.put("school_id", school_id);
        mParam.put("apikey", "YOUR_API_KEY");
        mParam.put("checksum", checkSum);
        return mParam;
    }

    /**
     * Both are set by showSystemVarifiedDialogBox and together decide whether the proceed button
     * gets its enabled look.
     */
    boolean isInternetAvailable = false, isCameraAvailable = false;
    /**
     * Built once with the fragment and reused by every TakeDataResponse run.
     */
    HttpConnector urlConstant = new HttpConnector(PPUConstants.WEEKLY_TEST_URL_V2);
    /**
     * mWebcamProctoring holds the server's webcam_setting, where "enable" shows the camera row.
     * mIsProctoring is "1" when the tapped paper has proctoring enabled and "" otherwise.
     */
    private String mAutoiId = "", mWebcamProctoring = "", mCurrentTime = "", mIsProctoring = "";
    private int mPostion;
    /**
     * Holds -1 until onPostExecute stores the paper end time minus the server's current time;
     * parseWeeklyData and parseResumeTestData compare durations against it.
     */
    private long mRemainingTimer = -1;

    @Override
    public void onTakeTest(View view, int position, String assignAutoId, ArrayList<UpcomingPreviousPaperModel> mUpcomingList) {
        UtilCommon.logFireBaseEvents(getContext(), "take_test", "", "", "");
        this.mAutoiId = assignAutoId;
        this.mPostion = position;
        this.mUpcomingPreviousPaperModels = mUpcomingList;
        mProctoringDataModelResponse = new ProctoringDataModelResponse();
        // The same "2" is sent as the third request parameter and is part of the checksum in
        // doInBackground.
        mProctoringDataModelResponse.setStudenType("2");
        mProctoringDataModelResponse.setStudentName(mPref.getString(PPUConstants.USERNAME, ""));
        mProctoringDataModelResponse.setStudentId(mPref.getString(PPUConstants.USERID, ""));
        // The attempt status decides later whether onPostExecute resumes a saved attempt (status
        // 2) or starts fresh.
        mProctoringDataModelResponse.setAttemptStatusId(mUpcomingPreviousPaperModels.get(position).getAttempt_status_id());
        mProctoringDataModelResponse.setAssignAutoId(mAutoiId);
        mProctoringDataModelResponse.setPaperName(mUpcomingPreviousPaperModels.get(mPostion).getPaper_name());
        mProctoringDataModelResponse.setPaperDurationTime(mUpcomingPreviousPaperModels.get(mPostion).getPaper_duration());
        mProctoringDataModelResponse.setPaperStartTime(mUpcomingPreviousPaperModels.get(mPostion).getPaper_start_time());
        mProctoringDataModelResponse.setPaperEndTime(mUpcomingPreviousPaperModels.get(mPostion).getPaper_end_time());
        mProctoringDataModelResponse.setPaperId(mUpcomingPreviousPaperModels.get(mPostion).getPaper_id());
        mProctoringDataModelResponse.setPosition(mPostion);
        mProctoringDataModelResponse.setIsSubjectiveType(mUpcomingPreviousPaperModels.get(mPostion).getIs_subjective_type());
        mProctoringDataModelResponse.setIsQuestionTimeBound(mUpcomingPreviousPaperModels.get(mPostion).getIs_ques_time_bound());
        mProctoringDataModelResponse.setSubjectName(mUpcomingPreviousPaperModels.get(position).getSubjectTestName());
        new TakeDataResponse().execute();

    }

    /**
     * Returns start minus end in milliseconds as a decimal string, or "" when parsing throws. For
     * example, start 10:00:05 and end 10:00:00 give "5000". The pattern uses kk, so hours run from
     * 1 to 24.
     */
    private String findRemainingTime(String start, String end) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        String rem = "";
        try {
            Date startDate = simpleDateFormat.parse(start);
            Date endDate = simpleDateFormat.parse(end);
            if (startDate != null && endDate != null) {
                rem = "" + (startDate.getTime() - endDate.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rem;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds, or 0 when the text does not match. For example, an unparsable "" gives 0.
     */
    public long millisfromdate(String date) {
        long milliseconds = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = f.parse(date);
            milliseconds = d.getTime();
            System.out.println("Date in milli :: " + milliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milliseconds;
    }

    /**
     * Flattens every question in every section into one ordered list of ModernDataModel entries. A
     * pattern "4" question is a paragraph group: each of its child questions becomes its own entry
     * carrying the paragraph text. mProctoringDataModelResponse's remaining time must be set
     * before the call, because the paper duration is chosen against it.
     */
    private TestEngineModel parseWeeklyData(String jsonString) throws JSONException {
        TestEngineModel dataModel = new TestEngineModel();
        List<ModernDataModel> dataList = new ArrayList<>();
        JSONObject mObject = new JSONObject(jsonString);
        dataModel.setStatus(mObject.optString("status"));
        dataModel.setAssign_auto_id(mObject.optString("assign_auto_id"));
        dataModel.setPaper_id(mObject.optString("paper_id"));
        dataModel.setCurrentTime(mObject.optString("currentTime"));
        dataModel.setBankPoEngine(mObject.optString("bankPoEngine"));
        dataModel.setPaperAttemptedTime(mObject.optString("paper_attempted_time"));
        PaperJsonModel paperJsonModel = new PaperJsonModel();
        // A reply without paperJson (an error reply) throws JSONException. Its quesdata object
        // must be present: optJSONObject returns null for a missing key, and the next call would
        // then throw NullPointerException.
        JSONObject paperJSONDataObject = mObject.optJSONObject("paperJson");
        if (paperJSONDataObject == null) {
            throw new JSONException("paperJson missing");
        }
        JSONObject queData = paperJSONDataObject.optJSONObject("quesdata");
        // max_time must hold an integer string of minutes; optString gives "" when it is absent,
        // and Integer.parseInt then throws NumberFormatException.
        String maxTime = queData.optString("max_time");
        // The teacher id is replaced only when the paper names a user.
        if (queData.has("user_id")) {
            mProctoringDataModelResponse.setTeacherId(queData.optString("user_id"));
        }

        // Converts the paper's minutes to milliseconds; for example, max_time "30" gives
        // 1,800,000.
        long minutes = TimeUnit.MINUTES.toMillis(Integer.parseInt(maxTime));
        paperJsonModel.setMaxTime(minutes);
        // The duration is the shorter of the paper length and the time left before the paper
        // closes. Flag 1 means the paper length was used, and 2 means the closing time was used,
        // including when they are equal. For example, 2,400,000 ms left and a 1,800,000 ms paper
        // give 1,800,000 and flag 1.
        if (mProctoringDataModelResponse.getRemainingTimer() > minutes) {
            paperJsonModel.setTimeDuration(minutes);
            mProctoringDataModelResponse.setCheckShowTotalTime(1);
        } else {
            mProctoringDataModelResponse.setCheckShowTotalTime(2);
            paperJsonModel.setTimeDuration(mProctoringDataModelResponse.getRemainingTimer());
        }
        paperJsonModel.setInstruction(queData.optString("instruction"));
        paperJsonModel.setTitle(queData.optString("paper_name"));


        // The paper model, with its times and title, is attached only inside this branch, so a
        // reply without sectionList returns a model whose paper model was never set.
        if (paperJSONDataObject.has("sectionList")) {
            JSONArray sectionList = paperJSONDataObject.optJSONArray("sectionList");
            if (sectionList != null && sectionList.length() > 0) {
                for (int i = 0; i < sectionList.length(); i++) {
                    JSONObject sectionJSONObject = sectionList.optJSONObject(i);
                    JSONArray questionArray = sectionJSONObject.optJSONArray("questionArray");
                    if (questionArray != null && questionArray.length() > 0) {
                        for (int j = 0; j < questionArray.length(); j++) {
                            JSONObject questionObject = questionArray.optJSONObject(j);
                            // Only the pattern name "4" takes the paragraph path; every other
                            // value, including a missing one, takes the plain path below.
                            if (questionObject.has("patternName") && questionObject.optString("patternName") != null &&
                                    !questionObject.optString("patternName").isEmpty()
                                    && questionObject.optString("patternName").equalsIgnoreCase("4")) {
                                ModernDataModel modernDataModel = new ModernDataModel();
                                modernDataModel.setPatternName(questionObject.optString("patternName"));
                                JSONArray qnaArray = questionObject.optJSONArray("numberOfQnaRows");
                                if (qnaArray != null && qnaArray.length() > 0) {
                                    for (int k = 0; k < qnaArray.length(); k++) {
                                        JSONObject qnaObject = qnaArray.optJSONObject(k);
                                        JSONArray questionsArray = qnaObject.optJSONArray("questions");
                                        if (questionsArray != null && questionsArray.length() > 0) {
                                            for (int l = 0; l < questionsArray.length(); l++) {
                                                // The number is the parent question's position
                                                // within its section plus one. Every child of one
                                                // paragraph shares it, and numbering restarts in
                                                // each section; for example, the second entry of a
                                                // section's questionArray gives "2" to all of its
                                                // children.
                                                int questioNumber = (j + 1);
                                                String paragraphText = "";
                                                JSONObject childQuestionObject = questionsArray.optJSONObject(l);

                                                // The paragraph text comes from the parent's
                                                // qnaData.questiondata.question and is "" when
                                                // either object is missing; it is then copied into
                                                // each child entry.
                                                JSONObject qnadataObject = childQuestionObject.optJSONObject("qnaData");
                                                if (qnadataObject != null) {
                                                    JSONObject objectData = qnadataObject.optJSONObject("questiondata");
                                                    if (objectData != null) {
                                                        paragraphText = objectData.optString("question");
                                                    }
                                                }

                                                JSONArray childQueArray = childQuestionObject.optJSONArray("childQuestion");
                                                if (childQueArray != null && childQueArray.length() > 0) {
                                                    for (int m = 0; m < childQueArray.length(); m++) {
                                                        JSONObject childObject = childQueArray.optJSONObject(m);
                                                        if (childObject != null) {
                                                            modernDataModel = new ModernDataModel();
                                                            modernDataModel.setPatternName(questionObject.optString("patternName"));
                                                            modernDataModel.setParagraphText(paragraphText);
                                                            JSONObject qnaObjectSecond = childObject.optJSONObject("qnaData");
                                                            // Each child must carry qnaData with questiondata;
                                                            // optJSONObject returns null for a missing key, and
                                                            // the next call would then throw
                                                            // NullPointerException.
                                                            JSONObject questionObjectchild = qnaObjectSecond.optJSONObject("questiondata");
                                                            modernDataModel.setDbtype(questionObjectchild.optString("dbtype"));
                                                            modernDataModel.setQuestionId(questionObjectchild.optString("questionid"));
                                                            modernDataModel.setQuestionIndex(String.valueOf(questioNumber));
                                                            modernDataModel.setQuestionType(questionObjectchild.optString("questiontype"));
                                                            modernDataModel.setQuestionTime(questionObjectchild.optLong("questiontime"));
                                                            modernDataModel.setQuestionMarks(questionObjectchild.optString("questionmarks"));
                                                            modernDataModel.setExplanatation(questionObjectchild.optString("explanatation"));
                                                            modernDataModel.setQuestion(questionObjectchild.optString("question"));
                                                            // Each entry starts as not visited;
                                                            // parseResumeTestData later raises matching entries
                                                            // to skipped or attempted.
                                                            modernDataModel.setQuestionState(QuestionState.QUESTION_NOT_VISITED);

                                                            //set Right OPtion Data
                                                            JSONObject rightAnswerData = childObject.optJSONObject("rightanswerdata");
                                                            if (rightAnswerData != null && rightAnswerData.length() > 0) {
                                                                // The catch covers a rightanswerdata object with no
                                                                // rightanswer inside, where optJSONObject returns
                                                                // null and the next call throws.
                                                                try {
                                                                    modernDataModel.setRightOptionId(rightAnswerData.optJSONObject("rightanswer").optString("answerid"));
                                                                    modernDataModel.setRightOptionText(rightAnswerData.optJSONObject("rightanswer").optString("answer"));
                                                                    modernDataModel.setRightOptionOrder(rightAnswerData.optJSONObject("rightanswer").optString("order"));
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                            // Only the first optiondata element is read. Options
                                                            // stay null when it has no options array, and that
                                                            // null reaches setOptions.
                                                            JSONArray optionsArray = childObject.optJSONArray("optiondata");
                                                            List<OptionsModel> optionList = null;
                                                            if (optionsArray != null && optionsArray.length() > 0) {
                                                                JSONObject optionObject = optionsArray.optJSONObject(0);
                                                                JSONArray optionArray = optionObject.optJSONArray("options");
                                                                if (optionArray != null && optionArray.length() > 0) {
                                                                    optionList = new ArrayList<>();
                                                                    for (int n = 0; n < optionArray.length(); n++) {
                                                                        JSONObject jOption = optionArray.optJSONObject(n);
                                                                        OptionsModel optionsModel = new OptionsModel();
                                                                        optionsModel.setOptionId(jOption.optString("optionid"));
                                                                        optionsModel.setOptionText1(jOption.optString("optiontext"));
                                                                        optionsModel.setAnswerOrder(jOption.optString("answerOrder"));
                                                                        optionList.add(optionsModel);
                                                                    }
                                                                }
                                                            }
                                                            modernDataModel.setOptions(optionList);
                                                            dataList.add(modernDataModel);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // On the plain path, each question in each row becomes one entry
                                // with empty paragraph text; the entry made here is replaced
                                // before it is added.
                                ModernDataModel modernDataModel = new ModernDataModel();
                                modernDataModel.setPatternName(questionObject.optString("patternName"));
                                modernDataModel.setParagraphText("");
                                JSONArray qnaArray = questionObject.optJSONArray("numberOfQnaRows");
                                if (qnaArray != null && qnaArray.length() > 0) {
                                    for (int k = 0; k < qnaArray.length(); k++) {
                                        JSONObject qnaObject = qnaArray.optJSONObject(k);
                                        JSONArray questionsArray = qnaObject.optJSONArray("questions");
                                        if (questionsArray != null && questionsArray.length() > 0) {
                                            for (int l = 0; l < questionsArray.length(); l++) {
                                                modernDataModel = new ModernDataModel();
                                                modernDataModel.setPatternName(questionObject.optString("patternName"));
                                                modernDataModel.setParagraphText("");
                                                JSONObject childQuestionObject = questionsArray.optJSONObject(l);
                                                JSONObject qnaObjectSecond = childQuestionObject.optJSONObject("qnaData");
                                                JSONObject questionObjectchild = qnaObjectSecond.optJSONObject("questiondata");
                                                modernDataModel.setDbtype(questionObjectchild.optString("dbtype"));
                                                modernDataModel.setQuestionId(questionObjectchild.optString("questionid"));
                                                // All questions listed under the same questionArray
                                                // entry get the same number, that entry's position
                                                // in the section plus one.
                                                modernDataModel.setQuestionIndex(String.valueOf(j + 1));
                                                modernDataModel.setQuestionType(questionObjectchild.optString("questiontype"));
                                                modernDataModel.setQuestionTime(questionObjectchild.optLong("questiontime"));
                                                modernDataModel.setQuestionMarks(questionObjectchild.optString("questionmarks"));
                                                modernDataModel.setExplanatation(questionObjectchild.optString("explanatation"));
                                                modernDataModel.setQuestion(questionObjectchild.optString("question"));
                                                modernDataModel.setQuestionState(QuestionState.QUESTION_NOT_VISITED);

                                                //set Right OPtion Data
                                                JSONObject rightAnswerData = childQuestionObject.optJSONObject("rightanswerdata");
                                                if (rightAnswerData != null && rightAnswerData.length() > 0) {
                                                    try {
                                                        modernDataModel.setRightOptionId(rightAnswerData.optJSONObject("rightanswer").optString("answerid"));
                                                        modernDataModel.setRightOptionText(rightAnswerData.optJSONObject("rightanswer").optString("answer"));
                                                        modernDataModel.setRightOptionOrder(rightAnswerData.optJSONObject("rightanswer").optString("order"));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }

                                                JSONArray optionsArray = childQuestionObject.optJSONArray("optiondata");
                                                List<OptionsModel> optionList = null;
                                                if (optionsArray != null && optionsArray.length() > 0) {
                                                    JSONObject optionObject = optionsArray.optJSONObject(0);
                                                    JSONArray optionArray = optionObject.optJSONArray("options");
                                                    if (optionArray != null && optionArray.length() > 0) {
                                                        optionList = new ArrayList<>();
                                                        for (int m = 0; m < optionArray.length(); m++) {
                                                            JSONObject jOption = optionArray.optJSONObject(m);
                                                            OptionsModel optionsModel = new OptionsModel();
                                                            optionsModel.setOptionId(jOption.optString("optionid"));
                                                            optionsModel.setOptionText1(jOption.optString("optiontext"));
                                                            optionsModel.setAnswerOrder(jOption.optString("answerOrder"));
                                                            optionList.add(optionsModel);
                                                        }
                                                    }
                                                }
                                                modernDataModel.setOptions(optionList);
                                                dataList.add(modernDataModel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The total counts flattened entries, so a paragraph with three child questions adds
            // three.
            paperJsonModel.setTotalQuestion("" + dataList.size());
            paperJsonModel.setDataList(dataList);
            dataModel.setPaperJsonModel(paperJsonModel);
        }
        return dataModel;
    }

    /**
     * Merges a saved attempt into the freshly parsed paper and returns the same object, changed in
     * place. It returns null for a null or empty reply. A reply whose status is not "1" leaves the
     * paper unchanged. After a JSONException it returns the object as far as it was updated. The
     * paper model must exist, or the first line throws NullPointerException.
     */
    private TestEngineModel parseResumeTestData(String jsonString, TestEngineModel examStateData) {
        if (jsonString != null && jsonString.length() > 0) {
            try {
                long maxTime = examStateData.getPaperJsonModel().getMaxTime();
                JSONObject mObject = new JSONObject(jsonString);
                String resSatus = mObject.optString("status");
                if (resSatus.equalsIgnoreCase("1")) {
                    long remAining_timer = 0;
                    if (mObject.has("last_remaining_time"))
                        remAining_timer = mObject.optLong("last_remaining_time");
                    if (mProctoringDataModelResponse.getRemainingTimer() > remAining_timer) {
                        examStateData.getPaperJsonModel().setTimeDuration(remAining_timer);
                        mProctoringDataModelResponse.setCheckShowTotalTime(1);
                    } else {
                        mProctoringDataModelResponse.setCheckShowTotalTime(2);
                        examStateData.getPaperJsonModel().setTimeDuration(mProctoringDataModelResponse.getRemainingTimer());
                    }

                    int lastQuestion = 0;
                    if (mObject.has("last_attempted_question"))
                        lastQuestion = Integer.parseInt(mObject.getString("last_attempted_question"));
                    Log.d("lastQuestion", "lastQuestion " + lastQuestion);


                    // Resumes one past the last attempted question, capped at the list size. For
                    // example, with 10 questions, last 4 gives 5 and last 10 stays 10.
                    if (lastQuestion < examStateData.getPaperJsonModel().getDataList().size())
                        examStateData.getPaperJsonModel().setLastQuestionIndex((lastQuestion) + 1);
                    else
                        examStateData.getPaperJsonModel().setLastQuestionIndex(lastQuestion);


                    JSONArray resArray = mObject.optJSONArray("attempted_question_data");
                    if (resArray != null && resArray.length() > 0) {
                        Log.d("questionIndex", "length " + resArray.length());
                        int questionIndex = 0;
                        long timetaken = 0;
                        // Each saved record is matched by question id against every entry in the
                        // list, so one record updates every entry that shares its id.
                        for (int i = 0; i < resArray.length(); i++) {

                            JSONObject object = resArray.optJSONObject(i);
                            String createdOn = object.optString("created_on");
                            String question_id = object.optString("question_id");

                            String getQueIndex = object.optString("question_index");
                            Log.d("question_index ", "666666 " + getQueIndex);


                            String option_id = object.optString("option_id");
                            String answer_text = object.optString("answer_text");
                            String attempt_time_sec = object.optString("attempt_time_sec");
                            JSONArray imageArray = object.optJSONArray("answer_image");

                            for (ModernDataModel dataModel : examStateData.getPaperJsonModel().getDataList()) {
                                if (question_id.equals(dataModel.getQuestionId())) {
                                    // Only a record with a non-zero time counts as visited. It
                                    // marks the entry skipped, adds the seconds to timetaken and
                                    // records the entry's current index, which must be numeric.
                                    // The index is read before the server's question_index
                                    // replaces it below.
                                    if (!attempt_time_sec.equals("") && !attempt_time_sec.equals("0")) {
                                        questionIndex = Integer.parseInt(dataModel.getQuestionIndex());

                                        Log.d("question_index ", "====== " + getQueIndex);

                                        dataModel.setUserTakeQuestionTime(Long.parseLong(attempt_time_sec));
                                        // Time is complete when the seconds spent reach the
                                        // question's own limit, for example 60 spent against a
                                        // limit of 60.
                                        if (Long.parseLong(attempt_time_sec) >= dataModel.getQuestionTime())
                                            dataModel.setQuestionTimeComplete(true);
                                        else
                                            dataModel.setQuestionTimeComplete(false);

                                        // Skipped is set first; a restored option, text or image
                                        // below raises the entry to attempted, so a timed question
                                        // without a saved answer stays skipped.
                                        dataModel.setQuestionState(QuestionState.QUESTION_SKIPPED);
                                        timetaken = timetaken + Long.parseLong(attempt_time_sec);
                                    }
                                    // Subjective type "1" restores the chosen option for every
                                    // question. Otherwise only question type "2" uses options, and
                                    // the rest restore typed text and uploaded images. The objective
                                    // loop calls getOptions().size(), so matched questions must have
                                    // options; parseWeeklyData leaves the list null when the paper
                                    // gives none.
                                    if (mProctoringDataModelResponse.getIsSubjectiveType().equals("1")) {
                                        for (int j = 0; dataModel.getOptions() != null && j < dataModel.getOptions().size(); j++) {
                                            if (option_id.equals(dataModel.getOptions().get(j).getOptionId())) {
                                                dataModel.setSetSelectAnswerId(j);
                                                dataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                                            }
                                        }
                                    } else {
                                        if (dataModel.getQuestionType().equals("2")) {
                                            for (int j = 0; j < dataModel.getOptions().size(); j++) {
                                                if (option_id.equals(dataModel.getOptions().get(j).getOptionId())) {
                                                    dataModel.setSetSelectAnswerId(j);
                                                    dataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                                                }
                                            }
                                        } else {
                                            // Typed text and uploaded images each mark the entry
                                            // attempted independently, so an image alone is
                                            // enough.
                                            if ((imageArray != null && imageArray.length() > 0) || !answer_text.isEmpty()) {
                                                if (!answer_text.isEmpty()) {
                                                    dataModel.setAnswer(answer_text);
                                                    dataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                                                }
                                                if (imageArray != null && imageArray.length() > 0) {
                                                    for (int j = 0; j < imageArray.length(); j++) {
                                                        JSONObject filePathObject = imageArray.optJSONObject(j);
                                                        SubjectiveSingleQuestionDataModel subjectiveSingleQuestionDataModel = new SubjectiveSingleQuestionDataModel();
                                                        subjectiveSingleQuestionDataModel.setFilePath(filePathObject.optString("file_path"));
                                                        Log.d("getImageBase64", "file_path " + filePathObject.optString("file_path").replaceAll("\\/", "/"));
                                                        // Each saved image is downloaded and stored as a
                                                        // Base64 string of its PNG encoding. This happens
                                                        // after the method returns, so an entry's Base64
                                                        // field can still be empty when the test screen
                                                        // opens.
                                                        Target imageTarget = new Target() {
                                                            @Override
                                                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                                                mImageTargets.remove(this);
                                                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                                                byte[] b = baos.toByteArray();
                                                                subjectiveSingleQuestionDataModel.setImageBase64(Base64.encodeToString(b, Base64.DEFAULT));
                                                                Log.d("getImageBase64", "" + subjectiveSingleQuestionDataModel.getImageBase64());
                                                            }

                                                            @Override
                                                            public void onBitmapFailed(Drawable errorDrawable) {
                                                                mImageTargets.remove(this);
                                                            }

                                                            @Override
                                                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                                                            }
                                                        };
                                                        mImageTargets.add(imageTarget);
                                                        Picasso.with(getContext()).load(filePathObject.optString("file_path").replaceAll("\\/", "/")).into(imageTarget);
                                                        // The entry is added to the list at once with its
                                                        // file path; only its Base64 data arrives later.
                                                        dataModel.getmSubjectiveSingleQuestionDataModelArrayList().add(subjectiveSingleQuestionDataModel);
                                                        dataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Every matched entry, timed or not, takes the server's
                                    // question_index in place of the computed number.
                                    dataModel.setQuestionIndex(getQueIndex);
                                }
                            }
                        }
                        // For subjective type "2", the earlier resume position and time are
                        // recomputed. The position is one past the last timed record's index, and
                        // the time is the paper length minus the total seconds spent. For example,
                        // a 1,800,000 ms paper with 600 s spent leaves 1,200,000. That becomes the
                        // duration with flag 1 if more time than that remains before closing, and
                        // otherwise the closing time wins with flag 2.
                        if (mProctoringDataModelResponse.getIsSubjectiveType().equals("2")) {
                            Log.d("index", "mSubjectiveQuestionIndex " + questionIndex);
                            if (questionIndex < examStateData.getPaperJsonModel().getDataList().size())
                                examStateData.getPaperJsonModel().setLastQuestionIndex((questionIndex) + 1);
                            else
                                examStateData.getPaperJsonModel().setLastQuestionIndex(questionIndex);
                            long remTime = maxTime - TimeUnit.SECONDS.toMillis(timetaken);
                            if (mProctoringDataModelResponse.getRemainingTimer() > remTime && mProctoringDataModelResponse.getRemainingTimer() != remTime) {
                                examStateData.getPaperJsonModel().setTimeDuration(remTime);
                                mProctoringDataModelResponse.setCheckShowTotalTime(1);
                                Log.d("setCheckShowTotalTime", "setCheckShowTotalTime  1");
                            } else {
                                Log.d("setCheckShowTotalTime", "setCheckShowTotalTime  2");
                                mProctoringDataModelResponse.setCheckShowTotalTime(2);
                                examStateData.getPaperJsonModel().setTimeDuration(mProctoringDataModelResponse.getRemainingTimer());
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }
        return examStateData;
    }

    /**
     * Runs one poll of the face-check service. It sends the user id with an MD5 of the user id and
     * action joined by a colon. Any reply with a body stops the polling loop. A network failure
     * only shows a toast and leaves the loop running, so the next poll comes 15 seconds later.
     */
    private void checkModelResponse() {
        progressDailaog = Util.CustomIndoProgress(getActivity());
        ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        apiInterface.checkModelResponse(
                PPUConstants.PROCTROING_MODEL_RESPONSE, Util.md5(mPref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.PROCTROING_MODEL_RESPONSE),
                mPref.getString(PPUConstants.USERID, "")).enqueue(new Callback<CheckModelResponse>() {
            @Override
            public void onResponse(Call<CheckModelResponse> call, Response<CheckModelResponse> response) {
                Util.hideProgressDialog(progressDailaog);
                stopCheckModelResponse();
                CheckModelResponse checkModelResponse = response.body();
                // A reply without a body ends here with no preference changes; the loop has
                // already been stopped above.
                if (checkModelResponse == null) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                if (checkModelResponse.getMessage() != null) {
                    List<String> list = new ArrayList<>();
                    // Each detection flagged 1 adds its label, in a fixed order: book, mobile,
                    // multiple faces, no face, partial face.
                    if (checkModelResponse.getMessage().getBookFound() == 1) {
                        list.add("Book");
                    } if (checkModelResponse.getMessage().getMobileFound() == 1) {
                        list.add("Mobile");
                    } if (checkModelResponse.getMessage().getMultiFace()== 1) {
                        list.add("Multi face");
                    } if (checkModelResponse.getMessage().getNoFace() == 1) {
                        list.add("No face");
                    } if (checkModelResponse.getMessage().getPartialFace()== 1) {
                        list.add("Partial face");
                    }

                    if (!list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            sb.append(list.get(i) + " &");
                        }
                        // Drops the trailing " &" before the suffix. For example, Book and Mobile
                        // give "Book &Mobile &", then "Book &Mobile", then "Book &Mobile is
                        // found.".
                        sb.delete(sb.length() - 2, sb.length());
                        sb.append(" is found.");

                    }

                    // A face match of 1 marks the ID card and face as verified, sets the
                    // proctoring state to "2" and redraws the list. Any other value clears the
                    // registration status, sets the state to "3" and shows the detection text
                    // inside the rejection message.
                    if (checkModelResponse.getMessage().getFaceMatch() == 1) {
                        editor.putString("STUDENT_ID_CARD_STATUS", "1");
                        editor.putString("STUDENT_FACE_ID_STATUS", "1");
                        editor.putString("PROCTORING_STATE", "2");
                        if (null != mProcAndWeeklyTestAdapter) {
                            mProcAndWeeklyTestAdapter.notifyDataSetChanged();
                        }
                    } else if (checkModelResponse.getMessage().getFaceMatch() == 0) {
                        editor.remove("STUDENT_REGISTRATION_STATUS");
                        editor.putString("PROCTORING_STATE", "3");
                        Toast.makeText(getActivity(), String.valueOf(Html.fromHtml(getString(R.string.your_uploaded_details_have_been_rejected, sb))), Toast.LENGTH_SHORT).show();
                    } else {
                        editor.remove("STUDENT_REGISTRATION_STATUS");
                        editor.putString("PROCTORING_STATE", "3");
                        Toast.makeText(getActivity(), String.valueOf(Html.fromHtml(getString(R.string.your_uploaded_details_have_been_rejected, sb))), Toast.LENGTH_SHORT).show();
                    }
                    // The edits are applied only when the reply carries a message object, and all
                    // of them are committed together.
                    editor.apply();
                }
            }

            @Override
            public void onFailure(Call<CheckModelResponse> call, Throwable t) {
                Util.hideProgressDialog(progressDailaog);
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The first poll runs at once on the calling thread; each run then schedules the next one.
     */
    private void startCheckModelResponse() {
        mRunnableTakePictureRepeatable.run();
    }

    private void stopCheckModelResponse() {
        mTakePictureRepeatingHandler.removeCallbacks(mRunnableTakePictureRepeatable);
    }

    /**
     * Delay in milliseconds between the start of one poll and the next.
     */
    private static final int INTERVAL = 15000;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * polls run on that thread.
     */
    Handler mTakePictureRepeatingHandler = new Handler();
    Runnable mRunnableTakePictureRepeatable = new Runnable() {
        @Override
        public void run() {
            checkModelResponse();
            // The next poll is scheduled right after the request is queued, not after its reply; a
            // reply removes that pending run through stopCheckModelResponse.
            mTakePictureRepeatingHandler.postDelayed(mRunnableTakePictureRepeatable, INTERVAL);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCheckModelResponse();
        doUnRegitserMyViewUpdateReceiverRegister();
    }

    private void doUnRegitserMyViewUpdateReceiverRegister() {
        if (mMyViewUpdateReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mMyViewUpdateReceiver);
        }
    }

    /**
     * Routes the two registered actions: the listing update reloads the test list and the UI
     * update starts face-check polling.
     */
    public class MyViewUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "android_weekly_test_listing_update_action")) {
                callGetUpcommingTestListApi();
            } else if (Objects.equals(intent.getAction(), PPUConstants.CUSTOM_UI_UPDATE_INTENT_FILTER)) {
                startCheckModelResponse();
            }
        }
    }

    /**
     * One run per take-test click. onPreExecute shows progress and records the start time,
     * doInBackground posts the request, and onPostExecute parses the reply and either launches the
     * test or shows the system check dialog.
     */
    class TakeDataResponse extends AsyncTask {
        long startTimeOfRequest;
        long endTimeOfRequest;

        @Override
        protected void onPreExecute() {
            dialog = Util.CustomIndoProgress(getActivity());
            startTimeOfRequest = System.currentTimeMillis();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The checksum source is auto id, user id, "2", the action name, the salt and the key
            // joined by colons, uppercased as a whole before hashing. For example, auto id "a1"
            // and user "u9" start the string "A1:U9:2:TAKE_TEST_DETAIL:".
            String checkSUm = (mAutoiId + ":" + mPref.getString(PPUConstants.USERID, "") + ":2" + ":take_test_detail" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD +
                    ":" + "YOUR_TAKE_TEST_API_KEY").toUpperCase();
            String check_sum = WebUtils.getMD5EncryptedString(checkSUm);
            // The tapped row's proctoring flag must be non-null. Only the value "1" turns
            // proctoring on for this attempt and copies the flag into the response model.
            if (mUpcomingPreviousPaperModels.get(mPostion).getIsProctoringEnabled().equals("1")) {
                mIsProctoring = "1";
                mProctoringDataModelResponse.setIsProctoring(mIsProctoring);
            } else {
                mIsProctoring = "";
            }

            // Positional parameters for postQuestion_data, in this order: auto id, user id, "2",
            // checksum, user name and proctoring flag.
            String[] params1 = new String[]{mAutoiId, mPref.getString(PPUConstants.USERID, ""),
                    "2", check_sum, mPref.getString(PPUConstants.USERNAME, ""), mIsProctoring};
            try {
                mJsonObject = urlConstant.postQuestion_data(getActivity(), PPUConstants.WEEKLY_TEST_URL_V2, params1);
                endTimeOfRequest = System.currentTimeMillis();
                // Stores how long the request took in milliseconds, measured from onPreExecute to
                // the reply.
                mProctoringDataModelResponse.setDurationOfRequest((endTimeOfRequest - startTimeOfRequest));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return mJsonObject;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (mJsonObject != null) {
                // The full reply is also kept in a static field of PPUConstants, where other code
                // can read the current paper.
                PPUConstants.WEEKLY_PAPER = mJsonObject.toString();
                if (mJsonObject.has("instruction")) {
                    String tempInstruction = mJsonObject.optString("instruction");
                    ArrayList<String> list_instruction = new ArrayList<>();
                    // Turns both line-break tags and carriage returns into newlines, splits, and
                    // drops empty pieces. For example, "A<br/>B\r\nC" becomes "A\nB\n\nC" and then
                    // the list A, B, C.
                    tempInstruction = tempInstruction.replaceAll("<br/>", "\n");
                    tempInstruction = tempInstruction.replaceAll("\r", "\n");
                    tempInstruction = tempInstruction.replaceAll("<br />", "\n");

                    if (tempInstruction.contains("\n")) {
                        String[] split = tempInstruction.split("\n");
                        if (split != null && split.length > 0) {
                            for (String aInstruction : split) {
                                if (!aInstruction.equalsIgnoreCase("")) {
                                    list_instruction.add(aInstruction);
                                }
                            }
                        }
                    } else {
                        list_instruction.add(tempInstruction);
                    }
                    mProctoringDataModelResponse.setInstructionList(list_instruction);
                }


                if (mJsonObject.has("announcement_socket_server_url")) {
                    Log.d("announcement_socket", " " + mJsonObject.optString("announcement_socket_server_url"));
                }

                if (mJsonObject.has("currentTime")) {
                    mCurrentTime = mJsonObject.optString("currentTime");
                    mProctoringDataModelResponse.setCurrentTime(mCurrentTime);
                }

                // Check Proctoring Instruction
                if (mJsonObject.has("proctor_instruction")) {
                    String tempProctorInstruction = mJsonObject.optString("proctor_instruction");
                    ArrayList<String> list_instruction = new ArrayList<>();
                    tempProctorInstruction = tempProctorInstruction.replaceAll("<br/>", "\n");
                    // Only the exact sequence carriage return, newline, space is replaced here.
                    // For example, "A\r\n B" becomes "A\nB" and splits into A and B.
                    tempProctorInstruction = tempProctorInstruction.replaceAll("\r\n ", "\n");
                    tempProctorInstruction = tempProctorInstruction.replaceAll("<br />", "\n");
                    if (tempProctorInstruction.contains("\n")) {
                        String[] split = tempProctorInstruction.split("\n");
                        if (split != null && split.length > 0) {
                            for (String aInstruction : split) {
                                if (!aInstruction.equalsIgnoreCase("")) {
                                    list_instruction.add(aInstruction);
                                }
                            }
                        }
                    } else {
                        list_instruction.add(tempProctorInstruction);
                    }
                    mProctoringDataModelResponse.setProctoringInstructionList(list_instruction);
                }


                if (mJsonObject.has("proctoring_configuration")) {
                    JSONObject configurationObj = null;

                    try {
                        configurationObj = mJsonObject.getJSONObject("proctoring_configuration");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (configurationObj != null) {
                        if (configurationObj.has("proctoring_type")) {
                            String proctoringType = configurationObj.optString("proctoring_type");
                        }

                        if (configurationObj.has("browsing_tolerance_count")) {
                            String browsingToleranceCount = configurationObj.optString("browsing_tolerance_count");
                            // browsing_tolerance_count must be an integer string, or parseInt
                            // throws NumberFormatException; the value is saved to preferences for
                            // use elsewhere.
                            editor.putInt("BROWSING_TOLERANCE_COUNT", Integer.parseInt(browsingToleranceCount));
                            editor.apply();
                        }

                        if (configurationObj.has("ip_address_restriction")) {
                            String ipAddressRestriction = configurationObj.optString("ip_address_restriction");
                        }


                        if (configurationObj.has("webcam_setting")) {
                            // Only this setting is kept from the configuration;
                            // showSystemVarifiedDialogBox shows the camera row when it equals
                            // "enable".
                            mWebcamProctoring = configurationObj.optString("webcam_setting");
                        }

                        if (configurationObj.has("microphone_setting")) {
                            String microphoneSetting = configurationObj.optString("microphone_setting");
                        }
                    }
                }


                //To get server time
                String crrnt = datefrommillis(0 + millisfromdate(mCurrentTime));
                String s = findRemainingTime(crrnt, mCurrentTime);

                if (s != null && !s.equalsIgnoreCase("")) {
                    s.isEmpty();
                }

                Long mEndTime = 0L, mCurrentTimeLong = 0L;
                String currentTimeinee = mCurrentTime;
                String endTimeinee = mUpcomingPreviousPaperModels.get(mPostion).getPaper_end_time();

                // The remaining time is updated only when both the server time and the row's end
                // time are non-empty. Both are converted by Global_Date.dateToMillis, and their
                // difference is stored.
                if (endTimeinee != null && currentTimeinee != null && !currentTimeinee.equals("") && !endTimeinee.equals("")) {
                    try {
                        Long longEnd = Global_Date.dateToMillis(endTimeinee);
                        Long longCurrent = Global_Date.dateToMillis(currentTimeinee);
                        mRemainingTimer = longEnd - longCurrent;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Must be set before parseWeeklyData, which chooses the paper duration by
                // comparing against this value.
                mProctoringDataModelResponse.setRemainingTimer(mRemainingTimer);
                // Progress is hidden before parsing; a resume goes on through its own request
                // callback.
                Util.hideProgressDialog(dialog);
                {
                    try {
                        mTestEngineModel = parseWeeklyData(mJsonObject.toString());
                        mProctoringDataModelResponse.setTestEngineModel(mTestEngineModel);
                        // Attempt status 2 resumes a saved attempt. Subjective type "2" loads it
                        // with GetSubjectiveResumeData and other types with GetResumeTestData.
                        // Both callbacks set second-attempt mode, merge the saved state, then
                        // launch or show the check dialog. Any other status only sets
                        // first-attempt mode here.
                        if (mProctoringDataModelResponse.getAttemptStatusId() == 2) {
                            if (mProctoringDataModelResponse.getIsSubjectiveType().equals("2")) {
                                new GetSubjectiveResumeData(getActivity(), mProctoringDataModelResponse.getAssignAutoId(),
                                        mProctoringDataModelResponse.getStudentId(), "resume_subjective_paper", response -> {
                                    mProctoringDataModelResponse.setLunchMode(TestEngineMode.SECOND_ATTEMPT_RESUME_MODE);
                                    mTestEngineModel = parseResumeTestData(response, mTestEngineModel);
                                    mProctoringDataModelResponse.setTestEngineModel(mTestEngineModel);
                                    if (!mIsProctoring.equals("1")) {
                                        launchActivity();
                                    } else {
                                        showSystemVarifiedDialogBox();
                                    }
                                });
                            } else {
                                new GetResumeTestData(getActivity(), "" + mProctoringDataModelResponse.getAssignAutoId(),
                                        mProctoringDataModelResponse.getStudentId(),
                                        TestEngineMode.SECOND_ATTEMPT_RESUME_MODE, "", response -> {
                                    mProctoringDataModelResponse.setLunchMode(TestEngineMode.SECOND_ATTEMPT_RESUME_MODE);
                                    mTestEngineModel = parseResumeTestData(response, mTestEngineModel);
                                    mProctoringDataModelResponse.setTestEngineModel(mTestEngineModel);
                                    if (!mIsProctoring.equals("1")) {
                                        launchActivity();
                                    } else {
                                        showSystemVarifiedDialogBox();
                                    }
                                });
                            }
                        } else {
                            mProctoringDataModelResponse.setLunchMode(TestEngineMode.FIRST_ATTEMPT_RESUME_MODE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A paper that fails to parse stops here without launching anything.
                        return;
                    }

                }

                // Status 2 is routed inside the resume callbacks above, so this step only routes
                // other statuses: proctored papers go to the check dialog and the rest launch
                // directly.
                if (mIsProctoring.equals("1") && mProctoringDataModelResponse.getAttemptStatusId() != 2) {
                    showSystemVarifiedDialogBox();
                } else if (!mIsProctoring.equals("1") && mProctoringDataModelResponse.getAttemptStatusId() != 2) {
                    launchActivity();
                }
            } else {
                Util.hideProgressDialog(dialog);
            }
        }

        /**
         * Shows the pre-test check. It refreshes the internet row and shows the dialog. When the
         * webcam setting is "enable", it also asks the host activity for camera permission and
         * updates the camera row in the callback. Proceed launches the test only when camera
         * permission is granted and the device is online.
         */
        public void showSystemVarifiedDialogBox() {

            if (mSystemVarifiedDialogBox == null) {
                mSystemVarifiedDialogBox = new Dialog(requireActivity(), R.style.CustomDialogTheme);
                if (mSystemVarifiedDialogBox.getWindow() != null) {
                    mSystemVarifiedDialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                mSystemVarifiedDialogBox.setContentView(R.layout.varified_system_requirement_test);
                mSystemVarifiedDialogBox.setCanceledOnTouchOutside(false);
                mSystemVarifiedDialogBox.setCancelable(true);
            }
            View interNetStatus = mSystemVarifiedDialogBox.findViewById(R.id.internet_connection_view);
            View cameraStatus = mSystemVarifiedDialogBox.findViewById(R.id.camera_enable_view);
            ImageView interNetStatusIcon = mSystemVarifiedDialogBox.findViewById(R.id.iv_interet_connection_status);
            ImageView interNetCameraIcon = mSystemVarifiedDialogBox.findViewById(R.id.iv_camera_status);
            TextView mProceed = mSystemVarifiedDialogBox.findViewById(R.id.tv_proceed_btn);
            ImageView mCut = mSystemVarifiedDialogBox.findViewById(R.id.iv_cut);
            LinearLayout ll_webcam = mSystemVarifiedDialogBox.findViewById(R.id.ll_webcam);
            // Listeners are set again on each showing, replacing those bound to the reused dialog.
            mCut.setOnClickListener(v -> mSystemVarifiedDialogBox.dismiss());
            if (Util.checkInternetConnection(requireActivity())) {
                interNetStatus.setBackground(getActivity().getResources().getDrawable(R.color.color_0BBE1D));
                interNetStatusIcon.setVisibility(View.VISIBLE);
                isInternetAvailable = true;
            } else {
                interNetStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_camera_status));
                interNetStatusIcon.setVisibility(View.INVISIBLE);
                isInternetAvailable = false;
            }
            // The dialog is shown before the permission request, so the camera row updates while
            // it is visible.
            if (!mSystemVarifiedDialogBox.isShowing()) {
                mSystemVarifiedDialogBox.show();
            }

            if (mWebcamProctoring.equals("enable")) {
                ll_webcam.setVisibility(View.VISIBLE);
                ((WeeklyTestListingProctoringActivity) getActivity()).requestEach(new ArrayList<>(Arrays.asList(new String[]{"android.permission.CAMERA"})), permissionsModel -> {
                            if (permissionsModel.isPermissionGranted) {
                                cameraStatus.setBackground(getActivity().getResources().getDrawable(R.color.color_0BBE1D));
                                interNetCameraIcon.setVisibility(View.VISIBLE);
                                isCameraAvailable = true;
                                mProceed.setBackground(getResources().getDrawable(R.drawable.shape_for_share_details));
                                UtilCommon.logFireBaseEvents(getActivity(), "enable_webcam", "", "", "");
                            } else {
                                mProceed.setBackground(getResources().getDrawable(R.drawable.disable_shape_for_share_details));
                                cameraStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_camera_status));
                                interNetCameraIcon.setVisibility(View.INVISIBLE);
                                isCameraAvailable = false;
                            }
                        }, mIsProctoring);
            } else {
                ll_webcam.setVisibility(View.GONE);
            }

            // Uses the flag values as they stand now, including any left from an earlier showing;
            // the permission callback above restyles the button again when it runs.
            if (isInternetAvailable && isCameraAvailable) {
                mProceed.setBackground(getResources().getDrawable(R.drawable.shape_for_share_details));
            } else {
                mProceed.setBackground(getResources().getDrawable(R.drawable.disable_shape_for_share_details));
            }

            mProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((WeeklyTestListingProctoringActivity) getActivity()).requestEach(new ArrayList<>(Arrays.asList(new String[]{"android.permission.CAMERA"})), permissionsModel -> {
                                if (permissionsModel.isPermissionGranted) {
                                    if (Util.checkInternetConnection(requireActivity())) {
                                        UtilCommon.logFireBaseEvents(getContext(), "proceed_to_take_test", "", "", "");
                                        launchActivity();
                                    } else {
                                        Toast.makeText(mContext, R.string.oops_check_internet_connection, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }, mIsProctoring);

                }
            });
        }

        public void dismissSystemVarifiedDialogBox() {
            if (mSystemVarifiedDialogBox != null && mSystemVarifiedDialogBox.isShowing()) {
                mSystemVarifiedDialogBox.dismiss();
            }
        }

        /**
         * Stores the response model in the ProctoringTestDataPreferences singleton before starting
         * ProctoringInstructionActivity, which reads it from there, and passes the paper name as
         * an extra. requireActivity throws if the fragment is no longer attached.
         */
        public void launchActivity() {
            Intent intent = new Intent(getActivity(), ProctoringInstructionActivity.class);
            ProctoringTestDataPreferences.getInstance().setProctoringDataModelResponse(mProctoringDataModelResponse);
            intent.putExtra(PPUConstants.ModulePaperName, ModulePaperName);
            startActivity(intent);
            dismissSystemVarifiedDialogBox();
            requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }

        /**
         * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone, or returns
         * "" if formatting throws. It reverses millisfromdate, so a server time of "2020-01-01
         * 10:00:00" returns the same text.
         */
        private String datefrommillis(long milliSeconds) {
            String dateFormat = "yyyy-MM-dd HH:mm:ss";
            try {

                Date date = new Date();
                date.setTime(milliSeconds);
                SimpleDateFormat dateFormat2 = new SimpleDateFormat(dateFormat);

                return dateFormat2.format(date);
            } catch (Exception e) {
                LogEm.e("Em", e.getMessage());
                return "";
            }


        }
    }
}
