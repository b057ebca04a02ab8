package com.Mivinex.indonesia.mcqtest.activities;

import android.graphics.Color;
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

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.mcqtest.fragments.MissedAnswerKeyFragment;
import com.Mivinex.indonesia.mcqtest.fragments.RightAnswerKeyFragment;
import com.Mivinex.indonesia.mcqtest.fragments.WrongAnswerKeyFragment;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer key of the MCQ test just taken (McqActivity's answers): three pages, correct, wrong and
 * skipped, with a header row whose badges show each page's count and which follows the page.
 */
public class MCQAnswerKeyIndoActivity extends FragmentActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView txt_correct, txt_circle_correct, txt_wrong, txt_circle_wrong, txt_missed, txt_circle_missed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_indo_adaptive_answer_key);
        new PreventScreenCapture(this);
        String chapterName = getIntent().getStringExtra("chapter_name");

        ImageView ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);
        TextView tvMCQTestTitle = findViewById(R.id.tvMCQTestTitle);
        LinearLayout llChapterLayout = findViewById(R.id.llChapterLayout);
        RelativeLayout rlAnswerKeyMCQLevel = findViewById(R.id.rlAnswerKeyMCQLevel);
        TextView tvMCQAnswerKeyChapterTitle = findViewById(R.id.tvMCQAnswerKeyChapterTitle);
        TextView tvTestType = findViewById(R.id.tvTestType);
        TextView tvTestLevel = findViewById(R.id.tvTestLevel);
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewpager);
        txt_correct = findViewById(R.id.txt_correct);
        txt_circle_correct = findViewById(R.id.txt_circle_correct);
        txt_wrong = findViewById(R.id.txt_wrong);
        txt_circle_wrong = findViewById(R.id.txt_circle_wrong);
        txt_missed = findViewById(R.id.txt_missed);
        txt_circle_missed = findViewById(R.id.txt_circle_missed);

        ivIndoMCQBack.setOnClickListener(this);
        findViewById(R.id.rel1).setOnClickListener(this);
        findViewById(R.id.rel2).setOnClickListener(this);
        findViewById(R.id.rel3).setOnClickListener(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.linear_blue_gradient_drawable));
        toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        llChapterLayout.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        tvMCQTestTitle.setVisibility(View.VISIBLE);
        rlAnswerKeyMCQLevel.setVisibility(View.GONE);
        tvMCQTestTitle.setText(Constants.ansKeys);
        tvTestType.setText("MCQ");
        tvTestLevel.setText(Constants.txt_level + Singleton.getInstance().mcq_level);
        tvMCQAnswerKeyChapterTitle.setText(chapterName);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQAnswerKeyChapterTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_correct, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_wrong, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_missed, 1);
        txt_correct.setText(Constants.correctCaps);
        txt_wrong.setText(Constants.wrongCaps);
        txt_missed.setText(Constants.skippedCaps);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RightAnswerKeyFragment(), Constants.correctCaps);
        adapter.addFragment(new WrongAnswerKeyFragment(), Constants.wrongCaps);
        adapter.addFragment(new MissedAnswerKeyFragment(), Constants.skippedCaps);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateUI(position);
            }
        });
        updateUI(0);
    }

    /**
     * Called by each page with its index (0 correct, 1 wrong, 2 skipped) and its question count.
     */
    public void setTabBadge(int tabIndex, int notificationCount) {
        if (tabIndex == 0) {
            txt_circle_correct.setText("" + notificationCount);
        } else if (tabIndex == 1) {
            txt_circle_wrong.setText("" + notificationCount);
        } else if (tabIndex == 2) {
            txt_circle_missed.setText("" + notificationCount);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivIndoMCQBack) {
            finish();
        } else if (id == R.id.rel1) {
            updateUI(0);
            viewPager.setCurrentItem(0);
        } else if (id == R.id.rel2) {
            updateUI(1);
            viewPager.setCurrentItem(1);
        } else if (id == R.id.rel3) {
            updateUI(2);
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Colours the selected header and greys the other two.
     */
    private void updateUI(int position) {
        txt_correct.setTextColor(Color.parseColor(position == 0 ? "#34AF3A" : "#b5b5b5"));
        txt_circle_correct.setBackground(getResources().getDrawable(position == 0 ? R.drawable.circle_green_new : R.drawable.circle_grey));
        txt_wrong.setTextColor(Color.parseColor(position == 1 ? "#cc0000" : "#b5b5b5"));
        txt_circle_wrong.setBackground(getResources().getDrawable(position == 1 ? R.drawable.circle_red : R.drawable.circle_grey));
        txt_missed.setTextColor(Color.parseColor(position == 2 ? "#808080" : "#b5b5b5"));
        txt_circle_missed.setBackground(getResources().getDrawable(position == 2 ? R.drawable.circlr_gray_dark : R.drawable.circle_grey));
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
