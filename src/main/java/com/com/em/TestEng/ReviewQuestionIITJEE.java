/*
 * Shows the review screen for a test. It reads a serialized question list and a question count
 * from the Intent that started it, and copies the first count questions into a new list. That list
 * goes to ReviewQuestionIITAdaptor with the same count as the cutoff, so every copied row is
 * filled. Header labels come from Constants, and the button closes the screen.
 */
package com.com.em.TestEng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class ReviewQuestionIITJEE extends AppCompatActivity {

    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapterData;
    RecyclerView.LayoutManager mLayoutManager;
    private Button backToTest;
    private TextView review_test, tvQuestion, tvYourAnswer, tvContinue;
    /**
     * Number of questions to review; it stays 0 when the Intent carries no "data" entry.
     */
    private int totalQuestion=0;
    ArrayList<Question_Details> arrobjAllQuestions;
    ArrayList<Question_Details> arrobjAllQuestionstemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_question_iit_jee);
        backToTest = (Button) findViewById(R.id.backToTest);
        mRecyclerView = (RecyclerView) findViewById(R.id.questionReview);
        mRecyclerView.setHasFixedSize(true);
        review_test = (TextView) findViewById(R.id.review_test);
        tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvYourAnswer = (TextView) findViewById(R.id.tv_answer);
        review_test.setText(Constants.review);
        tvQuestion.setText(Constants.question);
        tvYourAnswer.setText(Constants.your_answer);
        backToTest.setText(Constants.CONTINUE);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager((LinearLayoutManager) mLayoutManager);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        Intent intn = getIntent();
        // The list arrives as a Serializable inside a nested Bundle stored under "bundle", while
        // the count is stored directly on the Intent.
        Bundle b = getIntent().getBundleExtra("bundle");
        if(intn != null) {
            if (b != null && b.containsKey("data")) {
                arrobjAllQuestions = (ArrayList<Question_Details>) b.getSerializable("data");
                totalQuestion = intn.getIntExtra("totalQuestion",0);
            }
        }
        int currentQuestion = totalQuestion;
        arrobjAllQuestionstemp = new ArrayList<>();
        // Copies the first totalQuestion entries. When nothing was passed, the count is 0 and the
        // loop does not run, so the null list is never read.
        for (int i =0;i<totalQuestion;i++){
            Question_Details model = arrobjAllQuestions.get(i);
            arrobjAllQuestionstemp.add(model);
        }
        // Passing the full count as the cutoff means the adapter fills every row it is given.
        mAdapterData = new ReviewQuestionIITAdaptor(arrobjAllQuestionstemp,this,this,currentQuestion);
        mRecyclerView.setAdapter(mAdapterData);

        backToTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without setting a result, so control goes back to the screen
                // that started it.
                finish();
            }
        });


    }
}
