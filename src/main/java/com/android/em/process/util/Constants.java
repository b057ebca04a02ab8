/*
 * Holds process-wide mutable settings as public static fields that any class can read or
 * overwrite, plus two helpers: an API-level check and a debug logger. Nothing synchronizes the
 * fields, so a value set by one caller is what every later reader sees.
 */
package com.android.em.process.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.com.em.bean.FileBrowserBean;

public class Constants {

    public static byte[] key = {};
    public static char[] chr = {};
    public static byte[] iv = {};
    public static int rackIdForTital = 0;
    public static String boardNameValue = "";
    public static String classNameValue = "";
    public static String licenceid = "";
    public static String DB_NAME = "";
    public static String sdCard_Path_App_Res = "";
    public static String projectName_fromxml = "";
    public static int classIdValue = 0;
    public static int DATABASE_VERSION = 1;
    public static boolean isEmbeddedDebug = false;
    public static boolean isLendYourEarAudio = false;
    public static ArrayList<FileBrowserBean> fileBrowserBean = null;
    public static ArrayList<FileBrowserBean> fileBrowserBeanEdit = null;

    /**
     * Returns 1 on API level 21 (Lollipop) or higher and 0 below it; for example, a device on API
     * 19 gets 0.
     */
    public static int Osname() {
        int OsName = 0;
        int apiVal = Build.VERSION.SDK_INT;
        if (apiVal >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            OsName = 1;
        }
        return OsName;
    }

    public static void WriteFiletoInternalStorage(Context context, String writedata) {
        // Does nothing unless isEmbeddedDebug is true. Otherwise it appends the text, encoded with
        // the platform default charset, to logger.txt at the root of external storage, creating
        // the file if absent, and prints rather than rethrows any IOException.
        if (isEmbeddedDebug) {
            try {
                String filename = "logger.txt";
                File file = new File(Environment.getExternalStorageDirectory().toString(), filename);

                boolean append = true;
                FileOutputStream fos = new FileOutputStream(file, append);
                fos.write(writedata.getBytes());
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
