/*
 * Supplies the answer-key pages: page 0 shows right answers, page 1 wrong ones and page 2 skipped
 * ones. Each fragment is built from the module, source and list given at construction.
 */
package com.Mivinex.indonesia.report;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.indonesia.report.bean.All;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter{
    /**
     * getCount recomputes this on every call, so this starting value is never returned as it
     * stands.
     */
    private int COUNT = 3;
    String module = "";
    String testType = "";
    String weekly_from = "unknown";
    private boolean isSkippEnable = false;

    List<All> right, wrong, skipped;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPagerAdapter(FragmentManager fm, String module, String weekly_from, List<All> rightList, List<All> wrongList, List<All> skippedList) {
        super(fm);
        this.module = module;
        this.weekly_from = weekly_from;
        this.right = rightList;
        this.wrong = wrongList;
        this.skipped = skippedList;
    }

    public ViewPagerAdapter(FragmentManager fm, String module, List<All> rightList, List<All> wrongList, List<All> skippedList) {
        super(fm);
        this.module = module;
        this.right = rightList;
        this.wrong = wrongList;
        this.skipped = skippedList;
        this.weekly_from = "unknown";
    }

    /**
     * The constructors that take a test type or flag leave module at "" and the lists null, so the
     * right and wrong pages rebuild their lists from the shared question list.
     */
    public ViewPagerAdapter(FragmentManager fm, String testType, boolean isSkippEnable) {
        super(fm);
        this.testType = testType;
        this.isSkippEnable = isSkippEnable;
        this.weekly_from = "unknown";
    }

    public ViewPagerAdapter(FragmentManager fm, boolean isSkippEnable) {
        super(fm);
        this.isSkippEnable = isSkippEnable;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RightJawabdanFrag(module, weekly_from, right);

            case 1:
                return new WrongJawabdanFrag(module, weekly_from, wrong);

            case 2:
                return new MissesdJawabdanFrag(module, weekly_from, skipped);
        }
        // The pager never reaches this, since getCount returns at most 3.
        return null;
    }

    @Override
    public int getCount() {
        // Only mct and adaptive tests, in any letter case, can drop the skipped page: testType
        // "MCT" with skipping off gives 2 pages, and any other type gives 3.
        if (testType != null && (testType.equalsIgnoreCase("mct") || testType.equalsIgnoreCase("adaptive"))) {
            if (isSkippEnable) {
                COUNT = 3;
            } else {
                COUNT = 2;
            }
        } else {
            COUNT = 3;
        }
        return COUNT;
    }
}
