/*
 * Shows a plain list of batch instructions, one text row per BatchinstructionModel, with the text
 * taken from getBatch_instruction. The list is kept as given, and a null or empty list produces no
 * rows.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchinstructionModel;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class BatchInstructionAdapter extends RecyclerView.Adapter<BatchInstructionAdapter.BatchInstructionAdapterHolder> {
    private Context context;
    private ArrayList<BatchinstructionModel> batchinstrcutionList;

    public BatchInstructionAdapter(Context context, ArrayList<BatchinstructionModel> batchinstrcutionList) {
        this.context = context;
        this.batchinstrcutionList = batchinstrcutionList;
    }

    @NonNull
    @Override
    public BatchInstructionAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_ibstruction, parent, false);
        return new BatchInstructionAdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchInstructionAdapterHolder holder, int position) {
        // The position indexes the held list directly, so the list must not shrink unless the
        // adapter is notified of the change.
        holder.txt_instruction.setText(batchinstrcutionList.get(position).getBatch_instruction());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give a count of 0.
        return batchinstrcutionList != null && batchinstrcutionList.size() > 0 ? batchinstrcutionList.size() : 0;
    }

    class BatchInstructionAdapterHolder extends RecyclerView.ViewHolder {
        TextView txt_instruction;


        private BatchInstructionAdapterHolder(@NonNull View itemView) {
            super(itemView);
            txt_instruction = itemView.findViewById(R.id.txt_instruction);
            // The font is applied once, when the holder is created; each bind only replaces the
            // text.
            GenericFontManager.setFontFamily(context, txt_instruction, 3);
        }
    }
}
