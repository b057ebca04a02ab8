package tasks;

import android.os.AsyncTask;

import com.privitia.lecturecapturelib.activities.LectureActivity;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;

import database.LectureDatabase;

/**
 * Follows the download of one lecture while its screen is open: reads the progress that the
 * download service stores for the video, shows it on the screen's progress bar, and refreshes the
 * screen's download button once the download is over (done, or its record removed).
 */
public class DownloadTask extends AsyncTask<Void, Integer, Void> {

    private static final long POLL_MS = 1000;

    private final LectureDatabase dataStore;
    private final LectureActivity activity;
    private final long videoId;

    public DownloadTask(LectureDatabase dataStore, LectureActivity activity, long videoId) {
        this.dataStore = dataStore;
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        while (!isCancelled() && dataStore != null) {
            VideoDownloadInfo dlInfo = dataStore.getVideoDownloadInfo(videoId);
            if (dlInfo == null) {
                return null;
            }
            publishProgress(dlInfo.isDownloaded() == 1 ? 100 : dlInfo.getPercentage());
            if (dlInfo.isDownloaded() == 1) {
                return null;
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        activity.updateDownloadProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.updateDownloadButton();
    }
}
