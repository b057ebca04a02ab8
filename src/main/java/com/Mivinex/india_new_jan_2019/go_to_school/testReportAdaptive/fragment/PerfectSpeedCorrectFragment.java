/*
 * Shows the questions of the perfect-speed correct category of a school test report. The data
 * comes from static lists on QuestionCategorySchoolActivity. onCreateView binds the shared
 * category layout and hides the suggestion list and the empty-state text. It fills the question
 * list from perfectSpeedCorrect first, then the suggestions from perfectSpeedCorrectSuggestion.
 * The lists are read once, during view creation, and must be filled before it. A null or empty
 * question list shows the empty-state image and message.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.QuestionCategorySchoolActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters.QuestionCategorySchoolAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters.SchoolSuggestionAdapter;
import com.com.em.managers.GenericFontManager;

public class PerfectSpeedCorrectFragment extends Fragment {
    RecyclerView recycler_last_seen, rv_suggation;
    /**
     * Null after setup when the category has no questions.
     */
    QuestionCategorySchoolAdapter questionCategorySchoolAdapter ;
    private ImageView no_question_found_image;
    private TextView tvNoQuestionsAnswers;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_category_school, container, false);
        no_question_found_image = (ImageView)view.findViewById(R.id.no_question_found_image);
        rv_suggation = (RecyclerView)view.findViewById(R.id.rv_suggation);
        // Starts hidden, and this class never makes it visible, even when suggestions exist.
        rv_suggation.setVisibility(View.GONE);
        recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
        // Shown only by the empty branch of initialpageSetup.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        GenericFontManager.setFontFamily(getActivity(),tvNoQuestionsAnswers,2);
        // Questions are set up before suggestions here. The two methods change separate views, so
        // this order is not required.
        initialpageSetup();
        initSuggestionRecyclerView();
        return view;
    }
    private void initialpageSetup(){
        // A null list and an empty list both take the empty-state branch.
        if (QuestionCategorySchoolActivity.perfectSpeedCorrect != null && QuestionCategorySchoolActivity.perfectSpeedCorrect.size() > 0){
            questionCategorySchoolAdapter = new QuestionCategorySchoolAdapter(getActivity(),QuestionCategorySchoolActivity.perfectSpeedCorrect);
            // A span count of 1 makes a single-column list.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(manager);
            recycler_last_seen.setAdapter(questionCategorySchoolAdapter);
            // Disables nested scrolling for the question list.
            recycler_last_seen.setNestedScrollingEnabled(false);
        }else{
            no_question_found_image.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setText("No question fall in this category.");
        }

    }
    private void initSuggestionRecyclerView() {
        // With no suggestions, the hidden list gets no adapter.
        if (QuestionCategorySchoolActivity.perfectSpeedCorrectSuggestion != null && QuestionCategorySchoolActivity.perfectSpeedCorrectSuggestion.size() > 0){
            SchoolSuggestionAdapter schoolSuggestionAdapter = new SchoolSuggestionAdapter(getActivity(),QuestionCategorySchoolActivity.perfectSpeedCorrectSuggestion);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_suggation.setLayoutManager(layoutManager);
            rv_suggation.setAdapter(schoolSuggestionAdapter);
        }

    }

}
