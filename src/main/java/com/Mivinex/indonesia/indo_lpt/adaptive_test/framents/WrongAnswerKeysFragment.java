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
import com.Mivinex.indonesia.indo_lpt.adaptive_test.adapters.WrongAnswerKeysAdapter;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows answered questions whose final status differs from the right answer, ignoring case. The
 * count goes to tab 1 of the host, which must be an AdaptiveAnswerKeysActivity.
 */
public class WrongAnswerKeysFragment extends Fragment {
    private RecyclerView recycler_last_seen;
    private TextView tvNoQuestionsAnswers;
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    private WrongAnswerKeysAdapter wrongAnswerKeysAdapter;

    public WrongAnswerKeysFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_key_list, container, false);
        // Any exception is only printed, for example a null final status or a host of another
        // type. The view is returned either way, with layout-default visibility.
        try {
            recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
            tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
            tvNoQuestionsAnswers.setText(Constants.noWrongAns);

            answerKeyDataItemList = new ArrayList<>();
            for (int i = 0; i < Indo_Adaptive_Test.questionsList.size(); i++) {
                AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus());
                // "N/A" questions are skipped, so unanswered ones are never counted here as wrong.
                if(!Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus().equalsIgnoreCase("N/A")) {
                    // equalsIgnoreCase returns false for a null argument, so a question with a
                    // null right answer always counts as wrong.
                    if (!Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus()
                            .equalsIgnoreCase(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus())) {
                        answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus());
                        // Without a right answer the row is still added, with an empty correct
                        // answer and no question number.
                        if (!TextUtils.isEmpty(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus())) {
                            // Gives the 1-based position in the full question list, so a wrong
                            // answer at index 4 shows as "5".
                            answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                            answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus());
                        } else {
                            answerKeyDataItem.setCorrectAnswer("");
                        }
                        answerKeyDataItemList.add(answerKeyDataItem);
                    }
                }
            }

            ((AdaptiveAnswerKeysActivity) getActivity()).setTabBadge(1, answerKeyDataItemList.size());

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
        wrongAnswerKeysAdapter = new WrongAnswerKeysAdapter(getActivity(), answerKeyDataItemList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(mLayoutManager);
        recycler_last_seen.setAdapter(wrongAnswerKeysAdapter);
        recycler_last_seen.setNestedScrollingEnabled(false);
    }
}
