/*
 * Decrypts an AES-encrypted content tree on a background thread while a blocking progress dialog
 * is shown, then reports the output folder to a DataserviceListener. The constructor picks the
 * output root from the service type. doInBackground takes the second path argument as the source
 * root, counts its files, and walks it recursively, handing each file to a decrypt method that
 * maps its source-relative path to a destination below DestinationBasePath or templateBasePath.
 * The static filecount is reset in onPreExecute and filled by countFiles before the walk, and
 * sourceBasePath must be set before any decrypt method runs, since each of them strips it from the
 * file path.
 */
package com.android.em.process.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.android.em.process.listeners.DataserviceListener;
import com.galmenix.em.util.Constants;
import com.com.em.util.LogEm;
import com.galmenix.em.util.ServiceTypeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Takes String paths as input and Integer progress values, and yields a String result, which
 * doInBackground always returns empty.
 */
public class DecryptorTaskInteractiveVideo extends AsyncTask<String, Integer, String>{

	private ProgressDialog progress;
	private boolean mTemplateDecryption;
	private Context context;
	private String SDcardPath;
	private String serviceName;
	private DataserviceListener dsListener;
	/**
	 * Static, so it is shared by every instance of this class; countFiles only adds to it, which
	 * is why onPreExecute sets it back to zero first.
	 */
	private static int filecount;
	/**
	 * Static and overwritten by each constructor call, so all instances see the root chosen by the
	 * most recent construction.
	 */
	private static String DestinationBasePath;
	private String[] filepaths;
	private ServiceTypeEnum service_type;
	/**
	 * Root prefix removed from each source file path to build its relative destination;
	 * DecryptFile and DecryptTemplate read it, so it must be assigned before they run.
	 */
	private String sourceBasePath;
	/**
	 * Assigned only for service type NINETEEN and null for every other type.
	 */
	private String templateBasePath;

	public DecryptorTaskInteractiveVideo(Context _context,DataserviceListener listener,String sdcardPath,String serviceName, ServiceTypeEnum serviceTypeEnum) {
		context = _context;
		dsListener=listener;
		SDcardPath=sdcardPath;
		this.service_type=serviceTypeEnum;
		// Set to true here and not reassigned anywhere in this class, so the branches that test it
		// always run.
		mTemplateDecryption = true;
		DestinationBasePath = Environment.getExternalStorageDirectory()+"/lcms";
		this.serviceName= serviceName;

		// Logs the default root, before the service-type checks below may replace it.
		LogEm.e("TaskInteractiveVideo", "Decryptor Path:::::" + DestinationBasePath);
		// SEVENTEEN and NINETEEN each replace the default root; any other type keeps external
		// storage plus /lcms.
		if(serviceTypeEnum == ServiceTypeEnum.SEVENTEEN)
		{
			DestinationBasePath = Environment.getExternalStorageDirectory()+"/lcms/playhub";
		}
		if(serviceTypeEnum == ServiceTypeEnum.NINETEEN)
		{
			// NINETEEN writes content to a fixed nested folder under /lcms/iv and templates to
			// /lcms/iv/template/final.
			DestinationBasePath = Environment.getExternalStorageDirectory()+"/lcms/iv"+"/contentdata"+"/2017"+"/05"+"/12"+"/1557975"+"/dir_1557975";
			templateBasePath = Environment.getExternalStorageDirectory()+"/lcms/iv"+"/template"+"/final";
		}
	}

	@Override
	public void onPreExecute() {

	  progress = new ProgressDialog(context);
	  // Neither the back key nor a touch can dismiss the dialog, so it stays up until
	  // onPostExecute cancels it.
	  progress.setCancelable(false);
	  progress.setCanceledOnTouchOutside(false);
	  progress.setMessage("Loading...");
	  progress.show();
	  // Clears the count left by an earlier run before countFiles adds to it.
	  filecount = 0;
	}


	@Override
	public String doInBackground(String... paths) {
		filepaths = paths;
		// Needs at least two arguments; with fewer, this index throws here, outside the try block
		// in checkIfFileExists.
		String temp = paths[1];
			checkIfFileExists();

		return "";
	}

	private boolean decryptFileAndWriteToPath(String sourcePath, String imagesBasePath)
	{
		try {
			// Only paths containing "8087/" are handled; e.g. "host:8087/abc/def" gives the folder
			// name "abc/def", because 5 is the length of "8087/".
			if(sourcePath.contains("8087/")) {
				String decryptFolderName = sourcePath.substring((sourcePath.indexOf("8087/"))+5);
				String downloadPath = Constants.sdCard_Path + "/" + Constants.projectName_fromxml + "/" + decryptFolderName +"/";
				FilenameFilter filter_JSONFile = new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						if(name.contains(".json"))
							return true;
						return false;
					}
				};
				// listFiles returns null for a missing folder, so the null check skips JSON
				// decryption; otherwise the first match in listing order is decrypted.
				File[] jsonFile = new File(downloadPath).listFiles(filter_JSONFile);
				if(jsonFile!=null && jsonFile.length>0)
					DecryptJsonFile(jsonFile[0]);

				String fullPathOfImagesFolder = downloadPath + "/images";
				// Image decryption runs only when the downloaded folder has an images subfolder.
				if(new File(fullPathOfImagesFolder).exists())
					findFileNames_ImageFolders(fullPathOfImagesFolder);
				LogEm.e("EM","Image Folder Name File PAth:::::::::"+downloadPath+"/images");
			}
		}catch (Exception e){}
	// Returns false in every case, whether or not anything was decrypted, and any exception is
	// swallowed.
	return false;
	}

	private boolean checkIfEmEssessmentTemplateExists() {
		boolean filexist = false;
		try{

			LogEm.e("EM", "-------if Template Exists----------->" + (templateBasePath+"/final/wp-content/plugins/h5p/h5p-php-library/js/h5p.js"));
			File ff = new File(templateBasePath+"/final/wp-content/plugins/h5p/h5p-php-library/js/h5p.js");
			// The presence of this one script file is taken to mean the template is already
			// decrypted, so the walk is skipped.
			if(ff.exists()) {
				return true;
			}
			// Unlike checkIfFileExists, this reads the first path argument as the source root.
			String filecnt = filepaths[0];
			if(mTemplateDecryption==true){
				sourceBasePath = filecnt;
				countFiles(filepaths[0]);
				LogEm.e("EM", "File Count:::::" + filecount);
				if(filecount>0) {
					// Both branches call findFileNamesTemplate, so the check only changes what
					// gets logged.
					boolean chekIsFileDirectInTemplateFolder = chekIsFileDirectInTemplateFolder(sourceBasePath);
					LogEm.e("EM",sourceBasePath+ "------------>For Direct Files in Template Folder<---------"+chekIsFileDirectInTemplateFolder);
					if(chekIsFileDirectInTemplateFolder){
						LogEm.e("EM","------------>For Direct Files in Template Folder<---------");
						findFileNamesTemplate(sourceBasePath);
					}
					else
						findFileNamesTemplate(sourceBasePath);
				}

			}
			filexist = true;
		}catch (Exception ex){

		}
		return filexist;

	}
	private boolean checkIfFileExists() {
		boolean filexist = false;
		try{
		// The second path argument is the source root for this run.
		String filecnt = filepaths[1];
		if(mTemplateDecryption==true){
			sourceBasePath = filecnt;
				countFiles(filepaths[1]);
				LogEm.e("EM", "File Count:::::" + filecount);
				// An empty or unreadable source leaves filecount at zero, and nothing is
				// decrypted.
				if(filecount>0) {
					boolean chekIsFileDirectInTemplateFolder = chekIsFileDirectInTemplateFolder(sourceBasePath);
					LogEm.e("EM",sourceBasePath+ "------------>For Direct Files in Template Folder<---------"+chekIsFileDirectInTemplateFolder);
					// Sources whose path continues past a "template/" segment go to the template
					// walk; all others go to the content walk.
					if(chekIsFileDirectInTemplateFolder){
						LogEm.e("EM","------------>For Direct Files in Template Folder<---------");
						findFileNamesTemplate(sourceBasePath);
					}else
						findFileNames(sourceBasePath);
				}

		}

		// Reached whenever the steps above throw nothing, even when no file was decrypted.
		filexist = true;
	}catch (Exception ex){

	}
		return filexist;

	}

	@Override
	public void onPostExecute(String result) {
		LogEm.e("EM", "<----------OPE------------->" +result);
		// The listener is notified with the static root, so it gets the value set by the most
		// recent construction.
		dsListener.onDecryptionCompletedLcms(DestinationBasePath,serviceName, service_type);
		progress.cancel();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progress.setProgress(values[0]);
		super.onProgressUpdate(values);
	}

	private boolean chekIsFileDirectInTemplateFolder(String source){
		// True only when another "/" follows "template/": "/x/template/final/a" gives true,
		// "/x/template/final" gives false, and a path without "template/" gives false.
		return source.indexOf("template/") != -1 && source.substring((source.indexOf("template/"))+9).indexOf("/") != -1;
	}

	public void findFileNames_ImageFolders(String folderPath)
	{
		// An existing images folder is deleted in full, including the folder itself; the decrypt
		// methods recreate parents with mkdirs as they write.
		File destFile = new File(DestinationBasePath + "/images");
		if(destFile.exists())
			deleteDirectory(destFile);
		else
			destFile.mkdir();
		File directory = new File(folderPath);
		File[] files = directory.listFiles();
		// folderPath must be a readable directory, since listFiles returns null otherwise and the
		// loop would throw.
		for (File file : files)
		{
			if(file.isDirectory()){
				LogEm.e("EM","Directory:::::"+file.getName());
				// Subfolders are sent to the content walk, not this method, so files inside them
				// go through DecryptFile rather than DecryptImages.
				findFileNames(file.getAbsolutePath());
			}else {
				DecryptImages(file.getAbsolutePath());
				LogEm.e("EM","File:::::"+file.getAbsolutePath());
			}
		}
	}
	public void findFileNames(String folderPath)
	{
		File directory = new File(folderPath);
		File[] files = directory.listFiles();
		// Recursion goes depth-first, and each regular file is decrypted as soon as it is reached.
		for (File file : files)
		{
			if(file.isDirectory()){
				LogEm.e("EM","Directory:::::"+file.getName());
				findFileNames(file.getAbsolutePath());
			}else {
				DecryptFile(file.getAbsolutePath());
				LogEm.e("EM","File:::::"+file.getAbsolutePath());
			}
		}
	}


	public void findFileNamesTemplate(String folderPath)
	{
		File directory = new File(folderPath);
		File[] files = directory.listFiles();
		for (File file : files)
		{
			if(file.isDirectory()){
				LogEm.e("EM","Directory:::::"+file.getName());
				findFileNamesTemplate(file.getAbsolutePath());
				}
			else {
				DecryptTemplate(file.getAbsolutePath());
				LogEm.e("EM","File:::::"+file.getAbsolutePath());
			}
		}
	}

	/**
	 * Counts regular files under folderPath recursively, adding to the static filecount. An
	 * exception, such as a null listing, stops counting for that branch and is swallowed.
	 */
	public void countFiles(String folderPath){
		try {
			File directory = new File(folderPath);
			File[] files = directory.listFiles();
			for (File file : files) {
				if (file.isDirectory()) {
					countFiles(file.getAbsolutePath());
				} else
					++filecount;
			}
		}catch (Exception ex){

		}
	}


	/**
	 * Writes the decrypted JSON as a JavaScript assignment to json/activityJsonData.js under the
	 * destination root, so a page can load it as a script.
	 */
	public boolean DecryptJsonFile(File sourceEncrFilePath){

		InputStream in = null;
		File destFile = null;
		File actDirObj = null;
		FileOutputStream out = null;
		LogEm.e("EM", "Destination File Loacation::::json/activityJsonData.js     "  + DestinationBasePath + "/json/activityJsonData.js");
		LogEm.e("EM", "Read File From::::"  + sourceEncrFilePath.getAbsolutePath());
		try {
				File srcFile = new File(sourceEncrFilePath.getAbsolutePath());
				in = new FileInputStream(srcFile.getAbsolutePath());

    		destFile = new File(DestinationBasePath + "/json/activityJsonData.js");
				actDirObj = new File(destFile.getParentFile().getAbsolutePath());
				actDirObj.mkdirs();
				// createNewFile returns false when the file already exists; the existing file is
				// then deleted and created again.
				boolean creatFile = destFile.createNewFile();
				// An existing file is replaced by a fresh one
				try{
					if(!creatFile) {
						boolean deleteExisting = destFile.delete();
						if(deleteExisting)
							destFile.createNewFile();
					}
				}catch(Exception ex){

				}
    		out = new FileOutputStream(destFile);
						LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + sourceEncrFilePath.getAbsolutePath());
						// AES in CBC mode with PKCS7 padding, using the shared key and IV from
						// Constants; every decrypt method in this class uses the same setup.
						SecretKeySpec skeySpec = new SecretKeySpec(Constants.key,"AES");
						IvParameterSpec iv = new IvParameterSpec(Constants.iv);
						Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
						cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
						CipherInputStream cin = new CipherInputStream(in,cipher);
						byte[] ibuf = new byte[2048];
						int len=0;
						// The prefix is written before any decrypted bytes, so the output reads
						// "activityJsonData = " followed by the JSON text.
						String jsContent = "activityJsonData = ";
						out.write(jsContent.getBytes());
						while ((len = cin.read(ibuf)) != -1) {
							try{
								// A write failure stops the loop but still falls through to return
								// true; only exceptions from opening or reading return false.
								out.write(ibuf, 0, len);
								out.flush();
							}catch (Exception ex){
								LogEm.e("EM","#Exception in Serving ::"+ex);
								break;
							}
						}


			return true;

		} catch (Exception e) {
			LogEm.e("EM", "File Exception "+e);
			e.printStackTrace();
		}finally {
			try {
				// If opening failed before out was assigned, close throws a NullPointerException,
				// which the catch below absorbs.
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public boolean DecryptImages(String sourceEncrFilePath){

		InputStream in = null;
		File destFile = null;
		File actDirObj = null;
		FileOutputStream out = null;
		// Only the file name is kept: ".../images/a/b.png" gives "b.png", so nested images land
		// flat in one folder and same-named files overwrite each other.
		String newDestPath = sourceEncrFilePath.substring(sourceEncrFilePath.lastIndexOf("/")+1);
		LogEm.e("EM", "Destination File Loacation:IMAGES:::>>>>>"  + DestinationBasePath + "/images/"+newDestPath);
		try {
			File srcFile = new File(sourceEncrFilePath);
			in = new FileInputStream(srcFile.getAbsolutePath());

			destFile = new File(DestinationBasePath + "/images/"+newDestPath);
			actDirObj = new File(destFile.getParentFile().getAbsolutePath());
			actDirObj.mkdirs();
			boolean creatFile = destFile.createNewFile();
			out = new FileOutputStream(destFile);
			LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + sourceEncrFilePath);
			SecretKeySpec skeySpec = new SecretKeySpec(Constants.key,"AES");
			IvParameterSpec iv = new IvParameterSpec(Constants.iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			CipherInputStream cin = new CipherInputStream(in,cipher);
			byte[] ibuf = new byte[2048];
			int len=0;

			while ((len = cin.read(ibuf)) != -1) {
				try{
					out.write(ibuf, 0, len);
					out.flush();
				}catch (Exception ex){
					LogEm.e("EM","#Exception in Serving ::"+ex);
					break;
				}
			}


			return true;

		} catch (Exception e) {
			LogEm.e("EM", "File Exception "+e);
			e.printStackTrace();
		}finally {
			try {
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}


	public boolean DecryptTemplate(String sourceEncrFilePath){

		InputStream in = null;
		File destFile = null;
		File actDirObj = null;
		FileOutputStream out = null;
		// replace removes every occurrence of the root; e.g. root "/sd/t" and file "/sd/t/x/a.js"
		// give "/x/a.js".
		String destpath  =  sourceEncrFilePath.replace(sourceBasePath,"");
		if(sourceBasePath.indexOf("template/final") != -1) {
			LogEm.e("EM","YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::"+destpath+"     " +templateBasePath+"/"+destpath);
		}
		else if (sourceBasePath.indexOf("JAM") != -1){
			// Adding 3 instead of 4 keeps the slash after "JAM": "/JAM/x/y.js" becomes "/x/y.js".
			destpath = destpath.substring(destpath.indexOf("JAM/") + 3);
			LogEm.e("EM","YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::"+destpath+"     " +DestinationBasePath+"/"+destpath);
		}
		LogEm.e("EM", "Destination File Loacation::::"+ destpath + "     "+DestinationBasePath + "/"+destpath);
		try {
			File srcFile = new File(sourceEncrFilePath);

			in = new FileInputStream(srcFile.getAbsolutePath());
			// Read buffer sized to the whole source file
			byte[] m_data = new byte[in.available()];
			// Template files are always written below the template folder
			destFile = new File(templateBasePath + "/"+destpath);
			actDirObj = new File(destFile.getParentFile().getAbsolutePath());
			actDirObj.mkdirs();
			boolean creatFile = destFile.createNewFile();
			out = new FileOutputStream(destFile);
			LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + sourceEncrFilePath);
			SecretKeySpec skeySpec = new SecretKeySpec(Constants.key,"AES");
			IvParameterSpec iv = new IvParameterSpec(Constants.iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			CipherInputStream cin = new CipherInputStream(in,cipher);
			int len=0;

				while ((len = cin.read(m_data)) != -1) {
					try{
						out.write(m_data, 0, len);
						out.flush();
					}catch (Exception ex){
						LogEm.e("EM","#Exception in Serving ::"+ex);
						break;
					}
				}


			return true;

		} catch (Exception e) {
			LogEm.e("EM", "File Exception "+e);
			e.printStackTrace();
		}finally {
			try {
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public boolean DecryptFile(String sourceEncrFilePath){

		InputStream in = null;
		File destFile = null;
		File actDirObj = null;
		FileOutputStream out = null;
		String destpath  =  sourceEncrFilePath.replace(sourceBasePath,"");;
		if(sourceBasePath.indexOf("emAssessment") != -1) {
			// 13 is the length of "emAssessment/", so "/emAssessment/q/a.html" becomes "q/a.html".
			destpath = destpath.substring(destpath.indexOf("emAssessment/") + 13);
			LogEm.e("EM","YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::"+destpath+"     " +DestinationBasePath+"/"+destpath);
		}
		else if (sourceBasePath.indexOf("JAM") != -1){
			destpath = destpath.substring(destpath.indexOf("JAM/") + 3);
			LogEm.e("EM","YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::"+destpath+"     " +DestinationBasePath+"/"+destpath);
		}else {
			// Any other source is placed under content: "/x/a.mp4" becomes "content//x/a.mp4";
			// File collapses the doubled slash when it resolves the path.
			destpath = "content/"+destpath;
		}
		LogEm.e("EM", "Destination File Loacation::::"+ destpath + "     "+DestinationBasePath + "/"+destpath);
		try {
			File srcFile = new File(sourceEncrFilePath);

			in = new FileInputStream(srcFile.getAbsolutePath());
			// Read buffer sized to the whole source file
			byte[] m_data = new byte[in.available()];
			// The parent folders are created with mkdirs before opening, so a deep relative path
			// needs no folders made in advance.
			destFile = new File(DestinationBasePath + "/"+destpath);
			actDirObj = new File(destFile.getParentFile().getAbsolutePath());
			actDirObj.mkdirs();
			boolean creatFile = destFile.createNewFile();
			out = new FileOutputStream(destFile);
			LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + sourceEncrFilePath);
			SecretKeySpec skeySpec = new SecretKeySpec(Constants.key,"AES");
			IvParameterSpec iv = new IvParameterSpec(Constants.iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			CipherInputStream cin = new CipherInputStream(in,cipher);
			int len=0;

				while ((len = cin.read(m_data)) != -1) {
					try{
						out.write(m_data, 0, len);
						out.flush();
					}catch (Exception ex){
						LogEm.e("EM","#Exception in Serving ::"+ex);
						break;
					}
				}


			return true;

		} catch (Exception e) {
			LogEm.e("EM", "File Exception "+e);
			e.printStackTrace();
		}finally {
			try {
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Deletes depth-first and returns false at the first child that cannot be deleted, leaving the
	 * rest in place. A plain file is deleted directly.
	 */
	public static boolean deleteDirectory(File directory) {
		if(directory.isDirectory()) {
			File[] files = directory.listFiles();
			// listFiles can return null on an I/O error, in which case this loop throws.
			for(int i=0; i<files.length; i++){
				boolean success = deleteDirectory(files[i]);
				if(!success)
					return false;
			}
		}

		boolean success = directory.delete();
		return success;
	}

	/**
	 * Strips the last segment when it contains a dot: "/a/b/c.js" gives "/a/b", and "/a/b" is
	 * returned unchanged. A null path, a path with no slash, or any exception gives "".
	 */
	private String filterFileExtension(String  path){
		String FinalPath="";
		try {
			FinalPath = path;

			if (FinalPath != null && FinalPath.indexOf("/") != -1) {
				// Only the text from the last slash onward is checked, so a dot in an earlier
				// folder name such as "/a.b/c" does not count.
				if (FinalPath.substring(FinalPath.lastIndexOf("/")).indexOf(".") != -1) {
					LogEm.e("EM","File has Extension");
					FinalPath =  FinalPath.substring(0, FinalPath.lastIndexOf("/"));
				}
			} else {
				FinalPath = "";
			}
		}catch (Exception ex){
			FinalPath = "";
		}

		return FinalPath;
	}

	/**
	 * Leaves an empty destination root: a missing root is created, and an existing one is deleted
	 * with all its contents and then recreated.
	 */
	private void destinationFolderSanity(){

		try {
			File dirDelete = new File(DestinationBasePath);
			if (!dirDelete.exists()) {
				// mkdir creates only the last level, so it returns false when the parent folder
				// does not exist.
				boolean createFolder = dirDelete.mkdir();
				LogEm.e("EM", "Created:::::::" + createFolder);
			} else {
				deleteDirectory(dirDelete);
				dirDelete.mkdir();
			}
		}catch (Exception ex){
			LogEm.e("EM","Exception::63:::"+ex);
		}
	}

}
