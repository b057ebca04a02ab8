/*
 * Shows one sample paper in two tabs, the paper and its answer key, each a
 * SamplePaperDetailFragment built from the same paper data. onCreate reads the paper, its subject
 * and the "WhichClick" choice from the intent extras. init then sets up the window and toolbar
 * texts, and setFragmentForPaperDetail fills the pager and opens the tab that matches the choice
 * after a short delay. A page-change listener keeps the highlighted tab in step with swipes.
 */
package com.Mivinex.india_new_jan_2019.sample_paper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.sample_paper.Fragment.SamplePaperDetailFragment;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SampleAvailableSubject;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SampleSubjectData;
import com.Mivinex.india_new_jan_2019.school_at_home.CustomViewPagerForRecordedSession;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SamplePaperActivityDetail extends AppCompatActivity implements View.OnClickListener {
    ImageView backBtn;
    TextView tvToolBarTextPaperName, tvToolBarTextPaperYear;
    private String subjectId = "";
    private ArrayList<String> samplePaperDetailList = new ArrayList<String>();

    int position = -1;
    private WebView sampleWebView;
    private TabLayout tabsSamplePaperDetail;
    private CustomViewPagerForRecordedSession sample_paper_detail_viewpager;
    private SampleSubjectData sampleDetailData;
    private SampleAvailableSubject sampleDetailSubjData;
    /**
     * "Paper", in any case, opens the first tab; any other value, or none, opens the answer key.
     */
    private String WhichClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_paper_detail);
        Util.setOrientation(SamplePaperActivityDetail.this);
        new PreventScreenCapture(this);
        // The extras must be read before init and setFragmentForPaperDetail, since both use the
        // paper and subject fields; a missing extra leaves its field null.
        try {
            Intent intent = getIntent();
            if (intent.hasExtra("samplePaperDetailData")) {
                sampleDetailData = intent.getParcelableExtra("samplePaperDetailData");
            }
            if (intent.hasExtra("WhichClick")) {
                WhichClick = intent.getStringExtra("WhichClick");
            }
            if (intent.hasExtra("samplePaperSubjectData")) {
                sampleDetailSubjData = intent.getParcelableExtra("samplePaperSubjectData");
            }
            init();
            setFragmentForPaperDetail();
            sample_paper_detail_viewpager.setOnPageChangeListener(new CustomViewPagerForRecordedSession.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // getTabAt may return null before the tabs exist; the resulting exception is
                    // caught and printed.
                    try {
                        tabsSamplePaperDetail.getTabAt(position).select();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setFragmentForPaperDetail() {
        try {
            // Without both the paper and its subject no tabs are built, and the pager stays empty.
            if (sampleDetailData != null && sampleDetailSubjData != null) {
                ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                // The first tab title joins the subject name and year: subject "Maths" with year
                // "2018" gives "Maths( " + Constants.txt_year + " -2018 )". The second tab is
                // always titled "Answer Key".
                adapter.addFragment(SamplePaperDetailFragment.newInstance(sampleDetailData, "Paper"), sampleDetailSubjData.getSubject_name() + "( " + Constants.txt_year + " -" + sampleDetailData.getYear() + " )");
                adapter.addFragment(SamplePaperDetailFragment.newInstance(sampleDetailData, "Answer Key"), "Answer Key");
                sample_paper_detail_viewpager.setAdapter(adapter);
                tabsSamplePaperDetail.setupWithViewPager(sample_paper_detail_viewpager);
                // Comparing from the literal side keeps a null WhichClick from throwing; null or
                // any value other than "Paper" selects index 1.
                if ("Paper".equalsIgnoreCase(WhichClick)) {
                    position = 0;
                } else {
                    position = 1;

                }
                selectTabIndex(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectTabIndex(final int position) {
        // Delayed by 100 ms on the current thread's looper, so the tabs just attached by
        // setupWithViewPager exist before the strip is scrolled and the page is changed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabsSamplePaperDetail.setScrollPosition(position, 0f, true);
                sample_paper_detail_viewpager.setCurrentItem(position);
            }
        }, 100);
    }

    private void init() {
        // Draws the layout behind the status bar from API 19 on. The bar is made translucent on
        // API 19–20; on API 21 and later that flag is cleared and the bar is coloured transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(SamplePaperActivityDetail.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(SamplePaperActivityDetail.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        tvToolBarTextPaperName = findViewById(R.id.tvToolBarTextPaperName);
        tvToolBarTextPaperYear = findViewById(R.id.tvToolBarTextPaperYear);
        backBtn = findViewById(R.id.backBtn);
        tabsSamplePaperDetail = findViewById(R.id.tabsSamplePaperDetail);
        sample_paper_detail_viewpager = findViewById(R.id.sample_paper_detail_viewpager);
        backBtn.setOnClickListener(this);
        // Both toolbar texts are set only when the paper and its name are present. The year line
        // reads "(" + Constants.txt_year + " " + year + ")", so year "2018" ends in " 2018)".
        if (sampleDetailData != null) {
            if (sampleDetailData.getSample_paper_name() != null) {
                tvToolBarTextPaperName.setText(sampleDetailData.getSample_paper_name());
                tvToolBarTextPaperYear.setText("(" + Constants.txt_year + " " + sampleDetailData.getYear() + ")");
            }
        }
        GenericFontManager.setFontFamily(SamplePaperActivityDetail.this, tvToolBarTextPaperName, 2);
        GenericFontManager.setFontFamily(SamplePaperActivityDetail.this, tvToolBarTextPaperYear, 3);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here; other views' clicks are ignored.
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /******
     * view pager adapter
     ****/
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages and titles live in parallel lists that addFragment keeps the same length, so
         * getItem and getPageTitle agree on each index.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}
