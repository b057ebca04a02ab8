/*
 * Downloads one file from the URL given to execute into app-private storage and reports where it
 * was saved. onPreExecute takes a ten-minute partial wake lock and shows a progress dialog.
 * doInBackground streams the response body into filesDir/<subject_id>_<video_id>/<last URL path
 * segment>, returning null on success and the exception message on failure. onPostExecute releases
 * the lock and hides the dialog; on failure it also shows a toast and deletes the partial file. It
 * then passes the local path to getdownloadpath.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.widget.Toast;

import com.Mivinex.Sysavan.sma.task.GetDownloadedPath;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DonwloadLectureNotesTask extends AsyncTask<String, Integer, String> {

    private Context context;
    private PowerManager.WakeLock mWakeLock;
    private Dialog dialog;
    private String subject_id = "";
    private String video_id = "";
    private GetDownloadedPath getDownloadedPath;
    private String filelocalpath = "";

    // constructor
    public DonwloadLectureNotesTask(Context context, String topicid, String chapterid, GetDownloadedPath getDownloadedPath) {
        this.context = context;
        this.subject_id = topicid;
        this.video_id = chapterid;
        this.getDownloadedPath = getDownloadedPath;
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        String localfilepath = "";
        try {
            String path = sUrl[0];
            String[] splitvalue = path.split("/");
            // The local name is the text after the last slash, so a path ending in notes/ch1.pdf
            // gives ch1.pdf. Any query string stays in the name, and because split drops trailing
            // empty strings, a trailing slash makes the segment before it the name.
            localfilepath = splitvalue[splitvalue.length - 1];

            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            connection.getPermission();
            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();

            String folder_name = "";

            // Each subject and video pair gets its own folder, so files with the same name from
            // different pairs do not overwrite each other.
            folder_name = subject_id + "_" + video_id;
            String directory_path = context.getFilesDir().getPath() + File.separator + folder_name;
            File file_directory = new File(directory_path);

            boolean isexistfault = file_directory.exists();
            if (!isexistfault) {
                // mkdir creates a single directory level; its parent is the app's files directory.
                file_directory.mkdir();
            }
            filelocalpath = directory_path + File.separator + localfilepath;
            File file = new File(filelocalpath);

            if (!file.exists() && !file.isFile()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so downloading the same file again
            // overwrites it.
            output = new FileOutputStream(file);


            // A 4096-byte buffer; count records how much of it each read filled.
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // allow canceling with back button
                if (isCancelled()) {
                    // A cancelled task returns null here, and AsyncTask then calls onCancelled
                    // instead of onPostExecute.
                    input.close();
                    return null;
                }
                // total is a long, so total * 100 cannot overflow for large files. For 2048 of
                // 8192 bytes, 204800 / 8192 gives 25 percent; nothing is published when the server
                // reports no length (-1).
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            LogEm.e("EM", "DonwloadLectureNotesTask " + e.getMessage());
            // A non-null message marks the download as failed for onPostExecute, which deletes the
            // partial file.
            return e.getMessage();
        } finally {
            // The streams are closed for success, cancel and failure alike, and the connection is
            // disconnected after them.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
                LogEm.e("EM", "DonwloadLectureNotesTask ignored" + ignored.getMessage());
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // take CPU lock to prevent CPU from going off if the user
        // presses
        // the power button during download
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // With this timeout the lock is freed after ten minutes even if release is never
            // reached.
            mWakeLock.acquire(10 * 60 * 1000L /* 10 minutes */);
            if (context != null) {
                dialog = Util.CustomIndoProgress(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Published percentages arrive here but are not displayed.
        super.onProgressUpdate(progress);

    }

    @Override
    protected void onPostExecute(String result) {
        // release the wake lock
        try {
            mWakeLock.release();
            if (dialog != null) {
                Util.hideProgressDialog(dialog);
            }
            // A non-null result means doInBackground caught an exception.
            if (result != null) {
                Toast.makeText(context, Constants.download_errer, Toast.LENGTH_LONG).show();
                new File(filelocalpath).delete();
                filelocalpath = "";
            }

            // Called even when result reports an error. filelocalpath is empty in that case.
            getDownloadedPath.getdownloadpath(filelocalpath);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
