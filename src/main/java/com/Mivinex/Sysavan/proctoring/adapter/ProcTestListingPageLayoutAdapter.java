/*
 * Builds one ProctoringtTakeTestFragment per subject for the weekly test pager. Each page gets the
 * subject's id, its own position and the module paper name as arguments, and the subject name
 * becomes its tab title. As a FragmentStatePagerAdapter, it may have pages out of view destroyed
 * and later recreated through getItem.
 */
package com.Mivinex.Sysavan.proctoring.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.proctoring.fragment.ProctoringtTakeTestFragment;
import com.Mivinex.Sysavan.weeklytestschedule.model.SubjectModel;

import java.util.ArrayList;

public class ProcTestListingPageLayoutAdapter extends FragmentStatePagerAdapter {

    ArrayList<SubjectModel.SubjectList> liveTestSubjectList;
    String ModulePaperName;

    public ProcTestListingPageLayoutAdapter(@NonNull FragmentManager fm, ArrayList<SubjectModel.SubjectList> liveTestSubjectList, String ModulePaperName) {
        super(fm);
        this.liveTestSubjectList = liveTestSubjectList;
        this.ModulePaperName = ModulePaperName;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call; it receives data only through the arguments bundle.
        Fragment fragment = new ProctoringtTakeTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PPUConstants.SUBJECT_ID, liveTestSubjectList.get(position).getSubjectId());
        // Page index, for example 2 for the third subject.
        bundle.putInt("VIEW_PAGER_LENDING_INDEX_KEY", position);
        bundle.putString(PPUConstants.ModulePaperName, ModulePaperName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null subject list gives an empty pager.
        return liveTestSubjectList != null ? liveTestSubjectList.size() : 0;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return liveTestSubjectList.get(position).getSubjectName();
    }
}
