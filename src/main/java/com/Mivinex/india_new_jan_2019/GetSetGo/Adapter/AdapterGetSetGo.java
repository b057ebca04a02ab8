/*
 * Shows a list of Chapter rows in a RecyclerView, as checkboxes when vlaueForChapterListing is "2"
 * and as radio buttons otherwise; radio click handling is wired only when the value is "1". A
 * checkbox change writes the selected flag back into its Chapter and reports the rack id to the
 * hosting MCT_GetSetGo through addId. A radio click remembers one chosen position in
 * mSelectedItem, rebinds every row and reports the rack id through addIdForRadioButton. The
 * Context passed in must be that MCT_GetSetGo, because both callbacks cast it.
 */
package com.Mivinex.india_new_jan_2019.GetSetGo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.GetSetGo.MCT_GetSetGo;
import com.Mivinex.india_new_jan_2019.mct.bean.Chapter;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class AdapterGetSetGo extends RecyclerView.Adapter<AdapterGetSetGo.MyViewHolder> {

    private List<Chapter> albumList;
    private Context mContext;
    private String serviceName = "";
    private String serviceId = "";
    String vlaueForChapterListing = "";
    boolean isSelectedAll;
    /**
     * Adapter position of the one checked radio row; -1 matches no position, so no radio starts
     * checked.
     */
    int mSelectedItem = -1;


    public class MyViewHolder extends RecyclerView.ViewHolder  {

        private TextView tv_chapter_name;
        private ImageView iv_service_icon;
        private ImageView iv_arrow;
        private CheckBox singleitemCheckBox;
        private RadioButton singleitemRadioBox;

        public MyViewHolder(View view) {
            super(view);

            tv_chapter_name = (TextView) view.findViewById(R.id.tv_chapter_name);
            singleitemCheckBox =(CheckBox) view.findViewById(R.id.singleitemCheckBox);
            singleitemRadioBox =(RadioButton) view.findViewById(R.id.singleitemRadioBox);

            // Reads the outer field set in the adapter constructor, which runs before any holder
            // is created, so the mode is already known here.
            if (vlaueForChapterListing.equalsIgnoreCase("1")){
                    View.OnClickListener listener = new View.OnClickListener() {
                       @Override
                        public void onClick(View v) {
                        // Example: with three rows, tapping row 1 sets this to 1. The range
                        // refresh below rebinds rows 0 to 2, and onBindViewHolder checks only row
                        // 1, which clears the radio shown for any earlier choice.
                        mSelectedItem = getAdapterPosition();
                        /*
                        Just refreshing the population of RadioButton to refresh it
                         */
                        notifyItemRangeChanged(0, albumList.size());

                        ((MCT_GetSetGo) mContext).addIdForRadioButton(albumList.get(mSelectedItem).getRackId(),true);
                    }
                };
                /*
                The basic concept is that you to create a single listener and set it as listener on
                the both place where you wish to have some action
                 */
                itemView.setOnClickListener(listener);
                // The same listener is on the row and on the radio itself, so a tap on either one
                // selects the row.
                singleitemRadioBox.setOnClickListener(listener);

            }

            GenericFontManager.setFontFamily(mContext,tv_chapter_name,2);

        }
    }


    public AdapterGetSetGo(Context mContext, List<Chapter> submoduleList,String serviceNames,String serviceIds, boolean isSelectedAll, String vlaueForChapterListing) {
        this.mContext = mContext;
        albumList = submoduleList;
        serviceName=serviceNames;
        serviceId=serviceIds;
        this.isSelectedAll=isSelectedAll;
        this.vlaueForChapterListing=vlaueForChapterListing;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Mode "2" uses the checkbox row layout; any other value, including "1", uses the radio
        // row layout.
        if(vlaueForChapterListing.equalsIgnoreCase("2")) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chapter_list_checkbox_row, parent, false);
        }else{
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chapter_list_radio_row, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Chapter album = albumList.get(position);

        if(album != null) {
            if(album.getRackName()!= null ) {

                holder.tv_chapter_name.setText(album.getRackName());

            }
        }

        // Detached before setChecked because a recycled holder still carries the listener of the
        // row it showed before; setting the state with that listener attached would call addId for
        // the old row's rack id.
        holder.singleitemCheckBox.setOnCheckedChangeListener(null);

        if (albumList.get(position).isSelected()) {
            holder.singleitemCheckBox.setChecked(true);
        } else {
            holder.singleitemCheckBox.setChecked(false);
        }

        // Captures this row's position and Chapter, so a toggle updates that Chapter's selected
        // flag and sends addId with its rack id and the new checked state.
        holder.singleitemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 if (isChecked) {

                    albumList.get(position).setSelected(isChecked);
                    ((MCT_GetSetGo) mContext).addId(album.getRackId(), true);

                }else {
                    albumList.get(position).setSelected(isChecked);
                    ((MCT_GetSetGo) mContext).addId(album.getRackId(), false);
                }

            }
        });

        if(vlaueForChapterListing.equalsIgnoreCase("1")) {

            /*
            Check for selected items, needful to perform checked on repetitive behaviour of
            onBindViewHolder
             */
            holder.singleitemRadioBox.setChecked(position == mSelectedItem);
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return (albumList != null) ? albumList.size() : 0;
    }
}
