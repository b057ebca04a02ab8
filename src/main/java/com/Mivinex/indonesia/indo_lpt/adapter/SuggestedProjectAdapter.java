/*
 * Lists the content entries of one Model_Lpt_Updated as tappable chapter rows, each titled with
 * the title of the entry's first media item. The constructor takes the list and its size from the
 * model once, and onBindViewHolder sets the titles. On a tap, the target depends on the model's
 * service name or id. For the Blueprint group, a URL containing ".pdf" goes to any app that can
 * view it, and other URLs open WebView_Custom. The Game Plan group always opens WebView_Custom.
 * Before WebView_Custom starts, the shared Singleton gets a service type and from_practise is set
 * to true, so the opened screen can read them.
 */
package com.Mivinex.indonesia.indo_lpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.WebView_Custom;

import java.util.List;

class SuggestedProjectAdapter extends RecyclerView.Adapter<SuggestedProjectAdapter.ViewHolder> {
     /**
      * This is the list object the model returns, stored as is. Every row reads only its element's
      * first media entry, so each element needs at least one.
      */
     List<Model_Content_data> suggestedProjectList;
     Model_Lpt_Updated model_lpt_updated;
     Context context;
     /**
      * Snapshot of the list size taken at construction. getItemCount returns it, so later changes
      * to the list's length are not seen by the RecyclerView.
      */
     int count;

    public SuggestedProjectAdapter(Context context, Model_Lpt_Updated model_lpt_updated) {
        this.model_lpt_updated = model_lpt_updated;
        suggestedProjectList = model_lpt_updated.getList_contentdata();
        this.count = model_lpt_updated.getList_contentdata().size();
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = null;
        try {
            // Inflated without attaching to the parent, because the RecyclerView adds the row
            // itself.
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lpt_chapter, viewGroup, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHolder vh = new ViewHolder(itemView);

        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, final int position) {
        // Set visible on every bind because holders are reused across positions.
        viewholder.li_item.setVisibility(View.VISIBLE);
        viewholder.txtTitle.setText(suggestedProjectList.get(position).getMediaData().get(0).getTitle());
        viewholder.btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This group is checked first, so a model matching both groups takes this branch.
                // The name and the id are both compared as strings ignoring case, so
                // getServiceName must not be null. If neither group matches, the tap does nothing.
                if(model_lpt_updated.getServiceName().equalsIgnoreCase("Blueprint") || model_lpt_updated.getServiceId().equalsIgnoreCase("46857") || model_lpt_updated.getServiceName().equalsIgnoreCase("Suggested Project")){
                    // A plain substring test, so a URL with ".pdf" anywhere, for example in a
                    // query string, also goes to the external viewer.
                    if (suggestedProjectList.get(position).getMediaData().get(0).getUrl().contains(".pdf")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(suggestedProjectList.get(position).getMediaData().get(0).getUrl()));
                        context.startActivity(browserIntent);
                    } else {
                        Intent mIntent;
                        mIntent = new Intent(context, WebView_Custom.class);
                        // Set before startActivity so the value is in place when WebView_Custom
                        // starts. It is always "Blueprint" here, even when the branch was entered
                        // through the id or the "Suggested Project" name.
                        Singleton.getInstance().service_type = "Blueprint";
                        Singleton.getInstance().from_practise = true;
                        mIntent.putExtra("service_cat", "Practice");
                        // An empty screen_mode, unlike the "landscape" that the virtual lab
                        // sub-rows send.
                        mIntent.putExtra("screen_mode", "");
                        mIntent.putExtra("service_id", model_lpt_updated.getServiceId());
                        mIntent.putExtra("service_name", model_lpt_updated.getServiceName());
                        mIntent.putExtra("title_name", suggestedProjectList.get(position).getMediaData().get(0).getTitle());
                        // The content id is sent as a String, converted with String.valueOf.
                        mIntent.putExtra("content_id", String.valueOf(suggestedProjectList.get(position).getMediaData().get(0).getContentId()));
                        mIntent.putExtra("WEB_URL", suggestedProjectList.get(position).getMediaData().get(0).getUrl());
                        mIntent.putExtra("feedback_status",suggestedProjectList.get(position).getMediaData().get(0).getContent_feedback_status());
                        context.startActivity(mIntent);
                    }
                }
                else if(model_lpt_updated.getServiceName().equalsIgnoreCase("Game Plan") || model_lpt_updated.getServiceId().equalsIgnoreCase("1425")){

                    Intent mIntent;
                    mIntent = new Intent(context, WebView_Custom.class);
                    Singleton.getInstance().service_type="Game Plan";
                    Singleton.getInstance().from_practise=true;
                    mIntent.putExtra("service_cat", "Practice");
                    mIntent.putExtra("screen_mode","");
                    mIntent.putExtra("service_id", model_lpt_updated.getServiceId());
                    mIntent.putExtra("title_name", suggestedProjectList.get(position).getMediaData().get(0).getTitle());
                    mIntent.putExtra("content_id", String.valueOf(suggestedProjectList.get(position).getMediaData().get(0).getContentId()));
                    mIntent.putExtra("WEB_URL", suggestedProjectList.get(position).getMediaData().get(0).getUrl());
                    mIntent.putExtra("feedback_status",suggestedProjectList.get(position).getMediaData().get(0).getContent_feedback_status());
                    context.startActivity(mIntent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return count;
    }


    /**
     * Holds the row views found in item_lpt_chapter, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        View btnClick;
        public TextView txtTitle;
        public LinearLayout li_item;

        ViewHolder(View view) {
            super(view);
            btnClick = view.findViewById(R.id.btn_click);
            txtTitle = (TextView) view.findViewById(R.id.txt_title);
            li_item = (LinearLayout) view.findViewById(R.id.li_item);
        }
    }
}
