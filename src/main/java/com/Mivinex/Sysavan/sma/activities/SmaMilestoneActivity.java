/*
 * Displays a milestone list in a RecyclerView bound by ButterKnife. onCreate sets the orientation,
 * inflates the layout and binds the views. It then builds a list holding a single default
 * SmaSubject and hands it to a MilestoneListAdapter, with the activity registered as its chapter
 * selection listener.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.sma.adapters.MilestoneListAdapter;
import com.Mivinex.Sysavan.sma.models.SmaSubject;
import com.com.em.util.Util;

import java.util.ArrayList;

public class SmaMilestoneActivity extends AppCompatActivity implements MilestoneListAdapter.ChapterSelectionListener {
    private MilestoneListAdapter milestoneListAdapter;
    private ArrayList<SmaSubject> smaSubjects;
    @BindView(R.id.rcvMilestoneList)
    RecyclerView rcvMilestoneList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        setContentView(R.layout.activity_sma_milestone);
        // Binding has to follow setContentView, because the RecyclerView is looked up in the
        // window's decor view.
        ButterKnife.bind(this);
        getList();
        showChapterList(smaSubjects);
    }

    private void getList() {
        smaSubjects = new ArrayList<>();
        SmaSubject subject = new SmaSubject();
        smaSubjects.add(subject);
    }

    private void showChapterList(ArrayList<SmaSubject> smaSubjects) {
        try {
            // The third argument reverses the layout, so item 0 sits at the bottom and the list
            // fills upward.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
            rcvMilestoneList.setLayoutManager(linearLayoutManager);
            milestoneListAdapter = new MilestoneListAdapter(smaSubjects, this, "", this);
            rcvMilestoneList.setAdapter(milestoneListAdapter);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onChapterSelection(String subjectId, String isCustomRecord) {
    }
}
