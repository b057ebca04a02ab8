/*
 * Shows each ContentData item as a tappable row with its title and, on tap, opens the item's file
 * path in a viewer picked by the path's extension. MP4 paths go to a video player, HTML paths to a
 * web player, and PDF paths to an in-app renderer or an outside reader. Before the video player
 * starts, several playback fields are written onto the shared Singleton instance. After any
 * non-empty path is handled, the hosting Context is told about the click if it implements
 * ContentDataListener. A null or empty path shows a toast instead. moduleMode is fixed for the
 * whole adapter: it picks the row image in onBindViewHolder and is forwarded to the web player.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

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

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.FileOpenDefaulIntent;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.activities.PdfRendererBasicActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.LeactureNoteWebPlayerActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentData;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;

import java.io.File;
import java.util.List;

public class ReviseContentAdapter extends RecyclerView.Adapter<ReviseContentAdapter.MyViewHolder> {
    private Context context;
    private List<ContentData> contentDataList;
    private String firebaseEventName;
    private ContentDataListener contentDataListener;
    int moduleMode = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout layoutLearningContent;
        private TextView tvContentText;
        private ImageView img_video;

        public MyViewHolder(View itemView) {
            super(itemView);
            layoutLearningContent = itemView.findViewById(R.id.layout_learning_content);
            tvContentText = itemView.findViewById(R.id.tv_content_text);
            // Only the inner layout gets the listener, and the holder itself is the handler, so
            // onClick reads the adapter's fields directly.
            layoutLearningContent.setOnClickListener(this);
            img_video = itemView.findViewById(R.id.img_video);
            // Reads the outer adapter's context, which the constructor has already set before any
            // holder can be created.
            GenericFontManager.setFontFamily(context, tvContentText, 2);
        }

        @Override
        public void onClick(View view) {
            UtilCommon.logFireBaseEvents(context, firebaseEventName, "", "", "");
            // The position is read at click time rather than bind time, so it points at the item's
            // current index in contentDataList.
            int pos = getAdapterPosition();
            String filePath = contentDataList.get(pos).getFilePath();
            String content_id = contentDataList.get(pos).getContentId();
            Log.e("EM", " Learn " + filePath);
            if (filePath != null && !filePath.isEmpty()) {
                // The match is a case-sensitive substring test on the whole path, and the checks
                // run in order: ".mp4" before ".html" before ".pdf". For example, "/a/b.mp4" opens
                // the video player, while "/a/b.Mp4" matches none of the three branches. A path
                // that matches no branch still reaches the listener call below.
                if (filePath.contains(".MP4") || filePath.contains(".mp4")) {

                    // These Singleton fields are written before startActivity, so they are already
                    // set when the player starts. The video position is the clicked index, and the
                    // chapter and subject names are cleared to empty strings.
                    Singleton.getInstance().context = context;
                    Singleton.getInstance().lpt_statsus = "1,1,1";
                    Intent intent = null;
                    // The path becomes the intent's data URI, and the content id is also passed as
                    // both service_id and anim_service_id, with content_type 3.
                    intent = new Intent(context, VideoPlayerForDetailOld.class).setData(Uri.parse(filePath)).putExtra("content_id", 3).putExtra("content_id", content_id)
                            .putExtra("is_recorded_session", true).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", "")
                            .putExtra("service_id", content_id).putExtra("anim_service_id", content_id).putExtra("content_type", 3);
                    Singleton.getInstance().video_chapter_name = "";
                    Singleton.getInstance().video_postion = pos;
                    Singleton.getInstance().video_subject_name = "";
                    Singleton.getInstance().is_recent_watched_update = true;
                    Singleton.getInstance().chapter_id = "";
                    Singleton.getInstance().service_name = "Animation";
                    Singleton.getInstance().subject_name = "";

                    Singleton.getInstance().chapter_name = "";
                    context.startActivity(intent);
                } else if (filePath.contains(".html")) {
                    Intent intent = new Intent(context, LeactureNoteWebPlayerActivity.class);
                    intent.putExtra("leture_path", filePath);
                    intent.putExtra("moduleMode", moduleMode);
                    intent.putExtra("leture_header", contentDataList.get(pos).getContentTitle());
                    context.startActivity(intent);

                } else if (filePath.contains(".pdf")) {
                    // PdfRenderer exists from API 21, so newer devices use the in-app renderer.
                    // Older devices need an installed reader app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent1 = new Intent(context, PdfRendererBasicActivity.class);
                        intent1.putExtra("file_name", filePath);
                        context.startActivity(intent1);
                    } else {
                        boolean isAdobeInstalled = Util.checkPackage(context, "com.adobe.reader");


                        if (isAdobeInstalled) {
                            loadDocInReader(context, filePath);
                        } else {
                            // With no Adobe reader, the generic opener is tried.
                            // ActivityNotFoundException means no installed app can handle the
                            // file, and any other failure shows a generic toast.
                            try {
                                FileOpenDefaulIntent.openFile(context, new File(filePath));
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(context, "Please install pdf reader app.", Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                Toast.makeText(context, "Something went wrong. Please try again!", Toast
                                        .LENGTH_SHORT).show();
                            }

                        }
                    }

                }

                // Runs for every non-empty path, including paths that matched no viewer. It calls
                // getAdapterPosition again rather than reusing pos.
                if (contentDataListener != null) {
                    contentDataListener.onContentChapterClicked(contentDataList.get(getAdapterPosition()), getAdapterPosition());
                }
            } else {
                Toast.makeText(context, "Invalid URL", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ReviseContentAdapter(Context context, List<ContentData> contentDataList, String firebaseEventName, int moduleMode) {
        this.context = context;
        this.firebaseEventName = firebaseEventName;
        this.moduleMode = moduleMode;
        // The listener is taken only from the context itself; if the context does not implement
        // the interface, clicks notify no one.
        if (context instanceof ContentDataListener) {
            contentDataListener = (ContentDataListener) context;
        }
        this.contentDataList = contentDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_revision_content, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Because moduleMode is the same for every row, each row gets the same image, so recycled
        // holders need no reset branch. Binding errors are printed and leave the row partly
        // filled.
        try {
            holder.tvContentText.setText(contentDataList.get(position).getContentTitle());
            if (moduleMode == PPUConstants.BridgeCourseModuleMode) {
                holder.img_video.setBackgroundResource(R.drawable.default_live_class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        if (contentDataList != null && contentDataList.size() > 0) {
            return contentDataList.size();
        } else {
            return 0;
        }
    }

    private void loadDocInReader(Context context, String filePath) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            Intent objIntent = new Intent();
            objIntent.setPackage("com.adobe.reader");
            objIntent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
            context.startActivity(objIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;

        }
    }


    /**
     * Receives the clicked item and its adapter position after its file has been handled.
     */
    public interface ContentDataListener {
        public void onContentChapterClicked(ContentData contentData, int pos);
    }
}
