/*
 * Decrypts every file under the project's template/emAssessment folder on the SD card into
 * template/emAssessment at the root of external storage, keeping each file's relative path.
 * doInBackground builds the source folder from Constants rather than from its argument, then
 * empties the destination and counts the source files. When there are any, it walks them with
 * findFileNames, and DecryptFile writes each plaintext. A failed file ends the walk of the folder
 * it sits in, and onPostExecute only closes the progress dialog without notifying the listener.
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

public class DecryptorTaskAllContent extends AsyncTask<String, Integer, String> {


    private Context context;
    private ProgressDialog pDialog;
    private DataserviceListener dsListener;
    /**
     * Static, so every instance shares it and each constructor call reassigns it.
     */
    private static String DestinationBasePath;
    /**
     * A per-instance count, reset in onPreExecute.
     */
    private int filecount = 0;
    private String SDcardPath;
    private String sourceBasePath;
    private String actualfilepath;

    public DecryptorTaskAllContent (Context c, DataserviceListener ds, String destPath)
    {
        context = c;
        dsListener = ds;
        SDcardPath = destPath;

        DestinationBasePath = Environment.getExternalStorageDirectory()+"/template/emAssessment";
    }

    public static boolean deleteDirectory (File path)
    {
        if (path.isDirectory ())
        {
            File[] files = path.listFiles ();
            for (int i = 0; i < files.length; i++)
            {
                if (!deleteDirectory (files[i]))
                {
                    return false;
                }
            }
        }
        return path.delete ();
    }

    @Override
    public void onPreExecute()
    {
        pDialog = new ProgressDialog (context);
        pDialog.setCancelable (false);
        pDialog.setCanceledOnTouchOutside (false);
        pDialog.setMessage (Constants.loading);
        pDialog.show ();
        filecount = 0;

    }


    @Override
    public String doInBackground(String... Filepaths) {

        // Filepaths[0] is indexed, so at least one argument is required, but the source base is
        // replaced on the next lines by a path built from Constants.
        sourceBasePath = Filepaths[0];
        actualfilepath = Filepaths[0];
        sourceBasePath = Constants.sdCard_Path+Constants.projectName_fromxml+"/template/emAssessment";
        Log.e ("DecryptorTaskAll", "Source Base Path:::::" + sourceBasePath);
        // The last segment is always "/emAssessment", which has no dot, so filterFileExtension
        // returns the path unchanged even when the check passes.
        if (sourceBasePath.indexOf (".") != -1)
        {
            sourceBasePath = filterFileExtension (sourceBasePath);
        }


        // Empties the destination after the source is resolved and before counting, so a run with
        // no source files still leaves an empty folder.
        destinationFolderSanity ();

        try
        {
            countFiles (sourceBasePath);
            Log.e ("DecryptorTaskAll", "File Count:::::" + filecount);

            if (filecount > 0)
            {
                findFileNames (sourceBasePath);
                Thread.sleep(300L);
            }
        }
        catch (Exception e)
        {
            // Any exception from counting, walking or the sleep ends the run here, and the empty
            // result is still returned.
            pDialog.cancel ();
        }
        return "";
    }

    @Override
    public void onPostExecute (String a)
    {

        Log.e ("DecryptorTaskAll", "<----------OPE------------->");
        // Unlike the air-activities task, no listener callback is made.
        pDialog.cancel ();

    }


    /**
     * Returning on a failed file leaves only the current folder level; the caller's loop continues
     * with its next entry.
     */
    public void findFileNames (String path)
    {

        File f = new File (path);
        File[] files = f.listFiles ();

        for (File inFile : files)
        {
            if (inFile.isDirectory ())
            {
                Log.e ("DecryptorTaskAll", "Directory:::::" + inFile.getName ());
                findFileNames (inFile.getAbsolutePath ());
            }
            else
            {
                Log.e ("DecryptorTaskAll", "Directory::FILE NAME:::" + inFile.getName ());
                if (!DecryptFile (inFile.getAbsolutePath ()))
                {
                    return;
                }
                Log.e ("DecryptorTaskAll", "File:::::" + inFile.getAbsolutePath ());
            }
        }

    }

    /**
     * A path that is a plain file or unreadable makes listFiles return null; the loop then throws,
     * the exception is swallowed and the count stays unchanged.
     */
    public void countFiles (String path)
    {

        try
        {
            File f = new File (path);
            File[] files = f.listFiles ();
            for (File inFile : files)
            {
                if (inFile.isDirectory ())
                {
                    countFiles (inFile.getAbsolutePath ());
                }
                else
                {
                    filecount++;
                }
            }
        }
        catch (Exception e)
        {

        }
    }


    /**
     * The relative path is the source with every occurrence of sourceBasePath removed. For
     * example, base .../template/emAssessment and source .../template/emAssessment/q1/a.json give
     * "/q1/a.json", which is joined under DestinationBasePath. It returns false on any caught
     * exception or failed write.
     */
    public boolean DecryptFile (String sourcepath)
    {


        FileInputStream in = null;
        FileOutputStream out = null;
        CipherInputStream cis = null;

        String destFileLoc = sourcepath.replace (sourceBasePath, "");

        Log.e ("DecryptorTaskAll", "Destination File Loacation::::" + destFileLoc + "     " + DestinationBasePath + destFileLoc);

        try
        {
            try
            {
                File f = new File (sourcepath);
                try
                {
                    if (!f.exists ())
                    {
                        Util.WriteFiletoInternalStorage (context, "File not found:::::" + f.getAbsolutePath ()+"\n");
                    }
                }
                catch (Exception ex)
                {
                }
                File f1 = new File (DestinationBasePath + "/" + destFileLoc);
                File folderFile = new File (f1.getParentFile ().getAbsolutePath ());
                // Failures of mkdirs or createNewFile are swallowed; opening the output stream
                // below then throws if the folder is missing.
                try
                {
                    folderFile.mkdirs ();
                    f1.createNewFile ();

                }
                catch (Exception ex)
                {

                }
                // The output is opened before the input, so a missing source still leaves an empty
                // destination file before the method returns false.
                out = new FileOutputStream (f1);
                in = new FileInputStream (f.getAbsolutePath ());
                Log.e ("DecryptorTaskAll", "IN ELSE GDS Loading:22:::>>>>>>::" + sourcepath);

                SecretKeySpec skeySpec = new SecretKeySpec (Constants.key, "AES");
                IvParameterSpec ivParameterSpec = new IvParameterSpec (Constants.iv);
                Cipher cipher = Cipher.getInstance ("AES/CBC/PKCS7Padding");
                cipher.init (Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
                cis = new CipherInputStream (in, cipher);
                byte[] buffer = new byte[2048];
                int end;
                while ((end = cis.read (buffer)) != -1)
                {
                    try
                    {
                        out.write (buffer, 0, end);
                        out.flush ();
                    }
                    catch (Exception sss)
                    {
                        Log.e ("DecryptorTaskAll", "#Exception in Serving ::" + sss);
                        // The finally block still closes all three streams before false is
                        // returned.
                        return false;
                    }
                }
            }
            catch (Exception e)
            {
                Log.e ("DecryptorTaskAll", "File Exception " + e);
                try
                {
                    Util.WriteFiletoInternalStorage (context, "Exception:::::" + e.getMessage ()+"\n");
                }
                catch (Exception ex)
                {
                }
                e.printStackTrace ();
                return false;
            }
        }
        finally
        {
            try
            {
                // Closing the CipherInputStream also closes the underlying input stream, so the
                // later in.close has no further effect.
                cis.close ();
            }
            catch (Exception ex)
            {
            }
            try
            {
                out.close ();
            }
            catch (Exception ex)
            {
                ex.printStackTrace ();
            }
            try
            {
                in.close ();
            }
            catch (Exception ex)
            {

            }
        }
        return true;
    }

    /**
     * Drops the last segment only when it contains a dot: "/a/b/c.zip" becomes "/a/b", while
     * "/a/b.c/d" is unchanged. A null path, a path without "/" or any exception gives "".
     */
    private String filterFileExtension (String path)
    {
        try
        {
            if (path != null && path.indexOf ("/") != -1)
            {
                if (path.substring (path.lastIndexOf ("/")).indexOf (".") != -1)
                {
                    Log.e ("DecryptorTaskAll", "File has Extension");
                    path = path.substring (0, path.lastIndexOf ("/"));
                }
            }
            else
            {
                path = "";
            }
        }
        catch (Exception e)
        {
            path = "";
        }
        return path;
    }

    /**
     * mkdir creates only the last level, so external storage must already contain a template
     * folder for emAssessment to be recreated.
     */
    private void destinationFolderSanity ()
    {
        try
        {
            File file = new File (DestinationBasePath);
            if (!file.exists ())
            {
                Log.e ("DecryptorTaskAll", "Created:::::::" + file.mkdir ());
            }
            else
            {
                deleteDirectory (file);
                file.mkdir ();
            }
        }
        catch (Exception e)
        {
            Log.e ("DecryptorTaskAll", "Exception::63:::" + e);
            try
            {
                Util.WriteFiletoInternalStorage (context, "Exception:::::" + e.getMessage ()+"\n");
            }
            catch (Exception ex)
            {
            }
        }
    }
}
