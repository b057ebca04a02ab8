/*
 * Saves and loads slide timing records for a video in the Slides table. insertSlides writes one
 * row per list entry through insertSlide, and findSlides rebuilds Slides objects for an id.
 * deleteSlides removes all of an id's rows inside a transaction. The video id in ttid always comes
 * from the caller, never from the slide itself.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.Slides;

import java.util.ArrayList;

import app.util.StringUtils;

public class SlidesDao {

    private static void insertSlide(SQLiteDatabase sidb, Slides slide, long videoId) {
        String sql = "insert into Slides(ttid, fileid, embed_id, end_point, timepoint, editcount) " +
                "values (?, ?, ?, ?, ?, ?)";
        sidb.execSQL(sql,
                new Object[]{
                        videoId,
                        StringUtils.nullToEmpty(slide.getFileid()),
                        slide.getEmbed_id(),
                        slide.getEnd_point(),
                        slide.getTimepoint(),
                        slide.getEditcount()
                });
    }

    public static void deleteSlides(SQLiteDatabase sidb, long videoId) {
        String selection = "ttid=?";
        // The id is bound as a Long object through the execSQL overload that takes Object
        // arguments, unlike findSlides, which binds it as text.
        Object[] selectionArgs = new Object[]{videoId};
        sidb.beginTransaction();
        try {
            sidb.execSQL("delete from Slides where " + selection, selectionArgs);
            // Commits only if execSQL returned normally; otherwise endTransaction rolls the delete
            // back.
            sidb.setTransactionSuccessful();
        } finally {
            sidb.endTransaction();
        }
    }

    public static ArrayList<Slides> findSlides(SQLiteDatabase sidb, long videoId) {
        String sql = "select * from Slides where ttid=?";
        Cursor cursor = sidb.rawQuery(sql, new String[]{Long.toString(videoId)});
        // An id with no rows gives null, not an empty list.
        if (cursor.getCount() < 1) {
            cursor.close();
            return null;
        }
        ArrayList<Slides> slides = new ArrayList<Slides>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Slides slide = new Slides();
            slide.setFileid(cursor.getString(cursor.getColumnIndex("fileid")));
            slide.setEmbed_id(cursor.getInt(cursor.getColumnIndex("embed_id")));
            slide.setEnd_point(cursor.getInt(cursor.getColumnIndex("end_point")));
            slide.setTimepoint(cursor.getInt(cursor.getColumnIndex("timepoint")));
            slide.setEditcount(cursor.getInt(cursor.getColumnIndex("editcount")));
            cursor.moveToNext();
            slides.add(slide);
        }
        cursor.close();
        return slides;
    }

    public static void insertSlides(SQLiteDatabase sidb, ArrayList<Slides> slides, long videoId) {
        // A null or empty list writes nothing; slides are inserted in list order.
        if (slides != null && slides.size() > 0) {
            for (int i = 0, n = slides.size(); i < n; i++) {
                Slides slide = slides.get(i);
                insertSlide(sidb, slide, videoId);
            }
        }
    }

}
