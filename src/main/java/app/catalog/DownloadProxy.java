package app.catalog;

import android.app.Activity;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves files the live-class page offers as blob: URLs, which the platform's download manager
 * cannot fetch. buildBlobUrl gives the script that reads the blob in the page and hands it, as a
 * data URL, to saveFile of this object, added to the WebView as "WBDownloadProxy".
 */
public class DownloadProxy {
    private final Activity activity;

    public DownloadProxy(Activity activity) {
        this.activity = activity;
    }

    public static String buildBlobUrl(String blobUrl, int lectureId) {
        return "javascript:(function(){var x=new XMLHttpRequest();x.open('GET','" + blobUrl + "',true);"
                + "x.responseType='blob';x.onload=function(){if(this.status==200){var r=new FileReader();"
                + "r.onloadend=function(){WBDownloadProxy.saveFile(r.result,'lecture-" + lectureId + "');};"
                + "r.readAsDataURL(this.response);}};x.send();})()";
    }

    /**
     * dataUrl is "data:[mime];base64,[content]"; the file goes to the app's Downloads folder as
     * baseName plus the extension of the MIME type.
     */
    @JavascriptInterface
    public void saveFile(String dataUrl, String baseName) {
        int comma = dataUrl.indexOf(',');
        if (!dataUrl.startsWith("data:") || comma < 0) {
            return;
        }
        String mimeType = dataUrl.substring(5, comma).replace(";base64", "");
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(folder, new File(baseName).getName() + "-" + System.currentTimeMillis() + (extension != null ? "." + extension : ""));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(dataUrl.substring(comma + 1), Base64.DEFAULT));
        } catch (IOException | IllegalArgumentException | NullPointerException e) {
            Log.e("DownloadProxy", "Unable to save " + file + ": " + e.getMessage());
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
