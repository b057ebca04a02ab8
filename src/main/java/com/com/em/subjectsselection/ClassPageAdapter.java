/*
 * Pages a list of classes for a ViewPager, six per page. The page count is computed from the list
 * size, and each requested page gets a new ClassSelectFragment built on its slice of the list.
 */
package com.com.em.subjectsselection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.com.em.bean.ClassModel;

import java.util.ArrayList;
import java.util.List;

public class ClassPageAdapter extends FragmentStatePagerAdapter{

	/**
	 * Stays 1 when the constructor gets a null list, even though getItem then returns null.
	 */
	private int num_of_pages=1;
	ClassSelectFragment mfragment;
	FragmentManager fm;
	ArrayList<ArrayList<ClassModel>> partitions;
	ArrayList<ClassModel> selectedcapters;
	int partitionSize=6;
	public ClassPageAdapter(FragmentManager fm,ArrayList<ClassModel> selectedcapters) {
		super(fm);
		this.fm=fm;
		if(selectedcapters!=null){
		this.selectedcapters=selectedcapters;
		// Ceiling division. For example, 13 classes gives 13/6 = 2 with remainder 1, so there are
		// 3 pages, the last holding one class.
		num_of_pages=selectedcapters.size()/partitionSize;
		if(selectedcapters.size()%partitionSize!=0){
			num_of_pages++;
		}
		}
	}
	public void setData(ArrayList<ClassModel> selectedcapters){
		this.selectedcapters=selectedcapters;
		num_of_pages=selectedcapters.size()/partitionSize;
		if(selectedcapters.size()%partitionSize!=0){
			num_of_pages++;
		}
	}
	@Override
	public int getCount() {
		return num_of_pages;
	}
	/**
	 * Replaces the list without recomputing num_of_pages, so the page count still reflects the
	 * earlier list until setData is called.
	 */
	public void setPagerItems(ArrayList<ClassModel> selectedcapters) {
		this.selectedcapters = selectedcapters;
	}
	
	@Override
	public Fragment getItem(int position) 
	{
		// Every call re-slices the whole list and takes the slice at position. Slices hold at most
		// partitionSize items, and only the last can be shorter.
		if(selectedcapters!=null){
			// split the classes into pages of partitionSize items
			partitions=new ArrayList<ArrayList<ClassModel>>();
			int length = selectedcapters.size();
			for (int i = 0; i < length; i += partitionSize) {
				List<ClassModel> subList = selectedcapters.subList(i, i
						+ Math.min(partitionSize, length - i));
				
				partitions.add(new ArrayList<ClassModel>(subList));
			}
			mfragment=new ClassSelectFragment(fm,partitions.get(position));
		return mfragment;
		}
		return null;
	}
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager discard and recreate its fragments whenever the
		// adapter is notified of a change, so new data from setData shows up.
		return POSITION_NONE;
	}
	
}
