package com.Mivinex.india_new_jan_2019.mct;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.MCT_Report_SingleTon;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * The Multiple Chapter Test: the downloaded questions ("AllData") one at a time, the question in a
 * web view and its options as buttons A to D. An answer is marked right or wrong at once and
 * "next" moves on. After the last question, or on "end test", the answers go into
 * MCT_Report_SingleTon and the MCT report opens.
 */
public class MCT_AdaptiveTest_For_Reports_Module extends AppCompatActivity implements View.OnClickListener {

    private static final String[] LETTERS = {"A", "B", "C", "D"};

    private ArrayList<Model_For_Adaptive_Question_Data> questions;
    private int current;
    private long questionShownAt, testStartedAt;
    private WebView webQuestion;
    private TextView tvQuestionNo, tvNext, tvEndTest;
    private Button[] optionButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mct_adaptive_test);
        new PreventScreenCapture(this);
        questions = (ArrayList<Model_For_Adaptive_Question_Data>) getIntent().getSerializableExtra("AllData");
        if (questions == null) {
            questions = new ArrayList<>();
        }
        webQuestion = findViewById(R.id.web_mct_question);
        tvQuestionNo = findViewById(R.id.tv_mct_question_no);
        tvNext = findViewById(R.id.tv_mct_next);
        tvEndTest = findViewById(R.id.tv_mct_end_test);
        optionButtons = new Button[]{findViewById(R.id.btn_mct_option_a), findViewById(R.id.btn_mct_option_b),
                findViewById(R.id.btn_mct_option_c), findViewById(R.id.btn_mct_option_d)};
        for (Button button : optionButtons) {
            button.setOnClickListener(this);
        }
        tvNext.setOnClickListener(this);
        tvEndTest.setOnClickListener(this);
        tvEndTest.setText(Constants.end_test);

        MCT_Report_SingleTon report = MCT_Report_SingleTon.getInstance();
        report.final_status.clear();
        report.your_answer.clear();
        report.hashFinalStatus.clear();
        report.answer_status.clear();
        report.correct_answer.clear();
        report.wrong_answer.clear();
        report.total_que_list.clear();
        report.timer_taken_per_qstn.clear();
        report.questionResponseMap.clear();
        testStartedAt = System.currentTimeMillis();
        if (questions.isEmpty()) {
            finish();
            return;
        }
        showQuestion(0);
    }

    private void showQuestion(int index) {
        current = index;
        questionShownAt = System.currentTimeMillis();
        Model_For_Adaptive_Question_Data question = questions.get(index);
        tvQuestionNo.setText("Q." + (index + 1) + "/" + questions.size());
        webQuestion.loadDataWithBaseURL(null, question.getQuestion(), "text/html", "UTF-8", null);
        ArrayList<ModelMcqOptionData> options = question.getList_option_data();
        for (int i = 0; i < optionButtons.length; i++) {
            boolean present = options != null && i < options.size();
            optionButtons[i].setVisibility(present ? View.VISIBLE : View.GONE);
            optionButtons[i].setEnabled(true);
            if (present) {
                optionButtons[i].setText(LETTERS[i] + ". " + Html.fromHtml(options.get(i).getOptiontext()));
            }
        }
        MCT_Report_SingleTon.getInstance().total_que_list.put("" + (index + 1), question.getQuestionid());
    }

    @Override
    public void onClick(View view) {
        if (view == tvNext) {
            if (current < questions.size() - 1) {
                showQuestion(current + 1);
            } else {
                endTest();
            }
        } else if (view == tvEndTest) {
            endTest();
        } else {
            for (int i = 0; i < optionButtons.length; i++) {
                if (view == optionButtons[i]) {
                    answer(i);
                }
            }
        }
    }

    /**
     * A question is answered once: its buttons are disabled after the choice.
     */
    private void answer(int option) {
        Model_For_Adaptive_Question_Data question = questions.get(current);
        String key = "" + (current + 1);
        boolean right = question.getList_option_data().get(option).getOptionid().equals(question.getAnswerid());
        MCT_Report_SingleTon report = MCT_Report_SingleTon.getInstance();
        question.setAnswerFinalStatus(LETTERS[option]);
        question.setAnswerRightStatus(rightLetter(question));
        report.your_answer.put(key, LETTERS[option]);
        report.answer_status.put(key, right ? "correct" : "incorrect");
        report.final_status.put(key, right ? "correct" : "incorrect");
        report.hashFinalStatus.put(key, right ? "correct" : "incorrect");
        (right ? report.correct_answer : report.wrong_answer).put(key, question.getQuestionid());
        report.questionResponseMap.put(current, right ? 1 : 0);
        report.timer_taken_per_qstn.put(key, "" + (System.currentTimeMillis() - questionShownAt) / 1000);
        for (Button button : optionButtons) {
            button.setEnabled(false);
        }
    }

    private static String rightLetter(Model_For_Adaptive_Question_Data question) {
        ArrayList<ModelMcqOptionData> options = question.getList_option_data();
        for (int i = 0; options != null && i < options.size() && i < LETTERS.length; i++) {
            if (options.get(i).getOptionid().equals(question.getAnswerid()))
                return LETTERS[i];
        }
        return "";
    }

    private void endTest() {
        MCT_Report_SingleTon report = MCT_Report_SingleTon.getInstance();
        for (int i = 0; i < questions.size(); i++) {
            Model_For_Adaptive_Question_Data question = questions.get(i);
            String key = "" + (i + 1);
            if (!report.answer_status.containsKey(key)) {
                question.setAnswerFinalStatus("N/A");
                question.setAnswerRightStatus(rightLetter(question));
                report.final_status.put(key, "skipped");
                report.hashFinalStatus.put(key, "skipped");
                report.questionResponseMap.put(i, 0);
            }
        }
        report.questionsList = questions;
        report.time_of_test = (int) ((System.currentTimeMillis() - testStartedAt) / 1000);
        Intent intent = new Intent(this, MCTReportActivity_IRT.class);
        intent.putExtra("subject_name", getIntent().getStringExtra("subject_name"));
        intent.putExtra("chapter_name", getIntent().getStringExtra("chapter_name"));
        intent.putExtra("Service_Id", getIntent().getStringExtra("service_id"));
        intent.putExtra("Not_Attempt_Question", current + 1);
        intent.putExtra("Total_Question", questions.size());
        startActivity(intent);
        finish();
    }
}
