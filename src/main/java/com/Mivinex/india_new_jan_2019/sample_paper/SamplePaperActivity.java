/*
 * Shows the sample papers for a set of subjects as swipeable tabs, one fragment per subject.
 * onCreate builds the views in init and starts the dashboard request in apiCall. The activity is
 * handed over as the GetResponse listener, so the reply is parsed in itemListener into one
 * SamplePaperSubject that holds the available subjects and the paper list. setFragmentForSubjects
 * then fills ViewPagerAdapter, links the tabs to the pager and, through selectTabIndex, opens the
 * tab whose id matches the "subject_id" intent extra. A page-change listener keeps the selected
 * tab in step with swipes.
 */
package com.Mivinex.india_new_jan_2019.sample_paper;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.sample_paper.Fragment.SamplePaperFragment;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SampleAvailableSubject;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SamplePaperSubject;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SampleSubjectData;
import com.Mivinex.india_new_jan_2019.sample_paper.Task.GetSamplePaperDashboardTask;
import com.Mivinex.india_new_jan_2019.school_at_home.CustomViewPagerForRecordedSession;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SamplePaperActivity extends AppCompatActivity implements View.OnClickListener, GetResponse {
    ImageView backBtnHome, rl_session_filter_home;
    TextView tvToolBarTextSubjectname;

    /**
     * Holds the subject requested through the "subject_id" extra. It stays empty when that extra
     * is absent, and then it matches no tab unless a subject id is itself empty.
     */
    private String subjectId = "";
    /**
     * Index of the tab to open. -1 means no match has been found, and setFragmentForSubjects falls
     * back to 0 in that case.
     */
    int position = -1;
    private TabLayout tabsSamplePaper;
    private CustomViewPagerForRecordedSession sample_paper_subjectviewpager;
    private ProgressBar pb_sample;
    /**
     * Holds at most one entry, built by itemListener from the whole reply; setFragmentForSubjects
     * reads only index 0.
     */
    private ArrayList<SamplePaperSubject> subjectSamplePaperAllSubjects;
    private ArrayList<SampleAvailableSubject> availableSampleSubject;
    private ArrayList<SampleSubjectData> sampleSubjectData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, so the screen may stay partly built instead
        // of closing.
        try {
            setContentView(R.layout.activity_sample_paper);
            Util.setOrientation(SamplePaperActivity.this);
            new PreventScreenCapture(this);

            // init must run first, because it looks up the pager, tabs and progress bar that the
            // listener below and itemListener use.
            init();
            apiCall();

            sample_paper_subjectviewpager.setOnPageChangeListener(new CustomViewPagerForRecordedSession.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // getTabAt returns null when no tab exists at that index, for example before
                    // the tabs are set up; the resulting exception is caught and printed.
                    try {
                        tabsSamplePaper.getTabAt(position).select();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void apiCall() {
        // Passes this activity both as the Context and as the GetResponse listener, so the reply
        // is handled in itemListener.
        GetSamplePaperDashboardTask dashboard_task = new GetSamplePaperDashboardTask(this, "", this, true);
        dashboard_task.execute();
    }

    /**
     * Builds one tab per available subject from the first parsed entry and then selects the
     * requested one. It does nothing when there is no entry or when that entry's available-subject
     * list is empty.
     */
    public void setFragmentForSubjects() {
        try {
            if (subjectSamplePaperAllSubjects != null && subjectSamplePaperAllSubjects.size() > 0) {
                if (subjectSamplePaperAllSubjects.get(0).getAvailable_subjects() != null &&
                        subjectSamplePaperAllSubjects.get(0).getAvailable_subjects().size() > 0) {

                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                    for (int i = 0; i < subjectSamplePaperAllSubjects.get(0).getAvailable_subjects().size(); i++) {
                        // Only the subject whose id equals the reply's top-level subject_id,
                        // ignoring case, receives the parsed paper list; every other tab's
                        // fragment gets null. For example, with available subjects "3" and "7" and
                        // a top-level subject_id of "7", only the second fragment receives the
                        // papers.
                        if (subjectSamplePaperAllSubjects.get(0).getAvailable_subjects().get(i).getSubject_id().equalsIgnoreCase(subjectSamplePaperAllSubjects.get(0).getSubject_id())) {
                            adapter.addFragment(SamplePaperFragment.newInstance(subjectSamplePaperAllSubjects.get(0).getAvailable_subjects().get(i), subjectSamplePaperAllSubjects.get(0).getSubject_data()), subjectSamplePaperAllSubjects.get(0).getAvailable_subjects().get(i).getSubject_name());

                        } else {
                            adapter.addFragment(SamplePaperFragment.newInstance(subjectSamplePaperAllSubjects.get(0).getAvailable_subjects().get(i), null), subjectSamplePaperAllSubjects.get(0).getAvailable_subjects().get(i).getSubject_name());
                        }

                    }

                    sample_paper_subjectviewpager.setAdapter(adapter);

                    // The tabs take their titles from getPageTitle, which returns the subject
                    // names given to addFragment, so this call has to follow setAdapter.
                    tabsSamplePaper.setupWithViewPager(sample_paper_subjectviewpager);

                    Bundle b = getIntent().getExtras();
                    if (b != null) {
                        if (b.containsKey("subject_id")) {
                            subjectId = b.getString("subject_id");
                        }
                    }

                    // Takes the first subject whose id matches the requested one, ignoring case.
                    // With subjects "3" and "7" and an extra of "7", position becomes 1; with no
                    // match it stays -1 and is replaced by 0 below.
                    for (int i = 0; i < subjectSamplePaperAllSubjects.get(0).getAvailable_subjects().size(); i++) {
                        if (subjectSamplePaperAllSubjects.get(0).getAvailable_subjects().get(i).getSubject_id().equalsIgnoreCase(subjectId)) {
                            position = i;
                            break;
                        }
                    }
                    if (position == -1) {
                        position = 0;
                    }
                    selectTabIndex(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the selection 100 ms later on the current thread's looper, so the freshly attached
     * tabs and pager exist before the tab strip is scrolled and the page is switched.
     */
    private void selectTabIndex(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabsSamplePaper.setScrollPosition(position, 0f, true);
                sample_paper_subjectviewpager.setCurrentItem(position);
            }
        }, 100);
    }

    @Override
    public void itemListener(String response) {
        // A null or empty reply skips parsing but still reaches the progress-bar hide at the end.
        if (response != null && !response.isEmpty()) {
            // New lists are made for every reply, so a repeated reply replaces the earlier data
            // instead of adding to it.
            subjectSamplePaperAllSubjects = new ArrayList<>();
            availableSampleSubject = new ArrayList<>();
            sampleSubjectData = new ArrayList<>();

            try {
                JSONObject mainObj = new JSONObject(response);
                // Only a reply whose "message" is "success", in any letter case, is used.
                // optString yields an empty string for a missing key, so a reply without "message"
                // is ignored.
                if (mainObj.optString("message").equalsIgnoreCase("success")) {

                    SamplePaperSubject subject = new SamplePaperSubject();
                    subject.setSubject_name(mainObj.optString("subject_name"));
                    subject.setSubject_id(mainObj.optString("subject_id"));
                    if (mainObj.has("subject_data")) {
                        // getJSONArray throws JSONException when the value is not an array. That
                        // exception is caught below, and the whole reply is then dropped without
                        // building tabs.
                        JSONArray oSubjectData = mainObj.getJSONArray("subject_data");
                        if (oSubjectData != null && oSubjectData.length() > 0) {
                            for (int i = 0; i < oSubjectData.length(); i++) {
                                SampleSubjectData sampleSubjectData1 = new SampleSubjectData();
                                JSONObject paperData = oSubjectData.getJSONObject(i);
                                // Missing keys become empty strings through optString; the paper's
                                // "id" is stored as its paper id and "title" as its title.
                                sampleSubjectData1.setSample_paper_name(paperData.optString("sample_paper_name"));
                                sampleSubjectData1.setAnswer_key_path(paperData.optString("answer_key_path"));
                                sampleSubjectData1.setPaper_path(paperData.optString("paper_path"));
                                sampleSubjectData1.setYear(paperData.optString("year"));
                                sampleSubjectData1.setPaper_id(paperData.optString("id"));
                                sampleSubjectData1.setSample_paper_title(paperData.optString("title"));
                                sampleSubjectData.add(sampleSubjectData1);
                            }
                        }
                    }
                    if (mainObj.has("available_subjects")) {
                        JSONArray oAvailableSubject = mainObj.getJSONArray("available_subjects");
                        if (oAvailableSubject != null && oAvailableSubject.length() > 0) {
                            for (int i = 0; i < oAvailableSubject.length(); i++) {
                                SampleAvailableSubject subAvailableSubData = new SampleAvailableSubject();
                                JSONObject availableSubData = oAvailableSubject.getJSONObject(i);
                                subAvailableSubData.setSubject_id(availableSubData.optString("subject_id"));
                                subAvailableSubData.setSubject_name(availableSubData.optString("subject_name"));
                                availableSampleSubject.add(subAvailableSubData);
                            }
                        }
                    }
                    subject.setAvailable_subjects(availableSampleSubject);
                    subject.setSubject_data(sampleSubjectData);
                    subjectSamplePaperAllSubjects.add(subject);
                    // Tabs are built only after the subject has both its available subjects and
                    // its paper list attached.
                    setFragmentForSubjects();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs for every reply, whether or not it was parsed.
        pb_sample.setVisibility(View.GONE);
    }

    /**
     * Lays the content out behind the status bar. On API 19–20 the status bar is made translucent;
     * from API 21 the translucent flag is cleared again and the bar is coloured transparent
     * instead. The method then looks up the views and wires the back button.
     */
    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(SamplePaperActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(SamplePaperActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        pb_sample = findViewById(R.id.pb_sample);
        tvToolBarTextSubjectname = findViewById(R.id.tvToolBarTextSubjectname);
        backBtnHome = findViewById(R.id.backBtnHome);
        sample_paper_subjectviewpager = findViewById(R.id.sample_paper_subjectviewpager);
        tabsSamplePaper = findViewById(R.id.tabsSamplePaper);

        backBtnHome.setOnClickListener(this);
        pb_sample.setVisibility(View.GONE);
        GenericFontManager.setFontFamily(SamplePaperActivity.this, tvToolBarTextSubjectname, 2);


    }

    public void setHeaderName(String headerName) {
        tvToolBarTextSubjectname.setText(headerName);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.backBtnHome:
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
         * Fragments and their tab titles are kept in two parallel lists. addFragment appends to
         * both, so an index means the same page in each.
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
