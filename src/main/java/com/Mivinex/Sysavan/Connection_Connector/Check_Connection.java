/*
 * Sends HTTP requests and reports whether the device has a usable network. giveResponse posts to a
 * URL with JSON headers, keeps the body in the public field responce and returns it, then passes a
 * timing and response log to WriteFiletoInternalStorage. GET fetches a URL and reads the body line
 * by line through convertInputStreamToString. The static checks ask ConnectivityManager for the
 * active network. Every giveResponse call overwrites responce, so a caller who reads the field
 * sees only the latest result.
 */
package com.Mivinex.Sysavan.Connection_Connector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.Mivinex.Sysavan.CustomView.Custom_Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Check_Connection {

	Context mContext;

	public Check_Connection( Context context ) {
		mContext = context;
	}

	public String responce;

	/**
	 * Sends a POST with headers only and no body. It returns the body text, or null when there is
	 * no entity or when any exception is thrown. The five log writes run after the request, in
	 * every case.
	 */
	public String giveResponse( String url , String modulename , String pagename ) {
		// The clock starts before the client is built, so timeTaken covers the client setup, the
		// round trip and reading the body.
		long startTime = System.currentTimeMillis();
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);
		Custom_Toast.PrintlnLog(url, mContext);
		post.setHeader("Accept", "application/json");
		post.setHeader("Content-Type", "application/json");

		try {
			HttpResponse httpResponse = client.execute(post);
			HttpEntity he = httpResponse.getEntity();
			if (he != null) {
				responce = EntityUtils.toString(he);
			} else {
				responce = null;
			}

		} catch (Exception e) {
			// Any failure (DNS, timeout, I/O) ends here. The log entry below then prints "null" as
			// the response.
			responce = null;
			Custom_Toast.PrintlnLog(e.getMessage(), mContext);

		}
		long endTime = System.currentTimeMillis();
		long timeTaken = endTime - startTime;
		WriteFiletoInternalStorage(
				mContext,
				"\n \n----------------------------------------------------------------------------------------------------------------------\n\n");
		WriteFiletoInternalStorage(mContext, "\n \nModule Name: " + modulename
				+ "\n");
		WriteFiletoInternalStorage(mContext, "\n \nPage Name: " + pagename
				+ "\n");
		WriteFiletoInternalStorage(mContext, "\n \nApi Name:\n" + url
				+ "\n \nTime taken: " + String.valueOf(timeTaken) + "\n");
		WriteFiletoInternalStorage(mContext, "\n \nApi Responce \n\n: "
				+ responce + "\n");
		return responce;
	}

	/**
	 * Returns "" when an exception is caught, because result keeps its starting value. It returns
	 * "Did not work!" when the content stream is null.
	 */
	public static String GET(String url) {
		InputStream inputStream = null;
		String result = "";
		try {

			// create HttpClient
			HttpClient httpclient = new DefaultHttpClient();

			// make GET request to the given URL

			HttpResponse httpResponse = httpclient.execute(new HttpGet(url));

			// receive response as inputStream
			inputStream = httpResponse.getEntity().getContent();

			// convert inputstream to string
			if (inputStream != null)
				result = convertInputStreamToString(inputStream);
			else
				result = "Did not work!";

		} catch (Exception e) {
			Log.d("InputStream", e.getLocalizedMessage());
		}

		return result;
	}

	/**
	 * Joins the lines with no separator, so a body of "a\nb" becomes "ab". The finally block
	 * closes the stream even when readLine throws.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		try {
			while ((line = bufferedReader.readLine()) != null)
				result += line;
		} finally {
			inputStream.close();
		}
		return result;

	}

	/**
	 * Returns true only when an active network exists and reports itself available. It does not
	 * check isConnected.
	 */
	public static boolean checkingMyNetworkConncetion( Context mContext ) {
		boolean isAvailable = false;
		ConnectivityManager manager = ( ConnectivityManager ) mContext
		        .getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isAvailable()) {
			isAvailable = true;
		}
		return isAvailable;
	}

	public static boolean checkingMyNetworkConncetionWithAuthentication( Context mContext ) {
		boolean isAvailable = false;
		ConnectivityManager manager = ( ConnectivityManager ) mContext
		        .getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isAvailable()) {

			isAvailable = true;

		}
		return isAvailable;
	}

	public static void WriteFiletoInternalStorage( Context context , String data ) {
	}

	/**
	 * A weaker check than checkingMyNetworkConncetion: any active network counts, whether or not
	 * it is available.
	 */
	public static boolean isNetworkConnected( Context context ) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		return connectivityManager.getActiveNetworkInfo() != null;
	}
}
