package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.com.em.util.LogEm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Video Download Task for Download Video
 */
public class VideoDownloadTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Weak so the task does not keep the Context alive while it runs; get() may return null once
     * that Context is gone.
     */
    private WeakReference<Context> contextWeakReference;
    private String packageName;
    private long lengthOfFile;
    private File folderStorage = null;
    private long total = 0;
    private String downloadUrl;
    private String downloadVideoId;
    private String downloadFileName;
    private long downloadedBytes;
    private String folderName;
    private InterfaceDownloadVideo interfaceDownloadVideo;
    private CheckForSDCard checkForSDCard;
    private boolean isLectureNote;
    private boolean downloadSucceeded = false;

    /**
     * @param context Context
     * @param videoId Video ID
     * @param url Download Url
     * @param fileBaseName video file name, saved as name.mp4
     * @param rackId folder name inside the package folder
     * @param facultyId package folder name
     * @param pollResponse bytes already downloaded
     * @param interfaceDownloadVideo InterfaceDownloadVideo
     * @param isLectureNote to check is LectureNote or Not
     * @param freefileName lecture note file name
     * @param filePathExtension lecture note file extension
     */
    VideoDownloadTask(Context context, String videoId, String url, String fileBaseName, String rackId, String facultyId, long pollResponse, InterfaceDownloadVideo interfaceDownloadVideo, boolean isLectureNote, String freefileName, String filePathExtension) {
        downloadVideoId = videoId;
        folderName = rackId;
        contextWeakReference = new WeakReference<>(context);
        downloadUrl = url;
        packageName = facultyId;
        downloadedBytes = pollResponse;
        this.isLectureNote = isLectureNote;

        // Lecture notes are named from freefileName and filePathExtension, and fileBaseName is not
        // used. "notes" with "pdf" or with ".pdf" both give "notes.pdf".
        if (isLectureNote){
            String extension = "";

            if (filePathExtension.startsWith(".")){
                extension=freefileName+filePathExtension;
            }else {
                extension = freefileName + "." + filePathExtension;
            }

            downloadFileName = extension;
            LogEm.e("EM", "downloadFileName Lecture  " + downloadFileName);
        }else {
            // Videos always get ".mp4", e.g. "abc" becomes "abc.mp4".
            downloadFileName = fileBaseName + ".mp4";
            LogEm.e("EM", "downloadFileName Video  " + downloadFileName);
        }
        this.interfaceDownloadVideo = interfaceDownloadVideo;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        try {
            URL net_url = new URL(downloadUrl);

            HttpURLConnection connection = (HttpURLConnection) net_url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            // the response code from the web server, 200 means success, 404 means not found
            if (connection.getResponseCode() == 200) {
                // Reached only on HTTP 200. Any other code skips all file work and is reported
                // as a failure.
                checkForSDCard = new CheckForSDCard();
                if (checkForSDCard.isSDCardPresent()) { // if sd card present it will run
                    File packageFolder = checkForSDCard.createFileName(packageName); // create package file name
                    checkForSDCard.createFolder(packageFolder, contextWeakReference.get());
                    // This is the packageName/folderName folder under the SD card path, where the
                    // file is written.
                    folderStorage = checkForSDCard.filePath(packageName, folderName); // folder the file is saved in

                } else {
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                        }
                    };
                }

                checkForSDCard.createFolder(folderStorage, contextWeakReference.get()); // create the download folder

                // create a File object for the downloaded file
                File fileDir = new File(folderStorage, downloadFileName);
                if (!fileDir.exists()) {
                    if (!fileDir.createNewFile()) {
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                            }
                        };
                    }
                }

                // Videos are opened in append mode, so bytes saved by an earlier partial run stay
                // in place and new bytes go after them. Lecture notes overwrite the file.
                FileOutputStream fileOut = new FileOutputStream(fileDir, !isLectureNote);            // create a buffer...
                InputStream inputStream = connection.getInputStream();
                try {
                byte[] tempBuff = new byte[2048];
                int byteLeftToReadTemp = 0;
                // Taken from the response header; getContentLength() returns an int, so this is -1
                // when the server sends no length.
                lengthOfFile = connection.getContentLength();
                // ------------------for not resuming download Video -----------------

                if (isLectureNote) {
                    // Lecture notes are copied in one pass from byte 0. No progress is published
                    // and no byte count is stored for them.
                    while ((byteLeftToReadTemp = inputStream.read(tempBuff)) != -1) {
                        total += byteLeftToReadTemp;
                        fileOut.write(tempBuff, 0, byteLeftToReadTemp);
                    }
                    // -----------------------for not resuming download Video-----------------

                } else {

                    // ----------------for resuming download Video----------------
                    if (isVideoDownloading()) {
                        // A non-zero stored count replaces the pollResponse value passed to the
                        // constructor.
                        if (getDownloadedBytes() != 0) {
                            downloadedBytes = getDownloadedBytes();
                        }
                        //Checking the total value to continue download from the downloadedBytes
                        while (total < downloadedBytes) {
                            byteLeftToReadTemp = inputStream.read(tempBuff);

                            if (byteLeftToReadTemp != -1) {
                                total += byteLeftToReadTemp;    // downloaded bytes
                            } else {
                                break;
                            }
                            //checking if downloaded bytes are greater than actual downloaded bytes then writing the bytes of this chunk past the actual downloaded bytes
                            if (total > downloadedBytes) {
                                int extraBytes = (int) (total - downloadedBytes);
                                fileOut.write(tempBuff, byteLeftToReadTemp - extraBytes, extraBytes);
                            }
                        }
                        // One progress update after skipping. The product is taken in long before
                        // the int cast, e.g. 512000 * 100 / 2048000 = 25.
                        if (lengthOfFile > 0) publishProgress((int) ((total * 100) / lengthOfFile));
                    }

                    while ((byteLeftToReadTemp = inputStream.read(tempBuff)) != -1) {
                        total += byteLeftToReadTemp;
                        // Saved after every 2048-byte chunk so a later task for the same id knows
                        // how many bytes to skip.
                        VideoDownloadPreference.getInstance().setDownloadedBytesVideoMap(downloadVideoId, total);

                        if (lengthOfFile > 0) publishProgress((int) ((total * 100) / lengthOfFile));
                        fileOut.write(tempBuff, 0, byteLeftToReadTemp);
                    }

                    // ----------------for resuming downloadVideo----------------------
                }

                } finally {
                    inputStream.close();
                    fileOut.close();
                    // Cleared so the next run sets the folder again.
                    folderStorage = null;
                    connection.disconnect();
                }
                downloadSucceeded = true;
            } else {
                throw new IOException("Response code " + connection.getResponseCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Passes the bytes counted so far so the caller can report how far the download got.
            interfaceDownloadVideo.exception(e, isLectureNote, "Download Fail", total);
        }
        return null;
    }


    /**
     * Function to Check video is Downloading or Not
     */
    private boolean isVideoDownloading() {
        // Ids are matched ignoring case. A null or empty map means no stored download, so the
        // result is false.
        HashMap<String, Long> videoMap = VideoDownloadPreference.getInstance().getDownloadedBytesVideoMap();
        if (videoMap != null && !videoMap.isEmpty()) {
            for (Map.Entry<String, Long> map : videoMap.entrySet()) {
                if (downloadVideoId.equalsIgnoreCase(map.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return downloadedByteValue
     */
    private long getDownloadedBytes() {
        // Returns 0 when no stored entry matches this id.
        for (Map.Entry<String, Long> map : VideoDownloadPreference.getInstance().getDownloadedBytesVideoMap().entrySet()) {
            if (downloadVideoId.equalsIgnoreCase(map.getKey())) {
                return map.getValue();
            }
        }
        return 0;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (interfaceDownloadVideo != null) {
            // Sends the percentage together with the running byte count.
            interfaceDownloadVideo.setVideoPercentage(values[0], isLectureNote, "Downloading", total);
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Treated as finished only when the download ran without error and the counted bytes reach
        // the Content-Length reported at the start.
        if (downloadSucceeded && total >= lengthOfFile) { // download finished

            try {
                // Encryption and the delete of the plain file run on a new thread, off the main
                // thread. videoDownloaded is therefore called from that thread.
                Thread encryptThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new EncryptFile(checkForSDCard.filePathWithNameWithoutExtString(packageName, folderName, downloadFileName)); // file save in decrypt then it will encrypt
                            checkForSDCard.deleteFile(checkForSDCard.filePathWithNameWithoutExtString(packageName, folderName, downloadFileName)); //delete the decrypt file

                            if (interfaceDownloadVideo != null) {
                                interfaceDownloadVideo.videoDownloaded(isLectureNote, "Downloaded", total);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (interfaceDownloadVideo != null) {
                                interfaceDownloadVideo.exception(e, isLectureNote, "Download Fail", total);
                            }
                        }
                    }
                });
                encryptThread.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
