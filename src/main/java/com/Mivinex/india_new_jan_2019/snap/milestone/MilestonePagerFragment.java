package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.snap.model.Milestone;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The milestones as tabs ("Milestone 1", "Milestone 2", ...), each page listing that milestone's
 * schedules. The milestones come only from the arguments bundle.
 */
public class MilestonePagerFragment extends Fragment {

    private static final String MILESTONES = "milestones";

    @BindView(R.id.tabLayoutWorksheet)
    TabLayout tabLayout;
    @BindView(R.id.viewPagerWorksheet)
    ViewPager viewPager;
    private Unbinder unbinder;
    private ArrayList<Milestone> milestoneList;

    public static MilestonePagerFragment newInstance(ArrayList<Milestone> milestoneList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(MILESTONES, milestoneList);
        MilestonePagerFragment fragment = new MilestonePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        milestoneList = getArguments() != null ? getArguments().getParcelableArrayList(MILESTONES) : null;
        if (milestoneList == null) {
            milestoneList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_milestone_pager, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), milestoneList, milestoneList.size()));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
