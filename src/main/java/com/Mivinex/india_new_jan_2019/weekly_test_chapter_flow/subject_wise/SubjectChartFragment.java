package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.QuestionWiseAnalysi_;

import java.util.ArrayList;

/**
 * The question-wise analysis tab of the subject-wise report, drawn as ChartFragment draws the
 * test report's, from the report's taxonomy rows.
 */
public class SubjectChartFragment extends ChartFragment {

    public static SubjectChartFragment newInstance(int position, ArrayList<QuestionWiseAnalysi_> analysis) {
        SubjectChartFragment fragment = new SubjectChartFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putParcelableArrayList(ANALYSIS, analysis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void addRows(LayoutInflater inflater, LinearLayout chartRows, int position) {
        ArrayList<QuestionWiseAnalysi_> analysis = requireArguments().getParcelableArrayList(ANALYSIS);
        if (analysis == null)
            return;
        for (QuestionWiseAnalysi_ item : analysis) {
            String count = position == 0 ? item.getCorrectQuestion() : position == 1 ? item.getWrongQuestion() : item.getSkippedQuestion();
            addRow(inflater, chartRows, item.getTaxonomyTitle(), count, item.getTotalQuestions());
        }
    }
}
