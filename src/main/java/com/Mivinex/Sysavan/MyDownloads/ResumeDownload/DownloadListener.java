/*
 * Callback contract for receiving download progress updates, each delivered as a Message.
 */
package com.Mivinex.Sysavan.MyDownloads.ResumeDownload;

public interface DownloadListener {
	public void progressUpdate(Message msg);
}
