package com.Mivinex.Sysavan.httpconnection;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.com.em.util.LogEm;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP to the app's server for the friend challenge, leaderboard, planner and language screens.
 * The URL given to the constructor is the one the next request goes to; fetchData reads it
 * statically, so construct, then fetch.
 */
public class HttpConnector {

    private static final int TIMEOUT = 30000;

    private static String url = "";

    public HttpConnector(String urlString) {
        url = urlString;
    }

    /** GET of the last constructed URL: the body on HTTP 200, else "". */
    public static String fetchData(Context context) {
        HttpURLConnection connection = null;
        try {
            connection = open(context, url);
            connection.setRequestMethod("GET");
            return read(connection);
        } catch (Exception e) {
            LogEm.e("HttpConnector", "fetchData " + url + ": " + e.getMessage());
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** POST of a JSON body to the constructor's URL; the answer as JSON, null when there is none. */
    public JSONObject postDataJson(JSONObject body) {
        HttpURLConnection connection = null;
        try {
            connection = open(null, url);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            String answer = read(connection);
            return answer.isEmpty() ? null : new JSONObject(answer);
        } catch (JSONException e) {
            LogEm.e("HttpConnector", "postDataJson " + url + ": not JSON");
            return null;
        } catch (Exception e) {
            LogEm.e("HttpConnector", "postDataJson " + url + ": " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** A connection with the timeouts, and the session header when sessions are on. */
    private static HttpURLConnection open(Context context, String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address.trim()).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        if (PPUConstants.SESSION_ENABLED && context != null) {
            SharedPreferences pref = context.getSharedPreferences(PPUConstants.LOGIN_PREFEREANCES, 0);
            String sessionId = pref.getString(PPUConstants.SESSION_ID, "");
            if (sessionId != null && !sessionId.isEmpty()) {
                connection.setRequestProperty("SessionId", sessionId);
            }
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try (InputStream in = connection.getInputStream();
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        }
        return text.toString().trim();
    }
}
