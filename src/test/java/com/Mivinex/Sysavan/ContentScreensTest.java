package com.Mivinex.Sysavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Chapter_Model;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The learn-content screens that need their callers' extras (formulae, lesson, video) open with them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080 x 1920: the booklet's chapter is tapped as a finger would
public class ContentScreensTest {

    @Before
    public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        T a = Robolectric.buildActivity(type, in).setup().get();
        assertNotNull(a.getWindow().getDecorView());
        return a;
    }

    private static Formula_Subject_Model subject() {
        FormulaDetail fd = new FormulaDetail();
        fd.setFormula_id(1);
        fd.setFormula_name("Ohm's law");
        fd.setFormula_data("V = IR");
        fd.setChapter_name("Electricity");
        fd.setSubject_name("Physics");
        ArrayList<FormulaDetail> fds = new ArrayList<>();
        fds.add(fd);
        FormulaModel fm = new FormulaModel();
        fm.setFormula_id(1);
        fm.setFormula_name("Ohm's law");
        fm.setArr_fd(fds);
        ArrayList<FormulaModel> fms = new ArrayList<>();
        fms.add(fm);
        Formula_Chapter_Model ch = new Formula_Chapter_Model();
        ch.setChapter_id("11");
        ch.setChapter_name("Electricity");
        ch.setChapter_arr_formulas(fms);
        ch.setFormula_count("1");
        ArrayList<Formula_Chapter_Model> chs = new ArrayList<>();
        chs.add(ch);
        Formula_Subject_Model s = new Formula_Subject_Model();
        s.setSubject_id("7");
        s.setSubject_name("Physics");
        s.setSubject_arr_chapter_formulas(chs);
        s.setAll_chapter_arr_formulas(fds);
        s.setFormula_count(1);
        return s;
    }

    @Test
    public void formulaeScreensOpen() {
        ArrayList<Formula_Subject_Model> all = new ArrayList<>();
        all.add(subject());
        ComponentModel cm = new ComponentModel();
        cm.setColor_primary("#3F51B5");
        cm.setColor_primary_dark("#303F9F");
        Intent books = new Intent().putExtra("ARR_ALL_SUB_FORMULAS", all).putExtra("COMPONENT_MODEL", cm);
        open(FormulaeActivity.class, books);
        open(FavFormulaeActivity.class, books);

        Formula_Subject_Model s = subject(); // the screens above may change the lists they get
        all = new ArrayList<>();
        all.add(s);
        open(FormulaeChapterList.class, new Intent()
                .putExtra("CHAPTER_FORMULAS", s.getSubject_arr_chapter_formulas().get(0).getChapter_arr_formulas())
                .putExtra("SUBJECT_MODEL", s).putExtra("SELECTED_CHAPTER_INDEX", 0).putExtra("ALL_CHAPTER_MODEL", all));
        open(FormulaeDescriptionActivity.class, new Intent()
                .putExtra("ARR_FORMULA_DETAIL", s.getSubject_arr_chapter_formulas().get(0).getChapter_arr_formulas().get(0).getArr_fd())
                .putExtra("SELECTED_FORMULA_INDEX", 0).putExtra("SUBJECT_NAME", "Physics").putExtra("CHAPTER_NAME", "Electricity")
                .putExtra("SUBJECT_MODEL", s).putExtra("CHAPTER_MODEL", s.getSubject_arr_chapter_formulas().get(0)));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The booklet handed the stand-in server's Science booklet (its subject, and its chapter
     * Motion with the count of its formulas) shows the subject's tab and the chapter's row by name
     * and count; a tap on the row opens the chapter's formulas from the server, whose two round
     * buttons read Take Test and Learn More.
     */
    @Test
    public void theBookletsChapterRowReadsItsNameAndCountAndOpensItsFormulas() throws Exception {
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        Formula_Chapter_Model motion = new Formula_Chapter_Model();
        motion.setChapter_id("350202");
        motion.setChapter_name("Motion");
        motion.setFormula_count("2");
        motion.setChapter_arr_formulas(new ArrayList<>());
        ArrayList<Formula_Chapter_Model> chapters = new ArrayList<>();
        chapters.add(motion);
        Formula_Subject_Model science = new Formula_Subject_Model();
        science.setSubject_id("3502");
        science.setSubject_name("Science");
        science.setFormula_count(2);
        science.setSubject_arr_chapter_formulas(chapters);
        ArrayList<Formula_Subject_Model> all = new ArrayList<>();
        all.add(science);
        FormulaeActivity booklet = open(FormulaeActivity.class, new Intent().putExtra("ARR_ALL_SUB_FORMULAS", all)
                .putExtra("COMPONENT_MODEL", new ComponentModel()));
        idle();
        View screen = booklet.getWindow().getDecorView();
        assertEquals("Science", ((com.google.android.material.tabs.TabLayout) booklet.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        assertTrue(LearnPathTest.shows(screen, "All Formulas (2)"));
        assertTrue(LearnPathTest.shows(screen, "Motion (2)"));

        host.Finger.tap(booklet.findViewById(R.id.formulaecard));
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            idle();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(FormulaeChapterList.class.getName(), opened.getComponent().getClassName());
        FormulaeChapterList formulas = Robolectric.buildActivity(FormulaeChapterList.class, opened).setup().get();
        idle();
        assertTrue(LearnPathTest.shows(formulas.getWindow().getDecorView(), "First equation of motion"));
        assertEquals("Take Test", ((com.github.clans.fab.FloatingActionButton) formulas.findViewById(R.id.taketest)).getLabelText());
        assertEquals("Learn More", ((com.github.clans.fab.FloatingActionButton) formulas.findViewById(R.id.learn_more)).getLabelText());
    }

    @Test
    public void lessonAndVideoOpen() {
        Model_Content_data video = new Model_Content_data();
        video.setContent_id("501");
        video.setTitle("Ohm's law");
        video.setUrl_("http://127.0.0.1/files/video.mp4");
        video.setLpt_status("1,1,1");
        ArrayList<Model_Content_data> list = new ArrayList<>();
        list.add(video);
        Singleton.getInstance().content_data = list;
        open(LessonDetail.class, new Intent().putExtra("Img Color", "-16777216").putExtra("Img URL", "")
                .putExtra("SUBJECT_NAME", "Physics"));
        open(Learn_Detail.class, new Intent().putExtra("service_id", ""));
    }

    /** A formula still shows when the phone turns, and one back then leaves it. */
    @Test
    public void aFormulaShowsAfterTheScreenTurnsAndOneBackLeavesIt() {
        Formula_Subject_Model s = subject();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FormulaeDescriptionActivity.class)
                .putExtra("ARR_FORMULA_DETAIL", s.getSubject_arr_chapter_formulas().get(0).getChapter_arr_formulas().get(0).getArr_fd())
                .putExtra("SELECTED_FORMULA_INDEX", 0).putExtra("SUBJECT_NAME", "Physics").putExtra("CHAPTER_NAME", "Electricity")
                .putExtra("SUBJECT_MODEL", s).putExtra("CHAPTER_MODEL", s.getSubject_arr_chapter_formulas().get(0));
        FormulaeDescriptionActivity formula = Robolectric.buildActivity(FormulaeDescriptionActivity.class, in).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ohm's law", ((TextView) formula.findViewById(R.id.formulatitle)).getText().toString());
        formula.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(formula.isFinishing());
    }
}
