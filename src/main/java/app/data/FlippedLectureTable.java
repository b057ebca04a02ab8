/*
 * Persists flipped-class lectures. The lectures of each FlippedLectureCategory are flattened into
 * FlippedLecture rows, tagged with the category and with the subject and session they were fetched
 * for. Rows are read back either as a raw cursor per subject and session, or as a single Lecture
 * looked up by video id, whose subject and session names come from SubjectDao rather than from the
 * row. Playback progress is written back by video id through updateLastPosition.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.FC_CreatedBy;
import com.privitia.lecturecapturelib.models.FlippedLecture;
import com.privitia.lecturecapturelib.models.FlippedLectureCategory;
import com.privitia.lecturecapturelib.models.Lecture;
import com.privitia.lecturecapturelib.models.Subject;

import java.util.ArrayList;

import app.util.StringUtils;

public class FlippedLectureTable {

	private static void insertCategoryLectures(SQLiteDatabase mDatabase,
			FlippedLectureCategory category, int subjectId, int sessionId)
	{
		// A category with a null or empty lecture list writes nothing.
		if (category.getLectures() == null
				|| category.getLectures().size() <= 0) {
			return;
		}

		FlippedLecture fcLecture;
		for (int i = 0, size = category.getLectures().size(); i < size; i++) {
			fcLecture = category.getLectures().get(i);
			FC_CreatedBy createdBy = fcLecture.getCreatedBy();
			// The topic fills both the topic and lectureName columns, and profName is the
			// creator's full name, or nullToEmpty(null) when there is no creator. picUrl is built
			// from the fcid, e.g. fcid 42 gives /download1/embedded/thumbnails/fc42.jpg.
			mDatabase.execSQL(
					"insert into FlippedLecture("
							+ "categoryId, categoryTitle, topic, "
							+ "subjectId, sessionId, "
							+ "lectureName, profName, startTime, videoId, "
							+ "tapNToggle, picUrl, views, actualDuration, "
							+ "lastPosition, status)"
							+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
					new Object[] { category.getCategoryId(),
							StringUtils.nullToEmpty(category.getCategoryTitle()),
							StringUtils.nullToEmpty(fcLecture.getTopic()), subjectId,
							sessionId, StringUtils.nullToEmpty(fcLecture.getTopic()),
							StringUtils.nullToEmpty(createdBy != null ? createdBy
									.getFullname() : null),
							StringUtils.nullToEmpty(fcLecture.getStartTime()),
							fcLecture.getVideoId(),
							fcLecture.getTapNToggle(),
							"/download1/embedded/thumbnails/fc" + fcLecture.getFcid() 
								+ ".jpg",
							fcLecture.getViews(),
							fcLecture.getActualDuration(),
							fcLecture.getLastPosition(),
							fcLecture.getStatus()
					});
		}
	}
	
	public static void deleteBySubjectAndSession(SQLiteDatabase mDatabase, int subjectId,
			int sessionId)
	{
		// Unlike the deletes in the other tables, this one runs without an explicit transaction.
		mDatabase.execSQL("delete from FlippedLecture"
				+ " where subjectId=?"
				+ " and sessionId=?", 
				new String[] {Integer.toString(subjectId), Integer.toString(sessionId)});
	}
	
	public static Cursor getLectures(SQLiteDatabase mDatabase, int subjectId, int sessionId)
	{
		Cursor c = mDatabase.rawQuery("select * from FlippedLecture"
				+ " where subjectId=?"
				+ " and sessionId=?", new String[] {Integer.toString(subjectId),
				Integer.toString(sessionId)});
		// Returned open; the caller closes it.
		return c;
	}
	
	public static Lecture getLectureByVideoId(SQLiteDatabase db,
			long videoId) {

		Cursor cur = db.rawQuery("select * from FlippedLecture"
				+ " where videoId=?",
				new String[] { Long.toString(videoId) });

		if (cur.getCount() < 1) {
			cur.close();
			return null;
		}

		Lecture lecture = new Lecture();

		cur.moveToFirst();

		String topic, professorName;
		String startTime;
		int subjectId, sessionId;
		String subjectName, sessionName;
		String picUrl;

		// Every matching row overwrites the same Lecture, so when several rows match, the last one
		// read wins.
		while (!cur.isAfterLast()) {
			topic = cur
					.getString(cur
							.getColumnIndex("topic"));
			professorName = cur.getString(cur
					.getColumnIndex("profName"));
			startTime = cur.getString(cur
					.getColumnIndex("startTime"));
			picUrl = cur.getString(cur
					.getColumnIndex("picUrl"));
			
			subjectId = cur.getInt(cur
					.getColumnIndex("subjectId"));
			sessionId = cur.getInt(cur
					.getColumnIndex("sessionId"));

			// The subject lookup runs once per row, because FlippedLecture rows carry no subject
			// or session names.
			Subject subject = SubjectDao.findSubject(db,
					subjectId, sessionId);
			
			lecture.setTopic(topic);
			lecture.setProfessorName(professorName);
			if (subject != null) {
				subjectName = subject.getSubjectName();
				sessionName = subject.getSessionName();
			} else {
				// Without a matching subject, the fixed labels Subject and Session are used.
				subjectName = "Subject";
				sessionName = "Session";
			}
			lecture.setSubjectName(subjectName);
			lecture.setSessionName(sessionName);
			lecture.setStartTime(startTime);
			// videoId comes from the argument, and seqNo is always 0 for flipped lectures.
			lecture.setVideoId(videoId);
			lecture.setSessionId(sessionId);
			lecture.setSubjectId(subjectId);
			lecture.setSeqNo(0);
			lecture.setThumbnailUrl(picUrl);
			
			cur.moveToNext();
		}

		cur.close();
		
		return lecture;
	}
	
	
	public static void insertCategories(SQLiteDatabase mDatabase,
			ArrayList<FlippedLectureCategory> categories, int subjectId,
			int sessionId) {
		// A null or empty category list is a no-op.
		if (categories == null || categories.size() <= 0) {
			return;
		}
		for (int i = 0, size = categories.size(); i < size; i++) {
			insertCategoryLectures(mDatabase, categories.get(i), subjectId,
					sessionId);			
		}
	}
	
	public static void updateLastPosition(SQLiteDatabase db,
			long position, long videoId)
	{
		// Updates every row with this videoId, across subjects and categories.
		db.execSQL("update FlippedLecture"
				+ " set lastPosition=? "
				+ " where videoId=?", 
				new String[]{Long.toString(position), Long.toString(videoId)});
	}
}
