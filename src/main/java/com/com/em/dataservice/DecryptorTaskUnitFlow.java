/*
 * Decrypts every file under a source folder into a freshly emptied tempfiles folder on external
 * storage, as an AsyncTask whose progress dialog the user cannot dismiss. The one path given to
 * execute is trimmed to its parent folder when its last segment has a dot. That folder is both the
 * walk root and the prefix stripped from each file path to place its output. doInBackground clears
 * the destination, counts files, and only when there are some walks the tree, decrypting each with
 * DecryptFile. Missing source files and caught exceptions are also passed as text to
 * Util.WriteFiletoInternalStorage, and onPostExecute reports the caller's original path to the
 * listener.
 */
package com.com.em.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptorTaskUnitFlow extends AsyncTask<String, Integer, String> {

    private Context context;
    private DataserviceListener dsListener;
    /**
     * Static, so shared by all instances; every constructor sets it to the same tempfiles folder.
     */
    private static String DestinationBasePath;
    /**
     * Reset in onPreExecute and raised by countFiles; it is only checked for being above zero, not
     * used as a progress total.
     */
    private int filecount;
    private String sourceBasePath, actualfilepath;
    private String SDcardPath;
    private ProgressDialog pDialog;

    public DecryptorTaskUnitFlow(Context context,
                                 DataserviceListener dsListener, String SDcardPath) {

        this.context = context;
        this.dsListener = dsListener;
        this.SDcardPath = SDcardPath;
        DestinationBasePath = Environment.getExternalStorageDirectory()
                + "/tempfiles";

    }

    public void onPreExecute() {
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
        filecount = 0;
    }

    @Override
    public String doInBackground(String... sourcePath) {

        sourceBasePath = sourcePath[0];// filePath
        // actualfilepath keeps the untrimmed path, which is what the listener receives.
        actualfilepath = sourcePath[0];
        Log.e("DectryptorTaskUnitFlow", "Source Base Path:::::" + sourceBasePath);
        //Crop last part in base path (File Name with Extension as We are getting filePath as a actual file name)
        if (sourceBasePath.indexOf(".") != -1) {

            sourceBasePath = filterFileExtension(sourceBasePath);
        }
        // Perform Sanity check if output folder already exist in the memory deletes it and fresh creates it.
        destinationFolderSanity();

        try {
            // Counts the files in the given path and its child directories into filecount.
            countFiles(sourceBasePath);
            Log.e("DectryptorTaskUnitFlow", "File Count:::::" + filecount);

            //If files present in given path then it goes ahead with decryption process otherwise srops at step
            if (filecount > 0) {

                // This function finds the name of the file and tries to decrypt it.
                findFileNames(sourceBasePath);
                Thread.sleep(300);
            }

        } catch (Exception e) {

            // Only the dialog is closed here; the method still returns normally, so onPostExecute
            // runs and notifies the listener.
            pDialog.cancel();
        }
        return "";
    }

    public void onPostExecute(String result) {

        Log.e("DectryptorTaskUnitFlow", "<----------OPE------------->");
        dsListener.onDecryptionComplete(actualfilepath);

        pDialog.cancel();

    }

    public void findFileNames(String source) {
        File sourceDir = null;
        File[] files = null;

        sourceDir = new File(source);
        files = sourceDir.listFiles();

        // Depth-first: a subfolder is fully handled before the next entry. The break ends only the
        // loop of the folder holding the failed file, so the parent's loop goes on with its
        // remaining entries.
        for (File file : files) {
            if (file.isDirectory()) {
                Log.e("DectryptorTaskUnitFlow", "Directory:::::" + file.getName());
                findFileNames(file.getAbsolutePath());
            } else {
                Log.e("DectryptorTaskUnitFlow", "Directory::FILE NAME:::" + file.getName());
                //Decrypts the file and writes in a destination location.
                if (!DecryptFile(file.getAbsolutePath())) {

                    break;
                } else {
                    Log.e("DectryptorTaskUnitFlow", "File:::::" + file.getAbsolutePath());

                }

            }
        }

    }

    /**
     * Any exception is swallowed, leaving filecount at whatever was reached before it.
     */
    public void countFiles(String source) {
        File sourceDir = null;
        File[] files = null;
        try {
            sourceDir = new File(source);
            files = sourceDir.listFiles();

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

    public boolean DecryptFile(String path) {
        boolean status = true;

        // Removes sourceBasePath from the file path; for "/sdcard/data/a/b.enc" with base
        // "/sdcard/data" this gives "/a/b.enc", written to DestinationBasePath + "/" + "/a/b.enc".
        String destinationPath = path.replace(sourceBasePath, "");

        Log.e("DectryptorTaskUnitFlow", "Destination File Loacation::::" + destinationPath
                + "     " + DestinationBasePath + destinationPath);
        CipherInputStream cis = null;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            File sourceFile = new File(path);
            try {
                // This only records the missing file; the FileInputStream below then throws, the
                // outer catch records it again and the method returns false, which ends its
                // folder's loop.
                if (!sourceFile.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::"
                            + sourceFile.getAbsolutePath() + "\n");
                }
            } catch (Exception e) {
            }
            File MainFile = new File(DestinationBasePath + "/"
                    + destinationPath);
            File parent = new File(MainFile.getParentFile()
                    .getAbsolutePath());

            // Failures are ignored; the FileOutputStream below creates or truncates the file and
            // throws if it cannot, making the result false.
            try {
                //Creates Folder
                parent.mkdirs();
                MainFile.createNewFile();

            } catch (Exception e) {
            }

            out = new FileOutputStream(MainFile);
            in = new FileInputStream(sourceFile.getAbsolutePath());

            try {

                Log.e("DectryptorTaskUnitFlow", "IN ELSE GDS Loading:22:::>>>>>>::" + path);

                SecretKeySpec key = new SecretKeySpec(Constants.key, "AES");
                IvParameterSpec iv = new IvParameterSpec(Constants.iv);

                // Every file uses the same key and IV from Constants; a new Cipher per file
                // restarts the CBC chain at that IV.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, iv);

                cis = new CipherInputStream(in, cipher);
                byte[] b = new byte[2048];
                int count;

                // Copies decrypted bytes in chunks of up to 2048, flushing each; a write failure
                // sets false and stops this file, leaving a partial output file.
                while ((count = cis.read(b)) != -1) {
                    try {
                        out.write(b, 0, count);
                        out.flush();

                    } catch (Exception e) {

                        status = false;
                        Log.e("DectryptorTaskUnitFlow", "#Exception in Serving ::" + e);
                        // Each Util call sits in its own try so a failure while recording cannot
                        // replace the original error or skip the break.
                        try {
                            Util.WriteFiletoInternalStorage(context, "Exception:::::"
                                    + e.getMessage() + "\n");
                        } catch (Exception e2) {

                        }
                        break;
                    }
                }

            } catch (Exception e) {
                status = false;
                Log.e("DectryptorTaskUnitFlow", "File Exception " + e);
                try {
                    Util.WriteFiletoInternalStorage(context, "Exception:::::"
                            + e.getMessage() + "\n");
                } catch (Exception e2) {

                }
                e.printStackTrace();

            }
        } catch (Exception e) {
            status = false;
            Log.e("DectryptorTaskUnitFlow", "File Exception " + e);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::"
                        + e.getMessage() + "\n");
            } catch (Exception e2) {

            }
            e.printStackTrace();


        } finally {
            // Each close has its own try, so a stream left null by an early failure only throws
            // into its own catch and the other streams still close.
            try {
                cis.close();
            } catch (Exception e) {
            }

            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (Exception e) {
            }

        }
        return status;
    }

    /**
     * Deletes children before the folder because File.delete removes only empty directories;
     * returns false at the first item that can't be deleted, leaving the rest.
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
        return path.delete();
    }

    /**
     * Returns the path up to its last "/" when the last segment holds a dot, else unchanged; null,
     * no "/" or an exception gives "". Example: "/a/b.c" has its last "/" at index 2, segment
     * "/b.c" holds a dot, so the result is "/a".
     */
    private String filterFileExtension(String filePath) {

        int ext = -1;

        try {
            if (filePath != null && filePath.indexOf("/") != -1) {
                String fileName = filePath.substring(filePath.lastIndexOf("/"));
                ext = fileName.indexOf(".");

                if (ext != -1) {
                    Log.e("DectryptorTaskUnitFlow", "File has Extension");
                    filePath = filePath.substring(0, filePath.lastIndexOf("/"));
                }


            } else {
                filePath = "";
            }
        } catch (Exception e) {
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::"
                        + e.getMessage() + "\n");
            } catch (Exception e2) {

            }

            filePath = "";
        }


        return filePath;

    }

    /**
     * Leaves an empty destination: creates it with mkdir if missing, otherwise deletes it
     * recursively and recreates it; the delete result is not checked.
     */
    private void destinationFolderSanity() {
        try {
            File destinationPath = new File(DestinationBasePath);

            if (!destinationPath.exists()) {
                Log.e("DectryptorTaskUnitFlow", "Created:::::::" + destinationPath.mkdir());
            } else {
                deleteDirectory(destinationPath);
                destinationPath.mkdir();
            }
        } catch (Exception e) {
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::"
                        + e.getMessage() + "\n");
            } catch (Exception e2) {

            }

            Log.e("DectryptorTaskUnitFlow", "Exception::63:::" + e);
        }

    }

}
