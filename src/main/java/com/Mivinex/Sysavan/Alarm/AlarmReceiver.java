/*
 * Turns each alarm broadcast into on-screen reminders and an optional server sync. onReceive
 * stores the Context in a field, then addNotification works out the clock time ten minutes ahead
 * and asks EMTestPrepDBManager for schedule entries at that "HH:mm" time. For each entry it starts
 * AlertMessageActivity with the subject, event, colour, image key and start date and time as
 * extras. The sync task starts only after that, and only when the connection check passes.
 */
package com.Mivinex.Sysavan.Alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.Mivinex.Sysavan.AlertMessageActivity;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Database.EMTestPrepDBManager;
import com.Mivinex.Sysavan.Models.EMTestPrepExamModel;
import com.Mivinex.Sysavan.Tasks.SyncPlannerDataOnServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "EM";
    private static final int NOTIFICATION_ID = 1;
    Intent intent;
    String licenceId = "";
    View view;
    private EMTestPrepDBManager emTestPrepDBManager;
    private Context context;
    private ArrayList<EMTestPrepExamModel> scheduleAllDetails;
    private Intent mIntent;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    NotificationManager nm;
    private SharedPreferences mySettingPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "::::::::::::::::;BroadcastReceiver has received alarm intent::::::::::");
        // Stored before addNotification runs because both addNotification and getResourceId read
        // this field rather than taking a parameter.
        this.context = context;
        // Alerts are raised before the connectivity check, so they still appear when the device is
        // offline.
        addNotification();
        if (Check_Connection.checkingMyNetworkConncetion(context)) {
            Log.e(TAG, "::::::::::Sync Schedule::::::::::");
            new SyncPlannerDataOnServer(context).execute();
        }
    }


    private void addNotification() {
        Calendar calendarofSchedule;
        SimpleDateFormat sdf;
        String schedTime = "";
        try {
            Calendar calendarTesting = Calendar.getInstance();
            SimpleDateFormat sdfTesting = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            String testingStamp = sdfTesting.format(calendarTesting.getTime());

            calendarofSchedule = Calendar.getInstance();
            sdf = new SimpleDateFormat("HH:mm");

            // look up schedules starting ten minutes from now
            calendarofSchedule.add(Calendar.MINUTE, 10);

            // Only hour and minute are kept, so an alarm at 09:55 looks up entries at "10:05" with
            // no date in the key; an alarm at 23:55 rolls over to "00:05".
            schedTime = sdf.format(calendarofSchedule.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.scheduleAllDetails = new ArrayList<EMTestPrepExamModel>();
        emTestPrepDBManager = new EMTestPrepDBManager(context);
        emTestPrepDBManager.openDatabase();
        // Replaces the empty list created just above with whatever the database returns for this
        // time string.
        this.scheduleAllDetails = emTestPrepDBManager.getAllScheduledLesionPlanByDateAndTime(schedTime);

        Log.e(TAG, "::::::::::::::Total SIze::::::::::" + scheduleAllDetails.size());
        if (scheduleAllDetails != null && scheduleAllDetails.size() > 0) {


            for (int i = 0; i < scheduleAllDetails.size(); i++) {
                try {
                    Log.e(TAG, "Notifications sent.");

                    // Magenta is the fallback when getScheduleFor is null or matches none of
                    // learn, practice or test; the match ignores case, so "LEARN" gets the same
                    // purple as "learn".
                    String color = "#FF00FF";
                    if (scheduleAllDetails != null && scheduleAllDetails.get(i).getScheduleFor() != null) {
                        if (scheduleAllDetails.get(i).getScheduleFor().equalsIgnoreCase("learn"))
                            color = "#7F2FD9";
                        else if (scheduleAllDetails.get(i).getScheduleFor().equalsIgnoreCase("practice"))

                            color = "#E14190";
                        else if (scheduleAllDetails.get(i).getScheduleFor().equalsIgnoreCase("test"))

                            color = "#4EB212";
                    }

                    // Lowercases the subject and turns every character other than letters, digits,
                    // dots and hyphens into an underscore, then hyphens too: "Physics - Part 1"
                    // becomes "physics___part_1", which is sent as the sImage extra.
                    String subName = scheduleAllDetails.get(i).getSubjectName().toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_");
                    subName = subName.replaceAll("-", "_");

                    Intent alarmIntent = new Intent(context, AlertMessageActivity.class);
                    // A BroadcastReceiver context is not an Activity, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    alarmIntent.putExtra("sName", scheduleAllDetails.get(i).getSubjectName() + " : " + scheduleAllDetails.get(i).getEvent());
                    alarmIntent.putExtra("sImage", subName);
                    alarmIntent.putExtra("sColor", color);
                    alarmIntent.putExtra("startDate", scheduleAllDetails.get(i).getStartDate());
                    alarmIntent.putExtra("startTime", scheduleAllDetails.get(i).getStartTime());
                    // start the activity we set above
                    context.startActivity(alarmIntent);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Delegates to Resources.getIdentifier, which returns 0 when no resource matches; -1 is
     * returned only if the call itself throws. It needs the context field set by onReceive.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


}
