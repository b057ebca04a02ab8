/*
 * Fragment that lists the correctly answered questions and puts their count on tab 0 of its host
 * activity. For the weekly_test or entry_test modules it shows the list handed to its constructor.
 * For any other module, including the empty default after the no-argument constructor, it rebuilds
 * the list by scanning PPUConstants.all_questionList. It records each match's 1-based question
 * number in a static list, which it passes to the adapter alongside the answers. When nothing is
 * found, a message replaces the list.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Fragment.ReportAnswerKeyDetailFragment;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.instant_test.NewAnswerKeyIndoActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WTestAnswerKeyActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyRightAdapter;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.Mivinex.indonesia.report.activity.AnswerKeysTabs;
import com.Mivinex.indonesia.report.adapter.RightJawabdanAdapter;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class RightJawabdanFrag extends Fragment {
    RightJawabdanAdapter rightJawabdanAdapter;
    WeeklyRightAdapter right_weekly_adapter;
    RecyclerView recycler_last_seen;

    private TextView tvNoQuestionsAnswers;
    
    /**
     * Static, so these hold the latest rebuild's results across instances and can be read from
     * other classes; each rebuild replaces them rather than clearing them.
     */
    public static List<All> jawabdanBeanListRight = new ArrayList<>();
    public static ArrayList<String> position_list = new ArrayList<>();
    String module = "";
    List<All> rightList = new ArrayList<>();
    private String weekly_from;

    public RightJawabdanFrag() {
    }

    /**
     * The arguments live only in fields; if the system recreates the fragment through the empty
     * constructor, module is back to "" and the rebuild path runs.
     */
    @SuppressLint("ValidFragment")
    public RightJawabdanFrag(String module, String weekly_from, List<All> rightList) {
        this.module = module;
        this.weekly_from = weekly_from;
        this.rightList = rightList;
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
        // Hidden until setData decides the list is empty.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        GenericFontManager.setFontFamily(getContext(), tvNoQuestionsAnswers, 2);
        setData();
        return v;
    }



    private void setData() {
        if (module.equalsIgnoreCase("weekly_test") || module.equalsIgnoreCase("entry_test")) {
            if (rightList != null && rightList.size() > 0) {
                tvNoQuestionsAnswers.setVisibility(View.GONE);
                // position_list is not rebuilt in this branch, so the adapter receives whatever
                // numbers the last rebuild left.
                right_weekly_adapter = new WeeklyRightAdapter(getActivity(), rightList, position_list);

                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                recycler_last_seen.setLayoutManager(manager);
                recycler_last_seen.setAdapter(right_weekly_adapter);
                recycler_last_seen.setNestedScrollingEnabled(false);
                // Badge index 0 is the right-answer page, matching page 0 in ViewPagerAdapter; a
                // host of any other type gets no badge.
                if (getActivity() instanceof AnswerKeyIndoActivity){
                    ((AnswerKeyIndoActivity) getActivity()).setTabBadge(0, rightList.size());
                }else if (getActivity() instanceof NewAnswerKeyIndoActivity){
                    ((NewAnswerKeyIndoActivity) getActivity()).setTabBadge(0, rightList.size());
                }else if (getActivity() instanceof WTestAnswerKeyActivity){
                    ((WTestAnswerKeyActivity) getActivity()).setTabBadge(0, rightList.size());
                }
            } else {
                // Reached when the supplied list is null or empty.
                tvNoQuestionsAnswers.setText(Constants.noRightAns);
                tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            }

        } else {

            jawabdanBeanListRight = new ArrayList<>();
            position_list = new ArrayList<>();
            for (int i = 0; i < PPUConstants.all_questionList.size(); i++) {
                // A question counts as right when an answer exists and matches the right answer
                // ignoring case, e.g. "b" against "B"; a null answer is skipped.
                if (PPUConstants.all_questionList.get(i).getYourAnswer() != null && PPUConstants.all_questionList.get(i).getYourAnswer().equalsIgnoreCase(PPUConstants.all_questionList.get( i).getRightAnswer())) {
                    jawabdanBeanListRight.add(PPUConstants.all_questionList.get(i));
                    // Numbers are 1-based: the question at index 0 is recorded as "1", keeping
                    // position_list in step with jawabdanBeanListRight.
                    position_list.add((i + 1) + "");
                }

            }
            if (jawabdanBeanListRight != null && jawabdanBeanListRight.size() > 0) {
                tvNoQuestionsAnswers.setVisibility(View.GONE);
                rightJawabdanAdapter = new RightJawabdanAdapter(getActivity(), jawabdanBeanListRight, position_list);

                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                recycler_last_seen.setLayoutManager(manager);
                recycler_last_seen.setAdapter(rightJawabdanAdapter);
                recycler_last_seen.setNestedScrollingEnabled(false);
                // On tablets the host must be an AnswerKeysTabs, and the first right answer opens
                // in the detail pane at once; on phones the host must be an AnswerKeyIndoActivity.
                if (Device_info.isTablet(getActivity())) {
                    ((AnswerKeysTabs) getActivity()).setTabBadge(0, jawabdanBeanListRight.size());
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Index 0 exists here because the size check above passed and both lists grow
                    // together.
                    transaction.replace(R.id.fragmentContainer, ReportAnswerKeyDetailFragment.newInstance(position_list.get(0), jawabdanBeanListRight.get(0)));
                    transaction.commit();
                } else {
                    ((AnswerKeyIndoActivity) getActivity()).setTabBadge(0, jawabdanBeanListRight.size());
                }
            } else {
                tvNoQuestionsAnswers.setText(Constants.noRightAns);
                tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            }
        }
    }
}
