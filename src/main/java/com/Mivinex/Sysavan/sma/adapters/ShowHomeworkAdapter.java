/*
 * Shows a homework item's attached files in a RecyclerView and picks each row's thumbnail by media
 * type. Images load through Glide, and Word and PowerPoint files get fixed icons. PDFs are
 * downloaded by a DownloadTaskImagePDF into a SchoolErp folder under the public Downloads
 * directory, and their first page is rendered into the row's ImageView. The same task class,
 * started with open set to true from the view-more label, downloads the file and hands its local
 * path to FileUtil to open it. Each successful download writes the local path back into the
 * matching FileDetail. The thumbnailTasks map ties each ImageView to the newest thumbnail task
 * started for it, so a finished download only draws into a view that has not been rebound since.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.sma.activities.ShowImageDetailsActivity;
import com.Mivinex.Sysavan.sma.models.FileDetail;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ShowHomeworkAdapter extends RecyclerView.Adapter<ShowHomeworkAdapter.MyViewHolder> {
    private List<FileDetail> fileDetails;
    private Context context;
    private String title;
    /**
     * Weak keys let ImageViews that are no longer in use be collected. Each value is the latest
     * thumbnail task for that view and is compared against in onPostExecute.
     */
    private final Map<ImageView, DownloadTaskImagePDF> thumbnailTasks = new WeakHashMap<>();


    /**
     * title is later passed to FileUtil when a downloaded file is opened. fileDetails is stored as
     * given, so setFilePath on download changes objects in the caller's list.
     */
    public ShowHomeworkAdapter(Context context, List<FileDetail> fileDetails, String title) {
        this.context = context;
        this.fileDetails = fileDetails;
        this.title = title;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_show_all_images, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each recognised branch hides the spinner again; for PDF rows it is hidden right after
        // the task starts, not when the download ends. A media type matching no branch leaves it
        // visible.
        holder.progress.setVisibility(View.VISIBLE);
        // Reset on every bind because a recycled holder may still show the txt_view label from an
        // earlier Word row.
        holder.tv_viewmore.setText(Constants.view_more);
        // Drops the mapping left by this view's previous bind, so a task still running for another
        // position no longer matches in onPostExecute. The PDF branch then maps the view to its
        // new task.
        thumbnailTasks.remove(holder.imageView);
        // An exact, case-insensitive match, while the later branches use case-sensitive substring
        // tests; "PDF" takes this branch.
        if (fileDetails.get(position).getMediaType().equalsIgnoreCase("pdf")){
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            // open is false, so the finished task renders page 0 into this ImageView instead of
            // opening the file.
            DownloadTaskImagePDF obj_pdf = new ShowHomeworkAdapter.DownloadTaskImagePDF(context, position, holder.imageView, false);
            thumbnailTasks.put(holder.imageView, obj_pdf);
            obj_pdf.execute(fileDetails.get(position).getDownloadUrl());
            holder.progress.setVisibility(View.GONE);
        }else if (fileDetails.get(position).getMediaType().contains("doc") || fileDetails.get(position).getMediaType().contains("docx")){
            holder.tv_viewmore.setText(Constants.txt_view);
            holder.imageView.setImageResource(R.drawable.ic_thumbnail_word);
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
        }else if (fileDetails.get(position).getMediaType().contains("ppt") || fileDetails.get(position).getMediaType().contains("pptx")){
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.ic_thumbnail_ppt);
            holder.progress.setVisibility(View.GONE);
        }else if (fileDetails.get(position).getMediaType().contains("jpg") ||
                fileDetails.get(position).getMediaType().contains("JPG") ||
                fileDetails.get(position).getMediaType().contains("jpeg") ||
                fileDetails.get(position).getMediaType().contains("png") ||
                fileDetails.get(position).getMediaType().contains("PNG")){
            // Image rows hide the label; a tap on the image opens the full view instead.
            holder.tv_viewmore.setVisibility(View.GONE);
            // The listener only hides the spinner. Returning false from both callbacks lets Glide
            // still set the image or error state on the target.
            Glide.with(context)
                    .load(fileDetails.get(position).getDownloadUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.imageView);
        }

        // Repeats the bind-time image tests, so taps on PDF, Word or PowerPoint thumbnails do
        // nothing here.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileDetails.get(position).getMediaType().contains("jpg") || fileDetails.get(position).getMediaType().contains("JPG") ||
                        fileDetails.get(position).getMediaType().contains("jpeg") || fileDetails.get(position).getMediaType().contains("png") ||
                        fileDetails.get(position).getMediaType().contains("PNG")) {
                    Intent intent = new Intent(context, ShowImageDetailsActivity.class);
                    intent.putExtra("image", fileDetails.get(position).getDownloadUrl());
                    // The title extra is fixed here rather than taken from the adapter's title
                    // field.
                    intent.putExtra("title","Home Assignment");
                    context.startActivity(intent);
                }
            }
        });
        // Starts a separate download with open true. It is not put in thumbnailTasks, and its
        // onPostExecute only opens the file and never draws a thumbnail.
        holder.tv_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadTaskImagePDF obj = new DownloadTaskImagePDF(context, position, holder.imageView, true);
                obj.execute(fileDetails.get(position).getDownloadUrl());
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (fileDetails != null && fileDetails.size() > 0) {
            return fileDetails.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private  TextView tv_viewmore;
        private ProgressBar progress;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.galleryImageView);
            tv_viewmore = (TextView) view.findViewById(R.id.tv_viewmore);
            progress = (ProgressBar) view.findViewById(R.id.progress);
            // Font is set once per holder. The text is also reset on every bind.
            tv_viewmore.setText(Constants.view_more);
            GenericFontManager.setFontFamily(context, tv_viewmore, 2);
        }
    }

    // open PDF in image view
    private void openPDF(String path,ImageView image_view) throws IOException {
        // Renders page 0 of a local PDF. On any failure it closes whatever was opened and shows
        // the generic PDF icon.
        ParcelFileDescriptor fileDescriptor = null;
        PdfRenderer renderer = null;
        android.graphics.pdf.PdfRenderer.Page page = null;
        try {
            File file = new File(path);
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
            // Only the first page becomes the thumbnail; a file with no pages or one that cannot
            // be parsed throws and lands in the catch.
            page = renderer.openPage(0);
            // The bitmap takes the page's reported size, so a 595 by 842 page gives a 595x842
            // ARGB_8888 bitmap of about 2 MB.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            if (image_view != null) {
                image_view.setImageBitmap(bitmap);
            }
            // Closed innermost first: the page before its renderer, and the renderer before the
            // descriptor it was built on.
            page.close();
            renderer.close();
            fileDescriptor.close();
        } catch (Exception e) {
            closeQuietly(page);
            closeQuietly(renderer);
            closeQuietly(fileDescriptor);
            image_view.setImageResource(R.drawable.ic_thumbnail_pdf);
            e.printStackTrace();
        }
    }

    /**
     * Used on the failure path, where some objects may be null. An exception from close is
     * swallowed so the original failure is the one printed.
     */
    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    // For downloading a file into the Downloads folder
    public class DownloadTaskImagePDF extends AsyncTask<String, Integer, String> {
        private Context context;
        private int position;
        private PowerManager.WakeLock mWakeLock;
        /**
         * Set in doInBackground and read in onPostExecute; stays empty if the task fails before
         * the path is built.
         */
        String filelocalpath = "";
        /**
         * True opens the downloaded file; false renders it as a thumbnail.
         */
        Boolean open;
        ImageView imageView;

        DownloadTaskImagePDF(Context context, int position,ImageView imageView,Boolean open) {
            this.context = context;
            this.position = position;
            this.imageView = imageView;
            this.open = open;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                String downloadedfileName = "";
                // The local name is the URL's last path segment, e.g. one ending in
                // /files/hw12.pdf gives hw12.pdf; a query string stays part of that name.
                String[] path_local = sUrl[0].split("/");
                downloadedfileName = path_local[path_local.length - 1];
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                connection.getPermission();
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp");
                if (!myDir.exists()) {
                    myDir.mkdir();
                }
                // get download file path:
                filelocalpath = "" + myDir + File.separator + downloadedfileName;
                File file1 = new File(filelocalpath);
                if (!file1.exists() && !file1.isFile()) {
                    file1.createNewFile();
                }
                // FileOutputStream truncates an earlier copy, so a repeat download replaces the
                // file rather than appending to it.
                output = new FileOutputStream(file1);
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        input.close();
                        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so this
                        // null is not taken as success.
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) {// only if total length is known
                        // The percentage is worked out in long before the cast, e.g. 2048 of 8192
                        // bytes gives 2048*100/8192 = 25. With a length of -1, nothing is
                        // published.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure returns a non-null message, which onPostExecute treats as the error
                // signal; null means success.
                return e.toString();
            } finally {
                // Streams and connection are released on every path, including cancel and error.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A partial wake lock keeps the CPU running during the download. The timed acquire
            // lets it lapse after 10 minutes even if onPostExecute never runs.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Published progress only reaches the base class; nothing on screen shows it.
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            // Released before any branch, so failed downloads also let the CPU sleep again.
            mWakeLock.release();
            // After the error toast the flow stops: the path is not recorded and nothing is
            // opened.
            if (result != null) {
                Toast.makeText(context, Constants.download_errer, Toast.LENGTH_LONG).show();
                return;
            }
            // Stores the path on the FileDetail at the position captured when the task was
            // created.
            fileDetails.get(position).setFilePath(filelocalpath);
            try {
                if (open){
                    if (filelocalpath != null && !filelocalpath.isEmpty()) {
                        FileUtil fileUtil = new FileUtil();
                        fileUtil.openDownlodedFile(context, filelocalpath, title);
                    } else {
                        Toast.makeText(context, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    File file = new File(filelocalpath);
                    // Renders only when the path mentions .pdf and this task is still the one
                    // mapped to the view. After a rebind the map holds a newer task or nothing,
                    // and this result is dropped.
                    if (file.toString().contains(".pdf") && thumbnailTasks.get(imageView) == this) {
                        openPDF(filelocalpath, imageView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
