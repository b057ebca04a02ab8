/*
 * Decrypts AES/CBC-encrypted template files, one lesson JSON file and its images into a folder on
 * external storage, then reports to a listener. onPreExecute shows a non-cancelable dialog and
 * resets the file counter. doInBackground skips the template step when index.html already exists
 * under the destination; otherwise it counts the files under params[0] and decrypts each one. It
 * then derives a local lesson folder from params[1] and writes its JSON and images. filecount and
 * DestinationBasePath are static, so every instance shares them and each constructor call
 * overwrites the destination path.
 */
package com.com.em.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptorTaskAllFiles extends AsyncTask<String, Integer, String> {
    private Context context;
    private boolean mTemplateDecryption;
    private ProgressDialog progress;
    private DataserviceListener dsListener;
    /**
     * Static and shared by all instances; countFiles adds to it and onPreExecute zeroes it before
     * each run.
     */
    private static int filecount = 0;
    /**
     * Static, so building a second task changes the destination for any task that is still
     * running.
     */
    private static String DestinationBasePath = null;
    /**
     * Root of the template tree; DecryptFile strips it from each input path to build the relative
     * output path.
     */
    private String sourceBasePath = null;
    private String SDcardPath = "";
    private String[] filepaths;
    private ServiceTypeEnum service_type;
    private String serviceName;

    /**
     * Destination is external storage plus "/lcms", with "/playhub" appended for SEVENTEEN and
     * "/jam" for EIGHTEEN; any other type uses "/lcms" directly.
     */
    public DecryptorTaskAllFiles(Context context, DataserviceListener dsListener, String SDcardPath, String serviceName, ServiceTypeEnum sType) {
        this.context = context;
        this.dsListener = dsListener;
        this.SDcardPath = SDcardPath;
        this.service_type = sType;
        mTemplateDecryption = true;
        DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms";
        this.serviceName = serviceName;
        LogEm.e("ptorTaskAllFiles", "Decryptor Path:::::" + DestinationBasePath);

        if (service_type == ServiceTypeEnum.SEVENTEEN) {
            DestinationBasePath = DestinationBasePath + "/playhub";
        } else if (service_type == ServiceTypeEnum.EIGHTEEN) {
            DestinationBasePath = DestinationBasePath + "/jam";
        }
    }

    @Override
    public void onPreExecute() {
        progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage(Constants.loading);
        progress.show();
        // Needed because filecount is static and would otherwise keep counts from an earlier run.
        filecount = 0;

    }

    // params[0]: template source folder, params[1]: content location
    @Override
    public String doInBackground(String... params) {
        // Kept in a field so checkIfEmEssessmentTemplateExists can read params[0].
        filepaths = params;
        // That check returns false only when an exception escapes template decryption; the null
        // result then also skips the lesson content.
        if (!checkIfEmEssessmentTemplateExists()) {
            return null;
        } else {

            decryptFileAndWriteToPath(params[1],DestinationBasePath);

            return "";
        }
    }

    private boolean decryptFileAndWriteToPath(String param, String destination) {

        try {
            if (param.contains("8087/")) {
                // part of the location after the server port
                String remainStr = param.substring(param.indexOf("8087/") + 5);
                String path = Constants.sdCard_Path + "/" + Constants.projectName_fromxml + "/"
                        + remainStr + "/";
                FilenameFilter filter = new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.contains(".json");
                    }
                };
                File fff = new File(path);
                try {
                    // A missing folder is only written to the internal log file; listFiles then
                    // returns null.
                    if (!fff.exists()) {
                        Util.WriteFiletoInternalStorage(context, "File not found:::::" + fff.getAbsolutePath() + "\n");
                    }
                } catch (Exception ex) {

                }
                File[] files = fff.listFiles(filter);
                if (files != null && files.length > 0) {
                    // Only the first match is decrypted, and listFiles gives no fixed order; the
                    // filter accepts any name containing ".json", such as "a.json.bak".
                    DecryptJsonFile(files[0]);
                }
                // path already ends with "/", so this yields "//images", which File normalizes to
                // a single separator.
                String ImageFolder = path + "/images";
                File Imgdir = new File(ImageFolder);
                if (Imgdir.exists()) {
                    findFileNames_ImageFolders(ImageFolder);
                }

                LogEm.e("EM", "Image Folder Name File PAth:::::::::" + path + "/images");
                try{
                    File iimagesDir = new File(path + "/images");

                    // listFiles returns null for a missing folder; the resulting exception is
                    // swallowed, so only an existing but empty folder gets logged.
                    if(iimagesDir.listFiles().length==0)
                {
                    Util.WriteFiletoInternalStorage(context, "Image Not Available in folder::::" + iimagesDir.getAbsolutePath() + "\n");

                }
                }catch (Exception ex){}

                for (File fle : files) {

                    LogEm.e("EM", "------> File Path with Json---->" + fle.getAbsolutePath());
                }

            }
        } catch (Exception e) {

        }


        return false;
    }

    /**
     * Returns true at once when index.html is already in the destination, so the template is
     * decrypted only once. Otherwise it returns true after the scan, unless findFileNames throws.
     */
    private boolean checkIfEmEssessmentTemplateExists() {
        boolean result = false;
        try {
            File dir = new File(DestinationBasePath + "/index.html");
            if (dir.exists()) {
                return true;
            }

            String jsonPath = filepaths[0];
            if (mTemplateDecryption) {
                sourceBasePath = jsonPath;

                // countFiles catches its own failures, so an unreadable source just leaves
                // filecount at 0 and nothing is decrypted.
                countFiles(sourceBasePath);
                LogEm.e("EM", "File Count:::::" + filecount);
                if (filecount > 0) {
                    LogEm.e("EM", sourceBasePath + "------------>For Direct Files in Template Folder<---------false");
                    findFileNames(sourceBasePath);
                }

            }
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        LogEm.e("EM", "<----------OPE------------->" + result);
        // Called whatever the result, so the listener cannot tell whether decryption succeeded.
        dsListener.onDecryptionCompletedLcms(DestinationBasePath, serviceName,service_type);
        progress.cancel();

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progress.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    /**
     * The offset 9 is the length of "template/". For "a/template/x/y.js" the rest is "x/y.js",
     * which has a slash, so the result is true. For "a/template/y.js" it is false.
     */
    private boolean chekIsFileDirectInTemplateFolder(String path) {
        if (path.indexOf("template/") == -1) {
            return false;
        }
        String _filePath = path.substring(path.indexOf("template/") + 9);
        if (_filePath.indexOf("/") != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The destination images folder is cleared first. deleteDirectory also removes the folder
     * itself, and DecryptImages recreates it through mkdirs on its first file.
     */
    public void findFileNames_ImageFolders(String path) {

        File dir = new File(DestinationBasePath + "/images");
        if (dir.exists())
            deleteDirectory(dir);
        else
            dir.mkdir();

        File root = new File(path);
        File[] list = root.listFiles();
        // All files are written into images/ by bare name, so equal names in different subfolders
        // overwrite each other and the last one decrypted wins.
        for (File f : list) {
            if (f.isDirectory()) {
                LogEm.e("EM", "Directory:::::" + f.getName());
                // Files in subfolders of the image folder are decrypted into images as well.
                decryptImageFolder(f);
            } else {
                DecryptImages(f.getAbsolutePath());
                LogEm.e("EM", "File:::::" + f.getAbsolutePath());
            }
        }
    }

    /**
     * Recurses through nested folders and feeds every file to DecryptImages, which flattens the
     * tree.
     */
    private void decryptImageFolder(File folder) {
        for (File f : folder.listFiles()) {
            if (f.isDirectory()) {
                decryptImageFolder(f);
            } else {
                DecryptImages(f.getAbsolutePath());
            }
        }
    }

    /**
     * Walks the tree depth first and decrypts each file. A path that is not a readable folder
     * makes listFiles return null, and the exception reaches the caller's catch.
     */
    public void findFileNames(String path) {
        File root = new File(path);
        File[] list = root.listFiles();
        for (File f : list) {
            if (f.isDirectory()) {
                LogEm.e("EM", "Directory:::::" + f.getName());
                findFileNames(f.getAbsolutePath());
            } else {
                DecryptFile(f.getAbsolutePath());
                LogEm.e("EM", "File:::::" + f.getAbsolutePath());
            }
        }
    }

    /**
     * Each call has its own try, so a failing subfolder stops counting only inside that subtree
     * while the parent loop continues.
     */
    public void countFiles(String path) {
        try {
            File root = new File(path);
            File[] list = root.listFiles();
            for (File f : list) {
                if (f.isDirectory()) {
                    countFiles(f.getAbsolutePath());
                } else {
                    filecount++;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Output always goes to json/activityJsonData.js. On a failure the method returns false; os or
     * is may still be null, and the close calls in finally just log the resulting exceptions.
     */
    public boolean DecryptJsonFile(File inputPath) {
        LogEm.e("EM", "Destination File Loacation::::json/activityJsonData.js     " + DestinationBasePath + "/json/activityJsonData.js");
        FileInputStream is = null;
        FileOutputStream os = null;
        LogEm.e("EM", "Read File From7777777777::::" + inputPath.getAbsolutePath());
        try {
            is = new FileInputStream(inputPath.getAbsolutePath());
            File dir = new File(DestinationBasePath + "/json/activityJsonData.js");
            new File(dir.getParentFile().getAbsolutePath()).mkdirs();

            // createNewFile returns false when the file already exists; the old file is then
            // deleted and recreated.
            boolean created = dir.createNewFile();
            try {
                // replace an existing file
                if (!created && dir.delete()) {
                    dir.createNewFile();
                }
            } catch (Exception ex) {

            }
            os = new FileOutputStream(dir);
            // normal content decryption
            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + inputPath.getAbsolutePath());
            // Every file is decrypted with the same key and IV from Constants, so all sources must
            // have been encrypted with that pair; CipherInputStream removes the padding at the end
            // of the stream.
            SecretKeySpec k = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec iv = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, k, iv);
            CipherInputStream cis = new CipherInputStream(is, cipher);
            byte[] b = new byte[2048];
            int j;

            // The prefix turns the decrypted JSON into a script statement that assigns the
            // variable activityJsonData.
            os.write("activityJsonData = ".getBytes());
            // Reads in 2048-byte chunks; a write failure ends the loop but the method still
            // returns true and leaves a partial file.
            while ((j = cis.read(b)) != -1) {
                try {
                    os.write(b, 0, j);
                    os.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    break;
                }
            }

        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            e.printStackTrace();
            return false;
        } finally {
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    public boolean DecryptImages(String inputPath) {
        String removeBasepath = inputPath;
        // For ".../images/sub/a.png" the name is "a.png"; the subfolder is dropped.
        String filename = removeBasepath.substring(removeBasepath.lastIndexOf("/") + 1);
        LogEm.e("EM", "Destination File Loacation:IMAGES:::>>>>>" + DestinationBasePath + "/images/" + filename);
        FileInputStream is = null;
        FileOutputStream os = null;
        File srcFile;
        try {

            srcFile = new File(inputPath);
            try {
                if (!srcFile.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + srcFile.getAbsolutePath() + "\n");
                }
            } catch (Exception ex) {

            }
            is = new FileInputStream(srcFile.getAbsolutePath());

            File dir = new File(DestinationBasePath + "/images/" + filename);
            new File(dir.getParentFile().getAbsolutePath()).mkdirs();
            // A no-op when the file exists; the FileOutputStream opened next truncates it anyway.
            dir.createNewFile();
            os = new FileOutputStream(dir);
            // normal content decryption
            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + inputPath);
            SecretKeySpec k = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec iv = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, k, iv);
            CipherInputStream cis = new CipherInputStream(is, cipher);
            byte[] b = new byte[2048];
            int j;

            // As in DecryptJsonFile, a write error only breaks the loop, so a truncated image is
            // still reported as success.
            while ((j = cis.read(b)) != -1) {
                try {
                    os.write(b, 0, j);
                    os.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    break;
                }
            }

        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception ex) {

            }
            e.printStackTrace();
            return false;
        } finally {
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * The output path is chosen from sourceBasePath. With "emAssessment",
     * ".../emAssessment/css/a.css" maps to "css/a.css" (13 is the length of "emAssessment/"). With
     * "JAM", the offset of 3 keeps the slash, so ".../JAM/js/b.js" maps to "/js/b.js". Otherwise,
     * source "/sd/t" and input "/sd/t/x.html" give "content//x.html".
     */
    public boolean DecryptFile(String inputPath) {
        File srcFile;
        // replace removes every occurrence of sourceBasePath, not only the leading one.
        String removeBasepath = inputPath.replace(sourceBasePath, "");
        String destinationFilePath = "";
        if (sourceBasePath.indexOf("emAssessment") != -1) {
            destinationFilePath = inputPath.substring(inputPath.indexOf("emAssessment/") + 13);
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + destinationFilePath + "     " + DestinationBasePath + "/" + destinationFilePath);
        } else if (sourceBasePath.indexOf("JAM") != -1) {
            destinationFilePath = inputPath.substring(inputPath.indexOf("JAM/") + 3);
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + destinationFilePath + "     " + DestinationBasePath + "/" + destinationFilePath);
        } else {
            destinationFilePath = "content/" + removeBasepath;
        }

        LogEm.e("EM", "Destination File Loacation::::" + destinationFilePath + "     " + DestinationBasePath + "/" + destinationFilePath);
        FileInputStream is = null;
        FileOutputStream os = null;
        byte[] buffer;
        try {
            srcFile = new File(inputPath);
            try {
                if (!srcFile.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + srcFile.getAbsolutePath() + "\n");
                }
            } catch (Exception ex) {

            }
            is = new FileInputStream(srcFile.getAbsolutePath());
            // The read buffer is sized from available(), the byte count the stream reports it can
            // read without blocking.
            buffer = new byte[is.available()];
            File dir = new File(DestinationBasePath + "/" + destinationFilePath);
            new File(dir.getParentFile().getAbsolutePath()).mkdirs();
            dir.createNewFile();
            os = new FileOutputStream(dir);
            // normal content decryption
            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + inputPath);
            SecretKeySpec k = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec iv = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, k, iv);
            CipherInputStream cis = new CipherInputStream(is, cipher);
            int j;
            while ((j = cis.read(buffer)) != -1) {
                try {
                    os.write(buffer, 0, j);
                    os.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    // Unlike the image and JSON methods, a write failure is rethrown here, so it
                    // is logged and the method returns false.
                    throw e;
                }
            }

        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception ex) {

            }
            e.printStackTrace();
            return false;
        } finally {
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }


    /**
     * Deletes depth first and stops at the first child that cannot be deleted, returning false and
     * leaving the remaining entries in place. The folder itself is removed last.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(children[i]);
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * When the last path segment contains a dot, that segment is dropped: "a/b/c.js" becomes
     * "a/b", "a/b/c" is returned unchanged, and a path without "/" gives "".
     */
    private String filterFileExtension(String path) {
        try {
            if (path != null && path.indexOf("/") != -1) {
                String fileApp = path.substring(path.lastIndexOf("/"));
                if (fileApp.indexOf(".") != -1) {
                    LogEm.e("EM", "File has Extension");
                    path = path.substring(0, path.lastIndexOf("/"));
                }
                return path;
            } else {
                return "";
            }
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Creates the destination folder, or wipes and recreates it if it already exists. mkdir does
     * not create parents, so the parent folder must already exist.
     */
    private void destinationFolderSanity() {
        try {
            File dir = new File(DestinationBasePath);
            if (!dir.exists()) {
                LogEm.e("EM", "Created:::::::" + dir.mkdir());
            } else {
                deleteDirectory(dir);
                dir.mkdir();
            }

        } catch (Exception ex) {
            LogEm.e("EM", "Exception::63:::" + ex);
        }
    }
}
