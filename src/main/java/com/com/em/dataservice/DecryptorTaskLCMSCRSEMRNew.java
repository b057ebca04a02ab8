/*
 * Decrypts AES/CBC-encrypted content and template files from folders on external storage into a
 * destination tree, showing a modal progress dialog while it runs, and hands the local path of the
 * decrypted index.html to a listener when done. doInBackground walks the content folder given as
 * the second argument, sends every file through DecryptFile, and then decrypts the shared template
 * folder if <storage>/lcms/public is absent. When DecryptFile writes an activityJsonData.js, the
 * decrypted JSON is read back and parsed, and every image it references in questions, options and
 * answers is decrypted through DecryptFileData. DestinationBasePath and filecount are static and
 * shared by all instances. The constructor sets DestinationBasePath, onPreExecute resets filecount
 * and DecryptTemplateData switches DestinationBasePath to <storage>/lcms, so the results depend on
 * that order.
 */
package com.com.em.dataservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.com.em.bean.ContentFileMediaBean;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/****************************************************************************
 * 
 * Class          :   DecryptorTaskLCMSCRSEMRNew
 * Purpose        : decrypts content and template files in the background
 * **************************************************************************/

public class DecryptorTaskLCMSCRSEMRNew extends AsyncTask<String, Integer, String> {

    /**
     * Used for the progress dialog and for the file-not-found and exception notes written by
     * Util.WriteFiletoInternalStorage.
     */
    private Context context;
    private ProgressDialog progress;
    /**
     * Receives the decrypted master file path in onPostExecute.
     */
    private DataserviceListener dsListener;
    /**
     * Passed back unchanged to the listener in onPostExecute.
     */
    private String serviceName;
    private String SDcardPath;
    /**
     * Chooses the destination folder in the constructor.
     */
    private ServiceTypeEnum service_type;
    /**
     * Set to true in the constructor and read by checkIfEmEssessmentTemplateExists before it
     * decrypts a template tree.
     */
    private boolean mTemplateDecryption;
    /**
     * Root of the tree being walked. DecryptFile strips it from each file path to get the relative
     * path, so it must be set before any walk starts.
     */
    private String sourceBasePath;
    /**
     * Appended to the destination path for ServiceTypeEnum.TWENTY.
     */
    private int templateId;

    /**
     * Static, so every instance shares one destination root, and the last constructor or
     * DecryptTemplateData call decides where DecryptFile, DecryptJsonFile and DecryptImages write.
     */
    private static String DestinationBasePath;

    /**
     * Static running total from countFiles. It is only reset in onPreExecute.
     */
    private static int filecount;
    private ContentFileMediaBean objContentFileMediaBean;
    private String masterFilePath;
    /**
     * The arguments passed to execute. Index 1 is the encrypted content folder and index 0 is the
     * template path read by checkIfEmEssessmentTemplateExists.
     */
    private String[] filepaths;
    /**
     * Destination path of an index.html decrypted by a type 1 walk. It stays null when the walk
     * finds none.
     */
    private String masterFileLolcaPath;
    /**
     * Gathers the decrypted text written by DecryptJsonFile, chunk by chunk, across every call on
     * this instance.
     */
    private StringBuffer json_file;
    /**
     * Copy of the last parsed JSON text with its picture placeholder replaced, set by parseData.
     */
    private String globalData;
    /**
     * Stores the arguments and picks the destination root from service_type. SEVENTEEN gives
     * <storage>/lcms/playhub, EIGHTEEN gives <storage>/lcms/jam, and TWENTY with templateId 7
     * gives <storage>/lcms/FLASH2HTML/7. Any other value keeps <storage>/lcms.
     */
    public DecryptorTaskLCMSCRSEMRNew(Context ctx,
                                      DataserviceListener dsListener, String SDcardPath,
                                      String serviceName, ServiceTypeEnum service_type, int templateId, ContentFileMediaBean p_ObjContentFileMediaBean,
                                      String masterFilePath) {
        this.context = ctx;
        this.dsListener = dsListener;
        this.SDcardPath = SDcardPath;
        this.service_type = service_type;
        mTemplateDecryption = true;
        DestinationBasePath = Environment.getExternalStorageDirectory()
                 + "/lcms";
        this.serviceName = serviceName;
        this.templateId = templateId;
        objContentFileMediaBean = p_ObjContentFileMediaBean;
        this.masterFilePath = masterFilePath;
        // The log runs before the service-type branches, so it always shows the default
        // <storage>/lcms root.
        LogEm.e("skLCMSCRSEMRNew", "Decryptor Path:::::" + DestinationBasePath);
        if (service_type == ServiceTypeEnum.SEVENTEEN) {
            DestinationBasePath = Environment.getExternalStorageDirectory()
                     + "/lcms/playhub";
        } else if (service_type == ServiceTypeEnum.EIGHTEEN) {
            DestinationBasePath = Environment.getExternalStorageDirectory()
                    + "/lcms/jam";
        } else if (service_type == ServiceTypeEnum.TWENTY) {
            DestinationBasePath = Environment.getExternalStorageDirectory()
                     + "/lcms/FLASH2HTML/" +  templateId;
        }
        json_file = new StringBuffer();
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground. The dialog cannot be dismissed by back or
        // outside touches, so it stays until onPostExecute cancels it.
        progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage(Constants.loading);
        progress.show();
        // filecount is static, so it is cleared here or the count would carry over from an earlier
        // task.
        filecount = 0;
    }

    /**
     * Runs on a worker thread. execute must get at least two paths, because index 1 is read here.
     * It returns an empty string, which onPostExecute does not use.
     */
    @Override
    public String doInBackground(String... filepaths) {
        this.filepaths = filepaths;
        try {
            // When the destination root is missing, the FLASH2HTM entry under <storage>/lcms is
            // removed. File.delete only succeeds for a plain file or an empty folder, and any
            // exception is ignored.
            if (!new File(DestinationBasePath).exists()) {
                new File(Environment.getExternalStorageDirectory() + "/lcms/FLASH2HTM").delete();
            }
        } catch (Exception ex) {
        }
        // Decrypts the content tree with type 1, so files land under DestinationBasePath/content/
        // and index.html is recorded as the master file.
        decryptFileAndWriteToPath(filepaths[1], DestinationBasePath);

        // <storage>/lcms/public is where the template decryption below puts its output. Its
        // presence means the shared templates were already decrypted, so the work is skipped.
        if (!new File(Environment.getExternalStorageDirectory() + "/lcms/public").exists()) {
            DecryptTemplateData(Environment.getExternalStorageDirectory() + "/lcms/FLASH2HTM");
        }
        return "";
    }

    /**
     * Moves the static destination root back to <storage>/lcms and then decrypts the crsemr/public
     * template folder from the project's SD-card location with type 0. DecryptFile adds "public/",
     * so the output lands in <storage>/lcms/public, the folder doInBackground checks for.
     */
    private void DecryptTemplateData(String FileData) {
        DestinationBasePath = Environment.getExternalStorageDirectory()
                + "/lcms";
        decryptTemplate(Constants.sdCard_Path + Constants.projectName_fromxml + "/crsemr/public/", DestinationBasePath);
        LogEm.e("DTLCMSCRESEMRnew", "IN DECRYPT TEMPLATE DATA Source Base Path:::::" + DestinationBasePath);
    }

    /**
     * Sets sourceBasePath, counts the files under it and walks the tree with type 1 only when the
     * count is positive. Output goes under the static DestinationBasePath, which DecryptFile
     * reads. Every exception is swallowed and false is returned in every case, so the result shows
     * only in masterFileLolcaPath and the logs.
     */
    private boolean decryptFileAndWriteToPath(String sourceBasePath, String destinationBasePath) {

        try {

                this.sourceBasePath = sourceBasePath;
                LogEm.e("DTLCMSCRESEMRnew", "1 Source Base Path:::::" + this.sourceBasePath);
                // A dot anywhere in the path triggers filterFileExtension, which drops the last
                // segment only when that segment itself has a dot. For example, "/x/pack.zip"
                // becomes "/x".
                if (this.sourceBasePath.indexOf(".") != -1) {
                    this.sourceBasePath = filterFileExtension(this.sourceBasePath);
                }

                countFiles(this.sourceBasePath);
                LogEm.e("DTLCMSCRESEMRnew", "File Count:::::" + filecount);

                // Straight after onPreExecute this total covers only this tree. An empty or
                // unreadable tree leaves it at 0 and no file is decrypted.
                if (filecount > 0) {
                    findFileNames(this.sourceBasePath, 1);
                }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Walks a template tree with type 0 through findTemplateFiles, with no count first, so a
     * missing folder makes the walk throw, and the exception is swallowed here. It returns false
     * in every case.
     */
    private boolean decryptTemplate(String sourceBasePath, String destinationBasePath) {
        try {
                this.sourceBasePath = sourceBasePath;
                LogEm.e("DTLCMSCRESEMRnew", "1 Source Base Path:::::" + this.sourceBasePath);
                if (this.sourceBasePath.indexOf(".") != -1) {
                    this.sourceBasePath = filterFileExtension(this.sourceBasePath);
                }

                LogEm.e("DTLCMSCRESEMRnew", "File Count:::::" + filecount);
                findTemplateFiles(this.sourceBasePath, 0);
        } catch (Exception e) {

        }
        return false;
    }


    private ArrayList<String> parseImageNames(StringBuffer html_data) {

        ArrayList<String> image_arraylist = null;
        try {
            String stringJson = html_data.toString();
            image_arraylist = new ArrayList<String>();
            int html_length = stringJson.length();
            while (stringJson.contains("<img")) {
                String parsedString = stringJson.substring(stringJson.indexOf("<img"), html_length);

            }

        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns true at once when filepaths[0] is the empty string or DestinationBasePath/index.html
     * already exists. Otherwise, when mTemplateDecryption is set, it decrypts the filepaths[0]
     * tree with type 0 and returns true unless an exception escapes first. A null filepaths[0]
     * passes the first check, and countFiles swallows the resulting failure.
     */
    private boolean checkIfEmEssessmentTemplateExists() {

        boolean isTemplateDecryptionComplete = false;

        String templatePath = filepaths[0];
        if (templatePath != null && templatePath.equals("")) {
            isTemplateDecryptionComplete = true;
            return isTemplateDecryptionComplete;
        }

        try {

            File templateFile = new File(DestinationBasePath + "/index.html");

            if (templateFile.exists()) {
                isTemplateDecryptionComplete = true;
                return isTemplateDecryptionComplete;
            }

            if (mTemplateDecryption == true) {
                sourceBasePath = filepaths[0];
                // filecount is not cleared before this count, so it adds to the total kept since
                // onPreExecute.
                countFiles(sourceBasePath);
                LogEm.e("DTLCMSCRESEMRnew", "File Count:::::" + filecount);
                if (filecount > 0) {
                    LogEm.e("DTLCMSCRESEMRnew", sourceBasePath
                            + "------------>For Direct Files in Template Folder<---------"
                            + false);
                    findFileNames(sourceBasePath, 0);
                }
            }
            isTemplateDecryptionComplete = true;
        } catch (Exception e) {
        }
        return isTemplateDecryptionComplete;
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    public void onPostExecute(String result) {
        LogEm.e("DTLCMSCRESEMRnew", "<----------OPE------------->" + masterFileLolcaPath);
        dsListener.onDecryptionCompletedFLASH2HTML(masterFileLolcaPath, serviceName, 56545019);
        progress.cancel();
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onProgressUpdate(Progress[])
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        progress.setProgress(values[0]);
        super.onProgressUpdate(values);

    }

    /**
     * Returns true when the text after the first "template/" still holds a slash, that is, when
     * the file sits in a subfolder. For example, ".../template/css/a.css" gives true and
     * ".../template/a.css" gives false. The 9 is the length of "template/", and a path without
     * "template/" gives false.
     */
    private boolean chekIsFileDirectInTemplateFolder(String filePath) {

        String fileAfterTemplate = "";
        boolean isfileDirectInTemplateFolder = false;
        if (filePath.indexOf("template/") != -1) {
            fileAfterTemplate = filePath.substring(filePath.indexOf("template/") + 9);
            if (fileAfterTemplate.indexOf("/") != -1) {
                isfileDirectInTemplateFolder = true;
            }
        }
        return isfileDirectInTemplateFolder;
    }

    /**
     * Recursive depth-first walk that decrypts every regular file with the given type. If mp is
     * not a listable directory, listFiles gives null and the loop throws NullPointerException to
     * the caller.
     */
    public void findFileNames(String mp, int type) {
        File file = new File(mp);
        File[] files = file.listFiles();

        for (File f : files) {
            if (f.isDirectory()) {
                LogEm.e("DTLCMSCRESEMRnew", "Directory:::::" + f.getName());
                findFileNames(f.getAbsolutePath(), type);
            } else {
                // Files under public/resources/video are left encrypted and not copied.
                if (f.getAbsolutePath().contains("public/resources/video")) {
                    LogEm.e("DTLCMSCRESEMRnew", "*****SKIPPED File:::::" + f.getAbsolutePath());
                } else {
                    // The log below runs when DecryptFile returns false, that is, when decryption
                    // failed.
                    boolean statusOfDecryption = DecryptFile(f.getAbsolutePath(), type);
                    if (!statusOfDecryption) {
                        LogEm.e("DTLCMSCRESEMRnew", "*****Decrypted File:::::" + f.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Same depth-first walk as findFileNames, but four crsemr/public subtrees (resources/video,
     * xml, videoTemplate and MathJax) are neither entered nor decrypted. The directory and file
     * checks use the same four substrings, so a stray file whose path matches one is skipped too.
     */
    public void findTemplateFiles(String mp, int type) {

        File file = new File(mp);
        File[] files = file.listFiles();
        String strDirPath = "";
        for (File f : files) {

            if (f.isDirectory()) {

                strDirPath = f.getAbsolutePath();
                if (strDirPath.contains("crsemr/public/resources/video")
                        || strDirPath.contains("crsemr/public/xml")
                        || strDirPath.contains("crsemr/public/videoTemplate")
                        || strDirPath.contains("crsemr/public/MathJax")) {
                } else {
                    LogEm.e("DTLCMSCRESEMRnew", "Directory:::::PAth" + f.getAbsolutePath() + "---Name-->" + f.getName());
                    findTemplateFiles(f.getAbsolutePath(), type);
                }

            } else {

                String strFilePath = f.getAbsolutePath();
                if (strFilePath.contains("crsemr/public/resources/video")
                        || strFilePath.contains("crsemr/public/xml")
                        || strFilePath.contains("crsemr/public/videoTemplate")
                        || strFilePath.contains("crsemr/public/MathJax")) {
                    LogEm.e("DTLCMSCRESEMRnew", "*****SKIPPED File:::::" + f.getAbsolutePath());
                } else {
                    boolean statusOfDecryption = DecryptFile(f.getAbsolutePath(), type);
                    if (!statusOfDecryption) {
                        LogEm.e("DTLCMSCRESEMRnew", "*****Decrypted File:::::" + f.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Adds the number of regular files under mp, at any depth, to the static filecount and does
     * not reset it first. An exception stops the count partway and is swallowed, so the total may
     * be partial.
     */
    public void countFiles(String mp) {

        try {
            File file = new File(mp);
            File[] files = file.listFiles();

            for (File f : files) {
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
     * Decrypts one file into DestinationBasePath/json/activityJsonData.js. It writes the prefix
     * "activityJsonData = " before the plaintext and also appends each decrypted chunk to
     * json_file. It returns false when opening, setup or reading throws.
     */
    public boolean DecryptJsonFile(File filePath) {

        File destinitionFile;
        FileOutputStream fout;
        boolean isFileCreated;
        Cipher cipher;
        boolean isDecryptionSuccessful = true;

        LogEm.e("DTLCMSCRESEMRnew", "Destination File Loacation::Descry::json/activityJsonData.js     " + DestinationBasePath + "/json/activityJsonData.js");
        LogEm.e("DTLCMSCRESEMRnew", "Read File From55555555555::::" + filePath.getAbsolutePath());

        FileInputStream fis = null;
        isFileCreated = false;
        fout = null;
        try {
            fis = new FileInputStream(filePath.getAbsolutePath());
            destinitionFile = new File(DestinationBasePath
                    + "/json/activityJsonData.js");
            new File(destinitionFile.getParentFile().getAbsolutePath()).mkdirs();
            // createNewFile returns false when the file already exists, which triggers the delete
            // and recreate below.
            isFileCreated = destinitionFile.createNewFile();
            try {
                // recreate the file if it already existed
                if (!isFileCreated) {
                    boolean isDelSuccessful = destinitionFile.delete();
                    if (isDelSuccessful == true) {
                        destinitionFile.createNewFile();
                    }
                }
            } catch (Exception e) {
            }

            fout = new FileOutputStream(destinitionFile);
            LogEm.e("DTLCMSCRESEMRnew", "IN ELSE GDS " + "Loading:22:::>>>>>>::"
                    + filePath.getAbsolutePath());
            // Every decrypt method here uses the same Constants.key and Constants.iv with
            // AES/CBC/PKCS7Padding, so all files must have been encrypted with that single key and
            // IV pair.
            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParams = new IvParameterSpec(Constants.iv);
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, ivParams);

            CipherInputStream cin = new CipherInputStream(fis, cipher);
            byte[] b = new byte[2048];

            // Turns the JSON into a JavaScript assignment that a page can load as a script.
            // parseData strips this prefix again before parsing.
            String varibale= "activityJsonData = ";

            fout.write(varibale.getBytes());
            int noOfBytes;
            while (true) {
                noOfBytes = cin.read(b);
                if (noOfBytes == -1) {
                    break;
                }
                try {

                    fout.write(b, 0, noOfBytes);


                    // Each 2048-byte chunk is decoded on its own with the platform default
                    // charset.
                    json_file.append(new String(b, 0, noOfBytes));


                    fout.flush();


                } catch (Exception e) {
                    LogEm.e("DTLCMSCRESEMRnew", "#Exception in Serving ::" + e);
                    break;
                }

            }
        } catch (Exception e) {
            LogEm.e("DTLCMSCRESEMRnew", "File Exception " + e);
            e.printStackTrace();
            isDecryptionSuccessful = false;
        } finally {
            try {
                // fout stays null when an earlier step throws, and the resulting
                // NullPointerException is caught and printed here.
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return isDecryptionSuccessful;
    }

    /**
     * Decrypts one file into DestinationBasePath/images/ under its bare file name, dropping its
     * folders. For example, ".../a/b/pic.png" goes to .../images/pic.png, so two sources with the
     * same name overwrite each other.
     */
    public boolean DecryptImages(String filePath) {

        boolean isFileCreated;
        boolean isDecryptionSuccessful = true;
        FileOutputStream fout;
        File destinitionFile;
        Cipher cipher;
        String fileName;

        fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        LogEm.e("DTLCMSCRESEMRnew", "Destination File Loacation:IMAGES:::>>>>>" + DestinationBasePath + "/images/" + fileName);
        FileInputStream fis = null;
        isFileCreated = false;
        fout = null;
        try {

            File file = new File(filePath);

            fis = new FileInputStream(file.getAbsolutePath());

            destinitionFile = new File(DestinationBasePath + "/images/" + fileName);
            new File(destinitionFile.getParentFile().getAbsolutePath()).mkdirs();
            isFileCreated = destinitionFile.createNewFile();

            fout = new FileOutputStream(destinitionFile);

            LogEm.e("DTLCMSCRESEMRnew", "IN ELSE GDS " + "Loading:22:::>>>>>>::" + filePath);
            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParams = new IvParameterSpec(Constants.iv);
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, ivParams);

            CipherInputStream cin = new CipherInputStream(fis, cipher);
            byte[] b = new byte[2048];
            int noOfBytes;
            while (true) {
                noOfBytes = cin.read(b);
                if (noOfBytes == -1) {
                    break;
                }
                try {
                    fout.write(b, 0, noOfBytes);
                    fout.flush();

                } catch (Exception e) {
                    LogEm.e("DTLCMSCRESEMRnew", "#Exception in Serving ::" + e);
                    break;
                }

            }
        } catch (Exception e) {
            LogEm.e("DTLCMSCRESEMRnew", "File Exception " + e);
            e.printStackTrace();
            isDecryptionSuccessful = false;
        } finally {
            try {
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return isDecryptionSuccessful;
    }

    /**
     * Maps a source file to its destination under DestinationBasePath and decrypts it there. Paths
     * inside emAssessment or JAM keep only the part after that folder. Otherwise type 0 adds
     * "public/" and type 1 adds "content/". For example, with sourceBasePath "/x/src/", the file
     * "/x/src/a/index.html" with type 1 becomes "content/a/index.html". It returns false on any
     * read, write or setup error.
     */
    public boolean DecryptFile(String filePathToBeDecrypted, int type) {

        boolean isFileCreated;
        FileOutputStream fout = null;
        File destinitionFile;
        Cipher cipher;
        String relativePath;
        boolean isDecryptionSuccessful = true;

        relativePath = filePathToBeDecrypted;
        // String.replace removes every occurrence of sourceBasePath, not only the leading one.
        relativePath = relativePath.replace(sourceBasePath, "");

        if (sourceBasePath.indexOf("emAssessment") != -1) {
            // 13 is the length of "emAssessment/", so the result starts right after that segment.
            // If the remainder lacks the segment, the full source path is used instead.
            String assessmentPath = relativePath.indexOf("emAssessment/") != -1 ? relativePath : filePathToBeDecrypted;
            relativePath = assessmentPath.substring(assessmentPath.indexOf("emAssessment/") + 13);
            LogEm.e("DTLCMSCRESEMRnew", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + relativePath + "     " + DestinationBasePath + "/" + relativePath);
        } else if (sourceBasePath.indexOf("JAM") != -1) {
            // The +3 keeps the slash after JAM, so "x/JAM/a.js" becomes "/a.js". Without "JAM/",
            // indexOf gives -1 and the text from index 2 is kept.
            relativePath = relativePath.substring(relativePath.indexOf("JAM/") + 3);
            LogEm.e("DTLCMSCRESEMRnew", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + relativePath + "     " + DestinationBasePath + "/" + relativePath);
        } else if (type == 0) {
            relativePath = "public/" + relativePath;
        } else {
            relativePath = "content/" + relativePath;
        }
        LogEm.e("DTLCMSCRESEMRnew", "Destination File Loacation::0000::" + relativePath + "     " + DestinationBasePath + "/" + relativePath);
        String str1 = DestinationBasePath + "/" + relativePath;
        // Only type 1 walks record the master file. If several paths contain index.html, the last
        // one decrypted wins.
        if (type == 1) {
            if (str1 != null && str1.contains("index.html")) {
                masterFileLolcaPath = str1;
                LogEm.e("DTLCMSCRESEMRnew", "Destination File Loacation::::" + masterFileLolcaPath);
            }
        }

        FileInputStream fis = null;
        isFileCreated = false;
        fout = null;
        try {

            File file = new File(filePathToBeDecrypted);
            try {

                // A missing source is noted in internal storage, and the FileInputStream below
                // then throws, so the method returns false.
                if (file.exists() == false) {
                    String nullFileName = "File not found:::::" + file.getAbsolutePath() + "\n";
                    Util.WriteFiletoInternalStorage(context, nullFileName);
                }
            } catch (Exception ex) {
            }
            fis = new FileInputStream(file.getAbsolutePath());

            destinitionFile = new File(DestinationBasePath + "/" + relativePath);
            new File(destinitionFile.getParentFile().getAbsolutePath()).mkdirs();
            // The existing destination is truncated when the output stream opens, so the
            // createNewFile result needs no check.
            isFileCreated = destinitionFile.createNewFile();

            fout = new FileOutputStream(destinitionFile);

            LogEm.e("DTLCMSCRESEMRnew", "IN ELSE GDS " + "Loading:22:::>>>>>>::" + filePathToBeDecrypted);
            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParams = new IvParameterSpec(Constants.iv);
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, ivParams);

            CipherInputStream cin = new CipherInputStream(fis, cipher);
            byte[] b = new byte[2048];
            int noOfBytes;
            while (true) {
                noOfBytes = cin.read(b);
                if (noOfBytes == -1) {
                    break;
                }
                try {
                    fout.write(b, 0, noOfBytes);
                    fout.flush();


                } catch (Exception e) {
                    LogEm.e("DTLCMSCRESEMRnew", "#Exception in Serving ::" + e);
                    // A write error deletes the partial output so that no truncated file is left
                    // behind.
                    destinitionFile.delete();
                    isDecryptionSuccessful = false;
                    break;
                }
            }


            // A decrypted activityJsonData.js is read back and parsed so that the images it
            // references get decrypted too. The folder passed on keeps its trailing slash. For
            // example, ".../content/json/activityJsonData.js" gives ".../content/json/".
            if (destinitionFile.getAbsolutePath().contains("activityJsonData.js")) {

                 String fileJson = destinitionFile.getAbsolutePath();
                 String recievedpath = fileJson.substring(0,fileJson.lastIndexOf("/") + 1);
                 LogEm.e("DTLCMSCRESEMRnew", "::::::::::::::Decrpted File Location:::::Rowan 555555555555::::"+destinitionFile.getAbsolutePath());
                 LogEm.e("DTLCMSCRESEMRnew", "::::::::::::::Decrpted File Location:::::Rowan::::666666666" + recievedpath);
                 redFileData(destinitionFile.getAbsolutePath(),recievedpath);
            }

        } catch (Exception e) {
            LogEm.e("DTLCMSCRESEMRnew", "File Exception " + e);
            e.printStackTrace();
            isDecryptionSuccessful = false;
        } finally {
            try {
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return isDecryptionSuccessful;
    }

    /**
     * Returns the parent folder when the last path segment contains a dot, and otherwise returns
     * the path unchanged. For example, "/a/b/file.zip" gives "/a/b" and "/a/b.d/c" stays as it is.
     * A null path or one without any slash gives "".
     */
    private String filterFileExtension(String filePath) {

        try {
            if (filePath != null && filePath.indexOf("/") != -1) {
                String position = filePath.substring(filePath.lastIndexOf("/"));
                int pos = position.indexOf(".");
                if (pos != -1) {
                    LogEm.e("DTLCMSCRESEMRnew", "File has Extension");
                    filePath = filePath.substring(0, filePath.lastIndexOf("/"));
                }

            } else {
                filePath = "";
            }
            return filePath;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Leaves DestinationBasePath as a fresh empty folder. A missing folder is created with mkdir,
     * so its parent must already exist, and an existing one is deleted recursively and recreated.
     */
    private void destinationFolderSanity() {

        try {
            File file = new File(DestinationBasePath);
            if (file.exists() == false) {
                LogEm.e("DTLCMSCRESEMRnew", "Created:::::::" + file.mkdir());
            } else {
                deleteDirectory(file);
                file.mkdir();
            }

        } catch (Exception ex) {
            LogEm.e("DTLCMSCRESEMRnew", "Exception::63:::" + ex);
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that cannot be removed, leaving the
     * rest in place. On a plain file it deletes just that file.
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

        // The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * Only logs. It reports anchor tags with their inner text, every href value in the text, and
     * image src values, and it writes no file and returns nothing.
     */
    private void parseAndWriteHtmlLinks(String HtmlString) {
        Log.e("DTLCMSCRESEMRnew", "In Parse HTML HTML LINK::::::");
        List<String> links = new ArrayList<String>();
        // Group 1 holds the anchor's attributes and group 2 its inner text, matched lazily up to
        // the first </a>. (?i) makes the match ignore case.
        Pattern pattern = Pattern.compile("(?i)<a([^>]+)>(.+?)</a>");
        Pattern linkPattern = Pattern.compile("\\s*(?i)href\\s*=\\s*(\"([^\"]*\")|'[^']*'|([^'\">\\s]+))");
        // The leading greedy .* makes each match end at the last <img ... src on a line, so only
        // one image per line is reported.
        Pattern imagePattern = Pattern.compile(".*<img[^>]*src=\"([^\"]*)", Pattern.CASE_INSENSITIVE);
        Matcher pageMatcher = pattern.matcher(HtmlString);

        while (pageMatcher.find()) {
            String href = pageMatcher.group(1);
            String element = pageMatcher.group(2);
            Matcher linkMatcher = linkPattern.matcher(href);
            while (linkMatcher.find()) {
                String link = linkMatcher.group(1);
                Log.e("DTLCMSCRESEMRnew", "HTML LINK::::::" + link);
                Log.e("DTLCMSCRESEMRnew", "HTML LINK Element::::::" + element);
            }
        }

        // Runs the href pattern over the whole text, so it finds href attributes outside anchors
        // too.
        pageMatcher = linkPattern.matcher(HtmlString);
        while (pageMatcher.find()) {
            String href = pageMatcher.group(1);
            String element = pageMatcher.group(2);
            Matcher linkMatcher = linkPattern.matcher(href);
            while (linkMatcher.find()) {
                String link = linkMatcher.group(1);

                Log.e("DTLCMSCRESEMRnew", "HTML LINK::::::" + link);
                Log.e("DTLCMSCRESEMRnew", "HTML LINK Element::::::" + element);
            }
        }

        pageMatcher = imagePattern.matcher(HtmlString);
        while (pageMatcher.find()) {
            String imagebaseImage = pageMatcher.group(1);

            Log.e("DTLCMSCRESEMRnew", "HTML LINK::::::" + imagebaseImage);

        }
    }

    //************************************************************************************************************************
    public void redFileData(String pathname, String folderpath) {

        // Reads the decrypted file as lines joined without line breaks and passes the text to
        // parseData. An IOException is printed and parsing goes on with whatever was read.
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            File read_file = new File(pathname);

            br = new BufferedReader(new FileReader(read_file));

            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            parseData(pathname, sb.toString(), folderpath);
        } catch (Exception ex) {

        }
    }

    /**
     * Parses the decrypted activityJsonData text and decrypts each image referenced by the first
     * array element's "data" entries, through questiondata.question,
     * optiondata.options[].optiontext and rightanswerdata.rightanswer[].answer. A missing key
     * throws JSONException, which ends the whole loop at that entry. The message is then written
     * to internal storage, so later entries are not processed.
     */
    public void parseData(String pathname, String globalFileData, String destFolderPath) {

        try {

            globalData = globalFileData;

            if (globalFileData.contains("JSON_CRS_PICTURE_PATH")) {
                // replaceAll treats the replacement as a pattern, so a "$" or backslash in
                // destFolderPath would be read as a group reference or escape.
                globalData = globalData.replaceAll("JSON_CRS_PICTURE_PATH", destFolderPath + "crsemr/public/resources/image/");
            } else {
                globalData = globalData.replaceAll("/stryde", destFolderPath + "stryde");
            }

            // Removes the JavaScript prefix added during decryption, leaving the JSON array text
            // for the parser.
            String usableStr = globalFileData.replaceAll("activityJsonData = ", "");


            JSONArray dataArray_1 = new JSONArray(usableStr);

            JSONObject data_0 = dataArray_1.getJSONObject(0);
            JSONArray data_0_array = data_0.getJSONArray("data");

            if (data_0_array != null && data_0_array.length() > 0) {

                for (int k = 0; k < data_0_array.length(); k++) {
                    JSONObject data_inner_array = data_0_array.getJSONObject(k);
                    JSONObject question_obj = data_inner_array.getJSONObject("questiondata");
                    String question_src = question_obj.getString("question");

                    String question_img_data = "";

                    // Only strings containing "img" are searched. Each one yields one image path
                    // from its first "src=".
                    if (question_src != null && question_src.contains("img")) {

                        if (question_src.contains("JSON_CRS_PICTURE_PATH")) {
                            // The placeholder becomes an absolute project path, and +5 skips
                            // "src=" and the opening quote, taking the text up to the first "'>".
                            // For example, "<img src='JSON_CRS_PICTURE_PATHq1.png'>" gives
                            // "/crsemr/public/resources/image/q1.png".
                            question_img_data = question_src.replaceAll("JSON_CRS_PICTURE_PATH", "/crsemr/public/resources/image/");

                            question_img_data = question_img_data.substring(question_img_data.indexOf("src=") + 5);
                            question_img_data = question_img_data.substring(0, question_img_data.indexOf("'>"));
                            DecryptFileData(pathname, question_img_data, destFolderPath);
                        } else if (question_src.contains("memorymatch") || question_src.contains("draganddrop")) {
                            // +4 starts right after "src=", and the text runs to the first ">".
                            // For example, "<img src=../../../../memorymatch/a.png>" gives
                            // "../../../../memorymatch/a.png", which the replace below turns into
                            // "/memorymatch/a.png".
                            question_img_data = question_src.substring(question_src.indexOf("src=") + 4);
                            question_img_data = question_img_data.substring(0, question_img_data.indexOf(">"));
                            if (question_img_data.contains("../../../../")) {
                                question_img_data = question_img_data.replace("../../../..", "");

                            }
                            LogEm.e("DTLCMSCRESEMRnew", "Memory Match::" + question_img_data);
                            // This image goes under the external storage root; later images keep
                            // the folder passed in.
                            DecryptFileData(pathname, question_img_data, Environment.getExternalStorageDirectory().toString());
                        } else {
                            // Ends one character before the first space, dropping the closing
                            // quote: src="a/b.png" alt gives "a/b.png". Without a space it ends
                            // at the closing quote.
                            question_img_data = srcUpToEnd(question_src);
                            DecryptFileData(pathname, question_img_data, destFolderPath);
                        }

                        com.com.em.util.LogEm.e("DTLCMSCRESEMRnew", "::::::Question Final Data::::::::" + question_img_data);
                    }

                    // Main options
                    JSONObject main_option = data_inner_array.getJSONObject("optiondata");
                    // Options use the same three ways of finding the image as the question above.
                    JSONArray options = main_option.getJSONArray("options");

                    if (options != null && options.length() > 0) {

                        for (int in_o = 0; in_o < options.length(); in_o++) {

                            String option_src = options.getJSONObject(in_o).getString("optiontext");
                            String option_img_data = "";

                            if (option_src != null && option_src.contains("img")) {

                                if (option_src.contains("JSON_CRS_PICTURE_PATH")) {
                                    option_img_data = option_src.replaceAll("JSON_CRS_PICTURE_PATH", "/crsemr/public/resources/image/");

                                    option_img_data = option_img_data.substring(option_img_data.indexOf("src=") + 5);
                                    option_img_data = option_img_data.substring(0, option_img_data.indexOf("'>"));
                                    DecryptFileData(pathname, option_img_data, destFolderPath);
                                } else if (option_src.contains("memorymatch") || option_src.contains("draganddrop")) {
                                    option_img_data = option_src.substring(option_src.indexOf("src=") + 4);
                                    option_img_data = option_img_data.substring(0, option_img_data.indexOf(">"));
                                    if (option_img_data.contains("../../../../")) {
                                        option_img_data = option_img_data.replace("../../../..", "");
                                    }
                                    LogEm.e("DTLCMSCRESEMRnew", "Memory Match::" + option_img_data);
                                    // Same storage root as in the question branch.
                                    DecryptFileData(pathname, option_img_data, Environment.getExternalStorageDirectory().toString());
                                } else {
                                    option_img_data = srcUpToEnd(option_src);
                                    DecryptFileData(pathname, option_img_data, destFolderPath);
                                }

                                com.com.em.util.LogEm.e("DTLCMSCRESEMRnew",
                                        "::::::Question Final Data Option:::::::" + option_img_data);
                            }
                        }
                    }

                    // Right Answers

                    JSONObject rightAnswer = data_inner_array.getJSONObject("rightanswerdata");
                    // Right answers use the same three ways of finding the image as the question
                    // above.
                    JSONArray rightAnswerArray = rightAnswer.getJSONArray("rightanswer");

                    if (rightAnswerArray != null && rightAnswerArray.length() > 0) {

                        for (int in_o = 0; in_o < rightAnswerArray.length(); in_o++) {

                            String answer_src = rightAnswerArray.getJSONObject(in_o).getString("answer");
                            String answer_img_data = "";

                            if (answer_src != null && answer_src.contains("img")) {

                                if (answer_src.contains("JSON_CRS_PICTURE_PATH")) {
                                    answer_img_data = answer_src.replaceAll("JSON_CRS_PICTURE_PATH", "/crsemr/public/resources/image/");

                                    answer_img_data = answer_img_data.substring(answer_img_data.indexOf("src=") + 5);
                                    answer_img_data = answer_img_data.substring(0, answer_img_data.indexOf("'>"));
                                    DecryptFileData(pathname, answer_img_data, destFolderPath);
                                } else if (answer_src.contains("memorymatch") || answer_src.contains("draganddrop")) {
                                    answer_img_data = answer_src.substring(answer_src.indexOf("src=") + 4);
                                    answer_img_data = answer_img_data.substring(0, answer_img_data.indexOf(">"));
                                    if (answer_img_data.contains("../../../../")) {
                                        answer_img_data = answer_img_data.replace("../../../..", "");
                                    }
                                    LogEm.e("DTLCMSCRESEMRnew", "Memory Match::" + answer_img_data);
                                    // Same storage root as in the question branch.
                                    DecryptFileData(pathname, answer_img_data, Environment.getExternalStorageDirectory().toString());
                                } else {
                                    answer_img_data = srcUpToEnd(answer_src);
                                    DecryptFileData(pathname, answer_img_data, destFolderPath);
                                }

                                com.com.em.util.LogEm.e("DTLCMSCRESEMRnew",
                                        "::::::Question Final Data Answer:::::::" + answer_img_data);
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                // The message is written to internal storage for later inspection. A failure while
                // writing it is ignored.
                String dataParsingException = "Exception:::::" + ex.getMessage() + "\n";
                Util.WriteFiletoInternalStorage(context, dataParsingException);
            } catch (Exception ex1) {

            }
        }


    }

    /**
     * Decrypts one image named by a project-relative path into destBase. relativization is
     * expected to start with a slash: the source is the app resource root plus the project name
     * plus relativization as given, and the destination is destBase plus "/" plus relativization
     * without its first character. It returns false when any step before or during reading throws.
     */
    public boolean DecryptFileData(String path, String relativization, String destBase) {

        FileInputStream fis;
        boolean isFileCreated;
        FileOutputStream fout = null;
        File destinitionFile;
        Cipher cipher;
        boolean isDecryptionSuccessful = true;

        String destinitionPath = destBase + "/" + relativization.substring(1);
        String fileReferencePath = Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + relativization;

        LogEm.e("DTLCMSCRESEMRnew", "::::::::::::::Destination File path::::" + destinitionPath);

        fis = null;
        isFileCreated = false;
        fout = null;
        try {


            destinitionFile = new File(destinitionPath);
            // Both paths are resolved canonically, so a relativization with ".." that leaves
            // destBase throws here before any file is opened, and the method returns false.
            if (!isWithinBase(new File(destBase), destinitionFile)) {
                throw new IOException("Destination outside base folder: " + destinitionPath);
            }

            File file = new File(fileReferencePath);
            try {

                // A missing source is noted in internal storage, and the FileInputStream below
                // then throws FileNotFoundException.
                if (file.exists() == false) {
                    String nullFileName = "File not found:::::" + file.getAbsolutePath() + "\n";
                    Util.WriteFiletoInternalStorage(context, nullFileName);
                }
            } catch (Exception ex) {
            }

            fis = new FileInputStream(file.getAbsolutePath());

            // Parent folders are created only after the base check, so nothing is created outside
            // destBase.
            new File(destinitionFile.getParentFile().getAbsolutePath()).mkdirs();
            isFileCreated = destinitionFile.createNewFile();

            fout = new FileOutputStream(destinitionFile);

            com.com.em.util.LogEm.e("DTLCMSCRESEMRnew", "IN ELSE GDS " + "Loading:22:::>>>>>>::" + fileReferencePath);

            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParams = new IvParameterSpec(Constants.iv);
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, ivParams);

            CipherInputStream cin = new CipherInputStream(fis, cipher);
            byte[] b = new byte[2048];
            int noOfBytes;
            while (true) {
                noOfBytes = cin.read(b);
                if (noOfBytes == -1) {
                    break;
                }
                try {
                    fout.write(b, 0, noOfBytes);
                    fout.flush();


                } catch (Exception e) {
                    com.com.em.util.LogEm.e("DTLCMSCRESEMRnew", "#Exception in Serving ::" + e);
                    try {
                        String nullFileName = "Exception:::::" + e.getMessage() + "\n";
                        Util.WriteFiletoInternalStorage(context, nullFileName);
                    } catch (Exception ex) {
                    }

                    break;
                }
            }

        } catch (Exception e) {

            com.com.em.util.LogEm.e("DTLCMSCRESEMRnew", "File Exception " + e);
            try {
                String nullFileName = "Exception:::::" + e.getMessage() + "\n";
                Util.WriteFiletoInternalStorage(context, nullFileName);
            } catch (Exception ex) {
            }
            e.printStackTrace();
            isDecryptionSuccessful = false;
        } finally {
            try {
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return isDecryptionSuccessful;
    }

    /**
     * Text after "src=" and its quote, up to one character before the first space, or up to the
     * closing quote when no space follows.
     */
    private static String srcUpToEnd(String src) {
        // start-1 is the character right after "src=", which is taken as the quote that also ends
        // the value when no space follows. A space at index 0 would make the end index -1 and
        // throw.
        int start = src.indexOf("src=") + 5;
        String rest = src.substring(start);
        int space = rest.indexOf(" ");
        return space != -1 ? rest.substring(0, space - 1) : rest.substring(0, rest.indexOf(src.charAt(start - 1)));
    }

    /**
     * Compares canonical paths, and the separator added to the base keeps siblings with a shared
     * prefix apart. For example, with base "/a/b", "/a/b/c" is inside but "/a/bc" is not.
     * getCanonicalPath can throw IOException, which goes to the caller.
     */
    private static boolean isWithinBase(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Replaces the file's contents with objects encoded in the platform default charset. Errors
     * are printed and not returned.
     */
    public void overWriteFile(String filepath, String objects) {

        try {
            File json_write = new File(filepath);
            if (json_write.exists()) {
                // Overwrite
                json_write.delete();
                try {
                    json_write.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {

                File file = new File(filepath);

                // When the delete above succeeded, the file is empty, so append mode writes from
                // its start.
                FileOutputStream overWrite = new FileOutputStream(file, true);

                overWrite.write(objects.getBytes());
                overWrite.close();
            } catch (IOException e) {

                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
