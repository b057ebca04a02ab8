/*
 * Lists the optional answer-key entries held in the static
 * CategorizationReportQuestionDetailActivity.optionalAnswerList, and can scroll once to a chosen
 * question. onCreateView binds the layout and calls setData. setData attaches a single-column
 * adapter, or shows a message when the list is null or empty. onActivityCreated runs later. If
 * AdaptiveTestReportActivity.scrolltoposition is set and questionPosition is above 0, it waits one
 * second, smooth-scrolls to that position and clears the flag. The static list, flag and position
 * must be set before this fragment is created.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.CategorizationReportQuestionDetailActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters.CriticalAnswerKeyAdapter;

public class OptionalAnswerKeyFragment extends Fragment {

    RecyclerView recycler_last_seen;
    CriticalAnswerKeyAdapter criticalAnswerKeyAdapter;
    private TextView tvNoQuestionsAnswers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_critical_recommended_optional, container, false);
        recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
        // Hidden until setData finds nothing to show.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        setData();
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips the scroll when no view has been bound.
        if (recycler_last_seen != null){

            // This is the same test setData uses, so a layout manager was attached whenever the
            // list was non-empty at creation.
            if (CategorizationReportQuestionDetailActivity.optionalAnswerList != null && CategorizationReportQuestionDetailActivity.optionalAnswerList.size() > 0){
                // Position 0 is skipped because the list already opens at the top. With
                // questionPosition 5, the list scrolls to item 5.
                if (AdaptiveTestReportActivity.scrolltoposition && CategorizationReportQuestionDetailActivity.questionPosition > 0){

                    // The no-argument Handler posts to the looper of the calling thread, so the
                    // scroll runs on that thread 1000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is cleared only when a scroll is started. A missing layout
                            // manager leaves the flag set for the next creation.
                            if (recycler_last_seen.getLayoutManager() != null){
                                recycler_last_seen.getLayoutManager().smoothScrollToPosition(recycler_last_seen,new RecyclerView.State(),CategorizationReportQuestionDetailActivity.questionPosition);
                                Log.e(" onActivityCreated ", "run: questionPosition  "+CategorizationReportQuestionDetailActivity.questionPosition );
                                // Resets the shared flag, so later creations of this fragment do
                                // not scroll again.
                                AdaptiveTestReportActivity.scrolltoposition = false;
                            }

                        }
                    },1000);
                }
            }
        }
    }

    private void setData(){
        if (CategorizationReportQuestionDetailActivity.optionalAnswerList != null && CategorizationReportQuestionDetailActivity.optionalAnswerList.size() > 0){
            criticalAnswerKeyAdapter = new CriticalAnswerKeyAdapter(getActivity(),CategorizationReportQuestionDetailActivity.optionalAnswerList);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(manager);
            recycler_last_seen.setAdapter(criticalAnswerKeyAdapter);
            recycler_last_seen.setNestedScrollingEnabled(false);
        }else {
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setText("No Question Found");
        }

    }
}
