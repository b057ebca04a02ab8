package com.Mivinex.indonesia.indo_lpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.PlayContent;
import com.com.em.managers.GenericFontManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of one service of a chapter (PPUConstants.position_new in the chapter's services),
 * one row each; a tap plays the content.
 */
public class Indo_service_content extends RecyclerView.Adapter<Indo_service_content.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<Model_Content_data> contentList;
    private final List<Model_Lpt_Updated> serviceList;

    public Indo_service_content(Context mContext, ArrayList<Model_Content_data> contentList, List<Model_Lpt_Updated> serviceList) {
        this.mContext = mContext;
        this.contentList = contentList;
        this.serviceList = serviceList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_learn_adapter_gradient, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Model_Content_data content = contentList.get(position);
        holder.textview.setText(content.getTitle());
        String icon = content.getIcon_path();
        if (icon != null && !icon.isEmpty()) {
            Picasso.with(mContext).load(icon).placeholder(R.mipmap.img_placeholder_new).error(R.mipmap.img_placeholder_new).into(holder.image);
        } else {
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.mipmap.img_placeholder_new);
        }
        holder.itemView.setOnClickListener(v -> {
            Model_Lpt_Updated service = serviceList.get(PPUConstants.position_new);
            PlayContent.PlayContentService(mContext, content.getUrl_(), service.getServiceName(), PPUConstants.Indo_ChapterName,
                    content.getContent_id(), position, PPUConstants.Indo_IconColor_int, service.getServiceId(),
                    service.getContainer_id(), content.getTitle(), content.getContent_feedback_status());
        });
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView image;
        RelativeLayout rel_click;

        public MyViewHolder(final View view) {
            super(view);
            textview = view.findViewById(R.id.textView);
            image = view.findViewById(R.id.image);
            rel_click = view.findViewById(R.id.rel_click);
            GenericFontManager.setFontFamily(mContext, textview, 2);
        }
    }
}
