/*
 * Binds the offer list to carousel cards. Each card shows the offer name, an image loaded with
 * Picasso, an "Offer n" label and a random colour behind the image and the continue bar. The user,
 * class and board ids are only stored, and the continue click is wired by Qr_Carousel, not here.
 */
package com.Mivinex.Sysavan.QrCode_Package;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public  class  OfferViewAdapter extends RecyclerView.Adapter<OfferViewAdapter.ViewHolder> {
    private ArrayList<Model_carousel> list;
    private Context context;
    String userId;
    int pos;
    String boardId, classId;

    public OfferViewAdapter(ArrayList<Model_carousel> arr_list, Context context, String userId, String classId, String boardId) {
        this.list = arr_list;
        this.context = context;
        this.userId = userId;
        this.classId = classId;
        this.boardId = boardId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_flow_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every position its own type, so holders
        // are not reused across positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Kept 1-based for the label, so position 0 shows "Offer 1"; the field is overwritten on
        // every bind.
        pos = position + 1;

        holder.name.setText(list.get(position).getOffer_name()!=null ? list.get(position).getOffer_name() : "");
        // The image is requested only for a non-empty URL, with the placeholder shown while
        // Picasso loads it.
        if (list.get(position).getOffer_image() != null && !list.get(position).getOffer_image().isEmpty())
            Picasso.with(context)
                    .load(list.get(position).getOffer_image())
                    .placeholder(R.drawable.offer_icon)
                    .into(holder.image);

        ColorGenerator generator = ColorGenerator.DEFAULT;
        // A new random colour is picked on each bind, so a rebound card can change colour.
        int color = generator.getRandomColor();

        holder.imageBg.setBackgroundColor(color);
        holder.continuetxtBg.setBackgroundColor(color);
        holder.offer_count.setText("Offer " + pos);
    }


    @Override
    public int getItemCount() {
        // A null list shows no cards instead of throwing.
        return (list != null) ? list.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name, offer_count;
        private TextView continueTxt;
        private LinearLayout imageBg, continuetxtBg;


        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            continueTxt = (TextView) itemView.findViewById(R.id.continue_txt);
            imageBg = (LinearLayout) itemView.findViewById(R.id.image_bg);
            continuetxtBg = (LinearLayout) itemView.findViewById(R.id.continue_txt_bg);
            offer_count = (TextView) itemView.findViewById(R.id.offer_count);
        }
    }
}
