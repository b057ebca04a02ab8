/*
 * Creates and migrates the app's SQLite schema of thirteen tables, and hands out one shared helper
 * through getInstance. On a fresh install onCreate builds every table with its full current column
 * list and then its lookup indexes. On upgrade, onUpgrade first creates any table the old file
 * lacks, then runs version-gated blocks in ascending order, each adding columns introduced after
 * the old version, and ends by rebuilding indexes. Every create statement uses "if not exists", so
 * createTables and createIndexes can run again and again without error.
 */
package database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.util.AppPrefs;

import app.core.AppContext;

/**
 * Process-wide SQLiteOpenHelper for the "PrivitiaDB" file. The version given to super drives
 * onCreate on a fresh install and onUpgrade whenever that version rises.
 */
public class DbHelper extends SQLiteOpenHelper {
    
    /**
     * Created lazily on the first getInstance call and kept for the rest of the process, so every
     * caller shares one helper and the database connection it caches.
     */
    private static DbHelper instance;

    private DbHelper() {
        // Uses the context from AppContext, the default cursor factory (null) and schema version
        // 22, which matches the highest upgrade block (oldVersion < 22); a new migration needs
        // both a new block and a higher number here.
        super(AppContext.getContext(), "PrivitiaDB", null, 22);
    }

    /**
     * Indexes the columns the table helpers look rows up by: ttid, video and download ids, and
     * subject/session pairs. It runs after onCreate and again at the end of every onUpgrade, where
     * it also restores indexes lost when tables were dropped.
     */
    private void createIndexes(SQLiteDatabase db) {
        db.execSQL(" create index if not exists idx_subjects_1 on Subjects(subjectId, sessionId);");
        db.execSQL(" create index if not exists idx_lectures_1 on Lectures(ttid);");
        db.execSQL(" create index if not exists idx_lectures_2 on Lectures(videoId);");
        db.execSQL(" create index if not exists idx_lectures_3 on Lectures(downloadId);");
        db.execSQL(" create index if not exists idx_lectures_4 on Lectures(subjectId, sessionId);");
        db.execSQL(" create index if not exists idx_subjectBackpack_1 on subjectBackpack(id);");
        db.execSQL(" create index if not exists idx_subjectBackpack_2 on subjectBackpack(videoId);");
        db.execSQL(" create index if not exists idx_subjectBackpack_3 on subjectBackpack(downloadId);");
        db.execSQL(" create index if not exists idx_subjectBackpack_4 on subjectBackpack(subjectId, sessionId);");
        db.execSQL(" create index if not exists idx_LessonPlan_1 on LessonPlan(ttid);");
        db.execSQL(" create index if not exists idx_LessonPlan_2 on LessonPlan(subjectId, sessionId);");
        // Three-column index for lookups that narrow lesson-plan rows to one unit within a subject
        // and session, as LectureDatabase.getLessonPlanCursor asks for; idx_LessonPlan_2 covers
        // the pair alone.
        db.execSQL(" create index if not exists idx_LessonPlan_3 on LessonPlan(subjectId, sessionId, unitId);");
        db.execSQL(" create index if not exists idx_DownloadInfo_1 on DownloadInfo(downloadid);");
        db.execSQL(" create index if not exists idx_DownloadInfo_2 on DownloadInfo(timetableId);");
        db.execSQL(" create index if not exists idx_DownloadInfo_3 on DownloadInfo(subjectId, sessionId);");
        db.execSQL(" create index if not exists idx_Video_1 on Video(ttid);");
        db.execSQL(" create index if not exists idx_Video_2 on Video(download_id);");
        db.execSQL(" create index if not exists idx_Video_3 on Video(videoId);");
        db.execSQL(" create index if not exists idx_VideosService_1 on VideosService(ttid);");
        db.execSQL(" create index if not exists idx_VideosService_2 on VideosService(isdownloaded);");
        db.execSQL(" create index if not exists idx_VideosService_3 on VideosService(downloadid);");
        db.execSQL(" create index if not exists idx_VideosService_4 on VideosService(videoid);");
        db.execSQL(" create index if not exists idx_Notepad_1 on Notepad(ttid);");
        db.execSQL(" create index if not exists idx_VideoEditingCoords_1 on VideoEditingCoords(ttid);");
        db.execSQL(" create index if not exists idx_FlippedLecture_1 on FlippedLecture(videoId);");
        db.execSQL(" create index if not exists idx_FlippedLecture_2 on FlippedLecture(subjectId, sessionId);");
        db.execSQL(" create index if not exists idx_ContentUsage_1 on ContentUsage(contentid);");
        db.execSQL(" create index if not exists idx_Slides_1 on Slides(ttid);");
    }

    /**
     * Declares each table with its complete current column set, so a fresh install never needs the
     * ALTER statements in onUpgrade. A column added by a new upgrade block must also be added
     * here, or new installs will lack it. Every table gets an autoincrement _id row key.
     */
    private void createTables(SQLiteDatabase db) {
        db.execSQL("create table if not exists Subjects (_id integer primary key autoincrement, subjectId long, subjectName text, sessionId integer, sessionName text, professorId integer,  professorName text,  professorImageUrl text,  departmentId integer,  department text,  instituteId integer,  institute text,  videoCount integer, subscribed integer default 0, isLessonPlanAvailable integer,  isSynced integer default 0, flippedLecturesCount integer default 0, subjectDescription text );");
        db.execSQL("create table if not exists Lectures (_id integer primary key autoincrement, ttid integer, active integer, status integer, videoId integer, subjectId integer, subjectName text, sessionId integer, sessionName text, topic text, professorId integer,  professorName text,  professorImageUrl text,  departmentId integer,  department text,  instituteId integer,  institute text,  startTime text,  endTime text,  actualDuration real,  tapNToggle text,  downloadId long, slideCount integer,  noaudio integer,  views integer,  documentCount integer,  seqNo integer,  lastPosition real,  recentlyWatched integer default 0, newContent integer default 0, live integer default 0 );");
        db.execSQL("create table if not exists subjectBackpack (_id integer primary key autoincrement, subjectId integer,  sessionId integer,  subjectName text,  sessionName text, ttId integer default 0,  videoId long default 0,  fileName text,  description text, filePath text,  fileLength long default 0,  createdBy text,  createdById integer,  fileDate text, mimetype text,  id integer, thumbnail text, timepoint real, filepathlocal text, downloadId integer default -1, isShared integer default 0, isdownloaded integer default 0);");
        db.execSQL("create table if not exists LessonPlan (_id integer primary key autoincrement, unitId integer,  unitName text, subjectId integer,  sessionId integer,  topicId integer default 0,  topicName text, lectureName text, seqNo integer default 0, profName text, startTime text, ttid integer default 0, realttid integer default 0, tapNToggle text,  slideCount integer,  noaudio integer,  views integer,  status integer, actualDuration real,  lastPosition real,  documentCount integer );");
        db.execSQL("create table if not exists Profile (_id integer primary key autoincrement, userId integer, userType integer, fname text, lname text, fullname text,  sessionId integer, sessionName text, email text,  pic text,  departmentName text,  instituteName text,  batchName text,  courseName text,  selfenroll integer,  localIp text,  staticIp text,  instance text,  karmaX integer,  karmaY integer,  karmaTotal integer,  karmaGradient real,  selfSchedule integer  );");
        db.execSQL("create table if not exists DownloadInfo (_id integer primary key autoincrement, subjectId integer default -1, sessionId integer default -1, timetableId integer default -1, backpackId integer, downloadid long default -1, filepathlocal text, isdownloaded integer default 0);");
        db.execSQL("create table if not exists Video (_id integer primary key autoincrement, ttid integer, videoId long, fcId long, videoPos integer, subjectId long, sessionId long, subjectName text, filePath text,  filePath2 text,  topic text,  professor text,  startPos integer, endPos integer, tapNToggle integer, isDownloaded integer default 0,  filepathLocal text,  download_id long  default -1, filelength long  default 0, filekey text );");
        db.execSQL("create table if not exists VideosService (_id integer primary key autoincrement, videoid long, filepathlocal text, ttid integer, downloadid integer default -1, isdownloaded integer default 0,percentage integer default 0,views integer default 1);");
        db.execSQL("create table if not exists Notepad (_id integer primary key autoincrement, ttid integer, description integer, name text, shared integer, startpos real, endpos real default 0.0, createdby long, own integer, id integer, studentId integer, pq text, code text, updatedDate text );");
        db.execSQL("create table if not exists VideoEditingCoords (_id integer primary key autoincrement, ttid integer, startpos integer, endpos integer);");
        db.execSQL("create table if not exists FlippedLecture (_id integer primary key autoincrement, categoryId integer,  categoryTitle text, topic text, subjectId integer,  sessionId integer,  lectureName text, profName text, startTime text, videoId integer default 0, tapNToggle text,  picUrl text,  views integer,  actualDuration real,  lastPosition real,  status integer );");
        db.execSQL("create table if not exists ContentUsage (_id integer primary key autoincrement, contentid long, duration real, viewNum integer,  POS integer,  dttm text,  speed real,  synced integer default 0);");
        db.execSQL("create table if not exists Slides (_id integer primary key autoincrement, ttid integer, fileid text, embed_id integer, end_point integer, timepoint integer, editcount integer );");
    }

    /**
     * Synchronized so two threads calling at once cannot each build a helper; the first call
     * constructs it and later calls return the same object.
     */
    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Tables first, because each index names columns of a table that must already exist.
        createTables(database);
        createIndexes(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs before the version checks so that tables introduced in later schema versions exist
        // on the old file; tables already present keep their old columns, which the ALTER blocks
        // below then add.
        createTables(db);

        Log.i("DBHelper", "oldversion = " + oldVersion + ", newversion = " + newVersion);

        // Blocks are cumulative, not exclusive: each runs whenever the old version is below its
        // threshold. Upgrading from 16, for instance, runs the blocks for 17, 18, 19, 20, 21 and
        // 22 in that order and skips all earlier ones.
        if (oldVersion < 7) {
            // Below version 7 the stored data is discarded: legacy tables and the current Subjects
            // and ContentUsage tables are dropped, then createTables rebuilds the dropped current
            // tables with every column.
            db.execSQL("DROP TABLE IF EXISTS Users");
            db.execSQL("DROP TABLE IF EXISTS Subjects");
            db.execSQL("DROP TABLE IF EXISTS Timetable");
            db.execSQL("DROP TABLE IF EXISTS Videos");
            db.execSQL("DROP TABLE IF EXISTS Subjects");
            db.execSQL("DROP TABLE IF EXISTS VideoBookmarks");
            db.execSQL("DROP TABLE IF EXISTS VideoNotes");
            db.execSQL("DROP TABLE IF EXISTS VideoHandraiser");
            db.execSQL("DROP TABLE IF EXISTS Pdfs");
            db.execSQL("DROP TABLE IF EXISTS PdfsService");
            db.execSQL("DROP TABLE IF EXISTS PdfBookmarks");
            db.execSQL("DROP TABLE IF EXISTS Quizzes");
            db.execSQL("DROP TABLE IF EXISTS QuizzesService");
            db.execSQL("DROP TABLE IF EXISTS QuizzesImageService");
            db.execSQL("DROP TABLE IF EXISTS Playlists");
            db.execSQL("DROP TABLE IF EXISTS Notifications");
            db.execSQL("DROP TABLE IF EXISTS ContentUsage");
            db.execSQL("DROP TABLE IF EXISTS ContentRatings");
            db.execSQL("DROP TABLE IF EXISTS Subjectstudent");
            db.execSQL("DROP TABLE IF EXISTS Attendance");
            db.execSQL("DROP TABLE IF EXISTS Institute");
            createTables(db);

            // Preferences are reset along with the tables, so an install coming from before
            // version 7 keeps neither old rows nor old settings.
            AppPrefs.clearAll(AppContext.getContext());

            try {
                // Each ALTER sits in its own try because ADD COLUMN throws SQLException when the
                // column already exists, for example when createTables has just built the table
                // with its full column list; the error is printed and the upgrade moves on.
                db.execSQL("ALTER TABLE VideosService ADD COLUMN ttid INTEGER ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        if (oldVersion < 8) {
            try {
                db.execSQL("ALTER TABLE Profile ADD COLUMN instance STRING ");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // Older versions stored the server address without a scheme
            if (!"".equals(AppPrefs.getServerIp(AppContext.getContext()))) {
                String url = "http://" + AppPrefs.getServerIp(AppContext.getContext());
                AppPrefs.setServerIp(AppContext.getContext(), url);
            }
        }

        if (oldVersion < 9) {
            try {
                db.execSQL("ALTER TABLE Subjects ADD COLUMN flippedLecturesCount INTEGER ");

            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE Video ADD COLUMN filelength LONG ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        if (oldVersion < 11) {
            try {
                // Version 11 adds playback positions and durations to three tables, one try per
                // column so a column already present in one table does not stop the others from
                // being added.
                db.execSQL("ALTER TABLE Lectures ADD COLUMN lastPosition REAL ");

            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE FlippedLecture ADD COLUMN actualDuration REAL ");

            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE FlippedLecture ADD COLUMN lastPosition REAL ");

            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE LessonPlan ADD COLUMN actualDuration REAL ");

            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE LessonPlan ADD COLUMN lastPosition REAL ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 12) {
            try {
                db.execSQL("ALTER TABLE subjectBackpack ADD COLUMN fileLength LONG ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 14) {
            try {
                db.execSQL("ALTER TABLE FlippedLecture ADD COLUMN topic TEXT ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Three separate version-15 checks; each Video column is tried on its own, so an existing
        // topic column does not prevent adding professor or fcId.
        if (oldVersion < 15) {
            try {
                db.execSQL("ALTER TABLE Video ADD COLUMN topic TEXT ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 15) {
            try {
                db.execSQL("ALTER TABLE Video ADD COLUMN professor TEXT ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 15) {
            try {
                db.execSQL("ALTER TABLE Video ADD COLUMN fcId LONG ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 16) {
            try {
                db.execSQL("ALTER TABLE LessonPlan ADD COLUMN realttid INTEGER ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 17) {
            try {
                db.execSQL("ALTER TABLE Profile ADD COLUMN karmaGradient REAL ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 18) {
            try {
                db.execSQL("ALTER TABLE VideosService ADD COLUMN percentage INTEGER ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 19) {
            try {
                db.execSQL("ALTER TABLE VideosService ADD COLUMN views INTEGER ");

            } catch (SQLException e) {
               e.printStackTrace();
            }
        }
        if (oldVersion < 20) {
            try {
                db.execSQL("ALTER TABLE Profile ADD COLUMN selfSchedule INTEGER ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 21) {
            try {
                // Added as LONG, the same type createTables declares for Video.sessionId.
                db.execSQL("ALTER TABLE Video ADD COLUMN sessionId LONG ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 22) {
            // Unlike the other blocks, the four version-22 columns share one try, so the first
            // statement that throws skips the ones after it.
            try {
                db.execSQL("ALTER TABLE subjectBackpack ADD COLUMN subjectName TEXT ");
                db.execSQL("ALTER TABLE subjectBackpack ADD COLUMN sessionName TEXT ");
                db.execSQL("ALTER TABLE subjectBackpack ADD COLUMN createdById INTEGER ");
                db.execSQL("ALTER TABLE subjectBackpack ADD COLUMN isShared INTEGER ");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Rebuilt last, after every column exists and after the version-7 block may have dropped
        // tables together with their indexes; indexes already present are skipped.
        createIndexes(db);
    }
}
