/*
 * Shows recently used avatars from an array of bitmaps, with a parallel array of names, in the
 * same row layout the avatar picker uses. getItemCount reports zero when the bitmap array is null
 * or empty, and binding sets a fixed card colour, the image and name, and the highlight state. Any
 * exception while binding is caught and printed, so a faulty row is left partly bound rather than
 * ending the list.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

public class MyRecyclerViewLastUsedAvtarAdapter extends RecyclerView.Adapter<MyRecyclerViewLastUsedAvtarAdapter.MyViewHolder> {
    Context context;
    Bitmap stickerIds[];
    String[] stickerNames;
    private int lastCheckedPosition = -1;

    /**
     * stickerNames is read at the same positions as stickerIds, so it must be at least as long.
     */
    public MyRecyclerViewLastUsedAvtarAdapter(Context context, Bitmap[] stickerIds, String[] stickerNames) {
        this.context = context;
        this.stickerIds = stickerIds;
        this.stickerNames = stickerNames;

    }

    @Override
    public MyRecyclerViewLastUsedAvtarAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_images, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (stickerIds != null) {
            if (stickerIds.length > 0) {
                return stickerIds.length;
            }
        }


        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        RelativeLayout ll;
        TextView tvTitle;
        androidx.cardview.widget.CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            img =  view.findViewById(R.id.stickerImage);
            ll =  view.findViewById(R.id.ll);
            cardView =  view.findViewById(R.id.cardview);
            tvTitle =  view.findViewById(R.id.title);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            // The colour is parsed on every bind so recycled cards always get the same background.
            holder.cardView.setCardBackgroundColor(Color.parseColor("#ECECEC"));

            if (stickerIds != null && stickerIds.length > 0) {
                holder.img.setImageBitmap(stickerIds[position]);
                holder.tvTitle.setText(stickerNames[position]);
            }

            // The highlight background is set for the matching position and cleared with 0 for all
            // others, so recycled rows do not keep an old highlight.
            if (lastCheckedPosition == position) {
                holder.ll.setBackgroundResource(R.drawable.selector_item);
            } else {
                holder.ll.setBackgroundResource(0);
            }
        } catch (Exception e) {
            // A shorter names array raises ArrayIndexOutOfBoundsException, which is caught here
            // after the image is already set.
            e.printStackTrace();
        }
    }
}
