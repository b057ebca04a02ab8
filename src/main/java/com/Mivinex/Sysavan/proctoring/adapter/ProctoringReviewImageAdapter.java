/*
 * Shows the images attached to one question and opens a full-screen view when one is tapped. The
 * image source depends on whether the file path contains "http" and on whether Build.MANUFACTURER
 * is "xiaomi". Remote images are decoded from a URL stream on those devices and loaded with
 * Picasso on others. Local images are decoded from getImageBase64 on those devices and set from
 * the file path as a URI on others. mainIndex, the parent question's position, is passed to
 * ShowImageFullScreenActivity along with the image's own position.
 */
package com.Mivinex.Sysavan.proctoring.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.proctoring.ShowImageFullScreenActivity;
import com.squareup.picasso.Picasso;
import com.torvirix.models.SubjectiveSingleQuestionDataModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProctoringReviewImageAdapter extends RecyclerView.Adapter<ProctoringReviewImageAdapter.CustomViewHolder> {

    Context mContext;
    List<SubjectiveSingleQuestionDataModel> list;
    /**
     * The position of the owning question in the parent review list, sent on as the "index" extra.
     */
    int mainIndex;

    public ProctoringReviewImageAdapter(Context context, ArrayList<SubjectiveSingleQuestionDataModel> array,int index) {
        mContext = context;
        list = array;
        mainIndex = index;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.proctoring_image_review_item_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        Log.d("getImageBase64","getImageBase64 "+list.get(position).getFilePath());
        // requireNonNull throws a NullPointerException if an item has no file path, so every item
        // needs one.
        if (Objects.requireNonNull(list.get(position).getFilePath()).contains("http")) {
            if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                try {
                    URL url = new URL(list.get(position).getFilePath());
                    // try-with-resources closes the stream whether or not decoding succeeds; the
                    // bitmap is fetched and decoded inside onBindViewHolder itself.
                    try (InputStream in = url.openConnection().getInputStream()) {
                        Bitmap bmp = BitmapFactory.decodeStream(in);
                        holder.image_view.setImageBitmap(bmp);
                    }
                } catch (IOException e) {
                    // On failure the image view is not updated, so a recycled holder keeps
                    // whatever image it showed before.
                    e.printStackTrace();
                }
            } else {
                Picasso.with(mContext).load(list.get(position).getFilePath()).into(holder.image_view);
            }
        }else {
            if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input, and the
                    // broad catch below handles that as well.
                    byte[] decodedString = Base64.decode(list.get(position).getImageBase64(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    holder.image_view.setImageBitmap(decodedByte);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.image_view.setImageURI(Uri.parse(list.get(position).getFilePath()));
            }

        }
        // The lambda captures the position from bind time; the extras let the full-screen screen
        // find the question and the image within it.
        holder.mRlImageView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShowImageFullScreenActivity.class);
            intent.putExtra("image_data",list.get(position).getFilePath());
            intent.putExtra("index",mainIndex);
            intent.putExtra("imageIndex",position);
            mContext.startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list; the size check adds nothing beyond size() itself.
        return list!=null && list.size()>0?list.size():0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_view;
        private RelativeLayout mRlImageView;
        public CustomViewHolder(View view) {
            super(view);
            image_view =  view.findViewById(R.id.image_view);
            mRlImageView = view.findViewById(R.id.rl_image_view);
        }
    }

}
