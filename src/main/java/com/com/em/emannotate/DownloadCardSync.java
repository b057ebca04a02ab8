/*
 * Downloads one PDF over HTTP GET and writes it as a document inside a fixed storage tree, showing
 * a notification while it works. onHandleIntent reads the extras into fields, doInBackground sets
 * the target path and calls dowmLoadFileStatus, which opens the connection and hands the stream to
 * copyFile. The steps share state through instance fields (names, paths, the open stream, the byte
 * count), so they must run in this order on the single IntentService worker thread. If the file
 * field is set, a main-thread step completes the notification and either broadcasts the file path
 * or deletes a file too small to count. Exceptions are logged or ignored, never rethrown.
 */
package com.com.em.emannotate;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadCardSync extends IntentService {

	/**
	 * Action of the completion broadcast; receivers filter on it and read the path from the
	 * "file_path" extra.
	 */
	public static String STR_PDF_DOWNLOAD_STATUS = "com.em.emannotate.PDF_DOWNLOAD_STATUS";
	int totalsize;
	String dest_file_path = "chapter1.pdf";
	/**
	 * Incremented by copyFile for every chunk written.
	 */
	int downloadedSize = 0;
	File file = null;
	String fileName = "", pdffilename = "", folderpath = "";
	int retotalsize = 0;
	Context context;
	Uri path = null;
	int retryCount;
	String file_path = "", downloadPath = "", pdfpath = "";
	float per = 0;
	File myExternalFile;
	private String str_pdf_download_path = "";
	String urlva = "";
	InputStream inputStream = null;
	
	static String str_subjectText = "", str_classText = "",
			str_temp_chapterText = "", str_temp_sub_subjectText = "";

	public DownloadCardSync() {
		// The name IntentService gives its worker thread.
		super("DownloadPdfFiles");
	}

	/**
	 * Built at field initialisation, with this service as its context.
	 */
	private NotificationHelper mNotificationHelper = new NotificationHelper(
			DownloadCardSync.this);

	@Override
	protected void onHandleIntent( Intent intent )
	{
		try
		{
			// A notification failure is ignored, so the download still proceeds.
			mNotificationHelper.createNotification();
		}
		catch (Exception e1)
		{
		}

		if (intent != null)
		{
			try
			{

				retryCount = 1;
				// This fixed name is what doInBackground receives as params[0]; the saved document
				// is named from the "pdf_name" extra instead.
				fileName = "sample.pdf";
				pdffilename = intent.getExtras().getString("pdf_name");
				folderpath = intent.getExtras().getString("pdf_folder");

				LogEm.e("Em", "::::::::::::::::::::Download path in DownloadPDFFile::::::::::::::::::::::" + folderpath);

				// A missing "str_pdf_path_from_db" extra throws on replaceAll and is caught below.
				// Spaces are escaped, so "a b.pdf" becomes "a%20b.pdf".
				str_pdf_download_path = intent.getExtras().getString("str_pdf_path_from_db").replaceAll(" ", "%20");

				doInBackground(fileName, str_pdf_download_path);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs synchronously on the worker thread with params[0] as the file name and params[1] as the
	 * URL; it always returns null.
	 */
	String doInBackground( String... params )
	{
		fileName = params[0].trim();

		// With folderpath "x/", file_path is the card path plus "x/"; an empty folder leaves just
		// the card path.
		if (!"".equals(folderpath))
		{
			file_path = Constants.sdCard_Path + folderpath;
		}
		else
		{
			file_path = Constants.sdCard_Path;
		}

		urlva = params[1].toString();
		
		dowmLoadFileStatus(urlva);

		// Bound to the main looper so that the notification and Toast calls run on the UI thread.
		Handler handler = new Handler(getMainLooper());

		if (file != null)
		{
			handler.post(new Runnable() {

				@Override
				public void run()
				{
					mNotificationHelper.completed();
					if (file != null)
					{
						// The size is converted to KB: 4096 bytes gives 4.0, which is not above 5,
						// so the file is deleted; 6000 bytes gives about 5.86, so the path is
						// broadcast.
						double bytes = file.length();
						// Files of 5 KB or less are treated as failed downloads
						if (bytes / 1024.0 > 5)
						{
							LogEm.e("EM", "::::::::::" + Constants.str_pdf_download_comp + ":::::::::");
							Intent locationintent = new Intent();
							locationintent.setAction(STR_PDF_DOWNLOAD_STATUS);
							locationintent.putExtra("file_path", file.getAbsolutePath());
							sendBroadcast(locationintent);
						}
						else
						{
							if (file.exists())
							{
								file.delete();
							}
						}
					}
					else
					{
						Toast.makeText(DownloadCardSync.this, Constants.str_pdf_unable_download, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
		return null;
	}
	
	public void dowmLoadFileStatus(String urlva){
		HttpURLConnection connection = null;
		try
		{
			URL url = new URL(urlva);
			// A plain GET with no request body and caching off; getInputStream throws on connect
			// or HTTP errors, and the catch below logs it.
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setDoOutput(false);
			connection.setUseCaches(false);
			inputStream = connection.getInputStream();

			Uri mCompatUri = Uri.parse("content://com.android.externalstorage.documents/tree/2254-3149%3AAcmeLearning%2F170504cb_vii_1493893981%2Fschool_slm%2F2016%2F05%2F18%2F1344602%2Fdir_1344602%2Fdata");
			// Wraps the fixed tree URI so that copyFile can create a document inside it.
			DocumentFile dFile = DocumentFile.fromTreeUri(DownloadCardSync.this,mCompatUri);
			grantUriPermission(getPackageName(), mCompatUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// This succeeds only if the app already holds a grant for the URI; otherwise it
			// throws, and the catch skips the copy.
			getContentResolver().takePersistableUriPermission(mCompatUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);

			copyFile(inputStream,Environment.getExternalStorageDirectory().toString(),"Hiii/"+pdffilename,dFile);

		}catch (Exception e){
			e.printStackTrace();
		}finally{
			// Runs on success and on failure. The field is set to null so that the next call
			// starts without a stale stream.
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (Exception ignored)
				{
				}
				inputStream = null;
			}
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}
	
	public void copyFile(InputStream input, String outputFileLoc, String outFileName, DocumentFile documentFile) {

		try {

			File outputDirectory = new File(outFileName);

			// Create output folder if not exists
			if (!outputDirectory.exists()) {
				outputDirectory.mkdirs();
			}
			// Created with an empty MIME type. createFile returns null when the document cannot be
			// made; the generic catch then handles the resulting exception.
			DocumentFile file = documentFile.createFile("", outFileName);
			OutputStream output = getContentResolver().openOutputStream( file.getUri());
			try {

			int read = 0;
			// 1 KB buffer, so a 2500-byte body is written as 1024, 1024 and 452 bytes and adds
			// 2500 to downloadedSize. The loop ends when read returns -1.
			byte[] bytes = new byte[1024];

			
			while ((read = input.read(bytes)) > 0) {
				
				output.write(bytes, 0, read);
				
				downloadedSize += read;
			}

			} finally {
				// Closed in finally, so the document stream is released even if a write throws.
				output.close();
			}
			// the input stream belongs to the caller and is left open
			
		} catch (FileNotFoundException fnfE) {
			Log.e("tag", "copy failed", fnfE);
		} catch (Exception e) {
			Log.e("tag", "copy failed", e);
		}
	}
	
	

}
