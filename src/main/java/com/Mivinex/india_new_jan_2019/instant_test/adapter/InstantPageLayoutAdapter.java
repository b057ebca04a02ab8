/*
 * Creates one test-taking fragment per subject for a ViewPager and uses the subject name as the
 * tab title. Each page gets a Bundle holding the subject id, its own position, the paper id, the
 * module paper name and the module mode.
 */
package com.Mivinex.india_new_jan_2019.instant_test.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.weeklytestschedule.model.SubjectModel;
import com.Mivinex.india_new_jan_2019.instant_test.fragment.InstantTakeTestFragment;

import java.util.ArrayList;

public class InstantPageLayoutAdapter extends FragmentStatePagerAdapter {

    /**
     * Page order and tab titles follow the order of this list.
     */
    private ArrayList<SubjectModel.SubjectList> liveTestSubjectList;
    private String paperId,ModulePaperName;
    private int mModuleMode;

    public InstantPageLayoutAdapter(FragmentManager fm, ArrayList<SubjectModel.SubjectList> liveTestSubjectList, String paperId, String ModulePaperName,int mModuleMode) {
        super(fm);

        this.liveTestSubjectList = liveTestSubjectList;
        this.paperId = paperId;
        this.mModuleMode = mModuleMode;
        this.ModulePaperName = ModulePaperName;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = new InstantTakeTestFragment();
        // A fresh fragment and Bundle are made per call, so each page's arguments survive fragment
        // recreation by the state pager.
        Bundle b = new Bundle();
        b.putString(PPUConstants.SUBJECT_ID, liveTestSubjectList.get(position).getSubjectId());
        // The page index is stored under this literal key, so the fragment has to read it with the
        // same string.
        b.putInt("VIEW_PAGER_LENDING_INDEX_KEY", position);
        b.putString("paper_id", paperId);
        b.putString(PPUConstants.ModulePaperName, ModulePaperName);
        b.putInt("mModuleMode", mModuleMode);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getCount() {
        // A null subject list yields no pages, so getItem and getPageTitle are not called.
        if(liveTestSubjectList != null){
            return liveTestSubjectList.size();
        }
        else return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return liveTestSubjectList.get(position).getSubjectName();
    }
}
