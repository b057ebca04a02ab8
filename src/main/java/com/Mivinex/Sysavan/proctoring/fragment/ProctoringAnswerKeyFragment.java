/*
 * Shows one group of answered questions, or a "none found" message when the group is empty.
 * newInstance packs the list and an integer flag into the fragment's arguments, and onCreate
 * unpacks them. onCreateView inflates the layout and then calls intView, which finds the views and
 * runs setDataPopulate. That method chooses between a RecyclerView of items and a message chosen
 * by the flag.
 */
package com.Mivinex.Sysavan.proctoring.fragment;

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
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.AdapterSubjectiveQuestionSupported;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class ProctoringAnswerKeyFragment extends Fragment {
    private View mRootView;
    /**
     * Filled in onCreate from the "LIST_DATA" argument. It stays null if the fragment has no
     * arguments.
     */
    public ArrayList<All> mList;
    private RecyclerView mRvAnswer;
    private TextView mTvNoDataFound;
    /**
     * Picks the empty-state text. 0, 1 and 2 select the right, wrong and skipped messages, and any
     * other value falls back to a generic string.
     */
    private int mFlag;

    /**
     * The list is stored with putSerializable, so it can be rebuilt from the arguments. The keys
     * here must match the ones read in onCreate.
     */
    public static ProctoringAnswerKeyFragment newInstance(ArrayList<All> mList, int flag) {
        ProctoringAnswerKeyFragment fragment = new ProctoringAnswerKeyFragment();
        Bundle args = new Bundle();
        args.putSerializable("LIST_DATA", mList);
        args.putInt("FLAG", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast back to ArrayList<All> is unchecked. It relies on newInstance having stored
            // that type under this key.
            mList = (ArrayList<All>) getArguments().getSerializable("LIST_DATA");
            mFlag = getArguments().getInt("FLAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_proctoring_answer_key, container, false);
        intView();
        return mRootView;
    }

    /**
     * Init the view in this method
     */
    private void intView() {
        mRvAnswer = (RecyclerView) mRootView.findViewById(R.id.rv_answer);
        mTvNoDataFound = (TextView) mRootView.findViewById(R.id.tv_no_data_found);
        // Runs last in intView, because it needs both mRvAnswer and mTvNoDataFound to be found
        // first.
        setDataPopulate();
    }

    private void setDataPopulate() {
        // An empty list is handled like a null one, so both show the message and the RecyclerView
        // gets no adapter.
        if (mList != null && mList.size() > 0) {
            mTvNoDataFound.setVisibility(View.GONE);
            AdapterSubjectiveQuestionSupported mAdapterSubjectiveQuestionSupported = new AdapterSubjectiveQuestionSupported(getActivity(), mList);
            // The layout manager uses the application context from ContextUtils, while the adapter
            // above uses the activity.
            LinearLayoutManager llmAnswers = new LinearLayoutManager(ContextUtils.getApplicationContext());
            mRvAnswer.setLayoutManager(llmAnswers);
            mRvAnswer.setItemAnimator(new DefaultItemAnimator());
            mRvAnswer.setAdapter(mAdapterSubjectiveQuestionSupported);
            // Nested scrolling is turned off, so this list does not scroll separately from a
            // scrolling parent.
            mRvAnswer.setNestedScrollingEnabled(false);
        } else {
            // Example: a fragment made without arguments has mList null and mFlag 0, so it shows
            // Constants.noRightAns. With flag 1 and an empty list it shows Constants.noWrongAns.
            if (mFlag == 0) {
                mTvNoDataFound.setText(Constants.noRightAns);
            } else if (mFlag == 1) {
                mTvNoDataFound.setText(Constants.noWrongAns);
            } else if (mFlag == 2) {
                mTvNoDataFound.setText(Constants.noSkippedQues);
            } else {
                mTvNoDataFound.setText(getString(R.string.no_answers_found));
            }
            mTvNoDataFound.setVisibility(View.VISIBLE);
        }
    }

}
