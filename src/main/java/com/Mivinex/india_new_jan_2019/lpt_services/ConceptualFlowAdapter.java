/*
 * Shows a list of topic rows and, when one is tapped, fills a container that sits outside the list
 * with that topic's media items, each of which opens content when tapped. onBindViewHolder draws
 * each row and attaches a click handler that tracks one selected row in clickedPosition. That
 * handler rebuilds mediaContainer for a newly selected row, or hides it when the selected row is
 * tapped again. A media tap first passes a freemium gate built from subscription preferences and
 * the static list in PPUConstants; a blocked tap opens openmsgDlg or a GTS dialog, and an allowed
 * tap either starts a video player directly or hands off to PlayContent for web, lms and dashboard
 * content. Launch details travel both as Intent extras and as writes to Singleton and PPUConstants
 * static fields, so those shared objects hold the values of the item opened last.
 */
package com.Mivinex.india_new_jan_2019.lpt_services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Learn_Detail;
import com.Mivinex.Sysavan.Models.MediaData;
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
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_Fragment_Learn;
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
 * Keeps one selection across all rows: clickedPosition indexes content_arraylist, and
 * mediaContainer is a single view owned by the caller that only the selected row fills with media
 * views.
 */
public class ConceptualFlowAdapter extends RecyclerView.Adapter<ConceptualFlowAdapter.conceptualViewHolder> {

    private Context mContext;
    private SharedPreferences pref;
    /**
     * Public and read at the moment of each tap, not copied at bind time, so changing it changes
     * what later taps launch; it must be non-null when the constructor runs because the
     * constructor calls size() on it.
     */
    public ArrayList<Model_Content_data> content_arraylist;
    private String service_id = "";
    /**
     * Container supplied by the caller. Child 0 is kept across rebuilds and every later child is a
     * media view added by a row click. It must also contain a view with id view_all_conceptual,
     * which the click handler looks up and changes without a null check.
     */
    private LinearLayout mediaContainer;
    /**
     * A single LayoutParams instance, given 10/5/10/5 pixel margins in the constructor, is shared
     * by every media view added to mediaContainer.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * icon_color is passed through to the players as an extra. The other three are row colours
     * parsed once in the constructor and reused on every bind.
     */
    private int icon_color, blueColor, blackColor, whiteColor;
    /**
     * -1 means no row is selected; otherwise it holds the bind position of the row last tapped
     * open.
     */
    private int clickedPosition = -1;
    /**
     * Compared to "lms" ignoring case, both in the media click handler and in PlayContent, to
     * route non-video content to the landscape web view.
     */
    private String serviceType = "";
    /**
     * Passed to the Firebase event in PlayContent together with worksheetServiceId and sma_title.
     */
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;

    /**
     * Stores the list, the service id and the shared container, and parses the three row colours
     * once. The closing Log call reads content_arraylist.size(), so a null list throws here, even
     * though getItemCount accepts null.
     */
    public ConceptualFlowAdapter(Context mContext, ArrayList<Model_Content_data> content_arraylist, String service_id, int icon_color, LinearLayout mediaContainer, String serviceType) {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        blueColor = Color.parseColor("#2196f3");
        blackColor = Color.parseColor("#B3000000");
        whiteColor = Color.parseColor("#ffffff");
        this.mContext = mContext;
        this.content_arraylist = content_arraylist;
        this.service_id = service_id;
        this.icon_color = icon_color;
        // General preferences, later read for the chapter id, chapter name, user id, session id
        // and the ids used to build the dashboard URL.
        pref = SharedPrefrences.getPreferences(mContext);
        this.mediaContainer = mediaContainer;
        layoutParams.setMargins(10, 5, 10, 5);
        this.serviceType = serviceType;
        Log.d("video_size",String.valueOf(content_arraylist.size()));
    }

    @NonNull
    @Override
    public conceptualViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_conceptual_adapter, parent, false);
        return new conceptualViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull conceptualViewHolder holder, int position) {
        try {
            // The row's model is captured here and used again inside the click handlers below,
            // together with the bind-time position.
            Model_Content_data contentDataObj = content_arraylist.get(position);
            holder.textview.setText(contentDataObj.getTopic_name());

            // The selected row is drawn blue, as its click handler sets it. Every other row is
            // reset to black text on a white card.
            if(position != clickedPosition) {
                holder.textview.setTextColor(blackColor);
                holder.cardView.setCardBackgroundColor(whiteColor);
            } else {
                holder.textview.setTextColor(blueColor);
                holder.cardView.setCardBackgroundColor(blueColor);
            }

            // Reset on every bind; only a click that finds media for the row shows the arrow
            // again.
            holder.arrow.setVisibility(View.INVISIBLE);
            // With exactly one row in the list, the wave image is hidden.
            if(content_arraylist.size() == 1){
                holder.wave.setVisibility(View.GONE);
            }

            // A null or empty icon path skips loading, so the image keeps what the layout set up;
            // otherwise Picasso shows ic_pythago until the download finishes.
            String icon_path = contentDataObj.getIcon_path();
            if (!TextUtils.isEmpty(icon_path)) {
                Picasso.with(mContext).load(icon_path).placeholder(R.drawable.ic_pythago).into(holder.image);
            }

            // The listener captures this bind's position and holder. Taps on the row therefore use
            // the index the row had when it was last bound.
            holder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These two static flags are set on every row tap, whether the tap selects or
                    // deselects the row.
                    PPUConstants.success = true;
                    Indo_Fragment_Learn.checkResume = 1;
                    // A tap on any row other than the selected one selects it. A tap on the
                    // selected row falls to the else branch at the bottom and deselects it.
                    if (position != clickedPosition) {
                        holder.textview.setTextColor(blueColor);
                        holder.cardView.setCardBackgroundColor(blueColor);
                        // Rebinds the previously selected row. The rebind runs on a later layout
                        // pass, after clickedPosition has been updated on the next line, so
                        // onBindViewHolder draws the old row in the unselected colours. When
                        // nothing was selected, -1 is passed.
                        notifyItemChanged(clickedPosition);
                        clickedPosition = position;

                        // A null model, or a null or empty media list, hides the container instead
                        // of building it.
                        if (contentDataObj != null) {
                            List<MediaData> mediaDataList = contentDataObj.getMediaData();
                            if (mediaDataList != null && mediaDataList.size() > 0) {
                                holder.arrow.setVisibility(View.VISIBLE);
                                // Clears the previous row's media while keeping child 0. For
                                // example, with 4 children this removes 3 views starting at index
                                // 1, leaving the first child in place.
                                mediaContainer.removeViews(1, mediaContainer.getChildCount() - 1);
                                for (final MediaData mediaDataItem : mediaDataList) {
                                    // Inflated without a parent; the shared layoutParams are
                                    // applied by addView at the end of this loop.
                                    View mediaView = LayoutInflater.from(mContext).inflate(R.layout.layout_media_item, null, false);
                                    final ImageView imageview = mediaView.findViewById(R.id.image);
                                    // The icon path is passed to Picasso unchecked, and ic_pythago
                                    // is shown while it loads.
                                    Picasso.with(mContext).load(mediaDataItem.getIconPath()).placeholder(R.drawable.ic_pythago).into(imageview);

                                    // A null title leaves the media_title text as the layout
                                    // defines it.
                                    if (mediaDataItem.getTitle() != null) {
                                        TextView mediaTitleView = mediaView.findViewById(R.id.media_title);
                                        mediaTitleView.setText(mediaDataItem.getTitle());
                                    }
                                    // Each media view gets its own listener that captures its
                                    // mediaDataItem, plus the row's position and model from the
                                    // enclosing bind.
                                    mediaView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                // A null or empty URL skips everything inside the
                                                // try, so the tap does nothing and shows no message.
                                                String url = mediaDataItem.getUrl();
                                                // userFreemium becomes true only when this item's
                                                // content id is in the chapter's free list. success
                                                // is never changed and is written to
                                                // is_recent_watched_update on the video paths.
                                                boolean userFreemium = false;
                                                boolean success = true;
                                                if (!TextUtils.isEmpty(url)) {
                                                    Log.d("video_size2",String.valueOf(content_arraylist.size()));
                                                    // Subscription status comes from a separate
                                                    // preference file. A missing key reads as "", which
                                                    // counts as not subscribed in the test below.
                                                    SharedPreferences preferences = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
                                                    System.out.println("subscription_ststus"+preferences.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                                                    String subscrib=preferences.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                                                    // The gate applies only when the freemium model flag
                                                    // is nonzero and the status is not "1", ignoring
                                                    // case. Otherwise the unrestricted else branch
                                                    // further down opens the content directly.
                                                    if (PPUConstants.FREEMIUM_MODEl != 0 && !subscrib.equalsIgnoreCase("1")) {
                                                        // Check whether this media item is among the chapter's free content.
                                                        String chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
                                                        // Scans for the first freemium entry whose chapter
                                                        // id matches the stored chapter id, ignoring case.
                                                        // The break below stops at that first match.
                                                        if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {
                                                            for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {
                                                                if (chapter_id.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {
                                                                    String free_contentid = "";
                                                                    try {
                                                                        free_contentid = PPUConstants.arr_freemium.get(i).getContent_id();
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    // Content ids may arrive as a comma-separated list.
                                                                    // For example, "12, 15,20" becomes ["12", "15",
                                                                    // "20"], and a media item with content id 15 is then
                                                                    // marked free.
                                                                    if (free_contentid != null && free_contentid.contains(",")) {
                                                                        // The regex also removes spaces around each comma,
                                                                        // so "12 , 15" parses the same as "12,15".
                                                                        List<String> free_contentid_list = Arrays.asList(free_contentid.split("\\s*,\\s*"));
                                                                        if (free_contentid_list != null && free_contentid_list.size() > 0) {
                                                                            for (int j = 0; j < free_contentid_list.size(); j++) {
                                                                                // A list element that is not a number throws here
                                                                                // with no local catch. The outer catch then shows
                                                                                // the generic toast, and the content does not open.
                                                                                if (mediaDataItem.getContentId() == Integer.parseInt(free_contentid_list.get(j))) {
                                                                                    userFreemium = true;
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Single-id case, reached also when the field is
                                                                        // null. Integer.parseInt throws
                                                                        // NumberFormatException for null, empty or
                                                                        // non-numeric text, which is caught here and leaves
                                                                        // userFreemium false.
                                                                        try {
                                                                            if (mediaDataItem.getContentId() == Integer.parseInt(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                                                                userFreemium = true;
                                                                            }
                                                                        } catch (NumberFormatException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                    // The counters are copied only from the matched
                                                                    // entry. If no entry matches the chapter, both keep
                                                                    // whatever values they already held in PPUConstants.
                                                                    PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                                                    PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                                                                    break;
                                                                }
                                                            }
                                                        }

                                                        // The item is blocked only when the remaining count
                                                        // is 0 or less and it is not in the free list. For
                                                        // example, count 0 with id not listed is blocked,
                                                        // while count 2 plays even if the id is not listed.
                                                        if (PPUConstants.freemium_content_count <= 0 && !userFreemium) {
                                                            // When the total is above the fixed limit, the
                                                            // dialog uses message 1 and screen type 1. GTS users
                                                            // instead get GlobalDialog's own dialog.
                                                            if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {
                                                                if (PPUConstants.IsGtsUser(mContext)) {
                                                                    new GlobalDialog().GtsDialog(mContext);
                                                                } else {
                                                                    String message = Constants.freemiumMsg1;
                                                                    int code = 1;
                                                                    openmsgDlg(message, code);
                                                                }
                                                            } else if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix) {
                                                                // Reached when the total equals the fixed limit,
                                                                // with message 2 and screen type 2. If the total is
                                                                // below the limit, neither branch runs and the
                                                                // blocked tap does nothing.
                                                                if (PPUConstants.IsGtsUser(mContext)) {
                                                                    new GlobalDialog().GtsDialog(mContext);
                                                                } else {
                                                                    String message = Constants.freemiumMsg2;
                                                                    int code = 2;
                                                                    openmsgDlg(message, code);
                                                                }
                                                            }
                                                        } else {
                                                            // last_url is recorded only on this gated path,
                                                            // before the content type is chosen.
                                                            PPUConstants.last_url = url;
                                                            if (content_arraylist != null && content_arraylist.size() > 0) {
                                                                // Matched by suffix, so ".html" must end the URL for
                                                                // this branch.
                                                                if (url.endsWith(".html")) {
                                                                    // PlayContent receives the row's title, chapter
                                                                    // name, content id and file type, not the tapped
                                                                    // media item's.
                                                                    PlayContent(url, content_arraylist.get(position).getTitle(), content_arraylist.get(position).getChapter_name(), content_arraylist.get(position).getContent_id(), position, serviceType, content_arraylist.get(position).getFile_type());
                                                                } else if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
                                                                    // Stops any main video playing in picture-in-picture
                                                                    // before another player starts.
                                                                    Utils.stopMainVideoPlayerinPip(mContext);
                                                                    // The whole row list and the context are stored on
                                                                    // the Singleton as well as the row's lpt status.
                                                                    Singleton.getInstance().list_data_detail = content_arraylist;
                                                                    Singleton.getInstance().context = mContext;
                                                                    Singleton.getInstance().lpt_statsus = content_arraylist.get(position).getLpt_status();

                                                                    // Exoplayer2 picks between the two player classes,
                                                                    // which otherwise get the same extras. "content_id"
                                                                    // is put twice, and the second putExtra replaces the
                                                                    // int 3 with the tapped item's id as a String.
                                                                    // feedback_status is taken from the row's first
                                                                    // media item, not the tapped one, and get(0) is safe
                                                                    // here because the loop only runs on a non-empty
                                                                    // list.
                                                                    Intent it = PPUConstants.Exoplayer2 ? new Intent(mContext,
                                                                            VideoPlayerForDetail.class).setData(Uri.parse(url)).putExtra("content_id", 3).putExtra("content_id", content_arraylist.get(position).getMediaData()!=null && content_arraylist.get(position).getMediaData().size()>0 ? String.valueOf(mediaDataItem.getContentId()) : "").putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", service_id).putExtra("icon_color", icon_color).putExtra("anim_service_id", service_id).putExtra("feedback_status", content_arraylist.get(position).getMediaData().get(0).getContent_feedback_status()).putExtra("content_type", 3) :
                                                                            new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url)).putExtra("content_id", 3).putExtra("content_id", content_arraylist.get(position).getMediaData()!=null && content_arraylist.get(position).getMediaData().size()>0 ? String.valueOf(mediaDataItem.getContentId()) : "").putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", service_id).putExtra("icon_color", icon_color).putExtra("anim_service_id", service_id).putExtra("feedback_status", content_arraylist.get(position).getMediaData().get(0).getContent_feedback_status()).putExtra("content_type", 3);
                                                                    Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                                                    Singleton.getInstance().video_postion = position;
                                                                    Singleton.getInstance().video_subject_name = content_arraylist.get(position).getSubject_name();
                                                                    Singleton.getInstance().is_recent_watched_update = success;
                                                                    // These static Service_* fields are what
                                                                    // openmsgDlg's replay button reads later. Within
                                                                    // this class, only this gated video path writes
                                                                    // them.
                                                                    Singleton.Service_name = content_arraylist.get(position).getService_name();
                                                                    Singleton.Service_url = url;
                                                                    Singleton.Service_content_id = mediaDataItem.getContentId();
                                                                    Singleton.Service_icon_color = icon_color;
                                                                    Singleton.getInstance().feedback_status = content_arraylist.get(position).getMediaData().get(0).getContent_feedback_status();
                                                                    Singleton.getInstance().subject_name = content_arraylist.get(position).getSubject_name();
                                                                    Singleton.getInstance().chapter_name = content_arraylist.get(position).getChapter_name();
                                                                    Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                                                    Singleton.getInstance().subject_id = content_arraylist.get(position).getSubject_id();
                                                                    Singleton.getInstance().chapter_id = content_arraylist.get(position).getChapter_id();
                                                                    Singleton.Service_id = service_id;
                                                                    // Seek time is taken from the row, not from the
                                                                    // media item.
                                                                    PPUConstants.seek_time = content_arraylist.get(position).getSeek_time();
                                                                    mContext.startActivity(it);
                                                                } else if (!serviceType.equalsIgnoreCase("lms") && !content_arraylist.get(position).getFile_type().equalsIgnoreCase("lms")) {
                                                                    // On the gated path, a URL that is neither html nor
                                                                    // mp4 opens only if the service type or the row file
                                                                    // type is "lms"; otherwise a generic error toast is
                                                                    // shown.
                                                                    Toast.makeText(mContext, Constants.something_went_wrong,
                                                                            Toast.LENGTH_LONG).show();
                                                                } else {
                                                                    // lms content goes through PlayContent, which opens
                                                                    // it in the landscape web view.
                                                                    PlayContent(url, content_arraylist.get(position).getTitle(), content_arraylist.get(position).getChapter_name(), content_arraylist.get(position).getContent_id(), position, serviceType, content_arraylist.get(position).getFile_type());
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // In the unrestricted branch, the chain below
                                                        // handles ".html", video and lms.
                                                        if (content_arraylist != null && content_arraylist.size() > 0) {
                                                            // Unrestricted path, for subscribers or when the
                                                            // freemium flag is 0. It uses the same routing,
                                                            // without the count checks and without recording
                                                            // last_url.
                                                            if (url.endsWith(".html")) {
                                                                PlayContent(url, content_arraylist.get(position).getTitle(), content_arraylist.get(position).getChapter_name(), content_arraylist.get(position).getContent_id(), position, serviceType, content_arraylist.get(position).getFile_type());
                                                            } else if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
                                                                // Same launch sequence as the gated path, but it
                                                                // leaves Singleton.Service_* unchanged. A later
                                                                // replay from openmsgDlg therefore uses the last
                                                                // video opened through the gated path.
                                                                Utils.stopMainVideoPlayerinPip(mContext);
                                                                Singleton.getInstance().list_data_detail = content_arraylist;
                                                                Singleton.getInstance().context = mContext;
                                                                Singleton.getInstance().lpt_statsus = content_arraylist.get(position).getLpt_status();

                                                                // Extra order differs from the gated path, which
                                                                // makes no difference to the Intent. The second
                                                                // "content_id" again replaces the int 3.
                                                                Intent it = PPUConstants.Exoplayer2 ? new Intent(mContext,
                                                                        VideoPlayerForDetail.class).setData(Uri.parse(url)).putExtra("content_id", 3).putExtra("content_id", content_arraylist.get(position).getMediaData()!=null && content_arraylist.get(position).getMediaData().size()>0 ? String.valueOf(mediaDataItem.getContentId()) : "").putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", service_id).putExtra("icon_color", icon_color).putExtra("anim_service_id", service_id).putExtra("content_type", 3).putExtra("feedback_status", content_arraylist.get(position).getMediaData().get(0).getContent_feedback_status()) :
                                                                        new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url)).putExtra("content_id", 3).putExtra("content_id", content_arraylist.get(position).getMediaData()!=null && content_arraylist.get(position).getMediaData().size()>0 ? String.valueOf(mediaDataItem.getContentId()) : "").putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", service_id).putExtra("icon_color", icon_color).putExtra("anim_service_id", service_id).putExtra("content_type", 3).putExtra("feedback_status", content_arraylist.get(position).getMediaData().get(0).getContent_feedback_status());
                                                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                                                Singleton.getInstance().video_postion = position;
                                                                Singleton.getInstance().video_subject_name = content_arraylist.get(position).getSubject_name();
                                                                Singleton.getInstance().is_recent_watched_update = success;
                                                                Singleton.getInstance().subject_id = content_arraylist.get(position).getSubject_id();
                                                                Singleton.getInstance().chapter_id = content_arraylist.get(position).getChapter_id();
                                                                Singleton.getInstance().subject_name = content_arraylist.get(position).getSubject_name();
                                                                Singleton.getInstance().chapter_name = content_arraylist.get(position).getChapter_name();
                                                                Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                                                PPUConstants.seek_time = content_arraylist.get(position).getSeek_time();
                                                                mContext.startActivity(it);
                                                            } else if ((serviceType.equalsIgnoreCase("lms")) || (content_arraylist.get(position).getFile_type().equalsIgnoreCase("lms"))) {
                                                                // Matches when either the service type or the row's
                                                                // file type is "lms", ignoring case.
                                                                PlayContent(url, content_arraylist.get(position).getTitle(), content_arraylist.get(position).getChapter_name(), content_arraylist.get(position).getContent_id(), position, serviceType, content_arraylist.get(position).getFile_type());
                                                            } else if ((serviceType.equalsIgnoreCase("lms")) || (content_arraylist.get(position).getMediaData().get(0).getFileType().equalsIgnoreCase("lms"))) {
                                                                // Reached only when both earlier lms tests failed,
                                                                // so in effect it tests just the first media item's
                                                                // file type.
                                                                PlayContent(url, content_arraylist.get(position).getTitle(), content_arraylist.get(position).getChapter_name(), content_arraylist.get(position).getContent_id(), position, serviceType, content_arraylist.get(position).getFile_type());
                                                            } else {
                                                                // The URL is neither html, mp4 nor lms at any level.
                                                                Toast.makeText(mContext, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
                                                            }

                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // Any exception in the gate or launch, such as a bad
                                                // id in the free list, ends here with the generic
                                                // toast.
                                                e.printStackTrace();
                                                Toast.makeText(mContext, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    mediaContainer.addView(mediaView, layoutParams);
                                }

                                // The view-all entry is hidden, but its listener is still attached
                                // below and works if something else makes it visible.
                                mediaContainer.findViewById(R.id.view_all_conceptual).setVisibility(View.GONE);
                                mediaContainer.findViewById(R.id.view_all_conceptual).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            Utils.stopMainVideoPlayerinPip(mContext);
                                            Intent nxt = new Intent(mContext, Learn_Detail.class);
                                            // Uses the Singleton's service_id rather than this
                                            // adapter's service_id field.
                                            nxt.putExtra("service_id", Singleton.getInstance().service_id);
                                            nxt.putExtra("from_vfx", true);

                                            // The row position is used as an index into the media
                                            // list. For example, row 3 with 5 media items sends
                                            // item 3's id, while row 3 with 2 items falls back to
                                            // item 0.
                                            if (mediaDataList != null && mediaDataList.size() > 0) {
                                                if (position < mediaDataList.size()) {
                                                    nxt.putExtra("content_id", mediaDataList.get(position).getContentId());
                                                } else {
                                                    nxt.putExtra("content_id", mediaDataList.get(0).getContentId());
                                                }
                                            }
                                            // The tapped row's media list is handed to the detail
                                            // screen through the Singleton.
                                            Singleton.getInstance().mediaDataList = mediaDataList;
                                            mContext.startActivity(nxt);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                                // Shown only after a successful rebuild with at least one media
                                // item.
                                mediaContainer.setVisibility(View.VISIBLE);
                            } else {
                                mediaContainer.setVisibility(View.GONE);
                            }
                        } else {
                            mediaContainer.setVisibility(View.GONE);
                        }
                    } else {
                        // Tapping the selected row again restores its colours, hides the shared
                        // container and clears the selection.
                        holder.textview.setTextColor(blackColor);
                        holder.cardView.setCardBackgroundColor(whiteColor);
                        mediaContainer.setVisibility(View.GONE);
                        holder.arrow.setVisibility(View.INVISIBLE);
                        clickedPosition = -1;
                    }
                }
            });
        } catch (Exception e) {
            // Errors while binding are only logged, so the row may be left partly bound and
            // without a click listener.
            e.printStackTrace();
        }
    }

    /**
     * Builds the freemium bottom sheet. screenType 1 picks the "fast" artwork and any other value
     * picks the "slow" one.
     */
    private void openmsgDlg(String msg, int screenType) {
        final BottomSheetDialog dialog;
        // Tablets get the BottomSheetDialog style, and further down they get the artwork as a
        // background instead of an image resource.
        if (Device_info.isTablet(mContext)) {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);
        }
        // A window feature must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves only the layout's own shapes visible.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);


        // Every findViewById below assumes dialog_freemium_model contains that id; a missing view
        // throws when it is first used.
        ImageView img = dialog.findViewById(R.id.circle_img);
        if (Device_info.isTablet(mContext)) {
            if (screenType == 1) {
                img.setBackgroundResource(R.drawable.freemium_fast_tablet);
            } else {
                img.setBackgroundResource(R.drawable.freemium_slow_tablet);
            }
        } else {
            if (screenType == 1) {
                img.setImageResource(R.drawable.freemium_fast);
            } else {
                img.setImageResource(R.drawable.freemium_slow);
            }
        }

        final ImageView img_cancel = dialog.findViewById(R.id.img_cancel);

        final TextView revised = dialog.findViewById(R.id.txt_revised);
        final TextView showTxt1 = dialog.findViewById(R.id.show_txt1);
        // The same total count appears twice around the two text constants. For a count of 3 the
        // text reads "3 <out> 3 <per day> ", where the constants fill the two gaps.
        final String mesg = PPUConstants.freemium_content_total_count + " " + Constants.content_consumption_out + " " + PPUConstants.freemium_content_total_count + " " + Constants.content_per_day + " ";
        showTxt1.setText(mesg);
        showTxt1.setVisibility(View.VISIBLE);

        final TextView ncert = dialog.findViewById(R.id.txt_NCERT);
        final TextView previous = dialog.findViewById(R.id.txt_previous);
        final TextView playlist = dialog.findViewById(R.id.txt_Playlist);

        final TextView txt_Extra = dialog.findViewById(R.id.txt_Extra);
        // txt_Extra receives its text below but stays hidden; playlist is also hidden, and
        // previous starts visible.
        txt_Extra.setVisibility(View.GONE);

        previous.setVisibility(View.VISIBLE);
        playlist.setVisibility(View.GONE);

        txt_Extra.setText(Constants.freemiumMsg11);
        revised.setText(Constants.freemiummsg7);
        ncert.setText(Constants.freemiummsg8);
        ncert.setVisibility(View.VISIBLE);

        final TextView showTxt = dialog.findViewById(R.id.show_txt);
        showTxt.setVisibility(View.VISIBLE);
        showTxt.setText(msg);

        // The board-paper option is hidden when no board service id is stored. The test needs
        // Service_id_board to be non-null.
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            previous.setVisibility(View.GONE);
        }
        if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("") && Singleton.Service_url.length() > 0) {
            revised.setVisibility(View.VISIBLE);
        } else {
            revised.setVisibility(View.GONE);
        }
        revised.setVisibility(View.VISIBLE);

        // Replays the video recorded in Singleton.Service_url and the related Service_* fields,
        // using the same extras as the click path, including the replaced "content_id".
        revised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.stopMainVideoPlayerinPip(mContext);
                if (PPUConstants.Exoplayer2) {
                    Intent it = new Intent(mContext,
                            VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url))
                            .putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id)
                            .putExtra("which_screen_lpt", "new_learn_flow")
                            .putExtra("service_id", Singleton.Service_id)
                            .putExtra("icon_color", Singleton.Service_icon_color)
                            .putExtra("anim_service_id", Singleton.Service_id)
                            .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                            .putExtra("content_type", 3);
                    mContext.startActivity(it);
                } else {
                    Intent it = new Intent(mContext,
                            VideoPlayerForDetailOld.class).setData(Uri.parse(Singleton.Service_url))
                            .putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id)
                            .putExtra("which_screen_lpt", "new_learn_flow")
                            .putExtra("service_id", Singleton.Service_id)
                            .putExtra("icon_color", Singleton.Service_icon_color)
                            .putExtra("anim_service_id", Singleton.Service_id)
                            .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                            .putExtra("content_type", 3);
                    mContext.startActivity(it);
                }
                // The dialog is dismissed only after the player has been started.
                dialog.dismiss();
            }
        });

        // Dismisses the dialog and then switches to tab 1. The context must be an
        // Indo_Activity_Chapter_tab on tablets or an Indo_Activity_LPT on phones, or the cast
        // throws ClassCastException.
        ncert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (Device_info.isTablet(mContext)) {
                    ((Indo_Activity_Chapter_tab) mContext).SelectTab(1);
                } else {
                    ((Indo_Activity_LPT) mContext).SelectTab(1);
                }

            }
        });
        // Opens the board paper list using the board service name and id held in Singleton, plus
        // the current freemium count under the key "Feemium_count".
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(mContext, BoardPaper.class);
                it.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                it.putExtra("serviceName", Singleton.Service_name_board);
                it.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                it.putExtra("testType", "board_paper_list");
                it.putExtra("serviceId", Singleton.Service_id_board);
                mContext.startActivity(it);
                dialog.dismiss();

            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // The show count is updated after every showing, whichever message triggered it.
        dialog.show();
        Utils.maintainFreemiumShowCount(mContext);

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report 0 rows.
        if (content_arraylist != null && content_arraylist.size() > 0) {
            return content_arraylist.size();
        }
        return 0;
    }

    /**
     * Routes by URL text in this order: empty, mp4, html, lms, dashboard ("#"), lms by media file
     * type, then an invalid-url toast. The first match wins, so a URL containing both ".mp4" and
     * ".html" opens as video.
     */
    protected void PlayContent(String URL, String videotitle, String video_subject_name, String content_id,
                               int video_postion, String serviceType, String fileType) {


        // A null or empty URL only reports the error, with "NA" as its URL, and returns without
        // logging the Firebase event.
        if (URL == null || "".equals(URL)) {
            reportContentError(content_id, service_id, videotitle, "NA");
            return;
        } else {
            // Every non-empty URL logs "accessed_content" before routing, even when it ends in the
            // invalid-url toast.
            UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId,sma_title);
            // Uses contains rather than endsWith, unlike the click handler, so ".mp4" anywhere in
            // the URL selects the video path.
            if (URL.contains(".MP4") || URL.contains(".mp4")) {
                Utils.stopMainVideoPlayerinPip(mContext);

                // Fewer extras than the click handler's launch: no which_screen_lpt,
                // anim_service_id or feedback_status. "content_id" is again replaced by the String
                // passed in.
                Intent it = PPUConstants.Exoplayer2 ? new Intent(mContext,
                        VideoPlayerForDetail.class).setData(Uri.parse(URL))
                        .putExtra("content_id", 3).putExtra("content_id", content_id)
                        .putExtra("icon_color", icon_color).putExtra("service_id", service_id)
                        .putExtra("content_type", 3)
                        : new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(URL))
                        .putExtra("content_id", 3).putExtra("content_id", content_id)
                        .putExtra("icon_color", icon_color).putExtra("service_id", service_id)
                        .putExtra("content_type", 3);
                // video_postion indexes content_arraylist directly, so callers must pass a valid
                // row index or get() throws.
                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                Singleton.getInstance().video_postion = video_postion;
                Singleton.getInstance().video_subject_name = video_subject_name;
                Singleton.getInstance().is_recent_watched_update = true;

                Singleton.getInstance().subject_name = content_arraylist.get(video_postion).getSubject_name();
                Singleton.getInstance().chapter_name = content_arraylist.get(video_postion).getChapter_name();
                Singleton.getInstance().service_name = content_arraylist.get(video_postion).getService_name();
                Singleton.getInstance().subject_id = content_arraylist.get(video_postion).getSubject_id();
                Singleton.getInstance().chapter_id = content_arraylist.get(video_postion).getChapter_id();

                mContext.startActivity(it);
            } else if (URL.contains(".html")) {

                // html content opens with an empty screen_mode; the lms branch below sets
                // "landscape" instead.
                Intent it = new Intent(mContext, WebView_Custom.class);
                it.putExtra("content_id", content_id);
                it.putExtra("WEB_URL", URL);
                it.putExtra("screen_mode", "");
                it.putExtra("service_id", service_id);
                Singleton.getInstance().service_type = "Lesson";
                it.putExtra("service_cat", "Learn");
                Singleton.getInstance().from_practise = true;
                it.putExtra("title_name", videotitle);
                it.putExtra("content_id", content_id);
                it.putExtra("calling_screen", "ConceptualFlowAdapter");
                mContext.startActivity(it);
            } else if (serviceType.equalsIgnoreCase("lms") || fileType.equalsIgnoreCase("lms")) {
                // In the lms web view, "screen_mode" is first put as "" and then replaced by
                // "landscape", which is the value the Intent carries.
                Intent it = new Intent(mContext, WebView_Custom.class);
                it.putExtra("content_id", content_id);
                it.putExtra("WEB_URL", URL);
                it.putExtra("screen_mode", "");
                it.putExtra("service_id", service_id);
                Singleton.getInstance().service_type = "Lesson";
                it.putExtra("screen_mode", "landscape");
                it.putExtra("service_cat", "Learn");
                Singleton.getInstance().from_practise = true;
                it.putExtra("title_name", videotitle);
                it.putExtra("content_id", content_id);
                it.putExtra("calling_screen", "ConceptualFlowAdapter");
                mContext.startActivity(it);
            } else {
                // Open the paper dashboard in the web view.
                pref = SharedPrefrences.getPreferences(mContext);
                // Only the preference reads inside the URL building below affect what is launched.
                String User_id = pref.getString(PPUConstants.USERID, "");
                String full_URL = "";
                String session_id = pref.getString(PPUConstants.SESSION_ID, "");
                if (!User_id.equalsIgnoreCase("")) {
                    String userId = pref.getString(PPUConstants.USERID, "");
                    String sessionId = pref.getString(PPUConstants.SESSION_ID, "");

                }
                Intent it = new Intent(mContext, WebView_Custom.class);
                // In this branch the incoming URL only selects the route. The address that opens
                // is rebuilt from preferences, Singleton.service_id_practice and content_id.
                if (URL.contains("#")) {
                    String[] array = URL.split("#");
                    // split drops trailing empty strings, so a URL made only of "#" characters
                    // yields a zero-length array and nothing opens.
                    if (array != null & array.length > 0) {
                        // The address has the form prefix +
                        // "website/index/dashboard/{class}/{user}/{session}/{board}?show=1#/paper/{chapter}/{practice
                        // service id}/{content_id}", with empty segments for any missing
                        // preference.
                        full_URL = PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "")
                                + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "")
                                + "?show=1#/paper/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + content_id;
                        it.putExtra("WEB_URL", full_URL);
                        Singleton.getInstance().from_practise = true;
                        Singleton.getInstance().service_type = "Lesson";
                        it.putExtra("service_cat", "Learn");
                        it.putExtra("service_id", service_id);
                        it.putExtra("screen_mode", "");
                        it.putExtra("content_id", content_id);
                        it.putExtra("title_name", videotitle);
                        mContext.startActivity(it);
                    }
                } else if ((serviceType.equalsIgnoreCase("lms")) || (content_arraylist.get(video_postion).getMediaData().get(0).getFileType().equalsIgnoreCase("lms"))) {
                    // Reached when the URL has no "#". It reads the row's first media item, so an
                    // empty media list throws; from this class's callers that ends in the click
                    // handler's generic toast.
                    Intent it1 = new Intent(mContext, WebView_Custom.class);
                    it1.putExtra("content_id", content_id);
                    it1.putExtra("WEB_URL", URL);
                    it1.putExtra("screen_mode", "");
                    it1.putExtra("service_id", service_id);
                    Singleton.getInstance().service_type = "Lesson";
                    it1.putExtra("screen_mode", "landscape");
                    it1.putExtra("service_cat", "Learn");
                    Singleton.getInstance().from_practise = true;
                    it1.putExtra("title_name", videotitle);
                    it1.putExtra("content_id", content_id);
                    it1.putExtra("calling_screen", "ConceptualFlowAdapter");
                    mContext.startActivity(it1);
                } else {
                    // Every other URL ends here, after the Firebase event has already been logged.
                    Toast badURLToast = Toast.makeText(mContext, "Sorry, invalid url", Toast.LENGTH_LONG);
                    badURLToast.show();
                }
            }
        }
    }

    /**
     * Records a missing-URL error through Add_Content_Error with the fixed type
     * "CONTENT_URL_NOT_PRESENT", code "404" and this adapter's name as the source. Its only caller
     * passes "NA" as the URL.
     */
    private void reportContentError(String content_id, String service_id, String videotitle, String URL) {
        try {
            new Add_Content_Error(mContext, content_id, service_id, videotitle,
                    "CONTENT_URL_NOT_PRESENT", "ConceptualFlowAdapter",
                    videotitle + " content URL not present ", "404", "", URL);
        } catch (Exception e) {
            // A failure while creating the report is logged with its message and otherwise
            // ignored.
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Inner, non-static class so that its constructor can reach mContext for the font setup.
     */
    public class conceptualViewHolder extends RecyclerView.ViewHolder {

        TextView textview, view_all;
        ImageView image, arrow, wave;
        View mainView;
        CardView cardView;

        public conceptualViewHolder(@NonNull View itemView) {
            super(itemView);
            textview = itemView.findViewById(R.id.textView);
            image = itemView.findViewById(R.id.image);
            wave = itemView.findViewById(R.id.wave);
            view_all = itemView.findViewById(R.id.view_all);
            arrow = itemView.findViewById(R.id.pointing_arrow);
            cardView = itemView.findViewById(R.id.card_view);
            mainView = itemView;
            // The font is applied once per created holder, and recycled holders keep it, so
            // onBindViewHolder does not reapply it.
            GenericFontManager.setFontFamily(mContext, textview, 2);
        }
    }
}
