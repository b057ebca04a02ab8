/*
 * Exposes any ListAdapter through the MaterialSpinnerBaseAdapter interface. Every count and item
 * lookup is forwarded to the wrapped adapter on each call, so the wrapper keeps no copy of its
 * own.
 */
package com.Mivinex.india_new_jan_2019.customspinner;

import android.content.Context;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

final class MaterialSpinnerAdapterWrapper extends MaterialSpinnerBaseAdapter {

    private final ListAdapter listAdapter;

    /**
     * @param context     application context
     * @param listAdapter the {@link ListAdapter} to provide to the MaterialSpinner
     */
    public MaterialSpinnerAdapterWrapper(Context context, ListAdapter listAdapter) {
        super(context);
        this.listAdapter = listAdapter;
    }

    @Override
    public int getCount() {
        int count = listAdapter.getCount();
        // Without the hint, one entry is left out: a wrapped count of 5 gives 4, while a single
        // entry is kept and gives 1.
        return (count == 1 || isHintEnabled()) ? count : count - 1;
    }

    @Override
    public Object getItem(int position) {
        // Without the hint, positions at or after the selected index shift up by one; with
        // selected index 2, positions 0 and 1 map to 0 and 1, and position 2 maps to 3.
        return isHintEnabled() ? listAdapter.getItem(position)
                : (position >= getSelectedIndex() && listAdapter.getCount() != 1
                ? listAdapter.getItem(position + 1)
                : listAdapter.getItem(position));
    }

    @Override public Object get(int position) {
        return listAdapter.getItem(position);
    }

    @Override public List<Object> getItems() {
        // Builds a fresh list on every call from the wrapped adapter's current items, unaffected
        // by the hint or the selection.
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            items.add(listAdapter.getItem(i));
        }
        return items;
    }
}
