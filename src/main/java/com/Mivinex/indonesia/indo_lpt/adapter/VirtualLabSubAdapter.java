/*
 * Backs the nested list inside each virtual lab row and always reports exactly one item, the entry
 * it was built with. That row shows the entry's service name. A tap first sets the shared
 * Singleton's service type to "Virtual Lab" and from_practise to true. It then opens
 * WebView_Custom in landscape with the entry's id, title, content id, URL and feedback status.
 * With a null entry, the row shows an empty title and a tap shows a toast instead.
 */
package com.Mivinex.indonesia.indo_lpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.WebView_Custom;

import java.util.List;

class VirtualLabSubAdapter extends RecyclerView.Adapter<VirtualLabSubAdapter.ViewHolder> {
    List<Model_Content_data> model_content_dataList;
    /**
     * The entry this adapter displays. It may be null, and both binding and clicking check for
     * that.
     */
    Model_Content_data contentData;
    Context context;
    int count;

    public VirtualLabSubAdapter(Context context, List<Model_Content_data> model_content_dataList, Model_Content_data contentData) {
        this.model_content_dataList = model_content_dataList;
        this.contentData=contentData;
        // Fixed at one regardless of the list's size, so position is always 0 and is never used to
        // pick data.
        this.count = 1;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = null;
        try {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lpt_chapter, viewGroup, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHolder vh = new ViewHolder(itemView);

        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, final int position) {
        viewholder.li_item.setVisibility(View.VISIBLE);
        // The row shows the service name, while the title is passed to WebView_Custom as
        // title_name.
        viewholder.txtTitle.setText(contentData != null ? contentData.getService_name() : "");
        viewholder.btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentData != null) {
                    Intent mIntent;
                    mIntent = new Intent(context, WebView_Custom.class);
                    // Written to the Singleton before startActivity so it is set when the next
                    // screen starts.
                    Singleton.getInstance().service_type="Virtual Lab";
                    Singleton.getInstance().from_practise = true;
                    mIntent.putExtra("service_cat", "Practice");
                    mIntent.putExtra("screen_mode", "landscape");
                    mIntent.putExtra("service_id", contentData.getService_id());
                    mIntent.putExtra("title_name", contentData.getTitle());
                    mIntent.putExtra("content_id", String.valueOf(contentData.getContent_id()));
                    mIntent.putExtra("WEB_URL", contentData.getUrl_());
                    mIntent.putExtra("feedback_status",contentData.getContent_feedback_status());
                    // Unlike the Blueprint and Game Plan launches, this one adds
                    // virtual_lab_progress set to true.
                    mIntent.putExtra("virtual_lab_progress",true);
                    context.startActivity(mIntent);
                } else {
                    // Shown only when there is no entry; no screen is started in that case.
                    Toast.makeText(context, "No data available", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return count;
    }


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
