/*
 * Turns a list of learn-flow service rows into cards, or a flat content list when that row list is
 * empty. Each card shows a title and a service icon sized to the screen density, and a tap on it
 * launches content. The tap finds a URL, content id and feedback status in whichever source list
 * has data at that position, writes the subject and chapter context into Singleton, and passes the
 * values to PlayContent. PlayContent checks the subscription and a per-chapter list of free items,
 * then opens a video player for MP4 URLs or WebView_Custom for other URLs, or shows the
 * bottom-sheet dialog from openmsgDlg when access is locked. When
 * PPUConstants.isServiceGroupImprove is false, a card tap instead shows or hides a nested list
 * built by AdapterJamList, and taps inside that list go through the same PlayContent path. The
 * static Singleton.Service_* fields that PlayContent writes are read back by the replay link in
 * openmsgDlg.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class In_LearnFlowAdapter extends RecyclerView.Adapter<In_LearnFlowAdapter.MyViewHolder> {
    /**
     * Used for inflating, image loading and every startActivity call; the dialog's NCERT link also
     * casts it to an activity type, so it must be an activity context.
     */
    private Context mContext;
    /**
     * Primary row source: getItemCount calls size() on it without a null check, so it must be
     * non-null even when empty.
     */
    private List<Model_Lpt_Updated> lptUpdatedArrayList;
    private CoordinatorLayout main_content;
    /**
     * Loaded once in the constructor; some PlayContent branches load it again before building the
     * dashboard URL.
     */
    private SharedPreferences pref;
    /**
     * Replaced on each tap of a "Concept Adventure" row, so only the nested adapter for the most
     * recent tap is kept here.
     */
    AdapterJamList adapterJamList;
    /**
     * Fresh copy of the tapped row's content data that backs the nested list.
     */
    private ArrayList<Model_Content_data> justaMintuteList;
    private String serviceId = "";
    private String subscriptionSubjects;
    private String sma_title;
    private String worksheetServiceId;
    /**
     * Relative icon path shared by every row; an image is loaded only when it contains
     * "ess_icons".
     */
    private String serviceIcon = "";
    /**
     * Forwarded to the video players as the "icon_color" extra and stored in
     * Singleton.Service_icon_color for the replay link.
     */
    private int icon_color;
    /**
     * Fallback row source when lptUpdatedArrayList is empty; the child-sub-data branches of both
     * tap handlers also read Singleton context from it at the same position.
     */
    private ArrayList<Model_Content_data> model_content_data;
    private ArrayList<Model_Content_data> listvalue = new ArrayList<>();
    /**
     * Holds true after a tap hides a card's nested list and false after a tap shows it.
     */
    private boolean hubServiceflag = true;
    /**
     * Holds one nested row inflated from item_lpt_chapter; btnClick is the tap target that
     * launches content.
     */
    class ViewHolderList extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        View btnClick;
        ImageView img;
        public LinearLayout li_item;

        ViewHolderList(View view) {
            super(view);
            btnClick = view.findViewById(R.id.btn_click);
            txtTitle = view.findViewById(R.id.txt_title);
            li_item = view.findViewById(R.id.li_item);
        }


        /**
         * Shows the title of the first media entry, so the item must have at least one media
         * entry; the + "" concatenation turns a null title into the text "null".
         */
        void updateAsset(Context mContext, Model_Content_data model_content_data) {
            txtTitle.setText(model_content_data.getMediaData().get(0).getTitle() + "");

        }
    }

    /**
     * Holds one outer card; jamlist is the nested RecyclerView that AdapterJamList fills for
     * "Concept Adventure" rows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView image;
        RelativeLayout rel_click;
        ImageView video_play;
        CardView card_view;
        RecyclerView jamlist;
        RelativeLayout card_bg_rel;

        public MyViewHolder(View view) {
            super(view);
            textview = view.findViewById(R.id.textView);
            image = view.findViewById(R.id.image);
            rel_click = view.findViewById(R.id.rel_click);
            video_play = view.findViewById(R.id.video_play);
            card_view = view.findViewById(R.id.card_view);
            jamlist = view.findViewById(R.id.list);
            // The font is set once when the holder is created, not on each bind, so recycled
            // holders keep it.
            GenericFontManager.setFontFamily(mContext, textview, 2);

        }

    }

    /**
     * Inner, not static, so it can read the outer adapter's lptUpdatedArrayList and
     * model_content_data and call its PlayContent directly.
     */
    class AdapterJamList extends RecyclerView.Adapter<ViewHolderList> {
        int count;
        Context context;
        ArrayList<Model_Content_data> arrayListjam;
        ArrayList<Model_Content_data> imgList;
        /**
         * Set by the outer adapter right after construction and before setAdapter; each tap copies
         * it into Singleton.service_name and passes it to PlayContent as the title.
         */
        String serviceName;

        /**
         * Keeps the given list reference; the outer adapter always hands it a freshly copied list.
         */
        public AdapterJamList(Context context, ArrayList<Model_Content_data> arrayListjam) {
            this.arrayListjam = arrayListjam;
            this.context = context;
        }

        @Override
        public ViewHolderList onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            View v = null;
            // An inflation error is only logged, and the holder is then built from whatever v
            // holds.
            try {
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_lpt_chapter, viewGroup, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return new ViewHolderList(v);
        }

        @Override
        public void onBindViewHolder(ViewHolderList holderList, final int position) {
            // The title comes from the first media entry, so items with an empty media list fail
            // while binding.
            holderList.updateAsset(context, arrayListjam.get(position));
            holderList.btnClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PPUConstants.success = true;


                    // The tapped nested item first, then the child sub-data, then
                    // model_content_data.
                    if (arrayListjam != null && arrayListjam.size() > position && arrayListjam.get(position).getMediaData() != null && arrayListjam.get(position).getMediaData().size() > 0) {
                        // Each Singleton write sits in a try block, so a failing getter only logs,
                        // and the launch below still runs with whatever fields were already set.
                        try {
                            Singleton.getInstance().subject_id = arrayListjam.get(position).getSubject_id();
                            Singleton.getInstance().chapter_id = arrayListjam.get(position).getChapter_id();
                            Singleton.getInstance().board_id = arrayListjam.get(position).getBoard_id();
                            Singleton.getInstance().subject_name = arrayListjam.get(position).getSubject_name();
                            Singleton.getInstance().chapter_name = arrayListjam.get(position).getChapter_name();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Singleton.getInstance().service_name = serviceName;
                        // For example, a tap at position 2 takes the URL, content id and feedback
                        // status from arrayListjam.get(2).getMediaData().get(0), and the chapter
                        // name from the item itself.
                        PlayContent(arrayListjam.get(position).getMediaData().get(0).getUrl(), serviceName, arrayListjam.get(position).getChapter_name(), String.valueOf(arrayListjam.get(position).getMediaData().get(0).getContentId()), position, String.valueOf(arrayListjam.get(position).getMediaData().get(0).getContent_feedback_status()));
                    } else if (lptUpdatedArrayList != null && lptUpdatedArrayList.size() > position && lptUpdatedArrayList.get(position).getList_chield_sub_data() != null && lptUpdatedArrayList.get(position).getList_chield_sub_data().size() > 0) {
                        // Reached only when the tapped nested item has no media. The Singleton
                        // context then comes from model_content_data at the same position, and an
                        // index or null failure there is caught and logged.
                        try {
                            Singleton.getInstance().subject_id = model_content_data.get(position).getSubject_id();
                            Singleton.getInstance().chapter_id = model_content_data.get(position).getChapter_id();
                            Singleton.getInstance().board_id = model_content_data.get(position).getBoard_id();
                            Singleton.getInstance().subject_name = model_content_data.get(position).getSubject_name();
                            Singleton.getInstance().chapter_name = model_content_data.get(position).getChapter_name();
                            Singleton.getInstance().service_name = model_content_data.get(position).getService_name();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The "Lesson" match ignores case, so "LESSON" or "lesson" also takes this
                        // branch.
                        if (lptUpdatedArrayList.get(position).getServiceName().equalsIgnoreCase("Lesson")) {
                            // The URL and content id come from the first child's content list at
                            // this position, but the service name, chapter and feedback status
                            // come from the child at this position. For position 1, both the child
                            // list and the first child's content list need at least two entries.
                            if (lptUpdatedArrayList.get(position).getList_chield_sub_data().size() > position && lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getModel_content_data().size() > position) {
                                PlayContent(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getModel_content_data().get(position).getUrl_(), lptUpdatedArrayList.get(position).getList_chield_sub_data().get(position).getServiceName(),
                                        lptUpdatedArrayList.get(position).getList_chield_sub_data().get(position).getChapter_name(),
                                        String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getModel_content_data().get(position).getContent_id()), position,
                                        String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(position).getContent_feedback_status()));
                            } else if (lptUpdatedArrayList.get(position).getList_chield_sub_data().size() > 0) {
                                // When the position-indexed lookup does not fit, the first child's
                                // own URL and ids are used instead.
                                PlayContent(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getUrl_(), lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getServiceName(),
                                        lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getChapter_name(),
                                        String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getContent_id()), position,
                                        String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getContent_feedback_status()));
                            }
                        } else if (lptUpdatedArrayList.get(position).getList_chield_sub_data().size() > 0) {
                            // Non-Lesson rows always launch the first child's URL.
                            PlayContent(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getUrl_(), lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getServiceName(),
                                    lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getChapter_name(),
                                    String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getContent_id()), position,
                                    String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getContent_feedback_status()));
                        }
                    } else if (model_content_data != null && model_content_data.size() > position) {
                        // Last source: the flat list at the same position. Its first media entry
                        // supplies the URL, the title (passed as the service name) and the ids.
                        Singleton.getInstance().subject_id = model_content_data.get(position).getSubject_id();
                        Singleton.getInstance().chapter_id = model_content_data.get(position).getChapter_id();
                        Singleton.getInstance().board_id = model_content_data.get(position).getBoard_id();
                        Singleton.getInstance().subject_name = model_content_data.get(position).getSubject_name();
                        Singleton.getInstance().chapter_name = model_content_data.get(position).getChapter_name();
                        Singleton.getInstance().service_name = model_content_data.get(position).getService_name();
                        PlayContent(model_content_data.get(position).getMediaData().get(0).getUrl(), model_content_data.get(position).getMediaData().get(0).getTitle(), model_content_data.get(position).getChapter_name(), String.valueOf(model_content_data.get(position).getMediaData().get(0).getContentId()), position, String.valueOf(model_content_data.get(position).getMediaData().get(0).getContent_feedback_status()));
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Nested row count equals the copied list's size; the list is never null because the
            // outer adapter builds it before constructing this adapter.
            return arrayListjam.size();
        }
    }


    /**
     * Stores the lists by reference, so later changes to them show on the next bind; the icon and
     * colour apply to every row.
     */
    public In_LearnFlowAdapter(Context mContext, ArrayList<ModelChieldSubData> chieldSubData, List<Model_Lpt_Updated> lptUpdatedArrayLis, String serviceId, CoordinatorLayout main_content, int icon_color, String serviceIcon, ArrayList<Model_Content_data> model_content_data) {
        this.mContext = mContext;
        this.lptUpdatedArrayList = lptUpdatedArrayLis;
        this.serviceId = serviceId;
        this.main_content = main_content;
        this.icon_color = icon_color;
        this.serviceIcon = serviceIcon;
        // Read here once and reused by PlayContent for the chapter id, the chapter name and the
        // user fields in the dashboard URL.
        pref = SharedPrefrences.getPreferences(mContext);
        this.model_content_data = model_content_data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.in_learn_adapter_gradient, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The whole bind runs in a try block, so a failure only logs, and a recycled holder keeps
        // the title, image and listener from its previous row.
        try {

            // The row list is used when it is non-empty and this row has a service name; otherwise
            // the flat list is tried. The size check is > 0, not > position.
            if (lptUpdatedArrayList != null && lptUpdatedArrayList.size() > 0 && lptUpdatedArrayList.get(position).getServiceName() != null) {
                if (lptUpdatedArrayList.get(position).getServiceName().equalsIgnoreCase("Lesson")) {
                    // For a Lesson row at position 3, the title is the fourth content item under
                    // the first child, which needs at least four content items; otherwise the
                    // service name is shown.
                    if (lptUpdatedArrayList.get(position).getList_chield_sub_data() != null && lptUpdatedArrayList.get(position).getList_chield_sub_data().size() > 0 && lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getModel_content_data().size() > position) {
                        holder.textview.setText(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getModel_content_data().get(position).getTitle());

                    } else {
                        holder.textview.setText(lptUpdatedArrayList.get(position).getServiceName());
                    }

                } else if (lptUpdatedArrayList.get(position).getServiceName().equalsIgnoreCase("Concept Adventure") || lptUpdatedArrayList.get(position).getServiceId().equalsIgnoreCase("2281")) {
                    // Reached for "Concept Adventure" rows or rows whose service id is "2281".
                    // Only in improve mode is the title taken from the row's content data at index
                    // position; otherwise the service name is shown.
                    if (PPUConstants.isServiceGroupImprove) {
                        // Needs more than position content items, and the item at position must
                        // have at least one media entry.
                        if (lptUpdatedArrayList.get(position).getList_contentdata() != null && lptUpdatedArrayList.get(position).getList_contentdata().size() > position && lptUpdatedArrayList.get(position).getList_contentdata().get(position).getMediaData().size() > 0) {
                            holder.textview.setText(lptUpdatedArrayList.get(position).getList_contentdata().get(position).getMediaData().get(0).getTitle());

                        } else {
                            holder.textview.setText(lptUpdatedArrayList.get(position).getServiceName());
                        }
                    } else {
                        holder.textview.setText(lptUpdatedArrayList.get(position).getServiceName());
                    }
                } else {
                    holder.textview.setText(lptUpdatedArrayList.get(position).getServiceName());
                }
            } else if (model_content_data != null && model_content_data.size() > 0 && model_content_data.get(position).getTitle() != null) {
                // A non-empty title wins; otherwise the first media title is used; if neither
                // exists, the text is left as it was.
                if (model_content_data.get(position).getTitle() != null && !model_content_data.get(position).getTitle().equalsIgnoreCase("")) {
                    holder.textview.setText(model_content_data.get(position).getTitle());
                } else if (model_content_data.get(position).getMediaData() != null && model_content_data.get(position).getMediaData().size() > 0) {
                    holder.textview.setText(model_content_data.get(position).getMediaData().get(0).getTitle());
                }
            }


            try {
                // Written to a static field on every bind, so PPUConstants.SCREEN_SIZE always
                // reflects the most recent bind.
                PPUConstants.SCREEN_SIZE = getDensityName(mContext);
                // Icon paths without "ess_icons" load nothing, so the image view keeps what it
                // showed before.
                if (serviceIcon.contains("ess_icons")) {
                    String iconv = "";
                    // For example, "abc/ess_icons/x.png" splits into "abc/" and "/x.png", and with
                    // a size of "3x" becomes "abc/ess_icons/3x/x.png". A path ending in
                    // "ess_icons" loses its trailing empty part, separated[1] throws, and the
                    // catch below skips the image.
                    String[] separated = serviceIcon.split("ess_icons");
                    if (PPUConstants.SCREEN_SIZE.contains("unknown")) {
                        iconv = serviceIcon;
                    } else {
                        iconv = separated[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + separated[1];
                    }

                    // The icon URL is the version-less domain, then "/images/icons/", then the
                    // density-adjusted path.
                    String ImageUrl = PPUConstants.Fetch_domain_WithoutVersion(mContext) + "/images/icons/" + iconv;
                    if (Device_info.isTablet(mContext)) {
                        // replace changes every "1x" in the whole URL, so ".../ess_icons/1x/a.png"
                        // becomes ".../ess_icons/3x/a.png" on tablets.
                        if (ImageUrl.contains("1x")) {
                            ImageUrl = ImageUrl.replace("1x", "3x");
                        }

                    }
                    LogEm.e("EM", ":::::::::Image Url:::::" + ImageUrl);
                    // The web-gate check only chooses which placeholder and error drawable Picasso
                    // shows; the loaded URL is the same in both cases.
                    if (Util.checkWebGatePermission(549, "")) {
                        Picasso.with(mContext).load(ImageUrl).placeholder(R.drawable.img_placeholder_new).
                                error(R.drawable.img_placeholder_new).into(holder.image);
                    } else {
                        Picasso.with(mContext).load(ImageUrl).placeholder(R.drawable.img_placeholder_alonegirl).
                                error(R.drawable.img_placeholder_alonegirl).into(holder.image);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A new listener is set on every bind and captures the bind-time position, not the
            // holder's current adapter position.
            holder.rel_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // The global mode flag decides whether a tap expands the card's nested
                        // list or launches content directly.
                        if (!PPUConstants.isServiceGroupImprove) {
                            // The expanded state is read from the tapped row's own nested list,
                            // so a tap shows a hidden list and hides a shown one.
                            if (holder.jamlist.getVisibility() != View.VISIBLE) {
                                holder.jamlist.setVisibility(View.VISIBLE);
                                hubServiceflag = false;
                            } else {
                                holder.jamlist.setVisibility(View.GONE);
                                hubServiceflag = true;
                            }
                            // Only "Concept Adventure" rows, matched ignoring case, get a nested
                            // adapter. The adapter is rebuilt on every tap, including the tap that
                            // hides the list.
                            if (lptUpdatedArrayList.get(position).getServiceName().equalsIgnoreCase("Concept Adventure")) {
                                justaMintuteList = new ArrayList<>();
                                // Copies the element references one by one, so the nested adapter
                                // gets its own list object rather than the row's list.
                                for (int k = 0; k < lptUpdatedArrayList.get(position).getList_contentdata().size(); k++) {
                                    justaMintuteList.add(lptUpdatedArrayList.get(position).getList_contentdata().get(k));
                                }
                                // An empty copy leaves the nested list without a new adapter.
                                if (justaMintuteList != null && justaMintuteList.size() > 0) {
                                    holder.jamlist.setLayoutManager(new LinearLayoutManager(mContext));
                                    adapterJamList = new AdapterJamList(mContext, justaMintuteList);
                                    // serviceName must be set before any nested tap, because each
                                    // nested launch reads it.
                                    adapterJamList.serviceName = lptUpdatedArrayList.get(position).getServiceName();
                                    holder.jamlist.setAdapter(adapterJamList);
                                }
                            }

                        } else {
                            // Improve mode: the tap launches content at once, trying the row's
                            // content data, then its child sub-data, then the flat list.
                            PPUConstants.success = true;

                            if (lptUpdatedArrayList != null && lptUpdatedArrayList.size() > position && lptUpdatedArrayList.get(position).getList_contentdata() != null && lptUpdatedArrayList.get(position).getList_contentdata().size() > 0) {
                                try {

                                    // The Singleton context always comes from the first content
                                    // item, even when a later item is launched.
                                    Singleton.getInstance().subject_id = lptUpdatedArrayList.get(position).getList_contentdata().get(0).getSubject_id();
                                    Singleton.getInstance().chapter_id = lptUpdatedArrayList.get(position).getList_contentdata().get(0).getChapter_id();
                                    Singleton.getInstance().board_id = lptUpdatedArrayList.get(position).getList_contentdata().get(0).getBoard_id();
                                    Singleton.getInstance().subject_name = lptUpdatedArrayList.get(position).getList_contentdata().get(0).getSubject_name();
                                    Singleton.getInstance().chapter_name = lptUpdatedArrayList.get(position).getList_contentdata().get(0).getChapter_name();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Singleton.getInstance().service_name = lptUpdatedArrayList.get(position).getServiceName();
                                // For "Concept Adventure" rows in improve mode, or service id
                                // "2281", the item at position is launched, matching the title
                                // chosen in onBindViewHolder. Position 2 uses
                                // list_contentdata.get(2).getMediaData().get(0). If that item is
                                // missing or has no media, nothing opens.
                                if ((PPUConstants.isServiceGroupImprove && lptUpdatedArrayList.get(position).getServiceName().equalsIgnoreCase("Concept Adventure")) || lptUpdatedArrayList.get(position).getServiceId().equalsIgnoreCase("2281")) {
                                    if (lptUpdatedArrayList.get(position).getList_contentdata() != null && lptUpdatedArrayList.get(position).getList_contentdata().size() > position && lptUpdatedArrayList.get(position).getList_contentdata().get(position).getMediaData().size() > 0) {
                                        PlayContent(lptUpdatedArrayList.get(position).getList_contentdata().get(position).getMediaData().get(0).getUrl(), lptUpdatedArrayList.get(position).getServiceName(), lptUpdatedArrayList.get(position).getList_contentdata().get(0).getChapter_name(), String.valueOf(lptUpdatedArrayList.get(position).getList_contentdata().get(position).getMediaData().get(0).getContentId()), position, String.valueOf(lptUpdatedArrayList.get(position).getList_contentdata().get(position).getMediaData().get(0).getContent_feedback_status()));
                                    }
                                } else {
                                    // Other rows launch the first media entry of the first content
                                    // item; an empty media list throws, the outer catch logs it,
                                    // and nothing opens.
                                    PlayContent(lptUpdatedArrayList.get(position).getList_contentdata().get(0).getMediaData().get(0).getUrl(), lptUpdatedArrayList.get(position).getServiceName(), lptUpdatedArrayList.get(position).getList_contentdata().get(0).getChapter_name(), String.valueOf(lptUpdatedArrayList.get(position).getList_contentdata().get(0).getMediaData().get(0).getContentId()), position, String.valueOf(lptUpdatedArrayList.get(position).getList_contentdata().get(0).getMediaData().get(0).getContent_feedback_status()));

                                }

                            } else if (lptUpdatedArrayList != null && lptUpdatedArrayList.size() > position && lptUpdatedArrayList.get(position).getList_chield_sub_data() != null && lptUpdatedArrayList.get(position).getList_chield_sub_data().size() > 0) {
                                // Mirrors the child-sub-data branch of AdapterJamList, including
                                // reading the Singleton context from model_content_data at the
                                // same position.
                                try {

                                    Singleton.getInstance().subject_id = model_content_data.get(position).getSubject_id();
                                    Singleton.getInstance().chapter_id = model_content_data.get(position).getChapter_id();
                                    Singleton.getInstance().board_id = model_content_data.get(position).getBoard_id();
                                    Singleton.getInstance().subject_name = model_content_data.get(position).getSubject_name();
                                    Singleton.getInstance().chapter_name = model_content_data.get(position).getChapter_name();
                                    Singleton.getInstance().service_name = model_content_data.get(position).getService_name();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (lptUpdatedArrayList.get(position).getServiceName().equalsIgnoreCase("Lesson")) {
                                    // The URL and content id come from the first child's content
                                    // list at index position; the service name, chapter and
                                    // feedback status come from the child at index position.
                                    if (lptUpdatedArrayList.get(position).getList_chield_sub_data().size() > 0 && lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getModel_content_data().size() > position) {
                                        PlayContent(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getModel_content_data().get(position).getUrl_(), lptUpdatedArrayList.get(position).getList_chield_sub_data().get(position).getServiceName(),
                                                lptUpdatedArrayList.get(position).getList_chield_sub_data().get(position).getChapter_name(),
                                                String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getModel_content_data().get(position).getContent_id()), position,
                                                String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(position).getContent_feedback_status()));
                                    } else {
                                        // Used when the first child has no more than position
                                        // content items: the first child's own URL and ids are
                                        // launched.
                                        PlayContent(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getUrl_(), lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getServiceName(),
                                                lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getChapter_name(),
                                                String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getContent_id()), position,
                                                String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getContent_feedback_status()));
                                    }
                                } else {
                                    if (lptUpdatedArrayList.get(position).getList_chield_sub_data().size() > 0) {
                                        // Non-Lesson rows launch the first child's URL; the size
                                        // check is already guaranteed by the enclosing branch.
                                        PlayContent(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getUrl_(), lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getServiceName(),
                                                lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getChapter_name(),
                                                String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getContent_id()), position,
                                                String.valueOf(lptUpdatedArrayList.get(position).getList_chield_sub_data().get(0).getContent_feedback_status()));
                                    }
                                }

                            } else if (model_content_data != null && model_content_data.size() > position) {
                                // Flat-list fallback: the first media entry supplies the URL, the
                                // ids and the title passed as the service name.
                                Singleton.getInstance().subject_id = model_content_data.get(position).getSubject_id();
                                Singleton.getInstance().chapter_id = model_content_data.get(position).getChapter_id();
                                Singleton.getInstance().board_id = model_content_data.get(position).getBoard_id();
                                Singleton.getInstance().subject_name = model_content_data.get(position).getSubject_name();
                                Singleton.getInstance().chapter_name = model_content_data.get(position).getChapter_name();
                                Singleton.getInstance().service_name = model_content_data.get(position).getService_name();
                                PlayContent(model_content_data.get(position).getMediaData().get(0).getUrl(), model_content_data.get(position).getMediaData().get(0).getTitle(), model_content_data.get(position).getChapter_name(), String.valueOf(model_content_data.get(position).getMediaData().get(0).getContentId()), position, String.valueOf(model_content_data.get(position).getMediaData().get(0).getContent_feedback_status()));
                            }
                        }
                    } catch (Exception e) {
                        // Any failure inside the tap is only logged; Singleton fields written
                        // before the failure stay written.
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
        // For example, an empty row list and a flat list of 5 gives 5 cards; in that case
        // model_content_data must be non-null.
        return lptUpdatedArrayList.size() > 0 ? lptUpdatedArrayList.size() : model_content_data.size();
    }

    /**
     * Decides whether the content may open and which screen shows it. A URL ending in .mp4 opens a
     * video player, ".html" and other URLs open WebView_Custom, and a "#" URL is rewritten into a
     * dashboard URL first. Locked content shows the freemium dialog instead, and a null or empty
     * URL shows a toast and reports an error.
     */
    protected void PlayContent(String urlVideo, String serviceName, String chapterNameItem, String contentId, int position, String feedBackStatus) {
        boolean contentPresent = false;
        Intent intent = null;

        // A null or empty URL skips every launch and falls to the invalid-URL branch at the end.
        if (urlVideo != null && !"".equals(urlVideo)) {
            SharedPreferences prefSubscritionInfo = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
            System.out.println("subscription_ststus" + prefSubscritionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
            String subscription_status = prefSubscritionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
            // Access is gated only when the freemium model value is non-zero and the stored
            // subscription status is not "1"; otherwise the ungated branch below opens the content
            // directly.
            if (PPUConstants.FREEMIUM_MODEl != 0 && !(subscription_status.equalsIgnoreCase("1"))) {
                // The chapter id comes from the user's saved preferences, not from the tapped
                // item.
                String chapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");

                // Look up whether this content is one of the chapter's free items
                if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {
                    // Only the first entry whose chapter id matches, ignoring case, is used, and
                    // the loop stops there. If no entry matches, contentPresent stays false and
                    // the freemium counts keep whatever earlier values they had.
                    for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                        if (chapterId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {
                            String content_id_list_item = PPUConstants.arr_freemium.get(i).getContent_id();
                            if (content_id_list_item.contains(",")) {
                                // The regex trims whitespace around commas, so "12, 15 ,20" gives
                                // "12", "15" and "20", and a contentId of "15" marks the content
                                // as present.
                                List<String> contentIDList = Arrays.asList(content_id_list_item.split("\\s*,\\s*"));

                                for (int j = 0; j < contentIDList.size(); j++) {
                                    if (contentId.equalsIgnoreCase(contentIDList.get(j))) {
                                        contentPresent = true;
                                    }

                                }
                            } else {
                                try {
                                    // A single id is compared directly, so a contentId of "15"
                                    // matches only an entry of exactly "15", ignoring case.
                                    contentPresent = (contentId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id()));
                                } catch (NumberFormatException ex) {

                                    ex.printStackTrace();
                                }
                            }
                            // The free-content counts come from the matched chapter entry and
                            // drive both the gate below and the choice of dialog message.
                            PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                            PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                            break;
                        }
                    }
                }
                // The access event is logged before the gate decision, so it is logged even when
                // the content turns out to be locked.
                UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);
                // Opens when free views remain or the content is in the chapter's free list. For
                // example, a count of 0 with the id listed still opens, and a count of 3 opens any
                // item.
                if (PPUConstants.freemium_content_count > 0 || contentPresent) {
                    // Only ".MP4" and ".mp4" are treated as video; a URL with any other casing,
                    // such as ".Mp4", goes to the web branches.
                    if (urlVideo.contains(".MP4") || urlVideo.contains(".mp4")) {
                        // Any picture-in-picture player is stopped before another player starts.
                        Utils.stopMainVideoPlayerinPip(mContext);
                        if (PPUConstants.Exoplayer2) {
                            // The second putExtra("content_id") replaces the integer 3 under the
                            // same key, so the player receives contentId as a String.
                            intent = new Intent(mContext, VideoPlayerForDetail.class)
                                    .setData(Uri.parse(urlVideo))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", contentId)
                                    .putExtra("icon_color", icon_color)
                                    .putExtra("service_id", serviceId)
                                    .putExtra("content_type", 3);
                        } else {
                            intent = new Intent(mContext, VideoPlayerForDetailOld.class)
                                    .setData(Uri.parse(urlVideo))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", contentId)
                                    .putExtra("icon_color", icon_color)
                                    .putExtra("service_id", serviceId)
                                    .putExtra("content_type", 3);

                        }
                        // Records the chapter name from preferences, the tapped position and
                        // chapterNameItem as the last-watched context before the player starts.
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = chapterNameItem;
                        Singleton.getInstance().is_recent_watched_update = true;
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = chapterNameItem;
                        Singleton.getInstance().is_recent_watched_update = true;
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = chapterNameItem;
                        Singleton.getInstance().is_recent_watched_update = true;

                        // These static fields are what the replay link in openmsgDlg uses to
                        // reopen this video later.
                        Singleton.Service_name = serviceName;
                        Singleton.Service_url = urlVideo;
                        // Integer.parseInt needs contentId to be a decimal integer; otherwise it
                        // throws before startActivity and nothing opens.
                        Singleton.Service_content_id = Integer.parseInt(contentId);
                        Singleton.Service_icon_color = icon_color;
                        Singleton.getInstance().feedback_status = feedBackStatus;
                        Singleton.Service_id = serviceId;


                        if (intent != null) {
                            mContext.startActivity(intent);
                        }
                    } else {
                        // HTML content opens its URL unchanged in WebView_Custom and records the
                        // same Singleton context as the video branch.
                        if (urlVideo.contains(".html")) {
                            Intent in = new Intent(mContext, WebView_Custom.class);
                            in.putExtra("content_id", contentId);
                            in.putExtra("WEB_URL", urlVideo);
                            in.putExtra("screen_mode", "");
                            in.putExtra("service_id", serviceId);
                            // service_type is always set to "Lesson" and from_practise to true on
                            // the web paths, whatever the actual service is.
                            Singleton.getInstance().service_type = "Lesson";
                            in.putExtra("service_cat", "Learn");
                            Singleton.getInstance().from_practise = true;
                            in.putExtra("title_name", serviceName);
                            in.putExtra("content_id", contentId);
                            in.putExtra("feedback_status", feedBackStatus);
                            in.putExtra("calling_screen", "In_LearnFlowAdapter");


                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = position;
                            Singleton.getInstance().video_subject_name = chapterNameItem;
                            Singleton.getInstance().is_recent_watched_update = true;
                            Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                            Singleton.getInstance().video_postion = position;
                            Singleton.getInstance().video_subject_name = chapterNameItem;
                            Singleton.getInstance().is_recent_watched_update = true;

                            Singleton.Service_name = serviceName;
                            Singleton.Service_url = urlVideo;
                            Singleton.Service_content_id = Integer.parseInt(contentId);
                            Singleton.Service_icon_color = icon_color;
                            Singleton.getInstance().feedback_status = feedBackStatus;
                            Singleton.Service_id = serviceId;

                            mContext.startActivity(in);

                        } else {
                            // Preferences are reloaded so the dashboard URL below uses the latest
                            // stored user, session, class and board values.
                            pref = SharedPrefrences.getPreferences(mContext);
                            String userid = pref.getString(PPUConstants.USERID, "");
                            String sessionid = pref.getString(PPUConstants.SESSION_ID, "");
                            if (!userid.equalsIgnoreCase("")) {
                                userid = pref.getString(PPUConstants.USERID, "");
                                sessionid = pref.getString(PPUConstants.SESSION_ID, "");
                            }

                            Intent in = new Intent(mContext, WebView_Custom.class);
                            // A URL containing "#" is not loaded as given; a dashboard URL is
                            // built in its place.
                            if (urlVideo.contains("#")) {
                                String[] url_part = urlVideo.split("#");
                                if (url_part != null & url_part.length > 0) {
                                    // The result has the form prefix +
                                    // "website/index/dashboard/{class}/{user}/{session}/{board}?show=1#/paper/{chapter}/{service_id_practice}/{contentId}".
                                    // A URL made only of "#" characters splits to an empty array,
                                    // and nothing is opened.
                                    in.putExtra("WEB_URL", PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/"
                                            + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/"
                                            + pref.getString(PPUConstants.USERID, "") + "/"
                                            + pref.getString(PPUConstants.SESSION_ID, "") + "/"
                                            + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1"
                                            + "#" + "/paper/" + pref
                                            .getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/"
                                            + contentId);
                                    Singleton.getInstance().from_practise = true;
                                    Singleton.getInstance().service_type = "Lesson";
                                    in.putExtra("service_cat", "Learn");
                                    in.putExtra("service_id", serviceId);
                                    in.putExtra("screen_mode", "");
                                    in.putExtra("content_id", contentId);
                                    in.putExtra("title_name", serviceName);
                                    in.putExtra("calling_screen", "In_LearnFlowAdapter");
                                    Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                    Singleton.getInstance().video_postion = position;
                                    Singleton.getInstance().video_subject_name = chapterNameItem;
                                    Singleton.getInstance().is_recent_watched_update = true;
                                    Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                    Singleton.getInstance().video_postion = position;
                                    Singleton.getInstance().video_subject_name = chapterNameItem;
                                    Singleton.getInstance().is_recent_watched_update = true;

                                    Singleton.Service_name = serviceName;
                                    Singleton.Service_url = urlVideo;
                                    Singleton.Service_content_id = Integer.parseInt(contentId);
                                    Singleton.Service_icon_color = icon_color;
                                    Singleton.getInstance().feedback_status = feedBackStatus;
                                    Singleton.Service_id = serviceId;

                                    mContext.startActivity(in);
                                }
                            } else {
                                // Any other URL opens unchanged in WebView_Custom. This path does
                                // not update the Singleton.Service_* fields, so the replay link
                                // keeps earlier values.
                                intent = new Intent(mContext, WebView_Custom.class);
                                intent.putExtra("content_id", contentId);
                                intent.putExtra("WEB_URL", urlVideo);
                                intent.putExtra("screen_mode", "");
                                intent.putExtra("service_id", serviceId);
                                Singleton.getInstance().service_type = "Lesson";
                                intent.putExtra("service_cat", "Learn");
                                Singleton.getInstance().from_practise = true;
                                intent.putExtra("title_name", serviceName);
                                intent.putExtra("content_id", contentId);
                                intent.putExtra("feedback_status", feedBackStatus);
                                intent.putExtra("calling_screen", "In_LearnFlowAdapter");

                                mContext.startActivity(intent);
                            }
                        }
                    }

                } else {

                    // Locked content: exhausted views with a total above the fixed count give
                    // message 1 with lock flag 1, and a total equal to it gives message 2 with
                    // flag 2. For example, with a fixed count of 3, totals of 5, 3 and 2 give
                    // message 1, message 2 and no dialog.
                    if (PPUConstants.freemium_content_count <= 0 && (PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix)) {
                        openmsgDlg(Constants.freemiumMsg1, 1);
                    } else if (PPUConstants.freemium_content_count <= 0 && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {
                        openmsgDlg(Constants.freemiumMsg2, 2);
                    }
                }

            } else {
                // Subscribed users, or users with the freemium model turned off, skip the
                // free-list check, but the event is still logged and the same dispatch by URL type
                // follows.
                UtilCommon.logFireBaseEvents(mContext, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);
                if (urlVideo.contains(".MP4") || urlVideo.contains(".mp4")) {
                    Utils.stopMainVideoPlayerinPip(mContext);
                    if (PPUConstants.Exoplayer2) {
                        intent = new Intent(mContext, VideoPlayerForDetail.class)
                                .setData(Uri.parse(urlVideo))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", contentId)
                                .putExtra("icon_color", icon_color)
                                .putExtra("service_id", serviceId)
                                .putExtra("content_type", 3);
                    } else {
                        intent = new Intent(mContext, VideoPlayerForDetailOld.class)
                                .setData(Uri.parse(urlVideo))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", contentId)
                                .putExtra("icon_color", icon_color)
                                .putExtra("service_id", serviceId)
                                .putExtra("content_type", 3);

                    }
                    Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                    Singleton.getInstance().video_postion = position;
                    Singleton.getInstance().video_subject_name = chapterNameItem;
                    Singleton.getInstance().is_recent_watched_update = true;
                    Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                    Singleton.getInstance().video_postion = position;
                    Singleton.getInstance().video_subject_name = chapterNameItem;
                    Singleton.getInstance().is_recent_watched_update = true;
                    Singleton.Service_name = serviceName;
                    Singleton.Service_url = urlVideo;
                    Singleton.Service_content_id = Integer.parseInt(contentId);
                    Singleton.Service_icon_color = icon_color;
                    Singleton.getInstance().feedback_status = feedBackStatus;
                    Singleton.Service_id = serviceId;

                    if (intent != null) {
                        mContext.startActivity(intent);
                    }

                } else {
                    if (urlVideo.contains(".html")) {
                        Intent in = new Intent(mContext, WebView_Custom.class);
                        in.putExtra("content_id", contentId);
                        in.putExtra("WEB_URL", urlVideo);
                        in.putExtra("screen_mode", "");
                        in.putExtra("service_id", serviceId);
                        // Unlike the gated HTML path, this one also passes the service name under
                        // "service_name".
                        in.putExtra("service_name", serviceName);
                        Singleton.getInstance().service_type = "Lesson";
                        in.putExtra("service_cat", "Learn");
                        Singleton.getInstance().from_practise = true;
                        in.putExtra("title_name", serviceName);
                        in.putExtra("content_id", contentId);
                        in.putExtra("feedback_status", feedBackStatus);
                        in.putExtra("calling_screen", "In_LearnFlowAdapter");
                        // Here the activity is started before the Singleton fields below are
                        // written, the reverse of the order in the MP4 branch.
                        mContext.startActivity(in);



                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = chapterNameItem;
                        Singleton.getInstance().is_recent_watched_update = true;
                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = chapterNameItem;
                        Singleton.getInstance().is_recent_watched_update = true;

                        Singleton.Service_name = serviceName;
                        Singleton.Service_url = urlVideo;
                        Singleton.Service_content_id = Integer.parseInt(contentId);
                        Singleton.Service_icon_color = icon_color;
                        Singleton.getInstance().feedback_status = feedBackStatus;
                        Singleton.Service_id = serviceId;

                    } else {
                        // Same dashboard rewrite as the gated path, with preferences reloaded
                        // first.
                        pref = SharedPrefrences.getPreferences(mContext);
                        String userid = pref.getString(PPUConstants.USERID, "");
                        String sessionid = pref.getString(PPUConstants.SESSION_ID, "");
                        if (!userid.equalsIgnoreCase("")) {
                            userid = pref.getString(PPUConstants.USERID, "");
                            sessionid = pref.getString(PPUConstants.SESSION_ID, "");
                        }

                        Intent in = new Intent(mContext, WebView_Custom.class);
                        if (urlVideo.contains("#")) {
                            String[] url_part = urlVideo.split("#");
                            if (url_part != null & url_part.length > 0) {
                                in.putExtra("WEB_URL", PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/"
                                        + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/"
                                        + pref.getString(PPUConstants.USERID, "") + "/"
                                        + pref.getString(PPUConstants.SESSION_ID, "") + "/"
                                        + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1"
                                        + "#" + "/paper/" + pref
                                        .getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/"
                                        + contentId);
                                Singleton.getInstance().from_practise = true;
                                Singleton.getInstance().service_type = "Lesson";
                                in.putExtra("service_cat", "Learn");
                                in.putExtra("service_id", serviceId);
                                in.putExtra("screen_mode", "");
                                in.putExtra("content_id", contentId);
                                in.putExtra("title_name", serviceName);
                                in.putExtra("calling_screen", "In_LearnFlowAdapter");
                                // The dashboard activity is started before its Singleton context
                                // is recorded.
                                mContext.startActivity(in);


                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = position;
                                Singleton.getInstance().video_subject_name = chapterNameItem;
                                Singleton.getInstance().is_recent_watched_update = true;
                                Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                                Singleton.getInstance().video_postion = position;
                                Singleton.getInstance().video_subject_name = chapterNameItem;
                                Singleton.getInstance().is_recent_watched_update = true;

                                Singleton.Service_name = serviceName;
                                Singleton.Service_url = urlVideo;
                                Singleton.Service_content_id = Integer.parseInt(contentId);
                                Singleton.Service_icon_color = icon_color;
                                Singleton.getInstance().feedback_status = feedBackStatus;
                                Singleton.Service_id = serviceId;

                            }
                        } else {
                            // Other URLs open unchanged in WebView_Custom without updating
                            // Singleton.Service_*.
                            intent = new Intent(mContext, WebView_Custom.class);
                            intent.putExtra("content_id", contentId);
                            intent.putExtra("WEB_URL", urlVideo);
                            intent.putExtra("screen_mode", "");
                            intent.putExtra("service_id", serviceId);
                            Singleton.getInstance().service_type = "Lesson";
                            intent.putExtra("service_cat", "Learn");
                            Singleton.getInstance().from_practise = true;
                            intent.putExtra("title_name", serviceName);
                            intent.putExtra("content_id", contentId);
                            intent.putExtra("feedback_status", feedBackStatus);
                            intent.putExtra("calling_screen", "In_LearnFlowAdapter");

                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        } else {
            // The toast is anchored to main_content, and the error report records "NA" as the URL.
            Custom_Toast.showCustomAlert("Invalid url", mContext, main_content);
            reportContentError(contentId, serviceId, serviceName, "NA");
        }
    }


    /**
     * Maps the display density to an icon folder name. For example, 4.0 gives "4x", any value from
     * 2.0 up to but not including 4.0 gives "3x", 1.5 gives "2x", and 1.0 gives "1x".
     */
    private String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        String screensize = "";
        if (density >= 4.0) {
            screensize = "4x";
        } else if (density >= 3.0) {
            screensize = "3x";
        } else if (density >= 2.0) {
            screensize = "3x";
        } else if (density >= 1.5) {
            screensize = "2x";
        } else {
            screensize = "1x";
        }
        return screensize;
    }


    /**
     * Builds and shows the locked-content bottom sheet. lockFlag 1 selects the "fast" drawable and
     * any other value the "slow" one, with tablet variants set as a background and phone variants
     * as the image.
     */
    private void openmsgDlg(String freemiumMsg, int lockFlag) {
        BottomSheetDialog dialog;
        if (Device_info.isTablet(mContext)) {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);
        }
        // A transparent window background lets the layout's own shape show; requireNonNull throws
        // if the dialog has no window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView fastSlow = dialog.findViewById(R.id.circle_img);
        if (Device_info.isTablet(mContext)) {
            if (lockFlag == 1) {
                fastSlow.setBackgroundResource(R.drawable.freemium_fast_tablet);
            } else {
                fastSlow.setBackgroundResource(R.drawable.freemium_slow_tablet);
            }
        } else {
            if (lockFlag == 1) {
                fastSlow.setImageResource(R.drawable.freemium_fast);
            } else {
                fastSlow.setImageResource(R.drawable.freemium_slow);
            }
        }


        ImageView face = dialog.findViewById(R.id.img_cancel);
        TextView revised = dialog.findViewById(R.id.txt_revised);
        TextView freemiumShowTxt = dialog.findViewById(R.id.show_txt1);
        freemiumShowTxt.setText(PPUConstants.freemium_content_total_count + " out of " + PPUConstants.freemium_content_total_count + " " + Constants.freemiumMsg17);
        freemiumShowTxt.setVisibility(View.VISIBLE);

        TextView ncert = dialog.findViewById(R.id.txt_NCERT);
        TextView previous = dialog.findViewById(R.id.txt_previous);
        TextView playList = dialog.findViewById(R.id.txt_Playlist);
        TextView extra = dialog.findViewById(R.id.txt_Extra);
        extra.setVisibility(View.GONE);

        // The previous-papers link first follows the board-paper flag, and the empty board service
        // id check below can hide it again, so the order of these two steps matters.
        if (PPUConstants.quiz_isBoardPaperAvailable == 1) {
            previous.setVisibility(View.VISIBLE);
        } else {
            previous.setVisibility(View.GONE);
        }

        playList.setVisibility(View.GONE);
        extra.setText(Constants.freemiumMsg11);
        revised.setText(Constants.freemiummsg7);
        ncert.setText(Constants.freemiummsg8);
        ncert.setVisibility(View.VISIBLE);

        TextView show_txt = dialog.findViewById(R.id.show_txt);
        show_txt.setVisibility(View.VISIBLE);
        show_txt.setText(freemiumMsg);

        GenericFontManager.setFontFamily(mContext, freemiumShowTxt, 1);
        GenericFontManager.setFontFamily(mContext, show_txt, 2);
        GenericFontManager.setFontFamily(mContext, extra, 2);
        GenericFontManager.setFontFamily(mContext, revised, 2);
        GenericFontManager.setFontFamily(mContext, ncert, 2);
        GenericFontManager.setFontFamily(mContext, previous, 2);
        GenericFontManager.setFontFamily(mContext, playList, 2);
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            previous.setVisibility(View.GONE);
        }
        // The replay link appears only when PlayContent has recorded a URL through
        // Singleton.Service_url.
        if (Singleton.Service_url == null || Singleton.Service_url.equalsIgnoreCase("")) {
            revised.setVisibility(View.GONE);
        } else {
            revised.setVisibility(View.VISIBLE);
        }

        revised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the last recorded video with the stored Singleton.Service_* values; the
                // second "content_id" extra replaces the integer 3 with the stored integer id.
                if (!Singleton.Service_url.equalsIgnoreCase("")) {
                    Utils.stopMainVideoPlayerinPip(mContext);

                    if (PPUConstants.Exoplayer2) {
                        Intent intent = new Intent(mContext, VideoPlayerForDetail.class)
                                .setData(Uri.parse(Singleton.Service_url))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", Singleton.Service_content_id)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("service_id", Singleton.Service_id)
                                .putExtra("icon_color", Singleton.Service_icon_color)
                                .putExtra("anim_service_id", Singleton.Service_id)
                                .putExtra("feedback_status",Singleton.getInstance().feedback_status)
                                .putExtra("content_type", 3);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, VideoPlayerForDetailOld.class)
                                .setData(Uri.parse(Singleton.Service_url))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", Singleton.Service_content_id)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("service_id", Singleton.Service_id)
                                .putExtra("icon_color", Singleton.Service_icon_color)
                                .putExtra("anim_service_id", Singleton.Service_id)
                                .putExtra("feedback_status",Singleton.getInstance().feedback_status)
                                .putExtra("content_type", 3);
                        mContext.startActivity(intent);
                    }


                }
                // The dialog closes whether or not a video was started.
                dialog.dismiss();
            }
        });
        ncert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Switches to tab 1 of the hosting activity. mContext must be
                // Indo_Activity_Chapter_tab on tablets and Indo_Activity_LPT on phones, or the
                // cast throws ClassCastException.
                if (Device_info.isTablet(mContext)) {
                    ((Indo_Activity_Chapter_tab) mContext).SelectTab(1);
                } else {
                    ((Indo_Activity_LPT) mContext).SelectTab(1);
                }
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the board-paper list with the subject name from preferences and the board
                // service id and name from Singleton, before the dialog is dismissed.
                Intent qyizIntent = new Intent(mContext, BoardPaper.class);
                qyizIntent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                qyizIntent.putExtra("serviceName", Singleton.Service_name_board);
                qyizIntent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                qyizIntent.putExtra("testType", "board_paper_list");
                qyizIntent.putExtra("serviceId", Singleton.Service_id_board);
                mContext.startActivity(qyizIntent);
                dialog.dismiss();
            }
        });

        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // On tablets the window is fixed at 800 by 600 pixels and centred, not laid out as a
        // full-width bottom sheet.
        if (Device_info.isTablet(mContext)) {
            int dialogSizeWidth = 800;
            int dialogSizeHeight = 600;
            dialog.getWindow().setLayout(dialogSizeWidth, dialogSizeHeight);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        dialog.show();

        // Called each time the dialog is shown, after show().
        Utils.maintainFreemiumShowCount(mContext);
    }


    /**
     * Builds an Add_Content_Error with the fixed code "CONTENT_URL_NOT_PRESENT", status "404" and
     * this adapter's name as the caller. Any exception from it is logged by message only, so
     * PlayContent continues normally.
     */
    private void reportContentError(String currentContentId, String serviceID, String serviceName, String contentUrl) {
        try {
            new Add_Content_Error(mContext, currentContentId, serviceID, serviceName, "CONTENT_URL_NOT_PRESENT", "In_LearnFlowAdapter", serviceName + " content URL not present ", "404", "", contentUrl);
        } catch (Exception ex) {
            LogEm.e("EM", ex.getMessage());
        }

    }

}
