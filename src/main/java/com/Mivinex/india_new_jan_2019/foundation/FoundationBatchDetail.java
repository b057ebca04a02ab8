/*
 * Shows one batch passed in by the caller, lets the user enroll in it, and then switches the same
 * screen to a confirmation panel. onCreate reads the module mode and the BatchModel from the
 * Intent, initView binds the views and themes the header, colors and scroll-driven toolbar for
 * that mode, and ShowBatchDetail fills the detail panel. Tapping enroll runs
 * FoundationBatchSelectionTask and, when its status is success, GetDashboardStatusTask, whose
 * callback calls ShowBatchSucess. The field level records which panel is showing and decides
 * whether back returns to the previous screen or opens the dashboard. Start dates are read from
 * and written to static PPUConstants fields shared with other screens.
 */
package com.Mivinex.india_new_jan_2019.foundation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.BatchDaysAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FoundationBatchSelectionTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetDashboardStatusTask;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class FoundationBatchDetail extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout linear_sucess_batch, linear_batch_detail;
    /**
     * Gradient end color for the collapsed toolbar; each scroll listener assigns its mode's color
     * at the start of every scroll callback before building a drawable.
     */
    private int colorForGradient;
    /**
     * Toolbar backgrounds rebuilt on every scroll event that crosses into a visible-toolbar range:
     * drawable1 uses half alpha, drawable2 is used for the deeper-scroll range at 0.9 alpha in the
     * Foundation and Bridge modes.
     */
    private GradientDrawable drawable1, drawable2;
    private TextView tv_enroll_batch, tv_congre, tv_free_trail, tv_meassage_foundation, tv_goToDashboard, tv_batch_start,
            tv_batch_name, tv_batch_language, txt_batch_subject_value, txt_batch_frequency_value, txt_batch_days_value,
            txt_batch_days_session_week_value, txt_batch_days_session_duration_value, txt_daywise_summary;

    private RecyclerView recycler_day_wise;
    /**
     * Which panel is showing: 0 while the batch detail is visible, 1 once ShowBatchSucess has run.
     * onBackPressed reads it to choose between normal back and opening the dashboard.
     */
    private int level = 0;
    private TextView tv_btach_sucees_startFrom, subToolbarfoundation;
    private RelativeLayout toolbar_foundation;
    /**
     * Module mode from the Intent extra, compared against PPUConstants.FoundationModuleMode,
     * SchoolAtHomeModuleMode and BridgeCourseModuleMode to pick theme, texts and analytics event
     * names. Defaults to 0 when the extra is absent.
     */
    private int batchForCase;
    /**
     * Batch shown on this screen, deserialized from the Intent. When it is null, ShowBatchDetail
     * leaves every detail field as laid out.
     */
    private BatchModel batchModel;
    private ImageView img_foundation_header, img_foundation_img;
    /**
     * Preferences handed to UtilCommon.logFireBaseEvents with every analytics event sent from
     * onClick.
     */
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before initView, because initView branches on batchForCase to
        // theme the screen, and ShowBatchDetail must come last because it writes into the views
        // initView binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foundation_batch_detail);
        Util.setOrientation(this);
        // Applies PreventScreenCapture to this activity as soon as the content view is set, before
        // any batch data is displayed.
        new PreventScreenCapture(this);
        pref = SharedPrefrences.getPreferences(this);
        Intent intent = getIntent();
        if (intent != null) {
            batchForCase = intent.getIntExtra("batchForCase", 0);
            batchModel = (BatchModel) intent.getSerializableExtra("batchModel");
        }
        initView();
        setfont();
        ShowBatchDetail();

    }

    /**
     * Binds every view, wires the click listeners, sizes the header image to the screen, sets up
     * the status bar, and then applies one of three module themes, each with its own scroll
     * listener. If batchForCase matches none of the three modes, no theme or scroll listener is
     * installed and the layout's defaults remain.
     */
    private void initView() {
        img_foundation_header = (ImageView) findViewById(R.id.img_foundation_header);
        tv_enroll_batch = (TextView) findViewById(R.id.tv_enroll_batch);
        tv_congre = (TextView) findViewById(R.id.tv_congre);
        tv_free_trail = (TextView) findViewById(R.id.tv_free_trail);
        linear_sucess_batch = (LinearLayout) findViewById(R.id.linear_sucess_batch);
        linear_batch_detail = (LinearLayout) findViewById(R.id.linear_batch_detail);
        tv_goToDashboard = (TextView) findViewById(R.id.tv_goToDashboard);
        tv_btach_sucees_startFrom = (TextView) findViewById(R.id.tv_btach_sucees_startFrom);
        subToolbarfoundation = (TextView) findViewById(R.id.subToolbarfoundation);
        tv_meassage_foundation = (TextView) findViewById(R.id.tv_meassage_foundation);
        img_foundation_img = (ImageView) findViewById(R.id.img_foundation_img);
        toolbar_foundation = (RelativeLayout) findViewById(R.id.toolbar_foundation);
        // Views only needed during setup are kept as locals; the lambdas below capture
        // back_img_btn, so these must stay final or effectively final.
        final ImageView im_congratualtion = (ImageView) findViewById(R.id.im_congratualtion);
        final ImageView backBtn = (ImageView) findViewById(R.id.backBtnfoundation);
        final ImageView back_img_btn = (ImageView) findViewById(R.id.back_img_btn_foundation);


        tv_batch_name = (TextView) findViewById(R.id.tv_batch_name);
        tv_batch_start = (TextView) findViewById(R.id.tv_batch_start);
        tv_batch_language = (TextView) findViewById(R.id.tv_batch_language);
        txt_batch_subject_value = (TextView) findViewById(R.id.txt_batch_subject_value);
        txt_batch_frequency_value = (TextView) findViewById(R.id.txt_batch_frequency_value);
        txt_batch_days_value = (TextView) findViewById(R.id.txt_batch_days_value);
        txt_batch_days_session_week_value = (TextView) findViewById(R.id.txt_batch_days_session_week_value);
        txt_batch_days_session_duration_value = (TextView) findViewById(R.id.txt_batch_days_session_duration_value);
        recycler_day_wise = (RecyclerView) findViewById(R.id.recycler_day_wise);
        txt_daywise_summary = (TextView) findViewById(R.id.txt_daywise_summary);

        final ImageView img_batch_subject = (ImageView) findViewById(R.id.img_batch_subject);
        final ImageView img_batch_frequency = (ImageView) findViewById(R.id.img_batch_frequency);
        final ImageView img_batch_day = (ImageView) findViewById(R.id.img_batch_day);

        final ImageView img_batch_session_week = (ImageView) findViewById(R.id.img_batch_session_week);
        final ImageView img_batch_session_duration = (ImageView) findViewById(R.id.img_batch_session_duration);

        final TextView txt_batch_subject_text = (TextView) findViewById(R.id.txt_batch_subject_text);
        final TextView txt_batch_frequency_text = (TextView) findViewById(R.id.txt_batch_frequency_text);
        final TextView txt_batch_day_text = (TextView) findViewById(R.id.txt_batch_day_text);

        final TextView txt_batch_session_week_text = (TextView) findViewById(R.id.txt_batch_session_week_text);
        final TextView txt_batch_session_duration_text = (TextView) findViewById(R.id.txt_batch_session_duration_text);


        // Both back icons route through onClick to onBackPressed, so the level check there applies
        // to them as well as to the system back key.
        back_img_btn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        tv_goToDashboard.setOnClickListener(this);
        tv_enroll_batch.setOnClickListener(this);
        final ImageView headerBg = (ImageView) findViewById(R.id.header_bg_foundation);
        final NestedScrollView nestedScrollViewSubject = (NestedScrollView) findViewById(R.id.nestedScrollViewFoundation);
        // Posted so the reset runs after the first layout pass; the direct scrollTo further down
        // runs immediately, before the content has been measured.
        nestedScrollViewSubject.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollViewSubject.scrollTo(0, 0);
            }
        });

        // On KitKat only, the translucent status bar flag lets the header draw under the status
        // bar; from Lollipop on, that flag is cleared below and a transparent status bar color
        // gives the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lays content out behind the status bar, so the header image starts at the very top
            // of the window.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        nestedScrollViewSubject.scrollTo(0, 0);

        // Chooses a header height in pixels from the screen resolution reported by Device_info.
        // For example 1280 gives 450, 1500 gives 620, and 2160 gives 650. The value is read again
        // for each comparison.
        if (Device_info.getScreenResolution(FoundationBatchDetail.this) < 1400) {
            headerBg.getLayoutParams().height = 450;
        } else if (Device_info.getScreenResolution(FoundationBatchDetail.this) >= 1400 && Device_info.getScreenResolution(FoundationBatchDetail.this) < 1920) {
            headerBg.getLayoutParams().height = 620;
        } else if (Device_info.getScreenResolution(FoundationBatchDetail.this) >= 1920) {
            headerBg.getLayoutParams().height = 650;
        } else {
            headerBg.getLayoutParams().height = 620;
        }
        // Foundation theme: sets the title, header art, button backgrounds and a shared tint for
        // the five detail icons, and installs a toolbar that appears once the content is scrolled.
        if (batchForCase == PPUConstants.FoundationModuleMode) {
            subToolbarfoundation.setText("Batch Details");
            tv_meassage_foundation.setText("You have successfully enrolled for Foundation Course");
            img_foundation_header.setImageResource(R.drawable.foundation_header_title);
            headerBg.setImageResource(R.drawable.foundation_header);
            tv_enroll_batch.setBackgroundResource(R.drawable.foundation_button);
            tv_goToDashboard.setBackgroundResource(R.drawable.foundation_button);
            im_congratualtion.setImageResource(R.drawable.congratulations_check_icon);
            txt_batch_subject_text.setTextColor(Color.parseColor("#029EB2"));
            txt_batch_frequency_text.setTextColor(Color.parseColor("#029EB2"));
            txt_batch_day_text.setTextColor(Color.parseColor("#029EB2"));
            txt_batch_session_week_text.setTextColor(Color.parseColor("#029EB2"));
            txt_batch_session_duration_text.setTextColor(Color.parseColor("#029EB2"));
            ImageViewCompat.setImageTintList(img_batch_subject, ColorStateList.valueOf(ContextCompat.getColor(FoundationBatchDetail.this, R.color.color_foundation_tint)));
            ImageViewCompat.setImageTintList(img_batch_frequency, ColorStateList.valueOf(ContextCompat.getColor(FoundationBatchDetail.this, R.color.color_foundation_tint)));
            ImageViewCompat.setImageTintList(img_batch_day, ColorStateList.valueOf(ContextCompat.getColor(FoundationBatchDetail.this, R.color.color_foundation_tint)));
            ImageViewCompat.setImageTintList(img_batch_session_week, ColorStateList.valueOf(ContextCompat.getColor(FoundationBatchDetail.this, R.color.color_foundation_tint)));
            ImageViewCompat.setImageTintList(img_batch_session_duration, ColorStateList.valueOf(ContextCompat.getColor(FoundationBatchDetail.this, R.color.color_foundation_tint)));


            // Three scroll ranges. At scrollY 0 to 5 the floating back button and header art show
            // and the toolbar hides. From 6 to 299 the toolbar shows with a half-alpha gradient,
            // and from 300 up with a 0.9 alpha gradient. For example scrollY 120 takes the first
            // visible branch and scrollY 450 takes the second.
            nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                colorForGradient = Color.parseColor("#306DE3");
                if (scrollY > 5 && scrollY < 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);

                    if (colorForGradient == 0) {
                        // RIGHT_LEFT gradient from the module color on the right to
                        // colorForGradient, with alpha reduced by
                        // Color_Gradient_Runtime.getColorWithAlpha, on the left.
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_foundation_green), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation), (float) 0.5)});
                    } else {
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_foundation), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, (float) 0.5)});
                    }

                    // setBackgroundDrawable is used below API 16, where setBackground does not
                    // exist.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable1);
                    } else {
                        toolbar_foundation.setBackground(drawable1);
                    }
                } else if (scrollY >= 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_foundation_green), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation), (float) 0.9)});
                    } else {
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_foundation), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, (float) 0.9)});
                    }


                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable2);
                    } else {
                        toolbar_foundation.setBackground(drawable2);
                    }
                } else {
                    // Back near the top, the in-content back icon and the header art return so the
                    // screen is never left with no back control visible.
                    toolbar_foundation.setVisibility(View.GONE);
                    back_img_btn.setVisibility(View.VISIBLE);
                    img_foundation_header.setVisibility(View.VISIBLE);
                    img_foundation_img.setVisibility(View.VISIBLE);

                }
            });
        } else if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
            tv_meassage_foundation.setText("You have successfully enrolled for School@Home Course");
            subToolbarfoundation.setText("Batch Details");
            img_foundation_header.setImageResource(R.drawable.school_home_header_icon);
            headerBg.setImageResource(R.drawable.school_at_home_header);
            img_foundation_img.setVisibility(View.GONE);
            tv_enroll_batch.setBackgroundResource(R.drawable.school_at_gradient);
            tv_goToDashboard.setBackgroundResource(R.drawable.school_at_gradient);
            im_congratualtion.setImageResource(R.drawable.congratulations_icon);
            txt_batch_subject_text.setTextColor(Color.parseColor("#FAA34C"));
            txt_batch_frequency_text.setTextColor(Color.parseColor("#FAA34C"));
            txt_batch_day_text.setTextColor(Color.parseColor("#FAA34C"));
            txt_batch_session_week_text.setTextColor(Color.parseColor("#FAA34C"));
            txt_batch_session_duration_text.setTextColor(Color.parseColor("#FAA34C"));

            nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                colorForGradient = Color.parseColor("#FB8D0A");
                // Both visible ranges here build drawable1 with the same half alpha, so the
                // toolbar looks the same at scrollY 120 and at scrollY 450.
                if (scrollY > 5 && scrollY < 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);

                    if (colorForGradient == 0) {
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), (float) 0.5)});
                    } else {
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, (float) 0.5)});
                    }


                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable1);
                    } else {
                        toolbar_foundation.setBackground(drawable1);
                    }
                } else if (scrollY >= 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), (float) 0.5)});
                    } else {
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, (float) 0.5)});
                    }


                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable1);
                    } else {
                        toolbar_foundation.setBackground(drawable1);
                    }
                } else {
                    toolbar_foundation.setVisibility(View.GONE);
                    back_img_btn.setVisibility(View.VISIBLE);
                    img_foundation_header.setVisibility(View.VISIBLE);

                }
            });

        } else if (batchForCase == PPUConstants.BridgeCourseModuleMode) {
            tv_enroll_batch.setBackgroundResource(R.drawable.bridge_gradient);
            tv_goToDashboard.setBackgroundResource(R.drawable.bridge_gradient);
            im_congratualtion.setImageResource(R.drawable.congratulations_icon);
            tv_meassage_foundation.setText("Please select a Batch to enrol in Foundation course");
            subToolbarfoundation.setText("Bridge Course");
            img_foundation_header.setImageResource(R.drawable.bridge_header_title);
            headerBg.setImageResource(R.drawable.bridge_header);
            img_foundation_img.setImageResource(R.drawable.bridge_header_icon);
            txt_batch_subject_text.setTextColor(Color.parseColor("#FAA34C"));
            txt_batch_frequency_text.setTextColor(Color.parseColor("#FAA34C"));
            txt_batch_day_text.setTextColor(Color.parseColor("#FAA34C"));
            txt_batch_session_week_text.setTextColor(Color.parseColor("#FAA34C"));
            txt_batch_session_duration_text.setTextColor(Color.parseColor("#FAA34C"));

            // Same scroll ranges as the Foundation listener, but img_foundation_img is never
            // hidden or shown, so the side image stays visible while scrolling.
            nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                colorForGradient = Color.parseColor("#2B84C6");
                if (scrollY > 5 && scrollY < 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);

                    if (colorForGradient == 0) {
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_bridge_gradient), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_bridge), (float) 0.5)});

                    } else {
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_bridge), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, (float) 0.5)});

                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable1);
                    } else {
                        toolbar_foundation.setBackground(drawable1);
                    }
                } else if (scrollY >= 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_bridge_gradient), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_bridge), (float) 0.9)});
                    } else {
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_bridge), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, (float) 0.9)});

                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable2);
                    } else {
                        toolbar_foundation.setBackground(drawable2);
                    }
                } else {
                    toolbar_foundation.setVisibility(View.GONE);
                    back_img_btn.setVisibility(View.VISIBLE);
                    img_foundation_header.setVisibility(View.VISIBLE);

                }
            });

        }
    }

    /**
     * Applies GenericFontManager font families to four labels; the remaining text views keep the
     * layout's fonts.
     */
    private void setfont() {
        GenericFontManager.setFontFamily(FoundationBatchDetail.this, tv_congre, 1);
        GenericFontManager.setFontFamily(FoundationBatchDetail.this, tv_free_trail, 1);
        GenericFontManager.setFontFamily(FoundationBatchDetail.this, tv_goToDashboard, 2);
        GenericFontManager.setFontFamily(FoundationBatchDetail.this, tv_meassage_foundation, 3);
    }


    @Override
    public void onClick(final View v) {
        // Dispatches on view id; ids that are not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.backBtnfoundation:
                onBackPressed();
                break;
            case R.id.back_img_btn_foundation:
                onBackPressed();
                break;
            // Logs a mode-specific analytics event and then returns to the detail panel, resetting
            // level to 0.
            case R.id.tv_continue_foundation_batch:
                if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                    UtilCommon.logFireBaseEvents(FoundationBatchDetail.this, pref, "School_at_Home_Choose_Batch", "", "", "");
                } else if (batchForCase == PPUConstants.FoundationModuleMode) {
                    UtilCommon.logFireBaseEvents(FoundationBatchDetail.this, pref, "foundation_tile_clicked", "", "", "");
                }

                ShowBatchDetail();
                break;
            // Enroll flow: log the mode's event, then call FoundationBatchSelectionTask with the
            // batch id. A null or empty batch id does nothing at all, with no message.
            case R.id.tv_enroll_batch:
                if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                    UtilCommon.logFireBaseEvents(FoundationBatchDetail.this, pref, "school_at_home_check_schedule", "", "", "");
                } else if (batchForCase == PPUConstants.FoundationModuleMode) {
                    UtilCommon.logFireBaseEvents(FoundationBatchDetail.this, pref, "foundation_enroll_with_this_batch", "", "", "");
                }
                if (batchModel.getBatchID() != null && !batchModel.getBatchID().isEmpty()) {
                    FoundationBatchSelectionTask foundationBatchSelectionTask = new FoundationBatchSelectionTask(FoundationBatchDetail.this, batchModel.getBatchID(), new GetResponse() {
                        @Override
                        public void itemListener(final String res) {
                            LogEm.e("EM", "FoundationBatchSelectionTask Res " + res);
                            // A null or empty response is ignored, with no toast, so the user
                            // stays on the detail panel.
                            if (res != null && !res.isEmpty()) {
                                try {
                                    JSONObject responseObj = new JSONObject(res);
                                    if (responseObj.has("status")) {
                                        // Only a status of success in any case, such as SUCCESS,
                                        // continues; a missing status, any other value, or JSON
                                        // that fails to parse shows the generic error toast.
                                        if (responseObj.optString("status").equalsIgnoreCase("success")) {
                                            // The dashboard status is refreshed before the
                                            // confirmation appears; ShowBatchSucess runs only from
                                            // this listener's proceedtobuy callback, and its
                                            // isForceUpdate argument is ignored.
                                            GetDashboardStatusTask getDashboardStatusTask = new GetDashboardStatusTask(FoundationBatchDetail.this, true, new DialogCallbackListener() {
                                                @Override
                                                public void proceedtobuy(Boolean isForceUpdate) {
                                                    ShowBatchSucess();
                                                }
                                            });
                                            getDashboardStatusTask.execute();
                                        } else {
                                            Toast.makeText(FoundationBatchDetail.this, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(FoundationBatchDetail.this, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(FoundationBatchDetail.this, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                    foundationBatchSelectionTask.execute();
                }
                break;

            // Opens the dashboard and finishes this activity, so back from the dashboard does not
            // return here. The analytics event depends on the mode.
            case R.id.tv_goToDashboard:
                if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                    UtilCommon.logFireBaseEvents(FoundationBatchDetail.this, pref, "school_at_home_enroll_course", "", "", "");
                } else if (batchForCase == PPUConstants.FoundationModuleMode) {
                    UtilCommon.logFireBaseEvents(FoundationBatchDetail.this, pref, "foundation_thank_you_go_to_dashboard", "", "", "");
                }
                Intent intent = new Intent(FoundationBatchDetail.this, BaseActivity_Dashboard.class);
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * Fills the detail panel from batchModel and makes it the visible panel. It resets level to 0,
     * hides the confirmation panel and shows the enroll button, so it can be called again to leave
     * the confirmation state.
     */
    private void ShowBatchDetail() {
        if (batchModel != null) {
            subToolbarfoundation.setText("Batch Details");
            level = 0;
            linear_sucess_batch.setVisibility(View.GONE);
            linear_batch_detail.setVisibility(View.VISIBLE);
            tv_enroll_batch.setVisibility(View.VISIBLE);
            // The shared purchase date is cleared first, so a batch without a start message, or
            // with one that fails to parse, never leaves a date from an earlier batch in
            // PPUConstants.
            PPUConstants.foundationBatchBuyPackageDate = "";
            if (batchModel.getBatch_start_msg() != null && !batchModel.getBatch_start_msg().isEmpty()) {
                try {
                    // Global_Date.parseDateformate may throw; the shared date is only stored after
                    // the formatted text is set, so on failure both the label and the shared value
                    // are left unchanged from the reset.
                    tv_batch_start.setText(Constants.starting_from_txt + " " + Global_Date.parseDateformate(batchModel.getBatch_start_msg()));
                    PPUConstants.foundationBatchBuyPackageDate = batchModel.getBatch_start_msg();
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
            }

            // Each value goes through retrunFinalString, so missing values appear as NA instead of
            // an empty field.
            tv_batch_name.setText(retrunFinalString(batchModel.getBatch_home_section_name()));
            tv_batch_language.setText(retrunFinalString(batchModel.getBatch_language()));
            txt_batch_subject_value.setText(retrunFinalString(batchModel.getBatch_subjects()));
            txt_batch_frequency_value.setText(retrunFinalString(batchModel.getBatch_frequency_of_classes()));
            txt_batch_days_value.setText(retrunFinalString(batchModel.getBatch_days()));

            txt_batch_days_session_week_value.setText(retrunFinalString(batchModel.getBatch_total_sessions_per_week()));
            txt_batch_days_session_duration_value.setText(retrunFinalString(batchModel.getBatch_per_session_duration_mins()));
            // The day-wise list is shown only when the batch has at least one timetable entry;
            // otherwise the list and its heading are hidden, and this method never makes them
            // visible again.
            if (batchModel.getTimeTableModelArrayList() != null && batchModel.getTimeTableModelArrayList().size() > 0) {
                recycler_day_wise.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // The adapter receives a new ArrayList holding the same entries, so later changes
                // to the adapter's list do not change the model's list.
                ArrayList arrayList = new ArrayList<>(batchModel.getTimeTableModelArrayList());
                BatchDaysAdapter batchDaysAdapter = new BatchDaysAdapter(this, arrayList, batchForCase, "batch");
                recycler_day_wise.setAdapter(batchDaysAdapter);
                batchDaysAdapter.notifyDataSetChanged();
            } else {
                recycler_day_wise.setVisibility(View.GONE);
                txt_daywise_summary.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Switches to the confirmation panel after a successful enrollment. The start date comes from
     * the static PPUConstants field for the current mode, not from batchModel, so it reflects
     * whatever value that field holds when this runs.
     */
    private void ShowBatchSucess() {


        if (batchForCase == PPUConstants.FoundationModuleMode) {
            subToolbarfoundation.setText("Foundation Course");
            // When the shared date is null or empty, or parsing throws, the start label keeps its
            // previous text and only the error is logged.
            if (PPUConstants.foundation_batch_start_date != null && !PPUConstants.foundation_batch_start_date.isEmpty()) {
                try {
                    tv_btach_sucees_startFrom.setText("Batch starting from: " + Global_Date.parseDateformate(PPUConstants.foundation_batch_start_date));
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
            }

        } else if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
            subToolbarfoundation.setText("School@Home Course");
            if (PPUConstants.school_at_home_batch_start_date != null && !PPUConstants.school_at_home_batch_start_date.isEmpty()) {
                try {
                    tv_btach_sucees_startFrom.setText("Batch starting from: " + Global_Date.parseDateformate(PPUConstants.school_at_home_batch_start_date));
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
            }
        }

        // Setting level to 1 makes back go to the dashboard instead of returning to the batch list
        // behind this screen.
        level = 1;
        linear_sucess_batch.setVisibility(View.VISIBLE);
        linear_batch_detail.setVisibility(View.GONE);
        tv_enroll_batch.setVisibility(View.GONE);

    }


    /**
     * Maps null, an empty string or the text null in any case to NA. For example, NULL becomes NA
     * and Maths is returned unchanged.
     */
    private String retrunFinalString(String value) {
        if (value == null || value.isEmpty() || value.equalsIgnoreCase("null")) {
            value = "NA";
        }
        return value;
    }


    @Override
    public void onBackPressed() {
        LogEm.e("EM", "Foundation level  " + level);
        if (level == 0) {
            super.onBackPressed();
        } else if (level == 1) {
            Intent intent = new Intent(FoundationBatchDetail.this, BaseActivity_Dashboard.class);
            startActivity(intent);
            finish();
        }
    }

}
