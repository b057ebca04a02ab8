/*
 * Shows a summary of a finished common test. onCreate binds the views, reads the question list and
 * configuration from the "bundle" extra, then makes one pass over the questions. That pass counts
 * right, wrong and skipped answers and adds or subtracts marks. The counts fill the text fields,
 * and setPaievalue then builds a pie chart from the same counts. Tapping a slice opens the
 * result-analysis screen with the same data and the tapped category as "index".
 */
package com.com.em.TestEng;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.CustomView.PieHelper;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.R;
import com.com.em.adapativepractice.IIT_JEE_Adaptive_Practice_Result_Analysis;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class ReportCommonTestViewActivity extends AppCompatActivity {

    private TextView total_time_allot_txt,time_taken_txt,
                total_ques_txt,correct_que_txt,skipped_que_txt,
            attempted_que_txt,wrong_que_txt,score_que_txt,percent_score_txt,txtTitle,title_chapter;

    PieView pieView;

    /**
     * Maps each pie slice position to a category code: 0 for correct, 1 for wrong, 2 for skipped.
     * It is needed because slices for zero counts are left out, so slice positions do not match
     * category codes.
     */
    private ArrayList<Integer> chart_pos = new ArrayList<Integer>();

    ArrayList<Question_Details> arrobjAllQuestions;
    ArrayList<CommonSetDetailsBean> arrobjRequiredPapersDetails;
    int correct_answer = 0, wrong_answer = 0, skip_question = 0,totalQuestion = 0;
    int objectiveQuestionMarks = 0, multiOptionMarks = 0, intigerMarks = 0, objectiveQuestionNegMarks = 0;
    int multiOptionNegMarks = 0, intigerNegMarks = 0, partialMarks = 0, objectiveTotalMarks = 0;
    int intigerTotalMarks = 0, mutlioptinMarks = 0, overallMarks = 0;
    private int  totalTime = 0;

    private String  totalTimeTaken = "00";
    private String serviceType = "";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iit_jee_common_test_result_screen_activity);


        pieView = (PieView)findViewById(R.id.pie_container);
        total_time_allot_txt = (TextView) findViewById(R.id.total_time_allot_txt);
        time_taken_txt = (TextView) findViewById(R.id.time_taken_txt);
        total_ques_txt = (TextView) findViewById(R.id.total_ques_txt);
        attempted_que_txt = (TextView) findViewById(R.id.attempted_que_txt);
        correct_que_txt = (TextView) findViewById(R.id.correct_que_txt);
        wrong_que_txt = (TextView) findViewById(R.id.wrong_que_txt);
        skipped_que_txt = (TextView) findViewById(R.id.skipped_que_txt);
        score_que_txt = (TextView) findViewById(R.id.score_que_txt);
        percent_score_txt = (TextView) findViewById(R.id.percent_score_txt);
        txtTitle=(TextView) findViewById(com.ebs.android.sdk.R.id.txtTitle);
        title_chapter=(TextView) findViewById(R.id.title_chapter);
        try {

            // Uses the last entry of the back stack as the current rack. An empty or null stack
            // throws here, and the catch skips both title texts, leaving whatever the layout
            // shows.
            ResourceRackIdentifier resourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() - 1);
            title_chapter.setText(resourceRackIdentifier.getRack_name());
            txtTitle.setText("Common Test Result Analysis");
        }catch (Exception e){
        }
        serviceType= Constants.board_service_Type;

        Intent intent = getIntent();
        Bundle args = getIntent().getBundleExtra("bundle");
        // Without the bundle or its "data" key, both lists stay null, totalTime stays 0 and
        // totalTimeTaken keeps "00". The screen then shows zero counts and a single full skipped
        // slice.
        if (intent != null && args!=null && args.containsKey("data")) {
            arrobjAllQuestions = (ArrayList<Question_Details>) args.getSerializable("data");
            arrobjRequiredPapersDetails = (ArrayList<CommonSetDetailsBean>) args.getSerializable("configData");
            totalTime=intent.getIntExtra("totalTime",0);
            totalTimeTaken = intent.getStringExtra("totalTimeTaken");
        }

        int numberOfSubject = 0;
        if(arrobjRequiredPapersDetails != null) {
            numberOfSubject = arrobjRequiredPapersDetails.size();
        }

        /**
         * Overall calculation
         */

        if(arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
            totalQuestion = arrobjAllQuestions.size();
            for (int i = 0; i < arrobjAllQuestions.size(); i++) {
                // Any question whose questionmarks is not an integer string throws
                // NumberFormatException here. onCreate does not catch it, so the screen fails to
                // open.
                int numberOfMarks = Integer.parseInt(arrobjAllQuestions.get(i).getQuestionmarks());
                int numberOfNegativeMarks = arrobjAllQuestions.get(i).getNegMarks();
                if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("R")) {
                    correct_answer++;
                    objectiveTotalMarks += numberOfMarks;

                } else if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("w")) {
                    wrong_answer++;
                    objectiveTotalMarks -= numberOfNegativeMarks;
                } else {
                    skip_question++;

                }
            }
        }
        // Sets totalQuestion to 0 for an empty list, which the size check above skips. This keeps
        // the percentage and pie code working with a zero total.
        if (arrobjAllQuestions != null) {
            totalQuestion = arrobjAllQuestions.size();
        }
        // intigerTotalMarks and mutlioptinMarks keep their initial 0 in this class, so the score
        // equals objectiveTotalMarks. For example, 3 right at 4 marks each and 2 wrong at 1
        // negative mark give 12 - 2 = 10.
        overallMarks = (objectiveTotalMarks + intigerTotalMarks + mutlioptinMarks);

        total_time_allot_txt.setText(""+totalTime);
        time_taken_txt.setText(""+totalTimeTaken);
        total_ques_txt.setText(""+totalQuestion);
        // Attempted means right plus wrong, so skipped questions are excluded.
        attempted_que_txt.setText(""+(correct_answer+(wrong_answer)));
        correct_que_txt.setText(""+(correct_answer));
        wrong_que_txt.setText(""+(wrong_answer));
        skipped_que_txt.setText(""+(skip_question));
        score_que_txt.setText(""+ overallMarks);

        // The division is between ints, so the fraction is cut off before the float conversion. It
        // divides by the question count, not by the available marks. For example, 10 marks over 5
        // questions gives 1000 / 5 = 200.0, and 7 over 3 gives 233.0.
        float percent_score = totalQuestion > 0 ? (overallMarks*100) / (totalQuestion) : 0;
        percent_score_txt.setText(""+percent_score);

        setPaievalue(pieView);
    }


    /**
     * Adds one slice for each nonzero count, in the order correct, wrong, skipped, each sized as a
     * percentage of totalQuestion. A nonzero count means the list is not empty, so the divisor is
     * never zero there. With 0 right, 3 wrong and 2 skipped out of 5, the slices are 60 and 40,
     * and chart_pos becomes [1, 2].
     */
    private void setPaievalue(PieView pie_container) {

        ArrayList<PieHelper> pieHelperArrayList=new ArrayList<PieHelper>();
        if(correct_answer>0){


            float correct_per=(Float.valueOf(correct_answer)/Float.valueOf(totalQuestion))*100;
            PieHelper p=new PieHelper(correct_per, Color.parseColor("#3FAE12"));
            pieHelperArrayList.add(p);
            int correct_pos=0;
            chart_pos.add(correct_pos);
        }
        if(wrong_answer>0){
            float wrong_per=(Float.valueOf(wrong_answer)/Float.valueOf(totalQuestion))*100;
            PieHelper p=new PieHelper(wrong_per, Color.parseColor("#E83A3B"));
            pieHelperArrayList.add(p);
            int wrong_pos=1;
            chart_pos.add(wrong_pos);
        }
        if(skip_question>0){

            float wrong_per=(Float.valueOf(skip_question)/Float.valueOf(totalQuestion))*100;
            PieHelper p=new PieHelper(wrong_per, Color.parseColor("#29455A"));
            pieHelperArrayList.add(p);
            int skip_pos=2;
            chart_pos.add(skip_pos);
        }
        // With no questions, no slice would be added, so a single full slice in the skipped colour
        // is drawn, and its tap reports category 2.
        if(correct_answer==0 && wrong_answer==0 && skip_question==0){
            PieHelper p=new PieHelper(100, Color.parseColor("#29455A"));
            pieHelperArrayList.add(p);
            int skip_pos=2;
            chart_pos.add(skip_pos);
        }

        pie_container.setDate(pieHelperArrayList);
        pie_container.setOnPieClickListener(new PieView.OnPieClickListener() {
            @Override
            public void onPieClick(int pos) {
                Intent intent=new Intent(ReportCommonTestViewActivity.this,IIT_JEE_Adaptive_Practice_Result_Analysis.class);

                Bundle args = new Bundle();
                // Passes the same "data" and "configData" keys this screen reads, plus the tapped
                // slice's category from chart_pos as "index".
                args.putSerializable("data", arrobjAllQuestions);
                args.putSerializable("configData", arrobjRequiredPapersDetails);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bundle", args);
                // Sends the category code for the tapped slice, not the slice position. In the
                // 3-wrong, 2-skipped example, tapping slice 0 sends 1.
                intent.putExtra("index",chart_pos.get(pos));
                startActivity(intent);

            }
        });
    }


}
