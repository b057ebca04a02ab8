/*
 * Shows slot instructions in a list, one row_slot_instruction row per ChangeSlotModel, each
 * displaying that model's guideline text; the adapter keeps the caller's list reference, so later
 * edits to that list appear once the caller notifies the adapter.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.ChangeSlotModel;

import java.util.ArrayList;

public class ChangeSlotAdapter extends RecyclerView.Adapter<ChangeSlotAdapter.ChangeSlotAdapterHolder> {
    private Context context;
    private ArrayList<ChangeSlotModel> batchinstrcutionList;

    public ChangeSlotAdapter(Context context, ArrayList<ChangeSlotModel> batchinstrcutionList) {
        this.context = context;
        this.batchinstrcutionList = batchinstrcutionList;
    }

    @NonNull
    @Override
    public ChangeSlotAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slot_instruction, parent, false);

        ChangeSlotAdapterHolder vh = new ChangeSlotAdapterHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull final ChangeSlotAdapterHolder holder, final int position) {

        // Only the guideline is shown, and the row holds no listener or other state, so rebinding
        // just replaces the text.
        holder.txt_instruction.setText(batchinstrcutionList.get(position).getGuideline());


    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is never called with a list
        // it cannot index.
        if (batchinstrcutionList != null && batchinstrcutionList.size() > 0)
            return batchinstrcutionList.size();
        else
            return 0;
    }

    class ChangeSlotAdapterHolder extends RecyclerView.ViewHolder {
        TextView txt_instruction;

        public ChangeSlotAdapterHolder(@NonNull View itemView) {
            super(itemView);
            txt_instruction = itemView.findViewById(R.id.txt_instruction);
        }
    }
}
