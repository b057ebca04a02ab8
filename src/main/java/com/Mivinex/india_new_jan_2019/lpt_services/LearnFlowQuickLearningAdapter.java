/*
 * Shows quick-learning items in a RecyclerView, each row with a title and an icon picked for the
 * screen density, and opens the matching content when a row is tapped. Rows come from the media
 * content list when it has entries, otherwise from the child sub-data list. A tap copies subject,
 * chapter and board data into the Singleton, then PlayContent routes by URL to a video player, a
 * web view for an .html page, or a web view whose URL is built from user preferences. When the
 * freemium model is on and the user is not subscribed, PlayContent first checks the chapter's
 * free-content rules and may open a limit dialog built by openmsgDlg instead. Much state is shared
 * through static Singleton and PPUConstants fields that later screens and the dialog read back.
 */
package com.Mivinex.india_new_jan_2019.lpt_services;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.MediaData;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.R;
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

public class LearnFlowQuickLearningAdapter extends RecyclerView.Adapter<LearnFlowQuickLearningAdapter.MyViewHolder> {

    /**
     * Main data source. When it has entries it drives row titles, clicks and the item count, and
     * the adapter position indexes it directly.
     */
    private ArrayList<Model_Content_data> mediaContentDataQuickLearning;
    /**
     * Used for preferences, fonts, Picasso, dialogs and starting activities. The NCERT button in
     * openmsgDlg casts it to Indo_Activity_Chapter_tab on tablets and to Indo_Activity_LPT
     * otherwise, so that button needs the adapter to be built with one of those activities.
     */
    private Context mContext;
    /**
     * serviceId goes into every launch intent as service_id, and for videos also as
     * anim_service_id. serviceName is what the click handler passes to PlayContent as the screen
     * title.
     */
    String serviceId = "", serviceName = "";
    /**
     * Anchor view for the custom toast shown when PlayContent gets an empty or null URL.
     */
    CoordinatorLayout main_content;
    /**
     * Forwarded to the video player intent and stored in Singleton.Service_icon_color so the
     * dialog's revise button can reuse it.
     */
    int icon_color;
    /**
     * User preferences read for chapter id and name, user id, session, class and board. It is set
     * in the constructor and fetched again in the non-video, non-html branches of PlayContent.
     */
    SharedPreferences pref;
    /**
     * Relative icon path. The icon is loaded only when this path contains "ess_icons".
     */
    String service_icon = "";
    int service_pos=0;
    int service_pos2=0;
    int service_pos3=0;

    /**
     * Fallback rows, used for titles, clicks and the count only when the media list is empty.
     */
    private ArrayList<ModelChieldSubData> chieldSubDataArrayList;

    /**
     * Stores the list references as given and reads the preferences once. Later changes to either
     * list show up in binding, so the caller must notify the adapter itself.
     */
    public LearnFlowQuickLearningAdapter(Context mContext, ArrayList<Model_Content_data> mediaContentDataQuickLearning, CoordinatorLayout main_content, String service_id, String service_name, int icon_color, String service_icon,ArrayList<ModelChieldSubData> chieldSubDataArrayList) {
        this.mContext = mContext;
        this.mediaContentDataQuickLearning = mediaContentDataQuickLearning;
        this.serviceId = service_id;
        this.serviceName = service_name;
        this.main_content = main_content;
        this.icon_color = icon_color;
        this.service_icon = service_icon;
        this.chieldSubDataArrayList = chieldSubDataArrayList;
        pref = SharedPrefrences.getPreferences(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_learn_adapter_gradient, parent, false);
        MyViewHolder mv = new MyViewHolder(v);
        return mv;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {

            // The title comes from the first media item of this position when the media list and
            // that item's media data are non-empty. Otherwise it comes from the child item's
            // service name. If neither check passes, setText is not called and a recycled holder
            // keeps the title it showed before.
            if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0 && mediaContentDataQuickLearning.get(position).getMediaData() != null && mediaContentDataQuickLearning.get(position).getMediaData().size() > 0) {
                holder.textview.setText(mediaContentDataQuickLearning.get(position).getMediaData().get(0).getTitle());
            } else if (chieldSubDataArrayList!= null && chieldSubDataArrayList.size() > 0 && chieldSubDataArrayList.get(position).getServiceName() != null) {
                holder.textview.setText(chieldSubDataArrayList.get(position).getServiceName());
            }

/*
* Set Icon of each Quick Learning services
* */
            try {
                // The density bucket is written to the shared PPUConstants.SCREEN_SIZE on every
                // bind, so other code reading it sees the latest value.
                PPUConstants.SCREEN_SIZE = getDensityName(mContext);
                String service_icon_init = "";
                // Inserts the density folder after "ess_icons". For example "a/ess_icons/x.png"
                // splits into "a/" and "/x.png", and on a 3.0-density screen it becomes
                // "a/ess_icons/3x/x.png". Only the first two pieces are used. If the path ends
                // with "ess_icons", split drops the empty tail, the index throws, and the catch
                // below leaves the image unset.
                if (service_icon.contains("ess_icons")) {
                    String[] ddd = service_icon.split("ess_icons");
                    if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                        service_icon_init = ddd[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + ddd[1];
                    } else {
                        service_icon_init = service_icon;
                    }
                    // The full URL is the domain from PPUConstants, then "/images/icons/", then
                    // the density-adjusted path.
                    String icon_url = PPUConstants.Fetch_domain_WithoutVersion(mContext) + "/images/icons/" + service_icon_init;

                    LogEm.e("EM", ":::::::::Image Url:::::" + icon_url);
                        // On tablets every "1x" in the URL becomes "3x", which raises low-density
                        // icons to the large folder. For example ".../ess_icons/1x/a.png" becomes
                        // ".../ess_icons/3x/a.png". URLs that were already 2x, 3x or 4x stay as
                        // they are.
                        if (Device_info.isTablet(mContext)) {
                            String lastSeg = icon_url;
                            if (lastSeg.contains("1x")) {

                                lastSeg = lastSeg.replace("1x", "3x");

                            }
                            icon_url = lastSeg;
                        }
                    // The permission check only decides which placeholder and error image is
                    // shown. Both branches load the same URL, and both callbacks are empty, so a
                    // failed load just leaves the error image in place.
                    if (Util.checkWebGatePermission(549, "")) {
                        Picasso.with(mContext).load(icon_url).placeholder(R.mipmap.img_placeholder_new).error(R.mipmap.img_placeholder_new)
                                .into(holder.image, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                    } else {
                        Picasso.with(mContext).load(icon_url).placeholder(R.mipmap.img_placeholder_alonegirl).error(R.mipmap.img_placeholder_alonegirl)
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
                // Any failure while building or loading the icon is only logged, and the row still
                // gets its click listener below.
                LogEm.e("EM",e.getMessage());
            }


            // The listener captures the position from this bind, so it acts on whichever item sat
            // at that index when the row was bound.
            holder.rel_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // This shared flag is set on every tap, before any content checks.
                    PPUConstants.success =true;
                    // The ids and names of media items are copied into the Singleton for the
                    // screens opened next. Child items do not update these fields, so the values
                    // from an earlier media tap stay.
                    if (mediaContentDataQuickLearning.size() > 0) {
                        Singleton.getInstance().subject_id = mediaContentDataQuickLearning.get(position).getSubject_id();
                        Singleton.getInstance().chapter_id = mediaContentDataQuickLearning.get(position).getChapter_id();
                        Singleton.getInstance().board_id = mediaContentDataQuickLearning.get(position).getBoard_id();

                        Singleton.getInstance().subject_name = mediaContentDataQuickLearning.get(position).getSubject_name();
                        Singleton.getInstance().chapter_name = mediaContentDataQuickLearning.get(position).getChapter_name();
                        Singleton.getInstance().service_name = mediaContentDataQuickLearning.get(position).getService_name();
                    }
                    try {
                        // For media items the first media entry supplies the URL and content id.
                        // The content id and feedback status are turned into strings with
                        // String.valueOf. Child items already supply these values as strings.
                        if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0) {
                            PlayContent(mediaContentDataQuickLearning.get(position).getMediaData().get(0).getUrl(), serviceName, mediaContentDataQuickLearning.get(position).getChapter_name(), String.valueOf(mediaContentDataQuickLearning.get(position).getMediaData().get(0).getContentId()),position,String.valueOf(mediaContentDataQuickLearning.get(position).getMediaData().get(0).getContent_feedback_status()));
                        } else if (chieldSubDataArrayList!=null && chieldSubDataArrayList.size()>0){
                            PlayContent(chieldSubDataArrayList.get(position).getUrl_(), serviceName, chieldSubDataArrayList.get(position).getChapter_name(),chieldSubDataArrayList.get(position).getContent_id(),position,chieldSubDataArrayList.get(position).getContent_feedback_status());
                        }
                    } catch (Exception e) {
                        // Any exception from building the arguments or from PlayContent, such as
                        // an empty media list for this position or a non-numeric content id, is
                        // printed and the tap does nothing more.
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            // Catches exceptions from the whole bind, such as a position beyond the fallback list.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {

        // Uses the media list size when it is above zero, otherwise the child list size. The media
        // list must be non-null, and the child list must be non-null whenever the media list is
        // empty.
        return (mediaContentDataQuickLearning.size() > 0) ? mediaContentDataQuickLearning.size() : chieldSubDataArrayList.size();
    }

    /**
     * Routes a tapped item to a video player or a web view. It may instead show a freemium limit
     * dialog. content_id must parse as an integer in the branches that store
     * Singleton.Service_content_id, or parseInt throws before startActivity. video_postion indexes
     * the media list to read the LPT status.
     */
    protected void PlayContent(String Url, String service_name, String video_chapter_name, String content_id,int video_postion, String feedback_status) {

        // A null or empty URL only shows the "Invalid url" custom toast, and no logging or launch
        // happens.
        if (Url != null && !"".equals(Url)) {

            // A stored subscription status of "1", compared ignoring case, counts as subscribed
            // and skips all freemium checks below.
            SharedPreferences pref_subscription = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
            System.out.println("subscription_ststus" + pref_subscription.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
            String subscription_status = pref_subscription.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
            boolean check_freemium = false;

            // The gated path runs only when the freemium model flag is non-zero and the user is
            // not subscribed.
            if ((PPUConstants.FREEMIUM_MODEl != 0) && !(subscription_status.equalsIgnoreCase("1"))) {
                // The chapter used for the freemium lookup comes from the saved user preferences,
                // not from the tapped item.
                String chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
                if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                    // Scans for the first freemium entry whose chapter id matches, ignoring case.
                    // The break stops at that match, so later entries for the same chapter are
                    // never read.
                    for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                        if (chapter_id.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {

                            String allowed_content_id = PPUConstants.arr_freemium.get(i).getContent_id();
                            // A comma list is split by a regex that also swallows spaces around
                            // commas. For example "12, 15,20" gives "12", "15", "20", so content
                            // "15" is marked free. Without a comma, the single id is compared
                            // directly.
                            if (allowed_content_id.contains(",")) {
                                List allowed_content_list = Arrays.asList(allowed_content_id.split("\\s*,\\s*"));
                                for (int c = 0; c < allowed_content_list.size(); c++) {
                                    if (content_id.equalsIgnoreCase((String) allowed_content_list.get(c))) {
                                        check_freemium = true;
                                    }
                                }
                            } else {
                                try {
                                    check_freemium = (content_id.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) ? true : false;
                                }catch (NumberFormatException e){
                                    check_freemium=false;
                                    e.printStackTrace();
                                }
                            }

                            // The remaining and total counts are copied from the matched entry. If
                            // no chapter matches, these static counts keep whatever values an
                            // earlier call left.
                            PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                            PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                            break;
                        }
                    }

                }

                // Records the access event with the three fields declared lower in this class.
                // This happens before the allow-or-block decision, so blocked attempts are logged
                // too.
                UtilCommon.logFireBaseEvents( mContext, pref ,"accessed_content", subscriptionSubjects,worksheetServiceId, sma_title);

                // Content opens when there is any remaining free count, or when this content id is
                // listed as free for the chapter.
                if (PPUConstants.freemium_content_count > 0 || check_freemium) {

                    // The video check matches only ".MP4" or ".mp4" exactly. A mixed-case
                    // extension such as ".Mp4" falls through to the web-view branches.
                    if (Url.contains(".MP4") || Url.contains(".mp4")) {

                        if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0) {

                            // Gives the player the whole list and the context through the
                            // Singleton. The LPT status is read from the list at video_postion.
                            Singleton.getInstance().list_data_detail = mediaContentDataQuickLearning;
                            Singleton.getInstance().context = mContext;
                            Singleton.getInstance().lpt_statsus=mediaContentDataQuickLearning.get(video_postion).getLpt_status();


                        } else if (chieldSubDataArrayList.size() > 0) {
                            Singleton.getInstance().context = mContext;
                        }
                        // Stops the main picture-in-picture video before another player starts.
                        Utils.stopMainVideoPlayerinPip(mContext);
                        // The Exoplayer2 flag picks the player class, and the URL is set as the
                        // intent data. Intent extras keep only the last value put for a key, so
                        // content_id ends up as the string id and content_type as 3.
                        Intent intent = (PPUConstants.Exoplayer2) ? new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(Url)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color)
                                .putExtra("service_id", serviceId).putExtra("anim_service_id", serviceId).putExtra("content_type", 3)
                                :
                                new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(Url)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color)
                                        .putExtra("service_id", serviceId).putExtra("anim_service_id", serviceId).putExtra("content_type", 3);


                        // Video progress fields: the chapter name comes from preferences, and
                        // video_subject_name gets the video_chapter_name argument.
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_chapter_name;
                        Singleton.getInstance().is_recent_watched_update = true;

                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_chapter_name;
                        Singleton.getInstance().is_recent_watched_update = true;

                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_chapter_name;
                        Singleton.getInstance().is_recent_watched_update = true;

                        // These static fields remember the last gated content. openmsgDlg's revise
                        // button uses them to reopen it. parseInt here throws for a non-numeric
                        // id, so the activity would not start.
                        Singleton.Service_name = service_name;
                        Singleton.Service_url = Url;
                        Singleton.Service_content_id = Integer.parseInt(content_id);
                        Singleton.Service_icon_color = icon_color;
                        Singleton.getInstance().feedback_status = feedback_status;
                        Singleton.Service_id = serviceId;
                        mContext.startActivity(intent);


                    } else if (Url.contains(".html")) {
                        Intent i = new Intent(mContext, WebView_Custom.class);
                        i.putExtra("content_id", content_id);
                        i.putExtra("WEB_URL", Url);
                        i.putExtra("screen_mode", "");
                        i.putExtra("service_id", serviceId);
                        Singleton.getInstance().service_type = "Lesson";
                        i.putExtra("service_cat", "Learn");
                        Singleton.getInstance().from_practise = true;
                        i.putExtra("title_name",service_name);
                        i.putExtra("content_id", content_id);
                        i.putExtra("feedback_status", feedback_status);
                        i.putExtra("calling_screen", " LearnFlowQuickLearningAdapter");

                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_chapter_name;
                        Singleton.getInstance().is_recent_watched_update = true;

                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_chapter_name;
                        Singleton.getInstance().is_recent_watched_update = true;

                        Singleton.Service_name = service_name;
                        Singleton.Service_url = Url;
                        Singleton.Service_content_id = Integer.parseInt(content_id);
                        Singleton.Service_icon_color = icon_color;
                        Singleton.getInstance().feedback_status = feedback_status;
                        Singleton.Service_id = serviceId;

                        mContext.startActivity(i);
                    } else {
                        // Any other URL is opened in the web view. The preferences are fetched
                        // again so the values below are current.
                        pref = SharedPrefrences.getPreferences(mContext);
                        String user_id, session_id, class_id;
                        user_id = pref.getString(PPUConstants.USERID, "");
                        session_id = pref.getString(PPUConstants.SESSION_ID, "");
                        if (!user_id.equalsIgnoreCase("")) {
                            class_id = pref.getString(PPUConstants.USERID, "");
                            session_id = pref.getString(PPUConstants.SESSION_ID, "");
                        }
                        Intent i = new Intent(mContext, WebView_Custom.class);
                        // When the URL contains "#", it is replaced by a dashboard URL built from
                        // preferences and the content id. For example, class 7, user 42, session
                        // s, board 3, chapter 9, practice service 5 and content 100 give
                        // ".../website/index/dashboard/7/42/s/3?show=1#/paper/9/5/100". Nothing
                        // from the original URL appears in the result.
                        if (Url.contains("#")) {
                            String split_string[] = Url.split("#");
                            int len = split_string.length;
                            // A URL made only of "#" characters splits into zero pieces, so
                            // nothing is opened.
                            if (split_string != null & len > 0) {
                                String finalurl = PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1" + "#" + "/paper/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + content_id;

                                i.putExtra("WEB_URL", finalurl);
                                Singleton.getInstance().from_practise = true;
                                Singleton.getInstance().service_type = "Lesson";
                                i.putExtra("service_cat", "Learn");
                                i.putExtra("screen_mode", "");
                                i.putExtra("service_id", serviceId);
                                i.putExtra("content_id", content_id);
                                i.putExtra("title_name",service_name);
                                i.putExtra("calling_screen", " LearnFlowQuickLearningAdapter");

                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = video_postion;
                                Singleton.getInstance().video_subject_name = video_chapter_name;
                                Singleton.getInstance().is_recent_watched_update = true;

                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = video_postion;
                                Singleton.getInstance().video_subject_name = video_chapter_name;
                                Singleton.getInstance().is_recent_watched_update = true;

                                Singleton.Service_name = service_name;
                                Singleton.Service_url = Url;
                                Singleton.Service_content_id = Integer.parseInt(content_id);
                                Singleton.Service_icon_color = icon_color;
                                Singleton.getInstance().feedback_status = feedback_status;
                                Singleton.Service_id = serviceId;
                                mContext.startActivity(i);
                            }
                        } else if (Url != null && !"".equalsIgnoreCase(Url)) {
                            Intent intent = new Intent(mContext, WebView_Custom.class);
                            intent.putExtra("content_id", content_id);
                            intent.putExtra("WEB_URL", Url);
                            intent.putExtra("screen_mode", "");
                            intent.putExtra("service_id", serviceId);
                            Singleton.getInstance().service_type = "Lesson";
                            intent.putExtra("service_cat", "Learn");
                            Singleton.getInstance().from_practise = true;
                            intent.putExtra("title_name",service_name);
                            intent.putExtra("content_id", content_id);
                            intent.putExtra("feedback_status", feedback_status);
                            intent.putExtra("calling_screen", " LearnFlowQuickLearningAdapter");

                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = video_postion;
                            Singleton.getInstance().video_subject_name = video_chapter_name;
                            Singleton.getInstance().is_recent_watched_update = true;

                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = video_postion;
                            Singleton.getInstance().video_subject_name = video_chapter_name;
                            Singleton.getInstance().is_recent_watched_update = true;

                            Singleton.Service_name = service_name;
                            Singleton.Service_url = Url;
                            Singleton.Service_content_id = Integer.parseInt(content_id);
                            Singleton.Service_icon_color = icon_color;
                            Singleton.getInstance().feedback_status = feedback_status;
                            Singleton.Service_id = serviceId;
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "Sorry, invalid url", Toast.LENGTH_LONG).show();
                        }

                    }

                } else if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {
                    // Users for whom IsGtsUser is true get the GlobalDialog instead of the
                    // freemium bottom sheet.
                    if (PPUConstants.IsGtsUser(mContext)) {
                        new GlobalDialog().GtsDialog(mContext);

                    } else {
                        openmsgDlg(Constants.freemiumMsg1, 1);
                    }

                } else if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix) {
                    if (PPUConstants.IsGtsUser(mContext)) {
                        new GlobalDialog().GtsDialog(mContext);

                    } else {
                        openmsgDlg(Constants.freemiumMsg2, 2);
                    }
                }

            } else {
                // For subscribed users, or when the freemium model is off, the same routing runs
                // without checks. None of these branches update the static Service_* fields, so
                // the dialog's revise button keeps the last gated content.
                UtilCommon.logFireBaseEvents( mContext, pref ,"accessed_content", subscriptionSubjects,worksheetServiceId, sma_title);

                if (Url.contains(".MP4") || Url.contains(".mp4")) {

                    if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0) {

                        Singleton.getInstance().list_data_detail = mediaContentDataQuickLearning;
                        Singleton.getInstance().context = mContext;
                        Singleton.getInstance().lpt_statsus=mediaContentDataQuickLearning.get(video_postion).getLpt_status();
                    } else if (chieldSubDataArrayList.size() > 0) {
                        Singleton.getInstance().context = mContext;
                    }
                    Utils.stopMainVideoPlayerinPip(mContext);
                    // Same player choice and extras as the gated path, built in two steps. The
                    // last values put win, so content_id ends up as the string id.
                    Intent intent = (PPUConstants.Exoplayer2) ? new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(Url)) : new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(Url));
                    intent = intent.putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color)
                            .putExtra("service_id", serviceId).putExtra("anim_service_id", serviceId).putExtra("content_type", 3);

                    Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                    Singleton.getInstance().video_postion = video_postion;
                    Singleton.getInstance().video_subject_name = video_chapter_name;
                    Singleton.getInstance().is_recent_watched_update = true;

                    mContext.startActivity(intent);
                } else if (Url.contains(".html")) {
                    Intent i = new Intent(mContext, WebView_Custom.class);
                    i.putExtra("content_id", content_id);
                    i.putExtra("WEB_URL", Url);
                    i.putExtra("screen_mode", "");
                    i.putExtra("service_id", serviceId);
                    Singleton.getInstance().service_type = "Lesson";
                    i.putExtra("service_cat", "Learn");
                    Singleton.getInstance().from_practise = true;
                    i.putExtra("title_name",service_name);
                    i.putExtra("content_id", content_id);
                    i.putExtra("feedback_status", feedback_status);
                    i.putExtra("calling_screen", " LearnFlowQuickLearningAdapter");
                    mContext.startActivity(i);
                } else {
                    pref = SharedPrefrences.getPreferences(mContext);
                    String user_id, session_id, class_id;
                    user_id = pref.getString(PPUConstants.USERID, "");
                    session_id = pref.getString(PPUConstants.SESSION_ID, "");
                    if (!user_id.equalsIgnoreCase("")) {
                        class_id = pref.getString(PPUConstants.USERID, "");
                        session_id = pref.getString(PPUConstants.SESSION_ID, "");
                    }
                    Intent i = new Intent(mContext, WebView_Custom.class);
                    // Same dashboard URL rewrite as the gated path. Here the Singleton video
                    // fields are not updated.
                    if (Url.contains("#")) {
                        String split_string[] = Url.split("#");
                        int len = split_string.length;
                        if (split_string != null & len > 0) {
                            String finalurl = PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1" + "#" + "/paper/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + content_id;
                            i.putExtra("WEB_URL", finalurl);
                            Singleton.getInstance().from_practise = true;
                            Singleton.getInstance().service_type = "Lesson";
                            i.putExtra("service_cat", "Learn");
                            i.putExtra("screen_mode", "");
                            i.putExtra("service_id", serviceId);
                            i.putExtra("content_id", content_id);
                            i.putExtra("title_name",service_name);
                            i.putExtra("calling_screen", " LearnFlowQuickLearningAdapter");

                            mContext.startActivity(i);
                        }
                    } else {
                        Intent intent = new Intent(mContext, WebView_Custom.class);
                        intent.putExtra("content_id", content_id);
                        intent.putExtra("WEB_URL", Url);
                        intent.putExtra("screen_mode", "");
                        intent.putExtra("service_id", serviceId);
                        Singleton.getInstance().service_type = "Lesson";
                        intent.putExtra("service_cat", "Learn");
                        Singleton.getInstance().from_practise = true;
                        intent.putExtra("title_name",service_name);
                        intent.putExtra("content_id", content_id);
                        intent.putExtra("feedback_status", feedback_status);
                        intent.putExtra("calling_screen", " LearnFlowQuickLearningAdapter");

                        mContext.startActivity(intent);


                    }
                }
            }
        } else {
            // Shown through the custom toast anchored to the coordinator layout, not a system
            // Toast.
            Custom_Toast.showCustomAlert("Invalid url", mContext, main_content);

        }
    }

    /**
     * Caches the row views looked up once in the constructor so binding does not search the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView image;
        ImageView video_play;
        RelativeLayout card_bg_rel;
        RelativeLayout rel_click;


        public MyViewHolder(View itemView) {
            super(itemView);
            textview = (TextView) itemView.findViewById(R.id.textView);
            image = (ImageView) itemView.findViewById(R.id.image);
            rel_click = (RelativeLayout) itemView.findViewById(R.id.rel_click);
            video_play = (ImageView) itemView.findViewById(R.id.video_play);


            // The font family, style 2, is applied once when the holder is created, not on every
            // bind.
            GenericFontManager.setFontFamily(mContext, textview, 2);
        }
    }


    /**
     * Maps display density to an icon folder name. At 4.0 or more it returns "4x", from 2.0 it
     * returns "3x", from 1.5 it returns "2x", and below that "1x". For example 2.625 gives "3x",
     * 1.5 gives "2x" and 1.0 gives "1x".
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
        if (density >= 1.5) return "2x";
        return "1x";
    }

    /**
     * Passed to the event logger on each PlayContent call that reaches logging.
     */
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;

    /**
     * Builds the freemium limit bottom sheet. type 1 picks the "fast" image and any other value
     * the "slow" one. It offers buttons to reopen the last content, switch to tab 1, open board
     * papers, or close. After the sheet is shown, the show count is updated.
     */
    private void openmsgDlg(String msg_1, int type) {
        BottomSheetDialog dlg = null;
        if (Device_info.isTablet(mContext)){
            dlg = new BottomSheetDialog(mContext, R.style.BottomSheetDialog );
        }else {
            dlg = new BottomSheetDialog(mContext);
        }
        // The title bar is removed and the window background made transparent so only the layout's
        // own shape is visible. requireNonNull throws if the dialog has no window.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dlg.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.setContentView(R.layout.dialog_freemium_model);





        // Tablets set the image as the view background, and phones set it as the image resource.
        ImageView circleImg= (ImageView)dlg.findViewById(R.id.circle_img);
        if (Device_info.isTablet(mContext)){
            if (type==1)
                circleImg.setBackgroundResource(R.drawable.freemium_fast_tablet);
            else
                circleImg.setBackgroundResource(R.drawable.freemium_slow_tablet);
        }else {
            if (type==1)
                circleImg.setImageResource(R.drawable.freemium_fast);
            else
                circleImg.setImageResource(R.drawable.freemium_slow);
        }

        ImageView cross= (ImageView)dlg.findViewById(R.id.img_cancel);
        TextView txt_revised=(TextView)dlg.findViewById(R.id.txt_revised);
        TextView show_txt1=(TextView)dlg.findViewById(R.id.show_txt1);
        // The text puts freemium_content_total_count on both sides of the consumption phrase,
        // followed by the per-day phrase.
        show_txt1.setText(PPUConstants.freemium_content_total_count+" "+Constants.content_consumption_out+" "+PPUConstants.freemium_content_total_count+" "+Constants.content_per_day+" ");
        show_txt1.setVisibility(View.VISIBLE);

        TextView txt_ncert=(TextView)dlg.findViewById(R.id.txt_NCERT);
        TextView txt_previous=(TextView)dlg.findViewById(R.id.txt_previous);
        TextView txt_Playlist=(TextView)dlg.findViewById(R.id.txt_Playlist);
        TextView txt_Extra=(TextView)dlg.findViewById(R.id.txt_Extra);
        // Default visibility: the extra and playlist options are hidden, and the previous-papers
        // and NCERT options are shown.
        txt_Extra.setVisibility(View.GONE);
        txt_previous.setVisibility(View.VISIBLE);
        txt_Playlist.setVisibility(View.GONE);

        txt_Extra.setText(Constants.freemiumMsg11);
        txt_revised.setText(Constants.freemiummsg7);
        txt_ncert.setText(Constants.freemiummsg8);
        txt_ncert.setVisibility(View.VISIBLE);
        TextView Show_txt=(TextView)dlg.findViewById(R.id.show_txt);
        Show_txt.setVisibility(View.VISIBLE);
        Show_txt.setText(msg_1);

        // The previous-papers option is hidden when no board service id is stored.
        // Service_id_board must be non-null, since equalsIgnoreCase is called on it.
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            txt_previous.setVisibility(View.GONE);
        }

        // The revise option appears only when a last content URL was stored by PlayContent's gated
        // path.
        if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("") && Singleton.Service_url.length() > 0) {
            txt_revised.setVisibility(View.VISIBLE);
        } else {
            txt_revised.setVisibility(View.GONE);
        }


        // Final copy so the anonymous listeners below can dismiss the dialog.
        final BottomSheetDialog finalDlg = dlg;
        txt_revised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.stopMainVideoPlayerinPip(mContext);
                // Non-video content reopens in the web view. A stored URL with "#" and no ".html"
                // is rebuilt into the same dashboard URL PlayContent uses, with the stored content
                // id. Otherwise the stored URL is reused. Videos reopen in the player chosen by
                // the Exoplayer2 flag.
                if (!Singleton.Service_url.contains(".MP4") && !Singleton.Service_url.contains(".mp4")) {
                    String web_url = (Singleton.Service_url.contains("#") && !Singleton.Service_url.contains(".html")) ? PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1" + "#" + "/paper/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + Singleton.Service_content_id : Singleton.Service_url;
                    Singleton.getInstance().service_type = "Lesson";
                    Singleton.getInstance().from_practise = true;
                    mContext.startActivity(new Intent(mContext, WebView_Custom.class).putExtra("WEB_URL", web_url).putExtra("content_id", String.valueOf(Singleton.Service_content_id)).putExtra("screen_mode", "").putExtra("service_id", Singleton.Service_id).putExtra("service_cat", "Learn").putExtra("title_name", Singleton.Service_name)
                            .putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("calling_screen", " LearnFlowQuickLearningAdapter"));
                } else if (PPUConstants.Exoplayer2) {
                    // Here the last content_id put is the stored integer id, not a string, so the
                    // player receives an int extra under that key.
                    mContext.startActivity(new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color)
                            .putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("content_type", 3));

                } else {
                    mContext.startActivity(new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color)
                            .putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("content_type", 3));

                }
                // The dialog closes after whichever activity was started.
                finalDlg.dismiss();
            }
        });

        // Dismisses the dialog first, then asks the host activity to select tab 1. The activity
        // type used for the cast depends on the tablet check.
        txt_ncert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDlg.dismiss();
                if (Device_info.isTablet(mContext)) {
                    ((Indo_Activity_Chapter_tab) mContext).SelectTab(1);

                } else {
                    ((Indo_Activity_LPT) mContext).SelectTab(1);
                }

            }
        });

        // Opens the board paper list with the subject from preferences, the board service name and
        // id from the Singleton, and the current remaining free count.
        txt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BoardPaper.class);
                intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                intent.putExtra("serviceName", Singleton.Service_name_board);
                intent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                intent.putExtra("testType", "board_paper_list");
                intent.putExtra("serviceId", Singleton.Service_id_board);
                mContext.startActivity(intent);
                finalDlg.dismiss();
            }
        });

        // The close icon only dismisses the dialog, and no counts change.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDlg.dismiss();
            }
        });


        // On tablets the window is fixed at 800 by 600 pixels and centred, instead of being a
        // full-width bottom sheet.
        if (Device_info.isTablet(mContext)){
            dlg.getWindow().setLayout(800, 600);
            dlg.getWindow().setGravity(Gravity.CENTER);
        }


        // The dialog is shown before the show count is updated, so the count changes on every call
        // that reaches this point.
        dlg.show();
        Utils.maintainFreemiumShowCount(mContext);
    }


}
