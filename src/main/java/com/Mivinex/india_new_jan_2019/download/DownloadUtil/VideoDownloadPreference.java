/*
 * Process-wide singleton that remembers which videos have a byte count and, when asked, re-queues
 * their failed downloads. setDownloadedBytesVideoMap fills an in-memory map keyed by video id.
 * resumeDownloads walks the map's keys, reads each video's pending rows for the current user from
 * the license database, and enqueues a DownloadLectureWorker for each row marked "Download Fail",
 * built from that row's stored values. The map lives only in memory, so it starts empty again when
 * the process restarts.
 */
package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.india_new_jan_2019.download.Model.DownloadedDataModel;
import com.com.em.licensingservice.services.LicenseDbManager;

import java.util.HashMap;
import java.util.Map;

public class VideoDownloadPreference {

    /**
     * Maps a video id to its downloaded length; null until the first set call.
     */
    private HashMap<String, Long> downloadedBytesVideoMap;
    private static VideoDownloadPreference instance;

    private LicenseDbManager licenseDbManager;

    /**
     * Creation happens lazily inside a class lock, so concurrent first calls still share one
     * instance.
     */
    public static VideoDownloadPreference getInstance() {
        synchronized (VideoDownloadPreference.class) {
            if (instance == null) {
                instance = new VideoDownloadPreference();
            }
        }
        return instance;
    }

    public HashMap<String, Long> getDownloadedBytesVideoMap() {
        // The live map is returned, not a copy, and it may be null.
        return downloadedBytesVideoMap;
    }

    public void setDownloadedBytesVideoMap(String videoId, Long downloadedLength) {
        // A null or empty map is replaced first; put then overwrites any earlier length stored for
        // the same id.
        if (downloadedBytesVideoMap == null || downloadedBytesVideoMap.isEmpty()) {
            downloadedBytesVideoMap = new HashMap<>();
        }
        downloadedBytesVideoMap.put(videoId, downloadedLength);
    }

    public void resumeDownloads(Context context) {
        // Only the keys are used here; the resume offset comes from each database row, not from
        // the map value.
        HashMap<String, Long> downloadedBytesVideoMap = VideoDownloadPreference.getInstance().getDownloadedBytesVideoMap();
        if (downloadedBytesVideoMap == null || downloadedBytesVideoMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Long> entry : downloadedBytesVideoMap.entrySet()) {
            SharedPreferences sharedPreference = SharedPrefrences.getPreferences(context);
            String userid = sharedPreference.getString(PPUConstants.USERID, "");
            String videoId = entry.getKey();
            // A fresh database manager is opened for each video and closed after that video's rows
            // are handled.
            licenseDbManager = new LicenseDbManager(context);
            licenseDbManager.openDatabase();
            for (DownloadedDataModel downloadedDataModel : licenseDbManager.getPendingDownloadsData(userid, videoId)) {
                // A row is re-queued only when its status equals "Download Fail", ignoring case,
                // and write-storage permission is granted; other pending rows are left alone.
                if ("Download Fail".equalsIgnoreCase(downloadedDataModel.getDownloadStatus()) && CheckForSDCard.checkPermissionWriteStorage(context)) {
                    // These keys must match the ones DownloadLectureWorker.doWork reads.
                    Data.Builder constraintBuilder = new Data.Builder();
                    constraintBuilder.putString("subject_id", downloadedDataModel.getSubject_id());
                    constraintBuilder.putString("subject_name", downloadedDataModel.getSubject_name());
                    constraintBuilder.putInt("IsSubject_custom", downloadedDataModel.getIs_custom_rack());
                    constraintBuilder.putString("faculty_id", downloadedDataModel.getFaculty_id());
                    constraintBuilder.putString("faculty_name", downloadedDataModel.getFaculty_name());
                    constraintBuilder.putString("video_path", downloadedDataModel.getVideoPath());
                    constraintBuilder.putString("video_id", downloadedDataModel.getVideo_id());
                    constraintBuilder.putString("video_rating", downloadedDataModel.getDow_video_rating());
                    constraintBuilder.putString("pdf_path", downloadedDataModel.getPdfPath());
                    constraintBuilder.putString("pdf_path_extension", downloadedDataModel.getPdf_path_extension());
                    constraintBuilder.putString("title_name", downloadedDataModel.getVideo_title());
                    constraintBuilder.putInt("video_type", downloadedDataModel.getDownload_video_content_type());
                    constraintBuilder.putLong("downloaded_bytes", downloadedDataModel.getDownloadedBytes());
                    // A non-empty id is stored as it is. A null id becomes the text "null" through
                    // String.valueOf, and an empty one stays empty.
                    if (downloadedDataModel.getVideo_master_id() != null && !downloadedDataModel.getVideo_master_id().isEmpty()) {
                        constraintBuilder.putString("master_video_id", downloadedDataModel.getVideo_master_id());
                    } else {
                        constraintBuilder.putString("master_video_id", String.valueOf(downloadedDataModel.getVideo_master_id()));
                    }
                    constraintBuilder.putString("language_id", downloadedDataModel.getVideo_langauge_code());
                    constraintBuilder.putString("language_name", downloadedDataModel.getVideo_langauge());
                    WorkManager workManager = WorkManager.getInstance();
                    // The work waits until any network connection is available before the worker
                    // starts.
                    Constraints workerConstraint = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                    OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(DownloadLectureWorker.class).setConstraints(workerConstraint).setInputData(constraintBuilder.build()).build();
                    // Each failed row gets its own one-time request, so several videos can resume
                    // independently.
                    workManager.enqueue(oneTimeWorkRequest);
                }
            }
            licenseDbManager.closeDatabaseHelper();

        }
    }

}
