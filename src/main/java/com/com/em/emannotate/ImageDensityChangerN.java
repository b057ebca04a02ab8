/*
 * Runs a one-shot copy job each time it is started while idle. onStartCommand reads the density
 * extra, resolves skin paths under the storage root, and starts ChangeImageResulation. That task's
 * empty background step only hands control to its onPostExecute on the main thread, which creates
 * the directory chain (storing the last folder in str_temp_path) and then starts PrepareSkinsDir
 * to do the copying with copyDirectory. When PrepareSkinsDir finishes, it clears
 * objChangeImageResulation and isServiceRunning, so a later start command can run the job again.
 * walkdir and getBitmap_of_Image_from_SDcard re-encode PNG files at the stored density into a
 * mirrored tree.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Started service that builds Android/data/<package>/Mivinex under the storage root and copies
 * chosen entries of <root>/Mivinex into it. It then broadcasts Splash.STR_IMAGE_CHANGE.
 */
public class ImageDensityChangerN extends Service {
	private SharedPreferences sharedPrefes;
	/**
	 * Static flag readable from other classes; true from an accepted start command until
	 * PrepareSkinsDir finishes or the service is destroyed.
	 */
	public static Boolean isServiceRunning = false;
	/**
	 * Set by createMivinexDir and read by PrepareSkinsDir, so the directory chain must exist
	 * before copying starts, which the order in ChangeImageResulation.onPostExecute ensures.
	 */
	private String str_temp_path ="";
	SharedPreferences.Editor infoPrefsEditor;
	/**
	 * Non-null while a job runs; onStartCommand uses it to ignore new start requests, and
	 * PrepareSkinsDir resets it to null when done.
	 */
	ChangeImageResulation objChangeImageResulation;
	/**
	 * Density in dpi stamped on re-encoded bitmaps; 160 unless the "metrics" extra gives another
	 * value.
	 */
	int densityDpi = 160;
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {		
		// A start arriving while a job runs, or a null intent from a sticky restart, returns
		// without launching another job.
		if (objChangeImageResulation != null || intent == null) {
			return Service.START_STICKY;
		}
		
		isServiceRunning = true;
		sharedPrefes = getSharedPreferences("last_img", Activity.MODE_PRIVATE);		
		infoPrefsEditor = sharedPrefes.edit();
		densityDpi = intent.getIntExtra("metrics", 160);
		// Each getStorageDirectories call rescans the environment and possibly /proc/mounts, so
		// these two calls may do the full search twice.
		STR_PATH = getStorageDirectories()+"/Mivinex/skins/skin_blue/images";
		STR_PATH_NEW = getStorageDirectories()+"/Mivinex/skins/skin_blue/";
		objChangeImageResulation = new ChangeImageResulation();
		objChangeImageResulation.execute("");
		return Service.START_STICKY;
	}

	String STR_PATH ="";
	String STR_PATH_NEW ="";
		
	
	private class ChangeImageResulation extends AsyncTask<String, String, String>{
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

            // Runs on the main thread after the empty background step; directory creation must
            // finish before PrepareSkinsDir reads str_temp_path.
            createAndroidDir();
            new PrepareSkinsDir().execute("");
		}
		
		@Override
		protected String doInBackground(String... params) {
			// No background work; the task exists only to reach onPostExecute.
			return null;
		}
		
		
	}
	
	
	private class PrepareSkinsDir extends AsyncTask<String, String, String> {	
		@Override
		protected String doInBackground(String... params) {		
				// Captured once at the start; if the root has no Mivinex folder, nothing is copied
				// but onPostExecute still broadcasts.
				String save_path = str_temp_path;
				
				File Source = new File(getStorageDirectories()+"/Mivinex");
				if(Source.exists()){
				File temp = null;
					// Only these six top-level names are copied, and any that do not exist in the
					// source are skipped.
					ArrayList<String> temp_str_arr = new ArrayList<String>();
					temp_str_arr .add("xml");
					temp_str_arr .add("DBScript");
					temp_str_arr .add("skins");
					temp_str_arr .add("Adobe_Flash_Player.apk");
					temp_str_arr .add("Licensing_Service.apk");
					temp_str_arr .add("Embedded Tab_V1.5.pdf");
					for (String string : temp_str_arr) {
						Log.e("STR_TAG","Start Copying.... :"+string);
						File source;
						try {
							source = new File(Source.getAbsolutePath()+"/"+string);
							temp = new File(save_path+"/"+string);
							if(source.exists())
							copyDirectory(source, temp);
						} catch (IOException e) {							
							// An IOException abandons only the current entry; the loop continues
							// with the next name.
							e.printStackTrace();
						}
						Log.e("DATA","Done Copying.... :"+string);
					}					
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Sent whether or not the copies succeeded, so the broadcast alone does not tell a
			// receiver the outcome.
			Intent intent = new Intent(Splash.STR_IMAGE_CHANGE);
	        sendBroadcast(intent);
	        // Clearing the task reference lets onStartCommand accept the next start.
	        objChangeImageResulation = null;
	        isServiceRunning = false;
		}
		  
	
	}
	
	
	/**
	 * Copies recursively: directories are created if absent and walked child by child. A file is
	 * copied when the target is missing, or recopied when the source is strictly larger, so a
	 * 3,000-byte source replaces a 2,048-byte target but not a 3,000-byte one. A directory that
	 * cannot be created or listed throws IOException, ending the whole copy for that top-level
	 * entry.
	 */
	public void copyDirectory(File sourceLocation , File targetLocation)
		    throws IOException {		  
				
		    if (sourceLocation.isDirectory()) {
		        if (!targetLocation.exists() && !targetLocation.mkdirs()) {
		            throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
		        }
		   
		        String[] children = sourceLocation.list();
		        // File.list returns null when the path cannot be read as a directory.
		        if (children == null) {
		            throw new IOException("Cannot list dir " + sourceLocation.getAbsolutePath());
		        }
		        for (int i=0; i<children.length; i++) {
		            copyDirectory(new File(sourceLocation, children[i]),
		                    new File(targetLocation, children[i]));
		        }
		    }
		    else {
		   
		        // make sure the target's parent directory exists
		        File directory = targetLocation.getParentFile();
		        if (directory != null && !directory.exists() && !directory.mkdirs()) {
		            throw new IOException("Cannot create dir " + directory.getAbsolutePath());
		        }
		   
		        if (!targetLocation.exists()) {
		            try (InputStream in = new FileInputStream(sourceLocation);
		                 OutputStream out = new FileOutputStream(targetLocation)) {
		   
		            // Copy the bits from input stream to output stream
		            byte[] buf = new byte[1024];
		            int len;
		            // Copies in 1 KB blocks until read returns -1 at end of file.
		            while ((len = in.read(buf)) > 0) {
		                out.write(buf, 0, len);
		            }
		            }
		        } else {
		            if (sourceLocation.length() > targetLocation.length()) {
		                targetLocation.delete();		                
		                try (InputStream in = new FileInputStream(sourceLocation);
		                     OutputStream out = new FileOutputStream(targetLocation)) {
		                // Copy the bits from input stream to output stream
		                byte[] buf = new byte[1024];
		                int len;
		                while ((len = in.read(buf)) > 0) {
		                    out.write(buf, 0, len);
		                }
		                }
		            } else {
		            	// A target at least as large as its source is treated as already copied
		            	// and left alone.
		            	Log.e("STR_TAG","FOUND FOUND FOUND FOUND:"+targetLocation.getAbsolutePath());
		            }
		        }
		    }
		}

	/**
	 * Mirrors dir's folder tree under destDir with mkdir, which needs the parent to exist, and
	 * hands every .png file to getBitmap_of_Image_from_SDcard; other files are ignored. A null
	 * listing (not a directory or unreadable) does nothing.
	 */
	public void walkdir(File dir , File destDir) {
		File listFile[] = dir.listFiles();
		if (listFile != null) {
			for (int i = 0; i < listFile.length; i++) {
				if (listFile[i].isDirectory()) {
					File temp_des_path  = new File(destDir.getAbsolutePath()+"/"+listFile[i].getName());
					temp_des_path.mkdir();
					walkdir(listFile[i],temp_des_path );
				} else {
					if (listFile[i].getName().endsWith(".png")) {
						getBitmap_of_Image_from_SDcard(listFile[i].getAbsolutePath(),destDir);
					}
				}
			}
		}
	}

     /**
      * Builds Android/data/<package>/Mivinex one level at a time, because mkdir creates only the
      * last path element; each step calls the next, ending in createMivinexDir.
      */
     private void createAndroidDir() {
         File Android = new File(getStorageDirectories() + "/Android");
         if (!Android.exists()) {
             Android.mkdir();
         }
         createDataDir(Android.getAbsolutePath());
     }

     private void createDataDir(String AndroidPath) {
         File data = new File(AndroidPath + "/data");
         if (!data.exists()) {
             data.mkdir();
         }
         createPackageDir(data.getAbsolutePath());
     }

     private void createPackageDir(String dataPath) {
         File pack = new File(dataPath + "/" + getPackageName());
         if (!pack.exists()) {
             pack.mkdir();
         }
         createMivinexDir(pack.getAbsolutePath());
     }

     private void createMivinexDir(String packagePath) {
         File ext = new File(packagePath + "/Mivinex");
         if (!ext.exists()) {
             ext.mkdir();
         }
         // Assigned even if mkdir failed, in which case each entry's copy in PrepareSkinsDir may
         // fail with IOException.
         str_temp_path = ext.getAbsolutePath();
     }

     /**
      * Writes Imagepath re-encoded as PNG at densityDpi into the destination folder under the same
      * name. An existing target is kept when its size is at least 1 KB; integer division turns 900
      * bytes into 900 / 1024 = 0, so smaller files are deleted and rewritten. Any exception,
      * including one from a bitmap that failed to decode, is printed and swallowed.
      */
     public void getBitmap_of_Image_from_SDcard(String Imagepath,File dest_check_img_path) {
             try {

                     Bitmap	mBitmap;

                     File SD_Sath = new File(Imagepath);
                     File des_path_from_sdcard = new File(dest_check_img_path.getAbsolutePath()+"/"+SD_Sath.getName());

                     if(des_path_from_sdcard.exists()){
                    	long len = des_path_from_sdcard.length() / 1024;
                         long avg_len = len; 
                         if(avg_len > 0){
                             Log.e("DATA","Right file found");
                         }else{
                              des_path_from_sdcard.delete();
                              Log.e("DATA","length size diff");
                              mBitmap =	BitmapFactory.decodeFile(Imagepath);
                              mBitmap.setDensity(densityDpi);
                          	 FileOutputStream out = null;
                             out = new FileOutputStream(des_path_from_sdcard);
                             try {
                             mBitmap.compress(CompressFormat.PNG, 100, out);
                              out.flush();
                             } finally {
                              out.close();
                             }
                         }

                     }else{
                         mBitmap =	BitmapFactory.decodeFile(Imagepath);
                         mBitmap.setDensity(densityDpi);
                     	 FileOutputStream out = null;
                        out = new FileOutputStream(des_path_from_sdcard);
                        try {
                        mBitmap.compress(CompressFormat.PNG, 100, out);
                         out.flush();
                        } finally {
                         out.close();
                        }
                     }

             } catch (Exception e) {
                     e.printStackTrace();
             }

     }

     /**
      * Finds the storage root that holds an Mivinex folder. The first environment variable
      * whose value plus "/Mivinex" exists wins, and the map's iteration order is not fixed.
      */
     public static String getStorageDirectories() {
         String cust_path = "";
         Map<String, String> evn = System.getenv();
         Set<String> keys = evn.keySet();
         for (String key : keys) {
             // Each variable's value is tried as a root; for example, a value of
             // /storage/emulated/0 is returned if /storage/emulated/0/Mivinex exists.
             if(key.length() < 150){
                 try {
                     File path_test = new File(evn.get(key) + "/Mivinex");
                     if (path_test.exists()) {
                         cust_path = evn.get(key);
                         return cust_path;
                     }
                 } catch (Exception ex) {
                 }
             }
         }

         String[] path = null;
         BufferedReader bufReader = null;
         try {
             List<String> list = new ArrayList<String>();
             // Each /proc/mounts line is "device mountpoint fstype options ..."; lines mentioning
             // vfat, /mnt or /storage are kept, and their second token is taken as the mount
             // point.
             bufReader = new BufferedReader(new FileReader("/proc/mounts"));
             String line;
             while ((line = bufReader.readLine()) != null) {
                 if (line.contains("vfat") || line.contains("/mnt") || line.contains("/storage")) {
                     StringTokenizer tokens = new StringTokenizer(line, " ");
                     tokens.nextToken(); //device
                     String mount = tokens.nextToken(); //mount point
                     // A mount is accepted if it is the primary external storage, a vold block
                     // device other than secure, asec, obb, device-mapper or tmpfs, or any other
                     // mount holding an Mivinex folder.
                     if (mount.equals(Environment.getExternalStorageDirectory().getPath())) {
                         list.add(mount);
                     } else if (line.contains("/dev/block/vold")) {
                         if (!line.contains("/mnt/secure") && !line.contains("/mnt/asec") && !line.contains("/mnt/obb") && !line.contains("/dev/mapper") && !line.contains("tmpfs")) {
                             list.add(mount);
                         }
                     }else{
                         try{
                             File check_sd = new File(mount,"Mivinex");
                             if(check_sd.exists()){
                                 list.add(mount);
                             }
                         }catch (Exception e){

                         }

                     }

                 }
             }
             // Candidates keep the line order of /proc/mounts, duplicates included, which decides
             // which root wins below.
             path = list.toArray(new String[list.size()]);
         } catch (FileNotFoundException e) {
         } catch (IOException e) {
         } finally {
             if (bufReader != null) {
                 try {
                     bufReader.close();
                 } catch (IOException e) {
                     // Do nothing
                 }
             }
         }

         // with several mount points, take the first one holding an Mivinex folder
         if (path.length > 1) {
             for (int i = 0; i < path.length; i++) {
                 if (new File(path[i] + "/Mivinex").exists()) {
                     cust_path = path[i];
                     return cust_path;
                 }
             }
             // With several candidates and none holding Mivinex, the empty string is returned.
             return cust_path;
         }

         // With exactly one candidate it is returned whether or not it holds Mivinex.
         // With no candidate, the empty string is returned.
         return path.length == 1 ? path[0] : cust_path;
     }

@Override
public void onDestroy() {
	isServiceRunning = false;
	Log.e("STR_TAG", "onDestroy onDestroy onDestroy  onDestroy.... :");
    super.onDestroy();
}

	    @Override
public IBinder onBind(Intent intent) {
	        return null;
	    }

}
