/*
 * ListView adapter that shows the chapter name of each GSGBean as a single-choice row. getView
 * reuses recycled rows through a ViewHolderItem stored as the view's tag, and inflates and tags a
 * new row only when none is given. The item at a position is the bean itself and its id is the
 * position.
 */
package com.com.em.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.GSGBean;
import com.com.em.util.views.InertCheckBox;

import java.util.ArrayList;

public class SingleListAdapter extends BaseAdapter {

    Context ctx;
    LayoutInflater lInflater;
    private ArrayList<GSGBean> gcgBean;
    private String prev_selected_item = "";

    /**
     * Gets the layout inflater from the context once, so getView does not fetch it for every row.
     */
    public SingleListAdapter(Context context, ArrayList<GSGBean> gcgBean, String str) {
        this.ctx = context;
        this.gcgBean = gcgBean;
        this.prev_selected_item = str;
        lInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // кол-во элементов
    @Override
    public int getCount() {
        return gcgBean.size();
    }

    // элемент по позиции
    @Override
    public Object getItem(int position) {
        return gcgBean.get(position);
    }

    // id по позиции
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when items are added or removed.
        return position;
    }

    // пункт списка
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // используем созданные, но не используемые view
        View view = convertView;
        final ViewHolderItem viewHolder;
        // Only a newly inflated row has its views looked up; a recycled row gets its holder back
        // from the tag set at inflation.
        if (view == null) {
            view = lInflater.inflate(R.layout.single_choice_items, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.txtViewItem = (TextView) view.findViewById(R.id.singleitemId);
            viewHolder.checkBox = (InertCheckBox) view.findViewById(R.id.singleitemCheckBox);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }
        // Each call overwrites the text, so a reused row never keeps the previous chapter name.
        viewHolder.txtViewItem.setText(gcgBean.get(position).getmChapterName());
        return view;
    }

    /**
     * Keeps the row's text view and check box so findViewById runs once per inflated row.
     */
    static class ViewHolderItem {
        TextView txtViewItem;
        InertCheckBox checkBox;
    }
}
