/*
 * Decrypts a set of encrypted files on a background thread into a fresh folder under external
 * storage, showing a non-cancellable progress dialog meanwhile. doInBackground first empties the
 * destination folder. For each given path it then trims a trailing file name, counts the files
 * beneath it and, if any were found, walks the tree and decrypts each file with AES/CBC. Each
 * output goes into a template/ or content/ subfolder that mirrors its relative path. The first
 * path is the template source and is skipped unless withTemplate is set, and onPostExecute reports
 * paths back to the listener.
 */
package com.com.em.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptorTask_Flash extends AsyncTask<String, Integer, String> {
	
	
	private Context context;
	private ProgressDialog progress;
	private DataserviceListener dsListener;
	/**
	 * Static, so it is shared by all instances; reset only in onPreExecute, so it accumulates
	 * across every path of one run.
	 */
	private static int filecount = 0;
	private String SDcardPath;
	private boolean withTemplate;

	private String[] filepaths;
	/**
	 * Static and overwritten by each constructor with the external storage directory plus
	 * "/tempfiles".
	 */
	private static String DestinationBasePath;
	/**
	 * Set per path in doInBackground; DecryptFile strips it from file paths and checks it for
	 * "template".
	 */
	private String sourceBasePath;

	public DecryptorTask_Flash(Context context,
			DataserviceListener dsListener, String SDcardPath,boolean withTemplate) {

		this.context = context;
		this.dsListener = dsListener;
		this.SDcardPath = SDcardPath;
		this.withTemplate = withTemplate;
		
		DestinationBasePath = Environment.getExternalStorageDirectory()+"/tempfiles";
		
		LogEm.e("DecryptorTask_Flash", "Decryptor Path:::::"+DestinationBasePath);
	}

	@Override
	public void onPreExecute() {		
		progress = new ProgressDialog(context);
		progress.setCancelable(false);
		progress.setCanceledOnTouchOutside(false);
		progress.setMessage(Constants.loading);
		progress.show();
		filecount=0;
	}

	@Override
	public String doInBackground(String... str) {
		// Kept for onPostExecute, which reads indexes 0 and 1, so at least two paths are expected.
		this.filepaths = str;
		// Runs before any decryption so files from an earlier run are removed.
		destinationFolderSanity();
		int nextCount = 0;

		for (String path : str) {
			// Index 0 is the template path and is processed only when withTemplate is true; every
			// later path is always processed.
			if(withTemplate || nextCount!=0) {
				sourceBasePath = path;
				LogEm.e("DT_FLash", nextCount+" Source Base Path:::::"+sourceBasePath);
				// A dot anywhere triggers this, but filterFileExtension trims only when the last
				// segment has one, e.g. "/sd/pkg/index.html" becomes "/sd/pkg".
				if(sourceBasePath.indexOf(".")!=-1) {
					sourceBasePath = filterFileExtension(sourceBasePath);
				}
				try {
					countFiles(sourceBasePath);
					LogEm.e("DT_FLash", "File Count:::::"+filecount);

					if(filecount>0) {
						if(nextCount==0) { // For Template Folder Lookup

							boolean isdirectfiles = chekIsFileDirectInTemplateFolder(sourceBasePath);

							LogEm.e("DT_FLash", sourceBasePath+"------------>For Direct Files in Template Folder<---------"+isdirectfiles);

							if(isdirectfiles) {

								LogEm.e("DT_FLash", "------------>For Direct Files in Template Folder<---------");
								// Uses the original untrimmed path, so only that single file is
								// decrypted instead of a folder walk.
								File file = new File(path);
								DecryptFile(file.getAbsolutePath());

							}else {
								findFileNames(sourceBasePath);	
							}

						}else
						{
							findFileNames(sourceBasePath);	
						}
					}
				}catch(Exception e){
					// A failure on one path is logged and the loop moves on to the next path.
					LogEm.e("DT_FLash", "Exception in decryption:::::"+e);
				}				
			}

			nextCount++;
		}

		return "";
	}
	
	private boolean chekIsFileDirectInTemplateFolder(String path) {
		if(path.indexOf("template/")!=-1) {

			// Nine is the length of "template/"; "/x/template/a/b" leaves "a/b" and gives true,
			// "/x/template/a" leaves "a" and gives false.
			String pathforcalculate = path.substring(path.indexOf("template/")+9);
			return pathforcalculate.indexOf("/")!=-1?true:false;
		}
		return false;
	}

	@Override
	public void onPostExecute(String result) {
		
		LogEm.e("DT_FLash", "<----------OPE-------11111------>");
		
		// Without a template, an empty string is passed in place of the template path.
		if(withTemplate)
			dsListener.onDecryptionComplete(filepaths[0],filepaths[1],withTemplate);
		else
			dsListener.onDecryptionComplete("",filepaths[1],withTemplate);

		progress.cancel();
	}

	@Override
	protected void onProgressUpdate(Integer... progressUpdate) {
		progress.setProgress(progressUpdate[0]);
		super.onProgressUpdate(progressUpdate);
	}


	/**
	 * Depth-first walk that decrypts every regular file; DecryptFile's result is ignored, so one
	 * failed file does not stop the walk.
	 */
	public  void findFileNames(String path) {
		File fileInfo = new File(path);
		File[] fileNames = fileInfo.listFiles();
		File currentFile = null;
		String recursivePath = "";
		for (int index = 0; index < fileNames.length; index++) {
			currentFile = fileNames[index];
			if(currentFile.isDirectory()) {
				LogEm.e("DT_FLash", "Directory:::::"+currentFile.getName());
				recursivePath = currentFile.getAbsolutePath();
				findFileNames(recursivePath);
			}else {
				DecryptFile(currentFile.getAbsolutePath());
				LogEm.e("DT_FLash", "File:::::"+currentFile.getAbsolutePath());
			}
		}
	}
	
	/**
	 * Recursively adds regular files to the static filecount; any exception, such as listFiles
	 * returning null for a non-directory, silently ends counting for that branch.
	 */
	public  void countFiles(String path) {
		File currentFile = null;
		String recursivePath = "";
		
		try {
			File fileInfo = new File(path);
			File[] fileNames = fileInfo.listFiles();
			for (int index = 0; index < fileNames.length; index++) {
				currentFile = fileNames[index];
				if(currentFile.isDirectory()) {
					recursivePath = currentFile.getAbsolutePath();
					countFiles(recursivePath);
				}else {
					filecount++;
				}
			}	
		}catch(Exception e){
		
		}
	}

	public boolean DecryptFile(String path) {
		// Gives the path relative to the source, e.g. "/sd/pkg/img/a.png" with source "/sd/pkg"
		// gives "/img/a.png".
		String destinationfilepath = path.replace(sourceBasePath, "");
		// Template sources are written under template/ only when withTemplate is set, otherwise
		// nothing is written; all other sources go under content/.
		if(sourceBasePath.indexOf("template")!=-1) {
			if(withTemplate)
				destinationfilepath = "template/"+destinationfilepath;
			else 
				return false;
		}else
			destinationfilepath = "content/"+destinationfilepath;

		LogEm.e("DT_FLash", "Destination File Loacation::::"+destinationfilepath+"     "+DestinationBasePath+"/"+destinationfilepath);

		InputStream inputstream = null;
		OutputStream out = null;
		CipherInputStream in = null;	
		File file = null, destinationFile = null;

		try {
			file = new File (path);
			inputstream = new  FileInputStream(file.getAbsolutePath());

			destinationFile = new File (DestinationBasePath+"/"+destinationfilepath);
			File parent = new File(destinationFile.getParentFile().getAbsolutePath());
			// Parent folders must exist before the output file can be created and opened.
			parent.mkdirs();
			destinationFile.createNewFile();
			out = new FileOutputStream(destinationFile); 

			int chunk;
			LogEm.e("DT_FLash", "IN ELSE GDS Loading:22:::>>>>>>::"+path);

			// The same key and IV from Constants are used for every file; the cipher strips PKCS7
			// padding at the end of the stream.
			SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			in = new CipherInputStream(inputstream, cipher);

			byte[] buf = new byte[2048];
			// CipherInputStream decrypts as it reads, 2048 bytes at a time.
			while ((chunk = in.read(buf)) != -1){
				try {
					out.write(buf, 0, chunk);
					out.flush();
				}catch(Exception e){
					LogEm.e("DT_FLash", "#Exception in Serving ::"+e);
					// The finally block still closes all streams after this early return.
					return false;
				}
			}
		}
		catch (Exception e)
		{
			LogEm.e("DT_FLash", "File Exception "+e);
			e.printStackTrace();
			return false;
		}
		finally {
			// Each close has its own try, so a stream that is still null or fails to close does
			// not stop the others from closing.
			try{ in.close(); } catch(Exception arg) { }
			try{ out.close(); } catch(Exception arg) { arg.printStackTrace(); }
			try{ inputstream.close(); }  catch(Exception arg) { }
		}
		return true;
	}

	// Recursively deletes a file or a directory with its contents
	public static boolean deleteDirectory(File path) {
		// Stops at the first entry it cannot delete and returns false, which can leave part of the
		// tree in place.
		if( path.isDirectory() ) {
			File[] files = path.listFiles();
			for(int i=0; i<files.length; i++) {
				if(!deleteDirectory(files[i])) {
					return false;
				}
			}
		}
		return path.delete();
	}

	private String filterFileExtension(String path) {
		try {
			if(path!=null && path.indexOf("/")!=-1) {
				// The slice keeps its leading slash; a path without any slash becomes the empty
				// string.
				String fileName = path.substring(path.lastIndexOf("/"));

				if(fileName.indexOf(".")!=-1) {
					//remove filename from path
					LogEm.e("DT_FLash", "File has Extension");
					path = path.substring(0, path.lastIndexOf("/"));
				}
			}else {
				path = "";
			}
			return path;
		}catch(Exception e) {
			return "";
		}
	}
	
	private void destinationFolderSanity() {
		try {
			File dirFile = new File(DestinationBasePath);
			// mkdir creates only the last folder level; an existing folder is deleted with all its
			// contents and recreated empty.
			if(!dirFile.exists()) {
				boolean fol = dirFile.mkdir();
				
				LogEm.e("DT_FLash", "Created:::::::"+fol);
			}else {
				deleteDirectory(dirFile);
				dirFile.mkdir();
			}
		}catch(Exception e) {
			LogEm.e("DT_FLash", "Exception::63:::"+e);
		}
	}


}
