/*
 * Downloads one e-book PDF into a folder under external storage that mirrors the user's current
 * rack navigation, then opens the file or asks the user to retry. A horizontal progress dialog and
 * a notification are shown while it runs. The static isEBookDownloading flag is shared with other
 * code: the constructor, onPreExecute and doInBackground raise it, and the failure and completion
 * paths lower it. doInBackground reports failure through ifDownloadFailed rather than by returning
 * null, and onPostExecute checks that flag first.
 */
package com.com.em.executors;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.emannotate.NotificationHelper;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class EbookDownloadTask extends AsyncTask<String, Integer, File> {

	private ProgressDialog progress = null;
	private Context mContext;
	private String downloadPath = "";
	private String fileName = "", file_path = "", urlva = "";
	private File file = null;
	private boolean ifDownloadFailed;
	private String str_classText, str_subjectText, str_temp_sub_subjectText, str_temp_chapterText, str_pdf_download_path;
	public static boolean isEBookDownloading = false;
	public static String STR_PDF_DOWNLOAD_STATUS = "com.em.emannotate.PDF_DOWNLOAD_STATUS";
	
	private String project_name, school_server_ip;
	
    private NotificationHelper mNotificationHelper;

	public EbookDownloadTask(Context context, String filename,
			String filepaths, String classText, String subjectText,
			String temp_sub_subjectText, String temp_chapterTex) {
		this.mContext = context;
		this.fileName = filename;
	
		isEBookDownloading = true;
		this.str_pdf_download_path = filepaths;
		this.str_classText = classText;
		this.str_subjectText = subjectText;
		this.str_temp_sub_subjectText = temp_sub_subjectText;
		this.str_temp_chapterText = temp_chapterTex;
		 mNotificationHelper=new NotificationHelper(context);

	}

	@Override
	protected void onPreExecute() {
		progress = new ProgressDialog(mContext);
		progress.setMessage(Constants.please_wait);
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setIndeterminate(false);
		progress.setProgress(0);
		progress.setCancelable(false);
		progress.show();
        mNotificationHelper.createNotification();
		ifDownloadFailed = false;
		LogEm.e("EM", "On Pre Exceute:::::::::::::::::::::>>>");
		isEBookDownloading = true;
		super.onPreExecute();
	}

	@Override
	protected File doInBackground(String... params) {
		try {
			isEBookDownloading = true;
			String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
			SharedPreferences sharedPreferences = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
			File fileAct = new File(storagePath, "ncrtebook");
			if (!fileAct.exists())
				fileAct.mkdir();
			// The stored project name overrides the constant only when the key exists; otherwise
			// the current value of Constants.projectName_fromxml is used.
			if (sharedPreferences.contains("projectName_fromxml")) {
				Constants.projectName_fromxml = sharedPreferences.getString("projectName_fromxml", "NA");
			} 
			File projectPath = new File(fileAct.getAbsolutePath() , Constants.projectName_fromxml);
			if(!projectPath.exists()) 
				projectPath.mkdir();
			int count = 0;
			String path_name = "";
			// Each rack name on the navigation stack becomes one folder, with every character
			// outside letters, digits, dot and hyphen replaced by an underscore, so racks "Class
			// 6" and "Maths" give "Class_6/Maths/".
			while(count < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()) {
				path_name  += GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(count).getRack_name().replaceAll("[^a-zA-Z0-9.-]", "_") + "/";
				count++;
			}
			LogEm.e("EM","-------------Downoad PDF Files Path-------------"+ path_name);
			// With exactly four levels the second one is dropped and the trailing slash is lost:
			// "A/B/C/D/" splits into A, B, C, D and becomes "A/C/D".
			if(count == 4){
				String[] path_split= path_name.split("/");
				path_name = path_split[0] +"/"+path_split[2]+"/"+path_split[3];
			}
			String subpath = projectPath.getAbsolutePath() +"/"+path_name;
			LogEm.e("Sub path", subpath);
			downloadPath = subpath;
			fileName = params[0].trim();
			file_path = downloadPath;
			if(params[1].contains("http")){
				urlva = params[1];
				// ncert.nic links are fetched over https and without the "www." prefix
				if (urlva.contains("http") && urlva.contains("ncert.nic")) {
					urlva = urlva.replace("http://", "https://");
					if (urlva.contains("www.")) {
						urlva = urlva.replaceAll("www.", "");
					}
				}
			}else{
				// When no school server IP is stored, urlva stays empty, new URL then throws, and
				// the outer catch marks the download failed.
				SharedPreferences prefs = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
				project_name = prefs.getString("projectName_fromxml", null);
				school_server_ip = prefs.getString("schoolServerIP", null);
				if(school_server_ip!=null){
					urlva = "http://"+school_server_ip+"/ncert_ebook/"+params[1];
				}
			}
			LogEm.e("Em", ":::::::::::::::Pdf Download  path:::::::::::::::"+urlva);
			URL url = new URL(urlva);
			LogEm.e("EM", "DOWNLOAD PDF:123::Url:" + urlva);
			HttpURLConnection localHttpURLConnection = (HttpURLConnection) url.openConnection();
			localHttpURLConnection.setRequestMethod("GET");
			localHttpURLConnection.setDoOutput(false);
			localHttpURLConnection.setUseCaches(false);
			int size = localHttpURLConnection.getContentLength();
			File directory = new File(file_path);
			if (!directory.exists()) {
				directory.mkdirs();
			}
			File target = new File(directory.getAbsolutePath(), fileName);
			// Rejects a file name, such as one containing "../", whose canonical path would land
			// outside the download directory. The IOException reaches the outer catch and counts
			// as a failed download.
			if (!target.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator)) {
				throw new IOException("Invalid file name: " + fileName);
			}
			file = target;
			// Any earlier copy is replaced by a fresh empty file before writing.
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			} else {
				file.createNewFile();
			}
			FileOutputStream filesize = null;
			InputStream is = null;
			try {
			filesize = new FileOutputStream(file);
			is = localHttpURLConnection.getInputStream();
			int sizeContent = localHttpURLConnection.getContentLength();
			LogEm.e("EM","File Size:::::::::"+ sizeContent);
			byte[] buffer = new byte[1024 * 1024];
			int len = 0;
			int total = 0;
			while ((len = is.read(buffer)) > 0) {
				filesize.write(buffer, 0, len);
				LogEm.e("EM", "Downloaded bytes:::::::::" + total);
				total = total + len;
				try {
					// The percentage is computed in long so that total * 100 does not overflow for
					// files above about 21 MB. If the server sends no length, getContentLength is
					// -1 and the value goes negative. A length of 0 throws ArithmeticException,
					// which marks the download failed and stops the loop.
					publishProgress((int) ((total * 100L) / sizeContent));
				} catch (Exception e) {
					ifDownloadFailed = true;
					isEBookDownloading = false;
					break;
				}
			}
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException ignored) {
					}
				}
				if (filesize != null) {
					filesize.close();
				}
				localHttpURLConnection.disconnect();
			}
		} catch (Exception e) {
			LogEm.e("EM", "Unable To download::::::" + e);
			ifDownloadFailed = true;
			e.printStackTrace();
			isEBookDownloading = false;
		}
		return file;
	}

	@Override
	protected void onPostExecute(final File file) {
		// A null file with no failure recorded shows no message; only the dialog is dismissed
		// below.
		if (!ifDownloadFailed) {
			final Handler refresh = new Handler(mContext.getMainLooper());
			if (file != null) {
				refresh.post(new Runnable() {
					@Override
					public void run() {
						mNotificationHelper.completed();
						if (file != null) {
							double sizeInKB = (file.length() / (double) 1024);
							// Files of 5 KB or less are treated as bad downloads: a 4,096-byte
							// file is 4.0 KB, so it is deleted and the user is asked to tap again.
							if (sizeInKB > 5) {
								isEBookDownloading = false;
								Toast.makeText(mContext, Constants.str_pdf_download_comp, Toast.LENGTH_SHORT).show();
								UtilCommon.openDownlodedFile(mContext, file.getAbsolutePath());
							} else {
								if(file.exists()){
									file.delete();
									}
								Toast.makeText(mContext, Constants.test_clcik_again_dwnld, Toast.LENGTH_LONG).show();
								isEBookDownloading = false;
							}
								
						} else {
							Toast.makeText(mContext,Constants.str_pdf_unable_download, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		} else {
			if(file != null && file.exists()){
				file.delete();
			}
			Toast.makeText(mContext, Constants.test_clcik_again_dwnld, Toast.LENGTH_LONG).show();
			isEBookDownloading = false;
		}
		progress.dismiss();
		super.onPostExecute(file);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		LogEm.e("EM", "Publish Progress::::::::" + values[0]);
		progress.setProgress(values[0]);
	}
}
