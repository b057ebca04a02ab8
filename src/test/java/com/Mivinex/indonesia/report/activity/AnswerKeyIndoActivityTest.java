package com.Mivinex.indonesia.report.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.All;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The answer key of a test report: every question of the report's answer key lands on exactly one
 * of the correct, wrong and skipped tabs, whose badges count them.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerKeyIndoActivityTest {

    private static All answer(String yours, String right, String status) {
        All all = new All();
        all.setYourAnswer(yours);
        all.setRightAnswer(right);
        all.setStatus(status);
        all.setQuestion("<p>Q</p>");
        return all;
    }

    @Test
    public void eachAnswerIsCountedOnItsOwnTab() {
        PPUConstants.all_questionList = new ArrayList<>();
        PPUConstants.all_questionList.add(answer("A", "A", "Right"));
        PPUConstants.all_questionList.add(answer("B", "C", "Wrong"));
        PPUConstants.all_questionList.add(answer("", "D", "Skipped"));
        PPUConstants.all_questionList.add(answer(null, "B", "NA"));
        PPUConstants.all_questionList.add(answer("D", "D", "Right"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerKeyIndoActivity.class)
                .putExtra("testType", "mct").putExtra("isSkippEnable", true);
        ActivityController<AnswerKeyIndoActivity> controller = Robolectric.buildActivity(AnswerKeyIndoActivity.class, intent).setup();
        AnswerKeyIndoActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();

        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_circle_correct)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_circle_wrong)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_circle_missed)).getText().toString());
    }
}
