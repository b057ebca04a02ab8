/*
 * Lists feedback parameters as rows, each with its feedback title and a checkbox. The checkbox
 * encodes the item's score: checked means "1" and unchecked means "0". Toggling a row writes the
 * score straight back into the list item, so the caller can read the updated scores from the same
 * list it passed in.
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
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelFeedbackParamsList;

import java.util.List;

public class AdapterFeedback extends RecyclerView.Adapter<AdapterFeedback.MyViewHolder> {

    private Context mContext;
    private List<ModelFeedbackParamsList> albumList;
    private String serviceName = "";
    private String serviceId = "";
    boolean isSelectedAll;
    String score;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_chapter_name;
        private ImageView iv_service_icon;
        private ImageView iv_arrow;
        private CheckBox singleitemCheckBox;

        public MyViewHolder(View view) {
            super(view);
            tv_chapter_name = (TextView) view.findViewById(R.id.tv_chapter_name);
            singleitemCheckBox = (CheckBox) view.findViewById(R.id.singleitemCheckBox);
        }
    }


    /**
     * The list is accepted as a raw List, but its elements are read as ModelFeedbackParamsList, so
     * the caller must pass items of that type.
     */
    public AdapterFeedback(Context mContext, List albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;


        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_list_row_feedback, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The title is written only when the list exists and the item's title is non-null.
        if (albumList != null && albumList.get(position).getFeedback_title() != null) {
            holder.tv_chapter_name.setText(albumList.get(position).getFeedback_title());
        }

        // The box is set from the item's score here. Only changes the user makes afterwards
        // reach the item.
        holder.singleitemCheckBox.setOnCheckedChangeListener(null);
        // Calling equals on the literal avoids a failure when score is null. Any value other than
        // "1", such as "0", null or "2", shows an unchecked box.
        holder.singleitemCheckBox.setChecked("1".equals(albumList.get(position).score));

        // This listener only ever writes "1" or "0". For example, an item that arrived with score
        // null becomes "1" after one check and "0" after unchecking.
        holder.singleitemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean select) {
                if (select) {
                    albumList.get(position).setScore("1");
                } else {
                    albumList.get(position).setScore("0");
                }


            }
        });


    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return albumList != null ? albumList.size() : 0;


    }


}
