/*
 * Binds a list of TestType items into a RecyclerView using the list_row_filter layout, showing
 * each item's test type next to a checkbox. Toggling a box adds or removes the item in the shared
 * PPUConstants.selected_filter_level_ list, sets the item's selected flag and reports the new
 * state through the CheckBoxStateForTestTypeInterface callback given to the constructor. Rows
 * start checked when isSelectedAll is true or when the item is already in the shared list.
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
import com.Mivinex.indonesia.report.CheckBoxStateForTestTypeInterface;
import com.Mivinex.indonesia.report.TestType;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Filter_s_new  extends RecyclerView.Adapter<Adapter_Filter_s_new.MyViewHolder> {
        private Context mContext;
        private List<TestType> albumList ;
       boolean  isSelectedAll;
        /**
         * Receives true on every check and false on every uncheck, one call per toggle.
         */
        CheckBoxStateForTestTypeInterface setState;

        public class MyViewHolder extends RecyclerView.ViewHolder  {
            public TextView tv_name;
            public CheckBox checkbox;



            public MyViewHolder(View view) {
                super(view);
                tv_name =  (TextView) view.findViewById(R.id.tv_name);
                checkbox =(CheckBox)view.findViewById(R.id.checkbox);


            }

        }


        /**
         * The list is stored by reference, so the selected flags set by the listener are visible
         * to whoever passed it in.
         */
        public Adapter_Filter_s_new(Context mContext, ArrayList<TestType> albumList, boolean isSelectedAll, CheckBoxStateForTestTypeInterface setState) {
            this.mContext = mContext;
            this.albumList = albumList;
            this.isSelectedAll = isSelectedAll;
            this.setState = setState;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_filter, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final Adapter_Filter_s_new.MyViewHolder holder, final int position) {
            holder.tv_name.setText(albumList.get(position).getTestType());


            // The starting state comes from isSelectedAll or from the item being in the shared
            // selected list, which is kept in step with the item's selected flag set below.
            holder.checkbox.setOnCheckedChangeListener(null);
            // With isSelectedAll true every row starts checked, yet no item is added to the shared
            // list or flagged until its box is actually toggled.
            if(!isSelectedAll && !PPUConstants.selected_filter_level_.contains(albumList.get(position))){
                holder.checkbox.setChecked(false);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.grey_400));
            }else{
                holder.checkbox.setChecked(true);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.report_arc_orange_end));
            }
            // Only the list, the flag and the callback change here; the text colour is left as
            // bound until the row is rebound.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        PPUConstants.selected_filter_level_.add(albumList.get(position));
                        albumList.get(position).setSelected(true);
                        // The callback runs after the shared list and flag are updated, so a
                        // receiver that reads them sees the new state.
                        setState.addIdd(true);
                    }else {
                        PPUConstants.selected_filter_level_.remove(albumList.get(position));
                        albumList.get(position).setSelected(false);
                        setState.addIdd(false);
                    }


                }
            });



        }

        @Override
        public int getItemCount() {
            return albumList.size();
        }
    }
