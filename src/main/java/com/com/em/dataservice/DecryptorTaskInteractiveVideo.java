/*
 * Decrypts AES/CBC files from one or two source folder trees into folders on external storage, off
 * the UI thread, while a blocking progress dialog is shown. The framework runs onPreExecute,
 * doInBackground and onPostExecute in that order. doInBackground takes two paths: the first tree
 * is written under templateBasePath unless a known h5p.js file is already there, and the second
 * tree is then counted and decrypted either the same way or under DestinationBasePath. The
 * recursive walkers and Decrypt* methods share sourceBasePath, which must name the tree being
 * walked because destination paths are built relative to it, and they share the static filecount
 * and DestinationBasePath.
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

/**
 * An AsyncTask whose String parameters are source folder paths. Its result string is only logged;
 * completion is always reported to the listener in onPostExecute.
 */
public class DecryptorTaskInteractiveVideo extends AsyncTask<String, Integer, String> {
    /**
     * Static, so it is shared by every instance. onPreExecute resets it to zero and countFiles
     * adds to it. It is not reset between the two trees, so it holds a running total across both.
     */
    private static int filecount;
    private Context context;
    private String SDcardPath;
    private ProgressDialog progress;
    private String[] filepaths;
    /**
     * sourceBasePath is set to the root of the tree about to be walked; DecryptTemplate and
     * DecryptFile remove it from each file path. templateBasePath is assigned only for the
     * NINETEEN service type and is the root that DecryptTemplate writes to.
     */
    private String sourceBasePath, templateBasePath;
    /**
     * Static, so each constructor call overwrites it for all instances. onPostExecute passes
     * whatever value was set last to the listener.
     */
    private static String DestinationBasePath;
    /**
     * Always set to true by the constructor, so both checks take their source root from the
     * parameters.
     */
    private boolean mTemplateDecryption;
    private ServiceTypeEnum service_type;
    private DataserviceListener dsListener;
    private String serviceName;

    /**
     * Picks the output roots from the service type. Any other type keeps the plain "lcms" folder
     * on external storage and leaves templateBasePath null. The log below prints the default
     * before a service-specific override replaces it.
     */
    public DecryptorTaskInteractiveVideo(Context mContext, final DataserviceListener listener, String sdCard,String serviceName, ServiceTypeEnum serviceType) {
        context = mContext;
        dsListener = listener;
        SDcardPath = sdCard;
        service_type = serviceType;
        mTemplateDecryption = true;
        DestinationBasePath = Environment.getExternalStorageDirectory() + File.separator + "lcms";
        this.serviceName = serviceName;
        LogEm.e("TaskInteractiveVideo59", "Decryptor Path:::::" + DestinationBasePath);
        // SEVENTEEN writes into lcms/playhub. NINETEEN writes content into a fixed nested folder
        // under lcms/iv/contentdata and templates into lcms/iv/template/final.
        if (serviceType == ServiceTypeEnum.SEVENTEEN)
            DestinationBasePath = Environment.getExternalStorageDirectory() + File.separator + "lcms" + File.separator + "playhub";
        else if (serviceType == ServiceTypeEnum.NINETEEN) {
            DestinationBasePath = Environment.getExternalStorageDirectory() + File.separator + "lcms" + File.separator + "iv" + File.separator + "contentdata" +
                    File.separator + "2017" + File.separator + "05" + File.separator + "12" + File.separator + "1557975" + File.separator + "dir_1557975";
            templateBasePath = Environment.getExternalStorageDirectory() + File.separator + "lcms" + File.separator + "iv" + File.separator + "template" + File.separator + "final";
        }
    }

    /**
     * Runs on the UI thread before doInBackground. The dialog cannot be cancelled by a tap or back
     * press, so the user waits until onPostExecute cancels it.
     */
    @Override
    public void onPreExecute() {
        progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage("The content is loading. This may take a few seconds depending on the size of the content");
        progress.show();
        // Resetting here lets countFiles start from zero for each run, because the counter is
        // static.
        filecount = 0;
    }

    /**
     * Expects param[0] as the first tree and param[1] as the second. If there are fewer entries,
     * the index error is caught inside the checks and they return false. The result is "" when the
     * first check succeeds and null otherwise; the second tree is processed only in the first
     * case.
     */
    @Override
    public String doInBackground(String... param) {
        filepaths = param;
        if (checkIfEmEssessmentTemplateExists()) {
            String templateFilePath = filepaths[1];
            checkIfFileExists();
            return "";
        }
        return null;
    }

    /**
     * Takes the text after "8087/" as a content folder name, for example "a/8087/lesson1" gives
     * "lesson1". It then looks in sdCard_Path/projectName/lesson1/ and decrypts the first .json
     * file found into json/activityJsonData.js. Files in its images folder are decrypted into
     * DestinationBasePath/images. Every path ends at the final statement, so the result is always
     * false.
     */
    private boolean decryptFileAndWriteToPath(String fullPath, String destinationPath) {
        try {
            if (fullPath.contains("8087/")) {
                String contentestFolder = fullPath.substring(fullPath.indexOf("8087/") + 5);
                String videoPath = Constants.sdCard_Path + "/" + Constants.projectName_fromxml + "/" + contentestFolder + "/";
                FilenameFilter filter = new FilenameFilter() {

                    @Override
                    public boolean accept(File dir, String name) {
                        return name.contains(".json");
                    }

                };
                File videoFolder = new File(videoPath);
                try {
                    if (!videoFolder.exists()) {
                        Util.WriteFiletoInternalStorage(context, "File not found:::::" + videoFolder.getAbsolutePath() + "\n");
                    }
                } catch (Exception e) {}
                // listFiles returns null when the folder is missing. The null check skips the JSON
                // step, and the loop that follows still runs.
                File[] jsonFile = videoFolder.listFiles(filter);
                if (jsonFile != null && jsonFile.length > 0)
                    DecryptJsonFile(jsonFile[0]);
                String imFileString = videoPath + "/images";
                File imgFolder = new File(imFileString);
                if (imgFolder.exists()) {
                    findFileNames_ImageFolders(imFileString);
                }
                LogEm.e("EM", "Image Folder Name File PAth:::::::::" + videoPath + "/images");
                videoFolder = new File(videoPath + "/images");
                // If the images folder is missing, listFiles returns null here. The resulting
                // exception is absorbed by the outer empty catch, so nothing else is logged.
                if (videoFolder.listFiles().length == 0) {
                    Util.WriteFiletoInternalStorage(context, "Image Not Available in folder::::" + videoFolder.getAbsolutePath() + "\n");
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Processes the second tree, filepaths[1]. If files were counted, the choice of walker depends
     * on the path shape: chekIsFileDirectInTemplateFolder true sends every file to
     * DecryptTemplate, otherwise to DecryptFile. Errors are written to the internal log file and
     * the method returns false.
     */
    private boolean checkIfFileExists() {
        try {
            String templateFilePath = filepaths[1];
            // sourceBasePath must be set before walking, since the Decrypt* methods strip it from
            // each file path to rebuild the relative destination.
            if (mTemplateDecryption) sourceBasePath = templateFilePath;
            else return true;
            try {
                countFiles(templateFilePath);

                LogEm.e("EM", "File Count:::::" + filecount);

                // filecount also includes files counted from the first tree, unless that tree was
                // skipped because h5p.js already existed. This test is therefore on the combined
                // total.
                if (filecount > 0) {
                    // For example, ".../template/final/js" gives true, and ".../template/final" or
                    // a path without "template/" gives false.
                    boolean TEST = chekIsFileDirectInTemplateFolder(sourceBasePath);
                    LogEm.e("EM", sourceBasePath + "------------>For Direct Files in Template Folder<---------" + TEST);
                    if (TEST) {
                        LogEm.e("EM", "------------>For Direct Files in Template Folder<---------");
                        findFileNamesTemplate(sourceBasePath);
                        return true;
                    }
                    // Reached only when the root is not a subfolder of a template folder. Files
                    // then land under DestinationBasePath, prefixed as DecryptFile decides.
                    findFileNames(sourceBasePath);
                }
                return true;
            } catch (Exception e) {
                try {
                    Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                } catch (Exception e1) {
                }
                return false;
            }

        } catch (Exception e) {
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception e1) {
            }
            return false;
        }
    }

    /**
     * Processes the first tree, filepaths[0]. If the h5p.js marker already exists under
     * templateBasePath, decryption is skipped and true is returned. Otherwise all files are
     * counted and decrypted with DecryptTemplate. The result is false only when an exception
     * escapes, which makes doInBackground skip the second tree.
     */
    private boolean checkIfEmEssessmentTemplateExists() {
        try {
            File emCodeFile = new File(templateBasePath+"/final/wp-content/plugins/h5p/h5p-php-library/js/h5p.js");
            if(emCodeFile.exists()) return true;
            String emCodeFilePath = filepaths[0];

            if (mTemplateDecryption) sourceBasePath = emCodeFilePath;
            else return true;
            try {
                // Adds to the static counter. Because onPreExecute set it to zero, the value after
                // this call is just this tree's file count.
                countFiles(emCodeFilePath);

                LogEm.e("EM", "File Count:::::" + filecount);

                if (filecount > 0) {
                    boolean TEST = chekIsFileDirectInTemplateFolder(sourceBasePath);
                    LogEm.e("EM", sourceBasePath + "------------>For Direct Files in Template Folder<---------" + TEST);
                    // The TEST value above is only logged. Every file of this tree goes through
                    // DecryptTemplate whatever the path shape.
                    findFileNamesTemplate(sourceBasePath);
                }
            } catch (Exception e) {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                return false;
            }
            // Returns true even when the tree had no files, so the second tree is still processed.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs on the UI thread after doInBackground. The listener is told about completion whether
     * the result was "" or null, and is given the static DestinationBasePath. The dialog is
     * cancelled afterwards.
     */
    @Override
    public void onPostExecute(final String isReturned) {
        LogEm.e("EM", "<----------OPE------------->" + isReturned);
        dsListener.onDecryptionCompletedLcms(DestinationBasePath,serviceName,service_type);
        progress.cancel();
    }

    /**
     * Applies the first value to the dialog's progress bar.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        progress.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    /**
     * Returns true only when the path contains "template/" and the text after it contains another
     * "/". So the root is at least two levels below a template folder.
     */
    private boolean chekIsFileDirectInTemplateFolder(String sourceBasePath) {
        boolean lRet = false;
        if (sourceBasePath.indexOf("template/") != -1) {
            // For "/s/template/final/js" this keeps "final/js"; the slash in it makes the result
            // true.
            String fileString = sourceBasePath.substring(sourceBasePath.indexOf("template/") + "template/".length());
            if (fileString.indexOf("/") != -1) lRet = true;
            else lRet = false;
        }
        return lRet;
    }

    /**
     * Removes an existing DestinationBasePath/images folder, or creates it if absent.
     * DecryptImages later recreates the folder through mkdirs. Plain files are decrypted flat into
     * that folder by name. Subfolders are handed to findFileNames, so their files go through
     * DecryptFile instead.
     */
    public void findFileNames_ImageFolders(String fullPath) {
        File dir = new File(fullPath);
        File imgFile = new File(DestinationBasePath + "/images");
        if (imgFile.exists())
            deleteDirectory(imgFile);
        else
            imgFile.mkdir();

        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                LogEm.e("EM", "Directory:::::" + file.getName());
                findFileNames(file.getAbsolutePath());
            } else {
                DecryptImages(file.getAbsolutePath());
                LogEm.e("EM", "File:::::" + file.getAbsolutePath());
            }
        }
    }

    /**
     * Depth-first walk that decrypts every regular file with DecryptFile. A folder whose listing
     * fails gives a null array, and the resulting exception propagates to the caller's catch.
     */
    public void findFileNames(String fullPath) {
        File dir = new File(fullPath);
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                LogEm.e("EM", "Directory:::::" + file.getName());
                findFileNames(file.getAbsolutePath());
            } else {
                DecryptFile(file.getAbsolutePath());
                LogEm.e("EM", "File:::::" + file.getAbsolutePath());
            }
        }
    }

    /**
     * Same depth-first walk as findFileNames, but each file goes through DecryptTemplate and so
     * ends up under templateBasePath.
     */
    public void findFileNamesTemplate(String fullPath) {

        File dir = new File(fullPath);
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                LogEm.e("EM", "Directory:::::" + file.getName());
                findFileNamesTemplate(file.getAbsolutePath());
            } else {
                DecryptTemplate(file.getAbsolutePath());
                LogEm.e("EM", "File:::::" + file.getAbsolutePath());
            }
        }

    }

    /**
     * Recursively adds one to the static filecount for each regular file below folderPath. Each
     * level catches its own exceptions, so an unreadable or missing folder adds nothing and
     * counting continues in its siblings.
     */
    public void countFiles(String folderPath) {
        File dir = null;
        try {
            dir = new File(folderPath);
            // listFiles gives null for a missing folder or a plain file. The loop then throws and
            // the catch below ends this level quietly.
            for (File file : dir.listFiles()) {
                if (file.isDirectory()) {
                    countFiles(file.getAbsolutePath());
                } else {
                    filecount = filecount + 1;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Decrypts one JSON file into DestinationBasePath/json/activityJsonData.js, prefixed with
     * "activityJsonData = " so the output is a script assignment. For example, decrypted text
     * {"a":1} becomes activityJsonData = {"a":1}. Returns false if opening or decryption fails;
     * the streams are closed in finally.
     */
    public boolean DecryptJsonFile(File  file) {
        File destFile = null;
        LogEm.e("EM", "Destination File Loacation::::json/activityJsonData.js" + "     " + DestinationBasePath + "/json/activityJsonData.js");
        FileOutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        try {
            LogEm.e("EM", "Read File From33333333333333::::" + file.getAbsolutePath());
            fileInputStream = new FileInputStream(file.getAbsolutePath());
            try {
                if (!file.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + file.getAbsolutePath() + "\n");
                }
            } catch (Exception e) {}
            destFile = new File(DestinationBasePath + "/json/activityJsonData.js");
            new File(destFile.getParentFile().getAbsolutePath()).mkdirs();
            // createNewFile returns false when the file already exists; the file is then deleted
            // and recreated. The FileOutputStream opened below also truncates any old content.
            boolean created = destFile.createNewFile();
            try {
                if (!created) {
                    if (destFile.delete()) {
                        destFile.createNewFile();
                    }
                }
            } catch (Exception e) {}
            outputStream = new FileOutputStream(destFile);

            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + file.getAbsolutePath());
            SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);

            // Every Decrypt* method uses the same key and IV from Constants. The PKCS7 padding is
            // stripped at the end of the stream, so the output is the exact plaintext.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            CipherInputStream cipherInputStream = new CipherInputStream(fileInputStream, cipher);
            byte[] buf = new byte[2048];
            // The prefix is written before any decrypted bytes, so it always starts the file.
            outputStream.write("activityJsonData = ".getBytes());
            int len = 0;
            // Copies in 2048-byte chunks, flushing after each one. A write failure is logged and
            // stops the copy, but the method still returns true.
            while ((len = cipherInputStream.read(buf)) > 0) {
                try {
                    outputStream.write(buf, 0, len);
                    outputStream.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    try {
                        Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception e1) {}
                    break;
                }
            }
            return true;
        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception e1) {}
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Either stream is still null if an earlier step threw. The resulting exception is
                // caught here so the other stream is still closed.
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decrypts one image into DestinationBasePath/images, keeping only its file name. Files with
     * the same name from different subfolders therefore overwrite each other. Returns true after
     * copying, including when a write failed partway through, and false when opening or cipher
     * setup throws.
     */
    public boolean DecryptImages(String fileName) {
        File destFile = null;
        File sourceFile = null;
        // For example, "/s/images/sub/a.png" gives "a.png". A path without "/" is used whole,
        // because lastIndexOf returns -1.
        String sfileName = fileName.substring(fileName.lastIndexOf("/") + 1);

        LogEm.e("EM", "Destination File Loacation:IMAGES:::>>>>>" + DestinationBasePath + "/images/" + sfileName);
        FileOutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        try {
            sourceFile = new File(fileName);
            try {
                if (!sourceFile.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + sourceFile.getAbsolutePath() + "\n");
                }
            } catch (Exception e) {}
            fileInputStream = new FileInputStream(sourceFile.getAbsolutePath());

            destFile = new File(DestinationBasePath + "/images/" + sfileName);
            new File(destFile.getParentFile().getAbsolutePath()).mkdirs();
            destFile.createNewFile();
            outputStream = new FileOutputStream(destFile);

            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + fileName);
            SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            CipherInputStream cipherInputStream = new CipherInputStream(fileInputStream, cipher);
            byte[] buf = new byte[2048];
            int len = 0;
            // Reads until end of stream. The last read includes the final block once its padding
            // has been removed.
            while ((len = cipherInputStream.read(buf)) != -1) {
                try {
                    outputStream.write(buf, 0, len);
                    outputStream.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    try {
                        Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception e1) {}
                    break;
                }
            }

            return true;
        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception e1) {}
            e.printStackTrace();
            return false;
        } finally {
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decrypts one file of a template tree to templateBasePath plus the path relative to
     * sourceBasePath, and never writes to DestinationBasePath. The nested folders are created as
     * needed. Success and failure follow the same rules as DecryptImages.
     */
    public boolean DecryptTemplate(String fileName) {
        File destFile = null;
        File sourceFile = null;
        // The base path is cut off as plain text. Example: base "/sdcard/tpl" and file
        // "/sdcard/tpl/js/a.js" give "/js/a.js".
        String sfileName = fileName.replace(sourceBasePath, "");

        // A "template/final" root keeps the stripped relative path unchanged.
        if (sourceBasePath.indexOf("template/final") != -1) {
            String baseRemoved = sfileName;
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + baseRemoved + "     " + templateBasePath + "/" + baseRemoved);
            sfileName = baseRemoved;
        } else if (sourceBasePath.indexOf("JAM") != -1) {
            // For a root containing "JAM", the path is cut right after "JAM", so its slash stays.
            // For example, "/x/JAM/y/z.js" gives "/y/z.js".
            String baseRemoved = fileName.substring(fileName.indexOf("JAM/") + "JAM".length());
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + baseRemoved + "     " + DestinationBasePath + "/" + baseRemoved);
            sfileName = baseRemoved;
        }
        LogEm.e("EM", "Destination File Loacation::::" + sfileName + "     " + DestinationBasePath + "/" + sfileName);
        FileOutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        try {
            sourceFile = new File(fileName);
            try {
                if (!sourceFile.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + sourceFile.getAbsolutePath() + "\n");
                }
            } catch (Exception e) {}
            fileInputStream = new FileInputStream(sourceFile.getAbsolutePath());
            byte[] buffer1 = new byte[2048];
            // The relative part usually begins with "/", so the joined path has a doubled slash,
            // for example templateBasePath + "//js/a.js". File treats that as a single separator.
            destFile = new File(templateBasePath + "/" + sfileName);
            new File(destFile.getParentFile().getAbsolutePath()).mkdirs();
            destFile.createNewFile();
            outputStream = new FileOutputStream(destFile);

            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + fileName);
            SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            CipherInputStream cipherInputStream = new CipherInputStream(fileInputStream, cipher);
            int len = 0;
            while ((len = cipherInputStream.read(buffer1)) != -1) {
                try {
                    outputStream.write(buffer1, 0, len);
                    outputStream.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    try {
                        Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception e1) {}
                    break;
                }
            }

            return true;
        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception e1) {}
            e.printStackTrace();
            return false;
        } finally {
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decrypts one content file to DestinationBasePath plus a relative path. The relative path is
     * picked by the root's name: the text after "emAssessment/", the text after "JAM", or
     * "content/" plus the path with the root removed. Success and failure follow the same rules as
     * DecryptImages.
     */
    public boolean DecryptFile(String fileName) {
        File destFile = null;
        File sourceFile = null;
        // String.replace removes every occurrence of the root text in the path, not just the
        // leading one.
        String sfileName = fileName.replace(sourceBasePath, "");

        if (sourceBasePath.indexOf("emAssessment") != -1) {
            // Keeps only the text after "emAssessment/" in the file path, dropping the folders
            // before it.
            String baseRemoved = fileName.substring(fileName.indexOf("emAssessment/") + "emAssessment/".length());
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + baseRemoved + "     " + DestinationBasePath + "/" + baseRemoved);
            sfileName = baseRemoved;
        } else if (sourceBasePath.indexOf("JAM") != -1) {
            // Keeps the slash after "JAM": "/x/JAM/y/z.js" becomes "/y/z.js", so the output path
            // is DestinationBasePath + "//y/z.js".
            String baseRemoved = fileName.substring(fileName.indexOf("JAM/") + "JAM".length());
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + baseRemoved + "     " + DestinationBasePath + "/" + baseRemoved);
            sfileName = baseRemoved;
        } else {
            // For example, root "/s/data" and file "/s/data/v/1.mp4" give "content//v/1.mp4",
            // written under DestinationBasePath/content.
            sfileName = "content" + "/" + sfileName;
        }
        LogEm.e("EM", "Destination File Loacation::::" + sfileName + "     " + DestinationBasePath + "/" + sfileName);
        FileOutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        try {
            sourceFile = new File(fileName);
            try {
                if (!sourceFile.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + sourceFile.getAbsolutePath() + "\n");
                }
            } catch (Exception e) {}
            fileInputStream = new FileInputStream(sourceFile.getAbsolutePath());
            byte[] buffer1 = new byte[2048];
            // mkdirs on the parent builds any missing folders, so deep relative paths can be
            // written in one step.
            destFile = new File(DestinationBasePath + "/" + sfileName);
            new File(destFile.getParentFile().getAbsolutePath()).mkdirs();
            destFile.createNewFile();
            outputStream = new FileOutputStream(destFile);

            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + fileName);
            SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            CipherInputStream cipherInputStream = new CipherInputStream(fileInputStream, cipher);
            int len = 0;
            // Same chunked copy as the other Decrypt* methods. A failed write stops the loop
            // without changing the true result.
            while ((len = cipherInputStream.read(buffer1)) != -1) {
                try {
                    outputStream.write(buffer1, 0, len);
                    outputStream.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    try {
                        Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception e1) {}
                    break;
                }
            }

            return true;
        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception e1) {}
            e.printStackTrace();
            return false;
        } finally {
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes children depth-first, then the path itself, and returns whether the final delete
     * succeeded. It stops at the first child that cannot be deleted and returns false, leaving the
     * remaining entries in place. A plain file is simply deleted.
     */
    public static boolean deleteDirectory(File path) {
        if (path.isDirectory()) {
            File[] children = path.listFiles();

            // listFiles returns null for an unreadable folder, which would throw here; no caller
            // in this class catches it locally.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(children[i]);
                if (!success) {
                    return false;
                }
            }
        }
        // A folder can only be deleted once it is empty, which is why the children are removed
        // first.
        return path.delete();
    }

    /**
     * Strips the last segment when it contains a dot. For example, "/a/b/c.mp4" gives "/a/b",
     * while "/a/b/c" is returned unchanged. Null or a path with no "/" gives "".
     */
    private String filterFileExtension(String filepath) {
        String extractedPath = "";
        try {
            if (filepath != null && filepath.indexOf("/") != -1) {
                // The substring keeps its leading "/", so the dot test looks only at the last
                // segment. "/a.b/c" is returned unchanged.
                String sub = filepath.substring(filepath.lastIndexOf("/"));
                if (sub.indexOf(".") != -1) {
                    LogEm.e("EM", "File has Extension");
                    extractedPath = filepath.substring(0, filepath.lastIndexOf("/"));
                } else {
                    extractedPath = filepath;
                }
            }
        } catch (Exception e) {
            return "";
        }
        return extractedPath;
    }

    /**
     * Makes DestinationBasePath exist and be empty. A missing folder is created, and an existing
     * one is deleted recursively and recreated. Errors are only logged.
     */
    private void destinationFolderSanity() {
        try {
            File destinationfile = new File(DestinationBasePath);
            if (!destinationfile.exists()) {
                // mkdir creates a single level, so it returns false when a parent folder is
                // missing.
                boolean mkdir = destinationfile.mkdir();
                LogEm.e("EM", "Created:::::::" + mkdir);
            } else {
                deleteDirectory(destinationfile);
                destinationfile.mkdir();
            }
        } catch (Exception e) {
            LogEm.e("EM", "Exception::63:::" + e);
        }
    }
}
