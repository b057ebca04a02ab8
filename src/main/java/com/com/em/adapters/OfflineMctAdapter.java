/*
 * Lists McqBean chapters as rows with a name and a checkbox, and reports each check or uncheck to
 * the hosting OfflineMCTChapter through addId while also storing the state on the bean. Bind
 * restores the checkbox from the bean's selected flag, so the list itself keeps the selection
 * across scrolling and view recycling.
 */
package com.com.em.adapters;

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
import com.com.em.bean.McqBean;
import com.com.em.emannotate.OfflineMCTChapter;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class OfflineMctAdapter extends RecyclerView.Adapter<OfflineMctAdapter.MyViewHolder> {

    private Context mContext;
    private String serviceName = "";
    private String serviceId = "";
    private ArrayList<McqBean> albumList;
    boolean isSelectedAll;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_chapter_name;
        private ImageView iv_service_icon, iv_arrow;
        private CheckBox singleitemCheckBox;


        public MyViewHolder(View view) {
            super(view);
            tv_chapter_name = (TextView) view.findViewById(R.id.tv_chapter_name);
            singleitemCheckBox = (CheckBox) view.findViewById(R.id.singleitemCheckBox);
            GenericFontManager.setFontFamily(mContext, tv_chapter_name, 2);


        }
    }


    /**
     * The context must be an OfflineMCTChapter, because the checkbox listener casts it to that
     * type when it reports a change.
     */
    public OfflineMctAdapter(Context mContext, ArrayList<McqBean> albumList, String serviceName, String serviceId, boolean isSelectedAll) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.serviceName = serviceName;
        this.serviceId = serviceId;
        this.isSelectedAll = isSelectedAll;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_chapter_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final McqBean album = albumList.get(position);
        if (album != null && album.getmChapterName() != null) {

            holder.tv_chapter_name.setText(album.getmChapterName());


        }

        // The old listener is removed before setChecked so that restoring a recycled row's state
        // does not fire the previous binding's listener and send a false addId for another
        // position.
        holder.singleitemCheckBox.setOnCheckedChangeListener(null);
        if (albumList.get(position).isSelected()) {
            holder.singleitemCheckBox.setChecked(true);
        } else {
            holder.singleitemCheckBox.setChecked(false);
        }

        // Each change first writes the new state to the bean at this position and then calls addId
        // with the chapter id, the new state and the position, so a later rebind shows the same
        // state.
        holder.singleitemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    albumList.get(position).setSelected(isChecked);
                    ((OfflineMCTChapter) mContext).addId(album.getmChapterId(), true, position);
                } else {
                    albumList.get(position).setSelected(isChecked);
                    ((OfflineMCTChapter) mContext).addId(album.getmChapterId(), false, position);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return albumList != null ? albumList.size() : 0;
    }
}
