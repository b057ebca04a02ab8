/*
 * Lists lesson items in a RecyclerView, each row showing the item's service name with a round
 * first-letter badge, and opens the item's content when the row or its chapter view is tapped.
 * Binding stores the row position as a tag on both clickable views, and the click handler reads it
 * back, checks the network and passes the item's URL and ids to PlayContent. PlayContent picks a
 * screen from the form of the URL: an MP4 video player, a web view for HTML pages, a web view with
 * a paper URL rebuilt from saved preferences when the URL contains "#", or an error message.
 * Before starting a screen it writes values into Singleton for the next screen to read.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Add_Content_Error;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class Adapter_LessonDetail extends RecyclerView.Adapter<Adapter_LessonDetail.MyViewHolder> {
    /**
     * Backing list, read by index both when binding and when a row is clicked; getItemCount treats
     * null as an empty list.
     */
    ArrayList<ModelChieldSubData> list_data;
    private Context mContext;
    SharedPreferences pref;
    /**
     * Anchor view for the custom "Invalid url" alert that PlayContent shows for an empty URL.
     */
    CoordinatorLayout main_content;

    public Adapter_LessonDetail(Context context, ArrayList<ModelChieldSubData> list_data, CoordinatorLayout main_content) {
        this.mContext = context;
        this.list_data = list_data;
        // Preferences are loaded once here; PlayContent later reads the chapter name, user,
        // session, class, board and chapter ids from them.
        pref = SharedPrefrences.getPreferences(mContext);
        this.main_content = main_content;
    }

    @Override
    public int getItemCount() {
        return list_data != null ? list_data.size() : 0;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txt_name.setText(list_data.get(position).getServiceName());
        setImage(list_data.get(position).getServiceName(), holder.video_img);
        // onClick finds the item through this position tag, so both clickable views must get it on
        // every bind; otherwise a recycled holder would still carry the position of the item it
        // showed before.
        holder.lay_full.setTag(position);
        holder.ful_chapter.setTag(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_practice_paper, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * ColorGenerator picks the colour from the name, so equal names get equal colours. A null or
     * empty name leaves the image unchanged, so a recycled row keeps its previous badge.
     */
    public void setImage(String name, ImageView image) {
        if (name != null && name.length() > 0) {
            int color = ColorGenerator.DEFAULT.getColor(name);
            TextDrawable drawable = TextDrawable.builder().buildRound(name.substring(0, 1), color);
            image.setImageDrawable(drawable);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txt_name;
        TextView ful_chapter;
        ImageView video_img;
        CardView cardview1;
        RelativeLayout lay_full;

        public MyViewHolder(View itemView) {
            super(itemView);

            video_img = (ImageView) itemView.findViewById(R.id.imageView);
            txt_name = (TextView) itemView.findViewById(R.id.textview2);
            ful_chapter = itemView.findViewById(R.id.full_chap);
            lay_full = (RelativeLayout) itemView.findViewById(R.id.lay_full);
            cardview1 = (CardView) itemView.findViewById(R.id.cardview1);
            ful_chapter.setOnClickListener(this);
            lay_full.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            // Nothing opens without a connection; an alert anchored to the tapped view is shown
            // instead.
            if (Check_Connection.checkingMyNetworkConncetion(mContext)) {
                Object holder = view.getTag();
                if (holder != null) {
                    // The tag was stored as an Integer in onBindViewHolder, so toString followed
                    // by parseInt gives the position back; for example, tag 4 selects item 4 of
                    // list_data.
                    int postiion = Integer.parseInt(holder.toString());
                    PlayContent(list_data.get(postiion).getUrl_(), list_data.get(postiion).getServiceName(), list_data.get(postiion).getChapter_name(), list_data.get(postiion).getContent_id(), postiion, list_data.get(postiion).getServiceId());
                }
            } else {
                Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, mContext, view);

            }
        }

    }


    /**
     * The checks run in this order, so a URL containing both ".mp4" and ".html" opens the video
     * player. Only the exact spellings ".mp4" and ".MP4" count as video, so a URL with ".Mp4"
     * falls through to the later branches.
     */
    protected void PlayContent(String content_url, String service_name, String video_subject_name, String content_id, int video_postion, String video_service_id) {
        if ((content_url == null) || "".equals(content_url)) {
            Custom_Toast.showCustomAlert("Invalid url", mContext, main_content);
            // The error report uses the content type "NA", because an empty URL gives no type to
            // report.
            reportContentError(content_id, video_service_id, service_name, "NA");
        } else if (content_url.contains(".MP4") || content_url.contains(".mp4")) {
            //for video
            Utils.stopMainVideoPlayerinPip(mContext);
            // PPUConstants.Exoplayer2 chooses between the two player activities, which get the
            // same data URI and extras. content_id is put twice, and the later string value
            // replaces the integer 3 in the extras.
            Intent intent = PPUConstants.Exoplayer2 ? new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(content_url)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("service_id", video_service_id).putExtra("content_type", 3)
                    : new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(content_url)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("service_id", video_service_id).putExtra("content_type", 3);

            // These Singleton fields are written before startActivity, so they already hold this
            // item's chapter name, position and subject when the player starts;
            // is_recent_watched_update is set to true on every video launch.
            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
            Singleton.getInstance().video_postion = video_postion;
            Singleton.getInstance().video_subject_name = video_subject_name;
            Singleton.getInstance().is_recent_watched_update = true;

            mContext.startActivity(intent);
        } else if (content_url.contains(".html")) {
            Intent i = new Intent(mContext, WebView_Custom.class);
            i.putExtra("content_id", content_id);
            i.putExtra("WEB_URL", content_url);
            i.putExtra("screen_mode", "");
            // service_type and from_practise are passed through Singleton rather than the intent,
            // while the other values travel as intent extras.
            Singleton.getInstance().service_type = "Lesson";
            i.putExtra("service_cat", "Learn");
            Singleton.getInstance().from_practise = true;
            i.putExtra("title_name", service_name);
            i.putExtra("content_id", content_id);
            i.putExtra("calling_screen", " Adapter_LessonDetail ");
            mContext.startActivity(i);
        } else {
            pref = SharedPrefrences.getPreferences(mContext);
            String user_id = pref.getString(PPUConstants.USERID, "");
            String sessionId = pref.getString(PPUConstants.SESSION_ID, "");
            if (!user_id.equalsIgnoreCase("")) {
                user_id = pref.getString(PPUConstants.USERID, "");
                sessionId = pref.getString(PPUConstants.SESSION_ID, "");
            }

            Intent i = new Intent(mContext, WebView_Custom.class);
            // A URL that is not video or HTML is opened only if it contains "#"; otherwise it is
            // rejected with a toast. The split parts are not used, because the whole URL is
            // replaced.
            if (content_url.contains("#")) {
                String[] separatedData = content_url.split("#");
                // split drops trailing empty strings, so a URL made only of "#" characters gives
                // an empty array and nothing opens.
                if (separatedData != null & separatedData.length > 0) {

                    // Paper URL is rebuilt from the stored user, class, board and chapter
                    content_url = PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#/paper/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + content_id;
                    // The rebuilt URL also carries the session id, Singleton.service_id_practice
                    // and content_id after "#/paper/"; a preference that is missing becomes an
                    // empty path segment.
                    i.putExtra("WEB_URL", content_url);

                    Singleton.getInstance().from_practise = true;
                    Singleton.getInstance().service_type = "Lesson";
                    i.putExtra("service_cat", "Learn");
                    i.putExtra("screen_mode", "");
                    i.putExtra("content_id", content_id);

                    i.putExtra("title_name", service_name);
                    i.putExtra("calling_screen", " Adapter_LessonDetail ");
                    mContext.startActivity(i);

                }
            } else {
                Toast.makeText(mContext, "Sorry, invalid url", Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Builds an Add_Content_Error with the code "CONTENT_URL_NOT_PRESENT", the status "404" and
     * this adapter's name as the source, and does not keep the object. Any exception is logged
     * under the tag "EM", so a failed report does not interrupt the click.
     */
    private void reportContentError(String video_contentId, String video_service_id, String serviceName, String contenttype) {
        try {
            Add_Content_Error addContentError = new Add_Content_Error(mContext, video_contentId, video_service_id, serviceName, "CONTENT_URL_NOT_PRESENT", "Adapter_LessonDetail", serviceName + " content URL not present ", "404", "",
                    contenttype);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }
}
