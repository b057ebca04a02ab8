/*
 * Fragment that lists the wrongly answered questions and puts their count on tab 1 of its host
 * activity. In weekly_test or entry_test mode it displays the list given to its constructor. In
 * any other mode, including the empty default after recreation through the no-argument
 * constructor, it scans PPUConstants.all_questionList. It collects the wrong answers and their
 * 1-based question numbers into its own static lists and hands both to the adapter. An empty
 * result shows a no-wrong-answers message in place of the list.
 */
package com.Mivinex.indonesia.report;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.instant_test.NewAnswerKeyIndoActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WTestAnswerKeyActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyWrongAdapter;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.Mivinex.indonesia.report.activity.AnswerKeysTabs;
import com.Mivinex.indonesia.report.adapter.WrongJawabdanAdapter;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class WrongJawabdanFrag extends Fragment {
    WrongJawabdanAdapter wrongJawabdanAdapter;
    WeeklyWrongAdapter weeklyWrongAdapter;
    RecyclerView recycler_last_seen;

    private TextView tvNoQuestionsAnswers;
    
    /**
     * Static and separate from the right-answer fragment's lists; each rebuild assigns new lists
     * rather than clearing the old ones.
     */
    public static List<All> jawabdanBeanListWrong = new ArrayList<>();
    public static ArrayList<String> position_list = new ArrayList<>();
    String module = "";
    /**
     * Despite its name, this holds the list passed in as wrong answers, which ViewPagerAdapter
     * supplies for page 1.
     */
    List<All> rightList = new ArrayList<>();
    String weekly_from;

    public WrongJawabdanFrag() {
    }

    @SuppressLint("ValidFragment")
    public WrongJawabdanFrag(String module, String weekly_from, List<All> rightList) {
        this.module = module;
        this.rightList = rightList;
        this.weekly_from = weekly_from;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_jawabdan_list, container, false);
        recycler_last_seen = v.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = v.findViewById(R.id.tvNoQuestionsAnswers);
        // Stays hidden unless setData finds nothing to show.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        GenericFontManager.setFontFamily(getContext(), tvNoQuestionsAnswers, 2);
        setData();
        return v;
    }



    private void setData() {
        // module must not be null, since equalsIgnoreCase is called on it.
        if (module.equalsIgnoreCase("weekly_test") || module.equalsIgnoreCase("entry_test")) {
            if (rightList != null && rightList.size() > 0) {
                tvNoQuestionsAnswers.setVisibility(View.GONE);
                // position_list is not rebuilt in this branch, so the adapter gets the numbers
                // from the last rebuild, if any.
                weeklyWrongAdapter = new WeeklyWrongAdapter(getActivity(), rightList, position_list);

                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                recycler_last_seen.setLayoutManager(manager);
                recycler_last_seen.setAdapter(weeklyWrongAdapter);
                recycler_last_seen.setNestedScrollingEnabled(false);
                // Index 1 is the wrong-answer page; hosts of other types get no badge.
                if (getActivity() instanceof AnswerKeyIndoActivity) {
                    ((AnswerKeyIndoActivity) getActivity()).setTabBadge(1, rightList.size());
                } else if (getActivity() instanceof NewAnswerKeyIndoActivity) {
                    ((NewAnswerKeyIndoActivity) getActivity()).setTabBadge(1, rightList.size());
                } else if (getActivity() instanceof WTestAnswerKeyActivity) {
                    ((WTestAnswerKeyActivity) getActivity()).setTabBadge(1, rightList.size());
                }
            } else {
                // Shown when the supplied list is null or empty.
                tvNoQuestionsAnswers.setText(Constants.noWrongAns);
                tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            }

        } else {
            jawabdanBeanListWrong = new ArrayList<>();
            position_list = new ArrayList<>();
            for (int i = 0; i < PPUConstants.all_questionList.size(); i++) {
                // A question counts as wrong when an answer exists, is not empty and its status
                // reads Wrong in any letter case; a question with an empty answer and status Wrong
                // is left out here.
                if (PPUConstants.all_questionList.get(i).getYourAnswer() != null && (PPUConstants.all_questionList.get(i).getStatus().equalsIgnoreCase("Wrong")) && !PPUConstants.all_questionList.get(i).getYourAnswer().equalsIgnoreCase("")) {
                    jawabdanBeanListWrong.add(PPUConstants.all_questionList.get(i));
                    // Numbering is 1-based: index 4 is stored as "5", in step with
                    // jawabdanBeanListWrong.
                    position_list.add((i + 1) + "");
                }

            }
            if (jawabdanBeanListWrong != null && jawabdanBeanListWrong.size() > 0) {
                tvNoQuestionsAnswers.setVisibility(View.GONE);
                wrongJawabdanAdapter = new WrongJawabdanAdapter(getActivity(), jawabdanBeanListWrong, position_list);

                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                recycler_last_seen.setLayoutManager(manager);
                recycler_last_seen.setAdapter(wrongJawabdanAdapter);
                recycler_last_seen.setNestedScrollingEnabled(false);
                // Tablets require an AnswerKeysTabs host and phones an AnswerKeyIndoActivity;
                // unlike the right-answer fragment, this one fills no detail pane.
                if (Device_info.isTablet(getActivity())) {
                    ((AnswerKeysTabs) getActivity()).setTabBadge(1, jawabdanBeanListWrong.size());
                } else {
                    ((AnswerKeyIndoActivity) getActivity()).setTabBadge(1, jawabdanBeanListWrong.size());
                }
            } else {
                // Shown when no question in the shared list meets the wrong-answer test.
                tvNoQuestionsAnswers.setText(Constants.noWrongAns);
                tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            }
        }
    }
}
