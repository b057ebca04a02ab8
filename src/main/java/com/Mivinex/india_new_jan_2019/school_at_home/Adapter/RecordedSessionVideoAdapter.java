/*
 * Binds a list of SubjectVideo items to RecyclerView rows that show title, faculty, date,
 * attendance, a lecture-note icon and a download control, and sends taps to playback, a
 * lecture-note download or a background video download. The module mode given to the constructor
 * picks the row layout, which access rule gates a tap, and the video type passed to the download
 * worker. A row's download icon comes first from whether the video is already stored for the saved
 * user, then from the item's download status. downloadVideo enqueues a WorkManager request and
 * marks the item in progress; the caller then reports progress through setPercentage and
 * completion through handleVideoDownloadSuccess, and both update the item and refresh its row.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.os.HandlerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Dialog_Class;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.CheckForSDCard;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.CheckVideoExists;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.DecryptAsyncTask;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.DownloadLectureWorker;
import com.Mivinex.india_new_jan_2019.download.DownloadedLectureVideoPlayerActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubjectVideo;
import com.Mivinex.india_new_jan_2019.school_at_home.School_At_Home_Learn_Detail;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonloadLectureNoteListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.List;

/**
 * Rows are bound straight from the SubjectVideo objects in the list, and download state is written
 * back onto those objects, so a row redrawn after scrolling shows the latest status and
 * percentage.
 */
public class RecordedSessionVideoAdapter extends RecyclerView.Adapter<RecordedSessionVideoAdapter.SessionViewHolder> {
    /**
     * Used for toasts, preferences, access dialogs, starting activities and the singleton
     * hand-off; row views are inflated from the parent's context instead.
     */
    private Context context;
    /**
     * Kept as the reference passed in, not copied, so status changes made here are visible to the
     * caller, and the same reference is put into the singleton for the detail screen.
     */
    private List<SubjectVideo> onlineClassesList;
    /**
     * Read once from shared preferences in the constructor, with an empty string when a key is
     * absent; class_id feeds the access rules, and user_id feeds the stored-file checks, folder
     * names and the downloaded-bytes lookup.
     */
    private String class_id, user_id;
    private CheckForSDCard checkForSDCard;
    private DialogDisplayListener dialogInterface;
    /**
     * Compared against the PPUConstants mode values in every branch below; a value that matches
     * none of them gives a row tap and a download tap that do nothing.
     */
    private int ModuleMode;
    private DonloadLectureNoteListener lectureNoteListener;
    private LicenseDbManager licenseDbManager;

    /**
     * The user and class ids are taken from preferences here only, so an adapter built before they
     * change keeps the old values until a new adapter is created.
     */
    public RecordedSessionVideoAdapter(Context context, List<SubjectVideo> onlineClassesList, int moduleMode, LicenseDbManager licenseDbManager, DialogDisplayListener dialogInterface, DonloadLectureNoteListener donloadLectureNoteListener) {
        this.context = context;
        this.onlineClassesList = onlineClassesList;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        this.class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        this.user_id = pref.getString(PPUConstants.USERID, "");
        this.dialogInterface = dialogInterface;
        this.lectureNoteListener = donloadLectureNoteListener;
        this.ModuleMode = moduleMode;
        checkForSDCard = new CheckForSDCard();
        this.licenseDbManager = licenseDbManager;
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Bridge course rows use their own layout, which is the only one from which
        // session_subject_name is looked up in the view holder.
        if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recorded_bridge_school, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recorded_school_home, parent, false);
        }
        return new SessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        try {
            // A null entry is skipped, so that row gets no new text, icons or listeners in this
            // bind.
            if (onlineClassesList.get(position) != null) {
                SubjectVideo subject_video = onlineClassesList.get(position);
                if (subject_video != null) {
                    // A video already found on disk for this user always shows the disabled
                    // downloaded icon, whatever its status field says, so a file saved in an
                    // earlier run shows correctly even when the status is still 0.
                    if (new CheckVideoExists().checkvideo(context, subject_video.getVideoId(), subject_video.getTitle(), true, user_id, licenseDbManager)) {
                        holder.layoutPercentage.setVisibility(View.GONE);
                        holder.progressBarIndeterminate.setVisibility(View.GONE);
                        holder.img_download.setVisibility(View.VISIBLE);

                        holder.img_download.setImageResource(R.drawable.ic_downloaded);
                        holder.img_download.setEnabled(false);
                    } else {
                        // Status 0 means not started, 1 is set by downloadVideo and setPercentage and 2 by
                        // handleVideoDownloadSuccess. Any value other than 0 or 1 falls into the
                        // completed branch.
                        if (subject_video.getDownloadVideoStatus() == 0 /*Download not started*/) {
                            holder.layoutPercentage.setVisibility(View.GONE);
                            holder.progressBarIndeterminate.setVisibility(View.GONE);
                            holder.img_download.setVisibility(View.VISIBLE);

                            holder.img_download.setImageResource(R.drawable.ic_download_active);
                            holder.img_download.setEnabled(true);
                        } else if (subject_video.getDownloadVideoStatus() == 1 /*Download in progress*/) {
                            holder.progressBarIndeterminate.setVisibility(View.GONE);
                            holder.img_download.setVisibility(View.GONE);

                            holder.layoutPercentage.setVisibility(View.VISIBLE);
                            // The same value drives the text and the secondary progress; for
                            // example a percentage of 42 shows "42%" and sets the secondary
                            // progress to 42.
                            holder.tvPercentage.setText(subject_video.getPercentage() + "%");
                            holder.timer_progress.setSecondaryProgress(subject_video.getPercentage());
                        } else { /*Download completed*/
                            holder.layoutPercentage.setVisibility(View.GONE);
                            holder.progressBarIndeterminate.setVisibility(View.GONE);
                            holder.img_download.setVisibility(View.VISIBLE);

                            holder.img_download.setImageResource(R.drawable.ic_downloaded);
                            holder.img_download.setEnabled(false);
                        }
                    }

                    // The lecture icon appears only for a non-empty pdf path; the click handler
                    // checks the path again before acting.
                    if (onlineClassesList.get(position).getPdfPath() != null && !onlineClassesList.get(position).getPdfPath().isEmpty()) {
                        holder.im_lecture.setVisibility(View.VISIBLE);
                    } else {
                        holder.im_lecture.setVisibility(View.GONE);
                    }

                    if (subject_video.getFacultyName() != null && !subject_video.getFacultyName().isEmpty()) {
                        // The faculty name is prefixed with Constants.by and ": " and then parsed
                        // as HTML, so any markup in the name is rendered rather than shown as
                        // text.
                        String facultyName = Constants.by + ": " + subject_video.getFacultyName();
                        holder.session_faculty_name.setText(Html.fromHtml(facultyName));
                    } else {
                        holder.session_faculty_name.setText("");
                    }

                    holder.session_title.setText(subject_video.getTitle().trim());
                    //Show subjct name
                    try {
                        holder.session_subject_name.setText(subject_video.getSubject_name());
                    } catch (Exception e) {

                    }
                    if (subject_video.getLectureDateTime() != null && !subject_video.getLectureDateTime().isEmpty()) {
                        try {
                            holder.session_date.setText(subject_video.getLectureDateTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder.session_date.setText("");
                    }

                    // Entry status "1" shows Absent and "2" shows Present, each in its own fixed
                    // color; any other non-empty value, or none at all, hides the label.
                    if (subject_video.getEntry_status() != null && !subject_video.getEntry_status().isEmpty()) {
                        holder.txt_attendence.setVisibility(View.VISIBLE);
                        if (subject_video.getEntry_status().equalsIgnoreCase("1")) {
                            holder.txt_attendence.setText("Absent");
                            holder.txt_attendence.setTextColor(Color.parseColor("#FF1313"));
                        } else if (subject_video.getEntry_status().equalsIgnoreCase("2")) {
                            holder.txt_attendence.setText("Present");
                            holder.txt_attendence.setTextColor(Color.parseColor("#09B102"));
                        } else {
                            holder.txt_attendence.setVisibility(View.GONE);
                        }
                    } else {
                        holder.txt_attendence.setVisibility(View.GONE);
                    }
                    // The listener captures the bind-time position, and each mode checks its own
                    // access rule before opening content; go-to-school opens with no access check.
                    holder.linear_session.setOnClickListener(view -> {
                        try {
                            if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                                UtilCommon.logFireBaseEvents(context, "school_at_home_click_lecture", "", "", "");
                            } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                                UtilCommon.logFireBaseEvents(context, "go_to_school_click_lecture", "", "", "");
                            }

                            // School-at-home and bridge both open the detail screen with the
                            // tapped position and hand over the whole list through the singleton,
                            // so the list must be set before startActivity.
                            if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                                ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                                if (applicationAccessRules.accessContentSchoolAtHomeRule(class_id)) {
                                    try {
                                        Intent i = new Intent(context, School_At_Home_Learn_Detail.class);
                                        i.putExtra("from_vfx", true);
                                        i.putExtra("video_position", position);
                                        i.putExtra(PPUConstants.ModuleMode, ModuleMode);
                                        Singleton.getInstance().school_at_home_mediadata = onlineClassesList;
                                        context.startActivity(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // School-at-home and foundation report a failed access rule
                                    // through the dialog listener, while bridge shows its own
                                    // expiry dialog directly.
                                    showExcessExpiredialog();
                                }
                            } else if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
                                ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                                if (applicationAccessRules.accessContentRuleBridgeBatch(class_id)) {
                                    try {
                                        Intent i = new Intent(context, School_At_Home_Learn_Detail.class);
                                        i.putExtra("from_vfx", true);
                                        i.putExtra("video_position", position);
                                        i.putExtra(PPUConstants.ModuleMode, ModuleMode);
                                        Singleton.getInstance().school_at_home_mediadata = onlineClassesList;
                                        context.startActivity(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Dialog_Class showDialogClass = new Dialog_Class();
                                    showDialogClass.bridgeExpired(context);
                                }
                            } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                                // Go-to-school and foundation play the video directly, preferring
                                // a stored copy over streaming.
                                redirect_to_player(onlineClassesList.get(position), position);
                            } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
                                ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                                if (applicationAccessRules.accessContentRuleFoundationBatch(class_id)) {
                                    redirect_to_player(onlineClassesList.get(position), position);
                                } else {
                                    showExcessExpiredialog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

                    // The tap checks the pdf path again because the item may have changed since
                    // the row was bound; an empty path shows an error toast.
                    holder.im_lecture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (onlineClassesList.get(position).getPdfPath() != null && !onlineClassesList.get(position).getPdfPath().isEmpty()) {

                                    // An earlier lecture note is removed before the listener is
                                    // asked to fetch this one, passing path, title, extension,
                                    // video id and subject id.
                                    new FileUtil().deleteLectureNote();
                                    lectureNoteListener.donloadLectureNote(onlineClassesList.get(position).getPdfPath(), onlineClassesList.get(position).getTitle(), onlineClassesList.get(position).getPdf_path_extension(), onlineClassesList.get(position).getVideoId(), onlineClassesList.get(position).getSubject_id());
                                } else {
                                    Toast.makeText(context, Constants.lecture_notes_error, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Download taps follow the same access rules as row taps, so an expired
                    // school-at-home, bridge or foundation batch never enqueues a download.
                    holder.img_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                                    ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                                    if (applicationAccessRules.accessContentSchoolAtHomeRule(class_id)) {
                                        downloadVideo(onlineClassesList.get(position), holder);
                                    } else {
                                        showExcessExpiredialog();
                                    }
                                } else if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
                                    ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                                    if (applicationAccessRules.accessContentRuleBridgeBatch(class_id)) {
                                        downloadVideo(onlineClassesList.get(position), holder);
                                    } else {
                                        Dialog_Class showDialogClass = new Dialog_Class();
                                        showDialogClass.bridgeExpired(context);
                                    }
                                } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                                    downloadVideo(onlineClassesList.get(position), holder);
                                } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
                                    ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                                    if (applicationAccessRules.accessContentRuleFoundationBatch(class_id)) {
                                        downloadVideo(onlineClassesList.get(position), holder);
                                    } else {
                                        showExcessExpiredialog();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so binding is never asked for a
        // position.
        return onlineClassesList != null && onlineClassesList.size() > 0 ? onlineClassesList.size() : 0;
    }

    /**
     * Declared as an inner class so the constructor can read ModuleMode and context when finding
     * views and setting fonts.
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {
        private TextView session_faculty_name, session_date, session_title, txt_attendence, session_subject_name;
        private ImageView img_download;
        private ImageView im_lecture;
        private CardView linear_session;
        private ProgressBar timer_progress, progressBarIndeterminate;
        private RelativeLayout layoutPercentage;
        private TextView tvPercentage;

        private SessionViewHolder(View itemView) {
            super(itemView);
            session_faculty_name = itemView.findViewById(R.id.session_faculty_name);
            session_date = itemView.findViewById(R.id.session_date);
            linear_session = itemView.findViewById(R.id.linear_session);
            session_title = itemView.findViewById(R.id.session_title);
            timer_progress = itemView.findViewById(R.id.timer_progress);
            progressBarIndeterminate = itemView.findViewById(R.id.progressBarIndeterminate);
            layoutPercentage = itemView.findViewById(R.id.layoutPercentage);
            tvPercentage = itemView.findViewById(R.id.tvPercentage);
            img_download = itemView.findViewById(R.id.img_download);
            im_lecture = itemView.findViewById(R.id.im_lecture);
            txt_attendence = itemView.findViewById(R.id.txt_attendence);
            // Selecting the title and date views lets them scroll as a marquee when their layout
            // is set to ellipsize that way.
            session_title.setSelected(true);
            session_date.setSelected(true);
            // This view exists only in the bridge row layout, so it stays null in every other
            // mode.
            if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
                session_subject_name = itemView.findViewById(R.id.session_subject_name);

            }
            GenericFontManager.setFontFamily(context, session_faculty_name, 3);
            GenericFontManager.setFontFamily(context, session_title, 2);
            GenericFontManager.setFontFamily(context, session_date, 2);
            GenericFontManager.setFontFamily(context, txt_attendence, 2);
        }
    }

    /**
     * Offline play needs all three checks to pass; for example, a stored file without
     * write-storage permission falls back to streaming the online URL.
     */
    private void redirect_to_player(SubjectVideo subjectVideo, int position) {
        if (subjectVideo != null) {
            boolean isFileExist = new CheckVideoExists().checkvideo(context, subjectVideo.getVideoId(), subjectVideo.getTitle(), true, user_id, licenseDbManager);
            boolean isPermissionGranted = CheckForSDCard.checkPermissionWriteStorage(context);
            boolean isSDCardAvailable = checkForSDCard.isSDCardPresent();

            if (isFileExist && isPermissionGranted && isSDCardAvailable) {
                ProceedOfflineVideoPlay(subjectVideo.getVideoId(), subjectVideo.getTitle(), subjectVideo.getVideoPath(), position);
            } else {
                ProceedOnlineVideoPlay(subjectVideo.getVideoId(), subjectVideo.getVideoPath(), position);
            }
        }
    }

    /**
     * Does nothing when no dialog listener was given, so the tap is silently dropped in that case.
     */
    private void showExcessExpiredialog() {
        if (dialogInterface != null) {
            dialogInterface.display_dialog(true, ModuleMode);
        }
    }

    /**
     * With no network a long toast is shown and nothing changes; without write-storage permission
     * the method returns with the icon and status left as they were.
     */
    private void downloadVideo(SubjectVideo subjectVideo, SessionViewHolder viewHolder) {
        boolean isNetConnted = Check_Connection.isNetworkConnected(context);
        if (!isNetConnted) {
            Toast.makeText(context, "Internet Not Connected", Toast.LENGTH_LONG).show();
            return;
        }

        boolean isPermissionGranted = CheckForSDCard.checkPermissionWriteStorage(context);
        if (isPermissionGranted) {
            // The download icon is swapped for the indeterminate bar at once, which prevents a
            // second tap on this row before any progress arrives.
            viewHolder.img_download.setVisibility(View.GONE);
            viewHolder.progressBarIndeterminate.setVisibility(View.VISIBLE);

            // Bridge course keeps type 0, while school-at-home, go-to-school and foundation send
            // 1, 2 and 3 to the worker.
            int videoType = 0;
            if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                videoType = 1;
            } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                videoType = 2;
            } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
                videoType = 3;
            }

            Data.Builder builder = new Data.Builder();
            builder.putString("subject_id", subjectVideo.getSubject_id());
            builder.putString("subject_name", subjectVideo.getSubject_name());
            builder.putInt("IsSubject_custom", subjectVideo.getIs_custom_rack());
            builder.putString("faculty_id", subjectVideo.getFacultyId());
            builder.putString("faculty_name", subjectVideo.getFacultyName());
            builder.putString("video_path", subjectVideo.getVideoPath());
            builder.putString("video_id", subjectVideo.getVideoId());
            builder.putString("video_rating", subjectVideo.getVideoRating());
            builder.putString("pdf_path", subjectVideo.getPdfPath());
            builder.putString("pdf_path_extension", subjectVideo.getPdf_path_extension());
            builder.putString("title_name", subjectVideo.getTitle());
            builder.putInt("video_type", videoType);
            // Passes the byte count already recorded for this user and video in the license
            // database, so the worker starts with that value.
            builder.putLong("downloaded_bytes", licenseDbManager.getDownloadedBytes(user_id, subjectVideo.getVideoId()));

            // When the item has no master video id, the video id itself is sent as
            // master_video_id, so the worker always receives a value.
            if (subjectVideo.getMasterVideoId() != null && !subjectVideo.getMasterVideoId().isEmpty()) {
                builder.putString("master_video_id", subjectVideo.getMasterVideoId());
            } else {
                builder.putString("master_video_id", String.valueOf(subjectVideo.getVideoId()));
            }

            builder.putString("language_id", subjectVideo.getLanguageId());
            builder.putString("language_name", subjectVideo.getLanguageName());

            // The request has no unique name, so each call enqueues a separate request. Hiding
            // img_download above and marking the item as in progress is what stops one row from
            // starting two downloads.
            WorkManager workManager = WorkManager.getInstance();
            // The connected-network constraint makes WorkManager hold the request until a network
            // is available, even though a connection was checked above.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest uploadWorkRequest =
                    new OneTimeWorkRequest.Builder(DownloadLectureWorker.class)
                            .setConstraints(constraints)
                            .setInputData(builder.build())
                            .build();

            workManager.enqueue(uploadWorkRequest);
            // Set after enqueueing; on the next bind, status 1 shows the percentage layout with
            // the item's current percentage until setPercentage refreshes it.
            subjectVideo.setDownloadVideoStatus(1);
        }
    }

    /**
     * Sets shared singleton fields that the player reads, blanking the chapter and subject fields,
     * before starting it; a null or empty URL only shows a toast.
     */
    private void ProceedOnlineVideoPlay(String VideoID, String Video_Url, int video_postion) {
        Singleton.getInstance().context = context;
        Singleton.getInstance().lpt_statsus = "1,1,1";
        if (Video_Url != null && Video_Url.length() > 0) {
            Intent i = new Intent(context, VideoPlayerForDetailOld.class);
            Singleton.getInstance().video_chapter_name = "";
            Singleton.getInstance().video_postion = video_postion;
            Singleton.getInstance().video_subject_name = "";
            Singleton.getInstance().is_recent_watched_update = true;
            Singleton.getInstance().chapter_id = "";
            Singleton.getInstance().service_name = "Animation";
            Singleton.getInstance().subject_name = "";
            Singleton.getInstance().chapter_name = "";
            // The player gets the stream URL as the intent data, the video id as content_id,
            // service_id and anim_service_id, content_type 3, and flags marking a recorded session
            // in the new learn flow.
            i.setData(Uri.parse(Video_Url)).putExtra("content_id", 3).putExtra("content_id", VideoID).putExtra("is_recorded_session", true).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", "").putExtra("service_id", VideoID)
                    .putExtra("anim_service_id", VideoID).putExtra("content_type", 3);
            context.startActivity(i);
        } else {
            Toast.makeText(context, "InValid URL", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the stored path from a folder named by user id and video id and a file name derived
     * from the title, the same naming the existence check relies on.
     */
    private void ProceedOfflineVideoPlay(String videoId, String videoTitle, String videoPath, int video_postion) {
        String folder_name = CheckForSDCard.createFolderName(user_id, videoId);
        String file_name = CheckForSDCard.createFileNameSaved(videoTitle);
        Uri uri = Uri.fromFile(checkForSDCard.videoUri(context.getPackageName(), folder_name, file_name));
        if (uri != null) {
            Singleton.getInstance().context = context;
            Intent intent = new Intent(context, DownloadedLectureVideoPlayerActivity.class)
                    .setData(uri)
                    .putExtra("content_id", videoId)
                    .putExtra("content_type", 3);
            // The file is not played directly: the decrypt task receives the file URI together
            // with the prepared player intent.
            DecryptAsyncTask decryptAsyncTask = new DecryptAsyncTask(context, uri, intent, true);
            decryptAsyncTask.execute();
        } else {
            ProceedOnlineVideoPlay(videoId, videoPath, video_postion);
        }
    }

    /**
     * Can be called off the main thread: the item is updated on the calling thread and only the
     * row refresh is posted to the main looper. For example, setPercentage("v12", 40) sets that
     * item to status 1 and percentage 40, then redraws its row.
     */
    public void setPercentage(String videoId, int percentage) {
        Handler mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());

        if (Util.doesCollectionContainData(onlineClassesList)) {
            for (int i = 0; i < onlineClassesList.size(); i++) {
                SubjectVideo data = onlineClassesList.get(i);
                // Ids are matched ignoring case and only the first match is updated; an id missing
                // from the list changes nothing.
                if (videoId.equalsIgnoreCase(data.getVideoId())) {
                    data.setDownloadVideoStatus(1);
                    data.setPercentage(percentage);

                    // The loop index is copied into an effectively final local so the posted
                    // Runnable can use it.
                    int itemPosition = i;
                    mainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(itemPosition);
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Marks the first item whose id matches, ignoring case, as completed (status 2), then
     * refreshes its row through notifyItemChanged on the calling thread rather than posting it,
     * unlike setPercentage.
     */
    public void handleVideoDownloadSuccess(String videoId) {
        if (Util.doesCollectionContainData(onlineClassesList)) {
            for (int i = 0; i < onlineClassesList.size(); i++) {
                SubjectVideo data = onlineClassesList.get(i);
                if (videoId.equalsIgnoreCase(data.getVideoId())) {
                    // Status 2 makes the next bind show the disabled downloaded icon even before
                    // the file check finds the video.
                    data.setDownloadVideoStatus(2);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
