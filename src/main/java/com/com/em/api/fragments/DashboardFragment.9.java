package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DisplayLOTypeService;
import com.com.em.emannotate.DownloadPdfFiles;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.listeners.onRecyclerItemClicked;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;

public class DashboardFragment extends Fragment implements View.OnClickListener,
        ServiceSelectionListener,onTitleLogoClicked,
        DataserviceListener {


    private onRecyclerItemClicked context;
    public static String classText = "";
    public static String subjectText = "";
    public static String sub_subjectText = "";
    public static String chapterText = "";

    private PdfDownloadStatusReceiver receiverpdflistener;

    /**
     * Receives the status broadcast from the PDF download and opens the file once its path is
     * reported.
     */
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogEm.e("PdfDownloadStatusReceiver :: ",
                        intent.getStringExtra("file_path"));
                if (intent.getStringExtra("file_path") != null) {
                    if (receiverpdflistener != null) {
                        try {
                            // Unregistering before opening the viewer lets one download open the
                            // PDF at most once. Exceptions are swallowed, e.g. when the fragment
                            // is no longer attached.
                            getActivity().unregisterReceiver(receiverpdflistener);
                            startPdfViewerApp(intent.getStringExtra("file_path"), 0);

                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the title of a learning-object entry off the main thread and opens
     * DisplayLOTypeService with it.
     */
    private class GetFilePath_LoType extends AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {

        private Util mUtil;
        PaperMasterBean objPaperMasterBeans;

        @Override
        protected void onPreExecute() {
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... objpaper) {

            // Only the first bean is used. Later arguments are ignored.
            objPaperMasterBeans = (PaperMasterBean) objpaper[0];
            ArrayList<PaperMasterBean> temp_PaperMasterBeans = new ArrayList<PaperMasterBean>();
            int content_id = objPaperMasterBeans.getContent_id();
            String strQuery = SqlQueriesSingletonEnum.INSTANCE
                    .getQueries().getDetailsForLOTitle(
                            String.valueOf(content_id));

            CommentsDataSource ds = new CommentsDataSource(getActivity(),
                    strQuery, "type_details");
            ds.open();
            temp_PaperMasterBeans = ds.getTitlesForFileOrCrs();

            ds.close();

            return temp_PaperMasterBeans;
        }

        @Override
        protected void onPostExecute(ArrayList<PaperMasterBean> result) {
            super.onPostExecute(result);

            LogEm.e("Em", "Calling Service"
                    + result.toString());
            // An empty result means no title is stored for this content id, and the file-not-found
            // dialog is shown instead of the service.
            if (result.size() > 0) {

                Intent intent_lo = new Intent(
                        getActivity(), DisplayLOTypeService.class);
                Bundle b = new Bundle();
                // The bean's paper name is replaced by the first row's name before it is bundled,
                // so "title" and the bean agree.
                objPaperMasterBeans.setPaper_name(result
                        .get(0).getPaper_name());

                b.putSerializable("data", objPaperMasterBeans);
                b.putString("title", objPaperMasterBeans.getPaper_name());
                intent_lo.putExtra("bundle", b);
                // The progress dialog is closed before the activity starts so it does not stay
                // over the new screen.
                dismissProgDialog();
                startActivity(intent_lo);

            } else {
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }

                showDialog_File_Not_Found(Constants.alert,
                        Constants.txt_filetypenotsupported);
            }
        }

    }


    /**
     * Resolves a book PDF from the local folder tree or a remote path. It opens the local copy, or
     * starts a download and waits for its broadcast.
     */
    private class NcrtBooks extends AsyncTask<String, String, String> {

        private Util mUtil;
        String str_pdf_path_from_db = "";
        String str_pdf_path_from_internalDb = "";
        String str_pdf_path_from_dir = "";

        ArrayList<PaperMasterBean> arrPaperMasterBeans;

        /**
         * The breadcrumb texts are copied when the task is created, so later changes to the static
         * fields do not alter what this download records.
         */
        String str_temp_classText = classText;
        String str_temp_subjectText = subjectText;
        String str_temp_sub_subjectText = sub_subjectText;
        String str_temp_chapterText = chapterText;

        NcrtBooks(ArrayList<PaperMasterBean> value) {
            arrPaperMasterBeans = value;
        }

        @Override
        protected void onPreExecute() {
            LogEm.e("EM", "In Ncert Ebboks ONPREEXECUTE:::::");
            super.onPreExecute();

            mUtil = new Util();
        }

        @Override
        protected String doInBackground(String... params) {
            LogEm.e("EM", "In Ncert Ebboks DIB::::");
            try {
                // The content id comes from the first bean. An empty list ends in the catch block
                // below.
                int content_id = arrPaperMasterBeans.get(0).getContent_id();

                try {

                    LoliPopCommentsDataSource lolpop = new LoliPopCommentsDataSource(
                            SubjectSelectionView.mActivity);
                    lolpop.open();
                    str_pdf_path_from_internalDb = lolpop
                            .getrackIdPdfPath(String.valueOf(content_id), Constants.licenseId);

                } catch (Exception e) {

                }
                // The content id is logged whether or not the internal database lookup succeeded.
                LogEm.e("Em", "::::::::::::::::Content Ids from internal sdcard:::::::::" + content_id);
                String resolved_pdf_path;
                // A path from the internal database is preferred over the media table. Spaces
                // become %20 before Html.fromHtml decodes HTML entities.
                if (str_pdf_path_from_internalDb != null && !str_pdf_path_from_internalDb.equalsIgnoreCase("")) {

                    resolved_pdf_path = Html.fromHtml(
                            str_pdf_path_from_internalDb
                                    .replaceAll(" ", "%20")).toString();
                } else {
                    ContentFileMediaBean getfilepath;

                    getfilepath = mUtil.getSelectedFilePath(getActivity(),
                            arrPaperMasterBeans.get(0).getContent_id(),
                            "file");

                    String pdf_path_media_tbl = getfilepath.getFile_path();
                    LogEm.e("EM", "File path en :::: " + pdf_path_media_tbl);
                    String fetch_pdf_path_from_db = "";
                    resolved_pdf_path = "";
                    try {
                        // paths of file type 1001 are used without decryption
                        if (getfilepath.getFileTypeId() != 1001) {
                            fetch_pdf_path_from_db = EmCryptoService.decryptString(getfilepath.getFile_path());
                            // An empty decryption result keeps the stored path. A null result
                            // replaces it.
                            if (fetch_pdf_path_from_db == null || fetch_pdf_path_from_db.length() > 0) {
                                pdf_path_media_tbl = fetch_pdf_path_from_db;
                            }
                        }
                        try {
                            LogEm.e("EM", "Decrypted File Path:XXX::" + pdf_path_media_tbl);
                            resolved_pdf_path = Html.fromHtml(pdf_path_media_tbl).toString();

                        } catch (Exception e) {
                            // If entity decoding fails, the undecoded path is used as it is.
                            resolved_pdf_path = pdf_path_media_tbl;
                            LogEm.e("EM", "lapa lop by ::::" + e);
                        }
                    } catch (Exception e) {
                        LogEm.e("EM", "lapa lop by ::::" + e);
                    }
                }

                String extStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
                SharedPreferences sharedpreferences = getActivity().getSharedPreferences("myPrefs", getActivity().MODE_PRIVATE);
                File folderNcrt = new File(extStorageDirectory, "ncrtebook");
                // The folders are only created when missing. Files are searched later whether or
                // not creation succeeded.
                if (!folderNcrt.exists()) {
                    folderNcrt.mkdir();
                }
                // The saved project name replaces Constants.projectName_fromxml only when the key
                // exists. Otherwise the current value is kept.
                if (sharedpreferences.contains("projectName_fromxml")) {
                    Constants.projectName_fromxml = sharedpreferences.getString("projectName_fromxml", "NA");
                }


                File folderNcrt_ProjectName = new File(folderNcrt.getAbsolutePath(), Constants.projectName_fromxml);
                if (!folderNcrt_ProjectName.exists()) {
                    folderNcrt_ProjectName.mkdir();
                }
                String path = "";
                int i;
                // every breadcrumb level except the last one becomes a folder
                for (i = 0; i < ((GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size())) - 1; i++) {
                    String rackName = "";
                    rackName = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_name();
                    // Any character other than letters, digits, dot and hyphen becomes an
                    // underscore, so "Class 10" becomes "Class_10".
                    rackName = rackName.replaceAll("[^a-zA-Z0-9.-]", "_");
                    path += rackName + "/";
                }
                LogEm.e("EM", "-------------Path-------------" + path);
                LogEm.e("EM", "--------------Total count breadcrumb--------------" + i);
                // When exactly four breadcrumb levels became folders, the second level is dropped
                // and the trailing slash goes away, so "A/B/C/D/" becomes "A/C/D". No other depth
                // is rewritten.
                if (i == 4) {
                    String[] my_str = path.split("/");
                    path = "";
                    path = my_str[0] + "/" + my_str[2] + "/" + my_str[3];

                }
                // The book is looked up in <external storage>/ncrtebook/<project name>/<breadcrumb
                // path>.
                String abs_path = folderNcrt_ProjectName.getAbsolutePath() + "/" + path;

                LogEm.e("EM", "" + abs_path);
                File fName = new File(abs_path);
                String str_pdf_path_from_dir = "";
                File[] files = fName.listFiles();

                if (files != null) {

                    if (files.length > 0) {
                        for (int j = 0; j < files.length; j++) {

                            // Any file whose path contains ".pdf" counts, except annotation copies
                            // ending in "_note.pdf". When several match, the last one listed wins.
                            if (files[j].getAbsolutePath().contains(".pdf") && !files[j].getAbsolutePath().startsWith(".") && !files[j].getAbsolutePath().endsWith("_note.pdf")) {
                                str_pdf_path_from_dir = files[j].getAbsolutePath();
                            }
                        }
                        if (str_pdf_path_from_dir != null) {

                            // A directory match is used only if it is longer than two characters.
                            // Otherwise null is returned, so onPostExecute downloads from
                            // str_pdf_path_from_db.
                            if (str_pdf_path_from_dir.trim().length() > 2) {

                                str_pdf_path_from_db = resolved_pdf_path;
                                return str_pdf_path_from_dir;
                            } else {

                                str_pdf_path_from_db = resolved_pdf_path;
                                return null;
                            }
                        } else {

                            str_pdf_path_from_db = resolved_pdf_path;
                            return null;
                        }
                    } else {

                        str_pdf_path_from_db = resolved_pdf_path;
                        return null;
                    }
                } else {

                    str_pdf_path_from_db = resolved_pdf_path;
                    return null;
                }

            } catch (Exception ex) {
                LogEm.e("Error aaya kya>>>>>>>>>", ex.getMessage());
                EbookDownloadTask.isEBookDownloading = false;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String str_pdf_path) {
            super.onPostExecute(str_pdf_path);
            dismissProgDialog();
            Handler refresh = new Handler();
            refresh.postDelayed(enableServicesRunnable, 200);
            DashboardActivity.isserviceclickednew = true;
            // EbookDownloadTask.isEBookDownloading is cleared on every path that does not hand a
            // URL to a new download task.
            if (str_pdf_path_from_db != null) {


                if (str_pdf_path_from_db.length() > 2) {

                    try {
                        if (str_pdf_path != null) {

                            startPdfViewerApp(str_pdf_path, 0);
                            EbookDownloadTask.isEBookDownloading = false;
                        } else {

                            String filename = "";
                            // For ticket URLs the file is named from the query values, e.g.
                            // fileticket=abc%3d, tabid=12, mid=34 gives "abc_12_34.pdf". Any
                            // decoded or encoded '=' is stripped from the ticket.
                            if (str_pdf_path_from_db.contains("fileticket")) {

                                Uri uri = Uri.parse(str_pdf_path_from_db);

                                String out = uri.getQueryParameter("fileticket");
                                String tabid = uri.getQueryParameter("tabid");
                                String mid = uri.getQueryParameter("mid");
                                out = out.replace("%3d", "");
                                out = out.replace("=", "");
                                filename = out + "_" + tabid + "_" + mid + ".pdf";

                            } else {
                                // Other URLs are saved under their last path segment. The download
                                // name always carries a "pdf" prefix.
                                String[] mbroughuri_temp = str_pdf_path_from_db.split("/");
                                filename = mbroughuri_temp[mbroughuri_temp.length - 1];
                            }

                            // Without a connection, no download is started and the download flag
                            // is released so another attempt can begin.
                            if (Util.checkInternetConnection(getActivity())) {
                                EbookDownloadTask downloadTask = new EbookDownloadTask(GlobalAppClass.HomeActRef, "pdf" + filename, str_pdf_path_from_db,
                                        str_temp_classText, str_temp_subjectText, str_temp_sub_subjectText, str_temp_chapterText);
                                downloadTask.execute("pdf" + filename, str_pdf_path_from_db);
                                // The receiver is registered only after the download starts. It is
                                // not exported, so it only gets broadcasts from this app. It
                                // unregisters itself when a broadcast carries a file path.
                                IntentFilter intentFilter = new IntentFilter(DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
                                receiverpdflistener = new PdfDownloadStatusReceiver();
                                ContextCompat.registerReceiver(getActivity(), receiverpdflistener, intentFilter,
                                        ContextCompat.RECEIVER_NOT_EXPORTED);

                            } else {
                                Util.showDeafaulDialog(getActivity(), "Learnwise:", Constants.no_internet_connected);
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

                    Toast.makeText(getActivity(), Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
                    EbookDownloadTask.isEBookDownloading = false;
                }
            } else {

                EbookDownloadTask.isEBookDownloading = false;
                Toast.makeText(getActivity(), Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
            }
            // The logo and service flags are set again on every exit path, including the toast
            // paths.
            GlobalAppClass.islogobuttonclick = true;

            DashboardActivity.isserviceclickednew = true;
        }

    }

    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Loads the question ids for a paper in the background and then starts the previous-paper
     * question service.
     */
    public class GetQuestionInfo extends AsyncTask<Void, Void, Boolean> {

        boolean status;
        String paper_id;
        String str_board_container_id;
        ArrayList<PaperDetailBean_IITJEE> paperdetail_list = new ArrayList<PaperDetailBean_IITJEE>();
        private ProgressDialog dialog;

        public GetQuestionInfo(Context context, String paper_id, String str_board_container_id) {
            this.context = context;
            this.paper_id = paper_id;
            this.str_board_container_id = str_board_container_id;
        }

        private Context context;

        @Override
        public void onPreExecute() {
            try {
                // The dialog is not cancelable, so it stays until onPostExecute dismisses it.
                dialog = new ProgressDialog(context);
                this.dialog.setMessage("Loading...");
                this.dialog.setCancelable(false);
                this.dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final Void... args) {

            try {


                // Exceptions leave paperdetail_list as the empty list created with the task.
                paperdetail_list = getQuestionIDsForSelectedChapter(paper_id, str_board_container_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            try {

                // The service is started before the dialog is dismissed. An exception here skips
                // the dismiss.
                startPreviousPaperQuestionService(paperdetail_list);
                this.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(success);

        }
    }

}
