/*
 * Backs a spinner with a list of BeanState items and shows each item's description both in the
 * closed view and in the drop-down rows. Both methods inflate the same layout when no view is
 * recycled, then set the text and all its styling on every call, so a recycled row never keeps
 * stale values. They differ only in how long text is cut: an ellipsis at the end for the closed
 * view, and a marquee for drop-down rows.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.BeanState;

import java.util.ArrayList;

public class CustomStateAdapter extends ArrayAdapter {

    ArrayList<BeanState> adapt_list;
    Context context;

    ArrayList<String> list;

    public CustomStateAdapter(Context context, int textViewResourceId, ArrayList<BeanState> list) {
        super(context, textViewResourceId, list);
        this.context = context;
        this.adapt_list = list;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.state, parent, false);

        }

        // adapt_list is the same list passed to super, so it indexes the same items the adapter
        // counts.
        BeanState item1 = adapt_list.get(position);

        TextView val1 = (TextView) row.findViewById(R.id.text_profile_spinner_state);
        val1.setText(item1.getDescription());
        val1.setTextColor(Color.BLACK);
        // setTextSize(float) takes scaled pixels, while setPadding below takes raw pixels.
        val1.setTextSize(15);
        val1.setPadding(5, 0, 30, 0);
        val1.setEllipsize(TextUtils.TruncateAt.END);

        return row;

    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.state, parent, false);

        }

        BeanState item1 = adapt_list.get(position);

        TextView val1 = (TextView) row.findViewById(R.id.text_profile_spinner_state);
        val1.setText(item1.getDescription());
        val1.setTextColor(Color.BLACK);
        val1.setTextSize(15);
        val1.setPadding(5, 0, 30, 0);
        val1.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        return row;

    }

}
