/*
 * Builds one ViewPager page per test question, renders the question and its options as HTML in a
 * JavaScript-enabled WebView, and wires mark-for-review toggles, an optional category picker and,
 * for integer questions, a text field. Answers leave through QuestionsChangeListener: option picks
 * arrive from page script via WebAppInterface, and typed answers arrive via afterTextChanged.
 * Review state also goes to the hosting activity and to the Singleton's attempted_review_question
 * map. Each page is tagged "View"+position and holds views tagged "web"+position and
 * "timer"+position, so resetChronometer and resetOption can find the current page's views later
 * through the pager. A Handler-driven runnable times the current question and stores elapsed
 * milliseconds in the activity's timeTakenPerQuestion; it only starts once resetChronometer runs,
 * and pauseTestTimer stops it.
 */
package com.Mivinex.Sysavan.TakeTest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.adapters.CategoryAdapterForCreateTest;
import com.Mivinex.Sysavan.Utility.CustomSwipeViewPager;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.ExpandableTextViewForCreateTest;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseSequence;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;
import com.Mivinex.Sysavan.materialshowcaseview.ShowcaseConfig;
import com.Mivinex.Sysavan.materialshowcaseview.UtilShow;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.DataForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.OptionForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.QuestionDataForCreateTest;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class QuestionPagerFragmentForCreateTest extends PagerAdapter implements GestureDetector.OnGestureListener, CategoryAdapterForCreateTest.CategoryListener, TextWatcher {
    /**
     * Showcase key used both to reset the single-use flag and to start the sequence, so the two
     * calls must keep the same value.
     */
    private final String SHOWCASE_ID = "show_case_example";
    private QuestionsChangeListener questionsChangeListener;
    private QuestionsReviewChangeListener questionsReviewChangeListener;
    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    private List<QuestionDataForCreateTest> questionDataIITJeeAdvance;
    private LinearLayout contentLoadingLayout;
    /**
     * Position of the most recently instantiated page; each instantiateItem call overwrites it, so
     * it need not match the page the user is viewing.
     */
    private int pos = 0;
    private int icon_color;
    /**
     * Set by resetChronometer to the pager's current item; the timer runnable stores elapsed time
     * under this key.
     */
    private int selected_page_position = 0;
    Dialog mEndQuizDialog;
    /**
     * Shared across all pages and reassigned whenever a page is built, so they point at the last
     * built page; resetChronometer re-points timerQuestTxt at the current page's timer.
     */
    private TextView questionNoText, marks_txt, category_txt, timerQuestTxt;
    private Dialog dialog;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter, and
     * the timer runnable runs there.
     */
    private Handler customHandler = new Handler();
    /**
     * updatedTime is the last elapsed value in milliseconds; startTime_que is the uptime base it
     * is measured from.
     */
    private long updatedTime = 0L;
    private long startTime_que = 0L;
    private boolean isMockTest, isWeeklyTest, isTopicLiveLec, isPreviousTest, isPredefinedTest,
            isCustomTest, isParentTest,isEyse,isDemoTest;

    private int courseTypeId;
    private TextView expand_txt,question_type;

    /**
     * Maps category ids to display names; a null or empty map hides the category row on every
     * page.
     */
    private HashMap<String, String> questionCategoryMap;
    /**
     * dataList sets the page count and supplies the HTML content, while questionDataIITJeeAdvance
     * supplies ids, categories and marks at the same index, so it must be at least as long as
     * dataList.
     */
    private List<DataForCreateTest> dataList;
    private View itemView;

    /**
     * The activity must implement QuestionsReviewChangeListener or the cast at the end throws
     * ClassCastException; the timer also casts it to TakeTestActivity.
     */
    public QuestionPagerFragmentForCreateTest(Activity mActivity, List<DataForCreateTest> dataList,List<QuestionDataForCreateTest> questionDataIITJeeAdvance, boolean isMockTest, HashMap<String, String> questionCategoryMap, QuestionsChangeListener questionsChangeListener, boolean isWeeklyTest, boolean isTopicLiveLec, boolean isPreviousTest, boolean isPredefinedTest, boolean isCustomTest, boolean isEyse, boolean isDemoTest, Dialog dialog,boolean isParentTest) {
        this.mActivity = mActivity;
        mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isPreviousTest = isPreviousTest;
        this.dataList = dataList;
        this.questionDataIITJeeAdvance = questionDataIITJeeAdvance;
        this.questionsChangeListener = questionsChangeListener;
        this.questionCategoryMap = questionCategoryMap;
        this.isMockTest = isMockTest;
        this.isWeeklyTest = isWeeklyTest;
        this.isTopicLiveLec = isTopicLiveLec;
        this.isPredefinedTest = isPredefinedTest;
        this.isParentTest = isParentTest;
        this.isCustomTest = isCustomTest;
        this.isEyse = isEyse;
        this.isDemoTest = isDemoTest;
        this.dialog = dialog;
        questionsReviewChangeListener = (QuestionsReviewChangeListener) mActivity;
    }


    @Override
    public int getCount() {
        // A null list gives an empty pager rather than an exception.
        if (dataList != null)
            return dataList.size();
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // instantiateItem tags its pages with a String, so for those views this returns
        // POSITION_NONE, and notifyDataSetChanged then rebuilds them.
        Object tag = ((View) object).getTag();
        if (!(tag instanceof QuestionDataForCreateTest)) {
            return POSITION_NONE;
        }
        QuestionDataForCreateTest questionData = (QuestionDataForCreateTest) tag;
        int position = questionDataIITJeeAdvance.indexOf(questionData);
        return position >= 0 ? position : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Records this page as the most recently built one; the category popup listener below
        // reads it.
        pos = position;
        // Layout choice: application code 5 with a topic lecture takes the topic layout; any of
        // the test flags takes the mock-test layout, which alone sets up the category row.
        if (PPUConstants.APPLICATION_CODE == 5 && isTopicLiveLec) {
            itemView = mLayoutInflater.inflate(R.layout.nd_topic_question_pager_layout, container, false);
        } else if (isMockTest || isPreviousTest || isWeeklyTest || isCustomTest || isPredefinedTest || isEyse || isDemoTest || isParentTest) {
            itemView = mLayoutInflater.inflate(R.layout.nd_mock_test_question_pager_layout, container, false);
            LinearLayout category_layout = itemView.findViewById(R.id.category_layout);
            category_txt = itemView.findViewById(R.id.category_text);
            if (questionCategoryMap != null && questionCategoryMap.size() > 0) {
                category_layout.setVisibility(View.VISIBLE);
                if (questionDataIITJeeAdvance.get(position).getQuestionCategoryId() != null) {
                    if (questionCategoryMap.get(questionDataIITJeeAdvance.get(position).getQuestionCategoryId()) != null) {
                        // Title-cases the category name word by word, so "organic CHEMISTRY"
                        // becomes "Organic Chemistry"; doubled spaces produce empty tokens that
                        // keep an extra space.
                        String[] strings = questionCategoryMap.get(questionDataIITJeeAdvance.get(position).getQuestionCategoryId()).trim().split(" ");
                        StringBuilder builder = new StringBuilder();
                        // A name that is blank after trimming leaves the builder empty, so the
                        // label is set to "".
                        if (strings[0].length() > 0) {
                            builder.append(Character.toUpperCase(strings[0].charAt(0)) + strings[0].subSequence(1, strings[0].length()).toString().toLowerCase());
                            for (int i = 1; i < strings.length; i++) {
                                builder.append(" ");
                                if (strings[i].length() > 0) {
                                    builder.append(Character.toUpperCase(strings[i].charAt(0)) + strings[i].subSequence(1, strings[i].length()).toString().toLowerCase());
                                }
                            }
                        }
                        String category = builder.toString();
                        category_txt.setText(category);
                    } else {
                        category_txt.setText("");
                    }
                }
            } else {
                category_layout.setVisibility(View.GONE);
            }
            // Opens the category picker anchored on this row; the chosen id comes back through
            // onCategorySelected.
            category_layout.setOnClickListener(view -> showPopup(category_layout, category_txt,questionDataIITJeeAdvance.get(pos).getQuestionCategoryId()));

            // Custom, predefined and parent tests never show the category row, even when
            // categories exist.
            if (isCustomTest|| isPredefinedTest|| isParentTest) {
                category_layout.setVisibility(View.GONE);
            }
        }
        ExpandableTextViewForCreateTest expandableTextView = itemView.findViewById(R.id.expandableTextView);
        expand_txt = itemView.findViewById(R.id.expand_txt);
        marks_txt = itemView.findViewById(R.id.marks_txt);
        contentLoadingLayout = itemView.findViewById(R.id.content_loading_layout);
        question_type = itemView.findViewById(R.id.question_type);


        ImageView markForReviewEye = itemView.findViewById(R.id.mark_for_review_eye);
        ImageView mark_for_reviewed_eye = itemView.findViewById(R.id.mark_for_reviewed_eye);

        TextView mMarkForReviewTxt = itemView.findViewById(R.id.mark_for_review);
        TextView mMarkedForReviewTxt = itemView.findViewById(R.id.mark_for_reviewed);

        mMarkedForReviewTxt.setText(Constants.mark_for_review_text);

        questionNoText = itemView.findViewById(R.id.questionNoText);
        // Question numbers shown to the user are 1-based, so page 0 reads "Question 1".
        questionNoText.setText("Question " + (position + 1));
        timerQuestTxt = itemView.findViewById(R.id.txt_time);
        // This tag lets resetChronometer find this page's timer text through the pager.
        timerQuestTxt.setTag("timer" + position);

        // Must run after the lookups above, because it styles the shared view fields that were
        // just assigned for this page.
        setCustomFont();

        // Needs itemView already set to this page, because the integer case looks up the answer
        // field inside it.
        setQuestionType(position,dataList);

        // Toggles the expandable text and swaps the label between expand and collapse to match the
        // new state.
        expand_txt.setOnClickListener(view -> {
            if (expandableTextView.isExpanded()) {
                expandableTextView.collapse();
                expand_txt.setText(R.string.expand);
            } else {
                expandableTextView.expand();
                expand_txt.setText(R.string.collapse);
            }
        });

        WebView question_web_view = itemView.findViewById(R.id.question_web_view);
        // setWebView installs the client, the JavaScript bridge and the "web" tag before any
        // content is loaded into the view.
        setWebView(question_web_view,position);

        if (position == 0) {
            contentLoadingLayout.setVisibility(View.GONE);
        } else {
            contentLoadingLayout.setVisibility(View.GONE);
        }
        // Fills the maximum-marks label before the question HTML is loaded.
        setMaxMark(marks_txt, position);
        setWebViewOptionIITJeeAdvance(question_web_view, position);
        // The two "mark" handlers show the marked state, notify both listeners with true and
        // record "Marked for Review" for this position; the eye variant also sets
        // TakeTestActivity.isMarkedForReview.
        mMarkForReviewTxt.setOnClickListener(view -> {
            mMarkedForReviewTxt.setVisibility(View.VISIBLE);
            mark_for_reviewed_eye.setVisibility(View.VISIBLE);
            mMarkForReviewTxt.setVisibility(View.GONE);
            questionsReviewChangeListener.onQuestionReviewChanged(true);
            questionsChangeListener.onMarkForReview(questionDataIITJeeAdvance.get(position).getQuestionId(), true);
            Singleton.getInstance().attempted_review_question.put(position, "Marked for Review");
        });

        markForReviewEye.setOnClickListener(view -> {
            TakeTestActivity.isMarkedForReview = true;
            mMarkedForReviewTxt.setVisibility(View.VISIBLE);
            mark_for_reviewed_eye.setVisibility(View.VISIBLE);
            mMarkForReviewTxt.setVisibility(View.GONE);
            questionsReviewChangeListener.onQuestionReviewChanged(true);
            questionsChangeListener.onMarkForReview(questionDataIITJeeAdvance.get(position).getQuestionId(), true);
            Singleton.getInstance().attempted_review_question.put(position, "Marked for Review");
        });

        // The two "unmark" handlers reverse that state, clear TakeTestActivity.isMarkedForReview,
        // notify false and record "Mark for Review".
        mMarkedForReviewTxt.setOnClickListener(view -> {
            TakeTestActivity.isMarkedForReview = false;
            questionsReviewChangeListener.onQuestionReviewChanged(false);
            mMarkedForReviewTxt.setVisibility(View.GONE);
            mark_for_reviewed_eye.setVisibility(View.GONE);
            mMarkForReviewTxt.setVisibility(View.VISIBLE);
            questionsChangeListener.onMarkForReview(questionDataIITJeeAdvance.get(position).getQuestionId(), false);
            Singleton.getInstance().attempted_review_question.put(position, "Mark for Review");
        });

        mark_for_reviewed_eye.setOnClickListener(view -> {
            TakeTestActivity.isMarkedForReview = false;
            questionsReviewChangeListener.onQuestionReviewChanged(false);
            mMarkedForReviewTxt.setVisibility(View.GONE);
            mark_for_reviewed_eye.setVisibility(View.GONE);
            mMarkForReviewTxt.setVisibility(View.VISIBLE);
            questionsChangeListener.onMarkForReview(questionDataIITJeeAdvance.get(position).getQuestionId(), false);
            Singleton.getInstance().attempted_review_question.put(position, "Mark for Review");
        });
        // The pager finds the current page through this tag in resetChronometer and resetOption.
        itemView.setTag("View" + position);

        // PagerAdapter requires the page to be attached to the container before it is returned;
        // isViewFromObject relies on the returned object being this same view.
        container.addView(itemView);
        //showcase view for educative screens
        if (position == 0) {
            // First-run guidance is only offered while building page 0, and a stored flag keeps it
            // to a single showing per install.
            SharedPreferences prefs = SharedPrefrences.getPreferencesShowCase(mActivity);
            if (isDemoTest) {
                if (prefs != null) {
                    // Demo tests show the instruction dialog once and then record
                    // "educative_screens" as true.
                    if (!prefs.getBoolean("educative_screens", false)) {

                        TakeTestInstructionSteps dialog = new TakeTestInstructionSteps();
                        dialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "");

                        SharedPreferences.Editor editor = SharedPrefrences.setPreferencesShowCase(mActivity);
                        editor.putBoolean("educative_screens", true);
                        // commit writes synchronously, so the flag is stored before any later page
                        // build checks it.
                        editor.commit();
                    }
                }
            } else {


                if (!isEyse) {
                    if (prefs != null) {
                        if (!prefs.getBoolean("testPrepQuestionPage", false)) {
                            // The single-use record is cleared before the sequence starts, so the
                            // sequence can run even if it was seen before; the
                            // "testPrepQuestionPage" flag is what limits it to one showing.
                            MaterialShowcaseView.resetSingleUse(mActivity, SHOWCASE_ID, false);
                            presentShowcaseSequence(mMarkForReviewTxt);

                            SharedPreferences.Editor editor = SharedPrefrences.setPreferencesShowCase(mActivity);
                            editor.putBoolean("testPrepQuestionPage", true);
                            editor.commit();
                        }
                    }
                }
            }
        }
        return itemView;
    }

    //  Applied custom Font
    private void setCustomFont() {
        GenericFontManager.setFontFamily(mActivity, question_type, 2);
        GenericFontManager.setFontFamily(mActivity, category_txt, 3);
        GenericFontManager.setFontFamily(mActivity, expand_txt, 3);
        GenericFontManager.setFontFamily(mActivity, marks_txt, 3);
        GenericFontManager.setFontFamily(mActivity, timerQuestTxt, 3);
        GenericFontManager.setFontFamily(mActivity, questionNoText, 2);
    }

    //  Set Question Type
    private void setQuestionType(int position,List<DataForCreateTest> dataList) {
        // Sets the type label from the question's service id; a null or empty id leaves the label
        // unchanged, and a non-numeric id makes parseInt throw.
        if (dataList.get(position).getQuestionData().getQuestionServiceId() != null && !TextUtils.isEmpty(dataList.get(position).getQuestionData().getQuestionServiceId())) {
            switch (Integer.parseInt(dataList.get(position).getQuestionData().getQuestionServiceId().trim())) {
                case 34019:
                case 44303:
                    if (question_type != null)
                    {question_type.setText(Constants.single_choice);}
                    break;

                case 34017:
                    question_type.setText(Constants.multiple_choice);
                    break;

                case 34021:
                    question_type.setText(Constants.integer_type);
                    EditText answerInteger = itemView.findViewById(R.id.answerInteger);
                    answerInteger.setVisibility(View.VISIBLE);
                    // The whole adapter is registered as the watcher, so typed answers from any
                    // integer page go through afterTextChanged to the same listener.
                    answerInteger.addTextChangedListener(this);
                    break;

                case 34020:
                    question_type.setText(Constants.comprehension_type);
                    break;

                case 34018:
                    question_type.setText(Constants.paragraph_type);
                    break;

                case 44319:
                    question_type.setText(Constants.match_the_column_type);
                    break;
            }
        }
    }


    // Loads the question with its options into the web view
    private void setWebViewOptionIITJeeAdvance(WebView question_web_view, int position) {
        // Saved option index for this question, passed into the HTML so a previous answer shows as
        // selected.
        int option_post = dataList.get(position).getQuestionData().getSelectedOptionPostion();
        LogEm.e("Answer Pos Eyse", String.valueOf(option_post));
        List<OptionForCreateTest> optionData = new ArrayList<>();

        // Integer-type questions have no options, so they keep the empty list instead of reading
        // option data.
        if (!dataList.get(position).getQuestionData().getQuestionServiceId().equals("34021")) {
            optionData = dataList.get(position).getOptionData().getOptions();
        }

        //  For comprehension type question Adding Parent and float text with question
        String finalQuestion;
        // Comprehension questions render the question text, then a newline, then the parent
        // passage.
        if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34020")) {
            finalQuestion = dataList.get(position).getQuestionData().getQuestion1() + "\n" + dataList.get(position).getQuestionData().getParentQuestion1();
        } else {
            finalQuestion = dataList.get(position).getQuestionData().getQuestion1();
        }

        //  For Multiple type question load different HTML
        if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34017")) {
            // Multiple-choice questions use the multiple-selection HTML; other types use
            // getQuestionData, and both receive the position and the preselected index.
            if (Device_info.isTablet(mActivity)) {
                question_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtmlForCreateTest.getQuestionWithMultipleOptionSelection(position ,finalQuestion, mActivity, optionData, option_post), "text/html", "UTF-8", "");
            } else {
                question_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtmlForCreateTest.getQuestionWithMultipleOptionSelection(position ,finalQuestion, mActivity, optionData, option_post), "text/html", "UTF-8", "");
            }
            dialog.cancel();
        } else
        {
            if (Device_info.isTablet(mActivity)) {
                question_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtmlForCreateTest.getQuestionData(position, finalQuestion, mActivity, optionData, option_post), "text/html", "UTF-8", "");
                // The dialog given to the constructor is cancelled on this branch and on the
                // multiple-choice branch above.
                dialog.cancel();
            } else {
                dialog.cancel();
                question_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtmlForCreateTest.getQuestionData(position, finalQuestion, mActivity, optionData, option_post), "text/html", "UTF-8", "");
            }
        }
    }


    /**
     * Reloads the page's question with -1 as the selected index, so the HTML shows no option
     * chosen; the content rules match setWebViewOptionIITJeeAdvance.
     */
    private void setWebViewOptionReset(final WebView question_web_view, final int position) {
        List<OptionForCreateTest> optionData = new ArrayList<>();
        if (!dataList.get(position).getQuestionData().getQuestionServiceId().equals("34021")) {
            optionData = dataList.get(position).getOptionData().getOptions();
        }

        //  For comprehension type question Adding Parent and float text with question
        String finalQuestion;
        if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34020")) {
            finalQuestion = dataList.get(position).getQuestionData().getQuestion1() + "\n" + dataList.get(position).getQuestionData().getParentQuestion1();
        } else {
            finalQuestion = dataList.get(position).getQuestionData().getQuestion1();
        }

        //  For Multiple type question load different HTML
        if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34017")) {
            final List<OptionForCreateTest> finalOptionData = optionData;
            // Posting to the WebView queues the load on that view's UI thread.
            question_web_view.post(new Runnable() {
                @Override
                public void run() {
                    if (Device_info.isTablet(mActivity)) {
                        question_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtmlForCreateTest.getQuestionWithMultipleOptionSelection(position, finalQuestion, mActivity, finalOptionData, -1), "text/html", "UTF-8", "");
                    } else {
                        question_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtmlForCreateTest.getQuestionWithMultipleOptionSelection(position, finalQuestion, mActivity, finalOptionData, -1), "text/html", "UTF-8", "");
                    }
                }
            });
        } else {
            final List<OptionForCreateTest> finalOptionData1 = optionData;
            question_web_view.post(new Runnable() {
                @Override
                public void run() {
                    if (Device_info.isTablet(mActivity)) {
                        question_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtmlForCreateTest.getQuestionData(position, finalQuestion, mActivity, finalOptionData1, -1), "text/html", "UTF-8", "");
                    } else {
                        question_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtmlForCreateTest.getQuestionData(position, finalQuestion, mActivity, finalOptionData1, -1), "text/html", "UTF-8", "");
                    }
                }
            });
        }
    }

    //  Presenting Showcase View
    private void presentShowcaseSequence(TextView txt) {
        // Builds the showcase style from the regular font asset, e.g. a font_regular value of "X"
        // loads "font/X.ttf", and then starts the sequence registered under SHOWCASE_ID.
        AssetManager am = mActivity.getAssets();
        ShowcaseConfig config = new ShowcaseConfig();
        Typeface tf = Typeface.createFromAsset(am, "font/" + mActivity.getResources().getString(R.string.font_regular) + ".ttf");
        config.setTypeface(tf);
        if (UtilShow.isZhCN()) {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        } else {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        }
        // ARGB colour with a partly transparent black alpha, so the screen behind the mask stays
        // faintly visible.
        config.setMaskColor(Color.parseColor("#BF000000"));
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(mActivity, SHOWCASE_ID);
        sequence.setConfig(config);
        sequence.start();
    }

    /**
     * Shows a cancellable dialog listing every category from questionCategoryMap; a selection
     * calls onCategorySelected on this adapter, and any failure while building it is only printed.
     */
    private void showPopup(View view, TextView txt,String categoryId) {
        try {
            mEndQuizDialog = new Dialog(mActivity);
            if (mEndQuizDialog.getWindow() != null) {
                mEndQuizDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mEndQuizDialog.setCanceledOnTouchOutside(true);
            mEndQuizDialog.setCancelable(true);

            View popupView = LayoutInflater.from(mActivity).inflate(R.layout.category_list_layout, null);
            ListView listView = popupView.findViewById(R.id.category_list);
            // Passes this adapter as the CategoryListener, which is how a tapped row reaches
            // onCategorySelected.
            CategoryAdapterForCreateTest categoryAdapter = new CategoryAdapterForCreateTest(mActivity, R.layout.nd_spinner_item_subject, new ArrayList<>(questionCategoryMap.entrySet()), this);
            listView.setAdapter(categoryAdapter);
            TextView mTxtYourSubject = popupView.findViewById(R.id.txt_select_your_subject);
            mTxtYourSubject.setText(Constants.select_your_subject);
            GenericFontManager.setFontFamily(mActivity, mTxtYourSubject, 1);
            ImageView close_dialog = popupView.findViewById(R.id.close_dialog);
            close_dialog.setOnClickListener(closeView -> {
                if (mEndQuizDialog != null && mEndQuizDialog.isShowing()) {
                    mEndQuizDialog.dismiss();
                }
            });
            mEndQuizDialog.setContentView(popupView);
            // The window size is set after setContentView so the dialog spans the full width and
            // wraps its height.
            mEndQuizDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mEndQuizDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the question timer for the pager's current page: it finds that page's timer by tag,
     * resumes from any stored time and starts ticking. A page not yet attached gives a null view,
     * and the resulting exception is only printed.
     */
    public void resetChronometer(CustomSwipeViewPager viewPager, HashMap<Integer, String> timeTakenPerQuestion, boolean isTestSubmitted) {
        try {
            int pagePosition = viewPager.getCurrentItem();
            selected_page_position = pagePosition;
            View currentView = viewPager.findViewWithTag("View" + pagePosition);
             timerQuestTxt = currentView.findViewWithTag("timer" + pagePosition);
            if (timeTakenPerQuestion.containsKey(pagePosition)) {
                // Backdates the start so the elapsed time continues from the stored value, e.g. a
                // stored "4500" sets the start to now minus 4500 ms and the first tick shows 0:04;
                // the stored string must parse as an int.
                startTime_que = SystemClock.uptimeMillis() - Long.valueOf(Integer.valueOf(timeTakenPerQuestion.get(pagePosition)));
                customHandler.postDelayed(updateTimerThread, 0);
            } else {
                startTime_que = SystemClock.uptimeMillis();
                customHandler.postDelayed(updateTimerThread, 0);
            }
            // For a submitted test the runnable is removed right after it is posted, so the timer
            // does not keep running.
            if (isTestSubmitted) {
                customHandler.removeCallbacks(updateTimerThread);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the ticking without touching the stored times; resetChronometer restarts it.
     */
    void pauseTestTimer() {
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Each tick computes elapsed time from startTime_que, shows it as minutes:seconds and stores
     * it for the selected page, then re-queues itself.
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            long timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;
            updatedTime = timeInMilliseconds + 0;
            // Worked value: 75300 ms gives 75 seconds, which is minute 1 and second 15, shown as
            // "Question Time : 1:15".
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            timerQuestTxt.setText("Question Time : "+String.format(Locale.getDefault(), "%d:%s", mins, String.format(Locale.getDefault(), "%02d", secs)));
            // Elapsed time is stored as a string of milliseconds keyed by page position, the same
            // form resetChronometer reads back.
            if (((TakeTestActivity) mActivity).timeTakenPerQuestion != null) {
                ((TakeTestActivity) mActivity).timeTakenPerQuestion.put(selected_page_position, "" + updatedTime);
            }
            // The runnable re-queues itself with no delay, so it keeps running until
            // removeCallbacks is called in pauseTestTimer or resetChronometer.
            customHandler.postDelayed(this, 0);
        }
    };

    /**
     * Returns the last elapsed milliseconds computed by the timer, or 0 if it never ran.
     */
    public long getUpdatedTime() {
        return updatedTime;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onCategorySelected(String categoryId) {
        questionsChangeListener.onQuestionCategoryChanged(categoryId);
        if (mEndQuizDialog != null && mEndQuizDialog.isShowing()) {
            mEndQuizDialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blocks a second decimal point typed at the end: if the text before the last character
        // already contains "." and the last character is ".", that last character is removed.
        if (s.length() > 0 && s.toString().contains(".")) {
            String original = s.toString();

            String stringToMatch = original.substring(0, original.length() - 1);
            String lastChar = original.substring(original.length() - 1);

            // Example: "12.5." becomes "12.5"; "12." stays as it is, because the text before the
            // final dot has no dot.
            if (stringToMatch.contains(".") && lastChar.equals(".")) {
                s.clear();
                s.append(stringToMatch);
            }
        }

        // Changing s above calls this method again; each call forwards the trimmed text, so the
        // listener gets the corrected value last.
        questionsChangeListener.onAnswerIntegerGiven(s.toString().trim());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page view, the counterpart to container.addView in instantiateItem.
        container.removeView((View) object);
    }

    /**
     * Implemented by the test screen: it receives review toggles, option picks from the page
     * script, typed integer answers and category choices.
     */
    public interface QuestionsChangeListener {
        public void onMarkForReview(String questionId, boolean reviewMark);

        public void onAnswerSelected(String optionValue);

        public void onAnswerIntegerGiven(String optionValue);

        public void onQuestionCategoryChanged(String categoryId);
    }

    /**
     * Implemented by the activity itself, which the constructor casts to this type; it hears only
     * the review on/off state.
     */
    public interface QuestionsReviewChangeListener {
        public void onQuestionReviewChanged(boolean isMark);
    }

    /**
     * Clears the answer on the current page: it shows the unmarked review state, records "Mark for
     * Review" and reloads the question with no option selected. Any failure in finding the page's
     * views is only printed.
     */
    public void resetOption(final CustomSwipeViewPager viewPager) {
        try {
            final int position = viewPager.getCurrentItem();
            View currentView = viewPager.findViewWithTag("View" + position);
            final WebView question_web_view = currentView.findViewWithTag("web" + position);
            final TextView mMarkForReviewTxt = currentView.findViewById(R.id.mark_for_review);
            final TextView mMarkedForReviewTxt = currentView.findViewById(R.id.mark_for_reviewed);
            // Visibility changes go through runOnUiThread because views may only be touched on the
            // UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMarkedForReviewTxt.setVisibility(View.GONE);
                    mMarkForReviewTxt.setVisibility(View.VISIBLE);
                    Singleton.getInstance().attempted_review_question.put(position, "Mark for Review");
                }
            });
            setWebViewOptionReset(question_web_view, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridge object exposed to page script; each page gets its own instance, built with that
     * page's position.
     */
    public class WebAppInterface {
        int postn;

        public WebAppInterface(int position) {
            postn = position;
        }

        @JavascriptInterface
        public void getvalue(String msg) {
            try {
                System.out.println("message " + msg);
                if (questionsChangeListener != null) {
                    questionsChangeListener.onAnswerSelected(msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Configures a page's WebView for the question HTML: JavaScript on, zoom without on-screen
     * controls, a white background and the "AndroidMsg" bridge.
     */
    private void setWebView(WebView question_web_view, int position) {
        question_web_view.setWebChromeClient(new WebChromeClient());
        question_web_view.setWebViewClient(new CustomWebViewClient(contentLoadingLayout, position));
        question_web_view.getSettings().setJavaScriptEnabled(true);
        question_web_view.requestFocus();
        question_web_view.setClickable(true);
        question_web_view.setFocusableInTouchMode(true);
        question_web_view.setFocusable(true);
        // Initial scale 1, together with overview mode and a wide viewport, makes the page start
        // zoomed out to fit its content width.
        question_web_view.setInitialScale(1);

        question_web_view.setScrollbarFadingEnabled(true);
        question_web_view.setVerticalScrollBarEnabled(false);
        question_web_view.setHorizontalScrollBarEnabled(false);
        question_web_view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        question_web_view.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        question_web_view.setBackgroundColor(Color.WHITE);
        question_web_view.getSettings().setLoadWithOverviewMode(true);
        question_web_view.getSettings().setUseWideViewPort(true);
        question_web_view.getSettings().setBuiltInZoomControls(true);
        question_web_view.getSettings().setDisplayZoomControls(false);
        question_web_view.setVerticalScrollBarEnabled(true);
        question_web_view.setHorizontalScrollBarEnabled(true);
        // This tag lets resetOption find the page's WebView through the pager.
        question_web_view.setTag("web" + position);
        question_web_view.getSettings().setSupportZoom(true);
        question_web_view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // Page script calls AndroidMsg.getvalue(...) to report an answer to this page's
        // WebAppInterface.
        question_web_view.addJavascriptInterface(new WebAppInterface(position), "AndroidMsg");

    }
    /**
     * Hides the page's loading layout once its HTML has finished loading.
     */
    class CustomWebViewClient extends WebViewClient {
        private LinearLayout progressBar;

        CustomWebViewClient(LinearLayout progressBar, int position) {
            this.progressBar = progressBar;
            // Only page 0 shows the loading layout while its content loads.
            if(position == 0){
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the maximum-marks label: a value longer than one character is shown as is, and a
     * shorter one gets a leading zero, e.g. "10" gives "MM:10", "5" gives "MM:05" and "" gives
     * "MM:0"; a null value gives an empty label.
     */
    private void setMaxMark(TextView marks_txt, int position) {
        String txt = "";
        if (questionDataIITJeeAdvance.get(position).getQuestionMarks() != null && questionDataIITJeeAdvance.get(position).getQuestionMarks().length() > 1) {
            txt = questionDataIITJeeAdvance.get(position).getQuestionMarks() != null ? "MM:" + questionDataIITJeeAdvance.get(position).getQuestionMarks() : "";
        } else {
            txt = questionDataIITJeeAdvance.get(position).getQuestionMarks() != null ? "MM:0" + questionDataIITJeeAdvance.get(position).getQuestionMarks() : "";
        }
        marks_txt.setText(txt);
    }
}
