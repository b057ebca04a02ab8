/*
 * Adapter for an ExpandableListView with a fixed four groups: Learn, Practice, Test and a final
 * header holding a test button. Learn and Practice children come from ServiceInfo entries filtered
 * by group name, while Test children come from the test-result list. Group 3 has no children, and
 * its button sends a local "FragmentCall" broadcast carrying the chapter id. getGroupView stores
 * header views in fields that other calls read. Binding Learn or Practice children uses the button
 * that is set only once group 3's header has been built. Group 3's header also invalidates the
 * list header saved by an earlier group header.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.business.ServiceInfo;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;

import java.util.ArrayList;

public class ItemExpendableListAdapter extends BaseExpandableListAdapter {
	private Context										context;
	private ArrayList<ServiceInfo>						serviceArrayList;
	private LayoutInflater								inflater;
	/**
	 * Shared across getChildView calls and reset at the start of each one, so it always refers to
	 * the row being bound.
	 */
	private Holder										holder				= null;
	/**
	 * Sent as the "chapter_id" extra when the test button is pressed.
	 */
	private String										chapterTestRackId;
	private ArrayList<ServiceInfo>						list;
	/**
	 * Overwritten by every non-3 group header, so it holds the header of whichever such group was
	 * built last.
	 */
	private LinearLayout								lytListHeader;
	ArrayList<TestResultMetadata>						testResultMetadatasArrayList;
	private RelativeLayout								lytListBar;
	private LinearLayout								lytEmptyHeader;
	/**
	 * Assigned only when group 3's header view is created.
	 */
	private Button										testbtn;

	Fragment fragment;
	TextView tv;


	public ItemExpendableListAdapter(Context context, ArrayList<ServiceInfo> serviceArrayList,
			String chapterTestRackId, ArrayList<TestResultMetadata> testResultMetadatasArrayList) {
		this.context = context;
		this.serviceArrayList = serviceArrayList;
		this.chapterTestRackId = chapterTestRackId;
		this.testResultMetadatasArrayList = testResultMetadatasArrayList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Items are not exposed through getChild or getGroup; they are read straight from the
		// lists when views are bound.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Group 2 reports the test-result count and group 3 reports none. Groups 0 and 1 report 0 when
		// serviceArrayList is null or empty.
		int returnSize = 0;
		if(groupPosition == 3){
			returnSize =  0;
			Log.e("Em","Second Return Size"+returnSize);
		}else if(groupPosition == 2){
			returnSize =  testResultMetadatasArrayList.size();
			Log.e("Em","Second Return Size"+returnSize);
		}else{
			Log.d("child count-", "group position-0-"+groupPosition);
			ArrayList<ServiceInfo> serviceInfoList = getFilteredList(groupPosition);
			// getFilteredList returns null when serviceArrayList is null or empty, and an empty
			// list for group positions other than 0 and 1.
			if(serviceInfoList != null){
				returnSize = getFilteredList(groupPosition).size();
			}
			Log.e("Em","First Return Size"+returnSize);
		}
		return returnSize;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// The group count is fixed and does not depend on the data lists.
		return 4;
	}

	@Override
	public long getGroupId(int groupPosition) {

		return groupPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		try {
			Log.e("Position",String.valueOf(groupPosition));
			// Show the second view inside the first group's title bar
			RelativeLayout groupLayout =(RelativeLayout) ((LinearLayout)parent.getChildAt(0)).getChildAt(0);
			LinearLayout groupLayout2 =(LinearLayout)groupLayout.getChildAt(0);
			View view = groupLayout2.getChildAt(1);
			view.setVisibility(View.VISIBLE);
		}catch (Exception e){
			e.printStackTrace();
		}


		holder = null;
		// Standard holder reuse: views are looked up once per inflated row and recovered from the
		// tag on recycled rows.
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.row_test_chapterwise_child, parent, false);
			holder.txtServiceName = (TextView) convertView
					.findViewById(R.id.txtServiceNameInRowTestChapterWiseChild);
			holder.txtTime = (TextView) convertView
					.findViewById(R.id.txtTimeInRowTestChapterWiseChild);
			holder.txtTime.setGravity(Gravity.LEFT);
			holder.txtNoOfAttempt = (TextView) convertView
					.findViewById(R.id.txtNoOfAttemptInRowTestChapterWiseChild);
			holder.txtStatus = (TextView) convertView.findViewById(R.id.txtStatusInRowTestChapterWiseChild);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();

		}

		// Group 3 has no children (getChildrenCount gives 0), so nothing is bound for it.
		if(groupPosition == 3) {

		}else if(groupPosition == 2) {
			try {
				// Each child of group 2 maps by index to one test result, all shown under the same
				// fixed title.
				TestResultMetadata testResultMetadata = testResultMetadatasArrayList.get(childPosition);
				Log.e("Em ", "Test data"+testResultMetadata.getSetStatus());
				holder.txtNoOfAttempt.setVisibility(View.GONE);
				holder.txtServiceName.setText("MCQ-Practice Chapter Test");
				holder.txtTime.setText(testResultMetadata.getUserTimeTaken()+" min"
				);
				holder.txtTime.setGravity(Gravity.RIGHT);
				holder.txtStatus.setText(testResultMetadata.getSetStatus());
				holder.txtStatus.setGravity(Gravity.LEFT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
		{
			// testbtn is read here, so group 3's header must already have been built before a
			// Learn or Practice child is bound.
			testbtn.setBackgroundColor(Color.WHITE);
			testbtn.setTextColor(Color.WHITE);

			// This lookup is outside the try, so an index or null failure here is not caught.
			ServiceInfo serviceInfo = getFilteredList(groupPosition).get(childPosition);

			try {
				testbtn.setVisibility(View.GONE);
				holder.txtNoOfAttempt.setVisibility(View.GONE);
				holder.txtServiceName.setText(serviceInfo.getServiceName());
				// substring(3) drops the first three characters of the total time; a value such as
				// "00:45" would show as "45 min", and a shorter string throws into the catch.
				holder.txtTime.setText(serviceInfo.getTotalTime().substring(3) + " min");
				holder.txtTime.setGravity(Gravity.RIGHT);
				holder.txtStatus.setText(serviceInfo.getTotalSitting() + "");
				holder.txtStatus.setGravity(Gravity.LEFT);

				System.out.println("Service name in expendable list::::"+serviceInfo.getServiceName());
				System.out.println("time in expendable list::::"+serviceInfo.getTotalTime().substring(3));
				System.out.println("Sitting in expendable list::::"+serviceInfo.getTotalSitting());
				System.out.println("service size in expendable list::::"+serviceArrayList.size());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;

	}
	protected Context getActivity() {
		return context;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


		// Group 3 uses its own layout with the test button; headers are inflated anew on every
		// call rather than reusing convertView.
		if(groupPosition == 3){
			Log.e("Em", "Position Seconds");
			convertView = inflater.inflate(R.layout.row_test_chapterwise_parent, parent, false);

			testbtn = (Button) convertView.findViewById(R.id.btnSubChaProgTest);


			testbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent intent = new Intent("FragmentCall");
					intent.putExtra("FragmentName", "Test");
					intent.putExtra("chapter_id", chapterTestRackId);
					// Only receivers registered with LocalBroadcastManager for the "FragmentCall"
					// action get this intent.
					LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);


				}
			});
			// Invalidates the list header saved from an earlier non-3 group header, not one from
			// this layout.
			lytListHeader.invalidate();

		}else{

			convertView = inflater.inflate(R.layout.row_chapterwise_parent, parent, false);

			TextView txtRowChaParentScheduleType = (TextView) convertView.findViewById(R.id.txtRowChaParentScheduleType);
			lytListBar = (RelativeLayout) convertView.findViewById(R.id.layoutRowChaParentTitleBar);
			lytEmptyHeader = (LinearLayout) convertView.findViewById(R.id.layoutRowChapParentEmptyView);
			lytListHeader = (LinearLayout) convertView.findViewById(R.id.layoutRowChaParentListHeader);
			tv = (TextView) convertView.findViewById(R.id.txtRowChaParentTextSitting);

			// Each of the first three groups gets its own bar colour and title; group 2 also
			// relabels the sitting column as "Status".
			if (groupPosition == 0) {
				lytListBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.purple));
				txtRowChaParentScheduleType.setText("Learn");

			} else if (groupPosition == 1) {
				lytListBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yellow));
				txtRowChaParentScheduleType.setText("Practice");

			} else if (groupPosition == 2) {
				lytListBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.orange));
				txtRowChaParentScheduleType.setText("Test");
				tv.setText("Status");
			}

			lytListHeader.invalidate();
		}


			return convertView;

		}


	/**
	 * Builds a new list on every call, keeping entries whose group name is "LEARN" for group 0 or
	 * "PRACTICE" for group 1, ignoring case.
	 */
	private ArrayList<ServiceInfo> getFilteredList(int groupPosition) {
		if (serviceArrayList != null && serviceArrayList.size() > 0) {
			ArrayList<ServiceInfo> serviceInfoList = new ArrayList<ServiceInfo>();
			for (ServiceInfo serviceInfo : serviceArrayList) {
				Log.d("getFilteredList--","service name--"+serviceInfo.getGroupName());
				Log.d("getFilteredList--","group pos--"+groupPosition);
				if(groupPosition == 0) {
					if (serviceInfo.getGroupName().equalsIgnoreCase("LEARN")) {
						serviceInfoList.add(serviceInfo);
					}

				}
				if(groupPosition == 1) {
					if (serviceInfo.getGroupName().equalsIgnoreCase("PRACTICE")) {
                        System.out.println("time==1="+serviceInfo.getTotalTime());
                        System.out.println("sitting==1="+serviceInfo.getTotalSitting());
						serviceInfoList.add(serviceInfo);
					}

				}
			}

			return serviceInfoList;
		} else {

			return null;
		}

	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	/**
	 * Child row views cached on a row's tag so recycled rows skip findViewById.
	 */
	static class Holder {
		private TextView txtServiceName, txtSitting, txtStatus, txtNoOfAttempt, txtTime;
	}
	static class HeaderHolder
	{
		LinearLayout lytHeader;
	}

}
