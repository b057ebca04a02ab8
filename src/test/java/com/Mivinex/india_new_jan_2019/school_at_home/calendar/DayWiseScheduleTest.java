package com.Mivinex.india_new_jan_2019.school_at_home.calendar;

import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.signUp;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchSchedule;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchScheduleResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.GetSchedulesByDateRangeResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LiveClassData;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A School at Home day's schedule as the calendar reads it from the app's server (its stand-in),
 * for a student of section IX-A (the enrolment a paid course gives, set here as the test's own
 * call): a past class (Monday, Wednesday and Friday) carries its subject's chapters, which the
 * day-wise list offers to practise.
 */
@RunWith(RobolectricTestRunner.class)
public class DayWiseScheduleTest {

    @After
    public void leave() {
        PPUConstants.school_at_home_school_id = PPUConstants.school_at_home_section_id = "";
    }

    @Test
    public void aPastClassCarriesItsChaptersToPractise() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signUp(app, "Tara Bose", "9811100073");
        PPUConstants.school_at_home_school_id = "601";
        PPUConstants.school_at_home_section_id = "6011";
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DATE, -1);
        } while (day.get(Calendar.DAY_OF_WEEK) % 2 != 0); // back to the last Monday, Wednesday or Friday
        GetSchedulesByDateRangeResponse[] read = {null};
        CalendarApiManager.getInstance().hitSchedulesByDateRangeApi(app, new CalendarApiManager.CalendarApiListener() {
            @Override
            public void handleBatchScheduleApiResponse(BatchScheduleResponse batchScheduleResponse) {
            }

            @Override
            public void handleSchedulesByDateRangeApiResponse(GetSchedulesByDateRangeResponse response) {
                read[0] = response;
            }
        }, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime()), PPUConstants.SchoolAtHomeModuleMode);
        for (int i = 0; i < 300 && read[0] == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        LiveClassData lesson = read[0].getSchedules().get(0).getLiveClassData().get(0);
        List<LeafRackInfo> chapters = lesson.getLeafRackInfo();
        assertEquals(lesson.getSubjectName().equals("Mathematics") ? 3 : 2, chapters.size());
        assertEquals("Chapter", chapters.get(0).getLeafRackTypeName());
    }

    /** The next month, which has no schedule, shows none of this month's classes on its days. */
    @Test
    public void aMonthWithNoScheduleShowsNoClasses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signUp(app, "Mira Sen", "9811100575");
        Calendar today = Calendar.getInstance();
        StringBuilder days = new StringBuilder();
        for (int d = 1; d <= 31; d++) { // a class on every day of this month, as a dashboard hands it over
            days.append(d > 1 ? "," : "").append("{\"day_index_month\":\"").append(d).append("\",\"live_class\":1}");
        }
        BatchScheduleResponse month = new Gson().fromJson("{\"server_date\":\"" + new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(today.getTime())
                + "\",\"yearly_schecules\":[{\"year\":\"" + today.get(Calendar.YEAR) + "\",\"monthly_schedules\":[{\"month\":\""
                + (today.get(Calendar.MONTH) + 1) + "\",\"schedules\":[" + days + "]}]}]}", BatchScheduleResponse.class);
        SchoolAtHomeCalendarActivity calendar = Robolectric.buildActivity(SchoolAtHomeCalendarActivity.class,
                new Intent(app, SchoolAtHomeCalendarActivity.class).putExtra("BatchScheduleResponse", month)
                        .putExtra("currentSelectedDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(today.getTime()))).setup().get();
        GridView grid = calendar.findViewById(R.id.calendar_grid);
        assertEquals(true, classesShown(grid) > 0);
        host.Finger.tap(calendar.findViewById(R.id.calendar_next_button));
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) { // the next month is fetched
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(0, classesShown(grid));
    }

    /** A Foundation batch's schedule summary shows its labels in the Foundation colour. */
    @Test
    public void aFoundationScheduleSummaryTakesTheFoundationColour() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putParcelable("BatchSchedule", new Gson().fromJson("{\"subjects\":\"Mathematics, Science\",\"days\":\"Mon, Wed, Fri\"}", BatchSchedule.class));
        arguments.putInt(PPUConstants.ModuleMode, PPUConstants.FoundationModuleMode);
        CalendarBottomSheetDialogFragment summary = new CalendarBottomSheetDialogFragment();
        summary.setArguments(arguments);
        summary.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        TextView subjects = summary.requireView().findViewById(R.id.tvSubjectsLabel);
        assertEquals(ContextCompat.getColor(host, R.color.color_foundation_tint), subjects.getCurrentTextColor());
    }

    private static int classesShown(GridView grid) {
        int classes = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            classes += grid.getChildAt(i).findViewById(R.id.viewLiveClass).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return classes;
    }
}
