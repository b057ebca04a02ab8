/*
 * Shows each string of a day-name array in its own row, inflated from view_days_in_week. The
 * array's length gives the row count, and each row's text is the array entry at its position.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;

public class AdapterDaysInWeek extends BaseAdapter {

    Context context;
    LayoutInflater layoutInflater;
    String daysInWeek[];

    public AdapterDaysInWeek(Context context, String[] daysInWeek) {

        this.context = context;
        this.daysInWeek = daysInWeek;
        this.layoutInflater = LayoutInflater.from(context);

    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return this.daysInWeek.length;
    }

    /**
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return daysInWeek[position];
    }

    /**
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Every row reports the same id of 0, so row ids cannot tell rows apart.
        return 0;
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused. The list's order
        // and length come straight from the array given to the constructor.
        View viewRow = layoutInflater.inflate(R.layout.view_days_in_week, parent, false);
        TextView txtViewDaysInWeek = (TextView) viewRow.findViewById(R.id.txtViewDaysInWeekDaysName);

        txtViewDaysInWeek.setText(daysInWeek[position]);

        return viewRow;
    }

}
