/*
 * Lists blueprint chapters by name and opens the first media entry of a chapter when its row is
 * tapped. Links whose URL contains .pdf go to whatever external app handles ACTION_VIEW for that
 * URI. Any other link opens WebView_Custom. Before that launch, the shared Singleton is marked
 * with the Blueprint service type and the practice flag. The intent is filled with the chapter's
 * title, content id, URL and feedback status, plus the service id passed to the constructor.
 */
package com.Mivinex.indonesia.indo_lpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.WebView_Custom;

import java.util.ArrayList;

class BluePrintServiceAdapter extends RecyclerView.Adapter<BluePrintServiceAdapter.MyViewHolder> {

    private ArrayList<Model_Content_data> serviceData;
    private Context context;
    /**
     * Sent unchanged as the service_id extra of every web view launch.
     */
    private String serviceId = "";

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_title;
        private LinearLayout li_item;

        public MyViewHolder(View packView) {
            super(packView);
            li_item = (LinearLayout) packView.findViewById(R.id.li_item);
            txt_title = (TextView) packView.findViewById(R.id.txt_title);

        }
    }

    /**
     * @param context
     * @param serviceData
     * @param serviceServiceId
     */


    public BluePrintServiceAdapter(Context context, ArrayList<Model_Content_data> serviceData, String serviceServiceId) {
        this.context = context;
        this.serviceData = serviceData;
        this.serviceId = serviceServiceId;
    }

    @Override
    public BluePrintServiceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lpt_chapter, parent, false);

        return new BluePrintServiceAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BluePrintServiceAdapter.MyViewHolder holder, final int position) {


        holder.txt_title.setText(serviceData.get(position).getChapter_name());

        // The listener keeps the position from bind time and looks the chapter up again in
        // serviceData when tapped.
        holder.li_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chapters with a null or empty media list ignore taps. Only the first media entry
                // is ever opened, even when a chapter has several.
                if (serviceData.get(position).getMediaData() != null && serviceData.get(position).getMediaData().size() > 0) {

                    if (serviceData.get(position).getMediaData() != null && serviceData.get(position).getMediaData().size() > 0) {

                        // PDFs open in an external viewer, everything else in the in-app web view
                        if (serviceData.get(position).getMediaData().get(0).getUrl().contains(".pdf"))
                        {


                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(serviceData.get(position).getMediaData().get(0).getUrl()));
                            context.startActivity(intent);

                        } else {
                            Intent intent = new Intent(context, WebView_Custom.class);
                            // These Singleton fields are written before startActivity, so they
                            // already hold "Blueprint" and true when the new screen is created.
                            Singleton.getInstance().service_type = "Blueprint";
                            Singleton.getInstance().from_practise = true;
                            intent.putExtra("service_cat", "Practice");
                            intent.putExtra("screen_mode", "");
                            intent.putExtra("service_id", serviceId);
                            intent.putExtra("title_name", serviceData.get(position).getMediaData().get(0).getTitle());
                            intent.putExtra("content_id", String.valueOf(serviceData.get(position).getMediaData().get(0).getContentId()));
                            intent.putExtra("WEB_URL", serviceData.get(position).getMediaData().get(0).getUrl());

                            intent.putExtra("feedback_status", serviceData.get(position).getMediaData().get(0).getContent_feedback_status());
                            intent.putExtra("calling_screen", " BluePrintServiceAdapter");
                            context.startActivity(intent);

                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        boolean isAdapterListSizeMoreThanZero = (serviceData != null && serviceData.size() > 0) ? true : false;
        return isAdapterListSizeMoreThanZero ? serviceData.size() : 0;
    }
}
