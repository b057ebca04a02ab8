/*
 * Shows one chapter's learn, practice and test content as pages of a swipeable pager under a
 * collapsing header, with a row of up to three tab buttons driven by a comma-separated
 * "lpt_status" intent extra. onCreate binds views, resolves the chapter and subject ids, then
 * decide_pager builds the pager at once or goes through checkOffline. checkOffline serves cached
 * chapter data from a local database or downloads and caches it with DownloadTask_Learn. SelectTab
 * keeps tab highlighting and the pager page in step for both taps and swipes, while static fields
 * and PPUConstants flags carry state to and from other screens.
 */
package com.Mivinex.indonesia.indo_lpt._Activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.Fragmnet_Chapter;
import com.Mivinex.Sysavan.Interface.SurveyMonkeyListener;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.CustomView.CustomViewPager;
import com.Mivinex.Sysavan.Utility.AppBarStateChangeListener;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.LASurveyMonkey;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.india_new_jan_2019.personalizedjourney.SetJourneyMode;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.Mivinex.indonesia.indo_lpt.pager_adapter.Indo_LPT_Pager;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every tab and header button. It also receives the survey
 * callback, which runs the back-press decision again.
 */
public class Indo_Activity_LPT extends AppCompatActivity implements View.OnClickListener, SurveyMonkeyListener {

    /**
     * Subject and chapter ids resolved in init and possibly overridden by DownloadTask_Learn.
     * getChapterId keys the cache lookup and the cache row.
     */
    private String subjectId = "";
    private String getChapterId = "";
    /**
     * Parsed chapter content list, static so it outlives a single instance. renderDashboardValue
     * replaces it wholesale from the database and DownloadTask_Learn replaces it from the network;
     * neither appends to it.
     */
    public static ArrayList<Model_Lpt_Updated> model_lpt_updateds = new ArrayList<>();
    /**
     * Tint from the intent's "icon_color" extra, set in init and 0 when the extra is absent. It is
     * passed to every pager adapter and used for the compact toolbar gradient.
     */
    private int icon_color;
    /**
     * Set by test and practice taps in onClick, and cleared whenever decide_pager or setPager read
     * a status. SelectTab reads them to pick the page index and highlight in the two-page layouts.
     */
    private boolean isFromTestClick = false;
    private boolean isFromPracticeClick = false;
    /**
     * True for status "1,0,1": onClick and SelectTab then treat index 1 as the test page, because
     * practice is absent.
     */
    public static boolean islearnTest = false;
    /**
     * True for status "0,1,1": practice is handled as index 0 and test as index 1.
     */
    public static boolean ispracticeTest = false;
    private String chap_name = "";
    private TextView chapt_name;
    /**
     * Holds the most recently created instance, set in onCreate and returned by getInstance as a
     * Context.
     */
    private static Context INSTANCE;
    public static Context getInstance() {
        return INSTANCE;
    }

    /**
     * Board id read from preferences in setOnClick for the personalised-button check.
     * DownloadTask_Learn overwrites it with the board id it actually requests.
     */
    private String boardId_new = "";
    /**
     * Value of the "comingFrom" extra, or empty. It is forwarded to every adapter and compared
     * with the calendar activity's class name in onClick.
     */
    private String comingFrom = "";
    private LinearLayout li_main;
    private FrameLayout rel_personalised;
    private TextView txt_title;
    private TextView personalized_mode;
    private TextView practice_;
    private TextView learn_;
    private TextView tvModeType;
    private TextView test_;
    private ImageView header_bg;
    private  ImageView back_img_btn;
    private AppBarLayout appBarLayout;
    private RelativeLayout toolbar;
    private ImageView ll_back;
    /**
     * Rebuilt on each collapse or idle state change of the app bar, so it always reflects the
     * current icon_color and shared gradient colour.
     */
    private GradientDrawable drawable1;
    private GradientDrawable drawable2;
    private TextView subToolbar;
    private LinearLayout ll_scroll;
    private CustomViewPager pager;
    /**
     * Starting page from the "pager_position" extra. It stays 0 when the extra is missing, and
     * only position 0 can lead to a cache refresh in decide_pager.
     */
    private int pager_pos;
    private View view_, view_2, view_3;
    private ImageView view_dott, view_dott2, view_dott3;
    private ImageView view_dott_right, view_dott_right2, view_dott_right3;
    /**
     * Progress dialog shown by DownloadTask_Learn from onPreExecute until onPostExecute.
     */
    private Dialog dialog;
    /**
     * Reassigned to a fresh manager before each database use, both here and in the download task.
     */
    private LicenseDbManager licenseDbManager;
    /**
     * Whether cached content for getChapterId may be used. checkOffline writes it, and
     * DownloadTask_Learn writes it again to choose between update and insert.
     */
    private boolean isAvaliable;
    private PackageInfo pInfo;
    /**
     * Preferences handle loaded in setOnClick and again in init. checkOffline, onClick and the
     * download task read ids and flags from it.
     */
    private SharedPreferences pref;
    private LinearLayout li_learn,li_practice, li_test;


    private NestedScrollView nestedScrollViewSubject;
    /**
     * Kept across onNewIntent calls, so a later intent that asks for the survey without
     * "survey_action" reuses the previous action.
     */
    private String surveyAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Util.setOrientation(this);

            INSTANCE = Indo_Activity_LPT.this;
            setContentView(R.layout.indo_lpt_screen);

            // A reload resets the survey display flag and both shared practice and test lists.
            // Otherwise a missing practice list is created, and the test list is checked only when
            // the practice list already exists.
            if (PPUConstants.RELOAD_LPT_DATA) {
                PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = true;
                PPUConstants.modelPractice=new ArrayList<>();
                PPUConstants.modelTest= new ArrayList<>();
            } else if (PPUConstants.modelPractice == null) {
                PPUConstants.modelPractice=new ArrayList<>();
            } else if (PPUConstants.modelTest == null) {
                PPUConstants.modelTest = new ArrayList<>();
            }


            // Created only for its effect on this activity; the instance is not kept.
            new PreventScreenCapture(this);

            // Order matters here. setId binds every view the later steps touch, setOnClick loads
            // preferences, and init fills subjectId, getChapterId and icon_color before
            // decide_pager uses them. Any exception stops the remaining steps and is only printed.
            setId();
            setOnClick();
            setFont();
            init();
            decide_pager();
            MangeToolBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when an existing instance receives a new intent. A survey starts only when
     * "isSurveyShow" is true, using the action from this intent or an earlier one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle bundle = intent.getExtras();
            boolean isSurveyShow = false;
            if (bundle != null) {
                if (bundle.containsKey("isSurveyShow")) {
                    isSurveyShow = bundle.getBoolean("isSurveyShow");
                }
                if (bundle.containsKey("survey_action")) {
                    surveyAction = (String) bundle.get("survey_action");
                }
                if (isSurveyShow){
                    LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(this,surveyAction);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides wiring listeners, loads pref and the saved board id that the personalised-button
     * check below relies on; setId must already have run.
     */
    private void setOnClick() {

        li_learn.setOnClickListener(this);

        li_practice.setOnClickListener(this);
        li_test.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        rel_personalised.setOnClickListener(this);
        pref = SharedPrefrences.getPreferences(this);
        boardId_new = pref.getString(PPUConstants.USER_BOARD_ID, "");
        // The personalised button shows only when the web-gate permission is granted, the
        // lower-classes quiz flag is off, and the board id matches none of the ten listed ids. The
        // comparison ignores case, and an empty board id passes.
        if (Util.checkWebGatePermission(PPUConstants.PJWebgateCode, "Indo_Activity_LPT") && !Singleton.getInstance().isquiz_lower_classes && !boardId_new.equalsIgnoreCase("239") && !boardId_new.equalsIgnoreCase("584") && !boardId_new.equalsIgnoreCase("428") &&
                !boardId_new.equalsIgnoreCase("495") && !boardId_new.equalsIgnoreCase("186") && !boardId_new.equalsIgnoreCase("183")
                && !boardId_new.equalsIgnoreCase("583") && !boardId_new.equalsIgnoreCase("576") && !boardId_new.equalsIgnoreCase("571") && !boardId_new.equalsIgnoreCase("404")) {
            rel_personalised.setVisibility(View.VISIBLE);
        } else {
            rel_personalised.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {


        return super.onCreateView(name, context, attrs);
    }

    /**
     * Single entry point from decide_pager to the cache-or-download decision.
     */
    private void api_call() {
        checkOffline();
    }

    /**
     * Decides between the cached copy and a download. A cached row for the chapter makes the cache
     * usable, and no connection makes it assumed usable. A stored patch version older than the
     * newest known one forces a refresh.
     */
    private void checkOffline() {
        licenseDbManager = new LicenseDbManager(this);

        try {
            licenseDbManager.openDatabase();
            // A database failure is only logged and leaves isAvaliable at its previous value.
            isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);
        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        }
        // Offline, the cache is tried regardless of the database result, so the screen can still
        // open from stored data.
        if (!InternetConnectionReceiver.isConnected()) {
            isAvaliable = true;
        }
        if (isAvaliable) {
            try {
                if (pref != null) {
                    String current_patch_version = pref.getString("patch_version", "");
                    String latest_patch_version = pref.getString("new_patch_version", "");
                    LogEm.e("latest patch_version", latest_patch_version);
                    LogEm.e("old patch_version", current_patch_version);
                    // Versions are compared only when both are non-empty. For example, "1.2"
                    // against "1.3" gives -1, so the cache counts as stale and content is
                    // downloaded again.
                    if(current_patch_version!=null && current_patch_version.length()>0 && latest_patch_version!=null && latest_patch_version.length()>0){
                        int compare_version = versionCompare(current_patch_version, latest_patch_version);
                        if (compare_version < 0) {
                            isAvaliable = false;
                        }
                    }

                }else {
                    // Without preferences the cache can't be judged, so a download is requested
                    // instead.
                    isAvaliable = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (isAvaliable ) {
            // runOnUiThread keeps the view work on the UI thread. When called from there, as on
            // the path from onCreate, the runnable runs at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    renderDashboardValue();
                }
            });

        } else {
            try {
                // Offline this branch is reached only when the patch check rejected the cache. The
                // user then gets the no-connection message and no adapter is set.
                if (Check_Connection.checkingMyNetworkConncetion(this)) {
                    new DownloadTask_Learn().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                } else {
                    PPUConstants.noConnection(this);
                }
            } catch (Exception e) {
                LogEm.e("ContentValues", e.getMessage());
            }

        }
    }

    /**
     * Reads the chapter's cached JSON from the database, deserialises it with Gson into the shared
     * model list, and builds the pager. If the stored text is null, Gson yields null and the list
     * becomes null, though setPager still runs.
     */
    private void renderDashboardValue() {
        licenseDbManager = new LicenseDbManager(this);
        licenseDbManager.openDatabase();
        try {
            String get_learn_data = licenseDbManager.getLPTOfflineDataLearn(getChapterId);
            model_lpt_updateds = new Gson().fromJson(get_learn_data, new TypeToken<ArrayList<Model_Lpt_Updated>>() {
            }.getType());

            try {
                li_main.setVisibility(View.VISIBLE);
                setPager();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares dotted numeric versions part by part and returns 1, -1 or 0. Each part accumulates
     * as value*10 + digit, and missing parts count as 0. "2.10" vs "2.9" gives 2 = 2, then 10 > 9,
     * so 1. "1.2" vs "1.2.1" reads the exhausted first string's third part as 0 against 1, so -1.
     */
    private int versionCompare(String str1, String str2) {
        int vals1 = 0;
        int vals2 = 0;
        int i = 0, j = 0;
        while (i < str1.length() || j < str2.length()) {
            while (i < str1.length() && str1.charAt(i) != '.') {
                vals1 = vals1 * 10 + (str1.charAt(i) - '0');
                i++;
            }

            while (j < str2.length() && str2.charAt(j) != '.') {
                vals2 = vals2 * 10 + (str2.charAt(j) - '0');
                j++;
            }

            if (vals1 > vals2) {
                return 1;
            } else if (vals1 < vals2) {
                return -1;
            }
            // Clears both accumulators and steps past the dot before the next part. Stepping past
            // the end is harmless because every loop tests the length first.
            vals1 = vals2 = 0;
            i++;
            j++;
        }
        return 0;
    }


    /**
     * Resolves which subject and chapter this screen shows, and sets the header texts, background
     * image and colours. Exceptions are printed and leave the remaining setup undone.
     */
    private void init() {

        try {
            pref = SharedPrefrences.getPreferences(this);

            // Exam details, when present, take precedence over stored preferences. Empty results
            // then fall back to the search ids.
            if (Constants.eGlobalExamModelDetails != null) {
                subjectId = Constants.eGlobalExamModelDetails.getSubjectId();
                getChapterId = Constants.eGlobalExamModelDetails.getPackageUsageId();
            } else {
                subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
                getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }

            if (subjectId.equalsIgnoreCase("")) {
                subjectId = PPUConstants.serch_subjectId;
            }
            if (getChapterId != null && getChapterId.equalsIgnoreCase("")) {
                getChapterId = PPUConstants.serch_ChapterId;
            }

            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("comingFrom")) {
                    comingFrom = intent.getStringExtra("comingFrom");
                }
            }
            if (bundle != null) {
                // A non-empty "chapter_name_indo" extra becomes the shared chapter name and fills
                // the title, subtitle and compact-toolbar text. Otherwise each title comes from
                // the search names and is set only when that name is non-empty.
                chap_name = (String) bundle.get("chapter_name_indo");
                if (chap_name != null && !chap_name.equalsIgnoreCase("")) {
                    PPUConstants.Indo_ChapterName = chap_name;
                    chapt_name.setText(PPUConstants.Indo_SubjectName);
                    txt_title.setText(chap_name);
                    subToolbar.setText(chap_name);

                } else {
                    if (!PPUConstants.serch_ChapterName.equalsIgnoreCase("")) {
                        txt_title.setText(PPUConstants.serch_ChapterName);
                    }

                    if (!PPUConstants.serch_subjectName.equalsIgnoreCase("")) {
                        chapt_name.setText(PPUConstants.serch_subjectName);
                    }
                }
                // getInt returns 0 when "icon_color" is missing, which later selects the
                // icon_color-only gradient logic just as any other value would.
                icon_color = bundle.getInt("icon_color");
            } else {
                if (!PPUConstants.serch_ChapterName.equalsIgnoreCase("")) {
                    txt_title.setText(PPUConstants.serch_ChapterName);
                }

                if (!PPUConstants.serch_subjectName.equalsIgnoreCase("")) {
                    chapt_name.setText(PPUConstants.serch_subjectName);
                }
            }

            // The header image loads only when a URL is known. The web-gate check only picks which
            // placeholder and error image Picasso shows.
            if (!PPUConstants.In_Header_bg.equalsIgnoreCase("")) {
                if (Util.checkWebGatePermission(549, "")) {
                    Picasso.with(this).load(PPUConstants.In_Header_bg).error(R.drawable.img_placeholder_new).placeholder(R.drawable.img_placeholder_new).into(header_bg);
                } else {
                    Picasso.with(this).load(PPUConstants.In_Header_bg).error(R.drawable.img_placeholder_alonegirl).placeholder(R.drawable.img_placeholder_alonegirl).into(header_bg);
                }
            }
            // Stores the tint and the app bar in shared holders, so code outside this class can
            // read the tint or collapse the header.
            Singleton.getInstance().icon_color = icon_color;
            PPUConstants.Indo_IconColor_int = icon_color;
            Singleton.getInstance().appbar = appBarLayout;

            // Switches between the large header title when expanded and the compact toolbar when
            // collapsed or mid-scroll. The compact toolbar's gradient runs right to left from
            // icon_color to the shared gradient colour, or to icon_color itself when that colour
            // is 0, with 0.9f passed to getColorWithAlpha.
            appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    if (state == State.COLLAPSED) {
                        toolbar.setVisibility(View.VISIBLE);
                        back_img_btn.setVisibility(View.GONE);
                        txt_title.setVisibility(View.GONE);

                        if (PPUConstants.colorForGradient == 0) {
                            drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{icon_color, Color_Gradient_Runtime.getColorWithAlpha(icon_color, 0.9f)});
                        } else {
                            drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{icon_color, Color_Gradient_Runtime.getColorWithAlpha(PPUConstants.colorForGradient, 0.9f)});
                        }
                        toolbar.setBackgroundDrawable(drawable2);
                    } else if (state == State.EXPANDED) {
                        toolbar.setVisibility(View.GONE);
                        back_img_btn.setVisibility(View.VISIBLE);
                        txt_title.setVisibility(View.VISIBLE);

                        // Expanded state clears the toolbar to transparent so the header image
                        // shows through.
                        toolbar.setBackgroundColor(getResources().getColor(com.android.em.process.R.color.transparent));
                    } else if (state == State.IDLE) {
                        toolbar.setVisibility(View.VISIBLE);
                        back_img_btn.setVisibility(View.GONE);
                        txt_title.setVisibility(View.GONE);

                        if (PPUConstants.colorForGradient == 0) {
                            drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{icon_color, Color_Gradient_Runtime.getColorWithAlpha(icon_color, 0.9f)});
                        } else {
                            drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{icon_color, Color_Gradient_Runtime.getColorWithAlpha(PPUConstants.colorForGradient, 0.9f)});
                        }
                        toolbar.setBackgroundDrawable(drawable2);
                    }


                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the pager adapter once content is ready; decide_pager, renderDashboardValue and the
     * finished download call it. "lpt_status" holds three comma-separated 0/1 flags for learn,
     * practice and test. Each known combination shows only the enabled buttons, sets their
     * clickability and sets the two-page flags. Null or empty counts as "1,1,1", and "1,,0" is
     * read as "1,0,0".
     */
    private void setPager() {

        Indo_LPT_Pager adapterViewPager = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("lpt_status")) {

            String status = bundle.getString("lpt_status");
            LogEm.e("EM", ":::::::::LPT Status:::::::" + status);
            if (status == null || status.equalsIgnoreCase("")) {
                status = "1,1,1";
            }
            isFromPracticeClick = false;
            isFromTestClick = false;
            // A status without a comma, or with fewer than three parts, changes no buttons but is
            // still handed to the adapter.
            if (status != null && status.contains(",")) {
                if (status.equalsIgnoreCase("1,,0")) {
                    status = "1,0,0";
                }
                String arr[] = status.split(",");
                if (arr != null && arr.length > 2) {
                    if (arr[0].equalsIgnoreCase("1") && arr[1].equalsIgnoreCase("1") && arr[2].equalsIgnoreCase("1")) {
                        li_learn.setClickable(true);
                        li_practice.setClickable(true);
                        li_test.setClickable(true);

                        li_main.setVisibility(View.VISIBLE);
                        li_learn.setVisibility(View.VISIBLE);
                        li_practice.setVisibility(View.VISIBLE);
                        li_test.setVisibility(View.VISIBLE);
                        islearnTest = false;
                        ispracticeTest = false;
                    } else if (arr[0].equalsIgnoreCase("1") && arr[1].equalsIgnoreCase("0") && arr[2].equalsIgnoreCase("0")) {
                        li_learn.setClickable(true);
                        li_practice.setVisibility(View.GONE);
                        li_test.setVisibility(View.GONE);
                        li_practice.setClickable(false);
                        li_test.setClickable(false);
                        li_learn.setVisibility(View.VISIBLE);
                        ispracticeTest = false;
                        islearnTest = false;
                        view_dott.setVisibility(View.GONE);
                        view_dott_right.setVisibility(View.GONE);
                        setMargin(view_, 10, 0, 0, 0);
                    } else if (arr[0].equalsIgnoreCase("1") && arr[1].equalsIgnoreCase("1") && arr[2].equalsIgnoreCase("0")) {
                        li_learn.setClickable(true);
                        li_practice.setClickable(true);
                        li_test.setClickable(false);

                        li_learn.setVisibility(View.VISIBLE);
                        li_practice.setVisibility(View.VISIBLE);
                        li_test.setVisibility(View.GONE);
                        li_test.setVisibility(View.GONE);
                        view_dott2.setVisibility(View.GONE);
                        view_dott_right2.setVisibility(View.GONE);
                        setMargin(view_2, 15, 0, 0, 0);

                        islearnTest = false;
                        ispracticeTest = false;
                    } else if (arr[0].equalsIgnoreCase("1") && arr[1].equalsIgnoreCase("0") && arr[2].equalsIgnoreCase("1")) {
                        li_learn.setClickable(true);
                        li_practice.setClickable(false);
                        li_practice.setVisibility(View.GONE);
                        li_test.setClickable(true);
                        islearnTest = true;
                        ispracticeTest = false;
                        li_learn.setVisibility(View.VISIBLE);
                        li_practice.setVisibility(View.GONE);
                        li_test.setVisibility(View.VISIBLE);

                    } else if (arr[0].equalsIgnoreCase("0") && arr[1].equalsIgnoreCase("1") && arr[2].equalsIgnoreCase("0")) {
                        li_learn.setClickable(false);
                        li_practice.setClickable(true);
                        li_test.setClickable(false);
                        li_learn.setVisibility(View.GONE);
                        li_test.setVisibility(View.GONE);
                        li_practice.setVisibility(View.VISIBLE);
                        ispracticeTest = false;
                        view_dott2.setVisibility(View.GONE);
                        view_dott_right2.setVisibility(View.GONE);
                        setMargin(view_2, 15, 0, 0, 0);
                        islearnTest = false;
                    } else if (arr[0].equalsIgnoreCase("0") && arr[1].equalsIgnoreCase("1") && arr[2].equalsIgnoreCase("1")) {
                        li_learn.setClickable(false);
                        li_practice.setClickable(true);
                        li_learn.setVisibility(View.GONE);
                        li_practice.setVisibility(View.VISIBLE);
                        li_test.setVisibility(View.VISIBLE);
                        li_test.setClickable(true);
                        islearnTest = false;
                        ispracticeTest = true;
                    } else if (arr[0].equalsIgnoreCase("0") && arr[1].equalsIgnoreCase("0") && arr[2].equalsIgnoreCase("1")) {
                        li_learn.setClickable(false);
                        li_practice.setClickable(false);
                        li_test.setClickable(true);
                        li_learn.setVisibility(View.GONE);
                        li_practice.setVisibility(View.GONE);
                        li_test.setVisibility(View.VISIBLE);
                        ispracticeTest = false;
                    } else if (arr[0].equalsIgnoreCase("0") && arr[1].equalsIgnoreCase("0") && arr[2].equalsIgnoreCase("0")) {
                        li_learn.setClickable(false);
                        li_practice.setClickable(false);
                        li_test.setClickable(false);
                        li_main.setVisibility(View.GONE);
                        islearnTest = false;
                        ispracticeTest = false;
                        li_learn.setVisibility(View.GONE);
                        li_practice.setVisibility(View.GONE);
                        li_test.setVisibility(View.GONE);
                    }
                }

            }


            // The adapter receives the normalised status and false as its fourth argument, while
            // decide_pager's direct path passes true.
            adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, status, false, comingFrom);

            if (pager != null) {
                pager.setAdapter(adapterViewPager);
            }


        } else {
            // With no status extra, the adapter gets an empty status and all three buttons stay
            // clickable. ispracticeTest keeps its previous value.
            adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, "", false, comingFrom);
            if (pager != null) {
                pager.setAdapter(adapterViewPager);

            }
            li_learn.setClickable(true);
            li_practice.setClickable(true);
            li_test.setClickable(true);
            islearnTest = false;
        }

        Bundle bundle2 = getIntent().getExtras();
        // Restores the requested tab only after the adapter is set, so SelectTab can move the
        // pager.
        if (bundle2 != null && bundle2.containsKey("pager_position")) {
            SelectTab(bundle2.getInt("pager_position"));
        }

    }

    /**
     * Chooses the first-load path from the status flags and the "pager_position" extra. With learn
     * enabled and position 0, content goes through setPager, and first through api_call when
     * PPUConstants.RELOAD_LPT_DATA is set. In the other enabled cases the buttons are set here, an
     * adapter is built at once with true as its fourth argument, and the saved tab is selected.
     */
    private void decide_pager() {


        Indo_LPT_Pager adapterViewPager;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("pager_position")) {
            pager_pos = bundle.getInt("pager_position");
        }
        Bundle bundle2 = getIntent().getExtras();
        if (bundle2 != null && bundle2.containsKey("lpt_status")) {
            String status = bundle2.getString("lpt_status");
            if (status == null || status.equalsIgnoreCase("")) {
                status = "1,1,1";
            }
            isFromPracticeClick = false;
            isFromTestClick = false;
            if (status.contains(",")) {
                if (status.equalsIgnoreCase("1,,0")) {
                    status = "1,0,0";
                }
                String array_string[] = status.split(",");

                // Each branch matches one exact combination; for example, "1,1,0" enables learn
                // and practice and hides test.
                if (array_string[0].equalsIgnoreCase("1") && array_string[1].equalsIgnoreCase("1") && array_string[2].equalsIgnoreCase("1")) {
                    if (pager_pos == 0) {
                        if (PPUConstants.RELOAD_LPT_DATA) {
                            api_call();
                        } else {
                            li_main.setVisibility(View.VISIBLE);
                            setPager();
                        }


                    } else {
                        li_main.setVisibility(View.VISIBLE);

                        li_learn.setClickable(true);
                        li_practice.setClickable(true);
                        li_test.setClickable(true);

                        li_learn.setVisibility(View.VISIBLE);
                        li_practice.setVisibility(View.VISIBLE);
                        li_test.setVisibility(View.VISIBLE);
                        islearnTest = false;
                        ispracticeTest = false;

                        adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, status, true, comingFrom);
                        if (pager != null) {
                            pager.setAdapter(adapterViewPager);
                        }
                        SelectTab(pager_pos);
                    }
                } else if (array_string[0].equalsIgnoreCase("1") && array_string[1].equalsIgnoreCase("0") && array_string[2].equalsIgnoreCase("0")) {
                    if (pager_pos == 0) {
                        if (PPUConstants.RELOAD_LPT_DATA) {
                            api_call();
                        } else {
                            li_main.setVisibility(View.VISIBLE);
                            setPager();
                        }


                    } else {
                        li_main.setVisibility(View.VISIBLE);


                        li_learn.setClickable(true);
                        li_practice.setClickable(false);
                        li_test.setClickable(false);

                        li_practice.setVisibility(View.GONE);
                        li_test.setVisibility(View.GONE);
                        view_dott.setVisibility(View.GONE);
                        view_dott_right.setVisibility(View.GONE);
                        setMargin(view_, 10, 0, 0, 0);
                        adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, status, true, comingFrom);
                        if (pager != null) {
                            pager.setAdapter(adapterViewPager);
                        }
                        SelectTab(pager_pos);
                    }
                } else if (array_string[0].equalsIgnoreCase("1") && array_string[1].equalsIgnoreCase("1") && array_string[2].equalsIgnoreCase("0")) {
                    if (pager_pos == 0) {
                        if (PPUConstants.RELOAD_LPT_DATA) {
                            api_call();
                        } else {
                            li_main.setVisibility(View.VISIBLE);
                            setPager();
                        }

                    } else {
                        li_main.setVisibility(View.VISIBLE);


                        li_learn.setClickable(true);
                        li_practice.setClickable(true);
                        li_test.setClickable(false);

                        li_test.setVisibility(View.GONE);
                        view_dott2.setVisibility(View.GONE);

                        li_learn.setVisibility(View.VISIBLE);
                        li_practice.setVisibility(View.VISIBLE);
                        view_dott_right2.setVisibility(View.GONE);
                        setMargin(view_2, 15, 0, 0, 0);

                        adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, status, true, comingFrom);
                        if (pager != null) {
                            pager.setAdapter(adapterViewPager);
                        }
                        SelectTab(pager_pos);
                    }
                } else if (array_string[0].equalsIgnoreCase("1") && array_string[1].equalsIgnoreCase("0") && array_string[2].equalsIgnoreCase("1")) {
                    if (pager_pos == 0) {
                        if (PPUConstants.RELOAD_LPT_DATA) {
                            api_call();
                        } else {
                            li_main.setVisibility(View.VISIBLE);
                            setPager();
                        }

                    } else {
                        li_main.setVisibility(View.VISIBLE);


                        li_learn.setClickable(true);
                        li_practice.setClickable(false);
                        li_test.setClickable(true);

                        li_practice.setVisibility(View.GONE);
                        li_learn.setVisibility(View.VISIBLE);
                        li_test.setVisibility(View.VISIBLE);
                        islearnTest = true;
                        adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, status, true, comingFrom);
                        if (pager != null) {
                            pager.setAdapter(adapterViewPager);
                        }
                        SelectTab(pager_pos);
                    }
                } else if (array_string[0].equalsIgnoreCase("0") && array_string[1].equalsIgnoreCase("1") && array_string[2].equalsIgnoreCase("0")) {

                    li_main.setVisibility(View.VISIBLE);
                    li_learn.setClickable(false);
                    li_practice.setClickable(true);
                    li_test.setClickable(false);
                    li_learn.setVisibility(View.GONE);
                    li_test.setVisibility(View.GONE);
                    li_practice.setVisibility(View.VISIBLE);
                    view_dott_right2.setVisibility(View.GONE);
                    view_dott2.setVisibility(View.GONE);
                    setMargin(view_2, 15, 0, 0, 0);

                    adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, status, true, comingFrom);
                    if (pager != null) {
                        pager.setAdapter(adapterViewPager);
                    }
                    SelectTab(pager_pos);

                } else if (array_string[0].equalsIgnoreCase("0") && array_string[1].equalsIgnoreCase("1") && array_string[2].equalsIgnoreCase("1")) {

                    li_main.setVisibility(View.VISIBLE);
                    li_learn.setClickable(false);
                    li_practice.setClickable(true);
                    li_test.setClickable(true);

                    li_learn.setVisibility(View.GONE);
                    li_practice.setVisibility(View.VISIBLE);
                    li_test.setVisibility(View.VISIBLE);
                    ispracticeTest = true;

                    adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, status, true, comingFrom);
                    if (pager != null) {
                        pager.setAdapter(adapterViewPager);
                    }

                    SelectTab(pager_pos);
                } else if (array_string[0].equalsIgnoreCase("0") && array_string[1].equalsIgnoreCase("0") && array_string[2].equalsIgnoreCase("1")) {

                    li_main.setVisibility(View.VISIBLE);
                    li_learn.setClickable(false);
                    li_practice.setClickable(false);

                    li_learn.setVisibility(View.GONE);
                    li_practice.setVisibility(View.GONE);
                    li_test.setClickable(true);
                    li_test.setVisibility(View.VISIBLE);


                    adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, status, true, comingFrom);
                    if (pager != null) {
                        pager.setAdapter(adapterViewPager);
                    }
                    SelectTab(pager_pos);
                } else if (array_string[0].equalsIgnoreCase("0") && array_string[1].equalsIgnoreCase("0") && array_string[2].equalsIgnoreCase("0")) {
                    li_learn.setClickable(false);
                    li_practice.setClickable(false);
                    li_test.setClickable(false);
                    li_main.setVisibility(View.GONE);
                }


            }


        } else {
            // Without a status, all three tabs stay usable and the adapter gets an empty status.
            adapterViewPager = new Indo_LPT_Pager(getSupportFragmentManager(), this, icon_color, "", true, comingFrom);
            if (pager != null) {
                pager.setAdapter(adapterViewPager);
            }
            li_learn.setClickable(true);
            li_practice.setClickable(true);
            li_test.setClickable(true);
        }

    }

    /**
     * Collapses the app bar; the existing layout params are reapplied unchanged before the
     * collapse.
     */
    public void collapseTitle() {
        final CoordinatorLayout.LayoutParams imageParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        appBarLayout.setLayoutParams(imageParams);
        appBarLayout.setExpanded(false);
    }

    /**
     * When online, the freemium popup check passes, no survey was done this app session and survey
     * display is allowed, a survey is shown instead of leaving. Otherwise an online exit sets
     * RELOAD_LPT_DATA so the next opening reloads data, and an offline exit leaves that flag
     * alone. Any exception still performs the back action.
     */
    @Override
    public void onBackPressed() {
        try{
            if (Check_Connection.checkingMyNetworkConncetion(this)) {
                if ( Utils.isFreemiumPopupShownForThreeTimeOrNot(this) && !PPUConstants.IsSurveyDoneForApplicationLifeCycle && PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne) {
                    if (LASurveyMonkey.getSurveyMonkeyInstance() != null) {
                        LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(this, PPUConstants.FREEMIUM_SURVEY_CONSTANT);
                    } else {
                        super.onBackPressed();
                    }

                } else {
                    PPUConstants.RELOAD_LPT_DATA =true;
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }catch (Exception e){
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    /**
     * Survey callback that runs the same back-press decision again.
     */
    @Override
    public void backPressSurveyMonkeyListener() {
        onBackPressed();
    }


    /**
     * Maps taps to pager indices. With all three pages, learn, practice and test are 0, 1 and 2;
     * practice-and-test uses 0 and 1, and learn-and-test puts test at 1. Practice and test taps
     * always log an analytics event, learn only when opened from the school-at-home calendar.
     */
    @Override
    public void onClick(View view) {
        if (view != null) {
            try {
                switch (view.getId()) {
                    case R.id.back_img_btn:

                        onBackPressed();

                        break;
                    case R.id.ll_back:
                        onBackPressed();
                        break;
                    case R.id.li_learn:
                        if (SchoolAtHomeCalendarActivity.class.getName().equalsIgnoreCase(comingFrom)) {
                            UtilCommon.logFireBaseEvents(this, "Tap_Learn", "", "", "");
                        }
                        SelectTab(0);
                        break;
                    case R.id.li_practice:
                        UtilCommon.logFireBaseEvents(this, "Tap_Practice", "", "", "");

                        // Tells SelectTab the tap came from practice, so index 0 highlights
                        // practice rather than learn in the practice-and-test layout.
                        isFromPracticeClick = true;
                        if (ispracticeTest) {
                            SelectTab(0);
                        } else {
                            SelectTab(1);
                        }
                        break;
                    case R.id.li_test:
                        UtilCommon.logFireBaseEvents(this, "Tap_Test", "", "", "");
                        isFromTestClick = true;
                        if (ispracticeTest) {
                            SelectTab(1);
                        } else if (islearnTest) {
                            SelectTab(1);
                        } else {
                            SelectTab(2);
                        }
                        break;
                    // First use shows the intro dialog. Once its continue button has stored
                    // "intro_journey", taps go straight to SetJourneyMode.
                    case R.id.rel_personalised:
                        String intro_journey = pref.getString("intro_journey", "");
                        if (intro_journey.equalsIgnoreCase("")) {
                            openPreviousUnreadContent();
                        } else {
                            try {
                                UtilCommon.logFireBaseEvents(this, pref, "journey_mode", "", "", "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            new SetJourneyMode(Indo_Activity_LPT.this, pref, "1", "LPT").execute();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(),txt_title, 2);
        GenericFontManager.setFontFamily(getBaseContext(),personalized_mode, 1);
    }

    /**
     * Binds every view field and sets the label texts from shared constants. It must run before
     * any other setup method, because all of them dereference these fields.
     */
    private void setId() {
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        ll_back = (ImageView) findViewById(R.id.ll_back);
        subToolbar = (TextView) findViewById(R.id.subToolbar);
        back_img_btn =  findViewById(R.id.back_img_btn);
        back_img_btn.setOnClickListener(this);
        pager = (CustomViewPager) findViewById(R.id.viewpager);
        ll_scroll = findViewById(R.id.ll_scroll);
        // Swipes call SelectTab with the new page, so highlighting follows the pager the same way
        // as tab taps.
        pager.setOnPageChangeListener(new CustomViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.d("page_state1", String.valueOf(i));
            }

            @Override
            public void onPageSelected(final int position) {
                try {
                    SelectTab(position);
                    Log.d("page_state2", String.valueOf(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogEm.e("pager", ":::::::::::::" + position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.d("page_state", String.valueOf(i));
            }
        });


        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setSelected(true);
        chapt_name = (TextView) findViewById(R.id.chapt_name);
        rel_personalised = (FrameLayout) findViewById(R.id.rel_personalised);
        ImageView backImage = (ImageView) findViewById(R.id.back_img_btn);
        header_bg = (ImageView) findViewById(R.id.header_bg);
        appBarLayout = findViewById(R.id.appbar);
        view_ = findViewById(R.id.view_);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);
        view_dott = (ImageView) findViewById(R.id.iv_dott);
        view_dott2 = (ImageView) findViewById(R.id.iv_dott2);
        view_dott3 = (ImageView) findViewById(R.id.iv_dott3);
        view_dott_right = (ImageView) findViewById(R.id.iv_dott_right);
        view_dott_right2 = (ImageView) findViewById(R.id.iv_dott_right2);
        view_dott_right3 = (ImageView) findViewById(R.id.iv_dott_right3);
        learn_ = (TextView) findViewById(R.id.learn_);
        practice_ = (TextView) findViewById(R.id.practice_);
        test_ = (TextView) findViewById(R.id.test_);
        li_learn = (LinearLayout) findViewById(R.id.li_learn);
        li_practice = (LinearLayout) findViewById(R.id.li_practice);
        li_test = (LinearLayout) findViewById(R.id.li_test);
        li_main = (LinearLayout) findViewById(R.id.li_main);
        personalized_mode = (TextView) findViewById(R.id.personalized_mode);
        personalized_mode.setText(com.com.em.util.Constants.journey_mode);
        learn_.setText(com.com.em.util.Constants.txt_learn);
        practice_.setText(com.com.em.util.Constants.txt_practice);
        test_.setText(com.com.em.util.Constants.txt_test);
        chapt_name.setSelected(true);
    }

    /**
     * Opens the personalised canvas screen with the current chapter name, tint and chapter list.
     * It then finishes this activity so back navigation does not return here.
     */
    public void fragementCallRequire(String chapter) {
        PPUConstants.isFromMilestone = false;
        Intent mIntent = new Intent(Indo_Activity_LPT.this, PersonalizeActivityCanvas.class);
        mIntent.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
        mIntent.putExtra("icon_color", Singleton.getInstance().icon_color);
        mIntent.putExtra("chapter_name", PPUConstants.USER_CHAPTER_NAME);
        mIntent.putExtra("chapter_list", Fragmnet_Chapter.getVfxContent);
        startActivity(mIntent);
        finish();
    }

    /**
     * Sets the shared-element enter callback for the header transition and tints the status bar.
     * The status colour is colorForGradient with its HSV value scaled by 0.8, so value 1.0 becomes
     * 0.8. A colour of 0 yields opaque black, since HSVToColor uses full alpha.
     */
    private void MangeToolBar() {

        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);

        txt_title.setVisibility(View.VISIBLE);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setStatusBarColor exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(PPUConstants.colorForGradient, hsv);
            hsv[2] = hsv[2] * 0.8f; // value component
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }
    }



    /**
     * Handles only request code 1111, and super is called just for that code. On RESULT_OK it
     * parses the "smRespondent" JSON and scans its responses for one question id. The scan stops
     * at the first answer whose row id matches either listed value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1111) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                try {
                    String respondent = data.getStringExtra("smRespondent");
                    Log.d("SM", respondent);
                    JSONObject jsonRespondent = new JSONObject(respondent);
                    JSONArray responses = jsonRespondent.getJSONArray("responses");
                    boolean containsPage = false;
                    for (int i = 0; i < responses.length(); i++) {
                        JSONObject response = responses.getJSONObject(i);
                        if (response.getString("question_id").equals("813797519")) {
                            JSONArray answers = response.getJSONArray("answers");
                            for (int j = 0; j < answers.length(); j++) {
                                JSONObject answer = answers.getJSONObject(j);
                                if (answer.getString("row_id").equals("9082377273") || answer.getString("row_id").equals("9082377274")) {
                                    containsPage = true;
                                    break;
                                }
                            }
                            if (containsPage)
                                break;
                        }
                    }
                } catch (JSONException e) {
                    Log.e("Indo_Activity_LPT", Log.getStackTraceString(e));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Highlights one tab with a black label, selected pill and dots, and moves the pager. It turns
     * a visual position into a page index that depends on the two-page flags, and positions other
     * than 0, 1 and 2 do nothing.
     */
    public void SelectTab(int pos) {
        if (pos == 0) {
            // A practice tap arrives here as 0 in the practice-and-test layout, so practice is
            // highlighted. The dot images are the same in both branches.
            if (isFromPracticeClick && ispracticeTest) {
                learn_.setTextColor(getResources().getColor(R.color.grey_500));
                practice_.setTextColor(getResources().getColor(R.color.black_color));
                test_.setTextColor(getResources().getColor(R.color.grey_500));
                view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
                view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                view_dott.setImageResource(R.drawable.horizontal_dot);
                view_dott2.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott3.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott_right.setImageResource(R.drawable.horizontal_dot);
                view_dott_right2.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott_right3.setImageResource(R.drawable.horizontal_dot_unselect);
                pager.setCurrentItem(0);
            } else {
                learn_.setTextColor(getResources().getColor(R.color.black_color));
                practice_.setTextColor(getResources().getColor(R.color.grey_500));
                test_.setTextColor(getResources().getColor(R.color.grey_500));
                view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
                view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                view_dott.setImageResource(R.drawable.horizontal_dot);
                view_dott2.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott3.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott_right.setImageResource(R.drawable.horizontal_dot);
                view_dott_right2.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott_right3.setImageResource(R.drawable.horizontal_dot_unselect);
                pager.setCurrentItem(0);
            }

        } else if (pos == 1) {


            // Learn-and-test layout: page 1 is the test page.
            if (islearnTest) {
                learn_.setTextColor(getResources().getColor(R.color.grey_500));
                practice_.setTextColor(getResources().getColor(R.color.grey_500));
                test_.setTextColor(getResources().getColor(R.color.black_color));
                view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
                view_dott.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott2.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott3.setImageResource(R.drawable.horizontal_dot);
                view_dott_right.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott_right2.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott_right3.setImageResource(R.drawable.horizontal_dot);
                pager.setCurrentItem(1);
            } else {
                learn_.setTextColor(getResources().getColor(R.color.grey_500));
                practice_.setTextColor(getResources().getColor(R.color.black_color));
                test_.setTextColor(getResources().getColor(R.color.grey_500));
                view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
                view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                view_dott.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott2.setImageResource(R.drawable.horizontal_dot);
                view_dott3.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott_right.setImageResource(R.drawable.horizontal_dot_unselect);
                view_dott_right2.setImageResource(R.drawable.horizontal_dot);
                view_dott_right3.setImageResource(R.drawable.horizontal_dot_unselect);

                // Practice-and-test layout reached without a test tap, such as by a swipe.
                // isPracticeTestHandle decides between the test pill at page 1 and the practice
                // pill at page 0. Only pill backgrounds change; labels and dots stay on practice.
                if (!isFromTestClick && ispracticeTest) {
                    if (PPUConstants.isPracticeTestHandle) {
                        view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                        view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                        view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
                        pager.setCurrentItem(1);
                    } else {
                        view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                        view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
                        view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                        pager.setCurrentItem(0);
                    }
                } else if (ispracticeTest && isFromTestClick) {
                    view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                    view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                    view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
                    pager.setCurrentItem(1);
                } else {
                    view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                    view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
                    view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
                    pager.setCurrentItem(1);
                }
            }


        } else if (pos == 2) {
            learn_.setTextColor(getResources().getColor(R.color.grey_500));
            practice_.setTextColor(getResources().getColor(R.color.grey_500));
            test_.setTextColor(getResources().getColor(R.color.black_color));
            view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
            view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
            view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
            view_dott.setImageResource(R.drawable.horizontal_dot_unselect);
            view_dott2.setImageResource(R.drawable.horizontal_dot_unselect);
            view_dott3.setImageResource(R.drawable.horizontal_dot);
            view_dott_right.setImageResource(R.drawable.horizontal_dot_unselect);
            view_dott_right2.setImageResource(R.drawable.horizontal_dot_unselect);
            view_dott_right3.setImageResource(R.drawable.horizontal_dot);
            // The practice-and-test layout has no index 2, so test is page 1.
            if (ispracticeTest) {
                pager.setCurrentItem(1);
            } else {
                pager.setCurrentItem(2);
            }

        }
    }


    /**
     * Downloads the chapter's learn content on the thread pool and caches it in the local
     * database. onPostExecute then builds the pager on the UI thread. Board, chapter and subject
     * ids and the shared model list are written from the background thread.
     */
    private class DownloadTask_Learn extends AsyncTask<String, Void, String> {

        /**
         * Both strings list the same media kinds. The '+' form goes in the URL, where form
         * decoding reads '+' as a space, and the space form goes into the checksum.
         */
        String media_type = "", dup_media_type = "";
        String boardId = "";
        String classId = "";

        @Override
        protected String doInBackground(String... f_url) {

            try {

                Bundle bundle = Indo_Activity_LPT.this.getIntent().getExtras();
                // Calendar launches use the calendar's class and board ids instead of the stored
                // ones.
                if (bundle != null && bundle.containsKey("isFromCalender")) {
                    classId = PPUConstants.calenderClassId;
                    boardId = PPUConstants.calenderBoardId;
                    boardId_new = PPUConstants.calenderBoardId;
                } else {
                    boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                    classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
                    boardId_new = pref.getString(PPUConstants.USER_BOARD_ID, "");
                }

                // A leaf node chosen in the session overrides the chapter id, and a selected
                // subject overrides the subject id. Both the request and the cache row then use
                // the overridden ids.
                if (GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id() != null && GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id().length() > 0) {
                    getChapterId = GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id();
                }

                if (GlobalAppClass.studentObjSessionBean != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details() != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id() != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id().length() > 0) {
                    subjectId = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id();
                }

                try {
                    // The package info supplies app_version in the request URL.
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The shared list is emptied before the request, so a failure below leaves it
                // empty rather than holding the previous chapter.
                model_lpt_updateds = new ArrayList<>();

                media_type = "video+html+pdf+webview";
                dup_media_type = "video html pdf webview";
                // The checksum is the MD5 of the request fields joined by colons with fixed
                // segments between them. Changing any field, its order or the separators changes
                // the hash.
                String checkSum = WebUtils.getMD5EncryptedString(boardId + ":" + classId + ":" + subjectId + ":" + getChapterId + ":0::" + pref.getString(PPUConstants.USERID, "") + ":0:1:" + dup_media_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
                // Reuses the configured domain but switches its path from /api/v1.0/ to /api/v1.1/
                // for this endpoint.
                String offline_url = PPUConstants.Fetch_domainname(Indo_Activity_LPT.this).replace("/api/v1.0/", "/api/v1.1/") + "filecontentlist" + "?board_id=" + boardId + "&class_id=" + classId + "&subject_id=" + subjectId + "&chapter_id=" + getChapterId
                        + "&cache_id=0&apikey=" + "YOUR_API_KEY" + "&media_type=" + media_type + "&type=&" + "user_id=" + pref.getString(PPUConstants.USERID, "") + "&bookmarks_data=0&is_login=1&service_type=learn&checksum=" + checkSum
                        + "&app_version=" + pInfo.versionName;
                Log.e("learn_url", "learn url:::::::::::" + offline_url);
                Log.d("httpdata", offline_url);
                model_lpt_updateds = (new Model_Lpt_Updated()).fetchPLT_LIST(offline_url, Indo_Activity_LPT.this);
                // Only a non-empty result is cached; an empty one leaves the database untouched.
                if (model_lpt_updateds.size() > 0) {
                    String response = new Gson().toJson(model_lpt_updateds);
                    ContentValues values = new ContentValues();
                    values.put("board_id", boardId);
                    values.put("class_id", classId);
                    values.put("subject_id", subjectId);
                    values.put("chapter_id", getChapterId);
                    values.put("lpt_data_learn", response);
                    // Records the patch version in the same row as the data.
                    values.put("patch_version", PPUConstants.PATCHVERSION);
                    licenseDbManager = new LicenseDbManager(Indo_Activity_LPT.this);
                    licenseDbManager.openDatabase();
                    isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);
                    // Updates the chapter's existing row or inserts a new one, keyed by chapter
                    // id.
                    if (isAvaliable) {
                        licenseDbManager = new LicenseDbManager(Indo_Activity_LPT.this);
                        licenseDbManager.openDatabase();
                        LogEm.e("EM", ":::::::::::Update Dashboard Data status update:::::" + licenseDbManager.updateDashLPTOfflineData(values, getChapterId));
                    } else {
                        licenseDbManager = new LicenseDbManager(Indo_Activity_LPT.this);
                        licenseDbManager.openDatabase();
                        LogEm.e("EM", ":::::::::::Update Dashboard Data status insert:::::" + licenseDbManager.insertLPTDataOffline(values));
                    }
                }
                Log.e("list_data", "learn response::::" + model_lpt_updateds);
            }catch (Exception e){
                e.printStackTrace();
            }
            // The result is unused; onPostExecute ignores its argument.
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the progress dialog on the UI thread before the download starts.
            dialog = Util.CustomIndoProgress(Indo_Activity_LPT.this);
        }

        /**
         * Hides the dialog and builds the pager even when the download failed or returned nothing.
         */
        @Override
        protected void onPostExecute(String file_url) {
            try{
                Util.hideProgressDialog(dialog);
                li_main.setVisibility(View.VISIBLE);
                setPager();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }


    /**
     * Shows the full-screen intro dialog for the personalised journey with an animated boat image.
     * Continue stores "intro_journey" so later taps skip this dialog, logs two analytics events
     * and starts SetJourneyMode.
     */
    public void openPreviousUnreadContent() {
        final Dialog dialog = new Dialog(Indo_Activity_LPT.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.unread_journy_dialog);


        final TextView tvIntroduce = (TextView) dialog.findViewById(R.id.tvIntroduce);
        final TextView tvIntroduceDesc = (TextView) dialog.findViewById(R.id.tvIntroduceDesc);
        final TextView txtContinue = (TextView) dialog.findViewById(R.id.txt_continue_test);
        final ImageView img_boat = (ImageView) dialog.findViewById(R.id.img_boat);

        tvIntroduce.setText(com.com.em.util.Constants.lets_begin_personalized_journey);
        tvIntroduceDesc.setText(com.com.em.util.Constants.alex_ins_change_journey);
        txtContinue.setText(com.com.em.util.Constants.txt_continue);


        try {
            dialog.getWindow().setGravity(Gravity.TOP);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtContinue.setOnClickListener(v -> {
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(Indo_Activity_LPT.this);

            editor.putString("intro_journey", "intro_journey");
            // commit writes synchronously, so the flag is stored before the journey mode starts.
            editor.commit();
            try {
                UtilCommon.logFireBaseEvents(Indo_Activity_LPT.this, pref, "journey_mode", "", "", "");
                UtilCommon.logFireBaseEvents(Indo_Activity_LPT.this, pref, "start_journey", "", "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            new SetJourneyMode(Indo_Activity_LPT.this, pref, "1", "LPT").execute();
            dialog.dismiss();
        });


        // Moves the boat continuously by setting translationX to width * value - width, with value
        // going from 0 to 2 every 10 seconds. For a 100 px image, value 0 gives -100, 1 gives 0
        // and 2 gives 100, then it restarts.
        final ValueAnimator movingAnimator = ValueAnimator.ofFloat(0, 2);
        movingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        movingAnimator.setInterpolator(new LinearInterpolator());
        movingAnimator.setDuration(10000);
        movingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((Float) (animation.getAnimatedValue()));
                final float width = img_boat.getWidth();
                final float translationX = width * value;
                img_boat.setTranslationX(translationX);
                img_boat.setTranslationX(translationX - width);
            }
        });

        // Cancelling on dismiss keeps the infinite animation from outliving the dialog.
        dialog.setOnDismissListener(d -> movingAnimator.cancel());
        movingAnimator.start();


    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Replaces all four margins in pixels. The view's layout params must be MarginLayoutParams or
     * the cast throws.
     */
    private void setMargin(View view, int left, int right, int top, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams2.setMargins(left, top, right, bottom); // parameter order: left, top, right, bottom
        view.setLayoutParams(layoutParams2);
    }

    private void getInfo() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() + 200);
    }

}
