/*
 * Decrypts encrypted course files from external storage into a destination folder on a background
 * thread, while a progress dialog that cannot be dismissed stays on screen. doInBackground first
 * mirrors the template folder passed as the first argument into the destination, unless the
 * destination already has an index.html. It then decrypts one activity JSON file, found from the
 * second argument, into json/activityJsonData.js, and decrypts the images folder beside it. When
 * that JSON holds question data, parseData cuts image paths out of the HTML in questions, options
 * and answers, and DecryptFileData decrypts each one into the playhub images folder.
 * DestinationBasePath is fixed by the constructor, sourceBasePath is set during the template step
 * and later read by DecryptFile, and the static filecount is reset in onPreExecute. onPostExecute
 * then hands the destination folder to the listener.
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

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takes String arguments (source template folder, JSON path) and returns "" or null as its result;
 * onPostExecute only logs that result.
 */
public class DecryptorTaskLcmsActivities extends AsyncTask<String, Integer, String> {

    /**
     * Created and shown in onPreExecute on the UI thread, and cancelled in onPostExecute.
     */
    private ProgressDialog progress;
    private Context context;
    private DataserviceListener dsListener;
    private String SDcardPath;
    /**
     * When false, the template check reports success without decrypting anything; the constructor
     * sets it to true.
     */
    private boolean mTemplateDecryption;
    /**
     * Destination folder of this task, set by the constructor.
     */
    private String DestinationBasePath;
    /**
     * Static, so every instance of this task reads and writes the same counter; onPreExecute
     * resets it and countFiles increments it.
     */
    private static int filecount = 0;
    /**
     * Root of the encrypted template tree, taken from the first task argument; DecryptFile removes
     * this prefix from each source path to get the path it writes under the destination.
     */
    private String sourceBasePath;
    private String[] filepaths;
    /**
     * Collects the decrypted text of every JSON file this instance decrypts, without the
     * "activityJsonData = " prefix.
     */
    private StringBuffer json_file;
    private ServiceTypeEnum service_type;
    private String serviceName;
    /**
     * Holds the last JSON text given to parseData, with its picture-path placeholders rewritten to
     * point into the image folder.
     */
    private String globalData = "";

    /**
     * Picks the destination folder from the service type: SEVENTEEN gives <external
     * storage>/lcms/playhub, EIGHTEEN gives <external storage>/lcms/jam, and any other type keeps
     * <external storage>/lcms.
     */
    public DecryptorTaskLcmsActivities(Context context,
            DataserviceListener dsListener, String SDcardPath,String serviceName,
            ServiceTypeEnum service_type) {
        this.context = context;
        this.dsListener = dsListener;
        this.SDcardPath = SDcardPath;
        this.service_type = service_type;
        mTemplateDecryption = true;
        DestinationBasePath = Environment
                .getExternalStorageDirectory()
                + "/lcms";
        this.serviceName = serviceName;
        // Logged before the service-type override, so this line always shows the plain /lcms
        // folder.
        LogEm.e(" DecryptorTaskLcms", "Decryptor Path:::::"
                + DestinationBasePath);
        if (service_type == ServiceTypeEnum.SEVENTEEN) {
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/playhub";
        } else if(service_type == ServiceTypeEnum.EIGHTEEN){
        	DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/jam";
        }
        json_file = new StringBuffer();
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has entries; it
     * stops at the first entry it cannot delete and returns false, leaving the rest of the tree in
     * place.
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
        return (path.delete());
    }

    /**
     * Runs on the UI thread before doInBackground; the dialog cannot be cancelled by back press or
     * an outside touch, so it stays up until onPostExecute.
     */
    @Override
    public void onPreExecute() {
        progress = new ProgressDialog(this.context);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage(Constants.loading);
        progress.show();
        // Resets the shared counter so countFiles starts from zero for this run.
        filecount = 0;
    }

    /**
     * Expects v[0] to be the source template folder and v[1] the JSON file or folder path, so at
     * least two arguments are needed. It returns null only when the template step failed, and it
     * ignores the boolean from decryptFileAndWriteToPath.
     */
    @Override
    public String doInBackground(String... v) {
        // Must be set before the template check, which reads filepaths[0].
        filepaths = v;
        boolean isEmExists = checkIfEmEssessmentTemplateExists();

        if (isEmExists) {
            String path = v[1];

            decryptFileAndWriteToPath(path, DestinationBasePath);
            return "";
		} else {
            return null;
        }
    }

    /**
     * Acts only when the path contains "8087/"; the text after its first occurrence is a path
     * relative to Constants.sdCard_Path/projectName_fromxml. For example "x8087/a/b" gives folder
     * <sdCard>/<project>/a/b/, whose first listed .json file is decrypted, while
     * "x8087/a/b/act.json" decrypts that file directly. Exceptions are swallowed and the method
     * always returns false.
     */
    private boolean decryptFileAndWriteToPath(String path, String destination) {
        try {
            if (path.contains("8087/")) {
                File files[];
                String FolderPath;
                String relativePath = path.substring(path.indexOf("8087/") + 5);
                // listFiles does not define an order, so when the folder holds several .json
                // files, files[0] is whichever one the file system lists first.
                if (!relativePath.contains(".json")) {
                    FolderPath = Constants.sdCard_Path + "/" + Constants.projectName_fromxml + "/" + relativePath + "/";
                    FilenameFilter filter = new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.contains(".json");
                        }
                    };
                    File SourceFile = new File(FolderPath);
                    files = SourceFile.listFiles(filter);
                    if (files != null && files.length > 0) {
                        File sourceFile = files[0];
                        DecryptJsonFile(sourceFile);
                    }
                } else {
                    FolderPath = Constants.sdCard_Path + "/" + Constants.projectName_fromxml + "/" + relativePath;
                    DecryptJsonFile(new File(FolderPath));
                    // Wrapped in an array only so the logging loop at the end covers both
                    // branches.
                    files = new File[]{new File(FolderPath)};
                }
                // Cuts the file name so FolderPath becomes its folder, e.g. ".../a/b/act.json"
                // becomes ".../a/b"; in the folder branch the trailing "/" yields "b//images",
                // which File collapses to a single separator.
                if (FolderPath.indexOf(".json") != -1) {
                    FolderPath = FolderPath.substring(0, FolderPath.lastIndexOf("/"));
                }

                String imagePath = FolderPath + "/images";

                File imagefile = new File(imagePath);
                try {
                    if (!imagefile.exists()) {
                        Util.WriteFiletoInternalStorage(context, "File not found:::::" + imagefile.getAbsolutePath() + "\n");
                    }
                } catch (Exception e) {
                }

                // Images are decrypted only when the folder exists; a missing folder is recorded
                // in the internal-storage log above.
                if (imagefile.exists()) {
                    findFileNames_ImageFolders(imagePath);
                }
                LogEm.e("EM", "Image Folder Name File PAth:::::::::" + FolderPath + "/images");
                try {
                    File imageFolder = new File(FolderPath + "/images");
                    // listFiles returns null for a missing folder; the NullPointerException this
                    // causes is caught below, so nothing is logged in that case.
                    if (imageFolder.listFiles().length == 0) {
                        Util.WriteFiletoInternalStorage(context, "Image Not Available in folder::::" + imageFolder.getAbsolutePath() + "\n");
                    }
                } catch (Exception e) {
                }

                for (File f : files) {
                    LogEm.e("EM", "------> File Path with Json---->"
                            + f.getAbsolutePath());
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    private ArrayList<String> parseImageNames(StringBuffer jsonData) {
        try {
            ArrayList<String> imageNames = null;
            String JsonData = jsonData.toString();
            imageNames = new ArrayList<String>();
            int datalength = JsonData.length();
            while (JsonData.contains("<img")) {
                String data = JsonData.substring(JsonData.indexOf("<img"), datalength);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns true without decrypting when the destination already has index.html or
     * mTemplateDecryption is false. Otherwise it counts the files under the source folder and, if
     * there are any, decrypts the whole tree into the destination through findFileNames. It
     * returns false only when an exception escapes, for example when no arguments were passed, and
     * logs the message to internal storage.
     */
    private boolean checkIfEmEssessmentTemplateExists() {
        try {
            File file = new File(DestinationBasePath + "/index.html");
            // Assigned before the early returns because DecryptFile, reached later through
            // findFileNames_ImageFolders, needs it even when the template is skipped.
            sourceBasePath = filepaths[0];
            if (file.exists())
                return true;
            if (!mTemplateDecryption)
                return true;
        } catch (Exception e) {
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception ex) {

            }

            return false;
        }
        try {
            // A count of zero, for an empty or unreadable folder, skips decryption but still
            // returns true.
            countFiles(sourceBasePath);
            LogEm.e("EM", "File Count:::::" + filecount);
            if (filecount > 0) {
                LogEm.e("EM", sourceBasePath
                        + "------------>For Direct Files in Template Folder<---------false");
                findFileNames(sourceBasePath);
            }
        } catch (Exception e) {

            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception ex) {
            }
            return false;
        }
        return true;
    }

    /**
     * Runs on the UI thread and notifies the listener whatever the result was, null included,
     * before closing the dialog.
     */
    @Override
    public void onPostExecute(String result) {
        LogEm.e("EM", "<----------OPE------------->" + result);
        dsListener.onDecryptionCompletedLcms(DestinationBasePath, serviceName,service_type);
        progress.cancel();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progress.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    /**
     * Returns true only when another "/" follows the first "template/" (9 characters long):
     * "a/template/x.js" gives false, "a/template/css/x.css" gives true, and a path without
     * "template/" gives false.
     */
    private boolean chekIsFileDirectInTemplateFolder(String data) {
        boolean isFileDirect = false;

        if (data.indexOf("template/") != -1) {
            if (data.substring(data.indexOf("template/") + 9).indexOf("/") != -1) {
                isFileDirect = true;
            } else {
                isFileDirect = false;
            }
        }

        return isFileDirect;
    }

    /**
     * Creates DestinationBasePath/images with mkdir, which makes one level only, so the
     * destination folder must already exist. Files directly in the folder go through DecryptImages
     * into that flat images folder. Subfolders go through findFileNames, so their files are placed
     * by DecryptFile's path mapping rather than under images.
     */
    public void findFileNames_ImageFolders(String directoryName) {
        File dstFile ;
        dstFile =
                new File(DestinationBasePath + "/images");
        if (!dstFile.exists()) {
            dstFile.mkdir();
        }
        File directory = new File(directoryName);
        // get all the files from a directory
        File[] fList = directory.listFiles();
        // For a missing or unreadable folder, listFiles returns null and this loop throws; the
        // caller's catch handles it.
        for (File file : fList) {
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
     * Walks the tree depth-first and decrypts each regular file with DecryptFile, keeping its path
     * relative to sourceBasePath; if a folder cannot be listed, the NullPointerException reaches
     * the caller.
     */
    public void findFileNames(String directoryName) {

        File directory = new File(directoryName);
        // get all the files from a directory
        File[] fList = directory.listFiles();
        for (File file : fList) {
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
     * Adds every regular file in the tree to the static filecount and never counts directories.
     * Any exception, such as a null listing, is swallowed, and the count stays at whatever was
     * reached.
     */
    public void countFiles(String directoryName) {

        try {
            File directory = new File(directoryName);

            // get all the files from a directory
            File[] fList = directory.listFiles();

            for (File file : fList) {
                if (file.isDirectory()) {
                    countFiles(file.getAbsolutePath());
                } else {
                    filecount++;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Decrypts the file to DestinationBasePath/json/activityJsonData.js, writing "activityJsonData
     * = " first so the output is a JavaScript assignment. If the plain text mentions
     * "questiondata" or "tickandcross", image references are handled twice: once via redFileData,
     * which re-reads the written file, and once via parseData on the in-memory text. Both paths
     * end in DecryptFileData, which writes to the playhub images folder whatever folder it is
     * given. It returns false after any exception.
     */
    public boolean DecryptJsonFile(File filepath) {
        String sourceFile = filepath.getAbsolutePath();
        FileInputStream in = null;
        File decryptedfile;
        LogEm.e("EM", "Destination File Loacation::::json/activityJsonData.js     " + DestinationBasePath + "/json/activityJsonData.js");
        LogEm.e("EM", "Read File From11111111111::::" + sourceFile);
        FileOutputStream out = null;
        try {
            in = new FileInputStream(sourceFile);
            decryptedfile = new File(DestinationBasePath + "/json/activityJsonData.js");
            File parentfolder = new File(decryptedfile.getParentFile()
                    .getAbsolutePath());
            parentfolder.mkdirs();
            // createNewFile returns false when the file already exists; the file is then deleted
            // and created again so the output starts empty.
            boolean isCreatedSuccesfull = decryptedfile.createNewFile();
            try {
                if (!isCreatedSuccesfull) {
                    if (decryptedfile.delete()) {
                        decryptedfile.createNewFile();
                    }
                }
            } catch (Exception ex) {
            }

            out = new FileOutputStream(decryptedfile);

            LogEm.e("EM", "IN ELSE GDS Loading:22111:::>>>>>>::" + sourceFile);
            // Every file is read with the same Constants key and IV; a new Cipher is built for
            // each file so the CBC chaining starts fresh for each stream.
            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec iv = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, iv);
            CipherInputStream cin = new CipherInputStream(in, cipher);

            byte[] buffer = new byte[2048];
            int count = 0;
            String decryptedData = "activityJsonData = ";
            // The prefix goes only to the output file; rawBytes, and so RawData and json_file,
            // receive only the decrypted bytes.
            out.write(decryptedData.getBytes());

            StringBuffer RawData = new StringBuffer();
            ByteArrayOutputStream rawBytes = new ByteArrayOutputStream();

            // Streams in 2048-byte chunks. The bytes are collected and decoded once with the
            // platform charset after the loop. RawData holds the decrypted text without the prefix.
            while ((count = cin.read(buffer)) != -1) {
                try {
                    rawBytes.write(buffer, 0, count);
                    out.write(buffer, 0, count);
                    out.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    break;
                }
            }
            String line = new String(rawBytes.toByteArray());
            RawData.append(line);
            json_file.append(line);
            LogEm.e("EM", "File data is:::::::::" + RawData.toString());
            try {
                // An empty decrypted result is only noted in the internal-storage log; the file is
                // still kept and the method still returns true.
                if (RawData.toString() == null || RawData.toString().length() <= 0) {
                    Util.WriteFiletoInternalStorage(context, "Json data is empty please check json data::::" + filepath.getAbsolutePath() + "\n");
                }
            } catch (Exception ex) {

            }
            if (RawData.toString() != null && (RawData.toString().contains("questiondata") || RawData.toString().contains("tickandcross"))) {

                String filename = decryptedfile.getAbsolutePath();
                // Keeps the folder with its trailing slash, e.g. ".../lcms/json/"; it is passed as
                // the image destination for the re-read copy.
                String jsonPath = filename.substring(0, filename.lastIndexOf("/") + 1);
                LogEm.e("EM", "::::::::::::::Decrpted File Location:::::Devon 555555555555::::" + decryptedfile.getAbsolutePath());
                LogEm.e("EM", "::::::::::::::Decrpted File Location:::::Devon::::666666666" + jsonPath);
                redFileData(decryptedfile.getAbsolutePath(), jsonPath);
                String playhubFilepath = Environment.getExternalStorageDirectory() + "/lcms/playhub/images";
                parseData(sourceFile, RawData.toString(), playhubFilepath);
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
            // close the streams using close method
            try {
                // out is still null if the input file could not be opened; the
                // NullPointerException this raises is caught just below.
                out.close();
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }

        }
        return true;
    }

    /**
     * Writes the decrypted file to DestinationBasePath/images/<last path segment>, so images with
     * the same name from different source folders overwrite each other. A missing source is logged
     * first, then FileInputStream throws, and the method returns false.
     */
    public boolean DecryptImages(String sourceFile) {
        String ImageNameIndex = sourceFile.substring(sourceFile.lastIndexOf("/") + 1);
        LogEm.e("EM", "Destination File Loacation:IMAGES:::>>>>>" + DestinationBasePath + "/images/" + ImageNameIndex);
        FileInputStream in = null;
        File decryptedfile;
        FileOutputStream out = null;
        try {
            File sfile = new File(sourceFile);
            try {
                if (!sfile.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + sfile.getAbsolutePath() + "\n");
                }
            } catch (Exception ex) {
            }

            in = new FileInputStream(sfile.getAbsolutePath());
            decryptedfile = new File(DestinationBasePath + "/images/" + ImageNameIndex);
            File parentfolder = new File(
                    decryptedfile.getParentFile().getAbsolutePath());
            parentfolder.mkdirs();
            // Has no effect when the file exists; FileOutputStream then replaces its contents.
            decryptedfile.createNewFile();
            out = new FileOutputStream(decryptedfile);

            LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + sourceFile);
            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec iv = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, iv);
            CipherInputStream cin = new CipherInputStream(in, cipher);

            byte[] buffer = new byte[2048];
            int count = 0;


            while ((count = cin.read(buffer)) != -1) {
                try {
                    out.write(buffer, 0, count);
                    out.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    try {
                        Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception ex) {

                    }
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
            // close the streams using close method
            try {
                out.close();
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }

        }
        return true;
    }

    /**
     * Maps the source path onto the destination in one of three ways. Under an "emAssessment" base
     * it keeps the text starting 13 characters after "emAssessment/". Under a "JAM" base an offset
     * of 3 keeps the slash, so "x/JAM/css/a.css" becomes "/css/a.css". Otherwise "content/" is put
     * in front, so base ".../tpl" and file ".../tpl/js/a.js" give "content//js/a.js", which File
     * reads as content/js/a.js.
     */
    public boolean DecryptFile(String sourceFile) {
        // Map the source path below the template folder onto the destination folder
        String relativePath = sourceFile.replace(sourceBasePath, "");
        String destinationFile;
        if (sourceBasePath.indexOf("emAssessment") != -1) {
            destinationFile = relativePath.substring(relativePath.indexOf("emAssessment/") + 13);
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + destinationFile + "     " + DestinationBasePath + "/" + destinationFile);
        } else if (sourceBasePath.indexOf("JAM") != -1) {
            destinationFile = relativePath.substring(relativePath.indexOf("JAM/") + 3);
            LogEm.e("EM", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + destinationFile + "     " + DestinationBasePath + "/" + destinationFile);
        } else {
            destinationFile = "content/" + relativePath;
        }
        LogEm.e("EM", "Destination File Loacation::::" + destinationFile + "     " + DestinationBasePath + "/" + destinationFile);
        FileInputStream in = null;
        File decryptedfile;
        FileOutputStream out = null;
        try {
            File sfile = new File(sourceFile);
            try {
                if (!sfile.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + sfile.getAbsolutePath() + "\n");
                }
            } catch (Exception ex) {
            }

            in = new FileInputStream(sfile.getAbsolutePath());
            decryptedfile = new File(DestinationBasePath + "/" + destinationFile);
            File parentfolder = new File(
                    decryptedfile.getParentFile().getAbsolutePath());
            parentfolder.mkdirs();
            decryptedfile.createNewFile();
            out = new FileOutputStream(decryptedfile);

            LogEm.e("EM", "IN ELSE GDS Loading:2233:::>>>>>>::" + sourceFile);
            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec iv = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, iv);
            CipherInputStream cin = new CipherInputStream(in, cipher);

            byte[] buffer = new byte[2048];
            int count = 0;

            while ((count = cin.read(buffer)) != -1) {
                try {
                    out.write(buffer, 0, count);
                    out.flush();
                } catch (Exception e) {
                    LogEm.e("EM", "#Exception in Serving ::" + e);
                    try {
                        Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception ex) {

                    }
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
            // close the streams using close method
            try {
                out.close();
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }

        }
        return true;
    }

    /**
     * Makes sure the destination exists and is empty: a missing folder is created with mkdir (one
     * level), and an existing one is deleted recursively and created again.
     */
    private void destinationFolderSanity() {
        try {
            File fpath = new File(DestinationBasePath);

            if (!fpath.exists()) {

                LogEm.e("EM", "Created:::::::" + fpath.mkdir());
            } else {
                deleteDirectory(fpath);
                fpath.mkdir();
            }
        } catch (Exception e) {
            LogEm.e("EM", "Exception::63:::" + e);
        }

    }

    /**
     * Reads the file line by line and joins the lines with no separator, then parses the text with
     * DstFolder as the image folder. An IOException is only printed, so parseData then gets
     * whatever was read, possibly nothing, and any parse exception is swallowed here.
     */
    public void redFileData(String Filepath, String DstFolder) {

        StringBuilder text = new StringBuilder();

        try {
            File file = new File(Filepath);
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            parseData(Filepath, text.toString(), DstFolder);
        } catch (Exception e) {

        }
    }

    /**
     * Removes the "activityJsonData = " prefix and expects a JSON array whose first object has a
     * "data" array. Each entry must contain questiondata.question, optiondata.options[].optiontext
     * and rightanswerdata.rightanswer[].answer. Any field that contains "img" has its src path cut
     * out and decrypted through DecryptFileData. A missing key or a failed substring throws, which
     * stops the remaining entries and is logged to internal storage.
     */
    public void parseData(String filename, String data, String imageDestFolder) {

        try {
            globalData = data;
            if (data.contains("JSON_CRS_PICTURE_PATH")) {
                // Only globalData is rewritten here; the JSON parsed below still has the original
                // placeholders, and each field replaces them itself.
                globalData = globalData.replaceAll("JSON_CRS_PICTURE_PATH", imageDestFolder + "crsemr/public/resources/image/");
            } else {
                globalData = globalData.replaceAll("/stryde", imageDestFolder + "stryde");
            }
            data = data.replaceAll("activityJsonData = ", "");
            JSONArray Jarr = new JSONArray(data);
            JSONObject jobj = Jarr.getJSONObject(0);
            JSONArray dataArr = jobj.getJSONArray("data");
            if (dataArr != null && dataArr.length() > 0) {
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject tmpObj = dataArr.getJSONObject(i);

                    JSONObject questionobj = tmpObj.getJSONObject("questiondata");
                    String question = questionobj.getString("question");

                    // Which extraction rule applies depends on the first marker found, in this
                    // order: picture placeholder, memorymatch, tickandcross or draganddrop,
                    // bubble, emeditor, then a fallback.
                    if (question != null && question.contains("img")) {
                        if (question.contains("JSON_CRS_PICTURE_PATH")) {
                            question = question.replaceAll("JSON_CRS_PICTURE_PATH", "/crsemr/public/resources/image/");
                            // The offset of 5 skips "src=" and its opening quote: "<img
                            // src='/crsemr/public/resources/image/a.png'>" becomes
                            // "/crsemr/public/resources/image/a.png" once cut at "'>".
                            question = question.substring(question.indexOf("src=") + 5);
                            question = question.substring(0, question.indexOf("'>"));
                            DecryptFileData(filename, question, imageDestFolder);
                        }
                        else if (question.contains("memorymatch")) {
                            if (question.contains("smiley/images")) {
                                // The offset of 6 also drops the character after the quote:
                                // `src="/x/y.png" title` becomes "x/y.png" when cut at `" title`;
                                // DecryptFileData puts the slash back when it builds the source
                                // path.
                                question = question.substring(question.indexOf("src=") + 6);
                                question = question.substring(0, question.indexOf("\" title"));
                            } else {
                                question = question.substring(question.indexOf("src=") + 6);
                                question = question.substring(0, question.indexOf("' />"));
                            }

                            // Both replacements replace every occurrence: "../../../../img/a.png"
                            // becomes "/img/a.png", since the pattern has no trailing slash.
                            if (question.contains("../../../../")) {
                                question = question.replace("../../../..", "");
                            } else if (question.contains("content_data")) {
                                question = question.replace("content_data", "");
                            }

                            LogEm.e("EM", "Memory Match::" + question);
                            DecryptFileData(filename, question, imageDestFolder);
                        } else if (question.contains("tickandcross") || question.contains("draganddrop")) {

                            if (question.contains("smiley/images")) {
                                question = question.substring(question.indexOf("src=") + 6);
                                question = question.substring(0, question.indexOf("\" title"));
                            } else {
                                question = question.substring(question.indexOf("src=") + 6);
                                question = question.substring(0, question.indexOf("'>"));
                            }

                            if (question.contains("../../../../")) {
                                question = question.replace("../../../..", "");
                            } else if (question.contains("content_data")) {
                                question = question.replace("content_data", "");
                            }

                            LogEm.e("EM", "tickandcross:::::::" + question);
                            DecryptFileData(filename, question, imageDestFolder);

                        } else if (question.contains("bubble")) {


                            if (question.contains("smiley/images")) {
                                question = question.substring(question.indexOf("src=") + 6);
                                question = question.substring(0, question.indexOf("\" title"));
                            } else {
                                // Double quotes are removed first so that an offset of 5 lands on
                                // the path: `<img src="../../../../bubble/a.jpg" title="t">` gives
                                // "../../../../bubble/a.jpg title=t>", which is then cut right
                                // after ".jpg".
                                question = question.replaceAll("\"", "");
                                question = question.substring(question.indexOf("src=") + 5);
                            }

                            if (question.contains(".jpg")) {
                                question = question.substring(0, question.indexOf(".jpg"));
                                question = question + ".jpg";
                            } else if (question.contains(".png")) {
                                question = question.substring(0, question.indexOf(".png"));
                                question = question + ".png";
                            } else if (question.contains(".gif")) {
                                question = question.substring(0, question.indexOf(".gif"));
                                question = question + ".gif";
                            }

                            if (question.contains("../../../../")) {
                                question = question.replace("../../../..", "");
                            } else if (question.contains("content_data")) {
                                question = question.replace("content_data", "");
                            }

                            LogEm.e("EM", "bubble::" + question);
                            DecryptFileData(filename, question, imageDestFolder);

                        } else if (question.contains("emeditor")) {
                            question = question.substring(question.indexOf("src=") + 5);
                            question = question.substring(0, question.indexOf("'"));

                            if (question.contains("../../../../")) {
                                question = question.replace("../../../..", "");
                            } else if (question.contains("content_data")) {
                                question = question.replace("content_data", "");
                            }

                            LogEm.e("EM", "Memory Match::" + question);
                            DecryptFileData(filename, question, imageDestFolder);

                        } else {
                            // Cuts one character before the first space: "src='a/b.png' alt" gives
                            // "a/b.png". If there is no space, substring(0, -2) throws and parsing
                            // stops. Unlike the option and answer fallbacks, this branch only logs
                            // the path and decrypts nothing.
                            question = question.substring(question.indexOf("src=") + 5);
                            question = question.substring(0, question.indexOf(" ") - 1);
                        }

                        com.com.em.util.LogEm.e("EM", "::::::Question Final Data::::::::" + question);
                    }

                    // The same rules as for the question are applied to each option, except that
                    // there is no bubble case and the emeditor case also handles "smiley/images".
                    JSONObject optionobj = tmpObj.getJSONObject("optiondata");

                    JSONArray optionArr = optionobj.getJSONArray("options");
                    if (optionArr != null && optionArr.length() > 0) {
                        for (int j = 0; j < optionArr.length(); j++) {
                            JSONObject singleoptionobj = optionArr.getJSONObject(j);
                            String optiontext = singleoptionobj.getString("optiontext");
                            if (optiontext != null && optiontext.contains("img")) {

                                if (optiontext.contains("JSON_CRS_PICTURE_PATH")) {
                                    optiontext = optiontext.replaceAll("JSON_CRS_PICTURE_PATH", "/crsemr/public/resources/image/");
                                    optiontext = optiontext.substring(optiontext.indexOf("src=") + 5);
                                    optiontext = optiontext.substring(0, optiontext.indexOf("'>"));
                                    DecryptFileData(filename, optiontext, imageDestFolder);
                                } else if (optiontext.contains("memorymatch")) {

                                    if (optiontext.contains("smiley/images")) {
                                        optiontext = optiontext.substring(optiontext.indexOf("src=") + 6);
                                        optiontext = optiontext.substring(0, optiontext.indexOf("\" title"));
                                    } else {
                                        optiontext = optiontext.substring(optiontext.indexOf("src=") + 6);
                                        optiontext = optiontext.substring(0, optiontext.indexOf("' />"));
                                    }

                                    if (optiontext.contains("../../../../")) {
                                        optiontext = optiontext.replace("../../../..", "");
                                    } else if (optiontext.contains("content_data")) {
                                        optiontext = optiontext.replace("content_data", "");
                                    }

                                    DecryptFileData(filename, optiontext, imageDestFolder);
                                } else if (optiontext.contains("tickandcross") || optiontext.contains("draganddrop")) {

                                    if (optiontext.contains("smiley/images")) {
                                        optiontext = optiontext.substring(optiontext.indexOf("src=") + 6);
                                        optiontext = optiontext.substring(0, optiontext.indexOf("\" title"));
                                    } else {
                                        optiontext = optiontext.substring(optiontext.indexOf("src=") + 6);
                                        optiontext = optiontext.substring(0, optiontext.indexOf("'>"));
                                    }

                                    if (optiontext.contains("../../../../")) {
                                        optiontext = optiontext.replace("../../../..", "");
                                    } else if (optiontext.contains("content_data")) {
                                        optiontext = optiontext.replace("content_data", "");
                                    }

                                    LogEm.e("EM", "Memory Match::" + optiontext);
                                    DecryptFileData(filename, optiontext, imageDestFolder);

                                } else if (optiontext.contains("emeditor")) {
                                    if (optiontext.contains("smiley/images")) {
                                        optiontext = optiontext.substring(optiontext.indexOf("src=") + 6);
                                        optiontext = optiontext.substring(0, optiontext.indexOf("\" title"));
                                    } else {
                                        optiontext = optiontext.substring(optiontext.indexOf("src=") + 5);
                                        optiontext = optiontext.substring(0, optiontext.indexOf("'"));
                                    }

                                    if (optiontext.contains("../../../../")) {
                                        optiontext = optiontext.replace("../../../..", "");
                                    } else if (optiontext.contains("content_data")) {
                                        optiontext = optiontext.replace("content_data", "");
                                    }

                                    LogEm.e("EM", "Memory Match::" + optiontext);
                                    DecryptFileData(filename, optiontext, imageDestFolder);

                                } else {
                                    optiontext = optiontext.substring(optiontext.indexOf("src=") + 5);
                                    optiontext = optiontext.substring(0, optiontext.indexOf(" ") - 1);
                                    DecryptFileData(filename, optiontext, imageDestFolder);
                                }
                                com.com.em.util.LogEm.e("EM", "::::::Question Final Data Option:::::::" + optiontext);
                            }
                        }
                    }

                    // Right answers use the same extraction rules as options, but the emeditor
                    // case always uses the offset of 5 and the closing single quote.
                    JSONObject rightanswerobj = tmpObj
                            .getJSONObject("rightanswerdata");

                    JSONArray rightanswerArr = rightanswerobj
                            .getJSONArray("rightanswer");
                    if (rightanswerArr != null && rightanswerArr.length() > 0) {
                        for (int k = 0; k < rightanswerArr.length(); k++) {
                            JSONObject singlerightanswerobj = rightanswerArr
                                    .getJSONObject(k);

                            String answer = singlerightanswerobj.getString("answer");
                            if (answer != null && answer.contains("img")) {
                                if (answer.contains("JSON_CRS_PICTURE_PATH")) {
                                    answer = answer.replaceAll("JSON_CRS_PICTURE_PATH", "/crsemr/public/resources/image/");
                                    answer = answer.substring(answer.indexOf("src=") + 5);
                                    answer = answer.substring(0, answer.indexOf("'>"));
                                    DecryptFileData(filename, answer, imageDestFolder);
                                } else if (answer.contains("memorymatch")) {

                                    if (answer.contains("smiley/images")) {
                                        answer = answer.substring(answer.indexOf("src=") + 6);
                                        answer = answer.substring(0, answer.indexOf("\" title"));
                                    } else {
                                        answer = answer.substring(answer.indexOf("src=") + 6);
                                        answer = answer.substring(0, answer.indexOf("' />"));
                                    }

                                    if (answer.contains("../../../../")) {
                                        answer = answer.replace("../../../..", "");
                                    } else if (answer.contains("content_data")) {
                                        answer = answer.replace("content_data", "");
                                    }

                                    LogEm.e("EM", "Memory Match::" + answer);
                                    DecryptFileData(filename, answer, imageDestFolder);

                                } else if (answer.contains("tickandcross") || answer.contains("draganddrop")) {

                                    if (answer.contains("smiley/images")) {
                                        answer = answer.substring(answer.indexOf("src=") + 6);
                                        answer = answer.substring(0, answer.indexOf("\" title"));
                                    } else {
                                        answer = answer.substring(answer.indexOf("src=") + 6);
                                        answer = answer.substring(0, answer.indexOf("'>"));
                                    }

                                    if (answer.contains("../../../../")) {
                                        answer = answer.replace("../../../..", "");
                                    } else if (answer.contains("content_data")) {
                                        answer = answer.replace("content_data", "");
                                    }

                                    LogEm.e("EM", "Memory Match::" + answer);
                                    DecryptFileData(filename, answer, imageDestFolder);

                                } else if (answer.contains("emeditor")) {
                                    answer = answer.substring(answer.indexOf("src=") + 5);
                                    answer = answer.substring(0, answer.indexOf("'"));

                                    if (answer.contains("../../../../")) {
                                        answer = answer.replace("../../../..", "");
                                    } else if (answer.contains("content_data")) {
                                        answer = answer.replace("content_data", "");
                                    }

                                    LogEm.e("EM", "Memory Match::" + answer);
                                    DecryptFileData(filename, answer, imageDestFolder);

                                } else {

                                    answer = answer.substring(answer.indexOf("src=") + 5);
                                    answer = answer.substring(0, answer.indexOf(" ") - 1);
                                    DecryptFileData(filename, answer, imageDestFolder);
                                }

                                com.com.em.util.LogEm.e("EM", "::::::Question Final Data Answer:::::::" + answer);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception ex) {

            }
        }


    }

    /**
     * The path is resolved as Constants.sdCard_Path_App_Res + projectName_fromxml + fileName, with
     * "/" inserted when fileName does not start with one, so "b/a.png" and "/b/a.png" name the
     * same source. Output always goes to <external storage>/lcms/playhub/images/<last segment>;
     * destinationPath is only logged. It returns false after any exception, including a missing
     * source.
     */
    public boolean DecryptFileData(String filename, String fileName, String destinationPath) {
        String ImageNameIndex = fileName;

        try {
            // lastIndexOf returns -1 for a name without "/", so the whole name is kept.
            ImageNameIndex = fileName.substring(fileName.lastIndexOf("/") + 1);
        } catch (Exception ex) {

        }

        if (fileName.startsWith("/")) {
            fileName = Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + fileName;
        } else {
            fileName = Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/" + fileName;
        }

        LogEm.e("EM", "::::::::::::::Destination File path::::" + destinationPath);
        FileOutputStream out = null;
        FileInputStream in = null;
        File decryptedfile;
        try {
            File sfile = new File(fileName);
            try {
                if (!sfile.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + sfile.getAbsolutePath() + "\n");
                }
            } catch (Exception ex) {
            }
            in = new FileInputStream(sfile.getAbsolutePath());
            decryptedfile = new File(
                    Environment.getExternalStorageDirectory() + "/lcms/playhub/images/" + ImageNameIndex);
            File parentfolder = new File(
                    decryptedfile.getParentFile().getAbsolutePath());
            parentfolder.mkdirs();
            decryptedfile.createNewFile();
            out = new FileOutputStream(decryptedfile);

            com.com.em.util.LogEm.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + fileName);
            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec iv = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, iv);
            CipherInputStream cin = new CipherInputStream(in, cipher);

            byte[] buffer = new byte[2048];
            int count = 0;

            while ((count = cin.read(buffer)) != -1) {
                try {
                    out.write(buffer, 0, count);
                    out.flush();
                } catch (Exception e) {
                    com.com.em.util.LogEm.e("EM", "#Exception in Serving ::" + e);
                    try {
                        Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception ex) {

                    }
                    break;
                }
            }
        } catch (Exception e) {
            com.com.em.util.LogEm.e("EM", "File Exception " + e);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception ex) {

            }
            e.printStackTrace();
            return false;
        } finally {
            // close the streams using close method
            try {
                out.close();
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
        }

        return true;
    }


    /**
     * Returns the path without its last segment when that segment contains a dot, and returns it
     * unchanged otherwise: "a/b/c.png" gives "a/b", "a/b/c" stays "a/b/c". A null path or one
     * without "/" gives "", e.g. "c.png" gives "".
     */
    private String filterFileExtension(String filename) {
        try {
            if (filename != null && filename.indexOf("/") != -1) {
                String tempFile = filename.substring(filename.lastIndexOf("/"));
                if (tempFile.indexOf(".") != -1) {
                    LogEm.e("EM", "File has Extension");
                    filename = filename.substring(0, filename.lastIndexOf("/"));
                }
            } else {
                filename = "";
            }
            return filename;
        } catch (Exception e) {
            return "";
        }
    }
}
