package com.com.em.emannotate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.UsersBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class DashboardActivity extends FragmentActivity implements
        LPTSelectionListener {
    public static boolean isserviceclickednew = true;
    private Button settingButton;
    private PdfDownloadStatusReceiver receiverpdflistener;
    private SharedPreferences myInfoPrefstwo;
    public static String url = "";
    /**
     * Used as context by the update dialog and to unregister the PDF receiver; must be set before
     * either runs.
     */
    public static Activity activity;

    private class OnCreatTask extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            try {
                // Runs on the UI thread before the background step; a missing key leaves the
                // database name empty.
                Constants.DB_NAME = myInfoPrefstwo.getString("str_db_name", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Every step below is posted back to the UI thread, so this background method only
            // queues them; the table creation and the users insert run on the main thread, in the
            // order posted.
            try {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Button goOnline = (Button) findViewById(R.id.goOnline);
                            goOnline.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    try {
                                        final SharedPreferences settings = getApplicationContext()
                                                .getSharedPreferences("useremailid", 2);
                                        String email = settings.getString("user_email_id","");
                                        String manufacturer = android.os.Build.MANUFACTURER;
                                        String version = new Util().getApplicationVersion(DashboardActivity.this);
                                        String encryptedText = new Util().md5Hash(Constants.STR_API_SALT,
                                                Constants.licenseId,
                                                Constants.tabletId,
                                                settings.getString("user_email_id", ""),
                                                Constants.licenseId,
                                                android.os.Build.MANUFACTURER,
                                                new Util().getApplicationVersion(DashboardActivity.this));
                                        // If anything above throws, url keeps its previous value
                                        // (empty at first), and goOnline below still runs.
                                        url = Constants.regURL;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Util.print("url... " + url);
                                    Util.goOnline(DashboardActivity.this);

                                }
                            });

                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            settingButton = (Button) findViewById(R.id.setting);
                            settingButton.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    GlobalAppClass.onhelpbuttonclickservice = "animation";
                                    Intent intent = new Intent(DashboardActivity.this, MyAccountActivity.class);
                                    intent.putExtra("screenName", "Settings");
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Button update = (Button) findViewById(R.id.update);
                            update.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(final View view) {
                                    try {
                                        // With no user id, asyncLogin runs with actionforpassword
                                        // set to 1; otherwise data syncs at once.
                                        if (Constants.userid == null) {
                                            Log.e("EM", "else condition call");
                                            actionforpassword = 1;
                                            new asyncLogin(DashboardActivity.this).execute("");
                                        } else {
                                            Log.e("EM", "If condition call");
                                            sync_data();
                                        }
                                    } catch (Exception ex) {
                                        Log.e("EM", "Error AA Gya" + ex.getMessage());
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Button myAccount = (Button) findViewById(R.id.myAccount);
                            myAccount.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(DashboardActivity.this, MyAccountDetails.class);
                                    intent.putExtra("screenName", "My Account");
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            helpAccountButton = (ImageView) findViewById(R.id.myhelp);
                            helpAccountButton.setImageResource(com.android.em.process.R.drawable.help_main_new);
                            help_handler = new Handler();
                            helpAccountButton.setOnTouchListener(new View.OnTouchListener() {

                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Returning true on ACTION_DOWN claims the gesture, so the
                                    // later ACTION_MOVE and ACTION_UP events reach this listener.
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        GlobalAppClass.onhelpbuttonclickservice = "dashboard";
                                        return true;
                                    }
                                    if (event.getAction() == MotionEvent.ACTION_UP) {
                                        helpAccountButton.setImageResource(com.android.em.process.R.drawable.help_main_new_pressed);
                                        // The pressed image stays visible for 100 ms before
                                        // helprunnable opens the help screen.
                                        help_handler.postDelayed(helprunnable, 100);
                                        return false;
                                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                        // Dragging restores the normal image; no help screen is
                                        // scheduled unless ACTION_UP follows.
                                        helpAccountButton.setImageResource(com.android.em.process.R.drawable.help_main_new);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Each table gets its own data source, opened and closed around one
                            // create call.
                            CommentsDataSource dts = new CommentsDataSource(DashboardActivity.this, Constants.local_event_tracking_table, "event_tracking");
                            dts.open();
                            dts.CreateLocalEventTrackingTable();
                            dts.close();
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            CommentsDataSource dts = new CommentsDataSource(DashboardActivity.this, Constants.local_result_logs_table, "result_logs");
                            dts.open();
                            dts.CreateLocalResultLogsTable();
                            dts.close();
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Uses the same creator as result_logs; only the query and table name
                            // passed in differ.
                            CommentsDataSource dts = new CommentsDataSource(DashboardActivity.this, Constants.local_quiz_result_logs_table, "quiz_result_logs");
                            dts.open();
                            dts.CreateLocalResultLogsTable();
                            dts.close();
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String sel_local_server,ins_statement;
                            boolean isAvailableInTable = false;
                            sel_local_server = "select * from users;";
                            CommentsDataSource dds_insert = new CommentsDataSource(DashboardActivity.this, sel_local_server, "users");
                            dds_insert.open();
                            ArrayList<UsersBean> usersBeanData = dds_insert.getAllUsersBeanData();
                            for (int i = 0; i < usersBeanData.size(); i++) {
                                // Matching trims both sides and ignores case, so " AB1" and "ab1"
                                // count as the same license; any match skips the insert, so each
                                // license is stored at most once.
                                if (usersBeanData.get(i).getLicense_id().trim().equalsIgnoreCase(Constants.licenseId.trim())) {
                                    isAvailableInTable = true;
                                }
                            }
                            dds_insert.close();
                            if (isAvailableInTable == false) {
                                int statusint = 0;
                                // Only "true", in any case, gives 1; every other value, including
                                // empty, gives 0.
                                if (Constants.status.equalsIgnoreCase("true")) {
                                    statusint = 1;
                                } else {
                                    statusint = 0;
                                }
                                if (Constants.phoneNumber.equalsIgnoreCase("NA")) {
                                    // This changes Constants.phoneNumber globally, not only for
                                    // this insert.
                                    Constants.phoneNumber = "0";
                                }
                                // This holds the format pattern handed to Util.DateTime, not a
                                // date.
                                String currentDateandTime = "yyyy-MM-dd HH:mm:ss";
                                String datetime = Util.DateTime(currentDateandTime);
                                Util.print("date time: " + datetime);
                                // The first column gets null and the rest follow the users column
                                // order; created and updated both get the same timestamp.
                                // String.valueOf turns a null field into the text "null" before
                                // escaping.
                                ins_statement = "INSERT INTO 'users' VALUES(null, " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.tabletId)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.licenseId)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.projectName)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.email)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.phoneNumber)) + ", " + statusint + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.expiryDate)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(datetime)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(datetime)) + ");";
                                CommentsDataSource dds_insert_users = new CommentsDataSource(DashboardActivity.this, ins_statement, "users");
                                dds_insert_users.open();
                                dds_insert_users.insertUsersData();
                                dds_insert_users.close();
                            }
                        } catch (Exception e) {
                            // Any exception while reading or inserting the user row ends here and
                            // wipes application data, including a row whose license id is null or
                            // a null Constants.status or Constants.phoneNumber.
                            Splash.clearApplicationData(DashboardActivity.this);
                        }
                    }
                });
            } catch (Exception e) {
            }

            return null;

        }

        protected void onPostExecute(Void result) {
            // Set back to true once this task completes.
            isserviceclickednew = true;
            super.onPostExecute(result);
        }
    }

    private ViewFlipper flipper = null;
    private Handler help_handler;
    /**
     * Posted 100 ms after the help button is released.
     */
    private Runnable helprunnable = new Runnable() {

        @Override
        public void run() {
            startHelpScreen();
        }
    };
    private ImageView helpAccountButton;


    // Swipes between the dashboard's module pages and updates the page indicator dots.
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A fling that drifts more than 250 px vertically is not treated as a page swipe.
                if (Math.abs(e1.getY() - e2.getY()) > 250) return false;

                // A leftward fling needs more than 120 px of travel and more than 200 px/s speed
                // to advance a page.
                if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
                    // screenCounter never passes totalNoScreen - 1; a fling on the last page does
                    // nothing.
                    if (screenCounter + 1 >= totalNoScreen) {
                        return false;
                    } else {
                        screenCounter++;
                        if (screenCounter > 0) {
                            // Indicators before the new page are cleared and the new page's dot is
                            // selected, e.g. moving to page 2 clears dots 0 and 1 and selects dot
                            // 2.
                            for (int i = 0; i < screenCounter; i++) {
                                scrollImageView[i].setImageResource(R.drawable.viewpager_unselected);
                                scrollImageView[screenCounter].setImageResource(R.drawable.viewpager_selected);
                            }
                            // The window of modules ends at moduleLimit; with moduleLimit 8 the
                            // display starts at index 4.
                            moduleInitialIndex = moduleLimit - 4;
                            moduleDisplay(moduleInitialIndex, moduleLimit, mSelectedClickedGroup);
                            flipper.setInAnimation(inFromRightAnimation());
                            flipper.setOutAnimation(outToLeftAnimation());
                            flipper.showNext();
                            // The first page hides the right arrow and the last page hides the
                            // left one; pages in between show both.
                            if (screenCounter == 0) {
                                btn_img_right.setVisibility(View.INVISIBLE);
                                btn_img_left.setVisibility(View.VISIBLE);
                            } else if (screenCounter == scrollImageView.length - 1) {
                                btn_img_right.setVisibility(View.VISIBLE);
                                btn_img_left.setVisibility(View.INVISIBLE);
                            } else {
                                btn_img_right.setVisibility(View.VISIBLE);
                                btn_img_left.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                    // On the first page a rightward fling does nothing, so screenCounter never
                    // drops below 0.
                    if (screenCounter == 0) {
                        return false;
                    } else {
                        if (screenCounter >= 0) {
                            // Dots 0 through the current page are cleared, then the previous
                            // page's dot is selected before screenCounter is decremented.
                            for (int i = 0; i < screenCounter + 1; i++) {
                                scrollImageView[i].setImageResource(R.drawable.viewpager_unselected);
                                scrollImageView[screenCounter - 1].setImageResource(R.drawable.viewpager_selected);
                            }
                        }
                        screenCounter--;
                        flipper.setInAnimation(inFromLeftAnimation());
                        flipper.setOutAnimation(outToRightAnimation());
                        flipper.showPrevious();
                        if (screenCounter == 0) {
                            btn_img_right.setVisibility(View.INVISIBLE);
                            btn_img_left.setVisibility(View.VISIBLE);
                        } else if (screenCounter == scrollImageView.length - 1) {
                            btn_img_right.setVisibility(View.VISIBLE);
                            btn_img_left.setVisibility(View.INVISIBLE);
                        } else {
                            btn_img_right.setVisibility(View.VISIBLE);
                            btn_img_left.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                Log.w("EM", ReviewActivity.class.getSimpleName() + ": onFling(): unexpected exception, gesture ignored: ", e);
            }
            // The fling is never consumed, so other handlers still see it.
            return false;
        }


    }



    private class GetFilePath_LoType extends AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {

        PaperMasterBean objPaperMasterBeans;

        private Util mUtil;

        protected void onPreExecute() {
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... params) {
            objPaperMasterBeans = params[0];
            ArrayList<PaperMasterBean> data = new ArrayList<PaperMasterBean>();
            int content_pk_id = objPaperMasterBeans.getContent_id();
            String qry = SqlQueriesSingletonEnum.INSTANCE.getQueries().getDetailsForLOTitle(String.valueOf(content_pk_id));
            CommentsDataSource cds = new CommentsDataSource(DashboardActivity.this, qry, "type_details");
            cds.open();
            data = cds.getTitlesForFileOrCrs();
            cds.close();
            return data;
        }


        @Override
        protected void onPostExecute(ArrayList<PaperMasterBean> result) {
            super.onPostExecute(result);
            Log.e("Em", "Calling Service" + result.toString());
            // No title rows means the content type is unsupported; a missing progress dialog is
            // tolerated here.
            if (!(result.size() > 0)) {
                try {
                    dismissProgDialog();
                } catch (NullPointerException nu) {

                }
                showDialog_File_Not_Found(Constants.alert,
                        Constants.txt_filetypenotsupported);
            } else {
                Intent display_Lo_ActivityIntent = new Intent(
                        DashboardActivity.this, DisplayLOTypeService.class);
                Bundle b = new Bundle();
                // Only the first row's paper name is used; it is written into the bean before the
                // bean is serialised into the bundle.
                objPaperMasterBeans.setPaper_name(result.get(0).getPaper_name());
                b.putSerializable("data", objPaperMasterBeans);
                b.putString("title",objPaperMasterBeans.getPaper_name());
                display_Lo_ActivityIntent.putExtra("bundle", b);
                dismissProgDialog();
                startActivity(display_Lo_ActivityIntent);

            }

        }
    }


    private class CheckIsFileAvaOnServer extends AsyncTask<String, String, Integer> {
        /**
         * Holds 2 until the background lookup replaces it with the value from
         * Util.getFileInServer.
         */
        private int contentFoundFlag = 2;
        String str_full_file_path = "";

        @Override
        protected Integer doInBackground(String... full_file_path) {

            contentFoundFlag = Util
                    .getFileInServer(full_file_path[0]);
            str_full_file_path = full_file_path[0];
            return contentFoundFlag;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            File myFile = null;
            FileOutputStream fOut;
            try {
                // The same index.html at the external storage root is rewritten on every run;
                // opening the stream truncates any earlier content.
                myFile = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/index.html");
                myFile.createNewFile();
                fOut = new FileOutputStream(myFile);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                myOutWriter
                        .append(htmlGeckoViewNonSwf(str_full_file_path).toString());
                myOutWriter.close();
                fOut.close();
                // When Util.Osname() returns 1 the not-supported alert follows the dismissal; any
                // other value only dismisses.
                if (!(Util.Osname() == 1)) {
                    dismissProgDialog();
                } else {
                    dismissProgDialog();
                    showDialog_File_Not_Found(Constants.alert,
                            Constants.txt_filetypenotsupported);
                }
            } catch (IOException fpe) {
            }
        }
    }

    // Opens the downloaded PDF once the download broadcast reports its path.
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.v("DownloadStatus :: ", intent.getStringExtra("file_path"));
                // A broadcast without a path, or after the receiver is cleared, is ignored and the
                // receiver stays registered.
                if (intent.getStringExtra("file_path") != null && receiverpdflistener != null) {
                    try {
                        // The receiver removes itself through the static activity before opening
                        // the viewer, so one broadcast with a path opens one viewer.
                        activity.unregisterReceiver(receiverpdflistener);
                        startPdfViewerApp(intent.getStringExtra("file_path"));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private ImageView[] scrollImageView = null;
    private int moduleLimit = 0;
    private int moduleInitialIndex = 0;

    private int totalNoScreen = 0;
    /**
     * Zero-based index of the page shown; onFling keeps it between 0 and totalNoScreen - 1 and
     * uses it to index scrollImageView.
     */
    private int screenCounter = 0;

    /**
     * Stays -1 until set; onFling passes it unchanged to moduleDisplay.
     */
    private int mSelectedClickedGroup = -1;


    private class checkForUpdate extends
            AsyncTask<String, String, String[]> {
        private ProgressDialog progressDialog = null;
        String[] list = null;


        protected void onPreExecute() {

            // Uses the static activity as context, so it must be set before this task runs; the
            // dialog cannot be cancelled by the user.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(Constants.chck_fr_update);
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... params) {
            list = DemoPlayerActivity.versionsAvailableForUpgrade();
            return list;
        }

        @Override
        protected void onPostExecute(String[] result) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (list != null) {
                if (list != null && list.length > 0) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(
                            DashboardActivity.this).create();
                    alertDialog.setTitle("Status");
                    String msg = "";
                    for (int i = 0; i < list.length; i++) {
                        // Versions are joined one per line, e.g. {"a", "b"} gives "a\nb".
                        msg += (i > 0 ? "\n" + list[i] : "" + list[i]);
                    }
                    alertDialog.setMessage(msg);
                    alertDialog.setButton(
                            "Update",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                    int ret = DemoPlayerActivity
                                            .Upgrade();
                                    String msg = null;
                                    // Upgrade return codes: 0 started, 1 download error, 2 already
                                    // in progress, 3 SQL script error, anything else internal
                                    // error.
                                    if (ret == 0) {
                                        msg = " Download Started: The new upgrade will be applied next time the application is started ";
                                    } else if (ret == 1) {
                                        msg = " Error in Downloading upgrade ";
                                    } else if (ret == 2) {
                                        msg = " Upgrade in Progress ";
                                    } else if (ret == 3) {
                                        msg = " Error in upgrade sql script ";
                                    } else {
                                        msg = " Some internal error while upgrading ";
                                    }
                                    Util.showDeafaulDialog(DashboardActivity.this,
                                            Constants.status_msg, msg);
                                }
                            });
                    alertDialog.show();
                } else {
                    // With no versions listed, a blank upgradeVersion shows the not-available
                    // text; otherwise upgradeVersion itself is shown.
                    Util.showDeafaulDialog(
                            DashboardActivity.this,
                            Constants.status_msg,
                            (DemoPlayerActivity.upgradeVersion.trim()
                                    .equalsIgnoreCase("") ? Constants.upgrade_not_available
                                    : DemoPlayerActivity.upgradeVersion));
                }
            } else {
                Util.showDeafaulDialog(
                        DashboardActivity.this,
                        Constants.status_msg,
                        (DemoPlayerActivity.upgradeVersion.trim()
                                .equalsIgnoreCase("") ? Constants.upgrade_not_available
                                : DemoPlayerActivity.upgradeVersion));
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Set to 1 just before asyncLogin runs from the update button.
     */
    public int actionforpassword = 0;
    private ImageView btn_img_left, btn_img_right;
}
