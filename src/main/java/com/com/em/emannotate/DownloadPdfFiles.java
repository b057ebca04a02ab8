/*
 * Downloads one PDF into a folder tree on external storage that mirrors the current rack
 * navigation, showing progress in a notification and opening the file when it completes.
 * onHandleIntent stores the intent's extras in fields, several of them static, and calls
 * doInBackground directly on the service's worker thread. doInBackground builds the folder from
 * the saved project name and the rack back stack, resolves a full or server-relative URL, streams
 * the response into the file and deletes partial output on an IOException. The result is reported
 * by a Runnable posted to the main looper, which reads the shared file field.
 */
package com.com.em.emannotate;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadPdfFiles extends IntentService {

	String dest_file_path = "chapter1.pdf";
	
	int downloadedSize = 0;
	
	int totalsize;
	Uri path = null;
	float per = 0;

	String file_path = "";
	String downloadPath = "";
	String fileName = "";

	File file = null;

	public static String STR_PDF_DOWNLOAD_STATUS = "com.em.emannotate.PDF_DOWNLOAD_STATUS";



	static String str_classText = "";
	static String str_subjectText = "";

	static String str_temp_sub_subjectText = "";
	private String str_pdf_download_path = "";

	static String str_temp_chapterText = "";

	private NotificationHelper mNotificationHelper;

	String school_server_ip,project_name;
	String urlva = "";

	public DownloadPdfFiles() {
		super("DownloadPdfFiles");
		mNotificationHelper = new NotificationHelper(this);
	}




	
	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			// If creating the notification fails, the error is swallowed and the download still
			// runs.
			mNotificationHelper.createNotification();
		}catch (Exception e){}
		if (intent != null) {
			try {
				fileName = intent.getExtras().getString("pdf_name");
				str_pdf_download_path = intent.getExtras().getString("str_pdf_path_from_db");
				// These texts go into static fields, which createPdfDirStruct reads; they keep
				// their values for later intents until overwritten.
				str_classText = intent.getExtras().getString("str_temp_classText");
				str_subjectText = intent.getExtras().getString("str_temp_subjectText");
				str_temp_sub_subjectText = intent.getExtras().getString("str_temp_sub_subjectText");
				str_temp_chapterText = intent.getExtras().getString("str_temp_chapterText");

				// Called directly rather than through an AsyncTask, so the download runs on the
				// IntentService worker thread and intents are handled one at a time.
				doInBackground(fileName,str_pdf_download_path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds and returns a folder path of the storage root, ncert_ebook, the project name, class,
	 * subject, the sub-subject when present, and chapter, with each name sanitised. mkdir creates
	 * a single level, which is why the levels are created in order from the top. On an exception
	 * it returns the empty string, since the path is assigned only at the end.
	 */
	private static String createPdfDirStruct() {
		String absolute_destination_dir = "";
		String dir = "";
		String sub_dir = "";
		String sub_sub_dir = "";

		String str_internal_sdcard = Environment
				.getExternalStorageDirectory().getAbsolutePath();

		try {

			File ncert_main_dir = new File(str_internal_sdcard, "ncert_ebook");

			if (!ncert_main_dir.exists()) {
				ncert_main_dir.mkdir();
			}

			File ncert_project_dir = new File(
					ncert_main_dir.getAbsolutePath(),Constants.projectName_fromxml);

			if (!ncert_project_dir.exists()) {
				ncert_project_dir.mkdir();
			}

			// Every character other than letters, digits, dot and hyphen becomes an underscore,
			// e.g. Class 10 (A) gives Class_10__A_.
			dir = str_classText.replaceAll("[^a-zA-Z0-9.-]", "_");

			File op_destination_dir = new File(
					ncert_project_dir.getAbsolutePath(), dir);

			if (!op_destination_dir.exists()) {
				op_destination_dir.mkdir();
			}

			sub_dir = str_subjectText.replaceAll("[^a-zA-Z0-9.-]",
					"_");

			File op_sub_dir = new File(op_destination_dir.getAbsolutePath(),
					sub_dir);

			if (!op_sub_dir.exists()) {
				op_sub_dir.mkdir();
			}


			File op_sub_sub_dir = null;

			// An empty sub-subject skips that level, so the chapter folder sits directly under the
			// subject.
			if(!str_temp_sub_subjectText.equals("")){

				sub_sub_dir = str_temp_sub_subjectText.replaceAll("[^a-zA-Z0-9.-]",
						"_");

				op_sub_sub_dir = new File(op_sub_dir.getAbsolutePath(),
						sub_sub_dir);

				if (!op_sub_sub_dir.exists()) {
					op_sub_sub_dir.mkdir();
				}

			}


			String str_temp_chapterText_op = str_temp_chapterText.replaceAll("[^a-zA-Z0-9.-]",
					"_");

			File op_sub_chap_dir_sub;

			if(op_sub_sub_dir != null) {
				op_sub_chap_dir_sub = new File(op_sub_sub_dir.getAbsolutePath(),
						str_temp_chapterText_op);
			}else{
				op_sub_chap_dir_sub = new File(op_sub_dir.getAbsolutePath(),
						str_temp_chapterText_op);
			}


			if (!op_sub_chap_dir_sub.exists()) {
				op_sub_chap_dir_sub.mkdir();
			}


			absolute_destination_dir = op_sub_chap_dir_sub.getAbsolutePath();

		} catch (Exception e) {

			return absolute_destination_dir;

		}

		return absolute_destination_dir;

	}

	private static boolean isWithin(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	/**
	 * Creates one sanitised child folder named from dirName under destDir and returns its absolute
	 * path. destDir must already exist because mkdir does not create parents, and the path is
	 * returned even if mkdir failed.
	 */
	private static String createPdfDirStruct_New(String destDir,String dirName){

		String absolute_destination_dir = "";
		String  sub_sub_dir = dirName.replaceAll("[^a-zA-Z0-9.-]",
					"_");

			File op_sub_sub_dir = new File(destDir,
					sub_sub_dir);

			if (!op_sub_sub_dir.exists()) {
				op_sub_sub_dir.mkdir();
			}


		absolute_destination_dir = op_sub_sub_dir.getAbsolutePath();


		return absolute_destination_dir;

	}

	/**
	 * filenames[0] is the file name and filenames[1] is either a full URL or a path relative to
	 * the school server; the shared file field is left holding the target for the completion
	 * Runnable.
	 */
	String doInBackground(String... filenames) {
		
		String str_internal_sdcard = Environment
				.getExternalStorageDirectory().getAbsolutePath();

		SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);

		/** Create the ebook folder if needed */
		File ncert_main_dir = new File(str_internal_sdcard, "ncrtebook");



		if (!ncert_main_dir.exists()) {
			ncert_main_dir.mkdir();
		}

		// Refreshes the static project name from preferences when one is saved, so the project
		// folder matches the last stored value.
		if (prefs.contains("projectName_fromxml")) {
			Constants.projectName_fromxml = prefs.getString(
					"projectName_fromxml", "NA");
		}

		File ncert_project_dir = new File(
				ncert_main_dir.getAbsolutePath(),Constants.projectName_fromxml);

		if (!ncert_project_dir.exists()) {
			ncert_project_dir.mkdir();
		}

		String hierarchy = "";

		int i;
		// Joins the sanitised names of all rack entries except the last, each followed by a slash;
		// afterwards i equals the number joined, which is 0 when the stack has fewer than two
		// entries.
		for(i=0;i<GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()-1;i++){

			hierarchy+=GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_name().replaceAll("[^a-zA-Z0-9.-]", "_")+"/";
		}


		LogEm.e("EM","-------------Downoad PDF Files Path-------------"+hierarchy);

		// With four rack levels the second level is left out of the path
		if(i==4){
			// For example, racks Class 10, Science, Physics, Light plus a current entry give
			// Class_10/Science/Physics/Light/. split drops the trailing empty part, and the result
			// is Class_10/Physics/Light with no trailing slash.
			String[] array = hierarchy.split("/");
			hierarchy = array[0]+"/"+array[2]+"/"+array[3];
		}

		// Unless the rebuild above ran, hierarchy ends in a slash; either way the folder is
		// created later with mkdirs.
		downloadPath = ncert_project_dir.getAbsolutePath()+"/"+hierarchy;

		LogEm.e("Sub path",downloadPath);

		fileName = filenames[0].trim(); // Name of the file to download
		file_path = downloadPath;
		// Cleared because the field outlives each intent; it becomes non-null only once the target
		// path is built.
		file = null;

		try {

			if(filenames[1].contains("http")){
				urlva = filenames[1];
			}
			else{
				SharedPreferences prefs01 = getSharedPreferences("myPrefs", MODE_PRIVATE);
				project_name = prefs01.getString("projectName_fromxml", null);
				school_server_ip = prefs01.getString("schoolServerIP", null);

				// Without a saved server IP, urlva stays empty and the download fails.
				urlva = "";
				if(school_server_ip!=null){
					urlva = "http://"+school_server_ip+"/ncert_ebook/"+filenames[1];
				}
			}

			LogEm.e("Em", ":::::::::::::::Pdf Download  path:::::::::::::::"+ urlva);

				// An empty urlva makes new URL throw MalformedURLException, which the outer catch
				// logs while file is still null.
				URL url = new URL(urlva); // URL of pdf file to download
				LogEm.e("EM","DOWNLOAD PDF:::Url:"+urlva);
				HttpURLConnection urlConnection=(HttpURLConnection) url.openConnection();

				urlConnection.setRequestMethod("GET");
				urlConnection.setDoOutput(false);
				urlConnection.setUseCaches(false);
				urlConnection.getContentLength();

				File fn = new File(file_path);

				if (!fn.exists()) {
					fn.mkdirs();
				}

				file = new File(fn.getAbsolutePath(), fileName);
				// Rejects names that escape the folder, such as ../x.pdf, before the file is
				// created.
				if (!isWithin(fn, file)) {
					throw new IOException("Invalid file name: " + fileName);
				}

				// Any earlier copy is replaced by an empty file before the download starts.
				if (file.exists()) {

					file.delete();
					file.createNewFile();

				} else {
					file.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(file);
				InputStream inputStream = null;
				try {

				inputStream = urlConnection.getInputStream();
				int totalSizeFile = urlConnection.getContentLength();
				byte[] buffer = new byte[1024 * 1024];
				int data = 0;
				int downloaded = 0;

				// Copies in chunks of up to 1 MB until read returns -1; downloaded is a local
				// variable, so each call counts from zero.
				while ((data = inputStream.read(buffer)) > 0) {
					fos.write(buffer, 0, data);
				
					downloaded +=data;

					try {
						// downloaded * 100 is long arithmetic, so large files do not overflow.
						// A -1 length gives negative progress and 0 throws; the
						// catch absorbs that and the loop goes on.
						int progress = (int) ((downloaded * 100L) / totalSizeFile);
						mNotificationHelper.progressUpdate(progress);
					}catch (Exception e ){

					}
				}
				
				// If the length was known and was not reached, the response was cut short, and the
				// thrown IOException goes to the catch below; an unknown length of -1 skips this
				// check.
				if (totalSizeFile > 0 && downloaded < totalSizeFile) {
					throw new IOException("Incomplete download: " + downloaded + " of " + totalSizeFile);
				}
				} catch (IOException e) {
					fos.close();
					file.delete();
					throw e;
				} finally {
					fos.close();
					if (inputStream != null) {
						inputStream.close();
					}
					urlConnection.disconnect();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}


		//For Intimate user after completion of progressbar.
		Handler handle = new Handler(getMainLooper());

		// file is null when this download failed before the file was created.
		if(null != file) {	

			// Posted to the main looper because toasts and opening the file need the main thread.
			handle.post(new Runnable() {
				public void run() {
				mNotificationHelper.completed();
				if (file != null) {

					double bytes = file.length();
					double kilobytes = (bytes / 1024);
					// More than 5 KB counts as a real download, e.g. 6000 bytes is about 5.9 KB. A
					// smaller or deleted file (0 KB) takes the else branch, which asks the user to
					// try again and clears EbookDownloadTask.isEBookDownloading.
					if (kilobytes > 5) {
						
						Toast.makeText(DownloadPdfFiles.this, Constants.str_pdf_download_comp, Toast.LENGTH_SHORT).show();

                        UtilCommon.openDownlodedFile(DownloadPdfFiles.this,file.getAbsolutePath());

					} else{
						if (file.exists()) {

							file.delete();
						}

						Toast.makeText(DownloadPdfFiles.this, Constants.test_clcik_again_dwnld, Toast.LENGTH_LONG).show();

						EbookDownloadTask.isEBookDownloading = false;
					}

				}else{
					Toast.makeText(DownloadPdfFiles.this, Constants.str_pdf_unable_download, Toast.LENGTH_SHORT).show();
				}
				
				}
			});

		}
		

		return null;
	}
}
