/*
 * Flattens a unit, topic and lecture tree into rows of the LessonPlan table and reads those rows
 * back. insertUnits hands each unit to insertUnit, which writes one row per lecture and repeats
 * the unit and topic columns on each, or writes a single row for a topic with no lectures.
 * queryUnits and queryUnitLectures return open cursors over the rows of a subject and session.
 * findLecture rebuilds one Lecture by video id and looks up its subject and session names through
 * SubjectDao on the same database. deleteLessonPlan clears a subject and session, and
 * updateLastPosition changes the stored playback position.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.Lecture;
import com.privitia.lecturecapturelib.models.LectureTopic;
import com.privitia.lecturecapturelib.models.LectureUnit;
import com.privitia.lecturecapturelib.models.Subject;

import java.util.ArrayList;

import app.util.StringUtils;

public class LessonPlanDao {

    /**
     * A unit whose topic list is null or empty writes no rows at all. Example: a unit with two
     * topics, one holding three lectures and one holding none, produces four rows, three from the
     * lecture loop and one from the else branch.
     */
    private static void insertUnit(SQLiteDatabase ldb, LectureUnit unit, int subjectId, int sessionId) {
        if (unit.getLectureTopics() != null && unit.getLectureTopics().size() > 0) {
            for (int k = 0, m = unit.getLectureTopics().size(); k < m; k++) {
                LectureTopic topic = unit.getLectureTopics().get(k);
                int topicId = topic.getTopicId();
                // getLectures() is read without a null check, so each topic must carry a list; an
                // empty list takes the else branch.
                if (topic.getLectures().size() > 0) {
                    for (int i = 0, n = topic.getLectures().size(); i < n; i++) {
                        Lecture lecture = topic.getLectures().get(i);
                        // The lecture's video id goes into ttid, the column that findLecture and
                        // updateLastPosition match on, while getTtid() is stored separately in
                        // realttid.
                        long ttid = lecture.getVideoId();

                        String sql = "insert into LessonPlan(unitId, unitName, subjectId, sessionId, topicId, " +
                                "topicName, lectureName, seqNo, profName, startTime, ttid, realttid, tapNToggle, " +
                                "slideCount, noaudio, views, status, actualDuration, lastPosition, documentCount) " +
                                "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                        // Arguments are positional and must match the twenty columns above one for
                        // one; text fields go through StringUtils.nullToEmpty, numeric fields are
                        // bound directly.
                        ldb.execSQL(sql,
                                new Object[]{
                                        unit.getUnitId(),
                                        StringUtils.nullToEmpty(unit.getUnitName()),
                                        subjectId,
                                        sessionId,
                                        topicId,
                                        StringUtils.nullToEmpty(topic.getTopic()),
                                        StringUtils.nullToEmpty(lecture.getTopic()),
                                        lecture.getSeqNo(),
                                        StringUtils.nullToEmpty(lecture.getProfessorName()),
                                        StringUtils.nullToEmpty(lecture.getStartTime()),
                                        ttid,
                                        lecture.getTtid(),
                                        lecture.getTapNToggle(),
                                        lecture.getSlideCount(),
                                        lecture.getNoaudio(),
                                        lecture.getViews(),
                                        lecture.getStatus(),
                                        lecture.getActualDuration(),
                                        lecture.getLastPosition(),
                                        lecture.getDocumentCount()
                                });

                    }
                } else {
                    // Topic without lectures: only the first nine columns are bound, the rest stay null.
                    String sql = "insert into LessonPlan(unitId, unitName, subjectId, sessionId, topicId, " +
                            "topicName, lectureName, seqNo, profName, startTime, ttid, realttid, tapNToggle, " +
                            "slideCount, noaudio, views, status, actualDuration, lastPosition, documentCount) " +
                            "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                    ldb.execSQL(sql,
                            new Object[]{
                                    unit.getUnitId(),
                                    StringUtils.nullToEmpty(unit.getUnitName()),
                                    subjectId,
                                    sessionId,
                                    topicId,
                                    StringUtils.nullToEmpty(topic.getTopic()),
                                    StringUtils.nullToEmpty(null),
                                    StringUtils.nullToEmpty(null),
                                    StringUtils.nullToEmpty(null)
                            });
                }
            }
        }
    }

    /**
     * Deletes every row of this subject and session pair; insertUnit does no existence check of
     * its own, so rewriting a plan means deleting it first.
     */
    public static void deleteLessonPlan(SQLiteDatabase ldb, int subjectId, int sessionId) {
        String sql = "delete from LessonPlan where subjectId=? and sessionId=?";
        ldb.execSQL(sql, new String[]{Integer.toString(subjectId), Integer.toString(sessionId)});
    }

    /**
     * DISTINCT collapses the unit columns that are repeated on every lecture row of a unit; the
     * caller owns the returned cursor and must close it.
     */
    public static Cursor queryUnits(SQLiteDatabase ldb, int subjectId, int sessionId) {
        String sql = "select DISTINCT unitId, unitName from LessonPlan where subjectId=? and sessionId=?";
        return ldb.rawQuery(sql, new String[]{Integer.toString(subjectId), Integer.toString(sessionId)});
    }

    /**
     * Returns null when no row has this ttid. If several rows match, each pass overwrites the same
     * Lecture, so the last row's values win.
     */
    public static Lecture findLecture(SQLiteDatabase ldb, long videoId) {
        String sql = "select * from LessonPlan where ttid=?";
        Cursor cursor = ldb.rawQuery(sql, new String[]{Long.toString(videoId)});
        if (cursor.getCount() < 1) {
            cursor.close();
            return null;
        }
        Lecture video = new Lecture();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String lectureName = cursor.getString(cursor.getColumnIndex("lectureName"));
            String profName = cursor.getString(cursor.getColumnIndex("profName"));
            String startTime = cursor.getString(cursor.getColumnIndex("startTime"));
            int subjectId = cursor.getInt(cursor.getColumnIndex("subjectId"));
            int sessionId = cursor.getInt(cursor.getColumnIndex("sessionId"));
            String subjectName = "";
            String sessionName = "";
            // The same ldb handle is passed to SubjectDao, so the Subjects table must be reachable
            // through it; a missing subject leaves both names as empty strings.
            Subject subject = SubjectDao.findSubject(ldb, subjectId, sessionId);
            int seqNo = cursor.getInt(cursor.getColumnIndex("seqNo"));

            video.setTopic(lectureName);
            video.setProfessorName(profName);
            if (subject != null) {
                subjectName = subject.getSubjectName();
                sessionName = subject.getSessionName();
            }
            video.setSubjectName(subjectName);
            video.setSessionName(sessionName);
            video.setStartTime(startTime);
            // The id comes from the argument rather than the cursor, since it is the value every
            // matching row already has.
            video.setVideoId(videoId);
            video.setSessionId(sessionId);
            video.setSubjectId(subjectId);
            video.setSeqNo(seqNo);
            cursor.moveToNext();
        }
        cursor.close();
        return video;
    }

    /**
     * The caller receives an open cursor and is responsible for closing it.
     */
    public static Cursor queryUnitLectures(SQLiteDatabase ldb, int subjectId, int sessionId, int unitId) {
        String sql = "select * from LessonPlan where subjectId=? and sessionId=? and unitId=?";
        // select lectures of only this unitId.
        return ldb.rawQuery(sql, new String[]{Integer.toString(subjectId), Integer.toString(sessionId), Integer.toString(unitId)});
    }

    /**
     * A null or empty list does nothing; units are written in list order, with no transaction
     * opened here.
     */
    public static void insertUnits(SQLiteDatabase ldb, ArrayList<LectureUnit> units, int subjectId, int sessionId) {
        if (units != null && units.size() > 0) {
            for (int i = 0, n = units.size(); i < n; i++) {
                LectureUnit unit = units.get(i);
                insertUnit(ldb, unit, subjectId, sessionId);
            }
        }
    }

    /**
     * Every row with this ttid is updated, so a video listed under more than one topic gets the
     * new position on each copy.
     */
    public static void updateLastPosition(SQLiteDatabase ldb, long lastPosition, long ttid) {
        String sql = "update LessonPlan set lastPosition=?  where ttid=?";
        ldb.execSQL(sql, new String[]{Long.toString(lastPosition), Long.toString(ttid)});
    }

}
