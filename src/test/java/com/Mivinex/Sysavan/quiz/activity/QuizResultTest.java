package com.Mivinex.Sysavan.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chapter quiz against the app's server (its stand-in): two questions answered on their pages,
 * one right and one wrong, the quiz ended, and the result dialog lays out its score and the bar of
 * right answers inside the progress bar; its close ends the quiz. The quiz page's subjects show
 * their icons. Taps are a finger's, on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class QuizResultTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Dialog dialogWith(int id) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** What the question page's script does when an option is tapped. */
    private static void answer(LoadQuizAssessment quiz, int page, boolean right) throws Exception {
        WebView web = ((android.view.ViewGroup) quiz.findViewById(R.id.questions_viewpager)).getChildAt(page).findViewById(R.id.quiz_web_view);
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidMsg");
        Method getvalue = bridge.getClass().getMethod("getvalue", String.class);
        getvalue.setAccessible(true);
        java.lang.reflect.Field answers = LoadQuizAssessment.class.getDeclaredField("right_answer_id");
        answers.setAccessible(true);
        String rightId = ((java.util.Map<?, ?>) answers.get(quiz)).get(String.valueOf(page + 1)).toString();
        getvalue.invoke(bridge, right ? rightId : "not-" + rightId);
    }

    @Test
    public void endingAQuizShowsTheScoreAndTheBarOfRightAnswers() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35")
                .putInt(PPUConstants.IS_FIRST_TIME_QUIZ, 1).commit();
        LoadQuizAssessment quiz = Robolectric.buildActivity(LoadQuizAssessment.class, new Intent()
                .putExtra(PPUConstants.SUBJECT_TITLE, "Science").putExtra(PPUConstants.CHAPTER_TITLE, "Motion")
                .putExtra(PPUConstants.CHAPTER_ID, "350202").putExtra("modeType", 0)).setup().get();
        host.Finger.tap(dialogWith(R.id.start_quiz).findViewById(R.id.start_quiz));
        answer(quiz, 0, true);
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) quiz.findViewById(R.id.questions_viewpager)).getCurrentItem() == 1);
        answer(quiz, 1, false);
        host.Finger.tap(quiz.mEndQuiz);
        host.Finger.tap(dialogWith(R.id.end).findViewById(R.id.end));

        Dialog result = dialogWith(R.id.score);
        View root = result.getWindow().getDecorView();
        waitFor(() -> ((TextView) root.findViewById(R.id.score)).getText().length() > 0);
        assertEquals("1", ((TextView) root.findViewById(R.id.score)).getText().toString());
        View bar = root.findViewById(R.id.progress);
        waitFor(() -> root.findViewById(R.id.rightProgress).getWidth() > 0);
        assertEquals(bar.getWidth() / 3, root.findViewById(R.id.rightProgress).getWidth()); // 1 of 3
        host.Finger.tap(root.findViewById(R.id.close_result_dialog)); // the quiz ends
        assertTrue(quiz.isFinishing());
    }

    /** A quiz taken again and ended with nothing answered scores 0, not the earlier attempt's right answers. */
    @Test
    public void aQuizTakenAgainScoresOnlyItsOwnAnswers() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35")
                .putInt(PPUConstants.IS_FIRST_TIME_QUIZ, 1).commit();
        Intent motion = new Intent().putExtra(PPUConstants.SUBJECT_TITLE, "Science").putExtra(PPUConstants.CHAPTER_TITLE, "Motion")
                .putExtra(PPUConstants.CHAPTER_ID, "350202").putExtra("modeType", 0);
        LoadQuizAssessment first = Robolectric.buildActivity(LoadQuizAssessment.class, motion).setup().get();
        host.Finger.tap(dialogWith(R.id.start_quiz).findViewById(R.id.start_quiz));
        answer(first, 0, true);
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) first.findViewById(R.id.questions_viewpager)).getCurrentItem() == 1);
        host.Finger.tap(first.mEndQuiz);
        host.Finger.tap(dialogWith(R.id.end).findViewById(R.id.end));
        host.Finger.tap(dialogWith(R.id.score).findViewById(R.id.close_result_dialog));

        LoadQuizAssessment again = Robolectric.buildActivity(LoadQuizAssessment.class, motion).setup().get();
        host.Finger.tap(dialogWith(R.id.start_quiz).findViewById(R.id.start_quiz));
        host.Finger.tap(again.mEndQuiz);
        host.Finger.tap(dialogWith(R.id.end).findViewById(R.id.end));
        View root = dialogWith(R.id.score).getWindow().getDecorView();
        waitFor(() -> ((TextView) root.findViewById(R.id.score)).getText().length() > 0);
        assertEquals("0", ((TextView) root.findViewById(R.id.score)).getText().toString());
    }

    /** The quiz page lists the class's subjects, each showing its icon from where the server points (the app adds its density folder). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQuizPageShowsEachSubjectsIcon() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        Quiz_Panel panel = Robolectric.buildActivity(Quiz_Panel.class).setup().get();
        Bitmap icon = BitmapFactory.decodeFile("stubs/server/data/files/icons/subject.png");
        waitFor(() -> {
            View root = panel.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView subjects = panel.findViewById(R.id.recycler);
            ImageView shown = subjects.getChildCount() == 2 ? subjects.getChildAt(1).findViewById(R.id.img_subject) : null; // Mathematics, Science
            return shown != null && shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(icon);
        });
    }
}
