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
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_Adaptive_Test_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.adapters.AllAnswerKeysAdapter;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every question in Indo_Adaptive_Test_IRT.questionsList in order, with no filtering, so the
 * row count always equals the list size. Unlike the other answer-key tabs, it sets no tab badge.
 */
public class AllAnswerKeysFragment extends Fragment {
    private RecyclerView recycler_last_seen;
    private TextView tvNoQuestionsAnswers;
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    private AllAnswerKeysAdapter allAnswerKeysAdapter;

    public AllAnswerKeysFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_key_list, container, false);
        recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
        tvNoQuestionsAnswers.setText(getString(R.string.india_no_all_questions));

        // The list is rebuilt from the static question list each time the view is created, so it
        // shows that list as it is at that moment.
        answerKeyDataItemList = new ArrayList<>();
        for (int i = 0; i<Indo_Adaptive_Test_IRT.questionsList.size();i++) {
            AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
            answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus());
            if(!TextUtils.isEmpty(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus())) {
                // Question numbers are 1-based positions, so index 0 shows as "1". A number is set
                // only when a right answer exists.
                answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus());
            }else{
                answerKeyDataItem.setCorrectAnswer("");
            }
            answerKeyDataItemList.add(answerKeyDataItem);
        }

        if (answerKeyDataItemList.size() > 0) {
            tvNoQuestionsAnswers.setVisibility(View.GONE);
            recycler_last_seen.setVisibility(View.VISIBLE);
            setData();
        } else {
            recycler_last_seen.setVisibility(View.GONE);
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * With a span count of 1 the grid is a single column. Nested scrolling is turned off so the
     * list does not take part in nested scrolling with a scrolling parent.
     */
    private void setData() {
        allAnswerKeysAdapter = new AllAnswerKeysAdapter(getActivity(), answerKeyDataItemList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(mLayoutManager);
        recycler_last_seen.setAdapter(allAnswerKeysAdapter);
        recycler_last_seen.setNestedScrollingEnabled(false);
    }
}
