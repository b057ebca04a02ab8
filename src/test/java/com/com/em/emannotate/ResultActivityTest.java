package com.com.em.emannotate;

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

/**
 * The tablet's MCQ result screen, opened on a card that holds no user log: it backs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class ResultActivityTest {

    @Test
    public void withoutTheUserLogItBacksOut() {
        new File(Constants.sdCard_Path).mkdirs(); // the card is in
        new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite").delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("level", 1).putExtra("chapter_id", "501").putExtra("str_BreadCrumb", "Light").putExtra("test_type", 0);

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertTrue(result.isFinishing());
    }
}
