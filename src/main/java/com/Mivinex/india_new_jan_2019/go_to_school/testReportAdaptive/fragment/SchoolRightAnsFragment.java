/*
 * Lists SchoolAnswerDetailActivity.rightAns in a one-column RecyclerView through
 * SchoolAnsDetailAdapter, or shows "No Question found" when that static list is null or empty.
 * onCreateView inflates the layout shared with the other answer fragments, hides the message and
 * then calls setData once for each view it creates. The activity must fill rightAns before this
 * fragment's view is created, because the list is read only at that moment.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment;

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

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.SchoolAnswerDetailActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters.SchoolAnsDetailAdapter;

import java.util.ArrayList;

public class SchoolRightAnsFragment extends Fragment {


    RecyclerView recycler_last_seen;
    SchoolAnsDetailAdapter schoolAnsDetailAdapter;
    private TextView tvNoQuestionsAnswers;


    public static ArrayList<String> position_list = new ArrayList<String>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_critical_recommended_optional, container, false);
        recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = view.findViewById(R.id.tvNoQuestionsAnswers);
        // The message starts hidden, so it shows only when setData reaches its else branch.
        tvNoQuestionsAnswers.setVisibility(View.GONE);

        setData();

        return view;
    }

    /**
     * A null list and an empty list take the same else branch. With span count 1 the grid puts one
     * item on each row. The adapter receives the activity's static list reference, not a new list.
     */
    private void setData() {
        if(SchoolAnswerDetailActivity.rightAns != null && SchoolAnswerDetailActivity.rightAns.size() > 0) {
            schoolAnsDetailAdapter = new SchoolAnsDetailAdapter(getActivity(), SchoolAnswerDetailActivity.rightAns);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(layoutManager);
            recycler_last_seen.setAdapter(schoolAnsDetailAdapter);
            recycler_last_seen.setNestedScrollingEnabled(false);
        } else {
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setText("No Question found");
        }

    }
}
