/*
 * Keeps the Lectures table, which caches lecture listings per subject and session. insertLectures
 * writes each Lecture together with three flags, recentlyWatched, newContent and live, which are
 * the same for the whole batch. deleteBySubjectAndSession clears a subject's rows in a
 * transaction, getLectures returns them as an open cursor, and getLectureByVideoId rebuilds one
 * Lecture from the stored columns. Playback position is saved by ttid.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.Lecture;

import java.util.ArrayList;

import app.util.StringUtils;

public class LectureTable {

	/**
	 * Each boolean flag becomes an integer column, 1 for true and 0 for false, and text fields
	 * pass through nullToEmpty. The 29 column names, the 29 placeholders and the argument array
	 * must stay in the same order.
	 */
	private static void insertLecture(SQLiteDatabase db, Lecture lecture, boolean forRecentLecture
			, boolean showNewTag, boolean isLiveLecture) {
		
		db.execSQL(
				"insert into Lectures"
						+ "(ttid, active, status, videoId, subjectId, subjectName,"
						+ " sessionId, sessionName, topic, professorId, professorName, professorImageUrl"
						+ ", departmentId, department, instituteId, institute, startTime, endTime, actualDuration, tapNToggle"
						+ ", slideCount, noaudio, views, documentCount, seqNo, lastPosition, recentlyWatched"
						+ ", newContent, live)"
						+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
						+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { 
						lecture.getTtid(),
						lecture.getActive(),
						lecture.getStatus(),
						lecture.getVideoId(),
						lecture.getSubjectId(), 
						StringUtils.nullToEmpty(lecture.getSubjectName()),
						lecture.getSessionId(), 
						StringUtils.nullToEmpty(lecture.getSessionName()),
						StringUtils.nullToEmpty(lecture.getTopic()), 
						lecture.getProfessorId(),
						StringUtils.nullToEmpty(lecture.getProfessorName()),
						StringUtils.nullToEmpty(lecture.getProfessorImageUrl()), 
						lecture.getDepartmentId(),
						StringUtils.nullToEmpty(lecture.getDepartment()), 
						lecture.getInstituteId(),
						StringUtils.nullToEmpty(lecture.getInstitute()),
						StringUtils.nullToEmpty(lecture.getStartTime()), 
						StringUtils.nullToEmpty(lecture.getEndTime()),
						lecture.getActualDuration(),
						lecture.getTapNToggle(), 
						lecture.getSlideCount(),
						lecture.getNoaudio(), 
						lecture.getViews(), 
						lecture.getDocumentCount(),
						lecture.getSeqNo(), 
						lecture.getLastPosition(),
						forRecentLecture ? 1 : 0,
						showNewTag ? 1 : 0,
						isLiveLecture ? 1 : 0
				});
	}
	
	public static void deleteBySubjectAndSession(SQLiteDatabase db,
			int subjectId, int sessionId)
	{
		String[] args = new String[] 
				{Integer.toString(subjectId), Integer.toString(sessionId)};
		
		// endTransaction without setTransactionSuccessful rolls back, so a failed delete leaves
		// the rows in place.
		db.beginTransaction();
		try
		{
			db.execSQL("delete from Lectures"
					+ " where subjectId=? "
					+ "and sessionId=?", args);
			
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}
	
	/**
	 * The cursor is returned open for the caller to read and close; rows come in no declared
	 * order.
	 */
	public static Cursor getLectures(SQLiteDatabase db, int subjectId, int sessionId)
	{
		Cursor c = db.rawQuery("select * from Lectures"
				+ " where subjectId=? "
				+ "and sessionId=?", new String[] {Integer.toString(subjectId),
				Integer.toString(sessionId)});
		return c;
	}
	
	public static Lecture getLectureByVideoId(SQLiteDatabase db,
			long videoId) {

		Cursor cur = db.rawQuery("select * from Lectures"
				+ " where videoId=?",
				new String[] { Long.toString(videoId) });

		// No row for the video yields null, which lets getDownloadedLectures fall through to the
		// next source.
		if (cur.getCount() < 1) {
			cur.close();
			return null;
		}

		Lecture lecture = new Lecture();

		cur.moveToFirst();

		String topic, professorName, department;
		String startTime, endTime, subjectName;
		String sessionName;
		int subjectId, sessionId;
		int ttid, seqNo;

		// Each row overwrites the same Lecture, so if several rows share the video id, the last
		// one read wins. Only some columns are read back; views, lastPosition and the three flags
		// are not restored here.
		while (!cur.isAfterLast()) {
			topic = cur
					.getString(cur.getColumnIndex("topic"));
			professorName = cur.getString(cur
					.getColumnIndex("professorName"));
			startTime = cur.getString(cur
					.getColumnIndex("startTime"));
			subjectId = cur.getInt(cur
					.getColumnIndex("subjectId"));
			subjectName = cur.getString(cur
					.getColumnIndex("subjectName"));
			sessionId = cur.getInt(cur
					.getColumnIndex("sessionId"));
			sessionName = cur.getString(cur
					.getColumnIndex("sessionName"));
			department = cur.getString(cur
					.getColumnIndex("department"));
			endTime = cur.getString(cur
					.getColumnIndex("endTime"));
			ttid = cur.getInt(cur.getColumnIndex("ttid"));
			seqNo = cur.getInt(cur.getColumnIndex("seqNo"));

			
			lecture.setTopic(topic);
			lecture.setProfessorName(professorName);
			
			lecture.setDepartment(department);
			lecture.setSubjectName(subjectName);
			lecture.setSessionName(sessionName);
			lecture.setStartTime(startTime);
			lecture.setEndTime(endTime);
			lecture.setTtid(ttid);
			// videoId is taken from the argument rather than the cursor; the where clause makes
			// the two equal.
			lecture.setVideoId(videoId);
			lecture.setSessionId(sessionId);
			lecture.setSubjectId(subjectId);
			lecture.setSeqNo(seqNo);
			
			cur.moveToNext();
		}

		cur.close();
		
		return lecture;
	}
	
	
	public static void insertLectures(SQLiteDatabase mDatabase,
			ArrayList<Lecture> lectures, boolean forRecentLecture
			, boolean showNewTag, boolean isLiveLecture) {
		// A null or empty list inserts nothing; otherwise every lecture gets the same three flags.
		if (lectures == null || lectures.size() == 0) {
			return;
		}
		for (int i = 0; i < lectures.size(); i++) {
			insertLecture(mDatabase, lectures.get(i), forRecentLecture, showNewTag, isLiveLecture);
		}
	}
	
	public static void updateLastPosition(SQLiteDatabase db,
			long position, long ttid)
	{
		// Keyed by ttid, whereas FlippedLectureTable.updateLastPosition keys its rows by videoId.
		db.execSQL("update Lectures "
				+ "set lastPosition=? "
				+ " where ttid=?", 
				new String[]{Long.toString(position), Long.toString(ttid)});
	}
}
