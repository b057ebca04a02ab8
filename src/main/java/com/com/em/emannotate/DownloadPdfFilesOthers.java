/*
 * Downloads a PDF from the intent's URL into the Others folder on external storage, under the
 * pdf_folder subpath when one is given, and names it from pdf_name while showing progress in a
 * notification. onHandleIntent resets the per-request fields and calls doInBackground on the
 * service's worker thread. That method makes up to two attempts through dowmLoadFileStatus, which
 * writes the shared file, totalsize and downloadedSize fields. The result is then posted to the
 * main looper, which broadcasts STR_PDF_DOWNLOAD_STATUS with the file path for files over 5 KB and
 * otherwise deletes the file or reports failure.
 */
package com.com.em.emannotate;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadPdfFilesOthers extends IntentService {

	String dest_file_path = "chapter1.pdf";
	
	int downloadedSize = 0;
	
	int totalsize,retryCount,retotalsize=0;
	Uri path = null;
	float per = 0;

	String file_path = "";
	String downloadPath = "";
	String fileName = "";
	String pdfpath = "", pdffilename = "", folderpath = "";

	File file = null;

	public static String STR_PDF_DOWNLOAD_STATUS = "com.em.emannotate.PDF_DOWNLOAD_STATUS";



	static String str_classText = "";
	static String str_subjectText = "";

	static String str_temp_sub_subjectText = "";
	private String str_pdf_download_path = "";

	static String str_temp_chapterText = "";

	private NotificationHelper mNotificationHelper;

	String urlva = "";

	public DownloadPdfFilesOthers() {
		super("DownloadPdfFiles");
		mNotificationHelper = new NotificationHelper(this);
	}




	
	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			mNotificationHelper.createNotification();
		}catch (Exception e){}
		if (intent != null) {
			try {
				// Reset for each intent because the service instance keeps its fields between
				// intents; setting file to null lets the completion step report failure when no
				// target was set.
				retryCount=1;
				file = null;
				// This value only reaches fileName through filenames[0]; the saved file is named
				// by pdffilename.
				fileName = "azad.pdf";
				pdffilename = intent.getExtras().getString("pdf_name");
				folderpath = intent.getExtras().getString("pdf_folder");
				LogEm.e("Em", "::::::::::::::::::::Download path in DownloadPDFFile::::::::::::::::::::::" + folderpath);
				// Spaces become %20 so that the stored path forms a valid URL; a missing extra
				// gives null, this call throws NullPointerException, the catch logs it and nothing
				// is downloaded.
				str_pdf_download_path = intent.getExtras().getString("str_pdf_path_from_db").replaceAll(" ", "%20");

				doInBackground(fileName,str_pdf_download_path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	String doInBackground(String... filenames) {
	
		fileName = filenames[0].trim(); // Name of the file to download
		
		// An empty or missing pdf_folder saves into Others itself; otherwise the value is appended
		// directly, so /Maths gives .../Others/Maths.
		if(folderpath != null && !"".equals(folderpath)){
			file_path = Environment.getExternalStorageDirectory()+"/Others"+folderpath;
		}else{
			file_path = Environment.getExternalStorageDirectory()+"/Others";
		}

		urlva= filenames[1].toString();

		dowmLoadFileStatus(urlva);

		//Checks for the Total size remaining.
		if(!(totalsize==downloadedSize)){
			// Retries once when the byte count differs from the reported length, which includes an
			// unknown length of -1. downloadedSize restarts at zero for each attempt.
			if(retryCount<=2){
				dowmLoadFileStatus(urlva);
			}
		}


		//For Intimate user after completion of progressbar.
		Handler handle = new Handler(getMainLooper());

		// Captured before posting so the Runnable uses this request's result even if the field
		// changes later.
		final File done = file;

			handle.post(new Runnable() {
				public void run() {
					
				mNotificationHelper.completed();
				if (done != null) {
					double bytes = done.length();
					double kilobytes = (bytes / 1024);
					// More than 5 KB counts as a complete PDF: 6000 bytes is about 5.9 KB and is
					// broadcast, while 4000 bytes is about 3.9 KB and is deleted.
					if (kilobytes > 5) {

						LogEm.e("EM","::::::::::"+Constants.str_pdf_download_comp+":::::::::");
						
						Intent f = new Intent() ;
						f.setAction(STR_PDF_DOWNLOAD_STATUS) ;
						f.putExtra("file_path",done.getAbsolutePath() );
						sendBroadcast(f) ;
						
						
					} else if (done.exists()) {
						done.delete();
					}

				}else{
					Toast.makeText(DownloadPdfFilesOthers.this, Constants.str_pdf_unable_download, Toast.LENGTH_SHORT).show();
				}
				
				}
			});

		
		return null;
	}
	
	
	/**
	 * Canonical paths resolve .. segments and symbolic links before the comparison; the added
	 * separator stops a sibling such as Others2 from matching Others.
	 */
	private static boolean isWithin(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	/**
	 * One download attempt. It adds one to retryCount, restarts downloadedSize at zero, and on
	 * success leaves file pointing at the written target. On any exception the partial file is
	 * deleted and file is set to null, so the completion step reports failure.
	 */
	public void dowmLoadFileStatus(String urlval){
	
		HttpURLConnection urlConnection = null;
		FileOutputStream fileOutput = null;
		InputStream inputStream = null;
		try {

		retryCount = retryCount + 1;
		downloadedSize = 0;
		
		// Open the connection to download information....
		URL url = new URL(urlval);
		Log.e("Pdf Download path",urlval);
		urlConnection=(HttpURLConnection) url.openConnection();
		urlConnection.setRequestMethod("GET");
		urlConnection.setDoOutput(false);
		urlConnection.setUseCaches(false);
		retotalsize=urlConnection.getContentLength();

			File fn = new File(file_path);

			File target = new File(fn.getAbsolutePath(), pdffilename);
			File othersDir = new File(Environment.getExternalStorageDirectory(), "Others");
			// Both the folder and the file must resolve inside Others, so .. segments in
			// folderpath or pdffilename are rejected before any folder is created.
			if (!isWithin(othersDir, fn) || !isWithin(othersDir, target)) {
				throw new IOException("Invalid file path: " + target.getPath());
			}

			 if (!fn.exists()) {

		            fn.mkdirs();
		    }

			file = target;

			 // An existing copy is first replaced by an empty file, so a failed attempt removes
			 // the old version too.
			 if (file.exists()) {
		        	file.delete();
		        	file.createNewFile();
		        } else {
		        	file.createNewFile();
		        }

			 fileOutput = new FileOutputStream(file);
			 inputStream = urlConnection.getInputStream();
			 // totalsize is read here for the retry check in doInBackground; a value of -1 means
			 // the length is unknown.
			 totalsize= urlConnection.getContentLength();
		              byte[] buffer = new byte[1024 * 1024];
		              int data = 0;
				// Reads up to 1 MB per call until read returns -1, adding each chunk to
				// downloadedSize; e.g. 512000 of 2048000 bytes gives progress 25.
				while ((data = inputStream.read(buffer)) > 0) {
					fileOutput.write(buffer, 0, data);
				
					downloadedSize +=data;
					
					
					  
	                    // Caught per chunk so a zero length does not stop the download. The product
	                    // is taken as a long so large files do not overflow.
	                    try {
	                        int progress = (int) ((downloadedSize * 100L) / totalsize);
	                        mNotificationHelper.progressUpdate(progress);
	                    }catch (Exception e ){
	                        e.printStackTrace();
	                    }

				}

				fileOutput.close();
			}catch(Exception e){
				e.printStackTrace();
				if (file != null) {
					file.delete();
					file = null;
				}
			}finally{
				// Closing again after the explicit close above has no effect; the connection is
				// released on every path.
				try { if (inputStream != null) inputStream.close(); } catch (IOException ignored) {}
				try { if (fileOutput != null) fileOutput.close(); } catch (IOException ignored) {}
				if (urlConnection != null) urlConnection.disconnect();
			}


	}
	
	
}
