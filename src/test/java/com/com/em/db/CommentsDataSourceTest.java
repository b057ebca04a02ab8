package com.com.em.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.com.em.emannotate.ExternalStorage;
import com.com.em.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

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
}
