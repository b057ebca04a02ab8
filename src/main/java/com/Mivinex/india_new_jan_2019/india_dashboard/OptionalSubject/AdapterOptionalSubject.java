/*
 * Feeds a RecyclerView one row per string in the list handed to the constructor. For each row it
 * inflates in_adapter_optional and writes the string into tv_optional, and the rows alternate
 * between two oval backgrounds by position.
 */
package com.Mivinex.india_new_jan_2019.india_dashboard.OptionalSubject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class AdapterOptionalSubject extends RecyclerView.Adapter<AdapterOptionalSubject.MyViewHolder> {

    ArrayList<String> getDifficultyWiseAnalysis;
    String from_;
    private Context mContext;

    public AdapterOptionalSubject(Context context, ArrayList<String> getDifficultyWiseAnalysis, String from) {
        mContext = context;
        this.getDifficultyWiseAnalysis = getDifficultyWiseAnalysis;
        this.from_ = from;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.in_adapter_optional, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {

            // Even positions get button_oval and odd ones button_oval_left, so rows 0, 2 and 4
            // share one shape and rows 1 and 3 the other. A failure while binding is printed, and
            // the row keeps whatever the recycled view showed.
            if (position % 2 == 0) {
                holder.rel_bg.setBackground(mContext.getResources().getDrawable(R.drawable.button_oval));
            } else {
                holder.rel_bg.setBackground(mContext.getResources().getDrawable(R.drawable.button_oval_left));
            }
            holder.tv_optional.setText(getDifficultyWiseAnalysis.get(position));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives zero rows.
        return getDifficultyWiseAnalysis.size() > 0 ? getDifficultyWiseAnalysis.size() : 0;
    }

    /**
     * Keeps the two views found once per inflated row, so binding does not search the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_optional;
        RelativeLayout rel_bg;

        public MyViewHolder(View view) {
            super(view);
            tv_optional = view.findViewById(R.id.tv_optional);
            rel_bg = view.findViewById(R.id.rel_bg);
        }
    }
}
