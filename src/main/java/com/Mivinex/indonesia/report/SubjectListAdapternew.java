/*
 * Adapter that shows each string of a list as one row of the subject-list layout, setting the row
 * holder's text view from the string at that position.
 */
package com.Mivinex.indonesia.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.adapter.RecyclerViewHolderSubject;

import java.util.List;

public class SubjectListAdapternew extends RecyclerView.Adapter<RecyclerViewHolderSubject> {

    private Context context;
    private List<String> itemList;
    private int selectedPosition = -1;// no selection by default

    public SubjectListAdapternew(Context context, List<String> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public RecyclerViewHolderSubject onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.list_row_subject_list_indo;
        // Inflating against the parent keeps the row root's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        RecyclerViewHolderSubject rcv = new RecyclerViewHolderSubject(view);

        return rcv;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolderSubject holder, int position) {

        // Concatenating with "" turns a null entry into the text "null" instead of throwing.
        holder.txt_subject_list.setText("" + itemList.get(position));

    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor, so that list must not be null;
        // edits to it appear only after the adapter is notified.
        return itemList.size();
    }

}
