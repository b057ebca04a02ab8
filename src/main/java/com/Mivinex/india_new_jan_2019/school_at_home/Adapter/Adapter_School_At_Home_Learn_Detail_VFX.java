/*
 * Shows a list of lecture videos, each row with a title, a faculty name and a date, and lets the
 * user play a video, download it, or fetch its lecture note. The context passed in must implement
 * OnVideoClickCallBack. A tap on a row stores its position in the shared selected_pos, reports it
 * to that callback and rebinds every row so the highlight moves. Each row's download icon comes
 * from two sources: whether CheckVideoExists finds the video stored, and the item's
 * downloadVideoStatus. A download tap checks the access rule for the module mode and then enqueues
 * a DownloadLectureWorker job through WorkManager. The owner then pushes progress back through
 * setPercentage and completion through handleVideoDownloadSuccess, and each of these redraws only
 * the matching row.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Dialog_Class;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.OnVideoClickCallBack;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.CheckForSDCard;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.CheckVideoExists;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.DownloadLectureWorker;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubjectVideo;
import com.Mivinex.india_new_jan_2019.school_at_home.School_At_Home_Learn_Detail;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DonloadLectureNoteListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_School_At_Home_Learn_Detail_VFX extends RecyclerView.Adapter<Adapter_School_At_Home_Learn_Detail_VFX.MyViewHolder> {

    private Context mContext;
    private DonloadLectureNoteListener lectureNoteListener;
    private DialogDisplayListener dialogInterface;
    /**
     * The adapter holds this reference directly, so setPercentage and handleVideoDownloadSuccess
     * change the caller's SubjectVideo objects in place.
     */
    List<SubjectVideo> list_data;
    private OnVideoClickCallBack callBack;
    /**
     * This is compared against the PPUConstants module modes to pick both the access rule for a
     * download and the video_type sent to the worker.
     */
    private int ModuleMode;
    /**
     * Because this is static, every instance of this adapter shares it. The constructor seeds it
     * from Singleton offline_video_pos, and a row tap overwrites it.
     */
    private static int selected_pos;
    /**
     * Both ids are read once, in the constructor, and default to an empty string when absent.
     * class_id feeds the access rules, and user_id feeds the existence check and the
     * downloaded-bytes lookup.
     */
    private String class_id,user_id;
    private LicenseDbManager licenseDbManager;

    SharedPreferences pref;
    private static final String MyPREFERENCES = "MyPrefs_learn";


    /**
     * The context is cast to OnVideoClickCallBack, so a context that does not implement it throws
     * ClassCastException here.
     */
    public Adapter_School_At_Home_Learn_Detail_VFX(DonloadLectureNoteListener listener, Context mContext, List<SubjectVideo> list_data , int moduleMode, LicenseDbManager licenseDbManager,
                                                   DialogDisplayListener dialogDisplayListener) {
        this.mContext = mContext;
        this.lectureNoteListener=listener;
        this.list_data = list_data;
        this.ModuleMode=moduleMode;
        this.dialogInterface = dialogDisplayListener;
        this.licenseDbManager=licenseDbManager;

        pref=mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // class_id and user_id below are read from the preferences returned by this call, not from
        // MyPrefs_learn.
        pref= SharedPrefrences.getPreferences(this.mContext);
        class_id=pref.getString(PPUConstants.USER_CLASS_ID,"");
        user_id=pref.getString(PPUConstants.USERID,"");

        callBack = (OnVideoClickCallBack) mContext;
        selected_pos= Singleton.getInstance().offline_video_pos;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView video_img;
        ProgressBar progress_bar_down;
        TextView txt_name;
        TextView teacher_name;
        TextView date;
        ImageView down_load_status;
        ImageView down_load_sucess;
        TextView progress_percentage;
        LinearLayout lay_full;
        CardView cardview1;
        ImageView icon_play;
        RelativeLayout progress_persnt;
        ProgressBar progress_bar;
        private ImageView img_download;
        private ImageView im_lecture;
        private ProgressBar timer_progress,progressBarIndeterminate;
        private RelativeLayout layoutPercentage;
        TextView tvPercentage;

        /**
         * The holder finds every row view once, applies the fonts, and routes clicks on the play
         * icon and the three text views to onClick.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            // RecyclerView will not reuse this holder for another position, so the listeners and
            // tags set in onBindViewHolder stay tied to the row that set them.
            this.setIsRecyclable(false);
            this.video_img = (ImageView) itemView.findViewById(R.id.imageView);
            this.txt_name = (TextView) itemView.findViewById(R.id.textview2);
            this.teacher_name = (TextView) itemView.findViewById(R.id.textview3);
            this.date = (TextView) itemView.findViewById(R.id.textview4);
            this.down_load_status = (ImageView) itemView.findViewById(R.id.down_load_status);
            this.down_load_sucess = (ImageView) itemView.findViewById(R.id.down_load_sucess);
            this.progress_percentage = (TextView) itemView.findViewById(R.id.progress_percentage);
            this.lay_full = (LinearLayout) itemView.findViewById(R.id.lay_full);
            this.cardview1 = (CardView) itemView.findViewById(R.id.cardview1);
            this.icon_play = (ImageView) itemView.findViewById(R.id.icon_play);
            this.progress_bar_down = (ProgressBar) itemView.findViewById(R.id.progress_bar_down);
            this.img_download=itemView.findViewById(R.id.img_download);
            this.im_lecture=itemView.findViewById(R.id.im_lecture);
            this.timer_progress=itemView.findViewById(R.id.timer_progress);
              progressBarIndeterminate=itemView.findViewById(R.id.progressBarIndeterminate);
              layoutPercentage=itemView.findViewById(R.id.layoutPercentage);
            tvPercentage=itemView.findViewById(R.id.tvPercentage);;

            txt_name.setSelected(true);
            teacher_name.setSelected(true);
            GenericFontManager.setFontFamily(mContext, txt_name, 2);
            GenericFontManager.setFontFamily(mContext, teacher_name, 2);
            GenericFontManager.setFontFamily(mContext, date, 3);
            // All four views share one handler, and onClick tells the item apart by the tag that
            // onBindViewHolder stores on each of them.
            icon_play.setOnClickListener(this);
            txt_name.setOnClickListener(this);
            teacher_name.setOnClickListener(this);
            date.setOnClickListener(this);
            progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            progress_persnt = (RelativeLayout) itemView.findViewById(R.id.progress_persnt);
        }

        @Override
        public void onClick(View v) {
            // The position comes from the view's tag, which is set at the end of onBindViewHolder;
            // a view with no tag does nothing. A parse failure is caught and printed, so the
            // selection stays as it was.
            if (v.getId() == R.id.icon_play || v.getId() == R.id.textview2 || v.getId() == R.id.textview3 || v.getId() == R.id.textview4) {
                try {
                    if (v.getTag() != null) {
                        int pos = Integer.parseInt(v.getTag().toString());
                        selected_pos = pos;
                        callBack.onClickVideo(selected_pos);
                        // Every row is rebound here, so the previously selected row turns white
                        // again and the new one gets the highlight colour.
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both give a count of 0.
        if (list_data != null && list_data.size() > 0) {
            return list_data.size();
        } else {
            return 0;
        }

    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (list_data != null) {

            // A null title here would throw outside the try block below.
            holder.txt_name.setText(list_data.get(position).getTitle().trim());
            holder.teacher_name.setText(Constants.by+": "+list_data.get(position).getFacultyName());
            holder.date.setText(list_data.get(position).getLectureDateTime());
            try {
                if(list_data.get(position)!= null) {
                    SubjectVideo videoDetail = list_data.get(position);

                    if(videoDetail!= null){
                        // A video already found in storage always shows the disabled downloaded
                        // icon, whatever its status field says.
                        boolean isVideoExist = (new CheckVideoExists().checkvideo(mContext, videoDetail.getVideoId(), videoDetail.getTitle(), true, user_id, licenseDbManager));
                        if (isVideoExist) {
                            holder.layoutPercentage.setVisibility(View.GONE);
                            holder.progressBarIndeterminate.setVisibility(View.GONE);
                            holder.img_download.setVisibility(View.VISIBLE);
                            holder.img_download.setImageResource(R.drawable.ic_downloaded);
                            holder.img_download.setEnabled(false);
                        } else {

                            // Status codes are 0 not started, 1 in progress, and anything else
                            // downloaded. downloadVideo and setPercentage set 1 and
                            // handleVideoDownloadSuccess sets 2.
                            if (videoDetail.getDownloadVideoStatus() == 0) //Not Started
                            {
                                holder.layoutPercentage.setVisibility(View.GONE);
                                holder.progressBarIndeterminate.setVisibility(View.GONE);
                                holder.img_download.setVisibility(View.VISIBLE);
                                holder.img_download.setImageResource(R.drawable.ic_download_active);
                                holder.img_download.setEnabled(true);
                            }
                            else if (videoDetail.getDownloadVideoStatus() == 1) //In Progress
                            {
                                holder.progressBarIndeterminate.setVisibility(View.GONE);
                                holder.img_download.setVisibility(View.GONE);
                                holder.layoutPercentage.setVisibility(View.VISIBLE);
                                // A percentage of 45, for example, shows as "45%" and also sets
                                // the secondary progress of timer_progress to 45.
                                holder.tvPercentage.setText(videoDetail.getPercentage()+"%");
                                holder.timer_progress.setSecondaryProgress(videoDetail.getPercentage());
                            }

                            else {
                                holder.layoutPercentage.setVisibility(View.GONE);
                                holder.progressBarIndeterminate.setVisibility(View.GONE);
                                holder.img_download.setVisibility(View.VISIBLE);
                                holder.img_download.setImageResource(R.drawable.ic_downloaded);
                                holder.img_download.setEnabled(false);
                            }

                            }

                        // The lecture-note icon shows only when the item has a non-empty PDF path.
                        if(list_data.get(position).getPdfPath()!=null && !list_data.get(position).getPdfPath().isEmpty()) {
                            holder.im_lecture.setVisibility(View.VISIBLE);
                        }
                        else {
                            holder.im_lecture.setVisibility(View.GONE);
                        }
                        }

                }
            }
            catch (Exception ex){
                // A failure while drawing the download state is printed, and binding carries on,
                // so the listeners, highlight and tags below are still applied.
                ex.printStackTrace();
            }
        }

        // Before asking the listener to download a note, any existing note is deleted through
        // FileUtil. With no PDF path, a toast is shown instead, and with no listener, nothing
        // further happens.
        holder.im_lecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    try {
                        if (list_data.get(position).getPdfPath() != null && !list_data.get(position).getPdfPath().isEmpty()) {
                            // download lecture note
                            new FileUtil().deleteLectureNote();
                            if(lectureNoteListener!=null){

                                lectureNoteListener.donloadLectureNote(list_data.get(position).getPdfPath(),
                                        list_data.get(position).getTitle(),list_data.get(position)
                                                .getPdf_path_extension(),
                                        list_data.get(position).getVideoId(),
                                        list_data.get(position).getSubject_id());
                            }
                        } else {
                            Toast.makeText(mContext, Constants.lecture_notes_error, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });

        // The module mode decides the rule. School-at-home and foundation show the expiry dialog
        // through showExcessExpiredialog when access is refused, bridge course shows the
        // bridgeExpired dialog, and go-to-school downloads with no check. Any other mode does
        // nothing.
        holder.img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                      if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode){
                          if(new ApplicationAccessRules().accessContentSchoolAtHomeRule(class_id)){

                              downloadVideo(list_data.get(position), holder);
                          }
                          else {
                              showExcessExpiredialog();
                          }
                    }

                    else if (ModuleMode == PPUConstants.BridgeCourseModuleMode){
                          if(new ApplicationAccessRules().accessContentRuleBridgeBatch(class_id)){
                              downloadVideo(list_data.get(position), holder);
                          }
                          else {
                              new Dialog_Class().bridgeExpired(mContext);
                          }
                    }

                    else if (ModuleMode == PPUConstants.GoToSchoolModuleMode ){
                          downloadVideo(list_data.get(position), holder);
                    }

                    else if (ModuleMode == PPUConstants.FoundationModuleMode){
                          if(new ApplicationAccessRules().accessContentRuleFoundationBatch(class_id)){
                              downloadVideo(list_data.get(position), holder);
                          }
                          else {
                              showExcessExpiredialog();
                          }
                    }
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        // The selected row gets the same highlight colour whether or not a video is playing, and
        // every other row is reset to white.
        if (position == selected_pos) {
            if (School_At_Home_Learn_Detail.is_play) {
                holder.cardview1.setCardBackgroundColor(Color.parseColor("#EDEDED"));
                Show_icon(School_At_Home_Learn_Detail.is_play, holder.icon_play);
            } else {
                holder.cardview1.setCardBackgroundColor(Color.parseColor("#EDEDED"));
                Show_icon(School_At_Home_Learn_Detail.is_play, holder.icon_play);
                School_At_Home_Learn_Detail.is_play = false;
            }
        } else {
            holder.cardview1.setCardBackgroundColor(Color.WHITE);
            Show_icon(false, holder.icon_play);
        }



        // onClick reads these tags to learn which item was tapped.
        holder.icon_play.setTag(position);
        holder.txt_name.setTag(position);
        holder.date.setTag(position);
        holder.teacher_name.setTag(position);
    }


    @Override
    public Adapter_School_At_Home_Learn_Detail_VFX.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the view itself while layout params
        // still come from the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.school_at_home_inflt_learn_detail, parent, false);
        return new Adapter_School_At_Home_Learn_Detail_VFX.MyViewHolder(itemView);
    }

    /*
     * This method finds call back and set the state of
     * confirmation dialog
     * */
    private void showExcessExpiredialog() {
        // With no dialog listener supplied, a refused download shows nothing.
        if (dialogInterface != null) {
            dialogInterface.display_dialog(true,ModuleMode);
        }
    }

    /**
     * With no network, a toast is shown and the status stays unchanged. Without storage
     * permission, nothing happens at all. Otherwise the icon is swapped for the indeterminate
     * spinner and a one-time work request is enqueued.
     */
    private void downloadVideo(SubjectVideo position, MyViewHolder holder) {

        if (!Check_Connection.isNetworkConnected(mContext)) {
            Toast.makeText(mContext, "Internet Not Connected", Toast.LENGTH_LONG).show();
            return;
        }

        // check for SD CARD
        if (CheckForSDCard.checkPermissionWriteStorage(mContext)) {
            holder.img_download.setVisibility(View.GONE);
            holder.progressBarIndeterminate.setVisibility(View.VISIBLE);
            // The video type stays 0 for bridge course and any unlisted mode. School-at-home maps
            // to 1, go-to-school to 2 and foundation to 3.
            int video_type = 0;

            if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                video_type = 1;
            } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                video_type = 2;
            } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
                video_type = 3;
            }


            // The worker receives the video's metadata, plus the byte count already recorded in
            // the license database for this user and video.
            Data input = new Data.Builder()
                    .putString("subject_id", position.getSubject_id())
                    .putString("subject_name", position.getSubject_name())
                    .putInt("IsSubject_custom",position.getIs_custom_rack())
                    .putString("faculty_id", position.getFacultyId())
                    .putString("faculty_name", position.getFacultyName())
                    .putString("video_path", position.getVideoPath())
                    .putString("video_id", position.getVideoId())
                    .putString("video_rating", position.getVideoRating())
                    .putString("pdf_path", position.getPdfPath())
                    .putString("title_name", position.getTitle())
                    .putString("pdf_path_extension", position.getPdf_path_extension())
                    .putInt("video_type", video_type)
                    .putLong("downloaded_bytes", licenseDbManager.getDownloadedBytes(user_id,position.getVideoId()))
                    .putString("master_video_id", (position.getMasterVideoId()==null || position.getMasterVideoId().isEmpty())
                            ?String.valueOf(position.getVideoId()):position.getMasterVideoId())
                    .putString("language_id", position.getLanguageId())
                    .putString("language_name", position.getLanguageName())
                    .build();

            // check for network availability and network type
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            // The no-argument getInstance call relies on WorkManager already being initialised for
            // the process.
            WorkManager mWorkManager = WorkManager.getInstance();

             // The CONNECTED constraint makes WorkManager hold the job until a network is
             // available, even though connectivity was checked above.
             mWorkManager.enqueue(new OneTimeWorkRequest.Builder(DownloadLectureWorker.class)
                             .setConstraints(constraints)
                             .setInputData(input).build());
            // No notify is needed here because this row's views were already switched to the
            // spinner. The next rebind draws the in-progress layout from status 1.
            position.setDownloadVideoStatus(1);
        }
    }

    /**
     * A null or empty path leaves the ImageView untouched. Otherwise Picasso loads the path and
     * shows the placeholder both while loading and on error.
     */
    public void setImage(String file_path, ImageView img_banner) {

        if (file_path != null && file_path.length() > 0) {
            Picasso.with(mContext)
                    .load(file_path)
                    .placeholder(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder)
                    .into(img_banner);
        }

    }

    public void message(String message) {
        LogEm.println(" resume_download>>>" + message);
    }

    /**
     * A null ImageView is ignored.
     */
    private void Show_icon(boolean isPlay, ImageView icon_play) {
        if (icon_play != null) {
            if (isPlay) {
                icon_play.setImageResource(R.drawable.default_live_class);
            } else {
                icon_play.setImageResource(R.drawable.default_live_class);
            }
        }
    }

    /**
     * The search is linear and case-insensitive on video id, and only the first match is updated.
     * Its status becomes 1, its percentage is stored, and notifyItemChanged rebinds just that row.
     * An id that is not found, or a list that is empty or null, changes nothing.
     */
    public void setPercentage(String videoId, int percentage) {

        if(Util.doesCollectionContainData(this.list_data)) {
            for(int i=0; i < list_data.size();i++) {
                SubjectVideo position = list_data.get(i);
                if(videoId.equalsIgnoreCase(position.getVideoId())) {
                    // mark as in progress
                    position.setDownloadVideoStatus(1);
                    position.setPercentage(percentage);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * The search matches the same way as in setPercentage. Status 2 falls into the downloaded
     * branch of onBindViewHolder, so the row shows the disabled downloaded icon.
     */
    public void handleVideoDownloadSuccess(String id) {
        if(Util.doesCollectionContainData(this.list_data)) {
            for(int i=0; i< list_data.size(); i++) {
                SubjectVideo  position = list_data.get(i);
                if(id.equalsIgnoreCase(position.getVideoId())) {
                    // mark as downloaded
                    position.setDownloadVideoStatus(2);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
