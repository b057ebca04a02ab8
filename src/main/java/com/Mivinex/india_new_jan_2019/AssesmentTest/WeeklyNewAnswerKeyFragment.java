/*
 * Shows one category of answer-key entries in a list, or a "nothing found" message when that
 * category is empty. newInstance puts the list and a category flag into the arguments bundle,
 * onCreate reads them back, and onCreateView inflates the layout and fills it.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Dashboard.ContextUtils;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Adapter.WeeklySubjectiveQuestionSupportedAdapter;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Model.WeeklyNewAnswerKeyModel;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class WeeklyNewAnswerKeyFragment extends Fragment {
    private View mRootView;
    private RecyclerView mRvAnswer;
    private TextView mTvNoDataFound;
    public ArrayList<WeeklyNewAnswerKeyModel> mList;
    private int mFlag;

    /**
     * Creating the fragment through newInstance keeps the list and flag in the arguments, which
     * survive fragment recreation. Storing the list with putSerializable requires the
     * WeeklyNewAnswerKeyModel elements to be serializable.
     */
    public static WeeklyNewAnswerKeyFragment newInstance(ArrayList<WeeklyNewAnswerKeyModel> mList, int flag) {
        WeeklyNewAnswerKeyFragment fragment = new WeeklyNewAnswerKeyFragment();
        Bundle args = new Bundle();
        args.putSerializable("LIST_DATA", mList);
        args.putInt("FLAG", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mList stays null and mFlag stays 0. setDataPopulate then takes the
        // empty branch and shows Constants.noRightAns.
        if (getArguments() != null) {
            mList = (ArrayList<WeeklyNewAnswerKeyModel>) getArguments().getSerializable("LIST_DATA");
            mFlag = getArguments().getInt("FLAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_proctoring_answer_key, container, false);
        intView();
        return mRootView;
    }

    /**
     * Must run after mRootView is inflated, because it looks up views inside it and then fills
     * them straight away.
     */
    private void intView() {
        mRvAnswer = mRootView.findViewById(R.id.rv_answer);
        mTvNoDataFound = mRootView.findViewById(R.id.tv_no_data_found);
        setDataPopulate();
    }

    private void setDataPopulate() {
        // The adapter receives the hosting activity, while the layout manager uses the application
        // context from ContextUtils.
        if (mList != null && mList.size() > 0) {
            mTvNoDataFound.setVisibility(View.GONE);
            WeeklySubjectiveQuestionSupportedAdapter adapter = new WeeklySubjectiveQuestionSupportedAdapter(getActivity(), mList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
            mRvAnswer.setLayoutManager(linearLayoutManager);
            mRvAnswer.setItemAnimator(new DefaultItemAnimator());
            mRvAnswer.setAdapter(adapter);
            // Nested scrolling is switched off for the answer list.
            mRvAnswer.setNestedScrollingEnabled(false);
        }else {
            // Flags 0, 1 and 2 follow the pager's right, wrong and skipped pages. Any other flag
            // falls back to the no_answers_found string resource.
            if (mFlag == 0) {
                mTvNoDataFound.setText(Constants.noRightAns);
            }else if (mFlag == 1) {
                mTvNoDataFound.setText(Constants.noWrongAns);
            }else if (mFlag == 2) {
                mTvNoDataFound.setText(Constants.noSkippedQues);
            }else {
                mTvNoDataFound.setText(getString(R.string.no_answers_found));
            }
            mTvNoDataFound.setVisibility(View.VISIBLE);
        }
    }

}
