/*
 * Decrypts AES/CBC-encrypted content files in the background into a freshly emptied emp folder
 * under external storage, then writes a fileconfig.json that describes what was unpacked.
 * doInBackground takes each given path and trims a trailing file name from it. It counts the files
 * under the folder that remains and, when the running count is above zero, walks that folder with
 * findFileNames so that DecryptFile writes each plaintext under its relative path. Index 0 is the
 * template and is processed only when withTemplate is set. sourceBasePath is shared state that
 * DecryptFile strips from each source path, so it must be assigned before any file under that path
 * is decrypted.
 */
package com.com.em.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Takes source paths as String parameters and returns a String result, which is always empty here.
 */
public class DecryptorTaskAirActivities extends AsyncTask<String, Integer, String>
{

    private Context context;
    private ProgressDialog progress;
    private DataserviceListener dsListener;
    /**
     * Static, so every instance shares it and each constructor call reassigns it.
     */
    private static String DestinationBasePath;
    /**
     * Static and reset only in onPreExecute, so within one run it accumulates over all processed
     * paths rather than per path.
     */
    private static int filecount = 0;
    private String SDcardPath;
    private String sourceBasePath;
    /**
     * Decides whether index 0 is processed, whether files under a source containing "template" are
     * written, and which JSON shape createJsonFile emits.
     */
    private boolean withTemplate;
    /**
     * Kept for createJsonFile, which reads indices 0 and 1, so at least two entries must be
     * passed.
     */
    private String [] filepaths;

    public DecryptorTaskAirActivities(Context c, DataserviceListener ds, String destPath, boolean withtmp)
    {
        this.context = c;
        this.dsListener = ds;
        this.SDcardPath = destPath;
        this.withTemplate = withtmp;

        // destinationFolderSanity empties this folder at the start of every run.
        DestinationBasePath = Environment.getExternalStorageDirectory()+"/emp";
        LogEm.e("TaskAirActivities", "Decryptor Path:::::" + DestinationBasePath);
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty folder; it stops at the first
     * failure and returns false, leaving the remaining entries in place.
     */
    public static boolean deleteDirectory(File path)
    {
        if (path.isDirectory())
        {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++)
            {
                if (!deleteDirectory(files[i]))
                {
                    return false;
                }
            }
        }
        return path.delete();
    }

    @Override
    public void onPreExecute()
    {
        progress = new ProgressDialog (context);
        progress.setCancelable (false);
        progress.setCanceledOnTouchOutside (false);
        progress.setMessage (Constants.loading);
        progress.show ();
        // Reset here on the UI thread before doInBackground starts, because the static count would
        // otherwise carry over from an earlier run.
        filecount = 0;
    }


    @Override
    public String doInBackground (String ... Filepaths)
    {

        this.filepaths = Filepaths;
        int i=0;
        // Wipes the destination before any decryption, so files from a previous run never mix with
        // this one.
        destinationFolderSanity();

        for(String path:Filepaths){
            // The first path is the template; it is only decrypted when requested
            if((!withTemplate && i==0) || path==null){
                // Skipped slots still advance i, so i keeps matching the array index that the i==0
                // checks rely on.
                i++;
                continue;
            }

            sourceBasePath = path;
            LogEm.e("DecryptorTaskAir", i + " Source Base Path:::::" + sourceBasePath);
            // Any dot in the path sends it to filterFileExtension, which trims only when the dot
            // is in the last segment, e.g. /sd/p/a.zip becomes /sd/p.
            if (sourceBasePath.indexOf(".") != -1)
            {
                sourceBasePath = filterFileExtension(sourceBasePath);
            }

            try
            {
                // Adds to the running total, so for i>0 the check below also counts files found
                // under earlier paths.
                countFiles(sourceBasePath);
                LogEm.e("DecryptorTaskAir", "File Count:::::" + filecount);

                if (filecount>0)
                {
                    // For the template, a source with another folder below "template/" is
                    // decrypted as the single untrimmed argument; otherwise the whole folder is
                    // walked.
                    if (i==0){
                        boolean directFiles = chekIsFileDirectInTemplateFolder(sourceBasePath);
                        LogEm.e ("DecryptorTaskAir", sourceBasePath + "------------>For Direct Files in Template Folder<---------" + directFiles);
                        if (directFiles) {

                            LogEm.e("DecryptorTaskAir", "------------>For Direct Files in Template Folder<---------");
                            DecryptFile(new File(path).getAbsolutePath());
                        } else {
                            findFileNames(sourceBasePath);
                        }
                    }
                    else{
                        findFileNames(sourceBasePath);
                    }
                }
            }
            catch (Exception e)
            {
            }
            // Reached even after a swallowed exception, so one failing path does not stop the
            // remaining ones.
            i++;
        }

        // Written after all paths are processed, even when nothing was decrypted.
        createJsonFile();
        return "";
    }

    /**
     * Builds the JSON by string concatenation, using only the last path segment of each argument
     * after the fixed prefix. When filepaths[1] is null or ends in "/", the child path stays as
     * the bare prefix. For example, filepaths[1] "/sd/p/lesson7" gives prefix + "lesson7". Without
     * the template, the lesson becomes the single "template" entry and has one child with an empty
     * path.
     */
    private void createJsonFile()
    {
        LogEm.e ("DecryptorTaskAir", "Create Json::");
        String json = "literature_in_english_poem_why/";
        String fileString;

        if(withTemplate) {
            // "/sd/x/template/base" becomes prefix + "base"; a path with no "/" is used whole,
            // because lastIndexOf returns -1 and substring starts at 0.
            String templatePath = "literature_in_english_poem_why/"+filepaths[0].substring(filepaths[0].lastIndexOf("/")+1);
            if(filepaths[1]!=null && !filepaths[1].endsWith("/"))
                json = "literature_in_english_poem_why/"+filepaths[1].substring(filepaths[1].lastIndexOf("/") + 1);
            fileString = "{ " +
                    "\"template\": [{\"path\": \""+templatePath+"\"," +
                    "\"children\": [{" +
                    "\"path\": \""+json+"\"}]}]}";
        }else{
            if(filepaths[1]!=null && !filepaths[1].endsWith("/"))
                json = "literature_in_english_poem_why/"+filepaths[1].substring(filepaths[1].lastIndexOf("/") + 1);
            fileString = "{ \"template\": [{\"path\": \""+json+"\",\"children\": [{\"path\": \"\"}]}]}";
        }

        FileOutputStream out = null;

        try
        {
            File f = new File (DestinationBasePath + "/fileconfig.json");

            // mkdirs recreates the destination folder if it is absent; createNewFile leaves an
            // existing file alone, and the stream below truncates it.
            File folderFile = new File (f.getParentFile ().getAbsolutePath ());
            folderFile.mkdirs ();
            f.createNewFile ();

            out = new FileOutputStream (f);
            out.write (fileString.getBytes ());
            out.flush ();
        }
        catch (Exception e)
        {
            LogEm.e ("DecryptorTaskAir", "Json File Exception " + e);
            try
            {
                Util.WriteFiletoInternalStorage (context, "Exception:::::" + e.getMessage ()+"\n");
            }
            catch (Exception ex)
            {
            }
        }
        finally
        {
            try
            {
                // Closing is wrapped so that a failure here, including a stream that was never
                // opened, is only printed.
                out.close ();
            }
            catch (Exception ex)
            {
                ex.printStackTrace ();
            }

        }

    }


    // True when the path contains "template" and has a further folder below "template/"
    private boolean chekIsFileDirectInTemplateFolder(String sourceBasePath) {
        // The 9 is the length of "template/". "/sd/template/a/b" leaves "a/b" and returns true;
        // "/sd/template/a" leaves "a" and returns false.
        if(sourceBasePath.indexOf("template/")!=-1){
            String temp = sourceBasePath.substring(sourceBasePath.indexOf("template/")+9);
            return temp.indexOf("/")!=-1;
        }else{
            return false;
        }
    }

    @Override
    public void onPostExecute (String a)
    {

        LogEm.e ("DecryptorTaskAir", "<----------OPE------------->");
        // The listener receives the always-empty result and an empty second argument before the
        // dialog is closed.
        dsListener.onDecryptionCompletedAir (a, "");
        progress.cancel ();
    }

    @Override
    protected void onProgressUpdate (Integer ... progressbar)
    {
        progress.setProgress (progressbar[0]);
        super.onProgressUpdate (progressbar);
    }

    /**
     * Recurses depth-first and ignores DecryptFile's result, so a failed file does not stop the
     * rest of the walk.
     */
    public void findFileNames (String path)
    {

        File f = new File (path);
        File[] files = f.listFiles ();

        for (File inFile : files)
        {
            if (inFile.isDirectory ())
            {
                LogEm.e ("DecryptorTaskAir", "Directory:::::" + inFile.getName ());
                findFileNames (inFile.getAbsolutePath ());
            }
            else
            {
                DecryptFile (inFile.getAbsolutePath ());
                LogEm.e ("DecryptorTaskAir", "File:::::" + inFile.getAbsolutePath ());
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
     * Maps the source into the destination by removing every occurrence of sourceBasePath from the
     * path and adding the fixed prefix. For example, with base /sd/p/lesson and source
     * /sd/p/lesson/img/a.png the result is prefix + "/img/a.png". The doubled "/" this creates is
     * collapsed by File. It returns true once the copy loop ends, and false on a skipped template
     * or a caught exception.
     */
    public boolean DecryptFile (String sourcepath)
    {
        FileInputStream in = null;
        FileOutputStream out = null;

        String destFileLoc;
        // When withTemplate is off, any base containing "template" returns false without touching
        // any file.
        if(sourceBasePath.indexOf("template")!=-1){
            if(withTemplate)
                destFileLoc = "literature_in_english_poem_why/" + sourcepath.replace(sourceBasePath, "");
            else
                return false;
        }
        else{
            destFileLoc = "literature_in_english_poem_why/" + sourcepath.replace(sourceBasePath, "");
        }
        LogEm.e ("DecryptorTaskAir", "Destination File Loacation::::" + destFileLoc + "     " + DestinationBasePath + "/" + destFileLoc);
        try
        {
            try
            {
                File f = new File (sourcepath);
                try
                {
                    // A missing source is only logged here; the FileInputStream below then throws,
                    // and the method returns false.
                    if (!f.exists ())
                    {
                        Util.WriteFiletoInternalStorage (context, "File not found:::::" + f.getAbsolutePath ()+"\n");
                    }
                }
                catch (Exception ex)
                {
                }
                in = new FileInputStream (f.getAbsolutePath ());
                File f1 = new File (DestinationBasePath + "/" + destFileLoc);
                File folderFile = new File (f1.getParentFile ().getAbsolutePath ());
                folderFile.mkdirs ();
                f1.createNewFile ();
                out = new FileOutputStream (f1);
                LogEm.e ("DecryptorTaskAir", "IN ELSE GDS Loading:22:::>>>>>>::" + sourcepath);
                CipherInputStream cis = null;

                // The same key and IV from Constants are used for every file. CipherInputStream
                // removes the PKCS7 padding when it reaches the end of the stream.
                SecretKeySpec skeySpec = new SecretKeySpec (Constants.key, "AES");
                IvParameterSpec ivParameterSpec = new IvParameterSpec (Constants.iv);
                Cipher cipher = Cipher.getInstance ("AES/CBC/PKCS7Padding");
                cipher.init (Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
                cis = new CipherInputStream (in, cipher);
                // Copies in 2048-byte chunks and flushes after each write.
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
                        LogEm.e ("DecryptorTaskAir", "#Exception in Serving ::" + sss);
                        // A failed write ends the copy early, and the method still returns true
                        // afterwards.
                        break;
                    }
                }
            }
            catch (Exception e)
            {
                LogEm.e ("DecryptorTaskAir", "File Exception " + e);
                try
                {
                    Util.WriteFiletoInternalStorage (context, "Exception:::::" + e.getMessage ()+"\n");
                }
                catch (Exception ex)
                {
                }
                e.printStackTrace ();
                // The finally block below still runs and closes the streams before false is
                // returned.
                return false;
            }
        }
        finally
        {
            try
            {
                if (in != null)
                    in.close ();
            }
            catch (Exception ex)
            {
                ex.printStackTrace ();
            }
            try
            {
                out.close ();
            }
            catch (Exception ex)
            {
                ex.printStackTrace ();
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
                    LogEm.e ("DecryptorTaskAir", "File has Extension");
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
     * mkdir creates only the last folder level, so the parent directory must already exist for the
     * destination to be recreated.
     */
    private void destinationFolderSanity ()
    {
        try
        {
            File file = new File (DestinationBasePath);
            if (!file.exists ())
            {
                LogEm.e ("DecryptorTaskAir", "Created:::::::" + file.mkdir ());
            }
            else
            {
                deleteDirectory (file);
                file.mkdir ();
            }
        }
        catch (Exception e)
        {
            LogEm.e ("DecryptorTaskAir", "Exception::63:::" + e);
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
