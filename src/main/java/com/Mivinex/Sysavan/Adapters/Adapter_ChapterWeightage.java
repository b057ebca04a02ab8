/*
 * Lists chapters with their JEE weightage and a performance value, one row each, with alternating
 * white and light grey backgrounds. When purposes is 1, the chapter name gets a short subject
 * prefix. getItemViewType returns the position, so each row has its own view type and a view is
 * reused only for the same position.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Practice_Test.Models.Model_Mastery;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class Adapter_ChapterWeightage extends RecyclerView.Adapter<Adapter_ChapterWeightage.CustomViewHolder> {
    Context ctx;
    ArrayList<Model_Mastery> list_masteries;
    int purposes = 0;

    public Adapter_ChapterWeightage(Context ctx, ArrayList<Model_Mastery> list_masteries, int purposes){
        this.ctx = ctx;
        this.list_masteries = new ArrayList<Model_Mastery>();
        // The caller's list is kept by reference, so changes made to it show after UpdateAdapter.
        this.list_masteries = list_masteries;
        this.purposes = purposes;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chapterweightage, parent, false);

        CustomViewHolder vh = new CustomViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try{
            // Even positions are white and odd positions are #f5f5f5; for example, rows 0 and 2
            // are white and row 1 is grey.
            if(position%2==0){
                holder.ll_chapterweightage.setBackgroundColor(Color.parseColor("#ffffff"));
            }else{
                holder.ll_chapterweightage.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }

            // Only the exact names Physics, Chemistry and Mathematics get a prefix, so Physics
            // with chapter Optics shows "PHY-Optics". Other subjects, or purposes other than 1,
            // show the bare chapter name.
            if (purposes == 1){
                String subject_name = "";
                if (list_masteries.get(position).getSubject_name().equals("Physics")){
                    subject_name = "PHY-";
                } else if (list_masteries.get(position).getSubject_name().equals("Chemistry")){
                    subject_name = "CHEM-";
                } else if (list_masteries.get(position).getSubject_name().equals("Mathematics")){
                    subject_name = "MATHS-";
                }
                holder.txt_chaptername.setText(subject_name +list_masteries.get(position).getChapter_name());
            }else {
                holder.txt_chaptername.setText(list_masteries.get(position).getChapter_name());
            }

            holder.txt_jeeweightage.setText(list_masteries.get(position).getJEEWeightage());
            holder.txt_performanceuponweightage.setText(list_masteries.get(position).getPerformanceUponWeightage());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0.
        return (list_masteries.size() > 0 ? list_masteries.size() : 0);
    }

    public void UpdateAdapter() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position gives every row its own recycling pool, so a view is never
        // rebound to a different position.
        return position;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        protected TextView txt_chaptername, txt_jeeweightage, txt_performanceuponweightage;
        protected LinearLayout ll_chapterweightage;

        public CustomViewHolder(View itemView) {
            super(itemView);

            txt_chaptername = (TextView)itemView.findViewById(R.id.txt_chaptername);
            txt_jeeweightage = (TextView)itemView.findViewById(R.id.txt_jeeweightage);
            txt_performanceuponweightage = (TextView)itemView.findViewById(R.id.txt_performanceuponweightage);
            ll_chapterweightage = (LinearLayout)itemView.findViewById(R.id.ll_chapterweightage);
        }

    }
}
