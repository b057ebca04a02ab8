/*
 * Shows a list of languages with one row marked as selected by a tick and orange text. The
 * selected row is fixed by the index passed to the constructor, and each bind compares the row
 * position against it.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.language.model.LanguageList;

import java.util.ArrayList;

public class LanguageAdapterOnline extends RecyclerView.Adapter<LanguageAdapterOnline.MyViewHolders> {

    public byte screenCode;
    /**
     * Index of the highlighted row; the constructor always replaces the -1 default, and nothing in
     * this class changes it afterward.
     */
    private int lastPosition = -1;
    private ArrayList<LanguageList> languageLists;
    private Context context;

    /**
     * A selectedPosition outside the list range leaves every row unselected.
     */
    public LanguageAdapterOnline(ArrayList<LanguageList> list, Context context, int selectedPosition) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.languageLists = list;
        this.context = context;
        this.lastPosition = selectedPosition;
    }

    @Override
    public MyViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_row_view_tab, parent, false);
        MyViewHolders holder = new MyViewHolders(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolders holder, final int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder" + "::::::::Position::::" + position + "::::::::::Select Pos::::" + lastPosition);
        holder.schedule_name.setText(languageLists.get(position).getLanguageName());
        // Each branch sets tick visibility and text colour, since recycled holders keep settings
        // from the row they showed before; e.g. with selectedPosition 2, row 2 gets the tick and
        // every other row has it hidden.
        if (lastPosition == position) {
            holder.ivTick.setVisibility(View.VISIBLE);
            holder.schedule_name.setTextColor(Color.parseColor("#FE8E53"));
        } else {
            holder.ivTick.setVisibility(View.GONE);
            holder.schedule_name.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.schedule_name.setTextColor(Color.parseColor("#848484"));
        }

    }


    @Override
    public int getItemCount() {
        Log.e("EM", "LanguageAdapterOnline ::getItemCount  " + languageLists.size());
        return languageLists.size();
    }

    public class MyViewHolders extends RecyclerView.ViewHolder {

        public RelativeLayout row_container;
        public TextView schedule_name, schedule_date;
        private ImageView ivTick;

        /**
         * Looks up the name label, row container and tick once per inflated row.
         */
        public MyViewHolders(View view) {
            super(view);

            schedule_name = (TextView) view.findViewById(R.id.sch_name);
            row_container = (RelativeLayout) view.findViewById(R.id.rel_class_row);
            ivTick = (ImageView) view.findViewById(R.id.iv_tick);
        }
    }
}
