/*
 * Last step of a schedule load: stores the fetched events in the activity, rebuilds the marked
 * days, binds any lecture in progress at server time, fills the list and adds the calendar
 * decorators. On success or error it dismisses the progress dialog when this load created it.
 */
package app.catalog;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.resources2.AppColors;
import com.android.volley.VolleyError;
import callbacks.JsonArrayCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ScheduleListCallback implements JsonArrayCallback {

    final ScheduleFetchCallback fetch;
    final Date serverTime;

    ScheduleListCallback(ScheduleFetchCallback fetch, Date serverTime) {
        this.fetch = fetch;
        this.serverTime = serverTime;
    }

    @Override
    public void onSuccess(JSONArray jsonArray) {
        try {
            fetch.activity.markedDays.clear();
            // Stored before the loop so that later date selections filter this same range.
            fetch.activity.lectures = jsonArray;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int lastPosition = -1;
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject item = (JSONObject) jsonArray.get(i);

                try {
                    Date startTime = df.parse(item.get("startTime").toString());
                    Date endTime = df.parse(item.get("endTime").toString());
                    // Stays 0 if lectureInfo or its classroomId is missing or unreadable, which
                    // keeps the lecture from being bound below.
                    int classroomId = 0;

                    try {
                        JSONObject lectureInfo = item.getJSONObject("lectureInfo");
                        classroomId = lectureInfo.getInt("classroomId");
                    } catch (Exception e) {
                        Log.e(fetch.activity.tag, e.toString());
                    }

                    CalendarDay d = CalendarDay.from(startTime);
                    fetch.activity.markedDays.add(d);

                    // A lecture is bound only if it started strictly before server time and ends
                    // strictly after it, the profile's user type is 2 and the classroom id is
                    // positive. If several qualify, each is bound in turn, and the last one's
                    // texts and listeners stay on the bar.
                    if (startTime.before(serverTime) && endTime.after(serverTime)) {
                        if (fetch.activity.profile != null && fetch.activity.profile.getUserType() == 2 && classroomId > 0) {
                            fetch.activity.statusBar.setVisibility(View.VISIBLE);
                            fetch.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            fetch.activity.bindLecture(item, serverTime);
                        }
                    }

                    // lastPosition stays -1 when no lecture ends after serverTime; the list then scrolls to 0.
                    if (endTime.after(serverTime) && lastPosition == -1) {
                        lastPosition = i;
                    }
                } catch (ParseException e) {
                    Log.e(fetch.activity.tag, e.toString());
                }
            }

            // The list shows the whole range, not a single day, and scrolls to the first lecture
            // still running or upcoming at server time; for example, with three items where only
            // the third ends after server time, lastPosition is 2.
            fetch.activity.adapter.setItems(jsonArray);
            fetch.activity.adapter.notifyDataSetChanged();
            fetch.activity.list.scrollToPosition(Math.max(lastPosition, 0));

            // Decorators are added, not replaced; the callers that page or reset the calendar
            // remove the old ones first.
            final ScheduleActivity.MarkedDaysDecorator daysDecorator = fetch.activity.new MarkedDaysDecorator(AppColors.statusInactive, fetch.activity.markedDays);
            fetch.activity.calendar.addDecorators(daysDecorator, fetch.activity.new TodayDecorator());
        } catch (JSONException e) {
            Log.e(fetch.activity.tag, e.toString());
        }

        // Dismissal is guarded separately, so a failure here is logged and cannot undo the updates
        // above.
        try {
            if (fetch.showProgress && fetch.activity.progressDialog.isShowing()) {
                fetch.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e(fetch.activity.tag, e.getMessage());
        }
    }

    @Override
    public void onError(VolleyError apiError) {
        try {
            if (fetch.showProgress && fetch.activity.progressDialog.isShowing()) {
                fetch.activity.progressDialog.dismiss();
            }

            // On error the list is emptied, while lectures and markedDays keep their previous
            // values.
            fetch.activity.adapter.setItems(new JSONArray());
            fetch.activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(fetch.activity.tag, e.getMessage());
        }
    }
}
