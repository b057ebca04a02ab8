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
import com.Mivinex.indonesia.indo_lpt.adaptive_test.adapters.RightAnswerKeysAdapter_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The IRT version of the correct-answer view. It reads Indo_Adaptive_Test_IRT.questionsList and
 * keeps questions whose final status is not "N/A" and equals the right answer ignoring case. The
 * count goes to tab 0 of the host, which must be an AdaptiveAnswerKeysActivity_IRT.
 */
public class RightAnswerKeysFragment_IRT extends Fragment {
    private RecyclerView recycler_last_seen;
    private TextView tvNoQuestionsAnswers;
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    private RightAnswerKeysAdapter_IRT rightAnswerKeysAdapterIRT;

    public RightAnswerKeysFragment_IRT() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_key_list, container, false);
        // Any exception here is only printed, for example a null final status or a failed cast of
        // the host. The inflated view is returned regardless.
        try {
            recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
            recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
            tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
            tvNoQuestionsAnswers.setText(Constants.noRightAns);
            answerKeyDataItemList = new ArrayList<>();
            // A null or empty question list leaves the result empty. The badge then reads 0 and
            // the no-right-answers message shows.
            if (Indo_Adaptive_Test_IRT.questionsList != null && Indo_Adaptive_Test_IRT.questionsList.size()> 0) {
                for (int i = 0; i < Indo_Adaptive_Test_IRT.questionsList.size(); i++) {
                    AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                    answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus());
                    // Unanswered questions are filtered out before comparing, so an "N/A" right
                    // answer cannot make a match.
                    if(!Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus().equalsIgnoreCase("N/A")) {
                        if (Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus()
                                .equalsIgnoreCase(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus())) {
                            answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus());
                            // Two empty strings compare equal, so such a question is still added,
                            // but without a number and with an empty correct answer.
                            if (!TextUtils.isEmpty(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus())) {
                                // Gives the 1-based position in the full list, for example index 0
                                // shows "1".
                                answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                                answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus());
                            } else {
                                answerKeyDataItem.setCorrectAnswer("");
                            }
                            answerKeyDataItemList.add(answerKeyDataItem);
                        }
                    }
                }
            }

            ((AdaptiveAnswerKeysActivity_IRT) getActivity()).setTabBadge(0, answerKeyDataItemList.size());

            if (answerKeyDataItemList!=null && answerKeyDataItemList.size() > 0) {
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
        rightAnswerKeysAdapterIRT = new RightAnswerKeysAdapter_IRT(getActivity(), answerKeyDataItemList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(mLayoutManager);
        recycler_last_seen.setAdapter(rightAnswerKeysAdapterIRT);
        recycler_last_seen.setNestedScrollingEnabled(false);
    }
}
