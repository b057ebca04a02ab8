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
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

/**
 * Shows the result summary and a correct/wrong/skipped pie chart for a finished test. Everything
 * is computed once in onCreate from the question list and paper config passed in the "bundle"
 * extra.
 */
public class ReportViewActivity extends AppCompatActivity {

    private ArrayList<Integer> chart_pos = new ArrayList<>();
    PieView pieView;
    private TextView total_time_allot_txt, time_taken_txt, total_ques_txt, attempted_que_txt, correct_que_txt, wrong_que_txt, skipped_que_txt, score_que_txt, percent_score_txt,txtTitle,title_chapter;
    ArrayList<Question_Details> arrobjAllQuestions;
    ArrayList<SetDetailsBean> arrobjRequiredPapersDetails;
    int correct_answer=0,wrong_answer=0,skip_question=0,totalQuestion=0,objectiveQuestionMarks=0,multiOptionMarks=0,intigerMarks=0;
    int objectiveQuestionNegMarks=0,multiOptionNegMarks=0,intigerNegMarks=0,partialMarks=0,objectiveTotalMarks=0,intigerTotalMarks=0,mutlioptinMarks=0,overallMarks=0;
    private int totalTime=0;
    private String totalTimeTaken = "00",serviceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iit_jee_result_screen_activity);
        pieView = (PieView) findViewById(R.id.pie_container);
        total_time_allot_txt = (TextView) findViewById(R.id.total_time_allot_txt);
        time_taken_txt = (TextView) findViewById(R.id.time_taken_txt);
        total_ques_txt = (TextView) findViewById(R.id.total_ques_txt);
        attempted_que_txt = (TextView) findViewById(R.id.attempted_que_txt);
        correct_que_txt = (TextView) findViewById(R.id.correct_que_txt);
        wrong_que_txt = (TextView) findViewById(R.id.wrong_que_txt);
        skipped_que_txt = (TextView) findViewById(R.id.skipped_que_txt);
        score_que_txt = (TextView) findViewById(R.id.score_que_txt);
        percent_score_txt = (TextView) findViewById(R.id.percent_score_txt);
        txtTitle = findViewById(com.ebs.android.sdk.R.id.txtTitle);
        title_chapter = findViewById(R.id.title_chapter);
        // The first back-stack entry with rack type "5" supplies the chapter title; the loop stops
        // there. If there is no such entry, title_chapter keeps its layout text.
        for(int i =0;i<GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size();i++)
        {
            ResourceRackIdentifier model = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
            if("5".equals(model.getRack_type_id()))
            {
                title_chapter.setText(model.getRack_name());
                LogEm.e("EM","*****************subjectId****************>"+model.getRack_name());
                break;
            }
        }
        serviceType = Constants.board_service_Type;
        // Only these service-type and class-name pairs get a specific heading. Any other pair,
        // such as JEE_SCT with a "main" class, falls through to the generic title.
        if (serviceType.equalsIgnoreCase("JEE_SCT") && GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
            txtTitle.setText("Single Chapter Test Result Analysis");
        }
        else if (serviceType.equalsIgnoreCase("JEE_MCT") && GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main")) {
            txtTitle.setText("Multiple Chapter Test Result Analysis");
        }
        else if (serviceType.equalsIgnoreCase("JEE_MCT") && GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
            txtTitle.setText("Multiple Chapter Test Result Analysis");
        }else{
            txtTitle.setText("Test Result Analysis");
        }
        Intent intn = getIntent();
        Bundle b = getIntent().getBundleExtra("bundle");
        if(intn != null) {
            if (b != null && b.containsKey("data")) {
                arrobjAllQuestions = (ArrayList<Question_Details>) b.getSerializable("data");
                arrobjRequiredPapersDetails= (ArrayList<SetDetailsBean>) b.getSerializable("configData");
                // The time extras are read only when the bundle carries "data". Otherwise
                // totalTime stays 0 and totalTimeTaken stays "00".
                totalTime = intn.getIntExtra("totalTime",0);
                totalTimeTaken = intn.getStringExtra("totalTimeTaken");

            }
        }
        // Marks are looked up by service id, and the last matching entry for an id wins. Each id
        // feeds exactly one question-type tally below; an id not listed leaves that type's marks
        // and negative marks at 0.
        if(arrobjRequiredPapersDetails != null && arrobjRequiredPapersDetails.size() > 0) {
            for (int i = 0; i < arrobjRequiredPapersDetails.size(); i++) {
                if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() == 20821) {
                    objectiveQuestionMarks = arrobjRequiredPapersDetails.get(i).getservicemarks();
                    objectiveQuestionNegMarks = arrobjRequiredPapersDetails.get(i).getserviceneg_marks();
                } else if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() == 24458) {
                    intigerMarks = arrobjRequiredPapersDetails.get(i).getservicemarks();
                    intigerNegMarks = arrobjRequiredPapersDetails.get(i).getserviceneg_marks();
                } else if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() == 24460) {
                    multiOptionMarks = arrobjRequiredPapersDetails.get(i).getservicemarks();
                    multiOptionNegMarks = arrobjRequiredPapersDetails.get(i).getserviceneg_marks();
                    // The partial-marks value arrives as a String, so it must parse as an int or
                    // onCreate throws here.
                    partialMarks = Integer.parseInt(arrobjRequiredPapersDetails.get(i).getservicepartial_marks());
                }
            }
        }
        if(arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
            //set performance pichart
            totalQuestion  = arrobjAllQuestions.size();
            for (int i = 0; i < arrobjAllQuestions.size(); i++) {
                // An answer status of "R" counts as correct and "w" as wrong, both
                // case-insensitive. Any other status, including empty, counts as skipped and
                // changes no marks.
                if (arrobjAllQuestions.get(i).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective")) {
                    if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("R")) {
                        correct_answer = correct_answer + 1;
                        objectiveTotalMarks = objectiveTotalMarks + objectiveQuestionMarks;

                    } else if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("w")) {
                        wrong_answer = wrong_answer + 1;
                        objectiveTotalMarks = objectiveTotalMarks - objectiveQuestionNegMarks;
                    } else {
                        skip_question = skip_question + 1;
                    }
                } else if (arrobjAllQuestions.get(i).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
                    if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("R")) {
                        correct_answer = correct_answer + 1;
                        intigerTotalMarks = intigerTotalMarks + intigerMarks;

                    } else if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("w")) {
                        wrong_answer = wrong_answer + 1;
                        intigerTotalMarks = intigerTotalMarks - intigerNegMarks;
                    } else {
                        skip_question = skip_question + 1;
                    }
                } else {
                    if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("R")) {
                        correct_answer = correct_answer + 1;
                        mutlioptinMarks = mutlioptinMarks + multiOptionMarks;

                    } else if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("w")) {
                        // For a wrong multi-option answer, each selected option that matches a
                        // right answer earns partialMarks, then multiOptionNegMarks is taken off
                        // once. Example: two right options selected, partialMarks 1 and neg marks
                        // 2 gives +1 +1 -2 = 0.
                        wrong_answer = wrong_answer + 1;
                        // partial marks for every selected option that is one of the right answers
                        for (int j = 0; j < arrobjAllQuestions.get(i).getList_option_data().size(); j++) {
                            // The option is compared against every right answer, so an id listed
                            // twice among the right answers is credited twice.
                            for (int k = 0; k < arrobjAllQuestions.get(i).getList_right_answer_data().size(); k++) {
                                    if (((ModelMcqOptionData) arrobjAllQuestions.get(i).getList_option_data().get(j)).getAnsStatus() == 1) {
                                        if (((ModelMcqOptionData) arrobjAllQuestions.get(i).getList_option_data().get(j)).getOptionid().equalsIgnoreCase(((Model_RightAnswerData) arrobjAllQuestions.get(i).getList_right_answer_data().get(k)).getAnswer_optionid())) {
                                            mutlioptinMarks = mutlioptinMarks + partialMarks;
                                        }
                                    }
                            }
                        }
                        mutlioptinMarks = mutlioptinMarks - multiOptionNegMarks;
                    } else {
                        skip_question = skip_question + 1;
                    }
                }
            }
        }
        totalQuestion  = arrobjAllQuestions.size();
        // The score is the plain sum of the three per-type totals, so wrong answers can pull it
        // below zero.
        overallMarks = objectiveTotalMarks + intigerTotalMarks + mutlioptinMarks;
        total_time_allot_txt.setText("" + totalTime);
        time_taken_txt.setText("" + totalTimeTaken);
        total_ques_txt.setText("" + totalQuestion);
        // Attempted means correct plus wrong; skipped questions are the remainder of
        // totalQuestion.
        attempted_que_txt.setText("" + (correct_answer+wrong_answer));
        correct_que_txt.setText("" + correct_answer);
        wrong_que_txt.setText("" + wrong_answer);
        skipped_que_txt.setText("" + skip_question);
        score_que_txt.setText("" + overallMarks);
        float per = overallMarks*100/totalQuestion;
        percent_score_txt.setText("" + per);
        setPaievalue(pieView);
        // The exception is swallowed so that a missing "title_performance" extra simply leaves the
        // chapter title visible.
        try {
            if (getIntent().getStringExtra("title_performance").equalsIgnoreCase("gone")) {
                if (title_chapter.getVisibility() == View.VISIBLE) {
                    title_chapter.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception e){

        }
    }

    /**
     * Adds one slice for each category with a non-zero count, in the order correct, wrong,
     * skipped. chart_pos records each slice's category code (0, 1 or 2) in that same order.
     * Example: 3 correct out of 10 gives a 30.0 slice.
     */
    private void setPaievalue(PieView itemView) {
        ArrayList<PieHelper> arrayList1 = new ArrayList<>();

        if(correct_answer > 0) {
            float per = Float.valueOf(correct_answer) / Float.valueOf(totalQuestion) * 100;
            arrayList1.add(new PieHelper(per, Color.parseColor("#3FAE12")));
            chart_pos.add(0);
        }
        if(wrong_answer > 0) {
            float per = Float.valueOf(wrong_answer) / Float.valueOf(totalQuestion) * 100;
            arrayList1.add(new PieHelper(per, Color.parseColor("#E83A3B")));
            chart_pos.add(1);
        }
        if(skip_question > 0) {
            float per = Float.valueOf(skip_question) / Float.valueOf(totalQuestion) * 100;
            arrayList1.add(new PieHelper(per, Color.parseColor("#29455A")));
            chart_pos.add(2);
        }
        // With no questions counted, one full slice in the skipped colour is drawn so the chart is
        // never empty.
        if(correct_answer == 0 && wrong_answer==0 && skip_question == 0){
            arrayList1.add(new PieHelper(100F, Color.parseColor("#29455A")));
            chart_pos.add(2);

        }
        itemView.setDate(arrayList1);
        itemView.setOnPieClickListener(new PieView.OnPieClickListener() {
            @Override
            public void onPieClick(int pos) {
                Intent it = new Intent(ReportViewActivity.this, IIT_JEE_Adaptive_Practice_Result_Analysis.class);
                Bundle b = new Bundle();
                b.putSerializable("data", arrobjAllQuestions);
                b.putSerializable("configData", arrobjRequiredPapersDetails);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                it.putExtra("bundle", b);
                // The clicked slice's category from chart_pos is forwarded as "index", along with
                // the same question and config lists.
                it.putExtra("index", chart_pos.get(pos));
                startActivity(it);

            }
        });
    }

}
