package com.Mivinex.Sysavan.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.Mivinex.Sysavan.Models.EMTestPrepExamModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The study planner's schedules (table t_lesson_plan of eMTESTPREP.db): the reminders due at a
 * time, and the rows to send to and take from the server. Each method closes the database when
 * done, so open it again before the next call.
 */
public class EMTestPrepDBManager {

    private final EMTestPrepDataBaseHelper dbHelper;
    private SQLiteDatabase db;

    public EMTestPrepDBManager(Context context) {
        dbHelper = new EMTestPrepDataBaseHelper(context);
    }

    public void openDatabase() throws SQLiteException {
        db = dbHelper.getWritableDatabase();
    }

    private void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    /** The schedules (not deleted: status 5) that start at the given "HH:mm". */
    public ArrayList<EMTestPrepExamModel> getAllScheduledLesionPlanByDateAndTime(String planTime) {
        ArrayList<EMTestPrepExamModel> schedules = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + EMTestPrepDataBaseKeyValues.T_LESSION_PLAN
                + " WHERE plan_time = ? AND status != 5", new String[]{planTime})) {
            while (cursor.moveToNext()) {
                schedules.add(schedule(cursor));
            }
        } finally {
            close();
        }
        return schedules;
    }

    private static EMTestPrepExamModel schedule(Cursor c) {
        EMTestPrepExamModel m = new EMTestPrepExamModel();
        m.setPlanID(c.getString(c.getColumnIndexOrThrow("plan_id")));
        m.setEvent(c.getString(c.getColumnIndexOrThrow("lesson_name")));
        m.setScheduleFor(c.getString(c.getColumnIndexOrThrow("type")));
        m.setSubjectName(c.getString(c.getColumnIndexOrThrow("subject_name")));
        m.setStartDate(c.getString(c.getColumnIndexOrThrow("plan_date")));
        m.setEndDate(c.getString(c.getColumnIndexOrThrow("end_date")));
        m.setStartTime(c.getString(c.getColumnIndexOrThrow("plan_time")));
        m.setEndTime(c.getString(c.getColumnIndexOrThrow("end_time")));
        m.setUuid(c.getString(c.getColumnIndexOrThrow("uuid")));
        return m;
    }

    /** 1 when a schedule with this uuid is stored, else 0. */
    public int getIsUuidAvailable(String uuid) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM " + EMTestPrepDataBaseKeyValues.T_LESSION_PLAN
                + " WHERE uuid = ? LIMIT 1", new String[]{uuid})) {
            return cursor.moveToFirst() ? 1 : 0;
        } finally {
            close();
        }
    }

    /** The greatest uuid stored, "" when there is none. */
    public String getMaxUUID() {
        try (Cursor cursor = db.rawQuery("SELECT MAX(uuid) FROM " + EMTestPrepDataBaseKeyValues.T_LESSION_PLAN, null)) {
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            close();
        }
    }

    public boolean insertSchedule(ContentValues values) {
        try {
            return db.insert(EMTestPrepDataBaseKeyValues.T_LESSION_PLAN, null, values) != -1;
        } finally {
            close();
        }
    }

    public void updateScheduleAfterSync(ContentValues values, String uuid) {
        try {
            db.update(EMTestPrepDataBaseKeyValues.T_LESSION_PLAN, values, "uuid = ?", new String[]{uuid});
        } finally {
            close();
        }
    }

    /** The schedules made on this device and not yet sent: {action "add", user_id, board_id, data [...]}; null when none. */
    public JSONObject getNewScheduleDataForSync(String userId, String boardId) {
        return syncRequest("add", userId, boardId, "is_row_sync = '0'");
    }

    /** The sent schedules changed since: {action "update", user_id, board_id, data [...]}; null when none. */
    public JSONObject getUpdateScheduleDataForSync(String userId, String boardId) {
        return syncRequest("update", userId, boardId, "is_row_sync = '1' AND is_row_updated = '1'");
    }

    private JSONObject syncRequest(String action, String userId, String boardId, String where) {
        JSONArray rows = new JSONArray();
        try (Cursor c = db.rawQuery("SELECT * FROM " + EMTestPrepDataBaseKeyValues.T_LESSION_PLAN
                + " WHERE " + where + " AND user_id = ?", new String[]{userId})) {
            while (c.moveToNext()) {
                JSONObject row = new JSONObject();
                row.put("uuid", c.getString(c.getColumnIndexOrThrow("uuid")));
                row.put("lessonName", c.getString(c.getColumnIndexOrThrow("lesson_name")));
                row.put("type", c.getString(c.getColumnIndexOrThrow("type")));
                row.put("planDate", c.getString(c.getColumnIndexOrThrow("plan_date")));
                row.put("endDate", c.getString(c.getColumnIndexOrThrow("end_date")));
                row.put("plan_time", c.getString(c.getColumnIndexOrThrow("plan_time")));
                row.put("end_time", c.getString(c.getColumnIndexOrThrow("end_time")));
                row.put("status", c.getString(c.getColumnIndexOrThrow("status")));
                row.put("isCompleted", c.getString(c.getColumnIndexOrThrow("is_completed")));
                row.put("isReminded", c.getString(c.getColumnIndexOrThrow("is_reminded")));
                row.put("isStarted", c.getString(c.getColumnIndexOrThrow("is_started")));
                row.put("rackId", c.getString(c.getColumnIndexOrThrow("subject_rack_id")));
                row.put("containerId", c.getString(c.getColumnIndexOrThrow("package_usage_id")));
                row.put("subjectId", c.getString(c.getColumnIndexOrThrow("subject_id")));
                row.put("subjectName", c.getString(c.getColumnIndexOrThrow("subject_name")));
                rows.put(row);
            }
            if (rows.length() == 0) {
                return null;
            }
            JSONObject request = new JSONObject();
            request.put("action", action);
            request.put("user_id", userId);
            request.put("board_id", boardId);
            request.put("data", rows);
            return request;
        } catch (JSONException e) {
            return null;
        } finally {
            close();
        }
    }
}
