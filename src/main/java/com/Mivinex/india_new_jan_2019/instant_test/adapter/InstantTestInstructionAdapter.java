/*
 * Shows a list of instruction strings, one TextView row per entry. It starts empty and shows
 * nothing until updtateList supplies content.
 */
package com.Mivinex.india_new_jan_2019.instant_test.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class InstantTestInstructionAdapter extends RecyclerView.Adapter<InstantTestInstructionAdapter.InstructionAdapterviewHolder> {

    Context mContext ;
    ArrayList<String> mInstructionList ;

    public InstantTestInstructionAdapter(Context ctx){
        mContext = ctx ;
        // Starting with an empty list keeps getItemCount at zero before any update.
        mInstructionList = new ArrayList<>();
    }

    @Override
    public InstructionAdapterviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_instant_instruction_layout, parent, false);
        return new InstructionAdapterviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InstructionAdapterviewHolder holder, int position) {
            // The row text is the instruction string at the same index.
            holder.nTvInsrutions.setText(mInstructionList.get(position));
    }

    @Override
    public int getItemCount() {
        return (mInstructionList != null) ? mInstructionList.size() : 0;
    }

    /**
     * Takes the given list reference rather than a copy and then redraws every row; passing null
     * leaves the adapter with zero rows.
     */
    public void updtateList(ArrayList<String> list){
        mInstructionList = list;
        notifyDataSetChanged();
    }

    public class InstructionAdapterviewHolder extends RecyclerView.ViewHolder {

        TextView nTvInsrutions ;
        public InstructionAdapterviewHolder(View itemView) {
            super(itemView);
            nTvInsrutions = (TextView)itemView.findViewById(R.id.tv_insrutions);
        }
    }
}
