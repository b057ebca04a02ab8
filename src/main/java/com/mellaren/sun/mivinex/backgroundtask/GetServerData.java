package com.mellaren.sun.mivinex.backgroundtask;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.mellaren.sun.mivinex.httputility.JSONParser;
import com.mellaren.sun.mivinex.httputility.SyncUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Synchronises the scheduler's data with the server in the background: the schedules added and
 * changed on the tablet, its new notes, the notifications read and the progress reports not yet
 * synced are sent (each answer marks the rows as synced, see JSONParser); with a sync type other
 * than 0 the user's schedules, notifications and reports are then fetched and stored. The
 * listener, if any, gets the outcome (NetworkResponseHandler codes) with the API as request code.
 */
public class GetServerData extends AsyncTask<Void, Void, NetworkResponseModel> {

	private final Context context;
	private final NetworkResponseHandler listener;
	private final APIEnum api;
	private final String url;
	private final String timeStamp;
	private final String userId;
	private final String licenceId;
	private final int syncType;
	private final String baseUrl;
	private HashMap<String, String> headers = new HashMap<>();
	private HashMap<String, String> params;

	/**
	 * url is the API's own address (kept for the log); the requests go to baseUrl with the
	 * scheduler's API paths. timeStamp limits the notes sent to those changed after it ("" for all).
	 */
	public GetServerData(Context context, NetworkResponseHandler listener, APIEnum api, String url, String timeStamp,
			String userId, String boardId, String boardName, String licenceId, int syncType, String baseUrl) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.listener = listener;
		this.api = api;
		this.url = url;
		this.timeStamp = timeStamp == null ? "" : timeStamp;
		this.userId = userId == null ? "" : userId;
		this.licenceId = licenceId == null ? "" : licenceId;
		this.syncType = syncType;
		String base = baseUrl == null || baseUrl.length() == 0 ? APIConstant.BASE_URL : baseUrl;
		this.baseUrl = base.endsWith("/") ? base : base + "/";
		APIConstant.userId = this.userId;
		APIConstant.boardid = boardId == null ? "" : boardId;
		APIConstant.boardname = boardName == null ? "" : boardName;
		APIConstant.licenceid = this.licenceId;
	}

	/** Starts the sync with these request headers; params are added to the fetch requests. */
	public void fetchData(HashMap<String, String> headers, HashMap<String, String> params) {
		if (headers != null) {
			this.headers = headers;
		}
		this.params = params;
		execute();
	}

	@Override
	protected NetworkResponseModel doInBackground(Void... voids) {
		NetworkResponseModel model = new NetworkResponseModel();
		model.responseCode = NetworkResponseHandler.RESPONSE_SUCCESS;
		Log.e("Em", "Sync " + api + " (" + url + ") for user " + userId + " type " + syncType);
		try {
			SyncUtility sync = new SyncUtility(userId, context);
			JSONParser parser = new JSONParser(context);
			String json = sync.syncNewSchedularData();
			if (json != null) {
				check(model, parser.parseScheduleAPIResponse(send("POST", APIConstant.ADD_SCHEDULE_URL_NEW, json)));
			}
			json = sync.syncUpdateSchedularData();
			if (json != null) {
				check(model, parser.parseScheduleAPIResponse(send("PUT", APIConstant.ADD_SCHEDULE_URL_NEW, json)));
			}
			json = sync.syncNewNoteData(timeStamp);
			if (json != null) {
				check(model, parser.parseNoteAPIResponse(send("POST", APIConstant.ADD_NOTE_URL_NEW, json)));
			}
			json = sync.notificationData();
			if (json != null) {
				check(model, parser.parseNotificationAPIResponse(send("POST", APIConstant.POST_NOTIFICATION_URL_NEW, json)));
			}
			json = sync.syncReportDataToServer();
			if (json != null && SyncUtility.reportArrayList != null && SyncUtility.reportArrayList.size() > 0) {
				check(model, parser.parseReportAPIResponse(send("POST", APIConstant.ADD_REPORT_NEW, json)));
			}
			if (syncType != 0) {
				check(model, parser.parseScheduleSchemaData(send("GET", APIConstant.GET_SCHEDULE_URL_NEW, null)));
				check(model, parser.parseNotificationSchemaData(send("GET", APIConstant.GET_NOTIFICATION_URL_NEW, null)));
				check(model, parser.parseReportSchemaData(send("GET", APIConstant.GET_REPORT_URL_NEW, null)));
			}
		} catch (IOException e) {
			Log.e("Em", "Sync failed: " + e);
			model.responseCode = NetworkResponseHandler.RESPONSE_ERR_NETWORK;
			model.message = e.getMessage();
		} catch (Exception e) {
			Log.e("Em", "Sync failed: " + e);
			model.responseCode = NetworkResponseHandler.RESPONSE_ERR_OTHER;
			model.message = e.getMessage();
		}
		return model;
	}

	/** A parser's [status, message]: any status but "0" (or "true") makes the sync fail. */
	private static void check(NetworkResponseModel model, ArrayList<String> result) {
		if (result == null || result.isEmpty()) {
			return;
		}
		String status = result.get(0);
		if (!"0".equals(status) && !"true".equalsIgnoreCase(status)) {
			model.responseCode = NetworkResponseHandler.RESPONSE_ERR_OTHER;
			model.message = result.size() > 1 ? result.get(1) : status;
		}
	}

	/** Sends the request to the API path and returns the answer's text. */
	private String send(String method, String path, String body) throws IOException {
		Uri.Builder address = Uri.parse(baseUrl + path).buildUpon();
		if (body == null) {
			address.appendQueryParameter("user_id", userId).appendQueryParameter("license_id", licenceId)
					.appendQueryParameter("board_id", APIConstant.boardid);
			if (params != null) {
				for (Map.Entry<String, String> param : params.entrySet()) {
					address.appendQueryParameter(param.getKey(), param.getValue());
				}
			}
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(address.build().toString()).openConnection();
		try {
			connection.setRequestMethod(method);
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			for (Map.Entry<String, String> header : headers.entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
			if (body != null) {
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes(StandardCharsets.UTF_8));
				out.close();
			}
			int code = connection.getResponseCode();
			if (code >= 400) {
				throw new IOException("HTTP " + code + " from " + path);
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
			StringBuilder answer = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				answer.append(line);
			}
			reader.close();
			return answer.toString();
		} finally {
			connection.disconnect();
		}
	}

	@Override
	protected void onPostExecute(NetworkResponseModel model) {
		if (listener != null) {
			listener.onNetworkResponse(api.ordinal(), model);
		}
	}
}
