/*
 * Shows a week of lectures in a calendar and a list, and for a lecture in progress it shows a
 * status bar with a countdown, an attend toggle and a topic editor. loadSchedule works out the
 * Monday-to-Monday range around a day and passes it to ScheduleFetchCallback, which asks for the
 * server time and then for the events. ScheduleListCallback writes the result back into this
 * activity's fields: lectures, markedDays, the adapter, the calendar decorators and, through
 * bindLecture, the status bar. Selecting a date filters the stored lectures into the list without
 * a new request. The activity reloads on resume, after the countdown ends and after a topic is
 * saved, and it cancels the countdown on pause.
 */
package app.catalog;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScheduleAdapter;
import app.resources2.AppColors;
import app.resources2.AnimRes;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.MenuIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.DateUtils2;
import app.util.ProgressDialogFactory;
import database.LectureDatabase;
import com.android.volley.VolleyError;
import callbacks.ApiCallback;

import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleActivity extends ConnectivityActivity implements EditTopicDialogFragment.EditTopicListener {

    /**
     * Created and shown only when loadSchedule is asked to update indicators; the callbacks check
     * the same flag before touching it, so it may be unset otherwise.
     */
    ProgressDialog progressDialog;

    MaterialCalendarView calendar;
    RecyclerView list;
    LinearLayout statusBar;
    ImageView toggleIcon;
    PrivitiaTextView statusText;
    PrivitiaTextView subjectText;
    PrivitiaTextView classroomText;
    PrivitiaTextView startTimeText;
    PrivitiaTextView endTimeText;
    /**
     * Countdown for the lecture bound by bindLecture; each bind assigns a new one, and onPause
     * cancels it.
     */
    CountDownTimer timer;
    ProgressBar progressBar;
    String tag = "SCHEDULE_ACTIVITY";
    /**
     * Single adapter shared with the callbacks, which replace its items with either the whole
     * fetched range or a one-day filter.
     */
    ScheduleAdapter adapter = new ScheduleAdapter();
    /**
     * True while a toggle request is in flight, so further taps are ignored until onSuccess or
     * onError clears it.
     */
    boolean requesting = false;
    /**
     * Local attend state, flipped only after the server accepts a toggle; the periodic status
     * refresh also reads it to choose the status text.
     */
    boolean attending = false;

    UserProfile profile;
    /**
     * Days with at least one lecture starting on them, rebuilt by ScheduleListCallback on each
     * successful load and copied into a MarkedDaysDecorator.
     */
    ArrayList<CalendarDay> markedDays = new ArrayList<>();
    /**
     * Latest fetched range of lectures; null until the first load succeeds, so showLecturesOn does
     * nothing before then.
     */
    JSONArray lectures;

    /**
     * Puts into the list only the lectures whose startTime falls on the given day, comparing
     * CalendarDay values so the time of day is ignored. For example, an item starting at 09:00:00
     * on that day is kept, and one starting at 00:30:00 the next day is not. A startTime that does
     * not parse is logged and that item is left out, while a JSONException stops the whole filter
     * and leaves the list as it was.
     */
    private void showLecturesOn(CalendarDay t) {

        if (lectures == null) {
            return;
        }

        try {

            JSONArray filteredLectures = new JSONArray();
            SimpleDateFormat dfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = 0; i < lectures.length(); ++i) {
                JSONObject item = (JSONObject) lectures.get(i);
                try {
                    CalendarDay d = CalendarDay.from(dfSource.parse(item.get("startTime").toString()));
                    if (t.equals(d)) {
                        filteredLectures.put(item);
                    }
                } catch (ParseException e) {
                    Log.e(tag, e.toString());
                }
            }
            adapter.setItems(filteredLectures);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * Gives every day in the given collection the marked-day background; the dates are copied into
     * a set, so each check is a hash lookup.
     */
    class MarkedDaysDecorator implements DayViewDecorator {

        private final HashSet<CalendarDay> days;

        public MarkedDaysDecorator(int color, Collection<CalendarDay> dates) {
            days = new HashSet<>(dates);
        }

        /**
         * Decide whether this day needs to be decorated
         *
         * @param day Day to possibly decorate
         * @return true if it should be decorated
         */
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return days.contains(day);
        }

        /**
         * Apply the marked-day drawable to a {@linkplain DayViewFacade}
         *
         * @param view View to decorate
         */
        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(getResources().getDrawable(DrawableRes.markedDayBackground));
        }
    }

    /**
     * Gives the current day its own background; CalendarDay.today() is read on each check, so the
     * match follows the clock.
     */
    class TodayDecorator implements DayViewDecorator {

        /**
         * Decide whether this day needs to be decorated
         *
         * @param day Day to possibly decorate
         * @return true if it should be decorated
         */
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return day.equals(CalendarDay.today());
        }

        /**
         * Apply the today drawable to a {@linkplain DayViewFacade}
         *
         * @param view View to decorate
         */
        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(getResources().getDrawable(DrawableRes.todayBackground));
        }

    }

    /**
     * Fills the status bar from one ongoing lecture and wires up its controls. The toggle posts
     * the current attend flag with the device time and flips the local state on success, and
     * tapping the bar opens the topic editor for this lecture. A countdown then runs until the
     * lecture's end. It moves the progress bar and polls the item every 30 seconds, and when it
     * finishes it hides the bar and reloads today's week.
     */
    final void bindLecture(JSONObject lecture, Date serverTime) {
        try {
            final String ttid = lecture.get("ttid").toString();
            final JSONObject lectureInfo = (JSONObject) lecture.get("lectureInfo");

            // A JSON null classroom name shows the fixed no-classroom text instead of the word
            // null.
            if (lectureInfo.get("classroomName").equals(JSONObject.NULL)) {
                classroomText.setText(StringIds.noClassroom);
            } else {
                classroomText.setText(lectureInfo.get("classroomName").toString());
            }

            subjectText.setText(lectureInfo.get("subjectName").toString() + ": " + lectureInfo.get("topic").toString());
            startTimeText.setText(DateUtils2.formatTimeOfDayFromDateTime(lecture.get("startTime").toString()));
            endTimeText.setText(DateUtils2.formatTimeOfDayFromDateTime(lecture.get("endTime").toString()));

            toggleIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (requesting) {
                        return;
                    }

                    requesting = true;

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    // The value sent is the state before this tap; attending is flipped only in
                    // onSuccess, so a failed request leaves both the flag and the UI unchanged.
                    ApiClient.getInstance().postVideoPosition(ttid, df.format(new Date()), attending ? "1" : "0", new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            requesting = false;
                            attending = !attending;
                            if (attending) {
                                toggleIcon.setImageResource(DrawableRes.toggleOn);
                                statusBar.setBackgroundColor(getResources().getColor(AppColors.statusActive));
                                statusText.setVisibility(View.VISIBLE);
                                statusText.setText(StringIds.statusToggledOn);
                            } else {
                                toggleIcon.setImageResource(DrawableRes.toggleOff);
                                statusBar.setBackgroundColor(getResources().getColor(AppColors.statusInactive));
                                statusText.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onError(VolleyError apiError) {
                            requesting = false;
                        }

                        @Override
                        public void onHeaders(Map<String, String> headers) {

                        }
                    });
                }
            });

            statusBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The dialog gets the topic as it was at bind time; a saved topic comes
                        // back through onTopicSaved, which reloads the schedule.
                        EditTopicDialogFragment dialog = EditTopicDialogFragment.newInstance(Integer.valueOf(ttid), lectureInfo.get("topic").toString());
                        dialog.show(getFragmentManager(), "editlecturetopicdialog");
                    } catch (JSONException e) {
                        Log.e(tag, e.toString());
                    }
                }
            });

            try {

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date startTime = df.parse(lecture.get("startTime").toString());
                Date endTime = df.parse(lecture.get("endTime").toString());

                // Both spans are measured against server time, not the device clock. For example,
                // a lecture from 10:00:00 to 11:00:00 with server time 10:15:00 gives 3600 and 900
                // seconds, so the bar starts at 25 and the timer runs for 2700 seconds.
                final long attendanceSeconds = TimeUnit.MILLISECONDS.toSeconds(endTime.getTime() - startTime.getTime());
                final long secondsAlreadySpent = TimeUnit.MILLISECONDS.toSeconds(serverTime.getTime() - startTime.getTime());

                progressBar.setProgress((int) (secondsAlreadySpent * 100.0 / attendanceSeconds));

                timer = new CountDownTimer((attendanceSeconds - secondsAlreadySpent) * 1000, 30000) {

                    public void onTick(long millisUntilFinished) {
                        // Progress is recomputed from the time left, so with 1800000 ms left of a
                        // 3600-second lecture the bar shows 50.
                        progressBar.setProgress((int) (((attendanceSeconds * 1000) - millisUntilFinished) * 100.0 / (attendanceSeconds * 1000)));

                        ApiClient.getInstance().getItemById(Integer.valueOf(ttid), new ApiCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                try {
                                    // When the item reports audio as the string false, the bar
                                    // turns active even when not attending and shows the no-audio
                                    // text; otherwise, and also on error, the bar follows only the
                                    // attend flag.
                                    if (response.get("audio").toString().equals("false")) {
                                        statusBar.setBackgroundColor(getResources().getColor(AppColors.statusActive));
                                        statusText.setVisibility(View.VISIBLE);
                                        if (attending) {
                                            statusText.setText(StringIds.statusToggledOn);
                                        } else {
                                            statusText.setText(StringIds.statusNoAudio);
                                        }
                                    } else {
                                        if (attending) {
                                            statusBar.setBackgroundColor(getResources().getColor(AppColors.statusActive));
                                            statusText.setVisibility(View.VISIBLE);
                                            statusText.setText(StringIds.statusToggledOn);
                                        } else {
                                            statusBar.setBackgroundColor(getResources().getColor(AppColors.statusInactive));
                                            statusText.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                } catch (JSONException e) {
                                    Log.e(tag, e.toString());
                                }
                            }

                            @Override
                            public void onError(VolleyError apiError) {
                                if (attending) {
                                    statusBar.setBackgroundColor(getResources().getColor(AppColors.statusActive));
                                    statusText.setVisibility(View.VISIBLE);
                                    statusText.setText(StringIds.statusToggledOn);
                                } else {
                                    statusBar.setBackgroundColor(getResources().getColor(AppColors.statusInactive));
                                    statusText.setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onHeaders(Map<String, String> headers) {
                            }
                        });
                    }

                    // Reloads the current week without the progress dialog, so the next ongoing
                    // lecture, if there is one, gets bound.
                    public void onFinish() {
                        progressBar.setProgress(100);
                        statusBar.setVisibility(View.GONE);
                        loadSchedule(CalendarDay.today(), false);
                    }

                }.start();
            } catch (ParseException e) {
                Log.e(tag, e.toString());
            }
        } catch (JSONException e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * Reloads today's week silently, so the list and the status bar pick up the saved topic.
     */
    @Override
    public void onTopicSaved(DialogFragment dialog) {
        loadSchedule(CalendarDay.today(), false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.scheduleActivity);
        Toolbar mToolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(StringIds.scheduleTitle));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        classroomText = (PrivitiaTextView) findViewById(ViewIds.classroomText);
        subjectText = (PrivitiaTextView) findViewById(ViewIds.subjectText);
        startTimeText = (PrivitiaTextView) findViewById(ViewIds.startTimeText);
        endTimeText = (PrivitiaTextView) findViewById(ViewIds.endTimeText);
        progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
        toggleIcon = (ImageView) findViewById(ViewIds.toggleIcon);
        statusText = (PrivitiaTextView) findViewById(ViewIds.statusText);
        statusBar = (LinearLayout) findViewById(ViewIds.statusBar);
        calendar = (MaterialCalendarView) findViewById(ViewIds.calendar);
        list = (RecyclerView) findViewById(ViewIds.list);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);
        list.setAdapter(adapter);

        // The profile is read once here and the database is released straight away; the profile
        // decides the menu item and whether ScheduleListCallback binds an ongoing lecture.
        LectureDatabase lectureDatabase = new LectureDatabase();
        lectureDatabase.initialize();
        profile = lectureDatabase.getUserProfile();
        lectureDatabase.release();

        Calendar instance = Calendar.getInstance();
        calendar.setCurrentDate(instance);

        // Paging the calendar drops the old decorators before the new range is requested, so marks
        // from the previous page are not left showing while the request runs.
        calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                calendar.removeDecorators();
                loadSchedule(calendarDay, true);
            }
        });

        // Selecting a date only filters the stored lectures; it does not fetch anything.
        calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView datePickerDialog, CalendarDay day, boolean selected) {
                showLecturesOn(day);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.schedule, menu);

        // Hides the second menu item when there is no profile, when the user type is 6, or when
        // self-scheduling is 0; which item that is depends on the order in the menu resource.
        if (profile == null || profile.getUserType() == 6 || profile.getSelfSchedule() == 0) {
            menu.getItem(1).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
        } else if (item.getItemId() == ViewIds.actionWeek) {
            // Works out the Monday and the Sunday of the current week. If the calendar's current
            // date lies in that week, today's week is reloaded; otherwise the current date is
            // moved to seven days from now, and nothing is loaded directly in this branch.
            calendar.removeDecorators();
            Calendar instance = Calendar.getInstance();
            instance.setFirstDayOfWeek(Calendar.MONDAY);
            instance.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            CalendarDay start = CalendarDay.from(instance);
            instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            CalendarDay end = CalendarDay.from(instance);

            if (calendar.getCurrentDate().isInRange(start, end)) {
                loadSchedule(CalendarDay.today(), false);
            } else {
                Calendar beginning = Calendar.getInstance();
                beginning.add(Calendar.DAY_OF_MONTH, 7);
                calendar.setCurrentDate(beginning);
            }
        } else if (item.getItemId() == ViewIds.actionAddSchedule) {
            startActivity(new Intent(this, ScheduleEditActivity.class));
        }
        // The home item and the other handled items still pass through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the status bar along with stopping the countdown; onResume reloads and binds again
        // if a lecture is still in progress.
        if (timer != null) {
            statusBar.setVisibility(View.GONE);
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the decorators and returns the calendar to the current date before reloading
        // today's week without the dialog.
        calendar.removeDecorators();
        Calendar instance = Calendar.getInstance();
        calendar.setCurrentDate(instance);
        loadSchedule(CalendarDay.today(), false);
    }

    /**
     * The range is computed from the day passed in, not from the calendar's page. With
     * updateIndicators the progress dialog is shown here and left for the callbacks to dismiss;
     * without it the reload is silent. Results arrive later through ScheduleFetchCallback and then
     * ScheduleListCallback.
     */
    public void loadSchedule(CalendarDay day, final boolean updateIndicators) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.set(day.getYear(), day.getMonth(), day.getDay());
        // End is the Monday after the day's Monday-based week, start is seven days before it
        int weekday = c.get(Calendar.DAY_OF_WEEK);
        // For example, a Wednesday (4) gives 3, and adding 2 makes 5 days to the next Monday, so
        // start is the Monday two days before that Wednesday. A Sunday (1) gives -1, and adding 2
        // lands on the next day, so a Sunday counts as the last day of its week.
        int days = weekday == Calendar.SUNDAY ? -(weekday) : Calendar.SATURDAY - weekday;
        c.add(Calendar.DAY_OF_WEEK, days + 2);
        final String end = df.format(c.getTime());
        c.add(Calendar.DAY_OF_WEEK, -7);
        final String start = df.format(c.getTime());

        if (updateIndicators) {
            progressDialog = ProgressDialogFactory.createProgressDialog(getString(StringIds.loadingMessage), this);
            progressDialog.show();
        }

        // This first request fetches only the server time; the callback then makes the range
        // request itself.
        ApiCallback serverTimeCallback = new ScheduleFetchCallback(this, start, end, updateIndicators);
        ApiClient.getInstance().getTimeline(serverTimeCallback);
    }
}
