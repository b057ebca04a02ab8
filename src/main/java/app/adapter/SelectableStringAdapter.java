/*
 * Shows a list of strings as check boxes and records the user's picks directly in the selected
 * list passed to setData. The caller therefore reads the selection from its own list. A row is
 * checked when selected contains its string, so equal strings share one state. setData must run
 * before the list is laid out, because getItemCount reads items.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.utils.PrivitiaCheckBox;

import java.util.ArrayList;

import app.resources2.LayoutIds2;
import app.resources2.SingleIds;
import app.resources2.ViewIds;

public class SelectableStringAdapter extends RecyclerView.Adapter<SelectableStringAdapter.SelectableStringViewHolder> {

    private Context context;
    /**
     * Owned by the caller and changed in place by the click listener.
     */
    ArrayList<String> selected;
    ArrayList<String> items;

    public SelectableStringAdapter(Context context) {
        this.context = context;
    }

    private boolean isSelected(String item) {
        return selected.contains(item);
    }

    public void setData(ArrayList<String> items, ArrayList<String> selected) {
        this.selected = selected;
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public SelectableStringAdapter.SelectableStringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.selectableStringItem, parent, false);
        return new SelectableStringViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectableStringViewHolder holder, final int position) {
        holder.checkBox.setText(items.get(position));
        // The typeface is loaded on every bind from the resource id held in SingleIds.rootViewId.
        Typeface typeface = ResourcesCompat.getFont(context, SingleIds.rootViewId);
        holder.checkBox.setTypeface(typeface);
        // The checked state is set before the click listener is replaced. setChecked does not fire
        // an OnClickListener, so binding never edits selected.
        holder.checkBox.setChecked(isSelected(items.get(position)));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check box has already toggled by the time onClick runs, so isChecked gives
                // the new state. Checking adds the string, and unchecking removes its first
                // occurrence.
                if (holder.checkBox.isChecked()) {
                    selected.add(items.get(position));
                } else if (!holder.checkBox.isChecked()) {
                    selected.remove(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SelectableStringViewHolder extends RecyclerView.ViewHolder {
        PrivitiaCheckBox checkBox;

        SelectableStringViewHolder(View itemView) {
            super(itemView);
            CardView card = itemView.findViewById(ViewIds.card);
            checkBox = itemView.findViewById(ViewIds.checkBox);
        }
    }
}
