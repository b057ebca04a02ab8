package com.com.em.subjectsselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.ClassModel;

import java.util.ArrayList;

/**
 * The classes of the card as pages of tiles (ClassPageAdapter, one ClassSelectFragment per page of
 * six) in a pager. fm is the activity's fragment manager, which the pages use and clear when a
 * class is picked.
 */
public class ClassSelectionFragment extends Fragment {

	private ArrayList<ClassModel> arrClasses;
	private FragmentManager fm;

	public ClassSelectionFragment() {
		super();
	}

	public ClassSelectionFragment(FragmentManager fm, ArrayList<ClassModel> arrClasses) {
		super();
		this.fm = fm;
		this.arrClasses = arrClasses;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.subject_selection_fragment, container, false);
		ViewPager pager = (ViewPager) v.findViewById(R.id.subject_pager);
		if (fm != null && arrClasses != null && arrClasses.size() > 0) {
			pager.setAdapter(new ClassPageAdapter(fm, arrClasses));
		}
		return v;
	}
}
