/*
 * Shows the questions in the moderate-speed-correct category as a single-column list from the
 * static QuestionCategorySchoolActivity.moderateSpeedCorrect. When that list is null or empty, it
 * shows an image and a "No question fall in this category." message instead. A suggestion adapter
 * from moderateSpeedCorrectSuggestion is attached to rv_suggation, which onCreateView sets to GONE
 * and this class never reveals. All data comes from static activity fields read during
 * onCreateView, so those fields must be filled before the view is created.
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

public class ModerateSpeedCorrectFragment extends Fragment {
    RecyclerView recycler_last_seen, rv_suggation;
    QuestionCategorySchoolAdapter questionCategorySchoolAdapter;

    private ImageView no_question_found_image;
    private TextView tvNoQuestionsAnswers;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_category_school, container, false);

        no_question_found_image = (ImageView) view.findViewById(R.id.no_question_found_image);


        rv_suggation = (RecyclerView) view.findViewById(R.id.rv_suggation);

        // Hidden; the suggestion adapter is still attached below, but this class never shows the
        // list.
        rv_suggation.setVisibility(View.GONE);

        recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);

        tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);

        // Shown again only in initialpageSetup's empty branch.
        tvNoQuestionsAnswers.setVisibility(View.GONE);

        GenericFontManager.setFontFamily(getActivity(), tvNoQuestionsAnswers, 2);
        // Suggestions are set up before the main list here; the two touch separate views, so the
        // order changes nothing.
        initSuggestionRecyclerView();
        initialpageSetup();

        return view;
    }

    private void initialpageSetup() {
        // Creating moderate correct question Category Data
        if (QuestionCategorySchoolActivity.moderateSpeedCorrect != null && QuestionCategorySchoolActivity.moderateSpeedCorrect.size() > 0) {
            questionCategorySchoolAdapter = new QuestionCategorySchoolAdapter(getActivity(), QuestionCategorySchoolActivity.moderateSpeedCorrect);

            // Span count 1 yields a single vertical column; nested scrolling is disabled so the
            // list does not dispatch nested scroll events to a scrolling parent.
            GridLayoutManager verticalLayoutManager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(verticalLayoutManager);
            recycler_last_seen.setAdapter(questionCategorySchoolAdapter);
            recycler_last_seen.setNestedScrollingEnabled(false);
        } else {
            no_question_found_image.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setText("No question fall in this category.");
        }

    }

    private void initSuggestionRecyclerView() {
        // Creating moderate correct question Category Suggestion Data
        if (QuestionCategorySchoolActivity.moderateSpeedCorrectSuggestion != null && QuestionCategorySchoolActivity.moderateSpeedCorrectSuggestion.size() > 0) {
            SchoolSuggestionAdapter questionCategorySchoolSuggestionAdapter = new SchoolSuggestionAdapter(getActivity(), QuestionCategorySchoolActivity.moderateSpeedCorrectSuggestion);
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity());
            rv_suggation.setLayoutManager(verticalLayoutManager);
            rv_suggation.setAdapter(questionCategorySchoolSuggestionAdapter);
        }
    }


}
