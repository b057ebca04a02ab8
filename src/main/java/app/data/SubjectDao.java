/*
 * Caches subjects per session in the Subjects table, with rows identified by subjectId together
 * with sessionId. insertSubjects skips null entries and writes the rest through insertSubject.
 * updateSubjectInfo later fills in the lesson-plan flag, subscription and description for one pair
 * and sets isSynced to 1. findSubject reads the full row, including those later-filled columns,
 * while findAllSubjects returns only names and ids and queryAllSubjects hands back a raw cursor.
 * LessonPlanDao.findLecture calls findSubject to name a lecture's subject and session.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.Subject;
import com.privitia.lecturecapturelib.models.SubjectInfo;

import java.util.ArrayList;

import app.util.StringUtils;

public class SubjectDao {

    private static void insertSubject(SQLiteDatabase sdb, Subject subject) {
        // subjectDescription and isSynced are not among the inserted columns; updateSubjectInfo is
        // the method that writes them.
        if (subject != null) {
            String sql = "insert into Subjects(subjectId, subjectName, sessionId, sessionName, professorId, " +
                    "professorName, professorImageUrl, departmentId, department, instituteId, institute, " +
                    "videoCount, subscribed, isLessonPlanAvailable, flippedLecturesCount) " +
                    "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            sdb.execSQL(sql,
                    new Object[]{
                            subject.getSubjectId(),
                            StringUtils.nullToEmpty(subject.getSubjectName()),
                            subject.getSessionId(),
                            StringUtils.nullToEmpty(subject.getSessionName()),
                            subject.getProfessorId(),
                            StringUtils.nullToEmpty(subject.getProfessorName()),
                            StringUtils.nullToEmpty(subject.getProfessorImageUrl()),
                            subject.getDepartmentId(),
                            StringUtils.nullToEmpty(subject.getDepartment()),
                            subject.getInstituteId(),
                            StringUtils.nullToEmpty(subject.getInstitute()),
                            subject.getVideoCount(),
                            subject.getSubscribed(),
                            subject.getLessonPlanAvailable(),
                            subject.getFlippedLecturesCount()
                    });
        }
    }

    public static void deleteSubject(SQLiteDatabase sdb, int subjectId, int sessionId) {
        // Uses SQLiteDatabase.delete with both ids written into the where clause and no bound
        // arguments; a row goes only if both ids match.
        sdb.delete("Subjects", "subjectId= " + subjectId + " and sessionId= " + sessionId, null);
    }

    public static Cursor queryAllSubjects(SQLiteDatabase sdb) {
        // The caller gets an open cursor over every column and must close it.
        String sql = "select * from Subjects";
        return sdb.rawQuery(sql, null);
    }

    public static ArrayList<Subject> findAllSubjects(SQLiteDatabase sdb) {
        String sql = "select * from Subjects";
        Cursor cursor = sdb.rawQuery(sql, null);
        // An empty table returns null. Only sessionName, subjectName, subjectId and sessionId are
        // filled below; the other fields keep whatever new Subject() sets.
        if (cursor.getCount() < 1) {
            cursor.close();
            return null;
        }
        ArrayList<Subject> subjects = new ArrayList<Subject>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Subject subject = new Subject();
            subject.setSessionName(cursor.getString(cursor.getColumnIndex("sessionName")));
            subject.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectName")));
            subject.setSubjectId(cursor.getInt(cursor.getColumnIndex("subjectId")));
            subject.setSessionId(cursor.getInt(cursor.getColumnIndex("sessionId")));
            subjects.add(subject);
            cursor.moveToNext();
        }
        cursor.close();
        return subjects;
    }

    public static Subject findSubject(SQLiteDatabase sdb, int subjectId, int sessionId) {
        String sql = "select * from Subjects where subjectId=? and sessionId=?";
        Cursor cursor = sdb.rawQuery(sql, new String[]{Integer.toString(subjectId), Integer.toString(sessionId)});
        // Returns null when the pair is absent. If more than one row matched, each pass overwrites
        // the same Subject and the last row wins.
        if (cursor.getCount() < 1) {
            cursor.close();
            return null;
        }
        Subject subject = new Subject();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            subject.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectName")));
            subject.setSessionName(cursor.getString(cursor.getColumnIndex("sessionName")));
            subject.setDepartmentId(cursor.getInt(cursor.getColumnIndex("departmentId")));
            subject.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
            subject.setProfessorName(cursor.getString(cursor.getColumnIndex("professorName")));
            subject.setProfessorId(cursor.getInt(cursor.getColumnIndex("professorId")));
            subject.setSubscribed(cursor.getInt(cursor.getColumnIndex("subscribed")));
            subject.setLessonPlanAvailable(cursor.getInt(cursor.getColumnIndex("isLessonPlanAvailable")));
            subject.setIsSynced(cursor.getInt(cursor.getColumnIndex("isSynced")));
            subject.setVideoCount(cursor.getInt(cursor.getColumnIndex("videoCount")));
            subject.setSubjectDescription(cursor.getString(cursor.getColumnIndex("subjectDescription")));
            subject.setProfessorImageUrl(cursor.getString(cursor.getColumnIndex("professorImageUrl")));
            subject.setFlippedLecturesCount(cursor.getInt(cursor.getColumnIndex("flippedLecturesCount")));
            cursor.moveToNext();
        }
        cursor.close();
        return subject;
    }

    public static void insertSubjects(SQLiteDatabase sdb, ArrayList<Subject> subjects) {
        // A null list, an empty list and null elements are all skipped; the remaining subjects are
        // inserted in list order.
        if (subjects != null && subjects.size() > 0) {
            for (int i = 0, n = subjects.size(); i < n; i++) {
                if (subjects.get(i) != null) {
                    insertSubject(sdb, subjects.get(i));
                }
            }
        }
    }

    public static void updateSubjectInfo(SQLiteDatabase sdb, SubjectInfo subjectInfo, int sessionId) {
        // Only the subject id comes from subjectInfo; the session id is a separate argument
        // because the match needs both. isSynced is written as the literal 1, so findSubject
        // reports 1 for any row that has been through this update.
        String sql = "update Subjects set " +
                "isLessonPlanAvailable=?, " +
                "subscribed=?, " +
                "subjectDescription=?, " +
                "isSynced=1 " +
                " where subjectId=? and sessionId=?";
        // The description is bound without nullToEmpty, unlike the string columns written by
        // insertSubject.
        sdb.execSQL(sql, new Object[]{
                subjectInfo.getLessonPlanAvailable(),
                subjectInfo.getSubscribed(),
                subjectInfo.getSubjectDescription(),
                subjectInfo.getSubjectId(),
                sessionId
        });
    }

}
