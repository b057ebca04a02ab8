/*
 * Shows interactive video items as cards in a horizontal list, and opens the tapped item in
 * WebView_Custom. While the list is null or empty, the adapter reports four rows and binds them as
 * shimmer placeholders. Once data exists, it binds each item's name and image and sizes the cards
 * from the screen width. onBindViewHolder stores each row's position in the image's tag, and the
 * click listener reads it back to find the item. Clicks on placeholder rows, or with no network,
 * show a no-internet snack instead.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.ShimmerLayout;
import com.Mivinex.Sysavan.Models.Model_IntractiveVideo;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.WebView_Custom;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_IntracticeVideo extends RecyclerView.Adapter<Adapter_IntracticeVideo.ViewHolder>{
    int img_size = 200;
    private Context mContext;
    ArrayList<Model_IntractiveVideo> mwv_data;
    SetImage setAssest;
    String screen_mode;

    public Adapter_IntracticeVideo(Context mContext, ArrayList<Model_IntractiveVideo> mwv_data, String screen_mode) {
        this.mContext = mContext;
        this.mwv_data = mwv_data;
        this.setAssest = new SetImage();
        this.screen_mode = screen_mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the root's XML layout params; card width is set in
        // code below.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item_horizontal, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Placeholder rows fall into the else branch, because they exist only while the list is
        // empty.
        if (this.mwv_data != null && this.mwv_data.size() > 0) {
            viewHolder.shimmer_layout.stopShimmerAnimation();
            viewHolder.cat_name.setText(this.mwv_data.get(position).getContent_name());
            // Picasso scales the image down to fit 200x200 and centre-crops it. The progress bar
            // is hidden only on success, so on error it stays visible.
            Picasso.with(this.mContext).load(this.mwv_data.get(position).getContent_image_url()).resize(200, 200).onlyScaleDown().centerCrop().into(viewHolder.cat_img, new Callback() {
                @Override
                public void onSuccess() {
                    viewHolder.progress_img_load.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                }
            });
        } else {
            viewHolder.shimmer_layout.startShimmerAnimation();
        }
        // Card width fits two cards per row on phones and four on tablets, less a margin. For
        // example, a 1080px-wide phone gives 1080/2 - 40 = 500px.
        if (this.mwv_data != null && this.mwv_data.size() > 1) {
            DisplayMetrics metrics = new Device_info().FetachWidth((Activity) this.mContext);
            if (Device_info.isTablet(this.mContext)) {
                // On a tablet, a 2048px-wide screen gives 2048/4 - 80 = 432px per card.
                viewHolder.main_card.setLayoutParams(new RelativeLayout.LayoutParams((metrics.widthPixels / 4) - 80, RelativeLayout.LayoutParams.WRAP_CONTENT));
            } else {
                viewHolder.main_card.setLayoutParams(new RelativeLayout.LayoutParams((metrics.widthPixels / 2) - 40, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // The click listener parses this tag to find which item was tapped.
        viewHolder.cat_img.setTag(Integer.valueOf(position));
    }

    // Shows four placeholder items while there is no data
    @Override
    public int getItemCount() {
        ArrayList<Model_IntractiveVideo> data = this.mwv_data;
        return (data == null || data.size() <= 0) ? 4 : this.mwv_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView cat_name;
        protected ImageView cat_img;
        private CardView main_card;
        ProgressBar progress_img_load;
        ShimmerLayout shimmer_layout;
        protected ImageView fab;


        public ViewHolder(View view) {
            super(view);
            this.cat_name = (TextView) view.findViewById(R.id.cat_name);
            this.fab = (ImageView) view.findViewById(R.id.fab);
            this.cat_img = (ImageView) view.findViewById(R.id.cat_img);
            this.main_card = (CardView) view.findViewById(R.id.main_card);
            this.progress_img_load = (ProgressBar) view.findViewById(R.id.progress_img_load);
            this.shimmer_layout = (ShimmerLayout) this.itemView.findViewById(R.id.shimmer_layout);
            // Set once per holder, but the position comes from the tag at click time, so a
            // recycled holder opens the item it currently shows.
            this.cat_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Placeholder rows fail the size check, so tapping one shows the snack even
                    // when the network is up.
                    if (Check_Connection.checkingMyNetworkConncetion(Adapter_IntracticeVideo.this.mContext) && Adapter_IntracticeVideo.this.mwv_data != null && Adapter_IntracticeVideo.this.mwv_data.size() > 0) {
                        int position = Integer.parseInt(view.getTag().toString());
                        Intent intent = new Intent(Adapter_IntracticeVideo.this.mContext, WebView_Custom.class);
                        // Resets the shared theme colour before the web view opens.
                        Singleton.getInstance().theme_color = 0;
                        intent.putExtra("content_id", "");
                        intent.putExtra("service_cat", "Learn");
                        intent.putExtra("WEB_URL", Adapter_IntracticeVideo.this.mwv_data.get(position).getContent_url());
                        intent.putExtra("screen_mode", Adapter_IntracticeVideo.this.screen_mode);
                        intent.putExtra("title_name", Adapter_IntracticeVideo.this.mwv_data.get(position).getContent_name());
                        intent.putExtra("calling_screen", " Adapter_IntracticeVideo");
                        Adapter_IntracticeVideo.this.mContext.startActivity(intent);
                        return;
                    }
                    // Reached when there is no connection or no data loaded.
                    Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, Adapter_IntracticeVideo.this.mContext, view);
                }
            });
        }
    }

}
