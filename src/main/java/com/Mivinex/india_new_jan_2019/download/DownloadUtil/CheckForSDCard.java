package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Where downloaded lectures are kept on the device's storage:
 * {@code <storage>/<package>/<user id>_<video id>/<title>} while downloading, then encrypted to
 * the same path with ".crypt" (EncryptFile) and the plain file deleted.
 */
public class CheckForSDCard {

    /** The shared storage is mounted and writable. */
    public boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Storage can be written: granted, or not needed (Android 10 and later). */
    public static boolean checkPermissionWriteStorage(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The folder of one user's copy of one video. */
    public static String createFolderName(String userId, String videoId) {
        return userId + "_" + videoId;
    }

    /** The file name of a video: its title with only letters, digits, '.', '-' and '_' kept. */
    public static String createFileNameSaved(String title) {
        return safe(title);
    }

    /** The file name of the lecture note that comes with a video. */
    public static String createLectureNoteName(String title) {
        return safe(title) + "_note";
    }

    private static String safe(String name) {
        String safe = name == null ? "" : name.trim().replaceAll("[^A-Za-z0-9._-]+", "_");
        return safe.isEmpty() ? "video" : safe;
    }

    /** The app's folder on the storage. */
    public File createFileName(String packageName) {
        return new File(Environment.getExternalStorageDirectory(), packageName);
    }

    public void createFolder(File folder, Context context) {
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
    }

    public File filePath(String packageName, String folderName) {
        return new File(createFileName(packageName), folderName);
    }

    /** The downloaded file before it is encrypted (without ".crypt"). */
    public String filePathWithNameWithoutExtString(String packageName, String folderName, String fileName) {
        return new File(filePath(packageName, folderName), fileName).getAbsolutePath();
    }

    /** The stored, encrypted video. */
    public File videoUri(String packageName, String folderName, String fileName) {
        return new File(filePathWithNameWithoutExtString(packageName, folderName, fileName) + ".crypt");
    }

    public boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
