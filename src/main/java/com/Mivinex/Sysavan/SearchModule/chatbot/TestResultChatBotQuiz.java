package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;
import com.github.lzyzsd.circleprogress.DonutProgress;

import butterknife.ButterKnife;

/**
 * The score card of a chapter quiz taken in the chatbot (its quiz message: "score", "rank" and
 * "message"), on the quiz report's page.
 */
public class TestResultChatBotQuiz extends AppCompatActivity {

    ImageView img_back;
    TextView header_text;
    TextView txt_subject_name;
    TextView txt_subject_vcontent;
    TextView txt_subject_icontent;
    TextView tvSeeAnswerKey;
    TextView txt_total_time_val;
    TextView txt_total_time;
    TextView txt_Akurasi_val;
    PieChart piechart_progress;
    ImageView img_menjawab;
    ImageView img_practice;
    TextView txt_keceptan_val;
    TextView tvMCQReportYourScore;
    TextView txt_overallprogress;
    TextView tvOverallProgressPercentage;
    LinearLayout llTestScoreValue;
    TextView tvMCQReportCongratesMessage;
    TextView tvReportCongratulateLabel;
    TextView tvReportRightAnswerCount;
    TextView tvReportWrongAnswerCount;
    TextView tvReportSkippedAnswerCount;
    TextView tvReportRightAnswer;
    TextView tvReportWrongAnswer;
    TextView tvReportSkippedAnswer;
    ImageView ivRightAnswer;
    ImageView ivWrongAnswer;
    ImageView ivSkippedAnswer;
    TextView txt_statiks;
    TextView txt_Akurasi;
    TextView txt_keceptan;
    ProgressBar myProgress;
    TextView tvAccuracyProgress;
    TextView txt_answeres;
    TextView txt_correct_n;
    TextView txt_easy;
    TextView txt_medium;
    TextView txt_difficult;
    TextView txt_Correct_n;
    TextView txt_Wrong_n;
    TextView txt_Skipped_n;
    TextView txt_time;
    TextView txt_que;
    TextView txt_duration;
    TextView txt_answered;
    TextView txt_crct;
    TextView header_text2;
    TextView tvAccuracyLabel;
    TextView show_report_graph;
    DonutProgress circle_learn;
    DonutProgress circle_practice;
    LinearLayout skippedLayout;
    RecyclerView barChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.test_result_chat_bot_quiz);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String score = extras.getString("score");
        String rank = extras.getString("rank");
        header_text.setText(Constants.score_card);
        tvMCQReportYourScore.setText(Constants.chatBotScore + " : " + (score == null || score.isEmpty() ? "0" : score));
        txt_subject_name.setText(Constants.chatBotRank + " : " + (rank == null || rank.isEmpty() ? "0" : rank));
        String message = extras.getString("message");
        tvMCQReportCongratesMessage.setText(message == null ? "" : android.text.Html.fromHtml(message));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
