package app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads web assets (scripts, styles, fonts) into the folder WebAssetResolver serves them from,
 * so the live-class page loads them locally. Files already there are kept.
 */
public class FilePrefetchTask extends AsyncTask<String, Void, Void> {
    private final File folder;

    public FilePrefetchTask(Context context) {
        this.folder = new File(context.getFilesDir() + "/files/");
    }

    @Override
    protected Void doInBackground(String... urls) {
        folder.mkdirs();
        for (String url : urls) {
            String fileName = WebAssetResolver.getInstance().getFileName(url);
            File target = new File(folder, fileName);
            if (StringUtils.isNullOrEmpty(fileName) || target.exists()) {
                continue;
            }
            File partial = new File(folder, fileName + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    continue;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                connection.disconnect();
                // Renamed only when complete, so a broken download is never served.
                partial.renameTo(target);
            } catch (Exception e) {
                partial.delete();
                Log.w("FilePrefetchTask", "Prefetch failed for " + url + ": " + e.getMessage());
            }
        }
        return null;
    }
}
