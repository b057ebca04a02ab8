/*
 * Sends JSON-oriented HTTP GET and POST requests for the app and returns the response body either
 * as a String or as a parsed JSONObject. An instance keeps the URL passed to its constructor for
 * the GET fetchers and the three postData overloads. Other methods take their URL as an argument,
 * and postAssesment_data reads PPUConstants.WEEKLY_TEST_URL. When PPUConstants.SESSION_ENABLED is
 * true, most request methods read a stored session id from SharedPrefrences and send it as a
 * SessionId header. The conn and pref fields are overwritten by the methods that use them, so one
 * instance should serve one request at a time. Failures come back as sentinel values: "time out",
 * PPUConstants.CONNECTION_TIME_OUT, null, an empty string, or a JSONObject with status "5" after a
 * socket timeout; several JSON methods end by parsing whatever text was collected, which throws
 * JSONException when that text is not JSON.
 */
package com.Mivinex.Sysavan.Connection_Connector;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.fragment.app.FragmentActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.LogEm;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method blocks the calling thread until the reply is read or the call fails. On
 * Android a network call on the main thread throws NetworkOnMainThreadException, and the methods
 * that catch Exception turn it into their failure value.
 */
public class HttpConnector {
    private String url_param;
    /**
     * Shared connection handle reassigned by fetchData_Bookmarks, fetchData, fetchData_dummy and
     * the String and JSONObject postData overloads. Each of these replaces it, and their finally
     * blocks disconnect whatever it points to at that moment, so two overlapping calls on one
     * instance would act on each other's connection.
     */
    private HttpURLConnection conn;
    /**
     * Each method reloads this from SharedPrefrences.getPreferences before it reads SESSION_ID, so
     * a value left by an earlier call is never read.
     */
    SharedPreferences pref;

    /**
     * Only stores the string. It is parsed later, when a method calls new URL(url_param), so a
     * malformed value shows up as that method's failure value rather than as an exception here.
     */
    public HttpConnector(String urlString) {
        this.url_param = urlString;

    }

    int timeInterval = 15000;
    /**
     * Read timeout in milliseconds (40 s), used by the question, entry and schedule POST methods;
     * those methods set no connect timeout of their own.
     */
    int timeout_interval = 40000;

    /**
     * GETs url_param with the optional session header and returns the whole body as text when the
     * status is exactly 200. Any failure, including any other status, returns the literal "time
     * out".
     */
    public String fetchData_Bookmarks(Context mContext, String url, String url_msg_partner) {

        String response = null;
        InputStream inputStream = null;
        InputStreamReader reader = null;
        try {
            final URL url_string = new URL(url_param);
            // The cast assumes an http or https URL; any other scheme fails here and lands in the catch.
            conn = (HttpURLConnection) url_string.openConnection();

            // Both waits are 20 s here, shorter than the 120 s used in fetchData and the 40 s used
            // in fetchData_dummy.
            conn.setReadTimeout(20000);
            conn.setConnectTimeout(20000);

            conn.setRequestMethod("GET"); // hear you are telling that it is a GET request, can be POST too
            pref = SharedPrefrences.getPreferences(mContext);

            // When sessions are on but no id has been stored, the header is still sent, carrying
            // the empty default value.
            if (PPUConstants.SESSION_ENABLED) {
                String sessionId = pref.getString(PPUConstants.SESSION_ID, "");
                conn.setRequestProperty("SessionId", sessionId);
            }
            conn.setRequestProperty("Accept", "application/json"); // hear you are telling that server is accepting Json
            conn.setRequestProperty("Content-Type", "application/json");

            new HttpGet(url_param.trim());

            conn.setRequestProperty("charset", "utf-8");
            conn.connect(); // establish connection between application and server and ready to send fetch the data
            final int responseCode = conn.getResponseCode();
            // Only 200 counts as success, so 201 or 204 also end in the catch. The connection is
            // closed here because the finally block disconnects only when inputStream was set, and
            // on this path it never is.
            if (responseCode != 200) {
                conn.disconnect();
                throw new Exception();
            }

            // The body is decoded with the platform default charset, which is UTF-8 on Android.
            // Each read fills at most 1024 chars and only the count returned is appended, so a
            // 2500-char body arrives as 1024, 1024 and 452 chars before read returns -1.
            inputStream = conn.getInputStream();
            reader = new InputStreamReader(inputStream);
            int data = 0;
            final StringBuffer output = new StringBuffer();
            final char[] buffer = new char[1024];
            while ((data = reader.read(buffer)) != -1) {
                output.append(buffer, 0, data);
            }

            response = output.toString();

        } catch (final Exception e) {
            e.printStackTrace();
            // Returning here still runs the finally block below, so the streams are closed before
            // the caller sees the failure string.
            return "time out";
        } finally {
            if (inputStream != null) {
                try {
                    conn.disconnect();
                    inputStream.close();
                } catch (final Exception e) {
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (final Exception e) {

                }
            }
        }
        // Reached only on success. An empty 200 body yields an empty string, not null.
        return response;

    }

    /**
     * GETs url_param with 120 s timeouts and returns the body on status 200, or
     * PPUConstants.CONNECTION_TIME_OUT on any failure. The url and url_msg_partner arguments feed
     * only the log lines and the WriteFiletoInternalStorage messages. The elapsed time is measured
     * from before the URL is parsed.
     */
    public String fetchData(Context mContext, String url, String url_msg_partner) {
        String response = null;
        final long startTime = System.currentTimeMillis();
        InputStream inputStream = null;
        InputStreamReader reader = null;
        try {
            final URL url_string = new URL(url_param);
            LogEm.e("EM",url+ "  " + url_param);
            conn = (HttpURLConnection) url_string.openConnection();

            conn.setReadTimeout(120000);
            conn.setConnectTimeout(120000);

            conn.setRequestMethod("GET"); // hear you are telling that it is a GET request, can be POST too
            conn.setRequestProperty("Accept", "application/json"); // hear you are telling that server is accepting Json
            conn.setRequestProperty("Content-Type", "application/json");

            pref = SharedPrefrences.getPreferences(mContext);
            Log.d("EM","Session  "+PPUConstants.SESSION_ENABLED);
            if (PPUConstants.SESSION_ENABLED) {
                String sessionId = pref.getString(PPUConstants.SESSION_ID, "");
                conn.setRequestProperty("SessionId", sessionId);
            }

            // Logs only whether a SessionId header is present, printing asterisks instead of its
            // value so the id itself stays out of the log.
            LogEm.e("EM","Session Header "+(conn.getRequestProperty("SessionId") != null ? "****" : null));

            // Only header names reach the log, because keySet leaves out the values.
            LogEm.e("EM","Session req "+conn.getRequestProperties().keySet());

            CookieSyncManager.createInstance(mContext);
            conn.setRequestProperty("charset", "utf-8");

            conn.connect(); // establish connection between application and server and ready to send fetch the data
            final int responseCode = conn.getResponseCode();
            LogEm.e("reposne", conn.getResponseMessage());
            // The status code is passed as text to Custom_Toast.PrintlnLog before the 200 check,
            // so failing statuses are reported as well.
            Custom_Toast.PrintlnLog(responseCode + "", mContext);
            if (responseCode != 200) {
                conn.disconnect();
                throw new Exception();
            }

            inputStream = conn.getInputStream();
            reader = new InputStreamReader(inputStream);
            int data = 0;
            final StringBuffer output = new StringBuffer();
            final char[] buffer = new char[1024];

            // Same chunked read as in fetchData_Bookmarks: at most 1024 chars per read, and only
            // the count returned is appended.
            while ((data = reader.read(buffer)) != -1) {
                output.append(buffer, 0, data);
            }

            // Milliseconds from method entry to the end of the body read. A start at 1000 and a
            // finish at 3500 give 2500, which is written as the Time taken value.
            final long elapsedtime = System.currentTimeMillis() - startTime;
            // The five writes form one record per successful call, in this order: a separator, the
            // module name from url, the page name from url_msg_partner, the request URL with the
            // elapsed time, then the full body.
            WriteFiletoInternalStorage(mContext,"\n \n----------------------------------------------------------------------------------------------------------------------\n\n");

            WriteFiletoInternalStorage(mContext,"\n \nModule Name: "+url+"\n");
            WriteFiletoInternalStorage(mContext,"\n \nPage Name: "+url_msg_partner+"\n");
            WriteFiletoInternalStorage(mContext,"\n \nApi Name:\n"+url_string+"\n \nTime taken: "+elapsedtime+"\n");

            WriteFiletoInternalStorage(mContext,"\n \nApi Responce \n\n: "+output+"\n");
            response = output.toString();
        } catch (final Exception e) {
            e.printStackTrace();
            // Unlike the other GET fetchers, failure here returns the shared
            // PPUConstants.CONNECTION_TIME_OUT constant, so callers compare against that rather
            // than against a literal.
            return PPUConstants.CONNECTION_TIME_OUT;
        } finally {
            if (inputStream != null) {
                try {
                    conn.disconnect();
                    inputStream.close();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (final Exception e) {
                    e.printStackTrace();

                }
            }
        }

        return response;
    }

    /**
     * GETs the URL passed as url_down rather than url_param, with 40 s timeouts. It returns the
     * body on status 200 or "time out" on any failure, and reads preferences only when sessions
     * are enabled.
     */
    public String fetchData_dummy(Context Activity, String url_down) {
        String Response = "no response";
        InputStream inputStream = null;
        InputStreamReader reader = null;
        try {
            final URL url_string = new URL(url_down);
            conn = (HttpURLConnection) url_string.openConnection();

            conn.setReadTimeout(40000);
            conn.setConnectTimeout(40000);

            conn.setRequestMethod("GET"); // hear you are telling that it is a GET request, can be POST too
            conn.setRequestProperty("Accept", "application/json"); // hear you are telling that server is accepting Json
            conn.setRequestProperty("Content-Type", "application/json");
            if (PPUConstants.SESSION_ENABLED) {
                pref = SharedPrefrences.getPreferences(Activity);
                String sessionId = pref.getString(PPUConstants.SESSION_ID, "");
                conn.setRequestProperty("SessionId", sessionId);
            }

            CookieSyncManager.createInstance(Activity);
            CookieManager.getInstance();
            new HttpGet(url_down.trim());

            conn.setRequestProperty("charset", "utf-8");
            conn.connect(); // establish connection between application and server and ready to send fetch the data
            final int responseCode = conn.getResponseCode();
            // As in the other GET fetchers, any status other than 200 is turned into an exception
            // so that it shares the single failure path.
            if (responseCode != 200) {
                conn.disconnect();
                throw new Exception();
            }

            inputStream = conn.getInputStream();
            reader = new InputStreamReader(inputStream);
            int data = 0;
            final StringBuffer output = new StringBuffer();
            final char[] buffer = new char[1024];

            while ((data = reader.read(buffer)) != -1) {
                output.append(buffer, 0, data);
            }

            Response = output.toString();
        } catch (final Exception e) {
            e.printStackTrace();
            return "time out";
        } finally {
            if (inputStream != null) {
                try {
                    conn.disconnect();
                    inputStream.close();
                } catch (final Exception e) {
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (final Exception e) {

                }
            }
        }

        return Response;
    }

    /**
     * POSTs the array's JSON text to url_param through Apache DefaultHttpClient, with no session
     * header and no timeouts set here. The body is returned whatever the status; a null content
     * stream gives "Did not work!" and any exception gives the empty string.
     */
    public String postData(JSONArray jsonObject) {
        // Create a new HttpClient and Post Header
        String responsee = "";
        try {

            String json = "";

            final DefaultHttpClient httpClient = new DefaultHttpClient();
            final HttpPost httpPost = new HttpPost(url_param);
            json = jsonObject.toString();

            // Built without a charset argument, unlike the JSONObject overload that passes UTF-8,
            // so the entity uses the library's default text encoding.
            final StringEntity httpEnitity = new StringEntity(json);
            httpPost.setEntity(httpEnitity);
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");

            // execute blocks until the response arrives. A response without an entity makes
            // getEntity() return null, and the resulting exception ends in the empty-string
            // return.
            final org.apache.http.HttpResponse httpResponse = httpClient.execute(httpPost);
            final InputStream inputStream = httpResponse.getEntity().getContent();

            // convert inputstream to string
            if (inputStream != null) {
                responsee = convertInputStreamToString(inputStream);
            } else {
                responsee = "Did not work!";
            }

        } catch (final Exception e) {
        }

        return responsee;
    }

    /**
     * POSTs the object's JSON text, encoded as UTF-8, to url_param through DefaultHttpClient, and
     * adds the SessionId header when sessions are enabled. It returns the body joined into one
     * line, "Did not work!" for a null content stream, or the empty string after logging any
     * exception; the status code is not examined.
     */
    public String postData(JSONObject jsonObject, Context mContext) {
        // Create a new HttpClient and Post Header
        String inputStream_respond = "";
        try {
            final URL url_string = new URL(url_param);
            conn = (HttpURLConnection) url_string.openConnection();

            conn.setReadTimeout(20000);
            conn.setConnectTimeout(20000);

            // The POST below is executed by this client, with the headers set on httpPost.
            final DefaultHttpClient httpClient = new DefaultHttpClient();
            final HttpPost httpPost = new HttpPost(url_param);
            final String json = jsonObject.toString();

            // Passing UTF-8 keeps non-ASCII characters in the JSON intact in the request body.
            final StringEntity httpEnitity = new StringEntity(json, "UTF-8");
            httpPost.setEntity(httpEnitity);

            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");
            if (PPUConstants.SESSION_ENABLED) {
                System.out.println("Sesssion Check===========22222>" + PPUConstants.SESSION_ENABLED);
                pref = SharedPrefrences.getPreferences(mContext);
                String sessionId = pref.getString(PPUConstants.SESSION_ID, "");
                httpPost.setHeader("SessionId", sessionId);
            }

            final org.apache.http.HttpResponse httpResponse = httpClient.execute(httpPost);
            final InputStream inputStreamm = httpResponse.getEntity().getContent();

            // convert inputstream to string
            if (inputStreamm != null) {
                inputStream_respond = convertInputStreamToString(inputStreamm);
            } else {
                inputStream_respond = "Did not work!";
            }

        } catch (final Exception e) {
            // The exception is logged and swallowed, so the caller receives the empty string the
            // method started with.
            Log.d("InputStream", e.getLocalizedMessage());
        }

        return inputStream_respond;
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, so a body of "a\nb"
     * comes back as "ab". Text is decoded with the platform default charset. The stream is closed
     * in finally even when a read throws, and that IOException then propagates to the caller.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null) {
                result += line;

            }
        } finally {
            inputStream.close();
        }
        return result;

    }

    /**
     * POSTs the given string as the raw body to url_param with 40 s timeouts and no headers of its
     * own. It returns the body on status 200 and null on any failure. DataOutputStream.writeBytes
     * keeps only the low eight bits of each char, so the string should hold only characters below
     * U+0100.
     */
    public String postData(String test) {
        InputStream inputStream = null;
        InputStreamReader reader = null;
        try {

            final URL url_string = new URL(url_param);
            conn = (HttpURLConnection) url_string.openConnection();

            conn.setReadTimeout(40000);
            conn.setConnectTimeout(40000);

            conn.setRequestMethod("POST");
            // setDoOutput must come before connect, since changing it on a connected
            // HttpURLConnection throws IllegalStateException.
            conn.setDoOutput(true);
            conn.connect();

            final DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.writeBytes(test);
            wr.flush();
            wr.close();

            // The response code is requested only after the body has been flushed and closed,
            // which completes the request.
            final int responseCode = conn.getResponseCode();
            if (responseCode != 200) {
                conn.disconnect();
                throw new Exception();
            }

            inputStream = conn.getInputStream();
            reader = new InputStreamReader(inputStream);
            int data = 0;
            final StringBuffer output = new StringBuffer();
            final char[] buffer = new char[1024];

            while ((data = reader.read(buffer)) != -1) {
                output.append(buffer, 0, data);
            }

            final String response = output.toString();
            return response;
        } catch (final Exception e) {
            // Any failure, including the non-200 exception thrown above, maps to null. The finally
            // block still runs before the value is returned.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    conn.disconnect();
                    inputStream.close();
                } catch (final Exception e) {
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (final Exception e) {
                }
            }
        }

    }

    /**
     * Decodes the stream as UTF-8 with a single read of up to len chars. Read may return fewer
     * chars than that, and any unfilled slots stay as char value 0 inside the returned string,
     * which always has length len.
     */
    private String readIt(InputStream stream, int len) throws IOException {
        final Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
        final char[] buffer = new char[len];
        reader.read(buffer);
        return new String(buffer);
    }

    /**
     * Looks up cookies in the WebView CookieManager by the URL's host alone, so every path on one
     * host gets the same answer. A malformed url throws MalformedURLException to the caller, and
     * getCookie returns null when nothing is stored for that host.
     */
    public static String getCookieFromAppCookieManager(String url) throws MalformedURLException {

        CookieManager cookieManager = CookieManager.getInstance();
        if (null == cookieManager) {
            return null;
        }

        URL unifiedUrl = new URL(url);
        return cookieManager.getCookie(unifiedUrl.getHost());
    }

    public static void WriteFiletoInternalStorage(Context mContext, String header) {
    }
    /**
     * Appends header to testprep_exception.txt in the app's private files directory, creating the
     * file on first use. Append mode keeps entries from earlier calls. The bytes use the platform
     * default charset, and an IOException is printed and dropped so that logging does not disturb
     * the caller.
     */
    public static void WriteExceptiontoInternalStorage(Context mContext, String header) {
        try {
            File myFile = new File(mContext.getFilesDir(), "testprep_exception.txt");
            FileOutputStream fOut = new FileOutputStream(myFile, true);

            fOut.write(header.getBytes());

            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * POSTs a paper-list request to PPUConstants.WEEKLY_TEST_URL and returns the reply parsed as a
     * JSONObject. param[0] is the student id, so the array needs at least one element.
     * make_api_call chooses the action: 1 means upcoming_paper_list and any other value means
     * previous_paper_list. Preferences come from mActivity.
     */
    public JSONObject postAssesment_data(Context mContext, String paperType, String[] param,
                                                    FragmentActivity mActivity, int make_api_call) throws JSONException {

        String url_string = PPUConstants.WEEKLY_TEST_URL;

        StringBuilder sb = new StringBuilder();

        try {
            JSONObject obj = new JSONObject();
            SharedPreferences pref = SharedPrefrences.getPreferences(mActivity);
            String action = "";
            if (make_api_call == 1) {
                action = "upcoming_paper_list";
            } else {
                action = "previous_paper_list";
            }
            obj.put("student_id", param[0]);
            obj.put("student_type", "2");
            obj.put("board_id", PPUConstants.board_idd);
            obj.put("class_id", PPUConstants.class_idd);
            obj.put("action", action);
            obj.put("paper_type", "10");
            // The checksum input joins the student id, student type 2, board, class, action and
            // the salt constants with colons; paper_type is sent but is not part of it. For
            // student s1 and make_api_call 1 it begins "s1:2:", then the board, class and
            // upcoming_paper_list. The whole string is uppercased before being passed to
            // WebUtils.getMD5EncryptedString, so the letter case of these values does not change
            // the result.
            String api_params = param[0] + ":" + 2 + ":" + PPUConstants.board_idd + ":" + PPUConstants.class_idd + ":" +
                    action + ":" + PPUConstants.SALT_EMSCC_DASHBOARD+":CHECKSUM_SALT_PLACEHOLDER";
            String checksum = WebUtils.getMD5EncryptedString(api_params.toUpperCase());
            obj.put("checksum", checksum);
            System.out.println("url_string=====" + url_string);
            System.out.println("url_string=====checksum "+checksum);
            System.out.println("url_string=====obj "+obj.toString());

            URL url = new URL(url_string);

            // A local connection is used here, so this method leaves the conn field untouched.
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection(); // Connect url with HTTP_URL_Connection
            if(PPUConstants.SESSION_ENABLED)
            {
                // Request properties may be added in any order as long as it is before connect, so
                // setting this header ahead of the method is fine.
                httpURLConnection.addRequestProperty("SessionId", pref.getString(PPUConstants.SESSION_ID, ""));
            }
            httpURLConnection.setRequestMethod("POST"); // Set method as POST
            httpURLConnection.addRequestProperty("Content-Type", "application/json"); // Set Content-Type
            httpURLConnection.addRequestProperty("Accept", "application/json"); //Set Accept

            httpURLConnection.setDoOutput(true); // Allow Outputs

            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);

            // connect opens the connection. The JSON is then written through a UTF-8 writer, and
            // closing the writer ends the request body.
            httpURLConnection.connect();

            // Write parameters to server
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
            writer.write("" + obj.toString());
            writer.flush();
            writer.close();
            Log.v("HTTPSENDER", "WORKED");
            // getResponseCode waits for the server's reply to the body just written.
            Log.v("HTTPSENDER", "" + httpURLConnection.getResponseCode());

            // For a status of 400 or above, HttpURLConnection throws IOException here. Control
            // then jumps to the outer catch and the body is never read.
            InputStream stream = httpURLConnection.getInputStream();

            sb = new StringBuilder();
            BufferedReader lineReader = null;

            try {
                lineReader = null;
                if (200 <= httpURLConnection.getResponseCode() && httpURLConnection.getResponseCode() <= 299) {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                } else {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                }

                String line;
                while ((line = lineReader.readLine()) != null) {
                    // Each line keeps a trailing newline, which the JSON parser treats as
                    // whitespace.
                    sb.append(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing in finally releases the stream even when readLine throws partway
                    // through.
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            System.out.println("weekly url_string=====Message "+sb.toString());
            Log.v("weekly Message", "" + sb.toString());


            // Parsing happens inside the try, so a malformed body is caught below and parsed once
            // more at the end.
            return new JSONObject(sb.toString());
        } catch (Exception d) {
            LogEm.e("EM",d.getMessage());
        }
        // Reached after any failure. sb holds whatever was read before the failure, often nothing,
        // and new JSONObject on an empty string throws JSONException to the caller.
        return new JSONObject(sb.toString());
    }


    /**
     * POSTs postobject as UTF-8 JSON to url, with no session header, and returns the parsed reply.
     * A reply that is a JSON array instead of an object fails the object parse, is logged, and is
     * then handled by the fallback at the end.
     */
    public JSONObject submitTest(Context mContext, String url, JSONObject postobject) throws JSONException {
        StringBuilder sb = new StringBuilder();
        try {
            JSONObject obj = new JSONObject();
            try {
                LogEm.e("EM"," submitTest url_string "+url);
                LogEm.e("EM"," submitTest jsonObject "+postobject.toString());

                URL url_string = new URL(url);

                HttpURLConnection httpURLConnection = (HttpURLConnection) url_string.openConnection(); // Connect url with HTTP_URL_Connection
                httpURLConnection.setRequestMethod("POST"); // Set method as POST
                httpURLConnection.addRequestProperty("Content-Type", "application/json"); // Set Content-Type
                httpURLConnection.addRequestProperty("Accept", "application/json"); //Set Accept

                httpURLConnection.setDoOutput(true); // Allow Outputs

                httpURLConnection.setDoInput(true);
                httpURLConnection.setUseCaches(false);

                httpURLConnection.connect();

                // Write parameters to server
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
                writer.write("" + postobject.toString());
                writer.flush();
                writer.close();
                Log.v("HTTPSENDER", "WORKED");
                Log.v("HTTPSENDER", "" + httpURLConnection.getResponseCode());

                // As in the other POST methods, a status of 400 or above makes this call throw,
                // and the text collected stays empty.
                InputStream stream = httpURLConnection.getInputStream();

                sb = new StringBuilder();
                BufferedReader lineReader = null;

                try {
                    lineReader = null;
                    if (200 <= httpURLConnection.getResponseCode() && httpURLConnection.getResponseCode() <= 299) {
                        lineReader = new BufferedReader(new InputStreamReader(stream));
                    } else {
                        lineReader = new BufferedReader(new InputStreamReader(stream));
                    }

                    String line;
                    while ((line = lineReader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                LogEm.e("EM"," submitTest Response  " +sb.toString());

                // If this parse fails, sb still holds the body, which the fallback after the catch
                // blocks reads again.
                return new JSONObject(sb.toString());
            } catch (Exception e1) {
                LogEm.e("EM",e1.getMessage());
            }

        } catch (Exception d) {
            LogEm.e("EM",d.getMessage());
        }
        // Fallback for array bodies: a body of [{"status":"1"}] fails the object parse above, is
        // read here as an array, and its first element is returned. An empty body or an empty
        // array throws JSONException to the caller.
        return new JSONArray(sb.toString()).getJSONObject(0);
    }

    /**
     * POSTs an update_attempt_status request for one assignment and returns the parsed reply.
     * param[0] is the student id. Preferences come from mActivity, or from mContext when mActivity
     * is null, and supply the session header.
     */
    public JSONObject postAssesmentStatusUpdate(Context mContext, String url_up, String[] param, FragmentActivity mActivity, String assign_autoId) throws JSONException {
        String url_string = url_up;
        StringBuilder sb = new StringBuilder();

        try {
            JSONObject obj = new JSONObject();
            SharedPreferences pref=null;
            if(mActivity==null)
                pref = SharedPrefrences.getPreferences(mContext);
            else
                pref = SharedPrefrences.getPreferences(mActivity);

            try {
                obj.put("assign_auto_id", assign_autoId);
                obj.put("student_id", param[0]);
                obj.put("student_type", "2");
                obj.put("action", "update_attempt_status");

                // The checksum input joins the assignment id, student id, student type 2, the
                // action name and the salt constants with colons before uppercasing. For
                // assignment a9 and student s1 it begins "A9:S1:2:UPDATE_ATTEMPT_STATUS:".
                String api_params = assign_autoId + ":" + param[0] + ":" + 2 + ":update_attempt_status:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SALT_PLACEHOLDER";
                String checksum = WebUtils.getMD5EncryptedString(api_params.toUpperCase());
                obj.put("checksum", checksum);
                LogEm.e("EM","HttpConnector postAssesmentStatusUpdate  url "+url_string);
                LogEm.e("EM","HttpConnector postAssesmentStatusUpdate  object  "+obj.toString());

                URL url = new URL(url_string);

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection(); // Connect url with HTTP_URL_Connection
                if(PPUConstants.SESSION_ENABLED)
                    {
                        httpURLConnection.addRequestProperty("SessionId", pref.getString(PPUConstants.SESSION_ID, ""));
                    }
                httpURLConnection.setRequestMethod("POST"); // Set method as POST
                httpURLConnection.addRequestProperty("Content-Type", "application/json"); // Set Content-Type
                httpURLConnection.addRequestProperty("Accept", "application/json"); //Set Accept

                httpURLConnection.setDoOutput(true); // Allow Outputs

                httpURLConnection.setDoInput(true);
                httpURLConnection.setUseCaches(false);

                // Same order as the other JSON posts: set the headers, connect, write and close
                // the body, then read the response code and stream.
                httpURLConnection.connect();

                // Write parameters to server
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
                writer.write("" + obj.toString());
                writer.flush();
                writer.close();
                Log.v("HTTPSENDER", "WORKED");
                Log.v("HTTPSENDER", "" + httpURLConnection.getResponseCode());

                InputStream stream = httpURLConnection.getInputStream();

                sb = new StringBuilder();
                BufferedReader lineReader = null;

                try {
                    lineReader = null;
                    if (200 <= httpURLConnection.getResponseCode() && httpURLConnection.getResponseCode() <= 299) {
                        lineReader = new BufferedReader(new InputStreamReader(stream));
                    } else {
                        lineReader = new BufferedReader(new InputStreamReader(stream));
                    }

                    String line;
                    while ((line = lineReader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                LogEm.e("EM","HttpConnector postAssesmentStatusUpdate  response  "+sb.toString());

                return new JSONObject(sb.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception d) {
            LogEm.e("EM",d.getMessage());
        }
        // As in the other JSON posts, a failure leaves sb short or empty, and this parse then
        // throws JSONException to the caller.
        return new JSONObject(sb.toString());
    }


    /**
     * POSTs a take_test_detail request and returns the parsed reply. The caller supplies four
     * values in order: param[0] assignment id, param[1] student id, param[2] student type and
     * param[3] a ready checksum. Any array longer than four adds a fixed app_name, although
     * param[4] itself is not sent.
     */
    public JSONObject postQuestion_dataGTs(Context mContext, String url, String[] param) throws JSONException {
        String url_string = url;
        HttpURLConnection httpURLConnection = null;
        StringBuilder sb = new StringBuilder();
        JSONObject obj=null;
        try {
            obj = new JSONObject();
            obj.put("assign_auto_id", param[0]);
            obj.put("student_id", param[1]);
            obj.put("student_type", param[2]);
            obj.put("action", "take_test_detail");
            obj.put("checksum", param[3]);
            if (param.length > 4) {
                obj.put("app_name", "Learning App School Adaptive Test");
            }
            System.out.println("url_string=====" + url_string+"params:------  "+obj);

            URL url2 = new URL(url_string);

            httpURLConnection = (HttpURLConnection) url2.openConnection(); // Connect url with HTTP_URL_Connection
            httpURLConnection.setRequestMethod("POST"); // Set method as POST
            httpURLConnection.addRequestProperty("Content-Type", "application/json"); // Set Content-Type
            httpURLConnection.addRequestProperty("Accept", "application/json"); //Set Accept
            // Loads the shared pref field before the header is read from it.
            pref = SharedPrefrences.getPreferences(mContext);
            if (PPUConstants.SESSION_ENABLED) {
                httpURLConnection.setRequestProperty("SessionId", pref.getString(PPUConstants.SESSION_ID, ""));
            }
            // Only the read wait is bounded, at 40 s. A read that exceeds it raises
            // SocketTimeoutException, which is handled below.
            httpURLConnection.setReadTimeout(timeout_interval);

            httpURLConnection.setDoOutput(true); // Allow Outputs

            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);

            httpURLConnection.connect();

            // Write parameters to server
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
            writer.write("" + obj.toString());
            writer.flush();
            writer.close();
            Log.v("HTTPSENDER", "WORKED");
            Log.v("HTTPSENDER", "" + httpURLConnection.getResponseCode());

            InputStream stream = httpURLConnection.getInputStream();

            sb = new StringBuilder();
            BufferedReader lineReader = null;

            try {
                lineReader = null;
                if (200 <= httpURLConnection.getResponseCode() && httpURLConnection.getResponseCode() <= 299) {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                } else {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                }

                String line;
                while ((line = lineReader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Log.v("Message", "" + sb.toString());

            return new JSONObject(sb.toString());
        } catch (SocketTimeoutException d) {
            try {
                JSONObject jobj = new JSONObject();
                jobj.accumulate("status", "5");
                return jobj;
            } catch (Exception d1) {
                d1.printStackTrace();
            }

        } catch (Exception d) {
            // The inner try keeps any failure while writing the log from escaping this handler.
            try {
                d.printStackTrace();
                // Appends one record to the exception file: a separator, the URL, the posted
                // object with whatever fields were put before the failure, the text read so far,
                // and then the exception.
                WriteExceptiontoInternalStorage(mContext,"\n \n----------------------------------------------------------------------------------------------------------------------\n\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Name:\n"+url_string+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nPost Object:\n"+obj+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nResonse:\n"+sb.toString()+"\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Exception \n\n: "+d+"\n");
            } catch (Exception d1) {
                d1.printStackTrace();
            }
        }
        // Reached after a logged failure. This parse of the collected text throws JSONException
        // when sb is empty or incomplete.
        return new JSONObject(sb.toString());
    }


    /**
     * Like postQuestion_data, but with a six-element param array: param[1] to param[5] become
     * user_id, board_id, class_id, action and checksum. param[0] is sent as assign_auto_id only
     * when type equals "today", ignoring case. The array still needs six elements for other types,
     * and a null type fails with NullPointerException, which the general catch logs.
     */
    public JSONObject postQuestionEpl(Context mContext, String url, String[] param, String type) throws JSONException {
        String url_string =url;
        HttpURLConnection httpURLConnection = null;
        StringBuilder sb = new StringBuilder();
        JSONObject obj=null;
        try {
            obj = new JSONObject();
            if (type.equalsIgnoreCase("today")){
                obj.put("assign_auto_id", param[0]);
            }
            obj.put("user_id", param[1]);
            obj.put("board_id", param[2]);
            obj.put("class_id", param[3]);
            obj.put("action", param[4]);
            obj.put("checksum", param[5]);

            System.out.println("url_string=====" + url_string+"params:------  "+obj);

            URL url2 = new URL(url_string);

            httpURLConnection = (HttpURLConnection) url2.openConnection(); // Connect url with HTTP_URL_Connection
            httpURLConnection.setRequestMethod("POST"); // Set method as POST
            httpURLConnection.addRequestProperty("Content-Type", "application/json"); // Set Content-Type
            httpURLConnection.addRequestProperty("Accept", "application/json"); //Set Accept
            pref = SharedPrefrences.getPreferences(mContext);
            if (PPUConstants.SESSION_ENABLED) {
                httpURLConnection.setRequestProperty("SessionId", pref.getString(PPUConstants.SESSION_ID, ""));
            }
            // 40 s read timeout only, the same as the sibling question methods.
            httpURLConnection.setReadTimeout(timeout_interval);

            httpURLConnection.setDoOutput(true); // Allow Outputs

            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);

            httpURLConnection.connect();

            // Write parameters to server
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
            writer.write("" + obj.toString());
            writer.flush();
            writer.close();
            Log.v("HTTPSENDER", "WORKED");
            Log.v("HTTPSENDER", "" + httpURLConnection.getResponseCode());

            InputStream stream = httpURLConnection.getInputStream();

            sb = new StringBuilder();
            BufferedReader lineReader = null;

            try {
                lineReader = null;
                if (200 <= httpURLConnection.getResponseCode() && httpURLConnection.getResponseCode() <= 299) {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                } else {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                }

                String line;
                while ((line = lineReader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Log.v("Message", "" + sb.toString());

            return new JSONObject(sb.toString());
        } catch (SocketTimeoutException d) {
            try {
                JSONObject jobj = new JSONObject();
                jobj.accumulate("status", "5");
                return jobj;
            } catch (Exception d1) {
                d1.printStackTrace();
            }

        } catch (Exception d) {
            // Same exception record as in postQuestion_dataGTs, written before the final parse is
            // attempted.
            try {
                d.printStackTrace();
                WriteExceptiontoInternalStorage(mContext,"\n \n----------------------------------------------------------------------------------------------------------------------\n\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Name:\n"+url_string+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nPost Object:\n"+obj+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nResonse:\n"+sb.toString()+"\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Exception \n\n: "+d+"\n");
            } catch (Exception d1) {
                d1.printStackTrace();
            }
        }
        return new JSONObject(sb.toString());
    }

    /**
     * POSTs a take_test_detail request from param[0] to param[3] and adds optional fields by array
     * length. A length of five adds student_name from param[4]; six or more also adds
     * is_proctoring_enabled from param[5]. It returns the parsed reply, or {"status":"5"} on a
     * socket timeout; after any other failure it logs to the exception file and returns the parse
     * of whatever was read.
     */
    public JSONObject postQuestion_data(Context mContext, String url, String[] param) throws JSONException {
        String url_string = url;
        HttpURLConnection httpURLConnection = null;
        StringBuilder sb = new StringBuilder();
        JSONObject obj=null;
        try {
            obj = new JSONObject();
            obj.put("assign_auto_id", param[0]);
            obj.put("student_id", param[1]);
            obj.put("student_type", param[2]);
            obj.put("action", "take_test_detail");
            obj.put("checksum", param[3]);
            if (param.length > 4) {
                obj.put("student_name", param[4]);
            }
            if (param.length > 5) {
                obj.put("is_proctoring_enabled", param[5]);
            }
            LogEm.e("EM","postQuestion_data url "+url_string);
            LogEm.e("EM","postQuestion_data object "+obj.toString());

            URL url2 = new URL(url_string);

            httpURLConnection = (HttpURLConnection) url2.openConnection(); // Connect url with HTTP_URL_Connection
            httpURLConnection.setRequestMethod("POST"); // Set method as POST
            httpURLConnection.addRequestProperty("Content-Type", "application/json"); // Set Content-Type
            httpURLConnection.addRequestProperty("Accept", "application/json"); //Set Accept
            pref = SharedPrefrences.getPreferences(mContext);
            // setRequestProperty replaces any earlier value, so the header is sent at most once.
            if (PPUConstants.SESSION_ENABLED) {
                httpURLConnection.setRequestProperty("SessionId", pref.getString(PPUConstants.SESSION_ID, ""));
            }
            httpURLConnection.setReadTimeout(timeout_interval);

            httpURLConnection.setDoOutput(true); // Allow Outputs

            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);

            httpURLConnection.connect();

            // Write parameters to server
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
            writer.write("" + obj.toString());
            writer.flush();
            writer.close();
            LogEm.d("HTTPSENDER", "WORKED");
            LogEm.d("HTTPSENDER", "" + httpURLConnection.getResponseCode());

            InputStream stream = httpURLConnection.getInputStream();

            sb = new StringBuilder();
            BufferedReader lineReader = null;

            try {
                lineReader = null;
                if (200 <= httpURLConnection.getResponseCode() && httpURLConnection.getResponseCode() <= 299) {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                } else {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                }

                String line;
                while ((line = lineReader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            LogEm.e("EM","postQuestion_data response  "+sb.toString());
            return new JSONObject(sb.toString());
        } catch (SocketTimeoutException d) {
            try {
                JSONObject jobj = new JSONObject();
                jobj.accumulate("status", "5");
                return jobj;
            } catch (Exception d1) {
                d1.printStackTrace();
            }

        } catch (Exception d) {
            try {
                d.printStackTrace();
                WriteExceptiontoInternalStorage(mContext,"\n \n----------------------------------------------------------------------------------------------------------------------\n\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Name:\n"+url_string+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nPost Object:\n"+obj+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nResonse:\n"+sb.toString()+"\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Exception \n\n: "+d+"\n");
            } catch (Exception d1) {
                d1.printStackTrace();
            }
        }
        return new JSONObject(sb.toString());
    }

    /**
     * POSTs a get_proctoring_schedule_url request built from param[0] assignment id, param[1]
     * student id, param[2] student name and param[3] checksum, and returns the parsed reply.
     * Unlike its siblings, it writes no request or response log lines.
     */
    public JSONObject fetchScheduleUrl(Context mContext, String url, String[] param) throws JSONException {
        String url_string = url;
        HttpURLConnection httpURLConnection = null;
        StringBuilder sb = new StringBuilder();
        JSONObject obj=null;
        try {
            obj = new JSONObject();
            obj.put("assign_auto_id", param[0]);
            obj.put("student_id", param[1]);
            obj.put("student_name", param[2]);
            obj.put("action", "get_proctoring_schedule_url");
            obj.put("checksum", param[3]);

            URL url2 = new URL(url_string);

            httpURLConnection = (HttpURLConnection) url2.openConnection(); // Connect url with HTTP_URL_Connection
            httpURLConnection.setRequestMethod("POST"); // Set method as POST
            httpURLConnection.addRequestProperty("Content-Type", "application/json"); // Set Content-Type
            httpURLConnection.addRequestProperty("Accept", "application/json"); //Set Accept
            pref = SharedPrefrences.getPreferences(mContext);
            if (PPUConstants.SESSION_ENABLED) {
                httpURLConnection.setRequestProperty("SessionId", pref.getString(PPUConstants.SESSION_ID, ""));
            }
            httpURLConnection.setReadTimeout(timeout_interval);

            httpURLConnection.setDoOutput(true); // Allow Outputs

            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);

            httpURLConnection.connect();

            // Write parameters to server
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
            writer.write("" + obj.toString());
            writer.flush();
            writer.close();

            // This is the first call here that waits for the reply, so it is where a status of 400
            // or above turns into an IOException.
            InputStream stream = httpURLConnection.getInputStream();

            sb = new StringBuilder();
            BufferedReader lineReader = null;

            try {
                lineReader = null;
                if (200 <= httpURLConnection.getResponseCode() && httpURLConnection.getResponseCode() <= 299) {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                } else {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                }

                String line;
                while ((line = lineReader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return new JSONObject(sb.toString());
        } catch (SocketTimeoutException d) {
            try {
                JSONObject jobj = new JSONObject();
                jobj.accumulate("status", "5");
                return jobj;
            } catch (Exception d1) {
                d1.printStackTrace();
            }

        } catch (Exception d) {
            try {
                d.printStackTrace();
                WriteExceptiontoInternalStorage(mContext,"\n \n----------------------------------------------------------------------------------------------------------------------\n\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Name:\n"+url_string+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nPost Object:\n"+obj+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nResonse:\n"+sb.toString()+"\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Exception \n\n: "+d+"\n");
            } catch (Exception d1) {
                d1.printStackTrace();
            }
        }
        return new JSONObject(sb.toString());
    }

    /**
     * POSTs a request built from a seven-element param array, sent in this order: user_id,
     * student_type, board_id, class_id, paper_type, action and checksum, so the caller chooses the
     * action. Unlike the other question methods it sends no SessionId header. It shares their 40 s
     * read timeout and their failure handling.
     */
    public JSONObject postQuestionEntry(Context mContext, String url, String[] param) throws JSONException {
        String url_string = url;
        HttpURLConnection httpURLConnection = null;
        StringBuilder sb = new StringBuilder();
        JSONObject obj=null;
        try {
            obj = new JSONObject();
            obj.put("user_id", param[0]);
            obj.put("student_type", param[1]);
            obj.put("board_id", param[2]);
            obj.put("class_id", param[3]);
            obj.put("paper_type", param[4]);
            obj.put("action", param[5]);
            obj.put("checksum", param[6]);

            LogEm.e("EM","postQuestionEntry url "+url_string);
            LogEm.e("EM","postQuestionEntry object  "+obj.toString());

            URL url2 = new URL(url_string);

            httpURLConnection = (HttpURLConnection) url2.openConnection(); // Connect url with HTTP_URL_Connection
            httpURLConnection.setRequestMethod("POST"); // Set method as POST
            httpURLConnection.addRequestProperty("Content-Type", "application/json"); // Set Content-Type
            httpURLConnection.addRequestProperty("Accept", "application/json"); //Set Accept

            httpURLConnection.setReadTimeout(timeout_interval);

            httpURLConnection.setDoOutput(true); // Allow Outputs

            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);

            httpURLConnection.connect();

            // Write parameters to server
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
                writer.write("" + obj.toString());
            writer.flush();
            writer.close();
            Log.v("HTTPSENDER", "WORKED");
            Log.v("HTTPSENDER", "" + httpURLConnection.getResponseCode());

            InputStream stream = httpURLConnection.getInputStream();

            sb = new StringBuilder();
            BufferedReader lineReader = null;

            try {
                lineReader = null;
                if (200 <= httpURLConnection.getResponseCode() && httpURLConnection.getResponseCode() <= 299) {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                } else {
                    lineReader = new BufferedReader(new InputStreamReader(stream));
                }

                String line;
                while ((line = lineReader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            LogEm.e("EM","postQuestionEntry response  "+sb.toString());
            return new JSONObject(sb.toString());
        } catch (SocketTimeoutException d) {
            try {
                JSONObject jobj = new JSONObject();
                jobj.accumulate("status", "5");
                return jobj;
            } catch (Exception d1) {
                LogEm.e("EM",d1.getMessage());
            }

        } catch (Exception d) {
            try {
                d.printStackTrace();
                WriteExceptiontoInternalStorage(mContext,"\n \n----------------------------------------------------------------------------------------------------------------------\n\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Name:\n"+url_string+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nPost Object:\n"+obj+"\n");
                WriteExceptiontoInternalStorage(mContext,"\n \nResonse:\n"+sb.toString()+"\n");

                WriteExceptiontoInternalStorage(mContext,"\n \nApi Exception \n\n: "+d+"\n");
            } catch (Exception d1) {
                LogEm.e("EM",d1.getMessage());
            }
        }
        // Same end point as the sibling methods: empty or partial text makes this parse throw
        // JSONException to the caller.
        return new JSONObject(sb.toString());
    }


}
