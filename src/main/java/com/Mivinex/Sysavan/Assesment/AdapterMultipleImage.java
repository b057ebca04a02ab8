/*
 * Shows one RecyclerView row per MultipleUploadImage, with a JPG or PNG icon chosen from the file
 * name and a cross icon. Tapping the cross hands the row position and icon view back to the
 * hosting QuestionActivity_new through updateAdapter, so the adapter only works inside that
 * activity.
 */
package com.Mivinex.Sysavan.Assesment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class AdapterMultipleImage extends RecyclerView.Adapter<AdapterMultipleImage.MyViewHolder> {

    private Context mContext;
    private ArrayList<MultipleUploadImage> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cross, iv_jpgPng;

        public MyViewHolder(View view) {
            super(view);
            iv_cross = (ImageView) view.findViewById(R.id.iv_cross);
            iv_jpgPng = (ImageView) view.findViewById(R.id.iv_jpgPng);
        }
    }


    public AdapterMultipleImage(Context mContext, ArrayList<MultipleUploadImage> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_multpliple_img_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The size check skips icon binding when the position lies past the list, but the cross
        // listener below is still attached.
        if (albumList != null && albumList.size() > position) {
            MultipleUploadImage album = albumList.get(position);
            // The suffix test is case-sensitive: only names ending in ".jpg" or ".jpeg" get the
            // JPG icon, so "scan.JPG" or "scan.gif" shows the PNG icon.
            if (album != null && album.getName().endsWith(".jpg") || album != null && album.getName().endsWith(".jpeg")) {
                holder.iv_jpgPng.setImageResource(R.drawable.ic_jpg);
            } else {
                holder.iv_jpgPng.setImageResource(R.drawable.ic_png);
            }
        }


        // The Context given to the constructor is cast to QuestionActivity_new here, so it must be
        // an instance of that activity; position is the one captured at bind time.
        holder.iv_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QuestionActivity_new) mContext).updateAdapter(position, holder.iv_cross);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of failing.
        return albumList != null ? albumList.size() : 0;
    }
}
