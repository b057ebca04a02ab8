package com.com.em.api.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.Adapter_Exam_Info;
import com.Mivinex.Sysavan.Models.ExamInfoModel;
import com.com.em.util.Constants;
import com.com.slider.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Shows one ViewPager page per ExamInfoModel, with a sliding tab strip spread evenly across the
 * width.
 */
public class ExamInfoFragment extends Fragment {
    private ViewPager viewPager;
    private SlidingTabLayout tabs;

    private Adapter_Exam_Info mAdapter;

    // Titles
    private CharSequence Titles[] = {Constants.txt_msg_renew, Constants.txt_msg_deactivation};
    // Number of Tabs
    private int Numboftabs = 2;
    private ArrayList<ExamInfoModel> allExamInformation;

    public void ExamInfoFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exam_info, container, false);

        // Setting the Adapter with the ViewPager...
        if (allExamInformation == null) {
            allExamInformation = new ArrayList<>();
        }
         Numboftabs = allExamInformation.size();
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);

        // setExamInfoDatasource must be called before the view is created, or the pager
        // shows no pages. The page count equals the list size.
        mAdapter = new Adapter_Exam_Info(getChildFragmentManager(), allExamInformation.size(),allExamInformation);
        viewPager.setAdapter(mAdapter);

        // Assiging the Sliding Tab Layout View
        tabs = (SlidingTabLayout) rootView.findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true); // To make the Tabs Fixed set this true,
        // This makes the tabs Space Evenly in Available width
        // Setting Custom Color for the Scroll bar indicator of the Tab View
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(com.android.em.process.R.color.tabsScrollColor_package);
            }
        });
        tabs.setSelectedIndicatorColors(Color.parseColor("#FFFFFF"));
        tabs.setViewPager(viewPager);

        return rootView;

    }

    /**
     * Stores the caller's list itself, not a copy. It must be set before onCreateView runs.
     */
    public void setExamInfoDatasource(ArrayList<ExamInfoModel> allExamInfo) {
        this.allExamInformation = allExamInfo;
    }

}
