/*
 * Shows a question-wise analysis report as a ViewPager of fragments, one per question section,
 * under a TabLayout whose tabs are redrawn with custom views. onCreate sets up the toolbar, then
 * initView reads the report model, a create-your-test flag and a subject name from the intent
 * extras, and hands the section count to setQuestionsData. That method fills the TabAdapter,
 * attaches it to the pager and tabs, and hooks page changes to highLightCurrentTab, which rebuilds
 * each tab view from the adapter's titles and the model's section counts. Tab positions, the
 * adapter's lists and the model's section list share one index.
 */
package com.Mivinex.Sysavan.TestReports.Tasks;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.PracticeTestCreateTest.models.ModelCategoryWiseQuestionSectionForCreateTest;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReport.Fragments.QuestionAnalysisFragmentForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelCategoryWiseQuestionForCreateTest;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestionWiseAnalysisReportActivityForCreateTest extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private boolean isCreateYourTest;
    private TabAdapter adapter;
    private String subject_name = "";
    /**
     * Starts as an empty model so initView has an object to read section counts from when no
     * extras arrive; replaced by the intent's report when extras exist.
     */
    private ModelCategoryWiseQuestionForCreateTest model_category_wise_question = new ModelCategoryWiseQuestionForCreateTest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_wise_analysis_report);
        // The toolbar is set up before initView, and both rely on setContentView having inflated
        // the layout, since all their views come from findViewById.
        InitToolBar();
        initView();
        RelativeLayout relativeLayout = findViewById(R.id.rel);
        // The instance is not stored, so any effect it has must happen in its constructor.
        new PreventScreenCapture(this);
        setStatusBarGradiant(this);

    }


    private void initView() {
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabs_layout);

        ImageView back_img_btn = findViewById(R.id.back_img_btn);
        TextView txt_title = findViewById(R.id.txt_title);
        TextView txt_title_subject = findViewById(R.id.txt_title_subject);
        Bundle bundle = getIntent().getExtras();
        txt_title.setText(Constants.question_wise_analysis);
        if (bundle != null) {
            model_category_wise_question = new ModelCategoryWiseQuestionForCreateTest();
            // The cast report replaces the placeholder built on the line above, which is
            // discarded.
            model_category_wise_question = (ModelCategoryWiseQuestionForCreateTest) bundle.get("QUESTIONWISE_DATA");


            isCreateYourTest = bundle.getBoolean("CREATE_YOUR_TEST");

            subject_name = bundle.getString("Subject_Name");

        }

        txt_title_subject.setText("(" + subject_name + ")");
        // Uses 0 when the model has no section list, so in the tabbed mode the adapter then gets
        // no pages.
        int number = model_category_wise_question.getModelCategoryWiseQuestionSections() != null ? model_category_wise_question.getModelCategoryWiseQuestionSections().size() : 0;

        setQuestionsData(number);

        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void InitToolBar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds the page for section index count: the fragment gets a "from" argument and, through
     * getQuestionData, that section's easy-question list. An index outside the section list throws
     * IndexOutOfBoundsException.
     */
    private Fragment setFragment(int count) {
        QuestionAnalysisFragmentForCreateTest frag = new QuestionAnalysisFragmentForCreateTest();
        Bundle bundle = new Bundle();
        bundle.putString("from", "Question_EMD");
        frag.setArguments(bundle);
        frag.getQuestionData(model_category_wise_question.getModelCategoryWiseQuestionSections().get(count).getEasy_question_list());
        return frag;
    }

    private void setQuestionsData(int number) {
        adapter = new TabAdapter(getSupportFragmentManager(), QuestionWiseAnalysisReportActivityForCreateTest.this, model_category_wise_question);
        // In create-your-test mode only section 0 becomes a page and the tab strip is hidden;
        // otherwise each of the number sections becomes a page in list order, so page i, tab i and
        // section i match. For example, sections named Easy, Moderate and Difficult give three
        // tabs in that order.
        if (isCreateYourTest) {
            tabLayout.setVisibility(View.GONE);
            adapter.addFragment(setFragment(0), model_category_wise_question.getModelCategoryWiseQuestionSections().get(0).getSection_name());
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < number; i++) {
                adapter.addFragment(setFragment(i), model_category_wise_question.getModelCategoryWiseQuestionSections().get(i).getSection_name());
            }
        }

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        // Runs after setupWithViewPager so the tabs exist, styling page 0 as selected before any
        // page-change event arrives.
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highLightCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Holds fragments and titles in two parallel lists filled by addFragment, and builds the
     * custom tab views. Tab views read question counts from the model at the same position, so
     * entries must be added in section order.
     */
    public class TabAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private ModelCategoryWiseQuestionForCreateTest modelCategoryWiseQuestion;
        private Context context;

        TabAdapter(FragmentManager fm, Context context, ModelCategoryWiseQuestionForCreateTest modelCategoryWiseQuestion2) {
            super(fm);
            this.context = context;
            this.modelCategoryWiseQuestion = modelCategoryWiseQuestion2;
        }

        /**
         * Builds the unselected view for a tab: Moderate or Medium (trimmed, any case) map to
         * Constants.medium, Easy to Constants.easy_ and Difficult to Constants.difficult; other
         * titles keep the layout's own text. The count is the question count of the section at the
         * same position.
         */
        View getTabView(int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.tab_layout_custom1, null);
            TextView tv = v.findViewById(R.id.tv_txt_tab);
            TextView tv_question_count = v.findViewById(R.id.tv_txt_tab_question_count);


            if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Moderate") || mFragmentTitleList.get(position).trim().equalsIgnoreCase("Medium")) {
                tv.setText(Constants.medium);
            } else {
                if (mFragmentTitleList.get(position).equalsIgnoreCase("Easy")) {
                    tv.setText(Constants.easy_);
                }
                if (mFragmentTitleList.get(position).equalsIgnoreCase("Difficult")) {
                    tv.setText(Constants.difficult);
                }
                if (mFragmentTitleList.get(position).equalsIgnoreCase("Moderate")) {
                    tv.setText(Constants.medium);
                }
            }


            tv_question_count.setText(String.valueOf(modelCategoryWiseQuestion.getModelCategoryWiseQuestionSections().get(position).getSection_question_count()));
            return v;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mFragmentTitleList.get(position);

        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Builds the selected view with the same text mapping, then colors it by title: orange
         * with the orange circle for Moderate or Medium, red for Difficult, and green for anything
         * else, including Easy and titles that match none.
         */
        View getSelectedTabView(int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.tab_layout_custom1, null);
            TextView tv = v.findViewById(R.id.tv_txt_tab);
            if (mFragmentTitleList.get(position).equalsIgnoreCase("Easy")) {
                tv.setText(Constants.easy_);
            }
            if (mFragmentTitleList.get(position).equalsIgnoreCase("Difficult")) {
                tv.setText(Constants.difficult);
            }
            if (mFragmentTitleList.get(position).equalsIgnoreCase("Moderate")) {
                tv.setText(Constants.medium);
            }
            TextView tv_question_count = v.findViewById(R.id.tv_txt_tab_question_count);
            tv_question_count.setText(String.valueOf(modelCategoryWiseQuestion.getModelCategoryWiseQuestionSections().get(position).getSection_question_count()));

            if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Moderate") || mFragmentTitleList.get(position).trim().equalsIgnoreCase("Medium")) {

                tv.setTextColor(ContextCompat.getColor(context, R.color.orange));
                tv.setText(Constants.medium);
                tv_question_count.setBackground(getResources().getDrawable(R.drawable.ic_orange_circle));

            } else if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Difficult")) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.red));
                tv_question_count.setBackground(getResources().getDrawable(R.drawable.ic_worng_bg));

            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.green));
                tv_question_count.setBackground(getResources().getDrawable(R.drawable.ic_correct_bg));
            }

            return v;
        }
    }

    /**
     * Resets every tab to its unselected view, then replaces the tab at position with the selected
     * view, so one tab at a time looks selected. Setting null first clears the old custom view
     * before the new one goes in.
     */
    private void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setCustomView(null);
            tab.setCustomView(adapter.getSelectedTabView(position));
        }

        // Tab mode changes only when there are two or more tabs: fixed on tablets, scrollable on
        // phones; with fewer the layout's mode stays.
        if (tabLayout.getTabCount() >= 2) {
            if (Device_info.isTablet(getBaseContext())) {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
    }

    /**
     * On API 21 and above, colors the status bar blue and uses the gradient as the window
     * background; older versions are left as they are.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.splash_gradient);
            // This flag is needed for setStatusBarColor to take effect.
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
}
