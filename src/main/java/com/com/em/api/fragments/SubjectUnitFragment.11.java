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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DownloadPdfFiles;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;

/*
 * Fragment for a selected subject unit. Holds the background tasks that
 * locate, prepare and open PDF content and start services, and a broadcast
 * receiver that reports PDF download completion.
 */
public class SubjectUnitFragment extends Fragment implements View.OnClickListener,
		GetSubjectChapterTopicSelectionTaskListener,
		GetSubjectChapterTopicSelectionTaskListenerUnitFlow,
		ServiceSelectionListenerUnitFlow, DataserviceListener {

	private ProgressDialog pDialog;

	/**
	 * Static, so the values are shared by every instance of this fragment.
	 */
	public static int clicked_grp_id = -1, clicked_pos = -1, mboard_id;
	public static String chapterText = "", subjectText = "", classText = "",
			sub_subjectText = "";

	private int iMainclass = 0;
	private long startTime = 0L;

	private Runnable enableServicesRunnable = new Runnable() {
		@Override
		public void run() {
		}
	};

	private SqlQueriesSingletonEnum sqlQueriesSingleton;

	String rack_id;

	/**
	 * AsyncTask for starting particular service
	 * 
	 */
	private class GetSubServiceDetails extends
			AsyncTask<ProductServiceBean, String, ProductServiceBean> {

		private ProductServiceBean objProductGroupServiceBean;

		@Override
		protected void onPreExecute() {
			prepareProgDialog();
			super.onPreExecute();
		}

		@Override
		protected ProductServiceBean doInBackground(
				ProductServiceBean... mServiceInfoBean) {
			Log.e("EM", ":::::GetSubServiceDetails::::::::");
			objProductGroupServiceBean = mServiceInfoBean[0];
			// Shared static value, overwritten each time a service is started.
			mboard_id = Constants.mServiceIdFromConstant;
			String Board_Service_id_list = sqlQueriesSingleton
					.getQueries().getRepositoryServiceId(
							mServiceInfoBean[0].getmBoard_Service_Id());
			CommentsDataSource datsource = new CommentsDataSource(getActivity(),
					Board_Service_id_list, "repository_board_service_tagging");
			datsource.open();
			ArrayList<Integer> Service_Id = datsource
					.getRepositoryContainerId(1);
			datsource.close();

			objProductGroupServiceBean.setRepository_service_id(Service_Id);

			String mode_repository_id;
			// A scheduled start uses the schedule constant instead of the rack chain as the
			// repository id.
			if (isschedule) {
				mode_repository_id = Constants.scheduleStringValue;
			} else {
				String mBoardIdList = "";
				for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
						.size(); i++) {
					String rack_id = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(i).getRack_id();
					if (i == 0)
						rack_id = "0"; // always rack_id should be top most
										// parent
					mBoardIdList += rack_id + ",";
					System.out.println(mBoardIdList);
				}
				// Drops the trailing comma, e.g. three racks give "0,<second>,<third>"; this needs
				// at least one navigator entry.
				mBoardIdList = mBoardIdList.substring(0,
						mBoardIdList.length() - 1);
				mode_repository_id = mBoardIdList;
			}
			LogEm.e("Em", ":::::::::::::::::::::::required id:::::::::::::::::"+mode_repository_id);

			String Container_id_list = sqlQueriesSingleton
					.getQueries()
					.getRepositoryContainerId(mode_repository_id);
			datsource = new CommentsDataSource(getActivity(),
					Container_id_list, "repository_board_tagging");
			datsource.open();
			ArrayList<Integer> Container_id = datsource
					.getRepositoryContainerId(0);
			datsource.close();

			objProductGroupServiceBean.setRepository_container_id(Container_id);

			String content_id_list = null;
			// This service id takes the query variant without CRS titles.
			if (objProductGroupServiceBean.getmBoard_Service_Id() == 10576) {
				content_id_list = sqlQueriesSingleton
						.getQueries()
						.getAllContentIdsWithoutCRSTitles(
								TextUtils.join(",", Container_id),
								TextUtils.join(",", Service_Id));
			} else {
				content_id_list = sqlQueriesSingleton
						.getQueries()
						.getAllContentIds(TextUtils.join(",", Container_id),
								TextUtils.join(",", Service_Id));
			}

			datsource = new CommentsDataSource(getActivity(),
					content_id_list, "main_content");
			datsource.open();
			ArrayList<ContentIdsBean> contentIds = new ArrayList<ContentIdsBean>();
			contentIds.clear();
			contentIds = datsource.getContentIds();
			datsource.close();

			Log.i("datasource",
					"objProductGroupServiceBean.getmService_Type :: 555555555555555555555"
							+ objProductGroupServiceBean.getmService_Type());

			// No content rows gives a null result, which onPostExecute turns into the
			// service-unavailable alert.
			if (contentIds.size() > 0) {
				// Only a missing or empty type, "virtual-lab" or one of the listed game names
				// (compared case-insensitively) takes its service type from the first content row;
				// any other type is kept.
				if ((objProductGroupServiceBean.getmService_Type() == null
						|| objProductGroupServiceBean.getmService_Type()
								.equals(""))
						|| (objProductGroupServiceBean.getmService_Type()
								.equals("virtual-lab"))
						|| ((objProductGroupServiceBean
								.getmService_Name()!=null
								&&objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Bubbles"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Memory Match"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("True False"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Missing Blocks"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Memory Match"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Tick and Cross"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Mind Game"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Drag and Drop"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Draw the Line"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null && 
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Tick and Cross"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null && 
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Click Click"))
								|| (objProductGroupServiceBean
								.getmService_Name()!=null && 
								objProductGroupServiceBean
								.getmService_Name()
								.equalsIgnoreCase("Just A Minute"))
								))
								{
					objProductGroupServiceBean.setmService_Type(contentIds
							.get(0).getmServiceType());
				}

				// Folder name and language always come from the first content row, whatever the
				// service type.
				objProductGroupServiceBean.setmContent_Folder_Name(contentIds
						.get(0).getmContentFolderName());
				objProductGroupServiceBean.setmLangType(contentIds.get(0)
						.getmLangType());
				objProductGroupServiceBean.setObjContentIds(contentIds);
				return objProductGroupServiceBean;
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(ProductServiceBean result) {
			super.onPostExecute(result);
			if (result != null) {
				iMainclass = 1;
				startTime = System.currentTimeMillis();
				// The progress dialog is handed to the helper rather than dismissed; only the null
				// branch dismisses it here.
				new StartSelectedServiceHelper(getActivity(), "", pDialog,
						null, DashboardActivity.clicked_pos,DashboardActivity.clicked_grp_id)
								.loadContentData(result);
			} else {
				dismissProgDialog();
				showAlertMessage(Constants.alert,
						Constants.service_unavailable);
			}
		}
	}

	/**
	 * Chooses between the schedule constant and the rack breadcrumb chain in GetSubServiceDetails.
	 */
	private boolean isschedule = false;
	/**
	 * AsyncTask for getting E-Book get Path
	 */

	private class NcrtBooks extends AsyncTask<String, String, String> {
		private Util mUtil;
		String str_pdf_path_from_db = "";
		String str_pdf_path_from_internalDb = "";
		String str_pdf_path_from_dir = "";
		/**
		 * Copies of the shared static texts, taken when the task is built, so later changes to
		 * those fields do not reach the download started from this task.
		 */
		String str_temp_classText = classText,
				str_temp_subjectText = subjectText,
				str_temp_sub_subjectText = sub_subjectText,
				str_temp_chapterText = chapterText;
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
			try {
				LogEm.e("EM", "In Ncert Ebboks DIB::::");
				String file_path = "";
				int content_id = 0;
				// Needs a non-empty list; otherwise the outer catch returns null and the caller
				// shows the unable-to-download toast.
				content_id = arrPaperMasterBeans.get(0).getContent_id();
				try {
					// Any failure here leaves the internal path empty, so the file-media lookup
					// below is used instead.
					LoliPopCommentsDataSource datasource = new LoliPopCommentsDataSource(
							SubjectSelectionView.mActivity);
					datasource.open();
					str_pdf_path_from_internalDb = datasource.getrackIdPdfPath(
							String.valueOf(content_id), Constants.licenseId);

				} catch (Exception e) {
				}

				LogEm.e("Em",
						"::::::::::::::::Content Ids from internal sdcard:::::::::"
								+ content_id);
				if (str_pdf_path_from_internalDb == null
						|| str_pdf_path_from_internalDb.equalsIgnoreCase("")) {

					ContentFileMediaBean mContentFileMedia = mUtil
							.getSelectedFilePath(getActivity(),
									arrPaperMasterBeans.get(0).getContent_id(),
									"file");
					String encryptedPath = "";
					boolean decryptFailed = false;
					file_path = mContentFileMedia.getFile_path();
					LogEm.e("EM", "File path en :::: " + file_path);
					// Paths with file type id 1001 are used as stored, without decryption.
					if (1001 != mContentFileMedia.getFileTypeId()) {
						try {
							encryptedPath = EmCryptoService
									.decryptString(file_path);
							// a null result clears the path, an empty one keeps it
							if (encryptedPath == null
									|| encryptedPath.length() > 0) {
								file_path = encryptedPath;
							}
						} catch (Exception e) {
							LogEm.e("EM", "lapa lop by ::::" + e);
							file_path = "";
							decryptFailed = true;
						}
					}

					// Unescapes HTML entities in the path; skipped after a failed decrypt because
					// the path is then empty.
					if (!decryptFailed) {
						try {
							LogEm.e("EM", "Decrypted File Path:XXX::" + file_path);
							file_path = Html.fromHtml(file_path).toString();
						} catch (Exception e) {
							LogEm.e("EM", "lapa lop by ::::" + e);

						}
					}

				} else {
					// Spaces are turned into %20 before the HTML entities are unescaped.
					file_path = Html.fromHtml(
							str_pdf_path_from_internalDb.replaceAll(" ",
									"%20")).toString();
				}
				
				File mediapath = Environment.getExternalStorageDirectory();

				String sd_mediapath = mediapath.getAbsolutePath();

				SharedPreferences sharedPreferences = getActivity()
						.getSharedPreferences("myPrefs",
								Context.MODE_PRIVATE);
				File maindirectory = new File(sd_mediapath, "ncrtebook");
				if (!maindirectory.exists()) {
					maindirectory.mkdir();
				}
				// A stored project name replaces the one in Constants; the "NA" default is never
				// used, since the key is checked first.
				if (sharedPreferences.contains("projectName_fromxml")) {
					Constants.projectName_fromxml = sharedPreferences
							.getString("projectName_fromxml", "NA");
				}
				File projectDir = new File(maindirectory.getAbsolutePath(),
						Constants.projectName_fromxml);
				if (!projectDir.exists()) {
					projectDir.mkdir();
				}
				int mtotalcount = 0;
				String path = "";
				// Walks every navigator entry except the last, so the current rack is not part of
				// the path; characters other than letters, digits, "." and "-" become "_", e.g.
				// "Class 10" gives "Class_10/".
				for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
						.size() - 1; i++) {

					path += GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(i).getRack_name().replaceAll("[^a-zA-Z0-9.-]", "_")
							+ "/";

					// number of breadcrumb levels added to the path
					mtotalcount = i + 1;
				}
				LogEm.e("EM", "-------------Path-------------" + path);
				LogEm.e("EM", "--------------Total count breadcrumb--------------"
						+ mtotalcount);
				// With exactly four breadcrumb levels the second one is dropped and the trailing
				// slash is lost, so "A/B/C/D/" becomes "A/C/D"; any other count keeps the full
				// path with its trailing slash.
				if (mtotalcount == 4) {
					String temp[] = path.split("/");
					path = temp[0] + "/" + temp[2] + "/" + temp[3];

				}

				String search_path = projectDir.getAbsolutePath() + "/" + path;
				LogEm.e("EM", "" + search_path);
				File file = new File(search_path);
				File[] files = file.listFiles();
				if (files != null) {
					if (files.length > 0) {

						// When several PDFs qualify, the last one in listing order wins; files
						// ending in "_note.pdf" are never chosen.
						for (int i = 0; i < files.length; i++) {
							if (files[i].getAbsolutePath().contains(".pdf")) {
								if (!files[i].getAbsolutePath().startsWith(".")) {
									if (!files[i].getAbsolutePath().endsWith(
											"_note.pdf")) {
										str_pdf_path_from_dir = files[i]
												.getAbsolutePath();
									}
								}

							}
						}

						// Every non-exception exit stores the DB or decrypted path in
						// str_pdf_path_from_db and returns a local PDF path only when one longer
						// than two characters was found; onPostExecute opens a returned path
						// directly and otherwise downloads from the stored one.
						if (str_pdf_path_from_dir != null) {
							if (str_pdf_path_from_dir.trim().length() > 2) {
								str_pdf_path_from_db = file_path;
								return str_pdf_path_from_dir;
							} else {
								str_pdf_path_from_db = file_path;
								return null;
							}
						}

						else {
							str_pdf_path_from_db = file_path;
							return null;
						}

					}

					else {
						str_pdf_path_from_db = file_path;
						return null;
					}

				}

				else {
					str_pdf_path_from_db = file_path;
					return null;
				}

			} catch (Exception e) {
				// Clears the download flag so it is not left set when locating the PDF fails.
				LogEm.e("Error aaya kya>>>>>>>>>", e.getMessage());
				EbookDownloadTask.isEBookDownloading = false;
				return null;
			}

		}

		@Override
		protected void onPostExecute(String str_future_download_flag_id) {
			super.onPostExecute(str_future_download_flag_id);
			
			dismissProgDialog();
			new Handler().postDelayed(enableServicesRunnable, 200);
			DashboardActivity.isserviceclickednew = true;
			if (str_pdf_path_from_db != null) {
				if (str_pdf_path_from_db.length() > 2) {
					String file_name = "";
					try {
						if (str_future_download_flag_id != null) {
							startPdfViewerApp(str_future_download_flag_id, 0);
							EbookDownloadTask.isEBookDownloading = false;
						} else {
							if (str_pdf_path_from_db
									.contains("fileticket")) {
								Uri uri = Uri.parse(str_pdf_path_from_db);
								String fileticket = uri
										.getQueryParameter("fileticket");
								String tabid = uri
										.getQueryParameter("tabid");
								String mid = uri.getQueryParameter("mid");
								// Builds the name from the query parameters, e.g. fileticket
								// "ab12=", tabid "5", mid "9" give "ab12_5_9.pdf".
								file_name = fileticket
										.replace("%3d", "")
										.replace("=", "")
										+ "_"
										+ tabid
										+ "_" + mid + ".pdf";
							} else {
								// Without a file ticket the last path segment is the file name.
								String temp[] = str_pdf_path_from_db
										.split("/");
								file_name = temp[temp.length - 1];
							}
							boolean isdataconnected =
									Util.checkInternetConnection(getActivity());

							if (isdataconnected) {
								EbookDownloadTask obj_ebook_download = new EbookDownloadTask(
										GlobalAppClass.HomeActRef,
										"pdf" + file_name, str_pdf_path_from_db, str_temp_classText,
										 str_temp_subjectText, str_temp_sub_subjectText,
										 str_temp_chapterText);
								// The saved file name gets a "pdf" prefix, both in the constructor
								// and in the execute arguments.
								obj_ebook_download.execute("pdf" + file_name,
										str_pdf_path_from_db);
								IntentFilter intentFilter = new IntentFilter(
										DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
								// A new receiver is registered for each download and replaces the
								// previous reference; not exported, so only broadcasts from this
								// app reach it.
								receiverpdflistener = new PdfDownloadStatusReceiver();
								ContextCompat.registerReceiver(
										getActivity(),
										receiverpdflistener,
										intentFilter,
										ContextCompat.RECEIVER_NOT_EXPORTED);

							} else {
								Util.showDeafaulDialog(getActivity(),
										"Mivinex:",
										Constants.no_internet_connected);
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
					Toast.makeText(getActivity(),
							Constants.txt_unabletodownload,
							Toast.LENGTH_SHORT).show();
					EbookDownloadTask.isEBookDownloading = false;

				}
			} else {
				EbookDownloadTask.isEBookDownloading = false;
				Toast.makeText(getActivity(),
						Constants.txt_unabletodownload,
						Toast.LENGTH_SHORT).show();
			}
			// These flags are reset on every outcome, including the failure toasts.
			GlobalAppClass.islogobuttonclick = true;
			DashboardActivity.isserviceclickednew = true;

		}

	}

	/**
	 * Receiver for the PDF download status broadcast
	 * 
	 */
	private PdfDownloadStatusReceiver receiverpdflistener;

	private class PdfDownloadStatusReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				LogEm.e("PdfDownloadStatusReceiver :: ", intent
						.getStringExtra("file_path"));
				// The receiver unregisters itself only once a broadcast carries a file path;
				// broadcasts without one leave it registered.
				if (intent.getStringExtra("file_path") != null) {

					if (receiverpdflistener != null) {
						// Failures while unregistering or opening the viewer are ignored.
						try {
							getActivity().unregisterReceiver(
									receiverpdflistener);

							startPdfViewerApp(
									intent.getStringExtra("file_path"), 0);

						} catch (Exception e) {

						}

					}
				}
			}

		}
	}

}
