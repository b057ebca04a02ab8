package com.com.em.emannotate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** The offline MCQ result screen backs out, without crashing, when the card holds no user log database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class OfflineMCQResultActivityTest {

    @Test
    public void withoutTheUserLogDatabaseTheScreenClosesQuietly() {
        new File(Constants.sdCard_Path).mkdirs(); // the content card is in
        assertFalse(new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml
                + "/DBScript/user_logs.sqlite").exists()); // but no test has been logged on it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineMCQResultActivity.class)
                .putExtra("chapter_id", "12").putExtra("level", 0).putExtra("test_type", 0);

        OfflineMCQResultActivity result = Robolectric.buildActivity(OfflineMCQResultActivity.class, intent).create().get();

        assertTrue(result.isFinishing());
    }
}
