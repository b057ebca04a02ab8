package com.com.em.TestEng;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The mock test's subject-wise analysis: a tab per subject group, each listing its chapters and totals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class MockTestSubjectWiseResultAnalysisTest {

    /** The screen recreated (as on a turn of the device: its pages come back from the saved state) still shows the physics tab's chapter. */
    @Test
    public void theTabsKeepTheirChaptersWhenTheScreenIsRecreated() {
        GlobalAppClass.studentSessionBean.setSelected_class("Class 11");
        Question_Details question = new Question_Details();
        question.setSubject_name("Physics");
        question.setChapter_name("Optics");
        question.setQuestiontype("IIT_JEE_Objective");
        question.setAnswerStatus("R");
        ArrayList<Question_Details> questions = new ArrayList<>();
        questions.add(question);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", questions);
        ActivityController<Mock_Test_Subject_Wise_Result_Analysis> analysis = Robolectric.buildActivity(Mock_Test_Subject_Wise_Result_Analysis.class,
                new Intent(RuntimeEnvironment.getApplication(), Mock_Test_Subject_Wise_Result_Analysis.class).putExtra("bundle", bundle)).setup();
        ShadowLooper.idleMainLooper();

        analysis.recreate();
        ShadowLooper.idleMainLooper();
        Mock_Test_Fragment physics = (Mock_Test_Fragment) analysis.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_package + ":0");
        RecyclerView chapters = physics.requireView().findViewById(R.id.list);
        assertEquals(View.VISIBLE, chapters.getVisibility());
        assertEquals("Optics", ((TextView) chapters.getChildAt(0).findViewById(R.id.chapter_name)).getText().toString());
    }
}
