/*
 * Decrypts AES/CBC-encrypted content trees from a source folder into a destination folder on
 * external storage, in the background, while a non-cancelable progress dialog is shown. The
 * constructor picks the destination from the service type and template id. doInBackground then
 * makes sure the template is in place: the first path is empty, the destination index.html exists,
 * or the tree at the first path is decrypted under "template/". After that it decrypts the tree at
 * the second path, under "content/" for plain sources. Each tree is walked twice: countFiles adds
 * to a static counter, and findFileNames runs only while that counter is above zero, passing every
 * file to DecryptFile, which needs sourceBasePath set first. On a non-null result, onPostExecute
 * gives the destination to the listener.
 */
package com.com.em.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.com.em.bean.ContentFileMediaBean;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptorTaskFlash2HTMLActivities extends AsyncTask<String, Integer, String>
{
    private String SDcardPath;
    private Context context;
    private ProgressDialog progress;
    /**
     * Static, so every new instance overwrites it, and any task still running then writes to and
     * reports the newer destination.
     */
    private static String DestinationBasePath;
    private DataserviceListener dsListener;
    private String[] filepaths = null;
    /**
     * Static running total of files seen by countFiles; reset only in onPreExecute, so the content
     * walk sees the template walk's count added to its own.
     */
    private static int filecount = 0;
    /**
     * Root of the walk in progress; DecryptFile removes it from each file's absolute path to get
     * the file's destination-relative name, so it must be set before findFileNames runs.
     */
    private String sourceBasePath;
    private String serviceName;
    private int templateId;
    private ServiceTypeEnum service_type;
    private ContentFileMediaBean objContentFileMediaBean;
    /**
     * Collects the decrypted text written by DecryptJsonFile, chunk by chunk.
     */
    private StringBuffer json_file;

    /**
     * Set true in the constructor; falseExecutionOfDecryption decrypts the template tree only
     * while it is true.
     */
    private boolean mTemplateDecryption;

    /**
     * Destination defaults to <external storage>/lcms; four service types override it, and TWENTY
     * and TWENTYNINE append the template id, e.g. TWENTY with templateId 42 gives <external
     * storage>/lcms/FLASH2HTML/42.
     */
    public DecryptorTaskFlash2HTMLActivities(Context context,
                                             DataserviceListener dsListener, String sdcardpath, String serviceName, ServiceTypeEnum ste, int templateId, ContentFileMediaBean objContentFileMediaBean)
    {
        this.context = context;
        this.dsListener = dsListener;
        this.SDcardPath = sdcardpath;
        this.service_type = ste;
        mTemplateDecryption = true;
        DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms";
        this.serviceName = serviceName;
        this.templateId = templateId;
        this.objContentFileMediaBean = objContentFileMediaBean;
        // Logs the default path, before the service-type overrides below take effect.
        LogEm.e("Flash2HTMLActivities", "Decryptor Path:::::" + DestinationBasePath);

        if (ste == ServiceTypeEnum.SEVENTEEN)
        {
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/playhub";
        }

        if (ste == ServiceTypeEnum.EIGHTEEN)
        {
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/jam";
        }

        if (ste == ServiceTypeEnum.TWENTY)
        {
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/FLASH2HTML/" + templateId;
        }

        if (ste == ServiceTypeEnum.TWENTYNINE)
        {
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/virtualLab/" + templateId;
        }

        json_file = new StringBuffer();
    }


    /**
     * Runs on the UI thread before doInBackground; resetting the static counter here keeps counts
     * from an earlier task out of this one.
     */
    @Override
    public void onPreExecute()
    {
        progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage(Constants.loading);
        progress.show();

        filecount = 0;
    }


    /**
     * Expects two paths: [0] the template source and [1] the content source. Returns "" on success
     * and null otherwise, and onPostExecute notifies the listener only for non-null.
     */
    @Override
    public String doInBackground(String... filepaths)
    {
        this.filepaths = filepaths;

        if(checkIfEmEssessmentTemplateExists())
        {
            if (decryptFileAndWriteToPath(filepaths[1],DestinationBasePath))
            {
                return "";
            }
        }

        return null;
    }


    /**
     * Returns true once the walk has been attempted, even if it threw, because the inner catch
     * only logs the error to internal storage; false comes only from a failure outside that block.
     */
    private boolean decryptFileAndWriteToPath(String path, String destinationPAth)
    {
        try
        {
            sourceBasePath = path;
            LogEm.e("DTFlash2HtmlAct", "1 Source Base Path:::::" + sourceBasePath);
            // The dot may be anywhere in the path; filterFileExtension then cuts the last segment
            // only when that segment has a dot, e.g. "/sdcard/c/unit1/data.zip" becomes
            // "/sdcard/c/unit1".
            if (sourceBasePath.indexOf(".") != -1)
            {
                sourceBasePath = filterFileExtension(sourceBasePath);
            }

            try
            {

                // Adds to the counter without resetting it, so a count left by the template walk
                // also lets this walk start.
                countFiles(sourceBasePath);

                LogEm.e("DTFlash2HtmlAct", "File Count:::::" + filecount);

                if (filecount > 0)
                {
                    // Type 1 places plain-source files under "content/".
                    findFileNames(sourceBasePath, 1);
                }

            }
            catch (Exception e)
            {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            }
            return true;
        }
        catch (Exception e)
        {
            LogEm.e("DTFlash2HtmlAct", "Exception:::::" + e);
        }
        return false;
    }

    private ArrayList<String> parseImageNames(StringBuffer json)
    {
        try
        {
            String fileData = json.toString();

            ArrayList<String> imageNames = new ArrayList<String>();
            int fileLength = fileData.length();

            while (fileData.contains("<img"))
            {
                fileData.substring(fileData.indexOf("<img"), fileLength);
            }
        }
        catch (Exception e)
        {

        }

        return null;
    }

    /**
     * Returns true without copying when the template path is "", or when index.html already exists
     * in the destination; otherwise the result of decrypting the template tree decides. Any
     * exception gives false.
     */
    private boolean checkIfEmEssessmentTemplateExists()
    {

        if (this.filepaths[0] != null && this.filepaths[0].equals(""))
        {
            return true;
        }

        try
        {
            File obj = new File(DestinationBasePath + "/index.html");
            if (obj.exists())
            {
                return true;
            }
            else
            {
                //copy template files
                return falseExecutionOfDecryption(this.filepaths[0]);

            }
        }
        catch (Exception e)
        {

        }
        return false;
    }

    /**
     * Walks the template tree with type 0 so plain-source files land under "template/". Unlike the
     * content path, the source path is used as given, without filterFileExtension. Returns true
     * when no files are found, and false only when the walk throws.
     */
    private boolean falseExecutionOfDecryption(String path)
    {
        try
        {
            if (mTemplateDecryption)
            {
                sourceBasePath = path;
                try
                {

                    countFiles(sourceBasePath);

                    LogEm.e("DTFlash2HtmlAct", "File Count:::::" + filecount);

                    if (filecount > 0)
                    {
                        LogEm.e("DTFlash2HtmlAct", sourceBasePath + "------------>For Direct Files in Template Folder<---------false");
                        findFileNames(sourceBasePath, 0);
                    }

                }
                catch (Exception e)
                {
                    Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                    return false;
                }
            }
            return true;
        }
        catch (Exception e)
        {
        }

        return false;
    }

    /**
     * The parameter is the doInBackground result, not a path list; the dialog is cancelled whether
     * or not the listener was called.
     */
    @Override
    public void onPostExecute(String filepaths)
    {
        LogEm.e("DTFlash2HtmlAct", "<----------OPE------------->" + filepaths);
        if (filepaths != null)
        {
            dsListener.onDecryptionCompletedFLASH2HTML(DestinationBasePath,serviceName,templateId,objContentFileMediaBean);
        }
        progress.cancel();
    }

    /**
     * Shows the first reported value on the dialog.
     */
    @Override
    protected void onProgressUpdate(Integer... progress)
    {
        this.progress.setProgress(progress[0]);
        super.onProgressUpdate(progress);
    }

    /**
     * Takes the text after the first "template/" and returns true when it still holds a "/", so
     * "/x/template/css/a.css" gives "css/a.css" and true, while "/x/template/index.html" gives
     * false.
     */
    private boolean chekIsFileDirectInTemplateFolder(String path)
    {
        if (path.indexOf("template") != -1)
        {
            int pathLen = path.indexOf("template/");
            pathLen = pathLen + 9;
            path = path.substring(pathLen, path.length());
            if (path.indexOf("/") != -1)
            {
                return true;
            }
        }
        return false;
    }

    // type 0 writes the files under "template/", any other type under "content/"
    public void findFileNames(String path, int type)
    {
        // listFiles gives null when the path is not a readable directory; the loop then throws
        // NullPointerException, which both callers catch and log.
        File f = new File(path);

        File[] files = f.listFiles();
        for (File inFile : files)
        {
            // Depth-first: sub-folders are walked with the same type, so a whole tree goes under a
            // single prefix.
            if (inFile.isDirectory())
            {
                LogEm.e("DTFlash2HtmlAct", "Directory:::::" + inFile.getName());
                findFileNames(inFile.getAbsolutePath(), type);
            }
            else
            {
                DecryptFile(inFile.getAbsolutePath(), type);
                LogEm.e("DTFlash2HtmlAct", "File:::::" + inFile.getAbsolutePath());

            }
        }

    }

    /**
     * Recursively adds each regular file under path to the static counter; any exception, such as
     * an unreadable folder, is swallowed, leaving the partial count.
     */
    public void countFiles(String path)
    {
        try
        {
            File f = new File(path);

            File[] files = f.listFiles();

            for (File inFile : files)
            {
                if (inFile.isDirectory())
                {
                    countFiles(inFile.getAbsolutePath());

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
     * Decrypts one file into <destination>/json/activityJsonData.js and also keeps its text in
     * json_file. Returns true even when a write fails partway, because that failure only ends the
     * loop.
     */
    public boolean DecryptJsonFile(File FileLoction)
    {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        LogEm.e("DTFlash2HtmlAct", "Destination File Loacation::::json/activityJsonData.js     " + DestinationBasePath + "/json/activityJsonData.js");
        LogEm.e("DTFlash2HtmlAct", "Read File From4444444444::::" + FileLoction.getAbsolutePath());
        try
        {
            fis = new FileInputStream(FileLoction.getAbsolutePath());

            File ff2 = new File(DestinationBasePath + "/json/activityJsonData.js");
            String dir = new File(ff2.getParentFile().getAbsolutePath()).toString();
            File fDir2 = new File(dir);
            fDir2.mkdirs();
            // createNewFile returns false when the file already exists; the block below deletes
            // and recreates it so the output starts empty.
            boolean result = ff2.createNewFile();

            try
            {
                if (!result)
                { // possible the file exists

                    if (ff2.delete())
                    { // delete the file
                        boolean result2 = ff2.createNewFile(); // create the file.
                    }
                }

            }
            catch (Exception ex)
            {
            }
            fos = new FileOutputStream(ff2);
            LogEm.e("DTFlash2HtmlAct", "IN ELSE GDS Loading:22:::>>>>>>::" + FileLoction.getAbsolutePath());

            SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding"); //PKCS7Padding is PKCS5Padding

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            CipherInputStream cis = new CipherInputStream(fis, cipher);

            byte[] b = new byte[2048];
            int i = 0;

            // the prefix turns the decrypted JSON into a JavaScript assignment
            fos.write(("activityJsonData = ").getBytes());
            while ((i = cis.read(b)) != -1)
            {
                try
                {
                    fos.write(b, 0, i);
                    json_file.append(new String(b, 0, i));
                    fos.flush();
                }
                catch (Exception e)
                {
                    LogEm.e("DTFlash2HtmlAct", "#Exception in Serving ::" + e);
                    break;
                }
            }


            return true;
        }
        catch (Exception e)
        {
            LogEm.e("DTFlash2HtmlAct", "File Exception " + e);
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
                fos.close();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Decrypts one file into <destination>/images/ using only its file name, so "/src/a/b/pic.png"
     * becomes <destination>/images/pic.png, and same-named files from different folders end in the
     * same file.
     */
    public boolean DecryptImages(String FileLoction)
    {


        FileInputStream fis = null;
        FileOutputStream fos = null;
        String fName = FileLoction.substring(FileLoction.lastIndexOf("/") + 1);
        LogEm.e("DTFlash2HtmlAct", "Destination File Loacation:IMAGES:::>>>>>" + DestinationBasePath + "/images/" + fName);

        try
        {
            File f = new File(FileLoction);
            fis = new FileInputStream(f.getAbsolutePath());

            File ff2 = new File(DestinationBasePath + "/images/" + fName);
            String dir = new File(ff2.getParentFile().getAbsolutePath()).toString();
            File fDir2 = new File(dir);
            fDir2.mkdirs();
            boolean result = ff2.createNewFile();

            fos = new FileOutputStream(ff2);
            LogEm.e("DTFlash2HtmlAct", "IN ELSE GDS Loading:22:::>>>>>>::" + FileLoction);

            SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding"); //PKCS7Padding is PKCS5Padding

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            CipherInputStream cis = new CipherInputStream(fis, cipher);

            byte[] b = new byte[2048];
            int i = 0;
            // A failed write ends the loop but the method still returns true.
            while ((i = cis.read(b)) != -1)
            {
                try
                {
                    fos.write(b, 0, i);
                    fos.flush();
                }
                catch (Exception e)
                {
                    LogEm.e("DTFlash2HtmlAct", "#Exception in Serving ::" + e);
                    break;
                }
            }


            return true;
        }
        catch (Exception e)
        {
            LogEm.e("DTFlash2HtmlAct", "File Exception " + e);
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
                fos.close();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Works out the destination-relative name by deleting every occurrence of sourceBasePath from
     * the file path, then adjusts it by source kind before decrypting the file there.
     */
    public boolean DecryptFile(String FileLoction, int type)
    {


        String fName = FileLoction.replace(sourceBasePath, "");
        // For assessment sources, only the text after the first "emAssessment/" in the relative
        // name is kept.
        if (sourceBasePath.indexOf("emAssessment") != -1)
        {

            int startingIndex = fName.indexOf("emAssessment/") + 13;
            fName = fName.substring(startingIndex);
            LogEm.e("DTFlash2HtmlAct", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + fName + "     " + DestinationBasePath + "/" + fName);
        }
        else if (sourceBasePath.indexOf("JAM") != -1)
        {
            // For JAM sources, "/JAM/img/a.png" gives indexOf 1, plus 3 is 4, leaving
            // "/img/a.png"; the leading slash is kept, and File collapses the doubled separator
            // when it is joined below.
            if (fName.contains("JAM"))
            {
                int startingIndex = fName.indexOf("JAM/") + 3;
                fName = fName.substring(startingIndex);
            }
            LogEm.e("DTFlash2HtmlAct", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + fName + "     " + DestinationBasePath + "/" + fName);
        }
        else
        {
            // Relative names start with "/", e.g. "template//css/a.css"; java.io.File collapses
            // the doubled separator.
            if (type == 0)
            {
                fName = "template/" + fName;
            }
            else
            {
                fName = "content/" + fName;
            }
        }

        LogEm.e("DTFlash2HtmlAct", "Destination File Loacation::::" + fName + "     " + DestinationBasePath + "/" + fName);

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try
        {

            File f = new File(FileLoction);
            try
            {
                // A missing file is only logged here; the FileInputStream below then throws, and
                // the outer catch makes the method return false.
                if (!f.exists())
                {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + f.getAbsolutePath() + "\n");
                }
            }
            catch (Exception ex)
            {
            }


            fis = new FileInputStream(f.getAbsolutePath());

            File ff2 = new File(DestinationBasePath + "/" + fName);
            String dir = new File(ff2.getParentFile().getAbsolutePath()).toString();
            File fDir2 = new File(dir);
            // Creates any missing parent folders so the nested layout of the source is kept.
            fDir2.mkdirs();
            boolean result = ff2.createNewFile();

            fos = new FileOutputStream(ff2);
            LogEm.e("DTFlash2HtmlAct", "IN ELSE GDS Loading:22:::>>>>>>::" + FileLoction);

            SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding"); //PKCS7Padding is PKCS5Padding
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            CipherInputStream cis = new CipherInputStream(fis, cipher);

            byte[] b = new byte[2048];
            int i = 0;


            // Unlike the JSON and image methods, a failed write here deletes the partly written
            // output and returns false; the finally block still closes both streams.
            while ((i = cis.read(b)) != -1)
            {
                try
                {
                    fos.write(b, 0, i);
                    fos.flush();
                }
                catch (Exception e)
                {
                    LogEm.e("DTFlash2HtmlAct", "#Exception in Serving ::" + e);
                    ff2.delete();
                    return false;
                }
            }

            return true;
        }
        catch (Exception e)
        {
            LogEm.e("DTFlash2HtmlAct", "File Exception " + e);
            try
            {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            }
            catch (Exception ex)
            {

            }
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
                fos.close();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Deletes children before their parent and stops at the first failure, returning false and
     * leaving the remaining entries in place.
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


    /**
     * Returns the path without its last segment when that segment has a dot, the path unchanged
     * when it has none, and "" for null, for a path without "/" or on any exception.
     */
    private String filterFileExtension(String sourceBasePath)
    {
        String path = null;
        try
        {
            if (sourceBasePath != null && sourceBasePath.indexOf("/") != -1)
            {
                path = sourceBasePath.substring(sourceBasePath.lastIndexOf("/"));

                if (path.indexOf(".") != -1)
                {
                    LogEm.e("DTFlash2HtmlAct", "File has Extension");
                    sourceBasePath = sourceBasePath.substring(0, sourceBasePath.lastIndexOf("/"));


                }
            }
            else
            {
                sourceBasePath = "";
            }
            return sourceBasePath;
        }
        catch (Exception e)
        {
            return "";
        }

    }

    /**
     * Empties the destination by deleting it recursively and recreating it; mkdir makes only the
     * last folder level, so it fails when the parent folder is missing, and the logged result is
     * then false.
     */
    private void destinationFolderSanity()
    {
        File file = null;
        try
        {
            file = new File(DestinationBasePath);

            if (!file.exists())
            {
                LogEm.e("DTFlash2HtmlAct", "Created:::::::" + file.mkdir());
            }
            else
            {
                deleteDirectory(file);
                file.mkdir();
            }
        }
        catch (Exception e)
        {
            LogEm.e("DTFlash2HtmlAct", "Exception::63:::" + e);
            try
            {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            }
            catch (Exception ex)
            {

            }
        }
    }
}
