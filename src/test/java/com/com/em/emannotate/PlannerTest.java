package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.SchSubSubjectAndChapterMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The tablet planner: its month grid is seven days to a row, its month arrows turn the month, its
 * learn / practice / test choice is one of three, and Schedule saves the event written in its form.
 * A plan's alert pops up with its subject's picture, or the book when the subject has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class PlannerTest {

    @Test
    public void thePlannersMonthArrowsChoiceAndScheduleWorkByTap() throws Exception {
        HomeActivity home = HomeActivityTest.homeOfACard("CBSE_8P");
        LoliPopCommentDataSource records = new LoliPopCommentDataSource(home);
        records.open();
        LoliPopCommentDataSource.database.delete("t_lesson_plan", null, null); // an earlier test's plans (the tablet's records outlive a test)
        home.launchSchedulerFragment(new ArrayList<>()); // what a schedule row of the home opens
        settle();
        View planner = home.getSupportFragmentManager().findFragmentById(R.id.container_body).getView();
        GridView days = planner.findViewById(R.id.gridViewSchCalender);
        assertEquals(days.getChildAt(0).getTop(), days.getChildAt(6).getTop()); // a week to a row
        assertTrue(days.getChildAt(7).getTop() > days.getChildAt(6).getTop());

        TextView month = planner.findViewById(R.id.txtSchMonth);
        String thisMonth = month.getText().toString();
        tap(planner.findViewById(R.id.imageSchArrowRight)); // at the arrow's middle
        settle();
        assertNotEquals(thisMonth, month.getText().toString());
        tap(planner.findViewById(R.id.imageSchArrowLeft));
        settle();
        assertEquals(thisMonth, month.getText().toString());

        RadioButton learn = planner.findViewById(R.id.radioBtnSchLearn);
        RadioButton practice = planner.findViewById(R.id.radioBtnSchPractice);
        tap(learn);
        tap(practice);
        assertFalse(learn.isChecked());
        assertTrue(practice.isChecked());

        // An event today from 10:00 to 11:00: the start date's picker leads to the end date's.
        ((EditText) planner.findViewById(R.id.editSchScheduleEvent)).setText("Revision");
        tap(planner.findViewById(R.id.editSchStartDate));
        ok(ShadowDialog.getLatestDialog()); // today
        ok(ShadowDialog.getLatestDialog());
        pickTime(planner.findViewById(R.id.editSchStartTime), 10);
        pickTime(planner.findViewById(R.id.editSchEndTime), 11);
        tap(planner.findViewById(R.id.btnSchSchedule));
        settle();
        assertEquals("Schedule has been created successfully", ShadowToast.getTextOfLatestToast());
        days = planner.findViewById(R.id.gridViewSchCalender);
        String events = "";
        for (int i = 0; i < days.getChildCount(); i++) { // today's cell counts the event
            TextView count = days.getChildAt(i).findViewById(R.id.txtViewCalCellEventNumber);
            if (count.isShown()) events += count.getText();
        }
        assertEquals("1", events);
    }

    @Test
    public void aPlanOverTwoDaysIsListedWithItsEndDate() throws Exception {
        HomeActivity home = HomeActivityTest.homeOfACard("CBSE_8PW"); // a card of its own: a card's tables outlive a test
        LoliPopCommentDataSource records = new LoliPopCommentDataSource(home);
        records.open();
        LoliPopCommentDataSource.database.delete("t_lesson_plan", null, null); // an earlier test's plans
        home.launchSchedulerFragment(new ArrayList<>());
        settle();
        View planner = home.getSupportFragmentManager().findFragmentById(R.id.container_body).getView();

        // An event from today to tomorrow, 10:00 to 11:00.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((EditText) planner.findViewById(R.id.editSchScheduleEvent)).setText("Revision week");
        tap(planner.findViewById(R.id.editSchStartDate));
        ok(ShadowDialog.getLatestDialog()); // today
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        end.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        ok(end);
        pickTime(planner.findViewById(R.id.editSchStartTime), 10);
        pickTime(planner.findViewById(R.id.editSchEndTime), 11);
        tap(planner.findViewById(R.id.btnSchSchedule));
        settle();
        assertEquals("Schedule has been created successfully", ShadowToast.getTextOfLatestToast());

        tap(planner.findViewById(R.id.txtSchScheduleCount)); // which schedules: all of them
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ListView schedules = planner.findViewById(R.id.listViewSchEventnew);
        assertEquals(1, schedules.getChildCount());
        String dates = ((TextView) schedules.getChildAt(0).findViewById(R.id.txtRowSchDate)).getText().toString();
        assertTrue(dates, dates.contains(new SimpleDateFormat("dd-MM-yyyy").format(tomorrow.getTime())));
    }

    @Test
    public void theDayListsArrowsStepThroughTheLeapDay() throws Exception {
        HomeActivity home = HomeActivityTest.homeOfACard("CBSE_8PL"); // a card of its own: a card's tables outlive a test
        home.launchSchedulerFragment(new ArrayList<>());
        settle();
        View planner = home.getSupportFragmentManager().findFragmentById(R.id.container_body).getView();

        // The month arrow, on to the next February of a leap year.
        Calendar month = Calendar.getInstance();
        while (!(month.get(Calendar.MONTH) == Calendar.FEBRUARY && new GregorianCalendar().isLeapYear(month.get(Calendar.YEAR)))) {
            month.add(Calendar.MONTH, 1);
            tap(planner.findViewById(R.id.imageSchArrowRight));
            settle();
        }
        int year = month.get(Calendar.YEAR);
        GridView days = planner.findViewById(R.id.gridViewSchCalender);
        View the28th = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i).findViewById(R.id.layoutViewCalCellCalenderCell);
            if (("28-" + Constants_Hindi.txt_feb + "-" + year).equals(cell.getTag())) the28th = cell;
        }
        tap(the28th);
        settle();
        TextView day = planner.findViewById(R.id.txtSchSelectedDateInLayoutTaskList);
        assertEquals("28 " + Constants_Hindi.txt_feb + ", " + year, day.getText().toString());
        tap(planner.findViewById(R.id.imageSchForwardInLayoutTaskList));
        settle();
        assertEquals("29 " + Constants_Hindi.txt_feb + ", " + year, day.getText().toString());
        tap(planner.findViewById(R.id.imageSchForwardInLayoutTaskList));
        settle();
        assertEquals("1 " + Constants_Hindi.txt_mar + ", " + year, day.getText().toString());
        tap(planner.findViewById(R.id.imageSchBackwardInLayoutTaskList));
        settle();
        assertEquals("29 " + Constants_Hindi.txt_feb + ", " + year, day.getText().toString());
    }

    @Test
    public void aChapterScheduledWithoutLearnPracticeOrTestIsNotSaved() throws Exception {
        HomeActivity home = HomeActivityTest.homeOfACard("CBSE_8LP"); // a card of its own: a card's tables outlive a test
        LoliPopCommentDataSource records = new LoliPopCommentDataSource(home);
        records.open();
        LoliPopCommentDataSource.database.delete("t_lesson_plan", null, null); // an earlier test's plans
        ArrayList<SchSubSubjectAndChapterMetaData> chapters = new ArrayList<>(); // Science's chapters, as the home lists them
        for (String[] chapter : new String[][]{{"501", "Light"}, {"502", "Sound"}}) {
            SchSubSubjectAndChapterMetaData row = new SchSubSubjectAndChapterMetaData();
            row.setRackId(chapter[0]);
            row.setRackName(chapter[1]);
            chapters.add(row);
        }
        home.launchSchedulerFragment(chapters); // what a schedule row of the home opens
        settle();
        View planner = home.getSupportFragmentManager().findFragmentById(R.id.container_body).getView();

        // Sound chosen in the chapter list, today from 10 to 11, and none of Learn, Practice, Test.
        ListView list = planner.findViewById(R.id.listViewSchChapter);
        tap(list.getChildAt(1));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // a list's row answers once its pressed look is over
        assertEquals("Sound", ((EditText) planner.findViewById(R.id.editSchScheduleEvent)).getText().toString());
        tap(planner.findViewById(R.id.editSchStartDate));
        ok(ShadowDialog.getLatestDialog()); // today
        ok(ShadowDialog.getLatestDialog());
        pickTime(planner.findViewById(R.id.editSchStartTime), 10);
        pickTime(planner.findViewById(R.id.editSchEndTime), 11);
        tap(planner.findViewById(R.id.btnSchSchedule));
        settle();

        assertEquals("Please select schedule For learn/practice/test", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseUtils.queryNumEntries(LoliPopCommentDataSource.database, "t_lesson_plan")); // nothing saved
    }

    @Test
    public void theAlertOfAPlanWhoseSubjectHasNoPictureShowsTheBook() {
        Intent alert = new Intent(RuntimeEnvironment.getApplication(), AlertMessageForScheduler.class);
        alert.putExtra("sName", "Science : Light"); // what the alarm sends for a plan of Light
        alert.putExtra("sImage", "science");
        alert.putExtra("sColor", "#7F2FD9");
        alert.putExtra("startDate", "09:30");
        AlertMessageForScheduler popup = Robolectric.buildActivity(AlertMessageForScheduler.class, alert).setup().get();

        assertEquals("\"Science : Light\"", ((TextView) popup.findViewById(R.id.dialog_text)).getText().toString());
        assertTrue(popup.findViewById(R.id.dialog_image).getBackground() != null);
    }

    static void pickTime(View field, int hour) {
        tap(field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        ok(picker);
    }

    static void ok(android.app.Dialog picker) {
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view as a finger would: a touch at its middle, which must have a size and be on screen. */
    static void tap(View view) {
        host.Finger.tap(view);
    }

    /** The planner reads and writes its schedules off the main thread (GetLocalData, an AsyncTask): waits for them and their results. */
    static void settle() throws InterruptedException {
        host.Background.settle();
    }
}
