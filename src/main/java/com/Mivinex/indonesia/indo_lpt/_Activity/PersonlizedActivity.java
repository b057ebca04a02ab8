/*
 * Builds a chapter's learning journey as one vertical list of PersonalizedModel rows, each with an
 * access status, a next-access flag and one sort key per learner path. onCreate binds views and
 * reads the chapter from intent extras or shared state, then starts three chained AsyncTask loads
 * (learn, practice, test); each one starts the next from its onPostExecute while a wait dialog
 * stays up. personalized() and the two later onPostExecute methods append rows and clear shared
 * boolean gates as they go, so each row sees only the gates cleared by rows built before it.
 * setJourney() then sorts by the path's key and scrolls to just past the leading run of open rows.
 */
package com.Mivinex.indonesia.indo_lpt._Activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.personalizedjourney.Adapter_Personalized;
import com.Mivinex.india_new_jan_2019.personalizedjourney.SetJourneyMode;
import com.Mivinex.india_new_jan_2019.personalizedjourney.adapter.AlbumsAdapter;
import com.Mivinex.india_new_jan_2019.personalizedjourney.animation.MyCustomLayoutManager;
import com.Mivinex.india_new_jan_2019.personalizedjourney.animation.RotateAnimation;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.Album;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.LastIncompleteContent;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.MsdSchedule;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestModel;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import tyrantgit.explosionfield.ExplosionField;

public class PersonlizedActivity extends AppCompatActivity implements View.OnClickListener {

    private List<Album> albumList;
    /**
     * Wait dialog created by showPrefDialog from DownloadTask_Learn.onPreExecute.
     * DownloadTask_Test.onPostExecute dismisses it, so it stays up across all three requests.
     */
    private Dialog dialog;
    private AppBarLayout appBarLayout;
    private SharedPreferences pref;
    /**
     * Held as a field by alexMoveDialog. Each call replaces it with a new dialog, and the previous
     * one keeps its own dismiss listener.
     */
    Dialog dialog_pj;
    private TextView chapt_name, txt_title, text_dialog, text_dialog2, txt_continue_test, txt_revised, personalized_mode,
            personalized_mode2;
    private CardView detail_card;
    private ArrayList<Model_Content_data> mediaContentDataQuickLearning;
    private ArrayList<Model_Lpt_Updated> modelLptQuickLearning;
    private ArrayList<Model_Topic> getVfxContent;
    private ImageView back_img_btn, header_bg, img_move_rocet;
    private LinearLayout li_main, li_learn, li_practice, li_test, llModeType;
    private TextView learn_, test_, practice_, tv_msg2, tvModeType, no_data_found_txt;

    /**
     * Learn-service list. DownloadTask_Learn replaces it in the background. personalized() and
     * setJourney() read element 0 of it for the learner path and for the last incomplete content.
     */
    private ArrayList<Model_Lpt_Updated> model_lpt_updateds = new ArrayList<Model_Lpt_Updated>();
    private ArrayList<Model_Lpt_Updated> model_lpt_updatedsTemp;
    /**
     * Practice list, replaced by DownloadTask_Practice.doInBackground and read in its
     * onPostExecute on the main thread.
     */
    private ArrayList<Model_Lpt_Updated> model_practice = new ArrayList<Model_Lpt_Updated>();
    /**
     * Test list, replaced by DownloadTask_Test.doInBackground and read in its onPostExecute, after
     * the learn and practice rows already exist.
     */
    private ArrayList<Model_Lpt_Updated> model_test = new ArrayList<Model_Lpt_Updated>();
    private BroadcastReceiver finalBroadcastReceiver = null;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    private int icon_color;
    private ExplosionField mExplosionField;
    private String subjectId = "";
    private String getChapterId = "";
    private Animation slide_down, slide_up_new;
    private AlbumsAdapter adapter;
    private Adapter_Personalized personalizredAdapter;
    private LinearLayoutManager linearlayoutManager;
    private ArrayList<QuickTestModel> list_data_suggestion_list = new ArrayList<QuickTestModel>();
    /**
     * Six drawable ids, passed unchanged to every Adapter_Personalized built in this class.
     */
    private Integer[] service_icon = {R.drawable.ic_concept_pj2, R.drawable.ic_vfx_pj, R.drawable.quick_test_pj,
            R.drawable.ic_animation_pj, R.drawable.ic_lesson, R.drawable.ic_mind_map};
    private RecyclerView recyclerView;

    /**
     * The single row list shared by all three loads. Rows are only appended, never removed, and
     * setJourney() sorts the list in place before it is handed to the adapter.
     */
    private ArrayList<PersonalizedModel> personalizedModelArrayList = new ArrayList<PersonalizedModel>();
    /**
     * animationCount and readAnimation are per-topic counters for the path "1" video rule.
     * personalized() resets both at the start of each concept topic.
     */
    private int animationCount = 0, readAnimation = 0, path = 0;
    /**
     * Unlock gates. Each starts true and is only ever set false, when locked or unread content is
     * met. A row's isNextAccess copies a gate's value at build time, so clearing a gate later does
     * not change rows already appended. isConceptExist turns true once any concept topic is
     * processed and is passed to the adapter.
     */
    private boolean isPoorConceptClear = true, isQuickTestClear = true, isPoorLessonClear = true, isPoorQAClear = true,
            isNcertClear = true, isLevel1Clear = true, isLevel2Clear = true, isLevel3Clear = true, isAdaptiveClear = true,
            isMindmapClear = true, isConceptExist = false;

    private ArrayList<Model_Content_data> getList_contentMindmap = new ArrayList<Model_Content_data>();
    private RecyclerView rv_personalized;
    private FrameLayout rel_library;

    /**
     * Comma-separated status taken from extras. It defaults to "1,1,1" when missing or empty, and
     * fragementCallRequire forwards it.
     */
    private String lpt_status = "";
    /**
     * Page index from extras; a missing extra reads as 0. fragementCallRequire forwards it to the
     * LPT screen.
     */
    private int pager_position = 0;
    /**
     * Whether the current concept topic's first quick test has access 1. It is set only for topics
     * that have both a schedule and quick data, so any other topic sees the value left by the
     * previous topic.
     */
    private boolean flag_quik = false;
    AlertDialog alexDialog = null;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);

    }

    /**
     * Setup must keep this order: views are bound before anything uses them, and init() fills
     * pref, the ids and the colour before the tutorial check, the loads and the toolbar read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this line has to stay ahead
        // of the layout inflation.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_personalized);

        // setId runs first because setFont, setOnClick, init and MangeToolBar all dereference the
        // views it binds. Any exception inside this block skips every later step, including the
        // loads.
        try {
            new PreventScreenCapture(this);
            setId();
            setFont();
            setOnClick();
            init();
            // pref is assigned in init(), so this check must follow it. The educate_journey key
            // stays empty until showEducativeDialog has displayed the tutorial once.
            if (pref.getString("educate_journey","").equalsIgnoreCase("")){
                showEducativeDialog();
            }
            // api_call's tasks read pref, subjectId and getChapterId from init(). MangeToolBar
            // reads icon_color and PPUConstants.Indo_ChapterName, which init() also sets.
            api_call();
            MangeToolBar();
            rv_personalized.setVisibility(View.VISIBLE);
            try {
                UtilCommon.logFireBaseEvents(this,pref,
                        "personalized_screen","","","");
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Shows a full-screen legend of the journey colours. The educate_journey key is written right
     * after show(), again on a tap and again on dismiss, so the check in onCreate skips the
     * tutorial from then on. A Handler closes the dialog after 10000 ms if it is still open, and
     * the dismiss listener removes that pending callback.
     */
    private void showEducativeDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_black);
        dialog.setContentView(R.layout.dialog_educative_screen_lock);
        dialog.setCanceledOnTouchOutside(true);

        FrameLayout fram_main = (FrameLayout) dialog.findViewById(R.id.fram_main);
        TextView tvName = (TextView) dialog.findViewById(R.id.tvName);
        TextView tv_color_orange = (TextView) dialog.findViewById(R.id.tv_color_orange);
        TextView tv_color_orange_desc = (TextView) dialog.findViewById(R.id.tv_color_orange_desc);
        TextView tv_color_grey = (TextView) dialog.findViewById(R.id.tv_color_grey);
        TextView tv_color_grey_desc = (TextView) dialog.findViewById(R.id.tv_color_grey_desc);
        TextView tv_color_lock_desc = (TextView) dialog.findViewById(R.id.tv_color_lock_desc);

        GenericFontManager.setFontFamily(getBaseContext(), tvName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_color_orange, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tv_color_orange_desc, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_color_grey, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tv_color_grey_desc, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_color_lock_desc, 2);

        tvName.setText(Constants.educate_screen_instruction);
        tv_color_orange.setText(Constants.Orange);
        tv_color_orange_desc.setText(Constants.orange_color_desc);
        tv_color_grey.setText(Constants.Grey);
        tv_color_grey_desc.setText(Constants.gray_color_desc);
        tv_color_lock_desc.setText(Constants.lock_desc);

        // Tapping anywhere on the root frame closes the tutorial. The dismiss listener below then
        // writes the same key once more.
        fram_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharedPreferences.Editor edit = SharedPrefrences.setPreferences(PersonlizedActivity.this);
                edit.putString("educate_journey","educate_journey");
                edit.commit();
            }
        });


        // The key is stored right after show(), so leaving the screen before any tap still counts
        // as seen. If show() throws, the key is not written here and the tutorial is offered again
        // next time.
        try {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();
            SharedPreferences.Editor edit = SharedPrefrences.setPreferences(this);
            edit.putString("educate_journey","educate_journey");
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The runnable checks isShowing, so a timer that fires after a manual close does nothing.
        // The dismiss listener removes it in that case anyway.
        final Handler handler= new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        };

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                handler.removeCallbacks(runnable);
                SharedPreferences.Editor edit = SharedPrefrences.setPreferences(PersonlizedActivity.this);
                edit.putString("educate_journey","educate_journey");
                edit.commit();
            }
        });
        // Ten-second auto-close. Because removeCallbacks runs on every dismiss, at most one
        // pending close exists per dialog.
        handler.postDelayed(runnable,10000);

    }

    /**
     * Only the learn task starts here. Learn starts practice, and practice starts test. With no
     * connection only a toast appears: no wait dialog, no rows, and the no-data label stays hidden
     * because only DownloadTask_Test reveals it.
     */
    private void api_call() {
        if (Check_Connection.checkingMyNetworkConncetion(this)) {
            new DownloadTask_Learn().execute();
        } else {
            Toast.makeText(this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Decides which subject and chapter to load and reads the launch extras. A global exam model,
     * when set, overrides the ids saved in preferences, and getChapterId then comes from its
     * package usage id. All extras are optional: a missing icon_color reads as 0, a missing or
     * empty lpt_status becomes "1,1,1", and a missing chapter_list turns getVfxContent into null.
     */
    private void init() {

        try {
            pref = SharedPrefrences.getPreferences(this);

            getVfxContent = new ArrayList<Model_Topic>();
            if (com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails != null) {
                subjectId = com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails.getSubjectId();
                getChapterId = com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails.getPackageUsageId();
            } else {
                subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
                getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                // The chapter label gets a leading and a trailing space, and that padded text is
                // what onClick and fragementCallRequire later forward as chapter_name_indo. The
                // unpadded name goes to PPUConstants.Indo_ChapterName, which MangeToolBar uses as
                // the collapsing title.
                String chapter_urlq = (String) extras.get("chapter_name_indo");
                if (chapter_urlq != null && !chapter_urlq.equalsIgnoreCase("")) {
                    chapt_name.setText(" " + chapter_urlq + " ");
                    String sub_item_name = PPUConstants.Indo_SubjectName;
                    txt_title.setText(sub_item_name);
                    PPUConstants.Indo_ChapterName = chapter_urlq;
                }
                try {
                    // getInt returns 0 for a missing key rather than throwing, so a missing colour
                    // becomes 0; that value also feeds the scrim and status bar colour.
                    icon_color = extras.getInt("icon_color");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lpt_status = extras.getString("lpt_status");
                if (lpt_status == null || lpt_status.isEmpty()) {
                    lpt_status = "1,1,1";
                }
                pager_position = extras.getInt("pager_position");
                // A bundle without chapter_list yields null here, replacing the empty list created
                // above; showPrefDialog checks for that before building its topic strip.
                getVfxContent = (ArrayList<Model_Topic>) extras.getSerializable("chapter_list");
            }

            // The header loads only when a URL is set. The checkWebGatePermission result only
            // chooses which drawable Picasso shows as placeholder and on error.
            if (!PPUConstants.In_Header_bg.equalsIgnoreCase("")) {
                if (Util.checkWebGatePermission(549, "")) {
                    Picasso.with(this).load(PPUConstants.In_Header_bg).error(R.drawable.img_placeholder_new).placeholder(R.drawable.img_placeholder_new).into(header_bg);
                } else {
                    Picasso.with(this).load(PPUConstants.In_Header_bg).error(R.drawable.img_placeholder_alonegirl).placeholder(R.drawable.img_placeholder_alonegirl).into(header_bg);
                }
            }
            // Publishes the colour and the app bar into shared static holders, after all the
            // extras have been read.
            Singleton.getInstance().icon_color = icon_color;
            PPUConstants.Indo_IconColor_int = icon_color;
            Singleton.getInstance().appbar = appBarLayout;
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Needs setId to have bound every TextView first; each call applies a GenericFontManager style
     * index to one view.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), txt_title, 2);
        GenericFontManager.setFontFamily(getBaseContext(), chapt_name, 2);
        GenericFontManager.setFontFamily(getBaseContext(), no_data_found_txt, 2);
        GenericFontManager.setFontFamily(getBaseContext(), text_dialog, 3);
        GenericFontManager.setFontFamily(getBaseContext(), text_dialog2, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_revised, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_continue_test, 2);
        GenericFontManager.setFontFamily(getBaseContext(), personalized_mode, 2);

    }

    /**
     * Binds views from activity_personalized. The mode row is forced visible, and the no-data
     * label stays hidden until DownloadTask_Test finds no rows at all.
     */
    private void setId() {
        txt_continue_test = (TextView) findViewById(R.id.txt_continue_test);
        txt_revised = (TextView) findViewById(R.id.txt_revised);
        text_dialog2 = (TextView) findViewById(R.id.text_dialog2);
        text_dialog = (TextView) findViewById(R.id.text_dialog);
        txt_title = (TextView) findViewById(R.id.txt_title);
        chapt_name = (TextView) findViewById(R.id.chapt_name);
        detail_card = (CardView) findViewById(R.id.detail_card);
        back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
        header_bg = (ImageView) findViewById(R.id.header_bg);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        llModeType = (LinearLayout) findViewById(R.id.llModeType);
        llModeType.setVisibility(View.VISIBLE);
        rv_personalized = (RecyclerView) findViewById(R.id.rv_personalized);
        rel_library = (FrameLayout) findViewById(R.id.rel_library);
        no_data_found_txt = (TextView) findViewById(R.id.no_data_found_txt);
        no_data_found_txt.setVisibility(View.GONE);
        personalized_mode = (TextView) findViewById(R.id.personalized_mode_title);
        personalized_mode.setText(Constants.library_mode);
    }

    /**
     * All three views route to onClick(View), which branches on the view id.
     */
    private void setOnClick() {
        llModeType.setOnClickListener(this);
        back_img_btn.setOnClickListener(this);
        rel_library.setOnClickListener(this);
    }


    /**
     * Collapses the app bar by calling setExpanded(false) after re-applying its existing
     * CoordinatorLayout params.
     */
    public void collapseTitle() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        appBarLayout.setLayoutParams(params);
        appBarLayout.setExpanded(false);

    }


    /**
     * Full-screen wait dialog, shown from DownloadTask_Learn.onPreExecute and kept in the dialog
     * field until DownloadTask_Test closes it. It greets the user by the stored username. When
     * chapter_list was passed, it lists those topics in a horizontal AlbumsAdapter strip. spin()
     * needs img_move_rocet, so the rocket is bound before that call.
     */
    private void showPrefDialog() {
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_personalized_journey);
        tv_msg2 = (TextView) dialog.findViewById(R.id.tv_msg2);
        TextView tv_Name = (TextView) dialog.findViewById(R.id.tv_Name);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_covered_topic);
        img_move_rocet = (ImageView) dialog.findViewById(R.id.img_move_rocet);

        tv_msg2.setText(Constants.personalized_desc);
        albumList = new ArrayList<>();
        GenericFontManager.setFontFamily(getBaseContext(), tv_Name, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tv_msg, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_msg2, 1);
        String userName = pref.getString(PPUConstants.USERNAME, "");
        tv_Name.setText(Constants.hey + " " + userName);
        tv_msg.setText(Constants.just_moment_ins);
        // getVfxContent is null when the intent had extras without chapter_list, and empty when
        // there were no extras. Either way the strip's description line is hidden.
        if (getVfxContent != null && getVfxContent.size() > 0) {
            tv_msg2.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(PersonlizedActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            AlbumsAdapter adapter = new AlbumsAdapter(PersonlizedActivity.this, getVfxContent);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            tv_msg2.setVisibility(View.GONE);
        }
        spin();
        dialog.show();
    }


    /**
     * Converts density-independent pixels to whole pixels by scaling with the display density and
     * rounding. For example, 8 dp at density 2.0 gives 16 px, and 3 dp at density 1.5 gives 4.5,
     * which rounds to 5 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    /**
     * Styles the collapsing toolbar from values init() stored, so it must run after init(). The
     * chapter name becomes the title and icon_color becomes the collapsed scrim.
     */
    private void MangeToolBar() {
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle(PPUConstants.Indo_ChapterName);
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar_indo);


        // Uses the image transition library's default callback for shared-element enter
        // transitions into this screen.
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);

        txt_title.setVisibility(View.VISIBLE);
        mCollapsingToolbarLayout.setContentScrimColor(icon_color);
        // Setting the status bar colour needs API 21. The colour is icon_color with its HSV value
        // multiplied by 0.8; a value of 1.0 becomes 0.8, giving a darker shade of the same hue and
        // saturation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(icon_color, hsv);
            hsv[2] *= 0.80f; // value component
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }
        // getSupportActionBar() returns this toolbar only after setSupportActionBar, so the title
        // and up-arrow settings below depend on this call coming first.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);


        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);

    }

    /**
     * Loops img_move_rocet's rotation with a 2600 ms cycle that restarts without end.
     * showPrefDialog binds that view before calling this.
     */
    public void spin() {
        RotateAnimation.create()
                .with(img_move_rocet)
                .setRepeatCount(ValueAnimator.INFINITE)
                .setRepeatMode(ValueAnimator.RESTART)
                .setDuration(2600)
                .start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            // Switches to the LPT screen on its first page with status "1,1,1", then finishes this
            // screen. fragementCallRequire does the same switch but forwards the current
            // lpt_status and pager_position.
            case R.id.llModeType:
                Intent intent = new Intent(PersonlizedActivity.this, Indo_Activity_LPT.class);
                intent.putExtra("chapter_name_indo", chapt_name.getText().toString());
                intent.putExtra("icon_color", icon_color);
                intent.putExtra("pager_position", 0);
                intent.putExtra("lpt_status", "1,1,1");
                startActivity(intent);
                finish();
                break;
            // Logging failures are caught on their own, so the library-mode confirmation still
            // opens.
            case R.id.rel_library:
                try {
                    UtilCommon.logFireBaseEvents(this,pref,
                            "library_mode","","","");

                } catch (Exception e) {
                    e.printStackTrace(); }
                changeLibrarymode();
                break;
        }
    }

    /**
     * Offers to resume the last unfinished content. An empty type shows the start message and
     * hides the continue button; any other type shows the resume message with the button. The
     * button first stops any picture-in-picture player. It then opens VideoPlayerForDetail when
     * PPUConstants.Exoplayer2 is set, or VideoPlayerForDetailOld otherwise, with the same extras
     * and the content URL as intent data.
     */
    private void openPreviousReadContent(final LastIncompleteContent lastIncompleteContent, String type) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.resume_journy_dialog);
        TextView tvName = (TextView) dialog.findViewById(R.id.tvName);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        String userNamePersonalised = pref.getString(PPUConstants.USERNAME, "");
        tvName.setText(Constants.hey + " " + userNamePersonalised + " !");
        Button buttonOk = (Button) dialog.findViewById(R.id.buttonOk);
        if (type.equalsIgnoreCase("")) {
            tvMsg.setText(Constants.lets_get_start);
            buttonOk.setVisibility(View.GONE);
        } else {
            tvMsg.setText(Constants.lets_pick_from);
            buttonOk.setVisibility(View.VISIBLE);
        }

        buttonOk.setText(Constants.txt_continue);

        GenericFontManager.setFontFamily(getBaseContext(), tvName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMsg, 3);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Utils.stopMainVideoPlayerinPip(PersonlizedActivity.this);

                if (PPUConstants.Exoplayer2) {
                    Intent intent_main = new Intent(PersonlizedActivity.this, VideoPlayerForDetail.class).setData(Uri.parse(lastIncompleteContent.getUrl()));
                    intent_main.putExtra("content_id", 3);
                    intent_main.putExtra("content_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("which_screen_lpt", "new_learn_flow");
                    intent_main.putExtra("icon_color", lastIncompleteContent.getColor());
                    intent_main.putExtra("Container_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("service_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("service_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("anim_service_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("content_type", 3);
                    intent_main.putExtra("feedback_status", lastIncompleteContent.getContent_feedback_status());
                    startActivity(intent_main);
                } else {
                    Intent intent_main = new Intent(PersonlizedActivity.this, VideoPlayerForDetailOld.class).setData(Uri.parse(lastIncompleteContent.getUrl()));
                    intent_main.putExtra("content_id", 3);
                    intent_main.putExtra("content_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("which_screen_lpt", "new_learn_flow");
                    intent_main.putExtra("icon_color", lastIncompleteContent.getColor());
                    intent_main.putExtra("Container_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("service_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("service_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("anim_service_id", lastIncompleteContent.getContent_id());
                    intent_main.putExtra("content_type", 3);
                    intent_main.putExtra("feedback_status", lastIncompleteContent.getContent_feedback_status());
                    startActivity(intent_main);
                }
            }
        });
        // The window animation must be set on the attributes before show() to take effect on
        // entry. Failures while showing are only printed.
        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Full-width notice anchored to the bottom of the screen, showing the locked-journey message.
     * The cancel icon closes it.
     */
    public void openPreviousUnreadContent() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_lock_journy);
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        TextView txtmsg = (TextView) dialog.findViewById(R.id.txtmsg);
        txtmsg.setText(Constants.dialog_lock_journy_ins);
        GenericFontManager.setFontFamily(getBaseContext(), txtmsg, 2);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {

            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Asks whether to switch this chapter to library mode. OK logs the choice, runs SetJourneyMode
     * with "0" and "personalised", then closes the dialog. Cancel just closes it.
     */
    public void changeLibrarymode() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_learningmode);
        TextView tvCancle = (TextView) dialog.findViewById(R.id.tvCancle);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tvOk);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage);
        TextView tvMessage2 = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage2);
        tvMessage2.setText(" " + Constants.library_mode);
        tvMessage.setText(Constants.do_yoy_want_to);
        String userName_change2 = pref.getString(PPUConstants.USERNAME, "");

        tvCancle.setText(Constants.CANCEL_CAMEL);
        tvOk.setText(Constants.txt_ok);
        GenericFontManager.setFontFamily(getBaseContext(), tvMessage, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMessage2, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvCancle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvOk, 2);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UtilCommon.logFireBaseEvents(PersonlizedActivity.this,pref,
                            "ok_library_mode","","","");

                } catch (Exception e) {
                    e.printStackTrace(); }
                new SetJourneyMode(PersonlizedActivity.this, pref, "0", "personalised").execute();
                dialog.dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Animation, gravity and size are applied to the window before show(), so the dialog opens
        // centred at full width with wrapped height.
        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Reopens the LPT screen with this screen's current lpt_status and pager_position, and also
     * copies the status into PPUConstants.LPT_status. It then finishes this activity, so it does
     * not stay on the back stack.
     */
    public void fragementCallRequire(String flagBackType) {

        Intent intent = new Intent(PersonlizedActivity.this, Indo_Activity_LPT.class);
        PPUConstants.LPT_status = lpt_status;
        intent.putExtra("lpt_status", lpt_status);
        intent.putExtra("chapter_name_indo", chapt_name.getText().toString());
        intent.putExtra("icon_color", icon_color);
        intent.putExtra("pager_position", pager_position);
        startActivity(intent);
        finish();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * The catch absorbs it, so running the same call again in onDestroy only prints a stack trace.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (finalBroadcastReceiver != null)
                unregisterReceiver(finalBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (finalBroadcastReceiver != null)
                unregisterReceiver(finalBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a greeting plus a prompt chosen by service. Lesson, Conceptual Learning, Mind Map and
     * unknown services get the continue message. MCQ and Quick Test get the test message. The
     * adaptive test and the solutions service get the practice-paper message, and Q&A gets the
     * try-solving message. PPUConstants.SHOWPOPUP is a static gate: it is cleared when this dialog
     * shows and set again on dismiss. A second call while one is open builds a new dialog but
     * never shows it.
     */
    public void alexMoveDialog(Context context, String serviceName, String serviceId) {
        dialog_pj = new Dialog(this);
        dialog_pj.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_pj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_pj.setContentView(R.layout.dialog_alex_message_pj);

        TextView tvName = (TextView) dialog_pj.findViewById(R.id.tvName);
        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        String userName = pref.getString(PPUConstants.USERNAME, "");
        tvName.setText(Constants.hey + " " + userName + " !");
        TextView tvMsg = (TextView) dialog_pj.findViewById(R.id.tvMsg);
        String message;
        Log.e("serviceName", ":::::::" + serviceName);

        // The first matching branch wins, and some branches also match a fixed service id. For
        // example, name "MCQ" with id "24482" is caught by the first test and gets the continue
        // message.
        if (serviceName.equalsIgnoreCase("Lesson") || serviceId.equalsIgnoreCase("24482")) {
            message = Constants.continue_learning;
        } else if (serviceName.equalsIgnoreCase("Conceptual Learning")) {
            message = Constants.continue_learning;
        } else if (serviceName.equalsIgnoreCase("MCQ") || serviceId.equalsIgnoreCase("25325")) {
            message = Constants.take_test_evaluate_learning;
        } else if (serviceName.equalsIgnoreCase("Mivinex Adaptive Test")) {
            message = Constants.i_have_practice_paper_for_you;
        } else if (serviceName.equalsIgnoreCase("Q&A") || serviceId.equalsIgnoreCase("25335")) {
            message = Constants.lets_try_solving_this;
        } else if (serviceName.equalsIgnoreCase("Mind Map") || serviceId.equalsIgnoreCase("24923")) {
            message = Constants.continue_learning;
        } else if (serviceName.equalsIgnoreCase("NCERT SOLUTIONS") || serviceId.equalsIgnoreCase("25356")) {
            message = Constants.i_have_practice_paper_for_you;
        } else if (serviceName.equalsIgnoreCase("Quick Test")) {
            message = Constants.take_test_evaluate_learning;
        } else {
            message = Constants.continue_learning;
        }
        GenericFontManager.setFontFamily(getBaseContext(), tvName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMsg, 2);
        tvMsg.setText(message);

        try {
            dialog_pj.getWindow().setGravity(Gravity.CENTER);
            dialog_pj.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Only one of these popups can be on screen. The flag flips to false before show() and
            // back to true in the dismiss listener below.
            if (PPUConstants.SHOWPOPUP) {
                PPUConstants.SHOWPOPUP = false;
                dialog_pj.show();

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        dialog_pj.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                PPUConstants.SHOWPOPUP = true;
            }
        });

    }

    /**
     * Ascending by journeyAverage; setJourney uses it on path "1". Collections.sort is stable, so
     * rows with equal keys keep the order in which they were appended.
     */
    private Comparator<PersonalizedModel> averageComparator = new Comparator<PersonalizedModel>() {

        @Override
        public int compare(PersonalizedModel p1, PersonalizedModel p2) {
            Integer i2 = p2.getJourneyAverage();
            return Integer.valueOf(p1.getJourneyAverage()).compareTo(i2);
        }
    };

    /**
     * Ascending by journeyExcellent; setJourney uses it on path "2". For example, animation rows
     * at 0 come before non-MCQ test rows at 1 and the level 3 MCQ row at 2.
     */
    private Comparator<PersonalizedModel> excellentComparator = new Comparator<PersonalizedModel>() {
        @Override
        public int compare(PersonalizedModel excellent1, PersonalizedModel excellent2) {
            Integer e2 = excellent2.getJourneyExcellent();
            return Integer.valueOf(excellent1.getJourneyExcellent()).compareTo(e2);
        }
    };
    /**
     * Learner path read from the first learn service's user journey: "0", "1" or "2". It stays "0"
     * when the learn list is empty or null.
     */
    private String pathGoes = "0";
    /**
     * Index in model_lpt_updateds for each service category, or -1 when none was found. If two
     * services fall into one category, the later index overwrites the earlier one, so only one
     * service per category produces rows.
     */
    private int lesson = -1, mindmap = -1, animation = -1, concept = -1, others = -1, Fun_with_knowlly = -1;
    private int mValue = 1;

    /**
     * Turns the learn services into journey rows in a fixed build order: concept topics (heading,
     * videos, quick test), animation, lesson, mind map, the last unclassified service, then one
     * more named service. Concept-section gates such as isPoorConceptClear and isQuickTestClear
     * are cleared while those rows are built and are read by every later section. Whether or not
     * the list had data, the method ends by starting DownloadTask_Practice.
     */
    private void personalized() {
        if (model_lpt_updateds != null && model_lpt_updateds.size() > 0) {
            pathGoes = model_lpt_updateds.get(0).getUserJourney().getSwitch_path_to();
            switch (pathGoes) {
                case "0":
                    break;
            }
            Log.e("pathGoes", ":::::" + pathGoes);
            // Each service is classified by name or by a fixed service id, tested in the order
            // shown. A service whose name matches no branch, and whose id matches none of the
            // listed ids, lands in others.
            for (int i = 0; i < model_lpt_updateds.size(); i++) {
                if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Conceptual Learning")) {
                    concept = i;
                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Lesson") ||
                        model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("24482")) {
                    lesson = i;
                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Mind Map") || model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("24923")) {
                    mindmap = i;
                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Animation") || model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("25308")) {
                    animation = i;

                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Fun with knowlly")) {
                    Fun_with_knowlly = i;
                } else {
                    others = i;
                }
            }
            PersonalizedModel personalizedModel = new PersonalizedModel();

            // reverseLayout true puts index 0 at the bottom, so the journey reads upward.
            // drawAlexa later swaps in MyCustomLayoutManager, which is also reversed.
            linearlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
            rv_personalized.setLayoutManager(linearlayoutManager);
            rv_personalized.setNestedScrollingEnabled(false);

            // Concept content is grouped by topic. Each topic with videos emits a heading row, one
            // row per video and, after the last video, a single quick test row.
            if (concept != -1 && model_lpt_updateds.get(concept).getList_contentdata() != null && model_lpt_updateds.get(concept).getList_contentdata().size() > 0) {

                for (int j = 0; j < model_lpt_updateds.get(concept).getList_contentdata().size(); j++) {
                    PersonalizedModel personalizedModel2 = new PersonalizedModel();

                    // Topic 0 is always open. Later topic headings stay open only while
                    // isQuickTestClear holds, and any earlier topic whose quick test has access 0
                    // clears that gate. With quick test statuses 1 then 0, topics 0 and 1 are open
                    // and topic 2 onward are locked.
                    if (j == 0) {
                        personalizedModel2.setAccess_status(1);
                        personalizedModel2.setIsNextAccess(1);
                    } else {
                        if (isQuickTestClear) {
                            personalizedModel2.setAccess_status(1);
                            personalizedModel2.setIsNextAccess(1);
                        } else {
                            personalizedModel2.setAccess_status(0);
                            personalizedModel2.setIsNextAccess(0);
                        }
                    }
                    personalizedModel2.setService_id(model_lpt_updateds.get(concept).getServiceId());
                    personalizedModel2.setContainer_id(model_lpt_updateds.get(concept).getContainer_id());
                    personalizedModel2.setJourneyPoor(0);
                    personalizedModel2.setJourneyAverage(0);
                    personalizedModel2.setJourneyExcellent(0);
                    personalizedModel2.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(j).getTopic_name());
                    personalizedModel2.setSerViceName(model_lpt_updateds.get(concept).getServiceName());
                    personalizedModel2.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(0).getSubject_icon());
                    isConceptExist = true;
                    String topic_icon;
                    // With a known screen size, the journey icon path is built from the domain, a
                    // topic folder and a size folder. When SCREEN_SIZE contains "unknown", the raw
                    // icon value is used as it stands.
                    if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                        topic_icon = PPUConstants.Fetch_domain_WithoutVersion(this) + "/images/website_v7/topic/" + PPUConstants.SCREEN_SIZE + "/"
                                + model_lpt_updateds.get(concept).getList_contentdata().get(j).getSubject_icon_journey();
                    } else {
                        topic_icon = model_lpt_updateds.get(concept).getList_contentdata().get(j).getSubject_icon_journey();
                    }
                    personalizedModel2.setImgage(topic_icon);
                    Log.e("topic icon", "topic icon" + topic_icon);
                    personalizedModel2.setIsHeading(1);
                    // Reset per topic, so the path "1" two-read rule counts only the videos inside
                    // this topic.
                    animationCount = 0;
                    readAnimation = 0;
                    // Coverage is worked out only for topics that carry a schedule. Topics without
                    // one get no MsdSchedule, and flag_quik is not updated for them.
                    if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule() != null) {
                        MsdSchedule msdSchedule = new MsdSchedule();
                        msdSchedule.setMsd_end_date(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getMsd_end_date());
                        msdSchedule.setMsd_start_date(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getMsd_start_date());
                        msdSchedule.setMsd_message(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getMsd_message());
                        msdSchedule.setServer_date(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getServer_date());
                        msdSchedule.setTotalStudy(0);
                        int totalCourse = 0;
                        int courseCompleted = 0;
                        if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().size() > 0) {
                            // totalCourse counts every video plus one for the quick test. Three
                            // videos give 4, and reading all three videos and passing the test
                            // gives courseCompleted 4. With no videos, totalCourse stays 0.
                            totalCourse = model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().size() + 1;
                            for (int p = 0; p < model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().size(); p++) {
                                if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(p).getAccess_status() == 1) {
                                    courseCompleted++;
                                }
                            }
                        }

                        if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().size() > 0) {
                            if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getAccess_status() == 1) {
                                courseCompleted++;
                                flag_quik = true;
                            } else {
                                flag_quik = false;
                            }
                        }

                        // coverage status from the schedule window against the server date
                        if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getMsd_start_date() > model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getServer_date()) {
                            // Before the window opens, status "4" marks everything already done
                            // and "5" marks anything still outstanding.
                            if (courseCompleted == totalCourse) {
                                msdSchedule.setMsd_coverage_status("4");
                            } else if (courseCompleted != totalCourse) {
                                msdSchedule.setMsd_coverage_status("5");
                            }

                        } else if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getMsd_start_date() < model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getServer_date() &&
                                model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getServer_date() < model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getMsd_end_date()) {
                            // Inside the window with everything done: "2" when msd_end_date is
                            // less than 86400 after the server date, otherwise "1", or "3" when
                            // nothing was counted at all. For example, server 200 and end 100000
                            // leave 99800, giving "1", while end 80000 leaves 79800, giving "2".
                            // Any outstanding item gives "0".
                            if (courseCompleted == totalCourse) {
                                if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getMsd_end_date() - model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getServer_date() < 86400) {
                                    if (totalCourse == courseCompleted) {
                                        msdSchedule.setMsd_coverage_status("2");
                                    } else if (totalCourse != courseCompleted) {
                                        msdSchedule.setMsd_coverage_status("1");
                                    }
                                } else {
                                    if (courseCompleted > 0) {
                                        msdSchedule.setMsd_coverage_status("1");
                                    } else {
                                        msdSchedule.setMsd_coverage_status("3");
                                    }
                                }
                            } else {
                                msdSchedule.setMsd_coverage_status("0");
                            }
                        } else if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getServer_date() > model_lpt_updateds.get(concept).getList_contentdata().get(j).getMsdSchedule().getMsd_end_date()) {
                            // After the window closes: "2" when everything is done, "0" otherwise.
                            if (courseCompleted == totalCourse) {
                                msdSchedule.setMsd_coverage_status("2");
                            } else {
                                msdSchedule.setMsd_coverage_status("0");
                            }
                        }
                        // Runs for every scheduled topic. When the server date exactly equals the
                        // start or end date, no branch above matches and msd_coverage_status is
                        // left unset.
                        msdSchedule.setTotalContenAccess(courseCompleted);
                        personalizedModel2.setMsdSchedule(msdSchedule);
                    }
                    // A topic without videos adds no heading and no quick test row, because the
                    // quick test is appended from inside the video loop.
                    if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().size() > 0) {
                        personalizedModelArrayList.add(personalizedModel2);

                        for (int k = 0; k < model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().size(); k++) {
                            PersonalizedModel personalizedModel1 = new PersonalizedModel();
                            personalizedModel1.setService_id(model_lpt_updateds.get(concept).getServiceId());
                            personalizedModel1.setContent_id(String.valueOf(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getContentId()));
                            personalizedModel1.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getIconPath());
                            personalizedModel1.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getTitle());
                            personalizedModel1.setVideo_url(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getUrl());
                            personalizedModel1.setSerViceName(model_lpt_updateds.get(concept).getServiceName());
                            personalizedModel1.setIs_content_vfx(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getIs_content_vfx());
                            personalizedModel1.setContent_feedback_status(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getContent_feedback_status());

                            boolean access = model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 1;
                            switch (pathGoes) {
                                // Path 0: isNextAccess mirrors the video's own status. Access is
                                // forced to 1 when this topic's quick test is done; otherwise it
                                // is the video's own status while isQuickTestClear holds, and 0
                                // once an earlier quick test is pending.
                                case "0":
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                        personalizedModel1.setIsNextAccess(0);
                                    } else {
                                        personalizedModel1.setIsNextAccess(1);
                                    }
                                    if (isQuickTestClear) {

                                        if (flag_quik) {
                                            personalizedModel1.setAccess_status(1);
                                        } else {
                                            personalizedModel1.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status());
                                        }
                                    } else {
                                        if (flag_quik) {
                                            personalizedModel1.setAccess_status(1);
                                        } else {
                                            personalizedModel1.setAccess_status(0);
                                        }
                                    }
                                    break;
                                // Path 1 gives special treatment only to videos whose
                                // Is_content_vfx is "0". The first two such videos follow their
                                // own status; once two of them in this topic are read, every later
                                // one is opened. For example, statuses 1,1,0,0 raise readAnimation
                                // to 1 and then 2, so both unread videos get access 1 and
                                // isNextAccess 1.
                                case "1":
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getIs_content_vfx().equals("0")) {
                                        animationCount++;
                                        if (animationCount > 2) {
                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                                if (readAnimation >= 2) {
                                                    personalizedModel1.setIsNextAccess(1);
                                                } else {
                                                    personalizedModel1.setIsNextAccess(0);
                                                }
                                            } else {
                                                personalizedModel1.setIsNextAccess(1);
                                                readAnimation++;
                                            }
                                        } else {
                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                                personalizedModel1.setIsNextAccess(0);
                                            } else {
                                                personalizedModel1.setIsNextAccess(1);
                                                readAnimation++;
                                            }
                                        }

                                        // Once readAnimation reaches 2, this video opens
                                        // regardless of the quick-test gates. Below 2, the same
                                        // quick-test rules as path 0 apply.
                                        if (readAnimation >= 2) {
                                            personalizedModel1.setAccess_status(1);
                                        } else {

                                            if (isQuickTestClear) {
                                                if (flag_quik) {
                                                    personalizedModel1.setAccess_status(1);
                                                } else {
                                                    personalizedModel1.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status());
                                                }
                                            } else {
                                                if (flag_quik) {
                                                    personalizedModel1.setAccess_status(1);
                                                } else {
                                                    personalizedModel1.setAccess_status(0);
                                                }
                                            }
                                        }
                                    } else {
                                        // Videos whose Is_content_vfx is not "0" take their own
                                        // status while isQuickTestClear holds, and 0 otherwise.
                                        if (isQuickTestClear) {
                                            personalizedModel1.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status());
                                        } else {
                                            personalizedModel1.setAccess_status(0);
                                        }
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                            personalizedModel1.setIsNextAccess(0);
                                        } else {
                                            personalizedModel1.setIsNextAccess(1);
                                        }

                                    }

                                    break;
                                // Path 2 ignores the video's own status for access: access is 1
                                // only when this topic's quick test is done. On this path, all of
                                // a topic's videos therefore open together with its test.
                                case "2":
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                        personalizedModel1.setIsNextAccess(0);
                                    } else {
                                        personalizedModel1.setIsNextAccess(1);
                                    }
                                    if (isQuickTestClear) {
                                        if (flag_quik) {
                                            personalizedModel1.setAccess_status(1);
                                        } else {
                                            personalizedModel1.setAccess_status(0);
                                        }
                                    } else {
                                        if (flag_quik) {
                                            personalizedModel1.setAccess_status(1);
                                        } else {
                                            personalizedModel1.setAccess_status(0);
                                        }
                                    }
                                    break;
                            }
                            // The video row is appended before its quick test row, so in insertion
                            // order the test follows the topic's last video.
                            personalizedModelArrayList.add(personalizedModel1);

                            // Second pass over the same video. It clears isPoorConceptClear when
                            // the video is unread and, on the last video, appends the topic's
                            // quick test row.
                            switch (pathGoes) {
                                case "0":

                                    personalizedModel1.setIsHeading(0);
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                        isPoorConceptClear = false;
                                    }

                                    // k equals size minus one only on the last video, so each
                                    // topic gets at most one quick test row, built from its first
                                    // quick data entry. With three videos it is appended when k is
                                    // 2.
                                    if (k == model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().size() - 1 &&
                                            model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData() != null &&
                                            model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().size() > 0) {

                                        PersonalizedModel personalizedModel2_test = new PersonalizedModel();
                                        personalizedModel2_test.setLearning_mode(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getLearning_mode());
                                        personalizedModel2_test.setService_id(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_id());
                                        // A pending quick test clears isQuickTestClear. That locks
                                        // the next topic's heading and switches its videos to the
                                        // locked fallback access.
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getAccess_status() == 0) {
                                            isQuickTestClear = false;
                                        }
                                        personalizedModel2_test.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getAccess_status());
                                        boolean quick_a_status = model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getAccess_status() == 1;

                                        personalizedModel2_test.setColor(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getColor());
                                        personalizedModel2_test.setTopic_id(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getTopic_id());
                                        personalizedModel2_test.setTopic_name(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getTopic_name());
                                        personalizedModel2_test.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_name());
                                        personalizedModel2_test.setSerViceName(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_name());
                                        personalizedModel2_test.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_icon());
                                        personalizedModel2_test.setIsHeading(0);
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                            isPoorConceptClear = false;
                                        }
                                        // The test opens next only when every video met so far, in
                                        // this topic and all earlier ones, was read.
                                        if (isPoorConceptClear) {
                                            personalizedModel2_test.setIsNextAccess(1);
                                        } else {
                                            personalizedModel2_test.setIsNextAccess(0);
                                        }

                                        personalizedModelArrayList.add(personalizedModel2_test);
                                    }
                                    break;
                                case "1":
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                        isPoorConceptClear = false;
                                    }
                                    if (k == model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().size() - 1 &&
                                            model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData() != null &&
                                            model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().size() > 0) {
                                        PersonalizedModel personalizedModel2_test = new PersonalizedModel();
                                        personalizedModel2_test.setLearning_mode(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getLearning_mode());
                                        personalizedModel2_test.setService_id(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_id());
                                        // On path 1 the test's access is its own status while
                                        // isPoorLessonClear holds. That gate is only cleared by
                                        // the lesson section further down, which runs after this
                                        // loop.
                                        if (isPoorLessonClear) {
                                            personalizedModel2_test.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getAccess_status());
                                        } else {
                                            personalizedModel2_test.setAccess_status(0);
                                        }
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getAccess_status() == 0) {
                                            isQuickTestClear = false;
                                        }

                                        personalizedModel2_test.setColor(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getColor());
                                        personalizedModel2_test.setTopic_id(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getTopic_id());
                                        personalizedModel2_test.setTopic_name(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getTopic_name());
                                        personalizedModel2_test.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_name());
                                        personalizedModel2_test.setSerViceName(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_name());
                                        personalizedModel2_test.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_icon());
                                        personalizedModel2_test.setIsHeading(0);
                                        if (isPoorConceptClear) {
                                            personalizedModel2_test.setIsNextAccess(1);
                                        } else {
                                            personalizedModel2_test.setIsNextAccess(0);
                                        }
                                        personalizedModelArrayList.add(personalizedModel2_test);
                                    }
                                    break;
                                case "2":
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                        isPoorConceptClear = false;
                                    }
                                    if (k == model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().size() - 1 &&
                                            model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData() != null &&
                                            model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().size() > 0) {
                                        PersonalizedModel personalizedModel2_test = new PersonalizedModel();
                                        personalizedModel2_test.setLearning_mode(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getLearning_mode());
                                        personalizedModel2_test.setService_id(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_id());
                                        // Path 2 keeps the quick test's own status as its access,
                                        // ungated.
                                        personalizedModel2_test.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getAccess_status());
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getAccess_status() == 0) {
                                            isQuickTestClear = false;
                                        }
                                        personalizedModel2_test.setColor(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getColor());
                                        personalizedModel2_test.setTopic_id(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getTopic_id());
                                        personalizedModel2_test.setTopic_name(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getTopic_name());
                                        personalizedModel2_test.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_name());
                                        personalizedModel2_test.setSerViceName(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_name());
                                        personalizedModel2_test.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(j).getQuickData().get(0).getService_icon());
                                        personalizedModel2_test.setIsHeading(0);
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(j).getMediaData().get(k).getAccess_status() == 0) {
                                            isPoorConceptClear = false;
                                        }
                                        if (isPoorConceptClear) {
                                            personalizedModel2_test.setIsNextAccess(1);
                                        } else {
                                            personalizedModel2_test.setIsNextAccess(0);
                                        }
                                        personalizedModelArrayList.add(personalizedModel2_test);
                                    }
                                    break;

                            }
                        }
                    }

                }
            }

            // Animation rows take title, URL, access and feedback from the first media item of
            // each content entry. Entries without media keep only the container id, icon, seek
            // time and subject. Their three rank keys are 0 on every path.
            if (animation != -1 && model_lpt_updateds.get(animation).getList_contentdata() != null && model_lpt_updateds.get(animation).getList_contentdata().size() > 0) {

                for (int j = 0; j < model_lpt_updateds.get(animation).getList_contentdata().size(); j++) {
                    PersonalizedModel personalizedModel2 = new PersonalizedModel();
                    personalizedModel2.setService_id(model_lpt_updateds.get(animation).getServiceId());
                    personalizedModel2.setContent_id(model_lpt_updateds.get(animation).getContainer_id());
                    personalizedModel2.setImgage(model_lpt_updateds.get(animation).getList_contentdata().get(j).getIcon_path());
                    if (model_lpt_updateds.get(animation).getList_contentdata().get(j).getMediaData() != null && model_lpt_updateds.get(animation).getList_contentdata().get(j).getMediaData().size() > 0) {
                        personalizedModel2.setTitle(model_lpt_updateds.get(animation).getList_contentdata().get(j).getMediaData().get(0).getTitle());
                        personalizedModel2.setVideo_url(model_lpt_updateds.get(animation).getList_contentdata().get(j).getMediaData().get(0).getUrl());
                        personalizedModel2.setAccess_status(model_lpt_updateds.get(animation).getList_contentdata().get(j).getMediaData().get(0).getAccess_status());
                        personalizedModel2.setContent_feedback_status(model_lpt_updateds.get(animation).getList_contentdata().get(j).getMediaData().get(0).getContent_feedback_status());
                        personalizedModel2.setImgage(model_lpt_updateds.get(animation).getServiceIcon());
                    }

                    personalizedModel2.setSeek_time(model_lpt_updateds.get(animation).getList_contentdata().get(j).getSeek_time());
                    personalizedModel2.setSubject_name(model_lpt_updateds.get(animation).getList_contentdata().get(j).getSubject_name());


                    personalizedModel2.setSerViceName(model_lpt_updateds.get(animation).getServiceName());

                    // Paths "0" and "1" open animation rows only once every concept video was
                    // read. Path "2" uses isNcertClear, which only DownloadTask_Practice clears,
                    // and that task runs later.
                    switch (pathGoes) {
                        case "0":
                            if (isPoorConceptClear) {
                                personalizedModel2.setIsNextAccess(1);
                            } else {
                                personalizedModel2.setIsNextAccess(0);
                            }
                            break;
                        case "1":
                            if (isPoorConceptClear) {
                                personalizedModel2.setIsNextAccess(1);
                            } else {
                                personalizedModel2.setIsNextAccess(0);
                            }
                            break;
                        case "2":
                            if (isNcertClear) {
                                personalizedModel2.setIsNextAccess(1);
                            } else {
                                personalizedModel2.setIsNextAccess(0);
                            }
                            break;
                    }

                    personalizedModel2.setSerViceName(model_lpt_updateds.get(animation).getServiceName());
                    personalizedModel2.setIsHeading(0);
                    personalizedModel2.setJourneyPoor(0);
                    personalizedModel2.setJourneyAverage(0);
                    personalizedModel2.setJourneyExcellent(0);

                    personalizedModelArrayList.add(personalizedModel2);
                }
            }

            // Lesson rows come from child sub data when there is any, otherwise from the first
            // media item of each content entry. Rank keys 1, 1 and 7 place them near the top on
            // paths "0" and "1", and after the practice rows on path "2".
            if (lesson != -1) {
                if (model_lpt_updateds.get(lesson).getList_chield_sub_data() != null && model_lpt_updateds.get(lesson).getList_chield_sub_data().size() > 0) {
                    for (int j = 0; j < model_lpt_updateds.get(lesson).getList_chield_sub_data().size(); j++) {
                        PersonalizedModel personalizedModel2 = new PersonalizedModel();
                        personalizedModel2.setService_id(model_lpt_updateds.get(lesson).getServiceId());
                        personalizedModel2.setContainer_id(model_lpt_updateds.get(lesson).getContainer_id());

                        personalizedModel2.setTitle(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(j).getServiceName());
                        personalizedModel2.setVideo_url(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(j).getUrl_());
                        personalizedModel2.setContent_id(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(j).getContent_id());
                        personalizedModel2.setSubject_name(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(j).getSubject_name());
                        personalizedModel2.setAccess_status(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(j).getAccess_status());

                        personalizedModel2.setImgage(model_lpt_updateds.get(lesson).getServiceIcon());
                        personalizedModel2.setContent_feedback_status(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(j).getContent_feedback_status());
                        // Any unread lesson clears isPoorLessonClear. Later, that gate controls
                        // mind map rows on path "2", Q&A rows on path "0" and non-MCQ test rows on
                        // path "1".
                        if (model_lpt_updateds.get(lesson).getList_chield_sub_data().get(j).getAccess_status() == 0) {
                            isPoorLessonClear = false;
                        }

                        switch (pathGoes) {
                            case "0":
                                if (isPoorConceptClear) {
                                    personalizedModel2.setIsNextAccess(1);
                                } else {
                                    personalizedModel2.setIsNextAccess(0);
                                }
                                break;
                            case "1":
                                if (isPoorConceptClear) {
                                    personalizedModel2.setIsNextAccess(1);
                                } else {
                                    personalizedModel2.setIsNextAccess(0);
                                }
                                break;
                            case "2":
                                if (isNcertClear) {
                                    personalizedModel2.setIsNextAccess(1);
                                } else {
                                    personalizedModel2.setIsNextAccess(0);
                                }
                                break;
                        }

                        personalizedModel2.setSerViceName(model_lpt_updateds.get(lesson).getServiceName());
                        personalizedModel2.setIsHeading(0);
                        personalizedModel2.setJourneyPoor(1);
                        personalizedModel2.setJourneyAverage(1);
                        personalizedModel2.setJourneyExcellent(7);
                        personalizedModelArrayList.add(personalizedModel2);
                    }


                } else {
                    // Fallback when there is no child sub data. An entry without media keeps its
                    // access unset and does not touch isPoorLessonClear.
                    if (model_lpt_updateds.get(lesson).getList_contentdata() != null && model_lpt_updateds.get(lesson).getList_contentdata().size() > 0) {

                        for (int j = 0; j < model_lpt_updateds.get(lesson).getList_contentdata().size(); j++) {
                            PersonalizedModel personalizedModel2 = new PersonalizedModel();
                            personalizedModel2.setService_id(model_lpt_updateds.get(lesson).getServiceId());
                            personalizedModel2.setContainer_id(model_lpt_updateds.get(lesson).getContainer_id());

                            personalizedModel2.setSerViceName(model_lpt_updateds.get(lesson).getServiceName());

                            if (model_lpt_updateds.get(lesson).getList_contentdata().get(j).getMediaData() != null &&
                                    model_lpt_updateds.get(lesson).getList_contentdata().get(j).getMediaData().size() > 0) {
                                personalizedModel2.setTitle(model_lpt_updateds.get(lesson).getList_contentdata().get(j).getMediaData().get(0).getTitle());
                                personalizedModel2.setVideo_url(model_lpt_updateds.get(lesson).getList_contentdata().get(j).getMediaData().get(0).getUrl());
                                personalizedModel2.setContent_id(String.valueOf(model_lpt_updateds.get(lesson).getList_contentdata().get(j).getMediaData().get(0).getContentId()));
                                personalizedModel2.setSubject_name(model_lpt_updateds.get(lesson).getList_contentdata().get(j).getMediaData().get(0).getSubjectName());
                                personalizedModel2.setAccess_status(model_lpt_updateds.get(lesson).getList_contentdata().get(j).getMediaData().get(0).getAccess_status());
                                personalizedModel2.setImgage(model_lpt_updateds.get(lesson).getServiceIcon());
                                personalizedModel2.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(lesson).getList_contentdata().get(j).getMediaData().get(0).getContent_feedback_status()));
                                if (model_lpt_updateds.get(lesson).getList_contentdata().get(j).getMediaData().get(0).getAccess_status() == 0) {
                                    isPoorLessonClear = false;
                                }
                            }

                            switch (pathGoes) {
                                case "0":
                                    if (isPoorConceptClear) {
                                        personalizedModel2.setIsNextAccess(1);
                                    } else {
                                        personalizedModel2.setIsNextAccess(0);
                                    }
                                    break;
                                case "1":
                                    if (isPoorConceptClear) {
                                        personalizedModel2.setIsNextAccess(1);
                                    } else {
                                        personalizedModel2.setIsNextAccess(0);
                                    }
                                    break;
                                case "2":
                                    if (isNcertClear) {
                                        personalizedModel2.setIsNextAccess(1);
                                    } else {
                                        personalizedModel2.setIsNextAccess(0);
                                    }
                                    break;
                            }

                            personalizedModel2.setSerViceName(model_lpt_updateds.get(lesson).getServiceName());
                            personalizedModel2.setIsHeading(0);
                            personalizedModel2.setJourneyPoor(1);
                            personalizedModel2.setJourneyAverage(1);
                            personalizedModel2.setJourneyExcellent(7);
                            personalizedModelArrayList.add(personalizedModel2);
                        }

                    }
                }
            }

            // Mind map rows rank 8 on every path. Their unlock gate depends on the path:
            // isAdaptiveClear on "0", isNcertClear on "1", isPoorLessonClear on "2". The first two
            // are only cleared by the test and practice tasks that run afterwards.
            if (mindmap != -1) {
                mediaContentDataQuickLearning = model_lpt_updateds.get(mindmap).getList_contentdata();
                if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0) {
                    for (int m = 0; m < mediaContentDataQuickLearning.size(); m++) {
                        PersonalizedModel personalizedModel2 = new PersonalizedModel();
                        personalizedModel2.setService_id(model_lpt_updateds.get(mindmap).getServiceId());
                        personalizedModel2.setSerViceName(model_lpt_updateds.get(mindmap).getServiceName());
                        personalizedModel2.setImgage(model_lpt_updateds.get(mindmap).getServiceIcon());

                        personalizedModel2.setSeek_time(mediaContentDataQuickLearning.get(m).getSeek_time());
                        personalizedModel2.setSubject_name(mediaContentDataQuickLearning.get(m).getSubject_name());
                        personalizedModel2.setContainer_id(model_lpt_updateds.get(mindmap).getContainer_id());

                        if (mediaContentDataQuickLearning.get(m).getMediaData() != null && mediaContentDataQuickLearning.get(m).getMediaData().size() > 0) {
                            personalizedModel2.setContent_id(String.valueOf(mediaContentDataQuickLearning.get(m).getMediaData().get(0).getContentId()));
                            personalizedModel2.setTitle(mediaContentDataQuickLearning.get(m).getMediaData().get(0).getTitle());
                            personalizedModel2.setVideo_url(mediaContentDataQuickLearning.get(m).getMediaData().get(0).getUrl());
                            personalizedModel2.setAccess_status(mediaContentDataQuickLearning.get(m).getMediaData().get(0).getAccess_status());
                            personalizedModel2.setContent_feedback_status(mediaContentDataQuickLearning.get(m).getMediaData().get(0).getContent_feedback_status());
                            // An unread mind map clears isMindmapClear, the only gate used by both
                            // service sections that follow.
                            if (mediaContentDataQuickLearning.get(m).getMediaData().get(0).getAccess_status() == 0) {
                                isMindmapClear = false;
                            }
                        }
                        personalizedModel2.setIsHeading(0);
                        personalizedModel2.setJourneyPoor(8);
                        personalizedModel2.setJourneyAverage(8);
                        personalizedModel2.setJourneyExcellent(8);
                        if ("0".equals(pathGoes)) {
                            if (isAdaptiveClear) {
                                personalizedModel2.setIsNextAccess(1);
                            } else {
                                personalizedModel2.setIsNextAccess(0);
                            }
                        } else if ("1".equals(pathGoes)) {
                            if (isNcertClear) {
                                personalizedModel2.setIsNextAccess(1);
                            } else {
                                personalizedModel2.setIsNextAccess(0);
                            }
                        } else if ("2".equals(pathGoes)) {
                            if (isPoorLessonClear) {
                                personalizedModel2.setIsNextAccess(1);
                            } else {
                                personalizedModel2.setIsNextAccess(0);
                            }
                        }
                        personalizedModelArrayList.add(personalizedModel2);
                    }
                }
            }

            // Only the last unclassified learn service produces rows here. They rank 10 on every
            // path and open next only when every mind map was read.
            if (others != -1 && model_lpt_updateds.get(others).getList_contentdata() != null && model_lpt_updateds.get(others).getList_contentdata().size() > 0) {
                for (int n = 0; n < model_lpt_updateds.get(others).getList_contentdata().size(); n++) {
                    PersonalizedModel personalizedModel2 = new PersonalizedModel();
                    personalizedModel2.setService_id(model_lpt_updateds.get(others).getServiceId());
                    personalizedModel2.setSerViceName(model_lpt_updateds.get(others).getServiceName());
                    personalizedModel2.setImgage(model_lpt_updateds.get(others).getServiceIcon());

                    if (model_lpt_updateds.get(others).getList_contentdata().get(n).getMediaData() != null && model_lpt_updateds.get(others).getList_contentdata().get(n).getMediaData().size() > 0) {
                        personalizedModel2.setTitle(model_lpt_updateds.get(others).getList_contentdata().get(n).getMediaData().get(0).getTitle());
                        personalizedModel2.setVideo_url(model_lpt_updateds.get(others).getList_contentdata().get(n).getMediaData().get(0).getUrl());
                        personalizedModel2.setSubject_name(model_lpt_updateds.get(others).getList_contentdata().get(n).getMediaData().get(0).getSubjectName());
                        personalizedModel2.setAccess_status(model_lpt_updateds.get(others).getList_contentdata().get(n).getMediaData().get(0).getAccess_status());
                        personalizedModel2.setContent_id(String.valueOf(model_lpt_updateds.get(others).getList_contentdata().get(n).getMediaData().get(0).getContentId()));
                        personalizedModel2.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(others).getList_contentdata().get(n).getMediaData().get(0).getContent_feedback_status()));
                    }

                    personalizedModel2.setIsHeading(0);
                    personalizedModel2.setJourneyPoor(10);
                    personalizedModel2.setJourneyAverage(10);
                    personalizedModel2.setJourneyExcellent(10);

                    if (pathGoes.equals("0")) {
                        if (isMindmapClear) {
                            personalizedModel2.setIsNextAccess(1);
                        } else {
                            personalizedModel2.setIsNextAccess(0);
                        }
                    } else if ("1".equals(pathGoes)) {
                        if (isMindmapClear) {
                            personalizedModel2.setIsNextAccess(1);
                        } else {
                            personalizedModel2.setIsNextAccess(0);
                        }
                    } else if ("2".equals(pathGoes)) {
                        if (isMindmapClear) {
                            personalizedModel2.setIsNextAccess(1);
                        } else {
                            personalizedModel2.setIsNextAccess(0);
                        }
                    }
                    personalizedModelArrayList.add(personalizedModel2);

                }
            }

            // Built the same way as the unclassified service, but ranked 9, so on every path these
            // rows sort just before those ranked 10.
            if (Fun_with_knowlly != -1 && model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata() != null &&
                    model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().size() > 0) {
                for (int n = 0; n < model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().size(); n++) {
                    PersonalizedModel personalizedModel2 = new PersonalizedModel();
                    personalizedModel2.setService_id(model_lpt_updateds.get(Fun_with_knowlly).getServiceId());
                    personalizedModel2.setSerViceName(model_lpt_updateds.get(Fun_with_knowlly).getServiceName());
                    personalizedModel2.setImgage(model_lpt_updateds.get(Fun_with_knowlly).getServiceIcon());

                    if (model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(n).getMediaData() != null && model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(n).getMediaData().size() > 0) {
                        personalizedModel2.setTitle(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(n).getMediaData().get(0).getTitle());
                        personalizedModel2.setVideo_url(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(n).getMediaData().get(0).getUrl());
                        personalizedModel2.setSubject_name(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(n).getMediaData().get(0).getSubjectName());
                        personalizedModel2.setAccess_status(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(n).getMediaData().get(0).getAccess_status());
                        personalizedModel2.setContent_id(String.valueOf(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(n).getMediaData().get(0).getContentId()));
                        personalizedModel2.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(n).getMediaData().get(0).getContent_feedback_status()));
                    }

                    personalizedModel2.setIsHeading(0);
                    personalizedModel2.setJourneyPoor(9);
                    personalizedModel2.setJourneyAverage(9);
                    personalizedModel2.setJourneyExcellent(9);

                    if (pathGoes.equals("0")) {
                        if (isMindmapClear) {
                            personalizedModel2.setIsNextAccess(1);
                        } else {
                            personalizedModel2.setIsNextAccess(0);
                        }
                    } else if ("1".equals(pathGoes)) {
                        if (isMindmapClear) {
                            personalizedModel2.setIsNextAccess(1);
                        } else {
                            personalizedModel2.setIsNextAccess(0);
                        }
                    } else if ("2".equals(pathGoes)) {
                        if (isMindmapClear) {
                            personalizedModel2.setIsNextAccess(1);
                        } else {
                            personalizedModel2.setIsNextAccess(0);
                        }
                    }
                    personalizedModelArrayList.add(personalizedModel2);

                }
            }

        }
        // Runs even when the learn list was empty or null, so practice and test rows can still
        // fill the journey.
        new DownloadTask_Practice().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Switches to the main thread and, after 2000 ms, shows one popup. If the switch value equals
     * the current pathGoes, it shows the path popup. Otherwise "0", "1" and "2" map to the poor,
     * avg and excellent new-path popups. Any other value shows nothing.
     */
    public void showJournyPopup(String message, String user_path_switch_message, final String user_level,
                                final ArrayList<PersonalizedModel> personalizredModels, final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pathGoes.equalsIgnoreCase(user_path_switch_message)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPopupforPath("poor", user_path_switch_message, user_level);
                        }
                    }, 2000);

                } else if (user_path_switch_message.equalsIgnoreCase("0")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPopupfornewPath("poor");
                        }
                    }, 2000);

                } else if (user_path_switch_message.equalsIgnoreCase("1")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPopupfornewPath("avg");
                        }
                    }, 2000);

                } else if (user_path_switch_message.equalsIgnoreCase("2")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPopupfornewPath("excellent");
                        }
                    }, 2000);

                }
            }
        });
    }

    /**
     * Shows the next-concept dialog at once and closes it after 4000 ms if it is still open.
     * Tapping the icon explodes it through ExplosionField and removes the listener, so a tap
     * cannot explode it twice. Any dismiss, by timer or otherwise, cancels the pending timer and
     * explodes the icon again.
     */
    private void showPopupforPath(String type, String user_path_switch_message, String user_level) {
        final Dialog dialog = new Dialog(PersonlizedActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_journy_next_concept);

        final ImageView imageView = (ImageView) dialog.findViewById(R.id.ivMCQTestDialogIcon);

        dialog.show();

        final Handler handler= new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        };

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExplosionField = ExplosionField.attach2Window(PersonlizedActivity.this);
                mExplosionField.explode(imageView);
                imageView.setOnClickListener(null);

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                handler.removeCallbacks(runnable);
                mExplosionField = ExplosionField.attach2Window(PersonlizedActivity.this);
                mExplosionField.explode(imageView);
                imageView.setOnClickListener(null);
            }
        });
        handler.postDelayed(runnable,4000);


    }

    /**
     * Chooses the image and texts from type, compared case-insensitively: "poor", "avg", and
     * anything else falls through to the expert set. OK closes the dialog and then explodes its
     * root layout through a window-attached ExplosionField.
     */
    private void showPopupfornewPath(String type) {
        final Dialog dialog = new Dialog(PersonlizedActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_change_user_path);

        final RelativeLayout rel_main = (RelativeLayout)dialog.findViewById(R.id.rel_main);
        TextView tvName = (TextView) dialog.findViewById(R.id.tvName);
        ImageView img_journy = (ImageView) dialog.findViewById(R.id.img_journy);
        TextView tvJourny = (TextView) dialog.findViewById(R.id.tvJourny);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        String userName = pref.getString(PPUConstants.USERNAME, "");

        tvName.setText(Constants.hey + userName + " !");

        if (type.equalsIgnoreCase("poor")){
            img_journy.setImageDrawable(getResources().getDrawable(R.drawable.poor_journy));
            tvJourny.setText(Constants.need_improvement);
            tvMsg.setText(Constants.need_focus_more);
        }else if (type.equalsIgnoreCase("avg")){
            img_journy.setImageDrawable(getResources().getDrawable(R.drawable.avg_journy));
            tvJourny.setText(Constants.good_learner);
            tvMsg.setText(Constants.good_learner_desc);
        }else {
            img_journy.setImageDrawable(getResources().getDrawable(R.drawable.expert_journy));
            tvJourny.setText(Constants.Expert);
            tvMsg.setText(Constants.expert_desc);
        }

        GenericFontManager.setFontFamily(getBaseContext(), tvJourny, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMsg, 3);

        Button buttonOk = (Button) dialog.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mExplosionField = ExplosionField.attach2Window(PersonlizedActivity.this);
                mExplosionField.explode(rel_main);
                rel_main.setOnClickListener(null);
            }
        });
        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Sorts all rows by the key for the learner path and stores the matching MCQ level ("1", "2"
     * or "3") in the Singleton. It then offers to resume the last incomplete content and draws the
     * list scrolled past the leading open run. A pathGoes other than "0", "1" or "2" matches no
     * case, and nothing is drawn.
     */
    private void setJourney() {

        switch (pathGoes) {
            case "0": {
                Singleton.getInstance().mcq_level = "1";
                Collections.sort(personalizedModelArrayList, poorComparator);

                // position right after the last item of the leading unlocked run
                Iterator<PersonalizedModel> iterator = personalizedModelArrayList.iterator();
                // index counts rows passed; lastOpen ends on the last row of the leading run whose
                // status is not 0. Statuses 1,1,0,1 stop at the third row with lastOpen 1 and
                // position 2. A locked first row leaves lastOpen 0 and position 1, and n open rows
                // give position n.
                int index = 0;
                int lastOpen = 0;
                while (iterator.hasNext() && iterator.next().getAccess_status() != 0) {
                    lastOpen = index;
                    index++;
                }
                int position = lastOpen + 1;
                personalizredAdapter = new Adapter_Personalized(PersonlizedActivity.this, personalizedModelArrayList, service_icon, pref, icon_color, rv_personalized,
                        linearlayoutManager, false, position, pathGoes, false, isConceptExist);
                rv_personalized.setAdapter(personalizredAdapter);
                rv_personalized.setVisibility(View.VISIBLE);

                // Paths "1" and "2" read element 0 without this size check. They are only reached
                // when personalized() read pathGoes from a non-empty list.
                if (model_lpt_updateds != null && model_lpt_updateds.size() > 0 && model_lpt_updateds.get(0).getLastIncompleteContent() != null) {
                    LastIncompleteContent lastIncompleteContent = model_lpt_updateds.get(0).getLastIncompleteContent();
                    // A null content id selects the start-message variant, which hides the
                    // continue button.
                    if (lastIncompleteContent.getContent_id() != null) {
                        openPreviousReadContent(lastIncompleteContent, "learn");
                    } else {
                        openPreviousReadContent(lastIncompleteContent, "");
                    }
                }
                drawAlexa(position);

                break;
            }
            case "1": {
                Singleton.getInstance().mcq_level = "2";
                Collections.sort(personalizedModelArrayList, averageComparator);

                Iterator<PersonalizedModel> iterator = personalizedModelArrayList.iterator();
                int index = 0;
                int lastOpen = 0;
                while (iterator.hasNext() && iterator.next().getAccess_status() != 0) {
                    lastOpen = index;
                    index++;
                }
                if (model_lpt_updateds.get(0).getLastIncompleteContent() != null) {
                    LastIncompleteContent lastIncompleteContent = model_lpt_updateds.get(0).getLastIncompleteContent();
                    if (lastIncompleteContent.getContent_id() != null) {
                        openPreviousReadContent(lastIncompleteContent, "learn");
                    } else {
                        openPreviousReadContent(lastIncompleteContent, "");
                    }
                }
                // Uses the same lastOpen rule as path "0", applied after sorting by
                // journeyAverage.
                drawAlexa(lastOpen + 1);

                break;
            }
            case "2": {
                Singleton.getInstance().mcq_level = "3";
                Collections.sort(personalizedModelArrayList, excellentComparator);

                Iterator<PersonalizedModel> iterator = personalizedModelArrayList.iterator();
                int index = 0;
                int lastOpen = 0;
                // Path "2" stops at the first status that is not exactly 1, whereas paths "0" and
                // "1" stop only at 0.
                while (iterator.hasNext() && iterator.next().getAccess_status() == 1) {
                    path--;
                    lastOpen = index;
                    index++;
                }
                if (model_lpt_updateds.get(0).getLastIncompleteContent() != null) {
                    LastIncompleteContent lastIncompleteContent = model_lpt_updateds.get(0).getLastIncompleteContent();
                    if (lastIncompleteContent.getContent_id() != null) {
                        openPreviousReadContent(lastIncompleteContent, "learn");
                    } else {
                        openPreviousReadContent(lastIncompleteContent, "");
                    }
                }
                drawAlexa(lastOpen + 1);

                break;
            }
        }
    }

    /**
     * Replaces the adapter with one that is given the target position, and swaps in
     * MyCustomLayoutManager built with that same position and reversed, so index 0 stays at the
     * bottom. From position 4 upward it scrolls one row further: position 6 scrolls to 7, while
     * position 3 scrolls to 3.
     */
    private void drawAlexa(int position) {
        final MyCustomLayoutManager mMyCustomLayoutManager = new MyCustomLayoutManager(this, position);
        personalizredAdapter = new Adapter_Personalized(PersonlizedActivity.this, personalizedModelArrayList, service_icon, pref, icon_color, rv_personalized, linearlayoutManager,
                false, position, pathGoes, false, isConceptExist);
        rv_personalized.setAdapter(personalizredAdapter);
        rv_personalized.setVisibility(View.VISIBLE);

        mMyCustomLayoutManager.setReverseLayout(true);
        rv_personalized.setLayoutManager(mMyCustomLayoutManager);
        if (position < 4) {
            rv_personalized.smoothScrollToPosition(position);
        } else {
            rv_personalized.smoothScrollToPosition(position + 1);
        }
        rv_personalized.setNestedScrollingEnabled(false);
        personalizredAdapter.notifyDataSetChanged();
    }

    /**
     * Ascending by journeyPoor, used on path "0". For example, subscribed Q&A at 2 sorts before
     * other practice rows at 3 and the level 1 MCQ row at 4.
     */
    public Comparator<PersonalizedModel> poorComparator = new Comparator<PersonalizedModel>() {
        @Override
        public int compare(PersonalizedModel o1, PersonalizedModel o2) {
            Integer i2 = o2.getJourneyPoor();
            return Integer.valueOf(o1.getJourneyPoor()).compareTo(i2);
        }
    };

    /**
     * First of the three chained loads. onPreExecute shows the wait dialog on the main thread
     * before the background fetch starts.
     */
    private class DownloadTask_Learn extends AsyncTask<String, Void, String> {
        String media_type = "", dup_media_type = "";

        @Override
        protected void onPreExecute() {
            showPrefDialog();
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                // Reset before the request, so a thrown exception leaves an empty list rather than
                // the previous one. personalized() treats empty and null the same way.
                model_lpt_updateds = new ArrayList<>();
                // The query joins media types with '+', which form-encoded query strings decode as
                // spaces. The checksum input joins them with spaces directly, so both carry the
                // same value.
                media_type = "video" + "+" + "html" + "+" + "pdf" + "+" + "webview";
                dup_media_type = "video" + " " + "html" + " " + "pdf" + " " + "webview";
                // The digest input lists board, class, subject and chapter, then the fixed cache,
                // type, user, bookmark and login values in the same order as the query, then the
                // API key and PPUConstants.SALT. service_type is not part of it, so all three
                // tasks compute the same checksum.
                String checksum = com.Mivinex.Sysavan.Utility.WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + subjectId + ":" + getChapterId + ":0::" + pref.getString(PPUConstants.USERID, "") + ":0:1:" + dup_media_type + ":API_KEY_PLACEHOLDER:" + PPUConstants.SALT);
                // The domain's API path segment is rewritten to the newer one before
                // filecontentlist is appended. service_type=learn selects this task's list.
                String url = PPUConstants.Fetch_domainname(PersonlizedActivity.this).replace("/api/v1.0/", "/api/v1.1/") + "filecontentlist?board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "&subject_id="
                        + subjectId + "&chapter_id=" + getChapterId + "&cache_id=0&apikey=API_KEY_PLACEHOLDER&media_type=" + media_type + "&type=&user_id=" + pref.getString(PPUConstants.USERID, "") + "&bookmarks_data=0&"
                        + "is_login=1&service_type=learn&checksum=" + checksum;
                // query string carries the api key and checksum, so only the path is logged
                Log.e("learn_url", "learn url:::::::::::" + url.substring(0, url.indexOf('?')));
                model_lpt_updateds = (new Model_Lpt_Updated()).fetchPLT_LIST(url, PersonlizedActivity.this);
                Log.e("list_data", "learn response::::" + String.valueOf(model_lpt_updateds));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread, so personalized() can touch views and start the next task
         * directly.
         */
        @Override
        protected void onPostExecute(String s) {
            personalized();
        }

    }

    /**
     * Second load, started from personalized(). It fetches the practice services, and
     * onPostExecute appends one row per kept service before starting DownloadTask_Test, even when
     * the list is empty.
     */
    private class DownloadTask_Practice extends AsyncTask<String, Void, String> {

        String media_type = "", dup_media_type = "";

        @Override
        protected String doInBackground(String... strings) {
            try {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                media_type = "video" + "+" + "html" + "+" + "pdf" + "+" + "webview";
                dup_media_type =  "video" + " " + "html" + " " + "pdf" + " " + "webview";
                String checksum = WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + subjectId + ":"
                        + getChapterId + ":0::" + pref.getString(PPUConstants.USERID, "") + ":0:1:" + dup_media_type + ":API_KEY_PLACEHOLDER:" + PPUConstants.SALT);
                String url = PPUConstants.Fetch_domainname(PersonlizedActivity.this).replace("/api/v1.0/", "/api/v1.1/") + "filecontentlist?board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "&subject_id=" +
                        subjectId + "&chapter_id=" + getChapterId + "&cache_id=0&apikey=API_KEY_PLACEHOLDER&media_type=" + media_type + "&type=&user_id=" + pref.getString(PPUConstants.USERID, "") + "&bookmarks_data=0&is_login=1&service_type=practice&checksum=" + checksum;

                Log.e("practice_url", "practice url:::::::::::" + url.substring(0, url.indexOf('?')));
                model_practice = (new Model_Lpt_Updated()).fetchPLT_LIST(url, PersonlizedActivity.this);
                Log.e("list_data", "practice response::::::" + String.valueOf(model_practice));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Subscription status "1" includes every practice service. Any other value skips the
            // adaptive test service and ranks Q&A at 11 on every path, after every learn row.
            if (model_practice != null && model_practice.size() > 0) {
                SharedPreferences pref_sub = SharedPrefrences.getPreferences_SubscritionInfo(PersonlizedActivity.this);
                System.out.println("subscription_ststus" + pref_sub.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));

                String subscrition_ststus = pref_sub.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                for (int i = 0; i < model_practice.size(); i++) {
                    if (subscrition_ststus != null && subscrition_ststus.equalsIgnoreCase("1")) {
                        PersonalizedModel personalizedModel = new PersonalizedModel();
                        personalizedModel.setIsHeading(0);
                        personalizedModel.setTitle(model_practice.get(i).getServiceName());
                        personalizedModel.setSerViceName(model_practice.get(i).getServiceName());
                        personalizedModel.setImgage(model_practice.get(i).getServiceIcon());
                        personalizedModel.setChapterName(pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                        personalizedModel.setService_id(model_practice.get(i).getServiceId());
                        personalizedModel.setContainer_id(model_practice.get(i).getContainer_id());
                        if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                            if (model_practice.get(i).getList_contentdata().get(0).getMediaData() != null && model_practice.get(i).getList_contentdata().get(0).getMediaData().size() > 0) {
                                personalizedModel.setContent_id(String.valueOf(model_practice.get(i).getList_contentdata().get(0).getMediaData().get(0).getContentId()));
                                personalizedModel.setVideo_url(String.valueOf(model_practice.get(i).getList_contentdata().get(0).getMediaData().get(0).getUrl()));
                                personalizedModel.setContent_feedback_status(String.valueOf(model_practice.get(i).getList_contentdata().get(0).getMediaData().get(0).getContent_feedback_status()));
                            }
                        }
                        // Q&A is matched by name or a fixed id and takes the service-level access
                        // status. Ranks 2/6/5 put it first among practice rows on path "0".
                        if (model_practice.get(i).getServiceName().equalsIgnoreCase("Q&A") || model_practice.get(i).getServiceId().equalsIgnoreCase("25335")) {
                            if (model_practice.get(i).getAccess_status() == 0) {
                                isPoorQAClear = false;
                                personalizedModel.setAccess_status(0);
                            } else {
                                personalizedModel.setAccess_status(1);
                            }
                            // Integer.parseInt needs subjectId to hold digits; an empty or
                            // non-numeric value throws NumberFormatException here.
                            personalizedModel.setSubject_id(Integer.parseInt(subjectId));

                            // Path "0" opens Q&A only after every lesson was read. Paths "1" and
                            // "2" wait on isLevel1Clear, which only DownloadTask_Test clears.
                            switch (pathGoes) {
                                case "0":
                                    if (isPoorLessonClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    break;
                                case "1":
                                    if (isLevel1Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    break;
                                case "2":
                                    if (isLevel1Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    break;
                            }
                            personalizedModel.setJourneyPoor(2);
                            personalizedModel.setJourneyAverage(6);
                            personalizedModel.setJourneyExcellent(5);
                        } else {

                            // Other practice services take their access from the first media item
                            // and clear isNcertClear when it is unread. Without media, their
                            // access stays unset.
                            if (model_practice.get(i).getList_contentdata() != null &&
                                    model_practice.get(i).getList_contentdata().size() > 0 &&
                                    model_practice.get(i).getList_contentdata().get(0).getMediaData() != null && model_practice.get(i).getList_contentdata().get(0).getMediaData().size() > 0) {
                                if (model_practice.get(i).getList_contentdata().get(0).getMediaData().get(0).getAccess_status() == 0) {
                                    isNcertClear = false;
                                    personalizedModel.setAccess_status(0);
                                } else {
                                    personalizedModel.setAccess_status(1);
                                }
                            }

                            // On every path these rows open after Q&A, so a locked Q&A earlier in
                            // model_practice closes them. A Q&A later in the list does not reach
                            // rows already built.
                            switch (pathGoes) {
                                case "0":
                                    if (isPoorQAClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    break;
                                case "1":
                                    if (isPoorQAClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    break;
                                case "2":
                                    if (isPoorQAClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    break;
                            }
                            personalizedModel.setJourneyPoor(3);
                            personalizedModel.setJourneyAverage(7);
                            personalizedModel.setJourneyExcellent(6);
                        }
                        personalizedModelArrayList.add(personalizedModel);

                    } else {
                        // Without a subscription, the adaptive test service is skipped entirely.
                        // The remaining services are built the same way as above, except for the
                        // Q&A rank.
                        if (!model_practice.get(i).getServiceName().equalsIgnoreCase("Mivinex Adaptive Test")) {

                            PersonalizedModel personalizedModel = new PersonalizedModel();
                            personalizedModel.setIsHeading(0);
                            personalizedModel.setTitle(model_practice.get(i).getServiceName());
                            personalizedModel.setSerViceName(model_practice.get(i).getServiceName());
                            personalizedModel.setImgage(model_practice.get(i).getServiceIcon());
                            personalizedModel.setChapterName(pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                            personalizedModel.setService_id(model_practice.get(i).getServiceId());
                            personalizedModel.setContainer_id(model_practice.get(i).getContainer_id());
                            if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                                if (model_practice.get(i).getList_contentdata().get(0).getMediaData() != null && model_practice.get(i).getList_contentdata().get(0).getMediaData().size() > 0) {
                                    personalizedModel.setContent_id(String.valueOf(model_practice.get(i).getList_contentdata().get(0).getMediaData().get(0).getContentId()));
                                    personalizedModel.setVideo_url(String.valueOf(model_practice.get(i).getList_contentdata().get(0).getMediaData().get(0).getUrl()));
                                    personalizedModel.setContent_feedback_status(String.valueOf(model_practice.get(i).getList_contentdata().get(0).getMediaData().get(0).getContent_feedback_status()));

                                }
                            }

                            if (model_practice.get(i).getServiceName().equalsIgnoreCase("Q&A") || model_practice.get(i).getServiceId().equalsIgnoreCase("25335")) {
                                if (model_practice.get(i).getAccess_status() == 0) {
                                    isPoorQAClear = false;
                                    personalizedModel.setAccess_status(0);
                                } else {
                                    personalizedModel.setAccess_status(1);
                                }
                                // Same digits-only precondition on subjectId as the subscribed
                                // branch.
                                personalizedModel.setSubject_id(Integer.parseInt(subjectId));

                                switch (pathGoes) {
                                    case "0":
                                        if (isPoorLessonClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "1":
                                        if (isLevel1Clear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "2":
                                        if (isLevel1Clear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                }
                                // Rank 11 on every path places unsubscribed Q&A after all rows
                                // ranked 10 or lower.
                                personalizedModel.setJourneyPoor(11);
                                personalizedModel.setJourneyAverage(11);
                                personalizedModel.setJourneyExcellent(11);
                            } else {
                                if (model_practice.get(i).getList_contentdata() != null &&
                                        model_practice.get(i).getList_contentdata().size() > 0 &&
                                        model_practice.get(i).getList_contentdata().get(0).getMediaData() != null && model_practice.get(i).getList_contentdata().get(0).getMediaData().size() > 0) {
                                    if (model_practice.get(i).getList_contentdata().get(0).getMediaData().get(0).getAccess_status() == 0) {
                                        isNcertClear = false;
                                        personalizedModel.setAccess_status(0);
                                    } else {
                                        personalizedModel.setAccess_status(1);
                                    }
                                }

                                switch (pathGoes) {
                                    case "0":
                                        if (isPoorQAClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "1":
                                        if (isPoorQAClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "2":
                                        if (isPoorQAClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                }
                                // Same 3/7/6 ranks as the subscribed branch, so only Q&A moves
                                // when the subscription changes.
                                personalizedModel.setJourneyPoor(3);
                                personalizedModel.setJourneyAverage(7);
                                personalizedModel.setJourneyExcellent(6);
                            }
                            personalizedModelArrayList.add(personalizedModel);
                        }
                    }

                }

            }

            new DownloadTask_Test().execute();
        }
    }

    /**
     * Last load; its URL also carries personalized_topic_status=1. onPostExecute closes the wait
     * dialog, appends the test rows, and then either triggers setJourney() or shows the no-data
     * label.
     */
    private class DownloadTask_Test extends AsyncTask<String, Void, String> {
        String media_type = "", dup_media_type = "";

        @Override
        protected String doInBackground(String... strings) {
            try {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                media_type = "video" + "+" + "html" + "+" + "pdf" + "+" + "webview";
                dup_media_type = "video" + " " + "html" + " " + "pdf" + " " + "webview";
                String checksum = WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + subjectId + ":" +
                        getChapterId + ":0::" + pref.getString(PPUConstants.USERID, "") + ":0:1:" + dup_media_type + ":API_KEY_PLACEHOLDER:" + PPUConstants.SALT);
                String url = PPUConstants.Fetch_domainname(PersonlizedActivity.this).replace("/api/v1.0/", "/api/v1.1/") + "filecontentlist?board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "&subject_id=" +
                        subjectId + "&chapter_id=" + getChapterId + "&cache_id=0&apikey=API_KEY_PLACEHOLDER&media_type=" + media_type + "&type=&user_id=" + pref.getString(PPUConstants.USERID, "") + "&bookmarks_data=0&is_login=1&service_type=test&checksum=" + checksum +
                        "&personalized_topic_status=1";
                Log.e("test_url", "test url:::::::::::" + url.substring(0, url.indexOf('?')));
                model_test = (new Model_Lpt_Updated()).fetchPLT_LIST(url, PersonlizedActivity.this);
                Log.e("list_data", "test_response:::::::" + String.valueOf(model_test));
            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // Closes the wait dialog from showPrefDialog even when the test list is empty.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (model_test != null && model_test.size() > 0) {
                for (int i = 0; i < model_test.size(); i++) {
                    PersonalizedModel personalizedModel = null;
                    // Each non-MCQ test service becomes one row ranked 7/2/1, which places it near
                    // the top on path "2". A locked one clears isAdaptiveClear.
                    if (!model_test.get(i).getServiceName().equalsIgnoreCase("MCQ") && !model_test.get(i).getServiceId().equalsIgnoreCase("25325")) {
                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setIsHeading(0);
                        personalizedModel.setTitle(model_test.get(i).getServiceName());
                        personalizedModel.setSerViceName(model_test.get(i).getServiceName());
                        personalizedModel.setImgage(model_test.get(i).getServiceIcon());
                        personalizedModel.setService_id(model_test.get(i).getServiceId());
                        if (model_test.get(i).getList_contentdata() != null && model_test.get(i).getList_contentdata().size() > 0) {
                            // Chapter and subject ids are parsed from the first content entry, so
                            // both must hold digits there.
                            personalizedModel.setChapter_id(Integer.parseInt(model_test.get(i).getList_contentdata().get(0).getChapter_id()));
                            personalizedModel.setSubject_id(Integer.parseInt(model_test.get(i).getList_contentdata().get(0).getSubject_id()));
                        }
                        if (model_test.get(i).getAccess_status() == 1) {
                            personalizedModel.setAccess_status(model_test.get(i).getAccess_status());
                        } else {
                            personalizedModel.setAccess_status(0);
                            isAdaptiveClear = false;
                        }
                        personalizedModel.setJourneyPoor(7);
                        personalizedModel.setJourneyAverage(2);
                        personalizedModel.setJourneyExcellent(1);
                        // Path "0" needs both isLevel1Clear and isNcertClear, path "1" needs every
                        // lesson read, and path "2" needs every concept video read.
                        switch (pathGoes) {
                            case "0":
                                if (isLevel1Clear) {
                                    if (isNcertClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                            case "1":
                                if (isPoorLessonClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                            case "2":
                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                        }
                        personalizedModelArrayList.add(personalizedModel);
                    }


                    // pathIndex mirrors pathGoes, so each MCQ service adds exactly one level row:
                    // level 1 on path "0", level 2 on path "1", level 3 on path "2". Each row
                    // reads its own levelN locking value.
                    if (model_test.get(i).getServiceName().equalsIgnoreCase("MCQ") || model_test.get(i).getServiceId().equalsIgnoreCase("25325"))
                    {

                        int pathIndex = -1;
                        switch (pathGoes) {
                            case "0":
                                pathIndex = 0;
                                break;
                            case "1":
                                pathIndex = 1;
                                break;
                            case "2":
                                pathIndex = 2;
                                break;

                        }

                        switch (pathIndex) {
                            case 0:
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setSerViceName(model_test.get(i).getServiceName());
                                personalizedModel.setImgage(model_test.get(i).getServiceIcon());
                                personalizedModel.setTitle(model_test.get(i).getServiceName());
                                personalizedModel.setContainer_id(model_test.get(i).getContainer_id());
                                personalizedModel.setJourneyPoor(4);
                                personalizedModel.setJourneyAverage(5);
                                personalizedModel.setJourneyExcellent(4);
                                personalizedModel.setService_id(model_test.get(i).getServiceId());
                                // Integer.parseInt requires getChapterId to hold digits; an empty
                                // value throws NumberFormatException.
                                personalizedModel.setChapter_id(Integer.parseInt(getChapterId));
                                personalizedModel.setSubject_name(pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                                personalizedModel.setChapterName(pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                                if ("0".equals(pathGoes)) {
                                    // A null MCQ level counts as unlocked, and "locked" in any
                                    // letter case locks it. An unlocked level 1 opens next only
                                    // with isNcertClear, and a false isNcertClear also clears
                                    // isLevel1Clear.
                                    if (model_test.get(i).getMcqLevel() != null && model_test.get(i).getMcqLevel().getLevel1Locking().equalsIgnoreCase("locked")) {
                                        isLevel1Clear = false;
                                        personalizedModel.setAccess_status(0);
                                        personalizedModel.setIsNextAccess(0);
                                    } else {
                                        personalizedModel.setAccess_status(1);

                                        if (isNcertClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                            isLevel1Clear = false;
                                        }
                                    }
                                    break;
                                } else if ("1".equals(pathGoes)) {
                                    if (isLevel3Clear) {
                                        if (isAdaptiveClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    if (model_test.get(i).getMcqLevel() != null && model_test.get(i).getMcqLevel().getLevel1Locking().equalsIgnoreCase("locked")) {
                                        isLevel1Clear = false;
                                        personalizedModel.setAccess_status(0);
                                    } else {
                                        personalizedModel.setAccess_status(1);
                                    }

                                } else if ("2".equals(pathGoes)) {
                                    if (isLevel2Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    break;
                                }


                                break;
                            case 1:
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setSerViceName(model_test.get(i).getServiceName());
                                personalizedModel.setTitle(model_test.get(i).getServiceName());
                                personalizedModel.setJourneyPoor(5);
                                personalizedModel.setJourneyAverage(3);
                                personalizedModel.setImgage(model_test.get(i).getServiceIcon());
                                personalizedModel.setJourneyExcellent(3);
                                personalizedModel.setContainer_id(model_test.get(i).getContainer_id());
                                personalizedModel.setService_id(model_test.get(i).getServiceId());
                                personalizedModel.setChapter_id(Integer.parseInt(getChapterId));
                                personalizedModel.setSubject_name(pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                                personalizedModel.setChapterName(pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                                // Level 2 takes its access from Level2Locking. On path "1" it
                                // opens next while isAdaptiveClear holds, a gate that non-MCQ rows
                                // earlier in model_test may already have cleared.
                                if (model_test.get(i).getMcqLevel() != null && model_test.get(i).getMcqLevel().getLevel2Locking().equalsIgnoreCase("locked")) {
                                    isLevel2Clear = false;
                                    personalizedModel.setAccess_status(0);
                                } else {
                                    personalizedModel.setAccess_status(1);
                                }

                                if ("0".equals(pathGoes)) {
                                    if (isLevel1Clear) {
                                        if (isNcertClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }

                                } else if ("1".equals(pathGoes)) {
                                    if (isAdaptiveClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    break;
                                } else if ("2".equals(pathGoes)) {
                                    if (isLevel3Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                    break;
                                }

                                break;
                            case 2:
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setImgage(model_test.get(i).getServiceIcon());
                                personalizedModel.setSerViceName(model_test.get(i).getServiceName());
                                personalizedModel.setTitle(model_test.get(i).getServiceName());
                                personalizedModel.setContainer_id(model_test.get(i).getContainer_id());
                                personalizedModel.setService_id(model_test.get(i).getServiceId());
                                personalizedModel.setChapter_id(Integer.parseInt(getChapterId));
                                personalizedModel.setSubject_name(pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                                personalizedModel.setChapterName(pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                                // Level 3 takes its access from Level3Locking. Ranks 6/4/2 put it
                                // right after the animation and non-MCQ test rows on path "2".
                                if (model_test.get(i).getMcqLevel() != null && model_test.get(i).getMcqLevel().getLevel3Locking().equalsIgnoreCase("locked")) {
                                    isLevel3Clear = false;
                                    personalizedModel.setAccess_status(0);
                                } else {
                                    personalizedModel.setAccess_status(1);
                                }
                                personalizedModel.setJourneyPoor(6);
                                personalizedModel.setJourneyAverage(4);
                                personalizedModel.setJourneyExcellent(2);
                                if ("0".equals(pathGoes)) {
                                    if (isLevel2Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("1".equals(pathGoes)) {
                                    if (isLevel1Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("2".equals(pathGoes)) {
                                    if (isAdaptiveClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                }

                                break;
                        }
                        personalizedModelArrayList.add(personalizedModel);

                    }
                }
            }

            // Learn and practice rows count too, so the no-data label appears only when all three
            // loads together produced nothing.
            if (personalizedModelArrayList != null && personalizedModelArrayList.size() > 0) {
                setJourney();
            } else {
                no_data_found_txt.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Item decoration that spaces a grid of spanCount columns evenly, using each view's adapter
     * position to find its column and row.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With edges, spacing 30 across 3 columns gives left/right of 30/10, 20/20 and 10/30,
            // so every gap and both outer edges are 30. Integer division truncates: spacing 10
            // gives the middle column 7 and 6.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spacing 30 across 3 columns gives 0/20, 10/10 and 20/0, so inner
                // gaps are 30 and outer edges 0. Only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

}
