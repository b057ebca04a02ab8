/*
 * Shows each string of a list as the text of one RecyclerView row, inflated from the
 * in_adapter_webinar_instruct layout.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class WebinarAdapter extends RecyclerView.Adapter<WebinarAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<String> getDifficultyWiseAnalysis;
    private String from_;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  txt_description2;
        ImageView dot;

        public MyViewHolder(View view) {
            super(view);
            txt_description2 = view.findViewById(R.id.txt_description2);
            dot = view.findViewById(R.id.dot);
            // The font is applied once per holder creation, not on every bind.
            GenericFontManager.setFontFamily(mContext,txt_description2, 3);
        }
    }

    public WebinarAdapter(Context mContext, ArrayList<String> getDifficultyWiseAnalysis, String from_) {
        this.mContext = mContext;
        this.getDifficultyWiseAnalysis = getDifficultyWiseAnalysis;
        this.from_ = from_;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_adapter_webinar_instruct, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            // A failed lookup is only logged. A recycled holder then keeps the text of its
            // previous row.
            holder.txt_description2.setText(getDifficultyWiseAnalysis.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows. The list is held by reference, so callers must notify
        // the adapter after changing it.
        return getDifficultyWiseAnalysis != null && getDifficultyWiseAnalysis.size() > 0 ? this.getDifficultyWiseAnalysis.size() : 0;
    }
}
