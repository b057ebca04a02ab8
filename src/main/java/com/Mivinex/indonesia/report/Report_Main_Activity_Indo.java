package com.Mivinex.indonesia.report;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.report.bean.BriefReport;
import com.Mivinex.indonesia.report.bean.Call_Main;
import com.Mivinex.indonesia.report.bean.ProgressBelajar;
import com.mellaren.sun.mivinex.business.SubjectInfo;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The learner's report card (opened from a "report_card" notification): a brief report tab and a
 * learning progress tab. The report comes from the server and is kept in static fields, from which
 * both tabs (and the screens they open) read it; each tab is told to redraw when it arrives.
 */
public class Report_Main_Activity_Indo extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.header_text)
    TextView header_text;
    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * The last report received. Static, so the tabs and the screens they open read the same one.
     */
    public static BriefReport briefReport;
    public static ProgressBelajar progressBelajar;
    /**
     * Subjects of the licensed content, for the subject detail report of the tablet.
     */
    public static ArrayList<SubjectInfo> subjects = new ArrayList<>();

    private SharedPreferences pref;
    private BriefReportIndoFragment briefReportIndoFragment;
    private LearningProgreSSIndoFRagment learningProgressFragment;
    private String boardId = "0";
    private String classId = "0";
    private String user_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_main);
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        new PreventScreenCapture(this);
        ButterKnife.bind(this);
        header_text.setText(Constants.nav_item_reports);
        GenericFontManager.setFontFamily(this, header_text, 3);
        img_back.setOnClickListener(this);
        View img_back1 = findViewById(R.id.img_back1);
        if (img_back1 != null) {
            img_back1.setOnClickListener(this);
        }
        pref = SharedPrefrences.getPreferences(this);
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "0");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "0");
        user_id = pref.getString(PPUConstants.USERID, "");
        Report_Main_Activity_Indo_New.setStatusBarGradiant(this);
        setupViewPager(viewPager);

        if (Check_Connection.checkingMyNetworkConncetion(this)) {
            getReportForServer(this, boardId, classId, user_id, briefReportIndoFragment, learningProgressFragment);
        } else {
            PPUConstants.noConnection(this);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Fragment restoredBrief = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        Fragment restoredProgress = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        briefReportIndoFragment = restoredBrief instanceof BriefReportIndoFragment
                ? (BriefReportIndoFragment) restoredBrief : new BriefReportIndoFragment();
        learningProgressFragment = restoredProgress instanceof LearningProgreSSIndoFRagment
                ? (LearningProgreSSIndoFRagment) restoredProgress : new LearningProgreSSIndoFRagment();
        adapter.addFragment(briefReportIndoFragment, Constants.overview_small);
        adapter.addFragment(learningProgressFragment, Constants.learningProgress);
        viewPager.setAdapter(adapter);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorBlue));
    }

    /**
     * Asks the server for the brief report and the learning progress of the user's board and class,
     * keeps them in the static fields and tells the tabs shown to redraw (also the tabs of
     * Report_Main_Activity_Indo_New, which read the same fields).
     */
    static void getReportForServer(AppCompatActivity activity, String boardId, String classId, String user_id, Fragment... tabs) {
        Dialog dialog = Util.CustomIndoProgress(activity);
        ApiInterface apiService = ApiClient.getClient(activity).create(ApiInterface.class);
        String reportType = "brief_report";
        String md5 = WebUtils.getMD5EncryptedString("MODULE_TOKEN_PLACEHOLDER" + ":" + boardId + ":" + classId + ":" + 1 + ":" + user_id + ":" + reportType + ":" + PPUConstants.SALT);
        Call<Call_Main> call = apiService.getReport("MODULE_TOKEN_PLACEHOLDER", md5, boardId, classId, "1", user_id, reportType);
        LogEm.e("brief report Url:::", "" + call.request().url());
        call.enqueue(new Callback<Call_Main>() {
            @Override
            public void onResponse(Call<Call_Main> call, Response<Call_Main> response) {
                Util.hideProgressDialog(dialog);
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() != null
                        && response.body().getStatus() != 0) {
                    briefReport = response.body().getBriefReport();
                    progressBelajar = response.body().getProgressBelajar();
                    for (Fragment tab : tabs) {
                        if (tab.getView() != null) {
                            ((SendReportDataInterface) tab).updateUi();
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null
                        && response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                    if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment sessionFragment = new SessionFragment();
                        sessionFragment.setCancelable(false);
                        sessionFragment.show(activity.getSupportFragmentManager(), sessionFragment.getTag());
                    }
                }
            }

            @Override
            public void onFailure(Call<Call_Main> call, Throwable t) {
                t.printStackTrace();
                Util.hideProgressDialog(dialog);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.img_back1:
                finish();
                break;
        }
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
