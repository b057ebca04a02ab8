/*
 * Binds a list of MediaData videos into RecyclerView cards that show a title, a thumbnail and a
 * play or pause icon, and it greys the card at the static selected_pos. Tapping a card passes its
 * position to the hosting context through OnVideoClickCallBack. Subscribers pass straight through.
 * Other users first go through a freemium check against PPUConstants.arr_freemium, and when no
 * free views are left they get a bottom-sheet dialog that links to other study screens. The
 * download icon either deletes an existing local copy or writes the chosen position to the
 * MyPrefs_learn preferences. Much of the state lives in static fields of PPUConstants, Singleton
 * and Learn_Detail, so the adapter needs an activity context that implements the callback.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Interface.OnVideoClickCallBack;
import com.Mivinex.Sysavan.Learn_Detail;
import com.Mivinex.Sysavan.Models.MediaData;
import com.Mivinex.Sysavan.MyDownloads.ResumeDownload.ResumeVideoDownload;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.indo_lpt._Activity.PersonlizedActivity;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class Adapter_Learn_Detail_VFX extends RecyclerView.Adapter<Adapter_Learn_Detail_VFX.MyViewHolder> {
    /**
     * The list is held by reference and not copied; a null list gives zero items through
     * getItemCount.
     */
    List<MediaData> list_data;
    private Context mContext;
    /**
     * Points first at MyPrefs_learn and is then reassigned in the constructor to the store from
     * SharedPrefrences.getPreferences; every later read of chapter id, chapter name and subject
     * name goes to that second store.
     */
    SharedPreferences pref;
    /**
     * The file name and the two keys under which a card tap saves the downloader's last-modified
     * value and the progress field.
     */
    private final String PREFS_NAME = "MyResumableDownloadPrefsFile_learn";
    private final String PREFS_KEY_PROGRESS = "Progress_lrean";
    private final String PREFS_KEY_LASTMODIFIED = "LastModified_learn";
    private static final String MyPREFERENCES = "MyPrefs_learn";
    private ResumeVideoDownload mDownloader;
    private int progress;
    private AsyncTask asyncTask;
    /**
     * Static, so every instance of this adapter shares one selected row; it is seeded from
     * Singleton offline_video_pos at construction and changed on each card tap.
     */
    private static int selected_pos=0;
    /**
     * s_task_complete gates the download icon: a tap sets it false, and only the delete branch
     * sets it back to true.
     */
    private boolean s_task_complete = true, is_donload_going = true;
    private boolean asytaskFinished=true;
    private OnVideoClickCallBack callBack;
    int length;
    private String class_name = "", board_name = "", chapter_name = "";

    public Adapter_Learn_Detail_VFX(Context mContext, List<MediaData> list_data) {
        this.mContext = mContext;
        this.list_data = list_data;
        // Each construction overwrites the download marker in MyPrefs_learn with position "200"
        // and progress "0"; commit writes synchronously before pref is switched to the other store
        // below.
        pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("position", "200");
        editor.putString("progress_content", "0");
        editor.commit();
        pref = SharedPrefrences.getPreferences(mContext);
        class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
        // The cast throws ClassCastException when the context does not implement
        // OnVideoClickCallBack, so construction fails for such a host.
        callBack=(OnVideoClickCallBack)mContext;
        // Restores the highlighted row from the singleton, for example after the activity is
        // recreated.
        selected_pos= Singleton.getInstance().offline_video_pos;
    }

    @Override
    public int getItemCount() {
        return list_data != null ? list_data.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_name.setText(list_data.get(position).getTitle());
        setImage(list_data.get(position).getIconPath(), holder.video_img);
        // The selected row gets a grey background and an icon that follows Learn_Detail.is_play
        // (pause when true, play when false, see Show_icon); every other row is white with a play
        // icon.
        if(position == selected_pos){
            if(Learn_Detail.is_play) {
                holder.cardview1.setCardBackgroundColor(Color.parseColor("#EDEDED"));
                Show_icon(Learn_Detail.is_play, holder.icon_play);
            }else{
                holder.cardview1.setCardBackgroundColor(Color.parseColor("#EDEDED"));
                Show_icon(Learn_Detail.is_play, holder.icon_play);
                Learn_Detail.is_play=false;
            }
        }else {
            holder.cardview1.setCardBackgroundColor(Color.parseColor("#ffffff"));
            Show_icon(false, holder.icon_play);
        }
        // Both clickable views carry the adapter position as their tag, and the click handlers
        // parse it back into an index into list_data.
        holder.lay_full.setTag(position);
        holder.down_load_status.setTag(position);

    }

    /**
     * Returns a fresh random value for every call: nextInt(90) gives 0 to 89, so the result lies
     * between 10 and 99. onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        Random rand = new Random();
        viewType = rand.nextInt(100 - 10) + 10;
        return viewType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // One layout is inflated whatever viewType is passed, attached later by the
            // RecyclerView rather than here.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.inflt_learn_detail, parent, false);
            return new MyViewHolder(view);
    }

    /**
     * Holds the views of one card; lay_full handles playback taps through onClick, and
     * down_load_status handles download taps through the lambda in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView video_img,down_load_status,down_load_sucess,icon_play;
        TextView txt_name,progress_percentage;
        LinearLayout lay_full;
        CardView cardview1;
        ProgressBar progress_bar,progress_bar_down;
        RelativeLayout progress_persnt;



        public MyViewHolder(View itemView) {
            super(itemView);
            // Marks the holder as not recyclable, so the RecyclerView does not return it to its
            // pool for reuse by other positions.
            setIsRecyclable(false);
            video_img = itemView.findViewById(R.id.imageView);
            txt_name =itemView.findViewById(R.id.textview2);
            down_load_status=itemView.findViewById(R.id.down_load_status);
            down_load_sucess=itemView.findViewById(R.id.down_load_sucess);
            progress_percentage =itemView.findViewById(R.id.progress_percentage);
            lay_full=itemView.findViewById(R.id.lay_full);
            cardview1=itemView.findViewById(R.id.cardview1);
            icon_play=itemView.findViewById(R.id.icon_play);
            progress_bar_down=itemView.findViewById(R.id.progress_bar_down);
            lay_full.setOnClickListener(this);
            progress_bar=itemView.findViewById(R.id.progress_bar);
            progress_persnt=itemView.findViewById(R.id.progress_persnt);

            // Download tap: reads the row from the view tag, checks that the content length is
            // usable, then either removes an existing local copy or marks this row as the one to
            // download.
            down_load_status.setOnClickListener(v -> {
                int position = Integer.valueOf(v.getTag()+"");
                System.out.println("s_task_complete1"+Integer.valueOf(list_data.get(position).getContentLength()));
                // getContentLength is a string parsed to int; a value of "1" or less, such as "0",
                // shows the toast instead of starting anything.
                if(Integer.valueOf(list_data.get(position).getContentLength())>1)
                {
                    if (s_task_complete) {
                        s_task_complete = false;
                        // Takes the text after the last slash of the URL, so a URL ending in
                        // "/lesson.m3u8" gives "lesson.m3u8".
                        String file_name = list_data.get(position).getUrl().substring(list_data.get(position).getUrl().lastIndexOf('/') + 1);

                        // The local path lies under the public Downloads folder as Sdcard_path +
                        // board + "/Class_" + class + "/" + subject + "/" + chapter + "/" + base
                        // name + ".mp4"; "lesson.m3u8" becomes "lesson.mp4".
                        File destination = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                PPUConstants.Sdcard_path + board_name + "/Class_" + class_name + "/"+list_data.get(position).getSubjectName()+"/" + chapter_name + "/" + file_name.substring(0, file_name.lastIndexOf('.'))+ ".mp4");

                        // When the file exists it is deleted, the gate reopens and the list
                        // rebinds, so a second tap on a downloaded row removes the copy.
                        if (destination.exists() || destination.length() == Integer.valueOf(list_data.get(position).getContentLength())) {
                            if (destination.exists()) {
                                destination.delete();
                            }
                            s_task_complete = true;
                            s_task_complete = true;
                            System.out.println("s_task_complete2" + s_task_complete);
                            notifyDataSetChanged();
                        }
                        else {
                            // Otherwise this holder's spinner is shown, and the row position plus
                            // a progress of "0" go to MyPrefs_learn with apply, which writes
                            // asynchronously, before the list rebinds.
                            progress_bar_down.setVisibility(View.VISIBLE);
                            // MyPrefs_learn is opened through a local, so the adapter-wide pref
                            // field keeps pointing at the store loaded in the constructor.
                            SharedPreferences downloadPrefs = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = downloadPrefs.edit();
                            System.out.println("position start-" + position);
                            editor.putString("position", position + "");
                            editor.putString("progress_content", "0");
                            editor.apply();
                            notifyDataSetChanged();

                        }
                    }
                }
                else
                {
                    Toast.makeText(mContext,"Can't download this video",Toast.LENGTH_LONG).show();
                }

            });

            down_load_sucess.setOnClickListener(v -> {
            });
        }


        /**
         * Only lay_full is handled; any exception in the handler is printed and the tap is
         * otherwise ignored.
         */
        @Override
        public void onClick(View v) {

            try {
                switch (v.getId()) {
                    case R.id.lay_full:
                        SharedPreferences mPreferences = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
                        System.out.println("subscription_ststus"+mPreferences.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                        String subscription_status = mPreferences.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                        // The user counts as subscribed only when the stored status equals "1",
                        // ignoring case; an empty default falls through to the freemium path.
                        if(subscription_status != null && subscription_status.equalsIgnoreCase("1")){
                            if (null != v.getTag()) {
                                try {
                                    // Saves the downloader's last-modified value and the progress
                                    // field before switching video; any exception here is printed
                                    // and the selection below still runs.
                                    SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
                                    editor.putString(PREFS_KEY_LASTMODIFIED, mDownloader.getLastModified());
                                    editor.putInt(PREFS_KEY_PROGRESS, progress);
                                    editor.apply();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                int position = Integer.parseInt(v.getTag().toString());
                                System.out.println("leanth" + list_data.get(position).getContentLength());
                                // The order matters: selected_pos is updated before the callback
                                // and before notifyDataSetChanged, so the rebind greys the newly
                                // tapped row.
                                selected_pos = position;
                                callBack.onClickVideo(position);
                                is_donload_going = false;
                                notifyDataSetChanged();
                            }
                        } else {
                            int position = Integer.parseInt(v.getTag().toString());
                            // Freemium path: the content is free when the current chapter has a
                            // matching arr_freemium entry whose content id list contains this
                            // row's content id.
                            String chpter_id= pref.getString(PPUConstants.USER_CHAPTER_ID, "");
                            boolean is_Free_cont = false;
                            if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {
                                for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {
                                    if (chpter_id!=null && chpter_id.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {
                                        String arr_comma_freeContent = "";
                                        try {
                                            arr_comma_freeContent = PPUConstants.arr_freemium.get(i).getContent_id();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // A comma list is split on commas with any surrounding
                                        // spaces, so "12, 15,20" becomes "12", "15" and "20", and
                                        // content id 15 matches; a value without a comma is
                                        // compared whole.
                                        if (arr_comma_freeContent != null && arr_comma_freeContent.contains(",")) {
                                            String[] arr_free_Content = arr_comma_freeContent.split("\\s*,\\s*");
                                            List<String> arr_content = Arrays.asList(arr_free_Content);
                                            for (int j = 0; j < arr_content.size(); j++) {
                                                if (String.valueOf(list_data.get(position).getContentId()).equalsIgnoreCase(arr_content.get(j))) {
                                                    is_Free_cont = true;
                                                }
                                            }
                                        } else {
                                            try {
                                                if (String.valueOf(list_data.get(position).getContentId()).equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                                    is_Free_cont = true;
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The counts are copied from each entry that matches the
                                        // chapter, so when several entries match, the last one
                                        // decides.
                                        PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                        PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                                    }
                                }
                            }
                            // Playback is blocked only when no free views remain and the content
                            // is not free. With a count of 0, a total of 5 and a fixed limit of 3,
                            // message 1 appears with the fast image; when the total equals the
                            // limit, message 2 appears; when the total is below the limit, no
                            // dialog is shown.
                            if (PPUConstants.freemium_content_count <= 0 && is_Free_cont == false) {
                                if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {
                                    String freemium_text = Constants.freemiumMsg1;
                                    openmsgDlg(freemium_text, 1);
                                } else if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix) {
                                    String freemium_text = Constants.freemiumMsg2;
                                    openmsgDlg(freemium_text, 2);
                                }
                            } else {
                                // Remembers the URL being opened in a static field before the same
                                // selection steps as the subscriber branch.
                                PPUConstants.last_url=list_data.get(position).getUrl();
                                if (null != v.getTag()) {
                                    try {
                                        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
                                        editor.putString(PREFS_KEY_LASTMODIFIED, mDownloader.getLastModified());
                                        editor.putInt(PREFS_KEY_PROGRESS, progress);
                                        editor.apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    System.out.println("leanth" + list_data.get(position).getContentLength());
                                    selected_pos = position;
                                    callBack.onClickVideo(position);
                                    is_donload_going = false;
                                    notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the stable id, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * Loads through Picasso only when the URL is non-null and non-empty, with the placeholder
     * shown both while loading and on error; a null or empty URL leaves the ImageView unchanged.
     */
    public void setImage(String url, ImageView icon_img) {
        boolean cond1 = url != null, cond2 = false;
        if (cond1 && (url.length() > 0)) cond2 = true;
        cond1 = cond1 & cond2;
        if (cond1) {
            Picasso.with(mContext).load(url).
                    placeholder(R.mipmap.placeholder).
                    error(R.mipmap.placeholder).
                    into(icon_img);
        }
    }

    /**
     * When the downloader reports status 0, its status is set to 2 and the task is cancelled with
     * interruption; any exception, for example from a missing task, is printed.
     */
    protected void onPause() {
        try {
            if (mDownloader.getStatus() == 0) {
                mDownloader.setStatus(2);
                asyncTask.cancel(true);
                asyncTask.isCancelled();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void message(String msg) {
        System.out.println(" resume_download>>>" + msg);
    }
    /**
     * The parameter shadows the field of the same name; true shows a pause image and false a play
     * image, with drawables on tablets and mipmaps on phones.
     */
    private void Show_icon(boolean is_donload_going,ImageView icon_play) {
        if (Device_info.isTablet(mContext)) {
            if (is_donload_going) {
                icon_play.setImageResource(R.drawable.ic_media_pause);
            } else {
                icon_play.setImageResource(R.drawable.ic_play_arrow_white_48dp);
            }
        } else {
            if (is_donload_going) {
                icon_play.setImageResource(R.mipmap.video_pause);
            } else {
                icon_play.setImageResource(R.mipmap.video_play);
            }
        }
    }
    /**
     * Builds and shows the freemium limit sheet; is_fast_slow 1 selects the fast image, and any
     * other value selects the slow one.
     */
    private void openmsgDlg(String freemium_text, final int is_fast_slow) {
        final BottomSheetDialog dialog;
        if(Device_info.isTablet(mContext)) {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show; requireNonNull
        // throws when the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);

        ImageView circle_img = dialog.findViewById(R.id.circle_img);

        if(Device_info.isTablet(mContext)){
            // On tablets the image goes in as the view background, and on phones as its image
            // source.
            if(is_fast_slow==1){
                if(circle_img!=null) {
                    circle_img.setBackgroundResource(R.drawable.freemium_fast_tablet);
                }
            }else{
                if(circle_img!=null) {
                    circle_img.setBackgroundResource(R.drawable.freemium_slow_tablet);
                }
            }
        } else{
            if(is_fast_slow==1){
                if(circle_img!=null) {
                    circle_img.setImageResource(R.drawable.freemium_fast);
                }
            }else{
                if(circle_img!=null) {
                    circle_img.setImageResource(R.drawable.freemium_slow);
                }
            }
        }

        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = dialog.findViewById(R.id.txt_revised);
        TextView show_txt1 = dialog.findViewById(R.id.show_txt1);
        // Builds the counter text from PPUConstants.freemium_content_total_count and a message
        // from Constants.
        show_txt1.setText(PPUConstants.freemium_content_total_count + " out of " + PPUConstants.freemium_content_total_count + " " + Constants.freemiumMsg17);
        show_txt1.setVisibility(View.VISIBLE);
        TextView txt_NCERT = dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = dialog.findViewById(R.id.txt_previous);
        TextView txt_play_list = dialog.findViewById(R.id.txt_Playlist);
        TextView txt_extra_practice = dialog.findViewById(R.id.txt_Extra);

        if (txt_extra_practice != null) {
            txt_extra_practice.setVisibility(View.GONE);
        }
        txt_previous.setVisibility(View.VISIBLE);
        if (txt_play_list != null) {
            txt_play_list.setVisibility(View.GONE);
        }
        if (txt_extra_practice != null) {
            txt_extra_practice.setText(Constants.freemiumMsg11);
        }
        if (txt_revised != null) {
            txt_revised.setText(Constants.freemiummsg7);
        }
        txt_NCERT.setText(Constants.freemiummsg8);
        txt_NCERT.setVisibility(View.VISIBLE);
        TextView show_txt = dialog.findViewById(R.id.show_txt);
        show_txt.setVisibility(View.VISIBLE);
        show_txt.setText(freemium_text);

        // The previous-papers link is visible only when Singleton.Service_id_board is non-empty
        // and quiz_isBoardPaperAvailable is 1.
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            txt_previous.setVisibility(View.GONE);
        } else {
            if (PPUConstants.quiz_isBoardPaperAvailable == 1) {
                txt_previous.setVisibility(View.VISIBLE);
            } else {
                txt_previous.setVisibility(View.GONE);
            }
        }
        // Stops the picture-in-picture player first, then opens VideoPlayerForDetail when
        // PPUConstants.Exoplayer2 is set and VideoPlayerForDetailOld otherwise, with the same
        // extras from Singleton.
        txt_revised.setOnClickListener(v -> {
            Utils.stopMainVideoPlayerinPip(mContext);
            if (PPUConstants.Exoplayer2) {
                mContext.startActivity(new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).
                        putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", Singleton.Service_id)
                        .putExtra("icon_color", Singleton.Service_icon_color).putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("content_type", 3));
            } else {
                mContext.startActivity(new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).
                        putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", Singleton.Service_id)
                        .putExtra("icon_color", Singleton.Service_icon_color).putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status).putExtra("content_type", 3));
            }
           dialog.dismiss();
        });

        // Tablets open the chapter tab screen and finish the host as PersonlizedActivity with a
        // slide animation; phones open the LPT screen and finish the host as
        // PersonalizeActivityCanvas.
        txt_NCERT.setOnClickListener(v -> {
            try {
                if (Device_info.isTablet(mContext)) {
                    Intent i = new Intent(mContext, Indo_Activity_Chapter_tab.class);
                    i.putExtra("lpt_status", PPUConstants.LPT_status);
                    i.putExtra("chapter_name_indo", pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                    i.putExtra("icon_color", Singleton.getInstance().icon_color);
                    i.putExtra("isSurveyShow", true);
                    i.putExtra("pager_position", 1);
                    mContext.startActivity(i);
                    ((PersonlizedActivity) mContext).finish();
                    ((PersonlizedActivity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    dialog.dismiss();
                } else {
                    Intent i = new Intent(mContext, Indo_Activity_LPT.class);
                    i.putExtra("lpt_status", PPUConstants.LPT_status);
                    i.putExtra("chapter_name_indo", pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                    i.putExtra("icon_color", Singleton.getInstance().icon_color);
                    i.putExtra("isSurveyShow", true);
                    i.putExtra("pager_position", 1);
                    mContext.startActivity(i);
                    ((PersonalizeActivityCanvas) mContext).finish();
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Opens the board paper list for the stored subject and the board service held in
        // Singleton, passing the current freemium count.
        txt_previous.setOnClickListener(v -> {
            Intent board_paper = new Intent(mContext, BoardPaper.class);
            board_paper.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
            board_paper.putExtra("serviceName", Singleton.Service_name_board);
            board_paper.putExtra("Feemium_count", PPUConstants.freemium_content_count);
            board_paper.putExtra("testType", "board_paper_list");
            board_paper.putExtra("serviceId", Singleton.Service_id_board);
            mContext.startActivity(board_paper);
            dialog.dismiss();
        });
        img_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Tablets get a fixed 800 by 600 window centred on screen; phones keep the default
        // bottom-sheet layout.
        if(Device_info.isTablet(mContext)) {
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        // Called after every show, so each display of the sheet reaches maintainFreemiumShowCount.
        Utils.maintainFreemiumShowCount(mContext);
    }

}
