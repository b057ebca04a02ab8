/*
 * Backs a list of plain text rows in which at most one row shows a checked box: the row whose
 * position equals the selected index. The owning dialog sets the index before binding and again on
 * each click. It then asks the list to redraw, so every visible row re-evaluates its checkbox.
 */
package us.zoom.uicommon.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import us.zoom.videomeetings.R;

class SingleChoiceAdapter extends BaseAdapter{

	CharSequence[] items;
	/**
	 * -1 matches no position, so no row is checked until an index is set.
	 */
	private int selectedIndex = -1;

	private Context context;
	
	public SingleChoiceAdapter(CharSequence[] items, Context context)
	{
		this.items = items;
		this.context = context;
	}
	
	public void setSelectedIndex(int index)
	{
		this.selectedIndex = index;
	}
	
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
			convertView = View.inflate(context, R.layout.zm_singlechoiceitem, null);
		
		TextView nameview = (TextView)convertView.findViewById(R.id.name);
		nameview.setText(items[position]);
		
		CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.checkbutton);
		checkBox.setChecked(this.selectedIndex == position ? true : false);
		
		return convertView;
	}

}
