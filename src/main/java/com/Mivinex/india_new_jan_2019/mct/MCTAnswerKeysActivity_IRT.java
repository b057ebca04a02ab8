/*
 * Shows the answer key screen for an adaptive multiple-chapter test: a header with title, test
 * type and level, a pager of two fragments for correct and wrong answers, and a row of labelled
 * count badges that act as tabs. onCreate inflates the layout, binds the views, wires the clicks
 * and the pager, then fills the header. Page swipes and taps on the badge rows both go through
 * updateUI, which recolours the badges, and taps also move the pager. Badge counts arrive through
 * setTabBadge, which keeps the correct and wrong counts in fields so that the missed count can be
 * derived from them.
 */
package com.Mivinex.india_new_jan_2019.mct;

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
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MCTAnswerKeysActivity_IRT extends FragmentActivity implements View.OnClickListener {

    @BindView(R.id.ivIndoMCQBack)
    ImageView ivIndoMCQBack;
    @BindView(R.id.tvMCQAnswerKeyChapterTitle)
    TextView tvMCQAnswerKeyChapterTitle;
    @BindView(R.id.tvTestType)
    TextView tvTestType;
    @BindView(R.id.tvTestLevel)
    TextView tvTestLevel;
    @BindView(R.id.tvMCQTestTitle)
    TextView tvMCQTestTitle;
    @BindView(R.id.rlAnswerKeyMCQLevel)
    RelativeLayout rlAnswerKeyMCQLevel;
    @BindView(R.id.llChapterLayout)
    LinearLayout llChapterLayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;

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
     * Filled from intent extras in onCreate, and may become null there when an extra is absent.
     */
    private String subjectName = "";
    private String chapterName = "";

    /**
     * Last counts passed to setTabBadge for the correct and wrong badges; the missed badge is
     * computed from their sum.
     */
    int countCorrect = 0, countWrong = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        // The layout must be set before ButterKnife.bind below, because binding looks the views up
        // in the inflated hierarchy.
        setContentView(R.layout.activity_indo_adaptive_answer_key_irt);
        // Any exception during setup is printed and the remaining steps are skipped, which leaves
        // the screen partly configured.
        try {
            // Constructed only for its effect on this activity; the instance is not kept.
            new PreventScreenCapture(this);
            if (getIntent() != null) {
                // getStringExtra returns null when the extra is missing, which replaces the empty
                // default.
                subjectName = getIntent().getStringExtra("subject_name");
                chapterName = getIntent().getStringExtra("chapter_name");
            }
            // Assigns every @BindView field through the generated binding class, so all view
            // access below depends on this running first.
            ButterKnife.bind(this);
            setonClick();
            setStatusBarGradiant(this);

            txt_correct.setText(Constants.correct);
            txt_wrong.setText(Constants.wrong);

            GenericFontManager.setFontFamily(getBaseContext(), txt_correct, 2);
            GenericFontManager.setFontFamily(getBaseContext(), txt_circle_correct, 2);

            GenericFontManager.setFontFamily(getBaseContext(), txt_wrong, 2);
            GenericFontManager.setFontFamily(getBaseContext(), txt_circle_wrong, 2);

            toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
            llChapterLayout.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
            tvMCQTestTitle.setVisibility(View.VISIBLE);
            // The level row is hidden, and the plain title text is shown in its place.
            rlAnswerKeyMCQLevel.setVisibility(View.GONE);
            tvMCQTestTitle.setText(Constants.ANSWER_KEYS);
            tvTestType.setText(Constants.txt_adaptive);
            // The level number comes from the shared Singleton's mcq_level, so it shows whatever
            // was stored there before this screen opened.
            tvTestLevel.setText(Constants.txt_level + Singleton.getInstance().mcq_level);
            tvMCQAnswerKeyChapterTitle.setText(chapterName);

            // This replaces the chapter name set on the line above, so the title shows the
            // multiple chapter label.
            tvMCQAnswerKeyChapterTitle.setText(Constants.multiple_chapter_test);

            GenericFontManager.setFontFamily(getBaseContext(),
                    tvMCQAnswerKeyChapterTitle, 2);

            GenericFontManager.setFontFamily(getBaseContext(),
                    tvMCQTestTitle, 2);

            // The listener added next only recolours the badges; the pager itself performs the
            // page switch.
            setupViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the badge highlight in step with swipes, since page positions map
                    // one-to-one onto updateUI indexes.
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
     * The back button and the first two badge rows share this activity's onClick, which dispatches
     * on the view id.
     */
    private void setonClick() {
        ivIndoMCQBack.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);

    }

    /**
     * count selects the badge (0 correct, 1 wrong, 2 missed) and i is the number shown on it.
     */
    public void setTabBadge(int count, int i) {

        if (count == 0) {
            txt_circle_correct.setText("" + i);
            // Stored so that a later wrong-count update can derive the missed count.
            countCorrect = i;
        } else if (count == 1) {
            txt_circle_wrong.setText("" + i);
            countWrong = i;
            // Missed is derived from the stored counts, so the correct badge should be set before
            // the wrong one. For example, correct 6 followed by wrong 3 shows 1 here. A later call
            // with count 2 overwrites this value.
            txt_circle_missed.setText("" + (10 - (countCorrect + countWrong)));
        } else if (count == 2) {
            txt_circle_missed.setText("" + i);
        }
    }

    public void setStatusBarGradiant(Activity activity) {
        // Below Lollipop the window is left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            // This flag lets the window draw behind the status bar. With the bar colour
            // transparent, the gradient set as the window background shows through it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onClick(View v) {
        // Badge taps call updateUI directly and then move the pager. When the page actually
        // changes, the pager also fires onPageSelected for the same index.
        switch (v.getId()) {

            case R.id.ivIndoMCQBack:
                MCTAnswerKeysActivity_IRT.this.finish();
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
     * Pages are added correct first and wrong second, so pager position 0 holds correct answers
     * and position 1 holds wrong answers. The badge indexes in updateUI and onClick rely on that
     * order.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RightAnswerKeysFragment_MCTIRT(), Constants.correctCaps);
        adapter.addFragment(new WrongAnswerKeysFragment_MCTIRT(), Constants.wrongCaps);
        viewPager.setAdapter(adapter);

    }

    /**
     * Holds fragments and titles in two parallel lists. addFragment appends to both, so the same
     * index gives a page and its title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance on each call; a position beyond the list throws
            // IndexOutOfBoundsException.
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
     * Highlights the badge for index with its own colour and drawable, and greys the other two.
     * Indexes outside 0 to 2 change nothing.
     */
    private void updateUI(int index) {
        if (index == 0) {
            txt_correct.setTextColor(Color.parseColor("#34AF3A"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_green_new));
            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));

        } else if (index == 1) {
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_wrong.setTextColor(Color.parseColor("#cc0000"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_red));
            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));

        } else if (index == 2) {
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_missed.setTextColor(Color.parseColor("#808080"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circlr_gray_dark));

        }
    }
}
