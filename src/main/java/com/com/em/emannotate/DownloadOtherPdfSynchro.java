/*
 * Downloads a PDF named by the intent's pdf_name extra from the str_pdf_path_from_db URL into an
 * Others folder on external storage, under the pdf_folder subpath when one is given.
 * onHandleIntent fills the shared fields file_path and pdffilename, then starts a DownloadPdfFile
 * AsyncTask whose background step reads those fields, streams the response into the target file
 * and reports the result with a toast. A second route, the outer doInBackground with
 * dowmLoadFileStatus, streams the same way, shows progress in a notification, retries once on a
 * size mismatch and broadcasts STR_PDF_DOWNLOAD_STATUS for files over 5 KB. Both routes use
 * isWithin to keep the target inside the Others folder.
 */
package com.com.em.emannotate;

import android.app.IntentService;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadOtherPdfSynchro extends IntentService {

	String dest_file_path = "chapter1.pdf";
	
	int downloadedSize = 0;
	
	/**
	 * retryCount counts download attempts, and each attempt adds one before connecting;
	 * retotalsize keeps the length reported while the connection is set up, and totalsize the
	 * length read after the stream opens.
	 */
	int totalsize,retryCount,retotalsize=0;
	Uri path = null;
	float per = 0;

	String file_path = "";
	String downloadPath = "";
	String fileName = "";
	String pdfpath = "", pdffilename = "", folderpath = "";

	File file = null;

	/**
	 * Broadcast action sent with a file_path extra once a download of more than 5 KB completes.
	 */
	public static String STR_PDF_DOWNLOAD_STATUS = "com.em.emannotate.PDF_DOWNLOAD_STATUS";



	static String str_classText = "";
	static String str_subjectText = "";

	static String str_temp_sub_subjectText = "";
	private String str_pdf_download_path = "";

	static String str_temp_chapterText = "";

	private NotificationHelper mNotificationHelper;

	public String urlva = "";

	public DownloadOtherPdfSynchro() {
		super("DownloadPdfFiles");
	}

	
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			try {
				retryCount=1;
				fileName = "azad.pdf";
				pdffilename = intent.getExtras().getString("pdf_name");
				folderpath = intent.getExtras().getString("pdf_folder");
				LogEm.e("Em", "::::::::::::::::::::Download path in DownloadPDFFile::::::::::::::::::::::" + folderpath);
				// Spaces become %20 so that new URL accepts the stored path; a missing extra gives
				// null, the call throws NullPointerException, the catch below logs it and no
				// download starts.
				str_pdf_download_path = intent.getExtras().getString("str_pdf_path_from_db").replaceAll(" ", "%20");

				// An empty or absent pdf_folder puts the file directly in Others; otherwise
				// folderpath is appended as is, so it must begin with a separator, e.g. /Maths
				// gives .../Others/Maths.
				if(folderpath != null && !"".equals(folderpath)){
					file_path = Environment.getExternalStorageDirectory()+"/Others"+folderpath;
				}else{
					file_path = Environment.getExternalStorageDirectory()+"/Others";
				}

				// execute runs doInBackground on AsyncTask's background executor and returns at
				// once, so onHandleIntent finishes while the download is still running.
				DownloadPdfFile download = new DownloadPdfFile(getApplicationContext(),str_pdf_download_path);
				download.execute();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/* Downloads the pdf file, showing a progress dialog where a window is available. */
	private class DownloadPdfFile extends AsyncTask<String, Integer,String> {

		DataInputStream dis = null;
		private int fromScreen;
		private Context context;
		private String update_response = "";
		private ProgressDialog progressDialog;
		/**
		 * When false, onPostExecute shows the network-unavailable toast instead of the result
		 * toast.
		 */
		private boolean NetworkAvail = true;
		String urlpath="";


		public DownloadPdfFile(Context context,String urlpath) {
			this.context = context;
			this.urlpath=urlpath;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();

			// Set up as a 0 to 100 horizontal bar so that onProgressUpdate can pass percentages
			// directly; every later use checks for null because show may fail below.
			progressDialog = new ProgressDialog(DownloadOtherPdfSynchro.this);
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMax(100);
			try {
				progressDialog.show();
			} catch (WindowManager.BadTokenException e) {
				// A service has no window token, so the dialog cannot be shown here.
				progressDialog = null;
			}



		}
	
		@Override
		protected String doInBackground(String... params) {

			FileOutputStream fileOutput = null;
			InputStream inputStream = null;
			try {
				// Counts this attempt on the shared retryCount field; this task makes one attempt
				// only.
				retryCount=retryCount+1;
				URL url = new URL(urlpath);
				Log.e("Pdf Download path",urlpath);
				HttpURLConnection urlConnection=(HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setDoOutput(false);
				urlConnection.setUseCaches(false);
				retotalsize=urlConnection.getContentLength();
				File fn = new File(file_path);

				File target = new File(fn.getAbsolutePath(), pdffilename);
				File othersDir = new File(Environment.getExternalStorageDirectory(), "Others");
				// Both the folder and the file are checked because either folderpath or
				// pdffilename could hold .. segments; e.g. <storage>/Others/../x.pdf resolves
				// outside Others and is rejected before anything is created.
				if (!isWithin(othersDir, fn) || !isWithin(othersDir, target)) {
					throw new IOException("Invalid file path: " + target.getPath());
				}

				// This if has no braces and covers only mkdirs, so the assignment to file below
				// runs in every case.
				if (!fn.exists())

					fn.mkdirs();

					file = target;

				// An existing file is replaced by an empty one, so the previous copy is gone even
				// if this download later fails.
				if (file.exists()) {
					file.delete();
					file.createNewFile();
				} else {
					file.createNewFile();
				}

				fileOutput = new FileOutputStream(file);

				inputStream = urlConnection.getInputStream();

				totalsize= urlConnection.getContentLength();
				downloadedSize = 0;
				byte[] buffer = new byte[1024 * 1024];
				int data = 0;
				
				// Each chunk of up to 1 MB is written, counted and published as a percentage until
				// read returns -1; e.g. 512000 of 2048000 bytes gives 25, which publishProgress
				// passes to onProgressUpdate on the main thread.
				while ((data = inputStream.read(buffer)) > 0) {
					fileOutput.write(buffer, 0, data);

					
					// downloadedSize is a field, reset above before each download.
					downloadedSize +=data;
					
					 

		                // Publishing the progress....
		                    publishProgress((int) ((downloadedSize * 100L) /totalsize));

				}

				// If the length was known and was not reached, the connection ended early: the
				// partial file is deleted and the IOException sends control to the catch, so the
				// task returns null. An unknown length of -1 skips this check.
				if (totalsize > 0 && downloadedSize < totalsize) {
					fileOutput.close();
					file.delete();
					throw new IOException("Incomplete download: " + downloadedSize + " of " + totalsize);
				}
				fileOutput.close();
				// The empty string marks success for onPostExecute; every failure path falls
				// through to return null.
				return "";
			
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The streams are closed here whether or not the copy succeeded; fileOutput may
				// already be closed, and closing a FileOutputStream a second time has no effect.
				try {
					if (inputStream != null) inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (fileOutput != null) fileOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return null;
		}
	
		
		@Override
		protected void onPostExecute(String res) {

			Log.e("EM", "Result"+res);

			// Runs on the main thread. res is null exactly when doInBackground failed, and the
			// dialog is dismissed after the toast either way.
			if(!NetworkAvail){
				Toast.makeText(DownloadOtherPdfSynchro.this, Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
			}else if(res == null){
				Toast.makeText(DownloadOtherPdfSynchro.this, Constants.str_pdf_unable_download, Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(DownloadOtherPdfSynchro.this, Constants.txt_ebook_updated, Toast.LENGTH_LONG).show();
			}

			if (progressDialog != null) progressDialog.dismiss();

		}

		
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			if (progressDialog != null) progressDialog.setProgress(values[0]);
		}
		
	}

	/**
	 * Synchronous download route. It sets the target folder from folderpath, downloads through
	 * dowmLoadFileStatus, repeats that once when the counted bytes differ from the reported
	 * length, and then reports on the main thread. filenames[1] is the URL; filenames[0] sets only
	 * fileName, because the saved file is named by pdffilename.
	 */
	String doInBackground(String... filenames) {
	
		fileName = filenames[0].trim(); // Name of the file to download
		
		if(!"".equals(folderpath)){
			file_path = Environment.getExternalStorageDirectory()+"/Others"+folderpath;
		}else{
			file_path = Environment.getExternalStorageDirectory()+"/Others";
		}

		urlva= filenames[1].toString();

		dowmLoadFileStatus(urlva);

		//Checks for the Total size remaining.
		if(!(totalsize==downloadedSize)){
			// dowmLoadFileStatus adds one to retryCount on each call, so this second attempt runs
			// only while the count after the first attempt is at most 2.
			if(retryCount<=2){
				dowmLoadFileStatus(urlva);
			}
		}


		//For Intimate user after completion of progressbar.
		Handler handle = new Handler(getMainLooper());

		// Toasts and the broadcast must run on the main thread, so the result is posted to a
		// Handler on the main looper; nothing is posted when no target file was set.
		if(null != file) {	

			handle.post(new Runnable() {
				public void run() {
					
				mNotificationHelper.completed();
				if (file != null) {
					double bytes = file.length();
					double kilobytes = (bytes / 1024);
					// Files of 5 KB or less count as failed and are deleted: 4000 bytes is about
					// 3.9 KB and is removed, while 6000 bytes is about 5.9 KB and is announced.
					if (kilobytes > 5) {
						
						Toast.makeText(DownloadOtherPdfSynchro.this, Constants.str_pdf_download_comp, Toast.LENGTH_SHORT).show();
						
						Intent f = new Intent() ;
						f.setAction(STR_PDF_DOWNLOAD_STATUS) ;
						f.putExtra("file_path",file.getAbsolutePath() );
						sendBroadcast(f) ;
						
						
					} else if (file.exists()) {
						file.delete();
					}

				}else{
					Toast.makeText(DownloadOtherPdfSynchro.this, Constants.str_pdf_unable_download, Toast.LENGTH_SHORT).show();
				}
				
				}
			});


		}
		
		return null;
	}
	
	
	/**
	 * Compares canonical paths, so .. segments and symbolic links are resolved first; the added
	 * separator stops a sibling such as Others2 from matching Others. An IOException from
	 * getCanonicalPath propagates into the caller's catch.
	 */
	private static boolean isWithin(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	/**
	 * Downloads urlval into pdffilename under file_path and leaves the outcome in the shared file,
	 * totalsize and downloadedSize fields, which doInBackground reads afterwards; errors are only
	 * logged.
	 */
	public void dowmLoadFileStatus(String urlval){
	
		try {

		retryCount = retryCount + 1;
		
		// Open the connection to download information....
		URL url = new URL(urlval);
		Log.e("Pdf Download path",urlval);
		HttpURLConnection urlConnection=(HttpURLConnection) url.openConnection();
		urlConnection.setRequestMethod("GET");
		urlConnection.setDoOutput(false);
		urlConnection.setUseCaches(false);
		retotalsize=urlConnection.getContentLength();

			File fn = new File(file_path);

			File target = new File(fn.getAbsolutePath(), pdffilename);
			File othersDir = new File(Environment.getExternalStorageDirectory(), "Others");
			if (!isWithin(othersDir, fn) || !isWithin(othersDir, target)) {
				throw new IOException("Invalid file path: " + target.getPath());
			}

			 if (!fn.exists()) {

		            fn.mkdirs();
		    }

			file = target;

			 if (file.exists()) {
		        	file.delete();
		        	file.createNewFile();
		        } else {
		        	file.createNewFile();
		        }

			 FileOutputStream fileOutput = new FileOutputStream(file);
			 InputStream inputStream = urlConnection.getInputStream();
			 totalsize= urlConnection.getContentLength();
		              byte[] buffer = new byte[1024 * 1024];
		              int data = 0;
				while ((data = inputStream.read(buffer)) > 0) {
					fileOutput.write(buffer, 0, data);
				
					downloadedSize +=data;
					
					
					  
	                    try {
	                        // The try around each chunk stops a failing progress update from
	                        // halting the copy; 100L makes the product a long, so files above
	                        // about 21 MB do not overflow int.
	                        int progress = (int) ((downloadedSize * 100L) / totalsize);
	                        mNotificationHelper.progressUpdate(progress);
	                    }catch (Exception e ){
	                        e.printStackTrace();
	                    }

				}

				fileOutput.close();
			}catch(Exception e){
				e.printStackTrace();
			}


	}
	
	
}
