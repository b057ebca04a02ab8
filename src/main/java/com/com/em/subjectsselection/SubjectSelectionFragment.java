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
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.SubjectModel;
import com.com.em.emannotate.SubjectSelectionView;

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

	/**
	 * The first level, placed by SubjectSelectionView's layout: the subjects of the selected class
	 * (GlobalAppClass.arrSubjectBean), opened at the page of the screen's "subjectIndex".
	 */
	public SubjectSelectionFragment() {
		super();
	}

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
		int page = 0;
		if (fm == null) {
			arrSubjects = GlobalAppClass.arrSubjectBean;
			fm = getParentFragmentManager();
			handler = ((SubjectSelectionView) requireActivity()).levelHandler;
			page = ((SubjectSelectionView) requireActivity()).getSubjectIndex() / SubjectSelectionView.number_of_items_per_page;
		}
		if (arrSubjects != null && arrSubjects.size() > 0) {
			mPager.setAdapter(new SubjectPageAdapter(fm, handler, arrSubjects));
			mPager.setCurrentItem(page);
		}
		return v;
	}
}
