package com.com.em.emannotate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONObject;

public class DashboardActivity extends FragmentActivity implements LPTSelectionListener {
	/**
	 * Shared click guard. NcrtBooks sets it back to true on every path of onPostExecute.
	 */
	public static boolean isserviceclickednew=true;
	private static String srt = "";
	/* Receiver that opens the PDF once DownloadPdfFiles has downloaded it */
	private PdfDownloadStatusReceiver receiverpdflistener;

	public static Activity activity;

	String usersid = "";
	public int actionforpassword = 0;
	String username = "";

	public static String subjectText = "";
	public static String sub_subjectText = "";
	public static String chapterText = "";
	public static String classText = "";

	/**
	 * Posted after a task ends, this clears both click guards and re-enables the service buttons.
	 */
	private Runnable enableServicesRunnable = new Runnable() {
		@Override
		public void run() {
			isserviceClickHandlerExecuting = false;
			isserviceclickednew=true;
			enableServiceClick();

		}
	};

	protected class asyncLogin extends AsyncTask<String, Void, String> {
		private ProgressDialog dialog;
		private String res = "";
		private Boolean AlertStatus = false;
		private String AlertMessage = "";
		private boolean renewed = false;
		private LicenseActivationService las;

		public asyncLogin(Context context) {
			dialog = new ProgressDialog(context);
		}

		protected String doInBackground(final String... args) {
			try {
				String url1 = Constants.TABLET_REG_NEW;
				Log.e("EM", "Activated..asyncActivate DO IN BG........" + url1);
				// The email is sent as the user name when set; otherwise the license id is used.
				if (!"".equals(Constants.email)) {
					username = Constants.email;
				} else {
					username = Constants.licenseId;
				}
				JSONObject jsonobj = Util.userLogin(username, srt);
				new HttpConnectorSendJsonDataLatest(url1);
				res = HttpConnectorSendJsonDataLatest.postData(jsonobj, DashboardActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
				// An empty result makes the JSON parse in onPostExecute throw; that is caught and
				// only logged.
				return "";
			}
			return res;
		}

		protected void onPostExecute(String posted) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (posted != null) {
				Log.e("EM","Respone data for login::::" + posted);
				try {
					JSONObject resobj = new JSONObject(posted);
					if (resobj.has("status")) {
						int status = resobj.getInt("status");
						// Status 1 stores the user id in Constants and the license database.
						// Status 0 shows the session dialog at most once while
						// SESSION_POP_UP_SHOWN stays true. Any other status asks for the password
						// again.
						if (status == 1) {
							JSONObject content = resobj.getJSONObject("content");
							usersid = content.getString("user_id");

							// The value is discarded, but getString throws when "username" is
							// missing, and then the user id is never stored.
							content.getString("username");

							Constants.userid = usersid;
							LicenseDbManager dbAdapterEm = new LicenseDbManager(
									DashboardActivity.this);
							dbAdapterEm.openDatabase();
							dbAdapterEm.updateUserId(usersid);

							Toast.makeText(DashboardActivity.this,
									Constants.txt_login, Toast.LENGTH_LONG)
									.show();

						} else if (status == 0) {
							if(PPUConstants.SESSION_ENABLED) {
                            if(!PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment newFragment = new SessionFragment();
                                newFragment.setCancelable(false);
                                newFragment.show(getSupportFragmentManager(), newFragment.getTag());
                            }
                        }

						}
						
						else {

							// A pending password action shows the prompt without the "wrong"
							// marker, once, and clears the action.
							if (actionforpassword == 1) {
								actionforpassword = 0;
								showCustomDialogAskForPassword("",
										Constants.sign_In, username);
							} else {
								showCustomDialogAskForPassword("wrong",
										Constants.sign_In, username);

							}

						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		protected void onPreExecute() {
			this.dialog.setMessage(Constants.please_wait);
			this.dialog.setCancelable(false);
			this.dialog.setCanceledOnTouchOutside(false);
			this.dialog.show();
		}
	}

	
	/**
	 * Opens the NCERT book PDF of the current breadcrumb, downloading it first when it is not stored locally.
	 *
	 */
	private class NcrtBooks extends AsyncTask<String, String, String> {
		private Util mUtil;
		ArrayList<PaperMasterBean> arrPaperMasterBeans;
		String str_pdf_path_from_db = "", str_pdf_path_from_dir = "";
		/**
		 * These copy the static breadcrumb texts when the task is built, so later changes to the
		 * statics do not alter the extras sent with a download.
		 */
		String str_temp_classText = classText, str_temp_subjectText = subjectText, str_temp_sub_subjectText = sub_subjectText, str_temp_chapterText = chapterText;

		NcrtBooks(ArrayList<PaperMasterBean> arrayList) {
			this.arrPaperMasterBeans = arrayList;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			mUtil = new Util();
		}

		protected String doInBackground(String... params) {
			try {
				String fileLocation = "";
				String fileLoc = "";
				ContentFileMediaBean objContentFileMediaBean = mUtil
						.getSelectedFilePath(DashboardActivity.this,
								arrPaperMasterBeans.get(0).getContent_id(),
								"file");
				String file_path = objContentFileMediaBean.getFile_path();

				Log.e("EM", "File path en :::: " + file_path);

				try {
					// paths of file type 1001 are not decrypted
					if (1001 != objContentFileMediaBean.getFileTypeId()) {
						fileLoc = EmCryptoService
								.decryptString(file_path);

						// an empty decrypted path keeps the original one
						if (null == fileLoc || fileLoc.length() > 0) {
							file_path = fileLoc;
						}
					}
					Log.e("EM", "Decrypted File Path" + file_path);

					fileLoc = file_path;
					// This decodes HTML entities in the path, so "a&amp;b.pdf" becomes "a&b.pdf".
					fileLoc = Html.fromHtml(fileLoc).toString();

				} catch (Exception ex) {
					Log.e("EM", "lapa lop::::" + ex);
				}

				Iterator breadCrumb = GlobalAppClass
						.getInstance().mCustomStack.iterator();

				String dirPath = Environment
						.getExternalStorageDirectory().getAbsolutePath();

				SharedPreferences mySharedPreferences = activity
						.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

				String subPath = "", subPath_original = "";

				int int_breadcrum_count = 0;

				// The local layout is <external storage>/ncrtebook/<project name>/<breadcrumb
				// path>/. mkdir creates one level only, so each parent is made first.
				File file = new File(dirPath, "ncrtebook");
				if (!file.exists())
					file.mkdir();

				// A stored project name replaces Constants.projectName_fromxml only when the key
				// exists; otherwise the current value is kept.
				if (mySharedPreferences.contains("projectName_fromxml"))
					Constants.projectName_fromxml = mySharedPreferences
							.getString("projectName_fromxml", "NA");

				File mediadirectory = new File(file.getAbsolutePath(),
						Constants.projectName_fromxml);

				if (!mediadirectory.exists()) {
					mediadirectory.mkdir();
				}

				while (breadCrumb.hasNext()) {
					subPath_original = ((BreadCrumbDetails) breadCrumb.next()).getSelected_name()
							.replaceAll("[^a-zA-Z0-9.-]", "_");
					subPath += subPath_original + "/";
					++int_breadcrum_count;
				}

				Log.e("Em", "--------------Total count breadcrumb--------------"
						+ int_breadcrum_count);

				// with four breadcrumb levels the second one is not part of the folder path
				if (int_breadcrum_count == 4) {
					String[] strarray = subPath.split("/");

					// For example, "C9/Maths/Algebra/Ch1/" splits to four parts and becomes
					// "C9/Algebra/Ch1", without the trailing slash.
					subPath = strarray[0] + "/" + strarray[2] + "/" + strarray[3];

				}

				subPath = mediadirectory.getAbsolutePath() + "/" + subPath;

				Log.e("Sub path", subPath);

				File f = new File(subPath);
				File[] files = f.listFiles();

				if (null != files) {
					if (files.length > 0) {
						for (int i = 0; i < files.length; i++) {
							// When several PDFs match, the last one in listing order wins. Files
							// ending in "_note.pdf" are never chosen.
							if (files[i].getAbsolutePath().contains(".pdf")
									&& !files[i].getAbsolutePath().startsWith(
											".")
									&& !files[i].getAbsolutePath().endsWith(
											"_note.pdf")) {

								fileLocation = files[i].getAbsolutePath();
							}
						}

					}
				}

				if (null != fileLocation) {
					// A local path of three or more characters counts as found. Anything shorter
					// is turned into null, which makes onPostExecute download the file.
					if (fileLocation.trim().length() > 2) {

						str_pdf_path_from_db = fileLoc;

					} else {
						str_pdf_path_from_db = fileLoc;
						fileLocation = null;
					}

				} else {
					str_pdf_path_from_db = fileLoc;
				}
				// Whichever branch ran, str_pdf_path_from_db holds the decoded database path; only
				// the returned local path differs.
				return fileLocation;

			} catch (Exception e) {
				Log.e("Error aaya kya", e.getMessage());
				return null;
			}
		}

		protected void onPostExecute(final String result) {

			super.onPostExecute(result);
			dismissProgDialog();
            // onPostExecute runs on the UI thread, so this Handler re-enables service clicks there
            // 200 ms later.
            new Handler().postDelayed(enableServicesRunnable,200);
			isserviceclickednew=true;

			if (null != str_pdf_path_from_db) {

				if (str_pdf_path_from_db.length() > 2) {

					try {

						if (null != result) {

							startPdfViewerApp(result);

						} else {

							String pdfname = "";
							if(str_pdf_path_from_db.contains("fileticket")){
								// For "...?fileticket=AbC%3d&tabid=5&mid=9", '=' and "%3d" are
								// removed, giving "AbC_5_9.pdf". If fileticket is absent, replace
								// throws and the catch below restores the click flags.
								Uri query = Uri.parse(str_pdf_path_from_db);
								String fileticket = query.getQueryParameter("fileticket");
								String tabid = query.getQueryParameter("tabid");
								String mid = query.getQueryParameter("mid");
								fileticket = fileticket.replace("%3d","");
								fileticket = fileticket.replace("=","");
								pdfname = fileticket + "_" + tabid + "_" + mid + ".pdf";


							}else {
								String[] fileStrings = str_pdf_path_from_db
										.split("/");
								// Otherwise the name is the last path segment, e.g.
								// ".../books/ch1.pdf" gives "ch1.pdf".
								pdfname = fileStrings[fileStrings.length - 1];
							}

							if (Util
									.checkInternetConnection(activity)) {

								Intent i = new Intent(activity,
										DownloadPdfFiles.class);
								// The name is prefixed with "pdf", so "ch1.pdf" is passed as
								// "pdfch1.pdf".
								i.putExtra("pdf_name", "pdf"+pdfname);
								i.putExtra("str_pdf_path_from_db",
										str_pdf_path_from_db);
								i.putExtra("str_temp_classText",
										str_temp_classText);
								i.putExtra("str_temp_subjectText",
										str_temp_subjectText);

								i.putExtra("str_temp_sub_subjectText",
										str_temp_sub_subjectText);

								i.putExtra("str_temp_chapterText",
										str_temp_chapterText);
								IntentFilter intentFilter = new IntentFilter(
										DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
								receiverpdflistener = new PdfDownloadStatusReceiver();

								// The receiver is registered before the service starts so the
								// completion broadcast cannot arrive first. The field keeps only
								// the latest registration.
								activity.registerReceiver(receiverpdflistener, intentFilter);

								activity.startService(i);
								Toast.makeText(activity, "Pdf Downloading...", Toast.LENGTH_SHORT).show();

							} else {

								Util.showDeafaulDialog(activity,"Mivinex:", Constants.no_internet_connected);
								GlobalAppClass.islogobuttonclick=true;
								isserviceclickednew=true;

							}

						}
						GlobalAppClass.islogobuttonclick=true;
						isserviceclickednew=true;

					} catch (Exception ae) {
						GlobalAppClass.islogobuttonclick=true;
						isserviceclickednew=true;
						ae.printStackTrace();
					}

				} else {

					Toast.makeText(activity, Constants.txt_unabletodownload,
							Toast.LENGTH_SHORT).show();
				}

			} else {

				Toast.makeText(activity, Constants.txt_unabletodownload,Toast.LENGTH_SHORT).show();

			}
			GlobalAppClass.islogobuttonclick=true;
			isserviceclickednew=true;

		}

	}

	
	/**
	 * Opens the downloaded PDF once DownloadPdfFiles reports its file path.
	 *
	 */
	private class PdfDownloadStatusReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				Log.v("DownloadStatus :: ", intent.getStringExtra("file_path"));
				if (intent.getStringExtra("file_path") != null) {
					if (receiverpdflistener != null) {
						try {
							// Unregistering before opening means each registration opens the
							// viewer at most once.
							activity.unregisterReceiver(receiverpdflistener);
							startPdfViewerApp(intent
									.getStringExtra("file_path"));
						} catch (Exception x) {

						}
					}
				}
			}
		}
	}

	private class GetFilePath extends
			AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {

		PaperMasterBean objPaperMasterBeans;
		private Util mUtil;
		// activity opened for content that is not played in place
		private Class objNextActivity;


		public GetFilePath(Class nextActivity) {
			this.objNextActivity = nextActivity;
		}

		@Override
		protected void onPreExecute() {
			mUtil = new Util();
			super.onPreExecute();

		}

		@Override
		protected ContentFileMediaBean doInBackground(
				PaperMasterBean... objPaperMasterBean) {
			ContentFileMediaBean objContentFileMediaBean = null;
			objPaperMasterBeans = objPaperMasterBean[0];
			final String strServiceType = objPaperMasterBeans
					.getObjPaperServiceDetailBean()
					.getmService_Type();

			int intContentId = objPaperMasterBeans.getContent_id();
			/* Look up the file path according to the service type */
			if (strServiceType
					.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {

				objContentFileMediaBean = mUtil.getSelectedFilePath(
						DashboardActivity.this, intContentId,
						strServiceType);

			} else if (strServiceType
					.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {

				objContentFileMediaBean = mUtil.getSelectedCrsPath(
						DashboardActivity.this, intContentId,
						strServiceType);

			} else if (strServiceType
					.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {

				objContentFileMediaBean = mUtil.getSelectedCrsPath(
						DashboardActivity.this, intContentId,
						strServiceType);

			}

			return objContentFileMediaBean;
		}

		@Override
		protected void onPostExecute(ContentFileMediaBean result) {
			super.onPostExecute(result);
			if (null != result) {
				Constants.content_path = objPaperMasterBeans
						.getObjPaperServiceDetailBean().getmContent_Folder_Name();
				String strFileName = EmCryptoService
						.decryptString(result.getFile_path());

				Log.e("EM","DashboardActivity:::FileName:::" + strFileName+ "   fileType:::::"	+ objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
				// This strips characters outside printable ASCII, which a decrypted name may still
				// contain.
				String modifiedFileName = strFileName.replaceAll(
						"[^\\p{Print}]", "");
				String filePath;
				if(modifiedFileName.contains(".mp4")) {
					String checkpath="crsemr/public/resources/video";
					// An mp4 name without the video folder gets it prefixed, e.g. "a.mp4" resolves
					// to sdCard_Path + project + "/crsemr/public/resources/video/a.mp4".
					if (!modifiedFileName.contains(checkpath)) {
						modifiedFileName = checkpath + "/" + modifiedFileName;

						filePath = Constants.sdCard_Path+ Constants.projectName_fromxml + "/"+ modifiedFileName;
					}
					else {
						filePath = getHtmlFilePath(modifiedFileName);
					}
				}
				else {
						filePath = getHtmlFilePath(modifiedFileName);

				}
				Log.e("EM", ":::Modified File Name:::" + filePath);
				File fileName = new File(filePath);
				if (fileName.exists()) {

					int flag = 0;
					String parent = fileName.getAbsoluteFile().getParent();
					File[] fileListing;
					fileListing = new File(parent).listFiles();
					// an lms.js beside the file marks iSpring content
					for (int i = 0; i < fileListing.length; i++) {
						if (fileListing[i].getName().toLowerCase()
								.contains("lms.js")) {
							flag = 1;
							break;
						} else {
							flag = 0;
						}
					}

					if (flag == 1) {
						String getTitle = objPaperMasterBeans
								.getObjPaperServiceDetailBean()
								.getmService_Name();

						isContainISpring(modifiedFileName, getTitle);
					} else {
						// The mp4 and swf branches run only on API level above 17 or on Samsung
						// devices. Both write index.html at the external storage root, replacing
						// any earlier copy.
						if (modifiedFileName.toLowerCase().contains(".mp4")
								&& (android.os.Build.VERSION.SDK_INT > 17|| Build.MANUFACTURER.toLowerCase().contains("samsung"))) {

								try {
									String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html";
									File CreateFile = new File(filename);
									CreateFile.createNewFile();
									FileOutputStream FOutputFile = new FileOutputStream(CreateFile);
									OutputStreamWriter osw = new OutputStreamWriter(FOutputFile);
									osw.append(mp4Template(prepareServicePlayUrl(modifiedFileName, Constants.content_path)));
									osw.close();
									FOutputFile.close();

								// On this manufacturer the video plays in Mecerplayer from the
								// service play URL instead.
								if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
									String cUrl = prepareServicePlayUrl(modifiedFileName, Constants.content_path);
									Intent i = new Intent(DashboardActivity.this, Mecerplayer.class);
									i.putExtra("urldata", cUrl);
									startActivity(i);

								} else {
									// When Util.Osname() returns 1, the content is reported as
									// unsupported.
									if (1 == Util.Osname()){
										dismissProgDialog();
										showDialog_File_Not_Found(
												Constants.alert,
												Constants.txt_filetypenotsupported);
									}else{
										LogEm.e("EM", "Geeko View Commented DashboardActivity");
										dismissProgDialog();
									}

								}

							} catch (Exception ex) {

							}

					} else if (modifiedFileName.toLowerCase().contains(".swf")
								&& (android.os.Build.VERSION.SDK_INT > 17|| Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
							try {
								String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html";
								File CreateFile = new File(filename);
								CreateFile.createNewFile();
								FileOutputStream FOutputFile = new FileOutputStream(CreateFile);
								OutputStreamWriter osw = new OutputStreamWriter(FOutputFile);
								StringBuilder strBuilDet = htmlGeckoViewNonSwf(prepareServicePlayUrl(modifiedFileName, Constants.content_path));
								Log.e("EM", "Html To Write :2222::"	+ strBuilDet);
								osw.append(strBuilDet.toString());
								osw.close();
								FOutputFile.close();
								if (1 == Util.Osname()){
									dismissProgDialog();
									showDialog_File_Not_Found(
											Constants.alert,
											Constants.txt_filetypenotsupported);
								}else{
									LogEm.e("EM", "Geeko View Commented DashboardActivity");
									dismissProgDialog();
								}

							} catch (IOException e) {


							}

						} else {
							Log.e("EM", "::Dashboard:::L2816");
							// The bean travels as the serializable "data" entry inside the
							// "bundle" extra. swf content goes to DisplayFileTypeService,
							// everything else to the activity given to the constructor.
							if (modifiedFileName.toLowerCase()
									.contains(".swf")) {

								Intent testDisplayFileService = new Intent(DashboardActivity.this,DisplayFileTypeService.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data",objPaperMasterBeans);
								testDisplayFileService.putExtra("bundle", bundle);
								startActivity(testDisplayFileService);
								dismissProgDialog();
							} else {
								Intent next_activity = new Intent(DashboardActivity.this, objNextActivity);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data",objPaperMasterBeans);
								next_activity.putExtra("bundle", bundle);
								dismissProgDialog();
								startActivity(next_activity);
							}

						}

					}

				} else {

					dismissProgDialog();
					// The message differs depending on whether a content folder name was set from
					// the bean.
					if (Constants.content_path != null) {
						showAlertMessage(Constants.alert,
								Constants.file_not_found);

					} else {
						showAlertMessage("Alert", "Content path found found!");

					}

				}
			} else {
				// A NullPointerException from dismissing the dialog is ignored so the alert still
				// shows.
				try{
					dismissProgDialog();
				}
				catch (NullPointerException e){
					// Do nothing
				}
				showDialog_File_Not_Found(Constants.alert,
						Constants.txt_filetypenotsupported);

			}

		}
	}

}
