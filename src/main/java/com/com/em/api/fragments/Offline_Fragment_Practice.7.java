package com.com.em.api.fragments;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.MainActivity;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DownloadPdfFiles;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONObject;

public class Offline_Fragment_Practice extends Fragment
        implements
        ServiceSelectionListener,
        DataserviceListener {

    // -----------DECLARING OBJECTS AND VARIABLES-------------------//
    public static String chapterText = "";
    public static String classText = "";
    public static String sub_subjectText = "";
    public static String subjectText = "";
    private String selectedSubjectID = "";
    private int iMainclass = 0;
    private long startTime = 0;
    private PdfDownloadStatusReceiver receiverpdflistener;

    private Runnable enableServicesRunnable = new Runnable() {

        @Override
        public void run() {
        }
    };

    private class PdfDownloadStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogEm.e("PdfDownloadStatusReceiver :: ", intent.getStringExtra("file_path"));
                // Broadcasts without "file_path" are ignored and leave the receiver registered.
                if (intent.getStringExtra("file_path") != null && receiverpdflistener != null) {
                    try {
                        // The receiver unregisters itself on the first broadcast carrying a path,
                        // so only one viewer is opened per download. Errors here, such as the
                        // fragment no longer being attached, are swallowed.
                        getActivity().unregisterReceiver(receiverpdflistener);
                        startPdfViewerApp(intent.getStringExtra("file_path"), 0);
                    } catch (Exception e) {
                    }
                }
            }
        }

    }

    private void isContainLms(String htmlFilePath, String mainTopicName) {
        // Only paths containing ".htm", which covers ".html", are opened. Anything else returns
        // without a message.
        if (htmlFilePath.contains(".htm")) {
            File pdfTheorySaQuestion = new File(htmlFilePath);
            if (pdfTheorySaQuestion.exists()) {

                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("HTML_PATH", htmlFilePath);
                intent.putExtra("BREADCRUMB", "" + mainTopicName);
                intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
                intent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
                intent.putExtra("IS_HTML_ENC", true);
                intent.putExtra("IS_CONTENT_ISPRING", false);
                intent.putExtra("isNewPlayerJs", false);
                intent.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
                intent.putExtra("ISLMS", true);
                intent.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);

                startActivity(intent);

            } else {
                showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
            }
        }

    }

    @Override
    public void onResume() {
        LogEm.e("Em", ":::::::dashboard fregment onBack:55555555555555555:::::::::");

        // A progress row is written only when iMainclass is 1 and no report flag is pending.
        // Otherwise the flag is cleared, so the next resume can record.
        if (iMainclass == 1 && com.com.em.util.Constants.isReportGenerate.equals("")) {
            try {
                String mLevel = PrefUtils.getFromPrefs(getActivity(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), "");
                // The result is discarded, but this throws when the stored level is not valid
                // JSON, including the "" default. In that case the catch skips writing the row.
                new JSONObject(mLevel);
                ArrayList<ProgressReportBean> localProgressReportBean = new ArrayList<ProgressReportBean>();
                ProgressReportBean objProgressReportBean = new ProgressReportBean();

                ArrayList<String> arrBoardContainerID = new ArrayList<String>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
                String nThLevelID = "";
                // The first rack of type "5" in the back stack supplies the id. If there is none,
                // the row is written with an empty id.
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                    ResourceRackIdentifier objResult = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                    if ("5".equals(objResult.getRack_type_id())) {
                        nThLevelID = objResult.getRack_id();
                        LogEm.e("EM", "******************chapterId***************>" + nThLevelID);
                        break;
                    }
                }
                System.out.println("nThLevelID=====" + nThLevelID);
                objProgressReportBean.boardContainerID = nThLevelID;
                objProgressReportBean.Subject_id = selectedSubjectID;
                objProgressReportBean.classId = GlobalAppClass.studentSessionBean.getSelected_class_id();
                objProgressReportBean.boardServiceId = com.com.em.util.Constants.mServiceIdFromConstant + "";
                System.out.println("nThLevelID=====" + nThLevelID + " , " + objProgressReportBean.boardServiceId);
                objProgressReportBean.createdDate = getCurrentDate();
                objProgressReportBean.modifiedDate = "0";
                String previousTotalSitting = getTotalSittingFromDb(nThLevelID, com.com.em.util.Constants.mServiceIdFromConstant + "");
                // Worked example: a stored maximum of "3" gives "4". A non-numeric or null value
                // from the data source throws, and no row is written.
                objProgressReportBean.totalSittings = (Integer.parseInt(previousTotalSitting) + 1) + "";
                objProgressReportBean.totalTime = getVistTimeDuration();
                objProgressReportBean.userId = APIConstant.userId;
                objProgressReportBean.uuId = Utility.getUUID();
                objProgressReportBean.isRowSync = "0";

                localProgressReportBean.add(objProgressReportBean);

                // Util.Osname() returning 1 selects the LoliPop data source, which also takes the
                // license id.
                if (1 == Util.Osname()) {
                    new LoliPopCommentDataSource(getActivity()).
                            syncProgressReportTable(localProgressReportBean, false, com.com.em.util.Constants.licenseId);
                } else {
                    new CommentsDataSource(getActivity()).
                            syncProgressReportTable(localProgressReportBean, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This is cleared so that later resumes do not write further rows until it is set to 1
            // again.
            iMainclass = 0;

        } else {

            com.com.em.util.Constants.isReportGenerate = "";

        }
        super.onResume();
    }

    private String getVistTimeDuration() {
        try {
            String total_time;
            // Worked example: 12 min 5 s gives "00:12:05". HH is not wrapped at 24, so long gaps
            // still show as one or more hours.
            total_time = DurationFormatUtils.formatDuration(endTime() - startTime, "HH:mm:ss");
            int hr = Integer.parseInt(total_time.split(":")[0]);
            // visits of an hour or more are capped
            if (1 <= hr) {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::" + "00:59:00");
                total_time = "00:59:58";
            } else {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::" + total_time);
            }
            return total_time;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private long endTime() {
        return System.currentTimeMillis();
    }

    private String getCurrentDate() {
        try {
            //get current date time with Calendar()
            Calendar cal = Calendar.getInstance();
            System.out.println("Current time => " + cal.getTime());
            // The date is formatted in the device's default time zone, in 24-hour form.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(cal.getTime());
            System.out.println("formated date=====" + formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getTotalSittingFromDb(String nthLevelId, String mServiceIdFromConstant) {
        String totalSitting;
        try {
            totalSitting = "0";
            // Values go through sqlEscapeString, which quotes them. Sorting descending puts the
            // highest sitting count first.
            String sQuery = "select  total_sittings from progress_report where board_container_id =" + DatabaseUtils.sqlEscapeString(String.valueOf(nthLevelId)) + " and board_service_id =" + DatabaseUtils.sqlEscapeString(String.valueOf(mServiceIdFromConstant)) + " ORDER BY total_sittings DESC";
            System.out.println("query====" + sQuery);

            if (1 == Util.Osname()) {
                totalSitting = new LoliPopCommentDataSource(getActivity()).getTotalSittingsReport(sQuery);
            } else {
                totalSitting = new CommentsDataSource(getActivity())
                        .getTotalSittingsReport(sQuery);
            }
            System.out.println("total siitings from db====" + totalSitting);
            return totalSitting;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure "0" is returned, so the new row counts as the first sitting.
            return "0";
        }
    }

    @Override
    public void onOtherServiceClicked(ProductServiceBean serviceBean, Integer position) {

    }

    @Override
    public void onDecryptionComplete(String fileName, String pdf_path, boolean success) {
    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String fileName, String htmlFilePath, int position) {
    }

    private class NcrtBooks extends AsyncTask<String, String, String> {

        private Util mUtil;
        String str_pdf_path_from_db = "", str_pdf_path_from_internalDb = "", str_pdf_path_from_dir = "";
        /**
         * These copy the static breadcrumb texts when the task is built, so later changes to them
         * do not affect this download.
         */
        String str_temp_classText = classText, str_temp_subjectText = subjectText, str_temp_sub_subjectText = sub_subjectText, str_temp_chapterText = chapterText;

        ArrayList<PaperMasterBean> arrPaperMasterBeans;

        NcrtBooks(ArrayList<PaperMasterBean> arrPaperMasterBeans) {
            this.arrPaperMasterBeans = arrPaperMasterBeans;
        }

        @Override
        protected void onPreExecute() {
            LogEm.e("EM", "In Ncert Ebboks ONPREEXECUTE:::::");
            super.onPreExecute();
            mUtil = new Util();
        }

        @Override
        protected String doInBackground(String... params) {
            String File_path_en = "";
            try {
                LogEm.e("EM", "In Ncert Ebboks DIB::::");
                // arrPaperMasterBeans must hold at least one bean. An empty list throws here, and
                // the outer catch clears the download flag and returns null.
                int contentId = arrPaperMasterBeans.get(0).getContent_id();
                String filePath_de = "";


                try {
                    LoliPopCommentsDataSource objLoliPopCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                    objLoliPopCommentsDataSource.open();
                    str_pdf_path_from_internalDb = objLoliPopCommentsDataSource.getrackIdPdfPath(String.valueOf(contentId), com.com.em.util.Constants.licenseId);
                } catch (Exception e) {
                }
                LogEm.e("Em", "::::::::::::::::Content Ids from internal sdcard:::::::::" + contentId);
                // A path from the internal database takes precedence. Spaces become "%20" first,
                // and Html.fromHtml then turns entities such as "&amp;" back into plain
                // characters.
                if (str_pdf_path_from_internalDb != null && !str_pdf_path_from_internalDb.equalsIgnoreCase("")) {
                    filePath_de = str_pdf_path_from_internalDb;
                    filePath_de = filePath_de.replaceAll(" ", "%20");
                    Spanned spanTitle = Html.fromHtml(filePath_de);
                    filePath_de = spanTitle.toString();
                } else {
                    ContentFileMediaBean contentFileMediaBean = mUtil.getSelectedFilePath(getActivity(), arrPaperMasterBeans.get(0).getContent_id(), "file");
                    File_path_en = contentFileMediaBean.getFile_path();
                    LogEm.e("EM", "File path en :::: " + File_path_en);
                    try {
                        // For file type id 1001 the stored path is used as is. Any other type is
                        // run through decryption first.
                        if (1001 == contentFileMediaBean.getFileTypeId()) {
                        } else {
                            filePath_de = EmCryptoService.decryptString(File_path_en);
                            if (null != filePath_de) {
                                // An empty decryption result keeps the undecrypted path.
                                if (filePath_de.length() > 0) {
                                    File_path_en = filePath_de;
                                }
                            } else {
                                File_path_en = filePath_de;
                            }
                        }
                        try {
                            LogEm.e("EM", "Decrypted File Path:XXX::" + File_path_en);
                            Spanned spanTitle = Html.fromHtml(File_path_en);
                            filePath_de = spanTitle.toString();
                        } catch (Exception e) {
                            filePath_de = File_path_en;
                            LogEm.e("EM", "lapa lop by ::::" + e);
                        }
                    } catch (Exception e) {
                        LogEm.e("EM", "lapa lop by ::::" + e);
                    }
                }

                String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                SharedPreferences pref = getActivity().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                File ncrtRootDir = new File(sdcardPath, "ncrtebook");
                // Make dir if not exists
                if (!ncrtRootDir.exists()) {
                    ncrtRootDir.mkdir();
                }
                // Get project name from Pref
                if (pref.contains("projectName_fromxml"))
                    com.com.em.util.Constants.projectName_fromxml = pref.getString("projectName_fromxml", "NA");
                File parentDir = new File(ncrtRootDir.getAbsolutePath(), com.com.em.util.Constants.projectName_fromxml);
                // Make dir if not exists
                if (!parentDir.exists()) {
                    parentDir.mkdir();
                }
                String strFolderTitle = "";
                int totalCount = 0;
                // The loop stops one short of the back stack's size, so the last rack is left out
                // of the folder path. Characters other than letters, digits, "." and "-" become
                // "_", so "Class 10" gives "Class_10/".
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() - 1; i++) {
                    totalCount = totalCount + 1;
                    strFolderTitle = strFolderTitle + GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_name().replaceAll("[^a-zA-Z0-9.-]", "_") + "/";
                }
                LogEm.e("EM", "-------------Path-------------" + strFolderTitle);
                LogEm.e("EM", "--------------Total count breadcrumb--------------" + totalCount);
                // with four breadcrumb levels the second one is left out of the folder path
                if (totalCount == 4) {
                    String[] temp = strFolderTitle.split("/");
                    // Worked example: "A/B/C/D/" splits into A, B, C, D and becomes "A/C/D",
                    // without the trailing slash the other branch keeps. Fewer than four entries
                    // before the split would throw, but the count check rules that out.
                    strFolderTitle = temp[0] + "/" + temp[2] + "/" + temp[3];
                }
                String finalFolder = parentDir.getAbsolutePath() + "/" + strFolderTitle;
                LogEm.e("EM", "" + finalFolder);
                File f = new File(finalFolder);
                File[] files = f.listFiles();
                // This is set before the folder listing, so onPostExecute still sees the database
                // path when no local file is found. If an exception is thrown earlier it stays "",
                // which onPostExecute treats as "unable to download".
                str_pdf_path_from_db = filePath_de;
                if (files != null) {
                    if (files.length > 0) {
                        // When several PDFs match, the last one in listFiles order wins. Files
                        // ending in "_note.pdf" are never picked.
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].getAbsolutePath().contains(".pdf")) {
                                if (!files[i].getAbsolutePath().startsWith(".") && !files[i].getAbsolutePath().endsWith("_note.pdf")) {
                                    str_pdf_path_from_dir = files[i].getAbsolutePath();
                                }
                            }
                        }
                        if (str_pdf_path_from_dir != null) {
                            if (str_pdf_path_from_dir.trim().length() > 2) {
                                // A non-null result means a copy already exists locally and is
                                // opened directly. Every null return makes onPostExecute start a
                                // download of str_pdf_path_from_db instead.
                                return str_pdf_path_from_dir;
                            } else {
                                return null;
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                LogEm.e("Error aaya kya>>>>>>>>>", e.getMessage());
                // Every failure clears the flag, so a later download is not blocked.
                EbookDownloadTask.isEBookDownloading = false;
                return null;
            }
        }
        @Override
        protected void onPostExecute(String output) {
            super.onPostExecute(output);
            dismissProgDialog();
            // The runnable runs 200 ms later on the calling thread's looper.
            new Handler().postDelayed(enableServicesRunnable, 200);
            DashboardActivity.isserviceclickednew = true;
            if (str_pdf_path_from_db != null) {
                if (str_pdf_path_from_db.length() > 2) {
                    try {
                        if (output != null) {
                            startPdfViewerApp(output, 0);
                            EbookDownloadTask.isEBookDownloading = false;
                        } else {
                            String downloadedfileName = "";
                            // The name is built from the query parameters. For
                            // "...?fileticket=abc%3d&tabid=5&mid=7" it gives "abc_5_7.pdf", which
                            // is passed on with a "pdf" prefix. A URL containing the text but
                            // lacking the parameter yields null, and the replace call then throws
                            // into the catch below.
                            if (str_pdf_path_from_db.contains("fileticket")) {
                                Uri targetUrl = Uri.parse(str_pdf_path_from_db);
                                downloadedfileName = targetUrl.getQueryParameter("fileticket");
                                String tabid = targetUrl.getQueryParameter("tabid");
                                String mid = targetUrl.getQueryParameter("mid");
                                downloadedfileName = downloadedfileName.replace("%3d", "").replace("=", "") + "_" + tabid + "_" + mid + ".pdf";
                            } else {
                                // Otherwise the last path segment is the name, so
                                // ".../book/ch1.pdf" gives "ch1.pdf".
                                String temp[] = str_pdf_path_from_db.split("/");
                                downloadedfileName = temp[temp.length - 1];
                            }
                            if (Util.checkInternetConnection(getActivity())) {
                                EbookDownloadTask objEbookDownloadTask = new EbookDownloadTask(GlobalAppClass.HomeActRef, "pdf" + downloadedfileName, str_pdf_path_from_db, str_temp_classText, str_temp_subjectText, str_temp_sub_subjectText, str_temp_chapterText);
                                objEbookDownloadTask.execute("pdf" + downloadedfileName, str_pdf_path_from_db);
                                // register PDF file Download completion receiver
                                IntentFilter filter = new IntentFilter(DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
                                // The field must be set before any broadcast arrives, because
                                // onReceive ignores intents while it is null.
                                receiverpdflistener = new PdfDownloadStatusReceiver();
                                getActivity().registerReceiver(receiverpdflistener, filter);

                            } else {
                                Util.showDeafaulDialog(getActivity(), "Mivinex:", com.com.em.util.Constants.no_internet_connected);
                                GlobalAppClass.islogobuttonclick = true;
                                DashboardActivity.isserviceclickednew = true;
                                EbookDownloadTask.isEBookDownloading = false;
                            }
                        }
                        GlobalAppClass.islogobuttonclick = true;
                        DashboardActivity.isserviceclickednew = true;
                    } catch (Exception e) {
                        GlobalAppClass.islogobuttonclick = true;
                        DashboardActivity.isserviceclickednew = true;
                        e.printStackTrace();
                        EbookDownloadTask.isEBookDownloading = false;
                    }
                } else {
                    Toast.makeText(getActivity(), com.com.em.util.Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
                    EbookDownloadTask.isEBookDownloading = false;
                }
            } else {
                EbookDownloadTask.isEBookDownloading = false;
                Toast.makeText(getActivity(), com.com.em.util.Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
            }
            // These flags are set again on every exit path, including the error and toast
            // branches.
            GlobalAppClass.islogobuttonclick = true;
            DashboardActivity.isserviceclickednew = true;
        }
    }
}
