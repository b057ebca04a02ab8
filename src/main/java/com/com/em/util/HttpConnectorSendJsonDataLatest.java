package com.com.em.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends JSON to the address given to the constructor. The address is kept in a static field, so
 * callers may construct the connector and then call the static methods; the last constructed
 * address is the one used.
 */
public class HttpConnectorSendJsonDataLatest {

    private static final int TIMEOUT = 40000;
    private static String url_param = "";

    public HttpConnectorSendJsonDataLatest(String url) {
        url_param = url;
    }

    /**
     * POSTs the object as a UTF-8 JSON body, with the SessionId header when sessions are enabled.
     * Returns the body of an HTTP 200 reply, otherwise null.
     */
    public static String postData(JSONObject jsonObject, Context context) {
        String sessionId = null;
        if (context != null && PPUConstants.SESSION_ENABLED) {
            SharedPreferences prefs = SharedPrefrences.getPreferences(context);
            sessionId = prefs.getString(PPUConstants.SESSION_ID, "");
        }
        return send("POST", jsonObject, sessionId);
    }

    /**
     * POSTs the object as a UTF-8 JSON body without a session header. Returns the body of an HTTP
     * 200 reply, otherwise null.
     */
    public static String postData(JSONObject jsonObject) {
        return send("POST", jsonObject, null);
    }

    /**
     * POSTs to the address with no body (the parameters travel in the address). Returns the body
     * of an HTTP 200 reply, otherwise null.
     */
    public static String fetchData(Context context) {
        String sessionId = null;
        if (context != null && PPUConstants.SESSION_ENABLED) {
            sessionId = SharedPrefrences.getPreferences(context).getString(PPUConstants.SESSION_ID, "");
        }
        return send("POST", null, sessionId);
    }

    private static String send(String method, JSONObject body, String sessionId) {
        HttpURLConnection conn = null;
        try {
            Log.d("EM", "The url is: " + url_param);
            conn = (HttpURLConnection) new URL(url_param).openConnection();
            conn.setReadTimeout(TIMEOUT);
            conn.setConnectTimeout(TIMEOUT);
            conn.setRequestMethod(method);
            conn.setRequestProperty("Accept", "application/json");
            if (sessionId != null) {
                conn.setRequestProperty("SessionId", sessionId);
            }
            if (body != null) {
                byte[] data = body.toString().getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                conn.setFixedLengthStreamingMode(data.length);
                OutputStream out = conn.getOutputStream();
                out.write(data);
                out.close();
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream is = conn.getInputStream();
            InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            char[] c = new char[1024];
            int numRead;
            while ((numRead = reader.read(c)) != -1) {
                sb.append(c, 0, numRead);
            }
            reader.close();
            return sb.toString();
        } catch (Exception e) {
            Log.d("EM", "Exception : " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
