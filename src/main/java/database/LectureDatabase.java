/*
 * Gives the rest of the app one object for local storage: open fetches the writable database from
 * the shared DbHelper, and each public method passes that handle to a table-specific helper class.
 * Several save methods replace data for one subject and session by deleting the matching rows
 * before inserting the new list. Reads return model lists or raw Cursors, which are handed back
 * without being closed here. open or initialize must run before any other call, since every method
 * uses the database field.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.data.BackpackTable;
import app.data.DownloadInfoTable;
import app.data.EditingCoordDao;
import app.data.FlippedLectureTable;
import app.data.LectureTable;
import app.data.LessonPlanDao;
import app.data.NotepadDao;
import app.data.ProfileDao;
import app.data.SlidesDao;
import app.data.SubjectDao;
import app.data.VideoDownloadTable;
import app.data.VideoParamsDao;

import com.privitia.lecturecapturelib.models.Backpack;
import com.privitia.lecturecapturelib.models.DownloadInfo;
import com.privitia.lecturecapturelib.models.EditingCoord;
import com.privitia.lecturecapturelib.models.FlippedLectureCategory;
import com.privitia.lecturecapturelib.models.Lecture;
import com.privitia.lecturecapturelib.models.LectureUnit;
import com.privitia.lecturecapturelib.models.Notepad;
import com.privitia.lecturecapturelib.models.Slides;
import com.privitia.lecturecapturelib.models.Subject;
import com.privitia.lecturecapturelib.models.SubjectInfo;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;
import com.privitia.lecturecapturelib.models.VideoParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LectureDatabase {

    private DbHelper dbHelper;
    /**
     * Null until open succeeds; isOpen checks both that it is set and that SQLite still reports it
     * open.
     */
    private SQLiteDatabase database;

    /**
     * Empties ten tables but leaves VideosService, VideoEditingCoords and Slides rows in place;
     * only rows are removed, table structure stays.
     */
    private void deleteAllRows() {
        deleteTableRows("Subjects");
        deleteTableRows("Lectures");
        deleteTableRows("subjectBackpack");
        deleteTableRows("LessonPlan");
        deleteTableRows("Profile");
        deleteTableRows("Video");
        deleteTableRows("Notepad");
        deleteTableRows("DownloadInfo");
        deleteTableRows("FlippedLecture");
        deleteTableRows("ContentUsage");
    }

    public ArrayList<Slides> getSlides(long lVid) {
        return SlidesDao.findSlides(database, lVid);
    }

    public Cursor getBackpackCursor(int subjectId, int selectedSessionId) {
        return BackpackTable.getBackpacks(database, subjectId, selectedSessionId);
    }

    public Subject getSubject(int subjectId, int sessionId) {
        return SubjectDao.findSubject(database, subjectId, sessionId);
    }

    public UserProfile getUserProfile() {
        return ProfileDao.findProfile(database);
    }

    public VideoParams getVideoParams(long lVid) {
        return VideoParamsDao.findVideoParams(database, lVid);
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    /**
     * getWritableDatabase may run DbHelper.onCreate or onUpgrade on first use. If it throws
     * SQLiteException the error is printed and database keeps its earlier value, null on a first
     * call, which isOpen then reports as not open.
     */
    public void open() {
        dbHelper = DbHelper.getInstance();
        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same download id goes first to BackpackTable and then to DownloadInfoTable.
     */
    public void deleteDownloads(long downloadid) {
        BackpackTable.resetDownloadByDownloadId(database, downloadid);
        DownloadInfoTable.deleteByDownloadId(database, downloadid);
    }

    public void updateBackpack(Backpack backpack, int subjectId, int sessionId, long downloadid) {
        BackpackTable.saveBackpack(database, backpack, subjectId, sessionId, downloadid);
    }

    public void saveDownloadInfo(DownloadInfo downloadInfo) {
        DownloadInfoTable.saveDownloadInfo(database, downloadInfo);
    }

    public void saveVideoDownloadInfo(VideoDownloadInfo videoDownloadInfo) {
        VideoDownloadTable.saveVideoDownloadInfo(database, videoDownloadInfo);
    }

    /**
     * Replace rather than merge: the subject and session's rows are deleted first, so an empty
     * list leaves none.
     */
    public void saveFlippedLectures(ArrayList<FlippedLectureCategory> list, int subjectId, int sessionId) {
        FlippedLectureTable.deleteBySubjectAndSession(database, subjectId, sessionId);
        FlippedLectureTable.insertCategories(database, list, subjectId, sessionId);
    }

    /**
     * The delete is scoped by subjectId and sessionId, but insertLectures receives only the list
     * and the three flags.
     */
    public void saveLectures(ArrayList<Lecture> list, int subjectId, int sessionId, boolean forRecentLecture, boolean showNewTag, boolean isLiveLecture) {
        LectureTable.deleteBySubjectAndSession(database, subjectId, sessionId);
        LectureTable.insertLectures(database, list, forRecentLecture, showNewTag, isLiveLecture);
    }

    public void saveLectureUnits(ArrayList<LectureUnit> list, int subjectId, int sessionId) {
        LessonPlanDao.deleteLessonPlan(database, subjectId, sessionId);
        LessonPlanDao.insertUnits(database, list, subjectId, sessionId);
    }

    public void saveSlides(VideoParams videoParams) {
        SlidesDao.insertSlides(database, videoParams.getSlides(), videoParams.getVid());
    }

    public void saveBackpacks(ArrayList<Backpack> list, int subjectId, int sessionId) {
        BackpackTable.deleteBySubjectAndSession(database, subjectId, sessionId);
        BackpackTable.insertBackpacks(database, list, subjectId, sessionId);
    }

    /**
     * Unlike the other list saves, this inserts without deleting first.
     */
    public void saveSubjects(ArrayList<Subject> list) {
        SubjectDao.insertSubjects(database, list);
    }

    /**
     * The existing profile is removed before the new one is saved.
     */
    public void saveUserProfile(UserProfile userProfile) {
        ProfileDao.deleteProfile(database);
        ProfileDao.saveProfile(database, userProfile);
    }

    public void saveVideoParams(VideoParams videoParams) {
        VideoParamsDao.deleteVideoParams(database, videoParams);
        VideoParamsDao.saveVideoParams(database, videoParams);
    }

    public void saveEditingCoords(VideoParams videoParams) {
        EditingCoordDao.insertCoords(database, videoParams.getEditingcoords(), videoParams.getVid());
    }

    public void saveNotepads(ArrayList<Notepad> list, long lVid) {
        NotepadDao.insertNotepads(database, list, lVid);
    }

    public void deleteBackpack(Backpack backpack) {
        BackpackTable.updateDownloadInfo(database, backpack);
    }

    /**
     * FlippedLectureTable takes lastPosition before videoId, the reverse of this method's
     * parameter order.
     */
    public void updateFlippedLecture(long videoId, long lastPosition) {
        FlippedLectureTable.updateLastPosition(database, lastPosition, videoId);
    }

    /**
     * The same video's position is written to both LessonPlan and Lectures, so both tables hold
     * the same value.
     */
    public void updateLectures(long videoId, long lastPosition) {
        LessonPlanDao.updateLastPosition(database, lastPosition, videoId);
        LectureTable.updateLastPosition(database, lastPosition, videoId);
    }

    public void deleteProfile(String pic) {
        ProfileDao.updatePic(database, pic);
    }

    public void saveSubjectInfo(SubjectInfo subjectInfo, int studentId) {
        SubjectDao.updateSubjectInfo(database, subjectInfo, studentId);
    }

    /**
     * The table name is put into the SQL text as given rather than bound as an argument, so
     * callers must pass a plain table name; Locale.US keeps String.format independent of the
     * device locale.
     */
    public void deleteTableRows(String table_name) {
        String query = String.format(Locale.US, "delete from %s", table_name);
        database.execSQL(query);
    }

    public void deleteVideoDownloadInfo(VideoDownloadInfo videoDownloadInfo) {
        VideoDownloadTable.updateDownloadStatus(database, videoDownloadInfo);
    }

    public void updateVideoDownloadInfo(long videoid, int percentage) {
        VideoDownloadTable.updatePercentage(database, videoid, percentage);
    }

    public void clearTables() {
        deleteAllRows();
    }

    /**
     * The WHERE clause is built from the two ints with no selection arguments; a row must match
     * both subjectId and sessionId to be removed.
     */
    public void deleteBackpackEntries(int subjectId, int sessionId) {
        database.delete("subjectBackpack",
                "subjectId= " + subjectId +
                        " and sessionId= " + sessionId, null);
    }

    public void release() {}

    /**
     * Same as open().
     */
    public void initialize() {
       open();
    }

    public void updateBackpackStatus(int subjectId, int sessionId, int backpackId) {
        BackpackTable.deleteBackpack(database, subjectId, sessionId, backpackId);
    }

    public void removeVideoDownloadInfo(long videoId) {
        VideoDownloadTable.deleteByVideoId(database, videoId);
    }

    public void deleteSlides(VideoParams videoParams) {
        SlidesDao.deleteSlides(database, videoParams.getVid());
    }

    public void deleteSubject(int subjectId, int sessionId) {
        SubjectDao.deleteSubject(database, subjectId, sessionId);
    }

    /**
     * Range notes, the same set getNotepads reads.
     */
    public void deleteNotepad(long lecid) {
        NotepadDao.deleteRangeNotes(database, lecid);
    }

    /**
     * Point notes, the same set getNotepadsForLecture reads.
     */
    public void deleteNotepadsOf(long lecid) {
        NotepadDao.deletePointNotes(database, lecid);
    }

    /**
     * Reads from VideoDownloadTable, not from the Lectures table.
     */
    public List<Lecture> getLectures() {
        return VideoDownloadTable.getDownloadedLectures(database);
    }

    public Cursor getSubjectCursor() {
        return SubjectDao.queryAllSubjects(database);
    }

    public ArrayList<Subject> getSubjects() {
        return SubjectDao.findAllSubjects(database);
    }

    public Cursor getBackpackCursorById(long videoId) {
        return BackpackTable.getBackpacksByVideoId(database, videoId);
    }

    public ArrayList<Notepad> getNotepads(long lecid) {
        return NotepadDao.findRangeNotes(database, lecid);
    }

    public ArrayList<DownloadInfo> getDownloadInfos(int subjectId, int sessionId) {
        return DownloadInfoTable.getDownloadInfos(database, subjectId, sessionId);
    }

    public ArrayList<DownloadInfo> getDownloadInfosById(long id) {
        return DownloadInfoTable.getDownloadInfosByTimetable(database, id);
    }

    public VideoDownloadInfo getVideoDownloadInfo(long videoId) {
        return VideoDownloadTable.getVideoDownloadInfo(database, videoId);
    }

    public ArrayList<EditingCoord> getEditingCoords(long lVid) {
        return EditingCoordDao.findCoords(database, lVid);
    }

    public Cursor getFlippedLectureCursor(int subjectId, int sessionId) {
        return FlippedLectureTable.getLectures(database, subjectId, sessionId);
    }

    public Cursor getLectureCursor(int subjectId, int sessionId) {
        return LectureTable.getLectures(database, subjectId, sessionId);
    }

    public Cursor getLessonPlanCursor(int subjectId, int sessionId, int unitId) {
        return LessonPlanDao.queryUnitLectures(database, subjectId, sessionId, unitId);
    }

    public Cursor getLessonUnitCursor(int subjectId, int sessionId) {
        return LessonPlanDao.queryUnits(database, subjectId, sessionId);
    }

    public ArrayList<Notepad> getNotepadsForLecture(long videoId) {
        return NotepadDao.findPointNotes(database, videoId);
    }
}
