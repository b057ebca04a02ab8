/*
 * Decrypts a folder tree on a background thread into a fixed tempfiles folder on external storage.
 * onPreExecute shows a non-cancelable dialog and resets the count. doInBackground trims a trailing
 * file name from the path, wipes and recreates the destination, counts files, then walks the tree
 * decrypting each file to the same relative path. onPostExecute closes the dialog and hands the
 * untouched input path to the listener. The destination is a static field set by every constructor
 * call.
 */
package com.com.em.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * Class Name   : DecryptorTask
 * Description  : Decrypts every file below a source folder into a temporary folder
 *                on external storage and tells the listener when it is done.
 */

public class DecryptorTask extends AsyncTask<String, Integer, String> {

	private String sourceBasePath;
	private String actualfilepath;
	private static String DestinationBasePath;
	private int filecount;
	private Context context;
	private DataserviceListener dsListener;
	private ProgressDialog pDialog;
	private String SDcardPath;

	/**
	 * Deletes depth-first because File.delete fails on a non-empty directory. It returns false at
	 * the first child that cannot be removed and leaves the remainder in place.
	 */
	public static boolean deleteDirectory(File path) {
		if (path.isDirectory()) {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (!deleteDirectory(files[i])) {
					return false;
				}
			}
		}
		return (path.delete());
	}

	public DecryptorTask(Context con, DataserviceListener listener, String sdcardPath) {
		context = con;
		dsListener = listener;
		SDcardPath = sdcardPath;
		DestinationBasePath = Environment.getExternalStorageDirectory() + "/tempfiles";

	}

	@Override
	public void onPreExecute() {
		pDialog = new ProgressDialog(context);
		pDialog.setCancelable(false); // Set cancelable false for progress dialog
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();

		filecount = 0;
	}

	@Override
	public String doInBackground(String... params) {
		String result = "";
		// actualfilepath keeps the caller's path for the listener, while sourceBasePath may be
		// trimmed below.
		sourceBasePath = params[0];
		actualfilepath = params[0];
		Log.e("DectryptorTask", "Source Base Path:::::" + sourceBasePath);
		// For example, "/sdcard/data/book.pdf" becomes "/sdcard/data", so the whole containing
		// folder is decrypted.
		if (sourceBasePath.indexOf(".") != -1) {
			sourceBasePath = filterFileExtension(sourceBasePath);
		}
		// Clearing the destination before counting removes output left by a previous run.
		destinationFolderSanity();
		try {
			countFiles(sourceBasePath);
			Log.e("DectryptorTask", "File Count:::::" + filecount);
			if (filecount > 0) {
				findFileNames(sourceBasePath);
				Thread.sleep(300);
			}
		} catch (Exception ex) {
			// Only the dialog is cancelled here; onPostExecute still runs and reports completion.
			pDialog.cancel();
		}
		return result;
	}

	@Override
	public void onPostExecute(String result) {
		Log.e("DectryptorTask", "<----------OPE------------->");
		pDialog.cancel();
		dsListener.onDecryptionComplete(actualfilepath);

	}

	public void findFileNames(String path) {
		File dirs = new File(path);
		File[] fileList = dirs.listFiles();
		// When one file fails, only the current directory level stops; the caller's loop goes on
		// with the sibling entries.
		for (File file : fileList) {
			if (file.isDirectory()) {
				Log.e("DectryptorTask", "Directory:::::" + file.getName());
				findFileNames(file.getAbsolutePath()); // Calls same method again.
			} else {
				Log.e("DectryptorTask", "Directory::FILE NAME:::" + file.getName() + "");
				boolean canContinue = DecryptFile(file.getAbsolutePath());
				if (!canContinue) {
					return;
				}
				Log.e("DectryptorTask", "File:::::" + file.getAbsolutePath());
			}
		}
	}

	/**
	 * Exceptions are swallowed, so filecount can be a partial count.
	 */
	public void countFiles(String path) {
		try {
			File dirs = new File(path);
			File[] fileList = dirs.listFiles();
			for (File file : fileList) {
				if (file.isDirectory()) {
					countFiles(file.getAbsolutePath()); // Calls same method again.
				} else {
					filecount++;
				}
			}
		} catch (Exception ex) {
		}
	}

	public boolean DecryptFile(String file) {

		String filename = null;
		File f = null;
		CipherInputStream cipherInputStream = null;
		FileOutputStream responseBody = null;
		FileInputStream fin = null;
		filename = file;

		// For example, source "/sdcard/data" and file "/sdcard/data/a/b.txt" give "/a/b.txt",
		// which is written under the tempfiles folder.
		String fileDestinationLoaction = filename.replace(sourceBasePath, "");
		Log.e("DectryptorTask", "Destination File Loacation::::" + fileDestinationLoaction + "     "
				+ DestinationBasePath + fileDestinationLoaction);
		try {

			File decryptedFilePath = null;
			f = new File(filename);

			decryptedFilePath = new File(DestinationBasePath + "/" + fileDestinationLoaction);
			File directories = new File(decryptedFilePath.getParentFile().getAbsolutePath());
			try {
				// Failures are ignored here; opening the FileOutputStream below either creates the
				// file or throws.
				directories.mkdirs();
				decryptedFilePath.createNewFile();
			} catch (Exception e) {

			}

			try {
				responseBody = new FileOutputStream(decryptedFilePath);
				fin = new FileInputStream(f.getAbsolutePath());
				Log.e("DectryptorTask", "IN ELSE GDS Loading:22:::>>>>>>::" + filename);

				SecretKeySpec sKeySpec = new SecretKeySpec(Constants.key, "AES");
				IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
				// CipherInputStream decrypts as it is read, so a wrong key or bad padding surfaces
				// as an exception during the final reads.
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
				cipher.init(Cipher.DECRYPT_MODE, sKeySpec, ivSpec);
				cipherInputStream = new CipherInputStream(fin, cipher);

				// Output is copied in 2048-byte chunks and flushed after each write.
				byte[] bArray = new byte[2048];
				int bytesRead = -1;

				while ((bytesRead = cipherInputStream.read(bArray)) != -1) {
					try {
						responseBody.write(bArray, 0, bytesRead);
						responseBody.flush();

					} catch (Exception cls) {
						Log.e("DectryptorTask", "#Exception in Serving ::" + cls);
						return false;
					}
				}

			} catch (Exception outer) {
				Log.e("DectryptorTask", "File Exception " + outer);
				outer.printStackTrace();
				return false;
			}
			return true;// decrypt done

		} catch (Exception e) {
			Log.e("DectryptorTask", "File Exception " + e);
			e.printStackTrace();
			return false;
		} finally {
			// Each stream is closed in its own try. A failure, or a stream still null after an
			// early exception, then cannot skip closing the others.
			try {
				cipherInputStream.close();
			} catch (Exception e) {
			}

			try {
				responseBody.close();
			} catch (Exception exss) {
				exss.printStackTrace();
			}
			try {
				fin.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns "" when the path is null or has no '/'. Otherwise it drops the last segment only if
	 * that segment contains a dot: "/a/b.c" gives "/a", "/a.b/c" is unchanged.
	 */
	private String filterFileExtension(String filepath) {
		try {
			if (filepath == null || filepath.indexOf("/") == -1) { return ""; }
			int lastindex = filepath.lastIndexOf("/");
			if (filepath.substring(lastindex).indexOf(".") != -1) {
				Log.e("DectryptorTask", "File has Extension");
				lastindex = filepath.lastIndexOf("/");
				filepath = filepath.substring(0, lastindex);
			}
			return filepath;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * An existing destination is deleted as a whole tree and recreated. mkdir creates one level
	 * only, so the storage root must already exist.
	 */
	private void destinationFolderSanity() {
		try {
			File dirs = new File(DestinationBasePath);
			if (!dirs.exists()) {
				boolean isCreated = dirs.mkdir();
				Log.e("DectryptorTask", "Created:::::::" + isCreated);
			} else {
				deleteDirectory(dirs);
				dirs.mkdir();
			}
		} catch (Exception ex) {
			Log.e("DectryptorTask", "Exception::63:::" + ex);
		}
	}
}
