/*
 * Shows a list of Chapter items, each row with the chapter's rack name and a checkbox. The
 * checkbox mirrors each item's selected flag. When the user toggles it, the adapter writes the
 * flag back into the list and reports the item's rack id and new state to the hosting activity
 * through addId. Because the listener casts the context to MCT, the adapter must be built with an
 * MCT activity as its context.
 */
package com.Mivinex.india_new_jan_2019.boardpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.mct.MCT;
import com.Mivinex.india_new_jan_2019.mct.bean.Chapter;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class AdapterBoardPaper extends RecyclerView.Adapter<AdapterBoardPaper.MyViewHolder> {

    private Context mContext;
    private List<Chapter> albumList;
    private String serviceName = "";
    private String serviceId = "";
    boolean isSelectedAll;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_chapter_name;
        private ImageView iv_service_icon;
        private ImageView iv_arrow;
        private CheckBox singleitemCheckBox;

        public MyViewHolder(View view) {
            super(view);
            tv_chapter_name = (TextView) view.findViewById(R.id.tv_chapter_name);
            singleitemCheckBox = (CheckBox) view.findViewById(R.id.singleitemCheckBox);
            // MyViewHolder is an inner class, so this reads the adapter's mContext. The
            // constructor has already set it by the time onCreateViewHolder builds holders.
            GenericFontManager.setFontFamily(mContext, tv_chapter_name, 2);
        }
    }


    public AdapterBoardPaper(Context mContext, List<Chapter> albumList, String serviceName, String serviceId, boolean isSelectedAll) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.serviceName = serviceName;
        this.serviceId = serviceId;
        this.isSelectedAll = isSelectedAll;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;


        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_list_row, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Chapter album = albumList.get(position);

        if (album != null && album.getRackName() != null)
            holder.tv_chapter_name.setText(album.getRackName());
        // The old listener is detached before setChecked. Otherwise, setting the box on a recycled
        // holder would fire the previous row's listener and write this state onto that row's item
        // and its rack id.
        holder.singleitemCheckBox.setOnCheckedChangeListener(null);

        // The checkbox state comes from the item's stored flag, so selections survive scrolling
        // and view recycling.
        if (albumList.get(position).isSelected()) {
            holder.singleitemCheckBox.setChecked(true);
        } else {
            holder.singleitemCheckBox.setChecked(false);

        }

        // The listener captures the position and album from this bind. A toggle sets the item's
        // flag and calls addId with its rack id: true when checked and false when unchecked.
        holder.singleitemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean select) {
                if (select) {
                    albumList.get(position).setSelected(select);
                    ((MCT) mContext).addId(album.getRackId(), true);
                } else {
                    albumList.get(position).setSelected(select);
                    ((MCT) mContext).addId(album.getRackId(), false);

                }
            }
        });


    }

    @Override
    public int getItemCount() {

        // A null list is treated as empty, so the list shows no rows instead of failing.
        return albumList != null ? albumList.size() : 0;


    }


}
