/*
 * Decrypts AES-encrypted course content from a source folder on device storage into output folders
 * under external storage, as an AsyncTask that shows a blocking progress dialog while it runs.
 * doInBackground takes the source folder from its second argument, counts the files beneath it and
 * walks the tree recursively. Each file goes to a template or content decryptor, depending on the
 * shape of the source path. Output locations come from the service type given to the constructor
 * and are kept in the static DestinationBasePath and in templateBasePath. When the work ends,
 * onPostExecute hands DestinationBasePath, the service name and the type to the listener and
 * closes the dialog.
 */
package com.com.em.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.com.em.listeners.DataserviceListenerMaster;
import com.galmenix.em.util.Constants;
import com.com.em.util.LogEm;
import com.galmenix.em.util.ServiceTypeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptorTaskInteractiveVideoMaster extends AsyncTask<String, Integer, String> {
    private ProgressDialog progress;
    private Context context;
    private DataserviceListenerMaster dsListener;
    /**
     * Static, so the count is shared by every instance of the task; onPreExecute resets it to zero
     * before countFiles adds to it.
     */
    private static int filecount;
    /**
     * sourceBasePath is the root that DecryptTemplate and DecryptFile strip from each file path to
     * get its relative output path; templateBasePath is set only for NINETEEN and stays null for
     * other types.
     */
    private String sourceBasePath, SDcardPath,
            templateBasePath;
    /**
     * Set true in the constructor and not changed in the shown code, so both entry paths go on to
     * decryption.
     */
    private boolean mTemplateDecryption;
    /**
     * Static and reassigned by each constructor, so a newer task changes the output folder seen by
     * an older one that is still running.
     */
    private static String DestinationBasePath;
    /**
     * The arguments passed to execute: index 1 is the source folder for checkIfFileExists, index 0
     * the one for checkIfEmEssessmentTemplateExists.
     */
    private String[] filepaths;
    private String serviceName;
    private ServiceTypeEnum service_type;

    /**
     * Sets the output folder from the service type: SEVENTEEN gets the playhub folder, NINETEEN
     * gets a fixed content folder plus the template folder, and every other type keeps the plain
     * lcms folder.
     */
    public DecryptorTaskInteractiveVideoMaster(Context context, DataserviceListenerMaster dsListener, String sdCard_Path,
                                               String serviceName, ServiceTypeEnum service_type) {
        this.context = context;
        this.dsListener = dsListener;
        SDcardPath = sdCard_Path;
        this.service_type = service_type;
        this.mTemplateDecryption = true;
        DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms";
        this.serviceName = serviceName;
        // Logs the default folder before the type-specific overrides below replace it.
        LogEm.e("TaskInteractiveVideo", "Decryptor Path:::::" + DestinationBasePath);
        if (service_type == ServiceTypeEnum.SEVENTEEN) {
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/playhub";
        } else if (service_type == ServiceTypeEnum.NINETEEN) {
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/iv/contentdata/2017/05/12/1557975/dir_1557975";
            templateBasePath = Environment.getExternalStorageDirectory() + "/lcms/iv/template/final";
        }

    }

    @Override
    public void onPreExecute() {
        // The dialog can't be cancelled or dismissed by an outside touch, so the user waits until
        // onPostExecute cancels it.
        progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage("Loading...");
        progress.show();
        // Reset here, on the UI thread before doInBackground, because the static counter would
        // otherwise keep the totals of earlier runs.
        filecount = 0;
    }

    @Override
    public String doInBackground(String... filepath) {
        filepaths = filepath;
        this.sourceBasePath = filepath[1];
        checkIfFileExists();

        return "";
    }

    private boolean decryptFileAndWriteToPath(String sourcePath, String destinationPath) {
        try {
            // The part after "8087/" becomes a relative folder: "x/8087/course/1" gives
            // "course/1", which is resolved under Constants.sdCard_Path and the project name.
            if (sourcePath.contains("8087/")) {
                sourcePath = sourcePath.substring(sourcePath.indexOf("8087/") + "8087/".length());
                String destFolderName = Constants.sdCard_Path + "/" + Constants.projectName_fromxml + "/" + sourcePath + "/";
                File AssessmentFile = new File(destFolderName);


                // Matches any name that contains ".json" anywhere, not only names that end with
                // it.
                FilenameFilter filterOddEven = new FilenameFilter() {//filter file which are having .json extensions.
                    public boolean accept(File f, String name) {
                        return name.contains(".json");
                    }
                };

                File[] testArrayJson = null;
                if (AssessmentFile != null) {
                    testArrayJson = AssessmentFile.listFiles(filterOddEven);
                }

                // Only the first match is decrypted, in whatever order listFiles returns the
                // files.
                if (testArrayJson != null && testArrayJson.length > 0) {
                    DecryptJsonFile(testArrayJson[0]);
                }


                File imageFolderFile = new File(destFolderName + "/" + "images");
                // The images subfolder is optional; when it exists its files are decrypted into
                // DestinationBasePath/images.
                if (imageFolderFile.exists())
                    findFileNames_ImageFolders(destFolderName + "/" + "images");
                LogEm.e("EM", "Image Folder Name File PAth:::::::::" + destFolderName + "/" + "images");


            }


        } catch (Exception e) {

        }
        // Returns false on every path, even after a successful decryption, and any exception above
        // is swallowed.
        return false;
    }

    /**
     * Counts the files under filepaths[1] and, when there is at least one, decrypts the tree
     * either as template files or as content files. Returns false only when an exception escapes,
     * such as listFiles returning null for a missing folder.
     */
    private boolean checkIfFileExists() {
        try {
            String sourcePath = filepaths[1];
            if (mTemplateDecryption) {
                sourceBasePath = sourcePath;
                countFiles(sourcePath);
                LogEm.e("EM", "File Count:::::" + filecount);
                if (filecount > 0) {
                    // A source path with a subfolder after "template/" is treated as a template
                    // tree; any other path is decrypted as content under DestinationBasePath.
                    boolean chekIsFileDirectInTemplateFolder = chekIsFileDirectInTemplateFolder(sourceBasePath);
                    LogEm.e("EM", sourceBasePath + "------------>For Direct Files in Template Folder<---------" + chekIsFileDirectInTemplateFolder);
                    if (chekIsFileDirectInTemplateFolder) {
                        LogEm.e("EM", "------------>For Direct Files in Template Folder<---------");
                        findFileNamesTemplate(sourceBasePath);
                    } else
                        findFileNames(sourceBasePath);//for OTher Folder
                }

            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Skips decryption when the h5p.js file already exists under the template folder; otherwise it
     * decrypts filepaths[0] as template files. Both sides of the direct-file check call
     * findFileNamesTemplate, so every file lands under templateBasePath.
     */
    private boolean checkIfEmEssessmentTemplateExists() {
        try {

            LogEm.e("EM", "-------if Template Exists----------->" + templateBasePath + "/final" + "/wp-content/plugins/h5p/h5p-php-library/js/h5p.js");
            if (new File(templateBasePath + "/final" + "/wp-content/plugins/h5p/h5p-php-library/js/h5p.js").exists()) {
                return true;
            } else {

                String sourcePath = filepaths[0];
                if (mTemplateDecryption) {
                    sourceBasePath = sourcePath;
                    countFiles(sourcePath);
                    LogEm.e("EM", "File Count:::::" + filecount);
                    if (filecount > 0) {
                        boolean chekIsFileDirectInTemplateFolder = chekIsFileDirectInTemplateFolder(sourceBasePath);
                        LogEm.e("EM", sourceBasePath + "------------>For Direct Files in Template Folder<---------" + chekIsFileDirectInTemplateFolder);
                        if (chekIsFileDirectInTemplateFolder) {
                            LogEm.e("EM", "------------>For Direct Files in Template Folder<---------");
                            findFileNamesTemplate(sourceBasePath);
                        } else
                            findFileNamesTemplate(sourceBasePath);
                    }

                }
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onPostExecute(String result) {
        LogEm.e("EM", "<----------OPE------------->" + result);
        // Runs on the UI thread after doInBackground; the listener is told first, then the dialog
        // is closed.
        dsListener.onDecryptionCompletedLcms(DestinationBasePath, serviceName, service_type);
        progress.cancel();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Forwards the first value to the dialog; this method runs only when publishProgress is
        // called.
        progress.setProgress(values[0]);
        super.onProgressUpdate(values);

    }

    /**
     * Returns true only when "template/" occurs and another "/" follows it: "a/template/final/x"
     * leaves "final/x" and gives true, while "a/template/final" leaves "final" and gives false.
     */
    private boolean chekIsFileDirectInTemplateFolder(String sourceBasePath) {
        if (sourceBasePath.indexOf("template/") != -1) {
            if (sourceBasePath.substring(sourceBasePath.indexOf("template/") + "template/".length()).indexOf("/") != -1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Clears DestinationBasePath/images and then decrypts the top-level files of path into it.
     * deleteDirectory also removes the images folder itself, and DecryptImages recreates it with
     * mkdirs. Subfolders go through findFileNames, so their files are written as content, not as
     * images. path must be an existing directory, because listFiles returns null otherwise.
     */
    public void findFileNames_ImageFolders(String path) {
        File imageRoot = new File(DestinationBasePath + "/images");

        if (imageRoot.exists())
            deleteDirectory(imageRoot);
        else
            imageRoot.mkdir();

        File files[] = new File(path).listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                LogEm.e("EM", "Directory:::::" + files[i].getName());
                findFileNames(files[i].getAbsolutePath());
            } else {
                DecryptImages(files[i].getAbsolutePath());
                LogEm.e("EM", "File:::::" + files[i].getAbsolutePath());
            }
        }
    }


    /**
     * Depth-first walk that decrypts every regular file with DecryptFile; a failure on one file is
     * logged inside DecryptFile and the walk goes on.
     */
    public void findFileNames(String path) {
        File files[] = new File(path).listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                LogEm.e("EM", "Directory:::::" + files[i].getName());
                findFileNames(files[i].getAbsolutePath());
            } else {
                DecryptFile(files[i].getAbsolutePath());
                LogEm.e("EM", "File:::::" + files[i].getAbsolutePath());
            }
        }
    }

    /**
     * Same walk as findFileNames, but each file goes to DecryptTemplate and so ends up under
     * templateBasePath.
     */
    public void findFileNamesTemplate(String path) {
        File files[] = new File(path).listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                LogEm.e("EM", "Directory:::::" + files[i].getName());
                findFileNamesTemplate(files[i].getAbsolutePath());
            } else {
                DecryptTemplate(files[i].getAbsolutePath());
                LogEm.e("EM", "File:::::" + files[i].getAbsolutePath());
            }
        }
    }

    /**
     * Adds the number of regular files under path, at any depth, to the static filecount. A
     * missing or unreadable folder throws inside and the exception is ignored, so the count stays
     * as it was.
     */
    public void countFiles(String path) {
        try {
            File files[] = new File(path).listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    countFiles(files[i].getAbsolutePath());
                } else {
                    filecount++;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Decrypts one JSON file to DestinationBasePath/json/activityJsonData.js with
     * "activityJsonData = " in front, so the output is a JavaScript assignment of the JSON value.
     * Returns true once the stream ends, even if a write failed and broke the loop.
     */
    public boolean DecryptJsonFile(File absoluteSourcePath) {
        LogEm.e("EM", "Destination File Loacation::::json/activityJsonData.js     " + DestinationBasePath + "/json/activityJsonData.js");
        LogEm.e("EM", "Read File From::::" + absoluteSourcePath.getAbsolutePath());

        FileOutputStream fileOutputStream = null;
        try {
            FileInputStream oInfile = new FileInputStream(absoluteSourcePath.getAbsolutePath());
            File DescFile = new File(DestinationBasePath + "/json/activityJsonData.js");
            // Makes the json folder first, so createNewFile has a parent folder to create the file
            // in.
            new File(DescFile.getParentFile().getAbsolutePath()).mkdirs();
            boolean filedescOk = DescFile.createNewFile();
            try {
                // createNewFile returns false when the file already exists; the file is then
                // deleted and created again.
                if (!filedescOk && DescFile.delete()) { //create new if not ok and deletable
                    filedescOk = DescFile.createNewFile();
                }
            } catch (Exception e) {
            }
            fileOutputStream = new FileOutputStream(DescFile);
            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + absoluteSourcePath.getAbsolutePath());
            // Every file is decrypted with the same key and IV from Constants, using AES in CBC
            // mode.
            SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);

            // AES/CBC requires padding - either NoPadding, or one of the PKCSPadding variations - PKCS7Padding is the same as PKCS5Padding
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

            CipherInputStream cipherInputStream = new CipherInputStream(oInfile, cipher);
            byte[] buffer = new byte[2048];
            int read;
            // The prefix is written before any decrypted byte, so it stays at the start of the
            // file.
            fileOutputStream.write("activityJsonData = ".getBytes());
            // CipherInputStream decrypts as it reads; the padding of the final block is checked
            // and stripped when the stream reaches the end of its input.
            while ((read = cipherInputStream.read(buffer)) != -1) {
                try {
                    fileOutputStream.write(buffer, 0, read);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    break;
                }

            }

            return true;

        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            e.printStackTrace();

            return false;
        } finally {
            try {
                // If an exception came before the stream was opened, fileOutputStream is still
                // null; the NullPointerException from close is caught here.
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Writes the decrypted image to DestinationBasePath/images under its bare file name, so
     * nesting is lost: "a/b/logo.png" becomes images/logo.png, and two images with the same name
     * overwrite each other.
     */
    public boolean DecryptImages(String sourcePath) {
        String ImageName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
        LogEm.e("EM", "Destination File Loacation:IMAGES:::>>>>>" + DestinationBasePath + "/images/" + ImageName);

        FileOutputStream fileOutputStream = null;

        try {
            File file = new File(sourcePath);
            FileInputStream oInfile = new FileInputStream(file.getAbsolutePath());
            File DescFile = new File(DestinationBasePath + "/images/" + ImageName);
            // mkdirs recreates the images folder when findFileNames_ImageFolders has just deleted
            // it.
            new File(DescFile.getParentFile().getAbsolutePath()).mkdirs();
            DescFile.createNewFile();

            fileOutputStream = new FileOutputStream(DescFile);
            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + sourcePath);
            SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);

            // AES/CBC requires padding - either NoPadding, or one of the PKCSPadding variations - PKCS7Padding is the same as PKCS5Padding
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

            CipherInputStream cipherInputStream = new CipherInputStream(oInfile, cipher);
            byte[] buffer = new byte[2048];
            int read;
            while ((read = cipherInputStream.read(buffer)) != -1) {
                try {
                    fileOutputStream.write(buffer, 0, read);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    break;
                }

            }

            return true;

        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            e.printStackTrace();

            return false;
        } finally {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Writes the decrypted file under templateBasePath at its path relative to sourceBasePath.
     * With base "/s/template/final" and file "/s/template/final/js/a.js", the relative path is
     * "/js/a.js". The "template/final" branch only logs, while the JAM branch trims the relative
     * path before the write.
     */
    public boolean DecryptTemplate(String sourcePath) {
        String destinationPath = sourcePath.replace(sourceBasePath, "");
        if (sourceBasePath.indexOf("template/final") != -1) {
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + destinationPath + "     " + templateBasePath + "/" + destinationPath);
        } else if (sourceBasePath.indexOf("JAM") != -1) {
            // Keeps the text from the "/" after "JAM" onward: in "/JAM/img/a.png" the index is 1,
            // plus 3 gives 4, so the result is "/img/a.png".
            destinationPath = destinationPath.substring(destinationPath.indexOf("JAM/") + 3);
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + destinationPath + "     " + DestinationBasePath + "/" + destinationPath);
        }


        LogEm.e("EM", "Destination File Loacation::::" + destinationPath + "     " + DestinationBasePath + "/" + destinationPath);

        FileOutputStream fileOutputStream = null;

        try {
            File file = new File(sourcePath);
            FileInputStream oInfile = new FileInputStream(file.getAbsolutePath());
            // the read buffer is sized to the whole encrypted file
            byte[] encbuff = new byte[oInfile.available()];
            File DescFile;
            // The relative path starts with "/", which gives a double slash; File collapses it
            // into one separator.
            DescFile = new File(templateBasePath + "/" + destinationPath);
            new File(DescFile.getParentFile().getAbsolutePath()).mkdirs();
            DescFile.createNewFile();
            fileOutputStream = new FileOutputStream(DescFile);
            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + sourcePath);
            SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);

            // AES/CBC requires padding - either NoPadding, or one of the PKCSPadding variations - PKCS7Padding is the same as PKCS5Padding
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

            CipherInputStream cipherInputStream = new CipherInputStream(oInfile, cipher);
            int read;
            while ((read = cipherInputStream.read(encbuff)) != -1) {
                try {
                    fileOutputStream.write(encbuff, 0, read);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    break;
                }

            }

            return true;

        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            e.printStackTrace();

            return false;
        } finally {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Writes the decrypted file under DestinationBasePath and picks its relative path by what
     * sourceBasePath contains: emAssessment, JAM, or any other folder.
     */
    public boolean DecryptFile(String sourcePath) {
        String destinationPath = sourcePath.replace(sourceBasePath, "");

        if (sourceBasePath.indexOf("emAssessment") != -1) {
            // Drops everything up to and including the first "emAssessment/" in the relative path,
            // so the output starts below that folder.
            destinationPath = destinationPath.substring(destinationPath.indexOf("emAssessment/") + "emAssessment/".length());
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + destinationPath + "     " + DestinationBasePath + "/" + destinationPath);
        } else if (sourceBasePath.indexOf("JAM") != -1) {
            // The same JAM trim as in DecryptTemplate, but the result is resolved under
            // DestinationBasePath.
            destinationPath = destinationPath.substring(destinationPath.indexOf("JAM/") + 3);
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + destinationPath + "     " + DestinationBasePath + "/" + destinationPath);
        } else {
            // Any other source goes into a content folder: base "/s/course" and file
            // "/s/course/p/1.html" give "content//p/1.html".
            destinationPath = "content/" + sourcePath.replace(sourceBasePath, "");

        }

        LogEm.e("EM", "Destination File Loacation::::" + destinationPath + "     " + DestinationBasePath + "/" + destinationPath);

        FileOutputStream fileOutputStream = null;

        try {
            File file = new File(sourcePath);
            FileInputStream oInfile = new FileInputStream(file.getAbsolutePath());
            // the read buffer is sized to the whole encrypted file
            byte[] encbuff = new byte[oInfile.available()];
            File DescFile;
            DescFile = new File(DestinationBasePath + "/" + destinationPath);
            // mkdirs creates every missing parent, so the output mirrors the nested source
            // folders.
            new File(DescFile.getParentFile().getAbsolutePath()).mkdirs();
            DescFile.createNewFile();
            fileOutputStream = new FileOutputStream(DescFile);
            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + sourcePath);
            SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);

            // AES/CBC requires padding - either NoPadding, or one of the PKCSPadding variations - PKCS7Padding is the same as PKCS5Padding
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

            CipherInputStream cipherInputStream = new CipherInputStream(oInfile, cipher);
            int read;
            while ((read = cipherInputStream.read(encbuff)) != -1) {
                try {
                    fileOutputStream.write(encbuff, 0, read);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    break;
                }

            }

            return true;

        } catch (Exception e) {
            LogEm.e("EM", "File Exception " + e);
            e.printStackTrace();

            return false;
        } finally {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Deletes path and, for a directory, everything in it, children first because File.delete
     * fails on a non-empty directory. Stops at the first entry that can't be deleted and returns
     * false, leaving the rest in place.
     */
    public static boolean deleteDirectory(File path) {
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            for (int x = 0; x < files.length; x++) {
                if (!deleteDirectory(files[x])) {
                    return false;
                }
            }
        }
        return (path.delete());
    }

    /**
     * Drops a trailing file name from a path when its last segment contains a dot. "a/b/c.txt"
     * gives "a/b", "a/b" comes back unchanged, and null or a path without "/" gives "".
     */
    private String filterFileExtension(String path) {
        try {
            if (path != null && path.indexOf("/") != -1) {
                String secondEndpathsefore_File = path.substring(path.lastIndexOf("/"));
                if (secondEndpathsefore_File.indexOf(".") != -1) {
                    LogEm.e("EM", "File has Extension");
                    path = path.substring(0, path.lastIndexOf("/"));
                }
            } else {
                path = "";
            }
        } catch (Exception e) {
            path = "";
        }
        return path;
    }

    /**
     * Leaves DestinationBasePath as an existing, empty folder: it creates the folder when missing,
     * otherwise deletes it with all its contents and creates it again. mkdir creates only the last
     * level, so the parent must already exist.
     */
    private void destinationFolderSanity() {
        try {
            File directory = new File(DestinationBasePath);
            if (!directory.exists()) {
                boolean test = directory.mkdir();
                LogEm.e("EM", "Created:::::::" + test);
            } else {
                deleteDirectory(directory);
                directory.mkdir();
            }
        } catch (Exception e) {
            LogEm.e("EM", "Exception::63:::" + e);
        }
    }
}
