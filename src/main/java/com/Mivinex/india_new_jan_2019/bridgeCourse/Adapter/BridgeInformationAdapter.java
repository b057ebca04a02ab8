/*
 * Shows each BridgeinstructionModel's instruction text in its own row of the
 * row_bridge_instruction layout, with a font style applied once when each holder is created.
 */
package com.Mivinex.india_new_jan_2019.bridgeCourse.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.bridgeCourse.Model.BridgeinstructionModel;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class BridgeInformationAdapter extends RecyclerView.Adapter<BridgeInformationAdapter.BatchInstructionAdapterHolder> {

    private Context context;
    private ArrayList<BridgeinstructionModel> batchinstrcutionList;

    public BridgeInformationAdapter(Context context, ArrayList<BridgeinstructionModel> batchinstrcutionList) {
        this.context = context;
        this.batchinstrcutionList = batchinstrcutionList;


    }


    @Override
    public BatchInstructionAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bridge_instruction, parent, false);
        BatchInstructionAdapterHolder pvh = new BatchInstructionAdapterHolder(view);
        return pvh;
    }

    @Override
    public void onBindViewHolder(BatchInstructionAdapterHolder holder, int position) {

        // Only the instruction text is bound; positions come straight from the adapter, so the
        // list must not shrink without a notify call.
        holder.txt_instruction.setText(batchinstrcutionList.get(position).getBridge_instruction());

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows instead of a NullPointerException.
        return (batchinstrcutionList != null && batchinstrcutionList.size() > 0)?batchinstrcutionList.size():0;
    }


    class BatchInstructionAdapterHolder extends RecyclerView.ViewHolder {

        TextView txt_instruction;

        private BatchInstructionAdapterHolder(View itemView) {
            super(itemView);

            txt_instruction =  (TextView) itemView.findViewById(R.id.txt_instruction);

            // The font is set in the holder constructor, so it runs once per inflated view rather
            // than on every bind.
            GenericFontManager
                    .setFontFamily(context, txt_instruction, 3);

        }
    }

}
