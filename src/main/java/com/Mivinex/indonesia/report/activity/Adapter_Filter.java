/*
 * Binds a list of TestList rows, each a name and a checkbox, into a RecyclerView using the
 * list_row_filter layout. Each checkbox's state and the name's colour come from that item's
 * selected flag. Toggling a box flips the flag, adds or removes the item in the shared
 * PPUConstants.selected_filter list, recolours the name and reports the change to the hosting
 * ViewTestAttemptIndoActivity through addId. The item list is held by reference, so flags set here
 * persist in the caller's list across rebinds.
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
import com.Mivinex.indonesia.report.bean.TestList;

import java.util.List;

public class Adapter_Filter extends RecyclerView.Adapter<Adapter_Filter.MyViewHolder> {
    private Context mContext;
    private List<TestList> albumList ;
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


    /**
     * The context must be a ViewTestAttemptIndoActivity, because the checkbox listener casts it to
     * one; any other context throws ClassCastException on the first toggle.
     */
    public Adapter_Filter(Context mContext, List<TestList> albumList,boolean isSelectedAll) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.isSelectedAll=isSelectedAll;



    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_filter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Adapter_Filter.MyViewHolder holder, final int position) {
        // A null chapter name leaves the text unchanged, so a recycled row keeps the name it last
        // showed.
        if(albumList.get(position).getChapterName()!=null)
        holder.tv_name.setText(albumList.get(position).getChapterName());

        // Cleared first so that the setChecked calls below, which restore the item's state, do not
        // fire the listener left from this holder's previous position and change the shared list
        // or flag for the wrong item.
        holder.checkbox.setOnCheckedChangeListener(null);
        if(albumList.get(position).isSelected()){
            holder.checkbox.setChecked(true);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.report_arc_orange_end));
        }else {
            holder.checkbox.setChecked(false);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.grey_400));

        }

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {



                if(isChecked) {
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.report_arc_orange_end));


                    // The shared list and the item's flag are changed together, so later rebinds,
                    // which read only the flag, match what the shared list holds.
                    PPUConstants.selected_filter.add(albumList.get(position));
                    albumList.get(position).setSelected(true);

                    ((ViewTestAttemptIndoActivity) mContext).addId(true);
                }else {
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.grey_400));

                    PPUConstants.selected_filter.remove(albumList.get(position));
                    albumList.get(position).setSelected(false);

                    ((ViewTestAttemptIndoActivity) mContext).addId(false);
                }


            }
        });







    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
