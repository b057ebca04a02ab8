/*
 * Shows the images attached to a single question. Each entry is handled as remote when its file
 * path contains "http" and as local otherwise. Within each case, the loading method is chosen by
 * comparing Build.MANUFACTURER with one fixed string. Tapping an image starts
 * ShowImageFullScreenActivity with the image path, the index of the owning question and the
 * image's own index.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest.Adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.proctoring.ShowImageFullScreenActivity;
import com.squareup.picasso.Picasso;
import com.torvirix.models.SubjectiveSingleQuestionDataModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class QuestionReviewImageAdapter extends RecyclerView.Adapter<QuestionReviewImageAdapter.CustomViewHolder> {

    List<SubjectiveSingleQuestionDataModel> list;
    Context mContext;
    /**
     * The position of the owning question in QuestionReviewAdapter, passed on to the full-screen
     * screen as "index".
     */
    int mainIndex;

    public QuestionReviewImageAdapter(Context mContext, ArrayList<SubjectiveSingleQuestionDataModel> dataModelList, int index) {
        this.mContext = mContext;
        this.list = dataModelList;
        this.mainIndex = index;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_image_review_item_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        Log.d("getImageBase64", "getImageBase64 " + list.get(position).getFilePath());
        if (list.get(position).getFilePath().contains("http")) {
            // When Build.MANUFACTURER matches this string (case ignored), the image is read
            // synchronously inside onBindViewHolder.
            if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                try {
                    // The connection is opened and read inside onBindViewHolder. An IOException is
                    // only printed, and the ImageView keeps whatever it showed before.
                    URL url = new URL(list.get(position).getFilePath());
                    URLConnection connection = url.openConnection();
                    InputStream input = connection.getInputStream();
                    Bitmap bmp = BitmapFactory.decodeStream(input);
                    holder.image_view.setImageBitmap(bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                // All other devices load remote images through Picasso, which fetches the image
                // asynchronously into the view.
                Picasso.with(mContext)
                        .load(list.get(position).getFilePath())
                        .into(holder.image_view);
            }
        } else {
            if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                try {
                    // On the matching manufacturer, a local image is decoded from getImageBase64
                    // rather than from the file path. Any exception, including malformed Base64,
                    // is caught and printed.
                    byte[] imageBytes = Base64.decode(list.get(position).getImageBase64(), Base64.DEFAULT);
                    Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    holder.image_view.setImageBitmap(decodedImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Everywhere else, the local file path itself is parsed as a URI.
                holder.image_view.setImageURI(Uri.parse(list.get(position).getFilePath()));
            }
        }

        // The listener captures this bind's position. The cast below requires mContext to be an
        // Activity, or it throws ClassCastException.
        holder.mRlImageView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShowImageFullScreenActivity.class);
            intent.putExtra("image_data", list.get(position).getFilePath());
            intent.putExtra("index", mainIndex);
            intent.putExtra("imageIndex", position);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image_view;
        private final RelativeLayout mRlImageView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
            mRlImageView = itemView.findViewById(R.id.rl_image_view);
        }
    }
}
