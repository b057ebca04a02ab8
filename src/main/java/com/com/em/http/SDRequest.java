/*
 * Wraps SDDownloader in one blocking call that returns the response text, passing the result from
 * the listener back through static fields.
 */
package com.com.em.http;

import com.com.em.util.Util;

import java.net.HttpURLConnection;

public class SDRequest {

	static String responseStr = "";
	static int responseCode = -1;

	/**
	 * Synchronized so concurrent callers cannot overwrite the shared static fields between sending
	 * and returning.
	 */
	public static synchronized String getHTTPRequest(String url, String body) {
		responseCode = -1;

		SDDownloader httpSender = new SDDownloader(url, body, "", 1);
		httpSender.addHttpLIstener(new HttpListener() {

			@Override
			public void notifyResponse(SDDownloader httpObj) {

				responseCode = httpObj.getResCode();
				Util.print("responseCode... " + responseCode);
				if (responseCode == HttpURLConnection.HTTP_OK) {
					responseStr = httpObj.getResponse();
					Util.print("MasteryModel from server: " + responseStr);

				} else {
					Util.print("else");
					responseStr = httpObj.getResponse();
				}

			}

		});

		// The blocking send runs the listener on this thread, so responseStr is set before it is
		// read.
		httpSender.sendPostBlocking();
		return responseStr;

	}

}
