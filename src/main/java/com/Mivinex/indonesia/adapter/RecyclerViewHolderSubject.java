/*
 * Holds the subject-name TextView of one list row, looked up once when the holder is created so
 * rebinding only sets text.
 */
package com.Mivinex.indonesia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

public class RecyclerViewHolderSubject extends RecyclerView.ViewHolder {
    public TextView txt_subject_list;
    public RecyclerViewHolderSubject(View view) {
        super(view);
        txt_subject_list = (TextView) view.findViewById(R.id.txt_subject_list);
    }
}
