/*
 * Shows the downloaded video subjects for the board, class and user ids stored in shared
 * preferences, as tabs over a ViewPager with one DownloadSubjectVideoFragment page per subject.
 * onCreate inflates the layout and calls setIdAndText, which binds views and then calls init. init
 * queries LicenseDbManager and either shows the pager with a DownloadPagerAdapter or the no-data
 * text. The adapter records each page it creates in the activity's fragmentList and removes it
 * again in destroyItem.
 */
package com.Mivinex.india_new_jan_2019.download;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.download.fragment.DownloadSubjectVideoFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DownloadSubjectListActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private TabLayout tabLayoutDownload;
    private ViewPager viewPagerDownload;
    private DownloadPagerAdapter adapter;
    private ArrayList<SchoolSubjectRecorded> downloadSubjectArrayList;
    /**
     * Pages the adapter has created and not yet destroyed: getItem adds and destroyItem removes.
     */
    private ArrayList<Fragment> fragmentList;
    private TextView txt_no_download;
    private LinearLayout linear_data_download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setIdAndText();
    }

    /**
     * Must run after setContentView, because every findViewById depends on the inflated layout;
     * views are bound before init loads data into them.
     */
    private void setIdAndText() {
        tabLayoutDownload = (TabLayout) findViewById(R.id.tabLayout_download);
        viewPagerDownload = (ViewPager) findViewById(R.id.viewPager_download);
        txt_no_download = (TextView) findViewById(R.id.txt_no_download);
        txt_no_download.setText(Constants.no_data_found);
        TextView tvToolbar = (TextView) findViewById(R.id.tvToolBarTextDownload);
        tvToolbar.setText(Constants.my_download);
        linear_data_download = (LinearLayout) findViewById(R.id.linear_data_download);
        ImageView imvBack = (ImageView) findViewById(R.id.backBtndownload);
        imvBack.setOnClickListener(this);
        init();
    }

    private void init() {
        downloadSubjectArrayList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(DownloadSubjectListActivity.this);
        // A missing preference key falls back to an empty string, which is passed to the query as
        // it is.
        String userClassId = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        String userId = sharedPreferences.getString(PPUConstants.USERID, "");
        String userBoardId = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        LicenseDbManager licenseDBManager = new LicenseDbManager(this);
        try {
            // The database is opened just before the query and closed in finally, so it is
            // released whether the fetch succeeds, returns nothing or throws.
            licenseDBManager.openDatabase();
            downloadSubjectArrayList = licenseDBManager.fetchDownloadedVideoSubjectList(userBoardId, userClassId, userId);
            // A null or empty result shows the no-data text and hides the pager container; only a
            // non-empty list gets an adapter and tabs.
            if (downloadSubjectArrayList != null && downloadSubjectArrayList.size() > 0) {
                txt_no_download.setVisibility(View.GONE);
                linear_data_download.setVisibility(View.VISIBLE);
                adapter = new DownloadPagerAdapter(getSupportFragmentManager(), downloadSubjectArrayList);
                viewPagerDownload.setAdapter(adapter);
                setUpiewPager();
            } else {
                txt_no_download.setVisibility(View.VISIBLE);
                linear_data_download.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        } finally {
            licenseDBManager.closeDatabaseHelper();
        }
        // Runs even when no adapter was set; the listener moves the pager to the tapped tab's
        // index, so tab positions must match page positions.
        tabLayoutDownload.setupWithViewPager(viewPagerDownload);
        tabLayoutDownload.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPagerDownload.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Adds one tab per subject in list order, titled with its session subject name, then notifies
     * the adapter.
     */
    private void setUpiewPager() {
        for (SchoolSubjectRecorded schoolSubjectRecorded : downloadSubjectArrayList) {
            tabLayoutDownload.addTab(tabLayoutDownload.newTab().setText(schoolSubjectRecorded.getSessionSubjectName()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backBtndownload) {
            onBackPressed();
        }
    }

    public class DownloadPagerAdapter extends FragmentStatePagerAdapter {
        private int mNumOfTabs;
        private List<SchoolSubjectRecorded> schoolSubjectSessionList;
        private Fragment fragment = null;

        DownloadPagerAdapter(FragmentManager fm, List<SchoolSubjectRecorded> tagList) {
            super(fm);
            // The page count is fixed here: null or empty gives 0, otherwise the list size, so
            // later changes to the list do not change getCount.
            this.mNumOfTabs = (tagList != null && tagList.size() > 0) ? tagList.size() : 0;
            this.schoolSubjectSessionList = tagList;
        }

        @Override
        public Fragment getItem(int position) {
            for (int i = 0; i < mNumOfTabs; i++) {
                if (i == position) {
                    if (tabLayoutDownload != null && schoolSubjectSessionList != null && schoolSubjectSessionList.size() > position) {
                        // The indicator gets the first colour when the list holds this position,
                        // otherwise the second.
                        tabLayoutDownload.setSelectedTabIndicatorColor(Color.parseColor("#FF8253"));
                    } else {
                        if (tabLayoutDownload != null) {
                            tabLayoutDownload.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
                        }
                    }
                    String id = (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > 0) ? schoolSubjectSessionList.get(position).getSessionSubjectId() : "";
                    String title = (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > 0) ? schoolSubjectSessionList.get(position).getSessionSubjectName() : "";
                    fragment = DownloadSubjectVideoFragment.newInstance(id, title);
                    fragmentList.add(fragment);
                    break;
                }
            }
            // For a position outside 0 to mNumOfTabs - 1, no new fragment is made and the last one
            // still held in the field is returned.
            return fragment;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragmentList.remove(object);
            if (fragment == object) {
                fragment = null;
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > position) ? schoolSubjectSessionList.get(position).getSessionSubjectName() : "";
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * These page-change callbacks do nothing; tabs and pages stay matched through
     * setupWithViewPager and the tab listener added in init.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
