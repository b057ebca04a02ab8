/*
 * Lists learning-content items and opens one on tap; each row shows the item's title and an icon
 * picked from its file path. The path is tested with substring checks. A video path (".mp4" or
 * ".MP4") starts VideoPlayerForDetailOld after several Singleton fields are set, and ".html"
 * starts LeactureNoteWebPlayerActivity. A ".pdf" path opens PdfRendererBasicActivity on Lollipop
 * and above, or below that an external reader through loadDocInReader or FileOpenDefaulIntent. A
 * null or empty path shows an "Invalid URL" toast instead.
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

import androidx.annotation.NonNull;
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
import java.lang.reflect.Method;
import java.util.List;

public class SuggestionContentAdapter extends RecyclerView.Adapter<SuggestionContentAdapter.ViewHolder> {

    private Context context;
    private List<ContentData> contentDataList;

    public SuggestionContentAdapter(Context context, List<ContentData> contentDataList) {
        this.context = context;
        this.contentDataList = contentDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adaptive_report_sugesstion_video_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvContentText.setText(contentDataList.get(position).getContentTitle());

        String filePath = contentDataList.get(position).getFilePath();

        // A null or empty path clears the icon, so a recycled holder drops the previous row's icon.
        if (filePath != null && !filePath.isEmpty()) {

            // Only the video check accepts both cases. ".pdf" is matched in lowercase only, so
            // "notes.PDF" gets the lecture-notes icon, as do ".html" paths and any other
            // extension.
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

        // A new listener is set on every bind. It captures the bind-time position and rereads the
        // path and id from the list at click time rather than reusing the values computed above.
        holder.layoutLearningContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String filePath = contentDataList.get(position).getFilePath();
                String contentId = contentDataList.get(position).getContentId();

                Log.e("EM", " Learn " + filePath);
                if (filePath != null && !filePath.isEmpty()) {
                    // The checks run in order, so a path containing both ".mp4" and ".pdf" opens
                    // as video. A path that matches none of the three, such as "slides.PDF" or
                    // "doc.txt", falls through with no action and no toast.
                    if (filePath.contains(".MP4") || filePath.contains(".mp4")) {
                        // Shared Singleton fields are all written before startActivity: the
                        // context and a fixed "1,1,1" status here, then the row position, a
                        // recent-watched flag, the service name "Animation" and empty chapter and
                        // subject values.
                        Singleton.getInstance().context = context;
                        Singleton.getInstance().lpt_statsus = "1,1,1";
                        // The video URI is the file path parsed as-is, and the content id is also
                        // passed as both service id extras.
                        Intent player_intent = new Intent(context, VideoPlayerForDetailOld.class).setData(Uri.parse(filePath)).putExtra("content_id", 3)
                                .putExtra("content_id", contentId).putExtra("is_recorded_session", true)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("icon_color", "")
                                .putExtra("service_id", contentId)
                                .putExtra("anim_service_id", contentId)
                                .putExtra("content_type", 3);

                        Singleton.getInstance().video_chapter_name = "";
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = "";
                        Singleton.getInstance().is_recent_watched_update = true;
                        Singleton.getInstance().chapter_id = "";
                        Singleton.getInstance().service_name = "Animation";
                        Singleton.getInstance().subject_name = "";
                        Singleton.getInstance().chapter_name = "";
                        context.startActivity(player_intent);
                    } else if (filePath.contains(".html")) {

                        // The lecture-note player receives the raw path and the item's title under
                        // the "leture_path" and "leture_header" keys.
                        Intent intent = new Intent(context, LeactureNoteWebPlayerActivity.class);
                        intent.putExtra("leture_path", filePath);
                        intent.putExtra("leture_header", contentDataList.get(position).getContentTitle());
                        context.startActivity(intent);
                    } else if (filePath.contains(".pdf")) {
                        // From Lollipop onward the in-app renderer is always used; the external
                        // routes below run only on older versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Intent intent = new Intent(context, PdfRendererBasicActivity.class);
                            intent.putExtra("file_name", filePath);
                            context.startActivity(intent);
                        } else {
                            // The reader package is checked first. Without it, the file goes to
                            // FileOpenDefaulIntent: an ActivityNotFoundException shows an
                            // install-reader toast, and any other exception shows a generic retry
                            // toast.
                            if (Util.checkPackage(context, "com.adobe.reader")) {
                                loadDocInReader(context, filePath);
                            } else {
                                try {
                                    File path = new File(filePath);
                                    FileOpenDefaulIntent.openFile(context, path);

                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "Please install pdf reader app.", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Toast.makeText(context, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, "Invalid URL", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so no bind reads the list.
        if (contentDataList != null && contentDataList.size() > 0) {
            return contentDataList.size();
        } else return 0;
    }

    /**
     * An inner class, so its constructor can use the adapter's context to set the title font once
     * per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imContentIcon;
        private TextView tvContentText;
        private LinearLayout layoutLearningContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutLearningContent = itemView.findViewById(R.id.layout_learning_content);
            imContentIcon = itemView.findViewById(R.id.im_content_icon);
            tvContentText = itemView.findViewById(R.id.tv_content_text);

            GenericFontManager.setFontFamily(context, tvContentText, 2);
        }
    }


    private void loadDocInReader(Context context, String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Allow a file:// URI to be handed to the external reader.
            try {
                // The StrictMode method is looked up and called by reflection. If that fails, the
                // error is only printed and the intent is still sent.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try{
            Intent intent = new Intent();
            intent.setPackage("com.adobe.reader");
            Uri uri = Uri.fromFile(new File(filePath));
            intent.setDataAndType(uri, "application/pdf");
            context.startActivity(intent);
        }catch (ActivityNotFoundException em){
            em.printStackTrace();
            throw em;
        }catch (Exception em){
            em.printStackTrace();
            throw em;
        }
    }
}
