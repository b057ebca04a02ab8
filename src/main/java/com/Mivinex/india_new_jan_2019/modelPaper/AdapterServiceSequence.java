/*
 * Lists a subject's services as tappable cards and opens the matching screen for each one.
 * onBindViewHolder takes the ModelServiceList at each position, sets its title and an icon chosen
 * by the exact service name, and attaches a click listener that switches on that same name. The
 * listener builds an Intent carrying the subject name, service name, service id, a freemium count
 * and a test-type string, then starts BoardPaper or MCT through the stored Context. Binding a
 * "Solved Board Papers" row also writes its id and name into static Singleton fields, which
 * openmsgDlg later reads to offer a shortcut to board papers from its bottom sheet.
 */
package com.Mivinex.india_new_jan_2019.modelPaper;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.india_new_jan_2019.mct.MCT;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelServiceList;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.Objects;

public class AdapterServiceSequence extends RecyclerView.Adapter<AdapterServiceSequence.MyViewHolder> {
    /**
     * Passed unchanged as the "subjectName" extra on every click path. openmsgDlg takes the
     * subject name from preferences instead.
     */
    private String subj_name;
    /**
     * The adapter keeps the caller's list object itself. Changes made to it later only show once
     * this adapter is notified, and a null list makes getItemCount report 0.
     */
    private List<ModelServiceList> albumList;
    /**
     * Used both to start every target activity and to build the freemium dialog, so it must be
     * able to launch activities.
     */
    private Context mContext;

    /**
     * Fetched once in the constructor and reused by the MCT click path and by openmsgDlg, so
     * preference values are read at click time rather than at bind time.
     */
    private SharedPreferences pref;

    /**
     * Caches the three row views once per inflated layout, so each rebind only updates them and
     * never searches the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_service_icon;
        private TextView tv_model_paper;
        private CardView cv_item;


        public MyViewHolder(View view) {
            super(view);
            iv_service_icon = view.findViewById(R.id.iv_service_icon);
            tv_model_paper = view.findViewById(R.id.tv_model_paper);
            cv_item = view.findViewById(R.id.cv_item);
            // The font is applied once when the holder is created, not on each bind, so recycled
            // rows keep it without extra work.
            GenericFontManager.setFontFamily(view.getContext(), tv_model_paper, 2);
        }
    }


    public AdapterServiceSequence(Context mContext, List<ModelServiceList> albumList, String subj_name) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.subj_name=subj_name;
        // Preferences come from the project's SharedPrefrences helper rather than a named file
        // here, so every read below uses whatever store that helper returns.
        pref = SharedPrefrences.getPreferences(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the inflated root the correct layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_service_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The item may be null, so both the icon logic below and the click handler guard against
        // it.
        final ModelServiceList album = albumList.get(position);
        // Visibility is reset first because a recycled holder may have been hidden by the MCT
        // branch for an earlier item. Without this reset, a later item of another type would stay
        // invisible.
        holder.cv_item.setVisibility(View.VISIBLE);

        // When the item or its name is null, the title and icon are not touched, so the row shows
        // whatever the recycled holder last displayed, and the click listener below does nothing
        // for it.
        if (album != null && album.getService_name() != null) {
            holder.tv_model_paper.setText(album.getService_name());

            // Matching is exact and case-sensitive. Names with a click case but no case here, such
            // as "Board Papers" or "Practice Paper", keep the icon from the layout or from the
            // previous binding.
            switch (album.getService_name()) {
                case "MCT":
                    holder.iv_service_icon.setImageResource(R.drawable.ic_mct);
                    // The card is made visible before the domain check, so a matching domain
                    // leaves it shown and any other domain hides it below.
                    holder.cv_item.setVisibility(View.VISIBLE);

                    // MCT is only shown on the known production, staging and developer domains
                    if ((PPUConstants.Fetch_domain_WithoutVersion(mContext).equalsIgnoreCase("http://www.studyapp.example") ||
                            PPUConstants.Fetch_domain_WithoutVersion(mContext).equalsIgnoreCase("https://www.studyapp.example") ||
                            PPUConstants.Fetch_domain_WithoutVersion(mContext).equalsIgnoreCase("https://staging.studyapp.example") ||
                            PPUConstants.Fetch_domain_WithoutVersion(mContext).equalsIgnoreCase("http://staging.studyapp.example") ||
                            PPUConstants.Fetch_domain_WithoutVersion(mContext).equalsIgnoreCase("https://dev.studyapp.example") ||
                            PPUConstants.Fetch_domain_WithoutVersion(mContext).equalsIgnoreCase("http://dev.studyapp.example"))) {
                        holder.iv_service_icon.setImageResource(R.drawable.ic_mct);
                        holder.cv_item.setVisibility(View.VISIBLE);
                    } else {
                        // Only the card inside the row is hidden. The item still counts in
                        // getItemCount and keeps its adapter position.
                        holder.cv_item.setVisibility(View.GONE);
                    }


                    break;
                case "Model Paper":
                    holder.iv_service_icon.setImageResource(R.drawable.ic_model_paper_new);
                    break;
                case "Solved Board Papers":
                    holder.iv_service_icon.setImageResource(R.drawable.ic_board_paper);
                    // These static fields are shared across the app and overwritten on every bind
                    // of this row, so the last bound "Solved Board Papers" item wins. They are
                    // only set once that row has actually been bound, for example after scrolling
                    // it into view.
                    Singleton.Service_id_board = album.getService_id();
                    Singleton.Service_name_board = album.getService_name();
                    break;
                case "Uniform SA":
                    holder.iv_service_icon.setImageResource(R.drawable.ic_uniform_sa);
                    break;
                case "Periodic Test":
                    holder.iv_service_icon.setImageResource(R.drawable.ic_model_paper_new);
                    break;
                case "आवधिक परीक्षण":
                    holder.iv_service_icon.setImageResource(R.drawable.ic_model_paper_new);
                    break;
                case "मूल्यांकन की समान प्रणाली":
                    holder.iv_service_icon.setImageResource(R.drawable.ic_uniform_sa);
                    break;

            }
        }


        // A new listener replaces the old one on every bind. It captures the album for this bind,
        // so a recycled holder launches the item it currently shows.
        holder.cv_item.setOnClickListener(view -> {

            if (album != null && album.getService_name() != null) {
                // Each branch sends the same keys. The three model-paper names (Hindi, "Model Test
                // Papers", "Model Paper") send testType "model_paper_list", the board, uniform,
                // periodic and practice names send "board_paper_list", and MCT sends
                // "mct_chapter_list" to the MCT activity.
                switch (album.getService_name()) {
                    case "मॉडल टेस्ट पेपर":
                        // Returning here exits the listener, so without a connection no activity
                        // is started for this item.
                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                            return;
                        }
                        Intent intent = new Intent(mContext, BoardPaper.class);
                        intent.putExtra("subjectName", subj_name);
                        intent.putExtra("serviceName", album.getService_name());
                        // The key is spelled "Feemium_count", and BoardPaper must read exactly
                        // this key to receive the allowed count.
                        intent.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intent.putExtra("testType", "model_paper_list");
                        intent.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intent);
                        break;
                    case "Model Test Papers":

                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                            return;
                        }
                        Intent intentModel = new Intent(mContext, BoardPaper.class);
                        intentModel.putExtra("subjectName", subj_name);
                        intentModel.putExtra("serviceName", album.getService_name());
                        intentModel.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intentModel.putExtra("testType", "model_paper_list");
                        intentModel.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intentModel);
                        break;
                    case "Model Paper":
                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                            return;
                        }
                        Intent intentModelmodel = new Intent(mContext, BoardPaper.class);
                        intentModelmodel.putExtra("subjectName", subj_name);
                        intentModelmodel.putExtra("serviceName", album.getService_name());
                        intentModelmodel.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intentModelmodel.putExtra("testType", "model_paper_list");
                        intentModelmodel.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intentModelmodel);
                        break;

                    case "मूल्यांकन की समान प्रणाली":
                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                            return;
                        }
                        Intent intentMunya = new Intent(mContext, BoardPaper.class);
                        intentMunya.putExtra("subjectName", subj_name);
                        // The extras are put in a different order from the other branches, but the
                        // keys are the same, so the receiving screen sees identical data.
                        intentMunya.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intentMunya.putExtra("serviceName", album.getService_name());
                        intentMunya.putExtra("testType", "board_paper_list");
                        intentMunya.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intentMunya);
                        break;


                    case "Solved Board Papers":
                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                            return;
                        }
                        Intent intentboard = new Intent(mContext, BoardPaper.class);
                        intentboard.putExtra("subjectName", subj_name);
                        intentboard.putExtra("serviceName", album.getService_name());
                        intentboard.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intentboard.putExtra("testType", "board_paper_list");
                        intentboard.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intentboard);
                        break;
                    case "Uniform SA":
                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                            return;
                        }
                        Intent intentUniform = new Intent(mContext, BoardPaper.class);
                        intentUniform.putExtra("subjectName", subj_name);
                        intentUniform.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intentUniform.putExtra("serviceName", album.getService_name());
                        intentUniform.putExtra("testType", "board_paper_list");
                        intentUniform.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intentUniform);
                        break;
                    case "Periodic Test":
                        // "Periodic Test", "Practice Paper" and "आवधिक परीक्षण" skip the
                        // connectivity check and open BoardPaper even when offline.
                        Intent intentperiod = new Intent(mContext, BoardPaper.class);
                        intentperiod.putExtra("subjectName", subj_name);
                        intentperiod.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intentperiod.putExtra("serviceName", album.getService_name());
                        intentperiod.putExtra("testType", "board_paper_list");
                        intentperiod.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intentperiod);
                        break;
                    case "Practice Paper":

                        Intent intentpractice = new Intent(mContext, BoardPaper.class);
                        intentpractice.putExtra("subjectName", subj_name);
                        intentpractice.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intentpractice.putExtra("serviceName", album.getService_name());
                        intentpractice.putExtra("testType", "board_paper_list");
                        intentpractice.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intentpractice);
                        break;
                    case "Board Papers":
                    // Both the English and the Hindi labels fall through to the same block, which
                    // is braced to scope its local Intent.
                    case "बोर्ड पेपर": {
                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                            return;
                        }
                        Intent intentboardpaper = new Intent(mContext, BoardPaper.class);
                        intentboardpaper.putExtra("subjectName", subj_name);
                        intentboardpaper.putExtra("serviceName", album.getService_name());
                        intentboardpaper.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intentboardpaper.putExtra("testType", "board_paper_list");
                        intentboardpaper.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intentboardpaper);
                        break;
                    }
                    case "आवधिक प्रश्नपत्र":
                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                            return;
                        }

                        Intent intent10AA = new Intent(mContext, BoardPaper.class);
                        intent10AA.putExtra("subjectName", subj_name);
                        intent10AA.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intent10AA.putExtra("serviceName", album.getService_name());
                        intent10AA.putExtra("testType", "board_paper_list");
                        intent10AA.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intent10AA);
                        break;
                    case "आवधिक परीक्षण":
                        Intent intent11AA = new Intent(mContext, BoardPaper.class);
                        intent11AA.putExtra("subjectName", subj_name);
                        intent11AA.putExtra("Feemium_count", album.getFreemium_allowed_count());
                        intent11AA.putExtra("serviceName", album.getService_name());
                        intent11AA.putExtra("testType", "board_paper_list");
                        intent11AA.putExtra("serviceId", album.getService_id());
                        mContext.startActivity(intent11AA);
                        break;
                    case "MCT":

                        if (!InternetConnectionReceiver.isConnected()) {
                            PPUConstants.noConnection(mContext);
                            return;
                        }
                        String usertClaId_new = pref.getString(PPUConstants.USER_CLASS_ID, "");
                        // The result is written to the log only. Whether MCT opens is not decided
                        // by this value.
                        boolean mctAccess = PPUConstants.isClassAccess(usertClaId_new);
                        LogEm.e("userClassId:::::" + pref.getString(PPUConstants.USER_CLASS_ID, ""), "Access:::" + mctAccess);

                        SharedPreferences preferences_subcsr = SharedPrefrences.getPreferences_SubscritionInfo(mContext);

                        System.out.println("subscription_ststus" + preferences_subcsr.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                        String Subscrition_status = preferences_subcsr.getString(PPUConstants.SUBSCRIPTION_STATUS, "");

                        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                        String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
                        String subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");

                        // Only the subject name, service name, service id and test type travel to
                        // MCT. No Feemium_count extra is sent on this path.
                        Intent intent11 = new Intent(mContext, MCT.class);
                        intent11.putExtra("subjectName", subj_name);
                        intent11.putExtra("serviceName", album.getService_name());
                        intent11.putExtra("serviceId", album.getService_id());
                        intent11.putExtra("testType", "mct_chapter_list");
                        mContext.startActivity(intent11);
                        break;
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows instead of a NullPointerException.
        return albumList != null ? albumList.size() : 0;
    }



    /**
     * Shows a bottom sheet with the given message and options to watch the current service video,
     * open board papers, or buy. Once the sheet is shown, the freemium show count is updated
     * through Utils.
     */
    private void openmsgDlg(String message) {

        final BottomSheetDialog dialog;
        // Tablets get a styled sheet, and the same check later picks the circle image and sizes
        // the window at 800 by 600 pixels, centred.
        if (Device_info.isTablet(mContext)) {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull turns a missing window into an immediate NullPointerException instead of
        // a later failure when the background is set.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView circleImg = dialog.findViewById(R.id.circle_img);
        if (Device_info.isTablet(mContext)) {
            if (circleImg != null)
                circleImg.setBackgroundResource(R.drawable.freemium_mcq31);
        } else {
            // Phones set the image source, while tablets set the background with a different
            // drawable, so the two show different artwork.
            circleImg.setImageResource(R.drawable.freemium_mcq3);
        }
        ImageView imgCancel = dialog.findViewById(R.id.img_cancel);
        TextView txtRevised = dialog.findViewById(R.id.txt_revised);
        TextView txt_NCERT = dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = dialog.findViewById(R.id.txt_previous);
        TextView txt_Playlist = dialog.findViewById(R.id.txt_Playlist);

        TextView txt_Extra = dialog.findViewById(R.id.txt_Extra);
        // The default state shows the buy and previous-papers options and hides the playlist and
        // NCERT options. The previous-papers option is hidden again below when no board service id
        // is stored.
        txt_Extra.setVisibility(View.VISIBLE);
        txt_previous.setVisibility(View.VISIBLE);

        txt_Playlist.setVisibility(View.GONE);
        txt_Extra.setText(Constants.freemiumMsg11);
        txtRevised.setText(Constants.freemiummsg7);
        txt_NCERT.setText(Constants.freemiummsg8);
        txt_NCERT.setVisibility(View.GONE);

        TextView txtshow = dialog.findViewById(R.id.show_txt);

        txtshow.setVisibility(View.VISIBLE);
        txtshow.setText(message);

        TextView txtshow1 = dialog.findViewById(R.id.show_txt1);

        // The sentence repeats freemium_content_count_fix twice: with a value of 5 it reads "5
        // <out text> 5 <per day text> ". The view is then set to GONE, so it stays hidden unless
        // shown elsewhere.
        txtshow1.setText(PPUConstants.freemium_content_count_fix + " " + Constants.content_consumption_out + " " + PPUConstants.freemium_content_count_fix + " " + Constants.content_per_day + " ");
        txtshow1.setVisibility(View.GONE);

        GenericFontManager.setFontFamily(mContext, txtshow1, 1);

        GenericFontManager.setFontFamily(mContext, txtshow, 2);
        GenericFontManager.setFontFamily(mContext, txt_Extra, 2);
        GenericFontManager.setFontFamily(mContext, txtRevised, 2);
        GenericFontManager.setFontFamily(mContext, txt_NCERT, 2);
        GenericFontManager.setFontFamily(mContext, txt_previous, 2);
        GenericFontManager.setFontFamily(mContext, txt_Playlist, 2);
        // The video option appears only when a non-null, non-empty service URL is stored in
        // Singleton.
        if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("")) {
            txtRevised.setVisibility(View.VISIBLE);
        } else {
            txtRevised.setVisibility(View.GONE);
        }
        txtRevised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The option is only visible when the URL is non-empty, and this check keeps a tap
                // from opening a player with no URL. In that case the dialog stays open.
                if (!Singleton.Service_url.equalsIgnoreCase("")) {
                    // Any picture-in-picture playback is stopped before a new player starts, so
                    // two players never run at once.
                    Utils.stopMainVideoPlayerinPip(mContext);
                    int content_type=3;
                    // The flag only selects the player class. Both intents carry the same URL and
                    // the same extras taken from Singleton.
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
                                .putExtra("content_type", content_type);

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
                                .putExtra("content_type", content_type);

                        mContext.startActivity(intent);
                    }
                    dialog.dismiss();
                }
            }
        });
        txt_NCERT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Service_id_board is filled only by binding a "Solved Board Papers" row. Until that
        // happens, the board-papers shortcut stays hidden.
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            txt_previous.setVisibility(View.GONE);

        }

        txt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launch failures are caught and printed. The dialog is dismissed only after a
                // successful start, so a failure leaves it open.
                try {

                    Intent intent = new Intent(mContext, BoardPaper.class);
                    // The subject name comes from stored preferences and the count from
                    // PPUConstants.freemium_content_count, not from this adapter's fields or the
                    // current item.
                    intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                    intent.putExtra("serviceName", Singleton.Service_name_board);
                    intent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                    intent.putExtra("testType", "board_paper_list");
                    intent.putExtra("serviceId", Singleton.Service_id_board);
                    mContext.startActivity(intent);
                    dialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt_Extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the purchase pager with no extras, then closes the sheet.
                Intent intent = new Intent(mContext, Buy_Pager.class);

                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (Device_info.isTablet(mContext)) {
            // Sizes are in pixels, so the sheet takes the same pixel size on every tablet,
            // whatever its screen density.
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        Utils.maintainFreemiumShowCount(mContext);

    }
}
