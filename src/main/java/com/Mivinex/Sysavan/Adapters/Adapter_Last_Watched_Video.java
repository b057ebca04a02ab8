package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.Models.Model_Last_Watched_Item;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Add_Content_Error;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.WebView_Custom;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.dataservice.DecryptorTask;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Also acts as its own decryption listener, so DecryptorTask results arrive back in this adapter.
 */
public class Adapter_Last_Watched_Video extends RecyclerView.Adapter<Adapter_Last_Watched_Video.MyViewHolder> implements DataserviceListener {

    private Context mContext;
    ArrayList<Model_Last_Watched_Item> list_data;
    SetImage setAssest;
    /**
     * Starts at -1 so the first bound row, position 0, counts as new and is animated.
     */
    int lastPosition = -1;
    SharedPreferences pref;

    /**
     * Written in onClick and read in onDecryptionComplete; a second tap before decryption ends
     * overwrites it, so the callback then plays the later row.
     */
    private int clickPosition = 0;

    @Override
    public int getItemCount() {
        // A null list is treated as an empty one, giving zero rows.
        return (list_data != null) ? list_data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView video_img;
        TextView txt_name, ful_chapter, packge_detail_text, text_topic_name;
        CardView cardview1;

        public MyViewHolder(View view) {
            super(view);
            video_img = (ImageView) view.findViewById(R.id.logo_img1);
            txt_name = (TextView) view.findViewById(R.id.subject_name1);
            ful_chapter = (TextView) view.findViewById(R.id.valid_txt);
            text_topic_name = (TextView) view.findViewById(R.id.txt_for_rs);
            packge_detail_text = (TextView) view.findViewById(R.id.packge_detail_text);
            // Only this text view reacts to taps; the rest of the row does not.
            packge_detail_text.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is the adapter position set in onBindViewHolder. Without a network only
            // local rows may open; String.valueOf turns a null icon path into "null", so this
            // check itself does not throw on one.
            if (Check_Connection.checkingMyNetworkConncetion(mContext) || String.valueOf(list_data.get(Integer.parseInt(view.getTag().toString())).getIcon_path()).contains("file:///")) {
                int position = Integer.parseInt(view.getTag().toString());
                clickPosition = position;

                if (list_data.get(position).getIcon_path().contains("file:///")) {
                    // The file is found by joining sdCard_Path, projectName_fromxml, "/" and the
                    // row URL; playback waits for onDecryptionComplete.
                    new DecryptorTask(mContext, Adapter_Last_Watched_Video.this, "mnt/extsd/").execute(Constants.sdCard_Path + Constants.projectName_fromxml + "/" + list_data.get(position).getUrl());
                } else {
                    // The chapter name is passed as both the display name and the subject name.
                    PlayContent(list_data.get(position).getUrl(), list_data.get(position).getChapter_name(), list_data.get(position).getChapter_name(),
                            position, list_data.get(position).getContent_id());
                }
            } else {
                Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, mContext, view);
            }
        }
    }

    public Adapter_Last_Watched_Video(Context context, ArrayList<Model_Last_Watched_Item> list) {
        this.mContext = context;
        // Holds the caller's list object itself, so changes the caller makes to that list show up
        // on the next bind.
        this.list_data = list;
        pref = SharedPrefrences.getPreferences(context);
        setAssest = new SetImage();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Adapter_Last_Watched_Video.MyViewHolder viewHoder;
        View viewItems = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_recently_watched_chapter, parent, false);
        viewHoder = new Adapter_Last_Watched_Video.MyViewHolder(viewItems);
        return viewHoder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txt_name.setText(list_data.get(position).getSubject_name());
        // The colour comes from passing the chapter name to getRandomColor.
        holder.txt_name.setTextColor(setAssest.getRandomColor(list_data.get(position).getChapter_name()));
        holder.ful_chapter.setText("Chapter - " + list_data.get(position).getChapter_name());
        holder.text_topic_name.setText("Topic - " + list_data.get(position).getTopic_name());

        setImage(list_data.get(position).getIcon_path(), holder.video_img);
        // Read back in onClick to find which row was tapped.
        holder.packge_detail_text.setTag(position);
        setAnimation(holder.itemView, position);
    }

    public void setImage(String imgurl, ImageView img) {
        // With a null or empty path any pending load is cancelled and the view is cleared.
        if (imgurl != null && imgurl.length() > 0) {
            // Scales the image down to fit 120x80 and crops from the centre; onlyScaleDown keeps
            // smaller images from being enlarged.
            Picasso.with(mContext).load(imgurl).resize(120, 80).onlyScaleDown().centerCrop().into(img);
        } else {
            Picasso.with(mContext).cancelRequest(img);
            img.setImageDrawable(null);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * The checks below use substrings, not file types, and the first match wins:
     * "clip.mp4?page.html" plays as video. An extension in other letter cases, such as ".Mp4",
     * falls through to the '#' branch.
     */
    protected void PlayContent(String url, String name, String video_subject_name, int video_postion, String content_id) {

        // Set before any branch, so it applies even when the URL turns out to be invalid.
        Singleton.getInstance().theme_color = Color.parseColor("#3F51B5");
        if (url == null || "".equals(url)) {
            Toast.makeText(mContext, "Invalid url", Toast.LENGTH_LONG).show();
            // Reports the missing URL with status "NA" as well as showing the toast.
            reportContentError(content_id, list_data.get(video_postion).getService_id(), name, "NA");
        } else if (url.contains(".swf")) {
            PackageManager pm = mContext.getPackageManager();
            try {
                PackageInfo pinfo = null;
                // getPackageInfo throws when the package is not installed, and that is caught
                // below and reported with a message.
                if ((pinfo = pm.getPackageInfo("com.starkravingfinkle.geckobrowser", PackageManager.GET_ACTIVITIES)) == null) {

                } else {
                    // When the package has no launch intent nothing opens and no message is shown.
                    Intent res1 = this.mContext.getPackageManager()
                            .getLaunchIntentForPackage("com.starkravingfinkle.geckobrowser");
                    if (res1 != null) {
                        res1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        res1.putExtra("file_url", url);
                        this.mContext.startActivity(res1);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(mContext, "Required app is not installed", Toast.LENGTH_LONG).show();
            } catch (Exception e) {

            }
        } else if (url.contains(".MP4") || url.contains(".mp4")) {
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
            editor.putString(PPUConstants.USER_CHAPTER_ID, list_data.get(video_postion).getChapter_id());
            editor.putString(PPUConstants.USER_CHAPTER_NAME, list_data.get(video_postion).getChapter_name());
            editor.putString(PPUConstants.USER_SUBJECT_NAME, list_data.get(video_postion).getSubject_name());
            editor.putString(PPUConstants.USER_SUBJECT_ID, list_data.get(video_postion).getSubject_id());
            // commit writes at once, so the USER_CHAPTER_NAME read a few lines below already sees
            // this row's chapter.
            editor.commit();
            Singleton.getInstance().video_postion = video_postion;
            // The player gets the whole list and the start index through the Singleton, not
            // through the intent.
            Singleton.getInstance().last_watch_videos_list = list_data;
            Singleton.getInstance().lpt_statsus = list_data.get(video_postion).getLpt_status();
            Uri uri = Uri.parse(url);
            Intent intent = null;

            // The second putExtra for "content_id" replaces the integer 3, so the player receives
            // the string content id.
            intent = new Intent(mContext, VideoPlayerForOffline.class).setData(uri).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("service_id", list_data.get(video_postion).getService_id()).putExtra("content_type", 3);
            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
            Singleton.getInstance().service_id = list_data.get(video_postion).getService_id();
            Singleton.getInstance().video_subject_name = video_subject_name;
            mContext.startActivity(intent);
        } else if (url.contains(".pdf")) {
            // PDF content is not opened from this list
        } else if (url.contains(".html")) {
            Intent intent = new Intent(mContext, WebView_Custom.class);
            Singleton.getInstance().service_id = list_data.get(video_postion).getService_id();
            intent.putExtra("content_id", content_id);
            intent.putExtra("screen_mode", "");
            intent.putExtra("service_id", list_data.get(video_postion).getService_id());
            intent.putExtra("WEB_URL", url);
            // Set along with service_id before the web view starts, as in the '#' branch below.
            Singleton.getInstance().from_practise = true;
            intent.putExtra("title_name", name);
            mContext.startActivity(intent);
        } else {
            // Any other URL must hold a '#' fragment; it is reopened through the site dashboard
            // for this user.
            String user_id = "", session_id = "";
            pref = SharedPrefrences.getPreferences(mContext);
            user_id = pref.getString(PPUConstants.USERID, "");
            session_id = pref.getString(PPUConstants.SESSION_ID, "");
            // With no stored user id, both the user and session parts of the URL become "guest".
            if (user_id.equalsIgnoreCase("")) {
                user_id = "guest";
                session_id = "guest";
            } else {
                user_id = pref.getString(PPUConstants.USERID, "");
                session_id = pref.getString(PPUConstants.SESSION_ID, "");
            }
            Intent intent = new Intent(mContext, WebView_Custom.class);
            // split drops trailing empty parts, so "page#" gives one part and neither the web view
            // nor a toast appears.
            if (url.contains("#")) {
                String[] dumUrl = url.split("#");
                // the part after '#' is needed to build the dashboard url
                if (dumUrl != null && dumUrl.length > 1) {

                    // For "x#quiz/12" the URL is prefix + "website/index/dashboard/" + class + "/"
                    // + user + "/" + session + "/" + board + "?show=1#quiz/12"; for "a#b#c" only
                    // "b" is kept.
                    String updated_url = PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + user_id + "/" + session_id + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#" + dumUrl[1];
                    intent.putExtra("content_id", content_id);
                    intent.putExtra("WEB_URL", updated_url);
                    intent.putExtra("service_id", list_data.get(video_postion).getService_id());
                    intent.putExtra("screen_mode", "");
                    Singleton.getInstance().service_id = list_data.get(video_postion).getService_id();
                    Singleton.getInstance().from_practise = true;
                    intent.putExtra("title_name", name);
                    intent.putExtra("calling_screen", " Adapter_Last_Watched_Video");
                    mContext.startActivity(intent);
                }
            } else {
                Toast.makeText(mContext, "Sorry, invalid url", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDecryptionComplete(String output) {

        try {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::" + output);
            // Keeps only the name after the last '/', so "/data/enc/v1.mp4" becomes "v1.mp4", then
            // played from the tempfiles folder on external storage.
            String videoName = output.substring(output.lastIndexOf("/") + 1);
            String videoPath = Environment.getExternalStorageDirectory() + "/tempfiles/" + videoName;
            // Uses the row saved by onClick, since the callback carries no position; any exception
            // here is dropped without a message.
            PlayContent(videoPath, list_data.get(clickPosition).getChapter_name(), list_data.get(clickPosition).getChapter_name(), clickPosition, list_data.get(clickPosition).getContent_id());
        } catch (Exception e) {

        }
    }

    /**
     * Left empty, like the callbacks below: only the single-string decryption callback acts on a
     * result here.
     */
    @Override
    public void onDecryptionComplete(String out, String justCopyLocation, boolean isCopy) {

    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String output, String processId, int type) {

    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String output, String processId, int type, ContentFileMediaBean contentFileMediaBean) {

    }

    @Override
    public void onDecryptionCompletedAir(String output, String processId) {

    }


    @Override
    public void onDecryptionCompletedLcms(String s, String s1, ServiceTypeEnum serviceTypeEnum) {

    }

    private void reportContentError(String content_id, String service_id, String video_name, String status) {
        try {
            // Sends a fixed "CONTENT_URL_NOT_PRESENT" type with code "404", naming this adapter as
            // the source and the item name in the message.
            new Add_Content_Error(mContext, content_id, service_id, video_name, "CONTENT_URL_NOT_PRESENT",
                    "Adapter_Last_Watched_Video", video_name + " content URL not present ", "404", "", status);
        } catch (Exception e) {
            // A failure while reporting is only logged, so the caller carries on.
            LogEm.e("EM", e.getMessage());
        }
    }

}
