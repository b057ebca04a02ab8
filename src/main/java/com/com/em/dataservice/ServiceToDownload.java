/*
 * Syncs ebook PDFs and update data from a school server onto the device. Each handled intent posts
 * a notification and starts GetPdfDetails, which downloads the listed PDFs whose status is empty
 * and then chains CheckforuPdfpdatesNew. That task compares the server's toc and other timestamps
 * with those stored in "myPrefs". When the server's are newer, it records the update file URLs in
 * shared fields and starts CheckforuSqlread, which fetches each URL and passes it to the line
 * parsers below. The tasks share state through the outer instance's fields, so a URL field must be
 * set before CheckforuSqlread reads it.
 */
package com.com.em.dataservice;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.AllPdfPathDetailsBean;
import com.com.em.bean.CheckListBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.DownloadPdfFilesOthers;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnector;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.ebs.android.sdk.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * An IntentService whose worker thread only starts the first AsyncTask; the remaining work runs on
 * AsyncTask threads and their onPostExecute callbacks, which reach preferences, system services
 * and toasts through getApplicationContext.
 */
public class ServiceToDownload extends IntentService {
    SharedPreferences myInfoPrefs;
    String res3 = "";
    /**
     * downloadpdffile holds the last server URL built by getTxtFileData, and folderpath the
     * external storage root that was current at that moment.
     */
    public String downloadpdffile = "";
    public String folderpath = "";
    public String actualfilename = "";
    /**
     * The four update URLs below are written by the update checks and read by CheckforuSqlread; a
     * null or empty value makes that task skip the matching step.
     */
    public String sqlPath;
    public String txtFilePath;
    public String otherFilePath;
    public String pdfServiceUpdate = "";
    /**
     * contentId, fileId and pdfFilePath describe the row currently handled by the GetPdfDetails
     * loop; the ids stay -1 until the first row with an empty status is reached.
     */
    private int contentId = -1;
    private int fileId = -1;
    private int countSize = 0;
    private String pdfFilePath = "";
    /**
     * totalSize is first set to the number of PDF rows, then overwritten with each download's
     * content length. downloadedSize is never reset, so it grows across every download made by
     * this service instance.
     */
    float totalSize = 0;
    float downloadedSize = 0;
    float entireSizeOfPdf = 0;
    String pdfName = "";
    String pdfFolderName = "";
    public String school_server_ip_address;
    String fileServerPath = "";
    /**
     * Used both as the intent extra key read in onHandleIntent and as the notification text.
     */
    public final static String PARAM_IN_MSG = "ebook_update";
    private ArrayList<AllPdfPathDetailsBean> allPdfFileDetails;
    /**
     * The first two are the stored timestamps loaded from preferences, the last two the server's
     * values; they are compared with a strict greater-than, so equal values mean no update.
     */
    int toctimestamp, othertimestamp, servertoctimestamp, serverothertimestamp;
    /**
     * Shared static handle that CheckforuSqlread uses to run each line of the downloaded SQL file.
     */
    public static SQLiteDatabase database;
    public static SharedPreferences.Editor infoPrefsEditor;
    public ServiceToDownload() {
        super("ServiceToDownload");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        intent.getStringExtra(PARAM_IN_MSG);
        // The notification always uses id 0, so each new intent replaces the previous notification
        // instead of adding another.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification mNotification = new Notification.Builder(getApplicationContext())
                .setContentTitle("LEARNAPP")
                .setContentText(PARAM_IN_MSG)
                .setContentTitle("LEARNAPP") //Title message top row.
                .setSmallIcon(  R.drawable.ic_launcher)
                .build();
        // The lights flag is set on the built Notification object, after the builder has finished.
        mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notificationManager.notify(0, mNotification);

        LogEm.e("Em", "::::::::onHandleIntent::::::");
        // The worker only starts the task and returns; an exception thrown while starting it is
        // printed and then dropped.
        try {
            new GetPdfDetails().execute();

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /********************************* Get Pdf Path From DB ************************************/

    class GetPdfDetails extends AsyncTask<String, String, String> {

        private ProgressDialog dialogForDownload;
        private Context context;
        private int fromScreen;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... params) {
            // The host is read again on every run, so a changed "schoolServerIP" preference takes
            // effect the next time the service runs.
            SharedPreferences myPrefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
            school_server_ip_address = myPrefs.getString("schoolServerIP", null);
            allPdfFileDetails = new ArrayList<AllPdfPathDetailsBean>();

            CommentsDataSource commentsDataSource = new CommentsDataSource(getApplicationContext());
            commentsDataSource.open();
            // The list comes from CommentsDataSource and replaces the empty list created just
            // above; a null result skips the whole download loop.
            allPdfFileDetails = commentsDataSource.getAllPdfPath();
            commentsDataSource.close();
            String res2 = "";

            if (allPdfFileDetails != null && allPdfFileDetails.size() > 0) {
                LogEm.e("EM", "::::::::::Total Size::::::::::" + allPdfFileDetails.size());
                totalSize = allPdfFileDetails.size();


                for (int i = 0; i < allPdfFileDetails.size(); i++) {
                    // A separate LoliPopCommentsDataSource is opened and closed for each row, so
                    // no connection stays open between status checks.
                    LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(getApplicationContext());
                    loliPopCommentsDataSource.open();
                    String stutas = loliPopCommentsDataSource.checkPdfDownloadableStutas(allPdfFileDetails.get(i).getContentId(), Constants.licenseId);
                    loliPopCommentsDataSource.close();

                    // Only an empty status string leads to a download; any other status skips the
                    // row.
                    if (stutas.equalsIgnoreCase("")) {
                        contentId = allPdfFileDetails.get(i).getContentId();
                        fileId = allPdfFileDetails.get(i).getFileId();
                        // Turns each backslash-quote pair in the stored path into a plain quote
                        // before it is placed in the status URL.
                        pdfFilePath = allPdfFileDetails.get(i).getFilePath().replace("\\\"", "\"");
                        LogEm.e("EM", ":::::::::Ebooks File Content Id::::::::::" + contentId);
                        LogEm.e("EM", ":::::::::Ebooks File Path from DataBase::::::::::" + pdfFilePath);

                        try {

                            Log.e("Em", " User id   " + Constants.userid);

                            String requestUrl = "http://" + school_server_ip_address + "/manage_ebooks/api/ebookstatus.php?fileid=" + fileId + "&filepath=" + pdfFilePath;
                            LogEm.e("EM", "::::::::::::::::Connect for For Url::::::::::" + requestUrl);
                            new HttpConnectorSendJsonDataLatest(requestUrl);

                            // res2 is overwritten on every eligible row, so the task returns the
                            // last response fetched, or "" if no row qualified.
                            res2 = HttpConnectorSendJsonDataLatest.fetchData(getApplicationContext());
                            if (res2 != null && res2.length() > 0) {

                                try {
                                    // The response must carry a "filepath" key; a missing key or
                                    // invalid JSON throws here and is caught per row, so that row
                                    // is skipped and the loop goes on.
                                    JSONObject jsonObject = new JSONObject(res2);
                                    String filepath = jsonObject.getString("filepath").replace("\\\"", "\"");
                                    // Local name is the content and file ids, e.g. contentId 5 and
                                    // fileId 9 give "5_9.pdf" under the ncrtebook folder.
                                    String fileName = contentId + "_" + fileId + ".pdf";
                                    downloadFile(filepath, fileName, contentId, fileId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }


                        } catch (Exception e) {
                            e.printStackTrace();


                        }
                    }
                }

            }


            return res2;
        }


        @Override
        protected void onPostExecute(String result) {
            LogEm.e("EM", "::::::::Dailog Calling:::::::::");
            // Starting the update check from onPostExecute means it begins only after every
            // download in the loop has finished; fromScreen 0 is the value that makes it contact
            // the server.
            new CheckforuPdfpdatesNew(getApplicationContext(), 0).execute();
        }

    }

    /********************************* Download PDF files one by one using single thread ***********************/


    float downloadFile(String urlString, String fileName, int contentIds, int fileIds) {

        // Streams urlString into external storage under ncrtebook/fileName with a GET request. An
        // existing file is left untouched. The return value is the running total in
        // downloadedSize, not the size of this one file.
        LogEm.e("EM", ":::::::::::::::Final File Path for Download::::::::" + urlString);

        // The ncrtebook directory is not created here; if it is missing, opening the output stream
        // throws FileNotFoundException, which the IOException branch handles.
        File direct = new File(Environment.getExternalStorageDirectory() + "/ncrtebook");

        File newDisableFile = new File(direct, fileName);

        // A file that already exists is kept as it is, which is why the IOException branch removes
        // the partial file of a failed transfer.
        if (!newDisableFile.exists()) {


            try {
                URL url = new URL(urlString);
                URLConnection urlConnection = url.openConnection();

                HttpURLConnection connection = (HttpURLConnection) urlConnection;
                connection.setRequestMethod("GET");
                connection.setDoOutput(true);

                connection.connect();
                File file = new File(direct, fileName);

                FileOutputStream fileOutput = new FileOutputStream(file);

                InputStream inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                // getContentLength returns -1 when the server sends no length, and that value then
                // replaces totalSize.
                totalSize = connection.getContentLength();

                // read returns -1 at end of stream, which ends the loop; each chunk of at most
                // 1024 bytes is written and added to the running total.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                    downloadedSize += bufferLength;
                }

                fileOutput.close();
            } catch (MalformedURLException e) {

                e.printStackTrace();
            } catch (IOException e) {
                // Deletes the partly written file so the exists check above lets a later run try
                // again.
                newDisableFile.delete();
                e.printStackTrace();
            } catch (Exception s) {

            }

        }
        return downloadedSize;
    }


    /************************* Check server for ebook updates and start reading the update files ***********************************/
    private class CheckforuPdfpdatesNew extends AsyncTask<JSONObject, Void, String> {
        /**
         * Stays "" when fromScreen is not 0 or no network is active; for fromScreen other than 0,
         * parsing "" in onPostExecute throws and the exception is printed.
         */
        private String update_response = "";
        CheckListBean checkListBean;
        private String appversion = "", dbpath = "", apkversion = "", dbversion = "", embedded_db_version = "", project_name = "", school_server_ip = "";
        private boolean NetworkAvail = true;
        private boolean UpdateAPK = false, UpdateDB = false, recordNotUpdate = true;
        private int apksize, dbsize;
        private String apkpath;
        private ProgressDialog dialog;
        private Context context;
        private int fromScreen;

        /**
         * Only fromScreen 0 makes doInBackground contact the server; other values leave it
         * returning "".
         */
        public CheckforuPdfpdatesNew(Context context, int fromScreen) {
            this.context = context;
            this.fromScreen = fromScreen;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(JSONObject... arg0) {
            if (fromScreen == 0) {
                WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                // The WiFi address is only logged; the check below uses the connectivity manager
                // instead.
                String ipAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress());
                Log.e("EM", "IP::::::::::" + ipAddress);
                ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                // Any active network counts here, not just WiFi, even though the else branch logs
                // "No Wifi".
                if (connManager != null && connManager.getActiveNetworkInfo() != null) {
                    "/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ipAddress);
                    NetworkAvail = true;
                    SharedPreferences myPrefsinner = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
                    project_name = myPrefsinner.getString("projectName_fromxml", null);
                    school_server_ip_address = myPrefsinner.getString("schoolServerIP", null);
                    // Both stored timestamps default to 0, so on a first run any positive server
                    // timestamp counts as newer.
                    toctimestamp = myPrefsinner.getInt("toctimestamp", 0);
                    othertimestamp = myPrefsinner.getInt("othertimestamp", 0);
                    // Board and class ids come from the session bean in GlobalAppClass.
                    String boardId = GlobalAppClass.studentSessionBean.getSelected_board_id();
                    Log.e("Em", "Board id" + boardId);
                    Log.e("Em", "Class Id" + Constants.CLASS_ID);
                    school_server_ip = school_server_ip_address + "/manage_ebooks/api/index.php?action=getEbookFile&board_id=" + boardId + "&class_id=" + GlobalAppClass.studentSessionBean.getSelected_class_id();
                    Log.e("EM", "ProjectName::::" + project_name);

                    update_response = new HttpConnector("http://" + school_server_ip).fetchData(getApplicationContext());

                    Log.e("EM", "Update Json::::" + update_response);

                } else {
                    NetworkAvail = false;
                    Log.e("EM", "No Wifi:::::::::::::::::::::::::::::");
                }
            }
            return update_response;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("EM", "Result" + result);
            // NetworkAvail is only set to false when fromScreen is 0 and no network is active; in
            // that case a toast is shown and no parsing happens.
            if (!NetworkAvail) {
                Toast.makeText(getApplicationContext(), Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString turns a boolean true into "true", so both a string and a boolean
                    // "success" value pass this check.
                    if ("true".equals(jsonObject.optString("success"))) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        // getInt throws if either timestamp key is missing; the catch below then
                        // skips everything, including saving the timestamps.
                        servertoctimestamp = jsonObject2.getInt("toc_timestamp");
                        serverothertimestamp = jsonObject2.getInt("other_timestamp");
                        // Example: stored toc 100 and other 50, server toc 120 and other 50. Only
                        // the toc branch runs, so otherFilePath keeps whatever value it had
                        // before.
                        if (servertoctimestamp > toctimestamp || serverothertimestamp > othertimestamp) {
                            if (servertoctimestamp > toctimestamp) {

                                // getString throws when the "sql" key is absent, so the server
                                // must send "sql", "toc_ebooks" and "content_file_path" together
                                // whenever the toc timestamp rises.
                                if (!"".equals(jsonObject2.getString("sql"))) {
                                    sqlPath = jsonObject2.getString("sql").replace("\\\"", "\"");
                                } else {
                                    sqlPath = "";
                                }


                                if (!"".equals(jsonObject2.getString("toc_ebooks"))) {
                                    txtFilePath = jsonObject2.getString("toc_ebooks").replace("\\\"", "\"");
                                    // Each non-empty path starts another CheckforuSqlread. With
                                    // AsyncTask's default serial executor these run one after
                                    // another, and each one reads every path field when it runs,
                                    // so the same file can be processed more than once.
                                    new CheckforuSqlread(getApplicationContext(), 0).execute();
                                } else {
                                    txtFilePath = "";
                                }


                                if (!"".equals(jsonObject2.getString("content_file_path"))) {
                                    pdfServiceUpdate = jsonObject2.getString("content_file_path").replace("\\\"", "\"");
                                    new CheckforuSqlread(getApplicationContext(), 0).execute();
                                } else {
                                    pdfServiceUpdate = "";
                                }

                            }


                            // The other list is checked against its own timestamp, separately from
                            // the toc files.
                            if (serverothertimestamp > othertimestamp) {
                                if (!"".equals(jsonObject2.getString("other"))) {
                                    otherFilePath = jsonObject2.getString("other").replace("\\\"", "\"");
                                    new CheckforuSqlread(getApplicationContext(), 0).execute();
                                } else {
                                    otherFilePath = "";
                                }
                            }

                            // The new timestamps are saved as soon as the response is parsed,
                            // before the started tasks run. Later checks compare against these
                            // values, so they fetch again only when the server's timestamps rise
                            // further.
                            myInfoPrefs = getApplicationContext().getSharedPreferences("myPrefs", getApplicationContext().MODE_WORLD_WRITEABLE);
                            infoPrefsEditor = myInfoPrefs.edit();
                            infoPrefsEditor.putInt("toctimestamp", servertoctimestamp);
                            infoPrefsEditor.putInt("othertimestamp", serverothertimestamp);
                            infoPrefsEditor.commit();


                        } else {
                            // Reached when neither server timestamp is greater than the stored
                            // one.
                            Toast.makeText(getApplicationContext(), Constants.txt_no_update, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        // The server's "message" text is shown when "success" is not "true".
                        Toast.makeText(getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

    }


    /*********** Delete the local files of folders that are listed more than once in the toc file ************/

    public void compareTxtFileData(BufferedReader dis1) {
        // Reads a toc list and, whenever a line's directory part has already been seen, empties
        // the matching local folder under ncrtebook/<projectName>. The first occurrence of a
        // directory deletes nothing; the second and later ones do.
        try {
            String tempstr;
            String filepath;

            Set<String> filemap = new HashSet<String>();

            while ((tempstr = dis1.readLine()) != null) {

                // Lines without a slash have no directory part and are skipped before substring,
                // which needs at least one slash.
                if (tempstr.indexOf("/") < 0) {
                    continue;
                }
                // Example: "a/b/c/d/file.pdf" gives "/b/c/d", from the first slash up to but not
                // including the last one.
                filepath = tempstr.substring(tempstr.indexOf("/"), tempstr.lastIndexOf("/"));

                if (!tempstr.isEmpty()) {


                    // Set.add returns false when the directory is already in the set, and only
                    // then is the folder cleared.
                    boolean isExist = filemap.add(filepath);
                    if (!isExist) {

                        String foldername = "";
                        // For "a/b/c/d/file.pdf" the parts at index 0 and 2 and the .pdf part are
                        // dropped, so the folder becomes "/b/d".
                        String[] path = tempstr.split("/");
                        int i = 0;
                        for (String y : path) {

                            if (i == 0 || i == 2) {
                                // these segments are not part of the local folder path
                            } else if (!y.contains(".pdf")) {
                                if (!"".equals(foldername))
                                    foldername += "/" + y;
                                else
                                    foldername += "/" + y;
                            }
                            i++;

                        }


                        Log.e("Em", "not added " + filepath + "\n");
                        String defaultpath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // For that example and project P the folder is ncrtebook/P//b/d under
                        // external storage; File collapses the double slash.
                        File myDir = new File(defaultpath, "ncrtebook/" + Constants.projectName + "/" + foldername);
                        Log.e("Em", "If Condition Value " + myDir);

                        try {
                            // listFiles returns null when the folder does not exist, so the loop
                            // throws and the empty catch moves on to the next line.
                            File[] files = myDir.listFiles(); //get files inside the directory

                            for (File file : files) {
                                // Only files and empty subfolders can be deleted; a folder that
                                // still has content fails and is logged.
                                if (file.delete()) {
                                }
                                else{
                                    Log.e("Em","Failed to delete "+ file);
                                }
                            }


                        } catch (Exception e) {

                        }

                    }

                }
            }
        } catch (Exception ex) {

        }
    }

    /*********** Start downloads of the pdf files listed in the other file that are not stored yet ************/

    public void getTxtFileData(BufferedReader dis1) {
        // Reads the other-files list and starts a DownloadPdfFilesOthers service for each PDF that
        // is not yet stored under the Others folder in external storage. Empty lines and lines
        // without a slash are skipped.
        try {
            String tempstr;
            String filepath;
            while ((tempstr = dis1.readLine()) != null) {

                if (tempstr.isEmpty() || !tempstr.contains("/")) {
                    continue;
                }

                // This directory part is only logged.
                filepath = tempstr.substring(tempstr.indexOf("/"), tempstr.lastIndexOf("/"));


                Log.e("Em", "not added " + filepath + "\n");

                String defaultpath = Environment.getExternalStorageDirectory().getAbsolutePath();
                downloadpdffile = "http://" + school_server_ip_address + "/ncert_ebook/" + tempstr;

                String destinationpath = defaultpath;
                folderpath = destinationpath;
                String pdf = "";
                String foldername = "";
                String[] path = tempstr.split("/");
                int i = 0;
                // Indexes 0 to 2 are dropped, a part containing ".pdf" becomes the file name, and
                // the rest form the folder; "a/b/c/d/file.pdf" gives folder "/d" and file
                // "file.pdf".
                for (String y : path) {

                    if (i == 0 || i == 1) {
                        // leading segments are skipped
                    } else if (i == 2) {
                        // skipped as well
                    } else if (y.contains(".pdf")) {
                        pdf = y;
                    } else {

                        if (!"".equals(foldername))
                            foldername += "/" + y;
                        else
                            foldername += "/" + y;

                    }
                    i++;

                }


                Log.e("Em", "::::::file name:::::::::" + "" + pdf);
                Log.e("Em", "::::::folder name:::::::::" + "" + foldername);


                Log.e("Em", "::::::Pdf other file Download path:::::::::" + "" + downloadpdffile);

                // With no .pdf part the name falls back to "default.pdf", but the download below
                // still needs ".pdf" somewhere in the URL.
                if ("".equals(pdf)) {
                    pdf = "default.pdf";
                }

                // Example: the line above is checked at Others/d/file.pdf under external storage.
                File myDir = new File(Environment.getExternalStorageDirectory() + "/Others" + foldername + "/" + pdf);
                if (!myDir.exists()) {
                    if (downloadpdffile.contains(".pdf")) {

                        // pdfFolderName receives the file name and pdfName the folder, the reverse
                        // of the intent extras below.
                        pdfFolderName = pdf;
                        pdfName = foldername;
                        fileServerPath = downloadpdffile;

                        Intent intent = new Intent(getApplicationContext(), DownloadPdfFilesOthers.class);
                        intent.putExtra("pdf_folder", foldername);
                        intent.putExtra("pdf_name", pdf);
                        intent.putExtra("str_pdf_path_from_db", downloadpdffile);


                        // The download service is started through the activity reference kept in
                        // GlobalAppClass.HomeActRef rather than through this service's context.
                        GlobalAppClass.HomeActRef.startService(intent);
                    }
                }


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /********* Read the update files from the server and apply them *************/


    private class CheckforuSqlread extends AsyncTask<JSONObject, Void, DataInputStream> {
        private String update_response = "";
        private boolean NetworkAvail = true;
        /**
         * Holds the most recently opened stream; doInBackground returns it, and it stays null when
         * no URL was set.
         */
        DataInputStream dis = null;

        /**
         * Both arguments are ignored; the task works only from the outer path fields.
         */
        public CheckforuSqlread(Context context, int i) {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected DataInputStream doInBackground(JSONObject... arg0) {

            WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            String ipAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress());
            Log.e("EM", "IP::::::::::" + ipAddress);
            ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // As in the update check, any active network counts, and the WiFi address is only
            // logged.
            if (connManager != null && connManager.getActiveNetworkInfo() != null) {
                "/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ipAddress);
                NetworkAvail = true;


                // Each of the four steps has its own try, so a failed download or parse in one
                // step does not stop the steps after it.
                try {

                    // Step order is content list into the database, other PDFs, SQL statements,
                    // then toc cleanup.
                    if (pdfServiceUpdate != null && !"".equals(pdfServiceUpdate)) {
                        Log.e("EM", ":::::::::::::::::::Pdf Services::::::::::" + pdfServiceUpdate);
                        URL u = new URL(pdfServiceUpdate);
                        URLConnection urlConn = u.openConnection();

                        urlConn.setDoInput(true);
                        urlConn.setUseCaches(false);

                        dis = new DataInputStream(urlConn.getInputStream());

                        BufferedReader dis2 = new BufferedReader(new InputStreamReader(dis));//getting txt file

                        // Each line of this file is a rack id and PDF path pair that is saved to
                        // the database.
                        getPdfDataFromTextToSaveInDb(dis2);
                    }
                } catch (Exception urex) {
                    urex.printStackTrace();
                }
                try {

                    if (otherFilePath != null && !"".equals(otherFilePath)) {
                        Log.e("EM", "OTHERFILEPATH::::::::::" + otherFilePath);
                        URL u = new URL(otherFilePath);
                        URLConnection urlConn = u.openConnection();

                        urlConn.setDoInput(true);
                        urlConn.setUseCaches(false);

                        dis = new DataInputStream(urlConn.getInputStream());

                        BufferedReader dis2 = new BufferedReader(new InputStreamReader(dis));//getting txt file

                        // Hands the other list to getTxtFileData, which starts the per-file
                        // download services.
                        getTxtFileData(dis2);
                    }
                } catch (Exception urex) {
                    urex.printStackTrace();
                }
                try {

                    if (sqlPath != null && !"".equals(sqlPath)) {
                        Log.e("EM", "SQLPATH::::::::::" + sqlPath);
                        URL u = new URL(sqlPath);

                        URLConnection urlConn = u.openConnection();

                        urlConn.setDoInput(true);
                        urlConn.setUseCaches(false);

                        dis = new DataInputStream(urlConn.getInputStream());

                        BufferedReader dis2 = new BufferedReader(new InputStreamReader(dis));//getting txt file

                        String tempstr;
                        // Each non-empty line is run as one statement; the first statement that
                        // fails throws out of the loop, so the lines after it are not run.
                        while ((tempstr = dis2.readLine()) != null) {
                            if (!tempstr.isEmpty()) {
                                database.execSQL(tempstr);
                            }

                            Log.e("Em", "----------------------------->sql file Value--------------------------------------" + tempstr + "\n");
                        }
                    }
                } catch (Exception urex) {
                    urex.printStackTrace();
                }

                try {

                    if (txtFilePath != null && !"".equals(txtFilePath)) {
                        Log.e("EM", "FILEPATH::::::::::" + txtFilePath);
                        URL u = new URL(txtFilePath);
                        URLConnection urlConn = u.openConnection();

                        urlConn.setDoInput(true);
                        urlConn.setUseCaches(false);

                        dis = new DataInputStream(urlConn.getInputStream());

                        BufferedReader dis2 = new BufferedReader(new InputStreamReader(dis));//getting txt file

                        // The toc list goes to compareTxtFileData, which clears the folders of
                        // directories that appear more than once.
                        compareTxtFileData(dis2);

                    }
                } catch (Exception urex) {
                    urex.printStackTrace();
                }
            } else {
                NetworkAvail = false;
                Log.e("EM", "No Wifi:::::::::::::::::::::::::::::");
            }

            return dis;
        }


        @Override
        protected void onPostExecute(DataInputStream result) {
            Log.e("EM", "Result" + result);

            // The updated toast is shown after every run, whatever the steps above did.
            Toast.makeText(getApplicationContext(), Constants.txt_ebook_updated, Toast.LENGTH_LONG).show();

        }

    }

    /************** Save rack ids and pdf paths from the text file in the db *************************/

    public void getPdfDataFromTextToSaveInDb(BufferedReader dis1) {
        // Stores rack id and PDF path pairs from a backtick-separated list, inserting new rack ids
        // and updating the path of existing ones.
        try {
            String tempstr;


            while ((tempstr = dis1.readLine()) != null) {
                if (!tempstr.isEmpty()) {

                    // Example: "12`books/x.pdf" gives rack "12" and path "books/x.pdf". A line
                    // without a backtick has no second part, so indexing it throws, and the outer
                    // catch stops reading the rest of the file.
                    String[] rackAndPdfPath = tempstr.split("`");
                    LogEm.e("PdfSync", "::::::::::::::::::::Rack Id::::::::::::::::::::" + rackAndPdfPath[0]);
                    LogEm.e("PdfSync", "::::::::::::::::::::Pdf File Path::::::::::::::::::::" + rackAndPdfPath[1]);

                    LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(getApplicationContext());
                    loliPopCommentsDataSource.open();
                    // A result of 0 means the rack id is not stored yet for this license.
                    int rackId = loliPopCommentsDataSource.getrackIdAvailable(rackAndPdfPath[0], Constants.licenseId);
                    loliPopCommentsDataSource.close();

                    if (rackId == 0) {
                        LoliPopCommentsDataSource rackIdDs = new LoliPopCommentsDataSource(getApplicationContext());

                        ContentValues cv = new ContentValues();
                        cv.put("rack_id", rackAndPdfPath[0]);
                        cv.put("pdf_path", rackAndPdfPath[1]);
                        cv.put("license_id", Constants.licenseId);
                        rackIdDs.open();
                        // New rows go into pdf_service_update_table together with the license id.
                        rackIdDs.insterSqlData("pdf_service_update_table", cv);
                        rackIdDs.close();
                    } else {
                        LoliPopCommentsDataSource loliPopCommentsDataSource1 = new LoliPopCommentsDataSource(getApplicationContext());
                        loliPopCommentsDataSource1.open();
                        // For a known rack id only the stored path is replaced.
                        loliPopCommentsDataSource1.updatePdfPathInDb(rackAndPdfPath[0], rackAndPdfPath[1], Constants.licenseId);
                        loliPopCommentsDataSource1.close();
                    }


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /********************************* Check Update from Server ***************************************/

    private class CheckforuPdfpdates extends AsyncTask<JSONObject, Void, String> {
        private String update_response = "";
        CheckListBean checkListBean;
        private String appversion = "", dbpath = "", apkversion = "", dbversion = "", embedded_db_version = "", project_name = "", school_server_ip = "";
        private boolean NetworkAvail = true;
        private boolean UpdateAPK = false, UpdateDB = false, recordNotUpdate = true;
        private int apksize, dbsize;
        private String apkpath;
        private ProgressDialog dialog;
        private int fromScreen;
        /**
         * These fields shadow the outer ones with the same names, so this task compares timestamps
         * in its own copies, while the URL fields it writes are still the outer ones.
         */
        SharedPreferences myInfoPrefs;
        int toctimestamp, othertimestamp, servertoctimestamp, serverothertimestamp;

        /**
         * Both arguments are ignored; unlike CheckforuPdfpdatesNew, this task has no fromScreen
         * check and always contacts the server when a network is active.
         */
        public CheckforuPdfpdates(Context context, int fromScreen) {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(JSONObject... arg0) {

            WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            String ipAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress());
            Log.e("EM", "IP::::::::::" + ipAddress);
            ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null && connManager.getActiveNetworkInfo() != null) {
                "/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ipAddress);
                NetworkAvail = true;
                SharedPreferences myPrefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
                project_name = myPrefs.getString("projectName_fromxml", null);
                school_server_ip_address = myPrefs.getString("schoolServerIP", null);
                // Stored timestamps default to 0 and are loaded into this task's own fields.
                toctimestamp = myPrefs.getInt("toctimestamp", 0);
                othertimestamp = myPrefs.getInt("othertimestamp", 0);
                String boardId = GlobalAppClass.studentSessionBean.getSelected_board_id();
                Log.e("Em", "Board id" + boardId);
                Log.e("Em", "Class Id" + Constants.CLASS_ID);
                school_server_ip = school_server_ip_address + "/manage_ebooks/api/index.php?action=getEbookFile&board_id=" + boardId + "&class_id=" + GlobalAppClass.studentSessionBean.getSelected_class_id();
                Log.e("EM", "ProjectName::::" + project_name);

                // The request URL has the same form as in CheckforuPdfpdatesNew.
                update_response = new HttpConnector("http://" + school_server_ip).fetchData(getApplicationContext());

                Log.e("EM", "Update Json::::" + update_response);


            } else {
                NetworkAvail = false;
                Log.e("EM", "No Wifi:::::::::::::::::::::::::::::");
            }

            return update_response;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("EM", "Result" + result);
            Toast.makeText(getApplicationContext(), Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if ("true".equals(jsonObject.optString("success"))) {
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    servertoctimestamp = jsonObject2.getInt("toc_timestamp");
                    serverothertimestamp = jsonObject2.getInt("other_timestamp");
                    // Same rule as in CheckforuPdfpdatesNew: each timestamp that rose selects its
                    // own files, and each non-empty path starts a CheckforuSqlread.
                    if (servertoctimestamp > toctimestamp || serverothertimestamp > othertimestamp) {
                        if (servertoctimestamp > toctimestamp) {

                            if (!"".equals(jsonObject2.getString("sql"))) {
                                sqlPath = jsonObject2.getString("sql").replace("\\\"", "\"");
                            } else {
                                sqlPath = "";
                            }


                            if (!"".equals(jsonObject2.getString("toc_ebooks"))) {
                                txtFilePath = jsonObject2.getString("toc_ebooks").replace("\\\"", "\"");
                                new CheckforuSqlread(getApplicationContext(), 0).execute();
                            } else {
                                txtFilePath = "";
                            }


                            if (!"".equals(jsonObject2.getString("content_file_path"))) {
                                pdfServiceUpdate = jsonObject2.getString("content_file_path").replace("\\\"", "\"");
                                new CheckforuSqlread(getApplicationContext(), 0).execute();
                            } else {
                                pdfServiceUpdate = "";
                            }

                        }


                        if (serverothertimestamp > othertimestamp) {
                            if (!"".equals(jsonObject2.getString("other"))) {
                                otherFilePath = jsonObject2.getString("other").replace("\\\"", "\"");
                                new CheckforuSqlread(getApplicationContext(), 0).execute();
                            } else {
                                otherFilePath = "";
                            }
                        }

                        // Writes through the outer static editor, so the saved timestamps are the
                        // ones both update checks read next time.
                        myInfoPrefs = getApplicationContext().getSharedPreferences("myPrefs", getApplicationContext().MODE_WORLD_WRITEABLE);
                        infoPrefsEditor = myInfoPrefs.edit();
                        infoPrefsEditor.putInt("toctimestamp", servertoctimestamp);
                        infoPrefsEditor.putInt("othertimestamp", serverothertimestamp);
                        infoPrefsEditor.commit();


                    } else {
                        Toast.makeText(getApplicationContext(), Constants.txt_no_update, Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


}
