/*
 * Binds BridgeFeatureModel items to feature rows: a plain-text title, an HTML-rendered subtitle,
 * and an icon loaded by Glide from the model's icon value. Only the row at position 0 shows the
 * "new" marker.
 */
package com.Mivinex.india_new_jan_2019.bridgeCourse.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.bridgeCourse.Model.BridgeFeatureModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BridgeFeatureAdapter extends RecyclerView.Adapter<BridgeFeatureAdapter.BatchInstructionAdapterHolder> {

    private Context context;
    private ArrayList<BridgeFeatureModel> batchinstrcutionList;

    public BridgeFeatureAdapter(Context context, ArrayList<BridgeFeatureModel> batchinstrcutionList) {
        this.context = context;
        this.batchinstrcutionList = batchinstrcutionList;


    }


    @Override
    public BatchInstructionAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bridge_feature, parent, false);
        BatchInstructionAdapterHolder pvh = new BatchInstructionAdapterHolder(view);
        return pvh;
    }

    @Override
    public void onBindViewHolder(BatchInstructionAdapterHolder holder, int position) {

        holder.tv_bridge_feature_heading.setText(batchinstrcutionList.get(position).getTitle());
        // The one-argument Html.fromHtml parses the subtitle's markup into styled text instead of
        // showing the raw tags.
        holder.tv_bridge_feature_sub_heading
                .setText(Html.fromHtml(batchinstrcutionList.get(position).getSubtitle()));
        // Glide loads the image asynchronously into the ImageView, tied to the lifecycle of the
        // adapter's context.
        Glide.with(context).load(batchinstrcutionList.get(position).getIcon())
                .into(holder.iv_brige_icon);

        // The explicit GONE branch is needed because a recycled holder that last showed row 0
        // would otherwise keep the marker visible.
        if(position==0){
            holder.iv_bridge_new.setVisibility(View.VISIBLE);
        }else{
            holder.iv_bridge_new.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is null or empty, so no row is ever bound against a missing
        // list.
        return (batchinstrcutionList != null && batchinstrcutionList.size() > 0)?batchinstrcutionList.size():0;
    }


    class BatchInstructionAdapterHolder extends RecyclerView.ViewHolder {

        TextView tv_bridge_feature_heading,tv_bridge_feature_sub_heading;
        private ImageView iv_brige_icon,iv_bridge_new;

        private BatchInstructionAdapterHolder(View itemView) {
            super(itemView);

            iv_brige_icon =  (ImageView) itemView.findViewById(R.id.iv_brige_icon);
            iv_bridge_new =  (ImageView) itemView.findViewById(R.id.iv_bridge_new);

            tv_bridge_feature_heading =  (TextView) itemView.findViewById(R.id.tv_bridge_feature_heading);

            tv_bridge_feature_sub_heading =  (TextView) itemView.findViewById(R.id.tv_bridge_feature_sub_heading);

        }
    }

}
