package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.VideoParams;

import app.util.StringUtils;

/**
 * The Video table: the playback parameters of one video (paths, subject, topic, professor, start
 * and end positions, download state), one row per videoId. Slides, notes and editing coordinates
 * are kept in their own tables.
 */
public class VideoParamsDao {

    public static void saveVideoParams(SQLiteDatabase vdb, VideoParams params) {
        String sql = "insert into Video(ttid, videoId, fcId, videoPos, subjectId, sessionId, subjectName, " +
                "filePath, filePath2, topic, professor, startPos, endPos, tapNToggle, isDownloaded, " +
                "filepathLocal, download_id, filelength, filekey) " +
                "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        vdb.execSQL(sql,
                new Object[]{
                        params.getTtid(),
                        params.getVid(),
                        params.getFcid(),
                        params.getPos(),
                        params.getSubjectid(),
                        params.getSessionId(),
                        StringUtils.nullToEmpty(params.getSubject()),
                        StringUtils.nullToEmpty(params.getFilepath()),
                        StringUtils.nullToEmpty(params.getFilepath2()),
                        StringUtils.nullToEmpty(params.getLecturetopic()),
                        StringUtils.nullToEmpty(params.getProfessor()),
                        params.getStartpos(),
                        params.getEndpos(),
                        params.getTapntoggle(),
                        params.getIsDownloaded(),
                        StringUtils.nullToEmpty(params.getFilePathLocal()),
                        params.getDownloadId(),
                        params.getFileLength(),
                        StringUtils.nullToEmpty(params.getFilekey())
                });
    }

    /**
     * Removes the stored row of this video, so a save that follows replaces it.
     */
    public static void deleteVideoParams(SQLiteDatabase vdb, VideoParams params) {
        vdb.execSQL("delete from Video where videoId=?", new Object[]{params.getVid()});
    }

    /**
     * Returns null when the video has no stored row.
     */
    public static VideoParams findVideoParams(SQLiteDatabase vdb, long videoId) {
        Cursor cursor = vdb.rawQuery("select * from Video where videoId=?", new String[]{Long.toString(videoId)});
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        VideoParams params = new VideoParams();
        params.setTtid(cursor.getInt(cursor.getColumnIndex("ttid")));
        params.setVid(cursor.getLong(cursor.getColumnIndex("videoId")));
        params.setFcid(cursor.getLong(cursor.getColumnIndex("fcId")));
        params.setPos(cursor.getInt(cursor.getColumnIndex("videoPos")));
        params.setSubjectid(cursor.getLong(cursor.getColumnIndex("subjectId")));
        params.setSessionId(cursor.getInt(cursor.getColumnIndex("sessionId")));
        params.setSubject(cursor.getString(cursor.getColumnIndex("subjectName")));
        params.setFilepath(cursor.getString(cursor.getColumnIndex("filePath")));
        params.setFilepath2(cursor.getString(cursor.getColumnIndex("filePath2")));
        params.setLecturetopic(cursor.getString(cursor.getColumnIndex("topic")));
        params.setProfessor(cursor.getString(cursor.getColumnIndex("professor")));
        params.setStartpos(cursor.getInt(cursor.getColumnIndex("startPos")));
        params.setEndpos(cursor.getInt(cursor.getColumnIndex("endPos")));
        params.setTapntoggle(cursor.getInt(cursor.getColumnIndex("tapNToggle")));
        params.setIsDownloaded(cursor.getInt(cursor.getColumnIndex("isDownloaded")));
        params.setFilePathLocal(cursor.getString(cursor.getColumnIndex("filepathLocal")));
        params.setDownloadId(cursor.getLong(cursor.getColumnIndex("download_id")));
        params.setFileLength(cursor.getLong(cursor.getColumnIndex("filelength")));
        params.setFilekey(cursor.getString(cursor.getColumnIndex("filekey")));
        cursor.close();
        return params;
    }
}
