/*
 * Hosts the weekly test schedule as one tab per subject. onCreate styles the status bar, sets the
 * orientation, applies the screen-capture guard and inflates the layout, and inItView then wires
 * the toolbar and requests the subject list with this activity as the callback. onSuccess parses
 * the reply into the static mSubjectModel and calls createViewPager. That method builds one
 * WeeklyTestFragment per subject, links the pager to the tab layout, and on each page change sends
 * that page's fragment its subject id so it reloads. Fragments register in the static
 * onNotifiListerner field, which onDestroy clears.
 */
package com.Mivinex.Sysavan.weeklytestschedule.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.Sysavan.weeklytestschedule.GetWeeklyTestSubjectListResponce;
import com.Mivinex.Sysavan.weeklytestschedule.adapter.ViewPagerTabLayoutAdapter;
import com.Mivinex.Sysavan.weeklytestschedule.model.SubjectModel;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

public class WeeklyTestScheduleActivity extends AppCompatActivity implements View.OnClickListener, SuccessResponseDialog {

    /**
     * Static, so it is shared by every instance of this activity; onSuccess assigns it, and both
     * createViewPager and the page listener read it by index.
     */
    public static SubjectModel mSubjectModel;
    private TabLayout tablelayoutWeeklyTest;
    private ViewPagerTabLayoutAdapter mViewPagerTabLayoutAdapter;
    private ViewPager vpWeeklyTest;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private SharedPreferences mPref;
    private Gson mGson;
    /**
     * Set by each fragment from its initView, so it holds the fragment registered last; onDestroy
     * resets it to null.
     */
    public static NotifiClickListener onNotifiListerner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is caught and printed, so the activity keeps running even if
        // it was only partly set up.
        try {
            // On API 21 and later the status bar is first painted white, then the branch below
            // clears the translucent flag and sets it transparent. The later call wins, so the
            // final colour is transparent.
            setStatusBarGradiant(this, "#FFFFFF");
            // Only API 19 and 20 take this branch, which makes the status bar translucent because
            // setStatusBarColor does not exist before API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Lets the layout extend underneath the status bar while keeping the layout stable
                // when system bars change.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            Util.setOrientation(WeeklyTestScheduleActivity.this);
            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
            // The layout must be set before inItView, because every findViewById there needs it.
            setContentView(R.layout.activity_weekly_test);
            inItView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void inItView() {
        mGson = new Gson();
        mPref = SharedPrefrences.getPreferences(this);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_common_toolbar_title);
        mIvBack.setOnClickListener(this);
        mTvTitle.setText(getString(R.string.weekly_test_schedule));
        GenericFontManager.setFontFamily(this, mTvTitle, 2);
        tablelayoutWeeklyTest = findViewById(R.id.tl_weekly_test);
        vpWeeklyTest = findViewById(R.id.vp_weekly_test);
        callWeeklyTestSubJectListingApi();
    }

    @SuppressLint("NewApi")
    private void setStatusBarGradiant(Activity activity, String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Changes only the given bits of the window flags. For example, with flags 0x6 and bits 0x2,
     * on=false gives 0x6 & ~0x2 = 0x4, and on=true gives 0x6 | 0x2 = 0x6. The change applies only
     * when setAttributes is called.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Copies the "user_subject_list" extra into the static PPUConstants.user_subect_list. If the
     * extra is missing, that static value is left unchanged and an empty string is sent.
     */
    private void callWeeklyTestSubJectListingApi() {
        String userSubjectList = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("user_subject_list")) {
            PPUConstants.user_subect_list = bundle.getString("user_subject_list");
            userSubjectList = PPUConstants.user_subect_list;
        }
        // Sends the user id, a fixed "2", board, class, the endpoint resource, a fixed "10" and
        // the subject list, with this activity as the response callback.
        new GetWeeklyTestSubjectListResponce(this, WeeklyTestScheduleActivity.this,
                mPref.getString(PPUConstants.USERID, ""), "2",
                mPref.getString(PPUConstants.USER_BOARD_ID, ""),
                mPref.getString(PPUConstants.USER_CLASS_ID, ""),
                getString(R.string.test_subject_list), "10", userSubjectList);
    }

    /**
     * Adds one fragment per subject in list order with the subject name as its label, so pager
     * position i always matches subject i; an empty list yields no pages.
     */
    private void createViewPager() {
        mViewPagerTabLayoutAdapter = new ViewPagerTabLayoutAdapter(getSupportFragmentManager());
        for (int i = 0; i < mSubjectModel.getSubjectList().size(); i++) {
            Log.d("mCount", "mCount " + i);
            WeeklyTestFragment mWeeklyTestFragment = WeeklyTestFragment.getInstance(mSubjectModel.getSubjectList().get(i).getSubjectId());
            mViewPagerTabLayoutAdapter.addFrag(mWeeklyTestFragment, mSubjectModel.getSubjectList().get(i).getSubjectName());
        }
        vpWeeklyTest.setAdapter(mViewPagerTabLayoutAdapter);
        // Fills the tabs from the pager adapter and keeps tab selection and page swipes in sync.
        tablelayoutWeeklyTest.setupWithViewPager(vpWeeklyTest);
        vpWeeklyTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("mTabPosition", " " + mSubjectModel.getSubjectList().get(position).getSubjectId());
                ((NotifiClickListener) mViewPagerTabLayoutAdapter.getItem(position)).onNotifiClickListener(mSubjectModel.getSubjectList().get(position).getSubjectId());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void setOnNotifiListerner(NotifiClickListener onNotifiListener) {
        onNotifiListerner = onNotifiListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference to the last registered fragment once this activity is gone.
        onNotifiListerner = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSuccess(String success) {
        // Each response replaces the static model and rebuilds the whole pager with a new adapter.
        mSubjectModel = mGson.fromJson(success, SubjectModel.class);
        createViewPager();
    }

    @Override
    public void onSuccess(String success, String message) {

    }

    /**
     * Lets the activity push a subject id to a page when that page is selected.
     */
    public interface NotifiClickListener {
        void onNotifiClickListener(String subjectId);
    }
}
