/*
 * Binds a list of ModelChieldSubData items into rows inflated from item_lpt_chapter, handing each
 * item and the context to ViewHolderList.updateAsset.
 */
package com.Mivinex.indonesia.indo_lpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

class AdapterList extends RecyclerView.Adapter<ViewHolderList> {
    ArrayList<Model_Content_data> imgList;
    ArrayList<ModelChieldSubData> arrayListPlayhub;
    int count = 0;
    Context context;

    public AdapterList(Context context, ArrayList<ModelChieldSubData> arrayListPlayhub) {
        this.arrayListPlayhub = arrayListPlayhub;
        // The row count is read once here, so later additions to or removals from the list do not
        // change what getItemCount reports.
        count = arrayListPlayhub.size();
        this.context = context;

    }


    @Override
    public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        try {
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lpt_chapter, parent, false);
        } catch (Exception e) {
            e.printStackTrace();

        }
        ViewHolderList viewHolderList = new ViewHolderList(view);
        return viewHolderList;
    }

    @Override
    public void onBindViewHolder(ViewHolderList holder, int position) {
        // The item at the same index is passed on, so position stays inside the list only while it
        // still holds at least count items.
        holder.updateAsset(context, arrayListPlayhub.get(position));
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
