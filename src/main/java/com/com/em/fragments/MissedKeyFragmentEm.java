package com.com.em.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapativepractice.IIT_JEE_Adaptive_Practice_Result_Analysis;

/**
 * The skipped-questions tab of the adaptive practice result: the wrong-answers list of
 * WrongAnswerKeyFragmentEm shown for the questions left unanswered, with their count on tab 2.
 */
public class MissedKeyFragmentEm extends WrongAnswerKeyFragmentEm {

    @Override
    public void inItView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        msg_txt = (TextView) rootView.findViewById(R.id.msg_txt);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        arrobjAllQuestions = IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsSkip;
        if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
            adapter = new AdapterRightQuestions(R.layout.inflater_answer_key_item_irt, getActivity(), arrobjAllQuestions);
            recyclerView.setAdapter(adapter);
            ((IIT_JEE_Adaptive_Practice_Result_Analysis) getActivity()).setTabBadge(2, arrobjAllQuestions.size());
        } else {
            recyclerView.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText("No Skipped Answer.");
        }
    }
}
