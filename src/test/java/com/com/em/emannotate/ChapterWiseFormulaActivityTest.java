package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * A chapter's formulas on the tablet; its star shows only the formulas the user starred.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class ChapterWiseFormulaActivityTest {

    @Test
    public void theStarOfAChapterWithoutFormulasShowsNoFavourites() {
        new File(Environment.getExternalStorageDirectory(), Constants.INTERNALDBNAME).mkdirs();
        LoliPopCommentsDataSource stored = new LoliPopCommentsDataSource(RuntimeEnvironment.getApplication());
        stored.open();
        LoliPopCommentsDataSource.database.execSQL("INSERT INTO jee_user_formula (formula_id, user_id) VALUES (7101, 0)"); // starred in another chapter
        stored.close();

        try {
            Intent chapter = new Intent(RuntimeEnvironment.getApplication(), ChapterWiseFormulaActivity.class);
            chapter.putExtra("CHAPTER_NAME", "Sound"); // a chapter with no formulas
            chapter.putExtra("CHAPTER_ID", "502");
            ChapterWiseFormulaActivity screen = Robolectric.buildActivity(ChapterWiseFormulaActivity.class, chapter).setup().get();
            host.Finger.tap(screen.findViewById(R.id.img_starred));

            assertTrue(screen.findViewById(R.id.layout_noformula).isShown());
            assertFalse(screen.findViewById(R.id.rv_formula).isShown());
            assertEquals(1, ChapterWiseFormulaActivity.starred_status);
        } finally {
            stored.open();
            LoliPopCommentsDataSource.database.execSQL("DELETE FROM jee_user_formula WHERE formula_id = 7101");
            stored.close();
        }
    }
}
