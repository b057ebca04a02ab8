package com.Mivinex.Sysavan.sma.task;

/**
 * Told the local path of a file once a download task has stored it.
 */
public interface GetDownloadedPath {
    void getdownloadpath(String path);
}
