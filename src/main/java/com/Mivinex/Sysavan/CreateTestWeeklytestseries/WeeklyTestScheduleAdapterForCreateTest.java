/*
 * Builds one pager page per subject of the first test entry. Each page is a
 * WeeklyTestScheduleFragmentForCreateTest that gets a one-element subject list and the paper date
 * through its arguments Bundle. The page count and each page's data come from testList.get(0). The
 * tab titles are collected once in the constructor from every entry's subjects in order, so titles
 * line up with pages position for position when the list holds one entry.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.CreateTestWeeklytestseries.model.WeeklYTestInfoModel;
import com.Mivinex.Sysavan.CreateTestWeeklytestseries.model.WeeklYTestInfoSubjectModel;

import java.util.ArrayList;
import java.util.List;

public class WeeklyTestScheduleAdapterForCreateTest extends FragmentStatePagerAdapter {

    private int tabCount;
    private String tabName;

    private List<String> tabNameList = new ArrayList<>();
    private String[] subjectArray = {"Physics", "Chemistry", "Mathematics"};
    private List<WeeklYTestInfoSubjectModel> subjectList;
    private List<WeeklYTestInfoModel> testList;
    private String paperDate;

    /**
     * Needs a non-empty list whose first entry has a subject list; an empty list throws
     * IndexOutOfBoundsException at the get(0) below. The titles are built here, before the pager
     * can ask for them, so getPageTitle can index them.
     */
    public WeeklyTestScheduleAdapterForCreateTest(FragmentManager fm, List<WeeklYTestInfoModel> list, String paperDate) {
        super(fm);
        testList=list;
        tabCount=testList.get(0).getList().size();
        this.paperDate=paperDate;
        initView();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh one-element list is built on each call because FragmentStatePagerAdapter may
        // call getItem again to recreate a page. For position 1 the list holds the second subject
        // of the first entry.
        subjectList = new ArrayList<>();
        subjectList.add(testList.get(0).getList().get(position));

        Bundle bundle = new Bundle();
        // The cast holds because subjectList was just created as an ArrayList; the fragment reads
        // the list back under the same key.
        bundle.putParcelableArrayList(WeeklyTestScheduleFragmentForCreateTest.BUNDLE_DATA_KEY, (ArrayList<? extends Parcelable>) subjectList);
        bundle.putString(WeeklyTestScheduleFragmentForCreateTest.PAPER_DATE,paperDate);
        WeeklyTestScheduleFragmentForCreateTest fragmentForCreateTest = WeeklyTestScheduleFragmentForCreateTest.instanceOf(bundle);
        return fragmentForCreateTest;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNameList.get(position);
    }

    /**
     * Flattens subject names across all entries in order: entries with two and three subjects give
     * five titles, the first entry's names coming first.
     */
    private void initView() {
        for (int k=0;k<testList.size();k++)
            for (int i=0;i<testList.get(k).getList().size();i++){
                tabName=testList.get(k).getList().get(i).getContainerName();
                tabNameList.add(tabName);
            }
    }

    private List<WeeklYTestInfoModel> initSequence(List<WeeklYTestInfoModel> list){
        List<WeeklYTestInfoModel> tempList=new ArrayList<>();
        for (int j=0;j<tempList.size();j++){
            for (int i=0;i<list.get(j).getList().size();i++){
                if (list.get(j).getList().get(i).getContainerName().equalsIgnoreCase("Physics"))
                    tempList.add(list.get(0));
                else if (list.get(j).getList().get(i).getContainerName().equalsIgnoreCase("Chemistry"))
                    tempList.add(list.get(2));
                else if (list.get(j).getList().get(i).getContainerName().equalsIgnoreCase("Mathematics"))
                    tempList.add(list.get(3));
            }
        }
        return list;
    }
}
