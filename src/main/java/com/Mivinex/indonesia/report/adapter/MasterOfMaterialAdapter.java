/*
 * Fills a RecyclerView with one row per MasterOfMaterial, showing the material name and its
 * progress both as a progress bar and as percent text. Each holder finds its views and sets fonts
 * once when its row is inflated. onBindViewHolder then fills them from the list item at that
 * position, writing a value in every branch so a recycled row keeps nothing from its previous
 * item.
 */
package com.Mivinex.indonesia.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.MasterOfMaterial;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class MasterOfMaterialAdapter extends RecyclerView.Adapter<MasterOfMaterialAdapter.MyViewHolder> {

    private Context mContext;
    private List<MasterOfMaterial> albumList;


    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView txt_chapter_name, txt__percent;
        ProgressBar progress_your_score;
        LinearLayout linmain;
        public MyViewHolder(View view) {
            super(view);
            txt_chapter_name = (TextView) view.findViewById(R.id.txt_chapter_name);
            txt__percent = (TextView) view.findViewById(R.id.txt__percent);
            progress_your_score = (ProgressBar) view.findViewById(R.id.progress_your_score);
            linmain = (LinearLayout) view.findViewById(R.id.linmain);

            setCustomFont();

        }

        /**
         * Uses the adapter's mContext; the percent label gets font style 1 and the chapter name
         * gets style 3.
         */
        private void setCustomFont() {

            GenericFontManager.setFontFamily(mContext,txt__percent,1);
            GenericFontManager.setFontFamily(mContext,txt_chapter_name,3);
        }
    }


    public MasterOfMaterialAdapter(Context mContext, List<MasterOfMaterial> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mastery_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

       // The adapter reads the caller's list directly, so position must be within its current
       // size.
       final MasterOfMaterial album = albumList.get(position);

        //SET PROGRESS OF MATERIAL
        if ( album.getMaterialProgress()!=null && !album.getMaterialProgress().equalsIgnoreCase("")){

            float dd = Float.parseFloat(album.getMaterialProgress());
            // The bar rounds up while the label shows the raw string, so "42.1" fills 43 on the
            // bar but reads 42.1%; a non-numeric string makes parseFloat throw.
            int percentage1 = (int)Math.ceil(dd);

            holder.progress_your_score.setProgress(percentage1);
        }else {
            holder.progress_your_score.setProgress(0);
        }

        //SET NAME OF CHAPTER
        if ( album.getMaterialName()!=null && !album.getMaterialName().equalsIgnoreCase("")){
            holder.txt_chapter_name.setText(album.getMaterialName());
        }else {
            // A blank name clears the text so a recycled row does not keep an earlier chapter
            // name.
            holder.txt_chapter_name.setText("");
        }

        //SET PROGRESS OF MATERIAL IN PERCENT
        if ( album.getMaterialProgress()!=null && !album.getMaterialProgress().equalsIgnoreCase("")){
            holder.txt__percent.setText(album.getMaterialProgress()+"%");
        }else {
            holder.txt__percent.setText("0"+"%");
        }


        holder.linmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


}
