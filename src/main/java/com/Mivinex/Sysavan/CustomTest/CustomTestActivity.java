/*
 * Runs a multi-step flow for building a custom test: a predefined-test screen first, then subject,
 * chapter/topic, difficulty and time screens, each shown as a fragment in one container under a
 * step header with a shared Next button. The listener callbacks receive each choice and update
 * selectedSubject, topicIdList and the difficulty fields. stepForword reads fragmentStep to push
 * the next screen onto the back stack, and setIndicator maps back-stack depth onto fragmentStep,
 * the step circles and Next. The subject tree is parsed from JSON in onSuccess and kept in
 * allSubjectList. Once a time is chosen, takeTest serializes the selection into a nested rack JSON
 * array, shaped by whether boardName is ICSE or CBSE, and hands it to GetQuestionsData.
 */
package com.Mivinex.Sysavan.CustomTest;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Mivinex.Sysavan.CustomTest.Interface.FragmentChangeListener;
import com.Mivinex.Sysavan.CustomTest.Interface.UpdateSubjectListCallbackForCreateTest;
import com.Mivinex.Sysavan.CustomTest.fragments.DifficultySelectionFragment;
import com.Mivinex.Sysavan.CustomTest.fragments.PredefinedTestFragment;
import com.Mivinex.Sysavan.CustomTest.fragments.SelectChapterTopicFragment;
import com.Mivinex.Sysavan.CustomTest.fragments.SubjectSelectionFragmentForCreateTest;
import com.Mivinex.Sysavan.CustomTest.fragments.TimeSelectionFragment;
import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.DifficultyLevelModel;
import com.Mivinex.Sysavan.CustomTest.model.SubjectListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.TopicListModelForCreateTest;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.GetQuestionsData;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the fragment callbacks, the response callback and the app bar offset listener itself,
 * so all selection state for the flow is held in this activity's fields.
 */
public class CustomTestActivity extends AppCompatActivity implements FragmentChangeListener, UpdateSubjectListCallbackForCreateTest, SuccessResponseDialog, AppBarLayout.OnOffsetChangedListener {

    /**
     * Bundle keys used to pass data into the step fragments. SET_TEST_DATA is used here as the
     * value stored under SCREEN_KEY when opening the chapter/topic screen, not as a key.
     */
    public static final String SUBJECT_LIST_KEY = "subject_list_key";
    public static final String SCREEN_KEY = "screen_key";
    public static final String SERVICE_ID_KEY = "service_id_key";
    public static final String BOARD_NAME = "board_name_key";
    public static final String SELECTED_CHAPTER_LIST_KEY = "selected_chapter_list_key";
    public static final String SELECTED_TOPIC_LIST_KEY = "selected_topic_list_key";
    public static final String SELECTED_TOPIC_DATA_KEY = "selected_topic_data_key";
    public static final String SELECTED_TOPIC_IDS_KEY = "selected_topic_ids_key";
    public static final String DIFFICULTY_MODE_NAME_KEY = "difficulty_mode_name_key";
    public static final String DIFFICULTY_QUESTION_COUNT_KEY = "difficulty_question_count_key";
    public static final String SET_TEST_LEVEL_DATA = "set_test_level_key";
    public static final String SET_TEST_DATA = "set_test_key";
    /**
     * Static and public, so it can be set from outside this instance. When true, back-stack depth
     * 4 means the custom difficulty screen rather than the time screen. setIndicator resets it to
     * false whenever the depth returns to 3.
     */
    public static boolean isCustomDifficultyLevel = false;
    /**
     * Static copy of the board name from the launching intent. ICSE selects the subject, chapter,
     * topic shape in parsing, filtering and JSON building, while CBSE keeps difficulty and counts
     * on chapters. The code calls equalsIgnoreCase on it directly, so it must be set before those
     * methods run.
     */
    public static String boardName = null;
    SharedPreferences pref;
    /**
     * fragmentStep is the step stepForword acts on: 1 subject, 2 chapter/topic, 3 preset
     * difficulty (Next hidden), 4 custom difficulty or time. totalQuestionCount comes either from
     * the chosen preset or from the sums in rackInfoDiffiultyWise, and is passed to the time
     * screen.
     */
    private int fragmentStep, totalQuestionCount;
    private AppBarLayout app_bar;
    private ArrayList<String> topicIdList;
    private LinearLayout header_indicator;
    private DifficultyLevelModel difficultyLevelModel;
    private String serviceId, customizeTime, topicIds, difficultyLevelName;
    private Toolbar toolbar, toolbar_collapse;
    private CollapsingToolbarLayout toolbar_layout;
    private Button next_button;
    private ArrayList<SubjectListModelForCreateTest> selectedSubject, allSubjectList, subjectListModels;
    /**
     * Guard used while scanning available modes in rackInfoDiffiultyWise so that only the first
     * mode of each list writes difficulty_master_id; it is reset to false after each list.
     */
    boolean checkModeValue= false;
    private TextView txt_title, stepOne, stepTwo, stepThree, stepFour;
    /**
     * getDifficultyWiseQuestion selects the difficulty-wise request in takeTest; while
     * isOverlayVisible is true, onBackPressed does nothing.
     */
    private boolean getDifficultyWiseQuestion, isOverlayVisible;
    /**
     * Built at step 4 by rackInfoDiffiultyWise and sent as is by takeTest; null if JSON building
     * failed.
     */
    private JSONArray difficultyWiseRackInfoArray;
    /**
     * Both back buttons route through onBackPressed, so the overlay check and back-stack handling
     * apply to them too; Next advances according to fragmentStep.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.img_btn_back) {
                onBackPressed();
            } else if (view.getId() == R.id.img_btn_back_coolapse) {
                onBackPressed();
            } else if (view.getId() == R.id.next_button) {
                stepForword();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        Util.setOrientation(this);
        setContentView(R.layout.activity_custom_test);

        // On a fresh instance both lists start null, so each gets an empty list here and later
        // callbacks can add to them without null checks.
        if (selectedSubject == null) {
            selectedSubject = new ArrayList<>();
        }
        if (topicIdList == null) {
            topicIdList = new ArrayList<>();
        }
        LinearLayout img_btn_back;
        LinearLayout img_btn_back_coolapse;

        txt_title = (TextView) findViewById(R.id.txt_title);
        stepOne = (TextView) findViewById(R.id.step_one);
        stepTwo = (TextView) findViewById(R.id.step_two);
        stepThree = (TextView) findViewById(R.id.step_three);
        stepFour = (TextView) findViewById(R.id.step_four);

        header_indicator = (LinearLayout) findViewById(R.id.header_indicator);
        img_btn_back = (LinearLayout) findViewById(R.id.img_btn_back);

        img_btn_back_coolapse = (LinearLayout) findViewById(R.id.img_btn_back_coolapse);
        app_bar = (AppBarLayout) findViewById(R.id.app_bar);
        app_bar.addOnOffsetChangedListener(this);
        toolbar_collapse = (Toolbar) findViewById(R.id.toolbar_collapse);

        next_button = (Button) findViewById(R.id.next_button);
        next_button.setOnClickListener(onClickListener);

        img_btn_back.setOnClickListener(onClickListener);
        img_btn_back_coolapse.setOnClickListener(onClickListener);

        // The header and Next stay hidden while the predefined-test screen is up.
        // fragmentChangeCreateNewTest shows them, and onBackPressed hides them again when it pops
        // the last back-stack entry.
        header_indicator.setVisibility(View.GONE);
        next_button.setVisibility(View.GONE);

        setCustomFont();
        pref = SharedPrefrences.getPreferences(this);
        checkModeValue = false;

        // The whole launch bundle is forwarded to the predefined-test screen; serviceId and
        // boardName are kept for later requests and for choosing between ICSE and CBSE handling.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            serviceId = getIntent().getStringExtra(SERVICE_ID_KEY);
            boardName = getIntent().getStringExtra(BOARD_NAME);

            // Added without addToBackStack, so this first screen sits below the back stack. Later
            // screens count depth from 1, which setIndicator and the step tabs rely on.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, PredefinedTestFragment.newInstance(bundle))
                    .commit();
        }

        // Requests the subject list only when none is held yet, and with a fresh instance
        // allSubjectList is always null here. onSuccess replaces it with the parsed list.
        if (allSubjectList == null)
            new GetSubjectListForCreateTest(this, this);

        txt_title.setText(Constants.create_your_test);

        try {
            // From KitKat up to, but not including, Lollipop the status bar is made translucent.
            // From Lollipop on, that flag is cleared again and the bar is painted transparent
            // instead. Together with the layout flags below, content is drawn under the status
            // bar, and any failure is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping step one goes back to the subject screen. The later tabs are made unclickable,
        // so they cannot be used to jump forward again.
        stepOne.setOnClickListener(v -> {

            stepTwo.setClickable(false);
            stepThree.setClickable(false);
            stepFour.setClickable(false);

            // The count is read once and i counts down on its own, so onBackPressed is called
            // count minus 1 times. At depth 4, for example, it is called 3 times, aiming for depth
            // 1. Each call does nothing while an overlay is visible.
            for (int i = getSupportFragmentManager().getBackStackEntryCount(); i > 1; i--) {
                System.out.println(":::::::::getBackStackEntryCount::::::::::::::::::" + getSupportFragmentManager().getBackStackEntryCount());
                onBackPressed();
            }
        });

        // Same as step one but targets depth 2, the chapter/topic screen; only steps three and
        // four are locked.
        stepTwo.setOnClickListener(v -> {

            stepThree.setClickable(false);
            stepFour.setClickable(false);

            for (int i = getSupportFragmentManager().getBackStackEntryCount(); i > 2; i--) {
                System.out.println(":::::::::getBackStackEntryCount::::::::::::::::::" + getSupportFragmentManager().getBackStackEntryCount());
                onBackPressed();
            }
        });
        // Targets depth 3, the difficulty screen, and locks only step four. Step four itself has
        // no tap handler.
        stepThree.setOnClickListener(v -> {

            stepFour.setClickable(false);

            for (int i = getSupportFragmentManager().getBackStackEntryCount(); i > 3; i--) {
                System.out.println(":::::::::getBackStackEntryCount::::::::::::::::::" + getSupportFragmentManager().getBackStackEntryCount());
                onBackPressed();
            }
        });
    }

    /**
     * Gives the title and the four step labels the same font setting (3) through
     * GenericFontManager.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, txt_title, 3);
        GenericFontManager.setFontFamily(this, stepOne, 3);
        GenericFontManager.setFontFamily(this, stepTwo, 3);
        GenericFontManager.setFontFamily(this, stepThree, 3);
        GenericFontManager.setFontFamily(this, stepFour, 3);
    }

    /**
     * Advances from the current fragmentStep. Step 3 has no branch because choosing a preset calls
     * fragmentChangeStepThree, which moves on by itself. Step 4 reaches its branch after
     * fragmentChangeDifficultyLevel has set it; elsewhere Next is hidden at that step.
     */
    private void stepForword() {
        if (fragmentStep == 1) {
            UtilCommon.logFireBaseEvents(CustomTestActivity.this, pref, "Select_subject_next", "", "", "");
            UtilCommon.logFireBaseEvents(CustomTestActivity.this, pref, "create_your_test_subject_click", "", "", "");

            // Sorts the chosen subjects by their numeric order, so the list handed to the
            // chapter/topic screen, and later serialized by rackInfoDiffiultyWise, is in that
            // order.
            Collections.sort(selectedSubject, new Comparator<SubjectListModelForCreateTest>() {
                @Override
                public int compare(SubjectListModelForCreateTest m1, SubjectListModelForCreateTest m2) {

                    // A blank order is rewritten as "0" on the model itself, so it sorts before
                    // positive orders. For example, orders "3", "", "1" sort as 0, 1, 3. Text that
                    // is not an integer makes Integer.valueOf throw NumberFormatException.
                    if (m1.getSubjectOrder().equalsIgnoreCase("")) {
                        m1.setSubjectOrder("0");

                    }
                    if (m2.getSubjectOrder().equalsIgnoreCase("")) {
                        m2.setSubjectOrder("0");
                    }
                    return Integer.valueOf(m1.getSubjectOrder()).compareTo(Integer.valueOf(m2.getSubjectOrder()));
                }
            });

            // A fresh topic list means the chapter/topic screen starts with nothing picked;
            // fragmentChangeStepTwo rebuilds it.
            topicIdList = new ArrayList<>();

            // Clears the chapter flags on the chosen subjects, so no chapter stays marked from an
            // earlier pass through this step.
            selectedSubject = allChapterTopicUncheck();

            Bundle bundle = new Bundle();
            bundle.putSerializable(SUBJECT_LIST_KEY, selectedSubject);
            bundle.putString(SCREEN_KEY, SET_TEST_DATA);
            bundle.putSerializable(SELECTED_TOPIC_LIST_KEY, topicIdList);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, SelectChapterTopicFragment.newInstance(bundle))
                    .addToBackStack(null)
                    .commit();

            // Next stays disabled until fragmentChangeStepTwo records a topic. The app bar is
            // expanded so the new screen starts with the full header.
            nextButtonListener(false);
            app_bar.setExpanded(true);
        } else if (fragmentStep == 2) {
            // Re-enables tabs two and three, which a step-tab tap may have locked.
            stepTwo.setClickable(true);
            stepThree.setClickable(true);


            UtilCommon.logFireBaseEvents(CustomTestActivity.this, pref, "Select_chapter_next", "", "", "");
            // Cleared so takeTest does not reuse the difficulty-wise array from an earlier visit
            // to step 4.
            getDifficultyWiseQuestion = false;
            // Built from the selection flags on allSubjectList, not from selectedSubject; reckInfo
            // later serializes this list.
            subjectListModels = getDataForCustomizeDifficultyLevel();

            // Comma-joined topic ids for the difficulty screen, also stored in the topicIds field.
            topicIds = getTopicIds();
            LogEm.e("EM ", " topicIds " + topicIds);
            Bundle bundle = new Bundle();
            bundle.putString(SERVICE_ID_KEY, serviceId);
            bundle.putString(SELECTED_TOPIC_IDS_KEY, topicIds);
            bundle.putSerializable(SELECTED_TOPIC_DATA_KEY, subjectListModels);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, DifficultySelectionFragment.newInstance(bundle))
                    .addToBackStack(null)
                    .commit();
            nextButtonListener(false);
            app_bar.setExpanded(true);
        } else if (fragmentStep == 4) {
            stepTwo.setClickable(true);
            stepThree.setClickable(true);

            UtilCommon.logFireBaseEvents(CustomTestActivity.this, pref, "Select_difficulty_next", "", "", "");
            UtilCommon.logFireBaseEvents(CustomTestActivity.this, pref, "create_your_test_difficulty", "", "", "");

            // Dropping any earlier preset makes takeTest choose the difficulty-wise branch,
            // because takeTest checks difficultyLevelModel first.
            difficultyLevelModel = null;
            // Must run before goTimerScreen, because it also recomputes totalQuestionCount, which
            // goTimerScreen puts into the bundle.
            difficultyWiseRackInfoArray = rackInfoDiffiultyWise();
            // Set after the array is built, so takeTest sends difficultyWiseRackInfoArray.
            getDifficultyWiseQuestion = true;
            goTimerScreen();
        }
    }

    /**
     * Clears the selected flag on every chapter of each subject in selectedSubject, in place, and
     * returns that same list. Topic flags are left as they are, and a null selectedSubject is
     * returned as null.
     */
    private ArrayList<SubjectListModelForCreateTest> allChapterTopicUncheck() {
        ArrayList<SubjectListModelForCreateTest> subjectList = new ArrayList<>();

        if (selectedSubject != null) {

            for (int i = 0; i < selectedSubject.size(); i++) {

                for (int j = 0; j < selectedSubject.get(i).getChapterList().size(); j++) {
                    selectedSubject.get(i).getChapterList().get(j).setSelected(false);
                }
            }
        }

        Log.d("debug_custom_time", "" + subjectList.toString());
        return selectedSubject;
    }

    /**
     * Pushes the time screen with the difficulty name and question count, both of which must be
     * set beforehand. Next is hidden on this screen, and the flow continues through
     * fragmentChangeStepFour.
     */
    private void goTimerScreen() {
        next_button.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putString(DIFFICULTY_MODE_NAME_KEY, difficultyLevelName);
        bundle.putInt(DIFFICULTY_QUESTION_COUNT_KEY, totalQuestionCount);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, TimeSelectionFragment.newInstance(bundle))
                .addToBackStack(null)
                .commit();
        app_bar.setExpanded(true);
    }

    /**
     * Joins topicIdList in insertion order with commas and no spaces; for example, ["12", "15",
     * "9"] gives "12,15,9". An empty or null list gives "", and the result is also left in the
     * topicIds field.
     */
    private String getTopicIds() {
        topicIds = "";

        if (topicIdList != null && topicIdList.size() > 0) {
            for (int i = 0; i < topicIdList.size(); i++) {
                if (i == 0) {
                    topicIds = topicIdList.get(i);
                } else {
                    topicIds = topicIds + "," + topicIdList.get(i);
                }
            }
        }
        return topicIds;
    }

    /**
     * Serializes selectedSubject into nested objects with rack_id, rack_name, rack_type_id and
     * child_racks. It keeps only selected chapters and, on ICSE, selected topics. Every subject in
     * selectedSubject is written, even one with no selected chapter, which gets an empty
     * child_racks. Difficulty goes on topics for ICSE and on chapters for CBSE, and
     * totalQuestionCount is summed along the way. A JSONException returns null.
     */
    private JSONArray rackInfoDiffiultyWise() {
        // Reset first so the sum covers only this pass. For example, CBSE chapters with counts 10
        // and 15 give 25.
        totalQuestionCount = 0;
        try {
            JSONArray subjectArray = new JSONArray();

            if (selectedSubject != null && selectedSubject.size() > 0) {
                for (int i = 0; i < selectedSubject.size(); i++) {
                    JSONObject subjectObject = new JSONObject();

                    subjectObject.put("rack_id", selectedSubject.get(i).getSubjectId());
                    subjectObject.put("rack_name", selectedSubject.get(i).getSubjectName());
                    subjectObject.put("rack_type_id", selectedSubject.get(i).getRackTypeId());

                    JSONArray chapterArray = new JSONArray();
                    if (selectedSubject.get(i).getChapterList() != null && selectedSubject.get(i).getChapterList().size() > 0) {
                        for (int j = 0; j < selectedSubject.get(i).getChapterList().size(); j++) {
                            if (selectedSubject.get(i).getChapterList().get(j).isSelected()) {
                                JSONObject chapterObject = new JSONObject();

                                chapterObject.put("rack_id", selectedSubject.get(i).getChapterList().get(j).getChapterId());
                                chapterObject.put("rack_name", selectedSubject.get(i).getChapterList().get(j).getChapterName());
                                chapterObject.put("rack_type_id", selectedSubject.get(i).getChapterList().get(j).getRackTypeId());

                                // On ICSE the chapter gets a child_racks array of its selected
                                // topics; on CBSE it gets none.
                                if (boardName.equalsIgnoreCase("ICSE")) {

                                    JSONArray topicArray = new JSONArray();
                                    if (selectedSubject.get(i).getChapterList().get(j).getTopicList() != null && selectedSubject.get(i).getChapterList().get(j).getTopicList().size() > 0) {
                                        for (int l = 0; l < selectedSubject.get(i).getChapterList().get(j).getTopicList().size(); l++) {
                                            if (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).isSelected()) {
                                                JSONObject topicObject = new JSONObject();

                                                topicObject.put("rack_id", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getTopicId());
                                                topicObject.put("rack_name", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getTopicName());
                                                topicObject.put("rack_type_id", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getRackTypeId());

                                                // A mode id stored through updateSubjectList is used
                                                // directly. Otherwise the topic's first available
                                                // mode decides: "1" gives "1", "2" gives "2", and
                                                // any other id gives "4". With no available-modes
                                                // list, or an empty one, no difficulty_master_id is
                                                // written.
                                                if (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getModeId() != null && (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getModeId() != "")) {
                                                    topicObject.put("difficulty_master_id", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getModeId());
                                                }else {
                                                        if (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getAvailable_modes()!= null){
                                                            // Every mode takes one of the three branches, but
                                                            // checkModeValue lets only the first one write, so
                                                            // later modes in the list never override it.
                                                            for (int a = 0 ; a< selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getAvailable_modes().size();a++){
                                                                if (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getAvailable_modes().get(a).getDifficulty_master_id().equalsIgnoreCase("1")){
                                                                    if (!checkModeValue){
                                                                        topicObject.put("difficulty_master_id", "1");
                                                                        checkModeValue = true;
                                                                    }
                                                                }
                                                                else if (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getAvailable_modes().get(a).getDifficulty_master_id().equalsIgnoreCase("2")){
                                                                    if(!checkModeValue){
                                                                        topicObject.put("difficulty_master_id", "2");
                                                                        checkModeValue = true;
                                                                    }
                                                                }
                                                                else {
                                                                    if (!checkModeValue){
                                                                        topicObject.put("difficulty_master_id", "4");
                                                                        checkModeValue = true;
                                                                    }

                                                                }
                                                            }
                                                            // Reset after the list so the next topic's scan
                                                            // starts unguarded.
                                                            checkModeValue = false;
                                                        }
                                                    }
                                                // Counted for every selected topic, whatever its
                                                // difficulty; on ICSE this is the only place
                                                // totalQuestionCount grows.
                                                totalQuestionCount += selectedSubject.get(i).getChapterList().get(j).getTopicList().get(l).getQuestionCount();

                                                topicArray.put(topicObject);
                                            }
                                        }
                                    }
                                    chapterObject.put("child_racks", topicArray);
                                }
                                // On CBSE the difficulty is chosen per chapter by the same rule as
                                // for ICSE topics: the stored mode id first, else the first
                                // available chapter mode mapped to "1", "2" or "4".
                                if (boardName.equalsIgnoreCase("CBSE")) {

                                if (selectedSubject.get(i).getChapterList().get(j).getModeId() != null && (selectedSubject.get(i).getChapterList().get(j).getModeId() != "")) {
                                    chapterObject.put("difficulty_master_id", selectedSubject.get(i).getChapterList().get(j).getModeId());
                                } else {
                                        if (selectedSubject.get(i).getChapterList().get(j).getAvailable_modes_chapter() != null) {
                                            for (int m = 0; m < selectedSubject.get(i).getChapterList().get(j).getAvailable_modes_chapter().size(); m++) {

                                                if(selectedSubject.get(i).getChapterList().get(j).getAvailable_modes_chapter().get(m).getDifficulty_master_id().equalsIgnoreCase("1")) {
                                                    if (!checkModeValue){
                                                        chapterObject.put("difficulty_master_id", "1");
                                                        checkModeValue = true;
                                                    }

                                                }else if(selectedSubject.get(i).getChapterList().get(j).getAvailable_modes_chapter().get(m).getDifficulty_master_id().equalsIgnoreCase("2")){
                                                    if (!checkModeValue){
                                                        chapterObject.put("difficulty_master_id", "2");
                                                        checkModeValue = true;
                                                    }
                                                }else{
                                                    if (!checkModeValue){
                                                        chapterObject.put("difficulty_master_id", "4");
                                                        checkModeValue = true;
                                                    }

                                                }
                                    }
                                    checkModeValue = false;
                                }

                            }
                                }
                                // CBSE sums the selected chapters' question counts. ICSE chapter
                                // counts are not added, since their topics were already counted
                                // above.
                                if (boardName.equalsIgnoreCase("CBSE")) {
                                    totalQuestionCount += selectedSubject.get(i).getChapterList().get(j).getQuestionCount();
                                }
                                chapterArray.put(chapterObject);
                            }
                        }
                    }
                    subjectObject.put("child_racks", chapterArray);
                    subjectArray.put(subjectObject);
                }
            }
            // An empty array is returned when selectedSubject is null or empty.
            return subjectArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * subjectOperation true removes the subject and false adds it. Next is enabled only while at
     * least one subject is chosen. There is no duplicate check, so repeated adds keep repeated
     * entries.
     */
    @Override
    public void fragmentChangeStepOne(SubjectListModelForCreateTest subjectListModelForCreateTest, boolean subjectOperation) {
        if (subjectOperation) {
            selectedSubject.remove(subjectListModelForCreateTest);
        } else {
            selectedSubject.add(subjectListModelForCreateTest);
        }

        if (selectedSubject.size() == 0) {
            nextButtonListener(false);
        } else {
            nextButtonListener(true);
        }
    }

    /**
     * topicOperation true adds the id unless it is already present, and false removes one
     * occurrence. For example, adding "7" twice leaves ["7"], and removing it then leaves [] and
     * disables Next.
     */
    @Override
    public void fragmentChangeStepTwo( String topicId, boolean topicOperation) {
        LogEm.e("EM ", "fragmentChangeStepTwo called topicId " + topicId + " isSelected " + topicOperation);
        if (topicOperation) {
            if (!topicIdList.contains(topicId)) topicIdList.add(topicId);
        } else {
            topicIdList.remove(topicId);
        }

        if (topicIdList != null && topicIdList.size() == 0) {
            nextButtonListener(false);
        } else {
            nextButtonListener(true);
        }
    }

    /**
     * Stores the chosen preset and takes its total count and mode name before goTimerScreen, which
     * reads both into the bundle. takeTest later finds this model non-null and uses its
     * difficulty_master_id.
     */
    @Override
    public void fragmentChangeStepThree(DifficultyLevelModel difficultyLevelModel) {
        this.difficultyLevelModel = difficultyLevelModel;
        totalQuestionCount = difficultyLevelModel.getTotal_count();
        difficultyLevelName = difficultyLevelModel.getMode_name();
        nextButtonListener(true);
        goTimerScreen();
    }

    /**
     * Acts only on the custom difficulty route. It fills step three's circle and dots step four's,
     * and sets fragmentStep to 4 so the next Next press runs the difficulty-wise branch of
     * stepForword. It then enables Next.
     */
    @Override
    public void fragmentChangeDifficultyLevel() {
        if (isCustomDifficultyLevel) {
            fragmentStep = 4;
            next_button.setText(getResources().getString(R.string.next));
            setFilledIndicator(stepThree);
            setDottedIndicator(stepFour);
            nextButtonListener(true);
        }
    }

    /**
     * Stores the chosen time and starts the question request at once. Next ends disabled whichever
     * way the empty-text check goes.
     */
    @Override
    public void fragmentChangeStepFour(String customizeTime) {
        Log.d("debug_custom_time", "" + customizeTime);
        this.customizeTime = customizeTime;

        if (customizeTime.equalsIgnoreCase("")) {
            nextButtonListener(false);
        } else {
            nextButtonListener(false);
        }
        takeTest();

    }

    /**
     * Starts the build-your-own route. It empties the chosen subjects, clears the selection flags
     * on the full list, shows the header and Next, and pushes the subject screen as back-stack
     * depth 1. If allSubjectList is still null, the bundle carries null.
     */
    @Override
    public void fragmentChangeCreateNewTest() {
        selectedSubject = new ArrayList<>();
        allSubjectList = allSubjectUncheck();
        header_indicator.setVisibility(View.VISIBLE);
        next_button.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(SUBJECT_LIST_KEY, allSubjectList);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, SubjectSelectionFragmentForCreateTest.newInstance(bundle))
                    .addToBackStack(null)
                    .commit();
            nextButtonListener(false);
        }
        app_bar.setExpanded(true);
    }

    /**
     * Clears the selected flag on each subject and each of its chapters in allSubjectList, in
     * place, and returns the same list; null stays null. Topic flags are not touched. Each
     * subject's chapter list must be non-null here.
     */
    private ArrayList<SubjectListModelForCreateTest> allSubjectUncheck() {
        ArrayList<SubjectListModelForCreateTest> subjectList = new ArrayList<>();

        if (allSubjectList != null && allSubjectList.size() > 0) {

            for (int i = 0; i < allSubjectList.size(); i++) {

                allSubjectList.get(i).setSelected(false);

                for (int j = 0; j < allSubjectList.get(i).getChapterList().size(); j++) {
                    allSubjectList.get(i).getChapterList().get(j).setSelected(false);
                }
            }
        }

        Log.d("debug_custom_time", "" + subjectList.toString());
        return allSubjectList;
    }

    /**
     * Picks one of three requests, checked in this order. First, a preset from
     * fragmentChangeStepThree, where a mode name of "Random" (any case) sets the first flag true.
     * Second, the difficulty-wise array from step 4. Otherwise, the plain selection from reckInfo.
     * The last two pass the literal "12345" as difficulty id, and the final flag is true only on
     * the difficulty-wise path.
     */
    private void takeTest() {
        if (difficultyLevelModel != null) {

            if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Random")) {
                new GetQuestionsData(CustomTestActivity.this, "CUSTOM_TEST", serviceId, customizeTime, difficultyLevelModel.getDifficulty_master_id(), reckInfo(), true, false).execute();
            } else {
                new GetQuestionsData(CustomTestActivity.this, "CUSTOM_TEST", serviceId, customizeTime, difficultyLevelModel.getDifficulty_master_id(), reckInfo(), false, false).execute();
            }
        } else if (getDifficultyWiseQuestion) {
            new GetQuestionsData(CustomTestActivity.this, "CUSTOM_TEST", serviceId, customizeTime, "12345", difficultyWiseRackInfoArray, false, getDifficultyWiseQuestion).execute();
        } else {
            new GetQuestionsData(CustomTestActivity.this, "CUSTOM_TEST", serviceId, customizeTime, "12345", reckInfo(), false, false).execute();
        }
    }

    /**
     * While true, back presses and the step-tab loops have no effect.
     */
    @Override
    public void isOverlayVisible(boolean isVisible) {
        this.isOverlayVisible = isVisible;
    }

    @Override
    public void onBackPressed() {
        Log.d("debug_back_stack", "" + getSupportFragmentManager().getBackStackEntryCount());
        if (!isOverlayVisible) {
            // Depth 1 is the subject screen, so popping it returns to the predefined-test screen,
            // and the header and Next are hidden again.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                getSupportFragmentManager().popBackStack();
                header_indicator.setVisibility(View.GONE);
                next_button.setVisibility(View.GONE);
            } else if (getFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * When enabled, Next gets full opacity and its text is reset to Constants.next. When disabled,
     * it gets half opacity and keeps its current text.
     */
    private void nextButtonListener(boolean clickFlg) {
        if (clickFlg) {
            next_button.setAlpha(1f);
            next_button.setEnabled(true);
            next_button.setText(Constants.next);
        } else {
            next_button.setAlpha(0.5f);
            next_button.setEnabled(false);
        }
    }

    /**
     * Derives fragmentStep, the step circles and Next's state from back-stack depth, counting the
     * screens after the predefined-test one. Depth 1 is the subject screen, 2 chapter/topic, 3
     * difficulty, 4 custom difficulty or time, and 5 time after custom difficulty. Depth 0 and
     * depths above 5 change nothing.
     */
    public void setIndicator() {
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            System.out.println("getBackStackEntryCount::::::::::::::::::" + getSupportFragmentManager().getBackStackEntryAt(i).getId());
        }
        Log.d("EM_debug_back_stack", "" + getSupportFragmentManager().getBackStackEntryCount());
        // At depths 1 and 2, Next is re-enabled only if the matching selection is non-empty, so
        // returning to an earlier step keeps Next consistent with what is still picked.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            next_button.setVisibility(View.VISIBLE);
            fragmentStep = 1;
            next_button.setText(Constants.next);
            setFilledIndicator(stepOne);
            setDottedIndicator(stepTwo);
            if (selectedSubject.size() == 0) {
                nextButtonListener(false);
            } else {
                nextButtonListener(true);
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
            fragmentStep = 2;
            next_button.setVisibility(View.VISIBLE);
            next_button.setText(Constants.next);
            setFilledIndicator(stepTwo);
            setDottedIndicator(stepThree);
            if (topicIdList.size() == 0) {
                nextButtonListener(false);
            } else {
                nextButtonListener(true);
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 3) {
            // Depth 3 shows the preset difficulty screen with Next hidden. The custom flag is
            // cleared, so a later depth 4 is treated as the time screen unless the flag is set
            // again.
            fragmentStep = 3;
            setFilledIndicator(stepThree);
            setDottedIndicator(stepFour);
            next_button.setVisibility(View.GONE);
            isCustomDifficultyLevel = false;
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 4) {
            // fragmentStep stays 3 with Next disabled until fragmentChangeDifficultyLevel moves it
            // to 4 and enables Next.
            if (isCustomDifficultyLevel) {
                fragmentStep = 3;
                next_button.setVisibility(View.VISIBLE);
                nextButtonListener(false);
                setFilledIndicator(stepThree);
                setDottedIndicator(stepFour);
            } else {
                next_button.setVisibility(View.GONE);
                fragmentStep = 4;
                setFilledIndicator(stepFour);
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 5) {
            // Depth 5 is the time screen after the custom difficulty screen, so Next stays hidden.
            next_button.setVisibility(View.GONE);
            fragmentStep = 4;
            setFilledIndicator(stepFour);
        }
    }

    /**
     * true lets the collapsing toolbar scroll off and stop at its collapsed height; false leaves
     * only plain scrolling. The flags are set on toolbar_layout's existing layout-params object.
     */
    public void scrollCollapsing(boolean flg) {
        if (flg) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar_layout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar_layout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
    }

    /**
     * Marks a step as pending: orange text on a dotted orange circle.
     */
    private void setDottedIndicator(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.Orange));
        textView.setBackgroundResource(R.drawable.dotted_circle_orange);
    }

    /**
     * Marks a step as current or reached: white text on a filled orange circle.
     */
    private void setFilledIndicator(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.white_color));
        textView.setBackgroundResource(R.drawable.filled_circle_orange);
    }

    /**
     * Builds a new, filtered tree from the selection flags on allSubjectList, keeping only
     * selected subjects and selected chapters. Each becomes a new model carrying the id, name and
     * rack type fields. On ICSE each chapter gets a list of its selected topics, and those topic
     * objects are the originals, not copies.
     */
    private ArrayList<SubjectListModelForCreateTest> getDataForCustomizeDifficultyLevel() {
        ArrayList<SubjectListModelForCreateTest> subjectList = new ArrayList<>();

        if (allSubjectList != null && allSubjectList.size() > 0) {

            for (int i = 0; i < allSubjectList.size(); i++) {

                if (allSubjectList.get(i).isSelected()) {

                    SubjectListModelForCreateTest subjectListModel = new SubjectListModelForCreateTest();
                    subjectListModel.setSubjectId(allSubjectList.get(i).getSubjectId());
                    subjectListModel.setRackTypeId(allSubjectList.get(i).getRackTypeId());
                    subjectListModel.setRackTypeName(allSubjectList.get(i).getRackTypeName());
                    subjectListModel.setSubjectName(allSubjectList.get(i).getSubjectName());

                    ArrayList<ChapterListModelForCreateTest> chapterList = new ArrayList<>();
                    if (allSubjectList.get(i).getChapterList() != null && allSubjectList.get(i).getChapterList().size() > 0) {
                        for (int j = 0; j < allSubjectList.get(i).getChapterList().size(); j++) {

                            if (allSubjectList.get(i).getChapterList().get(j).isSelected()) {
                                ChapterListModelForCreateTest chapterListModelForCreateTest = new ChapterListModelForCreateTest();

                                chapterListModelForCreateTest.setChapterId(allSubjectList.get(i).getChapterList().get(j).getChapterId());
                                chapterListModelForCreateTest.setRackTypeId(allSubjectList.get(i).getChapterList().get(j).getRackTypeId());
                                chapterListModelForCreateTest.setRackTypeName(allSubjectList.get(i).getChapterList().get(j).getRackTypeName());
                                chapterListModelForCreateTest.setChapterName(allSubjectList.get(i).getChapterList().get(j).getChapterName());

                                // Only ICSE chapters get a topic list; CBSE chapters get none, so
                                // reckInfo writes no child_racks for them.
                                if (boardName.equalsIgnoreCase("ICSE")) {
                                    ArrayList<TopicListModelForCreateTest> topicList = new ArrayList<>();
                                    if (allSubjectList.get(i).getChapterList().get(j).getTopicList() != null && allSubjectList.get(i).getChapterList().get(j).getTopicList().size() > 0) {
                                        for (int k = 0; k < allSubjectList.get(i).getChapterList().get(j).getTopicList().size(); k++) {
                                            if (allSubjectList.get(i).getChapterList().get(j).getTopicList().get(k).isSelected()) {
                                                topicList.add(allSubjectList.get(i).getChapterList().get(j).getTopicList().get(k));
                                            }

                                            // Set on every pass with the same list object, so the
                                            // chapter ends up holding the full filtered list. A
                                            // chapter with no topics never gets a list set here.
                                            chapterListModelForCreateTest.setTopicList(topicList);
                                        }
                                    }
                                }
                                chapterList.add(chapterListModelForCreateTest);
                            }
                            // Same pattern for subjects: the chapter list is set with the same
                            // object on each chapter pass. A subject with no chapters never has it
                            // set here.
                            subjectListModel.setChapterList(chapterList);
                        }
                    }
                    subjectList.add(subjectListModel);
                }
            }
        }

        Log.d("debug_custom_time", "" + subjectList.toString());
        return subjectList;
    }

    /**
     * Serializes subjectListModels, which is already filtered, so every entry is written. On ICSE
     * each chapter gets child_racks of its topics, with available_modes as an empty string. On
     * CBSE, chapters carry no child_racks and no difficulty. A null or empty list gives an empty
     * array, and a JSONException gives null.
     */
    private JSONArray reckInfo() {
        try {
            JSONArray subjectArray = new JSONArray();
            if (subjectListModels != null && subjectListModels.size() > 0) {
                for (int i = 0; i < subjectListModels.size(); i++) {
                    JSONObject subjectObject = new JSONObject();

                    subjectObject.put("rack_id", subjectListModels.get(i).getSubjectId());
                    subjectObject.put("rack_name", subjectListModels.get(i).getSubjectName());
                    subjectObject.put("rack_type_id", subjectListModels.get(i).getRackTypeId());

                    JSONArray chapterArray = new JSONArray();
                    if (subjectListModels.get(i).getChapterList() != null && subjectListModels.get(i).getChapterList().size() > 0) {
                        for (int j = 0; j < subjectListModels.get(i).getChapterList().size(); j++) {
                            JSONObject chapterObject = new JSONObject();

                            chapterObject.put("rack_id", subjectListModels.get(i).getChapterList().get(j).getChapterId());
                            chapterObject.put("rack_name", subjectListModels.get(i).getChapterList().get(j).getChapterName());
                            chapterObject.put("rack_type_id", subjectListModels.get(i).getChapterList().get(j).getRackTypeId());

                            if (boardName.equalsIgnoreCase("ICSE")) {

                                JSONArray topicArray = new JSONArray();
                                if (subjectListModels.get(i).getChapterList().get(j).getTopicList() != null && subjectListModels.get(i).getChapterList().get(j).getTopicList().size() > 0) {
                                    for (int l = 0; l < subjectListModels.get(i).getChapterList().get(j).getTopicList().size(); l++) {

                                        JSONObject topicObject = new JSONObject();

                                        topicObject.put("rack_id", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(l).getTopicId());
                                        topicObject.put("rack_name", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(l).getTopicName());
                                        topicObject.put("rack_type_id", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(l).getRackTypeId());
                                        topicObject.put("available_modes","");
                                        topicArray.put(topicObject);
                                    }
                                }
                                chapterObject.put("child_racks", topicArray);
                            }
                            chapterArray.put(chapterObject);
                        }
                    }
                    subjectObject.put("child_racks", chapterArray);
                    subjectArray.put(subjectObject);
                }
            }
            return subjectArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds allSubjectList from a JSON response whose status is "1". Each entry in "list" is a
     * subject, its "rack_childs" are chapters, and on ICSE a chapter's own "rack_childs" are its
     * topics. allSubjectList is emptied first, so any other status leaves it empty.
     */
    @Override
    public void onSuccess(String response) {
        allSubjectList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject job = jsonArray.optJSONObject(i);
                        SubjectListModelForCreateTest subjectListModel = new SubjectListModelForCreateTest();
                        // getString throws when a key is missing. The exception is caught below,
                        // and allSubjectList keeps only the subjects added before the failing one.
                        subjectListModel.setSubjectId(job.getString("rack_id"));
                        subjectListModel.setRackTypeId(job.getString("rack_type_id"));
                        subjectListModel.setRackTypeName(job.getString("rack_type_name"));
                        subjectListModel.setSubjectName(job.getString("rack_name"));
                        subjectListModel.setColorCode(job.getString("color_code"));
                        subjectListModel.setSubjectIcon(job.getString("icon"));
                        subjectListModel.setSubjectOrder(job.getString("order"));

                        JSONArray chapterJsonArray = job.optJSONArray("rack_childs");

                        ArrayList<ChapterListModelForCreateTest> chapterList = new ArrayList<>();
                        if (chapterJsonArray != null) {
                            for (int j = 0; j < chapterJsonArray.length(); j++) {

                                JSONObject jsonObjectChapter = chapterJsonArray.optJSONObject(j);
                                ChapterListModelForCreateTest chapterModel = new ChapterListModelForCreateTest();

                                chapterModel.setChapterId(jsonObjectChapter.getString("rack_id"));
                                chapterModel.setRackTypeId(jsonObjectChapter.getString("rack_type_id"));
                                chapterModel.setRackTypeName(jsonObjectChapter.getString("rack_type_name"));
                                chapterModel.setChapterName(jsonObjectChapter.getString("rack_name"));
                                chapterModel.setColorCode(jsonObjectChapter.getString("color_code"));
                                chapterModel.setChapterIcon(jsonObjectChapter.getString("icon"));
                                chapterModel.setChapterOrder(jsonObjectChapter.getString("order"));

                                // Topics are parsed only for ICSE; on CBSE any nested entries are
                                // ignored.
                                if (boardName.equalsIgnoreCase("ICSE")) {
                                    JSONArray topicJsonArray = jsonObjectChapter.optJSONArray("rack_childs");

                                    ArrayList<TopicListModelForCreateTest> topicList = new ArrayList<>();
                                    if (topicJsonArray != null) {
                                        for (int k = 0; k < topicJsonArray.length(); k++) {
                                            JSONObject jsonObjectTopic = topicJsonArray.optJSONObject(k);
                                            TopicListModelForCreateTest topicListModelForCreateTest = new TopicListModelForCreateTest();

                                            topicListModelForCreateTest.setTopicId(jsonObjectTopic.getString("rack_id"));
                                            topicListModelForCreateTest.setRackTypeId(jsonObjectTopic.getString("rack_type_id"));
                                            topicListModelForCreateTest.setRackTypeName(jsonObjectTopic.getString("rack_type_name"));
                                            topicListModelForCreateTest.setTopicName(jsonObjectTopic.getString("rack_name"));

                                            topicList.add(topicListModelForCreateTest);
                                        }
                                    }
                                    chapterModel.setTopicList(topicList);
                                    chapterList.add(chapterModel);
                                } else {
                                    chapterList.add(chapterModel);
                                }
                            }
                        }
                        subjectListModel.setChapterList(chapterList);
                        allSubjectList.add(subjectListModel);
                    }
                } else {
                    // Status "1" with no "list" array is treated as an error: a toast is shown and
                    // the activity closes.
                    Toast.makeText(CustomTestActivity.this, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two-argument variant does nothing in this activity.
     */
    @Override
    public void onSuccess(String response, String flag) {
    }

    /**
     * subjectUpdatePos indexes selectedSubject, the list sorted at step one and passed to the
     * chapter/topic screen, and status is compared against chapter ids. The stored mode id, count
     * and available modes are what rackInfoDiffiultyWise reads when it builds the difficulty-wise
     * request. If boardName matches neither board, nothing changes.
     */
    @Override
    public void updateSubjectList(String modeId, int questionCount, int topicUpdatePos, String status, int subjectUpdatePos, ArrayList availableModes) {
        for (int i = 0; i < selectedSubject.get(subjectUpdatePos).getChapterList().size(); i++) {

            // Matches the chapter id exactly, so only that chapter in the subject is updated.
            if (selectedSubject.get(subjectUpdatePos).getChapterList().get(i).getChapterId().equals(status)) {

                // On CBSE the mode and question count live on the chapter. On ICSE they live on
                // the topic at topicUpdatePos inside that chapter.
                if (boardName.equalsIgnoreCase("CBSE")) {
                    selectedSubject.get(subjectUpdatePos).getChapterList().get(i).setModeId(modeId);
                    selectedSubject.get(subjectUpdatePos).getChapterList().get(i).setQuestionCount(questionCount);
                    selectedSubject.get(subjectUpdatePos).getChapterList().get(i).setAvailable_modes_chapter(availableModes);
                } else if (boardName.equalsIgnoreCase("ICSE")) {

                    selectedSubject.get(subjectUpdatePos).getChapterList().get(i).getTopicList().get(topicUpdatePos).setModeId(modeId);
                    selectedSubject.get(subjectUpdatePos).getChapterList().get(i).getTopicList().get(topicUpdatePos).setQuestionCount(questionCount);
                    selectedSubject.get(subjectUpdatePos).getChapterList().get(i).getTopicList().get(topicUpdatePos).setAvailable_modes(availableModes);
                }
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. Offsets from 0 down to -31 hide the collapsed toolbar, and -32 and below show
        // it; for example, -10 hides it and -50 shows it.
        if (verticalOffset == 0 || verticalOffset > -32) {
            toolbar_collapse.setVisibility(View.GONE);

        } else {
            toolbar_collapse.setVisibility(View.VISIBLE);

        }
    }
}
