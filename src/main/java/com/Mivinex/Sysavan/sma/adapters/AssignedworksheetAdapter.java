/*
 * Turns a list of worksheet file records into grid rows and picks each thumbnail from the record's
 * media type string. onBindViewHolder decides for each row whether to start a background download,
 * set a fixed icon or hand the URL to Glide. It also wires two click handlers: the image opens a
 * full-screen viewer for image types only, and the label starts a download that opens the file
 * through FileUtil. DownloadTaskImagePDF writes into the public Downloads/SchoolErp folder, stores
 * the path on the row's model and, for thumbnail requests, draws the PDF into the row's ImageView.
 * The row position stored as the progress bar's tag lets a finished task tell whether its view
 * still belongs to the same row.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.sma.activities.ShowImageDetailsActivity;
import com.Mivinex.Sysavan.sma.models.FileDetailWorksheetAssigned;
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

/**
 * Shows each assigned worksheet file as a thumbnail. PDFs are downloaded and their first page is
 * rendered, Word and PowerPoint files get fixed icons, and images load through Glide.
 * Each download task keeps its own filelocalpath: it sets it in doInBackground and reads it back
 * in onPostExecute.
 */
public class AssignedworksheetAdapter extends RecyclerView.Adapter<AssignedworksheetAdapter.MyViewHolder> {
    private Context context;
    private List<FileDetailWorksheetAssigned> fileDetails;
    private String filelocalpath = "";
    /**
     * Passed on to the image viewer and to FileUtil when a downloaded file is opened.
     */
    private String title = "";


    public AssignedworksheetAdapter(Context context, List<FileDetailWorksheetAssigned> fileDetails, String title) {
        this.context = context;
        this.fileDetails = fileDetails;
        this.title = title;

    }

    /**
     * Looks up the row's three views once per holder and applies the label text and font, so each
     * bind only changes content and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ProgressBar progress;
        private TextView tv_viewmore;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.galleryImageView);
            tv_viewmore = view.findViewById(R.id.tv_viewmore);
            progress = view.findViewById(R.id.progress);
            tv_viewmore.setText(Constants.view_more);
            GenericFontManager.setFontFamily(context, tv_viewmore, 2);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_show_all_images, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.progress.setVisibility(View.VISIBLE);
        // Tagging the spinner with this position lets a download that finishes later check, in
        // onPostExecute, that the holder has not been rebound to another row before it draws into
        // it.
        holder.progress.setTag(position);
        // Reset on every bind because a recycled holder may still carry the Constants.txt_view
        // text from a Word row.
        holder.tv_viewmore.setText(Constants.view_more);

        // Only the PDF test ignores case. The other types are matched with contains, so a type
        // such as "docx" already passes the "doc" test, and upper-case forms are accepted only
        // where listed (JPG, PNG). A type that matches no branch leaves the spinner visible and
        // the ImageView showing whatever the holder last held.
        if (fileDetails.get(position).getMediaType().equalsIgnoreCase("pdf")) {
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            // The spinner is hidden before the download starts, so PDFs show no progress. openapp
            // false makes the finished task draw a thumbnail rather than open the file.
            new DownloadTaskImagePDF(context, false, 0, holder.imageView, position, holder.progress).execute(fileDetails.get(position).getDownloadUrl());

        } else if (fileDetails.get(position).getMediaType().contains("doc") || fileDetails.get(position).getMediaType().contains("docx")) {

            // Only this branch replaces the Constants.view_more label set at the start of the bind.
            holder.tv_viewmore.setText(Constants.txt_view);
            holder.imageView.setImageResource(R.drawable.ic_thumbnail_word);
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);

        } else if (fileDetails.get(position).getMediaType().contains("ppt") || fileDetails.get(position).getMediaType().contains("pptx")) {
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.ic_thumbnail_ppt);
            holder.progress.setVisibility(View.GONE);

        } else if (fileDetails.get(position).getMediaType().contains("jpg")
                || fileDetails.get(position).getMediaType().contains("JPG") || fileDetails.get(position).getMediaType().contains("jpeg")
                || fileDetails.get(position).getMediaType().contains("png") || fileDetails.get(position).getMediaType().contains("PNG")) {
            // Image rows have no label, and the spinner stays until Glide reports success or
            // failure. Both listener methods return false, so Glide still sets the drawable or
            // error state on the target itself.
            holder.tv_viewmore.setVisibility(View.GONE);
            Glide.with(context).load(fileDetails.get(position).getDownloadUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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

        // Captured as final so the click listener built below can read this row's type.
        final String mediaType = fileDetails.get(position).getMediaType();
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps on PDF, Word and PowerPoint thumbnails do nothing here; those files are
                // reached through the label instead.
                if (mediaType.contains("jpg") || mediaType.contains("JPG")
                        || mediaType.contains("jpeg") || mediaType.contains("png")
                        || mediaType.contains("PNG")) {
                    Intent intent = new Intent(context, ShowImageDetailsActivity.class);
                    intent.putExtra("image", fileDetails.get(position).getDownloadUrl());
                    intent.putExtra("title", title);
                    context.startActivity(intent);
                }
            }

        });
        // Each tap starts a fresh download with openapp true, even if the file was already fetched
        // for the thumbnail, and the finished task opens the file instead of drawing it.
        holder.tv_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DownloadTaskImagePDF(context, true, 0, holder.imageView, position, holder.progress).execute(fileDetails.get(position).getDownloadUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (fileDetails != null && fileDetails.size() > 0) {
            return fileDetails.size();
        } else {
            return 0;
        }
    }

    /**
     * Downloads one URL to external storage on a background thread. It holds a partial wake lock
     * from onPreExecute until onPostExecute so the CPU keeps running while the screen is off. The
     * result string is null on success and the exception text on failure, and onPostExecute uses
     * only that null test to decide success.
     */
    public class DownloadTaskImagePDF extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;
        private ProgressBar progressBar;
        private Boolean openapp;
        private ImageView imageView;
        private int position;
        private int downtype;
        private ProgressDialog pDialog;
        private String filelocalpath = "";

        DownloadTaskImagePDF(Context context, Boolean openapp, int downtype, ImageView imageView, int position, ProgressBar progressBar) {
            this.context = context;
            this.openapp = openapp;
            this.downtype = downtype;
            this.imageView = imageView;
            this.progressBar = progressBar;
            this.position = position;

        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                String url = sUrl[0];
                String[] separated = url.split("/");
                // The file name is the last segment after splitting the URL on slashes. For
                // example, .../files/sheet1.pdf is saved as sheet1.pdf, so two URLs ending in the
                // same name write to the same file.
                String name = separated[separated.length - 1];
                URL url1 = new URL(url);
                connection = (HttpURLConnection) url1.openConnection();
                connection.connect();
                connection.getPermission();
                // getContentLength returns -1 when the server sends no length, which is why
                // progress is published only for a positive length.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();

                // mkdir creates only the last level, SchoolErp, so the public Downloads directory
                // must already exist for the folder to be made.
                String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp";
                File folder = new File(extStorageDirectory);
                if (!folder.exists()) {
                    folder.mkdir();
                }


                filelocalpath = extStorageDirectory + File.separator + name;

                File file = new File(filelocalpath);
                // An existing file is reused, but the FileOutputStream below truncates it, so a
                // second download overwrites the earlier copy rather than appending to it.
                if (!file.exists() && !file.isFile()) {
                    file.createNewFile();
                }

                output = new FileOutputStream(file);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Cancellation is checked once per 4096-byte block. Returning here does not
                    // reach onPostExecute, because AsyncTask calls onCancelled for cancelled tasks
                    // instead.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, such as a malformed URL or a storage error, becomes a non-null
                // result, and a partly written file stays on disk.
                return e.toString();
            } finally {
                // Streams are closed before the connection is dropped. Close errors are swallowed
                // so they cannot replace the result already chosen.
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
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // The ten-minute timeout lets the lock lapse on its own if onPostExecute never runs,
            // as happens after cancellation.
            mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }


        @Override
        protected void onPostExecute(String result) {
            // Released first so that every exit from this method, including the error return
            // below, gives up the lock.
            mWakeLock.release();
            // After a failed download the error toast is shown and nothing is stored, opened or
            // rendered.
            if (result != null) {
                Toast.makeText(context, Constants.download_errer, Toast.LENGTH_LONG).show();
                return;
            }
            // The path is recorded on this row's model after a successful download.
            fileDetails.get(position).setFilePath(filelocalpath);
            try {
                // openapp true comes from a label tap, and the path is handed to FileUtil together
                // with the adapter's title. openapp false is the thumbnail request made from the
                // PDF branch of onBindViewHolder.
                if (openapp) {

                    if (filelocalpath != null && !filelocalpath.isEmpty()) {
                        FileUtil openfileorimport = new FileUtil();
                        openfileorimport.openDownlodedFile(context, filelocalpath, title);
                    } else {
                        Toast.makeText(context, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
                    }

                } else {

                    File file = new File(filelocalpath);
                    try {

                        // Rendering runs only when the path contains ".pdf" and the view is still
                        // bound to this row. Any render failure falls back to the PDF icon.
                        if (file.toString().contains(".pdf") && Integer.valueOf(position).equals(progressBar.getTag())) {
                            openPDF(filelocalpath);
                        }
                    } catch (Exception e) {
                        imageView.setImageResource(R.drawable.ic_thumbnail_pdf);
                    }


                }
            } catch (Exception e) {
                // Failures while opening the file are only logged.
                e.printStackTrace();
            }

        }

        /**
         * Renders page zero at the page's own size in ARGB_8888, which uses 4 bytes per pixel, so
         * a 600 by 800 page takes about 1.9 MB. It then puts the bitmap in the ImageView and hides
         * the spinner. Errors propagate to onPostExecute, which shows the PDF icon instead.
         */
        void openPDF(String filepath) throws IOException {


            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(new File(filepath), ParcelFileDescriptor.MODE_READ_ONLY);

            PdfRenderer pdfRenderer = null;
            try {
                pdfRenderer = new PdfRenderer(fileDescriptor);

                PdfRenderer.Page currentPage = pdfRenderer.openPage(0);
                try {
                    Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
                    currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    imageView.setImageBitmap(bitmap);
                    progressBar.setVisibility(View.GONE);
                } finally {
                    // The page is closed before the renderer because PdfRenderer refuses to close
                    // while a page is still open.
                    currentPage.close();
                }
            } finally {
                if (pdfRenderer != null)
                    pdfRenderer.close();
                fileDescriptor.close();
            }


        }


    }

}
