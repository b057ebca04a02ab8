package com.com.em.db;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.com.em.licensingservice.services.LicenseDbHelper;
import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The tablet engine's own databases: each helper creates every table its code reads and writes. */
@RunWith(RobolectricTestRunner.class)
public class TabletDatabasesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        db.close();
        return names;
    }

    private static void assertHas(Set<String> actual, String... expected) {
        for (String name : expected) {
            assertTrue(name + " missing from " + actual, actual.contains(name));
        }
    }

    @Test
    public void licenceDatabaseHasItsTables() {
        Set<String> t = tables(new LicenseDbHelper(context).getWritableDatabase());
        assertHas(t, LicenseDbHelper.TABLE_LICENSE_INFO, LicenseDbHelper.TABLE_RENEWAL_INFO,
                LicenseDbHelper.NEW_TABLE_PROFILE_INFO, LicenseDbHelper.TABLE_CLASS_ACTIVATED,
                LicenseDbHelper.TABLE_WEB_GATE, LicenseDbHelper.TABLE_DASHBOARD, LicenseDbHelper.TABLE_LPT_OFFLINE,
                LicenseDbHelper.TABLE_BOARD_CLASS, LicenseDbHelper.TABLE_OVERALL_REPORT,
                LicenseDbHelper.TABLE_DETAILED_ANALYSIS, LicenseDbHelper.TABLE_TEST_DETAILS,
                LicenseDbHelper.DOWNLOAD_SUBJECT_TABLE_NAME, LicenseDbHelper.DOWNLOAD_VIDEO_TABLE_NAME);
    }

    @Test
    public void backupDatabaseOnExternalStorageHasItsTables() {
        // ActivationExecutor makes this folder before the helper first opens the database.
        new File(Environment.getExternalStorageDirectory() + "/" + Constants.INTERNALDBNAME).mkdirs();
        Set<String> t = tables(LoliPopNewDatabaseHelperSingletonEnum.getInstance(context).getWritableDatabase());
        assertHas(t, "t_lesson_plan", "progress_report", "quiz_ans", "quiz_level_attempt_status", "subject_lpp",
                "quiz_set", "quiz_set_chapter", "quiz_set_chapter_ques", "quiz_set_ques", "notification",
                "note_table", "note_attachment_table", "mct_status", "t_student_and_mentor",
                "t_student_and_mentor_subject", "t_mentor_paper_details", "t_mentor_question_details",
                "pdf_service_update_table", "jee_user_formula", "jee_details", "jee_mcq", "jee_mcq_answers",
                "jee_mcq_score", "pr_subject_level_progress", "pr_unit_level_progress", "pr_chapter_level_progress",
                "pr_topic_level_progress", "pr_concept_level_progress", "pr_servicewise_test_progress",
                "pr_servicewise_learnpractice_progress", "cheat_code_table", "recent_video_view");
    }
}
