/*
 * Decrypts AES-encrypted course files from two source folders into a per-service folder on
 * external storage, as an Android background task. onPreExecute shows a blocking progress dialog.
 * doInBackground decrypts the template tree (the first path) unless an index.html is already at
 * the destination, then decrypts the content tree (the second path). onPostExecute passes the
 * destination folder to the listener. Each tree is walked recursively: countFiles adds to a shared
 * static counter, and findFileNames hands each file to DecryptFile, which mirrors its relative
 * path under the destination; DecryptJsonFile and DecryptImages write to fixed json and images
 * subfolders instead.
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

/**
 * The String parameters are source folders: index 0 is the template tree and index 1 the content
 * tree. The String result is empty when the content step ran and null when the template step
 * threw.
 */
public class DecryptorTaskISpring extends AsyncTask<String, Integer, String> {

    /**
     * Static, so it is shared by every instance. onPreExecute resets it, but nothing resets it
     * between the template count and the content count, so the second check sees the running
     * total.
     */
    private static int filecount = 0;
    private ProgressDialog progress;
    private DataserviceListener dsListener;
    /**
     * Root under which every decrypted file is written; chosen once in the constructor from the
     * service type.
     */
    private String DestinationBasePath;
    private String SDcardPath;
    /**
     * Prefix that DecryptFile cuts from each source path; it is reassigned before each tree is
     * walked and must match the tree being walked.
     */
    private String sourceBasePath;
    private boolean mTemplateDecryption;
    private Context context;
    private int templateId;
    /**
     * Collects the decrypted text written by DecryptJsonFile, chunk by chunk.
     */
    private StringBuffer json_file;
    private ServiceTypeEnum service_type;
    private ContentFileMediaBean objContentFileMediaBean;
    private String serviceName;
    /**
     * The execute arguments, kept so the template step can read index 0; doInBackground reads
     * index 1.
     */
    private String[] filepaths;

    public DecryptorTaskISpring(Context mcontext, DataserviceListener dsListener, String sdcard_path,
                                String service_name, ServiceTypeEnum service_type, int tmplat_id, ContentFileMediaBean objContentFileMediaBean) {
        this.context = mcontext;
        this.dsListener = dsListener;
        this.SDcardPath = sdcard_path;
        this.service_type = service_type;
        // Always switched on here, so the template step decrypts whenever no index.html is found.
        this.mTemplateDecryption = true;
        DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms";
        this.serviceName = service_name;
        this.templateId = tmplat_id;
        this.objContentFileMediaBean = objContentFileMediaBean;

        LogEm.e("DecryptorTaskISpring", "Decryptor Path:::::" + DestinationBasePath);

        // Other service types keep external storage plus /lcms. For TWENTY the template id is
        // appended, so template 42 gives .../lcms/FLASH2HTML/42 and each template gets its own
        // folder.
        if (service_type == ServiceTypeEnum.SEVENTEEN)
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/playhub";
       else if (service_type == ServiceTypeEnum.EIGHTEEN)
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/jam";
        else if(service_type==ServiceTypeEnum.TWENTY){
            DestinationBasePath = Environment.getExternalStorageDirectory() + "/lcms/FLASH2HTML/" +tmplat_id;
        }
        json_file = new StringBuffer();
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete call. It stops and
     * returns false at the first child that cannot be deleted, leaving the rest in place; a plain
     * file is simply deleted.
     */
    public static boolean deleteDirectory(File path) {
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                boolean b = deleteDirectory(files[i]);

                if (!b) {
                    return false;
                }
            }
        }
        return path.delete();
    }

    @Override
    public void onPreExecute() {
        progress = new ProgressDialog(context);
        // The user cannot dismiss the dialog; only onPostExecute cancels it.
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage(Constants.loading);

        progress.show();
        // Reset on the UI thread before doInBackground starts counting, because the static counter
        // would otherwise carry totals from an earlier run.
        filecount = 0;
    }

    @Override
    public String doInBackground(String... process_path) {

        // Index 0 is read by the template step and index 1 by the content step, so the caller must
        // pass at least two paths.
        filepaths = process_path;
        try {
            // For this service name, compared ignoring case, the whole /lcms tree is wiped first,
            // including other services' folders; failures are ignored.
            if (serviceName != null && serviceName.equalsIgnoreCase("Lend Your Ear")) {
                deleteDirectory(new File(Environment.getExternalStorageDirectory() + "/lcms"));
            }
        } catch (Exception e) {
        }

        // The content tree is decrypted only when the template step reports success. If it returns
        // false, the result is null, yet onPostExecute still notifies the listener.
        if (checkIfEmEssessmentTemplateExists()) {
            decryptFileAndWriteToPath(process_path[1], DestinationBasePath);
            return "";
        }

        return null;
    }

    /**
     * Returns false both after a normal walk and after an exception; any exception stops the walk
     * at the file where it occurred.
     */
    private boolean decryptFileAndWriteToPath(String target_path, String dest_Path) {
        try {
            this.sourceBasePath = target_path;
            LogEm.e("DT_FLash", "1 Source Base Path:::::" + this.sourceBasePath);

            // Any dot in the path triggers filterFileExtension, which trims only a last segment
            // that has the dot: /sd/c/pack.bin becomes /sd/c, while /sd/a.b/c stays unchanged.
            if (sourceBasePath.indexOf(".") != -1) {
                sourceBasePath = filterFileExtension(sourceBasePath);
            }
            // Adds to the total left by the template count, so the walk below runs when either
            // tree had files.
            countFiles(this.sourceBasePath);
            LogEm.e("DT_FLash", "File Count:::::" + filecount);
            if (filecount > 0)
                findFileNames(this.sourceBasePath, 1);
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private ArrayList<String> parseImageNames(StringBuffer json_file) {
        try {

            String sourceString = json_file.toString();
            ArrayList<String> images_list = new ArrayList<String>();

            String sourceString2 = sourceString;
            int len = sourceString2.length();
            while (sourceString2.contains("<img")) {
                int start = sourceString2.indexOf("<img");
                String sub_string = sourceString2.substring(start, len);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Returns true when the template tree is not needed or was walked, and false only when an
     * exception is thrown.
     */
    private boolean checkIfEmEssessmentTemplateExists() {
        String spring_json = filepaths[0];
        // An empty template path means there is nothing to decrypt; this counts as success, so the
        // content step still runs.
        if (spring_json != null && spring_json.equals("")) {
            return true;
        }
        try {
            File spring_index_file = new File(DestinationBasePath + "/index.html");

            // An index.html already at the destination means the template was decrypted earlier,
            // so it is not redone.
            if (spring_index_file.exists()) {
                return true;
            }

            if (mTemplateDecryption) {
                // Set before counting and decrypting because DecryptFile strips this prefix from
                // every source path.
                this.sourceBasePath = filepaths[0];

                countFiles(this.sourceBasePath);
                LogEm.e("DT_FLash", "File Count:::::" + filecount);
                if (filecount > 0) {
                    LogEm.e("DT_FLash", sourceBasePath + "------------>For Direct Files in Template Folder<---------false");
                    // Flag 0 makes DecryptFile place each file under template/.
                    findFileNames(this.sourceBasePath, 0);

                }
            }


            return true;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public void onPostExecute(String json_text) {
        LogEm.e("DT_FLash", "<----------OPE------------->" + json_text);

        LogEm.e("DT_FLash", "<----------OPE Service------------->" + serviceName);
        // A null name, or any name other than these two (compared ignoring case), is reported to
        // the listener as ISPRING.
        if (serviceName == null || (!serviceName.equalsIgnoreCase("Lend Your Ear") && !serviceName.equalsIgnoreCase("Concept Adventure"))) {
            serviceName="ISPRING";
        }
            dsListener.onDecryptionCompletedFLASH2HTML(DestinationBasePath, this.serviceName, this.templateId,this.objContentFileMediaBean);

        // Closed only after the listener call returns.
        progress.cancel();

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Expects at least one value and sets the dialog's progress to the first.
        progress.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    /**
     * Returns true when the text after the first template/ still contains a slash, meaning the
     * file sits in a subfolder. For example, .../template/css/a.css leaves css/a.css and gives
     * true, and .../template/index.html gives false. Paths without template/ give false; 9 is the
     * length of template/.
     */
    private boolean chekIsFileDirectInTemplateFolder(String tmp_path) {
        if (tmp_path.indexOf("template/") != -1) {
            tmp_path = tmp_path.substring(tmp_path.indexOf("template/") + 9);

            return (tmp_path.indexOf("/") != -1);
        }
        return false;
    }


    /**
     * Depth-first walk that decrypts every regular file under root_path, passing flag through
     * unchanged; the order follows listFiles. A missing root makes listFiles return null, so the
     * loop throws and the callers catch it.
     */
    public void findFileNames(String root_path, int flag) {
        File root = new File(root_path);

        File[] list = root.listFiles();

        for (File f : list) {
            if (f.isDirectory()) {
                LogEm.e("DT_FLash", "Directory:::::" + f.getName());

                findFileNames(f.getAbsolutePath(), flag);
            } else {
                DecryptFile(f.getAbsolutePath(), flag);
                LogEm.e("DT_FLash", "File:::::" + f.getAbsolutePath());

            }
        }
    }


    /**
     * Adds the number of regular files under root_path to the static counter without resetting it.
     * Any exception, such as from a missing folder, is swallowed and keeps the count reached so
     * far.
     */
    public void countFiles(String root_path) {
        try {
            File root = new File(root_path);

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
     * Decrypts one file into DestinationBasePath/json/activityJsonData.js, placing
     * "activityJsonData = " before the plaintext so the file assigns the data to that script
     * variable. The same plaintext is also appended to json_file.
     */
    public boolean DecryptJsonFile(File src_file) {
        FileInputStream is = null;
        FileOutputStream output = null;
        File temp_file = null;
        try {
            int count;
            LogEm.e("DT_FLash", "Destination File Loacation::::json/activityJsonData.js     " + DestinationBasePath + "/json/activityJsonData.js");
            LogEm.e("DT_FLash", "Read File From6666666666666::::" + src_file.getAbsolutePath());
            byte[] read_data = null;
            is = new FileInputStream(src_file.getAbsolutePath());
            try {
                if (!src_file.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + src_file.getAbsolutePath() + "\n");
                }

            } catch (Exception e) {
            }
            temp_file = new File(DestinationBasePath + "/json/activityJsonData.js");
            File temp_Path = new File(temp_file.getParentFile().getAbsolutePath());
            temp_Path.mkdirs();
            // createNewFile returns false when the file already exists; it is then deleted and
            // created again so no old content remains.
            boolean file_created = temp_file.createNewFile();

            try {
                if (file_created == false && temp_file.delete()) {
                    temp_file.createNewFile();
                }
            } catch (Exception e) {
            }

            output = new FileOutputStream(temp_file);
            LogEm.e("DT_FLash", "IN ELSE GDS Loading:22:::>>>>>>::" + src_file.getAbsolutePath());

            // AES in CBC mode with PKCS7 padding, using the key and IV from Constants. All three
            // decrypt methods use this setup, so every encrypted input must share that key and IV.
            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterspec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, ivParameterspec);
            CipherInputStream cis = new CipherInputStream(is, cipher);

            read_data = new byte[2048];

            // Written before any plaintext, so the file starts with the assignment.
            output.write("activityJsonData = ".getBytes());
            // Reads 2048 bytes at a time. A write failure ends the loop, but the method still
            // returns true with a partial file.
            while ((count = cis.read(read_data)) != -1) {
                try {
                    output.write(read_data, 0, count);
                    // Each chunk becomes a String on its own, using the platform default charset.
                    json_file.append(new String(read_data, 0, count));
                    output.flush();
                } catch (Exception e) {
                    LogEm.e("DT_FLash", "#Exception in Serving ::" + e);
                    break;
                }
            }

            return true;
        } catch (Exception f) {
            LogEm.e("DT_FLash", "File Exception " + f);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + f.getMessage() + "\n");
            } catch (Exception e) {
            }
            f.printStackTrace();
            return false;
        } finally {
            try {
                // output is still null if opening the input threw; the resulting exception here is
                // caught and printed.
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (is != null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decrypts one image into DestinationBasePath/images/ under its bare file name, so the source
     * folder layout is flattened. Two images with the same name in different folders map to one
     * target, and the later one wins.
     */
    public boolean DecryptImages(String src_image_file) {
        FileInputStream is = null;
        FileOutputStream output = null;
        File temp_file = null;
        try {
            int count;

            // Takes the text after the last slash; a path without a slash keeps the whole string,
            // since -1 + 1 is 0.
            String _image_name = src_image_file.substring(src_image_file.lastIndexOf("/") + 1);

            LogEm.e("DT_FLash", "Destination File Loacation:IMAGES:::>>>>>" + DestinationBasePath + "/images/" + _image_name);
            byte[] read_data = null;

            File src_file = new File(src_image_file);

            try {
                if (!src_file.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + src_file.getAbsolutePath() + "\n");
                }

            } catch (Exception e) {
            }

            is = new FileInputStream(src_file.getAbsolutePath());

            temp_file = new File(DestinationBasePath + "/images/" + _image_name);
            File temp_Path = new File(temp_file.getParentFile().getAbsolutePath());
            temp_Path.mkdirs();
            temp_file.createNewFile();

            output = new FileOutputStream(temp_file);
            LogEm.e("DT_FLash", "IN ELSE GDS Loading:22:::>>>>>>::" + src_image_file);

            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterspec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, ivParameterspec);
            CipherInputStream cis = new CipherInputStream(is, cipher);

            read_data = new byte[2048];
            while ((count = cis.read(read_data)) != -1) {
                try {
                    output.write(read_data, 0, count);
                    output.flush();
                } catch (Exception e) {
                    LogEm.e("DT_FLash", "#Exception in Serving ::" + e);
                    break;
                }
            }

            return true;
        } catch (Exception f) {
            LogEm.e("DT_FLash", "File Exception " + f);
            f.printStackTrace();
            return false;
        } finally {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (is != null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decrypts one file to a path under DestinationBasePath that mirrors its place below
     * sourceBasePath. Returns false if the source cannot be opened or decryption fails.
     */
    public boolean DecryptFile(String src_file, int is_call_from_template) {
        FileInputStream is = null;
        FileOutputStream output = null;
        File temp_file = null;
        try {

            int count;
            // replace removes every occurrence of the base path, leaving a relative path with a
            // leading slash: base /sd/src and file /sd/src/img/a.png give /img/a.png.
            String dest_file = src_file.replace(sourceBasePath, "");
            String final_dest_file = null;
            // When the base path itself contains emAssessment, everything up to and including
            // emAssessment/ is cut off, so /emAssessment/q/1.js becomes q/1.js.
            if (sourceBasePath.indexOf("emAssessment") != -1) {
                final_dest_file = dest_file.indexOf("emAssessment/") != -1 ? dest_file.substring(dest_file.indexOf("emAssessment/") + "emAssessment/".length()) : dest_file;
                LogEm.e("DT_FLash", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + final_dest_file + "     " + DestinationBasePath + "/" + final_dest_file);
            } else if (sourceBasePath.indexOf("JAM") != -1) {
                // Adding 3 cuts only JAM and keeps the slash after it, so /JAM/x.js becomes /x.js;
                // java.io.File collapses the doubled slash this creates in the target path.
                final_dest_file = dest_file.indexOf("JAM/") != -1 ? dest_file.substring(dest_file.indexOf("JAM/") + 3) : dest_file;
                LogEm.e("DT_FLash", "YYYYYYYYYYYYYYYYYYYYYYYYYYYY:::" + final_dest_file + "     " + DestinationBasePath + "/" + final_dest_file);
            } else {

                // Flag 0 is passed for the template tree and 1 for the content tree, so /img/a.png
                // becomes template//img/a.png or content//img/a.png.
                if (is_call_from_template == 0)
                    final_dest_file = "template/" + dest_file;
                else
                    final_dest_file = "content/" + dest_file;
            }




            LogEm.e("DT_FLash", "Destination File Loacation::::" + final_dest_file + "     " + DestinationBasePath + "/" + final_dest_file);

            byte[] read_data = null;

            File src_file_obj = new File(src_file);

            try {
                if (!src_file_obj.exists()) {
                    Util.WriteFiletoInternalStorage(context, "File not found:::::" + src_file_obj.getAbsolutePath() + "\n");
                }

            } catch (Exception e) {
            }

            is = new FileInputStream(src_file_obj.getAbsolutePath());

            // mkdirs creates any missing folders of the mirrored path. createNewFile does nothing
            // if the file exists, and FileOutputStream then truncates it.
            temp_file = new File(DestinationBasePath + "/" + final_dest_file);
            File temp_Path = new File(temp_file.getParentFile().getAbsolutePath());
            temp_Path.mkdirs();
            temp_file.createNewFile();

            output = new FileOutputStream(temp_file);
            LogEm.e("DT_FLash", "IN ELSE GDS Loading:22:::>>>>>>::" + src_file);

            SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterspec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, ivParameterspec);
            CipherInputStream cis = new CipherInputStream(is, cipher);

            read_data = new byte[2048];
            // A write failure is logged to internal storage and ends the loop, but the method
            // still returns true.
            while ((count = cis.read(read_data)) != -1) {
                try {
                    output.write(read_data, 0, count);
                    output.flush();
                } catch (Exception e) {
                    LogEm.e("DT_FLash", "#Exception in Serving ::" + e);
                    try {
                        Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
                    } catch (Exception f) {
                    }
                    break;
                }
            }

            return true;
        } catch (Exception f) {
            LogEm.e("DT_FLash", "File Exception " + f);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + f.getMessage() + "\n");
            } catch (Exception e) {
            }
            f.printStackTrace();
            return false;
        } finally {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (is != null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the path without its last segment when that segment contains a dot, e.g.
     * /sd/c/pack.bin gives /sd/c. Returns an empty string for null, for a path with no slash, or
     * on any exception.
     */
    private String filterFileExtension(String meta_in_path) {
        String filtered_path = meta_in_path;
        try {
            if (meta_in_path == null || meta_in_path.indexOf("/") == -1)
                return "";
            // Starts at the last slash, so only the final segment is checked for a dot.
            String extension = meta_in_path.substring(meta_in_path.lastIndexOf("/"));
            if (extension.indexOf(".") != -1) {
                LogEm.e("DT_FLash", "File has Extension");
                filtered_path = meta_in_path.substring(0, meta_in_path.lastIndexOf("/"));
            }
        } catch (Exception e) {
            return "";
        }
        return filtered_path;
    }

    /**
     * Leaves an empty destination folder: creates it if missing, otherwise deletes it with all its
     * contents and creates it again. mkdir needs the parent folder to exist, and a failed create
     * is only logged.
     */
    private void destinationFolderSanity() {
        try {
            File f = new File(DestinationBasePath);
            boolean is_created = false;
            if (!f.exists()) {
                is_created = f.mkdir();

                LogEm.e("DT_FLash", "Created:::::::" + is_created);
            } else {
                deleteDirectory(f);
                is_created = f.mkdir();
            }
        } catch (Exception e) {
            LogEm.e("DT_FLash", "Exception::63:::" + e);
            try {
                Util.WriteFiletoInternalStorage(context, "Exception:::::" + e.getMessage() + "\n");
            } catch (Exception f) {
            }

        }
    }


}
