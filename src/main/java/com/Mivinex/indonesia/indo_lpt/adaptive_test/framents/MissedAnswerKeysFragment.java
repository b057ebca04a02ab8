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
import com.Mivinex.indonesia.indo_lpt.adaptive_test.adapters.MissedAnswerKeysAdapter;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only unanswered questions, meaning those whose final status is "N/A" in any letter case.
 * Their count goes to tab 2 of the host, which must be an AdaptiveAnswerKeysActivity for the cast
 * to succeed.
 */
public class MissedAnswerKeysFragment extends Fragment {
    private RecyclerView recycler_last_seen;
    private TextView tvNoQuestionsAnswers;
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    private MissedAnswerKeysAdapter missedAnswerKeysAdapter;

    public MissedAnswerKeysFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_key_list, container, false);
        // Any exception in this block is only printed, such as a host of another type or a null
        // final status. The view is still returned, with whatever visibility the layout gives it.
        try {
            recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
            tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
            tvNoQuestionsAnswers.setText(Constants.noSkippedQues);

            answerKeyDataItemList = new ArrayList<>();
            for (int i = 0; i < Indo_Adaptive_Test.questionsList.size(); i++) {
                AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                // getAnswerFinalStatus() must not be null here, because equalsIgnoreCase is called
                // on it.
                if(Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus().equalsIgnoreCase("N/A")){
                    answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus());
                    if (!TextUtils.isEmpty(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus())) {
                        // Numbers keep their position in the full question list, so gaps are
                        // normal. If only the 2nd and 5th questions are missed, the rows read "2"
                        // and "5".
                        answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                        answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus());
                    } else {
                        answerKeyDataItem.setCorrectAnswer("");
                    }
                    // Only items that got a number above are kept. An unanswered question without
                    // a right answer is dropped from both the list and the badge count.
                    if(answerKeyDataItem.getQuestionNumber()!=null) {
                        answerKeyDataItemList.add(answerKeyDataItem);
                    }
                }
            }

            ((AdaptiveAnswerKeysActivity) getActivity()).setTabBadge(2, answerKeyDataItemList.size());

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
        missedAnswerKeysAdapter = new MissedAnswerKeysAdapter(getActivity(), answerKeyDataItemList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(mLayoutManager);
        recycler_last_seen.setAdapter(missedAnswerKeysAdapter);
        recycler_last_seen.setNestedScrollingEnabled(false);
    }
}
