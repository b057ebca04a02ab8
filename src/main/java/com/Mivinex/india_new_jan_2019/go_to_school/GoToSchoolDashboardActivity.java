/*
 * Runs the school dashboard screen. Each time the screen resumes, it requests the dashboard for a
 * school, section and section name. itemListener parses the JSON reply into live classes, lecture
 * notes, recorded subjects, homework and worksheet counts, weekly and school adaptive test timing,
 * and assessment tests, then fills the cards, adapters and countdowns. Proctoring progress lives
 * in the shared preference PROCTORING_STATE and drives a status banner. A broadcast arms a poll
 * that runs checkModelResponse every 15 seconds until one reply arrives. Principals can pick
 * another class and section in a dialog, fed by getSchoolClassDetailsApiCall, which writes the
 * choice into PPUConstants statics and reloads the dashboard.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.OnPositonSelectListener;
import com.Mivinex.Sysavan.Interface.OnSectionGtsPositonSelectListener;
import com.Mivinex.Sysavan.Models.CheckModelResponse;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.application.TimeCapture;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.Sysavan.proctoring.ProctoringInfoScreenActivity;
import com.Mivinex.Sysavan.proctoring.ProctoringRegistrationProcessActivity;
import com.Mivinex.Sysavan.proctoring.WeeklyTestListingProctoringActivity;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetEmAchieveActivity;
import com.Mivinex.Sysavan.sma.task.GetDownloadedPath;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.AdapterAssessmentTest;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.AdapterClassGTS;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.AdapterSectionGTS;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.LectureNotesAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.LiveClassAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.ClassDetailsItem;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.LectureNoteFileModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.LectureNoteModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.OnlineClass;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectSession;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.School_info;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SectionDetailsItem;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetSchoolSessionDashboardTask;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.RecordedSessionSubjectAdpater;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonloadLectureNoteListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonwloadLectureNotesTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.W_Test_Detail;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Weekly_TakentTestNew;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.InstructAdapterWeekly;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.task.GetSubjectList;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.torvirix.utils.UtilsFunction;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements several callback interfaces. itemListener receives the dashboard reply.
 * onClickPosition and onSectionClickPosition receive taps from the class and section grids.
 * donloadLectureNote receives download requests from the lecture notes adapter. onSuccess(String)
 * parses a subject list and opens the adaptive test screen. Much state is shared with other
 * screens through static PPUConstants fields rather than intent extras.
 */
public class GoToSchoolDashboardActivity extends AppCompatActivity implements GetResponse, View.OnClickListener

        , OnPositonSelectListener, OnSectionGtsPositonSelectListener, DonloadLectureNoteListener, SuccessResponseDialog {

    /**
     * Lists the assessment tests gathered in arr_instantChapterTest. Its adapter is rebuilt on
     * every dashboard reply that carries tests.
     */
    RecyclerView rv_assesment;
    /**
     * Submit button of the class and section dialog. It is held as a field because onClickPosition
     * and onSectionClickPosition restyle it after the dialog has been built.
     */
    TextView tvSubmit;
    /**
     * Counts down to the weekly test start. updateProctoringStatusUi reads its remaining days,
     * hours, minutes and seconds to build the banner text.
     */
    CountdownView startTestCountdown;
    LinearLayout startTestTimeLayout;
    TextView txtTime, txt_AssesmentTest, txt_left_to_join, paperTimeText;
    TextView txt_weekly_test_attempted;
    LinearLayout leftTestTimeLayout, testAttemptTextLayout, dateAnnounceSoonLayout;
    /**
     * Counts down the weekly test join window once the start countdown ends, or at once when the
     * window is already open.
     */
    CountdownView leftTestCountdown;
    ImageView img_go_to_school_header, homework_new_img, worksheet_new_img;
    private ImageView img_go_to_school_header_img;
    /**
     * Created in showClassSectionDialog. onClickPosition reuses it, so a class tap is only valid
     * while that dialog exists.
     */
    AdapterClassGTS adapterClassGTS;
    /**
     * Class and section dialog. Both the close icon and a valid submit dismiss it.
     */
    AlertDialog alertDialogAndroid;
    AdapterAssessmentTest adapterAssessmentTest;
    private TextView sa_paperTimeText, tv_note_no_recorded;
    TextView weeklyTestPaperName, date_to_be_announced;
    private TextView sa_weeklyTestPaperName;
    private RecyclerView rv_notes;
    private ImageView back_img_btn;
    private TextView txt_school_name, tv_student_id_card_approved, tv_photograph_approved, txt_recorded, txt_worksheet, txt_school_address, txt_student_class_section, txt_school_schedule,
            txt_affiliated, txt_homework, txt_go_to_school_text_worksheet, txt_school_notes, txt_go_to_school_text_sa_test, txt_go_to_school_homework_text;
    TextView txt_go_to_school_text_weekly_test;
    private LinearLayout no_live_session_layout;
    private MyUiUpdateReceiver myReceiver;
    private CardView card_lecture_note, card_recorded;
    CardView card_assessmentTest;
    RelativeLayout rel_weekly_test;
    private LectureNotesAdapter lectureNotesAdapter;
    private RecyclerView rv_recorded_session, live_session_recycler;
    /**
     * Set to the same parsed colour on every scroll event before the toolbar gradient is built.
     */
    private int colorForGradient;
    private GradientDrawable drawable2, drawable1;
    private RelativeLayout toolbar;
    private LiveClassAdapter liveClassAdapter;
    /**
     * Read from preferences in onCreate. They are sent in test-list requests, in checksums and to
     * the assessment adapter.
     */
    private String user_id,  board_id,  class_id;
    /**
     * Passed in the starting intent. When its school id, section id and section name are all
     * non-empty, they take priority over the PPUConstants values for dashboard and subject
     * requests.
     */
    private School_info school_info;
    /**
     * Raw subject list string from the intent. It is passed on unchanged to the assessment test
     * adapter.
     */
    private String subjectList;
    private LinearLayout linear_homework, linear_worksheet,
            linear_recorded, linear_sa_test, li_live_class;
    /**
     * Lock overlay for the school adaptive test tile. CheckSub shows or hides it together with the
     * other li_lock_* overlays.
     */
    private LinearLayout li_lock;
    private LinearLayout li_lock_live;
    private LinearLayout li_lock_weekly;
    private LinearLayout linear_weekly_test;
    private LinearLayout li_lock_homework;
    private LinearLayout li_lock_worksheet;
    private LinearLayout li_lock_recorded;
    /**
     * Weekly test values from the weekly_test_info block. start_timer_sec stays null until a reply
     * has that block, and both weeklyDashboardWork and updateProctoringStatusUi branch on the
     * null. Values persist across replies that lack the block.
     */
    private String start_timer_sec, testEntry_EndTime, paper_name, end_date, currentTime, start_date;
    /**
     * School adaptive test values from the school_adaptive_test block. The subject id and
     * instruction strings start empty, so onSuccess and showAdaptiveInstructionDialog can call
     * string methods on them before any reply arrives.
     */
    private String sa_start_timer_sec, sa_testEntry_EndTime, sa_paper_name, sa_end_date, sa_currentTime, sa_start_date,sa_subject_id = "", sa_instruct_title = "", sa_instruct_list = "";
    private TextView sa_txtTime, sa_txt_left_to_join;
    LinearLayout sa_startTestTimeLayout, sa_leftTestTimeLayout, sa_testAttemptTextLayout, sa_dateAnnounceSoonLayout;
    CountdownView sa_startTestCountdown, sa_leftTestCountdown;
    /**
     * component_id and mSubjectId come from weekly_test_info and travel as paper_id and subject_id
     * when the weekly test tile is tapped.
     */
    private String component_id, mSubjectId;
    /**
     * Matched in onRequestPermissionsResult to recognise the storage permission request made by
     * donloadLectureNote.
     */
    private final int READ_WRITE_REQUEST_CODE = 2024;
    ImageView ivEditClassSection;
    private CardView mCvProctoring;
    private LinearLayout mLlApprovedIdAndPhoto;
    private TextView mTvProctoringStatusMessage;
    private TextView mTvShareDetails;
    private TextView mTvStudentIdCard;
    private TextView mTvStudentPhotograph;
    SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Declared here. Of the shown methods, only getDurationPref builds TimeCapture lists, and it
     * returns its own list instead of filling this field.
     */
    private List<TimeCapture> timeCaptures;
    /**
     * Counts stay as strings straight from the reply and start at "0". The click handlers compare
     * the totals with "0" to decide between opening a screen and showing an error toast. A reply
     * whose block lacks a key makes optString store an empty string, which does not equal "0".
     */
    String pending_worksheets = "0";
    String submitted_worksheets = "0";
    String total_assigned_worksheets = "0";
    String pending_homeworks = "0";
    String submitted_homeworks = "0";
    String total_assigned_homeworks = "0";
    /**
     * "1" shows the new badge on the matching tile, and any other value hides it.
     */
    String isnew_worksheets = "0";
    String isnew_homeworks = "0";
    /**
     * Rebuilt on every dashboard reply. Assessment tests come first, then the school practice test
     * if present. An empty list hides the assessment card.
     */
    ArrayList<InstatntChapterTest> arr_instantChapterTest = new ArrayList<>();
    /**
     * Classes and their sections from getSchoolClassDetailsApiCall. showClassSectionDialog reads
     * element 0 directly, so it is only opened when the list is non-empty.
     */
    ArrayList<ClassDetailsItem> classDetailsList;
    ArrayList<SectionDetailsItem> sectionDetailsList;
    AdapterSectionGTS sectionSelectionAdpater;
    /**
     * Index of the tapped class. onSectionClickPosition uses it to look up that class's section
     * list.
     */
    int classPosition = 0;
    /**
     * submit becomes true only after a section is picked following a class tap. classClick gates
     * section taps until a class has been chosen. Both are cleared when the dialog closes or
     * submits.
     */
    boolean submit = false;
    boolean classClick = false;

    /**
     * Sets up the screen. The starting bundle must be read before initView, because initView fills
     * the header from school_info. initView must run before setTexts, setfont and
     * updateProctoringStatusUi, which touch the views it finds. Preferences are read first because
     * initView checks the user type. Any exception in this block is logged and leaves the screen
     * partly built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_to_school_dashboard);
        // Cleared again in onBackPressed, so it is true only while this screen is open and has not
        // been backed out of.
        PPUConstants.isGTSCapture = true;
        try {
            UtilCommon.logFireBaseEvents(this,"go_to_school_dashboard","","","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Orientation and status bar setup happen before the content is touched.
        Util.setOrientation(this);
        Util.setStatusBarTranslucent(this);
        // pref and editor back both the reads of PROCTORING_STATE here and the writes in
        // checkModelResponse.
        pref = SharedPrefrences.getPreferences(this);
        editor = SharedPrefrences.setPreferences(this);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        // Created for its side effect on this activity. The instance itself is not kept.
        new PreventScreenCapture(this);
        try {
            Bundle bundle = getIntent().getExtras();
            // A missing bundle or key leaves school_info null. apiCall then falls back to the
            // static PPUConstants school and section values.
            if (bundle != null) {
                if (bundle.containsKey("school_info"))
                    school_info = (School_info) bundle.getSerializable("school_info");
                if (bundle.containsKey("user_subject_list"))
                    subjectList = bundle.getString("user_subject_list");
            }
            initView();
            setTexts();
            setfont();
            // PPUConstants.startTime is reset again in onResume. The uptime startTime feeds the
            // local elapsed-time runnable.
            PPUConstants.startTime = System.currentTimeMillis();
            startTime = SystemClock.uptimeMillis();
            if (customHandler != null)
                customHandler.postDelayed(updateTimerThread, 0);
            myReceiver = new MyUiUpdateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PPUConstants.CUSTOM_UI_UPDATE_INTENT_FILTER);
            // Listens for CUSTOM_UI_UPDATE_INTENT_FILTER. The receiver is unregistered in
            // onDestroy to match this call.
            registerReceiver(myReceiver, intentFilter);
            // At this point no dashboard reply has arrived, so start_timer_sec is null and only
            // the no-timer branches of updateProctoringStatusUi can run.
            updateProctoringStatusUi();
            // A static flag of "0" hides the whole proctoring card, whatever the stored state.
            if (PPUConstants.isProctoring.equalsIgnoreCase("0"))
                mCvProctoring.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the proctoring banner from the stored PROCTORING_STATE and the weekly start
     * countdown. States "1" and "3" mark the ID card and photo rows with pending icons, and all
     * other states clear them. With no pending start time (null or "0") or with state "2", the
     * banner message is hidden. With state "2", the share button is also hidden and disabled,
     * which makes updateProctoringUiStatus show the approved labels. Otherwise the banner shows
     * the remaining start time. This method also runs every second from the start countdown's
     * interval listener.
     */
    private void updateProctoringStatusUi() {
        if (Objects.equals(pref.getString("PROCTORING_STATE",""), "3") || Objects.equals( pref.getString("PROCTORING_STATE",""), "1")) {
            Util.setDrawableOnTheView(mTvStudentIdCard, 3, getResources().getDrawable(R.drawable.ic_pending_yellow));
            Util.setDrawableOnTheView(mTvStudentPhotograph, 3, getResources().getDrawable(R.drawable.ic_pending_yellow));
        } else {
            Util.setDrawableOnTheView(mTvStudentIdCard, 5, null);
            Util.setDrawableOnTheView(mTvStudentPhotograph, 5, null);
        }
        // start_timer_sec is null until weekly_test_info arrives, and "0" means the test has
        // already started. In both cases nothing is left to count down to.
        if (start_timer_sec == null || start_timer_sec.equals("0") || Objects.equals(pref.getString("PROCTORING_STATE", ""), "2")) {
            if (Objects.equals( pref.getString("PROCTORING_STATE",""), "2")) {
                Log.d("checkProc", "2");
                updateProctoringUiStatus("", false, 5, getResources().getDrawable(R.drawable.ic_alert), false, false, getResources().getColor(com.torvirix.R.color.white), getResources().getColor(R.color.color_434343));
            } else {
                Log.d("checkProc", "else");
                updateProctoringUiStatus("", false, 5, getResources().getDrawable(R.drawable.ic_alert), true, true, getResources().getColor(com.torvirix.R.color.white), getResources().getColor(R.color.color_434343));
            }
        } else {
            Log.d("checkProc", "start_timer_sec");
            // Formats the countdown's current parts into the reminder string. For example, 1 day 2
            // hours 3 minutes 4 seconds left gives "1 days 2 hrs 3 min 4 sec" inside the
            // complete-your-proctoring text.
            String timerValue = Html.fromHtml(getString(R.string.complete_your_proctoring_text, String.format("%d days %d hrs %d min %d sec", startTestCountdown.getDay(), startTestCountdown.getHour(), startTestCountdown.getMinute(), startTestCountdown.getSecond()))).toString();
            updateProctoringUiStatus(timerValue, true, 1, getResources().getDrawable(R.drawable.ic_alert), true, true, getResources().getColor(R.color.color_FBFFC5), getResources().getColor(R.color.color_E88300));
        }
    }
    /**
     * Puts the Constants labels on views found by initView. It must run after initView, or the
     * fields would still be null.
     */
    private void setTexts()
    {
        txt_school_schedule.setText(Constants.Upcoming_classes);
        txt_go_to_school_text_worksheet.setText(Constants.work_sheet);
        txt_go_to_school_homework_text.setText(Constants.homework);
        paperTimeText.setText(Constants.paper_date_txt);
        date_to_be_announced.setText(Constants.date_to_be_announced_txt_weekly);
        txt_go_to_school_text_weekly_test.setText(Constants.weekly_test_series);
    }
    /**
     * Requests the dashboard only when the network is up. It uses the school_info ids if all three
     * are non-empty, otherwise the PPUConstants ids if all three are non-empty, otherwise it shows
     * an error toast. The reply comes back through itemListener. Because onResume calls this, the
     * dashboard reloads every time the user returns from a child screen.
     */
    private void apiCall()
    {
        if (Check_Connection.checkingMyNetworkConncetion(GoToSchoolDashboardActivity.this)) {
            if (school_info != null && school_info.getSchool_id() != null && !school_info.getSchool_id().isEmpty() && school_info.getStudent_section_id() != null && !school_info.getStudent_section_id().isEmpty() && school_info.getStudent_section() != null && !school_info.getStudent_section().isEmpty())
                new GetSchoolSessionDashboardTask(GoToSchoolDashboardActivity.this, school_info.getSchool_id(), school_info.getStudent_section_id(), school_info.getStudent_section(), GoToSchoolDashboardActivity.this, "dashboard", "", "0", true).execute();
            else if (PPUConstants.School_id != null && !PPUConstants.School_id.isEmpty() && PPUConstants.Section_id != null && !PPUConstants.Section_id.isEmpty() && PPUConstants.Student_section != null && !PPUConstants.Student_section.isEmpty())
                new GetSchoolSessionDashboardTask(GoToSchoolDashboardActivity.this, PPUConstants.School_id, PPUConstants.Section_id, PPUConstants.Student_section, GoToSchoolDashboardActivity.this, "dashboard", "", "0", true).execute();
            else {
                Toast.makeText(GoToSchoolDashboardActivity.this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
            // Logs the static values even when the school_info ids were the ones sent.
            LogEm.println("Gts========>School id : " + PPUConstants.School_id + "Section Id : " + PPUConstants.Section_id + "Section Name :" + PPUConstants.GTSStudent_section + "Class Id : " + PPUConstants.ClassIdGts + "Class Name : " + PPUConstants.ClassNameGts);
        } else
            Toast.makeText(GoToSchoolDashboardActivity.this, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies font families to the header and tile labels. It must follow initView, because these
     * fields are null until the views are found.
     */
    private void setfont() {
        GenericFontManager.setFontFamily(this, txt_affiliated, 3);
        GenericFontManager.setFontFamily(this, txt_student_class_section, 2);
        GenericFontManager.setFontFamily(this, txt_homework, 2);
        GenericFontManager.setFontFamily(this, txt_worksheet, 2);
        GenericFontManager.setFontFamily(this, txt_school_schedule, 3);
        GenericFontManager.setFontFamily(this, txt_go_to_school_text_worksheet, 2);
        GenericFontManager.setFontFamily(this, txt_go_to_school_homework_text, 2);
        GenericFontManager.setFontFamily(this, txt_go_to_school_text_weekly_test, 2);
        GenericFontManager.setFontFamily(this, txt_go_to_school_text_sa_test, 2);
        GenericFontManager.setFontFamily(this,txt_recorded, 3);
        GenericFontManager.setFontFamily(this, txt_school_notes, 3);
        GenericFontManager.setFontFamily(this,txt_school_name,1);
        GenericFontManager.setFontFamily(this,txt_school_address,2);
        GenericFontManager.setFontFamily(this,tv_note_no_recorded,2);
        GenericFontManager.setFontFamily(this,txt_AssesmentTest,2);
        GenericFontManager.setFontFamily(this,weeklyTestPaperName,3);
        GenericFontManager.setFontFamily(this,sa_weeklyTestPaperName,2);

    }

    /**
     * Callback for the dashboard reply. It parses every block into fresh lists, then updates the
     * cards: live classes, lecture notes, recorded subjects, homework and worksheet counts, weekly
     * and adaptive test tiles, assessment tests and lock overlays. Fields such as the counts and
     * test timings keep their previous values when a later reply omits their block. After the main
     * try block, it may show the "almost done" banner and start the proctoring poll.
     */
    @Override
    public void itemListener(String resultFromServer) {

        try {
            // IsAdminCheck is set by the class dialog's submit. The reply that follows a class
            // change therefore shows the success dialog, which clears the flag so later replies do
            // not show it again.
            if (PPUConstants.IsAdminCheck == true) {
                showClassSectionChangeDialog();
            }
            // New lists on every call keep a second reply from appending to the first.
            ArrayList<OnlineClass> onlineClasses = new ArrayList<>();
            arr_instantChapterTest = new ArrayList<>();
            ArrayList<LectureNoteModel> arrayList_lecture_note = new ArrayList<>();
            ArrayList<SchoolSubjectSession> schoolSubjectSessions = new ArrayList<>();
            ArrayList<SchoolSubjectRecorded> schoolSubjectRecordeds = new ArrayList<>();
            ArrayList<SchoolSubjectSession> session = new ArrayList<>();
            ArrayList<SchoolSubjectRecorded> schoolSubjectRecordedList = new ArrayList<>();
            // With a null or empty reply nothing is parsed. All lists stay empty, so the live,
            // notes, recorded and assessment cards are hidden or emptied, while counts and timings
            // from an earlier reply remain.
            if (resultFromServer != null && !resultFromServer.isEmpty()) {
                // A malformed response is only logged; the screen is still refreshed below
                try {
                    JSONObject obj = new JSONObject(resultFromServer);
                    // Each live session becomes an OnlineClass. A missing is_custom_rack is stored
                    // as "0", and other missing keys become empty strings through optString.
                    if (obj.has("live_sessions")) {
                        JSONArray live_array = obj.optJSONArray("live_sessions");
                        if (live_array != null && live_array.length() > 0) {
                            for (int i = 0; i < live_array.length(); i++) {
                                JSONObject live_obj = live_array.optJSONObject(i);
                                OnlineClass onlineClass = new OnlineClass();
                                onlineClass.setSubject_id(live_obj.optString("subject_id"));
                                onlineClass.setSubject_name(live_obj.optString("subject_name"));
                                onlineClass.setSubject_color(live_obj.optString("color"));
                                if (live_obj.has("is_custom_rack"))
                                    onlineClass.setIs_custom_rack(live_obj.optString("is_custom_rack"));
                                else {
                                    onlineClass.setIs_custom_rack("0");
                                }
                                onlineClass.setMaster_class_id(live_obj.optString("master_class_id"));
                                onlineClass.setSession_title(live_obj.optString("title"));
                                onlineClass.setSession_date_time(live_obj.optString("date_time"));
                                onlineClass.setSession_duration(live_obj.optString("duration"));
                                onlineClass.setSession_faculty_name(live_obj.optString("faculty_name"));
                                onlineClass.setSession_faculty_code(live_obj.optString("faculty_code"));
                                onlineClass.setFaculty_profile_pic(live_obj.optString("faculty_profile_pic"));
                                onlineClass.setFaculty_experience_years(live_obj.optString("faculty_experience_years"));
                                JSONArray qua_highest_security = live_obj.optJSONArray("qualifications_highest_lowest");

                                if (qua_highest_security != null && qua_highest_security.length() > 0) {
                                    for (int j = 0; j < qua_highest_security.length(); j++) {
                                        SchoolSubjectSession schoolSubjectSession = new SchoolSubjectSession();
                                        schoolSubjectSession.setStatus(qua_highest_security.optJSONObject(j).optString("status"));
                                        session.add(schoolSubjectSession);
                                    }
                                }
                                onlineClass.setSession_presenter_url(live_obj.optString("presenter_url"));
                                onlineClass.setSession_recording_url(live_obj.optString("recording_url"));
                                onlineClass.setVideo_source(live_obj.optString("video_source"));
                                onlineClass.setVideo_id(live_obj.optString("video_id"));
                                onlineClass.setYoutube_url(live_obj.optString("youtube_url"));
                                onlineClass.setYoutube_obs_key(live_obj.optString("youtube_obs_key"));
                                onlineClass.setInhouse_teacher_url(live_obj.optString("inhouse_teacher_url"));
                                onlineClass.setInhouse_student_url(live_obj.optString("inhouse_student_url"));
                                onlineClass.setInhouse_domain(live_obj.optString("inhouse_domain"));
                                onlineClass.setRoom_id(live_obj.optString("room_id"));
                                onlineClass.setSession_language_code(live_obj.optString("language_id"));
                                onlineClass.setSession_language_name(live_obj.optString("language_name"));
                                onlineClass.setSession_icon(live_obj.optString("icon"));
                                onlineClass.setCurrent_server_time(live_obj.optString("current_server_time"));
                                onlineClass.setSession_type(live_obj.optString("session_type"));
                                onlineClass.setSession_id(live_obj.optString("session_id"));
                                onlineClass.setWiziq_session_type(live_obj.optString("wiziq_session_type"));
                                onlineClass.setLecture_path(live_obj.optString("lecture_path"));
                                onlineClasses.add(onlineClass);

                            }
                        }

                    }
                    // The four homework counts replace the previous ones only when home_works is
                    // present.
                    if (obj.has("home_works")) {
                        JSONObject home_work = obj.optJSONObject("home_works");
                        total_assigned_homeworks = home_work.optString("total_assigned_homeworks");
                        submitted_homeworks = home_work.optString("submitted_homeworks");
                        pending_homeworks = home_work.optString("pending_homeworks");
                        isnew_homeworks = home_work.optString("isnew_homeworks");
                    }
                    // Same handling as home_works, for the worksheet tile.
                    if (obj.has("worksheets")) {
                        JSONObject worksheet = obj.optJSONObject("worksheets");
                        total_assigned_worksheets = worksheet.optString("total_assigned_worksheets");
                        submitted_worksheets = worksheet.optString("submitted_worksheets");
                        pending_worksheets = worksheet.optString("pending_worksheets");
                        isnew_worksheets = worksheet.optString("isnew_worksheets");
                    }
                    // Session subjects go to LiveClassAdapter together with the live sessions. A
                    // missing is_custom_rack again defaults to "0".
                    if (obj.has("session_subject_list")) {
                        JSONArray jsonArray = obj.optJSONArray("session_subject_list");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                SchoolSubjectSession schoolSubjectSession = new SchoolSubjectSession();
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                schoolSubjectSession.setSessionSubjectId(jsonObject.optString("subject_id"));
                                schoolSubjectSession.setSessionSubjectName(jsonObject.optString("subject_name"));
                                schoolSubjectSession.setSessionSubjectIcon(jsonObject.optString("subject_icon"));
                                schoolSubjectSession.setSessionSubjectColorCode(jsonObject.optString("color_code"));
                                if (jsonObject.has("is_custom_rack"))
                                    schoolSubjectSession.setIs_custom_rack(jsonObject.optString("is_custom_rack"));
                                else {
                                    schoolSubjectSession.setIs_custom_rack("0");
                                }
                                schoolSubjectSessions.add(schoolSubjectSession);
                            }
                        }
                    }
                    // Recorded subjects feed RecordedSessionSubjectAdpater. Null or empty array
                    // entries are skipped instead of adding a blank subject.
                    if (obj.has("recorded_subject_list")) {
                        JSONArray jsonArray = obj.optJSONArray("recorded_subject_list");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                SchoolSubjectRecorded schoolSubjectRecorded = new SchoolSubjectRecorded();
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                if (jsonObject != null && jsonObject.length() > 0) {
                                    schoolSubjectRecorded.setSessionSubjectId(jsonObject.optString("subject_id"));
                                    schoolSubjectRecorded.setSessionSubjectName(jsonObject.optString("subject_name"));
                                    schoolSubjectRecorded.setSessionSubjectIcon(jsonObject.optString("subject_icon"));
                                    schoolSubjectRecorded.setSessionSubjectColorCode(jsonObject.optString("color_code"));
                                    if (jsonObject.has("is_custom_rack"))
                                        schoolSubjectRecorded.setIs_custom_rack(jsonObject.optString("is_custom_rack"));
                                    else {
                                        schoolSubjectRecorded.setIs_custom_rack("0");
                                    }
                                    schoolSubjectRecordeds.add(schoolSubjectRecorded);
                                }
                            }
                        }
                    }
                    // Fills the weekly test fields that weeklyDashboardWork and the weekly tile's
                    // click use. Locals such as assign_auto_id are read here but not stored.
                    if (obj.has("weekly_test_info")) {
                        JSONObject jsonObject = obj.optJSONObject("weekly_test_info");
                        if (jsonObject != null && jsonObject.length() > 0) {
                            component_id = jsonObject.optString("component_id");
                            mSubjectId = jsonObject.optString("subject_id");
                            String component_name = jsonObject.optString("component_name");
                            String component_tagline = jsonObject.optString("component_tagline");
                            start_timer_sec = jsonObject.optString("start_timer_sec");
                            testEntry_EndTime = jsonObject.optString("end_timer_sec");
                            paper_name = jsonObject.optString("paper_name");
                            String assign_auto_id = jsonObject.optString("assign_auto_id");
                            String test_paper_id = jsonObject.optString("test_paper_id");
                            String paper_duration = jsonObject.optString("paper_duration");
                            currentTime = jsonObject.optString("currentTime");
                            start_date = jsonObject.optString("start_date");
                            end_date = jsonObject.optString("end_date");
                        }
                    }
                    // Each non-empty entry becomes an InstatntChapterTest, built from the same
                    // fourteen keys, in order, as the practice test below.
                    if (obj.has("assessment_tests")) {
                        JSONArray jsonArray = obj.optJSONArray("assessment_tests");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                if (jsonObject != null && jsonObject.length() > 0) {
                                    InstatntChapterTest test_details = new InstatntChapterTest(jsonObject.optString("component_id"),
                                            jsonObject.optString("component_name"),
                                            jsonObject.optString("component_tagline"),
                                            jsonObject.optString("start_timer_sec"),
                                            jsonObject.optString("end_timer_sec"),
                                            jsonObject.optString("paper_name"),
                                            jsonObject.optString("assign_auto_id"),
                                            jsonObject.optString("test_paper_id"),
                                            jsonObject.optString("paper_duration"),
                                            jsonObject.optString("currentTime"),
                                            jsonObject.optString("start_date"),
                                            jsonObject.optString("end_date"),
                                            jsonObject.optString("total_test_submitted"),
                                            jsonObject.optString("subject_id"));
                                    arr_instantChapterTest.add(test_details);

                                }
                            }
                        }
                    }
                    // The practice test is appended after the assessment tests, so it shows last
                    // in the same list.
                    if (obj.has("school_practice_test")) {
                        JSONObject jsonObject = obj.optJSONObject("school_practice_test");
                        if (jsonObject != null && jsonObject.length() > 0) {
                            if (jsonObject != null && jsonObject.length() > 0) {
                                InstatntChapterTest test_details = new InstatntChapterTest(jsonObject.optString("component_id"),
                                        jsonObject.optString("component_name"),
                                        jsonObject.optString("component_tagline"),
                                        jsonObject.optString("start_timer_sec"),
                                        jsonObject.optString("end_timer_sec"),
                                        jsonObject.optString("paper_name"),
                                        jsonObject.optString("assign_auto_id"),
                                        jsonObject.optString("test_paper_id"),
                                        jsonObject.optString("paper_duration"),
                                        jsonObject.optString("currentTime"),
                                        jsonObject.optString("start_date"),
                                        jsonObject.optString("end_date"),
                                        jsonObject.optString("total_test_submitted"),
                                        jsonObject.optString("subject_id"));
                                arr_instantChapterTest.add(test_details);

                            }
                        }
                    }
                    // The local component_id shadows the field, so reading the adaptive block
                    // leaves the weekly paper id used by the weekly tile unchanged.
                    if (obj.has("school_adaptive_test")) {
                        JSONObject jsonObject = obj.optJSONObject("school_adaptive_test");
                        if (jsonObject != null && jsonObject.length() > 0) {
                            String component_id = jsonObject.optString("component_id");
                            String component_name = jsonObject.optString("component_name");
                            String component_tagline = jsonObject.optString("component_tagline");
                            sa_start_timer_sec = jsonObject.optString("start_timer_sec");
                            sa_testEntry_EndTime = jsonObject.optString("end_timer_sec");
                            sa_paper_name = jsonObject.optString("paper_name");
                            String assign_auto_id = jsonObject.optString("assign_auto_id");
                            String test_paper_id = jsonObject.optString("test_paper_id");
                            String paper_duration = jsonObject.optString("paper_duration");
                            sa_currentTime = jsonObject.optString("currentTime");
                            sa_start_date = jsonObject.optString("start_date");
                            sa_end_date = jsonObject.optString("end_date");
                            sa_subject_id = jsonObject.optString("subject_id");
                            // Instruction title and list are stored raw.
                            // showAdaptiveInstructionDialog converts their escaped line breaks
                            // when the info icon is tapped.
                            sa_instruct_title = jsonObject.optString("instructions_title");
                            sa_instruct_list = jsonObject.optString("instructions_list");

                        }
                    }
                    // referral_notes holds two lists. available_lectures_subject_list decides
                    // whether the notes card appears at all, and recent_lecture supplies the note
                    // cards. Here a missing is_custom_rack is kept as an empty string, unlike in
                    // the other lists.
                    if (obj.has("referral_notes")) {
                        JSONObject referral_notes = obj.optJSONObject("referral_notes");
                        if (referral_notes.has("available_lectures_subject_list")) {
                            JSONArray jsonArray = referral_notes.optJSONArray("available_lectures_subject_list");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    SchoolSubjectRecorded schoolSubjectRecorded = new SchoolSubjectRecorded();
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    if (jsonObject != null && jsonObject.length() > 0) {
                                        schoolSubjectRecorded.setSessionSubjectId(jsonObject.optString("subject_id"));
                                        schoolSubjectRecorded.setSessionSubjectName(jsonObject.optString("subject_name"));
                                        schoolSubjectRecorded.setSessionSubjectIcon(jsonObject.optString("subject_icon"));
                                        schoolSubjectRecorded.setSessionSubjectColorCode(jsonObject.optString("color_code"));
                                        schoolSubjectRecorded.setIs_custom_rack(jsonObject.optString("is_custom_rack"));
                                        schoolSubjectRecordedList.add(schoolSubjectRecorded);
                                    }
                                }
                            }
                        }
                        if (referral_notes.has("recent_lecture")) {
                            JSONArray jsonArray = referral_notes.optJSONArray("recent_lecture");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    if (jsonObject != null && jsonObject.length() > 0) {
                                        LectureNoteModel lectureNoteModel = new LectureNoteModel();
                                        lectureNoteModel.setSubject_id(jsonObject.optString("subject_id"));
                                        lectureNoteModel.setSubject_name(jsonObject.optString("subject_name"));
                                        lectureNoteModel.setColor(jsonObject.optString("color"));
                                        lectureNoteModel.setIs_custom_rack(jsonObject.optString("is_custom_rack"));
                                        lectureNoteModel.setMaster_video_id(jsonObject.optString("master_video_id"));
                                        lectureNoteModel.setContainer_video_id(jsonObject.optString("container_video_id"));
                                        lectureNoteModel.setVideo_id(jsonObject.optString("video_id"));
                                        lectureNoteModel.setTitle(jsonObject.optString("title"));
                                        lectureNoteModel.setFaculty_id(jsonObject.optString("faculty_id"));
                                        lectureNoteModel.setFaculty_name(jsonObject.optString("faculty_name"));
                                        lectureNoteModel.setLecture_date_time(jsonObject.optString("lecture_date_time"));
                                        lectureNoteModel.setLecture_date_time_ios(jsonObject.optString("lecture_date_time_ios"));
                                        lectureNoteModel.setVideo_rating(jsonObject.optString("video_rating"));
                                        lectureNoteModel.setVideo_type(jsonObject.optString("video_type"));
                                        lectureNoteModel.setVideo_path(jsonObject.optString("video_path"));
                                        lectureNoteModel.setContent_type(jsonObject.optString("content_type"));
                                        lectureNoteModel.setWeb_file_path(jsonObject.optString("web_file_path"));
                                        lectureNoteModel.setMob_file_path(jsonObject.optString("mob_file_path"));
                                        lectureNoteModel.setTab_file_path(jsonObject.optString("tab_file_path"));
                                        lectureNoteModel.setLanguage_id(jsonObject.optString("language_id"));
                                        lectureNoteModel.setLanguage_name(jsonObject.optString("language_name"));
                                        ArrayList<LectureNoteFileModel> list = new ArrayList<>();
                                        // Each lecture carries its own list of note files. A
                                        // lecture without notes gets an empty list, not null.
                                        if (jsonObject.has("notes")) {
                                            JSONArray notes_array = jsonObject.optJSONArray("notes");
                                            if (notes_array != null && notes_array.length() > 0) {
                                                for (int j = 0; j < notes_array.length(); j++) {
                                                    JSONObject notes_obj = notes_array.optJSONObject(j);
                                                    LectureNoteFileModel lectureNoteFileModel = new LectureNoteFileModel();
                                                    lectureNoteFileModel.setLecture_note_path(notes_obj.optString("lecture_note_path"));
                                                    lectureNoteFileModel.setLecture_note_extension(notes_obj.optString("lecture_note_extension"));
                                                    list.add(lectureNoteFileModel);
                                                }
                                            }
                                        }
                                        lectureNoteModel.setFileModels(list);
                                        arrayList_lecture_note.add(lectureNoteModel);
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Live classes are shown in a horizontal list. With none, the "no live session" layout
            // appears and the recycler is hidden.
            if (onlineClasses.size() > 0) {
                liveClassAdapter = new LiveClassAdapter(GoToSchoolDashboardActivity.this, onlineClasses, schoolSubjectSessions, true, PPUConstants.GoToSchoolModuleMode, null);
                live_session_recycler.setLayoutManager(new LinearLayoutManager(GoToSchoolDashboardActivity.this, LinearLayoutManager.HORIZONTAL, false));
                live_session_recycler.setAdapter(liveClassAdapter);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        liveClassAdapter.notifyDataSetChanged();
                    }
                });
                no_live_session_layout.setVisibility(View.GONE);
            } else {
                no_live_session_layout.setVisibility(View.VISIBLE);
                live_session_recycler.setVisibility(View.GONE);
            }
            // The notes card depends on the subject list. If subjects exist but there are no
            // recent lectures, the card stays visible with the empty-notes text instead of the
            // list.
            if (schoolSubjectRecordedList.size() > 0) {
                card_lecture_note.setVisibility(View.VISIBLE);
                if (arrayList_lecture_note.size() > 0) {
                    lectureNotesAdapter = new LectureNotesAdapter(GoToSchoolDashboardActivity.this, arrayList_lecture_note, schoolSubjectRecordedList, true, this);
                    rv_notes.setLayoutManager(new LinearLayoutManager(GoToSchoolDashboardActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    rv_notes.setAdapter(lectureNotesAdapter);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lectureNotesAdapter.notifyDataSetChanged();
                        }
                    });
                    tv_note_no_recorded.setVisibility(View.GONE);
                } else {
                    tv_note_no_recorded.setVisibility(View.VISIBLE);
                }

            } else
                card_lecture_note.setVisibility(View.GONE);
            // The recorded card and its heading appear only when at least one recorded subject
            // came back.
            if (schoolSubjectRecordeds.size() > 0) {
                txt_recorded.setVisibility(View.VISIBLE);
                rv_recorded_session.setVisibility(View.VISIBLE);
                RecordedSessionSubjectAdpater recordedSessionSubjectAdpater = new RecordedSessionSubjectAdpater(GoToSchoolDashboardActivity.this, schoolSubjectRecordeds, PPUConstants.GoToSchoolModuleMode);
                rv_recorded_session.setLayoutManager(new LinearLayoutManager(GoToSchoolDashboardActivity.this, LinearLayoutManager.HORIZONTAL, false));
                rv_recorded_session.setNestedScrollingEnabled(false);
                rv_recorded_session.setAdapter(recordedSessionSubjectAdpater);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordedSessionSubjectAdpater.notifyDataSetChanged();
                    }
                });
                card_recorded.setVisibility(View.VISIBLE);
            } else
                card_recorded.setVisibility(View.GONE);
            if (isnew_homeworks.equalsIgnoreCase("1"))
                homework_new_img.setVisibility(View.VISIBLE);
            else
                homework_new_img.setVisibility(View.GONE);
            // Builds bold counts for the homework tile. For example, submitted "3" and pending "2"
            // give "<b>3 </b>" plus the submitted label, then ", <b>2 </b>" plus the pending
            // label.
            String homework_text = "<b>" + submitted_homeworks + " </b>" + Constants.submitted + ", <b>" + pending_homeworks + " </b>" + Constants.pending_submissions_txt;
            txt_homework.setText(Html.fromHtml(homework_text));

            if (isnew_worksheets.equalsIgnoreCase("1"))
                worksheet_new_img.setVisibility(View.VISIBLE);
            else
                worksheet_new_img.setVisibility(View.GONE);
            // Same format as the homework text, except that no space follows the comma.
            String worksheet_text = "<b>" + submitted_worksheets + " </b>" + Constants.submitted + ",<b>" + pending_worksheets + " </b>" + Constants.pending_submissions_txt;
            txt_worksheet.setText(Html.fromHtml(worksheet_text));
            // Both tile updates run after parsing, so they see the timings from this reply, or
            // older ones if the blocks were absent.
            weeklyDashboardWork();
            schoolAdaptiveDashboardWork();
            // Rebuilds the assessment adapter only when tests exist. Otherwise the card is hidden
            // and the previous adapter is left in place.
            if (arr_instantChapterTest != null && arr_instantChapterTest.size() > 0) {
                card_assessmentTest.setVisibility(View.VISIBLE);
                setAssignmentTestList();

            } else {
                card_assessmentTest.setVisibility(View.GONE);
            }
            // Lock overlays are applied after every reply, from the static feature flags.
            CheckSub();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("isStartCheck","gggggggggggg " + isStartCheckModelResponse);
        Log.d("isStartCheck","gggggggggggg " + isStopCheckModelResponse);
        // isStartCheckModelResponse is set only by MyUiUpdateReceiver. Once a broadcast has
        // arrived, each later reply starts a poll. Until the first poll reply sets
        // isStopCheckModelResponse, a stored registration status of 2 also shows the "almost done"
        // banner.
        if (isStartCheckModelResponse) {
            if (!isStopCheckModelResponse && pref.getInt("STUDENT_REGISTRATION_STATUS",0) == 2 ) {
                updateProctoringUiStatus(getString(R.string.authentication_of_your_proctoring_details_is_almost_done_check_back_in_while), true, 1, getResources().getDrawable(R.drawable.ic_authentication_), false, true, getResources().getColor(com.torvirix.R.color.white), getResources().getColor(R.color.color_434343));
            }
            startCheckModelResponse();
        }
    }

    /**
     * Shows the assessment tests in a single-column vertical grid. Both ternary branches build the
     * same layout, so tablets and phones match here. The mode flags are set first, as the other
     * launch paths do.
     */
    private void setAssignmentTestList() {
        setFlagValues();
        GridLayoutManager gridLayoutManager = Device_info.isTablet(this) ? new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false) : new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rv_assesment.setLayoutManager(gridLayoutManager);
        rv_assesment.setItemAnimator(new DefaultItemAnimator());
        adapterAssessmentTest = new AdapterAssessmentTest(this, arr_instantChapterTest, user_id, board_id, class_id, subjectList, PPUConstants.GoToSchoolModuleMode);
        rv_assesment.setAdapter(adapterAssessmentTest);
    }

    /**
     * Finds every view, wires click listeners and sets static header content. It also sizes the
     * header by screen resolution and installs the scroll listener that swaps the header for a
     * toolbar. It must run before any method that touches these fields. The second run of lookups
     * from card_lecture_note to rv_notes assigns the same views again.
     */
    private void initView() {
        //Proctoring View start..
        NestedScrollView nestedScrollViewSubject = (NestedScrollView) findViewById(R.id.nestedScrollViewSubject);
        // The scroll-to-top is posted so it runs after layout, and only when the window's root
        // view is already shown.
        if (getWindow().getDecorView().getRootView().isShown()) {
            if (nestedScrollViewSubject != null) {
                nestedScrollViewSubject.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollViewSubject.scrollTo(0, 0);
                    }
                });
            }
        }
        mCvProctoring = findViewById(R.id.cv_proctoring);
        mLlApprovedIdAndPhoto = findViewById(R.id.ll_approved_id_and_photo);
        tv_student_id_card_approved = findViewById(R.id.tv_student_id_card_approved);
        tv_photograph_approved = findViewById(R.id.tv_photograph_approved);
        mTvProctoringStatusMessage = findViewById(R.id.tv_proctoring_status_message);
        ImageView iv_about = findViewById(R.id.iv_about);
        mTvShareDetails = findViewById(R.id.tv_share_details);
        mTvStudentIdCard = findViewById(R.id.tv_student_id_card);
        mTvStudentPhotograph = findViewById(R.id.tv_student_photograph);
        //Proctoring View end..
        live_session_recycler = findViewById(R.id.live_session_recycler);
        linear_sa_test = findViewById(R.id.linear_sa_test);
        li_lock = findViewById(R.id.li_lock);
        txt_go_to_school_text_sa_test = findViewById(R.id.txt_go_to_school_text_sa_test);
        card_lecture_note = findViewById(R.id.card_lecture_note);
        card_recorded = findViewById(R.id.card_recorded);
        txt_recorded = findViewById(R.id.txt_recorded);
        txt_school_notes = findViewById(R.id.txt_school_notes);
        tv_note_no_recorded = findViewById(R.id.tv_note_no_recorded);
        rv_recorded_session = findViewById(R.id.rv_recorded_session);
        ImageView img_school_icon = findViewById(R.id.img_school_icon);
        txt_affiliated = findViewById(R.id.txt_affiliated);
        txt_school_name = findViewById(R.id.txt_school_name);
        txt_school_name.setSelected(true);
        txt_school_address = findViewById(R.id.txt_school_address);
        txt_student_class_section = findViewById(R.id.txt_student_class_section);
        txt_school_schedule = findViewById(R.id.txt_school_schedule);
        txt_go_to_school_homework_text = findViewById(R.id.txt_go_to_school_homework_text);
        LinearLayout linear_homework_inner = findViewById(R.id.linear_homework_inner);
        LinearLayout linear_worksheet_inner = findViewById(R.id.linear_worksheet_inner);

        img_go_to_school_header = findViewById(R.id.img_go_to_school_header);
        img_go_to_school_header_img = findViewById(R.id.img_go_to_school_header_img);
        no_live_session_layout = findViewById(R.id.no_live_session_layout);
        date_to_be_announced = findViewById(R.id.date_to_be_announced);
        rv_notes = findViewById(R.id.rv_notes);
        // The share button's listener is set here, but updateProctoringUiStatus later replaces it
        // with this activity or null, depending on the state.
        mTvShareDetails.setOnClickListener(this);
        iv_about.setOnClickListener(this);
        // The adaptive test tile is always made visible. CheckSub later dims it and shows a lock
        // when the feature is off.
        linear_sa_test.setVisibility(View.VISIBLE);
        card_lecture_note = findViewById(R.id.card_lecture_note);
        card_recorded = findViewById(R.id.card_recorded);
        txt_recorded = findViewById(R.id.txt_recorded);
        txt_school_notes = findViewById(R.id.txt_school_notes);
        tv_note_no_recorded = findViewById(R.id.tv_note_no_recorded);
        rv_recorded_session = findViewById(R.id.rv_recorded_session);
        txt_affiliated = findViewById(R.id.txt_affiliated);
        txt_school_name = findViewById(R.id.txt_school_name);
        txt_school_name.setSelected(true);
        txt_school_address = findViewById(R.id.txt_school_address);
        txt_student_class_section = findViewById(R.id.txt_student_class_section);
        txt_school_schedule = findViewById(R.id.txt_school_schedule);
        txt_go_to_school_homework_text = findViewById(R.id.txt_go_to_school_homework_text);
        img_go_to_school_header = findViewById(R.id.img_go_to_school_header);
        img_go_to_school_header_img = findViewById(R.id.img_go_to_school_header_img);
        no_live_session_layout = findViewById(R.id.no_live_session_layout);
        date_to_be_announced = findViewById(R.id.date_to_be_announced);
        rv_notes = findViewById(R.id.rv_notes);
        linear_homework_inner.setOnClickListener(this);
        linear_worksheet_inner.setOnClickListener(this);
        txt_go_to_school_text_worksheet = findViewById(R.id.txt_go_to_school_text_worksheet);
        txt_homework = findViewById(R.id.txt_homework);
        txt_worksheet = findViewById(R.id.txt_worksheet);
        rel_weekly_test = findViewById(R.id.rel_weekly_test);
        txt_go_to_school_text_weekly_test = findViewById(R.id.txt_go_to_school_text_weekly_test);
        toolbar = findViewById(R.id.toolbar);
        ImageView header_bg = findViewById(R.id.header_bg);
        back_img_btn = findViewById(R.id.back_img_btn);
        back_img_btn.setOnClickListener(this);
        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);
        rel_weekly_test.setOnClickListener(this);
        weeklyTestPaperName = findViewById(R.id.weekly_test_paper_name);
        startTestTimeLayout = findViewById(R.id.start_test_time_layout);
        txtTime = findViewById(R.id.txtTime);
        leftTestTimeLayout = findViewById(R.id.left_test_time_layout);
        txt_left_to_join = findViewById(R.id.txt_left_to_join);
        testAttemptTextLayout = findViewById(R.id.test_attempt_text_layout);
        txt_weekly_test_attempted = findViewById(R.id.txt_weekly_test_attempted);
        dateAnnounceSoonLayout = findViewById(R.id.date_announce_soon_layout);
        startTestCountdown = findViewById(R.id.start_test_countdown);
        leftTestCountdown = findViewById(R.id.left_test_countdown);
        card_assessmentTest = findViewById(R.id.card_assessmentTest);
        txt_AssesmentTest = findViewById(R.id.txt_AssesmentTest);
        rv_assesment = findViewById(R.id.rv_assesment);
        paperTimeText = findViewById(R.id.paper_time_text);
        homework_new_img = findViewById(R.id.homework_new_img);
        worksheet_new_img = findViewById(R.id.worksheet_new_img);
        ivEditClassSection = findViewById(R.id.ivEditClassSection);
        ivEditClassSection.setOnClickListener(this);

        weeklyTestPaperName.setText(Constants.weekly_test_series);
        weeklyTestPaperName.setSelected(true);
        paperTimeText.setSelected(true);
        startTestTimeLayout.setSelected(true);
        leftTestTimeLayout.setSelected(true);
        // Only a "principal" user type sees the edit icon that opens the class and section picker.
        if ("principal".equalsIgnoreCase(pref.getString(PPUConstants.USER_TYPE, ""))) {
            ivEditClassSection.setVisibility(View.VISIBLE);
        } else {
            ivEditClassSection.setVisibility(View.GONE);
        }
        CardView card_sa_test = findViewById(R.id.card_sa_test);
        card_sa_test.setOnClickListener(this);
        sa_paperTimeText = findViewById(R.id.sa_paper_time_text);
        sa_weeklyTestPaperName = findViewById(R.id.sa_test_paper_name);
        sa_startTestTimeLayout = findViewById(R.id.sa_start_test_time_layout);
        sa_leftTestTimeLayout = findViewById(R.id.sa_left_test_time_layout);
        sa_testAttemptTextLayout = findViewById(R.id.sa_test_attempt_text_layout);
        sa_dateAnnounceSoonLayout = findViewById(R.id.sa_date_announce_soon_layout);
        sa_txt_left_to_join = findViewById(R.id.sa_txt_left_to_join);
        sa_txtTime = findViewById(R.id.sa_txtTime);
        TextView sa_txt_weekly_test_attempted = findViewById(R.id.sa_txt_weekly_test_attempted);
        sa_startTestCountdown = findViewById(R.id.sa_start_test_countdown);
        sa_leftTestCountdown = findViewById(R.id.sa_left_test_countdown);
        TextView sa_date_to_be_announced = findViewById(R.id.sa_date_to_be_announced);
        sa_date_to_be_announced.setText(Constants.date_to_be_announced_txt_adaptive);
        sa_paperTimeText.setSelected(true);
        sa_leftTestCountdown.setSelected(true);
        sa_startTestCountdown.setSelected(true);
        ImageView info_adpt = findViewById(R.id.info_adpt);
        info_adpt.setOnClickListener(this);
        // The header needs school_info. When the class dialog has stored a section name in
        // PPUConstants, the class and section line uses the stored class name and section instead
        // of school_info.
        if (school_info != null) {
            txt_affiliated.setText(Constants.affiliated + " " + school_info.getAffiliation());
            txt_school_name.setText(school_info.getSchool_name());
            txt_school_address.setText(school_info.getSchool_address());
            if (!PPUConstants.GTSStudent_section.equalsIgnoreCase(""))
                txt_student_class_section.setText(Constants.class_txt + "-" + PPUConstants.ClassNameGts + "      |      " + Constants.Section_txt + "-" + PPUConstants.GTSStudent_section);
            else
                txt_student_class_section.setText(Constants.class_txt + "-" + school_info.getStudent_class() + "      |      " + Constants.Section_txt + "-" + school_info.getStudent_section());

            // Picasso shows the fallback icon if the emblem URL fails to load.
            Picasso.with(this).load(school_info.getSchool_emblem_url()).error(R.drawable.next_sessoin_icon).into(img_school_icon);
        }
        // Header height follows the screen resolution. Below 1400 it is 450, from 1400 up to 1919
        // it is 620, and from 1920 up it is 650. For example, 1080 gives 450.
        if (Device_info.getScreenResolution(this) < 1400) {
            header_bg.getLayoutParams().height = 450;
        } else if (Device_info.getScreenResolution(this) >= 1400 && Device_info.getScreenResolution(this) < 1920) {
            header_bg.getLayoutParams().height = 620;
        } else if (Device_info.getScreenResolution(this) >= 1920) {
            header_bg.getLayoutParams().height = 650;
        } else {
            header_bg.getLayoutParams().height = 620;
        }
        if (nestedScrollViewSubject != null) {
            // Scroll position drives the header. At 5 or less, the large header and back button
            // show and the toolbar hides. From 6 to 299, the toolbar shows a gradient whose second
            // colour has 0.5 alpha. From 300 on, that alpha is 0.9. For example, scrollY 150 uses
            // the 0.5 gradient.
            nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                colorForGradient = Color.parseColor("#FB8D0A");
                if (scrollY > 5 && scrollY < 300) {
                    toolbar.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_go_to_school_header.setVisibility(View.GONE);
                    img_go_to_school_header_img.setVisibility(View.GONE);
                    if (colorForGradient == 0)
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), 0.5f)});
                    else
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f)});
                    // setBackground exists from Jelly Bean on, and older versions use the
                    // deprecated setBackgroundDrawable.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar.setBackgroundDrawable(drawable1);
                    } else {
                        toolbar.setBackground(drawable1);
                    }

                } else if (scrollY >= 300) {
                    toolbar.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_go_to_school_header.setVisibility(View.GONE);
                    img_go_to_school_header_img.setVisibility(View.GONE);
                    if (colorForGradient == 0)
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), 0.9f)});
                    else
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.9f)});
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar.setBackgroundDrawable(drawable2);
                    } else {
                        toolbar.setBackground(drawable2);
                    }

                } else {
                    toolbar.setVisibility(View.GONE);
                    back_img_btn.setVisibility(View.VISIBLE);
                    img_go_to_school_header.setVisibility(View.VISIBLE);
                    img_go_to_school_header_img.setVisibility(View.VISIBLE);
                }
            });
        }

        // Tile containers and their lock overlays, which CheckSub toggles from the feature flags.
        li_lock_weekly = findViewById(R.id.li_lock_weekly);
        linear_weekly_test = findViewById(R.id.linear_weekly_test);
        li_lock_homework = findViewById(R.id.li_lock_homework);
        linear_homework = findViewById(R.id.linear_homework);
        li_lock_worksheet = findViewById(R.id.li_lock_worksheet);
        linear_worksheet = findViewById(R.id.linear_worksheet);
        li_lock_recorded = findViewById(R.id.li_lock_recorded);
        linear_recorded = findViewById(R.id.linear_recorded);
        li_live_class = findViewById(R.id.li_live_class);
        li_lock_live = findViewById(R.id.li_lock_live);

    }

    /**
     * Marks go-to-school mode in the static flags, then opens the homework list with the slide
     * animation.
     */
    private void openHomeWorkScreen() {
        setFlagValues();
        startActivity(new Intent(GoToSchoolDashboardActivity.this, HomeAssignmentActivity.class));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);


    }

    /**
     * Opens the worksheet screen with the worksheet service id and subject list taken from
     * PPUConstants. The mode flags are set first, as for homework.
     */
    private void loadSubjectFragment() {
        setFlagValues();
        Intent intent = new Intent(this, WorksheetEmAchieveActivity.class);
        intent.putExtra("worksheetServiceId", PPUConstants.WORKSHEET_SERVICEID);
        intent.putExtra("subScriptSubjects", PPUConstants.user_subect_list);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Drives the weekly test tile from the stored timings. gracetime is end_date minus the
     * server's currentTime, in milliseconds. start_timer_sec selects the case. Null returns early.
     * Empty or "-1" defers to manageUserPaperAttemptedStatus. "0" means the join window is open
     * now. A positive number of seconds runs a start countdown, then the join countdown. For
     * example, currentTime 10:00, end_date 10:30 and start_timer_sec "600" give a 600000 ms start
     * countdown, then 1200000 ms to join.
     */
    private void weeklyDashboardWork() {
        if (start_date != null && end_date != null && !start_date.isEmpty() && !end_date.isEmpty()) {
            paperTimeText.setVisibility(View.VISIBLE);
            try {
                paperTimeText.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundation(start_date, end_date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else
            paperTimeText.setVisibility(View.GONE);
        // A missing or empty name hides the title.
        if (paper_name == null || paper_name.equalsIgnoreCase("")) {
            weeklyTestPaperName.setVisibility(View.GONE);
        } else {
            weeklyTestPaperName.setText(paper_name);
            weeklyTestPaperName.setVisibility(View.VISIBLE);
        }
        long currentTimeinDate = 0;
            long gracetime = 0;
            // Without a server time, gracetime stays 0. end_date comes from the same
            // weekly_test_info block as currentTime, so it is already set when this check passes.
            if (currentTime != null && !currentTime.isEmpty() && !currentTime.equalsIgnoreCase("")) {
                currentTimeinDate = Global_Date.millisfromdate(currentTime);
                if (!end_date.equalsIgnoreCase("")) {
                    gracetime = Global_Date.millisfromdate(end_date) - currentTimeinDate;
                }
            }
            if (start_timer_sec == null)
                return;
            switch (start_timer_sec) {
                case "":
                case "-1":
                    manageUserPaperAttemptedStatus(gracetime);
                    break;
                // "0" seconds to start: the join countdown runs for the whole remaining window,
                // and the proctoring reminder is hidden.
                case "0":
                    mTvProctoringStatusMessage.setVisibility(View.GONE);
                    startTestTimeLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.VISIBLE);
                    txt_left_to_join.setText(Constants.left_to_join_txt);
                    leftTestCountdown.start(gracetime);
                    paperTimeText.setVisibility(View.VISIBLE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                    testAttemptTextLayout.setVisibility(View.GONE);
                    break;
                default:
                    // Refreshes the banner before the countdown starts. The interval listener
                    // below keeps it current.
                    updateProctoringStatusUi();
                    startTestTimeLayout.setVisibility(View.VISIBLE);
                    txtTime.setText(Constants.starts_in + ": ");
                    testAttemptTextLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.GONE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                    // start_timer_sec is parsed as seconds. A non-numeric value throws, and
                    // itemListener's catch then skips the remaining card updates.
                    startTestCountdown.start(Long.parseLong(start_timer_sec) * 1000);
                    startTestCountdown.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                        @Override
                        public void onInterval(CountdownView cv, long remainTime) {
                            updateProctoringStatusUi();
                        }
                    });
                    // The join countdown that follows the start uses the window computed from this
                    // response, less the time spent on the start countdown.
                    long finalGracetime1 = gracetime - Long.parseLong(start_timer_sec) * 1000;
                    // When the start countdown ends, the tile switches to the join countdown. When
                    // that ends too, the tile shows the date-to-be-announced layout and drops the
                    // title's drawables.
                    startTestCountdown.setOnCountdownEndListener(cv -> {
                        startTestTimeLayout.setVisibility(View.GONE);
                        mTvProctoringStatusMessage.setVisibility(View.GONE);
                        testAttemptTextLayout.setVisibility(View.GONE);
                        leftTestTimeLayout.setVisibility(View.VISIBLE);
                        txt_left_to_join.setText(Constants.left_to_join_txt);
                        leftTestCountdown.start(finalGracetime1);
                        leftTestCountdown.setOnCountdownEndListener(cv1 -> {
                            leftTestTimeLayout.setVisibility(View.GONE);
                            testAttemptTextLayout.setVisibility(View.GONE);
                            dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                            weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        });
                    });
                    break;
            }

    }

    /**
     * Same state machine as weeklyDashboardWork, for the school adaptive test tile, with two
     * differences. The title falls back to a fixed name instead of hiding, and the empty or "-1"
     * case goes to manageSchoolPaperAttemptedStatus, which asks the server before choosing a
     * layout. When the join window ends, the title is also hidden.
     */
    private void schoolAdaptiveDashboardWork() {
        if (sa_start_date != null && sa_end_date != null && !sa_start_date.isEmpty() && !sa_end_date.isEmpty()) {
            sa_paperTimeText.setVisibility(View.VISIBLE);
            try {
                sa_paperTimeText.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundation(sa_start_date, sa_end_date)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            sa_paperTimeText.setVisibility(View.GONE);
        if (sa_paper_name == null || sa_paper_name.equalsIgnoreCase("")) {
            sa_weeklyTestPaperName.setText("School Adaptive Test Series");
        } else {
            sa_weeklyTestPaperName.setText(sa_paper_name);
        }
        sa_weeklyTestPaperName.setVisibility(View.VISIBLE);
        long currentTimeinDate = 0;
            long gracetime = 0;
            // gracetime is milliseconds from the server time to sa_end_date, or 0 without a server
            // time. sa_end_date is filled from the same block as sa_currentTime.
            if (sa_currentTime != null && !sa_currentTime.isEmpty() && !sa_currentTime.equalsIgnoreCase("")) {
                currentTimeinDate = Global_Date.millisfromdate(sa_currentTime);
                if (!sa_end_date.equalsIgnoreCase("")) {
                    gracetime = Global_Date.millisfromdate(sa_end_date) - currentTimeinDate;
                }
            }
            switch (sa_start_timer_sec) {
                case "":
                case "-1":
                    manageSchoolPaperAttemptedStatus(gracetime);
                    break;
                case "0":
                    sa_startTestTimeLayout.setVisibility(View.GONE);
                    sa_leftTestTimeLayout.setVisibility(View.VISIBLE);
                    sa_txt_left_to_join.setText(Constants.left_to_join_txt);
                    sa_leftTestCountdown.start(gracetime);
                    sa_paperTimeText.setVisibility(View.VISIBLE);
                    sa_dateAnnounceSoonLayout.setVisibility(View.GONE);
                    sa_testAttemptTextLayout.setVisibility(View.GONE);
                    break;
                default:
                    sa_startTestTimeLayout.setVisibility(View.VISIBLE);
                    sa_txtTime.setText(Constants.starts_in + ": ");
                    sa_testAttemptTextLayout.setVisibility(View.GONE);
                    sa_leftTestTimeLayout.setVisibility(View.GONE);
                    sa_dateAnnounceSoonLayout.setVisibility(View.GONE);
                    sa_startTestCountdown.start(Long.parseLong(sa_start_timer_sec) * 1000);
                    // Join window left after the start countdown. For example, a gracetime of
                    // 1800000 with sa_start_timer_sec "300" leaves 1500000 ms.
                    long finalGracetime = gracetime - Long.parseLong(sa_start_timer_sec) * 1000;
                    sa_startTestCountdown.setOnCountdownEndListener(cv -> {
                        sa_startTestTimeLayout.setVisibility(View.GONE);
                        sa_testAttemptTextLayout.setVisibility(View.GONE);
                        sa_leftTestTimeLayout.setVisibility(View.VISIBLE);
                        sa_txt_left_to_join.setText(Constants.left_to_join_txt);
                        sa_leftTestCountdown.start(finalGracetime);
                        sa_leftTestCountdown.setOnCountdownEndListener(cv1 -> {
                            sa_leftTestTimeLayout.setVisibility(View.GONE);
                            sa_testAttemptTextLayout.setVisibility(View.GONE);
                            sa_weeklyTestPaperName.setVisibility(View.GONE);
                            sa_dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                            sa_weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        });
                    });
                    break;
            }
            // Logged on every dashboard reply that reaches this point, not only on taps.
            UtilCommon.logFireBaseEvents(this,"adaptive_test_dashboard_tile","","","");

    }

    /**
     * Handles the weekly tile when no start countdown applies. An end_timer_sec of "-1" shows the
     * date-to-be-announced layout. Otherwise a known paper name means the join window is running,
     * so the join countdown starts from gracetime. With no paper name, the tile shows the
     * attempted text.
     */
    private void manageUserPaperAttemptedStatus(long gracetime) {
        if (testEntry_EndTime.equalsIgnoreCase("-1")) {
            mTvProctoringStatusMessage.setVisibility(View.GONE);
            startTestTimeLayout.setVisibility(View.GONE);
            leftTestTimeLayout.setVisibility(View.GONE);
            testAttemptTextLayout.setVisibility(View.GONE);
            dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
            weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (paper_name != null && !paper_name.isEmpty()) {
                mTvProctoringStatusMessage.setVisibility(View.GONE);
                startTestTimeLayout.setVisibility(View.GONE);
                leftTestTimeLayout.setVisibility(View.VISIBLE);
                txt_left_to_join.setText(Constants.left_to_join_txt);
                dateAnnounceSoonLayout.setVisibility(View.GONE);
                paperTimeText.setVisibility(View.VISIBLE);
                testAttemptTextLayout.setVisibility(View.GONE);
                // When the join countdown reaches zero, the end listener swaps the tile to the
                // announce layout and hides the paper date.
                leftTestCountdown.start(gracetime);
                leftTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        mTvProctoringStatusMessage.setVisibility(View.GONE);
                        startTestTimeLayout.setVisibility(View.GONE);
                        leftTestTimeLayout.setVisibility(View.GONE);
                        testAttemptTextLayout.setVisibility(View.GONE);
                        dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                        paperTimeText.setVisibility(View.GONE);
                        weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                });
            } else {
                mTvProctoringStatusMessage.setVisibility(View.GONE);
                startTestTimeLayout.setVisibility(View.GONE);
                txt_weekly_test_attempted.setText(Constants.test_attemted_txt);
                testAttemptTextLayout.setVisibility(View.VISIBLE);
                dateAnnounceSoonLayout.setVisibility(View.GONE);
                paperTimeText.setVisibility(View.GONE);
                leftTestTimeLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Handles the adaptive tile when no start countdown applies. It needs the network, and offline
     * it only shows a popup. "-1" as the end timer shows the announce layout. Otherwise it asks
     * WEEKLY_TEST_URL_V2 for upcoming adaptive papers. Status "0", an empty upcoming_test list, or
     * a first entry whose name differs from sa_paper_name all show the announce layout. A matching
     * name starts the join countdown.
     */
    private void manageSchoolPaperAttemptedStatus(long gracetime) {
        if (Check_Connection.checkingMyNetworkConncetion(GoToSchoolDashboardActivity.this)) {
            if (sa_testEntry_EndTime.equalsIgnoreCase("-1")) {
                sa_startTestTimeLayout.setVisibility(View.GONE);
                sa_leftTestTimeLayout.setVisibility(View.GONE);
                sa_testAttemptTextLayout.setVisibility(View.GONE);
                sa_weeklyTestPaperName.setVisibility(View.GONE);
                sa_dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                sa_weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                new GetDataFromPostAPI(this, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        // The action and paper type go into both the request body and its
                        // checksum.
                        return upcomingWeeklyTestJsonToPost("school_adaptive_upcoming_papers", "36").toString();
                    }

                    @Override
                    public void onPostExecute(String resultFromServer) {
                        if (resultFromServer != null && !resultFromServer.isEmpty()) {
                            try {
                                LogEm.d("UPCOMING_LIST_DATA", resultFromServer);
                                String user_status;
                                JSONObject jsonObject = new JSONObject(resultFromServer);
                                user_status = jsonObject.optString("status");
                                // The join label is set before branching, even on paths that hide
                                // the join layout.
                                sa_txt_left_to_join.setText(Constants.left_to_join_txt);
                                if (user_status.equalsIgnoreCase("0")) {
                                    sa_startTestTimeLayout.setVisibility(View.GONE);
                                    sa_leftTestTimeLayout.setVisibility(View.GONE);
                                    sa_testAttemptTextLayout.setVisibility(View.GONE);
                                    sa_dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                    sa_paperTimeText.setVisibility(View.GONE);
                                    sa_weeklyTestPaperName.setVisibility(View.GONE);
                                    sa_weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                } else {
                                    JSONArray array = jsonObject.optJSONArray("upcoming_test");
                                    if (array != null && array.length() > 0) {
                                        jsonObject = array.optJSONObject(0);
                                        // Only the first upcoming entry is compared,
                                        // case-insensitively, with the stored adaptive paper name.
                                        if (jsonObject.optString("paper_name").equalsIgnoreCase(sa_paper_name)) {
                                            sa_startTestTimeLayout.setVisibility(View.GONE);
                                            sa_leftTestTimeLayout.setVisibility(View.VISIBLE);
                                            sa_txt_left_to_join.setText(Constants.left_to_join_txt);
                                            sa_dateAnnounceSoonLayout.setVisibility(View.GONE);
                                            sa_paperTimeText.setVisibility(View.VISIBLE);
                                            sa_testAttemptTextLayout.setVisibility(View.GONE);
                                            // gracetime was computed before the request, so the
                                            // countdown does not account for the time the request
                                            // took.
                                            sa_leftTestCountdown.start(gracetime);
                                            sa_leftTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                                @Override
                                                public void onEnd(CountdownView cv) {
                                                    sa_startTestTimeLayout.setVisibility(View.GONE);
                                                    sa_leftTestTimeLayout.setVisibility(View.GONE);
                                                    sa_testAttemptTextLayout.setVisibility(View.GONE);
                                                    sa_weeklyTestPaperName.setVisibility(View.GONE);
                                                    sa_dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                                    sa_paperTimeText.setVisibility(View.GONE);
                                                    sa_weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                }
                                            });
                                        } else {
                                            sa_startTestTimeLayout.setVisibility(View.GONE);
                                            sa_leftTestTimeLayout.setVisibility(View.GONE);
                                            sa_testAttemptTextLayout.setVisibility(View.GONE);
                                            sa_dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                            sa_paperTimeText.setVisibility(View.GONE);
                                            sa_weeklyTestPaperName.setVisibility(View.GONE);
                                            sa_weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                        }
                                    } else {
                                        sa_startTestTimeLayout.setVisibility(View.GONE);
                                        sa_leftTestTimeLayout.setVisibility(View.GONE);
                                        sa_testAttemptTextLayout.setVisibility(View.GONE);
                                        sa_weeklyTestPaperName.setVisibility(View.GONE);
                                        sa_dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                        sa_paperTimeText.setVisibility(View.GONE);
                                        sa_weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else {
            Custom_Toast.sucess_pop_up(this, Constants.internetNotAvailable, 5);
        }
    }

    /**
     * Builds the upcoming-papers request. The identity values come from preferences, and the
     * school, section and section name come from PPUConstants, not from school_info. The literal
     * student_type "2" is the same one hashed as ":2:" in createChecksum.
     */
    protected JSONObject upcomingWeeklyTestJsonToPost(String action, String paperType) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user_id);
            json.put("student_type", "2");
            json.put("board_id", board_id);
            json.put("class_id", class_id);
            json.put("action", action);
            json.put("school_id", PPUConstants.School_id);
            json.put("section_id", PPUConstants.Section_id);
            json.put("section_name", PPUConstants.Student_section);
            json.put("paper_type", paperType);
            json.put("is_subjective_paper_supported", "1");
            json.put("checksum", createChecksum(action, paperType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Joins user, the literal 2, board, class, action, paper type, salt and a fixed key with
     * colons, upper-cases the result and takes the MD5. For example, user "u1", board "b", class
     * "c", action "a" and type "36" give "U1:2:B:C:A:36:" followed by the upper-cased salt and
     * key, which is then hashed.
     */
    private String createChecksum(String action, String paperType) {
        String md5_checksum = user_id + ":2:" + board_id + ":" + class_id + ":" + action + ":" + paperType + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_EMSCC_DASHBOARD_API_KEY";
        md5_checksum = WebUtils.getMD5EncryptedString(md5_checksum.toUpperCase());
        return md5_checksum;
    }

    /**
     * Uptime at screen start. updateTimerThread measures elapsed time from it.
     */
    private long startTime = 0L;
    /**
     * Created on the thread that builds the activity. updateTimerThread is posted to it with no
     * delay.
     */
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    /**
     * timeSwapBuff keeps elapsed time across a back press, since onBackPressed adds the current
     * run to it.
     */
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    private int secs, mins;
    private long milliseconds;
    /**
     * Reposts itself with no delay, so it runs on every pass of the main looper until
     * onBackPressed or onDestroy removes it.
     */
    private Runnable updateTimerThread = new Runnable() {
        // Splits elapsed uptime plus earlier saved time into minutes, seconds and milliseconds.
        // For example, 125430 ms gives mins 2, secs 5 and milliseconds 430.
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            secs = (int) (updatedTime / 1000);
            mins = secs / 60;
            secs = secs % 60;
            milliseconds = (int) (updatedTime % 1000);
            if (customHandler != null)
                customHandler.postDelayed(this, 0);
        }
    };

    /**
     * Banks the elapsed time, stops the timer loop and clears the capture flag before finishing.
     */
    @Override
    public void onBackPressed() {
        try {
            timeSwapBuff += timeInMilliseconds;
            if (customHandler != null)
                customHandler.removeCallbacks(updateTimerThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PPUConstants.isGTSCapture = false;
        finish();
        super.onBackPressed();
    }

    /**
     * Resets the shared start time and reloads the dashboard. Returning from homework, worksheets
     * or tests therefore refreshes the counts and tiles.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
                PPUConstants.startTime = System.currentTimeMillis();
                apiCall();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the stored time-capture list from the APP_DURATION_DATA preferences under
     * GtsTimeCapturingData. An empty string gives an empty list, and a parse failure is logged and
     * also returns the empty list created first.
     */
    public List<TimeCapture> getDurationPref() {
        List<TimeCapture> durationList = new ArrayList<>();
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(PPUConstants.APP_DURATION_DATA, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = sharedPreferences.getString("GtsTimeCapturingData", "");
            if (json.isEmpty()) {
                durationList = new ArrayList<>();
            } else {
                Type type = new TypeToken<List<TimeCapture>>() {
                }.getType();
                durationList = gson.fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return durationList;
    }

    /**
     * Opens a lecture note file. Storage permission is requested only when both read and write are
     * missing, and the request does not retry the download after a grant. The file name is the
     * URL's last segment. For example, ".../notes/ch1.pdf" with sessionId "s9" and videoid "v3"
     * maps to filesDir/s9_v3/ch1.pdf. An existing file is copied to Downloads/SchoolErp and
     * opened. Otherwise DonwloadLectureNotesTask fetches it first.
     */
    @Override
    public void donloadLectureNote(String url, String title, String description, String videoid, String sessionId) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
        } else {
            if (url != null && !url.isEmpty()) {
                // String.split drops trailing empty strings, so a URL ending in "/" yields the
                // segment before that slash.
                String[] fileName = url.split("/");
                String fileName2 = fileName[fileName.length - 1];
                String path = sessionId + "_" + videoid;
                final String filePath = this.getFilesDir().getPath() + File.separator + path;
                String fullPath = filePath + File.separator + fileName2;
                if (new FileUtil().isFileExits(fullPath)) {
                    LogEm.e("EM", "LectureSessionFragment File Exits");
                    String dowPath = new FileUtil().copyFile(fullPath, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp", fileName2);
                    LogEm.e("EM", "LectureSessionFragment File path " + dowPath);
                    new FileUtil().openDownlodedFile(this, dowPath, title);
                } else {
                    LogEm.e("EM", "LectureSessionFragment File Not Exits");
                    // The downloaded path is copied and opened only when the task returns a
                    // non-empty path. Otherwise nothing happens.
                    new DonwloadLectureNotesTask(this, sessionId, videoid, new GetDownloadedPath() {
                        @Override
                        public void getdownloadpath(String filepath) {
                            if (filepath != null && !filepath.isEmpty()) {
                                LogEm.e("EM", "lecture path " + filepath);
                                String dowPath = new FileUtil().copyFile(filepath, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp", fileName2);
                                LogEm.e("EM", "LectureSessionFragment File path " + dowPath);
                                new FileUtil().openDownlodedFile(GoToSchoolDashboardActivity.this, dowPath, title);
                            }
                        }
                    }).execute(url);
                }
            } else {
                Toast.makeText(this, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds W_Test_Detail entries from subject_list and opens the adaptive test screen on the
     * matching subject. A null or empty reply, or an empty list, opens nothing. Type mismatches
     * thrown by getJSONArray or getJSONObject are caught and logged.
     */
    @Override
    public void onSuccess(String resultFromServer) {
        ArrayList<W_Test_Detail> test_details = new ArrayList<>();
        if (resultFromServer != null) {
            try {
                if (resultFromServer.length() > 0) {
                    JSONObject jsonObject = new JSONObject(resultFromServer);
                    // Subject to open first: the one of the school adaptive test, else the first in the list
                    int selectedPosition = 0;
                    if (jsonObject.has("subject_list")) {
                        JSONArray subjectArray = jsonObject.getJSONArray("subject_list");
                        if (subjectArray != null && subjectArray.length() > 0) {
                            int matchedPosition = 0;
                            // The loop does not stop at a match, so with duplicate subject ids the
                            // last matching index wins. With no match, the index stays 0.
                            for (int i = 0; i < subjectArray.length(); i++) {
                                JSONObject subjectObj = subjectArray.getJSONObject(i);
                                W_Test_Detail w_test_detail = new W_Test_Detail();
                                w_test_detail.setSubject_name(subjectObj.optString("subject_name"));
                                w_test_detail.setSubject_icon(subjectObj.optString("subject_icon"));
                                w_test_detail.setSubject_id(subjectObj.optString("subject_id"));
                                if (sa_subject_id.equalsIgnoreCase(subjectObj.optString("subject_id"))) {
                                    matchedPosition = i;
                                }
                                test_details.add(w_test_detail);
                            }
                            selectedPosition = matchedPosition;
                        }
                    }
                    setView(test_details, selectedPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The size check keeps get(position) in range. The full list goes through the static
     * PPUConstants.test_details, and the chosen subject travels as intent extras, with "from" set
     * to slc_adaptive.
     */
    private void setView(ArrayList<W_Test_Detail> test_details, int position) {
        if (test_details != null && test_details.size() > position) {
            Intent intent = new Intent(GoToSchoolDashboardActivity.this, Weekly_TakentTestNew.class);
            intent.putExtra("subject_id", test_details.get(position).getSubject_id());
            intent.putExtra("pager_pos", position);
            intent.putExtra("from", "slc_adaptive");
            intent.putExtra("subject_name", test_details.get(position).getSubject_name());
            PPUConstants.test_details = test_details;
            PPUConstants.from_l_v_n = "live";
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on tiles marked inactive by their PPUConstants flag do nothing. CheckSub shows a
        // lock on those tiles.
        switch (v.getId()) {
            // Opens the weekly test listing, passing the paper and subject ids stored from
            // weekly_test_info and the school_info object.
            case R.id.rel_weekly_test:
                if (PPUConstants.isGtsWeeklyTestActive.equalsIgnoreCase("1")) {
                    UtilCommon.logFireBaseEvents(this,"go_to_school_visited_weekly_test","","","");
                    setFlagValues();
                    Intent intent = new Intent(GoToSchoolDashboardActivity.this,
                    WeeklyTestListingProctoringActivity.class);

                    intent.putExtra(PPUConstants.ModuleMode, PPUConstants.GoToSchoolModuleMode);
                    intent.putExtra(PPUConstants.ModulePaperName, PPUConstants.ModuleWeeklyPaper);

                    intent.putExtra("instant_test", false);
                    intent.putExtra("paper_id", component_id);
                    intent.putExtra("subject_id", mSubjectId);

                    intent.putExtra("school_info", school_info);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                }
                break;
            case R.id.back_img_btn:
                GoToSchoolDashboardActivity.this.onBackPressed();
                break;
            case R.id.backBtn:
                GoToSchoolDashboardActivity.this.onBackPressed();
                break;
            case R.id.linear_homework_inner:
                if (PPUConstants.isGtsHomeWorkActive.equalsIgnoreCase("1")) {
                    UtilCommon.logFireBaseEvents(this,"go_to_school_click_homework","","","");
                    // A total of exactly "0" shows the homework error. Any other string, including
                    // an empty one, opens the list.
                    if (!total_assigned_homeworks.equalsIgnoreCase("0"))
                        openHomeWorkScreen();
                    else
                        Toast.makeText(GoToSchoolDashboardActivity.this, Constants.homework_error_txt, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.linear_worksheet_inner:
                if (PPUConstants.isGtsWorkSheetActive.equalsIgnoreCase("1")) {
                    UtilCommon.logFireBaseEvents(this,"go_to_school_click_worksheet","","","");
                    if (!total_assigned_worksheets.equalsIgnoreCase("0"))
                        loadSubjectFragment();
                    else
                        Toast.makeText(GoToSchoolDashboardActivity.this, Constants.worksheet_error_txt, Toast.LENGTH_SHORT).show();
                }
                break;
            // Reached only while updateProctoringUiStatus has left this activity as the share
            // button's listener.
            case R.id.tv_share_details:
                setFlagValues();
                UtilCommon.logFireBaseEvents(this,"share_proctoring_details","","","");
                startActivity(new Intent(this, ProctoringRegistrationProcessActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.iv_about:
                setFlagValues();
                startActivity(new Intent(this, ProctoringInfoScreenActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.info_adpt:
                showAdaptiveInstructionDialog();
                UtilCommon.logFireBaseEvents(this,"weekly_test_informative_icon","","","");
                break;
            // The icon is disabled until getSchoolClassDetailsApiCall finishes, which stops
            // repeated taps from starting parallel fetches. Offline, nothing happens and the icon
            // stays enabled.
            case R.id.ivEditClassSection:
                setFlagValues();
                if (Check_Connection.checkingMyNetworkConncetion(GoToSchoolDashboardActivity.this)) {
                    new getSchoolClassDetailsApiCall(GoToSchoolDashboardActivity.this).execute();
                    ivEditClassSection.setEnabled(false);
                }
                break;
            // Chooses ids the same way apiCall does. It requests the school subject list with
            // paper type "36" and passes this activity as the listener.
            case R.id.card_sa_test:
                if (Check_Connection.checkingMyNetworkConncetion(GoToSchoolDashboardActivity.this)) {
                    if (school_info != null && school_info.getSchool_id() != null && !school_info.getSchool_id().isEmpty() && school_info.getStudent_section_id() != null && !school_info.getStudent_section_id().isEmpty() && school_info.getStudent_section() != null && !school_info.getStudent_section().isEmpty())
                        new GetSubjectList(this, school_info.getSchool_id(), school_info.getStudent_section_id(), school_info.getStudent_section(), this, "school_subject_list", "", "0", true, "36").execute();
                    else if (PPUConstants.School_id != null && !PPUConstants.School_id.isEmpty() && PPUConstants.Section_id != null && !PPUConstants.Section_id.isEmpty() && PPUConstants.Student_section != null && !PPUConstants.Student_section.isEmpty()) {
                        new GetSubjectList(this, PPUConstants.School_id, PPUConstants.Section_id, PPUConstants.Student_section, this, "school_subject_list", "", "0", true, "36").execute();
                    } else {
                        Toast.makeText(this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                    LogEm.println("Gts========>School id : " + PPUConstants.School_id + "Section Id : " + PPUConstants.Section_id + "Section Name :" + PPUConstants.GTSStudent_section + "Class Id : " + PPUConstants.ClassIdGts + "Class Name : " + PPUConstants.ClassNameGts);
                } else
                    Toast.makeText(GoToSchoolDashboardActivity.this, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds the class and section picker. Classes fill one grid, and the first class's sections
     * fill the other with nothing selected. Submit works only after a class tap followed by a
     * section tap. It then reloads the dashboard with the PPUConstants ids, sets IsAdminCheck so
     * the next reply shows the success dialog, and rewrites the header line.
     */
    public void showClassSectionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_gts_class_section_selection, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final RecyclerView rvClass, rvSection;
        final ImageView ivClose;
        final TextView tvSelectClassGts, tvSectionGts;

        alert.setView(view);
        alert.setCancelable(false);
        alertDialogAndroid = alert.create();
        tvSelectClassGts = view.findViewById(R.id.tvSelectClassGts);
        tvSectionGts = view.findViewById(R.id.tvSectionGts);
        ivClose = view.findViewById(R.id.ivClose);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        rvClass = view.findViewById(R.id.rvClass);
        rvSection = view.findViewById(R.id.rvSection);
        GenericFontManager.setFontFamily(this, tvSelectClassGts, 1);
        GenericFontManager.setFontFamily(this, tvSectionGts, 1);
        GenericFontManager.setFontFamily(this, tvSubmit, 1);
        // Tablets get five columns and phones three, for both grids.
        GridLayoutManager gridLayoutManager = Device_info.isTablet(this) ? new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false) : new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        GridLayoutManager gridLayoutManagerSection = Device_info.isTablet(this) ? new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false) : new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvClass.setLayoutManager(gridLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        adapterClassGTS = new AdapterClassGTS(this, this, classDetailsList, 0, false);
        rvClass.setAdapter(adapterClassGTS);
        rvSection.setLayoutManager(gridLayoutManagerSection);
        rvSection.setItemAnimator(new DefaultItemAnimator());
        // Requires at least one class. doParsingEmpDetails opens the dialog only for a non-empty
        // list.
        sectionSelectionAdpater = new AdapterSectionGTS(this, this, classDetailsList.get(0).getSectionDetails(), 0, false);
        rvSection.setAdapter(sectionSelectionAdpater);
        // Closing resets only classClick. Class and section values already written to PPUConstants
        // by taps stay changed.
        ivClose.setOnClickListener(v -> {
            classClick = false;
            alertDialogAndroid.dismiss();
        });
        tvSubmit.setOnClickListener(v -> {
            if (submit) {
                submit = false;
                classClick = false;
                // Uses the static ids that the section tap has just set, not school_info.
                new GetSchoolSessionDashboardTask(this, PPUConstants.School_id, PPUConstants.Section_id, PPUConstants.Student_section, this, "dashboard", "", "0", true).execute();
                PPUConstants.IsAdminCheck = true;
                alertDialogAndroid.dismiss();
                txt_student_class_section.setText(Constants.class_txt + "-" + PPUConstants.ClassNameGts + "      |      " + Constants.Section_txt + "-" + PPUConstants.GTSStudent_section);

            } else {
                Toast.makeText(GoToSchoolDashboardActivity.this, "Please Select Class and Section", Toast.LENGTH_LONG).show();
            }

        });

        alertDialogAndroid.show();
    }

    /**
     * Shows the "class changed" confirmation over a transparent background. IsAdminCheck is
     * cleared before showing, so a later dashboard reply will not raise the dialog again.
     */
    public void showClassSectionChangeDialog() {
        PPUConstants.IsAdminCheck = false;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.class_section_change_dialog, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(dialogView);
        alert.setCancelable(false);
        final AlertDialog alertDialog;

        alertDialog = alert.create();

        if (alertDialog != null && alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCanceledOnTouchOutside(true);
        }

        RelativeLayout llChangeClassSuccessfull = dialogView.findViewById(R.id.llChangeClassSuccessfull);
        TextView successText = (TextView) dialogView.findViewById(R.id.successText);
        GenericFontManager.setFontFamily(this, successText, 1);
        llChangeClassSuccessfull.setOnClickListener(v -> {
            // Tapping the message closes it.
            classClick = false;
            if (alertDialog != null)
                alertDialog.dismiss();
            PPUConstants.IsAdminCheck = false;
        });


        if (alertDialog != null)
            alertDialog.show();
    }

    /**
     * Handles a class tap. It highlights the class, stores its id and name in PPUConstants, and
     * reloads the section grid for that class with no section selected. It then requires a new
     * section choice by clearing submit and greying the submit button.
     */
    @Override
    public void onClickPosition(int position, String text) {
        classPosition = position;
        adapterClassGTS.setData(this, classDetailsList, position, true);
        adapterClassGTS.notifyDataSetChanged();
        PPUConstants.ClassIdGts = classDetailsList.get(classPosition).getClassId();
        PPUConstants.ClassNameGts = classDetailsList.get(classPosition).getClassName();
        sectionSelectionAdpater.setData(this, classDetailsList.get(classPosition).getSectionDetails(), 0, false);
        sectionSelectionAdpater.notifyDataSetChanged();
        LogEm.println("Gts========>Class Id : " + PPUConstants.ClassIdGts + "Class Name : " + PPUConstants.ClassNameGts);
        submit = false;
        classClick = true;
        tvSubmit.setBackgroundResource(R.drawable.classes_unselected);
        tvSubmit.setTextColor(getResources().getColor(com.android.em.process.R.color.Grey_unselected));
    }

    /**
     * Handles a section tap. It is accepted only after a class tap in this dialog session. It
     * stores the section id and name in PPUConstants, enables submit, and turns the button orange
     * with white text.
     */
    @Override
    public void onSectionClickPosition(int position, String label) {
        if (classClick) {
            sectionSelectionAdpater.setData(this, classDetailsList.get(classPosition).getSectionDetails(), position, true);
            sectionSelectionAdpater.notifyDataSetChanged();
            PPUConstants.Section_id = classDetailsList.get(classPosition).getSectionDetails().get(position).getSectionId();
            PPUConstants.GTSStudent_section = classDetailsList.get(classPosition).getSectionDetails().get(position).getSectionName();
            submit = true;
            LogEm.println("Gts========>Section Id : " + PPUConstants.Section_id + "Section Name :" + PPUConstants.GTSStudent_section);
            tvSubmit.setBackgroundColor(Color.parseColor("#FFAE1F"));
            tvSubmit.setTextColor(getResources().getColor(com.android.em.process.R.color.white_color));
        } else {
            Toast.makeText(GoToSchoolDashboardActivity.this, "Please Select Class", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the first result, for write access as the first permission requested, is checked. A
     * grant just logs, so the user must tap the note again to download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_WRITE_REQUEST_CODE) {
            try {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogEm.e("EM", "RecordedSchool Permission granted");
                } else {
                    Toast.makeText(GoToSchoolDashboardActivity.this, Constants.storage_permission_requires, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                LogEm.e("EM", "RecordedSchool " + e.getMessage());
            }
        }
    }

    /**
     * Shows the adaptive test instructions. The title's literal backslash-r backslash-n sequences
     * become blank lines. The list replaces "<br/>" with newlines, removes real carriage returns,
     * splits on the literal backslash sequence and drops empty parts. For example, a stored
     * "A\r\nB\r\n\r\nC" with literal backslashes gives the items A, B and C. Only "Got it" closes
     * the dialog, since touch-outside is finally set to false and back is disabled.
     */
    public void showAdaptiveInstructionDialog() {
        try {
            final Dialog adaptiveInstuctionDialog;
            if (UtilsFunction.isTabletDevice(this)) {
                adaptiveInstuctionDialog = new Dialog(this, R.style.TabLayoutDialog);
            } else {
                adaptiveInstuctionDialog = new Dialog(this, R.style.MobileDialog);
            }
            adaptiveInstuctionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (adaptiveInstuctionDialog.getWindow() != null) {
                adaptiveInstuctionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            adaptiveInstuctionDialog.setCanceledOnTouchOutside(true);
            adaptiveInstuctionDialog.setCancelable(false);
            View allInstructionDialog = LayoutInflater.from(this).inflate(R.layout.in_adaptive_instruction_layout, null);
            adaptiveInstuctionDialog.getWindow().setGravity(Gravity.CENTER);
            adaptiveInstuctionDialog.setContentView(allInstructionDialog);
            RecyclerView rv_instruct;
            TextView test_heading_txt;
            TextView tvGotIt;
            ArrayList<String> arr = new ArrayList<String>();
            test_heading_txt = (TextView) adaptiveInstuctionDialog.findViewById(R.id.test_heading_txt);
            final TextView instuction = (TextView) adaptiveInstuctionDialog.findViewById(R.id.wv_instruct);
            instuction.setText(sa_instruct_title.replaceAll("\\\\r\\\\n", "\n\n"));
            test_heading_txt.setText("Introduction");
            tvGotIt = adaptiveInstuctionDialog.findViewById(R.id.tvGotIt);
            GenericFontManager.setFontFamily(this, test_heading_txt, 1);
            GenericFontManager.setFontFamily(this, tvGotIt, 1);
            tvGotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adaptiveInstuctionDialog.dismiss();
                }
            });

            List<String> sa_instruct_list_ns = Arrays.asList(sa_instruct_list.replaceAll("<br/>", "\n").replaceAll("\r", "").split("\\\\r\\\\n"));
            for (String x : sa_instruct_list_ns) {
                if (!x.equalsIgnoreCase("")) {
                    arr.add(x);
                }
            }
            adaptiveInstuctionDialog.setCanceledOnTouchOutside(false);
            rv_instruct = (RecyclerView) adaptiveInstuctionDialog.findViewById(R.id.rv_instruct);
            rv_instruct.setNestedScrollingEnabled(false);
            rv_instruct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv_instruct.setItemAnimator(new DefaultItemAnimator());
            InstructAdapterWeekly adapter = new InstructAdapterWeekly(this, arr,"slc_adaptive");
            rv_instruct.setAdapter(adapter);
            rv_instruct.invalidate();


            if (!adaptiveInstuctionDialog.isShowing()) {
                adaptiveInstuctionDialog.show();
            }
        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        }
    }
    /**
     * Each of the six feature flags works the same way. "1" shows the tile at full opacity with
     * its lock hidden, and anything else dims it to 0.3 and shows the lock.
     */
    private void CheckSub() {

        if (PPUConstants.isGtsSchoolAdaptiveTestActive.equalsIgnoreCase("1")) {
            linear_sa_test.setAlpha(1f);
            li_lock.setVisibility(View.GONE);
        } else {
            linear_sa_test.setAlpha(0.3f);
            li_lock.setVisibility(View.VISIBLE);
        }

        if (PPUConstants.isGtsWeeklyTestActive.equalsIgnoreCase("1")) {
            li_lock_weekly.setVisibility(View.GONE);
            linear_weekly_test.setAlpha(1f);
        } else {
            li_lock_weekly.setVisibility(View.VISIBLE);
            linear_weekly_test.setAlpha(0.3f);
        }

        if (PPUConstants.isGtsHomeWorkActive.equalsIgnoreCase("1")) {
            li_lock_homework.setVisibility(View.GONE);
            linear_homework.setAlpha(1f);
        } else {
            li_lock_homework.setVisibility(View.VISIBLE);
            linear_homework.setAlpha(0.3f);
        }

        if (PPUConstants.isGtsWorkSheetActive.equalsIgnoreCase("1")) {
            li_lock_worksheet.setVisibility(View.GONE);
            linear_worksheet.setAlpha(1f);
        } else {
            li_lock_worksheet.setVisibility(View.VISIBLE);
            linear_worksheet.setAlpha(0.3f);
        }
        if (PPUConstants.isGtsRecordedActive.equalsIgnoreCase("1")) {
            li_lock_recorded.setVisibility(View.GONE);
            linear_recorded.setAlpha(1f);
        } else {
            li_lock_recorded.setVisibility(View.VISIBLE);
            linear_recorded.setAlpha(0.3f);
        }
        if (PPUConstants.isGtsLiveClassActive.equalsIgnoreCase("1")) {
            li_lock_live.setVisibility(View.GONE);
            li_live_class.setAlpha(1f);
        } else {
            li_lock_live.setVisibility(View.VISIBLE);
            li_live_class.setAlpha(0.3f);
        }

    }

    /**
     * Releases everything the screen started: the receiver, the proctoring poll and the
     * elapsed-time loop.
     */
    @Override
    protected void onDestroy() {
        if (myReceiver != null)
            unregisterReceiver(myReceiver);
        stopCheckModelResponse();
        if (customHandler != null)
            customHandler.removeCallbacks(updateTimerThread);
        super.onDestroy();
    }

    // Start receiver..
    public class MyUiUpdateReceiver extends BroadcastReceiver {
        /**
         * Only arms the poll. Polling begins at the next dashboard reply, for example after the
         * next onResume.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            isStartCheckModelResponse = true;
        }
    }

    /**
     * Runs the proctoring poll on the thread that created the activity.
     */
    Handler mTakePictureRepeatingHandler = new Handler();
    /**
     * Delay between proctoring checks, in milliseconds, so one check every 15 seconds.
     */
    private static final int INTERVAL = 15000;
    private Dialog progressDailaog;
    private boolean isStartCheckModelResponse, isStopCheckModelResponse;

    /**
     * Runs the first check immediately. The runnable then reschedules itself every INTERVAL.
     */
    private void startCheckModelResponse() {
        mRunnableTakePictureRepeatable.run();
    }

    private void stopCheckModelResponse() {
        mTakePictureRepeatingHandler.removeCallbacks(mRunnableTakePictureRepeatable);
    }

    /**
     * Checks first, then schedules the next run. A failed request therefore still leads to another
     * try 15 seconds later, and only a reply stops the loop.
     */
    Runnable mRunnableTakePictureRepeatable = new Runnable() {
        @Override
        public void run() {
            checkModelResponse();
            mTakePictureRepeatingHandler.postDelayed(mRunnableTakePictureRepeatable, INTERVAL);
        }
    };

    /**
     * Asks the server for the proctoring model result. The checksum is the MD5 of user id, colon
     * and action. Any reply stops the poll and sets isStopCheckModelResponse. faceMatch 1 stores
     * state "2" with the card and face statuses set to "1" and shows the approved banner.
     * faceMatch 0 stores state "3", removes the registration status and shows the rejection
     * reasons. Any other value stores state "3" silently.
     */
    private void checkModelResponse() {
        progressDailaog = Util.CustomIndoProgress(GoToSchoolDashboardActivity.this);
        final Dialog requestProgress = progressDailaog;
        final ApiInterface apiInterface = ApiClient.getClient(GoToSchoolDashboardActivity.this).create(ApiInterface.class);
        Log.d("checkModelResponse", " action " + PPUConstants.PROCTROING_MODEL_RESPONSE);
        Log.d("checkModelResponse", "checksum " + Util.md5(user_id + ":" + PPUConstants.PROCTROING_MODEL_RESPONSE));
        Log.d("checkModelResponse", "user_id  " + user_id);
        apiInterface.checkModelResponse(PPUConstants.PROCTROING_MODEL_RESPONSE, Util.md5(user_id + ":" + PPUConstants.PROCTROING_MODEL_RESPONSE), user_id).enqueue(new Callback<CheckModelResponse>() {
            @Override
            public void onResponse(Call<CheckModelResponse> call, Response<CheckModelResponse> response) {
                Util.hideProgressDialog(requestProgress);
                stopCheckModelResponse();
                isStopCheckModelResponse = true;
                CheckModelResponse checkModelResponse = response.body();
                Log.d("mRejectedString", "gson " + new Gson().toJson(response.body()));
                StringBuilder stringBuilder = new StringBuilder();
                ArrayList<String> arrayList = new ArrayList<>();
                if (checkModelResponse != null && checkModelResponse.getMessage() != null) {
                    if (checkModelResponse.getMessage().getBookFound() == 1) {
                        arrayList.add("Book");
                    }
                    if (checkModelResponse.getMessage().getMobileFound() == 1) {
                        arrayList.add("Mobile");
                    }
                    if (checkModelResponse.getMessage().getMultiFace() == 1) {
                        arrayList.add("Multi face");
                    }
                    if (checkModelResponse.getMessage().getNoFace() == 1) {
                        arrayList.add("No face");
                    }
                    if (checkModelResponse.getMessage().getPartialFace() == 1) {
                        arrayList.add("Partial face");
                    }
                    // Joins the detected issues. For example, book and mobile give "Book & Mobile
                    // & ", and removing the last two characters leaves "Book & Mobile ". After the
                    // line below, the text reads "Book & Mobile is found." With no issues, it
                    // reads "No face match is found."
                    if (!arrayList.isEmpty()) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            stringBuilder.append(arrayList.get(i) + " & ");
                        }
                        stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                    } else {
                        stringBuilder.append("No face match ");
                    }
                    stringBuilder.append("is found.");
                    if (checkModelResponse.getMessage().getFaceMatch() == 1) {
                        editor.putString("STUDENT_ID_CARD_STATUS", "1");
                        editor.putString("STUDENT_FACE_ID_STATUS", "1");
                        editor.putString("PROCTORING_STATE", "2");
                        Util.setDrawableOnTheView(mTvStudentPhotograph, 5, null);
                        Util.setDrawableOnTheView(mTvStudentIdCard, 5, null);
                        updateProctoringUiStatus(getString(R.string.your_uploaded_details_has_been_approved_successfully), true, 1, getResources().getDrawable(R.drawable.ic_green_tick_for_successfull_proc_reg), false, false, getResources().getColor(com.torvirix.R.color.white), getResources().getColor(R.color.color_434343));
                    } else if (checkModelResponse.getMessage().getFaceMatch() == 0) {
                        editor.putString("PROCTORING_STATE", "3");
                        editor.remove("STUDENT_REGISTRATION_STATUS");
                        editor.commit();
                        updateProctoringUiStatus(stringBuilder.toString(), true, 1, getResources().getDrawable(R.drawable.ic_proc_red_rejected), true, true, getResources().getColor(com.torvirix.R.color.white), getResources().getColor(R.color.color_434343));
                    } else {
                        editor.putString("PROCTORING_STATE", "3");
                        editor.remove("STUDENT_REGISTRATION_STATUS");
                        editor.commit();
                    }
                    // apply also saves the approved branch's writes, which are never committed
                    // separately.
                    editor.apply();
                    Log.d("PROCTORING_STATE", "PROCTORING_STATE" + pref.getString("PROCTORING_STATE",""));
                }
            }

            @Override
            public void onFailure(Call<CheckModelResponse> call, Throwable t) {
                Util.hideProgressDialog(requestProgress);
                Toast.makeText(GoToSchoolDashboardActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Applies one banner state: colours, text, icon, visibility, and the share button's look,
     * listener and visibility. The rejected icon is recognised by comparing constant states with a
     * freshly loaded copy, and then the text is wrapped in the rejection message. When the banner
     * and both share flags are all false, the approved labels are shown: separate texts on
     * tablets, one layout on phones. Nothing here hides them again.
     */
    private void updateProctoringUiStatus(String proctoringText, boolean proctoringStatusVSble, int compoundPos, Drawable iconForText, boolean shareDetailsEnabled, boolean shareDetailsVisible, int backGroundColorText,
                                          int textColorText) {
        mTvProctoringStatusMessage.setBackgroundColor(backGroundColorText);
        mTvProctoringStatusMessage.setTextColor(textColorText);
        if (iconForText.getConstantState().equals(getResources().getDrawable(R.drawable.ic_proc_red_rejected).getConstantState())) {
            mTvProctoringStatusMessage.setText(Html.fromHtml(getString(R.string.your_uploaded_details_have_been_rejected, proctoringText)));
        } else {
            mTvProctoringStatusMessage.setText(proctoringText);
        }
        Util.setDrawableOnTheView(mTvProctoringStatusMessage, compoundPos, iconForText);
        mTvProctoringStatusMessage.setVisibility(proctoringStatusVSble ? View.VISIBLE : View.GONE);
        mTvShareDetails.setBackground(shareDetailsEnabled ? getResources().getDrawable(R.drawable.shape_for_share_details) : getResources().getDrawable(R.drawable.disable_shape_for_share_details));
        // A disabled share button gets no listener at all, so taps on it do nothing.
        mTvShareDetails.setOnClickListener(shareDetailsEnabled ? this : null);
        mTvShareDetails.setVisibility(shareDetailsVisible ? View.VISIBLE : View.GONE);
        if (!proctoringStatusVSble && !shareDetailsEnabled && !shareDetailsVisible) {
            if (Device_info.isTablet(this)) {
                tv_student_id_card_approved.setVisibility(View.VISIBLE);
                tv_photograph_approved.setVisibility(View.VISIBLE);
            } else {
                mLlApprovedIdAndPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Marks go-to-school as the only active module mode before another screen starts, since those
     * screens read these static flags.
     */
    private void setFlagValues(){
        PPUConstants.isGoToSchoolMode = true;
        PPUConstants.isFoundationMode = false;
        PPUConstants.isSchoolAtHomeMode = false;
        PPUConstants.isBridgeCourseMode = false;
    }

    /**
     * The two-argument result callback is left empty, so such results are ignored.
     */
    @Override
    public void onSuccess(String result, String type) {
    }

    /**
     * Fetches the school's classes and sections for the class picker. A progress dialog shows
     * while the request runs in the background. The reply is parsed on the main thread, and the
     * edit icon is re-enabled afterwards. A failed request leaves resserver as "", so nothing is
     * parsed and no dialog opens.
     */
    class getSchoolClassDetailsApiCall extends AsyncTask<String, String, String> {

        String resserver = "";
        private Dialog progress;
        Context mContext;

        public getSchoolClassDetailsApiCall(Context context) {
            this.mContext = context;
        }

        protected void onPreExecute() {
            progress = Util.CustomIndoProgress(GoToSchoolDashboardActivity.this);
            super.onPreExecute();
        }

        protected String doInBackground(String... params) {
            try {
                // The checksum is the MD5 of the action, the fixed key and the salt joined by
                // colons. It does not include the user or school, which are sent as plain fields.
                String checkSum = WebUtils.getMD5EncryptedString("get_school_classes" + ":" + "YOUR_SCHOOL_CLASSES_API_KEY" + ":" + PPUConstants.SALT);
                Log.e("Em", "::::::gts Checksum Data 1:::::::get_emp_details:" + user_id + ":" + PPUConstants.School_id);
                JSONObject body = new JSONObject();
                try {
                    body.put("user_id", user_id);
                    body.put("board_id", board_id);
                    body.put("school_id", PPUConstants.School_id);
                    body.put("action", "get_school_classes");
                    body.put("apikey", "YOUR_SCHOOL_CLASSES_API_KEY");
                    body.put("checksum", checkSum);

                    Log.e("Em", "::::::::::::::GTS EMP Deatils Json Data 1::::::::::" + body);
                    Log.e("Em", ":::::::::::::GTS EMP Deatils URL:::::::::" + PPUConstants.DOMAIN_NAME + "/api/v1.0/getdashboarddata");

                    HttpConnectorSendJsonDataLatest httpConnectorSendJsonDataLatest = new HttpConnectorSendJsonDataLatest(PPUConstants.DOMAIN_NAME + "/api/v1.0/getdashboarddata");
                    // postData is called on the class, so the connector object built above only
                    // carries the URL to that static call.
                    resserver = HttpConnectorSendJsonDataLatest.postData(body);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resserver;
        }

        /**
         * Re-enables the edit icon after parsing, whether or not the dialog opened.
         */
        protected void onPostExecute(String result) {
            try {
                Util.hideProgressDialog(progress);
                Log.e("Em", ":::::::::::::GTS EMP Deatils Response:::::::::" + result);
                doParsingEmpDetails(result);
                ivEditClassSection.setEnabled(true);
                super.onPostExecute(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Rebuilds classDetailsList from school_class_data. Each class gets its own section list
         * of id and name pairs, and entries that are not objects are skipped.
         */
        private void doParsingEmpDetails(String result) {
            try {
                if (result != null && result.length() > 0) {
                    JSONObject jsonObject = new JSONObject(result);

                    String status = jsonObject.optString("status");
                    String responseCode=jsonObject.optString("response_code");
                    String message = jsonObject.optString("message");
                    String boardId = jsonObject.optString("board_id");
                    String boardName = jsonObject.optString("board_name");

                    classDetailsList = new ArrayList<>();
                    JSONArray ClassDetails = jsonObject.optJSONArray("school_class_data");
                    if (ClassDetails != null && ClassDetails.length() > 0) {
                        for (int i = 0; i < ClassDetails.length(); i++) {
                            JSONObject ClassDetailsObj = ClassDetails.optJSONObject(i);
                            ClassDetailsItem classDetailsItem = new ClassDetailsItem();
                            if (ClassDetailsObj != null) {
                                classDetailsItem.setClassId(ClassDetailsObj.optString("class_id"));
                                classDetailsItem.setClassName(ClassDetailsObj.optString("class_name"));
                                // A new list per class keeps classes from sharing section entries.
                                sectionDetailsList = new ArrayList<>();
                                JSONArray SectionDetails = ClassDetailsObj.optJSONArray("section_details");
                                if (SectionDetails != null && SectionDetails.length() > 0) {
                                    for (int j = 0; j < SectionDetails.length(); j++) {
                                        JSONObject SectionDetailsObj = SectionDetails.optJSONObject(j);
                                        SectionDetailsItem sectionDetailsItem = new SectionDetailsItem();
                                        if (SectionDetailsObj != null) {
                                            sectionDetailsItem.setSectionId(SectionDetailsObj.optString("section_id"));
                                            sectionDetailsItem.setSectionName(SectionDetailsObj.optString("section_name"));
                                            sectionDetailsList.add(sectionDetailsItem);
                                        }
                                    }
                                }
                            }
                            classDetailsItem.setSectionDetails(sectionDetailsList);
                            classDetailsList.add(classDetailsItem);
                        }
                    }
                    // Shown only when school_class_data has at least one class.
                    if (!classDetailsList.isEmpty())
                        showClassSectionDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
