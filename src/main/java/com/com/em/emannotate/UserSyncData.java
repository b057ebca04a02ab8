/*
 * Collects the unsynced rows of six tables from a local SQLite log database, posts them to a sync
 * endpoint as one form-encoded request, and on a successful reply marks those rows as synced.
 * onHandleIntent runs on the IntentService worker thread: it registers a receiver, reads the
 * license and tablet ids, checks that the database file exists, builds one JSON payload from six
 * per-table readers and hands it to excutePost. The reply is passed straight into the receiver's
 * onReceive, which leads to updateDbStatus and then updateDBaftersync. Outcomes reach the user as
 * broadcasts and toasts, and dbAdapter is opened and closed around every single query.
 */
package com.com.em.emannotate;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.Toast;

import com.com.em.db.UserLogsDatabase;
import com.com.em.util.Constants;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IntentService, intents are queued and handled one at a time on a worker thread, so two
 * sync runs of one instance never overlap.
 */
public class UserSyncData extends IntentService {
    /**
     * Static, so it is shared by every instance in the process; it is cleared after a response is
     * handled and on the error paths.
     */
    public static boolean issyncon = false;
    /**
     * Action used both for the broadcasts sent to serviceReceiver and for the intent passed to it
     * directly after a successful post.
     */
    public static String STR_SYNC_ACTION="com.em.ui.syncmessage";
    UserLogsDatabase dbAdapter;
    /**
     * Empty by default and replaced by the "lic_id" and "tablet_id" extras when an intent is
     * supplied; both are sent as form fields.
     */
    private String str_lic_id = "", str_tab_id = "";

    /**
     * The no-argument constructor is what the platform uses to create the service; the name labels
     * its worker thread.
     */
    public UserSyncData() {
        super("UserSyncData");
    }

    public UserSyncData(String name) {
        super(name);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // A new adapter is made for each intent, and the helper methods below open and close it
        // around each query.
        dbAdapter = new UserLogsDatabase();
        String rs = "dnskndskm";
        rs = rs.replaceAll("<source src=\"data/sound" + 0 + ".ogg\" type=\"audio/ogg\"/>", " ");
        // Registered on each intent and unregistered in onDestroy; it receives the "no data" and
        // error broadcasts sent below.
        IntentFilter intFilt = new IntentFilter(STR_SYNC_ACTION);
        // From API 33 the flag form is used so the receiver is not exported to other apps; the
        // broadcasts still reach it because they are limited to this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(serviceReceiver, intFilt, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(serviceReceiver, intFilt);
        }
        if (intent != null) {
            str_lic_id = intent.getStringExtra("lic_id");
            str_tab_id = intent.getStringExtra("tablet_id");
        }
        // If the log database file is missing, nothing is read or sent and no message is shown.
        File checkFile = new File(Constants.sdCard_Path + "DBScript/user_logs.sqlite");
        if (checkFile.exists()) {

            // Each reader returns an object keyed by its table name; a table counts as having data
            // only when that key holds a non-empty array.
            JSONObject jsonobjneweventtracking = getAllUserevent_tracking();
            boolean iseventtracking = false;
            // isNull is true both when the key is absent and when it maps to JSON null, so either
            // case leaves the flag false.
            if (!jsonobjneweventtracking.isNull("event_tracking")) {
                try {

                    JSONArray json_data_pre_value = jsonobjneweventtracking
                            .getJSONArray("event_tracking");
                    if (json_data_pre_value.length() != 0) {
                        iseventtracking = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Filled only when at least one table has pending rows.
            JSONArray arrdata = new JSONArray();

            JSONObject jsonobjneweventtracking1 = getAlllocal_answer_table();
            boolean isneweventanswertrackingdblocal_answer_table = false;
            if (!jsonobjneweventtracking1.isNull("local_answer_table")) {
                try {

                    JSONArray json_data_pre_value = jsonobjneweventtracking1
                            .getJSONArray("local_answer_table");
                    if (json_data_pre_value.length() != 0) {
                        isneweventanswertrackingdblocal_answer_table = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            JSONObject jsobjresultlog = getAllresult_logs();
            boolean ischkresultlog = false;
            if (!jsobjresultlog.isNull("result_logs")) {
                try {

                    JSONArray json_data_pre_value = jsobjresultlog
                            .getJSONArray("result_logs");
                    if (json_data_pre_value.length() != 0) {
                        ischkresultlog = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            JSONObject jsobjuser_paper_settings = getAlluser_paper_settings_logs();
            boolean ischkuser_paper_settings = false;
            if (!jsobjuser_paper_settings.isNull("user_paper_settings")) {
                try {

                    JSONArray json_data_pre_value = jsobjuser_paper_settings
                            .getJSONArray("user_paper_settings");
                    if (json_data_pre_value.length() != 0) {
                        ischkuser_paper_settings = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            JSONObject jsobjuser_test_answers = getAlluser_test_answers_logs();
            boolean ischkjsobjuser_test_answers = false;
            if (!jsobjuser_test_answers.isNull("user_test_answers")) {
                try {

                    JSONArray json_data_pre_value = jsobjuser_test_answers
                            .getJSONArray("user_test_answers");
                    if (json_data_pre_value.length() != 0) {
                        ischkjsobjuser_test_answers = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            JSONObject jsonobjneweventtrackinggroupquiz = getAllUserGroupQuiz_tracking();
            boolean iseventtrackinggroupquiz = false;
            if (!jsonobjneweventtrackinggroupquiz.isNull("quiz_result_logs")) {
                try {

                    JSONArray json_data_pre_value = jsonobjneweventtrackinggroupquiz
                            .getJSONArray("quiz_result_logs");
                    if (json_data_pre_value.length() != 0) {
                        iseventtrackinggroupquiz = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // If any one table has rows, all six objects are sent, empty ones included, in this
            // fixed order; for example, with only two result_logs rows pending the array still
            // holds six entries.
            if (iseventtrackinggroupquiz == true || ischkuser_paper_settings == true || ischkresultlog == true || isneweventanswertrackingdblocal_answer_table == true || iseventtracking == true || ischkjsobjuser_test_answers == true) {

                arrdata.put(jsonobjneweventtracking);
                arrdata.put(jsonobjneweventtracking1);
                arrdata.put(jsobjresultlog);
                arrdata.put(jsobjuser_paper_settings);
                arrdata.put(jsobjuser_test_answers);
                arrdata.put(jsonobjneweventtrackinggroupquiz);

            } else {
                // The broadcast is limited to this package; unless its text contains
                // Constants.test_during_datasync, the receiver shows the
                // test_no_data_found_for_sync toast.
                Intent intnt = new Intent();
                intnt.setAction(STR_SYNC_ACTION);
                intnt.setPackage(getPackageName());
                intnt.putExtra("message", "No data found for Sync to Server");
                sendBroadcast(intnt);
                return;
            }


            // Payload shape is {"data_values":[eventTracking, localAnswers, resultLogs,
            // paperSettings, testAnswers, quizResults]}.
            JSONObject jo = new JSONObject();


            try {
                jo.put("data_values", arrdata);

            } catch (JSONException e) {

                e.printStackTrace();
            }
            // A copy of the full payload is written to app storage before the request is made.
            generateNoteOnSD("jsonobjmain.txt", jo.toString());
            try {

                // Each value is URL-encoded on its own so that '&', '=' and quotes inside the JSON
                // cannot split the form body; {"a":1} is sent as %7B%22a%22%3A1%7D.
                String data = "license_id=" + URLEncoder.encode(str_lic_id, "UTF-8") + "&tablet_id="
                        + URLEncoder.encode(str_tab_id, "UTF-8") + "&data_values=" + URLEncoder.encode(jo.toString(), "UTF-8");
                // The returned string is not used here; the outcome is handled through
                // serviceReceiver inside excutePost.
                excutePost(Constants.DATA_SYNC_PATH, data);


            } catch (UnsupportedEncodingException e) {
                issyncon = false;
                e.printStackTrace();
            }


        }


    }

    /**
     * Despite the name, it writes under the app's internal files directory in a "Notes" folder.
     * FileWriter without an append flag truncates, so each call replaces the earlier file of that
     * name. Write failures are only logged.
     */
    public void generateNoteOnSD(String sFileName, String sBody) {
        try {
            File root = new File(getFilesDir(), "Notes");
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, sFileName);
            FileWriter writer = new FileWriter(gpxfile);
            writer.append(sBody);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each reader opens the adapter, runs one query for rows with sync_status=0, and closes it
     * again. A failed open is only logged and the query is still attempted. The first argument
     * becomes the key of the returned object, which onHandleIntent checks.
     */
    private JSONObject getAllUserGroupQuiz_tracking() {
        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        JSONObject jsonobj = dbAdapter
                .getAllevent_tracking(
                        "quiz_result_logs",
                        "SELECT * FROM quiz_result_logs WHERE sync_status=0");

        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        return jsonobj;
    }

    private JSONObject getAllUserevent_tracking() {
        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        JSONObject jsonobj = dbAdapter
                .getAllevent_tracking("event_tracking",
                        "SELECT * FROM event_tracking WHERE sync_status=0");

        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return jsonobj;
    }

    /**
     * Uses a different adapter method from the plain readers and passes the service as a context.
     */
    private JSONObject getAlllocal_answer_table() {
        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        JSONObject jsonobj1 = dbAdapter
                .getAllevent_trackingdblocal_answer_table("local_answer_table",
                        "SELECT * FROM local_answer_table WHERE sync_status=0", UserSyncData.this);

        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return jsonobj1;
    }

    private JSONObject getAllresult_logs() {
        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        JSONObject jsonobjresult_logs = dbAdapter
                .getAllevent_tracking("result_logs",
                        "SELECT * FROM result_logs WHERE sync_status=0");

        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return jsonobjresult_logs;

    }

    /**
     * Reads pending paper settings through its own adapter method, also passing the service as a
     * context.
     */
    private JSONObject getAlluser_paper_settings_logs() {

        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        JSONObject jsonobjuser_paper_settings_logs = dbAdapter
                .getAlluserpapersettings("user_paper_settings",
                        "SELECT * FROM user_paper_settings WHERE sync_status=0", UserSyncData.this);

        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        return jsonobjuser_paper_settings_logs;
    }

    /**
     * Test answers go through getAllevent_trackingdb, again with the service as a context.
     */
    private JSONObject getAlluser_test_answers_logs() {

        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        JSONObject jsonobj = dbAdapter
                .getAllevent_trackingdb("user_test_answers",
                        "SELECT * FROM user_test_answers WHERE sync_status=0", UserSyncData.this);

        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        return jsonobj;
    }

    /**
     * Sends urlParameters as a form POST and, on any readable reply, feeds the body to
     * serviceReceiver on this same thread, so the database update finishes before this method
     * returns. It returns the body, or null after any exception.
     */
    public String excutePost(String targetURL, String urlParameters) {

        HttpURLConnection connection = null;
        try {
            //Create connection
            URL url = new URL(targetURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");

            // After URL encoding the body is pure ASCII, so its byte count equals its character
            // count and the header matches what writeBytes sends.
            connection.setRequestProperty("Content-Length",
                    "" + Integer.toString(urlParameters.getBytes().length));
            connection.setRequestProperty("Content-Language", "en-US");

            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);

            //Send request
            DataOutputStream wr = new DataOutputStream(
                    connection.getOutputStream());
            // writeBytes writes the low byte of each char, which is exact here because every
            // character is ASCII.
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            //Get Response
            InputStream is = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response = new StringBuffer();
            // A '\r' is appended after each line, so a reply of "a\nb" becomes "a\rb\r"; the JSON
            // parser treats '\r' as whitespace.
            while ((line = rd.readLine()) != null) {
                response.append(line);
                response.append('\r');
            }
            rd.close();
            generateNoteOnSD("response_json.txt", response.toString());
            Intent intnt = new Intent();
            intnt.setAction(STR_SYNC_ACTION);
            intnt.setPackage(getPackageName());
            intnt.putExtra("dataresponse", response.toString());
            // Called directly instead of broadcast, so "dataresponse" handling runs synchronously
            // on the worker thread.
            serviceReceiver.onReceive(UserSyncData.this, intnt);
            issyncon = false;
            return response.toString();

        } catch (Exception e) {
            issyncon = false;
            Intent intnt = new Intent();
            intnt.setAction(STR_SYNC_ACTION);
            intnt.setPackage(getPackageName());
            intnt.putExtra("message", " Error occur during data sync! ");
            sendBroadcast(intnt);

            e.printStackTrace();
            return null;

        } finally {
            // The finally block also runs after both returns above, so the connection is always
            // released.
            if (connection != null) {
                connection.disconnect();
                issyncon = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onHandleIntent.
        unregisterReceiver(serviceReceiver);
    }

    /**
     * Handles two kinds of intent: those with a "message" extra only show a toast, and the rest
     * carry a "dataresponse" body that may lead to marking rows as synced.
     */
    private BroadcastReceiver serviceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent dataIntent) {

            if (dataIntent.hasExtra("message")) {
                String message = dataIntent.getStringExtra("message");
                // Only a message containing Constants.test_during_datasync shows that text; any
                // other message shows the "no data found" constant instead of its own text.
                if (message.contains(Constants.test_during_datasync)) {
                    Toast.makeText(UserSyncData.this, " "
                                    + Constants.test_during_datasync,
                            Toast.LENGTH_LONG).show();
                } else {

                    Toast.makeText(UserSyncData.this, " "
                                    + Constants.test_no_data_found_for_sync,
                            Toast.LENGTH_LONG).show();
                }

            } else {
                String dataresponcne = dataIntent.getStringExtra("dataresponse");

                // The file is checked again because the rows must be writable before they are
                // marked.
                File checkFile = new File(Constants.sdCard_Path + "DBScript/user_logs.sqlite");
                if (checkFile.exists()) {

                    if (checkFile.canWrite()) {

                        updateDbStatus(dataresponcne);
                    } else {

                        Toast.makeText(UserSyncData.this, " "
                                        + Constants.test_not_writeable,
                                Toast.LENGTH_LONG).show();
                        issyncon = false;

                    }
                } else {
                    Toast.makeText(UserSyncData.this, " "
                                    + Constants.test_log_db_nt_found,
                            Toast.LENGTH_LONG).show();
                    issyncon = false;
                }
            }

        }
    };

    /**
     * Parses the server reply and marks rows as synced only when "status" contains "true" in any
     * case and "message" lacks "not registered". For example, {"status":true,"message":"Synced"}
     * gives status "true" and calls updateDBaftersync("Synced"). A body that is not valid JSON
     * lands in the outer catch.
     */
    public void updateDbStatus(String dataresponcne) {
        try {

            JSONObject jobj = new JSONObject(dataresponcne);

            String status = "", message = "";
            // A missing or null field leaves the empty string, which then fails the "true" test.
            if (jobj.has("status")) {
                if (!jobj.isNull("status")) {
                    status = jobj.optString("status");
                }
            }
            if (jobj.has("message")) {
                if (!jobj.isNull("message")) {
                    message = jobj.optString("message");
                }
            }
            // optString turns a boolean true into "true", so both a JSON boolean and a string such
            // as "True" pass.
            if (status.toLowerCase().contains("true")) {
                try {

                    // A successful status whose message mentions an unregistered device still
                    // shows that message but updates nothing.
                    if (!message.contains("not registered")) {

                        updateDBaftersync(message);
                    } else {
                        issyncon = false;
                        Toast.makeText(UserSyncData.this,
                                " " + message,
                                Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {
                    issyncon = false;
                    e.printStackTrace();
                    Toast.makeText(UserSyncData.this, " "
                                    + Constants.test_during_datasync,
                            Toast.LENGTH_LONG).show();
                }

            } else {
                // The server's message, possibly empty, is shown as is.
                issyncon = false;
                Toast.makeText(UserSyncData.this,
                        " " + message,
                        Toast.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            issyncon = false;
            e.printStackTrace();
            Toast.makeText(UserSyncData.this, " "
                            + Constants.test_during_datasync,
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sets sync_status from 0 to 1 in all six tables the readers queried, reopening the adapter
     * for each statement. A failed open or close is only logged, and the next statement is still
     * tried.
     */
    private void updateDBaftersync(String message) {

        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        dbAdapter.updateLocalAnswerData("UPDATE event_tracking SET sync_status=1 WHERE sync_status=0");
        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        dbAdapter.updateLocalAnswerData("UPDATE local_answer_table SET sync_status=1 WHERE sync_status=0");
        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        dbAdapter.updateLocalAnswerData("UPDATE result_logs SET sync_status=1 WHERE sync_status=0");
        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        dbAdapter.updateLocalAnswerData("UPDATE quiz_result_logs SET sync_status=1 WHERE sync_status=0");
        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }


        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        dbAdapter.updateLocalAnswerData("UPDATE user_paper_settings SET sync_status=1 WHERE sync_status=0");
        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            dbAdapter.open();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        dbAdapter.updateLocalAnswerData("UPDATE user_test_answers SET sync_status=1 WHERE sync_status=0");
        try {
            dbAdapter.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The flag is cleared and the server's message shown only after all six updates have been
        // attempted.
        issyncon = false;
        Toast.makeText(UserSyncData.this, " " + message, Toast.LENGTH_LONG).show();

    }


}
