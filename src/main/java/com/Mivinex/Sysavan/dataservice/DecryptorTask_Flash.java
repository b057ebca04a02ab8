/*
 * Decrypts AES-CBC files from the given source paths into a freshly emptied "tempfiles" folder on
 * external storage, while a non-cancelable progress dialog is shown. doInBackground clears the
 * destination, then for each path (skipping the first unless withTemplate) trims a trailing file
 * name, counts the files and decrypts them recursively into a mirrored tree under "template/" or
 * "content/". onPostExecute passes the first two paths to the listener and closes the dialog.
 * DestinationBasePath and filecount are static, so they are shared by every instance.
 */
package com.Mivinex.Sysavan.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptorTask_Flash extends AsyncTask<String, Integer, String> {

	private static String DestinationBasePath;

	private Context context;
	private DataserviceListener dsListener;
	private String sourceBasePath;
	private String[] filepaths;
	private String SDcardPath;
	private boolean withTemplate;
	private ProgressDialog progress;
	private static int filecount;

	public DecryptorTask_Flash(Context context, DataserviceListener dsListener, String SDcardPath, boolean withTemplate) {
		this.context = context;
		this.dsListener = dsListener;
		this.SDcardPath = SDcardPath;
		this.withTemplate = withTemplate;

		// Each new task overwrites this static path for all instances.
		DestinationBasePath = Environment.getExternalStorageDirectory() + "/tempfiles";
		Log.e("DecryptorTask_Flash", "Decryptor Path:::::" + DestinationBasePath);
	}

	@Override
	public void onPreExecute() {
		progress = new ProgressDialog(context);
		progress.setCancelable(false);
		progress.setCanceledOnTouchOutside(false);
		progress.setMessage("Loading...");
		progress.show();
		// Reset once per run, not per path, so counts add up across paths and a later path with no
		// files still passes the filecount > 0 check if an earlier one had files.
		filecount = 0;
	}

	@Override
	public String doInBackground(String... filepaths) {

		this.filepaths = filepaths;
		boolean isDirectFileInTemplate = false;
		destinationFolderSanity();
		int i = 0;
		for (String filepath : filepaths) {
			// Index 0 is handled only in template mode; every other index is always processed.
			if (withTemplate || i != 0) {
				sourceBasePath = filepath;
				Log.e("DecryptorTask_Fl", i + " Source Base Path:::::" + sourceBasePath);
				// filterFileExtension trims only when the dot is in the last segment, e.g.
				// "/sd/x/template/a/page.html" becomes "/sd/x/template/a".
				if (sourceBasePath.indexOf(".") != -1)
					sourceBasePath = filterFileExtension(sourceBasePath);
				try {
					countFiles(sourceBasePath);
					Log.e("DecryptorTask_Fl", "File Count:::::" + filecount);
					if (filecount > 0) {
						if (i == 0) {
							// For "/sd/template/a" the remainder "a" has no slash, so the folder
							// is walked; for "/sd/template/a/b" the remainder "a/b" does, so the
							// original filepath is decrypted as one file.
							isDirectFileInTemplate = chekIsFileDirectInTemplateFolder(sourceBasePath);
							Log.e("DecryptorTask_Fl", sourceBasePath + "------------>For Direct Files in Template Folder<---------" + isDirectFileInTemplate);
							if (isDirectFileInTemplate) {
								Log.e("DecryptorTask_Fl", "------------>For Direct Files in Template Folder<---------");
								File file = new File(filepath);
								DecryptFile(file.getAbsolutePath());
							} else
								findFileNames(sourceBasePath);
						} else
							findFileNames(sourceBasePath);
					}
				} catch (Exception e) {
				}
			}
			i++;
		}

		return "";
	}

	// True when the path contains "template" and a further "/" follows "template/".
	private boolean chekIsFileDirectInTemplateFolder(String sourceBasePath) {
		boolean isDirectFileInTemplate = false;
		if (sourceBasePath.indexOf("template/") != -1) {
			sourceBasePath = sourceBasePath.substring(sourceBasePath.indexOf("template/") + 9);
			if (sourceBasePath.indexOf("/") != -1) {
				isDirectFileInTemplate = true;
			}
		}
		return isDirectFileInTemplate;
	}

	@Override
	public void onPostExecute(String result) {
		Log.e("DecryptorTask_Fl", "<----------OPE------------->");

		if (withTemplate) {
			// Both branches read filepaths[1], so at least two paths must be passed to execute.
			dsListener.onDecryptionComplete(this.filepaths[0], this.filepaths[1], withTemplate);
		} else {
			dsListener.onDecryptionComplete("", this.filepaths[1], withTemplate);
		}

		progress.cancel();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progress.setProgress(values[0]);
		super.onProgressUpdate(values);
	}

	/**
	 * Depth-first walk that decrypts every regular file found under path.
	 */
	public void findFileNames(String path) {
		File parentDir = new File(path);
		File[] files = parentDir.listFiles();
		for (File file : files) {
			if (file.isDirectory()) {
				Log.e("DecryptorTask_Fl", "Directory:::::" + file.getName());
				findFileNames(file.getAbsolutePath());
			} else {
				DecryptFile(file.getAbsolutePath());
				Log.e("DecryptorTask_Fl", "File:::::" + file.getAbsolutePath());
			}
		}
	}

	/**
	 * Adds to the static filecount rather than returning a total; any error stops the count
	 * silently.
	 */
	public void countFiles(String path) {
		try {
			File parentDir = new File(path);
			File[] files = parentDir.listFiles();
			for (File file : files) {
				if (file.isDirectory()) {
					countFiles(file.getAbsolutePath());
				} else {
					filecount++;
				}
			}
		} catch (Exception e) {
		}
	}

	public boolean DecryptFile(String pNewFileName) {
		// The relative path is what remains after removing sourceBasePath, e.g. base "/sd/c" and
		// file "/sd/c/a/b.bin" give "/a/b.bin", written to "tempfiles/content//a/b.bin".
		String destfilepath = pNewFileName.replace(sourceBasePath, "");
		if (sourceBasePath.indexOf("template") != -1) {
			if (withTemplate)
				destfilepath = "template/" + destfilepath;
			else
				return false;
		} else {
			destfilepath = "content/" + destfilepath;
		}

		Log.e("DecryptorTask_Fl", "Destination File Loacation::::" + destfilepath + "     " + DestinationBasePath + "/" + destfilepath);

		FileInputStream dearFileInputStream = null;
		FileOutputStream dearFileOutputStream = null;

		try {

			File dearFile = new File(pNewFileName);

			dearFileInputStream = new FileInputStream(dearFile.getAbsolutePath());

			File dearFolder = new File(DestinationBasePath + "/" + destfilepath);

			File localLocation = new File(dearFolder.getParentFile().getAbsolutePath());

			// Parent folders must exist before the output file can be created.
			localLocation.mkdirs();
			dearFolder.createNewFile();

			dearFileOutputStream = new FileOutputStream(dearFolder);

			Log.e("DecryptorTask_Fl", "IN ELSE GDS Loading:22:::>>>>>>::" + pNewFileName);

			SecretKeySpec keySpec = null;

			// Every file is decrypted with the same key and IV from Constants.
			keySpec = new SecretKeySpec(Constants.key, "AES");

			IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);

			Cipher cipher;

			cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

			CipherInputStream cis = null;
			// Bytes are decrypted as they are read; padding is removed when the stream reaches its
			// end.
			cis = new CipherInputStream(dearFileInputStream, cipher);

			byte[] volBuf = new byte[2048];
			int len;
			// Copies in 2048-byte chunks; a failed write returns false and leaves a partial file.
			while ((len = cis.read(volBuf)) != -1) {
				try {
					dearFileOutputStream.write(volBuf, 0, len);
					dearFileOutputStream.flush();

				} catch (Exception webE) {
					Log.e("DecryptorTask_Fl", "#Exception in Serving ::" + webE);
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			Log.e("DecryptorTask_Fl", "File Exception " + e);
			e.printStackTrace();
			return false;
		} finally {
			// Both streams are closed here on every path; close errors are only printed.
			try {
				dearFileOutputStream.close();
			} catch (Exception webE) {
				webE.printStackTrace();
			}
			try {
				if (dearFileInputStream != null)
					dearFileInputStream.close();
			} catch (Exception webE) {
				webE.printStackTrace();
			}
		}
	}

	/**
	 * Deletes children before the folder itself and stops with false at the first failure.
	 */
	public static boolean deleteDirectory(File path) {

		if (path.isDirectory()) {
			File[] files = path.listFiles();
			int len = files.length;
			for (int i = 0; i < len; i++) {
				boolean isDeleted = deleteDirectory(files[i]);

				if (!isDeleted) {
					return false;
				}
			}
		}
		return (path.delete());
	}

	private String filterFileExtension(String sourceBasePath2) {

		try {
			// A null path or one with no slash yields an empty string.
			if (sourceBasePath2 != null && sourceBasePath2.indexOf("/") != -1) {
				String lastSlash = sourceBasePath2.substring(sourceBasePath2.lastIndexOf("/"));
				if (lastSlash.indexOf(".") != -1) {
					sourceBasePath2 = sourceBasePath2.substring(0, sourceBasePath2.lastIndexOf("/"));
					Log.e("DecryptorTask_Fl", "File has Extension");
				}
			} else {
				sourceBasePath2 = "";
			}
		} catch (Exception e) {
			sourceBasePath2 = "";
		}
		return sourceBasePath2;
	}

	/**
	 * Makes each run start from an empty destination; mkdir creates only the last folder level.
	 */
	private void destinationFolderSanity() {

		try {
			File destFolder = new File(DestinationBasePath);
			if (!destFolder.exists()) {
				boolean isCreated = destFolder.mkdir();
				Log.e("DecryptorTask_Fl", "Created:::::::" + isCreated);
			} else {
				deleteDirectory(destFolder);
				destFolder.mkdir();
			}
		} catch (Exception exc) {
			Log.e("DecryptorTask_Fl", "Exception::63:::" + exc);
		}

	}
}
