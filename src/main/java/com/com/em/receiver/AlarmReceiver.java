/*
 * Reacts to an alarm broadcast by finding schedules due within the next ten minutes and opening an
 * AlertMessageForScheduler screen for each one. onReceive stores the context in a field, fills in
 * the project name from the "getSettingAllData" preferences, then calls addNotification, which
 * depends on that stored context. addNotification gets the licence id for the SD card id, builds
 * the time window, and reads schedules from one of two data sources depending on Util.Osname().
 * Each failing stage is caught and printed, so later stages still run with whatever values were
 * set before the failure.
 */
package com.com.em.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.AlertMessageForScheduler;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "Em";
    private final static int NOTIFICATION_ID = 1;
    private NotificationManager notificationManager;

    private Intent mIntent;


    Intent intent;
    NotificationManager nm;
    private PendingIntent pendingIntent;
    View view;

    private android.content.SharedPreferences mySettingPreferences;
    private Context context;
    String licenceId = "";


    protected void showInputDialog() {


    }

    @Override
    public void onReceive(Context pContext, Intent pIntent) {
        Log.i(TAG, "::::::::::::::::;BroadcastReceiver has received alarm intent::::::::::");
        // The context must be stored before addNotification runs, because the licence lookup, the
        // data sources and startActivity all read this field rather than a parameter.
        this.context = pContext;


        mySettingPreferences = pContext.getSharedPreferences("getSettingAllData", Context.MODE_PRIVATE);


        boolean syncStatus = mySettingPreferences.getBoolean("syncStatus", false);

        LogEm.e(TAG, "::::::::::::::::::sdCardPathAppresources from Shared ::::::::::::::" + mySettingPreferences.getString("sdCardPathAppresources", ""));
        LogEm.e(TAG, "::::::::::::::::::projectName from Shared::::::::::::::" + mySettingPreferences.getString("projectName", ""));


        // Only the "NA" placeholder is overwritten; any other value already in the static field is
        // kept, and a missing preference gives an empty string.
        if (Constants.projectName_fromxml.equals("NA")) {
            Constants.projectName_fromxml = mySettingPreferences.getString("projectName", "");
        }


        addNotification();


    }


    private void addNotification() {
        try {
            // If any call here throws, licenceId keeps its prior value and the schedule queries
            // below still run with it.
            LicenseDbManager licenseDbManager = new LicenseDbManager(context);
            licenseDbManager.openDatabase();
            licenceId = licenseDbManager.getLicenceId(Util.getSdCardId());
            LogEm.e(TAG, "::::::::::::::::::::::::::::Licence Id from Query::::::::::::::::::::::::" + licenceId);
            licenseDbManager.closeDatabaseHelper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String currentDate = "";
        String endTime = "";
        try {
            Calendar cal = Calendar.getInstance();
            // currentDate carries date and minute, while endTime carries only the clock time; at
            // 14:55, for example, endTime becomes "15:05", and at 23:55 it becomes "00:05".
            SimpleDateFormat getFromDateDB = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String formated = getFromDateDB.format(cal.getTime());

            currentDate = formated;

            // schedules starting within the next ten minutes
            Calendar endCal = Calendar.getInstance();
            SimpleDateFormat getTimeDB = new SimpleDateFormat("HH:mm");
            endCal.add(Calendar.MINUTE, 10);
            endTime = getTimeDB.format(endCal.getTime());
            LogEm.e(TAG, ":::::::::Time:::::::::" + endTime);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The query is built from the licence id and both time bounds, and is handed only to the
        // CommentsDataSource branch.
        String getAllScheduleFromDateQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllScheduleDataFormDate(licenceId, currentDate, endTime);

        ArrayList<com.com.em.bean.SchedulerCalenderBean> allNotificationData = new ArrayList<>();

        try {
            // The global DB_NAME is assigned before the data source is created, so the two
            // branches differ in this shared setting as well as in the source class they read.
            if (1 == Util.Osname()) {
                Constants.DB_NAME = "emtabletDb.db";

                LoliPopCommentDataSource lolipopDataSource = new LoliPopCommentDataSource(context, "", "");
                lolipopDataSource.open();
                ArrayList<com.mellaren.sun.mivinex.db.beans.SchedulerCalenderBean> schedulerCalenderBeanArrayList = lolipopDataSource.getScheduleAllDataDeatailsFromDateANDTime(licenceId, endTime);
                // Each result is copied into the app's own bean type so that both branches fill
                // the same list; only rack id, start date, start time, subject name and super
                // subject name are carried over.
                for (int i = 0; i < schedulerCalenderBeanArrayList.size(); i++) {

                    com.com.em.bean.SchedulerCalenderBean beforelollipopSchedulerBean = new com.com.em.bean.SchedulerCalenderBean();
                    beforelollipopSchedulerBean.setRackId(schedulerCalenderBeanArrayList.get(i).getRackId());
                    beforelollipopSchedulerBean.setScheduleStartDate(schedulerCalenderBeanArrayList.get(i).getScheduleStartDate());
                    beforelollipopSchedulerBean.setScheduleStartTime(schedulerCalenderBeanArrayList.get(i).getScheduleStartTime());
                    beforelollipopSchedulerBean.setSubjectName(schedulerCalenderBeanArrayList.get(i).getSubjectName());
                    beforelollipopSchedulerBean.setSuperSubjectName(schedulerCalenderBeanArrayList.get(i).getSuperSubjectName());


                    allNotificationData.add(beforelollipopSchedulerBean);

                }
                lolipopDataSource.close();

            } else {
                Constants.DB_NAME = "tablet_emb_db.db";
                CommentsDataSource commentsDataSourceAcer2 = null;
                commentsDataSourceAcer2 = new CommentsDataSource(context, getAllScheduleFromDateQuery, "");
                commentsDataSourceAcer2.open();
                // This replaces the empty list created above with whatever the data source
                // returns, which is why the loop below checks for null.
                allNotificationData = commentsDataSourceAcer2.getScheduleAllData();
                commentsDataSourceAcer2.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (allNotificationData != null && allNotificationData.size() > 0) {
            // Each schedule gets its own try block, so one bad entry, such as a null super subject
            // name failing at toLowerCase, skips only that alert.
            for (int i = 0; i < allNotificationData.size(); i++) {
                try {


                    Log.i(TAG, "Notifications sent.");
                    String appName = Constants.APPLICATION_DISPLAY_NAME;
                    String plainScheduleColor = "#FF00FF";
                    // The type is matched without regard to case against "learn", "practice" and
                    // "test"; a null or unmatched type keeps the default color.
                    if (allNotificationData.get(i).getScheduleType() != null) {
                        if (allNotificationData.get(i).getScheduleType().equalsIgnoreCase("learn")) {
                            plainScheduleColor = "#7F2FD9";
                        } else if (allNotificationData.get(i).getScheduleType().equalsIgnoreCase("practice")) {
                            plainScheduleColor = "#E14190";
                        } else if (allNotificationData.get(i).getScheduleType().equalsIgnoreCase("test")) {
                            plainScheduleColor = "#4EB212";
                        }
                    }
                    // The image name is the lowercased super subject name with every character
                    // outside letters, digits, dot and hyphen turned into an underscore, then
                    // hyphens too; "Social-Studies 2" becomes "social_studies_2".
                    String imageName = allNotificationData.get(i).getSuperSubjectName().toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
                    Intent alertIntent = new Intent(context, AlertMessageForScheduler.class);
                    // NEW_TASK is needed because the activity is started from a receiver's context
                    // rather than from an activity.
                    alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    alertIntent.putExtra("sName", allNotificationData.get(i).getSuperSubjectName() + " : " + allNotificationData.get(i).getSubjectName());
                    alertIntent.putExtra("sImage", imageName);
                    alertIntent.putExtra("sColor", plainScheduleColor);
                    alertIntent.putExtra("startDate", allNotificationData.get(i).getScheduleStartTime());
                    context.startActivity(alertIntent);


                } catch (Exception e1) {
                    e1.printStackTrace();
                }


            }
        }


    }


    /**
     * Resolves a resource by name, type and package through the stored context, returning -1 if
     * the lookup throws; it depends on onReceive having set the context first.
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
