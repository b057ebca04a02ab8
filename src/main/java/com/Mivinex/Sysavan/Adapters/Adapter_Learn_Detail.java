/*
 * Binds a list of learning videos into cards that show a title, a thumbnail and a play or pause
 * icon on the selected row, plus a download control for each row. Tapping the download icon saves
 * the row index in the "MyPrefs_learn" store and rebinds the list. The next bind of that row
 * starts a background ResumeVideoDownload through startDownload. That task shows progress on views
 * captured from the bound holder and saves the percentage. At 100 it adds an offline record
 * through MyDataBaseManager_PPU. Tapping a row saves the downloader's resume data and passes the
 * index to the hosting context, which must implement OnVideoClickCallBack. The host drives
 * ManageOnpause and MangeOnstop, and the flags s_task_complete and asytaskFinished link the click,
 * bind and task steps.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.OnVideoClickCallBack;
import com.Mivinex.Sysavan.Learn_Detail;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.MyDownloads.ResumeDownload.DownloadListener;
import com.Mivinex.Sysavan.MyDownloads.ResumeDownload.Message;
import com.Mivinex.Sysavan.MyDownloads.ResumeDownload.ResumeVideoDownload;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class Adapter_Learn_Detail extends RecyclerView.Adapter<Adapter_Learn_Detail.MyViewHolder> {
    /**
     * Rows to show; getItemCount treats null as an empty list, but onBindViewHolder and the click
     * handlers index into it directly.
     */
    ArrayList<Model_Content_data> list_data;
    SharedPreferences pref;
    /**
     * Static, so every instance shares one selection; it starts from Singleton's offline_video_pos
     * and changes on each row tap.
     */
    public static int selected_pos;

    private Context mContext;
    OnVideoClickCallBack callBack;

    CoordinatorLayout main_content;

    public static final String MyPREFERENCES = "MyPrefs_learn";
    /**
     * Views of the row being downloaded, taken from the latest holder bound at that row so
     * progress updates reach the visible card.
     */
    private ProgressBar dummy_progress_bar_down, dummy_progress_bar;
    private TextView dummy_progress_percentage;

    /**
     * The running download task, which the pause methods cancel.
     */
    public AsyncTask asyncTask;
    private String filename;
    private String fileExtension;
    private File fileDir;
    /**
     * False from the start of startDownload until onPostExecute or onCancelled runs, which stops a
     * second bind of the same row from starting a second download.
     */
    private boolean asytaskFinished = true;
    /**
     * Created on the bind that starts a download, so it is null before the first one; the try
     * blocks around its use in the row click and lifecycle methods catch the exception that
     * follows.
     */
    public ResumeVideoDownload mDownloader;


    /**
     * Store for the downloader's last-modified value; the next ResumeVideoDownload is built from
     * it so a download can pick up where it stopped.
     */
    public final String PREFS_NAME
            = "MyResumableDownloadPrefsFile_learn";
    public final String PREFS_KEY_PROGRESS = "Progress_lrean";
    public final String PREFS_KEY_LASTMODIFIED = "LastModified_learn";
    int length, progress;
    /**
     * s_task_complete is true when no download is requested or running. A download click sets it
     * false and the next bind starts the task; it returns to true at 100% progress, on a failed
     * download, or when a finished file is deleted.
     */
    boolean s_task_complete = true,
            is_donload_going = true;

    /**
     * Read once from the app preferences in the constructor; they make up the storage folder path
     * and the keys for the offline record.
     */
    private String class_name = "",
            board_id = "",
            board_name = "",
            chapter_name = "",
            user_id = "", class_id = "";


    /**
     * The context must implement OnVideoClickCallBack, or the cast below throws
     * ClassCastException.
     */
    public Adapter_Learn_Detail(Context context, ArrayList<Model_Content_data> data, CoordinatorLayout main_content) {
        this.mContext = context;
        this.list_data = data;
        pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Overwrites any download position and progress left from an earlier session, so binds
        // start from a fixed stored value rather than a stale row index.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("position", "200");
        editor.putString("progress_content", "0");
        editor.apply();
        // From here pref points at the app-wide store; the bind and click code reopen
        // MyPREFERENCES before reading or writing download state.
        pref = SharedPrefrences.getPreferences(mContext);
        class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        user_id = pref.getString(PPUConstants.USERID, "");
        chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
        this.main_content = main_content;

        callBack = (OnVideoClickCallBack) mContext;
        selected_pos = Singleton.getInstance().offline_video_pos;
    }

    @Override
    public Adapter_Learn_Detail.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_learn_detail, parent, false);
        final Adapter_Learn_Detail.MyViewHolder holder = new Adapter_Learn_Detail.MyViewHolder(v);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return new Random().nextInt(90) + 10;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (null != list_data ? list_data.size() : 0);
    }

    @Override
    public void onBindViewHolder(Adapter_Learn_Detail.MyViewHolder holder, int position) {

        holder.txt_name.setText(list_data.get(position).getTitle());
        setImage(list_data.get(position).getIcon_path(), holder.video_img);
        // The selected row gets a grey card, with a pause or play icon taken from
        // Learn_Detail.is_play. Each other row gets a white card and the play icon, so a row that
        // loses the selection is reset on the next bind.
        if (position == selected_pos) {
            if (Learn_Detail.is_play) {
                holder.cardview1.setCardBackgroundColor(Color.parseColor("#EDEDED"));
                Show_icon(Learn_Detail.is_play, holder.icon_play);
            } else {
                holder.cardview1.setCardBackgroundColor(Color.parseColor("#EDEDED"));
                Show_icon(Learn_Detail.is_play, holder.icon_play);
                Learn_Detail.is_play = false;
            }
        } else {
            holder.cardview1.setCardBackgroundColor(Color.WHITE);
            Show_icon(false, holder.icon_play);
        }

        // The row and download click listeners read the row index back from these tags.
        holder.lay_full.setTag(position);
        holder.down_load_status.setTag(position);

        pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The row the download click stored starts its download on this bind, unless one runs;
        // the file goes where the click handler looks for it.
        if (!s_task_complete && asytaskFinished && pref.getString("position", "").equals("" + position)) {
            // Example: url ".../videos/lesson1.mp4" gives str "lesson1.mp4" and filename
            // "lesson1", and the extension is always ".mp4". A last path segment without a dot
            // makes lastIndexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException.
            String url = list_data.get(position).getUrl_();
            String str = url.substring(url.lastIndexOf("/") + 1);
            filename = str.substring(0, str.lastIndexOf("."));
            fileExtension = ".mp4";
            // Downloads/<Sdcard_path><board>/Class_<class>/<subject>/<chapter>. This matches the
            // path the download click checks, and the task and the offline record also read this
            // field.
            fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    PPUConstants.Sdcard_path + board_name + "/Class_" + class_name + "/" + list_data.get(position).getSubject_name() + "/" + chapter_name);
            // Seeds the downloader with the last-modified string saved by a row tap or
            // MangeOnstop; the string is empty if nothing has been saved yet.
            mDownloader = new ResumeVideoDownload(mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREFS_KEY_LASTMODIFIED, ""), 0);
            // The task writes progress through these fields rather than through the holder, so a
            // rebind can swap them for new views.
            dummy_progress_bar_down = holder.progress_bar_down;
            dummy_progress_bar = holder.progress_bar;
            dummy_progress_percentage = holder.progress_percentage;
            holder.progress_persnt.setVisibility(View.VISIBLE);
            startDownload(holder.progress_bar, holder.progress_percentage, position, holder.down_load_status, holder.down_load_sucess,
                    holder.progress_persnt, new File(fileDir, filename + fileExtension), url, holder.progress_bar_down);
        } else if (!asytaskFinished && pref.getString("position", "").equals("" + position)) {
            dummy_progress_bar_down = holder.progress_bar_down;
            dummy_progress_bar = holder.progress_bar;
            dummy_progress_percentage = holder.progress_percentage;
            holder.progress_persnt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty url leaves the ImageView as it is; otherwise Picasso shows the placeholder
     * while loading and again if the load fails.
     */
    public void setImage(final String imageUrl, final ImageView iv) {

        // Image success
        final boolean isImageSuccess = (imageUrl != null && (imageUrl.length() > 0));

        if (isImageSuccess) {


            Picasso.with(mContext)
                    .load(imageUrl)
                    .placeholder(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder)
                    .into(iv);

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txt_name, progress_percentage;
        ImageView video_img, down_load_status, down_load_sucess, icon_play;
        LinearLayout lay_full;
        CardView cardview1;
        ProgressBar progress_bar_down, progress_bar;
        RelativeLayout progress_persnt;

        public MyViewHolder(View view) {
            super(view);
            // This holder is never reused for another position, so views captured in the dummy
            // fields stay tied to their row.
            this.setIsRecyclable(false);
            video_img = (ImageView) view.findViewById(R.id.imageView);
            txt_name = (TextView) view.findViewById(R.id.textview2);
            down_load_status = (ImageView) view.findViewById(R.id.down_load_status);
            down_load_sucess = (ImageView) view.findViewById(R.id.down_load_sucess);
            progress_percentage = (TextView) view.findViewById(R.id.progress_percentage);
            lay_full = (LinearLayout) view.findViewById(R.id.lay_full);
            cardview1 = (CardView) view.findViewById(R.id.cardview1);
            icon_play = (ImageView) view.findViewById(R.id.icon_play);
            progress_bar_down = (ProgressBar) view.findViewById(R.id.progress_bar_down);
            lay_full.setOnClickListener(this);
            progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
            progress_persnt = (RelativeLayout) view.findViewById(R.id.progress_persnt);

            down_load_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag set in onBindViewHolder is the row index, turned back into an int
                    // through a string.
                    int position = Integer.valueOf("" + v.getTag());
                    System.out.println("s_task_complete1" + Integer.valueOf(list_data.get(position).getContent_length()));
                    // The content length must parse as an integer, or Integer.valueOf throws
                    // NumberFormatException. Values of 0 or 1 show the "Can't download" toast.
                    if (Integer.valueOf(list_data.get(position).getContent_length()) > 1) {
                        // While another download is requested or running, the tap does nothing.
                        if (s_task_complete) {


                            s_task_complete = false;
                            String url = list_data.get(position).getUrl_();
                            String str = url.substring(url.lastIndexOf("/") + 1);
                            File file = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS),
                                    PPUConstants.Sdcard_path + board_name +
                                            "/Class_" + class_name + "/" +
                                            list_data.get(position).getSubject_name() + "/" + chapter_name + "" +
                                            "/" + str.substring(0, str.lastIndexOf(".")) + ".mp4");

                            // A file whose size equals the expected content length counts as a
                            // finished download, and tapping deletes it. A missing or partial file
                            // starts a new request instead.
                            if (file.exists()
                                    && (file.length() == Integer.valueOf(list_data.get(position).getContent_length()))) {
                                if (file.exists()) {
                                    file.delete();
                                }
                                s_task_complete = true;
                                s_task_complete = true;

                                System.out.println("s_task_complete2" + s_task_complete);
                                notifyDataSetChanged();
                            } else {
                                // commit writes the row index before notifyDataSetChanged, so the
                                // bind it triggers finds the stored position and starts the
                                // download.
                                progress_bar_down.setVisibility(View.VISIBLE);
                                pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                System.out.println("position start-" + position);
                                editor.putString("position", "" + position);
                                editor.putString("progress_content", "0");
                                editor.commit();
                                notifyDataSetChanged();
                            }

                        }
                    } else {
                        Toast.makeText(mContext, "Can't download this video", Toast.LENGTH_LONG).show();
                    }
                }
            });
            down_load_sucess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lay_full:
                    if (v.getTag() != null) {

                        // Saves the downloader's resume data before switching video; with no
                        // downloader yet the exception is caught and nothing is saved.
                        try {
                            SharedPreferences settings;
                            SharedPreferences.Editor editor;
                            settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                            editor = settings.edit();
                            editor.putString(PREFS_KEY_LASTMODIFIED, mDownloader.getLastModified());
                            editor.putInt(PREFS_KEY_PROGRESS, progress);
                            editor.commit();


                        } catch (Exception e) {

                        }
                        // selected_pos is set before the refresh so the rebind highlights the new
                        // row; the callback tells the host which item to play.
                        int position = Integer.parseInt(v.getTag().toString());
                        selected_pos = position;
                        callBack.onClickVideo(position);


                        is_donload_going = false;
                        notifyDataSetChanged();


                    }
                    break;

            }
        }
    }

    /**
     * Sets asytaskFinished false at once on the calling thread, before the task runs, so binds in
     * the meantime don't start the download again. The target path comes from the fileDir,
     * filename and fileExtension fields set just before the call.
     */
    public void startDownload(final ProgressBar progress_bar, final TextView progress_percentage,
                              final int position, final ImageView down_load_status,
                              final ImageView down_load_sucess,
                              final RelativeLayout progress_persnt, final File file, final String url,
                              final ProgressBar progress_bar_down) {
        asytaskFinished = false;

        asyncTask = new AsyncTask<URL, Message, ResumeVideoDownload>() {
            boolean failed;
            @Override
            protected ResumeVideoDownload doInBackground(URL... params) {

                try {
                    // Creates the whole board/class/subject/chapter folder tree if it is missing.
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    System.out.println("fileDir2.exists()" + fileDir.exists());
                    // The downloader reports each Message to the listener on the background
                    // thread; publishProgress hands it to onProgressUpdate on the UI thread.
                    mDownloader.downloadFile(url, new File(fileDir.getAbsolutePath(), filename + fileExtension)
                                    .getAbsolutePath(),
                            new DownloadListener() {
                                @Override
                                public void
                                progressUpdate(Message progressPercentage) {
                                    publishProgress(progressPercentage);

                                }
                            }
                    );

                } catch (FileNotFoundException e) {
                    // A failure is recorded so onPostExecute can reset s_task_complete and allow a
                    // new download request.
                    failed = true;
                    message("File not found !");
                } catch (IOException e) {
                    failed = true;
                    e.printStackTrace();
                }

                return mDownloader;
            }

            @Override
            protected void onProgressUpdate(Message... progress) {
                super.onProgressUpdate(progress);

                int progress_update = progress[0].getProgress();
                System.out.println("progress_update" + position + ",==" + progress_update);
                // Zero progress is not shown. Each nonzero value updates the captured views and
                // saves the row and percentage; "%1$3s" pads to three characters, so 5 shows as "
                // 5%".
                if (progress_update != 0) {
                    s_task_complete = false;
                    is_donload_going = false;
                    dummy_progress_bar_down.setVisibility(View.INVISIBLE);
                    dummy_progress_percentage.setText(String.format("%1$3s", progress_update) + "%");
                    dummy_progress_bar.setProgress(progress[0].getProgress());
                    int progress_ = dummy_progress_bar.getProgress();
                    pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("position", "" + position);
                    editor.putString("progress_content", "" + progress_);
                    editor.commit();
                    System.out.println("progress" + progress_);
                    // At 100 the row's metadata is copied into a new record whose url is the local
                    // file, such as fileDir + "/lesson1.mp4". The record is stored against user_id
                    // and class_id, the row's indicators are hidden, and the stored position is
                    // replaced before the refresh.
                    if (progress[0].getProgress() == 100) {
                        s_task_complete = true;
                        is_donload_going = true;
                        Model_Content_data database_data_class = new Model_Content_data();
                        database_data_class.setTitle(list_data.get(position).getTitle());
                        database_data_class.setSubject_name(list_data.get(position).getSubject_name());
                        database_data_class.setSubject_id(list_data.get(position).getSubject_id());
                        database_data_class.setBoard_id(list_data.get(position).getBoard_id());
                        database_data_class.setChapter_name(list_data.get(position).getChapter_name());
                        database_data_class.setChapter_id(list_data.get(position).getChapter_id());
                        database_data_class.setIcon_path(list_data.get(position).getIcon_path());
                        String url = list_data.get(position).getUrl_();
                        String str = url.substring(url.lastIndexOf("/") + 1);
                        database_data_class.setUrl_(fileDir + "/" + str.substring(0, str.lastIndexOf(".")) + ".mp4");
                        database_data_class.setFile_type(list_data.get(position).getFile_type());
                        database_data_class.setLpt_status(list_data.get(position).getLpt_status());
                        database_data_class.setContent_length(list_data.get(position).getContent_length());

                        new MyDataBaseManager_PPU(mContext).insertOfflineVideo(user_id, database_data_class, class_id);

                        down_load_status.setVisibility(View.INVISIBLE);
                        down_load_sucess.setVisibility(View.INVISIBLE);
                        progress_persnt.setVisibility(View.INVISIBLE);
                        progress_bar_down.setVisibility(View.INVISIBLE);

                        pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                        Integer.valueOf(pref.getString("position", ""));
                        pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = pref.edit();
                        editor1.putString("position", "1205");
                        editor1.putString("progress_content", "0");
                        editor1.commit();
                        notifyDataSetChanged();
                    }
                }
                String message = progress[0].getMessage();
                if (message != "") {
                    message(message);
                }
            }

            @Override
            protected void onPostExecute(ResumeVideoDownload result) {
                super.onPostExecute(result);
                message("Async task finished.");
                if (failed) {
                    s_task_complete = true;
                }
                asytaskFinished = true;
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                message("async " +
                        "Task is cancelled: " + asyncTask.isCancelled());
                asytaskFinished = true;
            }
        }.execute();
    }

    /**
     * Cancels the task only when the downloader reports status 0, after setting its status to 2.
     * Exceptions, such as no downloader existing yet, are swallowed.
     */
    protected void onPause() {

        try {
            if (mDownloader.getStatus() == 0) {
                mDownloader.setStatus(2);
                asyncTask.cancel(true);
                asyncTask.isCancelled();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Download messages go only to standard output with a fixed prefix.
     */
    public void message(String msg) {
        System.out.println(" resume_download>>>" + msg);
    }

    /**
     * true shows the pause image and false the play image, taken from drawable resources on
     * tablets and mipmap resources on other devices.
     */
    public void Show_icon(boolean t_f, ImageView play_selelcted) {
        if (Device_info.isTablet(mContext)) {
            if (t_f) {
                play_selelcted.setImageResource(R.drawable.video_pause);
            } else {
                play_selelcted.setImageResource(R.drawable.video_play_7_inch);
            }

        } else {
            if (t_f) {

                play_selelcted.setImageResource(R.mipmap.video_pause);
            } else {

                play_selelcted.setImageResource(R.mipmap.video_play);
            }
        }
    }

    /**
     * Saves the downloader's last-modified value and the progress field, so the next download's
     * ResumeVideoDownload starts from them; does nothing if no downloader exists.
     */
    public void MangeOnstop() {
        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            editor = settings.edit();
            editor.putString(PREFS_KEY_LASTMODIFIED, mDownloader.getLastModified());
            editor.putInt(PREFS_KEY_PROGRESS, progress);
            editor.commit();


        } catch (Exception e) {

        }

    }

    /**
     * Takes the same steps as onPause: only a downloader with status 0 is set to status 2 and its
     * task cancelled.
     */
    public void ManageOnpause() {
        try {
            if (mDownloader.getStatus() == 0) {
                mDownloader.setStatus(2);
                asyncTask.cancel(true);
            }
        } catch (Exception e) {

        }
    }
}
