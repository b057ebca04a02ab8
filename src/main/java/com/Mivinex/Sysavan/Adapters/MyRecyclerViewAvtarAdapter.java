/*
 * Shows a grid of avatar images, each built from a drawable resource id and a name held in two
 * parallel arrays. The row whose index matches lastCheckedPosition gets a highlight background. A
 * tap on an image records the new selection, rebinds every row so the old highlight clears, and
 * then passes the position, resource id and name to the SendAvatarCallback.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Interface.SendAvatarCallback;
import com.Mivinex.Sysavan.R;

public class MyRecyclerViewAvtarAdapter extends RecyclerView.Adapter<MyRecyclerViewAvtarAdapter.MyViewHolder> {
    Context context;
    int stickerIds[];
    String stickerName[];
    SendAvatarCallback sendAvatarCallback;
    /**
     * -1 means no selection, so at first every row is drawn without the highlight.
     */
    private int lastCheckedPosition = -1;

    /**
     * stickerName is indexed by the same positions as stickerIds, so it must be at least as long
     * as stickerIds.
     */
    public MyRecyclerViewAvtarAdapter(Context context, int[] stickerIds, String[] stickerName, SendAvatarCallback sendAvatarCallback) {
        this.context = context;
        this.stickerIds = stickerIds;
        this.stickerName = stickerName;
        this.sendAvatarCallback = sendAvatarCallback;
    }

    @Override
    public MyRecyclerViewAvtarAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_images, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count comes only from stickerIds, so a null array throws here.
        return stickerIds.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        RelativeLayout ll;
        TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.stickerImage);
            ll = view.findViewById(R.id.ll);
            tvTitle = view.findViewById(R.id.title);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (stickerIds.length > 0) {
            holder.img.setBackgroundResource(stickerIds[position]);
            holder.tvTitle.setText(stickerName[position]);
        }

        // Both branches set the background so a recycled row never keeps the highlight from
        // another position; a resource id of 0 clears the background.
        if (lastCheckedPosition == position) {
            holder.ll.setBackgroundResource(R.drawable.selector_item);
        } else {
            holder.ll.setBackgroundResource(0);
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged runs before the callback so all rows, including the
                // previously highlighted one, are rebound with the new selection.
                lastCheckedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                sendAvatarCallback.openAvatarDialog(lastCheckedPosition, stickerIds[position], stickerName[position]);
            }
        });
    }
}
