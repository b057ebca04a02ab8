package com.Mivinex.Sysavan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** A practice paper opened as its list's row opens it: its questions page by page; an unknown paper finds nothing. */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void aPaperShowsItsQuestions() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        assertEquals(3, ((ViewPager) open("9002").findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(PPUConstants.no_result_fount, ((TextView) open("9999").findViewById(R.id.txt_msg)).getText().toString());
    }
}
