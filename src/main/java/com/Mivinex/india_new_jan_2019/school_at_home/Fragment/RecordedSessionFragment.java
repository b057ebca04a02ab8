/*
 * Shows a subject's recorded lecture videos in a list, lets the user narrow them by faculty,
 * attendance, date range and title, and opens lecture-note files. Building the view calls init and
 * then apiCall. apiCall picks school and section ids from PPUConstants by module mode and starts
 * GetSchoolSessionDashboardTask with this fragment as its listener. itemListener parses the JSON
 * into recordedVideoArrayList and collects distinct faculty names and titles for the filter
 * dialog. The adapter always displays filteredrecordedVideoArrayList, which UpdateFilterUI refills
 * from the full list and apply_filter rebuilds from it. Between onStart and onStop a local
 * broadcast receiver forwards download progress and completion to the adapter, and lecture notes
 * are cached in app storage before being copied to the public Downloads folder.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.Mivinex.Sysavan.BroadCastReciever_.VideoDownloadStatusBroadcastReceiver;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.VideoProgressListener;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubjectVideo;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetSchoolSessionDashboardTask;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.RecordedSessionVideoAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.AccessExpireDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.FilterDialogForActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.FacultyFilterModel;
import com.Mivinex.india_new_jan_2019.school_at_home.RecordedSchoolAtHomePagerActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.ApplyRecordedFilterListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.CallSubjectWiseFilterData;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonloadLectureNoteListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonwloadLectureNotesTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.Mivinex.india_new_jan_2019.school_at_home.task.WrapContentLinearLayoutManager;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback interfaces so one instance can be handed to the dashboard task, the
 * adapter, the filter dialog and the broadcast receiver. Each of them reports back through the
 * matching method below, so these method names and signatures must keep matching those interfaces.
 */
public class RecordedSessionFragment extends Fragment implements View.OnClickListener, GetResponse, DialogDisplayListener, ApplyRecordedFilterListener, VideoProgressListener, DonloadLectureNoteListener, CallSubjectWiseFilterData {

    /**
     * Action the download-status receiver is registered for in onStart. A sender must broadcast
     * through LocalBroadcastManager with exactly this action string for progress and completion
     * updates to reach the list.
     */
    public static final String BROADCAST_ACTION_VIDEO_DOWNLOAD_STATUS = "com.mivinex.VideoDownloadStatus";
    /**
     * Subject id taken from the arguments. apiCall sends no request unless it is non-empty, every
     * parsed video is stamped with it, and downloadlecture uses it as the prefix of the cache
     * folder name.
     */
    private String subjectId = "";
    /**
     * Chooses which group of PPUConstants ids apiCall sends, which toolbar background and title
     * init applies, and is passed to every adapter and to the filter dialog. It is 0 when the
     * argument is missing.
     */
    private int ModuleMode;
    /**
     * Passed through to the dashboard request and parsed with Integer.parseInt for every video in
     * itemListener. It must therefore hold a decimal integer string by the time a response with
     * videos arrives.
     */
    private String is_custom_rack = "";
    /**
     * Rebuilt by UpdateFilterUI after every list change. It stays null until the first non-empty
     * result, so the progress callbacks and onStart check it before use.
     */
    private RecordedSessionVideoAdapter recordedSessionVideoAdapter;
    private ImageView rl_session_filter_home;
    private RecyclerView rv_recorded_school_home;
    /**
     * Full list parsed from the latest response. The filters only read it and never change it, so
     * resetting the filter can always restore every video from here.
     */
    private ArrayList<SubjectVideo> recordedVideoArrayList;
    /**
     * Request code shared by the permission request in donloadLectureNote and the match in
     * onRequestPermissionsResult. Both places must use the same value for the result to be
     * recognised.
     */
    private final int READ_WRITE_REQUEST_CODE = 2020;
    /**
     * The list instance the adapter holds. It is cleared and refilled in place, and a new adapter
     * is built over it after each refill, so the adapter never sees a different list object.
     */
    private ArrayList<SubjectVideo> filteredrecordedVideoArrayList;
    private TextView txt_no_session;
    private ProgressBar pb_recorded;
    /**
     * Distinct faculty names and distinct titles from the latest non-empty response, in the order
     * first seen. Both are rebuilt on each non-empty response and passed to the filter dialog as
     * its choices.
     */
    private ArrayList<String> faculty_list, title_list;
    /**
     * Created in init and closed in onDestroy. The same instance is given to every adapter, so no
     * adapter may use it after this fragment is destroyed.
     */
    LicenseDbManager licenseDbManager;

    /**
     * A new receiver is created on each onStart and unregistered in onStop, so at most one is
     * registered while the fragment is started.
     */
    private VideoDownloadStatusBroadcastReceiver myReceiver;

    public RecordedSessionFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the three values under the same keys onCreate reads back. The keys must stay identical
     * in both places. If a key is missing, onCreate reads null for a string and 0 for the mode.
     */
    public static RecordedSessionFragment newInstance(String subjectId, int mode_id, String is_custom_rack) {
        Bundle args = new Bundle();
        args.putString("SubjectIdsession", subjectId);
        args.putInt(PPUConstants.ModuleMode, mode_id);
        args.putString("is_custom_rack", is_custom_rack);
        RecordedSessionFragment fragment = new RecordedSessionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance. Without them,
        // subjectId and is_custom_rack keep their empty initial values, ModuleMode stays 0, and
        // apiCall shows the error state because the subject id is empty.
        if (getArguments() != null) {
            subjectId = getArguments().getString("SubjectIdsession");
            ModuleMode = getArguments().getInt(PPUConstants.ModuleMode, 0);
            is_custom_rack = getArguments().getString("is_custom_rack");
        }

        LogEm.e("EM", " RecordedSessionFragment ModuleMode " + ModuleMode);
        LogEm.e("EM", " RecordedSessionFragment subjectId " + subjectId);
        LogEm.e("EM", " RecordedSessionFragment subjectId " + is_custom_rack);
        // The instance is kept across configuration changes, so its fields survive. The view is
        // still rebuilt each time, and onCreateView runs init again, which recreates the lists and
        // repeats the request.
        setRetainInstance(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_recorded_school_at_home, container, false);
        // init binds the views and starts the network request before the view is returned. All the
        // views it touches therefore come from this newly inflated layout.
        init(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The next line casts the host to RecordedSchoolAtHomePagerActivity and passes this
        // fragment to its setActivityListener. Any other host activity makes the cast throw
        // ClassCastException.
        super.onActivityCreated(savedInstanceState);
        ((RecordedSchoolAtHomePagerActivity) requireActivity()).setActivityListener(this);
    }

    /**
     * Binds the views, sets the toolbar title and background for the module mode, chooses a layout
     * manager, creates empty lists and the license DB manager, and then calls apiCall. The lists
     * and the manager must exist before apiCall, because the response handler writes into the
     * lists and the adapter receives the manager.
     */
    private void init(View view) {
        if (view != null) {
            rv_recorded_school_home = view.findViewById(R.id.rv_recorded_school_home);
            RelativeLayout rl_toolbar_actionbar = view.findViewById(R.id.toolbar);
            txt_no_session = view.findViewById(R.id.txt_no_session);
            pb_recorded = view.findViewById(R.id.pb_recorded);
            // Text for the empty state. The same view is shown for an error, for an empty
            // response, and for a filter that matches nothing.
            txt_no_session.setText(Constants.no_recorded_txt);


            TextView tvToolBarTextactionBar = view.findViewById(R.id.tvToolBarTexthome);
            rl_session_filter_home = view.findViewById(R.id.rl_session_filter_home);
            ImageView backBtnactionBar = view.findViewById(R.id.backBtnHome);

            // The filter control is wired here but starts disabled and hidden. itemListener
            // enables it, and UpdateFilterUI(true) makes it visible only when the full list has
            // items, so the dialog is never opened before data has loaded.
            rl_session_filter_home.setOnClickListener(this);
            rl_session_filter_home.setEnabled(false);
            rl_session_filter_home.setVisibility(View.GONE);

            // The back button shares this click listener, but onClick has no case for its id, so
            // clicking it does nothing here.
            backBtnactionBar.setOnClickListener(this);
            rl_toolbar_actionbar.setVisibility(View.GONE);

            // Besides setting the default title, the code turns off change animations on the next
            // line, so per-item updates such as download progress redraw in place instead of
            // cross-fading. requireNonNull throws if the RecyclerView has no item animator.
            tvToolBarTextactionBar.setText(Constants.recorded_classes);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_recorded_school_home.getItemAnimator())).setSupportsChangeAnimations(false);
            // These two mode checks are independent. Foundation mode only changes the background,
            // while bridge course mode changes both the background and the title.
            if (ModuleMode == PPUConstants.FoundationModuleMode) {
                rl_toolbar_actionbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            }
            if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
                rl_toolbar_actionbar.setBackgroundResource(R.drawable.bridge_gradient);
                tvToolBarTextactionBar.setText("Recorded Lectures");
            }
            // Fresh lists on every init. Results from an earlier view of this retained instance
            // are dropped until the new response arrives.
            recordedVideoArrayList = new ArrayList<>();
            filteredrecordedVideoArrayList = new ArrayList<>();
            // Tablets get a two-column grid and phones get a single vertical column. The adapter
            // is the same in both cases.
            if (Device_info.isTablet(getContext())) {
                rv_recorded_school_home.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else {
                rv_recorded_school_home.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            }
            licenseDbManager = new LicenseDbManager(getActivity());
            apiCall();
        }
    }

    /**
     * Runs only one branch per module mode. Each branch requires three non-empty PPUConstants
     * values, shows the progress bar, and starts the dashboard task with this fragment as listener
     * and the subject id and is_custom_rack. Missing ids show the error state and a toast. An
     * empty subject id shows the error state without a toast. With no network there is only a
     * toast, and the views are left as init set them. A mode that matches none of the four
     * constants starts nothing and changes no view.
     */
    private void apiCall() {
        if (Check_Connection.checkingMyNetworkConncetion(requireActivity())) {
            if (this.subjectId != null && !this.subjectId.isEmpty()) {
                if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                    // School-at-home mode reads the school_at_home_ group of school id, section id
                    // and section name.
                    if (PPUConstants.school_at_home_school_id != null && !PPUConstants.school_at_home_school_id.isEmpty()
                            && PPUConstants.school_at_home_section_id != null && !PPUConstants.school_at_home_section_id.isEmpty()
                            && PPUConstants.school_at_home_section_name != null && !PPUConstants.school_at_home_section_name.isEmpty()) {

                        // The progress bar is shown only just before a request starts.
                        // itemListener hides it again, and ErrorUI hides it on the failure paths.
                        pb_recorded.setVisibility(View.VISIBLE);

                        new GetSchoolSessionDashboardTask(getActivity(), PPUConstants.school_at_home_school_id
                                , PPUConstants.school_at_home_section_id, PPUConstants.school_at_home_section_name, this, "record", this.subjectId, is_custom_rack, true).execute();
                    } else {
                        ErrorUI();
                        Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                    // Go-to-school mode uses School_id, Section_id and Student_section as its
                    // three values.
                    if (PPUConstants.School_id != null && !PPUConstants.School_id.isEmpty()
                            && PPUConstants.Section_id != null && !PPUConstants.Section_id.isEmpty()
                            && PPUConstants.Student_section != null && !PPUConstants.Student_section.isEmpty()) {

                        pb_recorded.setVisibility(View.VISIBLE);

                        new GetSchoolSessionDashboardTask(getActivity(), PPUConstants.School_id
                                , PPUConstants.Section_id, PPUConstants.Student_section, this, "record", this.subjectId, is_custom_rack, true).execute();
                    } else {
                        ErrorUI();
                        Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
                    // Foundation mode reads the foundation_ group of school id, section id and
                    // section name.
                    if (PPUConstants.foundation_school_id != null && !PPUConstants.foundation_school_id.isEmpty()
                            && PPUConstants.foundation_section_id != null && !PPUConstants.foundation_section_id.isEmpty()
                            && PPUConstants.foundation_section_name != null && !PPUConstants.foundation_section_name.isEmpty()) {

                        pb_recorded.setVisibility(View.VISIBLE);

                        new GetSchoolSessionDashboardTask(getActivity(), PPUConstants.foundation_school_id
                                , PPUConstants.foundation_section_id, PPUConstants.foundation_section_name, this, "record", this.subjectId, is_custom_rack, true).execute();
                    } else {
                        ErrorUI();
                        Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                } else if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {

                    // Bridge course mode reads the bridge_ group and passes bridge_section_id as
                    // the section id.
                    if (PPUConstants.bridge_school_id != null && !PPUConstants.bridge_school_id.isEmpty()
                            && PPUConstants.bridge_section_name != null && !PPUConstants.bridge_section_name.isEmpty()
                            && PPUConstants.bridge_section_name != null && !PPUConstants.bridge_section_name.isEmpty()) {

                        pb_recorded.setVisibility(View.VISIBLE);

                        new GetSchoolSessionDashboardTask(getActivity(), PPUConstants.bridge_school_id
                                , PPUConstants.bridge_section_id, PPUConstants.bridge_section_name, this, "record", this.subjectId, is_custom_rack, true).execute();

                    } else {
                        ErrorUI();
                        Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                ErrorUI();
            }
        } else {
            // The no-network path only toasts. The progress bar stays hidden and the empty-state
            // text keeps its layout visibility, so the user has to reopen the screen to retry.
            Toast.makeText(getActivity(), Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called back with the dashboard response as a string. The method rebuilds the faculty and
     * title lists, refills recordedVideoArrayList from the first subject entry, and then updates
     * the views whether or not parsing succeeded.
     */
    @Override
    public void itemListener(String response) {
        // A null or empty response skips parsing entirely. The previous lists are kept, and the
        // view update at the end still runs on them.
        if (response != null && !response.isEmpty()) {
            // The faculty and title lists are replaced before parsing. A response without
            // subject_list therefore empties them while leaving the earlier videos in place.
            faculty_list = new ArrayList<>();
            title_list = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                String subject_name = jsonObject.optString("subject_name");
                LogEm.e("EM", "RecordedSessionFragment subject_name " + subject_name);
                // recordedVideoArrayList is cleared only when subject_list is present. Otherwise
                // earlier videos stay and are shown again by the code below.
                if (jsonObject.has("subject_list")) {
                    if (recordedVideoArrayList != null) {
                        recordedVideoArrayList.clear();
                    }
                    JSONArray jsonarr = jsonObject.getJSONArray("subject_list");
                    if (jsonarr != null) {
                        if (jsonarr.length() > 0) {
                            // Only the first entry of subject_list is read. Any later subjects in
                            // the array are ignored.
                            JSONObject jsonsubjectObject = jsonarr.getJSONObject(0);
                            if (jsonsubjectObject != null) {
                                if (jsonsubjectObject.length() > 0) {
                                    if (jsonsubjectObject.has("subject_video")) {
                                        // optJSONArray returns null when subject_video is not an
                                        // array, so such a response yields no videos and ends in
                                        // the empty state.
                                        JSONArray arrayJsonArray = jsonsubjectObject.optJSONArray("subject_video");
                                        if (arrayJsonArray != null && arrayJsonArray.length() > 0) {
                                            for (int i = 0; i < arrayJsonArray.length(); i++) {
                                                // optJSONObject returns null for entries that are
                                                // not objects. Those entries are skipped, so the new
                                                // SubjectVideo built for them is never added.
                                                JSONObject temp = arrayJsonArray.optJSONObject(i);
                                                SubjectVideo video = new SubjectVideo();
                                                if (temp != null) {
                                                    // optString returns "" for missing keys, so
                                                    // unconditional fields like this one become empty
                                                    // strings. Optional fields are set only when
                                                    // present, which keeps the model's own defaults
                                                    // otherwise.
                                                    video.setContainerVideoId(temp.optString("container_video_id"));
                                                    video.setMasterVideoId(temp.optString("master_video_id"));
                                                    if (temp.has("entry_status")) {
                                                        video.setEntry_status(temp.optString("entry_status"));
                                                    }
                                                    if (temp.has("joined_at")) {
                                                        video.setJoined_at(temp.optString("joined_at"));
                                                    }
                                                    video.setVideoId(temp.optString("video_id"));
                                                    // Each title is stored on the video and added to
                                                    // title_list once. The contains check makes the list
                                                    // distinct, and it keeps the order in which titles
                                                    // first appear.
                                                    if (temp.has("title")) {
                                                        video.setTitle(temp.optString("title"));
                                                        if (!title_list.contains(temp.optString("title"))) {
                                                            title_list.add(temp.optString("title"));
                                                        }
                                                    }
                                                    video.setFacultyId(temp.optString("faculty_id"));
                                                    // Faculty names are collected the same way. Empty
                                                    // names may enter faculty_list here, but they are
                                                    // dropped when the dialog models are built.
                                                    if (temp.has("faculty_name")) {
                                                        video.setFacultyName(temp.optString("faculty_name"));
                                                        if (!faculty_list.contains(temp.optString("faculty_name"))) {
                                                            faculty_list.add(temp.optString("faculty_name"));
                                                        }
                                                    }
                                                    video.setLectureDateTime(temp.optString("lecture_date_time"));
                                                    // The date filters split this field, not
                                                    // lecture_date_time. A video without it can never
                                                    // pass any filter that includes a date range.
                                                    if (temp.has("lecture_date_time_ios")) {
                                                        video.setLecture_date_time_ios(temp.optString("lecture_date_time_ios"));
                                                    }

                                                    video.setVideoRating(temp.optString("video_rating"));
                                                    video.setVideoType(temp.optString("video_type"));
                                                    video.setVideoPath(temp.optString("video_path"));
                                                    if (temp.has("pdf_path")) {
                                                        video.setPdfPath(temp.optString("pdf_path"));
                                                    }
                                                    if (temp.has("pdf_path_extension")) {
                                                        video.setPdf_path_extension(temp.optString("pdf_path_extension"));
                                                    }
                                                    video.setWebFilePath(temp.optString("web_file_path"));
                                                    video.setMobFilePath(temp.optString("mob_file_path"));
                                                    video.setTabFilePath(temp.optString("tab_file_path"));
                                                    video.setLanguageId(temp.optString("language_id"));
                                                    video.setLanguageName(temp.optString("language_name"));
                                                    // Subject id and subject name come from the fragment
                                                    // argument and from the top level of the response,
                                                    // not from the video object, so every video in one
                                                    // response shares them.
                                                    video.setSubject_id(subjectId);
                                                    video.setSubject_name(subject_name);
                                                    // Integer.parseInt throws NumberFormatException when
                                                    // is_custom_rack is null or not a decimal integer.
                                                    // That exception is not a JSONException, so the
                                                    // catch below does not handle it.
                                                    video.setIs_custom_rack(Integer.parseInt(is_custom_rack));
                                                    recordedVideoArrayList.add(video);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException stops parsing at the failing element. Videos added before it
                // stay in the list, and the view update below still runs.
                e.printStackTrace();
            }
        }

        // Runs for every callback, including empty and failed responses, so the progress bar never
        // stays visible once a response arrives.
        pb_recorded.setVisibility(View.GONE);
        rl_session_filter_home.setEnabled(true);
        // With at least one video, UpdateFilterUI(true) copies the full list into the displayed
        // list and builds the adapter. Otherwise the empty text replaces the list and the filter
        // control is hidden.
        if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
            UpdateFilterUI(true);
        } else {
            rv_recorded_school_home.setVisibility(View.GONE);
            txt_no_session.setVisibility(View.VISIBLE);
            rl_session_filter_home.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the access-expired dialog only when the flag is true. A false flag does nothing, and
     * the code is passed through unchanged.
     */
    @Override
    public void display_dialog(Boolean falg, int code) {
        if (falg) {
            ShowAccessExpire(code);
        }
    }

    @Override
    public void onStart() {
        // Registration happens on every start and is paired with unregistration in onStop.
        // Download broadcasts sent while the fragment is stopped are not received.
        super.onStart();
        try {
            IntentFilter localIntentFilter = new IntentFilter();
            localIntentFilter.addAction(BROADCAST_ACTION_VIDEO_DOWNLOAD_STATUS);
            // The receiver is given this fragment, which implements VideoProgressListener, so
            // progress and completion arrive through setPercentage and handleVideoDownloadSuccess.
            myReceiver = new VideoDownloadStatusBroadcastReceiver(this);
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(myReceiver, localIntentFilter);
            // Redraws every row when the fragment returns to the foreground, because updates
            // broadcast while it was stopped never reached the adapter.
            if (recordedSessionVideoAdapter != null) {
                recordedSessionVideoAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // The null check covers an onStart that threw before assigning the receiver. Any exception
        // from unregistering is only printed.
        super.onStop();
        try {
            if (myReceiver != null) {
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(myReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the license database helper that init opened. Adapters built by UpdateFilterUI
        // hold the same manager, so they must not be used after this point.
        super.onDestroy();
        try {
            if (licenseDbManager != null) {
                licenseDbManager.closeDatabaseHelper();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public void onClick(View v) {
        // Only the filter control has a case. Any other click registered with this listener, such
        // as the back button, matches nothing and is ignored.
        switch (v.getId()) {
            case R.id.rl_session_filter_home:
                //filter call here
                System.out.println("recordedListtttttttt " + recordedVideoArrayList.size() + "  " + filteredrecordedVideoArrayList.size());

                Bundle bundle5 = new Bundle();
                bundle5.putSerializable("allData", "1");
                try {
                    // The screen height is read from the default display. Any failure while
                    // reading it is only logged, and the dialog is still built.
                    Display display = requireActivity().getWindowManager().getDefaultDisplay();
                    if (display != null) {
                        Point size = new Point();
                        display.getSize(size);
                        int height = size.y;
                        bundle5.putInt("height", height);

                    }
                } catch (Exception e) {
                    LogEm.e("EM ", "SchoolAtHomeSessionList " + e.getMessage());
                }
                // Builds the dialog choices from faculty_list, skipping null and empty names. Each
                // model starts with false, so every faculty begins unselected. A list of two names
                // gives two unselected models.
                ArrayList<FacultyFilterModel> facultyFilterModelArrayList = new ArrayList<>();
                if (faculty_list != null && faculty_list.size() > 0) {
                    for (int i = 0; i < faculty_list.size(); i++) {
                        if (faculty_list.get(i) != null && !faculty_list.get(i).isEmpty()) {
                            facultyFilterModelArrayList.add(new FacultyFilterModel(faculty_list.get(i), false));
                        }
                    }
                }
                // The dialog receives this fragment, which implements ApplyRecordedFilterListener.
                // Choices made in it return through apply_filter or reset_filter, together with
                // the distinct titles and the module mode.
                FilterDialogForActivity filterDialogForActivityForm = new FilterDialogForActivity(getActivity(), this, facultyFilterModelArrayList, title_list, ModuleMode);
                break;
        }
    }

    /**
     * Repeats the steps of the filter click, building faculty models from faculty_list and
     * constructing the filter dialog. It is reached through callSubjectWiseData rather than a view
     * click.
     */
    private void setDataForFilter() {
        System.out.println("recordedListtttttttt " + recordedVideoArrayList.size() + "  " + filteredrecordedVideoArrayList.size());

        Bundle bundle5 = new Bundle();
        bundle5.putSerializable("allData", "1");
        try {
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            if (display != null) {
                Point size = new Point();
                display.getSize(size);
                int height = size.y;
                bundle5.putInt("height", height);

            }
        } catch (Exception e) {
            LogEm.e("EM ", "SchoolAtHomeSessionList " + e.getMessage());
        }
        ArrayList<FacultyFilterModel> facultyFilterModelArrayList = new ArrayList<>();
        if (faculty_list != null && faculty_list.size() > 0) {
            for (int i = 0; i < faculty_list.size(); i++) {
                if (faculty_list.get(i) != null && !faculty_list.get(i).isEmpty()) {
                    facultyFilterModelArrayList.add(new FacultyFilterModel(faculty_list.get(i), false));
                }
            }
        }
        FilterDialogForActivity filterDialogForActivity = new FilterDialogForActivity(getActivity(), this, facultyFilterModelArrayList, title_list, ModuleMode);
    }

    /**
     * Shows a non-cancelable access-expired dialog for the given code. A true status from its
     * callback opens Buy_Pager with slide animations, and a false status just closes it.
     */
    private void ShowAccessExpire(int code) {
        AccessExpireDialog dialog = new AccessExpireDialog(code, status -> {
            if (status) {
                startActivity(new Intent(getActivity(), Buy_Pager.class));
                requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }

        });
        dialog.setCancelable(false);
        dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Rebuilds filteredrecordedVideoArrayList from the full list using only the criteria the user
     * set, combined with AND. The combination is turned into a key string, and each case tests
     * exactly those criteria for every video.
     */
    @Override
    public void apply_filter(ArrayList<String> facultylist, ArrayList<String> attendance_list, String dates, String Enddate, String titletext) {
        LogEm.e("EM", "RecordedSchoolAtHome startDate " + dates);
        LogEm.e("EM", "RecordedSchoolAtHome Enddate " + Enddate);
        LogEm.e("EM", "RecordedSchoolAtHome titletext " + titletext);
        LogEm.e("EM", "RecordedSchoolAtHome size " + recordedVideoArrayList.size());
        LogEm.e("EM", "RecordedSchoolAtHome size faculty " + facultylist.size());
        LogEm.e("EM", "RecordedSchoolAtHome size attendence " + attendance_list.size());
        // The displayed list is emptied first, so no results from an earlier filter can survive
        // into the new result.
        filteredrecordedVideoArrayList.clear();

        // Build the filter key: 1 = faculty, 2 = attendance, 3 = date range, 4 = title
        String implement_filter_case = "";
        // Digits are appended in the fixed order 1, 2, 3, 4, so each key is ascending. Faculty
        // plus title gives "14", and attendance plus date plus title gives "234". A date range
        // counts only when both ends are non-empty. The fifteen possible keys each have a case
        // below.
        if (facultylist != null && facultylist.size() > 0) {
            implement_filter_case = implement_filter_case + "1";
        }
        if (attendance_list != null && attendance_list.size() > 0) {
            implement_filter_case = implement_filter_case + "2";
        }
        if (dates != null && !dates.isEmpty() && Enddate != null && !Enddate.isEmpty()) {
            implement_filter_case = implement_filter_case + "3";
        }
        if (titletext != null && !titletext.isEmpty()) {
            implement_filter_case = implement_filter_case + "4";
        }
        LogEm.e("EM", "ImplemetFilter case " + implement_filter_case);
        boolean is_any_filter_applied = false;
        // The key is never null here. An empty key means no criteria were set and leads to the
        // else branch, which restores the full list.
        if (implement_filter_case != null && !implement_filter_case.isEmpty()) {
            is_any_filter_applied = true;
            switch (implement_filter_case) {
                // Faculty only. A video matches when its non-empty faculty name equals one of the
                // selected names exactly, because ArrayList.contains uses equals and is
                // case-sensitive. Videos with no faculty name never match.
                case "1":
                    filteredrecordedVideoArrayList.clear();
                    LogEm.e("EM", "Teacher Filter called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        if (facultylist != null && facultylist.size() > 0) {
                            for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                                if (recordedVideoArrayList.get(j).getFacultyName() != null &&
                                        !recordedVideoArrayList.get(j).getFacultyName().isEmpty()) {
                                    if (facultylist.contains(recordedVideoArrayList.get(j).getFacultyName())) {
                                        LogEm.e("EM", "TeacherFilter contain in list " + recordedVideoArrayList.get(j).getFacultyName());
                                        filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Attendance only. An entry_status of "2" counts as Present, and any other
                // non-empty value, for example "1", counts as Absent. The video is kept when that
                // word is in the selected list. Videos with a null or empty status never match.
                case "2":
                    filteredrecordedVideoArrayList.clear();
                    LogEm.e("EM", "Attendence Filter called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        if (attendance_list != null && attendance_list.size() > 0) {
                            for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                                if (recordedVideoArrayList.get(j).getEntry_status() != null &&
                                        !recordedVideoArrayList.get(j).getEntry_status().isEmpty()) {
                                    String attendence_status = "";
                                    if (recordedVideoArrayList.get(j).getEntry_status().equalsIgnoreCase("2")) {
                                        attendence_status = "Present";
                                    } else {
                                        attendence_status = "Absent";
                                    }
                                    if (attendance_list.contains(attendence_status)) {
                                        LogEm.e("EM", "Attendence contain in list " + attendence_status);
                                        filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Date range only. For videos whose lecture_date_time_ios contains a space, the
                // text before the first space is passed to DateUtility.DateInRange with the chosen
                // start and end. Videos without a space in that field are skipped.
                case "3":
                    filteredrecordedVideoArrayList.clear();
                    LogEm.e("EM", "Date Range Filter called ");
                    LogEm.e("EM", "Date Range Filter startDate " + dates);
                    LogEm.e("EM", "Date Range Filter Enddate " + Enddate);

                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getLecture_date_time_ios() != null &&
                                    recordedVideoArrayList.get(j).getLecture_date_time_ios().contains(" ")) {
                                String date = recordedVideoArrayList.get(j).getLecture_date_time_ios();
                                String[] staus_arr = date.split(" ");
                                if (staus_arr != null && staus_arr.length > 0) {
                                    String selected_date = staus_arr[0];
                                    LogEm.d("EM", "Attendence Filter Selected date " + selected_date);
                                    if (DateUtility.DateInRange(selected_date, dates, Enddate)) {
                                        LogEm.e("EM", "Attendence Filter Added date " + selected_date);
                                        filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Title only. The whole title must equal the typed text, ignoring case. Typing
                // "algebra" matches a title "Algebra" but not "Algebra Part 1", because no
                // substring matching is done.
                case "4":
                    filteredrecordedVideoArrayList.clear();
                    LogEm.e("EM", "Title Filter called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getTitle() != null &&
                                    !recordedVideoArrayList.get(j).getTitle().isEmpty()) {
                                if (titletext != null && !titletext.isEmpty()) {
                                    if (recordedVideoArrayList.get(j).getTitle().equalsIgnoreCase(titletext)) {
                                        filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                    }

                                }
                            }
                        }
                    }
                    break;
                // Faculty and attendance. The video needs a non-empty faculty name and status, and
                // both must be in the selected lists. The status follows the same "2" means
                // Present mapping.
                case "12":
                    filteredrecordedVideoArrayList.clear();
                    LogEm.e("EM", "Teacher + Attendence Filter called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (facultylist != null && facultylist.size() > 0
                                    && recordedVideoArrayList.get(j).getFacultyName() != null &&
                                    !recordedVideoArrayList.get(j).getFacultyName().isEmpty()
                                    && recordedVideoArrayList.get(j).getEntry_status() != null
                                    && !recordedVideoArrayList.get(j).getEntry_status().isEmpty()) {
                                if (attendance_list != null && attendance_list.size() > 0) {
                                    String attendence_status = "";
                                    if (recordedVideoArrayList.get(j).getEntry_status().equalsIgnoreCase("2")) {
                                        attendence_status = "Present";
                                    } else {
                                        attendence_status = "Absent";
                                    }

                                    if (facultylist.contains(recordedVideoArrayList.get(j).getFacultyName())
                                            && attendance_list.contains(attendence_status)) {
                                        filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                    }
                                }
                            }

                        }
                    }
                    break;
                // Faculty and date range. Only videos with a spaced lecture_date_time_ios and a
                // non-empty faculty name are tested, and both the range check and the faculty
                // check must pass.
                case "13":
                    filteredrecordedVideoArrayList.clear();
                    LogEm.e("EM", "Teacher + Range called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getLecture_date_time_ios() != null
                                    && recordedVideoArrayList.get(j).getLecture_date_time_ios().contains(" ")) {
                                if (facultylist != null && facultylist.size() > 0
                                        && recordedVideoArrayList.get(j).getFacultyName() != null
                                        && !recordedVideoArrayList.get(j).getFacultyName().isEmpty()) {
                                    String date = recordedVideoArrayList.get(j).getLecture_date_time_ios();
                                    String[] staus_arr = date.split(" ");
                                    if (staus_arr != null && staus_arr.length > 0) {
                                        String selected_date = staus_arr[0];
                                        LogEm.d("EM", "Attendence Filter Selected date " + selected_date);
                                        if (DateUtility.DateInRange(selected_date, dates, Enddate)
                                                && facultylist.contains(recordedVideoArrayList.get(j).getFacultyName())) {
                                            LogEm.e("EM", "Attendence Filter Added date " + selected_date);
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                        }
                                    }
                                }


                            }

                        }
                    }
                    break;
                // Faculty and title. The video needs a non-empty faculty name and title. The name
                // must be selected, and the title must equal the typed text, ignoring case.
                case "14":
                    LogEm.e("EM", "Faculty + title Filter called ");
                    filteredrecordedVideoArrayList.clear();
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {

                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (facultylist != null && facultylist.size() > 0
                                    && recordedVideoArrayList.get(j).getFacultyName() != null &&
                                    !recordedVideoArrayList.get(j).getFacultyName().isEmpty()) {
                                if (recordedVideoArrayList.get(j).getTitle() != null
                                        && !recordedVideoArrayList.get(j).getTitle().isEmpty()) {
                                    if (titletext != null && !titletext.isEmpty()) {
                                        if (facultylist.contains(recordedVideoArrayList.get(j).getFacultyName())
                                                && recordedVideoArrayList.get(j).getTitle().equalsIgnoreCase(titletext)) {
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                        }

                                    }
                                }

                            }

                        }
                    }
                    break;
                // Attendance and date range. The video needs a spaced date value and a non-empty
                // status. Its Present or Absent word must be selected, and its date part must fall
                // within the range.
                case "23":
                    filteredrecordedVideoArrayList.clear();
                    LogEm.e("EM", "Attendence + Range Filter called ");
                    LogEm.d("EM", "Attendence Filter Selected start date " + dates);
                    LogEm.d("EM", "Attendence Filter Selected end date " + Enddate);

                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getLecture_date_time_ios() != null
                                    && recordedVideoArrayList.get(j).getLecture_date_time_ios().contains(" ")
                                    && recordedVideoArrayList.get(j).getEntry_status() != null
                                    && !recordedVideoArrayList.get(j).getEntry_status().isEmpty()) {
                                if (attendance_list != null && attendance_list.size() > 0) {
                                    String attendence_status = "";
                                    if (recordedVideoArrayList.get(j).getEntry_status().equalsIgnoreCase("2")) {
                                        attendence_status = "Present";
                                    } else {
                                        attendence_status = "Absent";
                                    }
                                    String date = recordedVideoArrayList.get(j).getLecture_date_time_ios();
                                    String[] staus_arr = date.split(" ");
                                    if (staus_arr != null && staus_arr.length > 0) {
                                        String selected_date = staus_arr[0];
                                        LogEm.d("EM", "Attendence Filter Selected date " + selected_date);
                                        if (DateUtility.DateInRange(selected_date, dates, Enddate)
                                                && attendance_list.contains(attendence_status)) {
                                            LogEm.e("EM", "Attendence Filter Added date " + selected_date);
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                        }
                                    }
                                }

                            }

                        }
                    }
                    break;
                // Attendance and title. The video needs a non-empty status and title. The
                // attendance word must be selected, and the title must match the typed text,
                // ignoring case.
                case "24":
                    LogEm.e("EM", "Attendence + title Filter called ");
                    filteredrecordedVideoArrayList.clear();
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getEntry_status() != null &&
                                    !recordedVideoArrayList.get(j).getEntry_status().isEmpty()) {
                                if (attendance_list != null && attendance_list.size() > 0) {
                                    if (recordedVideoArrayList.get(j).getTitle() != null &&
                                            !recordedVideoArrayList.get(j).getTitle().isEmpty()) {
                                        if (titletext != null && !titletext.isEmpty()) {
                                            String attendence_status = "";
                                            if (recordedVideoArrayList.get(j).getEntry_status().equalsIgnoreCase("2")) {
                                                attendence_status = "Present";
                                            } else {
                                                attendence_status = "Absent";
                                            }
                                            if (attendance_list.contains(attendence_status)
                                                    && recordedVideoArrayList.get(j).getTitle().equalsIgnoreCase(titletext)) {
                                                filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Date range and title. The video needs a spaced date value and a non-empty title.
                // The date part must be within the range, and the title must equal the typed text,
                // ignoring case.
                case "34":
                    LogEm.e("EM", "Range + title Filter called ");
                    filteredrecordedVideoArrayList.clear();
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getLecture_date_time_ios() != null
                                    && recordedVideoArrayList.get(j).getLecture_date_time_ios().contains(" ")) {
                                if (recordedVideoArrayList.get(j).getTitle() != null &&
                                        !recordedVideoArrayList.get(j).getTitle().isEmpty()) {
                                    if (titletext != null && !titletext.isEmpty()) {
                                        String date = recordedVideoArrayList.get(j).getLecture_date_time_ios();
                                        String[] staus_arr = date.split(" ");
                                        if (staus_arr != null && staus_arr.length > 0) {
                                            String selected_date = staus_arr[0];
                                            LogEm.d("EM", "ALL Selected date " + selected_date);
                                            if (DateUtility.DateInRange(selected_date, dates, Enddate)
                                                    && recordedVideoArrayList.get(j).getTitle().equalsIgnoreCase(titletext)) {
                                                LogEm.e("EM", "ALL Added date " + selected_date);
                                                filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                            }
                                        }
                                    }
                                }


                            }

                        }
                    }
                    break;
                // Faculty, attendance and date range. All three fields must be present on the
                // video, and all three checks must pass before it is added.
                case "123":
                    LogEm.e("EM", "Teacher + Attendence+ Range  Filter called ");
                    filteredrecordedVideoArrayList.clear();

                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getLecture_date_time_ios() != null
                                    && recordedVideoArrayList.get(j).getLecture_date_time_ios().contains(" ")) {
                                if (facultylist != null && facultylist.size() > 0
                                        && recordedVideoArrayList.get(j).getFacultyName() != null &&
                                        !recordedVideoArrayList.get(j).getFacultyName().isEmpty()
                                        && recordedVideoArrayList.get(j).getEntry_status() != null
                                        && !recordedVideoArrayList.get(j).getEntry_status().isEmpty()) {
                                    if (attendance_list != null && attendance_list.size() > 0) {
                                        String attendence_status = "";
                                        if (recordedVideoArrayList.get(j).getEntry_status().equalsIgnoreCase("2")) {
                                            attendence_status = "Present";
                                        } else {
                                            attendence_status = "Absent";
                                        }
                                        String date = recordedVideoArrayList.get(j).getLecture_date_time_ios();
                                        String[] staus_arr = date.split(" ");
                                        if (staus_arr != null && staus_arr.length > 0) {
                                            String selected_date = staus_arr[0];
                                            LogEm.d("EM", "Attendence Filter Selected date " + selected_date);
                                            if (DateUtility.DateInRange(selected_date, dates, Enddate)
                                                    && facultylist.contains(recordedVideoArrayList.get(j).getFacultyName())
                                                    && attendance_list.contains(attendence_status)) {
                                                LogEm.e("EM", "Attendence Filter Added date " + selected_date);
                                                filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Faculty, attendance and title. The name must be selected, the Present or Absent
                // word must be selected, and the title must equal the typed text, ignoring case.
                case "124":
                    LogEm.e("EM", "Faculty  + Atendence + title called ");
                    filteredrecordedVideoArrayList.clear();
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (facultylist != null && facultylist.size() > 0
                                    && recordedVideoArrayList.get(j).getFacultyName() != null &&
                                    !recordedVideoArrayList.get(j).getFacultyName().isEmpty()
                                    && recordedVideoArrayList.get(j).getEntry_status() != null
                                    && !recordedVideoArrayList.get(j).getEntry_status().isEmpty()) {
                                if (attendance_list != null && attendance_list.size() > 0) {
                                    if (recordedVideoArrayList.get(j).getTitle() != null &&
                                            !recordedVideoArrayList.get(j).getTitle().isEmpty()) {
                                        if (titletext != null && !titletext.isEmpty()) {
                                            String attendence_status = "";
                                            if (recordedVideoArrayList.get(j).getEntry_status().equalsIgnoreCase("2")) {
                                                attendence_status = "Present";
                                            } else {
                                                attendence_status = "Absent";
                                            }
                                            if (facultylist.contains(recordedVideoArrayList.get(j).getFacultyName())
                                                    && attendance_list.contains(attendence_status)
                                                    && recordedVideoArrayList.get(j).getTitle().equalsIgnoreCase(titletext)) {
                                                filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Faculty, date range and title. The video needs a spaced date value, a non-empty
                // faculty name and a non-empty title, and all three checks must pass.
                case "134":
                    LogEm.e("EM", "Faculty  + Range + title called ");
                    filteredrecordedVideoArrayList.clear();
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getLecture_date_time_ios() != null
                                    && recordedVideoArrayList.get(j).getLecture_date_time_ios().contains(" ")) {
                                if (facultylist != null && facultylist.size() > 0
                                        && recordedVideoArrayList.get(j).getFacultyName() != null &&
                                        !recordedVideoArrayList.get(j).getFacultyName().isEmpty()) {
                                    if (recordedVideoArrayList.get(j).getTitle() != null &&
                                            !recordedVideoArrayList.get(j).getTitle().isEmpty()) {
                                        if (titletext != null && !titletext.isEmpty()) {
                                            String date = recordedVideoArrayList.get(j).getLecture_date_time_ios();
                                            String[] staus_arr = date.split(" ");
                                            if (staus_arr != null && staus_arr.length > 0) {
                                                String selected_date = staus_arr[0];
                                                LogEm.d("EM", "ALL Selected date " + selected_date);
                                                if (DateUtility.DateInRange(selected_date, dates, Enddate)
                                                        && facultylist.contains(recordedVideoArrayList.get(j).getFacultyName())
                                                        && recordedVideoArrayList.get(j).getTitle().equalsIgnoreCase(titletext)) {
                                                    LogEm.e("EM", "ALL Added date " + selected_date);
                                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Attendance, date range and title. The video needs a spaced date value, a
                // non-empty status and a non-empty title, and all three checks must pass.
                case "234":
                    LogEm.e("EM", "Attendence  + Range + title  called ");
                    filteredrecordedVideoArrayList.clear();
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getLecture_date_time_ios() != null
                                    && recordedVideoArrayList.get(j).getLecture_date_time_ios().contains(" ")
                                    && recordedVideoArrayList.get(j).getEntry_status() != null
                                    && !recordedVideoArrayList.get(j).getEntry_status().isEmpty()) {
                                if (attendance_list != null && attendance_list.size() > 0) {
                                    if (recordedVideoArrayList.get(j).getTitle() != null &&
                                            !recordedVideoArrayList.get(j).getTitle().isEmpty()) {
                                        if (titletext != null && !titletext.isEmpty()) {
                                            String attendence_status = "";
                                            if (recordedVideoArrayList.get(j).getEntry_status().equalsIgnoreCase("2")) {
                                                attendence_status = "Present";
                                            } else {
                                                attendence_status = "Absent";
                                            }
                                            String date = recordedVideoArrayList.get(j).getLecture_date_time_ios();
                                            String[] staus_arr = date.split(" ");
                                            if (staus_arr != null && staus_arr.length > 0) {
                                                String selected_date = staus_arr[0];
                                                LogEm.d("EM", "Attendence  + Range + title " + selected_date);
                                                if (DateUtility.DateInRange(selected_date, dates, Enddate)
                                                        && attendance_list.contains(attendence_status)
                                                        && recordedVideoArrayList.get(j).getTitle().equalsIgnoreCase(titletext)) {
                                                    LogEm.e("EM", "Attendence  + Range + title Added date " + selected_date);
                                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                        }
                    }
                    break;
                // All four criteria together. A video is added only when its date part is in
                // range, its faculty is selected, its attendance word is selected and its title
                // equals the typed text, ignoring case.
                case "1234":
                    filteredrecordedVideoArrayList.clear();
                    LogEm.e("EM", "ALL Filter called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        for (int j = 0; j < recordedVideoArrayList.size(); j++) {
                            if (recordedVideoArrayList.get(j).getLecture_date_time_ios() != null
                                    && recordedVideoArrayList.get(j).getLecture_date_time_ios().contains(" ")) {
                                if (facultylist != null && facultylist.size() > 0
                                        && recordedVideoArrayList.get(j).getFacultyName() != null &&
                                        !recordedVideoArrayList.get(j).getFacultyName().isEmpty()
                                        && recordedVideoArrayList.get(j).getEntry_status() != null
                                        && !recordedVideoArrayList.get(j).getEntry_status().isEmpty()) {
                                    if (attendance_list != null && attendance_list.size() > 0) {
                                        if (recordedVideoArrayList.get(j).getTitle() != null &&
                                                !recordedVideoArrayList.get(j).getTitle().isEmpty()) {
                                            if (titletext != null && !titletext.isEmpty()) {
                                                String attendence_status = "";
                                                if (recordedVideoArrayList.get(j).getEntry_status().equalsIgnoreCase("2")) {
                                                    attendence_status = "Present";
                                                } else {
                                                    attendence_status = "Absent";
                                                }
                                                String date = recordedVideoArrayList.get(j).getLecture_date_time_ios();
                                                String[] staus_arr = date.split(" ");
                                                if (staus_arr != null && staus_arr.length > 0) {
                                                    String selected_date = staus_arr[0];
                                                    LogEm.d("EM", "ALL Selected date " + selected_date);
                                                    if (DateUtility.DateInRange(selected_date, dates, Enddate)
                                                            && facultylist.contains(recordedVideoArrayList.get(j).getFacultyName())
                                                            && attendance_list.contains(attendence_status)
                                                            && recordedVideoArrayList.get(j).getTitle().equalsIgnoreCase(titletext)) {
                                                        LogEm.e("EM", "ALL Added date " + selected_date);
                                                        filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(j));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // A key outside the listed combinations counts as no filter. No toast appears, and
                // the view is left as it was after the clear above.
                default:
                    is_any_filter_applied = false;
                    break;
            }
        } else {
            // With no criteria, the full list is copied back into the displayed list and a new
            // adapter is built. No success toast is shown.
            is_any_filter_applied = false;
            UpdateFilterUI(true);
        }
        // After any matched key, the toast is shown and UpdateFilterUI(false) displays the
        // filtered list, or the empty text when nothing matched. The filter control stays visible
        // so the criteria can be changed.
        if (is_any_filter_applied) {
            Toast.makeText(getActivity(), "Filter applied successfully", Toast.LENGTH_SHORT).show();
            UpdateFilterUI(false);
        }


    }


    /**
     * Clears the filter by restoring every parsed video. If nothing was parsed, the empty state is
     * shown and the filter control is hidden.
     */
    @Override
    public void reset_filter() {
        UpdateFilterUI(true);
    }

    /**
     * With fallback true, the method copies the full list into the displayed list and builds a new
     * adapter, or shows the empty state and hides the filter control when there is no data. With
     * false, it shows whatever apply_filter left in the displayed list and leaves the filter
     * control alone. In both cases a new adapter replaces the old one, which is why progress
     * callbacks re-check it.
     */
    private void UpdateFilterUI(boolean fallback) {
        LogEm.d("EM", "UpdateFilterUI  called reset" + fallback);

        if (fallback) {
            if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                // Clearing before addAll keeps the displayed list an exact copy of the full list.
                // Without it, videos would be duplicated when this runs after an earlier fill.
                filteredrecordedVideoArrayList.clear();
                filteredrecordedVideoArrayList.addAll(recordedVideoArrayList);
                rv_recorded_school_home.setVisibility(View.VISIBLE);
                rl_session_filter_home.setVisibility(View.VISIBLE);
                txt_no_session.setVisibility(View.GONE);
                recordedSessionVideoAdapter = new RecordedSessionVideoAdapter(getActivity(), filteredrecordedVideoArrayList, ModuleMode, licenseDbManager, this, this);
                rv_recorded_school_home.setAdapter(recordedSessionVideoAdapter);
            } else {
                rv_recorded_school_home.setVisibility(View.GONE);
                txt_no_session.setVisibility(View.VISIBLE);
                rl_session_filter_home.setVisibility(View.GONE);
            }
        } else {
            if (filteredrecordedVideoArrayList != null && filteredrecordedVideoArrayList.size() > 0) {
                rv_recorded_school_home.setVisibility(View.VISIBLE);
                txt_no_session.setVisibility(View.GONE);
                recordedSessionVideoAdapter = new RecordedSessionVideoAdapter(getActivity(), filteredrecordedVideoArrayList, ModuleMode, licenseDbManager, this, this);
                rv_recorded_school_home.setAdapter(recordedSessionVideoAdapter);
            } else {
                rv_recorded_school_home.setVisibility(View.GONE);
                txt_no_session.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The file name is the last segment of mobpath. For example, mobpath "notes/ch1.pdf" with
     * subjectId "7" and lecture_id "12" is looked for at filesDir/7_12/ch1.pdf. A cached file is
     * copied to Downloads/SchoolErp and opened with file_name as its title. Otherwise the file is
     * downloaded first and the same copy and open follow.
     */
    private void downloadlecture(String mobpath, String lecture_id, String file_name) {
        if (mobpath != null && !mobpath.isEmpty()) {
            String arr[] = mobpath.split("/");
            String filename = arr[arr.length - 1];
            String sub_lec = subjectId + "_" + lecture_id;
            String path = requireActivity().getFilesDir().getPath() + File.separator + sub_lec;
            String lecturePath = path + File.separator + filename;
            FileUtil http = new FileUtil();
            boolean flag = http.isFileExits(lecturePath);
            if (flag) {
                LogEm.e("EM", "RecordedSchoolAtHomeActivity File Exits");
                // copyFile returns the destination path that openDownlodedFile then opens. The
                // copy goes to the shared public Downloads folder rather than app storage, which
                // is why storage permissions are requested first.
                String file_dest = new FileUtil().copyFile(lecturePath, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp", filename);
                LogEm.e("EM", "RecordedSchoolAtHomeActivity File path " + file_dest);
                new FileUtil().openDownlodedFile(getActivity(), file_dest, file_name);
            } else {
                LogEm.e("EM", "RecordedSchoolAtHomeActivity File Not Exits");
                // The download task runs with mobpath and calls back with the local path it
                // produced. A null or empty path skips the copy and open, and no message is shown
                // to the user.
                new DonwloadLectureNotesTask(getActivity(), subjectId, lecture_id, downloadedPath -> {
                    if (downloadedPath != null && !downloadedPath.isEmpty()) {
                        LogEm.e("EM", "lecture path " + downloadedPath);

                        String file_dest = new FileUtil().copyFile(downloadedPath, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp", filename);
                        LogEm.e("EM", "RecordedSchoolAtHomeActivity File path " + file_dest);
                        new FileUtil().openDownlodedFile(getActivity(), file_dest, file_name);
                    }
                }).execute((mobpath));
            }
        } else {
            // An empty or null mobpath only toasts. Nothing is downloaded or opened.
            Toast.makeText(getActivity(), Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles only READ_WRITE_REQUEST_CODE and checks just the first result, which is the write
     * permission as requested. A grant is only logged and the download is not restarted here,
     * while a denial shows a long toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case READ_WRITE_REQUEST_CODE:
                try {
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        LogEm.e("EM", "RecordedSchool Permission granted");
                    } else {
                        Toast.makeText(getActivity(), Constants.storage_permission_requires,
                                Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    LogEm.e("EM", "RecordedSchool " + e.getMessage());

                }
                break;
        }


    }

    /**
     * Forwards a download percentage for a video id to the current adapter. Before the first list
     * is built the adapter is null and the update is dropped, and any exception is logged.
     */
    @Override
    public void setPercentage(String id, int perCent) {
        try {
            if (recordedSessionVideoAdapter != null) {
                recordedSessionVideoAdapter.setPercentage(id, perCent);

            }
        } catch (Exception ex) {
            LogEm.e("EM ", ex.getMessage());
        }
    }

    /**
     * Forwards download completion for a video id to the current adapter in the same way. Updates
     * that arrive before an adapter exists are lost.
     */
    @Override
    public void handleVideoDownloadSuccess(String downloadedVideoId) {
        try {
            if (recordedSessionVideoAdapter != null) {
                recordedSessionVideoAdapter.handleVideoDownloadSuccess(downloadedVideoId);

            }
        } catch (Exception ex) {
            LogEm.e("EM ", ex.getMessage());
        }
    }

    /**
     * With a non-empty path, storage permissions are requested only when both read and write are
     * denied. If either one is granted, downloadlecture runs at once with the title as the file
     * name to show. An empty path toasts "Invalid Url".
     */
    @Override
    public void donloadLectureNote(String file_path, String title, String key_value, String lecture_id, String extra) {
        if (file_path != null && !file_path.isEmpty()) {
            if (ActivityCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        READ_WRITE_REQUEST_CODE
                );
            } else {
                downloadlecture(file_path, lecture_id, title);
            }
        } else {
            Toast.makeText(getActivity(), "Invalid Url", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called through CallSubjectWiseFilterData to rebuild the filter dialog from the current
     * faculty and title lists, the same way a click on the filter control does.
     */
    @Override
    public void callSubjectWiseData() {
        setDataForFilter();
    }

    /**
     * Hides the progress bar and the list and shows the empty-state text. It does not touch the
     * filter control, which init left hidden and disabled.
     */
    private void ErrorUI() {
        pb_recorded.setVisibility(View.GONE);
        rv_recorded_school_home.setVisibility(View.GONE);
        txt_no_session.setVisibility(View.VISIBLE);

    }

}
