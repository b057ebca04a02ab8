/*
 * Stores and reads DownloadInfo records, each linking a backpack id to a download id, a local file
 * path and a downloaded flag. The two getters read the same four columns into fresh objects. When
 * nothing matches they return null, not an empty list, so callers must check for null.
 * saveDownloadInfo writes one row, and deleteByDownloadId removes rows by download id inside a
 * transaction.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.DownloadInfo;

import java.util.ArrayList;

import app.util.StringUtils;

public class DownloadInfoTable {

	public static ArrayList<DownloadInfo> getDownloadInfos(SQLiteDatabase db,
			int subjectId, int sessionId) {
		Cursor cur = db.rawQuery("select * from "
				+ "DownloadInfo"
				+ " where subjectId=? "
				+ "and sessionId=?",
				new String[] { 
					Integer.toString(subjectId),
					Integer.toString(sessionId)
					});

		// An empty result closes the cursor and returns null.
		if (cur.getCount() < 1) {
			cur.close();
			return null;
		}
		cur.moveToFirst();

		ArrayList<DownloadInfo> list = new ArrayList<DownloadInfo>();

		DownloadInfo downloadInfo;

		while (!cur.isAfterLast()) {
			downloadInfo = new DownloadInfo();

			downloadInfo.setBackpackId(
					cur.getInt(cur
							.getColumnIndex("backpackId")));
			downloadInfo.setDownloadId(
					cur.getInt(cur
							.getColumnIndex("downloadid")));
			downloadInfo.setFilepathLocal(
					cur.getString(cur
							.getColumnIndex("filepathlocal")));
			// Only a stored 1 becomes true; 0 or any other integer reads as false.
			downloadInfo.setIsDownloaded(
					cur.getInt(cur
							.getColumnIndex("isdownloaded")) == 1 ? true
							: false);
			cur.moveToNext();
			list.add(downloadInfo);
		}
		cur.close();
		return list;
	}
	
	/**
	 * Same mapping as getDownloadInfos, filtered on the timetableId column, which
	 * insertDownloadInfo fills from the DownloadInfo's video id.
	 */
	public static ArrayList<DownloadInfo> getDownloadInfosByTimetable(SQLiteDatabase db,
			long timetableId) {
		Cursor cur = db.rawQuery("select * from "
				+ "DownloadInfo"
				+ " where timetableId=?",
				new String[] { 
					Long.toString(timetableId)
					});

		if (cur.getCount() < 1) {
			cur.close();
			return null;
		}
		cur.moveToFirst();

		ArrayList<DownloadInfo> list = new ArrayList<DownloadInfo>();

		DownloadInfo downloadInfo;

		while (!cur.isAfterLast()) {
			downloadInfo = new DownloadInfo();

			downloadInfo.setBackpackId(
					cur.getInt(cur
							.getColumnIndex("backpackId")));
			downloadInfo.setDownloadId(
					cur.getInt(cur
							.getColumnIndex("downloadid")));
			downloadInfo.setFilepathLocal(
					cur.getString(cur
							.getColumnIndex("filepathlocal")));
			downloadInfo.setIsDownloaded(
					cur.getInt(cur
							.getColumnIndex("isdownloaded")) == 1 ? true
							: false);
			cur.moveToNext();
			list.add(downloadInfo);
		}
		cur.close();
		return list;
	}

	private static void insertDownloadInfo(SQLiteDatabase db, DownloadInfo downloadInfo) {
		// The timetableId column receives getVideoId(), and the downloaded flag is stored as 1 or
		// 0.
		db.execSQL("insert into DownloadInfo(backpackId"
				+ ", subjectId, sessionId, "
				+ "timetableId, downloadid, filepathlocal"
				+ ", isdownloaded  ) "
				+ "values (?, ?, ?, ?, ?, ?, ?)", new Object[] { 
					downloadInfo.getBackpackId(),
					downloadInfo.getSubjectId(), 
					downloadInfo.getSessionId(),
					downloadInfo.getVideoId(),
					downloadInfo.getDownloadId(), 
					StringUtils.nullToEmpty(downloadInfo.getFilepathLocal()),
					downloadInfo.isDownloaded() ? 1 : 0
				});
	}
	
	public static void deleteByDownloadId(SQLiteDatabase db, long downloadId)
	{
		Object[] args = new Object[] {downloadId};
		
		// Runs the delete in a transaction so that a failure rolls it back.
		db.beginTransaction();
		try
		{
			db.execSQL("delete from DownloadInfo"
					+ " where downloadid=?", args);
			
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}
	
	public static void saveDownloadInfo(SQLiteDatabase db,
			DownloadInfo downloadInfo) {

			insertDownloadInfo(db, downloadInfo);
	}
}
