/*
 * Supplies a list widget with one row per chapter title bean, showing the bean's rack name in an
 * inflated single-choice row that also holds a checkbox. Rows are recycled through a holder kept
 * as the view's tag, so each inflated row has its views looked up once.
 */
package com.com.em.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.GSGChapterTitlesBean;
import com.com.em.util.views.InertCheckBox;

import java.util.ArrayList;

public class GSGTitleListAdapter extends BaseAdapter {

	Context ctx;
	LayoutInflater lInflater;
	ArrayList<GSGChapterTitlesBean> arrObjGsgChapterTitlesBeans;

	public GSGTitleListAdapter(Context context, ArrayList<GSGChapterTitlesBean> arrObjGsgChapterTitlesBeans) {
		ctx = context;
		this.arrObjGsgChapterTitlesBeans = arrObjGsgChapterTitlesBeans;
		lInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	// кол-во элементов
	@Override
	public int getCount() {
		return arrObjGsgChapterTitlesBeans.size();
	}

	// элемент по позиции
	@Override
	public Object getItem(int position) {
		return arrObjGsgChapterTitlesBeans.get(position);
	}

	// id по позиции
	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when items are inserted or removed and are not
		// stable.
		return position;
	}


	// пункт списка
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder =null;
		// A new row is inflated only when the list offers no recycled view. Otherwise the holder
		// stored as the tag is reused and its text is overwritten for the new position.
		if (convertView == null) {
			convertView = lInflater.inflate(R.layout.single_choice_items, parent, false);

			// configure view holder
			viewHolder = new ViewHolderItem();
			viewHolder.txtViewItem = (TextView) convertView.findViewById(R.id.singleitemId);
			viewHolder.checkBox = (InertCheckBox) convertView.findViewById(R.id.singleitemCheckBox);
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolderItem) convertView.getTag();

		Log.i("data","not data found in arrObjGsgChapterTitlesBeans :: "+arrObjGsgChapterTitlesBeans.get(position).getStrRackName());
		viewHolder.txtViewItem.setText(arrObjGsgChapterTitlesBeans.get(position).getStrRackName());
		return convertView;


	}

	static class ViewHolderItem {
		TextView txtViewItem;
		InertCheckBox checkBox;
	}



}
