/*
 * Shows a test paper from a mentor, taken from the static Constants.mentorPaperDetails, and lets
 * the student type an answer for each question. onCreate fills the header text and hands the
 * paper's question list to StudentPaperfromMentorAdapter in a one-column RecyclerView. The adapter
 * reports typed text back through onPaperAttemptPositionandText, which stores it on the question
 * at that position. Submit then logs each question with its stored answer.
 */
package com.com.em.emannotate;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.StudentPaperfromMentorAdapter;
import com.com.em.bean.MentorQuestionBean;
import com.com.em.listeners.PaperAttemptListeners;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class StudentTakeTestMentorPaper extends AppCompatActivity implements PaperAttemptListeners {
    private TextView txtTime,txtInstruction,txtSubject,txtClass,txtMarks;
    private Button reViewButton,submitButton;
    private ArrayList<MentorQuestionBean> mentorQuestionBean;

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_take_test_for_mentor_paper);
        txtTime =(TextView)findViewById(R.id.txtTime);
        txtInstruction=(TextView)findViewById(R.id.txtInstruction);
        txtSubject=(TextView)findViewById(R.id.txtSubject);
        txtClass=(TextView)findViewById(R.id.txtClass);
        txtMarks=(TextView)findViewById(R.id.txtMarks);

        reViewButton=(Button)findViewById(R.id.reViewButton);
        submitButton=(Button)findViewById(R.id.submitButton);

        mentorQuestionBean=new ArrayList<>();
        // This id comes from a different R class than the layout, so the view must exist in the
        // layout under that resource.
        mRecyclerView = (RecyclerView)findViewById(com.android.em.process.R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);


        // use a single-column grid layout manager
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // With no paper details, the header keeps its layout text and the list stays the empty
        // list made above.
        if(Constants.mentorPaperDetails!=null){
            txtSubject.setText(Constants.mentorPaperDetails.getPaperName());
            txtClass.setText(Constants.mentorPaperDetails.getClassName()+" - "+Constants.mentorPaperDetails.getSubjectAllNames());
            txtMarks.setText("Marks: "+Constants.mentorPaperDetails.getPaperMarks());
            txtTime.setText("Time: "+Constants.mentorPaperDetails.getPaperTimeDuration()+" (hh:mm:ss)");
            txtInstruction.setText("Instruction : "+Constants.mentorPaperDetails.getPaperInstructions());
            // From here the adapter and the answer callback both work on this list, so answers are
            // written onto the paper's question beans.
            mentorQuestionBean = Constants.mentorPaperDetails.getPaperQuestions();

        }

        // specify an adapter
        mAdapter = new StudentPaperfromMentorAdapter(mentorQuestionBean,this,this);
        mRecyclerView.setAdapter(mAdapter);
        reViewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logs what is stored; nothing is sent or saved.
                for(int i=0;i<mentorQuestionBean.size();i++) {
                    LogEm.e("EM", ":::Question:::::" + mentorQuestionBean.get(i).getQuestion());
                    LogEm.e("EM", ":::Answer:::::" + mentorQuestionBean.get(i).getAnswer());
                }
            }
        });

    }

    @Override
    public void onPaperAttemptPosition(int position) {
    }




    /**
     * Skipped while the list is empty; a position outside the list throws, and the catch ignores
     * it, so that answer is dropped.
     */
    @Override
    public void onPaperAttemptPositionandText(int position,String Text) {

        try {
            if(mentorQuestionBean !=null && mentorQuestionBean.size()>0){
                LogEm.e("EM",":::::::::::::::Answer String:::::::::::::::::::"+Text);
                mentorQuestionBean.get(position).setAnswer(Text);
            }
        }catch (Exception e){

        }
    }
}
