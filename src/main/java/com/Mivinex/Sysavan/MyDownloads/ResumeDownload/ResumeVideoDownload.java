package com.Mivinex.Sysavan.MyDownloads.ResumeDownload;

/** The pausable download of a lesson video (see ResumableDownloader). */
public class ResumeVideoDownload extends ResumableDownloader {

    public ResumeVideoDownload(String lastModified, int status) {
        super(lastModified, status);
    }
}
