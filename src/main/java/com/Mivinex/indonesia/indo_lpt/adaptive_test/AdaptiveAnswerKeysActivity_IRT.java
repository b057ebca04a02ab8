/*
 * Shows an adaptive test's answer keys in the IRT form on two swipeable pages, correct then wrong,
 * under a header whose tab rows rel1 and rel2 carry count badges. onCreate binds the views, labels
 * the tabs, fills the header from intent extras and the singleton's mcq_level, and installs the
 * pager. Swipes and tab taps both go through updateUI, so the highlight follows the shown page.
 * setTabBadge receives counts and keeps the correct and wrong ones in fields to derive the third
 * badge, txt_circle_missed.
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
import com.Mivinex.indonesia.indo_lpt.adaptive_test.framents.RightAnswerKeysFragment_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.framents.WrongAnswerKeysFragment_IRT;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AdaptiveAnswerKeysActivity_IRT extends FragmentActivity implements View.OnClickListener {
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
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Read from intent extras in onCreate; a missing extra turns the empty default into null, and
     * chapterName is then shown in the header as is.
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
     * Store the counts from tab 0 and tab 1 calls to setTabBadge so that a tab 1 call can derive
     * the missed badge from both.
     */
    int countCorrect = 0;
    int countWrong = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_indo_adaptive_answer_key_irt);
        // Setup after setContentView runs inside one try: the first exception is printed and every
        // later step is skipped, so field values and listeners may be incomplete.
        try {
            new PreventScreenCapture(this);
            if (getIntent() != null) {
                subjectName = getIntent().getStringExtra("subject_name");
                chapterName = getIntent().getStringExtra("chapter_name");
            }
            // Binding fills the view fields; setonClick, the label texts and everything below
            // depend on it having run first.
            ButterKnife.bind(this);
            setonClick();
            setStatusBarGradiant(this);
            // Tab labels use Constants.correct and Constants.wrong, while the pages are titled
            // with correctCaps and wrongCaps in setupViewPager; txt_missed keeps its layout text.
            txt_correct.setText(Constants.correct);
            txt_wrong.setText(Constants.wrong);

            toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
            llChapterLayout.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
            // The level row is hidden in favour of the title, and the level number comes from the
            // shared singleton, so it shows whatever was stored there earlier.
            tvMCQTestTitle.setVisibility(View.VISIBLE);
            rlAnswerKeyMCQLevel.setVisibility(View.GONE);
            tvMCQTestTitle.setText(Constants.ansKeys);
            tvTestType.setText(Constants.txt_adaptive);
            tvTestLevel.setText(Constants.txt_level + Singleton.getInstance().mcq_level);
            tvMCQAnswerKeyChapterTitle.setText(chapterName);
            // Two pages are added, so the pager reports positions 0 and 1 to the listener below.
            setupViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the back button and the two tab rows get this activity as their click listener.
     */
    private void setonClick() {
        ivIndoMCQBack.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
    }

    /**
     * Puts a count on one badge. A tab 1 call also writes 10 minus the sum of the stored correct
     * count and the new wrong count into the missed badge. For example, 5 correct and 2 wrong show
     * 3. If tab 1 comes before tab 0, countCorrect is still 0 and 2 wrong would show 8. A tab 2
     * call replaces that figure with its own count.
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
     * On API 21 and later, lets the window paint the status bar area, clears the bar colour and
     * uses the gradient as the window background so it shows behind the bar.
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
     * Page order here sets which position each tab row targets: 0 for correct and 1 for wrong.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RightAnswerKeysFragment_IRT(), Constants.correctCaps);
        adapter.addFragment(new WrongAnswerKeysFragment_IRT(), Constants.wrongCaps);
        viewPager.setAdapter(adapter);

    }

    /**
     * Keeps fragments and their titles in parallel lists that only addFragment appends to, so both
     * lists always have the same length and matching indices.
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

    /**
     * Gives the tab at the given position its highlight colour and badge background and resets the
     * others to the shared grey; every branch writes all six views, so the result never depends on
     * the previous selection.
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
