/*
 * Reads and writes rows of the subjectBackpack table through a caller-supplied SQLiteDatabase. All
 * methods are static and no state is kept between calls. Each Backpack is flattened into one row
 * by insertBackpack, which both saveBackpack and insertBackpacks route through. updateDownloadInfo
 * and resetDownloadByDownloadId later change the download columns of rows already stored, and the
 * select methods hand back open cursors that the caller has to close.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.Backpack;

import java.util.ArrayList;

import app.util.StringUtils;

public class BackpackTable {

	/**
	 * Maps one Backpack to one row, and text getters go through StringUtils.nullToEmpty so a Java
	 * null is not bound for them. ttId is always written as 0.
	 */
	private static void insertBackpack(SQLiteDatabase db, Backpack backpack,
			int subjectId, int sessionId, long videoId) {
		// The row's videoId is the backpack's own when that is non-zero, otherwise the videoId
		// argument; e.g. backpack video 0 with argument 88 stores 88, while backpack video 55
		// stores 55 whatever the argument. filepathlocal starts as nullToEmpty(null) until
		// updateDownloadInfo sets it.
		db.execSQL("insert into subjectBackpack("
				+ "subjectId, sessionId, subjectName, sessionName, ttId, "
				+ "videoId, fileName, description, filePath, fileLength, "
				+ "createdBy, createdById, fileDate, mimetype, id, isShared, "
				+ "thumbnail, timepoint, filepathlocal) "
				+ "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { 
						subjectId,
						sessionId, 
						StringUtils.nullToEmpty(backpack.getSubjectName()),
						StringUtils.nullToEmpty(backpack.getSessionName()), 
						0,
						(backpack.getVideoId() != 0) ? backpack.getVideoId() : videoId,
						StringUtils.nullToEmpty(backpack.getFileName()),
						StringUtils.nullToEmpty(backpack.getDescription()),
						StringUtils.nullToEmpty(backpack.getFilePath()), 
						backpack.getFileLength(),
						StringUtils.nullToEmpty(backpack.getCreatedBy()),
						backpack.getCreatedById(), 
						StringUtils.nullToEmpty(backpack.getFileDate()),
						StringUtils.nullToEmpty(backpack.getMimetype()), 
						backpack.getId(),
						backpack.getShared(),
						StringUtils.nullToEmpty(backpack.getThumbnail()),
						backpack.getTimepoint(), 
						StringUtils.nullToEmpty(null)
				});
	}
	
	public static void deleteBySubjectAndSession(SQLiteDatabase db, int subjectId,
			int sessionId)
	{
		String [] args = {Integer.toString(subjectId), Integer.toString(sessionId)}; 
		
		// If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
		// transaction back.
		db.beginTransaction();
		try
		{
			db.execSQL("delete from subjectBackpack where subjectId=? and sessionId=?", args);
			
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}
	
	public static void deleteBackpack(SQLiteDatabase db, int subjectId,
			int sessionId, int id)
	{
		// Deletes rows matching subject, session and id together; the values are written into the
		// where clause rather than bound.
		db.delete("subjectBackpack", "subjectId= " + subjectId + " and sessionId= "
				+ sessionId + " and id= " + id, null);
	}
	
	public static void resetDownloadByDownloadId(SQLiteDatabase db, long downloadId)
	{
		// Clears the download mark on every row carrying this download id: isdownloaded goes to 0
		// and downloadId to -1.
		db.execSQL("update subjectBackpack set isdownloaded=0, downloadId=-1 where downloadId=?", 
				new Object[] {downloadId});
	}
	
	//===============================================================
	//				SELECT STATEMENTS
	//===============================================================
	public static Cursor getBackpacks(SQLiteDatabase db, int subjectId, int sessionId)
	{
		// Newest id first; the cursor is returned open and the caller must close it.
		Cursor c = db.rawQuery("select * from subjectBackpack where subjectId=? "
				+ " and sessionId=? "
				+ " order by id desc", new String[] {Integer.toString(subjectId), 
				Integer.toString(sessionId)});
		
		return c;
	}
	
	public static Cursor getBackpacksByVideoId(SQLiteDatabase db, long videoId)
	{
		// Rows whose subjectId or sessionId is 0 or negative are left out, so only rows stored
		// under a positive subject and session come back.
		Cursor c = db.rawQuery("select * from subjectBackpack "
				+ "where subjectId>0 and sessionId>0 "
				+ "and videoId=? "
				+ " order by id desc", 
				new String[] {Long.toString(videoId)});
		
		return c;
	}
	
	//===============================================================
	//				INSERT STATEMENTS
	//===============================================================
	
	public static void saveBackpack(SQLiteDatabase db,
			Backpack backpack, int subjectId, int sessionId, long videoId) {
			insertBackpack(db, backpack, subjectId, sessionId, videoId);
	}

	public static void insertBackpacks(SQLiteDatabase mDatabase,
			ArrayList<Backpack> backpacks, int subjectId, int sessionId) {
		// A null or empty list inserts nothing.
		if (backpacks == null || backpacks.size() <= 0) {
			return;
		}

		for (int i = 0, size = backpacks.size(); i < size; i++) {
			// Passing 0 as the fallback means each row stores the backpack's own videoId, 0
			// included.
			insertBackpack(mDatabase, backpacks.get(i), subjectId, sessionId, 0);
		}
	}
	
	public static void updateDownloadInfo(SQLiteDatabase db, Backpack backpack)
	{
		// Matches on id alone, not on subject or session, so every stored row with that backpack
		// id gets the same download id and local path.
		db.execSQL("update subjectBackpack set "
				+ "downloadId=?, "
				+ "filepathlocal=? "
				+ " where id=?", new String []{Long.toString(backpack.getDownloadId()),
				backpack.getFilepathLocal(), Integer.toString(backpack.getId())});
	}
}
