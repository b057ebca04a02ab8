/*
 * Runs a started service that, every minute, looks up the licence id and loads schedule entries
 * using the current time and the time ten minutes ahead. It then posts one notification per entry.
 * A Timer fires TimeDisplay on its own thread, and TimeDisplay posts the work to mHandler so that
 * addNotification runs on the thread that created the service. addNotification moves through
 * licence lookup, time strings, a database read chosen by Util.Osname, and notification building.
 * Each stage catches its own failures, so later stages run with whatever the earlier ones
 * produced.
 */
package com.com.em.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.bean.SchedulerCalenderBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.NotificationView;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class MyServiceForNotification extends Service {
    /**
     * Timer period in milliseconds: 60000 * 1 = 60,000 ms, so one tick per minute.
     */
    public static final int notify = 60000*1;
    /**
     * A Handler created with no argument binds to the looper of the constructing thread, which for
     * a Service is the main thread.
     */
    private Handler mHandler = new Handler();
    private Timer mTimer = null;

    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private Intent mIntent;
    private SharedPreferences mySettingPreferences;
    /**
     * A field rather than a local, so if the lookup fails on a tick, the query uses the id kept
     * from the previous tick, or "" before any lookup has succeeded.
     */
    String licenceId = "";

    /**
     * Binding always throws, so the service can only be used by starting it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {

        if(mTimer != null) // Cancel if already existed
            mTimer.cancel();
        else
            mTimer = new Timer();//recreate new
        // A delay of 0 runs the first tick at once; after that, ticks run at a fixed rate every
        // notify milliseconds.
        mTimer.scheduleAtFixedRate(new TimeDisplay(), 0, notify);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks. Runnables already posted to mHandler are not removed by this call.
        mTimer.cancel(); //For Cancel Timer
        Toast.makeText(this, "Service is Destroyed", Toast.LENGTH_SHORT).show();
    }
    /**
     * Runs on the Timer thread and only posts a Runnable, so preferences, database and
     * notification work happen on the handler's thread.
     */
    class TimeDisplay extends TimerTask {
        @Override
        public void run() {

            // run on the handler's (main) thread
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Preferences are re-read on every tick, so changed settings take effect
                    // within a minute.
                    mySettingPreferences = getSharedPreferences("getSettingAllData", MODE_PRIVATE);
                    boolean syncStatus =  mySettingPreferences.getBoolean("syncStatus",false);
                    LogEm.e("Em", "::::::::::::::::::sdCardPathAppresources from Shared ::::::::::::::"+mySettingPreferences.getString("sdCardPathAppresources",""));
                    LogEm.e("Em", "::::::::::::::::::projectName from Shared::::::::::::::"+mySettingPreferences.getString("projectName",""));
                    // The project name is copied from preferences only while it still equals "NA";
                    // once it has been replaced, later ticks leave it unchanged.
                    if(Constants.projectName_fromxml.equals("NA")){
                        Constants.projectName_fromxml=mySettingPreferences.getString("projectName","");
                    }

                    // Catching here keeps an exception from escaping the handler callback, so the
                    // next tick still runs.
                    try{
                        addNotification();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    Log.e("Em", ":::::::::::::::::Service is running:::::::::::");

                }

            });
        }

    }

    /**
     * Builds the schedule lookup from the licence id and two time strings, reads matching entries,
     * and posts one notification per entry. The notification id is the entry's index.
     */
    private void addNotification()
    {

        try {
            LicenseDbManager dbManager = new LicenseDbManager(this
            );
            dbManager.openDatabase();
            // The licence is looked up by the value Util.getSdCardId returns; this class's own
            // getSdCardId is not the one called.
            licenceId = dbManager.getLicenceId(Util.getSdCardId());
            LogEm.e("Em","::::::::::::::::::::::::::::Licence Id from Query::::::::::::::::::::::::"+licenceId);
            dbManager.closeDatabaseHelper();

        } catch (Exception e) {
            e.printStackTrace();
        }




        String date = "";
        String compareStringDate = "";

        try {
            Calendar c = Calendar.getInstance();
            // date holds date and time to the minute; for the query it is paired with a time-only
            // string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = sdf.format(c.getTime());

            // the compare time is only computed once the current date was formatted
            try {
                Calendar cmpCal = Calendar.getInstance();
                SimpleDateFormat y = new SimpleDateFormat("HH:mm");
                // The compare time is ten minutes ahead and has no date part. For example, 09:55
                // gives 10:05, and 23:55 gives 00:05.
                cmpCal.add(Calendar.MINUTE, 10);
                compareStringDate = y.format(cmpCal.getTime());
                LogEm.e("Em", ":::::::::Time:::::::::" + compareStringDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The query is built even when licenceId or the time strings are still "", and only the
        // non-1 branch below uses it.
        String scheduleCurrentDateQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllScheduleDataFormDate(licenceId, date, compareStringDate);
        ArrayList<SchedulerCalenderBean> schdData = new ArrayList<SchedulerCalenderBean>();
        try {
            // When Osname returns 1, the LoliPop data source is used with the licence id and
            // compare time. Otherwise CommentsDataSource runs the prebuilt query. Each branch
            // first sets the shared static DB_NAME to its own file name.
            int osName = Util.Osname();
            if (1 == osName) {
                Constants.DB_NAME = "emtabletDb.db";
                LoliPopCommentDataSource dbSchDataSource = new LoliPopCommentDataSource
                        (this, "", "");
                dbSchDataSource.open();
                ArrayList<com.mellaren.sun.mivinex.db.beans.SchedulerCalenderBean> tempSchdData = dbSchDataSource.getScheduleAllDataDeatailsFromDateANDTime(licenceId, compareStringDate);
                // Only rack id, start date, start time, subject name and super-subject name are
                // copied into this package's bean type.
                for (int i = 0; i < tempSchdData.size(); i++) {
                    SchedulerCalenderBean bean = new SchedulerCalenderBean();
                    bean.setRackId(tempSchdData.get(i).getRackId());
                    bean.setScheduleStartDate(tempSchdData.get(i).getScheduleStartDate());
                    bean.setScheduleStartTime(tempSchdData.get(i).getScheduleStartTime());
                    bean.setSubjectName(tempSchdData.get(i).getSubjectName());
                    bean.setSuperSubjectName(tempSchdData.get(i).getSuperSubjectName());
                    schdData.add(bean);
                }
                dbSchDataSource.close();
            } else {
        Constants.DB_NAME = "tablet_emb_db.db";
        CommentsDataSource dbSchDataSource = new CommentsDataSource
                (this, scheduleCurrentDateQuery, "");
        dbSchDataSource.open();
                // This replaces the list, so a null return is possible; the null check below
                // handles it.
                schdData = dbSchDataSource.getScheduleAllData();
        dbSchDataSource.close();
    }
        } catch (Exception e) {
            e.printStackTrace();
        }

            // If either branch failed, the list may be empty, partly filled, or null, and then
            // nothing or only some entries are posted.
            if ((schdData != null) && (schdData.size() > 0)) {
                // Indexes restart at 0 on every tick, so each entry reuses the notification id and
                // PendingIntent request code of the entry at the same index on the previous tick.
                for (int i = 0; i < schdData.size(); i++) {
                    try{


        Log.i("Em", "Notifications sent.");
        String title = Constants.APPLICATION_DISPLAY_NAME + ": Please Complete Your Today Schedule Task";

        SchedulerCalenderBean calenderBean = schdData.get(i);
        NotificationCompat.Builder builder = null;
        int subjectImageId = -1;
        String color = "#FF00FF";

        // Learn, practice and test (case-insensitive) get their own colours; a null or any other
        // type keeps #FF00FF.
        if (null != calenderBean.getScheduleType()) {
            if (calenderBean.getScheduleType().equalsIgnoreCase("learn")) {
                color = "#7F2FD9";
            } else if (calenderBean.getScheduleType().equalsIgnoreCase("practice")) {
                color = "#E14190";
            } else if (calenderBean.getScheduleType().equalsIgnoreCase("test")) {
                color = "#4EB212";
            }
        }

        // any failure while resolving the subject icon or building falls back to the plain book notification
        try {
            // Turns the super-subject into a resource name. For example, "Social-Studies 2"
            // becomes "social-studies_2" and then "social_studies_2". A null super-subject throws
            // here and drops to the fallback.
            String drawableName = calenderBean.getSuperSubjectName().toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_");
            drawableName = drawableName.replaceAll("-", "_");
            subjectImageId = getResourceId(drawableName, "drawable", getPackageName());

            // getIdentifier gives 0 for an unknown name, and getResourceId gives -1 when it
            // catches an exception; both cases use the book icon.
            if (subjectImageId != -1 && subjectImageId != 0) {
                builder = new NotificationCompat.Builder(this, "CH_ID")
                        .setSound(Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.notification_sound))
                        .setSmallIcon(subjectImageId)
                        .setColor(Color.parseColor(color))
                        .setContentTitle(title)
                        .setContentText(calenderBean.getSuperSubjectName() + " : " + calenderBean.getSubjectName());
            } else {
                builder = new NotificationCompat.Builder(this, "CH_ID")
                        .setSound(Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.notification_sound))
                        .setSmallIcon(R.drawable.book)
                        .setColor(Color.parseColor("#FF00FF"))
                        .setContentTitle(title)
                        .setContentText(calenderBean.getSuperSubjectName() + " : " + calenderBean.getSubjectName());
            }
        } catch (Exception e) {
            // This fallback sets no colour and separates the names with ": " instead of " : ".
            builder = new NotificationCompat.Builder(this, "CH_ID")
                    .setSound(Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.notification_sound))
                    .setSmallIcon(R.drawable.book)
                    .setContentTitle(title)
                    .setContentText(calenderBean.getSuperSubjectName() + ": " + calenderBean.getSubjectName());
        }

        Intent resultIntent = new Intent(this, NotificationView.class);

        // Using the index as the request code keeps one PendingIntent per index;
        // FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, i, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(resultPendingIntent);

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Tapping opens NotificationView without removing the notification.
        builder.setAutoCancel(false);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(i, builder.build());


                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
    }

    /**
     * Returns the id from getIdentifier, which is 0 when no resource matches, or -1 if the lookup
     * throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Reads the CID of the external card block device, mmcblk1, when its sysfs directory exists,
     * and otherwise of mmcblk0. It returns the first output line of cat, which is null if there is
     * no output. Any failure is rethrown as a plain Exception with no cause.
     */
    public String getSdCardId() throws Exception {
        try {
            String sdCard = "";
            File sdExternal = new File("/sys/block/mmcblk1");

            if (!(sdExternal.exists() && sdExternal.isDirectory())) {
                sdCard = "mmcblk0";
            } else {
                sdCard = "mmcblk1";
            }

            String sdCardId = "";
            String commandOne = "cat /sys/block/" + sdCard + "/device/cid";
            Process proc = Runtime.getRuntime().exec(commandOne);
            sdCardId = (new BufferedReader(new InputStreamReader(proc.getInputStream()))).readLine();
            return sdCardId;
        } catch (Exception e) {
            throw new Exception();
        }
    }




}
