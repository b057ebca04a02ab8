/*
 * Background WorkManager job that restarts one lecture download. It reads the download description
 * from its input Data and passes every value, in constructor order, to LectureDownload, whose
 * constructor starts the transfer. The input keys must match those written by
 * VideoDownloadPreference.resumeDownloads.
 */
package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.com.em.util.LogEm;

public class DownloadLectureWorker extends Worker {

    /**
     * Context supplied by WorkManager, kept so it can be handed to LectureDownload.
     */
    private Context context;
    private static final String TAG = DownloadLectureWorker.class.getSimpleName();

    public DownloadLectureWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d(TAG, "onHandleWork");
        // Absent string keys come back as null; absent int and long keys fall back to the 0 given
        // in each call.
        Data data = getInputData();
        String subject_id = data.getString("subject_id");
        String subject_name = data.getString("subject_name");
        int IsSubject_custom = data.getInt("IsSubject_custom", 0);
        String faculty_id = data.getString("faculty_id");
        String faculty_name = data.getString("faculty_name");
        String videoPath = data.getString("video_path");
        String video_id = data.getString("video_id");
        String dow_video_rating = data.getString("video_rating");
        String pdfPath = data.getString("pdf_path");
        String pdf_path_extension = data.getString("pdf_path_extension");
        String video_title = data.getString("title_name");
        int download_video_content_type = data.getInt("video_type", 0);
        String video_master_id = data.getString("master_video_id");
        String video_langauge_code = data.getString("language_id");
        String video_langauge = data.getString("language_name");
        // Byte count for this video, forwarded unchanged to LectureDownload, which hands it to
        // VideoDownloadTask; 0 when the key is missing.
        long downloadedBytes = data.getLong("downloaded_bytes", 0);
        LogEm.e("EM", TAG + " subjectId " + subject_id);
        LogEm.e("EM", TAG + " subjectName " + subject_name);
        // The object is not kept. Its constructor opens the database, posts the notification and
        // hands the transfer to an executor, or does nothing without write-storage permission.
        new LectureDownload(context, subject_id, subject_name, IsSubject_custom, faculty_id, faculty_name, videoPath, video_id, dow_video_rating, pdfPath, pdf_path_extension, video_title, download_video_content_type, video_master_id, video_langauge_code, video_langauge, downloadedBytes);

        // Success is reported as soon as the constructor returns, so it means the download was
        // started, not finished. Failures show up through LectureDownload's notification and
        // database status instead.
        return Result.success();
    }
}
