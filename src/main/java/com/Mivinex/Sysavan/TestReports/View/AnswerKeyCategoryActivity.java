package com.Mivinex.Sysavan.TestReports.View;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReports.models.questioncategory_report.DifficultyLevelQuestionDetail;
import com.Mivinex.Sysavan.TestReports.models.questioncategory_report.QuestionCategoryReportModel;
import com.Mivinex.Sysavan.TestReports.models.questioncategory_report.QuestionDetail;
import com.Mivinex.Sysavan.TestReports.models.questioncategory_report.RightOption;
import com.Mivinex.Sysavan.TestReports.models.questioncategory_report.AttemptedOption;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.weeklytestschedule.adapter.ViewPagerTabLayoutAdapter;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The answer key of a created test's subject by difficulty: one tab per difficulty section of
 * "QUESTIONWISE_DATA" (a QuestionCategoryReportModel), listing each question with the answer
 * given, the right answer, its status and the time taken against the average. Extras also name
 * the subject ("Subject_Name", "Subject_id").
 */
public class AnswerKeyCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_adaptive_test_result);
        ((TextView) findViewById(R.id.title)).setText("Answer Key (" + getIntent().getStringExtra("Subject_Name") + ")");
        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());

        QuestionCategoryReportModel model = getIntent().getParcelableExtra("QUESTIONWISE_DATA");
        ViewPagerTabLayoutAdapter adapter = new ViewPagerTabLayoutAdapter(getSupportFragmentManager());
        if (model != null && model.getDifficultyLevelQuestionDetail() != null) {
            for (DifficultyLevelQuestionDetail section : model.getDifficultyLevelQuestionDetail()) {
                adapter.addFrag(SectionFragment.newInstance(section), section.getSectionName() + " (" + section.getSectionQuestionCount() + ")");
            }
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /** The questions of one difficulty section. */
    public static class SectionFragment extends Fragment {

        static SectionFragment newInstance(DifficultyLevelQuestionDetail section) {
            SectionFragment fragment = new SectionFragment();
            Bundle args = new Bundle();
            args.putParcelable("section", section);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_skiped, container, false);
            RecyclerView list = view.findViewById(R.id.list);
            TextView msg = view.findViewById(R.id.msg_txt);
            DifficultyLevelQuestionDetail section = getArguments() == null ? null : getArguments().getParcelable("section");
            if (section != null && section.getQuestionDetails() != null && !section.getQuestionDetails().isEmpty()) {
                list.setLayoutManager(new LinearLayoutManager(getActivity()));
                list.setAdapter(new QuestionAdapter(getActivity(), new ArrayList<>(section.getQuestionDetails())));
            } else {
                list.setVisibility(View.GONE);
                msg.setVisibility(View.VISIBLE);
                msg.setText("No questions in this category.");
            }
            return view;
        }
    }

    static class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {
        private final Context context;
        private final ArrayList<QuestionDetail> questions;

        QuestionAdapter(Context context, ArrayList<QuestionDetail> questions) {
            this.context = context;
            this.questions = questions;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.inflt_adaptive_test_result, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            QuestionDetail question = questions.get(position);
            holder.question.setText(Html.fromHtml("Q" + question.getQuestionNumber() + ". " + question.getQuestion1()));
            holder.marks.setText(question.getQuestionMarks() + " Marks");
            holder.status.setText(question.getQuestionStatus() + "  |  Time " + question.getTakenTime() + " (avg " + question.getAverageTime() + ")");
            String right = "", given = "";
            if (question.getOptiondata() != null) {
                if (question.getOptiondata().getRightOption() != null) {
                    for (RightOption option : question.getOptiondata().getRightOption()) {
                        right += (right.isEmpty() ? "" : ", ") + option.getOptionText1();
                    }
                }
                if (question.getOptiondata().getAttemptedOption() != null) {
                    for (AttemptedOption option : question.getOptiondata().getAttemptedOption()) {
                        given += (given.isEmpty() ? "" : ", ") + option.getOptionText1();
                    }
                }
            }
            holder.rightAnswer.setText(Html.fromHtml("Right Answer : " + right));
            holder.yourAnswer.setText(Html.fromHtml("Your Answer : " + (given.isEmpty() ? "NA" : given)));
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView question, rightAnswer, yourAnswer, status, marks;

            ViewHolder(View view) {
                super(view);
                question = view.findViewById(R.id.question_txt);
                rightAnswer = view.findViewById(R.id.question_no_txt);
                yourAnswer = view.findViewById(R.id.your_ans_txt);
                status = view.findViewById(R.id.question_status);
                marks = view.findViewById(R.id.question_marks);
            }
        }
    }
}
