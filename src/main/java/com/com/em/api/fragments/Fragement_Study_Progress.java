/*
 * Shows study progress entries in a vertical RecyclerView through Adapter_Fragment_Study. No data
 * is loaded here: onCreateView takes the static list held by ProgressPagerReport when it has
 * entries and renders it, and otherwise leaves the layout as inflated. IntView must run before
 * PostOnUi, because PostOnUi uses the views it finds.
 */
package com.com.em.api.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Models.Model_StudyProgress;
import com.Mivinex.Sysavan.R;
import com.com.em.adapters.Adapter_Fragment_Study;
import com.com.em.emannotate.ProgressPagerReport;

import java.util.ArrayList;

public class Fragement_Study_Progress extends Fragment {
    private View view;

    String user_id = "";

    private RecyclerView mRecyclerView;

    public Adapter_Fragment_Study mAdapter;

    int count = 1;

    public Context _context;

    LinearLayout lay_progress;
    public TextView btn_retry, show_mess_free;
    /**
     * Starts empty so the size check in onCreateView has a list to test when the shared list is
     * null or empty.
     */
    public ArrayList<Model_StudyProgress> list_data = new ArrayList<Model_StudyProgress>();

    MyDataBaseManager_PPU dbhlpr;
    Intent intent;
    CoordinatorLayout main_content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tab_study_progress, container, false);

        IntView();
        if (ProgressPagerReport.list_data != null && ProgressPagerReport.list_data.size() > 0) {
            // Shares the same list object with ProgressPagerReport rather than copying it, so
            // changes made to that list are seen by this fragment.
            list_data = ProgressPagerReport.list_data;
        }

        if (list_data.size() > 0) {
            PostOnUi();
        }

        return view;
    }

    private void IntView() {

        _context = getActivity();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        lay_progress = (LinearLayout) view.findViewById(R.id.lay_progress);

        show_mess_free = (TextView) view.findViewById(R.id.show_mess_free);
        btn_retry = (TextView) view.findViewById(R.id.btn_retry);
        main_content = (CoordinatorLayout) view.findViewById(R.id.main_content);

        dbhlpr = new MyDataBaseManager_PPU(getActivity());

    }

    //post data to ui
    private void PostOnUi() {

        // Handles null and empty lists by hiding the list and showing
        // PPUConstants.no_result_fount, though onCreateView calls this only when the list has
        // entries.
        if (list_data != null) {
            if (list_data.size() > 0) {
                // Hides the loading indicator layout once rows are available.
                lay_progress.setVisibility(View.GONE);

                show_mess_free.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Builds a new adapter on each call, passing user_id as the empty string it starts
                // with.
                mAdapter = new Adapter_Fragment_Study(getActivity(), list_data, user_id);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mRecyclerView.setVisibility(View.GONE);

                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(PPUConstants.no_result_fount);
            }

        } else {
            mRecyclerView.setVisibility(View.GONE);

            show_mess_free.setVisibility(View.VISIBLE);
            show_mess_free.setText(PPUConstants.no_result_fount);

        }

    }

}
