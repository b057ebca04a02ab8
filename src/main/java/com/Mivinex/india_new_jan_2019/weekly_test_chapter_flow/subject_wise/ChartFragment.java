package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.QuestionWiseAnalysi;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * One tab of the question-wise analysis: for every kind of question, how many of them were
 * answered right (tab 0), wrong (tab 1) or skipped (tab 2), as a bar against the total.
 */
public class ChartFragment extends Fragment {

    static final String POSITION = "position";
    static final String ANALYSIS = "analysis";

    public static ChartFragment newInstance(int position, ArrayList<QuestionWiseAnalysi> analysis) {
        ChartFragment fragment = new ChartFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putParcelableArrayList(ANALYSIS, analysis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_wise_chart, container, false);
        LinearLayout chartRows = view.findViewById(R.id.ll_chart_rows);
        addRows(inflater, chartRows, requireArguments().getInt(POSITION));
        return view;
    }

    private void addRows(LayoutInflater inflater, LinearLayout chartRows, int position) {
        ArrayList<QuestionWiseAnalysi> analysis = requireArguments().getParcelableArrayList(ANALYSIS);
        if (analysis == null)
            return;
        for (QuestionWiseAnalysi item : analysis) {
            String count = position == 0 ? item.getCorrectQuestion() : position == 1 ? item.getWrongQuestion() : item.getSkippedQuestion();
            addRow(inflater, chartRows, item.getTitle(), count, item.getTotalQuestion());
        }
    }

    /**
     * A missing or non-numeric count is shown as 0.
     */
    static void addRow(LayoutInflater inflater, LinearLayout chartRows, String title, String count, String total) {
        View row = inflater.inflate(R.layout.item_question_wise_chart, chartRows, false);
        TextView tvTitle = row.findViewById(R.id.tv_chart_title);
        TextView tvCount = row.findViewById(R.id.tv_chart_count);
        ProgressBar pbChart = row.findViewById(R.id.pb_chart);
        int value = toInt(count);
        int max = toInt(total);
        tvTitle.setText(title);
        tvCount.setText(value + "/" + max);
        pbChart.setMax(Math.max(max, 1));
        pbChart.setProgress(value);
        GenericFontManager.setFontFamily(chartRows.getContext(), tvTitle, 2);
        GenericFontManager.setFontFamily(chartRows.getContext(), tvCount, 2);
        chartRows.addView(row);
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
