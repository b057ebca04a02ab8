/*
 * Keeps the app's local SQLite store: it creates the tables on first open, drops and rebuilds most
 * of them on a version bump, and offers insert, read, update and delete helpers for each table.
 * Server data arrives either as model objects, whose getters are mapped to columns, or as raw
 * strings stored whole under user, class, subject or type keys. Most write helpers open a writable
 * handle, act, and close it. Readers return a live Cursor that the caller must close. The adaptive
 * flow reads one unattempted question per difficulty, then marks it attempted, while quiz
 * questions are split by difficulty into numbered tables.
 */
package com.Mivinex.Sysavan.Database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.ModelMost_WatchedVideos;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_AdaptiveRawData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_InteractiveRawData;
import com.Mivinex.Sysavan.Models.Model_MySubscription;
import com.Mivinex.Sysavan.Models.Model_Optional_Subject;
import com.Mivinex.Sysavan.Models.Model_ProgressReportGraph;
import com.Mivinex.Sysavan.Models.Model_StudyProgress;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.Models.Model_UserSubscription;
import com.Mivinex.Sysavan.Models.Model_UsesClass;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.Models.UserSelected_Stream;
import com.Mivinex.Sysavan.indo_dashboard.model.Indo_Model_LPTStatus;
import com.Mivinex.india_new_jan_2019.GetSetGo.Model.GetSetGoDataModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import static com.Mivinex.Sysavan.Database.EMTestPrepDataBaseValues.*;

/**
 * As a SQLiteOpenHelper subclass, the framework calls onCreate the first time the file is opened
 * and onUpgrade when DB_VERSION is higher than the stored version. Both run lazily inside the
 * first getWritableDatabase or getReadableDatabase call, not in the constructor.
 */
public class MyDataBaseManager_PPU extends SQLiteOpenHelper {

    /**
     * Shared handle that nearly every method overwrites. It points at whatever database the most
     * recent call opened, possibly already closed. insertTopicData and insertResult run on it
     * without opening one themselves.
     */
    SQLiteDatabase sqLiteDatabase;
    SharedPreferences pref;

    /**
     * Only records the file name and version. No database file is opened or created until one of
     * the get…Database calls runs.
     */
    public MyDataBaseManager_PPU(Context context_pram) {
        super(context_pram, EMTestPrepDataBaseValues.DB_NAME, null, EMTestPrepDataBaseValues.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("essa--onCreate ");
        // The CREATE statements run one after another inside a single try. If any of them throws,
        // the remaining tables are not created and the exception is swallowed. onCreate then
        // returns normally, so the helper records the database as created at the current version.
        try {
            db.execSQL(All_DB_Tables.TABLE_SUBJECT);
            db.execSQL(All_DB_Tables.tab_board);
            db.execSQL(All_DB_Tables.tab_class);
            db.execSQL(All_DB_Tables.TABLE_CHAPTER);
            db.execSQL(All_DB_Tables.TABLE_STUDY_PROGRESS);
            db.execSQL(All_DB_Tables.MY_PACKAGES_VALIDITY_BASED_TABLE);
            db.execSQL(All_DB_Tables.TABLE_MOST_WATCHED_VIDEO);
            db.execSQL(All_DB_Tables.TABLE_RECENT_WATCHED_VIDEO);
            db.execSQL(All_DB_Tables.TABLE_PERFORMANCE_REPORT);
            db.execSQL(All_DB_Tables._TABLE_RECENT_TAKEN_TEST);
            db.execSQL(All_DB_Tables.TABLE_STREAM);
            db.execSQL(All_DB_Tables.USERSUBSCRIPTION_TABLE);
            db.execSQL(All_DB_Tables.TABLE_SELECTED_STREAM);
            db.execSQL(All_DB_Tables.TABLE_BUY);
            db.execSQL(All_DB_Tables.TABLE_TEST_SCORE);
            db.execSQL(All_DB_Tables.TABLE_PROGRESS_GRAPH);
            db.execSQL(All_DB_Tables.TABLE_TPOIC);
            db.execSQL(All_DB_Tables.TABLE_OPTION_SUBJECT);
            db.execSQL(All_DB_Tables.TABLE_CLASS_USESES);
            db.execSQL(All_DB_Tables.TABLE_ADAPTIVE_TEST);
            db.execSQL(All_DB_Tables.TABLE_DIFFICULT_QUES);
            db.execSQL(All_DB_Tables.TABLE_EASY_QUES);
            db.execSQL(All_DB_Tables.TABLE_VERY_DIFFICULT_QUES);
            db.execSQL(All_DB_Tables.TABLE_VERY_EASY_QUES);
            db.execSQL(All_DB_Tables.TABLE_UNATTEMPT_QUES);
            db.execSQL(All_DB_Tables.TABLE_MY_PACKAGES);
            db.execSQL(All_DB_Tables.TABLE_DOWNLOAD_VIDEO);
            db.execSQL(All_DB_Tables.TABLE_MCQ_SERVICE_DETAIL);
            db.execSQL(All_DB_Tables.TABLE_TLE_TEACHER_PROFILES);
            db.execSQL(All_DB_Tables.TABLE_INTERCATIVE_CONTENT);
            db.execSQL(All_DB_Tables.TABLE_CITYAREA);
            db.execSQL(All_DB_Tables.TABLE_LEADERBOARD);
        } catch (Exception e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            System.out.println("essa--onUpgrade ");
            // Only a higher new version leads into the drop-and-recreate block. Otherwise the
            // method does nothing.
            if (newVersion > oldVersion) {
                // Dropping a table discards its rows with no migration, so every locally cached
                // payload in these tables must be fetched and inserted again after an upgrade. IF
                // EXISTS keeps each drop from failing when an older install never had that table.
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.TPOIC_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.SUBJECT_SELECTION_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.SUBJECT_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.CHAPTER_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.STUDY_PROGRESS_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.MOST_WATCHED_VIDEO_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.RECENT_WATCHED_VIDEO_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.PERFORMANCE_REPORT_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.RECENT_TAKEN_TEST_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.STREAM_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.USERSUBSCRIPTION_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.USERSELECTED_STREAM_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.BUY_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.TEST_SCORE_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.PROGRESS_GRAPH_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.USESCLASS_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.ADAPTIVE_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.DIFFICULT_QUE_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.EASY_QUE_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.V_DIFFICULT_QUE_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.V_EASY_QUE_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.UNATTEMPT_QUE_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.MY_PACKAGE_TABLE_NAME);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.TLE_TEACHER_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.INTERCATIVE_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.CITYAREA_TABLE);
                db.execSQL("DROP TABLE IF EXISTS " + EMTestPrepDataBaseValues.LEADERBOARD_TABLE);

                // onCreate does not run again for an existing install, so a table added there
                // reaches upgraded databases only if it is also created here. The board, class,
                // download-video and MCQ-detail tables from onCreate appear in neither list, so
                // they keep their rows across an upgrade.
                db.execSQL(All_DB_Tables.TABLE_TPOIC);
                db.execSQL(All_DB_Tables.TABLE_OPTION_SUBJECT);
                db.execSQL(All_DB_Tables.TABLE_SUBJECT);

                db.execSQL(All_DB_Tables.TABLE_CHAPTER);
                db.execSQL(All_DB_Tables.TABLE_STUDY_PROGRESS);
                db.execSQL(All_DB_Tables.MY_PACKAGES_VALIDITY_BASED_TABLE);
                db.execSQL(All_DB_Tables.TABLE_MOST_WATCHED_VIDEO);
                db.execSQL(All_DB_Tables.TABLE_RECENT_WATCHED_VIDEO);
                db.execSQL(All_DB_Tables.TABLE_PERFORMANCE_REPORT);
                db.execSQL(All_DB_Tables._TABLE_RECENT_TAKEN_TEST);
                db.execSQL(All_DB_Tables.TABLE_STREAM);
                db.execSQL(All_DB_Tables.USERSUBSCRIPTION_TABLE);
                db.execSQL(All_DB_Tables.TABLE_SELECTED_STREAM);
                db.execSQL(All_DB_Tables.TABLE_BUY);
                db.execSQL(All_DB_Tables.TABLE_TEST_SCORE);
                db.execSQL(All_DB_Tables.TABLE_PROGRESS_GRAPH);
                db.execSQL(All_DB_Tables.TABLE_CLASS_USESES);
                db.execSQL(All_DB_Tables.TABLE_ADAPTIVE_TEST);
                db.execSQL(All_DB_Tables.TABLE_DIFFICULT_QUES);
                db.execSQL(All_DB_Tables.TABLE_EASY_QUES);
                db.execSQL(All_DB_Tables.TABLE_VERY_DIFFICULT_QUES);
                db.execSQL(All_DB_Tables.TABLE_VERY_EASY_QUES);
                db.execSQL(All_DB_Tables.TABLE_UNATTEMPT_QUES);
                db.execSQL(All_DB_Tables.TABLE_MY_PACKAGES);
                db.execSQL(All_DB_Tables.TABLE_TLE_TEACHER_PROFILES);
                db.execSQL(All_DB_Tables.TABLE_INTERCATIVE_CONTENT);
                db.execSQL(All_DB_Tables.TABLE_CITYAREA);
                db.execSQL(All_DB_Tables.TABLE_LEADERBOARD);

            }
        } catch (Exception e) {
            System.out.println("onUpgrade Exception" + e.getMessage());
        }
    }

    /*
     * Insert data into Subject tables
     * */
    public long insertSubjectData(ModelSubjectList model, String class_id, String streamname) {
        // Maps one subject model, plus the caller's class id and stream name, to a row. Returns
        // the new row id, which SQLiteDatabase.insert reports as -1 when the insert fails. This
        // method does not remove an earlier row for the same subject; deleteSubjectTable(class_id)
        // or deleteSubjectDataBySubjectID clear older rows.
        long _count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SUBJECT_ID, model.getSubject_id());
        values.put(SUBJECT_NAME, model.getSubject_name());
        values.put(SUBJECT_COLOR, model.getColor());
        values.put(SUBJECT_ICON, model.getIcon());
        values.put(TOTAL_VIDEO, model.getTotal_video());
        values.put(PROGRESS, model.getTotal_progress());
        values.put(CLASS_ID, class_id);
        values.put(SUBJECT_STREAM_NAME, streamname);
        values.put(SUBJECT_ICON_LPT, model.getIcon_lpt());
        // Purchase, MCQ and optional flags are stored as the model gives them.
        // getOPtionalSubjectData later filters on is_optional, and the two purchase-status
        // updaters overwrite is_purchase in place.
        values.put(IS_PURCHASE, model.getIs_purchase());
        values.put(IS_MCQ_AVAILABLE, model.getIs_mcq_available());
        values.put(IS_OPTIONAL, model.getIs_optional());
        _count = sqLiteDatabase.insert(SUBJECT_TABLE, null, values);
        sqLiteDatabase.close();
        return _count;
    }

    /*
     * Delete  into Subject tables by classId
     * */
    public void deleteSubjectTable(String class_id) {

        sqLiteDatabase = this.getWritableDatabase();
        // Removes only the subjects of that class. Chapter rows under those subjects stay until
        // deleteChapterTable is called with each subject id.
        sqLiteDatabase.delete(SUBJECT_TABLE, "class_id=?", new String[]{String.valueOf(class_id)});
        sqLiteDatabase.close();
    }

    /**
     * Empties the subject table for every class. It runs the same statement as the no-argument
     * deleteSubjectTable overload below, so the two are interchangeable.
     */
    public void deleteAllSubjectTable() {

        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + SUBJECT_TABLE);
        sqLiteDatabase.close();
    }

    /*
     * Delete  into Subject tables
     * */
    public void deleteSubjectTable() {

        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + SUBJECT_TABLE);
        sqLiteDatabase.close();
    }

    /*
     * Delete  into Subject tables with subject id
     * */
    public void deleteSubjectDataBySubjectID(String subject_id) {

        sqLiteDatabase = this.getWritableDatabase();
        // Deletes every row with this subject id, whichever class it was stored under.
        sqLiteDatabase.delete(SUBJECT_TABLE, "subject_id=?", new String[]{String.valueOf(subject_id)});
        sqLiteDatabase.close();
    }

    /*
     * Get data from data base by class id
     * */

    public Cursor getSubjectData(String class_id) {
        // Readers of this shape return a cursor positioned before the first row. It is null only
        // when opening the database or preparing the query throws. Callers check for null and
        // close the cursor when done.
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String query = " select * from " + SUBJECT_TABLE + " where class_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(class_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public Cursor getOPtionalSubjectData() {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Only rows whose is_optional equals '1' are returned. Rows holding null or any other
            // value are left out.
            String query = " select * from " + SUBJECT_TABLE + " where is_optional='1'";
            cursor = sqLiteDatabase.rawQuery(query, null);
        } catch (Exception e) {

        }
        return cursor;
    }

    /*
     * Insert adptive data
     * */
    public long insertAdaptiveRawData(Model_AdaptiveRawData model) {
        // Every inserted question starts as unattempted: the attempt status is written as '0' no
        // matter what the model holds. This is the value getAdaptiveRawData filters on. The
        // question's payload is kept in one column, exactly as the model returns it.
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMTestPrepDataBaseValues.ADAPTIVE_QUESTION_ID, model.getQuestion_id());
        values.put(EMTestPrepDataBaseValues.ADAPTIVE_DIFFICULTY_CAT, model.getDeffeculty_cat());
        values.put(EMTestPrepDataBaseValues.ADAPTIVE_DATA, model.getAdaptive_data());
        values.put(EMTestPrepDataBaseValues.ADAPTIVE_ATTEMPT_STATUS, "0");
        count = sqLiteDatabase.insert(EMTestPrepDataBaseValues.ADAPTIVE_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return count;
    }

    /*
     * Delete Raw Data Adaptive table
     * */
    public void deleteAdaptiveRawData() {

        sqLiteDatabase = this.getWritableDatabase();
        // Clears adaptive questions of every difficulty, attempted or not, in one statement.
        sqLiteDatabase.execSQL("delete from " + EMTestPrepDataBaseValues.ADAPTIVE_TABLE_NAME);
        sqLiteDatabase.close();
    }


    /*
     * Get  Adaptive data from database
     * */
    public Cursor getAdaptiveRawData(String difficulty_category) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Returns at most one question of the requested difficulty that is still unattempted.
            // With no ORDER BY, SQLite decides which matching row comes back. Repeating
            // select-then-mark, with the one-argument update_RecetWatchedVideo, walks through the
            // category. Example: with three unattempted 'Easy' rows, the fourth such round gets an
            // empty cursor.
            String query = "select * from " + EMTestPrepDataBaseValues.ADAPTIVE_TABLE_NAME + " where adaptive_difficulity_cat=? and adaptive_attempt_status='0'" + " LIMIT 1";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(difficulty_category)});
        } catch (Exception e) {

        }
        return cursor;

    }

    /*
     * Insert Interactive Data
     * */

    public long insertInetractiveRawDeatail(Model_InteractiveRawData model, String class_id) {

        // Stores one interactive-content configuration under class_id. Banner, header and footer
        // flags and texts get their own columns, while the video details are stored as the single
        // value the model returns.
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMTestPrepDataBaseValues.INTERCATIVE_IS_ENABLE, model.getIs_interactive_banner_enable());
        values.put(EMTestPrepDataBaseValues.INTERCATIVE_IS_HEADER_AVAIL, model.getIs_header_visible());
        values.put(EMTestPrepDataBaseValues.INTERCATIVE_HEADER_HEADING, model.getHeader_heading());
        values.put(EMTestPrepDataBaseValues.INTERCATIVE_HEADER_DESCRIPTION, model.getHeader_description());
        values.put(EMTestPrepDataBaseValues.INTERCATIVE_IS_FOOTER_VISABLE, model.getIs_footer_visible());
        values.put(EMTestPrepDataBaseValues.INTERCATIVE_FOOTER_HEADING, model.getFooter_heading());
        values.put(EMTestPrepDataBaseValues.INTERCATIVE_PAGE_OPEN_MODE, model.getPage_open_mode());
        values.put(EMTestPrepDataBaseValues.INTERCATIVE_CLASS_ID, class_id);
        values.put(EMTestPrepDataBaseValues.INTERCATIVE_CONTENT_ARRAY, model.getInteractive_video_details());
        count = sqLiteDatabase.insert(EMTestPrepDataBaseValues.INTERCATIVE_TABLE, null, values);
        sqLiteDatabase.close();

        return count;
    }

    /*
     *  delete  Interactive Data
     * */

    public void deleteInetractiveRawDeatail() {

        sqLiteDatabase = this.getWritableDatabase();
        // Clears the configurations of every class at once, not just one class.
        sqLiteDatabase.execSQL("delete from " + EMTestPrepDataBaseValues.INTERCATIVE_TABLE);
        sqLiteDatabase.close();
    }

    /*
     * get  Interactive Data by class id
     * */

    public Cursor getAInetractiveRawDeatail(String class_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Returns every configuration stored under the class. Inserts never replace earlier
            // rows, so a class can hold several unless deleteInetractiveRawDeatail ran before each
            // insert.
            String query = " select * from " + EMTestPrepDataBaseValues.INTERCATIVE_TABLE + " where intercative_class_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(class_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    // Marks an adaptive question as attempted
    public void update_RecetWatchedVideo(String question_id) {
        // Shares its name with the two-argument overload, which updates the recent-watched table
        // instead; the argument count decides which table changes. Every row carrying this
        // question id is marked, so duplicate inserts of one question are all retired together.
        sqLiteDatabase = this.getWritableDatabase();
        String updateQuery = "UPDATE " + EMTestPrepDataBaseValues.ADAPTIVE_TABLE_NAME + " SET "
                + "adaptive_attempt_status = '1'" + " WHERE "
                + "adaptive_question_id = ?";
        sqLiteDatabase.execSQL(updateQuery, new Object[]{String.valueOf(question_id)});
        sqLiteDatabase.close();
    }


    public long insertOptionSubjectData(Model_Optional_Subject model) {
        // Saves one optional-subject pairing with is_updated fixed to the text 'false'. The row is
        // found again by its optional id in getOptionalSubjectDataById and
        // update_OptionalSelectionData.
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SUBJECT_SELECTION_SUBJECT_ONE, model.getSubject_selection_subject_one());
        values.put(SUBJECT_SELECTION_SUBJECT_TWO, model.getSubject_selection_subject_two());
        values.put(SUBJECT_SELCTION_SUBJECT_ID_ONE, model.getSubject_selection_subject_id_one());
        values.put(SUBJECT_SELCTION_SUBJECT_ID_TWO, model.getSubject_selection_subject_id_two());
        values.put(SUBJECT_SELCTION_CHAPTER_ONE, model.getSubject_selection_subject_chapter_one());
        values.put(SUBJECT_SELCTION_CHAPTER_TWO, model.getSubject_selection_subject_chapter_two());
        values.put(SUBJECT_SELCTION_OPTIONAL_ID, model.getOptional_id());
        values.put(SUBJECT_SELCTION_IS_UPDATED, "false");
        values.put(SUBJECT_SELCTION_CLASS_ID, model.getClass_id());
        values.put(SUBJECT_SELCTION_USER_ID, model.getUser_id());
        count = sqLiteDatabase.insert(SUBJECT_SELECTION_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return count;
    }

    public void update_OptionalSelectionData(String optional_id, Model_Optional_Subject model) {
        sqLiteDatabase = this.getWritableDatabase();
        // Only the second subject's name, id and chapter change. Subject one, class, user and the
        // is_updated flag keep their stored values. The bind array follows the placeholder order:
        // three SET values first, then the optional id for WHERE.
        String UPDATE_WALLET = "UPDATE " + SUBJECT_SELECTION_TABLE_NAME + " SET subject_selection_subject_two = ?, subject_selection_subject_id_two = ?, subject_selection_subject_chapter_two = ? WHERE subject_selection_optional_id = ?";
        sqLiteDatabase.execSQL(UPDATE_WALLET, new Object[]{String.valueOf(model.getSubject_selection_subject_two()), String.valueOf(model.getSubject_selection_subject_id_two()), String.valueOf(model.getSubject_selection_subject_chapter_two()), String.valueOf(optional_id)});
        sqLiteDatabase.close();
    }

    /*
     * Delete Optional Subject Table
     * */
    public void deleteOptionalSubjectTable() {
        sqLiteDatabase = this.getWritableDatabase();
        // Empties the selection table for every class and user.
        sqLiteDatabase.execSQL("delete from " + SUBJECT_SELECTION_TABLE_NAME);
        sqLiteDatabase.close();
    }

    /*
     * Get data from data base by class id
     * */

    public Cursor getOptionalSubjectData(String class_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Filters on the class column only, so selections saved by different users for the
            // same class all come back together.
            String query = " select * from " + SUBJECT_SELECTION_TABLE_NAME + " where subject_selection_class_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(class_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor getOptionalSubjectDataById(String optional_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Looks a selection up by the optional id that update_OptionalSelectionData also keys
            // on.
            String query = " select * from " + SUBJECT_SELECTION_TABLE_NAME + " where subject_selection_optional_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(optional_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }


    public long insertTestScore(String data, String user_id, String class_id) {
        // Stores the score payload as one raw string keyed by user and class. To replace it, call
        // deleteTestScore with the same pair, then insert again.
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMTestPrepDataBaseValues.TEST_SCORE_DATA, data);
        values.put(EMTestPrepDataBaseValues.TEST_SCORE_USER_ID, user_id);
        values.put(EMTestPrepDataBaseValues.TEST_SCORE_CLASS_ID, class_id);
        count = sqLiteDatabase.insert(EMTestPrepDataBaseValues.TEST_SCORE_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return count;
    }

    public Cursor deleteTestScore(String userID, String classID) {
        sqLiteDatabase = this.getWritableDatabase();
        // The DELETE goes through rawQuery, which prepares the statement but only steps it when
        // the cursor is first moved. The moveToFirst call below is what actually removes the rows.
        // The returned cursor carries no rows.
        String query = "delete from " + EMTestPrepDataBaseValues.TEST_SCORE_TABLE_NAME + " where test_score_class_id=? and test_score_user_id=?";
        // Arguments follow the placeholder order, class id first and then user id, even though the
        // method takes the user id first.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(classID), String.valueOf(userID)});
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor getTestScore(String userID, String classID) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // The arguments are bound as class then user to match the placeholders. Swapping them
            // would match no rows and return an empty cursor rather than an error.
            String query = "select * from " + EMTestPrepDataBaseValues.TEST_SCORE_TABLE_NAME + " where test_score_class_id=? and test_score_user_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(classID), String.valueOf(userID)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public long insertUserSelectedStreamData(UserSelected_Stream model) {
        // Stores one chosen subject within a stream for a user. The stream-name reader below reads
        // these rows back, and deleteUserSelectedStreamData clears them all.
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMTestPrepDataBaseValues.USERSELECTED_STREAM_STREAM_NAME, model.getStream_name());
        values.put(EMTestPrepDataBaseValues.USERSELECTED_STREAM_SUBJECT_ID, model.getSubject_id());
        values.put(EMTestPrepDataBaseValues.USERSELECTED_STREAM_SUBJECT_NAME, model.getSubject_name());
        values.put(EMTestPrepDataBaseValues.USERSELECTED_STREAM_USER_ID, model.getUser_id());
        count = sqLiteDatabase.insert(EMTestPrepDataBaseValues.USERSELECTED_STREAM_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return count;
    }

    public Cursor GetUserSelectedStreamDataByStreamName(String stream_name) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Filters on stream name only, so rows saved for different users under the same stream
            // name are returned together.
            String query = " select * from " + EMTestPrepDataBaseValues.USERSELECTED_STREAM_TABLE_NAME + " where userselected_stream_stream_name=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(stream_name)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public void deleteUserSelectedStreamData() {
        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + EMTestPrepDataBaseValues.USERSELECTED_STREAM_TABLE_NAME);
        sqLiteDatabase.close();
    }

    /**
     * Reads every stored selection, for all streams and users, with no filter.
     */
    public Cursor getUserSelectedStreamData() {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String query = "select * from " + EMTestPrepDataBaseValues.USERSELECTED_STREAM_TABLE_NAME;
            cursor = sqLiteDatabase.rawQuery(query, null);
        } catch (Exception e) {

        }
        return cursor;
    }

    public long insertRecetWatchedVideo(String data, String user_id) {
        long count = 0;
        // If opening or inserting throws, the exception is caught and the method returns 0 instead
        // of a row id. An insert that fails without throwing still reports -1.
        try {
            sqLiteDatabase = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(EMTestPrepDataBaseValues.RECENT_WATCHED_DATA, data);
            values.put(EMTestPrepDataBaseValues.RECENT_WATCHED_VIDEO_USER_ID, user_id);
            count = sqLiteDatabase.insert(EMTestPrepDataBaseValues.RECENT_WATCHED_VIDEO_TABLE, null, values);
            sqLiteDatabase.close();
            return count;
        } catch (Exception e) {

        }

        return count;

    }

    public void update_RecetWatchedVideo(String user_id, String videoDetail) {
        // Overwrites the payload of every row stored for the user. When the user has no row yet,
        // nothing changes, so the first entry must come from insertRecetWatchedVideo. videoDetail
        // is bound to the SET placeholder and user_id to the WHERE one.
        sqLiteDatabase = this.getWritableDatabase();
        String updateQuery = "UPDATE " + EMTestPrepDataBaseValues.RECENT_WATCHED_VIDEO_TABLE + " SET "
                + "recent_watched_data = ?" + " WHERE "
                + "recent_watched_user_id = ?";
        sqLiteDatabase.execSQL(updateQuery, new Object[]{String.valueOf(videoDetail), String.valueOf(user_id)});
        sqLiteDatabase.close();
    }

    public Cursor getRecetWatchedVide(String user_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // When the handle reports itself closed, no query runs and null is returned, just as
            // on the exception path.
            if (sqLiteDatabase.isOpen()) {
                String query = " select * from " + EMTestPrepDataBaseValues.RECENT_WATCHED_VIDEO_TABLE + " where recent_watched_user_id=?";
                cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(user_id)});
            }
        } catch (Exception e) {

        }
        return cursor;
    }

    public long insertPerformanceReport(String data, String user_id, String class_id) {
        // Appends a raw report payload for the user and class. Nothing here removes the previous
        // one; deletePerformanceReport does that for the same pair.
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMTestPrepDataBaseValues.PERFORMANCE_REPORT__DATA, data);
        values.put(EMTestPrepDataBaseValues.PERFORMANCE_REPORT__USER_ID, user_id);
        values.put(EMTestPrepDataBaseValues.PERFORMANCE_REPORT__CLASS_ID, class_id);
        count = sqLiteDatabase.insert(EMTestPrepDataBaseValues.PERFORMANCE_REPORT_TABLE, null, values);
        sqLiteDatabase.close();
        return count;
    }


    public void deletePerformanceReport(String userid, String class_id) {

        sqLiteDatabase = this.getWritableDatabase();
        // Removes the user's report for that class only; reports for the user's other classes
        // stay.
        sqLiteDatabase.delete(PERFORMANCE_REPORT_TABLE, "performance_report__user_id=? and " +
                "performance_report__class_id=?", new String[]{String.valueOf(userid), String.valueOf(class_id)});
        sqLiteDatabase.close();
    }

    public Cursor getPerformanceReport(String user_id, String class_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Placeholders are user then class, in the same order as the bound arguments below.
            String query = "select * from " + EMTestPrepDataBaseValues.PERFORMANCE_REPORT_TABLE + " where " +
                    "performance_report__user_id=? and " +
                    "performance_report__class_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(class_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public long insertRecentTakenTest(String data, String user_id) {
        // Appends a row for the user. update_RecentTakenTest rewrites it in place, and
        // deleteRecentTakenTest drops every row of the user.
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMTestPrepDataBaseValues.RECENT_TAKEN_TEST__DATA, data);
        values.put(EMTestPrepDataBaseValues.RECENT_TAKEN_TEST__USER_ID, user_id);
        count = sqLiteDatabase.insert(EMTestPrepDataBaseValues.RECENT_TAKEN_TEST_TABLE, null, values);
        sqLiteDatabase.close();
        return count;
    }

    //Update
    public void update_RecentTakenTest(String user_id, String videoDetail) {
        sqLiteDatabase = this.getWritableDatabase();
        // videoDetail fills the SET placeholder and user_id the WHERE one. Every row of the user
        // gets the same payload, and with no stored row nothing changes.
        String updateQuery = "UPDATE " + EMTestPrepDataBaseValues.RECENT_TAKEN_TEST_TABLE + " SET "
                + "recent_taken_test__data = ?" + " WHERE "
                + "recent_taken_test__user_id = ?";
        sqLiteDatabase.execSQL(updateQuery, new Object[]{String.valueOf(videoDetail), String.valueOf(user_id)});
        sqLiteDatabase.close();
    }


    public void deleteRecentTakenTest(String userid) {

        sqLiteDatabase = this.getWritableDatabase();
        // Clears all recent-test rows of the user in one call.
        sqLiteDatabase.delete(RECENT_TAKEN_TEST_TABLE, "recent_taken_test__user_id=?", new String[]{String.valueOf(userid)});
        sqLiteDatabase.close();
    }

    public Cursor getRecentTakenTest(String userID) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String query = " select * from " + EMTestPrepDataBaseValues.RECENT_TAKEN_TEST_TABLE + " where recent_taken_test__user_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(userID)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public long Insert_Boarddata(Model_FetchBoardData model) {
        // Stores a board's title and id. The board id goes into its own column, so the returned
        // value is the SQLite row id, not the board id.
        long id = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BOARD_TITTLE, model.getTitle());
        values.put(BOARD_ID, model.getId());
        id = sqLiteDatabase.insert(BOARD_TABLE, null, values);
        sqLiteDatabase.close();
        return id;
    }

    public void delete_BOARD_data() {
        sqLiteDatabase = this.getWritableDatabase();
        // Empties the board table. Inserting a fresh list afterwards with Insert_Boarddata
        // replaces the stored boards.
        sqLiteDatabase.execSQL("delete from " + BOARD_TABLE);
        sqLiteDatabase.close();
    }

    public boolean isFieldExist(String field_name, String field1) {
        boolean check_column = false;
        sqLiteDatabase = this.getWritableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("PRAGMA table_info(" + CLASS_TABLE + ")", null);
        cursor.moveToFirst();
        do {
            String name = cursor.getString(1);
            if (name.equals(field_name) || name.equals(field1)) {
                check_column = true;
            }
        }
        while (cursor.moveToNext());
        cursor.close();

        return check_column;
    }


    /**
     * Adds two TEXT columns to the class table, then returns a fresh table_info cursor so the
     * caller can confirm them. ALTER TABLE ADD COLUMN throws when the column already exists, and
     * isFieldExist can check that beforehand. If key1 is added and key2 then fails, key1 stays in
     * the table.
     */
    public Cursor addColumn(String key1, String key2) {
        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("ALTER TABLE " + CLASS_TABLE + " ADD COLUMN " + key1 + " TEXT");
        sqLiteDatabase.execSQL("ALTER TABLE " + CLASS_TABLE + " ADD COLUMN " + key2 + " TEXT");
        return sqLiteDatabase.rawQuery("PRAGMA table_info(" + CLASS_TABLE + ")", null);
    }

    public long Insert_Classdata(Model_classData model_classData) {
        // Copies rack id, rack name, rack type id, enable flag and id. getClassName and
        // getClassList find the row by id, while get_class_name_pos finds it by rack id.
        long id = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CLASS_RACKIDd, model_classData.getRack_id());
        values.put(CLASS_RACKNAME, model_classData.getRack_name());
        values.put(CLASS_RACKTYPEID, model_classData.getRack_type_id());
        values.put(CLASS_ENABLE, model_classData.getEnable());
        values.put(ID, model_classData.getId());
        id = sqLiteDatabase.insert(CLASS_TABLE, null, values);
        sqLiteDatabase.close();
        return id;
    }

    public int delete_class_data(String Id) {
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        // Returns the number of rows removed, so 0 means no class had that id.
        count = sqLiteDatabase.delete(CLASS_TABLE, "id=?", new String[]{String.valueOf(Id)});
        sqLiteDatabase.close();
        return count;
    }

    public Cursor getClassName(String id) {
        String query = "";
        sqLiteDatabase = this.getReadableDatabase();
        // Unlike most readers here, this has no try block. A failure to open the database or run
        // the query reaches the caller as an exception instead of a null cursor.
        query = " select * from " + CLASS_TABLE + " where id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(id)});

    }


    public long insertStreamData(String data, String class_id) {
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Keeps the stream list of a class as one raw string. Repeated inserts for the same class
        // add rows unless deleteStreamData runs first.
        values.put(STREAM_DATA, data);
        values.put(STREAM_CLASS_ID, class_id);
        count = sqLiteDatabase.insert(STREAM_TABLE, null, values);
        sqLiteDatabase.close();
        return count;
    }

    public void deleteStreamData(String class_id) {
        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(STREAM_TABLE, "stream_class_id=?", new String[]{String.valueOf(class_id)});
        sqLiteDatabase.close();
    }

    public Cursor getStreamData(String class_id) {

        sqLiteDatabase = this.getReadableDatabase();
        // No try block here either; failures propagate to the caller.
        String query = " select * from " + STREAM_TABLE + " where stream_class_id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(class_id)});

    }


    public Cursor getBOARDData() {
        sqLiteDatabase = this.getReadableDatabase();
        // Returns every stored board, with no filter.
        String query = "select * from " + BOARD_TABLE;
        return sqLiteDatabase.rawQuery(query, null);
    }

    public Cursor getClassList(String rack_id) {
        sqLiteDatabase = this.getReadableDatabase();
        // The rack_id argument is matched against the id column, the same lookup getClassName
        // performs. get_class_name_pos is the reader that filters on class_rack_id.
        String query = " select * from " + CLASS_TABLE + " where id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(rack_id)});

    }


    // Get class name from Database
    public Cursor get_class_name_pos(String class_id, Context context) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Filters on class_rack_id, the rack id that Insert_Classdata stores.
            String query = " select * from " + CLASS_TABLE + " where class_rack_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(class_id)});
        } catch (Exception e) {

        }

        return cursor;
    }

    // Get subject purchase status Database
    public Cursor get_purchase_status(String subject_id, Context context) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Returns the full subject rows for the id, across classes. The purchase status is
            // their is_purchase column, which update_SubjectPurchaseStatus sets.
            String query = " select * from " + SUBJECT_TABLE + " where subject_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(subject_id)});
        } catch (Exception e) {
        }

        return cursor;
    }

    /*
     * Insert data into chapter table
     * */
    public long insertChapterData(ModelChapterList model) {
        // Topics are written first, through insertTopicData on the handle opened just above, and
        // then the chapter row. The handle is closed only after both, because insertTopicData
        // opens nothing itself. The returned value is the chapter's row id, not a topic's.
        long _count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CHAPTER_ID, model.getChapterId());
        values.put(CHAPTER_NAME, model.getChapterTitle());
        values.put(CHAPTER_ENABLE, model.getEnable());
        values.put(CHAPTER_PROGRESS_PRACTISE, model.getPractise_progress());
        values.put(CHAPTER_PROGRESS_LEARN, model.getLearn_progress());
        values.put(CHAPTER_PROGRESS_TEST, model.getTest_progress());

        values.put(CHAPTER_PARAENT_ID, model.getParent_id());
        values.put(CHAPTER_IS_TOPIC_EXIT, model.getIs_topic_exist());
        values.put(CHAPTER_LPT_STATUS, model.getLpt_status());
        values.put(CHAPTER_IS_PURCHASE, model.getIs_purchase());
        values.put(CHAPTER_PRICE_JSON, model.getPrice_json());

        // A null or empty topic list skips the topic insert; the chapter row is still written.
        if (model.getList_topic() != null && model.getList_topic().size() > 0) {
            insertTopicData(model.getList_topic());
        }

        _count = sqLiteDatabase.insert(CHAPTER_TABLE, null, values);
        sqLiteDatabase.close();
        return _count;
    }

    /*
     * Delete data from chapter tables
     * */
    public void deleteChapterTable(String subjectID) {

        sqLiteDatabase = this.getWritableDatabase();
        // Removes chapters whose parent id equals the subject id passed in. Topics of those
        // chapters remain until deleteTopicTable is called for each chapter id.
        sqLiteDatabase.delete(CHAPTER_TABLE, "chapter_parent_id=?", new String[]{String.valueOf(subjectID)});
        sqLiteDatabase.close();
    }

    public Cursor getChapterData(String subject_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String query = "select * from " + CHAPTER_TABLE + " where chapter_parent_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(subject_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public Cursor getChapterDataFirstRow(String subject_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Uses the same filter as getChapterData but keeps at most one row. With no ORDER BY,
            // SQLite picks which matching chapter that is.
            String query = "select * from " + CHAPTER_TABLE + " where chapter_parent_id=?" + "  limit 1";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(subject_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public Cursor getChapterLPTStatus(String chapter_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Returns the whole chapter row. The LPT status written at insert time and the
            // purchase flag are both columns of it.
            String query = "select * from " + CHAPTER_TABLE + " where chapter_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(chapter_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public void update_ChapterLptStatus(String chapter_id, String status) {
        sqLiteDatabase = this.getWritableDatabase();
        // The status is written to chapter_is_purchase for that one chapter id. The LPT status
        // column filled by insertChapterData is left as it was.
        String updateQuery = "UPDATE " + CHAPTER_TABLE + " SET "
                + "chapter_is_purchase = ?" + " WHERE "
                + "chapter_id = ?";
        sqLiteDatabase.execSQL(updateQuery, new Object[]{String.valueOf(status), String.valueOf(chapter_id)});
        sqLiteDatabase.close();
    }


    public void update_FullChapterLptStatus(String subject_id, String purchase_status) {
        try {
            sqLiteDatabase = this.getWritableDatabase();
            // Applies one purchase value to every chapter of a subject in a single statement. A
            // failure is caught, so the caller gets neither a change nor an error.
            String updateQuery = "UPDATE " + CHAPTER_TABLE + " SET "
                    + "chapter_is_purchase = ?" + " WHERE "
                    + "chapter_parent_id = ?";
            sqLiteDatabase.execSQL(updateQuery, new Object[]{String.valueOf(purchase_status), String.valueOf(subject_id)});
            sqLiteDatabase.close();
        } catch (Exception e) {

        }
    }

    public void update_SubjectPurchaseStatus(String subject_id, String status) {

        try {
            sqLiteDatabase = this.getWritableDatabase();
            // Changes is_purchase on every row with this subject id, whichever class it belongs
            // to. Chapter rows are updated separately, by update_FullChapterLptStatus with the
            // same subject id.
            String updateQuery = "UPDATE " + SUBJECT_TABLE + " SET "
                    + "is_purchase = ?" + " WHERE "
                    + "subject_id = ?";
            sqLiteDatabase.execSQL(updateQuery, new Object[]{String.valueOf(status), String.valueOf(subject_id)});
            sqLiteDatabase.close();
        } catch (Exception e) {

        }
    }

    public void update_AllSubjectPurchaseStatus(String class_id, String status) {
        try {
            sqLiteDatabase = this.getWritableDatabase();
            // Sets one purchase value for every subject of the class in a single statement.
            // Exceptions are caught and dropped.
            String updateQuery = "UPDATE " + SUBJECT_TABLE + " SET "
                    + "is_purchase = ?" + " WHERE "
                    + "class_id = ?";
            sqLiteDatabase.execSQL(updateQuery, new Object[]{String.valueOf(status), String.valueOf(class_id)});
            sqLiteDatabase.close();

        } catch (Exception e) {

        }
    }

    public long insertTopicData(ArrayList<Model_Topic> list) {
        long _count = 0;
        // Writes through the shared field without opening or closing it, so an open writable
        // handle must already be in the field, as insertChapterData arranges. Returns the row id
        // of the last topic inserted, or 0 when the list is empty and the loop never runs.
        for (int i = 0; i < list.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(EMTestPrepDataBaseValues.TPOIC_NAME, list.get(i).getTopic_name());
            values.put(EMTestPrepDataBaseValues.TPOIC_ID, list.get(i).getTopic_id());
            values.put(EMTestPrepDataBaseValues.TOPIC_CHAPTER_ID, list.get(i).getTopic_chapter_id());
            values.put(EMTestPrepDataBaseValues.TOPIC_LPT_STATUS, list.get(i).getLpt_status());
            values.put(EMTestPrepDataBaseValues.TOPIC_PURCHASE_STATUS, list.get(i).getIs_purchase());
            values.put(EMTestPrepDataBaseValues.TOPIC_ENABLE, list.get(i).getEnable());
            _count = sqLiteDatabase.insert(TPOIC_TABLE_NAME, null, values);
        }
        return _count;
    }

    public void deleteTopicTable(String chapterID) {
        sqLiteDatabase = this.getWritableDatabase();
        // Removes the topics of one chapter, matched on topic_chapter_id.
        sqLiteDatabase.delete(TPOIC_TABLE_NAME, "topic_chapter_id=?", new String[]{String.valueOf(chapterID)});
        sqLiteDatabase.close();
    }

    public Cursor getTopicrData(String chapter_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Topics come back for the chapter id that insertTopicData copied from each topic's
            // own chapter id.
            String query = "select * from " + TPOIC_TABLE_NAME + " where topic_chapter_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(chapter_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public long insertUsesClassHistory(Model_UsesClass model) {
        // Stores one usage row per call. IsExitUsese_Class_History can first check whether the
        // user already has a row for the class, since this insert does not.
        long _count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(USESCLASS_BOARD_ID, model.getBoard_id());
        values.put(USESCLASS_CLASS_ID, model.getClass_id());
        values.put(USESCLASS_CONSUME_VALUE, model.getUsage());
        values.put(USESCLASS_USER_IDE, model.getUser_id());
        values.put(USESCLASS_STREAM, model.getGroup_strem());
        _count = sqLiteDatabase.insert(USESCLASS_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return _count;
    }

    public void deleteUsese_Class_History(String user_id) {
        sqLiteDatabase = this.getWritableDatabase();
        // Removes all usage history of the user, across classes and boards.
        sqLiteDatabase.delete(USESCLASS_TABLE_NAME, "useses_user_id=?", new String[]{String.valueOf(user_id)});

        sqLiteDatabase.close();
    }


    public Cursor getUsese_Class_History(String user_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String query = "select * from " + USESCLASS_TABLE_NAME + " where useses_user_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(user_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public Cursor IsExitUsese_Class_History(String user_id, String class_id) {
        Cursor cursor = null;
        // Returns the matching rows, not a boolean; existence is read with getCount() or
        // moveToFirst(). Placeholders are class then user, and with no try block any error
        // propagates.
        sqLiteDatabase = this.getReadableDatabase();
        String query = "select * from " + USESCLASS_TABLE_NAME + " where " +
                "useses_class_id=?" +
                " and useses_user_id=?";
        cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(class_id), String.valueOf(user_id)});
        return cursor;
    }

    public long insertStudy_Progress_REport(Model_StudyProgress model) {
        // Copies one subject's study totals for a user and class: total videos and total watched
        // videos, plus name and icon.
        long _count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(STUDY_PROGRESS_SUBJECT_ID, model.getSubject_id());
        values.put(STUDY_PROGRESS_SUBJECT_NAME, model.getSubject_name());
        values.put(STUDY_PROGRESS_SUBJECT_ICON, model.getSubject_icon());
        values.put(EMTestPrepDataBaseValues.STUDY_PROGRESS_TOTAL_VIDEO, model.getTotal_video());
        values.put(EMTestPrepDataBaseValues.STUDY_PROGRESS_USER_ID, model.getUser_id());
        values.put(EMTestPrepDataBaseValues.STUDY_PROGRESS_CLASS_ID, model.getClass_id());
        values.put(EMTestPrepDataBaseValues.STUDY_PROGRESS_TOTAL_WATCHED_VIDEO, model.getTotal_watched_video());
        _count = sqLiteDatabase.insert(STUDY_PROGRESS_TABLE, null, values);
        sqLiteDatabase.close();
        return _count;
    }

    public void deleteStudy_Progress_REport(String user_id, String classId) {
        sqLiteDatabase = this.getWritableDatabase();
        // Scoped to one user and one class. deleteStudy_Progress_REport_by_user_id below clears
        // every class of the user.
        sqLiteDatabase.delete(EMTestPrepDataBaseValues.STUDY_PROGRESS_TABLE, "study_progress_user_id=? and study_progress__class_id=?", new String[]{String.valueOf(user_id), String.valueOf(classId)});
        sqLiteDatabase.close();
    }

    public void deleteStudy_Progress_REport_by_user_id(String userID) {
        sqLiteDatabase = this.getWritableDatabase();
        // Clears the user's progress rows for all classes at once.
        sqLiteDatabase.delete(EMTestPrepDataBaseValues.STUDY_PROGRESS_TABLE, "study_progress_user_id=?", new String[]{String.valueOf(userID)});
        sqLiteDatabase.close();
    }

    public Cursor getStudy_Progress_REport(String user_id, String class_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Placeholders are user then class, matching the argument order below.
            String query = "select * from " + STUDY_PROGRESS_TABLE + " where " +
                    "study_progress_user_id=? and " +
                    "study_progress__class_id=?";

            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(class_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public long Insert_MyPackage_validity_based_data(Model_MySubscription model) {
        // The subscription id fills both the table's id column and the order-id column. The
        // package name fills both the subject-name and package-name columns, while the model's
        // subject names go to the subject-list column. Rows are read back filtered by subscription
        // type and user.
        long id = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MY_PACKAGES_VALIDITY_BASED_TABLE_ID, model.getSubscription_id());
        values.put(MY_PACKAGES_VALIDITY_SUBJECT_NAME, model.getPackage_name());
        values.put(MY_PACKAGES_VALIDITY_IN_DAYS, model.getTotal_validity_date());
        values.put(MY_PACKAGES_VALIDITY_ORDER_ID, model.getSubscription_id());
        values.put(MY_PACKAGES_VALIDITY_VALID_TILL, model.getValid_till());
        values.put(MY_PACKAGES_VALIDITY_PACKAGE_LOGO, model.getPackage_image());
        values.put(MY_PACKAGES_VALIDITY_SYSCRIPTION_TYPE, model.getSubscription_type());
        values.put(MY_PACKAGES_VALIDITY_BASED_PACKAGE_NAME, model.getPackage_name());
        values.put(MY_PACKAGES_VALIDITY_BASED_PACKAGE_PRICE, model.getPackage_price());
        values.put(MY_PACKAGES_VALIDITY_BASED_PAID_AMOUNT, model.getPaid_amnount());
        values.put(MY_PACKAGES_VALIDITY_BASED_INVOICE, model.getInvoice());
        values.put(MY_PACKAGES_VALIDITY_BASED_PACKAGE_VALIDITY, model.getPackage_validity());
        values.put(MY_PACKAGES_ORDER_DATE, model.getOrder_date());
        values.put(MY_PACKAGES_PAYMENT_MODE, model.getPayment_mode());
        values.put(MY_PACKAGES_REFERENCE_NUMBER, model.getReference_number());
        values.put(MY_PACKAGES_SUBJECT_LIST, model.getSubject_name());
        values.put(MY_PACKAGES_STATUS, model.getStatus());
        values.put(MY_PACKAGES_USER_ID, model.getUser_id());

        id = sqLiteDatabase.insert(MY_PACKAGES_VALIDITY_BASED_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return id;
    }

    public void deleteMyPackage_validity_based_data(String userid) {

        sqLiteDatabase = this.getWritableDatabase();
        // Removes every package row of the user, whatever its subscription type.
        sqLiteDatabase.delete(MY_PACKAGES_VALIDITY_BASED_TABLE_NAME, "my_package_user_id=?", new String[]{String.valueOf(userid)});
        sqLiteDatabase.close();
        sqLiteDatabase.close();
    }


    public Cursor getMyPackage_validity_based_data(String subscription_type, String userId) {

        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Both filters must match: the subscription type as stored and the user id.
            String query = "select * from " + MY_PACKAGES_VALIDITY_BASED_TABLE_NAME + " where my_packages_validity_subscription_type=? and my_package_user_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(subscription_type), String.valueOf(userId)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public long insertMWV(ModelMost_WatchedVideos model, String class_id) {
        // The class column is filled from the model's own getClass_id. That stored value is what
        // deleteMWV and getMWVData match on.
        long countstatus = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(WATCHED_URL, model.getUrl());
        values.put(WATCHED_ICON_PATH, model.getIcon_path());
        values.put(WATCHED_SUBJECT_NAME, model.getSubject_name());
        values.put(WATCHED_CHAPTER_NAME, model.getChapter_name());
        values.put(WATCHED_SUBJECT_ID, model.getSubject_id());
        values.put(WATCHED_CHAPTER_ID, model.getChapter_id());
        values.put(WATCHED_CLASS_ID, model.getClass_id());
        values.put(WATCHED_SERVICE_ID, model.getService_id());
        values.put(WATCHED_CONTENT_ID, model.getContent_id());
        values.put(WATCHED_LPT_STATUS, model.getLpt_status());
        values.put(WATCHED_VIDEO_COUNT, model.getVideoCount());
        countstatus = sqLiteDatabase.insert(MOST_WATCHED_VIDEO_TABLE, null, values);
        sqLiteDatabase.close();
        return countstatus;
    }

    public void deleteMWV(String class_id) {
        sqLiteDatabase = this.getWritableDatabase();
        // Removes the most-watched rows whose stored class id equals the argument.
        sqLiteDatabase.delete(MOST_WATCHED_VIDEO_TABLE, "watched_class_id=?", new String[]{String.valueOf(class_id)});
        sqLiteDatabase.close();
    }

    public Cursor getMWVData(String class_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String query = " select * from " + MOST_WATCHED_VIDEO_TABLE + " where watched_class_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(class_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public long Insert_UserSubscriptionData(Model_UserSubscription model) {
        // Stores board, class and the model's subject-ids value. IsSubjectSubscribed compares
        // usersubscription_subject_id to a single id with '=', so a row counts only when that
        // column equals the id exactly.
        long count = 0;
        sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(USERSUBSCRIPTION_BOARDID, model.getBoard_id());
        values.put(USERSUBSCRIPTION_CLASSID, model.getClass_id());
        values.put(USERSUBSCRIPTION_SUBJECTID, model.getSubject_ids());
        count = sqLiteDatabase.insert(USERSUBSCRIPTION_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return count;
    }


    public Cursor IsSubjectSubscribed(String subject_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Returns the matching rows rather than a boolean; a non-empty cursor means a stored
            // row has exactly this subject id.
            String query = " select * from " + USERSUBSCRIPTION_TABLE_NAME + " where usersubscription_subject_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(subject_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public void delete_UserSubscription() {
        // Uses a local handle, so the shared field keeps whatever handle it held before.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + USERSUBSCRIPTION_TABLE_NAME);
        sqLiteDatabase.close();
    }

    public Cursor get_UserSubscriptionData() {
        // Returns every stored subscription row, with no filter.
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String query = "select * from " + USERSUBSCRIPTION_TABLE_NAME;
            cursor = sqLiteDatabase.rawQuery(query, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public long insertBuyPackage(String data, String user_id, String class_id, String dataType) {
        // Stores a raw payload keyed by user, class and data type, so several types can sit side
        // by side for one user and class.
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMTestPrepDataBaseValues.BUY_DATA, data);
        values.put(EMTestPrepDataBaseValues.BUY_CLASS_ID, class_id);
        values.put(EMTestPrepDataBaseValues.BUY_USER_ID, user_id);
        values.put(EMTestPrepDataBaseValues.BUY_DATA_TYPE, dataType);
        count = sqLiteDatabase.insert(BUY_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return count;
    }


    public Cursor deleteRecetBuyPackage(String userID, String classID, String dataType) {
        sqLiteDatabase = this.getWritableDatabase();
        String query = "delete from " + BUY_TABLE_NAME + " where buy_data_type=?" + " and buy_class_id=?" + " and buy_user_id=?";
        // rawQuery only prepares this DELETE; the moveToFirst below steps it and removes the rows.
        // Bound values follow the placeholders: type, class, user.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(dataType), String.valueOf(classID), String.valueOf(userID)});
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor getBuyPackage(String userID, String classID, String dataType) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Same three-key filter, with the same binding order, as deleteRecetBuyPackage.
            String query = "select * from " + BUY_TABLE_NAME + " where buy_data_type=?" + " and buy_class_id=?" + " and buy_user_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(dataType), String.valueOf(classID), String.valueOf(userID)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public Cursor getProgress_report_data(String userID, String classID) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Returns every graph row of the user for the class; the bound order is user then
            // class.
            String query = "select * from " + PROGRESS_GRAPH_TABLE_NAME + " where progress_graph_user_id=?" + " and progress_graph_class_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(userID), String.valueOf(classID)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public void delete_progress_report_data(String userid, String class_id) {

        sqLiteDatabase = this.getWritableDatabase();
        // Clears the graph rows of one user and class before a fresh set is inserted with
        // Insert_progress_report_data.
        sqLiteDatabase.delete(PROGRESS_GRAPH_TABLE_NAME, "progress_graph_user_id=? and progress_graph_class_id=?", new String[]{String.valueOf(userid), String.valueOf(class_id)});
        sqLiteDatabase.close();
    }

    public long Insert_progress_report_data(Model_ProgressReportGraph model_progressReportGraph) {
        // Writes one row from the graph model, with subject, content, service, colour, average
        // score, usage and aggregate score columns. Rows for a user and class are cleared together
        // by delete_progress_report_data.
        long count = 0;
        sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PROGRESS_GRAPH_USER_ID, model_progressReportGraph.getUser_id());
        values.put(PROGRESS_GRAPH_CLASS_ID, model_progressReportGraph.getClass_id());
        values.put(PROGRESS_GRAPH_SUBJECT_ID, model_progressReportGraph.getSubject_id());
        values.put(PROGRESS_GRAPH_SUBJECT_NAME, model_progressReportGraph.getSubject_name());
        values.put(PROGRESS_GRAPH_CONTENT_ID, model_progressReportGraph.getContent_id());
        values.put(PROGRESS_GRAPH_COLOR, model_progressReportGraph.getColor());
        values.put(PROGRESS_GRAPH_SERVICE_ID, model_progressReportGraph.getService_id());
        values.put(PROGRESS_GRAPH_SERVICE_NAME, model_progressReportGraph.getService_name());
        values.put(PROGRESS_GRAPH_AVERAGE_SCORE, model_progressReportGraph.getAverage_score());
        values.put(PROGRESS_GRAPH_USAGE, model_progressReportGraph.getUsage());
        values.put(PROGRESS_GRAPH_AGGREGATE_SCORE, model_progressReportGraph.getAggregate_score());
        count = sqLiteDatabase.insert(PROGRESS_GRAPH_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return count;
    }

    public long insertDifficutQue1(String difficutQue, String count) {
        // Writes only the question text and a number chosen by the caller. Answer and option
        // columns are not set here, and get_difficult_ques finds the row by that number.
        long countstatus = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DIFFICULT_QUE, difficutQue);
        values.put(DIFFICULT_QUE_NUMBER, count);

        countstatus = sqLiteDatabase.insert(DIFFICULT_QUE_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return countstatus;
    }


    public long insertEasyQue1(String difficutQue, String count) {
        // Same two-column insert into the easy table. The parameter difficutQue holds the question
        // text and count the number.
        long countstatus = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EASY_QUE, difficutQue);
        values.put(EASY_QUE_NUMBER, count);

        countstatus = sqLiteDatabase.insert(EASY_QUE_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return countstatus;
    }


    /**
     * Scans the whole mixed list and keeps only items whose category equals 'Difficult', ignoring
     * case. count numbers the kept items 1, 2, 3… in list order, and get_difficult_ques looks them
     * up by that number. Example: categories [Easy, difficult, Very Difficult, Difficult] give
     * numbers 1 and 2 to the second and fourth items. 'Very Difficult' fails because
     * equalsIgnoreCase compares the whole string.
     */
    @SuppressLint("LongLogTag")
    public long insertDifficutQue(ArrayList<Model_For_Adaptive_Question_Data> list) {
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            Log.e("diff1 ", list.get(i).getDifficulty_category() + " " + list.size());
            if (list.get(i).getDifficulty_category().equalsIgnoreCase("Difficult")) {
                count++;

                ContentValues values = new ContentValues();
                values.put(DIFFICULT_QUE, list.get(i).getQuestion());
                values.put(DIFFICULT_QUE_NUMBER, count);
                values.put(DIFFICULT_ANSWER, list.get(i).getAnswer());
                values.put(DIFFICULT_ANSWER_ID, list.get(i).getAnswerid());
                values.put(DIFFICULT_QUESTION_DIFFICULTY, list.get(i).getDifficulty_category());
                values.put(DIFFICULT_QUESTION_EXPLANATION, list.get(i).getExplanatation());
                values.put(DIFFICULT_QUESTION_MARKS, list.get(i).getQuestionmarks());
                values.put(DIFFICULT_QUESTION_ID, list.get(i).getQuestionid());
                // Each kept item needs at least four options: indexes 0 to 3 fill columns A to D.
                // A shorter option list throws IndexOutOfBoundsException, ending the method after
                // the rows already inserted, since no transaction wraps the loop.
                values.put(DIFFICULT_OPTION_A_LIST_DATA, list.get(i).getList_option_data().get(0).getOptiontext());
                values.put(DIFFICULT_OPTION_B_LIST_DATA, list.get(i).getList_option_data().get(1).getOptiontext());
                values.put(DIFFICULT_OPTION_C_LIST_DATA, list.get(i).getList_option_data().get(2).getOptiontext());
                values.put(DIFFICULT_OPTION_D_LIST_DATA, list.get(i).getList_option_data().get(3).getOptiontext());
                values.put(DIFFICULT_OPTION_ID_A, list.get(i).getList_option_data().get(0).getOptionid());
                values.put(DIFFICULT_OPTION_ID_B, list.get(i).getList_option_data().get(1).getOptionid());
                values.put(DIFFICULT_OPTION_ID_C, list.get(i).getList_option_data().get(2).getOptionid());
                values.put(DIFFICULT_OPTION_ID_D, list.get(i).getList_option_data().get(3).getOptionid());
                values.put(DIFFICULT_ORDER, list.get(i).getOrder());

                // countstatus ends as the row id of the last matching insert, or 0 when no item
                // was 'Difficult'.
                countstatus = sqLiteDatabase.insert(DIFFICULT_QUE_TABLE_NAME, null, values);

                Log.e("diff12 ", list.get(i).getDifficulty_category() + " " + i);

            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }

    @SuppressLint("LongLogTag")
    public long insertDifficutQueGetSetGo(ArrayList<GetSetGoDataModel> list) {
        // Numbers rows the same way as insertDifficutQue, but each item nests its fields.
        // Difficulty and question text come from getData().getQuestiondata(); answer, answer id
        // and order from getRightanswerdata().getRightanswer(); and options from getOptiondata().
        // A null anywhere along these chains throws NullPointerException.
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getData().getQuestiondata().getQues_difficulty().equalsIgnoreCase("Difficult")) {
                count++;

                ContentValues values = new ContentValues();
                values.put(DIFFICULT_QUE, list.get(i).getData().getQuestiondata().getQuestion());
                values.put(DIFFICULT_QUE_NUMBER, count);
                values.put(DIFFICULT_ANSWER, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswer());
                values.put(DIFFICULT_ANSWER_ID, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswerid());
                values.put(DIFFICULT_QUESTION_DIFFICULTY, list.get(i).getData().getQuestiondata().getQues_difficulty());
                values.put(DIFFICULT_QUESTION_EXPLANATION, list.get(i).getData().getQuestiondata().getExplanatation());
                values.put(DIFFICULT_QUESTION_MARKS, list.get(i).getData().getQuestiondata().getQuestionmarks());
                values.put(DIFFICULT_QUESTION_ID, list.get(i).getData().getQuestiondata().getQuestionid());
                values.put(DIFFICULT_OPTION_A_LIST_DATA, list.get(i).getData().getOptiondata().get(0).getOptiontext());
                values.put(DIFFICULT_OPTION_B_LIST_DATA, list.get(i).getData().getOptiondata().get(1).getOptiontext());
                values.put(DIFFICULT_OPTION_C_LIST_DATA, list.get(i).getData().getOptiondata().get(2).getOptiontext());
                values.put(DIFFICULT_OPTION_D_LIST_DATA, list.get(i).getData().getOptiondata().get(3).getOptiontext());
                values.put(DIFFICULT_OPTION_ID_A, list.get(i).getData().getOptiondata().get(0).getOptionid());
                values.put(DIFFICULT_OPTION_ID_B, list.get(i).getData().getOptiondata().get(1).getOptionid());
                values.put(DIFFICULT_OPTION_ID_C, list.get(i).getData().getOptiondata().get(2).getOptionid());
                values.put(DIFFICULT_OPTION_ID_D, list.get(i).getData().getOptiondata().get(3).getOptionid());
                values.put(DIFFICULT_ORDER, list.get(i).getData().getRightanswerdata().getRightanswer().getOrder());

                countstatus = sqLiteDatabase.insert(DIFFICULT_QUE_TABLE_NAME, null, values);
            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }


    public long insertVeryDifficutQue(ArrayList<Model_For_Adaptive_Question_Data> list) {
        // Keeps only 'Very Difficult' items, so numbering here is independent of the 'Difficult'
        // table. Example: a list with two of each category yields numbers 1 and 2 in both tables.
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            Log.e("diff2 ", list.get(i).getDifficulty_category() + " " + list.size());
            if (list.get(i).getDifficulty_category().equalsIgnoreCase("Very Difficult")) {
                count++;


                ContentValues values = new ContentValues();
                values.put(V_DIFFICULT_QUE, list.get(i).getQuestion());
                values.put(V_DIFFICULT_QUE_NUMBER, count);
                values.put(V_DIFFICULT_ANSWER, list.get(i).getAnswer());
                values.put(V_DIFFICULT_ANSWER_ID, list.get(i).getAnswerid());
                values.put(V_DIFFICULT_QUESTION_DIFFICULTY, list.get(i).getDifficulty_category());
                values.put(V_DIFFICULT_QUESTION_EXPLANATION, list.get(i).getExplanatation());
                values.put(V_DIFFICULT_QUESTION_MARKS, list.get(i).getQuestionmarks());
                values.put(V_DIFFICULT_QUESTION_ID, list.get(i).getQuestionid());
                values.put(V_DIFFICULT_OPTION_A_LIST_DATA, list.get(i).getList_option_data().get(0).getOptiontext());
                values.put(V_DIFFICULT_OPTION_B_LIST_DATA, list.get(i).getList_option_data().get(1).getOptiontext());
                values.put(V_DIFFICULT_OPTION_C_LIST_DATA, list.get(i).getList_option_data().get(2).getOptiontext());
                values.put(V_DIFFICULT_OPTION_D_LIST_DATA, list.get(i).getList_option_data().get(3).getOptiontext());
                values.put(V_DIFFICULT_OPTION_ID_A, list.get(i).getList_option_data().get(0).getOptionid());
                values.put(V_DIFFICULT_OPTION_ID_B, list.get(i).getList_option_data().get(1).getOptionid());
                values.put(V_DIFFICULT_OPTION_ID_C, list.get(i).getList_option_data().get(2).getOptionid());
                values.put(V_DIFFICULT_OPTION_ID_D, list.get(i).getList_option_data().get(3).getOptionid());
                values.put(V_DIFFICULT_ORDER, list.get(i).getOrder());
                countstatus = sqLiteDatabase.insert(V_DIFFICULT_QUE_TABLE_NAME, null, values);


            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }

    public long insertVeryDifficutQueGetSetGo(ArrayList<GetSetGoDataModel> list) {
        // Nested-model variant of the very-difficult insert: same category test, numbering and
        // four-option requirement.
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getData().getQuestiondata().getQues_difficulty().equalsIgnoreCase("Very Difficult")) {
                count++;


                ContentValues values = new ContentValues();
                values.put(V_DIFFICULT_QUE, list.get(i).getData().getQuestiondata().getQuestion());
                values.put(V_DIFFICULT_QUE_NUMBER, count);
                values.put(V_DIFFICULT_ANSWER, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswer());
                values.put(V_DIFFICULT_ANSWER_ID, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswerid());
                values.put(V_DIFFICULT_QUESTION_DIFFICULTY, list.get(i).getData().getQuestiondata().getQues_difficulty());
                values.put(V_DIFFICULT_QUESTION_EXPLANATION, list.get(i).getData().getQuestiondata().getExplanatation());
                values.put(V_DIFFICULT_QUESTION_MARKS, list.get(i).getData().getQuestiondata().getQuestionmarks());
                values.put(V_DIFFICULT_QUESTION_ID, list.get(i).getData().getQuestiondata().getQuestionid());
                values.put(V_DIFFICULT_OPTION_A_LIST_DATA, list.get(i).getData().getOptiondata().get(0).getOptiontext());
                values.put(V_DIFFICULT_OPTION_B_LIST_DATA, list.get(i).getData().getOptiondata().get(1).getOptiontext());
                values.put(V_DIFFICULT_OPTION_C_LIST_DATA, list.get(i).getData().getOptiondata().get(2).getOptiontext());
                values.put(V_DIFFICULT_OPTION_D_LIST_DATA, list.get(i).getData().getOptiondata().get(3).getOptiontext());
                values.put(V_DIFFICULT_OPTION_ID_A, list.get(i).getData().getOptiondata().get(0).getOptionid());
                values.put(V_DIFFICULT_OPTION_ID_B, list.get(i).getData().getOptiondata().get(1).getOptionid());
                values.put(V_DIFFICULT_OPTION_ID_C, list.get(i).getData().getOptiondata().get(2).getOptionid());
                values.put(V_DIFFICULT_OPTION_ID_D, list.get(i).getData().getOptiondata().get(3).getOptionid());
                values.put(V_DIFFICULT_ORDER, list.get(i).getData().getRightanswerdata().getRightanswer().getOrder());
                countstatus = sqLiteDatabase.insert(V_DIFFICULT_QUE_TABLE_NAME, null, values);


            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }

    @SuppressLint("LongLogTag")
    public long insertEasyQue(ArrayList<Model_For_Adaptive_Question_Data> list) {
        // Same pattern for 'Easy'. The count restarts at 1 on each call, so inserting a second
        // list without delete_EasyQue first leaves two rows numbered 1, and get_easy_ques("1")
        // returns both.
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            Log.e("diff3 ", list.get(i).getDifficulty_category() + " " + list.size());
            if (list.get(i).getDifficulty_category().equalsIgnoreCase("Easy")) {
                count++;


                ContentValues values = new ContentValues();
                values.put(EASY_QUE, list.get(i).getQuestion());
                values.put(EASY_QUE_NUMBER, count);
                values.put(EASY_ANSWER, list.get(i).getAnswer());
                values.put(EASY_ANSWER_ID, list.get(i).getAnswerid());
                values.put(EASY_QUESTION_DIFFICULTY, list.get(i).getDifficulty_category());
                values.put(EASY_QUESTION_EXPLANATION, list.get(i).getExplanatation());
                values.put(EASY_QUESTION_MARKS, list.get(i).getQuestionmarks());
                values.put(EASY_QUESTION_ID, list.get(i).getQuestionid());
                values.put(EASY_OPTION_A_LIST_DATA, list.get(i).getList_option_data().get(0).getOptiontext());
                values.put(EASY_OPTION_B_LIST_DATA, list.get(i).getList_option_data().get(1).getOptiontext());
                values.put(EASY_OPTION_C_LIST_DATA, list.get(i).getList_option_data().get(2).getOptiontext());
                values.put(EASY_OPTION_D_LIST_DATA, list.get(i).getList_option_data().get(3).getOptiontext());
                values.put(EASY_OPTION_ID_A, list.get(i).getList_option_data().get(0).getOptionid());
                values.put(EASY_OPTION_ID_B, list.get(i).getList_option_data().get(1).getOptionid());
                values.put(EASY_OPTION_ID_C, list.get(i).getList_option_data().get(2).getOptionid());
                values.put(EASY_OPTION_ID_D, list.get(i).getList_option_data().get(3).getOptionid());
                values.put(EASY_ORDER, list.get(i).getOrder());


                countstatus = sqLiteDatabase.insert(EASY_QUE_TABLE_NAME, null, values);
                Log.e("diff12_ee ", list.get(i).getDifficulty_category() + " " + i);

            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }

    @SuppressLint("LongLogTag")
    public long insertEasyQueGetSetGo(ArrayList<GetSetGoDataModel> list) {
        // Nested-model variant for 'Easy'; the answer and order come from the right-answer object
        // rather than the question data.
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getData().getQuestiondata().getQues_difficulty().equalsIgnoreCase("Easy")) {
                count++;


                ContentValues values = new ContentValues();
                values.put(EASY_QUE, list.get(i).getData().getQuestiondata().getQuestion());
                values.put(EASY_QUE_NUMBER, count);
                values.put(EASY_ANSWER, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswer());
                values.put(EASY_ANSWER_ID, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswerid());
                values.put(EASY_QUESTION_DIFFICULTY, list.get(i).getData().getQuestiondata().getQues_difficulty());
                values.put(EASY_QUESTION_EXPLANATION, list.get(i).getData().getQuestiondata().getExplanatation());
                values.put(EASY_QUESTION_MARKS, list.get(i).getData().getQuestiondata().getQuestionmarks());
                values.put(EASY_QUESTION_ID, list.get(i).getData().getQuestiondata().getQuestionid());
                values.put(EASY_OPTION_A_LIST_DATA, list.get(i).getData().getOptiondata().get(0).getOptiontext());
                values.put(EASY_OPTION_B_LIST_DATA, list.get(i).getData().getOptiondata().get(1).getOptiontext());
                values.put(EASY_OPTION_C_LIST_DATA, list.get(i).getData().getOptiondata().get(2).getOptiontext());
                values.put(EASY_OPTION_D_LIST_DATA, list.get(i).getData().getOptiondata().get(3).getOptiontext());
                values.put(EASY_OPTION_ID_A, list.get(i).getData().getOptiondata().get(0).getOptionid());
                values.put(EASY_OPTION_ID_B, list.get(i).getData().getOptiondata().get(1).getOptionid());
                values.put(EASY_OPTION_ID_C, list.get(i).getData().getOptiondata().get(2).getOptionid());
                values.put(EASY_OPTION_ID_D, list.get(i).getData().getOptiondata().get(3).getOptionid());
                values.put(EASY_ORDER, list.get(i).getData().getRightanswerdata().getRightanswer().getOrder());


                countstatus = sqLiteDatabase.insert(EASY_QUE_TABLE_NAME, null, values);
            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }


    @SuppressLint("LongLogTag")
    public long insertVeryEasyQue(ArrayList<Model_For_Adaptive_Question_Data> list) {
        // Same pattern for 'Very Easy', writing to the very-easy table with its own numbering from
        // 1.
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            Log.e("diff4 ", list.get(i).getDifficulty_category() + " " + list.size());
            if (list.get(i).getDifficulty_category().equalsIgnoreCase("Very Easy")) {
                count++;

                ContentValues values = new ContentValues();
                values.put(V_EASY_QUE, list.get(i).getQuestion());
                values.put(V_EASY_QUE_NUMBER, count);
                values.put(V_EASY_ANSWER, list.get(i).getAnswer());
                values.put(V_EASY_ANSWER_ID, list.get(i).getAnswerid());
                values.put(V_EASY_QUESTION_DIFFICULTY, list.get(i).getDifficulty_category());
                values.put(V_EASY_QUESTION_EXPLANATION, list.get(i).getExplanatation());
                values.put(V_EASY_QUESTION_MARKS, list.get(i).getQuestionmarks());
                values.put(V_EASY_QUESTION_ID, list.get(i).getQuestionid());
                values.put(V_EASY_OPTION_A_LIST_DATA, list.get(i).getList_option_data().get(0).getOptiontext());
                values.put(V_EASY_OPTION_B_LIST_DATA, list.get(i).getList_option_data().get(1).getOptiontext());
                values.put(V_EASY_OPTION_C_LIST_DATA, list.get(i).getList_option_data().get(2).getOptiontext());
                values.put(V_EASY_OPTION_D_LIST_DATA, list.get(i).getList_option_data().get(3).getOptiontext());
                values.put(V_EASY_OPTION_ID_A, list.get(i).getList_option_data().get(0).getOptionid());
                values.put(V_EASY_OPTION_ID_B, list.get(i).getList_option_data().get(1).getOptionid());
                values.put(V_EASY_OPTION_ID_C, list.get(i).getList_option_data().get(2).getOptionid());
                values.put(V_EASY_OPTION_ID_D, list.get(i).getList_option_data().get(3).getOptionid());
                values.put(V_EASY_ORDER, list.get(i).getOrder());


                countstatus = sqLiteDatabase.insert(V_EASY_QUE_TABLE_NAME, null, values);
                Log.e("diff12_vee ", list.get(i).getDifficulty_category() + " " + i);

            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }

    @SuppressLint("LongLogTag")
    public long insertVeryEasyQueGetSetGo(ArrayList<GetSetGoDataModel> list) {
        // Nested-model variant for 'Very Easy'; returns the last row id written, or 0 when nothing
        // matched.
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getData().getQuestiondata().getQues_difficulty().equalsIgnoreCase("Very Easy")) {
                count++;

                ContentValues values = new ContentValues();
                values.put(V_EASY_QUE, list.get(i).getData().getQuestiondata().getQuestion());
                values.put(V_EASY_QUE_NUMBER, count);
                values.put(V_EASY_ANSWER, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswer());
                values.put(V_EASY_ANSWER_ID, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswerid());
                values.put(V_EASY_QUESTION_DIFFICULTY, list.get(i).getData().getQuestiondata().getQues_difficulty());
                values.put(V_EASY_QUESTION_EXPLANATION, list.get(i).getData().getQuestiondata().getExplanatation());
                values.put(V_EASY_QUESTION_MARKS, list.get(i).getData().getQuestiondata().getQuestionmarks());
                values.put(V_EASY_QUESTION_ID, list.get(i).getData().getQuestiondata().getQuestionid());
                values.put(V_EASY_OPTION_A_LIST_DATA, list.get(i).getData().getOptiondata().get(0).getOptiontext());
                values.put(V_EASY_OPTION_B_LIST_DATA, list.get(i).getData().getOptiondata().get(1).getOptiontext());
                values.put(V_EASY_OPTION_C_LIST_DATA, list.get(i).getData().getOptiondata().get(2).getOptiontext());
                values.put(V_EASY_OPTION_D_LIST_DATA, list.get(i).getData().getOptiondata().get(3).getOptiontext());
                values.put(V_EASY_OPTION_ID_A, list.get(i).getData().getOptiondata().get(0).getOptionid());
                values.put(V_EASY_OPTION_ID_B, list.get(i).getData().getOptiondata().get(1).getOptionid());
                values.put(V_EASY_OPTION_ID_C, list.get(i).getData().getOptiondata().get(2).getOptionid());
                values.put(V_EASY_OPTION_ID_D, list.get(i).getData().getOptiondata().get(3).getOptionid());
                values.put(V_EASY_ORDER, list.get(i).getData().getRightanswerdata().getRightanswer().getOrder());


                countstatus = sqLiteDatabase.insert(V_EASY_QUE_TABLE_NAME, null, values);
            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }


    public void delete_DifficutQue() {
        // Clears the whole table. Run before a new list is inserted, it keeps question numbers
        // unique, since each insert call restarts numbering at 1.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + DIFFICULT_QUE_TABLE_NAME);
        sqLiteDatabase.close();
    }

    public void delete_Very_DifficutQue() {
        // Clears the very-difficult table the same way, with a local handle.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + V_DIFFICULT_QUE_TABLE_NAME);
        sqLiteDatabase.close();
    }

    public void delete_EasyQue() {
        // Clears the easy table; the shared field is left untouched.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + EASY_QUE_TABLE_NAME);
        sqLiteDatabase.close();
    }

    public void delete_Very_EasyQue() {
        // Clears the very-easy table; the shared field is left untouched.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + V_EASY_QUE_TABLE_NAME);
        sqLiteDatabase.close();
    }


    public Cursor get_difficult_ques(String queNumber) {

        sqLiteDatabase = this.getReadableDatabase();
        // queNumber is the count assigned at insert time, so "1" returns the first 'Difficult'
        // item of the last inserted list. Numbering starts at 1, so "0" matches no row.
        String query = "select * from " + DIFFICULT_QUE_TABLE_NAME + " where difficult_que_number=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(queNumber)});

    }

    public Cursor get_very_difficult_ques(String queNumber) {

        sqLiteDatabase = this.getReadableDatabase();
        // Same numbered lookup in the very-difficult table.
        String query = "select * from " + V_DIFFICULT_QUE_TABLE_NAME + " where v_difficult_que_number=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(queNumber)});

    }

    public Cursor get_easy_ques(String queNumber) {

        sqLiteDatabase = this.getReadableDatabase();
        // Same numbered lookup in the easy table.
        String query = "select * from " + EASY_QUE_TABLE_NAME + " where easy_que_number=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(queNumber)});

    }

    public Cursor get_very_easy_ques(String queNumber) {

        sqLiteDatabase = this.getReadableDatabase();
        // Same numbered lookup in the very-easy table.
        String query = "select * from " + V_EASY_QUE_TABLE_NAME + " where v_easy_que_number=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(queNumber)});

    }

    public Cursor get_difficult_ques1() {

        sqLiteDatabase = this.getReadableDatabase();
        // Returns all rows with no filter. When the table was cleared before the last insert,
        // getCount() equals the highest number get_difficult_ques can find.
        String query = "select * from " + DIFFICULT_QUE_TABLE_NAME;
        return sqLiteDatabase.rawQuery(query, null);

    }

    public Cursor get_very_difficult_ques1() {

        sqLiteDatabase = this.getReadableDatabase();
        // Unfiltered read of the very-difficult table.
        String query = "select * from " + V_DIFFICULT_QUE_TABLE_NAME;
        return sqLiteDatabase.rawQuery(query, null);

    }

    public Cursor get_easy_ques1() {
        // Unfiltered read of the easy table.
        sqLiteDatabase = this.getReadableDatabase();
        String query = "select * from " + EASY_QUE_TABLE_NAME;
        return sqLiteDatabase.rawQuery(query, null);
    }

    public Cursor get_very_easy_ques1() {
        // Unfiltered read of the very-easy table.
        sqLiteDatabase = this.getReadableDatabase();
        String query = "select * from " + V_EASY_QUE_TABLE_NAME;
        return sqLiteDatabase.rawQuery(query, null);
    }


    @SuppressLint("LongLogTag")
    public long insert_Unattempted_Que(ArrayList<Model_For_Adaptive_Question_Data> list) {
        // Uses the same category field as the difficulty inserts but keeps items marked
        // 'Unattempted'. They are numbered from 1 and read back by get_unattempted_ques, and here
        // the log line after each insert prints the row id.
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            Log.e("diff5 ", list.get(i).getDifficulty_category() + " " + list.size());
            if (list.get(i).getDifficulty_category().equalsIgnoreCase("Unattempted")) {
                count++;

                ContentValues values = new ContentValues();
                values.put(UNATTEMPT_QUE, list.get(i).getQuestion());
                values.put(UNATTEMPT_QUE_NUMBER, count);
                values.put(UNATTEMPT_ANSWER, list.get(i).getAnswer());
                values.put(UNATTEMPT_ANSWER_ID, list.get(i).getAnswerid());
                values.put(UNATTEMPT_QUESTION_DIFFICULTY, list.get(i).getDifficulty_category());
                values.put(UNATTEMPT_QUESTION_EXPLANATION, list.get(i).getExplanatation());
                values.put(UNATTEMPT_QUESTION_MARKS, list.get(i).getQuestionmarks());
                values.put(UNATTEMPT_QUESTION_ID, list.get(i).getQuestionid());
                values.put(UNATTEMPT_OPTION_A_LIST_DATA, list.get(i).getList_option_data().get(0).getOptiontext());
                values.put(UNATTEMPT_OPTION_B_LIST_DATA, list.get(i).getList_option_data().get(1).getOptiontext());
                values.put(UNATTEMPT_OPTION_C_LIST_DATA, list.get(i).getList_option_data().get(2).getOptiontext());
                values.put(UNATTEMPT_OPTION_D_LIST_DATA, list.get(i).getList_option_data().get(3).getOptiontext());
                values.put(UNATTEMPT_OPTION_ID_A, list.get(i).getList_option_data().get(0).getOptionid());
                values.put(UNATTEMPT_OPTION_ID_B, list.get(i).getList_option_data().get(1).getOptionid());
                values.put(UNATTEMPT_OPTION_ID_C, list.get(i).getList_option_data().get(2).getOptionid());
                values.put(UNATTEMPT_OPTION_ID_D, list.get(i).getList_option_data().get(3).getOptionid());
                values.put(UNATTEMPT_ORDER, list.get(i).getOrder());

                countstatus = sqLiteDatabase.insert(UNATTEMPT_QUE_TABLE_NAME, null, values);
                Log.e("diff12_vee ", list.get(i).getDifficulty_category() + " " + countstatus);

            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }

    @SuppressLint("LongLogTag")
    public long insert_Unattempted_QueGetSetGo(ArrayList<GetSetGoDataModel> list) {
        // Nested-model variant for 'Unattempted'; unlike the other nested variants, it also logs
        // each item's difficulty.
        long countstatus = 0;
        int count = 0;
        sqLiteDatabase = this.getWritableDatabase();

        for (int i = 0; i < list.size(); i++) {
            Log.e("diff5 ", list.get(i).getData().getQuestiondata().getQues_difficulty() + " " + list.size());
            if (list.get(i).getData().getQuestiondata().getQues_difficulty().equalsIgnoreCase("Unattempted")) {
                count++;

                ContentValues values = new ContentValues();
                values.put(UNATTEMPT_QUE, list.get(i).getData().getQuestiondata().getQuestion());
                values.put(UNATTEMPT_QUE_NUMBER, count);
                values.put(UNATTEMPT_ANSWER, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswer());
                values.put(UNATTEMPT_ANSWER_ID, list.get(i).getData().getRightanswerdata().getRightanswer().getAnswerid());
                values.put(UNATTEMPT_QUESTION_DIFFICULTY, list.get(i).getData().getQuestiondata().getQues_difficulty());
                values.put(UNATTEMPT_QUESTION_EXPLANATION, list.get(i).getData().getQuestiondata().getExplanatation());
                values.put(UNATTEMPT_QUESTION_MARKS, list.get(i).getData().getQuestiondata().getQuestionmarks());
                values.put(UNATTEMPT_QUESTION_ID, list.get(i).getData().getQuestiondata().getQuestionid());
                values.put(UNATTEMPT_OPTION_A_LIST_DATA, list.get(i).getData().getOptiondata().get(0).getOptiontext());
                values.put(UNATTEMPT_OPTION_B_LIST_DATA, list.get(i).getData().getOptiondata().get(1).getOptiontext());
                values.put(UNATTEMPT_OPTION_C_LIST_DATA, list.get(i).getData().getOptiondata().get(2).getOptiontext());
                values.put(UNATTEMPT_OPTION_D_LIST_DATA, list.get(i).getData().getOptiondata().get(3).getOptiontext());
                values.put(UNATTEMPT_OPTION_ID_A, list.get(i).getData().getOptiondata().get(0).getOptionid());
                values.put(UNATTEMPT_OPTION_ID_B, list.get(i).getData().getOptiondata().get(1).getOptionid());
                values.put(UNATTEMPT_OPTION_ID_C, list.get(i).getData().getOptiondata().get(2).getOptionid());
                values.put(UNATTEMPT_OPTION_ID_D, list.get(i).getData().getOptiondata().get(3).getOptionid());
                values.put(UNATTEMPT_ORDER, list.get(i).getData().getRightanswerdata().getRightanswer().getOrder());

                countstatus = sqLiteDatabase.insert(UNATTEMPT_QUE_TABLE_NAME, null, values);
            }

        }
        sqLiteDatabase.close();
        return countstatus;
    }


    public void delete_UnattemptedQue() {
        // Clears the unattempted-question table with a local handle.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + UNATTEMPT_QUE_TABLE_NAME);
        sqLiteDatabase.close();
    }


    public Cursor get_unattempted_ques(String queNumber) {

        sqLiteDatabase = this.getReadableDatabase();
        // Numbered lookup matching the count written by the unattempted inserts.
        String query = "select * from " + UNATTEMPT_QUE_TABLE_NAME + " where unattempt_que_number=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(queNumber)});

    }


    public Cursor get_unattempted_ques1() {

        sqLiteDatabase = this.getReadableDatabase();
        // Unfiltered read of the unattempted table.
        String query = "select * from " + UNATTEMPT_QUE_TABLE_NAME;
        return sqLiteDatabase.rawQuery(query, null);

    }

    public Cursor get_difficult_ques_byid(String that) {
        sqLiteDatabase = this.getReadableDatabase();
        // Matches the argument against difficult_que_id, not against the number column that
        // get_difficult_ques uses.
        String query = "select * from " + DIFFICULT_QUE_TABLE_NAME + " where difficult_que_id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(that)});
    }

    public Cursor get_very_difficult_ques_byid(String that) {
        sqLiteDatabase = this.getReadableDatabase();
        // Id-based lookup in the very-difficult table.
        String query = "select * from " + V_DIFFICULT_QUE_TABLE_NAME + " where v_difficult_que_id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(that)});
    }

    public Cursor get_easy_ques_byid(String that) {
        sqLiteDatabase = this.getReadableDatabase();
        // Id-based lookup in the easy table.
        String query = "select * from " + EASY_QUE_TABLE_NAME + " where easy_que_id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(that)});
    }

    public Cursor get_very_easy_ques_byid(String that) {
        sqLiteDatabase = this.getReadableDatabase();
        // Id-based lookup in the very-easy table.
        String query = "select * from " + V_EASY_QUE_TABLE_NAME + " where v_easy_que_id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(that)});
    }


    public Cursor get_unattempted_ques1_byid(String that) {
        sqLiteDatabase = this.getReadableDatabase();
        // Id-based lookup in the unattempted table.
        String query = "select * from " + UNATTEMPT_QUE_TABLE_NAME + " where unattempt_que_id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(that)});
    }

    public long insertMyPackage(String data, String user_id, String dataType) {
        // Stores a raw package payload keyed by user and data type. deleteRecetMyPackage with the
        // same pair removes the earlier one.
        long count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMTestPrepDataBaseValues.MY_PACKAGE_DATA, data);
        values.put(EMTestPrepDataBaseValues.MY_PACKAGE_USER_ID, user_id);
        values.put(EMTestPrepDataBaseValues.MY_PACKAGE_DATA_TYPE, dataType);
        count = sqLiteDatabase.insert(MY_PACKAGE_TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return count;
    }


    public Cursor deleteRecetMyPackage(String userID, String dataType) {
        sqLiteDatabase = this.getWritableDatabase();
        String query = "delete from " + MY_PACKAGE_TABLE_NAME + " where my_package_data_type=?" + " and my_package_user_id=?";
        // rawQuery only prepares this DELETE; the moveToFirst below steps it so the rows are
        // removed. Binding order is type, then user.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(dataType), String.valueOf(userID)});
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor getMyPackages(String userID, String dataType) {
        // No try block: an error propagates instead of giving a null cursor. The filter is data
        // type plus user.
        sqLiteDatabase = this.getReadableDatabase();
        String query = "select * from " + MY_PACKAGE_TABLE_NAME + " where my_package_data_type=?" + " and my_package_user_id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(dataType), String.valueOf(userID)});
    }

    public long insertOfflineVideo(String userId, Model_Content_data model_content_data, String class_id) {

        // Records one downloaded item. User id and class id come from the arguments, and the
        // remaining columns from the content model. Saving the same URL again adds another row,
        // which the readers below fold with GROUP BY.
        long _count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(DOWNLOAD_SUBJECT_NAME, model_content_data.getSubject_name());
        values.put(DOWNLOAD_SUBJECT_ID, model_content_data.getSubject_id());
        values.put(DOWNLOAD_BOARD_ID, model_content_data.getBoard_id());
        values.put(DOWNLOAD_CHAPTER_NAME, model_content_data.getChapter_name());
        values.put(DOWNLOAD_CHAPTER_ID, model_content_data.getChapter_id());
        values.put(DOWNLOAD_FILE_TYPE, model_content_data.getFile_type());
        values.put(DOWNLOAD_TITLE, model_content_data.getTitle());
        values.put(DOWNLOAD_ICON_PATH, model_content_data.getIcon_path());
        values.put(DOWNLOAD__URL, model_content_data.getUrl_());
        values.put(DOWNLOAD_CONTENT_ID, model_content_data.getContent_id());
        values.put(DOWNLOAD_USER_ID, userId);
        values.put(DOWNLOAD_LPT_STATUS, model_content_data.getLpt_status());
        values.put(DOWNLOAD_CLASS_ID, class_id);
        values.put(DOWNLOAD_CONTENT_LEANTH, model_content_data.getContent_length());

        _count = sqLiteDatabase.insert(DOWNLOAD_VIDEO_TABLE, null, values);
        sqLiteDatabase.close();
        return _count;
    }

    public Cursor getOfflineVideo(String userId, String chapter_Id) {

        sqLiteDatabase = this.getReadableDatabase();
        // GROUP BY download_url collapses rows sharing a URL, so an item saved twice for the
        // chapter appears once. For the other columns, SQLite takes values from one of the rows in
        // each group.
        String query = "select * from " + DOWNLOAD_VIDEO_TABLE + " where download_chapter_id=?" + " and download_user_id=?" + " GROUP BY download_url";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(chapter_Id), String.valueOf(userId)});
    }

    public Cursor getOfflineVideoclassWise(String userId, String class_id) {

        sqLiteDatabase = this.getReadableDatabase();
        // Same URL grouping, but across every chapter of the class for the user.
        String query = "select * from " + DOWNLOAD_VIDEO_TABLE + " where download_class_id=?" + " and download_user_id=?" + " GROUP BY download_url";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(class_id), String.valueOf(userId)});
    }


    public long insertMcqServiceDeatil(String subject_id, String raw_data) {


        System.out.println("raw_data-" + raw_data + "subject_id-" + subject_id);
        long _count = 0;
        // Appends the raw MCQ payload for the subject. Nothing in this class removes rows from
        // this table, and onUpgrade does not drop it, so getMcqServiceDeatil returns every payload
        // ever stored for the subject.
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MCQ_SERVICE_DETAIL_RAW_DATA, raw_data);
        values.put(MCQ_SERVICE_DETAIL_SUBJECT_ID, subject_id);

        _count = sqLiteDatabase.insert(MCQ_SERVICE_DETAIL_TABLE, null, values);
        sqLiteDatabase.close();
        return _count;
    }


    public Cursor getMcqServiceDeatil(String subject_id) {

        sqLiteDatabase = this.getReadableDatabase();
        // Returns all payload rows for the subject, oldest insert first only if SQLite happens to
        // return them in that order.
        String query = "select * from " + MCQ_SERVICE_DETAIL_TABLE + " where mcq_service_detail_subject_id=?";
        return sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(subject_id)});
    }


    public long insertTleTeacherData(String subjectID, String subjectName, String boardId, String boardName, String section, String classID, String className, String combineSubjectName) {

        // Stores one class, section and subject assignment. The combined subject name is a
        // separate argument, which getTleTeacherData groups on.
        long _count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(TLE_TEACHER_SUBJCET_ID, subjectID);
        values.put(TLE_TEACHER_SUBJECT_NAME, subjectName);
        values.put(TLE_TEACHER_COMBINE_SUBJECT_NAME, combineSubjectName);
        values.put(TLE_TEACHER_BOARD_ID, boardId);
        values.put(TLE_TEACHER_BOARD_NAME, boardName);
        values.put(TLE_TEACHER_SECTION, section);
        values.put(TLE_TEACHER_CLASS_ID, classID);
        values.put(TLE_TEACHER_CLASS_NAME, className);
        _count = sqLiteDatabase.insert(TLE_TEACHER_TABLE, null, values);
        sqLiteDatabase.close();
        return _count;
    }

    public Cursor getTleTeacherData() {

        sqLiteDatabase = this.getReadableDatabase();
        // Yields one row per distinct combined subject name. Its other columns come from one of
        // the grouped rows, so which section or class appears is not fixed.
        String query = "select * from " + TLE_TEACHER_TABLE + " GROUP BY tle_teacher_combine_subject_name";
        return sqLiteDatabase.rawQuery(query, null);
    }

    public void deleteTeacherData() {

        sqLiteDatabase = this.getWritableDatabase();
        // Empties the assignment table; a new set is added with insertTleTeacherData.
        sqLiteDatabase.execSQL("delete from " + TLE_TEACHER_TABLE);
        sqLiteDatabase.close();
    }


    public Cursor getAllTleTeacherData() {

        sqLiteDatabase = this.getReadableDatabase();
        // Every assignment row, with no grouping.
        String query = "select * from " + TLE_TEACHER_TABLE;
        return sqLiteDatabase.rawQuery(query, null);
    }


    public Cursor getTleActivateTeacherData() {

        sqLiteDatabase = this.getReadableDatabase();
        // Yields one row per class-name and subject-name pair, so a subject taught in two sections
        // of one class appears once.
        String query = "SELECT * FROM " + TLE_TEACHER_TABLE + " GROUP BY tle_teacher_class_name, tle_teacher_subject_name";
        return sqLiteDatabase.rawQuery(query, null);
    }

    public Cursor getCityArea() {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Returns all stored city and area payload rows; exceptions are printed and give null.
            String query = "select * from " + CITYAREA_TABLE;
            cursor = sqLiteDatabase.rawQuery(query, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor truncateCityArea() {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // getReadableDatabase returns the same object as getWritableDatabase unless the file
            // can only be opened read-only, so the delete normally works. As elsewhere, the
            // moveToFirst below is what steps the prepared DELETE.
            String query = "delete  from " + CITYAREA_TABLE;
            cursor = sqLiteDatabase.rawQuery(query, null);
            cursor.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public long insertCityArea(String rawData) {
        // Appends the raw city and area payload; truncateCityArea removes the earlier rows.
        long _count = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CITYAREA_RAW_DATA, rawData);
        _count = sqLiteDatabase.insert(CITYAREA_TABLE, null, values);
        sqLiteDatabase.close();
        return _count;
    }


    public SQLiteDatabase get_Container_id() {
        // Hands out the helper's database and also stores it in the shared field. insertResult
        // executes on that field, so calling this first gives it an open handle.
        sqLiteDatabase = this.getReadableDatabase();
        return sqLiteDatabase;
    }

    // Executes every ";\n"-separated statement of the given SQL file
    public void insertResult(File pathToExternalStorage) {
        System.out.println("insertResult");

        BufferedReader bufferedReader = null;
        FileInputStream fin = null;

        try {
            fin = new FileInputStream(pathToExternalStorage);
            if (pathToExternalStorage.exists()) {

                System.out.println("shivansh_path" + pathToExternalStorage.toString());
                bufferedReader = new BufferedReader(new InputStreamReader(fin));

                String f = pathToExternalStorage.toString();

                // The statements come from readFile on the same path. The loop below runs them in
                // order on the shared handle, which a caller must have opened first, for example
                // through get_Container_id.
                String[] sql = readFile(f);

                System.out.println("array_size" + sql.length);

                if (sql != null & sql.length > 0) {
                    for (int k = 0; k < sql.length; k++) {

                        System.out.println("tablet_count>>" + k + ">>" + sql[k]);

                        String sql1 = sql[k];

                        // Each execSQL runs one statement. An exception leaves the loop at once;
                        // statements already run stay applied, since no transaction wraps them.
                        sqLiteDatabase.execSQL(sql1);
                    }
                }


            } else {
                System.out.println("else shivansh_path" + pathToExternalStorage.toString());

            }
        } catch (Exception ex) {
            System.out.println("Exception>>>" + ex.getMessage());
        } finally {
            try {
                if (bufferedReader != null) {

                    fin.close();
                    bufferedReader.close();

                }
            } catch (Exception ex) {
            }
        }
    }

    public String[] readFile(String file) throws IOException {


        // Reads the whole file with one read call into a char array sized by File.length(), then
        // splits on a semicolon followed by a newline. Example: "CREATE TABLE a(x);\nINSERT INTO a
        // VALUES(1);\n" gives two statements without their semicolons. split drops trailing empty
        // strings, so the final separator adds no empty entry.
        String[] answer = new String[]{};
        File readFile = new File(file);
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(readFile);
            char[] fileDataInACharArray = new char[(int)readFile.length()];
            fileReader.read(fileDataInACharArray);

            String completeStringOfFile = new String(fileDataInACharArray);
            // Only ";\n" separates statements. A file with Windows line endings has ";\r\n", which
            // does not split at that point.
            answer = completeStringOfFile.split(";\n");

            fileReader.close();
        } catch (IOException e) {
            // On a read error, the exception is printed and the empty array set above is returned,
            // so insertResult executes nothing.
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                fileReader.close();
            }
        }
        return answer;
    }


    public Cursor getLeaderBoard_RawData(String user_id, String class_id) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Placeholders are class then user, the reverse of the method's argument order, and
            // the bound array follows the placeholders.
            String query = "select * from " + LEADERBOARD_TABLE + " where leaderboard_class_id=?" + " and leaderboard_user_id=?";
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(class_id), String.valueOf(user_id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    public long insertLeaderBoard_RawData(String query, String user_id, String class_id) {
        // The argument named query is stored as the raw leaderboard payload; it is not executed.
        long count = 0;
        sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(LEADERBOARD_RAW_DATA, query);
        values.put(LEADERBOARD_CLASS_ID, class_id);
        values.put(LEADERBOARD_USER_ID, user_id);
        count = sqLiteDatabase.insert(LEADERBOARD_TABLE, null, values);
        sqLiteDatabase.close();
        return count;
    }

    public Cursor deleteLeaderBoard_RawData(String user_id, String class_id) {
        sqLiteDatabase = this.getWritableDatabase();
        String query = "delete from " + LEADERBOARD_TABLE + " where leaderboard_user_id=?" + " and leaderboard_class_id=?";
        // Bound as user then class, matching this statement's placeholder order. The moveToFirst
        // below steps the prepared DELETE so the rows are removed.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(class_id)});
        cursor.moveToFirst();
        return cursor;
    }

    public long InsertLPTStatus(Indo_Model_LPTStatus model) {
        // Records one study entry in the LPT table. It copies service group, title, chapter or
        // topic and subject names and ids, then the studied date, today's date and studied time,
        // as the model supplies them.
        long countstatus = 0;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(LPT_SERVICE_GROUP, model.getServiceGroupName());
        values.put(LPT_TITLE, model.getTitleName());
        values.put(LPT_CHAPTER_TOPIC, model.getChapterTopicName());
        values.put(LPT_SUBJECT, model.getSubjectName());
        // Integer
        values.put(LPT_SUBJECT_ID, model.getSubjectId());
        // Integer
        values.put(LPT_CHAPTERTOPIC_ID, model.getChapterTopicId());
        values.put(LPT_STUDIED_DATE, model.getStudiedDate());
        values.put(LPT_DATETODAY, model.getTodayDate());
        values.put(LPT_STUDIED_TIME, model.getStudiedTime());

        countstatus = sqLiteDatabase.insert(LPT_TABLE, null, values);
        sqLiteDatabase.close();
        return countstatus;
    }

    public Cursor FetchLPTStatusData() {
        Cursor cursor = null;
        try {
            // Returns every stored LPT entry with no filter; an exception gives null.
            sqLiteDatabase = this.getReadableDatabase();
            String query = " select * from " + LPT_TABLE;
            cursor = sqLiteDatabase.rawQuery(query, null);
        } catch (Exception e) {

        }
        return cursor;
    }

    public void DeleteLPTStatusData() {
        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(LPT_TABLE, "", null);
        sqLiteDatabase.close();
    }
}
