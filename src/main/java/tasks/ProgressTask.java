package tasks;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;

import app.lecture.ui.BackpackFragment;
import download.DownloadActions;
import download.DownloadHelper;

/**
 * Follows one download of a backpack file: its percentage goes to the list row at position until
 * the download manager reports it finished or failed; then the lists are told to reload.
 */
public class ProgressTask extends AsyncTask<Void, Integer, Boolean> {

    private final BackpackFragment fragment;
    private final long downloadId;
    private final int position;
    private final Context context;

    public ProgressTask(BackpackFragment fragment, long downloadId, int position) {
        this.fragment = fragment;
        this.downloadId = downloadId;
        this.position = position;
        this.context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        DownloadManager manager = DownloadHelper.getManager(context);
        while (!isCancelled()) {
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return false;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            cursor.close();
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                publishProgress(100);
                return true;
            }
            if (status == DownloadManager.STATUS_FAILED) {
                return false;
            }
            if (total > 0) {
                publishProgress((int) (done * 100 / total));
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (fragment.isAdded()) {
            fragment.updateItemProgress(values[0], position);
        }
    }

    @Override
    protected void onPostExecute(Boolean finished) {
        context.sendBroadcast(new Intent(DownloadActions.ACTION_REFRESH).setPackage(context.getPackageName()));
    }
}
