/*
 * Binds a list of level strings, each a name and a checkbox, into a RecyclerView using the
 * list_row_filter layout. Each string is both the row's label and the value kept in the shared
 * PPUConstants.selected_filter_level list, which toggling a box adds to or removes from. The
 * initial checked state comes from the isSelectedAll flag given to the constructor or from the
 * string already being in that list.
 */
package com.Mivinex.indonesia.report.activity;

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

public class Adapter_Filter_s extends RecyclerView.Adapter<Adapter_Filter_s.MyViewHolder> {
    private Context mContext;
    private List<String> albumList ;
   boolean  isSelectedAll;
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView tv_name;
        public CheckBox checkbox;



        public MyViewHolder(View view) {
            super(view);
            tv_name =  (TextView) view.findViewById(R.id.tv_name);
            checkbox =(CheckBox)view.findViewById(R.id.checkbox);


        }

    }


    public Adapter_Filter_s(Context mContext, List<String> albumList, boolean isSelectedAll) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.isSelectedAll = isSelectedAll;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_filter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Adapter_Filter_s.MyViewHolder holder, final int position) {
        holder.tv_name.setText(albumList.get(position));


        // Every row starts checked or unchecked together, according to isSelectedAll. A row whose
        // level is already in the shared list is shown checked when it is rebound.
        holder.checkbox.setOnCheckedChangeListener(null);
        // With isSelectedAll false, a row shows unchecked only when its string is missing from the
        // shared list; with it true, every row shows checked, even though binding alone puts
        // nothing into the list.
        if(!isSelectedAll && !PPUConstants.selected_filter_level.contains(albumList.get(position))){
            holder.checkbox.setChecked(false);
        holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.grey_400));
        }else{
            holder.checkbox.setChecked(true);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.report_arc_orange_end));
        }
        // The listener changes only the shared list, not the text colour; the colour follows the
        // new state on the next rebind.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    PPUConstants.selected_filter_level.add(albumList.get(position));
                }else {
                    PPUConstants.selected_filter_level.remove(albumList.get(position));
                }


            }
        });



    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
