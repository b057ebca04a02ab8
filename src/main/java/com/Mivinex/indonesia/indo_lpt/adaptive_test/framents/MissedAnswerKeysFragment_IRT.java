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
import com.Mivinex.indonesia.indo_lpt.adaptive_test.AdaptiveAnswerKeysActivity_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_Adaptive_Test_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.adapters.MissedAnswerKeysAdapter_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The IRT version of the unanswered view. It reads Indo_Adaptive_Test_IRT.questionsList and keeps
 * questions whose final status is "N/A" in any case. It reports the count on tab 2 of the host,
 * which must be an AdaptiveAnswerKeysActivity_IRT.
 */
public class MissedAnswerKeysFragment_IRT extends Fragment {
    private RecyclerView recycler_last_seen;
    private TextView tvNoQuestionsAnswers;
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    private MissedAnswerKeysAdapter_IRT missedAnswerKeysAdapterIRT;

    public MissedAnswerKeysFragment_IRT() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_key_list, container, false);
        // Any exception in this block is only printed, such as a failed host cast or a null final
        // status. The view is still returned, with the visibility the layout defines.
        try {
            recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
            tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
            tvNoQuestionsAnswers.setText(Constants.noSkippedQues);

            answerKeyDataItemList = new ArrayList<>();
            for (int i = 0; i < Indo_Adaptive_Test_IRT.questionsList.size(); i++) {
                AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                // getAnswerFinalStatus() must not be null, because equalsIgnoreCase is called on
                // it.
                if(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus().equalsIgnoreCase("N/A")){
                    answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus());
                    if (!TextUtils.isEmpty(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus())) {
                        // Uses the 1-based position in the full list, so missing the 3rd and 7th
                        // questions gives rows "3" and "7".
                        answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                        answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus());
                    } else {
                        answerKeyDataItem.setCorrectAnswer("");
                    }
                    // Keeps only items numbered above. An unanswered question with an empty right
                    // answer is left out of both the rows and the badge.
                    if(answerKeyDataItem.getQuestionNumber()!=null) {
                        answerKeyDataItemList.add(answerKeyDataItem);
                    }
                }
            }

            ((AdaptiveAnswerKeysActivity_IRT) getActivity()).setTabBadge(2, answerKeyDataItemList.size());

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
        missedAnswerKeysAdapterIRT = new MissedAnswerKeysAdapter_IRT(getActivity(), answerKeyDataItemList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(mLayoutManager);
        recycler_last_seen.setAdapter(missedAnswerKeysAdapterIRT);
        recycler_last_seen.setNestedScrollingEnabled(false);
    }
}
