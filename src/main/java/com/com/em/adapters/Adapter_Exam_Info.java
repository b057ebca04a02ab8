/*
 * Supplies a fragment pager with one exam-info page per tab, with the tab count fixed at
 * construction. Each page's fragment and its tab title both come from the exam entry at that
 * page's index, so the list needs at least as many entries as there are tabs.
 */
package com.com.em.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.com.em.api.fragments.FragmentExamInfoPageLoader;
import com.Mivinex.Sysavan.Models.ExamInfoModel;

import java.util.ArrayList;

public class Adapter_Exam_Info extends FragmentStatePagerAdapter {
    private CharSequence Titles[];
    private int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created
    private ArrayList<ExamInfoModel> allExamInformation;
    private Context mContext;

    /**
     * The count and the list are stored only for a non-null fragment manager; otherwise they keep
     * their defaults and getCount returns 0.
     */
    public Adapter_Exam_Info(FragmentManager fm, int NumbOfTabsumb, ArrayList<ExamInfoModel> allExamInformation) {
        super(fm);
        if (fm != null) {
            this.NumbOfTabs = NumbOfTabsumb;
            this.allExamInformation = allExamInformation;
        }
    }

    @Override
    public Fragment getItem(int position) {
        FragmentExamInfoPageLoader fragmentExamInfoPageLoader = new FragmentExamInfoPageLoader();
        // Positions 0 to 2 each end with their own entry as the data source. For example, position
        // 1 sets entry 1 inside the switch and again after it.
        switch (position) {
            case 0:
                fragmentExamInfoPageLoader.setExamInfoDatasource(allExamInformation.get(position));
                fragmentExamInfoPageLoader.setExamInfoDatasource(allExamInformation.get(position));
                break;
            case 1:
                fragmentExamInfoPageLoader.setExamInfoDatasource(allExamInformation.get(position));
                break;
            case 2:
                break;
            default:
                // Pages beyond the third get no data source
                return fragmentExamInfoPageLoader;
        }
        fragmentExamInfoPageLoader.setExamInfoDatasource(allExamInformation.get(position));
        return fragmentExamInfoPageLoader;
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the entry at the page's own index, so a list shorter than the tab count throws
        // here for the later tabs.
        return allExamInformation.get(position).getExamInfoDetails();
    }

}
