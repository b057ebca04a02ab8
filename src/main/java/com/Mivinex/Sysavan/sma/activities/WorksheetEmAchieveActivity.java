/*
 * Hosts the worksheet subject-selection screen. onCreate logs a visit event for the active mode,
 * themes the collapsing toolbar and status bar, and fixes the orientation: landscape on tablets,
 * portrait on phones. initView then adds SmaSubjectFragment to R.id.container, passing a
 * "from_em_achieve" marker and the worksheetServiceId extra. onInitView, the fragment's listener
 * callback, sets the header texts and icon, and WorkSheetTile shows or hides the heading. Back
 * presses, from the button or the system, log a back event for the mode before leaving the screen
 * or popping the back stack.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.fragments.SmaFragment;
import com.Mivinex.Sysavan.sma.fragments.SmaSubjectFragment;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

public class WorksheetEmAchieveActivity extends AppCompatActivity implements View.OnClickListener, SmaSubjectFragment.SelectChapterFragmentListener {
    private ImageView ivSmaHeaderIcon;
    private TextView mHeadingTxt, mTitleTxt;
    /**
     * Defaults to "" so the fragment argument is not left unset when the intent has no such extra.
     */
    private String worksheetServiceId = "";
    /**
     * Shared preferences handed to every analytics event logged by this screen.
     */
    SharedPreferences pref;
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_worksheet_em_achieve);
        pref = SharedPrefrences.getPreferences(this);
        // The two mode flags are checked separately, so if both are set, both visit events are
        // logged.
        if (PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(this, pref, "school_at_home_visited_worksheet", "", "", "");
        }
        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(this, pref, "go_to_school_visited_worksheet", "", "", "");
        }
        new PreventScreenCapture(this);
        // Runs after setContentView because it looks up the collapsing layout and toolbar in the
        // inflated layout.
        MangeToolBar();
        // Requested after Util.setOrientation, so this tablet/phone choice is the last orientation
        // request made in onCreate.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getIntent().hasExtra("worksheetServiceId")) {
            worksheetServiceId = getIntent().getStringExtra("worksheetServiceId");
        }
        // Must follow the extra read above, because initView copies worksheetServiceId into the
        // fragment's arguments.
        initView();
    }

    private void initView() {
        ImageView bckImgBtn = findViewById(R.id.bck_img_btn_back);
        ivSmaHeaderIcon = findViewById(R.id.ivSmaHeaderIcon);
        mTitleTxt = findViewById(R.id.txt_title);
        mHeadingTxt = findViewById(R.id.heading_txt);
        TextView tvWhoops = findViewById(R.id.tv_whoops);
        TextView tvNohomework = findViewById(R.id.tv_nohomework);
        ImageView Headerbg = findViewById(R.id.header_bg);
        if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
            Headerbg.setImageResource(R.drawable.toolbar_gts_gradient);
        } else if (PPUConstants.isFoundationMode) {
            Headerbg.setImageResource(R.drawable.toolbar_foundation_gradient);
        } else if (PPUConstants.isBridgeCourseMode) {
            Headerbg.setImageResource(R.drawable.toolbar_bridge_gradient);
            Util.setStatusBarTranslucent(WorksheetEmAchieveActivity.this);
        }

        Bundle args = new Bundle();
        args.putString("from_em_achieve", "from_em_achieve");
        args.putString("worksheetServiceId", worksheetServiceId);
        SmaSubjectFragment smaSubjectFragment = new SmaSubjectFragment();
        smaSubjectFragment.setArguments(args);
        // setCustomAnimations is called before add so the slide animation applies to this
        // fragment; addToBackStack(null) puts the first fragment on the back stack too.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.slide_in, R.anim.slide_out).add(R.id.container, smaSubjectFragment).commit();

        if (PPUConstants.isBridgeCourseMode) {
            mTitleTxt.setText(Constants.bridge_course_mock_test);
        } else {
            mTitleTxt.setText(Constants.work_sheet);
        }
        tvWhoops.setText(Constants.whoops);
        if (PPUConstants.isBridgeCourseMode) {
            tvNohomework.setText(Constants.no_mock_test_assigned);
        } else {
            tvNohomework.setText(Constants.no_work_sheet_assigned);
        }
        GenericFontManager.setFontFamily(getBaseContext(), mTitleTxt, 2);
        GenericFontManager.setFontFamily(getBaseContext(), mHeadingTxt, 1);
        bckImgBtn.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public void onBackPressed() {

        if (PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(this, pref, "school_at_home_back_button", "", "", "");

        }
        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(this, pref, "go_to_school_back_button", "", "", "");

        }

        // The fragment found is the one currently in the container; either SMA fragment type ends
        // the activity, and anything else pops the back stack.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        if (f instanceof SmaFragment) {
            finish();
        } else if (f instanceof SmaSubjectFragment) {
            finish();
            super.onBackPressed();
        } else
            super.onBackPressed();
        // Runs after every branch, so finishing and popping both get this transition as well.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bck_img_btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Every exit, including those from onBackPressed, plays the slide animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onInitView(String type) {
        if (PPUConstants.isBridgeCourseMode) {
            mTitleTxt.setText(Constants.bridge_course_mock_test);
        } else {
            mTitleTxt.setText(Constants.sma_worksheet_title);
        }
        mHeadingTxt.setText(Constants.sma_select_subject);
        ivSmaHeaderIcon.setImageResource(R.drawable.sma_subject_icon);
    }

    /**
     * The collapsed scrim uses the mode colour as it is, while the status bar gets the same colour
     * at 80% brightness; for "#2F6DE2" the highest channel is 0xE2, so the value falls from about
     * 0.886 to about 0.709.
     */
    private void MangeToolBar() {
        mCollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_homeassigment);
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar_indo);
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
            mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor("#FF8253"));

        } else if (PPUConstants.isFoundationMode) {
            mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor("#2F6DE2"));

        } else {
            mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor("#356CEC"));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String tempColor = "#356CEC";
            float[] hsv = new float[3];
            if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
                tempColor = "#FF8253";
                Color.colorToHSV(Color.parseColor(tempColor), hsv);
            } else if (PPUConstants.isFoundationMode) {
                tempColor = "#2F6DE2";
                Color.colorToHSV(Color.parseColor(tempColor), hsv);
            } else {
                Color.colorToHSV(Color.parseColor(tempColor), hsv);
            }
            hsv[2] *= 0.8f; // value component
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));

        }
        // requireNonNull throws if setSupportActionBar left no action bar. Because the last call
        // wins, the action bar title stays hidden, as does the up arrow.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_school_dashboard));
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Unboxing a null flag throws NullPointerException; false removes the heading from layout
     * rather than just hiding it.
     */
    public void WorkSheetTile(Boolean flag) {
        if (flag) {
            mHeadingTxt.setVisibility(View.VISIBLE);
        } else
            mHeadingTxt.setVisibility(View.GONE);
    }
}
