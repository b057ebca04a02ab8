/*
 * Binds MultipleChapterTestList rows to checkboxes in a RecyclerView, with each item's isSelected
 * flag restoring its checked state and colour on every bind. Toggling a row adds that same test
 * to, or removes it from, PPUConstants.selected_filter_m, the collection that Adapter_Filter_MCT
 * also fills by chapter name. Each toggle also updates the item's flag, switches the name colour
 * between orange and grey, and reports the new state through setState.addId.
 */
package com.Mivinex.indonesia.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;

import java.util.List;

public class Adapter_Filter_New_MCT extends RecyclerView.Adapter<Adapter_Filter_New_MCT.MyViewHolder> {
    private Context mContext;
    /**
     * Held as given, so toggling changes the selected flags on the caller's items.
     */
    private List<MultipleChapterTestList> albumList;
    boolean isSelectedAll;
    CheckBoxStateInterface setState;
    
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public CheckBox checkbox;
        
        public MyViewHolder(final View view) {
            super(view);
            this.tv_name = view.findViewById(R.id.tv_name);
            this.checkbox = view.findViewById(com.facebook.R.id.checkbox);
        }
    }
    
    /**
     * isSelectedAll is only stored here.
     */
    public Adapter_Filter_New_MCT(final Context mContext, final List<MultipleChapterTestList> albumList, final boolean isSelectedAll, final CheckBoxStateInterface setState) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.isSelectedAll = isSelectedAll;
        this.setState = setState;
    }
    
    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_filter, viewGroup, false);
        return new MyViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // The name is set only when the test has an id. Otherwise a recycled holder keeps its
        // previous text.
        if (this.albumList.get(position).getTestId() != null) {
            myViewHolder.tv_name.setText(this.albumList.get(position).getChapterName());
        }
        // a recycled holder still carries the listener of its previous row
        myViewHolder.checkbox.setOnCheckedChangeListener(null);
        if (this.albumList.get(position).isSelected()) {
            // The listener was cleared above, so restoring the state here does not change
            // selected_filter_m.
            myViewHolder.checkbox.setChecked(true);
            myViewHolder.tv_name.setTextColor(this.mContext.getResources().getColor(R.color.report_arc_orange_end));
        }
        else {
            myViewHolder.checkbox.setChecked(false);
            myViewHolder.tv_name.setTextColor(this.mContext.getResources().getColor(R.color.grey_400));
        }
        myViewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
              if (isChecked) {
                 myViewHolder.tv_name.setTextColor(Adapter_Filter_New_MCT.this.mContext.getResources().getColor(R.color.report_arc_orange_end));
                 // This shares the collection that Adapter_Filter_MCT fills, so both adapters add
                 // to and remove from the same selection.
                 PPUConstants.selected_filter_m.add(Adapter_Filter_New_MCT.this.albumList.get(position));
                 Adapter_Filter_New_MCT.this.albumList.get(position).setSelected(true);
                 Adapter_Filter_New_MCT.this.setState.addId(true);
              }
              else {
                 myViewHolder.tv_name.setTextColor(Adapter_Filter_New_MCT.this.mContext.getResources().getColor(R.color.grey_400));
                 // Removes by equality with this same test object, matching what the add stored.
                 PPUConstants.selected_filter_m.remove(Adapter_Filter_New_MCT.this.albumList.get(position));
                 Adapter_Filter_New_MCT.this.albumList.get(position).setSelected(false);
                 // Reports the new checked state through setState.addId.
                 Adapter_Filter_New_MCT.this.setState.addId(false);
              }
           }
       });
    }
    
    /**
     * One row per test in albumList.
     */
    public int getItemCount() {
        return this.albumList.size();
    }
}
