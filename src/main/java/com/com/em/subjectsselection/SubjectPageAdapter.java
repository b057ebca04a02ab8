/*
 * Splits a list of SubjectModel items into fixed-size pages for a ViewPager and builds one
 * SubSubjectSelectionFragment per page from that page's slice plus the whole list. The
 * constructor, setData or setPagerItems set the page count. getItem rebuilds every slice on each
 * call. Each fragment it creates goes into a static list, and destroyItem removes fragments from
 * that list.
 */
package com.com.em.subjectsselection;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.com.em.bean.SubjectModel;
import com.com.em.emannotate.SubjectSelectionView;

import java.util.ArrayList;
import java.util.List;

public class SubjectPageAdapter extends FragmentStatePagerAdapter {
	private int num_of_pages = 0;
	int partitionSize = 0;
	SubSubjectSelectionFragment mfragment;
	private Handler handler;
	ArrayList<SubjectModel> selectedcapters;
	ArrayList<ArrayList<SubjectModel>> partitions;
	private FragmentTransaction mCurTransaction = null;
	public static ArrayList<Fragment> allfragments ;
	FragmentManager fm;

	public SubjectPageAdapter(FragmentManager fm, Handler handler,
			ArrayList<SubjectModel> selectedcapters) {
		super(fm);
		this.fm=fm;
		partitionSize = SubjectSelectionView.number_of_items_per_page;
		// allfragments is static, so each new adapter clears the list that every instance and
		// getAllFragments callers share.
		allfragments = new ArrayList<Fragment>();
		if (selectedcapters != null) {
			this.selectedcapters = selectedcapters;
			this.handler = handler;
			// This rounds up: 23 items at 10 per page gives 2, and the remainder of 3 bumps it to
			// 3 pages.
			num_of_pages = selectedcapters.size() / partitionSize;
			if(selectedcapters.size()%partitionSize!= 0)
				num_of_pages++;
		}
	}

	public void setData(ArrayList<SubjectModel> selectedcapters) {
		this.selectedcapters = selectedcapters;
		num_of_pages = selectedcapters.size() / partitionSize;
		if(selectedcapters.size()%partitionSize!= 0)
			num_of_pages++;
	}

	@Override
	public int getCount() {
		return num_of_pages;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	
			Fragment f = (Fragment) object;
			allfragments.remove(f);
	
			if (mCurTransaction == null) {
				mCurTransaction = fm.beginTransaction();
			}
			super.destroyItem(container, position, object);

	}

	public void setPagerItems(ArrayList<SubjectModel> selectedcapters) {
		this.selectedcapters = selectedcapters;
		// A null list leaves zero pages here, whereas setData needs a non-null list.
		num_of_pages = 0;
		if (selectedcapters != null)
			setData(selectedcapters);
	}
	
	public ArrayList<Fragment> getAllFragments(){
		return allfragments;
	}

	@Override
	public Fragment getItem(int position) {
		if (selectedcapters != null) {
			partitions = new ArrayList<ArrayList<SubjectModel>>();
			// Each slice runs from i to i plus the smaller of the page size and the items left, so
			// 23 items give 0-10, 10-20 and 20-23. Each slice is copied so that it does not stay a
			// view of the source list.
			for (int i = 0; i < selectedcapters.size(); i += partitionSize) {
				List<SubjectModel> list = selectedcapters.subList(i, i
						+ Math.min(partitionSize, selectedcapters.size() - i));
				partitions.add(new ArrayList<SubjectModel>(list));
			}

			mfragment = new SubSubjectSelectionFragment(fm, handler,
					partitions.get(position), selectedcapters);
			allfragments.add(mfragment);
			return mfragment;
		}
		return null;
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // Returning POSITION_NONE makes the pager drop and recreate every page after
	    // notifyDataSetChanged, so changed data always reaches new fragments.
	    return POSITION_NONE;
	}
}
