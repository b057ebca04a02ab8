/*
 * Callbacks through which a download task reports progress, completion or an exception;
 * LectureDownload reads the size argument as a status string.
 */
package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

public interface InterfaceDownloadVideo {

    void setVideoPercentage(double percentage, boolean isPdf, String size, long downloadedBytes);

    void videoDownloaded(boolean isPdf, String size, long downloadedBytes);

    void exception(Exception exception, boolean isPdf, String size, long downloadedBytes);
}
