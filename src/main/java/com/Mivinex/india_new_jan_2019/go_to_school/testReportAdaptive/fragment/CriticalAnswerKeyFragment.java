/*
 * Shows the critical-section answer key as a single-column list built from the static
 * CategorizationReportQuestionDetailActivity.criticalSecAnswerList, or a "No Question Found"
 * message when that list is null or empty. onActivityCreated binds the views and calls setData,
 * then may scroll to a remembered question. The scroll happens only when
 * AdaptiveTestReportActivity.scrolltoposition is true and
 * CategorizationReportQuestionDetailActivity.questionPosition is above zero. It runs one second
 * later and then clears the flag, so state shared through these static fields decides both the
 * list content and the scroll.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.CategorizationReportQuestionDetailActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters.CriticalAnswerKeyAdapter;

import java.util.ArrayList;

public class CriticalAnswerKeyFragment extends Fragment {
    RecyclerView recycler_last_seen;
    CriticalAnswerKeyAdapter criticalAnswerKeyAdapter;
    private TextView tvNoQuestionsAnswers;

    public static ArrayList<String> position_list = new ArrayList<>();


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("EM", "onCreateView: ");
        return inflater.inflate(R.layout.fragment_critical_recommended_optional, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is not null here because onCreateView returned the inflated layout.
        View view = getView();

        recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = view.findViewById(R.id.tvNoQuestionsAnswers);
        // Hidden by default; setData shows it again only when there is nothing to list.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        setData();

        // Repeats setData's non-empty check, so a scroll is only attempted when an adapter and
        // layout manager were attached.
        if (recycler_last_seen != null && CategorizationReportQuestionDetailActivity.criticalSecAnswerList != null && CategorizationReportQuestionDetailActivity.criticalSecAnswerList.size() > 0) {
            if (AdaptiveTestReportActivity.scrolltoposition) {
                // Position 0 is skipped since the list already starts at the top.
                if (CategorizationReportQuestionDetailActivity.questionPosition > 0) {

                    // Posts to a Handler on the main thread and waits 1000 ms before scrolling;
                    // the layout manager is checked again inside because the delayed run does not
                    // assume the earlier state.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (recycler_last_seen.getLayoutManager() != null) {
                                recycler_last_seen.getLayoutManager().smoothScrollToPosition(recycler_last_seen, new RecyclerView.State(), CategorizationReportQuestionDetailActivity.questionPosition);
                                Log.e(" onActivityCreated ", "run: questionPosition  " + CategorizationReportQuestionDetailActivity.questionPosition);
                                // Clearing the shared flag makes the jump happen once; it is
                                // cleared only when the scroll was actually issued.
                                AdaptiveTestReportActivity.scrolltoposition = false;
                            }
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * A GridLayoutManager with span count 1 lays items out as one vertical column, and nested
     * scrolling is turned off so the list does not dispatch nested scroll events to a scrolling
     * parent.
     */
    private void setData() {
        // Creating Critical question Category Data
        if (CategorizationReportQuestionDetailActivity.criticalSecAnswerList != null && CategorizationReportQuestionDetailActivity.criticalSecAnswerList.size() > 0) {
            criticalAnswerKeyAdapter = new CriticalAnswerKeyAdapter(getActivity(), CategorizationReportQuestionDetailActivity.criticalSecAnswerList);
            GridLayoutManager verticalLayoutManager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(verticalLayoutManager);
            recycler_last_seen.setAdapter(criticalAnswerKeyAdapter);
            recycler_last_seen.setNestedScrollingEnabled(false);
        } else {
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setText("No Question Found");
        }

    }


}
