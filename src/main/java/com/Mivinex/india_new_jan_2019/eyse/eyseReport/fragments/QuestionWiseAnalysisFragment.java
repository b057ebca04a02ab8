package com.Mivinex.india_new_jan_2019.eyse.eyseReport.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.QuestionPagerAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.QuestionWiseAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseAnalysisModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseDetailModel;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Question-wise analysis of a test: the correct, incorrect and skipped questions in three tabs,
 * each tab showing how many questions it holds.
 */
public class QuestionWiseAnalysisFragment extends Fragment {

    private static final String MODEL = "question_wise_analysis";

    public static QuestionWiseAnalysisFragment newInstance(QuestionWiseAnalysisModel model) {
        QuestionWiseAnalysisFragment fragment = new QuestionWiseAnalysisFragment();
        Bundle args = new Bundle();
        args.putSerializable(MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_wise_analysis, container, false);
        QuestionWiseAnalysisModel model = (QuestionWiseAnalysisModel) requireArguments().getSerializable(MODEL);
        TextView tvPaperName = view.findViewById(R.id.tv_question_wise_paper_name);
        TabLayout tabLayout = view.findViewById(R.id.question_wise_tabs);
        ViewPager viewPager = view.findViewById(R.id.question_wise_pager);
        tvPaperName.setText(model.getPaper_name());
        QuestionPagerAdapter adapter = new QuestionPagerAdapter(getChildFragmentManager(), requireContext(), model);
        adapter.addFragment(QuestionListPage.newInstance(model.getRightQuestions()), "Correct");
        adapter.addFragment(QuestionListPage.newInstance(model.getWrongQuestions()), "Incorrect");
        adapter.addFragment(QuestionListPage.newInstance(model.getSkippedQuestions()), "Skipped");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        return view;
    }

    /**
     * One tab: the questions of one category.
     */
    public static class QuestionListPage extends Fragment {

        private static final String QUESTIONS = "questions";

        static QuestionListPage newInstance(List<QuestionWiseDetailModel> questions) {
            QuestionListPage page = new QuestionListPage();
            Bundle args = new Bundle();
            args.putSerializable(QUESTIONS, questions != null ? new ArrayList<>(questions) : new ArrayList<QuestionWiseDetailModel>());
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView recyclerView = new RecyclerView(requireContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            Serializable questions = requireArguments().getSerializable(QUESTIONS);
            recyclerView.setAdapter(new QuestionWiseAdapter(requireContext(), (List<QuestionWiseDetailModel>) questions));
            return recyclerView;
        }
    }
}
