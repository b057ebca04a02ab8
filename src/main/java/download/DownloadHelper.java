package download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import app.core.AppContext;
import app.util.AppPrefs;
import types.MediaCategory;

/**
 * Hands backpack files to the system's download manager: they land in Downloads/privitia/ under
 * their own name, with the user's token sent along.
 */
public class DownloadHelper {

    public static DownloadManager getManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * The download's id, or -1 when the download manager refused it.
     */
    public static long enqueue(Context context, MediaCategory category, String fileName, String url) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.addRequestHeader("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.getContext()));
            request.setTitle(fileName);
            request.setDescription(category.name().toLowerCase());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "privitia/" + fileName);
            return getManager(context).enqueue(request);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
