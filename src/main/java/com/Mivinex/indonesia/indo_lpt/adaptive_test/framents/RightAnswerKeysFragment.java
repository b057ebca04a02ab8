package com.Mivinex.indonesia.indo_lpt.adaptive_test.framents;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.AdaptiveAnswerKeysActivity;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_Adaptive_Test;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.adapters.RightAnswerKeysAdapter;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows correctly answered questions. A question counts when its final status is not "N/A" and
 * equals the right answer ignoring case, so "b" matches "B". The count goes to tab 0 of the host,
 * which must be an AdaptiveAnswerKeysActivity.
 */
public class RightAnswerKeysFragment extends Fragment {
    private RecyclerView recycler_last_seen;
    private TextView tvNoQuestionsAnswers;
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    private RightAnswerKeysAdapter rightAnswerKeysAdapter;

    public RightAnswerKeysFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_key_list, container, false);
        // On any exception, such as a null final status or a host of another type, the stack trace
        // is printed and the view is returned as inflated.
        try {
            recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
            recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
            tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
            tvNoQuestionsAnswers.setText(Constants.noRightAns);
            answerKeyDataItemList = new ArrayList<>();
            for (int i = 0; i < Indo_Adaptive_Test.questionsList.size(); i++) {
                AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus());
                // "N/A" is excluded before the comparison, so a question whose right answer is
                // also "N/A" never counts as correct.
                if(!Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus().equalsIgnoreCase("N/A")) {
                    if (Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus()
                            .equalsIgnoreCase(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus())) {
                        answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus());
                        // If the final status and the right answer are both empty, they still
                        // match. The item is added without a question number and with an empty
                        // correct answer.
                        if (!TextUtils.isEmpty(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus())) {
                            // Gives the 1-based position in the full question list, so index 3
                            // shows "4".
                            answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                            answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus());
                        } else {
                            answerKeyDataItem.setCorrectAnswer("");
                        }
                        answerKeyDataItemList.add(answerKeyDataItem);
                    }
                }
            }

            ((AdaptiveAnswerKeysActivity) getActivity()).setTabBadge(0, answerKeyDataItemList.size());

            if (answerKeyDataItemList.size() > 0) {
                tvNoQuestionsAnswers.setVisibility(View.GONE);
                recycler_last_seen.setVisibility(View.VISIBLE);
                setData();
            } else {
                recycler_last_seen.setVisibility(View.GONE);
                tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void setData() {
        rightAnswerKeysAdapter = new RightAnswerKeysAdapter(getActivity(), answerKeyDataItemList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(mLayoutManager);
        recycler_last_seen.setAdapter(rightAnswerKeysAdapter);
        recycler_last_seen.setNestedScrollingEnabled(false);
    }
}
