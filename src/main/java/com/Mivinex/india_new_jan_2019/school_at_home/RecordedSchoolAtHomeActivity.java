/*
 * Shows the recorded lecture videos of one subject and lets the user narrow them by teacher,
 * attendance, date range and title. onCreate reads the subject and module mode from the launching
 * intent, builds the views and starts a dashboard task for that module's school and section; the
 * JSON string handed to itemListener fills recordedVideoArrayList. The adapter is always bound to
 * filteredrecordedVideoArrayList: UpdateFilterUI either copies the full list into it or shows what
 * apply_filter left in it. Download progress from a locally registered broadcast receiver goes to
 * the current adapter, and lecture-note taps from the adapter come back through donloadLectureNote
 * into downloadlecture.
 */
package com.Mivinex.india_new_jan_2019.school_at_home;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.Mivinex.Sysavan.BroadCastReciever_.VideoDownloadStatusBroadcastReceiver;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.VideoProgressListener;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.task.GetDownloadedPath;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubjectVideo;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetSchoolSessionDashboardTask;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.RecordedSessionVideoAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.AccessExpireDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.FilterDialogForActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.FacultyFilterModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.ApplyRecordedFilterListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonloadLectureNoteListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonwloadLectureNotesTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.Mivinex.india_new_jan_2019.school_at_home.task.WrapContentLinearLayoutManager;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements every callback interface its helpers need, so the dashboard task, the
 * filter and access dialogs, the adapter and the download receiver can all be handed this one
 * object as their listener.
 */
public class RecordedSchoolAtHomeActivity extends AppCompatActivity implements View.OnClickListener, GetResponse, DialogDisplayListener, ApplyRecordedFilterListener, VideoProgressListener, DonloadLectureNoteListener {
    TextView tvToolBarTexthome, txt_no_session;
    RecyclerView rv_recorded_school_home;
    RecordedSessionVideoAdapter recordedSessionVideoAdapter;
    /**
     * Full parsed list for the current subject. itemListener clears and refills it, and no filter
     * ever removes items from it, so reset_filter and the empty filter key can always restore
     * every video from here.
     */
    ArrayList<SubjectVideo> recordedVideoArrayList;
    /**
     * The list the adapter is bound to. apply_filter clears it and adds the matches;
     * UpdateFilterUI(true) replaces its contents with all of recordedVideoArrayList.
     */
    ArrayList<SubjectVideo> filteredrecordedVideoArrayList;
    /**
     * Filled from the launching intent. Bundle.getString returns null for a missing key, so
     * apiCall checks for both null and empty before it starts a request.
     */
    private String subjectId = "";
    private String subjectname = "";
    /**
     * Must hold an integer string, because itemListener passes it to Integer.parseInt for every
     * parsed video; the getString default of "0" covers a missing extra.
     */
    private String is_custom_rack = "";
    /**
     * Selects which school and section constants apiCall sends, which analytics event onCreate
     * logs and whether the toolbar gets the foundation background; it is 0 when the extra is
     * absent.
     */
    private int ModuleMode;
    private ProgressBar pb_recorded;
    /**
     * Distinct faculty names in first-seen order. itemListener rebuilds it on each non-empty
     * response, and the filter dialog offers its non-empty entries as teacher choices.
     */
    private ArrayList<String> faculty_list;
    /**
     * Distinct video titles in first-seen order, rebuilt together with faculty_list and passed
     * unchanged to the filter dialog.
     */
    ArrayList<String> title_list;
    ImageView rl_session_filter_home;
    /**
     * Created in onCreate, handed to each adapter that UpdateFilterUI builds, and closed in
     * onStop.
     */
    private LicenseDbManager licenseDbManager;
    /**
     * Action the download-status receiver is registered for; it is public so other code can
     * broadcast under the same action.
     */
    public static final String BROADCAST_ACTION_VIDEO_DOWNLOAD_STATUS = "com.mivinex.VideoDownloadStatus";
    /**
     * A new receiver is created on each onStart and unregistered in onStop, so download status
     * only reaches this screen while it is visible.
     */
    private VideoDownloadStatusBroadcastReceiver myReceiver;
    ImageView backBtnHome;
    /**
     * Request code used by donloadLectureNote and matched in onRequestPermissionsResult.
     */
    private final int READ_WRITE_REQUEST_CODE = 2020;

    /**
     * Order matters here: the extras must be read before init, which uses subjectname and
     * ModuleMode, and init must run before apiCall, because apiCall touches pb_recorded and the
     * recycler view that init looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded_school_at_home);
        Util.setOrientation(this);
        // Constructed only for its effect on this activity; the instance itself is not kept.
        new PreventScreenCapture(RecordedSchoolAtHomeActivity.this);
        // Without extras, subjectId stays "", so apiCall later shows the empty message and starts
        // no request.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                this.subjectId = bundle.getString("session_subject_id");
                this.subjectname = bundle.getString("session_subject_name");
                // Defaults to "0" so the Integer.parseInt in itemListener has a number even when
                // the launcher sends no rack flag.
                this.is_custom_rack = bundle.getString("is_custom_rack","0");
                // Any mode other than the three checked in apiCall starts no request.
                this.ModuleMode = bundle.getInt(PPUConstants.ModuleMode, 0);
            }
        }

        // Logs an analytics event named after the module; foundation mode and unknown modes log
        // nothing.
        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
            UtilCommon.logFireBaseEvents(this, "school_at_home_subject_icon", "", "","");
        } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
            UtilCommon.logFireBaseEvents(this, "go_to_school_subject_icon", "", "","");
        }


        // Created before init and apiCall so that the adapter built after the first response
        // receives a live database manager.
        licenseDbManager = new LicenseDbManager(RecordedSchoolAtHomeActivity.this);
        init();
        apiCall();
    }

    /**
     * Registration is paired with onStop. notifyDataSetChanged rebinds any existing rows when the
     * screen becomes visible again, so they are redrawn from the adapter's current data.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction(BROADCAST_ACTION_VIDEO_DOWNLOAD_STATUS);
            // The receiver gets this activity, which implements VideoProgressListener; that
            // interface's setPercentage and handleVideoDownloadSuccess forward to the adapter.
            myReceiver = new VideoDownloadStatusBroadcastReceiver(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, intentFilter);
            if (recordedSessionVideoAdapter != null) {
                recordedSessionVideoAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            // The exception is only printed. A failed registration leaves the list usable, but
            // without live progress updates.
            e.printStackTrace();
        }
    }

    /**
     * Undoes what onStart registered and closes the license database helper while the screen is
     * not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            // The null check covers an onStop that follows an onStart which failed before it
            // assigned the receiver.
            if (myReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
            }
            if (licenseDbManager != null) {
                licenseDbManager.closeDatabaseHelper();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // Only on API 19 and 20 is the status bar made translucent through the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(RecordedSchoolAtHomeActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the layout extend under the status bar while keeping insets stable when system
            // bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // From Lollipop on, the translucent flag is cleared because a status bar colour set with
        // setStatusBarColor is ignored while FLAG_TRANSLUCENT_STATUS is set; the transparent
        // colour then gives the same look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(RecordedSchoolAtHomeActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        rv_recorded_school_home = (RecyclerView) findViewById(R.id.rv_recorded_school_home);
        RelativeLayout rl_toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        txt_no_session = (TextView) findViewById(R.id.txt_no_session);
        pb_recorded = (ProgressBar) findViewById(R.id.pb_recorded);
        // The empty-state text is set once here; the visibility toggles elsewhere decide when it
        // shows.
        txt_no_session.setText(Constants.no_recorded_txt);
        tvToolBarTexthome = (TextView) findViewById(R.id.tvToolBarTexthome);
        rl_session_filter_home = (ImageView) findViewById(R.id.rl_session_filter_home);
        backBtnHome = (ImageView) findViewById(R.id.backBtnHome);
        // The filter button stays disabled and hidden until a response arrives. itemListener
        // enables it, and UpdateFilterUI shows it only when there is at least one video.
        rl_session_filter_home.setOnClickListener(this);
        rl_session_filter_home.setEnabled(false);
        rl_session_filter_home.setVisibility(View.GONE);

        backBtnHome.setOnClickListener(this);
        ((SimpleItemAnimator) rv_recorded_school_home.getItemAnimator()).setSupportsChangeAnimations(false);
        // Without a subject name, the toolbar keeps whatever text the layout defines.
        if (subjectname != null && !subjectname.isEmpty()) {
            tvToolBarTexthome.setText(subjectname);
        }
        // Only foundation mode changes the toolbar background; the other modes keep the layout's
        // default.
        if (ModuleMode == PPUConstants.FoundationModuleMode) {
            rl_toolbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
        }
        // Both lists exist before apiCall, so every later clear or add in itemListener,
        // apply_filter and UpdateFilterUI works on an allocated list.
        recordedVideoArrayList = new ArrayList<>();
        filteredrecordedVideoArrayList = new ArrayList<>();
        rv_recorded_school_home.setLayoutManager(new WrapContentLinearLayoutManager(RecordedSchoolAtHomeActivity.this, LinearLayoutManager.VERTICAL, false));
        // Applies font style 2 of the shared font manager to the toolbar title.
        GenericFontManager.setFontFamily(this, tvToolBarTexthome, 2);
    }


    /**
     * Starts the "record" dashboard request for subjectId with the school id, section id and
     * section name that belong to the current module, passing this activity as the response
     * listener. The spinner stays visible until itemListener hides it. Without a subject id, the
     * empty message is shown immediately instead.
     */
    private void apiCall() {
        if (subjectId != null && !subjectId.isEmpty()) {
            pb_recorded.setVisibility(View.VISIBLE);
            // School-at-home, go-to-school and foundation differ only in the three school and
            // section constants they send; the other arguments are identical.
            if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                new GetSchoolSessionDashboardTask(RecordedSchoolAtHomeActivity.this, PPUConstants.school_at_home_school_id, PPUConstants.school_at_home_section_id, PPUConstants.school_at_home_section_name, this, "record", subjectId, is_custom_rack,false).execute();
            } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                new GetSchoolSessionDashboardTask(RecordedSchoolAtHomeActivity.this, PPUConstants.School_id, PPUConstants.Section_id, PPUConstants.Student_section, this, "record", subjectId, is_custom_rack,false).execute();
            } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
                new GetSchoolSessionDashboardTask(RecordedSchoolAtHomeActivity.this, PPUConstants.foundation_school_id, PPUConstants.foundation_section_id, PPUConstants.foundation_section_name, this, "record", subjectId, is_custom_rack,false).execute();
            }
        } else {
            // With no subject, the recycler view is hidden and the no-session text shown; the
            // filter button was already hidden by init.
            pb_recorded.setVisibility(View.GONE);
            rv_recorded_school_home.setVisibility(View.GONE);
            txt_no_session.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the dashboard response into recordedVideoArrayList and then sets up the screen. Only
     * the first object of subject_list is read: if the array holds two subjects, the videos of the
     * second are ignored. If the string is null or empty, or has no subject_list key, the previous
     * list is left untouched and only the spinner and visibility steps below run. A JSONException
     * part-way through the loop keeps the videos added before it.
     */
    @Override
    public void itemListener(String recorded_video_subject) {

        if (recorded_video_subject != null && !recorded_video_subject.isEmpty()) {
            // Both filter option lists start fresh on each non-empty response, even when the JSON
            // later turns out to have no usable videos.
            faculty_list = new ArrayList<>();
            title_list = new ArrayList<>();
            try {
                JSONObject jsonObjectMain = new JSONObject(recorded_video_subject);
                // The top-level subject name is copied into every parsed video further down.
                String subject_name = jsonObjectMain.optString("subject_name");
                LogEm.e("EM", "RecordedSchoolAtHome subject_name " + subject_name);
                if (jsonObjectMain.has("subject_list")) {
                    // The old videos are dropped only when the new response actually carries a
                    // subject_list.
                    if (recordedVideoArrayList != null)
                        recordedVideoArrayList.clear();
                    JSONArray jsonArray = jsonObjectMain.getJSONArray("subject_list");
                    if (jsonArray != null && jsonArray.length() > 0) {

                        // Only index 0 is read.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (jsonObject != null && jsonObject.length() > 0 && jsonObject.has("subject_video")) {
                            JSONArray subjectVideArray = jsonObject.optJSONArray("subject_video");
                            if (subjectVideArray != null && subjectVideArray.length() > 0) {
                                for (int i = 0; i < subjectVideArray.length(); i++) {
                                    // Each element of subject_video becomes one SubjectVideo; keys
                                    // absent from the element produce "" through optString.
                                    JSONObject jsonObject1 = subjectVideArray.optJSONObject(i);
                                    SubjectVideo subjectVideo = new SubjectVideo();
                                    subjectVideo.setContainerVideoId(jsonObject1.optString("container_video_id"));
                                    subjectVideo.setMasterVideoId(jsonObject1.optString("master_video_id"));
                                    // entry_status and joined_at are set only when present, so a
                                    // missing key leaves whatever SubjectVideo holds by default.
                                    // The attendance filters skip videos whose status is null or
                                    // empty.
                                    if (jsonObject1.has("entry_status"))
                                        subjectVideo.setEntry_status(jsonObject1.optString("entry_status"));
                                    if(jsonObject1.has("joined_at")){
                                        subjectVideo.setJoined_at(jsonObject1.optString("joined_at"));
                                    }
                                    subjectVideo.setVideoId(jsonObject1.optString("video_id"));
                                    // A title is recorded both on the video and, once per distinct
                                    // value, in title_list. Two videos titled the same add one
                                    // entry.
                                    if (jsonObject1.has("title")) {
                                        subjectVideo.setTitle(jsonObject1.optString("title"));
                                        if(!title_list.contains(jsonObject1.optString("title"))){
                                            title_list.add(jsonObject1.optString("title"));
                                        }

                                    }
                                    subjectVideo.setFacultyId(jsonObject1.optString("faculty_id"));
                                    // Same first-seen de-duplication for faculty names. The
                                    // comparison is case-sensitive, so names differing only in
                                    // case appear as separate teacher choices.
                                    if (jsonObject1.has("faculty_name")) {
                                        subjectVideo.setFacultyName(jsonObject1.optString("faculty_name"));
                                        if(!faculty_list.contains(jsonObject1.optString("faculty_name"))){
                                            faculty_list.add(jsonObject1.optString("faculty_name"));
                                        }
                                    }

                                    subjectVideo.setLectureDateTime(jsonObject1.optString("lecture_date_time"));
                                    // The date-range filters split this value on a space and
                                    // compare only the part before the first space, so a value
                                    // without a space never passes a date filter.
                                    if(jsonObject1.has("lecture_date_time_ios")){
                                        subjectVideo.setLecture_date_time_ios(jsonObject1.optString("lecture_date_time_ios"));
                                    }
                                    subjectVideo.setVideoRating(jsonObject1.optString("video_rating"));
                                    subjectVideo.setVideoType(jsonObject1.optString("video_type"));
                                    subjectVideo.setVideoPath(jsonObject1.optString("video_path"));
                                    // The lecture-note path is read from pdf_path when present; it
                                    // later comes back to this activity as file_path in
                                    // donloadLectureNote.
                                    if (jsonObject1.has("pdf_path"))
                                        subjectVideo.setPdfPath(jsonObject1.optString("pdf_path"));
                                    if (jsonObject1.has("pdf_path_extension"))
                                        subjectVideo.setPdf_path_extension(jsonObject1.optString("pdf_path_extension"));
                                    subjectVideo.setWebFilePath(jsonObject1.optString("web_file_path"));
                                    subjectVideo.setMobFilePath(jsonObject1.optString("mob_file_path"));
                                    subjectVideo.setTabFilePath(jsonObject1.optString("tab_file_path"));
                                    subjectVideo.setLanguageId(jsonObject1.optString("language_id"));
                                    subjectVideo.setLanguageName(jsonObject1.optString("language_name"));
                                    // Subject id, subject name and rack flag come from this
                                    // activity and the response's top level, not from the video
                                    // element, so every video in one response shares them.
                                    subjectVideo.setSubject_id(subjectId);
                                    subjectVideo.setSubject_name(subject_name);
                                    subjectVideo.setIs_custom_rack(Integer.parseInt(is_custom_rack));


                                    recordedVideoArrayList.add(subjectVideo);
                                }
                            }

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs whether parsing succeeded, failed or was skipped, so the spinner always hides and
        // the filter button becomes clickable once a response arrives.
        pb_recorded.setVisibility(View.GONE);
        rl_session_filter_home.setEnabled(true);

        // With at least one video, UpdateFilterUI(true) copies the full list into the filtered
        // list and binds a new adapter; otherwise the empty state is shown and the filter button
        // is hidden.
        if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
            UpdateFilterUI(true);
        } else {
            rv_recorded_school_home.setVisibility(View.GONE);
            txt_no_session.setVisibility(View.VISIBLE);
            rl_session_filter_home.setVisibility(View.GONE);
        }
    }


    /**
     * Dialog callback: the access-expired dialog opens only when flag is true; false does nothing.
     */
    @Override
    public void display_dialog(Boolean flag, int is_License_on) {
        if (flag) {
            ShowAccessExpire(is_License_on);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon follows the same path as the system back button.
            case R.id.backBtnHome:
                onBackPressed();
                break;
            // Opens the filter dialog with one unselected FacultyFilterModel per non-null,
            // non-empty name in faculty_list, together with title_list and the module mode. This
            // activity is passed as the listener, so a confirmed choice comes back as apply_filter
            // or reset_filter.
            case R.id.rl_session_filter_home:
                System.out.println("recordedListtttttttt " + recordedVideoArrayList.size() + "  " + filteredrecordedVideoArrayList.size());
                Bundle bundle = new Bundle();
                bundle.putSerializable("allData", "1");
                try {
                    Display display = getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    bundle.putInt("height", size.y);
                } catch (Exception e) {
                    LogEm.e("EM ", "SchoolAtHomeSessionList " + e.getMessage());
                }
                ArrayList<FacultyFilterModel> facultyFilterModels = new ArrayList<>();
                if(faculty_list != null && faculty_list.size() > 0){
                    for(int i=0;i<faculty_list.size();i++){
                        if(faculty_list.get(i) != null && !faculty_list.get(i).isEmpty()){
                            FacultyFilterModel facultyFilterModel = new FacultyFilterModel(faculty_list.get(i),false);
                            facultyFilterModels.add(facultyFilterModel);
                        }
                    }
                }

                FilterDialogForActivity filterDialogForActivity = new FilterDialogForActivity(this, this, facultyFilterModels,title_list,ModuleMode);
                break;
        }
    }

    /**
     * Shows a non-cancelable access-expired dialog. Confirming opens the purchase pager with a
     * slide transition; a false result starts nothing here.
     */
    private void ShowAccessExpire(int is_License_on) {
        AccessExpireDialog dialog = new AccessExpireDialog(is_License_on, isConfirmed -> {
            if (isConfirmed) {
                startActivity(new Intent(RecordedSchoolAtHomeActivity.this, Buy_Pager.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        // With cancel turned off, a tap outside or a back press does not close it, so the dialog's
        // own result callback is the only way out.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Rebuilds filteredrecordedVideoArrayList from the full list each time, so filters never stack
     * across calls; each call replaces the previous result. Every active criterion must match
     * (logical AND). Teacher matching is case-sensitive list membership on the faculty name, and
     * title matching is equalsIgnoreCase. Attendance maps entry_status "2" to "Present" and any
     * other non-empty status to "Absent". The date test uses the day part of
     * lecture_date_time_ios.
     */
    @Override
    public void apply_filter(ArrayList<String> teacher, ArrayList<String> attendance, String startdate, String enddate, String selected_title) {
        LogEm.e("EM", "RecordedSchoolAtHome date");
        LogEm.e("EM", "size " + recordedVideoArrayList.size());
        filteredrecordedVideoArrayList.clear();
        // Key of active filters: 1 teacher, 2 attendance, 3 date range, 4 title
        String variableType = "";
        // The digits are appended in a fixed order, so the key is always ascending. For example,
        // teachers chosen, no attendance, both dates set and no title gives "1" then "3", which is
        // key "13".
        if (teacher != null && teacher.size() > 0) {
            variableType+="1";
        }

        if (attendance != null && attendance.size() > 0) {
            variableType+="2";
        }

        // The date criterion counts only when both start and end are non-empty; a start date given
        // without an end date is ignored entirely.
        if (startdate != null && !startdate.isEmpty() && enddate != null && !enddate.isEmpty()) {
            variableType+="3";
        }

        if (selected_title != null && !selected_title.isEmpty()) {
            variableType+="4";
        }

        LogEm.e("EM","ImplemetFilter case " + variableType);
        // Each of the 15 possible non-empty keys has its own case. The empty key, meaning no
        // criteria, reaches default, which restores the full list without a toast.
        switch (variableType) {
            // Keeps videos whose non-empty faculty name is in teacher; videos with no faculty name
            // are always dropped.
            case "1" :
                // Teacher filter
                filteredrecordedVideoArrayList.clear();
                LogEm.e("EM", "Teacher Filter called ");
                if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                    if (teacher != null && teacher.size() > 0) {
                        for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                            if (recordedVideoArrayList.get(i).getFacultyName() != null && !recordedVideoArrayList.get(i).getFacultyName().isEmpty()) {
                                if(teacher.contains(recordedVideoArrayList.get(i).getFacultyName())){
                                    LogEm.e("EM","TeacherFilter contain in list " + recordedVideoArrayList.get(i).getFacultyName());
                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                }

                            }
                        }
                    }
                }
                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
                // Attendance only. For example, a video with entry_status "1" maps to "Absent" and
                // is kept only if the dialog's list contains "Absent"; a video with no status is
                // dropped.
                case "2" :
                // Attendance filter
                filteredrecordedVideoArrayList.clear();
                LogEm.e("EM", "Attendence Filter called ");
                if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                    if (attendance != null && attendance.size() > 0) {
                        for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                            if (recordedVideoArrayList.get(i).getEntry_status() != null && !recordedVideoArrayList.get(i).getEntry_status().isEmpty()) {
                                String att_status;
                                if(recordedVideoArrayList.get(i).getEntry_status().equalsIgnoreCase("2")){
                                    att_status = "Present";
                                }else {
                                    att_status = "Absent";
                                }
                                if(attendance.contains(att_status)){
                                    LogEm.e("EM","Attendence contain in list " + att_status);
                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                }

                            }
                        }
                    }
                }
                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
                // Date range only. A lecture_date_time_ios value of the form "<day> <time>" is
                // split on spaces, and "<day>" goes to DateUtility.DateInRange together with the
                // start and end strings.
                case "3" :

                // Date range filter
                filteredrecordedVideoArrayList.clear();
                LogEm.e("EM", "Date Range Filter called ");
                LogEm.e("EM", "Date Range Filter startDate " + startdate);
                LogEm.e("EM", "Date Range Filter Enddate " + enddate);
                if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(recordedVideoArrayList.get(i).getLecture_date_time_ios() != null && recordedVideoArrayList.get(i).getLecture_date_time_ios().contains(" ")){
                            String[] date_arr = recordedVideoArrayList.get(i).getLecture_date_time_ios().split(" ");
                            if (date_arr != null && date_arr.length > 0) {
                                String selected_date = date_arr[0];
                                LogEm.d("EM", "Attendence Filter Selected date " + selected_date);
                                if(DateUtility.DateInRange(selected_date, startdate,enddate)){
                                    LogEm.e("EM", "Attendence Filter Added date " + selected_date);
                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                }
                            }

                        }
                    }
                }
                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Title only. The title must equal selected_title ignoring case; for example "Algebra"
            // matches "algebra", while a partial title does not.
            case "4" :
                // Title filter selected
                filteredrecordedVideoArrayList.clear();
                LogEm.e("EM","Title Filter called ");
                if(recordedVideoArrayList !=null && recordedVideoArrayList.size()>0){
                    for(int i=0;i<recordedVideoArrayList.size();i++){
                        if(recordedVideoArrayList.get(i).getTitle() !=null && !recordedVideoArrayList.get(i).getTitle().isEmpty()){
                            if(selected_title !=null && !selected_title.isEmpty()){
                                if(recordedVideoArrayList.get(i).getTitle().equalsIgnoreCase(selected_title)){
                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                }
                            }
                        }
                    }
                }
                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Teacher plus attendance. Both the faculty name and the entry status must be
            // non-empty before either test runs.
            case "12" :
                filteredrecordedVideoArrayList.clear();
                LogEm.e("EM", "Teacher + Attendence Filter called ");
                if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {

                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if (teacher != null && teacher.size() > 0) {
                            if (recordedVideoArrayList.get(i).getFacultyName() != null && !recordedVideoArrayList.get(i).getFacultyName().isEmpty()) {
                                // teacher filter applied
                                if (recordedVideoArrayList.get(i).getEntry_status() != null && !recordedVideoArrayList.get(i).getEntry_status().isEmpty()) {
                                    if (attendance != null && attendance.size() > 0) {
                                        String attendance_status;
                                        if(recordedVideoArrayList.get(i).getEntry_status().equalsIgnoreCase("2")){
                                            attendance_status = "Present";
                                        }else {
                                            attendance_status = "Absent";
                                        }
                                        if(teacher.contains(recordedVideoArrayList.get(i).getFacultyName()) && attendance.contains(attendance_status)){
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Teacher plus date range. Videos without a space in the date field are skipped before
            // the teacher test.
            case "13" :
                LogEm.e("EM", "Teacher + Range called ");
                filteredrecordedVideoArrayList.clear();
                if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(recordedVideoArrayList.get(i).getLecture_date_time_ios() != null && recordedVideoArrayList.get(i).getLecture_date_time_ios().contains(" ")){
                            if(teacher != null && teacher.size() > 0){
                                if(recordedVideoArrayList.get(i).getFacultyName() != null && !recordedVideoArrayList.get(i).getFacultyName().isEmpty()){
                                    String[] date_arr = recordedVideoArrayList.get(i).getLecture_date_time_ios().split(" ");
                                    if (date_arr != null && date_arr.length > 0) {
                                        String selected_date = date_arr[0];
                                        LogEm.d("EM", "Attendence Filter Selected date " + selected_date);
                                        if(DateUtility.DateInRange(selected_date, startdate,enddate) && teacher.contains(recordedVideoArrayList.get(i).getFacultyName())){
                                            LogEm.e("EM", "Attendence Filter Added date " + selected_date);
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Teacher plus title. A video needs a non-empty faculty name and title to be tested at
            // all.
            case "14" :
                LogEm.e("EM", "Faculty + title Filter called ");
                filteredrecordedVideoArrayList.clear();
                if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(teacher != null && teacher.size() > 0){
                            if(recordedVideoArrayList.get(i).getFacultyName() !=null && !recordedVideoArrayList.get(i).getFacultyName().isEmpty()){
                                if(recordedVideoArrayList.get(i).getTitle() !=null && !recordedVideoArrayList.get(i).getTitle().isEmpty()){
                                    if(selected_title !=null && !selected_title.isEmpty()){
                                        if(teacher.contains(recordedVideoArrayList.get(i).getFacultyName()) && recordedVideoArrayList.get(i).getTitle().equalsIgnoreCase(selected_title)){
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Attendance plus date range. The status mapping and the day extraction are the same
            // as in the single-criterion cases.
            case "23" :
                filteredrecordedVideoArrayList.clear();
                LogEm.e("EM", "Attendence + Range Filter called ");
                LogEm.d("EM", "Attendence Filter Selected start date " + startdate);
                LogEm.d("EM", "Attendence Filter Selected end date " + enddate);
                if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {

                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(recordedVideoArrayList.get(i).getLecture_date_time_ios() != null && recordedVideoArrayList.get(i).getLecture_date_time_ios().contains(" ")){
                            if(recordedVideoArrayList.get(i).getEntry_status() != null && !recordedVideoArrayList.get(i).getEntry_status().isEmpty()){
                                if(attendance != null && attendance.size() > 0){
                                    String attendance_status;
                                    if(recordedVideoArrayList.get(i).getEntry_status().equalsIgnoreCase("2")){
                                        attendance_status = "Present";
                                    }else {
                                        attendance_status = "Absent";
                                    }


                                    String[] date_arr = recordedVideoArrayList.get(i).getLecture_date_time_ios().split(" ");
                                    if (date_arr != null && date_arr.length > 0) {
                                        String selected_date = date_arr[0];
                                        LogEm.d("EM", "Attendence Filter Selected date " + selected_date);
                                        if(DateUtility.DateInRange(selected_date, startdate,enddate) && attendance.contains(attendance_status)){
                                            LogEm.e("EM", "Attendence Filter Added date " + selected_date);
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                        }
                                    }
                                }

                            }

                        }
                    }
                }

                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Attendance plus title.
            case "24" :
                LogEm.e("EM", "Attendence + title Filter called ");
                filteredrecordedVideoArrayList.clear();
                if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(recordedVideoArrayList.get(i).getEntry_status() != null && !recordedVideoArrayList.get(i).getEntry_status().isEmpty()){
                            if(attendance !=null && attendance.size() > 0){
                                if(recordedVideoArrayList.get(i).getTitle() !=null && !recordedVideoArrayList.get(i).getTitle().isEmpty()){
                                    if(selected_title !=null && !selected_title.isEmpty()) {

                                        String att_status;
                                        if(recordedVideoArrayList.get(i).getEntry_status().equalsIgnoreCase("2")){
                                            att_status = "Present";
                                        }else {
                                            att_status = "Absent";
                                        }
                                        if (attendance.contains(att_status) && recordedVideoArrayList.get(i).getTitle().equalsIgnoreCase(selected_title)) {
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Date range plus title.
            case "34" :
                LogEm.e("EM", "Range + title Filter called ");
                filteredrecordedVideoArrayList.clear();
                if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if (recordedVideoArrayList.get(i).getLecture_date_time_ios() != null && recordedVideoArrayList.get(i).getLecture_date_time_ios().contains(" ")) {
                            if (recordedVideoArrayList.get(i).getTitle() !=null && !recordedVideoArrayList.get(i).getTitle().isEmpty()) {
                                if (selected_title !=null && !selected_title.isEmpty()) {
                                    String[] date_arr = recordedVideoArrayList.get(i).getLecture_date_time_ios().split(" ");
                                    if(date_arr!=null && date_arr.length>0){
                                        String selected_date = date_arr[0];
                                        LogEm.d("EM", "ALL Selected date " + selected_date);
                                        if (DateUtility.DateInRange(selected_date, startdate, enddate) && recordedVideoArrayList.get(i).getTitle().equalsIgnoreCase(selected_title)) {
                                            LogEm.e("EM", "ALL Added date " + selected_date);
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Teacher, attendance and date range must all hold for a video to be kept.
            case "123" :
                LogEm.e("EM", "Teacher + Attendence+ Range  Filter called ");
                filteredrecordedVideoArrayList.clear();
                if(recordedVideoArrayList != null && recordedVideoArrayList.size()>0){
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(recordedVideoArrayList.get(i).getLecture_date_time_ios() != null && recordedVideoArrayList.get(i).getLecture_date_time_ios().contains(" ")){
                            if(teacher != null && teacher.size() > 0){
                                if(recordedVideoArrayList.get(i).getFacultyName() != null && !recordedVideoArrayList.get(i).getFacultyName().isEmpty()){
                                    if(recordedVideoArrayList.get(i).getEntry_status() != null && !recordedVideoArrayList.get(i).getEntry_status().isEmpty()){
                                        if(attendance != null && attendance.size() > 0){
                                            String attendance_status;
                                            if(recordedVideoArrayList.get(i).getEntry_status().equalsIgnoreCase("2")){
                                                attendance_status = "Present";
                                            }else {
                                                attendance_status = "Absent";
                                            }
                                            String[] date_arr = recordedVideoArrayList.get(i).getLecture_date_time_ios().split(" ");
                                            if(date_arr != null && date_arr.length > 0){
                                                String selected_date = date_arr[0];
                                                LogEm.d("EM", "Attendence Filter Selected date " + selected_date);
                                                if(DateUtility.DateInRange(selected_date, startdate,enddate) && teacher.contains(recordedVideoArrayList.get(i).getFacultyName()) && attendance.contains(attendance_status)){
                                                    LogEm.e("EM", "Attendence Filter Added date " + selected_date);
                                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                                }
                                            }

                                        }
                                    }

                                }
                            }
                        }
                    }
                }
                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Teacher, attendance and title must all hold.
            case "124" :
                LogEm.e("EM", "Faculty  + Atendence + title called ");
                filteredrecordedVideoArrayList.clear();
                if(recordedVideoArrayList != null && recordedVideoArrayList.size() > 0){
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(teacher != null && teacher.size() > 0){
                            if(recordedVideoArrayList.get(i).getFacultyName() !=null && !recordedVideoArrayList.get(i).getFacultyName().isEmpty()){
                                if(recordedVideoArrayList.get(i).getEntry_status() != null && !recordedVideoArrayList.get(i).getEntry_status().isEmpty()){
                                    if(attendance !=null && attendance.size() > 0){
                                        if(recordedVideoArrayList.get(i).getTitle() !=null && !recordedVideoArrayList.get(i).getTitle().isEmpty()){
                                            if(selected_title !=null && !selected_title.isEmpty()){
                                                String attendance_status;
                                                if(recordedVideoArrayList.get(i).getEntry_status().equalsIgnoreCase("2")){
                                                    attendance_status = "Present";
                                                }else {
                                                    attendance_status = "Absent";
                                                }
                                                if (teacher.contains(recordedVideoArrayList.get(i).getFacultyName()) && attendance.contains(attendance_status) && recordedVideoArrayList.get(i).getTitle().equalsIgnoreCase(selected_title)) {
                                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Teacher, date range and title must all hold.
            case "134" :
                LogEm.e("EM", "Faculty  + Range + title called ");
                filteredrecordedVideoArrayList.clear();
                if(recordedVideoArrayList != null && recordedVideoArrayList.size()>0){
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(recordedVideoArrayList.get(i).getLecture_date_time_ios() != null && recordedVideoArrayList.get(i).getLecture_date_time_ios().contains(" ")){
                            if(teacher != null && teacher.size()>0){
                                if(recordedVideoArrayList.get(i).getFacultyName()!=null && !recordedVideoArrayList.get(i).getFacultyName().isEmpty()){
                                    if(recordedVideoArrayList.get(i).getTitle() !=null && !recordedVideoArrayList.get(i).getTitle().isEmpty()){
                                        if(selected_title !=null && !selected_title.isEmpty()){

                                            String[] date_arr = recordedVideoArrayList.get(i).getLecture_date_time_ios().split(" ");
                                            if(date_arr!=null && date_arr.length>0) {
                                                String selected_date = date_arr[0];
                                                LogEm.d("EM", "ALL Selected date " + selected_date);
                                                if (DateUtility.DateInRange(selected_date, startdate, enddate) && teacher.contains(recordedVideoArrayList.get(i).getFacultyName()) && recordedVideoArrayList.get(i).getTitle().equalsIgnoreCase(selected_title)) {
                                                    LogEm.e("EM", "ALL Added date " + selected_date);
                                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Attendance, date range and title must all hold.
            case "234" :
                LogEm.e("EM", "Attendence  + Range + title  called ");
                filteredrecordedVideoArrayList.clear();
                if(recordedVideoArrayList != null && recordedVideoArrayList.size() > 0){
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(recordedVideoArrayList.get(i).getLecture_date_time_ios() != null && recordedVideoArrayList.get(i).getLecture_date_time_ios().contains(" ")){
                            if(recordedVideoArrayList.get(i).getEntry_status() != null && !recordedVideoArrayList.get(i).getEntry_status().isEmpty()){
                                if(attendance !=null && attendance.size() > 0){
                                    if(recordedVideoArrayList.get(i).getTitle() !=null && !recordedVideoArrayList.get(i).getTitle().isEmpty()){
                                        if(selected_title !=null && !selected_title.isEmpty()){
                                            String attendance_status;
                                            if(recordedVideoArrayList.get(i).getEntry_status().equalsIgnoreCase("2")){
                                                attendance_status = "Present";
                                            }else {
                                                attendance_status = "Absent";
                                            }
                                            String[] date_arr = recordedVideoArrayList.get(i).getLecture_date_time_ios().split(" ");
                                            if(date_arr != null && date_arr.length > 0){
                                                String selected_date = date_arr[0];
                                                LogEm.d("EM", "Attendence  + Range + title " + selected_date);
                                                if(DateUtility.DateInRange(selected_date, startdate,enddate) && attendance.contains(attendance_status) && recordedVideoArrayList.get(i).getTitle().equalsIgnoreCase(selected_title)){
                                                    LogEm.e("EM", "Attendence  + Range + title Added date " + selected_date);
                                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // All four criteria. A video is kept only with a spaced date field, a listed faculty
            // name, a status whose mapping is selected, and a title equal to selected_title
            // ignoring case.
            case "1234" :
                filteredrecordedVideoArrayList.clear();
                LogEm.e("EM","ALL Filter called ");
                if(recordedVideoArrayList != null && recordedVideoArrayList.size() > 0){
                    for (int i = 0; i < recordedVideoArrayList.size(); i++) {
                        if(recordedVideoArrayList.get(i).getLecture_date_time_ios() != null && recordedVideoArrayList.get(i).getLecture_date_time_ios().contains(" ")){
                            if(teacher != null && teacher.size() > 0){
                                if(recordedVideoArrayList.get(i).getFacultyName() != null && !recordedVideoArrayList.get(i).getFacultyName().isEmpty()){
                                    if(recordedVideoArrayList.get(i).getEntry_status() != null && !recordedVideoArrayList.get(i).getEntry_status().isEmpty()){
                                        if(attendance != null && attendance.size() > 0){
                                            if(recordedVideoArrayList.get(i).getTitle() != null && !recordedVideoArrayList.get(i).getTitle().isEmpty()){
                                                if(selected_title !=null && !selected_title.isEmpty()){
                                                    String attendance_status;
                                                    if(recordedVideoArrayList.get(i).getEntry_status().equalsIgnoreCase("2")){
                                                        attendance_status = "Present";
                                                    }else {
                                                        attendance_status = "Absent";
                                                    }


                                                    String[] date_arr = recordedVideoArrayList.get(i).getLecture_date_time_ios().split(" ");
                                                    if(date_arr != null && date_arr.length > 0){
                                                        String selected_date = date_arr[0];
                                                        LogEm.d("EM", "ALL Selected date " + selected_date);
                                                        if(DateUtility.DateInRange(selected_date, startdate,enddate) && teacher.contains(recordedVideoArrayList.get(i).getFacultyName()) && attendance.contains(attendance_status) && recordedVideoArrayList.get(i).getTitle().equalsIgnoreCase(selected_title)){
                                                            LogEm.e("EM", "ALL Added date " + selected_date);
                                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(i));
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }
                }

                UpdateFilterUI(false);
                Toast.makeText(this, "Filter applied successfully", Toast.LENGTH_SHORT).show();
                break;
            // Reached only by the empty key, so applying the dialog with nothing selected works
            // the same as reset_filter.
            default :
                UpdateFilterUI(true);
                break;
        }

    }

    @Override
    public void reset_filter() {
        UpdateFilterUI(true);
    }

    /**
     * Binds a new adapter over filteredrecordedVideoArrayList instead of notifying the old one,
     * and the field then points at that newest adapter, which setPercentage and
     * handleVideoDownloadSuccess reach. reset_flag true means the full list is shown; false means
     * a filter result is shown.
     */
    private void UpdateFilterUI(boolean reset_flag) {
        LogEm.d("EM","UpdateFilterUI  called reset" + reset_flag);
        if (reset_flag) {
            // reset or intially filter is empty
            if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                filteredrecordedVideoArrayList.clear();
                filteredrecordedVideoArrayList.addAll(recordedVideoArrayList);
                rv_recorded_school_home.setVisibility(View.VISIBLE);
                rl_session_filter_home.setVisibility(View.VISIBLE);
                txt_no_session.setVisibility(View.GONE);
                // The adapter receives this activity as its video listener and
                // this::donloadLectureNote as its lecture-note callback, so a tap on a note lands
                // in donloadLectureNote below.
                recordedSessionVideoAdapter = new RecordedSessionVideoAdapter(this, filteredrecordedVideoArrayList,ModuleMode,licenseDbManager,this,this::donloadLectureNote);
                rv_recorded_school_home.setAdapter(recordedSessionVideoAdapter);
            } else {
                rv_recorded_school_home.setVisibility(View.GONE);
                txt_no_session.setVisibility(View.VISIBLE);
                rl_session_filter_home.setVisibility(View.GONE);
            }
        } else {
            //filterlist active
            if (filteredrecordedVideoArrayList != null && filteredrecordedVideoArrayList.size() > 0) {
                rv_recorded_school_home.setVisibility(View.VISIBLE);
                txt_no_session.setVisibility(View.GONE);
                recordedSessionVideoAdapter = new RecordedSessionVideoAdapter(this, filteredrecordedVideoArrayList,ModuleMode,licenseDbManager, this,this::donloadLectureNote);
                rv_recorded_school_home.setAdapter(recordedSessionVideoAdapter);
            } else {
                rv_recorded_school_home.setVisibility(View.GONE);
                txt_no_session.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the lecture note at url, downloading it first when it is not cached. The file name is
     * the last segment after "/": a url ending in "notes/ch1.pdf" gives "ch1.pdf", and a url
     * without any "/" is used whole. With subjectId "7" and lecture_id "42", the cache path is
     * filesDir/7_42/ch1.pdf. Either way the file is copied into the public Downloads/SchoolErp
     * folder and opened from that copy.
     */
    private void downloadlecture(String url , String lecture_name , String lecture_id) {
        if (url != null && !url.isEmpty()) {
            String[] arrfile = url.split("/");
            // String.split drops trailing empty strings, so a url ending in "/" still yields the
            // segment before that slash rather than "".
            String filenamewithextension = arrfile[arrfile.length - 1];

            // The cache folder is keyed by subject and lecture id together, so the same file name
            // under two lectures lands in separate folders.
            String filename_id = subjectId + "_" + lecture_id;
            String pdffilefolder = getFilesDir().getPath() + File.separator + filename_id;
            String pdffilepath = pdffilefolder + File.separator + filenamewithextension;
            FileUtil fileUtil = new FileUtil();
            // A cached file skips the network and goes straight to the copy-and-open step.
            if (fileUtil.isFileExits(pdffilepath)) {
                LogEm.e("EM", "RecordedSchoolAtHomeActivity File Exits");
                String downloaded_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp";
                String pdffilepathnew = new FileUtil().copyFile(pdffilepath, downloaded_path, filenamewithextension);
                LogEm.e("EM", "RecordedSchoolAtHomeActivity File path " + pdffilepathnew);
                new FileUtil().openDownlodedFile(this, pdffilepathnew,lecture_name);
            } else {
                LogEm.e("EM", "RecordedSchoolAtHomeActivity File Not Exits");
                // Runs the download task with the url and opens the result in its callback, after
                // the download finishes.
                new DonwloadLectureNotesTask(RecordedSchoolAtHomeActivity.this, subjectId, lecture_id, new GetDownloadedPath() {
                    @Override
                    public void getdownloadpath(String filepath) {
                        // A null or empty path from the task ends silently, with no message to the
                        // user.
                        if (filepath != null && !filepath.isEmpty()) {
                            LogEm.e("EM", "lecture path " + filepath);
                            String downloaded_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp";
                            String pdffilepathnew = new FileUtil().copyFile(filepath, downloaded_path, filenamewithextension);
                            LogEm.e("EM", "RecordedSchoolAtHomeActivity File path " + pdffilepathnew);
                            new FileUtil().openDownlodedFile(RecordedSchoolAtHomeActivity.this, pdffilepathnew,lecture_name);
                        }
                    }
                }).execute(url);
            }
        } else {
            // An empty url only shows the generic error toast.
            Toast.makeText(this, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the request made by donloadLectureNote is handled. Only the first result, for
     * WRITE_EXTERNAL_STORAGE, is checked. A grant just logs; the download is not resumed, so the
     * user's next tap goes through donloadLectureNote again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_WRITE_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty.
            try {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted

                    LogEm.e("EM", "RecordedSchool Permission granted");

                } else {
                    // A denial or an empty result array shows the storage-permission message.
                    Toast.makeText(RecordedSchoolAtHomeActivity.this, Constants.storage_permission_requires, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                LogEm.e("EM", "RecordedSchool " + e.getMessage());
            }

        }
    }

    /**
     * Forwards a download percentage from the receiver to whichever adapter is current; before the
     * first adapter exists the update is dropped. Exceptions are logged, not thrown.
     */
    @Override
    public void setPercentage(String percent, int progress) {
        try {
            if(recordedSessionVideoAdapter != null)
                recordedSessionVideoAdapter.setPercentage(percent,progress);
        }catch (Exception e){
            LogEm.e("EM ",e.getMessage());
        }
    }

    /**
     * Tells the current adapter that the video with this master id finished downloading; before
     * any adapter exists, nothing happens.
     */
    @Override
    public void handleVideoDownloadSuccess(String masterVideoId) {
        try {
            if(recordedSessionVideoAdapter != null) {
                recordedSessionVideoAdapter.handleVideoDownloadSuccess(masterVideoId);
            }
        }catch (Exception e){
            LogEm.e("EM ",e.getMessage());
        }

    }

    /**
     * Lecture-note callback from the adapter. masterVideoId is passed on as the lecture id, so it
     * decides the cache folder name in downloadlecture.
     */
    @Override
    public void donloadLectureNote(String file_path, String lecture_title, String session_id, String masterVideoId,String videoType) {
        if (file_path != null && !file_path.isEmpty())
            {
                // Permission is requested only when both write and read are denied. For example,
                // if read is granted and write is denied, the condition is false and the download
                // goes ahead.
                if (ActivityCompat.checkSelfPermission(RecordedSchoolAtHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(RecordedSchoolAtHomeActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(RecordedSchoolAtHomeActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
                }else {
                    downloadlecture(file_path,lecture_title,masterVideoId);
                }
            }else {
            // An empty or null note path gives an "Invalid Url" toast and no download.
            Toast.makeText(this, "Invalid Url", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only delegates to the default back handling, which is also what the toolbar back icon uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
