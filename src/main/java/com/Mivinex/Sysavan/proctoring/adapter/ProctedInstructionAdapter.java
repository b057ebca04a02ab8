/*
 * Displays instruction strings in a RecyclerView, one custom_instruction_layout row per string,
 * starting empty until updtateList supplies a list.
 */
package com.Mivinex.Sysavan.proctoring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class ProctedInstructionAdapter extends RecyclerView.Adapter<ProctedInstructionAdapter.InstructionAdapterviewHolder> {
    ArrayList<String> mInstructionList;
    Context mContext;

    public ProctedInstructionAdapter(Context context){
        this.mContext=context;
        mInstructionList=new ArrayList<>();
    }
    @NonNull
    @Override
    public InstructionAdapterviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_instruction_layout,parent,false);
        return new InstructionAdapterviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InstructionAdapterviewHolder holder, int position) {
        // The row text is the string at this position, unchanged.
        holder.nTvInsrutions.setText(mInstructionList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list from updtateList counts as zero rows.
        return mInstructionList!=null?mInstructionList.size():0;
    }

    public class InstructionAdapterviewHolder extends RecyclerView.ViewHolder {
        TextView nTvInsrutions;
        public InstructionAdapterviewHolder(@NonNull View itemView) {
            super(itemView);
            nTvInsrutions=itemView.findViewById(R.id.tv_insrutions);
        }
    }

    /**
     * Keeps the caller's list rather than a copy, then redraws all rows.
     */
    public void updtateList(ArrayList<String> mList) {
        this.mInstructionList=mList;
        notifyDataSetChanged();
    }
}
