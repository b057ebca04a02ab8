package com.Mivinex.Sysavan.MyDownloads.ResumeDownload;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file so that it can be paused and resumed: a part already on disk is continued
 * (an HTTP range request from its length) when the file on the server is still the one it was
 * started from (its Last-Modified value, kept by the caller between runs); otherwise it starts
 * again. Status: 0 downloading, 1 done, 2 paused (set by the caller to stop the download).
 */
public class ResumableDownloader {

    public static final int STATUS_DOWNLOADING = 0;
    public static final int STATUS_DONE = 1;
    public static final int STATUS_PAUSED = 2;

    private static final int BUFFER_SIZE = 8192;

    private String lastModified;
    private volatile int status;

    public ResumableDownloader(String lastModified, int status) {
        this.lastModified = lastModified == null ? "" : lastModified;
        this.status = status;
    }

    public String getLastModified() {
        return lastModified;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Downloads url into path, telling the listener each whole percent; returns when done or paused. */
    public void downloadFile(String url, String path, DownloadListener listener) throws IOException {
        status = STATUS_DOWNLOADING;
        RandomAccessFile file = new RandomAccessFile(path, "rw");
        try {
            long existing = file.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (existing > 0 && !lastModified.isEmpty()) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
                connection.setRequestProperty("If-Range", lastModified);
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                connection.disconnect();
            }
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new FileNotFoundException(url);
            }
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long offset = code == HttpURLConnection.HTTP_PARTIAL ? existing : 0;
            if (offset == 0) {
                file.setLength(0);
                listener.progressUpdate(new Message(0, "Download started"));
            } else {
                listener.progressUpdate(new Message(0, "Download resumed"));
            }
            String modified = connection.getHeaderField("Last-Modified");
            lastModified = modified == null ? "" : modified;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : offset + length;
            file.seek(offset);
            long done = offset;
            int reported = 0;
            byte[] buffer = new byte[BUFFER_SIZE];
            try (InputStream in = connection.getInputStream()) {
                int read;
                while (status == STATUS_DOWNLOADING && (read = in.read(buffer)) != -1) {
                    file.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent > reported && percent < 100) {
                            reported = percent;
                            listener.progressUpdate(new Message(percent, ""));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (status == STATUS_PAUSED) {
                listener.progressUpdate(new Message(0, "Download paused"));
            } else if (total < 0 || done >= total) {
                status = STATUS_DONE;
                listener.progressUpdate(new Message(100, "Download complete"));
            } else {
                throw new IOException("connection closed at " + done + " of " + total + " bytes");
            }
        } finally {
            file.close();
        }
    }
}
