package com.Mivinex.Sysavan.sma.task;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.sma.activities.ShowHomeworkActivity;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one homework file into Downloads/SchoolErp, shows it in the screen's image view (an
 * image as it is, a PDF by its first page, Word and PowerPoint by their icons), shows "view more"
 * for the files an outside viewer opens, and reports the local path.
 */
public class DownloadHomeworkTask extends AsyncTask<String, Integer, String> {

    private Context context;
    private boolean showProgress;
    private ImageView imageView;
    private TextView tvViewMore;
    private GetDownloadedPath getDownloadedPath;
    private Dialog dialog;
    private String filelocalpath = "";

    public DownloadHomeworkTask(Context context, boolean showProgress, ShowHomeworkActivity activity, GetDownloadedPath getDownloadedPath) {
        this(context, showProgress, activity.iv_homework, activity.tv_viewmore, getDownloadedPath);
    }

    protected DownloadHomeworkTask(Context context, boolean showProgress, ImageView imageView, TextView tvViewMore, GetDownloadedPath getDownloadedPath) {
        this.context = context;
        this.showProgress = showProgress;
        this.imageView = imageView;
        this.tvViewMore = tvViewMore;
        this.getDownloadedPath = getDownloadedPath;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            dialog = Util.CustomIndoProgress(context);
        }
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            // ".../hw/sheet.pdf" is stored as Downloads/SchoolErp/sheet.pdf.
            String[] path_local = sUrl[0].split("/");
            String downloadedfileName = path_local[path_local.length - 1];
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "HTTP " + connection.getResponseCode();
            }
            input = connection.getInputStream();
            File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            String path = myDir + File.separator + downloadedfileName;
            output = new FileOutputStream(path);
            byte[] data = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1) {
                if (isCancelled()) {
                    return null;
                }
                output.write(data, 0, count);
            }
            filelocalpath = path;
        } catch (Exception e) {
            LogEm.e("EM", "DownloadHomeworkTask " + e.getMessage());
            return e.toString();
        } finally {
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
    protected void onPostExecute(String result) {
        Util.hideProgressDialog(dialog);
        if (result != null || filelocalpath.isEmpty()) {
            Toast.makeText(context, Constants.download_errer, Toast.LENGTH_LONG).show();
            return;
        }
        String name = filelocalpath.toLowerCase();
        boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
        if (imageView != null) {
            if (image) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(filelocalpath));
            } else if (name.endsWith(".pdf")) {
                showFirstPage(filelocalpath);
            } else if (name.contains(".doc")) {
                imageView.setImageResource(R.drawable.ic_thumbnail_word);
            } else if (name.contains(".ppt")) {
                imageView.setImageResource(R.drawable.ic_thumbnail_ppt);
            }
        }
        if (tvViewMore != null) {
            tvViewMore.setVisibility(image ? View.GONE : View.VISIBLE);
        }
        getDownloadedPath.getdownloadpath(filelocalpath);
    }

    private void showFirstPage(String path) {
        ParcelFileDescriptor fileDescriptor = null;
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try {
            fileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
            page = renderer.openPage(0);
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.ic_thumbnail_pdf);
            LogEm.e("EM", "DownloadHomeworkTask " + e.getMessage());
        } finally {
            try {
                if (page != null)
                    page.close();
                if (renderer != null)
                    renderer.close();
            } catch (Exception ignored) {
            }
            try {
                if (fileDescriptor != null)
                    fileDescriptor.close();
            } catch (IOException ignored) {
            }
        }
    }
}
