package com.com.em.subjectsselection;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

/**
 * One level of the subject tree in SubjectSelectionView's fragmentcon: its items as pages of tiles
 * (SubjectPageAdapter, one SubSubjectSelectionFragment per page) in mPager. fm is the activity's
 * fragment manager, in which a tapped item's children open as the next SubjectSelectionFragment;
 * handler receives the selected level.
 */
public class SubjectSelectionFragment extends Fragment {

	/** The pager of the level on screen; the pages read their grid through it. */
	public static ViewPager mPager;

	private ArrayList<SubjectModel> arrSubjects;
	private FragmentManager fm;
	private Handler handler;

	public SubjectSelectionFragment(ArrayList<SubjectModel> arrSubjects, FragmentManager fm, Handler handler) {
		super();
		this.arrSubjects = arrSubjects;
		this.fm = fm;
		this.handler = handler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.subject_selection_fragment, container, false);
		mPager = (ViewPager) v.findViewById(R.id.subject_pager);
		mPager.setAdapter(new SubjectPageAdapter(fm, handler, arrSubjects));
		return v;
	}
}
