package com.Mivinex.india_new_jan_2019.go_to_school;

import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.finger;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.idleUntil;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.Mivinex.india_new_jan_2019.go_to_school.fragment.FilterBottomSheet;
import com.Mivinex.india_new_jan_2019.school_at_home.RecordedSchoolAtHomePagerActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.RevisionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The Go-to-School dashboard's recorded classes, against the app's server (its stand-in): the card
 * lists the subjects of the section's classes held in the past week, locked; behind the gate
 * (opened here by the test) a subject lists its recorded classes, and a class's row plays its
 * recording in the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class RecordedClassTest {

    @After
    public void signOut() {
        PPUConstants.School_id = PPUConstants.Section_id = PPUConstants.Student_section = "";
        PPUConstants.isGtsRecordedActive = "";
    }

    /** The list's first row, once its screen is laid out on the phone. */
    private static View firstRow(RecyclerView list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void aRecordedClassPlaysInThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoToSchoolDashboardTest.signIn(app, "asha@example.com", "asha1234");
        RevisionActivity revision = open(RevisionActivity.class, new Intent(app, RevisionActivity.class)
                .putExtra("module_mode", PPUConstants.GoToSchoolModuleMode).putExtra("service_name", "Live Class"));
        finger(revision.findViewById(R.id.img_back1)); // its back arrow leads to the dashboard
        GoToSchoolDashboardActivity dashboard = open(GoToSchoolDashboardActivity.class, shadowOf(revision).getNextStartedActivity());
        View subject = idleUntil(() -> firstRow(dashboard.findViewById(R.id.rv_recorded_session)));
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> dashboard.findViewById(R.id.nestedScrollViewSubject).scrollTo(0, 9999)); // down to the card
        assertTrue(dashboard.findViewById(R.id.li_lock_recorded).isShown());

        PPUConstants.isGtsRecordedActive = "1"; // behind the gate
        finger(subject.findViewById(R.id.rel_subject_recorded));
        RecordedSchoolAtHomePagerActivity classes = open(RecordedSchoolAtHomePagerActivity.class, idleUntil(() -> shadowOf(app).getNextStartedActivity()));
        finger(idleUntil(() -> firstRow(classes.findViewById(R.id.rv_recorded_school_home))).findViewById(R.id.linear_session));
        Intent play = idleUntil(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("/files/recordings/501/5011/" + play.getStringExtra("content_id") + ".mp4", play.getData().getPath()); // the class's recording
        VideoPlayerForDetail player = open(VideoPlayerForDetailOld.class, play);
        idleUntil(() -> player.isPlaying() ? true : null);
        CountDownLatch answered = new CountDownLatch(1); // the other subject's list, still asked for, has its answer
        AsyncTask.SERIAL_EXECUTOR.execute(answered::countDown); // (host.Background.settle idles a main looper that runs on its own here)
        assertTrue(answered.await(60, TimeUnit.SECONDS));
    }

    /**
     * A subject's lecture notes, their screen recreated (as on a turn of the device: the pager's
     * page comes back from the saved state, not from its adapter), take the filter sheet's reset.
     */
    @Test
    public void theLectureNotesFilterResetsAfterTheScreenIsRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<SchoolSubjectRecorded> subjects = new ArrayList<>();
        subjects.add(new SchoolSubjectRecorded("Science", "", "0")); // no subject id: its page asks the server nothing
        Intent notes = new Intent(app, LectureNotesSubjectWiseListActivity.class).putParcelableArrayListExtra("session_subject_list", subjects);
        ArrayList<ActivityController<LectureNotesSubjectWiseListActivity>> screen = new ArrayList<>();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> screen.add(Robolectric.buildActivity(LectureNotesSubjectWiseListActivity.class, notes).setup()));
        idleUntil(() -> screen.get(0).get().getSupportFragmentManager().getFragments().isEmpty() ? null : true); // its page shows
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> screen.get(0).recreate());
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> screen.get(0).get().reset_filter()); // the sheet's Reset
        assertTrue(screen.get(0).get().findViewById(R.id.viewPager_leture_note).isShown());
    }

    /**
     * The lecture notes' filter sheet, open while its screen is recreated (as on a turn of the
     * device), is closed rather than made anew without the pager and the screen it reports to.
     */
    @Test
    public void theLectureNotesFilterSheetClosesWhenTheScreenIsRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<SchoolSubjectRecorded> subjects = new ArrayList<>();
        subjects.add(new SchoolSubjectRecorded("Science", "", "0"));
        Intent notes = new Intent(app, LectureNotesSubjectWiseListActivity.class).putParcelableArrayListExtra("session_subject_list", subjects);
        ArrayList<ActivityController<LectureNotesSubjectWiseListActivity>> screen = new ArrayList<>();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> screen.add(Robolectric.buildActivity(LectureNotesSubjectWiseListActivity.class, notes).setup()));
        idleUntil(() -> screen.get(0).get().getSupportFragmentManager().getFragments().isEmpty() ? null : true);
        finger(screen.get(0).get().findViewById(R.id.rl_session_filter_home));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? true : null); // the sheet shows
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> screen.get(0).recreate());
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            for (Fragment shown : screen.get(0).get().getSupportFragmentManager().getFragments()) {
                assertFalse(shown instanceof FilterBottomSheet);
            }
        });
        finger(screen.get(0).get().findViewById(R.id.rl_session_filter_home)); // the filter opens again
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? true : null);
    }

    /** On a tablet, the date picked in the recorded classes' filter is taken when OK is pressed. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi")
    public void onATabletTheRecordedClassesFilterTakesThePickedDate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<SchoolSubjectRecorded> subjects = new ArrayList<>();
        subjects.add(new SchoolSubjectRecorded("Science", "", "0"));
        RecordedSchoolAtHomePagerActivity classes = open(RecordedSchoolAtHomePagerActivity.class, new Intent(app, RecordedSchoolAtHomePagerActivity.class)
                .putParcelableArrayListExtra("session_all_subject_name", subjects).putExtra(PPUConstants.ModuleMode, PPUConstants.GoToSchoolModuleMode));
        idleUntil(() -> classes.callSubjectFilterDataListener); // its page shows
        finger(classes.findViewById(R.id.rl_session_filter_home));
        Dialog filter = ShadowDialog.getLatestDialog();
        finger(filter.findViewById(R.id.rlfromDate));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        finger(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(((TextView) filter.findViewById(R.id.tv_fromDate)).getText().toString().trim().isEmpty());
    }
}
