package com.com.em.TestEng;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.CustomView.PieHelper;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.R;
import com.com.em.adapativepractice.IIT_JEE_Adaptive_Practice_Result_Analysis;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ResourceRackIdentifier;
import com.github.clans.fab.FloatingActionButton;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

/**
 * Result summary for a mock test: counts, marks, a percentage and a pie chart, all derived from
 * the question list and marking config passed in the launching intent's "bundle" extra.
 */
public class MockReportViewActivity extends AppCompatActivity {
    PieView pieView;
    private TextView total_time_allot_txt, time_taken_txt, total_ques_txt, attempted_que_txt,
            correct_que_txt, wrong_que_txt, skipped_que_txt,
            score_que_txt, percent_score_txt;
    private ArrayList<Integer> chart_pos = new ArrayList<>();
    float totalP;
    int correct_answer = 0, wrong_answer = 0, skip_question = 0, totalQuestion = 0;

    int objectiveQuestionMarks = 0, multiOptionMarks = 0, intigerMarks = 0;
    int objectiveQuestionNegMarks = 0, multiOptionNegMarks = 0, intigerNegMarks = 0;
    int partialMarks = 0;

    /**
     * Running totals per question category; they can go negative because wrong answers subtract
     * negative marks.
     */
    int objectiveTotalMarks = 0, intigerTotalMarks = 0, mutlioptinMarks = 0;

    int overallMarks = 0;
    private FloatingActionButton mockReports;
    private TextView title_chapter;
    private TextView txtTitle;


    ArrayList<Question_Details> arrobjAllQuestions;
    ArrayList<SetDetailsBean> arrobjRequiredPapersDetails;

    private int totalTime = 0;
    private String totalTimeTaken = "00";
    private String serviceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mock_test_result_screen_activity);

        pieView = findViewById(R.id.pie_container);
        total_time_allot_txt = (TextView) findViewById(R.id.total_time_allot_txt);
        time_taken_txt = (TextView) findViewById(R.id.time_taken_txt);
        total_ques_txt = (TextView) findViewById(R.id.total_ques_txt);
        attempted_que_txt = (TextView) findViewById(R.id.attempted_que_txt);
        correct_que_txt = (TextView) findViewById(R.id.correct_que_txt);
        wrong_que_txt = (TextView) findViewById(R.id.wrong_que_txt);
        skipped_que_txt = (TextView) findViewById(R.id.skipped_que_txt);
        score_que_txt = (TextView) findViewById(R.id.score_que_txt);
        percent_score_txt = (TextView) findViewById(R.id.percent_score_txt);

        mockReports = (FloatingActionButton) findViewById(R.id.mockReports);
        txtTitle = (TextView) findViewById(com.ebs.android.sdk.R.id.txtTitle);
        title_chapter = (TextView) findViewById(R.id.title_chapter);
        mockReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MockReportViewActivity.this, Mock_Test_Subject_Wise_Result_Analysis.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", arrobjAllQuestions);
                bundle.putSerializable("configData", arrobjRequiredPapersDetails);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bundle", bundle);
                intent.putExtra("index", 0);
                intent.putExtra("totalQuestion",totalQuestion);
                intent.putExtra("correct_answer",correct_answer);
                intent.putExtra("wrong_answer",wrong_answer);
                intent.putExtra("skip_question",skip_question);
                // The "totalP" extra carries overallMarks (the marks total), not the percentage
                // held in the totalP field.
                intent.putExtra("totalP",overallMarks);
                startActivity(intent);
            }
        });

        // The first rack on the back stack with type id "5" supplies the chapter title; if none
        // matches, the title is left unchanged.
        for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
            ResourceRackIdentifier rack = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
            if ("5".equals(rack.getRack_type_id())) {
                title_chapter.setText(rack.getRack_name());
                LogEm.e("EM", "*****************subjectId****************>" + rack.getRack_name());
                break;
            }
        }
        serviceType = Constants.board_service_Type;
        if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
            txtTitle.setText("Mock Test Result Analysis");
        } else {
            txtTitle.setText("Mock Test Result Analysis");
        }

        Intent intent = getIntent();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a "data" entry both lists stay null, so every count and mark below stays 0.
        if (intent != null && bundle != null && bundle.containsKey("data")) {
            arrobjAllQuestions = (ArrayList<Question_Details>) bundle.getSerializable("data");
            arrobjRequiredPapersDetails = (ArrayList<SetDetailsBean>) bundle.getSerializable("configData");
            totalTime = intent.getIntExtra("totalTime", 0);
            // getStringExtra returns null when the extra is absent, replacing the "00" default,
            // and the label then reads "null".
            totalTimeTaken = intent.getStringExtra("totalTimeTaken");
        }


        if (arrobjRequiredPapersDetails != null && arrobjRequiredPapersDetails.size() > 0) {
            for (int i = 0; i < arrobjRequiredPapersDetails.size(); i++) {
                // Each config row sets the marks for one category, chosen by service id. Unmatched
                // ids are ignored, a later row with the same id overwrites an earlier one, and a
                // category with no row scores 0.
                if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() == 20821) {
                    objectiveQuestionMarks = arrobjRequiredPapersDetails.get(i).getservicemarks();
                    objectiveQuestionNegMarks = arrobjRequiredPapersDetails.get(i).getserviceneg_marks();
                } else if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() == 24458) {
                    intigerMarks = arrobjRequiredPapersDetails.get(i).getservicemarks();
                    intigerNegMarks = arrobjRequiredPapersDetails.get(i).getserviceneg_marks();
                } else if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() == 24460) {
                    multiOptionMarks = arrobjRequiredPapersDetails.get(i).getservicemarks();
                    multiOptionNegMarks = arrobjRequiredPapersDetails.get(i).getserviceneg_marks();
                    // Integer.parseInt throws NumberFormatException if partial marks are null or
                    // not numeric, which ends onCreate.
                    partialMarks = Integer.parseInt(arrobjRequiredPapersDetails.get(i).getservicepartial_marks());
                }
            }
        }
        if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
            totalQuestion = arrobjAllQuestions.size();
            for (int j = 0; j < arrobjAllQuestions.size(); j++) {
                // Any question type other than the two named here falls through to the
                // multi-option branch.
                if (arrobjAllQuestions.get(j).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective")) {
                    // Status "R" counts as right and "w" as wrong, ignoring case. Every other
                    // status counts as skipped.
                    if(arrobjAllQuestions.get(j).getAnswerStatus().equalsIgnoreCase("R")) {
                        correct_answer++;
                        objectiveTotalMarks+=objectiveQuestionMarks;
                    }
                    else if(arrobjAllQuestions.get(j).getAnswerStatus().equalsIgnoreCase("w")) {
                        wrong_answer++;
                        objectiveTotalMarks-=objectiveQuestionNegMarks;
                    }
                    else
                        skip_question++;
                }
                else if (arrobjAllQuestions.get(j).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
                    if(arrobjAllQuestions.get(j).getAnswerStatus().equalsIgnoreCase("R")) {
                        correct_answer++;
                        intigerTotalMarks+=intigerMarks;
                    }
                    else if(arrobjAllQuestions.get(j).getAnswerStatus().equalsIgnoreCase("w")) {
                        wrong_answer++;
                        intigerTotalMarks-=intigerNegMarks;
                    }
                    else
                        skip_question++;
                }

                else {
                    if (arrobjAllQuestions.get(j).getAnswerStatus().equalsIgnoreCase("R")) {
                        correct_answer++;
                        mutlioptinMarks = mutlioptinMarks + multiOptionMarks;
                    } else if (arrobjAllQuestions.get(j).getAnswerStatus().equalsIgnoreCase("w")) {
                        wrong_answer++;

                        // Partial marks for each selected option that is also a right answer
                        for (int j1 = 0; j1 < arrobjAllQuestions.get(j).getList_option_data().size(); j1++) {
                            for (int k = 0; k < arrobjAllQuestions.get(j).getList_right_answer_data().size(); k++) {
                                if (((ModelMcqOptionData) arrobjAllQuestions.get(j).getList_option_data().get(j1)).getAnsStatus() == 1) {
                                    if (((ModelMcqOptionData) arrobjAllQuestions.get(j).getList_option_data().get(j1)).getOptionid().equalsIgnoreCase(((Model_RightAnswerData) arrobjAllQuestions.get(j).getList_right_answer_data().get(k)).getAnswer_optionid())) {
                                        mutlioptinMarks = mutlioptinMarks + partialMarks;
                                    }
                                }
                            }
                        }
                        mutlioptinMarks = mutlioptinMarks - multiOptionNegMarks;
                    } else
                        skip_question++;
                }
            }
        }

        // This is recomputed outside the loop so it is 0 rather than stale when the list is null
        // or empty.
        totalQuestion = arrobjAllQuestions != null ? arrobjAllQuestions.size() : 0;
        overallMarks= objectiveTotalMarks+ intigerTotalMarks+ mutlioptinMarks;
        //Set Values
        total_time_allot_txt.setText("" + totalTime);
        time_taken_txt.setText("" + totalTimeTaken);
        total_ques_txt.setText("" + totalQuestion);
        // Attempted means right plus wrong, so skipped questions are excluded.
        attempted_que_txt.setText("" + (correct_answer + wrong_answer));
        correct_que_txt.setText("" + correct_answer);
        wrong_que_txt.setText("" + wrong_answer);
        skipped_que_txt.setText("" + skip_question);
        score_que_txt.setText(overallMarks + "");
        // This is integer arithmetic, widened to float only after division. For example, 7 marks
        // over 3 questions gives 700 / 3 = 233, shown as "233.0 %". The value can exceed 100 or be
        // negative.
        totalP = totalQuestion > 0 ? (overallMarks * 100) / totalQuestion : 0;
        percent_score_txt.setText(totalP + " %");

        setPaievalue(pieView);
    }

    private void setPaievalue(PieView pieView) {
        ArrayList<PieHelper> pieHelper = new ArrayList<>();
        if (correct_answer > 0) {
            // totalQuestion is nonzero whenever any count is, since every count comes from the
            // same list. For example, 3 right of 12 gives 25.0.
            float att_ctn = (Float.valueOf(correct_answer) / (Float.valueOf(totalQuestion))) * 100;
            pieHelper.add(new PieHelper(att_ctn, Color.parseColor("#3FAE12")));
            // chart_pos records the kind of each slice in the order it is added: 0 right, 1 wrong,
            // 2 skipped.
            chart_pos.add(0);
        }

        if (wrong_answer > 0) {
            float w_no = (Float.valueOf(wrong_answer) / (Float.valueOf(totalQuestion))) * 100;
            pieHelper.add(new PieHelper(w_no, Color.parseColor("#E83A3B")));
            chart_pos.add(1);
        }

        if (skip_question > 0) {
            float nan_no = (Float.valueOf(skip_question) / (Float.valueOf(totalQuestion))) * 100;
            pieHelper.add(new PieHelper(nan_no, Color.parseColor("#29455A")));
            chart_pos.add(2);
        }
        // With no questions, a single full slice in the skipped colour is drawn, so the pie is
        // never empty.
        if (correct_answer == 0 && wrong_answer == 0 && skip_question == 0) {
            pieHelper.add(new PieHelper(100, Color.parseColor("#29455A")));
            chart_pos.add(2);
        }

        pieView.setDate(pieHelper);
        pieView.setOnPieClickListener(new PieView.OnPieClickListener() {
            @Override
            public void onPieClick(int postion) {
                Intent intent = new Intent(MockReportViewActivity.this, IIT_JEE_Adaptive_Practice_Result_Analysis.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", arrobjAllQuestions);
                bundle.putSerializable("configData", arrobjRequiredPapersDetails);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bundle", bundle);
                // The position counts only the slices actually added, so its category comes from
                // chart_pos.
                intent.putExtra("index",chart_pos.get(postion));
                startActivity(intent);
            }
        });
    }


}
