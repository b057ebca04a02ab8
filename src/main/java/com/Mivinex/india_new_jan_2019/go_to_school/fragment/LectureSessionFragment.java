/*
 * Loads the lecture notes for one subject, shows them in a list, and lets the user open each
 * note's file. newInstance stores the arguments, onCreate reads them and creates both lists, and
 * onCreateView starts GetLectureNoteTask with this fragment as its callback. itemListener turns
 * the JSON reply into one flat list of LectureNoteModel and hands a copy to a new
 * LectureNotesAdapter through setValueToAdapter. filter rebuilds the shown list from the full list
 * by date. The adapter calls back into donloadLectureNote, which copies a cached or newly
 * downloaded file into the public Downloads/SchoolErp folder and opens it.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.sma.task.GetDownloadedPath;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.LectureNotesAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.LectureNoteFileModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.LectureNoteModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetLectureNoteTask;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonloadLectureNoteListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonwloadLectureNotesTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the fetch result through itemListener as a GetResponse, and download requests through
 * donloadLectureNote as a DonloadLectureNoteListener; both adapters built here get this fragment
 * as that listener.
 */
public class LectureSessionFragment extends Fragment implements GetResponse, DonloadLectureNoteListener {

    /**
     * Starts as an empty string, but becomes null if arguments exist without the
     * "SubjectIdsession" key, so onCreateView checks for both null and empty.
     */
    private String subjectId = "";
    private boolean is_school_at_home;
    /**
     * Passed unchanged to GetLectureNoteTask; it stays null when no arguments were set.
     */
    private String is_custom_rack;
    private LinearLayout li_no_session;
    private RecyclerView live_session_recycler;
    private ProgressBar pb_weekly;
    private LectureNotesAdapter lectureNotesAdapter;
    /**
     * lectureNoteModels holds every lecture parsed from the last reply, while
     * filteredlectureNoteModels holds what the current adapter shows.
     */
    private ArrayList<LectureNoteModel> lectureNoteModels, filteredlectureNoteModels;

    /**
     * Sent with the storage permission request and matched again in onRequestPermissionsResult to
     * recognise the reply.
     */
    private final int READ_WRITE_REQUEST_CODE = 2024;

    public LectureSessionFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle keys written here must match the keys read back in onCreate, or the fragment
     * opens with default values.
     */
    public static LectureSessionFragment newInstance(String subjectId, boolean is_school_at_home, String is_custom_rack) {
        LectureSessionFragment fragment = new LectureSessionFragment();
        Bundle args = new Bundle();
        args.putString("SubjectIdsession", subjectId);
        args.putBoolean("is_school_at_home", is_school_at_home);
        args.putString("is_custom_rack", is_custom_rack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor, and then the
        // fields keep their defaults: subjectId "", the flag false, the rack null.
        if (getArguments() != null) {
            subjectId = getArguments().getString("SubjectIdsession");
            is_school_at_home = getArguments().getBoolean("is_school_at_home", false);
            is_custom_rack = getArguments().getString("is_custom_rack");
        }

        // Both lists are created here so that filter and setValueToAdapter see an empty list, not
        // null, before any reply has arrived.
        lectureNoteModels = new ArrayList<>();
        filteredlectureNoteModels = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lecture_list, container, false);

        li_no_session = view.findViewById(R.id.li_no_leture);
        TextView no_session_leture = view.findViewById(R.id.no_session_leture);
        no_session_leture.setText("No data available");
        live_session_recycler = view.findViewById(R.id.live_session_lecture);
        pb_weekly = view.findViewById(R.id.pb_weekly);
        live_session_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        live_session_recycler.setNestedScrollingEnabled(false);

        // Only a non-empty subject id starts a fetch; otherwise the empty-state view shows at once
        // and no task runs.
        if (subjectId != null && !subjectId.isEmpty()) {
            pb_weekly.setVisibility(View.VISIBLE);
            // The progress bar stays visible until itemListener hides it, which it does on each of
            // its exit paths.
            new GetLectureNoteTask(getActivity(), PPUConstants.School_id, PPUConstants.Section_id, PPUConstants.Student_section, this, subjectId, is_custom_rack).execute();
        } else {
            li_no_session.setVisibility(View.VISIBLE);
            live_session_recycler.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void itemListener(String result) {
        if (result != null && !result.isEmpty()) {
            // A fresh list is made so a second reply replaces the earlier lectures instead of
            // adding to them.
            lectureNoteModels = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String subject_id = jsonObject.optString("subject_id");
                String subject_name = jsonObject.optString("subject_name");
                String color = jsonObject.optString("color");
                if (jsonObject.has("subject_list")) {
                    JSONArray subject_list = jsonObject.optJSONArray("subject_list");
                    if (subject_list != null && subject_list.length() > 0) {
                        for (int i = 0; i < subject_list.length(); i++) {
                            JSONObject lectures = subject_list.optJSONObject(i);
                            if (lectures != null && lectures.length() > 0) {
                                JSONArray subject_video = lectures.optJSONArray("subject_video");
                                if (subject_video != null && subject_video.length() > 0) {
                                    for (int j = 0; j < subject_video.length(); j++) {
                                        // If an entry is not a JSON object, video is null, and the
                                        // exception from the next calls is handled by the catch
                                        // below, which then shows the empty state for the whole
                                        // reply.
                                        JSONObject video = subject_video.optJSONObject(j);
                                        LectureNoteModel lectureNoteModel = new LectureNoteModel();
                                        lectureNoteModel.setMaster_video_id(video.optString("master_video_id"));
                                        lectureNoteModel.setContainer_video_id(video.optString("container_video_id"));
                                        lectureNoteModel.setVideo_id(video.optString("video_id"));
                                        lectureNoteModel.setTitle(video.optString("title"));
                                        lectureNoteModel.setFaculty_id(video.optString("faculty_id"));
                                        lectureNoteModel.setFaculty_name(video.optString("faculty_name"));
                                        lectureNoteModel.setLecture_date_time(video.optString("lecture_date_time"));
                                        lectureNoteModel.setLecture_date_time_ios(video.optString("lecture_date_time_ios"));
                                        lectureNoteModel.setVideo_rating(video.optString("video_rating"));
                                        lectureNoteModel.setVideo_type(video.optString("video_type"));
                                        lectureNoteModel.setVideo_path(video.optString("video_path"));
                                        lectureNoteModel.setContent_type(video.optString("content_type"));
                                        lectureNoteModel.setWeb_file_path(video.optString("web_file_path"));
                                        lectureNoteModel.setMob_file_path(video.optString("mob_file_path"));
                                        lectureNoteModel.setTab_file_path(video.optString("tab_file_path"));
                                        lectureNoteModel.setLanguage_id(video.optString("language_id"));
                                        lectureNoteModel.setLanguage_name(video.optString("language_name"));
                                        lectureNoteModel.setSubject_id(subject_id);
                                        lectureNoteModel.setSubject_name(subject_name);
                                        lectureNoteModel.setColor(color);

                                        // Each model gets a list of note files, empty when the
                                        // "notes" key is missing or empty, so setFileModels never
                                        // receives null.
                                        ArrayList<LectureNoteFileModel> lectureNoteFileModels = new ArrayList<>();
                                        if (video.has("notes")) {
                                            JSONArray note_list = video.optJSONArray("notes");
                                            if (note_list != null && note_list.length() > 0) {
                                                for (int k = 0; k < note_list.length(); k++) {
                                                    JSONObject note = note_list.optJSONObject(k);
                                                    LectureNoteFileModel lectureNoteFileModel = new LectureNoteFileModel();
                                                    lectureNoteFileModel.setLecture_note_path(note.optString("lecture_note_path"));
                                                    lectureNoteFileModel.setLecture_note_extension(note.optString("lecture_note_extension"));
                                                    lectureNoteFileModels.add(lectureNoteFileModel);
                                                }
                                            }
                                        }
                                        lectureNoteModel.setFileModels(lectureNoteFileModels);
                                        lectureNoteModels.add(lectureNoteModel);
                                    }
                                }
                            }
                        }
                    }
                }
                // The progress bar is hidden first; then either the list or the empty-state view
                // is shown, depending on whether any video was parsed.
                pb_weekly.setVisibility(View.GONE);
                if (lectureNoteModels != null && lectureNoteModels.size() > 0) {
                    setValueToAdapter();
                } else {
                    li_no_session.setVisibility(View.VISIBLE);
                    live_session_recycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                pb_weekly.setVisibility(View.GONE);
                li_no_session.setVisibility(View.VISIBLE);
                live_session_recycler.setVisibility(View.GONE);
                LogEm.e("EM", e.getMessage());
            }
        } else {
            pb_weekly.setVisibility(View.GONE);
            li_no_session.setVisibility(View.VISIBLE);
            live_session_recycler.setVisibility(View.GONE);
        }
    }

    /**
     * A subposition of -1 shows every lecture again; any other value keeps only lectures whose
     * lecture_date_time_ios, before its first space, equals week_date ignoring case. For example,
     * "2019-01-14 10:30:00" matches week_date "2019-01-14". Entries with no space in that field
     * are always left out.
     */
    public void filter(int subposition, String week_date) {
        LogEm.e("EM", "LectureSessionFragment position " + subposition);
        LogEm.e("EM", "LectureSessionFragment date " + week_date);
        if (subposition == -1 && lectureNoteModels != null && lectureNoteModels.size() > 0) {
            setValueToAdapter();
        } else if (lectureNoteModels != null && lectureNoteModels.size() > 0) {
            // Cleared in place and then refilled, so the shown list only ever comes from
            // lectureNoteModels, never from an earlier filter result.
            filteredlectureNoteModels.clear();
            for (int i = 0; i < lectureNoteModels.size(); i++) {

                if (lectureNoteModels.get(i).getLecture_date_time_ios() != null && lectureNoteModels.get(i).getLecture_date_time_ios().contains(" ")) {
                    String[] dataAndTime = lectureNoteModels.get(i).getLecture_date_time_ios().split(" ");
                    if (dataAndTime != null && dataAndTime.length > 0) {
                        if (dataAndTime[0].equalsIgnoreCase(week_date)) {
                            filteredlectureNoteModels.add(lectureNoteModels.get(i));
                        }
                    }
                }
            }
            if (filteredlectureNoteModels != null && filteredlectureNoteModels.size() > 0) {
                // A new adapter is built for each filter result, with this fragment again as the
                // download listener.
                lectureNotesAdapter = new LectureNotesAdapter(getContext(), filteredlectureNoteModels, null, false, this);
                live_session_recycler.setAdapter(lectureNotesAdapter);
                lectureNotesAdapter.notifyDataSetChanged();
                li_no_session.setVisibility(View.GONE);
                live_session_recycler.setVisibility(View.VISIBLE);
            } else {
                li_no_session.setVisibility(View.VISIBLE);
                live_session_recycler.setVisibility(View.GONE);
            }
        } else {
            li_no_session.setVisibility(View.VISIBLE);
            live_session_recycler.setVisibility(View.GONE);
        }
    }

    public void resetFilter() {
    }

    @Override
    public void donloadLectureNote(String noteurl, String file_title, String lecture_note_extension, String lectureId, String VideoId) {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
        } else {
            if (noteurl != null && !noteurl.isEmpty()) {
                // The file name is the last segment of the URL after the final slash, for example
                // "ch1.pdf" from ".../notes/ch1.pdf".
                String[] url_array = noteurl.split("/");
                String filename = url_array[url_array.length - 1];
                // The cache folder is named VideoId_lectureId under the app's internal files
                // folder, so video "12" with lecture "5" looks for files/12_5/ch1.pdf.
                String dirname = VideoId + "_" + lectureId;
                String path = requireActivity().getFilesDir().getPath() + File.separator + dirname;
                String filepath = path + File.separator + filename;
                // A file that is already cached is copied to Downloads/SchoolErp and opened with
                // no new download.
                if (new FileUtil().isFileExits(filepath)) {
                    LogEm.e("EM", "LectureSessionFragment File Exits");
                    String outputDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp";
                    String copiedfilepath = new FileUtil().copyFile(filepath, outputDirPath, filename);
                    LogEm.e("EM", "LectureSessionFragment File path " + copiedfilepath);
                    new FileUtil().openDownlodedFile(getActivity(), copiedfilepath, file_title);
                } else {
                    LogEm.e("EM", "LectureSessionFragment File Not Exits");
                    // Otherwise the note is downloaded. The callback copies the returned path to
                    // the same Downloads folder under the file name taken from the URL and opens
                    // it. A null or empty path does nothing.
                    new DonwloadLectureNotesTask(getActivity(), VideoId, lectureId, new GetDownloadedPath() {
                        @Override
                        public void getdownloadpath(String lecture_path) {
                            if (lecture_path != null && !lecture_path.isEmpty()) {
                                LogEm.e("EM", "lecture path " + lecture_path);
                                String outputDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp";
                                String copiedfilepath = new FileUtil().copyFile(lecture_path, outputDirPath, filename);
                                LogEm.e("EM", "LectureSessionFragment File path " + copiedfilepath);
                                new FileUtil().openDownlodedFile(getActivity(), copiedfilepath, file_title);
                            }
                        }
                    }).execute(noteurl);
                }
            } else {
                // A null or empty note URL shows the generic error toast instead of downloading.
                Toast.makeText(getActivity(), Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the full list into a new list so that a later filter, which clears
     * filteredlectureNoteModels, leaves lectureNoteModels untouched; then it shows a new adapter
     * and hides the empty state.
     */
    private void setValueToAdapter() {

        filteredlectureNoteModels = new ArrayList<>();

        filteredlectureNoteModels.addAll(lectureNoteModels);

        lectureNotesAdapter = new LectureNotesAdapter(getContext(), filteredlectureNoteModels, null, false, this);
        live_session_recycler.setAdapter(lectureNotesAdapter);
        lectureNotesAdapter.notifyDataSetChanged();
        live_session_recycler.setVisibility(View.VISIBLE);
        li_no_session.setVisibility(View.GONE);
    }

    /**
     * Only the first result is checked, which belongs to the write permission since it is first in
     * the request array. Granting only logs a message, and denying shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_WRITE_REQUEST_CODE) {
            try{
                // Check if the permission was granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    LogEm.e("EM", "RecordedSchool Permission granted");
                } else {
                    // Permission denied
                    Toast.makeText(getActivity(), Constants.storage_permission_requires, Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                // Any exception while handling the reply is logged and does not reach the caller.
                LogEm.e("EM","RecordedSchool "+e.getMessage());
            }

        }
    }
}
