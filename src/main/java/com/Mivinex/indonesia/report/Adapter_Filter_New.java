/*
 * Binds ChapterTestList rows to checkboxes in a RecyclerView, with each row's isSelected flag
 * restoring its checked state and colour on every bind. Toggling a row adds that same item to, or
 * removes it from, the shared PPUConstants.selected_filter_ collection. The toggle also updates
 * the item's flag, switches the name colour between orange and grey, and reports the new state
 * through setState.addId.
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

public class Adapter_Filter_New extends RecyclerView.Adapter<Adapter_Filter_New.MyViewHolder> {
    ChapterTest chapterTest;
    private Context mContext;
    /**
     * Held as given, so toggling a checkbox changes the selected flag of the caller's items.
     */
    private List<ChapterTestList> albumList;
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
     * The chapterTest field is not set here.
     */
    public Adapter_Filter_New(final Context mContext, final List<ChapterTestList> albumList, final boolean isSelectedAll, final CheckBoxStateInterface setState) {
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
        // A row with no chapter name keeps the text its recycled holder had before.
        if (this.albumList.get(position).getChapterName() != null) {
            myViewHolder.tv_name.setText(this.albumList.get(position).getChapterName());
        }
        // a recycled holder still carries the listener of its previous row
        myViewHolder.checkbox.setOnCheckedChangeListener(null);
        if (this.albumList.get(position).isSelected()) {
            // The listener was cleared above, so this only restores the view and does not touch
            // selected_filter_ again.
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
                 myViewHolder.tv_name.setTextColor(Adapter_Filter_New.this.mContext.getResources().getColor(R.color.report_arc_orange_end));
                 // The item object itself is stored, so the remove below finds it by equality with
                 // this same instance.
                 PPUConstants.selected_filter_.add(Adapter_Filter_New.this.albumList.get(position));
                 Adapter_Filter_New.this.albumList.get(position).setSelected(true);
                 // Reports the new checked state through setState.addId.
                 Adapter_Filter_New.this.setState.addId(true);
              }
              else {
                 myViewHolder.tv_name.setTextColor(Adapter_Filter_New.this.mContext.getResources().getColor(R.color.grey_400));
                 PPUConstants.selected_filter_.remove(Adapter_Filter_New.this.albumList.get(position));
                 Adapter_Filter_New.this.albumList.get(position).setSelected(false);
                 Adapter_Filter_New.this.setState.addId(false);
              }
           }
       });
    }
    
    /**
     * One row per ChapterTestList item in albumList.
     */
    public int getItemCount() {
        return this.albumList.size();
    }
}
