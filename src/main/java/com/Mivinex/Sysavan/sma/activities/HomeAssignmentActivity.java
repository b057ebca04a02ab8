/*
 * Hosts the homework subject screen and picks its header styling from the mode flags in
 * PPUConstants. When a mode is active on entry, it logs a matching Firebase event. Go-to-school,
 * school-at-home and foundation modes set up the collapsing toolbar and a darkened status bar,
 * while bridge course mode makes the status bar translucent instead. HomeworkSubjectFragment is
 * added to the container only while InternetConnectionReceiver reports a connection; otherwise a
 * connectivity dialog is shown. Leaving by the back icon or the system back key logs a mode event
 * and finishes with a slide animation. HomeworksubjectTitle lets hosted code show or hide the
 * heading.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.fragments.HomeworkSubjectFragment;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

public class HomeAssignmentActivity extends AppCompatActivity implements View.OnClickListener {

    CollapsingToolbarLayout mCollapsingToolbarLayout;
    public static String SERVER_TIME = "";
    private ImageView mBackButton;
    private TextView heading_txt;
    private ImageView header_bg, ivHeaderIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_assignment);
        // The two flags are checked separately, so both events are logged if both modes are set.
        if (PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(this, "school_at_home_visited_homework", "", "", "");
        }
        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(this, "go_to_school_visited_homework", "", "", "");
        }
        com.com.em.util.Util.setOrientation(HomeAssignmentActivity.this);
        new PreventScreenCapture(this);
        initView();
    }

    private void initView() {
        mBackButton = findViewById(R.id.bck_img_btn_back);
        heading_txt = findViewById(R.id.heading_txt);
        header_bg = findViewById(R.id.header_bg);
        ivHeaderIcon = findViewById(R.id.ivHeaderIcon);
        // The first true flag wins, in the order go-to-school, school-at-home, foundation, bridge
        // course. With none set, the header keeps its layout defaults and MangeToolBar is never
        // called.
        if (PPUConstants.isGoToSchoolMode) {
            header_bg.setImageResource(R.drawable.toolbar_gts_gradient);
            MangeToolBar();
        } else if (PPUConstants.isSchoolAtHomeMode) {
            header_bg.setImageResource(R.drawable.ic_hw_school_at_home_tab);
            MangeToolBar();
        } else if (PPUConstants.isFoundationMode) {
            header_bg.setImageResource(R.drawable.toolbar_foundation_gradient);
            MangeToolBar();
        } else if (PPUConstants.isBridgeCourseMode) {
            header_bg.setImageResource(R.drawable.toolbar_bridge_gradient);
            com.com.em.util.Util.setStatusBarTranslucent(this);
        }
        mBackButton.setOnClickListener(this);
        TextView txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(com.com.em.util.Constants.homework);
        GenericFontManager.setFontFamily(HomeAssignmentActivity.this, heading_txt, 1);
        heading_txt.setText(Constants.select_subject);
        GenericFontManager.setFontFamily(getBaseContext(), txtTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), heading_txt, 1);
        // The fragment loads only when connected; otherwise only the dialog appears, and nothing
        // here retries the load.
        if (!InternetConnectionReceiver.isConnected()) {
            AlertDialog alertDialogEMTest = new InternetConnectivityDialog(HomeAssignmentActivity.this, false).create();
            if (alertDialogEMTest != null && !alertDialogEMTest.isShowing()) {
                alertDialogEMTest.show();
            }
        } else {
            loadSubjectFragment();
        }

    }

    private void loadSubjectFragment() {
        HomeworkSubjectFragment homeworkSubjectFragment = new HomeworkSubjectFragment();
        // The transaction is added to the back stack with slide animations; it is added rather
        // than replaced, so it sits on top of whatever the container already shows.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                .add(R.id.container, homeworkSubjectFragment).commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bck_img_btn_back) {
            onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed may only pop the fragment added by loadSubjectFragment, but finish()
        // then closes the activity anyway, so one press always leaves the screen.
        super.onBackPressed();
        if (PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(this, "school_at_home_status_back_button", "", "", "");
        }
        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(this, "go_to_school_click_back_button", "", "", "");
        }
        finish();
        // Called right after finish so the exit uses the left-to-right slide instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * The scrim colour is chosen by mode, and the status bar gets the same hue with its brightness
     * cut to 80 percent. For example, an HSV value of 0.9 becomes 0.72, giving a darker shade of
     * the toolbar colour.
     */
    private void MangeToolBar() {
        mCollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_homeassigment);

        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);

        mCollapsingToolbarLayout
                .setCollapsedTitleTextAppearance(R.style.CollapsedAppBar_indo);
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        if (PPUConstants.isGoToSchoolMode || PPUConstants.isSchoolAtHomeMode) {
            mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor("#FF8253"));
        } else if (PPUConstants.isFoundationMode) {
            mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor("#2F6DE2"));
        } else {
            mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor("#356CEC"));
        }

        // setStatusBarColor exists only from API 21, and it takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, hence the guard and the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
                Color.colorToHSV(Color.parseColor("#FF8253"), hsv);
            } else if (PPUConstants.isFoundationMode) {
                Color.colorToHSV(Color.parseColor("#2F6DE2"), hsv);
            } else {
                Color.colorToHSV(Color.parseColor("#356CEC"), hsv);
            }
            hsv[2] *= 0.8f; // value component
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_school_dashboard);

        setSupportActionBar(toolbar);

        // requireNonNull throws if setSupportActionBar gave no action bar; the next line
        // immediately turns the title back off, so the net result is no title and no up arrow.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);


    }

    /**
     * When hidden the heading uses GONE, so it also frees its layout space.
     */
    public void HomeworksubjectTitle(boolean boo) {
        if (boo) {
            heading_txt.setVisibility(View.VISIBLE);
        } else {
            heading_txt.setVisibility(View.GONE);
        }
    }

}
