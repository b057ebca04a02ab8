package com.com.em.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.TestEng.Question_Details;
import com.com.em.adapativepractice.IIT_JEE_Adaptive_Practice_Result_Analysis;

import java.util.ArrayList;

/**
 * The skipped-questions tab of the adaptive practice result: the wrong-answers list of
 * WrongAnswerKeyFragmentEm shown for the questions left unanswered, with their count on tab 2.
 */
public class MissedKeyFragmentEm extends WrongAnswerKeyFragmentEm {

    @Override
    public void inItView() {
        showQuestions(IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsSkip, "No Skipped Answer.", 2);
    }

    /**
     * Lists the questions with their answer keys, or shows emptyText when there are none; with a
     * tab (0 to 2) the result screen's badge of that tab shows their count.
     */
    protected void showQuestions(ArrayList<Question_Details> questions, String emptyText, int badgeTab) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        msg_txt = (TextView) rootView.findViewById(R.id.msg_txt);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        arrobjAllQuestions = questions;
        if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
            adapter = new AdapterRightQuestions(R.layout.inflater_answer_key_item_irt, getActivity(), arrobjAllQuestions);
            recyclerView.setAdapter(adapter);
            if (badgeTab >= 0) {
                ((IIT_JEE_Adaptive_Practice_Result_Analysis) getActivity()).setTabBadge(badgeTab, arrobjAllQuestions.size());
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText(emptyText);
        }
    }
}
