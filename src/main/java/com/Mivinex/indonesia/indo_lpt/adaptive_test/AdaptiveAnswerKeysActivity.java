/*
 * Shows an adaptive test's answer keys on three swipeable pages: correct, wrong and skipped. Above
 * the pages is a header whose three tabs carry count badges. onCreate binds the views, fills the
 * header from intent extras and shared singleton state, and installs a pager whose page order 0,
 * 1, 2 matches the tab rows rel1 to rel3 and the indices used by updateUI and setTabBadge. Tapping
 * a tab row and swiping a page both go through updateUI, so the highlighted tab follows the
 * visible page either way. Counts arrive through setTabBadge, which keeps the correct and wrong
 * counts in fields to derive the skipped badge.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.framents.MissedAnswerKeysFragment;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.framents.RightAnswerKeysFragment;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.framents.WrongAnswerKeysFragment;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AdaptiveAnswerKeysActivity extends FragmentActivity implements View.OnClickListener {
    @BindView(R.id.ivIndoMCQBack)
    ImageView ivIndoMCQBack;
    @BindView(R.id.tvMCQTestTitle)
    TextView tvMCQTestTitle;
    @BindView(R.id.llChapterLayout)
    LinearLayout llChapterLayout;
    @BindView(R.id.rlAnswerKeyMCQLevel)
    RelativeLayout rlAnswerKeyMCQLevel;
    @BindView(R.id.tvMCQAnswerKeyChapterTitle)
    TextView tvMCQAnswerKeyChapterTitle;
    @BindView(R.id.tvTestType)
    TextView tvTestType;
    @BindView(R.id.tvTestLevel)
    TextView tvTestLevel;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.rel3)
    RelativeLayout rel3;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Filled from the launching intent in onCreate; getStringExtra returns null when an extra is
     * absent, and that null replaces this empty default.
     */
    private String subjectName = "";
    private String chapterName = "";

    @BindView(R.id.txt_correct)
    TextView txt_correct;
    @BindView(R.id.txt_circle_correct)
    TextView txt_circle_correct;
    @BindView(R.id.txt_wrong)
    TextView txt_wrong;
    @BindView(R.id.txt_circle_wrong)
    TextView txt_circle_wrong;
    @BindView(R.id.txt_missed)
    TextView txt_missed;
    @BindView(R.id.txt_circle_missed)
    TextView txt_circle_missed;
    /**
     * Last counts passed to setTabBadge for tabs 0 and 1; the skipped badge is derived from their
     * sum, so each stays zero until its count arrives.
     */
    int countCorrect = 0;
    int countWrong = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_indo_adaptive_answer_key);
        // Everything after the layout is set sits in one try block: an exception from any step is
        // printed, the remaining steps are skipped, and the screen stays partly filled.
        try {
            new PreventScreenCapture(this);
            if (getIntent() != null) {
                subjectName = getIntent().getStringExtra("subject_name");
                chapterName = getIntent().getStringExtra("chapter_name");
            }
            // Must run before setonClick and every view access below, because until binding the
            // @BindView fields are all null.
            ButterKnife.bind(this);
            setonClick();
            setStatusBarGradiant(this);
            toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
            llChapterLayout.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
            // The level row is hidden and the title is shown instead. The level text appends the
            // singleton's mcq_level, so it shows whatever value was stored there before this
            // screen opened.
            tvMCQTestTitle.setVisibility(View.VISIBLE);
            rlAnswerKeyMCQLevel.setVisibility(View.GONE);
            tvMCQTestTitle.setText(Constants.ansKeys);
            tvTestType.setText(Constants.txt_adaptive);
            tvTestLevel.setText(Constants.txt_level + Singleton.getInstance().mcq_level);
            tvMCQAnswerKeyChapterTitle.setText(chapterName);
            // Header texts get font family 2 and the three tab labels get family 1.
            GenericFontManager.setFontFamily(getBaseContext(), tvMCQAnswerKeyChapterTitle, 2);
            GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 2);
            GenericFontManager.setFontFamily(getBaseContext(), tvTestType, 2);
            GenericFontManager.setFontFamily(getBaseContext(), tvTestLevel, 2);
            GenericFontManager.setFontFamily(getBaseContext(), txt_correct, 1);
            GenericFontManager.setFontFamily(getBaseContext(), txt_wrong, 1);
            GenericFontManager.setFontFamily(getBaseContext(), txt_missed, 1);

            // Pages are added in the order correct, wrong, skipped, which fixes positions 0, 1 and
            // 2 for the listener and the tab rows.
            setupViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                // Runs when a swipe or setCurrentItem lands on a new page, keeping the tab
                // highlight in step with the page; positions other than 0 to 2 change nothing.
                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        updateUI(0);
                    } else if (position == 1) {
                        updateUI(1);
                    } else if (position == 2) {
                        updateUI(2);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // The tab labels use the same constants that setupViewPager passes as page titles.
            txt_correct.setText(Constants.correctCaps);
            txt_wrong.setText(Constants.wrongCaps);
            txt_missed.setText(Constants.skippedCaps);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the back button and the three tab rows to onClick; this needs the bound views, so it
     * runs only after ButterKnife.bind.
     */
    private void setonClick() {
        ivIndoMCQBack.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
        rel3.setOnClickListener(this);
    }

    /**
     * Sets the number on one tab's badge. A tab 1 call also recomputes the skipped badge as 10
     * minus the sum of correct and wrong, using the count stored by an earlier tab 0 call. With 6
     * correct then 3 wrong, the skipped badge reads 1. If tab 1 arrives first, countCorrect is
     * still 0 and the same call gives 7. A later tab 2 call overwrites the derived value with the
     * given count, and other indices are ignored.
     */
    public void setTabBadge(int tabIndex, int notificationCount) {
        if (tabIndex == 0) {
            txt_circle_correct.setText("" + notificationCount);
            countCorrect = notificationCount;

        } else if (tabIndex == 1) {
            txt_circle_wrong.setText("" + notificationCount);
            countWrong = notificationCount;
            txt_circle_missed.setText("" + (10 - (countCorrect + countWrong)));

        } else if (tabIndex == 2) {
            txt_circle_missed.setText("" + notificationCount);
        }

    }

    /**
     * From API 21, lets the window draw behind the status bar, makes that bar transparent and sets
     * the gradient as the window background, so the gradient shows through the bar; older versions
     * are left as they are.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Tab rows call updateUI themselves as well as moving the pager, because setCurrentItem to the
     * page already shown fires no onPageSelected; when the page does change, the listener repeats
     * the same update.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIndoMCQBack:
                finish();
                break;

            case R.id.rel1:
                updateUI(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rel2:
                updateUI(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rel3:
                updateUI(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The adapter uses the support fragment manager, so the pager's fragments belong to this
     * activity.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RightAnswerKeysFragment(), Constants.correctCaps);
        adapter.addFragment(new WrongAnswerKeysFragment(), Constants.wrongCaps);
        adapter.addFragment(new MissedAnswerKeysFragment(), Constants.skippedCaps);
        viewPager.setAdapter(adapter);
    }

    /**
     * Holds fragments and titles in two parallel lists that only addFragment fills, so index i of
     * one list always matches index i of the other; a position outside the lists throws from
     * getItem or getPageTitle.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the instance built in setupViewPager; FragmentPagerAdapter asks for it only when
         * no fragment is attached for that position yet.
         */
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

    /**
     * Highlights the tab at the given position with its own label colour and badge background, and
     * gives the other two the shared grey pair. Each branch sets all six views, so the result
     * depends only on the new position and not on the previous one; other positions leave the
     * views unchanged.
     */
    private void updateUI(int position) {
        if (position == 0) {
            txt_correct.setTextColor(Color.parseColor("#34AF3A"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_green_new));

            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));

        } else if (position == 1) {
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            txt_wrong.setTextColor(Color.parseColor("#cc0000"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_red));

            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));

        } else if (position == 2) {
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            txt_missed.setTextColor(Color.parseColor("#808080"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circlr_gray_dark));

        }
    }

}
