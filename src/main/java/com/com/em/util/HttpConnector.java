/*
 * Sends one HTTP request to the URL given at construction and returns the whole response body as a
 * String, or null when anything fails. fetchData(Context) sends POST and can add a SessionId
 * header from shared preferences. fetchData(String) uses whatever method the caller names, and
 * getData sends GET with JSON headers. Each of the three opens a new connection into the shared
 * conn field, reads the body only on status 200, and disconnects in finally. None of them writes a
 * request body.
 */
package com.com.em.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpConnector {

    private String url_param = "";
    private HttpURLConnection conn = null;

    public HttpConnector(String url) {
        this.url_param = url;
    }

    public String fetchData(Context context) {

        String data = "";
        InputStream is = null;
        InputStreamReader isr = null;

        try {

            Log.d("EM", "The url is: " + url_param);
            URL url = new URL(url_param);
            conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 40000 ms, so the connect step and each read may block for up to 40
            // seconds before failing into the catch.
            conn.setReadTimeout(40000);
            conn.setConnectTimeout(40000);
            conn.setRequestMethod("POST");

            SharedPreferences prefs = SharedPrefrences.getPreferences(context);
            if (PPUConstants.SESSION_ENABLED) {
                // With no stored id the empty default is used, so the SessionId header is still
                // sent, with an empty value.
                String sessionId = prefs.getString(PPUConstants.SESSION_ID, "");
                conn.setRequestProperty("SessionId", sessionId);
            }

            conn.connect();
            int response = conn.getResponseCode();
            // Only 200 counts as success. Any other code, 201 and 204 included, goes to the else
            // branch and yields null.
            if (response == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                // No charset is given, so the bytes are decoded with the platform default, which
                // on Android is UTF-8.
                isr = new InputStreamReader(is);

                StringBuffer sb = new StringBuffer();
                char [] c = new char[1024];
                int numRead = 0;
                // read fills up to 1024 chars per call and returns -1 at the end of the stream.
                // Only the numRead chars actually read are appended.
                while ((numRead = isr.read(c)) != -1 ) {
                    sb.append(c,0,numRead);
                }
                data = sb.toString();

            } else {
                // Throwing here sends a non-200 status into the same catch as network errors,
                // which logs it and sets data to null.
                throw new Exception();
            }

        } catch (Exception e) {
            Log.d("EM", "Exception : " + e);
            // Callers can thus tell a failure, which returns null, from a successful empty body,
            // which returns "".
            data = null;
        } finally {
            // disconnect runs whenever a connection was opened, whatever the reply.
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e2) {
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e2) {
                }
            }
        }

        return data;
    }

    public String fetchData(String httpMethod) {
        String data = "";
        InputStream is = null;
        InputStreamReader isr = null;

        try {

            Log.d("EM", "The url is: " + url_param);
            URL url = new URL(url_param);

            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(40000);
            conn.setConnectTimeout(40000);
            // An unknown method name makes setRequestMethod throw ProtocolException, and the catch
            // turns that into a null result.
            conn.setRequestMethod(httpMethod);

            conn.connect();
            int response = conn.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                isr = new InputStreamReader(is);

                StringBuffer sb = new StringBuffer();
                char[] c = new char[1024];
                int numRead = 0;
                while ((numRead = isr.read(c)) != -1) {
                    sb.append(c, 0, numRead);
                }
                data = sb.toString();

            } else {
                throw new Exception();
            }

        } catch (Exception e) {
            Log.d("EM", "Exception : " + e);
            data = null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e2) {
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e2) {
                }
            }
        }

        return data;
    }


    public String getData(Context ctx) {

        Log.d("EM", "The url is: " + url_param);
        InputStream is = null;
        InputStreamReader isr = null;
        String data = "";
        try {
        	URL url = null;
        	int response = -1;
            url = new URL(url_param);
            
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(40000);
            conn.setConnectTimeout(40000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            // The charset goes out as a separate header named charset, not as a parameter of
            // Content-Type.
            conn.setRequestProperty("charset", "utf-8");

            Log.e("EM","11111111111111:::::");
            conn.connect();
             response = conn.getResponseCode();
            Log.e("EM","get data::::::"+response);

            if (response == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                Log.e("EM","get data::::::"+response);
                isr = new InputStreamReader(is);

                StringBuffer sb = new StringBuffer();
                char [] c = new char[1024];
                int numRead = 0;
                while ((numRead = isr.read(c)) != -1 ) {
                    sb.append(c,0,numRead);
                }
                data = sb.toString();

            } else {
                throw new Exception();
            }

        } catch (Exception e) {
            Log.d("EM", "Exception : " + e);
            data = null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e2) {
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e2) {
                }
            }
        }
        return data;
    }

    private String readIt(InputStream stream, int maxreadsize) throws IOException {
        Reader reader = null;
        // Decodes the stream as UTF-8 into a char buffer of maxreadsize, filled by a single read
        // call.
        reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
        char[] buffer = new char[maxreadsize];
        reader.read(buffer);
        Log.e("EM", "MasteryModel string :::::" + new String(buffer));
        return new String(buffer);
    }
}
