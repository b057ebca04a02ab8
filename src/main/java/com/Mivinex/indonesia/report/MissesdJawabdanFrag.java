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
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyMissedAdapter;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.Mivinex.indonesia.report.activity.AnswerKeysTabs;
import com.Mivinex.indonesia.report.adapter.MissedJawabdanAdapter;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists skipped questions (no answer given, or marked "Skipped"/"NA") and sets the count on tab 2
 * of the host activity.
 */
public class MissesdJawabdanFrag extends Fragment {
    MissedJawabdanAdapter missedJawabdanAdapter;
    WeeklyMissedAdapter weeklyMissedAdapter;
    RecyclerView recycler_last_seen;

    private TextView tvNoQuestionsAnswers;

    /**
     * Static and shared by every instance, like those of the right and wrong tabs; each scan
     * replaces them.
     */
    public static List<All> jawabdanBeanListMissed = new ArrayList<>();
    public static ArrayList<String> position_list = new ArrayList<>();
    String module = "";
    List<All> skippedList = new ArrayList<>();
    String weekly_from;

    public MissesdJawabdanFrag() {
    }

    @SuppressLint("ValidFragment")
    public MissesdJawabdanFrag(String module, String weekly_from, List<All> skippedList) {
        this.module = module;
        this.weekly_from = weekly_from;
        this.skippedList = skippedList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_jawabdan_list, container, false);
        recycler_last_seen = v.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = v.findViewById(R.id.tvNoQuestionsAnswers);
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        GenericFontManager.setFontFamily(getContext(), tvNoQuestionsAnswers, 2);
        setData();
        return v;
    }

    private void setData() {
        if (module.equalsIgnoreCase("weekly_test") || module.equalsIgnoreCase("entry_test")) {
            if (skippedList != null && skippedList.size() > 0) {
                tvNoQuestionsAnswers.setVisibility(View.GONE);
                weeklyMissedAdapter = new WeeklyMissedAdapter(getActivity(), skippedList, position_list);

                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                recycler_last_seen.setLayoutManager(manager);
                recycler_last_seen.setAdapter(weeklyMissedAdapter);
                recycler_last_seen.setNestedScrollingEnabled(false);
                if (getActivity() instanceof AnswerKeyIndoActivity) {
                    ((AnswerKeyIndoActivity) getActivity()).setTabBadge(2, skippedList.size());
                } else if (getActivity() instanceof NewAnswerKeyIndoActivity) {
                    ((NewAnswerKeyIndoActivity) getActivity()).setTabBadge(2, skippedList.size());
                } else if (getActivity() instanceof WTestAnswerKeyActivity) {
                    ((WTestAnswerKeyActivity) getActivity()).setTabBadge(2, skippedList.size());
                }
            } else {
                tvNoQuestionsAnswers.setText(Constants.noSkippedQues);
                tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            }
        } else {
            jawabdanBeanListMissed = new ArrayList<>();
            position_list = new ArrayList<>();
            for (int i = 0; i < PPUConstants.all_questionList.size(); i++) {
                All question = PPUConstants.all_questionList.get(i);
                String status = question.getStatus() == null ? "" : question.getStatus();
                if (question.getYourAnswer() == null || question.getYourAnswer().equalsIgnoreCase("")
                        || status.equalsIgnoreCase("Skipped") || status.equalsIgnoreCase("NA")) {
                    jawabdanBeanListMissed.add(question);
                    // 1-based question numbers as text, as on the other tabs.
                    position_list.add((i + 1) + "");
                }
            }
            if (jawabdanBeanListMissed.size() > 0) {
                tvNoQuestionsAnswers.setVisibility(View.GONE);
                missedJawabdanAdapter = new MissedJawabdanAdapter(getActivity(), jawabdanBeanListMissed, position_list);

                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                recycler_last_seen.setLayoutManager(manager);
                recycler_last_seen.setAdapter(missedJawabdanAdapter);
                recycler_last_seen.setNestedScrollingEnabled(false);
                if (Device_info.isTablet(getActivity())) {
                    ((AnswerKeysTabs) getActivity()).setTabBadge(2, jawabdanBeanListMissed.size());
                } else {
                    ((AnswerKeyIndoActivity) getActivity()).setTabBadge(2, jawabdanBeanListMissed.size());
                }
            } else {
                tvNoQuestionsAnswers.setText(Constants.noSkippedQues);
                tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            }
        }
    }
}
