/*
 * Binds a list of media entries to RecyclerView rows and opens the matching content when a row is
 * tapped. Each row shows the first media item's title and icon, and a tap copies the entry's ids
 * into Singleton before PlayContent runs. PlayContent gates access by subscription status or
 * per-chapter free-content counts kept in PPUConstants. It then routes the URL by its form to a
 * video player, a web page or a dashboard address built from stored preferences. When free access
 * is used up it shows a bottom-sheet offer instead, whose buttons read the Service_* values
 * Singleton recorded on earlier free plays.
 */
package com.Mivinex.indonesia.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Add_Content_Error;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.GlobalDialog;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Adapter whose rows come from list_contentdata, with chieldSubDataArrayList as a fallback source
 * of titles and count when the main list is empty.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MyViewHolder> {

    /**
     * Primary row data. It must not be null, because getItemCount calls size() on it without a
     * check.
     */
    ArrayList<Model_Content_data> list_contentdata;


    private Context mContext;
    String serviceId = "";
    String serviceName = "";
    String service_icon = "";
    /**
     * Default app preferences, loaded once in the constructor and read again inside PlayContent
     * for user, class, board and chapter values.
     */
    SharedPreferences pref;
    /**
     * Colour value forwarded to the video players and stored as Singleton.Service_icon_color so
     * the offer dialog can replay a video with it.
     */
    int icon_color;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Passed unchanged to each "accessed_content" analytics event logged in PlayContent.
     */
    private String subscriptionSubjects, worksheetServiceId, sma_title;

    /**
     * Parent view handed to the custom toast shown for an empty or null content URL.
     */
    CoordinatorLayout main_content;

    /**
     * Secondary list. It is read only when list_contentdata has no media data at a position, or
     * when list_contentdata is empty in getItemCount.
     */
    private ArrayList<ModelChieldSubData> chieldSubDataArrayList;

    /**
     * serviceId and serviceName are forwarded to every launched screen and to error reports. They
     * are not taken from the row data.
     */
    public MediaAdapter(Context mContext, ArrayList<Model_Content_data> list_contentdata, int icon_color, CoordinatorLayout coordinatorLayout, String serviceId, String serviceName) {
        this.mContext = mContext;
        this.list_contentdata = list_contentdata;
        this.coordinatorLayout = coordinatorLayout;
        this.icon_color = icon_color;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        pref = SharedPrefrences.getPreferences(mContext);
    }

    /**
     * Every row uses the same layout_media_item layout; viewType is ignored.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_media_item, parent, false);

        return new MyViewHolder(itemView);
    }


    /**
     * Exceptions from binding are caught and printed, so one bad entry leaves that row partly
     * filled rather than failing the whole list.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {

            // The title comes from the first media item when the entry has any media data.
            // Otherwise it comes from the child list's service name at the same index, and the
            // recycled text is left as is when neither source applies.
            if (list_contentdata != null && list_contentdata.size() > 0 && list_contentdata.get(position).getMediaData() != null && list_contentdata.get(position).getMediaData().size() > 0) {
                holder.textview.setText(list_contentdata.get(position).getMediaData().get(0).getTitle());

            } else if (chieldSubDataArrayList != null && chieldSubDataArrayList.size() > 0 && chieldSubDataArrayList.get(position).getServiceName() != null) {
                holder.textview.setText(chieldSubDataArrayList.get(position).getServiceName());
            }

            try {


                // Sets a process-wide screen-size label on every bind. The value depends only on
                // the device, so repeated writes store the same string.
                PPUConstants.SCREEN_SIZE = getDensityName(mContext);

                // Only the first media item's icon is used. An entry with no media data throws
                // here, and the catch below skips the image for that row.
                service_icon = list_contentdata.get(position).getMediaData().get(0).getIconPath();


                // The placeholder is shown until Picasso finishes loading the icon, and it stays
                // if the load fails.
                Picasso.with(mContext).load(service_icon).placeholder(R.drawable.ic_pythago).into(holder.image);
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }

            // The listener uses the position captured at bind time, not the holder's current
            // adapter position.
            holder.rel_click.setOnClickListener(view -> {

                PPUConstants.success = true;
                // These shared fields are set before PlayContent, so screens it opens can read the
                // current subject, chapter and board from Singleton.
                Singleton.getInstance().subject_id = list_contentdata.get(position).getSubject_id();
                Singleton.getInstance().chapter_id = list_contentdata.get(position).getChapter_id();
                Singleton.getInstance().board_id = list_contentdata.get(position).getBoard_id();
                Singleton.getInstance().subject_name = list_contentdata.get(position).getSubject_name();
                Singleton.getInstance().chapter_name = list_contentdata.get(position).getChapter_name();
                Singleton.getInstance().service_name = list_contentdata.get(position).getService_name();

                try {

                    // A tap on an entry with no media data throws inside the get(0) calls. The
                    // catch prints the error and nothing opens.
                    if (list_contentdata != null && list_contentdata.size() > 0) {

                        // The adapter's serviceName, not the entry's, is passed as the title. The
                        // content id and feedback status are turned into strings for intent
                        // extras.
                        PlayContent(list_contentdata.get(position).getMediaData().get(0).getUrl(),
                                serviceName, list_contentdata.get(position).getChapter_name(),
                                String.valueOf(list_contentdata.get(position).getMediaData().get(0).getContentId()),
                                position, String.valueOf(list_contentdata.get(position).getMediaData().get(0).getContent_feedback_status()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The row count falls back to the child list only when the main list is empty. For example, a
     * main list of 4 gives 4 rows. An empty main list with a child list of 2 gives 2 rows, and an
     * empty main list with no child list gives 0.
     */
    @Override
    public int getItemCount() {
        return list_contentdata.size() > 0 ? list_contentdata.size() : (chieldSubDataArrayList != null ? chieldSubDataArrayList.size() : 0);
    }

    /**
     * Picks a destination from the URL and the user's access level, then starts it. Subscribed
     * users, or any user when FREEMIUM_MODEl is 0, go straight through. Other users are checked
     * against the per-chapter free list. A null or empty url shows an "Invalid url" toast and
     * files a content error report.
     */
    protected void PlayContent(String url, String title, String video_subject_name, final String contentId, final int video_postion, final String feedback_status) {
        String URL = "";
        String[] separated_url1;
        if (url != null && !"".equals(url)) {
            // Subscription status comes from a separate preferences file from pref.
            SharedPreferences pref_SubscriptionInfo = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
            System.out.println("subscription_ststus" + pref_SubscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));

            String subscription_status = pref_SubscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
            Intent intent = null;

            // Full access is granted when the freemium model flag is 0 or the stored status equals
            // "1", ignoring case. Any other value, including the empty default, takes the freemium
            // path below.
            if (PPUConstants.FREEMIUM_MODEl == 0 || subscription_status.equalsIgnoreCase("1")) {
                UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);

                // The match is by substring anywhere in the URL and covers only the two casings
                // shown. A URL containing ".Mp4" falls through to the html or other branch.
                if (url.contains(".MP4") || url.contains(".mp4")) { // mp4

                    // The whole list and this entry's LPT status are shared through Singleton so
                    // the player can use them, for example to move between entries.
                    if (list_contentdata != null && list_contentdata.size() > 0) {
                        Singleton.getInstance().list_data_detail = list_contentdata;
                        Singleton.getInstance().context = mContext;
                        Singleton.getInstance().lpt_statsus = list_contentdata.get(video_postion).getMediaData().get(0).getLptStatus();
                    } else if (chieldSubDataArrayList.size() > 0) {
                        Singleton.getInstance().context = mContext;
                    }

                    // Any picture-in-picture main player is stopped before a new player activity
                    // starts.
                    Utils.stopMainVideoPlayerinPip(mContext);

                    // The Exoplayer2 flag chooses between the two player activities. Both receive
                    // the same extras and Singleton state.
                    if (PPUConstants.Exoplayer2) {
                        intent = new Intent(MediaAdapter.this.mContext, VideoPlayerForDetail.class).setData(Uri.parse(url)).putExtra("content_id", 3).putExtra("content_id", contentId).putExtra("which_screen_lpt", "new_learn_flow").
                                putExtra("icon_color", icon_color).putExtra("service_id", serviceId).putExtra("anim_service_id", serviceId).putExtra("content_type", 3);

                        // The chapter name comes from preferences, not from the tapped entry. The
                        // position and subject name let the player find the entry again in
                        // list_data_detail.
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_subject_name;
                        Singleton.getInstance().is_recent_watched_update = true;

                        MediaAdapter.this.mContext.startActivity(intent);
                    } else {
                        intent = new Intent(MediaAdapter.this.mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url)).putExtra("content_id", 3).putExtra("content_id", contentId).putExtra("which_screen_lpt", "new_learn_flow").
                                putExtra("icon_color", icon_color).putExtra("service_id", serviceId).putExtra("anim_service_id", serviceId).putExtra("content_type", 3);

                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_subject_name;
                        Singleton.getInstance().is_recent_watched_update = true;

                        MediaAdapter.this.mContext.startActivity(intent);
                    }
                } else if (url.contains(".html")) { // html

                    // Html content opens as-is in the custom WebView with the content id, title
                    // and feedback status. Singleton is marked as coming from practice with
                    // service type "Lesson".
                    intent = new Intent(mContext, WebView_Custom.class);
                    intent.putExtra("content_id", contentId);
                    URL = url;
                    intent.putExtra("WEB_URL", URL);
                    intent.putExtra("screen_mode", "");
                    intent.putExtra("service_id", serviceId);
                    Singleton.getInstance().service_type = "Lesson";
                    intent.putExtra("service_cat", "Learn");
                    Singleton.getInstance().from_practise = true;


                    intent.putExtra("title_name", title);
                    intent.putExtra("content_id", contentId);
                    intent.putExtra("feedback_status", feedback_status);
                    intent.putExtra("calling_screen", "MediaAdapter");

                    MediaAdapter.this.mContext.startActivity(intent);
                } else {

                    // Reloads the same preferences into the shared field before building the
                    // dashboard address.
                    pref = SharedPrefrences.getPreferences(MediaAdapter.this.mContext);
                    String user_id = pref.getString(PPUConstants.USERID, "");
                    String session_Id = pref.getString(PPUConstants.SESSION_ID, "");
                    if (user_id.equalsIgnoreCase("")) {


                    } else {
                        user_id = pref.getString(PPUConstants.USERID, "");
                        session_Id = pref.getString(PPUConstants.SESSION_ID, "");
                    }

                    // URLs with a fragment marker are not opened directly. Instead a dashboard
                    // page is built entirely from stored preferences, the practice service id and
                    // the content id; nothing from the split url goes into it.
                    if (url.contains("#")) {
                        separated_url1 = url.split("#");

                        if (separated_url1 != null & separated_url1.length > 0) {
                            intent = new Intent(MediaAdapter.this.mContext, WebView_Custom.class);
                            // For example, with prefix P, class 9, user 42, session s1, board 3,
                            // chapter 7, practice service 11 and content 55, the address is P +
                            // "website/index/dashboard/9/42/s1/3?show=1#/paper/7/11/55".
                            URL = PPUConstants.Fetch_Prefixdomainname(MediaAdapter.this.mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "")
                                    + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#/paper/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/"
                                    + Singleton.getInstance().service_id_practice + "/" + contentId;
                            intent.putExtra("WEB_URL", URL);

                            Singleton.getInstance().from_practise = true;

                            Singleton.getInstance().service_type = "Lesson";
                            intent.putExtra("service_cat", "Learn");
                            intent.putExtra("screen_mode", "");
                            intent.putExtra("service_id", serviceId);
                            intent.putExtra("content_id", contentId);
                            intent.putExtra("title_name", title);
                            intent.putExtra("calling_screen", "MediaAdapter");

                            MediaAdapter.this.mContext.startActivity(intent);


                        }

                    } else {
                        // Other URLs without a fragment marker open unchanged in the WebView, with
                        // the same extras as the html branch.
                        intent = new Intent(MediaAdapter.this.mContext, WebView_Custom.class);
                        intent.putExtra("content_id", contentId);
                        URL = url;
                        intent.putExtra("WEB_URL", URL);
                        intent.putExtra("screen_mode", "");
                        intent.putExtra("service_id", serviceId);
                        Singleton.getInstance().service_type = "Lesson";
                        intent.putExtra("service_cat", "Learn");
                        Singleton.getInstance().from_practise = true;

                        intent.putExtra("title_name", title);
                        intent.putExtra("content_id", contentId);
                        intent.putExtra("feedback_status", feedback_status);
                        intent.putExtra("calling_screen", "MediaAdapter");

                        MediaAdapter.this.mContext.startActivity(intent);
                    }

                }
            } else {

                // Freemium path. It finds the current chapter's free-content rule and decides
                // whether this content may open.
                String freemium_chapter_id = "";
                boolean isUserViewedMaxFreeContent = false;

                // Matching uses the chapter id stored in preferences, not the chapter id of the
                // tapped entry.
                freemium_chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");

                // Only the first rule whose chapter id matches, ignoring case, is used. If none
                // matches, freemium_content_count and freemium_total_count keep whatever values an
                // earlier call left in them.
                if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {
                    for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                        if (freemium_chapter_id.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {

                            String free_content_id = PPUConstants.arr_freemium.get(i).getContent_id();

                            // A rule may list several free ids. The regex trims spaces around
                            // commas, so "12, 15 ,18" splits into 12, 15 and 18, and content id
                            // "15" sets the flag to true.
                            if (free_content_id.contains(",")) {
                                List<String> items = Arrays.asList(free_content_id.split("\\s*,\\s*"));
                                for (int u = 0; u < items.size(); u++) {

                                    String check_content_id = items.get(u);

                                    if (contentId.equalsIgnoreCase(check_content_id)) {
                                        isUserViewedMaxFreeContent = true;
                                    }
                                }
                            } else {
                                // A rule with a single id is compared directly, ignoring case.
                                try {
                                    isUserViewedMaxFreeContent = contentId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The chapter's remaining free count and total count are copied into
                            // globals that the gate below and the offer dialog read.
                            PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                            PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                            break;
                        }
                    }
                }

                // The event is logged on the freemium path whether or not the content ends up
                // opening.
                UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);

                // Content opens if free views remain for the chapter or its id is on the chapter's
                // free list. For example, a count of 0 with id 15 on the list still opens.
                if (PPUConstants.freemium_content_count > 0 || isUserViewedMaxFreeContent) {

                    // Before launching, the freemium branches also record title, URL, content id,
                    // colour, feedback status and service id in Singleton. The offer dialog's
                    // replay button uses those values.
                    if (url.contains(".MP4") || url.contains(".mp4")) {

                        if (list_contentdata != null && list_contentdata.size() > 0) {
                            Singleton.getInstance().list_data_detail = list_contentdata;
                            Singleton.getInstance().context = mContext;
                            Singleton.getInstance().lpt_statsus = list_contentdata.get(video_postion).getMediaData().get(0).getLptStatus();
                        } else if (chieldSubDataArrayList.size() > 0) {
                            Singleton.getInstance().context = mContext;
                        }

                        Utils.stopMainVideoPlayerinPip(mContext);

                        if (PPUConstants.Exoplayer2) {
                            intent = new Intent(MediaAdapter.this.mContext, VideoPlayerForDetail.class).setData(Uri.parse(url)).putExtra("content_id", 3).putExtra("content_id", contentId).putExtra("which_screen_lpt", "new_learn_flow").
                                    putExtra("icon_color", icon_color).putExtra("service_id", serviceId).putExtra("anim_service_id", serviceId).putExtra("content_type", 3);

                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = video_postion;
                            Singleton.getInstance().video_subject_name = video_subject_name;
                            Singleton.getInstance().is_recent_watched_update = true;


                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = video_postion;
                            Singleton.getInstance().video_subject_name = video_subject_name;
                            Singleton.getInstance().is_recent_watched_update = true;

                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = video_postion;
                            Singleton.getInstance().video_subject_name = video_subject_name;
                            Singleton.getInstance().is_recent_watched_update = true;

                            Singleton.Service_name = title;
                            Singleton.Service_url = url;
                            // Integer.parseInt throws NumberFormatException for a non-numeric
                            // content id. The exception leaves PlayContent before startActivity
                            // and is caught in the row's click handler.
                            Singleton.Service_content_id = Integer.parseInt(contentId);
                            Singleton.Service_icon_color = icon_color;
                            Singleton.getInstance().feedback_status = feedback_status;
                            Singleton.Service_id = serviceId;

                            MediaAdapter.this.mContext.startActivity(intent);
                        } else {
                            intent = new Intent(MediaAdapter.this.mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url)).putExtra("content_id", 3).putExtra("content_id", contentId).putExtra("which_screen_lpt", "new_learn_flow").
                                    putExtra("icon_color", icon_color).putExtra("service_id", serviceId).putExtra("anim_service_id", serviceId).putExtra("content_type", 3);

                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = video_postion;
                            Singleton.getInstance().video_subject_name = video_subject_name;
                            Singleton.getInstance().is_recent_watched_update = true;


                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = video_postion;
                            Singleton.getInstance().video_subject_name = video_subject_name;
                            Singleton.getInstance().is_recent_watched_update = true;

                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = video_postion;
                            Singleton.getInstance().video_subject_name = video_subject_name;
                            Singleton.getInstance().is_recent_watched_update = true;


                            Singleton.Service_name = title;
                            Singleton.Service_url = url;
                            Singleton.Service_content_id = Integer.parseInt(contentId);
                            Singleton.Service_icon_color = icon_color;
                            Singleton.getInstance().feedback_status = feedback_status;
                            Singleton.Service_id = serviceId;

                            MediaAdapter.this.mContext.startActivity(intent);
                        }


                    } else if (url.contains(".html")) {

                        // Same WebView launch as the full-access html branch, plus the Singleton
                        // Service_* record used by the offer dialog.
                        intent = new Intent(mContext, WebView_Custom.class);
                        intent.putExtra("content_id", contentId);
                        URL = url;
                        intent.putExtra("WEB_URL", URL);
                        intent.putExtra("screen_mode", "");
                        intent.putExtra("service_id", serviceId);
                        Singleton.getInstance().service_type = "Lesson";
                        intent.putExtra("service_cat", "Learn");
                        Singleton.getInstance().from_practise = true;


                        intent.putExtra("title_name", title);
                        intent.putExtra("content_id", contentId);
                        intent.putExtra("feedback_status", feedback_status);
                        intent.putExtra("calling_screen", "MediaAdapter");

                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_subject_name;
                        Singleton.getInstance().is_recent_watched_update = true;

                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_subject_name;
                        Singleton.getInstance().is_recent_watched_update = true;

                        // The html URL is recorded as Service_url as well, which makes the
                        // dialog's replay button visible after an html play.
                        Singleton.Service_name = title;
                        Singleton.Service_url = url;
                        Singleton.Service_content_id = Integer.parseInt(contentId);
                        Singleton.Service_icon_color = icon_color;
                        Singleton.getInstance().feedback_status = feedback_status;
                        Singleton.Service_id = serviceId;


                        MediaAdapter.this.mContext.startActivity(intent);
                    } else {

                        pref = SharedPrefrences.getPreferences(MediaAdapter.this.mContext);
                        String user_id = pref.getString(PPUConstants.USERID, "");
                        String session_Id = pref.getString(PPUConstants.SESSION_ID, "");
                        if (user_id.equalsIgnoreCase("")) {


                        } else {
                            user_id = pref.getString(PPUConstants.USERID, "");
                            session_Id = pref.getString(PPUConstants.SESSION_ID, "");
                        }

                        // Builds the same dashboard address as the full-access branch and also
                        // records the Service_* values in Singleton.
                        if (url.contains("#")) {
                            separated_url1 = url.split("#");

                            if (separated_url1 != null & separated_url1.length > 0) {
                                intent = new Intent(MediaAdapter.this.mContext, WebView_Custom.class);
                                // Same address layout as the full-access branch, for example P +
                                // "website/index/dashboard/9/42/s1/3?show=1#/paper/7/11/55".
                                URL = PPUConstants.Fetch_Prefixdomainname(MediaAdapter.this.mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "")
                                        + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#/paper/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/"
                                        + Singleton.getInstance().service_id_practice + "/" + contentId;
                                intent.putExtra("WEB_URL", URL);

                                Singleton.getInstance().from_practise = true;


                                Singleton.getInstance().service_type = "Lesson";
                                intent.putExtra("service_cat", "Learn");
                                intent.putExtra("screen_mode", "");
                                intent.putExtra("service_id", serviceId);
                                intent.putExtra("content_id", contentId);
                                intent.putExtra("title_name", title);
                                intent.putExtra("calling_screen", "MediaAdapter");


                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = video_postion;
                                Singleton.getInstance().video_subject_name = video_subject_name;
                                Singleton.getInstance().is_recent_watched_update = true;

                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = video_postion;
                                Singleton.getInstance().video_subject_name = video_subject_name;
                                Singleton.getInstance().is_recent_watched_update = true;

                                Singleton.Service_name = title;
                                Singleton.Service_url = url;
                                Singleton.Service_content_id = Integer.parseInt(contentId);
                                Singleton.Service_icon_color = icon_color;
                                Singleton.getInstance().feedback_status = feedback_status;
                                Singleton.Service_id = serviceId;

                                MediaAdapter.this.mContext.startActivity(intent);


                            }

                        } else {
                            // This launch does not update the Singleton Service_* values, so a
                            // later offer dialog replays whatever an earlier free play recorded.
                            intent = new Intent(MediaAdapter.this.mContext, WebView_Custom.class);
                            intent.putExtra("content_id", contentId);
                            URL = url;
                            intent.putExtra("WEB_URL", URL);
                            intent.putExtra("screen_mode", "");
                            intent.putExtra("service_id", serviceId);
                            Singleton.getInstance().service_type = "Lesson";
                            intent.putExtra("service_cat", "Learn");
                            Singleton.getInstance().from_practise = true;


                            intent.putExtra("title_name", title);
                            intent.putExtra("content_id", contentId);
                            intent.putExtra("feedback_status", feedback_status);
                            intent.putExtra("calling_screen", "MediaAdapter");

                            MediaAdapter.this.mContext.startActivity(intent);
                        }

                    }
                } else if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {
                    // Reached when no free views remain and the total count is above
                    // freemium_content_count_fix. For example, count 0, total 5 and fix 3 land
                    // here. GTS users get the global dialog, and others get offer type 1.
                    if (PPUConstants.IsGtsUser(mContext)) {
                        new GlobalDialog().GtsDialog(mContext);

                    } else {
                        openmsgDlg(Constants.freemiumMsg1, 1);
                    }
                } else if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix) {

                    // Reached when the total equals the fixed count, for example total 3 with fix
                    // 3, and shows offer type 2. A total below the fixed count matches no branch,
                    // so nothing is shown or opened.
                    if (PPUConstants.IsGtsUser(mContext)) {
                        new GlobalDialog().GtsDialog(mContext);

                    } else {
                        openmsgDlg(Constants.freemiumMsg2, 2);
                    }


                }
            }

        } else {
            // An empty or null URL also files a content error report, with "NA" in place of the
            // URL.
            Custom_Toast.showCustomAlert("Invalid url", mContext, main_content);
            reportContentError(contentId, "NA");
        }

    }


    /**
     * Maps display density to an asset size label. For example, 4.0 gives "4x"; 3.0 and 2.625 give
     * "3x"; 2.0 also gives "3x"; 1.5 gives "2x"; and 1.0 or 0.75 give "1x".
     */
    private String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "4x";
        }
        if (density >= 3.0) {
            return "3x";
        }
        if (density >= 2.0) {
            return "3x";
        }
        if (density >= 1.5) {
            return "2x";
        }

        return "1x";
    }


    /**
     * Shows the freemium offer bottom sheet. type 1 selects the "fast" artwork and any other value
     * selects the "slow" artwork. Its buttons can replay the last recorded free video, switch to
     * tab 1, open board papers, or close the sheet.
     */
    private void openmsgDlg(String msg, int type) {

        final BottomSheetDialog dialog;

        // Tablets use the styled dialog theme and are later resized to a centred 800 by 600
        // window. Phones use the default bottom sheet.
        if (Device_info.isTablet(mContext)) {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shapes show. getWindow must not be
        // null here.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);

        // The artwork is set as a background on tablets and as the image source on phones.
        ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);
        if (circle_img != null) {
            if (Device_info.isTablet(mContext)) {
                if (type == 1) {
                    circle_img.setBackgroundResource(R.drawable.freemium_fast_tablet);
                } else {
                    circle_img.setBackgroundResource(R.drawable.freemium_slow_tablet);
                }
            } else {
                if (type == 1) {
                    circle_img.setImageResource(R.drawable.freemium_fast);
                } else {
                    circle_img.setImageResource(R.drawable.freemium_slow);
                }
            }
        }

        ImageView cancel_button = (ImageView) dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = (TextView) dialog.findViewById(R.id.txt_revised);
        TextView show_txt1 = (TextView) dialog.findViewById(R.id.show_txt1);
        // The same total free count appears on both sides of the "out of" text.
        show_txt1.setText(PPUConstants.freemium_content_total_count + " " +
                Constants.content_consumption_out + " " + PPUConstants.freemium_content_total_count + " " + Constants.content_per_day + " ");

        show_txt1.setVisibility(View.VISIBLE);
        TextView txt_NCERT = (TextView) dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = (TextView) dialog.findViewById(R.id.txt_previous);
        TextView txt_playlist = (TextView) dialog.findViewById(R.id.txt_Playlist);
        TextView txt_extraContent = (TextView) dialog.findViewById(R.id.txt_Extra);

        // The extra-content and playlist options are always hidden. The previous-papers option
        // starts visible and is hidden below when no board service id is stored.
        txt_extraContent.setVisibility(View.GONE);
        txt_previous.setVisibility(View.VISIBLE);
        txt_playlist.setVisibility(View.GONE);
        txt_extraContent.setText(Constants.freemiumMsg11);

        txt_revised.setText(Constants.freemiummsg7);
        txt_NCERT.setText(Constants.freemiummsg8);
        txt_NCERT.setVisibility(View.VISIBLE);

        TextView txtMsg = (TextView) dialog.findViewById(R.id.show_txt);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(msg);
        // Singleton.Service_id_board must be non-null here, because equalsIgnoreCase is called on
        // it directly.
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            txt_previous.setVisibility(View.GONE);
        }

        // The replay option appears only after a freemium play has stored a non-empty Service_url.
        if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("") && Singleton.Service_url.length() > 0) {
            txt_revised.setVisibility(View.VISIBLE);
        } else {
            txt_revised.setVisibility(View.GONE);
        }


        // Replays the recorded content in the player chosen by the Exoplayer2 flag, using only
        // Singleton values rather than this adapter's fields.
        txt_revised.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent;

                Utils.stopMainVideoPlayerinPip(MediaAdapter.this.mContext);

                if (PPUConstants.Exoplayer2) {
                    intent = new Intent(MediaAdapter.this.mContext, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").
                            putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color).putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("content_type", 3);
                    MediaAdapter.this.mContext.startActivity(intent);
                } else {
                    intent = new Intent(MediaAdapter.this.mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").
                            putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color).putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("content_type", 3);
                    MediaAdapter.this.mContext.startActivity(intent);
                }
                // The sheet is dismissed after the player activity is started.
                dialog.dismiss();
            }
        });

        // The adapter's context must be an Indo_Activity_Chapter_tab on tablets or an
        // Indo_Activity_LPT on phones. Any other context throws ClassCastException from the cast.
        txt_NCERT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Dismissing first closes the sheet before the host activity switches to tab 1.
                dialog.dismiss();

                if (Device_info.isTablet(mContext)) {
                    ((Indo_Activity_Chapter_tab) MediaAdapter.this.mContext).SelectTab(1);
                } else {
                    ((Indo_Activity_LPT) MediaAdapter.this.mContext).SelectTab(1);
                }
            }
        });

        // Opens the board paper list for the stored board service and passes the current remaining
        // free count along.
        txt_previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaAdapter.this.mContext, BoardPaper.class);
                intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                intent.putExtra("serviceName", Singleton.Service_name_board);
                intent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                intent.putExtra("testType", "board_paper_list");
                intent.putExtra("serviceId", Singleton.Service_id_board);
                MediaAdapter.this.mContext.startActivity(intent);
                dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The fixed 800 by 600 size and centring are applied before show, so the tablet sheet
        // opens at that size.
        if (Device_info.isTablet(mContext)) {
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        // Called after each time the offer is shown, so every display is counted.
        Utils.maintainFreemiumShowCount(mContext);

    }

    /**
     * Files a "content URL not present" report with code "404" for this adapter's service. Any
     * exception from the report constructor is logged and swallowed.
     */
    private void reportContentError(String contentId, String url) {

        try {

            new Add_Content_Error(mContext, contentId, serviceId, serviceName,
                    "CONTENT_URL_NOT_PRESENT", "MediaAdapter", serviceName + " " +
                    "content URL not present ", "404", "", url);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }

    }

    /**
     * The image id comes from the Sysavan R class explicitly. The font is applied once when the
     * holder is created, not on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textview;
        ImageView video_play, image;

        /**
         * Tap target for the whole row. onBindViewHolder attaches a new listener to it on every
         * bind.
         */
        LinearLayout rel_click;

        public MyViewHolder(View view) {
            super(view);

            textview = (TextView) view.findViewById(R.id.media_title);
            image = (ImageView) view.findViewById(com.Mivinex.Sysavan.R.id.image);
            rel_click = (LinearLayout) view.findViewById(R.id.rel_click);
            video_play = (ImageView) view.findViewById(R.id.video_play);
            GenericFontManager.setFontFamily(mContext, textview, 2);

        }
    }


}
