/*
 * Shows a list of reason strings as single-choice radio rows. The chosen index is kept in
 * mSelectedItem, which starts at -1 so no row is checked. Tapping a radio stores that row's
 * adapter position and rebinds every row, and each bind checks only the row whose position
 * matches. Binding the selected row also reports its text to
 * BatchSelectedListener.batchReasonitemListener with true. The listener therefore learns of a
 * choice during binding rather than from the click itself, and hears of it again whenever that row
 * is rebound.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.task.BatchSelectedListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class BatchReasonAdapter extends RecyclerView.Adapter<BatchReasonAdapter.BatchViewHolder> {
    private Context context;
    private ArrayList<String> batchModelList;
    private int batchForCase;
    private BatchSelectedListener batchSelectedListener;
    /**
     * The value -1 matches no position, so no row starts out checked.
     */
    private int mSelectedItem = -1;//this variable sets item that has to be selected by default


    public BatchReasonAdapter(Context context, ArrayList<String> batchModelList, int batchForCase, BatchSelectedListener batchSelectedListener) {
        this.context = context;
        this.batchModelList = batchModelList;
        this.batchForCase = batchForCase;
        this.batchSelectedListener = batchSelectedListener;
    }

    @NonNull
    @Override
    public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_reason_adapter, parent, false);
        return new BatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchViewHolder holder, int position) {
        String charText = batchModelList.get(position);
        // Sets the checked state from the stored index, which replaces any state a recycled view
        // carried.
        holder.radioBatchReason.setChecked(position == mSelectedItem);
        if (batchForCase == PPUConstants.FoundationModuleMode) {
            holder.radioBatchReason.setButtonDrawable(R.drawable.custom_radio_button_foundation);
        } else {
            holder.radioBatchReason.setButtonDrawable(R.drawable.custom_radio_button);
        }
        // The listener is called here, during binding, for the selected row. Example: tapping row
        // 2 sets mSelectedItem to 2, the full refresh rebinds row 2 as checked, and the listener
        // then receives true with row 2's text.
        if (holder.radioBatchReason.isChecked()) {
            if (position == mSelectedItem) {
                LogEm.e("EM", "Checked at " + position + " pos" + mSelectedItem);
                batchSelectedListener.batchReasonitemListener(true, charText);
            }
        } else {
            if (position == mSelectedItem) {
                LogEm.e("EM", "UnChecked at " + position + " pos" + mSelectedItem);
            }
        }
        holder.txtBatchReason.setText(charText);
    }

    @Override
    public int getItemCount() {
        return batchModelList != null && batchModelList.size() > 0 ? batchModelList.size() : 0;
    }

    class BatchViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radioBatchReason;
        private TextView txtBatchReason;

        private BatchViewHolder(@NonNull View itemView) {
            super(itemView);
            radioBatchReason = itemView.findViewById(R.id.radioBatchReason);
            txtBatchReason = itemView.findViewById(R.id.txtBatchReason);
            GenericFontManager.setFontFamily(context, txtBatchReason, Typeface.ITALIC);

            radioBatchReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being updated, which would leave no row selected.
                    mSelectedItem = getAdapterPosition();
                    LogEm.e("Em", "radio selected");
                    // A full refresh is needed so the previously checked row is rebound and
                    // unchecked, not only the row that was tapped.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
