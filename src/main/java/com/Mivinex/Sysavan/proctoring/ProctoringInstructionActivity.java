/*
 * Shows the general instructions for a test, and the proctoring instructions as well when the test
 * is proctored. It also shows the question count and either a fixed duration or a live countdown,
 * then launches the test engine. Its data comes from the ProctoringTestDataPreferences singleton
 * and from the PPUConstants.WEEKLY_PAPER JSON string. Tablets get two RecyclerViews; phones get
 * tabbed pages in a ViewPager. On start, a proctored test first needs the draw-over-other-apps
 * permission, then ScheduleInfoTask fetches an attendee URL in the background before
 * switchActivity runs. A non-proctored test goes straight to switchActivity, which saves the test
 * engine model to shared preferences and passes everything else as intent extras.
 */
package com.Mivinex.Sysavan.proctoring;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.proctoring.adapter.InstructionAdapter;
import com.Mivinex.Sysavan.proctoring.adapter.ProctedInstructionAdapter;
import com.Mivinex.Sysavan.proctoring.fragment.InstructionFragment;
import com.Mivinex.Sysavan.proctoring.fragment.ProcinstructionInstructionFragment;
import com.Mivinex.Sysavan.proctoring.helpers.ProctoringTestDataPreferences;
import com.Mivinex.Sysavan.proctoring.model.ProctoringDataModelResponse;
import com.Mivinex.Sysavan.weeklytestschedule.adapter.ViewPagerTabLayoutAdapter;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torvirix.interfaces.TimerListener;
import com.torvirix.utils.TestTimeCounterTimer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProctoringInstructionActivity extends AppCompatActivity {
    TabLayout                                   mTlProctoringInstructions;
    ViewPager                                   mVpProctoringInstructions;
    TextView                                    mTvStartTest, mTvQuestionCount, mTvMinutes;
    ViewPagerTabLayoutAdapter                   mViewPagerTabLayoutAdapter;
    /**
     * This is the paper end time as a date string. It is parsed with Global_Date.dateToMillis to
     * size the countdown.
     */
    String                                      mEndTime;
    private ProctoringDataModelResponse         mProctoringDataModelResponse;
    /**
     * onActivityResult matches this code to recognise the return from the overlay-permission
     * settings screen.
     */
    private static final int                    REQUEST_CODE = 1000;
    /**
     * Written on the background thread in doInBackground and read on the UI thread in
     * onPostExecute. If the fetch throws, it keeps its earlier value, which is null on the first
     * run.
     */
    private JSONObject                          mJsonObject;
    private Dialog                              dialog;
    HttpConnector                               httpConnectorObj = new HttpConnector(PPUConstants.WEEKLY_TEST_URL_V2);
    /**
     * Can arrive as an intent extra. ScheduleInfoTask overwrites it with the first attendee's URL,
     * and the value is then forwarded to the test engine.
     */
    private String                              attendeeUrl;
    private String                              ModulePaperName;
    SharedPreferences.Editor editor;
    /**
     * Created only for non-practice papers, so it may be null.
     */
    private TestTimeCounterTimer                mTestTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proctoring_instruction);
        Util.setOrientation(this);
        setInIt();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from updating views and the shared model after the
        // activity is gone.
        if (mTestTimer != null) {
            mTestTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The singleton must already hold a ProctoringDataModelResponse, because its getters are
     * called below without a null check.
     */
    private void setInIt() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            if (extras.containsKey(PPUConstants.ModulePaperName)) {
                ModulePaperName = extras.getString(PPUConstants.ModulePaperName);
            }

        }
        // The editor is kept so that switchActivity can store the serialized test engine model
        // later.
        editor = SharedPrefrences.setPreferences(this);
        Util.setStatusBar(this);
        mProctoringDataModelResponse = ProctoringTestDataPreferences.getInstance().getProctoringDataModelResponse();
        ArrayList<String> mInstructionsList = mProctoringDataModelResponse.getInstructionList();
        ArrayList<String> mProctoringInstuList = mProctoringDataModelResponse.getProctoringInstructionList();
        mEndTime = mProctoringDataModelResponse.getPaperEndTime();
        LinearLayout linear_layout = findViewById(R.id.protectedLayout);
        mTvStartTest = findViewById(R.id.tv_start_test);
        mTvQuestionCount = findViewById(R.id.tv_question_count);
        mTvMinutes = findViewById(R.id.tv_min);
        mTlProctoringInstructions = findViewById(R.id.tl_pro_instructions);
        mVpProctoringInstructions = findViewById(R.id.vp_pro_instructions);
        if (getIntent() != null && getIntent().getStringExtra("attendeeUrl") != null) {
            attendeeUrl = getIntent().getStringExtra("attendeeUrl");
        }

        // Tablets list both instruction sets side by side. The proctoring list is filled and shown
        // only when isProctoring is exactly "1"; otherwise its layout is hidden.
        if (Device_info.isTablet(this)) {
            RecyclerView instruction_view = findViewById(R.id.rv_instruction);
            RecyclerView proctoring_instruction_view = findViewById(R.id.rv_procted_instruction);

            InstructionAdapter mInstructionAdapter = new InstructionAdapter(this);
            instruction_view.setLayoutManager(new LinearLayoutManager(this));
            instruction_view.setAdapter(mInstructionAdapter);
            mInstructionAdapter.updtateList(mInstructionsList);
            if (mProctoringDataModelResponse.getIsProctoring() != null && mProctoringDataModelResponse.getIsProctoring().equals("1")) {
                linear_layout.setVisibility(View.VISIBLE);
                ProctedInstructionAdapter mProctioningINstructionAdapter = new ProctedInstructionAdapter(this);
                proctoring_instruction_view.setLayoutManager(new LinearLayoutManager(this));
                proctoring_instruction_view.setAdapter(mProctioningINstructionAdapter);
                mProctioningINstructionAdapter.updtateList(mProctoringInstuList);
            } else {
                linear_layout.setVisibility(View.GONE);
            }


        } else {
            // On phones the general-instructions tab is always added first. The proctored tab is
            // added only for "1", so a non-proctored test shows a single tab.
            mViewPagerTabLayoutAdapter = new ViewPagerTabLayoutAdapter(getSupportFragmentManager());
            mViewPagerTabLayoutAdapter.addFrag(new InstructionFragment(mInstructionsList), getString(R.string.general_instructions));
            if(mProctoringDataModelResponse.getIsProctoring()!=null) {
                if (mProctoringDataModelResponse.getIsProctoring().equals("1")) {
                    mViewPagerTabLayoutAdapter.addFrag(new ProcinstructionInstructionFragment(mProctoringDataModelResponse.getProctoringInstructionList()), getString(R.string.proctored_instructions));
                }
            }
            mVpProctoringInstructions.setAdapter(mViewPagerTabLayoutAdapter);
            mTlProctoringInstructions.setupWithViewPager(mVpProctoringInstructions);
            mVpProctoringInstructions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }

        // mTestMls starts at -1 and stays there if either time is missing, empty or fails to
        // parse. That value goes directly into the timer below.
        Long millisUntilFinished = 0L;
        Long mCurrentMilis = 0L;
        Long mTestMls = -1L;
        String currentTime = null;
        try {
            // The server's current time is read from the paper JSON rather than the device clock,
            // so the countdown follows server time.
            JSONObject jsonObject = new JSONObject(PPUConstants.WEEKLY_PAPER);
            currentTime = jsonObject.optString("currentTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mEndTime != null && currentTime != null && !currentTime.equals("") && !mEndTime.equals("")) {
            try {
                Long mEndTimeLong = Global_Date.dateToMillis(mEndTime);
                Long mCureentTimeLong = Global_Date.dateToMillis(currentTime);
                // For example, if the end time is 1,800,000 ms after the current time and
                // getDurationOfRequest() returns 2,000, the countdown starts at 1,798,000. The
                // request's duration is taken off the remaining time.
                mTestMls = mEndTimeLong - mCureentTimeLong;
                mTestMls = mTestMls - mProctoringDataModelResponse.getDurationOfRequest();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // findallQuestions returns "maxTime-count". For example, "60-25" splits into index 0 "60"
        // (shown as minutes in practice mode) and index 1 "25" (the question count).
        String timeQuestionCount = "";
        try {
            JSONObject jsonObject = new JSONObject(PPUConstants.WEEKLY_PAPER);
            timeQuestionCount = findallQuestions(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mTvQuestionCount.setText(timeQuestionCount.split("-")[1]);
        // Practice papers show the static max time and start no timer. Every other mode counts
        // down to the paper end time.
        if (PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
            try {
                mTvMinutes.setText(timeQuestionCount.split("-")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The timer ticks every 1000 ms from the remaining time worked out above.
            mTestTimer = new TestTimeCounterTimer(mTestMls, 1000L, new TimerListener () {
                @Override
                public void UpdateTimer(long millisUntilFinishedT) {
                    mTvMinutes.setText(Util.getTimeWithFormate(millisUntilFinishedT));
                    Log.d("remainTimer", "  getCheckShowTotalTime " + mProctoringDataModelResponse.getCheckShowTotalTime());
                    // Only when getCheckShowTotalTime() is 2 does each tick write the remaining
                    // milliseconds into the paper JSON model's time duration. The engine launched
                    // later therefore starts from the remaining time. For any other value, the
                    // tick is only logged.
                    if (mProctoringDataModelResponse.getCheckShowTotalTime() != 2) {
                        Log.d("remainTimer", " ==1" + millisUntilFinishedT);
                    } else {
                        Log.d("remainTimer", "  != 1 " + millisUntilFinishedT);
                        mProctoringDataModelResponse.getTestEngineModel().getPaperJsonModel().setTimeDuration(millisUntilFinishedT);
                    }
                }

                @Override
                public void onFinish() {
                    mTvMinutes.setText("00:00");
                    disableStartTest();
                }
            });
            mTestTimer.start();
        }

        mTvStartTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilCommon.logFireBaseEvents(ProctoringInstructionActivity.this, "start_test", "", "", "");
                // The analytics event is logged first, then the permission check decides whether
                // to fetch attendee data or launch directly.
                checkDrawOverlayPermission();
            }
        });
    }

    /**
     * Removing the listener is what blocks starting; the new background only shows the disabled
     * state.
     */
    private void disableStartTest() {
        mTvStartTest.setOnClickListener(null);
        mTvStartTest.setBackground(getResources().getDrawable(R.drawable.disable_shape_for_share_details));
    }

    /**
     * Only the overlay-permission return on API 23 and later is handled. If the permission is
     * still denied, nothing happens and the user stays here with the start button still active.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    if (mProctoringDataModelResponse.getIsProctoring() != null && mProctoringDataModelResponse.getIsProctoring().equals("1")) {
                        new ScheduleInfoTask().execute();
                    } else {
                        switchActivity();
                    }
                }
            }
        }
    }

    /**
     * The test engine model goes through shared preferences under "TestEngineModel" rather than as
     * an extra, so the engine must read it from there. apply() updates the in-memory preferences
     * at once, so the next activity sees the value. finish() removes this screen from the back
     * stack, and paper_type is always sent as "10".
     */
    private void switchActivity() {
        Intent mIntent = new Intent(ProctoringInstructionActivity.this, ProctoringTestEngineActivity.class);
        Gson mGson = new Gson();
        String json = mGson.toJson(mProctoringDataModelResponse.getTestEngineModel());
        editor.putString("TestEngineModel", json);
        editor.apply();
        mIntent.putExtra("auto_assign_id_Key", mProctoringDataModelResponse.getAssignAutoId());
        mIntent.putExtra("student_id_key", mProctoringDataModelResponse.getStudentId());
        mIntent.putExtra("student_name_key", mProctoringDataModelResponse.getStudentName());
        mIntent.putExtra("student_type_key", mProctoringDataModelResponse.getStudenType());
        mIntent.putExtra("engine_mode_key", mProctoringDataModelResponse.getLunchMode());
        mIntent.putExtra("IS_PROCTORING_TYPE_KEY", mProctoringDataModelResponse.getIsProctoring());
        mIntent.putExtra("IS_SUBJECTIVE_TYPE_KEY", mProctoringDataModelResponse.getIsSubjectiveType());
        mIntent.putExtra("IS_REMAINING_TIME_KEY", mProctoringDataModelResponse.getRemainingTimer());
        mIntent.putExtra("IS_CURRENT_TIME", mProctoringDataModelResponse.getCurrentTime());
        mIntent.putExtra("IS_QUESTION_TIME_BOUND", mProctoringDataModelResponse.getIsQuestionTimeBound());
        mIntent.putExtra("TEACHER_ID", mProctoringDataModelResponse.getTeacherId());
        mIntent.putExtra("attendeeUrl", attendeeUrl);
        mIntent.putExtra("subjectId", mProctoringDataModelResponse.getSubjectId());
        mIntent.putExtra("subjectName", mProctoringDataModelResponse.getSubjectName());
        mIntent.putExtra(PPUConstants.ModulePaperName, ModulePaperName);
        mIntent.putExtra("paper_type","10");
        startActivity(mIntent);
        finish();
        ProctoringInstructionActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * A proctored test without the overlay permission is sent to the system settings screen, and
     * the flow resumes in onActivityResult. With the permission already granted, the attendee
     * fetch runs at once. A non-proctored test never asks for the permission.
     */
    public void checkDrawOverlayPermission() {
        LogEm.d("App", "Package Name: " + getApplicationContext().getPackageName());
        if (mProctoringDataModelResponse.getIsProctoring() != null && mProctoringDataModelResponse.getIsProctoring().equals("1")) {
            LogEm.d("EM", "Proctoring Test ");
            // check if we already have permission to draw over other apps
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                new ScheduleInfoTask().execute();
            }
        } else {
            LogEm.d("EM", "Non Proctoring Test ");
            switchActivity();
        }
    }

    /**
     * Takes max_time from paperJson.quesdata and adds up the lengths of every section's
     * questionArray. For example, sections of 10 and 15 questions with max_time "60" return
     * "60-25". A missing quesdata throws inside the try, so the result is "-0". Any later
     * exception stops the loop and returns the partial count.
     */
    private String findallQuestions(JSONObject jObj) {
        String mTimeDuration = "";
        int QuestionCount = 0;
        if (jObj != null) {
            try {
                JSONObject paperJson = jObj.optJSONObject("paperJson");
                if (paperJson != null) {
                    JSONObject testQuesData = paperJson.optJSONObject("quesdata");
                    mTimeDuration = Objects.requireNonNull(testQuesData).optString("max_time");
                    JSONArray sectionListArr = paperJson.optJSONArray("sectionList");
                    if (sectionListArr != null) {
                        for (int i = 0; i < sectionListArr.length(); i++) {
                            JSONObject jsonObject = sectionListArr.getJSONObject(i);
                            JSONArray questionArray = jsonObject.optJSONArray("questionArray");
                            if (questionArray != null) {
                                if (questionArray.length() > 0) {
                                    QuestionCount = QuestionCount + questionArray.length();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mTimeDuration + "-" + QuestionCount;
    }

    /**
     * The progress dialog is shown on the UI thread, the attendee request runs off it, and the
     * result is handled back on the UI thread.
     */
    class ScheduleInfoTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            dialog = Util.CustomIndoProgress(ProctoringInstructionActivity.this);
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Object[] params) {

            // This checksum covers only the assignment id and the two salt values, upper-cased
            // before MD5. It has no action part, unlike the resume request's checksum.
            String CheckSum = WebUtils.getMD5EncryptedString((mProctoringDataModelResponse.getAssignAutoId()
                    + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SALT_PLACEHOLDER").toUpperCase());

            String hash = CheckSum;
            String userId = mProctoringDataModelResponse.getStudentId();
            String userName = mProctoringDataModelResponse.getStudentName();
            String passingValue = mProctoringDataModelResponse.getAssignAutoId();
            // The values are passed by position, so this order is exactly what fetchScheduleUrl
            // receives.
            String valuesArray[] = {passingValue,userId,userName,hash,mProctoringDataModelResponse.getIsProctoring()};


            try {
                // fetches the attendee details of the scheduled test
                mJsonObject = httpConnectorObj.fetchScheduleUrl(ProctoringInstructionActivity.this, PPUConstants.WEEKLY_TEST_URL_V2, valuesArray);
            }catch (JSONException e){
                e.printStackTrace();
            }
            return mJsonObject;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The dialog is hidden before parsing, so it is dismissed on success and on failure
            // alike.
            Util.hideProgressDialog(dialog);

            try {
                String classId = mJsonObject.optString("master_class_id");
                if(mJsonObject.has("attendee_list")){
                    JSONArray attendees_list = mJsonObject.getJSONArray("attendee_list");
                    if(attendees_list!=null && attendees_list.length()>0) {
                        if (attendees_list!=null && attendees_list.length() > 0) {
                            // Only the first attendee's URL is used. The early return skips the
                            // failure toast once the engine has been launched.
                            JSONObject jobj = (JSONObject) attendees_list.get(0);
                            attendeeUrl = jobj.optString("attendee_url");
                            switchActivity();
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when attendee_list is missing or empty, or when parsing throws, including
            // when mJsonObject is null. The user stays on this screen and can tap start again.
            Toast.makeText(ProctoringInstructionActivity.this, "Unable to start the test. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
