/*
 * Shows search results as rows with the chapter name, subject name, a remote icon loaded by
 * Picasso and a play marker for video items, and opens the result's content on tap. The rows come
 * from the static list Search_Activity_learn.model_for_search, not from a list held by the
 * adapter, so the count and each bind read whatever that list holds at that moment. A tap passes
 * the item's URL, subject and service id to PlayContent. PlayContent picks an external app, one of
 * two video players or a web view from substrings of the URL, and reports an empty URL through
 * Add_Content_Error.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.PlayerActivity;
import com.Mivinex.Sysavan.ExoPlayer_Main.PlayerActivity_For_Single_Video;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.Search_Activity_learn;
import com.Mivinex.Sysavan.Utility.Add_Content_Error;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.WebView_Custom;
import com.com.em.util.LogEm;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class Adapter_Search_learn extends RecyclerView.Adapter<Adapter_Search_learn.MyViewHolder> {

    Context context;
    /**
     * Assigned in every onBindViewHolder call, so it is set before any row can be tapped;
     * PlayContent reads the chapter name and login values from it.
     */
    SharedPreferences pref;

    public Adapter_Search_learn(Context context) {
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout lay_full;
        TextView heading_txt, subheading_txt;
        ImageView icon_play, imageView;


        public MyViewHolder(View view) {
            super(view);


            lay_full = (RelativeLayout) view.findViewById(R.id.lay_full);
            icon_play = (ImageView) view.findViewById(R.id.icon_play);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            heading_txt = (TextView) view.findViewById(R.id.heading_txt);
            subheading_txt = (TextView) view.findViewById(R.id.subheading_txt);


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listItemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_learn, parent, false);
        MyViewHolder itemLayoutView = new MyViewHolder(listItemLayout);
        return itemLayoutView;

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        pref = SharedPrefrences.getPreferences(context);

        holder.heading_txt.setText(Search_Activity_learn.model_for_search.get(position).getChapter_name());
        holder.subheading_txt.setText(Search_Activity_learn.model_for_search.get(position).getSubject_name());

        // Picasso shows the imagesb drawable while loading and again if the load fails, so a bad
        // icon path still leaves a picture.
        Picasso.with(context).load(Search_Activity_learn.model_for_search.get(position).getIcon_path()).placeholder(R.drawable.imagesb).error(R.drawable.imagesb).into(holder.imageView);

        // getMedia_type must be non-null. Any value other than VIDEO, in any case, hides the play
        // icon, and GONE is set explicitly because reused holders may still show it.
        if (Search_Activity_learn.model_for_search.get(position).getMedia_type().equalsIgnoreCase("VIDEO")) {

            holder.icon_play.setVisibility(View.VISIBLE);
        } else {
            holder.icon_play.setVisibility(View.GONE);
        }

        // The listener keeps the bind position and reads the item again from the static list at
        // tap time, so if that list changes between bind and tap, a different item can open.
        holder.lay_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null URL does nothing; an empty one reaches PlayContent and is reported there.
                if (Search_Activity_learn.model_for_search.get(position).getUrl() != null) {

                    PlayContent(Search_Activity_learn.model_for_search.get(position).getUrl(), Search_Activity_learn.model_for_search.get(position).getSubject_name(), Search_Activity_learn.model_for_search.get(position).getService_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // Returns the list size; the static list must be non-null.
        return Search_Activity_learn.model_for_search.size() > 0 ? Search_Activity_learn.model_for_search.size() : 0;
    }


    /**
     * Each check looks for a substring anywhere in the URL, in a fixed order, so a URL containing
     * both ".mp4" and ".html" goes to the video player. A ".pdf" match does nothing, and anything
     * left over goes to WebView_Custom.
     */
    protected void PlayContent(String url_link, String subject_name, String service_id) {

        if (url_link != null && !"".equals(url_link)) {

            if (url_link.contains(".swf")) {

                PackageManager pm = context.getPackageManager();
                try {
                    // getPackageInfo throws if the external package is not installed, and the
                    // empty catch then leaves the tap with no effect.
                    PackageInfo info = pm.getPackageInfo("com.starkravingfinkle.geckobrowser", PackageManager.GET_ACTIVITIES);
                    if (info != null) {
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.starkravingfinkle.geckobrowser");
                        //sending the url
                        if (intent != null) {
                            // NEW_TASK is added because the launch intent targets another app and
                            // the Context here need not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("file_url", url_link);
                            context.startActivity(intent);
                        }
                    }

                } catch (Exception e) {

                }
            } else if (url_link.contains(".mp4")) {

                // A lowercase ".mp4" opens the single-video player with no service id or Singleton
                // data. Only a URL with ".MP4" and no lowercase match reaches the next branch.
                Intent intent = new Intent(context, PlayerActivity_For_Single_Video.class).setData(Uri.parse(url_link)).putExtra("content_id", 3).putExtra("content_type", 3);
                context.startActivity(intent);


            } else if (url_link.contains(".MP4")) {

                Intent intent = new Intent(context, PlayerActivity.class).setData(Uri.parse(url_link)).putExtra("content_id", 3).putExtra("service_id", service_id).putExtra("content_type", 3);
                // The player reads the chapter and subject names from the Singleton, so they are
                // set before the launch. pref is non-null here because binding assigned it.
                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                Singleton.getInstance().video_subject_name = subject_name;
                context.startActivity(intent);

            } else if (url_link.contains(".pdf")) {

                // PDF links are not opened from search results

            } else if (url_link.contains(".html")) {

                Intent i = new Intent(context, WebView_Custom.class);
                i.putExtra("WEB_URL", url_link);
                i.putExtra("title_name", subject_name);
                i.putExtra("content_id", "");
                i.putExtra("service_id", service_id);
                i.putExtra("screen_mode", "");
                context.startActivity(i);

            } else {

                pref = SharedPrefrences.getPreferences(context);
                String userID = pref.getString(PPUConstants.USERID, "");
                String sessionID = pref.getString(PPUConstants.SESSION_ID, "");

                // A signed-in user keeps the stored id and session. Without a stored user id both
                // become "guest", so the dashboard path then holds /guest/guest/.
                if (!userID.equalsIgnoreCase("")) {

                    userID = pref.getString(PPUConstants.USERID, "");
                    sessionID = pref.getString(PPUConstants.SESSION_ID, "");

                } else {

                    userID = "guest";
                    sessionID = "guest";

                }
                Intent i = new Intent(context, WebView_Custom.class);
                if (url_link.contains("#")) {


                    String splited[] = url_link.split("#");

                    // The second split part, the text between the first and second '#', is
                    // appended after the fragment mark; for example, "a#/learn/7" gives
                    // ...?show=1#/learn/7. A URL such as "a#" splits into one part, and nothing
                    // opens.
                    if (splited != null & splited.length > 1) {

                        String login_url = PPUConstants.Fetch_Prefixdomainname(context) + "website" + "/" + "index" + "/" + "dashboard" + "/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + userID + "/" + sessionID + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1" + "#" + splited[1];
                        i.putExtra("content_id", "");
                        i.putExtra("WEB_URL", login_url);
                        i.putExtra("service_id", service_id);
                        i.putExtra("screen_mode", "");
                        Singleton.getInstance().from_practise = true;
                        i.putExtra("title_name", subject_name);
                        context.startActivity(i);

                    }


                } else {

                    // A URL without '#' is opened in the web view as given.
                    Intent intent = new Intent(context, WebView_Custom.class);
                    intent.putExtra("screen_mode", "");
                    intent.putExtra("WEB_URL", url_link);
                    intent.putExtra("content_id", "");
                    intent.putExtra("service_id", service_id);
                    Singleton.getInstance().from_practise = true;
                    intent.putExtra("title_name", subject_name);
                    context.startActivity(intent);


                }
            }


        } else {
            // The content id is empty and the source is "NA"; the subject name also serves as the
            // module name in the report.
            reportContentError("", service_id, subject_name, "NA");
        }
    }

    /**
     * Loads the image from the URL in the text without using Picasso's memory cache, with no
     * fade-in and imagesp shown on failure. Null or empty text leaves the view unchanged.
     */
    public void setImage(String text, ImageView imageView) {

        if (text != null && text.length() > 0) {

            Picasso.with(context).load(text)
                    .memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.imagesp).noFade()
                    .into(imageView);


        }

    }

    /**
     * Only constructs Add_Content_Error here. Any exception is logged by its message and
     * swallowed, so a failed report does not affect the caller.
     */
    private void reportContentError(String contentId, String serviceId, String moduleName, String source) {
        try {
            Add_Content_Error add_content_error = new Add_Content_Error(context,contentId,serviceId,moduleName,
                    "CONTENT_URL_NOT_PRESENT","Adapter_Search_learn",moduleName+" content URL not present ",
                    "404","",source);
        } catch (Exception e){
            LogEm.e("EM", e.getMessage());
        }
    }
}
