/*
 * Shows the questions of the overtime incorrect category of a school test report. The data comes
 * from static lists on QuestionCategorySchoolActivity. onCreateView binds the views of the shared
 * category layout and hides the suggestion list and the empty-state text. It then sets up
 * suggestions from overtimeInCorrectSuggestion and questions from overtimeInCorrect. Both lists
 * are read just once, when the view is built, so they must be ready before then. A null or empty
 * question list shows the empty-state image and the message instead.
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

public class OvertimeIncorrectFragment extends Fragment {

    RecyclerView recycler_last_seen, rv_suggation;
    /**
     * Left null when the category is empty, because initialpageSetup assigns it only in the
     * non-empty branch.
     */
    QuestionCategorySchoolAdapter questionCategorySchoolAdapter;
    private ImageView no_question_found_image;
    private TextView tvNoQuestionsAnswers;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_category_school, container, false);
        no_question_found_image = (ImageView)view.findViewById(R.id.no_question_found_image);
        rv_suggation = (RecyclerView)view.findViewById(R.id.rv_suggation);
        // The suggestion list begins hidden, and this class never shows it, even when it has an
        // adapter.
        rv_suggation.setVisibility(View.GONE);
        recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
        // Made visible only by the empty branch of initialpageSetup.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        GenericFontManager.setFontFamily(getActivity(),tvNoQuestionsAnswers,2);
        // These calls fill separate views, so their order has no effect.
        initSuggestionRecyclerView();
        initialpageSetup();
        return view;
    }
    private void initialpageSetup(){
        // Null and empty lists both skip the adapter and show the empty state.
        if (QuestionCategorySchoolActivity.overtimeInCorrect != null && QuestionCategorySchoolActivity.overtimeInCorrect.size() > 0){
            questionCategorySchoolAdapter = new QuestionCategorySchoolAdapter(getActivity(),QuestionCategorySchoolActivity.overtimeInCorrect);
            // A grid with a span count of 1 lays the questions out as a single column.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(manager);
            recycler_last_seen.setAdapter(questionCategorySchoolAdapter);
            // Turns off nested scrolling for the question list.
            recycler_last_seen.setNestedScrollingEnabled(false);
        }else{
            no_question_found_image.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setText("No question fall in this category.");
        }


    }
    private void initSuggestionRecyclerView() {
        // With no suggestions, the hidden list is left without an adapter.
        if (QuestionCategorySchoolActivity.overtimeInCorrectSuggestion != null && QuestionCategorySchoolActivity.overtimeInCorrectSuggestion.size() > 0){
            SchoolSuggestionAdapter schoolSuggestionAdapter = new SchoolSuggestionAdapter(getActivity(),QuestionCategorySchoolActivity.overtimeInCorrectSuggestion);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_suggation.setLayoutManager(layoutManager);
            rv_suggation.setAdapter(schoolSuggestionAdapter);
        }

    }
}
