package com.Mivinex.india_new_jan_2019.GetSetGo;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.GetSetGo.Model.GetSetGoDataModel;
import com.Mivinex.india_new_jan_2019.GetSetGo.Model.GetSetGoOptions;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The Get Set Go test: the downloaded questions ("AllData") one at a time, the question in a web
 * view and its options as buttons A to D. An answer is marked right or wrong at once and "next"
 * moves on. After the last question, or on "end test", the answers stay in GetSetGoTest_SingleTon
 * and the score is shown before the screen closes.
 */
public class GetSetGo_AdaptiveTest_For_Reports_Module extends AppCompatActivity implements View.OnClickListener {

    private static final String[] LETTERS = {"A", "B", "C", "D"};

    private ArrayList<GetSetGoDataModel> questions;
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
        questions = (ArrayList<GetSetGoDataModel>) getIntent().getSerializableExtra("AllData");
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

        GetSetGoTest_SingleTon result = GetSetGoTest_SingleTon.getInstance();
        result.answer_status.clear();
        result.final_status.clear();
        result.correct_answer.clear();
        result.wrong_answer.clear();
        result.your_answer.clear();
        result.timer_taken_per_qstn.clear();
        result.total_que_list.clear();
        result.hashFinalStatus.clear();
        result.questionResponseMap.clear();
        result.questionsList = questions;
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
        GetSetGoDataModel question = questions.get(index);
        tvQuestionNo.setText("Q." + (index + 1) + "/" + questions.size());
        webQuestion.loadDataWithBaseURL(null, question.getData().getQuestiondata().getQuestion(), "text/html", "UTF-8", null);
        List<GetSetGoOptions> options = question.getData().getOptiondata();
        for (int i = 0; i < optionButtons.length; i++) {
            boolean present = options != null && i < options.size();
            optionButtons[i].setVisibility(present ? View.VISIBLE : View.GONE);
            optionButtons[i].setEnabled(true);
            if (present) {
                optionButtons[i].setText(LETTERS[i] + ". " + Html.fromHtml(options.get(i).getOptiontext()));
            }
        }
        GetSetGoTest_SingleTon.getInstance().total_que_list.put("" + (index + 1), question.getData().getQuestiondata().getQuestionid());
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
        GetSetGoDataModel question = questions.get(current);
        String key = "" + (current + 1);
        String rightId = question.getData().getRightanswerdata().getRightanswer().getAnswerid();
        boolean right = question.getData().getOptiondata().get(option).getOptionid().equals(rightId);
        GetSetGoTest_SingleTon result = GetSetGoTest_SingleTon.getInstance();
        result.your_answer.put(key, LETTERS[option]);
        result.answer_status.put(key, right ? "correct" : "incorrect");
        result.final_status.put(key, right ? "correct" : "incorrect");
        result.hashFinalStatus.put(current + 1, right ? "correct" : "incorrect");
        (right ? result.correct_answer : result.wrong_answer).put(key, question.getData().getQuestiondata().getQuestionid());
        result.questionResponseMap.put(current, right ? 1 : 0);
        result.timer_taken_per_qstn.put(key, "" + (System.currentTimeMillis() - questionShownAt) / 1000);
        for (Button button : optionButtons) {
            button.setEnabled(false);
        }
    }

    private void endTest() {
        GetSetGoTest_SingleTon result = GetSetGoTest_SingleTon.getInstance();
        result.time_of_test = (int) ((System.currentTimeMillis() - testStartedAt) / 1000);
        int skipped = questions.size() - result.answer_status.size();
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("chapter_name"))
                .setMessage(Constants.correct + ": " + result.correct_answer.size() + "\n" + Constants.incorrect + ": " + result.wrong_answer.size()
                        + "\n" + Constants.txt_skipped + ": " + skipped)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }
}
