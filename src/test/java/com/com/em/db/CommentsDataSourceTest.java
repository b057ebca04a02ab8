package com.com.em.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.emannotate.ExternalStorage;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

/** The content database through CommentsDataSource: a card-sync statement it runs is what it reads back. */
@RunWith(RobolectricTestRunner.class)
public class CommentsDataSourceTest {

    /** The content database helper is process-wide: an earlier test may have made it for another card. */
    @Before
    public void forgetContentDatabaseHelper() throws Exception {
        Field helper = NewDatabaseHelperSingletonEnum.class.getDeclaredField("ndbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    @Test
    public void readsBackTheSyncUpdateItRan() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The card's content database, named by the card's project files.
        Constants.DB_NAME = "tablet_emb_db.db";
        Constants.projectName_fromxml = "CBSE_10";
        File onCard = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        onCard.getParentFile().mkdirs();
        SQLiteDatabase card = SQLiteDatabase.openOrCreateDatabase(onCard, null);
        card.execSQL("CREATE TABLE rack_type (rack_type_id INTEGER, type_name VARCHAR)");
        ContentValues level = new ContentValues();
        level.put("rack_type_id", 3);
        level.put("type_name", "chapter");
        card.insert("rack_type", null, level);
        card.close();
        new CommentsDataSource(context, "select * from rack_type", "rack_type"); // opened at start
        // The copy on the device that a card sync updates (CopyDbFromSdToInternal).
        File copy = new File(ExternalStorage.getSdCardPath() + "DBScript/" + Constants.DB_NAME);
        copy.getParentFile().mkdirs();
        Files.copy(onCard.toPath(), copy.toPath());

        String update = "UPDATE rack_type SET type_name = 'unit' WHERE rack_type_id = 3";
        CommentsDataSource sync = new CommentsDataSource(context, update, "file_path");
        sync.open2();
        sync.excutequery(update);
        sync.close();

        CommentsDataSource levels = new CommentsDataSource(context, "select rack_type_id, type_name from rack_type", "file_path");
        levels.open();
        assertEquals("{\"3\":\"unit\"}", levels.getAllLevels());
        levels.close();
    }

    @Test
    public void findsTheQuestionsOfAHindiBoard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Constants.DB_NAME = "tablet_emb_db.db";
        Constants.projectName_fromxml = "NCERT_HINDI_9";
        File onCard = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        onCard.getParentFile().mkdirs();
        SQLiteDatabase card = SQLiteDatabase.openOrCreateDatabase(onCard, null);
        card.execSQL("CREATE TABLE content_question_media (content_question_media_id INTEGER, content_id INTEGER, question_id INTEGER, media_id INTEGER, status INTEGER)");
        card.execSQL("CREATE TABLE questions (question_id INTEGER, question_language INTEGER, status INTEGER)");
        card.execSQL("INSERT INTO content_question_media VALUES (1, 40, 7, 0, 1)");
        card.execSQL("INSERT INTO questions VALUES (7, 2, 1)");
        card.close();
        SharedPrefrences.getPreferences(context).edit().putString(PPUConstants.USER_BOARD_NAME, Constants_Hindi.NCERTHindBoard).commit();
        Constants.selectedLanguageIds = 2;

        String query = SqlQueriesSingletonEnum.getInstance().getQueries().getAllQuestionsIdsForQuestionType("40");
        CommentsDataSource questions = new CommentsDataSource(context, query, "type_details");
        questions.open();
        ArrayList<ContentQuestionMediaBean> found = questions.getQuestionIds();
        questions.close();
        assertEquals(1, found.size());
        assertEquals(7, found.get(0).getQuestion_id());
    }
}
