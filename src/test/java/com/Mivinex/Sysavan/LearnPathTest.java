package com.Mivinex.Sysavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.india_new_jan_2019.NewLearnFlowAdapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the dashboard, a subject's chapters (a chapter's card tapped unfolds its parts): Learn, Practice and Test of two chapters open the LPT
 * screen with the chapter's lessons, practice and tests (its Practice tab tapped turns to the practice); the lesson playlist plays the lesson
 * tapped and downloads one (the stand-in server's lesson videos).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080 x 1920: the tiles, chapters and lesson rows are tapped as a finger would
public class LearnPathTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper (background requests finish meanwhile) until a screen is started. */
    private Activity next(long waitMs) throws Exception {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                .setup().get();
        idle(waitMs);
        return screen;
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Whether a shown text view of the screen reads this. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the chapter's part and runs the main looper until the part shows this text (its content came). */
    private Activity openPart(RecyclerView chapters, int chapter, int part, String text) throws Exception {
        layout(chapters.getRootView());
        if (!chapters.getChildAt(chapter).findViewById(part).isShown()) { // the user unfolds the chapter's card first
            host.Finger.tap(chapters.getChildAt(chapter).findViewById(R.id.cardview1));
            layout(chapters.getRootView());
        }
        host.Finger.tap(chapters.getChildAt(chapter).findViewById(part));
        Activity lpt = next(0);
        assertTrue(lpt instanceof Indo_Activity_LPT);
        for (int i = 0; i < 300 && !shows(lpt.getWindow().getDecorView(), text); i++) {
            idle(100);
            layout(lpt.getWindow().getDecorView());
        }
        return lpt;
    }

    @Test
    public void aChaptersLearnPracticeAndTestOpenWithContentAndALessonPlaysAndDownloads() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        com.Mivinex.Sysavan.Utility.GlobalAppClass.studentObjSessionBean = new com.com.em.bean.StudentObjSessionBean(); // no chapter another test picked
        com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails = null;
        Activity dashboard = Robolectric.buildActivity(BaseActivity_Dashboard.class).setup().get();
        RecyclerView subjects = dashboard.findViewById(R.id.rv_subjects);
        for (int i = 0; i < 300 && subjects.getChildCount() == 0; i++) { // the subjects load in the background
            idle(100);
            layout(dashboard.getWindow().getDecorView());
        }
        assertTrue("the dashboard's subjects did not load", subjects.getChildCount() > 0);
        assertTrue(subjects.getChildAt(0).findViewById(R.id.parent_card).getHeight() > 0); // the tile the user taps
        host.Finger.tap(subjects.getChildAt(0).findViewById(R.id.parent_card)); // Mathematics
        Activity chapterList = next(0);
        RecyclerView chapters = chapterList.findViewById(R.id.recyclerview);
        for (int i = 0; i < 300 && chapters.getChildCount() == 0; i++) { // the chapters load in the background
            idle(100);
            layout(chapters.getRootView());
        }
        assertTrue("the subject's chapters did not load", chapters.getChildCount() > 0);
        View card = chapters.getChildAt(0).findViewById(R.id.cardview1); // the subject's first chapter, which the user taps once
        assertTrue(card.getHeight() > 0 && card.getGlobalVisibleRect(new android.graphics.Rect()) && shows(card, "Number Systems") && !shows(card, "Learn"));
        host.Finger.tap(card);
        layout(chapters.getRootView());
        assertTrue(shows(card, "Learn")); // its Learn, Practice and Test unfold in the card

        String[][] lessons = {{"Irrational Numbers", "Real Numbers and their Decimal Expansions"}, {"Zeroes of a Polynomial", "Remainder Theorem"}};
        for (int chapter = 0; chapter < 2; chapter++) {
            Activity learn = openPart(chapters, chapter, R.id.img_learn, lessons[chapter][0]);
            assertTrue(shows(learn.getWindow().getDecorView(), lessons[chapter][0]));
            assertTrue(shows(openPart(chapters, chapter, R.id.img_practise, "MCQ").getWindow().getDecorView(), "MCQ"));
            assertTrue(shows(openPart(chapters, chapter, R.id.img_rtest, "Chapter Test").getWindow().getDecorView(), "Chapter Test"));
            if (chapter == 1) {
                View practiceTab = learn.findViewById(R.id.li_practice); // the Learn screen's Practice tab
                assertTrue(practiceTab.getHeight() > 0 && shows(practiceTab, "Practice"));
                host.Finger.tap(practiceTab);
                assertEquals(1, ((ViewPager) learn.findViewById(R.id.viewpager)).getCurrentItem());
                break;
            }
            host.Finger.tap(learn.findViewById(R.id.view_all));
            Learn_Detail playlist = (Learn_Detail) next(1000);
            RecyclerView rows = playlist.findViewById(R.id.recyclerview1);
            layout(playlist.getWindow().getDecorView());
            assertTrue(shows(rows, lessons[0][1]));
            assertEquals("35010101", playlist.content_id);
            assertTrue(rows.getChildAt(1).findViewById(R.id.lay_full).getHeight() > 0 && rows.getChildAt(0).findViewById(R.id.down_load_status).getWidth() > 0);
            assertTrue(!shows(rows, "Playlist")); // a row holds none of the lesson dialog's words
            host.Finger.tap(rows.getChildAt(1).findViewById(R.id.lay_full));
            assertEquals("35010102", playlist.content_id);

            host.Finger.tap(rows.getChildAt(0).findViewById(R.id.down_load_status));
            host.Background.settle(); // the download, an AsyncTask queued behind the screens' others, and its progress on the row
            File lesson = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    PPUConstants.Sdcard_path + "/Class_/Mathematics/Number Systems/35010101.mp4");
            assertEquals(144, lesson.length()); // the content_length the server sent
        }
        layout(chapterList.getWindow().getDecorView());
        host.Finger.tap(chapterList.findViewById(R.id.back_img_btn)); // the chapter list's back arrow returns to the home
        assertTrue(chapterList.isFinishing());
    }

    /** The chapter screen's menu button shows its board paper, model paper and multiple chapter test each time it opens the menu. */
    @Test
    public void theChapterScreensMenuShowsItsPapersEachTimeItOpens() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        Activity chapters = Robolectric.buildActivity(Indo_Activity_Chapter.class, new Intent(app, Indo_Activity_Chapter.class)
                .putExtra("Img URL", "").putExtra("SUBJECT_NAME", "Mathematics").putExtra("Img Color", 0xff3F51B5)).setup().get();
        idle(1000);
        View menu = chapters.findViewById(R.id.fabSetting);
        for (int open = 0; open < 2; open++) {
            layout(chapters.getWindow().getDecorView());
            host.Finger.tap(menu); // opens the menu
            layout(chapters.getWindow().getDecorView());
            assertTrue(shows(chapters.findViewById(R.id.fabFrame), "Board paper") && shows(chapters.findViewById(R.id.fabFrame), "Model paper")
                    && shows(chapters.findViewById(R.id.fabFrame), "Multiple chapter test"));
            host.Finger.tap(menu); // closes it
            assertTrue(!shows(chapters.findViewById(R.id.fabFrame), "Board paper"));
        }
    }

    /** A lesson whose download stopped partway: its download tap fetches the rest instead of deleting the part. */
    @Test
    public void aPartlyDownloadedLessonDownloadsWhenTapped() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        com.Mivinex.Sysavan.Utility.GlobalAppClass.studentObjSessionBean = new com.com.em.bean.StudentObjSessionBean();
        com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails = null;
        Activity dashboard = Robolectric.buildActivity(BaseActivity_Dashboard.class).setup().get();
        RecyclerView subjects = dashboard.findViewById(R.id.rv_subjects);
        for (int i = 0; i < 300 && subjects.getChildCount() == 0; i++) {
            idle(100);
            layout(dashboard.getWindow().getDecorView());
        }
        host.Finger.tap(subjects.getChildAt(0).findViewById(R.id.parent_card)); // Mathematics
        RecyclerView chapters = next(0).findViewById(R.id.recyclerview);
        for (int i = 0; i < 300 && chapters.getChildCount() == 0; i++) {
            idle(100);
            layout(chapters.getRootView());
        }
        Activity learn = openPart(chapters, 0, R.id.img_learn, "Irrational Numbers");
        host.Finger.tap(learn.findViewById(R.id.view_all));
        Learn_Detail playlist = (Learn_Detail) next(1000);
        RecyclerView rows = playlist.findViewById(R.id.recyclerview1);
        layout(playlist.getWindow().getDecorView());
        File lesson = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                PPUConstants.Sdcard_path + "/Class_/Mathematics/Number Systems/35010101.mp4");
        lesson.getParentFile().mkdirs();
        java.nio.file.Files.write(lesson.toPath(), new byte[100]); // the part a paused download left

        host.Finger.tap(rows.getChildAt(0).findViewById(R.id.down_load_status));
        host.Background.settle();
        assertEquals(144, lesson.length()); // the whole lesson, as the server sent it
    }

    /** A learn card that lists modules (no content of its own): a subscribed user's tap on a module plays that module. */
    @Test
    public void aModuleOfTheLearnCardOpensWhenTapped() throws Exception {
        ModelChieldSubData module = new ModelChieldSubData();
        module.setServiceName("Mind Map");
        module.setSubject_name("Mathematics");
        module.setContent_id("35010901");
        module.setUrl_("https://content.example/mindmap/35010901.html");
        module.setFile_type("HTML");
        ArrayList<ModelChieldSubData> modules = new ArrayList<>();
        modules.add(module);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView card = new RecyclerView(screen);
        card.setLayoutManager(new LinearLayoutManager(screen));
        card.setAdapter(new NewLearnFlowAdapter(screen, new ArrayList<Model_Content_data>(), modules, "1413", 0, ""));
        screen.setContentView(card);
        layout(card.getRootView());
        PPUConstants.twenty_four_subscription = 1; // the user's free access, as the subscription check sets it
        try {
            host.Finger.tap(card.getChildAt(0).findViewById(R.id.video_play));
        } finally {
            PPUConstants.twenty_four_subscription = 0;
        }
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("https://content.example/mindmap/35010901.html", started.getStringExtra("WEB_URL"));
    }
}
