/*
 * Binds chapter filter rows (MultipleChapterTestFilterList) to checkboxes in a RecyclerView. Each
 * row's own isSelected flag decides its checked state and name colour whenever it is bound.
 * Checking a row adds every MultipleChapterTestList in mct whose chapter name matches the row's,
 * ignoring case, to the shared PPUConstants.selected_filter_m. Unchecking removes those entries
 * again. Every toggle also updates the row's flag and reports the new state through
 * setState.addId.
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

public class Adapter_Filter_MCT extends RecyclerView.Adapter<Adapter_Filter_MCT.MyViewHolder> {
    
    private Context mContext;
    /**
     * The rows shown. Their selected flags are changed in place when the user toggles a checkbox.
     */
    private List<MultipleChapterTestFilterList> albumList;
    boolean isSelectedAll;
    /**
     * The tests searched on each toggle, matched by chapter name to the row that changed.
     */
    private List<MultipleChapterTestList> mct;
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
     * The lists are stored as given and not copied, so setSelected calls change the caller's
     * items.
     */
    public Adapter_Filter_MCT(final Context mContext, final List<MultipleChapterTestFilterList> albumList, final List<MultipleChapterTestList> mct, final boolean isSelectedAll, final CheckBoxStateInterface setState) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.isSelectedAll = isSelectedAll;
        this.mct = mct;
        this.setState = setState;
    }
    
    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_filter, viewGroup, false);
        return new MyViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // The name is set only when the row has a test id. Otherwise a recycled holder keeps
        // whatever text it showed before.
        if (this.albumList.get(position).getTestId() != null) {
            final String chapterName = this.albumList.get(position).getChapterName();
            myViewHolder.tv_name.setText(chapterName);
        }
        // a recycled holder still carries the listener of its previous row
        myViewHolder.checkbox.setOnCheckedChangeListener(null);
        if (this.albumList.get(position).isSelected()) {
            // With the listener cleared just above, restoring the checked state here does not add
            // to or remove from the shared selection.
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
                 // Example: if mct holds "Algebra", "algebra" and "Geometry" and the row's chapter
                 // is "ALGEBRA", the first two are added. The loop does not check whether they are
                 // already present.
                 final String chapterName = Adapter_Filter_MCT.this.albumList.get(position).getChapterName();
                 for (int i = 0; i < Adapter_Filter_MCT.this.mct.size(); ++i) {
                     if (Adapter_Filter_MCT.this.mct.get(i).getChapterName().equalsIgnoreCase(chapterName)) {
                        PPUConstants.selected_filter_m.add(Adapter_Filter_MCT.this.mct.get(i));
                    }
                 }
                 myViewHolder.tv_name.setTextColor(Adapter_Filter_MCT.this.mContext.getResources().getColor(R.color.report_arc_orange_end));
                 Adapter_Filter_MCT.this.albumList.get(position).setSelected(true);
                 // The listener uses the position captured when the row was bound.
                 Adapter_Filter_MCT.this.setState.addId(true);
              }
              else {
                 final String chapterName2 = Adapter_Filter_MCT.this.albumList.get(position).getChapterName();
                 for (int j = 0; j < Adapter_Filter_MCT.this.mct.size(); ++j) {
                     if (Adapter_Filter_MCT.this.mct.get(j).getChapterName().equalsIgnoreCase(chapterName2)) {
                        // remove is called once for each matching test, mirroring the add loop
                        // above.
                        PPUConstants.selected_filter_m.remove(Adapter_Filter_MCT.this.mct.get(j));
                    }
                 }
                 myViewHolder.tv_name.setTextColor(Adapter_Filter_MCT.this.mContext.getResources().getColor(R.color.grey_400));
                 Adapter_Filter_MCT.this.albumList.get(position).setSelected(false);
                 Adapter_Filter_MCT.this.setState.addId(false);
              }
           }
       });
    }
    
    /**
     * One row per filter entry; albumList must not be null.
     */
    public int getItemCount() {
        return this.albumList.size();
    }
}
