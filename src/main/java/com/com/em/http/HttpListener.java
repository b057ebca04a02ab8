package com.com.em.http;

/**
 * Told by an SDDownloader when its request has finished; the downloader carries the response
 * code and text.
 */
public interface HttpListener {

	void notifyResponse(SDDownloader httpObj);
}
