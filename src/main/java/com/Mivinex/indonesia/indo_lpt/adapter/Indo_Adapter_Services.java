package com.Mivinex.indonesia.indo_lpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.essay.activities.EssayInstructionActivity;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.PlayContent;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.PreAdaptiveTestDownloadTask;
import com.Mivinex.indonesia.mcqtest.activities.McqActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The services of a chapter's practice or test tab, one tile each. A tap opens the service: the
 * adaptive test, the MCQ test or the essay test for those services, the games of a service of games
 * (AdapterList), otherwise the first content of the service. The tests need a connection; a list shown from the offline copy (isAvaliable) says
 * so instead of opening them without one.
 */
public class Indo_Adapter_Services extends RecyclerView.Adapter<Indo_Adapter_Services.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<Model_Lpt_Updated> serviceList;
    private final int icon_color;
    private final boolean isAvaliable;
    private final String comingFrom;

    public Indo_Adapter_Services(Context mContext, ArrayList<Model_Lpt_Updated> serviceList, int icon_color, boolean isAvaliable, String comingFrom) {
        this.mContext = mContext;
        this.serviceList = serviceList;
        this.icon_color = icon_color;
        this.isAvaliable = isAvaliable;
        this.comingFrom = comingFrom;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_learn_adapter_gradient, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Model_Lpt_Updated service = serviceList.get(position);
        holder.textview.setText(service.getServiceName());
        String icon = service.getServiceIcon();
        if (icon != null && !icon.isEmpty()) {
            String url = icon.startsWith("http") ? icon : PPUConstants.Fetch_domain_WithoutVersion(mContext) + "/images/icons/" + icon;
            Picasso.with(mContext).load(url).placeholder(R.mipmap.img_placeholder_new).error(R.mipmap.img_placeholder_new).into(holder.image);
        } else {
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.mipmap.img_placeholder_new);
        }
        holder.rel_click.setOnClickListener(v -> openService(service, holder));
        holder.itemView.setOnClickListener(v -> openService(service, holder));
    }

    private void openService(Model_Lpt_Updated service, MyViewHolder holder) {
        String name = service.getServiceName() == null ? "" : service.getServiceName();
        boolean isTest = name.equalsIgnoreCase("Mivinex Adaptive Test") || name.equalsIgnoreCase("Tes Adaptif")
                || name.equalsIgnoreCase("MCQ") || name.equalsIgnoreCase("Essay");
        if (isTest && isAvaliable && !Util.checkInternetConnection(mContext)) {
            Toast.makeText(mContext, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
            return;
        }
        String chapterName = PPUConstants.Indo_ChapterName;
        Model_Content_data first = service.getList_contentdata() != null && service.getList_contentdata().size() > 0
                ? service.getList_contentdata().get(0) : null;
        if (name.equalsIgnoreCase("Mivinex Adaptive Test") || name.equalsIgnoreCase("Tes Adaptif")) {
            new PreAdaptiveTestDownloadTask(mContext).execute(service.getServiceId());
        } else if (name.equalsIgnoreCase("MCQ")) {
            Intent intent = new Intent(mContext, McqActivity.class);
            intent.putExtra("chapter_id", first != null ? first.getChapter_id() : "");
            intent.putExtra("service_id", service.getServiceId());
            intent.putExtra("chapter_name", chapterName);
            intent.putExtra("subject_name", first != null ? first.getSubject_name() : "");
            mContext.startActivity(intent);
        } else if (name.equalsIgnoreCase("Essay")) {
            Intent intent = new Intent(mContext, EssayInstructionActivity.class);
            intent.putExtra("subject_name", first != null ? first.getSubject_name() : "");
            intent.putExtra("chapter_name", chapterName);
            intent.putExtra("service_id", service.getServiceId());
            intent.putExtra("chapter_id", first != null ? first.getChapter_id() : "");
            mContext.startActivity(intent);
        } else if (service.getList_chield_sub_data() != null && service.getList_chield_sub_data().size() > 0) {
            // A service of games (Play Hub): a tap shows or hides its games, each of which opens its page.
            holder.list.setVisibility(holder.list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            holder.list.setLayoutManager(new LinearLayoutManager(mContext));
            holder.list.setAdapter(new AdapterList(mContext, service.getList_chield_sub_data()));
        } else if (first != null) {
            PlayContent.PlayContentService(mContext, first.getUrl_(), name, chapterName, first.getContent_id(), 0,
                    icon_color, service.getServiceId(), service.getContainer_id(), first.getTitle(), first.getContent_feedback_status());
        } else {
            PlayContent.reportContentError(mContext, "", service.getServiceId(), name, "", comingFrom);
        }
    }

    @Override
    public int getItemCount() {
        return serviceList == null ? 0 : serviceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView image;
        RelativeLayout rel_click;
        RecyclerView list;

        public MyViewHolder(final View view) {
            super(view);
            textview = view.findViewById(R.id.textView);
            image = view.findViewById(R.id.image);
            rel_click = view.findViewById(R.id.rel_click);
            list = view.findViewById(R.id.list);
            GenericFontManager.setFontFamily(mContext, textview, 2);
        }
    }
}
