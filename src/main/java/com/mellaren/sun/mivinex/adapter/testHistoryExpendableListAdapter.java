package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;

import java.util.ArrayList;

/**
 * Test history of a chapter: one group per level that has results (in the order the fragment
 * built them), one child per test taken at that level with its date, score, time and status.
 * Opening a group closes the one open before.
 */
public class testHistoryExpendableListAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList<ArrayList<TestResultMetadata>> levels;
	private String chapterName;
	private ExpandableListView expandableListView;
	private LayoutInflater inflater;
	private int expandedGroup = -1;

	public testHistoryExpendableListAdapter(Context context, ArrayList<ArrayList<TestResultMetadata>> levels,
			String chapterName, ExpandableListView expandableListView) {
		this.context = context;
		this.levels = levels;
		this.chapterName = chapterName;
		this.expandableListView = expandableListView;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return levels == null ? 0 : levels.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return levels.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return levels.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return levels.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_test_history_group, parent, false);
		}
		ArrayList<TestResultMetadata> tests = levels.get(groupPosition);
		int levelId = tests.size() > 0 ? tests.get(0).getLevelId() : groupPosition + 1;
		((TextView) convertView.findViewById(R.id.txtTstHisGroupName)).setText(
				(chapterName == null ? "" : chapterName + " - ") + "Level " + levelId + " (" + tests.size() + ")");
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_test_history_child, parent, false);
		}
		TestResultMetadata test = levels.get(groupPosition).get(childPosition);
		((TextView) convertView.findViewById(R.id.txtTstHisDate)).setText(test.getSetDate());
		((TextView) convertView.findViewById(R.id.txtTstHisScore)).setText(test.getScore() + "/" + test.getTotalQues());
		((TextView) convertView.findViewById(R.id.txtTstHisTime)).setText(test.getUserTimeTaken() + " min");
		((TextView) convertView.findViewById(R.id.txtTstHisStatus)).setText(test.getSetStatus());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		if (expandedGroup != -1 && expandedGroup != groupPosition && expandableListView != null) {
			expandableListView.collapseGroup(expandedGroup);
		}
		expandedGroup = groupPosition;
		super.onGroupExpanded(groupPosition);
	}
}
