package com.Mivinex.india_new_jan_2019.Personalise_journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Service_QNA;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The personalised journey of the chapter last learned, opened from the chapter screen's
 * last-visit row: its Learn, Practice and Test items on the path, a lesson that plays and the
 * chapter's Q&A with its questions (Q&A is for subscribers: the test subscribes its user).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizeActivityCanvasTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private Intent started() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            idle(100);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        return started;
    }

    /** The texts of the views with this id, in view order. */
    private static String texts(View v, int id) {
        String own = v.getId() == id && v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            own += texts(((ViewGroup) v).getChildAt(i), id);
        }
        return own;
    }

    @Test
    public void theLastLearnedChaptersJourneyShowsItsPlaylistsAndOpensALessonAndItsQuestions() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_SUBJECT_ID, "3501").commit();
        SharedPrefrences.setPreferences__SubscritionInfo(app).putString(PPUConstants.SUBSCRIPTION_STATUS, "1").commit();
        // a lesson of Polynomials watched; Mathematics in journey mode, as its subject row tells the chapter screen
        new JsonParser(app).send_progressReport("", app, "1001", "124", "350102", "animation", 30, "35010201", "35");
        PPUConstants.LEARNING_MODE = 1;
        ModelSubjectList maths = new ModelSubjectList();
        maths.setSubject_id("3501");
        GlobalAppClass.studentObjSessionBean.setSelected_subject_details(maths);

        Activity chapters = Robolectric.buildActivity(Indo_Activity_Chapter.class, new Intent(app, Indo_Activity_Chapter.class)
                .putExtra("Img URL", "").putExtra("SUBJECT_NAME", "Mathematics").putExtra("Img Color", 0xff3F51B5)).setup().get();
        idle(2000);
        assertEquals("Polynomials", ((TextView) chapters.findViewById(R.id.txt_chapter_name_journy)).getText().toString());
        View lastVisit = chapters.findViewById(R.id.li_last_visit);
        assertEquals(View.VISIBLE, lastVisit.getVisibility());
        lastVisit.performClick();

        Activity canvas = Robolectric.buildActivity(PersonalizeActivityCanvas.class, started()).setup().get();
        ((CustomPathView) canvas.findViewById(R.id.custompathview)).init(); // what the first frame a device draws does
        idle(4000);
        ViewGroup path = canvas.findViewById(R.id.frame_layout2);
        String items = ""; // each item's icon and title carry its index
        for (int i = 0; i < path.getChildCount(); i++) {
            View v = path.getChildAt(i);
            items += v instanceof TextView && String.valueOf(v.getTag()).matches("\\d+") ? ((TextView) v).getText() + "|" : "";
        }
        assertEquals("Zeroes of a Polynomial|Remainder Theorem|Chapter Test|Q&A|MCQ|", items);

        path.findViewWithTag("1").performClick();
        Intent lesson = started();
        assertEquals(VideoPlayerForDetail.class.getName(), lesson.getComponent().getClassName());
        assertEquals("35010202", lesson.getStringExtra("content_id"));

        path.findViewWithTag("3").performClick();
        Intent questions = started();
        assertEquals(Service_QNA.class.getName(), questions.getComponent().getClassName());
        Activity qna = Robolectric.buildActivity(Service_QNA.class, questions).setup().get();
        idle(2000);
        assertEquals("3", texts(qna.getWindow().getDecorView(), R.id.tvTotalQuestions).replace("|", ""));
    }
}
