/*
 * Stores and loads the start and end positions attached to a video id in the VideoEditingCoords
 * table. insertCoords walks a list and calls insertCoord once per entry, writing each row under
 * the caller's id in the ttid column. findCoords reads every row for an id back into new
 * EditingCoord objects, and the caller supplies the open database for both paths.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.EditingCoord;

import java.util.ArrayList;

public class EditingCoordDao {

    private static void insertCoord(SQLiteDatabase db, EditingCoord coord, long videoId) {
        String sql = "insert into VideoEditingCoords(ttid, startpos, endpos) values (?, ?, ?)";
        db.execSQL(sql,
                new Object[]{
                        videoId,
                        coord.getStartpos(),
                        coord.getEndpos()
                });
    }

    public static ArrayList<EditingCoord> findCoords(SQLiteDatabase db, long videoId) {
        String sql = "select * from VideoEditingCoords where ttid=?";
        Cursor cursor = db.rawQuery(sql, new String[]{Long.toString(videoId)});
        // An id with no rows yields null rather than an empty list, so callers must check for null
        // before iterating.
        if (cursor.getCount() < 1) {
            cursor.close();
            return null;
        }
        ArrayList<EditingCoord> coords = new ArrayList<EditingCoord>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            EditingCoord coord = new EditingCoord();
            coord.setStartpos(cursor.getInt(cursor.getColumnIndex("startpos")));
            coord.setEndpos(cursor.getInt(cursor.getColumnIndex("endpos")));
            cursor.moveToNext();
            coords.add(coord);
        }
        cursor.close();
        return coords;
    }

    public static void insertCoords(SQLiteDatabase db, ArrayList<EditingCoord> coords, long videoId) {
        // A null or empty list inserts nothing; each entry becomes its own insert statement, with
        // no transaction opened here.
        if (coords != null && coords.size() > 0) {
            for (int i = 0, n = coords.size(); i < n; i++) {
                EditingCoord coord = coords.get(i);
                insertCoord(db, coord, videoId);
            }
        }
    }

}
