package com.Mivinex.india_new_jan_2019.download.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.CheckForSDCard;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.DecryptAsyncTask;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.OnDeleteListener;
import com.Mivinex.india_new_jan_2019.download.DownloadedLectureVideoPlayerActivity;
import com.Mivinex.india_new_jan_2019.download.Model.DownloadedDataModel;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The lectures of one subject downloaded by the user: each plays from this device (decrypted for
 * the player) and can be deleted, file and record; the subject goes when its last lecture does.
 */
public class DownloadSubjectVideoFragment extends Fragment implements OnDeleteListener {

    private static final String ARG_SUBJECT_ID = "subject_id";
    private static final String ARG_SUBJECT_NAME = "subject_name";

    private final List<DownloadedDataModel> videos = new ArrayList<>();
    private String subjectId, subjectName, userId;
    private RecyclerView.Adapter<VideoHolder> adapter;
    private TextView txtNoVideo;

    public static DownloadSubjectVideoFragment newInstance(String subjectId, String subjectName) {
        DownloadSubjectVideoFragment fragment = new DownloadSubjectVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUBJECT_ID, subjectId);
        args.putString(ARG_SUBJECT_NAME, subjectName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_subject_video, container, false);
        subjectId = getArguments() != null ? getArguments().getString(ARG_SUBJECT_ID, "") : "";
        subjectName = getArguments() != null ? getArguments().getString(ARG_SUBJECT_NAME, "") : "";
        userId = SharedPrefrences.getPreferences(requireContext()).getString(PPUConstants.USERID, "");
        txtNoVideo = (TextView) view.findViewById(R.id.txt_no_downloaded_video);
        txtNoVideo.setText(Constants.no_data_found);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_downloaded_videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new RecyclerView.Adapter<VideoHolder>() {
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_video, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
                holder.bind(videos.get(position));
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        };
        recyclerView.setAdapter(adapter);
        loadVideos();
        return view;
    }

    /** The subject's finished downloads. */
    private void loadVideos() {
        videos.clear();
        LicenseDbManager licenseDbManager = new LicenseDbManager(requireContext());
        try {
            licenseDbManager.openDatabase();
            for (DownloadedDataModel video : licenseDbManager.fetchdownloaddata(userId, subjectId)) {
                if ("Downloaded".equalsIgnoreCase(video.getDownloadStatus())) {
                    videos.add(video);
                }
            }
        } finally {
            licenseDbManager.closeDatabaseHelper();
        }
        adapter.notifyDataSetChanged();
        txtNoVideo.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void play(DownloadedDataModel video) {
        CheckForSDCard checkForSDCard = new CheckForSDCard();
        Uri uri = Uri.fromFile(checkForSDCard.videoUri(requireContext().getPackageName(),
                CheckForSDCard.createFolderName(userId, video.getVideo_id()), CheckForSDCard.createFileNameSaved(video.getVideo_title())));
        Singleton.getInstance().video_chapter_name = video.getVideo_title();
        Singleton.getInstance().video_subject_name = subjectName;
        Intent intent = new Intent(requireContext(), DownloadedLectureVideoPlayerActivity.class)
                .setData(uri)
                .putExtra("content_id", video.getVideo_id())
                .putExtra("content_type", 3);
        new DecryptAsyncTask(requireContext(), uri, intent, true).execute();
    }

    @Override
    public void onDelete(String videoId, String subject_id, String faculty_id) {
        // The lecture's folder holds its video and its note.
        CheckForSDCard checkForSDCard = new CheckForSDCard();
        File folder = checkForSDCard.filePath(requireContext().getPackageName(), CheckForSDCard.createFolderName(userId, videoId));
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                checkForSDCard.deleteFile(file.getAbsolutePath());
            }
        }
        checkForSDCard.deleteFile(folder.getAbsolutePath());
        LicenseDbManager licenseDbManager = new LicenseDbManager(requireContext());
        try {
            licenseDbManager.openDatabase();
            licenseDbManager.deletelecture(videoId, userId);
            licenseDbManager.deleteSubject(subject_id, userId);
        } finally {
            licenseDbManager.closeDatabaseHelper();
        }
        loadVideos();
    }

    class VideoHolder extends RecyclerView.ViewHolder {

        private final TextView title, detail;
        private final View delete;

        VideoHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txt_downloaded_video_title);
            detail = (TextView) itemView.findViewById(R.id.txt_downloaded_video_detail);
            delete = itemView.findViewById(R.id.img_delete_downloaded_video);
        }

        void bind(final DownloadedDataModel video) {
            title.setText(video.getVideo_title());
            detail.setText(video.getFaculty_name() + "  " + video.getVideo_downloaded_date());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(video);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDelete(video.getVideo_id(), video.getSubject_id(), video.getFaculty_id());
                }
            });
        }
    }
}
