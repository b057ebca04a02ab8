/*
 * Binds a RecyclerView of learning items, each row showing a title and an icon. Rows come from a
 * content list, or from a module list when the content list is empty. Icon URLs are rebuilt from
 * an "ess_icons" path by adding a density folder and the versionless domain. Tapping a row's play
 * button checks subscription and freemium state, takes a URL, content id and file type from the
 * item or its first nested entry, writes the item's details into Singleton and PPUConstants static
 * fields, and then starts a video player for mp4 VIDEO items or WebView_Custom for any other type.
 * Missing URLs and bad extensions show a toast and are reported through Add_Content_Error, and a
 * used-up freemium quota opens a bottom-sheet dialog.
 */
package com.Mivinex.india_new_jan_2019;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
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
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Both lists are read with the same adapter position, and content_arraylist takes priority
 * whenever it has at least one entry. Binding, item counting and click handling all follow that
 * one rule, so a row never mixes data from the two lists.
 */
public class NewLearnFlowAdapter extends RecyclerView.Adapter<NewLearnFlowAdapter.MyViewHolder> {

    /**
     * subscriptionSubjects, worksheetServiceId and sma_title are passed to
     * UtilCommon.logFireBaseEvents on each launch. service_id is copied into every intent and into
     * Singleton.service_id.
     */
    private String service_id = "", subscriptionSubjects, sma_title, worksheetServiceId;
    private Context mContext;
    /**
     * Held by reference, not copied. Its size decides whether getItemCount, onBindViewHolder and
     * the click handler use it or the module list.
     */
    private ArrayList<Model_Content_data> content_arraylist;
    /**
     * A field and a type share this name. Inside this class, ModelChieldSubData.get(...) resolves
     * to the field, because Java prefers a variable over a type when a simple name could mean
     * either.
     */
    private ArrayList<ModelChieldSubData> ModelChieldSubData;
    /**
     * Fetched once in the constructor and reused by every click listener for the stored board,
     * class, subject and chapter values.
     */
    private final SharedPreferences pref;
    /**
     * Passed unchanged as the icon_color extra to both video player classes.
     */
    private int icon_color;
    /**
     * A single icon path for the whole adapter. Every module-list row loads it, and module-row
     * clicks store it in PPUConstants.imgUrl.
     */
    private String service_icon;

    /**
     * Inner rather than static, so it can read the enclosing adapter's mContext when it applies
     * the font. A holder can only be created through an adapter instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView image, video_play;

        public MyViewHolder(View view) {
            super(view);
            textview = view.findViewById(R.id.textView);
            image = view.findViewById(R.id.image);
            video_play = view.findViewById(R.id.video_play);
            // Font style 2 is applied once when the holder is created, not on every bind.
            GenericFontManager.setFontFamily(mContext, textview, 2);


        }
    }


    /**
     * content_arraylist must be non-null, because getItemCount and onBindViewHolder call size() on
     * it directly. moduleList may be null only while content_arraylist has entries, because
     * getItemCount otherwise falls back to moduleList.size().
     */
    public NewLearnFlowAdapter(Context mContext, ArrayList<Model_Content_data> content_arraylist, ArrayList<ModelChieldSubData> moduleList, String service_id, int icon_color, String service_icon) {
        this.mContext = mContext;
        this.content_arraylist = content_arraylist;
        this.ModelChieldSubData = moduleList;
        this.service_id = service_id;
        this.icon_color = icon_color;
        this.service_icon = service_icon;
        // Preferences come from SharedPrefrences.getPreferences and are kept in the final pref
        // field for all later reads.
        pref = SharedPrefrences.getPreferences(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;

        // attachToRoot is false because RecyclerView attaches the row view itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.in_learn_adapter_new, viewGroup, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {

            // The module list is consulted only when the content list has no entries at all.
            if (content_arraylist.size() > 0) {
                // The title falls back to the first media entry's title. If both are missing, the
                // TextView keeps whatever text the recycled holder already showed.
                if (content_arraylist.get(position).getTitle() != null && content_arraylist.get(position).getTitle().length() > 0) {
                    holder.textview.setText(content_arraylist.get(position).getTitle());
                } else if (content_arraylist.get(position).getMediaData() != null && content_arraylist.get(position).getMediaData().size() > 0) {
                    holder.textview.setText(content_arraylist.get(position).getMediaData().get(0).getTitle());
                }
                try {
                    // The first media entry's icon is tried first. If getMediaData() is null or
                    // empty, this call throws, and the catch falls back to the item's icon_path.
                    Picasso.with(mContext).load(content_arraylist.get(position).getMediaData().get(0).getIconPath()).into(holder.image);
                } catch (Exception e) {

                    try {
                        // Only paths that contain ess_icons load an image. Any other path leaves
                        // the ImageView as it was.
                        if (content_arraylist.get(position).getIcon_path().contains("ess_icons")) {
                            // For "maths/ess_icons/algebra.png", urlSplit is ["maths/",
                            // "/algebra.png"], and with SCREEN_SIZE "2x" the file name becomes
                            // "maths/ess_icons/2x/algebra.png". This branch reads
                            // PPUConstants.SCREEN_SIZE without setting it, so it uses whatever
                            // value was last stored there. If ess_icons ends the path, split drops
                            // the empty tail and urlSplit[1] throws into the catch below.
                            String[] urlSplit = content_arraylist.get(position).getIcon_path().split("ess_icons");

                            // If the device density is unknown, the original icon path is used
                            String fileName = !PPUConstants.SCREEN_SIZE.contains("unknown") ? urlSplit[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + urlSplit[1] : content_arraylist.get(position).getIcon_path();

                            // The rebuilt path is joined to the versionless domain under
                            // /images/icons/.
                            String fileUrl = PPUConstants.Fetch_domain_WithoutVersion(mContext) + "/images/icons/" + fileName;
                            // On tablets, every "1x" anywhere in the full URL is replaced with
                            // "3x", not only the one in the density folder. For example,
                            // ".../ess_icons/1x/a.png" becomes ".../ess_icons/3x/a.png".
                            if (Device_info.isTablet(mContext)) {
                                if (fileUrl.contains("1x"))
                                    fileUrl = fileUrl.replace("1x", "3x");
                            }
                            LogEm.e("EM", ":::::::::Image Url:::::" + fileUrl);
                            // The same drawable serves as both the loading placeholder and the
                            // error image. Which drawable is used depends on the result of the
                            // web-gate permission check.
                            if (Util.checkWebGatePermission(549, "")) {
                                Picasso.with(mContext).load(fileUrl).placeholder(R.drawable.img_placeholder_new).error(R.drawable.img_placeholder_new).into(holder.image);
                            } else {
                                Picasso.with(mContext).load(fileUrl).placeholder(R.drawable.img_placeholder_alonegirl).error(R.drawable.img_placeholder_alonegirl).into(holder.image);
                            }
                        }
                    } catch (Exception ex) {
                        // A failed fallback is only printed, so the row keeps the title already
                        // set.
                        ex.printStackTrace();
                    }

                }

            } else if (ModelChieldSubData != null && ModelChieldSubData.size() > 0) {
                // Module rows take their title from getServiceName, and every module row shows the
                // same adapter-wide service_icon.
                holder.textview.setText(ModelChieldSubData.get(position).getServiceName());
                try {
                    // Writes the global PPUConstants.SCREEN_SIZE on every module-row bind, and the
                    // content-list branch above reads this same field. getDensityName never
                    // returns "unknown", so after this line the check below always inserts a
                    // density folder.
                    PPUConstants.SCREEN_SIZE = getDensityName(mContext);

                    // Same rebuild as above: for "x/ess_icons/y.png" on a density of 3.0, the file
                    // name becomes "x/ess_icons/3x/y.png". Paths without ess_icons leave the image
                    // unchanged.
                    if (service_icon.contains("ess_icons")) {
                        String[] urlSplit = service_icon.split("ess_icons");

                        // If the device density is unknown, the original icon path is used
                        String fileName = !PPUConstants.SCREEN_SIZE.contains("unknown") ? urlSplit[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + urlSplit[1] : service_icon;

                        String fileUrl = PPUConstants.Fetch_domain_WithoutVersion(mContext) + "/images/icons/" + fileName;
                        if (Device_info.isTablet(mContext)) {
                            if (fileUrl.contains("1x"))
                                fileUrl = fileUrl.replace("1x", "3x");
                        }
                        LogEm.e("EM", ":::::::::Image Url:::::" + fileUrl);
                        if (Util.checkWebGatePermission(549, "")) {
                            Picasso.with(mContext).load(fileUrl).placeholder(R.drawable.img_placeholder_new).error(R.drawable.img_placeholder_new).into(holder.image);
                        } else {
                            Picasso.with(mContext).load(fileUrl).placeholder(R.drawable.img_placeholder_alonegirl).error(R.drawable.img_placeholder_alonegirl).into(holder.image);
                        }
                    }
                } catch (Exception e) {
                    // Only the message is logged. The title set above stays on the row.
                    LogEm.e("EM", e.getMessage());
                }

            }
        } catch (Exception e) {

            // Catches failures from either list, for example an index past the end of a list. The
            // click listener below is still installed after such a failure.
            LogEm.e("EM", e.getMessage());

        }

        // The handler runs inside one try block. Any exception, such as an index out of range from
        // a stale position, is printed and the click then does nothing more.
        holder.video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    String url_, content_id, file_type;

                    LogEm.d("EM", "NewLearnFlowAdapter video_play clicked ");

                    // Set to true on every click, before any access check runs.
                    PPUConstants.success = true;
                    // The subscription status is read from a separate preference store and is only
                    // logged here.
                    String subscription_ststus = SharedPrefrences.getPreferences_SubscritionInfo(mContext).getString(PPUConstants.SUBSCRIPTION_STATUS, "");

                    LogEm.d("EM", " subscription_ststus" + subscription_ststus);
                    Intent intent = null;

                    String user_board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
                    String user_class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
                    String user_subject_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");

                    // Full access is granted when the twenty-four subscription flag is 1, when
                    // FREEMIUM_MODEl is 0, or when Util.CheckSubscriptionStatus approves the
                    // stored subject, class and board. Any other case goes to the freemium path in
                    // the final else.
                    if (PPUConstants.twenty_four_subscription == 1 || PPUConstants.FREEMIUM_MODEl == 0 || Util.CheckSubscriptionStatus(user_subject_id, user_class_id,
                            user_board_id, mContext)) {
                        // Full-access content rows are handled here. The else below handles module
                        // rows.
                        if (content_arraylist != null && content_arraylist.size() > 0) {

                            // The URL, content id and file type come from the item itself when it
                            // has a non-empty URL. Otherwise they come from its first media entry,
                            // converted with String.valueOf. If neither exists, all three are
                            // empty strings, which leads to the invalid-URL report.
                            if (content_arraylist.get(position).getUrl_() != null && content_arraylist.get(position).getUrl_().length() > 0) {
                                url_ = content_arraylist.get(position).getUrl_();
                                content_id = content_arraylist.get(position).getContent_id();
                                file_type = content_arraylist.get(position).getFile_type();
                            } else if (content_arraylist.get(position).getMediaData() != null && content_arraylist.get(position).getMediaData().size() > 0) {
                                url_ = content_arraylist.get(position).getMediaData().get(0).getUrl();
                                content_id = String.valueOf(content_arraylist.get(position).getMediaData().get(0).getContentId());
                                file_type = String.valueOf(content_arraylist.get(position).getMediaData().get(0).getFileType());
                            } else {
                                url_ = "";
                                content_id = "";
                                file_type = "";
                            }

                            LogEm.d("EM ", " NewLearnFlowAdapter 1 play URL " + url_);
                            LogEm.d("EM ", " NewLearnFlowAdapter 1 play content_id " + content_id);
                            LogEm.d("EM ", " NewLearnFlowAdapter 1 play file_type " + file_type);


                            // Any picture-in-picture main player is stopped before the URL is
                            // checked, so it stops even when the click ends in an invalid-URL
                            // toast.
                            Utils.stopMainVideoPlayerinPip(mContext);
                            if (url_ != null && !url_.isEmpty()) {

                                // Only a file type equal to VIDEO, ignoring case, goes to a
                                // player. Any other non-empty URL, including one with a null or
                                // empty type, opens WebView_Custom.
                                if (file_type != null && !file_type.isEmpty() && file_type.equalsIgnoreCase("VIDEO")) {
                                    // A VIDEO URL must end in exactly ".mp4" or ".MP4", so ".Mp4"
                                    // fails. A failure shows a toast and is reported as
                                    // CONTENT_EXTENSION_NOT_PRESENT with status "450".
                                    if (!url_.endsWith(".mp4") && !url_.endsWith(".MP4")) {
                                        Toast.makeText(mContext, "Invalid url", Toast.LENGTH_SHORT).show();
                                        reportContentError(content_id, service_id, content_arraylist.get(position).getService_name(), url_, "CONTENT_EXTENSION_NOT_PRESENT", "Extension Not present ", "450");
                                    } else if (PPUConstants.Exoplayer2) {
                                        UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);
                                        // The full content list, the context, the LPT status and
                                        // the service id are written to the Singleton before
                                        // startActivity, so they describe the tapped row when the
                                        // player is launched.
                                        Singleton.getInstance().list_data_detail = content_arraylist;
                                        Singleton.getInstance().context = mContext;
                                        Singleton.getInstance().lpt_statsus = content_arraylist.get(position).getLpt_status();
                                        Singleton.getInstance().service_id = service_id;

                                        // content_id is put twice. The String put replaces the
                                        // earlier int 3 under the same key, so the intent carries
                                        // the string id, while content_type carries the int 3.
                                        intent = new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(url_)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", service_id).putExtra("anim_service_id", service_id).putExtra("content_type", 3);

                                        // The chapter name comes from preferences. The chapter id
                                        // and the other names below come from the tapped item.
                                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                        Singleton.getInstance().video_postion = position;
                                        Singleton.getInstance().video_subject_name = content_arraylist.get(position).getSubject_name();
                                        Singleton.getInstance().is_recent_watched_update = true;
                                        Singleton.getInstance().chapter_id = content_arraylist.get(position).getChapter_id();
                                        Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                        Singleton.getInstance().subject_name = content_arraylist.get(position).getSubject_name();
                                        Singleton.getInstance().chapter_name = content_arraylist.get(position).getChapter_name();
                                        Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                        // The item's seek time is handed over through the static
                                        // PPUConstants.seek_time, not through the intent.
                                        PPUConstants.seek_time = content_arraylist.get(position).getSeek_time();
                                        mContext.startActivity(intent);
                                    } else if (url_ != null || url_.length() > 0) {
                                        UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);
                                        Singleton.getInstance().list_data_detail = content_arraylist;
                                        Singleton.getInstance().context = mContext;
                                        Singleton.getInstance().lpt_statsus = content_arraylist.get(position).getLpt_status();
                                        Singleton.getInstance().service_id = service_id;

                                        intent = new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url_)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", service_id).putExtra("anim_service_id", service_id).putExtra("content_type", 3);

                                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                        Singleton.getInstance().video_postion = position;
                                        Singleton.getInstance().video_subject_name = content_arraylist.get(position).getSubject_name();
                                        Singleton.getInstance().is_recent_watched_update = true;
                                        Singleton.getInstance().chapter_id = content_arraylist.get(position).getChapter_id();
                                        Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                        Singleton.getInstance().subject_name = content_arraylist.get(position).getSubject_name();
                                        Singleton.getInstance().chapter_name = content_arraylist.get(position).getChapter_name();
                                        Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                        PPUConstants.seek_time = content_arraylist.get(position).getSeek_time();
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    // screen_mode is first put as "" and then replaced by
                                    // "landscape" a few lines below, so the intent carries
                                    // "landscape".
                                    intent = new Intent(mContext, WebView_Custom.class);
                                    intent.putExtra("content_id", content_id);
                                    intent.putExtra("WEB_URL", url_);
                                    intent.putExtra("screen_mode", "");
                                    intent.putExtra("service_id", service_id);
                                    // service_type and from_practise are shared Singleton flags.
                                    // They are set only on web-view launches, never on player
                                    // launches.
                                    Singleton.getInstance().service_type = "Lesson";
                                    intent.putExtra("screen_mode", "landscape");
                                    intent.putExtra("service_cat", "Learn");
                                    // Each of the four launch paths writes its own called_from
                                    // value, which marks the path that built the intent.
                                    intent.putExtra("called_from", "NewLearnFlowAdapter 1 ");
                                    Singleton.getInstance().from_practise = true;
                                    intent.putExtra("title_name", content_arraylist.get(position).getTitle());

                                    Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                    Singleton.getInstance().video_postion = position;
                                    Singleton.getInstance().video_subject_name = content_arraylist.get(position).getSubject_name();
                                    Singleton.getInstance().is_recent_watched_update = true;
                                    Singleton.getInstance().chapter_id = content_arraylist.get(position).getChapter_id();
                                    Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                    // The web view launch also sets PPUConstants.seek_time from
                                    // the item, just as the player launches do.
                                    PPUConstants.seek_time = content_arraylist.get(position).getSeek_time();
                                    Singleton.getInstance().subject_name = content_arraylist.get(position).getSubject_name();
                                    Singleton.getInstance().chapter_name = content_arraylist.get(position).getChapter_name();
                                    Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                    mContext.startActivity(intent);
                                }

                            } else {
                                // An item with no URL at all is reported with url "NA", code
                                // CONTENT_URL_NOT_PRESENT and status "404".
                                Toast.makeText(mContext, "Invalid url", Toast.LENGTH_SHORT).show();
                                reportContentError(content_id, service_id, content_arraylist.get(position).getService_name(), "NA", "CONTENT_URL_NOT_PRESENT", "content URL not present", "404");
                            }

                        } else {

                            // For module rows, the Singleton fields, the analytics event and the
                            // PPUConstants values are set before the URL is resolved. They change
                            // even when the click ends with an invalid URL.
                            Singleton.getInstance().service_id = service_id;
                            UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);
                            Singleton.getInstance().context = mContext;
                            // imgUrl takes the adapter-wide service_icon, and serch_subjectName
                            // takes this module's subject name.
                            PPUConstants.imgUrl = service_icon;
                            PPUConstants.serch_subjectName = ModelChieldSubData.get(position).getSubject_name();

                            // This uses the same three-step lookup as content rows, but the
                            // fallback is the module's first Model_Content_data entry, whose
                            // values are used without conversion.
                            if (ModelChieldSubData.get(position).getUrl_() != null && ModelChieldSubData.get(position).getUrl_().length() > 0) {
                                url_ = ModelChieldSubData.get(position).getUrl_();
                                content_id = ModelChieldSubData.get(position).getContent_id();
                                file_type = ModelChieldSubData.get(position).getFile_type();
                            } else if (ModelChieldSubData.get(position).getModel_content_data() != null && ModelChieldSubData.get(position).getModel_content_data().size() > 0) {
                                url_ = ModelChieldSubData.get(position).getModel_content_data().get(0).getUrl_();
                                content_id = ModelChieldSubData.get(position).getModel_content_data().get(0).getContent_id();
                                file_type = ModelChieldSubData.get(position).getModel_content_data().get(0).getFile_type();
                            } else {
                                url_ = "";
                                content_id = "";
                                file_type = "";
                            }

                            LogEm.d("EM ", " NewLearnFlowAdapter play 2 URL " + url_);
                            LogEm.d("EM ", " NewLearnFlowAdapter play 2 content_id " + content_id);
                            LogEm.d("EM ", " NewLearnFlowAdapter play 2 file_type " + file_type);


                            Utils.stopMainVideoPlayerinPip(mContext);
                            // intent is reset to null here. It stays null when the extension check
                            // fails, and the guard before startActivity then skips the launch.
                            intent = null;
                            if (url_ != null && !url_.isEmpty()) {
                                if (file_type != null && !file_type.isEmpty() && file_type.equalsIgnoreCase("VIDEO")) {
                                    // The extension test here is written in positive form, but it
                                    // accepts the same two suffixes as the content-row path.
                                    if (url_.endsWith(".mp4") || url_.endsWith(".MP4")) {

                                        if (PPUConstants.Exoplayer2) {
                                            intent = new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(url_)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", service_id).putExtra("anim_service_id", service_id).putExtra("content_type", 3);
                                        } else {
                                            intent = new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url_)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", service_id).putExtra("anim_service_id", service_id).putExtra("content_type", 3);
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Invalid url", Toast.LENGTH_SHORT).show();
                                        reportContentError(content_id, service_id, ModelChieldSubData.get(position).getServiceName(), url_, "CONTENT_EXTENSION_NOT_PRESENT", "Extension Not present ", "450");
                                    }
                                } else {

                                    intent = new Intent(mContext, WebView_Custom.class);
                                    intent.putExtra("content_id", content_id);
                                    intent.putExtra("WEB_URL", url_);
                                    intent.putExtra("screen_mode", "");
                                    intent.putExtra("service_id", service_id);
                                    Singleton.getInstance().service_type = "Lesson";
                                    intent.putExtra("screen_mode", "landscape");
                                    intent.putExtra("service_cat", "Learn");
                                    Singleton.getInstance().from_practise = true;
                                    intent.putExtra("title_name", ModelChieldSubData.get(position).getTitle());
                                    intent.putExtra("called_from", "NewLearnFlowAdapter 2");

                                }
                                // These Singleton fields are written whenever the URL is
                                // non-empty, even when the extension check failed and no activity
                                // starts.
                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = position;
                                Singleton.getInstance().chapter_id = ModelChieldSubData.get(position).getChapter_id();
                                Singleton.getInstance().service_name = ModelChieldSubData.get(position).getServiceName();

                                Singleton.getInstance().video_subject_name = ModelChieldSubData.get(position).getSubject_name();
                                Singleton.getInstance().is_recent_watched_update = true;

                                Singleton.getInstance().subject_name = ModelChieldSubData.get(position).getSubject_name();
                                Singleton.getInstance().chapter_name = ModelChieldSubData.get(position).getChapter_name();
                                Singleton.getInstance().service_name = ModelChieldSubData.get(position).getServiceName();
                                // Launches only when one of the branches above built an intent.
                                if (intent != null)
                                    mContext.startActivity(intent);
                            } else {
                                // Reported the same way as a content row without a URL, but the
                                // service name comes from getServiceName.
                                Toast.makeText(mContext, "Invalid url", Toast.LENGTH_SHORT).show();
                                reportContentError(content_id, service_id, ModelChieldSubData.get(position).getServiceName(), "NA", "CONTENT_URL_NOT_PRESENT", "content URL not present", "404");
                            }
                        }

                    } else {

                        // Freemium path. It looks for the first freemium entry that matches the
                        // stored chapter id, then decides whether this item's content id is listed
                        // as free.
                        String user_Chapter_Id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
                        boolean FREEMIUM_FLAG = false;


                        if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {


                            // Only the first entry whose chapter id matches, ignoring case, is
                            // used. The break after its counts are copied ends the loop.
                            for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {
                                if (user_Chapter_Id.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {
                                    String content_free_id = PPUConstants.arr_freemium.get(i).getContent_id();
                                    // A comma list such as "12, 15 ,20" splits on commas with any
                                    // surrounding spaces into ["12", "15", "20"]. The flag becomes
                                    // true if any part equals the item's content id, ignoring
                                    // case.
                                    if (content_free_id.contains(",")) {
                                        List<String> items = Arrays.asList(content_free_id.split("\\s*,\\s*"));
                                        FREEMIUM_FLAG = false;
                                        for (int j = 0; j < items.size(); j++) {
                                            if (content_arraylist.get(position).getContent_id().equalsIgnoreCase(items.get(j))) {
                                                FREEMIUM_FLAG = true;
                                            }
                                        }
                                    } else {
                                        try {
                                            // A single id is compared directly, ignoring case. Any
                                            // exception leaves the flag false.
                                            FREEMIUM_FLAG = content_arraylist.get(position).getContent_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                            FREEMIUM_FLAG = false;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            FREEMIUM_FLAG = false;
                                        }

                                    }

                                    // The matched entry's remaining count and total count are
                                    // copied into static fields. The quota branches below and the
                                    // board-paper intent read them.
                                    PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                    PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                                    break;
                                }
                            }
                        }

                        // When the content list has entries, the item opens directly, without
                        // checking FREEMIUM_FLAG or the counts. The quota branches below are
                        // reached only when the content list is empty.
                        if (content_arraylist != null && content_arraylist.size() > 0) {

                            // The analytics event and the Singleton fields are written before the
                            // URL is resolved.
                            UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);
                            Singleton.getInstance().list_data_detail = content_arraylist;
                            Singleton.getInstance().context = mContext;
                            Singleton.getInstance().lpt_statsus = content_arraylist.get(position).getLpt_status();
                            Singleton.getInstance().service_id = service_id;

                            if (content_arraylist.get(position).getUrl_() != null && content_arraylist.get(position).getUrl_().length() > 0) {
                                url_ = content_arraylist.get(position).getUrl_();
                                content_id = content_arraylist.get(position).getContent_id();
                                file_type = content_arraylist.get(position).getFile_type();
                            } else if (content_arraylist.get(position).getMediaData() != null && content_arraylist.get(position).getMediaData().size() > 0) {
                                url_ = content_arraylist.get(position).getMediaData().get(0).getUrl();
                                content_id = String.valueOf(content_arraylist.get(position).getMediaData().get(0).getContentId());
                                file_type = String.valueOf(content_arraylist.get(position).getMediaData().get(0).getFileType());
                            } else {
                                url_ = "";
                                content_id = "";
                                file_type = "";
                            }

                            LogEm.d("EM ", " NewLearnFlowAdapter 3 play URL " + url_);
                            LogEm.d("EM ", " NewLearnFlowAdapter 3 play content_id " + content_id);
                            LogEm.d("EM ", " NewLearnFlowAdapter 3 play file_type " + file_type);


                            // As in the other paths, any picture-in-picture player is stopped
                            // before the URL and extension checks.
                            Utils.stopMainVideoPlayerinPip(mContext);
                            if (url_ != null && !url_.isEmpty()) {

                                if (file_type != null && !file_type.isEmpty() && file_type.equalsIgnoreCase("VIDEO")) {
                                    // Only ".mp4" or ".MP4" endings reach a player here. Other
                                    // VIDEO URLs leave intent null, and the guard below skips the
                                    // launch.
                                    if (url_.endsWith(".mp4") || url_.endsWith(".MP4")) {

                                        if (PPUConstants.Exoplayer2) {

                                            intent = new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(url_)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", service_id).putExtra("anim_service_id", service_id).putExtra("content_type", 3);
                                        } else {
                                            intent = new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url_)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", service_id).putExtra("anim_service_id", service_id).putExtra("content_type", 3);
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Invalid url", Toast.LENGTH_SHORT).show();
                                        // The extension failure is reported with the content
                                        // item's service name.
                                        reportContentError(content_id, service_id, content_arraylist.get(position).getService_name(), url_, "CONTENT_EXTENSION_NOT_PRESENT", "Extension Not present ", "450");
                                    }
                                } else {
                                    intent = new Intent(mContext, WebView_Custom.class);
                                    intent.putExtra("content_id", content_id);
                                    intent.putExtra("WEB_URL", url_);
                                    intent.putExtra("screen_mode", "");
                                    intent.putExtra("service_id", service_id);
                                    Singleton.getInstance().service_type = "Lesson";
                                    intent.putExtra("screen_mode", "landscape");
                                    intent.putExtra("service_cat", "Learn");
                                    Singleton.getInstance().from_practise = true;
                                    intent.putExtra("title_name", content_arraylist.get(position).getTitle());
                                    intent.putExtra("called_from", "NewLearnFlowAdapter 3");

                                }

                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = position;
                                Singleton.getInstance().video_subject_name = content_arraylist.get(position).getSubject_name();

                                Singleton.getInstance().is_recent_watched_update = true;
                                Singleton.getInstance().chapter_id = content_arraylist.get(position).getChapter_id();
                                Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                // The seek time is set on every non-empty URL, whether or not a
                                // player is started.
                                PPUConstants.seek_time = content_arraylist.get(position).getSeek_time();

                                Singleton.getInstance().subject_name = content_arraylist.get(position).getSubject_name();
                                Singleton.getInstance().chapter_name = content_arraylist.get(position).getChapter_name();
                                Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();

                                // intent can still be null here after a failed extension check.
                                if (intent != null) {
                                    mContext.startActivity(intent);
                                }

                            } else {
                                // Reported with url "NA", because there is no URL to record.
                                Toast.makeText(mContext, "Invalid url", Toast.LENGTH_SHORT).show();
                                reportContentError(content_id, service_id, content_arraylist.get(position).getService_name(), "NA", "CONTENT_URL_NOT_PRESENT", "content URL not present", "404");
                            }

                        } else if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                            String freemiummsg1 = Constants.freemiumMsg1;

                            openmsgDlg(freemiummsg1, 1);
                        } else if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix) {
                            String freemiummsg2 = Constants.freemiumMsg2;
                            openmsgDlg(freemiummsg2, 2);
                        } else if (PPUConstants.freemium_content_count <= 0 && !FREEMIUM_FLAG) {
                            if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                                String freemiummsg1 = Constants.freemiumMsg1;

                                openmsgDlg(freemiummsg1, 1);
                            } else if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix) {
                                String freemiummsg2 = Constants.freemiumMsg2;
                                openmsgDlg(freemiummsg2, 2);
                            }
                        } else {
                            // The remaining case opens the item in the same way as the full-access
                            // path, after storing its icon path and subject name in PPUConstants.
                            Singleton.getInstance().service_id = service_id;
                            UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);
                            Singleton.getInstance().context = mContext;
                            PPUConstants.imgUrl = content_arraylist.get(position).getIcon_path();
                            PPUConstants.serch_subjectName = content_arraylist.get(position).getSubject_name();

                            if (content_arraylist.get(position).getUrl_() != null && content_arraylist.get(position).getUrl_().length() > 0) {
                                url_ = content_arraylist.get(position).getUrl_();
                                content_id = content_arraylist.get(position).getContent_id();
                                file_type = content_arraylist.get(position).getFile_type();
                            } else if (content_arraylist.get(position).getMediaData() != null && content_arraylist.get(position).getMediaData().size() > 0) {
                                url_ = content_arraylist.get(position).getMediaData().get(0).getUrl();
                                content_id = String.valueOf(content_arraylist.get(position).getMediaData().get(0).getContentId());
                                file_type = String.valueOf(content_arraylist.get(position).getMediaData().get(0).getFileType());
                            } else {
                                url_ = "";
                                content_id = "";
                                file_type = "";
                            }

                            LogEm.d("EM ", " NewLearnFlowAdapter 4 play URL " + url_);
                            LogEm.d("EM ", " NewLearnFlowAdapter 4 play content_id " + content_id);
                            LogEm.d("EM ", " NewLearnFlowAdapter 4 play file_type " + file_type);


                            Utils.stopMainVideoPlayerinPip(mContext);
                            // A separate intent1 starts as null, so a failed extension check
                            // launches nothing.
                            Intent intent1 = null;
                            if (url_ != null && !url_.isEmpty()) {
                                if (file_type != null && !file_type.isEmpty() && file_type.equalsIgnoreCase("VIDEO")) {
                                    if (url_.endsWith(".mp4") || url_.endsWith(".MP4")) {

                                        if (PPUConstants.Exoplayer2) {
                                            intent1 = new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(url_)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", service_id).putExtra("anim_service_id", service_id).putExtra("content_type", 3);
                                        } else {
                                            intent1 = new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url_)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", service_id).putExtra("anim_service_id", service_id).putExtra("content_type", 3);
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Invalid url", Toast.LENGTH_SHORT).show();
                                        // A failed extension check here adds to the report but
                                        // still writes the Singleton fields below.
                                        reportContentError(content_id, service_id, content_arraylist.get(position).getService_name(), url_, "CONTENT_EXTENSION_NOT_PRESENT", "Extension Not present ", "450");
                                    }
                                } else {

                                    intent1 = new Intent(mContext, WebView_Custom.class);
                                    intent1.putExtra("content_id", content_id);
                                    intent1.putExtra("WEB_URL", url_);
                                    intent1.putExtra("screen_mode", "");
                                    intent1.putExtra("service_id", service_id);
                                    Singleton.getInstance().service_type = "Lesson";
                                    intent1.putExtra("screen_mode", "landscape");
                                    intent1.putExtra("service_cat", "Learn");
                                    Singleton.getInstance().from_practise = true;
                                    intent1.putExtra("title_name", content_arraylist.get(position).getTitle());
                                    intent1.putExtra("called_from", "NewLearnFlowAdapter 4");

                                }
                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = position;

                                Singleton.getInstance().video_subject_name = ModelChieldSubData.get(position).getSubject_name();
                                Singleton.getInstance().is_recent_watched_update = true;

                                Singleton.getInstance().chapter_id = content_arraylist.get(position).getChapter_id();
                                Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                Singleton.getInstance().subject_name = content_arraylist.get(position).getSubject_name();
                                Singleton.getInstance().chapter_name = content_arraylist.get(position).getChapter_name();
                                Singleton.getInstance().service_name = content_arraylist.get(position).getService_name();
                                // Launches only if a player or web view intent was built above.
                                if (intent1 != null) {
                                    mContext.startActivity(intent1);
                                }
                            } else {
                                Toast.makeText(mContext, "Invalid url", Toast.LENGTH_SHORT).show();
                                // Same CONTENT_URL_NOT_PRESENT report as the other paths, with
                                // status "404".
                                reportContentError(content_id, service_id, content_arraylist.get(position).getService_name(), "NA", "CONTENT_URL_NOT_PRESENT", "content URL not present", "404");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * Mirrors the bind rule: it returns the content list's size when that list has entries, and
     * the module list's size otherwise. So the module list must be non-null whenever the content
     * list is empty.
     */
    @Override
    public int getItemCount() {
        if (content_arraylist.size() > 0)
            return content_arraylist.size();

        return ModelChieldSubData.size();
    }


    /**
     * Maps display density to an icon folder name, checking thresholds from the top. 4.0 and above
     * gives "4x", 2.0 up to 4.0 gives "3x", 1.5 up to 2.0 gives "2x", and anything lower gives
     * "1x". For example, a density of 2.625 returns "3x" and 1.0 returns "1x".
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
     * Builds and shows the freemium bottom sheet, with freemiummsg as the main text. An i of 1
     * picks the fast artwork, and any other value picks the slow artwork. Every action in the
     * sheet dismisses it.
     */
    private void openmsgDlg(String freemiummsg, int i) {
        final BottomSheetDialog dialog;
        // Tablets use the BottomSheetDialog style, and phones use the default theme.
        if (Device_info.isTablet(mContext)) {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);

        }
        // The title bar is removed and the window background made transparent, so only the
        // dialog_freemium_model layout draws the sheet.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull throws if the dialog has no window, and the outer click handler then
        // prints the exception.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_freemium_model);

        ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

        // Tablets set the artwork as the view background, while phones set it as the image source.
        if (Device_info.isTablet(mContext)) {
            // For Tablet
            if (i == 1) {

                circle_img.setBackgroundResource(R.drawable.freemium_fast_tablet);
            } else {

                circle_img.setBackgroundResource(R.drawable.freemium_slow_tablet);
            }
        } else {

            // For Mobile
            if (i == 1) {

                circle_img.setImageResource(R.drawable.freemium_fast);
            } else {

                circle_img.setImageResource(R.drawable.freemium_slow);
            }
        }

        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = (TextView) dialog.findViewById(R.id.txt_revised);
        TextView show_txt1 = (TextView) dialog.findViewById(R.id.show_txt1);
        show_txt1.setText(PPUConstants.freemium_content_total_count + " " + Constants.out_of + " " + PPUConstants.freemium_content_total_count + " " + Constants.freemiumMsg17);
        show_txt1.setVisibility(View.VISIBLE);

        TextView txt_NCERT = (TextView) dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = (TextView) dialog.findViewById(R.id.txt_previous);
        TextView txt_Playlist = (TextView) dialog.findViewById(R.id.txt_Playlist);
        TextView txt_Extra = (TextView) dialog.findViewById(R.id.txt_Extra);
        // The extra and playlist options stay hidden. txt_previous is shown here, but the
        // board-paper check below may hide it again.
        txt_Extra.setVisibility(View.GONE);
        txt_previous.setVisibility(View.VISIBLE);
        txt_Playlist.setVisibility(View.GONE);
        txt_Extra.setText(Constants.freemiumMsg11);
        txt_revised.setText(Constants.freemiummsg7);
        txt_NCERT.setText(Constants.freemiummsg8);
        txt_NCERT.setVisibility(View.VISIBLE);

        TextView show_txt = (TextView) dialog.findViewById(R.id.show_txt);
        show_txt.setVisibility(View.VISIBLE);
        show_txt.setText(freemiummsg);

        // Board papers are offered only when a board service id is stored and
        // PPUConstants.quiz_isBoardPaperAvailable is 1.
        if (Singleton.Service_id_board.equalsIgnoreCase(""))
            txt_previous.setVisibility(View.GONE);
        else {

            if (PPUConstants.quiz_isBoardPaperAvailable == 1) {
                txt_previous.setVisibility(View.VISIBLE);
            } else {
                txt_previous.setVisibility(View.GONE);
            }

        }


        // The revised option appears only when Singleton.Service_url is non-null and non-empty.
        if (Singleton.Service_url == null) {
            txt_revised.setVisibility(View.GONE);
        } else {

            if (!Singleton.Service_url.equalsIgnoreCase("")) {
                txt_revised.setVisibility(View.VISIBLE);
            } else {
                txt_revised.setVisibility(View.GONE);
            }
        }

        // The count line uses font style 1, and every other text uses style 2.
        GenericFontManager.setFontFamily(mContext, show_txt1, 1);

        GenericFontManager.setFontFamily(mContext, show_txt, 2);


        GenericFontManager.setFontFamily(mContext, txt_Extra, 2);

        GenericFontManager.setFontFamily(mContext, txt_revised, 2);

        GenericFontManager.setFontFamily(mContext, txt_NCERT, 2);
        GenericFontManager.setFontFamily(mContext, txt_previous, 2);

        GenericFontManager.setFontFamily(mContext, txt_Playlist, 2);


        // Plays the stored Singleton service video with the same player choice as the row clicks,
        // and adds the feedback status as an extra.
        txt_revised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The URL is checked again at click time. An empty URL only closes the dialog.
                if (!Singleton.Service_url.equalsIgnoreCase("")) {
                    Utils.stopMainVideoPlayerinPip(mContext);

                    if (PPUConstants.Exoplayer2) {
                        Intent intent = new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color).putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("content_type", 3);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color).putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("content_type", 3);
                        mContext.startActivity(intent);
                    }

                }

                dialog.dismiss();


            }
        });

        // Switches the host activity to tab 1 after the dialog closes.
        txt_NCERT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // mContext must be an Indo_Activity_Chapter_tab on tablets and an
                // Indo_Activity_LPT on phones, or the cast throws.
                if (Device_info.isTablet(mContext)) {
                    ((Indo_Activity_Chapter_tab) mContext).SelectTab(1);

                } else {
                    ((Indo_Activity_LPT) mContext).SelectTab(1);

                }


            }
        });

        txt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens BoardPaper with the stored subject name, the board service name and id,
                // and the remaining freemium count.
                Intent intent = new Intent(mContext, BoardPaper.class);
                intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                intent.putExtra("serviceName", Singleton.Service_name_board);

                intent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                intent.putExtra("testType", "board_paper_list");
                intent.putExtra("serviceId", Singleton.Service_id_board);
                mContext.startActivity(intent);

                dialog.dismiss();
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Tablets get a fixed window of 800 by 600 pixels, centred on screen. Phones keep the
        // default bottom-sheet layout.
        if (Device_info.isTablet(mContext)) {
            int width = 800, height = 600;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        dialog.show();


        // Called after each show, so every display of this dialog reaches
        // Utils.maintainFreemiumShowCount.
        Utils.maintainFreemiumShowCount(mContext);


    }


    /**
     * Creates an Add_Content_Error with "NewLearnFlowAdapter" as a tag and an empty string just
     * before the URL. Its arguments are ordered differently from this method's parameters:
     * errorCode comes before the tag and errorMsg after it. Any exception is logged and not
     * rethrown.
     */
    private void reportContentError(String contentId, String serviceId, String serviceName, String url, String errorCode, String errorMsg, String statusCode) {
        try {
            new Add_Content_Error(mContext, contentId, serviceId, serviceName, errorCode, "NewLearnFlowAdapter", errorMsg, statusCode, "", url);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }
}
