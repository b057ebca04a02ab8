/*
 * Lists the questions answered wrongly in the adaptive test, read from the static question list
 * shared through Indo_Adaptive_Test_IRT. onCreateView filters that list into AnswerKeyDataItem
 * rows and sets their count as the badge of tab 1 on the hosting AdaptiveAnswerKeysActivity_IRT.
 * It then either calls setData to bind a one-column RecyclerView or shows the no-wrong-answers
 * text instead. Any exception along the way, including a failed cast when the host is another
 * activity type, is printed, and the inflated layout is still returned, possibly only partly set
 * up.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test.framents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.AdaptiveAnswerKeysActivity_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_Adaptive_Test_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.adapters.WrongAnswerKeysAdapter_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class WrongAnswerKeysFragment_IRT extends Fragment {
    private RecyclerView recycler_last_seen;
    private TextView tvNoQuestionsAnswers;
    private WrongAnswerKeysAdapter_IRT wrongAnswerKeysAdapterIRT;
    /**
     * Rebuilt from scratch on every onCreateView, so the rows follow the shared question list as
     * it is at that moment.
     */
    private List<AnswerKeyDataItem> answerKeyDataItemList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("CutPasteId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_key_list, container, false);
        try {
            recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
            tvNoQuestionsAnswers = view.findViewById(R.id.tvNoQuestionsAnswers);
            tvNoQuestionsAnswers.setText(Constants.noWrongAns);
            answerKeyDataItemList = new ArrayList<>();
            // A question becomes a row only when its final status is not "N/A" and differs from
            // the right status, ignoring case. For example, index 4 with final "A" and right "C"
            // yields row "5" with given "A" and correct "C", while final "c" against right "C" is
            // skipped.
            for (int i = 0; i < Indo_Adaptive_Test_IRT.questionsList.size(); i++) {
                AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus());
                if (!Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus().equalsIgnoreCase("N/A")) {
                    if (!Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus().equalsIgnoreCase(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus())) {
                        answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus());
                        // The question number is 1-based, taken from the loop index; when the
                        // right status is null or empty the row is still added, with an empty
                        // correct answer.
                        if (!TextUtils.isEmpty(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus())){
                            answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                            answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus());
                        } else {
                            answerKeyDataItem.setCorrectAnswer("");
                        }
                        answerKeyDataItemList.add(answerKeyDataItem);
                    }
                }
            }
            ((AdaptiveAnswerKeysActivity_IRT) getActivity()).setTabBadge(1, answerKeyDataItemList.size());
            // Exactly one of the list and the empty-state text is left visible, and the adapter is
            // attached only when there is at least one row.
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

    /**
     * Binds the adapter to the filtered rows in a one-column grid and turns off nested scrolling
     * so the list moves with its parent.
     */
    private void setData() {
        wrongAnswerKeysAdapterIRT = new WrongAnswerKeysAdapter_IRT(getActivity(), answerKeyDataItemList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(gridLayoutManager);
        recycler_last_seen.setAdapter(wrongAnswerKeysAdapterIRT);
        recycler_last_seen.setNestedScrollingEnabled(false);
    }
}
