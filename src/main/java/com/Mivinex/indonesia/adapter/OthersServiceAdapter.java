/*
 * Shows learning services as tiles in a RecyclerView and starts the matching screen when a tile is
 * tapped. Each tile gets a title and an icon whose path is rewritten for the screen density, then
 * loaded with Picasso. A tap does one of three things: it opens a learning-objective screen, it
 * fills the shared media list with a MediaAdapter and toggles its container, or it plays the
 * service's first content item through PlayContent. PlayContent applies a freemium check built
 * from the subscription status and per-chapter allowances kept in PPUConstants. It then sends the
 * URL to a video player or a web view and leaves context for those screens in the Singleton. A
 * refused item opens openmsgDlg's bottom sheet, and a missing URL is reported through
 * reportContentError.
 */
package com.Mivinex.indonesia.adapter;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_.LearningObjectServiceActivity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.MediaData;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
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
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Rows come from mediaContentDataQuickLearning; the item count and titles fall back to
 * chieldSubDataArrayList when that list is empty and the fallback list has been set.
 */
public class OthersServiceAdapter extends RecyclerView.Adapter<OthersServiceAdapter.MyViewHolder> {

    /**
     * serviceId is set on each direct-play tap and later read by PlayContent's intents and by
     * reportContentError; the other two hold per-bind scratch values.
     */
    String serviceId = "", serviceName = "", service_icon = "";
    int service_pos = 0, service_pos2 = 0, service_pos3 = 0;
    /**
     * One entry per tile. Each entry carries a service name, id and icon path, plus a content list
     * whose first element supplies chapter titles, Singleton ids and the URL to play.
     */
    ArrayList<Model_Lpt_Updated> mediaContentDataQuickLearning = new ArrayList<Model_Lpt_Updated>();
    /**
     * Read once in the constructor. PlayContent's fallback URL branches replace it with a fresh
     * read from SharedPrefrences before building dashboard URLs.
     */
    SharedPreferences pref;

    int clickedPosition = -1;
    /**
     * Anchor view for the "Invalid url" toast; it is also handed to each MediaAdapter this class
     * creates.
     */
    CoordinatorLayout main_content;
    private Context mContext;
    /**
     * Panel owned by the host screen and shared by every row. It is hidden whenever a row with
     * media binds and is toggled by taps on the expandable services.
     */
    private LinearLayout mediaContainer;
    private LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private ArrayList<ModelChieldSubData> chieldSubDataArrayList;
    /**
     * These three values are passed unchanged to the "accessed_content" analytics event in
     * PlayContent.
     */
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;
    int icon_color;

    private int blueColor = Color.parseColor("#2196f3");
    private int blackColor = Color.parseColor("#B3000000");
    private int whiteColor = Color.parseColor("#ffffff");
    /**
     * One flag for the whole adapter, not one per row. It records whether mediaContainer is open
     * and is reset to false whenever a media row binds.
     */
    private boolean isCAorFWP = false;
    /**
     * Receives a new MediaAdapter each time an expandable service with content is tapped.
     */
    private RecyclerView mediaitem;
    private String ServiceName = "";
    /**
     * Cleared and refilled with the single tapped entry before that entry's content list is handed
     * to the Singleton.
     */
    private List<Model_Lpt_Updated> learningObjectiveList = new ArrayList<>();
    private boolean learningObjectiveServiceflag = true;

    /**
     * Only stores references and reads the user preferences. The caller must pass a context that
     * can start activities; openmsgDlg also casts it to one of two host activity types.
     */
    public OthersServiceAdapter(Context mContext, ArrayList<Model_Lpt_Updated> mediaContentDataQuickLearning, CoordinatorLayout main_content, int icon_color, LinearLayout mediaContainer, RecyclerView mediaitem) {
        this.mContext = mContext;
        this.mediaContentDataQuickLearning = mediaContentDataQuickLearning;
        this.main_content = main_content;
        this.icon_color = icon_color;
        this.mediaContainer = mediaContainer;
        this.mediaitem = mediaitem;
        pref = SharedPrefrences.getPreferences(mContext);


    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_learn_adapter_gradient, parent, false);
        MyViewHolder vh = new MyViewHolder(v);

        return vh;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Any exception here, such as an entry with an empty content list failing at get(0), is
        // printed. The row then keeps the recycled holder's old title and listener.
        try {
            // A row counts as a media row only if its first content item has at least one media
            // entry. Otherwise, when the fallback list exists, position indexes
            // chieldSubDataArrayList instead.
            if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0 && mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getMediaData() != null && mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getMediaData().size() > 0) {
                // Rebinding any media row closes the shared panel and clears the open flag, so
                // scrolling rows back into view collapses an expanded section.
                mediaContainer.setVisibility(View.GONE);
                isCAorFWP = false;
                // For these story-style services the tile shows the first content item's chapter
                // name instead of the service name. The names are compared ignoring case, and one
                // of them is a Bengali spelling.
                if ((mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Concept Adventure")) || (mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Knowlly's Lingo")) || (mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Fun with knowlly")) || (mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("কনসেপ্ট অ্যাডভেঞ্চার"))) {
                    holder.textview.setText(mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getChapter_name());
                } else {

                    holder.textview.setText(mediaContentDataQuickLearning.get(position).getServiceName());
                }
            } else if ((chieldSubDataArrayList != null) && (chieldSubDataArrayList.size() > 0) && (chieldSubDataArrayList.get(position).getServiceName() != null)) {
                holder.textview.setText(chieldSubDataArrayList.get(position).getServiceName());
            }

            // Icon failures are logged here so the click listener below is still attached.
            try {

                // The density suffix is written to a global on every bind and read back
                // immediately below.
                PPUConstants.SCREEN_SIZE = getDensityName(mContext);

                service_icon = mediaContentDataQuickLearning.get(position).getServiceIcon();
                // Only icon paths containing "ess_icons" are loaded. For other paths the ImageView
                // keeps whatever the recycled holder last showed.
                if (service_icon.contains("ess_icons")) {
                    String img1 = service_icon;
                    String img2 = "";
                    // Example: "x/ess_icons/a.png" splits into ["x/", "/a.png"], and with suffix
                    // "2x" becomes "x/ess_icons/2x/a.png". A path ending in "ess_icons" splits
                    // into one element, so index 1 throws and the inner catch logs it.
                    String arrimg2[] = img1.split("ess_icons");
                    if (PPUConstants.SCREEN_SIZE.contains("unknown")) {
                        img2 = img1;
                    } else {
                        img2 = arrimg2[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + arrimg2[1];
                    }
                    // The final URL is the versionless domain, then "/images/icons/", then the
                    // rewritten path.
                    String url = PPUConstants.Fetch_domain_WithoutVersion(mContext) + "/images/icons/" + img2;
                    LogEm.e("EM", ":::::::::Image Url:::::" + url);

                    String Url = url;
                    // On tablets every "1x" in the URL becomes "3x", so ".../ess_icons/1x/a.png"
                    // loads ".../ess_icons/3x/a.png".
                    if (Device_info.isTablet(mContext)) {
                        if (Url.contains("1x")) {
                            Url = Url.replace("1x", "3x");
                        }

                    }
                    System.out.println("icon for services======>" + Url);
                    // Web-gate permission 549 only chooses which placeholder and error image show.
                    // Both callbacks are empty, so a failed load just leaves the error image in
                    // place.
                    if (Util.checkWebGatePermission(549, "")) {
                        Picasso.with(mContext).load(Url).placeholder(R.mipmap.img_placeholder_new).error(R.mipmap.img_placeholder_new)
                                .into(holder.image, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                    } else {
                        Picasso.with(mContext).load(Url).placeholder(R.mipmap.img_placeholder_alonegirl).error(R.mipmap.img_placeholder_alonegirl)
                                .into(holder.image, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                    }
                }
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
            // The listener reads the list at the captured position when tapped, not at bind time,
            // so it sees the entry as it is at tap time.
            holder.rel_click.setOnClickListener(v -> {
                // Sets a global success flag on every tap, before the service is told apart.
                PPUConstants.success = true;


                // Services on this exclusion list, matched by English or Hindi name or by service
                // id, skip the listing and play their first content item directly in the else
                // branch below.
                if (!(mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Essence")) && !(mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("एस्सेंस")) && !(mediaContentDataQuickLearning.get(position).getServiceId().equalsIgnoreCase("1413")) && !(mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Lend Your Ear")) && !(mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("लेंड योर इयर")) && !(mediaContentDataQuickLearning.get(position).getServiceId().equalsIgnoreCase("1415")) && !(mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Moral Brief")) && !(mediaContentDataQuickLearning.get(position).getServiceId().equalsIgnoreCase("1417")) && !(mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Fun with knowlly")) && !(mediaContentDataQuickLearning.get(position).getServiceId().equalsIgnoreCase("2281"))
                        && !(mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Knowlly's Lingo")) && !(mediaContentDataQuickLearning.get(position).getServiceId().equalsIgnoreCase("2289"))
                        && !(mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Mind Map")) && !(mediaContentDataQuickLearning.get(position).getServiceId().equalsIgnoreCase("24923")) && !(mediaContentDataQuickLearning.get(position).getServiceId().equalsIgnoreCase("47260"))) {


                    // Learning objective and learning indicator services, matched by name or by
                    // ids 2291 and 25324, open their own screen instead of a media list.
                    if ((mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Learning objective")) || (mediaContentDataQuickLearning.get(position).getServiceId().equalsIgnoreCase("2291")) || (mediaContentDataQuickLearning.get(position).getServiceName().equalsIgnoreCase("Learning Indicators")) || (mediaContentDataQuickLearning.get(position).getServiceId().equalsIgnoreCase("25324"))) {
                        learningObjectiveList.clear();
                        learningObjectiveList.add(mediaContentDataQuickLearning.get(position));
                        // The screen is opened only if the entry has content. The content list and
                        // service name go through the Singleton, and only the service id travels
                        // as an extra.
                        if ((learningObjectiveList != null && learningObjectiveList.size() > 0) && learningObjectiveList.get(0).getList_contentdata().size() > 0) {
                            Singleton.getInstance().LearningObjectiveList = learningObjectiveList.get(0).getList_contentdata();
                            Singleton.Service_name = mediaContentDataQuickLearning.get(position).getServiceName();
                            try {
                                mediaContentDataQuickLearning.get(position).getServiceId();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent it = new Intent(mContext, LearningObjectServiceActivity.class);
                            it.putExtra("service_id", mediaContentDataQuickLearning.get(position).getServiceId());
                            mContext.startActivity(it);
                        }
                    } else {
                        // Other services with content replace the shared media list's adapter, and
                        // some of them also toggle the panel.
                        if ((mediaContentDataQuickLearning.get(position).getList_contentdata()) != null && mediaContentDataQuickLearning.get(position).getList_contentdata().size() > 0) {
                            ServiceName = mediaContentDataQuickLearning.get(position).getServiceName();
                            // Each click on these services toggles the media container
                            if (((ServiceName.equalsIgnoreCase("Just A Minute")) || (ServiceName.equalsIgnoreCase("Concept Adventure")) || ServiceName.equalsIgnoreCase("কনসেপ্ট অ্যাডভেঞ্চার")) && !isCAorFWP) {

                                mediaContainer.setVisibility(View.VISIBLE);
                                holder.pointing_arrow.setVisibility(View.VISIBLE);
                                isCAorFWP = true;
                            } else if ((ServiceName.equalsIgnoreCase("Just A Minute") || ServiceName.equalsIgnoreCase("Concept Adventure") || ServiceName.equalsIgnoreCase("কনসেপ্ট অ্যাডভেঞ্চার")) && isCAorFWP) {
                                mediaContainer.setVisibility(View.GONE);
                                holder.pointing_arrow.setVisibility(View.GONE);
                                isCAorFWP = false;
                            } else if ((ServiceName.equalsIgnoreCase("Fun with phonetics")) && !isCAorFWP) {

                                mediaContainer.setVisibility(View.VISIBLE);
                                holder.pointing_arrow.setVisibility(View.VISIBLE);
                                isCAorFWP = true;
                            } else if ((ServiceName.equalsIgnoreCase("Fun with phonetics"))) {

                                mediaContainer.setVisibility(View.GONE);
                                holder.pointing_arrow.setVisibility(View.GONE);
                                isCAorFWP = false;
                            }

                            // This runs after any of the toggle branches, including one that just
                            // hid the panel. Services outside the toggle lists leave visibility as
                            // it is but still swap the list's contents.
                            mediaitem.setHasFixedSize(true);
                            mediaitem.setLayoutManager(new LinearLayoutManager(mContext));
                            MediaAdapter videoAdapter = new MediaAdapter(mContext, mediaContentDataQuickLearning.get(position).getList_contentdata(), icon_color, main_content, mediaContentDataQuickLearning.get(position).getServiceId(), mediaContentDataQuickLearning.get(position).getServiceName());
                            mediaitem.setAdapter(videoAdapter);
                        }
                    }

                } else {
                    // Subject, chapter, board and service names are copied from the first content
                    // item into the Singleton for the screen PlayContent opens.
                    Singleton.getInstance().subject_id = mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getSubject_id();

                    Singleton.getInstance().chapter_id = mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getChapter_id();

                    Singleton.getInstance().board_id = mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getBoard_id();

                    Singleton.getInstance().subject_name = mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getSubject_name();

                    Singleton.getInstance().chapter_name = mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getChapter_name();

                    Singleton.getInstance().service_name = mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getService_name();

                    // A missing media item at get(0), or an exception raised inside PlayContent,
                    // is printed here and nothing is launched.
                    try {
                        if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0) {

                            serviceId = mediaContentDataQuickLearning.get(position).getServiceId();
                            // Plays the first media item of the first content entry, passing the
                            // service name as title, the chapter name, the content id and feedback
                            // status as strings, and the row position.
                            PlayContent(mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getMediaData().get(0).getUrl(), mediaContentDataQuickLearning.get(position).getServiceName(), mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getChapter_name(), String.valueOf(mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getMediaData().get(0).getContentId()), position, String.valueOf(mediaContentDataQuickLearning.get(position).getList_contentdata().get(0).getMediaData().get(0).getContent_feedback_status()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Example: 5 main entries gives 5; 0 main entries with a 3-item fallback list gives 3; 0
        // main entries and no fallback list gives 0.
        return (mediaContentDataQuickLearning.size() > 0) ? mediaContentDataQuickLearning.size() : (chieldSubDataArrayList != null ? chieldSubDataArrayList.size() : 0);
    }

    /**
     * Looks up the tile's views once per holder and applies the font family at creation, so
     * recycled rows keep the font.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView image, video_play, pointing_arrow;
        RelativeLayout rel_click;

        public MyViewHolder(final View view) {
            super(view);

            textview = (TextView) view.findViewById(R.id.textView);
            image = (ImageView) view.findViewById(R.id.image);
            rel_click = (RelativeLayout) view.findViewById(R.id.rel_click);
            video_play = view.findViewById(R.id.video_play);
            pointing_arrow = view.findViewById(R.id.pointing_arrow);
            GenericFontManager.setFontFamily(mContext, textview, 2);

        }


    }

    /**
     * Opens the screen for one content URL. A null or empty URL is reported as an error. When the
     * freemium model is on and the user is not subscribed, the item is checked against the
     * chapter's free allowance first.
     */
    protected void PlayContent(String webUrl, String title, String chapter_name, String contentId, int pos, String feedbAck_status) {
        if (webUrl != null && !"".equals(webUrl)) {
            // Subscription data lives in its own preference file, separate from the user
            // preferences in pref.
            SharedPreferences subspref = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
            System.out.println("subscription_ststus" + subspref.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
            String subscription_ststus = subspref.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
            // The check applies only when FREEMIUM_MODEl is non-zero and the stored status is
            // anything but "1". Otherwise the else branch further down launches the content
            // directly and the counters are left untouched.
            if ((PPUConstants.FREEMIUM_MODEl != 0) && !subscription_ststus.equalsIgnoreCase("1")) {
                boolean isFreemiumContentId = false;
                // Free allowances are looked up by the user's current chapter id, taken from the
                // preferences and not from the tapped row.
                String user_chap_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
                if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                    // Only the first chapter that matches is used: its counts are copied and the
                    // loop breaks.
                    for (int j = 0; j < PPUConstants.arr_freemium.size(); j++) {
                        if (user_chap_id.equalsIgnoreCase(PPUConstants.arr_freemium.get(j).getChapter_id())) {
                            String string = (String) PPUConstants.arr_freemium.get(j).getContent_id();
                            // Example: content ids "12, 34,56" split on commas with any
                            // surrounding spaces into ["12","34","56"], so contentId "34" is
                            // marked free. A match is never reset later in the loop.
                            if (string.contains(",")) {
                                List<String> myList = new ArrayList<String>(Arrays.asList(string.split("\\s*,\\s*")));
                                for (int i = 0; i < myList.size(); ++i) {
                                    if (contentId.equalsIgnoreCase(myList.get(i))) {
                                        isFreemiumContentId = true;
                                    }

                                }
                            } else {

                                // A single id must equal contentId, ignoring case; any other id
                                // marks the item as not free.
                                try {
                                    if (contentId.equalsIgnoreCase(PPUConstants.arr_freemium.get(j).getContent_id())) {

                                        isFreemiumContentId = true;
                                    } else {
                                        isFreemiumContentId = false;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    isFreemiumContentId = false;
                                }
                            }
                            // The counts go into globals used just below. If no chapter matches,
                            // those globals keep whatever values they held before.
                            PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(j).getFreemium_count();
                            PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(j).getCount_number();
                            break;
                        }
                    }
                }
                // The analytics event is logged before the check is decided, so refused attempts
                // are logged as well.
                UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);

                // Access is refused only when no free uses remain and the item is not on the
                // chapter's free list. Total above the fixed limit shows message 1, total equal to
                // it shows message 2, and total below it shows nothing and launches nothing.
                if ((PPUConstants.freemium_content_count <= 0) && !isFreemiumContentId) {
                    if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix)) {
                        // GTS users get the GlobalDialog instead of the freemium bottom sheet.
                        if (PPUConstants.IsGtsUser(mContext)) {
                            GlobalDialog ob = new GlobalDialog();
                            ob.GtsDialog(mContext);
                        } else {
                            openmsgDlg(Constants.freemiumMsg1, 1);
                        }
                    } else if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {

                        if (PPUConstants.IsGtsUser(mContext)) {
                            GlobalDialog ob = new GlobalDialog();
                            ob.GtsDialog(mContext);
                        } else {
                            openmsgDlg(Constants.freemiumMsg2, 2);
                        }
                    }
                } else {
                    // The URL's form picks the route: ".mp4" or ".MP4" goes to a video player,
                    // ".html" goes to the web view, and anything else goes to the web view, where
                    // a URL containing '#' is replaced with a composed dashboard URL.
                    if (webUrl.contains(".MP4") || webUrl.contains(".mp4")) {

                        // The player gets the row's content list, this context and the first
                        // item's status through the Singleton.
                        if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0) {
                            Singleton.getInstance().list_data_detail = mediaContentDataQuickLearning.get(pos).getList_contentdata();
                            Singleton.getInstance().context = mContext;
                            Singleton.getInstance().lpt_statsus = mediaContentDataQuickLearning.get(pos).getList_contentdata().get(0).getLpt_status();
                        } else if (chieldSubDataArrayList.size() > 0) {
                            Singleton.getInstance().context = mContext;
                        }

                        // Any picture-in-picture player is stopped before a new player starts.
                        Utils.stopMainVideoPlayerinPip(mContext);
                        // Exoplayer2 picks between two player activities; both receive the same
                        // extras.
                        if (PPUConstants.Exoplayer2) {

                            Intent it = new Intent(mContext, VideoPlayerForDetail.class)
                                    .setData(Uri.parse(webUrl))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", contentId)
                                    .putExtra("which_screen_lpt", "new_learn_flow")
                                    .putExtra("icon_color", icon_color)
                                    .putExtra("service_id", serviceId)
                                    .putExtra("anim_service_id", serviceId)
                                    .putExtra("content_type", 3);


                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = pos;
                            Singleton.getInstance().video_subject_name = chapter_name;
                            Singleton.getInstance().is_recent_watched_update = true;
                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = pos;
                            Singleton.getInstance().video_subject_name = chapter_name;
                            Singleton.getInstance().is_recent_watched_update = true;
                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = pos;
                            Singleton.getInstance().video_subject_name = chapter_name;
                            Singleton.getInstance().is_recent_watched_update = true;

                            // The item is saved in the Singleton's Service_* fields so that the
                            // revise action in openmsgDlg can replay it later. A non-numeric
                            // contentId makes parseInt throw before startActivity, so nothing
                            // opens and the caller's catch prints the error.
                            Singleton.Service_name = title;
                            Singleton.Service_url = webUrl;
                            Singleton.Service_content_id = Integer.parseInt(contentId);
                            Singleton.Service_icon_color = icon_color;
                            Singleton.getInstance().feedback_status = feedbAck_status;
                            Singleton.Service_id = serviceId;
                            mContext.startActivity(it);

                        } else {
                            Intent it = new Intent(mContext, VideoPlayerForDetailOld.class)
                                    .setData(Uri.parse(webUrl))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", contentId)
                                    .putExtra("which_screen_lpt", "new_learn_flow")
                                    .putExtra("icon_color", icon_color)
                                    .putExtra("service_id", serviceId)
                                    .putExtra("anim_service_id", serviceId)
                                    .putExtra("content_type", 3);
                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = pos;
                            Singleton.getInstance().video_subject_name = chapter_name;
                            Singleton.getInstance().is_recent_watched_update = true;
                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = pos;
                            Singleton.getInstance().video_subject_name = chapter_name;
                            Singleton.getInstance().is_recent_watched_update = true;
                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = pos;
                            Singleton.getInstance().video_subject_name = chapter_name;
                            Singleton.getInstance().is_recent_watched_update = true;
                            Singleton.Service_name = title;
                            Singleton.Service_url = webUrl;
                            Singleton.Service_content_id = Integer.parseInt(contentId);
                            Singleton.Service_icon_color = icon_color;
                            Singleton.getInstance().feedback_status = feedbAck_status;
                            Singleton.Service_id = serviceId;
                            mContext.startActivity(it);
                        }
                    } else if (webUrl.contains(".html")) {
                        Intent it = new Intent(mContext, WebView_Custom.class);
                        it.putExtra("content_id", contentId);
                        it.putExtra("WEB_URL", webUrl);
                        it.putExtra("screen_mode", "");
                        it.putExtra("service_id", serviceId);
                        // The web view reads the service type and practice flag from the
                        // Singleton; the service category travels as an extra.
                        Singleton.getInstance().service_type = "Lesson";
                        it.putExtra("service_cat", "Learn");
                        Singleton.getInstance().from_practise = true;
                        it.putExtra("title_name", title);
                        it.putExtra("content_id", contentId);
                        it.putExtra("feedback_status", feedbAck_status);
                        it.putExtra("calling_screen", "OthersServiceAdapter");
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = pos;
                        Singleton.getInstance().video_subject_name = chapter_name;
                        Singleton.getInstance().is_recent_watched_update = true;
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = pos;
                        Singleton.getInstance().video_subject_name = chapter_name;
                        Singleton.getInstance().is_recent_watched_update = true;
                        Singleton.Service_name = title;
                        Singleton.Service_url = webUrl;
                        Singleton.Service_content_id = Integer.parseInt(contentId);
                        Singleton.Service_icon_color = icon_color;
                        Singleton.getInstance().feedback_status = feedbAck_status;
                        Singleton.Service_id = serviceId;
                        mContext.startActivity(it);
                    } else {

                        // pref is replaced with a fresh read before the dashboard URL below is
                        // built from it.
                        SharedPreferences userinfo = SharedPrefrences.getPreferences(mContext);
                        pref = userinfo;
                        String strsuser_id = userinfo.getString(PPUConstants.USERID, "");
                        String strssession_id = userinfo.getString(PPUConstants.SESSION_ID, "");
                        if (!strsuser_id.equalsIgnoreCase("")) {
                            String user_id = userinfo.getString(PPUConstants.USERID, "");
                            String session_id = userinfo.getString(PPUConstants.SESSION_ID, "");
                        }
                        Intent it = new Intent(mContext, WebView_Custom.class);
                        // For a URL containing '#', the web view gets a built URL, not the given
                        // one. Example: class 7, user 42, session s, board 3, chapter 9, practice
                        // service 5, content 100 give prefix +
                        // "website/index/dashboard/7/42/s/3?show=1#/paper/9/5/100".
                        if (webUrl.contains("#")) {
                            String back_array[] = webUrl.split("#");
                            if (back_array != null & back_array.length > 0) {
                                it.putExtra("WEB_URL", PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1" + "#/paper/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + contentId);

                                Singleton.getInstance().from_practise = true;
                                Singleton.getInstance().service_type = "Lesson";
                                it.putExtra("service_cat", "Learn");
                                it.putExtra("screen_mode", "");
                                it.putExtra("service_id", serviceId);
                                it.putExtra("content_id", contentId);
                                it.putExtra("title_name", title);
                                it.putExtra("calling_screen", "OthersServiceAdapter");
                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = pos;
                                Singleton.getInstance().video_subject_name = chapter_name;
                                Singleton.getInstance().is_recent_watched_update = true;
                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = pos;
                                Singleton.getInstance().video_subject_name = chapter_name;
                                Singleton.getInstance().is_recent_watched_update = true;
                                Singleton.Service_name = title;
                                Singleton.Service_url = webUrl;
                                Singleton.Service_content_id = Integer.parseInt(contentId);
                                Singleton.Service_icon_color = icon_color;
                                Singleton.getInstance().feedback_status = feedbAck_status;
                                Singleton.Service_id = serviceId;
                                mContext.startActivity(it);
                            }
                        } else {
                            // A URL without '#' is passed as it is. The service id comes from the
                            // tapped list entry, not from the serviceId field.
                            Intent it1 = new Intent(mContext, WebView_Custom.class);
                            it1.putExtra("content_id", contentId);
                            it1.putExtra("WEB_URL", webUrl);
                            it1.putExtra("screen_mode", "");
                            it1.putExtra("service_id", mediaContentDataQuickLearning.get(pos).getServiceId());

                            Singleton.getInstance().service_type = "Lesson";
                            it1.putExtra("service_cat", "Learn");
                            Singleton.getInstance().from_practise = true;
                            it1.putExtra("title_name", title);
                            it1.putExtra("calling_screen", "OthersServiceAdapter");
                            it1.putExtra("content_id", contentId);
                            it1.putExtra("feedback_status", feedbAck_status);
                            mContext.startActivity(it1);
                        }
                    }
                }

            } else {
                UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);
                // The player setup matches the gated branch: the list and context go in the
                // Singleton, and any picture-in-picture player is stopped first.
                if (webUrl.contains(".MP4") || webUrl.contains(".mp4")) {

                    if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0) {
                        Singleton.getInstance().list_data_detail = mediaContentDataQuickLearning.get(pos).getList_contentdata();
                        Singleton.getInstance().context = mContext;
                        Singleton.getInstance().lpt_statsus = mediaContentDataQuickLearning.get(pos).getList_contentdata().get(0).getLpt_status();
                    } else if (chieldSubDataArrayList.size() > 0) {
                        Singleton.getInstance().context = mContext;
                    }

                    Utils.stopMainVideoPlayerinPip(mContext);
                    if (PPUConstants.Exoplayer2) {
                        Intent it = new Intent(mContext, VideoPlayerForDetail.class)
                                .setData(Uri.parse(webUrl))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", contentId)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("icon_color", icon_color)
                                .putExtra("service_id", serviceId)
                                .putExtra("anim_service_id", serviceId)
                                .putExtra("content_type", 3);
                        // Only the chapter name, position, subject name and recent-watch flag are
                        // left for the player here.
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = pos;
                        Singleton.getInstance().video_subject_name = chapter_name;
                        Singleton.getInstance().is_recent_watched_update = true;
                        mContext.startActivity(it);

                    } else {
                        Intent it = new Intent(mContext, VideoPlayerForDetailOld.class)
                                .setData(Uri.parse(webUrl))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", contentId)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("icon_color", icon_color)
                                .putExtra("service_id", serviceId)
                                .putExtra("anim_service_id", serviceId)
                                .putExtra("content_type", 3);
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = pos;
                        Singleton.getInstance().video_subject_name = chapter_name;
                        Singleton.getInstance().is_recent_watched_update = true;
                        mContext.startActivity(it);
                    }


                } else if (webUrl.contains(".html")) {
                    // Same as the gated ".html" route, except the service id comes from the list
                    // entry at pos.
                    Intent it = new Intent(mContext, WebView_Custom.class);
                    it.putExtra("content_id", contentId);
                    it.putExtra("WEB_URL", webUrl);
                    it.putExtra("screen_mode", "");
                    it.putExtra("service_id", mediaContentDataQuickLearning.get(pos).getServiceId());
                    Singleton.getInstance().service_type = "Lesson";
                    it.putExtra("service_cat", "Learn");
                    Singleton.getInstance().from_practise = true;
                    it.putExtra("title_name", title);
                    it.putExtra("content_id", contentId);
                    it.putExtra("feedback_status", feedbAck_status);
                    it.putExtra("calling_screen", "OthersServiceAdapter");
                    mContext.startActivity(it);
                } else {
                    SharedPreferences userinfo = SharedPrefrences.getPreferences(mContext);
                    pref = userinfo;
                    String strsuser_id = userinfo.getString(PPUConstants.USERID, "");
                    String strssession_id = userinfo.getString(PPUConstants.SESSION_ID, "");
                    if (!strsuser_id.equalsIgnoreCase("")) {
                        String user_id = userinfo.getString(PPUConstants.USERID, "");
                        String session_id = userinfo.getString(PPUConstants.SESSION_ID, "");
                    }
                    Intent it = new Intent(mContext, WebView_Custom.class);
                    // The dashboard URL is built exactly as on the gated path; only the Singleton
                    // bookkeeping is left out.
                    if (webUrl.contains("#")) {
                        String back_array[] = webUrl.split("#");
                        if (back_array != null & back_array.length > 0) {
                            it.putExtra("WEB_URL", PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1" + "#/paper/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + contentId);

                            Singleton.getInstance().from_practise = true;
                            Singleton.getInstance().service_type = "Lesson";
                            it.putExtra("service_cat", "Learn");
                            it.putExtra("screen_mode", "");
                            it.putExtra("service_id", serviceId);
                            it.putExtra("content_id", contentId);
                            it.putExtra("title_name", title);
                            it.putExtra("calling_screen", "OthersServiceAdapter");
                            mContext.startActivity(it);
                        }
                    } else {
                        // A plain URL is passed through, with the service id taken from the tapped
                        // list entry.
                        Intent it1 = new Intent(mContext, WebView_Custom.class);
                        it1.putExtra("content_id", contentId);
                        it1.putExtra("WEB_URL", webUrl);
                        it1.putExtra("screen_mode", "");
                        it1.putExtra("service_id", mediaContentDataQuickLearning.get(pos).getServiceId());
                        Singleton.getInstance().service_type = "Lesson";
                        it1.putExtra("service_cat", "Learn");
                        Singleton.getInstance().from_practise = true;
                        it1.putExtra("title_name", title);
                        it1.putExtra("content_id", contentId);
                        it1.putExtra("feedback_status", feedbAck_status);
                        it1.putExtra("calling_screen", "OthersServiceAdapter");
                        mContext.startActivity(it1);
                    }
                }
            }
        } else {
            // A null or empty URL shows a toast anchored on main_content and records a content
            // error under the title.
            Custom_Toast.showCustomAlert("Invalid url", mContext, main_content);
            reportContentError(contentId, title, "NA");
        }

    }


    /**
     * Turns the display density into the icon folder suffix, checking thresholds from the top
     * down. Example: 2.625 gives "3x", 1.5 gives "2x", and 0.75 falls through to "1x".
     */
    private String getDensityName(Context mContext) {

        float density = mContext.getResources().getDisplayMetrics().density;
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
        if (density >= 1.0) {
            return "1x";
        }
        return "1x";
    }

    /**
     * Builds the freemium bottom sheet. value 1 picks the "fast" artwork and any other value the
     * "slow" one. Tablets get their own style, background images and a fixed centered size.
     */
    private void openmsgDlg(String msg, int value) {
        BottomSheetDialog dialog = null;

        if (Device_info.isTablet(mContext)) {

            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);
        }

        // The title feature must be requested before setContentView; the transparent window lets
        // the layout's own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView img_circle = dialog.findViewById(R.id.circle_img);
        // The circle image is null-checked; the other views below are assumed to exist in
        // dialog_freemium_model.
        if (img_circle != null) {
            if (Device_info.isTablet(mContext)) {
                if (value == 1)
                    img_circle.setBackgroundResource(R.drawable.freemium_fast_tablet);
                else
                    img_circle.setBackgroundResource(R.drawable.freemium_slow_tablet);
            } else {
                if (value == 1)
                    img_circle.setImageResource(R.drawable.freemium_fast);
                else
                    img_circle.setImageResource(R.drawable.freemium_slow);
            }

        }


        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_cancel);

        TextView text_revised = (TextView) dialog.findViewById(R.id.txt_revised);
        TextView text_revised1 = (TextView) dialog.findViewById(R.id.show_txt1);
        // The total count appears twice in this line, around the "consumption out of" and "per
        // day" phrases.
        text_revised1.setText(PPUConstants.freemium_content_total_count + " " + Constants.content_consumption_out + " " + PPUConstants.freemium_content_total_count + " " + Constants.content_per_day + " ");
        text_revised1.setVisibility(View.VISIBLE);
        TextView text_ncert = (TextView) dialog.findViewById(R.id.txt_NCERT);
        TextView text_NCERT_solution = (TextView) dialog.findViewById(R.id.txt_previous);
        TextView text_neet = (TextView) dialog.findViewById(R.id.txt_Playlist);
        TextView extra = (TextView) dialog.findViewById(R.id.txt_Extra);

        // The playlist and extra lines are hidden. The extra text is still set so the view has
        // content if it is shown later.
        extra.setVisibility(View.GONE);
        text_NCERT_solution.setVisibility(View.VISIBLE);
        text_neet.setVisibility(View.GONE);
        extra.setText(Constants.freemiumMsg11);

        text_revised.setText(Constants.freemiummsg7);
        text_ncert.setText(Constants.freemiummsg8);
        text_ncert.setVisibility(View.VISIBLE);
        TextView text_ncert11 = (TextView) dialog.findViewById(R.id.show_txt);
        text_ncert11.setVisibility(View.VISIBLE);
        text_ncert11.setText(msg);


        // The board-paper option is hidden when no board service id has been stored in the
        // Singleton.
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            text_NCERT_solution.setVisibility(View.GONE);
        }
        // The revise option appears only when an earlier gated PlayContent call saved a URL in
        // Singleton.Service_url.
        if (Singleton.Service_url == null || Singleton.Service_url.equalsIgnoreCase("") || Singleton.Service_url.length() <= 0) {
            text_revised.setVisibility(View.GONE);
        } else {
            text_revised.setVisibility(View.VISIBLE);
        }


        final BottomSheetDialog finalDialog = dialog;
        // Replays the saved item from the Singleton fields, not from the item that was just
        // refused, and closes the sheet after starting the player.
        text_revised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Utils.stopMainVideoPlayerinPip(mContext);
                if (PPUConstants.Exoplayer2) {
                    Intent it = new Intent(mContext, VideoPlayerForDetail.class)
                            .setData(Uri.parse(Singleton.Service_url))
                            .putExtra("content_id", 3)
                            .putExtra("content_id", Singleton.Service_content_id)
                            .putExtra("which_screen_lpt", "new_learn_flow")
                            .putExtra("service_id", Singleton.Service_id)
                            .putExtra("icon_color", Singleton.Service_icon_color)
                            .putExtra("anim_service_id", Singleton.Service_id)
                            .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                            .putExtra("content_type", 3);
                    mContext.startActivity(it);
                } else {
                    Intent it = new Intent(mContext, VideoPlayerForDetailOld.class)
                            .setData(Uri.parse(Singleton.Service_url))
                            .putExtra("content_id", 3)
                            .putExtra("content_id", Singleton.Service_content_id)
                            .putExtra("which_screen_lpt", "new_learn_flow")
                            .putExtra("service_id", Singleton.Service_id)
                            .putExtra("icon_color", Singleton.Service_icon_color)
                            .putExtra("anim_service_id", Singleton.Service_id)
                            .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                            .putExtra("content_type", 3);
                    mContext.startActivity(it);
                }
                finalDialog.dismiss();
            }
        });

        // Closes the sheet and switches the host to tab 1. The context is cast to
        // Indo_Activity_Chapter_tab on tablets and to Indo_Activity_LPT otherwise, so any other
        // host would throw ClassCastException here.
        text_ncert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();

                if (Device_info.isTablet(mContext)) {
                    ((Indo_Activity_Chapter_tab) mContext).SelectTab(1);
                } else {
                    ((Indo_Activity_LPT) mContext).SelectTab(1);
                }


            }
        });

        // Opens the board paper list for the stored board service, passing the current freemium
        // count and the subject name from the preferences.
        text_NCERT_solution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inp = new Intent(mContext, BoardPaper.class);
                inp.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                inp.putExtra("serviceName", Singleton.Service_name_board);
                inp.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                inp.putExtra("testType", "board_paper_list");
                inp.putExtra("serviceId", Singleton.Service_id_board);

                mContext.startActivity(inp);
                finalDialog.dismiss();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        // Tablets get a fixed 800 by 600 window centered on screen instead of the bottom-sheet
        // position.
        if (Device_info.isTablet(mContext)) {
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        // Updates the stored count of how many times the freemium sheet has been shown, right
        // after it opens.
        Utils.maintainFreemiumShowCount(mContext);
    }

    /**
     * Records a "CONTENT_URL_NOT_PRESENT" error with status "404" under the serviceId field and
     * the given name. Creating Add_Content_Error is the whole call, and any exception it throws is
     * only logged.
     */
    private void reportContentError(String id, String service_name, String validity) {
        try {
            new Add_Content_Error(mContext, id,
                    serviceId,
                    service_name,
                    "CONTENT_URL_NOT_PRESENT",
                    "OthersServiceAdapter",
                    service_name + " content URL not present ",
                    "404",
                    "", validity);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }
}
