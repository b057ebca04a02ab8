/*
 * Keeps timestamped notes for a video in the Notepad table and splits them into two kinds by
 * endpos: an end of 0.0 marks a point note, any other value a range note. insertNotepads writes
 * each note under the caller's video id. The find methods return the notes of one kind as a list,
 * or null when there are none, and the delete methods remove one kind inside a transaction. Both
 * kinds share the table, so each selection must keep its endpos test or it would also touch the
 * other kind.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.Notepad;

import java.util.ArrayList;

import app.util.StringUtils;

public class NotepadDao {

    /**
     * The note's own endpos decides its kind for every later query: zero files it as a point note,
     * any non-zero end as a range note.
     */
    private static void insertNotepad(SQLiteDatabase ndb, Notepad note, long videoId) {
        String sql = "insert into Notepad(ttid, startpos, endpos, code, description, shared, updatedDate) " +
                "values (?, ?, ?, ?, ?, ?, ?)";
        ndb.execSQL(sql,
                new Object[]{
                        videoId,
                        note.getStartPos(),
                        note.getEndPos(),
                        StringUtils.nullToEmpty(note.getCODE()),
                        StringUtils.nullToEmpty(note.getDescription()),
                        note.getShared(),
                        StringUtils.nullToEmpty(note.getUpdatedDate())
                });
    }

    /**
     * Example: for video 7 with notes ending at 0.0 and 12.5, only the 12.5 note is deleted and
     * the point note stays.
     */
    public static void deleteRangeNotes(SQLiteDatabase ndb, long videoId) {
        String selection = "ttid=? and endpos<>0.0";
        Object[] selectionArgs = new Object[]{videoId};
        // setTransactionSuccessful is reached only if execSQL returns normally, so endTransaction
        // commits the delete in that case and rolls it back if execSQL throws.
        ndb.beginTransaction();
        try {
            ndb.execSQL("delete from Notepad where " + selection, selectionArgs);
            ndb.setTransactionSuccessful();
        } finally {
            ndb.endTransaction();
        }
    }

    public static void deletePointNotes(SQLiteDatabase ndb, long videoId) {
        String selection = "ttid=? and endpos=0.0";
        Object[] selectionArgs = new Object[]{videoId};
        ndb.beginTransaction();
        try {
            ndb.execSQL("delete from Notepad where " + selection, selectionArgs);
            ndb.setTransactionSuccessful();
        } finally {
            ndb.endTransaction();
        }
    }

    /**
     * Differs from findPointNotes only in the endpos test; returns null rather than an empty list
     * when nothing matches.
     */
    public static ArrayList<Notepad> findRangeNotes(SQLiteDatabase ndb, long videoId) {
        String selection = "ttid=? and endpos<>0.0";
        String[] selectionArgs = new String[]{Long.toString(videoId)};
        String sql = "select * from Notepad where " + selection;
        Cursor cursor = ndb.rawQuery(sql, selectionArgs);
        if (cursor.getCount() < 1) {
            cursor.close();
            return null;
        }
        ArrayList<Notepad> notes = new ArrayList<Notepad>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Notepad note = new Notepad();
            note.setVideoId(cursor.getInt(cursor.getColumnIndex("ttid")));
            // Positions are read as floats, matching the 0.0 comparisons used in the selections.
            note.setStartPos(cursor.getFloat(cursor.getColumnIndex("startpos")));
            note.setEndPos(cursor.getFloat(cursor.getColumnIndex("endpos")));
            note.setCODE(cursor.getString(cursor.getColumnIndex("code")));
            note.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            note.setShared(cursor.getInt(cursor.getColumnIndex("shared")));
            note.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updatedDate")));
            cursor.moveToNext();
            notes.add(note);
        }
        cursor.close();
        return notes;
    }

    public static ArrayList<Notepad> findPointNotes(SQLiteDatabase ndb, long videoId) {
        String selection = "ttid=? and endpos=0.0";
        String[] selectionArgs = new String[]{Long.toString(videoId)};
        String sql = "select * from Notepad where " + selection;
        Cursor cursor = ndb.rawQuery(sql, selectionArgs);
        if (cursor.getCount() < 1) {
            cursor.close();
            return null;
        }
        ArrayList<Notepad> notes = new ArrayList<Notepad>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Notepad note = new Notepad();
            note.setVideoId(cursor.getInt(cursor.getColumnIndex("ttid")));
            note.setStartPos(cursor.getFloat(cursor.getColumnIndex("startpos")));
            note.setEndPos(cursor.getFloat(cursor.getColumnIndex("endpos")));
            note.setCODE(cursor.getString(cursor.getColumnIndex("code")));
            note.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            note.setShared(cursor.getInt(cursor.getColumnIndex("shared")));
            note.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updatedDate")));
            cursor.moveToNext();
            notes.add(note);
        }
        cursor.close();
        return notes;
    }

    public static void insertNotepads(SQLiteDatabase ndb, ArrayList<Notepad> notes, long videoId) {
        // A null or empty list writes nothing; each note becomes its own insert, in list order.
        if (notes != null && notes.size() > 0) {
            for (int i = 0, n = notes.size(); i < n; i++) {
                Notepad note = notes.get(i);
                insertNotepad(ndb, note, videoId);
            }
        }
    }
}
