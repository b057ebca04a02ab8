/*
 * Builds the list of questions the user answered incorrectly from the shared MCT report singleton.
 * It shows them through WrongAnswerKeysAdapter_MCTIRT, or shows a "no wrong answers" message when
 * there are none. The filter follows the right-answers screen with the match test negated, fills
 * the same pair of parallel lists, and sends the count to the host activity as the badge for tab
 * 1. All of onCreateView runs inside one try block, so any exception is printed and whatever view
 * was built so far is returned, which is null if inflation itself failed.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.MCT_Report_SingleTon;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class WrongAnswerKeysFragment_MCTIRT extends Fragment {

    private RecyclerView recycler_last_seen;
    private TextView tvNoQuestionsAnswers;
    private WrongAnswerKeysAdapter_MCTIRT wrongAnswerKeysAdapterIRT;

    private List<AnswerKeyDataItem> answerKeyDataItemList;
    /**
     * Question models for the adapter; each kept question adds one entry here in the same
     * iteration as answerKeyDataItemList, so the two lists stay aligned by index.
     */
    private ArrayList<Model_For_Adaptive_Question_Data> answerKeyDataItemList_data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_answer_key_list, container, false);
            recycler_last_seen = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
            tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);
            tvNoQuestionsAnswers.setText(Constants.noWrongAns);
            answerKeyDataItemList = new ArrayList<>();
            answerKeyDataItemList_data = new ArrayList<>();

            // A null questionsList throws NullPointerException here, which the catch below
            // handles, leaving visibility as the layout defines it.
            for (int i = 0; i < MCT_Report_SingleTon.getInstance().questionsList.size(); i++) {
                AnswerKeyDataItem answerKeysDataItem = new AnswerKeyDataItem();
                // Example: final "A" with right "C" is kept, and final "N/A" is skipped as
                // unanswered. A non-empty final status with an empty right status is also kept,
                // with correct answer "" and no question number.
                answerKeysDataItem.setGivenAnswer(MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerFinalStatus());
                // Only answered questions whose given answer differs from the right one
                if (!MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerFinalStatus()
                    .equalsIgnoreCase("N/A") &&
                    !MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerFinalStatus()
                    .equalsIgnoreCase(MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerRightStatus())) {

                    answerKeysDataItem.setGivenAnswer(MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerFinalStatus());
                    if (!TextUtils.isEmpty
                            (MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerRightStatus())) {
                        // The 1-based position in the full question list, which the adapter parses
                        // back to an int for the page header.
                        answerKeysDataItem.setQuestionNumber(String.valueOf(i + 1));
                        answerKeysDataItem.setCorrectAnswer(MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerRightStatus());
                        answerKeysDataItem.setChapter_name(MCT_Report_SingleTon.getInstance().questionsList.get(i).getContainer_name());
                    } else {
                        answerKeysDataItem.setCorrectAnswer("");
                    }
                    answerKeyDataItemList_data.add(MCT_Report_SingleTon.getInstance().questionsList.get(i));
                    answerKeyDataItemList.add(answerKeysDataItem);
                }
            }


            ((MCTAnswerKeysActivity_IRT) getActivity()).setTabBadge(1, answerKeyDataItemList.size());
            // The badge is sent just before this check, so tab 1 shows 0 when nothing is kept. If
            // the host is not MCTAnswerKeysActivity_IRT, that cast throws ClassCastException,
            // which the catch below handles.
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
        // The same setup as the right-answers screen: both lists in matching order, a one-column
        // list layout, and nested scrolling turned off.
        wrongAnswerKeysAdapterIRT = new WrongAnswerKeysAdapter_MCTIRT(getActivity(), answerKeyDataItemList_data, answerKeyDataItemList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(gridLayoutManager);
        recycler_last_seen.setAdapter(wrongAnswerKeysAdapterIRT);
        recycler_last_seen.setNestedScrollingEnabled(false);
    }

}
