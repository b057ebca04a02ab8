/*
 * Shows an answer key in three swipeable pages, correct, wrong and skipped, under a header row of
 * three tappable tabs that carry labels and count badges. Tab taps and page swipes both end in
 * updateUI. It highlights the chosen tab, on tablets fills fragmentContainer with a detail
 * fragment for the first entry in that category's static lists, and hides the container when the
 * stored count for that category is zero. Counts arrive through setTabBadge, which stores them for
 * updateUI. onCreate binds the views before wiring clicks and texts, and builds the pager before
 * listening for page changes.
 */
package com.Mivinex.indonesia.report.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Fragment.ReportAnswerKeyDetailFragment;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.indonesia.report.MissesdJawabdanFrag;
import com.Mivinex.indonesia.report.RightJawabdanFrag;
import com.Mivinex.indonesia.report.WrongJawabdanFrag;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AnswerKeysTabs extends FragmentActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView ivIndoMCQBack;

    @BindView(R.id.header_text)
    TextView header_text;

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


    @BindView(R.id.rel1)
    RelativeLayout rel1;

    @BindView(R.id.rel2)
    RelativeLayout rel2;

    @BindView(R.id.rel3)
    RelativeLayout rel3;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    private String subjectName = "";
    private String chapterName = "";

    @BindView(R.id.viewpager)
    ViewPager viewPager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Orientation is locked before the layout is set: landscape on tablets, portrait on
        // everything else.
        if (Device_info.isTablet(this)) {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
        else{setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);}
        setContentView(R.layout.activity_answer_key_tab);
        new PreventScreenCapture(this);
        if(getIntent()!=null){
            // getStringExtra returns null for a missing extra, so these fields can end up null
            // rather than the empty default.
            subjectName = getIntent().getStringExtra("subject_name");
            chapterName = getIntent().getStringExtra("chapter_name");
        }

        // Binding has to come before setonClick and the setText calls below, which all dereference
        // the bound fields and would throw NullPointerException otherwise.
        ButterKnife.bind(this);
        setonClick();
        setStatusBarGradiant(this);
        txt_correct.setText(Constants.correct.toUpperCase());
        txt_wrong.setText(Constants.wrong.toUpperCase());
        txt_missed.setText(Constants.txt_skipped.toUpperCase());

        header_text.setText(Constants.ANSWER_KEYS);


        setupViewPager(viewPager);

        // Keeps the header highlight in step when the user swipes; positions outside 0 to 2 are
        // ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position==0){
                    updateUI(0);
                }
                else if(position==1){
                    updateUI(1);
                }
                else if(position==2){
                    updateUI(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setonClick() {
        ivIndoMCQBack.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
        rel3.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extras bundle or missing key keeps the skipped tab visible; only an
            // explicit true hides rel3.
            boolean isSkippedDisable = false;
            if (extras.containsKey("isSkippedDisable")) {
                isSkippedDisable = extras.getBoolean("isSkippedDisable");
            }
             if(isSkippedDisable) {

                 rel3.setVisibility(View.GONE);
             }
        }

    }

    public void setStatusBarGradiant(Activity activity) {
        // On API 21 and up the status bar is made transparent over the gradient window background;
        // the system-bar flag is needed for setStatusBarColor to take effect. Older versions keep
        // the default bars.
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
        // A tap highlights first, then moves the pager; moving to a different page also fires
        // onPageSelected, so updateUI runs twice there, while tapping the current tab runs it
        // once.
        switch (v.getId()) {
            case R.id.img_back:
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

    private void setupViewPager(ViewPager viewPager) {
        // Fragment order fixes the page indices: 0 correct, 1 wrong, 2 skipped, the same numbering
        // updateUI and setTabBadge use.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());


        adapter.addFragment(new RightJawabdanFrag(), Constants.correct);
        adapter.addFragment(new WrongJawabdanFrag(), Constants.wrongCaps);
        adapter.addFragment(new MissesdJawabdanFrag(), Constants.skippedCaps);

        viewPager.setAdapter(adapter);


    }

    /**
     * Counts start at zero, so the detail container is hidden for any category whose badge has not
     * yet been set.
     */
    int correctCount= 0;
    int wrongCount = 0;
    int skippedCount = 0;
    /**
     * Sets the badge text for one tab and stores its count; a pos outside 0 to 2 is ignored.
     */
    public void setTabBadge(int pos, int count) {
        if (pos == 0) {
            txt_circle_correct.setText(""+count);
            correctCount = count;
        } else if (pos == 1) {
            // Position 1 also rewrites the missed badge from the counts seen so far: correct 6 and
            // wrong 3 give 10 - 9 = 1. If position 1 arrives before position 0, correctCount is
            // still 0 and the badge shows 10 - 3 = 7. skippedCount is not touched, and a later
            // position 2 call overwrites this badge.
            txt_circle_wrong.setText(""+count);
            wrongCount = count;
            // skipped count derived from a fixed total of 10 questions
            txt_circle_missed.setText(""+((10-(correctCount+wrongCount))));
        } else if (pos == 2) {
            txt_circle_missed.setText(""+count);
            skippedCount = count;
        }
    }

    /**
     * Holds fragments created up front and hands them to the pager by position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The two lists stay parallel: addFragment appends to both, so a page's fragment and title
         * share an index.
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

    /**
     * Highlights one tab and greys the other two, then updates the tablet detail pane and the
     * container visibility for that category.
     */
    private void updateUI(int pos) {
        if(pos==0){
            txt_correct.setTextColor(Color.parseColor("#34AF3A"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_green_new));
            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            // Only the size of position_list is checked, so the matching bean list must hold an
            // entry at index 0 whenever position_list does.
            if (Device_info.isTablet(this) && RightJawabdanFrag.position_list.size() > 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, ReportAnswerKeyDetailFragment.newInstance(
                        RightJawabdanFrag.position_list.get(0), RightJawabdanFrag.jawabdanBeanListRight.get(0)));
                fragmentTransaction.commit();
            }

            // Visibility follows the stored count, not the list size; INVISIBLE keeps the
            // container's space in the layout.
            if (correctCount == 0)
                findViewById(R.id.fragmentContainer).setVisibility(View.INVISIBLE);
            else
                findViewById(R.id.fragmentContainer).setVisibility(View.VISIBLE);
        }
        else if(pos==1){
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_wrong.setTextColor(Color.parseColor("#cc0000"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_red));
            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            // Same flow as the correct tab, reading the wrong-answer lists.
            if (Device_info.isTablet(this) && WrongJawabdanFrag.position_list.size() > 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, ReportAnswerKeyDetailFragment.newInstance(
                        WrongJawabdanFrag.position_list.get(0), WrongJawabdanFrag.jawabdanBeanListWrong.get(0)));
                fragmentTransaction.commit();
            }

            if (wrongCount == 0)
                findViewById(R.id.fragmentContainer).setVisibility(View.INVISIBLE);
            else
                findViewById(R.id.fragmentContainer).setVisibility(View.VISIBLE);
        }
        else if(pos==2){
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            // The active skipped tab uses a darker grey rather than a colour.
            txt_missed.setTextColor(Color.parseColor("#808080"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circlr_gray_dark));
            // Same flow for the skipped lists; the detail pane is replaced on each selection, not
            // kept from the last one.
            if (Device_info.isTablet(this) && MissesdJawabdanFrag.position_list.size() > 0){
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, ReportAnswerKeyDetailFragment.newInstance(
                        MissesdJawabdanFrag.position_list.get(0), MissesdJawabdanFrag.jawabdanBeanListMissed.get(0)));
                fragmentTransaction.commit();
            }

            if (skippedCount == 0)
                findViewById(R.id.fragmentContainer).setVisibility(View.INVISIBLE);
            else
                findViewById(R.id.fragmentContainer).setVisibility(View.VISIBLE);
        }
    }
}
