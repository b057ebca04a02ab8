/*
 * Lets the user pick an MCQ test for a chapter. It reads each chapter's highest level and latest
 * score from the local quiz_set table and shows three levels as pending, locked or cleared.
 * Choosing a pending level, a group of chapters or a practice paper starts PrepareQuiz.
 * PrepareQuiz fills the static question list off the main thread through onTestServicesClick,
 * loadContentData and getAllQuesDetails. onPostExecute then shuffles and trims that list and opens
 * WebActivity with the level, chapter and duration. mTestType, testLevel and the levelStatus array
 * are shared by the click, swipe, level and task code, so each of them must be set before the code
 * that reads it runs.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.McqLevelAdapter;
import com.com.em.adapters.McqSelectChapterAdapter;
import com.com.em.adapters.MctAdapter;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.McqBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.db.UserLogsDatabase;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

public class TestChooseActivityNemr extends AppCompatActivity implements FullScreenListener, View.OnClickListener,
        GlobalAppClass.ChapterListScreen {
    /**
     * Filled by loadContentData during PrepareQuiz, then shuffled and cut to the test size in
     * onPostExecute. It is public and static, so it outlives this activity instance and other
     * classes can read it after WebActivity starts.
     */
    public static ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean;
    public static String containerId = "";
    public static int counterCCEandGroupQ = 0;
    public static TreeMap<String, ArrayList<Integer>> answerImages = new TreeMap<String, ArrayList<Integer>>();
    /**
     * Both lists are replaced with new empty lists in createChapterLst each time the chooser
     * layout is inflated.
     */
    public static ArrayList<Integer> attemptedArrayList = null;
    public static ArrayList<Integer> skippedArrayList = null;
    static ArrayList<String> rightAnswer = new ArrayList<String>();
    static ArrayList<Integer> correctAnsList = null;
    static Activity activity = null;
    public static boolean isminscreen = false;
    public static int difficultyLevelPosition = 0;
    /**
     * duration and questionSize are set by PrepareQuiz for each test type: 20 minutes always, with
     * 10 questions for a single chapter and 20 for the other two types. oneMarksCounter and
     * twoMarksCounter are reset to zero in createChapterLst.
     */
    public static int attemptedQuesCounter = 0, skippedQuesCounter = 0, skillsCounter = 0,
            knowledgeCounter = 0, SkillCounterCorrectAns = 0, knowledgeCounterCorrectAns = 0,
            oneMarksCounter = 0, twoMarksCounter = 0, cnt = 0, duration, questionSize;
    public static int[] finalQuestionsId;
    /**
     * Despite the name, onPostExecute stores milliseconds here, as duration * 60000. A 20-minute
     * test therefore gives 1,200,000.
     */
    public static long durationMinutes = 0;
    public static String str_screenname = "Continue";
    public static String strLang = "";
    public static String str_chapter_selection = "Single Chapter";
    public static String str_selected_chapter_name = "";
    public static String difficultyLevelText = "";
    public static long totalDurationMinutes = 0;
    /**
     * 0 means a single-chapter level test, 1 a multiple-chapter test and 2 a practice paper.
     * PrepareQuiz reads it to build the container id list and to pick the question count, so it
     * must be set before the task runs.
     */
    public int mTestType = 0;
    SharedPreferences myInfoPrefs, mcqTestInfoPrefs;
    SharedPreferences.Editor infoPrefsEditor, mcqTestInfoPrefsEditor;
    Button back_button;
    Button startTestbutton;
    TextView text_header, txt_header_mct, headerTextView, multipleChapter, mcq_select_level, mct;
    TextView selectionDetailmul;
    TextView txttime_duration;
    Spinner spinner_duration;
    ArrayAdapter<String> dataAdapter;
    List<String> list_duration;
    ProgressDialog progressbar;
    PopupWindow pwindo;
    RelativeLayout rel_select_test_level;
    RelativeLayout rel_all_chapters;
    private ArrayList<String> itemsList;
    private UserLogsDatabase dbAdapter;
    private int previousLevel;
    private float performaceOfPreviousLevel;
    /**
     * Three entries, indexed by the zero-based level, each holding "pending", "lock" or "clear".
     * setLevelStatus builds it, and setStartTestButton, getLevelStatus and the public status
     * checks read it.
     */
    private String[] levelStatus;
    private TextView text;
    private TextView tvSubjectName;
    private TextView tvMCQLeveQuestion;
    private TextView tvMCQLeveTime;
    private TextView tvMCQStartTest;
    private TextView tv1, tv3;
    private TextView tvleft1, tvleft2;
    private TextView tvRightLevel2, tvRightLevel3;
    private TextView tvMCQTestTitle;
    private TextView tvMCQLevelNumber;
    private TextView mcq_level_footer_message, mcq_level_footer_message_new;
    private TextView tvMCQLevelInstructionMessage;
    private TextView tvMCQLevelPassStatus;
    private TextView tvMCQLevelPassedScore;
    private LinearLayout llMCQMainInnerLayout;
    private LinearLayout linear_mct;
    private RelativeLayout rlMCQMainLayout;
    private LinearLayout lay_progress;
    private ImageView ivLeftLevel1, ivLeftLevel2, ivMiddleLevel, ivRightLevel1, ivRightLevel2;
    private RelativeLayout rlLeftLevel1, rlLeftLevel2, rlMiddleLevel, rlRightLevel1, rlRightLevel2;
    private ImageView ivleft2Third, ivleft3Third, ivRight2, ivRight3Second;
    private String mctIds;
    private ArrayList<McqBean> mctMcqBean;
    /**
     * doInBackground overwrites this before the content query that uses it. onPostExecute may then
     * lower it to the number of questions actually found.
     */
    public int numberofquestion = 20;
    public int durationofpaper = 20;
    RadioButton multipleChapterRadioButton = null;
    LinearLayout linearLayoutsingle = null;
    boolean forAlertFlag = false;
    String str_selected_container_id = "";
    String chapterName;
    ArrayList<RadioButton> diff_level_rbtn = new ArrayList<RadioButton>();
    private boolean isAllLevelCleared = false;
    CompoundButton.OnCheckedChangeListener radiobtn_selectlst=new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The checked button's tag becomes the selected container id. Every button using this
            // listener needs a non-null tag, because toString on a null tag throws.
            str_selected_container_id=buttonView.getTag().toString();
        }

    };
    private PaperMasterBean objPaperMasterBean;
    private PaperServiceDetailBean objPaperServiceDetailBean;
    private ArrayList<McqBean> mcqBean;
    private ListView checkboxlist_for_Chapters = null;
    /**
     * Read from the launching intent. onTestServicesClick uses them as the group index and the
     * service position to fetch the ProductServiceBean.
     */
    private int clicked_postion = -1, clicked_group_id = -1;
    private int selectedTopicIndex;
    private int currentTopicIndex;
    private SlidingDrawer slidingDrawer;
    private MultiDirectionSlidingDrawer sliding_contents;
    private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;
    /**
     * Comma-separated rack ids from the session navigator, with the first one forced to "0" in
     * createChapterLst. PrepareQuiz later replaces that first id with the selected chapter's rack
     * id.
     */
    private String str_board_container_id = "";
    private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
    private int levelPosition = 1;
    private Button btn_pp_disabled;
    private Button btn_pp_enabled;
    private LinearLayout layout1, layout2, layout3;
    /**
     * Zero-based level on screen (0 to 2). Clicks and swipes change it, and the Start Test click
     * passes it to getAllQuestions.
     */
    private int testLevel = 0;
    private int mPracticePaperChapterIndex;
    private int selectedRackContainerId;
    private ProgressDialog pDialog;
    private ArrayList<Integer> arrQuestionIds;
    private int selectedSubjectId;
    private ArrayList<Integer> percentageList;
    private ArrayList<Integer> levelClearData;
    private String current_Chapter_Id;
    /**
     * Set in onPreExecute and cleared on every exit of onPostExecute. getAllQuestions ignores taps
     * while it is true, so a second PrepareQuiz is not started.
     */
    private boolean isLoadingMcq = false;
    ImageView ivIndoMCQBack;

    public static void setStatusBarGradiantColor(Activity activity) {
        // The status bar color can only be set from API 21 on. Older devices keep their default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.mcq_morning_header_color));
        }
    }

    /**
     * This function will disable the other views when Multiple Chapter is Selected
     */
    protected void showMct() {
        // Hides the single-chapter and level panels and shows the multiple-chapter list. mTestType
        // becomes 1 so PrepareQuiz builds ids from the checked chapters.
        linearLayoutsingle.setVisibility(View.GONE);
        linear_mct.setVisibility(View.VISIBLE);
        rel_all_chapters.setVisibility(View.VISIBLE);
        rel_select_test_level.setVisibility(View.GONE);
        headerTextView.setText(Constants.mct);
        selectionDetailmul.setText(Constants.mct_chapter);
        mct.setText(Constants.mct);
        mTestType = 1;
        checkboxlist_for_Chapters = (ListView) findViewById(R.id.listview);
        checkboxlist_for_Chapters.setCacheColorHint(0);
        checkboxlist_for_Chapters.setScrollbarFadingEnabled(true);
        checkboxlist_for_Chapters.setSmoothScrollbarEnabled(true);
        // mctMcqBean is filled by updateTableData with only the chapters whose highest level is 3
        // and whose latest status is at least 60.
        final MctAdapter listAdapter = new MctAdapter(mctMcqBean, this);
        checkboxlist_for_Chapters.setAdapter(listAdapter);
        forAlertFlag = true;
        Button continueButton = (Button) findViewById(R.id.mct_continue);
        Button backButton = (Button) findViewById(R.id.mct_back);
        multipleChapter.setText(Constants.multiple_chapter);
        backButton.setText(Constants.back);
        continueButton.setText(Constants.txt_continue);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processMctRequest(listAdapter);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * This function process MCT Request and as per selected chapters it will generate question
     *
     * @param listAdapter List of Items of Multiple
     *                    Chapter Test
     */
    protected void processMctRequest(MctAdapter listAdapter) {
        // getIndexes has one entry per row of mctMcqBean, and a 1 marks a checked row. For checked
        // chapter ids 12 and 15, mctIds becomes "12,15,". The trailing comma is kept because
        // PrepareQuiz appends the remaining board ids straight after it.
        int[] cbIndex = listAdapter.getIndexes();
        int count = 0;
        mctIds = "";
        for (int i = 0; i < cbIndex.length; i++) {
            if (cbIndex[i] == 1) {
                Log.e("EM", "selected Indexes :" + i + "---Name-->" + mctMcqBean.get(i).getmChapterName());
                mctIds += mctMcqBean.get(i).getmChapterId() + ",";
                count = count + 1;
            }
        }

        if (count > 0) {
            Log.e("EM", "selected Chapters :" + count + "ids::" + mctIds);
            // Index 0 becomes the level extra 1 when onPostExecute starts WebActivity.
            getAllQuestions(0);
        } else {
            // With no chapter checked, only an alert is shown and no quiz task starts.
            Util.showAlertMessageOnly(TestChooseActivityNemr.this, "StudyApp", Constants.mct_please_select_chap, Constants.txt_msg_ok);
        }
    }

    /**
     * It process the sliding items and show in sidebar component
     */
    private void flyMenuSlider() {
        // Needs objPaperServiceDetailBean, which comes from the bundle read in createChapterLst.
        // The drawer is built with the product groups and then hidden.
        sliding_contents = new MultiDirectionSlidingDrawer(this, this, weakarrobjProductGroups, objPaperServiceDetailBean.getmBoard_Service_Id());
        sliding_contents.menuListLoad();
        slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
        slidingDrawer.setVisibility(View.GONE);
        final ImageView img_handler = (ImageView) findViewById(R.id.handle);
        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

            public void onDrawerClosed() {
                img_handler.setImageResource(R.drawable.open_pull_part);
            }
        });
        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

            public void onDrawerOpened() {
                img_handler.setImageResource(R.drawable.close_pull_part);
            }
        });

    }

    private void onBackkeyPressed() {
        onBackPressed();
    }

    /**
     * Switches to the level panel for one chapter. It records each level's latest score, builds
     * the level texts and levelStatus, and then shows the level that matches the number of cleared
     * levels. selectedIndex indexes mcqBean, and PrepareQuiz reuses it through selectedTopicIndex
     * to find the chapter's rack id.
     */
    public void openSelectLevel(final int selectedIndex) {
        // Setting the flag to 0 stops onResume from reloading the table data again until a test
        // screen sets it back to 1.
        Constants.FROMTESTSCREEN = 0;
        mTestType = 0;
        str_selected_chapter_name = "";
        rel_all_chapters.setVisibility(View.GONE);
        rel_select_test_level.setVisibility(View.VISIBLE);

        /**
         * 1. level 1 - 60%
         * 2. level 2 - 60%
         * 3. level 3 - 60%
         */

        selectedTopicIndex = selectedIndex;
        ListView listView = (ListView) findViewById(R.id.lst_levels);
        ArrayList<String> items = new ArrayList<>();
        items.add(Constants.level_desc1);
        items.add(Constants.level_desc2);
        items.add(Constants.level_desc3);
        int percentage;
        percentageList = new ArrayList<Integer>();
        levelClearData = new ArrayList<Integer>();
        percentageList.add(0);
        percentageList.add(0);
        percentageList.add(0);
        // getmMaxLevel must hold a number here. Integer.parseInt throws on null or non-numeric
        // text, and no catch surrounds this call.
        int maxlevel = Integer.parseInt(mcqBean.get(selectedIndex).getmMaxLevel());
        String chapterId = mcqBean.get(selectedIndex).getmChapterId();
        String levelStatus = mcqBean.get(selectedIndex).getmStatus();
        // Levels 1 to maxlevel are checked, and a score of 60 or more counts as cleared. For
        // example, with maxlevel 2 and scores 72 and 40, item 0 becomes the congratulation text
        // ending in 72% and levelClearData holds one entry. Item 1 keeps its level description.
        for (int i = 1; i <= maxlevel; i++) {
            percentage = getMaxPercentage(i, chapterId);
            Log.e("EM", "Level:::" + i + "   Percentage:::" + percentage);
            percentageList.add(i - 1, percentage);
            if (percentage >= 60) {
                /**
                 *
                 * Set Level Status
                 * */
                items.set(i - 1, Constants.txt_Congratulation + "\n" + Constants.txt_level + i + Constants.txt_qualified + Math.round(Double.valueOf(percentage)) + "%");
                levelClearData.add(i - 1, percentage);
            }
        }
        // The field str_selected_chapter_name gets the name followed by " >". this.chapterName
        // keeps the plain name, which onPostExecute sends to WebActivity.
        String chapterName = str_selected_chapter_name = mcqBean.get(selectedIndex).getmChapterName() + " >";
        chapterName = this.chapterName = mcqBean.get(selectedIndex).getmChapterName();
        tvSubjectName.setText(chapterName);
        for (McqBean m : mcqBean) {
            Log.e("EM", "Index::" + m.getmChapterId());
        }
        Log.e("EM", selectedTopicIndex + ":::::val::" + mcqBean.get(selectedTopicIndex).getmChapterId());
        listView.setAdapter(new McqLevelAdapter(this, items, mcqBean.get(selectedTopicIndex)));
        // This must run before setLevelStatusState, because it builds the levelStatus array that
        // setStartTestButton indexes.
        prepareDataAccordingToNewLayout(TestChooseActivityNemr.this, items, mcqBean.get(selectedTopicIndex));
        if (selectedTopicIndex != -1) {

            str_selected_container_id = "103";
            /**
             * Set Level Status
             */
            setLevelStatusState();
            Button helpbutton = (Button) findViewById(R.id.select_level_helpbtnn);
            helpbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent leveHelp = new Intent(TestChooseActivityNemr.this, LevelHelpActivity.class);
                    TestChooseActivityNemr.this.startActivity(leveHelp);
                }
            });
            // The practice paper button appears only when the chapter's highest level is 3 and its
            // latest status is at least 60. A status of "65" with max level 3 shows it, and "55"
            // leaves it hidden.
            if (levelStatus != null) {
                int intviewStatus = Math.round(Integer.parseInt(levelStatus));
                if (maxlevel == 3 && intviewStatus >= 60) {
                    Log.e("EM", "Max Level Percentage:::" + levelStatus + "   Level ::" + maxlevel);
                    final Button practicePaperEnabled = (Button) findViewById(R.id.btn_pp_enabled);
                    practicePaperEnabled.setVisibility(View.VISIBLE);
                    practicePaperEnabled.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("EM", "Max Level Percentage:::++");
                            // getAllQuestionsPracticePaper sets mTestType to 2 and opens the
                            // practice paper screen. The quiz itself starts later from
                            // onActivityResult.
                            getAllQuestionsPracticePaper(selectedIndex);
                        }
                    });
                }
            }
        } else {
            Util.showAlertMessageOnly(TestChooseActivityNemr.this, "StudyApp", Constants.mct_please_select_chap, Constants.txt_msg_ok);
        }

    }

    /**
     * Picks the level to show from how many levels openSelectLevel recorded as cleared, and
     * updates the title, instructions and level layout to match. Any exception is caught and
     * ignored, so a failure leaves the views as they were.
     */
    public void setLevelStatusState() {

        try {
            if (levelClearData != null) {
                if (levelClearData.size() > 0) {
                    // One cleared level moves the view to Level 2 (testLevel 1), and two move it
                    // to Level 3 (testLevel 2). With three cleared, layout 3 is shown for Level 3
                    // (testLevel 2). A null or empty list leaves the view on
                    // Level 1.
                    if (levelClearData.size() == 1) {
                        LogEm.e("EM", "::::::::::Level Cleared:::::::1");
                        tvMCQLevelNumber.setText(Constants.txt_level + " 2");
                        tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "2");

                        tvMCQLevelInstructionMessage.setText(Constants.level_desc2);

                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.GONE);
                        testLevel = 1;
                        setStartTestButton(1);

                        ivRight2.setVisibility(View.GONE);

                    } else if (levelClearData.size() == 2) {
                        LogEm.e("EM", "::::::::::Level Cleared:::::::2");
                        tvMCQLevelNumber.setText(Constants.txt_level + " 3");
                        tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "3");

                        tvMCQLevelInstructionMessage.setText(Constants.level_desc3);

                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.GONE);
                        layout3.setVisibility(View.VISIBLE);
                        testLevel = 2;
                        setStartTestButton(2);

                        ivleft2Third.setVisibility(View.GONE);


                    } else if (levelClearData.size() == 3) {
                        LogEm.e("EM", "::::::::::Level Cleared:::::::3");
                        tvMCQLevelNumber.setText(Constants.txt_level + " 3");
                        tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "3");

                        tvMCQLevelInstructionMessage.setText(Constants.level_desc3);
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.GONE);
                        layout3.setVisibility(View.VISIBLE);
                        testLevel = 2;
                        setStartTestButton(testLevel);
                        ivleft3Third.setVisibility(View.GONE);
                        ivleft2Third.setVisibility(View.GONE);
                    } else {
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.GONE);
                        layout3.setVisibility(View.GONE);
                        LogEm.e("EM", "::::::::::Level Cleared:::::::0");
                    }
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Returns set_status from the newest quiz_set row (highest set_id) for this chapter, the level
     * number i (starting at 1) and test type MCQ. Callers treat 60 or more as a pass.
     */
    private int getMaxPercentage(int i, String chapterId) {
        try {
            LogEm.e("Em", "::::::::::Level Id::::::::::::" + i + "::::::::::::Chapter Id::::::::::" + chapterId);
            // When Util.Osname() returns 1, the query also filters on Constants.licenseId and goes
            // through LoliPopCommentsDataSource. Otherwise CommentsDataSource runs it without the
            // license filter.
            if (1 == Util.Osname()) {
                LogEm.e("Em", ":::Getdata from quiz_set with License id::::::::::");
                LoliPopCommentsDataSource dataSource = null;
                String query = "SELECT set_status FROM quiz_set where chapter_id ='" + chapterId + "' AND level_id='" + i + "' AND test_type = 'MCQ' and  license_id ='" + Constants.licenseId + "' order by set_id desc limit 1";
                dataSource = new LoliPopCommentsDataSource(this, query, "quiz_set");
                dataSource.open();
                int percentage1 = dataSource.getLevelStatus(query);
                dataSource.close();
                return percentage1;

            } else {
                CommentsDataSource dataSource = null;
                String query = "SELECT set_status FROM quiz_set where chapter_id ='" + chapterId + "' AND level_id='" + i + "' AND test_type = 'MCQ' order by set_id desc limit 1";
                dataSource = new CommentsDataSource(this, query, "quiz_set");
                dataSource.open();
                int percentage1 = dataSource.getLevelStatus(query);
                dataSource.close();
                return percentage1;
            }

        } catch (Exception e) {
            // Any failure counts as a score of 0, so that level is shown as not cleared.
            return 0;
        }
    }

    /**
     * Finishes this activity when the back key is pressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns false instead of true. Any other key
        // gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Util.checkMemory(getClass().getName() + "==Exit");
                finish();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        // A progress dialog left open by an earlier showProgDialog is closed when the screen comes
        // back.
        dismissProgDialog();
        LogEm.e("eclipse", "on resume");
        // The logo click flag is cleared first, so only one later resume acts on it.
        if (GlobalAppClass.islogobuttonclick) {
            GlobalAppClass.islogobuttonclick = false;
            finish();
        }
        DashboardActivity.isserviceclickednew = false;
        File file = new File(Constants.sdCard_Path);
        // When returning from a full-screen or minimised view, the earlier choice is replayed. A
        // screen name without "Continue" clicks Start Test again. Otherwise a multiple-chapter
        // selection clicks the multiple-chapter radio button again.
        if (isminscreen) {
            isminscreen = false;

            if (back_button != null) {
                if (!str_screenname.contains("Continue")) {
                    startTestbutton.performClick();
                } else {
                    if (!str_chapter_selection.contains("Single Chapter")) {
                        if (multipleChapterRadioButton != null)
                            multipleChapterRadioButton.performClick();
                    }
                    multipleChapter.setText(Constants.multiple_chapter);
                }
            }
        }
        // If the content folder no longer exists, the screen is left through onBackPressed.
        if (file.exists()) {
            if (Constants.isFromResultContinue) {
                Constants.isFromResultContinue = false;
            }
        } else {
            onBackPressed();
        }
        try {
            // A value of 1 means a test screen has just returned. updateTableData reloads scores
            // and levels so the new result shows. openSelectLevel, called at its end, also resets
            // the flag.
            if (Constants.FROMTESTSCREEN == 1) {
                updateTableData();
                LogEm.e("EM", "::::::::Calling onResume::::::::::");
                Constants.FROMTESTSCREEN = 0;
            }

        } catch (Exception e) {
            LogEm.e("eclipse excep openSelect level", e.getMessage());
        }
        super.onResume();
    }


    /**
     * Starts the quiz task at level index 0 without checking isLoadingMcq. It relies on
     * getAllQuestionsPracticePaper having already set mTestType to 2 and
     * mPracticePaperChapterIndex.
     */
    public void startPracticeSession() {
        new PrepareQuiz().execute(0);
    }

    /**
     * Rebuilds mcqBean from GlobalAppClass.arrChapterTopicBean and fills each entry with its
     * highest level and status. It also rebuilds mctMcqBean and then opens the level panel for the
     * current chapter.
     */
    private void updateTableData() {
        if (1 == Util.Osname()) {
            LoliPopCommentsDataSource dataSource = null;
            try {
                // The ALTER TABLE that adds chapter_id goes through insertUsersData. Exceptions
                // from it are caught, so a failure here does not stop the chapter list from being
                // built.
                dataSource = new LoliPopCommentsDataSource(this, "ALTER TABLE quiz_set  ADD COLUMN chapter_id VARCHAR DEFAULT 0", "quiz_set");
                dataSource.open();
                dataSource.insertUsersData();
                dataSource.close();
            } catch (Exception e) {
            } finally {
                dataSource.close();
            }
        } else {
            CommentsDataSource dataSource = null;
            try {
                dataSource = new CommentsDataSource(this, "ALTER TABLE quiz_set  ADD COLUMN chapter_id VARCHAR DEFAULT 0", "quiz_set");
                dataSource.open();
                dataSource.insertUsersData();
                dataSource.close();
            } catch (Exception e) {
                Log.e("EM", "Expection-->" + e);
            } finally {
                dataSource.close();
            }
        }

        // currentTopicIndex is set to the position whose rack id equals current_Chapter_Id. With
        // no match it keeps its previous value, which starts at 0.
        mcqBean = new ArrayList<>();
        int counter = 0;
        for (SubjectModel model : GlobalAppClass.arrChapterTopicBean) {
            McqBean mcqB = new McqBean();
            mcqB.setmChapterId(String.valueOf(model.getmRack_id()));
            mcqB.setmChapterName(String.valueOf(model.getmName()));
            if (mcqB.getmChapterId().equals(current_Chapter_Id)) {
                currentTopicIndex = counter;
            }
            mcqBean.add(mcqB);
            LogEm.e("EM", "Chapter Id::::>>" + mcqB.getmChapterId() + "   ChapterName:::>>" + mcqB.getmChapterName());
            counter++;
        }

        if (1 == Util.Osname()) {
            // The MAX(level_id) query is handed to getMcqBEanData together with the list. The loop
            // below reads getmMaxLevel and getmStatus from the beans after this call.
            LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(this, "SELECT MAX(level_id) FROM quiz_set where chapter_id = ", "quiz_set");
            dataSource.open();
            dataSource.getMcqBEanData(mcqBean);
            dataSource.close();
        } else {
            CommentsDataSource dataSource = new CommentsDataSource(this, "SELECT MAX(level_id) FROM quiz_set where chapter_id = ", "quiz_set");
            dataSource.open();
            dataSource.getMcqBEanData(mcqBean);
            dataSource.close();
        }

        mctMcqBean = new ArrayList<>();
        int levelCleared;
        float performance;
        // A chapter qualifies for the multiple-chapter test only when both values are present, its
        // highest level is 3 and its status is at least 60. Level 3 with 60.0 qualifies, and level
        // 3 with 59.5 or level 2 with 90 does not.
        for (McqBean mcqBeannew : mcqBean) {
            levelCleared = 0;
            performance = 0;
            if (mcqBeannew.getmMaxLevel() != null && mcqBeannew.getmStatus() != null) {
                levelCleared = Integer.parseInt(mcqBeannew.getmMaxLevel());
                performance = Float.parseFloat(mcqBeannew.getmStatus());
            }

            if (levelCleared == 3 && performance >= 60)
                mctMcqBean.add(mcqBeannew);
        }
        // Multiple chapter text view with active state
        if (mctMcqBean.size() >= 2) {
            txt_header_mct.setTextColor(Color.WHITE);
            txt_header_mct.setBackgroundResource(R.drawable.bg_mcq_multiple_chapter_test_enabled);
        }
        openSelectLevel(currentTopicIndex);
    }

    /**
     * Reads the earlier practice paper rows (test_type PP) for the chapter at index and passes
     * them as the "mcq_pp" extra. It sets mTestType to 2 and mPracticePaperChapterIndex so that
     * PrepareQuiz later builds ids for this chapter.
     */
    public void getAllQuestionsPracticePaper(int index) {

        ArrayList<McqBean> homeWorkBeans = new ArrayList<McqBean>();
        CommentsDataSource dataSource = null;
        try {
            Log.e("EM", "Selected Index-->" + index + "--ID--->" + mcqBean.get(index).getmChapterId() + " chapter:" + mcqBean.get(index).getmChapterName());
            String query = "select set_date_added,set_status from quiz_set where test_type = 'PP' AND chapter_id = " + mcqBean.get(index).getmChapterId();
            dataSource = new CommentsDataSource(this, query, "quiz_set");
            dataSource.open();
            dataSource.getMcqBEanDataPractPaper(homeWorkBeans);
            dataSource.close();
        } catch (Exception e) {
        } finally {
            // The data source is closed here even when the query threw, and the practice paper
            // screen still opens, possibly with an empty list.
            dataSource.close();
        }
        mTestType = 2;
        mPracticePaperChapterIndex = index;
        Intent homeWorkIntent = new Intent(TestChooseActivityNemr.this, PracticePaperActivity.class);
        homeWorkIntent.putExtra("mcq_pp", homeWorkBeans);
        this.startActivityForResult(homeWorkIntent, 2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        Log.e("EM", "req : " + requestCode + "   result : " + resultCode + " data" + data);
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, decides this. PracticePaperActivity returning 2
        // starts the practice quiz.
        if (resultCode == 2) {
            startPracticeSession();
        }
    }

    public void getAllQuestions(int index) {

        // While a PrepareQuiz is loading, further requests are dropped instead of queued.
        if (!isLoadingMcq) {

            Log.e("EM", "getAllQuestions1111111111111111");

            new PrepareQuiz().execute(index);

        }
    }

    /**
     * Any dialog that is showing is dismissed before a new one is created, so at most one of these
     * dialogs is on screen.
     */
    private void showProgDialog() throws NullPointerException {
        if (pDialog == null) {
            prepareProgDialog();
        } else {
            if (pDialog != null) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
            prepareProgDialog();
        }
    }

    private void prepareProgDialog() {
        pDialog = new ProgressDialog(TestChooseActivityNemr.this);
        pDialog.setMessage(Constants.loading);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    private void dismissProgDialog() throws NullPointerException {
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("EM", "TestChoose activity   onCreate()");
        Util.checkMemory(getClass().getName() + "==Enter");
        Constants.isBackFromOther = true;
        // The no-title window feature has to be requested before any content view is set, so it
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        GlobalAppClass.getInstance().addActivityToStack(this);
        isLoadingMcq = false;
        // "0" is the default chapter id. createChapterLst replaces it when the navigator has a
        // rack of type "5" or "6".
        current_Chapter_Id = "0";
        createChapterLst();
        GlobalAppClass.getInstance().setTestChooseContext(this);
    }

    /**
     * Reads the session navigator, the intent extras and the paper bundle, and inflates the
     * chooser layout. It then wires the level views, the swipe gestures and the header buttons,
     * and loads the chapter data through updateTableData.
     */
    public void createChapterLst() {
        arrobjProductGroups = new WeakReference<>(GlobalAppClass.getInstance().arrobjProductGroups);
        weakarrobjProductGroups = new WeakReference<>(GlobalAppClass.getInstance().arrobjProductGroups);
        GlobalAppClass.getInstance().addActivityToStack(this);
        DashboardActivity.isserviceclicked = true;
        ArrayList<Integer> alkey = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
        ListIterator<Integer> iterator = alkey.listIterator(GlobalAppClass.getInstance().lhm_board_container_id.size());

        str_board_container_id = "";


        // For each navigator entry, a rack type of "5" or "6" sets current_Chapter_Id, and the
        // last such entry wins. Its rack id is also appended to the board id list, with the first
        // entry written as "0". Rack ids 3, 8 and 21 give "0,8,21," before the trailing comma is
        // cut.
        for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
            ResourceRackIdentifier resourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);

            if ("5".equals(resourceRackIdentifier.getRack_type_id())) {
                current_Chapter_Id = resourceRackIdentifier.getRack_id();
            }

            if ("6".equals(resourceRackIdentifier.getRack_type_id())) {
                current_Chapter_Id = resourceRackIdentifier.getRack_id();
            }

            String boardId = resourceRackIdentifier.getRack_id();
            if (i == 0)
                boardId = "0";
            str_board_container_id += boardId + ",";
            System.out.println(str_board_container_id);
        }

        // Removes the trailing comma. This needs at least one navigator entry, because an empty
        // string makes substring throw.
        str_board_container_id = str_board_container_id.substring(0, str_board_container_id.length() - 1);
        Log.e("EM", " :>>>>>" + str_board_container_id);

        dbAdapter = new UserLogsDatabase();
        File file = new File(Constants.sdCard_Path);
        Intent intent = getIntent();
        // The "data" entry of this bundle must hold a PaperMasterBean. The service name check at
        // the end of this method dereferences it without a null check.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");

        if (intent != null) {
            clicked_postion = intent.getIntExtra("postion", 0);
            clicked_group_id = intent.getIntExtra("clicked_group_id", 0);
            if (bundle != null && bundle.containsKey("data")) {

                objPaperMasterBean = (PaperMasterBean) bundle.getSerializable("data");
                objPaperServiceDetailBean = objPaperMasterBean.getObjPaperServiceDetailBean();
                strLang = objPaperServiceDetailBean.getmLangType();
            }
        }
        GlobalAppClass.setzoomenabled = false;
        mcqTestInfoPrefs = getSharedPreferences("mcqtestdata", MODE_PRIVATE);
        myInfoPrefs = getSharedPreferences("mcq_test_selection", MODE_PRIVATE);
        if (intent != null) {
            // Missing extras fall back to not minimised and to the "Continue" screen name, which
            // onResume reads.
            if (intent.hasExtra("isfullscreen")) {
                isminscreen = intent.getBooleanExtra("isfullscreen", false);
            } else
                isminscreen = false;
            if (intent.hasExtra("strscreenname"))
                str_screenname = intent.getStringExtra("strscreenname");
            else
                str_screenname = "Continue";
        }


        // The layout and views are set up only when the content folder exists. Otherwise the
        // activity backs out.
        if (file.exists()) {
            setContentView(R.layout.testchoose2);

            initNewViews();
            /// Swipe Gesture Detector
            SwipeGestureDetector swipeGestureDetector = new SwipeGestureDetector(TestChooseActivityNemr.this) {
                @Override
                public void onSwipeRight() {
                    // A right swipe moves one level back, with 0 as the floor. From testLevel 2 it
                    // goes to 1 and shows layout2. From 0 it does nothing.
                    if (testLevel > 0) {
                        testLevel = testLevel - 1;
                        if (testLevel == 0) {
                            tvMCQLevelNumber.setText(Constants.txt_level + " 1");
                            tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "1");

                            tvMCQLevelInstructionMessage.setText(Constants.level_desc1);
                            layout1.setVisibility(View.VISIBLE);
                            layout2.setVisibility(View.GONE);
                            layout3.setVisibility(View.GONE);
                            setStartTestButton(testLevel);
                        }
                        if (testLevel == 1) {
                            tvMCQLevelNumber.setText(Constants.txt_level + " 2");
                            tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "2");

                            tvMCQLevelInstructionMessage.setText(Constants.level_desc2);
                            layout1.setVisibility(View.GONE);
                            layout2.setVisibility(View.VISIBLE);
                            layout3.setVisibility(View.GONE);
                            setStartTestButton(testLevel);
                        }

                    }
                }

                @Override
                public void onSwipeLeft() {

                    // A left swipe moves one level forward, with 2 as the ceiling. From 0 it goes
                    // to 1, and from 2 it does nothing.
                    if (testLevel < 2) {
                        testLevel = testLevel + 1;
                        if (testLevel == 1) {
                            tvMCQLevelNumber.setText(Constants.txt_level + " 2");
                            tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "2");

                            tvMCQLevelInstructionMessage.setText(Constants.level_desc2);
                            layout1.setVisibility(View.GONE);
                            layout2.setVisibility(View.VISIBLE);
                            layout3.setVisibility(View.GONE);

                            setStartTestButton(testLevel);
                        }
                        if (testLevel == 2) {
                            tvMCQLevelNumber.setText(Constants.txt_level + " 3");
                            tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "3");

                            tvMCQLevelInstructionMessage.setText(Constants.level_desc3);
                            layout1.setVisibility(View.GONE);
                            layout2.setVisibility(View.GONE);
                            layout3.setVisibility(View.VISIBLE);
                            setStartTestButton(testLevel);
                        }

                    }
                }

            };
            rlMCQMainLayout.setOnTouchListener(swipeGestureDetector);

            btn_pp_disabled = (Button) findViewById(R.id.btn_pp_disabled);
            btn_pp_enabled = (Button) findViewById(R.id.btn_pp_enabled);
            btn_pp_disabled.setText(Constants.practice_test);
            btn_pp_enabled.setText(Constants.practice_test);

            slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
            final ImageView img_handler = (ImageView) findViewById(R.id.handle);
            slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

                public void onDrawerClosed() {
                    img_handler.setImageResource(R.drawable.open_pull_part);

                }
            });
            slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

                public void onDrawerOpened() {
                    img_handler.setImageResource(R.drawable.close_pull_part);

                }
            });

            ImageView goToHome = (ImageView) findViewById(R.id.mivinex_logo);
            goToHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    // The activity finishes first, and then the home activity's logo handler runs.
                    GlobalAppClass.HomeActRef.onTitleLogoClicked();
                }

            });
            // Static references to this instance, so other code can reach the chooser while it
            // lives.
            activity = this;
            Constants.context = this;
            list_duration = new ArrayList<String>();
            // Both durations are added, then "   40 Minutes" is removed below, so only the
            // 20-minute entry stays, which matches the fixed 20-minute duration set in
            // PrepareQuiz. The removal string must match the added one exactly, including the
            // leading spaces.
            list_duration.add("   20 Minutes");
            list_duration.add("   40 Minutes");
            spinner_duration = (Spinner) findViewById(R.id.duration_section);
            txttime_duration = (TextView) findViewById(R.id.txttime_duration);
            dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_duration);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spinner_duration.setAdapter(dataAdapter);
            spinner_duration.setSelection(0);
            dataAdapter.remove("   40 Minutes");
            dataAdapter.notifyDataSetChanged();

            text_header = (TextView) findViewById(R.id.txtheadertext);
            txt_header_mct = (TextView) findViewById(R.id.header_mct);
            headerTextView = (TextView) findViewById(R.id.headerText);
            mct = (TextView) findViewById(R.id.mct);
            headerTextView.setText(Constants.txtx_mcq);
            multipleChapter = (TextView) findViewById(R.id.multipleChapter);
            LogEm.e("EM", "mct " + Constants.multiple_chapter);
            multipleChapter.setText(Constants.multiple_chapter);

            // Per-test answer lists and mark counters are reset each time the chooser is built.
            attemptedArrayList = new ArrayList<Integer>();
            skippedArrayList = new ArrayList<Integer>();
            oneMarksCounter = 0;
            twoMarksCounter = 0;
            correctAnsList = new ArrayList<Integer>();

            linearLayoutsingle = (LinearLayout) findViewById(R.id.singlelinear);
            linear_mct = (LinearLayout) findViewById(R.id.linearmultiple);
            mcq_level_footer_message = (TextView) findViewById(R.id.mcq_level_footer_message);
            mcq_select_level = (TextView) findViewById(R.id.mcq_select_level);
            selectionDetailmul = (TextView) findViewById(R.id.selectionDetailmul);
            mcq_level_footer_message_new = (TextView) findViewById(R.id.mcq_level_footer_message_new);

            mcq_level_footer_message_new.setText(Constants.txt_mcq_level_footer_message);
            Log.e("Em", "txt_mcq_level_footer_message " + Constants.txt_mcq_level_footer_message);
            mcq_level_footer_message.setText(Constants.txt_mcq_level_footer_message);
            mcq_select_level.setText(Constants.select_level);

            rel_select_test_level = (RelativeLayout) findViewById(R.id.select_test_level);

            rel_all_chapters = (RelativeLayout) findViewById(R.id.all_chapters);

            // This must run before the chapter list adapter below is created, because it builds
            // mcqBean, which that adapter receives.
            updateTableData();

            Button helpbutton = (Button) findViewById(R.id.helpbtnn);
            helpbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Util().helpAlertBox(TestChooseActivityNemr.this, GlobalAppClass.onhelpbuttonclickservice);
                }
            });

            ((ListView) findViewById(R.id.lst_chapter)).setAdapter(new McqSelectChapterAdapter(TestChooseActivityNemr.this, mcqBean));
            Button zoom_iv_btn_in_out = (Button) findViewById(R.id.zoominoutbtn);
            try {
                zoom_iv_btn_in_out.setEnabled(false);
                zoom_iv_btn_in_out.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
            } catch (Exception e) {
            }
            Button mcq_full_screen_view = (Button) findViewById(R.id.fullScreenImage);
            try {
                mcq_full_screen_view.setEnabled(false);
                mcq_full_screen_view.setBackgroundResource(R.drawable.full_screen_disable);
            } catch (Exception e) {
            }

            txt_header_mct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The multiple-chapter view opens only when at least two chapters qualify.
                    // Otherwise the tap is ignored.
                    if (mctMcqBean.size() >= 2) {
                        showMct();
                    }
                }
            });

        } else {
            onBackPressed();
        }
        // When the launching service is named "MCT", the multiple-chapter view opens directly.
        if (objPaperMasterBean.getObjPaperServiceDetailBean().getmService_Name().equals("MCT")) {
            showMct();
        }

    }


    /**
     * Routes the back icon, the level tabs and Start Test to onClick. The ids are told apart there
     * with a switch on the view id.
     */
    private void setClickListener() {
        ivIndoMCQBack.setOnClickListener(this);


        tvMCQStartTest.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tvRightLevel2.setOnClickListener(this);
        tvRightLevel3.setOnClickListener(this);

        tvleft1.setOnClickListener(this);
        tvleft2.setOnClickListener(this);
        tvMCQStartTest.setOnClickListener(this);
    }

    /**
     * Looks up the level-panel views, shows Level 1 titles from levelPosition, and then attaches
     * the click listeners. setClickListener has to run last because it uses the fields assigned
     * above.
     */
    public void initNewViews() {
        ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);
        rlMCQMainLayout = findViewById(R.id.rlMCQMainLayout);
        llMCQMainInnerLayout = findViewById(R.id.llMCQMainInnerLayout);
        lay_progress = findViewById(R.id.lay_progress);
        tvMCQTestTitle = findViewById(R.id.tvMCQTestTitle);
        tvMCQStartTest = findViewById(R.id.tvMCQStartTest);
        tvMCQLevelInstructionMessage = findViewById(R.id.tvMCQLevelInstructionMessage);
        tvMCQLevelPassStatus = findViewById(R.id.tvMCQLevelPassStatus);
        tvMCQLevelPassedScore = findViewById(R.id.tvMCQLevelPassedScore);
        tvSubjectName = findViewById(R.id.tvSubjectName);
        tvMCQLevelPassedScore.setVisibility(View.GONE);
        tvMCQLeveQuestion = findViewById(R.id.tvMCQLeveQuestion);
        tvMCQLeveTime = findViewById(R.id.tvMCQLeveTime);
        tvMCQLevelNumber = findViewById(R.id.tvMCQLevelNumber);
        tvRightLevel2 = findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = findViewById(R.id.tvRightLevel3);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        tvMCQTestTitle.setVisibility(View.VISIBLE);
        tvMCQLevelNumber.setText(Constants.txt_level + " " + levelPosition);
        tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + levelPosition);
        tvMCQStartTest.setText(Constants.take_test);
        tvMCQLeveQuestion.setText(Constants.questions);
        tvMCQLeveTime.setText(Constants.minuts);
        tv1 = findViewById(R.id.tv1);
        tv3 = findViewById(R.id.tv3);
        tvRightLevel2 = findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = findViewById(R.id.tvRightLevel3);

        tvleft1 = findViewById(R.id.tvleft1);
        tvleft2 = findViewById(R.id.tvleft2);

        ivRight2 = findViewById(R.id.ivRight2);
        ivleft3Third = findViewById(R.id.ivleft3);
        ivleft2Third = findViewById(R.id.ivleft2);
        ivRight3Second = findViewById(R.id.ivRight3);

        ivRightLevel1 = findViewById(R.id.ivRightLevel1);
        ivRightLevel2 = findViewById(R.id.ivRightLevel2);


        setClickListener();

        setStatusBarGradiantColor(this);

    }

    /**
     * Turns the chapter's stored highest level and status into the levelStatus array. A null level
     * or status counts as 0, which gives Level 1 pending and the other two locked.
     */
    public void prepareDataAccordingToNewLayout(TestChooseActivityNemr testChooseActivity,
                                                ArrayList<String> items, McqBean mcqBeanItem) {
        itemsList = items;
        previousLevel = 0;
        performaceOfPreviousLevel = 0;
        if (mcqBeanItem.getmMaxLevel() != null)
            previousLevel = Integer.parseInt(mcqBeanItem.getmMaxLevel());

        if (mcqBeanItem.getmStatus() != null)
            performaceOfPreviousLevel = Float.parseFloat(mcqBeanItem.getmStatus());

        setLevelStatus();

    }

    /**
     * Helps to set lock,pending, clear status of all levels
     */
    private void setLevelStatus() {


        // The rule is that a level counts as done when the latest score for the highest attempted
        // level is at least 60. Level 2 with 75 gives clear, clear, pending. Level 2 with 40 gives
        // clear, pending, lock. For a previousLevel outside 0 to 3, the three entries stay null.
        levelStatus = new String[3];
        if (previousLevel == 0) {
            levelStatus[0] = "pending";
            levelStatus[1] = "lock";
            levelStatus[2] = "lock";
        } else if (previousLevel == 1) {
            if (performaceOfPreviousLevel >= 60) {
                levelStatus[0] = "clear";
                levelStatus[1] = "pending";
                levelStatus[2] = "lock";
            } else {
                levelStatus[0] = "pending";
                levelStatus[1] = "lock";
                levelStatus[2] = "lock";
            }
        } else if (previousLevel == 2) {
            if (performaceOfPreviousLevel >= 60) {
                levelStatus[0] = "clear";
                levelStatus[1] = "clear";
                levelStatus[2] = "pending";
            } else {
                levelStatus[0] = "clear";
                levelStatus[1] = "pending";
                levelStatus[2] = "lock";
            }
        } else if (previousLevel == 3) {
            if (performaceOfPreviousLevel >= 60) {
                levelStatus[0] = "clear";
                levelStatus[1] = "clear";
                levelStatus[2] = "clear";
            } else {
                levelStatus[0] = "clear";
                levelStatus[1] = "clear";
                levelStatus[2] = "pending";
            }
        }

    }

    /**
     * Function to get the level status.
     */
    private String getLevelStatus(int pos) {
        // pos is the zero-based level (0 to 2), and setLevelStatus must have run first.
        return levelStatus[pos];
    }


    /**
     * Checks the status whether it is locked or not
     */
    public boolean isLockStatus(int pos) {
        LogEm.e("eclipse pos", "" + pos);
        return levelStatus[pos].equals("lock");
    }

    public boolean isLevelClearStatus(int pos) {
        return levelStatus[pos].equals("clear");
    }


    /**
     * Sets up the Start Test button and score views for the given level.
     */
    private void setStartTestButton(int level) {
        LogEm.e("EM", "::::::::::Current Level:::::::" + level);
        // A cleared level hides Start Test and shows the pass text with the latest score. level +
        // 1 turns the zero-based index into the level_id stored in quiz_set. isAllLevelCleared
        // reflects only the level just shown.
        if (levelStatus[level].equalsIgnoreCase("clear")) {
            isAllLevelCleared = true;
            tvMCQStartTest.setVisibility(View.GONE);
            tvMCQLevelPassStatus.setVisibility(View.VISIBLE);
            tvMCQLevelPassStatus.setText(Constants.levelPassed);
            int lastScoreLevel = 0;
            lastScoreLevel = getMaxPercentage(level + 1, current_Chapter_Id);
            tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
            tvMCQLevelPassedScore.setText(Constants.lastScore + " " + lastScoreLevel + "%");
            // The arrow icons are adjusted to the levels beyond the one shown. They are hidden
            // when the next levels are also cleared and stay visible when the following level is
            // not.
            if (level == 1) {
                ivRight2.setVisibility(View.GONE);
                if (levelStatus[2].equalsIgnoreCase("clear")) {
                    ivRight3Second.setVisibility(View.GONE);

                } else
                    ivRight3Second.setVisibility(View.VISIBLE);

            } else if (level == 0) {
                if (levelStatus[2].equalsIgnoreCase("clear")) {
                    ivRightLevel1.setVisibility(View.GONE);
                    ivRightLevel2.setVisibility(View.GONE);
                } else if (levelStatus[1].equalsIgnoreCase("clear")) {
                    ivRightLevel1.setVisibility(View.GONE);
                    ivRightLevel2.setVisibility(View.VISIBLE);
                }

            }

        } else if (levelStatus[level].equalsIgnoreCase("pending")) {
            isAllLevelCleared = false;
            tvMCQStartTest.setVisibility(View.VISIBLE);
            tvMCQStartTest.setBackgroundColor(getResources().getColor(R.color.report_semi_transparent_blue_light));
            tvMCQLevelPassStatus.setVisibility(View.INVISIBLE);
            int lastScoreLevel = 0;
            lastScoreLevel = getMaxPercentage(level + 1, current_Chapter_Id);
            tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
            tvMCQLevelPassedScore.setText(Constants.lastScore + " " + lastScoreLevel + "%");

        } else if (levelStatus[level].equalsIgnoreCase("lock")) {
            isAllLevelCleared = false;
            tvMCQStartTest.setVisibility(View.VISIBLE);
            tvMCQStartTest.setBackgroundColor(getResources().getColor(com.android.em.process.R.color.color_gray));
            tvMCQLevelPassStatus.setVisibility(View.INVISIBLE);
            tvMCQLevelPassedScore.setVisibility(View.GONE);

        }

    }

    @Override
    public void onFullScreenClick() {
    }

    @Override
    public void onClick(View v) {
        // Each level tab sets testLevel, updates the title and instructions, shows the matching
        // layout and calls setStartTestButton. tv1 and tvleft1 both select level 0, tvRightLevel2
        // and tvleft2 level 1, and tv3 and tvRightLevel3 level 2.
        switch (v.getId()) {

            case R.id.ivIndoMCQBack:
                onBackPressed();
                break;
            case R.id.tv1:
                testLevel = 0;
                tvMCQLevelNumber.setText(Constants.txt_level + " 1");
                tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "1");

                tvMCQLevelInstructionMessage.setText(Constants.level_desc1);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                setStartTestButton(testLevel);

                break;
            case R.id.tv3:
                testLevel = 2;
                tvMCQLevelNumber.setText(Constants.txt_level + " 3");
                tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "3");

                tvMCQLevelInstructionMessage.setText(Constants.level_desc3);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);
                setStartTestButton(testLevel);

                break;
            case R.id.tvRightLevel2:
                testLevel = 1;
                tvMCQLevelNumber.setText(Constants.txt_level + " 2");
                tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "2");

                tvMCQLevelInstructionMessage.setText(Constants.level_desc2);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);
                setStartTestButton(testLevel);
                break;
            case R.id.tvRightLevel3:
                testLevel = 2;
                tvMCQLevelNumber.setText(Constants.txt_level + " 3");
                tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "3");

                tvMCQLevelInstructionMessage.setText(Constants.level_desc3);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);
                setStartTestButton(testLevel);
                break;
            case R.id.tvleft1:
                testLevel = 0;
                tvMCQLevelNumber.setText(Constants.txt_level + " 1");
                tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "1");

                tvMCQLevelInstructionMessage.setText(Constants.level_desc1);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                setStartTestButton(testLevel);
                break;
            case R.id.tvleft2:
                testLevel = 1;
                tvMCQLevelNumber.setText(Constants.txt_level + " 2");
                tvMCQTestTitle.setText(Constants.txtx_mcq + " - " + Constants.txt_level + "2");

                tvMCQLevelInstructionMessage.setText(Constants.level_desc2);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);
                setStartTestButton(testLevel);
                break;


            case R.id.tvMCQStartTest:
                String status = getLevelStatus(testLevel);
                // Only a pending level starts a quiz. Locked and cleared levels show the toast
                // instead.
                if (status.equals("lock") || status.equals("clear")) {
                    Toast.makeText(TestChooseActivityNemr.this, Constants.txt_clear_level + " " + testLevel + " " + Constants.txt_unlock_level,
                            Toast.LENGTH_LONG).show();
                } else {

                    getAllQuestions(testLevel);

                }
                break;
        }
    }


    /**
     * Loads the questions for the chosen test off the main thread. It builds the container ids,
     * runs the content queries and clears the local answer table. On success it shuffles the
     * questions and opens WebActivity.
     */
    class PrepareQuiz extends AsyncTask<Integer, Void, Integer> {
        /**
         * Created when the task is constructed, so the task must be created on the main thread, as
         * all callers in this class do.
         */
        private ProgressDialog progressDialog = new ProgressDialog(TestChooseActivityNemr.this);

        @Override
        protected void onPreExecute() {
            try {
                Log.e("EM", "TestChoose activity   PrepareQuiz");
                isLoadingMcq = true;
                progressDialog.show();
                progressDialog.setCancelable(false);
                progressDialog.setMessage(Constants.please_wait);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        protected Integer doInBackground(Integer... getIndex) {
            Log.e("EM", "On post Execute Index:--->" + getIndex[0]);
            // Old questions are cleared first. If no content is found, the list stays empty (or
            // null on a first run), and onPostExecute then shows the no-questions alert.
            if (arrQuestionTypeQuestionsDetailsBean != null) {
                arrQuestionTypeQuestionsDetailsBean.clear();
            }

            Log.e("EM", "----Before--->" + str_board_container_id);
            String boardContainerIds = null;
            if (mTestType == 0) {
                // For a single chapter, the rack id comes from the chosen topic. The subject id is
                // replaced by the rack id of any navigator entry of type "4", and the last one
                // wins.
                selectedRackContainerId = GlobalAppClass.arrChapterTopicBean.get(selectedTopicIndex).getmRack_id();
                selectedSubjectId = GlobalAppClass.arrChapterTopicBean.get(selectedTopicIndex).getmRank_container_id();
                if (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator != null) {
                    if (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() > 0) {
                        for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                            if (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_type_id().equalsIgnoreCase("4")) {
                                selectedSubjectId = Integer.parseInt(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_id());
                            }
                        }
                    }
                }
                if (str_board_container_id.indexOf(",") != -1) {

                    // The first id is swapped for the chapter's rack id. For "0,12,34" and rack id
                    // 56 the result is "56,12,34". Because only the head is replaced, repeated
                    // runs keep the same tail.
                    str_board_container_id = str_board_container_id.substring(str_board_container_id.indexOf(",") + 1);
                    str_board_container_id = selectedRackContainerId + "," + str_board_container_id;

                }


            } else if (mTestType == 1) {
                selectedRackContainerId = GlobalAppClass.arrChapterTopicBean.get(selectedTopicIndex).getmRack_id();

                if (str_board_container_id.indexOf(",") != -1) {

                    // For multiple chapters, the checked ids go in front of the tail and the field
                    // itself is left unchanged. mctIds "7,9," and "0,12,34" give "7,9,12,34".
                    boardContainerIds = str_board_container_id.substring(str_board_container_id.indexOf(",") + 1);
                    boardContainerIds = mctIds + boardContainerIds;

                }


            } else {
                // For a practice paper, the rack id comes from the chapter saved in
                // mPracticePaperChapterIndex, and the head id is replaced as in the single-chapter
                // case.
                selectedRackContainerId = GlobalAppClass.arrChapterTopicBean.get(mPracticePaperChapterIndex).getmRack_id();

                if (str_board_container_id.indexOf(",") != -1) {

                    str_board_container_id = str_board_container_id.substring(str_board_container_id.indexOf(",") + 1);

                    str_board_container_id = selectedRackContainerId + "," + str_board_container_id;
                }
            }


            // These values must be set before onTestServicesClick, because its content query
            // receives numberofquestion.
            if (mTestType == 0) {
                duration = 20;
                questionSize = 10;
                durationofpaper = 20;
                numberofquestion = 10;

            } else if (mTestType == 1) {
                duration = 20;
                questionSize = 20;
                durationofpaper = 20;
                numberofquestion = 20;

            } else {
                duration = 20;
                questionSize = 20;
                durationofpaper = 20;
                numberofquestion = 20;

            }


            // -3 means the content queries ran. The screen name is then set so that onResume
            // replays Start Test after a minimised view.
            if ((onTestServicesClick(clicked_postion, clicked_group_id, boardContainerIds != null ? boardContainerIds : str_board_container_id) == -3)) {

                TestChooseActivityNemr.str_screenname = "Start Test";

                Util.print("start timer: " + System.currentTimeMillis());
                DashboardActivity.reviewScreenFlag = 0;

                Util.print("forAlertFlag... " + forAlertFlag);

                dbAdapter = new UserLogsDatabase();

                try {
                    dbAdapter.open();
                    // The count in the condition is never negative, so this clears every row of
                    // local_answer_table before a new test. If the delete fails, the task reports
                    // -2 and no test opens.
                    dbAdapter.deleteLocalAnswerRecord("delete from local_answer_table where (select COUNT(*) from local_answer_table) >= 0;");
                    dbAdapter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return -2;
                }
                // The level index is passed through so that onPostExecute can send it as the
                // level.
                return getIndex[0];


            } else
                return -2;
        }

        @Override
        protected void onPostExecute(Integer index) {
            // -2 means loading failed or the database file was missing. Then the dialog is only
            // dismissed and the loading flag cleared.
            if (index != -2) {
                Log.e("EM", "On post Execute Index:--->" + index);
                Util.print("start timer before assets task: " + System.currentTimeMillis());
                if (new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite".toString()).exists()) {
                    // A list that was never filled shows the no-questions alert and ends the task
                    // here.
                    if (arrQuestionTypeQuestionsDetailsBean == null) {
                        isLoadingMcq = false;
                        Util.showAlertMessageOnly(TestChooseActivityNemr.this, "StudyApp", Constants.no_ques_available_for_this_chap, Constants.txt_msg_ok);
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }


                    // Without the MCQ flag a test needs at least 10 questions. Fewer, including
                    // none, shows the no-questions alert and starts nothing. With the flag, an
                    // empty list does the same.
                    if (Constants.isMcqQuestion == false || arrQuestionTypeQuestionsDetailsBean.isEmpty()) {
                        if (arrQuestionTypeQuestionsDetailsBean.size() == 0 || arrQuestionTypeQuestionsDetailsBean.isEmpty() || arrQuestionTypeQuestionsDetailsBean.size() < 10) {
                            Util.showAlertMessageOnly(TestChooseActivityNemr.this, "StudyApp", Constants.no_ques_available_for_this_chap, Constants.txt_msg_ok);
                            try {
                                if (progressDialog.isShowing()) {
                                    isLoadingMcq = false;
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                    isLoadingMcq = false;
                    // With the MCQ flag, the test gets at most 10 questions. 14 found gives 10,
                    // and 7 found gives 7.
                    if (Constants.isMcqQuestion) {
                        if (arrQuestionTypeQuestionsDetailsBean != null && arrQuestionTypeQuestionsDetailsBean.size() > 10) {
                            numberofquestion = 10;
                        } else {
                            numberofquestion = arrQuestionTypeQuestionsDetailsBean.size();
                        }

                    }

                    // The order is shuffled, and only the first numberofquestion items are kept.
                    // With 25 questions and a multiple-chapter test without the MCQ flag, 20
                    // random ones stay. If shuffling fails, the full list is kept in its original
                    // order.
                    try {
                        /** Shuffle the questions
                         */
                        Collections.shuffle(arrQuestionTypeQuestionsDetailsBean);

                        ArrayList<QuestionTypeQuestionsDetailsBean> tempQuestionTypeQuestionsDetailsBean = new ArrayList<>();
                        int tempIndex = 0;
                        for (QuestionTypeQuestionsDetailsBean item : arrQuestionTypeQuestionsDetailsBean) {
                            if (tempIndex == numberofquestion) {
                                break;
                            }
                            tempQuestionTypeQuestionsDetailsBean.add(item);
                            tempIndex++;
                        }

                        arrQuestionTypeQuestionsDetailsBean = tempQuestionTypeQuestionsDetailsBean;
                    } catch (Exception e) {
                        // Error in shuffling questions
                    }


                    // int minutes are turned into milliseconds, so 20 gives 1,200,000 for both the
                    // remaining and the total time.
                    durationMinutes = duration * 60000;
                    totalDurationMinutes = duration * 60000;

                    Intent contentintent = new Intent(TestChooseActivityNemr.this, WebActivity.class);
                    contentintent.putExtra("selection_type", true);
                    contentintent.putExtra("selectedSubjectId", String.valueOf(selectedSubjectId));
                    // testLevel is zero-based, so index 0 is sent as level 1.
                    contentintent.putExtra("level", index + 1);
                    contentintent.putExtra("chapter_id", String.valueOf(selectedRackContainerId));
                    contentintent.putExtra("total_duration", duration);
                    contentintent.putExtra("test_type", mTestType);
                    contentintent.putExtra("chapter_name", chapterName);
                    contentintent.putExtra("strLang", strLang);
                    startActivity(contentintent);

                } else {
                    isLoadingMcq = false;
                }
                try {
                    if (progressDialog.isShowing()) {
                        isLoadingMcq = false;
                        progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                isLoadingMcq = false;
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }


    /**
     * Looks up the service bean from the clicked group and position. It then queries the board
     * container ids for bcontinerid, the service container ids, and finally the content ids
     * limited by numberofquestion. It needs the weak reference to still hold the group list,
     * because get() returns null once it is cleared. Returns -3 after the content query runs, and
     * -2 when the database file is missing.
     */
    private int onTestServicesClick(int postion, int clicked_group_id, String bcontinerid) {
        ProductServiceBean productServiceBean = arrobjProductGroups.get().get(clicked_group_id).getmProductGroupServiceBean().get(postion);
        int board_service_id = productServiceBean.getmBoard_Service_Id();
        // Literal "null" text from an unset id is removed, so "56,null,34" becomes "56,,34" before
        // the query is built.
        String bcid = bcontinerid.replaceAll("null", "");
        String qryFetch = SqlQueriesSingletonEnum.getInstance().getQueries().getRepositoryContainerId(bcid);
        CommentsDataSource dbAdapter = new CommentsDataSource(this, qryFetch, "repository_board_tagging");
        ArrayList<Integer> containerIds = new ArrayList<Integer>();
        if (new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite".toString()).exists()) {
            dbAdapter.open();
            containerIds = dbAdapter.getRepositoryContainerId(0);
            dbAdapter.close();


            /** Set Container Ids
             *
             */
            productServiceBean.setRepository_container_id(containerIds);
            // The board ids were just stored on the bean. The service ids set below replace them,
            // while the content query still receives both joined lists.
            String qryFetch2 = SqlQueriesSingletonEnum.getInstance().getQueries().getRepositoryServiceId(board_service_id);
            CommentsDataSource dbAdapter2 = new CommentsDataSource(this, qryFetch2, "repository_board_service_tagging");
            ArrayList<Integer> serviceContainerIds = new ArrayList<Integer>();

            if (new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite".toString()).exists()) {
                dbAdapter2.open();
                serviceContainerIds = dbAdapter2.getRepositoryContainerId(1);
                dbAdapter2.close();

                /**
                 * Set Service container Ids
                 */
                productServiceBean.setRepository_container_id(serviceContainerIds);
                String qryFetch3 = SqlQueriesSingletonEnum.getInstance().getQueries().getAllContentIdsforMCQ(TextUtils.join(",", containerIds), TextUtils.join(",", serviceContainerIds), numberofquestion);
                CommentsDataSource commentsDataSource2 = new CommentsDataSource(this, qryFetch3, "main_content");
                ArrayList<ContentIdsBean> arrObjContentIds = new ArrayList<ContentIdsBean>();

                if (new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite".toString()).exists()) {
                    commentsDataSource2.open();
                    arrObjContentIds = commentsDataSource2.getContentIds();
                    commentsDataSource2.close();


                    // Only when content exists are the service type (if empty), folder name and
                    // content ids copied onto the bean and the questions loaded. An empty result
                    // still returns -3, leaving the question list empty.
                    if (arrObjContentIds.size() > 0) {
                        if (productServiceBean.getmService_Type().equals(""))
                            productServiceBean.setmService_Type(arrObjContentIds.get(0).getmServiceType());
                        productServiceBean.setmContent_Folder_Name(arrObjContentIds.get(0).getmContentFolderName());
                        productServiceBean.setObjContentIds(arrObjContentIds);
                        loadContentData(productServiceBean);
                    }
                    // Success is reported even when no content id came back. The question-count
                    // checks in onPostExecute then catch the empty list.
                    return -3;

                }
            }
        }
        return -2;
    }


    /**
     * Follows content ids to question ids, and then to full question rows, storing the result in
     * the static question list.
     */
    private void loadContentData(ProductServiceBean productServiceBean) {

        ArrayList<Integer> contentArrList = new ArrayList<Integer>();

        for (int itr = 0; itr < productServiceBean.getObjContentIds().size(); itr++) {
            contentArrList.add(productServiceBean.getObjContentIds().get(itr).getmContentId());

        }
        ArrayList<ContentQuestionMediaBean> contentQuestionMediaBean = getQllQuestionsIds(TextUtils.join(",", contentArrList));
        arrQuestionIds = new ArrayList<Integer>();

        for (ContentQuestionMediaBean bean : contentQuestionMediaBean) {
            arrQuestionIds.add(bean.getQuestion_id());
        }


        arrQuestionTypeQuestionsDetailsBean = getAllQuesDetails(TextUtils.join(",", arrQuestionIds));

    }

    /**
     * Runs the question-type query for the comma-joined content ids and returns one bean per
     * question id.
     */
    private ArrayList<ContentQuestionMediaBean> getQllQuestionsIds(String string) {

        String qryFETCHEquetionIDs = SqlQueriesSingletonEnum.getInstance().getQueries().getAllQuestionsIdsForQuestionType(string);
        CommentsDataSource commentsDataSource = new CommentsDataSource(this, qryFETCHEquetionIDs, "type_details");
        commentsDataSource.open();
        ArrayList<ContentQuestionMediaBean> contentQuestionMediaBean = commentsDataSource.getQuestionIds();
        commentsDataSource.close();

        return contentQuestionMediaBean;
    }


    /**
     * Fetches the questions by id together with their type record, ordered by question type and
     * then marks. The "only_objective" argument goes to getQuestionsDetails_MCQ. onPostExecute
     * shuffles this order afterwards.
     */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(String string) {

        String qryFuetchQesDetailAndQuestions = "select * from questions q left join question_type_master qtm " +
                "on qtm.question_type_master_id = q.question_type_master_id " +
                "where q.question_id IN(" + string + ") order by qtm.question_type, q.ques_marks;";
        CommentsDataSource commentsDataSource2 = new CommentsDataSource(this, qryFuetchQesDetailAndQuestions, "questions");
        commentsDataSource2.open();
        ArrayList<QuestionTypeQuestionsDetailsBean> questionTypeQuestionsDetailsBean = commentsDataSource2.getQuestionsDetails_MCQ("only_objective");
        commentsDataSource2.close();

        return questionTypeQuestionsDetailsBean;
    }


}
