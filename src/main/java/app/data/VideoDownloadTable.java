/*
 * Tracks video downloads in the VideosService table, with a download id, local path, downloaded
 * flag, percentage and view count per row. A row is inserted when a download is saved.
 * updatePercentage and updateDownloadStatus then change it by download id, and deleteByVideoId
 * removes it. getDownloadedLectures resolves each downloaded video id to a Lecture, falling back
 * from LectureTable to LessonPlanDao to FlippedLectureTable. Each write runs in its own
 * transaction.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.Lecture;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.StringUtils;

public class VideoDownloadTable {

	private static void insertVideoDownloadInfo(SQLiteDatabase db,
			VideoDownloadInfo videoDownloadInfo) {

		// New rows start with percentage 0 and views 1.
		Object[] args = new Object[] { 
			videoDownloadInfo.getTtid(),
			videoDownloadInfo.getVideoid(), 
			StringUtils.nullToEmpty(videoDownloadInfo.getFilepathLocal()),
			videoDownloadInfo.getDownloadId(),
			videoDownloadInfo.isDownloaded(), 
			0, 
			1
		};

		db.beginTransaction();
		try {
			db.execSQL(
					"insert into VideosService(ttid, videoid, filepathlocal, "
							+ "downloadid, isdownloaded, percentage, views)"
							+ " values (?, ?, ?, ?, ?, ?, ?)", args);

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
	
	public static void deleteByVideoId(SQLiteDatabase db, long videoId)
	{
		Object[] args = new Object[] {videoId};
		
		db.beginTransaction();
		try
		{
			db.execSQL("delete from VideosService"
					+ " where videoid=?", args);
			
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}

	public static List<Lecture> getDownloadedLectures(SQLiteDatabase db) {
		
		List<Lecture> list = new ArrayList<Lecture>();

		// A row counts as downloaded when isdownloaded is greater than 0. When none qualify, the
		// result is an empty list, never null.
		Cursor cur = db.rawQuery("select * from VideosService"
				+ " where isdownloaded > 0", null);

		if (cur.getCount() < 1) {
			cur.close();
			return list;
		}

		cur.moveToFirst();

		while (!cur.isAfterLast()) {
			
			long videoId = cur.getLong(cur
					.getColumnIndex("videoid"));

			// Rows with a video id of 0 or less are skipped.
			if (videoId > 0) {
				// look the video up in each lecture table in turn
				Lecture lecture = LectureTable.
						getLectureByVideoId(db, videoId);
				if (lecture == null) {
					lecture = LessonPlanDao.findLecture(db, videoId);
				}
				if (lecture ==null) {
					lecture = FlippedLectureTable.
							getLectureByVideoId(db, videoId);
				}

				// A video found in none of the three sources is left out of the list.
				if (lecture != null) {
					list.add(lecture);
				}
			}
			
			cur.moveToNext();
		}

		cur.close();
		// The list comes back in the reverse of the order in which the cursor returned the rows.
		Collections.reverse(list);
		return list;
	}

	public static VideoDownloadInfo getVideoDownloadInfo(SQLiteDatabase db,
			long videoId) {

		Cursor cur = db.rawQuery("select * from VideosService"
				+ " where videoid=?", new String[] { Long.toString(videoId) });

		if (cur.getCount() < 1) {
			cur.close();
			return null;
		}

		VideoDownloadInfo videoDownloadInfo = new VideoDownloadInfo();

		cur.moveToFirst();
		
		// If several rows share the video id, the fields of the last row read are returned.
		while (!cur.isAfterLast()) {
			videoDownloadInfo.setTtid(
					cur.getInt(cur
							.getColumnIndex("ttid")));
			videoDownloadInfo.setVideoid(
					cur.getInt(cur
							.getColumnIndex("videoid")));
			videoDownloadInfo.setDownloadId(cur.getInt(cur
					.getColumnIndex("downloadid")));
			videoDownloadInfo.setIsDownloaded(
					cur.getInt(cur
							.getColumnIndex("isdownloaded")));
			videoDownloadInfo.setFilepathLocal(
					cur.getString(cur
							.getColumnIndex("filepathlocal")));
			videoDownloadInfo.setPercentage(cur.getInt(cur
					.getColumnIndex("percentage")));
			videoDownloadInfo.setViews(cur.getInt(cur
					.getColumnIndex("views")));

			cur.moveToNext();
		}
		cur.close();
		return videoDownloadInfo;
	}

	public static void saveVideoDownloadInfo(SQLiteDatabase db,
			VideoDownloadInfo videoDownloadInfo) {

			insertVideoDownloadInfo(db, videoDownloadInfo);
	}
	
	public static void updateDownloadStatus(SQLiteDatabase db,
			VideoDownloadInfo videoDownloadInfo)
	{
		// Matched by download id, not video id; isDownloaded and views are bound as strings.
		String [] args = new String[] {Integer.toString(videoDownloadInfo.isDownloaded()), 
				Integer.toString(videoDownloadInfo.getViews()), 
				Long.toString(videoDownloadInfo.getDownloadId())};
		
		db.beginTransaction();
		try
		{
			db.execSQL("update VideosService"
					+ " set "
					+ "isdownloaded=?, "
					+ "views=? "
					+ " where downloadid=?", args);
			
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}
	
	public static void updatePercentage(SQLiteDatabase db,
			long downloadId, int percentage)
	{
		// Sets the progress for every row with this download id.
		String [] args = new String[] {Integer.toString(percentage), 
				Long.toString(downloadId)};
		
		db.beginTransaction();
		try
		{
			db.execSQL("update VideosService"
					+ " set "
					+ "percentage=? "
					+ " where downloadid=?", args);
			
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}
}
