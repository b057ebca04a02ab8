/*
 * Lists the subjects available for weekly tests, each row showing a name and an icon loaded with
 * Picasso. Tapping a row logs an analytics event and stores the chosen subject in static fields of
 * PPUConstants and in the GlobalAppClass session bean. It then opens Weekly_TakentTestNew with the
 * subject id, name and row position. When the first row is bound and a preference flag is still
 * unset, showOverlay fades the row in and adds a showcase hint on the subject icon; dismissing the
 * hint sets the flag so the hint is not offered again. openmsgDlg builds a bottom sheet with an
 * upgrade button and an optional video button.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.Widgets.CircleImage_ZeroBorder;
import com.Mivinex.Sysavan.materialshowcaseview.IShowcaseListener;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseSequence;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;
import com.Mivinex.Sysavan.materialshowcaseview.ShowcaseConfig;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

public class Adapter_LiveTest extends RecyclerView.Adapter<Adapter_LiveTest.MyViewHolder> {
    /**
     * Handed on to the next screen through PPUConstants.from_l_v_n when a row is tapped.
     */
    String from_ = "";
    private ArrayList<W_Test_Detail> live_test;
    private Context mContext;
    /**
     * Read once in the constructor. onBindViewHolder looks the preferences up again instead of
     * using this field.
     */
    private SharedPreferences pref;
    /**
     * Key of the showcase sequence. It is reset before each showing, so the preference flag
     * decides whether the hint appears, not the showcase's own single-use record.
     */
    private final String SHOWCASE_ID = "custom_test_subject_select";

    /**
     * Holds one subject row. li_bg takes the tap and runs the fade-in, and subject_icon is the
     * showcase target.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView subjectname;
        CircleImage_ZeroBorder subject_icon;
        LinearLayout li_bg;

        public MyViewHolder(View view) {
            super(view);
            subjectname = (TextView) view.findViewById(R.id.subjectname);
            subject_icon = (CircleImage_ZeroBorder) view.findViewById(R.id.subject_icon);
            li_bg = (LinearLayout) view.findViewById(R.id.li_bg);
            setCustomFont();
        }
        private void setCustomFont() {
            GenericFontManager.setFontFamily(mContext, subjectname, 2);
        }
    }


    /**
     * The list is kept by reference and later shared through PPUConstants.test_details. The
     * context must be an Activity for showOverlay, which casts it.
     */
    public Adapter_LiveTest(Context mContext, ArrayList<W_Test_Detail> live_test, String from_) {
        this.live_test = live_test;
        this.from_ = from_;
        this.mContext = mContext;
        pref = SharedPrefrences.getPreferences(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.in_weekly_adapter_item, parent, false);
        return new MyViewHolder(itemView);
    }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            try {
                // An empty list binds nothing. Any exception during binding is printed and the row
                // is left as far as it got.
                if (live_test.size() > 0) {
                    // The name is skipped when it is null, the literal text "null", or empty; the
                    // view is then left blank.
                    holder.subjectname.setText("");
                    if (live_test.get(position).getSubject_name() != null && !live_test.get(position).getSubject_name().equalsIgnoreCase("null")) {
                        if (live_test.get(position).getSubject_name().length() > 0) {
                            holder.subjectname.setText(live_test.get(position).getSubject_name());
                        }
                    }

                    // The icon is loaded only for a non-empty URL; otherwise the view is
                    // cleared.
                    if (live_test.get(position).getSubject_icon() != null && !live_test.get(position).getSubject_icon().equalsIgnoreCase("")) {
                        Picasso.with(mContext).load(live_test.get(position).getSubject_icon()).into(holder.subject_icon);
                    } else {
                        // Cancelling any pending Picasso request for this view stops an earlier
                        // load on a recycled row from landing in the icon after it was cleared.
                        Picasso.with(mContext).cancelRequest(holder.subject_icon);
                        holder.subject_icon.setImageDrawable(null);
                    }
                    // The listener captures the position at bind time, so on a tap it reads
                    // whatever entry then sits at that index of live_test.
                    holder.li_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtilCommon.logFireBaseEvents(mContext, "subject_weekly_test_selection", "", "", "");
                            Intent intent = new Intent(mContext, Weekly_TakentTestNew.class);
                            intent.putExtra("subject_id", live_test.get(position).getSubject_id());
                            intent.putExtra("subject_name", live_test.get(position).getSubject_name());
                            intent.putExtra("pager_pos", position);
                            // These static fields carry the selection to other screens.
                            // test_details receives the same list object this adapter holds.
                            PPUConstants.subjectId_weekly = live_test.get(position).getSubject_id();
                            PPUConstants.serch_subjectId = live_test.get(position).getSubject_id();
                            PPUConstants.subjectname_weekly = live_test.get(position).getSubject_name();
                            PPUConstants.test_details = live_test;
                            PPUConstants.from_l_v_n = from_;

                            // The session bean is updated only when the index is still in range.
                            // Any exception there is ignored, so the activity still starts.
                            try {
                                if (live_test != null && live_test.size() > position) {
                                    ModelSubjectList obj = new ModelSubjectList();
                                    obj.setSubject_name(live_test.get(position).getSubject_name());
                                    obj.setSubject_id(live_test.get(position).getSubject_id());
                                    GlobalAppClass.studentObjSessionBean.setSelected_subject_details(obj);
                                }
                            } catch (Exception e) {
                            }

                            mContext.startActivity(intent);

                        }
                    });

                    // Until the hint is dismissed the flag stays false, so every bind of the first
                    // row, including after recycling, calls showOverlay again.
                    if (position == 0) {
                        SharedPreferences pref = SharedPrefrences.getPreferences(mContext);
                        if (pref != null) {
                            if (!pref.getBoolean(PPUConstants.IS_FIRST_TIME_WEEKLY_TEST_SUBJECT_SELECTION, false)) {
                                // Clears the sequence's single-use record under SHOWCASE_ID so
                                // that it can be shown again.
                                MaterialShowcaseView.resetSingleUse(mContext, SHOWCASE_ID, false);
                                showOverlay(holder);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Fades the row from 0.2 to full opacity over 100 ms with an accelerating curve. The
         * showcase on the subject icon is built and added to the sequence only when the fade ends,
         * so it targets a row that is already visible. mContext must be an Activity for both
         * casts, the one here and the one in onAnimationEnd.
         */
        private void showOverlay(MyViewHolder holder) {
        final ShowcaseConfig config = new ShowcaseConfig();
        config.setContentTextSize(16f);
        config.setButtonTextSize(18f);
        config.setMaskColor(Color.parseColor("#99000000"));

        IShowcaseListener showcaseListener = new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView, MaterialShowcaseView.DismissedType dismissedType) {
                // commit() writes the flag synchronously, so the next bind of the first row
                // already sees true. The flag is set however the hint was dismissed.
                SharedPrefrences.setPreferences(mContext).putBoolean(PPUConstants.IS_FIRST_TIME_WEEKLY_TEST_SUBJECT_SELECTION, true).commit();
            }
        };
        final MaterialShowcaseSequence sequence = new MaterialShowcaseSequence((Activity) mContext, SHOWCASE_ID);
        sequence.setConfig(config);

        AlphaAnimation fadeIn = new AlphaAnimation(0.2f,1.0f);
        fadeIn.setDuration(100);
        fadeIn.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                // Makes sure the icon, which becomes the showcase target, is visible while the row
                // fades in.
                holder.subject_icon.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation)
            {
                MaterialShowcaseView materialShowcaseView = new MaterialShowcaseView.Builder((Activity) mContext)
                        .setContentText(Constants.select_subject_to_continue)
                        .setTarget(holder.subject_icon)
                        .setUseAutoRadius(false)
                        .setDismissText(Constants.got_it)
                        .setListener(showcaseListener)
                        .build();

                sequence.addSequenceItem(materialShowcaseView);
                sequence.connectToSubSequence();
            }
            @Override
            public void onAnimationRepeat(Animation animation)
            {
                // No need
            }
        });
        fadeIn.setInterpolator(new AccelerateInterpolator());
        holder.li_bg.startAnimation(fadeIn);
    }

    @Override
        public int getItemCount() {
            // Returns zero for a null or empty list.
            if (live_test != null && live_test.size() > 0)
                return live_test.size();
            else
                return 0;
        }


        /**
         * Builds and shows a bottom sheet holding msg plus fixed messages from Constants. Tablets
         * get the BottomSheetDialog style, a different circle image and a centered 800 by 600
         * window; phones use the default dialog and size.
         */
        private void openmsgDlg(String msg, int from) {
            BottomSheetDialog dialog;
            if (Device_info.isTablet(mContext)) {
                dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
            } else {
                dialog = new BottomSheetDialog(mContext);
            }
            // The no-title feature and the transparent background are set before setContentView,
            // because a window feature has to be requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_freemium_model);
            ImageView img_circle = (ImageView) dialog.findViewById(R.id.circle_img);
            // On a tablet the drawable is set as the view's background, and on a phone as its
            // image.
            if (Device_info.isTablet(mContext)) {
                img_circle.setBackgroundResource(R.drawable.ic_weekly_freemium_tablet);
            } else {
                img_circle.setImageResource(R.drawable.ic_weekly_freemium);
            }

            ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
            TextView txt_revised = (TextView) dialog.findViewById(R.id.txt_revised);
            TextView txt_ncert = (TextView) dialog.findViewById(R.id.txt_NCERT);
            TextView txt_previous = (TextView) dialog.findViewById(R.id.txt_previous);
            TextView txt_playlist = (TextView) dialog.findViewById(R.id.txt_Playlist);
            TextView txt_extra = (TextView) dialog.findViewById(R.id.txt_Extra);

            if (txt_extra != null) {
                txt_extra.setVisibility(View.VISIBLE);
            }

            // Of the option texts, previous and playlist are hidden and NCERT is hidden just after
            // its text is set. That leaves the upgrade text and, when a service URL exists, the
            // revised video text.
            if (txt_previous != null) {
                txt_previous.setVisibility(View.GONE);
            }

            if (txt_playlist != null) {
                txt_playlist.setVisibility(View.GONE);
            }

            if (txt_extra != null) {
                txt_extra.setText(Constants.freemiumMsg11);
            }

            if (txt_revised != null) {
                txt_revised.setText(Constants.freemiummsg7);
            }

            if (txt_ncert != null) {
                txt_ncert.setText(Constants.freemiummsg8);
            }
            txt_ncert.setVisibility(View.GONE);

            TextView show_txt1 = (TextView) dialog.findViewById(R.id.show_txt1);
            show_txt1.setText(Constants.freemiumMsg10);

            TextView show_txt = (TextView) dialog.findViewById(R.id.show_txt);
            show_txt.setText(msg);
            show_txt.setVisibility(View.VISIBLE);
            show_txt1.setVisibility(View.VISIBLE);
            // The revised option appears only when Singleton.Service_url is non-empty. Its click
            // handler checks the URL again before launching.
            if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("")) {
                txt_revised.setVisibility(View.VISIBLE);
            } else {
                txt_revised.setVisibility(View.GONE);
            }


            // Closes the sheet before opening Buy_Pager.
            txt_extra.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent i =new Intent(mContext, Buy_Pager.class);

                    mContext.startActivity(i);
                }
            });

            txt_revised.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (!Singleton.Service_url.equalsIgnoreCase("")) {
                            // The picture-in-picture player is stopped before either player
                            // activity is launched.
                            Utils.stopMainVideoPlayerinPip(mContext);
                            // PPUConstants.Exoplayer2 picks between the two player activities, and
                            // both get the same extras. content_id is put twice; the second
                            // putExtra replaces the first, so the extra holds
                            // Singleton.Service_content_id.
                            if (PPUConstants.Exoplayer2) {
                                Intent intent = new Intent(mContext, VideoPlayerForDetail.class)
                                        .setData(Uri.parse(Singleton.Service_url))
                                        .putExtra("content_id", 3)
                                        .putExtra("content_id", Singleton.Service_content_id)
                                        .putExtra("which_screen_lpt", "new_learn_flow")
                                        .putExtra("service_id", Singleton.Service_id)
                                        .putExtra("icon_color", Singleton.Service_icon_color)
                                        .putExtra("anim_service_id", Singleton.Service_id)
                                        .putExtra("feedback_status", Singleton.getInstance().feedback_status)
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
                                        .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                        .putExtra("content_type", 3);
                                mContext.startActivity(intent);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The sheet is dismissed whether a video was started, the URL was empty or an
                    // exception was caught.
                    dialog.dismiss();
                }
            });


            img_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The window size and gravity are set after setContentView and before show().
            if (Device_info.isTablet(mContext)) {
                dialog.getWindow().setLayout(800, 600);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
            dialog.show();
            // Runs on every call once show() returns, whatever the user then picks in the sheet.
            Utils.maintainFreemiumShowCount(mContext);
        }





}
