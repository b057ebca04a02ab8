package com.Mivinex.india_new_jan_2019.Personalise_journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.ChapterFragmentActivity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Service_QNA;
import com.Mivinex.Sysavan.SplashScreen_ORIG;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.bean.StudentObjSessionBean;
import com.google.firebase.FirebaseApp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The personalised journey of the chapter last learned, opened from the chapter screen's
 * last-visit row: its Learn, Practice and Test items on the path, a lesson that plays and the
 * chapter's Q&A with its first question and answer on the page (Q&A is for subscribers: the test
 * subscribes its user); and a chapter's journey reached from the home's subject tile, by a student
 * the app starts signed in or one who signs in on the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PersonalizeActivityCanvasTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The app starts with an empty session and no gates read (both kept in statics, which outlive a test here). */
    @Before
    public void freshStart() {
        FirebaseApp.initializeApp(app);
        GlobalAppClass.studentObjSessionBean = new StudentObjSessionBean();
        PPUConstants.webGateModelHashMap = new HashMap<>();
    }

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

    /**
     * A finger on a path item: the journey scrolled to it, as a user scrolls, then a touch at its
     * middle given to the window. The code places the items by their x and y (translation), which
     * host.Finger's scroll-into-view (View.requestRectangleOnScreen) does not follow, so the touch
     * is given here the way host.Finger gives it.
     */
    private static void tapOnPath(Activity canvas, View item) {
        ((android.widget.ScrollView) canvas.findViewById(R.id.scroll2)).scrollTo(0, Math.max(0, (int) item.getY() - 600));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View window = item.getRootView();
        int[] at = new int[2];
        item.getLocationInWindow(at);
        float x = at[0] + item.getWidth() / 2f, y = at[1] + item.getHeight() / 2f;
        assertTrue(item + " at " + x + "," + y, item.getWidth() > 0 && item.getHeight() > 0 && x >= 0 && y >= 0
                && x < window.getWidth() && y < window.getHeight());
        long down = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The items on the journey's path, in order: each item's title carries its index. */
    private static String items(Activity canvas) {
        ViewGroup path = canvas.findViewById(R.id.frame_layout2);
        String items = "";
        for (int i = 0; i < path.getChildCount(); i++) {
            View v = path.getChildAt(i);
            items += v instanceof TextView && String.valueOf(v.getTag()).matches("\\d+") ? ((TextView) v).getText() + "|" : "";
        }
        return items;
    }

    /** Waits for the journey's items, which its tasks load in the background, then lets them animate onto their places on the path. */
    private static void awaitPath(Activity canvas) throws InterruptedException {
        for (int i = 0; i < 300 && items(canvas).isEmpty(); i++) {
            idle(100);
        }
        assertTrue("the journey's items did not load", !items(canvas).isEmpty());
        idle(4000); // each item's pop-in, its move along the path and its fade (2 s on the looper's clock), and the path's popup
    }

    /**
     * From the home the app opens next: its first subject tile (Mathematics), that subject's second
     * chapter (Polynomials) and its Learn, then Journey mode on the chapter's screen, past its
     * introduction.
     */
    private Activity journeyFromTheHome() throws Exception {
        Intent home = started();
        while (home.getComponent() == null || !home.getComponent().getClassName().equals(BaseActivity_Dashboard.class.getName())) {
            home = started();
        }
        RecyclerView subjects = Robolectric.buildActivity(BaseActivity_Dashboard.class, home).setup().get().findViewById(R.id.rv_subjects);
        for (int i = 0; i < 300 && subjects.getChildCount() == 0; i++) {
            idle(100);
        }
        assertTrue("the home's subjects did not load", subjects.getChildCount() > 0);
        shadowOf(app).clearNextStartedActivities();
        host.Finger.tap(subjects.getChildAt(0).findViewById(R.id.parent_card));
        Activity chapters = Robolectric.buildActivity(ChapterFragmentActivity.class, started()).setup().get();
        RecyclerView chapterRows = chapters.findViewById(R.id.recyclerview);
        for (int i = 0; i < 300 && chapterRows.getChildCount() < 2; i++) {
            idle(100); // the subject's chapters load in the background
        }
        assertTrue("the subject's chapters did not load", chapterRows.getChildCount() > 1);
        View chapter = chapterRows.getChildAt(1);
        host.Finger.tap(chapter.findViewById(R.id.cardview1));
        host.Finger.tap(chapter.findViewById(R.id.img_learn));
        Activity learn = Robolectric.buildActivity(Indo_Activity_LPT.class, started()).setup().get();
        // its Learn tab's lessons load in the background (their progress dialogs come and go), so
        // that none comes after the journey's introduction below
        java.util.function.BooleanSupplier lessons = () -> learn.findViewById(R.id.rv_concept) instanceof RecyclerView
                && ((RecyclerView) learn.findViewById(R.id.rv_concept)).getAdapter() != null;
        for (int i = 0; i < 300 && !lessons.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue("the chapter's lessons did not load", lessons.getAsBoolean());
        host.Finger.tap(learn.findViewById(R.id.rel_personalised));
        host.Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_continue_test));
        Activity canvas = Robolectric.buildActivity(PersonalizeActivityCanvas.class, started()).setup().get();
        ((CustomPathView) canvas.findViewById(R.id.custompathview)).init(); // what the first frame a device draws does
        awaitPath(canvas);
        return canvas;
    }

    @Test
    public void theLastLearnedChaptersJourneyShowsItsPlaylistsAndOpensALessonAndItsQuestions() throws Exception {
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
        TextView lastChapter = chapters.findViewById(R.id.txt_chapter_name_journy);
        for (int i = 0; i < 300 && !"Polynomials".contentEquals(lastChapter.getText()); i++) {
            idle(100); // the chapters, with the one last learned, load in the background
        }
        assertEquals("Polynomials", lastChapter.getText().toString());
        View lastVisit = chapters.findViewById(R.id.li_last_visit);
        assertEquals(View.VISIBLE, lastVisit.getVisibility());
        lastVisit.performClick();

        Activity canvas = Robolectric.buildActivity(PersonalizeActivityCanvas.class, started()).setup().get();
        ((CustomPathView) canvas.findViewById(R.id.custompathview)).init(); // what the first frame a device draws does
        awaitPath(canvas);
        ViewGroup path = canvas.findViewById(R.id.frame_layout2);
        assertEquals("Zeroes of a Polynomial|Remainder Theorem|Chapter Test|Mivinex Adaptive Test|Q&A|MCQ|", items(canvas));

        tapOnPath(canvas, path.findViewWithTag("1"));
        Intent lesson = started();
        assertEquals(VideoPlayerForDetail.class.getName(), lesson.getComponent().getClassName());
        assertEquals("35010202", lesson.getStringExtra("content_id"));

        tapOnPath(canvas, path.findViewWithTag("4"));
        Intent questions = started();
        assertEquals(Service_QNA.class.getName(), questions.getComponent().getClassName());
        Activity qna = Robolectric.buildActivity(Service_QNA.class, questions).setup().get();
        host.Background.settle(); // its questions load (FetchDataToServer)
        assertEquals("3", texts(qna.getWindow().getDecorView(), R.id.tvTotalQuestions).replace("|", ""));
        View screen = qna.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue(qna.findViewById(R.id.rlFinishLayout).getTop() > 960); // the question's page fills the screen between header and bar
        String page = shadowOf((WebView) qna.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("The degree of 5x<sup>3</sup> + 4x<sup>2</sup> + 7x is") && page.contains("The highest power of x is 3."));
    }

    private String journeyPath() {
        return new Model_Lpt_Updated().fetchPLT_LIST(PPUConstants.Fetch_domainname(app) + "filecontentlist?subject_id=3502&chapter_id=350202"
                + "&user_id=1001&service_type=learn", app).get(0).getUserJourney().getSwitch_path_to();
    }

    /** The user's answers to the chapter's test, all right, sent as its test screen sends them. */
    private void allRight(String userId, String chapterId) throws Exception {
        Model_Mcq_new set = new Model_Mcq_new().getMcqData(PPUConstants.Fetch_domainname(app)
                + "mcqquestionlist?board_id=124&user_id=" + userId + "&container_id=" + chapterId + "&service_id=1&level=1&test=single", app).get(0);
        JSONArray answers = new JSONArray();
        for (Model_mcq2 q : set.getList_data()) {
            answers.put(new JSONObject().put("questionid", q.getQuestionid()).put("answerIds", new JSONArray().put(q.getAnswerid())));
        }
        WebUtils.getPostResponse(app, new JSONObject().put("user_id", userId).put("setID", set.get_setID()).put("level", "1")
                .put("timeTaken", "30").put("userData", answers), PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.0/mcqquestionlist", "Assessment Module", "Assessment Page");
    }

    /** The journey's path follows the last test of the chapter: average before any, excellent after all right. */
    @Test
    public void aChapterTestAllRightPutsTheJourneyOnTheExcellentPath() throws Exception {
        assertEquals("1", journeyPath());
        allRight("1001", "350202");
        assertEquals("2", journeyPath());
    }

    /** A subject opened from the home's tile is the journey's subject: its Q&A is headed by the chapter chosen. */
    @Test
    public void theJourneyOpenedFromTheHomesSubjectTileHeadsItsQuestionsWithTheChapter() throws Exception {
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        SharedPrefrences.setPreferences__SubscritionInfo(app).putString(PPUConstants.SUBSCRIPTION_STATUS, "1").commit();
        Robolectric.buildActivity(SplashScreen_ORIG.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Activity canvas = journeyFromTheHome();
        ViewGroup path = canvas.findViewById(R.id.frame_layout2);
        tapOnPath(canvas, path.findViewWithTag(String.valueOf(Arrays.asList(items(canvas).split("\\|")).indexOf("Q&A"))));
        Activity qna = Robolectric.buildActivity(Service_QNA.class, started()).setup().get();
        assertEquals("Polynomials", ((TextView) qna.findViewById(R.id.tvSubTitle)).getText().toString());
        // its questions load (FetchDataToServer) in this test: arriving in the next, their instructions dialog would be its latest
        host.Background.settle();
    }

    /** The journey of a student signed in on the sign-in screen follows their own last test: all right, the tests come first. */
    @Test
    public void aSignedInStudentsJourneyFollowsTheirOwnChapterTest() throws Exception {
        allRight("1001", "350102");
        PPUConstants.LOGINTYPE = "Login";
        Sign_In_New signIn = Robolectric.buildActivity(Sign_In_New.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_username)).setText("asha@example.com");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("asha1234");
        host.Finger.tap(signIn.findViewById(R.id.btn_submit));
        Activity canvas = journeyFromTheHome();
        assertTrue(items(canvas), items(canvas).startsWith("Chapter Test|"));
    }
}
