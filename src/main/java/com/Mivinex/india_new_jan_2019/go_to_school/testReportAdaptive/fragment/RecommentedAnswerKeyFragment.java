/*
 * Shows the list in CategorizationReportQuestionDetailActivity.recommendedAnswerList as one
 * column, or a "No Question Found" message when that list is null or empty. onCreateView inflates
 * the layout, hides the message and calls setData, which binds a CriticalAnswerKeyAdapter to the
 * static list. Later, onActivityCreated may post a one-second delayed smooth scroll to
 * CategorizationReportQuestionDetailActivity.questionPosition, then clear
 * AdaptiveTestReportActivity.scrolltoposition. The list, position and flag are static fields on
 * other activities, so they must be filled before this fragment creates its view.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.CategorizationReportQuestionDetailActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters.CriticalAnswerKeyAdapter;

public class RecommentedAnswerKeyFragment extends Fragment {


    RecyclerView recycler_last_seen;
    CriticalAnswerKeyAdapter criticalAnswerKeyAdapter;
    private TextView tvNoQuestionsAnswers;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All three fragments in this package inflate fragment_critical_recommended_optional, so
        // the recycler_last_seen and tvNoQuestionsAnswers ids must stay in that layout.
        View view = inflater.inflate(R.layout.fragment_critical_recommended_optional, container, false);
        recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = view.findViewById(R.id.tvNoQuestionsAnswers);
        // The message starts hidden; setData makes it visible only in its empty-list branch.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        setData();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every condition must hold before the scroll is scheduled. Because questionPosition must
        // be above 0, position 0 never schedules a scroll; the list already opens at its top row.
        if (recycler_last_seen != null && CategorizationReportQuestionDetailActivity.recommendedAnswerList != null &&
                CategorizationReportQuestionDetailActivity.recommendedAnswerList.size() > 0 && AdaptiveTestReportActivity.scrolltoposition && CategorizationReportQuestionDetailActivity.questionPosition > 0) {

            Handler handler = new Handler();
            // The 1000 ms delay lets the RecyclerView lay out its rows before the scroll starts. A
            // scroll posted straight away could run before any rows exist.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The layout manager is set only in setData's non-empty branch, so this null
                    // check guards against the case where setData only showed the message.
                    if (recycler_last_seen.getLayoutManager() != null) {
                        recycler_last_seen.getLayoutManager().smoothScrollToPosition(recycler_last_seen, new RecyclerView.State(), CategorizationReportQuestionDetailActivity.questionPosition);
                        Log.e(" onActivityCreated ", "run: questionPosition  " + CategorizationReportQuestionDetailActivity.questionPosition);

                        // Clearing the shared flag stops a later creation of this fragment from
                        // scrolling again. It is cleared only when the scroll actually ran.
                        AdaptiveTestReportActivity.scrolltoposition = false;
                    }
                }
            }, 1000);
        }
    }

    /**
     * The adapter is given the static list reference itself. A GridLayoutManager with a span count
     * of 1 places one item per row. With nested scrolling turned off, the RecyclerView does not
     * take part in nested scrolling with a scrolling parent.
     */
    private void setData() {
        if (CategorizationReportQuestionDetailActivity.recommendedAnswerList != null &&
                CategorizationReportQuestionDetailActivity.recommendedAnswerList.size() > 0) {
            criticalAnswerKeyAdapter = new CriticalAnswerKeyAdapter(getActivity(), CategorizationReportQuestionDetailActivity.recommendedAnswerList);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(layoutManager);
            recycler_last_seen.setAdapter(criticalAnswerKeyAdapter);
            recycler_last_seen.setNestedScrollingEnabled(false);
        } else {
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setText("No Question Found");
        }
    }
}
