package com.Mivinex.india_new_jan_2019.school_at_home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Interface.OnVideoClickCallBack;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.CheckForSDCard;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.CheckVideoExists;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.DecryptAsyncTask;
import com.Mivinex.india_new_jan_2019.download.DownloadedLectureVideoPlayerActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubjectVideo;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.Adapter_School_At_Home_Learn_Detail_VFX;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.AccessExpireDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonloadLectureNoteListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonwloadLectureNotesTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;

import java.io.File;
import java.util.List;

/**
 * The recorded lectures of a School at Home (or Bridge course) subject, opened on one of them
 * ("video_position" in the list RecordedSessionVideoAdapter left in Singleton): the lecture plays,
 * from its downloaded copy when there is one, and the list below lets the learner play another,
 * download it or open its lecture notes. is_play tells the list whether the highlighted lecture is
 * playing.
 */
public class School_At_Home_Learn_Detail extends AppCompatActivity implements OnVideoClickCallBack,
        DonloadLectureNoteListener, DialogDisplayListener, View.OnClickListener {

    public static boolean is_play = true;

    private List<SubjectVideo> lectures;
    private int moduleMode;
    private String userId;
    private LicenseDbManager licenseDbManager;
    private final CheckForSDCard checkForSDCard = new CheckForSDCard();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_at_home_learn_detail);
        new PreventScreenCapture(this);
        lectures = Singleton.getInstance().school_at_home_mediadata;
        moduleMode = getIntent().getIntExtra(PPUConstants.ModuleMode, PPUConstants.SchoolAtHomeModuleMode);
        int position = getIntent().getIntExtra("video_position", 0);
        userId = SharedPrefrences.getPreferences(this).getString(PPUConstants.USERID, "");
        licenseDbManager = new LicenseDbManager(this);
        Singleton.getInstance().offline_video_pos = position;

        ImageView ivLearnDetailBack = findViewById(R.id.ivLearnDetailBack);
        ivLearnDetailBack.setOnClickListener(this);
        RecyclerView rvLearnDetailLectures = findViewById(R.id.rvLearnDetailLectures);
        rvLearnDetailLectures.setLayoutManager(new LinearLayoutManager(this));
        rvLearnDetailLectures.setAdapter(new Adapter_School_At_Home_Learn_Detail_VFX(this, this, lectures, moduleMode, licenseDbManager, this));
        onClickVideo(position);
    }

    /** Plays the lecture at position: the downloaded copy when it is on the card, else the stream. */
    @Override
    public void onClickVideo(int position) {
        if (lectures == null || position < 0 || position >= lectures.size()) {
            return;
        }
        SubjectVideo lecture = lectures.get(position);
        TextView tvLearnDetailTitle = findViewById(R.id.tvLearnDetailTitle);
        tvLearnDetailTitle.setText(lecture.getTitle());
        Singleton.getInstance().offline_video_pos = position;
        is_play = true;
        boolean downloaded = new CheckVideoExists().checkvideo(this, lecture.getVideoId(), lecture.getTitle(), true, userId, licenseDbManager)
                && CheckForSDCard.checkPermissionWriteStorage(this) && checkForSDCard.isSDCardPresent();
        if (downloaded) {
            Uri uri = Uri.fromFile(checkForSDCard.videoUri(getPackageName(), CheckForSDCard.createFolderName(userId, lecture.getVideoId()),
                    CheckForSDCard.createFileNameSaved(lecture.getTitle())));
            Intent intent = new Intent(this, DownloadedLectureVideoPlayerActivity.class)
                    .setData(uri)
                    .putExtra("content_id", lecture.getVideoId())
                    .putExtra("content_type", 3);
            new DecryptAsyncTask(this, uri, intent, true).execute();
        } else if (lecture.getVideoPath() != null && !lecture.getVideoPath().isEmpty()) {
            Singleton.getInstance().context = this;
            Singleton.getInstance().video_postion = position;
            Singleton.getInstance().is_recent_watched_update = true;
            startActivity(new Intent(this, VideoPlayerForDetailOld.class)
                    .setData(Uri.parse(lecture.getVideoPath()))
                    .putExtra("content_id", lecture.getVideoId())
                    .putExtra("is_recorded_session", true)
                    .putExtra("service_id", lecture.getVideoId())
                    .putExtra("content_type", 3));
        } else {
            Toast.makeText(this, "InValid URL", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a lecture's notes: the copy kept from an earlier download, else downloads them first; a
     * copy is put in Downloads/SchoolErp and opened from there.
     */
    @Override
    public void donloadLectureNote(String file_path, String lecture_title, String extension, String videoId, String subjectId) {
        if (file_path == null || file_path.isEmpty()) {
            Toast.makeText(this, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
            return;
        }
        String[] parts = file_path.split("/");
        final String fileName = parts[parts.length - 1];
        String cached = getFilesDir().getPath() + File.separator + subjectId + "_" + videoId + File.separator + fileName;
        final String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp";
        FileUtil fileUtil = new FileUtil();
        if (fileUtil.isFileExits(cached)) {
            fileUtil.openDownlodedFile(this, fileUtil.copyFile(cached, downloads, fileName), lecture_title);
        } else {
            new DonwloadLectureNotesTask(this, subjectId, videoId, filepath -> {
                if (filepath != null && !filepath.isEmpty()) {
                    new FileUtil().openDownlodedFile(School_At_Home_Learn_Detail.this, new FileUtil().copyFile(filepath, downloads, fileName), lecture_title);
                }
            }).execute(file_path);
        }
    }

    /** The course's access has expired: offers to buy it. */
    @Override
    public void display_dialog(Boolean status, int code) {
        if (status != null && status) {
            AccessExpireDialog dialog = new AccessExpireDialog(code, isConfirmed -> {
                if (isConfirmed) {
                    startActivity(new Intent(School_At_Home_Learn_Detail.this, Buy_Pager.class));
                }
            });
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLearnDetailBack) {
            finish();
        }
    }
}
