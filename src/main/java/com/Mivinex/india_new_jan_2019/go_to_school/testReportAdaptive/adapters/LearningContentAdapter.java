/*
 * Lists learning content items as a title with an icon picked from the file path, and opens the
 * tapped item in a matching viewer. Paths containing .mp4 or .MP4 go to VideoPlayerForDetailOld
 * after several fields on the Singleton are filled, and .html paths go to
 * LeactureNoteWebPlayerActivity. .pdf paths go to PdfRendererBasicActivity on Lollipop and later,
 * or to an external reader below that. After any non-empty path, the hosting context is notified
 * through ContentDataListener if it implements that interface.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.FileOpenDefaulIntent;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.sma.activities.PdfRendererBasicActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.LeactureNoteWebPlayerActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentData;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;

import java.io.File;
import java.util.List;

public class LearningContentAdapter extends RecyclerView.Adapter<LearningContentAdapter.MyviewHolder> {

    private Context context;
    private List<ContentData> contentDataList;
    /**
     * Set only when the constructing context implements ContentDataListener; otherwise it stays
     * null and clicks notify no one.
     */
    private ContentDataListener contentDataListener;

    public LearningContentAdapter(Context context, List<ContentData> contentDataList) {
        this.context = context;
        if (context instanceof ContentDataListener) {
            contentDataListener = ((ContentDataListener) context);
        }
        this.contentDataList = contentDataList;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_learning_content, parent, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyviewHolder holder, int position) {

        try {
            holder.tvContentText.setText(contentDataList.get(position).getContentTitle());
            String filePath = contentDataList.get(position).getFilePath();

            // A null or empty path clears the icon, so a recycled holder drops the previous row's
            // icon.
            if (filePath != null && !filePath.isEmpty()) {

                // Checked before .pdf, so a path containing both markers gets the video icon; any
                // other non-empty path, .html included, gets the lecture-notes icon.
                if (filePath.contains(".MP4") || filePath.contains(".mp4")) {
                    holder.imContentIcon.setImageResource(R.drawable.video_thumb_default);
                } else if (filePath.contains(".pdf")) {
                    holder.imContentIcon.setImageResource(R.drawable.pdf);
                } else {
                    holder.imContentIcon.setImageResource(R.drawable.ic_lecture_notes);
                }
            } else {
                holder.imContentIcon.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (contentDataList != null && contentDataList.size() > 0) {
            return contentDataList.size();
        }
        return 0;
    }

    public class MyviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout layoutLearningContent;
        private ImageView imContentIcon;
        private TextView tvContentText;

        public MyviewHolder(View itemView) {
            super(itemView);
            layoutLearningContent = itemView.findViewById(R.id.layout_learning_content);
            imContentIcon = itemView.findViewById(R.id.im_content_icon);
            tvContentText = itemView.findViewById(R.id.tv_content_text);

            // The listener is attached once per holder, so the row's data is looked up by position
            // when it is clicked rather than captured at bind time.
            layoutLearningContent.setOnClickListener(this);
            GenericFontManager.setFontFamily(context, tvContentText, 2);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder is no longer tied to an adapter item, for instance
            // while it is being removed; the click is then ignored instead of indexing the list
            // with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String filePath = contentDataList.get(position).getFilePath();
            String _id = contentDataList.get(position).getContentId();
            Log.e("EM", " Learn " + filePath);
            if (filePath != null && !filePath.isEmpty()) {

                // The first match wins: video, then .html, then .pdf. A non-empty path matching
                // none of them opens nothing but still notifies the listener below.
                if (filePath.contains(".MP4") || filePath.contains(".mp4")) {

                    // Shared Singleton state is written before startActivity, and each tap
                    // overwrites what the previous launch left there; for example, video_postion
                    // becomes this row's position.
                    Singleton.getInstance().context = context;
                    Singleton.getInstance().lpt_statsus = "1,1,1";
                    Intent i = new Intent(context, VideoPlayerForDetailOld.class).setData(Uri.parse(filePath))
                            .putExtra("content_id", 3)
                            .putExtra("content_id", _id)
                            .putExtra("is_recorded_session", true)
                            .putExtra("which_screen_lpt", "new_learn_flow")
                            .putExtra("icon_color", "")
                            .putExtra("service_id", _id)
                            .putExtra("anim_service_id", _id)
                            .putExtra("content_type", 3);
                    Singleton.getInstance().video_chapter_name = contentDataList.get(position).getContentTitle();
                    Singleton.getInstance().video_postion = position;
                    Singleton.getInstance().video_subject_name = "";
                    Singleton.getInstance().is_recent_watched_update = true;
                    Singleton.getInstance().chapter_id = "";
                    Singleton.getInstance().service_name = "Animation";
                    Singleton.getInstance().subject_name = "";
                    Singleton.getInstance().chapter_name = "";
                    context.startActivity(i);
                } else if (filePath.contains(".html")) {
                    Intent intent = new Intent(context, LeactureNoteWebPlayerActivity.class);
                    intent.putExtra("leture_path", filePath);
                    intent.putExtra("leture_header", contentDataList.get(position).getContentTitle());
                    context.startActivity(intent);
                } else if (filePath.contains(".pdf")) {
                    // Lollipop and later render the PDF in-app. Older versions use Adobe Reader if
                    // Util.checkPackage finds it installed, and otherwise hand the file to
                    // FileOpenDefaulIntent, showing a toast if no app can open it or another error
                    // occurs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent pdfIntent = new Intent(context, PdfRendererBasicActivity.class);
                        pdfIntent.putExtra("file_name", filePath);
                        context.startActivity(pdfIntent);
                    } else {
                        final String appPackageName = "com.adobe.reader";
                        if (Util.checkPackage(context, appPackageName)) {
                            loadDocInReader(context, filePath);
                        } else {
                            try {
                                FileOpenDefaulIntent.openFile(context, new File(filePath));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "Please install pdf reader app.", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(context, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                if (contentDataListener != null) {
                    // Runs after any viewer start, for every non-empty path.
                    contentDataListener.onContentChapterClicked(contentDataList.get(getAdapterPosition()), getAdapterPosition());
                }

            } else {
                Toast.makeText(context, "Invalid URL", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Callback for clicking  on particular view
     */
    public interface ContentDataListener {
        void onContentChapterClicked(ContentData contentData, int position);
    }

    private void loadDocInReader(Context mContext, String downloadedFile) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String MIME_TYPE = "application/pdf";
        try {
            final Intent intent = new Intent();
            intent.setPackage("com.adobe.reader");
            intent.setDataAndType(Uri.fromFile(new File(downloadedFile)), MIME_TYPE);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException ae) {
            ae.printStackTrace();
            throw ae;
        } catch (Exception re) {
            re.printStackTrace();
            throw re;
        }

    }
}
