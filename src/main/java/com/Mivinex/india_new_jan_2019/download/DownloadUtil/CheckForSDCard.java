package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Where downloaded lecture videos and notes are kept: on the external storage, in the app's package
 * folder, one folder per user and video (createFolderName), the video as "title.mp4" while it
 * downloads and as "title.mp4.crypt" once EncryptFile has encrypted it.
 */
public class CheckForSDCard {

    public static boolean checkPermissionWriteStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The folder of one user's download of one video, e.g. "1021_5566". */
    public static String createFolderName(String userId, String videoId) {
        return userId + "_" + videoId;
    }

    /** The file name (without extension) a video title is saved under: characters other than letters and digits become '_'. */
    public static String createFileNameSaved(String videoTitle) {
        return videoTitle.replaceAll("[^a-zA-Z0-9]", "_");
    }

    /** The file name (without extension) of the lecture note that goes with a video. */
    public static String createLectureNoteName(String videoTitle) {
        return createFileNameSaved(videoTitle) + "_notes";
    }

    public boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The package folder on the external storage. */
    public File createFileName(String packageName) {
        return new File(Environment.getExternalStorageDirectory(), packageName);
    }

    public void createFolder(File folder, Context context) {
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
    }

    /** The folder a download is saved in. */
    public File filePath(String packageName, String folderName) {
        return new File(createFileName(packageName), folderName);
    }

    /** The downloaded file as written, before it is encrypted (no ".crypt"). */
    public String filePathWithNameWithoutExtString(String packageName, String folderName, String fileName) {
        return new File(filePath(packageName, folderName), fileName).getAbsolutePath();
    }

    public void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /** The encrypted video saved for a title (fileName from createFileNameSaved). */
    public File videoUri(String packageName, String folderName, String fileName) {
        return new File(filePath(packageName, folderName), fileName + ".mp4.crypt");
    }
}
