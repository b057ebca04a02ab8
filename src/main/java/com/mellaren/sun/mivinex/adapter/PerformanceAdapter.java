/*
 * Fills a list from two parallel string arrays: each row takes its label from textArray and its
 * value from textValuesArray at the same index. Row 0 is drawn as a bold centred title, and
 * headerDisable decides whether the header block under it is shown; every later row shows a label
 * and value pair. Each branch of getView sets the visibility of the row's views, so a recycled row
 * doesn't keep its previous layout.
 */
package com.mellaren.sun.mivinex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;

/**
 * PerformanceAdapter display Performance information
 */
public class PerformanceAdapter extends BaseAdapter {

    private int selectedPos;
    private LayoutInflater inflater = null;
    String[] textArray = null;
    boolean headerDisable = false;
    String[] textValuesArray = null;
    private Activity activity;

    /**
     * textValuesArray must be at least as long as textArray, because getView reads both at the
     * same index for every row after the first.
     */
    public PerformanceAdapter(Activity a, String[] textArray,
                              String[] textValuesArray, boolean headerDisable) {
        activity = a;
        this.textArray = textArray;
        this.textValuesArray = textValuesArray;
        this.headerDisable = headerDisable;
        // The string is the same key as Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");

    }

    /**
     * The row count comes from the label array only.
     */
    public int getCount() {
        return textArray.length;
    }

    /**
     * Only redraws the visible rows through notifyDataSetChanged.
     */
    public void setSelectedPosition(int pos) {
        notifyDataSetChanged();

    }

    /**
     * Returns the position itself, so callers get an Integer index rather than a label.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        public TextView txtTitle1;
        public TextView name;
        public TextView values;
        public LinearLayout layout_first_id;

    }

    @SuppressLint("InflateParams") public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflating with no parent means layout attributes on the row's root are not applied.
            convertView = inflater.inflate(R.layout.singlerow, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.txtTitle);
            holder.values = (TextView) convertView.findViewById(R.id.txtValues);
            holder.txtTitle1 = (TextView) convertView.findViewById(R.id.txtTitle1);
            holder.layout_first_id = (LinearLayout) convertView.findViewById(R.id.layout_first_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == 0) {
            // With headerDisable true the title keeps its default colour and the header block is
            // hidden; otherwise the title is coloured and the block is shown.
            if (headerDisable) {
                holder.txtTitle1.setVisibility(View.VISIBLE);
                holder.txtTitle1.setText(textArray[position]);
                holder.txtTitle1.setTextSize(18);
                holder.txtTitle1.setPadding(5, 0, 0, 0);
                holder.txtTitle1.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.txtTitle1.setTypeface(null, Typeface.BOLD);
                holder.name.setVisibility(View.GONE);
                holder.values.setVisibility(View.GONE);
                holder.layout_first_id.setVisibility(View.GONE);
            } else {
                holder.txtTitle1.setVisibility(View.VISIBLE);
                holder.layout_first_id.setVisibility(View.VISIBLE);
                holder.txtTitle1.setText(textArray[position]);
                holder.txtTitle1.setTextSize(18);
                holder.txtTitle1.setPadding(5, 0, 0, 0);
                holder.txtTitle1.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.txtTitle1.setTypeface(null, Typeface.BOLD);
                holder.txtTitle1.setTextColor(Color.parseColor("#242c59"));
                holder.name.setVisibility(View.GONE);
                holder.values.setVisibility(View.GONE);
            }
            // The cast needs the header block to sit inside a RelativeLayout in singlerow. The
            // height is set even when the block is hidden, in raw pixels: a title containing
            // "Understanding" gets 58, any other title 40.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layout_first_id
                    .getLayoutParams();
            if(textArray[position].contains("Understanding")){
                params.height = 58;
            }else{
                params.height = 40;
            }

            holder.layout_first_id.setLayoutParams(params);
        } else {
            // Row 0 never shows a value, so textValuesArray[0] is ignored.
            holder.name.setVisibility(View.VISIBLE);
            holder.values.setVisibility(View.VISIBLE);
            holder.layout_first_id.setVisibility(View.GONE);
            holder.name.setText(textArray[position]);
            holder.name.setTextSize(18);
            holder.name.setPadding(5, 0, 0, 0);
            holder.txtTitle1.setVisibility(View.GONE);
            holder.values.setText(textValuesArray[position]);
            holder.values.setTextSize(18);
            holder.values.setPadding(0, 0, 0, 5);
        }

        return convertView;
    }
}
