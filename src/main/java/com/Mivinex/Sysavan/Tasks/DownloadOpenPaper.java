/*
 * Downloads a paper or its solution PDF on a background thread into external storage while a
 * cancellable horizontal progress dialog is shown, then opens the file in a PDF viewer.
 * onPreExecute builds the dialog and resets the cancel flag. doInBackground derives the file name,
 * skips the network if the file already exists, and returns a status code. onPostExecute maps that
 * code either to opening the file or to deleting any partial file and showing a toast. The
 * dialog's Cancel button sets cancel_download on the UI thread, and the download loop checks it
 * between reads.
 */
package com.Mivinex.Sysavan.Tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Models.Papers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DownloadOpenPaper extends AsyncTask<Void, Integer, Integer> {

    private ProgressDialog progress;
    private Context context;
    private File file;
    /**
     * Set by the Cancel button on the UI thread and read in doInBackground, once before connecting
     * and again after each read.
     */
    private boolean cancel_download;
    private Papers paper;
    private String nativePath;
    private boolean ifDownloadFailed;
    /**
     * Static, so it is shared by every instance; within this class it is only ever set to false,
     * in the progress-publishing catch.
     */
    public static boolean isEBookDownloading = false;
    /**
     * 0 selects the paper URL; any other value selects the solution URL.
     */
    private int paper_type;


    /**
     * The ProgressBar argument is not stored; the dialog created in onPreExecute shows progress
     * instead.
     */
    public DownloadOpenPaper(String nativePathOfFile, Papers paper, Context context, ProgressBar pb, int paper_type) {
        this.nativePath = nativePathOfFile;
        this.paper = paper;
        this.context = context;
        this.paper_type = paper_type;


    }

    @Override
    protected void onPreExecute() {
        cancel_download = false;
        progress = new ProgressDialog(context);
        progress.setMessage("Downloading Paper. Please wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setIndeterminate(false);
        progress.setMax(100);
        progress.setProgress(0);
        // Back and outside touches cannot dismiss the dialog, so the Cancel button is its only way
        // out before the download ends.
        progress.setCancelable(false);
        progress.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only raises the flag; the loop sees it at its next read and returns 4,
                        // and onPostExecute then deletes the partial file.
                        cancel_download = true;
                        dialog.dismiss();
                    }
                });
        progress.show();


        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        String url_toDownload;
        int count;
        String file_name;
        // Codes: 0 file ready to open (already on disk or fully downloaded), 1 no connection or
        // cancelled before connecting, 3 failure, 4 cancelled mid-download.
        Integer response_int = 0;

        if (paper_type == 0) {
            url_toDownload = paper.getPaper_url().replaceAll(" ", "%20");
            file_name = paper.getYear() + "_" + paper.getPaper_url().substring(paper.getPaper_url().lastIndexOf("/") + 1).trim();
        } else {
            url_toDownload = paper.getPaper_solution_url().replaceAll(" ", "%20");
            file_name = paper.getYear() + "_" + paper.getPaper_solution_url().substring(paper.getPaper_solution_url().lastIndexOf("/") + 1).trim();
        }
        file_name = file_name.replaceAll(" ", "_");
        // Stored in the root of external storage, so two downloads with the same year and last URL
        // segment map to the same file.
        file = new File(Environment.getExternalStorageDirectory(), file_name);
        // An existing file skips the network and leaves the result at 0, so it is opened directly.
        if (!file.exists()) {
            Log.e("EM", "File Exists::::::::::" + file_name);
            // The non-short-circuit & runs the connection check even when already cancelled;
            // either condition failing yields 1.
            if (Check_Connection.checkingMyNetworkConncetionWithAuthentication(context) & !cancel_download) {
                try {
                    Log.e("EM", "DOWNLOAD PDF:123::Url:" + url_toDownload);
                    URL url = new URL(url_toDownload);
                    URLConnection conection = url.openConnection();
                    HttpURLConnection httpConnection = (HttpURLConnection) conection;
                    httpConnection.setRequestMethod("GET");
                    httpConnection.setDoOutput(false);
                    httpConnection.setUseCaches(false);
                    // Any status other than 200 counts as failure 3, and no file is created.
                    if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        // Output stream
                        FileOutputStream fs = new FileOutputStream(file);
                        InputStream is = null;
                        try {

                        // this will be useful so that you can show a typical
                        // 0-100% progress bar
                        is = httpConnection.getInputStream();
                        int fileLength = httpConnection.getContentLength();
                        Log.e("EM", "File Size:::::::::" + fileLength);
                        // 1 MiB buffer, so each write handles at most that many bytes.
                        byte data[] = new byte[1024 * 1024];

                        long total = 0;

                        // Ends when read returns -1 at end of stream, or 0.
                        while ((count = is.read(data)) > 0) {
                            if (cancel_download) {
                                response_int = 4;
                                break;
                            } else {
                                fs.write(data, 0, count);
                                Log.e("EM", "Downloaded bytes:::::::::" + total);
                                total += count;
                                try {
                                    // Percent is bytes so far over the content length: 512000 of
                                    // 1024000 gives 50. At 100, onProgressUpdate dismisses the
                                    // dialog. Any exception here, including an ArithmeticException
                                    // when the content length is 0, or an interrupted sleep, stops
                                    // the loop with 3.
                                    publishProgress((int) (total * 100 / fileLength));
                                    Thread.sleep(200);
                                } catch (Exception ex) {
                                    ifDownloadFailed = true;
                                    isEBookDownloading = false;
                                    response_int = 3;
                                    break;


                                }
                            }

                        }
                        } finally {
                            // The nested finally still closes the input stream and the connection
                            // if closing the file throws.
                            try {
                                fs.close();
                            } finally {
                                if (is != null) is.close();
                                httpConnection.disconnect();
                            }
                        }

                    } else {
                        httpConnection.disconnect();
                        response_int = 3;

                    }
                } catch (Exception ex) {

                    // Any URL or I/O exception yields 3; onPostExecute then deletes whatever was
                    // written.
                    Log.e("EM", "Exception " + ex);
                    response_int = 3;

                }
            } else {
                response_int = 1;
            }

        } else {
            response_int = 0;
        }
        return response_int;
    }

    @Override
    protected void onProgressUpdate(Integer... progressUpdate) {
        Log.e("EM", "Downloading PDF::Progress:::"+progressUpdate[0]);
        progress.setProgress(progressUpdate[0]);
        // Dismissing at 100 shows the success toast before onPostExecute opens the file.
        if(progressUpdate[0]==100){
            progress.dismiss();
            Toast.makeText(context,"Paper Downloaded Successfully",Toast.LENGTH_SHORT).show();
        }
        super.onProgressUpdate(progressUpdate);
    }

    @Override
    protected void onPostExecute(Integer result) {
        switch (result) {
            case 0:
                progress.dismiss();
                // Reached both for a fresh download and for a file already on disk.
                openPdf(file);
                break;
            case 1:
                progress.dismiss();
                try {
                    // Code 1 only arises before the file is created, so this delete normally finds
                    // nothing.
                    file.delete();
                } catch (Exception e) {
                }
                Toast.makeText(context,
                        "Internet not connected", Toast.LENGTH_LONG)
                        .show();
                break;
            case 3:
                try {
                    file.delete();
                } catch (Exception e) {
                }
                progress.dismiss();
                Toast.makeText(context,
                        "FILE NOT DOWNLOADED", Toast.LENGTH_LONG)
                        .show();

                break;
            case 4:
                try {
                    file.delete();
                } catch (Exception e) {
                }

                progress.dismiss();
                Toast.makeText(context,
                        "Paper Download cancelled", Toast.LENGTH_LONG)
                        .show();
                break;
        }
        super.onPostExecute(result);
    }

    private void openPdf(File file_name) {

        // Allow file:// URIs to be passed to other apps on API 24+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        File file = file_name;
        try {
            Intent intent = new Intent();
            // Tries a fixed viewer package first; if none handles it, startActivity throws and the
            // catch falls back to a chooser.
            intent.setPackage("com.adobe.reader");
            intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
            context.startActivity(intent);
        } catch (Exception ex) {
            Intent target = new Intent(Intent.ACTION_VIEW);
            target.setDataAndType(Uri.fromFile(file), "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack.
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            Intent intent = Intent.createChooser(target, "Open File");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                // Reached when no installed activity accepts application/pdf.
                Toast.makeText(context, "You need to download eBook Reader to view paper.", Toast.LENGTH_LONG).show();
            }
        }


    }

}
