package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.db.NewDatabaseHelperSingletonEnum;
import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/**
 * A study note on the tablet: a subject's chapters are the card's active racks in it
 * (client_status and status 1, named in rack_name), one is chosen and the note is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class AddNoteActivityTest {

    @Test
    public void aNoteIsSavedUnderAChapterOfTheChosenSubject() throws Exception {
        Field helper = NewDatabaseHelperSingletonEnum.class.getDeclaredField("ndbHelper");
        helper.setAccessible(true);
        helper.set(null, null); // an earlier test may have named another card
        if (com.com.em.db.CommentsDataSource.database != null) com.com.em.db.CommentsDataSource.database.close(); // an earlier card's, held open
        new File(Environment.getExternalStorageDirectory(), Constants.INTERNALDBNAME).mkdirs();
        Constants.DB_NAME = "tablet_emb_db.db";
        Constants.projectName_fromxml = "CBSE_8N";
        File db = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        db.getParentFile().mkdirs();
        SQLiteDatabase card = SQLiteDatabase.openOrCreateDatabase(db, null);
        for (String sql : new String[]{
                "CREATE TABLE resource_rack (rack_id INTEGER, rack_name_id INTEGER, rack_container_id INTEGER, rack_type_id INTEGER,"
                        + " client_status INTEGER, status INTEGER, `order` INTEGER)",
                "CREATE TABLE rack_name (rack_name_id INTEGER, name VARCHAR)",
                // class 8: Science (Light, Sound, and a withdrawn chapter) and Mathematics (Fractions)
                "INSERT INTO resource_rack VALUES (401, 41, 8, 4, 1, 1, 1), (402, 42, 8, 4, 1, 1, 2),"
                        + " (501, 51, 401, 5, 1, 1, 1), (502, 52, 401, 5, 1, 1, 2), (505, 55, 401, 5, 0, 1, 3), (503, 53, 402, 5, 1, 1, 1)",
                "INSERT INTO rack_name VALUES (41, 'Science'), (42, 'Mathematics'), (51, 'Light'), (52, 'Sound'), (53, 'Fractions'), (55, 'Old')"}) {
            card.execSQL(sql);
        }
        card.close();
        GlobalAppClass.studentSessionBean.setSelected_class_id("8");

        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class).putExtra("action", 1);
        AddNoteActivity note = Robolectric.buildActivity(AddNoteActivity.class, add).setup().get();
        ((Spinner) note.findViewById(R.id.Spinner_Schedule_Subject)).setSelection(1);
        ShadowLooper.idleMainLooper();
        Spinner chapters = note.findViewById(R.id.Spinner_Schedule_Chapter);
        assertEquals(3, chapters.getAdapter().getCount()); // "select chapter", Light, Sound
        chapters.setSelection(2);
        ShadowLooper.idleMainLooper();
        ((EditText) note.findViewById(R.id.EditText_Schedule_Ttile)).setText("Sound waves");
        ((EditText) note.findViewById(R.id.TextView_text_Description)).setText("An echo needs 17 m");
        note.findViewById(R.id.image_Schedule_save_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Note has been created successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isFinishing());
    }
}
