/*
 * ArrayAdapter for a Spinner that takes its rows from a ChapterInfo list instead of ArrayAdapter's
 * own item storage. The closed spinner and its drop-down share one row builder. That builder
 * inflates a new spinner_rows layout on every call. At position 0 it shows a fixed prompt rather
 * than that element's name.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.business.ChapterInfo;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends ArrayAdapter<String>{

    private Context activity;
    private ArrayList<ChapterInfo> chapterArrayList;
    public Resources res;
    LayoutInflater inflater;

    /*************  CustomSpinnerAdapter Constructor *****************/
    public CustomSpinnerAdapter(
            Context activitySpinner,
            int textViewResourceId,
            ArrayList<ChapterInfo> varArrayList
    ) {
        // No items are passed to ArrayAdapter, so the row count comes only from the getCount
        // override below.
        super(activitySpinner, textViewResourceId);
        activity = activitySpinner;
        chapterArrayList = varArrayList;
        // Layout inflator to call external xml layout ()
        inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Element 0 is counted but its name is never shown, since position 0 always shows the
        // prompt text.
        return chapterArrayList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // Create a custom view for Spinner (Row)
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; a fresh row is inflated for every position each time.
        View row = inflater.inflate(R.layout.spinner_rows, parent, false);
        TextView label = (TextView) row.findViewById(R.id.txtSpinnerData);
        if (position == 0){
            label.setText("Please select company");
        }else {
            label.setText(chapterArrayList.get(position).getName());
        }

        return row;
    }
}
