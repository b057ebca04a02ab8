/*
 * Fills a horizontal list with most-watched video cards showing the subject name, a view count and
 * a thumbnail, and opens the video player when a thumbnail is tapped. While the list is empty it
 * reports four rows and runs their shimmer animation instead of showing data. Card width depends
 * on the device: wrapped with a right margin on tablets, and about half the screen on phones.
 * Before it starts PlayerActivity, a tap writes the chosen chapter to SharedPreferences and the
 * shared Singleton, including the whole list and the tapped index.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.PlayerActivity;
import com.Mivinex.Sysavan.Models.ModelMost_WatchedVideos;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_Dashboard_watchedVideo extends RecyclerView.Adapter<Adapter_Dashboard_watchedVideo.ViewHolder> {

    ArrayList<ModelMost_WatchedVideos> mwv_data;
    TextView txt_heading;
    SetImage setAssest;
    private Context mContext;

    /**
     * The heading view is kept so getItemCount can set its visibility.
     */
    public Adapter_Dashboard_watchedVideo(Context mContext, ArrayList<ModelMost_WatchedVideos> mwv_data, TextView txtHeading) {
        this.mContext = mContext;
        this.mwv_data = mwv_data;
        setAssest = new SetImage();
        txt_heading = txtHeading;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the XML root's layout attributes are not
        // applied. onBindViewHolder sets main_card's layout params itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_horizontal, null);
        ViewHolder mh = new ViewHolder(v);
        return mh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        if (mwv_data.size() > 0) {
            holder.shimmer_layout.stopShimmerAnimation();
            // A count of 0 clears the text. A count of 1 gets the singular label.
            if (mwv_data.get(i).getVideoCount() != 0) {
                if (mwv_data.get(i).getVideoCount() == 1) {
                    holder.txtViews.setText(mwv_data.get(i).getVideoCount() + " view");
                } else {
                    holder.txtViews.setText(mwv_data.get(i).getVideoCount() + " views");
                }
            } else {
                holder.txtViews.setText("");
            }
            holder.cat_name.setText(mwv_data.get(i).getSubject_name());
            // The image is cropped to 200×200 and only ever scaled down. The loading spinner is
            // hidden on success, and stays visible if the load fails.
            Picasso.with(mContext)
                .load(mwv_data.get(i).getIcon_path()).resize(200, 200).onlyScaleDown().centerCrop()
                .into(holder.cat_img, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progress_img_load.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });

        } else {
            holder.shimmer_layout.startShimmerAnimation();
        }
        Device_info device_info = new Device_info();
        // The cast requires mContext to be an Activity, and the metrics are needed only in the
        // phone branch.
        DisplayMetrics metrics = device_info.FetachWidth((Activity) mContext);
        if (Device_info.isTablet(mContext)) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 22, 0);
            holder.main_card.setLayoutParams(layoutParams);
        } else {
            // On phones each card is half the screen width minus 40 px. For example, a 1080 px
            // wide screen gives 540 − 40 = 500 px.
            int widthPixels = (metrics.widthPixels / 2);
            holder.main_card.setLayoutParams(new RelativeLayout.LayoutParams(widthPixels - 40, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }

        // The position stored here is what the click listener parses to find the tapped video.
        holder.cat_img.setTag(i);

    }

    @Override
    public int getItemCount() {
        int hit = 0;
        // The heading is made visible in both branches, so it shows even while the placeholders
        // are displayed.
        if (mwv_data.size() > 0) {
            hit = mwv_data.size();
            txt_heading.setVisibility(View.VISIBLE);
        } else {
            hit = 4;
            txt_heading.setVisibility(View.VISIBLE);
        }

        return hit;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView cat_name;
        protected TextView txtViews;
        protected ImageView fab;
        protected ImageView cat_img;
        private CardView main_card;
        ProgressBar progress_img_load;
        ShimmerLayout shimmer_layout;

        public ViewHolder(View view) {
            super(view);
            this.cat_name = (TextView) view.findViewById(R.id.cat_name);
            this.txtViews = (TextView) view.findViewById(R.id.txtViews);
            this.fab = (ImageView) view.findViewById(R.id.fab);
            this.cat_img = (ImageView) view.findViewById(R.id.cat_img);
            this.main_card = (CardView) view.findViewById(R.id.main_card);
            this.progress_img_load = (ProgressBar) view.findViewById(R.id.progress_img_load);

            shimmer_layout = (ShimmerLayout) itemView.findViewById(R.id.shimmer_layout);

            cat_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((Check_Connection.checkingMyNetworkConncetion(mContext))) {
                        // Taps on placeholder rows are ignored because the list is empty.
                        if (mwv_data != null) {
                            if (mwv_data.size() > 0) {
                                int tagid = Integer.parseInt(v.getTag().toString());
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                                editor.putString(PPUConstants.USER_CHAPTER_ID, mwv_data.get(tagid).getChapter_id());
                                editor.putString(PPUConstants.USER_CHAPTER_NAME, mwv_data.get(tagid).getChapter_name());
                                editor.putString(PPUConstants.USER_SUBJECT_NAME, mwv_data.get(tagid).getSubject_name());
                                editor.commit();
                                // The player can read the whole list and the tapped index from the
                                // Singleton, not just the extras in the intent.
                                Singleton.getInstance().video_list = mwv_data;
                                Singleton.getInstance().video_postion = tagid;
                                Custom_Toast.PrintlnLog(mwv_data.get(tagid).getUrl(), mContext);
                                // Only URLs containing ".mp4" or ".MP4" open the player, so other
                                // casings such as ".Mp4" fall through to the error snack.
                                if (mwv_data.get(tagid).getUrl().contains(".mp4") || mwv_data.get(tagid).getUrl().contains(".MP4")) {
                                    // The second "content_id" extra replaces the value 3, so the
                                    // intent carries the model's content id under that key.
                                    Intent intent = new Intent(mContext, PlayerActivity.class)
                                        .setData(Uri.parse(mwv_data.get(tagid).getUrl()))
                                        .putExtra("content_id", 3)
                                        .putExtra("content_id", mwv_data.get(tagid).getContent_id())
                                        .putExtra("service_id", mwv_data.get(tagid).getService_id())
                                        .putExtra("content_type", 3);

                                    Singleton.getInstance().contain_id = mwv_data.get(tagid).getChapter_id();
                                    Singleton.getInstance().video_chapter_name = mwv_data.get(tagid).getChapter_name();
                                    Singleton.getInstance().lpt_statsus = mwv_data.get(tagid).getLpt_status();
                                    Singleton.getInstance().service_id = mwv_data.get(tagid).getService_id();
                                    Singleton.getInstance().video_subject_name = mwv_data.get(tagid).getSubject_name();
                                    mContext.startActivity(intent);
                                } else {
                                    Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, mContext, v);
                                }
                            }

                        }
                    }
                }
            });

        }
    }
}
