package com.Mivinex.indonesia.essay;

import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.signUp;
import static com.Mivinex.indonesia.report.IndoProgressReportTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.essay.activities.EssayInstructionActivity;
import com.Mivinex.indonesia.essay.activities.EssayReportActivity;
import com.Mivinex.indonesia.essay.activities.EssayTestActivity;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A written-answer (essay) test of a chapter, against the app's server (its stand-in), from its
 * instruction screen as the chapter's service list opens it: two answers written, the submit
 * sheet first left with "check again", then the test submitted; the report names the chapter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EssayReportTest {

    @Test
    public void theReportNamesTheChapter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        signUp(app, "Rani Putri", "9811100075");
        EssayInstructionActivity instructions = Robolectric.buildActivity(EssayInstructionActivity.class,
                new Intent(app, EssayInstructionActivity.class).putExtra("subject_name", "Mathematics").putExtra("chapter_name", "Number Systems")
                        .putExtra("service_id", "9501").putExtra("chapter_id", "350101")).setup().get();
        TextView count = instructions.findViewById(R.id.tvEssayTotalQuestion);
        idleUntil(instructions, () -> count.getText().length() > 0 ? true : null);
        host.Finger.tap(instructions.findViewById(R.id.tvEssayStartTest));

        EssayTestActivity test = Robolectric.buildActivity(EssayTestActivity.class, shadowOf(instructions).getNextStartedActivity()).setup().get();
        // the answer box shows from the start; the questions (and the test's timer) come with the question strip's number
        EditText answer = idleUntil(test, () -> ((TextView) test.findViewById(R.id.tvMiddleLevel)).length() > 0 ? test.<EditText>findViewById(R.id.edtYourAnswer) : null);
        answer.setText("Every rational number has a terminating or a recurring decimal expansion.");
        host.Finger.tap(test.findViewById(R.id.tvMCQNextProblem));
        answer.setText("The square root of 2 is irrational.");
        host.Finger.tap(test.findViewById(R.id.tvEssayEndTest));
        Dialog sheet = ShadowDialog.getLatestDialog();
        host.Finger.tap(sheet.findViewById(R.id.tvMCQCheckAgain)); // not yet: back to the answers
        host.Finger.tap(test.findViewById(R.id.tvEssayEndTest));
        host.Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvMCQSubmit));

        Intent report = idleUntil(test, () -> shadowOf(test).getNextStartedActivity());
        EssayReportActivity shown = Robolectric.buildActivity(EssayReportActivity.class, report).setup().get();
        assertEquals("Number Systems", ((TextView) shown.findViewById(R.id.tvEssayChapterName)).getText().toString());
    }

    /** A number tapped in the question strip keeps the answer written under the question left, not the one tapped. */
    @Test
    public void aNumberTappedInTheStripKeepsTheAnswerWithItsQuestion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        signUp(app, "Nia Rahma", "9811100744");
        EssayInstructionActivity instructions = Robolectric.buildActivity(EssayInstructionActivity.class,
                new Intent(app, EssayInstructionActivity.class).putExtra("subject_name", "Mathematics").putExtra("chapter_name", "Number Systems")
                        .putExtra("service_id", "9501").putExtra("chapter_id", "350101")).setup().get();
        TextView count = instructions.findViewById(R.id.tvEssayTotalQuestion);
        idleUntil(instructions, () -> count.getText().length() > 0 ? true : null);
        host.Finger.tap(instructions.findViewById(R.id.tvEssayStartTest));

        EssayTestActivity test = Robolectric.buildActivity(EssayTestActivity.class, shadowOf(instructions).getNextStartedActivity()).setup().get();
        EditText answer = idleUntil(test, () -> ((TextView) test.findViewById(R.id.tvMiddleLevel)).length() > 0 ? test.<EditText>findViewById(R.id.edtYourAnswer) : null);
        answer.setText("Every rational number has a terminating or a recurring decimal expansion.");
        host.Finger.tap(test.findViewById(R.id.tvRightLevel1)); // question 2
        assertEquals("Every rational number has a terminating or a recurring decimal expansion.", EssayTestActivity.your_subjective_answer.get("1"));
        assertEquals("", EssayTestActivity.your_subjective_answer.get("2"));
    }
}
