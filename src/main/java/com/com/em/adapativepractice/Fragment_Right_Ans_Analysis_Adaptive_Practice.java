package com.com.em.adapativepractice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.TestEng.Question_Details;
import com.com.em.fragments.WrongAnswerKeyFragmentEm;

import java.util.ArrayList;

/**
 * A tab of the adaptive practice analysis: the answer key list of WrongAnswerKeyFragmentEm shown
 * for the questions given with setData (mode 0 right, 1 wrong, 2 skipped).
 */
public class Fragment_Right_Ans_Analysis_Adaptive_Practice extends WrongAnswerKeyFragmentEm {

    private static final String[] EMPTY_TEXT = {"No Correct Answer.", "No Wrong Answer.", "No Skipped Answer."};

    private ArrayList<Question_Details> questions;
    private int mode;

    public void setData(ArrayList<Question_Details> questions, int mode) {
        this.questions = questions;
        this.mode = mode;
    }

    @Override
    public void inItView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        msg_txt = (TextView) rootView.findViewById(R.id.msg_txt);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        arrobjAllQuestions = questions;
        if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
            adapter = new AdapterRightQuestions(R.layout.inflater_answer_key_item_irt, getActivity(), arrobjAllQuestions);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText(EMPTY_TEXT[Math.max(0, Math.min(2, mode))]);
        }
    }
}
