/*
 * Fetches per-chapter learning time for the stored user from the subjectwiseprogressreportindo
 * endpoint and hands it to a SubjectWiseStudeHourListener as a map from chapter id to hours. The
 * constructor reads the user, board and class ids from shared preferences and joins the chapter
 * ids. doInBackground builds the checksum and URL and downloads the response off the main thread.
 * onPostExecute parses the response on the main thread, converts minutes to hours rounded to two
 * decimals, and fills studyTime. The listener is called after every run, whether the request and
 * parsing succeed or not.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.SubjectWiseStudeHourListener;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSubjectWiseStudyHourReportTask extends AsyncTask<String, String, String> {

    private Context context;
    private SubjectWiseStudeHourListener listener;
    private String user_id;
    private String board_id;
    private String class_id;

    private String chapterID = "";
    /**
     * Keyed by chapter_id from the response. If a chapter appears twice, the map keeps the value
     * of its last entry.
     */
    private HashMap<String, Double> studyTime;

    public GetSubjectWiseStudyHourReportTask(Context context, ArrayList<String> chapterID, SubjectWiseStudeHourListener listener) {
        this.context = context;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        this.user_id = preferences.getString(PPUConstants.USERID, "");
        this.board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        this.class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        this.listener = listener;
        studyTime = new HashMap<>();

        // Join the chapter ids into a comma-separated list
        if (chapterID != null && chapterID.size() > 0) {
            // Appends a comma after each id except the last, so ["4","9"] gives "4,9". A null or
            // empty list leaves chapterID as "", which is still sent in the query and the
            // checksum.
            for (Iterator<String> iterator = chapterID.iterator(); iterator.hasNext(); ) {
                String chapter = iterator.next();
                this.chapterID += (chapter + (iterator.hasNext() ? "," : ""));
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // The hash input holds the same values as the query string, colon-separated in a fixed
        // order and ending with the salt. Changing any value or the order produces a different
        // checksum.
        String checkSum = WebUtils.getMD5EncryptedString("YOUR_API_KEY" +
                ":" +
                board_id +
                ":" +
                class_id +
                ":" +
                chapterID +
                ":" +
                "1" +
                ":" +
                user_id +
                ":" +
                "get_learning_data" +
                ":" + PPUConstants.SALT);
        // The base domain is switched from /api/v1.0/ to /api/v1.1/ before the endpoint name is
        // appended. The comma-joined chapter ids go into chapter_id as built.
        String url = (PPUConstants.Fetch_domainname(context).replace("/api/v1.0/", "/api/v1.1/") + "subjectwiseprogressreportindo" + "?" +
                "apikey" + "=" + "YOUR_API_KEY" + "&" +
                "checksum" + "=" + checkSum + "&" +
                "board_id" + "=" + board_id + "&" +
                "class_id" + "=" + class_id + "&" +
                "chapter_id" + "=" + chapterID + "&" +
                "is_new_app" + "=" + 1 + "&" +
                "user_id" + "=" + user_id + "&" +
                "report_type" + "=" + "get_learning_data");
        Log.e("EM", "GetSubjectWiseStudyHourReportTask content url " + url);

        HttpConnector con1 = new HttpConnector(url.trim());
        // Returns the raw response body. onPostExecute treats a null or empty body as no data.
        String responce = con1.fetchData(context, "GetSubjectWiseStudyHourReportTask", "Dashboard");

        return responce;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null && s.length() > 0) {

            try {
                JSONObject jsonA = new JSONObject(s);
                // Only a status of 1 is parsed. Any other status, like a null or empty response,
                // leaves the map empty.
                if (jsonA.optInt("status") == 1) {
                    JSONArray jsonArray = jsonA.optJSONArray("learning_data");

                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject jsonlearningData = jsonArray.optJSONObject(index);
                            if (jsonlearningData != null && jsonlearningData.length() > 0) {
                                String chapter_id = jsonlearningData.optString("chapter_id");
                                double totalLearningMins = jsonlearningData.optDouble("total_learning_mins");

                                Log.e("EM", "Study Time total_learning_mins " + totalLearningMins);
                                // Convert minutes to hours
                                if (totalLearningMins > 0) {
                                    // For example, 90 minutes gives 1.5 and 100 gives 1.666…. Zero
                                    // or negative values skip the division and are kept as read.
                                    totalLearningMins = totalLearningMins / 60;
                                }
                                // The US symbols force a dot as the decimal separator, so
                                // Double.parseDouble can read the formatted text back. "##.##"
                                // keeps at most two decimals, so 1.666… becomes 1.67.
                                DecimalFormat precision = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                                studyTime.put(chapter_id, Double.parseDouble(precision.format(totalLearningMins)));
                            }
                        }
                    }
                }

            } catch (Exception ex) {
                // A parsing failure keeps any chapters already added and falls through to the
                // listener call.
                ex.printStackTrace();
            }
        }
        // Runs after both success and failure, so the listener always receives the map, which may
        // be empty.
        if (listener != null)
            listener.itemListener(studyTime);
    }

}
