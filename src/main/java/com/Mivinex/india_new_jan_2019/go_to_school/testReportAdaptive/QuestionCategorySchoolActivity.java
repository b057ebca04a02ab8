/*
 * Shows the questions of one assigned test split into eight categories by answering speed and
 * correctness, with one ViewPager page per category and a horizontally scrolling row of tab labels
 * above it. onCreate reads the user's ids from shared preferences and the page and assignment id
 * from the launching intent, then posts a checksummed JSON request for the report. The response is
 * mapped by Gson into QuestionCategorySchoolModel, and onApiSuccess sorts its efficiency-analysis
 * entries by category id into the public static lists. Only after that does it build the pager and
 * open the requested page. Tab clicks and page swipes both go through updateUI, so the highlighted
 * tab and the visible page stay in step, and a connectivity receiver runs the request again when
 * the network state changes.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.FastCorrectFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.FastIncorrectFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.ModerateSpeedCorrectFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.ModerateSpeedIncorrectFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.OvertimeCorrectFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.OvertimeIncorrectFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.PerfectSpeedCorrectFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.PerfectSpeedincorrectFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterwiseDatum;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.EfficiencyAnalysi;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionCategorySchoolModel;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.Suggestion;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCategorySchoolActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectionReceiver.ConnectionReceiverListener {

    /**
     * Holds the eight category pages. It has no adapter until the first successful response
     * reaches setupViewPager.
     */
    private ViewPager viewpager;
    /**
     * Connectivity receiver registered in onCreate and onRestart. onStop unregisters it and sets
     * it to null, so onDestroy's null check skips a second unregister.
     */
    private InternetConnectionReceiver internetConnectionReceiver;
    /**
     * The eight tab labels, in pager order: overtime, moderate, perfect and fast, each with a
     * correct tab before its incorrect tab. Tab k is highlighted when page k is shown.
     */
    private TextView overtime_correct, overtime_incorrect, moderatespeed_correct, moderatespeed_incorrect,
                        perfectspeed_correct, perfectspeed_incorrect, fast_correct, fast_incorrect;
    /**
     * Scrolled by updateUI so that the highlighted tab comes into view.
     */
    private HorizontalScrollView horizontalScrollView;
    /**
     * Parent layout of the tab labels, passed to requestChildFocus as the child that contains the
     * focused tab.
     */
    private LinearLayout ll_main;
    /**
     * Page index taken from the intent as a string, "0" to "7". Any other value opens no specific
     * page, so the pager stays on its first page with no tab highlighted.
     */
    private String pos ="";
    /**
     * Per-category chapter data, exposed as public static fields. Each successful response
     * replaces them with new lists, so a reader holding an old reference keeps the previous
     * report.
     */
    public static ArrayList<ChapterwiseDatum> fastCorrect, fastInCorrect, perfectSpeedCorrect, perfectSpeedInCorrect, moderateSpeedCorrect, moderateSpeedInCorrect, overtimeCorrect, overtimeInCorrect;
    /**
     * Suggestions per category, filled in the same pass and under the same category ids as the
     * chapter lists above.
     */
    public static ArrayList<Suggestion> fastCorrectSuggestion, fastInCorrectSuggestion, perfectSpeedCorrectSuggestion, perfectSpeedInCorrectSuggestion, moderateSpeedCorrectSuggestion, moderateSpeedInCorrectSuggestion,
            overtimeCorrectSuggestion, overtimeInCorrectSuggestion;
    /**
     * Assignment id from the intent, or -1 when the extra is absent. It is sent both in the
     * request body and in the checksum.
     */
    private int autoAssignId;
    /**
     * Preferences that supply the user, board and class ids for the request and the checksum.
     */
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is set before the layout is inflated.
        Util.setOrientation(this);
        setContentView(R.layout.activity_question_category_school);

        // The request body and the checksum both read this field, so it must be assigned before
        // apiCall runs.
        pref = SharedPrefrences.getPreferences(QuestionCategorySchoolActivity.this);
        internetConnectionReceiver = new InternetConnectionReceiver();
        if (internetConnectionReceiver != null) {
            // Subscribes to the connectivity-change broadcast. The matching unregister is done in
            // onStop.
            this.registerReceiver(internetConnectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }

        // The views must be bound before apiCall, because the response callback uses viewpager and
        // the tab labels.
        initView();
        if (getIntent() != null){
            // Read before apiCall so that onApiSuccess knows which page to open once the data has
            // arrived.
            pos = getIntent().getStringExtra("pos");
            autoAssignId = getIntent().getIntExtra("AUTO_ASSIGN_ID", -1);
        }

        // The pager stays empty until this request succeeds. The same call runs again on each
        // network change.
        apiCall();

        // Keeps the tab highlight in line with swipes. setCurrentItem from a tab click or from
        // onApiSuccess also fires onPageSelected when the page changes, so updateUI then runs
        // twice with the same index, which gives the same result.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page index i is passed unchanged as the tab index. Values outside 0 to 7 cannot
                // occur, because the adapter always holds exactly eight pages.
                if (i == 0) {
                    updateUI(0);
                } else if (i == 1) {
                    updateUI(1);
                } else if (i == 2) {
                    updateUI(2);
                } else if (i == 3) {
                    updateUI(3);
                } else if (i == 4) {
                    updateUI(4);
                } else if (i == 5) {
                    updateUI(5);
                } else if (i == 6) {
                    updateUI(6);
                } else if (i == 7) {
                    updateUI(7);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initView() {

        // Title and back button are local variables, because nothing outside this method uses them
        // after their listeners are set.
        TextView title = findViewById(R.id.txt_title);
        ImageView back = findViewById(R.id.img_btn_back);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        overtime_correct = findViewById(R.id.overtime_correct);
        overtime_incorrect = findViewById(R.id.overtime_incorrect);
        moderatespeed_correct = findViewById(R.id.moderatespeed_correct);
        moderatespeed_incorrect = findViewById(R.id.moderatespeed_incorrect);
        perfectspeed_correct = findViewById(R.id.perfectspeed_correct);
        perfectspeed_incorrect = findViewById(R.id.perfectspeed_incorrect);
        fast_correct = findViewById(R.id.fast_correct);
        fast_incorrect = findViewById(R.id.fast_incorrect);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        ll_main = findViewById(R.id.ll_main);

        title.setText("Question categorization");
        // All eight tabs and the back button share this activity's onClick, which tells them apart
        // by view id.
        overtime_correct.setOnClickListener(this);
        overtime_incorrect.setOnClickListener(this);
        moderatespeed_correct.setOnClickListener(this);
        moderatespeed_incorrect.setOnClickListener(this);
        perfectspeed_correct.setOnClickListener(this);
        perfectspeed_incorrect.setOnClickListener(this);
        fast_correct.setOnClickListener(this);
        fast_incorrect.setOnClickListener(this);
        back.setOnClickListener(this);


        // Font style 2 is used for the title and style 3 for every tab. What these numbers mean is
        // decided in GenericFontManager.
        GenericFontManager.setFontFamily(QuestionCategorySchoolActivity.this, title, 2);
        GenericFontManager.setFontFamily(QuestionCategorySchoolActivity.this, overtime_correct, 3);
        GenericFontManager.setFontFamily(QuestionCategorySchoolActivity.this, overtime_incorrect, 3);
        GenericFontManager.setFontFamily(QuestionCategorySchoolActivity.this, moderatespeed_correct, 3);
        GenericFontManager.setFontFamily(QuestionCategorySchoolActivity.this, moderatespeed_incorrect, 3);
        GenericFontManager.setFontFamily(QuestionCategorySchoolActivity.this, perfectspeed_correct, 3);
        GenericFontManager.setFontFamily(QuestionCategorySchoolActivity.this, perfectspeed_incorrect, 3);
        GenericFontManager.setFontFamily(QuestionCategorySchoolActivity.this, fast_correct, 3);
        GenericFontManager.setFontFamily(QuestionCategorySchoolActivity.this, fast_incorrect, 3);
    }


    /**
     * Highlights tab pos and resets the other seven. The chosen tab gets white text on the
     * school_back drawable, and each of the others gets silver_chalice text on school_back_white.
     * Each branch from 0 to 7 touches all eight labels, so no earlier highlight is left behind. A
     * pos outside 0 to 7 changes nothing. The parameter shadows the field of the same name.
     */
    private void updateUI(int pos) {
        if (pos == 0) {
            // Branch 0 is the overtime-correct tab, the first page set up in setupViewPager.
            overtime_correct.setTextColor(Color.parseColor("#ffffff"));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back));
            // Asks the scroll view to bring the newly highlighted tab into view, which matters for
            // tabs that sit off screen.
            horizontalScrollView.requestChildFocus(ll_main, overtime_correct);

            overtime_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (pos == 1) {
            // Branch 1: overtime-incorrect. The remaining branches follow the same pattern, and
            // only the order of the reset lines changes.
            overtime_incorrect.setTextColor(Color.parseColor("#ffffff"));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, overtime_incorrect);

            overtime_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (pos == 2) {
            // Branch 2: moderate-correct. Its resets start after its own tab and wrap around to
            // the overtime tabs, but they still cover all seven other labels.
            moderatespeed_correct.setTextColor(Color.parseColor("#ffffff"));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, moderatespeed_correct);

            moderatespeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (pos == 3) {
            moderatespeed_incorrect.setTextColor(Color.parseColor("#ffffff"));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, moderatespeed_incorrect);

            perfectspeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (pos == 4) {
            // Branch 4: perfect-correct, the fifth page in the adapter.
            perfectspeed_correct.setTextColor(Color.parseColor("#ffffff"));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, perfectspeed_correct);

            perfectspeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (pos == 5) {
            perfectspeed_incorrect.setTextColor(Color.parseColor("#ffffff"));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, perfectspeed_incorrect);

            fast_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (pos == 6) {
            // Branch 6: fast-correct, page 6.
            fast_correct.setTextColor(Color.parseColor("#ffffff"));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, fast_correct);

            fast_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (pos == 7) {
            // Branch 7: fast-incorrect, the last page. Its resets cover tabs 0 to 6.
            fast_incorrect.setTextColor(Color.parseColor("#ffffff"));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, fast_incorrect);

            overtime_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(getResources().getColor(R.color.silver_chalice_color));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab first highlights itself and then moves the pager to the same index. Before data
        // arrives the pager has no adapter, so only the highlight changes.
        switch (view.getId()) {
            case R.id.overtime_correct:
                updateUI(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.overtime_incorrect:
                updateUI(1);
                viewpager.setCurrentItem(1);
                break;
            case R.id.moderatespeed_correct:
                updateUI(2);
                viewpager.setCurrentItem(2);
                break;
            case R.id.moderatespeed_incorrect:
                updateUI(3);
                viewpager.setCurrentItem(3);
                break;
            case R.id.perfectspeed_correct:
                updateUI(4);
                viewpager.setCurrentItem(4);
                break;
            case R.id.perfectspeed_incorrect:
                updateUI(5);
                viewpager.setCurrentItem(5);
                break;
            case R.id.fast_correct:
                updateUI(6);
                viewpager.setCurrentItem(6);
                break;
            case R.id.fast_incorrect:
                updateUI(7);
                viewpager.setCurrentItem(7);
                break;
            // The back button only closes the activity. The receiver is released later in onStop
            // and onDestroy.
            case R.id.img_btn_back:
                finish();
                break;
        }
    }

    /**
     * Pager adapter backed by two parallel lists: the fragment and the title at the same index
     * belong together. Pages exist only for fragments added through addFragment.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments are kept in the order they were added, and that order is the page order.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the already-created fragment at this position, so each page is built once when
         * the adapter is filled, not on demand.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        /**
         * The page count is simply the number of fragments added. setupViewPager adds eight.
         */
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The two lists must grow together, or getPageTitle would fall out of step with getItem.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * setupViewPager passes empty titles, so every page title is an empty string.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Builds a new adapter with the eight category pages. It runs after each successful response,
     * which replaces any earlier adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // This order sets the page index of each category, and it must match the tab indices in
        // updateUI and onClick, with overtime first and fast last.
        adapter.addFragment(new OvertimeCorrectFragment(), "");
        adapter.addFragment(new OvertimeIncorrectFragment(), "");
        adapter.addFragment(new ModerateSpeedCorrectFragment(), "");
        adapter.addFragment(new ModerateSpeedIncorrectFragment(), "");
        adapter.addFragment(new PerfectSpeedCorrectFragment(), "");
        adapter.addFragment(new PerfectSpeedincorrectFragment(), "");
        adapter.addFragment(new FastCorrectFragment(), "");
        adapter.addFragment(new FastIncorrectFragment(), "");

        viewPager.setAdapter(adapter);
    }

    /**
     * Re-sends the report request on each connectivity change, whatever the value of isConnected.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        apiCall();
    }

    /**
     * Builds the request body. Ids missing from preferences are sent as empty strings, and a
     * missing assignment id is sent as -1.
     */
    private JSONObject createJsonToPost() throws JSONException {
        JSONObject jsonObjectInput = new JSONObject();
        String checksum = createChecksum();

        // The same three preference values are read again in createChecksum, so the body and the
        // checksum are built from the same ids.
        jsonObjectInput.put("user_id", pref.getString(PPUConstants.USERID, ""));
        jsonObjectInput.put("assign_auto_id", autoAssignId);
        jsonObjectInput.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        jsonObjectInput.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        // The action name also appears literally in createChecksum, so the two strings must match.
        jsonObjectInput.put("action", "efficiency_question_details");
        // The checksum is computed first, then added as just one more field of the body.
        jsonObjectInput.put("checksum", checksum);

        return jsonObjectInput;
    }

    /**
     * Joins assignment id, user id, board id, class id, action name, the dashboard salt constant
     * and a client key literal with colons, upper-cases the result and passes it to WebUtils for
     * an MD5 digest. Changing the order, separator, case or any part changes the digest.
     */
    private String createChecksum() {

        // For example, id 12, user "u5", board "3" and class "9" give
        // "12:u5:3:9:efficiency_question_details:" followed by the salt and the key, which becomes
        // "12:U5:3:9:EFFICIENCY_QUESTION_DETAILS:..." before hashing.
        String shaString = autoAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":"
                + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":"
                + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + "efficiency_question_details" + ":"
                + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CLIENT_KEY_PLACEHOLDER";

        // the input is upper-cased before hashing
        return WebUtils.getMD5EncryptedString(shaString.toUpperCase());
    }

    /**
     * Builds a request to the adaptive report URL with a listener. returnJSONStringToPost supplies
     * the body, and onPostExecute receives the response text.
     */
    private void apiCall(){
        // The final true is passed to GetDataFromPostAPI as given, and its effect is decided
        // there.
        GetDataFromPostAPI request = new GetDataFromPostAPI(QuestionCategorySchoolActivity.this, PPUConstants.ADAPTIVE_REPORT_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {

                // The body is built inside the callback, so it uses the preference values current
                // at that moment.
                try {
                    JSONObject jsonObject = createJsonToPost();
                    return jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // When building the JSON fails, an empty body is returned instead of one without a
                // checksum.
                return "";
            }

            @Override
            public void onPostExecute(String data) {
                Gson gson = new Gson();
                try {
                    // Parsing into JSONObject first rejects text that is not a single JSON object,
                    // such as an array or an error page, before Gson sees it.
                    JSONObject object = new JSONObject(data);
                    // Gson maps the object's fields onto QuestionCategorySchoolModel. Keys missing
                    // from the response stay null in the model.
                    QuestionCategorySchoolModel questionCategorySchoolModel= gson.fromJson(object.toString(),QuestionCategorySchoolModel.class);
                    onApiSuccess(questionCategorySchoolModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached on parse or mapping failure. onApiSuccess catches its own errors, so
                    // this toast covers only bad response text and leaves the pager untouched.
                    Toast.makeText(QuestionCategorySchoolActivity.this, "Unable to load data. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
    }

    /**
     * Rebuilds all sixteen static lists from the response, then sets up the pager and selects the
     * page from pos. A null model, null analysis list or empty list leaves all sixteen lists
     * empty, yet the pager is still built with its eight pages.
     */
    private void onApiSuccess(QuestionCategorySchoolModel questionCategorySchoolModel) {
        // Fresh lists are created on each call, so a repeated request after a network change does
        // not add to the previous report.
        fastCorrect = new ArrayList<>();
        fastInCorrect = new ArrayList<>();
        perfectSpeedCorrect = new ArrayList<>();
        perfectSpeedInCorrect = new ArrayList<>();
        moderateSpeedCorrect = new ArrayList<>();
        moderateSpeedInCorrect = new ArrayList<>();
        overtimeCorrect = new ArrayList<>();
        overtimeInCorrect = new ArrayList<>();
        // The suggestion lists are reset in the same call, so chapter data and suggestions always
        // come from the same response.
        fastCorrectSuggestion = new ArrayList<>();
        fastInCorrectSuggestion = new ArrayList<>();
        perfectSpeedCorrectSuggestion = new ArrayList<>();
        perfectSpeedInCorrectSuggestion = new ArrayList<>();
        moderateSpeedCorrectSuggestion = new ArrayList<>();
        moderateSpeedInCorrectSuggestion = new ArrayList<>();
        overtimeCorrectSuggestion = new ArrayList<>();
        overtimeInCorrectSuggestion = new ArrayList<>();

        List<EfficiencyAnalysi> efficiencyAnalyses = new ArrayList<>();

        try {

            if (questionCategorySchoolModel != null) {
                if (questionCategorySchoolModel.getEfficiencyAnalysis() != null) {
                    if (questionCategorySchoolModel.getEfficiencyAnalysis().size() > 0) {
                        efficiencyAnalyses.addAll(questionCategorySchoolModel.getEfficiencyAnalysis());
                        // Each analysis entry is checked against the eight ids in turn, and at
                        // most one id can match. An entry whose id is outside 1 to 8 adds nothing,
                        // and two entries with the same id are both appended to the same lists.
                        for (int i = 0; i < questionCategorySchoolModel.getEfficiencyAnalysis().size(); i++) {

                            // The null check comes first because comparing a null Integer with ==
                            // 1 would unbox it and throw.
                            if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() != null) {
                                // Id 1 fills the fast-correct lists, which are shown on page 6.
                                // The ids run fast, perfect, moderate and overtime, the reverse of
                                // the page order.
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 1) {
                                    // A null chapter or suggestions list makes addAll throw. The
                                    // catch below then skips setupViewPager for this response.
                                    fastCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    fastCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                            }

                            if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() != null) {
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 2) {
                                    fastInCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    fastInCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                            }

                            if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() != null) {
                                // Id 3 is perfect-speed correct, shown on page 4.
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 3) {
                                    perfectSpeedCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    perfectSpeedCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                    // Logs the chapter list itself, not its size, despite the tag.
                                    // Id 6 below logs the same way.
                                    Log.e("optionalAnswerList_size", String.valueOf(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData()));
                                }
                            }

                            if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() != null) {
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 4) {
                                    perfectSpeedInCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    perfectSpeedInCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                            }

                            if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() != null) {
                                // Id 5 is moderate-speed correct, shown on page 2.
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 5) {
                                    moderateSpeedCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    moderateSpeedCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                            }

                            if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() != null) {
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 6) {
                                    moderateSpeedInCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    moderateSpeedInCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                    Log.e("optionalAnswerList_size", String.valueOf(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData()));
                                }
                            }

                            if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() != null) {
                                // Id 7 is overtime correct, shown on page 0.
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 7) {
                                    overtimeCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    overtimeCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                            }

                            if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() != null) {
                                // Id 8 is overtime incorrect, shown on page 1, which completes the
                                // mapping of ids 1 to 8 onto pages 7 to 0 in pairs.
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 8) {
                                    overtimeInCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    overtimeInCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                            }
                        }
                    }
                }
            }

            // The pager is set up only after all lists are filled, so the pages are created once
            // the static lists hold the new data.
            setupViewPager(viewpager);
            // pos selects both the tab highlight and the page. For example, "4" highlights
            // perfect-correct and shows page 4, which displays category id 3.
            if (pos.equalsIgnoreCase("0")) {
                updateUI(0);
                viewpager.setCurrentItem(0);
            } else if (pos.equalsIgnoreCase("1")) {
                updateUI(1);
                viewpager.setCurrentItem(1);
            } else if (pos.equalsIgnoreCase("2")) {
                updateUI(2);
                viewpager.setCurrentItem(2);
            } else if (pos.equalsIgnoreCase("3")) {
                updateUI(3);
                viewpager.setCurrentItem(3);
            } else if (pos.equalsIgnoreCase("4")) {
                updateUI(4);
                viewpager.setCurrentItem(4);
            } else if (pos.equalsIgnoreCase("5")) {
                updateUI(5);
                viewpager.setCurrentItem(5);
            } else if (pos.equalsIgnoreCase("6")) {
                updateUI(6);
                viewpager.setCurrentItem(6);
            } else if (pos.equalsIgnoreCase("7")) {
                updateUI(7);
                viewpager.setCurrentItem(7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the receiver only if onStop has not already done so and set the field to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering a receiver that is not registered throws, which is why the call sits
            // inside the try.
            if (internetConnectionReceiver != null) unregisterReceiver(internetConnectionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a new receiver when the activity comes back from being stopped, because onStop
     * unregistered the old one and cleared the field.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // A new instance is created because the field was set to null in onStop.
        internetConnectionReceiver = new InternetConnectionReceiver();
        this.registerReceiver(internetConnectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Unregisters the receiver whenever the activity is no longer visible, so no report request
     * starts from a network change while it is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            // If unregister throws, the catch skips the next line, and the field then keeps the
            // old receiver.
            if (internetConnectionReceiver != null) unregisterReceiver(internetConnectionReceiver);
            // Setting the field to null stops onDestroy from unregistering the same receiver a
            // second time.
            internetConnectionReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
