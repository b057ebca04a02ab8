package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

import android.content.Context;

import com.Mivinex.india_new_jan_2019.download.Model.DownloadedDataModel;
import com.com.em.licensingservice.services.LicenseDbManager;

import java.io.File;

/**
 * Whether a lecture can be played from this device: its download for the user is recorded as
 * finished ("Downloaded") and its encrypted file is still in the user's folder for the video.
 */
public class CheckVideoExists {

    /**
     * isVideo: the video itself, else the lecture note that came with it (saved under the note's
     * name with the note's extension).
     */
    public boolean checkvideo(Context context, String videoId, String videoTitle, boolean isVideo, String userId,
                              LicenseDbManager licenseDbManager) {
        if (videoId == null || videoTitle == null) {
            return false;
        }
        boolean downloaded = false;
        String noteExtension = "";
        for (DownloadedDataModel download : licenseDbManager.getPendingDownloadsData(userId, videoId)) {
            if ("Downloaded".equalsIgnoreCase(download.getDownloadStatus())) {
                downloaded = true;
                noteExtension = download.getLecture_extension();
            }
        }
        if (!downloaded) {
            return false;
        }
        CheckForSDCard checkForSDCard = new CheckForSDCard();
        String folderName = CheckForSDCard.createFolderName(userId, videoId);
        File file = isVideo
                ? checkForSDCard.videoUri(context.getPackageName(), folderName, CheckForSDCard.createFileNameSaved(videoTitle))
                : new File(checkForSDCard.filePath(context.getPackageName(), folderName),
                CheckForSDCard.createLectureNoteName(videoTitle) + noteExtension);
        return file.exists();
    }
}
