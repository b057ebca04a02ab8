/*
 * Feeds a spinner with a list of chapters, preceded by one extra placeholder row at position 0
 * that shows the caption passed to the constructor. Every adapter position is shifted by one
 * against the list. For example, with 3 chapters getCount returns 4, position 2 shows the chapter
 * at index 1, and getItem(0) returns null. Each row's TextView is tagged with the chapter's rack
 * id, or "-1" for the placeholder, so the selected row's tag can tell the two apart.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.business.ChapterInfo;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.utility.ImageUtility;
import com.mellaren.sun.mivinex.utility.SharedPrefUtils;

import java.util.ArrayList;

public class AdapterChapterListForSpinner extends BaseAdapter {

    Context context;
    LayoutInflater layoutInflator;
    ArrayList<ChapterInfo> chapterArrayList;
    private AdapterChapterListForSpinner.Holder holder;
    String subjectColor, rackNameId, selectTextName, rackId;
    private ImageUtility imageUtility;
    String strName;
    Spinner spiObj;
    /**
     * The list size captured once in the constructor. Chapters added to the list later do not
     * change it, so the empty-list caption check in getView keeps using this first count.
     */
    int arraSize = 0;

    public AdapterChapterListForSpinner(Context context, ArrayList<ChapterInfo> chapterList, String strName) {
        this.context = context;
        this.chapterArrayList = chapterList;
        layoutInflator = LayoutInflater.from(context);
        this.strName = strName;

        rackNameId = new SharedPrefUtils(context).fetchStringValueFromSPF("Report_rack_name_type_id");
        Log.d("", "Rack name id===" + rackNameId);
        imageUtility = new ImageUtility(context, rackNameId);
        try {
            // If chapterList is null, the exception is swallowed here and arraSize stays 0.
            arraSize = chapterList.size();
            Log.e("Em", "chapterArrayList.size() " + chapterList.size());
        } catch (Exception ex) {

        }

    }

    @Override
    public int getCount() {
        // The added 1 is the placeholder row. An empty list still yields one row.
        return chapterArrayList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 has no chapter behind it, so null is returned. Any other position maps to
        // index position - 1.
        return position == 0 ? null : chapterArrayList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = null;
        if (convertView == null) {

            holder = new AdapterChapterListForSpinner.Holder();
            convertView = (ViewGroup) layoutInflator.inflate(R.layout.spinner_rows, parent, false);
            holder.txtSpinnerValue = (TextView) convertView.findViewById(R.id.txtSpinnerData);
            convertView.setTag(holder);
        } else {
            holder = (AdapterChapterListForSpinner.Holder) convertView.getTag();
        }

        try {

            // Row 0 is the placeholder entry; chapters start at row 1
            if (position == 0) {
                holder.txtSpinnerValue.setText(strName);
                // The "-1" tag marks the placeholder, while chapter rows carry their rack id
                // instead.
                holder.txtSpinnerValue.setTag("-1");

                // The caption from Constants_Hindi replaces the placeholder text only when there
                // are no chapters and the given caption is empty. A non-empty caption is always
                // kept.
                if (arraSize == 0 && strName.equals("")) {
                    holder.txtSpinnerValue.setText(Constants_Hindi.txt_no_sub_subject);
                }
            } else {

                holder.txtSpinnerValue.setText("" + chapterArrayList.get(position - 1).getName());

                // The tag is reset on every bind, so a recycled row never keeps the rack id of the
                // chapter it showed before.
                holder.txtSpinnerValue.setTag(chapterArrayList.get(position - 1).getRack_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    static class Holder {
        private TextView txtSpinnerValue;
    }
}
