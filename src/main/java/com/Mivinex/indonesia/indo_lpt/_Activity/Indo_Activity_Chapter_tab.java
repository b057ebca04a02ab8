/*
 * Shows one subject chapter as Learn, Practice and Test tabs over a ViewPager, with a chapter list
 * fragment, a header image and an optional strip of services. onCreate binds views, reads the
 * subject extras and the stored ids, and shows the chapter list. When api_call is invoked for a
 * chapter, it styles the header, resolves the subject and chapter ids, then either renders cached
 * lesson data from LicenseDbManager or runs DownloadTask_Learn to fetch it; both paths end in
 * setPager. setPager turns a three-flag action string into the set of visible tabs, sets the
 * static islearnTest and isPracticeTest flags and installs a fresh Indo_LPT_Pager. SelectTab keeps
 * the tab labels, underline drawables, dot rows and pager page in step.
 */
package com.Mivinex.indonesia.indo_lpt._Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating_content;
import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.Fragment_Topic;
import com.Mivinex.Sysavan.Fragment.Fragmnet_Chapter;
import com.Mivinex.Sysavan.Interface.Interface_FullChapterPrice;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.LASurveyMonkey;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.india_new_jan_2019.modelPaper.AdapterServiceSequence;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelServiceList;
import com.Mivinex.indonesia.indo_lpt.pager_adapter.Indo_LPT_Pager;
import com.amulyakhare.textdrawable.TextDrawable;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own page-change listener, so a swipe and a tab tap both end in SelectTab.
 */
public class Indo_Activity_Chapter_tab extends AppCompatActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, Interface_FullChapterPrice {
    /**
     * Lesson items for the current chapter; replaced wholesale by renderDashboardValue and by
     * DownloadTask_Learn. Being public and static, it is shared by every instance and outlives
     * this activity.
     */
    public static ArrayList<Model_Lpt_Updated> model_lpt_updateds = new ArrayList<>();
    /**
     * Set by setPager for the action "1,0,1": Practice is hidden, so Test is the second pager page
     * and SelectTab and onClick map the Test tab to page 1.
     */
    public static boolean islearnTest = false;
    /**
     * Set by setPager for the action "0,1,1": Learn is hidden, so Practice is page 0 and Test is
     * page 1; onClick and SelectTab shift their indexes when this is true.
     */
    public static boolean isPracticeTest = false;
    /**
     * Result of the offline-cache checks in checkOffline; DownloadTask_Learn also writes it from
     * its background thread when it decides between updating and inserting the cache row.
     */
    private boolean isAvaliable;
    private String subj_name = "";
    private AppBarLayout appBarLayout;
    private TextView sub, btn_video, btn_test, txt_title, chapt_name, learn_, practice_, test_, tvModeType;
    private FrameLayout rel_personalised;
    private Dialog dialog;
    private ImageView header_bg, header_bg1;
    private ViewPager pager;
    private int icon_color;
    private SharedPreferences pref;
    private Context _context;
    private RecyclerView rv_service_list;
    private List<ModelServiceList> modelServiceListList_new;
    private LinearLayout li_learn, li_practice, li_test;
    private TextView select_chaptr;
    private View view_, view_2, view_3;
    private LinearLayout lin_maim, li_main;
    /**
     * Set when the Test tab is tapped and read by SelectTab to decide which tab to highlight when
     * Learn is hidden; setPager clears it for each new chapter.
     */
    private boolean isFromTestClick = false;
    /**
     * Set when the Practice tab is tapped so SelectTab(0) highlights Practice instead of Learn
     * when Learn is hidden; setPager clears it.
     */
    private boolean isFromPracticeClick = false;
    /**
     * Header image URL built in Intview from the "Img URL" extra; adjustTopicContainerVisibility
     * overwrites it with the path it is given.
     */
    private String finlaUrl = "";
    private ImageView imgDot, imgDot1, imgDot2, imgDot3, imgDot4;
    private ImageView imgDotL, imgDotL1, imgDotL2, imgDotL3, imgDotL4;
    private LinearLayout ll_back;
    /**
     * Tab index to select once setPager has installed the adapter; api_call stores it.
     */
    private int pager_position = 0;
    private LicenseDbManager licenseDbManager;
    private String subjectId = "";
    /**
     * Key for both the offline cache lookup and the download request; init fills it from the
     * package usage id of the global exam model, else from preferences, else from the search
     * chapter id.
     */
    private String getChapterId = "";
    /**
     * Read once in onCreate from the subject id preference and used only as the parent key for the
     * service lookup.
     */
    private String parentId;
    private String class_id;
    private String board_id;
    private PackageInfo pInfo;
    /**
     * onDestroy cancels the task held here when this field is set.
     */
    private DownloadTask_Learn downloadTask_learn;
    /**
     * Survey action taken from the last intent delivered to onNewIntent; kept even when no survey
     * is shown.
     */
    private String surveyAction = "";


    /**
     * Entry point for a chosen chapter. The order matters: init must resolve subjectId and
     * getChapterId before callnewMethod, because the cache lookup and the request URL both read
     * them. Any exception along the way is printed and the chapter simply does not load.
     */
    public void api_call(String chapterName, int icon_color, int pagerPosition, String action) {
        try {

            this.icon_color = icon_color;
            this.pager_position = pagerPosition;

            // Header gradient runs left to right from the chapter colour to the same colour passed
            // through getColorWithAlpha with factor 0.5.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{icon_color, Color_Gradient_Runtime.getColorWithAlpha(icon_color, 0.5f)});
            header_bg1.setBackgroundDrawable(drawable);

            // The content strip gets a fixed light grey that fades to the same grey passed through
            // getColorWithAlpha with factor 0.2.
            int color2 = Color.parseColor("#EAECEF");
            GradientDrawable drawable1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{color2, Color_Gradient_Runtime.getColorWithAlpha(color2, 0.2f)});
            lin_maim.setBackgroundDrawable(drawable1);

            init(chapterName, icon_color, pagerPosition);
            // MangeToolBar is posted through runOnUiThread, so it runs on the UI thread whichever
            // thread called api_call.
            runOnUiThread(this::MangeToolBar);

            callnewMethod(action);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses how lesson data is loaded. Without a network connection it only shows a toast and
     * nothing loads. When PPUConstants.IS_LPT_OFFLINE equals "offline" (ignoring case),
     * checkOffline decides between the cache and a download; in every other mode a new
     * DownloadTask_Learn always runs on the thread pool.
     */
    private void callnewMethod(String action) {
        if (Check_Connection.checkingMyNetworkConncetion(Indo_Activity_Chapter_tab.this)) {

            if (PPUConstants.IS_LPT_OFFLINE.equalsIgnoreCase("offline")) {

                checkOffline(action);
            } else {

                new Indo_Activity_Chapter_tab.DownloadTask_Learn(action).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            Toast.makeText(Indo_Activity_Chapter_tab.this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Reacts to an intent delivered to the running activity. A missing "isSurveyShow" key counts
     * as false and a missing "survey_action" key keeps the previous surveyAction. The
     * LASurveyMonkey survey is started only when the flag is true.
     */
    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        try {

            Bundle extras = data.getExtras();
            if (extras != null) {

                boolean isSurveyShow = false;


                if (extras.containsKey("isSurveyShow")) {

                    isSurveyShow = extras.getBoolean("isSurveyShow");
                }

                if (extras.containsKey("survey_action")) {

                    // The cast expects a String; any other value type throws ClassCastException,
                    // which the outer catch prints, and no survey starts.
                    surveyAction = (String) extras.get("survey_action");

                }

                if (isSurveyShow) {

                    LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(Indo_Activity_Chapter_tab.this, surveyAction);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Decides whether cached lesson data can be used. The cache is used when a row exists for the
     * chapter, or whenever InternetConnectionReceiver reports no connection. Even then, a null
     * preference object or a stored patch_version older than new_patch_version sends it to a
     * download. For example, stored "1.2" against new "1.10" compares as -1, so the cache is
     * treated as stale and fetched again.
     */
    private void checkOffline(String action_) {
        licenseDbManager = new LicenseDbManager(Indo_Activity_Chapter_tab.this);
        try {
            licenseDbManager.openDatabase();
            // If opening or querying the database throws, the error is logged and isAvaliable
            // keeps whatever value it held before.
            isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);

        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        }
        // With no connection reported, the cache is chosen without checking whether a row exists,
        // because a download could not succeed anyway.
        if (!InternetConnectionReceiver.isConnected())
            isAvaliable = true;


        if (isAvaliable) {

            try {
                if (pref != null) {

                    String patch_version = pref.getString("patch_version", "");
                    String new_patch_version = pref.getString("new_patch_version", "");

                    LogEm.e("latest patch_version", new_patch_version);

                    LogEm.e("old patch_version", patch_version);

                    // The patch check only runs when both version strings are non-empty; if either
                    // is missing the cached data is kept.
                    if (patch_version != null && patch_version.length() > 0) {

                        if (new_patch_version != null && new_patch_version.length() > 0) {

                            if (versionCompare(patch_version, new_patch_version) < 0) {
                                isAvaliable = false;

                            }
                        }
                    }
                } else {

                    isAvaliable = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The cached path renders on the UI thread; the other path downloads on the thread pool
        // and renders in onPostExecute.
        if (isAvaliable) {

            runOnUiThread(() -> renderDashboardValue(action_));

        } else {
            try {
                new Indo_Activity_Chapter_tab.DownloadTask_Learn(action_).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                LogEm.e("ContentValues", e.getMessage());
            }
        }

    }

    /**
     * Reads the cached lesson JSON for getChapterId and parses it with Gson into a fresh list that
     * replaces model_lpt_updateds. It then shows the tab strip and builds the pager with the given
     * action.
     */
    private void renderDashboardValue(String action_) {

        licenseDbManager = new LicenseDbManager(Indo_Activity_Chapter_tab.this);
        licenseDbManager.openDatabase();
        try {
            String getPath = licenseDbManager.getLPTOfflineDataLearn(getChapterId);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type ArrayList<Model_Lpt_Updated>
            // at runtime, so Gson builds Model_Lpt_Updated objects and not generic maps.
            model_lpt_updateds = (ArrayList<Model_Lpt_Updated>) gson.fromJson(getPath, new TypeToken<ArrayList<Model_Lpt_Updated>>() {

            }.getType());

            try {
                li_main.setVisibility(View.VISIBLE);

                setPager(action_);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares two dotted version strings one numeric segment at a time and returns 1, -1 or 0. A
     * string that runs out early counts its missing segments as 0, so "1.2" equals "1.2.0". For
     * example, "1.10" against "1.9": the first segments are both 1, then 10 beats 9, so the result
     * is 1. Every character other than '.' is read as a digit through c - '0'.
     */
    private int versionCompare(String str1, String str2) {
        int vnum1 = 0, vnum2 = 0;

        for (int i = 0, j = 0; (i < str1.length() || j < str2.length()); ) {
            while (i < str1.length() && str1.charAt(i) != '.') {
                vnum1 = vnum1 * 10 + (str1.charAt(i) - '0');
                i++;
            }
            while (j < str2.length() && str2.charAt(j) != '.') {
                vnum2 = vnum2 * 10 + (str2.charAt(j) - '0');
                j++;
            }

            if (vnum1 > vnum2)
                return 1;
            if (vnum2 > vnum1)
                return -1;

            // Steps both indexes past the '.' that stopped the inner loops.
            i++;
            j++;
            // Resets both segment values so the next segment is read from zero.
            vnum1 = vnum2 = 0;
        }
        return 0;
    }

    /**
     * Turns a tab tap into a tab index for SelectTab. Learn is always index 0. Practice becomes 0
     * when Learn is hidden (isPracticeTest). Test becomes 1 when one other tab is hidden (either
     * flag is set) and 2 otherwise. The click flags are set before SelectTab runs so that it picks
     * the right highlight.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_learn:
                SelectTab(0);
                break;
            case R.id.li_practice:
                isFromPracticeClick = true;


                if (isPracticeTest)
                    SelectTab(0);
                else
                    SelectTab(1);
                break;

            case R.id.li_test:
                isFromTestClick = true;
                if (isPracticeTest)
                    SelectTab(1);
                else if (islearnTest)
                    SelectTab(1);
                else
                    SelectTab(2);
                break;

            // Opens PersonalizeActivityCanvas with the current chapter label and colour, after
            // clearing PPUConstants.isFromMilestone.
            case R.id.llModeType: {
                PPUConstants.isFromMilestone = false;
                Intent intent = new Intent(Indo_Activity_Chapter_tab.this, PersonalizeActivityCanvas.class);
                intent.putExtra("chapter_name_indo", chapt_name.getText().toString());
                intent.putExtra("icon_color", icon_color);
                startActivity(intent);
                break;
            }

            // Same launch as the mode-type row, but it also sets PPUConstants.LEARNING_MODE to 1
            // after startActivity returns.
            case R.id.rel_personalised: {
                PPUConstants.isFromMilestone = false;
                Intent intent = new Intent(Indo_Activity_Chapter_tab.this, PersonalizeActivityCanvas.class);
                intent.putExtra("chapter_name_indo", chapt_name.getText().toString());
                intent.putExtra("icon_color", icon_color);
                startActivity(intent);
                PPUConstants.LEARNING_MODE = 1;
                break;
            }


        }

    }

    private void setOnClick() {
        li_learn.setOnClickListener(this);
        li_practice.setOnClickListener(this);
        li_test.setOnClickListener(this);
        rel_personalised.setOnClickListener(this);

    }

    /**
     * Adds two numeric strings into a module count, so "3" and "4" give the text "7 Learning
     * Modules", and then hides both buttons. A non-numeric argument throws NumberFormatException,
     * which is caught, and both the text and the visibility stay unchanged.
     */
    public void in_setData(String vedio, String doc) {

        try {
            int c = Integer.parseInt(vedio) + Integer.parseInt(doc);

            btn_video.setText(c + " Learning Modules");
            btn_test.setVisibility(View.GONE);

            btn_video.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so the rating check below is repeated each time the screen
            // returns to the foreground.
            getIntentData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getIntentData() {// opens the rating dialog when feedback is enabled

        try {
            // Only acts when feedback_status is exactly "true". If showDialogOnce is set, it skips
            // once and clears the flag, so the rating prompt is created on the next resume
            // instead. The SubmitPlaystore_Rating_content instance is not kept, so any effect it
            // has comes from its constructor.
            if (PPUConstants.feedback_status.equals("true")) {

                try {
                    if (!PPUConstants.showDialogOnce) {
                        SubmitPlaystore_Rating_content dialog = new SubmitPlaystore_Rating_content(this, pref.getString(PPUConstants.USERID, ""), "", Singleton.getInstance().service_id);
                    } else
                        PPUConstants.showDialogOnce = false;

                } catch (Exception e) {
                    System.out.println("Exception=" + e);
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Puts Fragmnet_Chapter into the container and adds the transaction to the back stack.
     * commitAllowingStateLoss avoids the exception a normal commit would throw after the activity
     * state has been saved.
     */
    private void fragment_call() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(com.android.em.process.R.id.container, new Fragmnet_Chapter());
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Needs _context, which Intview sets, so onCreate calls it after Intview.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(_context, sub, 1);
        GenericFontManager.setFontFamily(_context, btn_video, 2);
        GenericFontManager.setFontFamily(_context, btn_test, 3);
        GenericFontManager.setFontFamily(_context, txt_title, 3);
        GenericFontManager.setFontFamily(_context, select_chaptr, 1);
        GenericFontManager.setFontFamily(_context, chapt_name, 1);

        GenericFontManager.setFontFamily(_context, learn_, 1);
        GenericFontManager.setFontFamily(_context, practice_, 1);
        GenericFontManager.setFontFamily(_context, test_, 1);


    }

    /**
     * Binds the views, registers this activity as the pager's page listener, loads preferences and
     * sets the tab labels from Constants. The tab strip li_main starts hidden and only becomes
     * visible once lesson data is rendered.
     */
    private void setId() {

        appBarLayout = findViewById(R.id.appbar);
        btn_video = findViewById(R.id.btn_video);

        lin_maim = findViewById(R.id.lin_maim);

        btn_test = findViewById(R.id.test);

        sub = findViewById(R.id.sub);

        findViewById(R.id.main_content);

        txt_title = findViewById(R.id.txt_title);
        ll_back = findViewById(R.id.ll_back);
        findViewById(R.id.back_img_btn);
        btn_video = findViewById(R.id.btn_video);
        btn_test = findViewById(R.id.test);
        header_bg = findViewById(R.id.header_bg);
        header_bg1 = findViewById(R.id.header_bg1);
        pager = findViewById(R.id.viewpager);
        pager.addOnPageChangeListener(this);
        chapt_name = findViewById(R.id.chapt_name);
        rv_service_list = findViewById(R.id.rv_service_list);

        select_chaptr = findViewById(R.id.select_chaptr);
        findViewById(R.id.back_img_btn);
        appBarLayout = findViewById(R.id.appbar);

        view_ = findViewById(R.id.view_);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);

        learn_ = findViewById(R.id.learn_);
        practice_ = findViewById(R.id.practice_);
        test_ = findViewById(R.id.test_);

        li_learn = findViewById(R.id.li_learn);
        li_practice = findViewById(R.id.li_practice);
        li_test = findViewById(R.id.li_test);
        rel_personalised = findViewById(R.id.rel_personalised);


        pref = SharedPrefrences.getPreferences(Indo_Activity_Chapter_tab.this);
        String kbc_id = pref.getString(PPUConstants.USER_BOARD_ID, "");

        // The personalised entry is shown only when the web gate permission for this screen passes
        // and the stored board id is none of the listed values; otherwise it is removed from the
        // layout.
        if (Util.checkWebGatePermission(PPUConstants.PJWebgateCode, "Indo_Activity_Chapter") && (!kbc_id.equalsIgnoreCase("239") &&
                !kbc_id.equalsIgnoreCase("584") && !kbc_id.equalsIgnoreCase("186") && !kbc_id.equalsIgnoreCase("495") &&
                !kbc_id.equalsIgnoreCase("428") && !kbc_id.equalsIgnoreCase("183") && !kbc_id.equalsIgnoreCase("583"))) {
            rel_personalised.setVisibility(View.VISIBLE);
        } else {
            rel_personalised.setVisibility(View.GONE);

        }

        li_main = findViewById(R.id.li_main);
        imgDot = findViewById(R.id.imgDot);

        imgDot1 = findViewById(R.id.imgDot1);
        imgDot2 = findViewById(R.id.imgDot2);
        imgDot3 = findViewById(R.id.imgDot3);
        imgDot4 = findViewById(R.id.imgDot4);

        // Both rows of dots start orange until SelectTab recolours them.
        imgDot.setImageResource(R.drawable.ic_single_dot_orange);
        imgDot1.setImageResource(R.drawable.ic_single_dot_orange);
        imgDot2.setImageResource(R.drawable.ic_single_dot_orange);
        imgDot3.setImageResource(R.drawable.ic_single_dot_orange);
        imgDot4.setImageResource(R.drawable.ic_single_dot_orange);


        imgDotL = findViewById(R.id.imgDotL);

        imgDotL1 = findViewById(R.id.imgDotL1);
        imgDotL2 = findViewById(R.id.imgDotL2);
        imgDotL3 = findViewById(R.id.imgDotL3);
        imgDotL4 = findViewById(R.id.imgDotL4);
        LinearLayout llModeType = findViewById(R.id.llModeType);
        TextView personalized_mode = findViewById(R.id.personalized_mode);

        select_chaptr.setText(Constants.select_your_chapter);
        personalized_mode.setText(Constants.journey_mode);
        learn_.setText(Constants.txt_learn);
        practice_.setText(Constants.txt_practice);
        test_.setText(Constants.txt_test);

        // Hidden until renderDashboardValue, DownloadTask_Learn.onPostExecute or
        // adjustTopicContainerVisibility show it.
        li_main.setVisibility(View.GONE);


    }


    /**
     * Sets the app bar's current layout params back on it and then collapses it; collapseTitleShow
     * does the same but expands it.
     */
    public void collapseTitle() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.setExpanded(false);
    }

    public void collapseTitleShow() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.setExpanded(true);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }


    /**
     * Shared back handling for the toolbar arrow and the hardware back key. When the container
     * holds Fragment_Topic, it goes back to the chapter list and shows the topic container with
     * empty values, which also blanks the chapter label. Otherwise it sets PPUConstants.success
     * and finishes.
     */
    public void ed() {

        Fragment tab_fragment = getSupportFragmentManager().findFragmentById(com.android.em.process.R.id.container);
        if (tab_fragment instanceof Fragment_Topic) {
            fragment_call();

            adjustTopicContainerVisibility(true, null, "", 0, "", "0");
            return;
        }

        PPUConstants.success = true;
        finish();
    }


    /**
     * Reads the launch extras "Img URL", "Img Color", "SUBJECT_NAME" and an optional
     * "pager_position", then loads the header image with Picasso. The URL is split on "ess_icons"
     * and rebuilt with the screen-size folder and "/subject_header". For example,
     * ".../ess_icons/math_1x.png" with SCREEN_SIZE "xhdpi" becomes
     * ".../ess_icons/xhdpi/subject_header/math_1x.png", and then "1x" becomes "3x". A URL without
     * "ess_icons" makes the split index throw; the exception is caught, so no header image is
     * loaded.
     */
    private void Intview() {


        Util.setOrientation(this);

        new PreventScreenCapture(this);
        Bundle extras = getIntent().getExtras();

        String url = extras.getString("Img URL");

        icon_color = extras.getInt("Img Color");
        subj_name = extras.getString("SUBJECT_NAME");
        LogEm.e("EM", ":::::::::Calling 999999999999999999");
        if (extras != null && extras.containsKey("pager_position")) {
            int val = extras.getInt("pager_position");
            LogEm.e("EM", ":::::::::Calling Pos:::::::::" + val);
            // Styles the tabs right away; setPager later reapplies pager_position once the adapter
            // exists.
            SelectTab(val);
        }

        try {
            String typeupadte[] = url.split("ess_icons");

            if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                String strng = typeupadte[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + "/subject_header" + typeupadte[1];
                finlaUrl = strng;
            } else
                finlaUrl = url;

            // The shared header URL is stored before the "1x" to "3x" swap, so other readers get
            // the lower-density form.
            PPUConstants.In_Header_bg = finlaUrl;
            if (finlaUrl.contains("1x"))
                finlaUrl = finlaUrl.replace("1x", "3x");

            Picasso.with(Indo_Activity_Chapter_tab.this).load(finlaUrl).placeholder(R.drawable.leader_board_header).into(header_bg,
                    new Callback() {
                        @Override
                        public void onSuccess() {


                        }

                        @Override
                        public void onError() {

                        }
                    });

            LogEm.e("EM", ":::::::::Image Url:::::" + finlaUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set here and used by setFont, which therefore has to run after this method.
        _context = this;

        if (subj_name != null && !subj_name.equalsIgnoreCase("")) {
            sub.setText(subj_name);
            PPUConstants.Indo_SubjectName = subj_name;
        }

        pref = SharedPrefrences.getPreferences(_context);


        // drawable placeholder
        TextDrawable drawable = TextDrawable.builder().buildRound("", icon_color);
        Animation anim_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_open);
        btn_video.startAnimation(anim_open);
        btn_test.startAnimation(anim_open);

        // The colour and the app bar are published through the Singleton so that other components
        // can reach them.
        Singleton.getInstance().icon_color = icon_color;
        Singleton.getInstance().appbar = appBarLayout;


        // The toolbar back arrow goes through ed, just like the hardware back key.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed();
            }
        });
    }

    /**
     * Sets the collapsing toolbar title and text styles, the scrim colour and a status bar colour
     * derived from the chapter colour. It then installs the toolbar as the action bar with its
     * title and up arrow turned off. It overrides the transparent status bar that
     * setStatusBarGradiantColor set during onCreate.
     */
    private void MangeToolBar() {

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(subj_name);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar_indo);
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        txt_title.setText(subj_name);
        txt_title.setVisibility(View.GONE);
        collapsingToolbarLayout.setContentScrimColor(icon_color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // status bar gets a darker shade of the icon colour
            float hsv[] = new float[3];
            // Only the brightness changes; for example, an HSV value of 0.9 becomes 0.72 while hue
            // and saturation stay the same, giving a darker shade of the chapter colour.
            Color.colorToHSV(icon_color, hsv);
            hsv[2] *= 0.8f; // value component
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));

        }
        // The title is switched on and then off again, so in the end the action bar shows neither
        // a title nor an up arrow, and the collapsing toolbar is left to show the subject name.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayShowTitleEnabled(true);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

    }

    /**
     * Highlights a tab and moves the pager for an index from 0 to 2; any other index does nothing.
     * Index 0 highlights Practice instead of Learn when Practice was tapped and Learn is hidden.
     * Index 1 highlights Test on page 1 when Practice is hidden. Otherwise it highlights Practice,
     * and when Learn is hidden it picks Test or Practice from the Test tap flag or
     * PPUConstants.isPracticeTestHandle. Index 2 highlights Test on page 1 or 2. setCurrentItem
     * can fire onPageSelected, which calls this method again with the new page.
     */
    public void SelectTab(int type) {
        switch (type) {
            case 0:
                if (isFromPracticeClick && isPracticeTest) {
                    learn_.setTextColor(getResources().getColor(R.color.grey_500));
                    practice_.setTextColor(getResources().getColor(R.color.black_color));
                    test_.setTextColor(getResources().getColor(R.color.grey_500));
                    view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                    view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));

                    view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                    imgDot.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot1.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot2.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot3.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot4.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL1.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL2.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL3.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL4.setImageResource(R.drawable.ic_single_dot_orange);
                    pager.setCurrentItem(0);
                } else {
                    learn_.setTextColor(getResources().getColor(R.color.black_color));
                    practice_.setTextColor(getResources().getColor(R.color.grey_500));
                    test_.setTextColor(getResources().getColor(R.color.grey_500));
                    view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));

                    view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                    view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                    imgDot.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot1.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot2.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot3.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot4.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL.setImageResource(R.drawable.ic_single_dot_blak);
                    imgDotL1.setImageResource(R.drawable.ic_single_dot_blak);
                    imgDotL2.setImageResource(R.drawable.ic_single_dot_blak);
                    imgDotL3.setImageResource(R.drawable.ic_single_dot_blak);
                    imgDotL4.setImageResource(R.drawable.ic_single_dot_blak);
                    pager.setCurrentItem(0);

                }
                break;

            case 1:

                if (islearnTest) {
                    learn_.setTextColor(getResources().getColor(R.color.grey_500));
                    practice_.setTextColor(getResources().getColor(R.color.grey_500));
                    test_.setTextColor(getResources().getColor(R.color.black_color));
                    view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                    view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                    view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));

                    imgDot.setImageResource(R.drawable.ic_single_dot_blak);
                    imgDot1.setImageResource(R.drawable.ic_single_dot_blak);
                    imgDot2.setImageResource(R.drawable.ic_single_dot_blak);
                    imgDot3.setImageResource(R.drawable.ic_single_dot_blak);
                    imgDot4.setImageResource(R.drawable.ic_single_dot_blak);


                    imgDotL.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL1.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL2.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL3.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL4.setImageResource(R.drawable.ic_single_dot_orange);
                    pager.setCurrentItem(1);
                } else {
                    learn_.setTextColor(getResources().getColor(R.color.grey_500));
                    practice_.setTextColor(getResources().getColor(R.color.black_color));
                    test_.setTextColor(getResources().getColor(R.color.grey_500));
                    view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                    view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));

                    view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                    imgDot.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot1.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot2.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot3.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDot4.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL1.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL2.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL3.setImageResource(R.drawable.ic_single_dot_orange);
                    imgDotL4.setImageResource(R.drawable.ic_single_dot_orange);
                    // Learn is hidden and the Practice tab was not the one tapped for Test, so the
                    // global isPracticeTestHandle decides between showing Test on page 1 and
                    // Practice on page 0.
                    if (isFromTestClick == false && isPracticeTest) {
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
                    } else {
                        if (isPracticeTest && isFromTestClick) {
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
                }


                break;
            case 2:

                learn_.setTextColor(getResources().getColor(R.color.grey_500));
                practice_.setTextColor(getResources().getColor(R.color.grey_500));
                test_.setTextColor(getResources().getColor(R.color.black_color));

                view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));

                view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));

                imgDot.setImageResource(R.drawable.ic_single_dot_blak);
                imgDot1.setImageResource(R.drawable.ic_single_dot_blak);
                imgDot2.setImageResource(R.drawable.ic_single_dot_blak);
                imgDot3.setImageResource(R.drawable.ic_single_dot_blak);
                imgDot4.setImageResource(R.drawable.ic_single_dot_blak);

                imgDotL.setImageResource(R.drawable.ic_single_dot_orange);
                imgDotL1.setImageResource(R.drawable.ic_single_dot_orange);
                imgDotL2.setImageResource(R.drawable.ic_single_dot_orange);
                imgDotL3.setImageResource(R.drawable.ic_single_dot_orange);
                imgDotL4.setImageResource(R.drawable.ic_single_dot_orange);
                // With Learn hidden there are only two pages, so Test is page 1; otherwise it is
                // page 2.
                if (isPracticeTest)
                    pager.setCurrentItem(1);
                else
                    pager.setCurrentItem(2);
                break;

        }

    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {


    }

    /**
     * Keeps the tab styling in step when the user swipes between pages.
     */
    @Override
    public void onPageSelected(int i) {
        SelectTab(i);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Reads action as "learn,practice,test" flags. Null or empty becomes "1,1,1" and "1,,0"
     * becomes "1,0,0". Each of the eight 0/1 combinations sets tab visibility, clickability and
     * the two static flags, and "0,0,0" hides the whole strip. Values outside 0/1 match no branch
     * and leave the earlier state. Fewer than three parts throws ArrayIndexOutOfBoundsException,
     * which every caller catches, so the adapter is not installed.
     */
    private void setPager(String action_) {
        String action = action_;

        if (action == null || action.equalsIgnoreCase("")) {

            action = "1,1,1";
        }
        // Clears the tap flags so that taps made for the previous chapter do not steer the first
        // selection for this one.
        isFromPracticeClick = false;
        isFromTestClick = false;
        if (action != null && action.contains(",")) {
            if (action.equalsIgnoreCase("1,,0"))
                action = "1,0,0";

            String[] splitStr = action.split(",");
            if (splitStr[0].equalsIgnoreCase("1") && splitStr[1].equalsIgnoreCase("1") && splitStr[2].equalsIgnoreCase("1")) {
                li_learn.setClickable(true);
                li_practice.setClickable(true);
                li_test.setClickable(true);
                li_learn.setVisibility(View.VISIBLE);
                li_practice.setVisibility(View.VISIBLE);
                li_test.setVisibility(View.VISIBLE);
                islearnTest = false;
                isPracticeTest = false;
            } else if (splitStr[0].equalsIgnoreCase("1") && splitStr[1].equalsIgnoreCase("0") && splitStr[2].equalsIgnoreCase("0")) { // Only learn Show other two tabs hide.
                li_learn.setClickable(true);
                li_practice.setClickable(false);
                li_test.setClickable(false);
                islearnTest = false;
                isPracticeTest = false;
                li_practice.setVisibility(View.GONE);
                li_test.setVisibility(View.GONE);
                li_learn.setVisibility(View.VISIBLE);
                imgDot.setVisibility(View.GONE);


                imgDot1.setVisibility(View.GONE);
                imgDot2.setVisibility(View.GONE);
                imgDot3.setVisibility(View.GONE);
                imgDot4.setVisibility(View.GONE);

            } else if (splitStr[0].equalsIgnoreCase("1") && splitStr[1].equalsIgnoreCase("1") && splitStr[2].equalsIgnoreCase("0")) {//learn  practice Show  test hide.
                li_learn.setClickable(true);
                li_practice.setClickable(true);
                li_test.setClickable(false);
                islearnTest = false;
                isPracticeTest = false;
                li_test.setVisibility(View.GONE);
                li_practice.setVisibility(View.VISIBLE);
                li_learn.setVisibility(View.VISIBLE);

                imgDotL.setVisibility(View.GONE);
                imgDotL1.setVisibility(View.GONE);
                imgDotL2.setVisibility(View.GONE);
                imgDotL3.setVisibility(View.GONE);
                imgDotL4.setVisibility(View.GONE);

            } else if (splitStr[0].equalsIgnoreCase("1") && splitStr[1].equalsIgnoreCase("0") && splitStr[2].equalsIgnoreCase("1")) {//learn test Show  practice hide.
                li_learn.setClickable(true);
                li_practice.setClickable(false);
                li_test.setClickable(true);
                li_test.setVisibility(View.VISIBLE);
                li_learn.setVisibility(View.VISIBLE);
                islearnTest = true;
                isPracticeTest = false;
                li_practice.setVisibility(View.GONE);
            } else if (splitStr[0].equalsIgnoreCase("0") && splitStr[1].equalsIgnoreCase("1") && splitStr[2].equalsIgnoreCase("0")) {
                li_learn.setClickable(false);
                li_practice.setClickable(true);
                li_test.setClickable(false);
                li_test.setVisibility(View.GONE);
                islearnTest = false;
                isPracticeTest = false;
                li_learn.setVisibility(View.GONE);
                li_practice.setVisibility(View.VISIBLE);
            } else if (splitStr[0].equalsIgnoreCase("0") && splitStr[1].equalsIgnoreCase("1") && splitStr[2].equalsIgnoreCase("1")) {
                li_learn.setClickable(false);
                li_practice.setClickable(true);
                li_test.setClickable(true);
                islearnTest = false;
                isPracticeTest = true;
                li_practice.setVisibility(View.VISIBLE);
                li_test.setVisibility(View.VISIBLE);
                li_learn.setVisibility(View.GONE);
            }else if (splitStr[0].equalsIgnoreCase("0") && splitStr[1].equalsIgnoreCase("0") && splitStr[2].equalsIgnoreCase("1")) {
                li_learn.setClickable(false);
                li_practice.setClickable(false);
                li_test.setClickable(true);
                li_test.setVisibility(View.VISIBLE);
                li_practice.setVisibility(View.GONE);
                li_learn.setVisibility(View.GONE);
                islearnTest=false;
                isPracticeTest=false;
            } else if (splitStr[0].equalsIgnoreCase("0") && splitStr[1].equalsIgnoreCase("0") && splitStr[2].equalsIgnoreCase("0")) {
                li_learn.setClickable(false);
                li_practice.setClickable(false);
                li_test.setClickable(false);
                li_main.setVisibility(View.GONE);
                islearnTest = false;
                isPracticeTest = false;

            }
        }

        // A new adapter is built on every call and receives the raw action and the progress
        // dialog, replacing any previous adapter.
        Indo_LPT_Pager adapter = new Indo_LPT_Pager(getSupportFragmentManager(), Indo_Activity_Chapter_tab.this, icon_color, action, true, dialog);
        if (pager != null) pager.setAdapter(adapter);

        // Applies the position chosen in api_call now that the pages exist.
        SelectTab(pager_position);


    }

    /**
     * Resolves subjectId and getChapterId, preferring the global exam model details, then
     * preferences, then the search ids when the value is still empty. It then sets the chapter and
     * title labels: the given chapter name when the activity has extras, otherwise the search
     * names. Finally it publishes the colour to the Singleton and to PPUConstants.
     */
    private void init(String chapter_name, int icon_color, int pager_position) {

        try {
            pref = SharedPrefrences.getPreferences(this);
            if (com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails != null) {
                subjectId = com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails.getSubjectId();
                getChapterId = com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails.getPackageUsageId();
            } else {
                subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
                getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }
            if (subjectId.equalsIgnoreCase("")) {
                subjectId = PPUConstants.serch_subjectId;
            }
            if (getChapterId.equalsIgnoreCase("")) {
                getChapterId = PPUConstants.serch_ChapterId;

            }
            // With launch extras, a non-empty chapter_name wins and is also stored in
            // PPUConstants.Indo_ChapterName; without one, the search chapter name goes to the
            // title and the search subject name to the chapter label.
            if (getIntent().getExtras() != null) {

                if (chapter_name != null && !chapter_name.equalsIgnoreCase("")) {
                    chapt_name.setText(PPUConstants.Indo_SubjectName);
                    chapt_name.setText(chapter_name);
                    PPUConstants.Indo_ChapterName = chapter_name;

                } else {
                    if (!PPUConstants.serch_ChapterName.equalsIgnoreCase("")) {

                        txt_title.setText(PPUConstants.serch_ChapterName);
                    }
                    if (!PPUConstants.serch_subjectName.equalsIgnoreCase("")) {
                        chapt_name.setText(PPUConstants.serch_subjectName);

                    }
                }
                this.icon_color = icon_color;


            } else {
                if (!PPUConstants.serch_ChapterName.equalsIgnoreCase("")) {

                    chapt_name.setText(PPUConstants.serch_ChapterName);
                }
                if (!PPUConstants.serch_subjectName.equalsIgnoreCase("")) {
                    txt_title.setText(PPUConstants.serch_subjectName);

                }
            }
            if (!PPUConstants.In_Header_bg.equalsIgnoreCase("")) {
            }


            Singleton.getInstance().icon_color = this.icon_color;
            PPUConstants.Indo_IconColor_int = this.icon_color;
            Singleton.getInstance().appbar = appBarLayout;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the horizontal service strip only on tablets and only for a non-empty list; on phones
     * or with an empty list the strip keeps its layout visibility.
     */
    public void updateServiceControl(List<ModelServiceList> serviceList, boolean back_check) {

        if (serviceList != null && serviceList.size() > 0) {

                if (Device_info.isTablet(Indo_Activity_Chapter_tab.this)) {

                    rv_service_list.setVisibility(View.VISIBLE);
                    setAdapter(serviceList);
                }
        }


    }

    /**
     * Lays the services out horizontally and turns off nested scrolling, so scrolling the strip is
     * not passed on to the collapsing app bar.
     */
    private void setAdapter(List<ModelServiceList> modelServiceListList) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_service_list.setLayoutManager(linearLayoutManager);
        rv_service_list.setNestedScrollingEnabled(false);
        AdapterServiceSequence adapterServiceSequence = new AdapterServiceSequence(this, modelServiceListList, subj_name);
        rv_service_list.setAdapter(adapterServiceSequence);
    }


    /**
     * The setup order matters: the preference ids are read before getSubjectLevelService needs
     * them, setId binds views before Intview and setOnClick use them, and Intview sets _context
     * before setFont. The service lookup has its own try so that a failure there does not skip the
     * chapter fragment. The survey check sits outside the outer try, so it runs even if setup
     * failed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.indo_activity_chapter);

            pref = SharedPrefrences.getPreferences(this);
            pref.getString(PPUConstants.USERID, "");

            board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");

            class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");

            parentId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");

            new PreventScreenCapture(Indo_Activity_Chapter_tab.this);
            // The progress dialog is handed to each pager adapter and hidden by
            // adjustTopicContainerVisibility when the topic view appears.
            dialog = Util.CustomIndoProgress(this);

            setId();
            setOnClick();
            Intview();

            try {
                getSubjectLevelService();
            } catch (Exception e) {

                e.printStackTrace();
            }

            fragment_call();
            setFont();
            setStatusBarGradiantColor(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the package expiry value is 7 or less, the LASurveyMonkey survey is started with
        // the expiry action.
        if (PPUConstants.PACKAGE_EXPIRY_TIME <= 7) {

            LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(Indo_Activity_Chapter_tab.this, PPUConstants.PACKAGE_EXPIRY_CONSTANT);
        }
    }

    /**
     * Loads the chapter-level services for the stored board, class and subject ids and parses the
     * JSON array into name and id pairs; missing keys become "" through optString. Malformed JSON
     * throws before anything is added, so the list stays empty. A non-object element gives a null
     * from optJSONObject, the next call throws, and the entries read before it are kept and still
     * shown.
     */
    public void getSubjectLevelService() {
        LicenseDbManager licenseDbManager = new LicenseDbManager(this);
        licenseDbManager.openDatabase();


        String getServices = licenseDbManager.getChaptersLevelServiceData(board_id, class_id, parentId);
        List<ModelServiceList> listModelData = new ArrayList<>();
        if (getServices != null && getServices.length() > 0) {

            try {
                JSONArray jsonArray = new JSONArray(getServices);
                if (jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {

                        ModelServiceList modelServiceList = new ModelServiceList();
                        JSONObject jsonObject = jsonArray.optJSONObject(j);

                        modelServiceList.setService_name(jsonObject.optString("service_name"));
                        modelServiceList.setService_id(jsonObject.optString("service_id"));
                        listModelData.add(modelServiceList);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();

            }
            if (listModelData.size() > 0) {

                // Services are never shown for the board id listed here, even when some were
                // found.
                if (!pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("584")) {

                    updateServiceControl(listModelData, false);
                }
            }


        }

    }

    /**
     * Shows the lesson container and the tab strip and hides the topic container.
     */
    public void adjustContainerVisibility() {

        findViewById(R.id.topic_container).setVisibility(View.GONE);
        findViewById(R.id.lpt_container).setVisibility(View.VISIBLE);
        li_main.setVisibility(View.VISIBLE);
    }


    /**
     * Always sets the chapter label first, so an empty chapterName blanks it. With show true it
     * switches to the topic container and hides the progress dialog if it is showing. With show
     * false it stores the path, colour and name, switches back to the lesson container and
     * rebuilds the pager from action_, but only when the network is available; otherwise it shows
     * a toast and keeps the old pager.
     */
    public void adjustTopicContainerVisibility(boolean show, String path, String name, int color, String chapterName, String action_) {
        chapt_name.setText(chapterName);

        if (show) {
            findViewById(R.id.topic_container).setVisibility(View.VISIBLE);
            findViewById(R.id.lpt_container).setVisibility(View.GONE);
            if (dialog != null && dialog.isShowing())
                Util.hideProgressDialog(dialog);

        } else {
            this.finlaUrl = path;
            this.icon_color = color;
            this.subj_name = name;
            findViewById(R.id.topic_container).setVisibility(View.GONE);
            findViewById(R.id.lpt_container).setVisibility(View.VISIBLE);

            if (Check_Connection.checkingMyNetworkConncetion(Indo_Activity_Chapter_tab.this)) {
                try {
                    li_main.setVisibility(View.VISIBLE);
                    setPager(action_);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(Indo_Activity_Chapter_tab.this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels with interruption allowed, so doInBackground may be interrupted mid-request and
        // onPostExecute is skipped.
        if (downloadTask_learn != null) {
            if (!downloadTask_learn.isCancelled())
                downloadTask_learn.cancel(true);
        }
    }

    @Override
    public void getChapterPrice(ArrayList<ModelChapterList> modelChapterListArrayList, String price) {

    }

    /**
     * From Lollipop on, it makes the status bar transparent and paints the window background with
     * the gradient drawable, so the gradient shows behind the status bar until MangeToolBar sets a
     * solid colour.
     */
    private void setStatusBarGradiantColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.blue_corner_gradient_bg);

            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));

                if (background != null) {
                    window.setBackgroundDrawable(background);
                }
            }
        }

    }


    /**
     * The back key is consumed here and routed to ed, so the default back handling, including
     * popping the fragment back stack, does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ed();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Fetches the learn content list for the current ids off the UI thread and, in offline mode,
     * stores it in the local cache. The action string is kept in tab_pos so that onPostExecute can
     * build the pager with it. The result value is always null.
     */
    private class DownloadTask_Learn extends AsyncTask<String, Void, String> {
        String media_type = "";
        String dup_media_type = "";
        String tab_pos = "";

        public DownloadTask_Learn(String action_) {

            tab_pos = action_;
        }


        @Override
        protected String doInBackground(String... params) {

            try {

                model_lpt_updateds = new ArrayList<Model_Lpt_Updated>();
                // The "+" separators go in the query string, where "+" decodes to a space, while
                // the space form goes into the checksum input.
                media_type = "video+html+pdf+webview";
                dup_media_type = "video html pdf webview";
                try {
                    // If the lookup fails, pInfo keeps its earlier value; when that is null,
                    // reading versionName below throws, the outer catch prints it, and the list
                    // stays empty.
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                model_lpt_updateds = new ArrayList<Model_Lpt_Updated>();
                media_type = "video+html+pdf+webview";
                dup_media_type = "video html pdf webview";


                // MD5 over the colon-joined request fields in the order board, class, subject,
                // chapter, cache id 0, the empty type, user id, bookmarks 0, login 1, media types,
                // key and salt. Any change to that order, the separators or the values changes the
                // digest, so it must stay in step with the query built below.
                String checkSum = WebUtils.getMD5EncryptedString(board_id + ":" + class_id + ":" + subjectId + ":" + getChapterId + ":0" + ":" + ":" + pref.getString(PPUConstants.USERID, "") + ":" + "0" + ":" + "1" + ":" + dup_media_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
                // The domain's "/api/v1.0/" segment is switched to "/api/v1.1/"; if the domain
                // does not contain that segment, the string is used unchanged.
                String path = PPUConstants.Fetch_domainname(Indo_Activity_Chapter_tab.this).replace("/api/v1.0/", "/api/v1.1/") + "filecontentlist?"

                        + "board_id=" + board_id + "&class_id=" + class_id + "&subject_id=" + subjectId + "&chapter_id=" + getChapterId + "&cache_id=" + "0" + "&apikey=" + "YOUR_API_KEY" + "&media_type=" + media_type + "&type=" + "" + "&user_id=" + pref.getString(PPUConstants.USERID, "") +
                        "&bookmarks_data=" + "0" + "&is_login=" + "1" + "&service_type=" + "learn" + "&checksum=" + checkSum + "&app_version=" + pInfo.versionName;

                LogEm.e("learn_url", "learn url:::::::::::" + path);

                // Replaces the shared static list from this background thread; the UI reads it
                // only after onPostExecute builds the pager.
                model_lpt_updateds = new Model_Lpt_Updated().fetchPLT_LIST(path, Indo_Activity_Chapter_tab.this);
                Log.e("list_data", "learn response::::" + model_lpt_updateds);

                // Only in offline mode and only for a non-empty result: the list is saved as JSON
                // together with the ids and PPUConstants.PATCHVERSION, updating the chapter's row
                // if one exists and inserting a new row otherwise.
                if (PPUConstants.IS_LPT_OFFLINE.equalsIgnoreCase("offline")) {
                    if (model_lpt_updateds.size() > 0) {
                        Gson gson1 = new Gson();
                        String json = gson1.toJson(model_lpt_updateds);

                        ContentValues update_values = new ContentValues();
                        update_values.put("board_id", board_id);
                        update_values.put("class_id", class_id);
                        update_values.put("subject_id", subjectId);
                        update_values.put("chapter_id", getChapterId);
                        update_values.put("lpt_data_learn", json);
                        update_values.put("patch_version", PPUConstants.PATCHVERSION);

                        licenseDbManager = new LicenseDbManager(Indo_Activity_Chapter_tab.this);
                        licenseDbManager.openDatabase();
                        isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);

                        if (isAvaliable) {

                            licenseDbManager = new LicenseDbManager(Indo_Activity_Chapter_tab.this);
                            licenseDbManager.openDatabase();
                            LogEm.e("EM", ":::::::::::Update Dashboard Data status update:::::" + licenseDbManager.updateDashLPTOfflineData(update_values, getChapterId));
                        } else {
                            licenseDbManager = new LicenseDbManager(Indo_Activity_Chapter_tab.this);
                            licenseDbManager.openDatabase();

                            LogEm.e("EM", ":::::::::::Update Dashboard Data status insert:::::" + licenseDbManager.insertLPTDataOffline(update_values));
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }


        /**
         * Runs on the UI thread and builds the pager with the saved action unless the activity is
         * finishing. It also runs when the fetch failed, in which case the pager is built over an
         * empty list.
         */
        @Override
        protected void onPostExecute(String result) {
            if (!Indo_Activity_Chapter_tab.this.isFinishing()) {
                try {

                    li_main.setVisibility(View.VISIBLE);
                    setPager(tab_pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        }


    }
}
