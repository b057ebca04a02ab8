/*
 * Builds an expandable list of virtual lab entries, where each row shows an entry's title and
 * holds a nested RecyclerView that starts hidden. The nested list uses a VirtualLabSubAdapter made
 * for that row's entry, so it shows one sub-row. Tapping the row's button toggles the nested list
 * between shown and gone.
 */
package com.Mivinex.indonesia.indo_lpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.R;

import java.util.List;

class VirtualLabAdapter extends RecyclerView.Adapter<VirtualLabAdapter.ViewHolder> {
    List<Model_Content_data> model_content_dataList;
    Context context;
    /**
     * Size taken once in the constructor and returned by getItemCount; later changes to the list
     * are not reflected.
     */
    int count;
    public VirtualLabAdapter(Context context, List<Model_Content_data> model_content_dataList) {
        this.model_content_dataList = model_content_dataList;

        this.count = model_content_dataList.size();
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = null;
        try {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lpt_service, viewGroup, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHolder vh = new ViewHolder(itemView);

        return vh;

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewholder, final int position) {
        viewholder.li_item.setVisibility(View.VISIBLE);
        // Collapsed on every bind, so a reused holder never carries an earlier row's expanded
        // state.
        viewholder.recyclerView.setVisibility(View.GONE);
        viewholder.txtTitle.setText(model_content_dataList.get(position).getTitle());
        // A new layout manager and sub-adapter are created on each bind, replacing whatever the
        // recycled holder had. The sub-adapter receives the full list plus the entry at this
        // position.
        viewholder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewholder.recyclerView.setAdapter(new VirtualLabSubAdapter(context,model_content_dataList,model_content_dataList.get(position)));

        // viewholder is final so the listener toggles the holder it was bound with.
        viewholder.btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap shows the sub-list if it is gone and hides it if it is visible.
                if(viewholder.recyclerView.getVisibility()==View.VISIBLE){
                    viewholder.recyclerView.setVisibility(View.GONE);
                }
                else{
                    viewholder.recyclerView.setVisibility(View.VISIBLE);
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
        public RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            btnClick = view.findViewById(R.id.btn_click);
            txtTitle = (TextView) view.findViewById(R.id.txt_title);
            li_item = (LinearLayout) view.findViewById(R.id.li_item);
            recyclerView = (RecyclerView) view.findViewById(R.id.sub_list);
        }
    }
}
