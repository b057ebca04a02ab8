package com.com.em.emannotate;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Service that prepares the skin image folder and copies the xml, DBScript and skins
 * folders from the storage root into the app's own data directory.
 */
public class ImageDensityChangerN_old extends Service {
	SharedPreferences.Editor infoPrefsEditor;
	private SharedPreferences sharedPrefs;
	public static Boolean isServiceRunning = false;
	String STR_PATH = "";
	String STR_PATH_NEW = "";
	int densityDpi = DisplayMetrics.DENSITY_MEDIUM;
	private String str_temp_path = "";
	@Override
	public IBinder onBind(Intent arg0) {
		Log.i("DATA", "fileList.onBind ::");
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		Log.i("DATA", "fileList.onStartCommand ::");
		// The copy chain starts once per service instance. A sticky restart delivers a null
		// intent, which does nothing here.
		if (objChangeImageResulation == null) {
			if(intent!=null){
				isServiceRunning = true;
				sharedPrefs = getSharedPreferences("last_img", MODE_PRIVATE);
				infoPrefsEditor = sharedPrefs.edit();

				// Falls back to medium density when the caller sends no "metrics" extra.
				densityDpi = intent.getIntExtra("metrics", DisplayMetrics.DENSITY_MEDIUM);
				Log.i("DATA","fileList.densityDpi ::"+densityDpi);
				Log.i("DATA","fileList.DENSITY_MEDIUM ::"+DisplayMetrics.DENSITY_MEDIUM);
				// When no storage root has the content folder, getStorageDirectories returns "",
				// so both paths then start at "/Mivinex".
				STR_PATH=getStorageDirectories()+"/Mivinex/skins/skin_blue/images";
				STR_PATH_NEW=getStorageDirectories()+"/Mivinex/skins/skin_blue/";
				objChangeImageResulation = new ChangeImageResulation();
				objChangeImageResulation.execute("");
			}
		}
		// START_STICKY lets the system restart the service, and the restart arrives with a null
		// intent.
		return Service.START_STICKY;
	}

	/**
	 * Recursively mirrors sourceLocation into targetLocation and creates missing folders on the
	 * way.
	 */
	public void copyDirectory(File sourceLocation, File targetLocation)
			throws IOException {
		if (sourceLocation.isDirectory()) {
			if (!targetLocation.exists() && !targetLocation.mkdirs()) {
				throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
			}
			String[] children = sourceLocation.list();
			if (children == null) {
				throw new IOException("Cannot list dir " + sourceLocation.getAbsolutePath());
			}
			for (int i=0; i<children.length; i++) {
				copyDirectory(new File(sourceLocation, children[i]),new File(targetLocation, children[i]));
			}
		} else {
			File dir = targetLocation.getParentFile();
			if (dir != null && !dir.exists() && !dir.mkdirs()) {
				throw new IOException("Cannot create dir " + dir.getAbsolutePath());
			}

			if(!targetLocation.exists()){
				try (InputStream in = new FileInputStream(sourceLocation);
				     OutputStream out = new FileOutputStream(targetLocation)) {
					// Copy the bits from instream to outstream
					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
				}
				Log.e("STR_TAG", "Done sourceLocation.... :"+sourceLocation.getName());
			}else{

				// An existing target is replaced only by a longer source. An equal or shorter copy
				// is kept, so rerunning skips files that were already copied.
				if(sourceLocation.length()>targetLocation.length()){
					targetLocation.delete();
					try (InputStream in = new FileInputStream(sourceLocation);
					     OutputStream out = new FileOutputStream(targetLocation)) {
						// Copy the bits from instream to outstream
						byte[] buf = new byte[1024];
						int len;
						while ((len = in.read(buf)) > 0) {
							out.write(buf, 0, len);
						}
					}
					Log.e("STR_TAG", "Done sourceLocation.... :"+sourceLocation.getName());					
				}else{
					Log.e("STR_TAG", "FOUND FOUND FOUND FOUND:"+targetLocation.getAbsolutePath());
				}
			}
		}
	}

	/** Recursively mirrors the folders under dir into outDir and re-encodes the PNG files found. */
	public void walkdir(File dir,File outDir) {
		// listFiles gives null when dir is unreadable or not a folder, and then nothing is done.
		File listFile[] = dir.listFiles();

		if (listFile != null) {
			for (int i = 0; i < listFile.length; i++) {

				if (listFile[i].isDirectory()) {
					File recreateDir=new File(outDir.getAbsolutePath()+"/"+listFile[i].getName());
					recreateDir.mkdir();
					walkdir(listFile[i],recreateDir);
				} else {
					// The match is case-sensitive, so ".PNG" files are skipped. Images are written
					// into outDir beside the mirrored subfolders.
					if (listFile[i].getName().endsWith(".png")) {
						getBitmap_of_Image_from_SDcard(listFile[i].getAbsolutePath(),outDir);
					}
				}
			}
		}
	}

	/**
	 * Create Android dir
	 */
	private void createAndroidDir() {
		// This starts the chain Android, data, package, Mivinex. Each step creates its folder
		// if missing and passes its absolute path on.
		File androidDir=new File(getStorageDirectories()+"/Android");
		if(!androidDir.exists()){
			androidDir.mkdir();
		}
		Log.e("DATA", "createAndroidDir :: "+androidDir.getAbsolutePath());
		createDataDir(androidDir.getAbsolutePath());

	}

	/**
	 * Creates data dir
	 * @param androidPath: Android dir path
	 */
	private void createDataDir(String androidPath) {
		File dataDir=new File(androidPath+"/data");
		if(!dataDir.exists()){
			dataDir.mkdir();
		}

		Log.e("DATA", "createDataDir :: "+dataDir.getAbsolutePath());

		createPackageDir(dataDir.getAbsolutePath());

	}

	/**
	 * Create package dir, falling back to the app's external files dir if it cannot be created
	 * @param string : dir path
	 */
	private void createPackageDir(String string) {
		File packageDir=new File(string+"/"+getPackageName());
		if(!packageDir.exists()){
			if(packageDir.mkdir()){

			}else{
				// This is used only when the package folder was missing and could not be made.
				// Mivinex is then created inside the app's external "data" files dir.
				String externalPath=getExternalFilesDir("data").getAbsolutePath();
				packageDir=new File(externalPath);
				if(!packageDir.exists()){
					packageDir.mkdir();
				}
			}		
		}

		Log.e("DATA", "createPackageDir :: "+packageDir.getAbsolutePath());

		createMivinexDir(packageDir.getAbsolutePath());
	}

	/**
	 * Creates the app's content dir under the package dir and remembers its path
	 * @param packagePath
	 */
	private void createMivinexDir(String packagePath) {
		File exMarksDir=new File(packagePath+"/Mivinex");
		if(!exMarksDir.exists()){
			exMarksDir.mkdir();
		}

		Log.e("DATA", "createMivinexDir :: "+exMarksDir.getAbsolutePath());

		// PrepareSkinsDir reads this path as its copy target, so this chain must finish before
		// that task starts.
		str_temp_path=exMarksDir.getAbsolutePath();
	}

	/**
	 * Re-encodes the given PNG into outDir unless a non-empty copy already exists there.
	 * @param imageName path of the source image
	 * @param outDir target dir
	 */
	public void getBitmap_of_Image_from_SDcard(String imageName,File outDir)
	{
		try {
			File originalfile = new File(imageName);
			File fileRename=new File(outDir.getAbsolutePath()+"/"+originalfile.getName());
			if(fileRename.exists()){
				Log.e("DATA", "Found found found");
				// Integer division treats anything under 1024 bytes as empty. For example, 1023
				// bytes gives 0 and is re-encoded, while 1024 bytes gives 1 and is kept.
				if ((fileRename.length() / 1024) <= 0) {
					fileRename.delete();
					Log.e("DATA", "length size diff");	
					Bitmap  bitmap=BitmapFactory.decodeFile(imageName);
					if (bitmap == null) {
						return;
					}
					
					Log.e("DATA", "densityDpi densityDpi densityDpi ::"+densityDpi);
					FileOutputStream fos = new FileOutputStream(fileRename);
					try {
						// PNG is lossless, so the quality value 100 has no effect on the output.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
						bitmap.setDensity(densityDpi);
						fos.flush();
					} finally {
						fos.close();
					}
				}else{
					Log.e("DATA", "Right file found");
				}
			}else{
				Log.e("DATA", "New file");
				Bitmap  bitmap=BitmapFactory.decodeFile(imageName);
				if (bitmap == null) {
					return;
				}
				
				Log.e("DATA", "densityDpi densityDpi densityDpi ::"+densityDpi);
				FileOutputStream fos = new FileOutputStream(fileRename);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					bitmap.setDensity(densityDpi);
					fos.flush();
				} finally {
					fos.close();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	ChangeImageResulation objChangeImageResulation;
	/**
	 * This creates images_new next to images. Its onPostExecute then builds the target folders on
	 * the main thread before the copy task is started.
	 */
	private class ChangeImageResulation extends AsyncTask<String, String, String>{
		@Override
		protected String doInBackground(String... arg0) {
			File primaryDir=new File(STR_PATH);
			File renameDir=new File(STR_PATH_NEW+"images_new");
			// mkdir returns false if the folder already exists or its parent is missing. The
			// result is only logged.
			boolean isDirCreated=renameDir.mkdir();
			Log.i("DATA","fileList.doInBackground ::"+renameDir.getAbsolutePath()+" --- "+isDirCreated);
			return null;
		}
		@Override
		protected void onPostExecute(String result){
			super.onPostExecute(result);
			createAndroidDir();
			new PrepareSkinsDir().execute("");
		}
	}

	private class PrepareSkinsDir extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			// Holds the target set by createMivinexDir before this task was started.
			String temp_path=str_temp_path;
			Log.e("STR_TAG", "Start str_temp_path.... :"+temp_path);
			File rootDir=new File(getStorageDirectories() + "/Mivinex");
			Log.e("STR_TAG", "Start rootDir.... :"+rootDir.getAbsolutePath());
			// Without the Mivinex folder on the chosen root, nothing is copied.
			if(rootDir.exists()){
				ArrayList<String> dirContents=new ArrayList<String>();
				dirContents.add("xml");
				dirContents.add("DBScript");
				dirContents.add("skins");
				for(String dirName:dirContents){
					Log.e("STR_TAG", "Start Copying.... :"+dirName);
					// Each folder gets its own try, so an IOException in one does not stop the
					// others.
					try {
						File sourceDir=new File(rootDir.getAbsolutePath()+"/"+dirName);
						File targetDir=new File(temp_path+"/"+dirName);
						// A missing source folder is skipped silently.
						if(sourceDir.exists()){
						copyDirectory(sourceDir, targetDir);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					Log.e("DATA", "Done Copying.... :"+dirName);
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * The root is looked up first from environment variables, then from /proc/mounts.
	 */
	public static String getStorageDirectories() {
		String preferredPath=null;

		Map<String, String> mapEnv=System.getenv();
		String strPathAsStr = null; 

		// An environment variable pointing at a dir that holds the content folder wins
		for (Iterator<String> i = mapEnv.keySet().iterator(); i.hasNext();) 
		{ 

			strPathAsStr = i.next().toString(); 
			// Only variables whose name is shorter than 150 characters are checked.
			if(strPathAsStr.length()<150)
			{
				try{
					if(new File(mapEnv.get(strPathAsStr)+"/Mivinex").exists()){
						// The first variable whose value holds Mivinex wins. System.getenv
						// iteration order is unspecified, so with several matches the pick is not
						// fixed.
						return mapEnv.get(strPathAsStr);
					}
				}catch(Exception ex){
				}
			}
		}


		String[] internalAndExternalStorage=null;
		String exDir = Environment.getExternalStorageDirectory().getPath();
		BufferedReader br = null;
		try {
			br = new BufferedReader(
					new FileReader("/proc/mounts"));
			String line = null;
			ArrayList<String> mounts = new ArrayList<String>();
			while ((line = br.readLine()) != null) {
				// A /proc/mounts line reads "device mountpoint fstype ...". Only lines mentioning
				// vfat, /mnt or /storage are considered.
				if (line.contains("vfat") || line.contains("/mnt") || line.contains("/storage")) {
					StringTokenizer tokens = new StringTokenizer(line, " ");
					tokens.nextToken(); //device
					String mountPoint = tokens.nextToken(); //mount point
					// The primary external storage is always kept, and vold block devices are kept
					// unless they are secure, asec, obb, mapper or tmpfs mounts. Any other mount
					// is kept only if it holds Mivinex.
					if (mountPoint.equals(exDir)) { //main sdcard
						mounts.add(mountPoint);
					} else if (line.contains("/dev/block/vold")) { //catch main sdcards
						if (!line.contains("/mnt/secure")
								&& !line.contains("/mnt/asec")
								&& !line.contains("/mnt/obb")
								&& !line.contains("/dev/mapper")
								&& !line.contains("tmpfs")) {
							mounts.add(mountPoint);
						}
					} else {
						try {
							if(new File(mountPoint+"/Mivinex").exists()){
								mounts.add(mountPoint);
							}
						} catch (Exception e) {
						}
					}
				}
			}
			internalAndExternalStorage = new String[mounts.size()];			
			int j=0;
			for(int i=0;i<mounts.size();i++){
				internalAndExternalStorage[j] = mounts.get(i);
				j++;
			}			
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {}
			}
		}
		// With several mounts, the first one holding Mivinex wins, or "" if none does.
		if(internalAndExternalStorage.length>1){
			for(int i=0;i<internalAndExternalStorage.length;i++){
				if(new File(internalAndExternalStorage[i]+"/Mivinex").exists()){
					preferredPath=internalAndExternalStorage[i];
					break;
				}
			}
			if(preferredPath==null||preferredPath.equalsIgnoreCase("")){
				preferredPath="";
			}
		}else{
			// A single mount is returned whether or not it holds Mivinex, and no mount gives "".
			preferredPath=internalAndExternalStorage.length>0?internalAndExternalStorage[0]:"";
		}		
		return preferredPath;
	}


	@Override
	public void onDestroy() {
		// The static flag is set true only when work is started in onStartCommand.
		isServiceRunning=false;
		Log.e("STR_TAG", "onDestroy onDestroy onDestroy  onDestroy.... :");
		super.onDestroy();
	}

}
