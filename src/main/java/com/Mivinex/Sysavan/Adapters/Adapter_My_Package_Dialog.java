/*
 * Lists an array of strings, one per row, in grey text, reusing a row layout that holds a checkbox
 * but hiding that checkbox. The detail dialog of the validity-based package list passes its
 * comma-split subject names here.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

public class Adapter_My_Package_Dialog extends RecyclerView.Adapter<Adapter_My_Package_Dialog.MyViewHolder> {
    private String[] sub_list;
    private Context context;
    public Adapter_My_Package_Dialog(Context context,String[] NOM){
        this.context=context;
        // Keeps the array passed in; its length is the row count and each index maps straight to
        // one row.
        this.sub_list=NOM;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The colour is set on every bind, so each row shows the same grey.
        holder.singleitemId.setText(sub_list[position]);
        holder.singleitemId.setTextColor(Color.parseColor("#727272"));
    }

    @Override
    public int getItemCount() {
        return sub_list.length;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_checkbox, parent, false);
        return new MyViewHolder(itemView);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox singleitemCheckBox;
        TextView singleitemId;

        public MyViewHolder(View view) {
            super(view);

            singleitemCheckBox = (CheckBox) view.findViewById(R.id.singleitemCheckBox);
            singleitemId = (TextView) view.findViewById(R.id.singleitemId);
            // The checkbox is set to GONE so it takes no space, leaving only the text visible in
            // each row.
            singleitemCheckBox.setVisibility(View.GONE);
        }
    }
}
