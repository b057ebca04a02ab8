package com.Mivinex.Sysavan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A practice paper opened as its list's row opens it: its questions page by page, each answered and
 * submitted (the expert's answer shown, and the user's own when one was written); an unknown paper
 * finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PracticePaperModuleTest {

    private static PracticePaperModule open(String paperId) throws InterruptedException {
        Singleton.getInstance().practice_content_id = paperId;
        PracticePaperModule paper = Robolectric.buildActivity(PracticePaperModule.class, new Intent()
                .putExtra("content_id", paperId).putExtra("service_cat", "Practice").putExtra("title_name", "Polynomials")).setup().get();
        for (int i = 0; i < 200 && ((ViewPager) paper.findViewById(R.id.viewpager)).getAdapter() == null
                && ((TextView) paper.findViewById(R.id.txt_msg)).getText().toString().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return paper;
    }

    /** The pager's page of the question with this number. */
    private static View page(PracticePaperModule paper, int number) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = paper.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (("  Q." + number).equals(((TextView) pager.getChildAt(i).findViewById(R.id.txt_ques_number)).getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aPaperShowsItsQuestions() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        PracticePaperModule paper = open("9002");
        assertEquals(3, ((ViewPager) paper.findViewById(R.id.viewpager)).getAdapter().getCount());
        host.Finger.tap(paper.findViewById(R.id.next_arw)); // Submit with no answer written
        assertEquals(View.VISIBLE, page(paper, 1).findViewById(R.id.is_finish_lay1).getVisibility());
        assertEquals(View.GONE, page(paper, 1).findViewById(R.id.lay_ur_answer).getVisibility());
        host.Finger.tap(paper.findViewById(R.id.next_arw)); // on to question 2
        ((EditText) page(paper, 2).findViewById(R.id.edt_user_answer)).setText("x = 2");
        host.Finger.tap(paper.findViewById(R.id.next_arw));
        assertEquals("x = 2", ((TextView) page(paper, 2).findViewById(R.id.your_ans_txt)).getText().toString());
        assertEquals(View.VISIBLE, page(paper, 2).findViewById(R.id.lay_ur_answer).getVisibility());
        assertEquals(PPUConstants.no_result_fount, ((TextView) open("9999").findViewById(R.id.txt_msg)).getText().toString());
    }

    @Test
    public void theBarMarksQuestionOneWhenThePaperOpens() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        PracticePaperModule paper = open("9002");
        assertEquals(0, ((ViewPager) paper.findViewById(R.id.viewpager)).getCurrentItem()); // question 1 shows
        assertEquals(0, (int) ReflectionHelpers.getField(paper.findViewById(R.id.navBar), "currentPosition"));
    }
}
