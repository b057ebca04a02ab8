/*
 * Shows a test's answer key split into correct and incorrect questions on a two-page ViewPager
 * under a tab-like header. onCreate reads a SchoolAnsDetailModel from the launching intent and
 * binds the views. handleSchoolAnsDetail then sorts the model's questions by category id into the
 * static rightAns and wrongAns lists, writes their counts into the header circles and attaches the
 * pager. Header taps and page swipes both go through updateUI, so the highlighted tab follows the
 * visible page. A connectivity receiver is registered in onCreate and onRestart and unregistered
 * in onStop, with onDestroy as a last unregister.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.SchoolRightAnsFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.SchoolwrongAnsFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionDetails;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.SchoolAnsDetailModel;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 *Go to School answer details screen
 */

public class SchoolAnswerDetailActivity extends AppCompatActivity implements View.OnClickListener,
        InternetConnectionReceiver.ConnectionReceiverListener {

    ImageView ivIndoMCQBack;
    TextView tvMCQTestTitle, txt_correct, txt_wrong, txt_circle_correct, txt_circle_wrong;
    RelativeLayout rel1, rel2;

    private View correct_bottom_layout, wrong_bottom_layout;
    /**
     * Public and static, so other classes can reach these lists without a reference to this
     * activity; handleSchoolAnsDetail replaces both with new empty lists on every run.
     */
    public static ArrayList<QuestionDetails> wrongAns;
    public static ArrayList<QuestionDetails> rightAns;
    /**
     * Read from the "SchoolAnsDetailModel" parcelable extra; if that extra is missing this stays
     * null and handleSchoolAnsDetail sets nothing up.
     */
    private SchoolAnsDetailModel schoolAnsDetailModel;
    private InternetConnectionReceiver internetConnectionReceiver;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        PreventScreenCapture m = new PreventScreenCapture(this);
        setContentView(R.layout.activity_school_answer_detail);
        if (getIntent() != null) {
            String subjectName = getIntent().getStringExtra("subject_name");
            String chapterName = getIntent().getStringExtra("chapter_name");
            int autoAssignId = getIntent().getIntExtra("AUTO_ASSIGN_ID", -1);
            schoolAnsDetailModel = getIntent().getParcelableExtra("SchoolAnsDetailModel");
        }

        // Must run before setonClick, the title update and handleSchoolAnsDetail, which all
        // dereference the view fields.
        initializeViews();
        internetConnectionReceiver = new InternetConnectionReceiver();
        if (internetConnectionReceiver != null) {
            // Paired with the unregister in onStop; onRestart registers a fresh receiver when the
            // screen comes back.
            registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        setonClick();
        tvMCQTestTitle.setVisibility(View.VISIBLE);
        tvMCQTestTitle.setText(com.com.em.util.Constants.ANSWER_KEY);

        // The page listener is attached only after this call, so it cannot see the first
        // selection; handleSchoolAnsDetail calls updateUI(0) itself for the first page.
        handleSchoolAnsDetail();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 holds the correct-answers fragment and page 1 the incorrect one, in the
                // order setupViewPager adds them; swiping keeps the header highlight in step with
                // the page.
                if (position == 0) {
                    updateUI(0);
                } else if (position == 1) {
                    updateUI(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Every header, tab and pager view field is null until this runs; it also sets the two tab
     * captions.
     */
    private void initializeViews() {
        correct_bottom_layout = findViewById(R.id.correct_bottom_layout);
        wrong_bottom_layout = findViewById(R.id.wrong_bottom_layout);
        ivIndoMCQBack = (ImageView) findViewById(R.id.img_btn_back);
        tvMCQTestTitle = (TextView) findViewById(R.id.txt_title);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        rel1 = (RelativeLayout) findViewById(R.id.rel1);
        rel2 = (RelativeLayout) findViewById(R.id.rel2);
        txt_correct = (TextView) findViewById(R.id.txt_correct);
        txt_circle_correct = (TextView) findViewById(R.id.txt_circle_correct);
        txt_wrong = (TextView) findViewById(R.id.txt_wrong);
        txt_wrong.setText("Incorrect");
        txt_correct.setText("Correct");
        txt_circle_wrong = (TextView) findViewById(R.id.txt_circle_wrong);

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(null);
        }
    }


    private void setonClick() {
        ivIndoMCQBack.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A header tap highlights its tab and then moves the pager; if the page changes, the page
        // listener calls updateUI again with the same index, which paints the same state.
        switch (view.getId()) {
            case R.id.img_btn_back:
                this.finish();
                break;
            case R.id.rel1:
                updateUI(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rel2:
                updateUI(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }


    /**
     * Adds the correct-answers fragment at index 0 and the incorrect one at index 1; onClick, the
     * page listener and updateUI all depend on that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SchoolRightAnsFragment(), "Correct");
        adapter.addFragment(new SchoolwrongAnsFragment(), "Incorrect");
        viewPager.setAdapter(adapter);
    }


    /**
     * Keeps fragments and titles in two parallel lists that addFragment always appends to
     * together, so index n in one matches index n in the other; the page count is the number of
     * fragments added, two here.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onStop has normally unregistered the receiver already and cleared it, so this call
        // finds it null.
        try {
            if (internetConnectionReceiver != null) {
                unregisterReceiver(internetConnectionReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Replaces the reference that onStop cleared, so the next onStop has a registered receiver
        // to unregister.
        internetConnectionReceiver = new InternetConnectionReceiver();
        registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (internetConnectionReceiver != null) {
                unregisterReceiver(internetConnectionReceiver);
            }
            // Cleared so a later onStop or onDestroy does not unregister the same receiver twice,
            // which would throw IllegalArgumentException.
            internetConnectionReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An index of 0 turns the correct tab green, with white text on a green circle, and shows its
     * bottom bar. An index of 1 does the same for the incorrect tab in red. In both cases the
     * other tab turns grey and its bottom bar becomes invisible. Any other value changes nothing.
     */
    private void updateUI(int i) {
        if (i == 0) {
            txt_correct.setTextColor(Color.parseColor("#2AB80D"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_green_new));
            txt_circle_correct.setTextColor(Color.parseColor("#FFFFFF"));
            correct_bottom_layout.setVisibility(View.VISIBLE);
            wrong_bottom_layout.setVisibility(View.INVISIBLE);
            txt_wrong.setTextColor(Color.parseColor("#8D8D8D"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey_dark));
            txt_circle_wrong.setTextColor(Color.parseColor("#8D8D8D"));

        } else if (i == 1) {
            txt_correct.setTextColor(Color.parseColor("#8D8D8D"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey_dark));
            txt_circle_correct.setTextColor(Color.parseColor("#8D8D8D"));
            correct_bottom_layout.setVisibility(View.INVISIBLE);
            wrong_bottom_layout.setVisibility(View.VISIBLE);
            txt_wrong.setTextColor(Color.parseColor("#cc0000"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_red));
            txt_circle_wrong.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }


    /**
     * Category id 1 goes to rightAns, and ids 2 and 3 both go to wrongAns; other ids, and
     * categories whose question list is null, are skipped. For example, categories {1: 5
     * questions, 2: 2, 3: 3} give 5 right and 5 wrong, so both circles read "5". Any exception is
     * printed and leaves the screen as far as it got.
     */
    private void handleSchoolAnsDetail() {
        ArrayList categoryList = new ArrayList();
        rightAns = new ArrayList();
        wrongAns = new ArrayList();
        try {
            if (schoolAnsDetailModel != null) {
                if (schoolAnsDetailModel.getCategories() != null && schoolAnsDetailModel.getCategories().size() > 0) {
                    categoryList.addAll(schoolAnsDetailModel.getCategories());

                    for (int i = 0; i < schoolAnsDetailModel.getCategories().size(); i++) {
                        if (schoolAnsDetailModel.getCategories().get(i).getQuestionDetails() == null) continue;
                        if (schoolAnsDetailModel.getCategories().get(i).getCategoryId() == 3) {
                            wrongAns.addAll(schoolAnsDetailModel.getCategories().get(i).getQuestionDetails());
                        }
                        if (schoolAnsDetailModel.getCategories().get(i).getCategoryId() == 2) {
                            wrongAns.addAll(schoolAnsDetailModel.getCategories().get(i).getQuestionDetails());
                        }
                        if (schoolAnsDetailModel.getCategories().get(i).getCategoryId() == 1) {
                            rightAns.addAll(schoolAnsDetailModel.getCategories().get(i).getQuestionDetails());
                        }
                    }

                }

                // An empty list shows "0" explicitly instead of leaving the circle's earlier text.
                if (rightAns != null && rightAns.size() > 0) {
                    txt_circle_correct.setText(rightAns.size() + "");
                } else {
                    txt_circle_correct.setText("0");
                }

                if (wrongAns != null && wrongAns.size() > 0) {
                    txt_circle_wrong.setText(wrongAns.size() + "");
                } else {
                    txt_circle_wrong.setText("0");
                }
                // Reached only when a model was passed in; without one no adapter is set and
                // updateUI is never called from here.
                setupViewPager(viewPager);
                updateUI(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
