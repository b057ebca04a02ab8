package com.Mivinex.Sysavan.application;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.db.DataBaseHelperLoliPop;
import com.com.em.util.LogEm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sends the progress the tablet recorded offline (learn, practice and test progress of every
 * subject, unit, chapter, topic and concept, and of every service) to the app's server, and
 * tells the settings screens through the local broadcast "sync_broadCast": "Syncing Now..."
 * first, then the time of the sync, or why it failed. Answers to api/v1.0/syncprogressreport.
 */
public class SyncProgressReportService extends IntentService {

    public static final String BROADCAST = "sync_broadCast";
    private static final String[] TABLES = {
            "pr_subject_level_progress", "pr_unit_level_progress", "pr_chapter_level_progress",
            "pr_topic_level_progress", "pr_concept_level_progress",
            "pr_servicewise_test_progress", "pr_servicewise_learnpractice_progress"};

    public SyncProgressReportService() {
        super("SyncProgressReportService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        report("Syncing Now...");
        try {
            SharedPreferences pref = getSharedPreferences(PPUConstants.LOGIN_PREFEREANCES, Context.MODE_PRIVATE);
            String userId = pref.getString(PPUConstants.USERID, "");
            JSONObject progress = new JSONObject();
            SQLiteDatabase db = new DataBaseHelperLoliPop(this).getReadableDatabase();
            try {
                for (String table : TABLES) {
                    progress.put(table, rows(db, table));
                }
            } finally {
                db.close();
            }
            JSONObject details = new JSONObject();
            details.put("user_id", userId);
            details.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            details.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            details.put("progress", progress);
            JSONObject apiDetails = new JSONObject();
            apiDetails.put("apikey", "YOUR_API_KEY");
            apiDetails.put("checksum", WebUtils.getMD5EncryptedString("sync_progress_report:" + userId + ":YOUR_API_KEY:" + PPUConstants.SALT));
            JSONObject request = new JSONObject();
            request.put("action", "sync_progress_report");
            request.put("details", details);
            request.put("api_details", apiDetails);
            String answer = WebUtils.getPostResponce(request.toString(),
                    PPUConstants.Fetch_Prefixdomainname(this) + "api/v1.0/syncprogressreport");
            if (answer != null && !answer.trim().isEmpty() && new JSONObject(answer).optString("status").equals("1")) {
                report("Last synced on " + new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date()));
            } else {
                report("Sync failed. Please try again.");
            }
        } catch (Exception e) {
            LogEm.e("SyncProgressReportService", e.getMessage());
            report("Sync failed. Please try again.");
        }
    }

    private static JSONArray rows(SQLiteDatabase db, String table) throws Exception {
        JSONArray rows = new JSONArray();
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table, null)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.put(row);
            }
        }
        return rows;
    }

    private void report(String message) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BROADCAST).putExtra("message", message));
    }
}
