/*
 * Shows a ListView of chapter entries with one checkbox per row, storing each entry's checked
 * state on its bean. Recycled rows therefore show the right state, and getAllCheckedItems can
 * collect the selection. A single shared listener serves every checkbox. It finds the matching
 * bean through the position kept in the checkbox tag, which getView refreshes on each bind.
 */
package com.com.em.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.GSGBean;

import java.util.ArrayList;

public class MultiListAdapter extends BaseAdapter {

    Context ctx;
    LayoutInflater lInflater;
    private ArrayList<GSGBean> gcgBean;

    public MultiListAdapter(Context context, ArrayList<GSGBean> gsgbean) {
        ctx = context;
        gcgBean = gsgbean;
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
        return position;
    }

    /**
     * Walks the whole list in order and returns a new list of the beans marked selected; the
     * result is empty when none are selected.
     */
    public ArrayList<GSGBean> getAllCheckedItems() {
        ArrayList<GSGBean> selectedCheckBox = new ArrayList<>();
        for (GSGBean p : gcgBean) {
            if (p.isSelected())
                selectedCheckBox.add(p);
        }
        return selectedCheckBox;
    }

    private GSGBean getCurrentItem(int position) {
        return ((GSGBean) getItem(position));
    }

    private static class ViewHolderItem {
        CheckBox checkBoxItem;
        TextView txtViewItem;
    }

    // эл-т по позиции
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        View rowView = convertView;

        // The holder is built only for a freshly inflated row, so the shared listener is attached
        // once per inflated view rather than on every bind.
        if (rowView == null) {
            rowView = lInflater.inflate(R.layout.multi_choice_items, parent, false);

            viewHolder = new ViewHolderItem();
            viewHolder.txtViewItem = rowView
                    .findViewById(R.id.singleitemId);
            viewHolder.checkBoxItem = rowView.findViewById(R.id.itemCheckBox);

            viewHolder.checkBoxItem
                    .setOnCheckedChangeListener(checkBoxSelectionListener);
            rowView.setTag(viewHolder);

        } else
            viewHolder = (ViewHolderItem) rowView.getTag();

        GSGBean p = getCurrentItem(position);

        viewHolder.txtViewItem.setText(p.getmChapterName());
        // The tag must be set before setChecked. Changing the checked state fires the shared
        // listener, which reads this tag to find its bean, so a stale tag would write the state
        // onto the previous item.
        viewHolder.checkBoxItem.setTag(position);
        viewHolder.checkBoxItem.setChecked(p.isSelected());

        return rowView;
    }

    private CompoundButton.OnCheckedChangeListener checkBoxSelectionListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {

            // The tag holds the row position, and parsing its string form gives the index back.
            getCurrentItem(Integer.parseInt(buttonView.getTag().toString())).setSelected(isChecked);
        }
    };
}
