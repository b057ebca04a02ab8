package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.db.NewDatabaseHelperSingletonEnum;
import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** The tablet's report card: each subject of the card's class with its progress, drawn as bars. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class ProgressPagerReportTest {

    private static void find(View v, int id, ArrayList<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                find(((android.view.ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void studyProgressShowsEachSubjectWithItsBar() throws Exception {
        Field helper = NewDatabaseHelperSingletonEnum.class.getDeclaredField("ndbHelper");
        helper.setAccessible(true);
        helper.set(null, null); // an earlier test may have named another card
        new File(Environment.getExternalStorageDirectory(), Constants.INTERNALDBNAME).mkdirs();
        Constants.DB_NAME = "tablet_emb_db.db";
        Constants.projectName_fromxml = "CBSE_8R";
        File db = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        db.getParentFile().mkdirs();
        SQLiteDatabase card = SQLiteDatabase.openOrCreateDatabase(db, null);
        for (String sql : new String[]{
                "CREATE TABLE resource_rack (rack_id INTEGER, rack_name_id INTEGER, rack_container_id INTEGER, rack_type_id INTEGER,"
                        + " client_status INTEGER, status INTEGER, `order` INTEGER)",
                "CREATE TABLE rack_name (rack_name_id INTEGER, name VARCHAR)",
                "CREATE TABLE container_details (rack_id INTEGER, col_key VARCHAR, value VARCHAR)",
                // class 8: Science (Light, Sound) and Mathematics (Fractions, Algebra)
                "INSERT INTO resource_rack VALUES (401, 41, 8, 4, 1, 1, 1), (402, 42, 8, 4, 1, 1, 2),"
                        + " (501, 51, 401, 5, 1, 1, 1), (502, 52, 401, 5, 1, 1, 2), (503, 53, 402, 5, 1, 1, 1), (504, 54, 402, 5, 1, 1, 2)",
                "INSERT INTO rack_name VALUES (41, 'Science'), (42, 'Mathematics'), (51, 'Light'), (52, 'Sound'), (53, 'Fractions'), (54, 'Algebra')",
                "INSERT INTO container_details VALUES (401, 'color_code', '#009688'), (402, 'color_code', '#3F51B5')"}) {
            card.execSQL(sql);
        }
        card.close();
        GlobalAppClass.studentSessionBean.setSelected_class_id("8");

        ProgressPagerReport report = Robolectric.buildActivity(ProgressPagerReport.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = report.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        assertEquals(2, ProgressPagerReport.list_data.size());
        ArrayList<View> bars = new ArrayList<>();
        find(root, R.id.seekBar_learn, bars); // study progress
        find(root, R.id.ProgressBar_seek, bars); // performance
        assertFalse(bars.isEmpty());
        for (View bar : bars) {
            assertFalse(((ProgressBar) bar).isIndeterminate());
        }
    }
}
