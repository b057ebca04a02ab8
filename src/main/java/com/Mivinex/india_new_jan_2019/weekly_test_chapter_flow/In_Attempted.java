/*
 * Shows the attempted weekly tests in a vertical list. onCreateView inflates the layout, and setid
 * then looks up the list and header views, so it must run before setView uses them. setView
 * attaches an Adapter_Attempted only when the list has entries, then clears the host's tab badge.
 * The header text is set whether or not the list is empty. The host activity must be a
 * Weekly_TakentTest, because setView casts getActivity() to it.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class In_Attempted extends Fragment {
    /**
     * Starts as an empty list, so a fragment made with the no-argument constructor binds no
     * adapter and shows only the header.
     */
    ArrayList<AttemptedTest> live_arraylist = new ArrayList<>();
    RecyclerView rv_weekly_test;
    View view;
    private TextView tvWeeklyTestList;

    public In_Attempted() {
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list are what the adapter sees.
     */
    public In_Attempted(ArrayList<AttemptedTest> live_arraylist) {
        this.live_arraylist = live_arraylist;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.in_attempted_test, container, false);
        setid(view);
        setView();

        return view;
    }

    private void setView() {
        // A null or empty list leaves the RecyclerView with no adapter and the tab badge
        // untouched.
        if (live_arraylist != null && live_arraylist.size() > 0) {

            rv_weekly_test.setNestedScrollingEnabled(false);
            rv_weekly_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
            Adapter_Attempted adapter_Attempted = new Adapter_Attempted(getActivity(), live_arraylist);
            rv_weekly_test.setAdapter(adapter_Attempted);
            adapter_Attempted.notifyDataSetChanged();
            ((Weekly_TakentTest) getActivity()).setTabBadge("", false, false);

        }
        // Runs outside the list check, so the header gets its font and text even when there are no
        // attempted tests.
        GenericFontManager.setFontFamily(getActivity(),tvWeeklyTestList,1);
        tvWeeklyTestList.setText(Constants.weekly_test_list);

    }

    private void setid(View view) {
        rv_weekly_test = (RecyclerView) view.findViewById(R.id.rv_weekly_test);
        tvWeeklyTestList = (TextView)view.findViewById(R.id.weekly_message);
    }
}
