package com.com.em.api.fragments;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Dashboard_watchedVideo;
import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.BuyModel.Buy_Package_activity;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.ChatModule.UserNotifaction;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Interface.OnFinishCallBack;
import com.Mivinex.Sysavan.Models.ModelMost_WatchedVideos;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.Search_New_Module_N_IN;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.LocationTrack;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.CircleImageView;
import com.Mivinex.Sysavan.application.SyncProgressReportService;
import com.Mivinex.india_new_jan_2019.em_acheive.AchieveNewActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.Model_Dashboard;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.Mivinex.india_new_jan_2019.snap.SmaActivityNew;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.In_Weekly_Test;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.InstructAdapterWeekly;
import com.Mivinex.indonesia.report.Report_Main_Activity_Indo_New;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.SchedulerCalenderBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.metadata.SchSubSubjectAndChapterMetaData;
import com.com.em.TestEng.IITJEEMokeTestTakeTestActivity;
import com.com.em.TestEng.MockTestInstructionActivity;
import com.com.em.adapters.CalenderScheduleAdapter;
import com.com.em.adapters.QuickAccessAdapter;
import com.com.em.adapters.SubjectsAdapter;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.api.listeners.SearchActionListener;
import com.Mivinex.Sysavan.Models.ExamInfoModel;
import com.com.em.api.model.QuickAccessModel;
import com.com.em.bean.ClassModel;
import com.com.em.bean.HeaderJsonModel;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.HomeActivity;
import com.com.em.emannotate.PreviousYearPaperActivity;
import com.com.em.emannotate.ProgressPagerReport;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.listeners.SubjectSelectionListener;
import com.com.em.listeners.onRecyclerItemClicked;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseSequence;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;
import com.Mivinex.Sysavan.materialshowcaseview.ShowcaseConfig;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnector;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces: only the finish, search, subject-details, network-change
 * and timeout callbacks do work here, and the business and question result callbacks further down
 * have empty bodies.
 */
public class SubjectsQuickAccessFragment extends Fragment implements
        View.OnClickListener, OnFinishCallBack, SearchActionListener, BusinessUtility.OnBusinessResultListener,
        LoliPopCommentDataSource.DataPassListener, InternetConnectionReceiver.ConnectionReceiverListener,
        ConnectionTimeOutListener {

    /**
     * recycler_subjects shows the selected class's subjects in a four-column grid;
     * recycler_subjects2 shows the horizontal most-watched-video list that other_students_learning
     * fills.
     */
    private RecyclerView recycler_subjects,recycler_subjects2;
    private RecyclerView.Adapter subjectAdapter;
    /**
     * Start value in milliseconds for MyCounter, copied from Constants.totalTime just before each
     * new counter is built.
     */
    private long startTime;
    private long total_duration;
    /**
     * Tick period of one second, so MyCounter.onTick rewrites the remaining-time label and
     * Constants.totalTime once per second.
     */
    private final long interval = 1 * 1000;
    HomeActivity appCompatActivity;
    private ArrayList<SubjectModel> arrList_subjecs;
    private TextView txt_overallprogress, txt_testtaken;
    private RelativeLayout rl_statusbar, rl_background, rl_background_night;
    private LinearLayout footerLayout;
    /**
     * Static editor, reassigned by both sharedDataForScheduler overloads on each call, so it
     * points at whichever instance wrote the board/class preferences last.
     */
    public static SharedPreferences.Editor infoPrefsEditor;
    private AppBarLayout appBarLayout;
    private TextView txt_correctans, txt_correct, txt_wrong, txt_unanswer,
            txt_wrongans, txt_unanswered, text_name;
    private static final String SHOWCASE_ID = "custom example";
    private PieChart piechart_progress;
    private PieView pieView;
    private TextView txt_hello, quickAccessTxt,txt_subjects,txt_subjects_studying,txt_user_class,txt_user_course,txt_subscription,tvMyProgress,tvOverallProgress;
    private TextView txt_Notes, txt_Report;
    TextView weekly_title;
    private CardView cv_progress;
    private TextView tv_selected_class;
    private TextView show_report_indo;
    private ImageView btn_progress;
    /**
     * Time-of-day bucket picked by manage_day_night: 1 for 04–11 h, 2 for 12–15 h, 3 for 16–19 h
     * and 4 for 20–03 h. While it is 0, the theming switch matches no case and the layout keeps
     * its defaults.
     */
    int purpose = 0;
    private ArrayList<QuickAccessModel> allQuickAccessDetails;
    private ArrayList<ExamInfoModel> allExamInformation;
    private LinearLayout quickAccessLayout, ll_quick_access_notifications;
    /**
     * Static, so onNetworkConnectionChanged updates the online/offline icon of the view inflated
     * most recently by any instance.
     */
    public static ImageView imgOnOffFrag;
    /**
     * Static index into GlobalAppClass arrClassBean. It is shared by every instance and keeps the
     * chosen class when the fragment is rebuilt; showAllClass, updateAdapter, the class label and
     * GetExamInfoDetails all read it.
     */
    static public int selected_class_index;
    CircleImageView user_image;
    private String user_id;
    /**
     * Action that onResume registers broadcastReceiver for; a broadcast with this action reruns
     * UpdateUiValue to refresh the header.
     */
    final String BROADCAST_ACTION = "OnUpdateNotifai";
    private ImageView ivDataSync,ivSyncProgress,ivSyncMain,iv_new;
    ImageView searchView;
    private RelativeLayout rlDataSync;
    private LinearLayout lay_class_arrow;
    private LocationTrack locationTrack;
    ImageView icon_cart,icon_notifaction;
    SearchFragment search_fragment;
    LinearLayout li_edit;
    SharedPreferences sharedPreferences;
    SharedPreferences sp;

    LinearLayout weekly_test_layout2,in_syllabus_instruct;
    private LinearLayout llHomeWorkLayout;
    private LinearLayout llSmaWorksheet,llSmaHomework;
    CardView cv_weekly_chapter;
    private String[] items;
    private LoliPopCommentDataSource loliPopCommentDataSource;
    /**
     * Receives subject taps from the subject grid. It is set by the Context constructor, or by
     * onAttach when the no-argument constructor was used.
     */
    private SubjectSelectionListener context;
    public onRecyclerItemClicked class_selection_recycler_context;

    /**
     * Current countdown, created only on the cheat-code path of onCreateView; it stays null
     * otherwise, and the cancel calls wrap it in try blocks for that reason.
     */
    private MyCounter myCounter;

    private SharedPreferences mySettingPreferences;
    private SharedPreferences.Editor infoSettingPrefsEditor;
    private boolean mIsConnectionTimedOut = false;
    private SharedPreferences myInfoPrefs;
    private AlertDialog.Builder class_selection_dialog;
    int monthvalue;
    /**
     * One flag per time bucket in manage_day_night. A bucket is applied only when its own flag is
     * false, and applying it clears the other four, so a second call within the same bucket leaves
     * purpose unchanged.
     */
    private boolean isMorningManaged= false,isDayManaged= false,isEveManaged= false,isNightManaged_1= false,isNightManaged_2= false;
    InternetConnectionReceiver internetConnectionReceiver;
    TextView tvSMATitle,tvSmaWorksheetSubject,tvSmaWorksheetTitle,tvSmaHomeworkSubject,tvSmaHomeworkTitle;
    private TextView tv_sma_intro;

    /**
     * Casts the context to both SubjectSelectionListener and onRecyclerItemClicked, so passing a
     * context that lacks either interface throws ClassCastException here.
     */
    public SubjectsQuickAccessFragment(Context context) {

        this.context = (SubjectSelectionListener) context;
        class_selection_recycler_context = (onRecyclerItemClicked) context;
    }

    private Context mContext = getActivity();

    /**
     * Used when the framework recreates the fragment. context is then filled in onAttach if the
     * activity implements SubjectSelectionListener, while class_selection_recycler_context stays
     * null.
     */
    public SubjectsQuickAccessFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the field is non-null before any view exists; GetExamInfoDetails
        // replaces it with a fresh list on each result.
        allExamInformation = new ArrayList<>();
    }

    /**
     * mutate() gives this drawable its own state, so the SRC_IN filter tints only this copy and
     * not every other use of the same resource. SRC_IN keeps the drawable's alpha shape and
     * replaces its colour with the given one.
     */
    public static Drawable DynamicColorDrawable(Context context, int resourceId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId).mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return drawable;
    }


    /**
     * Main user preferences, assigned in manage_day_night and again in onCreateView.
     * UpdateUiValue, WeekLyTest_Flow, getList2 and other_students_learning read it, so they depend
     * on onCreateView having run first.
     */
    SharedPreferences pref;

    @Override
    public void onFinish() {
        UpdateUiValue();
    }

    /**
     * Chooses the header layout from stored preferences. With a user name, a class name containing
     * "Grade" fills the name and "board - class" fields, an application code of 0 hides the class
     * arrow, and any other case shows the arrow and writes "board-class" to the course field. With
     * no user name, the name field itself shows "board-class". Example: board "CBSE" and class
     * "Grade 5" give txt_user_class "CBSE - Grade 5".
     */
    private void UpdateUiValue() {
        if (pref.getString(PPUConstants.USERNAME, "").length() > 0) {
            if (pref.getString(PPUConstants.USER_CLASS_NAME, "").contains("Grade")) {
                text_name.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                txt_user_class.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
            } else if (PPUConstants.APPLICATION_CODE == 0) {
                lay_class_arrow.setVisibility(View.GONE);
                text_name.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                txt_user_class.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
            } else {
                lay_class_arrow.setVisibility(View.VISIBLE);
                text_name.setText(""+pref.getString(PPUConstants.USERNAME, ""));
                txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
            }
        } else {
            lay_class_arrow.setVisibility(View.GONE);
            text_name.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
        }
        // A profile picture saved on the device takes precedence; the URL stored in preferences is
        // loaded through Picasso only when Singleton holds no local path.
        if (Singleton.getInstance().profile_url != null && Singleton.getInstance().profile_url.length() > 0) {
            loadImageFromStorage(Singleton.getInstance().profile_url);
        } else {
            setImage(pref.getString(PPUConstants.USER_IMAGE, ""), user_image);
        }
        // This local variable shadows the pref field and holds the subscription preferences. A
        // package flag of "1" takes the first branch, and any other value passes the stored
        // package message to showPromoDialog.
        SharedPreferences pref = SharedPrefrences.getPreferences_SubscritionInfo(getActivity());
        if (pref.getString(PPUConstants.ISACTIVEPACKAGE, "").equalsIgnoreCase("1")) {
            Long.parseLong(pref.getString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, ""));
            Long.parseLong(pref.getString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, ""));
        } else if (pref.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equalsIgnoreCase("no") || pref.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equalsIgnoreCase("0")) {
            showPromoDialog(pref.getString(PPUConstants.ISACTIVEPACKAGE_MESSAGE,""));
        }else{
            showPromoDialog(pref.getString(PPUConstants.ISACTIVEPACKAGE_MESSAGE,""));
        }
    }

    /**
     * Leaves the ImageView untouched when the URL is null or empty. Otherwise Picasso shows the
     * profile mipmap while the image loads and also if the load fails.
     */
    public void setImage(String url, ImageView icon_img) {
        if (url != null && url.length() > 0) {
            Picasso.with(getActivity())
                    .load(url)
                    .placeholder(R.mipmap.profile)
                    .error(R.mipmap.profile)
                    .into(icon_img);
        }
    }

    /**
     * The path is treated as a directory holding "profile.jpg". A missing file only prints the
     * stack trace and keeps the current image; the stream is closed before the bitmap is shown.
     */
    private void loadImageFromStorage(String path) {
        try {
            File f = new File(path, "profile.jpg");
            FileInputStream in = new FileInputStream(f);
            Bitmap b = BitmapFactory.decodeStream(in);
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            user_image.setImageBitmap(b);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the board name, class name and current license id to the "boardclassShared" file for
     * the scheduler screens. The static editor is reused by the int overload, which writes
     * class_id to the same file.
     */
    public void sharedDataForScheduler(String BoardName, String ClassName) {

        myInfoPrefs = getActivity().getSharedPreferences("boardclassShared", Context.MODE_PRIVATE);
        infoPrefsEditor = myInfoPrefs.edit();
        infoPrefsEditor.putString("board_name", BoardName);
        infoPrefsEditor.putString("class_name", ClassName);
        infoPrefsEditor.putString("licenceid", Constants.licenseId);
        // commit() writes synchronously, so the values are on disk before the scheduler reads
        // them.
        infoPrefsEditor.commit();
    }

    /**
     * Starts the ProgressPagerReport activity; no fragment transaction is involved despite the
     * method name.
     */
    public void reportFragment() {
        Intent intent = new Intent(getActivity(), ProgressPagerReport.class);
        startActivity(intent);
    }

    /**
     * Hands the scheduler the chapter list from getChapterArrlist, which can be null if building
     * it threw. The cast requires the host to be a HomeActivity.
     */
    public void scheduleFragment() {
        ((HomeActivity) getActivity()).launchSchedulerFragment(getChapterArrlist());
    }

    /**
     * month is 0-based, matching Date.getMonth, so 0 gives the January string and 11 the December
     * one. Any value outside 0–11 throws ArrayIndexOutOfBoundsException.
     */
    public String gettheMonth(int month) {
        String[] monthName = {Constants.txt_jan, Constants.txt_feb, Constants.txt_mar, Constants.txt_apr, Constants.txt_may, Constants.txt_jun,
                Constants.txt_jul, Constants.txt_aug, Constants.txt_sept, Constants.txt_oct, Constants.txt_nov, Constants.txt_dec};
        return monthName[month];
    }

    /**
     * Builds the chapter list passed to the scheduler
     */
    public ArrayList<SchSubSubjectAndChapterMetaData> getChapterArrlist() {

        // Copies rack id, rack name and rack name id, each as a string, from the report/schedule
        // subject list in GlobalAppClass into scheduler metadata beans. Any exception, such as
        // that list being null, is printed and the method returns null instead of a partial list.
        try {
            ArrayList<SchSubSubjectAndChapterMetaData> arrLstSchSubSubjectAndChapterMetaData = new ArrayList<>();
            for (SubjectModel myObject : GlobalAppClass.getInstance().arrForChapterBeanReportSchudle) {
                SchSubSubjectAndChapterMetaData objBeanChapterForSubject = new SchSubSubjectAndChapterMetaData();
                objBeanChapterForSubject.setRackId(String.valueOf(myObject.getmRack_id()));
                objBeanChapterForSubject.setRackName(String.valueOf(myObject.getmName()));
                objBeanChapterForSubject.setRackNameId("" + myObject.getmRank_name_id());
                arrLstSchSubSubjectAndChapterMetaData.add(objBeanChapterForSubject);
            }
            return arrLstSchSubSubjectAndChapterMetaData;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Routes clicks for every view that registered this fragment as its listener, by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.class_selector ||
                v.getId() == R.id.txt_selected_class) {
            showAllClass();
        } else if (v.getId() == R.id.btn_progress) {
            // The report screen needs a selected class id; an empty or null id shows a toast
            // instead. REPORT_MODE is set to "0" in the static constants as well as in the intent
            // extra.
            String userClassId = GlobalAppClass.studentSessionBean.getSelected_class_id();
            if (userClassId != null && !userClassId.equalsIgnoreCase("")) {
                Intent intent = new Intent(getActivity(), Report_Main_Activity_Indo_New.class);
                intent.putExtra("mode", "0");
                PPUConstants.REPORT_MODE = "0";
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else {
                Toast.makeText(getActivity(), "Please Select Class", Toast.LENGTH_LONG).show();
            }

        } else if (v.getId() == R.id.user_pic_editor1 || v.getId() == R.id.li_edit) {
            Intent i = new Intent(getActivity(), Profile_New_Activity.class);
            i.putExtra("isFromScreen", "1");
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else if (v.getId() == R.id.cv_weekly_chapter) {
            // test_title starts as "" and is replaced by WeekLyTest_Flow. The weekly test screen
            // opens for any title that does not contain "from", and subScriptSubjects (the
            // comma-joined rack ids from DownloadTask) is passed along.
            if (!test_title.contains("from")) {
                Intent intent = new Intent(getActivity(), In_Weekly_Test.class);
                intent.putExtra("Weekly_Test_dashboard", "Dashboard_Test");
                intent.putExtra("user_subject_list", subScriptSubjects);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }

        } else if (v.getId() == R.id.in_syllabus_instruct) {

            showAdaptiveInstructionDialog();
        } else if (v.getId() == R.id.rl_data_sync) {
            // Syncing needs a network. The confirmation dialog starts the sync service, and
            // mMessageReceiver later hides the icons when the service reports completion.
            if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                openAlertDialog();
            } else {
                Toast.makeText(getActivity(), Constants.no_internet_connection_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Confirmation dialog for a manual sync. Confirming shows the rotating sync icon, hides the
     * pending-data marker and starts SyncProgressReportService; cancel just closes the dialog.
     */
    private void openAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("StudyApp");
        alertDialogBuilder.setMessage(Constants.sync_now_instruction);
        alertDialogBuilder.setPositiveButton(Constants.txt_msg_sync, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ivDataSync.setVisibility(View.VISIBLE);
                ivSyncMain.setVisibility(View.VISIBLE);
                ivSyncProgress.setVisibility(View.GONE);
                Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_clockwise);
                ivSyncMain.startAnimation(rotateAnimation);


                Intent intent = new Intent(getActivity(), SyncProgressReportService.class);
                getActivity().startService(intent);
            }
        });
        alertDialogBuilder.setNegativeButton(Constants.cancel,new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Builds a single-choice dialog from the names in arrClassBean, with the current
     * selected_class_index checked. Choosing an entry updates the index, the label, the subject
     * grid and the scheduler preferences, then closes the dialog.
     */
    public void showAllClass() {
        class_selection_dialog = new AlertDialog.Builder(getActivity(),
                R.style.AlertDialogCustom);
        if (Constants.isCAPS) {
            class_selection_dialog.setTitle(Constants.select_grade);
        } else {
            class_selection_dialog.setTitle(Constants.title_select_class);
        }
        // Rebuilt on each call, so classes added to arrClassBean since the last call show up.
        items = new String[GlobalAppClass.getInstance().arrClassBean.size()];
        for (int i = 0; i < GlobalAppClass.getInstance().arrClassBean.size(); i++) {
            ClassModel classModel = GlobalAppClass.getInstance().arrClassBean.get(i);
            items[i] = classModel.getmName();
        }
        class_selection_dialog.setSingleChoiceItems(items, selected_class_index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected_class_index = which;
                // With the CAPS flag, board and class names are joined with no separator;
                // otherwise the localized class word sits between them.
                if (Constants.isCAPS) {
                    tv_selected_class.setText(GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmBoard_Name() + GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmName());
                } else {
                    tv_selected_class.setText(GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmBoard_Name() + " " + Constants.title_class + "  " + GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmName());
                }
                // updateAdapter also writes class_id through getSelectedClassSubjects; the next
                // line adds the board and class names to the same preference file.
                updateAdapter();
                sharedDataForScheduler(GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmBoard_Name(), GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmName());
                dialog.dismiss();
            }
        });
        class_selection_dialog.show();
    }

    /**
     * Reads the class at selected_class_index, copies its board and class into the session bean,
     * and resets the navigation back stack to that class. It then reloads the class's subjects
     * from the database and swaps a new adapter into the subject grid.
     */
    public void updateAdapter() {
        ClassModel classModel = GlobalAppClass.getInstance().arrClassBean.get(selected_class_index);
        GlobalAppClass.studentSessionBean.setSelected_board_name(classModel.getmBoard_Name());
        GlobalAppClass.studentSessionBean.setSelected_board_id(String.valueOf(classModel.getmBoard_id()));
        GlobalAppClass.studentSessionBean.setSelected_class(classModel.getmName());
        GlobalAppClass.studentSessionBean.setSelected_class_id(String.valueOf(classModel.getmRack_id()));

        LogEm.e("EM", "Selected Board Id::::::" + GlobalAppClass.studentSessionBean.getSelected_class_id());

        // Drops one level from the back stack and seeds it with the new class, so later subject
        // navigation starts from this class.
        Util.popOneLevelFromBackStack();
        Util.initializeBackStack(classModel);
        arrList_subjecs = getSelectedClassSubjects(classModel.getmRack_id());

        /* Add eBook Subject for E-Book management system */
        if (Constants.isEbookManagemetSystem.equals("1")) {
            // The e-book entry uses -11111 in every id field and "e books" as its name, and it is
            // appended after the database subjects, so it appears last in the grid.
            SubjectModel objBookSubjectBean = new SubjectModel();
            objBookSubjectBean.setmRank_id(-11111);
            objBookSubjectBean.setmRank_container_id(-11111);
            objBookSubjectBean.setmRank_name_id(-11111);
            objBookSubjectBean.setmRank_type_id(-11111);
            objBookSubjectBean.setmClient_status(0);
            objBookSubjectBean.setmOrder(2);
            objBookSubjectBean.setmStatus(1);
            objBookSubjectBean.setmUser_id(1);
            objBookSubjectBean.setmParent_path("");
            objBookSubjectBean.setmDepth(1);
            objBookSubjectBean.setmTimestamp("");
            objBookSubjectBean.setmUpdate_flg("0");
            objBookSubjectBean.setmName("e books");
            objBookSubjectBean.setmCode("#2251C9");
            objBookSubjectBean.setmLanguage("english");
            objBookSubjectBean.setSelected_sub_rack_name_id(-11111);
            arrList_subjecs.add(objBookSubjectBean);
        }
        // Replaces the shared subject list, so a later onCreateView and DownloadTask's rack-id
        // list both see the new class's subjects.
        GlobalAppClass.arrSubjectBean = arrList_subjecs;
        subjectAdapter = new SubjectsAdapter(arrList_subjecs, getActivity());
        recycler_subjects.setAdapter(subjectAdapter);
        recycler_subjects.invalidate();
    }

    /**
     * Runs the board/class subject query for the given class rack id with both trailing arguments
     * set to 1 and maps the rows through getAllSubjectClassData. As a side effect it stores the
     * class id for the scheduler.
     */
    public ArrayList<SubjectModel> getSelectedClassSubjects(int classrank) {
        ArrayList<SubjectModel> arrlist = null;
        String query = SqlQueriesSingletonEnum
                .INSTANCE
                .getQueries()
                .getBoardClassSubjects(classrank,
                        1, 1);
        CommentsDataSource dataSource = new CommentsDataSource(
                getContext(), query, "resource_rack");
        dataSource.open();
        arrlist = dataSource.getAllSubjectClassData(-1, "");
        dataSource.close();
        sharedDataForScheduler(classrank);
        return arrlist;
    }

    /**
     * Stores only class_id in the same "boardclassShared" file that the two-string overload writes
     * to.
     */
    public void sharedDataForScheduler(int classrank) {
        myInfoPrefs = getActivity().getSharedPreferences("boardclassShared", Context.MODE_PRIVATE);
        infoPrefsEditor = myInfoPrefs.edit();
        infoPrefsEditor.putInt("class_id", classrank);
        infoPrefsEditor.commit();
    }

    /**
     * Search callback: wraps the results in a bundle under "SEARCH_DATA", replaces the main
     * container with a SearchFragment for the keyword, and adds it to the back stack under
     * "Search" so Back returns here.
     */
    @Override
    public void onkeySearchComplete(ArrayList<SubjectModel> arrSearchDetails, String keyword) {

        Bundle b = new Bundle();
        b.putSerializable("SEARCH_DATA", arrSearchDetails);

        search_fragment = new SearchFragment(getActivity(),keyword);
        search_fragment.setArguments(b);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container_body, search_fragment);
        ft.addToBackStack("Search");
        ft.commit();
    }

    /**
     * Returns the lowercase hex MD5 of the string, always 32 characters when MD5 is available; if
     * the algorithm lookup fails, the method returns "".
     */
    private static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF keeps bytes from sign-extending, and short results get a
                // leading zero: byte -1 becomes "ff" and byte 5 becomes "05".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Marks screen code 3, keeps the host cast to HomeActivity (any other host throws here), and
     * fills the subject listener from the activity when no constructor supplied one.
     */
    @Override
    public void onAttach(Activity activity) {
        Constants.SCREEN_CODE = 3;
        appCompatActivity = (HomeActivity) activity;
        if (context == null && activity instanceof SubjectSelectionListener) {
            context = (SubjectSelectionListener) activity;
        }
        super.onAttach(activity);
    }

    /**
     * Runs after onCreateView, so the static toolbar found there is already set when the
     * navigation drawer is attached to it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appCompatActivity.setupNavigationDrawer(toolbar);

    }

    /**
     * Clears the title and makes the toolbar the activity's action bar; onCreateView calls this
     * right after finding the toolbar.
     */
    private void InitToolBar() {
        toolbar.setTitle("");
        appCompatActivity.setSupportActionBar(toolbar);
    }

    /**
     * Static, so it holds the toolbar of the instance whose view was created most recently.
     */
    static Toolbar toolbar;

    /**
     * Writes one multipart text part using the "*****" boundary: the boundary line, a
     * Content-Disposition header naming the field, a blank line, then the value and CRLF. Write
     * errors are swallowed, so a failed field does not stop the remaining fields.
     */
    public static void addFormField(DataOutputStream request, String name, String value) {
        try {
            request.writeBytes("--" + "*****" + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"" + "\r\n");
            request.writeBytes("\r\n");
            request.writeBytes(value);
            request.writeBytes("\r\n");
        } catch (Exception e) {
        }
    }


    /**
     * Uploads an image from external storage as a multipart POST with fixed note and user fields,
     * behind a non-cancellable progress dialog, and returns the HTTP status (0 when the file is
     * missing or no response code was read).
     */
    private class FileUploadAsync extends AsyncTask<Void, String, Integer> {
        ProgressDialog dialog;
        String res = "";
        InputStream is = null;
        InputStreamReader isr = null;
        StringBuffer sb = null;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(Constants.please_wait);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Integer doInBackground(Void... arg0) {
            // The source is a fixed file name on external storage, and the file name sent to the
            // server is the last "/" segment of that path.
            String selectedfilepathofImage = Environment.getExternalStorageDirectory() + "/aa.png";
            File sourceFile = new File(selectedfilepathofImage);
            String[] parts1 = selectedfilepathofImage.split("/");
            final String imageName = parts1[parts1.length - 1];
            int responseCode = 0;
            if (!sourceFile.isFile()) {
                dialog.dismiss();
                return 0;
            } else {
                try {
                    FileInputStream fileInputStream = new FileInputStream(sourceFile);
                    final String iUrl = APIConstant.SERVER_HOST + "/school_lms_new/public/api/v1.0/chunkfileupload";
                    final String action = "upload";
                    final String resource = "note";
                    final String user_id = "10059093";
                    final String refrence_id = "3198";
                    URL url = new URL(iUrl);
                    // Checksum over action, reference id, user id and resource plus the API key
                    // and salt, built by getCheckSunmForPutNote.
                    final String checksun = getCheckSunmForPutNote(action, refrence_id, user_id, resource, APIConstant.apiKey, APIConstant.saltkey);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("charset", "utf-8");
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    connection.setRequestProperty("ENCTYPE", "multipart/form-data");
                    // The boundary given in Content-Type must match the "*****" used by every part
                    // and by the closing line, or the server cannot split the body.
                    connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");
                    connection.setRequestProperty("file_data", selectedfilepathofImage);

                    File file = new File(selectedfilepathofImage);
                    FileInputStream fileInput = null;
                    try {
                        fileInput = new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The image is decoded and then re-encoded as JPEG at quality 100 before
                    // sending, so the server receives JPEG bytes whatever the source format is.
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInput);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] b = baos.toByteArray();
                    DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                    wr.writeBytes("--" + "*****" + "\r\n");
                    wr.writeBytes("Content-Disposition: form-data; name=\"file_data\";filename=\"" + selectedfilepathofImage + "\"" + "\r\n");
                    wr.writeBytes("Content-Type: image/jpeg" + "\r\n");
                    wr.writeBytes("\r\n");
                    wr.write(b);
                    wr.writeBytes("\r\n");

                    // Plain form fields follow the file part, each in its own boundary section
                    // built by addFormField.
                    addFormField(wr, "resource_id","");
                    addFormField(wr, "note_id", "3198");
                    addFormField(wr, "user_id", "10059093");
                    addFormField(wr, "apikey", APIConstant.apiKey);
                    addFormField(wr, "checksum", checksun);
                    addFormField(wr, "action", "resource");
                    addFormField(wr, "upload_type", "note");

                    int maxBufferSize = 1024 * 1024;
                    int bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
                    byte[] buffer = new byte[bufferSize];
                    int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

                    while (bytesRead > 0) {
                        bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
                        bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                    }
                    // A closing boundary ends with "--" after "*****" and marks the end of the
                    // multipart body.
                    wr.writeBytes("\r\n");
                    wr.writeBytes("--" + "*****" + "--" + "\r\n");
                    try {
                        // An OutOfMemoryError while reading the status is swallowed and leaves
                        // responseCode at 0.
                        responseCode = connection.getResponseCode();
                    } catch (OutOfMemoryError e) {
                    }
                    Log.i("EM", "Server MasteryModel is: " + (connection.getResponseMessage()) + ": " + responseCode);

                    // The body is read in 1024-char chunks only for a 200 reply, and it is only
                    // logged.
                    if (responseCode == 200) {
                        is = connection.getInputStream();
                        isr = new InputStreamReader(is);
                        sb = new StringBuffer();
                        char[] temp = new char[1024];
                        int count = 0;
                        while ((count = isr.read(temp)) != -1) {
                            sb.append(temp, 0, count);
                        }

                        Log.e("EM", "::::::::::MasteryModel Data::::::::::" + sb.toString());
                    }
                    fileInputStream.close();
                    wr.flush();
                    wr.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                return responseCode;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            LogEm.e("EM", "onPostExecute::::" + result);
            LogEm.e("EM", "::::::::::::::::::::Upload MasteryModel:::::::::::::::::" + res);
        }
    }

    /**
     * Joins the fields as action:reference:user:resource::apiKey:salt (note the empty segment
     * before the key) and returns its MD5 hex. Example: "upload", "3198", user "u1", "note" give
     * "upload:3198:u1:note::" followed by the key, ":" and the salt.
     */
    private String getCheckSunmForPutNote(String action, String referenceId, String userId, String resource, String apiKey, String saltKey) {
        // The API key and salt are kept out of the log
        Log.e("EM", ":::Check Some:::::::" + action + ":" + referenceId + ":" + userId + ":" + resource);
        return md5(action + ":" + referenceId + ":" + userId + ":" + resource + "::" + apiKey + ":" + saltKey);
    }

    /**
     * Hashes the string with MD5 and returns 32 lowercase hex characters.
     */
    public static String getMD5EncryptedString(String encTarget){
        MessageDigest mdEnc = null;
        // The input carries the API key and salt, so only its length is printed
        System.out.println("String For Checksum - length " + encTarget.length());
        try {
            mdEnc = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Exception while encrypting to md5");
            e.printStackTrace();
        } // Encryption algorithm
        mdEnc.update(encTarget.getBytes());
        // BigInteger with signum 1 treats the digest as unsigned but drops leading zero nibbles,
        // so a digest starting 0x0a prints 31 digits and the loop pads it back to 32.
        String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
        while ( md5.length() < 32 ) {
            md5 = "0"+md5;
        }
        return md5;
    }

    /**
     * Returns the text of subjectColorDetailsData.json under the app's resource path. It returns
     * "" when the file is absent, and whatever was read before an error if reading fails.
     */
    public static String readData()
    {
        StringBuffer stringBuffer=new StringBuffer();
        int r=0;
        byte [] buffer=new byte[100];
        String sdCard_Path_App_Res_String = Constants.sdCard_Path_App_Res + "/"+ Constants.SDCARD_ADDITIONAL_FILES_PATH +"/jsonData";
        File file=new File(sdCard_Path_App_Res_String, "subjectColorDetailsData.json");

        if(file.exists())
        {
            try
            {
                FileInputStream fileInputStream=new FileInputStream(file);
                // Reads in 100-byte chunks and turns each chunk into a String with the platform
                // default charset before appending.
                while((r=fileInputStream.read(buffer))!=-1)
                {
                    Log.e("EM","R::::"+r);
                    stringBuffer.append(new String(buffer,0,r));
                }
                fileInputStream.close();
            }catch(Exception e)
            {

            }
        }
        return stringBuffer.toString();
    }

    /**
     * Parses the subject colour JSON from readData into Constants.subjectHeaderJsonData, keyed by
     * the integer subject_id, off the main thread.
     */
    private class LoadSubjectHeaderColorFromJson extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            LogEm.e("EM", ":::::::::::::::::JsonData:::::::::::" + readData());
            // The map is replaced before parsing, so stale entries never survive. A parse error
            // stops the loop and keeps only the entries read so far, and bad JSON leaves the map
            // empty.
            Constants.subjectHeaderJsonData = new HashMap<>();
            try {
                // Expects an object with a "subjectlist" array whose items all carry the nine keys
                // read below; getInt/getString throw on a missing key, which ends parsing at that
                // item.
                JSONObject object = new JSONObject(readData());
                JSONArray jsonArray = object.getJSONArray("subjectlist");
                if(jsonArray!=null && jsonArray.length()>0){
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        HeaderJsonModel headerJsonModel = new HeaderJsonModel();

                        int subjectId = jsonObject.getInt("subject_id");
                        String boardRackId = jsonObject.getString("board_rack_id");
                        String classId = jsonObject.getString("class_id");
                        String boardName = jsonObject.getString("board_name");
                        String className = jsonObject.getString("class_name");
                        String subjectName = jsonObject.getString("subject_name");
                        String subjectColor1 = jsonObject.getString("subject_color_1");
                        String subjectColor2 = jsonObject.getString("subject_color_2");
                        String headerImg = jsonObject.getString("header_img");
                        headerJsonModel.setBoardName(boardName);
                        headerJsonModel.setBoardRackId(boardRackId);
                        headerJsonModel.setClassId(classId);
                        headerJsonModel.setClassName(className);
                        headerJsonModel.setHeaderImg(headerImg);
                        headerJsonModel.setSubjectColor1(subjectColor1);
                        headerJsonModel.setSubjectColor2(subjectColor2);
                        headerJsonModel.setSubjectId(String.valueOf(subjectId));
                        headerJsonModel.setSubjectName(subjectName);
                        // Keyed by subject id, so a repeated id keeps the later entry.
                        Constants.subjectHeaderJsonData.put(subjectId,headerJsonModel);
                    }
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(Constants.subjectHeaderJsonData!=null && Constants.subjectHeaderJsonData.size()>0) {
                LogEm.e("EM", ":::::::::::::::::JsonData total size:::::::::::" + Constants.subjectHeaderJsonData.size());
            }
        }
    }

    /**
     * Posts a "reference" text field and the fixed external-storage image as "uploadFile" in a
     * multipart body, then reads and discards any 200 response. The returned file_name stays "".
     */
    public class UploadFile extends AsyncTask<Object, String, String> {
        String file_name = "";

        @Override
        protected String doInBackground(Object... params) {
            try {
                URL url = new URL(APIConstant.SERVER_HOST + "/school_lms_new/public/api/v1.0/chunkfileupload");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                File sourceFile = new File(Environment.getExternalStorageDirectory() + "/aa.png");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" +"*****");
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                dos.writeBytes("--" +"*****" +"\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"reference\"" +"\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes("my_refrence_text");
                dos.writeBytes("\r\n");
                dos.writeBytes("--" +"*****" +"\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"uploadFile\";filename=\"" +sourceFile.getName() +"\"" +"\r\n");
                dos.writeBytes("\r\n");
                FileInputStream fileInputStream = new FileInputStream(sourceFile.getPath());
                int bytesAvailable = fileInputStream.available();
                int maxBufferSize = 1024 *1024;
                int bufferSize = Math.min(bytesAvailable,maxBufferSize);
                byte[] buffer = new byte[bufferSize];
                int bytesRead = fileInputStream.read(buffer,0,bufferSize);
                // Copies the file in chunks of at most 1 MiB, each sized by available() before the
                // read.
                while (bytesRead > 0) {
                    dos.write(buffer, 0, bufferSize);
                    bytesAvailable = fileInputStream.available();
                    bufferSize = Math.min(bytesAvailable,maxBufferSize);
                    bytesRead = fileInputStream.read(buffer,0,bufferSize);
                }
                dos.writeBytes("\r\n");
                dos.writeBytes("--" +"*****" +"--" +"\r\n");
                if (conn.getResponseCode() == 200) {
                    InputStream responseStream = new BufferedInputStream(conn.getInputStream());
                    BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(responseStream));
                    String line = null;
                    while ((line = responseStreamReader.readLine()) != null) {
                    }
                }
                fileInputStream.close();
                dos.flush();
                dos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file_name;
        }
    }

    /**
     * Inflates the dashboard and wires it in a fixed order. The theme is applied first, then
     * receivers, views and click handlers are set up, network tasks are started, then the progress
     * ring, quick access tiles, subject grid, date line, schedule list, class label and header are
     * filled. Any exception ends the wiring early and returns the view as far as it was built, or
     * null if inflating failed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            // Screen code 3 is also set in onAttach; the leaf node name is cleared so no earlier
            // resource selection carries over.
            Constants.SCREEN_CODE = 3;
            LogEm.e("EM", "Subject SelectionQuickAccess ::::::::::::");

            Constants.leafNodeName = "";
            rootView = inflater.inflate(R.layout.fragment_select_sub_qa_new,
                    container, false);

            pref = SharedPrefrences.getPreferences(getActivity());

            mySettingPreferences = getActivity().getSharedPreferences(
                    "getSettingAllData", Context.MODE_PRIVATE);

            // Runs before the view lookups below. It looks up the header views and pref itself, so
            // the time-of-day theme is applied before any data is filled in.
            manage_day_night(rootView);
            // Failures here, for example a null container, are swallowed because a visible
            // keyboard is not fatal.
            try{
                // hide the soft keyboard
                InputMethodManager inputManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(container.getApplicationWindowToken(), 0);
            }catch (Exception e){}

            // Registers this fragment for connectivity changes, which swap the online/offline icon
            // through onNetworkConnectionChanged.
            GlobalAppClass.getInstance().setConnectionListener(this);
            internetConnectionReceiver = new InternetConnectionReceiver();
            loliPopCommentDataSource = new LoliPopCommentDataSource(getActivity());

            // Listens for system connectivity broadcasts; onDestroyView unregisters the receiver,
            // so registration and removal follow the view's lifetime.
            try {
                if (internetConnectionReceiver != null)
                    getActivity().registerReceiver(internetConnectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            } catch (Exception e) {

            }


            llSmaWorksheet=(LinearLayout)rootView.findViewById(R.id.llSmaWorksheet);
            llSmaHomework=(LinearLayout)rootView.findViewById(R.id.llSmaHomework);
            iv_new = (ImageView) rootView.findViewById(R.id.iv_new);
            appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar_layout);
            footerLayout = (LinearLayout) rootView.findViewById(R.id.footerLayout);
            rl_background = (RelativeLayout) rootView.findViewById(R.id.rl_background);
            rl_background_night = (RelativeLayout) rootView.findViewById(R.id.rl_background_night);

            rl_statusbar = (RelativeLayout) rootView.findViewById(R.id.rl_statusbar);

            txt_hello = (TextView) rootView.findViewById(R.id.txt_hello);
            cv_progress = (CardView) rootView.findViewById(R.id.cv_progress);
            piechart_progress = (PieChart) rootView.findViewById(R.id.piechart_progress);
            txt_overallprogress = (TextView) rootView.findViewById(R.id.txt_overallprogress);
            txt_testtaken = (TextView) rootView.findViewById(R.id.txt_testtaken2);
            txt_correctans = (TextView) rootView.findViewById(R.id.txt_correctans);
            txt_correct = (TextView) rootView.findViewById(R.id.txt_correct);
            txt_wrong = (TextView) rootView.findViewById(R.id.txt_wrong);
            txt_unanswer = (TextView) rootView.findViewById(R.id.txt_unanswer);
            txt_wrongans = (TextView) rootView.findViewById(R.id.txt_wrongans);
            txt_unanswered = (TextView) rootView.findViewById(R.id.txt_unanswered);

            icon_cart = (ImageView) rootView.findViewById(R.id.icon_cart);
            imgOnOffFrag = (ImageView) rootView.findViewById(R.id.gif_);
            icon_notifaction = (ImageView) rootView.findViewById(R.id.icon_notifaction);
            user_image = (CircleImageView) rootView.findViewById(R.id.user_pic_editor1);
            user_image.setOnClickListener(this);
            text_name = (TextView) rootView.findViewById(R.id.txt_user_name);
            txt_user_class = (TextView) rootView.findViewById(R.id.txt_user_class);
            txt_user_course = (TextView) rootView.findViewById(R.id.txt_user_course);
            quickAccessTxt = (TextView) rootView.findViewById(R.id.quickAccessTxt);
            txt_subjects = (TextView) rootView.findViewById(R.id.txt_subjects);
            txt_subscription = (TextView) rootView.findViewById(R.id.txt_subscription);
            lay_class_arrow = (LinearLayout) rootView.findViewById(R.id.lay_class_arrow);
            recycler_subjects2 = (RecyclerView) rootView.findViewById(R.id.recycler_subjects2);
            txt_subjects_studying = (TextView) rootView.findViewById(R.id.txt_subjects2);
            tvMyProgress = (TextView) rootView.findViewById(R.id.tv_my_progress);
            tvOverallProgress = (TextView) rootView.findViewById(R.id.tv_overall_progress);
            weekly_title = (TextView) rootView.findViewById(R.id.weekly_title);
            icon_notifaction.setVisibility(View.GONE);
            icon_cart.setVisibility(View.GONE);
            li_edit = (LinearLayout) rootView.findViewById(R.id.li_edit);
            weekly_test_layout2 = (LinearLayout) rootView.findViewById(R.id.weekly_test_layout2);
            llHomeWorkLayout = (LinearLayout) rootView.findViewById(R.id.llHomeWorkLayout);
            tv_sma_intro = (TextView) rootView.findViewById(R.id.tv_sma_intro);
            tvSMATitle=(TextView) rootView.findViewById(R.id.tvSMATitle);
            tvSmaWorksheetSubject=(TextView) rootView.findViewById(R.id.tvSmaWorksheetSubject);
            tvSmaWorksheetTitle=(TextView) rootView.findViewById(R.id.tvSmaWorksheetTitle);
            tvSmaHomeworkSubject=(TextView) rootView.findViewById(R.id.tvSmaHomeworkSubject);
            tvSmaHomeworkTitle=(TextView) rootView.findViewById(R.id.tvSmaHomeworkTitle);
            in_syllabus_instruct = (LinearLayout) rootView.findViewById(R.id.in_syllabus_instruct);
            cv_weekly_chapter = (CardView) rootView.findViewById(R.id.cv_weekly_chapter);
            cv_weekly_chapter.setOnClickListener(this);
            in_syllabus_instruct.setOnClickListener(this);

            li_edit.setOnClickListener(this);

            // The most-watched videos load only with a connection; offline, the list and its
            // heading are hidden so no empty section shows.
            if (Util.checkInternetConnection(getActivity())) {
                new other_students_learning().execute();
            } else {
                if (recycler_subjects2.getVisibility() == View.VISIBLE) {
                    recycler_subjects2.setVisibility(View.GONE);
                }
                if (txt_subjects_studying.getVisibility() == View.VISIBLE) {
                    txt_subjects_studying.setVisibility(View.GONE);
                }
            }
            // Loads the subject header colours in the background; Constants.subjectHeaderJsonData
            // fills in some time after this call returns.
            new LoadSubjectHeaderColorFromJson().execute();
            ll_quick_access_notifications = (LinearLayout) rootView.findViewById(R.id.ll_quick_access_notifications);
            quickAccessLayout = (LinearLayout) rootView.findViewById(R.id.quickAccessLayout);
            quickAccessTxt.setText(Constants.txt_quick_access);
            txt_subjects.setText(Constants.lets_start_learning);
            btn_progress = (ImageView) rootView.findViewById(R.id.btn_progress);
            ivDataSync = (ImageView) rootView.findViewById(R.id.iv_datasync);
            ivSyncProgress = (ImageView) rootView.findViewById(R.id.iv_sync);
            ivSyncMain = (ImageView) rootView.findViewById(R.id.iv_sync_main);
            rlDataSync = (RelativeLayout) rootView.findViewById(R.id.rl_data_sync);
            btn_progress.setOnClickListener(this);
            rlDataSync.setOnClickListener(this);

            // The pending-sync marker shows when either unsynced report rows or unsynced quiz sets
            // exist for the selected class and license.
            if (loliPopCommentDataSource.getNonSyncReportData().size() > 0 || loliPopCommentDataSource.getQuizSetNonSyncData(GlobalAppClass.studentSessionBean.getSelected_class_id(), Constants.licenseId).size() > 0) {
                ivSyncProgress.setVisibility(View.VISIBLE);
            } else {
                ivSyncProgress.setVisibility(View.GONE);
            }


            ((HomeActivity) getActivity()).setActionBarTitle("StudyApp");
            // The toolbar must be found before onActivityCreated, which passes it to the
            // navigation drawer setup.
            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            InitToolBar();
            // Trim the back stack navigator down to its first entry
            if (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator != null
                    && GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() > 0) {
                // Only a stack of exactly two entries is cut back to one; larger stacks are left
                // as they are. GetTestDetails later reads entry 0, so the stack must not be empty
                // by then.
                if (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() == 2) {
                    try {
                        ArrayList<ResourceRackIdentifier> resource_rack_back_stack_navigator1 = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator;
                        resource_rack_back_stack_navigator1.remove(1);
                        GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator = resource_rack_back_stack_navigator1;
                    } catch (Exception e) {

                    }
                }
            }

            // Builds the progress ring now from local data, before the network tasks start.
            SetUpMyProgress();

            /* Quick Access element side*/
            RecyclerView recyclerQuickAccess = (RecyclerView) rootView.findViewById(R.id.recyclerQuickAccess);
            recyclerQuickAccess.setHasFixedSize(true);
            // Two tiles per row; the tile list must be built before the adapter is created, which
            // is why setQuickAccessBean runs first.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recyclerQuickAccess.setLayoutManager(gridLayoutManager);
            setQuickAccessBean();
            recyclerQuickAccess.setAdapter(new QuickAccessAdapter(allQuickAccessDetails, getActivity()));

            recyclerQuickAccess.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerQuickAccess, new RecyclerItemClickListener.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // Tiles are dispatched by id, not by position: 1 opens notes in the main
                    // container, 2 the report screen, 3 exam info (network needed), 5 a mock test
                    // and 6 previous year papers. Ids 4 and 7 have no action here.
                    if (allQuickAccessDetails.get(position).getQuickAccessId() == 1) {
                        NoteDetailsFragment noteDetails = new NoteDetailsFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container_body, noteDetails);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        ((HomeActivity) getActivity()).setActionBarTitle(Constants.nav_item_notes);

                    } else if (allQuickAccessDetails.get(position).getQuickAccessId() == 2) {
                        reportFragment();
                    } else if (allQuickAccessDetails.get(position).getQuickAccessId() == 3) {
                        String ipAddress = Formatter.formatIpAddress(((WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());
                        Log.e("EM", "IP::::::::::" + ipAddress);

                        // Exam info is fetched only with an active network; otherwise a toast
                        // explains why nothing opens.
                        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (conMgr != null && conMgr.getActiveNetworkInfo() != null) {

                            new GetExamInfoDetails().execute();

                        } else {
                            Toast.makeText(getActivity(), "You are not connected to Internet. Please connect and try again.", Toast.LENGTH_LONG).show();
                        }


                    } else if (allQuickAccessDetails.get(position).getQuickAccessId() == 5) {
                        // Default service and container ids are set first, then the last product
                        // service whose name contains "mock" overrides the service id.
                        // productServiceBean comes from GetTestDetails, so the defaults stay if
                        // that task has not finished or found nothing.
                        Constants.board_service_id="25864";
                        Constants.subjectContainerIdMocke="302566";
                        if (productServiceBean != null && productServiceBean.size() > 0) {
                            for (int i = 0; i < productServiceBean.size(); i++) {
                                if(productServiceBean.get(i).getmService_Name().toLowerCase().contains("mock"))
                                    Constants.board_service_id=String.valueOf(productServiceBean.get(i).getmBoard_Service_Id());
                            }
                        }

                        // A selected class name containing "advanced" opens the instruction screen
                        // first; any other class starts the test screen directly.
                        if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
                            Intent intent = new Intent(getActivity(), MockTestInstructionActivity.class);
                            getActivity().startActivity(intent);
                        }else {
                            Intent intent = new Intent(getActivity(), IITJEEMokeTestTakeTestActivity.class);
                            getActivity().startActivity(intent);
                        }

                    }else if (allQuickAccessDetails.get(position).getQuickAccessId() == 6) {

                        Intent intent = new Intent(getActivity(), PreviousYearPaperActivity.class);
                        getActivity().startActivity(intent);

                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    Log.e("EM", "Long Pressed position ::::" + position);
                }
            }));

            // Click listner for Cart
            icon_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharedPreferences = SharedPrefrences.getPreferences(getActivity());
                    // The stored board id picks which purchase screen opens: "378" opens the
                    // package screen, any other value opens the pager.
                    if (sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("378")) {
                        Intent i = new Intent(getActivity(), Buy_Package_activity.class);
                        startActivity(i);
                        getActivity().overridePendingTransition(
                                R.anim.slide_in, R.anim.slide_out);
                    } else {
                        Intent i = new Intent(getActivity(), Buy_Pager.class);
                        startActivity(i);
                        getActivity().overridePendingTransition(
                                R.anim.slide_in, R.anim.slide_out);
                    }
                }
            });

            //CLick Listner for Notification
            icon_notifaction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), UserNotifaction.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            });

            llHomeWorkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("SNAAP_STATUS",PPUConstants.SNAAP_STATUS);
                    // SNAAP_STATUS is written by WeekLyTest_Flow from the mentor block, so before
                    // that response arrives this card opens the achievement screen.
                    if ("1".equals(PPUConstants.SNAAP_STATUS)) {
                        Intent intent = new Intent(getActivity(), SmaActivityNew.class);
                        intent.putExtra("user_subject_list", PPUConstants.user_subect_list);
                        intent.putExtra("sma_title", "");
                        intent.putExtra("worksheet_service_id", PPUConstants.WORKSHEET_SERVICEID);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), AchieveNewActivity.class);
                        startActivity(intent);
                    }
                }
            });

            //Get Recycler View For Subjects
            recycler_subjects = (RecyclerView) rootView.findViewById(R.id.recycler_subjects);
            recycler_subjects.setHasFixedSize(true);
            // Four subjects per row. The list starts from the shared GlobalAppClass subject list,
            // and updateAdapter later swaps in another class's list.
            GridLayoutManager subjectGridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
            recycler_subjects.setLayoutManager(subjectGridLayoutManager);

            arrList_subjecs = GlobalAppClass.arrSubjectBean;
            subjectAdapter = new SubjectsAdapter(arrList_subjecs, getActivity());
            recycler_subjects.setAdapter(subjectAdapter);
            // The weekly, homework and intro cards stay hidden until WeekLyTest_Flow decides to
            // show the weekly card, and they remain hidden when offline.
            weekly_test_layout2.setVisibility(View.GONE);
            llHomeWorkLayout.setVisibility(View.GONE);
            tv_sma_intro.setVisibility(View.GONE);

            // DownloadTask builds the subject id list and then chains into WeekLyTest_Flow, so
            // both network steps are skipped when offline.
            if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                new DownloadTask().execute();
            } else {

                weekly_test_layout2.setVisibility(View.GONE);
                llHomeWorkLayout.setVisibility(View.GONE);
                tv_sma_intro.setVisibility(View.GONE);
            }



            recycler_subjects.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycler_subjects, new RecyclerItemClickListener.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // Blocks repeated taps while one subject selection is in flight; onResume
                    // clears the flag once the user comes back to this screen.
                    if (PPUConstants.alreadyProcessingSubjectClick) {
                        return;
                    }
                    PPUConstants.alreadyProcessingSubjectClick = true;
                    Log.e("EM", "Clicked position ::::" + position);
                    // The tapped subject goes to the host's listener, and its position is stored
                    // statically in HomeActivity.
                    context.onSubjectSelected(position, arrList_subjecs.get(position));
                    HomeActivity.selectedSubjectIndex = position;

                }



                @Override
                public void onItemLongClick(View view, int position) {
                    Log.e("EM", "Long Pressed position ::::" + position);
                }
            }));

            // getMonth is 0-based, matching gettheMonth's array, so March gives index 2.
            monthvalue = new Date().getMonth();

            TextView txtshowDate = (TextView) rootView.findViewById(R.id.message1);
            String day[] = {Constants.txt_day_one, Constants.txt_day_two, Constants.txt_day_three, Constants.txt_day_four, Constants.txt_day_five, Constants.txt_day_six, Constants.txt_day_seven};

            Calendar c = Calendar.getInstance();
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 maps it to day[0]–day[6].
            // Example: a Wednesday gives 4 → day[3], and the 5th of March shows the March string,
            // then "5, ", then day[3].
            int weekDay = c.get(Calendar.DAY_OF_WEEK);
            Log.e("Em", "::::::::::days inside quickview::::::::: "+day[weekDay-1]+" "+Constants.txt_day_one);
            txtshowDate.setText(gettheMonth(monthvalue) + mDay + ", " + day[weekDay-1]);

            //Get Recycler View For Scheduler
            RecyclerView recycler_schedule = (RecyclerView) rootView.findViewById(R.id.recycler_schedule);
            recycler_schedule.setHasFixedSize(true);
            // One schedule per row.
            GridLayoutManager schedulerGridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            recycler_schedule.setLayoutManager(schedulerGridLayoutManager);
            String selectallchqury = SqlQueriesSingletonEnum
                    .INSTANCE
                    .getQueries()
                    .getAllScheduleData(Constants.licenseId);

            CommentsDataSource mDataSource = null;
            ArrayList<com.com.em.bean.SchedulerCalenderBean> schedulearr = new ArrayList<>();
            try {


                // When Osname returns 1, rows come from the other data source and are copied field
                // by field into this package's SchedulerCalenderBean, since the two bean types
                // differ.
                if (1 == Util.Osname()) {
                    LoliPopCommentDataSource mLoliPopCommentDataSource = new LoliPopCommentDataSource(getActivity(), "", "");
                    mLoliPopCommentDataSource.open();
                    ArrayList<SchedulerCalenderBean> resultsetequals = mLoliPopCommentDataSource
                            .getScheduleAllData(Constants.licenseId);
                    for (int h = 0; h < resultsetequals.size(); h++) {
                        com.com.em.bean.SchedulerCalenderBean obj = new com.com.em.bean.SchedulerCalenderBean();
                        obj.setRackId(resultsetequals.get(h).getRackId());
                        obj.setScheduleStartDate(resultsetequals.get(h)
                                .getScheduleStartDate());
                        obj.setScheduleStartTime(resultsetequals.get(h)
                                .getScheduleStartTime());
                        obj.setSubjectName(resultsetequals.get(h)
                                .getSubjectName());
                        obj.setSuperSubjectName(resultsetequals.get(h)
                                .getSuperSubjectName());
                        schedulearr.add(obj);
                    }
                    mLoliPopCommentDataSource.close();
                } else {
                    mDataSource = new CommentsDataSource(
                            SubjectSelectionView.mActivity,
                            selectallchqury, "");
                    mDataSource.open();
                    mDataSource.getScheduleAllData();
                    mDataSource.close();
                }
                recycler_schedule.setAdapter(new CalenderScheduleAdapter(schedulearr, getActivity()));

                // A tap and a long press both open the scheduler with the current chapter list.
                recycler_schedule.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycler_schedule, new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        Log.e("EM", "Clicked position ::::" + position);
                        scheduleFragment();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        Log.e("EM", "Long Pressed position ::::" + position);
                        scheduleFragment();
                    }
                }));

            } catch (Exception ex) {
                LogEm.e("Em", "::::Exception::::::" + ex);
            }

            try {
                // Errors while writing schedules to the device calendar are ignored, so the
                // dashboard still shows.
                Util.SaveScheduleOnCalender(getActivity());
            } catch (Exception e) {

            }

            /* Set Class for accress Scheduler */
            if (GlobalAppClass.studentSessionBean.getSelected_board_name() != null && GlobalAppClass.studentSessionBean.getSelected_class_name() != null) {
                sharedDataForScheduler(GlobalAppClass.studentSessionBean.getSelected_board_name(), GlobalAppClass.studentSessionBean.getSelected_class_name());
            } else {
                // With no board or class in the session, fixed fallback names go to the scheduler
                // preferences.
                sharedDataForScheduler("Cbse/Icse", "K-12");
            }

            ImageView class_arrow = (ImageView) rootView.findViewById(R.id.class_selector);
            class_arrow.setOnClickListener(this);
            tv_selected_class = (TextView) rootView.findViewById(R.id.txt_selected_class);
            // The label uses the same two formats as showAllClass; only the non-CAPS path catches
            // an empty or short class list.
            if (Constants.isCAPS) {
                tv_selected_class.setText(GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmBoard_Name() + GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmName());
            } else {
                try {
                    tv_selected_class.setText(GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmBoard_Name() + " Class " + GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tv_selected_class.setOnClickListener(this);

            //get Test Details
            try{
                // Loads product services in the background; the mock-test tile reads the result.
                GetTestDetails getTestDetails = new GetTestDetails();
                getTestDetails.execute();
            }catch (Exception e){
                e.printStackTrace();
            }

            /* Profile picture and user details */
            if (Singleton.getInstance().profile_url != null && Singleton.getInstance().profile_url.length() > 0) {
                loadImageFromStorage(Singleton.getInstance().profile_url);
            } else {
                setImage(pref.getString(PPUConstants.USER_IMAGE, ""), user_image);
            }
            LogEm.e("eclipse profile name", pref.getString(PPUConstants.USERNAME, "xx"));
            // Each branch sets the name and the board/class text, and the line after the branches
            // overwrites txt_user_class with "board - class" in every case.
            if (pref.getString(PPUConstants.USERNAME, "").length() > 0) {
                if (pref.getString(PPUConstants.USER_CLASS_NAME, "").contains("Grade")) {
                    text_name.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                    txt_user_class.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
                } else {
                    if (Device_info.isTablet(getActivity())) {
                        text_name.setText(""+pref.getString(PPUConstants.USERNAME, ""));
                        txt_user_class.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
                    } else {
                        text_name.setText(""+pref.getString(PPUConstants.USERNAME, ""));
                        txt_user_class.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
                    }
                    txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
                }
            } else {
                txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
            }
            txt_user_class.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));

            /* License validity alert, or the countdown timer when the cheat code is on */
            if(!Constants.isCheatCode){
                activationAlert();
            } else {
                try {
                    // With the cheat code on, the countdown restarts from Constants.totalTime,
                    // which onTick keeps updated, so a rebuilt screen continues from the remaining
                    // time instead of from the start. Cancelling an existing counter is attempted
                    // first; a null counter is caught.
                    if (Constants.isClassFragment) {
                        Constants.isTimerRunning = false;
                        if (!Constants.isTimerRunning) {
                            try {
                                myCounter.cancel();
                            } catch (Exception e) {

                            }
                        }
                        startTime = Constants.totalTime;
                        myCounter = new MyCounter(startTime, interval);
                        myCounter.start();
                    } else {
                        if (!Constants.isTimerRunning) {
                            try {
                                myCounter.cancel();
                            } catch (Exception e) {

                            }
                        }
                        startTime = Constants.totalTime;
                        myCounter = new MyCounter(startTime, interval);
                        myCounter.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            searchView = (ImageView) rootView.findViewById(R.id.img_search);
            // The search icon is hidden, but its handler still opens search when online and shows
            // the connectivity dialog when offline.
            searchView.setVisibility(View.GONE);
            searchView.setPadding(10, 0, 10, 0);

            searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (Util.checkInternetConnection(getContext())) {
                        Intent i_search = new Intent(getActivity(), Search_New_Module_N_IN.class);
                        i_search.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        i_search.putExtra("VIEW_PAGER_POSITION", "3");
                        i_search.putExtra("FROM", "search");
                        startActivity(i_search);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        AlertDialog internetDialog = new InternetConnectivityDialog(getContext()).create();
                        if (!internetDialog.isShowing()) {
                            internetDialog.show();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
        return rootView;
    }

    /**
     * Builds the weekly-test dashboard request body from the arguments and the stored board, class
     * and language. The subject list is added, and also copied to
     * PPUConstants.WEEKLY_SUBSCRIBE_LIST, only when it is non-empty.
     */
    public JSONObject submit_data_object(
            String checkSum,
            String user_id,
            String student_type,
            String type,
            String paper_type

    ) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", student_type);
            jsonObject.put("type", type);
            jsonObject.put("board_id", PPUConstants.board_idd);
            jsonObject.put("class_id", PPUConstants.class_idd);

            jsonObject.put("action", "weekly_test_dashboard");
            jsonObject.put("paper_type", paper_type);
            if(subScriptSubjects!=null && subScriptSubjects.length()>0)
            {
                PPUConstants.WEEKLY_SUBSCRIBE_LIST=subScriptSubjects;
                jsonObject.put("user_subject_list",subScriptSubjects);
            }
            jsonObject.put("language_code", PPUConstants.languageCode_new);
            jsonObject.put("checksum", checkSum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("weekly jsonObject "+jsonObject);
        return jsonObject;
    }

    /*************************************************************************
     **************										**************
     **************	Work For Set All Progress and Test    **************
     **************										**************
     *************************************************************************/

    String noOfTest, correct, wrong, skipped, accuracy, totalTime, averageTime, quickAnswer;
    double averageScore;

    /**
     * Data callback filled when setData's data source reports the class totals; the strings are
     * kept as given, and a non-numeric average score throws from parseDouble.
     */
    @Override
    public void onSubjectDetails(String no_test, String average_score, String correct, String wrong, String skipped, String accuracy, String total_time, String average_time, String quickanswer) {
        noOfTest = no_test;
        averageScore = Double.parseDouble(average_score);
        this.correct = correct;
        this.wrong = wrong;
        this.skipped = skipped;
        this.accuracy = accuracy;
        this.totalTime = total_time;
        this.averageTime = average_time;
        this.quickAnswer = quickanswer;
    }

    /**
     * Shows the progress card, then draws the ring.
     */
    private void SetUpMyProgress() {
        cv_progress.setVisibility(View.VISIBLE);
        TestProgressSetup();
    }

    /**
     * Sets up the ring chart and then fills it through setData, which is wrapped so a failure
     * leaves an empty ring instead of breaking the screen.
     */
    private void TestProgressSetup() {
        piechart_progress.setUsePercentValues(true);
        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setExtraOffsets(5, 10, 5, 5);
        piechart_progress.setDragDecelerationFrictionCoef(0.95f);

        piechart_progress.setDrawCenterText(false);

        piechart_progress.setDrawHoleEnabled(true);
        piechart_progress.setHoleColor(Color.TRANSPARENT);

        piechart_progress.setTransparentCircleColor(Color.GRAY);
        piechart_progress.setTransparentCircleAlpha(110);

        // Hole and circle radius of 90 leave a thin ring instead of a filled pie.
        piechart_progress.setHoleRadius(90);
        piechart_progress.setTransparentCircleRadius(90);

        piechart_progress.setDrawCenterText(false);
        // With no tests taken, the chart view is also rotated 270 degrees so the single grey slice
        // starts from a different edge.
        if (PPUConstants.TOTAL_TESTS > 0) {
            piechart_progress.setRotationAngle(0f);
        } else {
            piechart_progress.setRotationAngle(0);
            piechart_progress.setRotation(270);
        }
        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);

        /* load progress from data base */
        try {
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The vertical 1400 ms animation runs after data is set, so it animates the slices that
        // setData just added.
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);
        piechart_progress.getLegend().setEnabled(false);

        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);
    }


    /**
     * Asks the data source for the class totals, which arrive through onSubjectDetails, then
     * writes counts and ring slices. The fields are read right after the call, so values show only
     * if the callback has already run; otherwise null counts fall back to "0".
     */
    public void setData() {
        LoliPopCommentDataSource mLoliPopCommentDataSource = new LoliPopCommentDataSource(getActivity(), this);
        mLoliPopCommentDataSource
                .getsetInfoAccordingClassId(
                        GlobalAppClass.studentSessionBean.getSelected_class_id(),
                        Constants.licenseId);
        if (noOfTest == null) {
            noOfTest = "0";
        }
        // Printed as a double, so 72.5 shows as "72.5" and a never-set score shows "0.0".
        txt_overallprogress.setText(averageScore + "");

        // Both branches produce the same "<count> <tests taken>" text, for example "3" plus the
        // localized label.
        if (Integer.parseInt(noOfTest) == 0 || Integer.parseInt(noOfTest) == 1) {
            txt_testtaken.setText(noOfTest + " " + Constants.test_taken);
        } else {
            txt_testtaken.setText(noOfTest + " " + Constants.test_taken);
        }


        if (correct == null) {
            correct = "0";
        }

        if (Integer.parseInt(correct) == 0 || Integer.parseInt(correct) == 1) {
            txt_correctans.setText(correct + "");
            txt_correct.setText(Constants.correct_answer);
        } else {
            txt_correctans.setText(correct + "");
            txt_correct.setText(Constants.correct_answer);
        }


        if (wrong == null) {
            wrong = "0";
        }

        if (Integer.parseInt(wrong) == 0 || Integer.parseInt(wrong) == 1) {
            txt_wrongans.setText(wrong + "");
            txt_wrong.setText(Constants.incorrect_answers);
        } else {
            txt_wrongans.setText(wrong + "");
            txt_wrong.setText(Constants.incorrect_answers);
        }

        if (skipped == null) {
            skipped = "0";
        }
        if (Integer.parseInt(skipped) == 0 || Integer.parseInt(skipped) == 1) {
            txt_unanswered.setText(skipped + "");
            txt_unanswer.setText(Constants.question_skipped);
        } else {
            txt_unanswered.setText(skipped + "");
            txt_unanswer.setText(Constants.question_skipped);
        }

        ArrayList<PieEntry> pieentries = new ArrayList<>();

        // With tests taken, three slices hold correct, wrong and skipped counts; with
        // usePercentValues, counts 6, 3 and 1 become 60%, 30% and 10% of the ring. With none, a
        // single slice of 100 fills the ring.
        if (Integer.parseInt(noOfTest) > 0) {
            pieentries.add(new PieEntry(Integer.parseInt(correct), ""));
            pieentries.add(new PieEntry(Integer.parseInt(wrong), ""));
            pieentries.add(new PieEntry(Integer.parseInt(skipped), ""));
        } else {
            pieentries.add(new PieEntry(100, ""));
        }

        PieDataSet dataSet = new PieDataSet(pieentries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colours are matched to entries by position, so the three colours follow the
        // correct/wrong/skipped order, and the single grey colour goes with the one-slice case.
        ArrayList<Integer> colors = new ArrayList<>();
        if (Integer.parseInt(noOfTest) > 0) {
            colors.add(Color.parseColor("#36f4ca"));
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#969696"));
        } else {
            colors.add(getResources().getColor(R.color.colorGray));
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Values are formatted as percent but drawValues is off, so no numbers appear on the ring.
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        piechart_progress.setHoleColor(Color.TRANSPARENT);
        piechart_progress.setData(data);

        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();
        piechart_progress.setVisibility(View.VISIBLE);
        tvMyProgress.setText(Constants.my_progress);
        txt_hello.setText(Constants.hello);
        tvOverallProgress.setText(Constants.over_all_progress);

    }

    /**
     * State shared between DownloadTask, WeekLyTest_Flow, onClick and the instruction dialog.
     */
    private ArrayList<Model_Dashboard> list_data2 = new ArrayList<>();
    private ArrayList<ModelSubjectList> list_data = new ArrayList<>();
    private ArrayList<ModelSubjectList> list_data_weekly;
    /**
     * test_description_nnn is null until the first weekly response is handled;
     * showAdaptiveInstructionDialog splits it into lines.
     */
    String test_description_nnn, weeklytest_type_id = "";
    String test_detail = "";
    String test_title = "";
    /**
     * Comma-joined subject rack ids built by DownloadTask, sent with the weekly request and to the
     * weekly test screen.
     */
    String subScriptSubjects = "";
    String user_subjects = "";
    ArrayList<String> stringList = new ArrayList<>();
    private String smaTitle = "";
    private String worksheetServiceId = "";

    /**
     * Posts the weekly-test dashboard request and uses the reply to show or hide the weekly card,
     * set its title, and store the mentor service ids and status.
     */
    private class WeekLyTest_Flow extends AsyncTask<String, Void, String> {
        String response1 = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... voids) {

            /*Get From global and assign it to common collection*/
            PPUConstants.board_idd = GlobalAppClass.studentSessionBean.getSelected_custom_board_id();
            // Copies board and class ids from the session into PPUConstants and into preferences;
            // onPostExecute reads the stored class id back.
            PPUConstants.class_idd = GlobalAppClass.studentSessionBean.getSelected_class_id();
            SharedPreferences.Editor preferences=SharedPrefrences.setPreferences(getActivity());
            preferences.putString(PPUConstants.USER_CLASS_ID,PPUConstants.class_idd);
            preferences.putString(PPUConstants.USER_BOARD_ID,PPUConstants.board_idd);
            preferences.commit();
            LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);

            String md5 = null;
            // Checksum input is userId:2:boardId:classId:weekly_test_dashboard:10:salt followed by
            // a final fixed segment, upper-cased as a whole before hashing. Example: user "u1",
            // board "5", class "9" begin "U1:2:5:9:WEEKLY_TEST_DASHBOARD:10:".
            md5 = pref.getString(PPUConstants.USERID, "") + ":" +
                    2 + ":"
                    + PPUConstants.board_idd + ":" + PPUConstants.class_idd +
                    ":weekly_test_dashboard:" + 10 +
                    ":" + PPUConstants.SALT_EMSCC_DASHBOARD +
                    ":" + "API_SECRET_PLACEHOLDER";
            md5 = WebUtils.getMD5EncryptedString(md5.toUpperCase());
            Log.e("weekly checkSum ", md5);

            String url = PPUConstants.WEEKLY_TEST_URL_V2;
            Log.e("weekly url ", url);

            // The 2 and 10 passed here must match the 2 and 10 inside the checksum string, or the
            // checksum will not match the body.
            JSONObject post_Object = submit_data_object(
                    md5,
                    pref.getString(PPUConstants.USERID, ""),
                    2 + "", "dashboard", 10 + "");

            Log.e("weekly_post_request", "weekly_post_request:::" + post_Object);
            // The reply goes to the response1 field, not the return value, and onPostExecute reads
            // it from there.
            response1 = WebUtils.getPostResponce_dup(getActivity(), post_Object, url);
            Log.e("weekly response11 ",response1);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Cleared first, so a failed or empty reply leaves no stale title or instructions
                // from an earlier run.
                test_description_nnn = "";
                test_title = "";
                if (response1 != null && response1.length() > 0) {

                    // quizHide decides from the stored class id; when it is true, the weekly card
                    // is hidden and the reply is not parsed.
                    Singleton.getInstance().isquiz_lower_classes = PPUConstants.quizHide(
                            pref.getString(PPUConstants.USER_CLASS_ID, ""));

                    if (Singleton.getInstance().isquiz_lower_classes) {
                        weekly_test_layout2.setVisibility(View.GONE);
                        Singleton.getInstance().isquiz_lower_classes = true;
                    } else {
                        weekly_test_layout2.setVisibility(View.VISIBLE);
                        JSONObject jsonRootObject = new JSONObject(response1);
                        user_id = jsonRootObject.optString("user_id");
                        test_detail = jsonRootObject.optString("test_detail");
                        test_title = jsonRootObject.optString("test_title");
                        test_description_nnn = jsonRootObject.optString("test_detail");
                        weeklytest_type_id = jsonRootObject.optString("weeklytest_type_id");
                        PPUConstants.weeklytest_type_id = weeklytest_type_id;
                        if (test_title != null) {
                            cv_weekly_chapter.setEnabled(true);
                            // A title containing "LIVE" or "live" is replaced by a fixed HTML line
                            // whose "Live" word gets its own font colour; an empty title hides the
                            // card, and any other title is shown as is.
                            if (test_title.contains("LIVE") || test_title.contains("live")) {

                                String modifiedString = "<bold>"+"Weekly Test Series is"+"</bold>"+
                                        "<font color=\"#FEC955\">"+" Live"+"</font>"+" now!";
                                weekly_title.setText(Html.fromHtml(modifiedString));
                            } else {
                                if (!test_title.equalsIgnoreCase("")) {
                                    weekly_title.setText(test_title);
                                } else {
                                    weekly_test_layout2.setVisibility(View.GONE);
                                }
                            }
                        }


                        // An optional "mentor" object stores the worksheet and homework service
                        // ids, the unread counts and SNAAP_STATUS in PPUConstants for the homework
                        // card and the next screens.
                        JSONObject jsonObject = jsonRootObject.optJSONObject("mentor");
                        if (jsonObject != null && jsonObject.length() > 0) {
                            smaTitle = "Personalized Guidance by Academic Guru";
                            worksheetServiceId = jsonObject.optString("worksheet_service_id");
                            PPUConstants.WORKSHEET_SERVICEID = jsonObject.optString("worksheet_service_id");
                            PPUConstants.homework_service_id = jsonObject.optString("homework_service_id");
                            PPUConstants.WORKSHEET_Notification = jsonObject.optString("unread_work_sheet_count");
                            PPUConstants.homework_notification = jsonObject.optString("unread_home_work_count");
                            PPUConstants.SNAAP_STATUS = jsonObject.optString("snaap_status");

                            JSONArray arr = jsonObject.optJSONArray("recent_assignments");
                            int worksheetType = arr.length();
                            if (worksheetType > 0) {
                                JSONObject ws_obj = arr.optJSONObject(0);
                                ws_obj.optString("service_name");
                                ws_obj.optString("assignment_title");
                                if (worksheetType == 2) {
                                    ws_obj = arr.optJSONObject(1);
                                    ws_obj.optString("service_name");
                                    ws_obj.optString("assignment_title");
                                }
                            }
                        }
                    }
                } else {
                    // An empty or missing reply hides the weekly card.
                    weekly_test_layout2.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delegates to ModelSubjectList for the dashboard entries of a test type, passing the selected
     * class and board, the stored user id and this fragment as callback.
     */
    private ArrayList<Model_Dashboard> getList2(String testtype_id, boolean isvalida) {
        ModelSubjectList msl = new ModelSubjectList();
        return msl.getSubjectData2(testtype_id, getActivity(), GlobalAppClass.studentSessionBean.getSelected_class_id(), pref.getString(PPUConstants.USERID, ""), GlobalAppClass.studentSessionBean.getSelected_board_id(), this, isvalida);
    }

    /**
     * Shows the weekly instructions as a list of non-empty lines in a title-less transparent
     * dialog; only the cancel icon closes it. If no weekly reply has set the description yet, it
     * is null, and the exception is printed without showing the dialog.
     */
    public void showAdaptiveInstructionDialog() {

        try {
            final Dialog mDialog = new Dialog(getActivity());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(
                                    android.graphics.Color.TRANSPARENT));
            mDialog.setContentView(R.layout.in_weekly_instruction_layout);
            // Tablets get a full-screen dialog; phones keep the layout's own size.
            if (Device_info.isTablet(getActivity())) {
                mDialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }

            mDialog.setCanceledOnTouchOutside(false);
            ImageView img = (ImageView) mDialog.findViewById(com.torvirix.R.id.ic_cancel);
            TextView instruct = (TextView) mDialog.findViewById(R.id.wv_instruct);
            TextView test_heading_txt = (TextView) mDialog.findViewById(R.id.test_heading_txt);
            test_heading_txt.setText(Constants.NATIONAL_LEVEL_WEEKLY_TEST_SCHEDULE);
            RecyclerView rv_instruct = (RecyclerView) mDialog.findViewById(R.id.rv_instruct);
            rv_instruct.setNestedScrollingEnabled(false);
            rv_instruct.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rv_instruct.setItemAnimator(new DefaultItemAnimator());
            stringList = new ArrayList<>();
            String lineSeparator = System.getProperty("line.separator");
            String description = test_description_nnn;
            // "<br/>" becomes a newline and "\r" is removed before splitting. Example: "Rule
            // A<br/>Rule B\r\n\r\nRule C" becomes "Rule A\nRule B\n\nRule C", splits into four
            // parts, and drops the empty one, leaving three lines.
            description = description.replaceAll("<br/>", "\n");
            description = description.replaceAll("\r", "");
            String[] descriptionArray = description.split("\n");
            for (int i = 0; i < descriptionArray.length; i++) {
                if (!descriptionArray[i].equalsIgnoreCase(""))
                    stringList.add(descriptionArray[i]);
            }
            rv_instruct.setAdapter(new InstructAdapterWeekly(getActivity(), stringList, "dahboard"));
            rv_instruct.invalidate();
            img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            if (!mDialog.isShowing())
                mDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Builds the comma-joined subject rack ids and names from arrList_subjecs in the background,
     * then starts WeekLyTest_Flow if the id list is non-empty.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        Dialog progress;

        @Override
        protected String doInBackground(String... aurl) {
            LogEm.e("EM", ":::::::::::::Load Data:::::::::::::::::::22222222222222");
            if (arrList_subjecs != null && arrList_subjecs.size() > 0) {
                for (int i = 0; i < arrList_subjecs.size(); i++) {
                    subScriptSubjects += arrList_subjecs.get(i).getmRank_id()
                            + ",";
                    user_subjects += arrList_subjecs.get(i)
                            .getmRank_name_id() + ",";
                }
            }

            try {
                list_data2 = new ArrayList<>();
                list_data = new ArrayList<>();
                // Both strings are reset right before the join, so the lists contain only the
                // joined values built below.
                subScriptSubjects = "";
                user_subjects = "";
                if (arrList_subjecs != null && arrList_subjecs.size() > 0) {
                    for (int i = 0; i < arrList_subjecs.size(); i++) {
                        // The last subject gets no trailing comma: rack ids 5 and 7 with names
                        // Maths and Science give "5,7" and "Maths,Science".
                        if (i == (arrList_subjecs.size() - 1)) {
                            subScriptSubjects += arrList_subjecs.get(i)
                                    .getmRack_id();
                            user_subjects += arrList_subjecs.get(i).getmName();
                        } else {
                            subScriptSubjects += arrList_subjecs.get(i)
                                    .getmRack_id() + ",";
                            user_subjects += arrList_subjecs.get(i).getmName()
                                    + ",";
                        }

                    }
                    // Stored in PPUConstants, where onPostExecute checks it and the homework card
                    // passes it on.
                    PPUConstants.user_subect_list = subScriptSubjects;
                }

                LogEm.e("EM", ":::::::::::::Load Data:::::::::::::::::::444444444444444444444444");

            } catch (Exception ex) {
                ex.printStackTrace();
                LogEm.e("EM", ":::::::::::::Load Data:::::::::::::::::::hi" + ex.getMessage());

            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // The weekly request runs only when there is at least one subject id; with no subjects
            // the weekly card stays hidden.
            if(PPUConstants.user_subect_list!=null && PPUConstants.user_subect_list.length()>0) {
                new WeekLyTest_Flow().execute();
                LogEm.e("EM", ":::::::::::::Load Data:::::::::::::::::::5555555555555555555555");
            }

        }

    }

    /**
     * Loads product group services for the first back-stack entry into productServiceBean; errors
     * are swallowed, leaving it null or at its earlier value.
     */
    public class GetTestDetails extends AsyncTask<String, Void, String> {
        private String json_response = "";
        private ProgressDialog dialogbox;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Uses entry 0 of the back stack for the container and rack ids, the entry that
                // onCreateView keeps when it trims the stack.
                String queryforGettingpdRepo = SqlQueriesSingletonEnum
                        .INSTANCE
                        .getQueries().
                                getSelectedLPTDetailsQuickAccess(
                                        0,
                                        GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_container_id(),
                                        GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_id(),
                                        "0",3);
                CommentsDataSource mDataSource = new CommentsDataSource(SubjectSelectionView.mActivity, queryforGettingpdRepo, "repository_board_service_tagging");
                mDataSource.open();
                productServiceBean = new ArrayList<>();
                productServiceBean = mDataSource.getProductGroupServices();
                mDataSource.close();
            } catch (Exception e) {
            }

            return json_response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Filled by GetTestDetails and read by the mock-test tile to choose the service id.
     */
    ArrayList<ProductServiceBean> productServiceBean;


    /**
     * Countdown used on the cheat-code path: each tick records the remaining time and shows
     * minutes and seconds, and finishing closes the tracked activities and ends the process.
     */
    public class MyCounter extends CountDownTimer {
        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Closes the tracked dashboard and home activities, asks the system to kill the app's
            // background processes, then exits the runtime. Each step is inside one try, so an
            // exception stops the steps after it.
            LogEm.e("EM", "::::Finish:::::::");
            try {
                myCounter.cancel();
            } catch (Exception e) {

            }
            try {

                if (GlobalAppClass.Dashboard_act_ref != null) {
                    GlobalAppClass.Dashboard_act_ref.finish();
                }

                if (GlobalAppClass.HomeActRef != null) {
                    GlobalAppClass.HomeActRef.finish();
                }
                ActivityManager mActivityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                mActivityManager.killBackgroundProcesses("com.Mivinex.Sysavan");
                Runtime.getRuntime().exit(0);

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                System.exit(0);
                LogEm.e("EM", "<------------------------------------Kill After-------11111------------------>");
                android.os.Process.killProcess(android.os.Process.myPid());
                LogEm.e("EM", "<------------------------------------Kill After---------222222---------------->");
            } catch (Exception e) {

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogEm.e("EM", "::::On Time Time Tick:::::::");
            // Saving the remaining time lets onCreateView start a new counter from here instead of
            // from the full duration.
            Constants.totalTime = millisUntilFinished;

            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            // Minutes are total minutes, not minutes within the hour, and seconds are the
            // remainder within the minute. Example: 125,000 ms gives minutes 2 and second 5, shown
            // as "2 : 5".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
            long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

            txt_subscription.setText("Total Time Remaining : "+minutes + " : " + second);
        }
    }

    /**
     * Clears the subject tap guard, listens for sync progress locally, registers the
     * header-refresh receiver once per Singleton flag, and resets the sync icons to their idle
     * state.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            PPUConstants.alreadyProcessingSubjectClick = false;
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("sync_broadCast"));
            LogEm.e("EM", "::::::::OnResume QuickAccess::::::::::");
            // The Singleton flag stops a second registration while an earlier one is still active;
            // onDestroy clears it and unregisters.
            if (!Singleton.getInstance().isImageUploaded) {
                Singleton.getInstance().isImageUploaded = true;
                getActivity().registerReceiver(broadcastReceiver, new IntentFilter(BROADCAST_ACTION));
            }
            ivDataSync.setVisibility(View.VISIBLE);
            ivSyncMain.setVisibility(View.GONE);
            ivSyncProgress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Clears the registration flag and removes the header-refresh receiver; an exception, such as
     * the receiver not being registered, is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Singleton.getInstance().isImageUploaded = false;
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Removes the connectivity receiver registered in onCreateView before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        try {
            if (internetConnectionReceiver != null)
                getActivity().unregisterReceiver(internetConnectionReceiver);
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    /**
     * Stops sync progress updates while the screen is paused; onResume registers the receiver
     * again.
     */
    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onPause();
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onStop();
    }

    /**
     * Runs a two-step guided tour with 500 ms between steps, first over the notifications area and
     * then over the quick-access layout, showing a toast with the index of each step as it
     * appears.
     */
    private void presentShowcaseSequence() {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_ID);

        sequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
            @Override
            public void onShow(MaterialShowcaseView itemView, int position) {
                Toast.makeText(itemView.getContext(), "Item #" + position, Toast.LENGTH_SHORT).show();
            }
        });

        sequence.setConfig(config);
        sequence.addSequenceItem(ll_quick_access_notifications,
                "This is button one", "GOT IT");
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                .setTarget(quickAccessLayout)
                .setDismissText("GOT IT")
                .setContentText("This is button two")
                .withRectangleShape(true)
                .build()
        );
        sequence.start();
    }

    /**
     * Handles the BROADCAST_ACTION broadcast by redrawing this header and asking the home activity
     * to refresh its own UI; a failure there is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogEm.e("EM", ":::::::::Recieved QuickAccess::::::::::::");
            UpdateUiValue();
            try {
                GlobalAppClass.HomeActRef.UdpateUi();
            } catch (Exception e) {

            }

        }
    };

    /**
     * Any sync message other than "Syncing Now..." counts as completion: it shows a toast, hides
     * all sync icons, and saves the message text under "syncDate" in the settings preferences.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String message = intent.getStringExtra("message");
            if (!message.equalsIgnoreCase("Syncing Now...")) {
                Toast.makeText(context, Constants.txt_sync_with_server, Toast.LENGTH_LONG).show();
                ivDataSync.setVisibility(View.GONE);
                ivSyncProgress.setVisibility(View.GONE);
                ivSyncMain.setVisibility(View.GONE);

                infoSettingPrefsEditor = mySettingPreferences.edit();
                infoSettingPrefsEditor.putString("syncDate", intent.getStringExtra("message"));
                infoSettingPrefsEditor.commit();
            }
        }
    };

    /**
     * When the license is active and an SD card is present, shows how many days remain before the
     * stored expiry time, or hides the notice when that count is outside 1–10. Errors, such as a
     * non-numeric expiry value, are swallowed.
     */
    public void activationAlert() {
        try {
            Constants.isLicenseActivated = new LicenseActivationService(getActivity()).checkActivationStatus();
            boolean isSDCardAvailable = Util.SdcardAvailable();

            if (1 == Constants.isLicenseActivated && isSDCardAvailable) {
                String validity = Constants.expiryDate;
                long ct = System.currentTimeMillis();
                // Whole days are counted with integer division and then increased by one. Example:
                // an expiry 36 hours away gives 129,600 s, 2,160 min, 36 h, 1 day, then 2, shown
                // as "within 2 days".
                long seconds = (Long.valueOf(validity) - ct) / 1000;
                long minutes = seconds / 60;
                long hour = minutes / 60;
                long day = hour / 24;
                day = day + 1;

                if (day > 0 && day <= 10) {
                    String ending_term = "";
                    if (day == 1) {
                        ending_term = "within " + 1 + " day ";
                    } else {
                        ending_term = "within " + day + " days";
                    }
                    txt_subscription.setText("Your License will Expire  " + ending_term);

                    txt_subscription.setClickable(false);
                } else {
                    txt_subscription.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches exam info for the selected class behind a non-cancellable dialog; when the reply
     * lists at least one entry, it opens ExamInfoFragment in the main container.
     */
    public class GetExamInfoDetails extends AsyncTask<String, Void, String> {
        private String json_response;
        private ProgressDialog dialogbox;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialogbox = new ProgressDialog(getActivity());
            dialogbox.setMessage(Constants.please_wait);
            dialogbox.setCancelable(false);

            dialogbox.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                for (int k = 0; k < GlobalAppClass.getInstance().arrClassBean.size(); k++) {
                    ClassModel classModel = GlobalAppClass.getInstance().arrClassBean.get(k);
                    LogEm.e("EM", "Class Model--->boardId - >" + classModel.getmBoard_id() + "    BoardNAme::::" + classModel.getmBoard_Name() + "  Class NAme : " + classModel.getmRank_name_id() + "    Id:::" + classModel.getmRack_id());
                }
                // Board and class ids come from the class at selected_class_index, so exam info
                // follows the class chosen in showAllClass.
                String boardid = String.valueOf(GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmBoard_id());
                String classid = String.valueOf(GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmRack_id());
                LogEm.e("EM", "------------------>Board ID::::" + boardid + "    Class ID::::" + classid);
                // Checksum input is exam_info:boardId:classId:userId:<key>:salt, and its MD5 hex
                // is sent as the checksum parameter of the GET URL.
                String checkSum = "exam_info:" + boardid + ":" + classid + ":" + Constants.userid + ":API_KEY_PLACEHOLDER:" + Constants.SALT_NAME;
                checkSum = getMD5EncryptedString(checkSum);
                String strURL = Constants.BASE_URL_FOR_PROFILE + "api/v1.0/getstudentcalendar?action=exam_info&board_id=" + boardid + "&class_id=" + classid + "&user_id=" + Constants.userid + "&apikey=API_KEY_PLACEHOLDER&checksum=" + checkSum;
                json_response = new HttpConnector(strURL).getData(getActivity());
                Log.e("EM", "Exam Json::::" + json_response);
            } catch (Exception e) {
            }
            return json_response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Rebuilt on each result. A parse error skips the fragment step, so nothing opens for
            // a malformed reply.
            allExamInformation = new ArrayList<>();
            if (result != null && result.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray dataArrey = jsonObject.getJSONArray("exam_info");
                    for (int i = 0; i < dataArrey.length(); i++) {
                        JSONObject obj = dataArrey.getJSONObject(i);
                        ExamInfoModel examInfoModel = new ExamInfoModel();
                        examInfoModel.setInfo_id(obj.getInt("info_id"));
                        examInfoModel.setExamInfoType(obj.getString("info_type"));
                        examInfoModel.setExamInfoDetails(obj.getString("info_details"));
                        examInfoModel.setExamInfoUrl(obj.getString("info_url"));
                        allExamInformation.add(examInfoModel);
                    }
                    LogEm.e("EM", "Board Name::::" + GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmBoard_Name() + " Class " + GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmName());

                    if (null != allExamInformation && allExamInformation.size() > 0) {

                        ExamInfoFragment examInfoFragment = new ExamInfoFragment();
                        examInfoFragment.setExamInfoDatasource(allExamInformation);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.container_body, examInfoFragment);
                        ft.addToBackStack(null);
                        ft.commit();
                        ((HomeActivity) getActivity()).setActionBarTitle("Exam Info");
                    }
                } catch (Exception e) {
                }

            }
            // Dismissed outside the try, so the dialog closes whether or not parsing succeeded.
            dialogbox.dismiss();


        }
    }

    /**
     * Builds the tile list in display order. Notes (id 1) and reports (id 2) are always added; ids
     * 3–7 follow only when the unit-flow status is 1.
     */
    public void setQuickAccessBean() {
        allQuickAccessDetails = new ArrayList<>();
        QuickAccessModel obj = new QuickAccessModel();
        obj.setQuickAccessId(1);
        obj.setQuickAccessName(Constants.nav_item_notes);
        obj.setQuickAccessImg(R.drawable.notes_icon);
        obj.setQuickAccessCode("#cc2488");
        allQuickAccessDetails.add(obj);

        QuickAccessModel obj1 = new QuickAccessModel();
        obj1.setQuickAccessId(2);
        obj1.setQuickAccessName(Constants.title_reports);
        obj1.setQuickAccessImg(R.drawable.reports_icon);
        obj1.setQuickAccessCode("#67bf19");
        allQuickAccessDetails.add(obj1);

        if(Constants.isUnitFlowStatus==1) {
            QuickAccessModel obj2 = new QuickAccessModel();
            obj2.setQuickAccessId(3);
            obj2.setQuickAccessName("Exam Info");
            obj2.setQuickAccessImg(R.drawable.exam_info);
            obj2.setQuickAccessCode("#25CDB2");
            allQuickAccessDetails.add(obj2);

            QuickAccessModel quickAccessModel3 = new QuickAccessModel();
            quickAccessModel3.setQuickAccessId(4);
            quickAccessModel3.setQuickAccessName("Formula");
            quickAccessModel3.setQuickAccessImg(R.drawable.formula);
            quickAccessModel3.setQuickAccessCode("#00ABA9");
            allQuickAccessDetails.add(quickAccessModel3);

            QuickAccessModel quickAccessModel4 = new QuickAccessModel();
            quickAccessModel4.setQuickAccessId(5);
            quickAccessModel4.setQuickAccessName("Mock Test");
            quickAccessModel4.setQuickAccessImg(R.drawable.mock_test);
            quickAccessModel4.setQuickAccessCode("#E98815");
            allQuickAccessDetails.add(quickAccessModel4);

            QuickAccessModel quickAccessModel5 = new QuickAccessModel();
            quickAccessModel5.setQuickAccessId(6);
            quickAccessModel5.setQuickAccessName("Previous Year Paper");
            quickAccessModel5.setQuickAccessImg(R.drawable.previous_year_paper);
            quickAccessModel5.setQuickAccessCode("#3463bf");
            allQuickAccessDetails.add(quickAccessModel5);

            QuickAccessModel quickAccessModel7 = new QuickAccessModel();
            quickAccessModel7.setQuickAccessId(7);
            quickAccessModel7.setQuickAccessName(Constants.diagnostic_test);
            quickAccessModel7.setQuickAccessImg(R.drawable.diagnostic);
            quickAccessModel7.setQuickAccessCode("#45ACF4");
            allQuickAccessDetails.add(quickAccessModel7);
        }

    }

    /**
     * Business and question result callbacks required by the implemented interfaces; their data is
     * not used on this screen.
     */
    @Override
    public void onBusinessResult(double avg_sevice_all, double full_percentage_all, double used_time_in_sec, double service_in_rupee, int this_validity_servic_ser, double all_amount) {

    }

    @Override
    public void onBussinessAccuracyResult(String accuracy_prencentage, String combine_corect_wrog_total) {

    }

    @Override
    public void onQuesData(String data, String result, String total, String attempted) {

    }

    @Override
    public void onQuesResult(String solutionAll, String timeForAll, String subId, int services_id, String all_user_ans) {

    }

    @Override
    public void onQuesOptionDataOption(String total_right_ans, String this_ques, String this_correct_ans, String this_wrong_ans, String this_uncorrect_uns, String this_right_ser_id, String all_validity_date_all_er, String subjectGivencorrect_all, String alltovichua_wise_con, String tovichuavise_all_correctcon, String Subjectgiven_all_skiped, String all_subject_wise_correctedcon) {

    }

    /**
     * Loads most-watched videos for the stored class id in the background and, when any exist,
     * shows them in a horizontal list with the "other students learning" heading.
     */
    private class other_students_learning extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Reads the class id from preferences written by WeekLyTest_Flow or elsewhere; an
            // empty id still runs the query.
            modelMost_watchedVideos = FetachDataByDataBase.getMWV_Data(getActivity(), pref.getString(PPUConstants.USER_CLASS_ID, ""));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The list and its heading are made visible only for a non-empty result; an empty
            // result keeps whatever visibility onCreateView set.
            if (modelMost_watchedVideos != null && modelMost_watchedVideos.size() > 0) {
                if (recycler_subjects2.getVisibility() == View.GONE) {
                    recycler_subjects2.setVisibility(View.VISIBLE);
                }
                if (txt_subjects_studying.getVisibility() == View.GONE) {
                    txt_subjects_studying.setVisibility(View.VISIBLE);
                    txt_subjects_studying.setText(Constants.other_student_learning);
                }

                adapter_dashboard_watchedVideo = new Adapter_Dashboard_watchedVideo(getActivity(), modelMost_watchedVideos, text_name);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recycler_subjects2.setLayoutManager(linearLayoutManager);
                recycler_subjects2.setAdapter(adapter_dashboard_watchedVideo);
            }
        }
    }

    ArrayList<ModelMost_WatchedVideos> modelMost_watchedVideos = new ArrayList<>();
    private Adapter_Dashboard_watchedVideo adapter_dashboard_watchedVideo;

    /**
     * Swaps the static status icon between the active and inactive drawables whenever connectivity
     * changes.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        imgOnOffFrag.invalidate();
        if (!isConnected) {
            imgOnOffFrag.setImageDrawable(getResources().
                    getDrawable(R.drawable.profile_inactive_icon));
        } else {
            imgOnOffFrag.setImageDrawable(getResources().
                    getDrawable(R.drawable.profile_active_icon));
        }
    }

    /**
     * Records that a request timed out in the instance flag.
     */
    @Override
    public void onConnectionTimeout() {
        mIsConnectionTimedOut = true;
    }

    public void showPromoDialog(String msg) {
    }

    /**
     * Applies the time-of-day theme to the window, status bar, header, footer and text colours.
     * The hour from a 24-hour "HH:mm:ss" string selects one of four buckets; both night ranges use
     * theme 4 and also start the night background animation.
     */
    private void manage_day_night(View rootView){
        try {
            appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar_layout);
            footerLayout = (LinearLayout) rootView.findViewById(R.id.footerLayout);
            rl_background = (RelativeLayout) rootView.findViewById(R.id.rl_background);
            rl_background_night = (RelativeLayout) rootView.findViewById(R.id.rl_background_night);
            rl_statusbar = (RelativeLayout) rootView.findViewById(R.id.rl_statusbar);
            txt_hello = (TextView) rootView.findViewById(R.id.txt_hello);
            text_name = (TextView) rootView.findViewById(R.id.txt_user_name);
            txt_user_class = (TextView) rootView.findViewById(R.id.txt_user_class);
            user_image = (CircleImageView) rootView.findViewById(R.id.user_pic_editor1);
            pref = SharedPrefrences.getPreferences(getActivity());
            String date = new SimpleDateFormat("HH:mm:ss").format(new Date());
            String[] arrcurrtime = date.split(":");
            // Example: at 17:05 the hour parses as 17, misses the 4–11 and 12–15 ranges, and
            // matches 16–19, so purpose becomes 3. HH never produces 24, so the second night range
            // covers hours 0–3.
            if (Integer.parseInt(arrcurrtime[0]) >= 4 && Integer.parseInt(arrcurrtime[0]) < 12 && !isMorningManaged) {
                purpose = 1;
                isMorningManaged = true;
                isDayManaged = false;
                isEveManaged = false;
                isNightManaged_1 = false;
                isNightManaged_2 = false;
            } else if (Integer.parseInt(arrcurrtime[0]) >= 12 && Integer.parseInt(arrcurrtime[0]) < 16 && !isDayManaged) {
                purpose = 2;
                isMorningManaged = false;
                isDayManaged = true;
                isEveManaged = false;
                isNightManaged_1 = false;
                isNightManaged_2 = false;
            } else if (Integer.parseInt(arrcurrtime[0]) >= 16 && Integer.parseInt(arrcurrtime[0]) < 20 && !isEveManaged) {
                purpose = 3;
                isMorningManaged = false;
                isDayManaged = false;
                isEveManaged = true;
                isNightManaged_1 = false;
                isNightManaged_2 = false;
            } else if (Integer.parseInt(arrcurrtime[0]) >= 20 && Integer.parseInt(arrcurrtime[0]) <= 24 && Integer.parseInt(arrcurrtime[0]) != 0 && !isNightManaged_1) {
                purpose = 4;
                isMorningManaged = false;
                isDayManaged = false;
                isEveManaged = false;
                isNightManaged_1 = true;
                isNightManaged_2 = false;
            } else if (Integer.parseInt(arrcurrtime[0]) >= 00 && Integer.parseInt(arrcurrtime[0]) < 4 && !isNightManaged_2) {
                purpose = 4;
                isMorningManaged = false;
                isDayManaged = false;
                isEveManaged = false;
                isNightManaged_1 = false;
                isNightManaged_2 = true;
            }
            // PPUConstants.Theme_M_E_N stores the chosen bucket for other screens. Each case sets
            // the status bar colour and window background only on Lollipop and newer, since
            // setStatusBarColor needs that API level.
            switch (purpose) {
                case 1:
                    PPUConstants.Theme_M_E_N = 1;
                    rl_statusbar.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        Drawable background = getActivity().getResources().getDrawable(R.drawable.morning);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#c4ded4"));
                        window.setBackgroundDrawable(background);
                    }
                    rl_statusbar.setBackgroundColor(Color.parseColor("#bcdcd5"));
                    rl_background.setVisibility(View.GONE);
                    appBarLayout.setBackgroundResource(R.drawable.morning_up_tablet);
                    footerLayout.setBackgroundResource(R.drawable.gradient_morning);
                    txt_hello.setTextColor(Color.parseColor("#0e3c89"));
                    text_name.setTextColor(Color.parseColor("#3166bd"));
                    txt_user_class.setTextColor(Color.parseColor("#0e3c89"));
                    // Only the morning case checks user_image for null before tinting the edit
                    // icon.
                    if (user_image != null) {
                        user_image.setImageDrawable(DynamicColorDrawable(getContext(), R.drawable.img_indoedit, Color.parseColor("#003366")));
                    }
                    break;
                case 2:
                    PPUConstants.Theme_M_E_N = 2;
                    rl_statusbar.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        Drawable background = getActivity().getResources().getDrawable(R.drawable.ac);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#71a4ce"));
                        window.setBackgroundDrawable(background);
                    }
                    rl_statusbar.setBackgroundColor(Color.parseColor("#8cc0e2"));
                    rl_background.setVisibility(View.GONE);
                    appBarLayout.setBackgroundResource(R.drawable.afternoon_up1);
                    footerLayout.setBackgroundResource(R.drawable.gradient_noon);
                    txt_hello.setTextColor(Color.parseColor("#0e3c89"));
                    text_name.setTextColor(Color.parseColor("#3166bd"));
                    txt_user_class.setTextColor(Color.parseColor("#0e3c89"));
                    user_image.setImageDrawable(DynamicColorDrawable(getContext(), R.drawable.img_indoedit, Color.parseColor("#003366")));
                    break;
                case 3:
                    PPUConstants.Theme_M_E_N = 3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        Drawable background = getActivity().getResources().getDrawable(R.drawable.ac);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#ffA3D9E8"));
                        window.setBackgroundDrawable(background);
                    }
                    rl_statusbar.setVisibility(View.VISIBLE);
                    rl_statusbar.setBackgroundColor(Color.parseColor("#8cc0e2"));
                    rl_background.setVisibility(View.GONE);
                    appBarLayout.setBackgroundResource(R.drawable.afternoon_up1);
                    footerLayout.setBackgroundResource(R.drawable.gradient_noon);
                    txt_hello.setTextColor(Color.parseColor("#0e3c89"));
                    text_name.setTextColor(Color.parseColor("#3166bd"));
                    txt_user_class.setTextColor(Color.parseColor("#0e3c89"));
                    user_image.setImageDrawable(DynamicColorDrawable(getContext(), R.drawable.img_indoedit, Color.parseColor("#003366")));
                    break;
                case 4:
                    // Night uses white text and a drawable status bar background, then starts the
                    // background animation.
                    PPUConstants.Theme_M_E_N = 4;
                    rl_statusbar.setVisibility(View.VISIBLE);
                    rl_background.setVisibility(View.GONE);
                    appBarLayout.setBackgroundResource(R.drawable.night_up_tablet);
                    footerLayout.setBackgroundResource(R.drawable.gradient_night);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        Drawable background = getActivity().getResources().getDrawable(R.drawable.bc);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#121b40"));
                        window.setBackgroundDrawable(background);
                    }
                    rl_statusbar.setBackgroundResource(R.drawable.bc);
                    txt_hello.setTextColor(Color.parseColor("#FFFFFF"));
                    text_name.setTextColor(Color.parseColor("#FFFFFF"));
                    txt_user_class.setTextColor(Color.parseColor("#FFFFFF"));
                    AnimateBackground();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fades out the night background layer and shows the day background layer beneath it.
     */
    private void AnimateBackground() {
        Animation fO = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
        rl_background_night.startAnimation(fO);
        rl_background.setVisibility(View.VISIBLE);
    }
}
