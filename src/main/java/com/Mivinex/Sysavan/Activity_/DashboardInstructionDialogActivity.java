/*
 * Shows seven instruction pages in a full-screen, title-less, transparent-backed slider that turns
 * pages on its own and closes only from a button on the last page. onCreate attaches
 * MyViewPagerAdapter to the ViewPager, links dot tabs to it, and starts a Timer. The Timer's
 * SliderTimer task posts a page step to the UI thread every 4.5 seconds after a 3-second delay.
 * Touch listeners on the window, the pager and each page root set isPause and call timerschelude,
 * which drops the Timer on press and builds a new one on release. The last page's button and
 * checkbox write to shared preferences before finish is called.
 */
package com.Mivinex.Sysavan.Activity_;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class DashboardInstructionDialogActivity extends Activity {

    /**
     * Read by SliderTimer on the UI thread. The null check there covers a task that fires while
     * onCreate failed before this was assigned.
     */
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private SharedPreferences.Editor editor;
    /**
     * Array order defines page positions. instantiateItem binds views by position number, so
     * reordering or inserting entries means changing its branches to match.
     */
    private int[] layouts;
    /**
     * Written by every touch listener: true on ACTION_DOWN, false on release. timerschelude reads
     * it to decide between stopping and restarting the Timer.
     */
    private boolean isPause = false;
    /**
     * A cancelled Timer cannot schedule again, so timerschelude sets this to null on pause and
     * creates a fresh one on resume. Null therefore means the slider is paused. The initializer
     * creates the first Timer, which onCreate schedules.
     */
    private Timer timer = new Timer();
    /**
     * Stays false until the checkbox on the last page first changes in this activity instance.
     * Until then a freshly built last page leaves its checkbox unchecked instead of reading the
     * saved "checkBox1" value.
     */
    private boolean isclick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Window features must be requested before setContentView, so this step has to stay
            // first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background lets the layout's own shapes show over the
            // previous screen. If there is no window, requireNonNull throws, and the catch below
            // ends setup.
            Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.activity_dashboard_instruction_dialog);
            new PreventScreenCapture(DashboardInstructionDialogActivity.this);

            viewPager = (ViewPager) findViewById(R.id.view_pager);
            TabLayout dots = (TabLayout) findViewById(R.id.tabDots);

            // layouts of all welcome sliders
            layouts = new int[]{
                    R.layout.dialog_dashboard_educative2,
                    R.layout.dialog_dashboard_educative,
                    R.layout.dialog_dashboard_educative3,
                    R.layout.dialog_dashboard_educative1,
                    R.layout.dialog_dashboard_educative4,
                    R.layout.dialog_dashboard_educative6,
                    R.layout.dialog_dashboard_educative7,};

            // This editor is used only by the last page's button, to store
            // PPUConstants.DASHBOARD_INSTRUCTION.
            editor = SharedPrefrences.setPreferences(this);

            myViewPagerAdapter = new MyViewPagerAdapter(DashboardInstructionDialogActivity.this);
            viewPager.setAdapter(myViewPagerAdapter);
            // Passing true makes the tabs refresh when the adapter's data changes. The tab layout
            // gets one dot per page reported by getCount.
            dots.setupWithViewPager(viewPager, true);

            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

            // Pressing anywhere on the window pauses auto-advance and releasing resumes it.
            // Returning false leaves the event to normal dispatch, so views below still get the
            // touch.
            getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            isPause = true;
                            timerschelude();

                            break;

                        case MotionEvent.ACTION_UP:

                            isPause = false;
                            timerschelude();

                            break;
                    }

                    return false;

                }
            });


            // Same pause and resume rule on the pager itself. Returning false keeps ViewPager's
            // own swipe handling working while the Timer is stopped.
            viewPager.setOnTouchListener(new View.OnTouchListener() {

                @Override

                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            isPause = true;
                            timerschelude();

                            break;

                        case MotionEvent.ACTION_UP:

                            isPause = false;
                            timerschelude();

                            break;
                    }
                    return false;
                }
            });
            // The first step runs 3000 ms after scheduling and then every 4500 ms. For example,
            // page 0 moves to 1 at about 3.0 s, to 2 at 7.5 s and to 3 at 12.0 s. Fixed-rate
            // scheduling fires delayed runs in quick succession to keep that pace.
            timer.scheduleAtFixedRate(new SliderTimer(), 3000, 4500);

        } catch (Exception e) {
            // Any failure during setup is only printed. Steps after the failing one are skipped,
            // and the activity stays open with whatever was built.
            e.printStackTrace();
        }
    }

    // Pauses the auto-slide timer while touched and restarts it on release
    private void timerschelude() {

        // Example: press sets isPause true, so the Timer is cancelled and nulled. Release then
        // finds it null and schedules a new one, whose first step comes 3 s later. A touch
        // therefore restarts the countdown rather than continuing it.
        if (isPause) {
            Log.e("Action", "pause");
            if (timer != null) {
                timer.cancel();
                // Purging removes the cancelled task from the Timer's queue before the reference
                // is dropped.
                timer.purge();
                timer = null;
            }
        } else {
            // The null check stops a release that arrives while a Timer already runs from
            // scheduling a second one, which would double the page rate.
            if (timer == null) {
                Log.e("Action", "resume resume");
                timer = new Timer();
                timer.scheduleAtFixedRate(new SliderTimer(), 3000, 4500);

            }
        }

    }

    //	viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    private int getItem(int i) {
        if (viewPager != null) {
            return viewPager.getCurrentItem() + i;
        } else {
            return 0;
        }
    }

    //	closes this instruction screen
    private void launchHomeScreen() {
        // This is the only place the activity finishes itself, because back presses are swallowed
        // below.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The Timer is null here if the user was mid-touch. Cancelling stops any pending
        // SliderTimer from posting page changes to a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        super.onDestroy();
    }

    //    View pager adapter
    public class MyViewPagerAdapter extends PagerAdapter {

        /**
         * Fetched again from the container's context on every instantiateItem call before it is
         * used.
         */
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }
        private Context mContext;
        /**
         * The context is kept only to pass to GenericFontManager when styling text on each page.
         */
        public MyViewPagerAdapter(Context context) {
            mContext = context;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The page is inflated without attaching it; container.addView below attaches it. The
            // position comes from ViewPager and lies between 0 and getCount() - 1.
            View view = layoutInflater.inflate(layouts[position], container, false);
            try {
                // Branches 0 through 5 each fill the page's text views from Constants, pass each
                // view a style argument to GenericFontManager, and hook the page root into
                // pause-on-touch. The final page is handled by the separate check further down.
                if (position == 0) {
                    TextView introductionAlex = (TextView) view.findViewById(R.id.introductionAlex);
                    TextView introductionAlexDetail = (TextView) view.findViewById(R.id.introductionAlexDetail);
                    TextView introductionAlexDetail1 = (TextView) view.findViewById(R.id.introductionAlexDetail1);
                    TextView introductionAlexDetail2 = (TextView) view.findViewById(R.id.introductionAlexDetail2);
                    TextView introductionAlexDetail3 = (TextView) view.findViewById(R.id.introductionAlexDetail3);
                    TextView introductionAlexDetail4 = (TextView) view.findViewById(R.id.introductionAlexDetail4);
                    TextView introductionAlexDetail5 = (TextView) view.findViewById(R.id.introductionAlexDetail5);
                    TextView introductionAlexDetail6 = (TextView) view.findViewById(R.id.introductionAlexDetail6);

                    introductionAlex.setText(Constants.introduction_alex);
                    introductionAlexDetail.setText(Constants.edu_screen1_intro_detail);
                    introductionAlexDetail1.setText(Constants.edu_screen1_intro_detail1);
                    introductionAlexDetail2.setText(Constants.edu_screen1_intro_detail2);
                    introductionAlexDetail3.setText(Constants.edu_screen1_intro_detail3);
                    introductionAlexDetail4.setText(Constants.edu_screen1_intro_detail4);
                    introductionAlexDetail5.setText(Constants.edu_screen1_intro_detail5);
                    introductionAlexDetail6.setText(Constants.edu_screen1_intro_detail6);
                    // Page 0 passes its root straight to the helper. Later pages look the root up
                    // first.
                    setOnTouchListener((LinearLayout) view.findViewById(R.id.llRoot));

                    GenericFontManager.setFontFamily(mContext, introductionAlexDetail6, 3);
                    GenericFontManager.setFontFamily(mContext, introductionAlexDetail5, 3);
                    GenericFontManager.setFontFamily(mContext, introductionAlexDetail4, 3);
                    GenericFontManager.setFontFamily(mContext, introductionAlexDetail3, 3);
                    GenericFontManager.setFontFamily(mContext, introductionAlexDetail2, 3);
                    GenericFontManager.setFontFamily(mContext, introductionAlexDetail1, 3);
                    GenericFontManager.setFontFamily(mContext, introductionAlex, 1);
                    GenericFontManager.setFontFamily(mContext, introductionAlexDetail, 3);
                } else if (position == 1) {
                    TextView learnPracticeTest = (TextView) view.findViewById(R.id.learnpracticetest);
                    TextView richAnimated = (TextView) view.findViewById(R.id.richanimated);
                    TextView conceptualLearning = (TextView) view.findViewById(R.id.conceptuallearning);
                    TextView detailedLearning = (TextView) view.findViewById(R.id.detailedlearning);
                    TextView quickLearning = (TextView) view.findViewById(R.id.quicklearning);
                    TextView practice = (TextView) view.findViewById(R.id.practice);
                    TextView unlimitedQuestionBank = (TextView) view.findViewById(R.id.unlimitedQuestionBank);
                    TextView qna = (TextView) view.findViewById(R.id.qna);
                    TextView previousYearPaper = (TextView) view.findViewById(R.id.previousyearpaper);
                    TextView personalizedTest = (TextView) view.findViewById(R.id.personalizedTest);
                    TextView adaptiveTest = (TextView) view.findViewById(R.id.adaptiveTest);
                    TextView nationalLevelWeeklyTest = (TextView) view.findViewById(R.id.nationalLevelWeeklytest);
                    TextView quiz = (TextView) view.findViewById(R.id.quiz);
                    TextView mcq = (TextView) view.findViewById(R.id.mcq);
                    LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);

                    learnPracticeTest.setText(Constants.learn_practice);
                    richAnimated.setText(Constants.rich_animated);
                    conceptualLearning.setText(Constants.conceptual_learning);
                    detailedLearning.setText(Constants.detailedl_earning);
                    quickLearning.setText(Constants.quick_learning);
                    practice.setText(Constants.practice);
                    unlimitedQuestionBank.setText(Constants.unlimited_QuestionBank);
                    qna.setText(Constants.qna);
                    previousYearPaper.setText(Constants.previous_year_paper);
                    personalizedTest.setText(Constants.personalized_test);
                    adaptiveTest.setText(Constants.adaptive_test);
                    nationalLevelWeeklyTest.setText(Constants.national_level_weekly_test);
                    quiz.setText(Constants.quiz_edu);
                    mcq.setText(Constants.mcq_edu);

                    GenericFontManager.setFontFamily(mContext, learnPracticeTest, 1);
                    GenericFontManager.setFontFamily(mContext, richAnimated, 2);
                    GenericFontManager.setFontFamily(mContext, practice, 2);
                    GenericFontManager.setFontFamily(mContext, personalizedTest, 2);

                    GenericFontManager.setFontFamily(mContext, detailedLearning, 3);
                    GenericFontManager.setFontFamily(mContext, unlimitedQuestionBank, 3);
                    GenericFontManager.setFontFamily(mContext, conceptualLearning, 3);
                    GenericFontManager.setFontFamily(mContext, detailedLearning, 3);
                    GenericFontManager.setFontFamily(mContext, quickLearning, 3);
                    GenericFontManager.setFontFamily(mContext, qna, 3);
                    GenericFontManager.setFontFamily(mContext, previousYearPaper, 3);
                    GenericFontManager.setFontFamily(mContext, nationalLevelWeeklyTest, 3);
                    GenericFontManager.setFontFamily(mContext, quiz, 3);
                    GenericFontManager.setFontFamily(mContext, mcq, 3);
                    GenericFontManager.setFontFamily(mContext, adaptiveTest, 3);
                    // Without this listener, pressing on the page body would not stop auto-advance
                    // while the user reads.
                    setOnTouchListener(llRoot);
                } else if (position == 2) {
                    TextView personalizedAlex = (TextView) view.findViewById(R.id.personalizedAlex);
                    TextView switchMode = (TextView) view.findViewById(R.id.switchMode);
                    TextView tapMode = (TextView) view.findViewById(R.id.tapmode);
                    TextView knowPath = (TextView) view.findViewById(R.id.knowpath);
                    TextView orange = (TextView) view.findViewById(R.id.orange);
                    TextView coveredPath = (TextView) view.findViewById(R.id.coveredpath);
                    TextView grey = (TextView) view.findViewById(R.id.grey);
                    TextView pathToBe = (TextView) view.findViewById(R.id.pathtobe);
                    TextView takeTestTo = (TextView) view.findViewById(R.id.taketestto);
                    TextView unlockNext = (TextView) view.findViewById(R.id.unlocknext);
                    TextView personalizedSuggestion = (TextView) view.findViewById(R.id.personalizedSuggestion);
                    TextView createNewPath = (TextView) view.findViewById(R.id.createNewPath);
                    LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);

                    personalizedAlex.setText(Constants.personalized_alex);
                    switchMode.setText(Constants.switch_mode);
                    tapMode.setText(Constants.tap_mode);
                    knowPath.setText(Constants.know_your_paths);
                    orange.setText(Constants.orange_edu);
                    coveredPath.setText(Constants.covered_path);
                    grey.setText(Constants.grey_edu);
                    pathToBe.setText(Constants.paths_to_be_covered);
                    takeTestTo.setText(Constants.take_test_to);
                    unlockNext.setText(Constants.unlock_next);
                    personalizedSuggestion.setText(Constants.personalized_path_suggestions);
                    createNewPath.setText(Constants.create_new_path);

                    GenericFontManager.setFontFamily(mContext, personalizedAlex, 1);

                    GenericFontManager.setFontFamily(mContext, switchMode, 2);
                    GenericFontManager.setFontFamily(mContext, knowPath, 2);
                    GenericFontManager.setFontFamily(mContext, personalizedSuggestion, 2);

                    GenericFontManager.setFontFamily(mContext, orange, 3);
                    GenericFontManager.setFontFamily(mContext, coveredPath, 3);
                    GenericFontManager.setFontFamily(mContext, grey, 3);
                    GenericFontManager.setFontFamily(mContext, pathToBe, 3);
                    GenericFontManager.setFontFamily(mContext, takeTestTo, 3);
                    GenericFontManager.setFontFamily(mContext, unlockNext, 3);
                    GenericFontManager.setFontFamily(mContext, createNewPath, 3);
                    GenericFontManager.setFontFamily(mContext, tapMode, 3);
                    setOnTouchListener(llRoot);
                } else if (position == 3) {
                    TextView intelligentAnalytics = (TextView) view.findViewById(R.id.intelligentAnalytics);
                    TextView overallPerformanceCalculation = (TextView) view.findViewById(R.id.overallPerformanceCalculation);
                    TextView viewPeers = (TextView) view.findViewById(R.id.viewPeers);
                    TextView bloomsTaxonomy = (TextView) view.findViewById(R.id.bloomsTaxonomy);
                    TextView weAnalyze = (TextView) view.findViewById(R.id.weAnalyze);
                    TextView contentConsumption = (TextView) view.findViewById(R.id.contentConsumption);
                    TextView checkConsumptionReport = (TextView) view.findViewById(R.id.checkConsumptionReport);
                    TextView indicatesRank = (TextView) view.findViewById(R.id.indicatesRank);
                    TextView comparativeIntelligentAnalytics = (TextView) view.findViewById(R.id.comparativeIntelligentAnalytics);
                    LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);

                    intelligentAnalytics.setText(Constants.intelligent_analytics);
                    overallPerformanceCalculation.setText(Constants.overall_performance_calculation);
                    viewPeers.setText(Constants.view_peers);
                    bloomsTaxonomy.setText(Constants.blooms_taxonomy);
                    weAnalyze.setText(Constants.analyze_skills);
                    contentConsumption.setText(Constants.content_consumption);
                    checkConsumptionReport.setText(Constants.check_consumption_report);
                    indicatesRank.setText(Constants.indicates_rank);
                    comparativeIntelligentAnalytics.setText(Constants.comparative_intelligent_analytics);

                    GenericFontManager.setFontFamily(mContext, intelligentAnalytics, 1);

                    GenericFontManager.setFontFamily(mContext, overallPerformanceCalculation, 2);
                    GenericFontManager.setFontFamily(mContext, bloomsTaxonomy, 2);
                    GenericFontManager.setFontFamily(mContext, contentConsumption, 2);
                    GenericFontManager.setFontFamily(mContext, comparativeIntelligentAnalytics, 2);

                    GenericFontManager.setFontFamily(mContext, viewPeers, 3);
                    GenericFontManager.setFontFamily(mContext, weAnalyze, 3);
                    GenericFontManager.setFontFamily(mContext, checkConsumptionReport, 3);
                    GenericFontManager.setFontFamily(mContext, indicatesRank, 3);
                    setOnTouchListener(llRoot);
                } else if (position == 4) {
                    TextView askADoubt = (TextView) view.findViewById(R.id.askadoubt);
                    TextView typeAway = (TextView) view.findViewById(R.id.typeaway);
                    TextView simpleType = (TextView) view.findViewById(R.id.simpletype);
                    TextView clickAndAsk = (TextView) view.findViewById(R.id.clickandask);
                    TextView takeAPicture = (TextView) view.findViewById(R.id.takeapicture);
                    TextView viewSolution = (TextView) view.findViewById(R.id.viewsolution);
                    TextView doubtStill = (TextView) view.findViewById(R.id.doubtstill);
                    TextView connectToMentor = (TextView) view.findViewById(R.id.connecttomentor);
                    TextView doubtStillNot = (TextView) view.findViewById(R.id.doubtstillnot);
                    LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);

                    askADoubt.setText(Constants.ask_a_doubt);
                    typeAway.setText(Constants.type_away);
                    simpleType.setText(Constants.simple_type);
                    clickAndAsk.setText(Constants.click_and_ask);
                    takeAPicture.setText(Constants.take_a_picture);
                    viewSolution.setText(Constants.view_a_solution);
                    doubtStill.setText(Constants.doubt_still);
                    connectToMentor.setText(Constants.connect_to_mentor);
                    doubtStillNot.setText(Constants.doubt_still_not);

                    GenericFontManager.setFontFamily(mContext, askADoubt, 1);
                    GenericFontManager.setFontFamily(mContext, typeAway, 2);
                    GenericFontManager.setFontFamily(mContext, clickAndAsk, 2);
                    GenericFontManager.setFontFamily(mContext, viewSolution, 2);
                    GenericFontManager.setFontFamily(mContext, connectToMentor, 2);

                    GenericFontManager.setFontFamily(mContext, simpleType, 3);
                    GenericFontManager.setFontFamily(mContext, takeAPicture, 3);
                    GenericFontManager.setFontFamily(mContext, doubtStill, 3);
                    GenericFontManager.setFontFamily(mContext, doubtStillNot, 3);
                    setOnTouchListener(llRoot);
                } else if (position == 5) {
                    TextView exclusive = (TextView) view.findViewById(R.id.exclusive);
                    TextView sevenDays = (TextView) view.findViewById(R.id.sevendays);
                    TextView allAccess = (TextView) view.findViewById(R.id.allaccess);
                    TextView freeTrial = (TextView) view.findViewById(R.id.freetrial);
                    TextView fiveDoubt = (TextView) view.findViewById(R.id.fivedoubt);
                    TextView adaptiveWeek = (TextView) view.findViewById(R.id.adaptiveweek);
                    TextView weeklyMonth = (TextView) view.findViewById(R.id.weeklymonth);
                    TextView challenge = (TextView) view.findViewById(R.id.challenge);
                    LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);

                    exclusive.setText(Constants.exclusive);
                    sevenDays.setText(Constants.seven_days);
                    allAccess.setText(Constants.all_access);
                    freeTrial.setText(Constants.free_trial_edu);
                    fiveDoubt.setText(Constants.five_doubt);
                    adaptiveWeek.setText(Constants.adaptive_week);
                    weeklyMonth.setText(Constants.weekly_month);
                    challenge.setText(Constants.challenge_edu);

                    GenericFontManager.setFontFamily(mContext, exclusive, 1);
                    GenericFontManager.setFontFamily(mContext, sevenDays, 2);
                    GenericFontManager.setFontFamily(mContext, freeTrial, 2);
                    GenericFontManager.setFontFamily(mContext, allAccess, 3);
                    GenericFontManager.setFontFamily(mContext, fiveDoubt, 3);
                    GenericFontManager.setFontFamily(mContext, adaptiveWeek, 3);
                    GenericFontManager.setFontFamily(mContext, weeklyMonth, 3);
                    GenericFontManager.setFontFamily(mContext, challenge, 3);
                    setOnTouchListener(llRoot);
                }
                // With seven layouts this matches position 6. Because it uses the array length, it
                // keeps targeting the final page if pages are added. It is not part of the else-if
                // chain, so it also runs when an earlier branch matched the same position.
                if (layouts.length - 1 == position) {
                    TextView textForEdu = (TextView) view.findViewById(R.id.textForEdu);
                    TextView textForPolicy = (TextView) view.findViewById(R.id.textForpolicy);
                    TextView allSet = (TextView) view.findViewById(R.id.allset);
                    TextView startLearn = (TextView) view.findViewById(R.id.startlearn);
                    textForEdu.setText(Constants.got_it);
                    allSet.setText(Constants.all_set);
                    textForPolicy.setText(Constants.sbs_policy_ins);
                    // Replaces a mis-encoded apostrophe with the proper character
                    if (Constants.start_learn.equalsIgnoreCase("Let" + "â" + "€" + "™" + "s start learning!")) {
                        String start = "Let" + "\u2019s start learning!";
                        startLearn.setText(start);
                    } else {
                        startLearn.setText(Constants.start_learn);
                    }

                    // The checkbox is a local captured by the click listener below, so each newly
                    // built last page wires its own instance.
                    CheckBox checkBox = view.findViewById(R.id.checkBox);
                    checkBox.setText(Constants.check_Box);

                    GenericFontManager.setFontFamily(mContext, startLearn, 1);
                    GenericFontManager.setFontFamily(mContext, textForEdu, 1);
                    GenericFontManager.setFontFamily(mContext, checkBox, 2);
                    GenericFontManager.setFontFamily(mContext, allSet, 2);

                    // If the checkbox is unchecked, the handler stores DASHBOARD_INSTRUCTION as
                    // true and then closes. If it is checked, it closes without writing. apply()
                    // saves in the background, so finishing right after does not wait for the
                    // disk.
                    textForEdu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!checkBox.isChecked()) {
                                editor.putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, true);
                                editor.apply();
                                launchHomeScreen();
                            } else {
                                launchHomeScreen();
                            }
                        }
                    });

                    // Restores the saved state when the last page is rebuilt after the user
                    // changed the checkbox. For example, wrapping from page 6 to 0 lets the pager
                    // drop page 6, and it is inflated again later. The listener is not yet
                    // attached, so this restore does not write back.
                    if (isclick) {
                        checkBox.setChecked(PreferenceManager.getDefaultSharedPreferences(DashboardInstructionDialogActivity.this).getBoolean("checkBox1", false));
                    }
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Marks that the user has touched the checkbox, which enables the
                            // restore above on later rebuilds of this page.
                            isclick = true;
                            if (isChecked) {
                                // commit() writes synchronously, so the stored value is in place
                                // before any rebuild of the page reads it.
                                PreferenceManager.getDefaultSharedPreferences(DashboardInstructionDialogActivity.this).edit().putBoolean("checkBox1", true).commit();
                            } else {
                                PreferenceManager.getDefaultSharedPreferences(DashboardInstructionDialogActivity.this).edit().putBoolean("checkBox1", false).commit();

                            }

                        }
                    });
                }
                // This is reached only if binding above did not throw. The view is returned
                // whether or not it was added.
                container.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;

        }

        /**
         * Returning true on ACTION_DOWN makes the page root consume the gesture, so it keeps
         * getting the later UP or CANCEL that resumes the Timer. CANCEL is handled as well so the
         * slider restarts when a parent such as the pager takes over the gesture mid-touch.
         */
        private void setOnTouchListener(LinearLayout findViewById) {
            findViewById.setOnTouchListener(new View.OnTouchListener() {
                // The lint suppression covers a touch handler that consumes events without calling
                // performClick.
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            isPause = true;
                            timerschelude();

                            return true;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            isPause = false;
                            timerschelude();

                            break;
                    }
                    return false;
                }
            });
        }

        @Override
        public int getCount() {
            // Returns 0 until layouts is assigned, so the pager shows no pages instead of failing
            // on a null array.
            if (layouts != null && layouts.length > 0) {
                return layouts.length;
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object obj) {
            // Each page's key object is its View, as returned by instantiateItem, so identity
            // comparison is enough.
            return view == obj;
        }


        @Override
        public void destroyItem(@Nullable ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            // If the container is null, nothing is removed and the call is a no-op.
            if (container != null) {
                container.removeView(view);
            }

        }
    }

    private void setButton(TextView textView, int firstArg, int secondArg, int resour) {
        textView.setBackground(getResources().getDrawable(resour));
    }

    // Advances the slider to the next page, wrapping around to the first
    private class SliderTimer extends TimerTask {

        @Override
        public void run() {
            // TimerTask.run executes on the Timer's own background thread, while ViewPager may
            // only be changed on the UI thread, so the step is posted there.
            DashboardInstructionDialogActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (viewPager != null) {
                        // With seven layouts, page 5 moves to 6 and page 6 wraps to 0, so the
                        // slider loops until the user closes it.
                        if (viewPager.getCurrentItem() < (layouts.length - 1)) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                }
            });

        }
    }

    /**
     * Swallowing back leaves the last page's button as the only way the activity closes itself.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

}
