/*
 * Shows the schedule of one bridge-course batch that arrives in the launching Intent: its name,
 * start date, days, language, subjects, class frequency, session length and a day-wise time table.
 * onCreate reads the extras, then initView binds the views and the scroll behaviour, and only then
 * does ShowBatchDetail fill them, because it writes into views that initView looks up. Scrolling
 * the page swaps the header image and floating back button for a gradient toolbar. The enroll
 * button logs an analytics event picked by module mode, then opens the purchase screen. The level
 * field decides whether Back pops normally or jumps to the dashboard.
 */
package com.Mivinex.india_new_jan_2019.bridgeCourse;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.BatchDaysAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * Handles clicks for the back buttons, the collapse/expand row and the enroll button, all routed
 * through one onClick switch.
 */
public class BridgeBatchDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Success dialog built by ShowBatchSucess; onBackPressed and its own button dismiss it if it
     * is showing.
     */
    Dialog download;
    RadioButton radiobatch_foundation;

    private SharedPreferences pref;
    private BatchModel batchModel;

    private ImageView img_foundation_header, img_foundation_img, ic_collapse, ic_expand;
    private LinearLayout li_collapse_expand, linear_batch_detail;
    private TextView tv_batch_name, txt_batch_summary, tv_batch_start, tv_batchstartdays, tv_batch_language, txt_batch_subject_value, txt_batch_frequency_value, txt_batch_days_value, txt_batch_days_session_duration_value,txt_daywise_summary;
    private RecyclerView recycler_day_wise;
    private RelativeLayout toolbar_foundation;
    private TextView subToolbarfoundation;
    private GradientDrawable drawable1, drawable2;
    private TextView tv_enroll_batch, tv_username;
    private int colorForGradient;
    /**
     * Module mode from the Intent, 0 when the extra is absent; onClick compares it with
     * PPUConstants.SchoolAtHomeModuleMode and FoundationModuleMode to choose event names, and it
     * is passed on to BatchDaysAdapter.
     */
    private int batchForCase;

    /**
     * Back-navigation state: 0 lets Back pop the activity, 1 makes Back open the dashboard;
     * ShowBatchSucess sets 1 and ShowBatchDetail resets it to 0.
     */
    private int level = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_batch_detail);
        // Any exception during setup is only printed, so the screen stays up with whatever was
        // bound before the failure.
        try {
            Util.setOrientation(this);
            new PreventScreenCapture(this);
            pref = SharedPrefrences.getPreferences(this);
            Intent intent = getIntent();
            // With no extras, batchForCase stays 0 and batchModel stays null, so ShowBatchDetail
            // fills only the headings and the greeting.
            if (intent != null) {

                batchForCase = intent.getIntExtra("batchForCase", 0);
                batchModel = (BatchModel) intent.getSerializableExtra("batchModel");

            }
            // Order matters: ShowBatchDetail writes to fields assigned here, and running it first
            // would throw a NullPointerException that the catch below swallows.
            initView();
            ShowBatchDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        tv_username = findViewById(R.id.tv_username);
        tv_batch_name = findViewById(R.id.tv_batchName);
        // The batch name and the collapse row both toggle the same detail section through the
        // shared case in onClick.
        tv_batch_name.setOnClickListener(this);
        li_collapse_expand = findViewById(R.id.li_collapse_expand);
        li_collapse_expand.setOnClickListener(this);
        ic_collapse = findViewById(R.id.ic_collapse);
        ic_expand = findViewById(R.id.ic_expand);
        img_foundation_header = findViewById(R.id.img_foundation_header);
        txt_batch_summary = findViewById(R.id.txt_batch_summary);
        tv_enroll_batch = findViewById(R.id.tv_enroll_batch);
        linear_batch_detail = findViewById(R.id.linear_batch_detail);

        subToolbarfoundation = findViewById(R.id.subToolbarfoundation);
        img_foundation_img = findViewById(R.id.img_foundation_img);
        toolbar_foundation = findViewById(R.id.toolbar_foundation);
        ImageView backBtn = findViewById(R.id.backBtnfoundation);
        ImageView backImgBtn = findViewById(R.id.back_img_btn_foundation);

        radiobatch_foundation = findViewById(R.id.radiobatch_foundation);
        radiobatch_foundation.setChecked(true);
        tv_batch_start = findViewById(R.id.tv_batchstartDate);
        tv_batchstartdays = findViewById(R.id.tv_batchstartdays);
        tv_batch_language = findViewById(R.id.tv_batchstartlangauge);
        txt_batch_subject_value = findViewById(R.id.txt_batch_subject_value);
        txt_batch_frequency_value = findViewById(R.id.txt_batch_frequency_value);
        txt_batch_days_value = findViewById(R.id.txt_batch_days_value);
        txt_batch_days_session_duration_value = findViewById(R.id.txt_batch_days_session_duration_value);
        recycler_day_wise = findViewById(R.id.recycler_day_wise);
        txt_daywise_summary = findViewById(R.id.txt_daywise_summary);
        backImgBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        tv_enroll_batch.setOnClickListener(this);
        ImageView headerBg = findViewById(R.id.header_bg_foundation);

        // Scroll listener below drives the toolbar; the posted scrollTo runs after layout so the
        // page opens at the top even once content has been measured.
        final NestedScrollView nestedScrollViewSubject = findViewById(R.id.nestedScrollViewFoundation);
        nestedScrollViewSubject.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollViewSubject.scrollTo(0, 0);
            }
        });
        // On KitKat only the translucent-status flag is set; from Lollipop the flag is cleared and
        // the status bar made transparent instead, and the layout flags let the header draw
        // beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //make fully Android Transparent Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        nestedScrollViewSubject.scrollTo(0, 0);
        // Header height in pixels comes from the screen-resolution bands: for example 1080 gives
        // 450, 1600 gives 620 and 2400 gives 650.
        if (Device_info.getScreenResolution(this) < (double) 1400) {
            headerBg.getLayoutParams().height = 450;
        } else if ((Device_info.getScreenResolution(this) >= (double) 1400) && Device_info.getScreenResolution(this) < (double) 1920) {
            headerBg.getLayoutParams().height = 620;
        } else if (Device_info.getScreenResolution(this) >= (double) 1920) {
            headerBg.getLayoutParams().height = 650;
        } else {
            headerBg.getLayoutParams().height = 620;
        }
        // Placeholder title; ShowBatchDetail replaces it with "Batch Details" when a batch was
        // passed in.
        subToolbarfoundation.setText("Bridge Course");


        // Show the gradient toolbar once the content is scrolled, hide it again at the top
        nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // Assigned on every scroll event before the checks, so the gradients below take this
            // colour as their faded second stop.
            colorForGradient = Color.parseColor("#2B84C6");
            // Three bands of scrollY: 6 to 299 shows the toolbar with the second stop at 0.5
            // alpha, 300 and over uses 0.9 alpha, and 0 to 5 restores the header image and
            // floating back button. For example, scrollY 150 yields the 0.5 gradient.
            if (scrollY > 5 && scrollY < 300) {
                toolbar_foundation.setVisibility(View.VISIBLE);
                backImgBtn.setVisibility(View.GONE);
                img_foundation_header.setVisibility(View.GONE);
                if (colorForGradient == 0) {
                    drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{getResources().getColor(R.color.color_bridge_gradient)
                                    , Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_bridge), 0.5F)
                            });
                } else {
                    drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{getResources().getColor(R.color.color_bridge),
                                    Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5F)
                            });
                }
                // setBackground only exists from Jelly Bean, so older versions use the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    toolbar_foundation.setBackgroundDrawable(drawable1);
                } else {
                    toolbar_foundation.setBackground(drawable1);
                }
            } else if (scrollY >= 300) {
                toolbar_foundation.setVisibility(View.VISIBLE);
                backImgBtn.setVisibility(View.GONE);
                img_foundation_header.setVisibility(View.GONE);

                if (colorForGradient == 0) {
                    drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{getResources().getColor(R.color.color_bridge_gradient)
                                    ,Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_bridge), 0.9F)
                            });
                } else {
                    drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{getResources().getColor(R.color.color_bridge)
                                    ,Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.9F)});
                }

                // Same version split as for the lighter gradient.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    toolbar_foundation.setBackgroundDrawable(drawable2);
                } else {
                    toolbar_foundation.setBackground(drawable2);
                }
            } else {
                // Near the top the toolbar is hidden and the header image and floating back button
                // take its place.
                toolbar_foundation.setVisibility(View.GONE);
                backImgBtn.setVisibility(View.VISIBLE);
                img_foundation_header.setVisibility(View.VISIBLE);

            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Both back controls run onBackPressed so the level check and dialog dismissal apply
            // to them too.
            case R.id.back_img_btn_foundation:
            case R.id.backBtnfoundation:
                onBackPressed();
                break;
            // No break here: a click on the row falls through to the batch-name toggle.
            case R.id.li_collapse_expand:

            case R.id.tv_batchName:
                // The collapse icon's visibility is the only record of state: GONE means
                // collapsed, so a click shows the details and swaps the icons.
                if (ic_collapse.getVisibility() == View.GONE) {
                    ic_collapse.setVisibility(View.VISIBLE);
                    ic_expand.setVisibility(View.GONE);
                    linear_batch_detail.setVisibility(View.VISIBLE);
                } else {
                    ic_collapse.setVisibility(View.GONE);
                    ic_expand.setVisibility(View.VISIBLE);
                    linear_batch_detail.setVisibility(View.GONE);
                }
                break;
            // Logs the mode-specific event, then re-fills the page from batchModel.
            case R.id.tv_continue_foundation_batch:
                if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                    UtilCommon.logFireBaseEvents(BridgeBatchDetailActivity.this, pref, "School_at_Home_Choose_Batch", "", "", "");
                } else if (batchForCase == PPUConstants.FoundationModuleMode) {
                    UtilCommon.logFireBaseEvents(BridgeBatchDetailActivity.this, pref, "foundation_tile_clicked", "", "", "");
                }
                ShowBatchDetail();
                break;
            // Logs the enroll event for the current mode, then opens the purchase pager; finish
            // removes this screen so Back from the purchase flow does not return here.
            case R.id.tv_enroll_batch:
                if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                    UtilCommon.logFireBaseEvents(BridgeBatchDetailActivity.this, pref, "school_at_home_check_schedule", "", "", "");
                } else if (batchForCase == PPUConstants.FoundationModuleMode) {
                    UtilCommon.logFireBaseEvents(BridgeBatchDetailActivity.this, pref, "foundation_enroll_with_this_batch", "", "", "");
                }

                startActivity(new Intent(BridgeBatchDetailActivity.this, Buy_Pager.class));
                finish();
                break;
            // Logs the mode-specific event, then replaces this screen with the dashboard.
            case R.id.tv_goToDashboard:
                if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                    UtilCommon.logFireBaseEvents(BridgeBatchDetailActivity.this, pref, "school_at_home_enroll_course", "", "", "");
                } else if (batchForCase == PPUConstants.FoundationModuleMode) {
                    UtilCommon.logFireBaseEvents(BridgeBatchDetailActivity.this, pref, "foundation_thank_you_go_to_dashboard", "", "", "");
                }

                startActivity(new Intent(BridgeBatchDetailActivity.this, BaseActivity_Dashboard.class));
                finish();
                break;

            default:
                break;
        }
    }

    private void ShowBatchDetail() {
        // Each heading is two spans appended to one TextView: a dark grey lead phrase and a blue
        // suffix; append keeps the spans of both parts.
        Spannable spannable = new SpannableString("Batch Schedule");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_batch_summary.setText(spannable);

        spannable = new SpannableString(" Summary");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2B84C6")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_batch_summary.append(spannable);

        spannable = new SpannableString("Day wise");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_daywise_summary.setText(spannable);
        spannable = new SpannableString(" Time Table");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2B84C6")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_daywise_summary.append(spannable);
        // Local preferences shadow the field; with no stored name the greeting reads "Hey ,".
        SharedPreferences pref = SharedPrefrences.getPreferences(BridgeBatchDetailActivity.this);
        String fName = pref.getString(PPUConstants.USERNAME, "");
        tv_username.setText("Hey " + fName + ",");

        // Every batch field below is filled only when a model arrived; otherwise the layout's own
        // text stays.
        if (batchModel != null) {
            subToolbarfoundation.setText("Batch Details");
            level = 0;
            tv_enroll_batch.setVisibility(View.VISIBLE);
            // The shared purchase date is cleared first, so a missing or unparseable start message
            // leaves it empty rather than holding an earlier batch's date.
            PPUConstants.foundationBatchBuyPackageDate = "";
            if (batchModel.getBatch_start_msg() != null && !batchModel.getBatch_start_msg().isEmpty()) {
                try {
                    // If parsing throws, both this label and the shared date are skipped and the
                    // error is only logged.
                    tv_batch_start.setText(Constants.starting_from_txt + " " + Global_Date.parseDateformate(batchModel.getBatch_start_msg()));
                    PPUConstants.foundationBatchBuyPackageDate = batchModel.getBatch_start_msg();
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
            }
            // Each value passes through retrunFinalString, so null, empty or the text "null" show
            // as "NA".
            tv_batch_name.setText(retrunFinalString(batchModel.getBatch_home_section_name()));
            // The same batch-days value fills both the header line and the summary row.
            tv_batchstartdays.setText(retrunFinalString(batchModel.getBatch_days()));
            tv_batch_language.setText(retrunFinalString(batchModel.getBatch_language()));
            txt_batch_subject_value.setText(retrunFinalString(batchModel.getBatch_subjects()));
            txt_batch_frequency_value.setText(retrunFinalString(batchModel.getBatch_frequency_of_classes()));
            txt_batch_days_value.setText(retrunFinalString(batchModel.getBatch_days()));
            txt_batch_days_session_duration_value.setText(retrunFinalString(batchModel.getBatch_per_session_duration_mins()));

            // A null or empty time table hides both the list and its "Day wise Time Table"
            // heading; otherwise the entries are copied into a new list for the adapter.
            if (batchModel.getTimeTableModelArrayList() != null && batchModel.getTimeTableModelArrayList().size() > 0) {
                recycler_day_wise.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                ArrayList timeTableList = new ArrayList<>(batchModel.getTimeTableModelArrayList());
                BatchDaysAdapter batchAdapter = new BatchDaysAdapter(BridgeBatchDetailActivity.this, timeTableList, batchForCase,"batch");
                recycler_day_wise.setAdapter(batchAdapter);
                batchAdapter.notifyDataSetChanged();
            } else {
                recycler_day_wise.setVisibility(View.GONE);
                txt_daywise_summary.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a centred, non-cancellable success dialog; level is set to 1 first so Back from here
     * leads to the dashboard instead of the previous screen.
     */
    private void ShowBatchSucess() {
        level = 1;
        download = new Dialog(this, R.style.Theme_Dialog_home);
        download.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (download.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show as the
            // dialog's edge.
            download.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        download.setCanceledOnTouchOutside(false);
        download.setCancelable(false);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_batch_bridge_sucess, null);
        download.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        download.getWindow().setGravity(Gravity.CENTER);
        download.setContentView(rootView);
        TextView start_frm = download.findViewById(R.id.tv_btach_sucees_startFrom);
        TextView goToDashboard = download.findViewById(R.id.tv_goToDashboard);

        // The start date comes from the shared PPUConstants.bridge_batch_start_date, not from
        // batchModel; a parse failure leaves the layout's text and logs the error.
        if (PPUConstants.bridge_batch_start_date != null && !PPUConstants.bridge_batch_start_date.isEmpty()) {
            try {
                start_frm.setText("Batch starting from: " + Global_Date.parseDateformate2(PPUConstants.bridge_batch_start_date));

            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
        }
        goToDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the activity finishes so its window is not left
                // attached to a finishing activity.
                if (download != null && download.isShowing()) {
                    download.dismiss();
                }
                Intent intent = new Intent(BridgeBatchDetailActivity.this, BaseActivity_Dashboard.class);
                startActivity(intent);
                finish();
            }
        });

        download.show();
    }


    /**
     * Returns "NA" for null, empty or case-insensitive "null" input and the input itself
     * otherwise; for example "NULL" gives "NA" and "Hindi" gives "Hindi".
     */
    private String retrunFinalString(String path) {
        String value = "NA";
        if (path != null && !path.isEmpty() && !path.equalsIgnoreCase("null")) {
            value = path;
        }
        return value;
    }



    @Override
    public void onBackPressed() {

        // Any open success dialog is dismissed before the level decides where Back goes.
        if (download != null && download.isShowing()) {
            download.dismiss();
        }
        LogEm.e("EM", "Foundation level  " + level);
        // Level 0 pops the activity normally; level 1 opens the dashboard and finishes; no other
        // value is assigned, so no other branch is needed.
        if (level == 0) {
            super.onBackPressed();
        } else if (level == 1) {
            startActivity(new Intent(BridgeBatchDetailActivity.this, BaseActivity_Dashboard.class));

            finish();
        }
    }
}
