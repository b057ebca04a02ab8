package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.QuestionWiseAnalysi_;

import java.util.ArrayList;

/**
 * The question-wise analysis tab of the subject-wise report, drawn as ChartFragment draws the
 * test report's, from the report's taxonomy rows.
 */
public class SubjectChartFragment extends Fragment {

    public static SubjectChartFragment newInstance(int position, ArrayList<QuestionWiseAnalysi_> analysis) {
        SubjectChartFragment fragment = new SubjectChartFragment();
        Bundle args = new Bundle();
        args.putInt(ChartFragment.POSITION, position);
        args.putParcelableArrayList(ChartFragment.ANALYSIS, analysis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_wise_chart, container, false);
        LinearLayout chartRows = view.findViewById(R.id.ll_chart_rows);
        int position = requireArguments().getInt(ChartFragment.POSITION);
        ArrayList<QuestionWiseAnalysi_> analysis = requireArguments().getParcelableArrayList(ChartFragment.ANALYSIS);
        for (int i = 0; analysis != null && i < analysis.size(); i++) {
            QuestionWiseAnalysi_ item = analysis.get(i);
            String count = position == 0 ? item.getCorrectQuestion() : position == 1 ? item.getWrongQuestion() : item.getSkippedQuestion();
            ChartFragment.addRow(inflater, chartRows, item.getTaxonomyTitle(), count, item.getTotalQuestions());
        }
        return view;
    }
}
