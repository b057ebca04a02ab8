/*
 * Provides static helpers for an Android client: POST methods that send a JSON body and return the
 * reply as a string, a one-question HTML review page, two MD5 hex digests, three parsers that turn
 * a test-paper response into model objects, and a whole-day count between two dates. Three POST
 * methods use Apache HttpClient and share convertInputStreamToString, and two use
 * HttpURLConnection. Two of them read a session id from shared preferences and send it as a header
 * when PPUConstants.SESSION_ENABLED is set. The parsers walk one shape: top-level ids, a paperJson
 * object of settings, question categories with subcategories, and a data array of questions with
 * their options.
 */
package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.DataForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.IItJeeAdvanceModel;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.OptionDataForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.OptionForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.PaperJsonForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.QuestionDataForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.QuestioncategoryForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.SubCategoryDetailForCreateTest;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.AttemptedQuestionDataModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.Data;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.Option;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.OptionData;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.PaperJson;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.PaperLanguage;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.QuestionData;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.Questioncategory;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubCategoryDetail;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so calls share no state with each other apart from the
 * preferences read through SharedPrefrences.
 */
public class WebUtils {
    /**
     * Posts the JSON body to the given url (with the session header when sessions are enabled)
     * and returns the response body.
     */
    public static String getPostResponse(Context context, JSONObject
            params, String utl,String MenuName,String TAG) {
        // The clock starts before the client is built, so the "Time taken" figure written below,
        // in milliseconds, covers building the request, sending the body and reading the whole
        // reply.
        long startTime = System.currentTimeMillis();
        LogEm.e("EM", "WebUtil getPostResponse url  " + utl);
        LogEm.e("EM", "WebUtil getPostResponse request " + params);
        // Stays empty when execute or the read throws, so callers get "" for a failed request;
        // "Did not work!" marks only a reply whose entity produced no stream.
        String result = "";
        // A fresh client is built for every call and no timeouts are set here, unlike
        // getUpdatePostResponse, so a server that stalls holds the calling thread for as long as
        // the client's own defaults allow.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(utl);

        // Both headers announce JSON: the body sent is params.toString(), and the server is asked
        // to answer in JSON as well.
        httpPost.setHeader("Content-type", "application/json");
        httpPost.setHeader("Accept", "application/json");


        // The full request body and the url go to the Android log under these two tags on every
        // call, before the session check runs.
        Log.d("mcq_test_json",String.valueOf(params));
        Log.d("mcq_test_json1",utl);

        // Only the flag and whether an id exists are logged here; the stored id itself does not
        // reach these log lines.
        LogEm.e("EM", "WebUtil getPostResponse Session status " + PPUConstants.SESSION_ENABLED);
        if (PPUConstants.SESSION_ENABLED) {
            // getString falls back to "" when no id has been stored, and the check below then
            // skips the header, so a user without a stored session sends the request with the two
            // JSON headers only.
            String sessionId = SharedPrefrences.getPreferences(context).getString(PPUConstants.SESSION_ID, "");
            LogEm.e("EM", "WebUtil getPostResponse Session ID present " + (null != sessionId && !sessionId.isEmpty()));
            if (null != sessionId && !sessionId.isEmpty()) {
                httpPost.setHeader("SessionId", sessionId);
            }
        }

        try {
            // params must not be null: its toString() here would throw NullPointerException, which
            // neither catch clause handles, so it reaches the caller. The body is encoded as UTF-8
            // whatever the platform charset is.
            StringEntity se = new StringEntity(params.toString(), "UTF-8");
            httpPost.setEntity(se);
            // execute blocks until the server answers or fails, so this method has to run off the
            // Android main thread, where a network call throws NetworkOnMainThreadException.
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse != null) {
                // The body is read whatever the HTTP status is, so an error page comes back
                // exactly like a normal reply and callers must judge the content themselves.
                InputStream inputStream = httpResponse.getEntity().getContent();
                if (inputStream != null)
                    result = convertInputStreamToString(inputStream);
                else
                    result = "Did not work!";
            }

        } catch (ClientProtocolException e){
            // A protocol error arises during execute, so result is still "" here; the method
            // carries on, writes the log sections and returns that empty string.
            e.printStackTrace();
        } catch ( IOException e ) {
            // Unreachable hosts, refused connections and dropped reads all land here as
            // IOException; the stack trace is printed and the log below records the call with an
            // empty response.
            e.printStackTrace();
        }



        // Only the length is logged, not the body, so a failed call shows up as length 0.
        LogEm.e("EM", "WebUtil getPostResponse Result length " + result.length());
        long EndTime = 0;
        long TotalTime = 0;
        EndTime = System.currentTimeMillis();
        // Elapsed wall-clock milliseconds: a start of 1,000 and an end of 1,350 give 350, which is
        // the figure written after "Time taken".
        TotalTime = EndTime - startTime;

        // The log sections go out as separate calls in a fixed order: rule, module, page, url with
        // time, url again, request body, response and a closing rule, so every call produces one
        // block framed by two rule lines.
        WriteFiletoInternalStorage(context, "\n \n----------------------------------------------------------------------------------------------------------------------\n\n");
        WriteFiletoInternalStorage(context, "\n \nModule Name: " + MenuName + "\n");
        WriteFiletoInternalStorage(context, "\n \nPage Name: " + TAG + "\n");
        WriteFiletoInternalStorage(context, "\n \nApi Name:\n" + utl + "\n \nTime taken: " + TotalTime + "\n");
        WriteFiletoInternalStorage(context, "\n \nPost Data url :\n" + utl + "\n");
        WriteFiletoInternalStorage(context, "\n \nPost Data Value:\n" + params.toString() + "\n");
        WriteFiletoInternalStorage(context, "\n \nApi Responce \n\n: " + result + "\n");
        WriteFiletoInternalStorage(context, "\n \n----------------------------------------------------------------------------------------------------------------------\n\n");


        // The reply's lines were joined without separators by convertInputStreamToString, so a
        // multi-line body comes back as a single line.
        return result;
    }

/**
 * Builds the HTML review card for one answered question.
 */
    public static String getHtmlDataTab(int no, String question, String attempted, String correct,String right_wrong,String explanation, String time) {
        // Ends up holding a complete HTML document, head and style sheet included, rather than a
        // fragment, so one call yields one standalone page for one question.
        String html ="";
        String htmlValue="";
                // Chooses the CSS class of the round badge: "right" in any letter case gives
                // rightMark; "wrong" gives wrongMark only when attempted is not "-", so "wrong"
                // with attempted "-" falls back to skipMark, as does any other value. right_wrong
                // must not be null, and attempted must not be null when right_wrong is "wrong",
                // since equalsIgnoreCase is called on them.
                String markStyle="skipMark";
                if(right_wrong.equalsIgnoreCase("right")) {
                    markStyle="rightMark";

                }
                else  if(right_wrong.equalsIgnoreCase("wrong") && !attempted.equalsIgnoreCase("-")) {
                    markStyle="wrongMark";
                }

        // The style sheet defines the classes used in the body; the three mark classes each draw a
        // 25-pixel circle floated right, with a tick, an X or a dash drawn by the :after
        // pseudo-element on a green, red or grey background.
        String headString = "<!doctype html>\n"
                + "<html>\n"
                + "<head>\n"
                + "<meta charset=utf-8>\n"
                + "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">\n"
                + "<title>Untitled Document</title>\n"
                + "<style>\n"
                + ".questionReview{box-shadow:0 0 0px 0px rgba(51, 51, 51, 0.18); padding:15px;font-family: arial;font-size: 14px; border-radius:6px; margin-bottom: 15px;}\n"
                + ".questionNo{margin-bottom:8px;color: #0964ba;font-weight: 700; font-size:18px;}\n"
                + ".optionAns{ padding-top: 8px;}\n"
                + ".testQuestion{margin-bottom:10px;}\n"
                + ".testQuestion p{ margin:0;}\n"
                + ".explainDiv{border-top: 1px solid #ddd;padding-top: 12px;margin-top:12px;width: calc(100% - 35px);}\n"
                + ".spenTime{float: right;font-size:14px; color: #ef8a57;font-weight: normal;}\n"
                + ".rightMark{ width: 25px; height: 25px; border-radius:80%; display: inline-block; position: relative; background: #38dba3; vertical-align: text-bottom;float: right; margin-top: -12px;}\n"
                + ".rightMark:after { content: ''; display: block; width: 5px; height: 11px; border: solid #fff; border-width: 0 3px 3px 0; transform: rotate(45deg); position: absolute; top: 3px; left: 9px;}\n"
                + ".wrongMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #ea3b3b; vertical-align: text-bottom;float: right; margin-top: -12px; }\n"
                + ".wrongMark:after { content: 'X'; position: absolute; top: 4px; left: 8px; color: #fffefe; font-size: 15px; }\n"
                + ".skipMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #969696; vertical-align: text-bottom;float: right; margin-top: -12px;}\n"
                + ".skipMark:after { content: '-'; position: absolute; top: 0; left: 6px; color: #fffefe; font-size: 35px; line-height: 20px; }\n"
                + ".halfCol{width:49%;display: inline-block; vertical-align: top;}\n"
                +".halfCol1{width:49%;display: inline-block; vertical-align: top;}\n"
                + "</style>\n"
                + "</head>\n"
                + "<body> \n";

        // question, attempted and correct are placed into the markup as given, without escaping,
        // so HTML and TeX inside them are rendered rather than shown as text. The script block
        // makes MathJax treat $...$ as inline and $$...$$ as display math, adds the mhchem
        // extension, and loads MathJax from the app's asset folder.
        htmlValue = htmlValue + "<div class=\"questionReview\">\n"
                + "<div class=\"questionNo\"> "+ Constants.question+" "+no
                +"\n\n</div>\n"
                + "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({\n"
                + "    messageStyle: 'none',\n"
                + "    \"fast-preview\": {\n"
                + "      Chunks: {EqnChunk: 10000, EqnChunkFactor: 1, EqnChunkDelay: 0},\n"
                + "      color: \"inherit!important\",\n"
                + "      updateTime: 30, updateDelay: 6,\n"
                + "      disabled: false\n"
                + "    },\n"
                + "    \"HTML-CSS\": {\n"
                + "      linebreaks: { automatic: true, width: \"container\" }\n"
                + "    },\n"
                + "    tex2jax: {\n"
                + "      inlineMath: [ ['$','$'] ],\n"
                + "      displayMath: [ ['$$','$$'] ],\n"
                + "      processEscapes: true\n"
                + "    },\n"
                + "    TeX: {\n"
                + "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n"
                + "    }\n"
                + "});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>"

                + "<div class=\"testQuestion\">"+
                "<p><span>"+question+"</span></p>" +
                "\n</div>"
                +"<span class=\""+markStyle+"\"></span>\n"
                + "<div class=\"explainDiv\">\n"
                + "<div class=\"halfCol\">"+ Constants.attempted_answer +" : <b>"+attempted+"</b></div>\n"
                + "<div class=\"halfCol1\">"+ Constants.correct_answer +" : <b>"+correct+"</p>\n</b></div> \n"
                + "</div>\n"
                + "\n</div>\n</div> \n";



        // The shared head and the single card are wrapped in closing body and html tags; html is
        // still empty at this point, so the returned value equals html_all.
        String html_all =headString+htmlValue+"</body>\n"
                + "</html>";
        html = html + html_all;

        return html;
    }

    /**
     * Posts the JSON body with 3 second connect and read timeouts; returns
     * PPUConstants.CONNECTION_TIME_OUT when the connection times out.
     */
    public static String getUpdatePostResponse(Context context, JSONObject nameValuePairs, String utl,String MenuName,String TAG) {
        // Returns "" when the request fails in any way other than a connect timeout, and the reply
        // body otherwise.
        String result = "";
        long startTime = System.currentTimeMillis();

        // A new client per call, so the two timeouts below apply to this request only and leave
        // the other methods' clients untouched.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // Three seconds to open the connection; when that runs out the client throws
        // ConnectTimeoutException, which the first catch turns into
        // PPUConstants.CONNECTION_TIME_OUT.
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 3000);
        // Three seconds without data while waiting on the socket ends the read with
        // SocketTimeoutException; that is an IOException but not a ConnectTimeoutException, so a
        // slow reply returns "" instead of the timeout constant.
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), 3000);

        HttpPost httpPost = new HttpPost(utl);
        Custom_Toast.PrintlnLog(utl, context);
        // No session header is added here, whatever PPUConstants.SESSION_ENABLED says, so this
        // request goes out with the two JSON headers only.
        httpPost.setHeader("Content-type", "application/json");
        httpPost.setHeader("Accept", "application/json");

        try {
            // The body is sent as UTF-8; a null nameValuePairs throws here inside the try and ends
            // in the last catch clause.
            StringEntity se = new StringEntity(nameValuePairs.toString(), "UTF-8");
            httpPost.setEntity(se);

            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse != null) {
                InputStream inputStream = httpResponse.getEntity().getContent();
                // As in getPostResponse, the body is read whatever the HTTP status, and "Did not
                // work!" marks an entity without a stream.
                if (inputStream != null)
                    result = convertInputStreamToString(inputStream);
                else
                    result = "Did not work!";
            }

            // Timing and logging sit inside the try, so they run only when the request and the
            // read both succeed; a failed or timed-out call writes no log sections at all.
            long EndTime = 0;
            long TotalTime = 0;
            EndTime = System.currentTimeMillis();
            TotalTime = EndTime - startTime;

            WriteFiletoInternalStorage(context, "\n \n----------------------------------------------------------------------------------------------------------------------\n\n");
            WriteFiletoInternalStorage(context, "\n \nModule Name: " + MenuName + "\n");
            WriteFiletoInternalStorage(context, "\n \nPage Name: " + TAG + "\n");
            WriteFiletoInternalStorage(context, "\n \nApi Name:\n" + utl + "\n \nTime taken: " + TotalTime + "\n");

            // Unlike getPostResponse, no separate url line is written, and the request is logged
            // through the JSONObject's own string form.
            WriteFiletoInternalStorage(context, "\n \nPost Data Value:\n" + nameValuePairs + "\n");
            WriteFiletoInternalStorage(context, "\n \nApi Responce \n\n: " + result + "\n");

        } catch (ConnectTimeoutException e) {
            // This clause has to come before the IOException one because ConnectTimeoutException
            // is itself an IOException; in the other order the compiler rejects it as unreachable.
            e.printStackTrace();
            // Returning the constant early lets callers tell a server that could not be reached in
            // time apart from the other failures, which all return "".
            return PPUConstants.CONNECTION_TIME_OUT;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // The broad catch also takes runtime errors, such as a null nameValuePairs, so the
            // method returns "" for them instead of throwing.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the same request as getPostResponse, session header included, but without timing or
     * the log sections; after the call it logs the request headers and the full reply.
     */
    public static String getPostResponce_dup(Context context, JSONObject object, String url) {
        LogEm.e("EM", "WebUtil utl " + url);
        LogEm.e("EM", "WebUtil request " + object);

        String result = "";
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        Custom_Toast.PrintlnLog(url, context);
        httpPost.setHeader("Content-type", "application/json");
        httpPost.setHeader("Accept", "application/json");
        // The preferences are fetched once, before the flag check, and read only when sessions are
        // enabled.
        SharedPreferences sp = SharedPrefrences.getPreferences(context);

        LogEm.e("EM", "Session Enable " + PPUConstants.SESSION_ENABLED);
        if (PPUConstants.SESSION_ENABLED) {
            String sessionId = sp.getString(PPUConstants.SESSION_ID, "");
            LogEm.e("EM", "Session ID present " + (null != sessionId && !sessionId.isEmpty()));
            // The header is added only for a non-empty id, so a missing preference, which
            // getString turns into "", sends no session header.
            if (null != sessionId && !sessionId.isEmpty()) {
                httpPost.setHeader("SessionId", sessionId);
            }
        }


        try {
            // The body is encoded as UTF-8; object must not be null, since its toString() here
            // would throw NullPointerException, which neither catch clause handles.
            StringEntity se = new StringEntity(object.toString(), "UTF-8");
            httpPost.setEntity(se);

            // Blocks until the server answers or fails, with the client's default timeouts, so
            // this has to run off the Android main thread.
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse != null) {
                InputStream inputStream = httpResponse.getEntity().getContent();
                if (inputStream != null)
                    result = convertInputStreamToString(inputStream);
                else
                    result = "Did not work!";
            }

        } catch (ClientProtocolException e){
            // Protocol and I/O errors are printed and swallowed; result stays "" and the headers
            // and empty result are still logged below.
            e.printStackTrace();
        } catch ( IOException e ) {
            e.printStackTrace();
        }

        // getAllHeaders is called on the request, not the response, so this logs what was sent:
        // the two JSON headers and, when one was added, the masked session header.
        Header[] headers = httpPost.getAllHeaders();
        if (null != headers && headers.length > 0) {
            for (Header header : headers) {
                // The session header value is a credential and is masked
                String headerValue = "SessionId".equalsIgnoreCase(header.getName()) ? "***" : header.getValue();
                LogEm.e("EM", "Header Name " + header.getName() + " Header Value " + headerValue);
            }
        }

        // The full reply is logged here, not just its length as in getPostResponse.
        LogEm.e("EM", "WebUtil result " + result);
        return result;
    }

    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        // The reader is given no charset, so bytes are decoded with the platform default charset
        // regardless of what the reply declares.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        // readLine drops line terminators and the lines are joined with nothing between them, so a
        // body of "a", newline, "b", CRLF, "c" comes back as "abc".
        while ((line = bufferedReader.readLine()) != null)
            result += line;
        // Closing the raw stream also ends the reader wrapped around it; if readLine throws, the
        // IOException skips this close and passes to the caller's catch clause.
        inputStream.close();
        return result;

    }

    public static String getMD5EncryptedString(String s) {
        // The full input string is printed to standard output before hashing.
        System.out.println("String For Checksum: " + s);
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException exception) {
            System.out.println("Exception while encrypting to md5");
            exception.printStackTrace();
        }
        // The bytes come from the platform default charset, so the same text can hash differently
        // only where that charset differs.
        md.update(s.getBytes());
        // Signum 1 makes BigInteger read the 16 digest bytes as a positive number, so no minus
        // sign appears even when the first byte has its high bit set; toString(16) gives lowercase
        // digits but drops leading zeros.
        String md5 = new BigInteger(1, md.digest()).toString(16);
        // Restores those leading zeros: a digest whose first byte is 0x0f prints as 31 digits
        // starting with "f", and one pass of the loop makes it 32 digits starting with "0f".
        while (md5.length() < 32) {
            md5 = "0" + md5;
        }
        return md5;
    }

    /**
     * Returns the MD5 digest of the input as a lowercase hex string.
     */
    public static String md5(final String input) {
        try {

            // Produces the same 32-digit lowercase hex as getMD5EncryptedString, by emitting two
            // digits per byte instead of going through BigInteger, and without printing the input.
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // input must not be null: getBytes would throw NullPointerException, which the catch
            // below does not handle.
            messageDigest.update(input.getBytes());
            final byte[] resultByte = messageDigest.digest();
            final int length = resultByte.length;
            // Two hex digits per byte, so the builder is sized to 32 characters for MD5's 16
            // bytes.
            final StringBuilder sb = new StringBuilder(length << 1);
            for (int i = 0; i < length; i++) {
                // Masking before the shift keeps the byte's sign extension out: byte -1 becomes
                // 0xff, whose high nibble (0xff & 0xf0) >> 4 is 15 and low nibble is 15, giving
                // "ff"; byte 5 gives "05", keeping its leading zero so the output always has two
                // digits per byte.
                sb.append(Character.forDigit((resultByte[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(resultByte[i] & 0x0f, 16));
            }
            return sb.toString();
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when the platform offers no MD5 implementation, so callers get null rather
        // than an exception in that case.
        return null;
    }

    /**
     * Sends the body through HttpURLConnection and adds no session header; each reply line is
     * followed by a newline, so a non-empty reply ends with one, unlike the HttpClient methods.
     */
    public static String getPostResponce(String Post, String url) {

        LogEm.e("EM", "Web_Utils_post url " + url);
        LogEm.e("EM", "Web_Utils_post object " + Post);

        HttpURLConnection connection = null;
        BufferedReader reader = null;
        InputStream stream = null;
        // Collects the reply; whatever was appended before a failure is what gets returned, and ""
        // when nothing was read.
        StringBuilder buffer = new StringBuilder();
        String line = "";

        try {
            // A malformed url throws MalformedURLException, an IOException, which the first catch
            // takes, so the method returns "".
            URL testURL = new URL(url);
            connection = (HttpURLConnection) testURL.openConnection();
            connection.setRequestMethod("POST");
            connection.addRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Accept", "application/json");
            // setDoOutput(true) allows a request body through getOutputStream below;
            // setUseCaches(false) keeps the reply from being served from a cache.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);

            // The connection is opened before the body is written, so a host that cannot be
            // reached fails here and the method returns "".
            connection.connect();

            // The body goes out as UTF-8, matching the JSON content type; closing the writer
            // closes the output stream and completes the request body before the reply is read.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8));
            bufferedWriter.write(Post);
            bufferedWriter.flush();
            bufferedWriter.close();

            if (connection != null) {
                // getInputStream throws an IOException for an HTTP status of 400 or above, so an
                // error reply's body is not read here and the method returns "".
                stream = connection.getInputStream();
                if (stream != null) {
                    // The reply is decoded with the platform default charset, since no charset is
                    // passed to the reader.
                    reader = new BufferedReader(new InputStreamReader(stream));

                    while ((line = reader.readLine()) != null) {
                        buffer.append(line).append("\n");
                    }
                }
            }
        } catch (IOException e) {
            // Printed and swallowed; the finally block still runs, and the buffer's content so far
            // is returned.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Whatever was opened is closed, and the connection is disconnected whenever it was
            // created, including after an HTTP error status or a failed write.
            if (connection != null) {
                try {
                    if (reader != null)
                        reader.close();
                    if (stream != null)
                        stream.close();
                    connection.disconnect();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The reply is logged after the connection has been released, so a failed call logs an
        // empty response.
        LogEm.e("EM", "Web_Utils_post Response " + buffer.toString());
        return buffer.toString();
    }

    /**
     * Sends the request exactly as getPostResponce does, so neither adds a session header; this
     * one differs only in logging url, body and reply together after the finally block.
     */
    public static String getPostResponceWithoutSession(String Post, String url) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        InputStream stream = null;
        StringBuilder buffer = new StringBuilder();
        String line = "";

        try {
            // As in getPostResponce, a malformed url, an unreachable host or a failed write ends
            // in the catch clauses below and the method returns "".
            URL testURL = new URL(url);
            connection = (HttpURLConnection) testURL.openConnection();
            connection.setRequestMethod("POST");
            connection.addRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Accept", "application/json");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);

            connection.connect();

            // The body is written as UTF-8 and the writer is closed, which completes the request
            // body before getInputStream asks for the reply.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8));
            bufferedWriter.write(Post);
            bufferedWriter.flush();
            bufferedWriter.close();

            if (connection != null) {
                // Same status rule as getPostResponce: a status of 400 or above makes
                // getInputStream throw, so the buffer stays empty and "" is returned.
                stream = connection.getInputStream();
                if (stream != null) {
                    reader = new BufferedReader(new InputStreamReader(stream));

                    while ((line = reader.readLine()) != null) {
                        // Every reply line is followed by a newline, so a one-line reply "ok"
                        // comes back as "ok" plus a newline.
                        buffer.append(line).append("\n");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader, then the stream, are closed and the connection disconnected inside one
            // try, so a failing close is printed rather than thrown to the caller.
            if (connection != null) {
                try {
                    if (reader != null)
                        reader.close();
                    if (stream != null)
                        stream.close();
                    connection.disconnect();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // These logs run after the finally block on success and failure alike, so a failed call
        // shows its url and body with an empty response.
        LogEm.e("EM", " PostResponceWithoutSession " + url);
        LogEm.e("EM", " PostResponceWithoutSession Post " + Post);
        LogEm.e("EM ", " PostResponceWithoutSession Response " + buffer.toString());
        return buffer.toString();
    }

    /***
     * This util function is used to create ModalClass for ItJeeAdvance test or createTest Demo
     */

    public static IItJeeAdvanceModel getMockTestIITJEEAdvance(String response) {
        // Stays null when the response is not a JSON object; a JSONException later in parsing
        // returns the partly filled model built so far.
        IItJeeAdvanceModel iitJeeAdvanceModel = null;
        PaperJsonForCreateTest paperJsonModel = null;
        QuestionDataForCreateTest questionDataForCreateTestModel = null;
        QuestioncategoryForCreateTest questioncategoryForCreateTestModel = null;
        SubCategoryDetailForCreateTest subCategoryDetailForCreateTest = null;
        java.util.List<DataForCreateTest> dataForCreateTest = new ArrayList<DataForCreateTest>();
        // LinkedHashMap instances keep insertion order, so iterating the start positions or the
        // category names follows their first appearance in the response.
        HashMap<String, Integer> categoryStartPositions = new LinkedHashMap<String, Integer>();
        HashMap<String, String> questionCategoryList = new LinkedHashMap<String, String>();
        ArrayList<QuestioncategoryForCreateTest> questioncategories = new ArrayList<>();
        try {
            JSONObject jsonObjectData = new JSONObject(response);
            iitJeeAdvanceModel = new IItJeeAdvanceModel();
            // optString returns "" for a missing key, so an absent assign_auto_id becomes ""
            // rather than null; currentTime, by contrast, is set only when present.
            iitJeeAdvanceModel.setAssignAutoId(jsonObjectData.optString("assign_auto_id"));

            if (jsonObjectData.has("currentTime")) {
                iitJeeAdvanceModel.setCurrentTime(jsonObjectData.optString("currentTime"));
            }

            // optJSONObject gives null when paperJson is missing or not an object; all paper
            // parsing below is then skipped and the model carries only the top-level ids.
            JSONObject paperJsonData = jsonObjectData.optJSONObject("paperJson");

            // Language id of the first paper language; used as the suffix of the localized keys
            String language = "";
            // The id picks which keyed texts are read: a first paperLanguage entry with
            // language_id "1" makes the keys below instruction1, question1, explanatation1 and
            // optionText1, while "2" reads question2 and so on. getJSONArray throws JSONException
            // when paperLanguage is absent, which ends parsing before any paper field is read.
            if (paperJsonData != null) {
                if (paperJsonData.getJSONArray("paperLanguage").optJSONObject(0).optString("language_id") != null) {
                    language = paperJsonData.getJSONArray("paperLanguage").optJSONObject(0).optString("language_id");
                } else {
                    language = "";
                }
            }


            // The paper model is created even without paperJson, but it reaches the result only
            // inside the branch below, at its end.
            paperJsonModel = new PaperJsonForCreateTest();
            if (paperJsonData != null) {
                // user is copied only when the key exists, so the model keeps its default
                // otherwise; the other settings below are always set, as "" when absent.
                if (paperJsonData.has("user")) {
                    paperJsonModel.setUser(paperJsonData.optString("user"));
                }
                paperJsonModel.setServices(paperJsonData.optString("services"));
                paperJsonModel.setTimeDuration(paperJsonData.optString("timeDuration"));
                paperJsonModel.setTitle(paperJsonData.optString("title"));
                paperJsonModel.setEndtest(paperJsonData.optString("endtest"));
                paperJsonModel.setReset(paperJsonData.optString("reset"));
                paperJsonModel.setReview(paperJsonData.optString("review"));
                paperJsonModel.setTimeout(paperJsonData.optString("timeout"));
                paperJsonModel.setRightAnswer(paperJsonData.optString("rightAnswer"));
                paperJsonModel.setTimeTaken(paperJsonData.optString("timeTaken"));
                paperJsonModel.setTimeRemaining(paperJsonData.optString("timeRemaining"));
                paperJsonModel.setMaxMarks(paperJsonData.optString("maxMarks"));
                paperJsonModel.setShowReport(paperJsonData.optString("showReport"));
                paperJsonModel.setJeePaperId(paperJsonData.optString("jeePaperId"));
                paperJsonModel.setNegativeMarking(paperJsonData.optString("negativeMarking"));
                paperJsonModel.setBoardCourse(paperJsonData.optString("boardCourse"));
                paperJsonModel.setIsSubSection(paperJsonData.optString("isSubSection"));
                paperJsonModel.setPaperService(paperJsonData.optString("paperService"));
                paperJsonModel.setPaperSet(paperJsonData.optString("paperSet"));
                paperJsonModel.setPaperYear(paperJsonData.optString("paperYear"));
                // Instruction, question, explanation and option texts take the language id as key
                // suffix; questionInstruction1 below is read under a fixed key.
                paperJsonModel.setInstruction1(paperJsonData.optString("instruction" + language));
                // Builds two views of the categories: questionCategoryList maps id to name, and
                // questioncategories keeps one full model per array entry. A repeated categoryId
                // leaves one map entry, holding the later name in the first position, but two list
                // entries.
                if (paperJsonData.optJSONArray("questioncategories") != null) {
                    JSONArray jArray = paperJsonData.optJSONArray("questioncategories");
                    for (int jd = 0; jd < jArray.length(); jd++) {
                        JSONObject jsonObject = jArray.optJSONObject(jd);
                        questionCategoryList.put(jsonObject.optString("categoryId"), jsonObject.optString("categoryName"));
                        questioncategoryForCreateTestModel = new QuestioncategoryForCreateTest();
                        questioncategoryForCreateTestModel.setCategoryId(jsonObject.optString("categoryId"));
                        questioncategoryForCreateTestModel.setCategoryName(jsonObject.optString("categoryName"));
                        questioncategoryForCreateTestModel.setCategoryInstruction(jsonObject.optString("categoryInstruction"));
                        ArrayList<SubCategoryDetailForCreateTest> subCategoryDetails = new ArrayList<>();
                        JSONArray subCategeoryArray = jsonObject.optJSONArray("subCategoryDetail");
                        // Without a subCategoryDetail array the category keeps whatever
                        // sub-category list its model starts with; an empty array gives an empty
                        // list.
                        if (subCategeoryArray != null) {
                            for (int accDet = 0; accDet < subCategeoryArray.length(); accDet++) {
                                JSONObject subCategoryObject = subCategeoryArray.optJSONObject(accDet);
                                subCategoryDetailForCreateTest = new SubCategoryDetailForCreateTest();
                                subCategoryDetailForCreateTest.setSubCategoryId(subCategoryObject.optString("subCategoryId"));
                                subCategoryDetailForCreateTest.setSubCategoryName(subCategoryObject.optString("subCategoryName"));
                                subCategoryDetailForCreateTest.setSubCategoryInstruction(subCategoryObject.optString("subCategoryInstruction"));
                                subCategoryDetails.add(subCategoryDetailForCreateTest);
                            }
                            questioncategoryForCreateTestModel.setSubCategoryDetail(subCategoryDetails);
                        }
                        questioncategories.add(questioncategoryForCreateTestModel);
                    }
                    // The two category views are attached only when the array exists; otherwise
                    // the paper model keeps its defaults for them.
                    paperJsonModel.setQuestioncategories(questioncategories);
                    paperJsonModel.setQuestionCategoryList(questionCategoryList);
                }
                // Each element of data must carry questionData and optionData objects; the index
                // jd is also the question's position in the list built here, since one entry is
                // appended per element.
                if (paperJsonData.optJSONArray("data") != null) {
                    JSONArray jArray = paperJsonData.optJSONArray("data");
                    for (int jd = 0; jd < jArray.length(); jd++) {
                        DataForCreateTest dataForCreateTest_1 = new DataForCreateTest();
                        JSONObject jsonObject = jArray.optJSONObject(jd);

                        JSONObject questionData = jsonObject.optJSONObject("questionData");
                        questionDataForCreateTestModel = new QuestionDataForCreateTest();
                        // The flag must be a decimal number: optString gives "" when it is
                        // missing, and parseLong then throws NumberFormatException, which the
                        // JSONException handler does not catch, so it reaches the caller.
                        // questionSubjectId below has the same rule.
                        questionDataForCreateTestModel.setParentQuestionFlag(Long.parseLong(questionData.optString("parentQuestionFlag")));
                        // Parent question fields are copied only for flag 1; for 0 or any other
                        // number they keep the model defaults.
                        if (Long.parseLong(questionData.optString("parentQuestionFlag")) == 1) {
                            questionDataForCreateTestModel.setParentQuestionId(questionData.optString("parentQuestionId"));
                            questionDataForCreateTestModel.setParentQuestionType(questionData.optString("parentQuestionType"));
                            questionDataForCreateTestModel.setParentQuestionTypeId(questionData.optLong("parentQuestionTypeId"));
                            questionDataForCreateTestModel.setParentQuestionMarks(questionData.optString("parentQuestionMarks"));
                            questionDataForCreateTestModel.setService(questionData.optString("service"));
                            questionDataForCreateTestModel.setParentQuestion1(questionData.optString("parentQuestion1"));
                            questionDataForCreateTestModel.setParentQuestionInstruction1(questionData.optString("parentQuestionInstruction1"));
                            questionDataForCreateTestModel.setParentExplanatation1(questionData.optString("parentExplanatation1"));
                        }


                        questionDataForCreateTestModel.setQuestionId(questionData.optString("questionId"));
                        questionDataForCreateTestModel.setQuestionType(questionData.optString("questionType"));
                        questionDataForCreateTestModel.setQuestionTypeId(questionData.optString("questionTypeId"));
                        questionDataForCreateTestModel.setQuestionMarks(questionData.optString("questionMarks"));
                        questionDataForCreateTestModel.setNegativeMarks(questionData.optString("negativeMarks"));
                        // optLong yields 0 when partialMarks is missing or not a number, and
                        // parentQuestionTypeId above follows the same rule.
                        questionDataForCreateTestModel.setPartialMarks(questionData.optLong("partialMarks"));
                        questionDataForCreateTestModel.setQuestionCategoryId(questionData.optString("questionCategoryId"));
                        questionDataForCreateTestModel.setQuestionCategoryName(questionData.optString("questionCategoryName"));
                        String subCategoryId = "";
                        if (questionData.has("questionSubCategoryId")) {
                            subCategoryId = questionData.optString("questionSubCategoryId");
                        }
                        questionDataForCreateTestModel.setQuestionSubCategoryId(subCategoryId);
                        questionDataForCreateTestModel.setQuestionSubCategoryName(questionData.optString("questionSubCategoryName"));
                        questionDataForCreateTestModel.setDifficultyMasterId(questionData.optString("difficultyMasterId"));
                        questionDataForCreateTestModel.setQuestionServiceId(questionData.optString("questionServiceId"));
                        questionDataForCreateTestModel.setQuestionTemplateId(questionData.optString("questionTemplateId"));
                        questionDataForCreateTestModel.setQuestion1(questionData.optString("question" + language));
                        questionDataForCreateTestModel.setQuestionInstruction1(questionData.optString("questionInstruction1"));
                        questionDataForCreateTestModel.setExplanatation1(questionData.optString("explanatation" + language));
                        questionDataForCreateTestModel.setContainerId(questionData.optString("container_id"));
                        questionDataForCreateTestModel.setQStatus(questionData.optString("qStatus"));
                        questionDataForCreateTestModel.setSubSubjectName(questionData.optString("subSubjectName"));
                        questionDataForCreateTestModel.setQuestionSubjectId(Long.parseLong(questionData.optString("questionSubjectId")));
                        questionDataForCreateTestModel.setQuestionSubjectName(questionData.optString("questionSubjectName"));
                        // An absent or empty chapter id is skipped and leaves the model's chapter
                        // id unset; any other non-numeric text makes parseLong throw
                        // NumberFormatException.
                        if (null != questionData.optString("questionChapterId") && !questionData.optString("questionChapterId").equalsIgnoreCase("")) {
                            questionDataForCreateTestModel.setQuestionChapterId(Long.parseLong(questionData.optString("questionChapterId")));
                        }
                        questionDataForCreateTestModel.setQuestionChapterName(questionData.optString("questionChapterName"));
                        dataForCreateTest_1.setQuestionData(questionDataForCreateTestModel);

                        // Remember the index of the first question of each category
                        String qCategoryId = questionData.optString("questionCategoryId");
                        // Example: questions whose category ids run A, A, B, A, C give A to 0, B
                        // to 2 and C to 4; a category that reappears later, like A at index 3,
                        // keeps its first index.
                        if (!categoryStartPositions.containsKey(qCategoryId)) {
                            categoryStartPositions.put(qCategoryId, jd);
                        }

                        OptionDataForCreateTest optionDataForCreateTest = new OptionDataForCreateTest();
                        ArrayList<OptionForCreateTest> optionForCreateTests = new ArrayList<OptionForCreateTest>();
                        // optionData must be present, since it is used without a null check; a
                        // missing options array gives the question an empty option list.
                        JSONObject optionData = jsonObject.optJSONObject("optionData");
                        if (optionData.optJSONArray("options") != null) {
                            JSONArray optionJarray = optionData.optJSONArray("options");
                            for (int od = 0; od < optionJarray.length(); od++) {
                                JSONObject optionObject = optionJarray.optJSONObject(od);
                                OptionForCreateTest optionForCreateTest_1 = new OptionForCreateTest();
                                optionForCreateTest_1.setOptionId(optionObject.optString("optionId"));
                                // Option text takes the same language suffix as the question text;
                                // answer_order is copied as a string.
                                optionForCreateTest_1.setOptionText1(optionObject.optString("optionText" + language));
                                optionForCreateTest_1.setAnswerOrder(optionObject.optString("answer_order"));
                                optionForCreateTests.add(optionForCreateTest_1);

                            }
                        }
                        optionDataForCreateTest.setOptions(optionForCreateTests);
                        dataForCreateTest_1.setOptionData(optionDataForCreateTest);
                        dataForCreateTest.add(dataForCreateTest_1);

                    }
                }

                // Start positions and the question list are attached whenever paperJson exists, as
                // empty collections when data is absent.
                paperJsonModel.setCategoryStartPositions(categoryStartPositions);
                paperJsonModel.setData(dataForCreateTest);

                iitJeeAdvanceModel.setPaperJson(paperJsonModel);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // When paperJson was missing, the model returned here has only the top-level ids set.
        return iitJeeAdvanceModel;

    }

    /*
    * parser for adaptive test
    * */

    public static com.Mivinex.india_new_jan_2019.go_to_school.Model.IItJeeAdvanceModel getMockTestIITJEEAdvanceAdaptive(String response) {
        // Stays null when the response is not a JSON object; unlike the parser above, paperJson is
        // required, because it is used below without a null check and its absence throws
        // NullPointerException, which is not caught.
        com.Mivinex.india_new_jan_2019.go_to_school.Model.IItJeeAdvanceModel iitJeeAdvanceModel = null;
        PaperJson paperJsonModel = null;
        QuestionData questionDataForCreateTestModel = null;
        Questioncategory questioncategoryForCreateTestModel = null;
        SubCategoryDetail subCategoryDetailForCreateTest = null;
        java.util.List<Data> dataForCreateTest = new ArrayList<Data>();
        HashMap<String, Integer> categoryStartPositions = new LinkedHashMap<String, Integer>();
        HashMap<String, String> questionCategoryList = new LinkedHashMap<String, String>();
        ArrayList<Questioncategory> questioncategories = new ArrayList<>();
        ArrayList<PaperLanguage> paperLanguageList = new ArrayList<>();
        try {
            JSONObject jsonObjectData = new JSONObject(response);
            iitJeeAdvanceModel = new com.Mivinex.india_new_jan_2019.go_to_school.Model.IItJeeAdvanceModel();
            iitJeeAdvanceModel.setAssignAutoId(jsonObjectData.optString("assign_auto_id"));

            if (jsonObjectData.has("currentTime")) {
                iitJeeAdvanceModel.setCurrentTime(jsonObjectData.optString("currentTime"));
            }
            // paper_id is set only when present, leaving the model's default otherwise.
            if (jsonObjectData.has("paper_id"))
                iitJeeAdvanceModel.setPaperId(jsonObjectData.optString("paper_id"));

            JSONObject paperJsonData = jsonObjectData.optJSONObject("paperJson");


            paperJsonModel = new PaperJson();

            // user is copied here even when absent, as "", whereas getMockTestIITJEEAdvance sets
            // it only when the key exists.
            paperJsonModel.setUser(paperJsonData.optString("user"));

            paperJsonModel.setServices(paperJsonData.optString("services"));
            paperJsonModel.setTimeDuration(paperJsonData.optString("timeDuration"));
            paperJsonModel.setTitle(paperJsonData.optString("title"));
            paperJsonModel.setEndtest(paperJsonData.optString("endtest"));
            paperJsonModel.setReset(paperJsonData.optString("reset"));
            paperJsonModel.setReview(paperJsonData.optString("review"));
            paperJsonModel.setTimeout(paperJsonData.optString("timeout"));
            paperJsonModel.setRightAnswer(paperJsonData.optString("rightAnswer"));
            paperJsonModel.setTimeTaken(paperJsonData.optString("timeTaken"));
            paperJsonModel.setTimeRemaining(paperJsonData.optString("timeRemaining"));
            paperJsonModel.setMaxMarks(paperJsonData.optString("maxMarks"));
            paperJsonModel.setShowReport(paperJsonData.optString("showReport"));
            paperJsonModel.setJeePaperId(paperJsonData.optString("jeePaperId"));
            paperJsonModel.setNegativeMarking(paperJsonData.optString("negativeMarking"));
            paperJsonModel.setBoardCourse(paperJsonData.optString("boardCourse"));
            paperJsonModel.setIsSubSection(paperJsonData.optString("isSubSection"));
            paperJsonModel.setPaperService(paperJsonData.optString("paperService"));
            paperJsonModel.setPaperSet(paperJsonData.optString("paperSet"));
            paperJsonModel.setPaperYear(paperJsonData.optString("paperYear"));
            // Texts are read under fixed keys ending in 1, and below also in 2, instead of a
            // suffix taken from the paper language.
            paperJsonModel.setInstruction1(paperJsonData.optString("instruction1"));

            if (paperJsonData.has("isAdaptiveTest"))
                paperJsonModel.setIsAdaptiveTest(paperJsonData.optString("isAdaptiveTest"));
            // total_question falls back to 0 when absent; optInt also gives 0 when the value is
            // not a number.
            if (paperJsonData.has("total_question"))
                paperJsonModel.setTotal_question(paperJsonData.optInt("total_question"));
            else paperJsonModel.setTotal_question(0);

            // Each paperLanguage entry becomes a PaperLanguage; optLong gives 0 for a missing or
            // non-numeric language_id.
            if (paperJsonData.optJSONArray("paperLanguage") != null) {
                JSONArray jArray = paperJsonData.optJSONArray("paperLanguage");
                for (int jd = 0; jd < jArray.length(); jd++) {
                    JSONObject jsonObject = jArray.optJSONObject(jd);
                    PaperLanguage paperLanguage = new PaperLanguage();
                    paperLanguage.setLanguageId(jsonObject.optLong("language_id"));
                    paperLanguage.setLanguageName(jsonObject.optString("language_name"));
                    paperLanguageList.add(paperLanguage);
                }
            }
            if (paperJsonData.optJSONArray("questioncategories") != null) {
                JSONArray jArray = paperJsonData.optJSONArray("questioncategories");
                for (int jd = 0; jd < jArray.length(); jd++) {
                    JSONObject jsonObject = jArray.optJSONObject(jd);
                    // Same two category views as in getMockTestIITJEEAdvance: a repeated id keeps
                    // one map entry in its first position but adds a second list entry.
                    questionCategoryList.put(jsonObject.optString("categoryId"), jsonObject.optString("categoryName"));
                    questioncategoryForCreateTestModel = new Questioncategory();
                    questioncategoryForCreateTestModel.setCategoryId(jsonObject.optString("categoryId"));
                    questioncategoryForCreateTestModel.setCategoryName(jsonObject.optString("categoryName"));
                    questioncategoryForCreateTestModel.setCategoryInstruction(jsonObject.optString("categoryInstruction"));
                    // The multilingual name and instruction objects are stored as raw JSONObjects
                    // and only when the key holds an object, so readers of the model must handle
                    // their absence.
                    if (jsonObject.optJSONObject("multiLingualCategoryName") != null) {
                        questioncategoryForCreateTestModel.setMultiLingualCategoryName(jsonObject.optJSONObject("multiLingualCategoryName"));
                    }

                    if (jsonObject.optJSONObject("multiLingualCategoryInstruction") != null) {
                        questioncategoryForCreateTestModel.setMultiLingualCategoryInstruction(jsonObject.optJSONObject("multiLingualCategoryInstruction"));
                    }

                    ArrayList<SubCategoryDetail> subCategoryDetails = new ArrayList<>();
                    JSONArray subCategeoryArray = jsonObject.optJSONArray("subCategoryDetail");
                    if (subCategeoryArray != null) {
                        for (int accDet = 0; accDet < subCategeoryArray.length(); accDet++) {
                            JSONObject subCategoryObject = subCategeoryArray.optJSONObject(accDet);
                            subCategoryDetailForCreateTest = new SubCategoryDetail();
                            subCategoryDetailForCreateTest.setSubCategoryId(subCategoryObject.optString("subCategoryId"));
                            subCategoryDetailForCreateTest.setSubCategoryName(subCategoryObject.optString("subCategoryName"));
                            subCategoryDetailForCreateTest.setSubCategoryInstruction(subCategoryObject.optString("subCategoryInstruction"));
                            subCategoryDetails.add(subCategoryDetailForCreateTest);
                        }
                        questioncategoryForCreateTestModel.setSubCategoryDetail(subCategoryDetails);
                    }
                    questioncategories.add(questioncategoryForCreateTestModel);
                }
                paperJsonModel.setPaperLanguage(paperLanguageList);
                paperJsonModel.setQuestioncategories(questioncategories);
                paperJsonModel.setQuestionCategoryList(questionCategoryList);
            }
            if (paperJsonData.optJSONArray("data") != null) {
                JSONArray jArray = paperJsonData.optJSONArray("data");
                for (int jd = 0; jd < jArray.length(); jd++) {
                    Data dataForCreateTest_1 = new Data();
                    JSONObject jsonObject = jArray.optJSONObject(jd);

                    JSONObject questionData = jsonObject.optJSONObject("questionData");
                    questionDataForCreateTestModel = new QuestionData();
                    // Same numeric rules as in getMockTestIITJEEAdvance: parentQuestionFlag and
                    // questionSubjectId must parse as longs, or NumberFormatException escapes the
                    // method.
                    questionDataForCreateTestModel.setParentQuestionFlag(Long.parseLong(questionData.optString("parentQuestionFlag")));
                    if (Long.parseLong(questionData.optString("parentQuestionFlag")) == 1) {
                        questionDataForCreateTestModel.setParentQuestionId(questionData.optString("parentQuestionId"));
                        questionDataForCreateTestModel.setParentQuestionType(questionData.optString("parentQuestionType"));
                        questionDataForCreateTestModel.setParentQuestionTypeId(questionData.optLong("parentQuestionTypeId"));
                        questionDataForCreateTestModel.setParentQuestionMarks(questionData.optString("parentQuestionMarks"));
                        questionDataForCreateTestModel.setService(questionData.optString("service"));
                        questionDataForCreateTestModel.setParentQuestion1(questionData.optString("parentQuestion1"));
                        questionDataForCreateTestModel.setParentQuestionInstruction1(questionData.optString("parentQuestionInstruction1"));
                        questionDataForCreateTestModel.setParentExplanatation1(questionData.optString("parentExplanatation1"));
                        // For parent questions both the 1 and 2 versions of text, instruction and
                        // explanation are copied, as "" when absent.
                        questionDataForCreateTestModel.setParentQuestion2(questionData.optString("parentQuestion2"));
                        questionDataForCreateTestModel.setParentQuestionInstruction2(questionData.optString("parentQuestionInstruction2"));
                        questionDataForCreateTestModel.setParentExplanatation2(questionData.optString("parentExplanatation2"));
                    }


                    questionDataForCreateTestModel.setQuestionId(questionData.optString("questionId"));
                    questionDataForCreateTestModel.setQuestionType(questionData.optString("questionType"));
                    questionDataForCreateTestModel.setQuestionTypeId(questionData.optString("questionTypeId"));
                    questionDataForCreateTestModel.setQuestionMarks(questionData.optString("questionMarks"));
                    questionDataForCreateTestModel.setNegativeMarks(questionData.optString("negativeMarks"));
                    questionDataForCreateTestModel.setPartialMarks(questionData.optLong("partialMarks"));
                    questionDataForCreateTestModel.setQuestionCategoryId(questionData.optString("questionCategoryId"));
                    questionDataForCreateTestModel.setQuestionCategoryName(questionData.optString("questionCategoryName"));
                    String subCategoryId = "";
                    if (questionData.has("questionSubCategoryId")) {
                        subCategoryId = questionData.optString("questionSubCategoryId");
                    }
                    questionDataForCreateTestModel.setQuestionSubCategoryId(subCategoryId);
                    questionDataForCreateTestModel.setQuestionSubCategoryName(questionData.optString("questionSubCategoryName"));
                    questionDataForCreateTestModel.setDifficultyMasterId(questionData.optString("difficultyMasterId"));
                    questionDataForCreateTestModel.setQuestionServiceId(questionData.optString("questionServiceId"));
                    questionDataForCreateTestModel.setQuestionTemplateId(questionData.optString("questionTemplateId"));
                    questionDataForCreateTestModel.setQuestion1(questionData.optString("question1"));
                    // question2 is set only when present, while the other fields ending in 2 below
                    // are always set, as "" when absent.
                    if (questionData.has("question2"))
                        questionDataForCreateTestModel.setQuestion2(questionData.optString("question2"));
                    questionDataForCreateTestModel.setQuestionInstruction1(questionData.optString("questionInstruction1"));
                    questionDataForCreateTestModel.setQuestionInstruction2(questionData.optString("questionInstruction2"));
                    questionDataForCreateTestModel.setExplanatation1(questionData.optString("explanatation1"));
                    questionDataForCreateTestModel.setExplanatation2(questionData.optString("explanatation2"));
                    questionDataForCreateTestModel.setContainerId(questionData.optString("container_id"));
                    questionDataForCreateTestModel.setQStatus(questionData.optString("qStatus"));
                    // studentCategoryId is set only when present, leaving the model's default
                    // otherwise.
                    if (questionData.has("studentCategoryId"))
                        questionDataForCreateTestModel.setStudentCategoryId(questionData.optString("studentCategoryId"));
                    questionDataForCreateTestModel.setSubSubjectName(questionData.optString("subSubjectName"));
                    questionDataForCreateTestModel.setQuestionSubjectId(Long.parseLong(questionData.optString("questionSubjectId")));
                    questionDataForCreateTestModel.setQuestionSubjectName(questionData.optString("questionSubjectName"));
                    if (null != questionData.optString("questionChapterId") && !questionData.optString("questionChapterId").equalsIgnoreCase("")) {
                        questionDataForCreateTestModel.setQuestionChapterId(Long.parseLong(questionData.optString("questionChapterId")));
                    }
                    questionDataForCreateTestModel.setQuestionChapterName(questionData.optString("questionChapterName"));
                    // Stored as raw JSONObjects, and only when the key holds an object.
                    if (questionData.optJSONObject("multiLingualQuestionCategoryName") != null) {
                        questionDataForCreateTestModel.setMultiLingualQuestionCategoryName(questionData.optJSONObject("multiLingualQuestionCategoryName"));
                    }

                    if (questionData.optJSONObject("multiLingualQuestionCategoryInstruction") != null) {
                        questionDataForCreateTestModel.setMultiLingualQuestionCategoryInstruction(questionData.optJSONObject("multiLingualQuestionCategoryInstruction"));
                    }

                    dataForCreateTest_1.setQuestionData(questionDataForCreateTestModel);

                    // Remember the index of the first question of each category
                    String qCategoryId = questionData.optString("questionCategoryId");
                    // Same first-index rule as the parser above: category ids A, B, A give A to 0
                    // and B to 1.
                    if (!categoryStartPositions.containsKey(qCategoryId)) {
                        categoryStartPositions.put(qCategoryId, jd);
                    }

                    OptionData optionDataForCreateTest = new OptionData();
                    ArrayList<Option> optionForCreateTests = new ArrayList<Option>();
                    JSONObject optionData = jsonObject.optJSONObject("optionData");
                    // optionData is required here too; every option keeps both texts, each as ""
                    // when absent.
                    if (optionData.optJSONArray("options") != null) {
                        JSONArray optionJarray = optionData.optJSONArray("options");
                        for (int od = 0; od < optionJarray.length(); od++) {
                            JSONObject optionObject = optionJarray.optJSONObject(od);
                            Option optionForCreateTest_1 = new Option();
                            optionForCreateTest_1.setOptionId(optionObject.optString("optionId"));
                            optionForCreateTest_1.setOptionText1(optionObject.optString("optionText1"));
                            optionForCreateTest_1.setOptionText2(optionObject.optString("optionText2"));
                            optionForCreateTest_1.setAnswerOrder(optionObject.optString("answer_order"));
                            optionForCreateTests.add(optionForCreateTest_1);

                        }
                    }
                    optionDataForCreateTest.setOptions(optionForCreateTests);
                    dataForCreateTest_1.setOptionData(optionDataForCreateTest);
                    dataForCreateTest.add(dataForCreateTest_1);

                }
            }
            // The right-answer details are kept as a raw JSONObject, attached only when present,
            // and not parsed further here.
            if (paperJsonData.optJSONObject("rightAnsDetails") != null) {
                paperJsonModel.setRight_answer_object(paperJsonData.optJSONObject("rightAnsDetails"));
            }

            // Of the three parsers, only this one reads multilingual_title.
            if (paperJsonData.optJSONObject("multilingual_title") != null) {
                paperJsonModel.setMultilingualTitle(paperJsonData.optJSONObject("multilingual_title"));
            }

            // Attached after the loop, so positions and questions come from the same pass over
            // data.
            paperJsonModel.setCategoryStartPositions(categoryStartPositions);
            paperJsonModel.setData(dataForCreateTest);
            iitJeeAdvanceModel.setPaperJson(paperJsonModel);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return iitJeeAdvanceModel;
    }

    /**
     * EYSe DATA model parser
     */

    public static com.Mivinex.india_new_jan_2019.go_to_school.Model.IItJeeAdvanceModel EYSEDataParse(String respone, List<AttemptedQuestionDataModel> attemptedQuestion) {

        // Parses the same shape as getMockTestIITJEEAdvanceAdaptive, with the same required keys
        // and numeric fields, except that it does not read multilingual_title and attaches the
        // paper language list at the end.
        com.Mivinex.india_new_jan_2019.go_to_school.Model.IItJeeAdvanceModel iitJeeAdvanceModel = null;
        PaperJson paperJsonModel = null;
        QuestionData questionDataForCreateTestModel = null;
        Questioncategory questioncategoryForCreateTestModel = null;
        SubCategoryDetail subCategoryDetailForCreateTest = null;
        java.util.List<Data> dataForCreateTest = new ArrayList<Data>();
        HashMap<String, Integer> categoryStartPositions = new LinkedHashMap<String, Integer>();
        HashMap<String, String> questionCategoryList = new LinkedHashMap<String, String>();
        ArrayList<Questioncategory> questioncategories = new ArrayList<>();
        ArrayList<PaperLanguage> paperLanguageList = new ArrayList<>();
        // One variable is reused, but a new PaperLanguage is created on every pass, so the list
        // holds distinct objects.
        PaperLanguage paperLanguage = null;
        try {
            JSONObject jsonObjectData = new JSONObject(respone);
            iitJeeAdvanceModel = new com.Mivinex.india_new_jan_2019.go_to_school.Model.IItJeeAdvanceModel();
            iitJeeAdvanceModel.setAssignAutoId(jsonObjectData.optString("assign_auto_id"));

            if (jsonObjectData.has("currentTime")) {
                iitJeeAdvanceModel.setCurrentTime(jsonObjectData.optString("currentTime"));
            }
            if (jsonObjectData.has("paper_id"))
                iitJeeAdvanceModel.setPaperId(jsonObjectData.optString("paper_id"));

            // paperJson is required here: it is used below without a null check, and its absence
            // throws NullPointerException, which is not caught.
            JSONObject paperJsonData = jsonObjectData.optJSONObject("paperJson");


            paperJsonModel = new PaperJson();

            paperJsonModel.setUser(paperJsonData.optString("user"));

            paperJsonModel.setServices(paperJsonData.optString("services"));
            paperJsonModel.setTimeDuration(paperJsonData.optString("timeDuration"));
            paperJsonModel.setTitle(paperJsonData.optString("title"));
            paperJsonModel.setEndtest(paperJsonData.optString("endtest"));
            paperJsonModel.setReset(paperJsonData.optString("reset"));
            paperJsonModel.setReview(paperJsonData.optString("review"));
            paperJsonModel.setTimeout(paperJsonData.optString("timeout"));
            paperJsonModel.setRightAnswer(paperJsonData.optString("rightAnswer"));
            paperJsonModel.setTimeTaken(paperJsonData.optString("timeTaken"));
            paperJsonModel.setTimeRemaining(paperJsonData.optString("timeRemaining"));
            paperJsonModel.setMaxMarks(paperJsonData.optString("maxMarks"));
            paperJsonModel.setShowReport(paperJsonData.optString("showReport"));
            paperJsonModel.setJeePaperId(paperJsonData.optString("jeePaperId"));
            paperJsonModel.setNegativeMarking(paperJsonData.optString("negativeMarking"));
            paperJsonModel.setBoardCourse(paperJsonData.optString("boardCourse"));
            paperJsonModel.setIsSubSection(paperJsonData.optString("isSubSection"));
            paperJsonModel.setPaperService(paperJsonData.optString("paperService"));
            paperJsonModel.setPaperSet(paperJsonData.optString("paperSet"));
            paperJsonModel.setPaperYear(paperJsonData.optString("paperYear"));
            paperJsonModel.setInstruction1(paperJsonData.optString("instruction1"));

            if (paperJsonData.has("isAdaptiveTest"))
                paperJsonModel.setIsAdaptiveTest(paperJsonData.optString("isAdaptiveTest"));
            if (paperJsonData.has("total_question"))
                paperJsonModel.setTotal_question(paperJsonData.optInt("total_question"));
            else paperJsonModel.setTotal_question(0);

            if (paperJsonData.optJSONArray("paperLanguage") != null) {
                JSONArray jArray = paperJsonData.optJSONArray("paperLanguage");
                for (int jd = 0; jd < jArray.length(); jd++) {
                    JSONObject jsonObject = jArray.optJSONObject(jd);
                    paperLanguage = new PaperLanguage();
                    paperLanguage.setLanguageId(jsonObject.optLong("language_id"));
                    paperLanguage.setLanguageName(jsonObject.optString("language_name"));
                    paperLanguageList.add(paperLanguage);
                }
            }
            if (paperJsonData.optJSONArray("questioncategories") != null) {
                JSONArray jArray = paperJsonData.optJSONArray("questioncategories");
                for (int jd = 0; jd < jArray.length(); jd++) {
                    JSONObject jsonObject = jArray.optJSONObject(jd);
                    // A repeated categoryId keeps one map entry in its first position but adds a
                    // second model to the list.
                    questionCategoryList.put(jsonObject.optString("categoryId"), jsonObject.optString("categoryName"));
                    questioncategoryForCreateTestModel = new Questioncategory();
                    questioncategoryForCreateTestModel.setCategoryId(jsonObject.optString("categoryId"));
                    questioncategoryForCreateTestModel.setCategoryName(jsonObject.optString("categoryName"));
                    questioncategoryForCreateTestModel.setCategoryInstruction(jsonObject.optString("categoryInstruction"));
                    if (jsonObject.optJSONObject("multiLingualCategoryName") != null) {
                        questioncategoryForCreateTestModel.setMultiLingualCategoryName(jsonObject.optJSONObject("multiLingualCategoryName"));
                    }

                    if (jsonObject.optJSONObject("multiLingualCategoryInstruction") != null) {
                        questioncategoryForCreateTestModel.setMultiLingualCategoryInstruction(jsonObject.optJSONObject("multiLingualCategoryInstruction"));
                    }

                    ArrayList<SubCategoryDetail> subCategoryDetails = new ArrayList<>();
                    JSONArray subCategeoryArray = jsonObject.optJSONArray("subCategoryDetail");
                    if (subCategeoryArray != null) {
                        for (int accDet = 0; accDet < subCategeoryArray.length(); accDet++) {
                            JSONObject subCategoryObject = subCategeoryArray.optJSONObject(accDet);
                            subCategoryDetailForCreateTest = new SubCategoryDetail();
                            subCategoryDetailForCreateTest.setSubCategoryId(subCategoryObject.optString("subCategoryId"));
                            subCategoryDetailForCreateTest.setSubCategoryName(subCategoryObject.optString("subCategoryName"));
                            subCategoryDetailForCreateTest.setSubCategoryInstruction(subCategoryObject.optString("subCategoryInstruction"));
                            subCategoryDetails.add(subCategoryDetailForCreateTest);
                        }
                        questioncategoryForCreateTestModel.setSubCategoryDetail(subCategoryDetails);
                    }
                    questioncategories.add(questioncategoryForCreateTestModel);
                }
                paperJsonModel.setQuestioncategories(questioncategories);
                paperJsonModel.setQuestionCategoryList(questionCategoryList);
            }
            if (paperJsonData.optJSONArray("data") != null) {
                JSONArray jArray = paperJsonData.optJSONArray("data");
                for (int jd = 0; jd < jArray.length(); jd++) {
                    Data dataForCreateTest_1 = new Data();
                    JSONObject jsonObject = jArray.optJSONObject(jd);

                    JSONObject questionData = jsonObject.optJSONObject("questionData");
                    questionDataForCreateTestModel = new QuestionData();
                    // parentQuestionFlag must parse as a long, as must questionSubjectId below, or
                    // NumberFormatException reaches the caller.
                    questionDataForCreateTestModel.setParentQuestionFlag(Long.parseLong(questionData.optString("parentQuestionFlag")));
                    if (Long.parseLong(questionData.optString("parentQuestionFlag")) == 1) {
                        questionDataForCreateTestModel.setParentQuestionId(questionData.optString("parentQuestionId"));
                        questionDataForCreateTestModel.setParentQuestionType(questionData.optString("parentQuestionType"));
                        questionDataForCreateTestModel.setParentQuestionTypeId(questionData.optLong("parentQuestionTypeId"));
                        questionDataForCreateTestModel.setParentQuestionMarks(questionData.optString("parentQuestionMarks"));
                        questionDataForCreateTestModel.setService(questionData.optString("service"));
                        questionDataForCreateTestModel.setParentQuestion1(questionData.optString("parentQuestion1"));
                        questionDataForCreateTestModel.setParentQuestionInstruction1(questionData.optString("parentQuestionInstruction1"));
                        questionDataForCreateTestModel.setParentExplanatation1(questionData.optString("parentExplanatation1"));
                        questionDataForCreateTestModel.setParentQuestion2(questionData.optString("parentQuestion2"));
                        questionDataForCreateTestModel.setParentQuestionInstruction2(questionData.optString("parentQuestionInstruction2"));
                        questionDataForCreateTestModel.setParentExplanatation2(questionData.optString("parentExplanatation2"));
                    }


                    questionDataForCreateTestModel.setQuestionId(questionData.optString("questionId"));
                    questionDataForCreateTestModel.setQuestionType(questionData.optString("questionType"));
                    questionDataForCreateTestModel.setQuestionTypeId(questionData.optString("questionTypeId"));
                    questionDataForCreateTestModel.setQuestionMarks(questionData.optString("questionMarks"));
                    questionDataForCreateTestModel.setNegativeMarks(questionData.optString("negativeMarks"));
                    questionDataForCreateTestModel.setPartialMarks(questionData.optLong("partialMarks"));
                    questionDataForCreateTestModel.setQuestionCategoryId(questionData.optString("questionCategoryId"));
                    questionDataForCreateTestModel.setQuestionCategoryName(questionData.optString("questionCategoryName"));
                    String subCategoryId = "";
                    if (questionData.has("questionSubCategoryId")) {
                        subCategoryId = questionData.optString("questionSubCategoryId");
                    }
                    questionDataForCreateTestModel.setQuestionSubCategoryId(subCategoryId);
                    questionDataForCreateTestModel.setQuestionSubCategoryName(questionData.optString("questionSubCategoryName"));
                    questionDataForCreateTestModel.setDifficultyMasterId(questionData.optString("difficultyMasterId"));
                    questionDataForCreateTestModel.setQuestionServiceId(questionData.optString("questionServiceId"));
                    questionDataForCreateTestModel.setQuestionTemplateId(questionData.optString("questionTemplateId"));
                    questionDataForCreateTestModel.setQuestion1(questionData.optString("question1"));
                    if (questionData.has("question2"))
                        questionDataForCreateTestModel.setQuestion2(questionData.optString("question2"));
                    questionDataForCreateTestModel.setQuestionInstruction1(questionData.optString("questionInstruction1"));
                    questionDataForCreateTestModel.setQuestionInstruction2(questionData.optString("questionInstruction2"));
                    questionDataForCreateTestModel.setExplanatation1(questionData.optString("explanatation1"));
                    questionDataForCreateTestModel.setExplanatation2(questionData.optString("explanatation2"));
                    questionDataForCreateTestModel.setContainerId(questionData.optString("container_id"));
                    questionDataForCreateTestModel.setQStatus(questionData.optString("qStatus"));
                    if (questionData.has("studentCategoryId"))
                        questionDataForCreateTestModel.setStudentCategoryId(questionData.optString("studentCategoryId"));
                    questionDataForCreateTestModel.setSubSubjectName(questionData.optString("subSubjectName"));
                    questionDataForCreateTestModel.setQuestionSubjectId(Long.parseLong(questionData.optString("questionSubjectId")));
                    questionDataForCreateTestModel.setQuestionSubjectName(questionData.optString("questionSubjectName"));
                    if (null != questionData.optString("questionChapterId") && !questionData.optString("questionChapterId").equalsIgnoreCase("")) {
                        questionDataForCreateTestModel.setQuestionChapterId(Long.parseLong(questionData.optString("questionChapterId")));
                    }
                    questionDataForCreateTestModel.setQuestionChapterName(questionData.optString("questionChapterName"));
                    if (questionData.optJSONObject("multiLingualQuestionCategoryName") != null) {
                        questionDataForCreateTestModel.setMultiLingualQuestionCategoryName(questionData.optJSONObject("multiLingualQuestionCategoryName"));
                    }

                    if (questionData.optJSONObject("multiLingualQuestionCategoryInstruction") != null) {
                        questionDataForCreateTestModel.setMultiLingualQuestionCategoryInstruction(questionData.optJSONObject("multiLingualQuestionCategoryInstruction"));
                    }

                    dataForCreateTest_1.setQuestionData(questionDataForCreateTestModel);

                    // Remember the index of the first question of each category
                    String qCategoryId = questionData.optString("questionCategoryId");
                    // First-index rule: category ids A, A, B give A to 0 and B to 2.
                    if (!categoryStartPositions.containsKey(qCategoryId)) {
                        categoryStartPositions.put(qCategoryId, jd);
                    }

                    OptionData optionDataForCreateTest = new OptionData();
                    ArrayList<Option> optionForCreateTests = new ArrayList<Option>();
                    // optionData must be present; a missing options array gives an empty option
                    // list.
                    JSONObject optionData = jsonObject.optJSONObject("optionData");
                    if (optionData.optJSONArray("options") != null) {
                        JSONArray optionJarray = optionData.optJSONArray("options");
                        for (int od = 0; od < optionJarray.length(); od++) {
                            JSONObject optionObject = optionJarray.optJSONObject(od);
                            Option optionForCreateTest_1 = new Option();
                            optionForCreateTest_1.setOptionId(optionObject.optString("optionId"));
                            optionForCreateTest_1.setOptionText1(optionObject.optString("optionText1"));
                            optionForCreateTest_1.setOptionText2(optionObject.optString("optionText2"));
                            optionForCreateTest_1.setAnswerOrder(optionObject.optString("answer_order"));
                            optionForCreateTests.add(optionForCreateTest_1);

                        }
                    }
                    optionDataForCreateTest.setOptions(optionForCreateTests);
                    dataForCreateTest_1.setOptionData(optionDataForCreateTest);
                    dataForCreateTest.add(dataForCreateTest_1);

                }
            }

            // Kept as a raw JSONObject and attached only when present.
            if (paperJsonData.optJSONObject("rightAnsDetails") != null) {
                paperJsonModel.setRight_answer_object(paperJsonData.optJSONObject("rightAnsDetails"));
            }

            paperJsonModel.setCategoryStartPositions(categoryStartPositions);
            // The language list is attached here whatever else the response holds, as an empty
            // list when no paperLanguage array was given.
            paperJsonModel.setPaperLanguage(paperLanguageList);
            paperJsonModel.setData(dataForCreateTest);
            iitJeeAdvanceModel.setPaperJson(paperJsonModel);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return iitJeeAdvanceModel;
    }

    /**
     * Returns the number of whole days between two yyyy-MM-dd dates.
     */
    public static long printDifference(String startDate, String endDate) {
        Date startdate = null;
        Date enddate = null;
        try {
            // Both strings must match yyyy-MM-dd; each is read as midnight in the device's default
            // time zone. The parser is lenient by default, so an out-of-range day rolls over into
            // the next month instead of failing.
            startdate = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
            enddate = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
        } catch (ParseException e) {
            // On a parse error the stack trace is printed and the date stays null, so the
            // subtraction below throws NullPointerException, which reaches the caller.
            e.printStackTrace();
        }
        // Difference in milliseconds between the two midnights, negative when the end comes first.
        long different = enddate.getTime() - startdate.getTime();

        // The inputs and the raw millisecond difference are printed to standard output.
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        // Builds the day length step by step: 1,000 ms per second, 60,000 per minute, 3,600,000
        // per hour and 86,400,000 per day.
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // One day is 86,400,000 ms, and the span is rounded to the nearest whole day, so a day
        // shortened or lengthened by a daylight-saving change still counts as one. A span of 2
        // days gives 2, a 47-hour span gives 2, and an end date before the start gives a negative
        // count.
        long elapsedDays = Math.round((double) different / daysInMilli);
        different = different % daysInMilli;
        return elapsedDays;

    }

    /**
     * Receives each log section from getPostResponse and getUpdatePostResponse one call at a time,
     * in the order they are written.
     */
    public static void WriteFiletoInternalStorage(Context context, String text) {

    }
}
