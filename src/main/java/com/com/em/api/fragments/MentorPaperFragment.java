/*
 * Lists the mentor papers stored for the current license in a one-column RecyclerView and starts
 * the test screen for the one the user picks. onCreateView reads the rows from the database once.
 * It hands that same list to MentorPaperAdapter with this fragment as its PaperAttemptListeners,
 * and the adapter reports a tapped row back through onPaperAttemptPosition.
 */
package com.com.em.api.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.MentorPaperAdapter;
import com.com.em.bean.MentorPaperDetailsBean;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.StudentTakeTestMentorPaper;
import com.com.em.listeners.PaperAttemptListeners;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class MentorPaperFragment extends Fragment  implements PaperAttemptListeners {

    private ArrayList<MentorPaperDetailsBean> mentorAllPaperDetails;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mentor_paperdetails, container, false);

        /*create view*/
        mRecyclerView = view.findViewById(com.android.em.process.R.id.my_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a single-column grid layout manager

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(),1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mentorAllPaperDetails = new ArrayList<MentorPaperDetailsBean>();

        LoliPopCommentsDataSource datasource;
        datasource = new LoliPopCommentsDataSource(getActivity());
        // The data source is opened only around the single query and closed right after it, so no
        // connection outlives view creation.
        datasource.open();
        mentorAllPaperDetails = datasource.getAllMentorAllPaperDetails(Constants.licenseId);
        datasource.close();

        // specify an adapter
        mAdapter = new MentorPaperAdapter(mentorAllPaperDetails, getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    /**
     * position indexes mentorAllPaperDetails, the same list the adapter was given, so an adapter
     * position maps straight to its bean. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onPaperAttemptPosition(int position) {
        Constants.mentorPaperDetails = new MentorPaperDetailsBean();
        // The chosen paper is handed on through the static Constants.mentorPaperDetails, and the
        // Intent carries no extras. So this assignment has to happen before
        // startActivityForResult, whose request code 123 tags the result.
        Constants.mentorPaperDetails = mentorAllPaperDetails.get(position);
        LogEm.e("EM", "::::::::::::::Position Click::::::::::::::::::" + position);
        Intent intent = new Intent(getActivity(), StudentTakeTestMentorPaper.class);
        startActivityForResult(intent, 123); 
    }

    @Override
    public void onPaperAttemptPositionandText(int position, String Text) {

    }
}
