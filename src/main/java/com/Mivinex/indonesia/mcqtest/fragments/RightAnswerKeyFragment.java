package com.Mivinex.indonesia.mcqtest.fragments;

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
import com.Mivinex.indonesia.mcqtest.activities.MCQAnswerKeyIndoActivity;
import com.Mivinex.indonesia.mcqtest.activities.McqActivity;
import com.Mivinex.indonesia.mcqtest.adapters.RightAnswerKeyAdapter;
import com.Mivinex.indonesia.mcqtest.beans.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RightAnswerKeyFragment extends Fragment {

    private RecyclerView recycler_last_seen;
    private RightAnswerKeyAdapter rightAnswerKeyAdapter;
    private TextView tvNoQuestionsAnswers;

    private List<AnswerKeyDataItem> answerKeyDataItemList;

    private HashMap<Integer, String> hashMapFinal = new HashMap<>();
    private HashMap<Integer, String> hashMapRightAnswer = new HashMap<>();


    public RightAnswerKeyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_key_list, container, false);


        hashMapFinal = McqActivity.hashMapFinal;
        hashMapRightAnswer = McqActivity.hashMapRight;
        try {
            recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
            tvNoQuestionsAnswers = (TextView) view.findViewById(R.id.tvNoQuestionsAnswers);

            tvNoQuestionsAnswers.setText(Constants.noRightAns);

            List<Integer> selectedQuestionIdList = new ArrayList<Integer>(hashMapFinal.keySet());
            Collections.sort(selectedQuestionIdList);
            List<Integer> selectedDbAnswerIdList = new ArrayList<>(hashMapRightAnswer.keySet());
            Collections.sort(selectedDbAnswerIdList);

            answerKeyDataItemList = new ArrayList<>();
            for (int i = 1; i <= selectedQuestionIdList.size(); i++) {
                AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                if (!hashMapFinal.get(i).equalsIgnoreCase("N/A") && hashMapFinal.get(i).equalsIgnoreCase(hashMapRightAnswer.get(i))) {
                    answerKeyDataItem.setGivenAnswer(hashMapFinal.get(i));
                    if (!TextUtils.isEmpty(hashMapRightAnswer.get(i))) {
                        answerKeyDataItem.setQuestionNumber(String.valueOf(i));
                        answerKeyDataItem.setCorrectAnswer(hashMapRightAnswer.get(i));
                    } else {
                        answerKeyDataItem.setCorrectAnswer("");
                    }

                    answerKeyDataItemList.add(answerKeyDataItem);

                }

            }

            ((MCQAnswerKeyIndoActivity) getActivity()).setTabBadge(0, answerKeyDataItemList.size());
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
        rightAnswerKeyAdapter = new RightAnswerKeyAdapter(getActivity(), answerKeyDataItemList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(gridLayoutManager);
        recycler_last_seen.setAdapter(rightAnswerKeyAdapter);
        recycler_last_seen.setNestedScrollingEnabled(false);

    }
}
