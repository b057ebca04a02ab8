/*
 * Runs the home dashboard. It reads the user's profile and settings from shared preferences, fills
 * a navigation drawer, and swaps screens in the container_body frame through fragment
 * transactions. Drawer items are shown or hidden by class, country, subscription and service
 * flags. onCreate goes to class selection, which shows a class list or, with exactly one class,
 * loads that class's subjects at once. Picking a subject starts a background task whose callback
 * opens a chapter screen, and chapter or schedule picks come back through messageHandler and
 * listener callbacks that open a service dashboard. Local broadcasts drive the rest:
 * "notification-received" updates notification and sync state, and "FragmentCall" opens report,
 * schedule and test screens. Much state lives in static fields of Constants, GlobalAppClass and
 * Singleton, with Constants.SCREEN_CODE steering back navigation and the fragment field keeping
 * the last drawer-opened screen.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating;
import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.BroadCastReciever_.ReceiverCityArea;
import com.Mivinex.Sysavan.BuyModel.Buy_Package_activity;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.BadgeDrawerArrowDrawable;
import com.Mivinex.Sysavan.CustomView.Dailog_ScanBarCode;
import com.Mivinex.Sysavan.CustomView.ExitDailog;
import com.Mivinex.Sysavan.Dashboard.Change_Password_Dialog;
import com.Mivinex.Sysavan.Dashboard.Create_Password_Dialog;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Ebook_Service.ActivityEbookManagement;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.IntroduceOtherApp.App_Introduce;
import com.Mivinex.Sysavan.LoginProcess.Create_Profile_Dialog_New;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Models.PaperModel;
import com.Mivinex.Sysavan.MyDownloads.Mydownlads;
import com.Mivinex.Sysavan.MyPackages.MyPackage_N_IN;
import com.Mivinex.Sysavan.MyPackages.My_Packages_Activity_For_TestPrep;
import com.Mivinex.Sysavan.MyPackages.RedeemVoucherDialog_N_IN;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.Promotions;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Refer_a_Friend.ReferFriend_New;
import com.Mivinex.Sysavan.Services.Timer_AreaCity;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.Widgets.CircleImageView;
import com.Mivinex.Sysavan.leaderboard.activity.LeaderboardActivity;
import com.Mivinex.Sysavan.quiz.activity.Quiz_Panel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.mellaren.sun.mivinex.ChapterwiseProgressFragment;
import com.mellaren.sun.mivinex.McqFragment;
import com.mellaren.sun.mivinex.ProgressFragment;
import com.mellaren.sun.mivinex.ScheduleFragment;
import com.mellaren.sun.mivinex.SchedulerFragment;
import com.mellaren.sun.mivinex.SubjectProgressFragment;
import com.mellaren.sun.mivinex.TestHistoryFragment;
import com.mellaren.sun.mivinex.TestResultPerformanceFragment;
import com.mellaren.sun.mivinex.backgroundtask.GetServerData;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.SchedulerCalenderBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.metadata.SchSubSubjectAndChapterMetaData;
import com.mellaren.sun.mivinex.utility.SharedPrefUtils;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.api.fragments.ChapterTopicSelectionFragment;
import com.com.em.api.fragments.ChapterTopicSelectionUnitFlowFragment;
import com.com.em.api.fragments.Fragment_SyncUpdate;
import com.com.em.api.fragments.MentorDetailsFragment;
import com.com.em.api.fragments.NoteDetailsFragment;
import com.com.em.api.fragments.NotificationListFragment;
import com.com.em.api.fragments.ProfileEditFragment;
import com.com.em.api.fragments.Profilefragment;
import com.com.em.api.fragments.SearchFragment;
import com.com.em.api.fragments.SelectClassFragment;
import com.com.em.api.fragments.SettingFragment;
import com.com.em.api.fragments.SubjectUnitFragment;
import com.com.em.api.fragments.SubjectsQuickAccessFragment;
import com.com.em.api.fragments.UniversalAnnotateFrag;
import com.com.em.api.fragments.UpgradeFragment;
import com.com.em.api.listeners.BackNavigator;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.LPTListener;
import com.com.em.api.listeners.SearchActionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ClassModel;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.db.UserLogsDatabase;
import com.com.em.executors.GetLPTServices_AsyncTask_DoitNow;
import com.com.em.executors.GetSubSubjectChapterTopicList;
import com.com.em.gsgservice.SyncStatusCheckingServices;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.licensingservice.services.PreferenceServices;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.listeners.SubjectSelectionListener;
import com.com.em.listeners.onProfileEditPressed;
import com.com.em.listeners.onRecyclerItemClicked;
import com.com.em.managers.GenericFontManager;
import com.com.em.receiver.AlarmReceiver;
import com.com.em.subjectsselection.FragmentNames;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The activity implements many callback interfaces so that fragments, background tasks and
 * receivers can report straight back to it. These cover class and subject picks, chapter list
 * results, learn, practice and test service lists, search results, back navigation, profile edits,
 * connectivity changes and timeouts.
 */
public class HomeActivity extends GlobalAppClass.HomeScreen implements NavigationView.OnNavigationItemSelectedListener,
        GoogleApiClient.OnConnectionFailedListener, onRecyclerItemClicked, SubjectSelectionListener,
        GetSubjectChapterTopicSelectionTaskListener, LPTListener, LicenseActivationListener, onTitleLogoClicked,
        SearchActionListener, BackNavigator, onProfileEditPressed,
        InternetConnectionReceiver.ConnectionReceiverListener, ConnectionTimeOutListener {

    /**
     * Action string for a finished sync; m_timeChangedReceiver matches it but only logs it.
     */
    public static final String ACTION_SYNC_COMPLETED = "android.action.synccompleted";
    static final String NOTIFICATION_COUNT = "notificationCount";
    /**
     * Static, so other screens can read the subject index chosen last in onSubjectSelected without
     * holding this activity; it keeps its value across instances until it is overwritten.
     */
    public static int selectedSubjectIndex;
    /**
     * Filled in initView from Device_info.getScreenSize and kept static so other screens can read
     * it.
     */
    public static double screenInches;
    public static boolean fromHome;
    /**
     * Static holder for the toolbar search view;
     * onBackPressedNavigatorForSearch_SubjectChaterTopicListing hands it, as it stands, to the
     * search fragment.
     */
    public static SearchView searchView;
    /**
     * Static editor over the "boardclassShared" file; sharedDataForScheduler and
     * sharedDataForHtmlOldLiabrary both reassign it and commit through it, so the editor left here
     * is the last caller's.
     */
    public static SharedPreferences.Editor infoPrefsEditor;
    public static SharedPreferences.Editor editinfoLanguagePreferance;
    private static int selectedIndex;
    /**
     * A weak reference lets showNotificationList, which may run from a posted Runnable, check that
     * the activity still exists and is not finishing before it touches fragments, without this
     * static keeping a finished activity alive.
     */
    private static WeakReference<HomeActivity> wrHomeActivity;
    /**
     * Action for broadcastReceiver, which onResume registers; any broadcast with this action runs
     * UdpateUi again to refresh the drawer header and items.
     */
    final String BROADCAST_ACTION = "OnUpdateSlideNavigation";
    /**
     * item_sync shows a sync in progress and nitem_sync shows a pending sync; the sync methods
     * here set them so that the two are not made visible together.
     */
    public MenuItem item_sync;
    public MenuItem nitem_sync;
    /**
     * Reassigned from getSupportFragmentManager in several places before a transaction;
     * setSubjectFlow reads it, so it holds whichever manager was set last.
     */
    public FragmentManager fragmentManager;
    public AlarmManager alarmManager;
    public View menu_sync;
    public View nmenu_sync;
    SharedPreferences myInfoPrefs;
    SubjectsQuickAccessFragment subjectsQuickAccessFragment;
    SharedPreferences infoLanguagePreferance;
    Toolbar toolbar;
    SharedPreferences.Editor editor_pref;
    ImageView img_arrow2;
    ImageView iv_novice_icon;
    SharedPreferences sharedPreferences;
    IntentFilter intentFilter;
    InternetConnectionReceiver internetConnectionReceiver;
    UserLogsDatabase dbAdapter;
    /**
     * str_user_id starts at "0" and is passed as it stands to the scheduler in
     * launchSchedulerFragment.
     */
    String user_pass, str_user_id = "0";
    TextView my_subscription;
    PendingIntent pendingIntent;
    SelectClassFragment selectClassFragment;
    RelativeLayout prfile_panel, pael_top;
    CircleImageView profile_imgview;
    TextView user_name_txt;
    TextView txt_class_name;
    private TextView txt_request_demo;
    private TextView txt_request_call_back;
    private TextView tvCompetencyLevel;
    TextView txt_validity;
    SpannableString refMessage;
    MyDataBaseManager_PPU dbhlpr;
    Context context;
    ReceiverCityArea reciver_city_area;
    SharedPreferences pref;
    String user_id;
    Intent alarmIntent;
    int mNotificationCount;
    private GoogleApiClient mGoogleApiClient;
    private ArrayList<SubjectModel> al_SubjectBean;
    private String userId = "";
    private String serachString = "";
    /**
     * Read once from preferences in onCreate; classId and boardId later go to the barcode dialog
     * in onActivityResult.
     */
    private String classId = "", boardId = "", parent_id = "", parent = "", className = "", boardName = "";
    private ArrayList<PaperModel> arr_paper_model;
    private ArrayList<Formula_Subject_Model> arr_formula_subject_model;
    /**
     * These flags stop the changeFragment receiver from stacking a second copy of a report screen
     * while one is open; onBackPressed and the reports entry in displayView reset all three.
     */
    private boolean isSubjectProgressReport = false;
    private boolean isChapterWiseReport = false, isTablereWiseReport = false;
    /**
     * Cleared when SyncData starts the sync service.
     */
    private boolean isSync = true;
    /**
     * Holds the fragment chosen last in displayView. mNotificationReceiver and SyncDataonClick
     * cast it to SettingFragment, so those casts work only when settings was the last entry
     * opened; any other type makes the cast throw inside their try blocks.
     */
    Fragment fragment = null;
    private DrawerLayout drawerLayout;
    private ArrayList<SubjectModel> al_chapterTopics;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private SharedPreferences mySettingPreferences;
    private SharedPreferences.Editor infoSettingPrefsEditor;
    private String worksheetServiceId;
    private String smaTitle;
    private String subScriptSubjects;
    private AlertDialog internetPopup;
    private Fragment chapterSelectionFrag;
    private MenuItem menuitem;
    private MenuItem targetSeting1;
    private MenuItem targetSeting2;
    private SearchFragment search_fragment;
    private boolean isNavigation;
    /**
     * Refreshes the drawer on BROADCAST_ACTION. It is kept in a field so that onDestroy can
     * unregister the same instance that onResume registered.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {

            UdpateUi();
        }
    };
    private NavigationView navigationView;
    private PendingIntent mAlarmSender;
    private BadgeDrawerArrowDrawable badgeDrawable;
    /**
     * Callback set through setSentCity; onActivityResult hands it the picked place name for
     * request code 100.
     */
    private SentCity sentCity;

    /**
     * Registered on the local broadcast manager for "notification-received" in onCreate and
     * unregistered in onDestroy. The int extra ACTION selects the reaction: 0 refreshes the badge
     * and sync state, 1 hides both sync items and opens the notification list, and 2 starts a
     * sync. Any other value, or an intent without the ACTION key, does nothing.
     */
    private BroadcastReceiver mNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogEm.e("EM", "--------------------->on Receive Message:::::");
            try {
                // The list is read before the ACTION switch, even for action 2, which does not use
                // it.
                ArrayList<SchProTestNotificationMetaData> notificationArray = getNotifications();
                // An intent without extras makes getExtras return null; containsKey then throws
                // and the outer catch swallows it, so nothing happens.
                Bundle mBundle = intent.getExtras();
                if (mBundle.containsKey("ACTION")) {
                    int mActionType = mBundle.getInt("ACTION");
                    LogEm.e("EM", "--------------------->on Receive Message:::::" + mActionType);
                    switch (mActionType) {
                        case 0: {
                            // Example: three stored notifications show the badge with "3"; zero
                            // hides it with GONE.
                            if (notificationArray != null) {
                                int count = notificationArray.size();
                                if (count > 0) {
                                    notification_count.setVisibility(View.VISIBLE);
                                    notification_count.setText("" + count);
                                } else {
                                    notification_count.setVisibility(View.GONE);
                                }
                            }
                            // Each UI step has its own try, so a failure in one step does not stop
                            // the steps after it.
                            try {
                                item_sync.setVisible(false);
                            } catch (Exception e) {
                            }

                            try {
                                setSynAlertStatus();
                            } catch (Exception e) {
                            }
                            // Refreshes the last-sync text on the settings screen; this relies on
                            // the fragment field holding a SettingFragment.
                            if (fragment != null) {
                                ((SettingFragment) fragment).setDateMsg();
                            }
                        }
                        break;
                        case 1: {
                            LogEm.e("EM", "--------------------->on Receive Message:::::" + mActionType);
                            try {
                                item_sync.setVisible(false);
                                nitem_sync.setVisible(false);
                            } catch (Exception e) {
                            }
                            // runOnUiThread keeps the fragment transaction on the main thread;
                            // when the receiver already runs there, the Runnable runs at once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showNotificationList();
                                }
                            });
                            try {
                                setSynAlertStatus();
                            } catch (Exception e) {
                            }
                            if (fragment != null) {
                                ((SettingFragment) fragment).setDateMsg();
                            }
                        }
                        break;
                        // Action 2 starts a sync only when SyncData's login, connectivity and
                        // syncStatus checks pass.
                        case 2: {
                            SyncData();
                        }
                        break;
                    }

                }
            } catch (Exception e) {
            }

        }
    };

    // Opens the report, schedule and test screens requested through the "FragmentCall" broadcast
    private BroadcastReceiver changeFragment = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Names are compared ignoring case; a null or empty name is ignored.
            String fragmentName = intent.getStringExtra("FragmentName");
            Log.d("Em", "FragmentName=" + fragmentName);
            if (fragmentName != null && fragmentName.length() > 0) {
                if (fragmentName.equalsIgnoreCase("SubjectProgressFragment")) {
                    // The guard flag is set before the transaction, so a second broadcast that
                    // arrives before back navigation is dropped; the flag stays set even if the
                    // transaction throws.
                    if (!isSubjectProgressReport) {
                        try {
                            isSubjectProgressReport = true;
                            Fragment subjectProgressFragment = SubjectProgressFragment.newInstance();
                            Bundle bundle = new Bundle();
                            // Int extras that are absent default to 0; absent strings pass through
                            // as null.
                            bundle.putInt("position", intent.getIntExtra("position", 0));
                            bundle.putString("subjectName", intent.getStringExtra("subjectName"));
                            bundle.putString("subjectRackId", intent.getStringExtra("subjectRackId"));
                            subjectProgressFragment.setArguments(bundle);
                            fragmentManager = getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.container_body, subjectProgressFragment);
                            ft.addToBackStack(null);
                            // commitAllowingStateLoss lets the transaction run even after the
                            // activity state has been saved, since a broadcast can arrive then;
                            // the change is lost if the activity is later rebuilt from that saved
                            // state.
                            ft.commitAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogEm.e("Em", ":::::::::::::::::::::SubjectProgressFragment:::::::::::::::::::::::::::"
                                + FragmentNames.getInstance().getStr_SubjectProgressFragment());
                    }
                } else if (fragmentName.equalsIgnoreCase("ChapterProgressFragment")) {
                    try {
                        if (!isChapterWiseReport) {
                            isChapterWiseReport = true;
                            Fragment chapterwiseProgressFragment = ChapterwiseProgressFragment.newInstance();
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", intent.getIntExtra("position", 0));
                            bundle.putString("subjectName", intent.getStringExtra("subjectName"));
                            chapterwiseProgressFragment.setArguments(bundle);
                            fragmentManager = getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.container_body, chapterwiseProgressFragment);
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            LogEm.e("Em", ":::::::::::::::::::::ChapterProgressFragment:::::::::::::::::::::::::::"
                                    + FragmentNames.getInstance().getStr_ChapterProgressFragment());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (fragmentName.equalsIgnoreCase("TestResultPerformanceFragment")) {
                    // This branch and the schedule branches have no guard flag, so repeated
                    // broadcasts push repeated copies onto the back stack.
                    Fragment performanceFragment = TestResultPerformanceFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putInt("childPosition", intent.getIntExtra("cPosition", 0));
                    bundle.putInt("groupPosition", intent.getIntExtra("gPosition", 0));
                    bundle.putString("chapterName", intent.getStringExtra("chapterName"));
                    performanceFragment.setArguments(bundle);
                    replaceFragment(performanceFragment, FragmentNames.getInstance().getStr_TestPerformanceFragment());
                    LogEm.e("Em", ":::::::::::::::::::::TestResultPerformanceFragment:::::::::::::::::::::::::::"
                            + FragmentNames.getInstance().getStr_TestPerformanceFragment());
                } else if (fragmentName.equalsIgnoreCase("TestResultTabularFragment")) {
                    try {
                        if (!isTablereWiseReport) {
                            isTablereWiseReport = true;
                            Fragment mcqFragment = McqFragment.newInstance();
                            Bundle bundle = new Bundle();
                            bundle.putInt("groupPosition", intent.getIntExtra("groupPosition", 0));
                            // The chapterName argument is filled from the "subjectName" extra.
                            bundle.putString("chapterName", intent.getStringExtra("subjectName"));
                            bundle.putString("Rackid", intent.getStringExtra("Rackid"));
                            mcqFragment.setArguments(bundle);
                            fragmentManager = getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.container_body, mcqFragment);
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            LogEm.e("Em", ":::::::::::::::::::::TestResultTabularFragment:::::::::::::::::::::::::::"
                                    + FragmentNames.getInstance().getStr_TestResultTabularFragment());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (fragmentName.equalsIgnoreCase("TodaySchedule")) {
                    // The schedule fragments get messageHandler, so a chapter picked there comes
                    // back to this activity as a message with what equal to 1.
                    Fragment scheduleFragment = ScheduleFragment.newInstance(HomeActivity.this, messageHandler);
                    Bundle bundle = new Bundle();
                    // TodaySchedule defaults the flag to true and OverdueSchedule to false, so a
                    // sender can leave the extra out.
                    bundle.putBoolean("isTodaysSchedule", intent.getBooleanExtra("isTodaysSchedule", true));
                    bundle.putString("subjectRackId", intent.getStringExtra("subjectRackId"));
                    bundle.putString("subjectName", intent.getStringExtra("subjectName"));
                    bundle.putSerializable("ChapterList", intent.getSerializableExtra("ChapterList"));
                    scheduleFragment.setArguments(bundle);
                    replaceFragment(scheduleFragment, FragmentNames.getInstance().getStr_ScheduleFragment());
                    LogEm.e("Em", ":::::::::::::::::::::TodaySchedule:::::::::::::::::::::::::::"
                            + FragmentNames.getInstance().getStr_ScheduleFragment());
                } else if (fragmentName.equalsIgnoreCase("OverdueSchedule")) {
                    Fragment scheduleFragment = ScheduleFragment.newInstance(HomeActivity.this, messageHandler);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isTodaysSchedule", intent.getBooleanExtra("isTodaysSchedule", false));
                    bundle.putString("subjectRackId", intent.getStringExtra("subjectRackId"));
                    bundle.putString("subjectName", intent.getStringExtra("subjectName"));
                    bundle.putSerializable("ChapterList", intent.getSerializableExtra("ChapterList"));
                    scheduleFragment.setArguments(bundle);
                    replaceFragment(scheduleFragment, FragmentNames.getInstance().getStr_ScheduleFragment());
                } else if (fragmentName.equalsIgnoreCase("CreateSchedule")) {
                    Fragment schedulerFragment = SchedulerFragment.newInstance(HomeActivity.this, messageHandler);
                    Bundle bundle = new Bundle();
                    bundle.putString("subjectRackId", intent.getStringExtra("subjectRackId"));
                    bundle.putString("subjectName", intent.getStringExtra("subjectName"));
                    bundle.putSerializable("ChapterList", intent.getSerializableExtra("ChapterList"));
                    schedulerFragment.setArguments(bundle);
                    replaceFragment(schedulerFragment, FragmentNames.getInstance().getStr_SchedulerFragment());
                    Log.e("chk1", FragmentNames.getInstance().getStr_ScheduleFragment());
                } else if (!fragmentName.equalsIgnoreCase("ProgressFragment")) {
                    if (fragmentName.equalsIgnoreCase("DoItNow")) {
                        LogEm.e("Em", ":::::::::::Home Activity Do it Clicked:::::::::::::::::");
                    } else if (fragmentName.equalsIgnoreCase("Test")) {
                        String chapterId = intent.getStringExtra("chapter_id");
                        Log.d("Em", "chapter_id--" + chapterId);
                        // Opens the test history for the given chapter id, which is null when the
                        // extra is absent.
                        launchTestFragment(chapterId);
                    }
                }
            }
        }
    };

    // Starts the learn/practice/test services for a chapter picked from the scheduler
    public Handler messageHandler = new Handler() {
        // Created with the no-argument Handler constructor during field setup, so it binds to the
        // looper of the thread that builds the activity, the main thread. Only messages with what
        // equal to 1 are handled. The bundle carries rack_type_id, RackNameId and subject_rack_id
        // as ints, which read as 0 when absent, and schedulfor as a string.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Log.v("GetSubSubjectList", "messageHandler messageHandler messageHandler messageHandler");
                SubjectModel subjectModel = new SubjectModel();
                int rackTypeId = msg.getData().getInt("rack_type_id");
                Log.v("GetSubSubjectList", "messageHandler messageHandler messageHandler messageHandler rank_id :: " + rackTypeId);
                subjectModel.setmRank_id(rackTypeId);
                int rackNameId = msg.getData().getInt("RackNameId");
                Log.v("GetSubSubjectList", "messageHandler messageHandler messageHandler messageHandler RackNameId :: " + rackNameId);
                subjectModel.setmRank_name_id(rackNameId);
                int subjectRackId = msg.getData().getInt("subject_rack_id");
                Log.v("GetSubSubjectList", "messageHandler messageHandler messageHandler messageHandler RackContinerId :: " + subjectRackId);
                subjectModel.setmRank_container_id(subjectRackId);
                String scheduleFor = msg.getData().getString("schedulfor");
                Log.v("Handler get schedular", "Schedul for :: " + scheduleFor);
                // The schedule type string is kept in Constants.SCHEDULFOR for code that later
                // runs the chosen service.
                Constants.SCHEDULFOR = scheduleFor;
                // getChapterDetails returns a comma-joined row for the rack, or "" when the query
                // fails.
                String chapterDetails = getChapterDetails(String.valueOf(subjectRackId));
                // Maps the schedule type, ignoring case, to a service type code: Learn to "0",
                // Practice to "1" and Test to "2"; any other value leaves
                // Constants.scheduleServiceType as it was.
                if ("Learn".equalsIgnoreCase(scheduleFor)) {
                    Constants.scheduleServiceType = "0";
                } else if ("Practice".equalsIgnoreCase(scheduleFor)) {
                    Constants.scheduleServiceType = "1";
                } else if ("Test".equalsIgnoreCase(scheduleFor)) {
                    Constants.scheduleServiceType = "2";
                }
                // Splitting "" gives one element, so a failed lookup takes the toast branch.
                // Example: a row "5,17,9" splits into three fields, which are passed in that order
                // ahead of the parent path.
                String[] details = chapterDetails.split(",");
                if (details.length > 1) {
                    Log.v("Em", "RackTypeId :: " + details[0]);
                    // The task reports back through onLPTServicesReceived, which opens the service
                    // dashboard.
                    new GetLPTServices_AsyncTask_DoitNow(HomeActivity.this, HomeActivity.this, 0, null, details[0],
                            details[1], subjectRackId, details[2], getparentPath(String.valueOf(subjectRackId))).execute();
                } else {
                    Toast.makeText(HomeActivity.this, Constants.txt_error_occurs, Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * The system delivers ACTION_TIME_TICK once a minute, so each tick checks for schedules due
     * within the next ten minutes; the action is read without a null check.
     */
    private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(Intent.ACTION_TIME_TICK)) {
                addNotification();
                LogEm.e("Em", "::::::::::::::::::Time Changed:::::::::::::::::");
            } else if (action.equals(ACTION_SYNC_COMPLETED)) {
                LogEm.e("Em", "::::::::::::::::::Boradcast Received:::::::::::::::::android.action.synccompleted");
            }
        }
    };

    /**
     * Call this before a request-100 result arrives, because onActivityResult calls the callback
     * without a null check.
     */
    public void setSentCity(SentCity sentCity) {
        this.sentCity = sentCity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything after super.onCreate sits in one try block. An exception at any step skips
        // all later setup, including receivers, alarms and the level icon, while the activity
        // still opens.
        super.onCreate(savedInstanceState);
        try {
            // Tablets are locked to landscape and phones to portrait, after Util.setOrientation
            // has run.
            Util.setOrientation(this);
            setStatusBarGradiantColor(this);
            // Static screen codes are reset for a fresh home screen; displayView and onBackPressed
            // read SCREEN_CODE to choose their path.
            Constants.SCREEN_CODE = 1;
            Constants.FROM_OFFLINE = 1;
            Constants.isClassSelectedIndex = 0;
            if (Device_info.isTablet(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            Log.e("EM", "ON Create HomeActivity");

            // Both helpers are built for their constructors' effects; neither local is used
            // afterwards.
            PreventScreenCapture object = new PreventScreenCapture(this);
            Timer_AreaCity timer_areaCity = new Timer_AreaCity(this);
            Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
            // setContentView must come before the findViewById calls below. iv_novice_icon is
            // looked up only on tablets.
            this.setContentView(R.layout.home_activity_dashboard_embe);

            if (Device_info.isTablet(this)) {
                iv_novice_icon = findViewById(R.id.iv_novice_icon);
            }

            // Runs after setStatusBarGradiantColor, so its gradient_color drawable replaces the
            // blue one as the window background.
            setStatusBarGradiant(this);
            GlobalAppClass.getInstance().setConnectionListener(this);
            internetConnectionReceiver = new InternetConnectionReceiver();
            try {
                // Registered for connectivity changes after the listener is set just above;
                // onDestroy unregisters it.
                registerReceiver(internetConnectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            } catch (Exception e) {
            }
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Read once here; UdpateUi reads fresh values on every resume.
            pref = SharedPrefrences.getPreferences(this);
            userId = pref.getString(PPUConstants.USERID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            className = pref.getString(PPUConstants.USER_CLASS_NAME, "");
            boardName = pref.getString(PPUConstants.USER_BOARD_NAME, "");
            my_subscription = (TextView) findViewById(R.id.my_subscription);
            my_subscription.setVisibility(View.INVISIBLE);
            img_arrow2 = (ImageView) findViewById(R.id.img_arrow2);
            img_arrow2.setVisibility(View.INVISIBLE);
            tvCompetencyLevel = (TextView) findViewById(R.id.tv_competency_level);
            navigationView = (NavigationView) findViewById(R.id.navigation_view);
            navigationView.setNavigationItemSelectedListener(this);
            navigationView.setItemIconTintList(null);
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

            // Creates the local answer table in the user log database; a failure is logged and
            // startup goes on.
            try {
                dbAdapter = new UserLogsDatabase();
                dbAdapter.open();
                dbAdapter.createTable(Constants.local_answer_create_table);
                dbAdapter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            SpannableString mySpannableString = new SpannableString("");
            AlignmentSpan.Standard alignmentSpan = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
            mySpannableString.setSpan(alignmentSpan, 0, mySpannableString.length(), 0);

            // Language preferences file; setFirstLaunchLanguage reads its isFirstLaunch key.
            infoLanguagePreferance = getSharedPreferences("app_data_temp", Context.MODE_PRIVATE);
            editinfoLanguagePreferance = infoLanguagePreferance.edit();

            // Logs the rack name of each class in the dashboard map.
            for (String key : GlobalAppClass.userDashboard_data.keySet()) {
                Log.e("EM", "---------------------->CLASS :" + GlobalAppClass.userDashboard_data.get(key).getRack_name());
            }
            // initView must run before Intgoogle, which builds its client from the context field
            // that initView sets. It must also run before the level lookup below, which reads the
            // sharedPreferences field set there.
            initView();
            Intgoogle();

            arr_paper_model = new ArrayList<PaperModel>();
            arr_formula_subject_model = new ArrayList<Formula_Subject_Model>();

            // The licence expiry check runs only in deployment mode 1. An expiry value that is not
            // a number throws out of activationStatus into this method's catch and skips the
            // remaining setup.
            if (Constants.DEPLOYMENT_MODE == 1) {
                activationStatus();
            }

            // alterTableTLessionPlan runs once on every OS id and a second time when Util.Osname()
            // is not 1. If the first pass added the columns, each ALTER on the second pass fails
            // and the error is swallowed.
            loadClassSelectionFragment();
            alterTableTLessionPlan();
            if (Util.Osname() != 1) {
                alterTableTLessionPlan();
            }
            // From here until onDestroy, local broadcasts on "notification-received" reach
            // mNotificationReceiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(mNotificationReceiver, new IntentFilter("notification-received"));
            try {
                // Stores the resource path and project name under "getSettingAllData", the same
                // file the sync methods read syncStatus from.
                mySettingPreferences = getSharedPreferences("getSettingAllData", MODE_PRIVATE);
                infoSettingPrefsEditor = mySettingPreferences.edit();
                infoSettingPrefsEditor.putString("sdCardPathAppresources", Constants.sdCard_Path_App_Res);
                infoSettingPrefsEditor.putString("projectName", Constants.projectName_fromxml);
                infoSettingPrefsEditor.commit();
            } catch (Exception e) {
            }
            // Schedules the repeating AlarmReceiver alarm, first firing one minute from now.
            setAlarm();
            sharedDataForHtmlOldLiabrary();
            try {
                CommentsDataSource commentsDataSource = new CommentsDataSource(this);
                commentsDataSource.open();
                // A unit-flow status of "1" turns on the unit flow that
                // onSubSubjectSelectionFinished checks; any other value leaves
                // Constants.isUnitFlowStatus unchanged.
                String unitFlow_status = commentsDataSource.getUnitFlowStatus();
                if (unitFlow_status != null && unitFlow_status.equalsIgnoreCase("1")) {
                    Constants.isUnitFlowStatus = 1;
                }
                commentsDataSource.close();
            } catch (Exception w) {
            }

            try {
                // Takes the first app-specific external directory whose path contains "extSdCard";
                // if none matches, the constant keeps its previous value.
                File[] extcards = ContextCompat.getExternalFilesDirs(this, null);
                if (extcards != null && extcards.length > 0) {
                    for (int i = 0; i < extcards.length; i++) {
                        String path = extcards[i].toString();
                        if (path.contains("extSdCard")) {
                            Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH = path;
                            break;
                        }
                    }
                }
            } catch (Exception e) {

            }

            // HomeActRef holds this instance strongly for showUpdateCancelDialog, and
            // wrHomeActivity holds it weakly for showNotificationList.
            GlobalAppClass.HomeActRef = this;
            wrHomeActivity = new WeakReference<>(this);
            // The level defaults to Novice. Tablets show the level icon in the separate image view
            // and phones as a left drawable on the level text; a level outside the six names below
            // gets no icon.
            String currentLevel = sharedPreferences.getString(PPUConstants.USER_LEVEL, "Novice");
            tvCompetencyLevel.setText(currentLevel);
            if (currentLevel.equalsIgnoreCase("Novice")) {
                if (Device_info.isTablet(this)) {
                    // Only the Novice branch guards the tablet image view with its own try; in the
                    // other branches an exception goes to the outer catch, which is the end of the
                    // method anyway.
                    try {
                        iv_novice_icon.setImageResource(R.drawable.novice_icon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvCompetencyLevel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.novice_icon, 0, 0, 0);
                }
            } else if (currentLevel.equalsIgnoreCase("Expert")) {
                if (Device_info.isTablet(this)) {
                    iv_novice_icon.setImageResource(R.drawable.expert_icon);
                } else {
                    tvCompetencyLevel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.expert_icon, 0, 0, 0);
                }

            } else if (currentLevel.equalsIgnoreCase("Proficient")) {
                if (Device_info.isTablet(this)) {
                    iv_novice_icon.setImageResource(R.drawable.proficient_icon);
                } else {
                    tvCompetencyLevel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.proficient_icon, 0, 0, 0);
                }

            } else if (currentLevel.equalsIgnoreCase("Enthusiast")) {
                if (Device_info.isTablet(this)) {
                    iv_novice_icon.setImageResource(R.drawable.enthusiasrt_icon);
                } else {
                    tvCompetencyLevel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.enthusiasrt_icon, 0, 0, 0);
                }

            } else if (currentLevel.equalsIgnoreCase("Geek")) {
                if (Device_info.isTablet(this)) {
                    iv_novice_icon.setImageResource(R.drawable.geek_icon);
                } else {
                    tvCompetencyLevel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.geek_icon, 0, 0, 0);
                }

            } else if (currentLevel.equalsIgnoreCase("Know-it-All")) {
                if (Device_info.isTablet(this)) {
                    iv_novice_icon.setImageResource(R.drawable.know_it_all_icon);
                } else {
                    tvCompetencyLevel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.know_it_all_icon, 0, 0, 0);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Lollipop and later, draws behind a transparent status bar and sets the blue gradient as
     * the window background so that it shows through; below API 21 nothing changes.
     */
    public void setStatusBarGradiantColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.blue_corner_gradient_bg);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Builds a Google sign-in client that asks for email and is auto-managed by this activity, so
     * it connects and disconnects with the lifecycle and reports failures to onConnectionFailed.
     * onStart later builds and connects another client, which replaces this field.
     */
    private void Intgoogle() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Sets the context, preferences, database helper and header views. A user_pass of "1" later
     * means a password exists, which decides between the Change and Create password items.
     */
    public void initView() {
        context = HomeActivity.this;
        reciver_city_area = new ReceiverCityArea();
        intentFilter = new IntentFilter(
                PPUConstants.action_broadcast_cityarea);
        sharedPreferences = SharedPrefrences.getPreferences(this);
        dbhlpr = new MyDataBaseManager_PPU(this);
        prfile_panel = (RelativeLayout) findViewById(R.id.prfile_panel);
        pael_top = (RelativeLayout) findViewById(R.id.pael_top2);
        profile_imgview = (CircleImageView) findViewById(R.id.profile_imgview);
        user_name_txt = (TextView) findViewById(R.id.user_name_txt);
        txt_class_name = (TextView) findViewById(R.id.txt_class_name);
        txt_request_demo = (TextView) findViewById(R.id.txt_request_demo);
        txt_request_demo.setVisibility(View.GONE);
        txt_request_call_back = (TextView) findViewById(R.id.txt_request_call_back);
        txt_validity = (TextView) findViewById(R.id.txt_validity);
        user_pass = sharedPreferences.getString(PPUConstants.PASSWORD, "");
        System.out.println("user_pass+--" + user_pass);
        this.setCustomFont();
        // Tapping the profile header closes the drawer first, then opens the profile screen with
        // isFromScreen set to "1".
        prfile_panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(context, Profile_New_Activity.class);
                intent.putExtra("isFromScreen", "1");
                startActivity(intent);


            }
        });
        txt_request_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        profile_imgview.setBorderWidth(4);
        // An empty stored image URL leaves the view with its layout image, because setImage skips
        // empty values.
        setImage(sharedPreferences.getString(PPUConstants.USER_IMAGE, ""), profile_imgview);
        user_id = sharedPreferences.getString(PPUConstants.USERID, "");
        // The referral link is the domain prefix, then "userreferral/", then the user id; Linkify
        // marks the web URL in it.
        refMessage = new SpannableString(PPUConstants
                .Fetch_Prefixdomainname(HomeActivity.this)
                + "userreferral/"
                + user_id);

        Linkify.addLinks(refMessage, Linkify.WEB_URLS);
        screenInches = new Device_info().getScreenSize(this);
    }

    /**
     * Font style 1 goes to the name and the two request links, and style 2 to the class,
     * subscription and validity texts; my_subscription is found in onCreate before initView runs.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, txt_request_call_back, 1);
        GenericFontManager.setFontFamily(this, txt_request_demo, 1);
        GenericFontManager.setFontFamily(this, user_name_txt, 1);
        GenericFontManager.setFontFamily(this, txt_class_name, 2);
        GenericFontManager.setFontFamily(this, my_subscription, 2);
        GenericFontManager.setFontFamily(this, txt_validity, 2);
    }

    /**
     * Null or empty URLs are skipped; otherwise Picasso loads the image asynchronously and shows
     * the profile placeholder while loading and on error.
     */
    public void setImage(String image_url,
                         ImageView profile_imgview) {
        if (image_url != null && image_url.length() > 0)
            Picasso.with(HomeActivity.this).load(image_url).placeholder(R.mipmap.profile).error(R.mipmap.profile).into(profile_imgview);

    }

    @Override
    protected void onStart() {
        // Builds a new sign-in client without auto-manage and connects it explicitly, replacing
        // the one from Intgoogle; super.onStart is called inside the same try, after connect.
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            mGoogleApiClient.connect();
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        try {
            // Mode 2 makes UdpateUi take its session-bean branch for the class line.
            Constants.ApplicationMode = 2;
            UdpateUi();
            // Clears the checked state of every drawer item, since onNavigationItemSelected
            // returns true and leaves the tapped item checked.
            int n = navigationView.getMenu().size();
            for (int i = 0; i < n; i++) {
                navigationView.getMenu().getItem(i).setChecked(false);
            }
            // findFragmentById returns whatever fragment sits in the container. A fragment of
            // another type makes the cast throw, and the catch skips the receiver registration
            // below.
            SubjectsQuickAccessFragment dashboard = (SubjectsQuickAccessFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
            if (dashboard != null) {
                dashboard.setData();
            }
            // The Singleton flag keeps the two receivers from being registered again on later
            // resumes; onDestroy clears it.
            if (!Singleton.getInstance().is_register_2) {
                Singleton.getInstance().is_register_2 = true;
                registerReceiver(broadcastReceiver, new IntentFilter(
                        BROADCAST_ACTION));
                registerReceiver(reciver_city_area, intentFilter);

            }
        } catch (Exception e) {

        }

        try {
            // Enables the SD card mount receiver component; DONT_KILL_APP keeps the process
            // running through the change.
            this.getPackageManager()
                    .setComponentEnabledSetting(
                            new ComponentName(getApplicationContext(), SDCardMountReceiver.class),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);

            super.onResume();
        } catch (Exception e) {

        }

        // The licence lookup runs on a plain background thread, keeping its database work off the
        // main thread; its result is not read here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new LicenseDbManager(HomeActivity.this).getLicenceId(new Utils().getSdCardId());
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // All unregistering shares one try, so if one call throws, for example for a receiver that
        // onResume never registered, the calls after it are skipped.
        super.onDestroy();
        try {
            if (internetConnectionReceiver != null) {
                unregisterReceiver(internetConnectionReceiver);
            }
            // Cleared so that the next instance's onResume registers its receivers again.
            Singleton.getInstance().is_register_2 = false;
            // Cancels the static Timer_AreaCity timer when one exists.
            if (Timer_AreaCity.timer != null) {
                Timer_AreaCity.timer.cancel();
            }
            unregisterReceiver(broadcastReceiver);
            unregisterReceiver(reciver_city_area);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNotificationReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the drawer header and item visibility from preferences, the session bean and static
     * flags. Most of the work is in one try, so a failure partway, such as a validity value that
     * is not a number, leaves later items as they were; the user-name block at the end runs
     * anyway.
     */
    public void UdpateUi() {
        try {
            if (Constants.ApplicationMode == 2) {
                // Example: board "abc" and class "7" show "ABC-7". A null name on the session bean
                // throws here.
                txt_class_name.setText(GlobalAppClass.studentSessionBean.getSelected_board_name().toUpperCase() + "-" + GlobalAppClass.studentSessionBean.getSelected_class_name().toUpperCase());
            } else {
                if (sharedPreferences != null && sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "") != null) {
                    // Class names containing "Grade" put board and class on two lines, but the
                    // setText further down writes the dash form over it.
                    if (sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "").contains("Grade")) {
                        txt_class_name.setText(sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "") + "\n" + sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, ""));
                    } else {
                        txt_class_name.setText(sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, ""));
                    }

                    // An empty stored name shows fixed placeholder text; otherwise the name is
                    // shown and also copied to Constants.username_offline.
                    if (sharedPreferences.getString(PPUConstants.USERNAME, "").equalsIgnoreCase("")) {
                        user_name_txt.setText("Learnova User");
                    } else {
                        user_name_txt.setText(sharedPreferences.getString(PPUConstants.USERNAME, ""));
                        Constants.username_offline = sharedPreferences.getString(PPUConstants.USERNAME, "");
                    }

                    try {
                        txt_class_name.setVisibility(View.VISIBLE);
                        txt_class_name.setText(sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, ""));
                    } catch (Exception e) {
                    }
                }
            }
            tvCompetencyLevel.setText(sharedPreferences.getString(PPUConstants.USER_LEVEL, "Novice"));

            if (Singleton.getInstance().profile_url != null && Singleton.getInstance().profile_url.length() > 0)
                loadImageFromStorage(Singleton.getInstance().profile_url);
            else
                setImage(sharedPreferences.getString(PPUConstants.USER_IMAGE, ""), profile_imgview);

            SharedPreferences sharedPreferencesSSC = SharedPrefrences.getPreferences_SubscritionInfo(context);
            // A package counts as active when ISACTIVEPACKAGE is "yes" or "1", ignoring case.
            if (sharedPreferencesSSC.getString(PPUConstants.ISACTIVEPACKAGE, "").equalsIgnoreCase("yes")
                    || sharedPreferencesSSC.getString(PPUConstants.ISACTIVEPACKAGE, "").equalsIgnoreCase("1")) {
                // Remaining validity is the stored validity value minus the stored server value:
                // 1,000,000 minus 136,000 gives 864,000, which convertSecondsToHMmSs formats
                // before " Days" is added. An empty or non-numeric value throws
                // NumberFormatException and ends the try.
                long validate = Long.parseLong(sharedPreferencesSSC.getString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, ""))
                        - Long.parseLong(sharedPreferencesSSC.getString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, ""));
                txt_validity.setText("Unlimited Access for next\n" + new Device_info().convertSecondsToHMmSs(validate) + " Days");
            } else {
                // Without an active package, a status of "no" shows the expired-trial text, and
                // anything else clears the line.
                if (sharedPreferencesSSC.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equalsIgnoreCase("no")) {
                    txt_validity.setText("Your Trial Expired");
                } else {
                    txt_validity.setText("");
                }
            }
            Menu nav_Menu = navigationView.getMenu();
            user_pass = sharedPreferences.getString(PPUConstants.PASSWORD, "");
            MenuItem chng_password_dialog = nav_Menu.findItem(R.id.tab_chng_pass);
            // The ebook item shows only on tablets, and only when Constants.isEbookManagemetSystem
            // is "1".
            if (Device_info.isTablet(this)) {
                if (Constants.isEbookManagemetSystem != null && Constants.isEbookManagemetSystem.equalsIgnoreCase("1")) {
                    nav_Menu.findItem(R.id.nav_ebook_n_in).setVisible(true);
                } else {
                    nav_Menu.findItem(R.id.nav_ebook_n_in).setVisible(false);
                }
            } else {
                nav_Menu.findItem(R.id.nav_ebook_n_in).setVisible(false);
            }

            // A class id listed in class_id_quiz hides the quiz and leaderboard items. Other
            // classes show the leaderboard, and show the quiz only when a quiz service id is set.
            if (Arrays.asList(PPUConstants.class_id_quiz).contains(sharedPreferences.getString(PPUConstants.USER_CLASS_ID, ""))) {
                Singleton.getInstance().isquiz_lower_classes = false;
                nav_Menu.findItem(R.id.nav_quiz).setVisible(false);
                nav_Menu.findItem(R.id.nav_leader_board).setVisible(false);
            } else {
                Singleton.getInstance().isquiz_lower_classes = true;
                if (PPUConstants.quiz_service_id != null && !PPUConstants.quiz_service_id.isEmpty())
                    nav_Menu.findItem(R.id.nav_quiz).setVisible(true);
                else
                    nav_Menu.findItem(R.id.nav_quiz).setVisible(false);
                nav_Menu.findItem(R.id.nav_leader_board).setVisible(true);
            }
            System.out.println("user_pass" + user_pass);
            // "1" means a password has been set, matching the branch in onNavigationItemSelected.
            if (user_pass.equalsIgnoreCase("1")) {


                chng_password_dialog.setTitle("Change Password");
            } else {
                chng_password_dialog.setTitle("Create Password");
            }

            System.out.println("country_name" + PPUConstants.FetchCounterName(context));
            String country_name = PPUConstants.FetchCounterName(this);
            // For country code ZA the quiz, leaderboard and new-app items and both request links
            // are hidden; this runs after the class check and overrides it.
            if (country_name.equalsIgnoreCase("ZA")) {
                Singleton.getInstance().isquiz_lower_classes = false;
                nav_Menu.findItem(R.id.nav_quiz).setVisible(false);
                nav_Menu.findItem(R.id.nav_leader_board).setVisible(false);
                nav_Menu.findItem(R.id.nav_newapp).setVisible(false);
                txt_request_demo.setVisibility(View.GONE);
                txt_request_call_back.setVisibility(View.GONE);
            }

            // Only the bottom group of the drawer menu is shown.
            nav_Menu.setGroupVisible(R.id.nav_group_btm, true);
            nav_Menu.setGroupVisible(R.id.nav_group_top, false);

            user_name_txt.setVisibility(View.VISIBLE);
            user_name_txt.setTextColor(getResources().getColor(R.color.nav_header_text));
            txt_class_name.setTextColor(getResources().getColor(R.color.nav_header_text));
            txt_class_name.setVisibility(View.VISIBLE);
            tvCompetencyLevel.setVisibility(View.VISIBLE);
            // Recomputes the flag from quizHide, replacing the values set above. Both branches
            // below then set the _n_in quiz and leaderboard items only from whether a quiz service
            // id exists.
            Singleton.getInstance().isquiz_lower_classes = PPUConstants.quizHide(pref.getString(PPUConstants.USER_CLASS_ID, ""));
            if (Singleton.getInstance().isquiz_lower_classes) {
                Menu menu = navigationView.getMenu();
                if (PPUConstants.quiz_service_id != null && !PPUConstants.quiz_service_id.isEmpty()) {
                    menu.findItem(R.id.nav_quiz_n_in).setVisible(true);
                    menu.findItem(R.id.nav_leader_board_n_in).setVisible(true);
                } else {
                    menu.findItem(R.id.nav_quiz_n_in).setVisible(false);
                    menu.findItem(R.id.nav_leader_board_n_in).setVisible(false);
                }

            } else {
                Menu menu = navigationView.getMenu();
                if (PPUConstants.quiz_service_id != null && !PPUConstants.quiz_service_id.isEmpty()) {
                    menu.findItem(R.id.nav_quiz_n_in).setVisible(true);
                    menu.findItem(R.id.nav_leader_board_n_in).setVisible(true);
                } else {
                    menu.findItem(R.id.nav_quiz_n_in).setVisible(false);
                    menu.findItem(R.id.nav_leader_board_n_in).setVisible(false);
                }
            }

            String className = pref.getString(PPUConstants.USER_CLASS_NAME, "");
            // Runs after the ZA check, so a class that passes isInClass9To12 shows the new-app
            // item again even for ZA.
            if (PPUConstants.isInClass9To12(className)) {
                Menu menu = navigationView.getMenu();
                menu.findItem(R.id.nav_newapp).setVisible(true);
            } else {
                Menu menu = navigationView.getMenu();
                menu.findItem(R.id.nav_newapp).setVisible(false);
            }


            MenuItem buy_package = nav_Menu.findItem(R.id.nav_buy_n_in);
            buy_package.setTitle(Constants.buy_package);
            MenuItem mypckg = nav_Menu.findItem(R.id.nav_my_pckg_n_in);
            mypckg.setTitle(Constants.my_package);
            // Users flagged by IsGtsUser do not see buy, my packages or refer.
            if (PPUConstants.IsGtsUser(this)) {
                buy_package.setVisible(false);
                mypckg.setVisible(false);
                nav_Menu.findItem(R.id.tab_refer_n_in).setVisible(false);
            } else {
                buy_package.setVisible(true);
                mypckg.setVisible(true);
                nav_Menu.findItem(R.id.tab_refer_n_in).setVisible(true);
            }


            nav_Menu.findItem(R.id.nav_quiz_n_in).setTitle(Constants.quiz);
            nav_Menu.findItem(R.id.nav_leader_board_n_in).setTitle(Constants.quiz_leaderboard);
            nav_Menu.findItem(R.id.nav_redeem_voucher_n_in).setTitle(Constants.redeem_voucher);
            nav_Menu.findItem(R.id.tab_refer_n_in).setTitle(Constants.refer_a_friend);
            nav_Menu.findItem(R.id.rate_us_n_in).setTitle(Constants.rate_us);
            nav_Menu.findItem(R.id.em_acheive_in).setTitle(Constants.em_achieve);
            nav_Menu.findItem(R.id.nav_my_download_n_in).setTitle(Constants.my_download);
            nav_Menu.findItem(R.id.sync_card_item).setTitle(Constants.sync_card);
            // The achieve item is hidden here, while onNavigationItemSelected still has a branch
            // for it.
            nav_Menu.findItem(R.id.em_acheive_in).setVisible(false);

            // The promotions item shows when the first subscription flag here is "yes". The drawer
            // badge is enabled only when that flag is "yes" and the 90-day flag is not.
            if (sharedPreferencesSSC.getString(PPUConstants.ISIBALL_USER, "").equalsIgnoreCase("yes")) {
                if (sharedPreferencesSSC.getString(PPUConstants.IS90DAYSIBALL_USER, "").equalsIgnoreCase("yes")) {
                    badgeDrawable.setEnabled(false);
                } else {
                    badgeDrawable.setEnabled(true);
                }
                nav_Menu.findItem(R.id.tab_promotions).setVisible(true);
            } else {
                nav_Menu.findItem(R.id.tab_promotions).setVisible(false);
                badgeDrawable.setEnabled(false);
            }

        } catch (Exception e) {

        }
        // Outside the try, so the header name is set from preferences even when the block above
        // failed. All three branches write the same text, and an empty name keeps the earlier
        // text.
        if (pref.getString(PPUConstants.USERNAME, "").length() > 0) {
            if (pref.getString(PPUConstants.USER_CLASS_NAME, "").contains("Grade")) {
                user_name_txt.setText("" + pref.getString(PPUConstants.USERNAME, ""));
            } else {
                if (Device_info.isTablet(this))
                    user_name_txt.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                else
                    user_name_txt.setText("" + pref.getString(PPUConstants.USERNAME, ""));
            }
        }
    }

    /**
     * The screen size is cut to an int before the comparison, so 8.9 becomes 8 and fails "> 8.0";
     * only sizes of 9 or more switch to the large-screen icons.
     */
    private void NotifyTabletIcon(Menu menu) {
        int sreenSize = (int) new Device_info().getScreenSize(context);

        if (sreenSize > 8.0) {
            menu.findItem(R.id.tab_refer).setIcon(R.drawable.nav_refer_friend);
            menu.findItem(R.id.nav_buy).setIcon(R.drawable.nav_buy);
            menu.findItem(R.id.nav_my_pckg).setIcon(R.drawable.nav_mypackages);
            menu.findItem(R.id.nav_my_download).setIcon(R.drawable.downloard);

            menu.findItem(R.id.nav_quiz).setIcon(R.drawable.nav_quiz);
            menu.findItem(R.id.nav_leader_board).setIcon(R.drawable.nav_leaderboard);
            menu.findItem(R.id.tab_chng_pass).setIcon(R.drawable.nav_chng_pass);
            menu.findItem(R.id.rate_us).setIcon(R.drawable.humb_rate_icon);
        }
    }

    /**
     * Reads "profile.jpg" from the given directory and shows it. A missing file throws, which is
     * logged, and the view keeps its current image.
     */
    private void loadImageFromStorage(String path) {

        try {
            File f = new File(path, "profile.jpg");
            InputStream inputStream = new FileInputStream(f);
            Bitmap b = BitmapFactory.decodeStream(inputStream);
            profile_imgview.setImageBitmap(b);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Request 100 returns a picked place, and the "add" extra is the name later handed to
        // sentCity. The Geocoder result fills the static address, state and city fields of
        // Create_Profile_Dialog_New; an empty result list throws, the outer catch takes it, and
        // those fields stay unchanged.
        if (requestCode == 100) {
            String name_of_slectd_data = null;
            try {
                name_of_slectd_data = data.getStringExtra("add");

                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(this, Locale.getDefault());

                try {
                    addresses = geocoder.getFromLocation(0, 0, 1);
                    Create_Profile_Dialog_New.formatted_address = addresses.get(0).getAddressLine(0);
                    Create_Profile_Dialog_New.state = addresses.get(0).getAdminArea();
                    Create_Profile_Dialog_New.reg_city_name = addresses.get(0).getLocality();


                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("name_of_slectd_data", "name = " + name_of_slectd_data);
            // A null data intent throws at getStringExtra and is caught, leaving the name null, so
            // the callback is skipped.
            if (name_of_slectd_data != null)
                sentCity.city(name_of_slectd_data);

        }

        // parseActivityResult returns null for request codes other than the scanner's own, so
        // request 100 and other results go to super. For a scan, null contents means nothing was
        // read.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            Log.d("Profile_New_Activitys", "requestCode = " + requestCode);
            if (scanResult.getContents() == null) {
                Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();
            } else {

                try {
                    // Only scanned text that contains a fixed marker substring opens the barcode
                    // dialog, which gets the user, class and board ids.
                    if (scanResult.getContents().contains("extramark")) {
                        new Dailog_ScanBarCode(this, scanResult.getContents(), userId, classId, boardId);
                    } else {
                        Toast.makeText(this, "Please scan valid barcode.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, scanResult.getContents(), Toast.LENGTH_LONG).show();
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * With exactly one class, the selection screen is skipped and that class's subjects load
     * directly; a null or multi-class list shows the class list. Constants.isIsSingleClass records
     * which case applied.
     */
    private void loadClassSelectionFragment() {
        try {

            if (GlobalAppClass.getInstance().arrClassBean != null && GlobalAppClass.getInstance().arrClassBean.size() == 1) {
                Constants.isIsSingleClass = true;
                loadAllSubjects(0);
                return;
            } else {
                Constants.isIsSingleClass = false;
            }
            SelectClassFragment frags = new SelectClassFragment(this);
            FrameLayout linerLayout = (FrameLayout) this.findViewById(R.id.container_body);
            // Demo and test tabs get their own container backgrounds; other ISDEMOTAB values leave
            // it as it is.
            if (Constants.ISDEMOTAB == 1) {
                linerLayout.setBackgroundResource(R.drawable.demobackground);
            } else if (Constants.ISDEMOTAB == 2) {
                linerLayout.setBackgroundResource(R.drawable.testbackground);
            }

            fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container_body, frags);
            ft.addToBackStack(null);
            // A plain commit, unlike the receiver-driven transactions, so calling this after the
            // state is saved throws; the catch logs it.
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last count passed to updateHotCount.
     */
    private int hot_number = 0;
    private TextView notification_count = null;

    /**
     * Stores the count even when there is no badge view, then updates the view on the UI thread. A
     * count of 0 hides it with INVISIBLE, which keeps its space; any other number, negatives
     * included, is shown as text.
     */
    public void updateHotCount(final int new_hot_number) {
        hot_number = new_hot_number;
        if (notification_count == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (new_hot_number == 0) {
                    notification_count.setVisibility(View.INVISIBLE);
                } else {
                    notification_count.setVisibility(View.VISIBLE);
                    notification_count.setText(Integer.toString(new_hot_number));
                }
            }
        });
    }

    /**
     * Positions 0 to 5 map to home, notes, reports, schedule, settings and universal annotation.
     * Positions 1 to 3 refuse with a toast while SCREEN_CODE is 2 or 14. When the fragment field
     * is non-null at the end, it is pushed with the title as the back-stack entry name, which is
     * the name the checks in cases 4 and 5 compare against.
     */
    private void displayView(int position) {

        String title = getString(com.razorpay.R.string.app_name);
        switch (position) {
            case 0:
                LogEm.e("EM", "------>Load Home Fragment----------->");
                try {
                    // Home empties the back stack before showing class selection, so Back from
                    // home does not return to earlier screens.
                    clearBackStack();
                    getSupportActionBar().setTitle(title);
                } catch (Exception e) {
                }
                loadClassSelectionFragment();
                break;
            case 1:
                fragment = null;
                if (Constants.SCREEN_CODE == 2 ||
                        Constants.SCREEN_CODE == 14) {
                    Toast.makeText(getApplicationContext(), Constants.txt_select_class, Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    fragment = new NoteDetailsFragment();
                    title = Constants.title_notes;
                }
                break;
            case 2:
                fragment = null;
                LogEm.e("EM", "-------------->Action Bar Title-------->" + getSupportActionBar().getTitle());
                if (Constants.SCREEN_CODE == 2 ||
                        Constants.SCREEN_CODE == 14) {
                    Toast.makeText(getApplicationContext(), Constants.txt_select_class, Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    // Unless the action bar title already equals the reports title, the reports
                    // screen opens as a separate activity. Before that, changeFragment is
                    // registered so report screens can ask for fragments here, and the guard flags
                    // are reset.
                    if (!Constants.title_reports.equalsIgnoreCase("" + getSupportActionBar().getTitle())) {
                        LocalBroadcastManager.getInstance(this).registerReceiver(changeFragment, new IntentFilter("FragmentCall"));
                        isSubjectProgressReport = false;
                        isChapterWiseReport = false;
                        isTablereWiseReport = false;
                        startActivity(new Intent(this, ProgressPagerReport.class));
                    }
                }
                break;
            case 3:
                fragment = null;
                if (Constants.SCREEN_CODE == 2 ||
                        Constants.SCREEN_CODE == 14) {
                    Toast.makeText(getApplicationContext(), Constants.txt_select_class, Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    if (!Constants.title_shedule.equalsIgnoreCase("" + getSupportActionBar().getTitle())) {
                        // Sets SCREEN_CODE to 20 and opens the scheduler with the chapter list
                        // built from the report and schedule chapter beans.
                        Constants.SCREEN_CODE = 20;
                        launchSchedulerFragment(getChapterArrlist());
                    }
                }
                break;
            case 4:
                title = Constants.title_settings;
                // Settings is added only when the top back-stack entry's name differs from the
                // settings title, so a second tap does not stack a second copy. With an empty back
                // stack this case sets no new fragment.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    if (!title.equalsIgnoreCase(getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName()))
                        fragment = new SettingFragment();
                }
                break;
            case 5:
                title = Constants.universal_annotation;
                try {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        if (!title.equalsIgnoreCase(getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName()))
                            fragment = new UniversalAnnotateFrag();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.addToBackStack(title);
            fragmentTransaction.commit();
            getSupportActionBar().setTitle(title);

        }

    }


    /**
     * An open drawer is closed first. Otherwise, a back stack of exactly one entry shows the exit
     * dialog, and a larger one pops the top entry. The SCREEN_CODE handling below then runs in the
     * same press, after the pop or the dialog.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Log.e("EM", "FRAGMENT NAME::::::---->" + getSupportFragmentManager().getBackStackEntryCount());
            // The two-part condition reduces to the entry count being 1, whatever the screen code.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1 && PPUConstants.SCREEN_CODE == 1 || getSupportFragmentManager().getBackStackEntryCount() == 1) {
                Log.e("EM", "------>COUNT:::::::" + getFragmentManager().getBackStackEntryCount());
                new ExitDailog().exit(context);
            } else {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
        LogEm.e("EM", ":::::::::::::OnBack Home::::::::" + Constants.SCREEN_CODE);
        // Screen 32 is the search listing, and the search fragment handles its own back step.
        if (Constants.SCREEN_CODE == 32) {
            onBackPressedNavigatorForSearch_SubjectChaterTopicListing();
            return;
        }


        // Screen -1 resets to class selection.
        if (Constants.SCREEN_CODE == -1) {
            try {
                clearBackStack();
            } catch (Exception e) {

            }

            loadClassSelectionFragment();
            return;
        }
        // Any back press that gets this far clears the report guards, so the same report can be
        // opened again.
        isSubjectProgressReport = false;
        isChapterWiseReport = false;
        isTablereWiseReport = false;
        // Screens 1 and 2 stop here. For screens 4 and 40, the chapter fragment steps back through
        // its own levels while the session navigator holds more than two entries, and only then
        // does this method return early.
        if (Constants.SCREEN_CODE != 2 && Constants.SCREEN_CODE != 1) {
            if (Constants.SCREEN_CODE == 4) {
                LogEm.e("Em", "::::::::::::::Back From Schedule:::::::::::::::"
                        + GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size());
                if (chapterSelectionFrag != null && GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() > 2) {
                    ((ChapterTopicSelectionFragment) chapterSelectionFrag).onBackPressed();
                    return;
                }

            } else if (Constants.SCREEN_CODE == 40) {
                LogEm.e("Em", "::::::::::::::Back From Schedule:::::::::::::::"
                        + GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size());

                if (chapterSelectionFrag != null && GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() > 2) {
                    ((ChapterTopicSelectionUnitFlowFragment) chapterSelectionFrag).onBackPressed();
                    return;
                }
            } else if (Constants.SCREEN_CODE == 41) {
                LogEm.e("Em", "::::::::::::::Back From Schedule:::::::::::::::"
                        + GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size());

                if (chapterSelectionFrag != null) {
                    // On the unit-flow screen (41), an open sub-service view is hidden first with
                    // setVisibility(0); the selection code is reset to 0 only when no sub-service
                    // was open.
                    if (Constants.isSubServiceSelected != 0) {
                        LogEm.e("EM", "::::::::::::Visivility 0::::::::::::::::::");
                        ((SubjectUnitFragment) chapterSelectionFrag).setVisibility(0);
                        return;
                    }
                    Constants.isSubServiceSelected = 0;
                    if (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() > 2) {
                        ((SubjectUnitFragment) chapterSelectionFrag).onBackPressed();
                        return;
                    }

                }
            } else if (Constants.SCREEN_CODE == 10 && Fragment_SyncUpdate.isUpdateInProgress) {
                // On screen 10 with an update running, the user is asked before the update is
                // cancelled; the dialog's OK path calls callBackPress.
                showUpdateCancelDialog(this, Constants.APPLICATION_DISPLAY_NAME, Constants.confirmation_cancel_download, Constants.txt_msg_ok, Constants.txt_msg_exit);
                return;
            }
            // Uses the platform fragment manager, which is separate from the support manager used
            // above.
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                String fragmentTag = getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1).getName();
                getFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Swaps the static online and offline icon on the class and subject screens, and shows or
     * dismisses the connectivity dialog. The dialog is shown only when InternetConnectionReceiver
     * also reports offline.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            if (selectClassFragment != null) {
                SelectClassFragment.imgOnOffFrag.setImageDrawable(getResources().getDrawable(R.drawable.profile_inactive_icon));
            }

            if (subjectsQuickAccessFragment != null) {
                SubjectsQuickAccessFragment.imgOnOffFrag.setImageDrawable(getResources().getDrawable(R.drawable.profile_inactive_icon));
            }

            if (!InternetConnectionReceiver.isConnected()) {
                // A new dialog is created each time, replacing the reference to any earlier one,
                // so only the latest one can be dismissed on reconnect.
                internetPopup = new InternetConnectivityDialog(this).create();
                if (internetPopup != null && !internetPopup.isShowing())
                    internetPopup.show();
            }
        } else {
            try {
                if (internetPopup != null && internetPopup.isShowing()) {
                    internetPopup.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Device_info.isTablet(this)) {
                if (selectClassFragment != null) {
                    SelectClassFragment.imgOnOffFrag.setImageDrawable(getResources().getDrawable(R.drawable.profile_active_icon));
                }

                if (subjectsQuickAccessFragment != null) {
                    SubjectsQuickAccessFragment.imgOnOffFrag.setImageDrawable(getResources().getDrawable(R.drawable.profile_active_icon));
                }
            } else {
                SubjectsQuickAccessFragment.imgOnOffFrag.setImageDrawable(getResources().getDrawable(R.drawable.profile_active_icon));
            }

        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Publishes the subject list globally, starts SubjectSelectionView at subject index 0, removes
     * every fragment held by fragmentManager and finishes this activity. A null fragmentManager
     * throws only inside the removal try, so finish still runs.
     */
    public void setSubjectFlow(final ArrayList<SubjectModel> subjectModelcard_bean) {
        try {
            GlobalAppClass.arrSubjectBean = subjectModelcard_bean;
            Intent intent = new Intent(this, SubjectSelectionView.class);
            Bundle bundles = new Bundle();
            bundles.putInt("subjectIndex", 0);
            intent.putExtra("bundle", bundles);
            startActivity(intent);
            try {
                Log.v("EM", "::::::::::StartSubjectSelectionScreen::::::::");
                List<Fragment> listFragments = fragmentManager.getFragments();
                for (int i = 0; i < listFragments.size(); i++) {
                    if (listFragments.get(i) != null) {
                        fragmentManager.beginTransaction().remove(listFragments.get(i)).commit();
                    }
                }
            } catch (Exception e) {
            }
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the class's subject query and reads the rows from resource_rack. As a side effect it
     * records the class id for the scheduler. The database is opened and closed on the calling
     * thread, which for StartSubjectSelectionScreen is a background thread.
     */
    public ArrayList<SubjectModel> getSelectedClassSubjects(int classRankId) {

        String subjectClassQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(classRankId, 1, 1);

        CommentsDataSource dataSources = new CommentsDataSource(this, subjectClassQuery, "resource_rack");
        dataSources.open();
        ArrayList<SubjectModel> subjectModel = dataSources.getAllSubjectClassData(-1, "");
        dataSources.close();

        sharedDataForScheduler(classRankId);

        return subjectModel;
    }

    @Override
    public void onClassSelected(int position) {
        loadAllSubjects(position);
    }

    /**
     * position indexes arrClassBean, and an index out of range throws to the caller. The chosen
     * board and class go to the session bean, and the navigation back stack starts at the class.
     * The class's subjects are loaded and saved to the subject_lpp table, and the board and class
     * go to preferences, before the quick-access screen replaces the container.
     */
    public void loadAllSubjects(int position) {
        LogEm.e("EM", "Item is clicked:::::::" + position);
        int classIndex = position;
        Constants.isClassSelectedIndex = position;
        SubjectsQuickAccessFragment.selected_class_index = position;
        ClassModel classBean = GlobalAppClass.getInstance().arrClassBean.get(classIndex);
        GlobalAppClass.studentSessionBean.setSelected_board_name(classBean.getmBoard_Name());
        GlobalAppClass.studentSessionBean.setSelected_board_id(String.valueOf(classBean.getmBoard_id()));
        GlobalAppClass.studentSessionBean.setSelected_custom_board_id(String.valueOf(classBean.getCustomBoardId()));
        GlobalAppClass.studentSessionBean.setSelected_class(classBean.getmName());
        GlobalAppClass.studentSessionBean.setSelected_class_id(String.valueOf(classBean.getmRack_id()));
        Util.initializeBackStack(classBean);
        al_SubjectBean = getSelectedClassSubjects(classBean.getmRack_id());
        ArrayList<HashMap<String, String>> arrayHashMap = new ArrayList<>();
        for (int j = 0; j < al_SubjectBean.size(); j++) {
            HashMap<String, String> subjectHashMap = new HashMap<>();
            // Each row gets the subject's rank id and name; license_id and user_id are both filled
            // from Constants.licenseId.
            subjectHashMap.put("subjectId", String.valueOf(al_SubjectBean.get(j).getmRank_id()));
            subjectHashMap.put("subjectName", al_SubjectBean.get(j).getmName());
            subjectHashMap.put("license_id", Constants.licenseId);
            subjectHashMap.put("user_id", Constants.licenseId);
            arrayHashMap.add(subjectHashMap);
        }
        GlobalAppClass.arrSubjectBean = al_SubjectBean;
        LoliPopCommentDataSource loliPopCommentDataSource = new LoliPopCommentDataSource(this);
        loliPopCommentDataSource.open();
        loliPopCommentDataSource.insertIntoSubjectlpp("subject_lpp", arrayHashMap);
        loliPopCommentDataSource.close();
        GlobalAppClass.arrSubjectBean = al_SubjectBean;


        try {
            editor_pref = sharedPreferences.edit();
            editor_pref.putString(PPUConstants.USER_BOARD_NAME, classBean.getmBoard_Name());
            editor_pref.putString(PPUConstants.USER_CLASS_NAME, classBean.getmName());
            editor_pref.putString(PPUConstants.USER_CLASS_ID, String.valueOf(classBean.getmRack_id()));
            editor_pref.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A local variable, so the field of the same name that onNetworkConnectionChanged checks
        // is not set here.
        SubjectsQuickAccessFragment subjectsQuickAccessFragment = new SubjectsQuickAccessFragment(HomeActivity.this);
        String str_syllabus = getString(com.razorpay.R.string.app_name);
        FragmentTransaction ft = getSupportFragmentManager().
                beginTransaction();
        ft.replace(R.id.container_body, subjectsQuickAccessFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Starts the background chapter-list task, which reports back through
     * onSubSubjectSelectionFinished. The index and the back-stack push happen right after the task
     * starts, before it finishes.
     */
    @Override
    public void onSubjectSelected(int position, SubjectModel subjectModel) {
        Log.e("EM", ":::::::::Call GetSubSubjectChapterTopicList::::::::::::2222222:::::");
        new GetSubSubjectChapterTopicList(this, this, position, subjectModel, "", "").execute(String.valueOf(position));
        selectedSubjectIndex = position;
        Util.pushToBackStack(subjectModel);
        Log.e("EM", "onSubjectSelected::::" + position);
    }

    /**
     * While the search screen is showing (SCREEN_CODE 32), the existing fragment gets the new
     * results; otherwise a new search fragment is pushed under the entry name "Search".
     */
    @Override
    public void onkeySearchComplete(ArrayList<SubjectModel> arrModels, String searchString) {
        if (Constants.SCREEN_CODE == 32) {
            if (search_fragment != null)
                search_fragment.onNewSearchInitiated(arrModels, searchString);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SEARCH_DATA", arrModels);
            search_fragment = new SearchFragment(this, searchString);
            search_fragment.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container_body, search_fragment);
            ft.addToBackStack("Search");
            ft.commit();
        }
    }

    public ArrayList<SubjectModel> getSubectTopics() {
        return al_chapterTopics;
    }

    /**
     * In the normal flow the chapter list goes to ChapterTopicSelectionFragment, and
     * DashboardActivityOffline opens with the list and the parent subject index. In unit flow
     * (status 1) the list is only stored for SubjectUnitFragment and globally, with no screen
     * change. Exceptions, including a null list, are swallowed.
     */
    @Override
    public void onSubSubjectSelectionFinished(int parentSubjectPosition, ArrayList<SubjectModel> finalArrayBean) {
        int isUnitFlow_status = Constants.isUnitFlowStatus;
        try {

            if (isUnitFlow_status != 1) {
                ChapterTopicSelectionFragment.al_chapterTopics = finalArrayBean;
                int order = 0;
                try {
                    // An empty list makes get(0) throw; the catch keeps order at 0 and the method
                    // goes on.
                    order = finalArrayBean.get(0).getmOrder();
                } catch (Exception e) {
                }

                for (SubjectModel subjectModel : finalArrayBean) {
                    Log.e("EM", "Subject Chapter Topic List Received:::::::" + subjectModel.getmName());
                    Log.e("EM", "Subject Chapter Topic List Received:::::::" + subjectModel.getmRank_container_id());
                    Log.e("EM", "Subject Chapter Topic List Received:::::::" + subjectModel.getmRank_type_id());

                }
                GlobalAppClass.arrChapterTopicBean = finalArrayBean;
                Intent intent = new Intent(this, DashboardActivityOffline.class);
                intent.putExtra("SUBSUBJECT_CHAPTERLIST", finalArrayBean);
                intent.putExtra("selectedIndex", parentSubjectPosition);
                startActivity(intent);
                Log.e("EM", "Subject Chapter Topic List Received:::::::" + finalArrayBean.size());
            } else {
                SubjectUnitFragment.al_chapterTopics = finalArrayBean;
                int order = 0;
                try {
                    order = finalArrayBean.get(0).getmOrder();
                } catch (Exception e) {

                }

                if (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator != null && GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() > 0) {
                    int size = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size();


                }

                for (SubjectModel subjectModel : finalArrayBean) {
                    Log.e("EM", "Subject Chapter Topic List Received:::::::" + subjectModel.getmName());
                    Log.e("EM", "Subject Chapter Topic List Received:::::::" + subjectModel.getmRank_container_id());
                    Log.e("EM", "Subject Chapter Topic List Received:::::::" + subjectModel.getmRank_type_id());

                }
                GlobalAppClass.arrChapterTopicBean = finalArrayBean;
                Log.e("EM", "Subject Chapter Topic List Received:::::::" + finalArrayBean.size());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Service results from a normal, non-search path open the dashboard with an empty breadcrumb.
     */
    @Override
    public void onLPTServicesReceived(final ArrayList<ProductGroupsBean> mProductGroupsBeanArrayList, final boolean isSchedule, final int screenCode) {
        LogEm.e("EM", "On LPT SERVICE RECEIVED:::::HomeActivity");
        startDashBoardFragment(mProductGroupsBeanArrayList, isSchedule, screenCode, "");
    }

    /**
     * Opens DashboardLPTActivityOffline when any of the first three groups has a service bean;
     * otherwise, and for a null or empty list, a dialog says no service is available. A list
     * shorter than three whose earlier entries lack beans makes the index throw, and the catch
     * shows the same dialog.
     */
    private void startDashBoardFragment(ArrayList<ProductGroupsBean> mProductGroupsBeanArrayList, boolean isSchedule, int screenCode, String breadCrumb) {
        if (mProductGroupsBeanArrayList != null && mProductGroupsBeanArrayList.size() > 0) {
            try {
                Log.e("EM", "LPT SERVICES RECEIVED::::::" + mProductGroupsBeanArrayList.size());
                if (mProductGroupsBeanArrayList.get(0).getmProductGroupServiceBean() != null || mProductGroupsBeanArrayList.get(1).getmProductGroupServiceBean() != null || mProductGroupsBeanArrayList.get(2).getmProductGroupServiceBean() != null) {
                    Intent intent = new Intent(this, DashboardLPTActivityOffline.class);
                    intent.putExtra("AL_PRODUCT_GROUP_BEAN", mProductGroupsBeanArrayList);
                    intent.putExtra("isSchedule", isSchedule);
                    intent.putExtra("SCREEN_CODE", screenCode);
                    intent.putExtra("SEARCH_BREADCRUMB", breadCrumb);
                    startActivity(intent);
                } else {
                    Util.showDeafaulDialog(this, "Learnova", Constants.no_service_available);
                }
            } catch (Exception e) {
                Util.showDeafaulDialog(this, "Learnova", Constants.no_service_available);
            }
        } else
            Util.showDeafaulDialog(this, "Learnova", Constants.no_service_available);
    }

    /**
     * Registers changeFragment so report screens can ask for their child screens, and stores the
     * skin name and image path for them. It then opens the progress screen with the class id,
     * database name and chapter list.
     */
    public void launchReportFragment() {
        LocalBroadcastManager.getInstance(this).registerReceiver(changeFragment, new IntentFilter("FragmentCall"));
        SharedPrefUtils sharedPrefUtils_ = new SharedPrefUtils(this);
        sharedPrefUtils_.inserStringValueIntoSpf("skin_name", Constants.SKIN_NAME);
        sharedPrefUtils_.inserStringValueIntoSpf("image_path", Constants.sdCard_Path_App_Res);

        Fragment progressFragment = ProgressFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("SubRackConatinerId", "" + GlobalAppClass.studentSessionBean.getSelected_class_id());
        bundle.putString("db_name", Constants.DB_NAME);
        bundle.putSerializable("ChapterList", getChapterArrlist());
        progressFragment.setArguments(bundle);
        replaceFragment(progressFragment, FragmentNames.getInstance().getStr_ProgressFragment());
        setActionBarTitle(Constants.title_reports);
        LogEm.e("Em", ":::::::::::::::::::::ProgressFragment:::::::::::::::::::::::::::" +
                FragmentNames.getInstance().getStr_ProgressFragment());
    }

    /**
     * Replaces the container and pushes an unnamed back-stack entry, committing with state loss
     * allowed; failures are logged. Because the entry has no name, the name checks in displayView
     * never match it.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        try {
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container_body, fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the global report and schedule chapter beans into scheduler metadata, with rack id,
     * name and name id as strings. A null source list throws and the method returns null, which
     * callers pass on as the ChapterList argument.
     */
    private ArrayList<SchSubSubjectAndChapterMetaData> getChapterArrlist() {
        try {
            ArrayList<SchSubSubjectAndChapterMetaData> metaDataArrayList = new ArrayList<>();

            for (SubjectModel subjectModel : GlobalAppClass.getInstance().arrForChapterBeanReportSchudle) {
                SchSubSubjectAndChapterMetaData metaData = new SchSubSubjectAndChapterMetaData();
                metaData.setRackId(String.valueOf(subjectModel.getmRack_id()));
                metaData.setRackName(String.valueOf(subjectModel.getmName()));
                metaData.setRackNameId(subjectModel.getmRank_name_id() + "");
                metaDataArrayList.add(metaData);
            }

            return metaDataArrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the test history screen for one chapter id.
     */
    private void launchTestFragment(String chapterId) {
        Fragment fragment = TestHistoryFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("chapter_id", chapterId);
        fragment.setArguments(bundle);
        replaceFragment(fragment, FragmentNames.getInstance().getStr_TestHistoryFragment());
    }

    /**
     * Prepares the scheduler like the report launcher does, adding the user id, colour code and
     * licence id. The scheduler gets messageHandler, so picked chapters come back through it.
     */
    public void launchSchedulerFragment(ArrayList<SchSubSubjectAndChapterMetaData> chapterList) {
        LocalBroadcastManager.getInstance(this).registerReceiver(changeFragment, new IntentFilter("FragmentCall"));
        SharedPrefUtils sharedPrefUtils_ = new SharedPrefUtils(this);
        sharedPrefUtils_.inserStringValueIntoSpf("skin_name", Constants.SKIN_NAME);
        sharedPrefUtils_.inserStringValueIntoSpf("str_user_id", str_user_id);
        sharedPrefUtils_.inserStringValueIntoSpf("image_path", Constants.sdCard_Path_App_Res);
        Fragment schedulerFragment = SchedulerFragment.newInstance(this, messageHandler);
        Bundle bundle = new Bundle();
        bundle.putString("str_user_id", str_user_id);
        bundle.putString("colorcode", Constants.COLOR_CODE);
        bundle.putString("licenceid", Constants.licenseId);
        bundle.putSerializable("ChapterList", chapterList);

        schedulerFragment.setArguments(bundle);
        replaceFragment(schedulerFragment, FragmentNames.getInstance().getStr_SchedulerFragment());
        setActionBarTitle(Constants.title_shedule);
    }

    public void setActionBarTitle(String title) {
        try {
            getSupportActionBar().setTitle(title);
        } catch (Exception e) {
        }
    }

    /**
     * Popping up to and including the first entry's id removes every entry in one call; an empty
     * stack is left alone.
     */
    private void clearBackStack() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(0);
                fragmentManager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first fragment in the manager's list that is visible, or null when none is.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = HomeActivity.this.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * Writes the class id to "boardclassShared"; commit writes it synchronously.
     */
    public void sharedDataForScheduler(int classRankId) {
        myInfoPrefs = (HomeActivity.this).getSharedPreferences("boardclassShared", MODE_PRIVATE);
        infoPrefsEditor = myInfoPrefs.edit();
        infoPrefsEditor.putInt("class_id", classRankId);
        infoPrefsEditor.commit();
    }

    /**
     * Adds three columns to t_lesson_plan when the database file exists under the resource path,
     * and does nothing when it does not. Each ALTER runs on its own, and a failure such as the
     * column already existing is swallowed so the next ALTER still runs.
     */
    public void alterTableTLessionPlan() {
        //to update lessonPlan table
        File f = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        if (f.exists()) {
            CommentsDataSource commentsDataSource = null;
            try {
                String qry2 = "ALTER  TABLE   t_lesson_plan  ADD  color_code VARCHAR DEFAULT 0";
                commentsDataSource = new CommentsDataSource(this, qry2, "t_lesson_plan");
                commentsDataSource.open();
                commentsDataSource.insertUsersData();
                commentsDataSource.close();
            } catch (Exception e) {
                try {
                    commentsDataSource.close();
                } catch (Exception e1) {
                }
            }

            try {
                String qry2 = "ALTER  TABLE   t_lesson_plan  ADD  license_id VARCHAR DEFAULT 0";
                commentsDataSource = new CommentsDataSource(this, qry2, "t_lesson_plan");
                commentsDataSource.open();
                commentsDataSource.insertUsersData();
                commentsDataSource.close();
            } catch (Exception e) {
            } finally {
                commentsDataSource.close();
            }
            try {
                String qry3 = "ALTER  TABLE   t_lesson_plan  ADD   subject_id VARCHAR DEFAULT 0";
                commentsDataSource = new CommentsDataSource(this, qry3, "t_lesson_plan");
                commentsDataSource.open();
                commentsDataSource.insertUsersData();
                commentsDataSource.close();
            } catch (Exception e) {
            } finally {
                commentsDataSource.close();
            }

        }


    }

    /**
     * Restarts the home screen by finishing this instance and starting a new one.
     */
    @Override
    public void onTitleLogoClicked() {
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }


    /**
     * parent is joined straight into the SQL, so it must be a numeric rack id. Only rows with
     * client_status and status of 1 match. Returns getRackTypeId's value, or "" on any failure.
     */
    public String getChapterDetails(String parent) {
        String superSubjectId = "";
        try {
            String quearyResource = "select rr.rack_id,rn.rack_name_id,rn.name,rr.rack_type_id,rr.rack_container_id from resource_rack rr " +
                    "join rack_name rn on rr.rack_name_id =rn.rack_name_id " +
                    "where rr.rack_id=" + parent + " and rr.client_status=1 and rr.status=1 order by rr.`order`";
            CommentsDataSource commentsDataSource = new CommentsDataSource(HomeActivity.this, quearyResource, "");
            commentsDataSource.open();
            superSubjectId = commentsDataSource.getRackTypeId();
            commentsDataSource.close();
        } catch (Exception e) {
        }
        return superSubjectId;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    /**
     * The same lookup with parent_path selected first; returns getParentPath's value, or "" on
     * failure.
     */
    public String getparentPath(String parent) {
        String superSubjectId = "";
        try {
            String quearyResource = "select rr.parent_path,rr.rack_id,rn.rack_name_id,rn.name,rr.rack_type_id,rr.rack_container_id from resource_rack rr " +
                    "join rack_name rn on rr.rack_name_id =rn.rack_name_id " +
                    "where rr.rack_id=" + parent + " and rr.client_status=1 and rr.status=1 order by rr.`order`";
            CommentsDataSource commentsDataSource = new CommentsDataSource(HomeActivity.this, quearyResource, "");
            commentsDataSource.open();
            superSubjectId = commentsDataSource.getParentPath();
            commentsDataSource.close();
        } catch (Exception e) {
        }
        return superSubjectId;
    }

    /**
     * Works through the weak reference and does nothing once the activity is gone or finishing;
     * the title is set before the commit.
     */
    public void showNotificationList() {
        HomeActivity homeActivity = wrHomeActivity.get();
        if (homeActivity != null && !homeActivity.isFinishing()) {
            NotificationListFragment fragment = new NotificationListFragment();
            fragmentManager = homeActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.addToBackStack(null);
            setActionBarTitle(Constants.action_notification);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * The list that getNotifications clears and returns; after a read it is replaced by the list
     * the data source returns.
     */
    private ArrayList<SchProTestNotificationMetaData> notificationMDArrayList;

    /**
     * OS id 1 reads notifications by user and licence id, and any other id by user id only. If
     * Osname throws, the cleared list comes back; if the read throws, the list is returned as it
     * stood.
     */
    public ArrayList<SchProTestNotificationMetaData> getNotifications() {
        final int mOsNameId;
        try {

            if (notificationMDArrayList != null)
                notificationMDArrayList.clear();
            else
                notificationMDArrayList = new ArrayList<>();

            mOsNameId = Utility.Osname();
        } catch (Exception e) {
            e.printStackTrace();
            return notificationMDArrayList;
        }
        try {
            if (1 == mOsNameId) {
                LoliPopCommentDataSource loliPopCommentDataSource = new LoliPopCommentDataSource(HomeActivity.this);
                notificationMDArrayList = loliPopCommentDataSource.getAllNotifications(Constants.userid, Constants.licenseId);
            } else {
                com.mellaren.sun.mivinex.db.CommentsDataSource commentsDataSource = new com.mellaren.sun.mivinex.db.CommentsDataSource(HomeActivity.this);
                notificationMDArrayList = commentsDataSource.getAllNotifications(Constants.userid);
            }
        } catch (Exception e) {
        }
        return notificationMDArrayList;
    }

    @Override
    public void onBackPressedNavigatorForSearch_SubjectChaterTopicListing() {

        if (Constants.SCREEN_CODE == 32) {
            if (search_fragment != null)
                search_fragment.onBackButtonPressed(searchView, menuitem);
        }
    }

    @Override
    public void onLPTServicesReceived_Search(ArrayList<ProductGroupsBean> mProductGroupBeanArrayList, boolean isSchedule, int screenCode, String breadCrumb) {
        startDashBoardFragment(mProductGroupBeanArrayList, isSchedule, screenCode, breadCrumb);
    }

    class BackGroundSync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }

    /**
     * Static, so it acts on the running activity through GlobalAppClass.HomeActRef, which onCreate
     * sets. Showing the dialog sets the pause flag. OK sets the stop flag, clears the pause flag
     * and goes back; the other button clears both flags.
     */
    public static void showUpdateCancelDialog(final Context myContext,
                                              final String title, final String message,
                                              final String mStrButtonPos, final String mStrButtonNeg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
        builder.setTitle(title);
        builder.setMessage(message);
        Fragment_SyncUpdate.pauseFalg = true;
        builder.setPositiveButton(mStrButtonPos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Fragment_SyncUpdate.stopFalg = true;
                    Fragment_SyncUpdate.pauseFalg = false;
                    GlobalAppClass.HomeActRef.callBackPress();
                } catch (Exception e) {
                    LogEm.e("Em", "::::::::::::::On backPreshed1:::::::::::::::");
                }
            }
        });
        builder.setNegativeButton(mStrButtonNeg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogEm.e("EM", "Pressed Negative");
                Fragment_SyncUpdate.stopFalg = false;
                Fragment_SyncUpdate.pauseFalg = false;
                dialog.cancel();
            }
        });

        AlertDialog alert1 = builder.create();
        alert1.show();
        alert1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));
        alert1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));

    }

    /**
     * Runs the framework's back handling directly, skipping this class's onBackPressed, so the
     * screen-10 check does not show the cancel dialog again.
     */
    public void callBackPress() {
        super.onBackPressed();
    }

    /**
     * Pushes the profile edit screen; unlike onProfileLaunch, it sets the activity title instead
     * of going through setActionBarTitle.
     */
    @Override
    public void onProfileEditPressed() {
        ProfileEditFragment mnotesDetailsFragment = new ProfileEditFragment();
        LogEm.e("EM", "On PROFILE EDIT LAUNCH------------->");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_body, mnotesDetailsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        setTitle("EDIT Profile Edit");
    }

    @Override
    public void onProfileLaunch() {
        Profilefragment mnotesDetailsFragment = new Profilefragment();
        LogEm.e("EM", "On PROFILE LAUNCH------------->");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_body, mnotesDetailsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        setActionBarTitle(Constants.title_my_profile);
    }

    /**
     * OK dismisses the dialog and, for a logged-in user with a connection, hides the progress item
     * and asks SyncData to start a sync; the other button only cancels.
     */
    public void showAlertMessageOnly(final Activity reference, final String title, final String message, final String btnSingleOk, final String mStrButtonNeg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(reference);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(btnSingleOk, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    dialog.dismiss();
                    if (Constants.userid != null && !Constants.userid.equals("")) {
                        if (checkInternetConenction()) {
                            item_sync.setVisible(false);
                            SyncData();
                        } else {
                            Toast.makeText(HomeActivity.this, "Internet not connected..", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        builder.setNegativeButton(mStrButtonNeg, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                LogEm.e("EM", "Pressed Negative");
                dialog.cancel();
            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
        alert1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        alert1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Network types 0 and 1 are mobile and Wi-Fi in the legacy API. Either one being connected or
     * connecting counts as online, while isNetworkAvailable accepts only connected. A null
     * NetworkInfo throws and the method returns false.
     */
    private boolean checkInternetConenction() {
        try {
            ConnectivityManager CManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            if (CManager.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED || CManager.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING || CManager.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING || CManager.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
                return true;
            } else if (CManager.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED || CManager.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Counts the user's pending sync rows in the database chosen by OS id. With rows pending, a
     * logged-in user who is online with syncStatus on sees the pending item and a try-later toast,
     * and one who is offline sees neither item. With nothing pending, both items are hidden and
     * the current time is saved as the last sync date.
     */
    public void setSynAlertStatus() {
        int syncCount = 0;

        final int mOsNameId = Utility.Osname();
        if (1 == mOsNameId) {
            syncCount = new LoliPopCommentDataSource(HomeActivity.this).checkIfSynckAvailable(Constants.userid);
        } else {
            syncCount = new com.mellaren.sun.mivinex.db.CommentsDataSource(this).checkIfSynckAvailable(Constants.userid);
        }
        if (syncCount > 0) {
            mySettingPreferences = getSharedPreferences("getSettingAllData", MODE_PRIVATE);
            boolean syncStatus = mySettingPreferences.getBoolean("syncStatus", false);
            if (Constants.userid != null && !Constants.userid.equals("")) {
                if (checkInternetConenction()) {
                    if (syncStatus) {
                        item_sync.setVisible(false);
                        nitem_sync.setVisible(true);
                        Toast.makeText(HomeActivity.this, Constants.test_plz_try_later, Toast.LENGTH_LONG).show();
                    }
                } else {
                    nitem_sync.setVisible(false);
                    item_sync.setVisible(false);
                }
            }
        } else {
            nitem_sync.setVisible(false);
            item_sync.setVisible(false);
            try {
                Calendar c = Calendar.getInstance();
                // Uses a 12-hour clock with an AM/PM marker, so a time of 14:05:09 is stored as
                // "02:05:09 PM" after the date.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                String localTime = dateFormat.format(c.getTime());
                mySettingPreferences = getSharedPreferences("getSettingAllData", MODE_PRIVATE);
                infoSettingPrefsEditor = mySettingPreferences.edit();
                infoSettingPrefsEditor.putString("syncDate", localTime);
                infoSettingPrefsEditor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts an endless rotation on the progress icon inside menu_sync, which must be set before
     * this runs; nothing in this method stops the rotation.
     */
    public void syncProgress() {
        final ImageView imgPrcoess = (ImageView) menu_sync
                .findViewById(R.id.progress_count);
        Animation start_rotate = AnimationUtils.loadAnimation(this, R.anim.android_rotate_animation);
        start_rotate.setRepeatCount(Animation.INFINITE);
        ((ImageView) imgPrcoess).startAnimation(start_rotate);
    }

    /**
     * Starts the sync service only when a user is logged in, a connection is up and syncStatus in
     * "getSettingAllData" is true. It then swaps the pending item for the progress item and clears
     * isSync; otherwise nothing changes.
     */
    public void SyncData() {
        mySettingPreferences = getSharedPreferences("getSettingAllData", MODE_PRIVATE);
        boolean syncStatus = mySettingPreferences.getBoolean("syncStatus", false);

        if (Constants.userid != null && !Constants.userid.equals("")) {
            if (checkInternetConenction()) {
                if (syncStatus) {
                    LogEm.e("Em", ":::::::::::Sync data from Services::::::::::::");
                    try {
                        nitem_sync.setVisible(false);
                        item_sync.setVisible(true);
                    } catch (Exception e) {
                        LogEm.e("EM", e.getMessage());
                    }
                    syncProgress();
                    Intent syncIntent = new Intent(this, SyncStatusCheckingServices.class);
                    startService(syncIntent);
                    isSync = false;
                }
            }
        }
    }

    /**
     * Sends the schedule to the add-schedule API with the user, board and licence ids and the
     * given schedule type, using JSON Accept and Content-Type headers.
     */
    public void sync_data(int type_dialy_schedule) {
        Log.e("Em", "Board name for report syn" + Constants.BOARD_NAME);
        GetServerData getServerData = new GetServerData(this, null, APIEnum.ADD_SCHEDULE_API, APIConstant.ADD_SCHEDULE_URL, "", String.valueOf(Constants.userid), String.valueOf(Constants.BOARD_ID), Constants.BOARD_NAME, Constants.licenseId, type_dialy_schedule, Constants.isSyncUrl);

        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Accept", "application/json");
        headerParams.put("Content-Type", "application/json");
        getServerData.fetchData(headerParams, null);

    }

    /**
     * Starts the sync service for a logged-in user whenever mobile or Wi-Fi is connected, without
     * the syncStatus check that SyncData makes. With menutype 1, the settings screen first shows
     * its sync message.
     */
    public void SyncDataonClick(int menutype) {
        mySettingPreferences = getSharedPreferences("getSettingAllData", MODE_PRIVATE);
        boolean syncStatus = mySettingPreferences.getBoolean("syncStatus", false);
        if (Constants.userid != null && !Constants.userid.equals("")) {
            if (isNetworkAvailable(this)) {
                LogEm.e("Em", ":::::::::::Sync data from Services on click::::::::::::");
                try {
                    if (fragment != null && menutype == 1) {
                        ((SettingFragment) fragment).setSynckMsg();
                    }
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
                nitem_sync.setVisible(false);
                item_sync.setVisible(true);
                syncProgress();
                Intent syncIntent = new Intent(this, SyncStatusCheckingServices.class);
                startService(syncIntent);
            }
        }
    }

    /**
     * Checks mobile, then Wi-Fi, and returns true only in the CONNECTED state; errors and absent
     * networks give false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
            networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Shows a reminder notification for each schedule due within the next ten minutes
    private void addNotification() {
        String currentDateTime;
        String reminderTime = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // The current time to the minute, for the schedule query; if formatting fails it
            // becomes "".
            currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
            try {
                Calendar reminderCalendar = Calendar.getInstance();
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                // The end of the reminder window is ten minutes ahead, formatted as HH:mm: 09:55
                // gives "10:05", and 23:55 wraps to "00:05".
                reminderCalendar.add(Calendar.MINUTE, 10);
                reminderTime = timeFormat.format(reminderCalendar.getTime());
                LogEm.e("Em", ":::::::::Time:::::::::" + reminderTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            currentDateTime = "";
            e.printStackTrace();
        }
        String scheduleQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getAllScheduleDataFormDate(Constants.licenseId, currentDateTime, reminderTime);
        ArrayList scheduleList = new ArrayList<>();
        try {
            // OS id 1 reads schedules by licence id and reminder time and copies each into this
            // module's bean type. Other ids run the query built above, with
            // SubjectSelectionView.mActivity as the context.
            if (1 == Util.Osname()) {
                LoliPopCommentDataSource loliPopCommentDataSource = new LoliPopCommentDataSource(this, "", "");
                loliPopCommentDataSource.open();
                ArrayList<SchedulerCalenderBean> scheduleBeans = loliPopCommentDataSource
                        .getScheduleAllDataDeatailsFromDateANDTime(Constants.licenseId, reminderTime);
                for (int i = 0; i < scheduleBeans.size(); i++) {
                    // The schedule type is not copied, so these beans take the fallback colour
                    // below.
                    com.com.em.bean.SchedulerCalenderBean calenderBean = new com.com.em.bean.SchedulerCalenderBean();
                    calenderBean.setRackId(scheduleBeans.get(i).getRackId());
                    calenderBean.setScheduleStartDate(scheduleBeans.get(i).getScheduleStartDate());
                    calenderBean.setScheduleStartTime(scheduleBeans.get(i).getScheduleStartTime());
                    calenderBean.setSubjectName(scheduleBeans.get(i).getSubjectName());
                    calenderBean.setSuperSubjectName(scheduleBeans.get(i).getSuperSubjectName());
                    scheduleList.add(calenderBean);
                }
                loliPopCommentDataSource.close();
            } else {
                CommentsDataSource commentsDataSource = new CommentsDataSource(SubjectSelectionView.mActivity,
                        scheduleQuery, "");
                commentsDataSource.open();
                scheduleList = commentsDataSource.getScheduleAllData();
                commentsDataSource.close();
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        if (scheduleList != null && scheduleList.size() > 0) {
            for (int i = 0; i < scheduleList.size(); i++) {
                com.com.em.bean.SchedulerCalenderBean calenderBean = (com.com.em.bean.SchedulerCalenderBean) scheduleList.get(i);
                String contentTitle = Constants.APPLICATION_DISPLAY_NAME + ": Please Complete Your Today Schedule Task";
                String colorCode;
                // Learn, practice and test each have their own colour; other or absent types use
                // the fallback.
                if (calenderBean.getScheduleType() != null) {
                    if (calenderBean.getScheduleType().equalsIgnoreCase("learn")) {
                        colorCode = "#7F2FD9";
                    } else if (calenderBean.getScheduleType().equalsIgnoreCase("practice")) {
                        colorCode = "#E14190";
                    } else if (calenderBean.getScheduleType().equalsIgnoreCase("test")) {
                        colorCode = "#4EB212";
                    } else {
                        colorCode = "#FF00FF";
                    }
                } else {
                    colorCode = "#FF00FF";
                }
                NotificationCompat.Builder builder;
                try {
                    // The small icon is a drawable named after the super subject: lowercased, with
                    // characters other than letters, digits, dots and hyphens turned into "_",
                    // then hyphens as well. So "Social Science-II" looks up "social_science_ii";
                    // getIdentifier gives 0 when no such drawable exists, and the book icon is
                    // used.
                    int resourceId = getResourceId(calenderBean.getSuperSubjectName().toLowerCase()
                                    .replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_"),
                            "drawable", getPackageName());
                    if (resourceId != -1 && resourceId != 0) {
                        builder = new NotificationCompat.Builder(this, "CH_ID")
                                .setSmallIcon(resourceId)
                                .setColor(Color.parseColor(colorCode))
                                .setContentTitle(contentTitle)
                                .setContentText(calenderBean.getSuperSubjectName() + " : " + calenderBean.getSubjectName());
                    } else {
                        builder = new NotificationCompat.Builder(this, "CH_ID")
                                .setSmallIcon(com.mellaren.sun.mivinex.R.drawable.book)
                                .setColor(Color.parseColor("#FF00FF"))
                                .setContentTitle(contentTitle)
                                .setContentText(calenderBean.getSuperSubjectName() + " : " + calenderBean.getSubjectName());
                    }
                } catch (Exception e) {
                    // Any exception, such as a null super-subject name, falls back to the book
                    // icon with no colour set.
                    builder = new NotificationCompat.Builder(this, "CH_ID")
                            .setSmallIcon(com.mellaren.sun.mivinex.R.drawable.book)
                            .setContentTitle(contentTitle)
                            .setContentText(calenderBean.getSuperSubjectName() + ": " + calenderBean.getSubjectName());
                }
                // The loop index serves as both request code and notification id. Each schedule in
                // one pass gets its own intent and notification, and the next pass overwrites the
                // notifications at the same indexes.
                builder.setContentIntent(PendingIntent.getActivity(this, i, new Intent(this, NotificationView.class),
                        PendingIntent.FLAG_UPDATE_CURRENT));
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                // Not auto-cancelled, so tapping the notification leaves it in place.
                builder.setAutoCancel(false);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(i, builder.build());
            }
        }
    }

    /**
     * getIdentifier returns 0 for unknown names; -1 comes back only when the lookup throws.
     */
    public int getResourceId(String name, String type, String packageName) {
        try {
            return getResources().getIdentifier(name, type, packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Wakes the device every 5,000 ms to send AlarmReceiver a broadcast, and FLAG_CANCEL_CURRENT
     * replaces any earlier pending intent for it. Since Android 5.1 the platform raises repeating
     * intervals under a minute to 60 seconds.
     */
    public void setRepeatingAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent1 = new Intent(this, AlarmReceiver.class);
        PendingIntent mAlarmSender = PendingIntent.getBroadcast(this, 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT);
        long firstTime = System.currentTimeMillis();
        long interval = 5 * 1000;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, interval, mAlarmSender);
    }

    /**
     * Fires first one minute from now, then every getInterval() milliseconds on RTC, which does
     * not wake a sleeping device. Request code 0 with flags 0 reuses a matching pending intent if
     * one exists.
     */
    public void setAlarm() {
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmIntent = new Intent(HomeActivity.this, AlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(HomeActivity.this, 0, alarmIntent, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 1);
        alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), getInterval(), pendingIntent);
        Log.e("Em", "Alarms set every two minutes.");
    }

    /**
     * 60 × 1000 gives 60,000 ms, one minute.
     */
    private int getInterval() {
        int two_minute = 60 * 1000;
        return two_minute;
    }

    /**
     * Pushes the mentor details screen with a plain commit, which throws if called after the state
     * is saved.
     */
    public void mentorlaunch() {
        MentorDetailsFragment mentorDetailsFragment = new MentorDetailsFragment();
        LogEm.e("EM", "On PROFILE LAUNCH------------->");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_body, mentorDetailsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        setActionBarTitle(Constants.title_mentor_details);
    }

    /**
     * Does not set the fragment field, so the casts in mNotificationReceiver and SyncDataonClick
     * do not see a settings screen opened this way.
     */
    public void settinglaunch() {
        SettingFragment setting = new SettingFragment();
        LogEm.e("EM", "On PROFILE LAUNCH------------->");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_body, setting);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        setActionBarTitle(Constants.title_settings);
    }

    /**
     * Writes the licence id, database name, resource path and project name to "boardclassShared",
     * the same file that holds class_id.
     */
    public void sharedDataForHtmlOldLiabrary() {
        myInfoPrefs = (HomeActivity.this).getSharedPreferences("boardclassShared", MODE_PRIVATE);
        infoPrefsEditor = myInfoPrefs.edit();
        infoPrefsEditor.putString("licenceid", Constants.licenseId);
        infoPrefsEditor.putString("DB_NAME", Constants.DB_NAME);
        infoPrefsEditor.putString("sdCard_Path_App_Res", Constants.sdCard_Path_App_Res);
        infoPrefsEditor.putString("projectName_fromxml", Constants.projectName_fromxml);
        infoPrefsEditor.commit();
    }

    /**
     * From Android 8, getRunningServices returns only the caller's own services, which still
     * covers this app's services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no isFirstLaunch key, the language screen starts; with true, it starts for result 222;
     * with false, nothing happens. Result 222 has no branch in onActivityResult and reaches super.
     */
    public void setFirstLaunchLanguage() {
        if (!infoLanguagePreferance.contains("isFirstLaunch")) {
            Intent i = new Intent(this, AlertMessageForLanguage.class);
            i.putExtra("screenCode", 2);
            startActivity(i);
        } else if (infoLanguagePreferance.getBoolean("isFirstLaunch", false)) {
            Intent i = new Intent(this, AlertMessageForLanguage.class);
            i.putExtra("screenCode", 2);
            startActivityForResult(i, 222);
        }
    }

    /**
     * When the licence is marked active, the days left are computed from the GMT-adjusted current
     * time and Constants.expiryDate in milliseconds. Under 30 days, past expiry included, a renew
     * dialog appears: an expiry 15 days away gives 15 and shows it, and one 45 days away gives 45
     * and shows nothing.
     */
    public void activationStatus() {
        Boolean activationStatusDb = false;
        PreferenceServices preferenceServices = new PreferenceServices(this);
        activationStatusDb = preferenceServices.getLicenseActivationStatus(Constants.sd_card_id, Constants.projectName);
        Log.e("Em", "::::::::::From Db::::::" + Constants.manageActivationFromDb);
        if (activationStatusDb) {
            long todayDate = Util.getGmtTimeZoneMillis(System.currentTimeMillis());
            long expiryDate = Long.parseLong(Constants.expiryDate);
            long buffDate = Long.parseLong(Constants.bufferExpiryDate);
            long diff = getDatesDifferenceInDays(todayDate, expiryDate);
            LogEm.e("EM", ":::::::::::::::Number days diff::::::::::" + diff);
            if (diff < 30) {
                Calendar calendar = null;
                String dateTime = "DD.MM.YYYY";
                try {
                    calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(expiryDate);
                    // Calendar.MONTH counts from zero, hence the +1. The parts are not
                    // zero-padded, so the 5th of March reads "5.3." followed by the year. If this
                    // step fails, the placeholder text stays.
                    dateTime = calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR);


                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
                showActivationDialog(this, "Learnova", "Your Licence would expire on " + dateTime + ". Click to Renew your Licence now.", "Renew", "Continue");
            }
        }
    }

    /**
     * Divides the millisecond gap by 86,400,000 with long division, which drops the fraction
     * toward zero: 2.5 days gives 2, and −0.5 days gives 0, so an expiry earlier today still reads
     * as 0. Whole days in the past give negative values.
     */
    public static long getDatesDifferenceInDays(long today, long expiryDate) {
        long dafference_date = (expiryDate - today) / (1000 * 60 * 60 * 24);
        return dafference_date;
    }

    /**
     * Renew opens the upgrade screen; Continue only closes the dialog, which AlertDialog buttons
     * do by default.
     */
    public void showActivationDialog(final Context myContext,
                                     final String title, final String message,
                                     final String mStrButtonPos, final String mStrButtonNeg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(mStrButtonPos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    settingRenew();
                } catch (Exception e) {
                    LogEm.e("Em", "::::::::::::::On backPreshed1:::::::::::::::");
                    LogEm.e("EM", e.getMessage());
                }
            }
        });
        builder.setNegativeButton(mStrButtonNeg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert1 = builder.create();
        alert1.show();
        alert1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        alert1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));


    }

    public void settingRenew() {
        UpgradeFragment mnotesDetailsFragment = new UpgradeFragment();
        LogEm.e("EM", "On PROFILE LAUNCH------------->");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_body, mnotesDetailsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        setActionBarTitle(Constants.title_renewanddeactive);

    }

    @Override
    public void onLicenseActivated() {

    }

    /**
     * Changes no screen: it only stores the list for SubjectUnitFragment and in
     * GlobalAppClass.arrChapterTopicBean. Errors, including an empty list at get(0), are logged.
     */
    public void replaceFragment(ArrayList<SubjectModel> finalArrayBean) {
        try {
            SubjectUnitFragment.al_chapterTopics = finalArrayBean;
            int order = 0;
            try {
                order = finalArrayBean.get(0).getmOrder();
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }

            for (SubjectModel subjectModel : finalArrayBean) {
                Log.e("EM", "Subject Chapter Topic List Received:::::::" + subjectModel.getmName());
                Log.e("EM", "Subject Chapter Topic List Received:::::::" + subjectModel.getmRank_container_id());
                Log.e("EM", "Subject Chapter Topic List Received:::::::" + subjectModel.getmRank_type_id());

            }
            GlobalAppClass.arrChapterTopicBean = finalArrayBean;
            Log.e("EM", "Subject Chapter Topic List Received:::::::" + finalArrayBean.size());
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Static version of setStatusBarGradiantColor that uses the gradient_color drawable, so other
     * activities can call it; below Lollipop it does nothing.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_color);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * setupNavigationDrawer builds a local toggle and does not assign this field; a null field
     * throws here, is caught, and the item goes to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle first
        try {
            if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.mellaren.sun.mivinex.R.menu.main, menu);
        return true;
    }


    /**
     * Most entries accept both their plain id and their _n_in id. Entries that need the network
     * show the connectivity dialog instead of opening when offline. Returns true for every id, so
     * the tapped item shows as selected until onResume clears it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.tab_refer || id == R.id.tab_refer_n_in) {
            if (!InternetConnectionReceiver.isConnected()) {
                internetPopup = new InternetConnectivityDialog(this).create();
                if (!internetPopup.isShowing())
                    internetPopup.show();
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
                try {
                    UtilCommon.logFireBaseEvents(this, pref, "refer_friend", subScriptSubjects, smaTitle, worksheetServiceId);
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
                startActivity(new Intent(this, ReferFriend_New.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        } else if (id == R.id.nav_buy || id == R.id.nav_buy_n_in) {
            drawerLayout.closeDrawer(GravityCompat.START);
            if (!InternetConnectionReceiver.isConnected()) {
                internetPopup = new InternetConnectivityDialog(this).create();
                if (!internetPopup.isShowing())
                    internetPopup.show();
            } else {
                // Board id "378" gets a different buy screen, and a different package screen, from
                // other boards.
                if (sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("378")) {
                    startActivity(new Intent(this, Buy_Package_activity.class));
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    startActivity(new Intent(this, Buy_Pager.class));
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        } else if (id == R.id.nav_my_pckg || id == R.id.nav_my_pckg_n_in) {
            drawerLayout.closeDrawer(GravityCompat.START);
            if (sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("378")) {
                startActivity(new Intent(this, My_Packages_Activity_For_TestPrep.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else {
                Intent intent = new Intent(this, MyPackage_N_IN.class);
                intent.putExtra("pos", 0);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        } else if (id == R.id.nav_ebook_n_in) {
            drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(this, ActivityEbookManagement.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else if (id == R.id.nav_my_download || id == R.id.nav_my_download_n_in) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, Mydownlads.class));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else if (id == R.id.nav_quiz || id == R.id.nav_quiz_n_in) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, Quiz_Panel.class));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else if (id == R.id.nav_leader_board || id == R.id.nav_leader_board_n_in) {
            drawerLayout.closeDrawer(GravityCompat.START);
            if (!InternetConnectionReceiver.isConnected()) {
                internetPopup = new InternetConnectivityDialog(this).create();
                if (!internetPopup.isShowing())
                    internetPopup.show();
            } else {
                startActivity(new Intent(this, LeaderboardActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        } else if (id == R.id.nav_redeem_voucher || id == R.id.nav_redeem_voucher_n_in) {
            drawerLayout.closeDrawer(GravityCompat.START);
            if (!InternetConnectionReceiver.isConnected()) {
                internetPopup = new InternetConnectivityDialog(this).create();
                if (!internetPopup.isShowing())
                    internetPopup.show();
            } else {
                new RedeemVoucherDialog_N_IN().redeemVoucherDialog_N_IN(HomeActivity.this);
            }
        } else if (id == R.id.tab_chng_pass) {
            drawerLayout.closeDrawer(GravityCompat.START);
            // user_pass holds the value read at the last initView or UdpateUi.
            if (user_pass.equalsIgnoreCase("1")) {
                new Change_Password_Dialog().change_Password_Dialog(HomeActivity.this);
            } else {
                new Create_Password_Dialog().create_Password_Dialog(HomeActivity.this, user_id);
            }
        } else if (id == R.id.rate_us || id == R.id.rate_us_n_in) {

            if (!InternetConnectionReceiver.isConnected()) {
                internetPopup = new InternetConnectivityDialog(this).create();
                if (!internetPopup.isShowing())
                    internetPopup.show();
            } else {
                // Clears the stored rated flag before starting the rating flow.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
                editor.putString(PPUConstants.IS_USERRATE_APP, "");
                editor.commit();
                new SubmitPlaystore_Rating(HomeActivity.this, user_id);
                try {
                    UtilCommon.logFireBaseEvents(this, pref, "rate_review", subScriptSubjects, smaTitle, worksheetServiceId);
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
            }
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (id == R.id.tab_promotions) {
            drawerLayout.closeDrawer(GravityCompat.START);
            if (!InternetConnectionReceiver.isConnected()) {
                internetPopup = new InternetConnectivityDialog(this).create();
                if (!internetPopup.isShowing())
                    internetPopup.show();
            } else {
                startActivity(new Intent(this, Promotions.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        } else if (id == R.id.em_acheive_in) {
            if (!InternetConnectionReceiver.isConnected()) {
                internetPopup = new InternetConnectivityDialog(this).create();
                if (!internetPopup.isShowing())
                    internetPopup.show();
            } else {
                try {
                    // If logging fails, it is tried once more in the catch; a second failure is
                    // not caught here.
                    UtilCommon.logFireBaseEvents(this, pref, "taphamburger_emachieve", subScriptSubjects, smaTitle, worksheetServiceId);
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilCommon.logFireBaseEvents(this, pref, "taphamburger_emachieve", subScriptSubjects, smaTitle, worksheetServiceId);
                }

            }
        } else if (id == R.id.nav_newapp) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, App_Introduce.class));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else if (id == R.id.sync_card_item) {
            drawerLayout.closeDrawer(GravityCompat.START);
            if (!InternetConnectionReceiver.isConnected()) {
                internetPopup = new InternetConnectivityDialog(this).create();
                if (!internetPopup.isShowing())
                    internetPopup.show();
            } else {
                startActivity(new Intent(this, CardSync.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }
        return true;
    }

    /**
     * Hides the default drawer indicator and uses a custom home-as-up icon whose click opens or
     * closes the drawer. Opening also sets the header background for theme values 1 to 4, and
     * theme 4 turns the header texts white. syncState matches the toggle to the drawer's current
     * state.
     */
    public void setupNavigationDrawer(Toolbar toolbar) {
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle
                (this, drawerLayout, toolbar, com.android.em.process.R.string.open_drawer, com.android.em.process.R.string.close_drawer) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }


            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);

        actionBarDrawerToggle.setHomeAsUpIndicator(
                ResourcesCompat.getDrawable(
                        getResources(),
                        R.drawable.img_drawertoggle_updated,
                        getTheme()
                ));

        actionBarDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                    // Themes 1 to 3 share one header background; other values leave the header as
                    // it is.
                    switch (PPUConstants.Theme_M_E_N) {
                        case 1:
                            prfile_panel.setBackgroundResource(R.drawable.nav_header_bg_in);

                            break;
                        case 2:
                            prfile_panel.setBackgroundResource(R.drawable.nav_header_bg_in);
                            break;
                        case 3:
                            prfile_panel.setBackgroundResource(R.drawable.nav_header_bg_in);
                            break;
                        case 4:
                            prfile_panel.setBackgroundResource(R.drawable.nav_header_bg_in1);
                            my_subscription.setTextColor(getResources().getColor(com.torvirix.R.color.white));
                            tvCompetencyLevel.setTextColor(getResources().getColor(com.torvirix.R.color.white));
                            txt_class_name.setTextColor(getResources().getColor(com.torvirix.R.color.white));
                            user_name_txt.setTextColor(getResources().getColor(com.torvirix.R.color.white));
                            break;
                    }

                }
            }
        });
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    public interface setCity {
    }

    @Override
    public void onConnectionTimeout() {

    }

    /**
     * Receives the place name picked on the request-100 screen; set through setSentCity.
     */
    public interface SentCity {
        void city(String name);
    }

    /**
     * Reads the class's subjects off the main thread, then passes them to setSubjectFlow on the
     * main thread, which opens subject selection and finishes this activity.
     */
    private class StartSubjectSelectionScreen extends AsyncTask<ClassModel, String, ArrayList<SubjectModel>> {
        @Override
        protected ArrayList<SubjectModel> doInBackground(ClassModel... classModels) {
            return getSelectedClassSubjects(classModels[0].getmRack_id());
        }

        @Override
        protected void onPostExecute(ArrayList<SubjectModel> subjectModels) {
            super.onPostExecute(subjectModels);
            setSubjectFlow(subjectModels);
        }
    }


}
