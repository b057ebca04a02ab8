/*
 * Shows a one-column list of questions in a fragment. The data comes from the shared static
 * PPUConstants.all_questionList, not from fragment arguments. onCreateView inflates the layout,
 * finds the RecyclerView, and then calls setData to attach the layout manager and adapter.
 */
package com.Mivinex.indonesia.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.adapter.AllJawabdanAdapter;
import com.Mivinex.indonesia.report.bean.JawabdanBean;

import java.util.ArrayList;
import java.util.List;

public class AllJawabDanFrag extends Fragment {



    private List<JawabdanBean> jawabdanBeanList;
    RecyclerView recycler_last_seen;
    AllJawabdanAdapter allJawabdanAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_jawabdan_list,container, false);

        recycler_last_seen=(RecyclerView)v.findViewById(R.id.recycler_last_seen);

        // This call must come after recycler_last_seen is assigned, because setData calls methods
        // on it.
        setData();
        return v;
    }

    private void setData() {
        jawabdanBeanList = new ArrayList<>();

        // The static list is read when the view is created, so reassigning that field later does
        // not reach this adapter unless setData runs again.
        allJawabdanAdapter = new AllJawabdanAdapter(getActivity(), PPUConstants.all_questionList);
        // A span count of 1 makes the grid a single vertical column.
        final GridLayoutManager grid_manager = new GridLayoutManager(getActivity(), 1);
        recycler_last_seen.setLayoutManager(grid_manager);
        recycler_last_seen.setAdapter(allJawabdanAdapter);
        // Turning off nested scrolling leaves scrolling to an enclosing scrolling parent.
        recycler_last_seen.setNestedScrollingEnabled(false);

    }
}
