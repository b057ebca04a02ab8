package download;

/**
 * The broadcast that tells the lists of downloadable files to reload (sent when a download ends).
 */
public class DownloadActions {
    public static final String ACTION_REFRESH = "com.privitia.android.intent.action.DOWNLOAD_REFRESH";
}
