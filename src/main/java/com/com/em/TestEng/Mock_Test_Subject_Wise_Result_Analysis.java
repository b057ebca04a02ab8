package com.com.em.TestEng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

/**
 * Shows per-chapter results of a mock test in three pager tabs. Questions are grouped by subject
 * name, not by answer status: the Right, Wrong and Skip lists hold physics, chemistry and all
 * other subjects.
 */
public class Mock_Test_Subject_Wise_Result_Analysis extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    ArrayList<Question_Details> arrobjAllQuestions;
    ArrayList<Question_Details> arrobjAllQuestionsRight;
    ArrayList<Question_Details> arrobjAllQuestionsWrong;
    ArrayList<Question_Details> arrobjAllQuestionsSkip;

    ArrayList<Question_Details> arrobjAllQuestionsRightTemp;
    ArrayList<Question_Details> arrobjAllQuestionsWrongTemp;
    ArrayList<Question_Details> arrobjAllQuestionsSkipTemp;

    ArrayList<SetDetailsBean> arrobjRequiredPapersDetails;

    int skipd_=0;
    int right=0;
    int _wrng=0;

    ImageView button_back;
    LinearLayout tab_right, tab_wrong, tab_skipped;
    TextView txt_title, txtOne, txtTwo, txtThree, title_chapter, title;

    View view_right,view_wrong,view_skipped;

    private ViewPager viewPager;
    private int Numboftabs = 3;

    private int clickPosition = 0;
    private int totalQuestion = 0;
    private int correct_answer1 = 0;
    private int wrong_answer1 = 0;
    private int skip_question1 = 0;

    Mock_Test_Subject_Wise_Analysis_Adaptor adpter_fragment_analysis;

    TextView show_mess_free;
    Context _context;

    int totalP = 0;
    int objectiveQuestionMarks = 0;
    int multiOptionMarks = 0;
    int intigerMarks = 0;

    int objectiveQuestionNegMarks = 0;
    int multiOptionNegMarks = 0;
    int intigerNegMarks = 0;

    int partialMarks = 0;

    TextView txtTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("MarksScored");
        setContentView(R.layout.mock_test_subject_wise_analysis);
        txtTitle = findViewById(butterknife.R.id.title);
        title_chapter = findViewById(R.id.title_chapter);

        arrobjAllQuestionsRight = new ArrayList<>();
        arrobjAllQuestionsWrong = new ArrayList<>();
        arrobjAllQuestionsSkip = new ArrayList<>();

        arrobjAllQuestionsRightTemp = new ArrayList<>();
        arrobjAllQuestionsWrongTemp = new ArrayList<>();
        arrobjAllQuestionsSkipTemp = new ArrayList<>();

        Intent mintent = getIntent();
        Bundle bundle = getIntent().getBundleExtra("bundle");

        // Without a bundle holding "data", every count stays 0 and all lists stay empty, so the
        // tabs open with no chapters.
        if (mintent != null && bundle != null && bundle.containsKey("data")) {
            arrobjAllQuestions = (ArrayList<Question_Details>) bundle.getSerializable("data");
            arrobjRequiredPapersDetails = (ArrayList<SetDetailsBean>) bundle.getSerializable("configData");
            clickPosition = mintent.getIntExtra("index", 0);

            totalQuestion = mintent.getIntExtra("totalQuestion", 0);
            correct_answer1 = mintent.getIntExtra("correct_answer", 0);
            wrong_answer1 = mintent.getIntExtra("wrong_answer", 0);
            skip_question1 = mintent.getIntExtra("skip_question", 0);

            totalP = mintent.getIntExtra("totalP", 0);


        }

        // Marks per question type come from the entry whose service id matches. A later duplicate
        // overrides an earlier one, and a type with no entry scores 0 for right and wrong answers
        // alike.
        if (arrobjRequiredPapersDetails != null && arrobjRequiredPapersDetails.size() > 0) {
            for (int i = 0; i < arrobjRequiredPapersDetails.size(); i++) {

                if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() == 20821) { // For Objective
                    objectiveQuestionMarks = arrobjRequiredPapersDetails.get(i).getservicemarks();
                    objectiveQuestionNegMarks = arrobjRequiredPapersDetails.get(i).getserviceneg_marks();
                } else if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() == 24458) { //For Integer
                    intigerMarks = arrobjRequiredPapersDetails.get(i).getservicemarks();
                    intigerNegMarks = arrobjRequiredPapersDetails.get(i).getserviceneg_marks();
                } else if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() == 24460) { //For Multioption
                    multiOptionMarks = arrobjRequiredPapersDetails.get(i).getservicemarks();
                    multiOptionNegMarks = arrobjRequiredPapersDetails.get(i).getserviceneg_marks();
                    // The partial marks value must be a numeric string, or parseInt throws and
                    // onCreate stops here.
                    partialMarks = Integer.parseInt(arrobjRequiredPapersDetails.get(i).getservicepartial_marks());
                }
            }
        }


        // Subject matching uses a substring of the lower-cased name, tested in this order, so a
        // name containing both "phy" and "chemi" goes to the first group.
        if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
            for (int i = 0; i < arrobjAllQuestions.size(); i++) {
                if (arrobjAllQuestions.get(i).getSubject_name().toLowerCase().contains("phy")) {
                    arrobjAllQuestionsRight.add(arrobjAllQuestions.get(i));
                } else if (arrobjAllQuestions.get(i).getSubject_name().toLowerCase().contains("chemi")) {
                    arrobjAllQuestionsWrong.add(arrobjAllQuestions.get(i));
                } else {
                    arrobjAllQuestionsSkip.add(arrobjAllQuestions.get(i));
                }


            }
        }


        if (arrobjAllQuestionsRight != null && arrobjAllQuestionsRight.size() > 0) {
            right = arrobjAllQuestionsRight.size();
            arrobjAllQuestionsRightTemp.addAll(getDataSortForName(arrobjAllQuestionsRight));
        }

        if (arrobjAllQuestionsWrong != null && arrobjAllQuestionsWrong.size() > 0) {
            _wrng = arrobjAllQuestionsWrong.size();
            arrobjAllQuestionsWrongTemp.addAll(getDataSortForName(arrobjAllQuestionsWrong));
        }

        if (arrobjAllQuestionsSkip != null && arrobjAllQuestionsSkip.size() > 0) {
            skipd_ = arrobjAllQuestionsSkip.size();
            arrobjAllQuestionsSkipTemp.addAll(getDataSortForName(arrobjAllQuestionsSkip));
        }


        // Must run after the three Temp lists are filled, since the adapter is built from them,
        // and before the listener below, which needs viewPager.
        IntvIew();


        // Keeps the tab colours in step when the user swipes instead of tapping a tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabSelected(position);
                System.out.println("ERRRORRRRRRRRRR viewpager " + position);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });


    }


    public void IntvIew() {

        _context = this;
        viewPager = findViewById(R.id.viewpager_package);

        title_chapter = findViewById(R.id.title_chapter);
        title = findViewById(butterknife.R.id.title);


        txtOne = findViewById(R.id.txtOne);
        txtTwo = findViewById(R.id.txtTwo);
        txtThree = findViewById(R.id.txtThree);

        tab_right = findViewById(R.id.tab_right);
        tab_wrong = findViewById(R.id.tab_wrong);
        tab_skipped = findViewById(R.id.tab_skipped);

        view_right = findViewById(R.id.view_right);
        view_wrong = findViewById(R.id.view_wrong);
        view_skipped = findViewById(R.id.view_skipped);


        button_back = findViewById(R.id.button_back);

        tab_right.setOnClickListener(this);
        tab_wrong.setOnClickListener(this);
        tab_skipped.setOnClickListener(this);
        button_back.setOnClickListener(this);


        adpter_fragment_analysis = new Mock_Test_Subject_Wise_Analysis_Adaptor(getSupportFragmentManager(), _context,
                Numboftabs, arrobjAllQuestionsRightTemp, arrobjAllQuestionsWrongTemp, arrobjAllQuestionsSkipTemp,
                totalQuestion, correct_answer1, wrong_answer1, skip_question1, totalP);

        viewPager.setAdapter(adpter_fragment_analysis);

        // Opens the tab given by the "index" extra. The page listener is not attached yet, so this
        // call alone sets the first colours.
        tabSelected(clickPosition);


        for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
            ResourceRackIdentifier rackBean = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
            // the first rack of type "5" gives the chapter title
            if ("5".equals(rackBean.getRack_type_id())) {
                title_chapter.setText(rackBean.getRack_name());
                LogEm.e("EM", "*****************subjectId****************>" + rackBean.getRack_name());

                break;
            }
        }


        String type = Constants.board_service_Type;
        if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
            txtTitle.setText("Mock Test Result Analysis");
        } else {
            txtTitle.setText("Mock Test Result Analysis");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_right) {
            tabSelected(0);
        } else if (id == R.id.tab_wrong) {
            tabSelected(1);
        } else if (id == R.id.tab_skipped) {
            tabSelected(2);
        } else if (id == R.id.button_back) {
            onBackPressed();
        }
    }


    /**
     * Moves the pager and recolours the tab labels and underlines. Positions 0, 1 and 2 map to
     * tab_right, tab_wrong and tab_skipped; any other value only moves the pager.
     */
    public void tabSelected(int position) {

        viewPager.setCurrentItem(position);
        System.out.println("ERRRORRRRRRRRRR tabselect " + position);


        if (position == 0) {

            txtOne.setTextColor(Color.parseColor("#24313A"));
            txtTwo.setTextColor(Color.parseColor("#8A8A8A"));
            txtThree.setTextColor(Color.parseColor("#8A8A8A"));


            view_right.setBackgroundColor(Color.parseColor("#D66F12"));
            view_wrong.setBackgroundColor(Color.parseColor("#FFFFFF"));
            view_skipped.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (position == 1) {
            txtOne.setTextColor(Color.parseColor("#8A8A8A"));
            txtTwo.setTextColor(Color.parseColor("#24313A"));
            txtThree.setTextColor(Color.parseColor("#8A8A8A"));


            view_right.setBackgroundColor(Color.parseColor("#FFFFFF"));
            view_wrong.setBackgroundColor(Color.parseColor("#D66F12"));
            view_skipped.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (position == 2) {
            txtOne.setTextColor(Color.parseColor("#8A8A8A"));
            txtTwo.setTextColor(Color.parseColor("#8A8A8A"));
            txtThree.setTextColor(Color.parseColor("#24313A"));


            view_right.setBackgroundColor(Color.parseColor("#FFFFFF"));
            view_wrong.setBackgroundColor(Color.parseColor("#FFFFFF"));
            view_skipped.setBackgroundColor(Color.parseColor("#D66F12"));
        }
    }


    /**
     * Collapses questions to one entry per chapter, compared case-insensitively, in order of first
     * appearance. The kept entry is the first question of that chapter from the input list, and
     * its counters and total marks are written onto that same object.
     */
    public ArrayList<Question_Details> getDataSortForName(ArrayList<Question_Details> arrobjTempList) {

        ArrayList<Question_Details> arrobjMainList = new ArrayList<>();



        if (arrobjTempList != null && arrobjTempList.size() > 0) {
            int chapterCount = 0;

            int marksScored = 0;

            int marksObjective = 0;
            int marksInteger = 0;
            int marksMultiOption = 0;
            int rightCount = 0;
            int wrongCount = 0;
            int skipCount = 0;
            for (int i = 0; i < arrobjTempList.size(); i++) {
                // Totals restart for every question and cover all questions sharing its chapter.
                // They are kept only for the first question of each chapter.
                marksObjective = marksInteger = marksMultiOption = 0;

                chapterCount = rightCount = wrongCount = skipCount = 0;

                for (int j = 0; j < arrobjTempList.size(); j++) {

                    if (arrobjTempList.get(i).getChapter_name().equalsIgnoreCase(arrobjTempList.get(j).getChapter_name())) {

                        chapterCount += 1;

                        if (arrobjTempList.get(j).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective")) { //Objective

                            // Any status other than R or W, in either case, counts as skipped and
                            // scores nothing.
                            if (arrobjTempList.get(j).getAnswerStatus().equalsIgnoreCase("R")) {
                                rightCount += 1;
                                marksObjective += objectiveQuestionMarks;

                            } else if (arrobjTempList.get(j).getAnswerStatus().equalsIgnoreCase("w")) {
                                wrongCount += 1;
                                marksObjective -= objectiveQuestionNegMarks;


                            } else {
                                skipCount += 1;
                            }

                        } else if (arrobjTempList.get(j).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) { //Integer


                            if (arrobjTempList.get(j).getAnswerStatus().equalsIgnoreCase("R")) {
                                rightCount += 1;
                                marksInteger += intigerMarks;


                            } else if (arrobjTempList.get(j).getAnswerStatus().equalsIgnoreCase("w")) {
                                wrongCount += 1;
                                marksInteger -= intigerNegMarks;

                            } else {
                                skipCount += 1;
                            }
                        } else {
                            // Every question type that is neither objective nor 0 to 9 integer is
                            // scored as multi-option.
                            if (arrobjTempList.get(j).getAnswerStatus().equalsIgnoreCase("R")) {
                                rightCount += 1;
                                marksMultiOption += multiOptionMarks;

                            } else if (arrobjTempList.get(j).getAnswerStatus().equalsIgnoreCase("w")) {
                                wrongCount += 1;

                                // partial marks for each chosen option that is also a right answer
                                for (int ans = 0; ans < arrobjTempList.get(j).getList_option_data().size(); ans++) {

                                    for (int rAns = 0; rAns < arrobjTempList.get(j).getList_right_answer_data().size(); rAns++) {

                                        // Options and right answers are cast, so these lists must
                                        // hold ModelMcqOptionData and Model_RightAnswerData, or a
                                        // ClassCastException is thrown.
                                        if (((ModelMcqOptionData) arrobjTempList.get(j).getList_option_data().get(ans)).getAnsStatus() == 1
                                                && ((ModelMcqOptionData) arrobjTempList.get(j).getList_option_data().get(ans)).getOptionid().equalsIgnoreCase(((Model_RightAnswerData) arrobjTempList.get(j).getList_right_answer_data().get(rAns)).getAnswer_optionid())) {
                                            marksMultiOption += partialMarks;
                                        }
                                    }

                                }

                                // A wrong multi-option answer earns partial marks first and then
                                // loses the negative marks. With partialMarks 1 and
                                // multiOptionNegMarks 2, one correct chosen option gives 1 - 2 =
                                // -1.
                                marksMultiOption -= multiOptionNegMarks;


                            } else {
                                skipCount += 1;
                            }
                        }


                    }
                }


                // Only the first question of each chapter is stored, and later questions from the
                // same chapter are skipped here.
                if (!isAvailable(arrobjMainList, arrobjTempList.get(i).getChapter_name())) {

                    arrobjMainList.add(arrobjTempList.get(i));
                    int position = arrobjMainList.size() - 1;
                    arrobjMainList.get(position).setChapterCount(chapterCount);
                    arrobjMainList.get(position).setTotalRight(rightCount);
                    arrobjMainList.get(position).setTotalWrong(wrongCount);
                    arrobjMainList.get(position).setTotalSkip(skipCount);

                    // Example: 2 objective right at 4 marks each and 1 objective wrong at 1
                    // negative mark give 8 - 1 = 7 marks for the chapter.
                    marksScored = marksObjective + marksInteger + marksMultiOption;
                    arrobjMainList.get(position).setTotalMarks(marksScored);
                }


            }


        }
        return arrobjMainList;
    }


    /**
     * True when some entry already has this chapter name, ignoring case. False for a null or empty
     * list.
     */
    public boolean isAvailable(ArrayList<Question_Details> arr, String name) {

        boolean flag = false;
        if (arr != null && arr.size() > 0) {
            for (int i = 0; i < arr.size(); i++) {
                if (arr.get(i).getChapter_name().equalsIgnoreCase(name)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
}
