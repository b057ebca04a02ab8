package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.backgroundtask.GetServerData;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the dashboard's flipping service screens and implements LPTSelectionListener so a group
 * click reloads them. Touches go to gestureDetector, so it must be set before the first touch
 * arrives.
 */
public class DashboardActivity extends FragmentActivity implements LPTSelectionListener {
	private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;
	private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;

	/**
	 *progress dialog 
	 */
	private ProgressDialog pDialog;

    public static Activity activity;
     private static String srt="";

	/*---touch event recognize----*/
	private GestureDetector gestureDetector = null;

	/*-- view flipper instance---*/
    private ViewFlipper flipper = null;

    /**
     * used for total no of screen--*
     * 
     */
    private int totalNoScreen = 0;
    
 	/**
 	 * used for screen count that is showing
 	 * 
 	 */
    private int screenCounter = 0;
    
    /**
     * used store the index of selected LPT that is click by user
     * 
     */    
    private int mSelectedClickedGroup = -1;
     /*-- holds the page indicator images-*/
    private LinearLayout lLayout = null;

    /*--keept this instance for changing the images of scrollbar-*/
    private ImageView[] scrollImageView = null;

    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;

    
    private SharedPreferences myInfoPrefs;
    private RelativeLayout second_relativelayout;

    
    String str_app_version = "NOT FOUND";

    /**
     * Any broadcast to this receiver rebuilds the current dashboard; failures are printed and
     * never reach the sender.
     */
    private android.content.BroadcastReceiver serviceReceiverchap_selected = new android.content.BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                showCurrentdashboard();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The view tree handles the event first, so child views still react, but the return value
        // comes only from the gesture detector.
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }


    /**
     * Each of these four animations moves the view by one full parent width over 500 ms with
     * acceleration. The "in" and "out" pairs are meant to run together on a flip so both screens
     * slide the same way.
     */
    private static Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    private static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    private static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    private static Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoRight.setDuration(500);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;

    }

    /**
     * dispose() runs before the receivers are unregistered. serviceReceiverchap_selected is never
     * null, so it must have been registered, or unregisterReceiver throws.
     */
    @Override
    protected void onDestroy() {
        Log.e("Em", "onDestroy");
        dispose();
        if (serviceReceiverchap_selected != null)
            unregisterReceiver(serviceReceiverchap_selected);
        // Failures while unregistering the local receivers are ignored, so onDestroy always
        // reaches super.onDestroy().
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mServiceClickReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();

    }

    @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		   // Any request code that returns RESULT_OK clears Constants.isFirst.
		   if (resultCode == RESULT_OK) {	    	
			   Constants.isFirst=false;			   
	      }
	   
	    }//onActivityResult


    @Override
    public
    boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back leaves this screen for SubjectSelectionView with the previous subject index, and it
        // drops the map entry that the entry set iterates last. Each setFlags call replaces the
        // flags set before it. If the map is empty, the index is -1 and the call throws; the catch
        // prints it, nothing starts, and the key is still consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                Intent i1 = new Intent(DashboardActivity.this, SubjectSelectionView.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Set<Map.Entry<Integer, String>> set = GlobalAppClass.getInstance().lhm_board_container_id.entrySet();

                Map.Entry[] entries = new Map.Entry[set.size()];
                set.toArray(entries);
                GlobalAppClass.getInstance().lhm_board_container_id.remove(entries[entries.length - 1].getKey());
                Bundle bundle = new Bundle();
                bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
                i1.putExtra("bundle", bundle);
                startActivity(i1);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showProgressDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.please_wait);
        pDialog.show();
    }

    /**
     * A status of "wrong" shows the wrong-password line; any other status hides it. The dialog
     * cannot be cancelled, so only its two buttons close it.
     */
    public void showCustomDialogAskForPassword(String apiStatus, String downloadMsg, String username) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.askpass);
        dialog.setTitle(apiStatus);

        TextView text = (TextView) dialog.findViewById(R.id.txt_title);
        TextView text1 = (TextView) dialog.findViewById(R.id.txt_title1);
        final EditText text2 = (EditText) dialog.findViewById(R.id.txt_title2);
        TextView text3 = (TextView) dialog.findViewById(R.id.txt_title3);
        if ("wrong".equals(apiStatus)) {
            text3.setVisibility(View.VISIBLE);
            text3.setText(Constants.wrng_pwd);
        } else {
            text3.setVisibility(View.GONE);
        }
        text.setText(" " + downloadMsg);
        text1.setText(Constants.txt_userid + username);


        Button dialogButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn_no);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The typed text goes into the static srt before asyncLogin starts, so it outlives
                // this dialog and this activity instance.
                srt = text2.getText().toString();
                try {
                    new asyncLogin(DashboardActivity.this).execute("");
                } catch (Exception e) {

                }
            }
        });

        dialogButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Only the message "BREADCRUMB_SUBJECT_CLICK_N", in any letter case, refreshes the dashboard.
     * The intent must carry a "message" extra, or equalsIgnoreCase throws on null.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
			
			/*Borad subject click*/
            if (intent != null)
            {
                String message = intent.getStringExtra("message");
                if (message.equalsIgnoreCase("BREADCRUMB_SUBJECT_CLICK_N")) {
                    perfromOnTouch();
                }
            }
        }
    };


    private void perfromOnTouch() {
        try {
            showCurrentdashboard();
        } catch (Exception e) {

        }
    }

    /**
     * Keeps at most one progress dialog: an existing one is dismissed and dropped before a new one
     * is shown. Every exception is swallowed.
     */
    private void showProgDialog() throws NullPointerException {
        try {
            if (pDialog == null)
                prepareProgDialog();
            else {
                if ((pDialog != null) && (pDialog.isShowing())) {
                    pDialog.dismiss();
                }
                try {
                    pDialog.dismiss();
                    pDialog.cancel();
                    pDialog = null;
                } catch (Exception e) {

                }
                prepareProgDialog();
            }
        } catch (Exception e) {

        }

    }

    private void prepareProgDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(Constants.loading);

        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    private void dismissProgDialog() throws NullPointerException {
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }


    /**
     * this method so on any click of group will display the services according to given group index
     */
    @Override
    public void onLPTClickListener(int groupIndex) {
        // Without the storage path, only the not-found dialog appears and the selection stays as
        // it was.
        File sd = new File(Constants.sdCard_Path);
        if (!sd.exists()) {
            showDialog_SDCARD_Not_Found("Mivinex", Constants.str_sdcard_mesg_path);
        } else {
            // Clicking the group that is already selected does nothing. mSelectedClickedGroup
            // starts at -1, so the first click always loads.
            if (mSelectedClickedGroup != groupIndex) {
                showProgDialog();
                // The counter resets to 0 so that the first page indicator is marked selected
                // below.
                screenCounter = 0;
                mSelectedClickedGroup = groupIndex;

                loadSelectedGroupServices(groupIndex);
            }
        }
    }

    /**
     * this method display the services of selected group, group index will pass as an argument in this method
     */
    private void loadSelectedGroupServices(int groupIndex) {

        Log.e("EM", String.valueOf(groupIndex));
        {
            if (lLayout != null)
                lLayout.removeAllViews();
            if (flipper != null)
                flipper.removeAllViews();
            // A pending schedule overrides the clicked group: learn uses 0, practice 1, test 2. It
            // is cleared afterwards, so it applies to one load only. Any other value displays
            // nothing and is still cleared.
            if (Constants.SCHEDULFOR != "") {
                if (Constants.SCHEDULFOR.equals("learn"))
                    moduleDisplay(0, 4, 0);
                else if (Constants.SCHEDULFOR.equals("practice"))
                    moduleDisplay(0, 4, 1);
                else if (Constants.SCHEDULFOR.equals("test"))
                    moduleDisplay(0, 4, 2);
                Constants.SCHEDULFOR = "";
            } else
                moduleDisplay(0, 4, groupIndex);
            // This uses the static activity as context, so that field must be set before the call.
            lLayout = new LinearLayout(DashboardActivity.activity);
            final LinearLayout.LayoutParams lLayoutParms = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lLayoutParms.topMargin = 25;

            lLayout.setLayoutParams(lLayoutParms);
            lLayout.setOrientation(LinearLayout.HORIZONTAL);

            // scrollImageView must already hold at least totalNoScreen slots. Each indicator's tag
            // is its screen index, which its click listener can read.
            for (int i = 0; i < totalNoScreen; i++) {
                scrollImageView[i] = new ImageView(DashboardActivity.activity);
                scrollImageView[i].setImageResource(R.drawable.viewpager_unselected);
                scrollImageView[i].setPadding(0, 25, 10, 0);
                scrollImageView[i].setClickable(true);
                scrollImageView[i].setTag(i);
                lLayout.addView(scrollImageView[i]);
                scrollImageView[i].setOnClickListener(scrollImageViewlistener);

            }

            if (scrollImageView != null && screenCounter == 0 && scrollImageView.length > 0)
                scrollImageView[0].setImageResource(R.drawable.viewpager_selected);//here set by
            // default '0' index for first(default) dashboard view
            second_relativelayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the weak references are cleared; the lists they point to are left as they are.
     */
    private void dispose() {
        if (arrobjProductGroups != null) {
            arrobjProductGroups.clear();
            arrobjProductGroups = null;
        }
        if (weakArrContentQuestionMediaBean != null) {
            weakArrContentQuestionMediaBean.clear();
        } else {
            weakArrContentQuestionMediaBean = null;
        }
    }


    /**
     * method got the date from long representation
     */
    private String usingDateFormatter(long timeinmilis) {
        // Formats in the device's default time zone, for example 0 gives 01/01/1970 when that zone
        // is UTC.
        Date date = new Date(timeinmilis);
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        formatter.setCalendar(calendar);
        calendar.setTime(date);
        return formatter.format(date);

    }


    /**
     * Stores the result in str_app_version too. If the package cannot be found, the value is "NOT
     * FOUND".
     */
    @SuppressWarnings("deprecation")
    private String getApplicationVersion() {
        PackageManager manager = this.getPackageManager();


        try {
            PackageInfo info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            str_app_version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            str_app_version = "NOT FOUND";
        }
        return str_app_version;
    }


    /**
     * Sends a JSON request with no body, for the current user, board and license.
     */
    public void sync_data() {
        Log.e("Em", "Board name for report syn in dashboard" + Constants.BOARD_NAME);
        GetServerData getServerData = new GetServerData(this, null, APIEnum.ADD_SCHEDULE_API,
                APIConstant.ADD_SCHEDULE_URL, "", Constants.userid, String.valueOf(Constants.BOARD_ID), Constants.BOARD_NAME, Constants.licenseId, 0, Constants.isSyncUrl);


        HashMap<String, String> header = new HashMap<String, String>();

        header.put("Accept", "application/json");
        header.put("Content-Type", "application/json");

        getServerData.fetchData(header, null);
    }


    /**
     * Measured from startTime, which stays 0 unless it has been set, giving the time since the
     * epoch. With no day token, the hours keep counting past 24: 3,725,000 ms gives "01:01:05",
     * and 90,000,000 ms gives "25:00:00". Any failure returns "".
     */
    private String getVistTimeDuration() {
        try {
            String time_in_hhmmss = DurationFormatUtils.formatDuration(endTime() - startTime, "HH:mm:ss");
            System.out.println("time forment inhh:mm:ss----" + time_in_hhmmss);
            return time_in_hhmmss;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }


    }

    private long endTime() {
        return System.currentTimeMillis();
    }

    /**
     * Local time, for example "2000-01-31 14:05:09"; any failure returns "".
     */
    private String getCurrentDate() {
        try {
            Calendar cal = Calendar.getInstance();
            System.out.println("Current time => " + cal.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(cal.getTime());
            System.out.println("formated date=====" + formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }


    private long startTime = 0;


    /**
     * The rows are sorted with the highest sitting count first. Util.Osname() == 1 selects
     * LoliPopCommentDataSource; any other value selects CommentsDataSource. Any failure returns
     * "0".
     */
    private String getTotalSittingFromDb(String board_container_id, String board_service_id) {
        try {
            // single quotes are doubled so the values stay inside the SQL literals
            String query = "select  total_sittings from progress_report where board_container_id ='" + board_container_id.replace("'", "''") + "' and board_service_id ='" + board_service_id.replace("'", "''") + "' ORDER BY total_sittings DESC";
            System.out.println("query =====" + query);
            String totalsitting_from_db;
            if (1 == Util.Osname()) {
                LoliPopCommentDataSource commentsDataSource = new LoliPopCommentDataSource(this);
                totalsitting_from_db = commentsDataSource.getTotalSittingsReport(query);
            } else {
                CommentsDataSource commentsDataSource = new CommentsDataSource(this);
                totalsitting_from_db = commentsDataSource.getTotalSittingsReport(query);
            }

            System.out.println("total siitings from db====" + totalsitting_from_db);

            return totalsitting_from_db;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();


        Log.e("Em", "ON Back Call11");

    }

    String str_doubleclick = "";

    /**
     * Picks the script that blocks touchstart events, unless the stored tablet list
     * marks this device's double click fix as "false".
     */
    private String prevantDoubleClick() {
        // "non" is the value used when nothing is stored, and it means no tablet list exists.
        String tablets_name_string = myInfoPrefs.getString("doubleclickbugfix", "non");

        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String,String>>>(arr_tabletsdetails);
        int i = 0;
        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        String model = android.os.Build.MODEL.toLowerCase();

        // With no stored list, with JSON that fails to parse, or with a missing key in an entry,
        // the blocking script is used.
        if (!tablets_name_string.equals("non")) {
            try {
                JSONObject jsonobject = new JSONObject(tablets_name_string);
                JSONArray jsonarray = jsonobject.getJSONArray("Tablets");
                for (i = 0; i < jsonarray.length(); i++) {

                    JSONObject json_tablet = jsonarray.getJSONObject(i);
                    HashMap<String, String> hashmap_tablets_detals = new HashMap<String, String>();
                    hashmap_tablets_detals.put("Name", json_tablet.getString("Name"));
                    hashmap_tablets_detals.put("size", json_tablet.getString("size"));
                    hashmap_tablets_detals.put("dpi", json_tablet.getString("dpi"));
                    hashmap_tablets_detals.put("method", json_tablet.getString("method"));
                    hashmap_tablets_detals.put("value", json_tablet.getString("value"));
                    hashmap_tablets_detals.put("MANUFACTURER", json_tablet.getString("MANUFACTURER"));
                    hashmap_tablets_detals.put("MODEL", json_tablet.getString("MODEL"));
                    hashmap_tablets_detals.put("doubleclickfix_value", json_tablet.getString("doubleclickfix_value"));

                    arr_tabletsdetails.add(hashmap_tablets_detals);

                }
                // Every entry overwrites the result, so the last entry decides, unless a
                // non-Samsung match marked "false" ends the loop early. An empty "Tablets" array
                // leaves str_doubleclick as it was before the call, which is "" on the first call.
                for (int j = 0; j < arr_tabletsdetails.size(); j++) {

                    // The stored manufacturer must contain the device's one, not the reverse. For
                    // example, a stored "samsung electronics" matches a device reporting
                    // "samsung".
                    if (arr_tabletsdetails.get(j).get("MANUFACTURER").toLowerCase().contains(manufacturer)) {
                        // For Samsung entries the model must match too, and a model mismatch uses
                        // the script. Other manufacturers match on manufacturer alone.
                        if (arr_tabletsdetails.get(j).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (arr_tabletsdetails.get(j).get("MODEL").toLowerCase().contains(model)) {
                                if (arr_tabletsdetails.get(j).get("doubleclickfix_value").toLowerCase().equals("false"))
                                    str_doubleclick = "";
                                else
                                    str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                            } else
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                        } else {
                            if (arr_tabletsdetails.get(j).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                str_doubleclick = "";
                                break;
                            }
                            str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                        }

                    } else
                        str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                }
            } catch (Exception e) {
                e.printStackTrace();
                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
            }
        } else
            str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
        return str_doubleclick;
    }

}
