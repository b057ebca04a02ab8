/*
 * Shows a subject-wise analysis report as one pager page per subject, each a
 * SubjectAnalysisReportFragmentForCreateTest. IntvIew reads report-type flags and the subject list
 * from the intent, picks the title and header background, builds a tab-name list and an
 * index-keyed map of subject reports, and gives both to AdapterPager. The adapter builds each page
 * from the entries at its position and keeps weak references to live page fragments so getFragment
 * can return them. Tabs show only for more than one subject; a single subject is shown as header
 * text instead.
 */
package com.Mivinex.Sysavan.TestReports.Tasks;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.CreateTestReport.Interface.ChangeWeeklyTestResultListenerForCreateTest;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReport.Fragments.SubjectAnalysisReportFragmentForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelReportSubjectWiseForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelTabNameForCreateTest;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SubjectAnalysisPagerActivityForCreateTest extends AppCompatActivity implements ChangeWeeklyTestResultListenerForCreateTest {

    private AdapterPager mAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView backImgBtn;
    private TextView txtTitle;
    private int pos = 0;
    /**
     * Overwritten with the subject count when the report extra is read (zero when it is missing or empty).
     */
    private int numbOfTabs = 3;
    private RelativeLayout relative_header_subject;
    private ArrayList<ModelReportSubjectWiseForCreateTest> modelReportSubjectWisesList = new ArrayList<>();
    private TextView txt_title_subject_name;
    private ArrayList<ModelTabNameForCreateTest> tabNameList = new ArrayList<>();
    /**
     * Maps the decimal string of a page index, such as "0" or "1", to that subject's report;
     * filled together with tabNameList so both share the index.
     */
    private HashMap<String, ModelReportSubjectWiseForCreateTest> hashMapList = new HashMap<>();
    private boolean isWeeklyTestAdvance;
    private boolean crashCourseWeeklyTest;
    private boolean isPredefinedTest;
    private boolean isCustomTest;
    private boolean isParentTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_wise_analysis_pager);
        IntvIew();
        new PreventScreenCapture(SubjectAnalysisPagerActivityForCreateTest.this);
    }


    private void IntvIew() {
        // These flags are passed unchanged to every page fragment by AdapterPager.getItem.
        isWeeklyTestAdvance = getIntent().getBooleanExtra("isWeeklyTestAdvance", false);
        crashCourseWeeklyTest = getIntent().getBooleanExtra("IS_CRASH_COURSE", false);
        isPredefinedTest = getIntent().getBooleanExtra("IS_PREDEFINED_TEST_REPORT", false);
        isParentTest = getIntent().getBooleanExtra("IS_PARENT_TEST_REPORT", false);
        isCustomTest = getIntent().getBooleanExtra("IS_CUSTOM_TEST_REPORT", false);
        pos = getIntent().getIntExtra("pos", 0);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabs_layout);
        backImgBtn = findViewById(R.id.back_img_btn);
        txtTitle = findViewById(R.id.txt_title);
        txt_title_subject_name = findViewById(R.id.txt_title_subject_name);
        relative_header_subject = findViewById(R.id.relative_header_subject);

        // Custom test reports get the test-report title and blue gradient header; all others get
        // the subject-wise title, and the line below then sets their toolbar gradient.
        if (isCustomTest) {
            txtTitle.setText(Constants.test_report);
            relative_header_subject.setBackgroundResource(R.drawable.create_new_test_blue_gradient_without_rounded_border);

        } else {
            txtTitle.setText(Constants.subject_wise_analysis);

        }


        if (!isCustomTest) relative_header_subject.setBackgroundResource(R.drawable.nd_toolbar_gradient);

        setCustomFont();


        setStatusBarGradiant(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            modelReportSubjectWisesList = new ArrayList<>();
            modelReportSubjectWisesList = (ArrayList<ModelReportSubjectWiseForCreateTest>) bundle.get("SUBJECTWISE_REPORT");
            // A null or empty extra becomes an empty list with zero pages, so the size checks
            // below can run without a null test.
            if (modelReportSubjectWisesList == null || modelReportSubjectWisesList.isEmpty()) {
                modelReportSubjectWisesList = new ArrayList<>();
                numbOfTabs = 0;
            }

            // More than one subject shows tabs; exactly one hides them and shows its name in the
            // header; none leaves both views as the layout set them.
            if (modelReportSubjectWisesList.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
                txt_title_subject_name.setVisibility(View.GONE);
            } else if (!modelReportSubjectWisesList.isEmpty()) {
                tabLayout.setVisibility(View.GONE);
                txt_title_subject_name.setVisibility(View.VISIBLE);
                txt_title_subject_name.setText(modelReportSubjectWisesList.get(0).getSubject_name());
            }
            if (modelReportSubjectWisesList != null && modelReportSubjectWisesList.size() > 0) {
                numbOfTabs = modelReportSubjectWisesList.size();
                // Up to three tabs are fixed; four or more scroll. For example, five subjects give
                // scrollable tabs and pages 0 to 4.
                if (numbOfTabs > 3) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                } else {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
                // Each subject's list index becomes its page position, its map key and its slot in
                // tabNameList.
                for (int i = 0; i < numbOfTabs; i++) {
                    ModelTabNameForCreateTest tab_name = new ModelTabNameForCreateTest();
                    tab_name.setSubject_name(modelReportSubjectWisesList.get(i).getSubject_name());
                    tab_name.setSubject_id(modelReportSubjectWisesList.get(i).getSubject_id());
                    hashMapList.put(String.valueOf(i), modelReportSubjectWisesList.get(i));
                    tabNameList.add(tab_name);
                }
            }

        }

        // Keeps up to numbOfTabs pages on each side of the current one, so every subject page
        // stays alive once created; ViewPager raises values below one to its default.
        viewPager.setOffscreenPageLimit(numbOfTabs);
        mAdapter = new AdapterPager(getSupportFragmentManager(), SubjectAnalysisPagerActivityForCreateTest.this, numbOfTabs, tabNameList, hashMapList);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Runs after the adapter is set, so tab titles come from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);


        backImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, txtTitle, 3);
    }

    /**
     * On API 21 and above, colors the status bar blue and uses the gradient as the window
     * background; older versions are left as they are.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.splash_gradient);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.blue));
            window.setBackgroundDrawable(background);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Comes after finish so the slide animation applies to this activity's exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWiseForCreateTest> modelReportSubjectWises) {

    }


    /**
     * Pager adapter over the subject map and tab names; the page count is fixed at construction
     * and must match both collections.
     */
    public class AdapterPager extends FragmentPagerAdapter {
        private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
        ArrayList<ModelTabNameForCreateTest> tab_name_listt;
        HashMap<String, ModelReportSubjectWiseForCreateTest> hashMap_listt;
        private int NumbOfTabs;

        public AdapterPager(FragmentManager supportFragmentManager, Context context, int nums, ArrayList<ModelTabNameForCreateTest> tab_name_list, HashMap<String, ModelReportSubjectWiseForCreateTest> hashMap_list) {
            super(supportFragmentManager);
            // Fields are set only for a non-null context; otherwise the count stays 0 and both
            // collections stay null.
            if (context != null) {
                this.NumbOfTabs = nums;
                this.tab_name_listt = tab_name_list;
                this.hashMap_listt = hashMap_list;

            }
        }

        @Override
        public Fragment getItem(int position) {
            // Looks up the report under the key String.valueOf(position); when that report has
            // expert advices, the first one is passed too, otherwise the overload without advice
            // is used. FragmentPagerAdapter calls getItem only when the FragmentManager holds no
            // fragment for that position yet.
            SubjectAnalysisReportFragmentForCreateTest subjectAnalysisReportFragment = new SubjectAnalysisReportFragmentForCreateTest();
            if (hashMap_listt.get(String.valueOf(position)).getExpert_advices_list() != null && hashMap_listt.get(String.valueOf(position)).getExpert_advices_list().size() > 0) {
                subjectAnalysisReportFragment.getSubjectwise_report_data(hashMap_listt.get(String.valueOf(position)), hashMap_listt.get(String.valueOf(position)).getExpert_advices_list().get(0), tab_name_listt.get(position).getSubject_name(), tab_name_listt.get(position).getSubject_id(), position, isWeeklyTestAdvance, crashCourseWeeklyTest, isPredefinedTest, isCustomTest, isParentTest);


            } else {
                subjectAnalysisReportFragment.getSubjectwise_report_data(hashMap_listt.get(String.valueOf(position)), tab_name_listt.get(position).getSubject_name(), tab_name_listt.get(position).getSubject_id(), position, isWeeklyTestAdvance, crashCourseWeeklyTest, isPredefinedTest, isCustomTest, isParentTest);

            }

            return subjectAnalysisReportFragment;
        }

        @Override
        public int getCount() {
            return NumbOfTabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the activity's tabNameList, the same list given to the constructor as
            // tab_name_listt.
            return tabNameList.get(position).getSubject_name();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records whatever fragment the base class returns, whether newly made or reattached,
            // so getFragment can find it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            instantiatedFragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed before the base class detaches the fragment, so getFragment stops reporting
            // a page that is gone.
            instantiatedFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getFragment(int position) {
            // Gives null for a position never instantiated or already destroyed, and also when the
            // fragment has been garbage collected.
            final WeakReference<Fragment> wr = instantiatedFragments.get(position);
            if (wr != null) {
                return wr.get();
            } else {
                return null;
            }
        }

    }

}
