/*
 * Lists subjects in a RecyclerView and lets the user download, unpack and open each subject's
 * offline MCQ database. Each bind checks for an unpacked tablet_emb_db.db under the public
 * Downloads folder. When that file exists, the card opens the subject's chapters; when it does
 * not, a download button is shown. Tapping the button fetches a URL on a worker thread, stores it
 * in urlStr, records the row in the MyPrefs preferences and calls notifyDataSetChanged, and the
 * next bind of that row starts the download. The AsyncTask downloads through ResumableDownloader,
 * unzips the archive at 100 percent and saves progress so rebinds can redraw it, while onPause
 * cancels a running download.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_Mcq_Offline;
import com.Mivinex.Sysavan.MyDownloads.Fragment_SelectSubjectChapter;
import com.Mivinex.Sysavan.MyDownloads.ResumeDownload.DecompressFast;
import com.Mivinex.Sysavan.MyDownloads.ResumeDownload.DownloadListener;
import com.Mivinex.Sysavan.MyDownloads.ResumeDownload.Message;
import com.Mivinex.Sysavan.MyDownloads.ResumeDownload.ResumableDownloader;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Download state lives in single fields (urlStr, mDownloader, asyncTask, the parsed file name and
 * fileDir) shared by the bind, the click handlers and the task, so one download is referenced at a
 * time.
 */
public class Adapter_DownloadMcqLIst extends RecyclerView.Adapter<Adapter_DownloadMcqLIst.ViewHolder> {

    /**
     * Preferences file holding the keys position and progress_content, which carry the downloading
     * row and its last percentage across rebinds.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Separate preferences file, read here only for the last-modified value passed to
     * ResumableDownloader; nothing in this adapter writes to it.
     */
    public final String PREFS_NAME = "MyResumableDownloadPrefsFile";
    public final String PREFS_KEY_PROGRESS = "Progress";
    public final String PREFS_KEY_LASTMODIFIED = "LastModified";
    Intent intent;
    /**
     * Set by startDownload and cancelled by onPause.
     */
    public AsyncTask asyncTask;
    /**
     * Created in onBindViewHolder just before startDownload and null until then; onPause relies on
     * its catch for that case.
     */
    public ResumableDownloader mDownloader;
    /**
     * Updated on every bind; setAnimation slides a view in only when its position is greater than
     * this value.
     */
    int lastPosition = -1;
    /**
     * Turned false once non-zero progress arrives, and true again at 100 or when no URL is
     * returned.
     */
    boolean s_task_complete = true;
    String class_name = "", class_id = "", board_name = "", board_id = "", user_id = "", subject_id = "";
    SetImage setImage;
    SharedPreferences pref;
    private Context mContext;
    private ArrayList<ModelSubjectList> list_data;

    /**
     * False from startDownload until onPostExecute or onCancelled runs.
     */
    private boolean asytaskFinished = true;
    /**
     * Non-empty only between a successful URL fetch and the end or failure of that download; a
     * bind starts a download only while it is non-empty.
     */
    private String urlStr = "";
    /**
     * Parsed from the last segment of urlStr in onBindViewHolder and used by the task to name the
     * target file.
     */
    private String filename, fileExtension;
    /**
     * Subject folder under Downloads; the downloaded file, the zip path and the unpacked folder
     * are all built from it.
     */
    private File fileDir;
    private RecyclerView recyclerView;

    public Adapter_DownloadMcqLIst(Context mContext, ArrayList<ModelSubjectList> list_data,
                                   String class_name, String board_name, String board_id, String user_id, String class_id, String subject_id) {
        this.mContext = mContext;
        this.pref = SharedPrefrences.getPreferences(this.mContext);

        this.list_data = list_data;
        // Empties the shared Singleton list each time an adapter is constructed.
        Singleton.getInstance().arr_lpt_frgmnt.clear();

        this.class_name = class_name;
        this.board_name = board_name;
        this.board_id = board_id;
        this.user_id = user_id;
        this.class_id = class_id;
        this.subject_id = subject_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_mydownload, parent, false);
        v.setTag(viewType);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.txt_subject_name.setText(list_data.get(position).getSubject_name() + "( MCQ )");
        holder.down_load_status.setTag(position);
        holder.parent_card.setTag(position);
        // Replaces the preferences taken in the constructor with the MyPrefs file, which the
        // download flow reads and writes.
        pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        File m_file;
        // Whether this unpacked database exists is the only test for a downloaded subject; for
        // example, subject id 12 is looked up at <subject name>/12/DBScript/tablet_emb_db.db.
        m_file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), PPUConstants.Sdcard_path + board_name + "/" + "Class_" + class_name +
                "/" + list_data.get(position).getSubject_name() + "/" + list_data.get(position).getSubject_id() + "/DBScript/tablet_emb_db.db");
        System.out.println("m_file" + m_file.toString());
        if (m_file.exists()) {
            holder.progress_bar_down.setVisibility(View.INVISIBLE);
            holder.progress_bar.setProgress(100);
            holder.down_load_status.setVisibility(View.INVISIBLE);
            holder.down_load_sucess.setVisibility(View.VISIBLE);
            holder.progress_persnt.setVisibility(View.INVISIBLE);
            // Only downloaded rows accept card taps, which open the chapter list.
            holder.parent_card.setClickable(true);

        } else {
            holder.parent_card.setClickable(false);
            holder.down_load_status.setVisibility(View.VISIBLE);
            holder.down_load_sucess.setVisibility(View.INVISIBLE);
            holder.progress_persnt.setVisibility(View.INVISIBLE);
            holder.progress_bar_down.setVisibility(View.INVISIBLE);
            // The default -1 matches no row, so nothing resumes until a download button has stored
            // a position.
            int selected_position = Integer.valueOf(pref.getString("position", "-1"));
            if (selected_position == position) {
                // urlStr is cleared after completion or failure, so a stored position alone never
                // restarts a download.
                if (urlStr.length() > 0) {


                    final SharedPreferences pref = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

                    // A new downloader is created per start and given the stored last-modified
                    // value, which is empty when none was saved.
                    mDownloader = new ResumableDownloader(pref.getString(PREFS_KEY_LASTMODIFIED, ""), 2);

                    holder.progress_persnt.setVisibility(View.VISIBLE);
                    holder.progress_bar_down.setVisibility(View.VISIBLE);
                    holder.down_load_status.setVisibility(View.INVISIBLE);
                    holder.down_load_sucess.setVisibility(View.INVISIBLE);
                    // Restores the last saved percentage so that a rebind in the middle of a
                    // download redraws the bar; the download button resets the value to 0 before
                    // the first start.
                    int progress = Integer.valueOf(mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).getString("progress_content", "0"));

                    holder.progress_bar.setProgress(progress);
                    // %1$3s right-aligns the number in a width of three, so 7 shows as "  7%" and
                    // 100 as "100%".
                    holder.progress_percentage.setText(String.format("%1$3s", progress) + "%");


                    // For a URL ending in /files/12.zip this gives fileName 12.zip, fileExtension
                    // .zip and filename 12. A last segment without a dot makes lastIndexOf return
                    // -1, and substring then throws.
                    String fileName = urlStr.substring(urlStr.lastIndexOf("/") + 1);
                    fileExtension = fileName.substring(fileName.lastIndexOf("."));
                    filename = fileName.substring(0, fileName.lastIndexOf("."));
                    fileDir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), PPUConstants.Sdcard_path + board_name + "/" + "Class_" + class_name +
                            "/" + list_data.get(position).getSubject_name());
                    message("file extension: " + fileExtension + "; file name: " + fileDir);
                    // download the file
                    startDownload(holder.progress_bar, holder.progress_percentage, position, holder.down_load_status,
                            holder.down_load_sucess, holder.progress_persnt, holder.progress_bar_down, holder.parent_card);

                }
            }
        }

        // Records the most recent bind for setAnimation.
        this.lastPosition = position;
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Stops any running animation when the row leaves the window, so a recycled view does not
        // carry it on.
        holder.clearAnimation();

    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Listeners are attached once per holder, so each handler reads the current row from the
     * view's tag, set in onBindViewHolder, instead of capturing a position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_subject_name;
        ImageView down_load_status, down_load_sucess;
        CardView parent_card;
        TextView progress_percentage;
        ProgressBar progress_bar;
        RelativeLayout progress_persnt;
        ProgressBar progress_bar_down;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_subject_name = (TextView) itemView.findViewById(R.id.txt_subject_name);
            down_load_status = (ImageView) itemView.findViewById(R.id.down_load_status);
            down_load_sucess = (ImageView) itemView.findViewById(R.id.down_load_sucess);
            progress_percentage = (TextView) itemView.findViewById(R.id.progress_percentage);
            parent_card = (CardView) itemView.findViewById(R.id.parent_card);
            progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            progress_persnt = (RelativeLayout) itemView.findViewById(R.id.progress_persnt);
            progress_bar_down = (ProgressBar) itemView.findViewById(R.id.progress_bar_down);


            down_load_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a network connection only a snackbar is shown and nothing is
                    // fetched.
                    if (Check_Connection.checkingMyNetworkConncetion(mContext)) {
                        try {

                            int pos = Integer.valueOf(view.getTag() + "");
                            File m_file;
                            m_file = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS), PPUConstants.Sdcard_path + board_name + "/" + "Class_" + class_name + "/" + list_data.get(pos).getSubject_name() + "/" + list_data.get(pos).getSubject_id() + "/DBScript/tablet_emb_db.db");
                            // A tap on a subject that is already unpacked does nothing.
                            if (!m_file.exists()) {
                                progress_bar_down.setVisibility(View.VISIBLE);
                                // The URL lookup runs on a plain thread to keep network work off
                                // the UI thread. Its result is applied through runOnUiThread,
                                // which requires mContext to be an Activity.
                                new Thread(new Runnable() {
                                    Model_Mcq_Offline model = new Model_Mcq_Offline();

                                    public void run() {
                                        model = model.getDownloadUrl(mContext, board_id, class_id, list_data.get(pos).getSubject_id(), user_id);
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // A null model means no URL came back, so the row
                                                // keeps its download button after the rebind.
                                                if (model != null) {
                                                    urlStr = model.getDownload_url();
                                                    MyDataBaseManager_PPU myDataBaseManager = new MyDataBaseManager_PPU(mContext);
                                                    // Stores the subject's service detail in the local
                                                    // database before the download is triggered.
                                                    myDataBaseManager.insertMcqServiceDeatil(list_data.get(pos).getSubject_id(), model.getService_detail_raw_data());
                                                    pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                                    pref = ((Activity) mContext).getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor prefEditor = pref.edit();
                                                    prefEditor.putString("position", pos + "");
                                                    prefEditor.putString("progress_content", 0 + "");
                                                    // commit writes position and a zero progress
                                                    // synchronously, so the rebind triggered next finds
                                                    // this row selected and starts its download.
                                                    prefEditor.commit();
                                                    notifyDataSetChanged();
                                                } else {
                                                    Toast.makeText(mContext, "Offline MCQ is not available", Toast.LENGTH_SHORT).show();
                                                    s_task_complete = true;
                                                    notifyDataSetChanged();
                                                }


                                            }
                                        });

                                    }
                                }).start();


                            }
                        } catch (Exception e) {

                        }
                    } else {
                        Custom_Toast.showCustomAlertSnackOTP(view, PPUConstants.errtitle_internet_not_available);
                    }

                }
            });
            parent_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // The tag holds the bound position; a card is only clickable once its
                        // database file exists.
                        int selecteditem = Integer.valueOf(view.getTag() + "");
                        Singleton.getInstance().offline_chapter = new ArrayList<>();
                        // Chapters are read from the local database for this subject; nothing
                        // opens when none are found.
                        Singleton.getInstance().offline_chapter = FetachDataByDataBase.getChapterData(mContext, list_data.get(selecteditem).getSubject_id(), false);
                        System.out.println("Singleton.getInstance().offline_chapter" +
                                "" + Singleton.getInstance().offline_chapter.size());
                        if (Singleton.getInstance().offline_chapter != null && Singleton.getInstance().offline_chapter.size() > 0) {
                            // The chosen subject is handed to the next screen twice, through
                            // Singleton fields and through Intent extras.
                            Singleton.getInstance().is_chapter_visable = true;
                            Intent intent = new Intent(mContext, Fragment_SelectSubjectChapter.class);
                            Singleton.getInstance().subject_name = list_data.get(selecteditem).getSubject_name();
                            Singleton.getInstance().subject_id = list_data.get(selecteditem).getSubject_id();
                            Singleton.getInstance().subject_icon = list_data.get(selecteditem).getColor();
                            intent.putExtra("subjcet_name", list_data.get(selecteditem).getSubject_name() + "");
                            intent.putExtra("subject_id", list_data.get(selecteditem).getSubject_id() + "");
                            intent.putExtra("subject_color", list_data.get(selecteditem).getColor() + "");

                            mContext.startActivity(intent);

                        }


                    } catch (Exception e) {

                    }
                }
            });
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }

    /**
     * start the download task
     */
    public void startDownload(final ProgressBar progress_bar, final TextView progress_percentage, final int position,
                              final ImageView down_load_status, final ImageView down_load_sucess,
                              final RelativeLayout progress_persnt, final ProgressBar progress_bar_down, CardView parent_card) {

        // Marks a task as running; onPostExecute or onCancelled resets the flag.
        asytaskFinished = false;
        //initialize and run the Async Task
        asyncTask = new AsyncTask<URL, Message, ResumableDownloader>() {
            // Set in the background when the download or its unpacking fails, read in onPostExecute.
            private boolean failed = false;

            @Override
            protected ResumableDownloader doInBackground(URL... params) {
                try {
                    // try to create the directory to store the file
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                        /* start downloading the file in the same thread */
                    mDownloader.downloadFile(urlStr,
                            (new File(fileDir.getAbsolutePath(), filename + fileExtension)).getAbsolutePath(), new DownloadListener() {

                                // send the download notification to the async task using
                                // this function itself
                                @Override
                                public void progressUpdate(Message msg) {
                                    // At 100 the archive is unpacked here, off the UI thread,
                                    // before the row is marked as downloaded.
                                    if (msg.getProgress() == 100) {
                                        // The archive path is built from the subject id:
                                        // <fileDir>/12.zip is unpacked into <fileDir>/12, where
                                        // onBindViewHolder later looks for
                                        // DBScript/tablet_emb_db.db.
                                        String zipfile = fileDir.toString() + "/" + list_data.get(position).getSubject_id() + ".zip";
                                        String unzipLocation = fileDir.toString() + "/" + list_data.get(position).getSubject_id();
                                        System.out.println("zipFile" + zipfile);
                                        System.out.println("unzipLocation" + unzipLocation);
                                        try {
                                            Thread.sleep(2000);
                                            DecompressFast decompressfast = new DecompressFast(zipfile, unzipLocation);
                                            decompressfast.unzip();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            failed = true;
                                            // Returning skips publishProgress, so the UI never
                                            // receives 100 and the row stays undownloaded;
                                            // onPostExecute then reports the failure.
                                            return;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            failed = true;
                                            return;
                                        }
                                    }
                                    // publishProgress hands the message to onProgressUpdate on the
                                    // UI thread.
                                    Message[] msgArray = new Message[]{msg};
                                    publishProgress(msgArray);
                                }
                            });
                } catch (FileNotFoundException e) {
                    message("File not found !");
                    failed = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    failed = true;
                }

                // The downloader is returned even after a failure; onPostExecute decides from
                // failed, not from this value.
                return mDownloader;
            }

            // send the selected messages to the UI thread
            //it executes on the UI thread when called from the doInBackground()
            @Override
            protected void onProgressUpdate(Message... msg) {
                super.onProgressUpdate(msg);
                int value = msg[0].getProgress();
                // Zero progress leaves the row's spinner and bar untouched, but its message is
                // still logged below.
                if (value != 0) {
                    s_task_complete = false;
                    progress_bar_down.setVisibility(View.INVISIBLE);
                    progress_percentage.setText(String.format("%1$3s", value) + "%");
                    progress_bar.setProgress(msg[0].getProgress());

                    // Reading back from the bar saves the value the bar accepted, clamped to its
                    // range.
                    int progress = progress_bar.getProgress();
                    pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefEditor = pref.edit();

                    // Saved on every update, so a rebind can redraw the same percentage through
                    // onBindViewHolder.
                    prefEditor.putString("position", position + "");
                    prefEditor.putString("progress_content", progress + "");
                    prefEditor.commit();
                    System.out.println("progress" + progress);


                    // The archive is unpacked in the background before 100 is published, so
                    // this block only marks the row as downloaded.
                    if (msg[0].getProgress() == 100) {

                        s_task_complete = true;
                        progress_bar_down.setVisibility(View.INVISIBLE);
                        down_load_status.setVisibility(View.INVISIBLE);
                        down_load_sucess.setVisibility(View.VISIBLE);
                        progress_persnt.setVisibility(View.INVISIBLE);
                        parent_card.setClickable(true);
                        // The finished URL is cleared so that no later bind starts it for another row.
                        urlStr = "";

                        pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                        // The key was written earlier in this same call, so parsing never meets
                        // the empty default here.
                        int position1 = Integer.valueOf(pref.getString("position", ""));
                        // The stored position moves on by one row (for example, 3 becomes 4) and
                        // progress resets to 0. Because urlStr is cleared, that row's next bind
                        // still starts nothing.
                        int selected_position = position1 + 1;
                        pref = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                        SharedPreferences.Editor prefEditor1 = pref.edit();
                        prefEditor1.putString("position", selected_position + "");
                        prefEditor1.putString("progress_content", 0 + "");
                        prefEditor1.commit();
                    }
                }
                String message = msg[0].getMessage();
                // Downloader messages are passed on to message for logging.
                if (message != "")
                    message(message);
            }

            // calls on the UI thread when the async task is completed
            @Override
            protected void onPostExecute(ResumableDownloader mDownloader) {
                super.onPostExecute(mDownloader);
                message("Async task finished.");
                asytaskFinished = true;
                if (failed) {
                    // Clearing the URL keeps a rebind from restarting it; the rebind shows the
                    // download button again so the user can retry.
                    urlStr = "";
                    Toast.makeText(mContext, "Download failed", Toast.LENGTH_SHORT).show();
                    notifyDataSetChanged();
                }

            }

            // calls on the async task when it's cancelled
            @Override
            protected void onCancelled() {
                super.onCancelled();
                // set the AsyncTask flag to true
                message("async Task is cancelled: " + asyncTask.isCancelled());
                // Lets the flag show that the task stopped after onPause cancelled it.
                asytaskFinished = true;
            }
        }.execute();
    }

    /**
     * Cancels a download in progress: only when the downloader reports status 0 is it switched to
     * status 2 and the task cancelled with interruption.
     */
    public void onPause() {
        // Before any download has started, mDownloader and asyncTask are null; the resulting
        // exception is caught and ignored.
        try {
            if (mDownloader.getStatus() == 0) {
                mDownloader.setStatus(2);
                asyncTask.cancel(true); // cancel AsyncTask
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Every diagnostic goes to standard output with a fixed prefix.
     */
    public void message(String msg) {
        System.out.println(" resume_download>>>" + msg);
    }


}
