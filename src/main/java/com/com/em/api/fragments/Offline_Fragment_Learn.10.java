package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DownloadPdfFiles;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;

public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener {
	public static String classText = "", subjectText = "", chapterText = "", sub_subjectText = "";
    private PdfDownloadStatusReceiver receiverpdflistener;

    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };


    /**
     * this asynctask class is responsible
     * to search pdf n upzip dir nodes to
     * find related pdf which we had required
     */
    private class NcrtBooks extends AsyncTask<String, String, String> {

        private Util mUtil;
        ArrayList<PaperMasterBean> arrPaperMasterBeans;
		String str_pdf_path_from_db = "";
		String str_pdf_path_from_internalDb = "";
		String str_pdf_path_from_dir = "";

        /**
         * These copy the static breadcrumb texts when the task is created, so the download started
         * later in onPostExecute keeps the labels that were current at that moment, even if the
         * statics change meanwhile.
         */
        String str_temp_classText = classText, str_temp_subjectText = subjectText, str_temp_sub_subjectText = sub_subjectText, str_temp_chapterText = chapterText;


        NcrtBooks(ArrayList<PaperMasterBean> arrPaperMasterBeans) {
            this.arrPaperMasterBeans = arrPaperMasterBeans;
        }

        protected void onPreExecute() {
			LogEm.e("EM", "In Ncert Ebboks ONPREEXECUTE:::::");
            super.onPreExecute();
            mUtil = new Util();
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
				LogEm.e("EM", "In Ncert Ebboks DIB::::");
				int ContentId = arrPaperMasterBeans.get(0).getContent_id();
                String pdfPathFromDir = "";
                String decryptedfilePath = "";
                String path, fileNameInServer;
                SharedPreferences pref;
                try {
					LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
					dataSource.open();
					// A failed lookup in the internal database is ignored; the path stays empty
					// and the server file path below is used instead.
					str_pdf_path_from_internalDb = dataSource.getrackIdPdfPath(ContentId + "", com.com.em.util.Constants.licenseId);
                } catch (Exception ex) {

                }
				LogEm.e("Em", "::::::::::::::::Content Ids from internal sdcard:::::::::" + ContentId);
				if (str_pdf_path_from_internalDb == null || str_pdf_path_from_internalDb.equalsIgnoreCase("")) {
					ContentFileMediaBean mContentFileMediaBean = mUtil.getSelectedFilePath(getActivity(), arrPaperMasterBeans.get(0).getContent_id(), "file");
					fileNameInServer = mContentFileMediaBean.getFile_path();
					LogEm.e("EM", "File path en :::: " + fileNameInServer);
					try {
						if (1001 != mContentFileMediaBean.getFileTypeId()) {
							decryptedfilePath = EmCryptoService.decryptString(fileNameInServer);
							// a null result is passed on as the path as well
							if (decryptedfilePath == null || decryptedfilePath.length() > 0) {
								fileNameInServer = decryptedfilePath;
							}
						}
						try {
							LogEm.e("EM", "Decrypted File Path:XXX::" + fileNameInServer);
							decryptedfilePath = Html.fromHtml(fileNameInServer).toString();
						} catch (Exception ex) {
							decryptedfilePath = fileNameInServer;
							LogEm.e("EM", "lapa lop by ::::" + ex);
						}
					} catch (Exception ex) {
						LogEm.e("EM", "lapa lop by ::::" + ex);
					}
				} else {
					// Spaces are encoded as %20 before HTML entities are unescaped.
					decryptedfilePath = Html.fromHtml(str_pdf_path_from_internalDb.replaceAll(" ", "%20")).toString();
				}

				path = Environment.getExternalStorageDirectory().getAbsolutePath();
				pref = getActivity().getSharedPreferences("myPrefs", 0);
				File dirEmApp = new File(path, "ncrtebook");
				if (!dirEmApp.exists()) dirEmApp.mkdir();
				// The stored project name replaces the constant only when the key exists, so a
				// missing key keeps the current value.
				if (pref.contains("projectName_fromxml")) {
					com.com.em.util.Constants.projectName_fromxml = pref.getString("projectName_fromxml", "NA");
				}
				File dirProject = new File(dirEmApp.getAbsolutePath(), com.com.em.util.Constants.projectName_fromxml);
				if (!dirProject.exists()) dirProject.mkdir();
				String breadcumStr = "";
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                    ResourceRackIdentifier rId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                    // Characters other than letters, digits, dot and hyphen become underscores, so
                    // the rack name "Class 10" maps to the folder "Class_10".
                    breadcumStr = breadcumStr + rId.getRack_name().replaceAll("[^a-zA-Z0-9.-]", "_") + "/";
					LogEm.e("EM", "--------------Total count breadcrumb--------------" + rId.getRack_name());
                }
				LogEm.e("EM", "-------------Path-------------" + breadcumStr);

                int totalCount = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size();
				LogEm.e("EM", "--------------Total count breadcrumb--------------" + totalCount);

                // With exactly four breadcrumb levels the second level is dropped from the folder
                // path, e.g. "A/B/C/D/" becomes "A/C/D", with no trailing slash.
                if (totalCount == 4) {
					String[] str_splitted = breadcumStr.split("/");
                    breadcumStr = str_splitted[0] + "/" + str_splitted[2] + "/" + str_splitted[3];
                }

				String searchPdfPath = dirProject.getAbsolutePath() + "/" + breadcumStr;
				LogEm.e("EM", "" + searchPdfPath);
				File nodeDir = new File(searchPdfPath);

                // listFiles returns null when the breadcrumb folder is missing or is not a
                // directory; then only the source path is kept and null is returned, so
                // onPostExecute downloads the book.
                File[] list = nodeDir.listFiles();
				if (list == null) {
					str_pdf_path_from_db = decryptedfilePath;
					return null;
				}

				    /*
                     * Picks the book pdf from the breadcrumb directory
				     */
                if (list != null && list.length > 0)
                    for (int i = 0; i < list.length; i++) {
                        // If several files match, the last one listed wins; files ending in
                        // "_note.pdf" are skipped.
                        if (list[i].getAbsolutePath().contains(".pdf") && !(list[i].getAbsolutePath().startsWith(".")) && !(list[i].getAbsolutePath().endsWith("_note.pdf"))) {
                            pdfPathFromDir = list[i].getAbsolutePath();
                        }

                    }
				if (pdfPathFromDir == null) {
					str_pdf_path_from_db = decryptedfilePath;
					return null;
				}

				// No match leaves pdfPathFromDir empty, which is caught here and sends the lookup
				// to the download branch.
				if (pdfPathFromDir.trim().length() <= 2) {
					str_pdf_path_from_db = decryptedfilePath;
					return null;
				}

				// The source path is recorded before matching so onPostExecute can still download
				// when the local file does not match.
				str_pdf_path_from_db = decryptedfilePath;
                try {
                    String fileName = "";
                    String[] strSplittedPath = decryptedfilePath.split("/");
                    fileName = strSplittedPath[strSplittedPath.length - 1];
                    // The local pdf is used only if its path contains the last segment of the
                    // source path, e.g. ".../books/ch1.pdf" needs "ch1.pdf" in the local path.
                    if (pdfPathFromDir.contains(fileName)) {
                        return pdfPathFromDir;
                    } else {
                        return null;
                    }
                } catch (Exception ex) {
                    return null;
                }

            } catch (Exception ex) {
                LogEm.e("Error aaya kya>>>>>>>>>", ex.getMessage());
				// Any failure clears the downloading flag; the source path may still be empty,
				// which onPostExecute reports as unable to download.
				EbookDownloadTask.isEBookDownloading = false;
                return null;
            }

        }

        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            dismissProgDialog();
            Handler mHandler = new Handler();
            // Runs the runnable 200 ms after the progress dialog is dismissed.
            mHandler.postDelayed(enableServicesRunnable, 200);

            DashboardActivity.isserviceclickednew = true;

            if (str_pdf_path_from_db != null) {
                // A source path of two characters or fewer counts as unusable.
                if (str_pdf_path_from_db.length() <= 2) {
                    Toast.makeText(getActivity(), com.com.em.util.Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
					EbookDownloadTask.isEBookDownloading = false;
                } else {
					try {
						if (result != null) {
							startPdfViewerApp(result, 0);
							EbookDownloadTask.isEBookDownloading = false;
						} else {
							String fileName = "";
							// For ticket links the local name is built from the query parameters.
							// For fileticket "abc=", tabid 5 and mid 7 the name is "abc_5_7.pdf",
							// saved as "pdfabc_5_7.pdf". Both "=" and its encoded form "%3d" are
							// stripped.
							if (str_pdf_path_from_db.contains("fileticket")) {
								Uri uri = Uri.parse(str_pdf_path_from_db);
								String fileticket = uri.getQueryParameter("fileticket");
								String mediaTypeId = uri.getQueryParameter("tabid");
								String mediaId = uri.getQueryParameter("mid");
								fileticket = fileticket.replace("%3d", "");
								fileticket = fileticket.replace("=", "");
								fileName = fileticket + "_" + mediaTypeId + "_" + mediaId + ".pdf";
							} else {
								String[] strSplittedPath = str_pdf_path_from_db.split("/");
								fileName = strSplittedPath[strSplittedPath.length - 1];
							}

							boolean isNetAvailable = Util.checkInternetConnection(getActivity());

							if (isNetAvailable) {
								new EbookDownloadTask(GlobalAppClass.HomeActRef, "pdf" + fileName, str_pdf_path_from_db, str_temp_classText, str_temp_subjectText, str_temp_sub_subjectText, str_temp_chapterText)
										.execute("pdf" + fileName, str_pdf_path_from_db);
								// The receiver is registered after the download task is started.
								// It unregisters itself on the first broadcast that carries a file
								// path and then opens that file.
								IntentFilter filter = new IntentFilter(
										DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
								receiverpdflistener = new PdfDownloadStatusReceiver();
								getActivity().registerReceiver(receiverpdflistener, filter);
							} else {
								Util.showDeafaulDialog(getActivity(), "Learning App:", com.com.em.util.Constants.no_internet_connected);
								GlobalAppClass.islogobuttonclick = true;
								DashboardActivity.isserviceclickednew = true;
								EbookDownloadTask.isEBookDownloading = false;
							}

						}
						GlobalAppClass.islogobuttonclick = true;
						DashboardActivity.isserviceclickednew = true;
					} catch (Exception ex) {
						GlobalAppClass.islogobuttonclick = true;
						DashboardActivity.isserviceclickednew = true;
						ex.printStackTrace();
						EbookDownloadTask.isEBookDownloading = false;
					}
                }

            } else {
				EbookDownloadTask.isEBookDownloading = false;
                Toast.makeText(getActivity(), com.com.em.util.Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
            }

            // Whatever branch ran above, both flags end up true after every lookup.
            GlobalAppClass.islogobuttonclick = true;
            DashboardActivity.isserviceclickednew = true;
        }
    }


    private class PdfDownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                LogEm.e("PdfDownloadStatusReceiver :: ", intent.getStringExtra("file_path"));
                if (intent.getStringExtra("file_path") != null) {
                    if (receiverpdflistener != null) {
                        try {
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
     * Shows a non-cancelable dialog while question ids are loaded. If loading throws, the empty
     * list is still passed to the question service and the dialog is then dismissed.
     */
    public class GetQuestionInfo extends AsyncTask<Void, Void, Boolean> {
        String paper_id, str_board_container_id;
        boolean status;
        ArrayList<PaperDetailBean_IITJEE> paperdetail_list = new ArrayList<>();
        private ProgressDialog dialog;
        private Context context;

        public GetQuestionInfo(Context context, final String s, final String b_id) {
            this.context = context;
            paper_id = s;
            str_board_container_id = b_id;
        }

        @Override
        public void onPreExecute() {
            try {
                dialog = new ProgressDialog(context);
                dialog.setMessage("Loading...");
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final Void... unused) {

            try {
                paperdetail_list = getQuestionIDsForSelectedChapter(paper_id, str_board_container_id);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(final Boolean result) {

            try {
                startPreviousPaperQuestionService(paperdetail_list);
                dialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            super.onPostExecute(result);
        }
    }

}
