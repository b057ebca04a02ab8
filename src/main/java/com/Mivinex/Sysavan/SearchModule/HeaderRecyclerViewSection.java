/*
 * Renders one titled section of a sectioned search result list: a header row showing the given
 * title, then one row per Model_for_search with chapter name, subject name, an icon and a play
 * badge for videos. Tapping a row sends the item's URL to PlayContent, which picks a viewer from
 * what the URL contains: an external browser package for .swf, the video player for .mp4, and
 * WebView_Custom for .html and other URLs. Other URLs that contain a '#' are first rebuilt into a
 * dashboard URL. A null or empty URL, or a browser package that cannot be found, is reported
 * through Add_Content_Error.
 */
package com.Mivinex.Sysavan.SearchModule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.PlayerActivity_For_Single_Video;
import com.Mivinex.Sysavan.Models.Model_for_search;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Add_Content_Error;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.WebView_Custom;
import com.com.em.util.LogEm;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;

public class HeaderRecyclerViewSection extends StatelessSection {

    private String title;
    private ArrayList<Model_for_search> list;
    Context context;
    SharedPreferences pref;

    /**
     * The library inflates the header and item layouts named here and passes them to
     * getHeaderViewHolder and getItemViewHolder. The list is kept by reference, so changes the
     * caller makes appear on the next bind.
     */
    public HeaderRecyclerViewSection(Context context, String title, ArrayList<Model_for_search> list) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.header_layout_search)
                .itemResourceId(R.layout.search_learn)
                .build());
        this.context = context;
        this.title = title;
        this.list = list;
        pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        (itemHolder).heading_txt.setText(list.get(position).getChapter_name());
        (itemHolder).subheading_txt.setText(list.get(position).getSubject_name());

        // One drawable serves as the placeholder while the icon loads and as the fallback when the
        // icon path fails.
        Picasso.with(context).load(list.get(position).getIcon_path()).placeholder(R.drawable.imagesb).error(R.drawable.imagesb).into((itemHolder).imageView);

        if (list.get(position).getMedia_type().equalsIgnoreCase("VIDEO")) {
            (itemHolder).icon_play.setVisibility(View.VISIBLE);
        } else {
            (itemHolder).icon_play.setVisibility((View.GONE));
        }

        (itemHolder).lay_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null URL is reported at once; an empty URL passes this check and is reported
                // inside PlayContent.
                if (list.get(position).getUrl() != null)
                    PlayContent(list.get(position).getUrl(), list.get(position).getSubject_name(), position);
                else
                    reportContentError(list.get(position).getContent_id(), list.get(position).getService_id(), list.get(position).getService_name(), "NA");
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view)
    {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        headerHolder.headerTitle.setText(title);
    }

    /**
     * Branches test substrings anywhere in the URL, in order, and the first match wins:
     * "a.mp4.html" opens the video player rather than the web view, and ".swf" is tested before
     * both.
     */
    protected void PlayContent(String str_url, String heading, int position)
    {
        if (str_url != null && !"".equals(str_url))
        {
            if (str_url.contains(".swf"))
            {
                PackageManager pm = context.getPackageManager();
                try
                {
                    // getPackageInfo throws when the package is absent; the catch then reports a
                    // content error.
                    if (pm.getPackageInfo("com.starkravingfinkle.geckobrowser", PackageManager.GET_ACTIVITIES) != null)
                    {
                        // When the package is present but returns no launch intent, nothing starts
                        // and no error is reported.
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.starkravingfinkle.geckobrowser");
                        if (null != intent)
                        {
                            // NEW_TASK lets startActivity work even when context is not an
                            // Activity; the URL travels in the file_url extra.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("file_url", str_url);
                            context.startActivity(intent);
                        }
                    }
                }
                catch (Exception ex)
                {
                    reportContentError(list.get(position).getContent_id(), list.get(position).getService_id(), list.get(position).getService_name(), "NA");
                }
            }
            else if (str_url.contains(".MP4") || str_url.contains(".mp4")) {

                Intent intentVideo = new Intent(context, PlayerActivity_For_Single_Video.class)
                        .setData(Uri.parse(str_url))
                        .putExtra("content_id", 3)
                        .putExtra("content_id", "")
                        .putExtra("content_type", 3);
                // The chapter id, names and service id go on the shared Singleton instead of into
                // the intent, so they must be set before startActivity, and the next video opened
                // overwrites them.
                Singleton.getInstance().contain_id = list.get(position).getChapter_id();
                Singleton.getInstance().video_chapter_name = list.get(position).getChapter_name();
                Singleton.getInstance().service_id = list.get(position).getService_id();
                Singleton.getInstance().video_subject_name = list.get(position).getSubject_name();
                context.startActivity(intentVideo);
            }
            else if (str_url.contains(".pdf")) {

            } else if (str_url.contains(".html")) {
                // .html URLs open unchanged, with the row heading as the title; unlike the web
                // branches below, this one leaves Singleton.from_practise untouched.
                Intent iWeb = new Intent(context, WebView_Custom.class);
                iWeb.putExtra("WEB_URL", str_url);
                iWeb.putExtra("content_id", "");
                iWeb.putExtra("screen_mode", "");
                iWeb.putExtra("title_name", heading);
                iWeb.putExtra("calling_screen", " HeaderRecyclerViewSection");
                context.startActivity(iWeb);
            } else {
                // When no user id is stored, both user and session become "guest" in the dashboard
                // URL built below.
                SharedPreferences sharedPrefs = pref = SharedPrefrences.getPreferences(context);
                String user_ID = sharedPrefs.getString(PPUConstants.USERID, "");
                String Sesion_ID = sharedPrefs.getString(PPUConstants.SESSION_ID, "");
                if (user_ID.equalsIgnoreCase("")) {
                    user_ID = "guest";
                    Sesion_ID = "guest";
                } else {
                    user_ID = sharedPrefs.getString(PPUConstants.USERID, "");
                    Sesion_ID = sharedPrefs.getString(PPUConstants.SESSION_ID, "");
                }
                Intent iWeb = new Intent(context, WebView_Custom.class);
                if(str_url.contains("#")) {
                    // Example: "x#quiz" splits into ["x", "quiz"] and becomes prefix +
                    // "website/index/dashboard/<class>/<user>/<session>/<board>?show=1#quiz". For
                    // "a#b#c" only "b" is kept, and for "x#" split drops the trailing empty piece,
                    // so length is 1 and nothing opens.
                    String[] lastsubStr = str_url.split("#");
                    int length = lastsubStr.length;
                    // the part after '#' is needed to build the dashboard URL
                    if (lastsubStr != null & length > 1)
                    {
                        str_url = PPUConstants.Fetch_Prefixdomainname(context) + "website/index/dashboard/" + sharedPrefs.getString(PPUConstants.USER_CLASS_ID, "") + "/" + user_ID + "/" + Sesion_ID + "/" + sharedPrefs.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#" + lastsubStr[1];
                        iWeb.putExtra("WEB_URL", str_url);
                        iWeb.putExtra("screen_mode", "");
                        iWeb.putExtra("content_id", "");
                        Singleton.getInstance().from_practise = true;
                        iWeb.putExtra("title_name", heading);
                        iWeb.putExtra("calling_screen", " HeaderRecyclerViewSection");
                        context.startActivity(iWeb);
                    }

                }
                else
                {
                    // A URL with no '#' opens as is.
                    Intent iWeb1 = new Intent(context, WebView_Custom.class);
                    iWeb1.putExtra("WEB_URL", str_url);
                    Singleton.getInstance().from_practise = true;
                    iWeb1.putExtra("content_id", "");
                    iWeb1.putExtra("title_name", heading);
                    iWeb1.putExtra("screen_mode", "");
                    iWeb1.putExtra("calling_screen", " HeaderRecyclerViewSection");
                    context.startActivity(iWeb1);
                }


            }


        } else {
            // Reached for null or empty URLs, and reports the content and service ids of the same
            // row.
            reportContentError(list.get(position).getContent_id(), list.get(position).getService_id(), list.get(position).getService_name(), "NA");
        }
    }

    /**
     * Creates an Add_Content_Error with the fixed code CONTENT_URL_NOT_PRESENT, this class as the
     * source, a message that starts with the service name, and status "404". Any exception it
     * throws is logged under "EM" and not passed on, so a failed report never breaks the click.
     */
    private void reportContentError(String str_content_id, String str_service_id, String str_service_name, String desc)
    {
        try {
            new Add_Content_Error(context, str_content_id, str_service_id, str_service_name,
                    "CONTENT_URL_NOT_PRESENT", "HeaderRecyclerViewSection", str_service_name + " content URL not present ", "404", "", desc);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }
}
